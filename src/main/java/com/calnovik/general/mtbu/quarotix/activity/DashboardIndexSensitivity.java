/*
 * Shows a searchable list of sensitivity index rows for a unit and period chosen from spinners,
 * and opens a web report for the chosen district and period. onCreate binds the views, starts
 * three spinner-data requests with the stored token and attaches listeners. A change to the shift
 * or unit spinner calls GetList, which shows the progress view, requests the rows and then swaps
 * in a new adapter or shows the empty or failed view. The search box filters whichever adapter is
 * current, and the retry button reruns GetList only after a first list request has finished. The
 * floating button builds a report URL from the district and shift selections and passes it to
 * WebViewActivity.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.common.feature.qtima.sensitivity.adapter.SensitivityAdapter;
import app.quarotix.callback.PeriodSpinnerCallback;
import app.quarotix.callback.SensitivityDistrictCallback;
import app.quarotix.callback.SensitivitySectionCallback;
import app.callbacks.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardIndexSensitivity extends AppCompatActivity {

    public ArrayAdapter<String> Adapter;
    public LinearLayout lnr_filter;
    public RecyclerView rv_unit;
    /**
     * State views for the list area: GetList hides all of them and shows prgs_master, then ends
     * with rv_unit, no_data or failed_connect visible.
     */
    public RelativeLayout failed_connect, no_data, prgs_master;
    public SharedPreferences mPref;
    public View v_filter, v_search;
    public Button btn_try_again;
    public EditText edt_search;
    public Spinner spn_district, spn_shift, spn_kode_unit;
    public ImageView img_expand;
    public FloatingActionButton fab_filter;
    /**
     * Replaced by a new adapter each time GetList receives a non-empty list; the first one wraps
     * the empty UbAdapter list.
     */
    public SensitivityAdapter _dashboardSensitivityAdapter;

    public final List<String> dataF = new ArrayList<>();
    public final List<String> dataD = new ArrayList<>();

    public List<ClsDashboardSensitivity> UbAdapter = new ArrayList<>();

    public SessionChecker sessionChecker;
    /**
     * Incremented in every onResume, so it counts resumes and is 1 after the first one.
     */
    public int value = 0;
    /**
     * Stays 1 until the first list request completes or fails, when it becomes 2; until then the retry
     * button does nothing.
     */
    public int prosesData = 1;
    public final List<String> dataS = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard_redo);
        // Private preferences file holding the auth token; every request in this class reads the
        // key token with an empty-string default.
        mPref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        final String header = intent.getStringExtra("header");
        final String status = intent.getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Dashboard Index Sensitivity");
        }

        RelativeLayout rlt_master = findViewById(R.id.rlt_master);
        failed_connect = findViewById(R.id.failled_connect);
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        edt_search = findViewById(R.id.edt_search);
        v_filter = findViewById(R.id.v_filter);
        lnr_filter = findViewById(R.id.lnr_filter);
        img_expand = findViewById(R.id.img_expand);
        v_search = findViewById(R.id.v_search);
        spn_district = findViewById(R.id.spn_district);
        spn_shift = findViewById(R.id.spn_shift);
        spn_kode_unit = findViewById(R.id.spn_kode_unit);

        rv_unit = findViewById(R.id.rv_unit);
        // A fixed size lets RecyclerView skip re-measuring itself when the item contents change.
        rv_unit.setHasFixedSize(true);
        LinearLayoutManager mlinearlayoutmanager = new LinearLayoutManager(rv_unit.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(mlinearlayoutmanager);

        // Bound before any request returns, so the RecyclerView and the search filter have an
        // adapter from the start.
        _dashboardSensitivityAdapter = new SensitivityAdapter(this, UbAdapter);
        rv_unit.setAdapter(_dashboardSensitivityAdapter);

        fab_filter = findViewById(R.id.fab_filter);

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardIndexSensitivity.this, WebViewActivity.class);
                intent.putExtra("header", "Review Hasil Observasi");

                // The report URL is built from the visible spinner texts, each encoded as a query
                // value.
                if (spn_district.getSelectedItem() == null || spn_shift.getSelectedItem() == null) {
                    // With no selection in either spinner, nothing is started and the intent built
                    // above is dropped.
                    return;
                }
                // Example: a district selection of North Pit encodes to North%20Pit, giving
                // reportUrl followed by DashboardQuarotix/Index?district=North%20Pit&period= and
                // then the encoded shift text.
                StringBuilder introspectionUrl = new StringBuilder()
                        .append(ServerConfig.reportUrl)
                        .append("DashboardQuarotix/Index?district=")
                        .append(Uri.encode((String) spn_district.getSelectedItem())).append("&period=");
                introspectionUrl.append(Uri.encode((String) spn_shift.getSelectedItem())).append("");
                intent.putExtra("urls", introspectionUrl.toString());
                startActivity(intent);
            }
        });

        // The three spinner loads (district, period, section) run concurrently with no fixed
        // completion order, and each callback is given this activity.
        ApiContainer.createAuthService().getListFTWDistrict(mPref.getString("token", "")).enqueue(new SensitivityDistrictCallback(this));


        ApiContainer.createAuthService().getQuarotixPeriodSpinner(mPref.getString("token", "")).enqueue(new PeriodSpinnerCallback(this));


        ApiContainer.createAuthService().getQuarotixSectionSpinner(mPref.getString("token", "")).enqueue(new SensitivitySectionCallback(this));


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering can finish after this returns, so the no-data view is updated once
                // the filter completes.
                final SensitivityAdapter adapter = _dashboardSensitivityAdapter;
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter that ran this filter, which GetList may have replaced
                        // with a new one.
                        if (adapter.filteredItems.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prosesData != 1) {
                    // Passes the unit spinner text as the district and the shift text as the
                    // period, the same pair GetList falls back to when it is given empty strings.
                    GetList(spn_kode_unit.getSelectedItem().toString(), spn_shift.getSelectedItem().toString());
                }
            }
        });

        v_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown also requires every ancestor to be visible, so this tests effective
                // visibility, not just lnr_filter's own flag.
                if (lnr_filter.isShown()) {
                    lnr_filter.setVisibility(View.GONE);
                    v_search.setVisibility(View.GONE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    lnr_filter.setVisibility(View.VISIBLE);
                    v_search.setVisibility(View.VISIBLE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // Runs after all views and listeners are set up; the session check is given this activity.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Empty strings make GetList read the current unit and shift selections itself.
                GetList("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spn_kode_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GetList("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen, returning to the previous one on the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        value++;
    }

    /**
     * Issues one list request for the given district and period and updates the list area in the
     * Retrofit callback, which runs on the main thread on Android.
     */
    public void GetList(String district, String period) {
        Call<List<ClsDashboardSensitivity>> call;

        // Hides every result view before the request so that only the progress view shows while it
        // is pending.
        prgs_master.setVisibility(View.VISIBLE);
        failed_connect.setVisibility(View.GONE);
        rv_unit.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);

        // Empty arguments fall back to the current spinner selections
        if (district == "" && period == "") {
            // The == test compares references, so it matches the "" literals passed by the spinner
            // listeners; the unit spinner then supplies the district and the shift spinner the
            // period.
            district = (String) spn_kode_unit.getSelectedItem();
            period = (String) spn_shift.getSelectedItem();
        }

        call = ApiContainer.createAuthService().GetIndexSensitivity(mPref.getString("token", ""), district, period);

        call.enqueue(new Callback<List<ClsDashboardSensitivity>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardSensitivity>> call, Response<List<ClsDashboardSensitivity>> response) {
                // Set on any response, successful or not, which lets the retry button work from
                // then on.
                prosesData = 2;

                if (response.isSuccessful()) {
                    List<ClsDashboardSensitivity> list = response.body();

                    // An empty list keeps the previous adapter, and rv_unit stays hidden because
                    // it was hidden at the start of this call.
                    if (list.size() > 0) {
                        // A new adapter is created rather than the old one updated; the search
                        // watcher uses it from the next keystroke because it reads the field on
                        // each change.
                        _dashboardSensitivityAdapter = new SensitivityAdapter(DashboardIndexSensitivity.this, list);
                        rv_unit.setAdapter(_dashboardSensitivityAdapter);
                        _dashboardSensitivityAdapter.notifyDataSetChanged();
                        rv_unit.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }

                    prgs_master.setVisibility(View.GONE);
                } else {
                    // A status outside the 2xx range is handled like a network failure: the retry
                    // view replaces the progress view.
                    failed_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDashboardSensitivity>> call, Throwable t) {
                // Transport failures end the same way as an unsuccessful status and also unlock
                // the retry button.
                prosesData = 2;
                failed_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
}
