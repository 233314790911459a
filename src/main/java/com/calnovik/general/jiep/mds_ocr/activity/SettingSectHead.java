/*
 * Shows a searchable list of section-head mappings behind a chain of three network requests that
 * feed each other. loadFilterMapping fetches the district options, loadFilterDetail then fetches
 * the GL and position-title options for the selected district, and GetList fetches the mappings
 * for all three selections. The loaders share the selected values, the spinner lists and the
 * current adapter, and each one records its step in currentMode. Each loader hides the result
 * panels and shows the progress panel before its request. The response or failure callback then
 * decides which panel ends up visible.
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

import com.calnovik.general.jiep.mds_ocr.model.ClsDetailFilterSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingSectHead;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sect_head;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.mapping.adapter.SectHeadAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that drives the filter chain and swaps in a new SectHeadAdapter for each list result.
 */
public class SettingSectHead extends AppCompatActivity {

    public RecyclerView recyclerMapping;
    public SectHeadAdapter adapter;

    public RelativeLayout layoutMaster, layoutFailed, layoutNoData,layoutProgress;
    public EditText edtSearch;
    public View viewFilter, viewSearch;
    public ImageView imgExpand;
    public LinearLayout layoutFilter;
    public Button btnTryAgain;
    public SessionChecker sessionHelper;
    public SharedPreferences preferences;
    public String header;
    /**
     * Each loader sets this before sending its request, so try-again and onResume repeat the step
     * that was last started.
     */
    public int currentMode = 1; // 1. Load Filter Mapping, 2. Load Filter Detail, 3. List All Mapping

