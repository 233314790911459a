package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsFormItem;
import com.calnovik.general.jiep.distro.model.ClsPackage;
import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter2.ProposeFormAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A proposal waiting for approval (in no file; written from its caller ProposeClickListener, which opens it for
 * status 2 with header and pid, and DistroApi's getProposal and updateApproveTyre, which nothing else calls): the
 * proposal's number, district, requester, date and tyre count over its tyres in ProposeFormAdapter's read-only
 * rows (each row's inspection button opening the tyre's inspection); Approve moves it on to the waybill (status 3), Reject ends it (status 5); the screen closes
 * once the server has taken the decision.
 */
public class DetailApproveProposalActivity extends AppCompatActivity {
    public static final int STATUS_APPROVED = 3, STATUS_REJECTED = 5;

    public LinearLayout lnr_prgs_master, lnr_master;
    public TextView tv_request_number, tv_district, tv_request_by, tv_request_date, tv_total;
    public RecyclerView rv_item;
    public Button btn_approve, btn_reject;
    public ArrayList<ClsFormItem> rows = new ArrayList<>();
    public ProposeFormAdapter adapter;
    public String header, pid;
    public SecurePreferences pref;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distro_approve_proposal);
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_master = findViewById(R.id.lnr_master);
        tv_request_number = findViewById(R.id.tv_request_number);
        tv_district = findViewById(R.id.tv_district);
        tv_request_by = findViewById(R.id.tv_request_by);
        tv_request_date = findViewById(R.id.tv_request_date);
        tv_total = findViewById(R.id.tv_total);
        rv_item = findViewById(R.id.rv_item);
        btn_approve = findViewById(R.id.btn_approve);
        btn_reject = findViewById(R.id.btn_reject);
        rv_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ProposeFormAdapter(this, rows, new ArrayList<>(), new ArrayList<>(), true);
        rv_item.setAdapter(adapter);
        btn_approve.setOnClickListener(v -> decide(STATUS_APPROVED));
        btn_reject.setOnClickListener(v -> decide(STATUS_REJECTED));
        getDetail();
    }

    public void getDetail() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        DateFormatter.getService().getProposal(pref.getString("token"), pid).enqueue(new Callback<ClsProposalDetail.ProposalRequestDetailR>() {
            @Override
            public void onResponse(Call<ClsProposalDetail.ProposalRequestDetailR> call, Response<ClsProposalDetail.ProposalRequestDetailR> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showRetryDialog(DetailApproveProposalActivity.this, v -> getDetail());
                    return;
                }
                ClsProposalDetail.ProposalRequestDetailR detail = response.body();
                if (!detail.isStatus()) {
                    new SnackbarHelper(DetailApproveProposalActivity.this, detail.getRemarks(), "merah");
                    return;
                }
                ClsProposalRequest request = detail.getRequest();
                tv_request_number.setText(request.getRequest_number());
                tv_district.setText(request.getDistrict());
                tv_request_by.setText(request.getRequest_by());
                tv_request_date.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", request.getRequest_date()));
                tv_total.setText(Integer.toString(request.getTotal()));
                rows.clear();
                if (detail.getDetail_request() != null) {
                    for (ClsProposalDetail d : detail.getDetail_request()) rows.add(formItem(d, detail));
                }
                adapter.notifyDataSetChanged();
                lnr_master.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsProposalDetail.ProposalRequestDetailR> call, Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.showRetryDialog(DetailApproveProposalActivity.this, v -> getDetail());
            }
        });
    }

    /** A proposed tyre as the read-only form row shows it: its class and package named from the proposal's lists. */
    private static ClsFormItem formItem(ClsProposalDetail d, ClsProposalDetail.ProposalRequestDetailR detail) {
        ClsFormItem item = new ClsFormItem();
        item.setSerial_number(d.getSerial_number());
        item.setHours_meter(d.getHours_meter());
        item.setRtd(d.getRtd());
        item.setSize(d.getSize());
        item.setBrand(d.getBrand());
        item.setPattern(d.getPattern());
        item.setCompound(d.getCompound());
        ClsClass tyreClass = new ClsClass();
        tyreClass.setKey_class(d.getClass_req());
        tyreClass.setValue_class(d.getClass_req());
        if (detail.getData_class() != null) {
            for (ClsClass c : detail.getData_class()) if (c.getKey_class().equals(d.getClass_req())) tyreClass = c;
        }
        item.setClass_tyre(tyreClass);
        ClsPackage tyrePackage = new ClsPackage();
        tyrePackage.setPid_package(d.getPid_package_req());
        tyrePackage.setPackage_name(d.getPackage_req());
        item.setPackage_tyre(tyrePackage);
        return item;
    }

    /** Sends the decision; the screen closes when the server has taken it. */
    public void decide(int status) {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        DateFormatter.getService().updateApproveTyre(pref.getString("token"), pid, status).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                ApiContainer.loadingDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showRetryDialog(DetailApproveProposalActivity.this, v -> decide(status));
                    return;
                }
                if (!response.body().isStatus()) {
                    new SnackbarHelper(DetailApproveProposalActivity.this, response.body().getRemarks(), "merah");
                    return;
                }
                new SnackbarHelper(DetailApproveProposalActivity.this, response.body().getRemarks(), "hijau");
                finish();
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                ApiContainer.loadingDialog.dismiss();
                ApiContainer.showRetryDialog(DetailApproveProposalActivity.this, v -> decide(status));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
