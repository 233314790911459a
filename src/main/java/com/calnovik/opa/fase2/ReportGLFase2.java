/*
 * Shows the GL report screen: on start it either asks the user to pick a district or takes the
 * stored one, then fetches the active shift, fills the shift spinner and lets each spinner
 * selection fetch the report for that shift and district. The three layouts mainLayout,
 * progressLayout and failedConnectLayout are switched so one of them shows the current state, and
 * loadState tells the retry button which step to repeat. Pulling down to refresh asks the server
 * to sync the report, and the menu opens the alert report in WebViewFase2.
 */
package com.calnovik.opa.fase2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ResponseOPAFase2;

import app.net.insecure.ApiUrls;
import app.auth.account.MessageDialogHelper;
import app.opa.fase2.ui.ReportFase2Callback;
import app.opa.fase2.ui.ReportGLCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportGLFase2 extends AppCompatActivity {

    public TextView uploadCountText, tidakFtwText, tidurKurangText, ftwFatigueText, jamPrediksiText, failedCodeText;
    public Spinner shiftSpinner;
    public PieChart uploadPieChart, fatiguePieChart, ftwPieChart, woPieChart;
    public BarChart sleepBarChart;
    public SecurePreferences prefs;
    /**
     * district is set either from stored preferences or by DistrictPickListener before loadData
     * runs, and is sent with every report fetch, sync request and alert URL.
     */
    public String pidUser, token, selectedShift = "", district;
    /** The user's site (district code, e.g. "ABKL"): it picks the sleep-hour bands of the report. */
    public String siteCode;
    public List<String> shiftList;
    public RelativeLayout mainLayout;
    public LinearLayout progressLayout, failedConnectLayout, uploadNoteLayout, fatigueNoteLayout, ftwNoteLayout, woNoteLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button retryButton;
    public MessageDialogHelper progressDialog;
    // 1 while loading the district list, 2 while loading shift data; decides what the retry button reloads
    public int loadState = 0;
    public final int[] chartColors = {
            Color.parseColor("#EF5350"),
            Color.parseColor("#42A5F5"),
            Color.parseColor("#F9A825"),
            Color.parseColor("#16a085"),
            Color.parseColor("#64dd17"),
            Color.parseColor("#6200ea")
    };

    /**
     * Static and taking the activity as an argument; it reads the token from prefs on each call
     * rather than using the cached token field, and hands the response to ReportFase2Callback.
     */
    public static void fetchReport(ReportGLFase2 activity, String shift, boolean showProgress) {
        if (showProgress) {
            activity.progressDialog.showMessage("Please Wait", "Getting data...");
        }
        ServiceOPA.getClientOPA().GetReportGLOPAFase2(activity.prefs.getString("token"), shift, activity.district).enqueue(new ReportFase2Callback(activity));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // SplitCompat.installActivity lets this activity use code and resources from splits
        // installed on demand; it is called after super.attachBaseContext so the base context is
        // already attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    public void loadDistricts() {
        loadState = 1;
        // A fresh list on each call means a retry after a failure does not append codes onto the
        // entries of an earlier attempt.
        List<String> districts = new ArrayList<>();
        ServiceOPA.getClientOPA().GetAllDistrictFase2(prefs.getString("token")).enqueue(new DistrictResponseCallback(this, districts));
    }

    public final void loadData() {
        // Setting loadState to 2 first makes a later retry repeat this shift request; the progress
        // layout shows until the response arrives.
        loadState = 2;
        failedConnectLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceOPA.getClientOPA().GetActiveShiftOPAFase2(prefs.getString("token")).enqueue(new Callback<ResponseOPAFase2>() {
            public void onFailure(Call<ResponseOPAFase2> call, Throwable throwable) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                // A transport failure has no HTTP code, so the fixed code 522 is shown; a false
                // status shows 500 and a null body shows the raw HTTP code.
                ApiContainer.setErrorCode(ReportGLFase2.this, 522, failedCodeText);
            }

            public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
                ResponseOPAFase2 result = response.body();
                if (result != null) {
                    if (result.isStatus()) {
                        failedConnectLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        // The shift list comes from prefs, not from the response; for a stored
                        // value "1,2,3" the spinner gets three items, and spaces around commas
                        // stay in the items.
                        shiftList = Arrays.asList(prefs.getString("listShift").split(","));
                        ArrayAdapter arrayAdapter = new ArrayAdapter(ReportGLFase2.this, android.R.layout.simple_spinner_dropdown_item, shiftList);
                        shiftSpinner.setAdapter(arrayAdapter);
                        // Setting the adapter and selection fires onItemSelected, which fetches
                        // the report. If the active shift is not in the list, the first shift is selected.
                        shiftSpinner.setSelection(Math.max(shiftList.indexOf(result.getShift()), 0));
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ReportGLFase2.this, 500, failedCodeText);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(ReportGLFase2.this, response.raw().code(), failedCodeText);
                }
            }
        });
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.calnovik.onepama.opa.R.layout.activity_opa_report_gl_fase2);
        // Two stores are read: the "opa_fase2" store for pid, token and the district choice, and
        // the default store for siteCode.
        prefs = new SecurePreferences(this, "opa_fase2");
        progressDialog = new MessageDialogHelper(this);
        pidUser = prefs.getString("pid_user");
        siteCode = new SecurePreferences(this).getString("district");
        // token is cached once here, and within this class only the alert URL reads it; the
        // network calls read the token from prefs each time.
        token = prefs.getString("token");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Report GL");
        }
        uploadCountText = findViewById(com.calnovik.onepama.opa.R.id.tidak_upload);
        tidakFtwText = findViewById(com.calnovik.onepama.opa.R.id.tdk_ftw);
        tidurKurangText = findViewById(com.calnovik.onepama.opa.R.id.tidur_kurang);
        ftwFatigueText = findViewById(com.calnovik.onepama.opa.R.id.ftw_fatigue);
        jamPrediksiText = findViewById(com.calnovik.onepama.opa.R.id.jam_prediksi);
        shiftSpinner = findViewById(com.calnovik.onepama.opa.R.id.spn_shift);
        uploadPieChart = findViewById(com.calnovik.onepama.opa.R.id.piechart_upload);
        fatiguePieChart = findViewById(com.calnovik.onepama.opa.R.id.piechart_fatigue);
        ftwPieChart = findViewById(com.calnovik.onepama.opa.R.id.piechart_ftw);
        sleepBarChart = findViewById(com.calnovik.onepama.opa.R.id.barchart_jam_tidur);
        mainLayout = findViewById(com.calnovik.onepama.opa.R.id.mainLayout);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        uploadNoteLayout = findViewById(com.calnovik.onepama.opa.R.id.ket_upload);
        fatigueNoteLayout = findViewById(com.calnovik.onepama.opa.R.id.ket_fatigue);
        ftwNoteLayout = findViewById(com.calnovik.onepama.opa.R.id.ket_ftw);
        woPieChart = findViewById(com.calnovik.onepama.opa.R.id.piechart_wo);
        woNoteLayout = findViewById(com.calnovik.onepama.opa.R.id.ket_wo);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        swipeRefreshLayout = findViewById(com.calnovik.onepama.opa.R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen, com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        // The user must pull 500 pixels before a refresh triggers.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Shows a progress dialog and asks the server to sync the report for the current
                // district; ReportGLCallback handles the reply.
                String title = "Please Wait";
                progressDialog.showMessage(title, "Sync in progress...");
                ServiceOPA.getClientOPA().SyncDataReportGlFase2(prefs.getString("token"), district).enqueue(new ReportGLCallback(ReportGLFase2.this));
            }
        });

        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Each selection, including the one made at the end of loadData, stores the shift
                // and fetches the report with a progress dialog.
                selectedShift = adapterView.getItemAtPosition(i).toString();
                fetchReport(ReportGLFase2.this, selectedShift, true);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadState 1 means the district request was the last step; 0 and 2 both reload
                // the shift data.
                if (loadState == 1) {
                    loadDistricts();
                } else {
                    loadData();
                }
            }
        });

        uploadNoteLayout.setVisibility(View.GONE);
        fatigueNoteLayout.setVisibility(View.GONE);
        ftwNoteLayout.setVisibility(View.GONE);
        woNoteLayout.setVisibility(View.GONE);

        // One stored district value makes the user choose a district from the server list first;
        // any other value is used directly as the report district. Either way loadData runs, after
        // the pick in the first case.
        if (prefs.getString("distrik").equals("JIEP")) {
            loadDistricts();
        } else {
            district = prefs.getString("distrik");
            loadData();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu provides the alert item handled in onOptionsItemSelected.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.menu_alert, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home closes the screen; the alert item opens WebViewFase2 with the URL under the extra
        // "urls" and a title under "header".
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == com.calnovik.onepama.R.id.alert) {
            Intent targetIntent = new Intent(getApplicationContext(), WebViewFase2.class);
            // The prefix holds the cached pidUser and token as query values and ends with
            // district=, with the district itself passed separately to the helper.
            ViewUtils.appendToIntentExtra(new StringBuilder().append(ApiUrls.reportUrl).append("DashboardNewOPAFase2/ReportAlert?user=").append(pidUser).append("&token=").append(token).append("&district="), district, targetIntent, "urls");
            targetIntent.putExtra("header", "Report GL Alert");
            startActivity(targetIntent);
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(menuItem);
    }
}
