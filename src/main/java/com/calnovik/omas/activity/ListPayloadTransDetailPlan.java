/*
 * Shows one day's payload records for a chosen location and shift, and reloads whenever the
 * location, shift or date changes and each time the screen resumes. loadPayloadsByDate starts a
 * chain of two server calls. The first reply is kept in payloads; getDataDocument then asks
 * getPayloadTransByTanggalUnit with the same parameters, keeps the rows whose hour falls in the
 * selected shift, and hands both lists to a new PayloadUnitAdapter. All callbacks share one
 * counter, loadGeneration, so only the most recent chain may change the screen. The token, the
 * spinner selections and the yyyyMMdd text in dateField are read anew for each call.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.omas.ui.PayloadUnitAdapter;
import app.text.ViewUtils;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPayloadTransDetailPlan extends AppCompatActivity {

    /**
     * loadPayloadsByDate hides emptyView, connectFailedView and the recycler and shows
     * loadingView; the callbacks then reveal whichever fits the outcome.
     */
    public RelativeLayout emptyView,connectFailedView,loadingView;
    public RecyclerView payloadRecycler;
    /**
     * payloads holds the body of the latest successful getPayloadTransByDate reply and is passed,
     * unfiltered, to each new adapter; fuelFilters is only given to the first adapter built in
     * onCreate.
     */
    public List<ClsPayload> payloads;
    public List<ClsPayload> fuelFilters;

    public PayloadUnitAdapter payloadAdapter;
    public EditText searchField;
    public ArrayAdapter<String> locationAdapter;
    public Spinner locationSpinner,shiftSpinner;
    public EditText dateField;
    public RelativeLayout datePickerLayout;
    public Calendar calendar;
    public final List<String> locationItems = new ArrayList<>();
    public final List<String> shiftItems = new ArrayList<>();
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Counts the loads started by loadPayloadsByDate. Each callback keeps the value that was
     * current when its call began and returns early if a newer load has started since, so a slow
     * reply for an old location, shift or date cannot overwrite a newer one. Example: generation 1
     * is still in flight when the shift changes and generation 2 starts; the reply to 1 is then
     * dropped.
     */
    private int loadGeneration;


    /**
     * payloads starts as whatever ViewUtils.emptyList() returns, and onCreate adds one entry to
     * it; fuelFilters starts as a new empty list.
     */
    public ListPayloadTransDetailPlan() {
        this.payloads = ViewUtils.emptyList();
        this.fuelFilters = new ArrayList<>();
    }

    /**
     * Starts a fresh load: it puts the screen into the loading state, takes a new generation, then
     * asks for the day's payloads at the selected location. Both spinners must already have
     * adapters and preferences must be set, because the request reads them. If a selected item is
     * null, toString throws, the outer catch takes it, and the loading view stays up.
     */
    public void loadPayloadsByDate() {
        emptyView.setVisibility(View.GONE);
        payloadRecycler.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The pre-increment both stores and captures the new value; getDataDocument later captures
        // the same value without incrementing, which ties its reply to this load.
        final int generation = ++loadGeneration;
        try {
            Call<List<ClsPayload>> connect;
            // The token comes from preferences with an empty-string default, the location is the
            // spinner text such as MTBU, and the date is dateField's text in yyyyMMdd form.
            connect = ServiceMtbu.getClientMtbu().getPayloadTransByDate(preferences.getString("token", ""),locationSpinner.getSelectedItem().toString(),dateField.getText().toString());
            connect.enqueue(new Callback<List<ClsPayload>>() {

                @Override
                public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                    // This is a stale reply, because a later call to loadPayloadsByDate owns the
                    // screen now, so nothing is touched.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The loading view stays visible here; getDataDocument clears it when
                            // its own reply arrives, so the screen goes straight from loading to
                            // the final state.
                            List<ClsPayload> list = response.body();
                            payloads = list;

                            getDataDocument();
                        } catch (Exception e) {
                            connectFailedView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx status shows the failure view, whose try-again button restarts
                        // the whole chain.
                        connectFailedView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }
    /**
     * Second step of a load, called only after getPayloadTransByDate succeeded. It sends the same
     * token, location and date to getPayloadTransByTanggalUnit, keeps the rows matching the
     * selected shift, and builds a new adapter from payloads and the kept rows.
     */
    public void getDataDocument() {
        // Reads the counter without incrementing, so this request belongs to the load that called
        // it; if another load starts before the reply, the reply is ignored.
        final int generation = loadGeneration;
        try {
            Call<List<ClsPayload>> connect;
                connect = ServiceMtbu.getClientMtbu().getPayloadTransByTanggalUnit(preferences.getString("token", ""),locationSpinner.getSelectedItem().toString(),dateField.getText().toString());
            connect.enqueue(new Callback<List<ClsPayload>>() {

                @Override
                public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            List<ClsPayload> list = response.body();
                            // A new list is made for each reply, so earlier results are never
                            // mixed in.
                            ArrayList <ClsPayload> clsPayloads = new ArrayList<>();
                            // A null body makes this loop throw, and the outer catch turns that
                            // into the failure view.
                            for(ClsPayload clsPayload : list){
                                // getJam must start with a two-digit hour. A row whose value is
                                // null, shorter than two characters or not numeric throws here and
                                // is skipped without failing the list. For example, a value
                                // starting with 07 gives 7 and goes to Shift 1, while values
                                // starting with 18 or 05 go to Shift 2.
                                try {
                                    // Shift 1 takes hours 6 to 17. Shift 2 takes hours 18 and up
                                    // or below 6, so each hour belongs to one shift only.
                                    if (Integer.valueOf(clsPayload.getJam().substring(0,2)) >= 6 && Integer.valueOf(clsPayload.getJam().substring(0,2)) < 18 && shiftSpinner.getSelectedItem().toString().equals("Shift 1")){
                                        clsPayloads.add(clsPayload);
                                    }
                                    else if ((Integer.valueOf(clsPayload.getJam().substring(0,2)) >= 18 || Integer.valueOf(clsPayload.getJam().substring(0,2)) < 6) && shiftSpinner.getSelectedItem().toString().equals("Shift 2")){
                                        clsPayloads.add(clsPayload);
                                    }
                                }catch (Exception e){

                                }
                            }
                            // When no row matches, the empty view shows, and the recycler stays
                            // hidden as it has been since the load began.
                            if(clsPayloads.size() > 0){
                                if (clsPayloads.size() > 0) {
                                    // Each reply builds a new adapter that gets the full payloads
                                    // list and the shift-filtered rows. The search watcher reads
                                    // payloadAdapter at every change, so it filters this new
                                    // adapter.
                                    payloadAdapter = new PayloadUnitAdapter(ListPayloadTransDetailPlan.this, payloads,clsPayloads);
                                    payloadAdapter.notifyDataSetChanged();
                                    payloadRecycler.setAdapter(payloadAdapter);
                                    payloadRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    payloadRecycler.setVisibility(View.GONE);
                                }
                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            // Reached for both the empty and the non-empty outcome, this ends the
                            // loading state begun in loadPayloadsByDate.
                            connectFailedView.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Any exception while building the list, a null body included, ends on
                            // the failure view.
                            connectFailedView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                        }
                    } else {
                        connectFailedView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_payload_trans_detail);
        // Must be set before the first load, because every request reads the token from here.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String title = getIntent().getStringExtra("header");


        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Data Payload");
        }

        emptyView = findViewById(R.id.no_data);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry starts again from the first request and takes a new generation.
        btnTryAgain.setOnClickListener(v -> loadPayloadsByDate());

        payloadRecycler = findViewById(R.id.rv_pkh);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(payloadRecycler,true,LinearLayoutManager.VERTICAL,false);
        payloadRecycler.setLayoutManager(llm);

        // Until a load replaces it in getDataDocument, the first adapter uses the shared payloads
        // list and the empty fuelFilters; one ClsPayload with payload 1 is added to payloads and
        // the adapter is notified before it is attached.
        payloadAdapter = new PayloadUnitAdapter(this, payloads,fuelFilters);

        ClsPayload clsPayload = new ClsPayload();
        clsPayload.setPayload("1");
        payloads.add(clsPayload);
        payloadAdapter.notifyDataSetChanged();
        payloadRecycler.setAdapter(payloadAdapter);

        ArrayList locations = new ArrayList();
        locationAdapter = new ArrayAdapter<String>(ListPayloadTransDetailPlan.this, R.layout.temp_item_spinner3_omas, locations);
        locationAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        locationSpinner = findViewById(R.id.spn_lokasi);

        shiftSpinner = findViewById(R.id.spn_shift);

        dateField = findViewById(R.id.edt_tanggal_start);

        datePickerLayout = findViewById(R.id.pickWaktuStart);

        // Starts at the current time and then keeps the last picked day, so the picker reopens on
        // it.
        calendar = Calendar.getInstance();

        searchField = findViewById(R.id.edt_search);

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses payloadAdapter as it stands at each change, so after a reload the next
                // keystroke filters the new adapter.
                payloadAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Passes the same yyyyMMdd pattern the picker uses, so the first request and later ones
        // send the date in one form.
        dateField.setText(GeneralSetting.formatDate(new Date(),"yyyyMMdd"));

        locationItems.add("MTBU");
        locationItems.add("TSBC");

        // These strings must match the checks in getDataDocument exactly; any other text would
        // keep no rows.
        shiftItems.add("Shift 1");
        shiftItems.add("Shift 2");

        ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(ListPayloadTransDetailPlan.this, R.layout.temp_item_spinner3_omas, shiftItems);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        shiftSpinner.setAdapter(shiftAdapter);
        // Each selection starts a new load, including a selection the spinner may report on its
        // own after its adapter is set; the generation check keeps only the latest reply.
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadPayloadsByDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        ArrayAdapter<String> locationSpinnerAdapter = new ArrayAdapter<>(ListPayloadTransDetailPlan.this, R.layout.temp_item_spinner3_omas, locationItems);
        locationSpinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        locationSpinner.setAdapter(locationSpinnerAdapter);
        // A location change reloads both requests, because both send the location.
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadPayloadsByDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date held in calendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ListPayloadTransDetailPlan.this, R.style.DatePickerTheme ,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                        // The picker gives month zero-based, the same as Calendar.MONTH, so it is
                        // stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, date);
                        // Locale.US keeps the digits ASCII whatever the device locale, so the
                        // request gets a plain yyyyMMdd value.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        dateField.setText(format.format(calendar.getTime()));
                        loadPayloadsByDate();
                    }
                },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // First load, started once the spinners have adapters and dateField has a value; onResume
        // then starts another, and only the later one can change the screen.
        loadPayloadsByDate();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        // memberi aksi saat dilakukan refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull only clears the indicator; it does not call loadPayloadsByDate.
            @Override
            public void onRefresh() {
                // ketika di-refresh, aksi yang dilakukan adalah...
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item finishes the activity, which returns to the previous screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, which replaces data fetched
        // before leaving; on first start this load follows the one begun in onCreate.
        loadPayloadsByDate();
    }
}
