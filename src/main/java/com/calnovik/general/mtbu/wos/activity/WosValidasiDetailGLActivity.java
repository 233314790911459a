package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WoPhotoAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.FtwSettingRowListener;
import app.wos.callback.MasterDataCallback;
import app.wos.callback.SubmitDataCallback;
import app.wos.callback.TaskInfoCallback;
import app.wos.callback.ValidasiMapCallback;
import app.wos.callback.ValidasiDetailCallback;
import app.wos.callback.WoReferenceCallback;
import app.wos.callback.WosUploadCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly every field is public, and the static helpers validateInput and uploadPhotos take the
 * activity as a parameter. The views and lists here are therefore read and written both by this
 * class and through the reference handed to each callback and listener constructed with this
 * activity.
 */
public class WosValidasiDetailGLActivity extends AppCompatActivity {
    /**
     * Request code matched for the camera result. The gallery result is matched against the
     * literal 101 in onActivityResult, so the two codes have to stay distinct for the branches to
     * be told apart.
     */
    private static final int REQUEST_CAMERA = 102;

    public EditText woReferenceEdit;
    public EditText shiftEdit;
    public EditText volumeEdit;
    public EditText kendalaInputEdit;
    public EditText remarkEdit;
    public EditText ketSpEdit;

    public TextView areaText;
    public TextView tanggalText;
    public TextView planPaText;
    public TextView planUaText;

    public TextView subText;
    public TextView operatorNameText;
    public TextView nrpDhText;
    public TextView nrpShText;
    public TextView kendalaText;
    public TextView docStatusText;

    public EditText materialEdit;
    public EditText whEdit;
    public EditText actualWhEdit;
    public EditText egiEdit;
    public EditText actualVolEdit;
    public EditText activityEdit;
    public EditText equipmentNoEdit;

    public EditText namaGlpsvEdit;
    public EditText nrpGlpsvEdit;
    public TextView updateByText;
    public EditText validasiRemarkEdit;
    public EditText actualHmEdit;
    public EditText priorityEdit;

    public TextView planWhIbsText;
    public TextView actWhText;
    public TextView actualHmText;
    public TextView planWhText;
    public EditText whDtdEdit;
    public TextView areaMtbuText;
    public EditText startEdit;
    public EditText progressEdit;
    public EditText stopEdit;
    public EditText planGlpsvEdit;
    public EditText progressGlpsvEdit;
    public EditText closedGlpsvEdit;
    public EditText hmAwalEdit;
    public EditText hmAkhirEdit;
    public EditText ketDeEdit;
    public TextView planWhMtdIbsText;

    public LinearLayout layoutRow1;
    public LinearLayout layoutRow2;

    /**
     * Created in onCreate once the photo strips are set up, and asked right away to check whether
     * the session has expired.
     */
    public SessionChecker loadingHelper;

    public GoogleMap mapHelper;
    public SupportMapFragment mapFragment;

    public Button startButton;
    public Button holdButton;
    public Button closedButton;
    public Button uploadButton;
    public Button validasiButton;
    public ImageView refreshImage;
    public ImageView addPhotoImage;
    public ImageView transparentImage;
    public RecyclerView fotoPreviewRecycler;
    public RecyclerView woFotoPreviewRecycler;
    public RelativeLayout noDataFotoLayout;
    public RelativeLayout noDataWoFotoLayout;
    public PhotoOptionDialog fotoDialog;
    public PrmPhotoAdapter photoAdapter;
    public WoPhotoAdapter woPhotoAdapter;

    public ArrayList<LatLng> polyPoints = new ArrayList<>();
    public ScrollView masterScroll;


    /**
     * Step code chosen by the last pressed action button: plan, pgrshold, pgrsresume, pgrshold1st,
     * clsd or -. validateInput and the confirm dialog's Yes handler both read it, so every button
     * handler sets it before calling either of them.
     */
    public String action;
    /**
     * Actual work hours passed in as the actwh extra, parsed as the base value when elapsed time
     * since the progress timestamp is added in the hold case.
     */
    public String actualWhText;

    /**
     * Actual work hours copied from actualWhEdit by the confirm handler for the hold, first-hold
     * and close steps, then sent as the payload's wh in place of the planned value.
     */
    public String whValue;
    /**
     * Value of the header extra. Both submissions use it as the order number, not the nowo extra,
     * so the header extra has to be present before either can run.
     */
    public String headerText;
    /**
     * Coordinate texts from the latwo and lonwo extras. The map is only requested when both are
     * non-null, non-empty and not -.
     */
    public String latitude;
    public String longitude;
    /**
     * Last photo file name relative to getImagePath, appended to photoNameList after a successful
     * gallery pick.
     */
    public String photoName;
    public String photoPath;
    public String headerTitle;
    /**
     * Validation status extra. Only the exact value - makes the validasi button visible.
     */
    public String validasiStatus;

    /**
     * Order number from the nowo extra, used for the readWoA lookup.
     */
    public String nowo;
    /**
     * Period text cut from the date shown in tanggalText, sent with the unit to
     * ReadDataIBSByPeriodeUnit.
     */
    public String tanggal;
    public String area;
    /**
     * Value of the statusaps extra. Every case that leaves a progress button usable requires it to
     * equal glpsv.
     */
    public String apsStatus;

    public Bitmap bitmap;
    public BitmapDrawable bitmapDrawable;

    public Marker startMarker;
    public Marker endMarker;
    public  LatLng   latLng;

    public String fotoList;
    /**
     * File names added by uploadPhotos, one per local photo in list order; sendApproval joins them
     * into the approval remark.
     */
    public List<String> uploadedNames = new ArrayList<String>();
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public List<tbl_prm_track> trackList = new ArrayList<>();
    public tbl_prm_data_emp employeeData;
    public List<tbl_prm_workflow>  workflowList      = new ArrayList<>();
    public List<tbl_prm_track>     trackListTwo      = new ArrayList<>();
    public List<tbl_prm_permission> permissionList   = new ArrayList<>();
    public List<tbl_prm_status>    statusList        = new ArrayList<>();
    /**
     * Local photo names: the foto1 to foto5 extras that are not -, plus each gallery pick. It
     * drives photoAdapter, the upload parts and the five-photo limit.
     */
    public List<String>            photoNameList     = ViewUtils.emptyList();
    /**
     * Names split out of the foto6 extra and shown in the second photo strip through
     * woPhotoAdapter.
     */
    public List<String> woFotoNameList = new ArrayList<String>();
    public List<tbl_prm_woreference> woReferenceList = new ArrayList<>();
    /**
     * Counted together with photoNameList against the five-photo limit when the add-photo image is
     * tapped.
     */
    public List<String> selectedPhotos = ViewUtils.emptyList();
    public List<tbl_prm_pending>    pendingList = ViewUtils.emptyList();
    public List<tbl_prm_egi>        egiList     = ViewUtils.emptyList();
    public List<tbl_prm_unit>  unitList = new ArrayList<>();
    public List<tbl_prm_zoneutm>   zoneUtmList   = new ArrayList<>();
    public List<tbl_prm_road>      roadList      = new ArrayList<>();
    public List<tbl_prm_roaster>   roasterList   = new ArrayList<>();
    public List<tbl_prm_woclass>   woClassList   = new ArrayList<>();
    public List<tbl_prm_action>    actionList    = new ArrayList<>();

