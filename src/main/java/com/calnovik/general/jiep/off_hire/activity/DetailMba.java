/*
 * A read-only screen that loads one record, identified by the "header" intent extra, and shows its
 * units and its log in two lists. onCreate wires the views with empty lists. GetData then calls
 * getBaDetail with the stored token and swaps in new lists and adapters when the reply arrives.
 * Three layouts act as exclusive states: loading while a request runs; error on a refused reply,
 * an HTTP error or a network failure; and content on success. A retry button calls GetData again.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.fentevia.adapter.LogAdapter;
import app.fentevia.adapter.UnitBaAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.off_hire.model.ClsDetaiMbaR;
import com.calnovik.general.jiep.off_hire.model.ClsLog;
import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailMba extends AppCompatActivity {

    public SessionChecker helper;

    public String header;
    /**
     * Both lists start empty so the adapters can be attached in onCreate before any data arrives;
     * GetData replaces both references with the lists from the reply.
     */
    public List<ClsUnitBa> units = new ArrayList<>();
    public List<ClsLog> logs = new ArrayList<>();

    public SharedPreferences preferences;

    public RecyclerView unitList, logList;
    public UnitBaAdapter unitAdapter;
    public LogAdapter logAdapter;

    public RelativeLayout loadingLayout, errorLayout, contentLayout;
    public LinearLayout noUnitLayout, noLogLayout;
    public Button retryButton;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mba);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // The same header value becomes the action bar title and the key passed to getBaDetail.
        header = this.getIntent().getStringExtra("header");

        ActionBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        loadingLayout = this.findViewById(R.id.prgs_master);
        errorLayout = this.findViewById(R.id.failled_connect);
        contentLayout = this.findViewById(R.id.rlt_master);
        noUnitLayout = this.findViewById(R.id.no_data_unit);
        noLogLayout = this.findViewById(R.id.no_data_log);
        retryButton = this.findViewById(R.id.btn_try_again);

        unitList = this.findViewById(R.id.rv_list_unit);
        logList = this.findViewById(R.id.rv_list_log);

        unitList.setHasFixedSize(true);
        unitList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager unitLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(unitLayoutManager);
        // Mode 0 is passed here, while DetailTaskMba passes its "checkbox" extra in the same
        // position.
        unitAdapter = new UnitBaAdapter(this, units, 0);
        unitList.setAdapter(unitAdapter);

        logList.setHasFixedSize(true);
        logList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager logLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        logList.setLayoutManager(logLayoutManager);
        logAdapter = new LogAdapter(this, logs);
        logList.setAdapter(logAdapter);

        // The first request is sent before the session check below is created.
        GetData();

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar up arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Each call resets to the loading state, so a retry from the error layout first hides the
     * error and any earlier content.
     */
    public void GetData() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // A missing token is sent as an empty string rather than stopping here. Retrofit delivers
        // the reply on the main thread, so the callback can change views directly.
        ApiContainer.createFenteviaService().getBaDetail(preferences.getString("token", ""), header)
                .enqueue(new Callback<ClsDetaiMbaR>() {
                    @Override
                    public void onResponse(Call<ClsDetaiMbaR> call, Response<ClsDetaiMbaR> response) {
                        if (response.isSuccessful()) {
                            ClsDetaiMbaR result = response.body();
                            if (result.isStatus()) {
                                // A new adapter is built because units now points to a different
                                // list object than the one given to the adapter in onCreate.
                                units = result.getUnit();
                                unitAdapter = new UnitBaAdapter(DetailMba.this, units, 0);
                                unitList.setAdapter(unitAdapter);
                                unitAdapter.notifyDataSetChanged();
                                // An empty unit list hides the RecyclerView and shows the no-unit
                                // placeholder instead; the log list below follows the same rule.
                                if (units.size() > 0) {
                                    unitList.setVisibility(View.VISIBLE);
                                    noUnitLayout.setVisibility(View.GONE);
                                } else {
                                    unitList.setVisibility(View.GONE);
                                    noUnitLayout.setVisibility(View.VISIBLE);
                                }

                                logs = result.getLog();
                                logAdapter = new LogAdapter(DetailMba.this, logs);
                                logList.setAdapter(logAdapter);
                                logAdapter.notifyDataSetChanged();
                                if (logs.size() > 0) {
                                    logList.setVisibility(View.VISIBLE);
                                    noLogLayout.setVisibility(View.GONE);
                                } else {
                                    logList.setVisibility(View.GONE);
                                    noLogLayout.setVisibility(View.VISIBLE);
                                }

                                // Content is made visible only when status is true, after both
                                // lists are filled.
                                contentLayout.setVisibility(View.VISIBLE);
                            }else{
                                // A reply whose status is false shows the same error state as a
                                // failed connection, so the retry button sends the request again.
                                errorLayout.setVisibility(View.VISIBLE);
                            }
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsDetaiMbaR> call, Throwable t) {
                        // A network failure or an unreadable reply ends here; content stays hidden
                        // from the reset at the start of GetData.
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }
}
