/*
 * Shows the error codes stored in the local tbl_inpro_error_code table as a vertical list.
 * onCreate sets the title from the "header" extra, wires the views and loads once. The retry
 * button and the swipe-to-refresh gesture reload through the same getData. getData reads only the
 * local table, with no network step, and switches between the list and the no-data view.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.inpro.adapter.ErrorCodeAdapter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_error_code;

import java.util.ArrayList;
import java.util.List;

public class InproErrorLibraryActivity extends AppCompatActivity {

    public RecyclerView faultRecycler;
    public ErrorCodeAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout failedConnectLayout, progressLayout, noDataLayout;
    public Button retryButton;
    public String header;

    public InproErrorLibraryActivity() {
        ViewUtils.createTwoLists();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_error_library);

        SecurePreferences preferences = new SecurePreferences(this);

        //get data
        Intent callingIntent = getIntent();
        header = callingIntent.getStringExtra("header");

        //set header / title
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        //find viewId
        TextView txtKeterangan = findViewById(R.id.txt_keterangan);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        faultRecycler = findViewById(R.id.rv_fault);
        faultRecycler.setNestedScrollingEnabled(false);
        faultRecycler.setHasFixedSize(true);
        faultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getData();
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // swipe refresh
        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.operation,
                com.calnovik.onepama.R.color.financial,
                com.calnovik.onepama.R.color.human_resource,
                com.calnovik.onepama.R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Resets the screen to its loading state, then reads every row with SugarRecord.listAll on the
     * UI thread. Because of that, progressLayout is hidden again within the same call.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        faultRecycler.setVisibility(View.GONE);

        List<tbl_inpro_error_code> errorCodeList = SugarRecord.listAll(tbl_inpro_error_code.class);
        progressLayout.setVisibility(View.GONE);
        // Also stops the swipe spinner, since onRefresh calls this method.
        swipeRefresh.setRefreshing(false);
        // A result above zero shows the list; otherwise only noDataLayout becomes visible.
        if (ViewUtils.logListSize(errorCodeList, "INPRO : ") > 0){
            ArrayList<tbl_inpro_error_code> usrLogErrCdDtsL = new ArrayList<>();
            // Each row is copied into a fresh object with only pid, error code, error description,
            // pengertian, penyebab, perbaikan and dampak; those seven fields are all the adapter
            // receives.
            for (tbl_inpro_error_code item : errorCodeList){
                tbl_inpro_error_code log = new tbl_inpro_error_code();
                log.setPid(item.getPid());
                log.setError_code(item.getError_code());
                log.setError_desc(item.getError_desc());
                log.setPengertian(item.getPengertian());
                log.setPenyebab(item.getPenyebab());
                log.setPerbaikan(item.getPerbaikan());
                log.setDampak(item.getDampak());
                usrLogErrCdDtsL.add(log);
            }
            // A new adapter is built on every load, so refresh and retry replace the list instead
            // of appending to it.
            adapter = new ErrorCodeAdapter(this, usrLogErrCdDtsL);
            faultRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            faultRecycler.setVisibility(View.VISIBLE);
        } else {
            // progressLayout and swipeRefresh's spinner are cleared once the query returns, so
            // only the no-data view stays visible here.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes the screen; super still runs for every item.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
