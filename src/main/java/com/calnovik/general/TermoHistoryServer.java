/*
 * Screen that asks the server for a history list for the user's district and hands the whole
 * response to HistoryCallback, which gets this activity as its context. Before the request starts,
 * the progress layout is shown and the scroll view hidden; HistoryCallback is given this activity
 * and may switch them later. If building or queuing the request throws, the exception text appears
 * in a dialog whose button closes the screen.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.feature.general.HistoryCallback;

import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.api.ApiClient;

import java.util.HashMap;

public class TermoHistoryServer extends AppCompatActivity {
    public ScrollView scrollMaster;
    public TableRow firstRow, secondRow;
    public TableLayout historyTable, secondHistoryTable;
    public RelativeLayout progressLayout;
    public SharedPreferences prefs;
    public String header="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_history_server);

        historyTable = findViewById(R.id.tablay);
        secondHistoryTable = findViewById(R.id.tablay2);

        progressLayout = findViewById(R.id.prgs_master);
        scrollMaster = findViewById(R.id.scrollmaster);
        prefs = this.getApplicationContext().getSharedPreferences("opage",
                Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The request parameters carry only the district pref, with an empty string if the pref is
        // absent.
        HashMap<String, String> params = new HashMap<>();

        progressLayout.setVisibility(View.VISIBLE);
        scrollMaster.setVisibility(View.GONE);

        // Only exceptions thrown while building or queuing the request are caught here; the
        // response and network errors go to HistoryCallback.
        try{
            params.put("district", prefs.getString("district", "").toString());

            ApiClient.getService().getServerHistory(prefs.getString("token", ""), params)
                    .enqueue(new HistoryCallback(TermoHistoryServer.this));
        } catch(Exception ex){
            showDialogIfo(ex.toString());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Red info dialog whose single button finishes the activity, leaving the screen with nothing
     * loaded.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog diall = new LovelyStandardDialog(TermoHistoryServer.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        diall.setTopColorRes(R.color.rejected);
        diall.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        diall.setTitle("Info");
        diall.setMessage(message);
        diall.setPositiveButton("", new View.OnClickListener() { @Override
        public void onClick(View v) { finish(); } });
        diall.show();
    }
}
