/*
 * Replaces the locally stored master data of the road maintenance module with a fresh server copy,
 * keeps each list on the detail activity, records when the sync happened and tells the activity to
 * apply it. Each table is cleared and then refilled from the response, so local rows mirror only
 * the latest download. Success sets pageIndex to 2, while an unsuccessful response or a transport
 * failure sets pageSize to 3. Both paths dismiss the progress dialog only when zoomLevel is
 * non-zero.
 */
package app.wos.callback;

import android.content.SharedPreferences;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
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

public class WosDetailDataMasterCallback implements Callback<ClsDataMaster> {
    public final WosDetailActivity activity;
    public WosDetailDataMasterCallback(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
        if (response.isSuccessful()) {
            // The body and each of its lists must be non-null. Nothing here catches, so a null
            // makes the callback throw partway, leaving the tables already handled replaced and
            // the later ones as before.
            ClsDataMaster dataMaster = response.body();
            activity.dataEmployee = dataMaster.getData_emp();
            // The employee data is a single record, so it is saved on its own after its table is
            // emptied.
            tbl_prm_data_emp.deleteAll(tbl_prm_data_emp.class);
            activity.dataEmployee.save();
            activity.egis = dataMaster.getEgi();
            SugarRecord.deleteAll(tbl_prm_egi.class);
            // saveInTx writes the whole list in one transaction; the deleteAll before it runs
            // separately, so the table is briefly empty between the two calls.
            SugarRecord.saveInTx(activity.egis);
            activity.units = dataMaster.getUnit();
            SugarRecord.deleteAll(tbl_prm_unit.class);
            SugarRecord.saveInTx(activity.units);
            activity.zones = dataMaster.getZoneutm();
            SugarRecord.deleteAll(tbl_prm_zoneutm.class);
            SugarRecord.saveInTx(activity.zones);
            activity.roads = dataMaster.getRoad();
            SugarRecord.deleteAll(tbl_prm_road.class);
            SugarRecord.saveInTx(activity.roads);
            SugarRecord.listAll(tbl_prm_road.class);
            activity.roasters = dataMaster.getRoaster();
            SugarRecord.deleteAll(tbl_prm_roaster.class);
            SugarRecord.saveInTx(activity.roasters);
            activity.woClasses = dataMaster.getWoclass();
            SugarRecord.deleteAll(tbl_prm_woclass.class);
            SugarRecord.saveInTx(activity.woClasses);
            activity.woReferences = dataMaster.getWoreference();
            SugarRecord.deleteAll(tbl_prm_woreference.class);
            SugarRecord.saveInTx(activity.woReferences);
            activity.permissions = dataMaster.getPermission();
            SugarRecord.deleteAll(tbl_prm_permission.class);
            SugarRecord.saveInTx(activity.permissions);
            activity.statuses = dataMaster.getStatus();
            SugarRecord.deleteAll(tbl_prm_status.class);
            SugarRecord.saveInTx(activity.statuses);
            activity.actions = dataMaster.getAction();
            SugarRecord.deleteAll(tbl_prm_action.class);
            SugarRecord.saveInTx(activity.actions);
            activity.workflows = dataMaster.getWorkflow();
            SugarRecord.deleteAll(tbl_prm_workflow.class);
            SugarRecord.saveInTx(activity.workflows);
            activity.trackHistory = dataMaster.getTrack();
            SugarRecord.deleteAll(tbl_prm_track.class);
            SugarRecord.saveInTx(activity.trackHistory);
            activity.pendings = dataMaster.getPending();
            SugarRecord.deleteAll(tbl_prm_pending.class);
            SugarRecord.saveInTx(activity.pendings);
            // Positions and districts arrive as plain strings, so each one is wrapped in a new row
            // and saved individually; the table is cleared before the list is read.
            SugarRecord.deleteAll(tbl_prm_list_position.class);
            activity.pendingNames = dataMaster.getPosition();
            for (String name : activity.pendingNames) {
                tbl_prm_list_position pos = new tbl_prm_list_position();
                pos.setPosition(name);
                pos.save();
            }
            SugarRecord.deleteAll(tbl_prm_list_district.class);
            activity.pendingNotes = dataMaster.getDistrict();
            for (String name : activity.pendingNotes) {
                tbl_prm_list_district pos = new tbl_prm_list_district();
                pos.setDistrict(name);
                pos.save();
            }

            SharedPreferences.Editor editor = activity.prefs.edit();
            // Stamps the sync with the current local time as day/month/year and 24-hour
            // hour:minute; Locale.US keeps the digits ASCII whatever the device language.
            editor.putString("tgl_sync_data_master_prm", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
            editor.apply();
            // Called only after every table and field above has been refreshed.
            activity.setDataMaster();

            activity.pageIndex = 2;
            if (activity.zoomLevel != 0) activity.progressDialog.dismiss();

        } else {
            // Uses the same dialog rule as the success path, and the stored master data stays as
            // it was.
            activity.pageSize = 3;
            if (activity.zoomLevel != 0) activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsDataMaster> call, Throwable t) {
        // A transport failure is handled exactly like an unsuccessful response.
        activity.pageSize = 3;
        if (activity.zoomLevel != 0) activity.progressDialog.dismiss();
    }
}
