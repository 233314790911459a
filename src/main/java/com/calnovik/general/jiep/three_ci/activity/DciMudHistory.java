/*
 * Shows the locally stored DCI mud records as a history list and sends the unsynced ones to the
 * server in two phases, photos first and then rows. startSync collects the photo names of rows
 * with SYNCSTATUS 0 into pendingPhotos. uploadPhotos sends them five at a time and calls itself
 * until the queue is empty, and only then does syncDataToServer post the rows and replace the
 * synced local copies with the server's list. loadData rebuilds the list from the table on every
 * onStart and after each successful sync. Every step shares pendingPhotos and the token read from
 * the "opage" preferences.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.lanrenex.listener.HistoryListener;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DciMudHistory extends AppCompatActivity {
    public Button retryButton;
    public RecyclerView historyList;
    public HistoryAdapter adapter;
    /**
     * Label taken from the launching intent; it is used in the action bar title and passed back to
     * DciMud when a row is opened.
     */
    public String header;

    /**
     * Private preferences file "opage"; its "token" entry is sent with both the photo upload and
     * the data sync, and an empty string is sent when it is absent.
     */
    public SharedPreferences prefs;
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    /**
     * Created in onCreate so the session-expiry check runs before the first sync.
     */
    public SessionChecker progressDialog;

    /**
     * Queue of photo file names still to upload. The first five entries form the current batch,
     * and entries leave the front only after a successful upload reply.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    /**
     * Appended directly between the public Pictures directory and a file name, so it keeps both
     * its leading and trailing slash.
     */
    public String photoDirectory = "/1Pama/UFC/DCIMUD/";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_flor);

        prefs = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("History " + header);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        historyList = findViewById(R.id.rv_history_flor);
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(historyList.getContext(),
                LinearLayoutManager.VERTICAL, false));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