    public Spinner spinnerDistrict, spinnerGl, spinnerPosTitle;
    /**
     * These three lists are replaced by the lists from each response, and the spinner listeners
     * index into whichever list is current.
     */
    public List<String> districts = new ArrayList<>();
    public List<String> glNrps = new ArrayList<>();
    public List<String> posTitles = new ArrayList<>();
    public List<ClsListMappingSectHead> mappings = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter,glAdapter,posTitleAdapter;
    /**
     * The select counters skip the first callback each spinner makes, because the loaders start
     * the next request themselves. resumeCount tells the first resume after onCreate apart from
     * later ones.
     */
    public int resumeCount, districtSelectCount, glSelectCount, posTitleSelectCount;
    public String selectedDistrict, selectedGl, selectedPosTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sect_head);

        // Holds the token and pid_user sent with the requests. A missing key sends an empty
        // string.
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        layoutMaster = findViewById(R.id.rlt_master);
        layoutFailed = findViewById(R.id.failled_connect);
        layoutNoData = findViewById(R.id.no_data);
        layoutProgress = findViewById(R.id.prgs_master);
        btnTryAgain = findViewById(R.id.btn_try_again);
        edtSearch = findViewById(R.id.edt_search);
        viewFilter = findViewById(R.id.v_filter);
        layoutFilter = findViewById(R.id.lnr_filter);
        imgExpand = findViewById(R.id.img_expand);
        viewSearch = findViewById(R.id.v_search);
        spinnerDistrict = findViewById(R.id.spn_district);
        spinnerGl = findViewById(R.id.spn_gl);
        spinnerPosTitle = findViewById(R.id.spn_pos_title);

        // setup adapter mapping

        recyclerMapping = findViewById(R.id.rv_mapping_sect);
        recyclerMapping.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerMapping.setLayoutManager(layoutManager);
        // The first adapter wraps the still-empty mappings list, so applySearch has an adapter to
        // filter even before any result arrives.
        adapter = new SectHeadAdapter(SettingSectHead.this,mappings);
        recyclerMapping.setAdapter(adapter);

        // load data mapping

        loadFilterMapping();

        // searching

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter works on whatever adapter is current; GetList applies the current
                // search to each new adapter.
                applySearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // btn try again listener

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats whichever loader last set currentMode. For example, a failed detail
                // request leaves mode 2, so the button calls loadFilterDetail again with the same
                // district.
                if(currentMode == 1) loadFilterMapping();
                else if(currentMode == 2) loadFilterDetail();
                else GetList();
            }
        });

        // onclick expandable view

        viewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides both the filter row and the search row and flips the arrow
                // icon. Expanding restores both.
                if (layoutFilter.isShown()){
                    layoutFilter.setVisibility(View.GONE);
                    viewSearch.setVisibility(View.GONE);
                    imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    layoutFilter.setVisibility(View.VISIBLE);
                    viewSearch.setVisibility(View.VISIBLE);
                    imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // check session

        sessionHelper = new SessionChecker(this);
        // The session check runs after all views and listeners exist and the first request has
        // been sent.
        sessionHelper.checkSessionExpired();
    }

    public void loadFilterMapping() {
        // Mode 1 marks the start of the chain. Every panel, including the filter area, stays
        // hidden until districts arrive.
        currentMode = 1;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutMaster.setVisibility(View.GONE);
        layoutFailed.setVisibility(View.GONE);
        recyclerMapping.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);

        // Sends the stored token and pid_user. Only a successful response continues the chain.
        ApiClient.getMdsApi().getFilterSettingSectHead(preferences.getString("token",""), preferences.getString("pid_user","")).enqueue(new Callback<ClsFilterMappingSectHead>() {
            @Override
            public void onResponse(Call<ClsFilterMappingSectHead> call, Response<ClsFilterMappingSectHead> response) {
                if(response.isSuccessful()) {
                    layoutMaster.setVisibility(View.VISIBLE);
                    ClsFilterMappingSectHead responses = response.body();
                    // The district list comes straight from the response body and backs both the
                    // spinner and the selection lookups.
                    districts = responses.getDistrict();
                    districtAdapter = new ArrayAdapter<>(SettingSectHead.this, R.layout.temp_item_spinner,districts);
                    districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spinnerDistrict.setAdapter(districtAdapter);
                    spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The spinner's first callback after its adapter is set is ignored,
                            // since the code below already loads details for the first district.
                            // Later picks reload them: callback 1 leaves the count at 1 with no
                            // load, and a user pick raises it to 2 and calls loadFilterDetail.
                            selectedDistrict = districts.get(i);
                            districtSelectCount++;
                            if(districtSelectCount > 1) loadFilterDetail();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // With no districts there is nothing to load, so the no-data panel is shown.
                    if(districts.isEmpty()) { layoutNoData.setVisibility(View.VISIBLE); layoutProgress.setVisibility(View.GONE); return; }
                    // Defaults to the first district, which matches the spinner's initial
                    // position, and moves the chain on to step 2.
                    selectedDistrict = districts.get(0);
                    loadFilterDetail();
                } else {
                    layoutFailed.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsFilterMappingSectHead> call, Throwable t) {
                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    public void loadFilterDetail(){
        currentMode = 2;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutMaster.setVisibility(View.GONE);
        layoutFailed.setVisibility(View.GONE);
        recyclerMapping.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        // Asks for the GL and position-title options of selectedDistrict, using only the token.
        ApiClient.getMdsApi().getFilterSettingSectHeadDstrct(preferences.getString("token",""),selectedDistrict).enqueue(new Callback<ClsDetailFilterSectHead>() {
            @Override
            public void onResponse(Call<ClsDetailFilterSectHead> call, Response<ClsDetailFilterSectHead> response) {
                if(response.isSuccessful()) {
                    ClsDetailFilterSectHead responses = response.body();
                    // Clears the local tbl_sect_head table and stores the sh_opr_nrp rows in one
                    // transaction, so the table holds only the latest district's rows.
                    SugarRecord.deleteAll(tbl_sect_head.class);
                    SugarRecord.saveInTx(responses.getSh_opr_nrp());
                    glNrps = responses.getGl_opr_nrp();
                    posTitles = responses.getPos_title();
                    glAdapter = new ArrayAdapter<>(SettingSectHead.this, R.layout.temp_item_spinner,glNrps);
                    glAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spinnerGl.setAdapter(glAdapter);
                    spinnerGl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // As with districts, the first callback is skipped because GetList is
                            // called below. A later pick raises the count past 1 and reloads the
                            // list with the new GL.
                            selectedGl = glNrps.get(i);
                            glSelectCount++;
                            if(glSelectCount > 1) GetList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    posTitleAdapter = new ArrayAdapter<>(SettingSectHead.this, R.layout.temp_item_spinner,posTitles);
                    posTitleAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spinnerPosTitle.setAdapter(posTitleAdapter);
                    spinnerPosTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Works the same way as the GL spinner, with its own counter.
                            selectedPosTitle = posTitles.get(i);
                            posTitleSelectCount++;
                            if(posTitleSelectCount > 1) GetList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // The filter area is shown again before the empty check, so the user can still
                    // see the spinners when the no-data panel appears.
                    layoutMaster.setVisibility(View.VISIBLE);
                    // If either returned list is empty there is nothing to load, so the no-data panel is shown.
                    if(glNrps.isEmpty() || posTitles.isEmpty()) { layoutNoData.setVisibility(View.VISIBLE); layoutProgress.setVisibility(View.GONE); return; }
                    // Starts from the first GL and first position title, matching each spinner's
                    // initial position, before requesting the list.
                    selectedGl = glNrps.get(0);
                    selectedPosTitle = posTitles.get(0);
                    GetList();
                } else {
                    layoutFailed.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDetailFilterSectHead> call, Throwable t) {
                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Unlike the two filter loaders, this leaves layoutMaster visible, so the filters stay usable
     * while the list reloads.
     */
    public void GetList() {
        currentMode = 3;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        recyclerMapping.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);

        // Sends all three current selections along with the token and pid_user.
        ApiClient.getMdsApi().getListSettingSectHead(preferences.getString("token",""), preferences.getString("pid_user",""),selectedDistrict,selectedGl,selectedPosTitle).enqueue(new Callback<List<ClsListMappingSectHead>>() {
            @Override
            public void onResponse(Call<List<ClsListMappingSectHead>> call, Response<List<ClsListMappingSectHead>> response) {
                if (response.isSuccessful()) {

                    // setup api result

                    List<ClsListMappingSectHead> responses = response.body();
                    // With an empty result, the recycler stays hidden and search filters the
                    // empty adapter.
                    // A fresh adapter is built for every result; the shared mappings list is
                    // not updated.
                    adapter = new SectHeadAdapter(SettingSectHead.this,responses);
                    recyclerMapping.setAdapter(adapter);
                    // Only a non-empty result shows the recycler. The no-data panel then follows
                    // the search result.
                    if (responses.size() > 0) {
                        adapter.notifyDataSetChanged();
                        recyclerMapping.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        // Reapplies whatever is already typed in the search field to the fresh
                        // adapter, so a reload keeps the user's filter.
                        applySearch(edtSearch.getText());
                    } else {

                        // no data available

                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                    layoutProgress.setVisibility(View.GONE);
                } else {

                    // set connection attempt fail

                    layoutFailed.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMappingSectHead>> call, Throwable t) {

                // set connection attempt fail

                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    // Filters the current adapter and updates the no-data panel once the results are published.
    private void applySearch(CharSequence s) {
        // Captures the adapter used for this filter pass, so the callback can tell whether GetList
        // has replaced it in the meantime.
        final SectHeadAdapter current = adapter;
        current.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Drops results from an adapter that was replaced while its filter ran, so an old
                // pass cannot overwrite the panel state for the new list.
                if(current != adapter) return;
                if(current.items.size() > 0) layoutNoData.setVisibility(View.GONE); else layoutNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen and then defers to the default handling.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts every resume so the first one, which follows onCreate, can be told apart.
        resumeCount++;
        // Refreshes the list when coming back from another screen. The first resume follows
        // onCreate, which already started loading. Only refreshes once the filters have loaded.
        if(resumeCount > 1 && currentMode == 3) GetList();
    }
}
