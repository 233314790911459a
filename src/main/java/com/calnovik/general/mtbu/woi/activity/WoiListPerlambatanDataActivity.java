/*
 * Shows a scrollable list of ClsWoiPerlambatan records fetched from the authenticated API and
 * narrowed to the records that match the user's position. onCreate reads the header, menu, site
 * and position extras, wires the views, search box, filter toggle and retry button, and checks the
 * session. onResume calls GetList after creation and on every return, so the list is refetched
 * each time the screen comes back. GetList switches between the loading, empty, error and list
 * views and, on success, installs a fresh adapter, which the search box then filters.
 */
package com.calnovik.general.mtbu.woi.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiListPerlambatan;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoiListPerlambatanDataActivity extends AppCompatActivity {
    public Button btn_try_again, btn_submit;
    public RelativeLayout rlt_master, failled_connect, no_data, prgs_master;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView rv_unit;
    public AdapterWoiListPerlambatan adapterWoiList;
    public LinearLayout lnr_button, lnr_filter;
    public EditText edt_search;
    public Spinner spn_jenis_wo, spn_status_wo, spn_district, spn_shift, spn_egi, spn_kode_unit;
    public ImageView img_expand;

    public List<String> district = new ArrayList<String>();
    public List<ClsShiftFilterMappingGlLoader> shift = new ArrayList<ClsShiftFilterMappingGlLoader>();
    public List<String> kode_unit = new ArrayList<String>();
    public List<String> shift_l = new ArrayList<String>();
    public List<ClsWoiPerlambatan> iList = new ArrayList<ClsWoiPerlambatan>();
    /**
     * Handed to the adapter created in onCreate; nothing in this class adds to it, so that first
     * adapter only stands until GetList installs its own.
     */
    public List<ClsWoiPerlambatan> iDataMISH = new ArrayList<ClsWoiPerlambatan>();
    public int load = 1, district_i, shift_i, kode_unit_i, list_i;
    public ArrayAdapter<String> districtAdapter, shiftAdapter, kode_unitAdapter;
    public List<ClsWoiPerlambatan> kategoriwo = new ArrayList<>(), status_wo = new ArrayList<>();
    public ArrayAdapter<String> dataAdapterW;
    public EditText txtPlanGlpsv, tClosedGLPSV, tProgGLPSV;
    /**
     * Opened in onCreate and read by GetList for the session token, so GetList depends on onCreate
     * having run first, which onResume's place in the lifecycle ensures.
     */
    public SharedPreferences pref;
    public View v_search;
    public View v_filter;
    public SessionChecker getToken;
    /**
     * header is read from the intent before setupActionBar, which uses it as the title; jabatan
     * holds the "position" extra and drives the record filtering in GetList.
     */
    public String header, menu, districts, shifts,statuswo,site,jabatan,egi;
    public String[] arr;
    
    public List<ClsWoiPerlambatan> datafiltered = new ArrayList<>();
    public List<ClsWoiPerlambatan> datamaster = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_list_data_lambat);
        pref = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        // menu and jabatan are dereferenced later with equals and toLowerCase, so a missing extra
        // ends in a NullPointerException rather than a default.
        menu = getIntent().getStringExtra("menu");
        site = getIntent().getStringExtra("site");
        jabatan = getIntent().getStringExtra("position");

        // Runs after header is read, because the title is taken from that field.
        setupActionBar();
        egi = "All";
        spn_jenis_wo = findViewById(R.id.spn_jenis_wo);
        spn_status_wo = findViewById(R.id.spn_status_wo);

        rlt_master = findViewById(R.id.rlt_master);
        failled_connect = findViewById(R.id.failled_connect);
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        edt_search = findViewById(R.id.edt_search);
        v_filter = findViewById(R.id.v_filter);
        lnr_filter = findViewById(R.id.lnr_filter);
        img_expand = findViewById(R.id.img_expand);
        v_search = findViewById(R.id.v_search);
        spn_district = findViewById(R.id.spn_district);
        spn_shift = findViewById(R.id.spn_shift);
        spn_egi = findViewById(R.id.spn_egi);
        spn_kode_unit = findViewById(R.id.spn_kode_unit);
        lnr_button = findViewById(R.id.lnr_button);
        btn_submit = findViewById(R.id.btn_submit);
        // The comparison is exact and case-sensitive: only the value "mish" shows the submit
        // button.
        if (menu.equals("mish")){
            btn_submit.setVisibility(VISIBLE);
        }else {
            btn_submit.setVisibility(GONE);
        }

        rv_unit = findViewById(R.id.rv_unit);
        rv_unit.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(WoiListPerlambatanDataActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(mLayoutManager);
        // The adapter also receives jabatan and site; GetList later replaces this instance with
        // one built from the filtered response.
        adapterWoiList = new AdapterWoiListPerlambatan(WoiListPerlambatanDataActivity.this,iDataMISH,jabatan,site, new AdapterWoiListPerlambatan.OnItemClickListener() {
            @Override
            public void onItemClick(ClsWoiPerlambatan item) {

            }
        });
        rv_unit.setAdapter(adapterWoiList);

        statuswo= "0";

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on whichever adapter is current at the time of typing. Its
                // listener fires once the results are published and shows the empty view when the
                // adapter's items list is empty, for example when a query matches none of the
                // loaded records.
                adapterWoiList.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapterWoiList.items.size() > 0) {
                            no_data.setVisibility(GONE);
                        } else {
                            no_data.setVisibility(VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The adapter's filter is started in onTextChanged, and an Android Filter
                    // publishes its results asynchronously. Because of that, items may still hold
                    // the previous result when this check runs; the filter listener repeats the
                    // check once the results are published.
                    if (adapterWoiList.items.size() > 0) {
                        no_data.setVisibility(GONE);
                    } else {
                        no_data.setVisibility(VISIBLE);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A retry reloads when load is 1. load starts at 1.
                if (load == 1){
                    GetList();
                }
            }
        });


        // Tapping the filter header toggles the filter panel and the search view together. isShown
        // also checks parent visibility, and the arrow icon flips between expand-more and
        // expand-less to match.
        v_filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (lnr_filter.isShown()){
                    lnr_filter.setVisibility(GONE);
                    v_search.setVisibility(GONE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                }else {
                    lnr_filter.setVisibility(VISIBLE);
                    v_search.setVisibility(VISIBLE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // The session check runs on every creation, after all views and listeners are wired.
        getToken = new SessionChecker(WoiListPerlambatanDataActivity.this);

        getToken.checkSessionExpired();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefresh = swipeRefreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes the activity; with no break, control still reaches super, whose
            // result is returned.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Any exception thrown while the request is being set up is swallowed, so a failure there
        // leaves the screen as GetList left it.
        try {
            GetList();
        } catch (Exception ignored){

        }
    }

    public void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        // The theme may provide no action bar, in which case no title or Up button is set.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }
    }

    public void GetList() {
        // Each load first resets the screen to the progress view alone, so views from an earlier
        // result do not show during the refetch.
        no_data.setVisibility(GONE);
        rv_unit.setVisibility(GONE);
        failled_connect.setVisibility(GONE);
        prgs_master.setVisibility(VISIBLE);
        Call<List<ClsWoiPerlambatan>> call;
        // With no stored token, an empty string is sent in its place.
        call = ApiContainer.createAuthService().getWoiPerlambatan(pref.getString("token",""));

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can change views directly.
        call.enqueue(new Callback<List<ClsWoiPerlambatan>>() {

            @Override
            public void onResponse(Call<List<ClsWoiPerlambatan>> call, Response<List<ClsWoiPerlambatan>> response) {
                // A non-2xx response goes straight to the error view, with the retry button
                // available there.
                if (response.isSuccessful()) {
                    try {
                        // The body may be null; iterating it then throws inside the try, and the
                        // catch shows the error view.
                        List<ClsWoiPerlambatan> data = response.body();
                        ArrayList<ClsWoiPerlambatan> wodata = new ArrayList<>();

                        // Keep only the records relevant to the user's position
                        for (ClsWoiPerlambatan cs : data) {
                            // The else-if chain adds each record at most once, and the first
                            // matching rule wins. Worked example: with position "PSSH", a record
                            // whose decel status is 0 and whose description is "PSSH review" fails
                            // the first test, because the position lacks "mish", and is kept by
                            // the second. The third test is a substring check, so any position
                            // containing the letters "re" qualifies.
                            if (jabatan.toLowerCase().contains("mish") && cs.getDecel_status() == 0){
                                wodata.add(cs);
                            }else
                            if (jabatan.toLowerCase().contains("pssh") && cs.getDecel_status_desc().toLowerCase().contains("pssh")){
                                wodata.add(cs);
                            }else
                            if ( (jabatan.toLowerCase().contains("re") || jabatan.toLowerCase().contains("mipl")) && cs.getDecel_status_desc().toLowerCase().contains("exce")){
                                wodata.add(cs);
                            }
                        }


                        // When no record survives the filtering, only the empty view is shown,
                        // because the list was hidden at the start of GetList.
                        if (wodata.size() > 0) {

                            if (wodata.size() > 0) {
                                header = "acme";
                                // A new adapter is built for each successful load and replaces the
                                // previous one, so later searches and the filter listener work on
                                // this list.
                                adapterWoiList = new AdapterWoiListPerlambatan(WoiListPerlambatanDataActivity.this, wodata,jabatan,site , new AdapterWoiListPerlambatan.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsWoiPerlambatan item) {

                                    }
                                });

                                adapterWoiList.notifyDataSetChanged();

                                rv_unit.setAdapter(adapterWoiList);
                                rv_unit.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                rv_unit.setVisibility(View.GONE);
                            }


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }


                        // Reached after both the list and the empty outcomes, so the progress view
                        // is cleared in either case.
                        failled_connect.setVisibility(GONE);
                        prgs_master.setVisibility(GONE);
                    } catch (Exception ignored) {
                        // Any exception while processing, such as a null body, jabatan or status
                        // description, is shown as a connection failure.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(GONE);
                    }
                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsWoiPerlambatan>> call, Throwable throwable) {
                // Network errors and failures to convert the response both end here and show the
                // retry view.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(GONE);
            }
        });
    }

    /**
     * Shows a non-cancellable dialog in the rejected colour with a single Ok button that has no
     * action attached.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WoiListPerlambatanDataActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Same layout as showDialogIfo but in the approved colour; pressing Ok reloads the list
     * through GetList, so the screen reflects any change just confirmed.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WoiListPerlambatanDataActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", (v) -> GetList());
        dialog.show();
    }
}
