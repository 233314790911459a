package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsFria10_input;
import com.calnovik.ocel_lsp.model.ClsGet_fria_10;
import com.calnovik.ocel_lsp.model.ClsGet_fria_10_content;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.assessment.callbacks.PihakKe3SubmitCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.QuestionAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The third-party verification FR.IA.10 of a request (the exam menu's assessor screen, with pid_usulan and header),
 * written from its callers (PihakKe3SubmitCallback, QuestionAdapter): the questions of get_fria_10, each answered by
 * YA/TIDAK or by text (the drafts kept in tbl_fr_ia_10 by QuestionSpinnerListener and QuestionTextWatcher), every one
 * needed, sent by post_submit_fria_10.
 */
public class UjianPihakKe3 extends AppCompatActivity {

    public String token, header, pidUsulan;
    public SecurePreferences prefs;
    public QuestionAdapter adapter;
    public ClsGet_fria_10 data;

    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public TextView skemaText, asesiNameText;
    public RecyclerView questionList;
    public Button kirimButton, tryAgainButton;

    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_fria_10(token, pidUsulan).enqueue(new Callback<ClsGet_fria_10>() {
            @Override
            public void onResponse(Call<ClsGet_fria_10> call, Response<ClsGet_fria_10> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    data = response.body();
                    skemaText.setText(data.getHeader_info().getJudul_skema());
                    asesiNameText.setText(data.getHeader_info().getNama_asesi());
                    adapter = new QuestionAdapter(UjianPihakKe3.this, data.getContent(), pidUsulan);
                    questionList.setAdapter(adapter);
                    noDataLayout.setVisibility(data.getContent().size() > 0 ? View.GONE : View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(UjianPihakKe3.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria_10> call, Throwable t) {
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(UjianPihakKe3.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /** The kept answers of the request's questions, or null while one is still unanswered. */
    public List<ClsFria10_input.Jawab> getAnswers() {
        List<ClsFria10_input.Jawab> answers = new ArrayList<>();
        for (ClsGet_fria_10_content question : data.getContent()) {
            List<tbl_fr_ia_10> drafts = SugarRecord.find(tbl_fr_ia_10.class, "pidusulan = ? AND pid = ?", pidUsulan, question.getPid());
            if (drafts.isEmpty() || drafts.get(0).getJawaban() == null || drafts.get(0).getJawaban().trim().isEmpty()) return null;
            answers.add(new ClsFria10_input.Jawab(question.getPid(), drafts.get(0).getJawaban()));
        }
        return answers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_pihak_ke3);
        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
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
        questionList = findViewById(R.id.rv_pertanyaan);
        kirimButton = findViewById(R.id.btn_simpan);
        tryAgainButton = findViewById(R.id.btn_try_again);

        questionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        questionList.setNestedScrollingEnabled(false);

        kirimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ClsFria10_input.Jawab> answers = getAnswers();
                if (answers == null) {
                    new SnackbarHelper(UjianPihakKe3.this, "Semua pertanyaan harus dijawab", "merah");
                    return;
                }
                ClsFria10_input body = new ClsFria10_input();
                body.setPid_usulan(pidUsulan);
                body.setJawab(answers);
                DateFormatter.showProgress(UjianPihakKe3.this, "Mohon tunggu", "Memproses Submit...");
                ServiceLSP.getClientLSP().post_submit_fria_10(token, body).enqueue(new PihakKe3SubmitCallback(UjianPihakKe3.this));
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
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
