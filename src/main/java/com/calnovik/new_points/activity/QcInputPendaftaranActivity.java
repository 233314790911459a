package com.calnovik.new_points.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsBaseQC;
import com.calnovik.new_points.model.ClsDeptQC;
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.new_points.model.ClsSubmitQC;
import com.calnovik.new_points.model.ClsTypeQC;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.new_points.R;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.meeting.adapter2.EmployeePickAdapter;
import app.meeting.adapter2.LangkahAdapter;
import app.meeting.adapter2.MemberAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The registration of a QC team (written from its callers: EmployeeClickListener fills its four
 * role pickers and members, MemberDeleteClickListener/QcPendaftaranConfirmListener remove a member).
 * The form is RevisiQcActivity's, filled from getBaseCreateQc instead of a registered QC: the QC
 * type (QCC or QCP) picks the department list and the eight steps, the district is the caller's;
 * the QC is sent with AjaxRegister to the MD officer's validation (position 2).
 */
public class QcInputPendaftaranActivity extends AppCompatActivity {
    public static QcInputPendaftaranActivity instance;
    public SecurePreferences prefs;
    public String header, tag;

    public LinearLayout lnrPrgsMaster, lnrFailedConnect;
    public RelativeLayout rltMaster;
    public Button btnTryAgain, btnSubmit;
    public TextView tvFailedCode, tvJenisQc, tvDistrik, tvDepartemen;
    public EditText edtTema, edtNamaTimQc, edtJudul;

    public EditText managementNrpEdit, managementNameEdit, managementEmailEdit;
    public EditText mdOfficerNrpEdit, mdOfficerNameEdit, mdOfficerEmailEdit;
    public EditText facilitatorNrpEdit, facilitatorNameEdit, facilitatorEmailEdit;
    public EditText leaderNrpEdit, leaderNameEdit, leaderEmailEdit;

    public RecyclerView rvMember, rvLangkah, rvUser;
    public RelativeLayout rltNoDataMember;
    public MemberAdapter memberAdapter;
    public LangkahAdapter langkahAdapter;
    public EmployeePickAdapter userAdapter;
    public PopupWindow popupWindow;
    public LinearLayout lnrPrgsPopup;

