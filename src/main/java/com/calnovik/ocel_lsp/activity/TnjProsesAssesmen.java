package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_frak06;
import com.calnovik.ocel_lsp.model.ClsGet_list_frak06Return;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.FatigueCheckActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assessments whose process the caller still has to review (FR.AK.06, ServiceLSP's get_list_frak06), searched by
 * NRP, name or district; a row's Proses opens the review's form. In no file (find-home: nothing); written for its
 * adapter FatigueCheckActivity and OpenAssesmenFormListener, on ReportAssesment's layout, as that list of the
 * assessor's reports.
 */
public class TnjProsesAssesmen extends AppCompatActivity {

    public String token;
    public SecurePreferences preferences;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView reviewList;
    public EditText searchEdit;
    public TextView countText;
    public Button tryAgainButton;
    public FatigueCheckActivity adapter;
    public List<ClsGet_list_frak06> reviews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_assesment);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        reviewList = findViewById(R.id.rv_list_report);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);
        reviewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (adapter == null) return;
                String text = editable.toString().toLowerCase();
                List<ClsGet_list_frak06> filtered = new ArrayList<>();
                for (ClsGet_list_frak06 review : reviews) {
                    if (review.getNrp().toLowerCase().contains(text) || review.getNama().toLowerCase().contains(text)
                            || review.getDstrct_code().toLowerCase().contains(text)) {
                        filtered.add(review);
                    }
                }
                adapter.items = filtered;
                adapter.notifyDataSetChanged();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReviews();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReviews();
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

    /** Loads on every return, so a reviewed assessment leaves the list once its form closes. */
    @Override
    public void onResume() {
        super.onResume();
        loadReviews();
    }

    /** Shows progress, then exactly one of the list, the empty and the failed layout. */
    public void loadReviews() {
        show(progressLayout);
        ServiceLSP.getClientLSP().get_list_frak06(token).enqueue(new Callback<ClsGet_list_frak06Return>() {
            @Override
            public void onResponse(Call<ClsGet_list_frak06Return> call, Response<ClsGet_list_frak06Return> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    reviews = response.body().getData();
                    countText.setText(String.valueOf(response.body().getCount()));
                    if (reviews.size() > 0) {
                        adapter = new FatigueCheckActivity(TnjProsesAssesmen.this, reviews);
                        reviewList.setAdapter(adapter);
                        searchEdit.setText(searchEdit.getText());
                        searchEdit.setSelection(searchEdit.length());
                        show(reviewList);
                    } else {
                        show(noDataLayout);
                    }
                } else {
                    countText.setText(String.valueOf(0));
                    show(failedConnectLayout);
                    new SnackbarHelper(TnjProsesAssesmen.this, response.body() != null ? response.body().getRemarks() : "Gagal get Data Tinjauan Asesmen", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_list_frak06Return> call, Throwable t) {
                t.printStackTrace();
                swipeRefresh.setRefreshing(false);
                show(failedConnectLayout);
                new SnackbarHelper(TnjProsesAssesmen.this, "Gagal get Data Tinjauan Asesmen", "merah");
            }
        });
    }

    private void show(View shown) {
        for (View v : new View[] {progressLayout, failedConnectLayout, noDataLayout, reviewList}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
