/*
 * Shows a list of unit areas fetched from the remote service. A spinner of distinct pit values
 * filters the list, and a search box filters the current adapter. loadAreas runs from onCreate and
 * again from onResume; on a successful response it rebuilds the pit spinner, and the spinner's
 * selection listener builds each displayed list. On a failed call or a non-success response,
 * listAll falls back to timesheet rows stored locally through Sugar ORM. The shared listAdapter
 * field is replaced on every rebuild, and the search watcher reads whichever adapter is current
 * when it fires.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitArea;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import app.SessionChecker;
import app.peltenex.list.UnitAreaAdapter;
import app.peltenex.listener.UnitAreaPitListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeltenexUnitAreaList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public UnitAreaAdapter listAdapter;
    public RelativeLayout noDataLayout,failedConnectLayout,progressLayout;
    public FloatingActionButton filterButton;
    public SessionChecker dataHelper;
    public EditText searchEdit;
    List<ClsUnitArea> filteredUnitAreas = new ArrayList<>();
    public List<tbl_times_my_timesheet> timesheets = new ArrayList<>();
    public SharedPreferences preferences;
    public Spinner statusSpinner,categorySpinner;
    public ArrayAdapter<String> categoryAdapter,pitAdapter;
    /**
     * Taken from the "kode" extra, and 100 when that extra is absent; a value of 1 switches the
     * title to the approval text, and every adapter built here receives it.
     */
    public int listMode;

        /**
         * Hides every result layout and shows only the progress layout before the asynchronous
         * call, so a previous list is not visible while reloading.
         */
        public void loadAreas(){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            // The token is read from preferences on each call and is an empty string when none has
            // been stored.
            Call<List<ClsUnitArea>> arealist = ApiContainer.createAuthService().ReadListPeltenexUnitAreaAzure(preferences.getString("token", ""));
            arealist.enqueue(new Callback<List<ClsUnitArea>>() {
                @Override
                public void onResponse(Call<List<ClsUnitArea>> call, Response<List<ClsUnitArea>> response) {
                    if (response.isSuccessful()){
                        final List<ClsUnitArea> areas = response.body();
                        // Puts "All" at position 0, then adds each pit once in first-seen order;
                        // for pits A, B, A the spinner holds All, A, B.
                        ArrayList<String> spinnerTipe = ViewUtils.listOfOne("All");
                        for (ClsUnitArea type:areas){
                            if (!spinnerTipe.contains(type.getPit())){
                                spinnerTipe.add(type.getPit());
                            }
                        }
                        pitAdapter = new ArrayAdapter<>(PeltenexUnitAreaList.this, R.layout.temp_item_spinner3,  spinnerTipe);
                        pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // The list is not filled here but by the selection listener below, which
                        // Android also calls for the spinner's initial selection after layout.
                        statusSpinner.setAdapter(pitAdapter);

                        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long idx) {
                                // Works on the final areas list captured from this response, so
                                // each new selection refilters the same downloaded data without
                                // sending another request; the match itself is decided by the two
                                // ViewUtils checks.
                                final ArrayList<ClsUnitArea> emails = new ArrayList<>();
                                for (ClsUnitArea account : areas) {
                                    String s = account.getPit();
                                    if (ViewUtils.spinnerEqualsReversed(statusSpinner, s) || ViewUtils.spinnerTextEquals(statusSpinner, "")) {
                                        emails.add(account);
                                    }
                                }
                                if (emails.size() > 0) {
                                    // A new adapter is built for every selection and replaces the
                                    // one the search watcher filters; the 555 argument is passed
                                    // as it stands.
                                    listAdapter = new UnitAreaAdapter(PeltenexUnitAreaList.this, emails, listMode,555);
                                    recyclerView.setAdapter(listAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    // An empty match hides the progress layout and shows the
                                    // no-data layout.
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // A non-success HTTP status falls back to the local list rather than
                        // showing failedConnectLayout.
                        listAll();
                    }
                }
                @Override
                public void onFailure(Call<List<ClsUnitArea>> call, Throwable t) {
                    t.toString();
                    // A network failure takes the same local fallback as a non-success response.
                    listAll();
                }
            });


       }


    /**
     * Fills the list synchronously from every stored tbl_times_my_timesheet row and shows no-data
     * when the table is empty. It is called from Retrofit callbacks, which Android delivers on the
     * main thread, so the view changes here happen on the UI thread.
     */
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        timesheets = SugarRecord.listAll(tbl_times_my_timesheet.class);
        if (timesheets.size() > 0) {
            if (timesheets.size() > 0) {
                // This adapter constructor takes the timesheet rows, a selection listener with no
                // overrides, and listMode.
                listAdapter = new UnitAreaAdapter(this, timesheets, new UnitAreaAdapter.SelectionListener() {

                }, listMode);
                listAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(listAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // The progress layout is hidden on both branches once the adapter or the no-data layout is
        // in place.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_area_list);
        // The "opage" preferences file is the same one the other screens read the token from.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        String headerName = intent.getStringExtra("header");
        String tanggal = intent.getStringExtra("tanggal");
        String bagian = intent.getStringExtra("status");
        String costCtr = intent.getStringExtra("site");
        listMode = intent.getIntExtra("kode",100);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title depends only on listMode, so a missing "kode" extra (100) gives the
            // area-list title.
            if(listMode==1)
                actionBar.setTitle("Approval Timesheet");
            else
                actionBar.setTitle("Laser Unit Area List");
        }
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout noData = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        filterButton = findViewById(R.id.fab_filter);
        Button tryAgain = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_pkh);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip relayout of its parent.
        recyclerView.setHasFixedSize(true);

        // Create linear layout manager.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Stops the list from passing scroll movement to an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        categorySpinner = findViewById(R.id.spn_category);
        statusSpinner = findViewById(R.id.spn_status);
        // onResume also calls loadAreas, so on first start two requests are sent, and the response
        // that arrives last sets the spinner.
        loadAreas();
        dataHelper = new SessionChecker(this);
        dataHelper.checkSessionExpired();
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // Filtering runs asynchronously in the adapter's Filter; the completion
                    // listener calls afterTextChanged(null) so that the no-data check runs after
                    // the filtered list is published. Before any adapter exists, listAdapter is
                    // null and the exception is caught here.
                    listAdapter.getFilter().filter(s, shown -> afterTextChanged(null));
                }catch (Exception e){

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Reads the adapter's filteredUnitAreas; for example, typing text that matches
                    // nothing makes the size 0 and shows the no-data layout.
                    if (listAdapter.filteredUnitAreas.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only a title, so on the setting screen the "tampil" extra is null and the
                // form opens in new-unit mode.
                Intent next = new Intent(PeltenexUnitAreaList.this, PeltenexUnitAreaSetting.class);
                next.putExtra("title", "Laser Input Area");
                startActivity(next);
            }
        });
        // The pit response goes to UnitAreaPitListCallback, which receives this activity.
        ApiContainer.createAuthService().getListPeltenexPitAzure(preferences.getString("token", "")).enqueue(new UnitAreaPitListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again on every return to this screen, for example after the setting
        // screen finishes.
        loadAreas();

    }
}
