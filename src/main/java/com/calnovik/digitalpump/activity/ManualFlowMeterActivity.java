/*
 * Shows a searchable list of flow-meter records for one date, shift and district, fetched with
 * ServiceAPI.GetFlowMeter and displayed through FlowMeterAdapter. The date picker, shift radio
 * group, swipe-to-refresh, retry button and onResume all call getData. getData either fetches
 * districts for the spinner through FlowMeterDistrictCallback or calls loadFlowMeters directly,
 * and a spinner selection sets district and calls loadFlowMeters. The fields date, shift and
 * district hold the current query between these calls. The search box filters whichever adapter is
 * current and keeps the shown/total count up to date.
 */
package com.calnovik.digitalpump.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsFlowMeter;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import app.p2h.adapter.FlowMeterAdapter;
import app.pompa.callback.FlowMeterDistrictCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualFlowMeterActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * loadFlowMeters hides all three when a request starts and shows loadingLayout; its callbacks
     * and updateVisibility decide which view stays visible.
     */
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public RelativeLayout datePickerLayout;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView flowMeterList;
    /**
     * Each successful load reassigns both flowMeters and adapter, so a reference kept to an
     * earlier instance no longer matches what is on screen.
     */
    public ArrayList<ClsFlowMeter> flowMeters = new ArrayList<>();
    public FlowMeterAdapter adapter = new FlowMeterAdapter(flowMeters, this.manualInput);
    public TextView countText, dateText;
    public EditText searchEdit;
    public RadioGroup shiftGroup;
    public RadioButton shift1Button;
    /**
     * date is held as yyyy-MM-dd text and shift as "1" or "2"; shift is parsed to an int on every
     * request, so it must stay numeric.
     */
    public String date, shift, district, userCategory;
    public Calendar calendar;
    public SecurePreferences securePrefs;
    public SharedPreferences opagePrefs;
    public String token;
    /**
     * Read from the intent extra "blInputManualFlowMeter" with false as default; each new adapter
     * receives it, and it narrows the date picker's earliest date.
     */
    public Boolean manualInput;
    public Spinner districtSpinner;
    public ArrayAdapter<String> districtAdapter;
    public ArrayList<ClsDistrict> districts = new ArrayList<>();
    /**
     * onItemSelected indexes this list by spinner position, so its order must match the spinner's
     * items.
     */
    public List<String> districtNames = new ArrayList<>();

    public final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(tryAgainButton.equals(view)) {
                getData();
            }
        }
    };

    /**
     * A cSize of 0 or less shows the empty-state view instead of the list; loading and failed
     * views are left to the caller.
     */
    public final void updateVisibility(int cSize) {
        if (cSize > 0) {
            noDataLayout.setVisibility(View.GONE);
            flowMeterList.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            flowMeterList.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering happens on the current adapter instance; a reload replaces the adapter and
        // filters the new list again with the text in the box.
        // The listener runs once publishResults has set the filtered list.
        adapter.getFilter().filter(s, shown -> {
            // Example: 3 matches out of 10 loaded records gives "3/10"; the denominator is always
            // the full loaded list.
            updateVisibility(adapter.filteredItems.size());
            countText.setText(adapter.filteredItems.size()+"/"+ flowMeters.size());
        });

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Uses the current token, district, date and shift, and resets the views first so an old list
     * or error is not shown while the request is pending.
     */
    public final void loadFlowMeters() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        flowMeterList.setVisibility(View.GONE);
        ServiceAPI.getClient().GetFlowMeter(this.token, district, date, Integer.parseInt(shift)).enqueue(new Callback<ClsFlowMeter.ClsFlowMeterReturn>() {
            @Override
            public void onResponse(Call<ClsFlowMeter.ClsFlowMeterReturn> call, Response<ClsFlowMeter.ClsFlowMeterReturn> response) {
                if (response.isSuccessful()) {
                    ClsFlowMeter.ClsFlowMeterReturn clsFlowMeterReturn =
                            response.body();
                    // An HTTP success can still carry status false, which is handled like a
                    // failure by showing failedLayout.
                    if (clsFlowMeterReturn.isStatus()) {
                        flowMeters = clsFlowMeterReturn.getData();
                        // Because a new adapter replaces the old one, any active search filter is
                        // dropped and has to be applied again below.
                        adapter = new FlowMeterAdapter(flowMeters, manualInput);
                        flowMeterList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        updateVisibility(flowMeters.size());
                        // The count starts as n/n, for example "10/10"; when the search box has
                        // text, the filter call that follows overwrites it with the matching
                        // count.
                        countText.setText(flowMeters.size()+"/"+ flowMeters.size());
                        if (searchEdit.getText().length() > 0) onTextChanged(searchEdit.getText(), 0, 0, 0);
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    // Both outcomes of a successful HTTP reply hide the loading view and stop the
                    // pull-to-refresh indicator.
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsFlowMeter.ClsFlowMeterReturn> call, Throwable t) {
                // Network errors end in the same failed state as a non-2xx reply.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public final void showDatePicker() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final DatePickerDialog.OnDateSetListener listener = (DatePicker view, int year, int month, int dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            ViewUtils.setFormattedDateView(calendar, sdf, dateText);
            this.date = sdf.format(calendar.getTime());
        };
        final DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // OK is replaced so that it reads the picker's own values, applies them through the same
        // listener, and then reloads with getData.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                (DialogInterface dialog1, int which) -> {
                    final DatePicker datePicker = dialog.getDatePicker();
                    datePicker.clearFocus();
                    listener.onDateSet(datePicker,
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth());

                    getData();

                });

        // Manual-input users other than SUPER USER can only pick from one day before now up to
        // now; userCategory must be non-null at this point.
        if(manualInput && !userCategory.equals("SUPER USER")) {
            // This local calendar shadows the field, so computing the limit leaves the selected
            // date unchanged.
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    public final void getData() {
        // JIEP users and SUPER USER get the district spinner and a district fetch, while others
        // load directly. Because onItemSelected overwrites district with the chosen name, this
        // test checks the current selection, not only the stored district.
        if(district.equals("JIEP") || userCategory.equals("SUPER USER")) {
            districtSpinner.setVisibility(View.VISIBLE);
            ServiceAPI.getClient().GetDistrict(token).enqueue(new FlowMeterDistrictCallback(this));
        } else {
            loadFlowMeters();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two shift buttons are handled; each sets shift and reloads.
        if(checkedId == R.id.rb_shift_1) {
            shift = "1";
            getData();
        }
        if(checkedId == R.id.rb_shift_2) {
            shift = "2";
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rlt_pick_tanggal) {
            showDatePicker();
        }
        if(v.getId() == R.id.tv_tanggal) {
            showDatePicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_flow_meter);
        opagePrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        this.token = opagePrefs.getString("token", "");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.manual_flow_meter));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        datePickerLayout = findViewById(R.id.rlt_pick_tanggal);
        swipeRefresh = findViewById(R.id.csr_master);
        countText = findViewById(R.id.tv_count);
        searchEdit = findViewById(R.id.edt_search);
        dateText = findViewById(R.id.tv_tanggal);
        shiftGroup = findViewById(R.id.rg_shift);
        shift1Button = findViewById(R.id.rb_shift_1);
        districtSpinner = findViewById(R.id.spn_district);
        calendar = Calendar.getInstance();
        RadioButton shift2Button = findViewById(R.id.rb_shift_2);

        district = securePrefs.getString("district");
        manualInput = getIntent().getBooleanExtra("blInputManualFlowMeter", false);
        userCategory = getIntent().getStringExtra("strKategoriUser");

        flowMeterList = findViewById(R.id.rv_flow_meter);
        flowMeterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        flowMeterList.setAdapter(adapter);

        this.date = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        dateText.setText(date);

        // The shift is checked before the group listener is attached below, so this call does not
        // trigger an extra getData.
        shift1Button.setChecked(true);
        this.shift = "1";

        // The first load starts before any listeners are attached.
        getData();
        searchEdit.addTextChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        datePickerLayout.setOnClickListener(this);
        dateText.setOnClickListener(this);
        shiftGroup.setOnCheckedChangeListener(this);
        tryAgainButton.setOnClickListener(retryListener);
        districtSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onRefresh() {
        getData();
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
        getData();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The new district goes straight to loadFlowMeters, so selecting one does not fetch the
        // district list again.
        district = districtNames.get(position);
        loadFlowMeters();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
