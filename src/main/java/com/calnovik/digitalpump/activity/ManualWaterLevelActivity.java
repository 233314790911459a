/*
 * Shows the manual water level list for one district, fetched from the service with the token
 * stored in the opage preferences. onCreate wires the views and calls getData. getData either
 * shows the district spinner and fetches its districts through WaterLevelDistrictCallback (JIEP
 * district or super user), or goes straight to loadWaterLevels. Choosing a spinner entry sets
 * district and reloads the list. loadWaterLevels switches between the loading, failed, no-data and
 * list views and swaps in a new WaterLevelAdapter after each successful load, while typing in the
 * search box filters that adapter and updates the shown/total count. Swipe refresh and the
 * try-again button both re-run getData, and onResume reloads with the current district.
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

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsWaterLevel;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.pompa.callback.WaterLevelDistrictCallback;
import app.p2h.adapter.WaterLevelAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualWaterLevelActivity extends AppCompatActivity implements TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {
    public SharedPreferences sharedPreferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public TextView countView;
    /**
     * district starts from the secure preferences and is then overwritten by spinner choices;
     * every loadWaterLevels request sends its current value.
     */
    public String district, userCategory;
    /**
     * Read from the intent in onCreate and handed to each adapter that loadWaterLevels builds.
     */
    public Boolean inputManualWaterLevel;
    public ArrayAdapter<String> districtAdapter;
    public Spinner districtSpinner;
    /**
     * onItemSelected takes the district from this list by spinner position, so its order must
     * match the spinner's entries.
     */
    public final List<String> districtNames = new ArrayList<>();
    public ArrayList<ClsWaterLevel> waterLevels = new ArrayList<>();
    public ArrayList<ClsDistrict> districts = new ArrayList<>();
    /**
     * Created over the empty list at construction, so the RecyclerView has an adapter before any
     * data arrives; loadWaterLevels replaces it after each successful response, and onTextChanged
     * always filters whichever adapter is current.
     */
    public WaterLevelAdapter waterLevelAdapter = new WaterLevelAdapter(waterLevels,inputManualWaterLevel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_water_level);

        // Every request reads the token from this file under the key token, with an empty string
        // when none is stored.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences securePreferences = new SecurePreferences(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.manual_water_level);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        countView = findViewById(R.id.tv_count);
        EditText searchInput = findViewById(R.id.edt_search);
        districtSpinner = findViewById(R.id.spn_district);
        // The user's own district; getData compares it with JIEP to decide whether the spinner is
        // needed.
        district = securePreferences.getString("district");
        inputManualWaterLevel = getIntent().getBooleanExtra("blInputManualWaterLevel",false);
        userCategory = getIntent().getStringExtra("strKategoriUser");
        this.recyclerView = findViewById(R.id.rv_water_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(waterLevelAdapter);
        // onResume runs right after onCreate and calls loadWaterLevels too, so for a user without
        // the spinner the list request is sent from both places when the screen opens.
        getData();
        searchInput.addTextChangedListener(this);
        tryAgainButton.setOnClickListener(tryAgainListener);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        districtSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: choosing the third entry sets district to districtNames.get(2) and reloads only
        // the list, not the districts.
        district = districtNames.get(position);
        loadWaterLevels();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        // The filter runs off the main thread and the listener then sizes the views from
        // displayedItems; e.g. 3 of 10 rows matching shows 3/10 with the list visible, while 0
        // matches shows the no-data layout.
        waterLevelAdapter.getFilter().filter(s, shown -> {
            setEmptyState(waterLevelAdapter.displayedItems.size());
            countView.setText(String.valueOf(waterLevelAdapter.displayedItems.size() + "/" + waterLevels.size()));
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final void loadWaterLevels(){
        // The previous state is cleared before the request, so old rows or an old error are not
        // shown while loading.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ServiceAPI.getClient().GetWaterLevel(sharedPreferences.getString("token",""), district)
                .enqueue(new Callback<ClsWaterLevel.ClsWaterLevelReturn>() {
                    @Override
                    public void onResponse(Call<ClsWaterLevel.ClsWaterLevelReturn> call, Response<ClsWaterLevel.ClsWaterLevelReturn> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A 2xx response whose status flag is false shows the failed
                                // layout, the same as a non-2xx response.
                                if (response.body().isStatus()) {
                                    waterLevels = response.body().getData();
                                    // Each load builds a fresh adapter over the new list. The
                                    // count starts at n/n; search text in the box is applied again.
                                    waterLevelAdapter = new WaterLevelAdapter(waterLevels,inputManualWaterLevel);
                                    recyclerView.setAdapter(waterLevelAdapter);
                                    waterLevelAdapter.notifyDataSetChanged();

                                    setEmptyState(waterLevels.size());

                                    countView.setText(String.valueOf(waterLevels.size() + "/" + waterLevels.size()));
                                    EditText searchInput = findViewById(R.id.edt_search);
                                    if (searchInput.getText().length() > 0) onTextChanged(searchInput.getText(), 0, 0, 0);
                                } else {
                                    failedLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);

                        }
                        // These run after every response, successful or not, so the loading layout
                        // and the pull-to-refresh indicator always stop.
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ClsWaterLevel.ClsWaterLevelReturn> call, Throwable t) {
                        // Network errors or an unreadable body end here and show the failed layout
                        // with its try-again button.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }


    /**
     * Called with the full size after a load and with the filtered size after a search, so an
     * empty search result also shows the no-data layout.
     */
    public void setEmptyState (int count) {
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Goes through getData rather than loadWaterLevels, so spinner users also fetch the
        // district list again.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the district currently held, which after a spinner choice is the chosen one
        // rather than the stored preference.
        loadWaterLevels();
    }

    public final View.OnClickListener tryAgainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only tryAgainButton gets this listener; for it, the retry takes the same getData
            // path as the first load.
            if (tryAgainButton.equals(v)) {
                getData();
            }
        }
    };

    // JIEP and super users pick the district from the spinner first
    public final void getData(){
        // A user whose district is not JIEP and who is not a super user never sees the spinner and
        // loads their own district directly.
        if(district.equals("JIEP")||userCategory.equals("SUPER USER")){
            districtSpinner.setVisibility(View.VISIBLE);
            ServiceAPI.getClient().GetDistrict(sharedPreferences.getString("token",""))
                    .enqueue(new WaterLevelDistrictCallback(this));
        }else{
            loadWaterLevels();
        }
    }
}
