package com.calnovik.onepama.jiep.strategic_management_new.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsResponseStrategicMgt;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsStrategicMgt;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;
import division.adapter.PmLetterAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strategic.api.StrategicMgtApiFactory;

/**
 * The division's PM letters (GetPMLetter's pm_letter), one row per document number; a row hands
 * the letter's PDF to a PDF app (PmLetterClickListener).
 */
public class PMLetterList extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public LinearLayout progressLayout, noDataLayout, failedLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public TextView failedCodeText;
    public List<ClsStrategicMgt.ClsPMLetter> letters = new ArrayList<>();
    public PmLetterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_divisi_list);
        securePreferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedCodeText = findViewById(R.id.tv_failed_code);
        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, false, LinearLayoutManager.VERTICAL, false));
        adapter = new PmLetterAdapter(this, letters);
        recyclerView.setAdapter(adapter);
        tryAgainButton.setOnClickListener(view -> getData());
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::getData);
        getData();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);

        StrategicMgtApiFactory.createService().getPMLetter(securePreferences.getString("token"))
                .enqueue(new Callback<ClsResponseStrategicMgt>() {
                    @Override
                    public void onResponse(Call<ClsResponseStrategicMgt> call, Response<ClsResponseStrategicMgt> response) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        ClsResponseStrategicMgt body = response.body();
                        if (body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(PMLetterList.this, response.code(), failedCodeText);
                        } else if (!body.isStatus()) {
                            new SnackbarHelper(PMLetterList.this, body.getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(PMLetterList.this, 500, failedCodeText);
                        } else if (body.getPm_letter() == null || body.getPm_letter().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            letters.clear();
                            letters.addAll(body.getPm_letter());
                            adapter.notifyDataSetChanged();
                            swipeRefresh.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsResponseStrategicMgt> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(PMLetterList.this, 522, failedCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
