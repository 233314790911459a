/*
 * Handles the reply to saving a maintenance record from the service screen. Every reply hides the
 * progress layout. A body with a true status shows a success dialog and clears all eight form
 * fields for the next entry. An HTTP error or a transport failure shows an error dialog and leaves
 * the fields filled, so the user can resubmit.
 */
package app.norvirio.listener;

import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtServiceActivity;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceSaveCallback implements Callback<ClsMcmtMaintenance> {


    private final McmtServiceActivity activity;

    public ServiceSaveCallback(McmtServiceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsMcmtMaintenance> call, Response<ClsMcmtMaintenance> response) {
        if (response.isSuccessful()) {
            // Hidden before the body is checked, so a null body or false status also clears the
            // spinner.
            activity.progressLayout.setVisibility(View.GONE);

            ClsMcmtMaintenance data = response.body();
            // The form is cleared only when a body is present and status is true.
            if (data != null && data.isStatus()) {
                ApiContainer.showSuccessDialog(activity, "Data berhasil tersimpan");

                // The fields are cleared only after a confirmed save, so nothing typed is lost on
                // failure.
                activity.dateEditText.setText("");
                activity.problemEditText.setText("");
                activity.identificationEditText.setText("");
                activity.actionEditText.setText("");
                activity.picEditText.setText("");
                activity.locationEditText.setText("");
                activity.startTimeEditText.setText("");
                activity.endTimeEditText.setText("");
            }

        } else {
            activity.progressLayout.setVisibility(View.GONE);
            ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
        }
    }

    @Override
    public void onFailure(Call<ClsMcmtMaintenance> call, Throwable t) {
        // A transport failure gets the same error message as an HTTP error.
        activity.progressLayout.setVisibility(View.GONE);
        ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
    }


}
