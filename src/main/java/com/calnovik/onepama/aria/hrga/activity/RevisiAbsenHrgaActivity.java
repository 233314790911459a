package com.calnovik.onepama.aria.hrga.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHistoryRevisiHrga;
import com.calnovik.onepama.aria.hrga.model.ClsRevisiAbPermissionHrga;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.talrevio.adapter.AttendanceRevisionAdapter;
import app.talrevio.adapter.RevisiHistoryAdapter;
import app.talrevio.callback.AttendanceListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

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
 * The attendance revision of HRGA: one card per attendance record that still needs a revision
 * (AttendanceRevisionAdapter), with the revision types the server allows. A card's evidence comes from
 * the gallery (request 101) or a file (102) and is uploaded before the card is sent. The card values
 * that must outlive the picker are kept in the static fields the adapter reads on every bind. Below the
 * cards, the revisions already sent with their status (RevisiHistoryAdapter).
 */
public class RevisiAbsenHrgaActivity extends AppCompatActivity {
    public static RevisiAbsenHrgaActivity activeInstance;
    public static String uploadedFileName, savedTripStatus, savedDistrict, savedNrp;
    public static int revisiLimit, revisiCount;

    public int selectedPosition;
    public LinearLayout loadingLayout, emptyLayout, failedLayout;
    public Button tryAgainButton;
    public RecyclerView revisiList;
    public AttendanceRevisionAdapter revisiAdapter;
    public RecyclerView historyList;
    public RevisiHistoryAdapter historyAdapter;
    public final List<ClsAttendanceABHrga> attendanceList = new ArrayList<>();
    public final List<String> permissionDescList = new ArrayList<>();
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_absen_hrga);
        activeInstance = this;
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Revisi Absen");
        }
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        emptyLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        revisiList = findViewById(R.id.rv_revisi);
        historyList = findViewById(R.id.rv_history);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        tryAgainButton.setOnClickListener(v -> loadRevisiPermissions());
        loadRevisiPermissions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The revisions sent so far, newest first as the server lists them. */
    public void loadHistory() {
        ServiceHrga.getClientHrga().getRevisiTAHistoryHrga(prefs.getString("token")).enqueue(new Callback<ClsHistoryRevisiHrga>() {
            @Override
            public void onResponse(Call<ClsHistoryRevisiHrga> call, Response<ClsHistoryRevisiHrga> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getList_history_revisi_ta() != null) {
                    historyAdapter = new RevisiHistoryAdapter(RevisiAbsenHrgaActivity.this, response.body().getList_history_revisi_ta());
                    historyList.setAdapter(historyAdapter);
                }
            }

            @Override
            public void onFailure(Call<ClsHistoryRevisiHrga> call, Throwable t) {
            }
        });
    }

    /** The revision types first (they fill each card's type spinner), then the attendance records. */
    public void loadRevisiPermissions() {
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        revisiList.setVisibility(View.GONE);
        loadHistory();
        String token = prefs.getString("token");
        ServiceHrga.getClientHrga().getRevisiPermission_hrga(token).enqueue(new Callback<List<ClsRevisiAbPermissionHrga>>() {
            @Override
            public void onResponse(Call<List<ClsRevisiAbPermissionHrga>> call, Response<List<ClsRevisiAbPermissionHrga>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    permissionDescList.clear();
                    for (ClsRevisiAbPermissionHrga permission : response.body()) {
                        permissionDescList.add(permission.getPermision_desc());
                    }
                    ServiceHrga.getClientHrga().getListAttendanceAB_hrga_update1(token)
                            .enqueue(new AttendanceListCallback(RevisiAbsenHrgaActivity.this));
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsRevisiAbPermissionHrga>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 101 || requestCode == 102) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri selectedUri = data.getData();
            String filename = DateFormatter.formatNow("yyyyMMddHHmmss") + "_" + ApiContainer.randomDigits(8) + "."
                    + ApiContainer.getFileExtension(this, selectedUri);
            doUpload(new ContentUriCopier().copyUriToCache(this, selectedUri, filename));
        }
    }

    /** Uploads the picked evidence; its stored name fills the card of selectedPosition. */
    public void doUpload(String path) {
        DateFormatter.showProgress(this, "Uploading evidence...");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        ViewUtils.addFilePart(file, "files", requestBody, files);
        RequestBody token = RequestBody.create(MultipartBody.FORM, prefs.getString("token"));
        ServiceHrga.getClientFile().UploadRevisiAbsenHrga(token, files).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dismissProgress();
                ReturnValue result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    uploadedFileName = result.getFilename();
                    if (revisiAdapter != null) revisiAdapter.notifyItemChanged(selectedPosition);
                } else {
                    String message = result != null ? result.getRemarks() : "Upload evidence gagal";
                    if (revisiAdapter != null) revisiAdapter.showInfoDialog(message);
                    else Toast.makeText(RevisiAbsenHrgaActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dismissProgress();
                if (revisiAdapter != null) revisiAdapter.showInfoDialog("Upload evidence gagal");
                else Toast.makeText(RevisiAbsenHrgaActivity.this, "Upload evidence gagal", Toast.LENGTH_LONG).show();
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        if (activeInstance == this) activeInstance = null;
        super.onDestroy();
    }
}
