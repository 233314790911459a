package app.core.modules.wos.ui.callback;

import android.content.SharedPreferences;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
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
import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PRM master (ServicePRM/GetDataMaster), asked by the closing screen's (WosValidasiClosingWOActivity) refresh icon: as the GL
 * detail's DataMasterCallback, every PRM table on the phone is replaced by the master's rows (the
 * employee, EGIs, units, zones, roads, rosters, WO classes and references, permissions, statuses,
 * actions, workflows, tracks, pending reasons, positions and districts), the sync time kept under
 * "tgl_sync_data_master_prm", and the screen reads its tracks (into trackTracks) and step log again (setDataMaster). A
 * refused or failed call changes nothing.
 */
public class MasterDataCallback implements Callback<ClsDataMaster> {

    public final WosValidasiClosingWOActivity activity;

    public MasterDataCallback(final WosValidasiClosingWOActivity wosValidasiClosingWOActivity) {
        activity = wosValidasiClosingWOActivity;
    }

    @Override
    public void onFailure(Call<ClsDataMaster> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }

    @Override
    public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
        if (response.isSuccessful()) {
            ClsDataMaster dt = response.body();

            activity.employee = dt.getData_emp();
            SugarRecord.deleteAll(tbl_prm_data_emp.class);
            activity.employee.save();

            activity.egis = dt.getEgi();
            SugarRecord.deleteAll(tbl_prm_egi.class);
            SugarRecord.saveInTx(activity.egis);

            activity.units = dt.getUnit();
            SugarRecord.deleteAll(tbl_prm_unit.class);
            SugarRecord.saveInTx(activity.units);

            activity.zoneutms = dt.getZoneutm();
            SugarRecord.deleteAll(tbl_prm_zoneutm.class);
            SugarRecord.saveInTx(activity.zoneutms);

            activity.roads = dt.getRoad();
            SugarRecord.deleteAll(tbl_prm_road.class);
            SugarRecord.saveInTx(activity.roads);

            SugarRecord.listAll(tbl_prm_road.class);

            activity.roasters = dt.getRoaster();
            SugarRecord.deleteAll(tbl_prm_roaster.class);
            SugarRecord.saveInTx(activity.roasters);

            activity.woclasses = dt.getWoclass();
            SugarRecord.deleteAll(tbl_prm_woclass.class);
            SugarRecord.saveInTx(activity.woclasses);

            activity.woreferences = dt.getWoreference();
            SugarRecord.deleteAll(tbl_prm_woreference.class);
            SugarRecord.saveInTx(activity.woreferences);

            activity.permissions = dt.getPermission();
            SugarRecord.deleteAll(tbl_prm_permission.class);
            SugarRecord.saveInTx(activity.permissions);

            activity.statusss = dt.getStatus();
            SugarRecord.deleteAll(tbl_prm_status.class);
            SugarRecord.saveInTx(activity.statusss);

            activity.actions = dt.getAction();
            SugarRecord.deleteAll(tbl_prm_action.class);
            SugarRecord.saveInTx(activity.actions);

            activity.workflows = dt.getWorkflow();
            SugarRecord.deleteAll(tbl_prm_workflow.class);
            SugarRecord.saveInTx(activity.workflows);

            activity.tracks = dt.getTrack();
            SugarRecord.deleteAll(tbl_prm_track.class);
            SugarRecord.saveInTx(activity.tracks);

            activity.pendings = dt.getPending();
            SugarRecord.deleteAll(tbl_prm_pending.class);
            SugarRecord.saveInTx(activity.pendings);

            List<String> positions = dt.getPosition();
            SugarRecord.deleteAll(tbl_prm_list_position.class);
            for (String res : positions) {
                tbl_prm_list_position list = new tbl_prm_list_position();
                list.setPosition(res);
                list.save();
            }

            List<String> districts = dt.getDistrict();
            SugarRecord.deleteAll(tbl_prm_list_district.class);
            for (String res : districts) {
                tbl_prm_list_district list = new tbl_prm_list_district();
                list.setDistrict(res);
                list.save();
            }


            SharedPreferences.Editor editor = activity.prefs.edit();
            String format = "dd/MM/yyyy HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            editor.putString("tgl_sync_data_master_prm",sdf.format(new Date()));
            editor.apply();

            activity.setDataMaster();
        }
    }
}