    public int               materialCount;
    public int               photoCount;
    public int               uploadCount;
    public Integer pendingCount = 0;
    public int             maxPhotos ;
    public int  maxPhotoLimit ;
    public List<String> photoNamesToDelete = new ArrayList<String>();
    public List<String> pendingPhotoNames = new ArrayList<String>();
    public HashMap<Marker, String> markerTitles = new HashMap<>();
    public ArrayList<Marker> markers = ViewUtils.emptyList();
    /**
     * Rows returned by the log query in setDataMaster.
     */
    public List<tbl_prm_log> stepLogs = ViewUtils.emptyList();
    /**
     * Replaced by the first row of stepLogs when setDataMaster's query returns any; otherwise it
     * stays a fresh record.
     */
    public tbl_prm_log currentLog = new tbl_prm_log();


    @Override
    public void onBackPressed() {
        // finish is called after the default back handling so the activity ends even when the
        // default handling only pops the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_validasi_detail_pkh_gl);

        Intent s = getIntent();

        // Private preference store named opage. The token, username and district are read from it
        // for every remote call and payload, each defaulting to an empty string when absent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // The header extra becomes the action bar title; the same extra is read again later into
        // headerText for the submissions.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();

        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }

        RelativeLayout noDataLayout     = findViewById(R.id.no_data);
        RelativeLayout failedLayout     = findViewById(R.id.failled_connect);
        RelativeLayout progressLayout   = findViewById(R.id.prgs_master);
        final List<String> fotoNameList = new ArrayList<>();

        shiftEdit   = findViewById(R.id.edt_shift);
        areaText  = findViewById(R.id.tv_area);
        validasiRemarkEdit  = findViewById(R.id.et_validasi_remark);
        equipmentNoEdit = findViewById(R.id.txtEqn);
        subText         = findViewById(R.id.txtSub);
        tanggalText     = findViewById(R.id.txtTanggal);
        nrpDhText       = findViewById(R.id.tdheng);
        nrpShText       = findViewById(R.id.tsp);
        volumeEdit      = findViewById(R.id.edt_volume);
        woReferenceEdit = findViewById(R.id.edt_wo_reference);
        materialEdit    = findViewById(R.id.edt_material);
        whEdit          = findViewById(R.id.edt_wh);
        whDtdEdit       = findViewById(R.id.edt_wh_dtd);
        priorityEdit    = findViewById(R.id.txtPrior);
        activityEdit    = findViewById(R.id.txtActv);
        ketDeEdit    = findViewById(R.id.txtKetDE);

        // Loads every stored track row; setDataMaster reloads the same list later in onCreate.
        trackList       = SugarRecord.listAll(tbl_prm_track.class);

        ketSpEdit    = findViewById(R.id.txtKetSp);
        nrpGlpsvEdit  = findViewById(R.id.tnrpglpsv1);
        namaGlpsvEdit  = findViewById(R.id.tnamaglpsv1);

        refreshImage    = findViewById(R.id.refreshimg);
        planWhIbsText   = findViewById(R.id.txt_plan_wh_ibs);
        planWhText      = findViewById(R.id.txt_plan_wh);
        actWhText       = findViewById(R.id.txt_act_wh);
        actualHmText    = findViewById(R.id.txt_act_hm);
        docStatusText   = findViewById(R.id.tv_doc_status);
        updateByText   = findViewById(R.id.txtUpdateby);
        egiEdit         = findViewById(R.id.edt_egi);

        startButton     = findViewById(R.id.btn_start);
        holdButton      = findViewById(R.id.btn_hold);
        closedButton    = findViewById(R.id.btn_closed);
        validasiButton    = findViewById(R.id.btn_validasi);
        addPhotoImage   = findViewById(R.id.img_add_photo);
        uploadButton    = findViewById(R.id.btn_upload);
        hmAwalEdit      = findViewById(R.id.edt_hm_awal);
        hmAkhirEdit     = findViewById(R.id.edt_hm_akhir);
        planWhMtdIbsText = findViewById(R.id.txt_plan_wh_mtd_ibs);
        actualHmEdit = findViewById(R.id.idactualhm);

        // Start and end hour-meter readings arrive as text extras and seed the derived actual HM
        // computed just below.
        hmAwalEdit.setText(s.getStringExtra("hmawal"));
        hmAkhirEdit.setText(s.getStringExtra("hmakhir"));

        // Actual HM is the end reading minus the start reading, e.g. 1208.0 - 1200.5 gives 7.5. If
        // either text is missing or not a number, the parse throws and the field keeps whatever
        // text it already had.
        try {
            float getDataHMAkhir = Float.parseFloat(hmAkhirEdit.getText().toString());
            float getDataHMAwal = Float.parseFloat(hmAwalEdit.getText().toString());
            float getAct = getDataHMAkhir - getDataHMAwal;
            actualHmEdit.setText(String.valueOf(getAct));
        } catch (Exception e) {
        }

        try {
            planWhMtdIbsText.setText(getIntent().getStringExtra("planwhmtd"));
        } catch (Exception e) {
        }

