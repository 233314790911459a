package com.calnovik.sap.activity.ins_obs;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsInspeksi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.inspection.parameter.InspeksiDashAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inspection and observation plans of the user's district and department for today (SAPMobile's
 * "Inspeksi &amp; Observasi" tile): the achievement of each kind and its plans, whose rows open their
 * inspection or observation list (InspeksiDashAdapter).
 */
public class DashboardInspeksi extends AppCompatActivity {

    public SecurePreferences prefs;
    public String header;
    public View progressView, listDataView, failedConnectView;
    public TextView statusCodeText, achInspeksiText, achObservasiText, dateText;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView inspeksiRecycler, observasiRecycler;
    public final List<ClsInspeksi.ClsInspeksiDash> inspeksiItems = new ArrayList<>();
    public final List<ClsInspeksi.ClsInspeksiDash> observasiItems = new ArrayList<>();
    public InspeksiDashAdapter inspeksiAdapter, observasiAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspeksi_dashboard);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        progressView = findViewById(R.id.prgs_master);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        achInspeksiText = findViewById(R.id.tv_ach_inspeksi);
        achObservasiText = findViewById(R.id.tv_ach_observasi);
        dateText = findViewById(R.id.tv_tanggal);
        inspeksiRecycler = findViewById(R.id.rv_inspeksi);
        observasiRecycler = findViewById(R.id.rv_observasi);

        inspeksiAdapter = new InspeksiDashAdapter(this, inspeksiItems);
        observasiAdapter = new InspeksiDashAdapter(this, observasiItems);
        inspeksiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        observasiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inspeksiRecycler.setAdapter(inspeksiAdapter);
        observasiRecycler.setAdapter(observasiAdapter);

        swipeRefresh.setOnRefreshListener(this::loadData);
        tryAgainButton.setOnClickListener(view -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, so a plan worked on in its list shows its new achievement.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public void loadData() {
        progressView.setVisibility(View.VISIBLE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        Date today = new Date();
        dateText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ROOT).format(today));
        ServiceSAP.getClientSAP().GetDashboard(prefs.getString("token"), prefs.getString("sap_nrp"), prefs.getString("sap_district"),
                prefs.getString("sap_dept_code"), new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(today))
                .enqueue(new Callback<ClsInspeksi.ClsResponse>() {
                    @Override
                    public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                        swipeRefresh.setRefreshing(false);
                        ClsInspeksi.ClsResponse body = response.body();
                        if (body == null || !body.isStatus()) {
                            showFailure(body == null ? response.code() : 500);
                            return;
                        }
                        inspeksiItems.clear();
                        observasiItems.clear();
                        if (body.getListDashInspeksi() != null) inspeksiItems.addAll(body.getListDashInspeksi());
                        if (body.getListDashObservasi() != null) observasiItems.addAll(body.getListDashObservasi());
                        inspeksiAdapter.notifyDataSetChanged();
                        observasiAdapter.notifyDataSetChanged();
                        achInspeksiText.setText(ApiContainer.nullToBlank(body.getAchIns()) + " %");
                        achObservasiText.setText(ApiContainer.nullToBlank(body.getAchObs()) + " %");
                        progressView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        showFailure(522);
                    }
                });
    }

    public void showFailure(int code) {
        progressView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.VISIBLE);
        ApiContainer.setErrorCode(this, code, statusCodeText);
    }
}
