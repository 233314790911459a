/*
 * Shows a list of WOS items waiting for approval for one date and shift, and lets the user submit
 * the items marked as approved. The intent's "status" extra chooses which of three list requests
 * runs and which adapter shows the result. Loading is a chain: the shift spinner is filled from
 * the server, a shift selection starts the unit location request, and GetList fetches the list,
 * keeps only rows whose date matches dateCode and replaces the adapter. The search box filters
 * whichever adapter is current, and the submit button sends the checked rows. Every request reads
 * its auth token from the "opage" shared preferences.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.mapping.adapter2.ProggListAdapter;
import app.mapping.adapter2.WosApprovalAdapter2;
import app.wos.callback.SubmitCallback;
import app.wos.callback.WosApprUnitLocCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static app.text.ViewUtils.configureLinearLayoutManager;
import static app.text.ViewUtils.formatNowString;
import static app.text.ViewUtils.logDebugException;

/**
 * Holds the views, the filter values and both adapters as public fields, so the callback classes
 * handed this activity can reach them.
 */
public class WosListApprActivity extends AppCompatActivity {
    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout progressLayout;
    public Button retryButton;
    public View filterToggle;
    public View searchLayout;
    public LinearLayout filterLayout;
    public ImageView expandIcon;
    public EditText searchEdit;

    public Spinner shiftSpinner;
    public Spinner egiSpinner;

    /**
     * Sent as the district argument of every list request; it is set to "All" in onCreate and
     * never changed here.
     */
    public String districtCode;

    public RecyclerView recyclerView;
    public LinearLayout buttonLayout;
    /**
     * Sent as the egi argument of every list request; it is set to "0" in onCreate and never
     * changed here.
     */
    public String egiValue;
    /**
     * Private "opage" preferences. The "token" and "pid_user" keys are read for each request, with
     * "" as the default when a key is missing.
     */
    public SharedPreferences preferences;

    public String headerTitle;
    /**
     * Chooses the list request and adapter: "dh" and "shpsv" use apprvAdapter, "glpsv" uses
     * progAdapter. Any other value starts no request.
     */
    public String status;
    /**
     * Rebuilt on each non-empty "dh" or "shpsv" response, so the search filter and submit always
     * act on the latest adapter.
     */
    public WosApprovalAdapter2 apprvAdapter;
    /**
     * Stays null until a "glpsv" response with matching rows arrives. Code that touches it earlier
     * goes through a try block.
     */
    public ProggListAdapter progAdapter;

    public ArrayAdapter<String> unitAdapter;
    /**
     * Empty list given to the first adapter so the RecyclerView has an adapter before any response
     * arrives.
     */
    public List<ClsWosListApprv> items = new ArrayList<>();
    public SessionChecker listFilter;
    /**
     * Date key in yyyyMMdd form that each list row's getTanggal() must equal exactly for the row
     * to be shown.
     */
    public String dateCode;
    public EditText dateEdit;
    public Calendar calendar;
    public RelativeLayout datePickLayout;
    /**
     * Today in yyyy-MM-dd form, used only as the first text of the date field.
     */
    public String dateText;

