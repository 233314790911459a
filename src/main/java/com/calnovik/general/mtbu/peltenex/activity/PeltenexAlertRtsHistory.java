/*
 * Lists RTS alert cluster history fetched from the API with the stored token, and lets the user
 * narrow the list by search text. Each onResume shows the progress view, hides the others and
 * sends the request. RtsHistoryCallback receives the response and is handed this activity, so it
 * can reach the public layout and list fields. Swipe-to-refresh sends the same request without
 * touching the view states. Typing runs AlertKlasterFilter over the adapter, and the empty view is
 * toggled from the adapter's filtered size. A date picker writes the chosen day into dateInput.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.peltenex.list.AlertKlasterAdapter;
import app.peltenex.list.AlertKlasterFilter;
import app.peltenex.listener.RtsHistoryCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PeltenexAlertRtsHistory extends AppCompatActivity {

    public EditText searchInput;
    public EditText dateInput;
    public RelativeLayout pickDateLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedLayout;

    public Calendar calendar;

    public RecyclerView list;
    public SharedPreferences preferences;

    public AlertKlasterAdapter adapter;

    public LinearLayout contentLayout;
    public LinearLayout dateLayout;

    public SessionChecker dataLoader;

    public SwipeRefreshLayout refreshLayout;

    public String dateText, dateParamText;


    //variable for storing data list of rtsalert klaster
    public List<ClsRtsAlertKlasterHistory> historyItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_peltenex_monitoring_alert_rts);
        // The "opage" preferences hold the "token" read for every request below; a missing token
        // is sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        /**
         * Configure the action bar with the specified title
         */
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "RTS Alert History"
            );
        }

        emptyLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");

        LinearLayout helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        dateLayout = findViewById(R.id.lnr_tanggal);
        // The date row starts hidden, and nothing in this class sets it visible again.
        dateLayout.setVisibility(View.GONE);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button reload = findViewById(R.id.btn_try_again);


        adapter = new AlertKlasterAdapter(PeltenexAlertRtsHistory.this, historyItems);
        list = findViewById(R.id.rv_pkh);


        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(
                list,
                true,
                RecyclerView.VERTICAL,
                false
        );

        list.setLayoutManager(lm);
        list.setNestedScrollingEnabled(false);


        //for date picker config
        dateInput = findViewById(R.id.tgl);

        // dateInput first shows today in yyyy-MM-dd form, while a picked date is shown as
        // dd-MMM-yyyy (see updateLabel), so the two formats differ.
        dateText = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        DateFormatter.formatDate(
                new Date(),
                "yyyyMMdd"
        );

        dateInput.setText(dateText);

        pickDateLayout = findViewById(R.id.pickTgl);

        // calendar starts at the current time, so the picker first opens on today; after a pick it
        // keeps the chosen day for the next open.
        calendar = Calendar.getInstance();




        //for pick date function
        pickDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel();
                    }

                };

                new DatePickerDialog(PeltenexAlertRtsHistory.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



        searchInput = findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

            @Override
            public void afterTextChanged(Editable p1) {
                // Runs again once the filter has published its result, so the size checked then
                // reflects the new search text.
                if(adapter.filteredAlerts.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);

                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence filter, int did, int dids, int dvds) {
                // A new AlertKlasterFilter is made on every keystroke. Its callback ignores the
                // result and calls afterTextChanged(null), which works because that method never
                // reads its parameter.
                new AlertKlasterFilter(adapter).filter(filter, shown -> afterTextChanged(null));
            }
        });



        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        dataLoader = new SessionChecker(PeltenexAlertRtsHistory.this);
        // The session check runs once per creation, not on every resume like the data request.
        dataLoader.checkSessionExpired();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh clears the spinner and fetches the history again.
                refreshLayout.setRefreshing(false);
                // Unlike onResume, this path does not switch the list, empty and failed views to
                // the progress state, so the current rows stay on screen while the new response is
                // awaited.
                ApiContainer.createAuthService()
                        .ReadListAlertKlasterHistoryAzure(preferences.getString("token", ""))
                        .enqueue(new RtsHistoryCallback(PeltenexAlertRtsHistory.this));

            }
        });
    }



    // clicked tool item pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow just finishes the activity; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();

        // All result views are hidden and the spinner shown before the request, so the screen
        // reflects the pending load. Because onResume also follows onCreate, the first fetch is
        // sent from here.
        emptyLayout.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .ReadListAlertKlasterHistoryAzure(preferences.getString("token", ""))
                .enqueue(new RtsHistoryCallback(PeltenexAlertRtsHistory.this));

    }
    //for date picker here
    private void updateLabel() {
        // With Locale.US, MMM gives an English three-letter month abbreviation such as "Mar",
        // whatever the device language.
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateInput.setText(sdf.format(calendar.getTime()));

        SimpleDateFormat ky = new SimpleDateFormat("yyyyMMdd", Locale.US);
        ky.format(calendar.getTime());

    }


}
