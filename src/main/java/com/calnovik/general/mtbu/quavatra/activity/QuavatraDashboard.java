package com.calnovik.general.mtbu.quavatra.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quavatra.callback.DetailCallback;
import app.quavatra.callback.LiveDataCallback;
import app.quavatra.callback.SpinnerCallback;
import app.quavatra.callback.VelocityCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import h.x.i.q6.quavatra.detail.DetailAdapter;

import java.util.ArrayList;

/**
 * The Quavatra dashboard of the slope monitoring points, opened from QuavatraMenu: the point numbers of every reading
 * (GetQuavatraListGrafikAll, SpinnerCallback) fill the spinner; the chosen point's velocity chart (chartOne,
 * VelocityCallback), its live data chart of dhm (chartTwo, LiveDataCallback) and its readings (sectionList,
 * DetailCallback), which the search box filters by report time.
 */
public class QuavatraDashboard extends AppCompatActivity {
    public LineChart chartOne, chartTwo;
    public Spinner categorySpinner;
    public ArrayAdapter<String> categoryAdapter;
    public ArrayList<String> labelsOne = new ArrayList<>(), labelsTwo = new ArrayList<>();
    public ArrayList<Entry> entriesOne = new ArrayList<>(), entriesTwo = new ArrayList<>();
    public Object[] rawDataOne, rawDataTwo;
    public DetailAdapter sectionAdapter;
    public RecyclerView sectionList;
    public EditText searchBox;
    public SharedPreferences prefs;
    /** The point whose charts and readings were asked for last. */
    public String shownPoint = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavatra_dashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Quavatra Dashboard");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        chartOne = findViewById(R.id.chart_velocity);
        chartTwo = findViewById(R.id.chart_live_data);
        categorySpinner = findViewById(R.id.spn_point_no);
        searchBox = findViewById(R.id.edt_search);
        sectionList = findViewById(R.id.rv_section);
        sectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sectionList.setNestedScrollingEnabled(false);

        // Another point chosen reloads both charts and the readings; the first point is loaded by SpinnerCallback.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String point = parent.getItemAtPosition(position).toString();
                if (point.equals(shownPoint)) return;
                fetchChartOne(QuavatraDashboard.this, point);
                fetchChartTwo(QuavatraDashboard.this, point);
                fetchSectionList(QuavatraDashboard.this, point);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sectionAdapter != null) sectionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ApiContainer.createAuthService().GetQuavatraListGrafikAll(prefs.getString("token", ""))
                .enqueue(new SpinnerCallback(this));
    }

    /** The point's velocity readings into chartOne. */
    public static void fetchChartOne(QuavatraDashboard dashboard, String pointno) {
        ApiContainer.createAuthService().getQuavatraListGrafikVelocity(dashboard.prefs.getString("token", ""), pointno)
                .enqueue(new VelocityCallback(dashboard));
    }

    /** The point's dhm readings into chartTwo. */
    public static void fetchChartTwo(QuavatraDashboard dashboard, String pointno) {
        ApiContainer.createAuthService().getQuavatraListGrafik(dashboard.prefs.getString("token", ""), pointno)
                .enqueue(new LiveDataCallback(dashboard));
    }

    /** The point's readings with their status into sectionList. */
    public static void fetchSectionList(QuavatraDashboard dashboard, String pointno) {
        dashboard.shownPoint = pointno;
        ApiContainer.createAuthService().getQuavatraListDetail(dashboard.prefs.getString("token", ""), pointno)
                .enqueue(new DetailCallback(dashboard));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
