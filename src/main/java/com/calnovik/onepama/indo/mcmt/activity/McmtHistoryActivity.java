/*
 * Lists locally stored records that have not been uploaded and sends them to the server. The
 * "mode" intent extra picks the record kind: 1 for maintenance device records with "MT" images, 2
 * for checklists with "CL" images. GetList fills the list from the local database. The sync menu
 * item sends the unsubmitted records and their image rows in one request, and queues the
 * not-yet-uploaded image rows in images. uploadImage then walks that queue by index through
 * uploadImageAt and the upload callbacks. When the index passes the end it shows a dialog whose Ok
 * restarts the activity, so the list is rebuilt.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.ClsSyncDevice;
import com.calnovik.onepama.table.general.tbl_mtcheck_checklist;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;

import app.auth.account.DateFormatter;
import mcmt.adapter.McmtHistoryAdapter;
import app.norvirio.listener.HistoryChecklistSyncCallback;
import app.norvirio.listener.HistoryDraftSyncCallback;
import app.norvirio.listener.HistoryImageUploadCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class McmtHistoryActivity extends AppCompatActivity {
    public RecyclerView historyList;
    public McmtHistoryAdapter adapter;
    public String headerTitle;
    /**
     * Record kind from the intent: 1 is device history, 2 is checklist history. Any other value,
     * including the default 0 when the extra is absent, makes GetList and the sync action do
     * nothing.
     */
    public int mode;

    /**
     * Upload queue read by index in uploadImage. It is filled only by the sync action, from the
     * rows whose UPLOADED is "0" for the current category.
     */
    public List<tbl_mtcheck_image> images = new ArrayList<>();

    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public Button retryButton;

    /**
     * Mode 2 sync reads its token from these plain preferences, while mode 1 sync and the image
     * uploads read it from securePrefs.
     */
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_history);

        // headerTitle is still null here, so this first call sets the title to "History null".
        setupActionBar();

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        mode = getIntent().getIntExtra("mode", 0);

        // Runs again now that headerTitle has been read, replacing the title with the real header.
        setupActionBar();


        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        historyList = findViewById(R.id.rv_history_mt);

        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Retry only reruns GetList, which reads the local database; nothing in this activity
        // shows failedConnectLayout.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });

        GetList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sync) {
            // Device sync: the request body carries devices with SUBMIT "0" and "MT" images with
            // SUBMIT "0". The file upload queue is built separately from "MT" images with UPLOADED
            // "0", so the two image lists can differ.
            if (mode == 1) {
                DateFormatter.showProgress(McmtHistoryActivity.this, "Mohon tunggu", "Prosses menyimpan data...");
                List<tbl_mtcheck_device> pending = SugarRecord.find(tbl_mtcheck_device.class, "SUBMIT = ?", "0");
                List<tbl_mtcheck_image> png = SugarRecord.find(tbl_mtcheck_image.class, "SUBMIT = ? and KATEGORI = ?", "0", "MT");
                List<tbl_mtcheck_image> check = SugarRecord.find(tbl_mtcheck_image.class, "UPLOADED = ? and KATEGORI = ?", "0", "MT");

                // Clearing first keeps a repeated sync from queueing the same images twice.
                images.clear();
                images.addAll(check);

                ClsSyncDevice cls = new ClsSyncDevice();
                cls.setList_mt_device(pending);
                cls.setList_t_images(png);
                DateFormatter.getUploadService().syncDevice(securePrefs.getString("token"), cls).enqueue(new HistoryDraftSyncCallback(this));
            } else if (mode == 2) {
                // Same flow as mode 1, but with checklist rows, the "CL" image category,
                // syncChecklist and HistoryChecklistSyncCallback.
                DateFormatter.showProgress(McmtHistoryActivity.this, "Mohon tunggu", "Prosses menyimpan data...");
                List<tbl_mtcheck_checklist> pending = SugarRecord.find(tbl_mtcheck_checklist.class, "SUBMIT = ?", "0");
                List<tbl_mtcheck_image> png = SugarRecord.find(tbl_mtcheck_image.class, "SUBMIT = ? and KATEGORI = ?", "0", "CL");
                List<tbl_mtcheck_image> check = SugarRecord.find(tbl_mtcheck_image.class, "UPLOADED = ? and KATEGORI = ?", "0", "CL");

                images.clear();
                images.addAll(check);

                ClsSyncDevice cls = new ClsSyncDevice();
                cls.setList_t_checklist(pending);
                cls.setList_t_images(png);
                DateFormatter.getUploadService().syncChecklist(prefs.getString("token",""), cls).enqueue(new HistoryChecklistSyncCallback(this));
            }
        }
        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("History " + headerTitle);
        }
    }

    /**
     * Reports the end of an upload chain, whether it succeeded or failed. Ok finishes the activity
     * and restarts it with its own intent, keeping header and mode, so GetList reloads from the
     * database.
     */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog sentiment = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        sentiment.setTopColorRes(R.color.approved);
        sentiment.setIcon(R.drawable.ic_sentiment_white);
        sentiment.setTitle("Info");
        sentiment.setMessage(message);
        sentiment.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                McmtHistoryActivity.this.finish();
                startActivity(McmtHistoryActivity.this.getIntent());
            }
        });
        sentiment.show();
    }

    /** The upload chain's next step, as the sync callbacks call it. */
    public static void uploadImageAt(McmtHistoryActivity activity, int indeks) {
        activity.uploadImage(indeks);
    }

    /**
     * Sends the image at indeks, or ends the chain. Example with three queued images: calls for 0,
     * 1 and 2 upload or skip each one, then the call for 3 falls into the else branch and shows
     * the success dialog. If images were null, no dialog would be shown and the progress would
     * never be dismissed.
     */
    public final void uploadImage(int indeks) {
        if (images != null) {
            if (indeks < images.size()) {
                tbl_mtcheck_image data = images.get(indeks);
                // The stored path is relative to the app storage path, for example storage path +
                // "/" + PATH_IMAGE.
                String imagePath = DateFormatter.getStoragePath() + File.separator + data.getPATH_IMAGE();
                String pid = data.getPID();

                try {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        // One multipart part named "files" holds the image, plus a text/plain part
                        // carrying the token. The callback receives the pid and the index so it
                        // can act on this row and continue the chain.
                        RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                        parts.add(MultipartBody.Part.createFormData("files", file.getName(), imageFile));
                        RequestBody is = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
                        DateFormatter.getUploadService().UploadMCMT(is, parts).enqueue(new HistoryImageUploadCallback(this, pid, indeks));
                    } else {
                        // A missing file cannot be sent, so every image row with this PID is
                        // deleted and the next index is tried at once without a network call. The
                        // in-memory queue is not changed, so later indices still point to the same
                        // entries.
                        SugarRecord.deleteAll(tbl_mtcheck_image.class, "PID = ?", pid);
                        uploadImage(indeks + 1);
                    }
                } catch (Exception e) {
                    // Any exception while building the request stops the upload. The rows are
                    // kept so a later sync can send them again.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    showDialog("Upload data gagal..");
                }
            } else {
                try {
                    // Any exception from dismissing is ignored, so the success dialog is still
                    // shown.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                showDialog("Upload data berhasil..");
            }
        }
    }

    /**
     * Rebuilds the list from the local database only. Every view is hidden and progress is shown
     * until the query finishes.
     */
    public void GetList() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        if (mode == 1) {//mode history mt
            // The list shows rows with UPLOADED "0", while the sync action sends rows with SUBMIT
            // "0".
            List<tbl_mtcheck_device> tbl_mtcheck_devices = SugarRecord.find(tbl_mtcheck_device.class, "UPLOADED = ? ", "0");
            if (tbl_mtcheck_devices.size() > 0) {

                // The adapter receives new objects holding only the fields copied below, not the
                // loaded records.
                ArrayList<tbl_mtcheck_device> list = new ArrayList<>();
                for (tbl_mtcheck_device d : tbl_mtcheck_devices) {
                    tbl_mtcheck_device iter = new tbl_mtcheck_device();
                    iter.setPID(d.getPID());
                    iter.setID_MTCH(d.getID_MTCH());
                    iter.setLOKASI(d.getLOKASI());
                    iter.setJENIS_MT(d.getJENIS_MT());
                    iter.setTANGGAL(d.getTANGGAL());
                    iter.setLONGITUDE(d.getLONGITUDE());
                    iter.setLATITUDE(d.getLATITUDE());
                    iter.setREMARKS(d.getREMARKS());
                    iter.setDISTRICT(d.getDISTRICT());
                    iter.setCREATED_BY(d.getCREATED_BY());
                    iter.setCREATED_DATE(d.getCREATED_DATE());
                    iter.setMODIFIED_BY(d.getMODIFIED_BY());
                    iter.setMODIFIED_DATE(d.getMODIFIED_DATE());
                    iter.setSUBMIT(d.getSUBMIT());
                    list.add(iter);
                }

                // The device list goes in the first list slot and null in the second; mode tells
                // the adapter which one to use.
                adapter = new McmtHistoryAdapter(this, list, null, mode, headerTitle);
                historyList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyList.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else if (mode == 2) {//mode history checklist
            List<tbl_mtcheck_checklist> checklists = SugarRecord.find(tbl_mtcheck_checklist.class, "UPLOADED = ? ", "0");
            if (checklists.size() > 0) {
                ArrayList<tbl_mtcheck_checklist> list = new ArrayList<>();
                for(tbl_mtcheck_checklist iter : checklists){
                    tbl_mtcheck_checklist cecklis = new tbl_mtcheck_checklist();

                    cecklis.setPID(iter.getPID());
                    cecklis.setID_CHECKLIST(iter.getID_CHECKLIST());
                    cecklis.setID_MTCH(iter.getID_MTCH());
                    cecklis.setTANGGAL(iter.getTANGGAL());
                    cecklis.setLONGITUDE(iter.getLONGITUDE());
                    cecklis.setLATITUDE(iter.getLATITUDE());
                    // From here down, every measurement field is set from its own getter.
                    // Displayed values come out as written here.
                    cecklis.setPOWER_VOLT(iter.getPOWER_VOLT());
                    cecklis.setPOWER_AMP(iter.getPOWER_AMP());
                    cecklis.setKONDISI_SOLAR_CELL(iter.getKONDISI_SOLAR_CELL());
                    cecklis.setOUTPUT_SC_VOLT(iter.getOUTPUT_SC_VOLT());
                    cecklis.setOUTPUT_SC_AMP(iter.getOUTPUT_SC_AMP());
                    cecklis.setOUTPUT_BATTERY_VOLT(iter.getOUTPUT_BATTERY_VOLT());
                    cecklis.setOUTPUT_BATTERY_AMP(iter.getOUTPUT_BATTERY_AMP());
                    cecklis.setFUSE_KONDISI(iter.getFUSE_KONDISI());
                    cecklis.setBACKBONE_KONDISI(iter.getBACKBONE_KONDISI());
                    cecklis.setAP_KONDISI(iter.getAP_KONDISI());

                    cecklis.setREMARKS(iter.getREMARKS());
                    cecklis.setDISTRICT(iter.getDISTRICT());
                    cecklis.setCREATED_BY(iter.getCREATED_BY());
                    cecklis.setCREATED_DATE(iter.getCREATED_DATE());
                    cecklis.setMODIFIED_BY(iter.getMODIFIED_BY());
                    cecklis.setMODIFIED_DATE(iter.getMODIFIED_DATE());
                    cecklis.setSUBMIT(iter.getSUBMIT());

                    list.add(cecklis);
                }


                // Checklist mode passes null for the device list and the copies in the second list
                // slot.
                adapter = new McmtHistoryAdapter(this, null, list, mode, headerTitle);
                historyList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                historyList.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

        }
        // Progress is hidden on every path. For a mode other than 1 or 2 this leaves all four
        // views hidden.
        progressLayout.setVisibility(View.GONE);

    }
}
