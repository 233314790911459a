/*
 * Shows a productivity list of haulers for one day, filtered by loader. On start and after each
 * date pick, loadLoaders fetches that day's haulers, builds the loader spinner from them and calls
 * GetList. GetList requests the list for dateKey and the chosen loader and hands the reply to
 * ProductivityPerHaulerCallback. The status spinner instead triggers a shift request through
 * HaulerShiftCallback, and the search box filters either glAdapter or haulerAdapter depending on
 * the status. The callbacks receive this activity and share its public fields, so dateKey must be
 * set before loadLoaders or GetList runs.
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
import app.galvibex.hauler.adapter.ProductionHaulerAdapter;
import app.galvibex.callback.HaulerShiftCallback;
import app.galvibex.callback.ProductivityPerHaulerCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Productivity Per Hauler screen.
 */
public class GalvibexListProductivityPerHauler extends AppCompatActivity {

    public SharedPreferences prefs;
    public EditText searchEdit, dateEdit;
    public LinearLayout filterLayout;
    public ImageView imgExpand;
    public Button retryButton;
    public View filterView, searchView;
    public RecyclerView haulerRecycler;
    public ProductionHaulerAdapter haulerAdapter;
    /**
     * Backing list handed to haulerAdapter in onCreate.
     */
    public List<ClsGalvibexListProductionHauler> haulerList = ViewUtils.emptyList();
    public ProductionHaulerAdapter glAdapter;
    public Spinner statusSpinner, egiSpinner, shiftSpinner;
    public ArrayAdapter<String> loaderAdapter, statusAdapter;
    public RelativeLayout failedLayout, loadingLayout, noDataLayout, pickDateLayout;
    public int pageIndex = 1;
    /**
     * dateKey is the yyyyMMdd form sent to the server, and displayDate is the yyyy-MM-dd text
     * first shown in dateEdit. filterMode is set to "hauler" by GetList, and loaderFilter holds
     * the loader spinner's current text.
     */
    public String filterMode, dataKind, dateKey, displayDate, loaderFilter;
    /**
     * Holds the last picked date, so the date dialog reopens on it; it starts at the current time.
     */
    public Calendar calendar;
    public SessionChecker pageLoader;

    /**
     * egiSpinner must already have an adapter with a selection, since its selected item is read
     * without a null check; loadLoaders only calls this after setting one. The adapter is detached
     * and the recycler hidden so only the loading view shows until ProductivityPerHaulerCallback
     * answers.
     */
    public void GetList() {
        filterMode = "hauler";
        haulerRecycler.setAdapter(null);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        haulerRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService()
                .getGalvibexListProductionHauler(prefs.getString("token", ""), dateKey,
                        egiSpinner.getSelectedItem().toString())
                .enqueue(new ProductivityPerHaulerCallback(this));
    }

