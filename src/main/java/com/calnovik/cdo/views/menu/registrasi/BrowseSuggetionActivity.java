package com.calnovik.cdo.views.menu.registrasi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.registrasi.ClsProblemDetailDelay;
import com.calnovik.cdo.model.registrasi.ClsProblemDetailProd;
import com.calnovik.cdo.model.registrasi.ClsResponseSuggestProblem;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.DelayDetailAdapter;
import app.adapter2.SuggestProblemAdapter;
import app.adapter2.ProblemDelayAdapter;
import app.adapter2.ProblemDetailAdapter;
import app.home.callbacks.ActivityHolder;
import app.text.ViewUtils;
import cdo.home.callbacks.DelayDetailHost;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The problem suggestion picker that RegistrasiSel's Suggest Problem opens (request 1): the production problems and the
 * delays of the caller's district (getProblemProductionAndDelay; the department extra, when given, narrows them), each
 * with its Detail (SuggestProblemAdapter / ProblemDelayAdapter); a Detail lists that problem's or delay's details
 * (getProblemProductionDetailProblemCode / getProblemDelayDetailByDelayCode), and the detail picked there goes back with
 * RESULT_OK as detail, durasi, satuan, code and codeDetail (ProblemDetailClickListener / DelayDetailClickListener).
 * Back from the details shows the two lists again.
 */
public class BrowseSuggetionActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView tvTittle, tvNoData, tvDetailTitle;
    public ProgressBar progressBar;
    public LinearLayout llSuggestion, llDetail;
    public RecyclerView rvProblemProd, rvProblemDelay, rvDetail;
    public List<ClsResponseSuggestProblem.ProblemProd> problems = new ArrayList<>();
    public List<ClsResponseSuggestProblem.ProblemDelay> delays = new ArrayList<>();
    public SuggestProblemAdapter problemAdapter;
    public ProblemDelayAdapter delayAdapter;
    public SharedPreferences preferences;
    public String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_suggetion);
        toolbar = findViewById(R.id.toolbar);
        tvTittle = findViewById(R.id.tvTittle);
        tvNoData = findViewById(R.id.tvNoData);
        tvDetailTitle = findViewById(R.id.tvDetailTitle);
        progressBar = findViewById(R.id.progressBar);
        llSuggestion = findViewById(R.id.llSuggestion);
        llDetail = findViewById(R.id.llDetail);
        rvProblemProd = findViewById(R.id.rvProblemProd);
        rvProblemDelay = findViewById(R.id.rvProblemDelay);
        rvDetail = findViewById(R.id.rvDetail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));
        tvTittle.setText("Suggest Problem");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        district = new SecurePreferences(this).getString("district");

        problemAdapter = new SuggestProblemAdapter(this, problems);
        problemAdapter.listener = this::loadProductionDetail;
        delayAdapter = new ProblemDelayAdapter(this, delays);
        delayAdapter.listener = this::loadDelayDetail;
        rvProblemProd.setLayoutManager(new LinearLayoutManager(this));
        rvProblemProd.setAdapter(problemAdapter);
        rvProblemDelay.setLayoutManager(new LinearLayoutManager(this));
        rvProblemDelay.setAdapter(delayAdapter);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    private String token() {
        return preferences.getString("token", "");
    }

    /** The district's production problems and delays. */
    public void load() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getSuggestProblem(token(), district, getIntent().getStringExtra("department"))
                .enqueue(new Callback<ClsResponseSuggestProblem>() {
            @Override
            public void onFailure(Call<ClsResponseSuggestProblem> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "BrowseSuggetion");
                showNoData("Gagal memuat data");
            }

            @Override
            public void onResponse(Call<ClsResponseSuggestProblem> call, Response<ClsResponseSuggestProblem> response) {
                progressBar.setVisibility(View.GONE);
                ClsResponseSuggestProblem body = response.body();
                problems.clear();
                delays.clear();
                if (body != null && body.isStatus()) {
                    problems.addAll(body.getData_prod());
                    delays.addAll(body.getData_delay());
                }
                problemAdapter.notifyDataSetChanged();
                delayAdapter.notifyDataSetChanged();
                if (problems.isEmpty() && delays.isEmpty()) showNoData(body == null ? "Data tidak ditemukan" : body.getRemarks());
            }
        });
    }

    private void showNoData(String text) {
        tvNoData.setText(text);
        tvNoData.setVisibility(View.VISIBLE);
    }

    private void showDetail(String title, RecyclerView.Adapter adapter) {
        tvDetailTitle.setText(title);
        rvDetail.setAdapter(adapter);
        llSuggestion.setVisibility(View.GONE);
        llDetail.setVisibility(View.VISIBLE);
    }

    /** A production problem's Detail: its sub-problems, a picked one handed back through the ActivityHolder host. */
    public void loadProductionDetail(String dstrctCode, String problemCode, String problemDesc) {
        progressBar.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getDetailProd(token(), dstrctCode, problemCode).enqueue(new Callback<ClsProblemDetailProd>() {
            @Override
            public void onFailure(Call<ClsProblemDetailProd> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "BrowseSuggetion");
            }

            @Override
            public void onResponse(Call<ClsProblemDetailProd> call, Response<ClsProblemDetailProd> response) {
                progressBar.setVisibility(View.GONE);
                List<ClsProblemDetailProd.ProblemProdDetail> details = new ArrayList<>();
                if (response.body() != null) details.addAll(response.body().getData());
                ProblemDetailAdapter adapter = new ProblemDetailAdapter(BrowseSuggetionActivity.this, details);
                adapter.host = new ActivityHolder(BrowseSuggetionActivity.this);
                showDetail(problemDesc, adapter);
            }
        });
    }

    /** A delay's Detail: its details, a picked one handed back through the DelayDetailHost listener. */
    public void loadDelayDetail(String dstrctCode, String delayCode, String delayDesc) {
        progressBar.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getDetailDelay(token(), dstrctCode, delayCode).enqueue(new Callback<ClsProblemDetailDelay>() {
            @Override
            public void onFailure(Call<ClsProblemDetailDelay> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "BrowseSuggetion");
            }

            @Override
            public void onResponse(Call<ClsProblemDetailDelay> call, Response<ClsProblemDetailDelay> response) {
                progressBar.setVisibility(View.GONE);
                List<ClsProblemDetailDelay.ProblemDelayDetail> details = new ArrayList<>();
                if (response.body() != null) details.addAll(response.body().getData());
                DelayDetailAdapter adapter = new DelayDetailAdapter(BrowseSuggetionActivity.this, details);
                adapter.listener = new DelayDetailHost(BrowseSuggetionActivity.this);
                showDetail(delayDesc, adapter);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (llDetail.getVisibility() == View.VISIBLE) {
            llDetail.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return true;
    }
}
