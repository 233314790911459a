/*
 * Retrofit callback for an action taken on an outstanding SAP ticket. It closes the progress
 * helper in every outcome and then reports the result in a dialog. On a true status it sets
 * FeatureFlags.featureOne and shows the server remarks. Acknowledging them opens the repair-ticket
 * screen for the same ticket and finishes the outstanding screen. Other outcomes leave the user on
 * the current screen with an error dialog.
 */
package app.sap.callback;

import android.content.Intent;

import com.calnovik.sap.activity.SAPDetailOutstanding;
import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.ui.util.FeatureFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of acting on an outstanding ticket. Error codes are appended to the message:
 * 522 with no response, 500 on a false status, otherwise response.code().
 */
public class OutstandingDetailCallback implements Callback<ResponseSAP> {

    private final SAPDetailOutstanding outstanding;

    public OutstandingDetailCallback(SAPDetailOutstanding outstanding){
        this.outstanding = outstanding;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // Closed before any dialog is shown, so the user is never left with both a spinner and a
        // message.
        outstanding.progressHelper.close();

        String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                "atau hubungi IT untuk bantuan lebih lanjut.\nError Code : " + 522;

        ApiContainer.showTitledDialog(outstanding, "Info", message);
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        outstanding.progressHelper.close();
        ResponseSAP items = response.body();

        // The body is read once into items, but the branches below call response.body() again.
        // Both refer to the same parsed object.
        if (items != null){
            if (items.isStatus()){
                FeatureFlags.featureOne = true;
                String remarks = response.body().getRemarks();

                // The screen change is tied to the dialog's confirm button, so the user reads the
                // remarks before leaving.
                ApiContainer.showMessageWithCallback(outstanding, "Info", remarks, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The ticket id goes to SAPDetailPerbaikan under the extra key "ticketID",
                        // with the header "Ticket Perbaikan".
                        Intent intent = new Intent(outstanding, SAPDetailPerbaikan.class);
                        intent.putExtra("header","Ticket Perbaikan");
                        intent.putExtra("ticketID", outstanding.ticketId);
                        outstanding.startActivity(intent);
                        // Finishing after startActivity takes the outstanding screen off the back
                        // stack, so pressing back does not return to a ticket that has already
                        // been acted on.
                        outstanding.finish();
                    }
                });
            }
            else{
                String remarks = response.body().getRemarks();
                // The server remarks are shown, followed by the error code 500.
                ApiContainer.showTitledDialog(outstanding, "Info", remarks + "\nError Code : 500");
            }
        }
        else{
            String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                    "atau hubungi IT untuk bantuan lebih lanjut.\n" +
                    "Error Code : " + response.code();
            ApiContainer.showTitledDialog(outstanding, "Info", message);
        }
    }
}
