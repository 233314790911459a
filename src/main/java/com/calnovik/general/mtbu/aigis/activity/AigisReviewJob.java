package com.calnovik.general.mtbu.aigis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.adapter.AdapterAigisReviewJob;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The AIGIS findings to review, opened from AigisMenu's review tile: the statuses the findings have fill the spinner, the
 * chosen one lists the findings in it (AdapterAigisReviewJob, a row opens the finding in AigisMyCreate to review it), the
 * search filters the list; when the list cannot be had the phone's stored timesheets are shown, as in the maintenance twin
 * MaintenanceReviewJob.
 */
public class AigisReviewJob extends AppCompatActivity {
    public RecyclerView rv_tunjangan;
    public RelativeLayout no_data, failled_connect, prgs_master;
    public EditText edt_search;
    public FloatingActionButton fab_filter;
    public Spinner spnStatus;
    public AdapterAigisReviewJob adapterAigisReviewJob;
    public ArrayAdapter<String> dataAdapterSpinnerStatus;
    public SessionChecker getToken;
    public SharedPreferences pref;
    public int kode;
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<>();
    public final List<String> statusFromTable = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis_review_job);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        kode = getIntent().getIntExtra("kode", 100);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Aigis Review Job");
        }

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        fab_filter = findViewById(R.id.fab_filter);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        rv_tunjangan.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_tunjangan.setNestedScrollingEnabled(false);
        spnStatus = findViewById(R.id.spn_status);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    adapterAigisReviewJob.getFilter().filter(s, n -> no_data.setVisibility(adapterAigisReviewJob.getItemCount() > 0 ? View.GONE : View.VISIBLE));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AigisReviewJob.this, TimesInputDataHeader.class));
            }
        });

        getSpinnerStatus();
    }

    public void getSpinnerStatus() {
        ApiContainer.createAuthService().getAigisSpinnerStatus(pref.getString("token", "")).enqueue(new Callback<List<ClsAigis>>() {
            @Override
            public void onResponse(Call<List<ClsAigis>> call, Response<List<ClsAigis>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    listAll();
                    return;
                }
                for (ClsAigis aigis : response.body()) {
                    if (!statusFromTable.contains(aigis.getStatus())) statusFromTable.add(aigis.getStatus());
                }
                dataAdapterSpinnerStatus = new ArrayAdapter<>(AigisReviewJob.this, R.layout.temp_item_spinner3, statusFromTable);
                dataAdapterSpinnerStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                spnStatus.setAdapter(dataAdapterSpinnerStatus);
                spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        getListAigisReviewJob();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsAigis>> call, Throwable t) {
                listAll();
            }
        });
    }

    public void getListAigisReviewJob() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListAigisReviewJob(pref.getString("token", ""), spnStatus.getSelectedItem().toString())
                .enqueue(new Callback<List<ClsAigis>>() {
                    @Override
                    public void onResponse(Call<List<ClsAigis>> call, Response<List<ClsAigis>> response) {
                        if (!response.isSuccessful()) {
                            listAll();
                            return;
                        }
                        List<ClsAigis> list = response.body();
                        prgs_master.setVisibility(View.GONE);
                        if (list != null && list.size() > 0) {
                            adapterAigisReviewJob = new AdapterAigisReviewJob(AigisReviewJob.this, list, kode, 555);
                            rv_tunjangan.setAdapter(adapterAigisReviewJob);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsAigis>> call, Throwable t) {
                        listAll();
                    }
                });
    }

    /** The phone's stored timesheets, shown when the findings cannot be had. */
    public void listAll() {
        my_timesheet = SugarRecord.listAll(tbl_times_my_timesheet.class);
        prgs_master.setVisibility(View.GONE);
        if (my_timesheet.size() > 0) {
            adapterAigisReviewJob = new AdapterAigisReviewJob(this, my_timesheet, new AdapterAigisReviewJob.OnItemClickListener() {
                @Override
                public void onItemClick(tbl_times_my_timesheet timesheet) {
                }
            }, kode);
            rv_tunjangan.setAdapter(adapterAigisReviewJob);
            rv_tunjangan.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
