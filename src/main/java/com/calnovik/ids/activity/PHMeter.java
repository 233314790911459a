package com.calnovik.ids.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ids.api.ServiceIDS;
import com.calnovik.ids.model.ClsPhMeter;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_lokasi_ph;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.List;

import app.closeloop.pump.CancelOnClickListener;
import app.closeloop.pump.DismissOnClickListener;
import app.closeloop.pump.FinishOnClickListener;
import app.closeloop.pump.ItemSelectListener;
import app.closeloop.pump.LocationSelectListener;
import app.closeloop.pump.PhMeterLoadCallback;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pH meter of the water treatment (opened from ReIDSHome): the district and location to
 * show are picked from the master list (ServiceIDS/getMaster, kept in tbl_lokasi_ph); for the
 * picked location the treatment times, the inlet and outlet pH and their daily charts are loaded
 * (ServiceIDS/getPHMeter, filled in by PhMeterLoadCallback). Pulling down loads them again.
 */
public class PHMeter extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout layoutLoading, layoutNoData;
    public LinearLayout layoutContent, layoutLocation, layoutInletChart, layoutOutletChart;
    public TextView tvDistrict, tvLocation, tvStartDate, tvStartTime, tvEndDate, tvEndTime, tvDuration;
    public TextView tvPhInlet, tvPhOutlet, inletNoData, outletNoData;
    public ProgressBar progressInlet, progressOutlet;
    public LineChart chartInlet, chartOutlet;
    public String[] districts = new String[0];
    public String[] locations = new String[0];
    public String selectedDistrict, selectedLocation;
    public ArrayList<String> inletLabels = new ArrayList<>();
    public ArrayList<Entry> inletEntries = new ArrayList<>();
    public ArrayList<String> outletLabels = new ArrayList<>();
    public ArrayList<Entry> outletEntries = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_meter);
        if (getSupportActionBar() != null) {
            String header = getIntent().getStringExtra("header");
            ViewUtils.configureActionBarWithTitle(getSupportActionBar(), true, true, TextUtils.isEmpty(header) ? "PH Meter" : header);
        }

        swipeRefresh = findViewById(R.id.swipe_refresh);
        layoutLoading = findViewById(R.id.prgs_master);
        layoutNoData = findViewById(R.id.no_data);
        layoutContent = findViewById(R.id.lnr_content);
        layoutLocation = findViewById(R.id.lnr_lokasi);
        layoutInletChart = findViewById(R.id.lnr_chart_inlet);
        layoutOutletChart = findViewById(R.id.lnr_chart_outlet);
        tvDistrict = findViewById(R.id.tv_distrik);
        tvLocation = findViewById(R.id.tv_lokasi);
        tvStartDate = findViewById(R.id.tv_awal_tanggal);
        tvStartTime = findViewById(R.id.tv_awal_jam);
        tvEndDate = findViewById(R.id.tv_akhir_tanggal);
        tvEndTime = findViewById(R.id.tv_akhir_jam);
        tvDuration = findViewById(R.id.tv_durasi);
        tvPhInlet = findViewById(R.id.tv_ph_inlet);
        tvPhOutlet = findViewById(R.id.tv_ph_outlet);
        progressInlet = findViewById(R.id.progress_inlet);
        progressOutlet = findViewById(R.id.progress_outlet);
        chartInlet = findViewById(R.id.chart_inlet);
        chartOutlet = findViewById(R.id.chart_outlet);
        inletNoData = findViewById(R.id.tv_inlet_no_data);
        outletNoData = findViewById(R.id.tv_outlet_no_data);

        tvDistrict.setOnClickListener(v -> showDistrictPicker());
        layoutLocation.setOnClickListener(v -> showLocationPicker(this, indexOf(locations, selectedLocation)));
        swipeRefresh.setOnRefreshListener(() -> loadData(this));

        layoutLoading.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        SecurePreferences preferences = new SecurePreferences(this);
        ServiceIDS.getClientServiceIDS().getMasterPH(preferences.getString("token"), preferences.getString("district"))
                .enqueue(new Callback<ClsPhMeter.ResponsePhMeter>() {
                    @Override
                    public void onResponse(Call<ClsPhMeter.ResponsePhMeter> call, Response<ClsPhMeter.ResponsePhMeter> response) {
                        if (response.body() == null || !response.body().isStatus() || response.body().getListDistrik() == null) {
                            showLoadFailed();
                            return;
                        }
                        tbl_lokasi_ph.deleteAll(tbl_lokasi_ph.class);
                        if (response.body().getListLokasi() != null) {
                            for (tbl_lokasi_ph lokasi : response.body().getListLokasi()) {
                                lokasi.save();
                            }
                        }
                        districts = response.body().getListDistrik();
                        layoutLoading.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        showDistrictPicker();
                    }

                    @Override
                    public void onFailure(Call<ClsPhMeter.ResponsePhMeter> call, Throwable t) {
                        showLoadFailed();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The master list could not be had: the screen has nothing to show and closes on Ok. */
    public void showLoadFailed() {
        layoutLoading.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(this)
                .setTitle("Info")
                .setMessage("Gagal memuat data PH Meter")
                .setCancelable(false)
                .setPositiveButton("Ok", new FinishOnClickListener(this))
                .show();
    }

    public void showDistrictPicker() {
        new AlertDialog.Builder(this)
                .setTitle("Pilih Distrik")
                .setSingleChoiceItems(districts, indexOf(districts, selectedDistrict), new LocationSelectListener(this))
                .setNegativeButton("Batal", new DismissOnClickListener(this))
                .show();
    }

    public static void showLocationPicker(PHMeter activity, int checkedItem) {
        new AlertDialog.Builder(activity)
                .setTitle("Pilih Lokasi")
                .setSingleChoiceItems(activity.locations, checkedItem, new ItemSelectListener(activity))
                .setNegativeButton("Batal", new CancelOnClickListener(activity))
                .show();
    }

    /** Loads the treatment info and the daily inlet/outlet pH of the picked district and location. */
    public static void loadData(PHMeter activity) {
        activity.layoutLoading.setVisibility(View.VISIBLE);
        activity.layoutNoData.setVisibility(View.GONE);
        activity.layoutContent.setVisibility(View.GONE);
        ServiceIDS.getClientServiceIDS().getPHMeter(new SecurePreferences(activity).getString("token"),
                activity.selectedDistrict, activity.selectedLocation, "daily").enqueue(new PhMeterLoadCallback(activity));
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) return i;
        }
        return -1;
    }
}
