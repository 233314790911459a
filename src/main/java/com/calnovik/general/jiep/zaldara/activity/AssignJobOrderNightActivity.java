/*
 * Lists job orders in two tabs, Breakdown and Preventive, and narrows them by a start and end
 * date, free text and a job status chosen in the bottom navigation. The pickers, filter and clear
 * buttons, bottom navigation and tab changes all update shared fields here and then call
 * refreshData. refreshData reads the tab index to decide which fragment receives the current
 * values. This activity and both fragments are also reached through static instance fields, so
 * other code can read or change the filters directly. Dates move through the edit texts as
 * yyyy-MM-dd strings.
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

import app.backlog.list.TabPagerAdapter;
import app.zaldara.repair.BreakdownActionDispatcher;
import app.zaldara.repair.PreventiveJobFragment;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;


public class AssignJobOrderNightActivity extends AppCompatActivity {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Both fragments are created with the activity and added to the pager in onCreate; their
     * positions there are the tab indexes that refreshData tests.
     */
    public BreakdownActionDispatcher breakdownData = new BreakdownActionDispatcher();
    public PreventiveJobFragment preventiveData = new PreventiveJobFragment();
    public RelativeLayout startDatePicker, endDatePicker;
    public EditText startDateEdit, endDateEdit, filterEdit;
    public Button filterButton, clearButton;
    public BottomNavigationView bottomNav;
    public String token, header;
    public SecurePreferences prefe;

    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    public Calendar startCalendar;
    public Calendar endCalendar;

    /**
     * The defaults match the task item of the bottom navigation (status 1, type 0), so the first
     * load asks for the same data that item would.
     */
    public int jobStatus = 1;
    public  int jobType = 0;
    /**
     * Index of the visible page: 0 for Breakdown, 1 for Preventive. It is updated in
     * onPageSelected before each refresh.
     */
    public int currentTab = 0;


    /**
     * Set in onCreate to the newest activity, giving other classes access to its fields and to
     * refreshData.
     */
    public static AssignJobOrderNightActivity instance;

    /**
     * startDate and endDate feed the Breakdown request; filterStartDate and filterEndDate are only
     * assigned on the Preventive path; filterText serves both.
     */
    public String startDate, endDate, filterText, filterStartDate, filterEndDate;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity load code and resources from on-demand feature modules through Play
        // Core's SplitCompat.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_job_order_night);
        instance = this;

        getSharedPreferences("opage", Context.MODE_PRIVATE);
        prefe = new SecurePreferences(this);
        // The session token is read once here and passed unchanged to every Breakdown request; a
        // later change in the stored preferences is not seen while this activity lives.
        token = prefe.getString("token");

        header = getIntent().getStringExtra("header");

        RelativeLayout prgsBar = findViewById(R.id.prgs_master);
        RelativeLayout fail_conn = findViewById(R.id.failled_connect);
        Button tryAgain = findViewById(R.id.btn_try_again);
        startDatePicker = findViewById(R.id.pick_tgl_mulai);
        endDatePicker = findViewById(R.id.pick_tgl_selesai);
        filterButton = findViewById(R.id.btn_filter);
        clearButton = findViewById(R.id.btn_clear);
        filterEdit = findViewById(R.id.edt_filter);
        endDateEdit = findViewById(R.id.edt_tgl_selesai);
        startDateEdit = findViewById(R.id.edt_tgl_mulai);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);


        /****************ACTION BAR*********************/
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


        // Both calendars start at the current time. startCalendar seeds the start picker and
        // endCalendar seeds the end picker until the user picks dates.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        //viewpager & Tablayout
        viewPager = findViewById(R.id.vp_zaldara_prev);
        tabLayout = findViewById(R.id.tabLayout);

        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // The order of these two calls fixes the tab indexes, Breakdown 0 and Preventive 1, which
        // refreshData and onPageSelected depend on.
        pagerAdapter.addFragment(breakdownData, "Breakdown");

        pagerAdapter.addFragment(preventiveData, "Preventive");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        highLightCurrentTab(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                highLightCurrentTab(i);
                // Every page change reloads the newly shown tab with the current filters, so a
                // swipe alone triggers a request.
                refreshData(AssignJobOrderNightActivity.this);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        //BOTTOM NAVIGATION
        bottomNav = findViewById(R.id.btm_nav);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                int prevStatus = jobStatus;
                int prevType = jobType;
                if (itemId == R.id.action_task) {
                    jobStatus = 1;
                    jobType = 0;
                } else if (itemId == R.id.action_assign) {
                    jobStatus = 2;
                    jobType = 1;
                } else if (itemId == R.id.action_closed) {
                    jobStatus = 3;
                    jobType = 5;
                }

                //CHECK START & END DATE EMPTY
                //START != EMPTY AND END == EMPTY

                boolean isError = false;

                // A start date without an end date is rejected. The old status and type are
                // restored and the handler returns false, so the navigation keeps its previous
                // item selected.
                if (!ViewUtils.isTextEmpty(startDateEdit) && ViewUtils.isTextEmpty(endDateEdit)) {
                    ApiContainer.showErrorDialog(AssignJobOrderNightActivity.this, "End Date Tidak Boleh Kosong");
                    jobStatus = prevStatus;
                    jobType = prevType;
                    isError = true;
                }
                //START == END == EMPTY
                else if (ViewUtils.isTextEmpty(startDateEdit) && ViewUtils.isTextEmpty(endDateEdit)) {
                    // With no dates at all, only the typed filter text is taken; a full date range
                    // is read later by refreshData from the edit texts.
                    filterText = filterEdit.getText().toString();
                }

                if(!isError){
                    refreshData(AssignJobOrderNightActivity.this);
                }

                return !isError;
            }
        });

        //BUTTON START DATE TANGGAL MULAI
        startDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locale.US keeps the formatted date in ASCII digits whatever the device locale,
                // matching the yyyy-MM-dd text read back from the edit texts.
                final SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AssignJobOrderNightActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                        startCalendar.set(Calendar.YEAR, i);
                        startCalendar.set(Calendar.MONTH, i1);
                        startCalendar.set(Calendar.DAY_OF_MONTH, i2);

                        // selectedMonth is stored 1-based, so 1 is subtracted for Calendar's
                        // 0-based month. The selected fields take the picked start date.
                        selectedYear = i;
                        selectedMonth = i1 + 1;
                        selectedDay = i2;
                        endCalendar.set(Calendar.YEAR, selectedYear);
                        endCalendar.set(Calendar.MONTH, selectedMonth - 1);
                        endCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);


                        // Clearing the end date after each new start makes the user pick the end
                        // again within the new allowed range. endCalendar was just set to the
                        // start, so the end picker opens there.
                        ViewUtils.setFormattedDate(startCalendar, dateFormater, startDateEdit);
                        endDateEdit.getText().clear();

                    }
                }, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }
        });

        //BUTTON END DATE TANGGAL SELESAI
        endDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //START DATE NON EMPTY
                if (!ViewUtils.isTextEmpty(startDateEdit)) {
                    final SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


                    // The end picker opens on endCalendar, which equals the start date right after
                    // a start pick and otherwise holds the last chosen end.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(AssignJobOrderNightActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                            endCalendar.set(Calendar.YEAR, i);
                            endCalendar.set(Calendar.MONTH, i1);
                            endCalendar.set(Calendar.DAY_OF_MONTH, i2);

                            ViewUtils.setFormattedDate(endCalendar, dateFormater, endDateEdit);

                        }
                    }, endCalendar.get(Calendar.YEAR),
                            endCalendar.get(Calendar.MONTH),
                            endCalendar.get(Calendar.DAY_OF_MONTH));

                    //END DATE USING START DATE AS STARTING POINT, UP TO TWO MONTHS LATER
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(startCalendar.getTimeInMillis());
                    // The allowed range runs from the start date to two months later. Calendar.add
                    // keeps the day of month where it can and clamps it otherwise, so a start on
                    // the 31st whose month two ahead has 30 days caps the end on the 30th.
                    datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
                    cal.add(Calendar.MONTH, 2);
                    ViewUtils.setMaxDateAndShow(cal, datePickerDialog.getDatePicker(), datePickerDialog);

                } else {
                    // Without a start date there is no range to bound the end picker, so the user
                    // is asked to choose the start first.
                    ApiContainer.showErrorDialog(AssignJobOrderNightActivity.this, "Mohon pilih dahulu periode awal data job order");
                }

            }
        });

        //BUTTON FILTER
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range strings and the filter strings are copied from the same edit texts, so
                // startDate equals filterStartDate and endDate equals filterEndDate at this point.
                filterStartDate = startDateEdit.getText().toString();
                startDate = startDateEdit.getText().toString();
                endDate = endDateEdit.getText().toString();
                filterEndDate = endDateEdit.getText().toString();
                filterText = filterEdit.getText().toString();

                // A refresh runs when there is filter text or when both dates are set. For
                // example, text with no dates refreshes, while a start date alone with no text
                // does not.
                boolean isTextPresent = (!filterText.isEmpty())
                        || (!(startDate.isEmpty() || endDate.isEmpty()));

                if (isTextPresent) {
                    refreshData(AssignJobOrderNightActivity.this);
                }

                // These messages are checked separately from the refresh above. Text with both
                // dates empty therefore refreshes and also shows the start-period message.
                if (startDate.isEmpty() && filterEndDate.isEmpty()) {
                    ApiContainer.showErrorDialog(AssignJobOrderNightActivity.this, "Mohon pilih dahulu periode awal data job order");
                } else if (!startDate.isEmpty() && endDate.isEmpty()) {
                    ApiContainer.showErrorDialog(AssignJobOrderNightActivity.this, "Mohon pilih dahulu periode akhir data job order");
                }
            }
        });

        //BUTTON CLEAR
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //CLEAR ALL TEXT FIELD DATE AND FILTER
                startDateEdit.setText("");
                endDateEdit.setText("");
                filterEdit.setText("");
                // After clearing, refreshData finds empty edit texts and falls back to the dates
                // held by the fragments.
                refreshData(AssignJobOrderNightActivity.this);

            }
        });



        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Each keystroke pushes the text into both fragments without refreshing; the new
                // text takes effect at the next refresh. Both static instances must be non-null
                // once typing starts.
                filterText = filterEdit.getText().toString();
                BreakdownActionDispatcher.instance.filterText = filterText;
                PreventiveJobFragment.instance.tokenS = filterText;

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Rebuilds every tab's custom view from the adapter's normal view, then gives the tab at
     * position the selected view and selects it. position must be a valid index, since getTabAt
     * returns null otherwise.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The old custom view is cleared first so that each tab holds only the fresh view from
            // the adapter.
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));

        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
        tab.select();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return to the screen, but only once the Breakdown static instance exists.
        // Breakdown is always requested with tab 0 here, and the Preventive instance is expected
        // to exist whenever the Breakdown one does.
        BreakdownActionDispatcher breakdown = BreakdownActionDispatcher.instance;
        if(breakdown != null){
            breakdown.jobType = jobType;
            breakdown.dispatch(token, startDate, endDate, jobType, 0, filterText);

            PreventiveJobFragment preventive = PreventiveJobFragment.instance;
            preventive.page = jobType;
            preventive.showComingSoon();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate closes this screen; the call to super still
                // runs for every item.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so that listeners and other classes can refresh a given activity. It picks the date
     * source in a fixed order and hands the values to the fragment of the current tab. It reads
     * both fragments through their static instance fields, which must be non-null.
     */
    public static void refreshData(AssignJobOrderNightActivity context){
        if (context.currentTab == 1) {
            // Preventive order: the fragment's own startFilter and endFilter win when both are
            // set. Next come its startDate and endDate when either edit text is empty, and only
            // otherwise the dates typed here.
            if (PreventiveJobFragment.instance.startFilter != null && PreventiveJobFragment.instance.endFilter != null) {
                context.filterStartDate = PreventiveJobFragment.instance.startFilter;
                context.filterEndDate = PreventiveJobFragment.instance.endFilter;
                context.filterText = context.filterEdit.getText().toString();
            }
            else if (ViewUtils.isTextEmpty(context.endDateEdit) || ViewUtils.isTextEmpty(context.startDateEdit)) {
                context.filterStartDate = PreventiveJobFragment.instance.startDate;
                context.filterEndDate = PreventiveJobFragment.instance.endDate;
                context.filterText = context.filterEdit.getText().toString();
            } else {
                context.filterStartDate = context.startDateEdit.getText().toString();
                context.filterEndDate = context.endDateEdit.getText().toString();
                context.filterText = context.filterEdit.getText().toString();
            }

            // The Preventive tab receives only the job type, as its page, and shows its
            // coming-soon view; the filter dates set above are not passed on from here.
            PreventiveJobFragment.instance.page = context.jobType;
            PreventiveJobFragment.instance.showComingSoon();
        }
        else{
            // Breakdown order mirrors the Preventive one with the field roles swapped: the
            // fragment's startDate and endDate first, then its startFilter and endFilter, then the
            // edit texts. Once both fragment dates are non-null, dates typed here are not read.
            if (BreakdownActionDispatcher.instance.startDate != null && BreakdownActionDispatcher.instance.endDate != null) {
                context.startDate = BreakdownActionDispatcher.instance.startDate;
                context.endDate = BreakdownActionDispatcher.instance.endDate;
                context.filterText = context.filterEdit.getText().toString();
            }
            else if (ViewUtils.isTextEmpty(context.endDateEdit) || ViewUtils.isTextEmpty(context.startDateEdit)) {
                context.startDate = BreakdownActionDispatcher.instance.startFilter;
                context.endDate = BreakdownActionDispatcher.instance.endFilter;
                context.filterText = context.filterEdit.getText().toString();
            } else {
                context.startDate = context.startDateEdit.getText().toString();
                context.endDate = context.endDateEdit.getText().toString();
                context.filterText = context.filterEdit.getText().toString();
            }

            BreakdownActionDispatcher.instance.jobType = context.jobType;
            BreakdownActionDispatcher.instance.dispatch(context.token, context.startDate, context.endDate, context.jobType,context.currentTab, context.filterText);
        }
    }

}
