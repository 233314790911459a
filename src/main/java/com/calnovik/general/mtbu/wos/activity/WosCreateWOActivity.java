/*
 * Collects a work order on one Android screen and sends it to a remote service, either as a new
 * order or, when started with action 2, as an update of a locally stored task. onCreate wires the
 * views, fills lists from local SugarRecord tables and from asynchronous API calls whose callback
 * classes are given this activity, and centres a map whose idle position becomes the order's
 * coordinate. Picking a date reloads the IBS budget, the operator and the plan figures for the
 * unit in edt_list_unit. Submitting validates the form, asks for confirmation, then runs
 * uploadAndSubmit, which uploads photos first (uploadStep 1) and posts the header in submitData
 * (uploadStep 2); the retry dialog reruns whichever step was current.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsWosHeader;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_saverity;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.wos.callback.CreateWoCallback;
import app.wos.callback.MapReadyCallback;
import app.wos.callback.PitSectionCallback;
import app.wos.callback.ShiftSpinnerCallback;
import app.wos.callback.UnitLocCallback;
import app.main.core.wos.create.callback.UnitLocLoadCallback;
import app.wos.callback.WosCreateWODismissListener;
import app.wos.callback.WosDialogDismissClickListener;
import app.wos.callback.WosMaterialCallback;
import app.wos.callback.WosSearchTextWatcher;
import app.wos.callback.WosToggleEditClickListener;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WosUnitLocAdapter;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the OnMapReadyCallback for the sm_map fragment. Its fields are public, and separate
 * callback, listener and adapter classes are handed this activity and read or change its views and
 * lists.
 */
