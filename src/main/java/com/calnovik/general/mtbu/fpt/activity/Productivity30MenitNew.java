/*
 * Shows 30-minute productivity records for one unit, named by the "unit" intent extra, first from
 * the server and otherwise from local data. When the request fails or returns an error status, it
 * loads the local tbl_times_p2h rows for that unit instead. loadProductivity runs at the end of
 * onCreate and again on each onResume. The search box filters only the local adapter, so it acts
 * only after the fallback list has been shown. Unlike Productivity30Menit, this screen has no
 * filter button and no options menu.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.fleet.ProductivityAdapter;
import app.times.adapter.TimesP2hLocalAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Productivity30MenitNew extends AppCompatActivity {

    public ProductivityAdapter productivityAdapter;
    public TimesP2hLocalAdapter listAdapter;
    public SharedPreferences prefs;
    public SessionChecker activityHelper;
    public RelativeLayout noDataLayout, progressLayout, connectionFailedLayout;
    public RecyclerView recyclerView;
    public EditText searchField;
    public List<tbl_times_p2h> records = new ArrayList<>();
    /**
     * Read once in onCreate, before loadProductivity first uses it, and then sent both as the
     * request parameter and as the argument of the local query.
     */
    public String unit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productivity_30_menit);

        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String tanggal = getIntent().getStringExtra("tanggal");
        String status = getIntent().getStringExtra("status");
        String shift = getIntent().getStringExtra("shift");
        String site = getIntent().getStringExtra("site");
        unit = getIntent().getStringExtra("unit");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true,
                    "Productivity 30 Menit");
        }
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnrtoday = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // listAdapter is null until listAll has run; the exception that causes is
                // swallowed by the empty catch, so search does nothing while server data is shown.
                try {
                    listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // For example, if 3 local rows exist and the typed text matches none
                            // of them, the count becomes 0 and the no-data layout appears.
                            if (listAdapter.getItemCount() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception ex) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadProductivity();
    }

    public void loadProductivity() {
        // Every load resets the screen so that only the progress layout is visible.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Only the given unit's records are requested, together with the token from the "opage"
        // preferences.
        Call<List<ClsProductivity30Menit>> param = ApiContainer.createAuthService().GetListPdty30MenitByUnit(prefs.getString("token", ""), unit);
        param.enqueue(new Callback<List<ClsProductivity30Menit>>() {
            @Override
            public void onResponse(Call<List<ClsProductivity30Menit>> param2Call, Response<List<ClsProductivity30Menit>> param2Response) {
                // A successful but empty list shows the no-data layout, while an error status
                // falls through to the local rows below.
                if (param2Response.isSuccessful()) {
                    // This local list hides the records field, which keeps only what listAll
                    // loaded.
                    List<ClsProductivity30Menit> records = param2Response.body();
                    if (records.size() > 0) {
                        productivityAdapter = new ProductivityAdapter(Productivity30MenitNew.this, records,
                                new ProductivityAdapter.ProductivityItemListener() {
                                    @Override
                                    public void onProductivitySelected(ClsProductivity30Menit item) {

                                    }
                                });
                        recyclerView.setAdapter(productivityAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error status is handled the same way as a failed connection.
                    listAll();
                }

            }

            @Override
            public void onFailure(Call<List<ClsProductivity30Menit>> param2Call, Throwable param2Throwable) {
                param2Throwable.toString();
                // On failure the unit's local records are shown.
                listAll();
            }
        });
    }

    // Shows the locally stored records instead of the server data
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Only this unit's local records are loaded, on the main thread.
        records = SugarRecord.find(tbl_times_p2h.class, "unit = ?", unit);

        if (records.size() > 0) {
            if (records.size() > 0) {
                listAdapter = new TimesP2hLocalAdapter(
                        Productivity30MenitNew.this,
                        records,
                        new TimesP2hLocalAdapter.P2hItemListener() {
                            @Override
                            public void onItemSelected(tbl_times_p2h item) {
                            }
                        });
                // The adapter is rebuilt on each fallback, so the search filter starts again from
                // this unit's full local list.
                listAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(listAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Because the query runs synchronously, the progress layout is cleared in the same pass
        // that showed it.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches this unit's records each time the screen resumes.
        loadProductivity();
    }

}
