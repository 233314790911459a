/*
 * Caches master reference data for the detail GL activity. For each list in the response, the
 * matching local Sugar ORM table is cleared and then refilled, and the list is also kept in the
 * activity's field of the same kind. After all tables are written, it stores the sync time in
 * shared preferences and calls setDataMaster. The outcome is reported in tempInt1: 2 after
 * success, and 3 after a network failure or an error status. The progress dialog is dismissed here
 * only when tempInt2 is non-zero.
 */
package app.wos.callback;

import android.content.SharedPreferences;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataMasterCallback implements Callback<ClsDataMaster> {

    public final WosDetailGLActivity activity;

    public DataMasterCallback(final WosDetailGLActivity wosDetailGLActivity) {
        activity = wosDetailGLActivity;
    }

    @Override
    public void onFailure(Call<ClsDataMaster> call, Throwable t) {
        // The value 3 marks failure, the same as for an HTTP error status below.
        activity.tempInt1 = 3;
        // The dialog is left open while tempInt2 is zero.
        if (activity.tempInt2 != 0) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
        if (response.isSuccessful()) {
            ClsDataMaster dt = response.body();

            // data_emp is a single record, so it is saved on its own with save() rather than with
            // saveInTx.
            activity.dataEmp = dt.getData_emp();
            SugarRecord.deleteAll(tbl_prm_data_emp.class);
            activity.dataEmp.save();

            activity.egiList = dt.getEgi();
            // Every table is cleared before it is saved, so the local copy holds only the server's
            // latest rows and never merges with older ones. saveInTx writes the whole list in one
            // transaction. If that save throws, the table has already been cleared and stays
            // empty.
            SugarRecord.deleteAll(tbl_prm_egi.class);
            SugarRecord.saveInTx(activity.egiList);

            activity.unitList = dt.getUnit();
            SugarRecord.deleteAll(tbl_prm_unit.class);
            SugarRecord.saveInTx(activity.unitList);

            activity.zoneUtmList = dt.getZoneutm();
            SugarRecord.deleteAll(tbl_prm_zoneutm.class);
            SugarRecord.saveInTx(activity.zoneUtmList);

            activity.roadList = dt.getRoad();
            SugarRecord.deleteAll(tbl_prm_road.class);
            SugarRecord.saveInTx(activity.roadList);

            SugarRecord.listAll(tbl_prm_road.class);

            activity.roasterList = dt.getRoaster();
            SugarRecord.deleteAll(tbl_prm_roaster.class);
            SugarRecord.saveInTx(activity.roasterList);

            activity.woClassList = dt.getWoclass();
            SugarRecord.deleteAll(tbl_prm_woclass.class);
            SugarRecord.saveInTx(activity.woClassList);

            activity.woReferenceList = dt.getWoreference();
            SugarRecord.deleteAll(tbl_prm_woreference.class);
            SugarRecord.saveInTx(activity.woReferenceList);

            activity.permissionList = dt.getPermission();
            SugarRecord.deleteAll(tbl_prm_permission.class);
            SugarRecord.saveInTx(activity.permissionList);

            activity.statusList = dt.getStatus();
            SugarRecord.deleteAll(tbl_prm_status.class);
            SugarRecord.saveInTx(activity.statusList);

            activity.actionList = dt.getAction();
            SugarRecord.deleteAll(tbl_prm_action.class);
            SugarRecord.saveInTx(activity.actionList);

            activity.workflowList = dt.getWorkflow();
            SugarRecord.deleteAll(tbl_prm_workflow.class);
            SugarRecord.saveInTx(activity.workflowList);

            activity.trackList = dt.getTrack();
            SugarRecord.deleteAll(tbl_prm_track.class);
            SugarRecord.saveInTx(activity.trackList);

            activity.pendingList = dt.getPending();
            SugarRecord.deleteAll(tbl_prm_pending.class);
            SugarRecord.saveInTx(activity.pendingList);

            // Positions and districts arrive as plain strings. Each string is wrapped in a new row
            // object and saved one row at a time.
            activity.tempStringList1 = dt.getPosition();
            SugarRecord.deleteAll(tbl_prm_list_position.class);
            for (String res : activity.tempStringList1) {
                tbl_prm_list_position list = new tbl_prm_list_position();
                list.setPosition(res);
                list.save();
            }

            activity.tempStringList2 = dt.getDistrict();
            SugarRecord.deleteAll(tbl_prm_list_district.class);
            // The district table is cleared and rebuilt in the same way as the position table
            // above.
            for (String res : activity.tempStringList2) {
                tbl_prm_list_district list = new tbl_prm_list_district();
                list.setDistrict(res);
                list.save();
            }


            // The sync time is stored under a fixed key, with a day/month/year date and 24-hour
            // time. Locale.US keeps the digits ASCII whatever the device locale is. apply() writes
            // the preferences in the background.
            SharedPreferences.Editor editor = activity.prefs.edit();
            String format = "dd/MM/yyyy HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            editor.putString("tgl_sync_data_master_prm",sdf.format(new Date()));
            editor.apply();

            // setDataMaster is called only after every table has been replaced, so it runs on this
            // response's data.
            activity.setDataMaster();
            // The value 2 marks a successful sync.
            activity.tempInt1 = 2;
            if (activity.tempInt2 != 0) {
                activity.progressDialog.dismiss();
            }
        } else {
            // An HTTP error status writes no tables and marks failure with 3.
            activity.tempInt1 = 3;
            if (activity.tempInt2 != 0) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
