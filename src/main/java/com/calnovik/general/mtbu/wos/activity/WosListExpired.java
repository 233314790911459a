/*
 * Lists work-order rows for MTBU units by status, shift and date. Picking a status in the status
 * spinner reloads the shift spinner through loadShifts. Picking a shift maps the status text to a
 * code ("dh", "shpsv" or "glpsv") and passes it to fetchUnitLocation, which requests unit
 * locations and hands them to UnitLocationCallback. loadList sends the request for a status code
 * and keeps only rows whose getTanggal equals dateKey, so the date picker and every list load
 * share that field. The search box filters whichever adapter matches the selected status text.
 */
package com.calnovik.general.mtbu.wos.activity;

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
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.mapping.adapter2.ExpiredWosAdapter;
import app.mapping.adapter2.WosApprvAdapter;
import app.base.core.wos.list.callback.UnitLocationCallback;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network results and spinner choices meet in shared public fields: kodeUnit, unitFilter and
 * dateKey feed every list request, and loadState moves from 1 to 2 when a list response arrives.
 */
public class WosListExpired extends AppCompatActivity {
    /**
     * Opened as "opage" in onCreate and read for "token" and "pid_user", each defaulting to an
     * empty string when absent.
     */
    public SharedPreferences preferences;
    /**
     * Intent extras: header becomes the action bar title, and status decides the starting kodeUnit
     * and the mode of the first adapter.
     */
    public String status, header;

    public RecyclerView unitList;
    /**
     * Starts empty and backs only the first WosApprvAdapter made in onCreate; later loads build
     * new adapters from their own filtered lists and leave this one untouched.
     */
    public List<ClsWosListApprv> items = new ArrayList<>();
    /**
     * Replaced on each "dh" or "shpsv" load that finds rows for dateKey; the search box filters it
     * for any status text other than "WO GL" or "WO Standby".
     */
    public WosApprvAdapter approvalAdapter;
    /**
     * Stays null until a "glpsv" load finds at least one row for dateKey; the search box filters
     * it when the status text is "WO GL" or "WO Standby".
     */
    public ExpiredWosAdapter proggAdapter;
    public LinearLayout filterLayout;
    public RelativeLayout connectFailedLayout, noDataLayout, progressLayout;
    public Button retryButton;
    public EditText searchEdit;

    // section of variable state
    public String currentStatus, currentDate;

    /**
     * kodeUnit is set to "0" unless the status extra is "glpsv", in which case it keeps the field
     * default of null; both values go unchanged into every list request in loadList.
     */
    public String kodeUnit, unitFilter;
    /**
     * 1 until a list response arrives, then 2, even when that response is unsuccessful; a
     * transport failure leaves it as it was.
     */
    public int loadState = 1;

    /**
     * egiSpinner is looked up in onCreate but gets no adapter or listener in this class.
     */
    public Spinner shiftSpinner, statusSpinner, egiSpinner;

    // section of adapter
    public ArrayAdapter<String> statusAdapter, spinnerAdapter;

    // section of session checker
    public SessionChecker dataLoader;

    // section of date picker dialog and other utilities
    public RelativeLayout pickDateLayout;
    /**
     * Only a label: it shows "yyyy-MM-dd" at start and "dd-MMM-yyyy" after a pick, while filtering
     * reads dateKey, not this text.
     */
    public EditText dateEdit;
    /**
     * Keeps the last picked date so the dialog reopens on it; it starts at the current moment.
     */
    public Calendar calendar;

    // section of view filter related ui in activity xml
    public View searchView, filterToggle;
    public ImageView expandIcon;
    /** date key in yyyyMMdd form, used to keep only the items of the selected day */
    public String dateKey;

    /** reloads the shift spinner */
    public static void refresh(WosListExpired it) {
        it.loadShifts();
    }
    /**
     * <p>requests the MTBU unit locations and hands the result, together with
     * the given status, to {@link UnitLocationCallback}</p>
     *
     * @see UnitLocationCallback
     * */
    public static void fetchUnitLocation(WosListExpired it, String status) {
        // A missing token becomes an empty string and is sent as is; "MTBU" fixes the unit group
        // for the location request.
        String token = it.preferences.getString("token", "");
        ApiContainer.createAuthService().WosGetUnitLocActual(token, "MTBU").enqueue(new UnitLocationCallback(it, status));
    }

