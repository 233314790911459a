/*
 * Retrofit callback that handles the result of a request on an SAP approval detail screen and
 * reports it through dialogs on that screen. Both paths first close the screen's loading dialog. A
 * true status sets FeatureFlags.featureOne and then either ends the screen or offers to switch the
 * approving superior. A false status or a missing body only shows a message and leaves the screen
 * open. A successful response decides between those two outcomes through isChangeApproval().
 */
package app.sap.callback;

import android.content.Intent;

import com.calnovik.sap.activity.ChangeApproval;
import com.calnovik.sap.activity.SAPDetailApproval;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.ui.util.FeatureFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalDetailCallback implements Callback<ResponseSAP> {

    private final SAPDetailApproval detail;

    public ApprovalDetailCallback(SAPDetailApproval detail){
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // The loading dialog is closed before the message dialog is shown, so the message is not
        // left behind a spinner.
        detail.loadingDialog.close();

        String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                "atau hubungi IT untuk bantuan lebih lanjut.\n";
        ApiContainer.showTitledDialog(detail, "Info", message);
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        detail.loadingDialog.close();

        if (response.body() != null){
            // A false status keeps the user on the detail screen with the server's remarks, so
            // they can try again.
            if (response.body().isStatus()){
                FeatureFlags.featureOne = true;

                // When the server allows a change of approver, the user picks from two choices
                // instead of only acknowledging the remarks.
                if (response.body().isChangeApproval()) {
                    String remarks = response.body().getRemarks();
                    // The confirm button ("LANJUT") just closes the detail screen. The cancel
                    // button ("GANTI ATASAN") opens ChangeApproval, filled with the current
                    // approver.
                    ApiContainer.showConfirmWithCancel(detail, "Info", remarks, "LANJUT", "GANTI ATASAN", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            detail.finish();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The approver is read from the response body only when the button is
                            // tapped. The response captured in the listener is what keeps it
                            // available.
                            ClsGeneralSAP.ClsInfoAtasan currentAtasan = response.body().getApproval();
                            // The ticket id and the current approver's NRP, name and position go
                            // to ChangeApproval as "_default" extras, so that screen starts from
                            // the existing approver.
                            Intent intent = new Intent(detail, ChangeApproval.class);
                            intent.putExtra("header","Ganti Approval Atasan");
                            intent.putExtra("id_ticket", detail.ticketId);
                            intent.putExtra("nrp_default", currentAtasan.getAPPROVAL_NRP());
                            intent.putExtra("nama_default", currentAtasan.getAPPROVAL_NAME());
                            intent.putExtra("posisi_default", currentAtasan.getAPPROVAL_POS_TITLE());
                            detail.startActivity(intent);
                            // The detail screen is finished after launching ChangeApproval, so
                            // pressing back from there does not return to this detail screen.
                            detail.finish();
                        }
                    });
                }
                else{
                    String remarks = response.body().getRemarks();
                    ApiContainer.showMessageWithCallback(detail, "Info", remarks, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            detail.finish();
                        }
                    });
                }
            }
            else{
                String remarks = response.body().getRemarks();
                ApiContainer.showTitledDialog(detail, "Info", remarks);
            }
        }
        else{
            String message = "GMaaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                    "atau hubungi IT untuk bantuan lebih lanjut.";
            ApiContainer.showTitledDialog(detail, "Info", message);
        }
    }
}
