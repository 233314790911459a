package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter.TyreWaybillAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An approved proposal waiting for its waybills (in no file; written from its caller ProposeClickListener, which
 * opens it for status 3 with header and pid, DistroApi's getProposalWaybill, which nothing else calls, and the
 * waybill rows TyreWaybillAdapter, hosted by no other screen): the proposal's number, district and tyre count over
 * its tyres, each row's edit button asking for the waybill it is sent with (suggested from the known ones) and
 * sending it (updateWaybillTyre).
 */
public class DetailWaybillProposalActivity extends AppCompatActivity {
    public LinearLayout lnr_prgs_master, lnr_master;
    public TextView tv_request_number, tv_district, tv_total;
    public RecyclerView rv_item;
    public TyreWaybillAdapter adapter;
    public ArrayList<ClsProposalDetail> details = new ArrayList<>();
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
        setContentView(R.layout.activity_distro_waybill_proposal);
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
        tv_total = findViewById(R.id.tv_total);
        rv_item = findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TyreWaybillAdapter(this, details);
        rv_item.setAdapter(adapter);
        getDetail();
    }

    public void getDetail() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        DateFormatter.getService().getProposalWaybill(pref.getString("token"), pid).enqueue(new Callback<ClsProposalDetail.ProposalRequestDetailR>() {
            @Override
            public void onResponse(Call<ClsProposalDetail.ProposalRequestDetailR> call, Response<ClsProposalDetail.ProposalRequestDetailR> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showRetryDialog(DetailWaybillProposalActivity.this, v -> getDetail());
                    return;
                }
                ClsProposalDetail.ProposalRequestDetailR detail = response.body();
                if (!detail.isStatus()) {
                    new SnackbarHelper(DetailWaybillProposalActivity.this, detail.getRemarks(), "merah");
                    return;
                }
                ClsProposalRequest request = detail.getRequest();
                tv_request_number.setText(request.getRequest_number());
                tv_district.setText(request.getDistrict());
                tv_total.setText(Integer.toString(request.getTotal()));
                details.clear();
                if (detail.getDetail_request() != null) details.addAll(detail.getDetail_request());
                adapter.notifyDataSetChanged();
                lnr_master.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsProposalDetail.ProposalRequestDetailR> call, Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.showRetryDialog(DetailWaybillProposalActivity.this, v -> getDetail());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
