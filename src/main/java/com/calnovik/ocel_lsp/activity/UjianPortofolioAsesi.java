package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsFria08_dokumen;
import com.calnovik.ocel_lsp.model.ClsFria08_input;
import com.calnovik.ocel_lsp.model.ClsGet_fria_08;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import app.assessment.callbacks.PortofolioSubmitCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.EmptyClickHost;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The portfolio verification FR.IA.08 of a request (the hub's task form code 80, with pid_usulan and header), written
 * from its callers (MenuClickListener, the row listeners of EmptyClickHost, PortofolioSubmitCallback). In the kept
 * profile's mode: the assessor (get_fria_08) checks each portfolio document (valid, asli, terkini, memadai; the drafts
 * kept in tbl_fr_ia_08), which gives the result, and sends it (post_submit_fria_08); the candidate sees the checks and
 * the result and agrees or not (post_submit_fria_08_asesi).
 */
public class UjianPortofolioAsesi extends AppCompatActivity {

    /** The screen last created, which the row listeners read. */
    public static UjianPortofolioAsesi instance;

    public String token, header, pidUsulan;
    public int profileType;
    public SecurePreferences prefs;
    public EmptyClickHost adapter;
    public ClsGet_fria_08 data;

    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public TextView skemaText, asesiNameText, hasilText;
    public RecyclerView documentList;
    public Button kirimButton, tryAgainButton, setujuButton, tidakSetujuButton;
    public View setujuLayout;

    /** The rows' checks as laid out; the result is met while every check of every document is ya. */
    public void updateVerificationChoice() {
        boolean met = true;
        for (ClsFria08_dokumen row : getChecks()) met &= row.valid && row.asli && row.terkini && row.memadai;
        hasilText.setText(met ? "Memenuhi" : "Belum Memenuhi");
    }

    public List<ClsFria08_dokumen> getChecks() {
        List<ClsFria08_dokumen> checks = new ArrayList<>();
        for (int i = 0; i < documentList.getChildCount(); i++) {
            View row = documentList.getChildAt(i);
            int position = documentList.getChildAdapterPosition(row);
            if (position == RecyclerView.NO_POSITION) continue;
            ClsFria08_dokumen check = new ClsFria08_dokumen();
            check.pid = data.getData().get(position).getPid();
            check.valid = ((Spinner) row.findViewById(R.id.spn_valid)).getSelectedItemPosition() == 0;
            check.asli = ((Spinner) row.findViewById(R.id.spn_asli)).getSelectedItemPosition() == 0;
            check.terkini = ((Spinner) row.findViewById(R.id.spn_terkini)).getSelectedItemPosition() == 0;
            check.memadai = ((Spinner) row.findViewById(R.id.spn_memadai)).getSelectedItemPosition() == 0;
            checks.add(check);
        }
        return checks;
    }

    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_fria_08(token, pidUsulan).enqueue(new Callback<ClsGet_fria_08>() {
            @Override
            public void onResponse(Call<ClsGet_fria_08> call, Response<ClsGet_fria_08> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    data = response.body();
                    skemaText.setText(data.getHeader_info().getJudul_skema());
                    asesiNameText.setText(data.getHeader_info().getNama_asesi());
                    if (profileType == 2) hasilText.setText(data.getHasil());
                    adapter = new EmptyClickHost(UjianPortofolioAsesi.this, data.getData(), profileType, pidUsulan);
                    documentList.setAdapter(adapter);
                    noDataLayout.setVisibility(data.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(UjianPortofolioAsesi.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria_08> call, Throwable t) {
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(UjianPortofolioAsesi.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /** The candidate agrees (true) or not with the sent verification; the screen closes once the answer is kept. */
    public void postFeedback(boolean setuju) {
        DateFormatter.showProgressMessage(this, "Submit Data...");
        ServiceLSP.getClientLSP().post_submit_fria_08_asesi(token, pidUsulan, setuju).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(UjianPortofolioAsesi.this, "Submit Data Sukses", response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(UjianPortofolioAsesi.this, response.body() != null ? response.body().getRemarks() : "Gagal submit data");
                }
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
                ApiContainer.showErrorDialog(UjianPortofolioAsesi.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_portofolio_asesi);
        instance = this;
        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        profileType = Integer.valueOf(prefs.getString("lsp_profile"));
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        scrollView = findViewById(R.id.scrollView);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        skemaText = findViewById(R.id.tv_skema);
        asesiNameText = findViewById(R.id.tv_nama_asesi);
        hasilText = findViewById(R.id.tv_hasil);
        documentList = findViewById(R.id.rv_portofolio);
        kirimButton = findViewById(R.id.btn_simpan);
        tryAgainButton = findViewById(R.id.btn_try_again);
        setujuButton = findViewById(R.id.btn_setuju);
        tidakSetujuButton = findViewById(R.id.btn_tidak_setuju);
        setujuLayout = findViewById(R.id.lnr_btn_setuju);

        documentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        documentList.setNestedScrollingEnabled(false);

        if (profileType == 2) {
            kirimButton.setVisibility(View.GONE);
            setujuLayout.setVisibility(View.VISIBLE);
        }

        kirimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateVerificationChoice();
                ClsFria08_input body = new ClsFria08_input();
                body.setPid_usulan(pidUsulan);
                body.setData(getChecks());
                body.setResult(hasilText.getText().toString());
                DateFormatter.showProgress(UjianPortofolioAsesi.this, "Mohon tunggu", "Memproses Submit...");
                ServiceLSP.getClientLSP().post_submit_fria_08(token, body).enqueue(new PortofolioSubmitCallback(UjianPortofolioAsesi.this));
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        setujuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFeedback(true);
            }
        });
        tidakSetujuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFeedback(false);
            }
        });

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
