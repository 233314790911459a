/*
 * Retrofit callback for a submit request from MelvarixUploadEcoGear. Both methods dismiss the
 * progress dialog first. A transport error or an empty body shows a fixed apology through
 * showDialogIfo. A body with status false shows the server's remarks the same way, and status true
 * shows a non-cancelable success dialog.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

public class EcoGearSubmitCallback implements Callback<ReturnValueMelvarix> {
    private final MelvarixUploadEcoGear activity;
    private final ProgressDialog progressDialog;

    public EcoGearSubmitCallback(MelvarixUploadEcoGear activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        // The progress dialog is closed before the message, so it does not stay on screen after
        // the request ends.
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, retrofit2.Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();

        // An error HTTP status leaves the body null; it gets the same message as a transport error.
        ReturnValueMelvarix callback = response.body();
        if (callback == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (callback.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Because the dialog is not cancelable, the Ok button is the only way out, and its
            // EcoGearUploadCloseListener receives the activity.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Detail berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", new EcoGearUploadCloseListener(activity));
            dialog.show();
        } else {
            // The remarks come straight from the server body and are shown unchanged.
            activity.showDialogIfo(callback.getRemarks());
        }
    }
}
