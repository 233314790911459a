/*
 * Takes the server's ReturnValue after a FormCreatePKH submission. The progress dialog is always
 * dismissed first. A failed call or a missing body shows a generic system-error message, a false
 * status shows the server's remarks, and a true status opens a non-cancelable success dialog whose
 * Ok button goes to a PkhDoneClickListener built on the form.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FormCreatePKH;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PkhCreateCallback implements Callback<ReturnValue> {

    public final FormCreatePKH pkh;
    public final ProgressDialog dialog;

    public PkhCreateCallback(FormCreatePKH pkh, ProgressDialog dialog) {
        this.pkh = pkh;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        pkh.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // Retrofit returns a null body for non-2xx replies, so HTTP errors also end in the null
        // branch.
        ReturnValue retval = response.body();
        if (retval == null) {
            pkh.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (retval.isStatus()) {
            final FormCreatePKH formCreatePKH = pkh;
            // This local dialog hides the progress dialog field, which was already dismissed
            // above.
            LovelyStandardDialog dialog = new LovelyStandardDialog(formCreatePKH, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so Ok and its PkhDoneClickListener are the only way out of the
            // dialog.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Berhasil Membuat PKH!");
            dialog.setPositiveButton("Ok", new PkhDoneClickListener(formCreatePKH));
            dialog.show();
        } else {
            pkh.showDialogIfo(retval.getRemarks());
        }
    }
}
