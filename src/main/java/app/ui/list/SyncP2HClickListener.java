/*
 * Starts the upload of one P2H header and its details from the P2HSyncUpload screen. It stores the
 * header's PID on the activity and reloads that PID's details flagged IS_UPLOADED "99" into
 * activity.details. If a header row with SUBMIT "1" exists, it posts all header and detail rows
 * for the PID through syncItem2 and SyncUploadCallback continues from there. Otherwise it calls
 * activity.uploadDetail(0). Either path first shows a progress indicator.
 */
package app.ui.list;

import android.view.View;

import app.data.remote.api.ApiClient;
import com.orm.query.Select;
import app.util.ApiContainer;
import app.p2h.inspection.listener.SyncUploadCallback;
import com.calnovik.general.jiep.p2h.activity.P2HSyncUpload;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;

import java.util.HashMap;
import java.util.List;

/**
 * Click listener for syncing unupload sync.
 */
public class SyncP2HClickListener implements View.OnClickListener {
    public final P2HSyncAdapter p2HSyncAdapter;
    public final tbl_p2h_header header;

    public SyncP2HClickListener(P2HSyncAdapter p2HSyncAdapter, tbl_p2h_header header) {
        this.p2HSyncAdapter = p2HSyncAdapter;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a P2HSyncUpload, or this cast throws.
        P2HSyncUpload activity = (P2HSyncUpload) p2HSyncAdapter.context;

        // Set first because every query below reads pidHeader from the activity.
        activity.pidHeader = header.getPID_P2H();
        Select<tbl_p2h_header> headerQuery = new Select<>(tbl_p2h_header.class);
        headerQuery.where("PIDP2H = ? AND SUBMIT = ?", new String[]{activity.pidHeader, "1"});
        List<tbl_p2h_header> listHeader = headerQuery.list();

        if (listHeader.size() > 0) {
            Select<tbl_p2h_detail> detailQuery = new Select<>(tbl_p2h_detail.class);
            detailQuery.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{activity.pidHeader, "99"});
            List<tbl_p2h_detail> list = detailQuery.list();
            // Clearing and refilling changes the existing list in place, so anything holding the
            // same details list sees the new rows.
            activity.details.clear();
            activity.details.addAll(list);

            Select<tbl_p2h_header> pidQuery = new Select<>(tbl_p2h_header.class);
            pidQuery.where("PIDP2H = ?", new String[]{activity.pidHeader});
            List<tbl_p2h_header> listPid = pidQuery.list();
            Select<tbl_p2h_detail> allDetailQuery = new Select<>(tbl_p2h_detail.class);
            allDetailQuery.where("PIDP2H = ?", new String[]{activity.pidHeader});
            List<tbl_p2h_detail> list2 = allDetailQuery.list();
            HashMap<String, Object> par = new HashMap<>();
            // The request map has two keys: "header" holds every header row for the PID whatever
            // its SUBMIT value, and "detail" holds every detail row whatever its upload flag.
            par.put("header", listPid);
            par.put("detail", list2);

            ApiContainer.showSecondaryProgress(activity, "Submit data...");
            // Sends the stored token, or "" when none is stored; the call is asynchronous and its
            // result goes to SyncUploadCallback.
            ApiClient.getService().syncItem2(activity.preferences.getString("token", ""), par)
                    .enqueue(new SyncUploadCallback(activity));
        } else {
            Select<tbl_p2h_detail> detailQuery = new Select<>(tbl_p2h_detail.class);
            detailQuery.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{activity.pidHeader, "99"});
            List<tbl_p2h_detail> list = detailQuery.list();
            activity.details.clear();
            activity.details.addAll(list);

            ApiContainer.showSecondaryProgress(activity, "Submit data...");
            activity.uploadDetail(0);
        }
    }
}
