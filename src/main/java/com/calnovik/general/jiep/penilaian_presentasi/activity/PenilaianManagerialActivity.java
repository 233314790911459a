package com.calnovik.general.jiep.penilaian_presentasi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsItemPenilaian;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianParam;
import com.calnovik.general.jiep.penilaian_presentasi.model.ResponsePenilaian;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import evaluation.adapters.PenilaianAdapter;
import evaluation.listeners.ActionClickListener;
import evaluation.listeners.FinishClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scores one participant's managerial presentation: each item of the assessment gets one score from 1 to 5;
 * the presentation and the CV open in the web view; the scores are sent only when every item has one.
 */
public class PenilaianManagerialActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public String pid, header, materi, cv;
    public RecyclerView recyclerView;
    public PenilaianAdapter adapter;
    public View progressView, errorView;
    public TextView errorText;
    public Button materiButton, cvButton, submitButton, cancelButton, retryButton;
    public List<ClsItemPenilaian> items = new ArrayList<>();
    /** Score boxes checked now; one a scored item, since each row's boxes act as a single choice. */
    public int selectedCount = 0;

    public static void submitFromButton(PenilaianManagerialActivity activity) {
        activity.submit();
    }

    /** A score box of an item was checked (flag 1) or cleared (flag 0). */
    public void updateSelection(ClsItemPenilaian item, int flag) {
        selectedCount += flag == 1 ? 1 : -1;
    }

    public final void loadData() {
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        submitButton.setEnabled(false);
        ApiClient.getService().getPenilaian(preferences.getString("token", ""), preferences.getString("pid_user", ""), pid)
                .enqueue(new Callback<ResponsePenilaian>() {
                    @Override
                    public void onResponse(Call<ResponsePenilaian> call, Response<ResponsePenilaian> response) {
                        progressView.setVisibility(View.GONE);
                        ResponsePenilaian body = response.body();
                        if (body == null || !body.status || body.data == null) {
                            errorText.setText(body == null ? "Gagal memuat data" : body.message);
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        items.addAll(body.data);
                        selectedCount = 0;
                        adapter = new PenilaianAdapter(PenilaianManagerialActivity.this, items);
                        recyclerView.setAdapter(adapter);
                        submitButton.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call<ResponsePenilaian> call, Throwable t) {
                        progressView.setVisibility(View.GONE);
                        errorText.setText("Gagal memuat data");
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    public final void submit() {
        if (items.isEmpty() || selectedCount < items.size()) {
            Toast.makeText(this, "Lengkapi nilai semua item penilaian", Toast.LENGTH_SHORT).show();
            return;
        }
        submitButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        ClsPenilaianParam body = new ClsPenilaianParam(preferences.getString("pid_user", ""), pid, items);
        ApiClient.getService().submitPenilaianDetail(preferences.getString("token", ""), body).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressView.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                ReturnValue result = response.body();
                if (result != null && result.status) {
                    Toast.makeText(PenilaianManagerialActivity.this, result.message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PenilaianManagerialActivity.this, result == null ? "Gagal mengirim penilaian" : result.message,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                Toast.makeText(PenilaianManagerialActivity.this, "Gagal mengirim penilaian", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void openFile(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("header", title);
        intent.putExtra("urls", url);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penilaian_managerial);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        pid = getIntent().getStringExtra("pid");
        header = getIntent().getStringExtra("header");
        materi = getIntent().getStringExtra("materi");
        cv = getIntent().getStringExtra("cv");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressView = findViewById(R.id.prgs_master);
        errorView = findViewById(R.id.failled_connect);
        errorText = findViewById(R.id.tv_failled_connect);
        retryButton = findViewById(R.id.btn_try_again);
        materiButton = findViewById(R.id.btn_materi);
        cvButton = findViewById(R.id.btn_cv);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        recyclerView = findViewById(R.id.rv_penilaian);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        materiButton.setEnabled(materi != null && !materi.isEmpty());
        cvButton.setEnabled(cv != null && !cv.isEmpty());
        materiButton.setOnClickListener(v -> openFile("Materi Presentasi", materi));
        cvButton.setOnClickListener(v -> openFile("CV", cv));
        retryButton.setOnClickListener(v -> loadData());
        submitButton.setOnClickListener(new ActionClickListener(this));
        cancelButton.setOnClickListener(new FinishClickListener(this));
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
