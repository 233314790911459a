/*
 * Dialog action for one pending header that deletes it and then closes the dialog. Headers whose
 * submit_status is "not", in any case, were never submitted and are deleted by their local id. Any
 * other status deletes the record on the server by its server id.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.onepama.table.general.tbl_t_header;

public class PendingActionClickListener implements View.OnClickListener {
    final public PendingUploadActivity activity;
    final public tbl_t_header header;
    final public Dialog dialog;

    public PendingActionClickListener(PendingUploadActivity activity, tbl_t_header header, Dialog dialog) {
        super();
        this.activity = activity;
        this.header = header;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any status other than "not", for example "pending image", takes the server-delete path.
        if (header.submit_status.equalsIgnoreCase("not")) {
            activity.deleteLocalByLokal(header.id_tsmi_lokal);
        } else {
            activity.deleteRemoteRecord(header.id_tsmi);
        }
        // Dismissed on both paths, right after the delete call returns.
        dialog.dismiss();
    }
}
