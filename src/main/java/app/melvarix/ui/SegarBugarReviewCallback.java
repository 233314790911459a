/*
 * Handles the reply to the submission started from SegarBugarReviewOlahraga. A network failure or
 * a null body shows a fixed connection message. Otherwise the server's remarks are shown in a
 * non-cancelable dialog whose colors, icon and Ok action depend on the status.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

public class SegarBugarReviewCallback implements Callback<ReturnValueMelvarix> {

    public final SegarBugarReviewOlahraga activity;
    public final ProgressDialog progressDialog;


    public SegarBugarReviewCallback(SegarBugarReviewOlahraga activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        GeneralFunctionMelvarix.showDialog(activity, "Info","Cek koneksi internet anda!",R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed before any branch, so the spinner is gone whichever dialog follows.
        progressDialog.dismiss();

        // A null body is reported like a failed request.
        ReturnValueMelvarix returnValueMelvarix = response.body();
        if (returnValueMelvarix == null) {
            GeneralFunctionMelvarix.showDialog(activity, "Info","Cek koneksi internet anda!",R.drawable.ic_info);
            return;
        }
        if (returnValueMelvarix.isStatus()){
            // success dialog; OK closes the screen
            String remarks = returnValueMelvarix.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            // Not cancelable, so a back press or an outside tap cannot skip the Ok button that
            // finishes the screen.
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new SegarBugarReviewCloseListener(activity));
            dialog.show();
        } else{
            // failure dialog; OK only dismisses it
            String remarks = returnValueMelvarix.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // Failure uses a red header and a dissatisfied icon. Its Ok listener does nothing,
            // which leaves the form open after the dialog closes.
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new SegarBugarReviewEmptyListener(activity));
            dialog.show();
        }
    }
}
