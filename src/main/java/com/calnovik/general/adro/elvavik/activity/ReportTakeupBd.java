/*
 * Shows a breakdown report filtered by date range, vendor and department. The two date pickers
 * write yyyy-MM-dd text into the date fields. loadData sends those strings, the stored token, and
 * the vendor and department values to getReportTakeupBd, then passes the reply to
 * ReportTakeupBdCallback with this activity. The vendor spinner is filled asynchronously by
 * ReportTakeupBdSpinnerCallback, while the department spinner is filled at once from the locally
 * stored tbl_sap_pic_dep rows. selectedVendor and selectedDept keep the last filter between loads,
 * so refresh and retry repeat it, and the GLTrans preference decides whether the filter controls
 * are shown.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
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
import app.elvavik.callback.ReportTakeupBdCallback;
import app.elvavik.callback.ReportTakeupBdSpinnerCallback;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportTakeupBd extends AppCompatActivity {


    public LinearLayout masterLayout,filterLayout;

    public RelativeLayout

            failedConnectLayout,
            progressLayout,
            relaxLayout;

    public RecyclerView recyclerView;

    public CustomSwipeToRefresh swipeRefresh;

    /**
     * These hold the last filter that was applied. They change only when filter or view-all is
     * pressed, and view-all sets both to empty strings.
     */
    public String selectedVendor = "",selectedDept = "";
    public Spinner vendorSpinner,deptSpinner;

    public SharedPreferences prefs;

    /**
     * This is read in onCreate to find the user's department code, which is preselected in the
     * department spinner.
     */
    public SecurePreferences securePrefs;

    public String title;

    public Button retryButton;


    public RelativeLayout startDatePicker,endDatePicker;
    public EditText startDateEdit,endDateEdit;
    public Calendar startCalendar,endCalendar;
    public Button filterButton,viewAllButton;

    /**
     * Loads the data within this activity
     */
    private void loadData(String vendor,String dept) {
        String errorMessage;

        if (ViewUtils.isEditTextEmpty(startDateEdit))
            errorMessage="";
        else
            if (ViewUtils.isEditTextEmpty(endDateEdit))
                errorMessage="";
            else
                errorMessage="";

        if(errorMessage.equalsIgnoreCase("")) {
            recyclerView.setVisibility(View.VISIBLE);
            relaxLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            failedConnectLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);

            // Vendor and department are passed as given. Refresh and retry therefore send whatever
            // selectedVendor and selectedDept last held, which is empty strings before any filter
            // is applied.
            ApiClient.createService().getReportTakeupBd(prefs.getString("token",""),startDateEdit.getText().toString(),endDateEdit.getText().toString(),vendor,dept)
                    .enqueue(new ReportTakeupBdCallback(ReportTakeupBd.this));

        }
        else{ //pass to dialog an error message
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ReportTakeupBd.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(errorMessage);
                dialog.setPositiveButton("", null);
                dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_takeup_bd);
        this.title = "Report Breakdown Sarana";
        this.prefs = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        // Here the date fields only get text when a date is picked. The calendars set the day each
        // picker first shows, which is today.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        securePrefs = new SecurePreferences(this);

        retryButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);
        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        startDatePicker = findViewById(R.id.datePick1);
        endDatePicker = findViewById(R.id.datePick2);
        startDateEdit = findViewById(R.id.edt_tanggal1);
        endDateEdit = findViewById(R.id.edt_tanggal2);
        filterButton = findViewById(R.id.btn_filter);



        viewAllButton = findViewById(R.id.btn_view_all);
        filterLayout = findViewById(R.id.filter_gl);
        vendorSpinner =  findViewById(R.id.spn_vendor);
        deptSpinner =  findViewById(R.id.spn_dept);

        startDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportTakeupBd.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // DatePicker months are zero-based, the same as Calendar.MONTH, so they
                        // are stored unchanged before the field text is rewritten.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, day);
                        ViewUtils.setDateText(startCalendar,"yyyy-MM-dd",startDateEdit);

                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();


            }
        });


        endDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportTakeupBd.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // The end picker updates only endCalendar and endDateEdit, so picking one
                        // date leaves the other untouched.
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DAY_OF_MONTH, day);
                        ViewUtils.setDateText(endCalendar,"yyyy-MM-dd",endDateEdit);

                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }
        });



        /**
         * GET VENDOR
         */
        ApiClient.createService().getVendor(prefs.getString("token",""),"").enqueue(new ReportTakeupBdSpinnerCallback(this));



        // Department codes come from every stored tbl_sap_pic_dep row, in the order listAll
        // returns them. Each row adds one entry, so a repeated code appears more than once.
        final List<String> deptList = new ArrayList<>();

        for(tbl_sap_pic_dep pic_dep : com.orm.SugarRecord.listAll(tbl_sap_pic_dep.class)){
            deptList.add(pic_dep.getDEPT_CODE());
        }

        ArrayAdapter<String> deptAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, deptList);
        deptAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        deptSpinner.setAdapter(deptAdapter);

        // indexOf gives the position of the first code in deptList that matches the stored
        // department code.
        int SpinnerPosition = deptList.indexOf(securePrefs.getString("sap_dept_code"));

        deptSpinner.setSelection(SpinnerPosition);


        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is cleared at once, and the last applied filter is loaded
                // again.
                swipeRefresh.setRefreshing(false);
                loadData(selectedVendor,selectedDept);

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(selectedVendor,selectedDept);
            }
        });


        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected items are turned into strings with toString. These reads happen
                // even when GLTrans hides the filter layout.
                selectedVendor = vendorSpinner.getSelectedItem().toString();
                selectedDept = deptSpinner.getSelectedItem().toString();
                loadData(selectedVendor,selectedDept);
            }
        });

        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View-all clears both stored filters, so later refreshes and retries also load
                // the report without vendor or department values.
                selectedVendor = "";
                selectedDept = "";
                loadData(selectedVendor,selectedDept);
            }
        });

        // GLTrans, read with a default of false, shows the vendor and department filters and the
        // view-all button. Otherwise both are hidden.
        if(prefs.getBoolean("GLTrans",false)) {
            filterLayout.setVisibility(View.VISIBLE);
            viewAllButton.setVisibility(View.VISIBLE);
        }else{
            filterLayout.setVisibility(View.GONE);
            viewAllButton.setVisibility(View.GONE);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
