/*
 * Lists pending P2H batches and uploads their detail photos one at a time. onCreate binds a
 * RecyclerView to inputP2hList through UploadAdapter, and loadData fills that list with rows
 * flagged IS_UPLOAD = 99. uploadDetail walks dckkDetailList by position and sends one multipart
 * request per existing image, handing SyncUploadItemCallback this activity, the pid and the
 * position. A missing file deletes its row and moves on to position + 1. Past the end of the list,
 * rows for pidP2H are deleted from both tables and a success dialog closes the activity.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import app.util.ApiContainer;
import app.zenvodex.callbacks.SyncUploadItemCallback;
import app.zenvodex.adapter.UploadAdapter;
import app.auth.account.DateFormatter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DckkSyncUpload extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * The adapter holds this exact list instance, so it must be refilled in place rather than
     * reassigned.
     */
    public List<tbl_input_p2h>inputP2hList = new ArrayList<>();
    /**
     * uploadDetail indexes this list by position; while it is empty, a call at position 0 goes
     * straight to the completion branch.
     */
    public List<tbl_dckk_detail>dckkDetailList = new ArrayList<>();
    public SecurePreferences securePreferences;
    public UploadAdapter adapter;
    public String header;
    /**
     * Key used to delete the finished batch and its detail rows once the walk passes the end of
     * dckkDetailList.
     */
    public String pidP2H;

    // Static entry point that starts uploading the detail at the given position.
    public static void uploadDetailAt(DckkSyncUpload upload, int position) {
        upload.uploadDetail(position);
    }

    public final void loadData() {
        List<tbl_input_p2h> results = new Select<>(tbl_input_p2h.class)
                .where("IS_UPLOAD = 99")
                .list();
        // Clearing and then adding keeps the reference the adapter was built with;
        // notifyDataSetChanged then redraws every row.
        inputP2hList.clear();
        inputP2hList.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_sync_upload);
        // The title comes from the "header" extra and is null when the extra is absent.
        header = getIntent().getStringExtra("header");
        securePreferences = new SecurePreferences(this);
        recyclerView = findViewById(R.id.recyclerView);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new UploadAdapter(this, inputP2hList);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a missing file recurses synchronously. For three rows where the file at position 1 is
     * missing: 0 is enqueued; a call at 1 deletes that row and immediately calls 2; a call at 3
     * finishes the batch.
     */
    public final void uploadDetail(final int position){
        final  String path;
        if(dckkDetailList!=null){
            // Reaching a position at or beyond size is the only path to the completion branch.
            if (position < dckkDetailList.size()) {
                tbl_dckk_detail item = dckkDetailList.get(position);
                path =  DateFormatter.getStoragePath() + File.separator + item.getImage();
                final String pid = item.getPid();
                try {
                    final File file = new File(path);
                    if (file.exists()) {
                        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), photo);

                        // The stored "token" preference is sent as a plain-text part alongside the
                        // file part.
                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));
                        ArrayList<MultipartBody.Part> files = new ArrayList<>();
                        files.add(body);
                        // enqueue is asynchronous, so this call returns before the upload
                        // completes.
                        ServiceBelneTra.getRetrofitFile().uploadP2H(token, files)
                                .enqueue(new SyncUploadItemCallback(this, pid,position));
                    } else {
                        // Deleting by pid drops the detail row whose image no longer exists, then
                        // the walk continues with the next position.
                        SugarRecord.deleteAll(tbl_dckk_detail.class, "PID = ?", pid);
                        uploadDetail(position + 1);
                    }
                } catch (Exception e) {
                    // Any exception while building the request stops the chain and keeps the row,
                    // so the batch stays listed for a later upload.
                    try {
                        // Any exception from dismissing the shared progress dialog is ignored, so
                        // the failure dialog still shows.
                        ApiContainer.progressDialog.dismiss();
                    }catch (Exception error){

                    }
                    showDialog(DckkSyncUpload.this, "Info", "Upload Gagal !", R.drawable.ic_info);
                }
            } else {
                // The batch and its details are removed by pidP2H, which drops the batch from the
                // pending set that loadData reads.
                SugarRecord.deleteAll(tbl_input_p2h.class, "PIDP2H = ?", pidP2H);

                SugarRecord.deleteAll(tbl_dckk_detail.class, "PIDP2H = ?", pidP2H);
                try {
                    ApiContainer.progressDialog.dismiss();
                }catch (Exception error){

                }


                // Pressing OK on the success dialog closes the activity.
                DialogInterface.OnClickListener event = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                };
                try {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(DckkSyncUpload.this, R.style.ProgressDialog);
                    alertDialog.setTitle("Info");
                    alertDialog.setIcon(R.drawable.ic_info);
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage("Upload Berhasil !");
                    alertDialog.setPositiveButton("OK",event);
                    alertDialog.show();
                }catch (Exception error){

                }
            }
        }

    }

    /**
     * With a null listener, OK only dismisses the dialog; setCancelable(false) makes OK the only
     * way out, and exceptions from building or showing the dialog are ignored.
     */
    public static void showDialog(final Context context, String title, String message, int icon){
        DialogInterface.OnClickListener event = null;
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.ProgressDialog);
            alertDialog.setTitle(title);
            alertDialog.setIcon(icon);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", event);
            alertDialog.show();
        }catch (Exception error){

        }
    }
}
