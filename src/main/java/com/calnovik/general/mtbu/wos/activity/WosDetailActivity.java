/*
 * Shows one work order in a screen where it can be approved or rejected. onCreate fills the views
 * from Intent extras and reloads locally stored track and log rows through SugarRecord in
 * setDataMaster. It also lists photos parsed from a bracketed list string and starts two
 * authenticated Retrofit requests, each with a callback built with this activity. The approve and
 * reject buttons first run isFormValid, then set approvalAction and open a confirmation dialog
 * whose Yes listener is also built with the activity. submitProgress packs the form into a
 * ClsWosSpProgress, posts it, and closes the screen once any response arrives. State lives in
 * public fields and in a static instance reference, and every callback and listener class used
 * here is handed the activity itself.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.AddMampuClickListener;
import app.wos.callback.ApproveConfirmListener;
import app.wos.callback.DashboardWosCallback;
import app.wos.callback.WosDetailDataMasterCallback;
import app.wos.callback.PlannedWhdtdCallback;
import app.wos.callback.RejectConfirmListener;
import app.mapping.adapter2.PrmPhotoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a single work order. Its widgets, loaded lists and request inputs are public
 * fields, and the helper callbacks and listeners below each receive the activity rather than
 * separate values.
 */
public class WosDetailActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used there once to check whether the session has expired.
     */
    public SessionChecker loadingHelper;
    public GoogleMap map;
    public tbl_prm_data_emp dataEmployee;
    /**
     * Of the lists declared from here to pendingNotes, only dataAll and photoUrls are filled in
     * this class: dataAll from the local tbl_prm_track table and photoUrls from the listfoto
     * extra.
     */
    public ArrayList<LatLng> coordinates = new ArrayList<>();
    public List<tbl_prm_track> dataAll = new ArrayList<>();
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_egi> egis = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_zoneutm> zones = new ArrayList<>();
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public List<tbl_prm_woclass> woClasses = new ArrayList<>();
    public List<tbl_prm_action> actions = new ArrayList<>();
    public List<tbl_prm_workflow> workflows = new ArrayList<>();
    public List<tbl_prm_track> trackHistory = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_status> statuses = new ArrayList<>();
    public List<String> photoUrls = new ArrayList<>();
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    public List<String> pendingNames = new ArrayList<>();
    public List<String> pendingNotes = new ArrayList<>();
    /**
     * approvalAction becomes "1" when approve passes validation and "0" when reject does.
     * docStatus, area, woNumber, latitude and longitude are copied straight from Intent extras.
     * photoList holds the listfoto extra with its square brackets removed. dateShort is derived
     * from the date text in onCreate.
     */
    public String approvalAction,shiftCode,docStatus,area,woNumber,dateShort,header,latitude,longitude,photoList;
    public HashMap<Marker, String> markerTitles = new HashMap<>();
    /**
     * Of these, only thumbnailHeight and thumbnailWidth are assigned in this class, both to 100 in
     * onCreate.
     */
    public int thumbnailHeight, thumbnailWidth, zoomLevel, pageSize, pageIndex;
    public ArrayList<Marker> markers = ViewUtils.emptyList();
    public EditText remarkSpEditText, glNrpEditText, remarkDeEditText, glNrp2EditText, glNrp3EditText, glName1EditText, glName2EditText, glName3EditText, remarkEditText,kendalaInputEditText,egiEditText,shiftEditText,priorityEditText,activityEditText,volumeEditText,whEditText,whDtdEditText,equipmentEditText,woReferenceEditText,materialEditText;
    public TextView spText, dateTextView, areaTextView, docStatusTextView, updatedByText, operatorNameTextView, planUaTextView, planPaTextView, planWhIbsText, planWhText, planWhMtdIbsText, actualWhText, actualHmText, engineTotalText, subTextView, unusedText,kendalaText;
    public RecyclerView photoRecycler;
    public PrmPhotoAdapter photoAdapter;
    public SharedPreferences prefs;
    /**
     * Replaced in setDataMaster by the first row the log query returns, when it returns any.
     */
    public tbl_prm_log currentLog = new tbl_prm_log();
    public List<tbl_prm_log> logs = ViewUtils.emptyList();
    public LatLng latLng;
    public ScrollView scrollView;
    public ImageView transparentImage;
    public Button approveButton, rejectButton;
    public Marker originMarker, destinationMarker;
    public RelativeLayout noPhotoLayout, updateKendalaButton,glPickerLayout1,glPickerLayout2,glPickerLayout3;
    public BitmapDrawable iconDrawable;
    public Bitmap bitmap;
    public SupportMapFragment mapFragment;
    public Integer counter = 0;
    public ImageView refreshImage;
    public ProgressDialog progressDialog;
    public String headerTitle;
    /**
     * Static reference assigned in onCreate to the most recently created instance. Nothing in this
     * class clears it when the activity finishes.
     */
    public static WosDetailActivity instance;
    /**
     * Start and stop fields, filled from the idStartp and idStopp extras.
     */
    public EditText STARTEDT, STOPEDT;


    @Override
    public void onBackPressed(){
        // Runs the default back handling and then calls finish(), so going back always closes this
        // screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_wos_detail_wo);
        Intent intent = getIntent();
        // The "opage" preferences file supplies the token, username and district that this class's
        // requests send.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        shiftCode = getIntent().getStringExtra("shift");
        String temp = getIntent().getStringExtra("listfoto");
        // If the listfoto extra is missing, replace throws on null. That exception is swallowed
        // and photoList keeps its previous value. Example: "[a.jpg, b.jpg]" becomes "a.jpg,
        // b.jpg".
        try {
            photoList = temp.replace("[", "").replace("]", "");
        } catch(Exception e){}
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up button and
        // header title are set only when one exists.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        RelativeLayout progressMasterLayout = findViewById(R.id.prgs_master);

        areaTextView = findViewById(R.id.tv_area);
        equipmentEditText = findViewById(R.id.txtEqn);
        subTextView = findViewById(R.id.txtSub);

        noPhotoLayout = findViewById(R.id.no_data_foto);
        photoRecycler = findViewById(R.id.rv_foto);
        dateTextView = findViewById(R.id.txtTanggal);
        engineTotalText = findViewById(R.id.tdheng);
        spText = findViewById(R.id.tsp);
        volumeEditText = findViewById(R.id.edt_volume);
        woReferenceEditText = findViewById(R.id.edt_wo_reference);
        materialEditText = findViewById(R.id.edt_material);
        whEditText = findViewById(R.id.edt_wh);
        whDtdEditText = findViewById(R.id.edt_wh_dtd);
        priorityEditText = findViewById(R.id.txtPrior);
        activityEditText = findViewById(R.id.txtActv);
        remarkDeEditText = findViewById(R.id.txtKetDE);
        // Loads every tbl_prm_track row; setDataMaster reloads the same table again later in
        // onCreate.
        dataAll = SugarRecord.listAll(tbl_prm_track.class);
        remarkSpEditText = findViewById(R.id.txtKetSp);
        glNrpEditText = findViewById(R.id.tnrpglpsv1);
        glNrp2EditText = findViewById(R.id.tnrpglpsv2);
        glNrp3EditText = findViewById(R.id.tnrpglpsv3);
        glName1EditText = findViewById(R.id.tnamaglpsv1);
        glName2EditText = findViewById(R.id.tnamaglpsv2);
        glName3EditText = findViewById(R.id.tnamaglpsv3);

        refreshImage = findViewById(R.id.refreshimg);

        docStatusTextView = findViewById(R.id.tv_doc_status);
        updatedByText = findViewById(R.id.txtUpdateby);

        egiEditText = findViewById(R.id.edt_egi);
        // Assigned during view lookup, before any listener or callback below is created.
        instance = this;
        operatorNameTextView = findViewById(R.id.txt_nama_operator);
        planPaTextView = findViewById(R.id.txt_plan_pa);
        planUaTextView = findViewById(R.id.txt_plan_ua);
        planWhIbsText = findViewById(R.id.txt_plan_wh_ibs);
        planWhText = findViewById(R.id.txt_plan_wh);
        planWhMtdIbsText = findViewById(R.id.txt_plan_wh_mtd_ibs);
        try {
            planWhMtdIbsText.setText(getIntent().getStringExtra(""));
        } catch(Exception e){}
        actualWhText = findViewById(R.id.txt_act_wh);
        actualHmText = findViewById(R.id.txt_act_hm);
        shiftEditText = findViewById(R.id.edt_shift);
        // The map itself is requested only in setDataMaster, and only when usable coordinates were
        // passed in.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        kendalaText = findViewById(R.id.txtKendalakoor);
        kendalaInputEditText = findViewById(R.id.etKendalainput);
        updateKendalaButton = findViewById(R.id.btn_updatekendala);
        STARTEDT = findViewById(R.id.idStartp);
        STOPEDT = findViewById(R.id.idStopp);
        approveButton = findViewById(R.id.btn_Approve);
        rejectButton = findViewById(R.id.btn_reject);
        scrollView = findViewById(R.id.scrl_master);
        transparentImage = findViewById(R.id.img_transparent);
        glPickerLayout1 = findViewById(R.id.btn_pilihgl);
        glPickerLayout2 = findViewById(R.id.btn_pilihgl2);
        glPickerLayout3 = findViewById(R.id.btn_pilihgl3);
        remarkEditText = findViewById(R.id.etRemark);

        // The intent is read once here. Its extras feed both the visible fields and the plain
        // String fields that later steps depend on.
        area = intent.getStringExtra("area");
        woNumber = intent.getStringExtra("nowo");
        subTextView.setText(intent.getStringExtra("sub"));
        docStatusTextView.setText(intent.getStringExtra("statusaps"));
        updatedByText.setText(intent.getStringExtra("txtUpdateby"));
        areaTextView.setText(intent.getStringExtra("area"));
        egiEditText.setText(intent.getStringExtra(""));
        equipmentEditText.setText(intent.getStringExtra(""));
        docStatus = intent.getStringExtra("statusaps");
        priorityEditText.setText(intent.getStringExtra("priority"));
        dateTextView.setText(intent.getStringExtra("tanggal"));

        shiftEditText.setText(intent.getStringExtra("shift"));
        operatorNameTextView.setText(intent.getStringExtra("operator"));
        planPaTextView.setText(intent.getStringExtra("planpa"));
        planUaTextView.setText(intent.getStringExtra("planua"));

        // When the date text is longer than four characters, its first six characters become
        // dateShort, the period key for the IBS request at the end of onCreate; otherwise the
        // whole text is used. Example: a ten-character date gives its first six characters, while
        // a three-character text passes through unchanged.
        if(dateTextView.getText().toString().length() > 4){
            dateShort = dateTextView.getText().toString().substring(0, 6);
        }else{
            dateShort = dateTextView.getText().toString();
        }
        activityEditText.setText(intent.getStringExtra("activity"));
        engineTotalText.setText(intent.getStringExtra(""));
        remarkDeEditText.setText(intent.getStringExtra(""));
        spText.setText(intent.getStringExtra(""));
        volumeEditText.setText(intent.getStringExtra(""));
        woReferenceEditText.setText(intent.getStringExtra("nowo"));
        whEditText.setText(intent.getStringExtra(""));
        materialEditText.setText(intent.getStringExtra("material"));
        remarkSpEditText.setText(intent.getStringExtra("ketsh"));
        glNrpEditText.setText(intent.getStringExtra(""));
        glNrp2EditText.setText(intent.getStringExtra(""));
        glNrp3EditText.setText(intent.getStringExtra(""));
        glName1EditText.setText(intent.getStringExtra(""));
        glName2EditText.setText(intent.getStringExtra(""));
        glName3EditText.setText(intent.getStringExtra(""));
        kendalaText.setText(intent.getStringExtra("txtKendalakoor"));
        kendalaInputEditText.setText(intent.getStringExtra("etKendalainput"));
        STARTEDT.setText(intent.getStringExtra("idStartp"));
        STOPEDT.setText(intent.getStringExtra("idStopp"));
        remarkEditText.setText(intent.getStringExtra("etRemark"));
        latitude = intent.getStringExtra("latwo");
        longitude = intent.getStringExtra("lonwo");
        // Thumbnail size is fixed at 100 by 100.
        thumbnailHeight = 100;
        thumbnailWidth = 100;
        headerTitle = intent.getStringExtra("header");

        // On down and move, touches on transparentImage stop the enclosing ScrollView from
        // intercepting, and returning false leaves the event unconsumed for the views underneath.
        // On up, interception is allowed again and the event is consumed.
        transparentImage.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event){
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Keep the ScrollView from intercepting touch events while the map is touched.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    // Any other action, such as cancel, is consumed without changing the
                    // interception flag.
                    default:
                        return true;
                }
            }

        });

        // The session check runs before any button listener is wired; what happens on expiry is up
        // to SessionChecker.
        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();

        // When either test holds, all three GL pickers are hidden, the SP remark is locked, and
        // approve and reject disappear, so this document can no longer be acted on from this
        // screen. docStatus must be non-null here because equals is called on it.
        if(!docStatus.equals("") || !intent.getStringExtra("").equals("-")){
            glPickerLayout1.setVisibility(View.GONE);
            glPickerLayout2.setVisibility(View.GONE);
            glPickerLayout3.setVisibility(View.GONE);
            remarkSpEditText.setEnabled(false);
            approveButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
        }

        // The first GL picker opens WosListPRMBaru as a roaster list for shift 1. It passes the
        // current GL NRP as s_shift1 and type_activity 2, and a slide-up animation replaces the
        // default transition.
        glPickerLayout1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent(WosDetailActivity.this, WosListPRMBaru.class);
                intent.putExtra("list_type", "prm_roaster");
                intent.putExtra("shift", 1);
                intent.putExtra("header", "List Roaster");
                intent.putExtra("s_shift1", glNrpEditText.getText().toString());
                intent.putExtra("type_activity", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });

        glPickerLayout2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
            }
        });

        glPickerLayout3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
            }
        });

        // Refresh requests the master data again with the stored token, and
        // WosDetailDataMasterCallback receives this activity.
        refreshImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ApiClient.getService().GetDataMaster(prefs.getString("token", "")).enqueue(new WosDetailDataMasterCallback(WosDetailActivity.this));
            }
        });

        // Approve validates first. Only when isFormValid returns true is approvalAction set to "1"
        // and the confirmation shown, with ApproveConfirmListener on Yes. The action is set before
        // the dialog opens, so it already holds the right value when Yes is pressed.
        approveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(isFormValid(WosDetailActivity.this)){
                    approvalAction = "1";
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosDetailActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                        dialog.setTitle("Confirmation");
                                        dialog.setMessage("Approve WO ini ?");
                    dialog.setPositiveButton("Yes", new ApproveConfirmListener(WosDetailActivity.this));
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }
            }
        });

        // Reject follows the same order as approve but sets approvalAction to "0" and puts
        // RejectConfirmListener on Yes.
        rejectButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(isFormValid(WosDetailActivity.this)){
                    approvalAction = "0";
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosDetailActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                        dialog.setTitle("Confirmation");
                                        dialog.setMessage("Are you sure want to send this order ?");
                    dialog.setPositiveButton("Yes", new RejectConfirmListener(WosDetailActivity.this));
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }
            }
        });

        updateKendalaButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
            }
        });

        // Must run after latitude and longitude are read from the intent above, since
        // setDataMaster uses them to decide whether to load the map.
        this.setDataMaster();

        String[] photos;
        // Spaces are removed before splitting on commas. Example: "a.jpg, b.jpg" becomes
        // "a.jpg,b.jpg" and then yields the two entries "a.jpg" and "b.jpg". Spaces inside a name
        // are removed too.
        photos = photoList.replace(" ", "").split(",");
        for(String foto : photos){
            photoUrls.add(foto);}

        // With at least one entry, a horizontal RecyclerView backed by PrmPhotoAdapter shows the
        // photos and the no-photo layout is hidden; otherwise the no-photo layout is shown and the
        // list is hidden.
        if(photoUrls.size() > 0){
            LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(photoRecycler, true, RecyclerView.HORIZONTAL, false);
            photoRecycler.setLayoutManager(layoutManager);
            photoAdapter = new PrmPhotoAdapter(this, photoUrls, 1, 1);
            photoRecycler.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
            photoRecycler.setVisibility(View.VISIBLE);
            noPhotoLayout.setVisibility(View.GONE);
        }else{
            photoRecycler.setVisibility(View.GONE);
            noPhotoLayout.setVisibility(View.VISIBLE);
        }
        // Both requests read equipmentEditText and dateTextView, so they must stay after those
        // views are filled. The IBS lookup uses the shortened period in dateShort, while the
        // planned WH DTD lookup gets the full date text. Each callback receives this activity.
        ApiContainer.createAuthService().ReadDataIBSByPeriodeUnit(prefs.getString("token", ""), dateShort, equipmentEditText.getText().toString()).enqueue(new DashboardWosCallback(this));
        ApiContainer.createAuthService().getPlannedWhdtd(prefs.getString("token", ""), dateTextView.getText().toString(), equipmentEditText.getText().toString()).enqueue(new PlannedWhdtdCallback(this));

    }

    public void setDataMaster(){
        // Reloads the whole track table and then runs a raw query on the log table for one
        // document id.
        dataAll = SugarRecord.listAll(tbl_prm_track.class);
        logs = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");

        // When several log rows match, only the first one is used.
        if(logs.size() > 0){
            currentLog = logs.get(0);
            // Each step block copies status, description, user, date and position into a new
            // ClsPRMLogProgress, but only when that step's description is non-empty. Steps are
            // checked in the order 99, 98, 7, 6, 5, 2, 1, 0. Each object exists only inside its
            // own block.
            if(!TextUtils.isEmpty(currentLog.getStep99desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep99status());
                list.setStep_desc(currentLog.getStep99desc());
                list.setStep_user(currentLog.getStep99user());
                list.setStep_date(currentLog.getStep99date());
                list.setStep_position(currentLog.getStep99position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep98desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep98status());
                list.setStep_desc(currentLog.getStep98desc());
                list.setStep_user(currentLog.getStep98user());
                list.setStep_date(currentLog.getStep98date());
                list.setStep_position(currentLog.getStep98position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep7desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep7status());
                list.setStep_desc(currentLog.getStep7desc());
                list.setStep_user(currentLog.getStep7user());
                list.setStep_date(currentLog.getStep7date());
                list.setStep_position(currentLog.getStep7position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep6desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep6status());
                list.setStep_desc(currentLog.getStep6desc());
                list.setStep_user(currentLog.getStep6user());
                list.setStep_date(currentLog.getStep6date());
                list.setStep_position(currentLog.getStep6position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep5desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep5status());
                list.setStep_desc(currentLog.getStep5desc());
                list.setStep_user(currentLog.getStep5user());
                list.setStep_date(currentLog.getStep5date());
                list.setStep_position(currentLog.getStep5position());

            }
            if(!TextUtils.isEmpty(currentLog.getStep2desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep2status());
                list.setStep_desc(currentLog.getStep2desc());
                list.setStep_user(currentLog.getStep2user());
                list.setStep_date(currentLog.getStep2date());
                list.setStep_position(currentLog.getStep2position());
            }
            if(!TextUtils.isEmpty(currentLog.getStep1desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep1status());
                list.setStep_desc(currentLog.getStep1desc());
                list.setStep_user(currentLog.getStep1user());
                list.setStep_date(currentLog.getStep1date());
                list.setStep_position(currentLog.getStep1position());
            }
            if(!TextUtils.isEmpty(currentLog.getStep0desc())){
                ClsPRMLogProgress list = new ClsPRMLogProgress();
                list.setStep_status(currentLog.getStep0status());
                list.setStep_desc(currentLog.getStep0desc());
                list.setStep_user(currentLog.getStep0user());
                list.setStep_date(currentLog.getStep0date());
                list.setStep_position(currentLog.getStep0position());
            }

        }

        // The map is requested only when both coordinates are non-null, non-empty and not "-".
        // getMapAsync then delivers it later to AddMampuClickListener, which is built with this
        // activity.
        if(latitude!=null && !latitude.equals("") && !latitude.equals("-") && longitude!=null && !longitude.equals("-") && !longitude.equals("")){
            mapFragment.getMapAsync(new AddMampuClickListener(this));
        }
    }

    /**
     * Returns true only when the approve or reject flow may go on. Every failing path shows an
     * info dialog and then returns false, and the rule applied depends on whether docStatus is
     * empty.
     */
    public static boolean isFormValid(WosDetailActivity activity){
        boolean check = true;

        // With an empty docStatus, the GL NRP must be filled first and then the SP remark.
        // Example: NRP empty gives the assign-GL dialog; NRP filled and remark "note" returns
        // true.
        if(activity.docStatus.equals("")){

            if(ViewUtils.textEquals(activity.glNrpEditText, "")){
                activity.showDialogInfo("Silakan assign GL terlebih dahulu !");
            }else if(ViewUtils.textEquals(activity.remarkSpEditText, "")){
                activity.showDialogInfo("");
            }else{
                // Reached only when both the NRP and the SP remark differ from "". Both are
                // checked again here, and if that check fails, the dialog asking for a remark is
                // shown.
                if(!ViewUtils.isEditTextEmpty(activity.remarkSpEditText) && !ViewUtils.textEquals(activity.glNrpEditText, "")){
                    return check;
                }
                activity.showDialogInfo("Silakan isi Keterangan !");
            }
        }else{
            // With a non-empty docStatus, the form passes when the status has that one value or
            // when the general remark is filled in. Otherwise the same remark prompt is shown.
            if(activity.docStatus.equals("ssss") || !ViewUtils.isEditTextEmpty(activity.remarkEditText)){
                return check;
            }
            activity.showDialogInfo("Silakan isi Keterangan !");
        }

        // Every path that showed a dialog ends here with false.
        return false;
    }

    /**
     * Builds an info dialog with the approved colour and a smile icon. setCancelable(false) means
     * back presses and outside taps don't dismiss it.
     */
    public void showDialogInfo(String message){
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        // The builder is created through its abstract base type, so it is cast back to
        // LovelyStandardDialog before the icon, text and button setters are called.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.ic_smile);

                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("", new View.OnClickListener(){
            @Override
            public void onClick(View v){
            }
        });
        dialog.show();
    }

    /**
     * Packs the current form into a ClsWosSpProgress, with step fixed to "1" and ft1 set to the
     * photo list string, and posts it with both coordinates set to 0.0.
     */
    public void submitProgress(){
        String kendala[] = kendalaInputEditText.getText().toString().split(", ");

        ClsWosSpProgress list = new ClsWosSpProgress();
        // headerTitle comes from the header extra, while username and district come from
        // preferences with "" as the default.
        list.setNowo(headerTitle.toString());
        list.setNrp(prefs.getString("username","").toString());
        list.setNrpgl(glNrpEditText.getText().toString());
        list.setShift(shiftCode);
        list.setStep("1");
        list.setUnit(equipmentEditText.getText().toString());
        list.setWh(whEditText.getText().toString());
        list.setVol(volumeEditText.getText().toString());
        list.setFt1(photoList);
        list.setFt2("99");
        list.setDistrict(prefs.getString("district",""));

        ApiContainer.ApiService apiService = ApiContainer.createAuthService();
        // On any response the activity finishes. onFailure does nothing, so after a network
        // failure the screen stays open with its entered values.
        apiService.updateProgressWos(prefs.getString("token",""),list,0.0,0.0).enqueue(new Callback<ReturnValue>(){
            @Override
            public void onResponse(Call<ReturnValue>call,Response<ReturnValue>response){
                ReturnValue data = response.body();
                data.isStatus();
                finish();
            }
            @Override
            public void onFailure(Call<ReturnValue>call, Throwable t){

            }
        });
    }

    /**
     * Uses the same builder-and-cast pattern as showDialogInfo, but with the rejected colour and a
     * dissatisfied icon. It is left cancelable, so a back press or outside tap can close it.
     */
    public void RedDialog(String message){
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("",null);
        dialog.show();


    }



}
