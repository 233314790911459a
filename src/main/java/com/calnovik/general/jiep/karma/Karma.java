/*
 * Shows the daily menu for a chosen date. loadDays asks the server for the available days and,
 * unless the response is flagged isHariLibur, fills the date spinner and preselects today on
 * weekdays when it is listed. Each spinner selection calls loadMenu for that raw date. Both
 * loaders switch among the progress, no-data, closed and failure layouts. The retry button and
 * swipe refresh are rebound on every selection so they reload the selected date. Every request
 * carries the token and pid_user from the opage preferences, or an empty string when either is
 * missing.
 */
package com.calnovik.general.jiep.karma;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.main.shared.feature.karma.MenuMakanAdapter;
import app.auth.account.DateFormatter;
import com.calnovik.general.jiep.karma.model.ClsDay;
import com.calnovik.general.jiep.karma.model.ClsDayOfWeek;
import com.calnovik.general.jiep.karma.model.ClsMenuMakan;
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

@SuppressWarnings({"unchecked", "RedundantCast", "ConstantConditions"})
public class Karma extends AppCompatActivity {

    public SharedPreferences prefs;
    public Spinner dateSpinner;
    // Mutually exclusive status panels; the load methods hide and show them so only the state of
    // the latest request is visible.
    public RelativeLayout noDataLayout, failedLayout, closedLayout, progressLayout;
    public Button retryButton;
    public LinearLayout headerLayout;
    public View menuView, headerView;
    // dayOfWeek is today's weekday name in English, selectedDate is the label of the chosen
    // spinner entry, and header is the action bar title taken from the Intent.
    public String dayOfWeek, selectedDate, header;
    public SimpleDateFormat dayFormat;
    public Date today;
    public RecyclerView menuList;
    public SwipeRefreshLayout swipeRefresh;
    // Stays null until a day list has loaded; the first retry listener checks it to decide whether
    // to reload the days.
    public ArrayAdapter<String> dayAdapter;
    public SessionChecker sessionChecker;
    public MenuMakanAdapter menuAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karma);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        dateSpinner = findViewById(R.id.spn_tanggal);
        Drawable drawable = dateSpinner.getBackground();
        // Tints the spinner's background with the primary color.
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        noDataLayout = findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        closedLayout = findViewById(R.id.closed);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        menuList = findViewById(R.id.rv_menu_makan);
        headerLayout = findViewById(R.id.lnr_header);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        menuView = findViewById(R.id.v_menu_makan);
        headerView = findViewById(R.id.v_lnr_header);

        menuList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        menuList.setLayoutManager(layoutManager);

        // Locale.US keeps the weekday name in English, so the Saturday and Sunday checks in
        // loadDays match whatever the device language.
        dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        today = new Date();
        dayOfWeek = dayFormat.format(today);

        // Every layout field above must already be assigned, because loadDays sets their
        // visibility straight away.
        loadDays();

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Before any day list has loaded, retry reloads the days. Once a day is selected, this
        // listener is replaced by one that reloads that day's menu.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dayAdapter == null) {
                    loadDays();
                }

            }
        });

        // Checks whether the login session has expired.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The screen closes, and the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Resets the screen so only the progress panel shows, then requests the day list. The response
    // decides between the spinner with menus, no data, closed, or failure.
    public void loadDays() {

        closedLayout.setVisibility(View.GONE);
        menuList.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getInstance().getDayOfWeek(prefs.getString("token", ""), prefs.getString("pid_user", "")).enqueue(new Callback<ClsDayOfWeek>() {
            @Override
            public void onResponse(Call<ClsDayOfWeek> call, Response<ClsDayOfWeek> response) {
                if (response.isSuccessful()) {

                    // dayofweek holds the selectable dates; an empty list shows the no-data panel.
                    List<ClsDay> dayofweek = response.body().getDayofweek();
                    boolean hariLibur = response.body().isHariLibur();
                    if (!hariLibur) {
                        // Two parallel lists: dayList holds the labels that are shown, and dates
                        // holds the server's yyyy-MM-dd strings. This lets a spinner position map
                        // back to the date sent to loadMenu.
                        ArrayList dayList = new ArrayList();
                        ArrayList dates = new ArrayList();
                        if (dayofweek.size() > 0) {
                            for (ClsDay d: dayofweek) {
                                // Turns the server date from yyyy-MM-dd into a label with the day,
                                // full month name and year, then prefixes the day name and a
                                // comma.
                                String date = DateFormatter.convertDateFormat("yyyy-MM-dd", "dd MMMM yyyy", d.getDate());
                                dayList.add(d.getDay() + ", " + date);
                                dates.add(d.getDate());
                            }

                            dayAdapter = new ArrayAdapter<String>(Karma.this, R.layout.item_spinner2, dayList);
                            dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            // Formatted like the server's raw dates so indexOf can find today's
                            // entry whatever language the labels use.
                            String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US ).format(today);
                            dateSpinner.setAdapter(dayAdapter);
                            // The index is -1 when today is not in the list.
                            int index = dates.indexOf(todayDate);

                            // On a weekend, or when today is missing, the spinner stays at
                            // position 0, the first date the server returned.
                            if (!dayOfWeek.equals("Saturday") &&!dayOfWeek.equals("Sunday") && index >= 0)
                                dateSpinner.setSelection(index);

                            // Android's Spinner also reports its initial selection after layout,
                            // so a menu loads without the user choosing one.
                            dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    selectedDate = adapterView.getItemAtPosition(position).toString();
                                    // The position indexes both lists in step, so this is the raw
                                    // date behind the chosen label.
                                    final String selectedDay = (String) dates.get(position);
                                    loadMenu(selectedDay);

                                    // Rebinding on every selection makes pull-to-refresh and retry
                                    // reload the currently selected date.
                                    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            loadMenu(selectedDay);
                                        }
                                    });

                                    retryButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (dayAdapter != null)
                                                loadMenu(selectedDay);
                                        }
                                    });
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            // The progress panel stays visible here; loadMenu hides it once the
                            // menu arrives.
                            headerLayout.setVisibility(View.VISIBLE);
                            headerView.setVisibility(View.VISIBLE);

                        } else {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When isHariLibur is true, the closed panel is shown in place of the
                        // spinner content.
                        swipeRefresh.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        closedLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An error status and a network failure both show the failure panel with the
                    // header hidden. The retry button then runs whichever listener is currently
                    // bound.
                    failedLayout.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.GONE);
                    headerView.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDayOfWeek> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    // Requests the menu for one yyyy-MM-dd date and shows it in the list; every outcome clears the
    // swipe refresh indicator.
    public void loadMenu(String date) {

        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        menuList.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getInstance().getDailyMenu(prefs.getString("token", ""), prefs.getString("pid_user", ""), date).enqueue(new Callback<List<ClsMenuMakan>>() {
            @Override
            public void onResponse(Call<List<ClsMenuMakan>> call, Response<List<ClsMenuMakan>> response) {
                if (response.isSuccessful()) {

                    List<ClsMenuMakan> list = response.body();

                    // An empty menu shows the no-data panel instead of the list.
                    if (list.size() > 0) {

                        // Each response gets a new adapter, which replaces the previous date's
                        // list.
                        menuAdapter = new MenuMakanAdapter(Karma.this, list);
                        menuList.setAdapter(menuAdapter);
                        menuAdapter.notifyDataSetChanged();
                        menuList.setVisibility(View.VISIBLE);
                        menuView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    swipeRefresh.setRefreshing(false);

                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    menuList.setVisibility(View.GONE);
                    menuView.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            // A network failure is handled the same way as an error status.
            @Override
            public void onFailure(Call<List<ClsMenuMakan>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                menuList.setVisibility(View.GONE);
                menuView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });

    }

}
