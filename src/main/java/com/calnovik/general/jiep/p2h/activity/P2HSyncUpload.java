/*
 * Lists locally stored P2H headers whose IS_UPLOAD is 99 and uploads their detail images to the
 * server, one request at a time. loadData refills the headers list that P2HSyncAdapter was built
 * with. The static startUploadAt and reloadData let code holding the activity resume the chain at
 * an index or refresh the list. uploadDetail walks details by index, and after the last one
 * deletes the header and its details locally.
 */
package com.calnovik.general.jiep.p2h.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;

import app.data.remote.api.ApiClient;
import app.ui.list.P2HSyncAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.p2h.inspection.listener.SyncUploadItemCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class P2HSyncUpload extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * pidHeader keys the local deletes at the end of the upload chain, so it must belong to the
     * same header as the rows in details.
     */
    public String header,
            pidHeader;
    public RecyclerView recyclerView;
    public P2HSyncAdapter adapter;
    public List<tbl_p2h_header> headers = new ArrayList<>();
    /**
     * The rows being uploaded; the index passed to uploadDetail is the position in this list.
     */
    public List<tbl_p2h_detail> details = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p2h_sync_upload);
        header = getIntent().getStringExtra("header");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new P2HSyncAdapter(this, headers);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadData() {

        Select<tbl_p2h_header> query = new Select<>(tbl_p2h_header.class);
        // Only headers marked with IS_UPLOAD 99 are listed.
        query.where("IS_UPLOAD = 99");
        List<tbl_p2h_header> headerList = query.list();
        // The list object given to the adapter is refilled in place, not replaced, and then the
        // adapter is notified.
        headers.clear();
        headers.addAll(headerList);
        adapter.notifyDataSetChanged();
    }

    public static void startUploadAt(P2HSyncUpload upload, int i) {
        upload.uploadDetail(i);
    }

    public static void reloadData(P2HSyncUpload upload) {
        upload.loadData();
    }

    // Uploads the detail images one at a time from index i; once all are done,
    // the synced header and its details are removed locally.
    public final void uploadDetail(final int i) {

        if (details == null) {
            return;
        }

        // The end of the chain; with an empty details list the first call with 0 lands here at
        // once and deletes the header.
        if (i >= details.size()) {
            SugarRecord.deleteAll(tbl_p2h_header.class, "PIDP2H = ?", pidHeader);
            SugarRecord.deleteAll(tbl_p2h_detail.class, "PIDP2H = ?", pidHeader);
            try {
                // Any exception from dismissing the progress dialog is ignored, so the success
                // alert and reload still run.
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception e) { }
            ApiContainer.showAlertPlain(this, "Info", "Upload Berhasil !", com.calnovik.onepama.R.drawable.ic_info);
            loadData();
            return;
        }

        tbl_p2h_detail dtl = details.get(i);
        // The image file sits under the storage directory at the detail's IMAGE_PATH.
        String imagePath = DateFormatter.getStorageDir() + File.separator + dtl.getIMAGE_PATH();
        final String pidDetail = dtl.getPID_P2H_DETAIL();

        try {
            final File file = new File(imagePath);
            if (file.exists()) {
                // One file per request, in a part named "files", with the token sent as a
                // text/plain body.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                ArrayList<MultipartBody.Part> filePart = new ArrayList<>();
                filePart.add(MultipartBody.Part.createFormData("files", file.getName(), body));
                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));
                // The callback receives this detail's id and index i.
                ApiClient.getUploadService().uploadP2H(token, filePart).enqueue(new SyncUploadItemCallback(this, pidDetail, i));
            } else {
                // A missing file drops only the database row; the in-memory list is unchanged, so
                // i + 1 is still the next element, and consecutive missing files recurse once
                // each.
                SugarRecord.deleteAll(tbl_p2h_detail.class, "PIDP2HDETAIL = ?", pidDetail);
                uploadDetail(i + 1);
            }
        } catch (Exception e) {
            // Any exception while building or sending is handled like a missing file: the row is
            // dropped and the chain moves on.
            SugarRecord.deleteAll(tbl_p2h_detail.class, "PIDP2HDETAIL = ?", pidDetail);
            uploadDetail(i + 1);
        }
    }
}
