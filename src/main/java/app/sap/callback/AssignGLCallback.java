/*
 * Handles the result of the request sent from the AssignGL screen. Every path first dismisses its
 * progress dialog. A true status shows the server's remarks and finishes AssignGL after the user
 * confirms. Other outcomes show an info dialog with an error code. Every response, whatever its
 * status or body, also sets the shared static FeatureFlags.featureTwo to true.
 */
package app.sap.callback;

import com.calnovik.sap.activity.AssignGL;
import com.calnovik.sap.models.ResponseSAP;

import app.ui.util.FeatureFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignGLCallback implements Callback<ResponseSAP> {
    public final AssignGL assignGL;

    public AssignGLCallback(AssignGL assignGL) {
        this.assignGL = assignGL;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        assignGL.progressDialog.dismiss();
        ApiContainer.showTitledDialog(assignGL, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan coba lagi !\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // The flag is set before the body is checked, so a null body or false status also sets it;
        // only onFailure leaves it unchanged.
        FeatureFlags.featureTwo = true;
        assignGL.progressDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(assignGL, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Finishing only from the confirm click keeps AssignGL open on each error
                        // path, so the user can send the request again.
                        assignGL.finish();
                    }
                });
            } else {
                // A false status shows the server's remarks followed by code 500. A null body
                // shows response.code() instead, and a failure with no response uses 522.
                ApiContainer.showTitledDialog(assignGL, "Info", response.body().getRemarks() + "\nError Code : 500");
            }
        } else {
            ApiContainer.showTitledDialog(assignGL, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : " + response.code());
        }
    }
}
