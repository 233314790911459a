/*
 * Lists siren areas from a dedicated remote endpoint, narrowed by a pit spinner and by a search
 * box, in the same layout as the plain area list. onCreate binds the views, hides the floating
 * button, and calls loadAreas with the saved token. On success the pit spinner is rebuilt and its
 * selection listener shows the matching areas through an AreaListAdapter built with the fixed
 * value 13. An unsuccessful or failed response calls listAll, which shows locally stored timesheet
 * rows with the intent's mode instead. onResume refetches the list each time the screen returns.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.peltenex.list.AreaListAdapter;
import app.peltenex.listener.SirineSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeltenexAreaListSirine extends AppCompatActivity {

    /**
     * The three state panels are all hidden by each loader before it decides which one to reveal.
     */
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public FloatingActionButton filterButton;
    public RecyclerView recyclerView;
    /**
     * Filled only by listAll, which replaces it with every stored row.
     */
    public List<tbl_times_my_timesheet> timesheets = new ArrayList<>();
    /**
     * Rebuilt by every load. It stays null until a response or the fallback creates it, and the
     * search watcher tolerates that.
     */
    public AreaListAdapter listAdapter;
    public ArrayAdapter<String> categoryAdapter;
    public Spinner categorySpinner;
    public Spinner statusSpinner;
    public ArrayAdapter<String> pitAdapter;
    public EditText searchEdit;

    public SharedPreferences prefs;
    public SessionChecker startupHelper;
    /**
     * Taken from the "kode" extra, defaulting to 100. It sets the title and the fallback adapter,
     * but the siren list from the server always passes 13 instead.
     */
    public int mode;


    private List<ClsAreaHighrisk> al1 = new ArrayList<>();

    // Loads the siren areas and fills the pit spinner; falls back to the local timesheets on error.
    public void loadAreas() {
        // Progress replaces the list until the asynchronous callback decides what to show.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().ReadListPeltenexAreaSirineAzure(token).enqueue(new Callback<List<ClsAreaHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsAreaHighrisk>> call, Response<List<ClsAreaHighrisk>> response) {
                // A response outside the successful range falls back to local rows, like a network
                // error.
                if(response.isSuccessful()) {
                    final List<ClsAreaHighrisk> areas = response.body();

                    // Entries start with the seed from listOfOne("All") and add each pit once, in
                    // the order the response gives them. Pits X, Y, X, Z add X, Y, Z.
                    List<String> arr = ViewUtils.listOfOne("All");
                    for(ClsAreaHighrisk area : areas) {
                        if(arr.contains(area.getPit())){
                            continue;
                        }
                        arr.add(area.getPit());
                    }
                    pitAdapter = new ArrayAdapter<String>(PeltenexAreaListSirine.this, R.layout.temp_item_spinner3, arr);
                    pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    // The spinner reports its initial selection after being laid out, so the first
                    // list is built by the listener below rather than here.
                    statusSpinner.setAdapter(pitAdapter);
                    statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                            {
                                // Every selection filters the complete response again rather than
                                // the list currently shown.
                                ArrayList<ClsAreaHighrisk> matchingAreas = new ArrayList<>();
                                for(ClsAreaHighrisk area : areas) {
                                    String pit = area.getPit();
                                    // The second condition is the same for every area, so when it
                                    // holds the whole response is listed.
                                    if(ViewUtils.spinnerEqualsReversed(statusSpinner, pit) || ViewUtils.spinnerTextEquals(statusSpinner, "")) {
                                        matchingAreas.add(area);
                                    }
                                }

                                if(matchingAreas.size() > 0) {
                                    // The adapter gets the constant 13 here rather than mode, so
                                    // the list from the server does not depend on the "kode"
                                    // extra.
                                    listAdapter = new AreaListAdapter(PeltenexAreaListSirine.this, matchingAreas, 13, 555);
                                    recyclerView.setAdapter(listAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsAreaHighrisk>> call, Throwable t) {
                t.toString();
                // Any failure of the call, including one reading the body, falls back to the
                // stored timesheets.
                listAll();
            }
        });

    }
    /**
     * Reads all tbl_times_my_timesheet rows through Sugar ORM on the calling thread and shows them
     * with a click listener that does nothing. If the table is empty, the no-data view appears
     * instead.
     */
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        timesheets = SugarRecord.listAll(tbl_times_my_timesheet.class);

        if(timesheets.size()>0) {

            if(timesheets.size() > 0) {
                listAdapter = new AreaListAdapter(this, timesheets, new AreaListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet data) {
                    }
                }, mode);
                listAdapter.notifyDataSetChanged();

                recyclerView.setAdapter(listAdapter);

                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        // Hiding progress here covers both the filled and the empty outcome.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_area_list);
        prefs= getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String tanggal = getIntent().getStringExtra("tanggal");
        String status = getIntent().getStringExtra("status");
        String site = getIntent().getStringExtra("site");
        mode = getIntent().getIntExtra("kode", 100);


        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);


            // Only mode 1 gives the approval title; every other value shows the siren list title.
            if(mode == 1) {
                actionBar.setTitle("Approval Timesheet");
            } else {
                actionBar.setTitle("Laser Area List Sirine");
            }
        }

        noDataLayout = findViewById(R.id.no_data);
        // statusSpinner is assigned before loadAreas is called, so the response callback can fill
        // it.
        statusSpinner = findViewById(R.id.spn_status);
        LinearLayout linearLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);
        // The button is hidden, but it still gets its click listener below.
        filterButton.setVisibility(View.GONE);

        Button tryAgain = findViewById(R.id.btn_try_again);


        recyclerView = findViewById(R.id.rv_pkh);
        // Fixed size lets RecyclerView skip remeasuring itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        categorySpinner = findViewById(R.id.spn_category);

        // Every view loadAreas touches is already bound at this point; calling it earlier would
        // dereference null fields.
        loadAreas();

        startupHelper = new SessionChecker(this);
        // The session check happens after the area request is already queued.
        startupHelper.checkSessionExpired();

        searchEdit = findViewById(R.id.edt_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filtering is asynchronous. Its completion listener repeats the no-data check
                    // after results land, since the watcher's own afterTextChanged call runs
                    // before that. Before any adapter exists, the exception is caught and the text
                    // is ignored.
                    listAdapter.getFilter().filter(s, shown -> afterTextChanged(null));
                } catch (Exception e) {}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The result is judged from the adapter's filteredAreas list; the catch leaves
                    // the view untouched when no adapter is present.
                    if(listAdapter.filteredAreas.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);

                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });



        filterButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Would open PeltenexAreaInput with an "update" extra, though the button was
                // hidden above.
                Intent intent = new Intent(PeltenexAreaListSirine.this, PeltenexAreaInput.class);
                intent.putExtra("update","");
                startActivity(intent);
            }
        });

        // Spinner options come from a second request, and SirineSpinnerCallback receives this
        // activity to handle its result.
        ApiContainer.createAuthService().getAigisSpinners(prefs.getString("token","")).enqueue(new SirineSpinnerCallback(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs right after onCreate on first start as well, so the list is requested twice at
        // launch and again on every return.
        loadAreas();
    }
}
