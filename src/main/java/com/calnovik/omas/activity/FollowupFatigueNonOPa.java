/*
 * Lists follow-up fatigue records for a chosen day and lets the user search them. onCreate wires
 * the views and sends a first getReadWOFTWNonOPA request with the stored token, which is handled
 * by FollowupFatigueCallback. Picking a date in the dialog stores it in calendar and the date
 * field, then sends the request again, handled by FollowupFatigueRetryCallback. Before each
 * request the progress layout is shown and the other layouts hidden, so the callback starts from a
 * known state. Text typed in the search box filters the adapter through FollowupFilter and shows
 * the no-data layout whenever the filtered list is empty.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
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
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsFollupFatigueNonOpa;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.FollowupFatigueAdapter;
import app.omas.ui.FollowupFatigueCallback;
import app.omas.ui.FollowupFatigueRetryCallback;
import app.omas.ui.FollowupFilter;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FollowupFatigueNonOPa extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Backing list handed to the adapter in onCreate; the callbacks reach it through this public
     * field.
     */
    public List<ClsFollupFatigueNonOpa> items = new ArrayList<>();


    public RecyclerView recyclerView;

    public FollowupFatigueAdapter adapter;

    public EditText startDateEdit;


    /**
     * Set only after a date is picked; the first load in onCreate uses a local variable of the
     * same name, so this field is still null until then.
     */
    public String selectedDate;

    public View datePickView;

    public EditText searchEdit;

    public LinearLayout containerLayout;


    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;


    public SecurePreferences preferences;

    public String lastSearch;

    /**
     * Holds the date the user last picked; it starts at the current time and gives the dialog its
     * initial year, month and day.
     */
    public Calendar calendar;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_fatigue_non_opa);

        preferences = new SecurePreferences(this);



        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "");

        }

        noDataLayout = findViewById(R.id.no_data);


        getIntent().getStringExtra("loader");



        failedConnectLayout = findViewById(R.id.failled_connect);

        progressLayout = findViewById(R.id.prgs_master);

        Button retry = findViewById(R.id.btn_try_again);




        startDateEdit = findViewById(R.id.edttglawal);



        // Built before the RecyclerView is looked up, so the adapter exists before the search
        // listener can touch it.
        adapter = new FollowupFatigueAdapter(this, items);

        recyclerView = findViewById(R.id.rv_pkh);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setNestedScrollingEnabled(false);


        Spinner periodSpinner = findViewById(R.id.spn_periode);


        GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");

        searchEdit = findViewById(R.id.edt_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            private FollowupFilter filter;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The filter is created on the first keystroke and rebuilt if the adapter field
                // now points to a different adapter, so filtering always works on the current
                // list.
                if (filter == null || filter.adapter != adapter) filter = new FollowupFilter(adapter);
                filter.filter(charSequence, count -> {

                    // Decides by the size of the adapter's items after filtering, not by the count
                    // passed in; an empty result such as zero matches shows the no-data layout.
                    if (adapter.items.size() > 0) {

                        noDataLayout.setVisibility(View.GONE);

                    } else {

                        noDataLayout.setVisibility(View.VISIBLE);

                    }

                });

            }



            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        swipeRefresh = findViewById(R.id.swipeRefresh);

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);

            }
        });

        calendar = Calendar.getInstance();

        datePickView = findViewById(R.id.datePick1);

        datePickView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                DatePickerDialog datePickerDialog = new DatePickerDialog(FollowupFatigueNonOPa.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {



                    @Override

                    public void onDateSet(DatePicker datePicker, int pyear, int pmonth, int pday) {

                        // DatePicker and Calendar both count months from zero, so pmonth goes in
                        // unchanged; March arrives as 2.
                        calendar.set(Calendar.YEAR, pyear);

                        calendar.set(Calendar.MONTH, pmonth);

                        calendar.set(Calendar.DAY_OF_MONTH, pday);

                        // The date field is updated before the request goes out, so it shows the
                        // new date while the progress layout is visible.
                        updateStartDate();

                        updateEndDate();



                        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.US);
                        selectedDate = sdf.format(calendar.getTime());

                        // Resets the layouts to the loading state; the retry callback is left to
                        // show the list, the empty view or the failure view.
                        noDataLayout.setVisibility(View.GONE);

                        recyclerView.setVisibility(View.GONE);

                        failedConnectLayout.setVisibility(View.GONE);

                        progressLayout.setVisibility(View.VISIBLE);

                        new Date();
                        new SimpleDateFormat("");
                        // The token comes from SecurePreferences and is sent with the date picked
                        // in the dialog.
                        ServiceMtbu.getClientMtbu().getReadWOFTWNonOPA(preferences.getString("token"), selectedDate).enqueue(new FollowupFatigueRetryCallback(FollowupFatigueNonOPa.this));

                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }

        });


        // The same loading state is set for the first load so the screen never shows stale layouts
        // while the request runs.
        noDataLayout.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);

        failedConnectLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.VISIBLE);

        Date today2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("");
        String selectedDate = sdf.format(today2);
        // The first load passes the activity to FollowupFatigueCallback, which reaches the views
        // and the list through its public fields.
        ServiceMtbu.getClientMtbu().getReadWOFTWNonOPA(preferences.getString("token"), selectedDate ).enqueue(new FollowupFatigueCallback(this));


    }




    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home finishes the screen, but the call still falls through to the superclass and returns
        // its result.
        if (id == android.R.id.home) {finish();}

        return super.onOptionsItemSelected(item);

    }

    @Override

    public void onResume() {

        super.onResume();


    }





    /**
     * Formats with Locale.US, so the month abbreviation stays the same on every device language;
     * March shows as "Mar".
     */
    private void updateStartDate() {

        String myFormat = "dd-MMM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        startDateEdit.setText(sdf.format(calendar.getTime()));

    }

    /**
     * Copies the picked date into selectedDate; onDateSet then overwrites it right away with the
     * same pattern.
     */
    private void updateEndDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.US);

        selectedDate =  sdf.format(calendar.getTime());

    }

}
