/*
 * Lists permission history records between two dates the user picks. Both date fields start with
 * today's date in yyyy-MM-dd form, and each picker writes its chosen day back into its own
 * Calendar and field. GetData checks that both fields have text, switches the screen to the
 * progress layout, and sends the token and the two date strings. It then shows a fresh
 * RecyclerView adapter, a no-data panel or a failure panel. GetData runs from onCreate, every
 * onResume, swipe-to-refresh, try-again and the filter button, so two requests start when the
 * screen first opens.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHistoryIzinHrga;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.talrevio.adapter.IzinHistoryAdapter;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryIzinHrga extends AppCompatActivity {
    public Button tryAgainButton;
    public LinearLayout masterLayout, failedLayout, progressLayout, noDataLayout;
    public String title;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout startDatePick, endDatePick;
    public EditText startDateEdit, endDateEdit;
    /**
     * Each calendar holds the day picked for its field and starts at the current time, so each
     * picker opens on today.
     */
    public Calendar startCalendar, endCalendar;
    public Button filterButton;
    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_izin_hrga);
        title = "History Izin";
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        startDatePick = findViewById(R.id.datePick1);
        endDatePick = findViewById(R.id.datePick2);
        startDateEdit = findViewById(R.id.edt_tanggal1);
        endDateEdit = findViewById(R.id.edt_tanggal2);
        filterButton = findViewById(R.id.btn_filter);

        // Both fields are filled from startCalendar; at this point it holds the same current date
        // as endCalendar.
        ViewUtils.setDateText(startCalendar, "yyyy-MM-dd", startDateEdit);
        ViewUtils.setDateText(startCalendar, "yyyy-MM-dd", endDateEdit);

        // Calendar and DatePickerDialog both count months from zero, so monthOfYear is stored
        // unchanged: picking March arrives as 2 and formats back to 03.
        startDatePick.setOnClickListener(view -> new DatePickerDialog(this, R.style.DatePickerTheme,
                (datePicker, year, monthOfYear, dayOfMonth) -> {
                    startCalendar.set(Calendar.YEAR, year);
                    startCalendar.set(Calendar.MONTH, monthOfYear);
                    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    ViewUtils.setDateText(startCalendar, "yyyy-MM-dd", startDateEdit);
                },
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH))
                .show());
        endDatePick.setOnClickListener(view -> new DatePickerDialog(this, R.style.DatePickerTheme,
                (datePicker, year, monthOfYear, dayOfMonth) -> {
                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, monthOfYear);
                    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    ViewUtils.setDateText(endCalendar, "yyyy-MM-dd", endDateEdit);
                },
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH))
                .show());


        // The refresh spinner cycles through these four colour resources.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once because GetData shows its own progress layout while
            // loading.
            swipeRefresh.setRefreshing(false);
            GetData();
        });

        tryAgainButton.setOnClickListener(view -> GetData());
        filterButton.setOnClickListener(view -> GetData());

        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reloads every time the screen comes back to the front, so the list reflects changes made
        // elsewhere.
        GetData();
        super.onResume();
    }
    /**
     * Validates the date fields, then fetches and displays the history; on invalid input only an
     * error dialog is shown.
     */
    public final void GetData(){
        String msg;
        // The start field is checked first, so with both fields empty the message names Tanggal
        // Awal.
        if (ViewUtils.isEmptyText(startDateEdit)) {
            msg = "Please input Tanggal Awal";
        }else if (ViewUtils.isEmptyText(endDateEdit)) {
            msg = "Please input Tanggal Akhir";
        }else {
            msg = "";
        }
        // An empty msg means both dates are present and the request can go ahead.
        if (msg.equalsIgnoreCase("")) {
            // The list is made visible again and the no-data panel hidden, so a result from an
            // earlier call does not stay on screen.
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);

            // The dates are sent exactly as the fields show them; nothing checks that the start
            // comes before the end.
            Call<ClsHistoryIzinHrga> call = ServiceHrga.getClientHrga().GetHistoryIzinHrga(
                    preferences.getString("token"),
                    startDateEdit.getText().toString(),
                    endDateEdit.getText().toString()
            );
            call.enqueue(new Callback<ClsHistoryIzinHrga>() {
                @Override
                public void onFailure(Call<ClsHistoryIzinHrga> call, Throwable t) {
                    // The list is hidden on failure; the next GetData makes it visible again.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<ClsHistoryIzinHrga> call, Response<ClsHistoryIzinHrga> response) {
                    if(response.isSuccessful()){
                        List<ClsHistoryIzinHrga> resultDrop = response.body().getHistory_izin();
                        // Each non-empty result gets a new layout manager and adapter, replacing
                        // the previous list instead of appending to it.
                        if (resultDrop.size() > 0) {
                            // Read data
                            LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(manager);

                            IzinHistoryAdapter adapter = new IzinHistoryAdapter(HistoryIzinHrga.this, resultDrop);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);

                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);

                        } else {
                            // An empty result shows the no-data panel; failedLayout was already
                            // hidden before the request.
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.GONE);

                        }
                    }else{
                        // A non-2xx response is shown like a network failure, with the try-again
                        // panel.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        }else {
                // Validation failed, so no request is sent and the reason is shown in a dialog.
                ApiContainer.showErrorDialog(this, msg);
            }
        }
}
