package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter.ReceivingProposalListAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The proposals to receive (in no file; written from its adapter ReceivingProposalListAdapter, its row
 * ReceivingProposalClickListener and DistroApi's getListReceiveProposal, which nothing else calls): the district's
 * proposals sent to be received, each with its number, requester and district, searched as typed by number; a row
 * opens the proposal's serial numbers to find and receive (DetailReceivingProposeActivity), and the list is read
 * again on return. Opened with the extras the distro menu sends: header and district.
 */
public class ReceivingProposeActivity extends AppCompatActivity {
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public EditText edt_search;
    public RecyclerView rv_item;
    public ReceivingProposalListAdapter adapter;
    public ArrayList<ClsProposalRequest> proposals = new ArrayList<>();
    public String header, district;
    public SecurePreferences pref;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distro_progress_proposal);
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        lnr_master = findViewById(R.id.lnr_master);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        btn_try_again = findViewById(R.id.btn_try_again);
        edt_search = findViewById(R.id.edt_search);
        rv_item = findViewById(R.id.rv_item);

        rv_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReceivingProposalListAdapter(this, proposals);
        rv_item.setAdapter(adapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // read on opening and again on return from a proposal, whose serial numbers may have been received
        getList();
    }

    private void failed(String remarks, int code) {
        lnr_failed_connect.setVisibility(View.VISIBLE);
        lnr_master.setVisibility(View.GONE);
        if (remarks != null) {
            new SnackbarHelper(this, remarks, "merah");
            tv_failed_desc.setText(ApiContainer.formatRemarks(remarks));
        }
        ApiContainer.showErrorCode(this, code, tv_failed_code);
        lnr_prgs_master.setVisibility(View.GONE);
    }

    /** The district's proposals to receive, filtered by the typed search. */
    public void getList() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        DateFormatter.getService().getListReceiveProposal(pref.getString("token"), district).enqueue(new Callback<ClsProposalRequest.ProposalRequestR>() {
            @Override
            public void onResponse(Call<ClsProposalRequest.ProposalRequestR> call, Response<ClsProposalRequest.ProposalRequestR> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    failed(null, response.code());
                    return;
                }
                ClsProposalRequest.ProposalRequestR list = response.body();
                if (!list.isStatus()) {
                    failed(list.getRemarks(), 500);
                    return;
                }
                proposals.clear();
                if (list.getData() != null) proposals.addAll(list.getData());
                adapter.filteredProposals = proposals;
                adapter.notifyDataSetChanged();
                adapter.getFilter().filter(edt_search.getText().toString());
                lnr_no_data.setVisibility(proposals.isEmpty() ? View.VISIBLE : View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsProposalRequest.ProposalRequestR> call, Throwable t) {
                failed(null, 522);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
