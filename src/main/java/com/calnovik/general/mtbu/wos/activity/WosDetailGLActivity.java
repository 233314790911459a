/*
 * Shows one work order to a group-leader supervisor and moves it through the plan, hold, resume
 * and close steps. onCreate fills the form from the launching Intent and uses the statusaps,
 * plangl, prgsgl, clsdgl and pendingremark extras to decide which buttons and fields stay usable.
 * It also starts several API reads whose callbacks receive this activity or its views. The start,
 * hold and close buttons set actionType, which validateForm checks and showConfirmDialog turns
 * into a ClsWosSpProgress sent to updateProgressWos before uploadPhotos runs. Photos taken or
 * picked are copied into the PRM picture folder, kept in photoList as relative paths, uploaded as
 * multipart parts and then reported through uploadPhotoApproval.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosSpProgress;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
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
import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WoPhotoAdapter;
import app.wos.callback.DataMasterCallback;
import app.wos.callback.DetailDashboardCallback;
import app.wos.callback.ProgressCallback;
import app.wos.callback.ProgressSumCallback;
import app.wos.callback.ShiftTimeCallback;
import app.wos.callback.UploadWosCallback;
import app.wos.callback.WosDetailCallback;
import app.wos.callback.WosDetailMapCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WosDetailGLActivity extends AppCompatActivity {
    /**
     * actionType holds the step chosen by the last button press (plan, pgrshold, pgrsresume,
     * pgrshold1st, clsd or -), and validateForm and the confirm dialog both read it, so it must be
     * set before either runs. startDateString and endDateString hold dd MMM yyyy HH:mm:ss text
     * that seeds the picker clocks. dayOffset is a day count added to the document date to form
     * the picker's maximum date. actualWhInitial keeps the actwh extra so later recalculations can
     * fall back to it.
     */
    public String headerText,headerExtra, statusAps, photoAbsolutePath, area,startDateString,endDateString,
            relativePhotoPath,dateString,foto6Paths, actionType,actualWhInitial,whValue,tempText,startTimeShift,endTimeShift,
            dayOffset, noWo,latitude,longitude;

    public ArrayList<LatLng> latLngList = new ArrayList<>();
    public TextView areaText, subText, operatorNameText,planPaText,planUaText,
            dateText,planWhIbsText,planWhText,actWhText,actHmText,docStatusText,
            nrpDhText,nrpShText,updateByText,extraText,kendalaText,planWhMtdIbsText;
    public EditText volumeEdit,woReferenceEdit,whDtdEdit,materialEdit,priorityEdit,activityEdit,
            ketDeEdit,whEdit,shiftEdit,ketSpEdit,nrpGlpsvEdit,namaGlpsvEdit,startEdit,progressEdit,stopEdit,kendalaInputEdit,
            egiEdit,equipmentEdit,remarkEdit,planGlpsvEdit,progressGlpsvEdit,closedGlpsvEdit,actualWhEdit,actualVolEdit,actualHmEdit,
            hmAwalEdit,hmAkhirEdit;
    public LinearLayout section1Layout,section2Layout,hmAkhirLayout,stopLayout;
    public Button startButton,holdButton,closedButton,uploadButton;
    public ImageView refreshImage, addPhotoImage, transparentOverlay;
    public ProgressDialog progressDialog;
    /**
     * Points at the most recently created instance; onCreate assigns it and nothing in this class
     * clears it.
     */
    public static WosDetailGLActivity currentActivity;
    public ScrollView masterScroll;

    /**
     * minDate and maxDate are recomputed from dateText each time a picker opens. Until then, and
     * whenever that parse fails, they keep the instant the activity was built. nowDate takes the
     * parsed dateText only when the start field arrived empty or as -.
     */
    public Date maxDate = new Date();
    public Date createdDate = new Date();
    public Date minDate = new Date();
    public Date startDate = new Date();
    public Date nowDate = new Date();
    /** The shift's stop on the document's (deviated) day, as ShiftTimeCallback parses it from the shift times; null until then. */
    public Date shiftStopDate;
    public PhotoOptionDialog photoDialog;
    public RecyclerView fotoPreviewRecycler, fotoPreviewWoRecycler;
    public RelativeLayout noDataFotoLayout,noDataWoLayout;
    public PrmPhotoAdapter photoAdapter;
    public WoPhotoAdapter woPhotoAdapter;

    public List<tbl_prm_woreference> woReferenceList = new ArrayList<>();
    public List<tbl_prm_zoneutm> zoneUtmList = new ArrayList<>();
    public List<tbl_prm_road> roadList = new ArrayList<>();
    public List<tbl_prm_roaster> roasterList = new ArrayList<>();
    public List<tbl_prm_woclass> woClassList = new ArrayList<>();
    public List<tbl_prm_action> actionList = new ArrayList<>();
    public List<tbl_prm_workflow> workflowList = new ArrayList<>();
    public List<tbl_prm_track> trackListAlt = new ArrayList<>();
    public List<tbl_prm_permission> permissionList = new ArrayList<>();
    public List<tbl_prm_status> statusList = new ArrayList<>();


    public List<String> tempStringList1 = new ArrayList<>();
    public List<String> tempStringList2 = new ArrayList<>();
    public List<String> woFotoList = new ArrayList<>();
    tbl_prm_task task = new tbl_prm_task();
    public SessionChecker sessionChecker;
    public SharedPreferences prefs;
    public Bitmap bitmap;
    public BitmapDrawable bitmapDrawable;
    public HashMap<Marker, String> markerMap = new HashMap<>();
    public ArrayList<Marker> markerList = new ArrayList<>();
    public List<tbl_prm_log> logList = new ArrayList<>();
    public List<tbl_prm_egi> egiList = new ArrayList<>();
    public tbl_prm_log prmLog = new tbl_prm_log();
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public Marker startMarker,endMarker;
    HashMap<String, byte[]> woPhoto = new HashMap<String, byte[]>();
    HashMap<String, String> logResponse = new HashMap<String, String>();
    public LatLng latLng;

    public int thumbSizeA,thumbSizeB,tempInt1,tempInt2,tempInt3;
    public List<tbl_prm_unit> unitList = new ArrayList<>();
    public List<tbl_prm_track> trackList = new ArrayList<>();
    public tbl_prm_data_emp dataEmp;
    public List<String> photoList = new ArrayList<>();
    /**
     * Relative paths of the photos already put into an upload request; uploadPhotoApproval joins
     * them into the approval remark. Entries are only appended, so repeated uploads accumulate.
     */
    public List<String> uploadedPhotos = new ArrayList<>();
    public List<tbl_prm_pending> pendingList = new ArrayList<>();

    /**
     * Counted together with photoList against the five-photo limit in the add-photo handler.
     */
    public List<String> pendingPhotoList = new ArrayList<>();
    public Integer zeroInteger = 0;
    /**
     * Boxed readings sent with updateProgressWos. They stay null until the confirm dialog parses
     * the HM fields. The plan step sets only hmAwal, so hmAkhir keeps whatever an earlier send
     * left in it.
     */
    public Double hmAwal, hmAkhir;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_detail_pkh_gl);

        Intent intent = getIntent();
        // Session store that supplies the token, username and district. Every API call here takes
        // the token from it and falls back to an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage",
                Context.MODE_PRIVATE);
        headerText = getIntent().getStringExtra("header");
        // With an offset of 0, the pickers' maximum date is the document date itself.
        dayOffset="0";

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerText);
        }

        RelativeLayout noData = findViewById(R.id.no_data);
        RelativeLayout failledConnect = findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);


        List<tbl_prm_track> pickTrackList = new ArrayList<>();

        areaText = findViewById(R.id.tv_area);
        equipmentEdit = findViewById(R.id.txtEqn);
        subText = findViewById(R.id.txtSub);
        operatorNameText = findViewById(R.id.txt_nama_operator);
        planPaText = findViewById(R.id.txt_plan_pa);
        planUaText = findViewById(R.id.txt_plan_ua);
        dateText = findViewById(R.id.txtTanggal);
        nrpDhText = findViewById(R.id.tdheng);
        nrpShText = findViewById(R.id.tsp);
        volumeEdit = findViewById(R.id.edt_volume);
        woReferenceEdit = findViewById(R.id.edt_wo_reference);
        materialEdit = findViewById(R.id.edt_material);
        whEdit = findViewById(R.id.edt_wh);
        whDtdEdit = findViewById(R.id.edt_wh_dtd);
        shiftEdit = findViewById(R.id.edt_shift);
        priorityEdit = findViewById(R.id.txtPrior);
        activityEdit = findViewById(R.id.txtActv);

        ketDeEdit = findViewById(R.id.txtKetDE);
        trackList = SugarRecord.listAll(tbl_prm_track.class);
        ketSpEdit = findViewById(R.id.txtKetSp);
        nrpGlpsvEdit = findViewById(R.id.tnrpglpsv1);
        namaGlpsvEdit = findViewById(R.id.tnamaglpsv1);
        refreshImage = findViewById(R.id.refreshimg);
        planWhIbsText = findViewById(R.id.txt_plan_wh_ibs);
        planWhText = findViewById(R.id.txt_plan_wh);
        actWhText = findViewById(R.id.txt_act_wh);
        actHmText = findViewById(R.id.txt_act_hm);
        docStatusText = findViewById(R.id.tv_doc_status);
        updateByText = findViewById(R.id.txtUpdateby);
        egiEdit = findViewById(R.id.edt_egi);
        startButton = findViewById(R.id.btn_start);
        holdButton = findViewById(R.id.btn_hold);
        closedButton = findViewById(R.id.btn_closed);
        addPhotoImage = findViewById(R.id.img_add_photo);
        uploadButton = findViewById(R.id.btn_upload);
        currentActivity = this;
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        kendalaText = findViewById(R.id.txtKendalakoor);
        kendalaInputEdit = findViewById(R.id.etKendalainput);
        startEdit = findViewById(R.id.idStartp);
        progressEdit = findViewById(R.id.etProgrss);
        stopEdit = findViewById(R.id.idStopp);
        masterScroll = findViewById(R.id.scrl_master);
        transparentOverlay = findViewById(R.id.img_transparent);
        remarkEdit = findViewById(R.id.etRemark);
        planGlpsvEdit = findViewById(R.id.txtPlanGlpsv);
        progressGlpsvEdit = findViewById(R.id.tProgGLPSV);
        closedGlpsvEdit = findViewById(R.id.tClosedGLPSV);
        actualVolEdit = findViewById(R.id.idactualvol);
        actualWhEdit = findViewById(R.id.idactualwh);
        actualHmEdit = findViewById(R.id.idactualhm);
        section1Layout = findViewById(R.id.tLn1);
        section2Layout = findViewById(R.id.tLn2);
        noDataFotoLayout = findViewById(R.id.no_data_foto_preview);
        noDataWoLayout = findViewById(R.id.no_data_foto_preview_wo);
        hmAwalEdit = findViewById(R.id.edt_hm_awal);
        hmAkhirEdit = findViewById(R.id.edt_hm_akhir);

        hmAkhirLayout = findViewById(R.id.lnr_hm_akhir);
        stopLayout = findViewById(R.id.lnr_stop);



        planWhMtdIbsText = findViewById(R.id.txt_plan_wh_mtd_ibs);
        try {
            planWhMtdIbsText.setText(getIntent().getStringExtra("planwhmtd"));
        }catch (Exception e){

        }
        shiftEdit.setText(intent.getStringExtra("shift"));

        hmAwalEdit.setText(intent.getStringExtra("hmawal"));
        hmAkhirEdit.setText(intent.getStringExtra("hmakhir"));

        hmAkhirEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit of HM akhir recomputes actual HM as akhir minus awal; for example, awal
            // 1200.5 and akhir 1203.0 give 2.5. The values go through Float, which keeps about
            // seven significant digits. If either field is empty or not numeric, the exception is
            // swallowed and actual HM keeps its previous text. Editing HM awal does not run this.
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    Float hmAkhir = Float.parseFloat(hmAkhirEdit.getText().toString());
                    Float hmAwal = Float.parseFloat(hmAwalEdit.getText().toString());
                    Float actHm = hmAkhir - hmAwal;

                    actualHmEdit.setText(actHm.toString());
                }catch(Exception ex){
                }
            }
        });

        // A single Calendar is shared by the date and time listeners of both pickers, so a date
        // chosen in one picker carries over to the other.
        calendar = Calendar.getInstance();

        pickStartDateLayout = findViewById(R.id.pickStartDate);
        pickEndDateLayout = findViewById(R.id.pickEndDate);

        area= intent.getStringExtra("area");
        noWo=intent.getStringExtra("nowo");
        subText.setText(intent.getStringExtra("sub"));
        docStatusText.setText(intent.getStringExtra("status"));
        areaText.setText(intent.getStringExtra("area"));
        egiEdit.setText(intent.getStringExtra("egi"));
        equipmentEdit.setText(intent.getStringExtra("equipno"));
        statusAps = intent.getStringExtra("statusaps");
        priorityEdit.setText(intent.getStringExtra("priority"));
        dateText.setText(intent.getStringExtra("tanggal"));
        operatorNameText.setText(intent.getStringExtra("operator"));
        planPaText.setText(intent.getStringExtra("planpa"));
        planUaText.setText(intent.getStringExtra("planua"));

        // dateString feeds the IBS period query further down. Text longer than four characters is
        // cut to its first six, so an eight-digit yyyyMMdd value becomes its yyyyMM part.
        // substring(0,6) needs at least six characters.
        if(dateText.getText().toString().length()>4){
            dateString = dateText.getText().toString().substring(0,6);
        }else{
            dateString = dateText.getText().toString();
        }

        activityEdit.setText(intent.getStringExtra("activity"));
        nrpDhText.setText(intent.getStringExtra("nrpdh"));
        nrpShText.setText(intent.getStringExtra("nrpsh"));
        volumeEdit.setText(intent.getStringExtra("vol"));
        woReferenceEdit.setText(intent.getStringExtra("nowo"));
        whEdit.setText(intent.getStringExtra("wh"));
        materialEdit.setText(intent.getStringExtra("material"));
        ketSpEdit.setText(intent.getStringExtra("ketsh"));
        kendalaText.setText(intent.getStringExtra("txtKendalakoor"));
        kendalaInputEdit.setText(intent.getStringExtra("etKendalainput"));
        startEdit.setText(intent.getStringExtra("startwo"));
        // Defaults to the current moment, so the start picker opens on the current clock when the
        // start field came filled.
        startDateString = DateFormatter.format(new Date(),"dd MMM yyyy HH:mm:ss");

        // When the start field arrived as -, empty or blank, the clock seed comes from dateText
        // parsed as dd MMM yyyy HH:mm:ss. The field is then cleared, so the plan check in
        // validateForm asks for a start time. If the parse fails, nowDate keeps its construction
        // time.
        if (ViewUtils.textEquals(startEdit, "-") || ViewUtils.isEmptyE(startEdit) || ViewUtils.textEquals(startEdit, "")){
            String myDate = dateText.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
            try {
                nowDate = sdf.parse(myDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDateString = DateFormatter.format(nowDate,"dd MMM yyyy HH:mm:ss");
            startEdit.setText("");
        }

        progressEdit.setText(intent.getStringExtra("progresswo"));
        stopEdit.setText(intent.getStringExtra("stopwo"));

        endDateString=DateFormatter.format(new Date(),"dd MMM yyyy HH:mm:ss");
        remarkEdit.setText(intent.getStringExtra("etRemark"));
        latitude= intent.getStringExtra("latwo");
        longitude=intent.getStringExtra("lonwo");
        nrpGlpsvEdit.setText(intent.getStringExtra("tnrpglpsv1"));
        namaGlpsvEdit.setText(intent.getStringExtra("tnamaglpsv1"));
        planGlpsvEdit.setText(intent.getStringExtra("plangl"));
        progressGlpsvEdit.setText(intent.getStringExtra("prgsgl"));
        closedGlpsvEdit.setText(intent.getStringExtra("clsdgl"));
        kendalaInputEdit.setText(intent.getStringExtra("pendingremark"));
        actualWhEdit.setText(intent.getStringExtra("actwh"));
        actualVolEdit.setText(intent.getStringExtra("actvol"));
        try {
            // foto6 holds a bracketed, comma-separated list; removing [ and ] leaves text such as
            // a.jpg, b.jpg, which is split further down. A missing extra makes replace throw, and
            // the catch leaves foto6Paths null.
            foto6Paths = getIntent().getStringExtra("foto6").replace("[", "");
            foto6Paths = foto6Paths.replace("]", "");
        }catch (Exception e){

        }


        fotoPreviewRecycler = findViewById(R.id.rv_foto_preview);
        fotoPreviewWoRecycler = findViewById(R.id.rv_foto_preview_wo);

        // Each of foto1 to foto5 that is not - becomes a photoList entry, which uploadPhotos
        // resolves inside the PRM picture folder. These extras must be present, because equals is
        // called on them directly.
        if ( !intent.getStringExtra("foto1").equals("-")){
            photoList.add(intent.getStringExtra("foto1"));
        }
        if ( !intent.getStringExtra("foto2").equals("-")){
            photoList.add(intent.getStringExtra("foto2"));
        }
        if ( !intent.getStringExtra("foto3").equals("-")){
            photoList.add(intent.getStringExtra("foto3"));
        }
        if ( !intent.getStringExtra("foto4").equals("-")){
            photoList.add(intent.getStringExtra("foto4"));
        }
        if ( !intent.getStringExtra("foto5").equals("-")){
            photoList.add(intent.getStringExtra("foto5"));
        }

        thumbSizeA = 100;
        thumbSizeB = 100;

        if ( !intent.getStringExtra("foto6").equals("-")){
        }

        // Fetches the order by its number and hands the listed views to WosDetailCallback, which
        // runs after onCreate returns. The planned-hours request below therefore still sees the
        // equipment text taken from the Intent.
        ApiContainer.getApi().readWoA(prefs.getString("token",""), noWo).enqueue(new WosDetailCallback(updateByText, docStatusText, ketDeEdit, ketSpEdit, equipmentEdit, volumeEdit, materialEdit));

        // Chooses the form stage from the status and GL extras. When statusaps is glpsv and
        // plangl, prgsgl and clsdgl are all -, only planning is open: the start picker and HM awal
        // are enabled, while hold, close and the stop and HM akhir rows are hidden.
        if(statusAps.equals("glpsv") && intent.getStringExtra("plangl").equals("-") &&
                intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-")){
            section1Layout.setVisibility(View.GONE);
            section2Layout.setVisibility(View.GONE);

            holdButton.setVisibility(View.GONE);
            ketSpEdit.setEnabled(false);
            closedButton.setVisibility(View.GONE);

            pickStartDateLayout.setVisibility(View.VISIBLE);
            pickEndDateLayout.setVisibility(View.GONE);
            hmAwalEdit.setEnabled(true);

            hmAkhirLayout.setVisibility(View.GONE);
            stopLayout.setVisibility(View.GONE);
        }else{
            // The order is planned but not yet progressed, and pendingremark is -. The hold button
            // reads HOLD. and is handled as the first hold; the stop picker opens and HM awal
            // locks.
            if(statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") &&
                    intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").equals("-")){
                startButton.setVisibility(View.GONE);
                ketSpEdit.setEnabled(false);
                planGlpsvEdit.setEnabled(false);
                holdButton.setText("HOLD.");

                pickStartDateLayout.setVisibility(View.GONE);
                pickEndDateLayout.setVisibility(View.VISIBLE);
                hmAwalEdit.setEnabled(false);
            }else{
                // The order is progressed and pendingremark contains RESUME-. The button reads
                // RESUME and both pickers are hidden, so the start and stop texts cannot change.
                if(statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") &&
                        !intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").contains("RESUME-")){
                    startButton.setVisibility(View.GONE);
                    ketSpEdit.setEnabled(false);
                    planGlpsvEdit.setEnabled(false);
                    progressGlpsvEdit.setEnabled(false);
                    holdButton.setText("RESUME");
                    pickStartDateLayout.setVisibility(View.GONE);
                    pickEndDateLayout.setVisibility(View.GONE);
                    hmAwalEdit.setEnabled(false);
                }else{
                    // The order is progressed and pendingremark contains HOLD-. The button reads
                    // HOLD and the stop picker stays open for the next hold.
                    if(statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") &&
                            !intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").contains("HOLD-") ){
                        startButton.setVisibility(View.GONE);
                        ketSpEdit.setEnabled(false);
                        planGlpsvEdit.setEnabled(false);
                        progressGlpsvEdit.setEnabled(false);
                        holdButton.setText("HOLD");

                        pickStartDateLayout.setVisibility(View.GONE);
                        pickEndDateLayout.setVisibility(View.VISIBLE);
                        hmAwalEdit.setEnabled(false);
                    }else{
                        // Any other combination leaves the form read-only, with the action buttons
                        // hidden and upload disabled. This includes a filled clsdgl and any
                        // statusaps other than glpsv.
                        startButton.setVisibility(View.GONE);
                        ketSpEdit.setEnabled(false);
                        planGlpsvEdit.setEnabled(false);
                        progressGlpsvEdit.setEnabled(false);
                        closedGlpsvEdit.setEnabled(false);
                        actualVolEdit.setEnabled(false);
                        uploadButton.setEnabled(false);
                        startButton.setVisibility(View.GONE);
                        holdButton.setVisibility(View.GONE);
                        closedButton.setVisibility(View.GONE);

                        pickStartDateLayout.setVisibility(View.GONE);
                        pickEndDateLayout.setVisibility(View.GONE);
                        hmAwalEdit.setEnabled(false);
                        hmAkhirEdit.setEnabled(false);
                    }
                }
            }
        }



        // Requests the planned hours for this date and unit; ProgressSumCallback receives the
        // activity.
        ApiContainer.getApi().getPlannedWhdtd(prefs.getString("token",""),dateText.getText().toString(),equipmentEdit.getText().toString()).enqueue(new ProgressSumCallback(this));

        // headerExtra is sent as the work-order number in both the progress payload and the
        // approval payload.
        headerExtra = intent.getStringExtra("header");



        // On down and move, the overlay stops the ScrollView from taking the gesture and returns
        // false, so the event reaches the views beneath. On up, it hands scrolling back. Without
        // this, a drag that starts on the overlay would be taken by the ScrollView.
        transparentOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        masterScroll.requestDisallowInterceptTouchEvent(true);
                        // Disable touch on transparent view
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

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(fotoPreviewRecycler, true, LinearLayoutManager.HORIZONTAL, false);
        fotoPreviewRecycler.setLayoutManager(layoutManager);

        photoAdapter = new PrmPhotoAdapter(this, photoList, 1, 2);
        fotoPreviewRecycler.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        no_data_foto();
        // Removes spaces from the stripped foto6 text and splits it on commas, so a.jpg, b.jpg
        // yields a.jpg and b.jpg. A null foto6Paths is caught and leaves the list empty.
        if ( !intent.getStringExtra("foto6").equals("-")){
            try{
                for(String text: foto6Paths.replace(" ","").split(",")){
                    woFotoList.add(text);
                }

            }catch(Exception ex){

            }
        }

        LinearLayoutManager layoutManager2 = ViewUtils.configureLinearLayoutManager(fotoPreviewWoRecycler, true, LinearLayoutManager.HORIZONTAL, false);
        fotoPreviewWoRecycler.setLayoutManager(layoutManager2);

        woPhotoAdapter = new WoPhotoAdapter(this, woFotoList,1,2);
        fotoPreviewWoRecycler.setAdapter(woPhotoAdapter);
        woPhotoAdapter.notifyDataSetChanged();
        updateWoPhotoVisibility();

        sessionChecker = new SessionChecker(WosDetailGLActivity.this);
        sessionChecker.checkSessionExpired();


        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads master data from the server; DataMasterCallback receives the activity.
                ApiContainer.getApi().GetDataMaster(prefs.getString("token","")).enqueue(new DataMasterCallback(WosDetailGLActivity.this));
            }
        });





        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads photos without sending a progress step. The same upload also follows
                // every confirmed send in showConfirmDialog.
                uploadPhotos(WosDetailGLActivity.this);
            }
        });



        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = "plan";

                if(validateForm(WosDetailGLActivity.this)){
                    showConfirmDialog("Are you sure want to send this order ?");
                }

            }
        });





        holdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the button's current label to a step: HOLD to pgrshold, RESUME to
                // pgrsresume, HOLD. to pgrshold1st, and anything else to -. The label was set in
                // onCreate from the extras.
                if(ViewUtils.buttonTextEquals(holdButton, "HOLD")){
                    actionType = "pgrshold";
                }else if(ViewUtils.buttonTextEquals(holdButton, "RESUME")){
                    actionType = "pgrsresume";
                }else if(ViewUtils.buttonTextEquals(holdButton, "HOLD.")){
                    actionType = "pgrshold1st";
                }else{
                    actionType ="-";
                }

                if(validateForm(WosDetailGLActivity.this)){
                    // The reference comparison holds because actionType was just assigned this
                    // same literal. Only a progress text of exactly - is refused here, and
                    // validateForm does not check progress for this step.
                    if(actionType=="pgrshold1st"){
                        if(ViewUtils.textEquals(progressGlpsvEdit, "-")){
                            ApiContainer.showAlertPlain(WosDetailGLActivity.this,
                                    "Warning",
                                    "Pastikan progress diisi!",
                                    com.calnovik.onepama.R.drawable.ic_info);
                        }else{
                            showConfirmDialog("Are you sure want to send this order ?");
                        }
                    }else{
                        showConfirmDialog("Are you sure want to send this order ?");
                    }

                }
            }
        });

        closedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = "clsd";

                if(validateForm(WosDetailGLActivity.this)){
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        addPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Photos already in photoList plus pendingPhotoList must stay under five. For
                // example, 3 plus 1 allows one more photo, while 4 plus 1 shows the limit dialog.
                // The option dialog receives type_activity 2.
                int pendingPhotoCount = pendingPhotoList.size();
                if(photoList.size() + pendingPhotoCount < 5){
                    photoDialog = new PhotoOptionDialog();
                    photoDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    Bundle args = new Bundle();
                    args.putInt("type_activity", 2);
                    photoDialog.setArguments(args);

                }else{
                    RedDialog("Tidak bisa menambahkan, maksimal 5 gambar");
                }
            }
        });

        // Runs after latitude and longitude have been read from the Intent, because it needs them
        // to decide whether to load the map.
        setDataMaster();

        // Sets the initial actual WH. A field of 0 is recomputed from the start and stop texts. At
        // a hold stage, actwh is treated as a base and the hours from the progress text to the
        // stop text are added through calculateDurationWithHm. Otherwise the actwh text is shown
        // unchanged.
        actualWhInitial = intent.getStringExtra("actwh");
        String mdData = startEdit.getText().toString();
        String mdData2 = stopEdit.getText().toString();
        if(ViewUtils.textEquals(actualWhEdit, "0")){
            String resCalculateDuration = calculateDuration(mdData, mdData2);
            actualWhEdit.setText(resCalculateDuration);
        }else{
            if(ViewUtils.buttonTextEquals(holdButton, "HOLD") || ViewUtils.buttonTextEquals(holdButton, "HOLD.")){
                // A missing or non-numeric "actwh" leaves the field empty.
                try {
                    Double hmAwal = Double.parseDouble(actualWhInitial);
                    String resCalculateDurationWithHm = calculateDurationWithHm(hmAwal, progressEdit.getText().toString(), stopEdit.getText().toString());
                    actualWhEdit.setText(resCalculateDurationWithHm);
                } catch (Exception e) {
                    actualWhEdit.setText("");
                }
            }else{
                actualWhEdit.setText(intent.getStringExtra("actwh"));
            }

        }

        // The IBS read uses the six-character dateString period. ShiftTimeCallback gets the shift
        // code from the shift field.
        ApiContainer.getApi().ReadDataIBSByPeriodeUnit(prefs.getString("token",""),dateString, equipmentEdit.getText().toString()).enqueue(new DetailDashboardCallback(this));
        ApiContainer.getApi().ReadWaktuShift(prefs.getString("token",""),shiftEdit.getText().toString()).enqueue(new ShiftTimeCallback(this));


        // Opens a 24-hour time dialog seeded from startDateString, then a date dialog capped at
        // maxDate. The time listener writes whatever date the shared calendar holds when the time
        // is confirmed, so a chosen date counts only if it was set first.
        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd MMM yyyy", Locale.US);
                Calendar now = Calendar.getInstance();
                int hour;
                int minute;

                if (TextUtils.isEmpty(startDateString)) {
                    hour = now.get(Calendar.HOUR_OF_DAY);
                    minute = now.get(Calendar.MINUTE);
                }
                else {
                    // Extracts the hour and minute from startDateString by reformatting it; a
                    // value ending 07:30:00 seeds 7 and 30.
                    hour = ViewUtils.parseIntReformatted("dd MMM yyyy HH:mm:ss", "HH", startDateString);
                    minute = ViewUtils.parseIntReformatted("dd MMM yyyy HH:mm:ss", "mm", startDateString);
                }

                TimePickerDialog timePickerDialog = new TimePickerDialog(WosDetailGLActivity.this, com.calnovik.onepama.general.R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int selectedHour, int selectedMinute) {
                                // Writes dd MMM yyyy HH:mm:00 with Locale.US month names, which
                                // matches what calculateDuration parses with Locale.ENGLISH. The
                                // seconds are always 00.
                                startEdit.setText(dateFormat.format(calendar.getTime()) +" "+String.format("%02d:%02d", selectedHour, selectedMinute)+":00");
                            }
                        }, hour, minute, true);
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();

                DatePickerDialog datePickerDialog = new DatePickerDialog(WosDetailGLActivity.this,
                        com.calnovik.onepama.general.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            }

                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // Integer.valueOf needs dateText to hold only digits in yyyyMMdd form, otherwise
                // it throws. The offset is added to the whole number, so it shifts the day part. A
                // day of 31 plus 1 becomes 32, which the lenient yyyyMMdd parse rolls into the
                // first day of the next month.
                Integer siDateText = Integer.valueOf(dateText.getText().toString());
                Integer dateSum = siDateText +  Integer.valueOf(dayOffset);

                String maxDateStr = dateSum.toString();
                String minDateStr = siDateText.toString();

                try {
                    minDate = new SimpleDateFormat("yyyyMMdd").parse(minDateStr);
                    maxDate = new SimpleDateFormat("yyyyMMdd").parse(maxDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only the maximum is applied to the picker. minDate is computed for the S07
                // checks in the end picker but is not set on the picker.
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                datePickerDialog.show();
            }
        });


        pickEndDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same dialogs as the start picker, but the confirmed time goes through
                // the shift limits and then refreshes actual WH.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd MMM yyyy", Locale.US);
                Calendar now = Calendar.getInstance();
                int hour;
                int minute;

                if (TextUtils.isEmpty(endDateString)) {
                    hour = now.get(Calendar.HOUR_OF_DAY);
                    minute = now.get(Calendar.MINUTE);
                }
                else {
                    hour = ViewUtils.parseIntReformatted("dd MMM yyyy HH:mm:ss", "HH", startDateString);
                    minute = ViewUtils.parseIntReformatted("dd MMM yyyy HH:mm:ss", "mm", startDateString);
                }

                TimePickerDialog timePickerDialog = new TimePickerDialog(WosDetailGLActivity.this, com.calnovik.onepama.general.R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int selectedHour, int selectedMinute) {

                                // startTimeShift and endTimeShift must be HH:mm text, with
                                // characters 0-2 for the hour and 3-5 for the minute, before a
                                // time is confirmed. This class does not assign them, and a null
                                // or shorter value throws here.
                                int startHourInt = Integer.parseInt(startTimeShift.substring(0,2));
                                int startMinuteInt = Integer.parseInt(startTimeShift.substring(3,5));

                                int endHourInt = Integer.parseInt(endTimeShift.substring(0,2));
                                int endMinuteInt = Integer.parseInt(endTimeShift.substring(3,5));

                                Integer startHour = startHourInt;
                                Integer startMinute = startMinuteInt;

                                Integer endHour = endHourInt;
                                Integer endMinute = endMinuteInt;

                                Date currentDate = calendar.getTime();

                                // Keep the stop time within the shift boundaries
                                if (ViewUtils.textEquals(shiftEdit, "S06")){
                                    // S06 accepts only hours strictly between the shift's start
                                    // and end hours; minutes are not compared. With a 06:00-18:00
                                    // shift, 17:45 is kept, while 06:30 or 18:10 triggers the
                                    // warning and the stop becomes 18:00 on the chosen date.
                                    if ((selectedHour > startHour && selectedHour < endHour)){
                                        stopEdit.setText(dateFormat.format(calendar.getTime()) +" "+String.format("%02d:%02d", selectedHour, selectedMinute)+":00");
                                    }else{
                                        ApiContainer.showAlertPlain(WosDetailGLActivity.this,
                                                "Warning",
                                                "Jam yang anda pilih melebihi batas shift !",
                                                R.drawable.ic_alert_outline);
                                        stopEdit.setText(dateFormat.format(calendar.getTime()) +" "+String.format("%02d:%02d", endHour, endMinute)+":00");
                                    }
                                } else if (ViewUtils.textEquals(shiftEdit, "S07")){
                                    // S07 spans midnight. A date before maxDate needs an hour
                                    // after the start hour, and a date after minDate needs an hour
                                    // before the end hour. For example, with a 18:00-06:00 shift
                                    // and dayOffset 1, 22:00 on the document day passes the first
                                    // test and 03:00 on the next day passes the second. Anything
                                    // else forces the stop to maxDate at the end time. Other shift
                                    // codes leave the stop field untouched.
                                    if(((currentDate.before(maxDate)) && selectedHour > startHour)){
                                        stopEdit.setText(dateFormat.format(calendar.getTime()) +" "+String.format("%02d:%02d", selectedHour, selectedMinute)+":00");
                                    }else if((currentDate.after(minDate)) && ( selectedHour < endHour)){
                                        stopEdit.setText(dateFormat.format(calendar.getTime()) +" "+String.format("%02d:%02d", selectedHour, selectedMinute)+":00");
                                    }else{
                                        ApiContainer.showAlertPlain(WosDetailGLActivity.this,
                                                "Warning",
                                                "Jam yang anda pilih melebihi batas shift !",
                                                R.drawable.ic_alert_outline);
                                        stopEdit.setText(dateFormat.format(maxDate) +" "+String.format("%02d:%02d", endHour, endMinute)+":00");
                                    }
                                }

                                // Repeats the three-way actual WH refresh from onCreate with the
                                // new stop text. Here the test is on the kept actwh value rather
                                // than the field text.
                                if("0".equals(actualWhInitial)){
                                    String resCalculateDuration = calculateDuration(startEdit.getText().toString(), stopEdit.getText().toString());
                                    actualWhEdit.setText(resCalculateDuration);
                                }else{
                                    if(ViewUtils.buttonTextEquals(holdButton, "HOLD") || ViewUtils.buttonTextEquals(holdButton, "HOLD.")){
                                        try {
                                            Double hmAwal = Double.parseDouble(actualWhInitial);
                                            String resCalculateDurationWithHm = calculateDurationWithHm(hmAwal, progressEdit.getText().toString(), stopEdit.getText().toString());
                                            actualWhEdit.setText(resCalculateDurationWithHm);
                                        } catch (Exception e) {
                                            actualWhEdit.setText("");
                                        }
                                    }else{
                                        actualWhEdit.setText(actualWhInitial);
                                    }
                                }


                            }
                        }, hour, minute, true);
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();

                DatePickerDialog datePickerDialog = new DatePickerDialog(WosDetailGLActivity.this, com.calnovik.onepama.general.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            }

                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                Integer siDateText = Integer.valueOf(dateText.getText().toString());
                Integer dateSum = siDateText +  Integer.valueOf(dayOffset);

                String maxDateStr = dateSum.toString();
                String minDateStr = siDateText.toString();

                try {
                    minDate = new SimpleDateFormat("yyyyMMdd").parse(minDateStr);
                    maxDate = new SimpleDateFormat("yyyyMMdd").parse(maxDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                datePickerDialog.show();
            }
        });

    }


    /**
     * Returns end minus start, converted by TimeUnit, which truncates toward zero. For example, 90
     * minutes gives 1 in HOURS, and an end before the start gives a negative count.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diffInMillies = endDate.getTime() - startDate.getTime();
        return unit.convert(diffInMillies,TimeUnit.MILLISECONDS);
    }

    public Calendar calendar;
    /**
     * The stage checks in onCreate show or hide these layouts; they open the start and stop
     * pickers.
     */
    public RelativeLayout pickStartDateLayout,pickEndDateLayout;



    /**
     * Nothing is sent until Yes is pressed; No only closes the dialog.
     */
    public void showConfirmDialog(String message) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kendalaInputEdit.getText().toString().split(", ");

                // Builds the common payload: the work-order number from headerExtra, the user from
                // prefs, the GL NRP, the unit, and by default the actual WH and actual volume.
                // Shift is sent empty. The branches below override ft1, ft2, step and wh for each
                // action.
                ClsWosSpProgress sp = new ClsWosSpProgress();

                sp.setNowo(headerExtra.toString());
                sp.setNrp(prefs.getString("username","").toString());
                sp.setNrpgl(nrpGlpsvEdit.getText().toString());
                sp.setShift("");
                sp.setUnit(equipmentEdit.getText().toString());
                sp.setWh(actualWhEdit.getText().toString());
                sp.setVol(actualVolEdit.getText().toString());

                // Plan sends the start text in wh instead of actual WH, 99 in ft1 and the plan
                // remark in ft2; only hmAwal is read.
                if(actionType.equals("plan")){
                    sp.setFt2(planGlpsvEdit.getText().toString());
                    sp.setStep("plan");
                    sp.setFt1("99");
                    hmAwal = ViewUtils.parseDoubleText(hmAwalEdit);
                    sp.setWh(startEdit.getText().toString());
                }else if(actionType.equals("pgrshold")){
                    // A later hold sends 99 in ft1, whereas the first hold below sends the start
                    // text there.
                    sp.setFt2(progressGlpsvEdit.getText().toString());
                    sp.setFt1("99");
                    sp.setStep("pgrshold");
                    whValue = actualWhEdit.getText().toString();
                    sp.setWh(whValue);
                    hmAwal = ViewUtils.parseDoubleText(hmAwalEdit);
                    hmAkhir = ViewUtils.parseDoubleText(hmAkhirEdit);
                }else if(actionType.equals("pgrshold1st")){
                    sp.setFt2(progressGlpsvEdit.getText().toString());
                    sp.setFt1(startEdit.getText().toString());
                    sp.setStep("pgrshold1st");
                    whValue = actualWhEdit.getText().toString();
                    sp.setWh(whValue);
                    hmAwal = ViewUtils.parseDoubleText(hmAwalEdit);
                    hmAkhir = ViewUtils.parseDoubleText(hmAkhirEdit);
                }else if(actionType.equals("pgrsresume")){
                    // Resume sends the progress text in ft1 and keeps the default actual WH in wh.
                    sp.setFt2(progressGlpsvEdit.getText().toString());
                    sp.setFt1(progressEdit.getText().toString());
                    sp.setStep("pgrsresume");
                    hmAwal = ViewUtils.parseDoubleText(hmAwalEdit);
                    hmAkhir = ViewUtils.parseDoubleText(hmAkhirEdit);
                }else if(actionType.equals("clsd")){
                    // Close sets ft1 twice; the stop text assigned last is the value sent.
                    sp.setFt2(closedGlpsvEdit.getText().toString());
                    sp.setFt1("99");
                    sp.setStep("clsd");
                    whValue = actualWhEdit.getText().toString();
                    sp.setWh(whValue);
                    hmAwal = ViewUtils.parseDoubleText(hmAwalEdit);
                    hmAkhir = ViewUtils.parseDoubleText(hmAkhirEdit);
                    sp.setFt1(stopEdit.getText().toString());
                }
                // The progress update is enqueued and the photo upload starts right after it;
                // neither waits for the other's response. An actionType that matches no branch,
                // such as -, still sends the common fields without a step.
                sp.setDistrict(prefs.getString("district",""));
                ApiContainer.getApi().updateProgressWos(prefs.getString("token",""),sp,hmAwal,hmAkhir).enqueue(new ProgressCallback(WosDetailGLActivity.this));
                uploadPhotos(WosDetailGLActivity.this);
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** Open camera **/
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // The timestamp-named temp file lives in the app's own external pictures folder.
                // Its path is kept in cameraFilePath, where onActivityResult reads the full-size
                // image.
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.US);
                String filename = timeStampFormat.format(new Date());
                photoFile = File.createTempFile(filename, ".jpg",
                        this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                cameraFilePath = photoFile.getAbsolutePath();

            } catch (IOException ex) {
                RedDialog("Gagal membuat file foto, silahkan coba kembali.");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    public String cameraFilePath;
    /**
     * CAMERA_REQUEST marks camera results. Results that arrive with IMG_RES_CODE are read as
     * gallery picks in onActivityResult.
     */
    static final int CAMERA_REQUEST = 102;
    static final int IMG_RES_CODE = 101;
    /**
     * Returns the public pictures folder plus 1Pama/PRM. photoList holds paths relative to it and
     * uploadPhotos rebuilds the same prefix, so the two must change together.
     */
    public static String getImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "1Pama/PRM";
    }

    /**
     * Shows the first failing message and returns false, or returns true when every check passes.
     * actionType decides which checks apply, and - or an unknown value passes with none.
     */
    public static boolean validateForm(WosDetailGLActivity activity) {

        // Readings that fail to parse stay 0.0. So when HM awal is unreadable, the close check
        // compares 0.0 with 0.0 and passes.
        double hmAwalValue = 0.0;
        double hmAkhirValue = 0.0;

        // HM akhir is only read when HM awal is a valid number
        try {
            hmAwalValue = Double.parseDouble(activity.hmAwalEdit.getText().toString());
            try {
                hmAkhirValue = Double.parseDouble(activity.hmAkhirEdit.getText().toString());
            }catch (Exception e){}
        }catch (Exception e){}

        if(activity.actionType.equals("plan")){

            if(ViewUtils.textEquals(activity.startEdit, "")){
                activity.showDialogIfo("Pastikan jam awal diisi !");
                ; return false;
            }

            if(ViewUtils.textEquals(activity.planGlpsvEdit, "-") || ViewUtils.isEmptyE(activity.planGlpsvEdit)){
                activity.showDialogIfo("Isi Plan Anda !");
                ; return false;
            }

            // Only the exact text 0.0 or an empty field counts as missing; 0 is accepted.
            if(ViewUtils.textEquals(activity.hmAwalEdit, "0.0") || ViewUtils.isEmptyE(activity.hmAwalEdit)){
                activity.showDialogIfo("HM awal belum diisi !");
                ; return false;
            }



        }

        if(activity.actionType.equals("pgrshold1st")){

            String hour = activity.startEdit.getText().toString();

            if(ViewUtils.textEqualsReversed(activity.stopEdit, hour)){
                activity.showDialogIfo("Jam stop tidak boleh sama dengan jam start!");
                ; return false;
            }
        }

        if(activity.actionType.equals("pgrshold")){

            String hour = activity.startEdit.getText().toString();

            if(ViewUtils.textEqualsReversed(activity.stopEdit, hour)){
                activity.showDialogIfo("Jam stop tidak boleh sama dengan jam start!");
                ; return false;
            }
        }

        if(activity.actionType.equals("pgrshold") || activity.actionType.equals("pgrsresume")){

            if(ViewUtils.textEquals(activity.progressGlpsvEdit, "-") || ViewUtils.isEmptyE(activity.progressGlpsvEdit)){
                activity.showDialogIfo("Isi status progress !");
                ; return false;
            }

        }

        if(activity.actionType.equals("clsd")){

            // Close needs a remark other than - and an actual volume that is neither empty nor
            // exactly 0.
            if(ViewUtils.textEquals(activity.closedGlpsvEdit, "-") || ViewUtils.isEmptyE(activity.closedGlpsvEdit) || ViewUtils.isEmptyE(activity.actualVolEdit) || (ViewUtils.textEquals(activity.actualVolEdit, "0"))){
                activity.showDialogIfo("Keterangan Close / Actual Volum belum di isi !");
                ; return false;
            }

            if(ViewUtils.textEquals(activity.hmAkhirEdit, "0.0") || ViewUtils.isEmptyE(activity.hmAkhirEdit)){
                activity.showDialogIfo("HM akhir belum diisi !");
                ; return false;
            }

            // For example, awal 1200 with akhir 1199.5 blocks the close, while equal readings
            // pass.
            if (hmAwalValue > hmAkhirValue){
                activity.showDialogIfo("HM akhir tidak bisa kurang dari HM awal !");
                ; return false;
            }

            String hour = activity.startEdit.getText().toString();

            if(ViewUtils.textEqualsReversed(activity.stopEdit, hour)){
                activity.showDialogIfo("Jam Stop tidak boleh sama dengan jam start!");
                ; return false;
            }

        }




        return true;
    }

    /**
     * Shows an error-styled info dialog; Ok only closes it.
     */
    public void RedDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);

        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);

        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        // The Try Again listener is empty, so no request is repeated from here.
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Reports the uploaded photo names as step uploadfoto.
     */
    public final void uploadPhotoApproval() {
        String inputKendala = kendalaInputEdit.getText().toString();

        ClsWosSpApprv spApprv = new ClsWosSpApprv();

        spApprv.setNowo(headerExtra.toString());
        spApprv.setNrp(prefs.getString("username","").toString());
        // The remark is the list text without brackets and with every dot turned into a semicolon,
        // so [a.jpg, b.jpg] is sent as a;jpg, b;jpg. An empty list sends an empty remark.
        String partsFoto = uploadedPhotos.toString().replace("[","");
        partsFoto=partsFoto.replace("]","");
        partsFoto = partsFoto.replace(".", ";");
        spApprv.setRemark(partsFoto);
        spApprv.setStat("");
        spApprv.setStep("uploadfoto");

        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // The bar is looked up after show(), once the dialog's views exist, and tinted with the
        // spinner colour.
        @SuppressWarnings("deprecation")
        ProgressBar bar = pd.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.getApi().WosAppv(prefs.getString("token",""),spApprv).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                pd.dismiss();
                showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                pd.dismiss();
                // An empty body, as sent with a non-success status, is reported like a failure.
                ReturnValue result = response.body();
                // Failures and empty bodies use showDialogInfo, whose Ok closes the activity. A
                // false status shows the server's remarks in the success-styled dialog, which
                // keeps this screen open.
                if(result == null){
                    showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }else if(result.isStatus()){
                    showSuccessDialog("Berhasil menambahkan foto");
                }else{
                    showSuccessDialog(result.getRemarks());
                }
            }
        });
    }



    public void showSuccessDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.ic_smile);

        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Same look as showSuccessDialog; validateForm uses it, and Ok leaves the activity open.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.ic_smile);

        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Unlike showDialogIfo, pressing Ok here finishes the activity.
     */
    public void showDialogInfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.ic_smile);

        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles a successful camera capture: the full-size file at cameraFilePath is turned into
        // a smaller copy in the PRM folder, and that copy is listed.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            File appDir = new File(WosDetailGLActivity.getImagePath());

            // mkdir creates only the last folder; mkdirs on the parent below also builds any
            // missing ancestors.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            try {
                File orig = new File(cameraFilePath);
                // Store a downscaled, compressed copy in the app picture folder
                String newFilePath = appDir.getAbsolutePath() + File.separator + orig.getName();
                File parentDir = new File(newFilePath).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(newFilePath);
                    // The image is decoded through DateFormatter.decodeScaledBitmap with 640 and
                    // 480 and written as JPEG at quality 50 under the camera file's name. The
                    // full-size temp file is left in place.
                    DateFormatter.decodeScaledBitmap(orig, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File newFileName = new File(newFilePath);
                photoAbsolutePath = newFileName.getAbsolutePath();
                // Keeps only the part after the PRM folder, so .../1Pama/PRM/x.jpg becomes x.jpg,
                // which uploadPhotos resolves again.
                relativePhotoPath =photoAbsolutePath.replace(WosDetailGLActivity.getImagePath() + "/","");
                photoList.add(relativePhotoPath);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                RedDialog("Gagal menyimpan foto, silahkan coba kembali.");
            }

        }else if (requestCode == IMG_RES_CODE && resultCode == RESULT_OK && null != data) {
            // A gallery pick is resolved through the MediaStore DATA column to a file path, then
            // copied and scaled like a camera photo. Any failure is only logged.
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                String fileName = getImagePath();
                File appDir = new File(fileName);

                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                File orig = new File(picturePath);
                // Store a downscaled, compressed copy in the app picture folder
                String newFilePath = appDir.getAbsolutePath() + File.separator + orig.getName();
                File parentDir = new File(newFilePath).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(newFilePath);
                    DateFormatter.decodeScaledBitmap(orig, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File newFileName = new File(newFilePath);
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File oldFileName = new File( newFileName.getAbsolutePath());
                File f = new File(getImagePath() + File.separator,  timeStamp + ".jpg");
                // Renames the copy to a yyyyMMdd_HHmmss timestamp; the photo is listed only if the
                // rename succeeds.
                Boolean j = oldFileName.renameTo(f);
                photoAbsolutePath = f.getAbsolutePath();
                if (j){
                    relativePhotoPath =photoAbsolutePath.replace(WosDetailGLActivity.getImagePath() + "/","");
                    photoList.add(relativePhotoPath);
                    photoAdapter.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == IMG_RES_CODE && resultCode == RESULT_CANCELED){
            // A cancelled gallery pick clears the last photo path and adds nothing.
            photoAbsolutePath = null;
        }
    }

    public void no_data_foto(){
        // Shows the photo strip when photoList has entries and the empty placeholder otherwise;
        // call it after every change to photoList.
        if (photoList.size() > 0){
            fotoPreviewRecycler.setVisibility(View.VISIBLE);
            noDataFotoLayout.setVisibility(View.GONE);
        }else{
            fotoPreviewRecycler.setVisibility(View.GONE);
            noDataFotoLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateWoPhotoVisibility() {
        // Does the same for the work-order photo strip, based on woFotoList.
        if (woFotoList.size() > 0){
            fotoPreviewWoRecycler.setVisibility(View.VISIBLE);
            noDataWoLayout.setVisibility(View.GONE);
        }else{
            fotoPreviewWoRecycler.setVisibility(View.GONE);
            noDataWoLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows a non-cancelable spinner and keeps it in activity.progressDialog, where the upload
     * callback can reach it. With no photos, it closes the spinner and goes straight to
     * uploadPhotoApproval.
     */
    public static void uploadPhotos(WosDetailGLActivity activity) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading ...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        ProgressBar bar = activity.progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        if(activity.photoList.size()>0){
            ArrayList<MultipartBody.Part> part = new ArrayList<>();



            // Builds one multipart part named files for each photoList entry, resolved under the
            // PRM folder, and records the entry in uploadedPhotos before the request is sent.
            for (int i = 0; i < activity.photoList.size(); i++) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/PRM/" + activity.photoList.get(i));
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                ViewUtils.addFilePart(file, "files", reqFile, part);
                activity.uploadedPhotos.add(activity.photoList.get(i).toString());
            }
            // The token travels as a text/plain part; UploadWosCallback receives the activity.
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), activity.prefs.getString("token",""));
            ApiClient.getUploadService().UploadWos(token,part).enqueue(new UploadWosCallback(activity));
        }else{
            activity.progressDialog.dismiss();
            activity.uploadPhotoApproval();
        }
    }


    /** Calculate working hour **/
    public static String calculateDuration(String startDateStr, String endDateStr) {
        // Returns the hours between two dd MMM yyyy HH:mm:ss texts as a decimal string, whatever
        // their order, because negative values are flipped. For example, 07:00:00 and 09:30:00 on
        // one day give 9000 seconds, and 9000/3600 = 2.5. An empty or unparsable start returns
        // empty, and an unparsable stop falls back to the current time.
        String acWh = "";
        if(!TextUtils.isEmpty(startDateStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);

            Date startDate = new Date();
            try {
                startDate = sdf.parse(endDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date endDate;
            try {
                endDate = sdf.parse(startDateStr);
                // endDate holds the parsed start text and startDate the parsed stop text, so
                // DateDiff yields stop minus start.
                double durationInSeconds = DateDiff(endDate, startDate, TimeUnit.SECONDS);
                double durationInMinutes = DateDiff(endDate, startDate, TimeUnit.MINUTES);
                double durationInHours = DateDiff(endDate, startDate, TimeUnit.HOURS);
                double durationInDays = DateDiff(endDate, startDate, TimeUnit.DAYS);

                if(durationInSeconds<0){
                    durationInSeconds = durationInSeconds*-1;
                }
                if(durationInMinutes<0){
                    durationInMinutes = durationInMinutes*-1;
                }
                if(durationInHours<0){
                    durationInHours = durationInHours*-1;
                }

                if(durationInDays<0){
                    durationInDays = durationInDays*-1;
                }

                // Every branch computes seconds/3600, and whole days are used only for the cutoff.
                // A span of 30 days 20 hours still returns 740.0, while 31 days returns empty.
                String duration = "";

                // Spans longer than 30 days give no value
                if (durationInSeconds < 60) {
                    duration = String.valueOf(durationInSeconds / 3600);
                } else if (durationInMinutes < 60) {
                    duration = String.valueOf(durationInSeconds / 3600);
                } else if (durationInHours <= 24) {
                    duration = String.valueOf(durationInSeconds / 3600);
                } else if (durationInDays <= 30) {
                    duration = String.valueOf(durationInSeconds / 3600);
                }

                acWh = duration;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return acWh;
    }

    /**
     * Follows the same rules as calculateDuration but adds hmAwal to the hours; a base of 1200.0
     * and a 2.5-hour span give 1202.5. A null hmAwal makes the addition throw, and the catch turns
     * that into an empty result.
     */
    public static String calculateDurationWithHm(Double hmAwal, String startDateStr, String endDateStr) {
        String acWh = "";
        if(!TextUtils.isEmpty(startDateStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);

            Date startDate = new Date();
            try {
                startDate = sdf.parse(endDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date endDate;
            try {
                endDate = sdf.parse(startDateStr);
                double durationInSeconds = DateDiff(endDate, startDate, TimeUnit.SECONDS);
                double durationInMinutes = DateDiff(endDate, startDate, TimeUnit.MINUTES);
                double durationInHours = DateDiff(endDate, startDate, TimeUnit.HOURS);
                double durationInDays = DateDiff(endDate, startDate, TimeUnit.DAYS);

                if(durationInSeconds<0){
                    durationInSeconds = durationInSeconds*-1;
                }
                if(durationInMinutes<0){
                    durationInMinutes = durationInMinutes*-1;
                }
                if(durationInHours<0){
                    durationInHours = durationInHours*-1;
                }

                if(durationInDays<0){
                    durationInDays = durationInDays*-1;
                }

                // As in calculateDuration, only spans over 30 whole days return empty; every other
                // span returns hours plus hmAwal.
                String duration = "";

                // Spans longer than 30 days give no value
                if (durationInSeconds < 60) {
                    duration = String.valueOf((durationInSeconds / 3600)  + hmAwal);
                } else if (durationInMinutes < 60) {
                    duration = String.valueOf((durationInSeconds / 3600)  + hmAwal);
                } else if (durationInHours <= 24) {
                    duration = String.valueOf((durationInSeconds / 3600) + hmAwal);
                } else if (durationInDays <= 30) {
                    duration = String.valueOf((durationInSeconds / 3600) + hmAwal);
                }

                acWh = duration;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return acWh;
    }

    /**
     * Reloads the tracks and reads one log row from the local table. For each step whose
     * description is non-empty, it copies the step's status, description, user, date and position
     * into a ClsPRMLogProgress. It then requests the map when both coordinates are usable.
     */
    public void setDataMaster(){

        trackList = SugarRecord.listAll(tbl_prm_track.class);

        logList = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");
        if(logList.size() > 0){
            prmLog = logList.get(0);
            if(!TextUtils.isEmpty(prmLog.getStep99desc())){
                ClsPRMLogProgress step99Progress = new ClsPRMLogProgress();
                step99Progress.setStep_status(prmLog.getStep99status());
                step99Progress.setStep_desc(prmLog.getStep99desc());
                step99Progress.setStep_user(prmLog.getStep99user());
                step99Progress.setStep_date(prmLog.getStep99date());
                step99Progress.setStep_position(prmLog.getStep99position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep98desc())){
                ClsPRMLogProgress step98Progress = new ClsPRMLogProgress();
                step98Progress.setStep_status(prmLog.getStep98status());
                step98Progress.setStep_desc(prmLog.getStep98desc());
                step98Progress.setStep_user(prmLog.getStep98user());
                step98Progress.setStep_date(prmLog.getStep98date());
                step98Progress.setStep_position(prmLog.getStep98position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep7desc())){
                ClsPRMLogProgress step7Progress = new ClsPRMLogProgress();
                step7Progress.setStep_status(prmLog.getStep7status());
                step7Progress.setStep_desc(prmLog.getStep7desc());
                step7Progress.setStep_user(prmLog.getStep7user());
                step7Progress.setStep_date(prmLog.getStep7date());
                step7Progress.setStep_position(prmLog.getStep7position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep6desc())){
                ClsPRMLogProgress step6Progress = new ClsPRMLogProgress();
                step6Progress.setStep_status(prmLog.getStep6status());
                step6Progress.setStep_desc(prmLog.getStep6desc());
                step6Progress.setStep_user(prmLog.getStep6user());
                step6Progress.setStep_date(prmLog.getStep6date());
                step6Progress.setStep_position(prmLog.getStep6position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep5desc())){
                ClsPRMLogProgress step5Progress = new ClsPRMLogProgress();
                step5Progress.setStep_status(prmLog.getStep5status());
                step5Progress.setStep_desc(prmLog.getStep5desc());
                step5Progress.setStep_user(prmLog.getStep5user());
                step5Progress.setStep_date(prmLog.getStep5date());
                step5Progress.setStep_position(prmLog.getStep5position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep2desc())){
                ClsPRMLogProgress step2Progress = new ClsPRMLogProgress();
                step2Progress.setStep_status(prmLog.getStep2status());
                step2Progress.setStep_desc(prmLog.getStep2desc());
                step2Progress.setStep_user(prmLog.getStep2user());
                step2Progress.setStep_date(prmLog.getStep2date());
                step2Progress.setStep_position(prmLog.getStep2position());

            }

            if(!TextUtils.isEmpty(prmLog.getStep1desc())){
                ClsPRMLogProgress step1Progress = new ClsPRMLogProgress();
                step1Progress.setStep_status(prmLog.getStep1status());
                step1Progress.setStep_desc(prmLog.getStep1desc());
                step1Progress.setStep_user(prmLog.getStep1user());
                step1Progress.setStep_date(prmLog.getStep1date());
                step1Progress.setStep_position(prmLog.getStep1position());
            }

            if(!TextUtils.isEmpty(prmLog.getStep0desc())){
                ClsPRMLogProgress step0Progress = new ClsPRMLogProgress();
                step0Progress.setStep_status(prmLog.getStep0status());
                step0Progress.setStep_desc(prmLog.getStep0desc());
                step0Progress.setStep_user(prmLog.getStep0user());
                step0Progress.setStep_date(prmLog.getStep0date());
                step0Progress.setStep_position(prmLog.getStep0position());
            }
        }
        // init map........................................................
        if (latitude != null && !latitude.equals("") && !latitude.equals("-")){
            if (longitude != null && !longitude.equals("-") && !longitude.equals("") ){
                mapFragment.getMapAsync(new WosDetailMapCallback(WosDetailGLActivity.this));
            }
        }
        // end init map........................................................
    }

}
