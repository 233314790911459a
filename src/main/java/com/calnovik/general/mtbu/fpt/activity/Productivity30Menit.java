/*
 * Lists 30-minute productivity records fetched from the server. When the request fails or returns
 * an error status, it shows every tbl_times_p2h row stored locally with Sugar ORM instead.
 * loadProductivity is called at the end of onCreate and again from each onResume, so it also runs
 * straight after creation and after returning from any screen. The search box filters only the
 * local adapter, so it has an effect only once the fallback list is shown. The floating button
 * opens TimesP2H, and the sync menu item hands the work to TimesSyncHelper.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.fleet.ProductivityAdapter;
import app.times.listener.TimesSyncHelper;
import app.times.adapter.TimesP2hLocalAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Productivity30Menit extends AppCompatActivity {

    /**
     * Rebuilt on every successful response with a non-empty list.
     */
    public ProductivityAdapter productivityAdapter;
    /**
     * Set only by listAll, so it stays null until the fallback path has run.
     */
    public TimesP2hLocalAdapter listAdapter;
    public SharedPreferences prefs;
    public SessionChecker activityHelper;
    public RelativeLayout noDataLayout, progressLayout, connectionFailedLayout;
    public RecyclerView recyclerView;
    public EditText searchField;
    public FloatingActionButton filterButton;
    /**
     * Replaced wholesale by listAll. The response handler declares its own local list with the
     * same name, so this field keeps whatever listAll loaded last.
     */
    public List<tbl_times_p2h> records = new ArrayList<>();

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
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true,
                    "Productivity 30 Menit");
        }
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnrtoday = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);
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
                // While listAdapter is still null, this call throws and the empty catch swallows
                // the exception, so typing has no visible effect until the local list is shown.
                try {
                    listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // The no-data layout follows the filtered count: for example, text
                            // that matches none of 5 rows leaves 0 items and shows it, and
                            // clearing the text brings the rows back and hides it.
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

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TimesP2H with no extras; coming back triggers onResume, which reloads the
                // server list.
                Intent productivity = new Intent(Productivity30Menit.this, TimesP2H.class);
                startActivity(productivity);
            }
        });

        loadProductivity();
    }

    public void loadProductivity() {
        // Every load starts from the same state, with only the progress layout visible, whichever
        // result the previous load ended in.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsProductivity30Menit>> param = ApiContainer.createAuthService().GetListPdty30Menit(prefs.getString("token", ""));
        param.enqueue(new Callback<List<ClsProductivity30Menit>>() {
            @Override
            public void onResponse(Call<List<ClsProductivity30Menit>> param2Call, Response<List<ClsProductivity30Menit>> param2Response) {
                // Only a non-success status falls back to local data; a successful empty list
                // shows the no-data layout instead.
                if (param2Response.isSuccessful()) {
                    List<ClsProductivity30Menit> records = param2Response.body();
                    if (records.size() > 0) {
                        productivityAdapter = new ProductivityAdapter(Productivity30Menit.this, records,
                                new ProductivityAdapter.ProductivityItemListener() {
                                    @Override
                                    public void onProductivitySelected(ClsProductivity30Menit item) {

                                    }
                                });
                        // Each successful response installs a fresh adapter, which replaces any
                        // local adapter shown by an earlier fallback.
                        recyclerView.setAdapter(productivityAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error status is treated like a failed connection: local rows are shown,
                    // and connectionFailedLayout stays hidden.
                    listAll();
                }

            }

            @Override
            public void onFailure(Call<List<ClsProductivity30Menit>> param2Call, Throwable param2Throwable) {
                param2Throwable.toString();
                // The connection-failed layout is never shown on this path; the local rows replace
                // the server data.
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
        // Loads every stored tbl_times_p2h row on the main thread, with no filter by unit, date or
        // shift.
        records = SugarRecord.listAll(tbl_times_p2h.class);

        if (records.size() > 0) {
            if (records.size() > 0) {
                listAdapter = new TimesP2hLocalAdapter(
                        Productivity30Menit.this,
                        records,
                        new TimesP2hLocalAdapter.P2hItemListener() {
                            @Override
                            public void onItemSelected(tbl_times_p2h item) {
                            }
                        });
                listAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(listAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Because the query above runs synchronously on the main thread, the progress layout shown
        // at the start is hidden again before the screen redraws.
        progressLayout.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // The temp_refresh menu supplies the sync item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.temp_refresh, paramMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sync) {
            TimesSyncHelper synckHelper = new TimesSyncHelper(this);
            synckHelper.syncMaster();
        }
        // Both handled items still fall through to the superclass, and the result is returned from
        // there.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the server each time the screen comes to the front, which also resets the
        // search results.
        loadProductivity();
    }

}
