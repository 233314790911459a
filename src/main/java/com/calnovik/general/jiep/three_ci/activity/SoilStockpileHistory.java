package com.calnovik.general.jiep.three_ci.activity;

import android.content.Context;
import android.content.Intent;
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
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;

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

/**
 * The soil stockpile inspections kept on the phone (SoilStockpileNew's history menu; in no file of the
 * first commit, written from that caller and its sister histories): on opening, the unsynced ones go
 * out with their photos first (UploadSoilStockpile, then SyncSoilStockpile), the server's copy replaces
 * the table, and the list shows date, shift, observation, dumping point and status; a row reopens its
 * inspection in SoilStockpileNew to be edited.
 */
public class SoilStockpileHistory extends AppCompatActivity {

    public String header;
    public SharedPreferences prefs;
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView historyList;
    public HistoryAdapter adapter;
    public SessionChecker sessionChecker;
    public List<String> photoPaths = new ArrayList<>();
    /** The folder SoilStockpileNew saves its photos in, under the public Pictures directory. */
    public String photoDirectory = "/1Pama/UFC/SoilStockpile/";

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
        List<tbl_t_soil_stockpile> list = SugarRecord.findWithQuery(tbl_t_soil_stockpile.class, "SELECT * FROM TBLTSOILSTOCKPILE ORDER BY TANGGAL DESC");
        if (list.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<ClsHistory3CI> data = new ArrayList<>();
        for (tbl_t_soil_stockpile record : list) {
            ClsHistory3CI item = new ClsHistory3CI();
            item.setPid(record.getPid());
            item.setTangal(record.getTanggal());
            item.setShift(record.getShift());
            item.setPengamatan(record.getPengamatan());
            item.setKode(record.getDumping_point());
            item.setStatus(record.getSync_status());
            data.add(item);
        }
        adapter = new HistoryAdapter(this, data, item -> {
            Intent intent = new Intent(SoilStockpileHistory.this, SoilStockpileNew.class);
            intent.putExtra("header", header);
            intent.putExtra("pid", item.getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            startActivity(intent);
        });
        historyList.setAdapter(adapter);
        historyList.setVisibility(View.VISIBLE);
    }

    /** The photos of the unsynced inspections go first; the inspections follow once none is left. */
    public final void startSync() {
        photoPaths.clear();
        for (tbl_t_soil_stockpile record : SugarRecord.find(tbl_t_soil_stockpile.class, "SYNCSTATUS = ?", "0")) {
            if (!TextUtils.isEmpty(record.getPhotourl())) photoPaths.add(record.getPhotourl());
        }
        if (photoPaths.isEmpty()) syncToServer();
        else uploadPhotos();
    }

    public final void syncToServer() {
        List<tbl_t_soil_stockpile> pending = SugarRecord.find(tbl_t_soil_stockpile.class, "SYNCSTATUS = ?", "0");
        ApiContainer.showMainProgress(this, "Syncronize data...");
        ApiClient.getService().syncSoilStockpile(prefs.getString("token", ""), pending).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showRetryDialog(SoilStockpileHistory.this, view -> syncToServer());
                    return;
                }
                if (response.body().isStatus()) {
                    ApiContainer.showInfoBanner(SoilStockpileHistory.this, "Info", response.body().getRemarks());
                    List<String> failed = response.body().getFailed_pid();
                    if (failed.size() > 0) {
                        // the refused ones stay unsynced on the phone, the others give way to the server's copy
                        String placeholders = TextUtils.join(",", Collections.nCopies(failed.size(), "?"));
                        String[] failedArgs = failed.toArray(new String[0]);
                        SugarRecord.executeQuery("UPDATE TBLTSOILSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", failedArgs);
                        SugarRecord.executeQuery("DELETE FROM TBLTSOILSTOCKPILE WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")", failedArgs);
                    } else {
                        SugarRecord.deleteAll(tbl_t_soil_stockpile.class);
                    }
                    SugarRecord.saveInTx(response.body().getSoil_stockpile());
                    loadData();
                } else {
                    ApiContainer.showInfoMessage(SoilStockpileHistory.this, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoMessage(SoilStockpileHistory.this, "Failed connecting to server. Please yout internet connection !");
            }
        });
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
        ApiClient.getUploadService().uploadSoilStockpile(token, files).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(SoilStockpileHistory.this, view -> uploadPhotos());
                    return;
                }
                ClsReturnFoto result = response.body();
                if (!result.isStatus()) {
                    new SnackbarHelper(SoilStockpileHistory.this, result.getRemarks(), "merah");
                    return;
                }
                photoPaths.subList(0, batch).clear();
                photoPaths.addAll(result.getFailed_filename());
                if (!result.getFailed_filename().isEmpty()) {
                    ApiContainer.showRetryDialog(SoilStockpileHistory.this, view -> uploadPhotos());
                    return;
                }
                if (photoPaths.isEmpty()) syncToServer();
                else uploadPhotos();
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(SoilStockpileHistory.this, view -> uploadPhotos());
            }
        });
    }
}
