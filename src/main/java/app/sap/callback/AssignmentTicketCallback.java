/*
 * Handles the server reply for the AssignmentTicket screen. The progress dialog is closed first in
 * every outcome. On success, FeatureFlags.refreshNeeded is set and the remarks appear in a confirm
 * dialog whose button finishes the screen; any failure shows a message dialog with an error code.
 */
package app.sap.callback;

import com.calnovik.sap.activity.AssignmentTicket;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import app.ui.util.FeatureFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentTicketCallback implements Callback<ResponseSAP> {
    public final AssignmentTicket ticket;

    public AssignmentTicketCallback(AssignmentTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {

        // Closed before any branch, so no reply leaves it on screen.
        ticket.progressDialog.close();

        // When response.body() is null, the code shown is taken from response.code() rather than the fixed
        // 500 used for a false status.
        if (response.body() != null) {
            if (response.body().isStatus()) {

                // Set only on a true status, and before the confirm dialog is shown.
                FeatureFlags.refreshNeeded = true;

                ApiContainer.showConfirmDialog(ticket, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // The screen closes only when the user presses the confirm button, not as
                        // soon as the reply arrives.
                        ticket.finish();
                    }
                });
            } else {
                ApiContainer.showMessageDialog(ticket, "Info", response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(ticket, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n \nError Code : ")
                    .append(response.code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // A network failure also closes the dialog and shows the same text with a fixed code 500.
        ticket.progressDialog.close();
        ApiContainer.showMessageDialog(ticket, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n \nError Code : 500");
    }
}