        // Only the end reading is watched, so editing it recomputes actual HM with the same
        // subtraction. Edits to the start reading do not trigger a recompute.
        hmAkhirEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    float getDataHMAkhir = Float.parseFloat(hmAkhirEdit.getText().toString());
                    float getDataHMAwal = Float.parseFloat(hmAwalEdit.getText().toString());
                    float getAct = getDataHMAkhir - getDataHMAwal;
                    actualHmEdit.setText(String.valueOf(getAct));
                } catch (Exception e) {
                }
            }
        });
        // Map fragment whose map is requested in setDataMaster, and only when usable coordinates
        // are present.
        mapFragment     = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.sm_map);
        kendalaText = findViewById(R.id.txtKendalakoor);

        kendalaInputEdit = findViewById(R.id.etKendalainput);
        startEdit  = findViewById(R.id.idStartp);
        progressEdit  = findViewById(R.id.etProgrss);

        stopEdit  = findViewById(R.id.idStopp);
        masterScroll = findViewById(R.id.scrl_master);
        transparentImage = findViewById(R.id.img_transparent);

        remarkEdit  = findViewById(R.id.etRemark);
        operatorNameText    = findViewById(R.id.txt_nama_operator);
        planPaText    = findViewById(R.id.txt_plan_pa);
        planUaText    = findViewById(R.id.txt_plan_ua);
        planGlpsvEdit    = findViewById(R.id.txtPlanGlpsv);
        progressGlpsvEdit   = findViewById(R.id.tProgGLPSV);
        closedGlpsvEdit   = findViewById(R.id.tClosedGLPSV);

        actualVolEdit  = findViewById(R.id.idactualvol);
        actualWhEdit  = findViewById(R.id.idactualwh);

        layoutRow1  = findViewById(R.id.tLn1);
        layoutRow2  = findViewById(R.id.tLn2);

        noDataFotoLayout = findViewById(R.id.no_data_foto_preview);
        noDataWoFotoLayout = findViewById(R.id.no_data_foto_preview_wo);

        area        = s.getStringExtra("area");
        nowo        = s.getStringExtra("nowo");

        subText.setText(s.getStringExtra("sub"));
        docStatusText.setText(s.getStringExtra("status"));
        areaText.setText(s.getStringExtra("area"));
        egiEdit.setText(s.getStringExtra("egi"));
        shiftEdit.setText(s.getStringExtra("shift"));
        equipmentNoEdit.setText(s.getStringExtra("equipno"));

        // statusaps together with the plangl, prgsgl, clsdgl and pendingremark extras decides the
        // button layout further down.
        apsStatus       = getIntent().getStringExtra("statusaps");
        priorityEdit.setText(getIntent().getStringExtra("priority"));
        tanggalText.setText(s.getStringExtra("tanggal"));

        validasiStatus  = getIntent().getStringExtra("validasi");
        validasiRemarkEdit.setText(s.getStringExtra("validasiremark"));
        // The validasi button is shown only while the validation status is exactly -; any other
        // value hides it.
        if (validasiStatus.equals("-")) {
            validasiButton.setVisibility(View.VISIBLE);

        }else{
            validasiButton.setVisibility(View.GONE);

        }
        // A date text longer than four characters keeps only its first six characters, e.g. a
        // twelve-character text is cut to six. A text of four characters or fewer is kept whole.
        if(tanggalText.getText().toString().length() > 4){
            tanggal = tanggalText.getText().toString().substring(0, 6);
        }
        else{
            tanggal = tanggalText.getText().toString();
        }
        activityEdit.setText(s.getStringExtra("activity"));
        nrpDhText.setText(s.getStringExtra("nrpdh"));
        nrpShText.setText(s.getStringExtra("nrpsh"));

        volumeEdit.setText(s.getStringExtra("vol"));
        woReferenceEdit.setText(s.getStringExtra("nowo"));

        whEdit.setText(s.getStringExtra("wh"));
        materialEdit.setText(s.getStringExtra("material"));

        ketSpEdit.setText(s.getStringExtra("ketsh"));
        kendalaText.setText(s.getStringExtra("txtKendalakoor"));
        kendalaInputEdit.setText(s.getStringExtra("etKendalainput"));
        startEdit.setText(s.getStringExtra("startwo"));
        progressEdit.setText(s.getStringExtra("progresswo"));

        stopEdit.setText(s.getStringExtra("stopwo"));
        remarkEdit.setText(s.getStringExtra("etRemark"));


        latitude = s.getStringExtra("latwo");
        longitude = s.getStringExtra("lonwo");

        nrpGlpsvEdit.setText(s.getStringExtra("tnrpglpsv1"));
        namaGlpsvEdit.setText(s.getStringExtra("tnamaglpsv1"));

        planGlpsvEdit.setText(s.getStringExtra("plangl"));
        progressGlpsvEdit.setText(s.getStringExtra("prgsgl"));
        closedGlpsvEdit.setText(s.getStringExtra("clsdgl"));
        // The pendingremark extra replaces the text set into kendalaInputEdit from the
        // etKendalainput extra earlier, so the field ends up showing the pending remark.
        kendalaInputEdit.setText(s.getStringExtra("pendingremark"));
        actualWhEdit.setText(s.getStringExtra("actwh"));
        actualVolEdit.setText(s.getStringExtra("actvol"));

        // foto6 carries the order's own photo list in bracketed, comma-separated form.
        String getfotoheader = getIntent().getStringExtra("foto6");

        operatorNameText.setText(s.getStringExtra("operator"));
        planPaText.setText(s.getStringExtra("planpa"));
        planUaText.setText(s.getStringExtra("planua"));


        // Brackets are stripped here and spaces are removed later before splitting. For example,
        // [a.jpg, b.jpg] becomes a.jpg, b.jpg and finally the two names a.jpg and b.jpg.
        fotoList        = getfotoheader.replace("[", "").replace("]", "");

        fotoPreviewRecycler = this.findViewById(R.id.rv_foto_preview);
        woFotoPreviewRecycler = this.findViewById(R.id.rv_foto_preview_wo);

        // Each of foto1 to foto5 is added to the local photo list unless its value is -, so at
        // most five names come from the extras.
        if(s.getStringExtra("foto1").equals("-"))
        {

        }else{
            photoNameList.add(s.getStringExtra("foto1"));
        }

        if(s.getStringExtra("foto2").equals("-"))
        {

        }else{
            photoNameList.add(s.getStringExtra("foto2"));
        }

        if(s.getStringExtra("foto3").equals("-"))
        {

        }else{
            photoNameList.add(s.getStringExtra("foto3"));
        }

        if(s.getStringExtra("foto4").equals("-"))
        {

        }else{
            photoNameList.add(s.getStringExtra("foto4"));
        }

        if(s.getStringExtra("foto5").equals("-"))
        {

        }else{
            photoNameList.add(s.getStringExtra("foto5"));
        }

        maxPhotoLimit = 100 ;
        maxPhotos = maxPhotoLimit;

        if(s.getStringExtra("foto6").equals("-") )
        {

        }

        maxPhotoLimit = 100 ;
        maxPhotos = maxPhotoLimit;

        // Fetches planned WH for the full date text and the unit. The reply is handled by
        // TaskInfoCallback, which is given this activity.
        ApiContainer.createAuthService().getPlannedWhdtd(prefs.getString("token", ""), tanggalText.getText().toString(), equipmentNoEdit.getText().toString())
                .enqueue(new TaskInfoCallback(this));

        // Reads the work order reference for nowo; WoReferenceCallback handles the reply with this
        // activity.
        ApiContainer.createAuthService().readWoA(prefs.getString("token", ""), nowo)
                .enqueue(new WoReferenceCallback(this));

        // No plan recorded yet, with plangl, prgsgl and clsdgl all -. The plan rows and the hold
        // and closed buttons are hidden, leaving the start button to send the plan step.
        if(apsStatus.equals("glpsv") && getIntent().getStringExtra("plangl").equals("-") &&  getIntent().getStringExtra("prgsgl").equals("-") && getIntent().getStringExtra("clsdgl").equals("-"))
        {
            layoutRow1.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.GONE);

            holdButton.setVisibility(View.GONE);

            ketSpEdit.setEnabled(false);
            closedButton.setVisibility(View.GONE);
        }

        else if(apsStatus.equals("glpsv") && !getIntent().getStringExtra("plangl").equals("-") &&  getIntent().getStringExtra("prgsgl").equals("-") && getIntent().getStringExtra("clsdgl").equals("-") && getIntent().getStringExtra("pendingremark").equals("-"))
        {
            // Plan recorded, no progress and pending remark -. Start is hidden, closed stays
            // visible, and the hold button gets the label HOLD. with a trailing dot, which its
            // click handler maps to the first-hold step pgrshold1st.
            startButton.setVisibility(View.GONE);
            ketSpEdit.setEnabled(false);
            planGlpsvEdit.setEnabled(false);
            holdButton.setText("HOLD.");
        }

        else if(apsStatus.equals("glpsv") && !getIntent().getStringExtra("plangl").equals("-") &&  !getIntent().getStringExtra("prgsgl").equals("-") && getIntent().getStringExtra("clsdgl").equals("-") && getIntent().getStringExtra("pendingremark").contains("RESUME-"))
        {
            // Plan and progress recorded, not closed, and pending remark containing RESUME-.
            // Progress is locked and the hold button reads RESUME, which its handler maps to
            // pgrsresume.
            startButton.setVisibility(View.GONE);
            ketSpEdit.setEnabled(false);
            planGlpsvEdit.setEnabled(false);
            progressGlpsvEdit.setEnabled(false);
            holdButton.setText("RESUME");
        }

        else if(apsStatus.equals("glpsv") && !getIntent().getStringExtra("plangl").equals("-") &&  !getIntent().getStringExtra("prgsgl").equals("-") && getIntent().getStringExtra("clsdgl").equals("-") && getIntent().getStringExtra("pendingremark").contains("HOLD-"))
        {
            // Same as the previous case but with HOLD- in the pending remark. The hold button
            // reads HOLD, which its handler maps to pgrshold.
            startButton.setVisibility(View.GONE);
            ketSpEdit.setEnabled(false);
            planGlpsvEdit.setEnabled(false);
            progressGlpsvEdit.setEnabled(false);
            holdButton.setText("HOLD");
        }

        else
        {
            // Any other combination, including a status other than glpsv or a filled clsdgl. All
            // progress inputs are read-only, upload is disabled and start, hold and closed are
            // hidden, so no progress step can be sent from this screen.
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
        }

        headerText = s.getStringExtra("header");

        // Keeps the scroll view from taking over touch gestures meant for the map
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on down and move leaves the event unconsumed so it still reaches
                // the view below. Releasing on up lets the scroll view intercept gestures again.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        masterScroll.requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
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
        // Both photo strips are horizontal lists configured through ViewUtils with the same
        // settings.
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(fotoPreviewRecycler, true, LinearLayoutManager.HORIZONTAL, false);
        fotoPreviewRecycler.setLayoutManager(layoutManager);

        // Later additions to photoNameList in onActivityResult are followed by
        // notifyDataSetChanged on this adapter and a no_data_foto call.
        photoAdapter   = new PrmPhotoAdapter(this, photoNameList, 1, 2);
        fotoPreviewRecycler.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();

        // Shows the local strip or its empty placeholder, depending on whether any local photo
        // names came from the extras.
        no_data_foto();

        if(s.getStringExtra("foto6").equals("-") )
        {

        }
        else{

            try {
                // Spaces are removed before splitting on commas so each name comes out bare,
                // without the space that followed each comma.
                String[] woFotoListe = fotoList.replace(" ", "").split(",");
                for (String mId : woFotoListe) {
                    woFotoNameList.add(mId);
                }
            }catch (Exception e){

            }
        }



        LinearLayoutManager   woLayoutManager   = ViewUtils.configureLinearLayoutManager(woFotoPreviewRecycler, true, LinearLayoutManager.HORIZONTAL, false);
        woFotoPreviewRecycler.setLayoutManager(woLayoutManager);
        woPhotoAdapter = new WoPhotoAdapter(this, woFotoNameList, 1, 2);
        woFotoPreviewRecycler.setAdapter(woPhotoAdapter);
        woPhotoAdapter.notifyDataSetChanged();
        // The order's photo strip is shown only when at least one name was parsed; otherwise its
        // placeholder is shown in its place.
        if (woFotoNameList.size() > 0) {
            woFotoPreviewRecycler.setVisibility(View.VISIBLE);
            noDataWoFotoLayout.setVisibility(View.GONE);

        } else {
            woFotoPreviewRecycler.setVisibility(View.GONE);
            noDataWoFotoLayout.setVisibility(View.VISIBLE);
        }

        loadingHelper   = new SessionChecker(WosValidasiDetailGLActivity.this);
        loadingHelper.checkSessionExpired();

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh requests the master data again with the stored token; MasterDataCallback
                // handles the reply with this activity.
                ApiContainer.createAuthService().GetDataMaster(prefs.getString("token", ""))
                        .enqueue(new MasterDataCallback(WosValidasiDetailGLActivity.this));
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhotos(WosValidasiDetailGLActivity.this);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plan step needs a filled plan text, which validateInput checks before the
                // confirmation appears.
                action = "plan";

                if (validateInput(WosValidasiDetailGLActivity.this)) {
                    String confirmMessage = "Are you sure want to send this order ?";
                    showConfirmDialog(confirmMessage);
                }
            }
        });

        holdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step follows the hold button's current label
                if (ViewUtils.buttonTextEquals(holdButton,"HOLD")) {
                    action = "pgrshold";
                }
                else if (ViewUtils.buttonTextEquals(holdButton,"RESUME")) {
                    action = "pgrsresume";
                }
                else if (ViewUtils.buttonTextEquals(holdButton,"HOLD.")) {
                    action = "pgrshold1st";
                }
                else {
                    action = "-";
                }
                // The first-hold step passes validateInput without a check, so its progress text
                // is tested here instead. Only the literal - is refused, with a warning in place
                // of the confirmation.
                if (validateInput(WosValidasiDetailGLActivity.this)) {
                    if(action == "pgrshold1st") {
                        if (ViewUtils.textEquals(progressGlpsvEdit, "-")) {
                            ApiContainer.showAlertPlain(WosValidasiDetailGLActivity.this, "Warning", "Pastikan progress diisi!", com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            String confirmMessage = "Are you sure want to send this order ?";
                            showConfirmDialog(confirmMessage);

                        }
                    }
                else{
                        String confirmMessage = "Are you sure want to send this order ?";
                        showConfirmDialog(confirmMessage);
                    }
                }


            }
        });


        closedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing requires both the closed remark and an actual volume, checked in
                // validateInput before the confirmation.
                action = "clsd";

                if (validateInput(WosValidasiDetailGLActivity.this)) {
                    String confirmMessage = "Are you sure want to send this order ?";
                    showConfirmDialog(confirmMessage);
                }
            }
        });

        validasiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks whether to close the order. Yes is handled by FtwSettingRowListener, which
                // receives this activity, and No has no listener.
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                dialog.setTitle("Confirmation");
                                dialog.setMessage("Apakah anda ingin meng-closekan Wo ini?");
                dialog.setPositiveButton("Yes", new FtwSettingRowListener(WosValidasiDetailGLActivity.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        addPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while local and selected photos together number fewer than
                // five. For example, 3 + 1 = 4 opens it, while 4 + 1 = 5 shows the limit message
                // instead.
                Integer totalPhoto = selectedPhotos.size();
                if (photoNameList.size()+ totalPhoto < 5) {
                    fotoDialog = new PhotoOptionDialog();
                    fotoDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_activity", 2);
                    fotoDialog.setArguments(bundle);

                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 5 gambar");
                }
            }
        });

        // Runs after latitude and longitude are read from the extras, so the map decision inside
        // setDataMaster sees them.
        setDataMaster();

        // Actual work hours: elapsed time since the start (or last progress when on hold)
        if (ViewUtils.textEquals(actualWhEdit,"0")) {

            // Only a stored actual WH of exactly 0 is measured from the start time. An empty start
            // text clears the field, and a text not matching the pattern below is cleared in the
            // catch.
            String starttimer2 = startEdit.getText().toString();
            if (!TextUtils.isEmpty(starttimer2)) {
                // Pattern: day, short English month name, year, then 24-hour time to the second.
                // Locale.ENGLISH keeps the month names parseable on devices set to other
                // languages.
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);


                Date currentDate = new Date();
                Date date1;
                try {
                    date1 = formatter.parse(starttimer2);



                    // The span between the start and now is taken in four units, each truncated
                    // separately by DateDiff.
                    long seconds = DateDiff(date1, currentDate, TimeUnit.SECONDS);
                    long minutes = DateDiff(date1, currentDate, TimeUnit.MINUTES);
                    long hours = DateDiff(date1, currentDate, TimeUnit.HOURS);
                    long days = DateDiff(date1, currentDate, TimeUnit.DAYS);

                    // Signs are flipped so a start time later than the device clock still yields a
                    // positive span.
                    if (seconds < 0) {
                        seconds = seconds * -1;
                    }

                    if (minutes < 0) {
                        minutes = minutes * -1;
                    }

                    if (hours < 0) {
                        hours = hours * -1;
                    }

                    if (days < 0) {
                        days = days * -1;
                    }

                    // Months and years are whole-number approximations based on 30 and 365 days,
                    // e.g. 100 days gives 3 months and 0 years.
                    long months = days / 30;

                    long year = days / 365;


                    if (seconds < 60) {
                        double lt = (double) (seconds / 3600);
                        actualWhEdit.setText(String.valueOf(lt));

                    } else if (minutes < 60) {
                        double lt = (double) (minutes / 60);
                        actualWhEdit.setText(String.valueOf(lt));
                    } else if (hours <= 24) {
                        // Reached once the span is at least an hour and at most 24 hours; e.g. 3 h
                        // 20 min gives hours 3 and the text 3.0.
                        double lt = (double) (hours);
                        actualWhEdit.setText(String.valueOf(lt));
                    } else if (days <= 30) {
                        // From 25 hours up to 30 days the hours count is still shown, e.g. 50
                        // hours gives 50.0.
                        double lt = (double) (hours);
                        actualWhEdit.setText(String.valueOf(lt));
                    } else if (days <= 365) {
                        // From 31 to 365 days the text switches to whole months with the suffix
                        // bln, e.g. 100 days gives 3 bln. Beyond 365 days it shows whole years
                        // with thn.
                        actualWhEdit.setText(String.valueOf(months) + " bln");

                    } else {
                        actualWhEdit.setText(String.valueOf(year) + " thn");

                    }


                } catch (Exception e) {
                    // An unparseable start text clears the field rather than leaving the stored 0
                    // in place.
                    e.printStackTrace();
                    actualWhEdit.setText("");
                }
            } else {
                actualWhEdit.setText("");
            }
        }

        else if (ViewUtils.buttonTextEquals(holdButton,"HOLD") || ViewUtils.buttonTextEquals(holdButton,"HOLD.") )  {
            // With a HOLD or HOLD. label, the stored actwh value is the base, and the time since
            // the progress timestamp is added to it.
            actualWhText = getIntent().getStringExtra("actwh");

            String starttimer = progressEdit.getText().toString();

            if (!TextUtils.isEmpty(starttimer)) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);


                Date currentDate = new Date();
                Date date1;
                try {
                    date1 = formatter.parse(starttimer);

                    // A non-numeric actwh makes this throw; the catch below then clears the field.
                    Double value = Double.parseDouble(actualWhText);


                    long seconds = DateDiff(date1, currentDate, TimeUnit.SECONDS);
                    long minutes = DateDiff(date1, currentDate, TimeUnit.MINUTES);
                    long hours = DateDiff(date1, currentDate, TimeUnit.HOURS);
                    long days = DateDiff(date1, currentDate, TimeUnit.DAYS);

                    if (seconds < 0) {
                        seconds = seconds * -1;
                    }

                    if (minutes < 0) {
                        minutes = minutes * -1;
                    }

                    if (hours < 0) {
                        hours = hours * -1;
                    }

                    if (days < 0) {
                        days = days * -1;
                    }
                    long months = days / 30;

                    long year = days / 365;


                    if (seconds < 60) {
                        double lt = value + (seconds / 3600);
                        actualWhEdit.setText(String.valueOf(lt));

                    } else if (minutes < 60) {
                        double lt = value + (minutes / 60);
                        actualWhEdit.setText(String.valueOf(lt));

                    } else if (hours <= 24) {
                        // For example, a stored 5.0 with 3 hours since the progress time gives
                        // 8.0. The month and year branches replace the sum with a bare count plus
                        // suffix.
                        double lt = value + (hours);
                        actualWhEdit.setText(String.valueOf(lt));

                    } else if (days <= 30) {
                        double lt = value + (hours);
                        actualWhEdit.setText(String.valueOf(lt));
                    } else if (days <= 365) {
                        actualWhEdit.setText(String.valueOf(months) + " bln");

                    } else {
                        actualWhEdit.setText(String.valueOf(year) + " thn");

                    }


                }
                catch(Exception e){
                    e.printStackTrace();
                    actualWhEdit.setText("");
                }

            } else {
                actualWhEdit.setText("");
            }

        }


        else{
            // In every other state, such as RESUME or view-only, the stored actual WH is shown
            // unchanged.
            actualWhEdit.setText(s.getStringExtra("actwh"));
        }

        // Uses the shortened period in tanggal, unlike the planned WH call, which sends the full
        // date text; SubmitDataCallback handles the reply.
        ApiContainer.createAuthService().ReadDataIBSByPeriodeUnit(prefs.getString("token", ""), tanggal, equipmentNoEdit.getText().toString())
                .enqueue(new SubmitDataCallback(WosValidasiDetailGLActivity.this));
    }


    /**
     * Checks only the input that matches the current step, shows the gap through showDialogIfo and
     * returns false. Any step without a rule, such as pgrshold1st or -, returns true. action is
     * read first, so it must already be set.
     */
    public static boolean validateInput(WosValidasiDetailGLActivity activity) {
        boolean valid = true;

        // A plan counts as missing when its text is - or empty.
        if (activity.action.equals("plan") && (ViewUtils.textEquals(activity.planGlpsvEdit,"-") || ViewUtils.isTextEmpty(activity.planGlpsvEdit)) ) {
            activity.showDialogIfo("Isi Plan Anda !");
            valid = false;

        } else if ((activity.action.equals("pgrshold") || activity.action.equals("pgrsresume"))  &&  ( ViewUtils.textEquals(activity.progressGlpsvEdit,"-")  ||  ViewUtils.isTextEmpty(activity.progressGlpsvEdit))   ){
            // Hold and resume both need a progress text other than - or empty.
            activity.showDialogIfo("Isi status progress !");
            valid = false;
        }

        else if (activity.action.equals("clsd") && (ViewUtils.textEquals(activity.closedGlpsvEdit,"-") || ViewUtils.isTextEmpty(activity.closedGlpsvEdit) || ViewUtils.isTextEmpty(activity.actualVolEdit) || ViewUtils.textEquals(activity.actualVolEdit,"0")) ) {
            // Closing fails when the closed remark is - or empty, or when the actual volume text
            // is empty or the literal 0.
            activity.showDialogIfo("Keterangan Close / Actual Volum belum di isi !");
            valid = false;
        }

        else {
            valid = true;
        }


        return valid;

    }


    /**
     * Info dialog that is not cancelable; its Ok handler does nothing, so the screen stays open,
     * unlike showDialogInfo.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);

        dialog.setIcon(R.drawable.ic_smile);
                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();
    }


    /**
     * Same dialog as showDialogIfo, but Ok finishes the activity, so every message shown through
     * it ends the screen.
     */
    public void showDialogInfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);

        dialog.setIcon(R.drawable.ic_smile);
                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Yes builds one progress record from the form and the current action and posts it with
     * updateProgressWos; No has no listener.
     */
    public void showConfirmDialog(String confirmMessage) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);

        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage(confirmMessage);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String strRemark = kendalaInputEdit.getText().toString();

                String[] results = strRemark.split(", ");

                // Fields common to every step: the order number from headerText, the logged-in
                // username, the GL NRP, an empty shift, the unit, and the planned WH and volume.
                ClsWosSpProgress tr602 = new ClsWosSpProgress();
                tr602.setNowo(headerText.toString());
                tr602.setNrp(prefs.getString("username", "").toString());

                tr602.setNrpgl(nrpGlpsvEdit.getText().toString());
                tr602.setShift("");
                tr602.setUnit(equipmentNoEdit.getText().toString());


                tr602.setWh(whEdit.getText().toString());
                tr602.setVol(volumeEdit.getText().toString());


                // Each step chooses what ft2 and ft1 carry. Steps that report elapsed time
                // overwrite wh with the derived actual WH.
                if (action.equals("plan")) {

                    tr602.setFt2(planGlpsvEdit.getText().toString());
                    tr602.setStep("plan");
                    tr602.setFt1("99");

                }

                else if (action.equals("pgrshold")) {
                    // Hold: the progress text goes in ft2, 99 in ft1, and actual WH replaces the
                    // planned WH.
                    tr602.setFt2(progressGlpsvEdit.getText().toString());
                    tr602.setFt1("99");
                    tr602.setStep("pgrshold");
                    whValue = actualWhEdit.getText().toString();

                    tr602.setWh(whValue);
                }

                else if (action.equals("pgrshold1st")) {
                    // First hold: ft1 carries the start timestamp text instead of 99, along with
                    // the progress text and actual WH.
                    tr602.setFt2(progressGlpsvEdit.getText().toString());
                    tr602.setFt1(startEdit.getText().toString());

                    tr602.setStep("pgrshold1st");

                    whValue = actualWhEdit.getText().toString();

                    tr602.setWh(whValue);
                }



                else if (action.equals("pgrsresume")) {
                    // Resume: ft1 carries the progress timestamp text, and wh keeps the planned
                    // value set above.
                    tr602.setFt2(progressGlpsvEdit.getText().toString());
                    tr602.setFt1(progressEdit.getText().toString());
                    tr602.setStep("pgrsresume");
                }

                else if (action.equals("clsd")) {
                    // Close: the closed remark goes in ft2, 99 in ft1, and actual WH replaces the
                    // planned WH.
                    tr602.setFt2(closedGlpsvEdit.getText().toString());
                    tr602.setFt1("99");
                    tr602.setStep("clsd");
                    whValue = actualWhEdit.getText().toString();

                    tr602.setWh(whValue);

                }


                // District comes from preferences and is set for every step.
                tr602.setDistrict(prefs.getString("district", ""));

                // The two trailing arguments are passed as null; ValidasiDetailCallback handles
                // the reply with this activity.
                ApiContainer.createAuthService().updateProgressWos(prefs.getString("token", ""), tr602, null, null)
                        .enqueue(new ValidasiDetailCallback(WosValidasiDetailGLActivity.this));
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Shows a blocking spinner, then uploads every local photo in one multipart call whose reply
     * goes to WosUploadCallback. With no photos, it closes the spinner and calls sendApproval
     * directly. The spinner is stored on the activity, which the callback receives.
     */
    public static void uploadPhotos(WosValidasiDetailGLActivity activity) {

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading ...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();

        // Tints the spinner through the platform progress view inside the dialog, so this lookup
        // runs after show().
        ProgressBar progressBar = activity.progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        if (activity.photoNameList.size() > 0) {
            ArrayList<MultipartBody.Part> files = new ArrayList<>();

            for (int i = 0; i < activity.photoNameList.size(); i++) {
                // Each file is rebuilt from the same folder as getImagePath plus the stored
                // relative name, so photoNameList has to hold names relative to that folder.
                File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/PRM/" + activity.photoNameList.get(i));

                ViewUtils.addFilePart(mFile, "files", RequestBody.create(MediaType.parse("multipart/form-data"), mFile), files);
                // Names are recorded in the same pass as the parts, so uploadedNames follows the
                // order of the uploaded files.
                activity.uploadedNames.add(activity.photoNameList.get(i).toString());
            }

            // The token travels as a plain-text part beside the files.
            RequestBody nrp_wo = RequestBody.create(MediaType.parse("text/plain"), activity.prefs.getString("token", ""));
            ApiClient.getUploadService().UploadWos(nrp_wo, files).enqueue(new WosUploadCallback(activity));
        } else {
           activity.progressDialog.dismiss();
           activity.sendApproval();
        }

    }

    /**
     * Returns endDate minus startDate converted to unit. TimeUnit.convert truncates toward zero,
     * e.g. 90000 ms gives 1 minute or 90 seconds, and the result is negative when endDate is
     * earlier.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diffInMilliseconds = endDate.getTime() - startDate.getTime();

        return unit.convert(diffInMilliseconds , TimeUnit.MILLISECONDS);
    }

    /**
     * Reloads the track rows, reads matching log rows into stepLogs and currentLog, and starts the
     * map only when both coordinates are usable. ValidasiMapCallback receives the map with this
     * activity.
     */
    public void setDataMaster() {
        trackList       = SugarRecord.listAll(tbl_prm_track.class);


        String getTmpLog = "select * from TBLPRMLOG where docid ='ssss'";
        stepLogs = SugarRecord.findWithQuery(tbl_prm_log.class, getTmpLog);

        if (stepLogs.size() > 0 ) {

            currentLog = stepLogs.get(0);

            if (!TextUtils.isEmpty(currentLog.getStep99desc())) {
                ClsPRMLogProgress item112 = new ClsPRMLogProgress();

                item112.setStep_status(currentLog.getStep99status());
                item112.setStep_desc(currentLog.getStep99desc());
                item112.setStep_user(currentLog.getStep99user());
                item112.setStep_date(currentLog.getStep99date());
                item112.setStep_position(currentLog.getStep99position());

            }


            if (!TextUtils.isEmpty(currentLog.getStep98desc())) {
                ClsPRMLogProgress item111 = new ClsPRMLogProgress();

                item111.setStep_status(currentLog.getStep98status());
                item111.setStep_desc(currentLog.getStep98desc());
                item111.setStep_user(currentLog.getStep98user());
                item111.setStep_date(currentLog.getStep98date());
                item111.setStep_position(currentLog.getStep98position());

            }



            if (!TextUtils.isEmpty(currentLog.getStep7desc())) {
                ClsPRMLogProgress closedSubmit =  new ClsPRMLogProgress();

                closedSubmit.setStep_status(currentLog.getStep7status());
                closedSubmit.setStep_desc(currentLog.getStep7desc());
                closedSubmit.setStep_user(currentLog.getStep7user());
                closedSubmit.setStep_date(currentLog.getStep7date());
                closedSubmit.setStep_position(currentLog.getStep7position());

            }


            if (!TextUtils.isEmpty(currentLog.getStep6desc())) {
                ClsPRMLogProgress closedSubmit =  new ClsPRMLogProgress();

                closedSubmit.setStep_status(currentLog.getStep6status());
                closedSubmit.setStep_desc(currentLog.getStep6desc());
                closedSubmit.setStep_user(currentLog.getStep6user());
                closedSubmit.setStep_date(currentLog.getStep6date());
                closedSubmit.setStep_position(currentLog.getStep6position());

            }


            if (!TextUtils.isEmpty(currentLog.getStep5desc())) {
                ClsPRMLogProgress closedSubmit =  new ClsPRMLogProgress();

                closedSubmit.setStep_status(currentLog.getStep5status());
                closedSubmit.setStep_desc(currentLog.getStep5desc());
                closedSubmit.setStep_user(currentLog.getStep5user());
                closedSubmit.setStep_date(currentLog.getStep5date());
                closedSubmit.setStep_position(currentLog.getStep5position());

            }

            if(!TextUtils.isEmpty(currentLog.getStep2desc())) {
                ClsPRMLogProgress approvalSubmit = new ClsPRMLogProgress();

                approvalSubmit.setStep_status(currentLog.getStep2status());
                approvalSubmit.setStep_desc(currentLog.getStep2desc());
                approvalSubmit.setStep_user(currentLog.getStep2user());
                approvalSubmit.setStep_date(currentLog.getStep2date());
                approvalSubmit.setStep_position(currentLog.getStep2position());

            }

            if(!TextUtils.isEmpty(currentLog.getStep1desc())) {
                ClsPRMLogProgress planSubmit = new ClsPRMLogProgress();

                planSubmit.setStep_status(currentLog.getStep1status());
                planSubmit.setStep_desc(currentLog.getStep1desc());
                planSubmit.setStep_user(currentLog.getStep1user());
                planSubmit.setStep_date(currentLog.getStep1date());
                planSubmit.setStep_position(currentLog.getStep1position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep0desc())) {
                ClsPRMLogProgress startSubmit = new ClsPRMLogProgress();

                startSubmit.setStep_status(currentLog.getStep0status());
                startSubmit.setStep_desc(currentLog.getStep0desc());
                startSubmit.setStep_user(currentLog.getStep0user());
                startSubmit.setStep_date(currentLog.getStep0date());
                startSubmit.setStep_position(currentLog.getStep0position());

            }

        }

        // Coordinates count as usable when non-null, non-empty and not -. Otherwise the map
        // fragment is never asked for its map.
        if (latitude != null && !latitude.equals("") && !latitude.equals("-")) {
            if (longitude != null && !longitude.equals("-") && !longitude.equals("")) {
                mapFragment.getMapAsync(new ValidasiMapCallback(WosValidasiDetailGLActivity.this));
            }
        }

    }


    /**
     * Handles returned image results. For the gallery code 101, a successful pick copies a
     * re-encoded JPEG into getImagePath, renames it to a timestamp, adds its relative name to
     * photoNameList and refreshes the strip. A cancelled gallery pick clears photoPath.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            File sdIconStorageDir = new File(getImagePath());
            if (!sdIconStorageDir.exists()) {
                sdIconStorageDir.mkdir();
            }

            try {
                final String sourcePath = null;

                final File sourceLocation = new File(sourcePath);
                final String cachePath = getCacheDir().getPath() + File.separator + "images";
                final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                final String requiredWidth = "640";
                final String requiredHeight = "480";

                final File dstFile = new File(sdIconStorageDir.getAbsolutePath() + File.separator + sourceLocation.getName());
                if (!dstFile.getParentFile().exists()) {
                    dstFile.getParentFile().mkdirs();
                }

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(dstFile.getAbsolutePath());
                    DateFormatter.decodeSampledBitmap(sourceLocation, Integer.parseInt(requiredWidth), Integer.parseInt(requiredHeight)).compress(outputFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                photoPath = new File(sdIconStorageDir.getAbsolutePath() + File.separator + sourceLocation.getName()).getAbsolutePath();
                photoName = photoPath.replace(getImagePath() + "/", "");
                photoNameList.add(photoName);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                // The picked URI is resolved to a file path through the MediaStore DATA column of
                // its first row. The cursor is closed in finally even when reading fails.
                Uri originalPhotoUri = data.getData();

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cMedia = null;

                cMedia = getContentResolver().query(originalPhotoUri, filePathColumn, null, null, null);
                String imagePath;
                try {
                    cMedia.moveToFirst();

                    int columnIndex = cMedia.getColumnIndex(filePathColumn[0]);
                    imagePath = cMedia.getString(columnIndex);
                } finally {
                    if (cMedia != null) {
                        cMedia.close();
                    }
                }

                //store image to default external storage directory
                File sdIconStorageDir = new File(getImagePath());
                // mkdir creates only the last folder level; the parent check below uses mkdirs to
                // create the full chain.
                if (!sdIconStorageDir.exists()) {
                    sdIconStorageDir.mkdir();
                }

                final String sourcePath = imagePath;

                final File sourceLocation = new File(sourcePath);
                final String cachePath = getCacheDir().getPath() + File.separator + "images";
                final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                final String requiredWidth = "640";
                final String requiredHeight = "480";

                // The copy first keeps the source file name and is renamed to a timestamp
                // afterwards.
                final File dstFile = new File(sdIconStorageDir.getAbsolutePath() + File.separator + sourceLocation.getName());
                if (!dstFile.getParentFile().exists()) {
                    dstFile.getParentFile().mkdirs();
                }

                FileOutputStream out = null;
                try {
                    // The decoded bitmap is written as JPEG at quality 50, with 640 and 480 passed
                    // to the decoding helper. The stream is flushed and closed in finally even if
                    // compress throws.
                    out = new FileOutputStream(dstFile.getAbsolutePath());
                    DateFormatter.decodeSampledBitmap(sourceLocation, Integer.parseInt(requiredWidth), Integer.parseInt(requiredHeight)).compress(outputFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                String savedPath = new File(sdIconStorageDir.getAbsolutePath() + File.separator + sourceLocation.getName()).getAbsolutePath();

                // The new name is the local time down to the second as yyyyMMdd_HHmmss plus .jpg,
                // in the same folder.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File from = new File(savedPath);
                File to = new File(getImagePath() + File.separator, timeStamp + ".jpg");
                Boolean result = from.renameTo(to);
                photoPath = to.getAbsolutePath();

                // Only a successful rename adds the photo. photoName strips the folder and slash,
                // leaving just the timestamped file name that uploadPhotos expects.
                if (result == true) {
                    photoName = photoPath.replace(getImagePath() + "/", "");
                    photoNameList.add(photoName);

                    photoAdapter.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure in resolving, decoding, writing or renaming ends here and shows the
                // failure message.
                RedDialog("Gagal menambahkan foto");
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled gallery pick leaves photoNameList unchanged and only clears the last
            // path.
            photoPath = null;
        }

    }



    /**
     * Shows the local photo strip when photoNameList has any entry, otherwise its empty
     * placeholder. It is called after each change to that list.
     */
    public void no_data_foto(){

        if (photoNameList.size() > 0) {
            fotoPreviewRecycler.setVisibility(View.VISIBLE);
            noDataFotoLayout.setVisibility(View.GONE);

        } else {
            fotoPreviewRecycler.setVisibility(View.GONE);
            noDataFotoLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Public Pictures directory plus 1Pama/PRM, with no trailing separator; uploadPhotos builds
     * the same folder by hand.
     */
    public static String getImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/PRM";
    }

    /**
     * Connection error dialog; its Try Again handler runs no code, and Cancel has no listener.
     */
    public void ErrorDialog(){

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.setNegativeButton("Cancel",null);
        dialog.show();
    }


    /**
     * Red information dialog with a single Ok button and no follow-up action, used for the photo
     * limit and gallery pick failures.
     */
    public void RedDialog(String message){

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiDetailGLActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Posts an uploadfoto approval step for the order in headerText, with a remark listing
     * uploadedNames. Every outcome shows a message through showDialogInfo, so confirming it
     * finishes the activity.
     */
    public final void sendApproval() {

        String strRemark = kendalaInputEdit.getText().toString();

        ClsWosSpApprv wosprogress = new ClsWosSpApprv();

        wosprogress.setNowo(headerText.toString());
        wosprogress.setNrp(prefs.getString("username", "").toString());

        // The list's text form loses its brackets, and each dot becomes a semicolon, e.g. [a.jpg,
        // b.jpg] turns into a;jpg, b;jpg. With no uploads the remark is empty.
        wosprogress.setRemark(uploadedNames.toString().replace("[", "").replace("]", "").replace(".", ";"));
        wosprogress.setStat("");
        wosprogress.setStep("uploadfoto");

        // A second spinner, local to this call and dismissed in both callbacks before any message
        // is shown.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        Call<ReturnValue> postData1 = ApiContainer.createAuthService().WosAppv(prefs.getString("token", ""), wosprogress);
        postData1.enqueue(new Callback<ReturnValue>() {

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A transport failure shows the generic system message, and its Ok then finishes
                // the screen.
                progress.dismiss();
                showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();

                ReturnValue wpres = response.body();
                // A missing body, as Retrofit gives for a non-success status, shows the generic
                // message and stops.
                if (wpres == null) {
                    showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // Success and failure statuses are shown alike, using the server's remarks as the
                // message.
                if(wpres.isStatus())
                {
                    showDialogInfo( wpres.getRemarks());

                }else{
                    showDialogInfo(wpres.getRemarks());

                }

            }

        });



    }
}
