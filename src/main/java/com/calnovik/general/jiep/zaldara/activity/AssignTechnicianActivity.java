/*
 * Shows a job-order screen with two swipeable tabs, Breakdown (BreakdownFragment) and Preventive
 * (AssignTechnicianFragment), filtered by a status picked on the bottom navigation, a start and
 * end date, and a keyword. The activity's fields hold the shared filter state: statusFilter,
 * currentPage, the per-tab date strings and filterKeyword. Tab swipes, bottom navigation picks,
 * the filter button and the clear button all end in reloadJobOrders, which picks dates for the
 * visible tab and calls that fragment's loadBreakdowns. The fragments are reached through their
 * static instance fields, so both must be created before these handlers run. A tap on a row
 * reaches showJobActions, which opens a dialog of the actions allowed for the current status.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;

import app.backlog.list.TabPagerAdapter;
import app.zaldara.adapter.AssignTechnicianListAdapter;
import app.zaldara.repair.CancelAssignDialogListener;
import app.zaldara.repair.TechnicianListClickListener;
import app.zaldara.repair.AssignTechnicianFragment;
import app.zaldara.repair.BreakdownFragment;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Filter inputs are read from the views at the moment of each reload, while the last dates and
 * keyword used are also kept in fields so onResume can repeat the load.
 */
public class AssignTechnicianActivity extends AppCompatActivity {

    /**
     * startCalendar holds the picked start date and bounds the end picker; endCalendar is where
     * the end picker opens. Both begin at the current time.
     */
    public Calendar startCalendar, endCalendar;
    public static AssignTechnicianActivity instance;
    public EditText endDateInput, startDateInput;
    public String filterKeyword;
    public SecurePreferences preferences;
    public String authToken;
    public Button filterButton, clearButton;
    public EditText filterInput;
    public RelativeLayout startDatePicker, endDatePicker;
    public TabPagerAdapter pagerAdapter;
    public BreakdownFragment breakdownFragment = new BreakdownFragment();
    public AssignTechnicianFragment preventiveFragment = new AssignTechnicianFragment();
    public String breakdownStartDate;
    public String preventiveStartDate, breakdownEndDate, preventiveEndDate;
    public BottomNavigationView bottomNav;
    public int tabPosition = 1;
    /**
     * Job status sent to the server: 0 for the task item, 1 for assign, 5 for closed. It starts at
     * 0, matching the task item.
     */
    public int statusFilter = 0;
    /**
     * Index of the visible ViewPager page: 0 is Breakdown and 1 is Preventive, in the order the
     * fragments are added in onCreate.
     */
    public int currentPage = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int selectedStartYear, selectedStartMonth, selectedStartDay;
    /** What a tap on a job order of the Breakdown tab (BreakdownFragment's rows) does: its actions. */
    public AssignTechnicianListAdapter.ItemHandler technicianData = this::showJobActions;
    /** What a tap on a job order of the Preventive tab (AssignTechnicianFragment's rows) does: its actions. */
    public AssignTechnicianListAdapter.ItemHandler itemHandler = this::showJobActions;

