/*
 * Shows an SMI and SME score dashboard for one district and one month. On startup the district
 * list loads into a spinner. Choosing a district, or a month in the picker, calls fetchSme, which
 * sends the token, district, year and month to the dashboard endpoint and passes the reply to
 * SmiSmeCallback; showSmiSme and setScoreStyle then colour and fill the score cells. The state
 * field records which of the two requests ran last, so the retry button repeats it, while
 * pull-to-refresh always restarts from the district list. The calendar, month, year and
 * selectedDistrik fields carry the current selection between these calls.
 */
package com.calnovik.general.jiep.smi_sme;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import smi.callback.SmiSmeCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.smi_sme.model.ClsSSDistrik;
import com.calnovik.general.jiep.smi_sme.model.ClsSmiSme;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;

import com.whiteelephant.monthpicker.MonthPickerDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SmiSme extends AppCompatActivity {
    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout prgsLayout, failedLayout, noDataLayout, masterLayout, headerLayout, tglLayout;
    public Button btnTryAgain;
    public TextView tvTgl, tvSmi, tvSme
            , tvKpiProjectAch, tvResultLeadingInd, tvEffectiveReview
            , tvEffectiveMeeting, tvAchSoap, tvAchKpi, tvEffectivePica, tvEffectivePicaKpip
            , tvEffectiveKpid;
    /**
     * Holds the month being viewed. Only its year and month matter, because the picker resets the
     * day to 1 before changing them.
     */
    public Calendar calendar;
    /**
     * month and year are the "M" and "yyyy" renderings of calendar, so March gives "3" rather than
     * "03"; fetchSme parses both back with Integer.parseInt. selectedDistrik is the spinner entry
     * chosen last.
     */
    public String header, selectedDistrik, month, year;
    public Spinner spnDistrik;
    /**
     * Replaced, not refilled, by each district load. The selection listener reads this field, so
     * it indexes the same list the current adapter was built on.
     */
    public List<String> distriks = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    // 1 while loading the district list, 2 while loading the SMI/SME values; "try again" repeats that step
    public int state;
    public SecurePreferences prefs;
    public SessionChecker tracker;
    public View vHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smi_sme);
        prefs = new SecurePreferences(this);

        // The action bar title comes from the "header" extra of the launching intent.
        header = getIntent().getStringExtra("header");
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        swipeRefresh = findViewById(R.id.csr_master);
        prgsLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        masterLayout = findViewById(R.id.lnr_master);
        headerLayout = findViewById(R.id.lnr_header);
        tglLayout = findViewById(R.id.lnr_tgl);
        btnTryAgain = findViewById(R.id.btn_try_again);
        tvTgl = findViewById(R.id.tv_tgl);
        tvSmi = findViewById(R.id.tv_smi);
        tvSme = findViewById(R.id.tv_sme);
        tvKpiProjectAch = findViewById(R.id.tv_sme_kpi_project_ach);
        tvResultLeadingInd = findViewById(R.id.tv_sme_result_of_leading_ind);
        tvEffectiveReview = findViewById(R.id.tv_sme_effective_review);
        tvEffectiveMeeting = findViewById(R.id.tv_sme_effective_meeting);
        tvAchSoap = findViewById(R.id.tv_sme_ach_soap);
        tvAchKpi = findViewById(R.id.tv_sme_ach_kpi);
        tvEffectivePica = findViewById(R.id.tv_sme_effective_pica);
        tvEffectivePicaKpip = findViewById(R.id.tv_sme_effective_pica_kpip);
        tvEffectiveKpid = findViewById(R.id.tv_sme_effective_kpid);
        spnDistrik = findViewById(R.id.spn_distrik);
        vHeader = findViewById(R.id.v_header);

        // Starts at the current month. "M" gives the month number from 1 to 12 without padding,
        // which is the form fetchSme sends.
        calendar = Calendar.getInstance();
        tvTgl.setText(DateFormatter.format(calendar.getTime(), "MMMM yyyy"));
        month = DateFormatter.format(calendar.getTime(), "M");
        year = DateFormatter.format(calendar.getTime(), "yyyy");
        tglLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthPickerDialog.Builder datePicker = new MonthPickerDialog.Builder(SmiSme.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // The day is set to 1 before the month so a late day cannot roll over. For
                        // example, moving from January 31 to February would otherwise resolve to
                        // early March.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.YEAR, selectedYear);
                        // selectedMonth is used as a zero-based Calendar.MONTH value, matching the
                        // calendar.get(Calendar.MONTH) the builder is seeded with. Picking March
                        // stores 2 here, and month then becomes "3".
                        calendar.set(Calendar.MONTH, selectedMonth);
                        tvTgl.setText(DateFormatter.format(calendar.getTime(), "MMMM yyyy"));
                        month = DateFormatter.format(calendar.getTime(), "M");
                        year = DateFormatter.format(calendar.getTime(), "yyyy");
                        fetchSme(SmiSme.this);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
                // The picker range runs from last year through the current year. It is taken from
                // a fresh Calendar so it does not shift with the month being viewed.
                Calendar d = Calendar.getInstance();
                int min = d.get(Calendar.YEAR) - 1;
                int max = d.get(Calendar.YEAR);
                datePicker.setMinYear(min);
                datePicker.setMaxYear(max);
                datePicker.build().show();
            }
        });

        // Only the district list is requested here. The first score fetch follows from the spinner
        // selecting an entry once the list arrives.
        loadDistrik();
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats whichever request last set state: 1 means the district list failed,
                // anything else means the score fetch did.
                if (state == 1) {
                    loadDistrik();
                } else {
                    fetchSme(SmiSme.this);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau), getResources().getColor(R.color.color_merah), getResources().getColor(R.color.color_kuning), getResources().getColor(R.color.color_biru));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the districts, not just the scores, so the scores come back
                // through the spinner selection.
                reload(SmiSme.this);
            }
        });
        tracker = new SessionChecker(this);
        // Runs after the views and listeners are set up.
        tracker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the activity; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides everything but the progress view, including the district header, then requests the
     * district list with the stored token. On success the header is shown and a new adapter is
     * attached, and progress is left visible because the spinner selection then starts fetchSme. A
     * false status, an HTTP error and a network failure all show the retry view and stop the
     * refresh indicator.
     */
    public final void loadDistrik() {
        state = 1;
        prgsLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        vHeader.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getService().getDstrctMeeting(prefs.getString("token")).enqueue(new Callback<ClsSSDistrik>() {
            @Override
            public void onResponse(Call<ClsSSDistrik> call, Response<ClsSSDistrik> response) {
                if (response.isSuccessful()) {
                    ClsSSDistrik clsSSDistrik = response.body();
                    // When the reply reports status false, its remarks are shown in a snackbar
                    // with the "merah" style and the retry view appears.
                    if (clsSSDistrik.isStatus()) {
                        headerLayout.setVisibility(View.VISIBLE);
                        vHeader.setVisibility(View.VISIBLE);
                        distriks.clear();
                        distriks = clsSSDistrik.getData();
                        districtAdapter = new ArrayAdapter<>(SmiSme.this, R.layout.temp_item_spinner3, distriks);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnDistrik.setAdapter(districtAdapter);
                        // The listener is attached again on every load. Each selection, including
                        // the spinner's own pick of its first entry, stores the district and
                        // refetches the scores.
                        spnDistrik.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedDistrik = distriks.get(position);
                                fetchSme(SmiSme.this);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // An empty list leaves nothing to select, so no fetch follows; this branch
                        // therefore ends the progress view and refresh indicator itself.
                        if (distriks.isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            prgsLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    } else {
                        new SnackbarHelper(SmiSme.this, clsSSDistrik.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                        prgsLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    prgsLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsSSDistrik> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                prgsLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the eleven score cells through setScoreStyle, pairing each model getter with its text
     * view. Because the method is static, the activity is passed in explicitly.
     */
    public static void showSmiSme(SmiSme smiSmeActivity, final ClsSmiSme smiSme) {
        smiSmeActivity.setScoreStyle(smiSme.getSMI_INDEX(), smiSmeActivity.tvSmi);

        smiSmeActivity.setScoreStyle(smiSme.getSME_INDEX(), smiSmeActivity.tvSme);

        smiSmeActivity.setScoreStyle(smiSme.getSME_KPI_PROJECT_ACH(), smiSmeActivity.tvKpiProjectAch);

        smiSmeActivity.setScoreStyle(smiSme.getSME_RESULT_LEADING_IND(), smiSmeActivity.tvResultLeadingInd);

        smiSmeActivity.setScoreStyle(smiSme.getSME_EFFECTIVE_REVIEW(), smiSmeActivity.tvEffectiveReview);

        smiSmeActivity.setScoreStyle(smiSme.getSME_EFFECTIVE_MEETING(), smiSmeActivity.tvEffectiveMeeting);

        smiSmeActivity.setScoreStyle(smiSme.getSME_ACH_OSAP(), smiSmeActivity.tvAchSoap);

        smiSmeActivity.setScoreStyle(smiSme.getSME_ACH_KPI(), smiSmeActivity.tvAchKpi);

        smiSmeActivity.setScoreStyle(smiSme.getSME_EFFECTIVE_PICA(), smiSmeActivity.tvEffectivePica);

        smiSmeActivity.setScoreStyle(smiSme.getSME_EFFECTIVE_PICA_KPIP(), smiSmeActivity.tvEffectivePicaKpip);

        smiSmeActivity.setScoreStyle(smiSme.getSME_EFFECTIVE_PICA_KPID(), smiSmeActivity.tvEffectiveKpid);
    }

    // Green from 1.0, yellow from 0.9, red below; the KPI project value is shown as a percentage
    public final void setScoreStyle(double value, TextView textView) {
        // For example, 1.0 and above is green with white text, 0.95 is yellow with the text1
        // colour, and 0.89 is red with white text.
        if (value >= 1) {
            textView.setBackgroundColor(getResources().getColor(R.color.approved));
            textView.setTextColor(getResources().getColor(android.R.color.white));
        } else if (value >= 0.9) {
            textView.setBackgroundColor(getResources().getColor(R.color.color_kuning));
            textView.setTextColor(getResources().getColor(R.color.text1));
        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.color_merah));
            textView.setTextColor(getResources().getColor(android.R.color.white));
        }

        // The check compares view identity. The raw double is printed, so 1 shows as "1.0", and
        // 0.5 in the KPI project cell shows as "50.0%".
        if (textView == tvKpiProjectAch) {
            textView.setText(String.valueOf(value * 100) + "%");
        } else {
            textView.setText(String.valueOf(value));
        }
    }

    /**
     * Sets state to 2 so retry repeats this call. It shows progress but leaves the header visible,
     * so the district and month can still be changed. The month and year strings are parsed back
     * to ints, and selectedDistrik is sent as last chosen. SmiSmeCallback receives the activity
     * along with the reply.
     */
    public static void fetchSme(final SmiSme smiSme) {
        smiSme.state = 2;
        smiSme.prgsLayout.setVisibility(View.VISIBLE);
        smiSme.failedLayout.setVisibility(View.GONE);
        smiSme.noDataLayout.setVisibility(View.GONE);
        smiSme.masterLayout.setVisibility(View.GONE);

        ApiClient.getService().getDashboardSMISME(smiSme.prefs.getString("token"), smiSme.selectedDistrik
                , Integer.parseInt(smiSme.year), Integer.parseInt(smiSme.month)).enqueue(new SmiSmeCallback(smiSme));
    }

    /**
     * Pull-to-refresh enters here and goes straight to loadDistrik, so the scores are refetched
     * only after a district is selected again.
     */
    public static void reload(SmiSme smiSme) {
        smiSme.loadDistrik();
    }
}
