/*
 * Shows the locally stored pipe inspection records and pushes unsynced ones to the server. On
 * creation startSync collects photo names from rows with SYNCSTATUS 0. uploadPhotos then sends
 * them five per request and calls itself until the list is empty. After that, syncData posts the
 * rows and replaces the local table with the server's answer, and loadData redraws the list.
 * loadData also runs on every onStart, so returning from an opened record redraws the list from
 * the local table. photoPaths and photoUploadRunning carry the upload state from one callback to
 * the next.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_pipe;

import app.data.remote.api.ApiClient;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.lanrenex.listener.HistoryListener;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.util.ApiContainer;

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

public class PeciHistory extends AppCompatActivity {

    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public RecyclerView historyList;
    public String headerTitle;
    public HistoryAdapter adapter;
    public Button tryAgainButton;
    public SessionChecker loadingDialog;
    public SharedPreferences preferences;
    public List<String> photoPaths = new ArrayList<>();
    /**
     * The full photo path is the public Pictures directory, then this folder, then the stored
     * photo name.
     */
    public String photoDirectory = "/1Pama/UFC/PECI/";
    /**
     * Set when an upload request starts and cleared in both of its callbacks. While it is set,
     * startSync returns at once, so a second tap on the sync menu item cannot start a parallel
     * upload chain. syncData does not check it.
     */
    private boolean photoUploadRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_flor);
        // The "token" entry of these preferences is sent with both the photo upload and the data
        // sync, or an empty string if it is absent.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        historyList = findViewById(R.id.rv_history_flor);
        historyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(historyList.getContext(), LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no retry action
            }
        });
        loadingDialog = new SessionChecker(this);
        loadingDialog.checkSessionExpired();

        // startSync runs before the first onStart, so loadData first draws the local table while
        // the upload or sync requests are still in flight.
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int x = item.getItemId();
        // Both handled items still fall through to the superclass call below.
        if (x == android.R.id.home)
            finish();
        else if (x == R.id.sync)
            startSync();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs right after onCreate and again whenever the user comes back from a record
        // opened in Peci, so edits made there show up in the list.
        loadData();
    }

    /**
     * Rebuilds the whole list from the local table, newest TANGGAL first, and shows either the
     * list or the no-data view. The query runs synchronously, so the progress view is hidden again
     * right after it is shown. A new adapter is created on every call.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.GONE);
        final List<tbl_t_pipe> pipes =
                SugarRecord.findWithQuery(tbl_t_pipe.class, "SELECT * FROM TBLTPIPE ORDER BY TANGGAL DESC");
        if (pipes.size() > 0) {
            List<ClsHistory3CI> items = new ArrayList<>();
            for (tbl_t_pipe tbl_t_pipe : pipes) {
                ClsHistory3CI history = new ClsHistory3CI();
                history.setPid(tbl_t_pipe.getPid());
                history.setTangal(tbl_t_pipe.getTanggal());
                // The week number is shown in the shift slot with a prefix, e.g. week 3 becomes
                // "Week 3".
                history.setShift("Week " + tbl_t_pipe.getWeek());
                history.setPengamatan(tbl_t_pipe.getInspection_period());
                history.setKode(tbl_t_pipe.getCn());
                history.setStatus(tbl_t_pipe.getSync_status());
                items.add(history);
            }

            adapter = new HistoryAdapter(PeciHistory.this, items, new HistoryListener() {
                @Override
                public void onHistory(ClsHistory3CI data) {
                    // Tapping a row reopens that record in Peci in update mode, found by its pid.
                    Intent intent = new Intent(PeciHistory.this, Peci.class);
                    intent.putExtra("header",headerTitle);
                    intent.putExtra("pid", data.getPid());
                    intent.putExtra("mode", "update");
                    intent.putExtra("history",1);
                    startActivity(intent);
                }
            });
            historyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            historyList.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void startSync() {
        // SYNCSTATUS 0 marks records not yet accepted by the server. Only rows with a non-empty
        // photo name add to photoPaths, and the list is rebuilt on every call.
        if (photoUploadRunning) {
            return;
        }
        photoPaths.clear();
        // This matches the query in syncData, so the rows whose photos are uploaded here are the
        // rows posted afterwards.
        List<tbl_t_pipe> pipes = SugarRecord.find(tbl_t_pipe.class, "SYNCSTATUS = ?", new String[] { "0", });
        if (pipes.size() > 0) {
            for (int data = 0; data < pipes.size(); data++) {
                if (!TextUtils.isEmpty(pipes.get(data).getPhotourl())) {
                    photoPaths.add(pipes.get(data).getPhotourl());
                }
            }
            // uploadPhotos is called even when no row had a photo name. The request then carries
            // no files, photoCount is 0, and a successful response goes straight on to syncData.
            uploadPhotos();
        } else {
            syncData();
        }
    }

    /**
     * Uploads at most the first five names in photoPaths in one multipart request. On a successful
     * response it removes those names, appends any names the server reports as failed, and either
     * repeats for the rest or moves on to syncData.
     */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        photoUploadRunning = true;

        // preparing file, at most five per request
        ArrayList<MultipartBody.Part> filesData = new ArrayList<>();
        // For example, with 7 names the first call sends 5 and the next call sends the remaining
        // 2.
        final int photoCount = photoPaths.size() < 5 ? photoPaths.size() : 5;
        for (int path = 0; path < photoCount; path++) {
            StringBuilder fileUri = new StringBuilder();
            fileUri.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            fileUri.append(photoDirectory).append(photoPaths.get(path));
            File fileData = new File(fileUri.toString());
            // A name whose file is missing is skipped but still counts in photoCount. It is then
            // removed with its batch after a successful response, so it is not sent again unless
            // the server lists it as failed.
            if (fileData.exists()) {
                RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), fileData);
                filesData.add(MultipartBody.Part.createFormData("files", fileData.getName(), file));
            }
        }

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));

        // call api
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadPipe(token, filesData);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                photoUploadRunning = false;
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                if (response.isSuccessful()) {
                    final ClsReturnFoto result = response.body();
                    // If status is false, the remarks are shown and the chain stops: no further
                    // upload and no data sync.
                    if (result.isStatus()) {
                        // drop the batch that was just uploaded
                        if (photoPaths.size() < 5) {
                            photoPaths.subList(0, photoPaths.size()).clear();
                        } else {
                            photoPaths.subList(0, 5).clear();
                        }
                        if (result.getFailed_filename().size() > 0) {
                            // Failed names go to the end of the list and are resent after the
                            // untried ones. For example, 7 names with 1 failure in the first batch
                            // leaves 2 untried plus 1 failed, and the next call sends all 3.
                            photoPaths.addAll(result.getFailed_filename());
                        }
                        // No photo of this batch went up, so the user decides whether to try again.
                        if (photoCount > 0 && result.getFailed_filename().size() >= photoCount) {
                            ApiContainer.showRetryDialog(PeciHistory.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadPhotos();
                                }
                            });
                            return;
                        }
                        // The chain reaches syncData only after a successful response leaves
                        // photoPaths empty.
                        if (photoPaths.size() <= 0) {
                            syncData();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        new SnackbarHelper(PeciHistory.this, result.getRemarks(), "merah");
                    }
                } else {
                    // On a non-success HTTP code photoPaths is unchanged, so the retry resends the
                    // same first five names.
                    ApiContainer.showRetryDialog(PeciHistory.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                photoUploadRunning = false;
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                // A network failure also leaves photoPaths unchanged, so the retry repeats the
                // same batch.
                ApiContainer.showRetryDialog(PeciHistory.this , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    /**
     * Re-reads the SYNCSTATUS 0 rows and posts them with the token. On a successful status it
     * rewrites the local table: rows the server did not reject are removed, the server's pipe list
     * is saved, and the list is redrawn.
     */
    public final void syncData() {
        final List<tbl_t_pipe> pipes = SugarRecord.find(tbl_t_pipe.class, "SYNCSTATUS = ?", new String[] { "0", });
        ApiContainer.showMainProgress(PeciHistory.this, "Syncronize data...");
        Call<ClsReturnSubmit> call = ApiClient.getService()
                .syncPipe(
                        preferences.getString("token", "")
                        ,pipes);

        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showInfoMessage(PeciHistory.this, "Failed connecting to server. Please your internet connection !");
                } else if (response.body().isStatus()) {
                    ApiContainer.showInfoBanner(PeciHistory.this, "Info", response.body().getRemarks());

                    List<String> failedPid = new ArrayList<>();
                    failedPid = response.body().getFailed_pid();
                    if (failedPid.size() > 0) {
                        // One "?" is created per failed pid, e.g. 3 pids give "?,?,?", so the pids
                        // are passed as bound arguments rather than placed in the SQL text.
                        String placeholders = TextUtils.join(",", Collections.nCopies(failedPid.size(), "?"));
                        String[] failedArgs = failedPid.toArray(new String[0]);
                        // Accepted rows are marked 1 and then deleted with every other status-1
                        // row. Rejected pids stay in the table with their status unchanged, so the
                        // next sync posts them again.
                        String query = "UPDATE TBLTPIPE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")";
                        SugarRecord.executeQuery(query, failedArgs);
                        query = "DELETE FROM TBLTPIPE WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")";
                        SugarRecord.executeQuery(query, failedArgs);
                    } else {
                        // With no failures every row is deleted, including rows that were already
                        // at status 1 before this sync.
                        SugarRecord.executeQuery("UPDATE TBLTPIPE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        SugarRecord.deleteAll(tbl_t_pipe.class);
                    }
                    // The server's pipe list is saved in one transaction and becomes the local
                    // copy that loadData draws.
                    SugarRecord.saveInTx(response.body().getPipe());

                    loadData();
                } else {
                    // On a false status only the remarks are shown, and the local table is left as
                    // it was.
                    ApiContainer.showInfoMessage(PeciHistory.this, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                ApiContainer.showInfoMessage(PeciHistory.this, "Failed connecting to server. Please your internet connection !");
            }
        });
    }
}
