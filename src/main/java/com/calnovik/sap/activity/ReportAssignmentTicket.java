/*
 * Shows the assignment records for one PIC on one date, with swipe-to-refresh and a retry button
 * that both run loadData. The "pic" extra has the form "code - name". The full text is displayed,
 * but only the code is sent to GetAssignmentGL with the date. The callback always stops the
 * refresh indicator. On any received response it clears FeatureFlags.featureTwo, then refills the
 * order list that the adapter was given in place. One of four panels is left visible: progress,
 * list, empty or failure.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPGL;
import com.calnovik.sap.models.ResponseSAP;

import app.main.sap.adapter.ClusterClickListener;
import app.ui.util.FeatureFlags;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAssignmentTicket extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SecurePreferences securePreferences;
    public TextView tvPic, tvStatusCode;
    public LinearLayout prgsMaster, dataList, emptyData, failledConnect;
    public Button btnTryAgain;
    public ClusterClickListener adapter;
    /**
     * The ClusterClickListener adapter keeps this list instance, so loadData refills it instead of
     * replacing it.
     */
    public List<ClsSAPGL> order = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;

    public String header, pic, date;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(ReportAssignmentTicket.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_assignment_ticket);

        header = getIntent().getStringExtra("header");
        date = getIntent().getStringExtra("tanggal");
        String district = getIntent().getStringExtra("distrik");
        // pic must not be null. loadData calls split on it, so a missing extra would fail there.
        pic = getIntent().getStringExtra("pic");
        securePreferences = new SecurePreferences(ReportAssignmentTicket.this);

        recyclerView = findViewById(R.id.recyclerView);
        failledConnect = findViewById(R.id.failled_connect);
        prgsMaster = findViewById(R.id.prgs_master);
        dataList = findViewById(R.id.list_data);
        emptyData = findViewById(R.id.no_data);
        btnTryAgain = findViewById(R.id.btn_try_again);
        tvPic = findViewById(R.id.tv_pic);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tvStatusCode = findViewById(R.id.tv_status_code);

        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue,
                com.calnovik.onepama.R.color.colorIconYellow);

        // SwipeRefreshLayout measures this distance in pixels, so the pull must travel 500 px
        // before a refresh starts.
        swipeRefresh.setDistanceToTriggerSync(500);
        // A pull-to-refresh runs the same loadData as the retry button. The callback turns the
        // spinning indicator off again.
        swipeRefresh.setOnRefreshListener(() -> retryLoad(ReportAssignmentTicket.this));

        layoutManager = new LinearLayoutManager(ReportAssignmentTicket.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // ClusterClickListener acts as the RecyclerView adapter here. It is built with this
        // activity and the shared order list.
        adapter = new ClusterClickListener(ReportAssignmentTicket.this, order);
        recyclerView.setAdapter(adapter);

        btnTryAgain.setOnClickListener(view -> retryLoad(ReportAssignmentTicket.this));

        tvPic.setText(pic);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        loadData();
    }

    /**
     * Each load hides the list, the empty panel and the failure panel and shows progress. During a
     * swipe refresh the list is hidden while both indicators run.
     */
    public final void loadData() {
        emptyData.setVisibility(View.GONE);
        dataList.setVisibility(View.GONE);
        failledConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        ServiceSAP.getClientSAP().GetAssignmentGL(
                securePreferences.getString("token"),
                pic.split(" - ")[0],
                date)
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        // Stopping the swipe indicator in both callbacks keeps it from spinning
                        // forever after a failed or finished load.
                        swipeRefresh.setRefreshing(false);

                        emptyData.setVisibility(View.GONE);
                        dataList.setVisibility(View.GONE);
                        failledConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ReportAssignmentTicket.this, 522, tvStatusCode);
                    }

                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        swipeRefresh.setRefreshing(false);

                        // The flag is cleared on every received response, including failed
                        // statuses and null bodies, but not on a transport failure.
                        FeatureFlags.featureTwo = false;

                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // The list is cleared and refilled in place, so an empty result
                                // also removes rows from an earlier load.
                                order.clear();
                                order.addAll(response.body().getListGL());

                                if (order.size() > 0) {
                                    // The adapter is notified only when rows exist. For zero rows
                                    // the empty panel is shown instead.
                                    adapter.notifyDataSetChanged();

                                    emptyData.setVisibility(View.GONE);
                                    dataList.setVisibility(View.VISIBLE);
                                    failledConnect.setVisibility(View.GONE);
                                    prgsMaster.setVisibility(View.GONE);
                                } else {
                                    emptyData.setVisibility(View.VISIBLE);
                                    dataList.setVisibility(View.GONE);
                                    failledConnect.setVisibility(View.GONE);
                                    prgsMaster.setVisibility(View.GONE);
                                }
                            } else {
                                emptyData.setVisibility(View.GONE);
                                dataList.setVisibility(View.GONE);
                                failledConnect.setVisibility(View.VISIBLE);
                                prgsMaster.setVisibility(View.GONE);
                                // A body with status false is reported with the fixed code 500.
                                ApiContainer.setErrorCode(ReportAssignmentTicket.this, 500, tvStatusCode);
                            }
                        } else {
                            emptyData.setVisibility(View.GONE);
                            dataList.setVisibility(View.GONE);
                            failledConnect.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);
                            // For a null body the real HTTP status from the raw response is
                            // displayed.
                            ApiContainer.setErrorCode(ReportAssignmentTicket.this, response.raw().code(), tvStatusCode);
                        }
                    }
                });
    }

    /**
     * Static entry point used by both the retry button and the swipe listener. It runs loadData on
     * the given instance.
     */
    public static void retryLoad(ReportAssignmentTicket reportAssignmentTicket) {
        reportAssignmentTicket.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
