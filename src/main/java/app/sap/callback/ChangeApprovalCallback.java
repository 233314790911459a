/*
 * Handles the reply to an approval change sent from ChangeApproval, closing the loading dialog
 * first. A true status sets FeatureFlags.refreshNeeded at once and shows the remarks; when the
 * user confirms, it sets FeatureFlags.approvalChanged and finishes the activity. A false status, a
 * null body and a network failure each show a message dialog with an error code and leave the
 * activity open.
 */
package app.sap.callback;

import com.calnovik.sap.activity.ChangeApproval;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import app.ui.util.FeatureFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeApprovalCallback implements Callback<ResponseSAP> {
    public final ChangeApproval activity;

    public ChangeApprovalCallback(ChangeApproval activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // Closed ahead of every branch, so each outcome ends with it hidden.
        activity.loadingDialog.close();

        if (response.body() != null) {
            if (response.body().isStatus()) {

                FeatureFlags.refreshNeeded = true;

                ApiContainer.showConfirmDialog(activity, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {

                        // Unlike refreshNeeded, this flag is set only when the user presses
                        // confirm, so this class does not set it if the dialog is never confirmed.
                        FeatureFlags.approvalChanged = true;

                        //Finish Activity
                        activity.finish();
                    }
                });

            } else {
                // A false status appends a fixed code 500. A null response.body() shows response.code()
                // instead.
                ApiContainer.showMessageDialog(activity, "Info", response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(activity, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : ")
                    .append(response.code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

        // A network failure shows the same text with a fixed code 500.
        activity.loadingDialog.close();
        ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : 500");
    }
}
