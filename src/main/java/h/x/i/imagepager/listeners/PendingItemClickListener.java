/*
 * Opens a pending header from PendingUploadActivity, choosing the next screen by its submit
 * status. Unsubmitted headers, with status "not" in any case, go to UpdateTSMIActivity with the
 * header as an extra. Others have their local id, server id and area name placed in ApiContainer's
 * static fields and open CreateDetailTSMIActivity, which takes no extras. Both paths finish the
 * pending list before the dialog is dismissed.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.general.jiep.tsmi.activity.UpdateTSMIActivity;
import com.calnovik.onepama.table.general.tbl_m_area;
import com.calnovik.onepama.table.general.tbl_t_header;

import app.util.ApiContainer;
import com.orm.SugarRecord;

public class PendingItemClickListener implements View.OnClickListener {
    final public PendingUploadActivity activity;
    final public tbl_t_header header;
    final public Dialog dialog;

    public PendingItemClickListener(PendingUploadActivity activity, tbl_t_header header, Dialog dialog) {
        super();
        this.activity = activity;
        this.header = header;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (header.submit_status.equalsIgnoreCase("not")) {
            Intent intent = new Intent(activity, UpdateTSMIActivity.class);
            // Passing the header as an extra requires tbl_t_header to be Serializable or
            // Parcelable.
            intent.putExtra("header", header);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // These static fields are the only way the following screen receives the ids on this
            // path, so they must be set before startActivity.
            ApiContainer.authToken = header.id_tsmi_lokal;
            ApiContainer.cachedUrl = header.id_tsmi;
            // Takes the first area whose IDAREA matches. If none matches, get(0) throws and no
            // screen is opened.
            tbl_m_area area = SugarRecord.find(tbl_m_area.class, "IDAREA = ?", header.id_area).get(0);
            ApiContainer.cachedText = area.AREA;

            activity.startActivity(new Intent(activity, CreateDetailTSMIActivity.class));
            activity.finish();
        }
        dialog.dismiss();
    }
}
