/*
 * Shows a history list for a chosen year and month in two stages: loadYears asks the service for
 * the available years with the stored token and fills the year and month spinners, and getData
 * asks for the history of one period and fills the list. getData reads the period from the public
 * year and month fields and joins them into a "year-MM" string, so both must hold values before it
 * runs. Each stage has its own panels: loadingLayout, periodLayout and failLayout for the years,
 * and progressLayout, failedConnectLayout, noDataLayout and contentLayout for the list. A tap on
 * failLayout retries the years, while the try-again button retries the list.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.model.ClsHistoryTSMIReturn;
import com.calnovik.general.jiep.tsmi.model.ClsTSMITahunHistory;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.main.base.module.tsmi.listener.TaskAdapter;
import app.main.base.module.tsmi.listener.FormAssignAdapter;
import app.main.base.module.tsmi.adapter.TsmiHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryTSMI extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout , failedConnectLayout , noDataLayout , contentLayout;
    public LinearLayout failLayout , loadingLayout , periodLayout;
    public Spinner yearSpinner , monthSpinner;
    /**
     * Shared by both spinner setups, and each call replaces it, so after loadYears fills the
     * spinners it refers to the month adapter, not the year adapter.
     */
    public ArrayAdapter<String> spinnerAdapter;

    public TsmiHistoryAdapter tsmiAdapter;
    public Button tryAgainButton , backDashboardButton;
    public SecurePreferences preferences;
    /**
     * Period used by getData: year is copied as-is before the hyphen, and month is turned into a
     * two-digit number by its name.
     */
    public String year , month;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_t_s_m_i);
        setTitle("History TSMI");

        // The token stored here is sent with both the year request and the history request.
        preferences = new SecurePreferences(this);

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.rlt_content);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rcv_listTsmi);
        backDashboardButton = findViewById(R.id.btn_back_dashboard);
        failLayout = findViewById(R.id.lnr_fail);
        loadingLayout = findViewById(R.id.lnr_loading);
        periodLayout = findViewById(R.id.lnr_period);
        yearSpinner = findViewById(R.id.spn_tahun);
        monthSpinner = findViewById(R.id.spn_bulan);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Retries only the history request, reusing whatever year and month are currently held.
        tryAgainButton.setOnClickListener((view) -> {
            getData();
        });

        // finish() removes this screen from the back stack, so going back from the web view does
        // not return here.
        backDashboardButton.setOnClickListener((view) -> {
            startActivity(new Intent(HistoryTSMI.this , TSMIWebView.class));
            finish();
        });

        // The whole fail panel is tappable and restarts the year request, which rebuilds both
        // spinners when it succeeds.
        failLayout.setOnClickListener((view) -> {
            loadYears();
        });

        // Only the year list is fetched on creation; the history list is not requested here.
        loadYears();

    }

    /**
     * Builds the year choices with "-Pilih-" always at position 0, so a year from the server sits
     * at its list index plus one; a null list leaves only the placeholder.
     */
    private void setupYearSpinner(List<String> listYears) {

        List<String> listYear = new ArrayList<>();
        listYear.add("-Pilih-");

        if (listYears != null)
            for (String it : listYears) {
                listYear.add(it);
            }

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, listYear);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(spinnerAdapter);
        yearSpinner.setOnItemSelectedListener(new TaskAdapter(this));

    }

    /**
     * Any non-empty param adds the twelve month names after the placeholder, so "Maret" lands at
     * position 3; an empty or null param leaves only the placeholder, which is what loadYears uses
     * when there are no years.
     */
    private void setupMonthSpinner(String param) {

        List<String> listMonth = new ArrayList<>();
        listMonth.add("-Pilih-");

        if (!TextUtils.isEmpty(param)) {
            Collections.addAll(listMonth, "Januari", "Februari", "Maret", "April");
            Collections.addAll(listMonth, "Mei", "Juni", "Juli", "Agustus");
            Collections.addAll(listMonth, "September", "Oktober", "Nopember", "Desember");
        }

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, listMonth);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(spinnerAdapter);
        monthSpinner.setOnItemSelectedListener(new FormAssignAdapter(this));

    }

    /**
     * The loading panel is shown first and every callback path hides it, then shows periodLayout
     * only when the body has status true, and failLayout in every other case.
     */
    public final void loadYears() {

        loadingLayout.setVisibility(View.VISIBLE);
        periodLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);

        ApiClient.getService().getTahunHistory(preferences.getString("token")).enqueue(new Callback<ClsTSMITahunHistory>() {
            @Override
            public void onResponse(Call<ClsTSMITahunHistory> call, Response<ClsTSMITahunHistory> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A successful HTTP reply still counts as a failure when the body is missing
                    // or its status flag is false.
                    if (response.body() != null && response.body().isStatus()) {
                        periodLayout.setVisibility(View.VISIBLE);
                        ClsTSMITahunHistory clsTahun = response.body();
                        if (clsTahun.getData() != null && clsTahun.getData().size() > 0) {
                            List<String> listYears = new ArrayList<>();
                            List<ClsTSMITahunHistory.ClsTahun> listDataYears = clsTahun.getData();
                            for (ClsTSMITahunHistory.ClsTahun it : listDataYears) {
                                listYears.add(it.getTAHUN());
                            }
                            setupYearSpinner(listYears);
                            // The argument only needs to be non-empty; its content is not
                            // otherwise used.
                            setupMonthSpinner("Default");
                        } else {
                            // An empty year list still shows the period panel, but both spinners
                            // hold only "-Pilih-".
                            setupYearSpinner(null);
                            setupMonthSpinner("");
                        }
                    } else {
                        failLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    ApiContainer.showInfoMessage(HistoryTSMI.this, "Load data fail, try again later!");
                    loadingLayout.setVisibility(View.GONE);
                    failLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsTSMITahunHistory> call, Throwable t) {
                t.printStackTrace();
                ApiContainer.showInfoMessage(HistoryTSMI.this, "Load data fail, try again later!");
                loadingLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Shows the progress panel, builds the period and requests the history; each callback path
     * then leaves exactly one of the four result panels visible.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // Example: with month "Oktober" the result is the year followed by "-10", while a
        // placeholder month "-Pilih-" matches no case and ends in "-12".
        String params = year + "-";

        // Month names map to two-digit numbers; any other name falls back to December
        String monthNumber = "12";
        switch (month) {
            case "Januari": monthNumber = "01"; break;
            case "Februari": monthNumber = "02"; break;
            case "Maret": monthNumber = "03"; break;
            case "April": monthNumber = "04"; break;
            case "Mei": monthNumber = "05"; break;
            case "Juni": monthNumber = "06"; break;
            case "Juli": monthNumber = "07"; break;
            case "Agustus": monthNumber = "08"; break;
            case "September": monthNumber = "09"; break;
            case "Oktober": monthNumber = "10"; break;
            case "Nopember": monthNumber = "11"; break;
        }

        params += monthNumber;

        String token = preferences.getString("token");
        // The token and the period string are the only inputs to the history request.
        Call<ClsHistoryTSMIReturn> call = ApiClient.getService().getHistoryTsmi(token, params);
        call.enqueue(new Callback<ClsHistoryTSMIReturn>() {
            @Override
            public void onResponse(Call<ClsHistoryTSMIReturn> call, Response<ClsHistoryTSMIReturn> response) {

                if (response.isSuccessful()) {
                    ClsHistoryTSMIReturn rHistoryTSMI = response.body();
                    // When the body is null, the reconnect panel is shown so the user can try
                    // again.
                    if (rHistoryTSMI != null){

                        // A null data list and an empty one are handled alike and show the no-data
                        // panel instead of an empty list.
                        if (rHistoryTSMI.getData() != null && rHistoryTSMI.getData().size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            List<ClsHistoryTSMIReturn.ClsHistoryTSMI> listTsmi = rHistoryTSMI.getData();
                            // A new adapter is built for each response, so a retry replaces the
                            // rows instead of adding to them.
                            tsmiAdapter = new TsmiHistoryAdapter(HistoryTSMI.this, listTsmi);

                            recyclerView.setAdapter(tsmiAdapter);
                            tsmiAdapter.notifyDataSetChanged();

                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        }

                    }
                    else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    }

                }
                else {
                    // An HTTP error shows the reconnect panel with its try-again button and hides
                    // the other panels.
                    ApiContainer.showInfoMessage(HistoryTSMI.this, "Load data fail, try again later!");
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ClsHistoryTSMIReturn> call, Throwable t) {

                t.printStackTrace();
                // Transport failures, meaning no HTTP response at all, also show the reconnect
                // panel with its try-again button.
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);

            }

        });

    }

}
