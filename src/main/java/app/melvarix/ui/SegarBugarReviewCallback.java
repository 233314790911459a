package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

/**
 * Reports the result of sending the review, showing the server remarks in both outcomes.
 */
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
    public void onResponse(Call<ReturnValueMelvarix> call, v.n_2<ReturnValueMelvarix> response) {
        progressDialog.dismiss();

        // A null body makes isStatus throw after the spinner is closed.
        ReturnValueMelvarix returnValueMelvarix = response.b;
        if (returnValueMelvarix.isStatus()){
            // success dialog; OK closes the screen
            String remarks = returnValueMelvarix.getRemarks();
            // Approved colour and happy icon; the dialog cannot be cancelled, and OK finishes the
            // activity.
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(com.calnovik.onepama.melvarix.R.color.approved);
            dialog.a_19.setCancelable(false);
            dialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText(remarks);
            dialog.c("Ok", new SegarBugarReviewCloseListener(activity));
            dialog.a();
        } else{
            // failure dialog; OK only dismisses it
            String remarks = returnValueMelvarix.getRemarks();
            // Red colour and unhappy icon; OK does nothing, so the user stays on the form and can
            // try again.
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(com.calnovik.onepama.melvarix.R.color.red);
            dialog.a_19.setCancelable(false);
            dialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText(remarks);
            dialog.c("Ok", new SegarBugarReviewEmptyListener(activity));
            dialog.a();
        }
    }
}
