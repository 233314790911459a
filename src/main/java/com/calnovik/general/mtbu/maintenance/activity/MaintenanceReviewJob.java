/*
 * Lists maintenance review jobs for the status chosen in a spinner, with a search box that filters
 * the loaded rows. Startup asks the server for the statuses. Filling the spinner and selecting a
 * status then triggers the job request for that status. When a request fails or returns an error
 * status, the screen falls back to every row of the local tbl_times_my_timesheet table. Only one
 * job request is followed at a time: a newer request cancels the older one, and cancelled
 * callbacks return early.
 */
package com.calnovik.general.mtbu.maintenance.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import com.orm.SugarRecord;
import app.text.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.adapter.AdapterAigisReviewJob;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceReviewJob extends AppCompatActivity {
    public RecyclerView rv_tunjangan, rv_bantuan_kacamata, rv_kacamata;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n, lnr_kacamatat_n;
    public RelativeLayout no_data, rlt_master;
    public EditText edt_search;
    public Button btn_try_again;
    public RelativeLayout failled_connect, prgs_master;
    public AdapterAigisReviewJob adapterAigisReviewJob;
    public FloatingActionButton fab_filter;
    public ArrayAdapter<String> dataAdapterSpinnerStatus;
    public SessionChecker getToken;
    public SharedPreferences pref;
    public String header, tanggal, status, site, district;
    /**
     * Defaults to 100 when the Intent carries no "kode". It is passed unchanged to both adapter
     * constructors.
     */
    public int kode;
    public Spinner spnStatus;
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<tbl_times_my_timesheet>();

    /**
     * Distinct statuses backing the spinner. It is final and never cleared, so a status appears
     * once even if the spinner is filled more than once.
     */
    public final List<String> statusFromTable = new ArrayList<>();

    /**
     * The job request in flight. It is kept so that the next request can cancel it.
     */
    private Call<List<ClsMaintenance>> listReviewJobCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aigis_review_job);

        pref = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");
        kode = getIntent().getIntExtra("kode", 100);

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        fab_filter = findViewById(R.id.fab_filter);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MaintenanceReviewJob.this, RecyclerView.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spnStatus = findViewById(R.id.spn_status);

        getToken = new SessionChecker(MaintenanceReviewJob.this);
        getToken.checkSessionExpired();


        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until a list has been loaded adapterAigisReviewJob is null, so typing before
                // then throws and the outer catch drops it.
                try {
                    adapterAigisReviewJob.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            try {
                                // The empty-state check reads xs once filtering completes. Any
                                // exception here is ignored.
                                if(adapterAigisReviewJob.xs.size() > 0) {
                                    no_data.setVisibility(View.GONE);
                                }else {
                                    no_data.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button opens TimesInputDataHeader without passing any extras.
                Intent goToNextActivity = new Intent(MaintenanceReviewJob.this, TimesInputDataHeader.class);
                startActivity(goToNextActivity);
            }
        });


        // Starts the load chain. The job list is requested only once a status exists to send.
        getSpinnerStatus();
    }

    public void callToask(String text) {
        Toast toast =
                Toast.makeText(MaintenanceReviewJob.this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Replaces the shown list with the server's jobs for the selected status. On a failure or an
     * error status it falls back to listAll.
     */
    public void getListMaintenanceReviewJob(){
            no_data.setVisibility(View.GONE);
            rv_tunjangan.setVisibility(View.GONE);
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            Call<List<ClsMaintenance>> masterTunjPkh;
            // The status string is read before the request is built. A selected item must
            // therefore exist, which holds when this runs from onItemSelected.
            masterTunjPkh = ApiContainer.createAuthService().getListMaintenanceReviewJob(pref.getString("token", ""),kirimSpinnerStatus());
            // Cancelling the older call means a slow earlier response cannot overwrite the list
            // for a status selected later.
            if (listReviewJobCall != null) listReviewJobCall.cancel();
            listReviewJobCall = masterTunjPkh;
            masterTunjPkh.enqueue(new Callback<List<ClsMaintenance>>() {
                @Override
                public void onResponse(@NonNull Call<List<ClsMaintenance>> call, @NonNull Response<List<ClsMaintenance>> response) {
                    // A cancelled call can still reach these callbacks, and Retrofit reports
                    // cancellation through onFailure. The check keeps a cancelled call from
                    // changing the views or starting the fallback.
                    if (call.isCanceled()) return;
                    if (response.isSuccessful()) {
                        List<ClsMaintenance> mList = response.body();
                        // A non-empty body gets a new adapter built with kode and 555. An empty
                        // body shows no_data and leaves the previous adapter in place for the
                        // search box.
                        if (mList.size() > 0) {
                            adapterAigisReviewJob = new AdapterAigisReviewJob(MaintenanceReviewJob.this,
                                    mList, kode, 555);
                            rv_tunjangan.setAdapter(adapterAigisReviewJob);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.GONE);
                        } else {
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An error status does not show the connection error view; the local table
                        // is shown instead.
                        listAll();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ClsMaintenance>> call, @NonNull Throwable t) {
                    if (call.isCanceled()) return;
                    listAll();
                }
            });
    }

    // method for populate spinner status

    public void getSpinnerStatus() {
        Call<List<ClsMaintenance>> spinnerStatusCall;
        // Requests the status values with the stored token, using an empty string if none is
        // stored.
        spinnerStatusCall = ApiContainer.createAuthService().getMaintenanceSpinnerStatus(pref.getString("token", ""));
        spinnerStatusCall.enqueue(new Callback<List<ClsMaintenance>>() {
            @Override
            public void onResponse(Call<List<ClsMaintenance>> call, Response<List<ClsMaintenance>> response) {
                if (response.isSuccessful()) {
                    List<ClsMaintenance> mList = response.body();
                    try {
                        if (mList.size() > 0) {
                            for (ClsMaintenance stasuses : mList) {
                                // For example, five jobs that all carry the same status add one
                                // spinner entry.
                                if (!statusFromTable.contains(stasuses.getStatus())) {
                                    statusFromTable.add(stasuses.getStatus());
                                }
                            }
                            dataAdapterSpinnerStatus = new ArrayAdapter<String>(MaintenanceReviewJob.this, R.layout.temp_item_spinner3, statusFromTable);
                            dataAdapterSpinnerStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnStatus.setAdapter(dataAdapterSpinnerStatus);
                            kirimSpinnerStatus();
                            // The job list is loaded only from this listener; nothing else in the
                            // status callback starts it.
                            spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    getListMaintenanceReviewJob();
                                }

                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    } catch (Exception ignored) {
                        // Any exception while filling the spinner, such as a null body, falls back
                        // to the local table.
                        listAll();
                    }
                } else {
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMaintenance>> call, Throwable t) {
                listAll();
            }
        });
    }

    /**
     * Returns the selected status as text. With nothing selected, getSelectedItem returns null and
     * the toString call throws.
     */
    public String kirimSpinnerStatus() {
        return spnStatus.getSelectedItem().toString();
    }

    /**
     * Shows every row of the local timesheet table in place of server data. The rows are read
     * synchronously, and the connection error view is kept hidden.
     */
    public void listAll(){
            no_data.setVisibility(View.GONE);
            rv_tunjangan.setVisibility(View.GONE);
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);

            // Sugar ORM's listAll returns every stored row of the table, with no status or date
            // filter.
            my_timesheet = SugarRecord.listAll(tbl_times_my_timesheet.class);
            if (my_timesheet.size() > 0) {
                if (my_timesheet.size() > 0) {
                    // The click listener does nothing, so tapping a local row has no effect here.
                    adapterAigisReviewJob = new AdapterAigisReviewJob(MaintenanceReviewJob.this, my_timesheet, new AdapterAigisReviewJob.OnItemClickListener() {
                        @Override
                        public void onItemClick(tbl_times_my_timesheet timesheet) {
                        }
                    }, kode);

                    adapterAigisReviewJob.notifyDataSetChanged();
                    rv_tunjangan.setAdapter(adapterAigisReviewJob);
                    rv_tunjangan.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    lnr_tunjangan_n.setVisibility(View.GONE);
                    rv_tunjangan.setVisibility(View.GONE);
                }
            } else {
                no_data.setVisibility(View.VISIBLE);
            }
            // Progress is hidden whether or not local rows were found.
            prgs_master.setVisibility(View.GONE);
    }

    public void setupActionBar() {
        // The title is set only when the theme provides an action bar.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Maintenance Review Job");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
