/*
 * Downloads the whole master-data set using the stored token and mirrors it into local SugarRecord
 * tables, then saves the profile-switch flag and the sync time in preferences. Construct it with a
 * Context, then call syncDataMaster; the Retrofit callback does all the writing. Every failure
 * path ends in showConnectionError, whose Try Again button calls syncDataMaster again. The
 * employee and center-point tables are cut back to the newest row, while every other table is
 * emptied and refilled. The public fields keep the objects from the latest successful sync.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_periode;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterDataSync {
    /**
     * Reassigned on every syncDataMaster call; the response handlers dismiss whatever dialog this
     * field holds when they run.
     */
    public ProgressDialog progressDialog;

    public Context context;
    public SharedPreferences preferences;

    /**
     * After a sync, the employee and center-point tables hold only the rows these fields point to.
     */
    public tbl_prm_data_emp dataEmp;
    public tbl_prm_center_point centerPoint;

    /**
     * These lists start empty and are replaced outright by the server's lists on a successful
     * sync, so they mirror what was just written to the tables.
     */
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_periode> periodes = new ArrayList<>();
    public List<tbl_prm_kerusakan> kerusakanList = new ArrayList<>();
    public List<tbl_prm_egi> egiList = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_zoneutm> zoneUtms = new ArrayList<>();
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public List<tbl_prm_woclass> woClasses = new ArrayList<>();
    public List<tbl_prm_action> actions = new ArrayList<>();
    public List<tbl_prm_workflow> workflows = new ArrayList<>();
    public List<tbl_prm_workflow_woclass> workflowWoClasses = new ArrayList<>();
    public List<tbl_prm_track> tracks = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_status> statuses = new ArrayList<>();
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    /**
     * Positions and districts arrive as plain strings and are each wrapped into one table row
     * during sync.
     */
    public List<String> positions = new ArrayList<>();
    public List<String> districts = new ArrayList<>();

    /**
     * Copy of the server's is_show flag from the latest successful sync, also persisted under
     * isshow_prm_switch_profile.
     */
    public boolean showProfileSwitch;

    public MasterDataSync(Context context) {
        this.context = context;
        // The request token, the switch flag and the sync time all live in this private opage
        // preferences file.
        preferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Error dialog shared by every failure path: Try Again starts a complete new sync with a fresh
     * progress dialog and request, and Cancel only closes the dialog, so retries happen only when
     * the user asks for them.
     */
    public void showConnectionError() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", v -> {
            syncDataMaster();
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    public void syncDataMaster() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Master....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The spinner view is looked up only after show(), because the dialog builds its layout
        // when first shown.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The request is queued and this method returns while the dialog is still showing; the
        // handlers below run later on the main thread.
        ApiClient.getService().GetDataMaster(preferences.getString("token", "")).enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {

                // Any non-2xx status skips every table write and ends in the error dialog in the
                // else branch.
                if (response.isSuccessful()) {
                    ClsDataMaster jsonResponse = response.body();
                    // A null body makes the first getter throw inside this try, so that case also
                    // ends in the error dialog before any table is changed.
                    try {

                        // Employee and center point share one try block. If the employee save
                        // throws, the center point is skipped too. Old rows are removed only
                        // after the new row is saved.
                        dataEmp = jsonResponse.getData_emp();
                        dataEmp.save();
                        // Keeps exactly the fresh row: if the new employee is saved with id 7,
                        // every row whose id is not 7 is deleted, leaving one employee row.
                        SugarRecord.deleteAll(tbl_prm_data_emp.class, "id != ?", String.valueOf(dataEmp.getId()));

                        centerPoint = jsonResponse.getCenterpoint();
                        centerPoint.save();
                        // Same pattern, so the center-point table also ends with a single row.
                        SugarRecord.deleteAll(tbl_prm_center_point.class, "id != ?", String.valueOf(centerPoint.getId()));
                    } catch (Exception e) {
                        // The sync stops and the error dialog is shown instead of success
                        progressDialog.dismiss();
                        showConnectionError();
                        return;
                    }

                    // From here each table is emptied with deleteAll and then refilled from the
                    // server list with saveInTx, which saves the whole list in one transaction;
                    // these writes run outside the try above.
                    egiList = jsonResponse.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(egiList);

                    units = jsonResponse.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(units);

                    zoneUtms = jsonResponse.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(zoneUtms);

                    roads = jsonResponse.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(roads);

                    roasters = jsonResponse.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(roasters);

                    woClasses = jsonResponse.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(woClasses);

                    woReferences = jsonResponse.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(woReferences);

                    permissions = jsonResponse.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(permissions);

                    statuses = jsonResponse.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(statuses);

                    actions = jsonResponse.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(actions);

                    workflows = jsonResponse.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(workflows);

                    workflowWoClasses = jsonResponse.getWorkflow_woclass();
                    SugarRecord.deleteAll(tbl_prm_workflow_woclass.class);
                    SugarRecord.saveInTx(workflowWoClasses);

                    tracks = jsonResponse.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(tracks);

                    pendings = jsonResponse.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(pendings);

                    periodes = jsonResponse.getPeriode();
                    SugarRecord.deleteAll(tbl_prm_periode.class);
                    SugarRecord.saveInTx(periodes);

                    kerusakanList = jsonResponse.getKerusakan();
                    SugarRecord.deleteAll(tbl_prm_kerusakan.class);
                    SugarRecord.saveInTx(kerusakanList);

                    // Each position string becomes its own row, saved one at a time rather than in
                    // a batch; a string that repeats in the response becomes two rows, because
                    // nothing here checks for duplicates.
                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    positions = jsonResponse.getPosition();
                    for (String item : positions) {
                        tbl_prm_list_position position = new tbl_prm_list_position();
                        position.setPosition(item);
                        position.save();
                    }

                    // Districts are stored the same way as positions, one saved row per string.
                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    districts = jsonResponse.getDistrict();
                    for (String itemx : districts) {
                        tbl_prm_list_district district = new tbl_prm_list_district();
                        district.setDistrict(itemx);
                        district.save();
                    }

                    showProfileSwitch = jsonResponse.isIs_show();
                    // The switch flag and the sync time go onto one editor and are written
                    // together by the single apply() below, which writes in the background without
                    // blocking.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isshow_prm_switch_profile", showProfileSwitch);

                    // The stamp is day/month/year with a 24-hour clock and no seconds; Locale.US
                    // keeps its format the same whatever the device language is.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    editor.putString("tgl_sync_data_master_prm", sdf.format(new Date()));
                    editor.apply();

                    // The success dialog appears only after every table write and the preference
                    // update above have run.
                    progressDialog.dismiss();
                    LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.approved);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                    dialog.setTitle("Info");
                    dialog.setMessage("Sync Data Master success");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                } else {
                    progressDialog.dismiss();
                    showConnectionError();
                }
            }

            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                // Network errors and other call failures lead to the same retry dialog as a bad
                // HTTP status.
                progressDialog.dismiss();
                showConnectionError();
            }
        });
    }

}