    /**
     * Fetches the haulers for a date, fills egiSpinner with "All" followed by each distinct loader
     * in first-seen order, then loads the list. For example, loaders A, B, A give the items All,
     * A, B. A failed request shows the failed view, and an unsuccessful response changes no view.
     */
    public final void loadLoaders(final String dateKey) {
        // The token is read from the "opage" preferences at request time, and a missing one is
        // sent as an empty string.
        ApiContainer.createAuthService().getListProductionHaulerByTanggal(prefs.getString("token", ""), dateKey)
                .enqueue(new Callback<List<ClsGalvibexListProductionHauler>>() {
                    @Override
                    public void onResponse(Call<List<ClsGalvibexListProductionHauler>> call,
                                           Response<List<ClsGalvibexListProductionHauler>> response) {
                        if (response.isSuccessful()) {
                            List<ClsGalvibexListProductionHauler> data = response.body();
                            try {
                                List<String> loaders = new ArrayList<>();
                                // An empty result clears the list and the loader adapter and
                                // shows the no-data view.
                                if (data.size() > 0) {
                                    loaders.add("All");
                                    for (ClsGalvibexListProductionHauler item : data) {
                                        if (!loaders.contains(item.getLoader())) {
                                            loaders.add(item.getLoader());
                                        }
                                    }
                                    // Replacing the adapter makes the first item, "All", the
                                    // selection, which is then copied into loaderFilter.
                                    loaderAdapter = new ArrayAdapter<>(GalvibexListProductivityPerHauler.this, R.layout.temp_item_spinner3, loaders);
                                    loaderAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    egiSpinner.setAdapter(loaderAdapter);
                                    loaderFilter = egiSpinner.getSelectedItem().toString();
                                    // Each later loader choice stores the new text and reloads the
                                    // list for the same dateKey.
                                    egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            loaderFilter = egiSpinner.getSelectedItem().toString();
                                            String selectedStatus = filterMode;
                                            GetList();
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {}
                                    });
                                    String selectedStatus = filterMode;
                                    // Loads the list once for the "All" entry right after the
                                    // spinner is filled.
                                    GetList();
                                } else {
                                    haulerRecycler.setAdapter(null);
                                    haulerRecycler.setVisibility(View.GONE);
                                    egiSpinner.setAdapter(null);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Any exception while building the spinner, such as from a null
                                // body, is only logged. The loading view is left as it was and no
                                // failed view is shown.
                                ViewUtils.logDebugException(e, "error");
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ClsGalvibexListProductionHauler>> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_list_production_hauler);
        // The "opage" preferences file holds the token that each request on this screen sends.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        // dataKind "dh" is passed to the ProductionHaulerAdapter constructor below.
        dataKind = "dh";

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, "Productivity Per Hauler");
        }

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        imgExpand = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        Spinner districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        Spinner unitSpinner = findViewById(R.id.spn_kode_unit);
        haulerRecycler = findViewById(R.id.rv_unit);
        statusSpinner = findViewById(R.id.spn_status);
        egiSpinner = findViewById(R.id.spn_egi);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(haulerRecycler, true, LinearLayoutManager.VERTICAL, false);
        haulerRecycler.setLayoutManager(layoutManager);
        haulerAdapter = new ProductionHaulerAdapter(this, haulerList, dataKind);
        haulerRecycler.setAdapter(haulerAdapter);

        dataKind.toString().equals("glpsv");
        dateEdit = findViewById(R.id.tgl);
        // Both strings describe the current day: displayDate as yyyy-MM-dd for the text field and
        // dateKey as yyyyMMdd for requests. Later picks reformat the field as dd-MMM-yyyy but keep
        // dateKey in yyyyMMdd.
        displayDate = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        dateKey = ViewUtils.formatNowWithPattern("yyyyMMdd");
        dateEdit.setText(displayDate);
        // The initial load starts here, before the listeners below are attached. The callback runs
        // later on the main thread, by which time onCreate has finished.
        loadLoaders(dateKey);

        // Four fixed status labels. The search watcher compares the selected one against "WO GL"
        // and "WO Standby", so renaming either here changes which adapter searches use.
        List<String> statusItems = new ArrayList<>();
        statusItems.add("WO Need Approval");
        statusItems.add("WO Need Assign");
        statusItems.add("WO GL");
        statusItems.add("WO Standby");
        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, statusItems);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any status choice sends the shift request through loadHaulers; the status itself
                // is not passed.
                loadHaulers(GalvibexListProductivityPerHauler.this);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Filters glAdapter for the "WO GL" and "WO Standby" statuses and haulerAdapter for
            // the others. Any exception, for example with no status selected or a null adapter, is
            // swallowed and the list is left unfiltered.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        glAdapter.getFilter().filter(s);
                    } else {
                        haulerAdapter.getFilter().filter(s);
                    }
                } catch (Exception ignored) {}
            }
            // Shows the no-data view when the chosen adapter's visibleItems is empty and hides it
            // otherwise. It uses the same status split and swallows exceptions the same way as
            // onTextChanged.
            public void afterTextChanged(Editable s) {
                try {
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        if (glAdapter.visibleItems.size() > 0) noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (haulerAdapter.visibleItems.size() > 0) noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {}
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { int page = pageIndex; }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // isShown is true only when filterLayout and all its ancestors are visible. The
                // panel and searchView therefore open and close together, and the arrow icon
                // follows.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    // These icons come from the com.calnovik.onepama R class, not the general R
                    // used for layouts.
                    imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        pageLoader = new SessionChecker(this);
        // The session check runs once per onCreate, after the listeners are in place.
        pageLoader.checkSessionExpired();

        pickDateLayout = findViewById(R.id.pickTgl);
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months start at 0, the same as Calendar.MONTH, so month goes
                        // in unchanged: picking March gives 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // Locale.US keeps the month abbreviation and digits the same whatever the
                        // device locale. The field shows dd-MMM-yyyy while dateKey, which is sent
                        // to the server, stays yyyyMMdd.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        dateEdit.setText(sdf.format(calendar.getTime()));
                        SimpleDateFormat sdfb = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        dateKey = sdfb.format(calendar.getTime());
                        // A new date rebuilds the loader spinner, which in turn reloads the list.
                        loadLoaders(dateKey);
                    }
                };
                // The dialog opens on calendar's fields, which hold the current day until a date
                // has been picked and the last picked day after that.
                DatePickerDialog datePickerDialogSp = new DatePickerDialog(GalvibexListProductivityPerHauler.this, R.style.DatePickerTheme, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialogSp.show();
            }
        });
    }

    /** Requests hauler data with the stored token. */
    public static void loadHaulers(GalvibexListProductivityPerHauler screen) {
        // Only the token is sent, as an empty string when none is stored. The selected status is
        // not part of the request, and HaulerShiftCallback receives the screen instance.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(screen.prefs.getString("token", ""))
                .enqueue(new HaulerShiftCallback(screen));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes the screen; the event still goes to super afterwards.
        if (menuItem.getItemId() == (android.R.id.home)) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
