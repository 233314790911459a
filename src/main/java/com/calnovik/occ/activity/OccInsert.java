/*
 * Collects one inspection form into a single tbl_occgr record, saves it locally with SugarRecord
 * and can send it to the server through ServiceOcc. Radio buttons give OK or NOT OK answers and 1,
 * 3 or 5 road scores, three switches give result texts, and another switch gives statuscuti. An
 * optional camera photo is tracked only by photoFileName. saveData copies every widget into
 * occRecord and validates it. A statuscuti of 0 needs every field filled, and 1 needs every field
 * empty. Only then does it save. An upload with a photo runs uploadPhoto first, and only a photo
 * the server accepts leads on to submitData.
 */
package com.calnovik.occ.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occposmap;
import com.calnovik.onepama.table.occ.tbl_operator;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import app.occ.adapter.OperatorAdapter;
import app.listener.OccInsertDismissListener;
import app.listener.OccInsertEditListener;
import app.listener.OccInsertSearchWatcher;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Widgets and form state are public fields, and the screen is also kept in a static field, so the
 * listener and adapter classes that receive this activity can reach them directly.
 */
public class OccInsert extends AppCompatActivity {
    /**
     * lnrAmbilFoto (take a photo) and lnrPreFoto (photo preview) are always switched as a pair in
     * this class, one VISIBLE and the other GONE. lnrMaster anchors the operator popup, and
     * lnrButton holds the save and upload buttons that the read-only branches hide.
     */
    public LinearLayout lnrAmbilFoto, lnrPreFoto, lnrMaster, lnrButton;
    /**
     * Each yes/no criterion has an OK button and a NOT OK button, which gradingStatus turns into
     * "OK", "NOT OK" or "". Each road assessment row has three buttons, which roadAssesmentScore
     * turns into 1, 3, 5 or 0.
     */
    public RadioButton basicCompetenciesAOk, basicCompetenciesANotOk, basicCompetenciesBOk, basicCompetenciesBNotOk
            , basicCompetenciesCOk, basicCompetenciesCNotOk, basicCompetenciesDOk, basicCompetenciesDNotOk
            , basicCompetenciesEOk, basicCompetenciesENotOk, basicCompetenciesFOk, basicCompetenciesFNotOk
            , basicCompetenciesGOk, basicCompetenciesGNotOk, basicCompetenciesHOk, basicCompetenciesHNotOk
            , basicCompetenciesIOk, basicCompetenciesINotOk, basicCompetenciesJOk, basicCompetenciesJNotOk
            , basicCompetenciesKOk, basicCompetenciesKNotOk, basicCompetenciesLOk, basicCompetenciesLNotOk
            , rippingMOk, rippingMNotOk, rippingNOk, rippingNNotOk
            , rippingOOk, rippingONotOk, rippingPOk, rippingPNotOk
            , rippingQOk, rippingQNotOk, rippingROk, rippingRNotOk
            , rippingSOk, rippingSNotOk, rippingTOk, rippingTNotOk
            , kondisiMaterialOk, kondisiMaterialNotOk
            , roadAssesment1No1, roadAssesment1No3, roadAssesment1No5
            , roadAssesment2No1, roadAssesment2No3, roadAssesment2No5
            , roadAssesment3No1, roadAssesment3No3, roadAssesment3No5
            , roadAssesment4No1, roadAssesment4No3, roadAssesment4No5
            , roadAssesment5No1, roadAssesment5No3, roadAssesment5No5
            , trafficDensityOk, trafficDensityNotOk
            , designJalanOk, designJalanNotOk
            , supportTruckOk, supportTruckNotOk
            , genanganAirOk, genanganAirNotOk
            , curahHujanOk, curahHujanNotOk;


    /**
     * edtRoadAssesmentAvg is written only by calculateRoadAverage, and saveData parses it back
     * into the record.
     */
    public EditText edtTanggal, edtLocation, edtCnUnit, edtEgi
            , edtPanjangJalan, edtRoadAssesmentAvg
            , edtCatatanObservasi;
    /**
     * The three result switches store "Competent" when on and "Need Improvement" when off.
     * switchStatusCuti becomes statuscuti 1 or 0, which picks the validation rule in saveData.
     */
    public SwitchCompat switchGradingResult, switchRippingResult, switchCompetenciesResult, switchStatusCuti;
    public ImageView hasilFoto, cancelFoto;
    public TextView tvNama, tvInfo1, tvInfo2;
    public RadioGroup rgShiftNo, rgTotalShift
            , rgKondisiUnit
            , rgRoadAssesment1, rgRoadAssesment2, rgRoadAssesment3, rgRoadAssesment4, rgRoadAssesment5;

    public Button btnSaveDraft, btnUpload;

    /**
     * The one record this form edits. saveData overwrites its fields on every tap, createImageFile
     * and saveData store it locally, and submitData sends this same object and marks it as
     * submitted.
     */
    public tbl_occgr occRecord = new tbl_occgr();
    /**
     * Replaced in onCreate by the first row of the local employee table, which supplies the nrp,
     * name, district and position used here.
     */
    public tbl_occ_data_emp employeeData = new tbl_occ_data_emp();
    /**
     * Starts at the current moment. It seeds the date picker and is updated with each date the
     * user picks.
     */
    public Calendar selectedDate;

    /**
     * photoFileName holds only the file name of the capture inside the public Pictures capture
     * folder, and null means there is no photo. It is set by createImageFile, cleared by cancel or
     * a failed capture, and kept across recreation through the saved bundle. photoPath is filled
     * only when the preview opens.
     */
    public String photoFileName, photoPath;
    public SecurePreferences securePrefs;
    /**
     * Stays null until a unit-condition button is picked, so isFormEmpty counts it as empty and
     * isFormComplete counts it as missing.
     */
    public String kondisiUnit;
    public String info1, info2, headerTitle, employeeName;
    /**
     * A value of 0 means nothing is picked. shiftNo is 1 to 3, totalShift is 2 or 3, and each road
     * score is 1, 3 or 5.
     */
    public int shiftNo, totalShift, roadAssesment1Score, roadAssesment2Score, roadAssesment3Score, roadAssesment4Score, roadAssesment5Score;

