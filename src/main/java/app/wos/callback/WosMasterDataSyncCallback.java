/*
 * Replaces the locally stored road-maintenance master data with the server's copy. On success each
 * section of the body is assigned to the matching activity field and its SugarRecord table is
 * cleared with deleteAll. The new rows are then saved, most lists through saveInTx. Position and
 * district arrive as plain strings and are wrapped into new rows one at a time. Afterwards the
 * sync time goes into preferences, the activity rebuilds its master data, and countUnusedA or
 * countUnusedB records the outcome.
 */
package app.wos.callback;

import android.content.SharedPreferences;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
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

import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosMasterDataSyncCallback implements Callback<ClsDataMaster> {
    private final WosDetailGLReadOnlyActivity activity;

    public WosMasterDataSyncCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDataMaster> call, Throwable t) {
        // The failure path sets countUnusedB to 3, the same as the non-2xx branch below. Success
        // instead sets countUnusedA to 2.
        activity.countUnusedB = 3;
        // The shared progress dialog is dismissed here only when countUnusedC is non-zero;
        // otherwise this callback leaves it open.
        if (activity.countUnusedC != 0){
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
        if (response.isSuccessful()){
            ClsDataMaster data = response.body();
            activity.dataEmp = data.getData_emp();
            // Each table is emptied before saving, so the local copy matches the response instead
            // of accumulating rows from earlier syncs.
            SugarRecord.deleteAll(tbl_prm_data_emp.class);
            // The employee data is a single record, so it is saved with its own save call rather
            // than saveInTx.
            activity.dataEmp.save();

            activity.egiList = data.getEgi();
            SugarRecord.deleteAll(tbl_prm_egi.class);
            // saveInTx writes the whole list inside one database transaction instead of one write
            // per row.
            SugarRecord.saveInTx(activity.egiList);

            activity.unitList = data.getUnit();
            SugarRecord.deleteAll(tbl_prm_unit.class);
            SugarRecord.saveInTx(activity.unitList);

            activity.zoneUtmList = data.getZoneutm();
            SugarRecord.deleteAll(tbl_prm_zoneutm.class);
            SugarRecord.saveInTx(activity.zoneUtmList);

            activity.roadList = data.getRoad();
            SugarRecord.deleteAll(tbl_prm_road.class);
            SugarRecord.saveInTx(activity.roadList);
            SugarRecord.listAll(tbl_prm_road.class);

            activity.roasterList = data.getRoaster();
            SugarRecord.deleteAll(tbl_prm_roaster.class);
            SugarRecord.saveInTx(activity.roasterList);

            activity.woClassList = data.getWoclass();
            SugarRecord.deleteAll(tbl_prm_woclass.class);
            SugarRecord.saveInTx(activity.woClassList);

            activity.woReferenceList = data.getWoreference();
            SugarRecord.deleteAll(tbl_prm_woreference.class);
            SugarRecord.saveInTx(activity.woReferenceList);

            activity.permissionList = data.getPermission();
            SugarRecord.deleteAll(tbl_prm_permission.class);
            SugarRecord.saveInTx(activity.permissionList);

            activity.statusList = data.getStatus();
            SugarRecord.deleteAll(tbl_prm_status.class);
            SugarRecord.saveInTx(activity.statusList);

            activity.actionList = data.getAction();
            SugarRecord.deleteAll(tbl_prm_action.class);
            SugarRecord.saveInTx(activity.actionList);

            activity.workflowList = data.getWorkflow();
            SugarRecord.deleteAll(tbl_prm_workflow.class);
            SugarRecord.saveInTx(activity.workflowList);

            activity.trackList2 = data.getTrack();
            SugarRecord.deleteAll(tbl_prm_track.class);
            SugarRecord.saveInTx(activity.trackList2);

            activity.pendingList = data.getPending();
            SugarRecord.deleteAll(tbl_prm_pending.class);
            SugarRecord.saveInTx(activity.pendingList);


            // The table is cleared before the loop, and each string becomes a separately saved
            // row. Repeated strings therefore produce repeated rows; for example, ["A", "A", "B"]
            // gives three rows.
            SugarRecord.deleteAll(tbl_prm_list_position.class);
            activity.extraNamesA = data.getPosition();
            for (String property : activity.extraNamesA) {
                tbl_prm_list_position prop = new tbl_prm_list_position();

                prop.setPosition(property);

                prop.save();
            }

            SugarRecord.deleteAll(tbl_prm_list_district.class);
            activity.extraNamesB = data.getDistrict();
            for (String property : activity.extraNamesB) {
                tbl_prm_list_district prop = new tbl_prm_list_district();

                prop.setDistrict(property);

                prop.save();
            }

            SharedPreferences.Editor editor = activity.prefs.edit();
            // The time comes from the device clock and is written as day/month/year with 24-hour
            // time. Locale.US keeps the digits and format independent of the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
            String tanggalFormatted = sdf.format(new Date());
            editor.putString("tgl_sync_data_master_prm", tanggalFormatted);
            // apply commits the preference change asynchronously, without blocking the UI thread.
            editor.apply();

            // setDataMaster is called only after all tables and the sync time have been written.
            activity.setDataMaster();
            activity.countUnusedA = 2;
            if (activity.countUnusedC != 0){
                activity.progressDialog.dismiss();
            }
        }else {
            // A non-2xx response counts the same as a network failure: nothing is deleted or
            // saved.
            activity.countUnusedB = 3;
            if (activity.countUnusedC != 0){
                activity.progressDialog.dismiss();
            }
        }
    }
}
