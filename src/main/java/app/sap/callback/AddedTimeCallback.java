/*
 * Handles the result of the request sent from an AddedTimeActivity. Every outcome first dismisses
 * the activity's progress dialog and then shows a titled dialog. A true status shows the server's
 * remarks and closes the activity once the user confirms. A false status shows the remarks with
 * code 500, and a transport failure shows a generic message with code 522.
 */
package app.sap.callback;

import com.calnovik.sap.activity.AddedTimeActivity;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddedTimeCallback implements Callback<ResponseSAP> {
    public final AddedTimeActivity activity;

    public AddedTimeCallback(AddedTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.progressDialog.dismiss();
        // onFailure has no HTTP response to read a status from, so it shows the fixed code 522.
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : 522");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.progressDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // finish is called only from the confirm click, so the user reads the
                        // remarks before the screen closes; every error path keeps the activity
                        // open.
                        activity.finish();
                    }
                });
            }
            else {
                ApiContainer.showTitledDialog(activity, "Info", response.body().getRemarks() + "\nError Code : 500");
            }
        } else {
            // response.code() is appended as the error code whenever the body is null.
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : " + response.code());
        }
    }
}
