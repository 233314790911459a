/*
 * Handles the server's answer to a TaskSSActivity save. A successful reply whose status is true
 * shows an info banner whose action closes the activity. A false status shows the server's remarks
 * in a snackbar. A non-successful reply or a network failure offers a retry that calls
 * TaskSSActivity.submitRoutine again. Every path also dismisses ApiContainer's shared loading
 * dialog.
 */
package app.ss.ui;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TaskSaveCallback implements Callback<ReturnValue> {
    public final TaskSSActivity activity;

    public TaskSaveCallback(TaskSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // isSuccessful is true only for 2xx codes; any other code goes to the retry dialog, just
        // like a network failure.
        if (response.isSuccessful()) {
            final ReturnValue returnValue = response.body();
            if (returnValue.isStatus()){
                ApiContainer.showInfoBannerWithAction(activity, "Info", returnValue.getRemarks(), v ->{
                    activity.finish();
                });

            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }

        } else {
            ApiContainer.showRetryDialog(activity, v -> {
                         TaskSSActivity.submitRoutine(activity);
                    });

        }
        // Dismissal errors are swallowed, so a loading dialog that is absent or already closed
        // does not stop the handler.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {

        }
        // The retry resubmits through the same static routine, and its reply comes back through a
        // callback of this kind.
        ApiContainer.showRetryDialog(activity, v -> {
            TaskSSActivity.submitRoutine(activity);
        });
    }
}
