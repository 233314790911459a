/*
 * Shows a list of loader mapping records fetched from a remote API, narrowed by district, shift
 * and unit spinners and by a text search. onCreate builds the views and calls loadFilters, which
 * fetches the filter options, replaces the stored tbl_gl_opr rows, wires the spinners and then
 * calls GetList. GetList fetches the list for the current selections, installs a new adapter and
 * reapplies the search text. loadState tells the retry button and later resumes which of the two
 * requests to repeat: 1 until the filters load, 2 after that.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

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
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.mapping.adapter.MappingGlLoaderAdapter;

import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MappingGlLoader extends AppCompatActivity {

    /**
     * These layouts are shown and hidden to reflect request state: progressLayout while a request
     * runs, failedLayout (with retryButton) on an error, noDataLayout on an empty result, and
     * masterLayout, which holds the filters, once the filters have loaded.
     */
    public RelativeLayout masterLayout, failedLayout, noDataLayout, progressLayout;
    public Button retryButton;
    public EditText searchField;
    public View filterToggle, searchPanel;
    public LinearLayout filterLayout;
    public ImageView expandIcon;
    public RecyclerView unitRecyclerView;

    public Spinner districtSpinner, shiftSpinner, unitSpinner;
    public ArrayAdapter<String> districtAdapter, shiftAdapter, unitCodeAdapter;

    /**
     * The three selected values are sent by GetList as request parameters. Each stays null until
     * its spinner reports a selection. selectedShift is also reset on every district selection.
     */
    public String header, selectedDistrict, selectedShift, selectedUnit;
    public SessionChecker mappingHelper;
    public SharedPreferences prefs;

    /**
     * districts, equipNos and shifts are replaced by the lists in the filter response. shiftNames
     * is rebuilt on each district selection, so the shift spinner only lists shifts for that
     * district.
     */
    public List<String> districts = new ArrayList<>(), equipNos = new ArrayList<>(), shiftNames = new ArrayList<>();
    public List<ClsShiftFilterMappingGlLoader> shifts = new ArrayList<>();
    public List<ClsListMappingGlLoader> units = new ArrayList<>();

    public MappingGlLoaderAdapter unitAdapter;

    /**
     * Each Selections counter counts its spinner's onItemSelected calls. The first call is the
     * initial selection the Spinner reports once an adapter is attached, not a user choice, so
     * GetList only runs from the second call on. loadState is 1 while filters are pending and 2
     * once the list stage is reached.
     */
    public int districtSelections, shiftSelections, unitSelections, loadState = 1, resumeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapping_gl_loader);
        // The token and pid_user entries of this preferences file are read again on every request.
        // A missing entry is sent as an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Becomes the action bar title and is null if the starting intent did not supply it.
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        masterLayout = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchField = findViewById(R.id.edt_search);
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchPanel = findViewById(R.id.v_search);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        unitSpinner = findViewById(R.id.spn_kode_unit);


        unitRecyclerView = findViewById(R.id.rv_unit);
        unitRecyclerView.setHasFixedSize(true);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        unitRecyclerView.setLayoutManager(recyclerLayoutManager);

        // An adapter over the still-empty units list is installed at once, so applySearch has an
        // adapter to filter even if the user types before the first result arrives.
        unitAdapter = new MappingGlLoaderAdapter(this, units);
        unitRecyclerView.setAdapter(unitAdapter);

        loadFilters();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters whichever adapter is installed at that moment. GetList
                // reapplies the current text after it replaces the adapter.
                applySearch(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the stage that loadState says is current: the filter request until
                // it has succeeded, the list request after that.
                if (loadState == 1) {
                    loadFilters();
                } else {
                    GetList();
                }
            }
        });

        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the view and all its ancestors are visible. The filter
                // and search panels are always hidden or shown together, and the arrow icon shows
                // which way the next tap will go.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        mappingHelper = new SessionChecker(this);
        mappingHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity. The super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onCreate, which already starts loadFilters, so only
        // later resumes (returning from another screen) reload the list, or the filters if they
        // have not loaded yet. This avoids a duplicate request on launch.
        resumeCount++;
        if (resumeCount > 1) {
            if (loadState == 1) {
                loadFilters();
            } else {
                GetList();
            }
        }
    }

    public void loadFilters() {
        // loadState is reset first, so a failure during this request leaves retry and onResume
        // repeating the filter request rather than the list.
        loadState = 1;
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The filter area is hidden while the options reload, so the spinners can't be used
        // against stale lists.
        masterLayout.setVisibility(View.GONE);
        unitRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        Call<ClsFilterMappingGlLoader> call = ApiClient.getMdsApi().getFilterMappingGlLoader(prefs.getString("token", ""),
                prefs.getString("pid_user", ""));
        call.enqueue(new Callback<ClsFilterMappingGlLoader>() {
            @Override
            public void onResponse(Call<ClsFilterMappingGlLoader> call, Response<ClsFilterMappingGlLoader> response) {
                if (response.isSuccessful()) {
                    ClsFilterMappingGlLoader filters = response.body();
                    // The stored rows are deleted before the new ones are saved, so rows from an
                    // earlier load don't remain beside the current set.
                    SugarRecord.deleteAll(tbl_gl_opr.class);
                    SugarRecord.saveInTx(response.body().getGl_opr());


                    // The spinner adapters below wrap these same lists, so the listeners can index
                    // them by spinner position.
                    districts = filters.getDistrict();
                    shifts = filters.getShift();
                    equipNos = filters.getEquip_no();

                    districtAdapter = new ArrayAdapter<String>(MappingGlLoader.this,
                            R.layout.temp_item_spinner, districts);
                    districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    districtSpinner.setAdapter(districtAdapter);

                    districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Shift options depend on the chosen district. For example, with
                            // shifts (A, day), (B, night) and (A, night), choosing district A
                            // gives shiftNames = [day, night] and selectedShift = day.
                            selectedDistrict = districts.get(i);
                            districtSelections++;

                            shiftNames = new ArrayList<>();
                            for (ClsShiftFilterMappingGlLoader s : shifts) {
                                if (s.getDstrct_code().equals(selectedDistrict))
                                    shiftNames.add(s.getShift_galrito());
                            }
                            // A district with no shifts leaves selectedShift null, and that null
                            // is what GetList then sends.
                            selectedShift = shiftNames.isEmpty() ? null : shiftNames.get(0);

                            shiftAdapter = new ArrayAdapter<String>(MappingGlLoader.this,
                                    R.layout.temp_item_spinner, shiftNames);
                            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(shiftAdapter);
                            // The first district callback is the automatic initial selection. The
                            // GetList call at the end of this response already covers the first
                            // load.
                            if (districtSelections > 1) {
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
                            // shiftNames is the list held by the current shiftAdapter, so position
                            // i matches the row the user picked.
                            selectedShift = shiftNames.get(i);
                            shiftSelections++;
                            if (shiftSelections > 1) {
                                GetList();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Unit codes come straight from the response and don't depend on the chosen
                    // district or shift.
                    unitCodeAdapter = new ArrayAdapter<>(MappingGlLoader.this,
                            R.layout.temp_item_spinner, equipNos);
                    unitCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    unitSpinner.setAdapter(unitCodeAdapter);

                    unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            selectedUnit = equipNos.get(i);
                            unitSelections++;
                            if (unitSelections > 1) {
                                GetList();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    masterLayout.setVisibility(View.VISIBLE);

                    // This call, not the spinner callbacks, supplies the first list, because each
                    // spinner's first callback is skipped.
                    GetList();
                    // loadState moves to 2 only once every listener is wired, so a later retry or
                    // resume requests the list instead of the filters.
                    loadState = 2;
                } else {
                    // On an HTTP error masterLayout stays hidden and loadState stays 1, so retry
                    // fetches the filters again.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsFilterMappingGlLoader> call, Throwable throwable) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void GetList() {
        // masterLayout is left as it is, so the filters stay usable while the list reloads.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        unitRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        Call<List<ClsListMappingGlLoader>> call = ApiClient.getMdsApi().getListMappingGlLoader(prefs.getString("token", ""),
                prefs.getString("pid_user", ""), selectedDistrict, selectedShift, selectedUnit);
        call.enqueue(new Callback<List<ClsListMappingGlLoader>>() {
            @Override
            public void onResponse(Call<List<ClsListMappingGlLoader>> call, Response<List<ClsListMappingGlLoader>> response) {
                // loadState becomes 2 on any response, including an HTTP error, so retry then
                // repeats only the list request.
                loadState = 2;
                if (response.isSuccessful()) {
                    List<ClsListMappingGlLoader> data = response.body();
                    if (data.size() > 0) {
                        // A new adapter is created for each result instead of refilling
                        // units. As a result, the units list that the first adapter was given is
                        // never updated.
                        unitAdapter = new MappingGlLoaderAdapter(MappingGlLoader.this, data);
                        unitRecyclerView.setAdapter(unitAdapter);
                        unitAdapter.notifyDataSetChanged();
                        unitRecyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        // The search text is reapplied, so a new result appears filtered the way
                        // the user left it.
                        applySearch(searchField.getText());
                    } else {
                        // On an empty result, unitRecyclerView stays hidden, as set at the start
                        // of GetList. An adapter over the empty result replaces the previous one.
                        unitAdapter = new MappingGlLoaderAdapter(MappingGlLoader.this, data);
                        unitRecyclerView.setAdapter(unitAdapter);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // The progress view is hidden on both the empty and non-empty paths once the
                    // response is handled.
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // On an HTTP error the previous adapter stays installed, but the list stays
                    // hidden behind the failure view.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMappingGlLoader>> call, Throwable throwable) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    private void applySearch(CharSequence text) {
        // Filtering runs asynchronously, so the empty view is updated from the adapter's loaders
        // list once the filtered result has been published.
        unitAdapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Visibility follows the size of the adapter's loaders list rather than the count
                // argument. When this runs right after GetList, it decides noDataLayout's final
                // state for that result.
                if (unitAdapter.loaders.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
