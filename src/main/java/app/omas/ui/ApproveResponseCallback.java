/*
 * Handles the approval request's reply for impageApproveListNew; each path first dismisses the
 * progress dialog, then shows one message. A true status opens a non-cancelable info dialog whose
 * Ok button reloads the list through ApproveListRefreshListener, which calls Getdata. A false
 * status, a missing body or a network failure goes to showDialogIfo instead.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.impageApproveListNew;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback class to process the approval API response of impageApproveListNew.
public class ApproveResponseCallback implements Callback<ReturnValueOmas> {
    public final impageApproveListNew activity;
    public final ProgressDialog progressDialog;

    public ApproveResponseCallback(final impageApproveListNew activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        // Any transport error shows this same message, not only a lost connection.
        activity.showDialogIfo("Check internet connection!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();

        // The body is read without checking success, so an error response with no body is
        // reported through the info dialog.
        final ReturnValueOmas result = response.body();
        if (result == null) {
            // The HTTP status is appended, so a 500 reply with no body shows "Server error: 500".
            activity.showDialogIfo("Server error: " + response.code());
            return;
        }

        if (result.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the dialog stays until the user presses Ok, which triggers the
            // list refresh.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(result.getRemarks());
            dialog.setPositiveButton("Ok", new ApproveListRefreshListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(result.getRemarks());
        }
    }
}
