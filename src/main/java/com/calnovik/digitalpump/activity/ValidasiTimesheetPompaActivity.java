/*
 * Lists pump timesheets waiting for validation in one district, with a text search over them.
 * getData picks the path: when selectedDistrict is JIEP it shows the district spinner and hands a
 * district request to ValidasiDistrictCallback, otherwise it loads timesheets directly. Picking a
 * district in the spinner sets selectedDistrict and loads that district's timesheets. onCreate and
 * onResume both call getData, and a swipe refresh or the retry button call it again.
 */
package com.calnovik.digitalpump.activity;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.p2h.adapter.TimesheetPompaAdapter;
import app.pompa.callback.ValidasiDistrictCallback;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ValidasiTimesheetPompaActivity extends AppCompatActivity implements TextWatcher, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout layoutLoading, layoutFailedConnect, layoutNoData;
    public Button buttonTryAgain;
    public Spinner spinnerDistrict;
    public EditText editSearch;
    public RecyclerView recyclerView;
    public TextView textCount;
    public List<String> districts = new ArrayList<>();
    public ArrayList<ClsTimesheetPompa> timesheets = new ArrayList<>();
    public ArrayList<ClsDistrict> districtList = new ArrayList<>();
    /**
     * Starts on an empty list so the list has an adapter before the first load; loadTimesheets
     * replaces both this adapter and timesheets on success.
     */
    public TimesheetPompaAdapter timesheetAdapter = new TimesheetPompaAdapter(timesheets);
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences sharedPreferences;
    public SecurePreferences securePreferences;
    /**
     * Starts as the stored district and is overwritten by each spinner pick; getData branches on
     * it, so once a district other than JIEP is picked, later refreshes go straight to
     * loadTimesheets for that district without requesting the district list.
     */
    public String selectedDistrict;

    /**
     * Retry goes through getData, so for JIEP the district list is requested again.
     */
    public final View.OnClickListener retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonTryAgain.equals(view)) {
                        getData();
                    }
                }
            };

    /**
     * A positive count shows the list; zero shows the no-data layout.
     */
    public void updateEmptyState(int size) {
        if (size > 0) {
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Filtering finishes asynchronously, so the empty state and count are set in the listener; the
     * count reads shown/total, for example 2/9.
     */
    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        timesheetAdapter.getFilter().filter(charSequence, shown -> {
            updateEmptyState(timesheetAdapter.displayedItems.size());
            textCount.setText(timesheetAdapter.displayedItems.size() + "/" + timesheets.size());
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Resets the screen to the loading layout before the request, which clears any failed or empty
     * state from an earlier load; the token is read from preferences on each call.
     */
    public final void loadTimesheets(){
        layoutFailedConnect.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        Call<ClsTimesheetPompa.Return> call = ServiceAPI.getClient().GetTimesheetPompaNeedValidate(sharedPreferences.getString("token", ""),selectedDistrict);
        call.enqueue(new Callback<ClsTimesheetPompa.Return>() {
            @Override
            public void onResponse(Call<ClsTimesheetPompa.Return> call, Response<ClsTimesheetPompa.Return> response) {
                if (response.isSuccessful()) {
                    ClsTimesheetPompa.Return data = response.body();
                    if (data.getStatus()) {
                        timesheets = data.getData();
                        // A new adapter wraps the new list and replaces the field, so the search
                        // handler filters the fresh data.
                        timesheetAdapter = new TimesheetPompaAdapter(timesheets);
                        recyclerView.setAdapter(timesheetAdapter);
                        timesheetAdapter.notifyDataSetChanged();
                        updateEmptyState(timesheets.size());
                        textCount.setText(timesheets.size() + "/" + timesheets.size());
                        // A search still in the box applies to the new list too.
                        if (editSearch.getText().length() > 0) onTextChanged(editSearch.getText(), 0, 0, 0);
                    }else {
                        // With a false status the list stays hidden from the reset above and only
                        // the failed-connection layout shows.
                        layoutFailedConnect.setVisibility(View.VISIBLE);
                    }
                    // The loading layout and swipe indicator are cleared on every reply and in
                    // onFailure.
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }else {
                    layoutFailedConnect.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsTimesheetPompa.Return> call, Throwable t) {
                layoutFailedConnect.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * For JIEP the district request goes to ValidasiDistrictCallback along with this activity; any
     * other value loads timesheets at once.
     */
    public final void getData(){
        if (selectedDistrict.equals("JIEP")) {
            spinnerDistrict.setVisibility(View.VISIBLE);
            Call<ClsDistrict.Return> call = ServiceAPI.getClient().GetDistrict(sharedPreferences.getString("token", ""));
            call.enqueue(new ValidasiDistrictCallback(this));
        }else {
            loadTimesheets();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_timesheet_pompa);
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.validasi_timesheet);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        layoutLoading = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        layoutFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        layoutNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        buttonTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        textCount = findViewById(R.id.tv_count);
        editSearch = findViewById(R.id.edt_search);
        spinnerDistrict = findViewById(R.id.spn_district);
        // selectedDistrict must be set before the getData call below, which calls equals on it.
        selectedDistrict = securePreferences.getString("district");

        recyclerView = findViewById(R.id.rv_timesheet_pompa_need_validate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(timesheetAdapter);

        // getData runs here and again in onResume, which Android calls right after onCreate, so
        // the first start sends its request twice.
        getData();

        editSearch.addTextChangedListener(this);
        buttonTryAgain.setOnClickListener(retryListener);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        spinnerDistrict.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the districts field by position, so the spinner's adapter must be built on
        // districts or on a list in the same order.
        selectedDistrict = districts.get(position);
        loadTimesheets();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRefresh() {
        // Goes through getData rather than loadTimesheets, so a refresh follows the same JIEP
        // branch as startup.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
