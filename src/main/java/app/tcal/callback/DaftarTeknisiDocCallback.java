/*
 * Retrofit callback for a request made from TcalTambahDokumenDaftarTeknisi that returns a
 * ReturnValue. It dismisses the progress dialog first, then branches. A true status opens a
 * non-cancelable success dialog whose Ok button closes the screen through
 * DaftarTeknisiCloseListener. A false status shows the server remarks, and a missing body or a
 * transport failure shows the general error text. Only the success path ends the screen; the other
 * paths keep the user's input for a retry.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Response;

public class DaftarTeknisiDocCallback implements retrofit2.Callback<ReturnValue> {
    public final TcalTambahDokumenDaftarTeknisi activity;
    public final ProgressDialog progressDialog;

    public DaftarTeknisiDocCallback(TcalTambahDokumenDaftarTeknisi activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A missing body is reported the same way as a failed call.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // success dialog; its button closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Cancelable is off, so the only way out of the dialog is Ok, and Ok is what closes
            // the activity.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Dokumen berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", new DaftarTeknisiCloseListener(activity));
            dialog.show();
        } else {
            // The remarks string from the server is shown unchanged, and the activity stays open.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
