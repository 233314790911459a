/*
 * Lets the user pick a date and request breakdown records. Tapping the date row opens a picker
 * that updates the shared calendar and the search field. The search button reads that field,
 * switches the screen to its loading state and enqueues the request with a BreakdownCallback built
 * on this activity. The calendar keeps its value between picker openings, so each opening starts
 * from the last chosen date.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import app.auth.account.DateFormatter;
import h.x.w.l1.rgd.adapter.BreakdownAdapter;
import h.x.w.l1.rgd.callback.BreakdownCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.rgd.model.ClsBreakdown;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class RgdBreakdown extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout progressLayout;
    public LinearLayout noDataLayout;
    public LinearLayout failedConnectLayout;
    public RecyclerView unitList;
    public BreakdownAdapter adapter;
    /**
     * Holds the last picked date. It starts as the current moment and the picker listener changes
     * it in place.
     */
    public Calendar calendar;
    public EditText searchEdit;
    public RelativeLayout dateLayout;
    public Button searchButton;
    /**
     * The picked date in digits-only yyyyMMdd form, recomputed on every pick; null until a date is
     * chosen.
     */
    public String apiDate;

    public SecurePreferences preferences;

    public List<ClsBreakdown> breakdowns = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat from Play Core makes split-module code and resources available to this
        // activity. It runs after super.attachBaseContext so the base context is attached first.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgd_breakdown);

        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Breakdown");
        }

        DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        calendar = Calendar.getInstance();

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        dateLayout = findViewById(R.id.rlt_tgl);
        searchButton = findViewById(R.id.btn_search);


        adapter = new BreakdownAdapter(this, breakdowns);

        unitList = findViewById(R.id.rv_unit);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(unitList, true, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);

        searchEdit = findViewById(R.id.edt_search);

        dateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                final DatePickerDialog datePicker = new DatePickerDialog( RgdBreakdown.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    // DatePicker months are zero-based like Calendar.MONTH, so the month is passed
                    // in without adjustment.
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set( Calendar.YEAR, year );
                        calendar.set( Calendar.MONTH, month );
                        calendar.set( Calendar.DAY_OF_MONTH, day );
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd", Locale.US );
                        ViewUtils.setFormattedDate( calendar, simpleDateFormat, searchEdit );
                        // Converting from yyyy-MM-dd to yyyyMMdd drops the two hyphens, so the
                        // ten-character form becomes eight digits.
                        apiDate = DateFormatter.convertDateFormat( "yyyy-MM-dd", "yyyyMMdd", simpleDateFormat.format( calendar.getTime() ) );
                    }
                }, calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ), calendar.get( Calendar.DAY_OF_MONTH ) );
                // the picker cannot go back more than 100 days
                Calendar minDate = (Calendar) calendar.clone();
                // Because calendar holds the last pick, the floor is 100 days before that pick,
                // not before today. Choosing a date and reopening the picker moves the limit with
                // it.
                minDate.add( Calendar.DAY_OF_YEAR, -100 );
                final DatePicker datePickerInstance = datePicker.getDatePicker();
                // The minimum date is read from a copy of the calendar moved back.
                ViewUtils.setMinDateAndShowB( minDate, datePickerInstance, datePicker );
            }
        });

        // Only the search button is routed to this activity's onClick, whose switch handles that
        // id.
        searchButton.setOnClickListener(this);

    }

    public String searchDate;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Hides the list, empty and error panels and shows progress before the call, so
                // only the loading state is visible while the request runs.
                unitList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                // The date sent is the field's text as displayed, not the yyyyMMdd apiDate value.
                searchDate = searchEdit.getText().toString();
                Log.d("Tanggal CAS = ", searchDate);

                Call<List<ClsBreakdown>> results = DateFormatter.getRgdApi().getBreakdown(preferences.getString("token"), searchDate);
                // enqueue runs the request asynchronously; the callback is constructed with this
                // activity.
                results.enqueue(new BreakdownCallback(this));

                break;
        }
    }



    /**
     * The home item finishes the activity. Every item, including home, still goes on to the
     * superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
