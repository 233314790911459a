/*
 * Screen that shows one tower lamp's details on a map and lets a user pick a mechanic, write a GL
 * note and send both to the server. onCreate copies intent extras into public fields, sets which
 * rows show from the "ubah" extra, and enables or disables the editing controls from the "button"
 * extra. It then starts two authenticated requests: the mechanic list, which feeds the picker
 * popup, and the lamp detail. The helper classes in the callback package get this activity and
 * work on its public fields, and the static instance points at the latest activity created. Saving
 * checks both fields, asks for confirmation, and sendLampData builds the payload from pid, the
 * note text and mekanikNrp. The map reports the camera centre into the coordinate field each time
 * the camera stops moving.
 */
package com.calnovik.general.mtbu.belnotix.activity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;

import app.SessionChecker;
import belnotix.adapter.AbsenceAdapter;
import belnotix.adapter.MekanikAdapter;
import app.belnotix.callback.AssignClickListener;
import app.belnotix.callback.AssignGlCancelListener;
import app.belnotix.callback.AssignSaveCallback;
import app.belnotix.callback.GlConfirmListener;
import app.belnotix.callback.GlEditToggleListener;
import app.belnotix.callback.AssignGlMekanikListCallback;
import app.belnotix.callback.SearchTextWatcher;
import app.belnotix.callback.BelnoTixDetailCallback;
import app.belnotix.callback.BelnoTixMapReadyCallback;
import app.util.ApiContainer;

