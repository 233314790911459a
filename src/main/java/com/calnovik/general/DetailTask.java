package com.calnovik.general;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (the FTW follow-up screens, which return here after a submit): lists
 * the user's open tasks of one application, "appID", under the title "taskList".
 */
public class DetailTask extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String appId, taskList;
    public ListView taskListView;
    public LinearLayout progressLayout, noDataLayout;
    public final List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_task);
        securePrefs = new SecurePreferences(this);

        appId = getIntent().getStringExtra("appID");
        taskList = getIntent().getStringExtra("taskList");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(taskList);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        taskListView = findViewById(R.id.lv_task);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        taskListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        ApiContainer.createCoreService().getTaskListDetail(securePrefs.getString("token"), appId, 1, 50, "")
                .enqueue(new Callback<ClsTasklistDetail>() {
                    @Override
                    public void onResponse(Call<ClsTasklistDetail> call, Response<ClsTasklistDetail> response) {
                        progressLayout.setVisibility(View.GONE);
                        rows.clear();
                        ClsTasklistDetail body = response.body();
                        if (body != null && body.isStatus() && body.getListData() != null) {
                            for (ClsTasklistDetail.Data task : body.getListData()) {
                                String subject = TextUtils.isEmpty(task.getSubject()) ? task.getText_header() : task.getSubject();
                                rows.add(subject + "\n" + ApiContainer.nullToBlank(task.getText_date()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        noDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsTasklistDetail> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        ApiContainer.showRetryDialog(DetailTask.this, v -> getData());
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
