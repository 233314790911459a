package com.calnovik.general;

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

import com.calnovik.general.model.ClsCNMListGL;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.ui.list.GlSummaryAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GLs of one department in a CNM month (ServiceCNM/getSummaryCncMonthlyDetail): name, nrp and
 * the share of their CnM done. Written from its caller, CNMSummary.openSummaryDetail (extras
 * "district", "periode", "dept_code"), and its adapter GlSummaryAdapter, whose rows open
 * SummaryExconDetailMonthly with this screen's key ("monthly"). CNMSummaryGLDaily is the daily one.
 */
public class CNMSummaryGLMonthly extends AppCompatActivity {

    public SecurePreferences prefs;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public TextView countText;
    public RecyclerView recyclerView;
    public GlSummaryAdapter adapter;
    public String district, periode, deptCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_list);
        prefs = new SecurePreferences(this);
        district = getIntent().getStringExtra("district");
        periode = getIntent().getStringExtra("periode");
        deptCode = getIntent().getStringExtra("dept_code");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(deptCode + " - " + periode);
        }
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        countText = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.rv_list_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EditText searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
        new SessionChecker(this).checkSessionExpired();
    }

    /** "monthly" or "daily": the adapter's title, which SummaryExconDetailMonthly reads as its key. */
    public String key() {
        return "monthly";
    }

    public Call<List<ClsCNMListGL>> summaryCall() {
        return ApiClient.getService().getSummaryCncMonthlyDetail(prefs.getString("token"), periode, district, deptCode);
    }

    public void load() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        summaryCall().enqueue(new Callback<List<ClsCNMListGL>>() {
            @Override
            public void onResponse(Call<List<ClsCNMListGL>> call, Response<List<ClsCNMListGL>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsCNMListGL> gls = response.body();
                if (!response.isSuccessful() || gls == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new GlSummaryAdapter(CNMSummaryGLMonthly.this, gls, key());
                recyclerView.setAdapter(adapter);
                countText.setText(String.valueOf(gls.size()));
                noDataLayout.setVisibility(gls.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(gls.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsCNMListGL>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
