package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.documents.NumberFormatter;
import app.garsato.adapter.AttendanceAdapter;
import app.util.ApiContainer;
import garsato.callback.Reclaim4upCallback;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoReClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoRejected;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A rejected 4 up & Frontline claim sent again, written from its callers (ReportAdapter's Edit with
 * "header" and "pid_pengajuan_klaim", Reclaim4upCallback) and its sister form GarsatoForm4up: the
 * rejected claim with the rejection's notes and the period's attendance (GetRejectedClaimForm4up); the
 * amount is the claim's own (no bill), the claimant writes new notes and sends it with ReSubmitGarsato.
 */
public class GarsatoReclaim4up extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public SessionChecker sessionChecker;
    public String header, claimPid;
    public ClsGarsatoRejected rejectedData = new ClsGarsatoRejected();

    public LinearLayout progressLayout, failedLayout, masterLayout, noDataLayout;
    public EditText nrpEdit, nameEdit, positionEdit, departmentEdit, divisionEdit, phoneEdit, periodTimeEdit,
            workDaysEdit, claimValueEdit, notesEdit, rejectNotesEdit;
    public TextView skInfoView;
    public RecyclerView dataList;
    public Button tryAgainButton, submitButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_reclaim4up);
        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        claimPid = getIntent().getStringExtra("pid_pengajuan_klaim");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        nrpEdit = findViewById(R.id.edt_nrp);
        nameEdit = findViewById(R.id.edt_nama);
        positionEdit = findViewById(R.id.edt_jabatan);
        departmentEdit = findViewById(R.id.edt_department);
        divisionEdit = findViewById(R.id.edt_divisi);
        phoneEdit = findViewById(R.id.edt_no_ponsel);
        periodTimeEdit = findViewById(R.id.edt_periode_waktu);
        workDaysEdit = findViewById(R.id.edt_hari_kerja);
        claimValueEdit = findViewById(R.id.edt_nilai_klaim);
        notesEdit = findViewById(R.id.edt_catatan);
        rejectNotesEdit = findViewById(R.id.edt_catatan_reject);
        skInfoView = findViewById(R.id.tv_info_sk);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        dataList = findViewById(R.id.rv_list_data);
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        GetData();

        tryAgainButton.setOnClickListener(v -> GetData());
        submitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(notesEdit.getText().toString())) {
                new SnackbarHelper(this, "Silakan masukan " + notesEdit.getHint(), "merah");
            } else {
                String summary = "Nama : " + nameEdit.getText() + "\nNRP : " + nrpEdit.getText() + "\nNo HP: " + phoneEdit.getText()
                        + "\nJumlah Hari Masuk: " + workDaysEdit.getText() + "\nTotal Pengajuan: Rp. " + claimValueEdit.getText()
                        + "\n\nApakah data yang Anda ajukan sudah benar?";
                ApiContainer.showProblemBanner(this, "Confirmation", summary, "Yes", "No", (View.OnClickListener) view -> submitClaim(this));
            }
        });
    }

    /** The rejected claim, its rejection's notes and the period's attendance. */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getService().getRejectedClaimForm4up(securePrefs.getString("token"), claimPid).enqueue(new Callback<ClsGarsatoRejected>() {
            @Override
            public void onResponse(Call<ClsGarsatoRejected> call, Response<ClsGarsatoRejected> response) {
                if (response.isSuccessful() && response.body() != null) {
                    rejectedData = response.body();
                    if (rejectedData.isStatus()) {
                        ClsGarsatoRejected.ClsDetailRejected detail = rejectedData.getDetail_claim();
                        nrpEdit.setText(rejectedData.getData_emp().getNrp());
                        nameEdit.setText(rejectedData.getData_emp().getName());
                        positionEdit.setText(rejectedData.getData_emp().getPos_title());
                        departmentEdit.setText(rejectedData.getData_emp().getDept_code_desc());
                        divisionEdit.setText(rejectedData.getData_emp().getDiv_func());
                        phoneEdit.setText(rejectedData.getData_emp().getTelp());
                        periodTimeEdit.setText(DateFormatter.format("yyyyMM", "MMMM yyyy", detail.getPeriode()));
                        workDaysEdit.setText(String.valueOf(detail.getJumlah_hari_kerja()));
                        claimValueEdit.setText(new NumberFormatter(String.valueOf(detail.getTotal_pengajuan())).formatThousands());
                        rejectNotesEdit.setText(detail.getNotes());
                        skInfoView.setText("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk pekerja Non Struktural & Frontline adalah Rp. "
                                + new NumberFormatter(String.valueOf(rejectedData.getMax_claim())).formatThousands());
                        boolean rows = rejectedData.getList_attendance().size() > 0;
                        dataList.setAdapter(new AttendanceAdapter(GarsatoReclaim4up.this, rejectedData.getList_attendance()));
                        dataList.setVisibility(rows ? View.VISIBLE : View.GONE);
                        noDataLayout.setVisibility(rows ? View.GONE : View.VISIBLE);
                        masterLayout.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(GarsatoReclaim4up.this, rejectedData.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoRejected> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /** The claim sent again with its own amount and the new notes; Reclaim4upCallback takes the answer. */
    public static void submitClaim(GarsatoReclaim4up activity) {
        ClsGarsatoReClaim reClaim = new ClsGarsatoReClaim();
        reClaim.setPid_pengajuan_klaim(activity.claimPid);
        reClaim.setKode_klaim(activity.rejectedData.getKode_klaim());
        reClaim.setKode_pengajuan(activity.rejectedData.getDetail_claim().getKode_pengajuan_klaim());
        reClaim.setTotal_pengajuan(activity.rejectedData.getDetail_claim().getTotal_pengajuan());
        reClaim.setNotes(activity.notesEdit.getText().toString());
        reClaim.setUrl_evidence("");
        ApiContainer.showTitledMainProgress(activity, "Mohon tunggu", "Submit data...");
        ApiClient.getService().reSubmitGarsato(activity.securePrefs.getString("token"), reClaim).enqueue(new Reclaim4upCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
