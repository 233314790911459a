/*
 * Shows a searchable list of Geff records for a chosen date and shift. onCreate wires the views,
 * puts today's date in `dateField` and `dateParam` in two formats, and starts a first request
 * whose response goes to GeffWhCallback along with this activity. loadData then fetches records
 * for `dateParam` and the selected shift. It is reached from the retry button and from picking a
 * date, and it does nothing while the shift spinner has no selection. Each non-empty response
 * builds a new GeffListAdapter, so the search box filters whichever adapter the field holds at
 * that moment.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.fpt.adapter.GeffListAdapter;
import app.fleet.GeffWhCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FormGeffListEfektivitasWh extends AppCompatActivity {

    /**
     * loadData sends the selected item's text as the shift value, and does nothing while nothing
     * is selected.
     */
    public Spinner shiftSpinner;
    public LinearLayout locationLayout;
    public RecyclerView recyclerView;
    public EditText searchField;

    /**
     * Backs only the adapter built in onCreate; later responses swap in an adapter over the
     * response list instead of refilling this one.
     */
    public List<ClsListGeff> items = new ArrayList<>();

    public SharedPreferences preferences;


    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout secondaryLayout;

    public RelativeLayout pickDateLayout;
    public Calendar calendar;
    public EditText dateField;
    /**
     * Date sent with each request, always as yyyyMMdd: today at start, then whatever the picker
     * last set.
     */
    public String dateParam;
    public String header;
    /**
     * Today as yyyy-MM-dd, shown at start; dates chosen in the picker are shown as dd-MMM-yyyy
     * instead.
     */
    public String displayDate;

    /**
     * Replaced on every non-empty response; the search watcher reads this field each time, so it
     * filters the list shown last.
     */
    public GeffListAdapter adapter;
    public SessionChecker tracker;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_geff);
        // Each request reads the token from this file under "token"; if the key is missing, an
        // empty string is sent.
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Geff Efektivitas WH");
        }

        noDataLayout = findViewById(R.id.no_data);
        getIntent().getStringExtra("loader");

        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryBtn = findViewById(R.id.btn_try_again);
        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });


        // Built over the empty `items` so the search watcher has an adapter before any response;
        // the RecyclerView only gets the adapters made in loadData.
        adapter = new GeffListAdapter(this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        locationLayout = findViewById(R.id.lnr_lokasi);
        // The location row stays hidden; loadData sends the fixed value "lokasi" as the location.
        locationLayout.setVisibility(View.GONE);

        Spinner locationSpinner = findViewById(R.id.spn_lokasi);
        shiftSpinner = findViewById(R.id.spn_shift);

        dateField = findViewById(R.id.tgl);
        // The same day in two forms: dashed for the screen, compact for the server.
        displayDate = ViewUtils.formatNowString("yyyy-MM-dd");
        dateParam = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(displayDate);

        // First request carries only the token, with no date or shift; its callback gets this
        // activity to update.
        ApiContainer.createAuthService().getGeff(preferences.getString("token", "")).enqueue(new GeffWhCallback(this));

        pickDateLayout = findViewById(R.id.pickTgl);
        // Holds the last picked date, so reopening the picker starts there; until then it is the
        // current time.
        calendar = Calendar.getInstance();

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FormGeffListEfektivitasWh.this,R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored without conversion.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
                        // Both formats use Locale.US, so month names and digits don't follow the
                        // device locale; `dateParam` is updated before loadData so the request
                        // uses the new day.
                        dateParam = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        loadData();
                    }
                }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs in the background, and the listener is called back on completion
                // with the result count.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's items once filtering completes to choose between the
                        // list and the no-data view.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        tracker = new SessionChecker(this);
        // Session expiry is checked once the views are set up.
        tracker.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the indicator and sends no request.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen; the item still passes to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Moves the screen into its loading state (progress only) and requests records for
     * `dateParam`, the fixed location "lokasi" and the selected shift's text. It returns before
     * touching any view when the spinner has no selection, so that case leaves the current screen
     * as it is.
     */
    public void loadData(){

        if (shiftSpinner.getSelectedItem() == null) {
            return;
        }

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The shift sent is `toString()` of the selected spinner item.
        ApiContainer.createAuthService().getGeffByDateLocationShift(preferences.getString("token", ""), dateParam, "lokasi", shiftSpinner.getSelectedItem().toString()).enqueue(new Callback<List<ClsListGeff>>() {
            @Override
            public void onResponse(Call<List<ClsListGeff>> call, Response<List<ClsListGeff>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful response with a null body throws on `size()`, and the catch
                        // then shows the failure view.
                        List<ClsListGeff> listGeffEfektivitasWh = response.body();
                        if (listGeffEfektivitasWh.size() > 0) {
                            if (listGeffEfektivitasWh.size() > 0) {
                                // Each non-empty result gets a fresh adapter with an empty
                                // Callback, then the adapter is attached and the list made
                                // visible.
                                adapter = new GeffListAdapter(FormGeffListEfektivitasWh.this, listGeffEfektivitasWh, header, new GeffListAdapter.Callback() {});
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                secondaryLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else{
                            // An empty list shows the no-data view; the RecyclerView stays hidden
                            // from the start of loadData.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // The success path hides the failure view and the spinner. A thrown
                        // exception shows the failure view instead.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }else{
                    // A non-success HTTP status shows the failure view with the retry button.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListGeff>> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
