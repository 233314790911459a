/*
 * Shows a list of GL loader mappings filtered by district, shift and date, fetched from the remote
 * API. On creation, loadFilters asks for the district and shift options and fills the district
 * spinner, whose selection rebuilds the shift spinner. It then calls GetList with the stored
 * token, the selected district and shift, and the date converted to yyyyMMdd. Spinner changes, the
 * date picker, the retry button and returning to the screen all call GetList again, and it swaps
 * the adapter and switches between the progress, failure, no-data and list views. The shared
 * loadState field decides whether retry repeats the filter request or the list request.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.mapping.adapter.GlLoaderAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MappingGlLoaderNew extends AppCompatActivity {

    /**
     * Replaced with a new instance on every non-empty list response, so the search box always
     * filters the adapter from the latest GetList.
     */
    public GlLoaderAdapter unitAdapter;
    public SecurePreferences securePrefs;

    public List<String> districtList = new ArrayList<>();
    /**
     * Every district and shift pair from the filter response, with its start and end times; it
     * feeds the shift spinner and the times passed on when adding.
     */
    public List<ClsShiftFilterMappingGlLoader> shiftFilterList = new ArrayList<>();
    /**
     * Shift names of the selected district only, in the same positions as the shift spinner items,
     * so a spinner position indexes straight into it.
     */
    public List<String> shiftList = new ArrayList<>();
    public String selectedDistrict;
    public String selectedShift;
    /**
     * Always held as yyyy-MM-dd text and converted to yyyyMMdd only when sent to the API or passed
     * to the detail screen.
     */
    public String selectedDate;
    public String headerTitle;
    public int loadState = 1; // 1: filters, 2: units

    public RelativeLayout masterLayout, failedLayout, noDataLayout, progressLayout;
    public Button retryButton;
    public RecyclerView unitList;
    public EditText searchEdit;
    public View filterView, searchView;
    public LinearLayout filterLayout;
    public ImageView expandImage;

    public Spinner districtSpinner;
    public Spinner shiftSpinner;
    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> shiftAdapter;

    /**
     * These counters count listener and lifecycle calls so that the automatic first ones, which
     * would repeat a request already made, can be skipped.
     */
    public int districtChangeCount;
    public int shiftChangeCount;
    public int resumeCount;
    public LinearLayout datePickLayout;
    public TextView dateText;
    public Calendar calendar;
    public List<ClsListMappingGlLoaderNew> mappingList = new ArrayList<>();

    public SessionChecker loaderHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapping_gl_loader_new);
        securePrefs = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        // Today's date in the same pattern the date picker writes, so DateFormatter.convert gets
        // one input format from both sources.
        selectedDate = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        // Keeps the last picked date, so the picker dialog reopens on it rather than on today.
        calendar = Calendar.getInstance();

        masterLayout = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandImage = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);

        datePickLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePickButton = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);
        dateText.setText(selectedDate);

        unitList = findViewById(R.id.rv_unit);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(
                unitList, true, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);
        // Bound to the still empty mappingList so the RecyclerView has an adapter before the first
        // response arrives.
        unitAdapter = new GlLoaderAdapter(this, mappingList);
        unitList.setAdapter(unitAdapter);

        // Starts the request chain; the list cannot be requested before a district and a shift are
        // known from the filter response.
        loadFilters();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                unitAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs once filtering finishes, and reads the adapter's items to
                        // show the empty view when the search matches nothing.
                        if (unitAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadState tells which request failed last: 1 retries the filter options,
                // anything else retries only the list with the current selections.
                if (loadState == 1) {
                    loadFilters();
                } else {
                    GetList();
                }
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter panel and the search box are shown and hidden together, with the
                // arrow icon flipped to match.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandImage.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandImage.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        MappingGlLoaderNew.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker and Calendar both count months from zero, so the month is
                        // stored unchanged; picking March gives i1 = 2, which Calendar also reads
                        // as March.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, simpleDateFormat, dateText);
                        // Read back from the text view so selectedDate carries the yyyy-MM-dd form
                        // just applied by setFormattedDateView.
                        selectedDate = dateText.getText().toString();
                        // Picking a date reloads the list at once with the current district and
                        // shift.
                        GetList();
                    }
                },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        loaderHelper = new SessionChecker(this);
        // Runs the session check after all views and listeners are set up.
        loaderHelper.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
        } else if (id == com.calnovik.onepama.R.id.add) {
            Intent intent = new Intent(MappingGlLoaderNew.this, DetailMappingGlLoaderNew.class);
            intent.putExtra("header", "Create Mapping GL Loader");
            intent.putExtra("dstrct_code", selectedDistrict);
            intent.putExtra("shift", selectedShift);
            // The detail screen gets the date as yyyyMMdd, the same form GetList sends to the API.
            intent.putExtra("trans_date", DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", selectedDate));
            // The loop does not stop at the first match, so the last matching entry sets the
            // times; with no match the starttime and endtime extras are not added.
            for (ClsShiftFilterMappingGlLoader filter : shiftFilterList) {
                if (filter.getShift_galrito().equals(selectedShift) && filter.getDstrct_code().equals(selectedDistrict)) {
                    intent.putExtra("starttime", filter.getStarttime());
                    intent.putExtra("endtime", filter.getEndtime());
                }
            }
            intent.putExtra("action", 1);
            startActivity(intent);
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume directly follows onCreate, where loadFilters already requests the list,
        // so only later resumes reload, such as returning from the detail screen after adding.
        resumeCount++;
        if (resumeCount > 1) {
            GetList();
        }
    }

    /**
     * Hides everything but the progress view while the filter options load; the list views come
     * back only through GetList.
     */
    public void loadFilters() {
        loadState = 1;
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        String token = securePrefs.getString("token");
        ApiClient.getMdsApi().getFilterMappingGlLoaderNew(token).enqueue(new Callback<ClsFilterMappingGlLoader>() {
            @Override
            public void onResponse(Call<ClsFilterMappingGlLoader> call, Response<ClsFilterMappingGlLoader> response) {
                if (response.isSuccessful()) {
                    ClsFilterMappingGlLoader resp = response.body();
                    districtList = resp.getDistrict();
                    shiftFilterList = resp.getShift();
                    // Defaults are the first district and the first shift of the whole shift list,
                    // so GetList below has values even before any spinner listener runs.
                    selectedDistrict = resp.getDistrict().get(0);
                    selectedShift = resp.getShift().get(0).getShift_galrito();

                    districtAdapter = new ArrayAdapter<>(MappingGlLoaderNew.this, R.layout.temp_item_spinner, districtList);
                    districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    districtSpinner.setAdapter(districtAdapter);
                    districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Spinner position i matches districtList because the adapter is built
                            // directly from that list.
                            selectedDistrict = districtList.get(i);
                            districtChangeCount++;

                            // Rebuilt from scratch on each district choice; for example, with
                            // shifts listed for two districts, picking the second keeps only that
                            // district's shift names, in response order.
                            shiftList = new ArrayList<>();
                            for (ClsShiftFilterMappingGlLoader filter : shiftFilterList) {
                                if (filter.getDstrct_code().equals(selectedDistrict)) {
                                    shiftList.add(filter.getShift_galrito());
                                }
                            }
                            shiftAdapter = new ArrayAdapter<>(MappingGlLoaderNew.this, R.layout.temp_item_spinner, shiftList);
                            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(shiftAdapter);


                            // Setting an adapter makes the spinner fire onItemSelected once on its
                            // own, so the first call is counted and skipped. Later user changes
                            // reach GetList through the rebuilt shift spinner's own selection,
                            // so only a district with no shifts calls GetList here.
                            if (districtChangeCount > 1 && shiftList.isEmpty()) {
                                // A district with no shifts sends a null shift, so the request is
                                // not made with a shift from the previous district.
                                selectedShift = null;
                                GetList();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i maps into shiftList, which the district listener rebuilt
                            // just before this adapter was set.
                            selectedShift = shiftList.get(i);
                            shiftChangeCount++;
                            // Same rule as the district counter: the first selection comes from
                            // setting the adapter, so it is skipped to avoid a second request on
                            // top of the one from loadFilters. After a district change it loads
                            // the list for the new district.
                            if (shiftChangeCount > 1 || districtChangeCount > 1) {
                                GetList();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }

                    });


                    // The master layout first appears once the filter spinners are filled.
                    masterLayout.setVisibility(View.VISIBLE);
                    GetList();
                    // From here on, retry repeats only the list request, since the filter options
                    // are already loaded.
                    loadState = 2;
                } else {
                    // A failed filter response leaves loadState at 1, so retry calls loadFilters
                    // again.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsFilterMappingGlLoader> call, Throwable t) {
                // A network failure is handled like an unsuccessful response: failure view shown,
                // progress hidden, loadState left at 1.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void GetList() {
        // Every list load starts from the same view state: progress shown, failure, list and
        // no-data hidden, until the callback picks one.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        String token = securePrefs.getString("token");
        ApiClient.getMdsApi().getMappingGlLoaderNew(token, selectedDistrict, selectedShift, DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", selectedDate))
                .enqueue(new Callback<ClsResponseGlLoader>() {
                    @Override
                    public void onResponse(Call<ClsResponseGlLoader> call, Response<ClsResponseGlLoader> response) {
                        // Any HTTP response, good or bad, switches retry to the list request.
                        loadState = 2;
                        if (response.isSuccessful()) {
                            ClsResponseGlLoader resp = response.body();
                            if (resp.isStatus()) {
                                // The field is replaced, not filled in place, so the old adapter
                                // keeps its old list and a new adapter is needed below.
                                mappingList = resp.getData();
                                if (mappingList.size() > 0) {
                                    // A fresh adapter over the new list is also what the search
                                    // filter will use from now on.
                                    unitAdapter = new GlLoaderAdapter(MappingGlLoaderNew.this, mappingList);
                                    unitList.setAdapter(unitAdapter);
                                    unitAdapter.notifyDataSetChanged();
                                    unitList.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    // An empty data list leaves the RecyclerView hidden, as
                                    // GetList set it, and shows the no-data view.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A response with a false status counts as no data rather than as
                                // a failed connection, so no retry button appears.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An HTTP error status shows the failure view with its retry button.
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                        // Progress is hidden after every response branch, so only the chosen
                        // result view stays visible.
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsResponseGlLoader> call, Throwable t) {
                        // On a network failure loadState is not changed, so retry repeats
                        // whichever request loadState last pointed to.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }
}
