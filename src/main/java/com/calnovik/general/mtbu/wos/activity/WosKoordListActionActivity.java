/*
 * Shows a list of units (ClsListActionKoord) that the user can narrow by district, shift and
 * equipment number, plus a free-text search over the loaded rows. onCreate wires the views and
 * calls loadFilters, which fetches the filter options, replaces the local tbl_gl_opr rows, fills
 * the three spinners and then calls GetList. GetList sends the current selected* values with the
 * stored token and pid_user, and shows only the response to the latest request. loadStage records
 * which request the retry button and onResume should repeat.
 */
package com.calnovik.general.mtbu.wos.activity;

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

import app.ui.list.KoordAdapter;
import app.SessionChecker;

import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.model.ClsListActionKoord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WosKoordListActionActivity extends AppCompatActivity {

    /**
     * Read from the "header" intent extra in onCreate and shown as the action bar title.
     */
    public String headerTitle;

    public EditText searchField;
    public RelativeLayout progressLayout,
            errorLayout,
            emptyLayout,
            masterLayout;

    public View filterView, searchView;

    public Button retryButton;
    public Spinner districtSpinner, shiftSpinner, unitCodeSpinner;

    public RecyclerView unitList;
    public KoordAdapter unitAdapter;

    public LinearLayout filterLayout;

    public ImageView expandIcon;

    /**
     * districts and equipNos are replaced wholesale by the server lists in loadFilters; shiftNames
     * is rebuilt from shifts each time a district is chosen, so it only holds shifts of the
     * selected district.
     */
    public List<String>
            districts = new ArrayList<>(),
            equipNos = new ArrayList<>(),
            shiftNames = new ArrayList<>();

    /**
     * Every shift entry from the server, each tied to a district code; filtered into shiftNames on
     * district selection.
     */
    public List<ClsShiftFilterMappingGlLoader> shifts = new ArrayList<>();
    /**
     * Only feeds the first, empty adapter built in onCreate; GetList builds later adapters from
     * each response's own list.
     */
    public List<ClsListActionKoord> units = new ArrayList<>();

    public ArrayAdapter<String> districtAdapter, shiftAdapter, equipAdapter;

    /**
     * Sent as the last three parameters of GetList; they stay null until the matching spinner
     * reports a selection, and selectedShift is reset to null when a district has no shifts.
     */
    public String selectedDistrict,
            selectedShift,
            selectedEquipNo;

    //Indikator untuk mencegah pemanggilan 2x saat page dibuka pertama
    public int districtSelectCount,
            shiftSelectCount,
            equipSelectCount,
            resumeCount;

    public SessionChecker syncHelper;

    public SharedPreferences preferences;

    /**
     * 1 until the filter request succeeds (retry reloads filters), 2 afterwards (retry and later
     * resumes reload only the list).
     */
    public int loadStage = 1;

    // Counts list requests so that only the response to the latest one is shown.
    private int listRequestId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_subc);
        // The "opage" preferences hold the token and pid_user sent with both requests; a missing
        // key is sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        //Initialize
        masterLayout = findViewById(R.id.rlt_master);
        errorLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchField = findViewById(R.id.edt_search);
        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);

        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        unitCodeSpinner = findViewById(R.id.spn_kode_unit);

        unitList = findViewById(R.id.rv_unit);
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        unitList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);

        // An adapter over the empty units list is attached at once so the list has an adapter
        // before any data arrives.
        unitAdapter = new KoordAdapter(this, units);
        unitList.setAdapter(unitAdapter);

        // Started before the listeners below are set, but its response arrives later on the main
        // thread, so the views and listeners are ready by then.
        loadFilters();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters twice: here without a callback, and again in
                // afterTextChanged through applySearch, whose callback updates the empty layout.
                unitAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                applySearch(editable);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats whichever request failed: filters while loadStage is 1, the list once
                // filters have loaded.
                if (loadStage == 1)
                {
                    loadFilters();
                }
                else
                {
                    GetList();
                }
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the filter and search panels together and swaps the arrow icon to match
                // the new state.
                if (filterLayout.isShown())
                {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                }

                else
                {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        syncHelper = new SessionChecker(this);
        // The session check runs after all views and listeners are set up.
        syncHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen; the call still falls through to the superclass.
        if (id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * RETROFIT SERVICES
     * Used to get data from remote server
     */

    public void loadFilters ()
    {
        // Resets to stage 1 and hides everything except the progress layout until the filter
        // response arrives.
        loadStage = 1;
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        ApiClient
                .getMdsApi()
                .getFilterMappingGlLoader(
                        preferences.getString("token", ""),
                        preferences.getString("pid_user", "")
                )
                .enqueue(new Callback<ClsFilterMappingGlLoader>() {
                    @Override
                    public void onResponse(Call<ClsFilterMappingGlLoader> call, Response<ClsFilterMappingGlLoader> response) {

                        if (response.isSuccessful())
                        {
                            ClsFilterMappingGlLoader filterData = response.body();

                            // Deletes all local tbl_gl_opr rows before saving the new ones, so the
                            // table holds only the latest server list; saveInTx writes them in one
                            // transaction.
                            SugarRecord.deleteAll(tbl_gl_opr.class);

                            SugarRecord.saveInTx(response.body().getGl_opr());

                            // The spinner listeners below read these fields by index, so they must
                            // be the same lists the adapters are built on.
                            districts = filterData.getDistrict();
                            shifts = filterData.getShift();
                            equipNos = filterData.getEquip_no();

                            districtAdapter = new ArrayAdapter<>
                                    (WosKoordListActionActivity.this,
                                            com.calnovik.onepama.general.R.layout.temp_item_spinner,
                                            districts);

                            districtAdapter.setDropDownViewResource(com.calnovik.onepama.general.R.layout.temp_spinner_dropdown_item);
                            districtSpinner.setAdapter(districtAdapter);
                            districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Rebuilds the shift choices for the chosen district; for
                                    // example, with shifts (A,S1), (B,S2), (A,S3) and district A,
                                    // shiftNames becomes [S1, S3] and selectedShift becomes S1.
                                    selectedDistrict = districts.get(i);
                                    districtSelectCount++;
                                    shiftNames = new ArrayList<>();

                                    for (ClsShiftFilterMappingGlLoader shiftFilter : shifts)
                                    {
                                        if (shiftFilter.getDstrct_code().equals(selectedDistrict))
                                            shiftNames.add(shiftFilter.getShift_galrito());
                                    }

                                    shiftAdapter = new ArrayAdapter<String>
                                            (WosKoordListActionActivity.this,
                                                    com.calnovik.onepama.general.R.layout.temp_item_spinner,
                                                    shiftNames);
                                    shiftAdapter.setDropDownViewResource(com.calnovik.onepama.general.R.layout.temp_spinner_dropdown_item);
                                    // Setting a new adapter makes the shift spinner report a
                                    // selection again, which raises shiftSelectCount and may
                                    // trigger another GetList.
                                    shiftSpinner.setAdapter(shiftAdapter);
                                    selectedShift = shiftNames.isEmpty() ? null : shiftNames.get(0);

                                    if (districtSelectCount > 1)
                                        GetList();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Indexes the current shiftNames, which is the list the
                                    // current shiftAdapter was built on.
                                    selectedShift = shiftNames.get(i);
                                    shiftSelectCount++;
                                    // Same rule as the district spinner: the first automatic
                                    // selection does not load the list.
                                    if (shiftSelectCount > 1)
                                        GetList();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            equipAdapter = new ArrayAdapter<String>
                                    (WosKoordListActionActivity.this,
                                            com.calnovik.onepama.general.R.layout.temp_item_spinner,
                                            equipNos);
                            equipAdapter.setDropDownViewResource(com.calnovik.onepama.general.R.layout.temp_spinner_dropdown_item);
                            unitCodeSpinner.setAdapter(equipAdapter);
                            unitCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Equipment numbers are not filtered by district or shift; the
                                    // full server list is always offered.
                                    selectedEquipNo = equipNos.get(i);
                                    equipSelectCount++;
                                    if (equipSelectCount > 1)
                                        GetList();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            // The filter panel is shown and the first list request is sent with
                            // whatever selections are set at this point.
                            masterLayout.setVisibility(View.VISIBLE);
                            GetList();

                            // Set after GetList is called; GetList's response also sets stage 2.
                            loadStage = 2;
                        } else {
                            // On failure masterLayout stays hidden and loadStage stays 1, so retry
                            // reloads the filters.
                            errorLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsFilterMappingGlLoader> call, Throwable t) {
                        errorLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });

    }

    public void GetList()
    {
        // Hides the list, empty and error layouts so only the progress layout shows while the
        // request runs.
        unitList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // Each call takes a new id; a response whose id no longer matches listRequestId belongs to
        // an older request and is dropped. For example, if requests 3 and 4 are both pending and 3
        // returns last, 3 != 4 and it is ignored.
        final int requestId = ++listRequestId;

        ApiClient
                .getService()
                .getListMappingGlLoader(
                        preferences.getString("token", ""),
                        preferences.getString("pid_user",""),
                        selectedDistrict,
                        selectedShift,
                        selectedEquipNo
                )
                .enqueue(new Callback<List<ClsListActionKoord>>() {
                    @Override
                    public void onResponse(Call<List<ClsListActionKoord>> call, Response<List<ClsListActionKoord>> response) {
                        if (requestId != listRequestId)
                            return;
                        // Stage 2 is set even for an error response, so retry then requests the
                        // list again instead of the filters.
                        loadStage = 2;
                        if (response.isSuccessful())
                        {
                            List<ClsListActionKoord> units = response.body();
                            // An empty result shows the empty layout while the list stays hidden
                            // from the start of GetList.
                            if (units.size() > 0)
                            {
                                // A new adapter is set for each result instead of updating the old
                                // one, so search text typed earlier is reapplied to it here.
                                unitAdapter = new KoordAdapter(WosKoordListActionActivity.this, units);
                                unitList.setAdapter(unitAdapter);
                                // applySearch also corrects the empty layout if the reapplied text
                                // leaves no matches.
                                if (searchField.length() > 0)
                                    applySearch(searchField.getText());
                                unitAdapter.notifyDataSetChanged();
                                unitList.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            }
                            else
                            {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            progressLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            // A non-success status shows the error layout; retry then calls
                            // GetList because loadStage is 2.
                            errorLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsListActionKoord>> call, Throwable t) {
                        // Failures of superseded requests are dropped just like their responses,
                        // so they cannot hide a newer result behind the error layout.
                        if (requestId != listRequestId)
                            return;
                        errorLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume follows onCreate, which already started loading. Later resumes, such as
        // returning from another screen, refresh the list with the current filters once they loaded.
        if (resumeCount > 1 && loadStage == 2) {
            GetList();
        }
    }

    /**
     * Filters the current adapter asynchronously; when filtering finishes, the empty layout is
     * shown if the adapter's koords list has no entries and hidden otherwise.
     */
    private void applySearch(CharSequence text) {
        unitAdapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                if (unitAdapter.koords.size() > 0)
                {
                    emptyLayout.setVisibility(View.GONE);
                }
                else
                {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
