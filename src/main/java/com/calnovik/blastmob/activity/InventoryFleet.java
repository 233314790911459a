/*
 * Lists fleet inventory for a chosen district and date, fetched from the Blastmob service.
 * onCreate wires the views, shows or hides the add button from the first locally stored employee
 * record, fills the district spinner from locally stored districts and starts on today's date. A
 * district selection, a picked date, a swipe, a retry tap and a resume with a district set each
 * call GetData, which switches among the progress, failed, empty and list layouts. The fields
 * selectedDistrict and selectedDate are the shared state that GetData sends and the add-form
 * intent passes on.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsInventoryFleet;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.core.blasting.ui.AdapterOwner;
import app.util.ApiContainer;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryFleet extends AppCompatActivity {

    public String headerTitle;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public AdapterOwner inventoryAdapter;
    public LinearLayout progressLayout, noDataLayout, failedLayout, dateLayout;
    public Button tryAgainButton;
    public SecurePreferences preferences;
    public Spinner districtSpinner;
    public ArrayAdapter<String> districtAdapter;
    /**
     * Backs the district spinner, so a spinner position indexes straight into this list in
     * onItemSelected.
     */
    public List<String> districtNames = new ArrayList<>();
    /**
     * selectedDate is kept in compact yyyyMMdd form for the request; selectedDistrict stays null
     * until the spinner reports a selection.
     */
    public String selectedDate, selectedDistrict;
    /**
     * Holds the last picked date, so the picker reopens on it rather than on today.
     */
    public Calendar calendar;
    public TextView dateText;
    public FloatingActionButton addButton;

    /**
     * Replaced by the response list on each successful fetch with a true status.
     */
    public List<ClsInventoryFleet> inventoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_fleet);

        preferences = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        dateLayout = findViewById(R.id.lnr_tgl);
        districtSpinner = findViewById(R.id.spn_distrik);
        dateText = findViewById(R.id.tv_tgl);
        swipeRefresh = findViewById(R.id.csr_master);
        addButton = findViewById(R.id.fab_add_inventory);
        recyclerView = findViewById(R.id.rv_list_data);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(
                recyclerView,
                true,
                LinearLayoutManager.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(linearLayoutManager);

        // Retry reruns the fetch with whatever district and date are current.
        tryAgainButton.setOnClickListener(view -> GetData());

        ApiContainer.setRefreshColors(swipeRefresh);

        // The refresh spinner is cleared in both the failure and the response callback of GetData.
        swipeRefresh.setOnRefreshListener(this::GetData);

        // Only users with blasting inventory rights may add entries
        List<tbl_blasting_data_emp> dataEmp = SugarRecord.listAll(tbl_blasting_data_emp.class);
        // Only the first stored employee row is checked; with no rows the button keeps the
        // visibility set in the layout.
        if (dataEmp.size() > 0) {
            tbl_blasting_data_emp dataEmp1 = dataEmp.get(0);
            if (dataEmp1.getIs_blasting_inventory() == 1) {
                addButton.show();
            } else {
                addButton.hide();
            }
        }

        addButton.setOnClickListener(view -> {
            Intent intent = new Intent(InventoryFleet.this, InventoryFleetForm.class);
            intent.putExtra("header", "Add Inventory");
            // Passes the current district, which is still null if no spinner selection has
            // happened yet.
            intent.putExtra("distrik", selectedDistrict);
            intent.putExtra("action", 1);
            startActivity(intent);
        });

        calendar = Calendar.getInstance();

        // The same date is held in two formats: dashed for display, compact for the request.
        dateText.setText(DateFormatter.formatNow("yyyy-MM-dd"));
        selectedDate = DateFormatter.formatNow("yyyyMMdd");

        dateLayout.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    InventoryFleet.this,
                    com.calnovik.onepama.R.style.DatePickerTheme2,
                    (view1, year, month, day) -> {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        dateText.setText(DateFormatter.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                        selectedDate = DateFormatter.formatDate(calendar.getTime(),"yyyyMMdd");
                        // Picking a date refetches at once with the new date and the current
                        // district.
                        GetData();
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            ViewUtils.setBackgroundAndShow(datePickerDialog, android.R.color.transparent);
        });

        // District names come from the local Sugar table in the order listAll returns them.
        List<tbl_blasting_distrik> blastingDistriks = SugarRecord.listAll(tbl_blasting_distrik.class);

        for (tbl_blasting_distrik distrik : blastingDistriks) {
            districtNames.add(distrik.getDistrict());
        }

        districtAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 0 selects the first stored district; the spinner normally
                // reports its initial selection once the adapter is set, which triggers the first
                // fetch.
                selectedDistrict = districtNames.get(position);
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void GetData(){
        // Resets to the loading state; every outcome below reveals exactly one of the failed,
        // empty or list layouts.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The stored token authenticates the call; enqueue runs it asynchronously and Retrofit on
        // Android delivers the callbacks on the main thread, so the views can be touched directly.
        ServiceBlastmob.getClientBlastmob().GetInventoryByFleet(
                preferences.getString("token"),
                selectedDistrict,
                selectedDate)
                .enqueue(new Callback<ClsInventoryFleet.sync>() {
                    @Override
                    public void onFailure(Call<ClsInventoryFleet.sync> call, Throwable t) {
                        // Reached on network errors or when the response cannot be converted.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<ClsInventoryFleet.sync> call, Response<ClsInventoryFleet.sync> response) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                        final ClsInventoryFleet.sync Body = response.body();

                        // A non-2xx status or an empty body is shown the same way as a network
                        // failure.
                        if(response.isSuccessful() && Body != null){
                            if(Body.isStatus()){
                                inventoryList = Body.getInventory_fleet();
                                if(inventoryList.size() > 0){
                                    // A new adapter is built for each response instead of updating
                                    // the previous one.
                                    inventoryAdapter = new AdapterOwner(InventoryFleet.this, inventoryList);
                                    recyclerView.setAdapter(inventoryAdapter);
                                    inventoryAdapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else{
                                    // A successful call with an empty list shows the no-data
                                    // layout instead of an empty RecyclerView.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // A false status shows the server's remarks in a snackbar styled
                                // with "merah", and the failed layout is shown as well so the user
                                // can retry.
                                new SnackbarHelper(InventoryFleet.this,
                                        Body.getRemarks(),
                                        "merah");
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        }else{
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the superclass result is still returned for every item.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips the fetch on the first resume, before any district exists; later
        // resumes, such as returning from the add form, reload the list for the current district
        // and date.
        if (!TextUtils.isEmpty(selectedDistrict)) {
            GetData();
        }
    }
}
