/*
 * Handles the Retrofit result of an HrgaUploadTiketGS upload, always dismissing the progress
 * dialog first. A parsed body with a true status shows a non-cancelable dialog with the server's
 * remarks whose "Ok" finishes the activity. Any other reply shows a non-cancelable red-topped
 * dialog whose "Ok" goes to HrgaTiketEmptyListener. Failed calls show a connection notice through
 * GeneralFunctionMelvarix instead.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.HrgaUploadTiketGS;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaTiketUploadCallback implements Callback<ReturnValueMelvarix> {

    private final HrgaUploadTiketGS activity;
    private final ProgressDialog dialog;


    public HrgaTiketUploadCallback(HrgaUploadTiketGS activity,
                                   ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        dialog.dismiss();
        ReturnValueMelvarix returnValue = response.body();
        // Success needs both a parsed body and a true status; a null body, as Retrofit gives for a
        // non-2xx reply, falls to the failure branch.
        if (returnValue != null && returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // Colour and drawable ids come from the melvarix R class, while the info icon used in
            // onFailure comes from the onepama R.
            successDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            // The success text comes from the server's remarks rather than a fixed message.
            successDialog.setMessage(remarks);
            successDialog.setPositiveButton("Ok", new HrgaFinishClickListener(this.activity));
            successDialog.show();
        } else {
            // Without a body the HTTP reason phrase is shown instead; for example, a 500 reply
            // with no body shows its status message, such as "Internal Server Error".
            String remarks = returnValue != null ? returnValue.getRemarks() : response.message();
            com.yarolegovich.lovelydialog.LovelyStandardDialog failedDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            failedDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            failedDialog.setCancelable(false);
            failedDialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            failedDialog.setTitle("Info");
            failedDialog.setMessage(remarks);
            failedDialog.setPositiveButton("Ok", new HrgaTiketEmptyListener(this.activity));
            failedDialog.show();
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        dialog.dismiss();
        // Reached on network errors or unreadable responses, so a connection notice is shown
        // rather than server remarks.
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
