package app.srgs.callback;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a file upload from the form screen and reloads the form with the returned filename.
 */
public class FormFileUploadCallback implements Callback<ClsResponse> {
    public final FormPengisianIndexActivity activity;

    public FormFileUploadCallback(FormPengisianIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        activity.messageDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "INFO", t.getMessage());
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        // Dismissed first so every branch, including the silent one, closes the progress dialog.
        activity.messageDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessDialog(activity, response.body().getRemarks());
                // The filename must be stored before the answer is set from it.
                activity.fileName = response.body().getFilename();

                // The uploaded file name becomes the answer of the item the photo was taken for; a zero
                // status also stores the index-detail pid.
                if (activity.status != 0) {
                    activity.setJawabanByPid(activity.pendingPid, activity.fileName);
                } else {
                    activity.setJawabanAndDetail(activity.pendingPid, activity.fileName, activity.pidIndexDetail);
                }
            } else {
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
