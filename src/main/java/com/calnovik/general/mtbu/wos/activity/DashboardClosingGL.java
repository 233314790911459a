package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.wos.model.ClsClosingGL;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.mapping.adapter2.ClosingGlAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.ClosingGlCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GLs' closing of the WOs of a day and shift (written from its callback ClosingGlCallback and its twin
 * DashboardCloseLoop): the day's shifts (ReadDataShiftWosClosingGL) in the spinner, then the picked shift's WOs with
 * their GL (ReadDataClosingGL) in the list.
 */
public class DashboardClosingGL extends AppCompatActivity {

    public SharedPreferences pref;
    public ClosingGlAdapter adapter;
    public Spinner shiftFilter;
    public RecyclerView rvList;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout helpLayout;
    public EditText dateField;
    public CustomSwipeToRefresh swipeRefresh;
    public Calendar calendar = Calendar.getInstance();
    public String tanggal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_closing_gl);
        if (getSupportActionBar() != null) {
            ViewUtils.configureActionBarWithTitle(getSupportActionBar(), true, true, getIntent().getStringExtra("header"));
        }
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        noDataLayout = findViewById(R.id.no_data);
        helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        shiftFilter = findViewById(R.id.spn_shift);
        rvList = findViewById(R.id.rv_pkh);
        rvList.setLayoutManager(ViewUtils.configureLinearLayoutManager(rvList, true, LinearLayoutManager.VERTICAL, false));
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(v -> loadShifts());
        dateField = findViewById(R.id.tgl);
        dateField.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            updateDate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            loadShifts();
        });
        updateDate();
    }

    /** The picked day shown and its shifts read. */
    public void updateDate() {
        dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
        tanggal = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
        loadShifts();
    }

    /** The day's shifts into the spinner, whose pick reads that shift's WOs; a day without WOs shows no data. */
    public void loadShifts() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService().getDataShiftWosClosingGl(pref.getString("token", ""), tanggal).enqueue(new Callback<List<ClsClosingGL>>() {
            @Override
            public void onResponse(Call<List<ClsClosingGL>> call, Response<List<ClsClosingGL>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                List<String> shifts = new ArrayList<>();
                for (ClsClosingGL row : response.body()) {
                    if (!shifts.contains(row.getShift())) shifts.add(row.getShift());
                }
                ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(DashboardClosingGL.this, R.layout.temp_item_spinner3, shifts);
                shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                shiftFilter.setAdapter(shiftAdapter);
                if (shifts.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                shiftFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        ApiContainer.createAuthService().getClosingGlData(pref.getString("token", ""), tanggal,
                                shiftFilter.getSelectedItem().toString()).enqueue(new ClosingGlCallback(DashboardClosingGL.this));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsClosingGL>> call, Throwable t) {
                ViewUtils.logThrowable(t, "ERROR");
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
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
}
