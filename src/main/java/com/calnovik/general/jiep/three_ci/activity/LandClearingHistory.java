package com.calnovik.general.jiep.three_ci.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.FlorSubmitCallback;
import app.ui.list.HistoryAdapter;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The land clearing inspections kept on the phone (LandClearingNew's history menu; in no file of the
 * first commit, written from that caller and its sister histories): on opening, the unsynced ones go
 * out with their photos first (UploadLandClearing, then SyncLandClearing, answered by FlorSubmitCallback,
 * which names this history HistoryFlor: its layouts are activity_history_flor and rv_flor), and the list
 * (app.ui.list.HistoryAdapter, view type 9) shows date, shift, observation and status; a row reopens its
 * inspection in LandClearingNew to be edited (OpenActivityListener).
 */
public class LandClearingHistory extends AppCompatActivity {

    public String header;
    public SharedPreferences prefs;
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView historyList;
    public HistoryAdapter adapter;
    public SessionChecker sessionChecker;
    public List<String> photoPaths = new ArrayList<>();
    private boolean uploading;
    /** The folder LandClearingNew saves its photos in, under the public Pictures directory. */
    public String photoDirectory = "/1Site/UFC/LandClearing/";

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
            actionBar.setTitle("History " + header);
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        historyList = findViewById(R.id.rv_history_flor);
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
        startSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            startSync();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        List<tbl_t_land_clearing> list = SugarRecord.findWithQuery(tbl_t_land_clearing.class, "SELECT * FROM TBLTLANDCLEARING ORDER BY TANGGAL DESC");
        if (list.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<ClsHistory3CI> data = new ArrayList<>();
        for (tbl_t_land_clearing record : list) {
            ClsHistory3CI item = new ClsHistory3CI();
            item.setPid(record.getPid());
            item.setTangal(record.getTanggal());
            item.setShift(record.getShift());
            item.setPengamatan(record.getPengamatan());
            item.setKode(record.getLokasi());
            item.setStatus(record.getSync_status());
            data.add(item);
        }
        adapter = new HistoryAdapter(this, data, 9, header);
        historyList.setAdapter(adapter);
        historyList.setVisibility(View.VISIBLE);
    }

    /** The photos of the unsynced inspections go first; the inspections follow once none is left. */
    public final void startSync() {
        if (uploading) return;
        photoPaths.clear();
        for (tbl_t_land_clearing record : SugarRecord.find(tbl_t_land_clearing.class, "SYNCSTATUS = ?", "0")) {
            if (!TextUtils.isEmpty(record.getPhotourl())) photoPaths.add(record.getPhotourl());
        }
        if (photoPaths.isEmpty()) syncToServer();
        else uploadPhotos();
    }

    public final void syncToServer() {
        List<tbl_t_land_clearing> pending = SugarRecord.find(tbl_t_land_clearing.class, "SYNCSTATUS = ?", "0");
        ApiContainer.showMainProgress(this, "Syncronize data...");
        ApiClient.getService().syncLandClearing(prefs.getString("token", ""), pending).enqueue(new FlorSubmitCallback(this, ApiContainer.loadingDialog));
    }

    /** The server's answer to a sync that went through; the list shows the records' new status once FlorSubmitCallback has marked them. */
    public final void showDialog(String message) {
        ApiContainer.showInfoBanner(this, "Info", message);
        historyList.post(this::loadData);
    }

    /** A refused or failed sync: the server's reason or the connection's. */
    public final void Dialog(String message) {
        ApiContainer.showInfoMessage(this, message);
    }

    /** At most five queued photos a request; the server's refused names are queued again. */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        final int batch = Math.min(5, photoPaths.size());
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < batch; i++) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + photoDirectory + photoPaths.get(i));
            if (file.exists()) {
                files.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        uploading = true;
        ApiClient.getUploadService().uploadLandClearing(token, files).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                uploading = false;
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(LandClearingHistory.this, view -> uploadPhotos());
                    return;
                }
                ClsReturnFoto result = response.body();
                if (!result.isStatus()) {
                    new SnackbarHelper(LandClearingHistory.this, result.getRemarks(), "merah");
                    return;
                }
                photoPaths.subList(0, batch).clear();
                photoPaths.addAll(result.getFailed_filename());
                if (!result.getFailed_filename().isEmpty()) {
                    ApiContainer.showRetryDialog(LandClearingHistory.this, view -> uploadPhotos());
                    return;
                }
                if (photoPaths.isEmpty()) syncToServer();
                else uploadPhotos();
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                uploading = false;
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(LandClearingHistory.this, view -> uploadPhotos());
            }
        });
    }
}
