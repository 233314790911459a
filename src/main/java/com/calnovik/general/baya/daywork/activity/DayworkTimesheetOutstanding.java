/*
 * Shows the locally stored daywork timesheets in a list beneath a filter bar with IUP, period and
 * status spinners. onCreate reads the user's company from secure preferences and hides the IUP
 * filter for any company other than "pama". It then fills the spinners, with IUP choices taken
 * from the local tbl_dw_iup table and the IUP and status lists both starting with "ALL", and binds
 * every stored tbl_dw_vw_timesheet row to the RecyclerView. The submit button and the
 * swipe-to-refresh gesture both call applyFilter. applyFilter switches the screen to its progress
 * layout and collects the chosen values, together with the stored district, into a
 * timesheetFilterParam.
 */
package com.calnovik.general.baya.daywork.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.baya.daywork.model.timesheetFilterParam;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;

import app.daywork.adapter.TimesheetAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayworkTimesheetOutstanding extends AppCompatActivity {

    /**
     * company is read once in onCreate and compared to "pama" without regard to case, both when
     * the IUP row is hidden and when the filter is built.
     */
    public String title, company;
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;

    public CardView filterBar;
    public LinearLayout masterLayout, iupLayout;
    public RecyclerView recyclerView;
    /**
     * These are four alternative screen states. onCreate shows only masterLayout, and applyFilter
     * shows only progressLayout.
     */
    public RelativeLayout failedLayout, progressLayout, relaxLayout;
    public LinearLayoutManager layoutManager;
    public CustomSwipeToRefresh swipeRefresh;
    public Spinner iupSpinner, periodeSpinner, statusSpinner;
    public Button submitButton;
    public TimesheetAdapter adapter;

    /**
     * Starts empty and is replaced in onCreate by every stored timesheet row. That list is the one
     * handed to the adapter.
     */
    public List<tbl_dw_vw_timesheet> timesheets = new ArrayList<>();

    public void applyFilter() {
        // Hides the list and the other states and shows only the progress layout while the filter
        // is collected.
        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        timesheetFilterParam filterParam = new timesheetFilterParam();
        filterParam.setDistrict(securePrefs.getString("daywork_user_district"));
        // Non-"pama" users never see the IUP spinner, so "ALL" is sent instead of reading it. The
        // match ignores case, so "PAMA" also uses the spinner.
        if (company.equalsIgnoreCase("pama")) {
            filterParam.setIup(iupSpinner.getSelectedItem().toString());
        }else {
            filterParam.setIup("ALL");
        }
        filterParam.setPeriode(periodeSpinner.getSelectedItem().toString());
        filterParam.setStatus(statusSpinner.getSelectedItem().toString());

        // Prints the spinner values and then the filter fields to standard output, which Android
        // routes to logcat.
        System.out.println(
                statusSpinner.getSelectedItem().toString() + "" +
                        periodeSpinner.getSelectedItem().toString() + "" +
                        iupSpinner.getSelectedItem().toString() + "" +
                        filterParam.getDistrict() + " " +
                        filterParam.getIup() + " " +
                        filterParam.getPeriode() + " " +
                        filterParam.getStatus()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asign_approve_user);
        title = "List Outstanding Daywork";
        prefs = getApplication().getSharedPreferences("onpage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        // The company read here decides both the visibility of the IUP filter and which IUP value
        // applyFilter sends.
        company = securePrefs.getString("daywork_user_company");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(title);
        }

        submitButton = findViewById(R.id.btn_submit);

        iupLayout = findViewById(R.id.lnr_iup);
        LinearLayout periodeLayout = findViewById(R.id.lnr_periode);
        LinearLayout statusLayout = findViewById(R.id.lnr_status);

        // The IUP filter only applies to the "pama" company.
        if (!company.equalsIgnoreCase("pama")) {
            iupLayout.setVisibility(View.GONE);
        }


        iupSpinner = findViewById(R.id.spn_iup);
        periodeSpinner = findViewById(R.id.spn_periode);
        statusSpinner = findViewById(R.id.spn_status);

        filterBar = findViewById(R.id.cv_filterbar);
        filterBar.setVisibility(View.VISIBLE);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);

        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);

        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.VISIBLE);

        // "ALL" is added before the stored IUPs so it sits at index 0, which setSelection(0) then
        // makes the default. With no stored IUP rows, "ALL" is the only choice.
        List<String> allIup = new ArrayList<>();
        List<tbl_dw_iup> iups = SugarRecord.listAll(tbl_dw_iup.class);
        allIup.add("ALL");
        for (tbl_dw_iup t: iups) {
            allIup.add(t.getIup());
        }

        iupSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, allIup));
        iupSpinner.setSelection(0);

        // A fixed list of status choices with "ALL" first, so the default selection at index 0 is
        // "ALL".
        List<String> listStatus = new ArrayList<>();
        listStatus.add("ALL");
        listStatus.add("OPEN");
        listStatus.add("VALIDATING");
        listStatus.add("VALIDATED");
        listStatus.add("REJECTED");
        listStatus.add("APPROVED");

        statusSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listStatus));
        statusSpinner.setSelection(0);

        // Periods: the current month and the four before it.
        SimpleDateFormat fmt = new SimpleDateFormat("");
        Calendar cal = Calendar.getInstance();
        List<String> listPeriode = new ArrayList<>();

        // Five passes give five entries, newest first. Calendar.add moves across year boundaries,
        // so after January the next entry is December of the year before.
        for(int i=0;i<5;i++){
            listPeriode.add(fmt.format(cal.getTime()));
            cal.add(Calendar.MONTH, -1);
        }

        periodeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listPeriode));
        periodeSpinner.setSelection(0);


        // Loads every stored row without applying the spinner values. The adapter shows this full
        // list.
        timesheets = SugarRecord.listAll(tbl_dw_vw_timesheet.class);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TimesheetAdapter(this, timesheets);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once. applyFilter then shows the activity's
                // own progress layout in its place.
                swipeRefresh.setRefreshing(false);
                applyFilter();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button closes this screen.
        if (menuItem.getItemId() ==  android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
