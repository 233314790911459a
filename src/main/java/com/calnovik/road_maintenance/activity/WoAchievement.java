/*
 * Shows work-order achievement rows, outstanding grader entries and outstanding work orders that
 * the server returns for a period and a district. Period names come from the local tbl_prm_periode
 * table. The district comes either from the local district table, when the
 * "isshow_prm_switch_profile" preference is true, or from the stored "district" preference.
 * periodReady and districtReady act as two gates, and loadWhenReady calls GetData only when both
 * are above zero; this file opens a gate itself wherever there is no spinner choice to wait for.
 * Swipe-to-refresh and the retry button call GetData directly with the current choices.
 */
package com.calnovik.road_maintenance.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_periode;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsWoAchievement;

import app.auth.account.SnackbarHelper;
import app.garrolio.approval.WoAchievementFieldListener;
import app.garrolio.approval.WoAchievementItemListener;
import app.lorvarel.adapter.GraderOutstandingAdapter;
import app.lorvarel.adapter.WoAchievementAdapter;
import app.lorvarel.adapter.WoOutstandingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoAchievement extends AppCompatActivity {

    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;
    public Spinner periodSpinner, districtSpinner;

    public RecyclerView achievementList, graderList, outstandingList;
    public TextView districtLabel;
    public View graderEmptyView, outstandingEmptyView;
    public Button retryButton;
    public CustomSwipeToRefresh refreshLayout;

    public WoAchievementAdapter achievementAdapter;
    public GraderOutstandingAdapter graderAdapter;
    public WoOutstandingAdapter outstandingAdapter;
    public ArrayAdapter periodAdapter, districtAdapter;

    public SecurePreferences preferences;
    /**
     * Only whether each counter is above zero matters to loadWhenReady. selectedPeriode and
     * selectedDistrict start empty and are sent to the server as they are.
     */
    public int periodReady, districtReady;
    public String header, selectedPeriode = "", selectedDistrict = "";

    /**
     * These lists are replaced by the response lists on each successful load, and a new adapter is
     * built around each one.
     */
    public List<ClsWoAchievement.ClsWoAchievementData> achievements = new ArrayList<>();
    public List<ClsWoAchievement.ClsGraderOutstanding> graderOutstanding = new ArrayList<>();
    public List<ClsWoAchievement.ClsWoOutstanding> outstandingWo = new ArrayList<>();
    public List<tbl_prm_periode> periodes = new ArrayList<>();
    public List<tbl_prm_list_district> districts = new ArrayList<>();

    /**
     * The names are added in table order, so a spinner position matches the same index in periodes
     * or districts.
     */
    public List<String> periodNames = new ArrayList<>();
    public List<String> districtNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_achievement);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");

        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lnr_master);
        refreshLayout = findViewById(R.id.csr_master);
        periodSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_distrik);
        districtLabel = findViewById(R.id.tv_distrik);

        achievementList = findViewById(R.id.rv_list_data);
        graderList = findViewById(R.id.rv_grader_outstanding);
        outstandingList = findViewById(R.id.rv_outstanding_wo);
        graderEmptyView = findViewById(R.id.v_no_data_grader_outstanding);
        outstandingEmptyView = findViewById(R.id.v_no_data_outstanding_wo);

        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        // All three lists start with adapters over empty lists, so each RecyclerView has a layout
        // manager and an adapter before the first response arrives.
        achievementList.setHasFixedSize(true);
        achievementList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            achievementList.getContext(),
            RecyclerView.VERTICAL,
            false
        );

        achievementList.setLayoutManager(layoutManager);
        achievementAdapter = new WoAchievementAdapter(this, achievements);
        achievementList.setAdapter(achievementAdapter);
        achievementAdapter.notifyDataSetChanged();

        graderList.setHasFixedSize(true);
        graderList.setNestedScrollingEnabled(false);
        LinearLayoutManager graderLayoutManager = new LinearLayoutManager(
            graderList.getContext(),
            RecyclerView.VERTICAL,
            false
        );

        graderList.setLayoutManager(graderLayoutManager);
        graderAdapter = new GraderOutstandingAdapter(this, graderOutstanding);
        graderList.setAdapter(graderAdapter);
        graderAdapter.notifyDataSetChanged();

        outstandingList.setHasFixedSize(true);
        outstandingList.setNestedScrollingEnabled(false);
        LinearLayoutManager outstandingLayoutManager = new LinearLayoutManager(
            outstandingList.getContext(),
            RecyclerView.VERTICAL,
            false
        );

        outstandingList.setLayoutManager(outstandingLayoutManager);
        outstandingAdapter = new WoOutstandingAdapter(this, outstandingWo);
        outstandingList.setAdapter(outstandingAdapter);
        outstandingAdapter.notifyDataSetChanged();

        periodes = SugarRecord.listAll(tbl_prm_periode.class);
        if (periodes.size() > 0) {
            for (tbl_prm_periode periode : periodes) {
                // String.valueOf shows a null name as the text "null" instead of throwing.
                periodNames.add(String.valueOf(periode.getField_name()));
            }

            periodAdapter = new ArrayAdapter(this, com.calnovik.onepama.R.layout.item_spinner3, periodNames);
            periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            periodSpinner.setAdapter(periodAdapter);

            // The period listener is given this activity, so the spinner choice can reach this
            // screen.
            periodSpinner.setOnItemSelectedListener(new WoAchievementFieldListener(this));
        }else {
            // With no stored periods the spinner gets no adapter or listener, so the period gate
            // is opened here and loading goes ahead with an empty period.
            periodReady++;
            loadWhenReady();
        }

        // When this preference is true a district spinner is shown over the local district list;
        // when it is false the spinner is hidden and the stored district is used.
        if (preferences.getBoolean("isshow_prm_switch_profile")) {
            districtSpinner.setVisibility(View.VISIBLE);
            districtLabel.setText("Distrik: ");

            districts = SugarRecord.listAll(tbl_prm_list_district.class);
            // When the stored district list is empty, the spinner has no items and the item listener
            // may never fire, so districtReady is marked at once and loading goes ahead with an
            // empty district.
            for (tbl_prm_list_district district : districts) {
                districtNames.add(String.valueOf(district.getDistrict()));
            }

            districtAdapter = new ArrayAdapter(this, com.calnovik.onepama.R.layout.item_spinner3, districtNames);
            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            districtSpinner.setAdapter(districtAdapter);

            districtSpinner.setOnItemSelectedListener(new WoAchievementItemListener(this));
            if (districts.isEmpty()) {
                districtReady++;
                loadWhenReady();
            }
        }else {
            districtSpinner.setVisibility(View.GONE);
            // The stored district is shown in the label and also sent to the server; its gate
            // opens at once because there is nothing to choose.
            selectedDistrict = preferences.getString("district");
            districtLabel.setText("Distrik: " + selectedDistrict);
            districtReady++;
            loadWhenReady();
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry skips the gates and reloads with whatever period and district are selected
                // now.
                reloadData(WoAchievement.this);
            }
        });

        refreshLayout.setColorSchemeResources(
            com.calnovik.onepama.R.color.operation,
            com.calnovik.onepama.R.color.financial,
            com.calnovik.onepama.R.color.human_resource,
            com.calnovik.onepama.R.color.safety
        );

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe-to-refresh also skips the gates; every response path ends the refresh
                // spinner.
                reloadData(WoAchievement.this);
            }
        });
    }

    /**
     * Static entry point shared by the retry button and swipe-to-refresh.
     */
    public static void reloadData(WoAchievement achievement) {
        achievement.GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            this.finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both counters must be above zero. For example, with stored periods and the preference false,
     * onCreate leaves districtReady at 1 and periodReady at 0, so onCreate sends no request.
     */
    public final void loadWhenReady() {
        if (periodReady > 0 && districtReady > 0) {
            GetData();
        }
    }

    /**
     * Hides every layout except loading, then requests the data for the current token, period and
     * district.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        ServiceRM.getClientRM().GetWOAchievement(
            preferences.getString("token"),
            selectedPeriode,
            selectedDistrict
        ).enqueue(new Callback<ClsWoAchievement.ClsWoAchievementR>() {
            @Override
            public void onResponse(Call<ClsWoAchievement.ClsWoAchievementR> call, Response<ClsWoAchievement.ClsWoAchievementR> response) {
                if(response.isSuccessful()) {
                    ClsWoAchievement.ClsWoAchievementR data = response.body();
                    if (data.isStatus()) {
                        achievements = data.getData();
                        graderOutstanding = data.getGrader_outstanding();
                        outstandingWo = data.getOutstanding_wo();

                        // An empty section is hidden; the grader and outstanding sections show
                        // their own empty views, while the achievement list is just hidden.
                        if (achievements.size() > 0) {
                            achievementAdapter = new WoAchievementAdapter(WoAchievement.this, achievements);
                            achievementList.setAdapter(achievementAdapter);
                            achievementAdapter.notifyDataSetChanged();
                            achievementList.setVisibility(View.VISIBLE);
                        }else {
                            achievementList.setVisibility(View.GONE);
                        }

                        if (graderOutstanding.size() > 0) {
                            graderAdapter = new GraderOutstandingAdapter(WoAchievement.this, graderOutstanding);
                            graderList.setAdapter(graderAdapter);
                            graderAdapter.notifyDataSetChanged();
                            graderList.setVisibility(View.VISIBLE);
                            graderEmptyView.setVisibility(View.GONE);
                        }else {
                            graderList.setVisibility(View.GONE);
                            graderEmptyView.setVisibility(View.VISIBLE);
                        }

                        if (outstandingWo.size() > 0) {
                            outstandingAdapter = new WoOutstandingAdapter(WoAchievement.this, outstandingWo);
                            outstandingList.setAdapter(outstandingAdapter);
                            outstandingAdapter.notifyDataSetChanged();
                            outstandingList.setVisibility(View.VISIBLE);
                            outstandingEmptyView.setVisibility(View.GONE);
                        }else {
                            outstandingList.setVisibility(View.GONE);
                            outstandingEmptyView.setVisibility(View.VISIBLE);
                        }

                        // The no-data layout replaces the content only when all three lists are
                        // empty; a single non-empty list is enough to show the content layout.
                        if (achievements.size() <= 0 && graderOutstanding.size() <= 0 && outstandingWo.size() <= 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }else {
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A response with status false shows the server's remarks in a snackbar,
                        // with "merah" as the style argument, and then the failed layout.
                        new SnackbarHelper(WoAchievement.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    failedLayout.setVisibility(View.VISIBLE);
                }

                // The loading layout and the refresh spinner are cleared on every response,
                // whatever its outcome.
                loadingLayout.setVisibility(View.GONE);

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsWoAchievement.ClsWoAchievementR> call, Throwable t) {
                // A network failure shows the failed layout and clears loading, as a rejected
                // response does.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);

                refreshLayout.setRefreshing(false);
            }
        });
    }
}