//        checking session
        progressDialog = new SessionChecker(this);
        progressDialog.checkSessionExpired();

        // Every creation of the screen starts a sync, so opening the history also sends pending
        // work.
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            finish();
        } else if (id == R.id.sync){
            // A manual sync rebuilds pendingPhotos from the table, so names still queued from an
            // earlier run are not added twice.
            startSync();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible again, so edits made in DciMud, opened from a
        // row, appear without a manual refresh.
        loadData();
    }

    /**
     * Chooses the first phase. With unsynced rows it queues their photos and uploads them first.
     * With none it goes straight to the data sync, which posts an empty list and still lets the
     * server's reply refresh the synced rows.
     */
    public final void startSync() {
        pendingPhotos.clear();
        List<tbl_t_dci_mud> records = SugarRecord.find(tbl_t_dci_mud.class,
                "SYNCSTATUS = ?", "0");
        if(records.size() > 0){

            for (int i =0; i < records.size(); i++){
                // Rows without a photo add nothing. If no unsynced row has one, uploadPhotos still
                // runs with an empty batch, and a successful reply with no failures finds the
                // queue empty and moves on to syncDataToServer.
                if(!TextUtils.isEmpty(records.get(i).getPhotourl())){
                    pendingPhotos.add(records.get(i).getPhotourl());
                }
            }
            uploadPhotos();
        } else {
            syncDataToServer();
        }
    }

    public final void syncDataToServer() {
        // The unsynced rows are queried again here because this method is reached both directly
        // from startSync and at the end of the photo chain.
        List<tbl_t_dci_mud> records = SugarRecord.find(tbl_t_dci_mud.class, "SYNCSTATUS = ?", "0");

        ApiContainer.showMainProgress(DciMudHistory.this, "Syncronize data...");
        ApiClient.getService().syncDciMud(prefs.getString("token", ""), records)
                .enqueue(new Callback<ClsReturnSubmit>() {
                    @Override
                    public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                        // The dismiss is wrapped so that a missing or already closed dialog cannot
                        // stop the error message below from showing.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored){}
                        ApiContainer.showInfoMessage(DciMudHistory.this,
                                "Failed connecting to server. Please yout internet connection !");
                    }

                    @Override
                    public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored){}

                        // An HTTP error or an empty body is reported the same way as a network
                        // failure, and no local row is changed.
                        if (!response.isSuccessful() || response.body() == null) {
                            ApiContainer.showInfoMessage(DciMudHistory.this,
                                    "Failed connecting to server. Please yout internet connection !");
                            return;
                        }

                        if(response.body().isStatus()){
                            ApiContainer.showInfoBanner(DciMudHistory.this, "Info", response.body().getRemarks());
                            // failedPids names the rows the server rejected. They keep SYNCSTATUS
                            // 0, so the next sync sends them again.
                            List<String> failedPids = new ArrayList<>();
                            failedPids = response.body().getFailed_pid();
                            String wherClause = "";

                            if (failedPids.size() > 0){
                                // One bound placeholder per failed pid
                                wherClause = TextUtils.join(",", Collections.nCopies(failedPids.size(), "?"));
                                // For example, two failed pids "A" and "B" give "pid not in (?,?)"
                                // bound to A and B, so only the other unsynced rows become 1.
                                SugarRecord.executeQuery("UPDATE TBLTDCIMUD SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ("
                                        + wherClause + ")", failedPids.toArray(new String[0]));
                            }else {
                                // With no failures, every unsynced row is marked as synced.
                                SugarRecord.executeQuery("UPDATE TBLTDCIMUD SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                            }

                            // After marking, the synced local rows are replaced by the list the
                            // server returns in getDci_mud, so the history shows the server's
                            // copy. Unsynced rows stay to be resent.
                            SugarRecord.deleteAll(tbl_t_dci_mud.class, "SYNCSTATUS = ?", "1");
                            SugarRecord.saveInTx(response.body().getDci_mud());

                            // Redraws the list so the server's rows and the remaining unsynced
                            // rows are shown.
                            loadData();
                        }else{
                            // A reply with status false leaves the local table untouched and shows
                            // the server's remarks.
                            ApiContainer.showInfoMessage(DciMudHistory.this,
                                    response.body().getRemarks());
                        }
                    }
                });
    }

    /**
     * Sends the head of pendingPhotos as one multipart request. On success it removes that batch
     * and calls itself until the queue is empty, then hands over to syncDataToServer.
     */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(DciMudHistory.this,
                getResources().getString(R.string.please_wait), "Upload photo...");

        List<MultipartBody.Part> parts = new ArrayList<>();
        // At most five photos are sent per request
        int max = 5;

        // For example, with 7 queued names the batch is the first 5; with 3 names it is all 3.
        if(pendingPhotos.size() < 5){
            max = pendingPhotos.size();
        }

        for(int i = 0; i < max; i++){
            StringBuilder filePath = new StringBuilder();
            // The full path is the public Pictures directory, then photoDirectory, then the file
            // name.
            filePath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            filePath.append(photoDirectory);
            filePath.append(pendingPhotos.get(i));


            File file = new File(filePath.toString());
            // A name whose file is missing is left out of the request but still counts in the
            // batch, so a successful reply removes it from the queue as well.
            if (file.exists()) {
                parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }

        // The token travels as a plain-text part next to the "files" parts.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token","")) ;
        ApiClient.getUploadService().uploadDciMud(token, parts)
                .enqueue(new Callback<ClsReturnFoto>() {
                    @Override
                    public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored){}

                        // The retry button calls uploadPhotos again on the unchanged queue, so the
                        // same batch is sent again.
                        ApiContainer.showRetryDialog(DciMudHistory.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                uploadPhotos();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored){}

                        if (response.isSuccessful()){
                            ClsReturnFoto result = response.body();
                            if(result.isStatus()){
                                // Removes the batch just sent from the front of the queue; for
                                // example, a queue of 7 loses its first 5 and keeps 2.
                                if(pendingPhotos.size() < 5){
                                    pendingPhotos.subList(0, pendingPhotos.size()).clear();
                                } else {
                                    pendingPhotos.subList(0, 5).clear();
                                }

                                // Names the server reports as failed go to the tail of the queue,
                                // and the user is offered a retry instead of sending again at once.
                                if (result.getFailed_filename().size() > 0){
                                    // For example, with 7 queued names and 1 failure reported, the
                                    // queue becomes the 2 unsent names followed by the failed one,
                                    // and the chain waits for the user to press retry.
                                    pendingPhotos.addAll(result.getFailed_filename());
                                    ApiContainer.showRetryDialog(DciMudHistory.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            uploadPhotos();
                                        }
                                    });
                                    return;
                                }

                                // Only an empty queue moves on to the data sync, so rows are
                                // posted only after every queued photo has been accepted.
                                if (pendingPhotos.size() <= 0){
                                    syncDataToServer();
                                } else {
                                    uploadPhotos();
                                }

                            }else{
                                // Status false ends the chain with the server's remarks. The
                                // current batch stays at the head of the queue, and a later manual
                                // sync rebuilds the queue.
                                new SnackbarHelper(DciMudHistory.this, result.getRemarks(),
                                        "merah");
                            }
                        }else {
                            // On an HTTP error the queue is unchanged, and a retry sends the same
                            // batch again.
                            ApiContainer.showRetryDialog(DciMudHistory.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    uploadPhotos();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Rebuilds the list from the whole table, synced and unsynced rows alike, with the newest
     * TANGGAL first, and creates a new adapter on each call.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.GONE);
        String query = "SELECT * FROM TBLTDCIMUD ORDER BY TANGGAL DESC";
        List<tbl_t_dci_mud> records = SugarRecord.findWithQuery(tbl_t_dci_mud.class, query);

        if (records.size() > 0){
            ArrayList<ClsHistory3CI> historyData = new ArrayList<>();
            for (tbl_t_dci_mud record: records){
                ClsHistory3CI item = new ClsHistory3CI();
                item.setPid(record.getPid());
                item.setTangal(record.getTanggal());
                item.setShift(record.getShift());
                item.setPengamatan(record.getPengamatan());
                // The row's dumping point fills the adapter's code field, and its sync status
                // fills the status field.
                item.setKode(record.getDumping_point());
                item.setStatus(record.getSync_status());
                historyData.add(item);
            }

            adapter = new HistoryAdapter(this, historyData, new HistoryListener() {
                @Override
                public void onHistory(ClsHistory3CI item) {
                    // Tapping a row opens DciMud in update mode for that pid, with "history" set
                    // to 1.
                    Intent intent = new Intent(DciMudHistory.this, DciMud.class);
                    intent.putExtra("header", header);
                    intent.putExtra("pid", item.getPid());
                    intent.putExtra("mode", "update");
                    intent.putExtra("history", 1);
                    startActivity(intent);
                }
            });
            historyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            historyList.setVisibility(View.VISIBLE);
        } else {
            // An empty table shows only the no-data layout.
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

}
