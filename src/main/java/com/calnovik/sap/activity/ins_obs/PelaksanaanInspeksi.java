package com.calnovik.sap.activity.ins_obs;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_ins_obs_pemeriksaan;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsInspeksi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.auth.account.MessageDialogHelper;
import app.inspection.parameter.ParameterAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The execution of an inspection or observation (extras header, pid, pid_actual, kategori, readOnly,
 * readOnlyOver, inspektor): the plan and its check parameters (ParameterAdapter); each is answered AMAN or
 * TIDAK AMAN by the inspector (updateApproval), and another member may check an answered one again, the
 * over check (updateObservation). A TIDAK AMAN answer comes back with its finding (dataSAP), which is kept on
 * the phone as a SAP ticket for the Pending Upload list and tied to the parameter (UpdateIdTicket).
 */
public class PelaksanaanInspeksi extends AppCompatActivity {

    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;
    public String header, pid, pidActual, pidActualOver, category, inspektor;
    public boolean readOnly, readOnlyOver;
    public View progressView, listDataView, failedConnectView;
    public TextView statusCodeText, jenisText, detailJenisText, lokasiText, periodeText, inspektorText;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public final List<tbl_ins_obs_pemeriksaan> items = new ArrayList<>();
    public ParameterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspeksi_pelaksanaan);
        prefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        pidActual = getIntent().getStringExtra("pid_actual");
        category = getIntent().getStringExtra("kategori");
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        readOnlyOver = getIntent().getBooleanExtra("readOnlyOver", false);
        inspektor = getIntent().getStringExtra("inspektor");

        progressView = findViewById(R.id.prgs_master);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        jenisText = findViewById(R.id.tv_jenis);
        detailJenisText = findViewById(R.id.tv_detail_jenis);
        lokasiText = findViewById(R.id.tv_lokasi);
        periodeText = findViewById(R.id.tv_periode);
        inspektorText = findViewById(R.id.tv_inspector);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new ParameterAdapter(this, items, prefs, category, readOnly, readOnlyOver);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        tryAgainButton.setOnClickListener(view -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The plan and its parameters with the answers of this actual (created for the inspector on the first read). */
    public void loadData() {
        progressView.setVisibility(View.VISIBLE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ServiceSAP.getClientSAP().GetDetailPlan(prefs.getString("token"), pid, pidActual, category).enqueue(new Callback<ClsInspeksi.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                ClsInspeksi.ClsResponse body = response.body();
                if (body == null || !body.isStatus()) {
                    showFailure(body == null ? response.code() : 500);
                    return;
                }
                if (body.getPidActual() != null) pidActual = body.getPidActual();
                pidActualOver = body.getPidActualOver();
                ClsInspeksi.ClsDetailPlan plan = body.getDetailPlan();
                if (plan != null) {
                    jenisText.setText(plan.getJenis());
                    detailJenisText.setText(plan.getDetail_jenis());
                    lokasiText.setText(plan.getLokasi());
                    periodeText.setText(plan.getPeriode());
                }
                inspektorText.setText(ApiContainer.nullToBlank(inspektor == null ? prefs.getString("sap_nrp") : inspektor));
                items.clear();
                if (body.getListParameter() != null) items.addAll(body.getListParameter());
                adapter.notifyDataSetChanged();
                progressView.setVisibility(View.GONE);
                listDataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
                showFailure(522);
            }
        });
    }

    public void showFailure(int code) {
        progressView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.VISIBLE);
        ApiContainer.setErrorCode(this, code, statusCodeText);
    }

    /** The inspector's answer on a parameter (AMAN / TIDAK AMAN). */
    public void updateApproval(tbl_ins_obs_pemeriksaan item, String result) {
        submit(item, result, false);
    }

    /** Another member's check of an answered parameter (the over check). */
    public void updateObservation(tbl_ins_obs_pemeriksaan item, String result) {
        submit(item, result, true);
    }

    public void submit(tbl_ins_obs_pemeriksaan item, String result, boolean over) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", item.getId());
        body.put("pid_actual", pidActual);
        body.put("pid_planning", pid);
        body.put("kategori", category);
        body.put("result", result);
        body.put("nrp", prefs.getString("sap_nrp"));
        loadingDialog.show("Mohon tunggu", "Menyimpan hasil...");
        String token = prefs.getString("token");
        Call<ClsInspeksi.ClsResponse> call = over ? ServiceSAP.getClientSAP().SubmitOverInspeksiObservasi(token, body)
                : ServiceSAP.getClientSAP().SubmitInspeksiObservasi(token, body);
        call.enqueue(new Callback<ClsInspeksi.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                ClsInspeksi.ClsResponse answer = response.body();
                if (answer == null || !answer.isStatus()) {
                    loadingDialog.close();
                    ApiContainer.showTitledDialog(PelaksanaanInspeksi.this, "Info",
                            answer == null ? "Gagal menyimpan hasil\nError Code : " + response.code() : answer.getRemarks());
                    return;
                }
                if (answer.getDataSAP() != null) {
                    keepTicket(String.valueOf(item.getId()), answer.getDataSAP(), over);
                } else {
                    loadingDialog.close();
                    loadData();
                }
            }

            @Override
            public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
                loadingDialog.close();
                ApiContainer.showTitledDialog(PelaksanaanInspeksi.this, "Info", "Gagal menyimpan hasil\nError Code : 522");
            }
        });
    }

    /**
     * Keeps the finding of a TIDAK AMAN answer as a SAP ticket on the phone (uploaded from Pending Upload, as
     * CreateSAP keeps its tickets) and ties its id to the parameter.
     */
    public void keepTicket(String parameterPid, ClsInspeksi.ClsInspeksiSAP finding, boolean over) {
        Date now = new Date();
        String district = ApiContainer.nullToBlank(prefs.getString("district"));
        tbl_sap ticket = new tbl_sap();
        ticket.ID_TICKET = district + "SAP" + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.ROOT).format(now);
        ticket.DSTRCT_CODE = district;
        ticket.BULAN = new SimpleDateFormat("MM", Locale.ROOT).format(now);
        ticket.TAHUN = new SimpleDateFormat("yyyy", Locale.ROOT).format(now);
        ticket.STATUS = "OPEN";
        ticket.TEMUAN_KATEGORI = finding.getKategori();
        ticket.JENIS_AKTIFITAS = finding.getAktifitas();
        ticket.TEMUAN_JENIS = finding.getTemuan_jenis();
        ticket.TEMUAN_KETERANGAN_LOKASI = finding.getTemuan_keterangan_lokasi();
        ticket.TEMUAN_DESKRIPSI = finding.getTemuan_deskripsi();
        ticket.TEMUAN_KODE_BAHAYA = finding.getTemuan_kode_bahaya();
        ticket.TEMUAN_PIC_DEPT = finding.getTemuan_pic_dept();
        ticket.TEMUAN_TANGGAL = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now);
        ticket.TEMUAN_JAM = new SimpleDateFormat("HH:mm", Locale.ROOT).format(now);
        ticket.CREATED_BY = prefs.getString("nrp");
        ticket.CREATED_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now);
        ticket.SUBMIT = 0;
        ticket.save();
        String token = prefs.getString("token");
        Call<ClsInspeksi.ClsResponse> call = over ? ServiceSAP.getClientSAP().UpdateIdTicketOver(token, parameterPid, ticket.ID_TICKET, category)
                : ServiceSAP.getClientSAP().UpdateIdTicket(token, parameterPid, ticket.ID_TICKET, category);
        call.enqueue(new Callback<ClsInspeksi.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                ClsInspeksi.ClsResponse answer = response.body();
                loadingDialog.close();
                if (answer == null || !answer.isStatus()) {
                    ApiContainer.showTitledDialog(PelaksanaanInspeksi.this, "Info",
                            answer == null ? "Gagal menyimpan tiket\nError Code : " + response.code() : answer.getRemarks());
                    loadData();
                    return;
                }
                ApiContainer.showTitledDialog(PelaksanaanInspeksi.this, "Info",
                        "Tiket " + ticket.ID_TICKET + " tersimpan. Upload tiket melalui menu Pending Upload.");
                loadData();
            }

            @Override
            public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
                loadingDialog.close();
                ApiContainer.showTitledDialog(PelaksanaanInspeksi.this, "Info", "Gagal menyimpan tiket\nError Code : 522");
                loadData();
            }
        });
    }
}
