/*
 * Retrofit callback for submitting a safety grading from SafetyGradingReview. After dismissing the
 * progress dialog, it shows the server remarks in a non-cancelable dialog. When the status is true
 * the dialog is green with a success icon and SafetyGradingSuccessButtonListener on Ok; when it is
 * false it is red with a dissatisfied icon and SafetyGradingReviewClickListener on Ok. A missing
 * body and a transport failure each get a plain info dialog through
 * GeneralFunctionMelvarix.showDialog.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SafetyGradingReview;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyGradingSubmitCallback implements Callback<ReturnValueMelvarix> {

    public final SafetyGradingReview activity;
    public final ProgressDialog progressDialog;

    public SafetyGradingSubmitCallback(SafetyGradingReview activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed first, so no branch leaves the progress dialog over its result.
        progressDialog.dismiss();
        // A bodiless error response gets a general message instead of the result dialog.
        final ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            GeneralFunctionMelvarix.showDialog(activity, "Info", "Terjadi kesalahan, silakan coba lagi!", R.drawable.ic_info);
            return;
        }
        // Both status branches show the same remarks text; only the colour, icon and Ok listener
        // differ.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // The colour and icon come from the melvarix R class, while the failure path below uses
            // the other R for its icon.
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            // Without cancel, the dialog closes only through Ok, so its listener runs on every
            // dismissal.
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new SafetyGradingSuccessButtonListener(activity));
            dialog.show();
        } else {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            // Ok on a rejection goes to a different listener than Ok on success.
            dialog.setPositiveButton("Ok", new SafetyGradingReviewClickListener(activity));
            dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        // Any throwable lands here, and the message asks the user to check the connection whatever
        // the cause.
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
