/*
 * Retrofit callback for uploading one image of a pending header. Images are sent one at a time: a
 * successful response calls uploadImage with the next index, so the activity drives the chain and
 * decides when it ends. Any failure, whether transport or rejected, shows an alert and sets the
 * header's submit_status to "pending image". It then saves the header, clears uploadRequested and
 * reloads the list, so later uploads stop and the header can be retried.
 */
package h.x.i.imagepager.listeners;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingSubmitCallback implements Callback<ReturnValue> {
    final public PendingUploadActivity activity;
    /**
     * Index of the image this call uploaded; the next request uses position + 1.
     */
    final public int position;

    public PendingSubmitCallback(PendingUploadActivity activity, int position) {
        super();
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        // Saving the new status keeps the header listed as pending after the screen reloads.
        activity.header.submit_status = "pending image";
        activity.header.save();
        // Reset before loadData so the reloaded screen does not treat an upload as still running.
        activity.uploadRequested = false;
        activity.loadData();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            // The progress dialog is closed before either branch; on success uploadImage is
            // expected to show it again for the next image.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        if (response.isSuccessful() && response.body().isStatus()) {
            // Goes on with the next image of the list.
            activity.uploadImage(position + 1);
        } else {
            // Remarks come from the body when there is one, otherwise the generic message is
            // shown.
            ApiContainer.showAlertPlain(activity, "Info", response.body() != null ? response.body().getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
            activity.header.submit_status = "pending image";
            activity.header.save();
            activity.uploadRequested = false;
            activity.loadData();
        }
    }
}
