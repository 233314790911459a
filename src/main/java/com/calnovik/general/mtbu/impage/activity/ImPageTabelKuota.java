/*
 * Shows a table of bus quota rows for one month period chosen from a spinner, fetched from the
 * authenticated API with the token kept in SecurePreferences. onCreate wires the views, builds
 * four yyyyMM periods starting with the current month, and ends by calling loadData. loadData also
 * runs on every spinner selection. Each call resets the no-data, list and failed-connection views,
 * then shows exactly one outcome when the response arrives. A successful, non-empty response swaps
 * in a new KuotaAdapter, and the search box filters whichever adapter the field holds at the time.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import app.SessionChecker;
import app.zenterix.KuotaAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImPageTabelKuota extends AppCompatActivity{
    public RecyclerView listRecycler;
    public KuotaAdapter adapter;
    /**
     * Initial backing list for the first adapter only; loadData builds a new adapter over the
     * response list and never fills this list.
     */
    public List<ClsPageKuotaBus> pageItems = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public SecurePreferences preferences;
    public Spinner periodSpinner;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout loadingLayout;
    public TextView userInfoText;
    public LinearLayout totalLayout;
    public EditText searchField;
    public SessionChecker helper;
    public Calendar calendar;
    /**
     * The spinner's entries, and the period strings sent to the API as they stand.
     */
    public String[] periods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impage_kuota_table);
        // The secure preferences supply the nrp and name for the user label and the token for
        // every request.
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Dashboard KUOTA");
        }

        calendar = Calendar.getInstance();
        noDataLayout = findViewById(R.id.no_data);
        String Tittle = getIntent().getStringExtra("loader");
        LinearLayout openSampleLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        LinearLayout totalLayout = findViewById(R.id.lnr_total);


        // This adapter is not attached to the recycler here; the recycler gets an adapter only in
        // loadData, so a search typed before data arrives filters this empty adapter and shows the
        // no-data view.
        adapter = new KuotaAdapter(ImPageTabelKuota.this, pageItems);
        listRecycler = findViewById(R.id.rv_pkh);
        listRecycler.setHasFixedSize(true);
        LinearLayoutManager listManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(listManager);
        listRecycler.setNestedScrollingEnabled(false);


        periodSpinner = findViewById(R.id.spn_periode);

        TextView hcText = findViewById(R.id.totalovg);
        TextView rateText = findViewById(R.id.presentase);

        Date dateNow = new Date();
        String dateLabel = DateFormatter.formatDate(dateNow, "dd-MMM-yyyy");

        TextView titleText = findViewById(R.id.txt_statistik);



        searchField = findViewById(R.id.edt_search);


        // Any exception while reading the stored nrp and name or setting the label is swallowed,
        // leaving the label as the layout defines it.
        try {
            userInfoText = findViewById(R.id.keterangannama);
            String info = preferences.getString("nrp") + " - " + preferences.getString("name");
            userInfoText.setText(info);
        } catch (Exception e) { }

        // The failed-connection view starts visible, but the loadData call at the end of onCreate
        // hides it again before the request is sent.
        failedConnectLayout.setVisibility(View.VISIBLE);


        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter always targets the adapter currently in the field, so once loadData
                // has swapped adapters, searching works on the latest response.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The filter publishes its result asynchronously, so the no-data view is
                        // updated once the result for the text just typed is available.
                        if (adapter.filteredItems.size() > 0) {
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

        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(
                R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);

        helper = new SessionChecker(this);
        // Runs on every creation, before any request is queued.
        helper.checkSessionExpired();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinning indicator; it does not call loadData.
                refreshLayout.setRefreshing(false);
            }
        });

        // Locale.US keeps the yyyyMM digits ASCII whatever the device locale, so the period string
        // the API receives has a fixed form.
        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        SimpleDateFormat myMonthFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        String thisMonth = myMonthFormat.format(calendar.getTime());
        // Holds the current month and the next three months; for a November start the entries are
        // YYYY11, YYYY12, then the next year's 01 and 02, because Calendar.add rolls the year
        // over.
        periods = new String[4];
        // Adding zero leaves the calendar on the current month, so the first entry is this month.
        calendar.add(Calendar.MONTH, 0);
        periods[0] = apiFormat.format(calendar.getTime());


        calendar.add(Calendar.MONTH, 1);
        periods[1] = apiFormat.format(calendar.getTime());

        calendar.add(Calendar.MONTH, 1);
        periods[2] = apiFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        periods[3] = apiFormat.format(calendar.getTime());


        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ImPageTabelKuota.this,
                R.layout.temp_item_spinner3, periods);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        periodSpinner.setAdapter(spinnerAdapter);

        // Every selection reloads the table. A Spinner also reports its initial selection once
        // laid out, so together with the explicit call below, loading can run twice at startup.
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The spinner adapter is set above, so getSelectedItem in loadData already has a period to
        // read.
        loadData();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up/Home closes this screen and returns to the one that opened it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    public void loadData(){
        // Starts from a neutral state so stale list, no-data or error views from the previous
        // period do not remain while the new request is in flight.
        noDataLayout.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        // Sends the stored token and the selected period string, for example a yyyyMM value from
        // the periods array, to the quota endpoint.
        Call<List<ClsPageKuotaBus>> loginCall =
                ApiContainer.createAuthService().readBusQuotaByPeriod(preferences.getString("token"), periodSpinner.getSelectedItem().toString());
        // Retrofit on Android delivers these callbacks on the main thread, which is why views are
        // changed directly inside them.
        loginCall.enqueue(new Callback<List<ClsPageKuotaBus>>() {
            public void onResponse(Call<List<ClsPageKuotaBus>> call, Response<List<ClsPageKuotaBus>> response) {

                if (response.isSuccessful()) {

                    try {
                        // A successful response with no body makes items null; the size check then
                        // throws and the catch shows the failed-connection view.
                        List<ClsPageKuotaBus> items = response.body();

                        if (items.size() > 0) {
                            if (items.size() > 0) {
                                // A new adapter over the response list replaces the previous one
                                // each time, so the list always shows only the latest period.
                                adapter = new KuotaAdapter(ImPageTabelKuota.this, items);
                                adapter.notifyDataSetChanged();
                                listRecycler.setAdapter(adapter);
                                listRecycler.setVisibility(View.VISIBLE);
                                Log.d("1", "1");
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                totalLayout.setVisibility(View.GONE);
                                listRecycler.setVisibility(View.GONE);
                                Log.d("2", "2");
                            }

                        } else {
                            // An empty result shows the no-data view; the list stays hidden from
                            // the reset at the start of loadData.
                            noDataLayout.setVisibility(View.VISIBLE);
                            Log.d("3", "3");
                        }
                        // These run only when handling did not throw, and close out the loading
                        // and refresh indicators.
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        Log.d("4", "4");
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);

                    }
                } else {
                    // A non-2xx response shows the failed-connection view; the refresh indicator
                    // is left as it is on this path.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            // Network errors and body conversion failures arrive here and are shown the same way
            // as a failed response.
            public void onFailure(Call<List<ClsPageKuotaBus>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }


}
