/*
 * Handles the server's reply to an OPA observation submission. It always dismisses the progress
 * dialog first. Then it shows a non-cancellable success dialog, whose Ok button is handled by
 * ObservasiCloseListener, or the server's remarks or an error text through the activity's
 * showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAObservasiInput;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPAObservasiResponseCallback implements Callback<ReturnValueOmas> {
    public final OPAObservasiInput activity;
    public final ProgressDialog progressDialog;

    public OPAObservasiResponseCallback(OPAObservasiInput activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before any branch, so the spinner never stays up whichever outcome follows.
        progressDialog.dismiss();
        // A null body, as on an HTTP error, shows the status code.
        ReturnValueOmas result = response.body();

        if (result == null) {
            activity.showDialogIfo("Server error: " + response.code());
            return;
        }
        // When isStatus is false, the remarks go to the plain info dialog instead of the success
        // dialog.
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancellable, so the dialog can only be left through Ok and its listener.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new ObservasiCloseListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Check internet connection!");

    }
}
