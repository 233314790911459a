package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result handler for submitting a problem; a success status shows a non-cancelable info dialog
 * whose Ok closes the form (OpaProblemCloseListener).
 */
public class ProblemCallback implements Callback<ReturnValueOmas> {
    public final ProgressDialog progressDialog;
    public final OPAProblemOmas activity;

    public ProblemCallback(OPAProblemOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();

        activity.showDialogIfo("Check internet connection!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed first so the spinner closes whether the body holds success or an error remark.
        progressDialog.dismiss();

        // The body is read without an isSuccessful check; an error response leaves it null, which
        // is reported to the user instead of being read.
        ReturnValueOmas returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Something went wrong, please try again!");
            return;
        }
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new OpaProblemCloseListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
