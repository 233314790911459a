/*
 * Shows one meeting-status record passed in by the launching screen: onCreate inflates the layout,
 * looks up its text views, and copies the issue, NRP, action, due-date and date intent extras into
 * them. Nothing is fetched or saved here, so the screen shows exactly what the caller put into the
 * intent.
 */
package com.calnovik.general.mtbu.imeet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class METStatusMom extends AppCompatActivity{

    /**
     * Public fields that are filled in onCreate, so they stay null until the activity has been
     * created.
     */
    public TextView dueDateView, issueView, actionView, dateView, nrpView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because findViewById before this returns null for
        // every id below.
        setContentView(R.layout.activity_metstatus_mom);

        SharedPreferences namepreference = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");

        final RelativeLayout falledcon = findViewById(R.id.failled_connect);
        final RelativeLayout prgs_master = findViewById(R.id.prgs_master);

        dueDateView = findViewById(R.id.txt_duedate);
        issueView = findViewById(R.id.txt_issue);
        actionView = findViewById(R.id.txt_action);
        dateView = findViewById(R.id.txt_tanggal);
        // The department and pending views are only looked up and never filled here, so they show
        // whatever the layout defines.
        TextView deptView = findViewById(R.id.txt_dept);
        nrpView = findViewById(R.id.txt_nrp);
        TextView pendingView = findViewById(R.id.txt_pending);
        String issue = getIntent().getStringExtra("issue");
        String nrp = getIntent().getStringExtra("nrp");
        String tgl = getIntent().getStringExtra("tgl");
        String action = getIntent().getStringExtra("action");
        String duedate = getIntent().getStringExtra("duedate");

        // A missing extra yields null, and TextView shows null as empty text, so absent fields
        // appear blank rather than failing.
        Intent intent = getIntent();
        issueView.setText(intent.getStringExtra("issue"));
        nrpView.setText(intent.getStringExtra("nrp"));
        actionView.setText(intent.getStringExtra("action"));
        dueDateView.setText(intent.getStringExtra("duedate"));
        dateView.setText(intent.getStringExtra("tgl"));
    }
}
