/*
 * Handles an upload reply for StatusIndexActivity. It dismisses progressDialog on every path. A
 * 2xx reply with a true status shows the remarks and stores the returned filename in
 * activity.attachment. Any other reply shows the remark, or the HTTP code and message, in an INFO
 * dialog with no retry.
 */
package app.srgs.callback;

import com.calnovik.general.jiep.srgs.activity.StatusIndexActivity;
import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusFileCallback implements Callback<ClsResponse> {
    public final StatusIndexActivity activity;

    public StatusFileCallback(StatusIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "INFO", t.getMessage());
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        activity.progressDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessDialog(activity, response.body().getRemarks());
                // Each successful upload overwrites attachment, so only the latest file name is
                // kept.
                activity.attachment = response.body().getFilename();
            } else {
                // A false status leaves attachment unchanged.
                ApiContainer.showTitledDialog(activity, "INFO", response.body().getRemark());
            }
        } else {
            // An unsuccessful reply with no body shows its HTTP status; a successful one with no body shows nothing.
            if (response.body() != null) {
                ApiContainer.showTitledDialog(activity, "INFO", response.body().getRemark());
            } else if (!response.isSuccessful()) {
                ApiContainer.showTitledDialog(activity, "INFO", response.code() + " " + response.message());
            }
        }
    }
}
