/*
 * Lists locally stored inspection records of one kind and uploads the ones not yet synced. The
 * intent's "mode" (1 to 5) picks the table. onResume calls GetList, which queries that table, maps
 * each row to a ClsHistoryLereng, and hands the list to a HistoryAdapter while switching between
 * the progress, no-data and list views. The sync menu item collects rows whose SYNCSTATUS is "0",
 * shows a blocking spinner, and enqueues an upload whose callback receives this activity and the
 * dialog. showDialog's OK button restarts the activity with the same intent, which reloads the
 * list.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

import app.SessionChecker;
import app.pit.adapter.HistoryAdapter;
import app.p2h.listeners.LerengCriticalSaveCallback;
import app.p2h.listeners.LerengDisposalSyncCallback;
import app.p2h.listeners.LerengFatigueSyncCallback;
import app.p2h.listeners.LerengOtherSyncCallback;
import app.p2h.listeners.LerengPitSyncCallback;
import app.util.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.p2h.model.ClsHistoryLereng;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_critical;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_disposal;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_other;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_pit;
import com.calnovik.onepama.table.general.tbl_t_zainops_fatigue_check;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class HistoryLereng extends AppCompatActivity {

    /**
     * Vertical list of history rows. It gets a new adapter on every GetList call.
     */
    public RecyclerView historyRecycler;
    /**
     * Replaced on each GetList call and built with the current mode and header, so the adapter can
     * tell which record kind it is showing.
     */
    public HistoryAdapter adapter;
    /**
     * The "opage" preferences file. Only its "token" entry is read here, and it is sent with every
     * sync request (an empty string when the entry is absent).
     */
    public SharedPreferences preferences;
    /**
     * Intent extra "header". It is appended to the action bar title and passed to the adapter.
     */
    public String header;

    /**
     * Only one of these layouts, or the recycler, is meant to be visible at a time; GetList hides
     * them all first and then shows the one that fits the result.
     */
    public RelativeLayout failedConnectLayout,noDataLayout,progressLayout;
    public Button tryAgainButton;
    /**
     * Record kind from the intent: 1 pit, 2 disposal, 3 other, 4 fatigue check, 5 critical. It
     * defaults to 0 when the extra is missing, and then no branch in GetList or the sync handler
     * runs.
     */
    public int mode;
    public SessionChecker connectionChecker;

    /**
     * Reads only the local database and runs synchronously on the calling thread, so it can be
     * called again at any time to refresh. Each branch fills the same ClsHistoryLereng fields but
     * takes the location from a different column per table and sets a fixed type label. For
     * example, mode 2 with three disposal rows yields three entries labelled "P2H Lereng
     * Disposal", newest first.
     */
    public void GetList() {

        // Reset every state view first so a previous result (for example the no-data layout) does
        // not stay on screen next to the new one.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        historyRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        if (mode == 1) {
            // Newest records first, ordered by their insert date.
            List<tbl_t_p2hlereng_pit> dataNormal = SugarRecord.findWithQuery(tbl_t_p2hlereng_pit.class, "SELECT * FROM TBLTP2HLERENGPIT ORDER BY INSERTDATE DESC");
            if (dataNormal.size() > 0) {
                ArrayList<ClsHistoryLereng> candidates = new ArrayList<>();
                for (tbl_t_p2hlereng_pit item:dataNormal
                ) {
                    ClsHistoryLereng history = new ClsHistoryLereng();
                    history.setPid(item.getPid());
                    history.setTanggal(item.getInsert_date());
                    history.setLocation(item.getFront());
                    history.setJenis("P2H Lereng Pit");
                    history.setStatus(item.getSync_status());
                    candidates.add(history);
                }
                // Setting a fresh adapter replaces any earlier list entirely, so repeated calls
                // never duplicate rows.
                adapter = new HistoryAdapter(this, candidates, mode,header);
                historyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                // An empty table leaves the recycler hidden and shows only the no-data layout.
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else if (mode == 2) {
            List<tbl_t_p2hlereng_disposal> dataNormal = SugarRecord.findWithQuery(tbl_t_p2hlereng_disposal.class, "SELECT * FROM TBLTP2HLERENGDISPOSAL ORDER BY INSERTDATE DESC");
            if (dataNormal.size() > 0) {
                ArrayList<ClsHistoryLereng> candidates = new ArrayList<>();
                for (tbl_t_p2hlereng_disposal item:dataNormal
                ) {
                    ClsHistoryLereng history = new ClsHistoryLereng();
                    history.setPid(item.getPid());
                    history.setTanggal(item.getInsert_date());
                    history.setLocation(item.getDisposal());
                    history.setJenis("P2H Lereng Disposal");
                    history.setStatus(item.getSync_status());
                    candidates.add(history);
                }
                adapter = new HistoryAdapter(this, candidates, mode,header);
                historyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else if (mode == 3) {
            List<tbl_t_p2hlereng_other> dataNormal = SugarRecord.findWithQuery(tbl_t_p2hlereng_other.class, "SELECT * FROM TBLTP2HLERENGOTHER ORDER BY INSERTDATE DESC");
            if (dataNormal.size() > 0) {
                ArrayList<ClsHistoryLereng> candidates = new ArrayList<>();
                for (tbl_t_p2hlereng_other item:dataNormal
                ) {
                    ClsHistoryLereng history = new ClsHistoryLereng();
                    history.setPid(item.getPid());
                    history.setTanggal(item.getInsert_date());
                    history.setLocation(item.getLocation());
                    history.setJenis("P2H Lereng Other");
                    history.setStatus(item.getSync_status());
                    candidates.add(history);
                }
                adapter = new HistoryAdapter(this, candidates, mode,header);
                historyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else if (mode == 4) {
            // Fatigue checks have no insert-date column here, so both the ordering and the
            // displayed date use TANGGAL. The location slot carries the record's nrp_opt value.
            List<tbl_t_zainops_fatigue_check> datas = SugarRecord.findWithQuery(tbl_t_zainops_fatigue_check.class, "SELECT * FROM TBLTZAINOPSFATIGUECHECK ORDER BY TANGGAL DESC");
            if (datas.size() > 0) {
                ArrayList<ClsHistoryLereng> candidates = new ArrayList<>();
                for (tbl_t_zainops_fatigue_check item: datas
                ) {
                    ClsHistoryLereng history = new ClsHistoryLereng();
                    history.setPid(item.getPid());
                    history.setTanggal(item.getTanggal());
                    history.setLocation(item.getNrp_opt());
                    history.setJenis("Fatigue Check");
                    history.setStatus(item.getSync_status());
                    candidates.add(history);
                }
                adapter = new HistoryAdapter(this, candidates, mode,header);
                historyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else if (mode == 5) {
            List<tbl_t_p2hlereng_critical> dataNormal = SugarRecord.findWithQuery(tbl_t_p2hlereng_critical.class, "SELECT * FROM TBLTP2HLERENGCRITICAL ORDER BY INSERTDATE DESC");
            if (dataNormal.size() > 0) {
                ArrayList<ClsHistoryLereng> candidates = new ArrayList<>();
                for (tbl_t_p2hlereng_critical item:dataNormal
                ) {
                    ClsHistoryLereng history = new ClsHistoryLereng();
                    history.setPid(item.getPid());
                    history.setTanggal(item.getInsert_date());
                    history.setLocation(item.getLokasi());
                    history.setJenis("P2H Lereng Critical");
                    history.setStatus(item.getSync_status());
                    candidates.add(history);
                }
                adapter = new HistoryAdapter(this, candidates, mode,header);
                historyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        // Hidden on every path, including a mode outside 1–5, where all four views end up hidden.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_lereng);
        // This first call runs before header is read from the intent; the second call below is the
        // one that appends the intent's header.
        setupActionBar();
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        mode = getIntent().getIntExtra("mode", 0);
        setupActionBar();

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        historyRecycler = findViewById(R.id.rv_history_lereng);
        // The list's own size does not depend on its contents, which lets RecyclerView skip a full
        // relayout when items change.
        historyRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyRecycler.setLayoutManager(layoutManager);


        // Retries the local load only; no network request is made from this button.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });

        // Check Valid Session
        connectionChecker = new SessionChecker(this);
        // Runs once per creation, after the views are wired, so anything it triggers can rely on
        // the layout being set.
        connectionChecker.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies the R.id.sync item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    /**
     * Home closes the screen. Sync uploads every pending row of the current mode's table in one
     * request. Control always falls through to the superclass, whose result is returned even for
     * items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            if (mode == 1) {
                // Pending rows are those whose sync status is stored as the string "0". The whole
                // list goes in one request, with no batching.
                List<tbl_t_p2hlereng_pit> dataNormal = SugarRecord.find(tbl_t_p2hlereng_pit.class, "SYNCSTATUS = ?", "0");
                if (dataNormal.size() > 0) {
                    // Non-cancelable, so the user cannot leave the spinner while the request is in
                    // flight; the callback receives the dialog along with the activity.
                    ProgressDialog prgDialog = new ProgressDialog(this);
                    prgDialog.setMessage("Syncronize data...");
                    prgDialog.setCancelable(false);
                    prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prgDialog.show();
                    // The progress view is looked up only after show(), because the dialog builds
                    // its content when it is first shown.
                    ProgressBar mProgress = prgDialog.findViewById(android.R.id.progress);
                    mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    // Asynchronous. This method returns at once, and the response or failure is
                    // handled by the callback for this record kind.
                    ApiClient.createService().createLerengPit(preferences.getString("token", ""), dataNormal)
                            .enqueue(new LerengPitSyncCallback(this, prgDialog));
                } else {
                    // Nothing pending. The dialog's OK restarts the activity, which also reloads
                    // the list.
                    showDialog("All data has been synchronized");
                }
            }else  if (mode == 2){
                List<tbl_t_p2hlereng_disposal> data = SugarRecord.find(tbl_t_p2hlereng_disposal.class,"SYNCSTATUS = ?","0");
                if(data.size() > 0){
                    ProgressDialog prgDialog = new ProgressDialog(this);
                    prgDialog.setMessage("Syncronize data...");
                    prgDialog.setCancelable(false);
                    prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prgDialog.show();
                    ProgressBar mProgress = prgDialog.findViewById(android.R.id.progress);
                    mProgress.getIndeterminateDrawable()
                            .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    // Same flow as mode 1, against the disposal table and endpoint.
                    ApiClient.createService().createLerengDisposal(preferences.getString("token",""),data)
                            .enqueue(new LerengDisposalSyncCallback(this,prgDialog));
                }else{
                    showDialog("All data has been synchronized");
                }
            }else if( mode == 3){
                List<tbl_t_p2hlereng_other> data = SugarRecord.find(tbl_t_p2hlereng_other.class,"SYNCSTATUS = ?","0");
                if(data.size() > 0){
                    ProgressDialog prgDialog = new ProgressDialog(this);
                    prgDialog.setMessage("Syncronize data...");
                    prgDialog.setCancelable(false);
                    prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prgDialog.show();
                    ProgressBar mProgress = prgDialog.findViewById(android.R.id.progress);
                    mProgress.getIndeterminateDrawable()
                            .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    // Same flow as mode 1, against the "other" table and endpoint.
                    ApiClient.createService().createLerengOther(preferences.getString("token",""),data)
                            .enqueue(new LerengOtherSyncCallback(this,prgDialog));
                }else{
                    showDialog("All data has been synchronized");
                }
            }else if( mode == 4){
                List<tbl_t_zainops_fatigue_check> data = SugarRecord.find(tbl_t_zainops_fatigue_check.class,"SYNCSTATUS = ?","0");
                if(data.size() > 0){
                    ProgressDialog prgDialog = new ProgressDialog(this);
                    prgDialog.setMessage("Syncronize data...");
                    prgDialog.setCancelable(false);
                    prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prgDialog.show();
                    ProgressBar mProgress = prgDialog.findViewById(android.R.id.progress);
                    mProgress.getIndeterminateDrawable()
                            .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                    // Fatigue checks are posted to their own insert endpoint with the same token
                    // and pending-row rule.
                    ApiClient.createService().insertFatigueCheck(preferences.getString("token",""),data)
                            .enqueue(new LerengFatigueSyncCallback(this,prgDialog));
                }else{
                    showDialog("All data has been synchronized");
                }
            }else if( mode == 5){
                List<tbl_t_p2hlereng_critical> data = SugarRecord.find(tbl_t_p2hlereng_critical.class,"SYNCSTATUS = ?","0");
                if(data.size() > 0){
                ProgressDialog prgDialog = new ProgressDialog(this);
                // Mode 5 differs from the others only in its spinner text and in using the
                // critical save callback.
                prgDialog.setMessage("Submitting Data");
                prgDialog.setCancelable(false);
                prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                prgDialog.show();
                ProgressBar mProgress = prgDialog.findViewById(android.R.id.progress);
                mProgress.getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The pending critical rows are sent in one request, and the callback receives
                // this activity and the dialog.
                ApiClient.createService().createLerengCritical(preferences.getString("token",""),data)
                        .enqueue(new LerengCriticalSaveCallback(this,prgDialog));
                }else{
                    showDialog("All data has been synchronized");
                }
            }
        }
        // Returned for every item, including home and sync.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from another screen or
        // after a restart through showDialog.
        GetList();
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    public void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Title becomes "History " followed by the header
            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(supportActionBar, true, true, "History "), header, supportActionBar);
        }
    }

    /**
     * Green info dialog. Its OK finishes this instance and starts it again with the same intent,
     * so mode and header are kept and the list is rebuilt from the database.
     */
    public void showDialog(String msg) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() is called before startActivity; both use the same getIntent(), so the
                // new instance gets identical extras.
                finish();
                startActivity(getIntent());
            }
        });
        dialog.show();
    }

    /**
     * Red info dialog whose OK button has no listener, so pressing it does not restart or finish
     * the activity.
     */
    public void showDialogIfo(String msg) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");

        dialog.setMessage(msg);
        // A null listener means OK triggers no extra action here; the screen stays as it is.
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
