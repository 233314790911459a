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

import h.v.e_2;
import v.b;
import v.d_2;
import v.n_2;

public class WosMasterDataSyncCallback implements d_2<ClsDataMaster> {
    private final WosDetailGLReadOnlyActivity activity;

    public WosMasterDataSyncCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(b<ClsDataMaster> call, Throwable t) {
        activity.countUnusedB = 3;
        if (activity.countUnusedC != 0){
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(b<ClsDataMaster> call, n_2<ClsDataMaster> response) {
        if (response.b()){
            ClsDataMaster data = response.b;
            activity.dataEmp = data.getData_emp();
            e_2.deleteAll(tbl_prm_data_emp.class);
            activity.dataEmp.save();

            activity.egiList = data.getEgi();
            e_2.deleteAll(tbl_prm_egi.class);
            e_2.saveInTx(activity.egiList);

            activity.unitList = data.getUnit();
            e_2.deleteAll(tbl_prm_unit.class);
            e_2.saveInTx(activity.unitList);

            activity.zoneUtmList = data.getZoneutm();
            e_2.deleteAll(tbl_prm_zoneutm.class);
            e_2.saveInTx(activity.zoneUtmList);

            activity.roadList = data.getRoad();
            e_2.deleteAll(tbl_prm_road.class);
            e_2.saveInTx(activity.roadList);
            e_2.listAll(tbl_prm_road.class);

            activity.roasterList = data.getRoaster();
            e_2.deleteAll(tbl_prm_roaster.class);
            e_2.saveInTx(activity.roasterList);

            activity.woClassList = data.getWoclass();
            e_2.deleteAll(tbl_prm_woclass.class);
            e_2.saveInTx(activity.woClassList);

            activity.woReferenceList = data.getWoreference();
            e_2.deleteAll(tbl_prm_woreference.class);
            e_2.saveInTx(activity.woReferenceList);

            activity.permissionList = data.getPermission();
            e_2.deleteAll(tbl_prm_permission.class);
            e_2.saveInTx(activity.permissionList);

            activity.statusList = data.getStatus();
            e_2.deleteAll(tbl_prm_status.class);
            e_2.saveInTx(activity.statusList);

            activity.actionList = data.getAction();
            e_2.deleteAll(tbl_prm_action.class);
            e_2.saveInTx(activity.actionList);

            activity.workflowList = data.getWorkflow();
            e_2.deleteAll(tbl_prm_workflow.class);
            e_2.saveInTx(activity.workflowList);

            activity.trackList2 = data.getTrack();
            e_2.deleteAll(tbl_prm_track.class);
            e_2.saveInTx(activity.trackList2);

            activity.pendingList = data.getPending();
            e_2.deleteAll(tbl_prm_pending.class);
            e_2.saveInTx(activity.pendingList);


            e_2.deleteAll(tbl_prm_list_position.class);
            activity.extraNamesA = data.getPosition();
            for (String property : activity.extraNamesA) {
                tbl_prm_list_position prop = new tbl_prm_list_position();

                prop.setPosition(property);

                prop.save();
            }

            e_2.deleteAll(tbl_prm_list_district.class);
            activity.extraNamesB = data.getDistrict();
            for (String property : activity.extraNamesB) {
                tbl_prm_list_district prop = new tbl_prm_list_district();

                prop.setDistrict(property);

                prop.save();
            }

            SharedPreferences.Editor editor = activity.prefs.edit();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
            String tanggalFormatted = sdf.format(new Date());
            editor.putString("tgl_sync_data_master_prm", tanggalFormatted);
            editor.apply();

            activity.setDataMaster();
            activity.countUnusedA = 2;
            if (activity.countUnusedC != 0){
                activity.progressDialog.dismiss();
            }
        }else {
            activity.countUnusedB = 3;
            if (activity.countUnusedC != 0){
                activity.progressDialog.dismiss();
            }
        }
    }
}
