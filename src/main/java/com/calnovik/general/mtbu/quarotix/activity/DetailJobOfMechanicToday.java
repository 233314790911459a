/*
 * Shows a mechanic's NRP and name from intent extras, plus a date field and a list of jobs for a
 * chosen date. Nothing is requested on open: the field shows today's date, and a request is only
 * enqueued after the user picks a date in the dialog. The picked date lives in the calendar field,
 * so the dialog reopens on it. The response is handled by DetailJobCallback, which is given this
 * activity.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.MekanikTodayAdapter;
import app.quarotix.callback.DetailJobCallback;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DetailJobOfMechanicToday extends AppCompatActivity {

    public MekanikTodayAdapter jobLoader;

    public String mechanicNrp,mechanicName;
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout,progressLayout,failedConnectLayout;
    public RecyclerView recyclerView;
    public SessionChecker helper;
    public LinearLayout helpLayout;
    public EditText startDateEdit;
    public TextView nrpText,nameText;

    public View datePickView;
    /**
     * Starts at the current time and keeps the last picked day, so each new dialog opens on that
     * day.
     */
    public Calendar calendar;

    public DetailJobOfMechanicToday() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // view connection
        setContentView(R.layout.activity_detailjobofmechanictoday);

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        getIntent().getStringExtra("header");
        // The NRP and name are only displayed; the job request sends the token and date, not these
        // values.
        mechanicNrp = getIntent().getStringExtra("nrp");
        mechanicName = getIntent().getStringExtra("nama");

        nrpText        = (TextView) findViewById(R.id.txt_nrp);
        nameText      = (TextView) findViewById(R.id.txt_nama);
        // A missing extra gives null, which TextView shows as empty text.
        nrpText.setText(mechanicNrp);
        nameText.setText(mechanicName);

        // set toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Detail Job Of Mechanic Today");
        }

        noDataLayout         = findViewById(R.id.no_data);
        LinearLayout helpView  = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout  = findViewById(R.id.failled_connect);
        progressLayout       = findViewById(R.id.prgs_master);
        Button retryButton = (Button) findViewById(R.id.btn_try_again);
        // init recyclerview
        recyclerView         = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        datePickView = (View) findViewById(R.id.datePick1);
        //set calendar
        calendar = Calendar.getInstance();
        //set edittext tanggal
        startDateEdit                         = (EditText)findViewById(R.id.edttglawal);
        // Initial text uses the abbreviated month name, while a picked date is shown with a
        // two-digit month.
        String currentDate                    = ViewUtils.formatNowString("dd-MMM-yyyy");
        startDateEdit.setText(currentDate);

        //date picker event
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog date = new DatePickerDialog(DetailJobOfMechanicToday.this,
                        R.style.DatePickerTheme,new DatePickerDialog.OnDateSetListener() {
                    //set data from datepicker
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker and Calendar both count months from zero, so the month is
                        // stored without conversion.
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,month);
                        calendar.set(Calendar.DAY_OF_MONTH,day);
                        String myFormat                       = "dd-MM-yyyy";
                        // The API form is eight digits, year, month and day, with no separators;
                        // Locale.US keeps the digits ASCII on any device locale.
                        String apiFormat                      = "yyyyMMdd";
                        SimpleDateFormat sdf                  = new SimpleDateFormat(myFormat, Locale.US);
                        SimpleDateFormat apiSdf               = new SimpleDateFormat(apiFormat, Locale.US);
                        String newdatestring                  = sdf.format(calendar.getTime());
                        String getStartDate                   = apiSdf.format(calendar.getTime());
                        // Only the progress layout is left visible while the request for the
                        // picked date is pending.
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // Each pick enqueues a new request with the token and the yyyyMMdd date.
                        ApiContainer.createAuthService().getListMekanikByTanggal(
                                preferences.getString("token",""), getStartDate)
                                .enqueue(new DetailJobCallback(DetailJobOfMechanicToday.this));
                        // The field is updated right after enqueueing; the asynchronous request is
                        // not affected by this order.
                        startDateEdit.setText(newdatestring);
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                date.show();
            }
        });


        // setup refresh action
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        helper = new SessionChecker(DetailJobOfMechanicToday.this);
        // The session check runs once, when the screen is created.
        helper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Nothing is reloaded on resume, so the last result stays on screen.
     */
    @Override
    public void onResume() {
        super.onResume();

    }




}
