/*
 * Shows a report for a chosen date range, optionally narrowed by vendor and department. onCreate
 * wires two date pickers that write yyyy-MM-dd text into the start and end inputs, queues requests
 * for the vendor and department lists, and attaches refresh, retry, filter and view-all actions.
 * Each of those actions ends in the static loadReport, which reads the token, dates and views
 * through the activity and enqueues the report request. The vendor and dept fields carry the last
 * applied filter from one action to the next.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.util.ApiClient;
import app.elvavik.callback.NoDriverKSpinnerCallback;
import app.elvavik.callback.NoDriverListCallback;
import app.elvavik.callback.NoDriverJSpinnerCallback;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;

import java.util.Calendar;

public class ReportTakeupNoDriver extends AppCompatActivity {

    public String title;
    public SharedPreferences prefs;
    public Button retryButton;
    public LinearLayout masterLayout;
    public RelativeLayout failedConnectLayout, progressLayout, relaxLayout, startDateLayout, endDateLayout;
    /**
     * Both calendars start at the current date in onCreate and keep the last picked day, so
     * reopening a picker starts on the previous choice.
     */
    public Calendar startCalendar, endCalendar;
    public RecyclerView reportList;
    public CustomSwipeToRefresh swipeRefresh;
    public EditText startDateInput, endDateInput;
    public Button filterButton, viewAllButton;
    public LinearLayout filterLayout;
    public Spinner vendorSpinner, deptSpinner;

    /**
     * These hold the last applied filter, and an empty string means no filter; refresh and retry
     * resend whatever is stored here.
     */
    public String vendor = "", dept = "";

    /**
     * Being static, it takes all screen state from the activity argument, but vendor and dept are
     * sent exactly as passed, not read from the fields.
     */
    public static void loadReport(final ReportTakeupNoDriver activity, final String vendor, final String dept){

        String validateMessage = "";

        if(ViewUtils.isEditTextEmpty(activity.startDateInput)){
            validateMessage = "";
        }else if(ViewUtils.isEditTextEmpty(activity.endDateInput)){
            validateMessage = "";
        }

        // Loading goes ahead only while validateMessage is still empty; any other text is shown in
        // the dialog below and no request is made.
        if(validateMessage.equalsIgnoreCase("")){

            // Before the request is queued, the list and the progress panel are shown and the
            // idle, failure and main panels are hidden.
            activity.reportList.setVisibility(View.VISIBLE);
            activity.relaxLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.failedConnectLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);

            // The token comes from shared preferences, defaulting to an empty string, and the
            // dates are sent as the raw input text, so their format is whatever the pickers wrote.
            // The call is asynchronous, and its result goes to a NoDriverListCallback built with
            // this activity.
            ApiClient.createService().getReportTakeupNoDriver(activity.prefs.getString("token", ""),
                    activity.startDateInput.getText().toString(), activity.endDateInput.getText().toString(), vendor, dept)
                    .enqueue(new NoDriverListCallback(activity));

        }else{

            LovelyStandardDialog messageDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.rejected);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            messageDialog.setTitle("Info");
            messageDialog.setMessage(validateMessage);
            messageDialog.setPositiveButton("", null);
            messageDialog.show();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_takeup_no_driver);

        title = "Report No Driver";
        // This preferences file supplies both the token used in every request and the GLTrans flag
        // read at the end of onCreate.
        prefs = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(title);
        }

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        retryButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);

        reportList = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);

        startDateLayout = findViewById(R.id.datePick1);
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on startCalendar's stored date, which is today until a date is
                // picked.
                new DatePickerDialog(ReportTakeupNoDriver.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePickerDialog reports a zero-based month, as Calendar.MONTH
                                // uses, so it is stored unchanged; month 2 is March and is written
                                // as "03" in yyyy-MM-dd.
                                startCalendar.set(Calendar.YEAR, year);
                                startCalendar.set(Calendar.MONTH, month);
                                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                ViewUtils.setDateText(startCalendar, "yyyy-MM-dd", startDateInput);
                            }
                        }, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        endDateLayout = findViewById(R.id.datePick2);
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ReportTakeupNoDriver.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                endCalendar.set(Calendar.YEAR, year);
                                endCalendar.set(Calendar.MONTH, month);
                                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                ViewUtils.setDateText(endCalendar, "yyyy-MM-dd", endDateInput);
                            }
                        }, endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // These inputs are assigned after the picker listeners are set up, which works because the
        // listeners read them only when a date is picked, after onCreate has finished.
        startDateInput = findViewById(R.id.edt_tanggal1);
        endDateInput = findViewById(R.id.edt_tanggal2);

        filterButton = findViewById(R.id.btn_filter);
        viewAllButton = findViewById(R.id.btn_view_all);
        filterLayout = findViewById(R.id.filter_gl);
        vendorSpinner = findViewById(R.id.spn_vendor);
        deptSpinner = findViewById(R.id.spn_dept);

        // The vendor and department lists are requested once, at creation, each with an empty
        // second argument and its own callback built with this activity.
        ApiClient.createService().getVendor(prefs.getString("token", ""), "")
                .enqueue(new NoDriverJSpinnerCallback(this));
        ApiClient.createService().getDept(prefs.getString("token", ""), "")
                .enqueue(new NoDriverKSpinnerCallback(this));

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // onCreate requests no report itself; the first load comes from this refresh, the retry
        // button or one of the filter buttons.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once, leaving the progress panel that
                // loadReport shows as the loading cue.
                swipeRefresh.setRefreshing(false);
                loadReport(ReportTakeupNoDriver.this, vendor, dept);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReport(ReportTakeupNoDriver.this, vendor, dept);
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The filter is taken as the text of each spinner's current selection and stored,
                // so a later refresh or retry repeats it.
                vendor = vendorSpinner.getSelectedItem().toString();
                dept = deptSpinner.getSelectedItem().toString();

                loadReport(ReportTakeupNoDriver.this, vendor, dept);
            }
        });

        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the fields as well as passing empty strings keeps a later refresh or
                // retry from bringing back the old filter.
                vendor = "";
                dept = "";
                loadReport(ReportTakeupNoDriver.this,"","");

            }
        });

        // vendor/department filtering is only offered to GL users
        boolean isGL = prefs.getBoolean("GLTrans", false);
        // When the flag is false or missing, the filter layout and view-all button are hidden, and
        // vendor and dept keep their empty starting values unless the filter button is pressed.
        if(isGL){
            filterLayout.setVisibility(View.VISIBLE);
            viewAllButton.setVisibility(View.VISIBLE);
        }else{
            filterLayout.setVisibility(View.GONE);
            viewAllButton.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, but the event is still passed to the superclass and
        // its result returned.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
