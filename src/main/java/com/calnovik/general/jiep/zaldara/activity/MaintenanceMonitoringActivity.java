/*
 * Lists the technicians that the Zaldara API returns for the district stored in the opage
 * preferences, with live text filtering and pull-to-refresh. onCreate binds the views and
 * listeners and then calls loadTechnicians; the retry button and the swipe gesture both reach that
 * method through the static refresh. Each load hides all layouts and shows progress. Its callback
 * then shows the content, no-data or failed-connection layout and stops the refresh spinner. A
 * non-empty result also empties the local tbl_zaldara_tecnician table before binding the new list
 * to the adapter that the search edit filters.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.module.general.bemms.adapter.AddTahuClickListener;
import app.util.ApiContainer;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceMonitoringActivity extends AppCompatActivity {

    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView technicianList;
    public LinearLayout contentLayout;
    public EditText searchEdit;
    public Button tryAgainButton;
    public SharedPreferences preferences;
    /**
     * Every non-empty load replaces the adapter with a new one, and the search text typed earlier
     * is not applied to it again.
     */
    public AddTahuClickListener adapter;
    public List<tbl_zaldara_tecnician> technicians = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }


    /**
     * This method needs preferences and every view to be bound, so it can run only after onCreate
     * has set them.
     */
    public final void loadTechnicians(){
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // A missing token or district falls back to an empty string, which is still sent.
        String token = preferences.getString("token", "");
        String district = preferences.getString("district", "");
        ApiContainer.getZaldaraApi().getTechnicianData(token, district)
                .enqueue(new Callback<ClsZaldaraReturnTecnician>() {
                    @Override
                    public void onResponse(Call<ClsZaldaraReturnTecnician> call, Response<ClsZaldaraReturnTecnician> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                ClsZaldaraReturnTecnician clsZaldaraReturnTecnician = response.body();
                                // All stored technician rows are deleted each time a non-empty
                                // list arrives. An empty or failed response leaves the table as it
                                // was.
                                SugarRecord.deleteAll(tbl_zaldara_tecnician.class);

                                technicians = clsZaldaraReturnTecnician.getData();
                                adapter = new AddTahuClickListener(MaintenanceMonitoringActivity.this, technicians);
                                technicianList.setAdapter(adapter);

                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                // An empty list keeps the previous adapter attached but hides it
                                // behind the no-data layout.
                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                        }

                        // The spinner stops in all outcomes. A non-2xx response shows the
                        // failed-connection layout with its retry button.
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ClsZaldaraReturnTecnician> call, Throwable t) {
                        t.getMessage();
                        // Network errors show the same failed-connection layout as a non-2xx
                        // response.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);

                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_monitoring_list_technician);

        // The token and district for every request are read from this private preferences file.
        preferences = getSharedPreferences("opage", MODE_PRIVATE);
        preferences.getString("token", "");

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Job Order Assignment");
            // The bar is hidden right after setup, so its title and up button are not shown.
            supportActionBar.hide();
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        contentLayout = findViewById(R.id.lnr_content);
        technicianList = findViewById(R.id.rv_list_technician);
        searchEdit = findViewById(com.calnovik.onepama.R.id.edt_search);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Retry and swipe both go through refresh, so every reload path runs loadTechnicians.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(MaintenanceMonitoringActivity.this);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter stays null until the first successful load, so typing before then
                // filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(MaintenanceMonitoringActivity.this);
            }
        });

        // The layout manager is set before the first load, so the adapter attached by the
        // asynchronous callback can lay out its rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MaintenanceMonitoringActivity.this, RecyclerView.VERTICAL, false);
        technicianList.setLayoutManager(layoutManager);

        loadTechnicians();
    }

    /**
     * Reloads the given activity's list. The instance passed in needs the views that its onCreate
     * binds.
     */
    public static void refresh(MaintenanceMonitoringActivity activity) {
        activity.loadTechnicians();
    }
}
