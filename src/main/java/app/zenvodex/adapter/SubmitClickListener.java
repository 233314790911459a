/*
 * Starts uploading the records of one input header when its upload button is tapped, driving the
 * DckkSyncUpload activity that owns the adapter. It stores the header id on the activity, then
 * checks whether a submitted copy of the header (SUBMIT = 1) exists locally. If one does, it sends
 * every header and detail row for that id in one sync request, and SyncUploadCallback handles the
 * reply. If not, it hands only the pending detail rows to the activity's own detail upload,
 * starting at index 0.
 */
package app.zenvodex.adapter;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.brcb.dckk.activity.DckkSyncUpload;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import app.zenvodex.callbacks.SyncUploadCallback;
import app.util.ApiContainer;

import java.util.HashMap;
import java.util.List;

public class SubmitClickListener implements View.OnClickListener {
    public final UploadAdapter adapter;
    public final tbl_input_p2h item;

    public SubmitClickListener(UploadAdapter adapter, tbl_input_p2h item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a DckkSyncUpload, or this cast throws ClassCastException.
        DckkSyncUpload activity = (DckkSyncUpload) adapter.context;

        // Set first, because every query below and the activity's later upload steps read this id.
        activity.pidP2H = item.getPid_p2h();

        com.orm.query.Select<tbl_input_p2h> headerbuilder = new com.orm.query.Select<>(tbl_input_p2h.class);
        headerbuilder.where("PIDP2H = ? AND SUBMIT = ?", new String[]{activity.pidP2H, "1"});
        List<tbl_input_p2h> listheader = headerbuilder.list();
        if (listheader.size() > 0) {
            com.orm.query.Select<tbl_dckk_detail> dckkbuilder = new com.orm.query.Select<>(tbl_dckk_detail.class);
            dckkbuilder.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{activity.pidP2H, "99"});
            List<tbl_dckk_detail> listdckkdetail = dckkbuilder.list();
            // Only details still marked 99 go into the activity's list, and clearing first drops
            // rows left over from an earlier tap.
            activity.dckkDetailList.clear();
            activity.dckkDetailList.addAll(listdckkdetail);

            com.orm.query.Select<tbl_input_p2h> headerbuilder2 = new com.orm.query.Select<>(tbl_input_p2h.class);
            headerbuilder2.where("PIDP2H = ?", new String[]{activity.pidP2H});
            List<tbl_input_p2h> listheader2 = headerbuilder2.list();

            com.orm.query.Select<tbl_dckk_detail> dckkbuilder2 = new com.orm.query.Select<>(tbl_dckk_detail.class);
            dckkbuilder2.where("PIDP2H = ?", new String[]{activity.pidP2H});
            List<tbl_dckk_detail> listdckkdetail2 = dckkbuilder2.list();

            // Unlike dckkDetailList, this payload holds all rows for the id, whether uploaded or
            // not.
            HashMap<String, Object> mapstring = new HashMap<>();
            mapstring.put("header", listheader2);
            mapstring.put("detail", listdckkdetail2);

            Log.e("header", "MAPSTRING" + listheader2);
            Log.e("header", "MAPSTRING" + listdckkdetail2);

            ApiContainer.showWaitDialog(activity, "Submit data...");
            String authToken = activity.securePreferences.getString("token");
            ServiceBelneTra.getRetrofit().syncItem2(authToken, mapstring).enqueue(new SyncUploadCallback(activity));
        } else {
            com.orm.query.Select<tbl_dckk_detail> detailbuilder = new com.orm.query.Select<>(tbl_dckk_detail.class);
            detailbuilder.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{activity.pidP2H, "99"});
            List<tbl_dckk_detail> list = detailbuilder.list();
            activity.dckkDetailList.clear();
            activity.dckkDetailList.addAll(list);

            ApiContainer.showWaitDialog(activity, "Submit data...");
            // Index 0 starts the activity's upload from the first pending detail in
            // dckkDetailList.
            activity.uploadDetail(0);
        }
    }
}
