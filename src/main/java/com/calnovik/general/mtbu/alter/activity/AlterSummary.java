/*
 * Shows per-location alter summaries for one date, chosen through a date picker, together with a
 * shift spinner, a search filter and a retry button. The picker writes the date into
 * startDateInput as dd/MM/yyyy. That field's TextWatcher runs GetData, which turns the text into
 * yyyyMMdd and sends it with the stored token. GetData also runs at startup, on each spinner
 * selection and on retry. currentCall holds the latest request, and both callbacks return early
 * for any other call, so only the newest request's result reaches the views.
 */
package com.calnovik.general.mtbu.alter.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.ui.list.SummaryAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.model.ClsAlterSummaryBusLV;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlterSummary extends AppCompatActivity {

    public List<ClsAlterSummaryBusLV> summaries = ViewUtils.emptyList();
    public SummaryAdapter sectionAdapter;
    public EditText searchBox, startDateInput;
    public LinearLayout noMatchView; // Yang di recyclerview Kosong
    public RecyclerView sectionList;
    public RelativeLayout emptyView, loadingView, connectFailedView; // Di Activity
    public SharedPreferences prefs;
    public Spinner shiftSpinner;
    public ArrayAdapter<String> shiftAdapter;
    /**
     * Holds the last picked date so the picker reopens on it; starts at the current time.
     */
    public Calendar calendar;
    public RelativeLayout startDateView;
    public SessionChecker pageTracker;
    /**
     * The yyyyMMdd form of the date field, recomputed on each GetData and handed to the adapter
     * built from the response.
     */
    public String selectedDate;
    /**
     * The latest enqueued request. For example, if one date is picked and then another before the
     * first reply comes back, this field is reassigned, so the first reply fails the identity
     * check and is dropped.
     */
    private Call<List<ClsAlterSummaryBusLV>> currentCall;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_alter_dashboard);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Summary Alter");
        }

        Calendar now = Calendar.getInstance();
        DateFormat formattedDate = DateFormat.getDateInstance(DateFormat.FULL);
        String stringDate = formattedDate.format(now.getTime());

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        emptyView = findViewById(R.id.no_data);
        startDateInput = findViewById(R.id.edt_jamstart);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        Button tryButton = findViewById(R.id.btn_try_again);
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        final Date dateNow = new Date();

        DateFormatter.format(dateNow, "yyyyMMdd");
        calendar = Calendar.getInstance();

        // This first adapter is built over the empty list and is not attached to sectionList; only
        // adapters built from responses are.
        sectionAdapter = new SummaryAdapter(this, summaries);
        sectionList = findViewById(R.id.rv_section);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(sectionList, true, RecyclerView.VERTICAL, false);

        sectionList.setLayoutManager(linearLayoutManager);
        sectionList.setNestedScrollingEnabled(false);

        startDateView = findViewById(R.id.datestart);

        searchBox = findViewById(R.id.edt_search);
        shiftSpinner = findViewById(R.id.spn_shift);
        List<String> showList = ViewUtils.listOfFive(
                "S06","S07","S01", "S02", "S03");
        shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, showList);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);

        Date today = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String formattedDate2 = df.format(today);

        // Set before the TextWatcher below is added, so this initial text does not trigger
        // GetData; the direct call further down makes the first request.
        startDateInput.setText(formattedDate2);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar and DatePicker both use zero-based months, so the values pass straight
                // through in both directions; month index 2 comes back as 2 and formats as 03.
                new DatePickerDialog(AlterSummary.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, int date) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, date);

                        // This pattern must match the input pattern that GetData passes to
                        // DateFormatter.reformat.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",
                                Locale.US);
                        final String giveDate = simpleDateFormat.format(calendar.getTime());
                        // Changing the text fires the TextWatcher below, which refetches for the
                        // new date.
                        startDateInput.setText(giveDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)).show();

            }
        });

        // Any change to this field, from the picker or otherwise, starts a new request once the
        // edit is applied.
        startDateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                GetData();
            }
        });

        // Each selection refetches; Android usually also reports the initial selection after
        // layout, which can add a request at startup.
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the spinner adapter and the date text are set, since GetData reads both.
        GetData();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With this listener form, onFilterComplete runs on the main thread after the
                // filtered results are published.
                sectionAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filteredCount) {
                        // The empty view follows the adapter's items list once the filter has
                        // updated it.
                        if(sectionAdapter.items.size() > 0){
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pageTracker = new SessionChecker(this);
        pageTracker.checkSessionExpired();
    }

    public final void GetData() {
        emptyView.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // getSelectedItem() needs the spinner adapter set in onCreate; the shift value is not part
        // of the request.
        String shift = shiftSpinner.getSelectedItem().toString();
        String token = prefs.getString("token", "");

        // Turns the displayed dd/MM/yyyy text into the yyyyMMdd form sent to the service; day 07
        // of month 01 becomes the year followed by 0107.
        selectedDate = DateFormatter.reformat("dd/MM/yyyy", "yyyyMMdd", startDateInput.getText().toString());

        Call<List<ClsAlterSummaryBusLV>> listAlter = ApiContainer.createAuthService().GetListDataLokasiSummary(token, selectedDate);
        // Stored before enqueue, so any later callback compares against this call until a newer
        // GetData replaces it.
        currentCall = listAlter;
        listAlter.enqueue(new Callback<List<ClsAlterSummaryBusLV>>() {
            @Override
            public void onResponse(Call<List<ClsAlterSummaryBusLV>> call, Response<List<ClsAlterSummaryBusLV>> response) {
                // Drops replies from superseded requests; otherwise an older reply could hide the
                // loading view or show stale rows while a newer request is still pending.
                if (call != currentCall) return;
                if (response.isSuccessful()) {
                    List<ClsAlterSummaryBusLV> aa = response.body();
                    if(aa.size() > 0){
                        if(aa.size() > 0){
                            // selectedDate is read when the reply arrives. Every newer GetData
                            // sets it and then replaces currentCall before either callback can
                            // run, so a reply that passes the check above pairs with the date it
                            // was requested for.
                            sectionAdapter = new SummaryAdapter(AlterSummary.this, aa, selectedDate,
                                    new SummaryAdapter.OnSummaryClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                        }
                                    });
                            sectionList.setAdapter(sectionAdapter);
                            sectionAdapter.notifyDataSetChanged();
                            sectionList.setVisibility(View.VISIBLE);
                        } else {
                            noMatchView.setVisibility(View.VISIBLE);
                            sectionList.setVisibility(View.GONE);
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    loadingView.setVisibility(View.GONE);
                } else {
                    // A non-2xx status replaces the loading view with the retry view.
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAlterSummaryBusLV>> call, Throwable t) {
                // Failures of superseded calls are ignored too, so they cannot show the retry view
                // over a newer request.
                if (call != currentCall) return;
                connectFailedView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
