/*
 * Shows the user's latest records in a list, loaded by getLastApdData with the stored token and
 * pid_user. GetList switches between the loading, list, empty and connection-failed views, and
 * swipe-to-refresh calls it again. The add button opens QuaneniaTransaksi and closes this screen.
 * Pressing back asks for confirmation before closing.
 */
package com.calnovik.general.brcb.quanenia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.brcb.quanenia.model.ClsDataApd;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import quanenia.ui.ApdAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuaneniaMenu extends AppCompatActivity {

    public String header;
    public RecyclerView list;
    public FloatingActionButton addButton;
    public ApdAdapter adapter;
    public RelativeLayout connectFailedLayout, loadingLayout,noDataLayout;
    public SessionChecker progressHelper;
    public SharedPreferences preferences;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanenia_menu);
        // The title is fixed; the header extra is only passed on to QuaneniaTransaksi.
        this.setTitle("Apd Online");
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        connectFailedLayout = findViewById(R.id.failled_connect);
        // Loading
        loadingLayout = findViewById(R.id.prgs_master);
        RelativeLayout contentLayout = findViewById(R.id.rlt_master);

        noDataLayout = findViewById(R.id.no_data);

        list = findViewById(R.id.rv_list_quanenia);
        addButton = findViewById(R.id.fabAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the incoming header on to QuaneniaTransaksi.
                Intent intent = new Intent(QuaneniaMenu.this,QuaneniaTransaksi.class);
                intent.putExtra("header", header);
                startActivity(intent);
                // Finishing removes this list from the back stack, so coming back to it needs a
                // new launch, which loads the list again in onCreate.
                finish();
            }
        });

        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        refreshLayout = findViewById(R.id.swipeRefresh);
        // Configure the refreshing colors
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Each pull reruns GetList, which clears the refresh indicator in every completion path.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetList();
            }
        });

        // The first load is queued before the session check below runs.
        GetList();

        progressHelper = new SessionChecker(this);
        progressHelper.checkSessionExpired();

    }

    /**
     * Hides the failure, empty and list views and shows loading before the request, so a reload
     * never leaves an old view visible next to the spinner.
     */
    public void GetList() {
        connectFailedLayout.setVisibility(View.GONE);
        //Set Loading
        loadingLayout.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);

        noDataLayout.setVisibility(View.GONE);

        ApiClient.getQuaneniaService().getLastApdData(preferences.getString("token", ""), preferences.getString("pid_user", "")).enqueue(new Callback<List<ClsDataApd>>() {
            @Override
            public void onResponse(Call<List<ClsDataApd>> call, Response<List<ClsDataApd>> response) {
                if (response.isSuccessful()) {
                    List<ClsDataApd> model = response.body();
                    // A successful reply with no body is shown as the empty view.
                    if (model != null && model.size() > 0) {
                        // A new adapter is built on each successful load, so rows from an earlier
                        // load are replaced entirely rather than merged.
                        adapter = new ApdAdapter(QuaneniaMenu.this, model);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        list.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // A non-success HTTP code shows the failure view while the list and empty
                    // views stay hidden from the reset at the start.
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                // Reached for both successful and unsuccessful HTTP replies, so a refresh never
                // leaves the indicator spinning.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsDataApd>> call, Throwable t) {
                // Network or conversion failures lead to the same failure view as a non-success
                // HTTP code.
                connectFailedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Exit application");
        dialog.setMessage("Are you sure you want quit from Quanenia?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setNegativeButton("No", null);

        dialog.show();

    }

}