    /**
     * Fetches shift rows and fills shiftSpinner with each distinct shift whose mapping flag is
     * true, in response order. The spinner's selection listener is what calls fetchUnitLocation,
     * so that call is only reached once this request has filled the spinner.
     */
    public final void loadShifts() {
        String token = preferences.getString("token", "");
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(token).enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                // An unsuccessful response changes no view, so the progress and error layouts stay
                // as they were.
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> sizes = response.body();
                    try {
                        ArrayList<String> list = new ArrayList<>();
                        // An empty body skips the rebuild, leaving the earlier adapter and
                        // listener on shiftSpinner.
                        if (sizes.size() > 0) {
                            for (ClsSpinnerShiftFatigueCheck valueSh : sizes) {
                                // The duplicate check runs before the mapping check, so an
                                // unmapped row doesn't block a later mapped row of the same shift;
                                // e.g. rows [S1 unmapped, S1 mapped, S2 mapped, S2 mapped] give
                                // [S1, S2].
                                if (!list.contains(valueSh.getShift())) {
                                    if (valueSh.getMapping()) {
                                        list.add(valueSh.getShift());
                                    }
                                }
                            }
                            // A new adapter on every call, so shifts from an earlier status or
                            // date don't linger in the spinner.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(WosListExpired.this, R.layout.temp_item_spinner3, list);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(adapter);
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The status text picks the code at selection time: "WO Need
                                    // Approval" gives "dh", "WO Need Assign" gives "shpsv", and
                                    // anything else, including "WO GL", gives "glpsv".
                                    if (ViewUtils.spinnerTextEquals(statusSpinner, "WO Need Approval")) {
                                        fetchUnitLocation(WosListExpired.this, "dh");
                                    } else if (ViewUtils.spinnerTextEquals(statusSpinner, "WO Need Assign")) {
                                        fetchUnitLocation(WosListExpired.this, "shpsv");
                                    } else {
                                        fetchUnitLocation(WosListExpired.this, "glpsv");
                                    }
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) { }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while building the list, such as one from a null body,
                        // goes to ViewUtils.logDebugException and leaves the spinner as it was.
                        ViewUtils.logDebugException(e, "error");
                    }
                }
            }
            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                // Only a transport failure shows the retry layout here; an unsuccessful HTTP
                // response shows nothing.
                connectFailedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Wires views and listeners. The status spinner's selection starts the shift load, and the
     * date picker later changes dateKey and reloads shifts again.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_expired);
        // Every token and pid_user read in this class comes from this "opage" store.
        preferences = getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        status = getIntent().getStringExtra("status");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        RelativeLayout linearLayout = findViewById(R.id.rlt_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        Spinner districSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        Spinner kodeUnitFilter = findViewById(R.id.spn_kode_unit);
        unitList = findViewById(R.id.rv_unit);
        statusSpinner = findViewById(R.id.spn_status);
        egiSpinner = findViewById(R.id.spn_egi);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(unitList, true, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);
        // Gives the list an adapter over the empty items list before any load, using the intent
        // status as its mode.
        approvalAdapter = new WosApprvAdapter(this, items, status);
        unitList.setAdapter(approvalAdapter);
        /** kode unit defaults to "0" unless the status is glpsv */
        if(!status.toString().equals("glpsv")) {
            kodeUnit = "0";
        }
        /** default the date field to today */
        dateEdit = findViewById(R.id.tgl);
        // dateEdit shows today as "yyyy-MM-dd", but list rows are matched against dateKey in
        // "yyyyMMdd" form, so a row's getTanggal must be the same eight digits.
        currentDate = ViewUtils.formatNowString("yyyy-MM-dd");
        dateEdit.setText(currentDate);
        dateKey = DateFormatter.formatDate(new Date(), "yyyyMMdd");
        // The texts must stay exactly as written, because loadShifts and the search box compare
        // the selected item against these strings to choose a status code or an adapter.
        ArrayList<String> stats = ViewUtils.listOfThree("WO Need Approval", "WO Need Assign", "WO GL");
        statusAdapter = new ArrayAdapter<>(WosListExpired.this, R.layout.temp_item_spinner3, stats);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android reports the spinner's starting selection once after layout, so this also
                // runs at start without any user input and gives the first shift load.
                refresh(WosListExpired.this);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        /** section of query search filter */
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends filter completion back into afterTextChanged so the empty view follows the
                // filtered count; the null argument does no harm because afterTextChanged never
                // reads it.
                Filter.FilterListener emptyCheck = new Filter.FilterListener() {
                    @Override public void onFilterComplete(int filtered) { afterTextChanged(null); }
                };
                try {
                    // Any exception from choosing or running the filter is swallowed, and the list
                    // stays as it was.
                    if(statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        proggAdapter.getFilter().filter(s, emptyCheck);
                    }else {
                        approvalAdapter.getFilter().filter(s, emptyCheck);
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")) {
                        // Shows the empty view whenever the filtered result has no rows. This
                        // runs again once the filter completes, so the final state matches it.
                        if (proggAdapter.items.size() > 0)
                            noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Uses the adapter's own items, which by this point hold the filtered rows
                        // rather than the full response.
                        if (approvalAdapter.items.size() > 0)
                            noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignore){}
            }
        });

        /** the try again button only reads the load state, it starts no request */
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int state = loadState;
            }
        });
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the layout and all its ancestors are visible; the
                // filter and search rows are always hidden or shown together, and the icon
                // follows.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });
        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();

        /** section of the pick date dialog */
        pickDateLayout = findViewById(R.id.pickTgl);
        // The picker gives a 0-based month and Calendar.MONTH is also 0-based, so month 2 yields
        // "03" in both the label and dateKey.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                SimpleDateFormat labelFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateEdit.setText(labelFormat.format(calendar.getTime()));
                // After a pick, shifts are reloaded instead of calling loadList directly, so the
                // new dateKey takes effect on the next load reached through shift selection.
                dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                loadShifts();
            }
        };
        // Created after the listener but before any click can open the dialog, so onDateSet always
        // finds it set.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the calendar's stored date, so the first opening shows the current day.
                DatePickerDialog dialog = new DatePickerDialog(WosListExpired.this, R.style.DatePickerTheme, date,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, and super still handles the item afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Clears the list and shows progress, then sends the request for the given status. The three
     * checks are separate but the codes differ, so at most one request goes out; any other status
     * sends none and leaves progress showing.
     */
    public void loadList(String status) {
        currentStatus = status;
        unitList.setAdapter(null);
        progressLayout.setVisibility(View.VISIBLE);
        connectFailedLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        if (currentStatus.equals("dh")) {
            String token = preferences.getString("token", "");
            String pidUser = preferences.getString("pid_user", "");
            String shift = shiftSpinner.getSelectedItem().toString();
            ApiContainer.createAuthService().getPendingDhEngExpired(token, pidUser, shift, kodeUnit, unitFilter, 1).enqueue(new Callback<List<ClsWosListApprv>>() {
                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    // Set before the success check, so an unsuccessful response also counts as
                    // loaded.
                    loadState = 2;
                    List<ClsWosListApprv> sizes;
                    List<ClsWosListApprv> valuesZZ = new ArrayList<>();
                    if (response.isSuccessful()) {
                        sizes = response.body();
                        // Exact string match, so a row is kept only if its date is in the same
                        // zero-padded "yyyyMMdd" form as dateKey.
                        for(ClsWosListApprv value: sizes)
                            if (value.getTanggal().equals(dateKey)) valuesZZ.add(value);
                        if (valuesZZ.size() > 0) {
                            approvalAdapter = new WosApprvAdapter(WosListExpired.this, valuesZZ, currentStatus);
                            unitList.setAdapter(approvalAdapter);
                            approvalAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else noDataLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        connectFailedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Same flow as "dh", but with a different endpoint for the assign-pending rows.
        if (currentStatus.equals("shpsv")) {
            String token = preferences.getString("token", "");
            String pidUser = preferences.getString("pid_user", "");
            String shift = shiftSpinner.getSelectedItem().toString();
            ApiContainer.createAuthService().ReadDataPendingScPSVExpired(token, pidUser, shift, kodeUnit, unitFilter, 1).enqueue(new Callback<List<ClsWosListApprv>>() {
                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    loadState = 2;
                    List<ClsWosListApprv> sizeZ;
                    List<ClsWosListApprv> valuesZZ = new ArrayList<>();
                    if (response.isSuccessful()) {
                        sizeZ = response.body();
                        for(ClsWosListApprv value: sizeZ)
                            if (value.getTanggal().equals(dateKey)) valuesZZ.add(value);
                        if (valuesZZ.size() > 0) {
                            approvalAdapter = new WosApprvAdapter(WosListExpired.this, valuesZZ, currentStatus);
                            unitList.setAdapter(approvalAdapter);
                            approvalAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else noDataLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        connectFailedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (currentStatus.equals("glpsv")) {
            String token = preferences.getString("token", "");
            String pidUser = preferences.getString("pid_user", "");
            String shift = shiftSpinner.getSelectedItem().toString();
            // "glpsv" returns ClsWosListProgg rows shown through ExpiredWosAdapter, so a search
            // under "WO GL" goes to proggAdapter instead of approvalAdapter.
            ApiContainer.createAuthService().readWosListProgB(token, pidUser, shift, kodeUnit, unitFilter, 1).enqueue(new Callback<List<ClsWosListProgg>>() {
                @Override public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

                @Override public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
                    loadState = 2;
                    List<ClsWosListProgg> sizes;
                    List<ClsWosListProgg> valuesZZ = new ArrayList<>();
                    if (response.isSuccessful()) {
                        sizes = response.body();
                        for(ClsWosListProgg value: sizes)
                        if(value.getTanggal().equals(dateKey)) valuesZZ.add(value);
                        if (valuesZZ.size() > 0) {
                            // Only proggAdapter is replaced here; approvalAdapter keeps whatever
                            // the last "dh" or "shpsv" load gave it.
                            proggAdapter = new ExpiredWosAdapter(WosListExpired.this, valuesZZ, currentStatus);
                            unitList.setAdapter(proggAdapter);
                            proggAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else noDataLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        connectFailedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
