/*
 * Loads the detail rows of one period from the remote API and shows them in a vertical list.
 * onCreate reads the "header" and "periode" extras, binds the views and an adapter, then calls
 * GetData. The retry button and swipe-to-refresh call GetData again. GetData first shows the
 * loading panel; its callback then shows one of the list, the no-data panel or the failed panel,
 * and stops both progress indicators.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.garsato.adapter.ReportDetailAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReportDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class GarsatoReportDetail extends AppCompatActivity {

    /**
     * Only periode gets the empty-string default; header starts as null. onCreate overwrites both
     * from intent extras, and getStringExtra returns null for a missing extra, so the default does
     * not survive onCreate.
     */
    public String header, periode = "";

    public RecyclerView dataList;
    /**
     * Starts empty so the first adapter has a list to bind before any data arrives. GetData later
     * replaces this reference with the response list instead of filling it, which is why it also
     * builds a new adapter.
     */
    public List<ClsGarsatoReportDetail> claims = new ArrayList<>();
    public ReportDetailAdapter adapter;
    public LinearLayout lnr_noData, lnr_failedConn, lnr_loading;
    public TextView tv_periode;
    public SessionChecker helper;
    public SecurePreferences securePrefs;
    public CustomSwipeToRefresh csr_master;
    public Button btn_retry;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_report_detail);

        // Created before GetData runs, because GetData reads the "token" entry from it for every
        // request.
        securePrefs = new SecurePreferences(GarsatoReportDetail.this);

        header = getIntent().getStringExtra("header");
        periode = getIntent().getStringExtra("periode");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        lnr_loading = findViewById(R.id.lnr_prgs_master);
        lnr_failedConn = findViewById(R.id.lnr_failed_connect);
        lnr_noData = findViewById(R.id.lnr_no_data);
        LinearLayout lnr_master = findViewById(R.id.lnr_master);

        csr_master = findViewById(R.id.csr_master);

        tv_periode = findViewById(R.id.tv_periode_klaim);

        dataList = findViewById(R.id.rv_list_data);
        btn_retry = findViewById(R.id.btn_try_again);

        dataList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dataList.setLayoutManager(layoutManager);
        // This adapter binds the still-empty claims list, so the screen stays blank until GetData
        // swaps in a new adapter.
        adapter = new ReportDetailAdapter(GarsatoReportDetail.this, claims);
        dataList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        helper = new SessionChecker(GarsatoReportDetail.this);
        helper.checkSessionExpired();

        // The period is read in yyyyMM form and reformatted with the MMM yyyy pattern for display
        // only; the raw value stays in periode for the API call.
        tv_periode.setText(DateFormatter.convertFormat("yyyyMM", "MMM yyyy", periode));

        GetData();

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        csr_master.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/home item is handled. It finishes the activity, and because there is no
        // break or return the event still reaches super, whose result is returned.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call resets the panels first, so a retry or refresh always starts from the loading
     * state whatever the last call left visible. The request is asynchronous. Retrofit on Android
     * delivers onResponse and onFailure on the main thread, which is what allows the view changes
     * inside them.
     */
    public final void GetData() {

        lnr_loading.setVisibility(View.VISIBLE);
        lnr_failedConn.setVisibility(View.GONE);
        lnr_noData.setVisibility(View.GONE);
        dataList.setVisibility(View.GONE);

        ApiClient.getService().getReportKlaimDetail(securePrefs.getString("token"), periode).enqueue(new Callback<ClsGarsatoReportDetail.ClsGarsatoReportDetailR>() {
            @Override
            public void onResponse(Call<ClsGarsatoReportDetail.ClsGarsatoReportDetailR> call, Response<ClsGarsatoReportDetail.ClsGarsatoReportDetailR> response) {

                // isSuccessful is true only for HTTP 2xx. Any other status shows the failed panel
                // without reading the body.
                if (response.isSuccessful()) {

                    ClsGarsatoReportDetail.ClsGarsatoReportDetailR result = response.body();
                    // status false means the server answered but declined; its remarks text goes
                    // to a snackbar and the failed panel offers a retry.
                    if (result.isStatus()) {
                        claims = result.getData();
                        // An empty list shows the no-data panel and leaves the list hidden, since
                        // GetData hid it at the start.
                        if (claims.size() > 0) {
                            adapter = new ReportDetailAdapter(GarsatoReportDetail.this, claims);
                            dataList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            dataList.setVisibility(View.VISIBLE);
                        } else {
                            lnr_noData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        new SnackbarHelper(GarsatoReportDetail.this, result.getRemarks(), "merah");
                        lnr_failedConn.setVisibility(View.VISIBLE);
                    }

                } else {
                    lnr_failedConn.setVisibility(View.VISIBLE);
                }
                lnr_loading.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGarsatoReportDetail.ClsGarsatoReportDetailR> call, Throwable throwable) {
                lnr_failedConn.setVisibility(View.VISIBLE);
                lnr_loading.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
            }
        });
    }

}