    /**
     * The adapter, the list and the popup are rebuilt from the local operator table on each tap on
     * the operator picker.
     */
    public OperatorAdapter operatorAdapter;
    public List<tbl_operator> operatorList = new ArrayList<>();
    public PopupWindow operatorPopup;
    /** The screen on show, for the operator list's rows (OperatorAdapter view type 1). */
    public static OccInsert instance;
    public EditText edtNrp, edtName;
    public TextView tvDeptCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name is restored before anything else because, after the activity is recreated,
        // the camera result arrives in onActivityResult, and that method needs photoFileName to
        // find and show the captured file.
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
        }
        setContentView(R.layout.activity_occ_insert);
        // The static reference is cleared in onDestroy only while it still points to this
        // activity.
        instance = this;
        securePrefs = new SecurePreferences(this);
        // The "header" extra becomes the action bar title below, and "name", "info1" and "info2"
        // are shown in the header text views.
        headerTitle = getIntent().getStringExtra("header");
        String pid = getIntent().getStringExtra("pid");
        String tglMulai = getIntent().getStringExtra("tglmulai");
        String tglSelesai = getIntent().getStringExtra("tglselesai");
        employeeName = getIntent().getStringExtra("name");
        info1 = getIntent().getStringExtra("info1");
        info2 = getIntent().getStringExtra("info2");
        hasilFoto = findViewById(R.id.hasilFoto);
        cancelFoto = findViewById(R.id.cancelFoto);
        UUID.randomUUID().toString();
        // Needs at least one employee row in the local table: on an empty table, get(0) throws
        // IndexOutOfBoundsException and onCreate fails.
        employeeData = SugarRecord.listAll(tbl_occ_data_emp.class).get(0);


        TextView tvNamaFoto = findViewById(R.id.tv_nama_foto);
        tvNama = findViewById(R.id.tv_nama);
        tvNama.setText(employeeName);
        TextView tvTglSync = findViewById(R.id.tv_tgl_sync);
        tvInfo1 = findViewById(R.id.tv_info1);
        tvInfo1.setText(info1);
        tvInfo2 = findViewById(R.id.tv_info2);
        tvInfo2.setText(info2);
        TextView tvInfo3 = findViewById(R.id.tv_info3);
        tvDeptCode = findViewById(R.id.tv_dept_code);

        // pick date
        final RelativeLayout pickDate = findViewById(R.id.pick_date);
        final RelativeLayout pickOpr = findViewById(R.id.pick_opr);

        edtTanggal = findViewById(R.id.edit_tanggal);
        selectedDate = Calendar.getInstance();

        // The date field starts with today's date in yyyy-MM-dd form until the picker in userTap
        // replaces it.
        edtTanggal.setText(new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getTime()));


        final LinearLayout lnrDetail = findViewById(R.id.lnr_detail);
        lnrAmbilFoto = findViewById(R.id.lnr_ambil_foto);
        lnrPreFoto = findViewById(R.id.lnr_pre_foto);
        lnrMaster = findViewById(R.id.lnr_master);
        LinearLayout lnrBasicCompetenciesA = findViewById(R.id.lnr_basic_competencies_a);
        LinearLayout lnrBasicCompetenciesB = findViewById(R.id.lnr_basic_competencies_b);
        LinearLayout lnrBasicCompetenciesC = findViewById(R.id.lnr_basic_competencies_c);
        LinearLayout lnrBasicCompetenciesD = findViewById(R.id.lnr_basic_competencies_d);
        LinearLayout lnrBasicCompetenciesE = findViewById(R.id.lnr_basic_competencies_e);
        LinearLayout lnrBasicCompetenciesF = findViewById(R.id.lnr_basic_competencies_f);
        LinearLayout lnrBasicCompetenciesG = findViewById(R.id.lnr_basic_competencies_g);
        LinearLayout lnrBasicCompetenciesH = findViewById(R.id.lnr_basic_competencies_h);
        LinearLayout lnrBasicCompetenciesI = findViewById(R.id.lnr_basic_competencies_i);
        LinearLayout lnrBasicCompetenciesJ = findViewById(R.id.lnr_basic_competencies_j);
        LinearLayout lnrBasicCompetenciesK = findViewById(R.id.lnr_basic_competencies_k);
        LinearLayout lnrBasicCompetenciesL = findViewById(R.id.lnr_basic_competencies_l);
        LinearLayout lnrSwitchGrading = findViewById(R.id.lnr_switch_grading);
        LinearLayout lnrRippingM = findViewById(R.id.lnr_ripping_m);
        LinearLayout lnrRippingN = findViewById(R.id.lnr_ripping_n);
        LinearLayout lnrRippingO = findViewById(R.id.lnr_ripping_o);
        LinearLayout lnrRippingP = findViewById(R.id.lnr_ripping_p);
        LinearLayout lnrRippingQ = findViewById(R.id.lnr_ripping_q);
        LinearLayout lnrRippingR = findViewById(R.id.lnr_ripping_r);
        LinearLayout lnrRippingS = findViewById(R.id.lnr_ripping_s);
        LinearLayout lnrRippingT = findViewById(R.id.lnr_ripping_t);
        LinearLayout lnrSwitchRippingResult = findViewById(R.id.lnr_switch_ripping_result);
        LinearLayout lnrSwitchCompetenciesResult = findViewById(R.id.lnr_switch_competencies_result);
        LinearLayout lnrKondisiMaterial = findViewById(R.id.lnr_kondisi_material);
        LinearLayout lnrRoadAssesment1 = findViewById(R.id.lnr_road_assesment1);
        LinearLayout lnrRoadAssesment2 = findViewById(R.id.lnr_road_assesment2);
        LinearLayout lnrRoadAssesment3 = findViewById(R.id.lnr_road_assesment3);
        LinearLayout lnrRoadAssesment4 = findViewById(R.id.lnr_road_assesment4);
        LinearLayout lnrRoadAssesment5 = findViewById(R.id.lnr_road_assesment5);
        LinearLayout lnrRoadAssesmentAvg = findViewById(R.id.lnr_road_assesment_avg);
        LinearLayout lnrTrafficDensity = findViewById(R.id.lnr_trafic_density);
        LinearLayout lnrDesignJalan = findViewById(R.id.lnr_design_jalan);
        LinearLayout lnrSupportTruck = findViewById(R.id.lnr_support_truck);
        LinearLayout lnrGenanganAir = findViewById(R.id.lnr_genangan_air);
        LinearLayout lnrCurahHujan = findViewById(R.id.lnr_curah_hujan);
        LinearLayout lnrCatatanObservasi = findViewById(R.id.lnr_catatan_observasi);
        lnrButton = findViewById(R.id.lnr_button);
        RelativeLayout rltMaster = findViewById(R.id.rlt_master);
        edtCnUnit = findViewById(R.id.edt_cn_unit);
        edtEgi = findViewById(R.id.edt_egi);
        edtLocation = findViewById(R.id.edt_location);
        edtPanjangJalan = findViewById(R.id.edt_panjang_jalan);
        edtRoadAssesmentAvg = findViewById(R.id.edt_road_assesment_avg);
        edtCatatanObservasi = findViewById(R.id.edt_catatan_observasi);
        edtNrp = findViewById(R.id.edit_nrp);
        edtName = findViewById(R.id.edit_name);
        rgShiftNo = findViewById(R.id.rg_shift_no);
        rgTotalShift = findViewById(R.id.rg_total_shift);
        RadioGroup rgBasicCompetenciesA = findViewById(R.id.rg_basic_competencies_a);
        RadioGroup rgBasicCompetenciesB = findViewById(R.id.rg_basic_competencies_b);
        RadioGroup rgBasicCompetenciesC = findViewById(R.id.rg_basic_competencies_c);
        RadioGroup rgBasicCompetenciesD = findViewById(R.id.rg_basic_competencies_d);
        RadioGroup rgBasicCompetenciesE = findViewById(R.id.rg_basic_competencies_e);
        RadioGroup rgBasicCompetenciesF = findViewById(R.id.rg_basic_competencies_f);
        RadioGroup rgBasicCompetenciesG = findViewById(R.id.rg_basic_competencies_g);
        RadioGroup rgBasicCompetenciesH = findViewById(R.id.rg_basic_competencies_h);
        RadioGroup rgBasicCompetenciesI = findViewById(R.id.rg_basic_competencies_i);
        RadioGroup rgBasicCompetenciesJ = findViewById(R.id.rg_basic_competencies_j);
        RadioGroup rgBasicCompetenciesK = findViewById(R.id.rg_basic_competencies_k);
        RadioGroup rgBasicCompetenciesL = findViewById(R.id.rg_basic_competencies_l);
        RadioGroup rgRippingM = findViewById(R.id.rg_ripping_m);
        RadioGroup rgRippingN = findViewById(R.id.rg_ripping_n);
        RadioGroup rgRippingO = findViewById(R.id.rg_ripping_o);
        RadioGroup rgRippingP = findViewById(R.id.rg_ripping_p);
        RadioGroup rgRippingQ = findViewById(R.id.rg_ripping_q);
        RadioGroup rgRippingR = findViewById(R.id.rg_ripping_r);
        RadioGroup rgRippingS = findViewById(R.id.rg_ripping_s);
        RadioGroup rgRippingT = findViewById(R.id.rg_ripping_t);
        rgKondisiUnit = findViewById(R.id.rg_kondisi_unit);
        RadioGroup rgKondisiMaterial = findViewById(R.id.rg_kondisi_material);
        rgRoadAssesment1 = findViewById(R.id.rg_road_assesment1);
        rgRoadAssesment2 = findViewById(R.id.rg_road_assesment2);
        rgRoadAssesment3 = findViewById(R.id.rg_road_assesment3);
        rgRoadAssesment4 = findViewById(R.id.rg_road_assesment4);
        rgRoadAssesment5 = findViewById(R.id.rg_road_assesment5);
        RadioGroup rgTrafficDensity = findViewById(R.id.rg_trafic_density);
        RadioGroup rgDesignJalan = findViewById(R.id.rg_design_jalan);
        RadioGroup rgSupportTruck = findViewById(R.id.rg_support_truck);
        RadioGroup rgGenanganAir = findViewById(R.id.rg_genangan_air);
        RadioGroup rgCurahHujan = findViewById(R.id.rg_curah_hujan);
        RadioButton rbShiftNo1 = findViewById(R.id.rb_shift_no1);
        RadioButton rbShiftNo2 = findViewById(R.id.rb_shift_no2);
        RadioButton rbShiftNo3 = findViewById(R.id.rb_shift_no3);
        RadioButton rbTotalShiftNo2 = findViewById(R.id.rb_total_shift_no2);
        RadioButton rbTotalShiftNo3 = findViewById(R.id.rb_total_shift_no3);
        basicCompetenciesAOk = findViewById(R.id.rb_basic_competencies_a_ok);
        basicCompetenciesANotOk = findViewById(R.id.rb_basic_competencies_a_not_ok);
        basicCompetenciesBOk = findViewById(R.id.rb_basic_competencies_b_ok);
        basicCompetenciesBNotOk = findViewById(R.id.rb_basic_competencies_b_not_ok);
        basicCompetenciesCOk = findViewById(R.id.rb_basic_competencies_c_ok);
        basicCompetenciesCNotOk = findViewById(R.id.rb_basic_competencies_c_not_ok);
        basicCompetenciesDOk = findViewById(R.id.rb_basic_competencies_d_ok);
        basicCompetenciesDNotOk = findViewById(R.id.rb_basic_competencies_d_not_ok);
        basicCompetenciesEOk = findViewById(R.id.rb_basic_competencies_e_ok);
        basicCompetenciesENotOk = findViewById(R.id.rb_basic_competencies_e_not_ok);
        basicCompetenciesFOk = findViewById(R.id.rb_basic_competencies_f_ok);
        basicCompetenciesFNotOk = findViewById(R.id.rb_basic_competencies_f_not_ok);
        basicCompetenciesGOk = findViewById(R.id.rb_basic_competencies_g_ok);
        basicCompetenciesGNotOk = findViewById(R.id.rb_basic_competencies_g_not_ok);
        basicCompetenciesHOk = findViewById(R.id.rb_basic_competencies_h_ok);
        basicCompetenciesHNotOk = findViewById(R.id.rb_basic_competencies_h_not_ok);
        basicCompetenciesIOk = findViewById(R.id.rb_basic_competencies_i_ok);
        basicCompetenciesINotOk = findViewById(R.id.rb_basic_competencies_i_not_ok);
        basicCompetenciesJOk = findViewById(R.id.rb_basic_competencies_j_ok);
        basicCompetenciesJNotOk = findViewById(R.id.rb_basic_competencies_j_not_ok);
        basicCompetenciesKOk = findViewById(R.id.rb_basic_competencies_k_ok);
        basicCompetenciesKNotOk = findViewById(R.id.rb_basic_competencies_k_not_ok);
        basicCompetenciesLOk = findViewById(R.id.rb_basic_competencies_l_ok);
        basicCompetenciesLNotOk = findViewById(R.id.rb_basic_competencies_l_not_ok);
        rippingMOk = findViewById(R.id.rb_ripping_m_ok);
        rippingMNotOk = findViewById(R.id.rb_ripping_m_not_ok);
        rippingNOk = findViewById(R.id.rb_ripping_n_ok);
        rippingNNotOk = findViewById(R.id.rb_ripping_n_not_ok);
        rippingOOk = findViewById(R.id.rb_ripping_o_ok);
        rippingONotOk = findViewById(R.id.rb_ripping_o_not_ok);
        rippingPOk = findViewById(R.id.rb_ripping_p_ok);
        rippingPNotOk = findViewById(R.id.rb_ripping_p_not_ok);
        rippingQOk = findViewById(R.id.rb_ripping_q_ok);
        rippingQNotOk = findViewById(R.id.rb_ripping_q_not_ok);
        rippingROk = findViewById(R.id.rb_ripping_r_ok);
        rippingRNotOk = findViewById(R.id.rb_ripping_r_not_ok);
        rippingSOk = findViewById(R.id.rb_ripping_s_ok);
        rippingSNotOk = findViewById(R.id.rb_ripping_s_not_ok);
        rippingTOk = findViewById(R.id.rb_ripping_t_ok);
        rippingTNotOk = findViewById(R.id.rb_ripping_t_not_ok);
        RadioButton rbKondisiUnitHp = findViewById(R.id.rb_kondisi_unit_hp);
        RadioButton rbKondisiUnitLp = findViewById(R.id.rb_kondisi_unit_lp);
        kondisiMaterialOk = findViewById(R.id.rb_kondisi_material_ok);
        kondisiMaterialNotOk = findViewById(R.id.rb_kondisi_material_not_ok);
        roadAssesment1No1 = findViewById(R.id.rb_road_assesment1_no1);
        roadAssesment1No3 = findViewById(R.id.rb_road_assesment1_no3);
        roadAssesment1No5 = findViewById(R.id.rb_road_assesment1_no5);
        roadAssesment2No1 = findViewById(R.id.rb_road_assesment2_no1);
        roadAssesment2No3 = findViewById(R.id.rb_road_assesment2_no3);
        roadAssesment2No5 = findViewById(R.id.rb_road_assesment2_no5);
        roadAssesment3No1 = findViewById(R.id.rb_road_assesment3_no1);
        roadAssesment3No3 = findViewById(R.id.rb_road_assesment3_no3);
        roadAssesment3No5 = findViewById(R.id.rb_road_assesment3_no5);
        roadAssesment4No1 = findViewById(R.id.rb_road_assesment4_no1);
        roadAssesment4No3 = findViewById(R.id.rb_road_assesment4_no3);
        roadAssesment4No5 = findViewById(R.id.rb_road_assesment4_no5);
        roadAssesment5No1 = findViewById(R.id.rb_road_assesment5_no1);
        roadAssesment5No3 = findViewById(R.id.rb_road_assesment5_no3);
        roadAssesment5No5 = findViewById(R.id.rb_road_assesment5_no5);
        trafficDensityOk = findViewById(R.id.rb_trafic_density_ok);
        trafficDensityNotOk = findViewById(R.id.rb_trafic_density_not_ok);
        designJalanOk = findViewById(R.id.rb_design_jalan_ok);
        designJalanNotOk = findViewById(R.id.rb_design_jalan_not_ok);
        supportTruckOk = findViewById(R.id.rb_support_truck_ok);
        supportTruckNotOk = findViewById(R.id.rb_support_truck_not_ok);
        genanganAirOk = findViewById(R.id.rb_genangan_air_ok);
        genanganAirNotOk = findViewById(R.id.rb_genangan_air_not_ok);
        curahHujanOk = findViewById(R.id.rb_curah_hujan_ok);
        curahHujanNotOk = findViewById(R.id.rb_curah_hujan_not_ok);
        switchGradingResult = findViewById(R.id.switch_grading_result);
        switchRippingResult = findViewById(R.id.switch_ripping_result);
        switchCompetenciesResult = findViewById(R.id.switch_competencies_result);
        btnSaveDraft = findViewById(R.id.btn_save_draft);
        btnUpload = findViewById(R.id.btn_upload);
        final ShimmerFrameLayout shimmerFoto = findViewById(R.id.shmrf_foto);
        switchStatusCuti = findViewById(R.id.switch_status_cuti);

        String title = headerTitle;
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // button are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        // Maps the checked button to a shift number. An id matching none of the three buttons,
        // such as -1 when the group is cleared, leaves the previous shiftNo unchanged.
        rgShiftNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_shift_no1) {
                    shiftNo = 1;
                } else if (checkedId == R.id.rb_shift_no2) {
                    shiftNo = 2;
                } else if (checkedId == R.id.rb_shift_no3){
                    shiftNo = 3;
                }
            }
        });

        // Only two choices exist, so totalShift is 2, 3 or still 0 when nothing has been picked.
        rgTotalShift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_total_shift_no2) {
                    totalShift = 2;
                } else if (checkedId == R.id.rb_total_shift_no3) {
                    totalShift = 3;
                }
            }
        });

        // Stores a readable label and not a code: saveData copies this text into the record as it
        // is.
        rgKondisiUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_kondisi_unit_hp) {
                    kondisiUnit = "High Performance";
                } else if (checkedId == R.id.rb_kondisi_unit_lp) {
                    kondisiUnit = "Low Performance";
                }
            }
        });

        // The switch label mirrors the exact string that saveData stores for this result, so the
        // user sees what will be saved.
        switchGradingResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Update text based on the switch state
                switchGradingResult.setText(isChecked ? "Competent" : "Need Improvement");
            }
        });

        switchRippingResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Update text based on the switch state
                switchRippingResult.setText(isChecked ? "Competent" : "Need Improvement");
            }
        });

        switchCompetenciesResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Update text based on the switch state
                switchCompetenciesResult.setText(isChecked ? "Competent" : "Need Improvement");
            }
        });

        // The label only reflects the state. saveData reads isChecked and stores 1 or 0.
        switchStatusCuti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Update text based on the switch state
                switchStatusCuti.setText(isChecked ? "Ya" : "Tidak");
            }
        });

        // Asks for permissions through PermissionRequester and opens the camera only when it
        // returns true. Otherwise the tap does nothing more here.
        lnrAmbilFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to API level 32 (S_V2), storage write permission is requested together with
                // the camera. From API level 33 only CAMERA is requested.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    boolean callingPermission = new PermissionRequester(
                            OccInsert.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                            false
                    ).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                    if (callingPermission){
                        openCamera(OccInsert.this);
                    }
                } else {
                    boolean callingPermission = new PermissionRequester(
                            OccInsert.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengunggah file foto",
                            false
                    ).requestPermissions(new String[]{Manifest.permission.CAMERA});

                    if (callingPermission) {
                        openCamera(OccInsert.this);
                    }
                }
            }
        });

        hasilFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoFileName)) {

                    StringBuilder fullName = new StringBuilder();
                    fullName.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    fullName.append(File.separator);
                    fullName.append("1Pama/Occ/");

                    String pathname = fullName.append(photoFileName).toString();
                    File fileTakePicture = new File(pathname);
                    if (fileTakePicture.exists()) {
                        photoPath = fileTakePicture.getAbsolutePath();
                        Intent photoPreview = new Intent(OccInsert.this, PreviewImage.class);
                        StringBuilder item3 = new StringBuilder();
                        item3.append("file://");
                        photoPreview.putExtra("urls", item3.append(photoPath).toString());
                        photoPreview.putExtra("header", "Preview");
                        startActivity(photoPreview);
                    }

                }
            }
        });

        // Each road listener stores its score and then recomputes the average. Example: scores 5
        // and 3 in the first two rows with the rest unset give (5+3+0+0+0)/5 = 1.6.
        rgRoadAssesment1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_road_assesment1_no1) {
                    roadAssesment1Score = 1;
                } else if (checkedId == R.id.rb_road_assesment1_no3) {
                    roadAssesment1Score = 3;
                } else if (checkedId == R.id.rb_road_assesment1_no5){
                    roadAssesment1Score = 5;
                }
                calculateRoadAverage();
            }
        });

        rgRoadAssesment2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_road_assesment2_no1) {
                    roadAssesment2Score = 1;
                } else if (checkedId == R.id.rb_road_assesment2_no3) {
                    roadAssesment2Score = 3;
                } else if (checkedId == R.id.rb_road_assesment2_no5) {
                    roadAssesment2Score = 5;
                }
                calculateRoadAverage();
            }
        });

        rgRoadAssesment3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_road_assesment3_no1) {
                    roadAssesment3Score = 1;
                } else if (checkedId == R.id.rb_road_assesment3_no3) {
                    roadAssesment3Score = 3;
                } else if (checkedId == R.id.rb_road_assesment3_no5) {
                    roadAssesment3Score = 5;
                }
                calculateRoadAverage();
            }
        });

        rgRoadAssesment4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_road_assesment4_no1) {
                    roadAssesment4Score = 1;
                } else if (checkedId == R.id.rb_road_assesment4_no3) {
                    roadAssesment4Score = 3;
                } else if (checkedId == R.id.rb_road_assesment4_no5) {
                    roadAssesment4Score = 5;
                }
                calculateRoadAverage();
            }
        });

        rgRoadAssesment5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_road_assesment5_no1) {
                    roadAssesment5Score = 1;
                } else if (checkedId == R.id.rb_road_assesment5_no3) {
                    roadAssesment5Score = 3;
                } else if (checkedId == R.id.rb_road_assesment5_no5) {
                    roadAssesment5Score = 5;
                }
                calculateRoadAverage();
            }
        });

        // Deletes the capture by name from the app-specific Pictures folder and from the public
        // capture folder. It then shows the take-photo row again and clears photoFileName, so the
        // next save stores no photourl.
        cancelFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoFileName)) {

                    // getExternalFilesDir can return null when external storage is not available,
                    // and getAbsolutePath on that null would throw.
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            .getAbsolutePath() + "/" + photoFileName).delete();
                    StringBuilder fullName = new StringBuilder();
                    fullName.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    fullName.append(File.separator);
                    fullName.append("1Pama/Occ/");

                    String pathname = fullName.append(photoFileName).toString();

                    new File(pathname).delete();
                    lnrPreFoto.setVisibility(View.GONE);
                    lnrAmbilFoto.setVisibility(View.VISIBLE);
                    photoFileName = null;

                }
            }
        });

        // Upload validates strictly and sends to the server. Save Draft validates and stores
        // locally only. Both first run the same field copying in saveData.
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData(true);
            }
        });

        btnSaveDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData(false);
            }
        });

        // Looks for position-map rows with pos 'GD' for this employee's nrp and district. At least
        // one such row, together with the INST position, makes the form editable.
        String nrp = employeeData.getNrp();
        String district = employeeData.getDistrict();
        List<tbl_occposmap> posMapList = SugarRecord.findWithQuery(tbl_occposmap.class,
                "SELECT * FROM TBLOCCPOSMAP WHERE nrp=? AND pos='GD' AND dstrctcode=?",
                String.valueOf(nrp), String.valueOf(district));

        // Three layouts: task status 2 shows a read-only photo preview with no buttons; an INST
        // employee with a matching map row gets the buttons, and the photo row depends on whether
        // the record already has a photourl; anyone else gets the read-only layout.
        if (occRecord.getTaskstatus() == 2) {
            lnrButton.setVisibility(View.GONE);
            lnrAmbilFoto.setVisibility(View.GONE);
            lnrPreFoto.setVisibility(View.VISIBLE);
            cancelFoto.setVisibility(View.GONE);
        } else if (employeeData.getPosition().equals("INST") && posMapList.size() > 0) {
            lnrButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(occRecord.getPhotourl())) {
                lnrAmbilFoto.setVisibility(View.GONE);
                lnrPreFoto.setVisibility(View.VISIBLE);
                cancelFoto.setVisibility(View.VISIBLE);
            } else {
                lnrAmbilFoto.setVisibility(View.VISIBLE);
                lnrPreFoto.setVisibility(View.GONE);
            }
        } else {
            lnrButton.setVisibility(View.GONE);
            lnrAmbilFoto.setVisibility(View.GONE);
            lnrPreFoto.setVisibility(View.VISIBLE);
            cancelFoto.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow ends this screen without saving anything.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer instance's registration in place when an older
        // activity is destroyed after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture name across recreation while the camera app is in front.
        // onCreate reads it back.
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code that openCamera uses. Results for any other code, or with no
        // pending file name, are ignored.
        if (requestCode == 111 && !TextUtils.isEmpty(photoFileName)) {
            File photoFile = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/Occ"), photoFileName);
            // createTempFile makes an empty file before the camera writes to it, so a length of 0
            // means nothing was captured. That empty file is deleted and the name is cleared, as
            // with a cancelled capture.
            if (resultCode == RESULT_OK && photoFile.length() > 0) {
                Glide.with(getApplicationContext()).load(photoFile).into(hasilFoto);
                lnrAmbilFoto.setVisibility(View.GONE);
                lnrPreFoto.setVisibility(View.VISIBLE);
                cancelFoto.setVisibility(View.VISIBLE);
            } else {
                photoFile.delete();
                photoFileName = null;
            }
        }
    }

    /**
     * Example: "12.5" gives 12.5, while "" or "abc" give 0. The 0 then fails the non-zero check in
     * the completeness tests.
     */
    private double parseOrZero(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Handles taps by the tapped view's id. It covers the retry button, the date picker row and
     * the operator picker row.
     */
    public void userTap(View v) {
        int viewId = v.getId();

        // The retry button only shows a short toast.
        if (viewId == com.calnovik.onepama.R.id.btn_try_again) {
            Toast.makeText(this, "Tes", Toast.LENGTH_SHORT).show();
        } else if (viewId == R.id.pick_date) {
            // DatePicker months are zero-based, as Calendar.MONTH is, so the month is passed and
            // stored without any offset.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    com.calnovik.onepama.R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            selectedDate.set(Calendar.YEAR, year);
                            selectedDate.set(Calendar.MONTH, month);
                            selectedDate.set(Calendar.DAY_OF_MONTH, day);
                            edtTanggal.setText(DateFormatter.format(selectedDate.getTime()));
                        }
                    },
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        } else if (viewId == R.id.pick_opr) {
            // Loads every operator row again on each open, so the popup shows the current contents
            // of the local table.
            operatorList = SugarRecord.listAll(tbl_operator.class);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // The popup is inflated with no parent and sized MATCH_PARENT in both directions, and
            // it is then shown centred over lnrMaster.
            View operatorPopupView = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
            operatorPopup = new PopupWindow(operatorPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView ivClose = operatorPopupView.findViewById(com.calnovik.onepama.R.id.close);
            ImageView ivSearch = operatorPopupView.findViewById(com.calnovik.onepama.R.id.search);
            EditText edtSearch = operatorPopupView.findViewById(com.calnovik.onepama.R.id.searchText);
            TextView txtTitle = operatorPopupView.findViewById(com.calnovik.onepama.R.id.txtTitle);
            RelativeLayout noData = operatorPopupView.findViewById(com.calnovik.onepama.R.id.no_data);

            txtTitle.setText("Data Operator");

            RecyclerView rvOr = operatorPopupView.findViewById(com.calnovik.onepama.R.id.rv_gl);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvOr.setLayoutManager(layoutManager);
            operatorAdapter = new OperatorAdapter(this, operatorList, 1);
            rvOr.setAdapter(operatorAdapter);

            // The list or the no-data panel is chosen from the adapter's visibleOperators at the
            // moment the popup opens.
            if (operatorAdapter.visibleOperators.size() > 0) {
                rvOr.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                rvOr.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }

            // The close, search and text-watcher helpers each receive this activity, and through
            // it the popup and the adapter fields set just above.
            ivClose.setOnClickListener(new OccInsertDismissListener(OccInsert.this));
            ivSearch.setOnClickListener(new OccInsertEditListener(OccInsert.this, txtTitle, edtSearch));
            edtSearch.addTextChangedListener(new OccInsertSearchWatcher(OccInsert.this));
            operatorPopup.showAtLocation(lnrMaster, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Every widget is copied into occRecord before any validation, so a rejected attempt still
     * changes the in-memory record but does not save it. The validation checks read back from
     * occRecord and not from the widgets.
     */
    public void saveData(boolean upload) {
        // Jika status cuti tidak maka form wajib diisi !
        occRecord.setPicnrp(employeeData.getNrp());
        occRecord.setPicname(employeeData.getName());
        occRecord.setLocationname(edtLocation.getText().toString());
        occRecord.setCnunit(edtCnUnit.getText().toString());
        occRecord.setShiftno(shiftNo);
        occRecord.setTotalshift(totalShift);
        occRecord.setEgi(edtEgi.getText().toString());
        // Unanswered criteria become "", which the empty and completeness checks treat as not
        // filled.
        occRecord.setGradingspreadinga(gradingStatus(basicCompetenciesAOk, basicCompetenciesANotOk));
        occRecord.setGradingspreadingb(gradingStatus(basicCompetenciesBOk, basicCompetenciesBNotOk));
        occRecord.setGradingspreadingc(gradingStatus(basicCompetenciesCOk, basicCompetenciesCNotOk));
        occRecord.setGradingspreadingd(gradingStatus(basicCompetenciesDOk, basicCompetenciesDNotOk));
        occRecord.setGradingspreadinge(gradingStatus(basicCompetenciesEOk, basicCompetenciesENotOk));
        occRecord.setGradingspreadingf(gradingStatus(basicCompetenciesFOk, basicCompetenciesFNotOk));
        occRecord.setGradingspreadingg(gradingStatus(basicCompetenciesGOk, basicCompetenciesGNotOk));
        occRecord.setGradingspreadingh(gradingStatus(basicCompetenciesHOk, basicCompetenciesHNotOk));
        occRecord.setGradingspreadingi(gradingStatus(basicCompetenciesIOk, basicCompetenciesINotOk));
        occRecord.setGradingspreadingj(gradingStatus(basicCompetenciesJOk, basicCompetenciesJNotOk));
        occRecord.setGradingspreadingk(gradingStatus(basicCompetenciesKOk, basicCompetenciesKNotOk));
        occRecord.setGradingspreadingl(gradingStatus(basicCompetenciesLOk, basicCompetenciesLNotOk));
        // A switch always yields one of two non-empty texts, so the three result fields never fail
        // the completeness checks.
        occRecord.setGradingspreadingresult(switchGradingResult.isChecked() ? "Competent" : "Need Improvement");
        occRecord.setRippingm(gradingStatus(rippingMOk, rippingMNotOk));
        occRecord.setRippingn(gradingStatus(rippingNOk, rippingNNotOk));
        occRecord.setRippingo(gradingStatus(rippingOOk, rippingONotOk));
        occRecord.setRippingp(gradingStatus(rippingPOk, rippingPNotOk));
        occRecord.setRippingq(gradingStatus(rippingQOk, rippingQNotOk));
        occRecord.setRippingr(gradingStatus(rippingROk, rippingRNotOk));
        occRecord.setRippings(gradingStatus(rippingSOk, rippingSNotOk));
        occRecord.setRippingt(gradingStatus(rippingTOk, rippingTNotOk));
        occRecord.setRippingresult(switchRippingResult.isChecked() ? "Competent" : "Need Improvement");
        occRecord.setCompetenciesresult(switchCompetenciesResult.isChecked() ? "Competent" : "Need Improvement");
        // Empty or non-numeric text is stored as 0 and fails the completeness checks.
        occRecord.setPanjangjalan(parseOrZero(edtPanjangJalan.getText().toString()));
        occRecord.setKondisiunit(kondisiUnit);
        occRecord.setKondisimaterial(gradingStatus(kondisiMaterialOk, kondisiMaterialNotOk));
        // Scores are read again from the buttons here and not from the score fields the listeners
        // keep. Both give 1, 3, 5 or 0 for the same button.
        occRecord.setRoadassesment01(roadAssesmentScore(roadAssesment1No1, roadAssesment1No3, roadAssesment1No5));
        occRecord.setRoadassesment02(roadAssesmentScore(roadAssesment2No1, roadAssesment2No3, roadAssesment2No5));
        occRecord.setRoadassesment03(roadAssesmentScore(roadAssesment3No1, roadAssesment3No3, roadAssesment3No5));
        occRecord.setRoadassesment04(roadAssesmentScore(roadAssesment4No1, roadAssesment4No3, roadAssesment4No5));
        occRecord.setRoadassesment05(roadAssesmentScore(roadAssesment5No1, roadAssesment5No3, roadAssesment5No5));
        // The text comes only from calculateRoadAverage, so it is either empty, which gives 0, or
        // a String.valueOf of a double such as "3.4".
        occRecord.setRoadassesmentavg(TextUtils.isEmpty(edtRoadAssesmentAvg.getText().toString()) ? 0 : Double.parseDouble(edtRoadAssesmentAvg.getText().toString()));
        occRecord.setTrafficdensity(gradingStatus(trafficDensityOk, trafficDensityNotOk));
        occRecord.setDesignjalan(gradingStatus(designJalanOk, designJalanNotOk));
        occRecord.setSupportwt(gradingStatus(supportTruckOk, supportTruckNotOk));
        occRecord.setGenanganair(gradingStatus(genanganAirOk, genanganAirNotOk));
        occRecord.setCurahhujan(gradingStatus(curahHujanOk, curahHujanNotOk));
        occRecord.setRemarks(edtCatatanObservasi.getText().toString());
        // The statuscuti switch stores 1 when on and 0 when off. saveData then requires a full
        // form for 0 and an empty form for 1.
        occRecord.setStatuscuti(switchStatusCuti.isChecked() ? 1 : 0);
        // Fixed status values are written on every save. submitData later changes taskstatus to 2
        // and issubmitted to 3 once the server accepts the record.
        occRecord.setStatusdata(null);
        occRecord.setInputdate(DateFormatter.currentTimestamp());
        occRecord.setInputby(employeeData.getNrp());
        occRecord.setFlowstatus(2);
        occRecord.setLatitude(0);
        occRecord.setLongitude(0);
        occRecord.setTaskstatus(1);
        occRecord.setIssubmitted(2);
        occRecord.setLastupdated(DateFormatter.currentTimestamp());
        // The photo taken (none yet: null) is the one the upload check requires and the upload sends.
        occRecord.setPhotourl(photoFileName);

        // && binds tighter than ||, so the record is accepted when statuscuti is 0 and the form is
        // complete with a photo, or when statuscuti is 1 and the form is empty. For example,
        // statuscuti 1 with a location typed in fails both tests and leads to the second branch.
        if (upload) {
            if (occRecord.getStatuscuti() == 0 && isFormCompleteWithPhoto() || occRecord.getStatuscuti() == 1 && isFormEmpty()) {
                // The record is saved locally before any network call, so a failed send still
                // leaves it on the device.
                occRecord.save();
                // With statuscuti 1 the record has no photourl, because isFormEmpty required it
                // empty, so only the form data is sent. With statuscuti 0 the photo is sent first
                // and submitData follows when it is accepted.
                if (occRecord.getStatuscuti() == 1) {
                    submitData();
                } else {
                    uploadPhoto();
                }
            } else if (occRecord.getStatuscuti() == 1 && !isFormEmpty()) {
                new SnackbarHelper(OccInsert.this, "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi", "merah");
            } else if (occRecord.getStatuscuti() == 0 && !isFormCompleteWithPhoto()) {
                new SnackbarHelper(OccInsert.this, "Mohon untuk mengisi semua data!", "merah");
            }
        } else {
            // A draft needs the same fields as an upload except the photo, or an empty form when
            // statuscuti is 1. It then saves and closes without contacting the server.
            if (occRecord.getStatuscuti() == 0 && isFormComplete() || occRecord.getStatuscuti() == 1 && isFormEmpty()) {
                occRecord.save();
                finish();
            } else if (occRecord.getStatuscuti() == 1 && !isFormEmpty()) {
                new SnackbarHelper(OccInsert.this, "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi", "merah");
            } else if (occRecord.getStatuscuti() == 0 && !isFormComplete()) {
                new SnackbarHelper(OccInsert.this, "Mohon untuk mengisi semua data!", "merah");
            }
        }
    }

    /**
     * Does not check panjangjalan, the road average or the three result texts. The result texts
     * are never empty, and the average is 0 whenever all five scores are 0. A statuscuti form with
     * only a road length typed in still counts as empty.
     */
    public boolean isFormEmpty() {
        return (TextUtils.isEmpty(occRecord.getLocationname())
                && TextUtils.isEmpty(occRecord.getCnunit())
                && TextUtils.isEmpty(occRecord.getEgi())
                && occRecord.getShiftno() == 0
                && occRecord.getTotalshift() == 0
                && TextUtils.isEmpty(occRecord.getGradingspreadinga())
                && TextUtils.isEmpty(occRecord.getGradingspreadingb())
                && TextUtils.isEmpty(occRecord.getGradingspreadingc())
                && TextUtils.isEmpty(occRecord.getGradingspreadingd())
                && TextUtils.isEmpty(occRecord.getGradingspreadinge())
                && TextUtils.isEmpty(occRecord.getGradingspreadingf())
                && TextUtils.isEmpty(occRecord.getGradingspreadingg())
                && TextUtils.isEmpty(occRecord.getGradingspreadingh())
                && TextUtils.isEmpty(occRecord.getGradingspreadingi())
                && TextUtils.isEmpty(occRecord.getGradingspreadingj())
                && TextUtils.isEmpty(occRecord.getGradingspreadingk())
                && TextUtils.isEmpty(occRecord.getGradingspreadingl())
                && TextUtils.isEmpty(occRecord.getRippingm())
                && TextUtils.isEmpty(occRecord.getRippingn())
                && TextUtils.isEmpty(occRecord.getRippingo())
                && TextUtils.isEmpty(occRecord.getRippingp())
                && TextUtils.isEmpty(occRecord.getRippingq())
                && TextUtils.isEmpty(occRecord.getRippingr())
                && TextUtils.isEmpty(occRecord.getRippings())
                && TextUtils.isEmpty(occRecord.getRippingt())
                && TextUtils.isEmpty(occRecord.getKondisiunit())
                && TextUtils.isEmpty(occRecord.getKondisimaterial())
                && occRecord.getRoadassesment01() == 0
                && occRecord.getRoadassesment02() == 0
                && occRecord.getRoadassesment03() == 0
                && occRecord.getRoadassesment04() == 0
                && occRecord.getRoadassesment05() == 0
                && TextUtils.isEmpty(occRecord.getTrafficdensity())
                && TextUtils.isEmpty(occRecord.getDesignjalan())
                && TextUtils.isEmpty(occRecord.getSupportwt())
                && TextUtils.isEmpty(occRecord.getGenanganair())
                && TextUtils.isEmpty(occRecord.getCurahhujan())
                && TextUtils.isEmpty(occRecord.getRemarks())
                && TextUtils.isEmpty(occRecord.getPhotourl()));
    }

    /**
     * Every text field must be non-empty and every number non-zero. The photo is not checked,
     * which is what lets a draft be saved before a capture.
     */
    public boolean isFormComplete() {
        return (!TextUtils.isEmpty(occRecord.getLocationname())
                && !TextUtils.isEmpty(occRecord.getCnunit())
                && !TextUtils.isEmpty(occRecord.getEgi())
                && occRecord.getShiftno() != 0
                && occRecord.getTotalshift() != 0
                && !TextUtils.isEmpty(occRecord.getGradingspreadinga())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingb())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingc())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingd())
                && !TextUtils.isEmpty(occRecord.getGradingspreadinge())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingf())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingg())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingh())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingi())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingj())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingk())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingl())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingresult())
                && !TextUtils.isEmpty(occRecord.getRippingm())
                && !TextUtils.isEmpty(occRecord.getRippingn())
                && !TextUtils.isEmpty(occRecord.getRippingo())
                && !TextUtils.isEmpty(occRecord.getRippingp())
                && !TextUtils.isEmpty(occRecord.getRippingq())
                && !TextUtils.isEmpty(occRecord.getRippingr())
                && !TextUtils.isEmpty(occRecord.getRippings())
                && !TextUtils.isEmpty(occRecord.getRippingt())
                && !TextUtils.isEmpty(occRecord.getRippingresult())
                && !TextUtils.isEmpty(occRecord.getCompetenciesresult())
                && occRecord.getPanjangjalan() != 0
                && !TextUtils.isEmpty(occRecord.getKondisiunit())
                && !TextUtils.isEmpty(occRecord.getKondisimaterial())
                && occRecord.getRoadassesment01() != 0
                && occRecord.getRoadassesment02() != 0
                && occRecord.getRoadassesment03() != 0
                && occRecord.getRoadassesment04() != 0
                && occRecord.getRoadassesment05() != 0
                && occRecord.getRoadassesmentavg() != 0
                && !TextUtils.isEmpty(occRecord.getTrafficdensity())
                && !TextUtils.isEmpty(occRecord.getDesignjalan())
                && !TextUtils.isEmpty(occRecord.getSupportwt())
                && !TextUtils.isEmpty(occRecord.getGenanganair())
                && !TextUtils.isEmpty(occRecord.getCurahhujan())
                && !TextUtils.isEmpty(occRecord.getRemarks()));
    }

    /**
     * The same conditions as isFormComplete plus a non-empty photourl. saveData sets photourl from
     * photoFileName just before this check runs.
     */
    public boolean isFormCompleteWithPhoto() {
        return (!TextUtils.isEmpty(occRecord.getLocationname())
                && !TextUtils.isEmpty(occRecord.getCnunit())
                && !TextUtils.isEmpty(occRecord.getEgi())
                && occRecord.getShiftno() != 0
                && occRecord.getTotalshift() != 0
                && !TextUtils.isEmpty(occRecord.getGradingspreadinga())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingb())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingc())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingd())
                && !TextUtils.isEmpty(occRecord.getGradingspreadinge())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingf())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingg())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingh())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingi())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingj())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingk())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingl())
                && !TextUtils.isEmpty(occRecord.getGradingspreadingresult())
                && !TextUtils.isEmpty(occRecord.getRippingm())
                && !TextUtils.isEmpty(occRecord.getRippingn())
                && !TextUtils.isEmpty(occRecord.getRippingo())
                && !TextUtils.isEmpty(occRecord.getRippingp())
                && !TextUtils.isEmpty(occRecord.getRippingq())
                && !TextUtils.isEmpty(occRecord.getRippingr())
                && !TextUtils.isEmpty(occRecord.getRippings())
                && !TextUtils.isEmpty(occRecord.getRippingt())
                && !TextUtils.isEmpty(occRecord.getRippingresult())
                && !TextUtils.isEmpty(occRecord.getCompetenciesresult())
                && occRecord.getPanjangjalan() != 0
                && !TextUtils.isEmpty(occRecord.getKondisiunit())
                && !TextUtils.isEmpty(occRecord.getKondisimaterial())
                && occRecord.getRoadassesment01() != 0
                && occRecord.getRoadassesment02() != 0
                && occRecord.getRoadassesment03() != 0
                && occRecord.getRoadassesment04() != 0
                && occRecord.getRoadassesment05() != 0
                && occRecord.getRoadassesmentavg() != 0
                && !TextUtils.isEmpty(occRecord.getTrafficdensity())
                && !TextUtils.isEmpty(occRecord.getDesignjalan())
                && !TextUtils.isEmpty(occRecord.getSupportwt())
                && !TextUtils.isEmpty(occRecord.getGenanganair())
                && !TextUtils.isEmpty(occRecord.getCurahhujan())
                && !TextUtils.isEmpty(occRecord.getRemarks())
                && !TextUtils.isEmpty(occRecord.getPhotourl()));
    }

    /**
     * Always divides by 5, so an unset row counts as 0. Example: 5, 5, 3, 1 and unset give 14/5 =
     * 2.8, shown as "2.8".
     */
    public void calculateRoadAverage() {
        double totalScore = roadAssesment1Score + roadAssesment2Score + roadAssesment3Score + roadAssesment4Score + roadAssesment5Score;
        double average = totalScore / 5.0;
        edtRoadAssesmentAvg.setText(String.valueOf(average));
    }

    /**
     * OK is checked first. Because each pair sits in one RadioGroup, at most one of the two
     * buttons is checked.
     */
    public String gradingStatus(RadioButton rbOk, RadioButton rbNotOk) {
        if (rbOk.isChecked()) {
            return "OK";
        } else if (rbNotOk.isChecked()) {
            return "NOT OK";
        } else {
            return "";
        }
    }

    /**
     * 0 is returned when no button is picked, which the completeness checks reject and the empty
     * check accepts.
     */
    public int roadAssesmentScore(RadioButton rb1, RadioButton rb3, RadioButton rb5) {
        if (rb1.isChecked()) {
            return 1;
        } else if (rb3.isChecked()) {
            return 3;
        } else if (rb5.isChecked()) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Stamps the record's inspection date, stores the record locally, then creates the empty
     * target file for the camera. It sets photoFileName to that file's name as a side effect.
     */
    public final File createImageFile() throws IOException {
        String photoTimeId = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = photoTimeId + "_";

        // The timestamp text is parsed back and reformatted, turning the yyyyMMdd_HHmmss pattern
        // into yyyy-MM-dd HH:mm:ss for inspectiondate.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date date = null;
        try {
            date = inputFormat.parse(photoTimeId);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        if (date != null) {
            String formattedDate = outputFormat.format(date);
            occRecord.inspectiondate = formattedDate;
        }
        // The record is saved before the photo is taken, so a cancelled capture still leaves the
        // new inspection date stored.
        occRecord.save();

        File imageFile = null;

        // createTempFile adds a unique suffix after the timestamp prefix, so two captures in the
        // same second still get distinct files. The capture goes straight to the public
        // Pictures/1Pama/Occ/ folder under photoFileName, the file that the preview, the cancel, the
        // upload and the OCC home's photo sync read.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/Occ");
        // mkdirs makes any missing part of the capture folder path and does nothing when it
        // already exists.
        folder.mkdirs();
        imageFile = File.createTempFile(imageFileName, ".jpg", folder);
        photoFileName = imageFile.getName();
        return imageFile;

    }

    /**
     * Sends occRecord with the stored token. On success it marks the record submitted, saves it
     * locally and closes the screen. On any failure it offers a retry that calls this method again
     * with the same record.
     */
    public void submitData() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit Data...");
        ServiceOcc.getClient().SubmitOCCGR(securePrefs.getString("token"), occRecord).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {

                // progressDialog is shared through DateFormatter. Any error from dismissing it is
                // ignored so that the response is still handled.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex){}

                if (response.isSuccessful()){
                    ClsReturnValue posts = response.body();
                    // A successful HTTP response with a null body only dismisses the progress
                    // dialog and shows no message.
                    if (posts != null) {

                        if (posts.isStatus()){
                            // Task status 2 is the value that onCreate treats as the read-only
                            // layout with no buttons.
                            occRecord.setTaskstatus(2);
                            occRecord.setIssubmitted(3);
                            occRecord.save();

                            new SnackbarHelper(OccInsert.this, posts.getRemarks(), "hijau");
                            finish();
                        }
                        else {
                            new SnackbarHelper(OccInsert.this, posts.getRemarks(), "merah");
                        }

                    }

                } else {
                    // An HTTP error status and a transport failure both show the same retry
                    // dialog.
                    ApiContainer.showLostDialog(OccInsert.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex){}

                ApiContainer.showLostDialog(OccInsert.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitData();
                    }
                });
            }
        });
    }

    /**
     * Launches the system camera, which writes straight into the file made by createImageFile. The
     * result comes back to onActivityResult with request code 111.
     */
    public static void openCamera(OccInsert occInsert) {
        Intent occPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no file or record save
        // takes place.
        if (occPhoto.resolveActivity(occInsert.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // An IOException while creating the file is rethrown unchecked, which ends the
                // click handler with an exception.
                photoFile = occInsert.createImageFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(occInsert,
                    "com.calnovik.onepama.fileprovider",
                    photoFile);
            occPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            occInsert.startActivityForResult(occPhoto, 111);
        }
    }

    /**
     * Sends the captured file as a multipart part together with the token as plain text. When the
     * server accepts the photo it continues with submitData, and on a failure it offers a retry of
     * the photo upload.
     */
    public void uploadPhoto() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");

        StringBuilder fullName = new StringBuilder();
        fullName.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        fullName.append(File.separator);
        fullName.append("1Pama/Occ/");

        // Rebuilds the same public-folder path used by the preview and by onActivityResult, with
        // photoFileName set by createImageFile.
        String pathname = fullName.append(photoFileName).toString();
        File parts = new File(pathname);
        // RequestBody.create with a File reads the file only when the request is written, so the
        // file must still exist when the call runs.
        RequestBody mBody = RequestBody.create(MediaType.parse("multipart/form-data"), parts);
        ArrayList<MultipartBody.Part> multipartBody = new ArrayList<>();


        // The photo goes under the form field name "files", keeping the file name given by
        // createTempFile.
        multipartBody.add(MultipartBody.Part.createFormData("files", parts.getName(), mBody));
        RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        ServiceOcc.getClientFile().UploadOCC(requestBodyToken, multipartBody).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex){}

                // The body is read before the success check, and for an unsuccessful response it
                // is null and goes unused.
                ClsReturnFoto posts = response.body();
                if (response.isSuccessful()){
                    if (posts != null) {
                        if (posts.isStatus()){
                            // A form with a photo is submitted only after the server accepts the
                            // photo. A photo failure stops the chain before any form data is sent.
                            submitData();
                        } else {
                            new SnackbarHelper(OccInsert.this, posts.getRemarks(), "merah");
                        }
                    }
                } else {
                    // Retrying calls uploadPhoto again, which opens a new progress dialog and
                    // rebuilds the request from the file on disk.
                    ApiContainer.showLostDialog(OccInsert.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            uploadPhoto();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {}
                ApiContainer.showLostDialog(OccInsert.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        uploadPhoto();
                    }
                });
            }
        });
    }


}
