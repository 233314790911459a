/*
 * Lists the locally stored fatigue-check records and lets the user sync or clear them. GetList
 * reads every stored row, newest first, through SugarRecord, copies each one into a
 * ClsFaCheckVerFTW for HistoryAdapter, and switches between the list and the empty-state pane.
 * onResume calls GetList, so the list is reloaded each time the screen comes to the front. The
 * menu opens another history screen, asks before clearing synced rows through ClearSyncedListener,
 * or sends unsynced rows to the server. The response to that upload is handled by
 * FacheckSyncCallback.
 */
package com.calnovik.facheck.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.facheck.adapter.HistoryAdapter;
import app.facheck.callback.ClearSyncedListener;
import app.facheck.callback.FacheckSyncCallback;
import app.util.ApiContainer;

import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFaCheckVerFTW;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;

import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class FacheckHistory extends AppCompatActivity {

    public HistoryAdapter adapter;
    public RecyclerView historyList;
    public RelativeLayout loadingLayout, noDataLayout,failedConnectLayout;
    public Button tryAgainButton;
    public SecurePreferences preferences;

    public FacheckHistory() {
        new ArrayList<>();
    }

    /**
     * Runs the query on the calling thread. It first hides every pane, then shows either the list
     * or the no-data pane, and finally hides the loading pane, so exactly one of the two stays
     * visible.
     */
    public void GetList() {
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // The table and column names are written in SugarRecord's upper-case naming, so they must
        // change if the entity's fields are renamed.
        List<tbl_t_facheck_verftw_v2> getTmp = SugarRecord.findWithQuery(tbl_t_facheck_verftw_v2.class, "SELECT * FROM TBLTFACHECKVERFTWV2 ORDER BY DATETIMEINPUT DESC");
        if (getTmp.size() > 0) {
            ArrayList<ClsFaCheckVerFTW> historyItems = new ArrayList<>();
            for (tbl_t_facheck_verftw_v2 row : getTmp) {
                ClsFaCheckVerFTW hi = new ClsFaCheckVerFTW();
                hi.setNrp(row.getNrp());
                hi.setPid(row.getPid());
                hi.setEquip_no(row.getEquip_no());
                hi.setDatetime_input(row.getDatetime_input());
                hi.setAlamat(row.getAlamat());
                hi.setAda_masalah(row.getAda_masalah());
                // The names differ between the two models: minum_obat goes into ada_obat and
                // tidur_24_jam into jumlah_jam_tidur.
                hi.setAda_obat(row.getMinum_obat());
                hi.setJam_bangun(row.getJam_bangun());
                hi.setJumlah_jam_tidur(row.getTidur_24_jam());
                // The stored sync_status goes into status; the upload in onOptionsItemSelected
                // picks out rows whose value is "0".
                hi.setStatus(row.getSync_status());
                historyItems.add(hi);
            }
            // A new adapter is built on every reload rather than updating the old one with the new
            // list.
            adapter = new HistoryAdapter(FacheckHistory.this, historyItems);
            historyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            historyList.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_history);
        getSupportActionBar().setTitle("History Verifikasi FTW");
        preferences = new SecurePreferences(this);

        // The header and mode extras are read here; a missing mode gives 0.
        String header = getIntent().getStringExtra("header");
        int mode = getIntent().getIntExtra("mode", 0);

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        historyList = findViewById(R.id.rv_history_flor);
        // Declares that item changes do not change the RecyclerView's own size, so RecyclerView
        // can skip re-measuring itself on those changes.
        historyList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(linearLayoutManager);

        // The retry button runs GetList again, which also hides the failed-connect pane.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if(id==com.calnovik.onepama.R.id.history){
            // Starts a new copy of this activity on top of the current one instead of reloading
            // this one.
            Intent intent = new Intent(FacheckHistory.this, FacheckHistory.class);
            intent.putExtra("header","History Input Fatigue Check");
            startActivity(intent);
        } else if(id==com.calnovik.onepama.R.id.close_more){
            // Deleting only happens once the user confirms in the dialog, through
            // ClearSyncedListener.
            ApiContainer.showPromptDialog(FacheckHistory.this, "Konfirmasi", "Apakah anda yakin menghapus data yang sudah tersyncron?", "YA", "TIDAK", new ClearSyncedListener(FacheckHistory.this));
        }else {
            // Submit the records that have not been synced yet
            String[] array = new String[]{"0"};
            // Gets the rows whose SYNCSTATUS is "0". The query runs even when nothing is pending,
            // so an empty list can still be sent.
            List<tbl_t_facheck_verftw_v2> getData = SugarRecord.find(tbl_t_facheck_verftw_v2.class, "SYNCSTATUS = ?", array);

            ProgressDialog progress = new ProgressDialog(FacheckHistory.this);
            progress.setMessage("Submitting data...");
            // Not cancelable, so the spinner cannot be dismissed by the user while the upload is
            // pending; it is handed to FacheckSyncCallback.
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            // Looked up after show(), because the dialog builds its views while it is being shown.
            ProgressBar spinner = progress.findViewById(android.R.id.progress);
            spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // The token is read from SecurePreferences under the "token" key and sent with all
            // pending rows in one request.
            ServiceFacheck.getClientFacheck().facheck_join_save(preferences.getString("token"), getData)
                    .enqueue(new FacheckSyncCallback(FacheckHistory.this, progress));
        }
        // Every branch falls through to the superclass, so the base handling still runs after
        // finish() or after the request is queued.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records changed on other screens appear when the user comes
        // back.
        GetList();
    }

    /** Tells that the pending records reached the server. */
    public void showDialogSync(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(FacheckHistory.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.facheck_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Same dialog as showDialogSync, but with the rejected color and the dissatisfied icon.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog dialog = new LovelyStandardDialog(FacheckHistory.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.facheck_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
