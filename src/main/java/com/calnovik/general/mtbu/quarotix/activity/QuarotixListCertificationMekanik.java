/*
 * Shows a list of mechanic certifications fetched from the server, together with a collapsible
 * filter panel, a date picker and status and shift spinners. onCreate wires the views and ends by
 * calling loadCertifications, which swaps in a new RecyclerView adapter when the response arrives
 * and switches between the loading, failure and no-data layouts. Choosing a status or a date calls
 * loadShifts, which refills the shift spinner; choosing a shift turns the current status label
 * into a mode string and hands it to loadUnitLocations, whose response is handled by
 * LocationSpinnerCallback. Typing in the search box filters whichever adapter matches the selected
 * status, and every request sends the "token" stored in the "opage" preferences.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.list.adapter2.PilihGlAdapter;
import app.dashboard.adapter.CertificationAdapter;
import app.quarotix.callback.LocationSpinnerCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixListCertificationMekanik;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuarotixListCertificationMekanik extends AppCompatActivity {

    public View filterView, searchView;
    public EditText searchEdit;
    public CertificationAdapter masterAdapter;
    /**
     * Empty list given to the first adapter only; after a successful load, loadCertifications
     * builds a new adapter on the response list, so rows shown later do not come from this list.
     */
    public List<ClsQuarotixListCertificationMekanik> items = new ArrayList<>();
    public RecyclerView unitList;
    /**
     * listMode is fixed to "dh" in onCreate and used for the first adapter; mode keeps the value
     * last passed to loadCertifications and is what the response adapter receives.
     */
    public String listMode,mode;
    /** The EGI picked in the EGI spinner (LocationSpinnerCallback keeps it; "All" first). */
    public String searchText;
    public RelativeLayout failLayout,loadingLayout,noDataLayout;
    /**
     * Starts at 1 and becomes 2 once loadCertifications gets any HTTP response, successful or not;
     * a network failure leaves it unchanged.
     */
    public int loadState = 1;
    public LinearLayout filterPanel;
    public ImageView expandIcon;
    public Spinner shiftSpinner, statusSpinner, egiSpinner ;
    public Button retryButton ;
    public SharedPreferences prefs;
    public String dateText,headerTitle ;
    public EditText dateEdit;
    public ArrayAdapter<String> filterAdapter ,statusAdapter;
    /**
     * Read by the search watcher when the status is "WO GL" or "WO Standby"; in those cases this
     * adapter is filtered instead of masterAdapter.
     */
    public PilihGlAdapter glAdapter;

    public SessionChecker activityHelper;

    public RelativeLayout datePickLayout ;
    /**
     * Holds the date chosen in the picker; it starts at the current time and seeds the dialog each
     * time it opens, so reopening shows the last date picked.
     */
    public Calendar calendar ;

    /**
     * Static entry point that lets the anonymous listeners, or any class holding the activity,
     * trigger a shift reload.
     */
    public static void reloadShifts(QuarotixListCertificationMekanik activity){
        activity.loadShifts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_list_certification_mekanik);
        // All requests read the session token from this preferences file under "token"; if no
        // token is stored, an empty string is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");

        listMode = "dh";
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Certification Mekanik");
        }
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);

        failLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout= findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.v_filter);
        filterPanel = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        Spinner districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        Spinner unitCodeSpinner = findViewById(R.id.spn_kode_unit);
        unitList = findViewById(R.id.rv_unit);
        statusSpinner = findViewById(R.id.spn_status);
        egiSpinner = findViewById(R.id.spn_egi);

        unitList.setHasFixedSize(true);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        unitList.setLayoutManager(layoutManagers);
        // Gives the RecyclerView an adapter with the empty list before data arrives;
        // loadCertifications clears it and replaces it with one built on the server list.
        masterAdapter = new CertificationAdapter(QuarotixListCertificationMekanik.this, items,listMode);
        unitList.setAdapter(masterAdapter);

        listMode.toString().equals("glpsv");

        dateEdit = findViewById(R.id.tgl);
        // Today's date in yyyy-MM-dd form; after a pick, updateLabel writes dd-MMM-yyyy instead,
        // so the field's format depends on whether the user has chosen a date.
        dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        DateFormatter.format(new Date(), "yyyyMMdd");
        dateEdit.setText(dateText);

        // These exact labels are compared as strings in the shift listener and the search watcher,
        // so renaming one means changing those comparisons too.
        List<String> dataset = new ArrayList<>();
        dataset.add("WO Need Approval");
        dataset.add("WO Need Assign");
        dataset.add("WO GL");
        dataset.add("WO Standby");
        statusAdapter = new ArrayAdapter<>(this,R.layout.temp_item_spinner3, dataset);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        // A Spinner also reports its first selection once it is laid out, so this runs at startup
        // as well as on each user change, and each run reloads the shifts.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reloadShifts(QuarotixListCertificationMekanik.this) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The selected status decides which adapter is filtered: "WO GL" and "WO
                    // Standby" use glAdapter, and the other labels use masterAdapter.
                    if (statusSpinner.getSelectedItem().toString().equals("WO GL") || statusSpinner.getSelectedItem().toString().equals("WO Standby")){

                        final PilihGlAdapter adapter = glAdapter;
                        adapter.getFilter().filter(s, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int found) {
                                // Visibility is based on the adapter's filteredItems size rather
                                // than the count passed in, so no-data shows exactly when the
                                // filter leaves zero rows.
                                noDataLayout.setVisibility(adapter.filteredItems.size() > 0 ? View.GONE : View.VISIBLE);
                            }
                        });

                    } else {
                        final CertificationAdapter adapter = masterAdapter;
                        adapter.getFilter().filter(s, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int found) {
                                noDataLayout.setVisibility(adapter.filteredItems.size() > 0 ? View.GONE : View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception ex){
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = loadState;
            }
        });



        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter panel and the search view are shown and hidden together, and the
                // arrow icon flips to match.
                if (filterPanel.isShown()) {
                    filterPanel.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });




        // The session check runs after all listeners are attached.
        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        datePickLayout = findViewById(R.id.pickTgl);
        calendar = Calendar.getInstance();

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(QuarotixListCertificationMekanik.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker months are zero-based like Calendar.MONTH, so the value
                        // passes straight through (March arrives as 2).
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });



        // First load uses "dh", the same value as listMode, so the response adapter starts in the
        // same mode as the initial one.
        loadCertifications("dh");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadShifts(){
        // API Call
        String token = prefs.getString("token", "");
        // Requests the shift options; the response handler rebuilds the shift spinner from them.
        Call<List<ClsSpinnerShiftFatigueCheck>> call = ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(token);
        call.enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                List<ClsSpinnerShiftFatigueCheck> clsdata;
                if (response.isSuccessful()) {
                    clsdata = response.body();
                    try {
                        List<String> spinnerArray = new ArrayList<>();
                        // An empty list leaves the spinner's previous adapter and listener in
                        // place; a null body throws inside the try and is only logged.
                        if (clsdata.size() > 0) {
                            for (ClsSpinnerShiftFatigueCheck itemData : clsdata) {
                                // Each shift is added at most once, and only from an entry whose
                                // getMapping is true. For entries (A,false), (A,true), (B,false),
                                // A is skipped first because of its mapping, then added, and B is
                                // never added, giving ["A"].
                                if (!spinnerArray.contains(itemData.getShift())) {
                                    if (itemData.getMapping()){
                                        spinnerArray.add(itemData.getShift());
                                    }

                                }
                            }
                            ArrayAdapter<String> adapter =
                                    new ArrayAdapter<>(QuarotixListCertificationMekanik.this,
                                            R.layout.temp_item_spinner3, spinnerArray);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(adapter);
                            // The listener is replaced on every reload, and setting a new adapter
                            // produces a fresh first selection, so each successful reload also
                            // leads to a loadUnitLocations call.
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Only the status label picks the mode: "WO Need Approval"
                                    // gives "dh", "WO Need Assign" gives "shpsv", "WO GL" gives
                                    // "glpsv", and any other label, here "WO Standby", gives
                                    // "standby". The chosen shift itself is not passed on.
                                    String val = null;
                                    if (statusSpinner.getSelectedItem().toString().equals("WO Need Approval")) {
                                        val = "dh";
                                        loadUnitLocations(QuarotixListCertificationMekanik.this, val);
                                    } else if (statusSpinner.getSelectedItem().toString().equals("WO Need Assign")) {
                                        val = "shpsv";
                                        loadUnitLocations(QuarotixListCertificationMekanik.this, val);
                                    } else if (statusSpinner.getSelectedItem().toString().equals("WO GL")) {
                                        val = "glpsv";
                                        loadUnitLocations(QuarotixListCertificationMekanik.this, val);
                                    } else {
                                        val = "standby";
                                        loadUnitLocations(QuarotixListCertificationMekanik.this, val);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } catch (Exception ex) {
                        Log.d("error", ex.toString());
                    }
                }
            }
            // A network failure is ignored, and the spinner keeps whatever it showed before.
            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

            }
        });




    }

    /**
     * Static so it can be called with any activity instance; the unit type is always "MTBU", and
     * val travels with the activity to LocationSpinnerCallback, which handles the response.
     */
    public static void loadUnitLocations(QuarotixListCertificationMekanik qtimalistCertification, String val) {
        String token = qtimalistCertification.prefs.getString("token", "");
        String type = "MTBU";
        ApiContainer.createAuthService().WosGetUnitLocActual(token, type)
                .enqueue(new LocationSpinnerCallback(qtimalistCertification,val));
    }

    /**
     * Shows the picked date as dd-MMM-yyyy with Locale.US, so the month abbreviation is English
     * whatever the device locale is, and then reloads the shifts.
     */
    private void updateLabel(){
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateEdit.setText(sdf.format(calendar.getTime()));
        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        sdf2.format(calendar.getTime());
        loadShifts();
    }


    public void loadCertifications(final String modex) {
        mode = modex;
        // Removing the adapter and hiding the list while loading keeps old rows from showing under
        // the spinner or behind the failure view.
        unitList.setAdapter(null);
        loadingLayout.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        String token = prefs.getString("token", "");
        Call<List<ClsQuarotixListCertificationMekanik>> call = ApiContainer.createAuthService().GetListCertificationMekanik(token);
        call.enqueue(new Callback<List<ClsQuarotixListCertificationMekanik>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<List<ClsQuarotixListCertificationMekanik>> call, Response<List<ClsQuarotixListCertificationMekanik>> response) {
                loadState = 2;
                List<ClsQuarotixListCertificationMekanik> clsCertificationMekaniks;
                if (response.isSuccessful()) {
                    clsCertificationMekaniks = response.body();
                    if (clsCertificationMekaniks.size() > 0) {
                        // mode is read when the response arrives, not when the call was made, so
                        // if a second load starts before the first answers, both adapters get the
                        // later mode.
                        masterAdapter = new CertificationAdapter(QuarotixListCertificationMekanik.this, clsCertificationMekaniks,mode);
                        unitList.setAdapter(masterAdapter);
                        masterAdapter.notifyDataSetChanged();
                        unitList.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        // For an empty list only the no-data layout appears, and the RecyclerView
                        // stays hidden from the start of the load.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // A non-2xx response shows the same failure layout as a network error.
                    failLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsQuarotixListCertificationMekanik>> call, Throwable t) {
                failLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

}
