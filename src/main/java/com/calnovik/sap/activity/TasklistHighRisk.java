/*
 * Shows the high-risk tasks and their documents for one district, HR location and execution
 * location passed in the intent, and keeps a local copy of the tasks. loadData posts those values
 * to the SAP service together with the stored nrp and token. On a successful, non-empty reply it
 * replaces the document list and replaces the cached tbl_sap_hr rows for that location triple, and
 * loadFromDatabase then refills the grid from the database. Swipe-to-refresh, the try-again button
 * and onResume all lead back to loadData. Each outcome shows exactly one of the loading, data,
 * no-data and failed layouts.
 */
package com.calnovik.sap.activity;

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

import app.util.ApiContainer;
import app.sap.adapter.DocumentAdapter;
import app.sap.adapter.FollowUpAdapter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsHrDocument;
import com.calnovik.sap.models.ResponseSAPTasklist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistHighRisk extends AppCompatActivity {

    public RecyclerView tasklistRecycler, documentRecycler;

    public RelativeLayout masterLayout;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, noDataDocLayout;
    public TextView lokasiPelaksanaanText, lokasiHrText, distrikText, posisiText, statusCodeText;
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton;
    public FollowUpAdapter tasklistAdapter;
    public LinearLayoutManager docLayoutManager;
    public LinearLayoutManager gridLayoutManager;
    public DocumentAdapter documentAdapter;
    /**
     * Both lists are handed to their adapters in onCreate and are only cleared and refilled
     * afterwards. Assigning a new list to either field would leave its adapter showing the old
     * one.
     */
    public List<tbl_sap_hr> tasklist = new ArrayList<>();
    public List<ClsHrDocument> documents = new ArrayList<>();

    public String lokasiHr, lokasiPelaksanaan, distrik, posisi, activity;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_tasklist_highrisk);

        prefs = new SecurePreferences(this);
        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasi_pelaksanaan");
        distrik = getIntent().getStringExtra("distrik");
        posisi = getIntent().getStringExtra("posisi");
        getIntent().getStringExtra("pid_hr");
        activity = getIntent().getStringExtra("activity");

        tasklistRecycler = findViewById(R.id.recyclerView);
        masterLayout = findViewById(R.id.rlt_master);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        lokasiPelaksanaanText = findViewById(R.id.tv_lokasi_pelaksanaan);
        lokasiHrText = findViewById(R.id.tv_lokasi_hr);
        distrikText = findViewById(R.id.tv_distrik);
        posisiText = findViewById(R.id.tv_posisi);
        statusCodeText = findViewById(R.id.tv_status_code);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        documentRecycler = findViewById(R.id.rv_document);
        noDataDocLayout = findViewById(R.id.lnr_no_data_doc);

        posisiText.setText("POSISI: "+posisi);
        docLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        documentRecycler.setLayoutManager(docLayoutManager);
        documentAdapter = new DocumentAdapter(TasklistHighRisk.this, documents);
        documentRecycler.setAdapter(documentAdapter);

        // Tasks are laid out in two columns. GridLayoutManager extends LinearLayoutManager, which
        // is why the field's declared type accepts it.
        gridLayoutManager = new GridLayoutManager(this, 2);
        tasklistRecycler.setLayoutManager(gridLayoutManager);
        tasklistRecycler.setItemAnimator(new DefaultItemAnimator());
        tasklistAdapter = new FollowUpAdapter(this, tasklist);
        tasklistRecycler.setAdapter(tasklistAdapter);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(TasklistHighRisk.this);
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconYellow,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue
        );
        // A pull of 400 pixels is needed before a refresh fires.
        swipeRefresh.setDistanceToTriggerSync(400);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(TasklistHighRisk.this);
            }
        });

        distrikText.setText(distrik);
        lokasiHrText.setText(lokasiHr);
        lokasiPelaksanaanText.setText(lokasiPelaksanaan);

        // The fetch starts only after every view and adapter above is bound, because the callback
        // writes to them.
        loadData();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle("Tasklist High Risk");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry used by the refresh and try-again listeners. It only reruns loadData on the
     * given instance.
     */
    public static void reloadData(TasklistHighRisk risk) {
        risk.loadData();
    }

    /**
     * Reads the cached tasks for the current district, HR location and execution location, sorted
     * by TANGGAL and then JAMFOLLOWUP, and swaps them into the list the grid adapter holds. With
     * no matching rows the grid becomes empty, but the visible state layout is not changed here.
     */
    public final void loadFromDatabase() {
        Select<tbl_sap_hr> query = new Select<>(tbl_sap_hr.class);
        query.where("DISTRIK = ? AND LOKASIHR = ? AND LOKASIPELAKSANAAN = ?", new String[]{distrik, lokasiHr, lokasiPelaksanaan});
        query.orderBy("TANGGAL, JAMFOLLOWUP");
        List<tbl_sap_hr> dataDb = query.list();

        tasklist.clear();
        tasklist.addAll(dataDb);
        tasklistAdapter.notifyDataSetChanged();
    }

    /**
     * Each call resets the screen to the loading state before enqueueing, so a retry hides any
     * earlier failure or no-data view while it waits.
     */
    public final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // nrp and token come from SecurePreferences. The other values are the intent extras read
        // in onCreate, which are null if an extra was absent.
        params.put("nrp", prefs.getString("sap_nrp"));
        params.put("distrik", distrik);
        params.put("posisi", posisi);
        params.put("lokasiHr", lokasiHr);
        params.put("lokasiPelaksanaan", lokasiPelaksanaan);
        params.put("activity", activity);

        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        ServiceSAP.getClientSAP()
                .GetTaskHighRisk(prefs.getString("token"), params)
                .enqueue(new Callback<ResponseSAPTasklist>() {
                    @Override
                    public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
                        // Stops the swipe spinner on this path too, even when the load came from
                        // the button or onResume rather than a swipe.
                        swipeRefresh.setRefreshing(false);
                        // Retrofit gives a null body for unsuccessful HTTP responses, so this
                        // branch is the HTTP-level success path. The service's own status flag is
                        // checked next.
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // Documents are only looked at when tasks came back. With zero
                                // tasks the no-data view shows, and both the cached rows and the
                                // document list are left as they were.
                                if (response.body().getTasklistHighRisk().size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    masterLayout.setVisibility(View.VISIBLE);
                                    failedLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);

                                    // Documents are not cached. They come only from this response,
                                    // and the document area falls back to its own empty view when
                                    // there are none.
                                    if (response.body().getListDocument().size() > 0) {
                                        documentRecycler.setVisibility(View.VISIBLE);
                                        noDataDocLayout.setVisibility(View.GONE);
                                        documents.clear();
                                        documents.addAll(response.body().getListDocument());
                                        documentAdapter.notifyDataSetChanged();
                                    } else {
                                        documentRecycler.setVisibility(View.GONE);
                                        noDataDocLayout.setVisibility(View.VISIBLE);
                                    }
                                    // Deleting before saving makes a refetch replace the rows for
                                    // this location triple instead of adding duplicates beside
                                    // them. Rows cached for other locations stay.
                                    SugarRecord.deleteAll(tbl_sap_hr.class, "DISTRIK = ? AND LOKASIHR = ? AND LOKASIPELAKSANAAN = ?",
                                            distrik, lokasiHr, lokasiPelaksanaan);
                                    SugarRecord.saveInTx(response.body().getTasklistHighRisk());
                                    // Reading back through the database applies the
                                    // TANGGAL/JAMFOLLOWUP ordering to what the grid shows.
                                    loadFromDatabase();
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    masterLayout.setVisibility(View.GONE);
                                    failedLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // The service answered but reported failure. Its remarks are only
                                // logged, and the fixed code 500 is passed to ApiContainer along
                                // with statusCodeText.
                                masterLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                Log.d("SAP", "onResponse: " + response.body().getRemarks());
                                ApiContainer.setErrorCode(TasklistHighRisk.this, 500, statusCodeText);
                            }
                        } else {
                            // No body, so the real HTTP status from response.code() is passed on.
                            // For example, a 404 reply passes 404.
                            Log.d("TAG", "onResponse: " + response.raw().request().url());

                            masterLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);

                            ApiContainer.setErrorCode(TasklistHighRisk.this, response.code(), statusCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
                        // A failure with no HTTP status at all, so the fixed code 522 is passed
                        // instead.
                        swipeRefresh.setRefreshing(false);
                        masterLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        Log.d("SAP", "onResponse: " + t.getMessage());

                        ApiContainer.setErrorCode(TasklistHighRisk.this, 522, statusCodeText);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate and on every return to this screen. loadFromDatabase
        // fills the grid adapter from the cache while the request is still pending, and the
        // callback refills it once fresh rows are saved.
        loadData();
        loadFromDatabase();
    }
}
