/*
 * Shows a filterable log of history records fetched from the Zaldara API. onCreate binds the views
 * and wires the date pickers and the filter, clear and retry buttons, then calls getData; onResume
 * also calls getData on every return to the screen. Filter input flows from the three edits into
 * the startDate, endDate and searchWord fields. getData packs those fields into a ClsPostHistory
 * body and sends it with the token read from SecurePreferences. Each request hides every state
 * layout and shows progress, and its callback then leaves exactly one of the list, no-data or
 * failed-connection layouts visible.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.module.general.bemms.adapter.HistorySparepartAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.zaldara.model.ClsHistorySparepart;
import com.calnovik.general.jiep.zaldara.model.ClsPostHistory;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate's listeners and getData's callback share these public fields. startDate and endDate
 * stay null until the filter, clear or retry button first assigns them, so loads before that send
 * both dates as null.
 */
public class LogHistorySparepartZaldara extends AppCompatActivity {
    public RecyclerView historyList;
    public RelativeLayout progressLayout, failedConnectLayout,
            noDataLayout,
            pickStartDateLayout, pickEndDateLayout;
    public Button filterButton, clearButton, tryAgainButton;
    public EditText filterEdit, endDateEdit, startDateEdit;
    public HistorySparepartAdapter adapter;
    /**
     * Each non-empty response replaces this list. An empty or missing body leaves the previous
     * list in place, even though the list view is then hidden.
     */
    public List<com.calnovik.general.jiep.zaldara.model.ClsHistorySparepart.Datum> historyData = new ArrayList<>();
    public String startDate, endDate, searchWord, headerTitle;
    /**
     * startCalendar holds the chosen start date and seeds the start picker. endCalendar seeds the
     * end picker and is reset to the start date whenever a start is picked. Both begin at the
     * current time.
     */
    public Calendar startCalendar, endCalendar;
    public int selectedYear, selectedMonth, selectedDay;
    public String authToken;
    public SecurePreferences securePreferences;


