/*
 * Handles the server's reply to an approval submit for ApprovalTaskPRM. A successful reply whose
 * body has a true status hands off to activity.submitData. A false status shows the server's
 * remarks in RedDialog. An empty body, an HTTP error or a network failure shows a fixed error
 * message.
 */
package app.garrolio.approval;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the approval submit reply. The progress dialog is closed on every path except success.
 */
public class ApprovalSubmitCallback implements Callback<ReturnValue> {

    public final ApprovalTaskPRM activity;

    public ApprovalSubmitCallback(ApprovalTaskPRM activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // For error replies Retrofit leaves body() null, so the value is only used after
        // isSuccessful is checked.
        ReturnValue returnValue = response.body();
        if (response.isSuccessful()) {
            if (returnValue != null) {
                if (returnValue.isStatus()) {
                    // The progress dialog is still showing here, so submitData or whatever it
                    // starts must close it.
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
        // Called when no HTTP reply was received at all, such as on a lost connection or a
        // timeout.
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

}