import com.google.android.gms.maps.model.Marker;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BelnoTixAssignGL extends AppCompatActivity implements OnMapReadyCallback {

    public static BelnoTixAssignGL instance;

    /**
     * Static entry point that takes the activity and sends its current pid, GL note text and
     * mekanikNrp as one ClsPartBelnoTix. It reads prefs and catatanGlEdit, which onCreate sets, so
     * it can only run after onCreate has finished. After the remove button, mekanikNrp is "", so
     * the payload carries an empty mechanic.
     */
    public static void sendLampData(BelnoTixAssignGL belnoTixAssignGL) {

        ClsPartBelnoTix clsPartBelnoTix = new ClsPartBelnoTix();

        clsPartBelnoTix.setPid(belnoTixAssignGL.pid);
        clsPartBelnoTix.setKetgl(belnoTixAssignGL.catatanGlEdit.getText().toString());
        clsPartBelnoTix.setNrpmek(belnoTixAssignGL.mekanikNrp);

        final android.app.ProgressDialog progressDialog;
        progressDialog = new android.app.ProgressDialog(belnoTixAssignGL);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        // show() has to come before the tint below. The dialog builds its view, including
        // android.R.id.progress, when it is first shown, so the lookup would find no bar before
        // that.
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token comes from prefs and is "" when none is stored. The call is asynchronous, and
        // AssignSaveCallback gets both the activity and the spinner dialog to handle the reply.
        ApiContainer.createAuthService().updateGlMekanik(belnoTixAssignGL.prefs.getString("token", ""), clsPartBelnoTix).enqueue(new AssignSaveCallback(belnoTixAssignGL, progressDialog));

    }

    /**
     * Text values copied straight from intent extras in onCreate. Any of them is null when its
     * extra is absent.
     */
    public String pid;
    /**
     * Holds the "ubah" extra and picks one of three layouts in onCreate: equal to "ubah", another
     * non-null value, or null.
     */
    public String mode;
    public String tlid;
    public String tlname;
    /**
     * Holds the "button" extra. "disable" turns the editing controls off.
     */
    public String buttonMode;
    /**
     * Mechanic id sent by sendLampData. onCreate and the remove button reset it to "".
     */
    public String mekanikNrp;
    public String mekanikName;
    public String statusRes;
    public String suhu;
    public String lux;
    public String fuel;
    public String hm;
    public String ignition;
    public String microstatus;
    /**
     * Written by the camera idle listener as "latitude, longitude" of the map centre.
     */
    public String address;
    public String district;


    public RelativeLayout masterLayout;
    public LinearLayout keteranganLayout;
    public LinearLayout catatanMioLayout;
    public LinearLayout catatanGlLayout;
    public LinearLayout pilihMekanikLayout;
    public LinearLayout hapusMekanikLayout;
    public LinearLayout mekanikLayout;
    public LinearLayout statusResLayout;
    public LinearLayout fuelLayout;
    public LinearLayout luxLayout;
    public LinearLayout suhuLayout;

    /**
     * Set in onMapReady. It stays null until the map has loaded.
     */
    public GoogleMap mMap;
    /**
     * First the device's last known position if one exists, then the camera target each time the
     * camera stops.
     */
    public LatLng latLng;

    /**
     * Shows the map centre coordinates, or "loading..." while the camera moves.
     */
    public EditText koordinatEdit;
    public ScrollView masterScroll;
    public ImageView transparentImage;

    public SupportMapFragment mapFragment;

    public TextView belnoTixText;
    public TextView keteranganText;
    public TextView catatanMioText;
    public TextView lokasiText;
    public EditText catatanGlEdit;
    public EditText mekanikEdit;
    public Button saveButton;
    public TextView ignitionText;
    public TextView fuelText;
    public TextView luxText;
    public TextView suhuText;
    public TextView mikrostatusText;
    public TextView hmText;
    public TextView statusResText;

    public String lokasi;
    public Button pickMekanikButton;
    public Button removeMekanikButton;

    public SessionChecker checker;
    public SharedPreferences prefs;


    /**
     * "0" normally and "1" once the mechanic picker has been opened. onBackPressed ignores the
     * back key while it is "1".
     */
    public String backFlag;
    /**
     * Null until the mechanic list response fills it. The picker hands it to MekanikAdapter on
     * each open.
     */
    public List<ClsListMekanikBelnoTix> mekanikList;
    /**
     * The same list instance is given to absenAdapter, so the list must be changed in place for
     * the adapter to see the change.
     */
    public List<ClsAbsen> absenList = new ArrayList<>();
    public RecyclerView absenRecycler;
    public AbsenceAdapter absenAdapter;
    /**
     * Replaced by a new window on each press of the pick button.
     */
    public PopupWindow popup;

    public tbl_prm_task task;


    public List<tbl_prm_track> trackList;
    public ArrayList<LatLng> latLngList;
    public List<tbl_prm_log> logList;
    public tbl_prm_log log;
    public Marker markerIcon;
    public BitmapDrawable drawable;

    /**
     * Gives task, trackList, latLngList, logList and log non-null values before onCreate runs.
     * onCreate later replaces trackList and logList with database results.
     */
    public BelnoTixAssignGL() {
        new ClsAbsen();
        new ArrayList<>();
        new ClsAbsen();
        task = new tbl_prm_task();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        trackList = new ArrayList<>();
        latLngList = new ArrayList<>();
        logList = new ArrayList<>();
        log = new tbl_prm_log();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_lamp_assign_gl);
        // Set before any request starts so that code reaching the static field sees this activity.
        // It is assigned again further down.
        instance = this;


        final Calendar cal = Calendar.getInstance();

        // Private preferences file holding the "token" and "nrp" values read below.
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE); // 0 - for private mode


        String header = getIntent().getStringExtra("header");

        pid = getIntent().getStringExtra("pid");
        tlid = getIntent().getStringExtra("tlid");
        // belnoTixName and tlname both come from the same "tlname" extra. Only the branch for a
        // null "ubah" extra displays belnoTixName.
        belnoTixName = getIntent().getStringExtra("tlname");
        getIntent().getStringExtra("docid");
        buttonMode = getIntent().getStringExtra("button");
        statusRes = getIntent().getStringExtra("statusres");
        suhu = getIntent().getStringExtra("suhu");
        lux = getIntent().getStringExtra("lux");
        fuel = getIntent().getStringExtra("fuel");
        lokasi = getIntent().getStringExtra("lokasi");
        tlname = getIntent().getStringExtra("tlname");
        district = getIntent().getStringExtra("district");
        hm = getIntent().getStringExtra("hm");
        ignition = getIntent().getStringExtra("ignition");
        microstatus = getIntent().getStringExtra("microstatus");
        mode = getIntent().getStringExtra("ubah");

        // The back key works normally until the picker is opened.
        backFlag = "0";


        ActionBar actionBar;
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tower Lamp Assign GL");
        }


        // Start with no mechanic chosen. The save check looks at mekanikEdit's text, not at these
        // fields.
        mekanikNrp = "";
        mekanikName = "";

        masterLayout = findViewById(R.id.rlt_master);
        belnoTixText = findViewById(R.id.txttowerlamp);
        keteranganText = findViewById(R.id.txtketerangan);
        catatanMioText = findViewById(R.id.txtcatatanmio);
        lokasiText = findViewById(R.id.txtlokasi);
        catatanGlEdit = findViewById(R.id.edtcatatangl);
        mekanikEdit = findViewById(R.id.edtmekanik);
        saveButton = findViewById(R.id.btnsimpan);
        pickMekanikButton = findViewById(R.id.btnpilihmekanik);
        removeMekanikButton = findViewById(R.id.btnhapusmekanik);
        statusResText = findViewById(R.id.txtstatusres);
        suhuText = findViewById(R.id.txtsuhu);
        luxText = findViewById(R.id.txtlux);
        fuelText = findViewById(R.id.txtfuel);
        mikrostatusText = findViewById(R.id.txtmikrostatus);
        hmText = findViewById(R.id.txthm);
        ignitionText = findViewById(R.id.txtignition);


        keteranganLayout = findViewById(R.id.lnr_keterangan);
        catatanMioLayout = findViewById(R.id.lnr_catatan_mio);
        catatanGlLayout = findViewById(R.id.lnr_catatan_gl);
        hapusMekanikLayout = findViewById(R.id.lnr_hapus_mekanik);
        pilihMekanikLayout = findViewById(R.id.lnr_pilih_mekanik);
        mekanikLayout = findViewById(R.id.lnr_mekanik);
        suhuLayout = findViewById(R.id.lnr_suhu);
        luxLayout = findViewById(R.id.lnr_lux);
        fuelLayout = findViewById(R.id.lnr_fuel);
        statusResLayout = findViewById(R.id.lnr_status_res);

        // Hidden here, and no branch below shows it again.
        statusResLayout.setVisibility(View.GONE);


        try {

            // Three cases. For "ubah" the screen becomes read-only with the sensor rows (suhu,
            // lux, fuel, ignition, hm, microstatus) filled and every editing row and the save
            // button hidden. Any other non-null value hides the sensor rows and the editing rows
            // alike. A null mode leaves the editing rows as the layout defines them. Example:
            // ubah="ubah" shows fuel and lux but no save button.
            if (mode != null) {
                if (mode.equals("ubah")) {
                    suhuLayout.setVisibility(View.VISIBLE);
                    luxLayout.setVisibility(View.VISIBLE);
                    fuelLayout.setVisibility(View.VISIBLE);
                    statusResLayout.setVisibility(View.GONE);

                    lokasiText.setText(lokasi);
                    belnoTixText.setText(tlname);
                    statusResText.setText(statusRes);
                    suhuText.setText(suhu);
                    luxText.setText(lux);
                    fuelText.setText(fuel);
                    belnoTixText.setText(tlname);
                    ignitionText.setText(ignition);
                    hmText.setText(hm);
                    mikrostatusText.setText(microstatus);


                    keteranganLayout.setVisibility(View.GONE);
                    catatanMioLayout.setVisibility(View.GONE);
                    catatanGlLayout.setVisibility(View.GONE);
                    hapusMekanikLayout.setVisibility(View.GONE);
                    pilihMekanikLayout.setVisibility(View.GONE);
                    mekanikLayout.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                } else {
                    lokasiText.setText(lokasi);
                    belnoTixText.setText(tlname);
                    suhuLayout.setVisibility(View.GONE);
                    luxLayout.setVisibility(View.GONE);
                    fuelLayout.setVisibility(View.GONE);
                    statusResLayout.setVisibility(View.GONE);

                    keteranganLayout.setVisibility(View.GONE);
                    catatanMioLayout.setVisibility(View.GONE);
                    catatanGlLayout.setVisibility(View.GONE);
                    hapusMekanikLayout.setVisibility(View.GONE);
                    pilihMekanikLayout.setVisibility(View.GONE);
                    mekanikLayout.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                }
            } else {
                // No mode extra: the location text is cleared and the name comes from belnoTixName
                // instead of tlname.
                lokasiText.setText(null);
                belnoTixText.setText(belnoTixName);
                suhuLayout.setVisibility(View.GONE);
                luxLayout.setVisibility(View.GONE);
                fuelLayout.setVisibility(View.GONE);
                statusResLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }

        instance = this;


        absenRecycler = findViewById(R.id.rv_member_absen);
        // Turning nested scrolling off makes the list scroll together with the outer ScrollView
        // instead of on its own.
        absenRecycler.setNestedScrollingEnabled(false);

        absenRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        absenRecycler.setLayoutManager(layoutManager);

        // The adapter starts on the empty absenList.
        absenAdapter = new AbsenceAdapter(this, absenList);

        absenRecycler.setAdapter(absenAdapter);

        checker = new SessionChecker(this);
        // Runs the session expiry check as soon as the screen opens, before the requests below are
        // sent.
        checker.checkSessionExpired();


        // A "button" extra of "disable" disables the editing controls, any other value enables
        // them. If the extra is missing, buttonMode is null and the call throws. The catch then
        // leaves the controls enabled.
        try {
            if (buttonMode.equals("disable")) {

                catatanGlEdit.setEnabled(false);
                saveButton.setEnabled(false);
                removeMekanikButton.setEnabled(false);
                pickMekanikButton.setEnabled(false);
            } else {
                catatanGlEdit.setEnabled(true);
                saveButton.setEnabled(true);
                removeMekanikButton.setEnabled(true);
                pickMekanikButton.setEnabled(true);
            }
        } catch (Exception e) {
        }


        // The mechanic list comes from the server while this dialog is shown. AssignGlMekanikListCallback
        // receives the dialog and is expected to fill mekanikList.
        final android.app.ProgressDialog progressDialogMekanik;
        // This spinner is handed to AssignGlMekanikListCallback along with the activity, so the
        // callback receives it with the mechanic list response.
        progressDialogMekanik = new android.app.ProgressDialog(this);
        progressDialogMekanik.setMessage("Loading...");
        progressDialogMekanik.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialogMekanik.show();
        ((ProgressBar) progressDialogMekanik.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().GetListMekanik(prefs.getString("token", "")).enqueue(new AssignGlMekanikListCallback(this, progressDialogMekanik));


        // Each press inflates a new full-screen popup listing mekanikList. If the list response
        // has not arrived yet, mekanikList is still null when it is passed to the adapter.
        pickMekanikButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {

                // Set before the popup appears, so the back key cannot close the activity while
                // the popup is up.
                backFlag = "1";
                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);


                View popupView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);


                popup = new PopupWindow(
                        popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);


                ImageView closeImage = popupView.findViewById(R.id.close);
                // The close icon goes to AssignGlCancelListener, which receives the activity.
                closeImage.setOnClickListener(new AssignGlCancelListener(BelnoTixAssignGL.this));


                ImageView iconSearch = popupView.findViewById(R.id.search);
                EditText searchText = popupView.findViewById(R.id.searchText);
                ImageView iconCheck = popupView.findViewById(R.id.check);
                TextView headerText = popupView.findViewById(R.id.txtTitle);
                headerText.setText("Pilih Mekanik");

                RecyclerView rvMekanik = popupView.findViewById(R.id.rv_gl);
                LinearLayoutManager managerMekanik = new LinearLayoutManager(BelnoTixAssignGL.this, LinearLayoutManager.VERTICAL, false);
                rvMekanik.setLayoutManager(managerMekanik);

                // One adapter instance serves both the list and the search watcher, so filtering
                // through the watcher changes what this RecyclerView shows.
                MekanikAdapter pamatAdapter = new MekanikAdapter(BelnoTixAssignGL.this, mekanikList);

                rvMekanik.setAdapter(pamatAdapter);


                // The search icon goes to GlEditToggleListener, which gets the header and the
                // search field it works on.
                iconSearch.setOnClickListener(new GlEditToggleListener(BelnoTixAssignGL.this, headerText, searchText));

                iconCheck.setOnClickListener(new GlConfirmListener(BelnoTixAssignGL.this));


                searchText.addTextChangedListener(new SearchTextWatcher(BelnoTixAssignGL.this, pamatAdapter));


                // Centred over the root layout with no offset. MATCH_PARENT in both directions
                // covers the whole screen.
                popup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

            }
        });


        // The user cannot type a mechanic. The field is changed only from code, for example
        // cleared by the remove button.
        mekanikEdit.setEnabled(false);


        // Loads the lamp detail for this pid. BelnoTixDetailCallback fills the screen when the
        // response arrives.
        Call<ClsPartBelnoTix> belnoTixCall = ApiContainer.createAuthService().getBelnoTixByPid(prefs.getString("token", ""), pid);
        Log.d("", prefs.getString("nrp", ""));

        // BelnoTixDetailCallback receives the activity and handles the detail response
        // asynchronously.
        belnoTixCall.enqueue(new BelnoTixDetailCallback(this));


        // Clears the displayed name and both stored values. After this, save shows the warning
        // until a mechanic is chosen again.
        removeMekanikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mekanikEdit.setText("");
                mekanikName = "";
                mekanikNrp = "";
            }

        });
        //SIMPAN
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the mechanic field and the GL note must be non-empty. Example: note "lampu
                // mati" with no mechanic gives the "Semua kolom wajib diisi!" warning, and no
                // request is sent.
                if (mekanikEdit.getText().toString().equals("") || mekanikEdit.getText().toString() == null ||
                        catatanGlEdit.getText().toString().equals("") || catatanGlEdit.getText().toString() == null) {

                    ApiContainer.showAlertPlain(BelnoTixAssignGL.this, "Warning", "Semua kolom wajib diisi!", R.drawable.temp_ic_warning);
                } else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(BelnoTixAssignGL.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // Only "Yes" goes on, to AssignClickListener with this activity. "No" has no
                    // listener and just closes the dialog.
                    dialog.setPositiveButton("Yes", new AssignClickListener(BelnoTixAssignGL.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }


            }
        });


        koordinatEdit = findViewById(R.id.edt_koordinat);


        ImageView addPhoto = findViewById(R.id.img_add_photo);
        transparentImage = findViewById(R.id.img_transparent);

        EditText editDeskripsi = findViewById(R.id.edt_deskripsi);

        masterScroll = findViewById(R.id.scrl_master);


        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.sm_map);
        // Registers this activity's onMapReady. A second callback, BelnoTixMapReadyCallback, is
        // registered at the end of onCreate, so both run once the map loads.
        mapFragment.getMapAsync(this);


        // The transparent image lies over the map. On down and move it stops the ScrollView from
        // taking the gesture and returns false, so the touch reaches the map and dragging pans the
        // map instead of scrolling the page. On up it gives scrolling back to the ScrollView.
        transparentImage.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        masterScroll.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        masterScroll.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        masterScroll.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }
        });


        // Loads every stored track row from the local SugarRecord database.
        trackList = SugarRecord.listAll(tbl_prm_track.class);
        // Fetches log rows whose docid equals the fixed literal written into the query. Only the
        // first row is used.
        logList = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='" + "ssss" + "'");
        // With no matching row, log keeps the empty tbl_prm_log from the constructor and no step
        // blocks run.
        if (logList.size() > 0) {


            log = logList.get(0);

            //STEP 99
            if (!TextUtils.isEmpty(log.getStep99desc())) {
                ClsPRMLogProgress logFinished = new ClsPRMLogProgress();
                logFinished.setStep_status(log.getStep99status());
                logFinished.setStep_desc(log.getStep99desc());
                logFinished.setStep_user(log.getStep99user());
                logFinished.setStep_date(log.getStep99date());
                logFinished.setStep_position(log.getStep99position());
            }
            //STEP 98
            if (!TextUtils.isEmpty(log.getStep98desc())) {
                ClsPRMLogProgress logPive = new ClsPRMLogProgress();
                logPive.setStep_status(log.getStep98status());
                logPive.setStep_desc(log.getStep98desc());
                logPive.setStep_user(log.getStep98user());
                logPive.setStep_date(log.getStep98date());
                logPive.setStep_position(log.getStep98position());
            }


            //STEP 7
            if (!TextUtils.isEmpty(log.getStep7desc())) {
                ClsPRMLogProgress classMonitoring1 = new ClsPRMLogProgress();
                classMonitoring1.setStep_status(log.getStep7status());
                classMonitoring1.setStep_desc(log.getStep7desc());
                classMonitoring1.setStep_user(log.getStep7user());
                classMonitoring1.setStep_date(log.getStep7date());
                classMonitoring1.setStep_position(log.getStep7position());
            }

            //STEP 6
            if (!TextUtils.isEmpty(log.getStep6desc())) {
                ClsPRMLogProgress classMonitoring0 = new ClsPRMLogProgress();
                classMonitoring0.setStep_status(log.getStep6status());
                classMonitoring0.setStep_desc(log.getStep6desc());
                classMonitoring0.setStep_user(log.getStep6user());
                classMonitoring0.setStep_date(log.getStep6date());
                classMonitoring0.setStep_position(log.getStep6position());
            }

            //STEP 5
            if (!TextUtils.isEmpty(log.getStep5desc())) {
                ClsPRMLogProgress classMonitoring5 = new ClsPRMLogProgress();
                classMonitoring5.setStep_status(log.getStep5status());
                classMonitoring5.setStep_desc(log.getStep5desc());
                classMonitoring5.setStep_user(log.getStep5user());
                classMonitoring5.setStep_date(log.getStep5date());
                classMonitoring5.setStep_position(log.getStep5position());
            }


            //STEP 2
            if (!TextUtils.isEmpty(log.getStep2desc())) {
                ClsPRMLogProgress classMonitoring2 = new ClsPRMLogProgress();
                classMonitoring2.setStep_status(log.getStep2status());
                classMonitoring2.setStep_desc(log.getStep2desc());
                classMonitoring2.setStep_user(log.getStep2user());
                classMonitoring2.setStep_date(log.getStep2date());
                classMonitoring2.setStep_position(log.getStep2position());
            }


            //STEP 1
            if (!TextUtils.isEmpty(log.getStep1desc())) {
                ClsPRMLogProgress classMonitoring1 = new ClsPRMLogProgress();
                classMonitoring1.setStep_status(log.getStep1status());
                classMonitoring1.setStep_desc(log.getStep1desc());
                classMonitoring1.setStep_user(log.getStep1user());
                classMonitoring1.setStep_date(log.getStep1date());
                classMonitoring1.setStep_position(log.getStep1position());
            }

            //STEP 0
            if (!TextUtils.isEmpty(log.getStep0desc())) {
                ClsPRMLogProgress classMonitoring0 = new ClsPRMLogProgress();
                classMonitoring0.setStep_status(log.getStep0status());
                classMonitoring0.setStep_desc(log.getStep0desc());
                classMonitoring0.setStep_user(log.getStep0user());
                classMonitoring0.setStep_date(log.getStep0date());
                classMonitoring0.setStep_position(log.getStep0position());
            }


        }


        // Registered last, after all fields and views above have been set, so
        // BelnoTixMapReadyCallback finds them filled.
        mapFragment.getMapAsync(new BelnoTixMapReadyCallback(this));
    }


    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // mMap is stored before the permission check, so it is set even when the method returns
        // early.
        mMap = googleMap;

        // With neither fine nor coarse location granted, the method stops here. The map keeps its
        // defaults, no camera listeners are added, and koordinatEdit is never filled.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        MapsInitializer.initialize(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // This needs one of the permissions checked above.
        googleMap.setMyLocationEnabled(true);
        UiSettings us = googleMap.getUiSettings();
        us.setMyLocationButtonEnabled(true);
        LocationManager locationManager;

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // getBestProvider may give null and getLastKnownLocation may return null. The try block
        // catches the resulting exception and leaves latLng null.


        try {
            // getBestProvider with true only considers enabled providers. A null provider or a
            // null location throws, and the catch below sets latLng to null.
            Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, true));

            double lat = location.getLatitude();
            double longi = location.getLongitude();
            latLng = new LatLng(lat, longi);

            String latText = String.valueOf(lat);
            String lowText = String.valueOf(longi);

        } catch (Exception e) {
            latLng = null;
        }


        // No last known location: keep the default camera instead of crashing
        if (latLng != null) {
            // Zoom 17 centres close in on the device's last known position.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        }


        // While the camera moves, the coordinate field shows a placeholder until the idle listener
        // writes real values.
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                koordinatEdit.setText("loading...");
            }
        });


        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                // The camera target becomes the chosen point. Example: target -1.25, 116.83 gives
                // latLng at that point, address "-1.25, 116.83", and the same text in
                // koordinatEdit.
                latLng = googleMap.getCameraPosition().target;
                address = googleMap.getCameraPosition().target.latitude + ", " + googleMap.getCameraPosition().target.longitude;


                koordinatEdit.setText(String.valueOf(latLng.latitude) + ", " + String.valueOf(latLng.longitude));


            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set from the "tlname" extra and shown only when no "ubah" extra was passed.
     */
    public String belnoTixName;


    @Override
    public void onBackPressed() {
        // Back closes the activity only while backFlag is "0".
        if (backFlag.equals("1")) {
            // back is ignored while the mechanic picker is open
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Info dialog with a single Ok button. setCancelable(false) means it can only be dismissed
     * through Ok.
     */
    public void showDialogIfo(String pesan) {

        final LovelyStandardDialog dialog1 = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog1.setTopColorRes(R.color.rejected);
        dialog1.setCancelable(false);

        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog1.setTitle("Info");
        dialog1.setMessage(pesan);

        dialog1.setPositiveButton("Ok", null);

        dialog1.show();
    }


    /**
     * Same title, colour, icon and Ok button as showDialogIfo, but it does not call
     * setCancelable(false).
     */
    public void RedDialog(String pesan) {

        final LovelyStandardDialog dialog1 = new LovelyStandardDialog(BelnoTixAssignGL.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog1.setTopColorRes(R.color.rejected);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog1.setTitle("Info");
        dialog1.setMessage(pesan);

        dialog1.setPositiveButton("Ok", null);

        dialog1.show();
    }


}
