/*
 * A map screen backed by master data that is fetched from a remote service and cached in local
 * Sugar ORM tables. onCreate wires the views and starts Retrofit requests for unit suggestions,
 * the EGI spinner and a last-update statistic, then runs syncDataMaster followed by setDataMaster.
 * syncDataMaster replaces every cached table with the server copy and calls setDataMaster again
 * when it succeeds. setDataMaster reloads cached tracks and a log row, then requests the map when
 * the coordinate strings are usable. Callbacks receive this activity, so the public fields are the
 * state they can read and write.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsDataMasterOmas;
import com.calnovik.omas.model.ClsPRMLogProgressOmas;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;

import app.text.ViewUtils;
import app.omas.ui.EgiSpinnerCallback;
import app.omas.ui.UnitMapCallback;
import app.omas.ui.GalritoMapReadyCallback;
import app.omas.ui.UnitProdtyCallback;
import app.core.omas.ui.UnitSuggestCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GalritoMobileOmas extends AppCompatActivity {

    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    /**
     * Set by syncDataMaster: successCode becomes 2 after a successful sync, and failureCode
     * becomes 3 on an unsuccessful response or a network failure.
     */
    public int successCode, failureCode;
    /**
     * When nonzero, every sync outcome dismisses progressDialog, so progressDialog must already
     * exist by then.
     */
    public int dialogShown;

    public tbl_prm_data_emp dataEmp;
    public  Spinner egiSpinner;

    public AutoCompleteTextView unitField;
    /**
     * Reloaded from the local track table in onCreate and on every setDataMaster call.
     */
    public List<tbl_prm_track> trackCache = new ArrayList<tbl_prm_track>();
    public List<tbl_prm_log> logList = new ArrayList<tbl_prm_log>();
    public tbl_prm_log log = new tbl_prm_log();
    public Button updateButton;

    private List<String> subParams = new ArrayList<>(),
            subValues = new ArrayList<>();
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();

    public ArrayList<LatLng> coordinates = ViewUtils.newList();

    public List<tbl_prm_egi> egis = ViewUtils.newList();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_zoneutm> zoneUtms = new ArrayList<>();
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public List<tbl_prm_woclass> woClasses = new ArrayList<>();
    public List<tbl_prm_action> actions = new ArrayList<>();
    public List<tbl_prm_workflow> workflows = new ArrayList<>();
    public List<tbl_prm_track> trackList = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_status> statuses = new ArrayList<>();
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    public List<String> positionNames = new ArrayList<>(), districtNames = new ArrayList<>();
    private tbl_prm_task task = new tbl_prm_task();
    private HashMap<List<String>, List<List<String>>> cacheStats = new HashMap<>();
    public HashMap<Marker, String> markerLabels = new HashMap<>();
    public ArrayList<Marker> markers = ViewUtils.emptyList();

    public TextView statisticText;

    public GoogleMap map;
    public SupportMapFragment mapFragment;

    private List<tbl_prm_egi> dbEgi = new ArrayList<>();

    /**
     * Given fixed defaults in onCreate; setDataMaster loads the map only when both are non-null,
     * non-empty and not "-".
     */
    public String latitude, longitude;
    public LatLng position;
    public Marker marker, selectedMarker;
    public BitmapDrawable bitmapDrawable;
    public Bitmap bitmap;
    public List<Marker> markerList = new ArrayList<>();
    public ArrayAdapter<String> unitAdapter, districtAdapter;

    public ImageView transparentImage, refreshImage;

    public String selectedUnit, selectedEgi;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrito_mobile_omas);

        Intent intent = getIntent();
        // Holds the "token" sent with every request; a missing token is sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Galrito Mobile MTB");
        }
        latitude = "-3.748104527292449";
        longitude = "103.7507401406765";

        RelativeLayout rlfConnect = findViewById(R.id.failled_connect);
        RelativeLayout rlProgressMaster = findViewById(R.id.prgs_master);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        List<Integer> egiDbs = new ArrayList<>();
        // Filled from the local cache before any network data arrives, so it reflects the previous
        // sync.
        trackCache = SugarRecord.listAll(tbl_prm_track.class);

        egiSpinner = findViewById(R.id.spn_egi);

        updateButton = findViewById(R.id.btn_update);

        refreshImage = findViewById(R.id.refreshimg);

        unitField = findViewById(R.id.edt_cn_unit);
        // The suggestion dropdown appears only after at least two characters are typed.
        unitField.setThreshold(2);
        unitField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Requests only when the field has text and focus, so text set in code while it is
                // unfocused sends nothing. Each qualifying edit enqueues its own request carrying
                // the text typed at that moment.
                if(!ViewUtils.isEmptyAutoComplete(unitField) && unitField.hasFocus()){
                    String unitText = unitField.getText().toString();
                    ServiceMtbu.getClientMtbu().readGalritoUnit(preferences.getString("token", "")).enqueue(new UnitSuggestCallback(GalritoMobileOmas.this, unitText));
                }

            }
        });

        // Uses the same endpoint as the suggestions, but its response fills the EGI spinner
        // through EgiSpinnerCallback.
        ServiceMtbu.getClientMtbu().readGalritoUnit(preferences.getString("token", "")).enqueue(new EgiSpinnerCallback(this));

        // The sync is asynchronous, so setDataMaster here works on data cached before this launch;
        // the sync callback calls setDataMaster again once new data is saved.
        syncDataMaster();
        setDataMaster();

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty unit field sends no request; otherwise UnitMapCallback handles the unit
                // returned for the typed text.
                if(!unitField.getText().toString().equals("")) {
                    ServiceMtbu.getClientMtbu().readGalritoUnitByUnit(preferences.getString("token", ""), unitField.getText().toString()).enqueue(new UnitMapCallback(GalritoMobileOmas.this));
                }
            }
        });

        transparentImage = findViewById(R.id.img_transparent);

        // Returning false lets down and move events reach views beneath the image, while returning
        // true consumes the rest of the gesture.
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Down and move events are left unconsumed; everything else is consumed here
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_DOWN:
                        return false;
                    default:
                        return true;
                }

            }
        });

        // Repeats the startup sequence: it starts a fresh sync and immediately redraws from the
        // current cache.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                syncDataMaster();
                setDataMaster();
            }
        });

        statisticText = findViewById(R.id.txt_statistik);

        try {
            // Wrapped in try so that an exception while building or enqueuing the request cannot
            // abort onCreate.
            ServiceMtbu.getClientMtbu().getLastUpdateEmob(preferences.getString("token", "")).enqueue(new UnitProdtyCallback(this));
        } catch (Exception e) {

        }
    }

    /**
     * Reads local tables and starts map loading; it runs from onCreate, from the refresh button
     * and after each successful sync.
     */
    public void setDataMaster() {
        trackCache = SugarRecord.listAll(tbl_prm_track.class);

        // Only rows whose docid equals the literal in the query are returned.
        logList = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");

        // With several matches only the first row is used; with none, the step handling is
        // skipped.
        if (logList.size() > 0) {
            log = logList.get(0);
            // Each step block runs only when that step's description is non-empty, because
            // TextUtils.isEmpty treats null and "" alike. The blocks run in the order 99, 98, 7,
            // 6, 5, 2, 1, 0.
            if (!TextUtils.isEmpty(log.getStep99desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep99status());
                logProgress.setStep_desc(log.getStep99desc());
                logProgress.setStep_user(log.getStep99user());
                logProgress.setStep_date(log.getStep99date());
                logProgress.setStep_position(log.getStep99position());
            }

            if (!TextUtils.isEmpty(log.getStep98desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep98status());
                logProgress.setStep_desc(log.getStep98desc());
                logProgress.setStep_user(log.getStep98user());
                logProgress.setStep_date(log.getStep98date());
                logProgress.setStep_position(log.getStep98position());
            }

            if (!TextUtils.isEmpty(log.getStep7desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep7status());
                logProgress.setStep_desc(log.getStep7desc());
                logProgress.setStep_user(log.getStep7user());
                logProgress.setStep_date(log.getStep7date());
                logProgress.setStep_position(log.getStep7position());
            }

            if (!TextUtils.isEmpty(log.getStep6desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep6status());
                logProgress.setStep_desc(log.getStep6desc());
                logProgress.setStep_user(log.getStep6user());
                logProgress.setStep_date(log.getStep6date());
                logProgress.setStep_position(log.getStep6position());
            }

            if (!TextUtils.isEmpty(log.getStep5desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep5status());
                logProgress.setStep_desc(log.getStep5desc());
                logProgress.setStep_user(log.getStep5user());
                logProgress.setStep_date(log.getStep5date());
                logProgress.setStep_position(log.getStep5position());
            }

            if (!TextUtils.isEmpty(log.getStep2desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep2status());
                logProgress.setStep_desc(log.getStep2desc());
                logProgress.setStep_user(log.getStep2user());
                logProgress.setStep_date(log.getStep2date());
                logProgress.setStep_position(log.getStep2position());
            }

            if (!TextUtils.isEmpty(log.getStep1desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep1status());
                logProgress.setStep_desc(log.getStep1desc());
                logProgress.setStep_user(log.getStep1user());
                logProgress.setStep_date(log.getStep1date());
                logProgress.setStep_position(log.getStep1position());
            }

            if (!TextUtils.isEmpty(log.getStep0desc())) {
                ClsPRMLogProgressOmas logProgress = new ClsPRMLogProgressOmas();
                logProgress.setStep_status(log.getStep0status());
                logProgress.setStep_desc(log.getStep0desc());
                logProgress.setStep_user(log.getStep0user());
                logProgress.setStep_date(log.getStep0date());
                logProgress.setStep_position(log.getStep0position());
            }
        }

        // A value of "-" counts as missing, as do null and the empty string.
        if (latitude != null && !latitude.equals("") && !latitude.equals("-")) {
            if (longitude != null && !longitude.equals("-") && !longitude.equals("")) {
                // getMapAsync returns at once, and GalritoMapReadyCallback receives the map when
                // it is ready.
                mapFragment.getMapAsync(new GalritoMapReadyCallback(this));
            }
        }
    }

    /**
     * Downloads the full master data set and replaces every local table with it, then refreshes
     * the screen.
     */
    public void syncDataMaster() {

        ServiceMtbu.getClientJiep().GetDataMaster(preferences.getString("token", "")).enqueue(new Callback<ClsDataMasterOmas>() {
            @Override
            public void onResponse(Call<ClsDataMasterOmas> call, Response<ClsDataMasterOmas> response) {
                if (response.isSuccessful()) {
                    ClsDataMasterOmas dataMaster = response.body();

                    dataEmp = dataMaster.getData_emp();
                    // Each table is cleared and then refilled on its own; saveInTx wraps only the
                    // insert of one list in a transaction, not the whole sync.
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);
                    // The employee data is a single record, so clearing the table first leaves
                    // exactly this row.
                    dataEmp.save();

                    egis = dataMaster.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(egis);

                    units = dataMaster.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(units);

                    zoneUtms = dataMaster.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(zoneUtms);

                    roads = dataMaster.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(roads);

                    List<tbl_prm_road> lisRoad = SugarRecord.listAll(tbl_prm_road.class);

                    roasters = dataMaster.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(roasters);

                    woClasses = dataMaster.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(woClasses);

                    woReferences = dataMaster.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(woReferences);

                    permissions = dataMaster.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(permissions);

                    statuses = dataMaster.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(statuses);

                    actions = dataMaster.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(actions);

                    workflows = dataMaster.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(workflows);

                    trackList = dataMaster.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(trackList);

                    pendings = dataMaster.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(pendings);

                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    positionNames = dataMaster.getPosition();
                    // Positions arrive as plain strings and are stored one row per string, so a
                    // repeated name is saved as a separate row.
                    for (String name : positionNames) {
                        tbl_prm_list_position c = new tbl_prm_list_position();
                        c.setPosition(name);
                        c.save();
                    }

                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    districtNames = dataMaster.getDistrict();
                    // District names follow the same one-row-per-string pattern as positions.
                    for (String names : districtNames) {
                        tbl_prm_list_district c = new tbl_prm_list_district();
                        c.setDistrict(names);
                        c.save();
                    }

                    SharedPreferences.Editor editor = preferences.edit();
                    // Stores the sync time as a day/month/year hours:minutes string in the
                    // device's time zone, using US locale digits.
                    editor.putString("tgl_sync_data_master_prm", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
                    editor.apply();

                    // Redraws from the freshly saved tables before the success code and dialog
                    // handling run.
                    setDataMaster();
                    successCode = 2;
                    if (dialogShown != 0) {
                        progressDialog.dismiss();
                    }
                } else {
                    failureCode = 3;
                    if (dialogShown != 0) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsDataMasterOmas> call, Throwable t) {
                // Network errors take the same failure path as an unsuccessful response.
                failureCode = 3;
                if (dialogShown != 0) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a horizontal-button LovelyDialog with a red top bar and the given message; the null
     * listener means "Ok" simply closes it.
     */
    public void RedDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog baseLogoutDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseLogoutDialog.setTopColorRes(R.color.rejected);
        baseLogoutDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        baseLogoutDialog.setTitle("Info");
        baseLogoutDialog.setMessage(message);
        baseLogoutDialog.setPositiveButton("Ok", null);
        baseLogoutDialog.show();
    }

}
