/*
 * Reports the server's reply to a document validation from TcalValidasiDokumen, first closing the
 * progress dialog the caller opened. A missing body or a failed call shows one fixed
 * system-problem message. A false status shows the server's remarks. A true status shows a
 * non-cancelable success dialog whose Ok action is ValidasiDokumenOkListener.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDokumenResponseCallback implements Callback<ReturnValue> {
    public final ProgressDialog dialog;
    public final TcalValidasiDokumen activity;

    public ValidasiDokumenResponseCallback(TcalValidasiDokumen activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();

        // A non-successful response may give a null body, which is shown as a system problem.
        final ReturnValue data = response.body();

        // The null check comes before isStatus(), so a missing body is reported rather than
        // throwing. The if-else chain makes the three outcomes exclusive without an early return.
        if (data == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (data.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Dokumen berhasil divalidasi!");
            // Because the dialog cannot be cancelled, the user leaves it through Ok, which hands
            // control to ValidasiDokumenOkListener.
            successDialog.setPositiveButton("Ok", new ValidasiDokumenOkListener(activity));
            successDialog.show();
        } else {
            activity.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
