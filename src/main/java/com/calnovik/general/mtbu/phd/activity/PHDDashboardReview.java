/*
 * Shows a daily review list for one date and one shift, fetched over an authenticated call.
 * onCreate wires the views and sets today's date, then calls GetSpinnerPeriode, which installs the
 * two-entry shift spinner. That spinner's selection listener is the one place that sends the
 * request, so picking a date, picking a shift and the retry button all go through it. The request
 * reads the shared period field and the spinner's current item, and hands the activity to
 * DashboardReviewCallback for the response. Typing in the search box filters the adapter and
 * toggles the empty-state view by its item count.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import dashboard.review.adapter.PHDReviewAdapter;
import app.phd.callback.DashboardReviewCallback;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PHDDashboardReview extends AppCompatActivity {
    public SharedPreferences prefs;
    public Spinner spnshift;
    public EditText search, dateEdittxt;
    public String tglSelected;
    public RelativeLayout noDataLayout, failedLayout,
            loadingLayout;
    public LinearLayout contentlayout, bantuanLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public PHDReviewAdapter recyclerAdapter;
    /**
     * Backing list given to the adapter when onCreate builds it; it starts empty.
     */
    public List<ClsDashboardReviewMtbu> items = new ArrayList<>();
    public RelativeLayout btnTgl;
    public Calendar calendar;
    /**
     * period holds the date sent to the server in yyyyMMdd form; onCreate sets it to today and the
     * date picker rewrites it before the spinner is rebuilt.
     */
    public String period, DashboardType;
    public SessionChecker netHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_dashboard_review);
        // The session token for the request is read from these preferences; a missing token is
        // sent as an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard PHD Daily"); // Set title
        } // Get the ActionBar here to configure the way it behaves.

        noDataLayout = findViewById(R.id.no_data);
        getIntent().getStringExtra("loader");
        LinearLayout bantuanKacamataLyout = bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        Button tryAgain = findViewById(R.id.btn_try_again);
        // Retry calls the spinner's own selection listener with its current position and id, so it
        // resends the same period and shift. spnshift is read at click time, after onCreate has
        // assigned it below.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spnshift.getOnItemSelectedListener().onItemSelected(spnshift, null,
                        spnshift.getSelectedItemPosition(), spnshift.getSelectedItemId());
            }
        });

        recyclerAdapter = new PHDReviewAdapter(this, items);
        recyclerView =  findViewById(R.id.rv_pkh);
        RecyclerView.LayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        spnshift = findViewById(R.id.spn_shift);
        search =findViewById(R.id.edt_search);
        dateEdittxt =findViewById(R.id.tgl);

        // The box first shows today as yyyy-MM-dd, while the picker later writes dd-MM-yyyy;
        // period always uses yyyyMMdd, the form sent to the server.
        tglSelected = ViewUtils.formatNowString("yyyy-MM-dd");
        period = ViewUtils.formatNowString("yyyyMMdd");
        dateEdittxt.setText(tglSelected);
        // Must come after spnshift and period are set, since the spinner's listener reads both
        // when it fires.
        GetSpinnerPeriode();

        btnTgl = findViewById(R.id.pickTgl);
        // One Calendar is kept across picks, so the dialog reopens on the last chosen date rather
        // than on today.
        calendar = Calendar.getInstance();
        btnTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(PHDDashboardReview.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are stored
                        // as they are; the MM pattern then prints them one-based, so Month 0
                        // becomes 01.
                        calendar.set(Calendar.YEAR, Year);
                        calendar.set(Calendar.MONTH, Month);
                        calendar.set(Calendar.DAY_OF_MONTH, Day);

                        dateEdittxt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
                        period = new SimpleDateFormat("yyyyMMdd", Locale.US)
                                .format(calendar.getTime());

                        // Rebuilding the spinner resets it to the first shift, and the spinner
                        // reports that selection once the new adapter is laid out, which sends the
                        // request for the new period.
                        GetSpinnerPeriode();


                    }
                }, year, month, dayOfMonth);
                
                dpd.show();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs off the main thread and calls this listener after publishing its
                // results, so the empty-state check sees the filtered list.
                recyclerAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Shows the empty-state view based on whatever the adapter's items list
                        // holds once the filter has published its results.
                        if (recyclerAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        netHelper = new SessionChecker(PHDDashboardReview.this);
        // The session is checked once, when the screen is created; onResume does not repeat it.
        netHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the indicator; it sends no request.
                swipeRefresh.setRefreshing(false);
            }
        });


    }

    /**
     * Installs a fresh adapter with shift values 1 and 2, plus a listener that hides the failure,
     * empty and list views, shows loading and sends the token, period and selected shift. Calling
     * it again replaces both the adapter and the listener.
     */
    public void GetSpinnerPeriode(){

        final List<String> ls = ViewUtils.listOfTwo("1","2");
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, ls);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnshift.setAdapter(adapter);
        spnshift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                              @Override
                                              public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                                  failedLayout.setVisibility(View.GONE);
                                                  noDataLayout.setVisibility(View.GONE);
                                                  recyclerView.setVisibility(View.GONE);
                                                  loadingLayout.setVisibility(View.VISIBLE);

                                                  // The shift text is taken from the spinner's current
                                                  // item rather than pos, so a retry that passes the
                                                  // current position sends the same value; the
                                                  // callback receives the activity itself.
                                                  ApiContainer.createAuthService().DashboardReviewDaily(prefs.getString("token", ""), period, spnshift.getSelectedItem().toString())
                                                          .enqueue(new DashboardReviewCallback(PHDDashboardReview.this));
                                              }

                                              @Override
                                              public void onNothingSelected(AdapterView<?> parent) {

                                              }
                                          }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen; the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