    /**
     * Sends the stored filter fields and updates the visible state once the answer arrives. On
     * Android, Retrofit delivers the callback on the main thread, so the views can be touched
     * directly there. Several calls may be in flight at once, and whichever answers last decides
     * what is shown.
     */
    public final void getData(){
        // Every outcome layout is hidden first, so only the spinner shows while the request is
        // pending.
        noDataLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The dates come from the fields set by filter, clear or retry, not from the edits.
        // searchWord is kept in step with the search edit by its text watcher.
        ClsPostHistory clsPostHistory = new ClsPostHistory();
        clsPostHistory.setStart_date(startDate);
        clsPostHistory.setEnd_date(endDate);
        clsPostHistory.setSearch_word(searchWord);

        ApiContainer.getZaldaraApi().postRequestLogTransaction(authToken, clsPostHistory)
                .enqueue(new Callback<ClsHistorySparepart>() {
                    @Override
                    public void onResponse(Call<ClsHistorySparepart> call, Response<ClsHistorySparepart> response) {
                        if (response.isSuccessful()){

                            // A successful response with no body counts as no data rather than as
                            // a failure.
                            if (response.body() != null){
                                // Each non-empty result gets a fresh adapter built on the new
                                // list; the old adapter is not updated.
                                if (response.body().getData().size() > 0){
                                    historyData = response.body().getData();

                                    adapter = new HistorySparepartAdapter(LogHistorySparepartZaldara.this, historyData);
                                    historyList.setAdapter(adapter);

                                    noDataLayout.setVisibility(View.GONE);
                                    historyList.setVisibility(View.VISIBLE);
                                }
                                else{
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    historyList.setVisibility(View.GONE);
                                }
                            }
                            else{

                                noDataLayout.setVisibility(View.VISIBLE);
                                historyList.setVisibility(View.GONE);
                            }

                            // Both successful branches end here, so the spinner and the error
                            // layout are hidden whatever the body held.
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        }
                        else{
                            // A non-2xx status code is shown like a network failure, with the
                            // retry layout.
                            noDataLayout.setVisibility(View.GONE);
                            historyList.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsHistorySparepart> call, Throwable t) {

                        // Network errors and exceptions raised while handling the response land
                        // here. The retry button in this layout re-reads the edits and calls
                        // getData again.
                        noDataLayout.setVisibility(View.GONE);
                        historyList.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_history_sparepart_zaldara);

        getSharedPreferences("opage", MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        // authToken must be set before the getData call at the end of this method and before
        // onResume's call.
        authToken = securePreferences.getString("token");

        // The action bar title comes from the header extra of the launching intent.
        headerTitle = getIntent().getStringExtra("header");
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        noDataLayout = findViewById(R.id.no_data);
        pickStartDateLayout = findViewById(R.id.pick_tgl_mulai);
        pickEndDateLayout = findViewById(R.id.pick_tgl_selesai);
        filterButton = findViewById(R.id.btn_filter);
        clearButton = findViewById(R.id.btn_clear);
        filterEdit = findViewById(R.id.edt_filter);
        endDateEdit = findViewById(R.id.edt_tgl_selesai);
        startDateEdit = findViewById(R.id.edt_tgl_mulai);
        historyList = findViewById(R.id.rv_history);

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }

        // The layout manager is in place before any adapter, so the first asynchronous result can
        // render.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locale.US keeps the digits in yyyy-MM-dd the same on every device locale. This
                // text is what the filter button later sends as the date.
                final SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so values
                // pass between them unchanged. The picker opens on the last start date picked, or
                // on today.
                DatePickerDialog startDatePicker = new DatePickerDialog(
                        LogHistorySparepartZaldara.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                startCalendar.set(Calendar.YEAR, year);
                                startCalendar.set(Calendar.MONTH, month);
                                startCalendar.set(Calendar.DAY_OF_MONTH, day);

                                // endCalendar follows the picked start date, so the end picker
                                // opens on the start date.
                                endCalendar.set(Calendar.YEAR, year);
                                endCalendar.set(Calendar.MONTH, month);
                                endCalendar.set(Calendar.DAY_OF_MONTH, day);
                                startDateEdit.setText(startDateFormat.format(startCalendar.getTime()));
                                // The old end date is cleared so that it has to be picked again
                                // within the new start's range.
                                endDateEdit.getText().clear();

                            }
                        },
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DATE)
                );

                startDatePicker.show();
            }
        });

        pickEndDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker opens only once a start date is shown, because its limits are
                // computed from startCalendar.
                if(!startDateEdit.getText().toString().isEmpty()){
                    final SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                    DatePickerDialog endDatePicker = new DatePickerDialog(
                            LogHistorySparepartZaldara.this,
                            R.style.DatePickerTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    endCalendar.set(Calendar.YEAR, year);
                                    endCalendar.set(Calendar.MONTH, month);
                                    endCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    endDateEdit.setText(endDateFormat.format(endCalendar.getTime()));
                                }
                            },
                            endCalendar.get(Calendar.YEAR),
                            endCalendar.get(Calendar.MONTH),
                            endCalendar.get(Calendar.DATE)
                    );

                    // The limit is computed on a copy, so adding months does not move
                    // startCalendar itself.
                    Calendar dateRange = Calendar.getInstance();
                    dateRange.setTimeInMillis(startCalendar.getTimeInMillis());

                    // Days before the start date are disabled in the picker.
                    endDatePicker.getDatePicker().setMinDate(startCalendar.getTimeInMillis());

                    // the end date may be at most two months after the start date
                    dateRange.add(Calendar.MONTH, 2);
                    // Calendar.add clamps the day to the length of the target month. A start on
                    // day 31 of a month whose month two later has 30 days therefore allows an end
                    // up to day 30 of that later month.
                    endDatePicker.getDatePicker().setMaxDate(dateRange.getTimeInMillis());
                    endDatePicker.show();
                }

                else{
                    // Tapping the end field while no start date is set only shows a toast.
                    ApiContainer.toast(
                            LogHistorySparepartZaldara.this,
                            "Mohon pilih dahulu periode awal data job order"
                    );
                }
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter button copies the three edits into the fields that getData sends.
                startDate = startDateEdit.getText().toString();
                endDate = endDateEdit.getText().toString();
                searchWord = filterEdit.getText().toString();

                // hit is true when a search word is given, or when both dates are filled. With the
                // search empty, the start filled and the end empty, hit is false and no request
                // goes out. With a search word and both dates empty, hit is true.
                boolean hit = !(searchWord.isEmpty() && (startDate.isEmpty() || endDate.isEmpty()));
                if (hit){
                    getData();
                }

                // These toasts are chosen apart from hit. Empty dates therefore show the first
                // toast even when a search word has already sent the request.
                if (startDate.isEmpty() && endDate.isEmpty()){
                    ApiContainer.toast(
                            LogHistorySparepartZaldara.this,
                            "Mohon pilih dahulu tanggal awal"
                    );
                }
                else if(!startDate.isEmpty() && endDate.isEmpty()){
                    ApiContainer.toast(
                            LogHistorySparepartZaldara.this,
                            "Mohon pilih dahulu tanggal akhir"
                    );
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDateEdit.setText("");
                endDateEdit.setText("");
                filterEdit.setText("");
                // startDate and endDate are reset here; searchWord tracks the edit live, so this
                // reload sends no filter values.
                startDate = "";
                endDate = "";
                getData();

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any field was never assigned, the edits are emptied and the retry sends empty
                // strings. Otherwise the retry sends whatever the edits hold now, whether or not
                // the filter button applied it.
                if (startDate == null || endDate == null || searchWord == null){
                    startDateEdit.setText("");
                    endDateEdit.setText("");
                    filterEdit.setText("");
                }
                startDate = startDateEdit.getText().toString();
                endDate = endDateEdit.getText().toString();
                searchWord = filterEdit.getText().toString();
                getData();
            }
        });

        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // searchWord tracks every change, so getData calls from retry, clear or onResume
                // see the latest typed word.
                searchWord = filterEdit.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search edit's watcher is already registered, so resetting it here also resets
        // searchWord.
        startDateEdit.setText("");
        endDateEdit.setText("");
        filterEdit.setText("");

        // This is the first load; onResume runs right after onCreate and requests the data again.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reloads with the current filter whenever the screen becomes visible again.
        super.onResume();
        getData();
    }

}
