package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ClsSpinnerMaintenanceOmas;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.omas.ui.MaintenanceAdapter;
import app.omas.ui.MaintenanceCategoryCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The maintenance jobs of one step, chosen by MaintenanceMenuOmas through the "tampil" extra:
 * "preapproval" the OPEN jobs to approve, "do" the jobs assigned to the user (NEED ACTION),
 * "approval" the CLOSED jobs to rate and "review" the COMPLETE ones. The rows are
 * MaintenanceAdapter's (mode 555); a row opens the form of the step (MaintenanceItemClickListener).
 * A department and a category (MaintenanceCategoryCallback) with a day narrow the list.
 * Written from its callers: MaintenanceMenuOmas, MaintenanceCategoryCallback and the adapter.
 */
public class MaintenanceList extends AppCompatActivity {
    public static final int MAINTENANCE_MODE = 555;

    public String tampil;
    public SharedPreferences sharedPrefs;
    public Spinner departmentSpinner, categorySpinner;
    public ArrayAdapter<String> stringAdapter, departmentAdapter;
    public String selectedDate;
    public EditText dateField, searchField;
    public View datePick;
    public Calendar calendar;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, progressLayout, failedLayout;
    public MaintenanceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_list_omas);

        sharedPrefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        tampil = getIntent().getStringExtra("tampil");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(titleOfMode(tampil));
        }

        departmentSpinner = findViewById(R.id.spn_dept);
        categorySpinner = findViewById(R.id.spn_category);
        dateField = findViewById(R.id.edttglawal);
        datePick = findViewById(R.id.datePick1);
        searchField = findViewById(R.id.edt_search);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        recyclerView = findViewById(R.id.rv_maintenance);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        calendar = Calendar.getInstance();
        selectedDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
        dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
        datePick.setOnClickListener(v -> new DatePickerDialog(MaintenanceList.this, (view, year, month, day) -> {
            calendar.set(year, month, day);
            selectedDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
            dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
            getListMaintenanceMyJobByCategoryTanggal(selectedDate);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> {
            getListMaintenance();
            if (departmentAdapter == null) {
                loadDepartments();
            }
        });

        loadDepartments();
    }

    @Override
    public void onResume() {
        super.onResume();
        getListMaintenance();
    }

    public static String titleOfMode(String mode) {
        if ("do".equals(mode)) {
            return "Do Maintenance";
        } else if ("preapproval".equals(mode)) {
            return "Approval Maintenance";
        } else if ("approval".equals(mode)) {
            return "Penilaian Maintenance";
        } else if ("review".equals(mode)) {
            return "Review Maintenance";
        }
        return "Maintenance";
    }

    /** The status a job has at the step of this list. */
    public static String statusOfMode(String mode) {
        if ("do".equals(mode)) {
            return "NEED ACTION";
        } else if ("preapproval".equals(mode)) {
            return "OPEN";
        } else if ("approval".equals(mode)) {
            return "CLOSED";
        }
        return "COMPLETE";
    }

    /** The jobs of the step: the user's own for "do", else those of the step's status. */
    public void getListMaintenance() {
        String token = sharedPrefs.getString("token", "");
        Call<List<ClsMaintenanceOmas>> call = "do".equals(tampil)
                ? ServiceMtbu.getClientMtbu().getListMaintenanceMyJob(token)
                : ServiceMtbu.getClientMtbu().getListMaintenanceReviewJob(token, statusOfMode(tampil));
        loadList(call);
    }

    /** The jobs of the chosen category on the given day (yyyyMMdd) that stand at this step. */
    public void getListMaintenanceMyJobByCategoryTanggal(String tanggal) {
        if (categorySpinner.getSelectedItem() == null) {
            getListMaintenance();
            return;
        }
        loadList(ServiceMtbu.getClientMtbu().getListMaintenanceMyJobByCategoryTanggal(sharedPrefs.getString("token", ""),
                categorySpinner.getSelectedItem().toString(), tanggal));
    }

    public void loadList(Call<List<ClsMaintenanceOmas>> call) {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<ClsMaintenanceOmas>>() {
            @Override
            public void onResponse(Call<List<ClsMaintenanceOmas>> call, Response<List<ClsMaintenanceOmas>> response) {
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<ClsMaintenanceOmas> jobs = new ArrayList<>();
                for (ClsMaintenanceOmas job : response.body()) {
                    if (statusOfMode(tampil).equals(job.getStatus())) {
                        jobs.add(job);
                    }
                }
                adapter = new MaintenanceAdapter(MaintenanceList.this, jobs, tampil, MAINTENANCE_MODE);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(jobs.isEmpty() ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsMaintenanceOmas>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The departments of the maintenance choices; picking one loads its categories. */
    public void loadDepartments() {
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(sharedPrefs.getString("token", ""))
                .enqueue(new Callback<List<ClsSpinnerMaintenanceOmas>>() {
                    @Override
                    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        ArrayList<String> departments = new ArrayList<>();
                        for (ClsSpinnerMaintenanceOmas row : response.body()) {
                            if (row.getDepartemen() != null && !departments.contains(row.getDepartemen())) {
                                departments.add(row.getDepartemen());
                            }
                        }
                        departmentAdapter = new ArrayAdapter<>(MaintenanceList.this, R.layout.temp_item_spinner3_omas, departments);
                        departmentAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                        departmentSpinner.setAdapter(departmentAdapter);
                        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(sharedPrefs.getString("token", ""))
                                        .enqueue(new MaintenanceCategoryCallback(MaintenanceList.this));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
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
