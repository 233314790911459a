/*
 * Handles the server reply to a leave submission from LeaveDriverFragment and closes the progress
 * dialog it was given once the reply is handled. An HTTP success with a true status shows the
 * server remarks with an Ok button wired to LeaveCancelListener. A false status shows the remarks
 * in the fragment's info dialog, while HTTP errors and transport failures both go to
 * showConnectionError, whose retry resubmits.
 */
package app.calteren.roster;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Response;

public class LeaveSubmitCallback implements Callback<ReturnValue> {

    private final LeaveDriverFragment fragment;
    /**
     * The spinner opened by save; closing it is this callback's job.
     */
    private final ProgressDialog progressDialog;

    public LeaveSubmitCallback(LeaveDriverFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        fragment.showConnectionError();
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue result = response.body();
            // The status flag separates acceptance from a rejection by the server; both arrive as
            // HTTP successes and both show the server's remarks.
            if (result.isStatus()) {
                String remarks = result.getRemarks();
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fragment.getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.approved);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                messageDialog.setTitle("Info");
                messageDialog.setMessage(remarks);
                // Pressing Ok either closes the activity for an edit or clears the form for the
                // next entry.
                messageDialog.setPositiveButton("Ok", new LeaveCancelListener(fragment));
                messageDialog.show();
            } else {
                fragment.showDialogIfo(result.getRemarks());
            }
            progressDialog.dismiss();
        } else {
            fragment.showConnectionError();
            progressDialog.dismiss();
        }
    }
}
