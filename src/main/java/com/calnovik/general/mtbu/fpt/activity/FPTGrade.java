package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.SessionChecker;
import app.fleet.GradeCallback;
import app.fleet.GradeDetailCallback;
import app.fpt.adapter.GradeListAdapter;
import app.util.ApiContainer;

/**
 * The road grade hub, written from its callbacks: the roads (or fronts, by the category spinner) of a day with their
 * share of over-grade readings (GradeCallback fills the list with GradeListAdapter, whose rows open a road's day in
 * FPTGradeDaily), and the day's total for the category (fetchGradeDetail, GradeDetailCallback: last update, the
 * over-grade percentage and "n jalan over grade / total jalan"). The day is picked with a date dialog (today at first),
 * the list can be searched by road name.
 */
public class FPTGrade extends AppCompatActivity {

    public SharedPreferences prefs;
    public String header;
    public Spinner locationSpinner;
    public GradeListAdapter listAdapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout helpLayout, totalLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView statisticText, totalOvgText, percentageText;
    public EditText dateText, searchEdit;
    public Calendar calendar;
    /** The day shown, yyyyMMdd as the grade calls take it. */
    public String selectedValue;
    /** The category whose roads were asked for last, so that a spinner event for the same one does not ask again. */
    public String loadedCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpt_grade);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        totalLayout = findViewById(R.id.lnr_total);
        statisticText = findViewById(R.id.txt_statistic);
        totalOvgText = findViewById(R.id.txt_total_ovg);
        percentageText = findViewById(R.id.txt_persentase);

        recyclerView = findViewById(R.id.rv_grade);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        calendar = Calendar.getInstance();
        dateText = findViewById(R.id.tgl);
        showDay();
        findViewById(R.id.pickTgl).setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme,
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    showDay();
                    load();
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        locationSpinner = findViewById(R.id.spn_lokasi);
        ArrayAdapter<CharSequence> categories = ArrayAdapter.createFromResource(this, R.array.fpt_grade_categories, R.layout.temp_item_spinner3);
        categories.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        locationSpinner.setAdapter(categories);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!parent.getItemAtPosition(position).toString().equals(loadedCategory)) load();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter != null) listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefreshLayout.setOnRefreshListener(this::load);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(v -> load());

        load();
        new SessionChecker(this).checkSessionExpired();
    }

    /** Asks for the day's roads; GradeCallback keeps those of the chosen category and then asks for the total. */
    public void load() {
        loadedCategory = locationSpinner.getSelectedItem().toString();
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        totalLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().ReadListGrade(prefs.getString("token", ""), selectedValue).enqueue(new GradeCallback(this));
    }

    /** The day's over-grade total of the chosen category. */
    public void fetchGradeDetail() {
        ApiContainer.createAuthService().readPresentaseOGTotal(prefs.getString("token", ""), selectedValue,
                locationSpinner.getSelectedItem().toString()).enqueue(new GradeDetailCallback(this));
    }

    private void showDay() {
        dateText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
        selectedValue = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
