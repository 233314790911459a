package com.calnovik.ocel_lsp.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.callbacks.SendToAsesiCallback;
import app.assessment.callbacks.SyaratApprovalCallback;
import app.assessment.callbacks.TugasDateSetListener;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.SyaratAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacy;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacyReturn;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacySyarat;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacy_pid_usulan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assessment agreement FR.AK.01 of a request ("pid_usulan"), in the mode of the kept "lsp_profile": the
 * assessor (1) picks the exam package, the exam's day and time (TugasDateSetListener fills waktuEditText) and
 * the evidence to collect, and sends it to the candidate (SendToAsesiCallback); the candidate (2) ticks each
 * requirement (SyaratAdapter's rows, SelectionClickListener) and agrees (SyaratApprovalCallback).
 */
public class SuratPerintahTugasPersetujuan extends AppCompatActivity {

    /** The open screen, whose ticked requirements the rows' checkboxes keep. */
    public static SuratPerintahTugasPersetujuan instance;

    public SecurePreferences preferences;
    public String token, pidUsulan;
    public int profile;
    public Calendar calendar = Calendar.getInstance();
    public ClsGet_persetujuan_pricacy detail;
    public List<ClsGet_persetujuan_pricacySyarat> checkedSyaratList = new ArrayList<>();
    public SyaratAdapter syaratAdapter;

    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedLayout;
    public Button tryAgainButton, sendButton, agreeButton;
    public TextView headerText, skemaText, nomorText, tukText, metodeText, asesorText, asesiText, paketText, buktiText;
    public LinearLayout asesorLayout;
    public Spinner paketSpinner;
    public EditText waktuEditText, buktiEditText;
    public RecyclerView syaratList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsp_surat_perintah_tugas_persetujuan);
        instance = this;
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        profile = Integer.valueOf(preferences.getString("lsp_profile"));
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header") != null ? getIntent().getStringExtra("header") : "FR.AK.01");
        }

        scrollView = findViewById(R.id.scrollView);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        headerText = findViewById(R.id.tv_header_text);
        skemaText = findViewById(R.id.tv_skema);
        nomorText = findViewById(R.id.tv_nomor);
        tukText = findViewById(R.id.tv_tuk);
        metodeText = findViewById(R.id.tv_metode);
        asesorText = findViewById(R.id.tv_nama_asesor);
        asesiText = findViewById(R.id.tv_nama_asesi);
        paketText = findViewById(R.id.tv_paket_ujian);
        buktiText = findViewById(R.id.tv_bukti_pengumpulan);
        asesorLayout = findViewById(R.id.lnr_kirim_ke_asesi);
        paketSpinner = findViewById(R.id.spn_paket_ujian);
        waktuEditText = findViewById(R.id.edt_waktu);
        buktiEditText = findViewById(R.id.edt_bukti_pengumpulan);
        syaratList = findViewById(R.id.rv_syarat);
        sendButton = findViewById(R.id.btn_kirim);
        agreeButton = findViewById(R.id.btn_setuju);
        syaratList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        waktuEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(SuratPerintahTugasPersetujuan.this, new TugasDateSetListener(SuratPerintahTugasPersetujuan.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(waktuEditText.getText().toString())) {
                    new SnackbarHelper(SuratPerintahTugasPersetujuan.this, "Waktu ujian belum diisi", "merah");
                    return;
                }
                ClsGet_persetujuan_pricacy_pid_usulan paket = detail.getPaket_ujian().get(paketSpinner.getSelectedItemPosition());
                DateFormatter.showProcessDialog(SuratPerintahTugasPersetujuan.this, "FR.AK.01", "Mengirim ke asesi...");
                ServiceLSP.getClientLSP().post_send_privacy(token, pidUsulan, paket.paket_ujian, waktuEditText.getText().toString(),
                        paket.attacement, buktiEditText.getText().toString()).enqueue(new SendToAsesiCallback(SuratPerintahTugasPersetujuan.this));
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getSyarat() != null && checkedSyaratList.size() < detail.getSyarat().size()) {
                    new SnackbarHelper(SuratPerintahTugasPersetujuan.this, "Semua persyaratan harus disetujui", "merah");
                    return;
                }
                DateFormatter.showProcessDialog(SuratPerintahTugasPersetujuan.this, "FR.AK.01", "Menyetujui persyaratan...");
                ServiceLSP.getClientLSP().put_AcceptPrivacy(token, pidUsulan).enqueue(new SyaratApprovalCallback(SuratPerintahTugasPersetujuan.this));
            }
        });
        loadDetail();
    }

    /** The agreement of the request as the profile sees it. */
    public void loadDetail() {
        failedLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceLSP.getClientLSP().get_persetujuan_pricacy(token, pidUsulan, profile).enqueue(new Callback<ClsGet_persetujuan_pricacyReturn>() {
            @Override
            public void onResponse(Call<ClsGet_persetujuan_pricacyReturn> call, Response<ClsGet_persetujuan_pricacyReturn> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus() && response.body().getData() != null
                        && response.body().getData().size() > 0) {
                    show(response.body().getData().get(0));
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(SuratPerintahTugasPersetujuan.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Data FR.AK.01", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_persetujuan_pricacyReturn> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(SuratPerintahTugasPersetujuan.this, "Gagal Get Data FR.AK.01", "merah");
            }
        });
    }

    public void show(ClsGet_persetujuan_pricacy data) {
        detail = data;
        scrollView.setVisibility(View.VISIBLE);
        headerText.setText(data.getHeader_text());
        skemaText.setText(data.getSkema());
        nomorText.setText(data.getNomor());
        tukText.setText(data.getTuk());
        metodeText.setText(data.getMetode());
        asesorText.setText(data.getAsesor());
        asesiText.setText(data.getAsesi());
        paketText.setText(data.getModel_paketuji());
        buktiText.setText(data.getBukti_pengumpulan());
        checkedSyaratList.clear();
        syaratAdapter = new SyaratAdapter(this, data.getSyarat() != null ? data.getSyarat() : new ArrayList<ClsGet_persetujuan_pricacySyarat>(), profile);
        syaratList.setAdapter(syaratAdapter);
        asesorLayout.setVisibility(profile == 2 ? View.GONE : View.VISIBLE);
        agreeButton.setVisibility(profile == 2 ? View.VISIBLE : View.GONE);
        if (profile != 2) {
            paketSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, data.getPaket_uji()));
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
