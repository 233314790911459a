package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.ApprovalTimesheetAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The timesheet approval list (written from its callers, in no file of the first commit: TimesheetMenuOld and
 * TimesheetMenuBackup start it with "kode" 1, and the header rows of ApprovalTimesheetAdapter (ApprovalStatusListener) open each
 * row in TimesApprovalStatus with that kode as "kodelagi"). It lists the headers of the day picked that wait for approval
 * (ApiService's readTimesNeedApprovalAzure) in ApprovalTimesheetAdapter's header mode 555, searched by produksi code, and reads
 * them again when it comes back from an approval.
 */
public class TimesApprovalMyTimesheet extends AppCompatActivity {
    public SharedPreferences prefs;
    public int kode;
    public ApprovalTimesheetAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public EditText dateField, searchField;
    public Calendar calendar = Calendar.getInstance();
    public String queryDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_my_timesheet);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        kode = getIntent().getIntExtra("kode", 1);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, kode == 1 ? "Approval Timesheet" : "Review Timesheet");
        }

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        // the approval list adds no header
        ((FloatingActionButton) findViewById(R.id.fab_filter)).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        dateField = findViewById(R.id.tgl);
        showDate();
        findViewById(R.id.pickTgl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(TimesApprovalMyTimesheet.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        showDate();
                        loadList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList();
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        new SessionChecker(this).checkSessionExpired();
    }

    /** The list is read on each return, so a header approved in TimesApprovalStatus leaves it. */
    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }

    public void showDate() {
        dateField.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        queryDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    public void loadList() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        final String date = queryDate;
        ApiContainer.createAuthService().readTimesNeedApprovalAzure(prefs.getString("token", ""), date)
                .enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
                    @Override
                    public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
                        if (!date.equals(queryDate)) return;
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new ApprovalTimesheetAdapter(TimesApprovalMyTimesheet.this, response.body(), kode, 555);
                        recyclerView.setAdapter(adapter);
                        if (searchField.length() > 0) adapter.getFilter().filter(searchField.getText());
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                        if (!date.equals(queryDate)) return;
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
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
