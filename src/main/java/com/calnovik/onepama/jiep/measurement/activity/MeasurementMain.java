package com.calnovik.onepama.jiep.measurement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailMeasurement;
import com.calnovik.onepama.model.ClsListMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;
import com.google.android.material.tabs.TabLayout;

import app.auth.account.DateFormatter;
import app.measurement.list.MeasurementAdapter;
import app.util.ApiContainer;
import measurement.callback.MeasurementTabListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PPM measurement home, written (no file holds it) from MeasurementTabListener, which serves its tabs, and
 * from the lists no other screen hosts: PPM/GetDashboard's measurements of the caller in MeasurementAdapter's
 * rows (a row opens DetailListMeasurementActivity), and the front axles and front axle blades to check, whose
 * rows open FormPhysicalConditionActivity and FormFrontAxleBladeActivity. The selected tab picks the list shown.
 */
public class MeasurementMain extends AppCompatActivity {
    public Toolbar toolbar;
    public ActionBar actionBar;
    public SecurePreferences preferences;
    public TabLayout tabLayout;
    public int currentTab;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView failedCodeText;
    public RecyclerView recyclerView;
    public ListView checkList;
    public MeasurementAdapter adapter;
    public ArrayList<ClsListMeasurement> measurements = new ArrayList<>();
    public List<ClsDetailMeasurement> frontAxles = new ArrayList<>();
    public List<ClsDetailMeasurement> axleBlades = new ArrayList<>();

    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        DateFormatter.getPpmApi().getDashboard(preferences.getString("token")).enqueue(new Callback<ClsResponseMeasurement>() {
            @Override
            public void onResponse(Call<ClsResponseMeasurement> call, Response<ClsResponseMeasurement> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.body() != null && response.body().isStatus()) {
                    masterLayout.setVisibility(View.VISIBLE);
                    measurements.clear();
                    measurements.addAll(response.body().getMeasurement());
                    frontAxles = response.body().getFrontAxle();
                    axleBlades = response.body().getAxleBlade();
                    adapter.notifyDataSetChanged();
                    highLightCurrentTab(currentTab);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(MeasurementMain.this, response.body() != null ? 500 : response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(MeasurementMain.this, 522, failedCodeText);
            }
        });
    }

    /** Shows the list of the tab at position: the measurements, the front axles or the front axle blades. */
    public void highLightCurrentTab(int position) {
        boolean empty;
        if (position == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            checkList.setVisibility(View.GONE);
            empty = measurements.isEmpty();
        } else {
            List<String> labels = new ArrayList<>();
            for (ClsDetailMeasurement row : checkRows()) {
                labels.add(row.getTitle() + " (" + row.getFilled_data() + "/" + row.getTotal_data() + ")");
            }
            checkList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
            recyclerView.setVisibility(View.GONE);
            checkList.setVisibility(View.VISIBLE);
            empty = labels.isEmpty();
        }
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public List<ClsDetailMeasurement> checkRows() {
        return currentTab == 1 ? frontAxles : axleBlades;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurement_main);

        preferences = new SecurePreferences(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadData());

        recyclerView = findViewById(R.id.rv_measurement_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MeasurementAdapter(this, measurements);
        recyclerView.setAdapter(adapter);

        checkList = findViewById(R.id.lv_physical_check);
        checkList.setOnItemClickListener((parent, view, position, id) -> {
            ClsDetailMeasurement row = checkRows().get(position);
            Intent intent = new Intent(this, currentTab == 1 ? FormPhysicalConditionActivity.class : FormFrontAxleBladeActivity.class);
            intent.putExtra("header", tabLayout.getTabAt(currentTab).getText().toString());
            intent.putExtra("title", row.getTitle());
            intent.putExtra("total_data", row.getTotal_data());
            intent.putExtra("filled_data", row.getFilled_data());
            startActivity(intent);
        });

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.measurement_tab_list));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.measurement_tab_front_axle));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.measurement_tab_blade));
        tabLayout.addOnTabSelectedListener(new MeasurementTabListener(this));

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
