package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

/**
 * Handles the exercise submit response: it always dismisses the progress dialog first, then shows
 * a result dialog.
 */
public class OlahragaSubmitCallback implements Callback<ReturnValueMelvarix> {
    private final SegarBugarCreateOlahraga activity;
    private final ProgressDialog progressDialog;

    public OlahragaSubmitCallback(SegarBugarCreateOlahraga activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        GeneralFunctionMelvarix.showDialog(activity,
                "Info",
                "Cek koneksi internet anda!",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, v.n_2<ReturnValueMelvarix> response) {
        progressDialog.dismiss();

        // A response with no body throws a NullPointerException here, after the dialog has already
        // been dismissed.
        ReturnValueMelvarix returnValue = response.b;

        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(com.calnovik.onepama.melvarix.R.color.approved);
            // The dialog cannot be cancelled, so its only way out is the Ok button, which closes
            // the activity on success.
            dialog.a_19.setCancelable(false);
            dialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText(remarks);
            dialog.c("Ok", new OlahragaCloseClickListener(activity));
            dialog.a();
        } else {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(com.calnovik.onepama.melvarix.R.color.red);
            dialog.a_19.setCancelable(false);
            dialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText(remarks);
            // On failure Ok goes to a different listener, so the activity is not closed by this
            // branch.
            dialog.c("Ok", new OlahragaErrorOkClickListener(activity));
            dialog.a();
        }
    }
}
