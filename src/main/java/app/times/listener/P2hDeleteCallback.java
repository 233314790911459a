/*
 * Handles the reply to deleting a P2H entry, and the progress dialog is dismissed first on every
 * path. A network failure or an empty body shows a fixed error message, and a false status shows
 * the server's remarks. A true status shows a success dialog whose Ok button reloads the list
 * through P2hRefreshListener.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2hDeleteCallback implements Callback<ReturnValue> {
    public final TimesListP2H listActivity;
    public final ProgressDialog progressDialog;

    public P2hDeleteCallback(TimesListP2H timesListP2H, ProgressDialog progressDialog) {
        this.listActivity = timesListP2H;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        listActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        // An empty body is handled here directly rather than through onFailure, with the same text
        // as a network failure.
        if (result == null) {
            listActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (result.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(listActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog is not cancelable, so the user must tap Ok, and that tap is what reloads
            // the list after the delete.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data P2H berhasil dihapus!");
            dialog.setPositiveButton("Ok", new P2hRefreshListener(listActivity));
            dialog.show();
        } else {
            listActivity.showDialogIfo(result.getRemarks());
        }
    }
}