    // 1 until a list response has arrived, then 2
    public int loadState = 1;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wos_subc);
        // Both the token and the user id read by the requests below come from this file.
        preferences = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        // Both extras are read without a null check. A missing "status" makes the later
        // status.toString() calls throw.
        headerTitle = getIntent().getStringExtra("header");
        status = getIntent().getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        districtCode = "All";

        RelativeLayout rltMaster = findViewById(R.id.rlt_master);
        this.failedLayout = findViewById(R.id.failled_connect);
        this.noDataLayout = findViewById(R.id.no_data);
        this.progressLayout = findViewById(R.id.prgs_master);
        this.retryButton = findViewById(R.id.btn_try_again);
        this.searchEdit = findViewById(R.id.edt_search);
        this.filterToggle = findViewById(R.id.v_filter);
        this.filterLayout = findViewById(R.id.lnr_filter);
        this.expandIcon = findViewById(R.id.img_expand);
        this.searchLayout = findViewById(R.id.v_search);


        Spinner districtSpinner = findViewById(R.id.spn_district);
        this.shiftSpinner = findViewById(R.id.spn_shift);
        this.egiSpinner = findViewById(R.id.spn_egi);
        Spinner unitLocSpinner = findViewById(R.id.spn_kode_unit);
        buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);
        this.dateEdit = findViewById(R.id.tgl);
        // The shown date and the request key start as today, in two formats, so the first load
        // needs no date pick.
        this.dateText = formatNowString("yyyy-MM-dd");
        this.dateCode = formatNowString("yyyyMMdd");
        this.dateEdit.setText(dateText);
        this.datePickLayout = findViewById(R.id.pickTgl);
        recyclerView = findViewById(R.id.rv_unit);
        var layoutManager = configureLinearLayoutManager(recyclerView,
                true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The status is passed on so the adapter can tell which kind of list it holds.
        this.apprvAdapter = new WosApprovalAdapter2(this, items, status);
        recyclerView.setAdapter(this.apprvAdapter);
        egiValue = "0";
        // Starts the load chain. onResume also calls GetList directly, which can run before any
        // shift has been selected.
        loadShiftSpinner();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so the no-data check in afterTextChanged runs
                // again here once the filtered list is ready; the check that runs straight after
                // typing still sees the old list.
                Filter.FilterListener emptyCheck = new Filter.FilterListener() {
                    @Override public void onFilterComplete(int filtered) { afterTextChanged(null); }
                };
                // progAdapter is null until a "glpsv" list has loaded, so the call sits in a try
                // block that drops the exception.
                if (status.toString().equals("glpsv")) {
                    try {
                        // s is the whole current text of the search field, not just the changed
                        // part.
                        progAdapter.getFilter().filter(s, emptyCheck);

                    } catch (Exception ignored) {

                    }
                } else {
                    apprvAdapter.getFilter().filter(s, emptyCheck);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Check filter size, again once the filter completes
                try {
                    // Counts the adapter's items, the list the filter updates, and shows the
                    // no-data layout only when it is empty. The same null-adapter case is absorbed
                    // by the catch.
                    if (status.toString().equals("glpsv")) {
                        if (progAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (apprvAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception ignored) {

                }

            }
        });

        // Retry reloads the shift spinner rather than the list. The spinner's selection then
        // reloads the unit locations, whose answer fetches the list again.
        retryButton.setOnClickListener(v -> {
            loadShiftSpinner();
        });
        filterToggle.setOnClickListener(view -> {
            // collapse the filter panel; the icon then shows 'more'
            if (filterLayout.isShown()) {
                filterLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);

            }
            // expand the filter panel; the icon then shows 'less'
            else {
                filterLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
            }
        });

        // Starts the session expiry check with this activity as context.
        listFilter = new SessionChecker(this);
        listFilter.checkSessionExpired();

        // Kept as a field so the date dialog opens on the last picked date, not on today, when it
        // is opened again.
        calendar = Calendar.getInstance();

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the calendar's current year, month and day.
                new DatePickerDialog(
                        WosListApprActivity.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                // The picker's month is zero-based, as is Calendar.MONTH, so it is
                                // stored without adjustment.
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // The field shows the picked date as dd-MMM-yyyy with US month
                                // names, a different format from the yyyy-MM-dd text set in
                                // onCreate.
                                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                dateEdit.setText(format.format(calendar.getTime()));
                                SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                // Month index 2 becomes "03" here, so the key matches the yyyyMMdd
                                // strings that rows are compared against.
                                dateCode = formatDate.format(calendar.getTime());
                                // Runs the whole chain again from the shift list, so the list is
                                // filtered with the new dateCode.
                                loadShiftSpinner();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given to SubmitCallback once the request is queued.
                ProgressDialog dialog = new ProgressDialog(WosListApprActivity.this);
                dialog.setMessage("Loading...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();

                // Tints the dialog's built-in spinner. This depends on the dialog already being
                // shown, because its views exist only after show().
                ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(
                        Color.parseColor("#0065B3"),
                        PorterDuff.Mode.SRC_IN
                );

                // Only rows whose approval1stat is exactly "1" are sent. If no row is checked, an
                // empty list is still submitted.
                List<ClsWosListApprv> submitItems = new ArrayList<>();
                for (ClsWosListApprv item : apprvAdapter.items) {
                    if (item.approval1stat.equals("1")) {
                        submitItems.add(item);
                    }
                }

                // The token is the only value taken from preferences here. The submitted rows are
                // the objects held by the adapter.
                ApiContainer.createAuthService().updateWosListApproval(
                    preferences.getString("token", ""),
                    submitItems
                ).enqueue(new SubmitCallback(
                    WosListApprActivity.this,
                    dialog
                ));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen and does not navigate to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception thrown while starting the requests is dropped here, for example when the
        // shift spinner has no selection yet and getSelectedItem() returns null.
        try {
            GetList();
        } catch (Exception ignored) {

        }
    }

    /**
     * Starts one list request, picked by status, and sets the progress, failed, no-data and list
     * layouts from its answer. A later call replaces the adapter again.
     */
    public void GetList() {

        // Hides the old list and error state so that only the progress view shows while the
        // request is in flight.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        noDataLayout.setVisibility(View.GONE);

        // The three branches are separate ifs, but the status strings differ, so at most one
        // request starts per call.
        if (status.toString().equals("dh")) {

            // The selected shift text, egiValue and districtCode filter the request on the server.
            // The date is filtered on the client after the response.
            ApiContainer.createAuthService().readPendingDhEngnew(
                    preferences.getString("token", ""),
                    preferences.getString("pid_user", ""),
                    shiftSpinner.getSelectedItem().toString(), egiValue, districtCode
            ).enqueue(new Callback<List<ClsWosListApprv>>() {
                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    // Set to 2 on any response, successful or not. A network failure in onFailure
                    // leaves it unchanged.
                    loadState = 2;

                    if (response.isSuccessful()) {
                        List<ClsWosListApprv> newData = response.body();

                        List<ClsWosListApprv> filteredDate = new ArrayList<>();
                        // Only rows for the chosen day are kept, and the comparison is an exact
                        // string match against dateCode.
                        for (var item: newData){
                            if (item.getTanggal().equals(dateCode)) {
                                filteredDate.add(item);
                            }
                        }

                        // A new adapter is set each time rather than updating the old one. Rows
                        // that were checked but not submitted are lost when the list reloads.
                        if (filteredDate.size() > 0) {
                            apprvAdapter = new WosApprovalAdapter2(
                                    WosListApprActivity.this,
                                    filteredDate,
                                    status
                            );
                            recyclerView.setAdapter(apprvAdapter);
                            apprvAdapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // Only this branch shows or hides buttonLayout, so for the other
                            // statuses the submit row keeps its current visibility.
                            buttonLayout.setVisibility(View.VISIBLE);

                        } else {
                            // The list view stays hidden from the start of GetList, and the submit
                            // row is hidden too, since there is nothing to approve.
                            noDataLayout.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(View.GONE);
                        }
                        progressLayout.setVisibility(View.GONE);

                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                }
            });
        }

        // Same flow as the "dh" branch, using a different endpoint, but without the submit row
        // changes.
        if (status.toString().equals("shpsv")) {

            ApiContainer.createAuthService().getPendingScPSV(
                preferences.getString("token", ""),
                preferences.getString("pid_user", ""),
                shiftSpinner.getSelectedItem().toString(), egiValue, districtCode
            ).enqueue(new Callback<List<ClsWosListApprv>>() {

                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    loadState = 2;

                    if (response.isSuccessful()) {
                        List<ClsWosListApprv> newData = response.body();

                        List<ClsWosListApprv> filteredDate = new ArrayList<>();
                        for (var item: newData){
                            if (item.getTanggal().equals(dateCode)) {
                                filteredDate.add(item);
                            }
                        }

                        if (filteredDate.size() > 0) {
                            apprvAdapter = new WosApprovalAdapter2(
                                WosListApprActivity.this,
                                filteredDate,
                                    status
                            );
                            recyclerView.setAdapter(apprvAdapter);
                            apprvAdapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        progressLayout.setVisibility(View.GONE);

                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            });
        }

        // This branch returns a different row type and shows it through progAdapter. apprvAdapter
        // is left as it was, and that is still the list the submit button reads.
        if (status.toString().equals("glpsv")) {

            ApiContainer.createAuthService().readDataPendingGLWithExpired(
                preferences.getString("token", ""),
                preferences.getString("pid_user", ""),
                shiftSpinner.getSelectedItem().toString(), egiValue, districtCode
            ).enqueue(new Callback<List<ClsWosListProgg>>() {

                @Override
                public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
                    loadState = 2;

                    if (response.isSuccessful()) {
                        List<ClsWosListProgg> newData = response.body();

                        List<ClsWosListProgg> filteredDate = new ArrayList<>();
                        for (var item: newData){
                            if (item.getTanggal().equals(dateCode)) {
                                filteredDate.add(item);
                            }
                        }

                        // With no matching rows, progAdapter keeps its previous instance or stays
                        // null.
                        if (filteredDate.size() > 0) {
                            progAdapter = new ProggListAdapter(
                                    WosListApprActivity.this,
                                    filteredDate,
                                    status
                            );
                            recyclerView.setAdapter(progAdapter);
                            progAdapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        progressLayout.setVisibility(View.GONE);

                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Static helper that takes the activity explicitly. "MTBU" is passed as a fixed argument, and
     * the result is handled by WosApprUnitLocCallback.
     */
    public static void loadUnitLocation(WosListApprActivity thisObject) {
        ApiContainer.createAuthService().WosGetUnitLocActual(
                thisObject.preferences.getString("token", ""),
                "MTBU"
        ).enqueue(new WosApprUnitLocCallback(thisObject));
    }

    /**
     * Fills the shift spinner from the server and sets the selection listener that drives the rest
     * of the load chain.
     */
    public final void loadShiftSpinner() {
        Call<List<ClsSpinnerShiftFatigueCheck>> request = ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(
            preferences.getString("token", "")
        );

        request.enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> list = response.body();
                    try {
                        ArrayList<String> itemList = new ArrayList<>();
                        // An empty list leaves the old spinner adapter and listener in place, so
                        // no reload follows.
                        if (list.size() > 0) {
                            for (ClsSpinnerShiftFatigueCheck item: list) {
                                // A shift is kept once, at its first occurrence whose mapping flag
                                // is true. Duplicates and unmapped entries are skipped.
                                if (!itemList.contains(item.getShift())) {
                                    if (item.getMapping()) {
                                        itemList.add(item.getShift());
                                    }
                                }
                            }

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                                    WosListApprActivity.this,
                                    R.layout.temp_item_spinner3,
                                    itemList
                            );
                            dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(dataAdapter);
                            // Android also reports the first selection after a new adapter is set,
                            // so loading the shifts leads to a unit location request without a
                            // tap.
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Each selection starts the unit location request again, even
                                    // when the same shift is chosen again.
                                    loadUnitLocation(WosListApprActivity.this);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Exceptions while building the adapter, including a null body, are only
                        // logged, and the screen keeps its current state.
                        logDebugException(e, "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                // Only a network failure shows the retry layout here. An unsuccessful HTTP status
                // falls through onResponse without any change.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
