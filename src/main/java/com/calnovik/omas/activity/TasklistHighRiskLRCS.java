/*
 * Shows the high-risk tasklist for one location, described by intent extras (lokasi_hr,
 * lokasiPelaksanaan, distrik, posisi, pid, activity, nrpgl). loadData posts those values to the
 * SAP client. On a successful status with a non-empty tasklist, it fills the document list,
 * replaces the cached tbl_sap_hr rows for that location, and then chains a second request on the
 * Mtbu client whose result goes to TasklistHighRiskCallback. Every response switches the screen
 * among four panels: progress, content, no data and connection failure. Only the failure panel
 * also gets a status code. loadData runs from onCreate, from onResume, from the try-again button
 * and from pull-to-refresh.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsHrDocumentOmas;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ResponseSAPTasklistOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.sap.tbl_sap_hr;

import app.util.ApiContainer;
import app.omas.ui.FollowupHighriskAdapter;
import app.omas.ui.list.HrDocumentAdapter;
import app.omas.ui.TasklistHighRiskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistHighRiskLRCS extends AppCompatActivity {

    public String lokasiHr;
    public String lokasiPelaksanaan;
    public String distrik;
    public String posisi;
    public SecurePreferences securePrefs;
    public RecyclerView taskRecycler;
    public FollowupHighriskAdapter highRiskAdapter;
    /**
     * The list backing the two-column task grid adapter; nothing in this class writes to it, so it
     * is filled elsewhere from this shared instance.
     */
    public List<ClsLRCS> ls = new ArrayList<>();
    public RelativeLayout rltMaster;
    public LinearLayout prgsMaster;
    public LinearLayout failedConnectLayout;
    public TextView lokasiPelaksanaanView;
    public TextView lokasiHrView;
    public TextView distrikView;
    public TextView posisiView;
    public LinearLayoutManager docLayoutManager;
    public HrDocumentAdapter docAdapter;
    /**
     * Backing list for the document adapter, which holds this same list instance, so loadData
     * refills it in place rather than replacing it.
     */
    public List<ClsHrDocumentOmas> documents = new ArrayList<>();
    public RecyclerView docRecycler;
    public String pid;
    public String nrpGl;
    public String activity;
    public TextView statusCodeView;
    public LinearLayout noDataLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataDocLayout;
    /**
     * Declared as LinearLayoutManager but assigned a two-column GridLayoutManager, which is a
     * subclass.
     */
    public LinearLayoutManager gridLayoutManager;

    /**
     * The try-again button and swipe refresh both go through this helper, so they run exactly the
     * same load as onCreate.
     */
    public static void reloadData(TasklistHighRiskLRCS lrcs) {
        lrcs.loadData();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs Play Core SplitCompat for this activity, so code and resources from an
        // on-demand split can be used here.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    public final void loadData() {
        // The first request filters by the nrpgl extra, while the follow-up request below uses the
        // nrp stored in SecurePreferences.
        HashMap<String, Object> param = new HashMap<>();

        param.put("nrp", nrpGl);
        param.put("distrik", distrik);
        param.put("posisi", posisi);
        param.put("lokasiHr", lokasiHr);
        param.put("lokasiPelaksanaan", lokasiPelaksanaan);
        param.put("activity", activity);

        // Shows only the progress panel while the request is in flight, hiding any earlier
        // content, empty or error state.
        noDataLayout.setVisibility(View.GONE);
        rltMaster.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);

        Call<ResponseSAPTasklistOmas> call = ServiceMtbu.getClientSAP().GetTaskHighRisk(securePrefs.getString("token"), param);

        call.enqueue(new Callback<ResponseSAPTasklistOmas>() {
            @Override
            public void onResponse(Call<ResponseSAPTasklistOmas> call, Response<ResponseSAPTasklistOmas> response) {
                // Stops the pull-to-refresh spinner first, so it ends whatever the outcome.
                swipeRefresh.setRefreshing(false);

                if(response.body() != null){
                    if(response.body().isStatus()){
                        // A successful status with an empty tasklist shows the no-data panel and
                        // skips the cache update and the follow-up request.
                        if(response.body().getTasklistHighRisk().size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            rltMaster.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.GONE);

                            // The document list is independent of the tasklist; an empty one shows
                            // its own no-data view inside the content panel.
                            if(response.body().getListDocument().size() > 0){
                                docRecycler.setVisibility(View.VISIBLE);
                                noDataDocLayout.setVisibility(View.GONE);

                                // Clears and refills the shared list, then notifies the adapter,
                                // so the adapter keeps its reference to the same list.
                                documents.clear();
                                documents.addAll(response.body().getListDocument());
                                docAdapter.notifyDataSetChanged();

                            } else {
                                docRecycler.setVisibility(View.GONE);
                                noDataDocLayout.setVisibility(View.VISIBLE);
                            }

                            // Deletes only the cached rows whose DISTRIK, LOKASIHR and
                            // LOKASIPELAKSANAAN match this screen's extras, so other locations'
                            // cached data is kept.
                            SugarRecord.deleteAll(
                                    tbl_sap_hr.class,
                                    "DISTRIK = ? AND LOKASIHR = ? AND LOKASIPELAKSANAAN = ?",
                                    distrik, lokasiHr, lokasiPelaksanaan);

                            // saveInTx writes the whole returned tasklist in a single transaction.
                            SugarRecord.saveInTx(response.body().getTasklistHighRisk());

                            // LOAD ALL DETAIL LRCS
                            noDataLayout.setVisibility(View.GONE);
                            // Hides the task grid and shows progress again while the content panel
                            // stays visible; the detail request below still has to run.
                            taskRecycler.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.VISIBLE);

                            // Starts the detail request only after the tasklist has been cached;
                            // its response is handled by TasklistHighRiskCallback, which receives
                            // this activity.
                            ServiceMtbu.getClientMtbu().ReadListDataLRCS3HourlyByNRP(
                                    securePrefs.getString("token"),
                                    securePrefs.getString("nrp"),
                                    pid,
                                    activity,
                                    lokasiHr
                            ).enqueue(new TasklistHighRiskCallback(TasklistHighRiskLRCS.this));

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            rltMaster.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.GONE);
                        }

                    } else {
                        // The server answered but reported a failed status: the failure panel is
                        // shown with code 500, and the body's remarks are logged.
                        rltMaster.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        Log.d("SAP", "onResponse: " + response.body().getRemarks());

                        ApiContainer.setErrorCode(TasklistHighRiskLRCS.this, 500, statusCodeView);
                    }

                } else {
                    // A null body, such as a non-2xx response, logs the request URL and passes the
                    // raw HTTP status code to the failure panel.
                    Log.d("TAG", "onResponse: " + response.raw().request().url());

                    rltMaster.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);

                    ApiContainer.setErrorCode(TasklistHighRiskLRCS.this, response.raw().code(), statusCodeView);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPTasklistOmas> call, Throwable t) {
                swipeRefresh.setRefreshing(false);

                rltMaster.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                prgsMaster.setVisibility(View.GONE);

                noDataLayout.setVisibility(View.GONE);
                Log.d("SAP", "onResponse: " + t);

                ApiContainer.setErrorCode(TasklistHighRiskLRCS.this, 522, statusCodeView);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_tasklist_highrisk_omas);

        securePrefs = new SecurePreferences(this);

        // Missing extras come back as null; they are still put into the request map and shown as
        // text.
        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasiPelaksanaan");
        distrik = getIntent().getStringExtra("distrik");
        posisi = getIntent().getStringExtra("posisi");
        pid = getIntent().getStringExtra("pid");
        activity = getIntent().getStringExtra("activity");
        nrpGl = getIntent().getStringExtra("nrpgl");

        taskRecycler = findViewById(R.id.recyclerView);
        rltMaster = findViewById(R.id.rlt_master);
        prgsMaster = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        lokasiPelaksanaanView = findViewById(R.id.tv_lokasi_pelaksanaan);
        lokasiHrView = findViewById(R.id.tv_lokasi_hr);
        distrikView = findViewById(R.id.tv_distrik);
        posisiView = findViewById(R.id.tv_posisi);
        statusCodeView = findViewById(R.id.tv_status_code);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        docRecycler = findViewById(R.id.rv_document);
        noDataDocLayout = findViewById(R.id.lnr_no_data_doc);

        // String concatenation means a missing posisi extra is shown as "POSISI: null".
        posisiView.setText("POSISI: " + posisi);

        docLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        docRecycler.setLayoutManager(docLayoutManager);
        docAdapter = new HrDocumentAdapter(TasklistHighRiskLRCS.this, documents);
        docRecycler.setAdapter(docAdapter);

        gridLayoutManager = new GridLayoutManager(this, 2);
        taskRecycler.setLayoutManager(gridLayoutManager);
        taskRecycler.setItemAnimator(new DefaultItemAnimator());

        highRiskAdapter = new FollowupHighriskAdapter(TasklistHighRiskLRCS.this, ls);
        taskRecycler.setAdapter(highRiskAdapter);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData(TasklistHighRiskLRCS.this);
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);

        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconYellow,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue
        );

        // The user must pull 400 pixels before onRefresh fires.
        swipeRefresh.setDistanceToTriggerSync(400);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(TasklistHighRiskLRCS.this);
            }
        });

        distrikView.setText(distrik);
        lokasiHrView.setText(lokasiHr);
        lokasiPelaksanaanView.setText(lokasiPelaksanaan);

        // Called after all views and adapters are set up, because the callbacks use them directly.
        loadData();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tasklist High Risk");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreate, a fresh launch issues this load again after the one
        // in onCreate.
        loadData();
    }
}
