/*
 * Shows monitoring data for a district's devices, split into three groups the user picks in a
 * checkbox dialog. onCreate does not load anything; it opens the dialog, and only OK starts
 * loadData with the ticked groups, while Cancel closes the screen. loadData clears the three
 * lists, shows headings for the chosen groups and the loading panel. It then sends the flags with
 * the token and district through ServiceReIds, handing the same flags to DeviceMonitoringCallback
 * for the response. Retry and pull-to-refresh reuse whatever flags were last ticked.
 */
package com.calnovik.reids.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.reids.callback.DeviceMonitoringCallback;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;

public class ReIDSDeviceMonitoring extends AppCompatActivity {
    /**
     * One list per device group; loadData clears and hides all three before each request.
     */
    public RecyclerView awsList,awlList,afmList;
    public CustomSwipeToRefresh swipeRefresh;
    public String header;
    public SecurePreferences securePreferences;
    public LinearLayout loadingLayout,failedLayout,noDataLayout,masterLayout;
    public Button retryButton;
    public TextView failedCodeText;

    public TextView awsText,awlText,afmText;
    public TextView noDataAwsText,noDataAwlText,noDataAfmText;
    public TextView districtText;

    public String district;

    public ImageView optionsButton;

    // state 1 -> normal
    public int loadState;

    /**
     * All groups start ticked, so the dialog first opens with every box checked; retry and refresh
     * read these flags.
     */
    public boolean showAws = true;
    public boolean showAwl = true;
    public boolean showAfm = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_device_monitoring);

        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        securePreferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        awsList         = findViewById(R.id.rvAWS);
        awlList         = findViewById(R.id.rvAWL);
        afmList         = findViewById(R.id.rvAFM);
        awsText         = findViewById(R.id.tvAWS);
        awlText         = findViewById(R.id.tvAWL);
        afmText         = findViewById(R.id.tvAFM);
        swipeRefresh    = findViewById(R.id.srl);
        loadingLayout   = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout    = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout    = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        retryButton     = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        masterLayout    = findViewById(R.id.lnr_master);
        TextView failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText          = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        noDataAwsText = findViewById(R.id.no_data_aws);
        noDataAwlText = findViewById(R.id.no_data_awl);
        noDataAfmText = findViewById(R.id.no_data_afm);

        optionsButton = findViewById(R.id.btnOpt);

        districtText = findViewById(R.id.tvDistrict);
        // The district extra is shown as is; it is also the district sent with each request.
        districtText.setText(district);

        retryButton.setOnClickListener(v->{
            if(loadState == 1){
                loadData(showAws,showAwl,showAfm);
            }else{
                loadData(showAws,showAwl,showAfm);
            }
        });

        // The refresh spinner is stopped as soon as the request is queued; the loading panel shows
        // progress instead.
        swipeRefresh.setOnRefreshListener(()->{
            loadData(showAws,showAwl,showAfm);
            swipeRefresh.setRefreshing(false);
        });

        optionsButton.setOnClickListener(v->showOptionDialog());
        // No request is sent until OK is pressed; dismissing the dialog without a button, for
        // example with Back, leaves the screen empty.
        showOptionDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home){
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showOptionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose option");

        String[] options = {
                "Automatic Weather Station",
                "Automatic Water Level",
                "Automatic Flow Meter"
        };

        // Must follow the same order as options, since index i of this array pre-ticks option i.
        boolean[] msCheckItems = {
                showAws,
                showAwl,
                showAfm
        };

        // which is the index into options: 0 "Automatic Weather Station" sets showAws, 1 sets
        // showAwl, 2 sets showAfm. Flags change immediately on each tick, before OK.
        builder.setMultiChoiceItems(options, msCheckItems, (dialog, which, isChecked) -> {
            if(which == 0){
                showAws = isChecked;
            }

            if(which == 1){
                showAwl = isChecked;
            }

            if(which == 2){
                showAfm = isChecked;
            }
        });

        builder.setPositiveButton("OK", (dialog, which) -> {
            // Sends the current flags; if all three are unticked the request still goes out with
            // all false and every heading stays hidden.
            loadData(showAws,showAwl,showAfm);
        });

        // Cancel finishes the whole activity, including when the dialog was reopened through the
        // options button after data had loaded.
        builder.setNegativeButton("Cancel", (dialog, which) -> finish());
        builder.create().show();
    }

    public final void loadData(boolean is_aws,boolean is_awl, boolean is_afm){
        // Removing the adapters first keeps rows from the previous load from showing while the new
        // request runs.
        awsList.setAdapter(null);
        awlList.setAdapter(null);
        afmList.setAdapter(null);

        afmText.setVisibility(View.GONE);
        awsText.setVisibility(View.GONE);
        awlText.setVisibility(View.GONE);

        // Headings are shown only for requested groups; the lists themselves are hidden below and
        // are not shown again anywhere in this class.
        if(is_afm){
            afmText.setVisibility(View.VISIBLE);
        }

        if(is_aws){
            awsText.setVisibility(View.VISIBLE);
        }

        if(is_awl){
            awlText.setVisibility(View.VISIBLE);
        }

        loadState = 1;
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        afmList.setVisibility(View.GONE);
        awsList.setVisibility(View.GONE);
        awlList.setVisibility(View.GONE);

        // The same three flags go to the request and to DeviceMonitoringCallback, together with
        // this activity, so the callback knows which groups were asked for.
        ServiceReIds.getClientReIDS().getDataMonitorDevice(
                securePreferences.getString("token"),
                district,
                is_aws,
                is_awl,
                is_afm
        ).enqueue(new DeviceMonitoringCallback(
                ReIDSDeviceMonitoring.this,is_aws,is_awl,is_afm
        ));
    }
}
