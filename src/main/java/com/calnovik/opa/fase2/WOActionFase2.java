/*
 * Shows counts of open work orders in four categories for one district, and the WO action lists
 * for a chosen shift. onCreate binds the views and builds three list adapters. It then either
 * loads the district list, when the stored distrik is "JIEP", or calls loadData with the stored
 * district. loadData fetches the counts, fills the labels and installs the shift spinner, whose
 * item-selected listener requests the WO action data through WoActionResponseCallback. Fields are
 * public because DistrictCallback drives these views directly and the callbacks are handed the
 * activity itself, while loadMode records which load last started so Retry repeats it.
 */
package com.calnovik.opa.fase2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.MessageDialogHelper;
import app.opa.fase2.ui.WoActionListAdapter;
import app.opa.fase2.ui.WoActionResponseCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsModelOPAFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WOActionFase2 extends AppCompatActivity {
    /**
     * Opened in onCreate on the "opa_fase2" store; every request reads "token" from it, and this
     * class also reads "distrik", "listShift" and "pid_user".
     */
    public SecurePreferences prefs;
    public TextView woOpenText, fatigueText, prediksiFatigueText, tidakUploadText, tidakFtwText;
    public TextView fatigueListLabel, uploadListLabel, ftwListLabel;
    public Spinner shiftSpinner;
    public RecyclerView fatigueRecycler, uploadRecycler, ftwRecycler;
    public LinearLayout progressLayout;
    public RelativeLayout mainLayout;
    public MessageDialogHelper loadingDialog;
    public LinearLayout failedConnectLayout;
    public TextView failedCodeText;
    public Button retryButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set from the spinner in onItemSelected and sent with each WO action request.
     */
    public String selectedShift;
    /**
     * Sent with both the count and the WO action requests; onCreate assigns it from the stored
     * distrik except in the JIEP case, where this class does not set it.
     */
    public String district;
    /**
     * 0 before any load, 1 once loadDistricts starts, 2 once loadData starts; Retry calls
     * loadDistricts only for 1 and loadData otherwise.
     */
    public int loadMode = 0;
    public List<String> shiftList;
    public WoActionListAdapter fatigueAdapter, uploadAdapter, ftwAdapter;
    /**
     * Backing lists for the three adapters built in onCreate, one list per recycler.
     */
    public List<ClsModelOPAFase2.ClsWO> fatigueItems = new ArrayList<>();
    public List<ClsModelOPAFase2.ClsWO> uploadItems = new ArrayList<>();
    public List<ClsModelOPAFase2.ClsWO> ftwItems = new ArrayList<>();

    /**
     * Used by the swipe-to-refresh listener; it reloads only the counts and shifts, never the
     * district list.
     */
    public static void refresh(WOActionFase2 screen) {
        screen.loadData();
    }

    /**
     * Hides the main and error panels, shows progress through ViewUtils, and requests all
     * districts; the list ViewUtils returns is handed to DistrictCallback, which appends codes to
     * it and builds the picker from it.
     */
    public void loadDistricts() {
        loadMode = 1;
        failedConnectLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        ArrayList districts = ViewUtils.setVisibilityEmptyList(progressLayout, View.VISIBLE);
        ServiceOPA.getClientOPA()
                .GetAllDistrictFase2(prefs.getString("token"))
                .enqueue(new DistrictCallback(this, districts));
    }

    /**
     * Requests the open-WO counts for the current district; every failure path also stops the
     * swipe-refresh indicator so the pull gesture can be used again.
     */
    public final void loadData() {
        loadMode = 2;
        failedConnectLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceOPA.getClientOPA()
                .GetCountWOOpenFase2(prefs.getString("token"), district)
                .enqueue(new Callback<ResponseOPAFase2>() {
                    @Override
                    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
                        ResponseOPAFase2 data = response.body();
                        if (data != null) {
                            if (data.isStatus()) {
                                failedConnectLayout.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                // Each category count gets its own label, formatted as the name
                                // followed by the count in parentheses, e.g. "Fatigue (3) ".
                                int fatigueNo = data.getCountFatigue();
                                int prediksiFatigueNo = data.getCountPrediksiFatigue();
                                int tidakUploadNo = data.getCountTidakUpload();
                                int tidakFtwNo = data.getCountTidakFTW();
                                fatigueText.setText(ViewUtils.newBuilder("Fatigue (")
                                        .append(fatigueNo)
                                        .append(") ").toString());
                                prediksiFatigueText.setText(ViewUtils.newBuilder("Prediksi Fatigue (")
                                        .append(prediksiFatigueNo)
                                        .append(") ").toString());
                                tidakUploadText.setText(ViewUtils.newBuilder("Tidak Upload (")
                                        .append(tidakUploadNo)
                                        .append(") ").toString());
                                tidakFtwText.setText(ViewUtils.newBuilder("Tidak FTW (")
                                        .append(tidakFtwNo)
                                        .append(") ").toString());
                                // The headline total is the plain sum of the four counts, e.g. 3 +
                                // 2 + 0 + 5 gives "WO Open (10)".
                                int fatigueAllNo = fatigueNo + prediksiFatigueNo + tidakUploadNo + tidakFtwNo;
                                woOpenText.setText("WO Open (" + fatigueAllNo + ")");
                                // Shift names come from the comma-separated listShift preference,
                                // not from this response, e.g. "Day,Night" gives [Day, Night].
                                shiftList = Arrays.asList(prefs.getString("listShift").split(","));
                                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(WOActionFase2.this,
                                        android.R.layout.simple_spinner_dropdown_item, shiftList);
                                // The item-selected listener set in onCreate reacts to the
                                // selection made below by requesting the WO action lists, so those
                                // lists are requested only after the counts succeed.
                                shiftSpinner.setAdapter(spinnerAdapter);
                                // Auto set shift from API response
                                String apiShift = data.getShift();
                                // If the shift from the API is not in listShift, the first shift
                                // is selected.
                                shiftSpinner.setSelection(Math.max(shiftList.indexOf(apiShift), 0));
                            } else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                                // A body whose status is false is reported as 500, the same code
                                // DistrictCallback uses.
                                ApiContainer.setErrorCode(WOActionFase2.this, 500, failedCodeText);
                            }
                        } else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                            // No parsable body, so the raw HTTP status of the response is shown.
                            ApiContainer.setErrorCode(WOActionFase2.this, response.raw().code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseOPAFase2> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        // Retrofit reached no usable response (network or conversion error),
                        // reported as 522 to match DistrictCallback.
                        ApiContainer.setErrorCode(WOActionFase2.this, 522, failedCodeText);
                    }
                });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the counts only when an activity started with request code 200 returns RESULT_OK
        // and a "success" extra set to true; any other result leaves the screen unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("success", false))
            this.loadData();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_opa_wo_action_fase2);
        this.prefs = new SecurePreferences(this, "opa_fase2");
        this.loadingDialog = new MessageDialogHelper(this);
        this.woOpenText = this.findViewById(R.id.txt_wo_open);
        this.fatigueText = this.findViewById(R.id.txt_fatigue);
        this.prediksiFatigueText = this.findViewById(R.id.txt_prediksi_fatigue);
        this.tidakUploadText = this.findViewById(R.id.txt_tidak_upload);
        this.tidakFtwText = this.findViewById(R.id.txt_tidak_ftw);
        this.shiftSpinner = this.findViewById(R.id.spn_shift);
        this.fatigueRecycler = this.findViewById(R.id.rv_fatigue);
        this.uploadRecycler = this.findViewById(R.id.rv_tidak_upload);
        this.ftwRecycler = this.findViewById(R.id.rv_tidak_ftw);
        this.mainLayout = this.findViewById(R.id.mainLayout);
        // Progress, failed-connect, retry and failed-code views come from the base module's R, the
        // rest from this module's layout.
        this.progressLayout = this.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        this.failedConnectLayout = this.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        this.retryButton = this.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        this.failedCodeText = this.findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        this.swipeRefresh = this.findViewById(R.id.swipeRefresh);
        this.fatigueListLabel = this.findViewById(R.id.txt_list_fatigue);
        this.uploadListLabel = this.findViewById(R.id.txt_list_upload);
        this.ftwListLabel = this.findViewById(R.id.txt_list_ftw);
        this.swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen, com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        // The trigger distance is in pixels, so a pull must travel 500 px before a refresh starts.
        this.swipeRefresh.setDistanceToTriggerSync(500);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WOActionFase2.refresh(WOActionFase2.this);
            }
        });
        this.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen shift, then shows a loading message; it is not dismissed here,
                // and the request callback receives this activity.
                selectedShift = adapterView.getItemAtPosition(i).toString();
                loadingDialog.showMessage("Please Wait", "Getting data...");
                ServiceOPA.getClientOPA()
                        .GetWOActionFase2(prefs.getString("token"), selectedShift, district)
                        .enqueue(new WoActionResponseCallback(WOActionFase2.this));
            }
        });
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats whichever load last started, so a failed district fetch is retried as a
                // district fetch rather than as a count fetch.
                if (loadMode == 1) {
                    loadDistricts();
                } else {
                    loadData();
                }
            }
        });
        // Setup RecyclerViews
        LinearLayoutManager fatigueLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.fatigueRecycler.setLayoutManager(fatigueLayoutManager);
        this.fatigueRecycler.setHasFixedSize(false);
        this.fatigueRecycler.setNestedScrollingEnabled(true);
        // Each adapter gets its own item list plus the token and pid_user, which are read from
        // prefs once, at creation.
        this.fatigueAdapter = new WoActionListAdapter(this, this.fatigueItems, prefs.getString("token"), prefs.getString("pid_user"));
        this.fatigueRecycler.setAdapter(this.fatigueAdapter);

        LinearLayoutManager uploadLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.uploadRecycler.setLayoutManager(uploadLayoutManager);
        this.uploadRecycler.setHasFixedSize(false);
        this.uploadRecycler.setNestedScrollingEnabled(true);
        this.uploadAdapter = new WoActionListAdapter(this, this.uploadItems, prefs.getString("token"), prefs.getString("pid_user"));
        this.uploadRecycler.setAdapter(this.uploadAdapter);

        LinearLayoutManager ftwLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.ftwRecycler.setLayoutManager(ftwLayoutManager);
        this.ftwRecycler.setHasFixedSize(false);
        this.ftwRecycler.setNestedScrollingEnabled(true);
        this.ftwAdapter = new WoActionListAdapter(this, this.ftwItems, prefs.getString("token"), prefs.getString("pid_user"));
        this.ftwRecycler.setAdapter(this.ftwAdapter);

        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "WO Action");
        }
        // Check if district is JIEP
        if (prefs.getString("distrik").equals("JIEP")) {
            loadDistricts();
        } else {
            district = prefs.getString("distrik");
            loadData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The action bar's Up arrow closes the screen; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from installed split modules available to this activity, which
        // uses resources from two R classes.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
}
