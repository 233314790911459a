/*
 * Starts the upload of one ticket from the sync screen. It reads the ticket's rows and its images
 * with SUBMIT or UPLOADED set to "0" from the local database. These results replace the three
 * working lists on the SyncSAP activity. It then shows the loading dialog and starts the
 * activity's uploadImage at index 0.
 */
package app.sap.adapter;

import android.view.View;

import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.SyncSAP;

import com.orm.query.Select;

import java.util.List;

public class UploadClickListener implements View.OnClickListener {

    public final SyncAdapter adapter;
    public final tbl_sap ticket;

    public UploadClickListener(SyncAdapter adapter, tbl_sap ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a SyncSAP, or this cast throws.
        SyncSAP activity = (SyncSAP) adapter.context;
        String ticketID = ticket.getID_TICKET();

        // The ticket rows are read again by ID instead of using the object captured at bind time.
        Select<tbl_sap> ticketQuery = Select.from(tbl_sap.class).where("IDTICKET = ?", new String[]{ticketID});
        List<tbl_sap> ticketList = ticketQuery.list();

        Select<tbl_sap_image> imageSubmitQuery = Select.from(tbl_sap_image.class).where("IDTICKET = ? AND SUBMIT = ?", new String[]{ticketID, "0"});
        List<tbl_sap_image> imageSubmitList = imageSubmitQuery.list();

        Select<tbl_sap_image> imageUploadQuery = Select.from(tbl_sap_image.class).where("IDTICKET = ? AND UPLOADED = ?", new String[]{ticketID, "0"});
        List<tbl_sap_image> imageUploadList = imageUploadQuery.list();

        // Each list is cleared before it is filled, so nothing from an earlier click carries over
        // into this upload.
        activity.syncTickets.clear();
        activity.syncTickets.addAll(ticketList);

        activity.submitImages.clear();
        activity.submitImages.addAll(imageSubmitList);

        activity.uploadImages.clear();
        activity.uploadImages.addAll(imageUploadList);

        activity.loadingDialog.show("Mohon tunggu", "Uploading image...");
        // All three lists must be filled before this call, which starts at index 0.
        activity.uploadImage(0);
    }
}