    /**
     * The actions on a job order, by the bottom tab shown: a new one (task) is assigned to a technician or
     * cancelled, an assigned one is handed to another technician (PengalihanAssigmentActivity) or cancelled; a
     * closed one has none. The technician list and the cancel dialog are BreakdownFragment's.
     */
    public void showJobActions(ClsZALDARABreakdownList job, int position, int listType) {
        // Closed job orders (status 5) get no dialog at all.
        if (statusFilter == 5) return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_zaldara_job_action);
        ((TextView) dialog.findViewById(R.id.tv_job_title)).setText(job.getBreakdown_unit());
        View assign = dialog.findViewById(R.id.btn_assign_technician);
        View transfer = dialog.findViewById(R.id.btn_pengalihan);
        View cancel = dialog.findViewById(R.id.btn_cancel_assign);
        // The cancel button has no visibility rule, so it shows for both status 0 and status 1.
        assign.setVisibility(statusFilter == 0 ? View.VISIBLE : View.GONE);
        transfer.setVisibility(statusFilter == 1 ? View.VISIBLE : View.GONE);
        // Both listeners get the dialog so they can close it. They use BreakdownFragment.instance
        // even when the tap came from the Preventive tab.
        assign.setOnClickListener(new TechnicianListClickListener(BreakdownFragment.instance, job.getPid_job_task(), listType, dialog));
        cancel.setOnClickListener(new CancelAssignDialogListener(BreakdownFragment.instance, job.getBreakdown_id(), listType, dialog));
        // The whole job object goes along as the "assign_job_list" extra, so
        // ClsZALDARABreakdownList must be a type that Intent extras accept.
        transfer.setOnClickListener(v -> {
            Intent intent = new Intent(this, PengalihanAssigmentActivity.class);
            intent.putExtra("assign_job_list", job);
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    public final void highLightCurrentTab(int position) {
        // Every tab first gets the plain view, so whichever tab was highlighted before loses its
        // highlight.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabuy = tabLayout.getTabAt(i);
            if (tabuy != null) {
                tabuy.setCustomView(null);
                tabuy.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // Only the chosen tab then gets the highlighted view and is selected. A position with no
        // tab is skipped without error.
        TabLayout.Tab selectedUy = tabLayout.getTabAt(position);
        if (selectedUy != null) {
            selectedUy.setCustomView(null);
            selectedUy.setCustomView(pagerAdapter.getSelectedTabView(position));
            selectedUy.select();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_assign_technician);

        // Stored statically, so other code can reach the live screen without holding a reference
        // to it.
        instance = this;
        final RelativeLayout progressbar = findViewById(R.id.prgs_master);
        final RelativeLayout failed = findViewById(R.id.failled_connect);
        final Button tryAgain = findViewById(R.id.btn_try_again);
        startDatePicker = findViewById(R.id.pick_tgl_mulai);
        endDatePicker = findViewById(R.id.pick_tgl_selesai);
        filterButton = findViewById(R.id.btn_filter);
        clearButton = findViewById(R.id.btn_clear);
        filterInput = findViewById(R.id.edt_filter);
        endDateInput = findViewById(R.id.edt_tgl_selesai);
        startDateInput = findViewById(R.id.edt_tgl_mulai);

        new LinearLayoutManager(AssignTechnicianActivity.this,
                LinearLayoutManager.VERTICAL, false);

        getIntent().getStringExtra("header");

        getSharedPreferences("opage", MODE_PRIVATE);
        preferences = new SecurePreferences(AssignTechnicianActivity.this);
        authToken = preferences.getString("token");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle("Assign Job Order");
        }

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        viewPager = findViewById(R.id.vp_zaldara_prev);
        tabLayout = findViewById(R.id.tabLayout);

        pagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(), this);

        // A limit of 3 is more than the two pages, so neither fragment is destroyed while swiping.
        // This keeps both static fragment instances usable by the handlers below.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        pagerAdapter.addFragment(breakdownFragment,"Breakdown");
        pagerAdapter.addFragment(preventiveFragment,"Preventive");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // currentPage is still 0 here, so the Breakdown tab starts highlighted.
        highLightCurrentTab(currentPage);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage has to be updated before the reload, because reloadJobOrders chooses
                // which fragment to load from this value.
                currentPage = position;
                highLightCurrentTab(position);
                reloadJobOrders(AssignTechnicianActivity.this);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        bottomNav = findViewById(R.id.btm_nav);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                // Each item sets the status before the date check. The task item maps to 0, assign
                // to 1 and closed to 5.
                if (itemId == R.id.action_assign) {
                    statusFilter = 1;
                    tabPosition = 2;
                } else if (itemId == R.id.action_closed) {
                    statusFilter = 5;
                    tabPosition = 3;
                } else if (itemId == R.id.action_task) {
                    statusFilter = 0;
                    tabPosition = 1;
                }
                // A start date without an end date rejects the pick. Returning false leaves the
                // item unselected and no reload happens.
                if (!startDateInput.getText().toString().isEmpty() && endDateInput.getText().toString().isEmpty()){
                    ApiContainer.showMessage(AssignTechnicianActivity.this,"End Date Tidak Boleh Kosong");
                    return false;
                }
                // Both branches end in the same reload. reloadJobOrders reads the keyword from
                // filterInput itself anyway.
                if (startDateInput.getText().toString().isEmpty() && endDateInput.getText().toString().isEmpty()){
                    filterKeyword = filterInput.getText().toString();
                    reloadJobOrders(AssignTechnicianActivity.this);
                }else{
                    reloadJobOrders(AssignTechnicianActivity.this);
                }
                return true;
            }
        });


        startDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.US keeps the digits ASCII whatever the device language, so the strings
                // always follow the yyyy-MM-dd pattern that is sent on to loadBreakdowns.
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                new DatePickerDialog(AssignTechnicianActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, the same base as Calendar.MONTH, so they
                        // pass straight through. For example, month 2 with day 5 formats as
                        // "-03-05".
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DATE, dayOfMonth);
                        endCalendar.set(Calendar.YEAR, selectedStartYear);
                        endCalendar.set(Calendar.MONTH, selectedStartMonth - 1);
                        endCalendar.set(Calendar.DATE, selectedStartDay);
                        startDateInput.setText(format.format(startCalendar.getTime()));
                        // The old end date is cleared because it may now fall outside the new
                        // start date's window. The user must pick it again through the bounded end
                        // picker.
                        endDateInput.getText().clear();

                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DATE)).show();

            }
        });

        endDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only once a start date is in the text field, since its
                // bounds come from startCalendar.
                if (!startDateInput.getText().toString().equals("")) {
                    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    DatePickerDialog dialog = new DatePickerDialog(AssignTechnicianActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            endCalendar.set(Calendar.YEAR, year);
                            endCalendar.set(Calendar.MONTH, month);
                            endCalendar.set(Calendar.DATE, dayOfMonth);
                            endDateInput.setText(format.format(endCalendar.getTime()));
                        }
                    }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                            endCalendar.get(Calendar.DATE));

                    // the end date may lie at most two months after the start date
                    Calendar calendarMax = Calendar.getInstance();
                    // calendarMax is a copy of the start date, so adding months to it does not
                    // move startCalendar. Calendar.add clamps the day to the month's last day, so
                    // a start on the 31st of a month whose second next month is shorter gets a
                    // maximum on that month's last day.
                    calendarMax.setTimeInMillis(startCalendar.getTimeInMillis());
                    dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
                    calendarMax.add(Calendar.MONTH,2);
                    dialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
                    dialog.show();
                } else {
                    ApiContainer.showMessage(AssignTechnicianActivity.this, "Mohon pilih dahulu periode awal data job order");
                }
            }
        });


        filterButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Both tabs get the same dates and keyword. reloadJobOrders may still replace
                // these with dates held by the visible fragment.
                preventiveStartDate = startDateInput.getText().toString();
                breakdownStartDate = startDateInput.getText().toString();
                breakdownEndDate = endDateInput.getText().toString();
                preventiveEndDate = endDateInput.getText().toString();
                filterKeyword = filterInput.getText().toString();
                // True when a keyword is typed, or when both dates are filled. With only a start
                // date and no keyword, nothing reloads.
                Boolean isDateorKeywordFilled = !(filterKeyword.isEmpty()
                        && (breakdownStartDate.isEmpty() || breakdownEndDate.isEmpty()));
                if (isDateorKeywordFilled){
                    reloadJobOrders(AssignTechnicianActivity.this);
                }
                // The messages are checked separately from the reload. A keyword with no dates
                // therefore reloads and still asks for the start period, and a start date without
                // an end date asks for the end period.
                if (!breakdownStartDate.isEmpty() || !preventiveEndDate.isEmpty()) {
                    if (!breakdownStartDate.isEmpty() && breakdownEndDate.isEmpty()) {
                        ApiContainer.showMessage(AssignTechnicianActivity.this, "Mohon pilih dahulu periode akhir data job order");
                    }
                } else {
                    ApiContainer.showMessage(AssignTechnicianActivity.this, "Mohon pilih dahulu periode awal data job order");
                }

            }
        });


        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Emptying filterInput also fires the text watcher below, which pushes an empty
                // keyword into both fragments before the reload.
                startDateInput.setText("");
                endDateInput.setText("");
                filterInput.setText("");
                reloadJobOrders(AssignTechnicianActivity.this);
            }
        });


        // Typing does not reload. It only copies the keyword into both fragments, so it applies
        // the next time a list loads.
        filterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterKeyword = filterInput.getText().toString();

                // Both static instances are dereferenced, so this throws if either fragment has
                // not been created yet.
                AssignTechnicianFragment.instance.filterUnit = filterKeyword;
                BreakdownFragment.instance.filter = filterKeyword;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow simply closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Reloads the list of the visible tab, taking the dates kept by its fragment,
    // else the picked dates, else the fragment's default dates.
    public static void reloadJobOrders(AssignTechnicianActivity activiti) {

        // Only the visible tab is reloaded. Page 1 is Preventive and any other page is Breakdown.
        if (activiti.currentPage == 1){
            AssignTechnicianFragment preventive = AssignTechnicianFragment.instance;
            // Dates already held by the fragment win over the text fields. Only when either of
            // them is null are the picked dates tried.
            if (preventive.filterStartDate != null && preventive.filterEndDate != null){
                activiti.preventiveStartDate = preventive.filterStartDate;
                activiti.preventiveEndDate = preventive.filterEndDate;
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }else if (!activiti.endDateInput.getText().toString().isEmpty() && !activiti.startDateInput.getText().toString().isEmpty()){
                activiti.preventiveStartDate = activiti.startDateInput.getText().toString();
                activiti.preventiveEndDate = activiti.endDateInput.getText().toString();
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }else {
                activiti.preventiveStartDate = preventive.startDate;
                activiti.preventiveEndDate = preventive.endDate;
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }
            // The status is stored on the fragment and also passed as an argument, together with
            // currentPage as the page value.
            preventive.filterShift = activiti.statusFilter;
            preventive.loadBreakdowns(activiti.authToken,activiti.preventiveStartDate,
                    activiti.preventiveEndDate, activiti.statusFilter,
                    activiti.currentPage, activiti.filterKeyword);
        }else {
            BreakdownFragment breakdown = BreakdownFragment.instance;
            if (breakdown.startDate != null && breakdown.endDate != null ){
                activiti.breakdownStartDate = breakdown.startDate;
                activiti.breakdownEndDate = breakdown.endDate;
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }else if (!activiti.endDateInput.getText().toString().isEmpty() && !activiti.startDateInput.getText().toString().isEmpty()){
                activiti.breakdownStartDate = activiti.startDateInput.getText().toString();
                activiti.breakdownEndDate = activiti.endDateInput.getText().toString();
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }else {
                activiti.breakdownStartDate = breakdown.yesterdayDate;
                activiti.breakdownEndDate = breakdown.todayDate;
                activiti.filterKeyword = activiti.filterInput.getText().toString();
            }
            // On this tab the status goes into the fragment's page field, not a filterShift field.
            breakdown.page = activiti.statusFilter;
            breakdown.loadBreakdowns(activiti.authToken,activiti.breakdownStartDate,
                    activiti.breakdownEndDate, activiti.statusFilter,
                    activiti.currentPage, activiti.filterKeyword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BreakdownFragment breakdown = BreakdownFragment.instance;
        // Only the breakdown instance is checked for null. The preventive instance is then used as
        // if it exists.
        if(breakdown != null) {
            breakdown.page = statusFilter;
            // Both tabs reload with fixed page values 0 and 1 and the dates last stored on the
            // activity, not dates re-derived the way reloadJobOrders does.
            breakdown.loadBreakdowns(authToken,breakdownStartDate,breakdownEndDate,statusFilter, 0, filterKeyword);
            AssignTechnicianFragment preventive = AssignTechnicianFragment.instance;
            preventive.filterShift = statusFilter;
            preventive.loadBreakdowns(authToken,preventiveStartDate,preventiveEndDate,statusFilter,1,filterKeyword);
        }
    }
}
