/*
 * Shows a list of work-order records from the server, narrowed by a chain of spinners where each
 * selection starts the next request. The intent extra "menu" sets the mode. It picks the endpoint
 * GetList calls, whether the operator spinner and submit button appear, and whether loading starts
 * from the operator list or the category master. The loading cascade runs GetListOperator
 * (operator mode only), then getDataMasterWOI, then GetList, then getData. Each step's spinner
 * selection calls the next one, and getData filters datamaster into datafiltered for the
 * RecyclerView. The search box then filters the adapter's current list, and every request sends
 * the token kept in the "opage" shared preferences.
 */
package com.calnovik.general.mtbu.woi.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiList;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.SessionChecker;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoiListDataActivity extends AppCompatActivity {
    /**
     * header becomes the action bar title, and menu selects the mode checked throughout. site goes
     * to the master request and the adapter, and jabatan (from the "position" extra) decides which
     * categories the category spinner offers.
     */
    public String header, menu, site, jabatan;
    public String[] arr;
    public List<String> district = new ArrayList<>(),kode_unit = new ArrayList<>(),shift_l = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter, shiftAdapter,kode_unitAdapter,dataAdapterW;
    public String districts,shifts,statuswo,egi;
    public int shift_i=0,kode_unit_i=0,district_i=0,list_i;
    public EditText edt_search,tProgGLPSV,tClosedGLPSV,txtPlanGlpsv;
    public RecyclerView rv_unit;
    public RelativeLayout rlt_master,failled_connect,no_data,prgs_master;
    public Button btn_try_again,btn_submit;
    public SessionChecker getToken;
    public AdapterWoiList adapterWoiList;
    public LinearLayout lnr_filter,lnr_button,lnr_nama_operator;
    public ImageView img_expand;
    public View v_filter,v_search;
    public Spinner spn_district,spn_shift,spn_kode_unit,spn_egi,spn_jenis_wo,spn_status_wo,spn_nama_operator;
    public List<ClsShiftFilterMappingGlLoader> shift = new ArrayList<>();
    /**
     * iDataMISH only backs the initial, empty adapter; getData later swaps in an adapter over
     * datafiltered.
     */
    public List<ClsWoi> iList = new ArrayList<>();
    public List<ClsWoi> iDataMISH = new ArrayList<>();
    /**
     * The try-again button reloads only while load equals 1, which is its starting value.
     */
    public int load=1;
    public List<ClsWoi> kategoriwo = new ArrayList<>() ;
    public List<ClsWoi> status_wo = new ArrayList<>() ;
    /**
     * datafiltered is cleared and refilled by each getData run, and datamaster holds the latest
     * GetList response it filters from.
     */
    public List<ClsWoi> datafiltered = new ArrayList<>() ;
    public List<ClsWoi> datamaster = new ArrayList<>() ;
    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_list_data);
        // Every request below reads the "token" entry from these preferences, falling back to an
        // empty string when it is absent.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        menu = getIntent().getStringExtra("menu");
        site = getIntent().getStringExtra("site");
        jabatan = getIntent().getStringExtra("position");

        setupActionBar();

        egi = "All";
        spn_jenis_wo = findViewById(R.id.spn_jenis_wo);
        spn_status_wo = findViewById(R.id.spn_status_wo);

        rlt_master =  findViewById(R.id.rlt_master);
        failled_connect =  findViewById(R.id.failled_connect);
        no_data =  findViewById(R.id.no_data);
        prgs_master =  findViewById(R.id.prgs_master);
        btn_try_again =  findViewById(R.id.btn_try_again);
        edt_search =  findViewById(R.id.edt_search);

        v_filter =  findViewById(R.id.v_filter);
        lnr_filter =  findViewById(R.id.lnr_filter);
        img_expand =  findViewById(R.id.img_expand);
        v_search =  findViewById(R.id.v_search);
        spn_district = findViewById(R.id.spn_district);
        spn_shift = findViewById(R.id.spn_shift);
        spn_egi = findViewById(R.id.spn_egi);
        spn_kode_unit = findViewById(R.id.spn_kode_unit);
        lnr_button = findViewById(R.id.lnr_button);
        lnr_nama_operator = findViewById(R.id.lnr_nama_operator);
        spn_nama_operator = findViewById(R.id.spn_nama_operator);

        // The operator row is shown only in "wo operator" mode, because only that branch of
        // getData reads the operator spinner.
        if(menu.equals("wo operator")){
            lnr_nama_operator.setVisibility(View.VISIBLE);
        }else{
            lnr_nama_operator.setVisibility(View.GONE);
        }

        btn_submit = findViewById(R.id.btn_submit);
        if(menu.equals("mish")) {
            btn_submit.setVisibility(View.VISIBLE);
        }else {
            btn_submit.setVisibility(View.GONE);
        }

        rv_unit = findViewById(R.id.rv_unit);
        rv_unit.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(layoutManager);
        // The list starts empty here; rows appear only after the loading cascade ends in getData.
        adapterWoiList = new AdapterWoiList(this, iDataMISH,menu,site);
        rv_unit.setAdapter(adapterWoiList);

        statuswo="0";

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter works asynchronously and calls this listener after the results are
                // published, so no_data here reflects the filtered list size.
                adapterWoiList.getFilter().filter(s, found -> no_data.setVisibility(adapterWoiList.list.size() > 0 ? View.GONE : View.VISIBLE));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs right after the text changes, before the asynchronous filter finishes,
                // so it can read the previous size; the filter callback above sets the final
                // state. Any exception is ignored.
                try {
                    if (adapterWoiList.list.size() > 0)
                        no_data.setVisibility(View.GONE);
                    else
                        no_data.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying repeats the first step for the current mode, restarting the whole
                // cascade just as onResume does.
                if(load == 1) {
                    if(menu.equals("wo operator")){
                        GetListOperator();
                    }else{
                        getDataMasterWOI();
                    }
                }
            }
        });

        v_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter panel and search view are shown or hidden together, and the arrow
                // icon flips to match.
                if(lnr_filter.isShown()) {
                    lnr_filter.setVisibility(View.GONE);
                    v_search.setVisibility(View.GONE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                }else {
                    lnr_filter.setVisibility(View.VISIBLE);
                    v_search.setVisibility(View.VISIBLE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pressing the up arrow closes the screen. There is no break, so control also reaches
        // super, whose result is returned.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cascade restarts each time the activity comes to the foreground, including right
        // after onCreate. Any exception is swallowed, which leaves the screen as it was.
        try {
            if (menu.equals("wo operator")) {
                GetListOperator();
            } else {
                getDataMasterWOI();
            }
        } catch (Exception e) {

        }
    }

    private void getDataMasterWOI(){

        // Requests the work-order master for this site; the callback rebuilds the category spinner
        // from it.
        Call<ClsWoiMaster> call = ApiContainer.createAuthService().getDataMasterWOI(pref.getString("token", ""), site);
        call.enqueue(new Callback<ClsWoiMaster>() {
            @Override
            public void onResponse(Call<ClsWoiMaster> call, Response<ClsWoiMaster> response) {
                if (response.isSuccessful()) {
                    ClsWoiMaster data = response.body();

                    // The category list comes from the response body, which is used without a null
                    // check.
                    kategoriwo = data.getKategoriwo();
                    try {
                        List<String> mydata = new ArrayList<>();
                        mydata.add("All");
                        for (ClsWoi datakat : kategoriwo) {
                            // When jabatan is empty, only categories whose description contains
                            // "repair", "maintenance" or "general" (in any case) are offered. For
                            // example, "Preventive Maintenance" is kept and "Project" is dropped.
                            // Otherwise every category is listed.
                            if (jabatan.toLowerCase().equals("")) {
                                if (datakat.getWoclassdesc().toLowerCase().contains("repair") || datakat.getWoclassdesc().toLowerCase().contains("maintenance") || datakat.getWoclassdesc().toLowerCase().contains("general")) {
                                    mydata.add(datakat.getWoclassdesc());
                                }
                            } else {
                                try {
                                    mydata.add(datakat.getWoclassdesc());
                                } catch (Exception e) {
                                }

                            }

                        }

                        //setup spinner
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(WoiListDataActivity.this, R.layout.temp_item_spinner3, mydata);
                        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // A spinner reports its initial selection once laid out, so this listener
                        // fires GetList without a tap. It fires again on every category change.
                        spn_jenis_wo.setAdapter(adapter);

                        spn_jenis_wo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                GetList();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsWoiMaster> call, Throwable t) {

            }
        });
    }

    public  void GetList(){
        // While loading, every panel except the progress indicator is hidden.
        lnr_button.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        failled_connect.setVisibility(View.GONE);
        rv_unit.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);

        Call<List<ClsWoi>> call = null;

        // The first branch whose text equals menu decides the endpoint. "wo operator" uses the
        // same endpoint as "review", and getData later narrows that list by operator.
        if(menu.equals("mish")) {
             call = ApiContainer.createAuthService().readDataNeedApprovalMISHWOI(pref.getString("token", ""));
        }else if(menu.equals("")) {
             call = ApiContainer.createAuthService().ReadDataFollowupREWOI(pref.getString("token", ""));
        }else if(menu.equals("")) {
            call = ApiContainer.createAuthService().ReadDataNeedAssignPSSHWOI(pref.getString("token", ""));
        }else if(menu.equals("")) {
            call = ApiContainer.createAuthService().ReadDataNeedActionPSGLWOI(pref.getString("token", ""));
        }else if(menu.equals("validasi")) {
            call = ApiContainer.createAuthService().getListForValidateWOI(pref.getString("token", ""));
        }else if(menu.equals("review")) {
            call = ApiContainer.createAuthService().getReviewWo(pref.getString("token", ""));
        } else if (menu.equals("wo operator")) {
            call = ApiContainer.createAuthService().getReviewWo(pref.getString("token", ""));
        }

        call.enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(Call<List<ClsWoi>> call, Response<List<ClsWoi>> response) {

                if (response.isSuccessful()) {
                    // Replaces the stored records; the status spinner and getData both read this
                    // list.
                    datamaster = response.body();


                    List<String> datastatusti;

                    // The status choices are "All" plus each distinct previous-status description
                    // from records that have a current status and match the selected category.
                    // Example: with category X selected, records (X, "Open"), (X, "Open") and (Y,
                    // "Closed") give ["All", "Open"].
                    datastatusti = ViewUtils.listOfOne("All");
                    for (ClsWoi dataDetail : datamaster) {
                        // Records without a current status are left out here, just as getData
                        // drops them whenever it filters by status.
                        if (dataDetail.getDocstatusdesc() == null) {
                            continue;
                        }
                        String itemWoclassdesc = dataDetail.getWoclassdesc();

                        if(ViewUtils.spinnerEqualsReversed(spn_jenis_wo, itemWoclassdesc) || spn_jenis_wo.getSelectedItem().equals("All")) {
                            if (datastatusti.contains(dataDetail.getPrevdocstatusdesc())) {
                                continue;
                            }

                            datastatusti.add(dataDetail.getPrevdocstatusdesc());
                        }
                    }

                    // Installing a fresh adapter makes the spinner report a selection again, so
                    // getData runs over the new records even if the status text did not change.
                    spn_status_wo.setAdapter(null);
                    ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(WoiListDataActivity.this, R.layout.temp_item_spinner3, datastatusti);
                    adapter3.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spn_status_wo.setAdapter(adapter3);


                    spn_status_wo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            getData();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                    // Only the progress indicator is hidden here; the list and buttons become
                    // visible in getData.
                    prgs_master.setVisibility(View.GONE);
                } else {
                    // A non-success HTTP response and a network failure both show the same retry
                    // panel.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_button.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsWoi>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                lnr_button.setVisibility(View.GONE);
            }
        });
    }

    public  void GetListOperator(){

        // Loads the operator list; this is the first step of the cascade in "wo operator" mode.
        Call<List<ClsWoi>> call = ApiContainer.createAuthService().getDataListOperatorFastroad(pref.getString("token", ""));

        call.enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(Call<List<ClsWoi>> call, Response<List<ClsWoi>> response) {

                if (response.isSuccessful()) {
                    List<ClsWoi> data = response.body();


                    // Adds one spinner entry per record, in response order, without merging
                    // duplicates.
                    List<String> operatorlist = new ArrayList<>();
                    for(ClsWoi datamaster : data){
                        operatorlist.add(datamaster.getNrpoperator());
                    }

                    spn_nama_operator.setAdapter(null);
                    ArrayAdapter<String> adapterOpr = new ArrayAdapter<String>(WoiListDataActivity.this, R.layout.temp_item_spinner3, operatorlist);
                    adapterOpr.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spn_nama_operator.setAdapter(adapterOpr);
                    spn_nama_operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Choosing an operator reloads the master data, so the category, list
                            // and status steps all run again before getData filters by that
                            // operator.
                            getDataMasterWOI();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    prgs_master.setVisibility(View.GONE);
                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_button.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsWoi>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                lnr_button.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside or pressing back, using the
     * rejected colour and a dissatisfied icon.
     */
    public void showDialogIfo(String stringMessage) {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(WoiListDataActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(stringMessage)
                .setPositiveButton("", null)
                .show();
    }

    /**
     * Shows the approved-coloured variant, whose button reloads the list.
     */
    public void showDialogIfoSuccess(String stringMessage) {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(WoiListDataActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(stringMessage)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Confirming the message reruns GetList with the current category, which
                        // refreshes the status spinner and then the filtered list.
                        GetList();
                    }
                })
                .show();
    }
    /**
     * Rebuilds datafiltered from datamaster using the current spinner selections, then shows the
     * result or the no-data panel.
     */
    public void getData() {
        // The same list object is reused: it is emptied and refilled on every run.
        datafiltered.clear();
        String oprnama;
        for(ClsWoi data : datamaster){

            if (menu.equals("wo operator")) {
                // In operator mode, a record is kept only when its getNrpoperator value equals the
                // selected operator text. The category and status spinners are not applied in this
                // mode.
                oprnama = spn_nama_operator.getSelectedItem().toString();

                if (oprnama.equals(data.getNrpoperator())) {
                    datafiltered.add(data);
                }
            } else {
                // The category check applies unless ViewUtils.spinnerTextEquals matches the
                // spinner. A record that fails spinnerEqualsReversed is skipped by continue, and
                // the empty block just lets it carry on to the status check.
                if (!ViewUtils.spinnerTextEquals(spn_jenis_wo, "")) {
                    String itemWoclassdesc = data.getWoclassdesc();
                    if (ViewUtils.spinnerEqualsReversed(spn_jenis_wo, itemWoclassdesc)) {
                        { }
                    } else {
                        continue;
                    }
                }
                if (!ViewUtils.spinnerTextEquals(spn_status_wo, "")) {
                    // When the status filter applies, records with no current status are dropped
                    // before the comparison.
                    if (data.getDocstatusdesc() == null) {
                        continue;
                    }

                    String docstatusdesc = data.getDocstatusdesc();

                    if (ViewUtils.spinnerEqualsReversed(spn_status_wo, docstatusdesc)){
                        { }
                    } else {
                        continue;
                    }
                }


                // Only records that pass both active checks reach this line.
                datafiltered.add(data);
            }

        }


        // A new adapter is built over datafiltered so that later search filtering works on this
        // result. When nothing matches, no_data is shown and the buttons are hidden, while
        // rv_unit's visibility is left as it was.
        if(datafiltered.size() > 0 ) {
            adapterWoiList = new AdapterWoiList(WoiListDataActivity.this, datafiltered, menu,site);
            rv_unit.setAdapter(adapterWoiList);
            adapterWoiList.notifyDataSetChanged();
            rv_unit.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            lnr_button.setVisibility(View.VISIBLE);
        }else {
            no_data.setVisibility(View.VISIBLE);
            lnr_button.setVisibility(View.GONE);
        }
    }

}
