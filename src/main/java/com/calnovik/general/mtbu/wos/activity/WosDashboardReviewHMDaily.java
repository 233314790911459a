/*
 * Reviews daily HM figures: the user picks a start and end date, the screen fetches EGI/unit
 * records for the period and fills the EGI and unit spinners, then fetches progress records for
 * the chosen unit and date range and shows those matching the chosen shift and EGI, with summed HM
 * and plan totals. Control runs as a chain of asynchronous Retrofit calls and spinner listeners:
 * loadUnitDetails fills the EGI spinner, whose selection rebuilds the unit spinner, whose
 * selection calls loadDashboardList, whose shift selection filters and totals. Picking a start
 * date restarts the chain at loadUnitDetails, and picking an end date restarts it at
 * loadDashboardList. The steps share state through this activity's public fields, which the static
 * loaders and their callback objects also read.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.mapping.adapter2.WosHmAdapter;
import app.main.common.wos.dashboard.callback.EgiDailyCallback;
import app.main.common.wos.dashboard.callback.UnitDailyCallback;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosDashboardReviewHMDaily extends AppCompatActivity {

    /**
     * Name of the SharedPreferences file that holds the session token and user id.
     */
    private static final String PREF_KEY = "opage";
    /**
     * When no token is stored, the requests send EMPTY_STRING instead.
     */
    private static final String PREF_TOKEN_KEY = "token";
    private static final String PREF_USER_ID_KEY = "pid_user";
    private static final String EMPTY_STRING = "";

    /**
     * Each spinner's selection feeds the next request, so its adapter must be set before code
     * reads getSelectedItem.
     */
    public Spinner unitSpinner, shiftSpinner, egiSpinner;

    public TextView periodText, unitText, subUnitText, planIbsText, actualHmWoText, actualHmWo2Text, actualHmTimesText,
            bHmActTimesText, bHmActText,
            actualHmDevText, bActHmDevText,
            planWhDailyText, presentaseHmText;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;

    /**
     * Only backs the adapter built in onCreate, and that adapter is replaced once
     * loadDashboardList has filtered results.
     */
    public List<ClsWosListProgg> progressList = new ArrayList<>();
    /**
     * Holds the last server response so that each shift selection can filter the same records
     * again without another request.
     */
    public List<ClsWosListProgg> fetchedProgressList = new ArrayList<>();

    /**
     * Final because each ArrayAdapter keeps a reference to this list, and later loads clear and
     * refill it in place.
     */
    public final List<String> egiList = new ArrayList<>();
    public final List<String> unitList = new ArrayList<>();

    /**
     * Reassigned by loadDashboardList on each non-empty filter result, so the search box always
     * filters the most recently built adapter.
     */
    public WosHmAdapter adapter;
    public RecyclerView recyclerView;

    public ArrayAdapter<String> unitAdapter, shiftAdapter, egiAdapter;

    public SharedPreferences prefs;

    public EditText startDateInput, endDateInput, searchEditText;
    public RelativeLayout startPickLayout, endPickLayout;

    /**
     * periodKey and endPeriodKey are the start and end values sent to the progress request; the
     * first six characters of periodKey also become the period text and the period for the daily
     * loaders.
     */
    public String startDateText, periodKey, endDateText, endPeriodKey;
    // extra value handed to the list adapter; never assigned in this screen
    public String endEgiFilter;
    /**
     * Hold the dates chosen in the pickers and seed each dialog with its previous choice; both
     * start at the current time.
     */
    public Calendar startCalendar, endCalendar;

    /**
     * Number of days in the start date's month, recalculated each time a start date is picked; for
     * example, a 30-day month gives 30.
     */
    public Integer daysInMonth;
    /**
     * Both day values are parsed from today's "dd", so on day 15 each is 15.0 and dayDiff is 0.0.
     */
    public Double todayDay, startDay, dayDiff;

    public SwipeRefreshLayout swipeRefresh;

    public SessionChecker activityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inflate layout and bind views
        super.onCreate(savedInstanceState);
        // The views below must exist in this layout, since findViewById returns null for ids it
        // does not contain.
        setContentView(R.layout.activity_wos_review_daily_hm);

        periodText = findViewById(R.id.txt_periode);
        unitText = findViewById(R.id.txt_unit);
        subUnitText = findViewById(R.id.stxt_unit);
        planIbsText = findViewById(R.id.txt_planibs);
        actualHmWoText = findViewById(R.id.txt_act_hm_wo);
        actualHmWo2Text = findViewById(R.id.txt_act_hm_wo2);
        actualHmTimesText = findViewById(R.id.txt_act_hm_times);
        actualHmDevText = findViewById(R.id.txt_act_hm_dev);
        planWhDailyText = findViewById(R.id.txt_planwhdaily);
        presentaseHmText = findViewById(R.id.txt_presentasehm);
        bHmActText = findViewById(R.id.txt_b_hm_act);
        bHmActTimesText = findViewById(R.id.txt_b_hm_act_times);
        bActHmDevText = findViewById(R.id.txt_b_act_hm_dev);

        // The application context is used, so this preferences handle does not hold on to the
        // activity.
        prefs = getApplicationContext().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);

        // set up action bar
        ActionBar action = getSupportActionBar();
        // An action bar exists only if the theme provides one, so it is null-checked before the Up
        // button and title are set.
        if (action != null) {
            action.setDisplayHomeAsUpEnabled(true);
            action.setDisplayShowHomeEnabled(true);
            action.setTitle("WOS Review HM Daily");
        }

        // initialize layout references
        noDataLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");

        LinearLayout detailLayout1 = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);

        // configure recycler view and adapter
        adapter = new WosHmAdapter(this, progressList);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list scrolls together with its parent layout instead of
        // separately.
        recyclerView.setNestedScrollingEnabled(false);

        // initialize spinners
        unitSpinner = findViewById(R.id.spn_unit);
        egiSpinner = findViewById(R.id.spn_egi);
        shiftSpinner = findViewById(R.id.spn_shift);
        searchEditText = findViewById(R.id.edt_search);

        // configure date pickers for start and end dates
        startDateInput = findViewById(R.id.tgl);
        // Locale.US fixes the month abbreviation to English whatever the device locale, giving a
        // two-digit day, a three-letter month and a four-digit year.
        startDateText = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        periodKey = new SimpleDateFormat(EMPTY_STRING, Locale.US).format(new Date());
        // loadUnitDetails sends this text as the period, so it must be set before that call at the
        // end of onCreate.
        periodText.setText(periodKey.substring(0, 6));
        startDateInput.setText(startDateText);

        endDateInput = findViewById(R.id.tgl2);
        endDateText = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        endPeriodKey = new SimpleDateFormat(EMPTY_STRING, Locale.US).format(new Date());
        endDateInput.setText(endDateText);

        startPickLayout = findViewById(R.id.pickTgl);
        endPickLayout = findViewById(R.id.pickTgl2);

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        daysInMonth = 0;
        // Recalculated from startCalendar, which holds the current time at this point.
        daysInMonth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        startDay = Double.parseDouble(DateFormatter.formatDate(new Date(), "dd"));
        todayDay = Double.parseDouble(DateFormatter.formatDate(new Date(), "dd"));
        dayDiff = todayDay - startDay;

        // Each dialog opens on the date last stored in its calendar, so reopening the picker shows
        // the previous choice.
        startPickLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DateSetListener writes startCalendar and then reloads the whole chain
                        // starting from the unit lookup.
                        new DatePickerDialog(WosDashboardReviewHMDaily.this, R.style.DatePickerTheme, new DateSetListener(),
                                startCalendar.get(Calendar.YEAR),
                                startCalendar.get(Calendar.MONTH),
                                startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                }
        );

        endPickLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // EndDateSetListener only changes endPeriodKey and then reloads the
                        // progress list, keeping the current spinner choices.
                        new DatePickerDialog(WosDashboardReviewHMDaily.this, R.style.DatePickerTheme, new EndDateSetListener(),
                                endCalendar.get(Calendar.YEAR),
                                endCalendar.get(Calendar.MONTH),
                                endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                }
        );

        // set up search functionality
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so the empty-state check waits for
                // onFilterComplete and is not done straight after the call.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filtered) {
                        // afterTextChanged is reused here to update the empty state; its argument
                        // is ignored, so passing null is fine.
                        afterTextChanged(null);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // filteredItems is read from whichever adapter is current; an empty result shows
                // the no-data layout.
                if(adapter.filteredItems.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // configure swipe to refresh layout
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The four colours cycle in the refresh indicator.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        activityHelper = new SessionChecker(this);
        // Runs before any data request is queued.
        activityHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only clears the indicator and starts no reload.
                swipeRefresh.setRefreshing(false);
            }
        });
        // Starts the load chain; later steps run only when the spinner selection callbacks fire.
        loadUnitDetails();
    }

    // inner classes to handle date selection events
    class DateSetListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Year, month and day are set one at a time; the month from the dialog is zero-based,
            // as Calendar expects.
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DAY_OF_MONTH, day);
            // changeDateText must run before loadUnitDetails, because it updates the period text
            // that the request reads.
            changeDateText();            daysInMonth = 0;
            // Recalculated from the newly picked month; for example, picking any day in a 31-day
            // month gives 31.
            daysInMonth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            loadUnitDetails();
        }
    }

    class EndDateSetListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, day);
            // Updates endPeriodKey before loadDashboardList reads it; the start period and the
            // spinners stay as they were.
            changeEndDateText();
            loadDashboardList();
        }
    }

    // method to handle navigation selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The Up button closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // Always handed on to super, even after finish, so other menu handling still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    // method to load unit details
    public final void loadUnitDetails()
    {
        // The period comes from the label text, not from periodKey, so the label must already hold
        // the period.
        String period = periodText.getText().toString();
        ApiContainer.createAuthService().ReadWosEgiUnit(
                this.prefs.getString(PREF_TOKEN_KEY, EMPTY_STRING),
                period)
                .enqueue(new Callback<List<ClsWosUnitDetail>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
                        // An unsuccessful response or a failure in onFailure leaves the spinners
                        // and lists exactly as they were.
                        if(response.isSuccessful()){
                            final List<ClsWosUnitDetail> units = response.body();
                            try {
                                // An empty list leaves the EGI spinner with its old adapter; a
                                // null body throws here and the catch below only logs it.
                                if(units.size() > 0){
                                    egiList.clear();
                                    // "All" always comes first, followed by each distinct EGI in
                                    // the order the server returned them; for example, the EGIs A,
                                    // B, A give All, A, B.
                                    egiList.add("All");
                                    for(ClsWosUnitDetail unit: units){
                                        if(!egiList.contains(unit.getEgi())){
                                            egiList.add(unit.getEgi());
                                        }
                                    }
                                    egiAdapter = new ArrayAdapter<String>(WosDashboardReviewHMDaily.this, R.layout.temp_item_spinner3, egiList);
                                    egiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    // Setting a new adapter makes the spinner report a selection,
                                    // which fires the listener below and continues the chain.
                                    egiSpinner.setAdapter(egiAdapter);
                                    egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                            // The unit list is rebuilt from the same response kept
                                            // in units, so changing the EGI needs no new request.
                                            unitList.clear();
                                            unitList.add("All");
                                            for(ClsWosUnitDetail unit: units){
                                                // Only units whose EGI equals the selected EGI text
                                                // (or the empty string) are added, each one once.
                                                if(egiSpinner.getSelectedItem().toString().equals(unit.getEgi()) || egiSpinner.getSelectedItem().toString().equals("")){
                                                    if(!unitList.contains(unit.getUnit())){
                                                        unitList.add(unit.getUnit());
                                                    }
                                                }
                                            }

                                            // On the first pass the unit spinner has no adapter,
                                            // so getSelectedItem can return null; the empty catch
                                            // then leaves both labels as they were.
                                            try {
                                                if(unitSpinner.getSelectedItem().toString().equals("All")){
                                                    unitText.setText(egiSpinner.getSelectedItem().toString());
                                                    subUnitText.setText("");
                                                }else{
                                                    unitText.setText(unitSpinner.getSelectedItem().toString());
                                                    subUnitText.setText("Unit");
                                                }
                                            }catch (Exception e){}

                                            unitAdapter = new ArrayAdapter<String>(WosDashboardReviewHMDaily.this, R.layout.temp_item_spinner3, unitList);
                                            unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                            // The new unit adapter makes the unit spinner report a
                                            // selection, which runs loadDashboardList below.
                                            unitSpinner.setAdapter(unitAdapter);
                                            unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    try {
                                                        // Choosing "All" shows the EGI name with an empty
                                                        // sub-label; choosing a specific unit shows the unit
                                                        // name with the sub-label "Unit".
                                                        if(unitSpinner.getSelectedItem().toString().equals("All")){
                                                            unitText.setText(egiSpinner.getSelectedItem().toString());
                                                            subUnitText.setText("");
                                                        }else{
                                                            unitText.setText(unitSpinner.getSelectedItem().toString());
                                                            subUnitText.setText("Unit");
                                                        }
                                                    }catch (Exception e){}
                                                    // Each unit selection, including the one fired when
                                                    // the adapter is set, queues a fresh progress
                                                    // request.
                                                    loadDashboardList();
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }catch (Exception e){
                                Log.d("error", e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

                    }
                });
    }

    // method to load dashboard list based on selected filters
    public void loadDashboardList()
    {

        // Shows only the progress layout while the request is in flight; each outcome below hides
        // it again.
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // Requires the unit spinner to have an adapter already, since its selected item is read
        // here; the third argument is sent empty.
        ApiContainer.createAuthService().readWOByTanggalPeriodik(
                this.prefs.getString(PREF_TOKEN_KEY, EMPTY_STRING),
                this.prefs.getString(PREF_USER_ID_KEY, EMPTY_STRING),
                "",
                unitSpinner.getSelectedItem().toString(),
                periodKey,
                endPeriodKey)
                .enqueue(new Callback<List<ClsWosListProgg>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
                        if(response.isSuccessful()){
                            try {
                                fetchedProgressList = response.body();
                                // A null body throws here, and the empty catch below skips the
                                // cleanup of the progress layout and refresh indicator.
                                if(fetchedProgressList.size() > 0){
                                    final List<ClsWosListProgg> filteredList = new ArrayList<>();
                                    List<String> shiftList = new ArrayList<>();
                                    // Shifts are collected the same way as EGIs: "All" first, then
                                    // each distinct value once, in response order.
                                    shiftList.add("All");
                                    for(ClsWosListProgg facility : fetchedProgressList){
                                        if(!shiftList.contains(facility.getShift())){
                                            shiftList.add(facility.getShift());
                                        }
                                    }
                                    shiftAdapter = new ArrayAdapter<String>(WosDashboardReviewHMDaily.this, R.layout.temp_item_spinner3, shiftList );
                                    shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    // The new shift adapter makes the spinner report a selection,
                                    // so the filter below runs at once for the first entry.
                                    shiftSpinner.setAdapter(shiftAdapter);
                                    shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // filteredList is final and shared by every call of
                                            // this listener, so it is cleared before each refill.
                                            filteredList.clear();
                                            for(ClsWosListProgg p : fetchedProgressList){
                                               String shift = p.getShift();
                                                // A record is kept only when its shift equals the
                                                // selected shift (or the empty string) and its EGI
                                                // equals the text currently selected in the EGI
                                                // spinner.
                                                if(shiftSpinner.getSelectedItem().toString().equals(shift) || shiftSpinner.getSelectedItem().toString().equals("")){
                                                    String egi = p.getEgi();
                                                    if(egiSpinner.getSelectedItem().toString().equals(egi)){
                                                        filteredList.add(p);
                                                    }
                                                }

                                            }
                                            if(filteredList.size() > 0){
                                                // A new adapter is built over filteredList, and
                                                // later searches filter this adapter because the
                                                // field now points to it.
                                                adapter = new WosHmAdapter(WosDashboardReviewHMDaily.this, filteredList, endEgiFilter, new WosHmAdapter.WosHmListener() {
                                                });
                                                try {
                                                    Double actualHm = 0.00, actualHm2 = 0.00, PlanWh = 0.00;
                                                    for(ClsWosListProgg value : filteredList){
                                                        // Each record adds its end HM minus its start HM;
                                                        // for example, 100→108 and 50→56 give 8 + 6 = 14.
                                                        actualHm += value.getHmakhir() - value.getHmawal();
                                                        actualHm2 += value.getHmakhir() - value.getHmawal();
                                                        // estwh is a string parsed per record; a null or
                                                        // non-numeric value throws, and the empty catch
                                                        // below leaves the later labels with their old text.
                                                        PlanWh += Double.parseDouble(value.getEstwh());
                                                    }

                                                    // Plan minus actual; with estwh "10" and "10"
                                                    // against the 14 above, this gives 20 − 14 = 6.
                                                    Double std = PlanWh - actualHm;

                                                    // The daily plan request runs only when a specific
                                                    // EGI or unit is chosen: EGI level when the unit is
                                                    // "All", unit level otherwise.
                                                    if(egiSpinner.getSelectedItem().toString().equals("All") && unitSpinner.getSelectedItem().toString().equals("All")){
                                                        planIbsText.setText("-");
                                                    }else{
                                                        if(unitSpinner.getSelectedItem().toString().equals("All")){
                                                            loadDailyByEgi(WosDashboardReviewHMDaily.this);
                                                        }else{
                                                            loadDailyByUnit(WosDashboardReviewHMDaily.this);
                                                        }
                                                    }
                                                    try {
                                                        // "##.##" prints at most two decimals and drops
                                                        // trailing zeros, so 14.0 shows as "14" and 14.256
                                                        // as "14.26".
                                                        actualHmWoText.setText(new DecimalFormat("##.##").format(actualHm).toString());
                                                        bHmActText.setText(new DecimalFormat("##.##").format(actualHm).toString());
                                                    }catch (Exception e){
                                                        actualHmWoText.setText(actualHm.toString());
                                                        bHmActText.setText(actualHm.toString());
                                                    }
                                                    try {
                                                        actualHmWo2Text.setText(new DecimalFormat("##.##").format(actualHm2).toString());
                                                        bHmActTimesText.setText(new DecimalFormat("##.##").format(actualHm2).toString());
                                                    }catch (Exception e){
                                                        actualHmWo2Text.setText(actualHm2.toString());
                                                        bHmActTimesText.setText(actualHm2.toString());
                                                    }
                                                    try {
                                                        actualHmDevText.setText(new DecimalFormat("##.##").format(std).toString());
                                                        // Both sums come from the same subtraction in the
                                                        // same order, so this difference is 0 and shows as
                                                        // "0".
                                                        Double hmDiff = actualHm - actualHm2;
                                                        bActHmDevText.setText(new DecimalFormat("##.##").format(hmDiff).toString());
                                                    }catch (Exception e){
                                                        actualHmDevText.setText(std.toString());
                                                        Double hmDiff = actualHm - actualHm2;
                                                        bActHmDevText.setText(hmDiff.toString());
                                                    }
                                                    // Double.toString is used here without
                                                    // DecimalFormat, so a plan of 20 shows as "20.0".
                                                    planWhDailyText.setText(PlanWh.toString());
                                                    actualHmTimesText.setText(PlanWh.toString());
                                                }catch (Exception ignore){
                                                }
                                                // Runs even when a total above failed, because the
                                                // adapter already exists; the list becomes visible
                                                // with the filtered records.
                                                adapter.notifyDataSetChanged();
                                                recyclerView.setAdapter(adapter);
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }else{
                                                // No record matched the shift and EGI, so every
                                                // figure shows "-" and the no-data layout replaces
                                                // the list.
                                                try {
                                                    actualHmWoText.setText("-");
                                                    bHmActText.setText("-");
                                                    actualHmWo2Text.setText("-");
                                                    bHmActTimesText.setText("-");
                                                    actualHmDevText.setText("-");
                                                    bActHmDevText.setText("-");
                                                    planWhDailyText.setText("-");
                                                    actualHmTimesText.setText("-");
                                                    presentaseHmText.setText("-");
                                                }catch (Exception ignored){

                                                }
                                                noDataLayout.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });

                                }else{
                                    // The server returned no records at all; the shift spinner
                                    // keeps its previous adapter and the figures are reset to "-".
                                    try {
                                        actualHmWoText.setText("-");
                                        bHmActText.setText("-");
                                        actualHmWo2Text.setText("-");
                                        bHmActTimesText.setText("-");
                                        actualHmDevText.setText("-");
                                        bActHmDevText.setText("-");
                                        planWhDailyText.setText("-");
                                        actualHmTimesText.setText("-");
                                        presentaseHmText.setText("-");
                                    }catch (Exception ignored){

                                    }
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                                // Reached after both the empty and the non-empty branch; the list
                                // itself is shown later, by the shift listener.
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);

                            }catch (Exception e){
                            }
                        } else {
                            // An HTTP error shows the retry layout but leaves the refresh
                            // indicator untouched, unlike onFailure below.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    // method to update date text
    private void changeDateText() {
        // Uses the same US-locale day-month-year pattern as onCreate, so the field looks the same
        // after a date is picked.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        startDateInput.setText(simpleDateFormat.format(startCalendar.getTime()));
        SimpleDateFormat periodDate = new SimpleDateFormat(EMPTY_STRING, Locale.US);
        // periodKey and the period label are both recalculated from startCalendar, and the daily
        // loaders reuse the first six characters of periodKey.
        periodKey = periodDate.format(startCalendar.getTime());
        periodText.setText(periodKey.substring(0, 6));
    }

    // method to update end date text
    private void changeEndDateText() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        endDateInput.setText(simpleDateFormat.format(endCalendar.getTime()));
        SimpleDateFormat periodDate = new SimpleDateFormat(EMPTY_STRING, Locale.US);
        // Only endPeriodKey changes here; no period label depends on the end date.
        endPeriodKey = periodDate.format(endCalendar.getTime());
    }

    // method to load dashboard data by EGI
    public static void loadDailyByEgi(WosDashboardReviewHMDaily activity) {
        // The period sent is the first six characters of periodKey, matching the label shown for
        // the start date.
        ApiContainer.createAuthService()
                .ReadDataIBSByPeriodeEgi(
                        activity.prefs.getString(PREF_TOKEN_KEY, EMPTY_STRING),
                        activity.periodKey.substring(0, 6),
                        activity.egiSpinner.getSelectedItem().toString()
                )
                .enqueue(new EgiDailyCallback(activity));
    }

    // method to load dashboard data by unit
    public static void loadDailyByUnit(WosDashboardReviewHMDaily activity) {
        ApiContainer.createAuthService()
                .ReadDataIBSByPeriodeUnit(
                        activity.prefs.getString(PREF_TOKEN_KEY, EMPTY_STRING),
                        activity.periodKey.substring(0, 6),
                        activity.unitSpinner.getSelectedItem().toString()
                )
                .enqueue(new UnitDailyCallback(activity));
    }

}
