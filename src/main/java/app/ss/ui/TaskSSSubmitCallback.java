/*
 * Handles the result of a task action submitted from TaskSSActivity, keeping the item position so
 * a retry can resend the same action. A failure or non-successful response shows a retry dialog
 * calling submitAction with that position. A true status shows a banner whose action finishes the
 * activity, and a false status shows the remarks. Both callback methods dismiss
 * ApiContainer.loadingDialog and swallow exceptions from it.
 */
package app.ss.ui;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSSSubmitCallback implements Callback<ReturnValue> {

    public final TaskSSActivity activity;
    /**
     * This is the position the action was submitted for, reused unchanged by both retry listeners.
     */
    public final int position;

    public TaskSSSubmitCallback(TaskSSActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Dismissal is guarded so that any exception, including a null dialog, cannot stop the
        // retry dialog from being shown.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskSSActivity.submitAction(activity, position);
            }
        };
        ApiContainer.showRetryDialog(activity, retryListener);

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // Unlike the registration and revision callbacks, this one does not re-enable a save
        // button.
        if(response.isSuccessful()) {
            final ReturnValue r = response.body();
            if(r.isStatus()) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                };
                ApiContainer.showInfoBannerWithAction(activity, "Info", r.getRemarks(), clickListener);
            } else {
                new SnackbarHelper(activity, r.getRemarks(), "merah");
            }
        } else {
            View.OnClickListener retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskSSActivity.submitAction(activity, position);
                }
            };
            ApiContainer.showRetryDialog(activity, retryListener);
        }

        // The loading dialog is dismissed after whichever outcome UI was prepared.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }

    }
}
