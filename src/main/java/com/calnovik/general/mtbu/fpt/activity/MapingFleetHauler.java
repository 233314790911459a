/*
 * Loads the fleet and hauler choices plus the existing fleet-to-hauler mappings from the server,
 * and lets the user pick one fleet and one hauler and send the pair. onCreate wires the views,
 * then starts two requests: getData fills both spinners and swaps in a list adapter built from the
 * mapping data, and getHauler hands the activity to HaulerListCallback. The save button validates
 * the spinners and asks for confirmation; the "Yes" listener receives the activity, and
 * submitOrder reads the spinner selections. Every request reads the "token" and "pid_user" values
 * from the "opage" preferences, so preferences must be set before any load starts.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsListMapingFleetHauler;
import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.fleet.HaulerBackListener;
import app.fleet.HaulerListCallback;
import app.fleet.HaulerSubmitCallback;
import app.text.ViewUtils;
import app.ui.list.FleetHaulerAdapter;
import app.ui.list.FleetHaulerFilter;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MapingFleetHauler extends AppCompatActivity {

    public RelativeLayout noDataLayout, progressLayout, failledConnectLayout;
    public SharedPreferences preferences;
    public SessionChecker statusHelper;
    public String header;
    /**
     * Backing list for the first adapter made in onCreate. Once getData succeeds, the RecyclerView
     * shows a new adapter over the server's mapping list, so this list is no longer what is
     * displayed.
     */
    public List<ClsMapingFleetHauler> items = new ArrayList<>();
    public FleetHaulerAdapter mapingAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView fleetList;
    public Spinner fleetSpinner,haulerSpinner;
    public EditText searchEditText;

    /**
     * Shared by both spinner builds in getData. After a successful load it holds the hauler
     * adapter, because that one is assigned last.
     */
    public ArrayAdapter<String> spinnerAdapter;

    public Button saveButton;

    /**
     * Static entry point that takes the activity explicitly, so code holding only a reference to
     * the activity can start a new load.
     */
    public static void reloadData(MapingFleetHauler activity) {
        activity.getData();
    }

    // Sends the selected fleet/hauler pair while a progress dialog is shown
    public static void submitOrder(MapingFleetHauler activity) {
        // Both spinners must already have a selection, because each selected item is turned into
        // text with toString().
        ClsMapingFleetHauler mapingData = new ClsMapingFleetHauler();
        mapingData.setFleet(activity.fleetSpinner.getSelectedItem().toString());
        mapingData.setHauler(activity.haulerSpinner.getSelectedItem().toString());
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog's progress view only exists after show() has built the layout, so the tint is
        // applied after showing it.
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // A missing token is sent as an empty string. The callback receives both the activity and
        // the still-open dialog.
        ApiContainer.createAuthService().SectionUnitFleetHaulerAdd(activity.preferences.getString("token", ""), mapingData)
                .enqueue(new HaulerSubmitCallback(activity, dialog));
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        setContentView(R.layout.activity_maping_fleet_hauler);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        // This must run before getData and the other requests below, since they all read token and
        // pid_user from these preferences.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, header);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        progressLayout = findViewById(R.id.prgs_master);
        failledConnectLayout = findViewById(R.id.failled_connect);

        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error view, shows the progress view and repeats both startup
                // requests: the spinner and mapping load, and the hauler list.
                failledConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                getData();
                ApiContainer.createAuthService().getHauler(preferences.getString("token",""),preferences.getString("pid_user","")).enqueue(new HaulerListCallback(MapingFleetHauler.this));
            }
        });
        LinearLayout layoutMaster = findViewById(R.id.lnr_master);

        // register list
        fleetList = findViewById(R.id.rv_section);
        fleetList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        fleetList.setLayoutManager(manager);
        fleetList.setNestedScrollingEnabled(false);
        // This adapter starts out bound to the items list so the RecyclerView has an adapter
        // before any response arrives.
        mapingAdapter = new FleetHaulerAdapter(this, items);
        fleetList.setAdapter(mapingAdapter);

        fleetSpinner = findViewById(R.id.spn_pit);
        haulerSpinner = findViewById(R.id.spn_section);

        saveButton = findViewById(R.id.btn_simpan);

        progressLayout.setVisibility(View.GONE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check shows a dialog. The confirmation dialog appears
                // only when neither branch sets required to false, and sending happens only
                // through its "Yes" listener.
                boolean required = true;

                if (ViewUtils.isSpinnerEmpty(haulerSpinner) || ViewUtils.spinnerTextEquals(fleetSpinner, "- Pilih Fleet -")) {
                    required = false;
                    showDialogIfo("Please Select Fleet !");
                } else if (ViewUtils.isSpinnerEmpty(fleetSpinner) || ViewUtils.spinnerTextEquals(haulerSpinner, "- Pilih Hauler -")) {
                    required = false;
                    showDialogIfo("Please Select Hauler !");
                }
                if(required){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MapingFleetHauler.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Are you sure want to send this order ?");
                    confirmDialog.setPositiveButton("Yes", new HaulerBackListener(MapingFleetHauler.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke builds a new filter over the current mapingAdapter field. This
                // means it filters whichever adapter getData installed most recently.
                new FleetHaulerFilter(mapingAdapter).filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The adapter's visibleItems list after filtering decides whether the
                        // no-data view is shown. For example, a query matching nothing leaves the
                        // list empty and shows the view.
                        if (mapingAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Starts the spinner and mapping load with the progress view visible and the error view
        // hidden.
        getData();

        progressLayout.setVisibility(View.VISIBLE);
        failledConnectLayout.setVisibility(View.GONE);
        // The list and the no-data view stay hidden while the hauler list request below is in
        // flight.
        fleetList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        String token = preferences.getString("token","");
        String nik = preferences.getString("pid_user","");

        Call<List<ClsMapingFleetHauler>> cluster = ApiContainer.createAuthService().getHauler(token,nik);
        // HaulerListCallback receives the activity, so it can reach the public views and fields
        // above.
        cluster.enqueue(new HaulerListCallback(this));

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        statusHelper = new SessionChecker(this);
        // The session check runs last, after every view is bound and both requests are queued.
        statusHelper.checkSessionExpired();
    }

    /**
     * Fills the fleet and hauler spinners and replaces the mapping list adapter from one response.
     * Because the server values follow a placeholder row, position 0 always means nothing is
     * chosen.
     */
    public final void getData(){
        String token = preferences.getString("token","");
        String nik = preferences.getString("pid_user","");
        ApiContainer.createAuthService().getFleetHaulerMapping(token,nik).enqueue(new Callback<ClsListMapingFleetHauler>() {
            @Override
            public void onResponse(Call<ClsListMapingFleetHauler> call, Response<ClsListMapingFleetHauler> response) {
                // Only a successful response updates the screen. A non-success response leaves the
                // spinners and list as they were and leaves the progress view unchanged.
                if(response.isSuccessful()){

                    ClsListMapingFleetHauler datafleetresp = response.body();
                    ArrayList<String> datafleetlist = datafleetresp.getDatafleet();

                    // The placeholder comes first and the server values follow. For example,
                    // fleets ["A","B"] become ["- Pilih Fleet -","A","B"], and the save check
                    // compares the selected text against this placeholder.
                    List<String> datafleet = ViewUtils.listOfOne("- Pilih Fleet -");

                    for (String s : datafleetlist) {
                        datafleet.add(s);
                    }

                    spinnerAdapter = new ArrayAdapter<>(MapingFleetHauler.this, R.layout.temp_item_spinner3, datafleet);
                    spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleetSpinner.setAdapter(spinnerAdapter);

                    ArrayList<String> datahaulerlist = datafleetresp.getDatahauler();

                    List<String> datahauler = ViewUtils.listOfOne("- Pilih Hauler -");

                    for (String s : datahaulerlist) {
                        datahauler.add(s);
                    }

                    spinnerAdapter = new ArrayAdapter<>(MapingFleetHauler.this, R.layout.temp_item_spinner3, datahauler);
                    spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    haulerSpinner.setAdapter(spinnerAdapter);

                    // The field is reassigned, so later search filtering works on this new adapter
                    // over getDatamaping().
                    mapingAdapter = new FleetHaulerAdapter(MapingFleetHauler.this,datafleetresp.getDatamaping());

                    fleetList.setAdapter(mapingAdapter);
                    mapingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ClsListMapingFleetHauler> call, Throwable t) {
                // On a network failure the progress view is swapped for the retry view, whose
                // button calls getData again.
                progressLayout.setVisibility(View.GONE);
                failledConnectLayout.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so it closes only through its "Ok"
     * button.
     */
    public void showDialogIfo(String text){
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(text);
        infoDialog.setPositiveButton("Ok",null);
        infoDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity. The item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
