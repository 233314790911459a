package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09;
import com.calnovik.ocel_lsp.model.ClsPost_feedbackasesi_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_09;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_09_pertanyaan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.assessment.callbacks.UjianWawancaraSubmitCallback;
import app.assessment.callbacks.WawancaraAnswerWatcher;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.DocumentAdapter;
import app.lsp.adapter.KompetensiItemAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interview FR.IA.09 of a request (the hub's task form code 89, with pid_usulan and header), written from its
 * callers (KompetensiItemAdapter's listeners, WawancaraAnswerWatcher, UjianWawancaraSubmitCallback) after its
 * siblings UjianTanyaLisan and UjianObservasiLanjutan. In the kept profile's mode: the assessor (profile 1,
 * get_fria_09) checks the candidate's portfolio documents (DocumentAdapter, whose preview opens each), answers each
 * question with a response and a recommendation, notes the interview and sends the result
 * (post_submit_fria_09), the drafts kept in tbl_fr_ia_09; the candidate (get_fria_09_asesi) sees responses, note and
 * result and agrees or not (post_feedbackasesi_fria09).
 */
public class UjianWawancara extends AppCompatActivity {

    /** The screen last created, which the row listeners read. */
    public static UjianWawancara instance;

    public String token, header, pidUsulan;
    public int profileType;
    public SecurePreferences prefs;
    public KompetensiItemAdapter adapter;
    public ClsGet_fria_09 data;

    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public TextView skemaText, nomorText, tukText, asesiNameText, asesorNameText, tanggalText, metodeText, kompetenText;
    public EditText noteEditText;
    public Button kirimButton, tryAgainButton, setujuButton, tidakSetujuButton;
    public RecyclerView questionList, documentList;
    public RadioGroup radioGroup;
    public RadioButton competentRadio, notCompetentRadio;
    public View setujuLayout;

    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        Call<ClsGet_fria_09> call = profileType == 1
                ? ServiceLSP.getClientLSP().get_fria_09(token, pidUsulan)
                : ServiceLSP.getClientLSP().get_fria_09_asesi(token, pidUsulan);
        call.enqueue(new Callback<ClsGet_fria_09>() {
            @Override
            public void onResponse(Call<ClsGet_fria_09> call, Response<ClsGet_fria_09> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    data = response.body();
                    metodeText.setText(data.getHeader_info().getMetode_ujian());
                    asesiNameText.setText(data.getHeader_info().getNama_asesi());
                    asesorNameText.setText(data.getHeader_info().getNama_asesor());
                    nomorText.setText(data.getHeader_info().getSkema_welneza());
                    tanggalText.setText(data.getHeader_info().getAktual_welneza());
                    tukText.setText(data.getHeader_info().getTuk());
                    skemaText.setText(data.getHeader_info().getJudul_skema());
                    if (profileType == 2) {
                        kompetenText.setText(data.getHasil_akhir());
                        noteEditText.setText(data.getNote_asesor());
                    }
                    documentList.setAdapter(new DocumentAdapter(UjianWawancara.this, data.getData(), profileType, pidUsulan));
                    adapter = new KompetensiItemAdapter(UjianWawancara.this, data.getPertanyaan(), profileType, pidUsulan);
                    questionList.setAdapter(adapter);
                    progressLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    new SnackbarHelper(UjianWawancara.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria_09> call, Throwable t) {
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                new SnackbarHelper(UjianWawancara.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /** The answers of the rows laid out, with the result and the note; null while a response is empty. */
    public ClsPost_submit_fria_09 getDataJawab() {
        ClsPost_submit_fria_09 body = new ClsPost_submit_fria_09();
        body.setPid_usulan(pidUsulan);
        body.setIs_kompeten(competentRadio.isChecked());
        body.setNote_asesor(noteEditText.getText().toString());
        List<ClsPost_submit_fria_09_pertanyaan> jawab = new ArrayList<>();
        for (int i = 0; i < questionList.getChildCount(); i++) {
            View row = questionList.getChildAt(i);
            EditText tanggapan = row.findViewById(R.id.edt_tanggapan);
            Spinner rekomendasi = row.findViewById(R.id.spn_rekomendasi);
            if (tanggapan.getText().toString().trim().isEmpty()) return null;
            ClsPost_submit_fria_09_pertanyaan answer = new ClsPost_submit_fria_09_pertanyaan();
            answer.setId(data.getPertanyaan().get(i).getId());
            answer.setTanggapan(tanggapan.getText().toString());
            answer.setKompeten(!rekomendasi.getSelectedItem().toString().toLowerCase().equals("bk"));
            jawab.add(answer);
        }
        body.setPertanyaan(jawab);
        return body;
    }

    /** The candidate agrees (true) or not with the sent interview; the screen closes once the answer is kept. */
    public void postFeedback(boolean setuju) {
        ClsPost_feedbackasesi_fria01 body = new ClsPost_feedbackasesi_fria01();
        body.setPid_usulan(pidUsulan);
        body.setIs_setuju(setuju);
        DateFormatter.showProgressMessage(this, "Submit Data...");
        ServiceLSP.getClientLSP().post_feedbackasesi_fria09(token, body).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(UjianWawancara.this, "Submit Data Sukses", response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(UjianWawancara.this, response.body() != null ? response.body().getRemarks() : "Gagal submit data");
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
                ApiContainer.showErrorDialog(UjianWawancara.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_wawancara);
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
        nomorText = findViewById(R.id.tv_nomor);
        tukText = findViewById(R.id.tv_tuk);
        asesiNameText = findViewById(R.id.tv_nama_asesi);
        asesorNameText = findViewById(R.id.tv_nama_asesor);
        tanggalText = findViewById(R.id.tv_tanggal);
        metodeText = findViewById(R.id.tv_metode);
        kompetenText = findViewById(R.id.tv_kompeten);
        questionList = findViewById(R.id.rv_pertanyaan_wawancara);
        documentList = findViewById(R.id.rv_dokumen_wawancara);
        noteEditText = findViewById(R.id.edt_catatan_asesor);
        kirimButton = findViewById(R.id.btn_simpan);
        tryAgainButton = findViewById(R.id.btn_try_again);
        setujuButton = findViewById(R.id.btn_setuju);
        tidakSetujuButton = findViewById(R.id.btn_tidak_setuju);
        radioGroup = findViewById(R.id.radio_group);
        competentRadio = findViewById(R.id.rb_kompeten);
        notCompetentRadio = findViewById(R.id.rb_belum_kompeten);
        setujuLayout = findViewById(R.id.lnr_btn_setuju);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        questionList.setLayoutManager(layoutManager);
        questionList.setHasFixedSize(true);
        questionList.setNestedScrollingEnabled(false);
        questionList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        documentList.setLayoutManager(new LinearLayoutManager(this));
        documentList.setNestedScrollingEnabled(false);

        if (profileType == 2) {
            radioGroup.setVisibility(View.GONE);
            kompetenText.setVisibility(View.VISIBLE);
            noteEditText.setEnabled(false);
            kirimButton.setVisibility(View.GONE);
            setujuLayout.setVisibility(View.VISIBLE);
        } else {
            // the assessor's note draft: the request's record without a question
            List<tbl_fr_ia_09> notes = SugarRecord.find(tbl_fr_ia_09.class, "pidusulan = ? and pid is null", pidUsulan);
            if (notes.size() != 0) noteEditText.setText(notes.get(0).getNote_asesor());
            noteEditText.addTextChangedListener(new WawancaraAnswerWatcher(this, notes, new tbl_fr_ia_09()));
        }

        kirimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClsPost_submit_fria_09 body = getDataJawab();
                if (body == null) {
                    ApiContainer.showErrorDialog(UjianWawancara.this, "Sepertinya data belum terisi lengkap, Silahkan cek kembali.");
                } else {
                    DateFormatter.showProgress(UjianWawancara.this, "Mohon tunggu", "Memproses Submit...");
                    ServiceLSP.getClientLSP().post_submit_fria_09(token, body).enqueue(new UjianWawancaraSubmitCallback(UjianWawancara.this));
                }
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
