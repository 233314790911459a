/*
 * Lists P2H checklist entries for approval. On every resume it shows only the progress panel and
 * sends an authenticated request for today's checklist, handing the response and this activity to
 * P2hApprovalListCallback. listAll reads every tbl_times_p2h row from the local SugarRecord store,
 * builds the adapter and then shows either the list or the no-data panel. The search field filters
 * whatever adapter listAll last built, so searching has an effect only after listAll has run. The
 * options menu and the filter button both start a master sync through TimesSyncHelper.
 */
package com.calnovik.general.mtbu.times.activity;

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
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.onepama.table.general.tbl_times_r_shift;

import app.SessionChecker;
import app.util.ApiContainer;
import app.times.listener.TimesSyncHelper;
import app.core.common.feature.times.listener.P2hApprovalListCallback;
import app.times.adapter.TimesP2hApprovalAdapter;
import app.times.adapter.TimesP2hLocalAdapter;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TimesListP2HApproval extends AppCompatActivity {

    public SessionChecker serverHelper;
    public EditText searchField;
    public RecyclerView recyclerView;
    public FloatingActionButton filterButton;
    public SharedPreferences prefs;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;

    public TimesP2hApprovalAdapter filterAdapter;
    /**
     * Null until listAll builds it; the search watcher and its no-data check read this field.
     */
    public TimesP2hLocalAdapter adapter;

    /**
     * Replaced as a whole by each listAll call with a fresh read of the local table.
     */
    public List<tbl_times_p2h> p2hList = new ArrayList<>();
    /**
     * Loaded at creation and reloaded on each click of the filter button.
     */
    public List<tbl_times_r_shift> shiftList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_p2h);

         // onResume reads the auth token from these preferences.
         prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String strTag = getIntent().getStringExtra("header");
        String strTanggal = getIntent().getStringExtra("tanggal");
        String strStatus = getIntent().getStringExtra("status");
        String strShift = getIntent().getStringExtra("shift");
        String strSite = getIntent().getStringExtra("site");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List P2H Approval");
        }
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout nodata = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);
        // Starts hidden, so the click handler set below only acts if other code makes the button
        // visible.
        filterButton.setVisibility(View.GONE);
        final Button button = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        serverHelper = new SessionChecker(this);
        // The session check runs before the listeners are attached and before the first load in
        // onResume.
        serverHelper.checkSessionExpired();

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before listAll has built the adapter, the dereference throws a
                // NullPointerException; the catch swallows it, so typing does nothing.
                try {
                    // a fresh filter runs on every change of the search text
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            try {
                                // The count is read after the filter has published. For example,
                                // text that matches no row leaves visibleItems empty and shows the
                                // no-data panel. Any exception here is swallowed, which leaves the
                                // panel as it was.
                                if (adapter.visibleItems.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        shiftList = SugarRecord.listAll(tbl_times_r_shift.class);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each click, so shift rows synced after the activity was created still
                // count.
                shiftList = SugarRecord.listAll(tbl_times_r_shift.class);
                // The TimesP2H form opens only when at least one shift row exists locally; with
                // none, a master sync starts instead.
                if (shiftList.size() > 0) {
                    Intent intent = new Intent(TimesListP2HApproval.this, TimesP2H.class);
                    startActivity(intent);
                } else {
                    new TimesSyncHelper(TimesListP2HApproval.this).syncMaster();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the sync item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the activity and sync starts a master sync; both paths still pass the item
        // to super.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            new TimesSyncHelper(this).syncMaster();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the panels to progress-only before the request, so an earlier list
        // or error panel never stays visible while it runs.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // With no stored token, an empty string is sent as the token.
        Call<List<ClsTimesP2H>> p2hRequest = ApiContainer.createAuthService().GetTimesP2HCheckListTodayAzure(prefs.getString("token", ""));
        p2hRequest.enqueue(new P2hApprovalListCallback(this));

    }

    /**
     * Reads all local tbl_times_p2h rows synchronously, builds a new TimesP2hLocalAdapter whose
     * item selection does nothing, and shows the list or the no-data panel. The progress panel is
     * hidden at the end on both paths.
     */
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        p2hList = SugarRecord.listAll(tbl_times_p2h.class);

        if (p2hList.size() > 0) {
            if (p2hList.size() > 0) {
                adapter = new TimesP2hLocalAdapter(TimesListP2HApproval.this, p2hList, new TimesP2hLocalAdapter.P2hItemListener() {
                    @Override
                    public void onItemSelected(tbl_times_p2h item) {

                    }
                });

                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so the progress panel never stays up after a local load.
        progressLayout.setVisibility(View.GONE);
    }
}