    public ClsBaseQC baseQc;
    public ClsTypeQC jenisQc;
    public ClsDeptQC dept;
    public List<ClsEmployee> members = new ArrayList<>();
    public List<ClsEmployee> employees = new ArrayList<>();
    public List<ClsLangkah> langkahs = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_qc);
        instance = this;
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        // The member list lets members be removed while the QC is being created.
        tag = getIntent().getStringExtra("tag") == null ? "CREATE" : getIntent().getStringExtra("tag");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header == null ? "Pendaftaran QC" : header);
        }

        lnrPrgsMaster = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        rltMaster = findViewById(R.id.rlt_master);
        tvJenisQc = findViewById(R.id.tv_jenis_qc);
        tvDistrik = findViewById(R.id.tv_distrik);
        tvDepartemen = findViewById(R.id.tv_departemen);
        edtTema = findViewById(R.id.edt_tema);
        edtNamaTimQc = findViewById(R.id.edt_nama_tim_qc);
        edtJudul = findViewById(R.id.edt_judul);
        btnSubmit = findViewById(R.id.btn_submit);

        managementNrpEdit = findViewById(R.id.edt_nrp_management);
        managementNameEdit = findViewById(R.id.edt_nama_management);
        managementEmailEdit = findViewById(R.id.edt_email_management);
        mdOfficerNrpEdit = findViewById(R.id.edt_nrp_md_officer);
        mdOfficerNameEdit = findViewById(R.id.edt_nama_md_officer);
        mdOfficerEmailEdit = findViewById(R.id.edt_email_md_officer);
        facilitatorNrpEdit = findViewById(R.id.edt_nrp_facilitator);
        facilitatorNameEdit = findViewById(R.id.edt_nama_facilitator);
        facilitatorEmailEdit = findViewById(R.id.edt_email_facilitator);
        leaderNrpEdit = findViewById(R.id.edt_nrp_leader);
        leaderNameEdit = findViewById(R.id.edt_nama_leader);
        leaderEmailEdit = findViewById(R.id.edt_email_leader);

        findViewById(R.id.pick_management).setOnClickListener(v -> showPickerDialog("Select Management", "1"));
        findViewById(R.id.pick_md_officer).setOnClickListener(v -> showPickerDialog("Select MD Officer", "2"));
        findViewById(R.id.pick_facilitator).setOnClickListener(v -> showPickerDialog("Select Facilitator", "3"));
        findViewById(R.id.pick_leader).setOnClickListener(v -> showPickerDialog("Select Leader", "4"));
        findViewById(R.id.lnr_add_member).setOnClickListener(v -> showPickerDialog("Select Member", "5"));
        tvJenisQc.setOnClickListener(v -> pickJenisQc());
        tvDepartemen.setOnClickListener(v -> pickDept());

        rltNoDataMember = findViewById(R.id.rlt_no_data_member);
        rvMember = findViewById(R.id.rv_member);
        rvMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberAdapter = new MemberAdapter(this, members, tag);
        rvMember.setAdapter(memberAdapter);
        rvLangkah = findViewById(R.id.rv_langkah);
        rvLangkah.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        langkahAdapter = new LangkahAdapter(this, langkahs);
        rvLangkah.setAdapter(langkahAdapter);
        updateMemberListVisibility();

        btnSubmit.setOnClickListener(v -> {
            String message = validationMessage();
            if (message != null) ApiContainer.showInfoDialog(this, "Info", message);
            else submit();
        });
        btnTryAgain.setOnClickListener(v -> getBase());
        getBase();
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The first empty field, in the form's order (as RevisiQcActivity checks), or null. */
    public String validationMessage() {
        if (jenisQc == null) return "Mohon pilih Jenis QC !";
        if (dept == null) return "Mohon pilih Departemen !";
        if (edtTema.getText().toString().isEmpty()) return "Mohon isi Tema !";
        if (edtNamaTimQc.getText().toString().isEmpty()) return "Mohon isi Nama Tim QC !";
        if (edtJudul.getText().toString().isEmpty()) return "Mohon isi Judul !";
        if (managementNrpEdit.getText().toString().isEmpty()) return "Mohon pilih Management !";
        if (mdOfficerNrpEdit.getText().toString().isEmpty()) return "Mohon pilih MD Officer !";
        if (facilitatorNrpEdit.getText().toString().isEmpty()) return "Mohon pilih Facilitator !";
        if (leaderNrpEdit.getText().toString().isEmpty()) return "Mohon pilih Leader !";
        if (members.isEmpty()) return "Mohon tambahkan Member !";
        for (ClsLangkah langkah : langkahs) {
            if (langkah.getSTART_DATE() == null || langkah.getSTART_DATE().isEmpty()
                    || langkah.getEND_DATE() == null || langkah.getEND_DATE().isEmpty()) {
                return "Mohon lengkapi Langkah - langkah !";
            }
        }
        return null;
    }

    /** The registration's base data: the district, the QC types, their departments and steps. */
    public void getBase() {
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        rltMaster.setVisibility(View.GONE);
        ServiceNewPoints.getClientNewPoints().getBaseCreateQc(prefs.getString("token")).enqueue(new Callback<ClsBaseQC>() {
            @Override
            public void onResponse(Call<ClsBaseQC> call, Response<ClsBaseQC> response) {
                lnrPrgsMaster.setVisibility(View.GONE);
                ClsBaseQC body = response.body();
                if (response.isSuccessful() && body != null && body.isStatus()) {
                    baseQc = body;
                    tvDistrik.setText(ApiContainer.nullToEmpty(body.getDistrik()));
                    rltMaster.setVisibility(View.VISIBLE);
                } else {
                    if (body != null) new SnackbarHelper(QcInputPendaftaranActivity.this, body.getRemarks(), "merah");
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(QcInputPendaftaranActivity.this, response.isSuccessful() ? 500 : response.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsBaseQC> call, Throwable t) {
                lnrPrgsMaster.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                ApiContainer.showErrorCode(QcInputPendaftaranActivity.this, 522, tvFailedCode);
            }
        });
    }

    public boolean isQcp() {
        return jenisQc != null && "QCP".equalsIgnoreCase(jenisQc.getJENIS_QC_CODE());
    }

    public void pickJenisQc() {
        final List<ClsTypeQC> types = baseQc.getQc_type();
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) names[i] = types.get(i).getJENIS_QC_DESC();
        new AlertDialog.Builder(this).setTitle("Jenis QC").setItems(names, (dialog, which) -> selectJenisQc(types.get(which))).show();
    }

    /** A QC type brings its own departments and steps: the department is picked again. */
    public void selectJenisQc(ClsTypeQC type) {
        jenisQc = type;
        tvJenisQc.setText(type.getJENIS_QC_DESC());
        dept = null;
        tvDepartemen.setText("");
        langkahs.clear();
        List<ClsLangkah> steps = isQcp() ? baseQc.getLangkah_qcp() : baseQc.getLangkah_qcc();
        if (steps != null) langkahs.addAll(steps);
        langkahAdapter.notifyDataSetChanged();
    }

    public void pickDept() {
        if (jenisQc == null) {
            ApiContainer.showInfoDialog(this, "Info", "Mohon pilih Jenis QC !");
            return;
        }
        final List<ClsDeptQC> depts = isQcp() ? baseQc.getDept_qcp() : baseQc.getDept_qcc();
        String[] names = new String[depts.size()];
        for (int i = 0; i < names.length; i++) names[i] = depts.get(i).getDEPT_DESC();
        new AlertDialog.Builder(this).setTitle("Departemen").setItems(names, (dialog, which) -> {
            dept = depts.get(which);
            tvDepartemen.setText(dept.getDEPT_DESC());
        }).show();
    }

    public void updateMemberListVisibility() {
        rvMember.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
        rltNoDataMember.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Mode "1" to "4" ask for that role's list (request_type), "5" searches any employee. */
    public void loadEmployees(final String mode, String search) {
        ClsEmployee.ClsEmployeeS request = new ClsEmployee.ClsEmployeeS();
        if (!mode.equals("5")) request.setRequest_type(Integer.parseInt(mode));
        request.setSearch(ApiContainer.nullToEmpty(search));
        ServiceNewPoints.getClientNewPoints().getEmployee(prefs.getString("token"), request).enqueue(new Callback<ClsEmployee.ClsEmployeeR>() {
            @Override
            public void onResponse(Call<ClsEmployee.ClsEmployeeR> call, Response<ClsEmployee.ClsEmployeeR> response) {
                if (lnrPrgsPopup != null) lnrPrgsPopup.setVisibility(View.GONE);
                ClsEmployee.ClsEmployeeR body = response.body();
                if (response.isSuccessful() && body != null && body.isStatus() && rvUser != null) {
                    employees = body.getData();
                    userAdapter = new EmployeePickAdapter(employees, QcInputPendaftaranActivity.this, mode);
                    rvUser.setAdapter(userAdapter);
                }
            }

            @Override
            public void onFailure(Call<ClsEmployee.ClsEmployeeR> call, Throwable t) {
                if (lnrPrgsPopup != null) lnrPrgsPopup.setVisibility(View.GONE);
            }
        });
    }

    /** The employee picker: a full-screen popup whose list EmployeeClickListener answers. */
    public void showPickerDialog(String title, final String mode) {
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wnd_dialog_list_pic, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText searchText = layout.findViewById(R.id.searchText);
        ((TextView) layout.findViewById(R.id.txtTitle)).setText(title);
        lnrPrgsPopup = layout.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrPrgsPopup.setVisibility(View.VISIBLE);
        rvUser = layout.findViewById(R.id.recyclerUser);
        rvUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        layout.findViewById(R.id.close).setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            popupWindow.dismiss();
        });
        ((ImageView) layout.findViewById(R.id.search)).setOnClickListener(v -> {
            lnrPrgsPopup.setVisibility(View.VISIBLE);
            loadEmployees(mode, searchText.getText().toString());
        });
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            lnrPrgsPopup.setVisibility(View.VISIBLE);
            loadEmployees(mode, searchText.getText().toString());
            return true;
        });
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rltMaster, Gravity.CENTER, 0, 0);
        loadEmployees(mode, "");
    }

    public void submit() {
        List<ClsSubmitQC.Member> memberList = new ArrayList<>();
        for (ClsEmployee employee : members) {
            ClsSubmitQC.Member member = new ClsSubmitQC.Member();
            member.setNRP(employee.getNRP());
            member.setNAMA(employee.getNAMA());
            member.setEMAIL(employee.getEMAIL());
            member.setDEPT(dept.getDEPT_CODE());
            memberList.add(member);
        }
        ClsSubmitQC.registerQC registerQC = new ClsSubmitQC.registerQC();
        registerQC.setJENIS_QC(jenisQc.getJENIS_QC_DESC());
        registerQC.setJENIS_QC_CODE(jenisQc.getJENIS_QC_CODE());
        registerQC.setDISTRIK(tvDistrik.getText().toString());
        registerQC.setDEPT(dept.getDEPT_CODE());
        registerQC.setTEMA(edtTema.getText().toString());
        registerQC.setNAMA_TIM_QC(edtNamaTimQc.getText().toString());
        registerQC.setJUDUL(edtJudul.getText().toString());
        registerQC.setMANAGEMENT_NRP(managementNrpEdit.getText().toString());
        registerQC.setMANAGEMENT_NAMA(managementNameEdit.getText().toString());
        registerQC.setMANAGEMENT_EMAIL(managementEmailEdit.getText().toString());
        registerQC.setMD_OFFICER_NRP(mdOfficerNrpEdit.getText().toString());
        registerQC.setMD_OFFICER_NAMA(mdOfficerNameEdit.getText().toString());
        registerQC.setMD_OFFICER_EMAIL(mdOfficerEmailEdit.getText().toString());
        registerQC.setFASILITATOR_NRP(facilitatorNrpEdit.getText().toString());
        registerQC.setFASILITATOR_NAMA(facilitatorNameEdit.getText().toString());
        registerQC.setLEADER_NRP(leaderNrpEdit.getText().toString());
        registerQC.setLEADER_NAMA(leaderNameEdit.getText().toString());
        registerQC.setDOC_POSITION_GP(2);
        registerQC.setQC_DATE(ApiContainer.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));

        ClsSubmitQC body = new ClsSubmitQC();
        body.setS_tbl_t_register_qc(registerQC);
        body.setS_tbl_8langkah(langkahAdapter.getItems());
        body.setCls_member(memberList);
        body.setS_year(Calendar.getInstance().get(Calendar.YEAR));
        body.setS_month(Calendar.getInstance().get(Calendar.MONTH) + 1);

        DateFormatter.showProgressDialog(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints().AjaxRegister(prefs.getString("token"), body).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dismissProgress();
                ReturnValue result = response.body();
                if (response.isSuccessful() && result != null) {
                    if (result.isStatus()) {
                        ApiContainer.showSuccessDialog(QcInputPendaftaranActivity.this, result.getRemarks(), dialog -> finish());
                    } else new SnackbarHelper(QcInputPendaftaranActivity.this, result.getRemarks(), "merah");
                } else ApiContainer.showRetryCallback(QcInputPendaftaranActivity.this, dialog -> { dialog.dismissWithAnimation(); submit(); });
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dismissProgress();
                ApiContainer.showRetryCallback(QcInputPendaftaranActivity.this, dialog -> { dialog.dismissWithAnimation(); submit(); });
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
