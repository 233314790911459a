/*
 * Shows the signed-in user's timesheet headers for one date, fetched from the server through
 * Retrofit. When the request fails or returns an error status, it falls back to every locally
 * stored tbl_times_my_timesheet row. loadTimesheets runs on create, on resume and after each date
 * pick, and pendingCall marks the newest request so replies to older ones are dropped. The search
 * field filters only the local list, and the filter button asks the server whether an earlier
 * timesheet is still open. Static helpers take the activity as an argument so that listener
 * classes can call back into it.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.times.adapter.LocalTimesheetAdapter;
import app.times.adapter.TimesVwHeaderAdapter;
import app.times.listener.DeleteHeaderCallback;
import app.times.listener.MyTimesheetCallback;
import app.times.listener.TimesSyncHelper;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesListMyTimesheet extends AppCompatActivity  {
    public SessionChecker session;
    public SharedPreferences prefs;
    public EditText tglEdit,edt_search;
    public RelativeLayout pickTglLayout,noDataLayout,connectFailedLayout, loadingLayout;
    public Calendar calendar;
    public String dateDB;
    public String date;
    public FloatingActionButton fab_filter;
    public ProgressDialog progressDialog;
    /**
     * Set in onCreate. onDestroy clears it only if it still points at this activity, so a newer
     * instance that has already replaced it keeps its reference.
     */
    public static TimesListMyTimesheet instance ;

    /**
     * Holds the local rows loaded by listAll. adapterLocal is built from it and is null whenever
     * the server list is on screen.
     */
    public List<tbl_times_my_timesheet> listData=new ArrayList<>();
    public LocalTimesheetAdapter adapterLocal;

    /**
     * The latest enqueued request. Both callbacks compare their own call to it and ignore stale
     * replies.
     */
    private Call<List<ClsTimesVwProduksiHeader>> pendingCall;

    public TimesVwHeaderAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_my_timesheet);

        // This preferences file supplies the token and username for every request below.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        String tanggal = getIntent().getStringExtra("tanggal");
        String statusCon = getIntent().getStringExtra("status");
        String site = getIntent().getStringExtra("site");


        final ActionBar ab = getSupportActionBar();
        if (null != ab) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "List My Timesheet");
        }

        instance=this;

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnr_bantuan_kacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectFailedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        fab_filter = findViewById(R.id.fab_filter);
        final Button try_again = findViewById(R.id.btn_try_again);


        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        tglEdit = findViewById(R.id.tgl);
        // date is the display form shown at start, and dateDB is the yyyyMMdd form sent to the
        // server, so both begin as today.
        date             =DateFormatter.getCurrentDateTime("yyyy-MM-dd");
        dateDB           =DateFormatter.getCurrentDateTime("yyyyMMdd");


        tglEdit.setText(date);
        // This first load uses today's dateDB. onResume follows right after and starts a second
        // load, so pendingCall causes the first reply to be ignored.
        loadTimesheets();
        //Calendar
        pickTglLayout = findViewById(R.id.pickTgl);

        // The picker opens on this calendar, which keeps the last picked day, so reopening the
        // picker starts from the previous choice.
        calendar=Calendar.getInstance();

        pickTglLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener datePickerDialog = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, the same as Calendar.MONTH, so month
                        // is stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
                        // After a pick, the field shows dd-MMM-yyyy with US month names, unlike
                        // the yyyy-MM-dd shown at start. Only dateDB reaches the server.
                        tglEdit.setText(sdf.format(calendar.getTime()));
                        dateDB = new SimpleDateFormat("yyyyMMdd",Locale.US).format(calendar.getTime());
                        loadTimesheets();
                    }
                };
                DatePickerDialog dp = new DatePickerDialog(TimesListMyTimesheet.this, R.style.DatePickerTheme,datePickerDialog, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }

        });

        session = new SessionChecker(TimesListMyTimesheet.this);
        session.checkSessionExpired();

        progressDialog = new ProgressDialog(TimesListMyTimesheet.this);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search works only on the local fallback list. While the server list is shown,
                // adapterLocal is null, the resulting exception is caught here, and typing has no
                // effect.
                try{
                    // Once the filter has published, an empty item list brings up the no-data view.
                    adapterLocal.getFilter().filter(s, shown -> {
                        if (adapterLocal.items.size()>0)
                            noDataLayout.setVisibility(View.GONE);
                        else
                            noDataLayout.setVisibility(View.VISIBLE);
                    });
                }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Asks whether the user still has a timesheet without HM akhir; MyTimesheetCallback
                // warns or opens the header form.
                fetchMyTimesheets(TimesListMyTimesheet.this);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu( final Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();
        switch (itemId){
            case R.id.sync:
                // Sync is handed to TimesSyncHelper; this handler does not reload the list itself.
                new TimesSyncHelper(this).syncMaster();
                break;
            case android.R.id.home: {
                finish();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads for the selected date, which onCreate sets to today.
        loadTimesheets();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //Call WebService
    public void loadTimesheets() {

        // Only the loading view stays visible until a callback chooses between the server list,
        // the no-data view and the local fallback.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // An absent token is sent as an empty string; the request is still made.
        String prefsToken = prefs.getString("token","");
        Call<List<ClsTimesVwProduksiHeader>> call = ApiContainer.createAuthService().readListMyTimesheetAzure(prefsToken,dateDB);
        // Stored before enqueue, so this request is the only one whose callbacks take effect until
        // the next loadTimesheets call.
        pendingCall = call;
        call.enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
            @Override
            public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
                // A reply to a superseded request, such as the previous date after a new pick, is
                // dropped here so it cannot overwrite the newer list.
                if (call != pendingCall) {
                    return;
                }

                if (response.isSuccessful()) {
                    // The server list replaces any local one. Clearing the local adapter stops
                    // search from applying to rows that are no longer shown.
                    adapterLocal = null;

                    if (response.body().size() > 0) {
                        List<ClsTimesVwProduksiHeader> users = response.body();

                        // The listener passed here is empty, so this activity adds no click
                        // behaviour of its own to header rows.
                        adapter = new TimesVwHeaderAdapter(TimesListMyTimesheet.this, users, new TimesVwHeaderAdapter.HeaderClickListener() {
                        });
                        recyclerView.setAdapter(adapter);

                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    }else{
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else {

                    // An HTTP error status, unlike an empty success, falls back to the local
                    // table.
                    listAll();
                }

            }

            @Override
            public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                if (call != pendingCall) {
                    return;
                }

                t.toString();
                // A network failure takes the same local fallback as an error status. The
                // connection-failed view stays hidden.
                listAll();


            }
        });

    }
    /**
     * Loads every stored row with no date filter, so the fallback can show timesheets from days
     * other than the selected one. The loading view is hidden at the end in every branch.
     */
    public void listAll(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        listData = SugarRecord.listAll(tbl_times_my_timesheet.class);
        if (listData.size() > 0) {
            if (listData.size() > 0){
                adapterLocal = new LocalTimesheetAdapter(this, listData, new LocalTimesheetAdapter.LocalTimesheetListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet item) {

                    }
                });
                adapterLocal.notifyDataSetChanged();
                recyclerView.setAdapter(adapterLocal);
                recyclerView.setVisibility(View.VISIBLE);
            }
            else{
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        loadingLayout.setVisibility(View.GONE);
    }//listAll()
    /**
     * Builds a one-button info dialog showing the given message. setCancelable(false) stops back
     * presses and outside taps from closing it, and the Ok listener adds nothing beyond the
     * dialog's own button handling.
     */
    public void showDialogIfo(String val) {
        LovelyStandardDialog horizontalDialog = new LovelyStandardDialog(TimesListMyTimesheet.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        horizontalDialog.setTopColorRes(R.color.rejected);
        horizontalDialog.setCancelable(false);
        horizontalDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        horizontalDialog.setTitle("Info");
        horizontalDialog.setMessage(val);
        horizontalDialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        horizontalDialog.show();
    }//ShowDialogIfo

    /**
     * Static so that listener classes can run it with the activity they hold. It shows a spinner
     * that outside taps cannot close, then sends the stored token and username. The reply goes to
     * MyTimesheetCallback, which receives the activity and through it progressDialog.
     */
    static public void fetchMyTimesheets(TimesListMyTimesheet act) {
        try {
            act.progressDialog.setMessage("Please Wait....");
            act.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            act.progressDialog.setCanceledOnTouchOutside(false);
            act.progressDialog.show();

            String item1 = act.prefs.getString("token", "");
            String item2 = act.prefs.getString("username", "");

            ApiContainer.createAuthService().isHasHMNullTimesAzure(item1,item2).enqueue(new MyTimesheetCallback(act));
        } catch (final Exception e) {
        }

    }

    /**
     * Static entry point for callbacks: shows a plain alert asking the user to finish the earlier
     * timesheet first.
     */
    static public void showFinishFirstWarning(TimesListMyTimesheet act) {
        ApiContainer.showAlertPlain(act, "Perhatian", "Silakan Menyelesaikan Timesheet Anda Sebelumnya.", R.drawable.ic_alert_outline);
    }

    /**
     * Opens TimesInputDataHeader on top of this list. When the user returns here, onResume reloads
     * the list.
     */
    static public void openInputHeader(TimesListMyTimesheet act) {
        act.startActivity(new Intent(act, TimesInputDataHeader.class));
    }

    /**
     * Deletes one header on the server by its produksi kode and shows a spinner while the request
     * runs. DeleteHeaderCallback receives both the activity and this dialog.
     */
    static public void deleteProduksiHeader(TimesListMyTimesheet act,ClsTimesTProduksiDetail item) {
        final ProgressDialog pdia = new ProgressDialog(act);
        pdia.setMessage("Loading...");
        pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pdia.show();
        // The progress bar exists only after show() has created the dialog's views, so this lookup
        // must come after show().
        ProgressBar bar = (pdia.findViewById(android.R.id.progress));
        // Tints the spinner with a fixed colour. SRC_IN keeps the drawable's shape and replaces
        // its colour.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String header = act.prefs.getString("token","");
        ApiContainer.createAuthService().hapusProduksiHeaderAzure(header,item.getProduksiKode()).enqueue(new DeleteHeaderCallback(act,pdia));
    }
}
