/*
 * Shows the checklist of a standby unit and sends the user's treatment, estimated cost and per-row
 * results to the server. The checklist rows come from the launching intent and live in detailList.
 * ChecklistAdapter displays them and reports each edit back through onResult, which writes the
 * result into the same objects. Every onResume runs getData, which loads the treatment, status,
 * site-code and component lists and swaps between the progress, content and failed-connection
 * layouts. Submitting validates two fields, asks for confirmation, then posts a header plus
 * detailList. On success it restarts GartaVexActivity as a fresh task.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.gartavex.adapter.ChecklistAdapter;
import app.gartavex.adapter.UnitComponentAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsDetailCnUnit;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetMasterUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListComponent;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsSubmitDetailUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsTreatment;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing ChecklistAdapter.ChecklistResultCallback lets the checklist rows push edited
 * results back into this activity.
 */
public class CheckListGartaVexActivity extends AppCompatActivity implements ChecklistAdapter.ChecklistResultCallback{

    public Button btnSubmit, tryAgain;
    public Spinner spnStatus, spnTreatment, spnSite;
    /**
     * header becomes the action bar title, cnUnit is the key getData queries with, pidHeader goes
     * into the submitted header, and the status listener sets selectedStatus.
     */
    public String header, cnUnit, pidHeader,selectedStatus;
    public SharedPreferences prefs;
    public RelativeLayout progressLayout, masterLayout,failedConnectLayout;
    public EditText tvTreatment,tvEstCost;

    public CustomSwipeToRefresh swipeRefreshLayout;
    public ClsDetailCnUnit detailCnUnit;

    public RecyclerView recyclerView, rvComponent;
    /**
     * The adapter and submitData share this list object, so results written by onResult are
     * exactly what gets posted.
     */
    public ArrayList<ClsCheckListUnitStandby> detailList = new ArrayList<>();
    public List<ClsListComponent> componentList = new ArrayList<>();
    public List<String> treatmentList = new ArrayList<String>();
    public List<String> statusUnitList = new ArrayList<String>();
    /**
     * Index 0 holds the "Pilih Status" placeholder and the server statuses follow, so spinner
     * positions index this list directly.
     */
    public List<String> statusList = new ArrayList<String>();
    /**
     * Raw district codes from the last successful load; the status listener copies them into
     * siteList only for the ALLOCATED status.
     */
    public List<String> siteCodeList = new ArrayList<String>();
    public List<String> siteList = new ArrayList<String>();
    public ArrayAdapter<String> treatmentAdapter,statusAdapter,siteAdapter;


