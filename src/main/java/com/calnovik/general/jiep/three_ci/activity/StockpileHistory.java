/*
 * Shows the stockpile records kept in the local table, newest first, and syncs the unsynced ones
 * with the server. A sync runs startSync, then uploadPhotos, which repeats itself in batches of up
 * to five files until its queue is empty, then syncData. syncData posts the pending rows, rewrites
 * the local table from the server's answer and calls loadData to redraw the list. photoFiles is
 * the queue that startSync fills and uploadPhotos drains. Because onStart also calls loadData, the
 * list shows local rows at once while a sync request is still running.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_stockpile;

import app.SessionChecker;
import app.lanrenex.listener.HistoryListener;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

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

public class StockpileHistory extends AppCompatActivity {

    public SessionChecker sessionChecker;
    public String header;
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public SharedPreferences preferences;
    public HistoryAdapter adapter;
    public Button tryAgainButton;
    /**
     * Queue of photo file names still to upload. startSync rebuilds it, uploadPhotos removes each
     * batch after a successful response, and names the server reports as failed are appended to
     * its end.
     */
    public List<String> photoFiles = new ArrayList<>();
    /**
     * Joined between the public Pictures directory and each queued name to build the file path
     * that uploadPhotos reads.
     */
    public String photoDirectory = "/1Pama/UFC/Stockpile/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_flor);

        Context context = getApplicationContext();
        // The "token" stored here is sent with both the sync and the upload requests, as an empty
        // string when it is absent.
        preferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Used as the action bar title and passed on to StockpileNew when a history item is
        // opened.
        header = getIntent().getStringExtra("header");
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_history_flor);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        sessionChecker = new SessionChecker(this);
        // The session is checked before the first sync request goes out.
        sessionChecker.checkSessionExpired();

        // Runs once per creation of the activity; later syncs start only from the sync menu item.
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.sync:
                startSync();
                break;
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart makes edits saved in StockpileNew appear when the user comes back
        // to this screen.
        loadData();
    }

    /**
     * Photos of unsynced rows are uploaded first; syncData runs directly only when no row is
     * pending. photoFiles is cleared and refilled here from the pending rows.
     */
    public final void startSync(){
        // Pending rows with an empty photourl add no name. If pending rows exist but none has a
        // photo, uploadPhotos still sends one request with no file parts, and on success its empty
        // queue leads straight to syncData.
        String conditions[] = new String[]{"0"};
        List<tbl_t_stockpile> dataStockpile = SugarRecord.find(tbl_t_stockpile.class, "SYNCSTATUS = ?", conditions);
        photoFiles.clear();
        if (dataStockpile.size() > 0) {
            for (int x = 0; x < dataStockpile.size(); x++) {
                if (!TextUtils.isEmpty(dataStockpile.get(x).getPhotourl()))
                    photoFiles.add(dataStockpile.get(x).getPhotourl());
            }
            uploadPhotos();

        } else {
            syncData();
        }
    }

    public final void syncData() {

        String conditions[] = new String[]{"0"};
        // The pending rows are read again here, so the request carries the rows that are unsynced
        // at send time.
        List<tbl_t_stockpile> dataFlor = SugarRecord.find(tbl_t_stockpile.class, "SYNCSTATUS = ?", conditions);

        ApiContainer.showMainProgress(this, "Syncronize data...");
        Call<ClsReturnSubmit> call = ApiClient.getService().syncStockpile(preferences.getString("token", ""), dataFlor);
        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    // Any exception from dismissing the progress dialog is ignored, so the
                    // response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }

                // A non-2xx reply or an empty body leaves every local row as it was.
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showInfoMessage(StockpileHistory.this, "Failed connecting to server. Please yout internet connection !");
                    return;
                }

                if (response.body().isStatus()) {
                    ApiContainer.showInfoBanner(StockpileHistory.this, "Info", response.body().getRemarks());
                    List<String> failedFlor = new ArrayList<>();

                    failedFlor = response.body().getFailed_pid();
                    if (failedFlor.size() > 0) {
                        // Rows whose pid the server reported as failed stay unsynced
                        String placeholders = TextUtils.join(",", Collections.nCopies(failedFlor.size(), "?"));
                        String[] failedArgs = failedFlor.toArray(new String[0]);
                        // Example: failed pids A and B give placeholders "?,?". Every pending row
                        // except A and B is marked 1, then every row marked 1 except A and B is
                        // deleted, including rows that were already synced. Only A and B stay,
                        // still at status 0.
                        String queryInvalidateAll = "UPDATE TBLTSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")";
                        String queryDeleteAll = "DELETE FROM TBLTSTOCKPILE WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")";
                        SugarRecord.executeQuery(queryInvalidateAll, failedArgs);
                        SugarRecord.executeQuery(queryDeleteAll, failedArgs);
                    } else {
                        // With no failures every row ends up deleted, so the table afterwards
                        // holds only what the server returns.
                        SugarRecord.executeQuery("UPDATE TBLTSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        SugarRecord.deleteAll(tbl_t_stockpile.class);
                    }

                    // The server's stockpile list is saved in a single transaction and refills the
                    // table next to any rows kept as failed.
                    SugarRecord.saveInTx(response.body().getStockpile());

                    loadData();

                } else {
                    // A false status shows the server's remarks and changes nothing locally.
                    ApiContainer.showInfoMessage(StockpileHistory.this, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoMessage(StockpileHistory.this, "Failed connecting to server. Please yout internet connection !");
            }
        });
    }

    public final void uploadPhotos() {

        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // At most five photos are sent per request
        int last = 0;
        if (photoFiles.size() < 5)
            last = photoFiles.size();
        else
            last = 5;
        for (int x = 0; x < last; x++) {
            // The path is the public Pictures directory, then photoDirectory, then the queued
            // name.
            String tmpPath = new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append(photoDirectory).append(photoFiles.get(x)).toString();
            File file = new File(tmpPath);
            // A missing file adds no part, yet its name is still dropped from the queue once the
            // batch succeeds.
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }
        }

        // The token travels as a plain-text part beside the file parts.
        RequestBody syncBy = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadStockpile(syncBy, parts);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {

                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful()) {
                    ClsReturnFoto resultFoto = response.body();
                    if (resultFoto.isStatus()) {

                        // Removes the first min(size, 5) names, which are exactly the batch just
                        // sent. This happens before failed names are appended, so those are not
                        // removed.
                        if (photoFiles.size() < 5)
                            photoFiles.subList(0, photoFiles.size()).clear();
                        else
                            photoFiles.subList(0, 5).clear();


                        // Names the server could not store go to the end of the queue, and the user
                        // is asked before they are sent again.
                        if (resultFoto.getFailed_filename().size() > 0){
                            photoFiles.addAll(resultFoto.getFailed_filename());
                            ApiContainer.showRetryDialog(StockpileHistory.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadPhotos();
                                }
                            });
                            return;
                        }

                        // syncData is reached only after the queue has been fully drained.
                        if (photoFiles.size() > 0)
                            uploadPhotos();
                        else {
                            syncData();
                        }

                    } else {
                        // On a false status the queue is left untouched and no data sync follows.
                        new SnackbarHelper(StockpileHistory.this, resultFoto.getRemarks(), "merah");
                    }

                } else {
                    // On an unsuccessful response the queue was not trimmed, so a retry sends the
                    // same first batch again.
                    ApiContainer.showRetryDialog(StockpileHistory.this, new View.OnClickListener() {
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
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(StockpileHistory.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    /**
     * Reads the whole local table synchronously and builds a new adapter on every call. It runs
     * from onStart and after a successful sync.
     */
    public final void loadData() {

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The progress layout is hidden right after it is shown, because the query below runs on
        // the calling thread.
        progressLayout.setVisibility(View.GONE);
        List<tbl_t_stockpile> dataHistory = SugarRecord.findWithQuery(tbl_t_stockpile.class, "SELECT * FROM TBLTSTOCKPILE ORDER BY TANGGAL DESC");
        if (dataHistory.size() > 0) {
            ArrayList<ClsHistory3CI> historyList = new ArrayList<>();
            for (tbl_t_stockpile data : dataHistory) {
                ClsHistory3CI result = new ClsHistory3CI();
                result.setPid(data.getPid());
                result.setTangal(data.getTanggal());
                result.setShift(data.getShift());
                result.setPengamatan(data.getPengamatan());
                result.setKode(data.getDumping_point());
                result.setStatus(data.getSync_status());
                historyList.add(result);
            }

            // Tapping an item opens StockpileNew in update mode with the item's pid, the header
            // and a history flag of 1.
            adapter = new HistoryAdapter(this, historyList, new HistoryListener() {
                @Override
                public void onHistory(ClsHistory3CI history) {
                    Intent i = new Intent(StockpileHistory.this, StockpileNew.class);
                    i.putExtra("header", header);
                    i.putExtra("pid", history.getPid());
                    i.putExtra("mode", "update");
                    i.putExtra("history", 1);
                    startActivity(i);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no rows, only the no-data layout is left visible.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
