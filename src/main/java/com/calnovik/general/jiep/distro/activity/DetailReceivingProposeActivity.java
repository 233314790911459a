/*
 * Shows one receiving proposal, picked by the proposal id passed in the launching intent. onCreate
 * reads the intent extras, wires the views, binds a RecyclerView adapter to the shared details
 * list and then calls getProposal. getProposal fetches the proposal with the stored token. On
 * success it fills the three header text views and refills details in place, so the adapter, which
 * holds that same list, shows the new rows after notifyDataSetChanged. The retry button on the
 * failed panel runs getProposal again.
 */
package com.calnovik.general.jiep.distro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distro.adapter.ReceivingProposalAdapter;
import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.general.jiep.distro.model.ClsReceiveDetailProposal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailReceivingProposeActivity extends AppCompatActivity {
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout contentLayout;
    public Button retryButton;
    public RecyclerView itemList;
    public ReceivingProposalAdapter adapter;
    public SecurePreferences preferences;
    public TextView requestByView;
    public TextView districtView;
    public TextView requestNumberView;
    public String proposalId;
    public String requestNumber;
    public String header;
    /**
     * Passed to the adapter in onCreate, so getProposal clears and refills this same instance
     * rather than assigning a new list.
     */
    public ArrayList<ClsReceiveDetailProposal> details = new ArrayList<>();

    /**
     * Each call first resets the screen to the progress panel, so a retry from the failed panel
     * starts from the same state as the first load.
     */
    public void getProposal() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Sends the token saved in preferences under "token" together with the proposal id from
        // the intent; the callbacks below run once the request finishes.
        ApiClient.getService().getDetailReceiveProposal(preferences.getString("token"), proposalId)
                .enqueue(new Callback<ClsReceiveDetailProposal.ClsReceiveDetailProposalR>() {

                    @Override
                    public void onFailure(Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> call, Throwable throwable) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> call, Response<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> response) {
                        // There are three outcomes: an HTTP error and a false status both end on
                        // the failed panel, and a false status also shows the server remarks in a
                        // red snackbar. Only a true status fills the header and the list.
                        if (response.isSuccessful()) {
                            ClsReceiveDetailProposal.ClsReceiveDetailProposalR result = response.body();
                            if (result.isStatus()) {

                                ClsProposalRequest proposalRequest = result.getRequest();

                                districtView.setText(proposalRequest.getDistrict());
                                requestByView.setText(proposalRequest.getRequest_by());
                                requestNumberView.setText(proposalRequest.getRequest_number());

                                List<ClsReceiveDetailProposal> proposals = result.getQty_detail();

                                details.clear();
                                details.addAll(proposals);

                                adapter.notifyDataSetChanged();
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                new SnackbarHelper(DetailReceivingProposeActivity.this, result.getRemarks(), "merah");
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs after every response outcome, so the progress panel is gone whether
                        // the content panel or the failed panel ends up showing.
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_receiving_propose_temp);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        proposalId = getIntent().getStringExtra("pid");
        requestNumber = getIntent().getStringExtra("request_number");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        itemList = findViewById(R.id.rv_item);
        requestByView = findViewById(R.id.tv_nrp);
        districtView = findViewById(R.id.tv_district);
        requestNumberView = findViewById(R.id.tv_proposal_number);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProposal();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(linearLayoutManager);
        itemList.setHasFixedSize(true);
        // The adapter also receives the proposal id and request number, so both must be read from
        // the intent before this line.
        adapter = new ReceivingProposalAdapter(this, details, proposalId, requestNumber);
        itemList.setAdapter(adapter);

        getProposal();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
