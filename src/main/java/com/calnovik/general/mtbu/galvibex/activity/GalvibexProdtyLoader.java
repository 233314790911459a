package com.calnovik.general.mtbu.galvibex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.onepama.general.R;

import app.galvibex.callback.DraratixSumCallback;
import app.galvibex.hauler.adapter.DraratixSumAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loader summary of a day (written from DraratixSumCallback and DraratixSumAdapter): a date and a cluster of that day,
 * then per loader of the cluster its draratix, payload, mean payload and mean speed (ServiceCAS/GetDraratixSummary).
 */
public class GalvibexProdtyLoader extends AppCompatActivity {
    public SharedPreferences prefs;
    public Spinner clusterSpinner;
    public RecyclerView recyclerView;
    public Button retryButton, submitButton;
    public TextView dateText;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout dateLayout;
    public DraratixSumAdapter draratixAdapter;
    public List<ClsGalvibexDraratixSum> summaryList = new ArrayList<>();
    public List<String> clusterList = new ArrayList<>();
    public String header, dateKey;
    public Calendar calendar;

    /** Requests the clusters that have rows on the date and fills the cluster spinner. */
    public void loadClusters(String dateKey) {
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        clusterSpinner.setAdapter(null);
        ApiContainer.createAuthService().GetVhmsClusterTgl(prefs.getString("token", ""), dateKey).enqueue(new Callback<ClsGalvibexFilter>() {
            @Override
            public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
                if (response.isSuccessful()) {
                    clusterList = response.body().getDataCluster();
                    if (clusterList.size() > 0) {
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(GalvibexProdtyLoader.this, R.layout.temp_item_spinner, clusterList);
                        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        clusterSpinner.setAdapter(adapter);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_prodty_loader);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        dateKey = ViewUtils.formatNowWithPattern("yyyyMMdd");
        calendar = Calendar.getInstance();

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_draratix);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clusterSpinner = findViewById(R.id.spn_cluster);
        dateLayout = findViewById(R.id.lnr_tgl);
        dateText = findViewById(R.id.txt_tgl);
        submitButton = findViewById(R.id.btn_submit);
        dateText.setText(DateFormatter.convertFormat("yyyyMMdd", "yyyy-MM-dd", dateKey));

        submitButton.setOnClickListener(v -> {
            if (clusterSpinner.getSelectedItem() == null) return;
            recyclerView.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ApiContainer.createAuthService().GetDraratixSummary(prefs.getString("token", ""), dateKey,
                    clusterSpinner.getSelectedItem().toString()).enqueue(new DraratixSumCallback(this));
        });

        dateLayout.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (DatePicker picker, int year, int month, int day) -> {
            calendar.set(year, month, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            ViewUtils.setFormattedDateView(calendar, sdf, dateText);
            dateKey = DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", sdf.format(calendar.getTime()));
            loadClusters(dateKey);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
        loadClusters(dateKey);
        retryButton.setOnClickListener(v -> loadClusters(dateKey));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
