/*
 * Lets the user fill in a list of tyre rows and submit them as one proposal. On start it fetches a
 * form number, plus package and class lists, for the district stored in preferences, and shows
 * "district/TYRE/year/number". Only then does it create the FormItemAdapter over formList, so
 * adding rows and submitting rely on that fetch having succeeded first. Submit runs checkDetail
 * over every row, then submitPropose wraps a header and one detail per row into a single request.
 * Success closes the screen; a failure offers a retry that rebuilds the request from the current
 * rows.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsFormItem;
import com.calnovik.general.jiep.distro.model.ClsInsertProposal;
import com.calnovik.general.jiep.distro.model.ClsNumberRequest;
import com.calnovik.general.jiep.distro.model.ClsPackage;
import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.general.model.ReturnValue;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.distro.adapter.FormItemAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProposeTyreRepairActivity extends AppCompatActivity {
    /**
     * getProposeNumber toggles these panels so that only one of progress, failure or form is shown
     * at a time.
     */
    public LinearLayout lnr_prgs_master,lnr_failed_connect,lnr_no_data,lnr_master;
    public Button btn_try_again;
    public TextView tv_failed_desc;
    public TextView tv_failed_code;
    public String header;
    public SecurePreferences pref;
    public LinearLayout btn_add_item;
    public Button btn_submit;
    public TextView tv_nrp,tv_district;
    public TextView tv_proposal_number;
    public RecyclerView rv_item;
    /**
     * Form number parsed from the server's no_form. It appears in the displayed proposal number
     * and is sent again as the proposal's number field.
     */
    public int number;
    /**
     * Null until getProposeNumber gets a successful reply, and created anew on every successful
     * fetch.
     */
    public FormItemAdapter adapterItem;
    /**
     * The package and class lists from the number reply, both handed to the adapter.
     */
    public List<ClsPackage> itemPackage;
    public List<ClsClass>itemClass;
    /**
     * Backing rows for the form, created once with the activity. A retried number fetch gives the
     * new adapter this same list object, so rows typed earlier stay.
     */
    public ArrayList<ClsFormItem> formList = new ArrayList<>();

    /**
     * SplitCompat.installActivity runs after super.attachBaseContext so that this activity can
     * load code and resources from split modules installed on demand.
     */
    @Override
    public void attachBaseContext (Context base)
    {
        super.attachBaseContext (base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propose_tyre_repair);
        pref = new SecurePreferences(this);
        // The "header" intent extra must be read before setupActionBar, which uses it as the
        // title.
        header = getIntent().getStringExtra("header");
        setupActionBar();
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);
        rv_item = findViewById(R.id.rv_item);
        btn_add_item = findViewById(R.id.btn_add_item);
        tv_nrp = findViewById(R.id.tv_nrp);
        tv_district = findViewById(R.id.tv_district);
        tv_proposal_number = findViewById(R.id.tv_proposal_number);
        btn_submit = findViewById(R.id.btn_submit);
        // Try-again reruns the whole number fetch, including the panel resets.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProposeNumber();
            }
        });
        tv_nrp.setText(pref.getString(""));
        tv_district.setText(pref.getString("district"));
        LinearLayoutManager lLManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_item.setLayoutManager(lLManager);
        // One blank row is added up front so the first form already shows a line to fill.
        ClsFormItem formItem = new ClsFormItem();
        formList.add(formItem);

        // The row is already in formList, but it is the same object, so setting fields after add
        // still changes the stored row. These two fields start as empty strings so that
        // checkDetail can call isEmpty on them.
        formItem.setHours_meter("");
        formItem.setSerial_number("");

        // Each tap appends another blank row, set up the same way as the first, and tells the
        // adapter about that single insertion.
        btn_add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClsFormItem formItem = new ClsFormItem();
                formList.add(formItem);
                formItem.setHours_meter("");
                formItem.setSerial_number("");
                // the new item sits at the last position
                adapterItem.notifyItemInserted(formList.size() - 1);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDetail();
            }
        });
        // Starts the first fetch; the form panel stays hidden until it succeeds.
        getProposeNumber();
    }

    /**
     * Walks the rows held by the adapter and stops at the first row where any of nine text values
     * is empty. Package and class are checked through their id and key strings. An empty-detail
     * alert takes priority over everything else. Only a non-empty list with every row filled
     * reaches submitPropose.
     */
    public void checkDetail(){
        ArrayList<ClsFormItem> itemForms = adapterItem.formItems;
        boolean isEmpty = false;
        for (ClsFormItem row : itemForms) {
            if (row.getSerial_number().isEmpty() || row.getSerial_number().equals("")
                    || row.getPackage_tyre().getPid_package().isEmpty() || row.getPackage_tyre().getPid_package().equals("")
                    || row.getHours_meter().isEmpty() || row.getHours_meter().equals("")
                    || row.getClass_tyre().getKey_class().isEmpty() || row.getClass_tyre().getKey_class().equals("")
                    || row.getRtd().isEmpty() || row.getRtd().equals("")
                    || row.getSize().isEmpty() || row.getSize().equals("")
                    || row.getBrand().isEmpty() || row.getBrand().equals("")
                    || row.getPattern().isEmpty() || row.getPattern().equals("")
                    || row.getCompound().isEmpty() || row.getCompound().equals("")){
                isEmpty = true;
                break;
            }
        }
        if (isEmpty==true){
            ApiContainer.showAlertDialog(ProposeTyreRepairActivity.this,"Detail harus diisi semua.", null);
        }else {
            // Reached only when no row failed, which includes the case of zero rows, because the
            // loop never sets isEmpty for an empty list.
            if (itemForms.size()==0){
                ApiContainer.showAlertDialog(ProposeTyreRepairActivity.this,"List Item belum ditambahkan.", null);
            }else {
                submitPropose();
            }
        }
    }


    /**
     * Shows the progress panel, hides the form and failure panels, and resets the failure text. It
     * then asks the server for the next form number and the lists that the form rows choose from.
     */
    public void getProposeNumber(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        // The token and district both come from SecurePreferences. The district is also the prefix
        // of the proposal number built below.
        Call<ClsNumberRequest> callback = ApiClient.getService().getRequestNumberDistrict(pref.getString("token"),
                pref.getString("district"));

        callback.enqueue(new Callback<ClsNumberRequest>() {
            @Override
            public void onResponse(Call<ClsNumberRequest> call, Response<ClsNumberRequest> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ClsNumberRequest resultData = response.body();
                    if (resultData.isStatus()) {
                        itemPackage = resultData.getData_package();
                        itemClass = resultData.getData_class();
                        // no_form must be a decimal integer string, otherwise Integer.parseInt
                        // throws NumberFormatException inside this callback.
                        number = Integer.parseInt(resultData.getNo_form());
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        // Example: district "ABC" and no_form "42" give "ABC/TYRE/<current
                        // year>/42". The year comes from the device clock, not from the server.
                        tv_proposal_number.setText(pref.getString("district")+ "/TYRE/"+year+"/"+number+"");
                        // The adapter is rebuilt over the existing formList with the freshly
                        // received class and package lists.
                        adapterItem = new FormItemAdapter(
                                ProposeTyreRepairActivity.this,formList,itemClass,itemPackage,false);
                        rv_item.setAdapter(adapterItem);
                        adapterItem.notifyDataSetChanged();
                        lnr_master.setVisibility(View.VISIBLE);
                    } else {
                        // A reply with status false shows its remarks both in a snackbar and as
                        // the failure text. It is tagged with code 500 whatever the HTTP status
                        // was.
                        new SnackbarHelper(ProposeTyreRepairActivity.this, resultData.getRemarks(), "merah");
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.formatRemarks(resultData.getRemarks()));
                        ApiContainer.showErrorCode(ProposeTyreRepairActivity.this,500, tv_failed_code);
                    }
                } else {
                    // A non-2xx reply or an empty body shows the failure panel with the real HTTP
                    // code.
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(ProposeTyreRepairActivity.this, response.code(), tv_failed_code);
                }
                // Runs after every branch, so the progress panel is hidden once any reply arrives.
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsNumberRequest> call, Throwable t) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                // With no reply at all, the failure panel is shown with code 522.
                ApiContainer.showErrorCode(ProposeTyreRepairActivity.this, 522, tv_failed_code);
            }
        });
    }

    /**
     * Builds one ClsInsertProposal from the label values and the adapter's rows, then posts it. A
     * retry calls this method again, which rebuilds everything from the rows as they are at that
     * moment.
     */
    public void submitPropose(){
        // The progress dialog is held in DateFormatter.progressDialog and closed in both
        // callbacks.
        DateFormatter.showProgress(this,getResources().getString(R.string.please_wait),"Submit data...");
        ArrayList<ClsFormItem> itemForms = adapterItem.formItems;
        ClsProposalRequest proposal = new ClsProposalRequest();
        // The request number is read back from the label that getProposeNumber filled, so it
        // matches what the user saw.
        proposal.setRequest_number(tv_proposal_number.getText().toString());
        proposal.setDistrict(tv_district.getText().toString());
        proposal.setRequest_by(pref.getString(""));
        // total is the number of rows. submit and status_request_id are fixed values, the same for
        // every submission.
        proposal.setTotal(itemForms.size());
        proposal.setSubmit(1);
        proposal.setStatus_request_id(2);
        proposal.setNumber(number);
        ArrayList<ClsProposalDetail> listDetail =new ArrayList<>();
        // One detail per form row, in list order. Package and class are sent as their id and key
        // strings rather than as whole objects.
        for (int a=0; a<itemForms.size();a++){
            ClsProposalDetail detail = new ClsProposalDetail();
            detail.setSerial_number(itemForms.get(a).getSerial_number());
            detail.setPid_package_req(itemForms.get(a).getPackage_tyre().getPid_package());
            detail.setHours_meter(itemForms.get(a).getHours_meter());
            detail.setClass_req(itemForms.get(a).getClass_tyre().getKey_class());
            detail.setRtd(itemForms.get(a).getRtd());
            detail.setSize(itemForms.get(a).getSize());
            detail.setBrand(itemForms.get(a).getBrand());
            detail.setPattern(itemForms.get(a).getPattern());
            detail.setCompound(itemForms.get(a).getCompound());
            listDetail.add(detail);
        }

        // The header and all details travel together in one call.
        ClsInsertProposal submit = new ClsInsertProposal();
        submit.setRequest(proposal);
        submit.setRequest_detail(listDetail);
        Call<ReturnValue> callback = ApiClient.getService().submitProposal(pref.getString("token"),
                submit);
        callback.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ReturnValue resultData = response.body();
                    if (resultData.isStatus()) {
                        // The activity closes only when the user taps the success dialog.
                        ApiContainer.showSuccessDialog(ProposeTyreRepairActivity.this, resultData.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    } else {
                        new SnackbarHelper(ProposeTyreRepairActivity.this, resultData.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error or an empty body offers a retry through submitPropose.
                    ApiContainer.showRetryCallback(ProposeTyreRepairActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitPropose();
                        }
                    });
                }
                // The dismiss is wrapped so that an exception from a missing or already closed
                // dialog cannot break the callback.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // The dialog is closed before the retry prompt, because a retry opens a new
                // progress dialog.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                ApiContainer.showRetryCallback(ProposeTyreRepairActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitPropose();
                    }
                });
            }
        });
    }

    public void submitDetailPropose(List<ClsProposalDetail> object){
        Call<ReturnValue> call = ApiClient.getService().submitProposalDetail(pref.getString("token"),
                object
        );
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ReturnValue resultData = response.body();
                    if (resultData.isStatus()) {
                        ApiContainer.showSuccessDialog(ProposeTyreRepairActivity.this, resultData.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    } else {
                        new SnackbarHelper(ProposeTyreRepairActivity.this, resultData.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryCallback(ProposeTyreRepairActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitDetailPropose(object);
                        }
                    });
                }
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryCallback(ProposeTyreRepairActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitDetailPropose(object);
                    }
                });
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; the item is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Needs header to be set first. It does nothing when the theme provides no action bar.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
