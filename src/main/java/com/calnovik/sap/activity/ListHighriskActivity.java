package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceHighRisk;
import com.calnovik.sap.models.ClsHighrisk;
import com.calnovik.sap.models.ClsListHighrisk;
import com.calnovik.sap.models.ClsListHighriskFilterState;

import app.auth.account.SnackbarHelper;
import app.sap.adapter.HighRiskAdapter;
import app.ui.util.PaginationScrollListener;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The high-risk activities (SAPMobile's "Temuan High Risk"): the plans of the filter state
 * (ClsListHighriskFilterState: site, today's dates, status, sort, keyword) a page at a time
 * (GetPlanHR), the next page read when the list's end shows, searched as typed; a row
 * (HighriskClickListener) opens the inspection guide of its plan for the inspector ("GL UP").
 */
public class ListHighriskActivity extends AppCompatActivity {
    /** The screen on show, which HighriskClickListener reaches. */
    public static ListHighriskActivity instance;
    public SecurePreferences prefs;
    public LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout;
    public TextView failedCodeText;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public HighRiskAdapter adapter;
    public List<ClsHighrisk> highRisks = new ArrayList<>();
    public int page = 1, allPage = 1;
    public boolean loading;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.plan_high_risk.R.layout.activity_planning);
        instance = this;
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCodeText = findViewById(R.id.tv_failed_code);
        Button retryButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_data);
        searchEdit = findViewById(R.id.edt_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HighRiskAdapter(this, highRisks);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                getData(page + 1);
            }

            @Override
            public void onScrolledUp() {
            }

            @Override
            public void onScrolledDown() {
            }

            @Override
            public boolean isLastPage() {
                return page >= allPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        retryButton.setOnClickListener(v -> getData(1));
        searchEdit.setText(ClsListHighriskFilterState.get_keyword);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                ClsListHighriskFilterState.get_keyword = s.toString();
            }
        });
        getData(1);
    }

    /** One page of the plans of the filter state; the first page replaces the list, a later one joins it. */
    public void getData(int wanted) {
        loading = true;
        if (wanted == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            masterLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
        ServiceHighRisk.getClientHighRisk().GetPlanHR(prefs.getString("token"), ClsListHighriskFilterState.get_site,
                ClsListHighriskFilterState.get_tanggal_dari, ClsListHighriskFilterState.get_tanggal_sampai,
                ClsListHighriskFilterState.get_status, ClsListHighriskFilterState.get_sort_by, ClsListHighriskFilterState.get_keyword,
                ClsListHighriskFilterState.get_sort_direction, wanted).enqueue(new Callback<ClsListHighrisk>() {
            @Override
            public void onResponse(Call<ClsListHighrisk> call, Response<ClsListHighrisk> response) {
                loading = false;
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ListHighriskActivity.this, response.code(), failedCodeText);
                    return;
                }
                ClsListHighrisk answer = response.body();
                if (!answer.isStatus()) {
                    new SnackbarHelper(ListHighriskActivity.this, answer.getRemarks(), "merah");
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ListHighriskActivity.this, 500, failedCodeText);
                    return;
                }
                page = wanted;
                allPage = answer.getAllPage();
                if (wanted == 1) highRisks.clear();
                if (answer.getData() != null) highRisks.addAll(answer.getData());
                adapter.notifyDataSetChanged();
                adapter.getFilter().filter(searchEdit.getText());
                masterLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(highRisks.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsListHighrisk> call, Throwable t) {
                loading = false;
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(ListHighriskActivity.this, 522, failedCodeText);
            }
        });
    }

    /** The inspection guide of a plan (PersetujuanPemahamanActivity), which leads on to its follow-up task list. */
    public void openFollowUp(String position, String pidHr, String lokasiHr, String lokasiPelaksanaan, String distrik, String activity) {
        Intent intent = new Intent(this, PersetujuanPemahamanActivity.class);
        intent.putExtra("posisi", position);
        intent.putExtra("pid_hr", pidHr);
        intent.putExtra("lokasi_hr", lokasiHr);
        intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
        intent.putExtra("distrik", distrik);
        intent.putExtra("activity", activity);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
