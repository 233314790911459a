/*
 * Drives one screen for a single work-order record, and the decel_status intent extra chooses its
 * layout, checks and submit path. Status 0 shows the remarks-and-questions section, 1 shows the
 * follow-up section with a problem and action picker, 3 shows a postpone-date section, and any
 * other value hides both submit buttons. onCreate reads the extras and starts an async master-data
 * fetch; the reply seeds the local track table and calls setTrackRoad. onCreate also registers
 * this activity for the map, so onMapReady sets the starting position. Fields carry state between
 * callbacks: position follows the map camera and is the origin for unit distances, kode_problem
 * links the problem spinner to the action spinner, and list_foto collects resized photo names for
 * doUpload. The submit button validates, asks for confirmation, then calls submit or
 * submitfollowup, and the success dialogs finish the activity when confirmed.
 */
package com.calnovik.general.mtbu.woi.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ImageResizer;
import app.auth.account.ModuleLauncher;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiLogProgress;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that sm_map.getMapAsync(this) in onCreate delivers the map to
 * onMapReady; setTrackRoad later requests the same map again with its own callback.
 */
public class WoiPerlambatanDataActivity extends AppCompatActivity implements OnMapReadyCallback {
    public AdapterWoiLogProgress adapterWoiLogProgress;
    /**
     * Set to the activity in onCreate, so it refers to the most recently created screen of this
     * class for as long as the process keeps it.
     */
    public static WoiPerlambatanDataActivity instance;
    public GoogleMap google_map;
    public CheckBox chk_cuaca;
    public CheckBox chk_material;
    public CheckBox chk_unit;
    public CheckBox chk_orang;
    public CheckBox chk_over_shift;
    public EditText edt_remarks_pending;
    public SupportMapFragment sm_map;
    /**
     * These three lists start empty and are replaced by the lists in the master-data reply once
     * getDataMasterWOI succeeds; until then they are empty rather than null.
     */
    public List<ClsWoi> listEgi = new ArrayList<>();
    public List<ClsWoi> listUnit = new ArrayList<>();
    public List<ClsWoi> listGl = new ArrayList<>();
    public List<ClsWoi> iDataLogProgress = new ArrayList<>();
    public tbl_prm_task prm_task = new tbl_prm_task();
    public TextView txt_plan_pa, txt_plan_ua, txt_plan_wh_ibsm, txt_plan_wh_mtd_ibsm, txt_budget_wh_ibsm, txt_plan_wh_ibs, txt_plan_wh_mtd_ibs, txt_budget_wh_ibs, txt_jalan;
    public double position_lat, position_long;
    /**
     * The single tap marker placed by the map click listener in setTrackRoad; it is non-null
     * whenever mMarkerPoints holds a point, because both are set together.
     */
    public Marker womarker;
    /**
     * Collects the markers added in onMapReady; only the starting marker is added to it in this
     * class.
     */
    public List<Marker> AllMarkers = new ArrayList<>();
    /**
     * The two REQUEST_CODE values tag startActivityForResult calls and are matched in
     * onActivityResult; the PERMISSION codes tag the runtime permission requests.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public BitmapDrawable bitmapdraw;
    public Bitmap smallMarker;
    public ProgressDialog progressDialog;
    public List<String> list_foto_preview = new ArrayList<>();
    /**
     * File names relative to getImagePath(), appended by onActivityResult after each photo is
     * resized; doUpload rebuilds full paths from them by prefixing getImagePath() and a slash.
     */
    public List<String> list_foto = new ArrayList<>();
    public List<String> list_foto_cr = new ArrayList<>();
    /**
     * PhotoPathOri is the full-size camera file from createImageFile, read back in
     * onActivityResult; PhotoPath is the resized copy that ends up in the pictures folder.
     */
    public String PhotoPath, PhotoPathOri;
    public String nama_foto_s;
    /**
     * Mostly copied from intent extras in onCreate; a missing extra leaves the field null, and
     * decel_status and jabatan are dereferenced later without a null check, so callers must supply
     * them.
     */
    public String header, mish_remarks, site, woclass, posname, docstatus, jabatan, egi, unit, volume, material, gradeawal, desc, estwh, duedate, position_s, jalan, pid, distrik, foto_cr, sourcedata, prefdocstatus, draratix, decel_status;
    public double latitude, longitude;
    /**
     * i_action is set to 0 in onCreate and only the value 2 makes onMapReady use prm_task's
     * coordinates; kode_problem is the id of the problem chosen in spn_problem and filters the
     * action list.
     */
    public Integer i_action, kode_problem;
    /**
     * position is the current map target: set in onMapReady, updated on every camera idle, and
     * used as the origin for unit distances and the camera in setTrackRoad; center_point is the
     * fallback.
     */
    public LatLng position, center_point;
    public String center_point_s;
    /**
     * Set to 1 at the start of each upload.
     */
    public int try_again;
    public Calendar myCalendar;
    /**
     * The chosen date in yyyyMMdd form, kept in step with the dd-MMM-yyyy text of
     * edt_postpone_date by updateLabel.
     */
    public String tanggalToTable;
    public Spinner spn_action, spn_problem;
    public SharedPreferences pref;
    public PopupWindow popupWindow;
    public RecyclerView rv_pkh;
    public RelativeLayout rlt_body, pickTgl, rlt_master, rlt_foto_cr;
    public ScrollView scrl_master;
    public LinearLayout lnr_draft_log, lnr_log_progress, lnr_button, lnr_pssh, lnr_re, lnr_mish;
    public LinearLayout lnr_jikaya;
    public TextView txt_log_progress;
    public Button btn_green, btn_orange, btn_reject, btn_approve;
    public EditText edt_postpone_date, edt_remarks_pic, edt_remarks_mish;
    public String now;
    public RadioButton q2yes, q2no, q3yes, q3no;
    public RadioGroup q2, q3;
    /**
     * Holds at most one point: the map click listener clears it before adding, so its size is 0
     * before the first tap and 1 afterwards.
     */
    public ArrayList<LatLng> mMarkerPoints = new ArrayList<>();
    public List<tbl_prm_track> list_track = new ArrayList<>();
    /**
     * Entries are appended by setData2 and removed by delData2; the same value may appear more
     * than once.
     */
    public List<String> listfleet = new ArrayList<>();
    public List<String> listunit = new ArrayList<>();
    /**
     * Rows loaded from the local track table in setTrackRoad and drawn on the map in list order.
     */
    public List<tbl_prm_track> itbl_prm_track = new ArrayList<>();

