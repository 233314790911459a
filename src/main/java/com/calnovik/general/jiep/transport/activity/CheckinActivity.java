/*
 * Shows the check-in transport entries already held in the shared ApiContainer.checkinTransports
 * list, or an empty-state layout when that list has no entries. It also offers a way on to the QR
 * scanner. No request is made here, so the list must be filled before this screen opens.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.main.core.module.transport.adapter.CheckinAdapter;
import app.util.ApiContainer;

public class CheckinActivity extends AppCompatActivity {

    public RecyclerView checkinList;
    public RelativeLayout emptyLayout, contentLayout;
    public CheckinAdapter adapter;

    @Override
    public void attachBaseContext( Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.install comes after super.attachBaseContext so this activity can load code
        // and resources from split modules installed at runtime.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_checkin);
        setTitle("Checkin");

        new SecurePreferences(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.no_data);
        contentLayout = (RelativeLayout) findViewById(R.id.rlt_content);
        TextView hari_tanggal = (TextView) findViewById(R.id.txv_date);

        //RECYCLERVIEW
        checkinList = (RecyclerView) findViewById(R.id.rcv_checkin);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        checkinList.setLayoutManager(mLayoutManager);

        // Both layouts start hidden so that the check below shows exactly one of them.
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        if (ApiContainer.checkinTransports.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            adapter = new CheckinAdapter(CheckinActivity.this, ApiContainer.checkinTransports);
            checkinList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void goToScan(View v){
        startActivity( new Intent(this, ScanQRCode.class));
        // finish removes this screen, so going back from the scanner does not return to this list.
        finish();
    }
}
