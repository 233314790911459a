/*
 * Shows a signed-in user's summary screen from two kinds of Retrofit requests, both authorised
 * with the token and pid_user values in the "opage" preferences. setData fetches a summary, fills
 * the today and ratio fields, the HTML info text and a spinner of days. Picking a spinner entry
 * calls loadAtrList, which fetches that day's items into the RecyclerView. Each request has its
 * own progress, failure and no-data panels, and the views must all be bound in onCreate before
 * either request runs, because both callbacks use them.
 */
package com.calnovik.general.jiep.atr_pribadi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.ParseException;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.atr.list.AtrAdapter;
import app.util.DateFormatter;

import com.calnovik.general.jiep.atr_pribadi.model.ClsAtrPribadi;
import com.calnovik.general.jiep.atr_pribadi.model.ClsDropDown;
import com.calnovik.general.jiep.atr_pribadi.model.ClsListAtr;
import com.calnovik.general.jiep.atr_pribadi.model.ClsRatioAtr;
import com.calnovik.general.jiep.atr_pribadi.model.ClsTodayAtr;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtrPribadi extends AppCompatActivity {
    public SessionChecker sessionChecker;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    /**
     * Panels without a suffix belong to the summary request in setData; the panels ending in 2
     * belong to the per-day list request in loadAtrList, so one request failing does not hide the
     * other's content.
     */
    public RelativeLayout progressMaster, progressMaster2, failedConnect, failedConnect2, noData, noData2, spinnerLayout;
    public RelativeLayout masterLayout;
    public Button tryAgainButton, tryAgainButton2;
    public TextView actualIn, date, month, percentage, calendarDays, present, sick, leave, effectiveDays, offDays, permission, duty, absent, infoText;
    public String header, selectedItem;
    public Spinner spinnerList;
    public ArrayAdapter<String> spinnerAdapter;
    public RecyclerView recyclerView;
    public AtrAdapter adapter;
    /**
     * Starts empty and is replaced by the response body on each successful list load.
     */
    public List<ClsListAtr> atrList = new ArrayList<>();

    /**
     * Resets the list panels to a loading state and hides the RecyclerView while spinnerLayout
     * stays visible; the RecyclerView is shown, and spinnerLayout hidden, only after a non-empty
     * result arrives.
     */
    public void loadAtrList(String selectedDay) {
        failedConnect2.setVisibility(View.GONE);
        progressMaster2.setVisibility(View.VISIBLE);
        noData2.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);

        // A missing token or pid_user is sent as an empty string rather than skipping the request.
        Call<List<ClsListAtr>> call = ApiClient.getApiService().getATRWeeklyMonthly(prefs.getString("token", ""), prefs.getString ("pid_user", ""), selectedDay);
        call.enqueue(new Callback<List<ClsListAtr>>() {
            @Override
            public void onResponse(Call<List<ClsListAtr>> call, Response<List<ClsListAtr>> response) {
                if (response.isSuccessful()) {
                    atrList = response.body();

                    // A fresh adapter is built on every non-empty load, so the previous day's
                    // items are fully replaced; an empty list shows noData2 and leaves the
                    // RecyclerView hidden.
                    if (atrList.size() > 0) {
                        adapter = new AtrAdapter(AtrPribadi.this, atrList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        recyclerView.setVisibility(View.VISIBLE);
                        spinnerLayout.setVisibility(View.GONE);
                    } else
                        noData2.setVisibility(View.VISIBLE);
                    // The progress indicator is cleared whether or not the list was empty.
                    progressMaster2.setVisibility(View.GONE);
                } else {
                    // A non-2xx response shows the same retry panel as a network failure;
                    // tryAgainButton2, wired in the spinner listener, repeats the request for the
                    // same day.
                    failedConnect2.setVisibility(View.VISIBLE);
                    progressMaster2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListAtr>> call, Throwable t) {
                failedConnect2.setVisibility(View.VISIBLE);
                progressMaster2.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_pribadi);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        //toolbar
        androidx.appcompat.app.ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        //define swipe refresh and views
        swipeRefresh = findViewById(R.id.swipeRefresh);
        actualIn = findViewById(R.id.actual_in);
        date = findViewById(R.id.tgl);
        month = findViewById(R.id.bulan_ini);
        percentage = findViewById(R.id.prosentase);
        calendarDays = findViewById(R.id.hari_kalender);
        present = findViewById(R.id.hadir);
        sick = findViewById(R.id.sakit);
        leave = findViewById(R.id.cuti);
        effectiveDays = findViewById(R.id.hari_efektif);
        offDays = findViewById(R.id.hari_off);
        permission = findViewById(R.id.izin);
        duty = findViewById(R.id.tugas);
        absent = findViewById(R.id.mangkir);
        spinnerList = findViewById(R.id.spn_list);
        // Tints the spinner's background with the primary colour.
        spinnerList.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        failedConnect = findViewById(R.id.failled_connect);
        progressMaster = findViewById(R.id.prgs_master);
        noData = findViewById(R.id.no_data);
        failedConnect2 = findViewById(R.id.failled_connect2);
        progressMaster2 = findViewById(R.id.prgs_master2);
        noData2 = findViewById(R.id.no_data2);
        spinnerLayout = findViewById(R.id.rlt_spinner);
        masterLayout = findViewById(R.id.rlt_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton2 = findViewById(R.id.btn_try_again2);
        infoText = findViewById(R.id.tv_info);

        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager (AtrPribadi.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // Starts the first summary load; the retry button and swipe-to-refresh below call the same
        // method, so each re-run also rebuilds the spinner and its listener.
        setData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        // The session check runs after the first summary request has already been queued.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the screen; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the summary content and any earlier error, shows the progress indicator, then requests
     * the summary; every callback branch stops the swipe-refresh spinner.
     */
    public void setData() {
        masterLayout.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        progressMaster.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);

        Call<ClsAtrPribadi> call = ApiClient.getApiService().getATR(prefs.getString("token", ""), prefs.getString ("pid_user", ""));
        call.enqueue(new Callback<ClsAtrPribadi>() {
            @Override
            public void onResponse(Call<ClsAtrPribadi> call, Response<ClsAtrPribadi> response) {
                if (response.isSuccessful()) {
                    ClsTodayAtr todayModel = response.body().getToday();
                    ClsRatioAtr ratioModel = response.body().getRatio();
                    List<ClsDropDown> dropDowns = response.body().getDropdown();

                    // The no-data panel is shown only when both the today and ratio parts are
                    // absent.
                    if(todayModel == null && ratioModel == null) {
                        progressMaster.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                    } else {
                        // The month label background depends on a strict threshold: a ratio of 75
                        // selects background6, while exactly 50 selects background7.
                        if (ratioModel.getAr() > 50)
                            month.setBackgroundResource(R.drawable.background6);
                        else
                            month.setBackgroundResource(com.calnovik.onepama.R.drawable.background7);

                        // With today data present, actualIn shows the check-in value and the date
                        // comes from ta_date; without it, actualIn is hidden and the device's
                        // current date is shown in dd-MM-yyyy form.
                        if(todayModel != null) {
                            actualIn.setVisibility(View.VISIBLE);
                            actualIn.setText("" + todayModel.getTrans_in());
                            date.setText(DateFormatter.format("", "dd-MM-yyyy", todayModel.getTa_date()));
                        } else {
                            actualIn.setVisibility(View.GONE);

                            String locale = "dd-MM-yyyy";
                            // Locale.US keeps the digits in the date string independent of the
                            // device locale.
                            SimpleDateFormat sdf = new SimpleDateFormat(locale, Locale.US);

                            String format = null;
                            try {
                                format = sdf.format(new Date());

                                date.setText(format);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        percentage.setText(String.valueOf(ratioModel.getAr()));
                        // The period value is passed to DateFormatter with yyyyMM as its input
                        // pattern.
                        month.setText(DateFormatter.format("yyyyMM", "", ratioModel.getPeriode()));
                        calendarDays.setText(String.valueOf(ratioModel.getHari_kalender()));
                        present.setText(String.valueOf(ratioModel.getHadir()));
                        sick.setText(String.valueOf(ratioModel.getSakit()));
                        leave.setText(String.valueOf(ratioModel.getCuti()));
                        effectiveDays.setText(String.valueOf(ratioModel.getHari_efektif()));
                        offDays.setText(String.valueOf(ratioModel.getHari_off()));
                        permission.setText(String.valueOf(ratioModel.getIjin()));
                        duty.setText(String.valueOf(ratioModel.getTugas()));
                        absent.setText(String.valueOf(ratioModel.getMangkir()));

                        // The two lists are filled in step, so spinner position i indexes both: a
                        // day "Mon" with date "01" becomes the label "Mon  01" (two spaces), while
                        // "Mon" alone is what gets sent to loadAtrList.
                        List<String> convertDrop = new ArrayList<>();
                        List<String> convertDay = new ArrayList<>();
                        for(ClsDropDown m : dropDowns) {
                            convertDrop.add(m.getDay() + "  " + m.getDate());
                            convertDay.add(m.getDay());
                        }

                        spinnerAdapter = new ArrayAdapter<>(AtrPribadi.this, R.layout.temp_item_spinner3, convertDrop);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerList.setAdapter(spinnerAdapter);

                        // Android normally reports the spinner's initial selection after the
                        // adapter is set, so the first day's list loads without user action.
                        spinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                selectedItem = adapterView.getItemAtPosition(i).toString();
                                // The request uses the raw day value from the parallel list, not
                                // the displayed label.
                                String selectedDay = convertDay.get(i);

                                loadAtrList(selectedDay);

                                // The retry listener is replaced on every selection, so
                                // tryAgainButton2 always retries the most recently chosen day.
                                tryAgainButton2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadAtrList(selectedDay);
                                    }
                                });
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });

                        // The info field is treated as HTML markup and rendered as styled text.
                        infoText.setText(Html.fromHtml(response.body().getInfo()));
                        // The summary content is revealed only after every field and the spinner
                        // have been filled.
                        masterLayout.setVisibility(View.VISIBLE);

                        progressMaster.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-2xx summary response shows the failure panel with tryAgainButton,
                    // which calls setData again.
                    failedConnect.setVisibility(View.VISIBLE);
                    progressMaster.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            // Network or conversion errors take the same failure path as an unsuccessful response.
            @Override
            public void onFailure(Call<ClsAtrPribadi> call, Throwable t) {
                failedConnect.setVisibility(View.VISIBLE);
                progressMaster.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