    /**
     * Binds views, reads the intent extras, shows the section that matches decel_status, and
     * starts the async loads: master data (which leads to setTrackRoad), the map (onMapReady) and,
     * for status 1, the problem list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_perlambatan_action_data);

        egi = "";
        // The private "opage" preferences hold the token that each server request in this class
        // sends as its first argument.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        q2 = (RadioGroup) findViewById(R.id.q2);
        q3 = (RadioGroup) findViewById(R.id.q3);
        q2no = (RadioButton) findViewById(R.id.q2no);
        q2yes = (RadioButton) findViewById(R.id.q2yes);
        q3yes = (RadioButton) findViewById(R.id.q3yes);
        q3no = (RadioButton) findViewById(R.id.q3no);
        lnr_jikaya = (LinearLayout) findViewById(R.id.lnr_jikaya);
        // Hidden at start; the q2 listeners below show it only while q2yes is checked.
        lnr_jikaya.setVisibility(View.GONE);
        // Every field from here down comes from the launching intent; note that distrik and site
        // are both read from the "site" extra.
        header = getIntent().getStringExtra("header");
        mish_remarks = getIntent().getStringExtra("mish_remarks");
        woclass = getIntent().getStringExtra("wo_class");
        posname = getIntent().getStringExtra("pos_name");
        docstatus = getIntent().getStringExtra("docstatus");
        jabatan = getIntent().getStringExtra("jabatan");
        egi = getIntent().getStringExtra("egi");
        unit = getIntent().getStringExtra("unit");
        volume = getIntent().getStringExtra("volume");
        material = getIntent().getStringExtra("material");
        gradeawal = getIntent().getStringExtra("gradeawal");
        desc = getIntent().getStringExtra("desc");
        estwh = getIntent().getStringExtra("estwh");
        duedate = getIntent().getStringExtra("duedate");
        jalan = getIntent().getStringExtra("jalan");
        pid = getIntent().getStringExtra("pid");
        distrik = getIntent().getStringExtra("site");
        // Fixed default coordinates; they place the first marker and, unless i_action is 2, the
        // first camera position and center_point.
        latitude = -3.745980;
        longitude = 103.749653;
        foto_cr = getIntent().getStringExtra("foto_cr");
        site = getIntent().getStringExtra("site");
        draratix = getIntent().getStringExtra("draratix");
        sourcedata = getIntent().getStringExtra("sourcedata");
        prefdocstatus = getIntent().getStringExtra("prefdocstatus");
        decel_status = getIntent().getStringExtra("decel_status");

        // With i_action at 0, onMapReady takes the default-coordinate branch instead of prm_task's
        // stored position.
        i_action = 0;
        scrl_master = (ScrollView) findViewById(R.id.scrl_master);
        setupActionBar();
        pickTgl = (RelativeLayout) findViewById(R.id.pickTgl);
        rlt_body = (RelativeLayout) findViewById(R.id.rlt_body);
        LinearLayoutManager lLayoutLog = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlt_master = (RelativeLayout) findViewById(R.id.rlt_master);
        edt_postpone_date = (EditText) findViewById(R.id.edt_postpone_date);
        btn_reject = (Button) findViewById(R.id.btn_reject);
        btn_approve = (Button) findViewById(R.id.btn_submit);
        edt_remarks_pic = (EditText) findViewById(R.id.edt_remarks_pic);
        edt_remarks_mish = (EditText) findViewById(R.id.edt_remarks_mish);

        // For statuses 3 and 1 the earlier remarks from the intent are shown but cannot be edited,
        // so submit only reads new text from this field when the status is 0.
        if (decel_status.equals("3") || decel_status.equals("1")) {
            edt_remarks_mish.setText(mish_remarks);
            edt_remarks_mish.setEnabled(false);
            edt_remarks_mish.setClickable(false);
        }

        txt_jalan = (TextView) findViewById(R.id.txt_jalan);
        txt_jalan.setText(jalan);

        lnr_mish = (LinearLayout) findViewById(R.id.lnr_mish);
        lnr_re = (LinearLayout) findViewById(R.id.lnr_re);
        lnr_pssh = (LinearLayout) findViewById(R.id.lnr_pssh);

        spn_action = (Spinner) findViewById(R.id.spn_action);
        spn_problem = (Spinner) findViewById(R.id.spn_problem);
        // Picks one layout per status: 0 shows the mish section and Submit only; 1 shows the pssh
        // section with Reject and Submit; 3 shows the re section and Submit; anything else shows
        // the pssh section with both buttons hidden, so nothing can be submitted.
        if ((decel_status.toLowerCase()).equals("0")) {
            lnr_mish.setVisibility(View.VISIBLE);
            lnr_re.setVisibility(View.GONE);
            lnr_pssh.setVisibility(View.GONE);
            btn_reject.setVisibility(View.GONE);
            btn_approve.setVisibility(View.VISIBLE);
            btn_approve.setText("Submit");
        } else if ((decel_status.toLowerCase()).equals("1")) {
            lnr_mish.setVisibility(View.GONE);
            lnr_re.setVisibility(View.GONE);
            lnr_pssh.setVisibility(View.VISIBLE);
            btn_reject.setVisibility(View.VISIBLE);
            btn_approve.setVisibility(View.VISIBLE);
            btn_approve.setText("Submit");
        } else if ((decel_status.toLowerCase()).equals("3")) {
            lnr_mish.setVisibility(View.GONE);
            lnr_re.setVisibility(View.VISIBLE);
            lnr_pssh.setVisibility(View.GONE);
            btn_reject.setVisibility(View.GONE);
            btn_approve.setVisibility(View.VISIBLE);
            btn_approve.setText("Submit");
        } else {
            lnr_mish.setVisibility(View.GONE);
            lnr_re.setVisibility(View.GONE);
            lnr_pssh.setVisibility(View.VISIBLE);
            btn_reject.setVisibility(View.GONE);
            btn_approve.setVisibility(View.GONE);
            btn_approve.setText("Submit");
        }

        // Only status 1 loads the problem spinner; its selection then loads the action spinner
        // that submitfollowup reads.
        if ((decel_status.toLowerCase()).equals("1")) {
            GetSpinnerProblem();
        }

        lnr_button = (LinearLayout) findViewById(R.id.lnr_button);
        rv_pkh = (RecyclerView) findViewById(R.id.rv_pkh);
        lnr_draft_log = (LinearLayout) findViewById(R.id.lnr_draft_log);
        btn_orange = (Button) findViewById(R.id.btn_orange);
        btn_green = (Button) findViewById(R.id.btn_green);
        rlt_foto_cr = (RelativeLayout) findViewById(R.id.rlt_foto_cr);

        txt_plan_pa = (TextView) findViewById(R.id.txt_plan_pa);
        txt_plan_ua = (TextView) findViewById(R.id.txt_plan_ua);
        txt_plan_wh_ibsm = (TextView) findViewById(R.id.txt_plan_wh_ibsm);
        txt_plan_wh_mtd_ibsm = (TextView) findViewById(R.id.txt_plan_wh_ibsm);
        txt_budget_wh_ibsm = (TextView) findViewById(R.id.txt_budget_wh_ibsm);
        txt_plan_wh_ibs = (TextView) findViewById(R.id.txt_plan_wh_ibs);
        txt_plan_wh_mtd_ibs = (TextView) findViewById(R.id.txt_plan_wh_mtd_ibs);
        txt_budget_wh_ibs = (TextView) findViewById(R.id.txt_budget_wh_ibs);
        chk_cuaca = (CheckBox) findViewById(R.id.chk_cuaca);
        chk_material = (CheckBox) findViewById(R.id.chk_material);
        chk_unit = (CheckBox) findViewById(R.id.chk_unit);
        chk_orang = (CheckBox) findViewById(R.id.chk_orang);
        chk_over_shift = (CheckBox) findViewById(R.id.chk_over_shift);
        edt_remarks_pending = (EditText) findViewById(R.id.edt_remarks_pending);

        instance = this;
        // The reply arrives asynchronously; on success it fills the master lists and calls
        // setTrackRoad, which draws on the map once it is ready.
        getDataMasterWOI();
        // center_point is built from the default coordinates and is what onMapReady falls back to
        // if building position throws.
        center_point = new LatLng(latitude, longitude);
        center_point_s = String.valueOf(latitude) + ", " + String.valueOf(longitude);

        sm_map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        // Passes this activity as the callback, so onMapReady runs once the map fragment has its
        // GoogleMap.
        sm_map.getMapAsync(this);

        instance = this;
        LinearLayoutManager lLayoutX = new LinearLayoutManager(WoiPerlambatanDataActivity.this, LinearLayoutManager.HORIZONTAL, false);
        no_data_foto();
        myCalendar = Calendar.getInstance();

        // Tapping the date area opens a picker seeded with myCalendar; a chosen date is written
        // back into myCalendar and shown through updateLabel.
        pickTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog datePickerDialog = new DatePickerDialog(WoiPerlambatanDataActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar cal = Calendar.getInstance();
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.add(Calendar.DAY_OF_MONTH, 0);
                // Adding 0 days keeps newCalendar at the current moment, so the picker's minimum
                // is today and earlier dates cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // now is today in dd-MMM-yyyy with US month abbreviations, the same pattern submit uses to
        // parse edt_postpone_date, so the two stay compatible.
        now = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        // This formatter uses the device's default locale, while updateLabel later rewrites
        // tanggalToTable with Locale.US.
        tanggalToTable = new SimpleDateFormat("yyyyMMdd").format(new Date());
        edt_postpone_date.setText(now);

        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check applies only when jabatan is "mish" (any case). It blocks when q2 is
                // unanswered, when q2 is yes but q3 is unanswered, or when the remarks are empty.
                // Any other role goes straight to the confirmation dialog.
                if (jabatan.toLowerCase().equals("mish") && ((!q2no.isChecked() && !q2yes.isChecked()) || (!q3no.isChecked() && !q3yes.isChecked() && q2yes.isChecked()) || edt_remarks_mish.getText().toString().equals(""))) {
                    ApiContainer.showAlertPlain(WoiPerlambatanDataActivity.this,
                            "Info", "Pastikan semua diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    showConfirmDialogEnhancement("Apakah anda yakin ingin menyimpan data ini?");
                }
            }
        });

        // q2yes and q2no sit in one group, so checking either fires both listeners; each sets
        // lnr_jikaya from its own button, and the two agree, keeping the follow-up question
        // visible only for yes.
        q2yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (q2yes.isChecked()) {
                    lnr_jikaya.setVisibility(View.VISIBLE);
                } else {
                    lnr_jikaya.setVisibility(View.GONE);
                }
            }
        });

        q2no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (q2no.isChecked()) {
                    lnr_jikaya.setVisibility(View.GONE);
                } else {
                    lnr_jikaya.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void no_data_foto() {
    }

    public void setDatagl(String s1, String s2, String s3) {
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        google_map = googleMap;

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MapsInitializer.initialize(this);
        google_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        google_map.setMyLocationEnabled(true);
        google_map.getUiSettings().setMyLocationButtonEnabled(true);
        Criteria criteria = new Criteria();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Picks the best enabled provider for a default Criteria; a null provider yields a null
        // last location instead of a call with null.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        Location lastLocation = bestProvider != null ? locationManager.getLastKnownLocation(bestProvider) : null;
        // Value 2 centres on prm_task's stored coordinates; any other value uses the default
        // coordinates, with center_point as the fallback if building the LatLng throws.
        if (i_action == 2) {
            position = new LatLng(prm_task.getLatitude(), prm_task.getLongitude());
            position_s = String.valueOf(prm_task.getLatitude()) + ", " + String.valueOf(prm_task.getLongitude());
        } else {
            try {
                position = new LatLng(latitude, longitude);
                position_s = String.valueOf(latitude) + ", " + String.valueOf(longitude);
            } catch (Exception ex) {
                position = center_point;
                position_s = center_point_s;
            }
        }
        // Zoom 17 frames the start point closely; setTrackRoad later re-centres on position at
        // zoom 14.
        google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f));

        // The marker icon is scaled to 100 by 100 pixels without filtering.
        int height = 100;
        int width = 100;
        bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_l_act);
        smallMarker = Bitmap.createScaledBitmap(bitmapdraw.getBitmap(), width, height, false);

        // The starting marker always uses the default coordinates, even when the camera used
        // prm_task's; anchor(1, 1) pins the icon's bottom-right corner to the point.
        Marker wmarker = google_map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).anchor(1, 1).snippet("").title("").draggable(false).icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
        AllMarkers.add(wmarker);
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

            }

        });
        // On every stop of the camera, position and position_s become the camera target, so
        // panning the map changes the position later used for distances and the zoom in
        // setTrackRoad.
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                position = googleMap.getCameraPosition().target;
                position_s = googleMap.getCameraPosition().target.latitude + ", " + googleMap.getCameraPosition().target.longitude;
            }
        });
    }

    /**
     * Reads every saved track row, then draws them once the map is ready: POLYLINE rows as
     * labelled segments, POLYGONE rows collected as points, others as short red stubs. It then
     * requests live unit locations and installs info-window and tap listeners. It expects position
     * to be set by onMapReady first.
     */
    public void setTrackRoad() {
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);
        // A second map request with its own callback; it repeats the permission check and returns
        // without drawing if neither location permission is granted.
        sm_map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mf) {
                google_map = mf;

                if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                MapsInitializer.initialize(getApplicationContext());
                google_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                google_map.setMyLocationEnabled(true);
                google_map.getUiSettings().setMyLocationButtonEnabled(true);
                ArrayList<LatLng> polyline = new ArrayList<>();
                for (int mp = 0; mp < itbl_prm_track.size(); mp++) {
                    final Double sl = itbl_prm_track.get(mp).getStartlat();
                    final Double sn = itbl_prm_track.get(mp).getStartlon();
                    final Double el = itbl_prm_track.get(mp).getEndlat();
                    final Double en = itbl_prm_track.get(mp).getEndlon();

                    if (itbl_prm_track.get(mp).getType().equals("POLYLINE")) {
                        // Non-road polylines share one fixed colour; ROAD rows get a random colour
                        // per segment, so colours change on each redraw.
                        int intcolour = Color.parseColor("#2A3B6D");
                        if (itbl_prm_track.get(mp).getCategory().equals("ROAD")) {
                            Random r = new Random();
                            // OR-ing with 0xFF000000 forces full alpha on a random 24-bit RGB
                            // value; for example a random 0x123456 becomes the opaque colour
                            // 0xFF123456.
                            intcolour = 0xFF000000 | r.nextInt(256 * 256 * 256);
                        }
                        float[] results = new float[1];
                        android.location.Location.distanceBetween(sl, sn, el, en, results);
                        // label position: midpoint of the segment
                        final double dLon = Math.toRadians(en - sn);
                        // Great-circle midpoint of the segment in radians. Worked case: start (0,
                        // 0), end (0, 90) gives dLon = pi/2, Bx = 0, By = 1, lat3 = atan2(0,
                        // sqrt(2)) = 0, lon3 = 0 + atan2(1, 1) = pi/4, that is (0, 45) degrees.
                        final double lat1 = Math.toRadians(sl);
                        final double lat2 = Math.toRadians(el);
                        final double lon1 = Math.toRadians(sn);
                        final double Bx = Math.cos(lat2) * Math.cos(dLon);
                        final double By = Math.cos(lat2) * Math.sin(dLon);
                        double lat3 = Math.atan2(Math.sin(lat1) + Math.sin(lat2),
                                Math.sqrt(((Math.cos(lat1) + Bx) * (Math.cos(lat1) + Bx)) + (By * By)));
                        double lon3 = lon1 + Math.atan2(By, Math.cos(lat1) + Bx);
                        lat3 = Math.toDegrees(lat3);
                        lon3 = Math.toDegrees(lon3);
                        // The label marker is centred on the midpoint (anchor 0.5, 0.5) and drawn
                        // with text2Bitmap at size 18 in the segment's own colour, so label and
                        // line match.
                        Marker csmarker = google_map.addMarker(new MarkerOptions().position(new LatLng(lat3, lon3)).anchor(0.5f, 0.5f)
                                .title(itbl_prm_track.get(mp).getName()).icon(BitmapDescriptorFactory.fromBitmap(text2Bitmap(itbl_prm_track.get(mp).getName(), 18, intcolour))).draggable(false));
                        // Width 6 and geodesic, so long segments follow the earth's curve rather
                        // than a straight screen line.
                        google_map.addPolyline(new PolylineOptions().add(new LatLng(sl, sn), new LatLng(el, en)).width(6).geodesic(true).color(intcolour));
                    } else if (itbl_prm_track.get(mp).getType().equals("POLYGONE")) {
                        polyline.add(new LatLng(sl, sn));
                    } else {
                        // Rows of any other type become a tiny red segment from the start point to
                        // a point 0.00008 degrees further in both latitude and longitude, which
                        // shows up as a short mark.
                        google_map.addPolyline(new PolylineOptions().add(new LatLng(sl, sn), new LatLng(sl + .00008, sn + .00008)).width(6).geodesic(true).color(Color.parseColor("#ff0000")));
                    }
                }
                pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                // The unit-location request always uses the site code "MTBU", whatever site the
                // intent carried.
                ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token", ""), "MTBU").enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                        if (response.isSuccessful()) {
                            // A successful reply is iterated directly, so it assumes a non-null
                            // body; coordinates arrive as strings and are parsed with
                            // Double.valueOf.
                            for (ClsWosUnitActLoc el : response.body()) {
                                LatLng myLoc = new LatLng(Double.valueOf(el.getPointlat()), Double.valueOf(el.getPointlon()));
                                String txvolume = " ";
                                // Straight-line distance in metres from the current position to
                                // the unit.
                                Double newdist = SphericalUtil.computeDistanceBetween(position, myLoc);
                                // Rounds metres to a whole number, then divides by 1000. Over 1 km
                                // the text keeps up to two decimals: 2480.2 m gives "2480", 2.48,
                                // "2.48". Otherwise it is whole metres: 640.7 m gives 0.641 km, so
                                // newdist is formatted as "641".
                                DecimalFormat newformat = new DecimalFormat("##");
                                Double newmete = Double.parseDouble(newformat.format(newdist)) / 1000;
                                if (newmete > 1) {
                                    DecimalFormat kilometer = new DecimalFormat("##.##");
                                    txvolume = kilometer.format(newmete);
                                } else {
                                    DecimalFormat kilometer = new DecimalFormat("##");
                                    txvolume = kilometer.format(newdist);
                                }
                                // The icon is chosen by substring of the unit code in this order:
                                // EX or WE, then DZ, then BM, with an idle icon for everything
                                // else; a code matching several takes the first branch.
                                if (el.getUnit().contains("EX") || el.getUnit().contains("WE")) {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_l_act);
                                } else if (el.getUnit().contains("DZ")) {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_d_act);
                                } else if (el.getUnit().contains("BM")) {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_b_act);
                                } else {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                                }
                                bitmapdraw.getBitmap();
                                LatLng csmarker = new LatLng(Double.valueOf(el.getPointlat()), Double.valueOf(el.getPointlon()));
                                String cartmarker = el.getUnit().toString();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                        Log.e("ERROR", t.toString());
                    }
                });
                // Tapping any marker's info window shows its title, or an empty string when the
                // title is null, followed by its position.
                google_map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                    @Override
                    public void onInfoWindowClick(Marker mkr) {
                        String mkridx = (mkr.getTitle() != null ? mkr.getTitle() : "") + mkr.getPosition().toString();
                        RedDialog("Data Detail Not Found 2 " + mkridx);
                    }
                });
                // A map tap keeps only one marker: an existing one is removed and mMarkerPoints
                // cleared before the new point is added, and the tapped coordinates are shown in a
                // dialog.
                google_map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        final LatLng latlng = point;
                        MarkerOptions options;
                        if (mMarkerPoints.size() > 0) {
                            womarker.remove();
                            mMarkerPoints.clear();
                            mMarkerPoints.add(latlng);
                            options = new MarkerOptions().position(latlng);
                            RedDialog(Double.toString(options.getPosition().latitude) + " " + Double.toString(options.getPosition().longitude));
                            womarker = google_map.addMarker(options);
                        } else {
                            mMarkerPoints.add(latlng);
                            options = new MarkerOptions().position(latlng);
                            RedDialog(Double.toString(options.getPosition().latitude) + " " + Double.toString(options.getPosition().longitude));
                            womarker = google_map.addMarker(options);
                        }
                    }
                });
                // Centres on position, the value last set by onMapReady or the camera-idle
                // listener.
                google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0f));
            }
        });
    }

    /**
     * Fetches master data for the intent's site and stores its three lists. The local track table
     * is filled from the reply only when it is empty, so later launches reuse saved tracks; either
     * path ends in setTrackRoad. A failed request does nothing.
     */
    private void getDataMasterWOI() {
        ApiContainer.createAuthService().getDataMasterWOI(pref.getString("token", ""), site).enqueue(new Callback<ClsWoiMaster>() {
            @Override
            public void onResponse(Call<ClsWoiMaster> call, Response<ClsWoiMaster> response) {
                if (response.isSuccessful()) {
                    ClsWoiMaster master = response.body();
                    listEgi = master.getEgi();
                    listUnit = master.getUnit();
                    listGl = master.getGl();

                    List<tbl_prm_track> trackPrm = SugarRecord.listAll(tbl_prm_track.class);
                    if (trackPrm.size() == 0) {
                        try {
                            list_track = master.getTrack();
                            // Clears then saves in one transaction, so the table holds exactly the
                            // downloaded tracks; any exception here is swallowed and setTrackRoad
                            // is then skipped for this launch.
                            SugarRecord.deleteAll(tbl_prm_track.class);
                            SugarRecord.saveInTx(list_track);
                            setTrackRoad();
                        } catch (Exception ignored) {
                        }
                    } else {
                        setTrackRoad();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsWoiMaster> call, Throwable t) {
            }
        });
    }

    /**
     * The public Pictures directory plus "/1Pama/PRM"; resized photos are written here and
     * list_foto stores names relative to it.
     */
    public static String getImagePath() {
        StringBuilder path = new StringBuilder();
        path.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return path.append(File.separator).append("1Pama/PRM").toString();
    }

    /**
     * Renders text as a tight bitmap for use as a map marker. Empty text is given width 1, since
     * Bitmap.createBitmap rejects zero width.
     */
    public static Bitmap text2Bitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // Adding 0.5 before the int cast rounds the measured width to the nearest pixel, and
        // Math.max keeps it at least 1.
        int width = Math.max(1, (int) (paint.measureText(text) + 0.5f));
        // Height covers the ascent above the baseline plus the descent below it, rounded; with
        // ascent -14 and descent 4 the baseline is 14 and the height is (int) 18.5 = 18.
        float baseline_1 = baseline + paint.descent() + 0.5f;
        int height = (int) baseline_1;
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at y = baseline puts the tallest glyph tops at the bitmap's top edge and the x
        // offset 0 matches the left alignment.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Shows a non-cancelable spinner, then, only when list_foto is non-empty, uploads each saved
     * photo as a "files" multipart part together with the token as a text part. A failed call, or
     * a reply that is not successful, dismisses the spinner and shows ErrorDialog; a false status
     * shows the server remarks.
     */
    private void doUpload(Integer json) {
        try_again = 1;
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
        // Tints the dialog's progress spinner.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        if (list_foto.size() > 0) {
            ArrayList<MultipartBody.Part> images = new ArrayList<>();
            for (int i = 0; i < list_foto.size(); i++) {
                String path = getImagePath() + "/" + list_foto.get(i);
                File f = new File(path);
                RequestBody requestBody
                        = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                // Each file is sent under the same form name "files" with its own file name, so
                // the server receives them as one repeated field.
                images.add(MultipartBody.Part.createFormData("files", f.getName(), requestBody));
            }

            String auth_creds_str = pref.getString("token", "");
            RequestBody doc_ent = RequestBody.create(MediaType.parse("text/plain"), auth_creds_str);
            Call<ReturnValue> postKirim = ApiClient.getUploadService().UploadPRM(doc_ent, images);
            postKirim.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    ReturnValue JSONResp = response.body();
                    if (response.isSuccessful()) {
                        if (!JSONResp.isStatus()) {
                            RedDialog(JSONResp.getRemarks());
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                        ErrorDialog();
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    ErrorDialog();
                }
            });
        }
    }

    /**
     * Same flow as doUpload: spinner, multipart upload of every photo in list_foto with the token,
     * and the same dialog handling of the reply.
     */
    private void doUploadEnhancement(Integer json) {
        try_again = 1;
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        if (list_foto.size() > 0) {
            ArrayList<MultipartBody.Part> images = new ArrayList<>();
            for (int i = 0; i < list_foto.size(); i++) {
                String path = getImagePath() + "/" + list_foto.get(i);
                File f = new File(path);
                RequestBody requestBody
                        = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                images.add(MultipartBody.Part.createFormData("files", f.getName(), requestBody));
            }

            String auth_creds_str = pref.getString("token", "");
            RequestBody doc_ent = RequestBody.create(MediaType.parse("text/plain"), auth_creds_str);
            Call<ReturnValue> postKirim = ApiClient.getUploadService().UploadPRM(doc_ent, images);
            postKirim.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    ReturnValue JSONResp = response.body();
                    if (response.isSuccessful()) {
                        if (!JSONResp.isStatus()) {
                            RedDialog(JSONResp.getRemarks());
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                        ErrorDialog();
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    ErrorDialog();
                }
            });
        }
    }

    /**
     * Asks for confirmation; Yes runs doUpload with the given value, No just closes the dialog.
     */
    public void showConfirmDialog(String Msg, final Integer josn) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(Msg)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doUpload(josn);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Asks for confirmation before sending; Yes picks the path by status, where 1 goes to the
     * follow-up assessment and every other status goes to submit.
     */
    public void showConfirmDialogEnhancement(String Msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(Msg)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (decel_status.toLowerCase().equals("1")) {
                            submitfollowup();
                        } else {
                            submit();
                        }
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Info dialog whose Ok button closes the activity.
     */
    public void GreenDialog(String Msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(Msg)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Shown after a follow-up reply that carries assessment callbacks; Okay closes the activity,
     * Cancel leaves it open.
     */
    public void GreenPSSHDialog() {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.ic_approval_icon)
                .setTitle("Success Submit")
                .setMessage("Wo Sudah Ada!")
                .setPositiveButton("Okay", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton("Cancel", (View.OnClickListener) null)
                .show();
    }

    /**
     * Non-cancelable success dialog; its only button closes the activity, so the screen cannot be
     * resubmitted after a success.
     */
    public void showDialogInfoSuccess(String msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.ic_smile)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Non-cancelable failure dialog; Ok only closes the dialog, leaving the form open for another
     * attempt.
     */
    public void showDialogInfoFailed(String msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.ic_smile)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * Plain message dialog with no action on Ok; used for server remarks and map tap feedback.
     */
    public void RedDialog(String Msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(Msg)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Shown when the follow-up reply has no assessment callbacks; Okay opens the work-order
     * creation screen and this activity stays underneath.
     */
    public void RedPSSHDialog() {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Wo Belum Ada!")
                .setMessage("Wo belum ada, silakan dibuat!")
                .setPositiveButton("Okay", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes fixed header, status, site and position values plus this record's
                        // class and road; the extra keys are spelled as the receiving screen reads
                        // them.
                        Intent i = new Intent(WoiPerlambatanDataActivity.this, WoiCreateWOPerlambatanActivity.class);
                        i.putExtra("header", "Create WO");
                        i.putExtra("status", "dh");
                        i.putExtra("site", "MTBU");
                        i.putExtra("position", "mish");
                        i.putExtra("woklas", woclass);
                        i.putExtra("jaelan", jalan);
                        startActivity(i);
                    }
                })
                .setNegativeButton("Cancel", (View.OnClickListener) null)
                .show();
    }

    /**
     * Shown when the chosen action mentions "she"; Okay hands off to another module through
     * ModuleLauncher.
     */
    public void SAPPSSHDialog() {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.ic_approval_icon)
                .setTitle("Success Submit")
                .setMessage("Anda akan membuat SAP!")
                .setPositiveButton("Okay", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target is one "#"-separated string: the class name, then key~value
                        // pairs for jenis, lokasi and distrik; with jalan "R1" and distrik "X" the
                        // tail is "#lokasi~R1#distrik~X".
                        new ModuleLauncher(WoiPerlambatanDataActivity.this,
                                ("com.calnovik.sap.activity.CreateSAPPerlambatan#jenis~KONDISI TIDAK AMAN")
                                        + "#" + ("lokasi~" + jalan) + "#"
                                        + ("distrik~" + distrik));
                    }
                })
                .setNegativeButton("Cancel", (View.OnClickListener) null)
                .show();
    }

    /**
     * Connection-failure dialog shown by the upload methods.
     */
    public void ErrorDialog() {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Failled connecting server")
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int z = try_again;
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();

    }

    /**
     * Gallery access only needs read access to external storage.
     */
    public boolean checkPermissionGalery() {
        int result0 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result0 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when both camera and external-storage write are granted, since the camera
     * path writes files.
     */
    public boolean checkPermissionCameraStorage() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result arrives with PERMISSION_REQUEST_CODE_GALERY.
     */
    public void requestPermissionGalery() {
        ActivityCompat.requestPermissions(WoiPerlambatanDataActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_GALERY);
    }

    /**
     * Requests both permissions in one prompt under PERMISSION_REQUEST_CODE_CAMERA.
     */
    public void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(WoiPerlambatanDataActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Shows the picked date as dd-MMM-yyyy, the pattern submit parses for status 3, and stores the
     * same date as yyyyMMdd in tanggalToTable.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMdd", Locale.US);
        edt_postpone_date.setText(sdf.format(myCalendar.getTime()));
        tanggalToTable = sdfx.format(myCalendar.getTime());
    }

    /**
     * The action-bar up arrow closes the screen; the event is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            WoiPerlambatanDataActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adds the up arrow and a fixed title when the theme provides an action bar; without one
     * nothing is set.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("WO Perlambatan");
        }
    }

    /**
     * Dismisses popupWindow, so it must have been assigned and shown before this is called.
     */
    public void setData(String setlocation, String grade) {
        if (!grade.equals("egi") && !grade.equals("unit")) {
            grade.replace("-", "");
        }
        popupWindow.dismiss();
    }

    /**
     * Records a selection: the egi value goes to listfleet when grade is "egi", otherwise the unit
     * equipment number goes to listunit; nothing stops duplicates.
     */
    public void setData2(ClsWoi isetfleet, String grade) {
        if (grade.equals("egi")) {
            isetfleet.setEgi(isetfleet.getEgi());
            listfleet.add(isetfleet.getEgi());
        } else {
            isetfleet.setUnitEqNum(isetfleet.getUnitEqNum());
            listunit.add(isetfleet.getUnitEqNum());
        }
    }

    /**
     * Reverses setData2 by removing every matching entry from the list chosen by grade2; any
     * exception in the loop is ignored.
     */
    public void delData2(ClsWoi isetfleet2, String grade2) {
        if (grade2.equals("egi")) {
            isetfleet2.setEgi(isetfleet2.getEgi());
            try {
                // Walking backwards keeps unvisited indexes stable after a removal: listfleet [A,
                // B, A] minus A removes index 2, keeps index 1, removes index 0, leaving [B].
                for (int i = listfleet.size() - 1; i >= 0; i--) {
                    String d = listfleet.get(i);
                    if (d.equals(isetfleet2.getEgi())) {
                        listfleet.remove(i);
                    }
                }
            } catch (Exception ex) {
            }
        } else {
            isetfleet2.setUnitEqNum(isetfleet2.getUnitEqNum());
            try {
                for (int i = listunit.size() - 1; i >= 0; i--) {
                    String e = listunit.get(i);
                    if (e.equals(isetfleet2.getUnitEqNum())) {
                        listunit.remove(i);
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Loads the problem list into spn_problem. Each selection maps the shown text back to its
     * problem id in kode_problem, then requests the matching actions. An empty or failed reply
     * leaves the spinner unchanged.
     */
    private void GetSpinnerProblem() {
        ApiContainer.createAuthService().GetWoiPerlambatanProblem(pref.getString("token", "")).enqueue(new Callback<List<ClsWoiPerlambatan>>() {
            @Override
            public void onResponse(Call<List<ClsWoiPerlambatan>> callda, Response<List<ClsWoiPerlambatan>> response) {
                if (response.isSuccessful()) {
                    // The list is final because the selection listener below reads it to map text
                    // back to ids.
                    final List<ClsWoiPerlambatan> problemList = response.body();
                    ArrayList<String> spinnerGudang = new ArrayList<>();
                    try {
                        if (problemList.size() > 0) {
                            for (ClsWoiPerlambatan dx : problemList) {
                                spinnerGudang.add(dx.getProblem());
                            }
                            ArrayAdapter dataAdapter = new ArrayAdapter(WoiPerlambatanDataActivity.this,
                                    R.layout.temp_item_spinner3, spinnerGudang);
                            dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_problem.setAdapter(dataAdapter);
                            // Setting an adapter makes the spinner select its first item, so this
                            // listener also runs once without a user tap and fills the action
                            // spinner for the first problem.
                            spn_problem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Matching is by display text, so if two problems share a text
                                    // the last one in the list sets kode_problem; the action
                                    // request is issued from inside this loop and reads
                                    // kode_problem when each reply arrives.
                                    for (ClsWoiPerlambatan din : problemList) {
                                        if (spn_problem.getSelectedItem().equals(din.getProblem())) {
                                            kode_problem = din.getProblem_id();
                                        }
                                        GetSpinnerProblemAction();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    } catch (Exception ex) {
                        Log.d("error", ex.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsWoiPerlambatan>> callerr, Throwable t) {
            }
        });
    }

    /**
     * Fetches the full action list and keeps only the entries whose problem id equals
     * kode_problem, then shows their descriptions in spn_action; an empty reply or a failed call
     * leaves the previous adapter in place.
     */
    private void GetSpinnerProblemAction() {
        ApiContainer.createAuthService().getPerlambatanProblemAction(pref.getString("token", "")).enqueue(new Callback<List<ClsWoiPerlambatan>>() {
            @Override
            public void onResponse(Call<List<ClsWoiPerlambatan>> callda, Response<List<ClsWoiPerlambatan>> response) {
                if (response.isSuccessful()) {
                    final List<ClsWoiPerlambatan> problemList = response.body();
                    ArrayList<String> spinnerGudang = new ArrayList<>();
                    try {
                        if (problemList.size() > 0) {
                            for (ClsWoiPerlambatan dx : problemList) {
                                // The comparison uses the problem id chosen in spn_problem, so the
                                // action list depends on that spinner having set kode_problem
                                // first.
                                if (dx.getProblem_id() == kode_problem) {
                                    spinnerGudang.add(dx.getAction_desc());
                                }
                            }
                            ArrayAdapter dataAdapter = new ArrayAdapter(WoiPerlambatanDataActivity.this,
                                    R.layout.temp_item_spinner3, spinnerGudang);
                            dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_action.setAdapter(dataAdapter);
                        }
                    } catch (Exception ex) {
                        Log.d("error", ex.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsWoiPerlambatan>> callerr, Throwable t) {
            }
        });
    }

    /**
     * Builds the status update for statuses other than 1 and posts it with the token, showing a
     * spinner meanwhile. A null body or network failure shows the generic failure dialog;
     * otherwise the reply's status picks the success or failure dialog with its remarks.
     */
    private void submit() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar progressBar = (ProgressBar) progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        ClsWoiPerlambatan postData = new ClsWoiPerlambatan();
        postData.setDocid(pid);
        // Status 0 sends the remarks plus the texts of the checked q2 and q3 buttons. When q3 is
        // unanswered, findViewById(-1) returns null and the exception is swallowed after
        // decel_status_desc is set, so pic_profile stays unset.
        if ((decel_status.toLowerCase()).equals("0")) {
            postData.setMish_remarks(edt_remarks_mish.getText().toString());
            try {
                RadioButton checimish = (RadioButton) findViewById(q2.getCheckedRadioButtonId());
                RadioButton checremish = (RadioButton) findViewById(q3.getCheckedRadioButtonId());
                postData.setDecel_status_desc(checimish.getText().toString());
                postData.setPic_profile(checremish.getText().toString());
            } catch (Exception ex) {

            }
        }
        // Status 3 sends the postpone date parsed back from the field's dd-MMM-yyyy text, left
        // unset if parsing fails, and the PIC remarks.
        if ((decel_status.toLowerCase()).equals("3")) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            try {
                postData.setPostpone_stop(formatter.parse(edt_postpone_date.getText().toString()));
            } catch (Exception ex) {

            }
            postData.setPic_remarks(edt_remarks_pic.getText().toString());
        }
        // The status string must be numeric here; "0" and "3" are the values that reach this
        // method from the submit button.
        postData.setDecel_status(Integer.valueOf(decel_status));
        ApiContainer.createAuthService().submitMish(pref.getString("token", ""), postData).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> callerr, Throwable t) {
                progress.dismiss();
                showDialogInfoFailed("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> callda, Response<ReturnValue> response) {
                progress.dismiss();
                if (response.body() == null) {
                    showDialogInfoFailed("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (response.body().isStatus()) {
                    showDialogInfoSuccess(response.body().getRemarks());
                } else {
                    showDialogInfoFailed(response.body().getRemarks());
                }
            }
        });
    }

    /**
     * Sends the record's title, class and id for a follow-up assessment. The reply chooses the
     * next dialog: an SHE action in spn_action always leads to SAPPSSHDialog, a null body to a
     * failure alert, an empty callback list to RedPSSHDialog, anything else to GreenPSSHDialog.
     */
    public void submitfollowup() {
        ApiContainer.showTitledProgress(WoiPerlambatanDataActivity.this,
                "Mohon tunggu",
                "Submit Assesment...");
        ClsWoi submitWo = new ClsWoi();
        submitWo.setTitle(posname);
        submitWo.setWoclass(woclass);
        submitWo.setDocid(pid);
        ApiContainer.createAuthService().getfuPSSHLambat(pref.getString("token", ""), submitWo).enqueue(new Callback<ClsWoi>() {
            @Override
            public void onFailure(Call<ClsWoi> call, Throwable t) {
                // Any exception from dismissing the shared progress dialog is ignored, so the
                // failure alert is still shown.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception d) {
                }
                ApiContainer.showOkAlert(WoiPerlambatanDataActivity.this,
                        "Assesment Bermasalah",
                        "Assesment anda Gagal.",
                        R.drawable.ic_logtrouble);
            }

            @Override
            public void onResponse(Call<ClsWoi> call, Response<ClsWoi> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception err) {
                }
                ClsWoi respin = response.body();
                Object selectedAction = spn_action.getSelectedItem();
                // Checked before the response body, so an action text containing "she" in any case
                // leads to the SAP dialog even when the reply is null.
                boolean isShe = selectedAction != null && selectedAction.toString().toLowerCase()
                        .contains("she");
                if (isShe) {
                    SAPPSSHDialog();
                } else if (respin == null) {
                    ApiContainer.showOkAlert(WoiPerlambatanDataActivity.this,
                            "Assesment Bermasalah",
                            "Assesment anda Gagal.",
                            R.drawable.ic_logtrouble);
                } else if (respin.getAssesmentCallback().size() == 0) {
                    RedPSSHDialog();
                } else {
                    GreenPSSHDialog();
                }
            }
        });
    }

    /**
     * Lets the user pick a stored image; onActivityResult resolves it to a file path and copies it
     * resized into the pictures folder.
     */
    public void openGalery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }

    /**
     * Launches the camera only when some app handles image capture and the temporary file could be
     * created; if createImageFile throws, nothing is launched. The camera writes the full image to
     * PhotoPathOri.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // The file is shared through this FileProvider authority so the camera app can
                // write to it.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            FileOutputStream out = null;
            StringBuilder path = new StringBuilder();
            path.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String pathx = path.append(File.separator).append("1Pama/PRM").toString();
            File dir = new java.io.File(pathx);
            // mkdir creates only the last folder; parent.mkdirs below creates any missing
            // ancestors before the file is written.
            if (!dir.exists()) {
                dir.mkdir();
            }
            try {
                // PhotoPathOri must still hold the path set by createImageFile; it is not saved
                // across the activity being recreated.
                java.io.File imgOri = new java.io.File(PhotoPathOri);

                final String ImageCacheDir
                        = java.io.File.separator + "images";
                final java.io.File dirx = new java.io.File(getCacheDir().getPath() + ImageCacheDir);
                java.io.File file;
                Bitmap resizedBitmap;
                // Save bitmap to lower quality JPEG
                file = new java.io.File(
                        dir.getAbsolutePath()
                                + java.io.File.separator + imgOri.getName());
                // The output goes into the pictures folder, not the cache folder built just above.
                final java.io.File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    out = new FileOutputStream(file.getAbsolutePath());
                    // Resizes with 640 and 480 as the bounds passed to ImageResizer and writes a
                    // JPEG at quality 50; the finally block flushes and closes the stream even if
                    // resizing throws.
                    resizedBitmap = ImageResizer.resize(
                            imgOri, 640, 480);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                PhotoPath = file.getAbsolutePath();
                // Stripping the folder prefix and slash leaves only the file name, the form
                // doUpload expects.
                nama_foto_s = PhotoPath.replace(getImagePath() + "/", "");
                list_foto.add(nama_foto_s);

                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                FileOutputStream out = null;
                Uri selectedImage = data.getData();
                // Asks the content resolver for the picked image's DATA column and reads it from
                // the first row; the cursor is closed in the finally block whether or not that
                // read succeeds.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                String picturePath;
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    picturePath = c.getString(columnIndex);
                } finally {
                    c.close();
                }
                String path = getImagePath();
                java.io.File dir = new java.io.File(path);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The gallery file is the source; it is resized into the pictures folder under its
                // own name before being renamed.
                java.io.File imgOri = new java.io.File(picturePath);

                final String ImageCacheDir
                        = java.io.File.separator + "images";
                final java.io.File dirx = new java.io.File(getCacheDir().getPath() + ImageCacheDir);
                java.io.File file;
                Bitmap resizedBitmap;
                // Save bitmap to lower quality JPEG
                file = new java.io.File(
                        dir.getAbsolutePath()
                                + java.io.File.separator + imgOri.getName());
                final java.io.File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    out = new FileOutputStream(file.getAbsolutePath());
                    resizedBitmap = ImageResizer.resize(
                            imgOri, 640, 480);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // The resized copy is renamed to a name of the form yyyyMMdd_HHmmss.jpg in the
                // same folder.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String currentDateandTime = sdf.format(new Date());
                java.io.File sourceFile = new java.io.File(file.getAbsolutePath());
                java.io.File destinationFile = new java.io.File(getImagePath() + java.io.File.separator, currentDateandTime + ".jpg");
                Boolean tc = sourceFile.renameTo(destinationFile);
                PhotoPath = destinationFile.getAbsolutePath();
                // The photo is recorded only when the rename succeeds; otherwise PhotoPath points
                // to a file that was not created and list_foto is unchanged.
                if (tc) {
                    nama_foto_s = PhotoPath.replace(getImagePath() + "/", "");
                    list_foto.add(nama_foto_s);
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled gallery pick clears PhotoPath; a cancelled camera capture changes
            // nothing.
            PhotoPath = null;
        }
    }

    /**
     * Creates an empty .jpg named after the current timestamp in the app's own external pictures
     * folder and stores its path in PhotoPathOri for onActivityResult.
     */
    private java.io.File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        java.io.File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds random characters after the prefix, so two captures in the same
        // second still get distinct files.
        java.io.File image = java.io.File.createTempFile(timeStamp, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
        PhotoPathOri = image.getAbsolutePath();
        return image;
    }

}
