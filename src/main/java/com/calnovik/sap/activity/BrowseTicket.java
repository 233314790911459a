/*
 * Builds a ticket list whose rows come from tasklist through TicketAdapter. onCreate shows only
 * the progress view, then enqueues GetTicketDept with the stored token and sap_nrp.
 * TaskListCallback receives this activity, whose list and state views are public fields.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPTasklist;

import app.core.sap.adapter.TicketAdapter;
import app.sap.callback.TaskListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of department tickets for the user NRP, filled by TaskListCallback.
 */
public class BrowseTicket extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TicketAdapter adapter;

    public LinearLayout failedConnectLayout, progressLayout, noDataLayout;
    public RelativeLayout listDataLayout;

    /**
     * The same instance is passed to TicketAdapter. Rows appear only if this list is changed in
     * place and the adapter is then notified; assigning a new list to the field would leave the
     * adapter on the old one.
     */
    public List<ClsSAPTasklist> tasklist = new ArrayList<>();

    public String header;

    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_browse_ticket);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        listDataLayout = findViewById(R.id.list_data);
        noDataLayout = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recyclerView);

        // setHasFixedSize only tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new TicketAdapter(this, tasklist);
        recyclerView.setAdapter(adapter);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Only the progress view is visible until something else changes these views. Nothing in
        // this class switches them afterwards.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        listDataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The request is sent once per onCreate. This class has no retry or refresh path that
        // sends it again.
        ServiceSAP.getClientSAP().GetTicketDept(prefs.getString("token"),
                prefs.getString("sap_nrp")).enqueue(new TaskListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
