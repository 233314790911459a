/*
 * Downloads the road-maintenance master data from the server in one request and replaces the local
 * SugarRecord tables with it. The constructor builds SecurePreferences on the given Context.
 * syncDataMaster then shows a spinner and sends the stored token. On a successful response it
 * works through each master section in turn: it clears that section's table, saves the received
 * rows and keeps a copy in the matching public field. It finishes by storing a display flag and
 * the sync time in preferences and showing a success dialog. A network failure or a non-successful
 * HTTP status dismisses the spinner and shows an error dialog instead.
 */
package app.garrolio.approval;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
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
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsDataMaster;

import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Used as a plain object built around a Context: the dialogs and the preferences all work through
 * that Context rather than through this activity.
 */
public class DataMasterSync extends AppCompatActivity {
    /**
     * Public fields hold the rows from the latest successful sync. They start as empty lists, so a
     * reader before any sync sees no rows rather than null. Each list is replaced by the list
     * object from the response, not merged with it.
     */
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_periode> periodes = new ArrayList<>();
    public List<tbl_prm_kerusakan> kerusakans = new ArrayList<>();
    public List<tbl_prm_egi> egis = new ArrayList<>();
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
     * Single-record sections, which stay null until a sync succeeds.
     */
    public tbl_prm_center_point centerPoint;
    public tbl_prm_data_emp dataEmp;
    /**
     * Plain strings from the response; each one is stored locally by wrapping it in a
     * tbl_prm_list_position or tbl_prm_list_district row.
     */
    public List<String> positions = new ArrayList<>();
    public List<String> districts = new ArrayList<>();

    public SecurePreferences securePreferences;
    public ProgressDialog progressDialog;
    public Context context;
    /**
     * Holds the last received is_show value and is false until a sync succeeds.
     */
    public boolean showPrmSwitch;

    /**
     * Only stores the Context and builds SecurePreferences from it; no network or database work
     * happens until syncDataMaster is called.
     */
    public DataMasterSync(Context context) {
        this.context = context;
        securePreferences = new SecurePreferences(this.context);
    }

    /**
     * Shows the spinner at once and returns while the request runs; all later work happens in one
     * of the callbacks.
     */
    public void syncDataMaster() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Master....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The spinner is looked up by its platform id after show() has created the dialog's views.
        // Its indeterminate drawable is tinted with SRC_IN, which keeps the drawable's shape and
        // replaces its colour.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color
                .parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The request carries the token saved in SecurePreferences under the key token. enqueue
        // returns immediately, and the result arrives in onFailure or onResponse.
        Call<ClsDataMaster> call = ServiceRM.getClientRM().GetDataMaster(securePreferences.getString("token"));
        call.enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                // The spinner is dismissed before the error dialog is shown, so the user is not
                // left with a spinner that never ends.
                progressDialog.dismiss();
                ApiContainer.showTitledDialog(context, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
            }

            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
                // Only a 2xx status takes this branch. A 401 or a 500, for example, goes to the
                // else branch and shows the same message as a network failure.
                if (response.isSuccessful()) {
                    ClsDataMaster masters = response.body();

                    // Each section follows the same order: take it from the response, delete every
                    // existing row of its table, then save the new rows. The table then holds only
                    // this sync's data, with no copies left over from earlier syncs.
                    dataEmp = masters.getData_emp();
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);
                    dataEmp.save();

                    centerPoint = masters.getCenterpoint();
                    SugarRecord.deleteAll(tbl_prm_center_point.class);
                    centerPoint.save();

                    // List sections are written with saveInTx, which saves the whole list in one
                    // database transaction instead of one transaction per row.
                    egis = masters.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(egis);

                    units = masters.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(units);

                    zoneUtms = masters.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(zoneUtms);

                    roads = masters.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(roads);

                    roasters = masters.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(roasters);

                    woClasses = masters.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(woClasses);

                    woReferences = masters.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(woReferences);

                    permissions = masters.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(permissions);

                    statuses = masters.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(statuses);

                    actions = masters.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(actions);

                    workflows = masters.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(workflows);

                    workflowWoClasses = masters.getWorkflow_woclass();
                    SugarRecord.deleteAll(tbl_prm_workflow_woclass.class);
                    SugarRecord.saveInTx(workflowWoClasses);

                    tracks = masters.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(tracks);

                    pendings = masters.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(pendings);

                    periodes = masters.getPeriode();
                    SugarRecord.deleteAll(tbl_prm_periode.class);
                    SugarRecord.saveInTx(periodes);

                    kerusakans = masters.getKerusakan();
                    SugarRecord.deleteAll(tbl_prm_kerusakan.class);
                    SugarRecord.saveInTx(kerusakans);

                    // Positions arrive as plain strings, and each becomes a new row saved on its
                    // own. A list of 3 strings gives 3 rows, and an empty list leaves the table
                    // empty.
                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    positions=masters.getPosition();
                    for (String i : positions){
                        tbl_prm_list_position list_position=new tbl_prm_list_position();
                        list_position.setPosition(i);
                        list_position.save();
                    }

                    // Districts are stored the same way as positions, after their table is
                    // cleared.
                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    districts=masters.getDistrict();
                    for (String i : districts){
                        tbl_prm_list_district district=new tbl_prm_list_district();
                        district.setDistrict(i);
                        district.save();
                    }
                    // The flag is written with putBoolean2 so it persists after this object is
                    // gone; it is stored under the key isshow_prm_switch_profile.
                    showPrmSwitch = masters.isIs_show();
                    securePreferences.putBoolean2("isshow_prm_switch_profile", showPrmSwitch);


                    // The sync time is written as day/month/year followed by 24-hour
                    // hours:minutes. The fixed US locale keeps the text from changing with the
                    // device language, and the result is stored under tgl_sync_data_master_prm.
                    String current = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
                    securePreferences.putString2("tgl_sync_data_master_prm", current);

                    // The spinner is dismissed only after every table has been rewritten, so the
                    // success dialog appears once the local data is complete.
                    progressDialog.dismiss();

                    // Success is confirmed with a dialog that has a single Ok button, which is
                    // given no listener.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.approved);
                    dialog.setIcon(R.drawable.ic_sentiment_white);
                    dialog.setTitle("Info");
                    dialog.setMessage("Sync Data Master success");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                } else {
                    progressDialog.dismiss();

                    ApiContainer.showTitledDialog(context, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
                }
            }
        });

    }
}
