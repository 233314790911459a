/*
 * Shows a daily leave review list for one date, loaded from one of two authenticated endpoints
 * chosen by the "header" intent extra. It reuses the shift dashboard layout, hides its shift row
 * and relabels two column headers. onCreate sets today's period and loads at once; the date picker
 * and the retry button reload through the same header check. Each load resets the views to the
 * loading state before its callback shows the list, the empty view or the failure view. Each
 * successful non-empty response replaces the adapter, and the search box filters whichever adapter
 * the field holds at that moment.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import dashboard.review.adapter.PhdReviewMainAdapter;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDDashboardReviewCuti extends AppCompatActivity {
    public SharedPreferences prefs;
    public TextView shifttxt, absentxt;
    public EditText search, dateEdittxt;
    /**
     * headerType comes from the intent and picks both the title and which loader runs; equals is
     * called on it, so the extra must be present.
     */
    public String tglSelected,headerType;
    public RelativeLayout noDataLayout, failedLayout,
            loadingLayout;
    public LinearLayout shiftLyout,
            contentlayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each successful non-empty load, so any code holding the
     * adapter has to re-read this field.
     */
    public PhdReviewMainAdapter recyclerAdapter;
    public List<ClsDashboardReviewMtbu> items = new ArrayList<>();
    public RelativeLayout btnTgl;
    public Calendar calendar;
    /**
     * period is the yyyyMMdd date sent with each request; both loaders set dashboardType to the
     * same fixed value.
     */
    public String period, dashboardType;
    public SessionChecker netHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_dashboard_review);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerType = getIntent().getStringExtra("header");
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Any header value other than SUBCONT gets the plain title.
            if (headerType.equals("SUBCONT")) {
                actionBar.setTitle("PHD Daily Cuti Subcont");
            } else {
                actionBar.setTitle("PHD Daily Cuti");
            }
        }

        noDataLayout = findViewById(R.id.no_data);
        getIntent().getStringExtra("loader");
        shiftLyout = findViewById(R.id.lnr_shift);
        // The leave view has no shift filter, so the shift row from the shared layout is hidden
        // and both requests send an empty shift.
        shiftLyout.setVisibility(View.GONE);
        LinearLayout bantuanKacamataLyout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the load for the current period, using the same header check as
                // onCreate and the date picker.
                if (headerType.equals("PAMA")) {
                    loadPamaData();
                } else {
                    loadSubcontData();
                }
            }
        });
        // This first adapter, over the empty items list, is not attached to the RecyclerView; it
        // gives the search watcher something to filter before the first load completes.
        recyclerAdapter = new PhdReviewMainAdapter(this, items );
        recyclerView = findViewById(R.id.rv_pkh);
        RecyclerView.LayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        Spinner spnshift = findViewById(R.id.spn_shift);
        shifttxt = findViewById(R.id.txtshift);
        absentxt = findViewById(R.id.txtabsen);

        search = findViewById(R.id.edt_search);
        dateEdittxt = findViewById(R.id.tgl);

        tglSelected = ViewUtils.formatNowString("yyyy-MM-dd");
        period = ViewUtils.formatNowString("yyyyMMdd");
        dateEdittxt.setText(tglSelected);

        // Loading starts before the rest of onCreate runs, but Retrofit delivers callbacks on the
        // main thread on Android, so onCreate finishes and swipeRefresh is assigned before any
        // callback touches it.
        if (headerType.equals("PAMA")) {
            loadPamaData();
        }else {
            loadSubcontData();
        }


        // The shared layout's column headers are relabeled for leave data.
        shifttxt.setText("status");
        absentxt.setText("Pl Cuti");

        btnTgl = findViewById(R.id.pickTgl);
        // One Calendar is kept across picks, so the dialog reopens on the last chosen date.
        calendar = Calendar.getInstance();
        btnTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(PHDDashboardReviewCuti.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are stored
                        // directly; MM prints them one-based, so Month 0 becomes 01.
                        calendar.set(Calendar.YEAR, Year);
                        calendar.set(Calendar.MONTH, Month);
                        calendar.set(Calendar.DAY_OF_MONTH, Day);
                        dateEdittxt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
                        period = new SimpleDateFormat("yyyyMMdd", Locale.US)
                                .format(calendar.getTime());

                        // A newly chosen date reloads from the same endpoint that onCreate used,
                        // with period already updated above.
                        if (headerType.equals("PAMA")) {
                            loadPamaData();
                        } else {
                            loadSubcontData();
                        }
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
                // recyclerAdapter is read on each keystroke, so after a load the filter runs on
                // the adapter built from the latest response.
                recyclerAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty state follows the adapter's items after filtering, so a query
                        // that matches nothing shows the no-data view even though rows were
                        // loaded.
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

        netHelper = new SessionChecker(PHDDashboardReviewCuti.this);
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
     * Fetches leave entries for period with an empty shift from the first of the two endpoints. It
     * first hides the empty, list and failure views and shows loading, so each outcome below only
     * has to reveal its own view.
     */
    public void loadPamaData() {

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().DashboardReviewDailyCuti(prefs.getString("token", ""), period, "")
                .enqueue(new Callback<List<ClsDashboardReviewMtbu>>() {
                    @Override
                    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {
                        if (response.isSuccessful()) {

                            try {
                                // A null body makes size() throw, and the catch turns that into
                                // the failure view.
                                List<ClsDashboardReviewMtbu> responBody = response.body();


                                if (responBody.size() > 0) {
                                    if (responBody.size() > 0) {
                                        // This loader always passes the fixed type to the adapter,
                                        // while loadSubcontData passes headerType.
                                        dashboardType = "pama";
                                        recyclerAdapter = new PhdReviewMainAdapter(PHDDashboardReviewCuti.this, responBody, dashboardType, new PhdReviewMainAdapter.ReviewAdapterMarker() {
                                            @Override
                                            public void onMarkerClick(int ms, int urt, ClsDashboardReviewMtbu item, String cuid) {

                                            }
                                        });
                                        recyclerAdapter.notifyDataSetChanged();
                                        // The response list becomes the new adapter's data
                                        // directly, and setAdapter draws it; the list is then made
                                        // visible because the start of the load hid it.
                                        recyclerView.setAdapter(recyclerAdapter);

                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        contentlayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // For example, an empty list shows the no-data view while the
                                    // list stays hidden from the reset at the start.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                                // The loading view is cleared here, or by the catch below, which
                                // shows the failure view instead.
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                // Clears the pull-to-refresh indicator along with the loading
                                // view.
                                swipeRefresh.setRefreshing(false);
                            } catch (Exception ex) {
                                failedLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            // A response with a non-success HTTP status shows the failure view,
                            // and the retry button then repeats the request.
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
                        // Network or conversion failures end in the same failure view as an
                        // exception while reading the body.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }


    /**
     * Same flow as loadPamaData against the other endpoint; only the call and the adapter's type
     * argument differ.
     */
    public void loadSubcontData() {

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().DashboardReviewDailyCutiSubcont(prefs.getString("token", ""), period, "")
                .enqueue(new Callback<List<ClsDashboardReviewMtbu>>() {
                    @Override
                    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {
                        if (response.isSuccessful()) {

                            try {
                                List<ClsDashboardReviewMtbu> responBody = response.body();


                                if (responBody.size() > 0) {
                                    if (responBody.size() > 0) {
                                        dashboardType = "pama";
                                        // headerType is passed as the adapter type, so the adapter
                                        // receives the intent's header value, even though
                                        // dashboardType is still set to the fixed value just
                                        // above.
                                        recyclerAdapter = new PhdReviewMainAdapter(PHDDashboardReviewCuti.this, responBody, headerType, new PhdReviewMainAdapter.ReviewAdapterMarker() {
                                            @Override
                                            public void onMarkerClick(int ms, int urt, ClsDashboardReviewMtbu item, String cuid) {

                                            }
                                        });
                                        recyclerAdapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(recyclerAdapter);

                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        contentlayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // For example, an empty list shows the no-data view and leaves
                                    // the list hidden.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            } catch (Exception ex) {
                                failedLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            // A response with a non-success HTTP status shows the failure view,
                            // which offers the retry button.
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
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
