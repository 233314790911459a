/*
 * Shows the locally stored FCI topsoil records and sends unsynced ones to the server. A sync first
 * uploads the photos named by unsynced rows in batches of up to five, each batch's callback
 * starting the next. The rows themselves are sent once the photo queue is empty. The server's
 * reply decides which local rows are marked synced, which are deleted and which server copies are
 * saved, and then the list is rebuilt from the database. The upload callbacks share the photo
 * queue and the failed-name list, and the stored token goes with both the upload and the sync
 * request.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.lanrenex.listener.HistoryListener;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FciTopsoilHistory extends AppCompatActivity {

    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView recyclerView;
    public Button retryButton;
    public String header;
    /**
     * Queue of photo file names still to upload. The head of the list is the next batch, and names
     * the server rejects are appended to its tail.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    /**
     * Every name the server has reported as failed so far in this activity. A name that appears
     * here a second time halts the upload chain.
     */
    private List<String> failedPhotos = new ArrayList<>();
    /**
     * Appended to the public Pictures directory to find each photo file by its name.
     */
    public String PHOTO_PATH = "/1Pama/UFC/FCITOPSOIL/";
    public SessionChecker loadingDialog;
    public HistoryAdapter adapter;
    /**
     * Opened on the "opage" file in onCreate. Its "token" entry, empty if absent, authenticates
     * the sync and upload calls.
     */
    public SharedPreferences prefs;

    /**
     * Sends every row with SYNCSTATUS 0 in one request. On a positive reply it reconciles the
     * local table with the server: rows not listed as failed are marked synced and deleted, the
     * server's own copies are saved, and loadData redraws the list.
     */
    private void syncRecords() {
        List<tbl_t_fci_topsoil> items = com.orm.SugarRecord.find(tbl_t_fci_topsoil.class, "SYNCSTATUS = ?", "0");
        ApiContainer.showMainProgress(this, "Syncronize data...");
        ApiClient.getService().syncFciTopsoil(prefs.getString("token", ""), items).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // A null body covers error replies and empty bodies. The HTTP code is shown and
                // the table is left untouched, so the rows stay unsynced for the next attempt.
                if (response.body() == null) {
                    ApiContainer.showInfoMessage(FciTopsoilHistory.this, "Failed to sync data (" + response.code() + ")");
                } else if (response.body().isStatus()) {
                    ApiContainer.showInfoBanner(FciTopsoilHistory.this, "Info", response.body().getRemarks());
                    List<String> pids = new ArrayList<>();
                    pids = response.body().getFailed_pid();
                    if (pids.size() > 0) {
                        // quotes are doubled so an id cannot break out of the SQL literal
                        String params = TextUtils.join(",", pids).replace("'", "''");
                        // Turns the joined ids into the inside of a quoted SQL list. A and B
                        // become A,B, then A','B, and the wrapping quotes below give ('A','B').
                        // Quotes must be doubled first, or the quotes added here would be doubled
                        // too.
                        String pd = params.replace(",", "','");
                        com.orm.SugarRecord.executeQuery(ViewUtils.concat("UPDATE TBLTFCITOPSOIL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ('", pd, "')"));
                        // Removes the rows just marked synced along with any older synced rows.
                        // The failed ids are kept and still have SYNCSTATUS 0.
                        com.orm.SugarRecord.executeQuery(ViewUtils.concat("DELETE FROM TBLTFCITOPSOIL WHERE SYNCSTATUS = 1 AND pid not in ('", pd, "')"));
                    } else {
                        // With no failures every row was accepted, so after marking them the whole
                        // table is cleared.
                        com.orm.SugarRecord.executeQuery("UPDATE TBLTFCITOPSOIL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        com.orm.SugarRecord.deleteAll(tbl_t_fci_topsoil.class);
                    }

                    // The server's returned records take the place of the deleted rows. saveInTx
                    // writes them in one transaction before the list is reloaded from the table.
                    com.orm.SugarRecord.saveInTx(response.body().getFci_topsoil());
                    loadData();
                } else {
                    // The server rejected the batch, so its remarks are shown and the local rows
                    // stay as they were.
                    ApiContainer.showInfoMessage(FciTopsoilHistory.this, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // A network failure leaves every row unsynced, and the sync menu item can start
                // the process again.
                ApiContainer.showInfoMessage(FciTopsoilHistory.this, "Failed connecting to server. Please yout internet connection !");
            }
        });
    }

    /**
     * Sends the first five queued photos, or fewer if fewer are queued, in one multipart request.
     * On success it removes them from the queue and calls itself again until the queue is empty,
     * then calls syncRecords. Example: seven queued names give a batch of five, then a batch of
     * two, then the record sync.
     */
    private void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The batch size is the smaller of 5 and the queue size; with three names queued,
        // pendingCount is 3.
        int pendingCount = 5;
        if (pendingPhotos.size() < 5) pendingCount = pendingPhotos.size();
        for (int o = 0; o < pendingCount; o++) {
            StringBuilder photoPath = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, photoPath);
            photoPath.append(PHOTO_PATH).append(pendingPhotos.get(o));
            File photoFile = new File(photoPath.toString());
            // A name whose file is not on disk is left out of the request but is still removed
            // with its batch after a successful reply.
            if (photoFile.exists()) {
                ViewUtils.addFilePart(photoFile, "files", RequestBody.create(MediaType.parse("multipart/form-data"), photoFile), parts);
            }
        }
        // The text part sent beside the files carries the stored token.
        RequestBody username = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().uploadFciTopsoil(
                username,
                parts
        ).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    ClsReturnFoto body = response.body();
                    if (body.isStatus()) {
                        // Takes the batch just sent off the head of the queue: subList(0,
                        // 5).clear() for a full batch, or the ViewUtils helper when fewer than
                        // five were queued.
                        if (pendingPhotos.size() < 5) {
                            ViewUtils.removeTail(pendingPhotos, 0);
                        } else {
                            pendingPhotos.subList(0, 5).clear();
                        }
                        if (body.getFailed_filename().size() > 0) {
                            // Names the server reports as failed are appended to the tail and
                            // retried in a later batch. A name that fails again stops the chain
                            // and the user is offered a retry.
                            boolean failedBefore = !java.util.Collections.disjoint(failedPhotos, body.getFailed_filename());
                            failedPhotos.addAll(body.getFailed_filename());
                            pendingPhotos.addAll(body.getFailed_filename());
                            // Example: a.jpg fails once, so it is recorded and requeued. If a
                            // later batch reports a.jpg again, disjoint returns false and the
                            // chain stops at the retry dialog, which resends from the queue as it
                            // now stands.
                            if (failedBefore) {
                                ApiContainer.showRetryDialog(FciTopsoilHistory.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        uploadPhotos();
                                    }
                                });
                                return;
                            }
                        }
                        // An empty queue means every photo batch is done, so the records go up
                        // only after the photos they name are on the server.
                        if (pendingPhotos.size() <= 0) {
                            syncRecords();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // A negative status stops the chain and shows the server's remarks. The
                        // queue still holds this batch, and startSync rebuilds the queue from the
                        // table in any case.
                        new SnackbarHelper(FciTopsoilHistory.this, body.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error leaves the queue unchanged, so a retry resends the same batch.
                    ApiContainer.showRetryDialog(FciTopsoilHistory.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // A network failure also keeps the queue as it was, so the retry dialog resends
                // the same batch.
                ApiContainer.showRetryDialog(FciTopsoilHistory.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    /**
     * Sets up the views and preferences, checks the session, then starts a sync straight away.
     * onStart draws the list from local data before the asynchronous sync finishes, and
     * syncRecords redraws it afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_flor);
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        // The header extra is shown in the title after "History " and passed on to the edit
        // screen.
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(actionBar, true, true, "History "), header, actionBar);
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_history_flor);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        loadingDialog = new SessionChecker(this);
        loadingDialog.checkSessionExpired();
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu to use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.temp_refresh, menu);

        return true;
    }

    /**
     * The home arrow closes the screen, and the sync item reruns the whole photo-then-record sync.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sync) {
            startSync();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws from the local table each time the screen becomes visible, so edits made in
        // FciTopsoil show on return.
        loadData();
    }

    /**
     * Rebuilds the list from the local table alone, newest TANGGAL first. Each row maps to a
     * ClsHistory3CI that carries its pid, shift, loading point and sync status. An empty table
     * shows the no-data view instead.
     */
    private void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.GONE);
        List<tbl_t_fci_topsoil> items = com.orm.SugarRecord
                .findWithQuery(tbl_t_fci_topsoil.class, "SELECT * FROM TBLTFCITOPSOIL ORDER BY TANGGAL DESC");
        if (items.size() > 0) {
            List<ClsHistory3CI> itemClone = new ArrayList<>();
            for (tbl_t_fci_topsoil t : items) {
                ClsHistory3CI item = new ClsHistory3CI();
                item.setPid(t.getPid());
                item.setTangal(t.getTanggal());
                item.setShift(t.getShift());
                item.setPengamatan(t.getPengamatan());
                item.setKode(t.getLoading_point());
                item.setStatus(t.getSync_status());
                itemClone.add(item);
            }
            // Tapping a row reopens it in FciTopsoil in update mode, found by its pid, with
            // history set to 1.
            adapter = new HistoryAdapter(this, itemClone, new HistoryListener() {
                @Override
                public void onHistory(ClsHistory3CI item) {
                    Intent i = new Intent(FciTopsoilHistory.this, FciTopsoil.class);
                    i.putExtra("header", header);
                    i.putExtra("pid", item.getPid());
                    i.putExtra("mode", "update");
                    i.putExtra("history", 1);
                    startActivity(i);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queues the photo names of unsynced records before uploading, so photos are on the server
     * before the records that name them. The queue is rebuilt on each sync, so a name left from an
     * earlier sync is not queued twice.
     */
    private void startSync() {
        pendingPhotos.clear();
        List<tbl_t_fci_topsoil> items = com.orm.SugarRecord.find(tbl_t_fci_topsoil.class, "SYNCSTATUS = ?", "0");
        // With no unsynced rows there are no photos to send, so the record sync runs directly and
        // still pulls the server's records.
        if (items.size() > 0) {
            for (int y = 0; y < items.size(); y++) {
                // Rows without a photo name add nothing to the queue.
                if (!TextUtils.isEmpty(items.get(y).getPhotourl())) {
                    pendingPhotos.add(items.get(y).getPhotourl());
                }
            }
            uploadPhotos();
        } else {
            syncRecords();
        }
    }
}
