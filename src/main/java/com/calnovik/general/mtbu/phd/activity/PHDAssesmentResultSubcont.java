package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.phd.model.ClsDeptMtbu;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.phd.callback.AssesmentResultSubcontCallback;
import app.phd.callback.SubcontSpinnerListener;
import app.util.ApiContainer;
import dashboard.review.adapter.AssessmentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's assessment results of the subcontractors' employees, as PHDAssesmentResult shows PAMA's: the
 * district picked narrows the subcontractors (ServicePHD/ReadDeptMtbu), the subcontractor and status
 * picked filter the results that AssesmentResultSubcontCallback shows, with a local text search.
 */
public class PHDAssesmentResultSubcont extends AppCompatActivity {

    public SharedPreferences preferences;
    public RelativeLayout failedConnectLayout, progressMasterLayout, sectionLayout;
    public LinearLayout masterLayout, sectionNoneLayout;
    public RecyclerView sectionRecycler;
    public Spinner districtSpinner, departmentSpinner, statusSpinner;
    public Button showButton, retryButton;
    public EditText searchField;
    public AssessmentAdapter adapter;
    public List<mtbuphdTransToday> transTodayList = new ArrayList<>();
    public List<ClsDeptMtbu> subconts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdassesment_result);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SessionChecker(this).checkSessionExpired();

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressMasterLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        sectionRecycler = findViewById(R.id.rv_section);
        sectionNoneLayout = findViewById(R.id.lnr_section_n);
        sectionLayout = findViewById(R.id.lnr_section);
        districtSpinner = findViewById(R.id.spn_district);
        departmentSpinner = findViewById(R.id.spn_departemen);
        statusSpinner = findViewById(R.id.spn_status);
        showButton = findViewById(R.id.btn_tampilkan);
        retryButton = findViewById(R.id.btn_try_again);
        searchField = findViewById(R.id.edt_search);

        adapter = new AssessmentAdapter(this, transTodayList);
        sectionRecycler.setHasFixedSize(true);
        sectionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, resultCount ->
                        sectionNoneLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        List<String> districts = new ArrayList<>();
        districts.add("ALL");
        for (phdDistrict d : SugarRecord.listAll(phdDistrict.class)) {
            districts.add(d.getDistrik());
        }
        districtSpinner.setAdapter(spinnerAdapter(districts));

        List<String> statuses = new ArrayList<>();
        statuses.add("ALL");
        statuses.add("Not Yet");
        statuses.add("Boleh Bekerja");
        statuses.add("Dalam Pengawasan");
        statuses.add("Tidak Boleh Bekerja");
        statusSpinner.setAdapter(spinnerAdapter(statuses));

        showButton.setOnClickListener(v -> loadResults(this));
        retryButton.setOnClickListener(v -> loadSubconts());
        loadSubconts();
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, items);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        return spinnerAdapter;
    }

    /** Asks the subcontractors, then fills their spinner for the district picked (which reloads it on each pick). */
    public void loadSubconts() {
        failedConnectLayout.setVisibility(View.GONE);
        progressMasterLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService().getDepartments(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsDeptMtbu>>() {
                    @Override
                    public void onResponse(Call<List<ClsDeptMtbu>> call, Response<List<ClsDeptMtbu>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        subconts = response.body();
                        districtSpinner.setOnItemSelectedListener(new SubcontSpinnerListener(PHDAssesmentResultSubcont.this));
                        reloadDepartments(PHDAssesmentResultSubcont.this);
                    }

                    @Override
                    public void onFailure(Call<List<ClsDeptMtbu>> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressMasterLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                    }
                });
    }

    /** The subcontractors of the district picked (all of them for ALL) in their spinner, then their results. */
    public static void reloadDepartments(PHDAssesmentResultSubcont subcont) {
        String district = subcont.districtSpinner.getSelectedItem().toString();
        List<String> names = new ArrayList<>();
        for (ClsDeptMtbu dept : subcont.subconts) {
            if (district.equals("ALL") || district.equalsIgnoreCase(dept.getDistrik())) {
                names.add(dept.getDept_code());
            }
        }
        subcont.departmentSpinner.setAdapter(subcont.spinnerAdapter(names));
        if (names.isEmpty()) {
            showSectionList(subcont);
        } else {
            loadResults(subcont);
        }
    }

    /** Today's results of the subcontractor, district and status picked (AssesmentResultSubcontCallback shows them). */
    public static void loadResults(PHDAssesmentResultSubcont subcont) {
        if (subcont.departmentSpinner.getSelectedItem() == null) {
            showSectionList(subcont);
            return;
        }
        subcont.failedConnectLayout.setVisibility(View.GONE);
        subcont.progressMasterLayout.setVisibility(View.VISIBLE);
        subcont.masterLayout.setVisibility(View.GONE);
        phd_param_filter_hasil param = new phd_param_filter_hasil();
        param.setDept(subcont.departmentSpinner.getSelectedItem().toString());
        param.setDistrict(subcont.districtSpinner.getSelectedItem().toString());
        param.setStatus(subcont.statusSpinner.getSelectedItem().toString());
        ApiContainer.createAuthService().submitAssessmentMtbu(subcont.preferences.getString("token", ""), param)
                .enqueue(new AssesmentResultSubcontCallback(subcont));
    }

    /** The filters with no result rows: the list hidden, its empty view shown. */
    public static void showSectionList(PHDAssesmentResultSubcont subcont) {
        subcont.failedConnectLayout.setVisibility(View.GONE);
        subcont.progressMasterLayout.setVisibility(View.GONE);
        subcont.masterLayout.setVisibility(View.VISIBLE);
        subcont.sectionLayout.setVisibility(View.GONE);
        subcont.sectionNoneLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
