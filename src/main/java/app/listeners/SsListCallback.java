/*
 * Handles the reply to an update sent from SSListProgress. A 2xx reply with a true status shows
 * the server remarks in a dialog whose Ok button reloads the list through
 * SsListRefreshClickListener. A false status shows the remarks through showDialogIfo. Any non-2xx
 * reply shows a fixed message and finishes the activity, and a network failure shows a retry
 * message. The caller's ProgressDialog is dismissed on every path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.SSListProgress;
import com.calnovik.onepama.general.R;

public class SsListCallback implements retrofit2.Callback<ReturnValue> {

    public final SSListProgress activity;
    public final ProgressDialog progressDialog;

    public SsListCallback(final SSListProgress activity, final ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<ReturnValue> call, Throwable t) {
        // A failure dismisses the progress dialog and tells the user the update was not sent.
        progressDialog.dismiss();
        this.activity.showDialogIfo("The update could not be sent. Please try again.");
    }

    @Override
    public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        if(response.isSuccessful()){
            ReturnValue body = response.body();
            if (body.isStatus()) {
                String remarks = body.getRemarks();
                // show the remarks; confirming reloads the list
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage(remarks);
                // Only this Ok button calls GetList, so the list is reloaded after a true status
                // and never after a false one.
                dialog.setPositiveButton("Ok", new SsListRefreshClickListener(this.activity));
                dialog.show();
            } else {
                this.activity.showDialogIfo(body.getRemarks());
            }
            // On success the ProgressDialog is dismissed after the result dialog is shown, whereas
            // onFailure dismisses it first.
            progressDialog.dismiss();
        } else {
            // Every non-2xx status gets this same fixed message before the activity finishes.
            this.activity.showDialogIfo("Anda sudah input");
            progressDialog.dismiss();
            this.activity.finish();
        }
    }
}
