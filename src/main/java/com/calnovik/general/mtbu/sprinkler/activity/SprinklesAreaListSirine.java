package com.calnovik.general.mtbu.sprinkler.activity;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import sprinkler.area.callbacks.CategorySpinnerCallback;
import sprinkler.area.listeners.AreaListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sprinkler areas of the district with their siren (ReadListSprinklesAreaAzure), narrowed to a pit; a row
 * opens the area's switch SprinklerAreaOnOff (AreaListAdapter in view mode 13). The categories of
 * GetSpinnerForSprinklerAzure go to CategorySpinnerCallback, which keeps them in listAdapter. On a failed call
 * the phone's timesheets are listed, as the LASER siren list does.
 */
public class SprinklesAreaListSirine extends AppCompatActivity {

    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public FloatingActionButton filterButton;
    public RecyclerView recyclerView;
    public AreaListAdapter areaAdapter;
    public ArrayAdapter<String> listAdapter;
    public ArrayAdapter<String> pitAdapter;
    public Spinner categorySpinner;
    public Spinner pitSpinner;
    public EditText searchEdit;
    public List<tbl_times_my_timesheet> timesheets = new ArrayList<>();
    public SharedPreferences prefs;
    public SessionChecker startupHelper;
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_area_list);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        mode = getIntent().getIntExtra("kode", 100);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Sprinkler Area List Sirine");
        }

        noDataLayout = findViewById(R.id.no_data);
        pitSpinner = findViewById(R.id.spn_status);
        categorySpinner = findViewById(R.id.spn_category);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);
        filterButton.setVisibility(View.GONE);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(v -> loadAreas());

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (areaAdapter != null) areaAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        startupHelper = new SessionChecker(this);
        startupHelper.checkSessionExpired();

        ApiContainer.createAuthService().GetSpinnerForSprinklerAzure(prefs.getString("token", "")).enqueue(new CategorySpinnerCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAreas();
    }

    /** The district's sprinkler areas; their pits fill the pit spinner ("All" first), the chosen pit's areas are listed. */
    public void loadAreas() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().readListSprinklesArea(prefs.getString("token", "")).enqueue(new Callback<List<ClsAreaHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsAreaHighrisk>> call, Response<List<ClsAreaHighrisk>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listAll();
                    return;
                }
                final List<ClsAreaHighrisk> areas = response.body();
                List<String> pits = new ArrayList<>();
                pits.add("All");
                for (ClsAreaHighrisk area : areas) {
                    if (!pits.contains(area.getPit())) pits.add(area.getPit());
                }
                pitAdapter = new ArrayAdapter<>(SprinklesAreaListSirine.this, R.layout.temp_item_spinner3, pits);
                pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                pitSpinner.setAdapter(pitAdapter);
                pitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                        String pit = pitAdapter.getItem(position);
                        ArrayList<ClsAreaHighrisk> shown = new ArrayList<>();
                        for (ClsAreaHighrisk area : areas) {
                            if (position == 0 || pit.equals(area.getPit())) shown.add(area);
                        }
                        areaAdapter = new AreaListAdapter(SprinklesAreaListSirine.this, shown, 13, 555);
                        recyclerView.setAdapter(areaAdapter);
                        progressLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
                        noDataLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsAreaHighrisk>> call, Throwable t) {
                listAll();
            }
        });
    }

    /** The phone's own timesheets, when the areas cannot be had. */
    public void listAll() {
        progressLayout.setVisibility(View.GONE);
        timesheets = SugarRecord.listAll(tbl_times_my_timesheet.class);
        if (timesheets.isEmpty()) {
            failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        areaAdapter = new AreaListAdapter(this, timesheets, new AreaListAdapter.AreaSelectionListener() {
        }, mode);
        recyclerView.setAdapter(areaAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
