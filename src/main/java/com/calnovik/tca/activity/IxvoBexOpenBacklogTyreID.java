package com.calnovik.tca.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnOpenTyreIDBacklog;
import com.calnovik.tca.model.ClsTireBacklog;

import java.util.ArrayList;
import java.util.List;

import app.tca.adapter.BacklogAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One open backlog's items (ServiceTCA/getOpenTyreIDBacklog for the "no_backlog" extra): each row approves
 * (after a confirmation) or rejects (with notes) its item, or opens its details.
 */
public class IxvoBexOpenBacklogTyreID extends AppCompatActivity {

    public static IxvoBexOpenBacklogTyreID instance;
    public static String token;
    public List<ClsTireBacklog> backlogs = new ArrayList<>();
    public BacklogAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout, noDataLayout, loadingLayout;
    public TextView noBacklogText;
    public String noBacklog;
    public String district;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tca_open_backlog_tyre_id);
        instance = this;
        noBacklog = getIntent().getStringExtra("no_backlog");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Backlog " + noBacklog);
        }
        SecurePreferences preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        district = preferences.getString("district_tca");

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_open_tyre_id);
        noBacklogText = findViewById(R.id.tv_no_backlog);
        noBacklogText.setText(noBacklog);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBacklogs();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadBacklogs();
    }

    public void loadBacklogs() {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ServiceTCA.getClientTCA().getOpenTyreIDBacklog(token, district, noBacklog).enqueue(new Callback<ClsReturnOpenTyreIDBacklog>() {
            @Override
            public void onResponse(Call<ClsReturnOpenTyreIDBacklog> call, Response<ClsReturnOpenTyreIDBacklog> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        backlogs = response.body().getData();
                        adapter = new BacklogAdapter(IxvoBexOpenBacklogTyreID.this, backlogs);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnOpenTyreIDBacklog> call, Throwable t) {
                t.printStackTrace();
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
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
