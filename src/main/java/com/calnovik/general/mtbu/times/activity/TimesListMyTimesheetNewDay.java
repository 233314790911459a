/*
 * Lists the user's timesheets for one chosen day, taking them from the server and falling back to
 * rows stored on the device. loadRemoteList requests the day in queryDate with the token from the
 * "opage" preferences. A non-empty successful reply is shown through MyTimesheetAdapter, and a
 * failure or unsuccessful status leads to listAll, which shows every stored tbl_times_my_timesheet
 * row. pendingCall keeps only the newest reply. Picking a date updates queryDate and reloads,
 * search filters only the local list, and the static delete sends a removal request whose reply
 * DeleteProduksiCallback handles.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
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
import app.times.adapter.MyTimesheetAdapter;
import app.times.listener.DeleteProduksiCallback;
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

public class TimesListMyTimesheetNewDay extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance, and cleared when that instance is
     * destroyed.
     */
    public static TimesListMyTimesheetNewDay currentInstance;

    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public FloatingActionButton filterButton;

    public SessionChecker sessionChecker;
    public SharedPreferences prefs;

    public RelativeLayout failedConnectLayout;


    /**
     * Non-null only after listAll has run, and reset to null by a successful server reply. The
     * search box filters through it, so searching works only on local rows.
     */
    public LocalTimesheetAdapter adapter;

    /**
     * Last request sent. Both callbacks ignore replies from any other call, so a reply to a
     * superseded date never replaces the newer list.
     */
    private Call<List<ClsTimesVwProduksiHeader>> pendingCall;
    public RecyclerView recyclerView;
    public MyTimesheetAdapter headerAdapter;

    /**
     * Filled by listAll with all stored rows, not only those for the selected day.
     */
    public List<tbl_times_my_timesheet> items = new ArrayList<>();

    public EditText searchField;

    public EditText dateField;
    public RelativeLayout pickDateLayout;
    public Calendar calendar;

    /**
     * Today as yyyy-MM-dd for the date field. Once the user picks a day, updateDate shows
     * dd-MMM-yyyy instead.
     */
    public String displayDate;
    /**
     * Day sent to the server as eight digits (year, month, day). onCreate sets it to today and
     * updateDate changes it.
     */
    public String queryDate;


    /**
     * Shows a tinted spinner dialog, then asks the server to remove the item's produksi code with
     * the saved token. DeleteProduksiCallback receives this activity and the dialog, so any
     * follow-up after the reply is handled there. prefs must already be set, so it must run after
     * onCreate.
     */
    public static void deleteDayTimesheetHeader(TimesListMyTimesheetNewDay context, final ClsTimesTProduksiDetail item){
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        // The progress view exists only once show() has built the dialog, so it is looked up
        // afterwards.
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // An empty token is sent if none was saved.
        ApiContainer.createAuthService().hapusProduksiHeaderAzure(context.prefs.getString("token",""),item.getProduksiKode()).enqueue(new DeleteProduksiCallback(context,pDialog));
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

        // Lets outside code reach the live screen until onDestroy clears it.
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
        // The same moment in two patterns: one for display and one for the server query.
        displayDate = ViewUtils.formatNowString("yyyy-MM-dd");
        queryDate = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(displayDate);

        // Needs only the views found above, prefs and queryDate, so it can run before the picker
        // and calendar exist.
        loadRemoteList();

        pickDateLayout = findViewById(R.id.pickTgl);
        // Keeps the last picked day, so the picker reopens on it. It starts at now.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(TimesListMyTimesheetNewDay.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Month arrives zero-based from the picker, the same as Calendar.MONTH.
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
                    // adapter exists only after the offline path has run, so this throws while
                    // remote data is shown and the exception is swallowed.
                    // The no-data panel is updated once the filter has published its results.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Reads the adapter's filtered items, not the count argument, to
                            // decide whether the no-data panel shows.
                            if(adapter.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            }else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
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
                // Opens the day-header input screen. Returning here triggers onResume, which
                // reloads the list.
                startActivity(new Intent(TimesListMyTimesheetNewDay.this, TimesInputDataHeaderNewDay.class));
            }
        });

    }

    /**
     * Resets the view to only the progress panel. The server callbacks or listAll then choose
     * between the list and the no-data panel.
     */
    public void loadRemoteList(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsTimesVwProduksiHeader>> call = ApiContainer.createAuthService().readListMyTimesheetAzure(prefs.getString("token", ""), queryDate) ;
        pendingCall = call;
        call.enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
            @Override
            public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                // A reply from a request that is no longer the latest is ignored.
                if (call != pendingCall) {
                    return;
                }
                t.toString();
                // On network failure, the local rows are shown instead.
                listAll();
            }

            @Override
            public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
                if (call != pendingCall) {
                    return;
                }
                if (response.isSuccessful()){
                    // Nulling the local adapter makes search stop filtering, since the server list
                    // is now shown.
                    adapter = null;
                    List<ClsTimesVwProduksiHeader> data = response.body();
                    if (data.size() > 0){
                        headerAdapter = new MyTimesheetAdapter(TimesListMyTimesheetNewDay.this, data, new MyTimesheetAdapter.ItemListener() {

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
                    // Unsuccessful statuses also fall back to locally stored rows.
                    listAll();
                }
            }
        });

    }

    /**
     * Reads all stored rows through Sugar ORM on the calling thread and shows them, or shows the
     * no-data panel if there are none.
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
            // Row clicks have no action.
            this.adapter = new LocalTimesheetAdapter(TimesListMyTimesheetNewDay.this, items, new LocalTimesheetAdapter.LocalTimesheetListener() {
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

        // Hides the progress panel whichever branch ran.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled, and it closes the screen. Every item still reaches
        // super, and its result is returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the picker listener after the calendar is set. It shows the day as dd-MMM-yyyy
     * with English month names, derives queryDate from the same time, and reloads.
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

        // Each resume reloads for the selected date, which onCreate sets to today. On first launch
        // this duplicates the request made in onCreate.
        loadRemoteList();
    }

    @Override
    protected void onDestroy() {
        // Only clears the reference if it still points to this instance, so a newer instance keeps
        // its own.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable info dialog with the given message, a "rejected" colour bar and a sad
     * icon. The Ok button has no added action.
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
