/*
 * Lists production rows for loaders or haulers on a chosen date, with search and filter panels
 * above a RecyclerView. onCreate binds the views, attaches a ProductionHaulerAdapter over
 * haulerList, sets today as the date and calls GetList, which requests rows for dateKey and passes
 * them to FleetListCallback. The static helpers fetchFleetSummary and fetchFleetDetail let
 * callbacks start follow-up requests using this activity's token, and each callback receives the
 * activity itself. Choosing a status fetches the shift spinner data, typing in search filters one
 * of two adapters depending on that status, and picking a date updates dateKey and reloads the
 * list.
 */
package com.calnovik.general.mtbu.galvibex.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import app.galvibex.callback.FleetListCallback;
import app.galvibex.callback.FleetShiftCallback;
import app.galvibex.callback.HaulerLoaderCallback;
import app.galvibex.hauler.adapter.ProductionHaulerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GalvibexListProductivityPerFleet extends AppCompatActivity {


    public SessionChecker dataHelper;

    public RelativeLayout failedConnectLayout,noDataLayout,progressLayout,datePickLayout;

    public Button tryAgainButton;

    public ImageView expandIcon;

    public EditText searchEdit,dateEdit;

    public Spinner statusSpinner,shiftSpinner,egiSpinner;

    public ArrayAdapter<String> statusAdapter,dropdownAdapter;

    public View filterView,searchView;

    public LinearLayout filterLayout,extraLayout;

    public List<ClsGalvibexListProductionHauler> haulerList = new ArrayList<>();

    public int pageIndex = 1;

    public RecyclerView unitRecycler;

    /**
     * One of two adapters. Search filters this one when the status is "WO GL" or "WO Standby", and
     * listAdapter otherwise.
     */
    public ProductionHaulerAdapter glAdapter;

    public ProductionHaulerAdapter listAdapter;

    /**
     * dateKey is the yyyyMMdd form sent to the server; dateDisplay is only the text shown in the
     * date field.
     */
    public String loadState,filterText,dateDisplay,dateKey;

    public Calendar calendar;

    public SharedPreferences preferences;

    /**
     * Passed to the adapter when it is created; it is set to "dh" in onCreate and not changed by
     * this class.
     */
    public String fleetType;

    /**
     * Detaches the adapter and shows only the progress view so old rows are not visible during the
     * request. It sends dateKey, so that field must be set first, and FleetListCallback handles
     * the response.
     */
    public void GetList() {
        loadState = "loader";
        unitRecycler.setAdapter(null);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        unitRecycler.setVisibility(RecyclerView.GONE);
        noDataLayout.setVisibility(RelativeLayout.GONE);
        ApiContainer.createAuthService().getListProductionLoaderByTanggal(
                preferences.getString("token", ""),
                dateKey
        ).enqueue(new FleetListCallback(this));
    }

    /**
     * Static and given the activity, so a callback can start it from outside; it requests shift
     * spinner data, which FleetShiftCallback handles.
     */
    public static void fetchFleetSummary(final GalvibexListProductivityPerFleet activity) {
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(
                activity.preferences.getString("token", "")
        ).enqueue(new FleetShiftCallback(activity));
    }

    /**
     * Passes unitNo as the second argument of a by-date hauler request; the response goes to
     * HaulerLoaderCallback with this activity.
     */
    public static void fetchFleetDetail(GalvibexListProductivityPerFleet galvibexListProductivityPerFleet, String unitNo) {
        ApiContainer.createAuthService().getListProductionHaulerByTanggal(
                galvibexListProductivityPerFleet.preferences.getString("token",""),
                unitNo
        ).enqueue(new HaulerLoaderCallback(galvibexListProductivityPerFleet));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_list_production_hauler);

        // Uses the same private "opage" file and "token" key as the chart activity.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        fleetType = "dh";

        // Configure the ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Productivity Per Fleet");
        }

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        extraLayout = findViewById(R.id.lnr_);
        // The extra section starts hidden and is not made visible by this class.
        extraLayout.setVisibility(RelativeLayout.GONE);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        Spinner districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        Spinner kodeUnitSpinner = findViewById(R.id.spn_kode_unit);
        unitRecycler = findViewById(R.id.rv_unit);
        statusSpinner = findViewById(R.id.spn_status);
        egiSpinner = findViewById(R.id.spn_egi);

        unitRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(unitRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
        unitRecycler.setLayoutManager(mLayoutManager);
        // The adapter wraps the same haulerList instance, so callbacks that fill that list change
        // what this adapter shows.
        listAdapter = new ProductionHaulerAdapter(this,haulerList,fleetType);
        unitRecycler.setAdapter(listAdapter);

        fleetType.toString().equals("glpsv");

        dateEdit = findViewById(R.id.tgl);
        // Locale.US keeps month names and digits in a fixed form whatever the device locale is.
        // The displayed date uses dashes, while the key has no separators.
        dateDisplay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        dateEdit.setText(dateDisplay);

        // Called only after dateKey is set, because the request sends it.
        GetList();

        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("WO Need Approval");
        statusList.add("WO Need Assign");
        statusList.add("WO GL");
        statusList.add("WO Standby");

        statusAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3,statusList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        // Android normally reports the first item as selected once the adapter is attached, so
        // fetchFleetSummary also runs at start without a user choice.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fetchFleetSummary(GalvibexListProductivityPerFleet.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {
                    // The two named statuses route to glAdapter; "WO Need Approval" and "WO Need
                    // Assign" route to listAdapter. Any exception, such as a null selection or an
                    // adapter not yet set, is swallowed, so typing never crashes.
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        glAdapter.getFilter().filter(cs);
                    } else {
                        listAdapter.getFilter().filter(cs);
                    }
                } catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Shows the no-data view when the chosen adapter's visibleItems is empty. Failures
                // are swallowed here in the same way as in onTextChanged.
                try {
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        if (glAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (listAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reads the page index only; nothing is reloaded here
                int page = pageIndex;
            }
        });

        // Toggles the filter and search panels together and swaps the arrow icon. isShown is also
        // false when an ancestor is hidden, in which case this branch opens the panels.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(RelativeLayout.GONE);
                    searchView.setVisibility(RelativeLayout.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);

                } else {
                    filterLayout.setVisibility(RelativeLayout.VISIBLE);
                    searchView.setVisibility(RelativeLayout.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);

                }
            }
        });

        // The session check runs after the list request has already been started above.
        dataHelper = new SessionChecker(this);
        dataHelper.checkSessionExpired();

        datePickLayout = findViewById(R.id.pickTgl);
        // The calendar starts at the current time and keeps each picked date, so the dialog
        // reopens on the last choice.
        calendar = Calendar.getInstance();

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(
                        GalvibexListProductivityPerFleet.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int day) {
                                calendar.set(Calendar.YEAR, year);
                                // DatePicker gives a zero-based month, which matches
                                // Calendar.MONTH, so no offset is needed.
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);

                                // After a pick, the field shows the dd-MMM-yyyy form, which
                                // differs from the yyyy-MM-dd text set in onCreate.
                                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                String currentDate = format.format(calendar.getTime());
                                dateEdit.setText(currentDate);

                                SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                // dateKey is updated before GetList so the reload requests the
                                // picked day.
                                dateKey = format2.format(calendar.getTime());
                                GetList();

                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here
        int id = item.getItemId();

        // The Up arrow finishes the activity; the superclass result is still returned.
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