    public ChecklistAdapter adapter;
    public UnitComponentAdapter adapterComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mon_unit_standby_checklist);
        // The stored "token" is the first argument of both API calls; when none is stored, an
        // empty string is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        cnUnit = getIntent().getStringExtra("cn_unit");
        pidHeader = getIntent().getStringExtra("pid_header");

        // The intent must carry "list_detail": without it detailList becomes null and the for-each
        // loop in onResult cannot run.
        detailList = getIntent().getExtras().getParcelableArrayList("list_detail");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        spnTreatment = findViewById(R.id.spn_treatment);
        spnStatus = findViewById(R.id.spn_status);
        LinearLayout linearSite = findViewById(R.id.lnr_site);
        spnSite = findViewById(R.id.spn_site);
        tvEstCost = findViewById(R.id.edt_est_cost);
        tvTreatment = findViewById(R.id.edt_treatment);
        tryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        masterLayout = findViewById(R.id.rlt_master);
        recyclerView = findViewById(R.id.rv_item);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed twice: once as the context and once as the callback that receives
        // row results.
        adapter = new ChecklistAdapter(this, detailList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        detailList.size();

        rvComponent = findViewById(R.id.rv_item_component);
        rvComponent.setHasFixedSize(true);
        rvComponent.setNestedScrollingEnabled(false);
        rvComponent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // componentList starts empty, so this list stays blank until getData succeeds and installs
        // a new adapter on the new list.
        adapterComponent = new UnitComponentAdapter(this, componentList);
        rvComponent.setAdapter(adapterComponent);
        adapterComponent.notifyDataSetChanged();
        componentList.size();


        // The site choices depend on the selected unit status
        spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                siteList = siteCodeList;
                // Position 0 is the placeholder, which matches neither branch, so the site spinner
                // is disabled. For example, server statuses ["FREE","ALLOCATED"] give ["Pilih
                // Status","FREE","ALLOCATED"], and position 2 selects ALLOCATED.
                selectedStatus = statusList.get(position);

                // A fresh list keeps the placeholder from being appended to siteCodeList itself.
                siteList = new ArrayList<>();
                if (selectedStatus.equals("FREE")) {
                    spnSite.setEnabled(true);
                    spnSite.setClickable(true);
                    siteList.add("Pilih Site");

                    // For FREE, the only real choice offered is the literal "FREE", not the
                    // district codes.
                    siteList.add("FREE");
                } else {
                    if (selectedStatus.equals("ALLOCATED")) {
                        spnSite.setEnabled(true);
                        spnSite.setClickable(true);
                        siteList.add("Pilih Site");

                        // For ALLOCATED, every district code from the server follows the
                        // placeholder.
                        siteList.addAll(siteCodeList);
                    } else {
                        // Any other status, including the placeholder, locks the site spinner on a
                        // single "Pilih Site" entry.
                        spnSite.setEnabled(false);
                        spnSite.setClickable(false);

                        siteList.add("Pilih Site");
                    }
                }
                // A new adapter is built on each selection because siteList is a new object each
                // time.
                siteAdapter = new ArrayAdapter<String>(CheckListGartaVexActivity.this, android.R.layout.simple_spinner_dropdown_item, siteList);

                spnSite.setAdapter(siteAdapter);
                siteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errmsg="";
                // Treatment is checked before estimated cost, so only the first missing field's
                // message appears; the spinners are not validated.
                if (ViewUtils.isEditTextEmpty(tvTreatment)) {
                    errmsg = "Please enter Treatment";
                }else if (ViewUtils.isEditTextEmpty(tvEstCost)) {
                    errmsg = "Please enter Estimation Cost";
                }
                if (!TextUtils.isEmpty(errmsg)) {
                    new SnackbarHelper(CheckListGartaVexActivity.this, errmsg, "merah");
                } else {
                    // The request starts only after the user confirms, and the progress dialog
                    // opens before submitData runs.
                    ApiContainer.showConfirmDialog(CheckListGartaVexActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiContainer.showMainProgress(CheckListGartaVexActivity.this, "Please wait...");
                            submitData();
                        }
                    });
                }
            }
        });
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();

                // Refreshing stops at once because getData shows its own progress layout while the
                // request runs.
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onResult(String pidDetail, String componentCode, String componentDescription, String statusCode, int pos, String keterangan) {

                // The loop updates only the first row whose pid_detail equals pidDetail; when
                // nothing matches, detailList is left unchanged.
                for (ClsCheckListUnitStandby lib: detailList) {
                    if (pidDetail.equals(lib.getPid_detail())) {
                        lib.setResult(keterangan);
                        break;
                    }
                }
    }
    public void submitData() {
        // The request body pairs a header with the full detailList, which carries the results
        // gathered through onResult.
        ClsSubmitDetailUnitStandby hCheck = new ClsSubmitDetailUnitStandby();

        ClsListGartaVex haderCheck = new ClsListGartaVex();
        haderCheck.setPid_header(pidHeader);

        // The field texts are read at call time, so a retry sends whatever the fields hold when it
        // runs.
        haderCheck.setTreatment(tvTreatment.getText().toString());
        haderCheck.setEst_cost(tvEstCost.getText().toString());
        // Status and district are sent as empty strings here; the spinner selections are not read
        // by this method.
        haderCheck.setStatus("");
        haderCheck.setDstrct_allocated("");

        hCheck.setHeader(haderCheck);
        hCheck.setDetail(detailList);


        // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
        // thread, so the views can be touched directly.
        ApiClient
                .getApiService().submitUnitStandbyDetail(prefs.getString("token", ""),hCheck)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // Each dismiss sits in its own try block so that a null or already closed
                        // ApiContainer.loadingDialog does not crash the callback.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {

                        }
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {

                        }
                        // Retry calls submitData again, which rebuilds the body from the current
                        // fields and detailList.
                        ApiContainer.showRetryDialog(CheckListGartaVexActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                submitData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        // A successful HTTP status can still carry a rejection; then
                        // returnValue.isStatus() is false, the remarks appear in red and the user
                        // stays on this screen.
                        if (response.isSuccessful()) {
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {

                            }

                            ReturnValue returnValue = response.body();
                            if (returnValue.isStatus()) {
                                new SnackbarHelper(CheckListGartaVexActivity.this, returnValue.getRemarks(), "hijau");
                                // Together, CLEAR_TOP and CLEAR_TASK make GartaVexActivity the
                                // only activity in its task, and finish() also removes this
                                // screen.
                                Intent i = new Intent(new Intent(CheckListGartaVexActivity.this, GartaVexActivity.class));
                                i.putExtra("header", "Monitoring Unit Standby");
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(i);
                                finish();
                            } else
                                new SnackbarHelper(CheckListGartaVexActivity.this, returnValue.getRemarks(), "merah");
                        } else {
                            // A non-2xx response offers the same retry as a network failure.
                            ApiContainer.showRetryDialog(CheckListGartaVexActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    submitData();
                                }
                            });
                        }

                        // This final dismiss also covers the non-2xx branch, which does not
                        // dismiss above.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                });

    }

    /**
     * The content is hidden and progress shown first; each callback path then leaves exactly one
     * of the three layouts visible.
     */
    public void getData() {

        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient
                .getApiService().getMasterUnitStandby(prefs.getString("token", ""), cnUnit)
                .enqueue(new Callback<ClsGetMasterUnitStandby>() {
                    @Override
                    public void onFailure(Call<ClsGetMasterUnitStandby> call, Throwable t) {
                        masterLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsGetMasterUnitStandby> call, Response<ClsGetMasterUnitStandby> response) {
                        // A null body, which Retrofit gives for non-2xx responses, shows the
                        // failed-connection layout, the same as a false status.
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                detailCnUnit = response.body().getDetail_cnunit();
                                Log.e("detailCnUnit",cnUnit);
                                // Because onResume calls this method every time, returning to the
                                // screen replaces any typed treatment and cost with the server
                                // values.
                                tvTreatment.setText(detailCnUnit.getTreat_By_Adjustment());
                                // The cost goes through String.valueOf before setText, so whatever
                                // getEst_Cost returns is shown as its string form.
                                String est_cost = String.valueOf(detailCnUnit.getEst_Cost());
                                tvEstCost.setText(est_cost);
                                treatmentList = new ArrayList<String>();
                                // The placeholder at index 0 shifts every treatment code one
                                // position down in the spinner.
                                treatmentList.add("Pilih Treatment");
                                if (response.body().getTreatment().size() > 0) {
                                    for (ClsTreatment rw : response.body().getTreatment()) {
                                        treatmentList.add(rw.treatment_code);

                                    }
                                }
                                treatmentAdapter = new ArrayAdapter<String>(CheckListGartaVexActivity.this, android.R.layout.simple_spinner_dropdown_item, treatmentList);
                                spnTreatment.setAdapter(treatmentAdapter);
                                statusUnitList = response.body().getStatus_unit();
                                statusList = new ArrayList<String>();
                                statusList.add("Pilih Status");

                                // Setting a new adapter normally makes the spinner report position
                                // 0, which runs the status listener and rebuilds the site list.
                                statusList.addAll(statusUnitList);
                                statusAdapter = new ArrayAdapter<String>(CheckListGartaVexActivity.this, android.R.layout.simple_spinner_dropdown_item, statusList);
                                spnStatus.setAdapter(statusAdapter);

                                siteCodeList = response.body().getDstrct_code();
                                // Until a status is chosen, the site spinner shows the raw codes
                                // with no placeholder; the status listener then replaces this
                                // adapter.
                                siteAdapter = new ArrayAdapter<String>(CheckListGartaVexActivity.this, android.R.layout.simple_spinner_dropdown_item, siteCodeList);
                                siteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnSite.setAdapter(siteAdapter);

                                componentList=new ArrayList<>();
                                componentList = response.body().getComponent();

                                // A new adapter is required because componentList now points to
                                // the list in the response, not the one the old adapter holds.
                                adapterComponent = new UnitComponentAdapter(CheckListGartaVexActivity.this, componentList);
                                rvComponent.setAdapter(adapterComponent);

                                adapterComponent.notifyDataSetChanged();

                                masterLayout.setVisibility(View.VISIBLE);
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                            } else {
                                masterLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        } else {
                            masterLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button just closes this screen instead of navigating to a
            // parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here also covers the first start, since onResume follows onCreate, and any
        // return from another screen.
        getData();

    }

}
