/*
 * Lists the locally stored FCI OB records and sends the unsynced ones to the server. startSync
 * queues the photo names of rows with SYNCSTATUS 0. uploadPhotos sends them five at a time and
 * repeats until photoPaths is empty. syncToServer then posts the rows, replaces the local table
 * with the server's copy and reloads the list through loadData. photoPaths and rejectedPaths are
 * shared by these asynchronous callbacks and are reset only in startSync. startSync runs at each
 * creation of the activity and again from the sync menu item.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.lanrenex.listener.HistoryListener;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;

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

public class FciOBHistory extends AppCompatActivity {

    /**
     * Text passed in under the "header" extra. It follows "History " in the action bar title and
     * is passed on unchanged to the edit screen.
     */
    public String header;
    /**
     * Private preferences file "opage". Only the "token" entry is read, with an empty string as
     * fallback, and it is sent with both requests.
     */
    public SharedPreferences prefs;

    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public Button retryButton;
    public RecyclerView historyList;

    /**
     * Queue of photo file names still waiting to upload. startSync clears it before refilling it.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Names the server has already rejected once during the current sync.
     */
    private final List<String> rejectedPaths = new ArrayList<>();
    /**
     * Folder under the public Pictures directory where each queued photo name is resolved to a
     * file.
     */
    public String photoDirectory = "/1Pama/UFC/FCIOB/";

    public HistoryAdapter adapter;

    /**
     * Created with this activity and asked once at creation to check for an expired session. The
     * sync progress dialogs come from ApiContainer instead.
     */
    public SessionChecker loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_flor);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            String message = "History ";
            actionBar.setTitle(message + header);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);

        retryButton = findViewById(R.id.btn_try_again);
        historyList = findViewById(R.id.rv_history_flor);
        historyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        loadingDialog = new SessionChecker(this);
        loadingDialog.checkSessionExpired();

        // This call runs on every onCreate, with or without saved state.
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.temp_refresh, menu);
        return true;
    }

    /**
     * Up navigation finishes the activity, and the sync item starts a new round. The item is still
     * passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if( id == android.R.id.home )  {
            this.finish();
        }else if ( id==  R.id.sync){
            startSync();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(){
        super.onStart();
        loadData();
    }

    /**
     * Loads all rows of the table, newest TANGGAL first, and maps each into a ClsHistory3CI for
     * the adapter. It then shows either the list or the empty-state layout. The failed-connection
     * layout stays hidden because nothing here uses the network.
     */
    public final void loadData(){
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        List<tbl_t_fci_ob> list = SugarRecord.findWithQuery(tbl_t_fci_ob.class,"SELECT * FROM TBLTFCIOB ORDER BY TANGGAL DESC");
        if (list.size() > 0){
            ArrayList<ClsHistory3CI> data = new ArrayList<>();
            for (tbl_t_fci_ob model: list) {
                ClsHistory3CI clsHistory = new ClsHistory3CI();
                clsHistory.setPid(model.getPid());
                clsHistory.setTangal(model.getTanggal());
                clsHistory.setShift(model.getShift());
                clsHistory.setPengamatan(model.getPengamatan());
                clsHistory.setKode(model.getLoading_point());
                clsHistory.setStatus(model.getSync_status());
                data.add(clsHistory);
            }

            // A tap opens FciOBNew for the chosen pid in update mode, with the history extra set
            // to 1.
            adapter = new HistoryAdapter(this, data, new HistoryListener() {
                @Override
                public void onHistory(ClsHistory3CI data) {
                    Intent intent = new Intent(FciOBHistory.this, FciOBNew.class);
                    intent.putExtra("header", header);
                    intent.putExtra("pid", data.getPid());
                    intent.putExtra("mode", "update");
                    intent.putExtra("history", 1);
                    startActivity(intent);
                }
            });
            historyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            historyList.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The queue and rejection list are reset only when unsynced rows exist. With none, the upload
     * stage is skipped and syncToServer still runs, which refreshes the table from the server. If
     * the unsynced rows have no photo names, uploadPhotos runs with an empty queue and sends a
     * request without file parts.
     */
    public final void startSync(){
        String[] checkSyncStatus = {"0"};
        List<tbl_t_fci_ob> check = SugarRecord.find(tbl_t_fci_ob.class, "SYNCSTATUS = ?", checkSyncStatus);
        if (check.size() > 0){
            photoPaths.clear();
            rejectedPaths.clear();
            for (int i = 0; i < check.size(); i++) {
                if (!TextUtils.isEmpty(check.get(i).getPhotourl())) photoPaths.add(check.get(i).getPhotourl());
            }
            uploadPhotos();
        }else{
            syncToServer();
        }
    }

    /**
     * Posts every SYNCSTATUS 0 row with the stored token. On a successful status, rows not listed
     * as failed are removed, failed pids stay at status 0 so they are sent again next time, and
     * the server's rows are saved before the list reloads.
     */
    public final void syncToServer(){
        String[] checkSyncStatus = {"0"};
        List<tbl_t_fci_ob> check = SugarRecord.find(tbl_t_fci_ob.class, "SYNCSTATUS = ?", checkSyncStatus);
        ApiContainer.showMainProgress(this, "Syncronize data...");
        ApiClient.getService()
                .syncFciOb(prefs.getString("token", ""), check)
                .enqueue(new Callback<ClsReturnSubmit>() {
                    @Override
                    public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored) {

                        }
                        // An error response carries no body.
                        if (response.body() == null) {
                            ApiContainer.showInfoMessage(FciOBHistory.this, "Sync failed. Please try again.");
                            return;
                        }
                        if (response.body().isStatus()) {
                            ApiContainer.showInfoBanner(FciOBHistory.this, "Info", response.body().getRemarks());
                            List<String> failedId = new ArrayList<>();
                            failedId = response.body().getFailed_pid();
                            // Example: if the server reports pid C as failed, row C keeps status 0
                            // and is not deleted. Every other unsynced row is set to 1 and then
                            // deleted.
                            if (failedId.size() > 0) {
                                // The failed ids are bound as arguments, one placeholder each
                                String placeholders = TextUtils.join(",", Collections.nCopies(failedId.size(), "?"));
                                String[] failedArgs = failedId.toArray(new String[0]);
                                String query1 = "UPDATE TBLTFCIOB SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")";
                                SugarRecord.executeQuery(query1, failedArgs);
                                String query2 = "DELETE FROM TBLTFCIOB WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")";
                                SugarRecord.executeQuery(query2, failedArgs);
                            } else {
                                // With no failures, every row is marked synced and the table is
                                // then emptied, so the saved server rows are all that remain.
                                SugarRecord.executeQuery("UPDATE TBLTFCIOB SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                                SugarRecord.deleteAll(tbl_t_fci_ob.class);
                            }
                            // Runs in both branches, so the table always takes the server's rows
                            // after a successful status.
                            SugarRecord.saveInTx(response.body().getFci_ob());
                            reloadList(FciOBHistory.this);
                        } else {
                            // A false status changes nothing locally, so the same rows are posted
                            // again on the next sync.
                            ApiContainer.showInfoMessage(FciOBHistory.this, response.body().getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception ignored) {

                        }
                        // A network failure leaves the table unchanged. The user can start another
                        // round from the menu.
                        ApiContainer.showInfoMessage(FciOBHistory.this, "Failed connecting to server. Please yout internet connection !");
                    }
                });
    }

    /**
     * Sends up to the first five queued names as multipart "files" parts, with the token as a
     * plain-text part. It repeats itself or hands over to syncToServer depending on what remains
     * in the queue. A name with no file on disk is not included in the request, yet it is removed
     * from the queue with the rest of its batch.
     */
    public final void uploadPhotos(){
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        // Upload at most 5 photos per request
        int sLen = 5;
        if (photoPaths.size() < 5)sLen = photoPaths.size();
        // Example: 7 queued names go out as a batch of 5 and then a batch of 2. One rejection from
        // the first batch is appended, making the second batch 3.
        for(int i = 0; i<sLen; i++){
            // The file path is the public Pictures directory, then photoDirectory, then the queued
            // name.
            String fileDir = new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append(photoDirectory).append(photoPaths.get(i)).toString();
            File file = new File(fileDir);
            if (file.exists()) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileList.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
            }
        }
        RequestBody tokenApi = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().uploadFciOb(tokenApi, fileList).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                // The queue is untouched, so retrying from this dialog resends the same batch.
                ApiContainer.showRetryDialog(FciOBHistory.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryUploadPhotos(FciOBHistory.this);
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                if (response.isSuccessful()){
                    ClsReturnFoto ret = response.body();
                    if (ret.isStatus()) {
                        // Drop the batch just sent; files the server rejected are queued again
                        if (photoPaths.size() < 5){
                            photoPaths.subList(0, photoPaths.size()).clear();
                        }else{
                            photoPaths.subList(0, 5).clear();
                        }
                        if (ret.getFailed_filename().size() > 0){
                            // Names the server rejected go to the back of the queue once. A name
                            // rejected again is dropped so the upload reaches syncToServer.
                            for (String name : ret.getFailed_filename()) {
                                if (!rejectedPaths.contains(name)) {
                                    rejectedPaths.add(name);
                                    photoPaths.add(name);
                                }
                            }
                        }
                        // An empty queue means all names were handled, so the records are synced
                        // next. Otherwise the next batch is sent.
                        if (photoPaths.size() <= 0){
                            syncToServer();
                        }else{
                            uploadPhotos();
                        }
                    }else{
                        // A false status shows the server's remarks in a snackbar and stops. The
                        // remaining queue is replaced on the next startSync.
                        new SnackbarHelper(FciOBHistory.this, ret.getRemarks(), "merah");
                    }
                }else{
                    // An HTTP error offers the same retry as a network failure, resuming from the
                    // current queue.
                    ApiContainer.showRetryDialog(FciOBHistory.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryUploadPhotos(FciOBHistory.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * Static entry point the retry dialogs use to resume the upload on the given activity.
     */
    public static void retryUploadPhotos(FciOBHistory classInstance) {
        classInstance.uploadPhotos();
    }

    /**
     * Static entry point the sync callback uses to rebuild the list from the updated table.
     */
    public static void reloadList(FciOBHistory classInstance) {
        classInstance.loadData();
    }

}
