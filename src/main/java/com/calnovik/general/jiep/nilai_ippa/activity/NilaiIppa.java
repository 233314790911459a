/*
 * Browses a user's score list filtered by month and year in two stages. loadYearMonth fetches the
 * allowed years and months, fills two spinners and sets a default of the previous calendar month.
 * Selecting in either spinner stores the chosen value in monthValue or yearValue and calls
 * GetList. GetList fetches the list for the pid_user held in preferences. Non-null yearAdapter and
 * monthAdapter mean the first stage succeeded. The retry button and swipe-to-refresh use that to
 * repeat only the list request, or else the whole setup.
 */
package com.calnovik.general.jiep.nilai_ippa.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.lantato.adapter.IppaListAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.jiep.nilai_ippa.model.ClsListNilaiIppa;
import com.calnovik.general.jiep.nilai_ippa.model.ClsYearMonth;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NilaiIppa extends AppCompatActivity {
    public SharedPreferences preferences;
    public Spinner monthSpinner, yearSpinner;
    /**
     * Captured once in onCreate. The default month and year are derived from it, not from the time
     * loadYearMonth runs.
     */
    public Date currentDate;
    public SimpleDateFormat dayFormat;
    public ArrayAdapter<String> yearAdapter, monthAdapter;
    /**
     * monthValue and yearValue are the filter GetList sends. They get defaults in loadYearMonth
     * and are then overwritten by the spinner listeners.
     */
    public String monthValue, yearValue, header;
    public Button tryAgainButton;
    public LinearLayout headerLayout;
    public RelativeLayout noDataLayout, failedConnectLayout, loadingLayout;
    public RecyclerView recyclerView;
    public View headerView;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker pageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nilai_ippa);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        currentDate = new Date();
        String dayName = dayFormat.format(currentDate);
        Calendar cal = Calendar.getInstance();
        headerView = findViewById(R.id.v_lnr_header);
        monthSpinner = findViewById(R.id.spn_bulan);
        yearSpinner = findViewById(R.id.spn_tahun);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        headerLayout = findViewById(R.id.lnr_header);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_ippa);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // GetList is not called from onCreate. The list request comes from the spinner selection
        // listeners set up once the options load.
        loadYearMonth();

        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,  R.color.safety);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapters are assigned only when the options loaded with both lists
                // non-empty. Retry then repeats just the list request; otherwise it starts over
                // with the options.
                if (yearAdapter != null && monthAdapter != null) {
                    GetList();
                } else {
                    loadYearMonth();
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (yearAdapter != null && monthAdapter != null) {
                    GetList();
                } else {
                    // loadYearMonth never touches the refresh indicator, so it is stopped here or
                    // it would keep spinning.
                    swipeRefresh.setRefreshing(false);
                    loadYearMonth();
                }
            }
        });

        pageHelper = new SessionChecker(NilaiIppa.this);
        pageHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the current monthValue and yearValue with the token and the pid_user stored in
     * preferences, not one from the intent. The same loading, no-data and failed layouts are used
     * as in the options stage, plus the list itself.
     */
    public void GetList() {
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        Call<List<ClsListNilaiIppa>> call = ApiClient.getApiService().getNilaiIPPA(preferences.getString("token", ""),
                preferences.getString("pid_user", ""), monthValue, yearValue);
        call.enqueue(new Callback<List<ClsListNilaiIppa>>() {
            @Override
            public void onResponse(Call<List<ClsListNilaiIppa>> call, Response<List<ClsListNilaiIppa>> response) {
                if (response.isSuccessful()) {
                    // Relies on a successful response having a body, as size() is called on it
                    // directly.
                    List<ClsListNilaiIppa> responses = response.body();
                    if (responses.size() > 0) {
                        // A new adapter is built per request, so switching month or year replaces
                        // the rows entirely.
                        IppaListAdapter adapter = new IppaListAdapter(NilaiIppa.this, responses);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Both data branches stop the pull-to-refresh indicator.
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An unsuccessful status leaves the spinners visible and shows the failed
                    // layout, whose retry button then calls GetList again.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListNilaiIppa>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Also hides the spinner header, so the filters appear only after a successful options load.
     */
    public void loadYearMonth() {
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Token and pid_user both come from preferences, with empty-string defaults.
        Call<ClsYearMonth> call = ApiClient.getApiService().getYearMonth(preferences.getString("token", ""),
                preferences.getString("pid_user", ""));
        call.enqueue(new Callback<ClsYearMonth>() {
            @Override
            public void onResponse(Call<ClsYearMonth> call, Response<ClsYearMonth> response) {
                if (response.isSuccessful()) {
                    ClsYearMonth responses = response.body();
                    // Each ClsAboutMe entry pairs a display label (field_name) with the value sent
                    // to the API (field_value).
                    List<ClsAboutMe> yearResponses = responses.getYear();
                    List<ClsAboutMe> monthResponses = responses.getMonth();
                    List<String> yearLabel = new ArrayList<>();
                    // These local lists shadow the fields of the same name, which is why the
                    // fields are written through NilaiIppa.this. They are final so the listeners
                    // can map a spinner position to its value.
                    final List<String> yearValue = new ArrayList<>();
                    List<String> monthLabel = new ArrayList<>();
                    final List<String> monthValue = new ArrayList<>();
                    // Calendar carries the month change across the year boundary, so the default
                    // date is always a valid month one step back.
                    Calendar previousMonth = Calendar.getInstance();
                    previousMonth.setTime(currentDate);
                    previousMonth.add(Calendar.MONTH, -1);
                    Date defaultDate = previousMonth.getTime();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
                    String currentYear = format.format(defaultDate);
                    // Formatted as four digits with "yyyy". This is also the string searched for
                    // among the year labels below.
                    NilaiIppa.this.yearValue = currentYear;
                    // Locale.US gives the English full month name whatever the device language.
                    // The month labels must match it for the default selection to work.
                    SimpleDateFormat format2 = new SimpleDateFormat("MMMM", Locale.US);
                    String currentMonth = format2.format(defaultDate);
                    SimpleDateFormat format3 = new SimpleDateFormat("M", Locale.US);
                    int monthNo = Integer.valueOf(format3.format(defaultDate));
                    // The default month sent is the month before the calendar month, so in March
                    // monthValue is "2", and in January it is "12" of the previous year. The month
                    // spinner below selects that same month.
                    NilaiIppa.this.monthValue = String.valueOf(monthNo);

                    // Both option lists must be non-empty. Otherwise the no-data layout shows and
                    // the adapters stay null, so a later retry reloads the options.
                    if (yearResponses.size() > 0 && monthResponses.size() > 0) {
                        // Labels and values are appended in the same loop, so position i in the
                        // spinner maps to value i.
                        for (ClsAboutMe year : yearResponses) {
                            yearLabel.add(year.getField_name());
                            yearValue.add(year.getField_value());
                        }
                        for (ClsAboutMe month : monthResponses) {
                            monthLabel.add(month.getField_name());
                            monthValue.add(month.getField_value());
                        }

                        yearAdapter = new ArrayAdapter<>(NilaiIppa.this, R.layout.temp_item_spinner3, yearLabel);
                        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        yearSpinner.setAdapter(yearAdapter);
                        // The year is matched by label, not by value. If no label equals the
                        // formatted year, indexOf returns -1.
                        yearSpinner.setSelection(yearLabel.indexOf(currentYear));

                        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The value list, not the label, is sent. The year change alone
                                // triggers a new request.
                                NilaiIppa.this.yearValue = yearValue.get(position);
                                GetList();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        monthAdapter = new ArrayAdapter<>(NilaiIppa.this, R.layout.temp_item_spinner3, monthLabel);
                        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        monthSpinner.setAdapter(monthAdapter);
                        // Picks the label of the previous month's name. For example, in March the
                        // "February" label is selected. If the name is missing, the result is -1.
                        monthSpinner.setSelection(monthLabel.indexOf(currentMonth));

                        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Each month change issues its own request, so changing month and
                                // then year sends two requests.
                                NilaiIppa.this.monthValue = monthValue.get(position);
                                GetList();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // The filter row is shown only when both option lists loaded.
                        headerLayout.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // The refresh indicator is not cleared in this method. The refresh listener
                    // stops it before calling here.
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsYearMonth> call, Throwable t) {
                // A network failure shows the retry button. With the adapters still null, that
                // button runs loadYearMonth again.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
