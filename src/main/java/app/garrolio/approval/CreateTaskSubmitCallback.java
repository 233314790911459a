/*
 * Handles the server's reply to a task creation submit for CreateTaskPRM. A successful reply with
 * a true status continues with activity.submitData, and a false status shows the server's remarks
 * in RedDialog. An empty body, an HTTP error or a network failure closes the progress dialog and
 * shows a fixed error message.
 */
package app.garrolio.approval;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTaskSubmitCallback implements Callback<ReturnValue> {
    public final CreateTaskPRM activity;

    public CreateTaskSubmitCallback(CreateTaskPRM activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // body() is read before the success check but is only used when isSuccessful is true,
        // since Retrofit leaves it null for error replies.
        ReturnValue returnValue = response.body();
        if (response.isSuccessful()) {
            if (returnValue != null) {
                // The dialog stays open on success, so submitData or later
                // code must close it.
                if (returnValue.isStatus()) {
                    activity.submitData();
                } else {
                    activity.RedDialog(returnValue.getRemarks());
                    activity.progressDialog.dismiss();
                }
            } else {
                activity.progressDialog.dismiss();
                ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }
        } else {
            activity.progressDialog.dismiss();
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Reached when no HTTP reply exists, such as on a lost connection or a timeout; the user
        // sees the same message as for a server error.
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }
}
