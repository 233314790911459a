/*
 * Shows a list of Aigis jobs loaded from the server, with a search box, a category spinner and a
 * date picker that narrow what is shown. onCreate binds the views and starts both the job fetch
 * and the category fetch, and onResume fetches the jobs again, so the list reloads whenever the
 * screen returns. Picking a date goes through updateLabel, which asks the server for jobs in the
 * selected category on that day. Each fetch shows the progress view first, then the list or the
 * no-data view. A failed or unsuccessful request falls back to listAll, which reads the locally
 * stored timesheet table, and every load replaces adapterAigisMyJob, which the search box filters.
 */
package com.calnovik.general.mtbu.aigis.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.aigis.adapter.AdapterAigisMyJob;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import app.SessionChecker;
import app.util.ApiContainer;
import app.times.listener.TimesSyncHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AigisMyJob extends AppCompatActivity {
    public RelativeLayout no_data, prgs_master, rlt_master, failled_connect;
    public Button btn_try_again;
    public SharedPreferences pref;
    public LinearLayout lnr_tunjangan_n, lnr_kacamatat_n, lnr_bantuan_kacamata_n;
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public AdapterAigisMyJob adapterAigisMyJob;
    /**
     * Filled only from the local table; listAll replaces this list on each call, and server
     * results never go into it.
     */
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<>();
    public Spinner spn_category;
    public final List<String> kolomMy = new ArrayList<>();
    public EditText edt_search;
    public ArrayAdapter<String> dataCatagory;
    public SessionChecker getToken;
    public FloatingActionButton fab_filter;

    public String header, tanggal, status, district, site;
    /**
     * Read from the intent with a default of 100; the value 1 switches the action bar title, and
     * the value is passed to every adapter built here.
     */
    public int kode;

    public EditText edttglawal;

    public View datePick1;
    /**
     * The picker's starting day and updateLabel both use this calendar, so reopening the dialog
     * starts on the last chosen day rather than today.
     */
    public Calendar myCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis_my_job);
        // Every request in this class reads the token stored under the key token in this
        // preferences file; a missing token is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");
        kode = getIntent().getIntExtra("kode", 100);
        // setupActionBar reads kode, so it has to run after kode is taken from the intent.
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        fab_filter = findViewById(R.id.fab_filter);
        btn_try_again = findViewById(R.id.btn_try_again);
        // The rv_pkh view is the only list this screen fills; all loads below attach their adapter
        // to it.
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        rv_tunjangan.setLayoutManager(new LinearLayoutManager(rv_tunjangan.getContext(), RecyclerView.VERTICAL, false));
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_category = findViewById(R.id.spn_category);

        // The request runs asynchronously, so its result arrives after onCreate returns; on first
        // start onResume sends the same request again.
        getListAigisMyJob();
        getToken = new SessionChecker(this);
        // Runs after the job request has already been queued, so a stale token still produces one
        // request before the session check acts.
        getToken.checkSessionExpired();

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any exception from filtering is swallowed, including when no list has loaded yet
                // and adapterAigisMyJob is still null, so typing before the first load changes
                // nothing.
                try {
                    adapterAigisMyJob.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // The no-data view follows the filtered count, so a search with no
                            // matches shows it even though a full list is loaded.
                            if (adapterAigisMyJob.getItemCount() > 0) {
                                no_data.setVisibility(View.GONE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the header input screen with no extras; nothing in this class reads a
                // result from it.
                Intent screen = new Intent(AigisMyJob.this, TimesInputDataHeader.class);
                startActivity(screen);
            }
        });

        datePick1 = findViewById(R.id.datePick1);
        myCalendar = Calendar.getInstance();
        edttglawal = findViewById(R.id.edttglawal);
        // The first label uses dd-MM-yyyy, so it reads 05-03-2024, the same format every later
        // pick is written in by updateLabel.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());
        edttglawal.setText(date);
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(AigisMyJob.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is
                        // stored unchanged; month index 2 is later shown as 03.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Until this request returns a non-empty list, the spinner has no selection and date picks
        // are dropped by getListAigisMyJobByCategoryTanggal.
        getSpinnerCategory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass call, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.sync) {
            // Syncs master data only; the visible list is not reloaded here.
            TimesSyncHelper syncHelper = new TimesSyncHelper(this);
            syncHelper.syncMaster();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the fetch so changes made on a screen opened from here appear on return.
        getListAigisMyJob();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // Only kode 1 gives the approval title; the default of 100 and every other value show
            // the job title.
            if (kode == 1) {
                actionBar.setTitle("Approval Timesheet");
            } else {
                actionBar.setTitle("Aigis My Job");
            }
        }
    }

    public void getSpinnerCategory() {
        String token = pref.getString("token", "");
        Call<List<ClsSpinnerAigis>> call = ApiContainer.createAuthService().getAigisSpinners(token);
        call.enqueue(new Callback<List<ClsSpinnerAigis>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerAigis> dtspinner = response.body();

                    try {
                        ArrayList<String> categoryName = new ArrayList<>();

                        // An empty list leaves the spinner without an adapter. A null body throws
                        // on size() inside the try and is only logged.
                        if (dtspinner.size() > 0) {
                            // Collect each category name only once
                            for (ClsSpinnerAigis p : dtspinner) {
                                // Uses a linear contains check and keeps first-seen order, so
                                // categories A, B, A become the entries A, B.
                                if (!categoryName.contains(p.getCatagory())) {
                                    categoryName.add(p.getCatagory());
                                }
                            }
                            dataCatagory = new ArrayAdapter<>(AigisMyJob.this, R.layout.temp_item_spinner3, categoryName);
                            dataCatagory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            // With a non-empty adapter the spinner selects its first entry, which
                            // is what lets later date picks reach the server.
                            spn_category.setAdapter(dataCatagory);
                            spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    } catch (Exception ex) {
                        Log.e("error", ex.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {

            }
        });
    }

    public void callToask(String pesan) {
        Toast.makeText(AigisMyJob.this, pesan, Toast.LENGTH_LONG).show();
    }

    public void getListAigisMyJob() {
        // Hides every result view and shows progress, so one loading state is visible until a
        // callback replaces it.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsAigis>> call = ApiContainer.createAuthService().getAigisMyJob(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsAigis>>() {
            @Override
            public void onResponse(Call<List<ClsAigis>> call, Response<List<ClsAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsAigis> dtmy_timesheet = response.body();
                    if (dtmy_timesheet.size() > 0) {
                        // Built from server items with kode; a new adapter replaces the previous
                        // one, so a search filter in effect is not carried over.
                        adapterAigisMyJob = new AdapterAigisMyJob(AigisMyJob.this, dtmy_timesheet, kode, 555);
                        rv_tunjangan.setAdapter(adapterAigisMyJob);
                        rv_tunjangan.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                    } else {

                        // An empty server list shows the no-data view without trying the local
                        // table.
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success status falls back to the local rows, the same as a network
                    // failure.
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsAigis>> call, Throwable t) {
                t.toString();
                listAll();
            }
        });
    }

    public void getListAigisMyJobByCategoryTanggal(String tggl) {
        if (spn_category.getSelectedItem() == null) {
            return;
        }
        // Same loading sequence and fallback as getListAigisMyJob, but the request carries the
        // spinner's selected text and a yyyyMMdd date.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Returns early if the category spinner has no selection, which is the case until
        // getSpinnerCategory has returned a non-empty list; a date picked before that never
        // reaches the server.
        Call<List<ClsAigis>> call = ApiContainer.createAuthService().getAigisJobsByCategory(pref.getString("token", ""), spn_category.getSelectedItem().toString(), tggl);
        call.enqueue(new Callback<List<ClsAigis>>() {
            @Override
            public void onResponse(Call<List<ClsAigis>> call, Response<List<ClsAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsAigis> dtmy_timesheet = response.body();
                    if (dtmy_timesheet.size() > 0) {
                        // The adapter takes the same arguments as in getListAigisMyJob, so the
                        // search box filters this result the same way.
                        adapterAigisMyJob = new AdapterAigisMyJob(AigisMyJob.this, dtmy_timesheet, kode, 555);
                        rv_tunjangan.setAdapter(adapterAigisMyJob);
                        rv_tunjangan.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                    } else {

                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The fallback shows all local rows, not limited to the chosen category or
                    // date.
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsAigis>> call, Throwable t) {
                t.toString();
                listAll();
            }
        });
    }

    // Shows the locally stored timesheets when the server list cannot be loaded
    public void listAll() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Reads every row of the local timesheet table synchronously on the calling thread.
        my_timesheet = tbl_times_my_timesheet.listAll(tbl_times_my_timesheet.class);

        if (my_timesheet.size() > 0) {
            if (my_timesheet.size() > 0) {
                // The local rows use the adapter constructor that takes a click listener and kode,
                // unlike the server lists.
                adapterAigisMyJob = new AdapterAigisMyJob(AigisMyJob.this, my_timesheet, new AdapterAigisMyJob.OnItemClickListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet my_timesheet) {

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
        // Runs on both branches, so progress is always hidden once the local table has been read.
        prgs_master.setVisibility(View.GONE);
    }

    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // The server date has the year first and no separators, so month index 2, day 5 is sent as
        // yyyy0305 while the field shows 05-03-yyyy.
        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);

        // The field is updated before the request, so the chosen date shows even when the request
        // is dropped for lack of a category.
        edttglawal.setText(sdf.format(myCalendar.getTime()));

        getListAigisMyJobByCategoryTanggal(sdf2.format(myCalendar.getTime()));
    }

}
