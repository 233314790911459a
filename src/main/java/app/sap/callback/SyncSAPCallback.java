/*
 * Handles the reply to uploading all pending tickets from the sync screen. When the server accepts
 * them, every ticket in sap.tickets is deleted locally with its images, the ticketsUploaded flag
 * is set and a success message is shown. Any reply, accepted or not, then calls
 * onTicketUploadFinished. A transport failure skips that call and reloads the screen's data
 * instead.
 */
package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.SyncSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.ui.util.FeatureFlags;
import app.util.ApiContainer;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncSAPCallback implements Callback<ResponseSAP> {

    public final SyncSAP sap;

    public SyncSAPCallback(SyncSAP sap) {
        this.sap = sap;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Tickets and images are both deleted by ticket ID, so every image sharing an ID
                // goes with its ticket. The deletion finishes before the success message is shown.
                for (tbl_sap ticket : sap.tickets) {
                    SugarRecord.deleteAll(tbl_sap.class, "IDTICKET = ?", ticket.getID_TICKET());
                    SugarRecord.deleteAll(tbl_sap_image.class, "IDTICKET = ?", ticket.getID_TICKET());
                }
                sap.progressDialog.dismiss();
                FeatureFlags.ticketsUploaded = true;
                ApiContainer.showTitledMessage(sap, "Info", "Tiket berhasil terupload");
            } else {
                sap.progressDialog.dismiss();
                ApiContainer.showTitledDialog(sap, "Info", response.body().getRemarks() + "\nError Code : 500");
            }
        } else {
            sap.progressDialog.dismiss();
            ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : " + response.code());
        }
        // This call runs after every onResponse branch, including rejected and empty replies, once
        // their dialog is shown.
        SyncSAP.onTicketUploadFinished(sap);
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        sap.progressDialog.dismiss();
        ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
        sap.loadData();
    }
}