public class WosCreateWOActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Document id from the starting intent; in update mode it selects the task row that is loaded
     * and the row that a delete removes.
     */
    public String docId;
    /**
     * cameraFilePath is the temp file the camera writes to, set by openCamera and read when
     * request 102 returns; absolutePath holds the full path of the last stored photo copy.
     */
    public String absolutePath, cameraFilePath;
    public RecyclerView rv_foto;
    public PrmPhotoAdapter PhotoAdapter;
    public SharedPreferences prefs;
    public Button btn_submit;
    /**
     * Mode from the intent extra "action", default 0; 2 means update, which sets the title, shows
     * the delete row, loads the stored task and centres the map on its saved coordinate. Any other
     * value counts as create.
     */
    public int action;
    public RelativeLayout rlt_no_data_foto;
    /**
     * Static reference set near the end of onCreate; it keeps pointing at the most recently
     * created instance, also after that instance finishes.
     */
    public static WosCreateWOActivity currentActivity;

    public EditText edt_deskripsi, edt_volume, edt_wh, edt_material, edt_koordinat;
    public TextView txt_plan_wh_mtd_ibs, txt_budget_wh_ibs;
    public SessionChecker gpsTracker;
    public PhotoOptionDialog bottomSheetFragment;

    public ProgressDialog progressDialog;

    public Spinner spn_wo_class, spn_unit, spn_pit, spn_material, spn_shift;
    public LinearLayout lnr_wo_class;

    public ArrayAdapter<String> woClassAdapter;
    public ArrayAdapter<String> unitAdapter;
    public ArrayAdapter<String> pitAdapter;
    public ArrayAdapter<String> materialAdapter;

    public String selectedWoClassDesc;
    public int selectedWoClass;
    public List<tbl_prm_woclass> lsWosClass = new ArrayList<>();

    public RadioButton rb_high, rb_medium, rb_low;
    public RadioGroup rg_severity;
    /**
     * Both are set only by the severity radio listener: high gives P1, medium P2, low P3.
     * severityValue keeps its default 0 until a button is checked, which is how the submit check
     * detects a missing choice.
     */
    public String priorityCode;
    public double severityValue;
    public LinearLayout lnr_hapus, lnr_saverity;
    public TextView txt_nama_operator, txt_egi, txt_plan_wh_ibs, txt_plan_wh, txt_act_wh, txt_plan_pa, txt_plan_ua, txt_act_hm;
    /**
     * 1 while photos are being uploaded, 2 once submitData runs; the Try Again button of
     * ErrorDialog reads it to repeat the failing step.
     */
    public int uploadStep;

    public Calendar calendar;
    public ScrollView scl_master;
    public RelativeLayout rlt_master;

    /**
     * Counted together with lsPhotoPath when enforcing the two-photo limit; no code in this class
     * adds to it.
     */
    public List<String> arrPhotoPath = ViewUtils.emptyList();
    public List<tbl_prm_task> ltblTaskLocal = ViewUtils.emptyList();

    /**
     * Photo names relative to the folder from getImagePath, e.g. a stored file
     * <pictures>/1Pama/PRM/x.jpg is kept as "x.jpg"; uploadAndSubmit rebuilds the full path by
     * prefixing the folder again. In update mode it starts with the task's stored photo URLs.
     */
    public List<String> lsPhotoPath = new ArrayList<>();
    public tbl_prm_log PrmLog = new tbl_prm_log();
    public tbl_prm_task prmTask = new tbl_prm_task();

    public List<String> lsWosClassDesc = new ArrayList<>();
    public List<Integer> lsWosClassCode = new ArrayList<>();

    public List<tbl_prm_track> lsTracks = new ArrayList<>();

    public String egi;

    public LatLng defLatLng, currentLatLng;
    public String defLatLngText;
    public String locationText;
    public ArrayList<LatLng> arrLatLng = ViewUtils.emptyList();
    public SupportMapFragment supportMapFragment;
    public GoogleMap googleMap;
    public Marker fusedLocationProviderClient;
    public View datePick1;
    /**
     * Names of the photos sent in the current upload; refilled by uploadAndSubmit when there are
     * photos and read by submitData.
     */
    public List<String> lsFotoLokasi = new ArrayList<>();
    public ImageView img_add_photo, img_transparent;
    public BitmapDrawable progressDraw;
    public String photoPath;
    public List<tbl_prm_log> lsTblLogLocal = new ArrayList<>();

    /**
     * Unit list shown by the unit picker; the picker's adapter is built from whatever this field
     * holds when the picker opens.
     */
    public List<ClsWosUnitActLoc> lsUnitActLoc;

    public RelativeLayout rel_pilih_unit;
    public String date, unitCode, unit;
    /** Cleared with the unit when the unit picker is closed (WosCreateWODismissListener). */
    public String pitCode;
    /**
     * edttglawal holds the chosen date as yyyyMMdd text and starts at today; edt_list_unit holds
     * the unit code that the IBS, operator and plan requests send and that submitData sends as the
     * equipment number.
     */
    public EditText edttglawal, edt_list_unit;
    public PopupWindow popUnit;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_create_wo);

        // The private preferences file "opage" supplies the "token" and "pid_user" values passed
        // to the API calls below; a missing key yields an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        docId = getIntent().getStringExtra("docid");
        getIntent().getStringExtra("header");
        action = getIntent().getIntExtra("action",0);

        ActionBar toolbar_create_wo = getSupportActionBar();
        if (toolbar_create_wo != null) {
            toolbar_create_wo.setDisplayHomeAsUpEnabled(true);
            toolbar_create_wo.setDisplayShowHomeEnabled(true);
            if(action==2){
                toolbar_create_wo.setTitle("Update WO");
            }else{
                toolbar_create_wo.setTitle("Create WO");
            }

        }

        scl_master = findViewById(R.id.scrl_master);
        edt_deskripsi = findViewById(R.id.edt_deskripsi);
        EditText edt_catatan = findViewById(R.id.edt_catatan);
        edt_volume = findViewById(R.id.edt_volume);
        edt_wh = findViewById(R.id.edt_wh);
        edt_material = findViewById(R.id.edt_material);
        edt_koordinat = findViewById(R.id.edt_koordinat);
        txt_plan_wh_mtd_ibs = findViewById(R.id.txt_plan_wh_mtd_ibs);
        rlt_master = findViewById(R.id.rlt_master);
        RelativeLayout rlt_pick_unit = findViewById(R.id.rlt_pick_unit);
        edttglawal = findViewById(R.id.edttglawal);
        String datetoset = ViewUtils.formatNowString("yyyyMMdd");
        edttglawal.setText(datetoset);

        rlt_no_data_foto = findViewById(R.id.no_data_foto);
        lnr_wo_class = findViewById(R.id.lnr_wo_class);
        spn_wo_class = findViewById(R.id.spn_wo_class);
        lnr_wo_class.setVisibility(View.GONE);
        spn_unit = findViewById(R.id.spn_unit);
        spn_pit = findViewById(R.id.spn_pit);
        spn_material = findViewById(R.id.spn_material);
        rg_severity = findViewById(R.id.rg_severity);
        rb_low = findViewById(R.id.rb_low);
        rb_medium = findViewById(R.id.rb_medium);
        rb_high = findViewById(R.id.rb_high);
        rv_foto = findViewById(R.id.rv_foto);
        btn_submit = findViewById(R.id.btn_submit);
        img_add_photo = findViewById(R.id.img_add_photo);
        img_transparent = findViewById(R.id.img_transparent);
        lnr_saverity = findViewById(R.id.lnr_saverity);
        LinearLayout lnr_egi = findViewById(R.id.lnr_egi);
        LinearLayout lnr_unit = findViewById(R.id.lnr_unit);
        LinearLayout lnr_volume = findViewById(R.id.lnr_volume);
        LinearLayout lnr_wh = findViewById(R.id.lnr_wh);

        LinearLayout lnr_material = findViewById(R.id.lnr_material);
        LinearLayout lnr_shift = findViewById(R.id.lnr_shift);
        lnr_hapus = findViewById(R.id.lnr_hapus);
        spn_shift = findViewById(R.id.spn_shift);

        datePick1 = findViewById(R.id.datePick1);
        txt_budget_wh_ibs = findViewById(R.id.txt_budget_wh_ibs);

        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(rv_foto, true, LinearLayout.HORIZONTAL, false);
        rv_foto.setLayoutManager(llm);

        // Shift choices arrive asynchronously through ShiftSpinnerCallback; loadOperatorName and
        // submitData call toString on spn_shift's selected item, so they expect this list to have
        // loaded.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(
                prefs.getString("token", "")
        ).enqueue(new ShiftSpinnerCallback(this));

        // Later code adds names to lsPhotoPath and then calls notifyDataSetChanged on this adapter
        // so the new photos appear.
        PhotoAdapter = new PrmPhotoAdapter(this, lsPhotoPath, 1, 1);
        rv_foto.setAdapter(PhotoAdapter);
        PhotoAdapter.notifyDataSetChanged();
        // Shows either the photo strip or the empty placeholder, depending on whether lsPhotoPath
        // has entries.
        no_data_foto();


        // Blocking scl_master from intercepting during DOWN and MOVE keeps a drag from scrolling
        // the form, and returning false passes those events on. UP allows interception again and
        // is consumed; other actions are consumed without changing it.
        img_transparent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Allow interception from parent view
                        scl_master.requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        // Disallow interception from parent view
                        scl_master.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Disallow interception from parent view
                        scl_master.requestDisallowInterceptTouchEvent(true);
                        break;
                    default:
                        return true;
                }

                // Let the map handle the event.
                return false;
            }
        });

        // Fallback centre used in create mode when no last known location can be read;
        // defLatLngText holds the same pair as "lat, lng" text.
        String savedLat = "-3.74812";
        String savedLng = "103.75074";
        double latitude = Double.parseDouble(savedLat);
        double longitude = Double.parseDouble(savedLng);
        defLatLng = new LatLng(latitude, longitude);
        defLatLngText = String.valueOf(latitude) + ", " + String.valueOf(longitude);

        // This activity is registered as the map's ready callback here; MapReadyCallback is
        // registered on the same fragment later in onCreate, so both receive the map.
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        supportMapFragment.getMapAsync(this);

        // Severity
        final List<tbl_prm_saverity> lstblSeverity = SugarRecord.listAll(tbl_prm_saverity.class);
        // The three radio labels come from the first three severity rows in table order: row 0 is
        // low, row 1 medium, row 2 high.
        if (lstblSeverity.size() > 0) {
            rb_low.setText(lstblSeverity.get(0).getSeveritydesc());
            rb_medium.setText(lstblSeverity.get(1).getSeveritydesc());
            rb_high.setText(lstblSeverity.get(2).getSeveritydesc());
        }

        // Maps the checked button to a priority code and a severity value. With rows in the table
        // the value is that row's severity value, using the same indices as the labels; with an
        // empty table fixed values apply: high 0.2, medium 0.4, low 0.5.
        rg_severity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                if (checked == R.id.rb_high) {
                    priorityCode = "P1";
                    if (lstblSeverity.size() > 0) {
                        severityValue = lstblSeverity.get(2).getSeverityvalue();
                    } else {
                        severityValue = 0.2;
                    }
                } else if (checked == R.id.rb_low) {
                    priorityCode = "P3";
                    if (lstblSeverity.size() > 0) {
                        severityValue = lstblSeverity.get(0).getSeverityvalue();
                    } else {
                        severityValue = 0.5;
                    }
                } else if (checked == R.id.rb_medium) {
                    priorityCode = "P2";
                    if (lstblSeverity.size() > 0) {
                        severityValue = lstblSeverity.get(1).getSeverityvalue();
                    } else {
                        severityValue = 0.4;
                    }
                }
            }
        });

        // woclass
        this.lsWosClass = SugarRecord.listAll(tbl_prm_woclass.class);
        // Codes and descriptions go into two parallel lists with matching indices, so one spinner
        // position selects both.
        for (tbl_prm_woclass wos : this.lsWosClass) {
            this.lsWosClassCode.add(wos.getWoclass());
            this.lsWosClassDesc.add(wos.getWoclassdesc());
        }
        this.woClassAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, this.lsWosClassDesc);
        this.woClassAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_wo_class.setAdapter(this.woClassAdapter);
        // Keeps selectedWoClassDesc and selectedWoClass in step with the spinner by reading both
        // parallel lists at the chosen position.
        spn_wo_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WosCreateWOActivity.this.selectedWoClassDesc = WosCreateWOActivity.this.lsWosClassDesc.get(position);
                selectedWoClass = WosCreateWOActivity.this.lsWosClassCode.get(position);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Update mode needs a TBLPRMTASK row for docId; get(0) takes the first match and throws
        // when none exists.
        if (action == 2) {
            lnr_hapus.setVisibility(View.VISIBLE);
            this.ltblTaskLocal = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docid = ?", docId);
            this.prmTask = this.ltblTaskLocal.get(0);
            // indexOf gives the spinner position of the stored class code, or -1 when that code is
            // not in the local table.
            int loc = this.lsWosClassCode.indexOf(this.prmTask.getWoclass());
            spn_wo_class.setSelection(loc);

            edt_deskripsi.setText(TextUtils.isEmpty(prmTask.getDescription()) ? "" : prmTask.getDescription());
            // Checking a button fires the severity listener set above, which also sets
            // priorityCode and severityValue. With an empty severity table, a stored road index of
            // 0.5 selects low and yields 0.5 again, 0.4 selects medium and yields 0.4, and any
            // other value selects high with 0.2.
            if (this.prmTask.getRoadindex() == 0.5) {
                rb_low.setChecked(true);
            } else if (this.prmTask.getRoadindex() == 0.4) {
                rb_medium.setChecked(true);
            } else {
                rb_high.setChecked(true);
            }
            // String.valueOf of the stored volume is never an empty string, so the field always
            // receives that text.
            edt_volume.setText(TextUtils.isEmpty(String.valueOf(prmTask.getMatvolume())) ? "" : String.valueOf(prmTask.getMatvolume()));
            edt_material.setText(TextUtils.isEmpty(prmTask.getMatdesc()) ? "" : prmTask.getMatdesc());
            TextUtils.isEmpty(prmTask.getEgi());
            // Up to ten stored photo URLs are copied in slot order, skipping empty slots, before
            // the list and placeholder are refreshed.
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl1())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl1());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl2())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl2());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl3())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl3());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl4())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl4());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl5())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl5());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl6())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl6());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl7())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl7());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl8())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl8());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl9())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl9());
            }
            if (!TextUtils.isEmpty(this.prmTask.getPhotourl10())) {
                this.lsPhotoPath.add(this.prmTask.getPhotourl10());
            }
            this.PhotoAdapter.notifyDataSetChanged();
            this.no_data_foto();
        } else {
            // In create mode the class whose description is "Repair" is preselected.
            int loc = this.lsWosClassDesc.indexOf("Repair");
            spn_wo_class.setSelection(loc);
        }
        // Opens the photo source sheet only while fewer than two photos are held across
        // lsPhotoPath and arrPhotoPath; one photo gives 1 < 2 and opens the sheet, two give 2 and
        // show the limit message. The arguments bundle with type_activity 1 is attached after
        // show() is called.
        img_add_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int size = WosCreateWOActivity.this.arrPhotoPath.size();
                if (WosCreateWOActivity.this.lsPhotoPath.size() + size < 2) {
                    WosCreateWOActivity.this.bottomSheetFragment = new PhotoOptionDialog();
                    WosCreateWOActivity.this.bottomSheetFragment.show(WosCreateWOActivity.this.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_activity", 1);
                    WosCreateWOActivity.this.bottomSheetFragment.setArguments(bundle);
                    return;
                }
                WosCreateWOActivity.this.RedDialog("Tidak bisa menambahkan, maksimal 2 gambar");
            }
        });


        // Validation stops at the first failing rule, in this order: description, pit placeholder,
        // material placeholder, severity (checked only while the severity section is visible),
        // then the remaining IBS budget. The budget passes when its text is not "0", not empty and
        // holds no '-', e.g. "74.5" passes while "-3.5" and "" fail.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String msg;
                if (ViewUtils.isEditTextEmpty(edt_deskripsi)) {
                    msg = "Please enter Deskripsi";
                } else if (spn_pit.getSelectedItem().equals("- Pilih Pit -")) {
                    msg = "Please choose Pit Area";
                } else if (spn_material.getSelectedItem().equals("- Pilih Mat -")) {
                    msg = "Please choose Material";
                } else if (severityValue == 0 && lnr_saverity.getVisibility() == View.VISIBLE) {
                    msg = "Please choose Severity";
                }else if((!ViewUtils.textEquals(txt_budget_wh_ibs,"0")&&!ViewUtils.textEquals(txt_budget_wh_ibs,"")&&!ViewUtils.textContains(txt_budget_wh_ibs,"-"))){
                    // remaining budget is neither zero, empty nor negative
                    msg = "";
                } else {
                    msg = "Pastikan budget WH IBS mencukupi";
                }
                // An empty msg means every check passed, so the confirmation dialog opens;
                // otherwise the message shows in a red dialog.
                if (!TextUtils.isEmpty(msg)) {
                    RedDialog(msg);
                } else {
                    final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosCreateWOActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Yes hands the activity to the static uploadAndSubmit, the same entry
                            // point the retry dialog uses.
                            uploadAndSubmit(WosCreateWOActivity.this);
                        }
                    });
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });
        // lnr_hapus is made visible in update mode; confirming removes the task row with this
        // docId from the local table.
        this.lnr_hapus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosCreateWOActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure want to delete this data?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    public void onClick(View v) {
                        SugarRecord.executeQuery("DELETE from TBLPRMTASK where Docid = ?", docId);
                        WosCreateWOActivity.this.GreenDialog("Delete success");
                        WosCreateWOActivity.this.finish();
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        // The session check runs before the data requests below are queued.
        this.gpsTracker = new SessionChecker(this);
        this.gpsTracker.checkSessionExpired();
        // Unit locations for "MTBU" are requested here and again further down with a loading
        // dialog; the two responses go to UnitLocCallback and UnitLocLoadCallback.
        ApiContainer.createAuthService().WosGetUnitLocActual(
                this.prefs.getString("token", ""), "MTBU"
        ).enqueue(new UnitLocCallback(this));

        // Pit sections and materials are requested with the token and pid_user; the replies go to
        // PitSectionCallback and WosMaterialCallback.
        ApiContainer.createAuthService().getDataSection(
                this.prefs.getString("token", ""),
                this.prefs.getString("pid_user", "")
        ).enqueue(new PitSectionCallback(this));

        ApiContainer.createAuthService().GetDataMaterial(
                this.prefs.getString("token", ""),
                this.prefs.getString("pid_user", "")
        ).enqueue(new WosMaterialCallback(this));

        // Loads the track table and the log rows for docid 'ssss'. When a row exists, each step
        // from 99 down to 0 whose description is non-empty is copied into a local
        // ClsPRMLogProgress object.
        this.lsTracks = SugarRecord.listAll(tbl_prm_track.class);
        this.lsTblLogLocal = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");
        if (this.lsTblLogLocal.size() > 0) {
            this.PrmLog = this.lsTblLogLocal.get(0);
            if (!TextUtils.isEmpty(this.PrmLog.getStep99desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep99status());
                tracking.setStep_desc(this.PrmLog.getStep99desc());
                tracking.setStep_user(this.PrmLog.getStep99user());
                tracking.setStep_date(this.PrmLog.getStep99date());
                tracking.setStep_position(this.PrmLog.getStep99position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep98desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep98status());
                tracking.setStep_desc(this.PrmLog.getStep98desc());
                tracking.setStep_user(this.PrmLog.getStep98user());
                tracking.setStep_date(this.PrmLog.getStep98date());
                tracking.setStep_position(this.PrmLog.getStep98position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep7desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep7status());
                tracking.setStep_desc(this.PrmLog.getStep7desc());
                tracking.setStep_user(this.PrmLog.getStep7user());
                tracking.setStep_date(this.PrmLog.getStep7date());
                tracking.setStep_position(this.PrmLog.getStep7position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep6desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep6status());
                tracking.setStep_desc(this.PrmLog.getStep6desc());
                tracking.setStep_user(this.PrmLog.getStep6user());
                tracking.setStep_date(this.PrmLog.getStep6date());
                tracking.setStep_position(this.PrmLog.getStep6position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep5desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep5status());
                tracking.setStep_desc(this.PrmLog.getStep5desc());
                tracking.setStep_user(this.PrmLog.getStep5user());
                tracking.setStep_date(this.PrmLog.getStep5date());
                tracking.setStep_position(this.PrmLog.getStep5position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep2desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep2status());
                tracking.setStep_desc(this.PrmLog.getStep2desc());
                tracking.setStep_user(this.PrmLog.getStep2user());
                tracking.setStep_date(this.PrmLog.getStep2date());
                tracking.setStep_position(this.PrmLog.getStep2position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep1desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep1status());
                tracking.setStep_desc(this.PrmLog.getStep1desc());
                tracking.setStep_user(this.PrmLog.getStep1user());
                tracking.setStep_date(this.PrmLog.getStep1date());
                tracking.setStep_position(this.PrmLog.getStep1position());
            }
            if (!TextUtils.isEmpty(this.PrmLog.getStep0desc())) {
                ClsPRMLogProgress tracking = new ClsPRMLogProgress();
                tracking.setStep_status(this.PrmLog.getStep0status());
                tracking.setStep_desc(this.PrmLog.getStep0desc());
                tracking.setStep_user(this.PrmLog.getStep0user());
                tracking.setStep_date(this.PrmLog.getStep0date());
                tracking.setStep_position(this.PrmLog.getStep0position());
            }
        }

        // MapReadyCallback receives the same map as onMapReady once the map is ready.
        this.supportMapFragment.getMapAsync(new MapReadyCallback(this));

        // calendar
        calendar = Calendar.getInstance();
        // The picker opens at the calendar's current day, which is today until a date is picked.
        // After a pick the date is written as yyyyMMdd text and the IBS figures, operator and plan
        // values are requested again for it.
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(WosCreateWOActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyyMMdd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        edttglawal.setText(sdf.format(calendar.getTime()));
                        getDataIBS();
                        loadOperatorName();
                        loadPlanActual();
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        txt_nama_operator = findViewById(R.id.txt_nama_operator);
        txt_egi = findViewById(R.id.txt_egi);
        txt_plan_pa = findViewById(R.id.txt_plan_pa);
        txt_plan_ua = findViewById(R.id.txt_plan_ua);
        txt_plan_wh_ibs = findViewById(R.id.txt_plan_wh_ibs);
        txt_plan_wh = findViewById(R.id.txt_plan_wh);
        txt_act_wh = findViewById(R.id.txt_act_wh);
        txt_act_hm = findViewById(R.id.txt_act_hm);

        SimpleDateFormat sdf = new SimpleDateFormat(("yyyyMM"), Locale.US);
        String month = sdf.format(calendar.getTime());
        if (month.length() > 4) {
            month.substring(0, 6);
        }

        rlt_master = findViewById(R.id.rlt_master);
        rel_pilih_unit = findViewById(R.id.rel_pilih_unit);
        edt_list_unit = findViewById(R.id.edt_list_unit);

        // Lets static code reach this instance through the class.
        currentActivity = this;

        // This spinner dialog is passed to UnitLocLoadCallback with the request below; onCreate
        // itself does not dismiss it.
        final ProgressDialog ringProgressDialog = new ProgressDialog(this);
        ringProgressDialog.setMessage("Loading...");
        ringProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ringProgressDialog.show();
        ProgressBar bar = ringProgressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN );


        ApiContainer.createAuthService().WosGetUnitLocActual(
                prefs.getString("token", ""), "MTBU"
        ).enqueue(new UnitLocLoadCallback(this, ringProgressDialog));

        // Tapping the unit row opens the full-screen unit picker popup.
        rel_pilih_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WosCreateWOActivity.showUnitPicker(WosCreateWOActivity.this);
            }
        });

        // After each edit, a description containing "stb" or "standby" in any letter case sets WH
        // and volume to "0" and the material text to "-", e.g. "Unit STB" matches through "stb".
        // Other text leaves those fields as they are.
        edt_deskripsi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (edt_deskripsi.getText().toString().toLowerCase().contains("stb")
                            || edt_deskripsi.getText().toString().toLowerCase().contains("standby")) {
                        edt_wh.setText("0");
                        edt_volume.setText("0");
                        edt_material.setText("-");
                    }
                }catch (Exception e){

                }


            }
        });
    }

    /**
     * Static wrapper around getDataIBS for code that holds an instance.
     */
    public static void refreshDataIBS(WosCreateWOActivity activity) {
        activity.getDataIBS();
    }

    /**
     * Requests IBS figures for a period and unit. The period is the first six characters of
     * edttglawal, the yyyyMM part of its yyyyMMdd text, so the field must hold at least six
     * characters. On failure the plan and actual fields and egi are cleared; a non-successful HTTP
     * response changes nothing.
     */
    public final void getDataIBS(){

        ApiContainer.createAuthService().ReadDataIBSByPeriodeUnit(
                this.prefs.getString("token", ""),edttglawal.getText().toString().substring(0,6),edt_list_unit.getText().toString()
        ).enqueue(new Callback<ClsDashboardWOS>() {
            @Override
            public void onFailure(Call<ClsDashboardWOS> call, Throwable t) {
                ViewUtils.logThrowable(t, "eer");
                txt_plan_wh_ibs.setText("");
                txt_plan_wh.setText("");
                txt_act_wh.setText("");
                egi = "";
            }

            @Override
            public void onResponse(Call<ClsDashboardWOS> call, Response<ClsDashboardWOS> response) {
                // Any exception while filling the fields, such as a null body, reaches the outer
                // catch, which clears the plan, actual and hour meter fields and egi.
                if (response.isSuccessful()) {
                    try {
                        ClsDashboardWOS clsDashboardWOS = response.body();
                        txt_plan_wh_ibs.setText(clsDashboardWOS.getPlanwhibs());
                        txt_plan_wh.setText(clsDashboardWOS.getPlanwh());
                        txt_act_wh.setText(clsDashboardWOS.getActwh());
                        txt_act_hm.setText(clsDashboardWOS.getActhm());
                        txt_plan_wh_mtd_ibs.setText(clsDashboardWOS.getPlan_wh_mtd());
                        try{
                            // Remaining budget = plan WH IBS - plan WH MTD. For example "120" -
                            // "45.5" shows "74.5". Non-numeric text makes Float.valueOf throw, and
                            // the budget field is then cleared.
                            Float sisa = Float.valueOf(clsDashboardWOS.getPlanwhibs()) - Float.valueOf(txt_plan_wh_mtd_ibs.getText().toString());
                            txt_budget_wh_ibs.setText(sisa.toString());
                        }catch (Exception e){
                            txt_budget_wh_ibs.setText("");
                        }

                        // egi is kept in the field and shown on screen.
                        egi = clsDashboardWOS.getEgi();
                        txt_egi.setText(egi);
                    } catch (Exception e){
                        txt_plan_wh_ibs.setText("");
                        txt_plan_wh.setText("");
                        txt_act_wh.setText("");
                        txt_act_hm.setText("");
                        egi = "";
                    }
                }
            }
        });
    }
    /**
     * Builds the public pictures folder path with "1Pama/PRM" appended through ViewUtils;
     * onActivityResult and uploadAndSubmit build the same folder, and stored photo names are
     * relative to it.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        return ViewUtils.appendTwo(builder, File.separator, "1Pama/PRM");
    }
    public void no_data_foto() {
        if (lsPhotoPath.size() > 0) {
            rv_foto.setVisibility(View.VISIBLE);
            rlt_no_data_foto.setVisibility(View.GONE);
        } else {
            rv_foto.setVisibility(View.GONE);
            rlt_no_data_foto.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handles the two photo sources: request 102 is the camera started by openCamera, and request
     * 101 returns a picked image URI in data. Both store a scaled JPEG copy in the photo folder
     * and add its relative name to lsPhotoPath.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 102 && resultCode == Activity.RESULT_OK) {
            StringBuilder builder2 = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder2);
            String pathString = ViewUtils.appendTwo(builder2, File.separator, "1Pama/PRM");
            File folder = new File(pathString);
            // mkdir creates only the last folder level; the parent check below uses mkdirs for the
            // whole chain.
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {
                // The copy keeps the camera file's name but is written into the photo folder.
                String filePath = this.cameraFilePath;
                File clsss = new File(filePath);
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // scaled-down JPEG copy goes straight into the photo folder
                String compressedPath = folder.getAbsolutePath() + File.separator + clsss.getName();
                File parentFile = new File(compressedPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    // The bitmap from decodeScaledBitmap with 640 and 480 is written as JPEG at
                    // quality 50; the stream is flushed and closed in finally, also when decoding
                    // or writing throws.
                    DateFormatter.decodeScaledBitmap(clsss, 640, 480).compress(format, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                this.absolutePath = new File(compressedPath).getAbsolutePath();
                // Removing the folder prefix plus "/" leaves the bare file name that goes into
                // lsPhotoPath; if that prefix text does not occur, the full path stays.
                this.photoPath = absolutePath.replace(getImagePath() + "/", "");

                lsPhotoPath.add(photoPath);
                PhotoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 101 && resultCode == Activity.RESULT_OK && data != null){
            // Reads the picked image's file path from the MediaStore DATA column. A null cursor or
            // any later failure is caught below and only printed, so no photo is added.
            try{
                Uri selectedImageUri = data.getData();
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImageUri, proj, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                } finally {
                    cursor.close();
                }

                String pathString = getImagePath();
                File folder = new File(pathString);
                if (!folder.exists()) {
                    folder.mkdir();
                }

                File clsss = new File(picturePath);
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String compressedPath = folder.getAbsolutePath() + File.separator + clsss.getName();
                File parentFile = new File(compressedPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    DateFormatter.decodeScaledBitmap(clsss, 640, 480).compress(format, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                File oldfile = new File(compressedPath);

                // The gallery copy is renamed to a timestamp name of the form yyyyMMdd_HHmmss.jpg.
                // The photo is listed only when renameTo reports success; a failed rename leaves
                // the copy under the source file's name without listing it.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String foto_name = sdf.format(new Date()) + ".jpg";
                String oldPath = oldfile.getAbsolutePath();
                File oldFile = new File(oldPath);


                String newPath = getImagePath() + File.separator + foto_name;
                File fotoNew = new File(newPath);
                Boolean success = oldFile.renameTo(fotoNew);

                absolutePath = fotoNew.getAbsolutePath();
                if(success){
                    this.photoPath = absolutePath.replace(getImagePath() + "/", "");
                    lsPhotoPath.add(photoPath);
                    PhotoAdapter.notifyDataSetChanged();
                    no_data_foto();
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 101 && resultCode == RESULT_CANCELED){
            // A cancelled pick clears absolutePath.
            absolutePath = null;
        }
    }
    /**
     * Red retry dialog for failed requests; Cancel only closes it.
     */
    public void ErrorDialog() {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            public void onClick(View v) {
                // uploadAndSubmit resets uploadStep to 1 and builds a fresh progress dialog, so
                // this retry starts again from the photo upload.
                if (WosCreateWOActivity.this.uploadStep == 1) {
                    WosCreateWOActivity.uploadAndSubmit(WosCreateWOActivity.this);
                } else {
                    WosCreateWOActivity.this.submitData();
                }
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Green info dialog whose Ok button finishes the activity.
     */
    public void GreenDialog(String title) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(title);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        return;
    }
    /**
     * Red info dialog whose Ok button only closes it.
     */
    public void RedDialog(String title) {

        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(title);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
        return;
    }

    /**
     * Requests plan PA and UA for the unit in edt_list_unit; a failure, or a body that throws
     * while being read, clears both fields.
     */
    public final void loadPlanActual() {
        ApiContainer.createAuthService().readPlanPaUaByUnit(
                this.prefs.getString("token", ""),
                edt_list_unit.getText().toString()
        ).enqueue(new Callback<ClsWosUnitActLoc>() {
            public void onFailure(Call<ClsWosUnitActLoc> call, Throwable t) {
                ViewUtils.logThrowable(t,"eer");
                txt_plan_pa.setText("");
                txt_plan_ua.setText("");
            }
            public void onResponse(Call<ClsWosUnitActLoc> call, Response<ClsWosUnitActLoc> response) {
                if (response.isSuccessful()) {
                    try {
                            ClsWosUnitActLoc wosUnitActLoc = response.body();
                            txt_plan_pa.setText(wosUnitActLoc.getPlanpa());
                            txt_plan_ua.setText(wosUnitActLoc.getPlanua());
                    } catch (Exception e) {
                        txt_plan_pa.setText("");
                        txt_plan_ua.setText("");
                    }
                }
            }
        });
    }

    /**
     * Requests the operator for the chosen date, unit and shift; spn_shift must have a selected
     * item, since its toString is sent. On failure, or a body that cannot be read, the name is
     * blank while the unit field holds the "- Pilih Unit -" placeholder and "NO OPERATOR"
     * otherwise.
     */
    public final void loadOperatorName() {
        ApiContainer.createAuthService().getOperatorDataByDateUnitShift(
                this.prefs.getString("token", ""),
                edttglawal.getText().toString(), //tglawal
                edt_list_unit.getText().toString(),
                spn_shift.getSelectedItem().toString()
        ).enqueue(new Callback<ClsFTWSubconListStatusFTW>() {
            public void onFailure(Call<ClsFTWSubconListStatusFTW> call, Throwable t) {
                ViewUtils.logThrowable(t,"eer");
                if (ViewUtils.textEquals(edt_list_unit,"- Pilih Unit -")) {
                    txt_nama_operator.setText("");
                } else {
                    txt_nama_operator.setText("NO OPERATOR");
                }
            }

            public void onResponse(Call<ClsFTWSubconListStatusFTW> call, Response<ClsFTWSubconListStatusFTW> response) {
                if (response.isSuccessful()) {
                    try {
                            // The name is shown as the two values joined by " - ".
                            ClsFTWSubconListStatusFTW f = response.body();
                            txt_nama_operator.setText(f.getNrp() + " - " + f.getNama());
                    } catch (Exception e) {
                        if (ViewUtils.textEquals(edt_list_unit,"- Pilih Unit -")) {
                            txt_nama_operator.setText("");
                        } else {
                            txt_nama_operator.setText("NO OPERATOR");
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Sets up the map only when fine or coarse location permission is granted; otherwise it
     * returns before the camera listeners exist, so the coordinate field is not filled from the
     * map.
     */
    @Override
    public void onMapReady(final GoogleMap gMap) {
        googleMap = gMap;

        if (androidx.core.content.ContextCompat.checkSelfPermission(WosCreateWOActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(WosCreateWOActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            com.google.android.gms.maps.MapsInitializer.initialize(this);
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            gMap.setMyLocationEnabled(true);
            gMap.getUiSettings().setZoomControlsEnabled(true);
            // define criteria to choose best location provider
            Criteria cri = new Criteria();
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // getBestProvider with an empty Criteria and enabledOnly true returns null when no
            // enabled provider exists, and location is then null.
            String provider = locationManager.getBestProvider(cri, true);

            // getting Location
            final Location location = provider == null ? null : locationManager
                    .getLastKnownLocation(provider);

            // Update mode centres on the stored task's coordinate. In create mode a null location
            // makes getLatitude throw, which the catch turns into the fallback defLatLng.
            if ( action == 2 ) {
                double latitude = prmTask.getLatitude();
                double longitude = prmTask.getLongitude();
                currentLatLng = new LatLng(latitude, longitude);
                String coordinatesText = String.valueOf(latitude) + ", " + String.valueOf(longitude);

            }else{
                try {

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    currentLatLng = new LatLng(latitude, longitude);
                    String coordinatesText = String.valueOf(latitude) + ", " + String.valueOf(longitude);

                } catch (Exception ex) {
                    currentLatLng = defLatLng;
                }
            }

            // Zoom 17 applies to whichever coordinate was chosen above.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f));

            // While the camera moves the coordinate field reads "loading...", text without a
            // comma. When it stops, the map centre becomes currentLatLng and is written as "lat,
            // lng", e.g. "-3.74812, 103.75074" for the fallback centre.
            gMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    edt_koordinat.setText("loading...");
                }
            });

            gMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    currentLatLng = gMap.getCameraPosition().target;
                    locationText = gMap.getCameraPosition().target.latitude + ", " + gMap.getCameraPosition().target.longitude;
                    edt_koordinat.setText(
                            String.valueOf(currentLatLng.latitude) + ", " + String.valueOf(currentLatLng.longitude)
                    );
                }
            });
        }
    }
    /**
     * Launches a camera app only if one can handle ACTION_IMAGE_CAPTURE. The output is a temp file
     * in the app's external pictures folder, named from a yyyyMMdd_HHmmss prefix plus the suffix
     * createTempFile adds and ending .jpg; its path goes to cameraFilePath for request 102. If the
     * file cannot be created the camera is not started.
     */
    public void openCamera() {
        // Open Camera
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                photoFile = File.createTempFile(timeStamp, ".jpg", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                this.cameraFilePath = photoFile.getAbsolutePath();
            } catch (IOException e) {
            }
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(
                        this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                this.startActivityForResult(intent, 102);
            }
        }
    }


    /**
     * Starts the submit with a spinner dialog that cannot be cancelled. When lsPhotoPath has
     * entries the photos are uploaded and the reply goes to CreateWoCallback; with no photos it
     * goes straight to submitData.
     */
    public static void uploadAndSubmit(WosCreateWOActivity activity) {
        activity.uploadStep = 1;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading ...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        ProgressBar bar = activity.progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        if (activity.lsPhotoPath.size() > 0) {
            ArrayList<MultipartBody.Part> mp_files = new ArrayList<>();
            int nilai;
            String folderPath;
            activity.lsFotoLokasi.clear();
            for (nilai = 0; nilai < activity.lsPhotoPath.size(); nilai = nilai + 1) {
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);


                // Each path is the photo folder plus the relative name, e.g. "x.jpg" becomes
                // <pictures>/1Pama/PRM/x.jpg.
                builder.append(File.separator).append("1Pama/PRM/");
                folderPath = builder.toString();
                String photo_path = folderPath + activity.lsPhotoPath.get(nilai);
                File file_path = new File(photo_path);
                // Each file is added as a part under the form name "files" with media type
                // multipart/form-data.
                ViewUtils.addFilePart(file_path, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file_path), mp_files);
                // The relative names collected here are what submitData later sends as the
                // location photo list. The list is cleared before this loop, so a retry of this
                // method sends each name once.
                activity.lsFotoLokasi.add(activity.lsPhotoPath.get(nilai).toString());
            }
            // The token travels as a plain-text part of the same multipart request.
            RequestBody tokenuUpload = RequestBody.create(MediaType.parse("text/plain"), activity.prefs.getString("token", ""));
            ApiClient.getUploadService().UploadPRM(tokenuUpload, mp_files).enqueue(new CreateWoCallback(activity));
        } else { // user tidak memilih photo
            activity.submitData();
        }
    }

    /**
     * Builds the header from form values and posts it with InsertWO. Area, shift and material come
     * from the spinners' selected items, so each needs one, and both activity and activity
     * description carry the description text. A true status shows the server remarks in a green
     * dialog that finishes on Ok, a false status shows them in red, and a failure or
     * non-successful HTTP code opens the retry dialog with uploadStep 2, which resends only the
     * header.
     */
    public void submitData() {
        this.uploadStep = 2;
        ClsWosHeader clsWosHeader = new ClsWosHeader();
        clsWosHeader.setArea(spn_pit.getSelectedItem().toString());
        clsWosHeader.setActivity(edt_deskripsi.getText().toString());
        clsWosHeader.setActivitydesc(edt_deskripsi.getText().toString());
        clsWosHeader.setPriority(priorityCode);
        clsWosHeader.setFotolokasi(this.lsFotoLokasi.toString().replace("[", "").replace("]", ""));
        // The header carries the value set last: the name list's toString form, e.g. two names
        // give "[a.jpg, b.jpg]" and none give "[]".
        clsWosHeader.setFotolokasi(this.lsFotoLokasi.toString());
        clsWosHeader.setShift(spn_shift.getSelectedItem().toString());
        clsWosHeader.setEquipno(edt_list_unit.getText().toString());
        clsWosHeader.setPlanpa(txt_plan_pa.getText().toString());
        clsWosHeader.setPlanua(txt_plan_ua.getText().toString());
        clsWosHeader.setEstvolume(edt_volume.getText().toString());
        clsWosHeader.setEstwh(edt_wh.getText().toString());
        clsWosHeader.setMaterial(spn_material.getSelectedItem().toString());
        // The coordinate text is split at ","; fewer than two parts closes the progress dialog and
        // stops with a red message before any request.
        String[] latlng = ViewUtils.splitEditText(this.edt_koordinat,",");
        if (latlng.length < 2) {
            this.progressDialog.dismiss();
            RedDialog("Koordinat belum tersedia");
            return;
        }
        // Part 0 is the latitude and part 1 the longitude, the order the camera-idle listener
        // writes them.
        clsWosHeader.setLat(latlng[0]);
        clsWosHeader.setLon(latlng[1]);
        clsWosHeader.setTanggal(edttglawal.getText().toString());

        ApiContainer.createAuthService().InsertWO(
                this.prefs.getString("token", ""),
                clsWosHeader
        ).enqueue(new Callback<ReturnValue>() {
            public void onFailure(Call<ReturnValue> call, Throwable error) {
                WosCreateWOActivity.this.ErrorDialog();
                WosCreateWOActivity.this.progressDialog.dismiss();
            }

            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();
                    if (result.isStatus()) {
                        WosCreateWOActivity.this.GreenDialog(result.getRemarks());
                    } else {
                        WosCreateWOActivity.this.RedDialog(result.getRemarks());
                    }
                    // The progress dialog is dismissed after either dialog is shown.
                    WosCreateWOActivity.this.progressDialog.dismiss();
                } else {
                    WosCreateWOActivity.this.ErrorDialog();
                    WosCreateWOActivity.this.progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a full-screen popup listing lsUnitActLoc through WosUnitLocAdapter, centred in the
     * window of rlt_master. The popup is kept in popUnit on the activity, which the close and
     * check listeners both receive; the search icon goes to WosToggleEditClickListener with the
     * title and search field, and text changes go to WosSearchTextWatcher with the adapter.
     */
    public static void showUnitPicker(WosCreateWOActivity wosCreateWOActivity){
        LayoutInflater inflater = (LayoutInflater) wosCreateWOActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);

        wosCreateWOActivity.popUnit = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // initialize widget
        ImageView close = customView.findViewById(R.id.close);
        close.setOnClickListener(new WosCreateWODismissListener(wosCreateWOActivity));
        ImageView search = customView.findViewById(R.id.search);
        EditText edtSearch = customView.findViewById(R.id.searchText);
        ImageView searchAction = customView.findViewById(R.id.check);
        TextView title = customView.findViewById(R.id.txtTitle);

        title.setText("Pilih Unit");

        RecyclerView recyclerView = customView.findViewById(R.id.rv_gl);
        recyclerView.setLayoutManager(new LinearLayoutManager(wosCreateWOActivity, LinearLayoutManager.VERTICAL, false));

        WosUnitLocAdapter adapter = new WosUnitLocAdapter(wosCreateWOActivity, wosCreateWOActivity.lsUnitActLoc);
        recyclerView.setAdapter(adapter);

        search.setOnClickListener(new WosToggleEditClickListener(
                wosCreateWOActivity,
                title, edtSearch
        ));

        searchAction.setOnClickListener(new WosDialogDismissClickListener(wosCreateWOActivity));
        edtSearch.addTextChangedListener(new WosSearchTextWatcher(wosCreateWOActivity, adapter));

        wosCreateWOActivity.popUnit.showAtLocation(wosCreateWOActivity.rlt_master,Gravity.CENTER,0,0);
    }
}
