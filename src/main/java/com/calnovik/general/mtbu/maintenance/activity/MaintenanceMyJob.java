/*
 * Activity that lists maintenance jobs. onCreate reads the preferences and intent extras, binds
 * the views and requests the full job list. It then checks the session, wires search filtering,
 * the filter button and the date picker, and finally loads the category spinner. Picking a date
 * runs updateLabel, which reloads the list for that date and the spinner's current category.
 * onResume requests the full list again, so on first launch two requests run, and whichever
 * callback arrives last sets the adapter. Every load replaces adapterAigisMyJob, and the search
 * box filters whichever adapter is current. Any non-success response or network failure falls back
 * to listAll, which shows locally stored timesheets.
 */
package com.calnovik.general.mtbu.maintenance.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.ClsSpinnerMaintenance;
import com.calnovik.general.mtbu.maintenance.adapter.AdapterAigisMyJob;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceMyJob extends AppCompatActivity {

    /**
     * Three status overlays. Each load first hides the list and the other overlays and shows
     * prgs_master, and then its result shows either the list or no_data.
     */
    public RelativeLayout no_data, failled_connect, prgs_master;
    public String header, tanggal, status, site;
    /**
     * Filled only by listAll, from the local tbl_times_my_timesheet table.
     */
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<>();
    public final List<String> kolomMy = new ArrayList<>();
    public Button btn_try_again;
    public RecyclerView rv_kacamata, rv_tunjangan, rv_bantuan_kacamata;
    public AdapterAigisMyJob adapterAigisMyJob;
    public LinearLayout lnr_kacamatat_n, lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    public EditText edt_search;
    public SessionChecker getToken;
    public SharedPreferences pref;
    public String district;
    public RelativeLayout rlt_master;
    /**
     * Read from the "kode" extra with a default of 100 (MaintenanceMenu sends 0). It is passed
     * unchanged to every AdapterAigisMyJob built here.
     */
    public int kode;
    public FloatingActionButton fab_filter;
    public View datePick1;
    /**
     * Starts at Calendar.getInstance() and keeps the last picked day. The picker reopens on that
     * day.
     */
    public Calendar myCalendar;
    public EditText edttglawal;
    public Spinner spn_category;
    public ArrayAdapter<String> dataCatagory;

    /**
     * Writes the picked day into edttglawal as dd-MM-yyyy, a numeric month. The initial text set
     * in onCreate uses an abbreviated month name (dd-MMM-yyyy). A second formatter produces the
     * tgl string that goes into the request.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String myFormat2 = "";

        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);

        edttglawal.setText(sdf.format(myCalendar.getTime()));

        String tgl = sdf2.format(myCalendar.getTime());

        // The request also uses the spinner's current selection, so changing the category alone
        // does not reload anything until a date is picked.
        getListMaintenanceMyJobByCategoryTanggal(tgl);
    }

    public void callToask(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_LONG).show();
    }

    /**
     * Requests the job list using only the token, and builds the adapter with kode and 555. An
     * empty list turns off progress and shows no_data. A non-success status or a network failure
     * goes to listAll instead of showing failled_connect.
     */
    public void getListMaintenanceMyJob() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getListMaintenanceMyJob(pref.getString("token", ""))
                .enqueue(new Callback<List<ClsMaintenance>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintenance>> call, Response<List<ClsMaintenance>> response) {
                        if (response.isSuccessful()) {
                            List<ClsMaintenance> ls = response.body();
                            // In the empty case the previous adapter stays attached, but the list
                            // stays hidden because the list view was set GONE above.
                            if (ls.size() > 0) {
                                adapterAigisMyJob = new AdapterAigisMyJob(MaintenanceMyJob.this, ls, kode, 555);
                                rv_tunjangan.setAdapter(adapterAigisMyJob);

                                rv_tunjangan.setVisibility(View.VISIBLE);
                                prgs_master.setVisibility(View.GONE);
                                no_data.setVisibility(View.GONE);
                            } else {
                                prgs_master.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            listAll();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintenance>> call, Throwable t) {
                        t.toString();
                        listAll();
                    }
                });
    }

    /**
     * Same display flow as getListMaintenanceMyJob. It also sends the selected category text and
     * tgl, so it depends on the spinner already being filled by getSpinnerCategory.
     */
    public void getListMaintenanceMyJobByCategoryTanggal(String tgl) {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getListMaintenanceMyJobByCategoryTanggal(pref.getString("token", ""),
                spn_category.getSelectedItem().toString(),
                tgl).enqueue(new Callback<List<ClsMaintenance>>() {
            @Override
            public void onResponse(Call<List<ClsMaintenance>> call, Response<List<ClsMaintenance>> response) {
                if (response.isSuccessful()) {
                    List<ClsMaintenance> ls = response.body();
                    if (ls.size() > 0) {
                        adapterAigisMyJob = new AdapterAigisMyJob(MaintenanceMyJob.this, ls, kode, 555);
                        rv_tunjangan.setAdapter(adapterAigisMyJob);

                        rv_tunjangan.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                    } else {
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMaintenance>> call, Throwable t) {
                t.toString();
                listAll();
            }
        });
    }

    /**
     * Fills the category spinner from the option endpoint. An empty response leaves the spinner
     * without an adapter. Exceptions while building it are logged, and a network failure is
     * ignored.
     */
    public void getSpinnerCategory() {
        ApiContainer.createAuthService().getSpinnerForMaintenance(pref.getString("token", ""))
                .enqueue(new Callback<List<ClsSpinnerMaintenance>>() {
                    @Override
                    public void onResponse(Call<List<ClsSpinnerMaintenance>> call, Response<List<ClsSpinnerMaintenance>> response) {
                        if (response.isSuccessful()) {
                            List<ClsSpinnerMaintenance> ls = response.body();
                            try {
                                ArrayList<String> datalist = new ArrayList<>();
                                if (ls.size() > 0) {
                                    // Distinct categories only
                                    for (ClsSpinnerMaintenance dt : ls) {
                                        // Keeps only the first occurrence of each catagory, in the
                                        // order received. For example, rows A, B, A give [A, B].
                                        // contains is a linear scan, so the cost grows with the
                                        // square of the row count.
                                        if (!datalist.contains(dt.getCatagory())) {
                                            datalist.add(dt.getCatagory());
                                        }
                                    }
                                    dataCatagory = new ArrayAdapter<>(MaintenanceMyJob.this, R.layout.temp_item_spinner3, datalist);
                                    dataCatagory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                                    spn_category.setAdapter(dataCatagory);
                                    // Both callbacks are empty, so a new selection triggers no
                                    // reload. It only takes effect on the next date pick.
                                    spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            } catch (Exception e) {
                                ViewUtils.logDebugException(e, "error");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsSpinnerMaintenance>> call, Throwable t) {

                    }
                });
    }

    // Shows the locally stored timesheets when the server list is unavailable
    public void listAll() {

        // Same reset as the network loads, so the progress overlay shows while the local table is
        // read.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Reads every row of the local table with no filtering.
        my_timesheet = SugarRecord.listAll(tbl_times_my_timesheet.class);
        if (my_timesheet.size() > 0) {

            if (my_timesheet.size() > 0) {
                // Uses the timesheet constructor of AdapterAigisMyJob, whose item-click callback
                // does nothing. It does not pass the 555 argument used by the server-list path.
                adapterAigisMyJob = new AdapterAigisMyJob(this, my_timesheet, new AdapterAigisMyJob.OnItemClickListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet timesheet) {
                    }
                }, kode);
                adapterAigisMyJob.notifyDataSetChanged();
                rv_tunjangan.setAdapter(adapterAigisMyJob);
                rv_tunjangan.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                lnr_tunjangan_n.setVisibility(View.GONE);
                rv_tunjangan.setVisibility(View.GONE);
            }
        } else {
            no_data.setVisibility(View.VISIBLE);
        }

        // Progress is turned off in both branches once the local read finishes.
        prgs_master.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis_my_job);

        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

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
        // configureLinearLayoutManager receives the list view, and the manager it returns is then
        // set on that same view.
        RecyclerView.LayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_category = findViewById(R.id.spn_category);

        // First full-list load. onResume starts a second one right after onCreate on first launch.
        getListMaintenanceMyJob();

        getToken = new SessionChecker(this);
        // Runs after the list request has already been queued, so the request goes out even if the
        // session check reports expiry.
        getToken.checkSessionExpired();

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // adapterAigisMyJob is null until the first load callback runs. Typing before
                    // then throws, and the catch ignores it.
                    adapterAigisMyJob.getFilter().filter(s);
                } catch (Exception ex) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Toggles no_data from the size of the adapter's xs. Any exception, including
                    // a missing adapter, leaves no_data as it was.
                    if (adapterAigisMyJob.xs.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {

                }
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter button opens TimesInputDataHeader with no extras.
                Intent goProfricie = new Intent(MaintenanceMyJob.this, TimesInputDataHeader.class);
                startActivity(goProfricie);
            }
        });


        datePick1 = findViewById(R.id.datePick1);
        myCalendar = Calendar.getInstance();

        edttglawal = findViewById(R.id.edttglawal);

        // The initial label comes from ViewUtils in dd-MMM-yyyy, while myCalendar separately
        // starts from Calendar.getInstance().
        String myFormat = ViewUtils.formatNowString("dd-MMM-yyyy");
        edttglawal.setText(myFormat);
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MaintenanceMyJob.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, just like Calendar.MONTH, so
                        // monthOfYear is stored unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        // The category options load asynchronously, and the spinner stays empty until that
        // response arrives.
        getSpinnerCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unfiltered server list each time the activity returns to the foreground.
        // This replaces any date-filtered results and the adapter that the search box was
        // filtering.
        getListMaintenanceMyJob();
    }

    /**
     * The title is set only when a support action bar exists.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Maintenance My Job");
        }
    }
}
