/*
 * Shows a bar-chart summary of the sensitivity index for the unit and shift chosen from spinners.
 * onCreate binds the views, starts three requests that supply the district, period and section
 * spinners, and attaches listeners. A change to the shift or unit spinner and the retry button all
 * call the static loadData. loadData resets the view states and requests the summary with the
 * stored token, handing the response to SensitivityChartCallback together with this activity.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.quarotix.callback.DistrictSpinnerCallback;
import app.quarotix.callback.SectionSpinnerCallback;
import app.quarotix.callback.SensitivityChartCallback;
import app.quarotix.callback.SensitivityPeriodCallback;

import java.util.ArrayList;
import java.util.List;

public class DashboardIndexSensitivitySummary extends AppCompatActivity {

    public Spinner spn_district, spn_shift, spn_kode_unit;
    public SharedPreferences mPref;
    public RelativeLayout prgs_master, failled_connect, no_data;
    public ArrayAdapter<String> Adapter;
    public final List<String> dataF = new ArrayList<>();
    public final List<String> dataD = new ArrayList<>();
    public final List<String> dataS = new ArrayList<>();

    /**
     * Set to a new empty list on every onCreate, replacing the null default.
     */
    public ArrayList<BarEntry> mBarEntries;

    public Double totalSubmit, totalOpen;

    public Object[] dataM;

    public Button btn_try_again;
    public TextView tgl, actual_in, prosentase;

    public BarChart ach_download_day;
    public ArrayList<String> days = new ArrayList<>();

    public SwipeRefreshLayout swipeRefreshLayout;

    public DashboardIndexSensitivitySummary() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quarotix_dashboard_index_sensitivity_summary);

        // Private preferences file opage; when the token key is absent, an empty string is read
        // and still sent with each request.
        mPref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Sensitivity Index Mekanik");
        }

        ach_download_day = findViewById(R.id.ach_download_day);

        tgl = findViewById(R.id.tgl);
        actual_in = findViewById(R.id.actual_in);
        TextView txt_summarycc = findViewById(R.id.txt_summarycc);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        no_data = findViewById(R.id.no_data);
        btn_try_again = findViewById(R.id.btn_try_again);
        prosentase = findViewById(R.id.prosentase);

        spn_district = findViewById(R.id.spn_district);
        spn_shift = findViewById(R.id.spn_shift);
        spn_kode_unit = findViewById(R.id.spn_kode_unit);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        mBarEntries = new ArrayList<>();

        // The four colors cycle in the pull-to-refresh indicator.
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // The three spinner requests run concurrently with no fixed completion order, and each
        // callback is handed this activity.
        ApiContainer.createAuthService().getListFTWDistrict(mPref.getString("token", "")).enqueue(new DistrictSpinnerCallback(this));


        ApiContainer.createAuthService().getQuarotixPeriodSpinner(mPref.getString("token", "")).enqueue(new SensitivityPeriodCallback(this));

        ApiContainer.createAuthService().getQuarotixSectionSpinner(mPref.getString("token", "")).enqueue(new SectionSpinnerCallback(this));

        // Shift changes and unit changes both reload the summary; the district spinner has no
        // listener here.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadData(DashboardIndexSensitivitySummary.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spn_kode_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadData(DashboardIndexSensitivitySummary.this);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Retry reruns loadData with the current selections and does not wait for an earlier
        // request to finish.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(DashboardIndexSensitivitySummary.this);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only clears the refresh indicator at once; no request is made.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and given the activity explicitly, so it works only through that instance's public
     * views and preferences.
     */
    public static void loadData(DashboardIndexSensitivitySummary dashboardIndexSensitivitySummary) {
        // The chart is hidden and the progress view shown before each request, so an old chart
        // does not stay on screen while loading.
        dashboardIndexSensitivitySummary.prgs_master.setVisibility(View.VISIBLE);
        dashboardIndexSensitivitySummary.no_data.setVisibility(View.GONE);
        dashboardIndexSensitivitySummary.failled_connect.setVisibility(View.GONE);
        dashboardIndexSensitivitySummary.ach_download_day.setVisibility(View.GONE);

        try {

            // getSelectedItem returns null until a spinner has items, so calling toString on it
            // throws; the catch below then swaps the progress view for the retry view with
            // nothing requested.
            ApiContainer.createAuthService()
                    .getIndexSensitivitySummary(dashboardIndexSensitivitySummary.mPref.getString("token", ""),
                            dashboardIndexSensitivitySummary.spn_kode_unit.getSelectedItem().toString(),
                            dashboardIndexSensitivitySummary.spn_shift.getSelectedItem().toString())
                    .enqueue(new SensitivityChartCallback(dashboardIndexSensitivitySummary));

        } catch (Exception e) {
            // Any exception thrown while building or enqueuing the request ends here, leaving the
            // retry button as the way to try again.
            dashboardIndexSensitivitySummary.prgs_master.setVisibility(View.GONE);
            dashboardIndexSensitivitySummary.failled_connect.setVisibility(View.VISIBLE);
        }
    }
}
