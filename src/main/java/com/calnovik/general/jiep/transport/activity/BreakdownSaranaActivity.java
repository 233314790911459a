/*
 * Lists breakdown records across three tabs, Task List, Progress and Closed, each backed by a
 * BreakdownFragment that lists status 1, 2 or 3. Choosing a tab sets selectedTab and status
 * together and then calls fetchBreakdowns. That method picks the date range and filter text and
 * hands them to the fragment for the current tab. The start and end date pickers keep their values
 * in two Calendar fields, and the end picker works only after a start date is shown. Filter text
 * is also pushed into the static BreakdownFragment.instance on every keystroke, and
 * fetchBreakdowns reads that instance's dates as well.
 */
package com.calnovik.general.jiep.transport.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.family.dependent.TabPagerAdapter;
import app.transport.model.BreakdownFragment;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BreakdownSaranaActivity extends AppCompatActivity {
    public Button filterButton, clearButton;
    public String token;
    public SecurePreferences preferences;
    public EditText edtTanggalselesai, edtTanggalmulai, edtFilter;
    public int year, month, day;

    /**
     * The filter button writes these, and every fetchBreakdowns call overwrites them. They
     * therefore hold the values of the most recent fetch, not what is currently typed.
     */
    public String startDate, endDate, endDateText, filterText, title;

    public RelativeLayout tanggalmulai, tanggalselesai;
    /**
     * calendar holds the chosen start date and endCalendar the end date. Both begin at the current
     * time, and each picker dialog opens on its own calendar.
     */
    public Calendar calendar, endCalendar;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Each fragment is built with the status it lists, which matches the status onPageSelected
     * sets for its page.
     */
    public BreakdownFragment taskListTab = new BreakdownFragment(1),
            progressTab = new BreakdownFragment(2),
            closedTab = new BreakdownFragment(3);

    /**
     * The screen starts on the first page, which lists status 1. onPageSelected always updates
     * these two fields together.
     */
    public int status = 1,
            selectedTab = 0;

    /**
     * Called once after the tabs exist and again on every page change. After each call only the
     * given position carries the selected tab view.
     */
    public final void highLightCurrentTab(int position) {
        // give every tab its unselected view, then the chosen tab its selected view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));

        tab.select();

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_breakdown_sarana);

        this.getSharedPreferences("opage", MODE_PRIVATE);

        preferences = new SecurePreferences(this);
        // The token is read once here and sent with every fetch this screen makes.
        token = preferences.getString("token");

        title = getIntent().getStringExtra("header");

        RelativeLayout progressLayout = findViewById(R.id.prgs_master);
        RelativeLayout failedLayout = findViewById(R.id.failled_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);

        RelativeLayout noData = findViewById(R.id.no_data);

        filterButton = findViewById(R.id.btn_filter);
        clearButton = findViewById(R.id.btn_clear);

        LinearLayout tabContent = findViewById(R.id.toolbar);
        LinearLayout filterContent = findViewById(R.id.rlt_filter);

        tanggalmulai = findViewById(R.id.pick_tgl_mulai);
        tanggalselesai = findViewById(R.id.pick_tgl_selesai);

        edtFilter = findViewById(R.id.edt_filter);
        edtTanggalselesai= findViewById(R.id.edt_tgl_selesai);
        edtTanggalmulai= findViewById(R.id.edt_tgl_mulai);

        new LinearLayoutManager(this, RecyclerView.VERTICAL, false);


        //HEADERTITTLE
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, title);
        }

        calendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // TAB & VIEWPAGER
        viewPager = findViewById(R.id.vp_breakdown);
        tabLayout = findViewById(R.id.tabLayout);

        // A limit of 3 keeps every one of the three pages alive off screen, so a fragment keeps
        // its loaded list while the user is on another tab.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        // The order of adding sets the page indexes 0, 1 and 2, which onPageSelected and
        // fetchBreakdowns map to Task List, Progress and Closed.
        pagerAdapter.addFragment(taskListTab, "Task List");
        pagerAdapter.addFragment(progressTab, "Progress");
        pagerAdapter.addFragment(closedTab, "Closed");

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles. highLightCurrentTab must
        // run after it, or getTabAt would find no tabs to style.
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(selectedTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected( int i) {
                selectedTab = i;

                // Page 0 maps to status 1, page 1 to status 2, and any other index to status 3.
                if (i==0){
                    status = 1;
                } else if (i == 1){
                    status = 2;
                } else {
                    status = 3;
                }

                highLightCurrentTab(selectedTab);
                // This runs after selectedTab is updated, so the fetch goes to the fragment of the
                // page just shown, using the current filter text and dates.
                fetchBreakdowns(BreakdownSaranaActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tanggalmulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.US keeps the digits ASCII whatever the device language, giving
                // zero-padded year-month-day text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(BreakdownSaranaActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DATE, dayOfMonth);

                        // The end calendar starts from the chosen start date.
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, monthOfYear);
                        endCalendar.set(Calendar.DATE, dayOfMonth);

                        ViewUtils.setFormattedDate( calendar, simpleDateFormat, edtTanggalmulai);

                        // A new start date empties the end field, so a later filter or fetch
                        // cannot pair it with an end date chosen for an earlier start.
                        edtTanggalselesai.getText().clear();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));


                // In year Y this calendar becomes January 1 of Y minus 1. It is handed to
                // ViewUtils.setMinDateAndShowB with the start picker and its dialog.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR)-1);
                startCalendar.set(Calendar.MONTH, 0);
                startCalendar.set(Calendar.DATE,1);

                DatePicker todayPicker = datePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB( startCalendar, todayPicker, datePickerDialog);
            }
        });

        tanggalselesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The end picker opens only once the start field has text. Otherwise the same
                // start-date error as the filter button appears.
                if (!ViewUtils.isTextEmpty(edtTanggalmulai)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(BreakdownSaranaActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            endCalendar.set(Calendar.YEAR, year);
                            endCalendar.set(Calendar.MONTH, monthOfYear);
                            endCalendar.set(Calendar.DATE, dayOfMonth);

                            ViewUtils.setFormattedDate( endCalendar, simpleDateFormat, edtTanggalselesai);
                        }
                    }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));

                    Calendar currentCalendar = Calendar.getInstance();
                    DatePicker endDatePicker = datePickerDialog.getDatePicker();
                    // The start calendar and the current time are both handed to ViewUtils with
                    // the end picker before the dialog is shown.
                    ViewUtils.setMaxDateAndShow( currentCalendar, ViewUtils.setMinDateReturnDatePicker(calendar, endDatePicker, datePickerDialog), datePickerDialog);

                } else {

                    ApiContainer.showErrorDialog(BreakdownSaranaActivity.this, "Mohon pilih dahulu tanggal awal data Breakdown");

                }


            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An untouched field gives an empty string, and the checks below use that to tell
                // which date is missing.
                startDate = edtTanggalmulai.getText().toString();
                endDate = edtTanggalselesai.getText().toString();

                endDateText = edtTanggalselesai.getText().toString();

                endDateText = edtTanggalselesai.getText().toString();

                filterText = edtFilter.getText().toString();

                // A fetch happens for any filter text or a start and end date. The error dialogs that
                // follow still show even when a fetch has run.
                boolean searchCondition = (!filterText.isEmpty() || (!startDate.isEmpty() && !endDate.isEmpty()));
              
                if (searchCondition) {

                    fetchBreakdowns(BreakdownSaranaActivity.this);
                }

                // Example: with a start date, no end date and no filter text, no fetch runs and
                // the end-date error shows. With both dates set and no text, a fetch runs and no
                // dialog appears.
                if(startDate.isEmpty() && endDateText.isEmpty()) {
                    ApiContainer.showErrorDialog(BreakdownSaranaActivity.this, "Mohon pilih dahulu tanggal awal data Breakdown");
                } else if(!startDate.isEmpty() && endDateText.isEmpty()) {
                    ApiContainer.showErrorDialog(BreakdownSaranaActivity.this, "Mohon pilih dahulu tanggal akhir data Breakdown");
                }

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The date and filter fields are emptied before fetching. fetchBreakdowns then
                // falls back to the fragment's own dates, unless the fragment has a
                // selectedStartDate.
                edtTanggalmulai.setText("");
                edtTanggalselesai.setText("");

                edtFilter.setText("");

                fetchBreakdowns(BreakdownSaranaActivity.this);
            }
        });

        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterText = edtFilter.getText().toString();
                // Every keystroke goes into searchKey on the static fragment instance, whichever
                // tab is showing. No fetch is started here.
                BreakdownFragment.instance.searchKey = filterText;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dates are chosen in this order of precedence. First, a selectedStartDate on the static
     * fragment is used as both start and end. Next come the two date fields, when neither is
     * empty. Last come the fragment's own startDate and endDate. The filter text always comes from
     * the filter field.
     */
    public static void fetchBreakdowns(BreakdownSaranaActivity activity){
        if (BreakdownFragment.instance.selectedStartDate != null){
            activity.startDate = BreakdownFragment.instance.selectedStartDate;
            activity.endDate = BreakdownFragment.instance.selectedStartDate;
            activity.filterText = activity.edtFilter.getText().toString();
        } else {
            if ( !(ViewUtils.isEmptyE(activity.edtTanggalselesai)) && !(ViewUtils.isEmptyE(activity.edtTanggalmulai)) ){
                activity.startDate = activity.edtTanggalmulai.getText().toString();
                activity.endDate = activity.edtTanggalselesai.getText().toString();
                activity.filterText = activity.edtFilter.getText().toString();
            } else {
                activity.startDate = BreakdownFragment.instance.startDate;
                activity.endDate = BreakdownFragment.instance.endDate;
                activity.filterText = activity.edtFilter.getText().toString();
            }
        }

        // selectedTab picks which fragment loads, and status travels with it. For example, page 0
        // loads status 1 into taskListTab.
        if(activity.selectedTab==0) {
            //TASKLIST

            activity.taskListTab.loadBreakdown( activity.token, activity.startDate, activity.endDate,
                    activity.status, activity.filterText);
        } else if(activity.selectedTab==1) {
            //PROGRESS

            activity.progressTab.loadBreakdown( activity.token, activity.startDate, activity.endDate,
                    activity.status, activity.filterText);
        } else {
            //CLOSED

            activity.closedTab.loadBreakdown( activity.token, activity.startDate, activity.endDate,
                    activity.status, activity.filterText);
        }


    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The Up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
