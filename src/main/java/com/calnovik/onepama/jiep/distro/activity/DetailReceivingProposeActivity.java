/*
 * Shows the receiving details of one proposal, identified by the "pid" intent extra. getProposal
 * fetches the request header (district, requester, request number) into three text views and the
 * quantity rows into a RecyclerView. Like the progress screen, each load shows a loading panel and
 * then either the content panel or the failure panel. A retry button repeats the load. The adapter
 * also receives pid and request_number for its own use.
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
import com.calnovik.onepama.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.jiep.distro.model.ClsReceiveDetailProposal;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.distro.adapter2.ReceiveDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailReceivingProposeActivity extends AppCompatActivity {

    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data,lnr_master;
    public TextView tv_failed_desc,tv_failed_code,tv_district,tv_nrp,tv_proposal_number;
    public Button btn_try_again;
    public SecurePreferences pref;
    public String header, pid, request_number;
    public RecyclerView rv_item;
    public ReceiveDetailAdapter adapterItem;
    /**
     * Shared with adapterItem. It is filled in place, so the adapter always sees the current rows.
     */
    public ArrayList<ClsReceiveDetailProposal> list_item = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.b(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_receiving_propose);

        pref = new SecurePreferences(this);
        // request_number is only handed to the adapter, while pid is both handed to the adapter
        // and sent with the request.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        request_number = getIntent().getStringExtra("request_number");
        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);
        rv_item = findViewById(R.id.rv_item);
        tv_nrp = findViewById(R.id.tv_nrp);
        tv_district = findViewById(R.id.tv_district);
        tv_proposal_number = findViewById(R.id.tv_proposal_number);

        // Retry calls the same loader, which resets the panels before asking again.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProposal();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayout.VERTICAL,false);
        rv_item.setLayoutManager(layoutManager);
        rv_item.setHasFixedSize(true);
        // The adapter takes the shared list together with both identifiers from the intent.
        adapterItem = new ReceiveDetailAdapter(this,list_item,pid,request_number);
        rv_item.setAdapter(adapterItem);

        getProposal();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            bar.c(true);
            bar.e(true);
            bar.b(header);
        }
    }

    /**
     * Puts the screen into the loading state and restores the default failure text. It then queues
     * an asynchronous request authorised with the stored "token" preference.
     */
    public void getProposal(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        DateFormatter.getApi().getReceiveDetailProposal(pref.getString("token"),pid).enqueue(new Callback<ClsReceiveDetailProposal.ClsReceiveDetailProposalR>() {
            @Override
            public void onResponse(Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> call, Response<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> response) {
                if (response.b()) {
                    ClsReceiveDetailProposal.ClsReceiveDetailProposalR body = response.b;
                    if (body.isStatus()) {
                        // This local header shadows the title field of the same name. It holds the
                        // proposal request whose district, requester and number fill the summary
                        // views.
                        ClsProposalRequest header = body.getRequest();
                        tv_district.setText(header.getDistrict());
                        tv_nrp.setText(header.getRequest_by());
                        tv_proposal_number.setText(header.getRequest_number());

                        List<ClsReceiveDetailProposal> listValue = body.getQty_detail();
                        // Clearing before addAll makes a retry or reload replace the rows instead
                        // of appending duplicates.
                        list_item.clear();
                        list_item.addAll(listValue);
                        adapterItem.notifyDataSetChanged();

                        lnr_master.setVisibility(View.VISIBLE);
                    } else {
                        // A false status shows the server remarks in a red snackbar and in the
                        // failure text, and reports the fixed code 500.
                        new SnackbarHelper(DetailReceivingProposeActivity.this, body.getRemarks(), "merah");
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.formatMessage(body.getRemarks()));
                        ApiContainer.setErrorCode(DetailReceivingProposeActivity.this, 500, tv_failed_code);
                    }
                }
                else {
                    // Any response that fails the success check shows the failure panel with a
                    // code taken from the response.
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(DetailReceivingProposeActivity.this, response.a.d, tv_failed_code);
                }
                // Runs after either branch, so the loading panel is hidden whenever a response
                // arrives.
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> call, Throwable t) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                // A transport failure with no response is reported with the fixed code 522,
                // separate from HTTP errors.
                ApiContainer.setErrorCode(DetailReceivingProposeActivity.this, 522, tv_failed_code);
            }
        });
    }
}
