/*
 * Lists the user's timesheet headers for one chosen day and falls back to rows stored on the
 * device when the server can't supply them. loadRemoteList asks the server for the day in
 * queryDate, using the token kept in the "opage" preferences. A successful, non-empty reply fills
 * the list through MyTimesheetHeaderAdapter. A failed or unsuccessful call goes to listAll, which
 * shows every stored tbl_times_my_timesheet row through LocalTimesheetAdapter. pendingCall keeps
 * only the newest request's reply, the date picker sets queryDate and reloads, and the search box
 * filters only the local list.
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

import app.SessionChecker;
import app.util.ApiContainer;
import app.times.adapter.LocalTimesheetAdapter;
import app.times.adapter.MyTimesheetHeaderAdapter;
import app.times.listener.ProduksiDeleteCallback;
import app.times.listener.TimesSyncHelper;
import app.text.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesListMyTimesheetNew extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance. Outside code can reach the live
     * screen through it, and it is cleared when that instance is destroyed.
     */
    public static TimesListMyTimesheetNew currentInstance;

    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public FloatingActionButton filterButton;

    public SessionChecker sessionChecker;
    public SharedPreferences prefs;

    public RelativeLayout failedConnectLayout;


    /**
     * Local-list adapter. It is non-null only after listAll has run, and a successful server reply
     * sets it back to null, so search filtering works only while local rows are on screen.
     */
    public LocalTimesheetAdapter adapter;

    /**
     * Newest request sent by loadRemoteList. Both callbacks compare against it, so if a date is
     * picked while an earlier request is still running, the older reply can't overwrite the newer
     * list.
     */
    private Call<List<ClsTimesVwProduksiHeader>> pendingCall;
    public RecyclerView recyclerView;
    public MyTimesheetHeaderAdapter headerAdapter;

    /**
     * Replaced in full by listAll with every stored row, whatever the selected date.
     */
    public List<tbl_times_my_timesheet> items = new ArrayList<>();

    public EditText searchField;

    public EditText dateField;
    public RelativeLayout pickDateLayout;
    public Calendar calendar;

    /**
     * Today in yyyy-MM-dd, shown in dateField at start. After a date is picked, updateDate writes
     * dd-MMM-yyyy into the field instead, so the field's format changes after the first pick.
     */
    public String displayDate;
    /**
     * Eight digits (year, month, day) sent to the server as the day to list. It starts as today
     * and changes only in updateDate.
     */
    public String queryDate;


    /**
     * Shows a spinner dialog, then sends a delete request for the item's produksi code with the
     * saved token. ProduksiDeleteCallback gets both this activity and the dialog, so whatever
     * follows the reply is up to it. Needs prefs, so it must run after onCreate.
     */
    public static void deleteTimesheetHeader(TimesListMyTimesheetNew context, final ClsTimesTProduksiDetail item){
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        // The progress view is looked up only after show(), because the dialog's views exist only
        // once it has been shown.
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // If no token is saved, an empty string is sent.
        ApiContainer.createAuthService().hapusProduksiHeaderAzure(context.prefs.getString("token",""),item.getProduksiKode()).enqueue(new ProduksiDeleteCallback(context,pDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_my_timesheet);
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent i = getIntent();
        i.getStringExtra("header");
        i.getStringExtra("tanggal");
        i.getStringExtra("status");
        i.getStringExtra("site");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar,true,true,"List My Timesheet");
        }

        // Set before the views are found, so outside code can reach this instance from now until
        // onDestroy.
        currentInstance=this;

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnrBantuanKacamataN = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);

        Button tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        dateField = findViewById(R.id.tgl);
        // Both start from the current time. The display and query strings use different patterns
        // for the same day.
        displayDate = ViewUtils.formatNowString("yyyy-MM-dd");
        queryDate = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(displayDate);

        // Runs before the date picker and calendar are set up. It needs only the views found
        // above, prefs and queryDate.
        loadRemoteList();

        pickDateLayout = findViewById(R.id.pickTgl);
        // Starts at now and keeps the last picked day, so the picker reopens on it.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(TimesListMyTimesheetNew.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, as Calendar.MONTH is, so it is stored
                        // without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        sessionChecker= new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        final ProgressDialog syncProgress = new ProgressDialog(this);

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    // adapter is only set once listAll has run (the offline path), so while the
                    // remote adapter is shown this throws and the exception is swallowed.
                    // The no-data panel is updated once the filter has published its results.
                    adapter.getFilter().filter(s, shown -> {
                        // Checks the adapter's filtered items rather than the count passed in, so
                        // the no-data panel follows what the list holds after filtering.
                        if(adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
                catch(Exception ex){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the header input screen. When it returns, onResume reloads the list.
                startActivity(new Intent(TimesListMyTimesheetNew.this, TimesInputDataHeaderNew.class));
            }
        });

    }

    /**
     * Hides the list, no-data and failed-connection panels and shows only the progress panel until
     * a callback or listAll settles the view.
     */
    public void loadRemoteList(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsTimesVwProduksiHeader>> call = ApiContainer.createAuthService().readListMyTimesheetAzure(prefs.getString("token", ""), queryDate);
        pendingCall = call;
        call.enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
            @Override
            public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                // Drops a reply that belongs to a request that has since been replaced.
                if (call != pendingCall) {
                    return;
                }
                t.toString();
                // A network failure shows the stored local rows instead of an error panel.
                listAll();
            }

            @Override
            public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
                if (call != pendingCall) {
                    return;
                }
                if (response.isSuccessful()){
                    // Clearing the local adapter stops search filtering, so the text watcher can't
                    // filter rows that are no longer shown.
                    adapter = null;
                    List<ClsTimesVwProduksiHeader> data = response.body();
                    if (data.size() > 0){
                        headerAdapter = new MyTimesheetHeaderAdapter(TimesListMyTimesheetNew.this, data, new MyTimesheetHeaderAdapter.ProduksiSelectListener() {

                        });
                        recyclerView.setAdapter(headerAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);

                    }else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);

                    }
                }else {
                    // An unsuccessful status, such as an HTTP error code, also falls back to local
                    // rows.
                    listAll();
                }
            }
        });

    }

    /**
     * Reads every stored row through Sugar ORM on the calling thread, then shows them or the
     * no-data panel. The progress panel is hidden again in both cases.
     */
    public void listAll(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        if ((this.items = com.orm.SugarRecord.listAll(tbl_times_my_timesheet.class)).size() > 0){
            if (this.items.size() <= 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // Item clicks do nothing here.
            this.adapter = new LocalTimesheetAdapter(TimesListMyTimesheetNew.this, items, new LocalTimesheetAdapter.LocalTimesheetListener() {
                @Override
                public void onItemClick(tbl_times_my_timesheet item) {
                }
            });
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);

        }

        // Runs in both branches, so the progress panel never stays up after a local load.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Sync starts TimesSyncHelper.syncMaster on this activity. Both
        // cases still fall through to super, and its result is returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.sync:
                new TimesSyncHelper(this).syncMaster();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the day picked in the dialog. It shows the day as dd-MMM-yyyy with English month
     * names, sets queryDate from the same calendar time, and reloads from the server.
     */
    private void updateDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateField.setText(sdf.format(calendar.getTime()));

        queryDate = new SimpleDateFormat("yyyyMMdd",Locale.US).format(calendar.getTime());
        loadRemoteList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads for the selected date, which onCreate sets to today. Resume also
        // follows onCreate, so the first launch sends two requests.
        loadRemoteList();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer instance that has already taken over
        // keeps its reference.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable info dialog with the given message, a "rejected" colour bar and a sad
     * icon. The Ok button adds no action of its own.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.show();
    }
}
