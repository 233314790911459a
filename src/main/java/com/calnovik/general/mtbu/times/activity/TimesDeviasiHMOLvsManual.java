/*
 * Shows a list of deviation records (ClsTimesVwProduksiHeader) fetched for a period value and the
 * item chosen in a spinner. Choosing a spinner item hides the list, no-data and failure views,
 * shows the loading view and enqueues a request. The result goes to DeviasiListCallback, which is
 * given this activity and so reaches its public views and fields. Picking a date in the dialog
 * rewrites the shown date and the period, then rebuilds the spinner, which brings a new selection
 * and a new fetch. Typing in the search box filters the adapter, and the no-data view is shown or
 * hidden from the filtered item count.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.times.adapter.DeviationHmAdapter;
import app.times.listener.DeviasiListCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class TimesDeviasiHMOLvsManual extends AppCompatActivity {

    //RecyclerView
    public RecyclerView recyclerView;
    //Adapter Master
    public DeviationHmAdapter adapter;
    /**
     * Handed to DeviationHmAdapter when the adapter is built in onCreate.
     */
    public List<ClsTimesVwProduksiHeader> dataList = new ArrayList<>();
    /**
     * These views are public so that DeviasiListCallback, which gets this activity, can switch
     * between them once a request finishes.
     */
    public RelativeLayout noDataLayout,loadingLayout;
    public RelativeLayout failedConnectLayout;
    public LinearLayout bantuanLayout;

    //Swipe Refresh
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Opened on the "opage" preferences file in onCreate; its "token" entry is sent with every
     * request, and an empty string is sent when it is missing.
     */
    public SharedPreferences prefs;
    public SessionChecker dataLoader;

    //Full Text Search
    public EditText searchEditText;

    public EditText dateEditText;
    /**
     * tanggal only feeds the date field at start-up; periode is the value sent to the API, and
     * updateLabel replaces it after each pick.
     */
    public String tanggal,periode;
    public RelativeLayout pickDateLayout;
    /**
     * Starts at the current time and keeps the last picked date, so the next dialog opens on that
     * date.
     */
    public Calendar calendar;
    public String pendingValue;
    //Spinner
    public Spinner spinnerCompany;

    public TimesDeviasiHMOLvsManual() {
    }



    /**
     * Builds a four-entry adapter from ViewUtils.listOfFour and attaches the selection listener.
     * It runs at start-up and after each date pick, and each call replaces both the adapter and
     * the listener. Setting a new adapter makes the spinner select its first entry, which fires
     * onItemSelected and so starts a fetch.
     */
    public void GetSpinnerPeriode(){
        ArrayList<String> spinnerArray = ViewUtils.listOfFour("", "", "", "");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerCompany.setAdapter(spinnerArrayAdapter);
        spinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the loading view is left visible while the request is in flight.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                // periode and the selected item are read when the selection happens, so a later
                // date pick does not change a request that is already enqueued.
                Call<List<ClsTimesVwProduksiHeader>> callProduksi = ApiContainer.createAuthService().getDeviasiHm(prefs.getString("token", ""),periode,spinnerCompany.getSelectedItem().toString());
                // The call is asynchronous; this method returns at once and the callback updates
                // the views later.
                callProduksi.enqueue(new DeviasiListCallback(TimesDeviasiHMOLvsManual.this));
            }

            // Losing the selection leaves the current views unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_deviasihmolvsmanual);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            // Turns on the home button, which onOptionsItemSelected treats as a request to close
            // the screen.
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Deviasi HM OL vs Manual");
        }

        noDataLayout = findViewById(R.id.no_data);
        String loader = getIntent().getStringExtra("loader");
        LinearLayout lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        adapter = new DeviationHmAdapter(TimesDeviasiHMOLvsManual.this, dataList);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        spinnerCompany= findViewById(R.id.spn_company);

        tanggal = ViewUtils.formatNowString("dd-MMM-yyyy");

        //Getting Full Text Search
        searchEditText = findViewById(R.id.edt_search);

        dateEditText = findViewById(R.id.tgl);
        // The start-up date is shown in year-month-day form, while dates picked later are shown as
        // dd-MMM-yyyy by updateLabel.
        tanggal = ViewUtils.formatNowString("yyyy-MM-dd");
        // Must be set before GetSpinnerPeriode, since the first selection sends periode.
        periode = ViewUtils.formatNowString("");
        dateEditText.setText(tanggal);

        GetSpinnerPeriode();
        pickDateLayout = findViewById(R.id.pickTgl);
        // The calendar is independent of tanggal; the dialog opens on the current date until a
        // date is picked.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TimesDeviasiHMOLvsManual.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker passes a zero-based month, which matches Calendar.MONTH, so
                        // it is stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        updateLabel();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                (adapter).getFilter().filter(s, shown -> {
                    // Zero matches show the no-data view, for example when no item contains the
                    // typed text.
                    if(adapter.items.size()>0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        dataLoader = new SessionChecker(TimesDeviasiHMOLvsManual.this);
        dataLoader.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the spinner animation; it does not reload data.
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    // Shows the picked date and reloads the list for it
    private void updateLabel() {
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateEditText.setText(sdf.format(calendar.getTime()));
        periode = new SimpleDateFormat("", Locale.US).format(calendar.getTime());
        // Rebuilding the spinner causes a new selection, and that selection fetches the list for
        // the new periode.
        GetSpinnerPeriode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // Closes the screen when the action bar's home button is pressed; other items fall
                // through to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

}
