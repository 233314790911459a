/*
 * Loads an existing QC registration from the server by its number, shows it as an editable form,
 * and sends the revised form back through AjaxRegister. onCreate reads the intent extras and binds
 * the views. It then starts getData and five loadEmployees calls at the same time; their responses
 * can arrive in any order, and each one touches only its own row and list. getData fills the
 * fields, the member list and the step list, and keeps the payload in registerData; submit and the
 * member limit read from it later, so both depend on a successful load. The type strings "1" to
 * "5" pick management, MD officer, facilitator, leader or member search throughout. loadEmployees
 * caches a list for each type, showPickerDialog shows the cached list in a popup, and a pick comes
 * back through fillEmployee.
 */
package com.calnovik.new_points.activity;

import android.content.Context;
import android.content.Intent;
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
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.new_points.model.ClsSubmitQC;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.new_points.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.ApiContainer;
import app.ui.callback.RevisiQcSubmitListener;
import app.ui.callback.HostFragment;
import app.ui.callback.QcStepBaseFragment;
import app.meeting.adapter2.LangkahAdapter;
import app.meeting.adapter2.MemberAdapter;
import app.meeting.adapter2.EmployeePickAdapter;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevisiQcActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    /**
     * Assigned in onCreate, so it points at the instance created most recently.
     */
    public static RevisiQcActivity sInstance;
    /**
     * header becomes the action bar title, tag is passed to MemberAdapter, and noQc is the key
     * sent to GetReviseQcData. dept is filled by getData and sent by submit directly, so the
     * departemen TextView is not read back.
     */
    public String header, tag, noQc, dept;
    public LinearLayout lnrPrgsMaster, lnrFailedConnect;
    public RelativeLayout rltMaster;
    public Button btnTryAgain;
    public TextView tvFailedDesc, tvFailedCode;
    public Button btnSubmit;
    public TextView tvJenisQc, tvDistrik, tvDepartemen;
    public EditText edtTema, edtNamaTimQc, edtJudul;

    public RelativeLayout rltPickManagement;
    public AVLoadingIndicatorView prgsManagement;
    public ImageView imgReloadManagement;
    public RelativeLayout pickManagement;
    public EditText edtNrpManagement;
    public EditText edtNamaManagement;
    public EditText edtEmailManagement;
    public RelativeLayout rltPickMdOfficer;
    public AVLoadingIndicatorView prgsMdOfficer;
    public ImageView imgReloadMdOfficer;
    public RelativeLayout pickMdOfficer;
    public EditText edtNrpMdOfficer;
    public EditText edtNamaMdOfficer;
    public EditText edtEmailMdOfficer;
    public RelativeLayout rltPickFacilitator;
    public AVLoadingIndicatorView prgsFacilitator;
    public ImageView imgReloadFacilitator;
    public RelativeLayout pickFacilitator;
    public EditText edtNrpFacilitator;
    public EditText edtNamaFacilitator;
    public EditText edtEmailFacilitator;
    public RelativeLayout rltPickLeader;
    public AVLoadingIndicatorView prgsLeader;
    public ImageView imgReloadLeader;
    public RelativeLayout pickLeader;
    public EditText edtNrpLeader;
    public EditText edtNamaLeader;
    public EditText edtEmailLeader;
    public LinearLayout lnrAddMember;
    public RecyclerView rvMember;
    public RelativeLayout rltNoDataMember;
    public MemberAdapter memberAdapter;
    public RecyclerView rvLangkah;

    /**
     * The popup fields are replaced each time showPickerDialog runs. Only the latest popup's list,
     * adapter and progress view are reachable from here.
     */
    public PopupWindow popupWindow;
    public RecyclerView rvUser;
    public EmployeePickAdapter userAdapter;
    public LinearLayout lnrPrgsPopup;
    /**
     * Records which type the open popup shows, so a loadEmployees response refreshes the popup
     * only when its type matches.
     */
    private String popupType;

    /**
     * Lists for types "1" to "4" are replaced by reference in loadEmployees. An adapter built
     * earlier keeps the old object, which loadEmployees clears first.
     */
    public List<ClsEmployee> clsEmployees_management = new ArrayList<>();
    public List<ClsEmployee> clsEmployees_mdofficer = new ArrayList<>();
    public List<ClsEmployee> clsEmployees_facilitator = new ArrayList<>();
    public List<ClsEmployee> clsEmployees_leader = new ArrayList<>();
    /**
     * Result of the latest type "5" search. It feeds the member picker popup only.
     */
    public List<ClsEmployee> clsEmployeeSearch = new ArrayList<>();
    /**
     * This code changes the member list only in place and never reassigns it, because
     * memberAdapter holds this same list object.
     */
    public List<ClsEmployee> clsEmployees_member = new ArrayList<>();
    /**
     * Cleared and refilled on each successful getData. Its adapter is rebuilt around it at the
     * same time.
     */
    public List<ClsLangkah> itemLangkahs = new ArrayList<>();
    public LangkahAdapter langkahAdapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes the split-installed code and resources of the Play Core dynamic delivery available
        // to this activity's context.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_qc);

        sInstance = this;

        prefs = new SecurePreferences(this);

        Intent intent = getIntent();
        // Any extra that is missing comes back as null; a null noQc is passed to the request
        // unchanged.
        header = intent.getStringExtra("header");
        tag = intent.getStringExtra("tag");
        noQc = intent.getStringExtra("no_qc");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // These shared progress and failure views come from the other module's R class, while the
        // form views use this module's R.
        lnrPrgsMaster = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        rltMaster = findViewById(R.id.rlt_master);
        lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedDesc = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        tvJenisQc = findViewById(R.id.tv_jenis_qc);
        tvDistrik = findViewById(R.id.tv_distrik);
        tvDepartemen = findViewById(R.id.tv_departemen);
        edtTema = findViewById(R.id.edt_tema);
        edtNamaTimQc = findViewById(R.id.edt_nama_tim_qc);
        edtJudul = findViewById(R.id.edt_judul);

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first failure shows a dialog. For the
                // four roles only the NRP field is checked; name and email are not. For example,
                // if Tema and Judul are both empty, only the Tema message appears.
                if (edtTema.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon isi Tema !");
                } else if (edtNamaTimQc.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon isi Nama Tim QC !");
                } else if (edtJudul.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon isi Judul !");
                } else if (edtNrpManagement.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon pilih Management !");
                } else if (edtNrpMdOfficer.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon pilih MD Officer !");
                } else if (edtNrpFacilitator.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon pilih Facilitator !");
                } else if (edtNrpLeader.getText().toString().isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon pilih Leader !");
                } else if (clsEmployees_member.isEmpty()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon tambahkan Member !");
                } else if (!isL8LangkahValid()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Mohon lengkapi Langkah - langkah !");
                } else {
                    // Reached only when every check passes. submit reads all its values from the
                    // fields again at this moment.
                    submit();
                }
            }
        });

        rltPickManagement = findViewById(R.id.rlt_pick_management);
        prgsManagement = findViewById(R.id.prgs_management);
        imgReloadManagement = findViewById(R.id.img_reload_management);
        pickManagement = findViewById(R.id.pick_management);
        edtNrpManagement = findViewById(R.id.edt_nrp_management);
        edtNamaManagement = findViewById(R.id.edt_nama_management);
        edtEmailManagement = findViewById(R.id.edt_email_management);
        pickManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the popup over the management list that is already cached. The list is not
                // fetched again here.
                showPickerDialog(RevisiQcActivity.this, "Select Management", "1");
            }
        });
        imgReloadManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload icon is shown only after a failed management load. It fetches again
                // with an empty search.
                loadEmployees("1", "");
            }
        });

        rltPickMdOfficer = findViewById(R.id.rlt_pick_md_officer);
        prgsMdOfficer = findViewById(R.id.prgs_md_officer);
        imgReloadMdOfficer = findViewById(R.id.img_reload_md_officer);
        pickMdOfficer = findViewById(R.id.pick_md_officer);
        edtNrpMdOfficer = findViewById(R.id.edt_nrp_md_officer);
        edtNamaMdOfficer = findViewById(R.id.edt_nama_md_officer);
        edtEmailMdOfficer = findViewById(R.id.edt_email_md_officer);
        pickMdOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerDialog(RevisiQcActivity.this, "Select MD Officer", "2");
            }
        });
        imgReloadMdOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEmployees("2", "");
            }
        });

        rltPickFacilitator = findViewById(R.id.rlt_pick_facilitator);
        prgsFacilitator = findViewById(R.id.prgs_facilitator);
        imgReloadFacilitator = findViewById(R.id.img_reload_facilitator);
        pickFacilitator = findViewById(R.id.pick_facilitator);
        edtNrpFacilitator = findViewById(R.id.edt_nrp_facilitator);
        edtNamaFacilitator = findViewById(R.id.edt_nama_facilitator);
        edtEmailFacilitator = findViewById(R.id.edt_email_facilitator);
        pickFacilitator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerDialog(RevisiQcActivity.this, "Select Facilitator", "3");
            }
        });
        imgReloadFacilitator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEmployees("3", "");
            }
        });

        rltPickLeader = findViewById(R.id.rlt_pick_leader);
        prgsLeader = findViewById(R.id.prgs_leader);
        imgReloadLeader = findViewById(R.id.img_reload_leader);
        pickLeader = findViewById(R.id.pick_leader);
        edtNrpLeader = findViewById(R.id.edt_nrp_leader);
        edtNamaLeader = findViewById(R.id.edt_nama_leader);
        edtEmailLeader = findViewById(R.id.edt_email_leader);
        pickLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerDialog(RevisiQcActivity.this, "Select Leader", "4");
            }
        });
        imgReloadLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEmployees("4", "");
            }
        });

        lnrAddMember = findViewById(R.id.lnr_add_member);
        rvMember = findViewById(R.id.rv_member);
        rltNoDataMember = findViewById(R.id.rlt_no_data_member);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMember.setLayoutManager(layoutManager);
        // The adapter is given the member list object itself, so fillEmployee's add shows up after
        // notifyDataSetChanged.
        memberAdapter = new MemberAdapter(RevisiQcActivity.this, clsEmployees_member, tag);
        rvMember.setAdapter(memberAdapter);
        lnrAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the limit in registerData, so this needs a loaded registration.
                // With a limit of 8 and 8 members already added, the info dialog appears instead
                // of the picker.
                if (clsEmployees_member.size() >= registerData.getS_max_member()) {
                    ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Member sudah mencapai maksimal !");
                } else showPickerDialog(RevisiQcActivity.this, "Select Member", "5");
            }
        });

        rvLangkah = findViewById(R.id.rv_langkah);
        RecyclerView.LayoutManager layoutManagerLangkah = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Only the layout manager is set here. getData attaches the step adapter once data
        // arrives.
        rvLangkah.setLayoutManager(layoutManagerLangkah);
        memberAdapter = new MemberAdapter(RevisiQcActivity.this, clsEmployees_member, tag);
        rvMember.setAdapter(memberAdapter);

        // Retry repeats the whole startup sequence: the registration fetch plus all five employee
        // loads.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();

                loadEmployees("1", "");
                loadEmployees("2", "");
                loadEmployees("3", "");
                loadEmployees("4", "");
                loadEmployees("5", "");
            }
        });

        // All six requests run asynchronously with no ordering between them.
        getData();
        loadEmployees("1", "");
        loadEmployees("2", "");
        loadEmployees("3", "");
        loadEmployees("4", "");
        loadEmployees("5", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the action bar up arrow, and still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the last successful payload from GetReviseQcData. submit copies the codes, notes and
     * identifiers it does not show as editable from here.
     */
    public ClsSubmitQC registerData;

    public final void getData() {
        // Shows only the spinner, and resets the failure text to the default before the request,
        // since an earlier failure may have replaced it with server remarks.
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        rltMaster.setVisibility(View.GONE);
        tvFailedDesc.setText(getResources().getString(com.calnovik.onepama.R.string.failed_desc));

        Call<ClsSubmitQC.ClsSubmitQCR> ClsAdvokatRCall = ServiceNewPoints.getClientNewPoints().GetReviseQcData(
                prefs.getString("token"),
                noQc
        );
        ClsAdvokatRCall.enqueue(new Callback<ClsSubmitQC.ClsSubmitQCR>() {
            @Override
            public void onResponse(Call<ClsSubmitQC.ClsSubmitQCR> call, Response<ClsSubmitQC.ClsSubmitQCR> response) {
                // HTTP success with status true fills and shows the form. Status false shows the
                // remarks with fixed code 500. A non-2xx response shows the HTTP code. A null body
                // leaves both the form and the failure panel hidden. Every path hides the spinner
                // at the end.
                if (response.isSuccessful()) {
                    ClsSubmitQC.ClsSubmitQCR body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            registerData = body.getData();

                            // nullToEmpty turns each null server field into a string before
                            // setText.
                            tvJenisQc.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getJENIS_QC()));
                            tvDistrik.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getDISTRIK()));
                            dept = ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getDEPT());
                            tvDepartemen.setText(dept);
                            edtNamaTimQc.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getNAMA_TIM_QC()));
                            edtTema.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getTEMA()));
                            edtJudul.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getJUDUL()));
                            edtNrpManagement.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMANAGEMENT_NRP()));
                            edtNamaManagement.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMANAGEMENT_NAMA()));
                            edtEmailManagement.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMANAGEMENT_EMAIL()));
                            edtNrpMdOfficer.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMD_OFFICER_NRP()));
                            edtNamaMdOfficer.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMD_OFFICER_NAMA()));
                            edtEmailMdOfficer.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getMD_OFFICER_EMAIL()));
                            edtNrpFacilitator.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getFASILITATOR_NRP()));
                            edtNamaFacilitator.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getFASILITATOR_NAMA()));
                            // The facilitator and leader email fields start empty and get values
                            // only when a person is picked through fillEmployee.
                            edtEmailFacilitator.setText(ApiContainer.nullToEmpty(""));
                            edtNrpLeader.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getLEADER_NRP()));
                            edtNamaLeader.setText(ApiContainer.nullToEmpty(registerData.getS_tbl_t_register_qc().getLEADER_NAMA()));
                            edtEmailLeader.setText(ApiContainer.nullToEmpty(""));
                            // Each member goes through fillEmployee type "5", so the duplicate-NRP
                            // check, the adapter refresh and the empty-state toggle apply to
                            // loaded members as well.
                            for (ClsSubmitQC.Member member : registerData.getCls_member()) {
                                ClsEmployee clsEmployee = new ClsEmployee();
                                clsEmployee.setNAMA(ApiContainer.nullToEmpty(member.getNAMA()));
                                clsEmployee.setNRP(ApiContainer.nullToEmpty(member.getNRP()));
                                fillEmployee("5", clsEmployee);
                            }

                            // Clearing and refilling keeps the same list object, while a new
                            // adapter replaces any previous one on rvLangkah.
                            itemLangkahs.clear();
                            itemLangkahs.addAll(registerData.getS_tbl_8langkah());
                            langkahAdapter = new LangkahAdapter(RevisiQcActivity.this, itemLangkahs);
                            rvLangkah.setAdapter(langkahAdapter);

                            rltMaster.setVisibility(View.VISIBLE);
                        } else {
                            new SnackbarHelper(RevisiQcActivity.this, body.getRemarks(), "merah");
                            lnrFailedConnect.setVisibility(View.VISIBLE);
                            tvFailedDesc.setText(ApiContainer.nullToEmpty(body.getRemarks()));
                            ApiContainer.showErrorCode(RevisiQcActivity.this, 500, tvFailedCode);
                        }
                    }
                } else {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(RevisiQcActivity.this, response.code(), tvFailedCode);
                }
                lnrPrgsMaster.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsSubmitQC.ClsSubmitQCR> call, Throwable t) {
                // A transport failure hides the form and shows the failure panel with fixed code
                // 522.
                rltMaster.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                lnrPrgsMaster.setVisibility(View.GONE);
                ApiContainer.showErrorCode(RevisiQcActivity.this, 522, tvFailedCode);
            }
        });
    }

    /**
     * Returns true for an empty step list. It returns false at the first step whose start or end
     * date is null or empty.
     */
    private boolean isL8LangkahValid() {
        for (ClsLangkah langkah : langkahAdapter.getItems()) {
            if (langkah.getSTART_DATE() == null || langkah.getSTART_DATE().isEmpty()
                    || langkah.getEND_DATE() == null || langkah.getEND_DATE().isEmpty()
            ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the resubmission payload from the current field texts, combined with values that are
     * not editable and come from registerData.
     */
    public final void submit() {
        // Turns the picked employees back into members, keeping only name and NRP.
        List<ClsSubmitQC.Member> members = new ArrayList<>();
        for (ClsEmployee clsEmployee : clsEmployees_member) {
            ClsSubmitQC.Member member = new ClsSubmitQC.Member();
            member.setNAMA(clsEmployee.getNAMA());
            member.setNRP(clsEmployee.getNRP());
            members.add(member);
        }

        ClsSubmitQC.registerQC registerQC = new ClsSubmitQC.registerQC();
        registerQC.setJENIS_QC(tvJenisQc.getText().toString());
        registerQC.setJENIS_QC_CODE(registerData.getS_tbl_t_register_qc().getJENIS_QC_CODE());
        registerQC.setMANAGEMENT_NRP(edtNrpManagement.getText().toString());
        registerQC.setMANAGEMENT_NAMA(edtNamaManagement.getText().toString());
        registerQC.setMANAGEMENT_EMAIL(edtEmailManagement.getText().toString());
        // A fixed value of 2 is always sent for this field.
        registerQC.setDOC_POSITION_GP(2);
        registerQC.setREF_CODE(registerData.getS_tbl_t_register_qc().getREF_CODE());
        registerQC.setMD_OFFICER_NRP(edtNrpMdOfficer.getText().toString());
        registerQC.setMD_OFFICER_NAMA(edtNamaMdOfficer.getText().toString());
        registerQC.setMD_OFFICER_EMAIL(edtEmailMdOfficer.getText().toString());
        registerQC.setNO_QC(registerData.getS_tbl_t_register_qc().getNO_QC());
        registerQC.setFASILITATOR_NRP(edtNrpFacilitator.getText().toString());
        registerQC.setFASILITATOR_NAMA(edtNamaFacilitator.getText().toString());
        registerQC.setNAMA_TIM_QC(edtNamaTimQc.getText().toString());
        registerQC.setLEADER_NRP(edtNrpLeader.getText().toString());
        registerQC.setLEADER_NAMA(edtNamaLeader.getText().toString());
        // Uses the dept field captured in getData, which holds the same text set on tvDepartemen.
        registerQC.setDEPT(dept);
        registerQC.setDISTRIK(tvDistrik.getText().toString());
        registerQC.setTEMA(edtTema.getText().toString());
        registerQC.setJUDUL(edtJudul.getText().toString());
        // The QC date is the device's current date in yyyy-MM-dd form, four-digit year and
        // two-digit month and day.
        registerQC.setQC_DATE(ApiContainer.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        registerQC.setCATATAN_MANAGEMENT(registerData.getS_tbl_t_register_qc().getCATATAN_MANAGEMENT());
        registerQC.setCATATAN_MD_OFFICER(registerData.getS_tbl_t_register_qc().getCATATAN_MD_OFFICER());

        ClsSubmitQC.qcPertemuan qcPertemuan = new ClsSubmitQC.qcPertemuan();
        qcPertemuan.setnOQC(registerData.getS_tbl_t_qc_pertemuan().getnOQC());

        ClsSubmitQC clsSubmitQC = new ClsSubmitQC();
        clsSubmitQC.setS_tbl_t_register_qc(registerQC);
        clsSubmitQC.setS_tbl_t_qc_pertemuan(qcPertemuan);
        // Sends the adapter's items, so any date edits made in the step list are included.
        clsSubmitQC.setS_tbl_8langkah(langkahAdapter.getItems());
        clsSubmitQC.setS_no_qc(registerData.getS_no_qc());
        clsSubmitQC.setCls_member(members);
        clsSubmitQC.setS_year(Calendar.getInstance().get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so January (0) is sent as 1 and December (11) as 12.
        clsSubmitQC.setS_month(Calendar.getInstance().get(Calendar.MONTH) + 1);

        // The progress dialog is stored statically in DateFormatter. Both callbacks dismiss it and
        // ignore any exception from doing so.
        DateFormatter.showProgressDialog(
                RevisiQcActivity.this,
                getResources().getString(com.calnovik.onepama.R.string.please_wait),
                "Submit data..."
        );

        Call<ReturnValue> ClsRetValRCall = ServiceNewPoints.getClientNewPoints().AjaxRegister(
                prefs.getString("token"),
                clsSubmitQC
        );
        ClsRetValRCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Success with status true shows a dialog and finishes the activity when it is
                // confirmed. Status false shows the remarks and keeps the form open. A non-2xx
                // response offers a retry. A null body only dismisses the progress dialog.
                if (response.isSuccessful()) {
                    ReturnValue body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            ApiContainer.showSuccessDialog(RevisiQcActivity.this, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialogInterface) {
                                    finish();
                                }
                            });
                        } else new SnackbarHelper(RevisiQcActivity.this, body.getRemarks(), "merah");
                    }
                } else
                    ApiContainer.showRetryCallback(RevisiQcActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialogInterface) {
                            // A retry calls submit again, which rebuilds the payload from whatever
                            // the fields hold at that moment.
                            retrySubmit(RevisiQcActivity.this);
                        }
                    });
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A transport failure dismisses the progress dialog first, then offers the same
                // retry as a non-2xx response.
                ApiContainer.showRetryCallback(RevisiQcActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialogInterface) {
                        retrySubmit(RevisiQcActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Static wrapper that just calls submit on the given instance.
     */
    public static void retrySubmit(RevisiQcActivity revisiQcActivity) {
        revisiQcActivity.submit();
    }

    /**
     * Shows the list when there is at least one member, and the empty placeholder otherwise.
     */
    public void updateMemberVisibility() {
        if (clsEmployees_member.size() > 0) {
            rvMember.setVisibility(View.VISIBLE);
            rltNoDataMember.setVisibility(View.GONE);
        } else {
            rvMember.setVisibility(View.GONE);
            rltNoDataMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For types "1" to "4" it shows that row's spinner and hides its reload and pick controls
     * until the response arrives. Type "5" has no row and sets no request type, only the search
     * text.
     */
    public final void loadEmployees(final String type, String search) {
        ClsEmployee.ClsEmployeeS request = new ClsEmployee.ClsEmployeeS();
        if (type.equalsIgnoreCase("1")) {
            rltPickManagement.setVisibility(View.VISIBLE);
            prgsManagement.setVisibility(View.VISIBLE);
            imgReloadManagement.setVisibility(View.GONE);
            pickManagement.setVisibility(View.GONE);
            request.setRequest_type(1);
        } else if (type.equalsIgnoreCase("2")) {
            rltPickMdOfficer.setVisibility(View.VISIBLE);
            prgsMdOfficer.setVisibility(View.VISIBLE);
            imgReloadMdOfficer.setVisibility(View.GONE);
            pickMdOfficer.setVisibility(View.GONE);
            request.setRequest_type(2);
        } else if (type.equalsIgnoreCase("3")) {
            rltPickFacilitator.setVisibility(View.VISIBLE);
            prgsFacilitator.setVisibility(View.VISIBLE);
            imgReloadFacilitator.setVisibility(View.GONE);
            pickFacilitator.setVisibility(View.GONE);
            request.setRequest_type(3);
        } else if (type.equalsIgnoreCase("4")) {
            rltPickLeader.setVisibility(View.VISIBLE);
            prgsLeader.setVisibility(View.VISIBLE);
            imgReloadLeader.setVisibility(View.GONE);
            pickLeader.setVisibility(View.GONE);
            request.setRequest_type(4);
        }
        // A null search is sent as an empty string.
        request.setSearch(ApiContainer.nullToEmpty(search));

        Call<ClsEmployee.ClsEmployeeR> ClsEmployeeRCall = ServiceNewPoints.getClientNewPoints().getEmployee(
                prefs.getString("token"),
                request
        );
        ClsEmployeeRCall.enqueue(new Callback<ClsEmployee.ClsEmployeeR>() {
            @Override
            public void onResponse(Call<ClsEmployee.ClsEmployeeR> call, Response<ClsEmployee.ClsEmployeeR> response) {
                if (response.isSuccessful()) {
                    ClsEmployee.ClsEmployeeR body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            // clear() empties the old list object, which any adapter still built
                            // on it sees, and then the field points at the newly received list.
                            if (type.equalsIgnoreCase("1")) {
                                clsEmployees_management.clear();
                                clsEmployees_management = body.getData();

                                prgsManagement.setVisibility(View.GONE);
                                pickManagement.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("2")) {
                                clsEmployees_mdofficer.clear();
                                clsEmployees_mdofficer = body.getData();

                                prgsMdOfficer.setVisibility(View.GONE);
                                pickMdOfficer.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("3")) {
                                clsEmployees_facilitator.clear();
                                clsEmployees_facilitator = body.getData();

                                prgsFacilitator.setVisibility(View.GONE);
                                pickFacilitator.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("4")) {
                                clsEmployees_leader.clear();
                                clsEmployees_leader = body.getData();

                                prgsLeader.setVisibility(View.GONE);
                                pickLeader.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("5")) {
                                clsEmployeeSearch.clear();
                                clsEmployeeSearch = body.getData();
                            }

                            // The popup is refreshed only if one has been opened and its type
                            // matches this response. For example, a type "2" response that arrives
                            // while the "5" popup is open leaves the popup alone. lnrPrgsPopup
                            // stays set after the popup is dismissed, so a later matching response
                            // still replaces the adapter on rvUser.
                            if (lnrPrgsPopup != null && type.equalsIgnoreCase(popupType)) {
                                lnrPrgsPopup.setVisibility(View.GONE);
                                if (type.equalsIgnoreCase("1"))
                                    userAdapter = new EmployeePickAdapter(clsEmployees_management, RevisiQcActivity.this, type);
                                else if (type.equalsIgnoreCase("2"))
                                    userAdapter = new EmployeePickAdapter(clsEmployees_mdofficer, RevisiQcActivity.this, type);
                                else if (type.equalsIgnoreCase("3"))
                                    userAdapter = new EmployeePickAdapter(clsEmployees_facilitator, RevisiQcActivity.this, type);
                                else if (type.equalsIgnoreCase("4"))
                                    userAdapter = new EmployeePickAdapter(clsEmployees_leader, RevisiQcActivity.this, type);
                                else if (type.equalsIgnoreCase("5"))
                                    userAdapter = new EmployeePickAdapter(clsEmployeeSearch, RevisiQcActivity.this, type);

                                rvUser.setAdapter(userAdapter);
                            }
                        } else {
                            // Status false restores the reload icon for types "1" to "4". For type
                            // "5" nothing changes on screen.
                            if (type.equalsIgnoreCase("1")) {
                                prgsManagement.setVisibility(View.GONE);
                                imgReloadManagement.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("2")) {
                                prgsMdOfficer.setVisibility(View.GONE);
                                imgReloadMdOfficer.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("3")) {
                                prgsFacilitator.setVisibility(View.GONE);
                                imgReloadFacilitator.setVisibility(View.VISIBLE);
                            } else if (type.equalsIgnoreCase("4")) {
                                prgsLeader.setVisibility(View.GONE);
                                imgReloadLeader.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // A non-2xx response restores the reload icon the same way. The popup's own
                    // progress view is left as it is on this path.
                    if (type.equalsIgnoreCase("1")) {
                        prgsManagement.setVisibility(View.GONE);
                        imgReloadManagement.setVisibility(View.VISIBLE);
                    } else if (type.equalsIgnoreCase("2")) {
                        prgsMdOfficer.setVisibility(View.GONE);
                        imgReloadMdOfficer.setVisibility(View.VISIBLE);
                    } else if (type.equalsIgnoreCase("3")) {
                        prgsFacilitator.setVisibility(View.GONE);
                        imgReloadFacilitator.setVisibility(View.VISIBLE);
                    } else if (type.equalsIgnoreCase("4")) {
                        prgsLeader.setVisibility(View.GONE);
                        imgReloadLeader.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsEmployee.ClsEmployeeR> call, Throwable t) {
                // Only transport failure hides the popup's progress view. It then restores the
                // reload icon for the row.
                if (lnrPrgsPopup != null && type.equalsIgnoreCase(popupType)) lnrPrgsPopup.setVisibility(View.GONE);
                if (type.equalsIgnoreCase("1")) {
                    prgsManagement.setVisibility(View.GONE);
                    imgReloadManagement.setVisibility(View.VISIBLE);
                } else if (type.equalsIgnoreCase("2")) {
                    prgsMdOfficer.setVisibility(View.GONE);
                    imgReloadMdOfficer.setVisibility(View.VISIBLE);
                } else if (type.equalsIgnoreCase("3")) {
                    prgsFacilitator.setVisibility(View.GONE);
                    imgReloadFacilitator.setVisibility(View.VISIBLE);
                } else if (type.equalsIgnoreCase("4")) {
                    prgsLeader.setVisibility(View.GONE);
                    imgReloadLeader.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Types "1" to "4" overwrite that role's NRP, name and email fields. Type "5" appends the
     * employee only if no existing member has the same NRP.
     */
    public void fillEmployee(String type, ClsEmployee clsEmployee) {
        if (type.equalsIgnoreCase("1")) {
            edtNrpManagement.setText(clsEmployee.getNRP());
            edtNamaManagement.setText(clsEmployee.getNAMA());
            edtEmailManagement.setText(clsEmployee.getEMAIL());
        } else if (type.equalsIgnoreCase("2")) {
            edtNrpMdOfficer.setText(clsEmployee.getNRP());
            edtNamaMdOfficer.setText(clsEmployee.getNAMA());
            edtEmailMdOfficer.setText(clsEmployee.getEMAIL());
        } else if (type.equalsIgnoreCase("3")) {
            edtNrpFacilitator.setText(clsEmployee.getNRP());
            edtNamaFacilitator.setText(clsEmployee.getNAMA());
            edtEmailFacilitator.setText(clsEmployee.getEMAIL());
        } else if (type.equalsIgnoreCase("4")) {
            edtNrpLeader.setText(clsEmployee.getNRP());
            edtNamaLeader.setText(clsEmployee.getNAMA());
            edtEmailLeader.setText(clsEmployee.getEMAIL());
        } else if (type.equalsIgnoreCase("5")) {
            boolean isExist = false;
            // flag counts the members with a matching NRP, and any count above zero means a
            // duplicate. For example, with members A and B, picking B gives flag 1, so the dialog
            // is shown and nothing is added.
            int flag = 0;
            for (ClsEmployee clsEmployee1 : clsEmployees_member) {
                if (clsEmployee1.getNRP().equals(clsEmployee.getNRP())) {
                    flag++;
                }
            }
            if (flag != 0) isExist = true;

            if (isExist) {
                ApiContainer.showInfoDialog(RevisiQcActivity.this, "Info", "Member tidak boleh ada yang sama!");
            } else {
                clsEmployees_member.add(clsEmployee);
                memberAdapter.notifyDataSetChanged();
                updateMemberVisibility();
            }
        }

        // Runs for every type, including a rejected duplicate. The keyboard is hidden through the
        // popup's window token before the popup is dismissed.
        if (popupWindow != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.popupWindow.getContentView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            popupWindow.dismiss();
        }
    }

    /**
     * Static method that works on the given activity. Each call inflates a new full-screen
     * PopupWindow and overwrites the popup-related fields on it.
     */
    public static void showPickerDialog(RevisiQcActivity activity, String title, final String type) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout_class = inflater.inflate(R.layout.wnd_dialog_list_pic, null);

        activity.popupWindow = new PopupWindow(layout_class, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView imageView = layout_class.findViewById(R.id.close);
        imageView.setOnClickListener(new HostFragment(activity));

        ImageView search = layout_class.findViewById(R.id.search);
        final EditText searchText = layout_class.findViewById(R.id.searchText);

        // This is the progress view inside the popup layout, found by the same id as the master
        // progress view but looked up in the popup's own tree.
        activity.lnrPrgsPopup = layout_class.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        // Set before any search can run, so loadEmployees can match its responses to this popup.
        activity.popupType = type;

        final TextView user = layout_class.findViewById(R.id.txtTitle);
        user.setText(title);

        activity.rvUser = layout_class.findViewById(R.id.recyclerUser);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        activity.rvUser.setLayoutManager(layoutManager);

        // The adapter is built from the list reference cached at this moment. A later load for the
        // same type swaps it only through the matching-type branch in loadEmployees.
        if (type.equalsIgnoreCase("1"))
            activity.userAdapter = new EmployeePickAdapter(activity.clsEmployees_management, activity, type);
        else if (type.equalsIgnoreCase("2"))
            activity.userAdapter = new EmployeePickAdapter(activity.clsEmployees_mdofficer, activity, type);
        else if (type.equalsIgnoreCase("3"))
            activity.userAdapter = new EmployeePickAdapter(activity.clsEmployees_facilitator, activity, type);
        else if (type.equalsIgnoreCase("4"))
            activity.userAdapter = new EmployeePickAdapter(activity.clsEmployees_leader, activity, type);
        else if (type.equalsIgnoreCase("5"))
            activity.userAdapter = new EmployeePickAdapter(activity.clsEmployeeSearch, activity, type);

        activity.rvUser.setAdapter(activity.userAdapter);

        // The title text is set and then hidden, leaving the search box in the header.
        user.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);

        // The popup must be focusable for its EditText to take keyboard input. update() applies
        // the change to the popup.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();

        searchText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up for the search box, and also requests it for the popup's content
        // view.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        mgr.showSoftInput(activity.popupWindow.getContentView(), InputMethodManager.SHOW_IMPLICIT);

        // The editor-action listener and the search-icon listener each get the type and the search
        // field, so a search started from either one carries the popup's type.
        searchText.setOnEditorActionListener(new QcStepBaseFragment(activity, type, searchText));
        search.setOnClickListener(new RevisiQcSubmitListener(activity, type, searchText));
        // Anchored to rltMaster and centered, so the popup covers the form.
        activity.popupWindow.showAtLocation(activity.rltMaster, Gravity.CENTER, 0, 0);
    }

    /**
     * Static wrapper that just reruns getData on the given instance.
     */
    public static void reloadData(RevisiQcActivity revisiQcActivity) {
        revisiQcActivity.getData();
    }

    /**
     * Static wrapper that calls loadEmployees with the given type and search text.
     */
    public static void openPicker(RevisiQcActivity revisiQcActivity, String type, String s) {
        revisiQcActivity.loadEmployees(type, s);
    }
}
