/*
 * Uploads TSMI inspection records saved on the device and lists the ones still waiting. Headers
 * whose submitstatus is "not", "pending detail" or "pending image" are read with Sugar ORM into
 * the adapter's list. The upload-all button takes the first header and routes it by status to
 * uploadHeader, uploadDetails or loadImages. Each path posts with the stored token, deletes the
 * local rows it no longer needs after success, and ends in loadData, which queries again and
 * starts the next header while uploadRequested is set. The methods share the current header and
 * the image queue through fields, so header must point at the record being processed before
 * hasImages, loadImages("") or the delete methods run.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.orm.SugarRecord;
import app.feature.general.module.pending.adapter.TsmiPendingAdapter;
import app.feature.general.module.pending.callback.DeleteRecordCallback;
import app.feature.general.module.pending.callback.PostImageCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.tsmi.model.ClsImageUpload;
import com.calnovik.general.jiep.tsmi.model.ClsInsertDetail;
import com.calnovik.general.jiep.tsmi.model.ClsPending;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_gl_tsmi;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tbl_team_inspector;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;
import com.calnovik.onepama.table.general.tsmi_tbl_t_image;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingUploadActivity extends AppCompatActivity {
    public SecurePreferences securePreferences;
    public Button uploadAllButton;
    public RecyclerView recyclerView;
    public TsmiPendingAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Queue of images for the current header. loadImages rebuilds it and uploadImage walks it by
     * index, rewriting each entry's path in place as it is sent.
     */
    public List<ClsImageUpload> imageUploads;

    /**
     * Result of the latest pending-header query. The list object is replaced on each load, and
     * element 0 is the header the next upload step takes.
     */
    public List<tbl_t_header> pendingHeaders = new ArrayList<>();
    /**
     * Backing list handed to the adapter in onCreate. It is cleared and refilled rather than
     * reassigned, so the adapter keeps seeing the same object.
     */
    public List<tbl_t_header> headerList = new ArrayList<>();

    /**
     * Record currently being uploaded. hasImages, loadImages with an empty id and both local
     * delete methods read its id_tsmi_lokal.
     */
    public tbl_t_header header;
    public ClsPending pending;
    public List<tsmi_tbl_t_detail> details;

    /**
     * Set by the upload-all button; while it is true, loadData chains into the next pending
     * header. Only a rejected detail upload clears it again.
     */
    public boolean uploadRequested;

    public PendingUploadActivity() {
        this.imageUploads = new ArrayList<>();
        this.uploadRequested = false;
    }

    /**
     * Sends a header that was never uploaded, together with every row tied to its local id. Team
     * and GL rows contribute only their nrp, and each detail becomes a ClsInsertDetail with nilai
     * turned into a string. Unlike uploadDetails, this path copies no id_tsmi and does not blank a
     * missing kode_resiko.
     */
    public void uploadHeader(tbl_t_header tbl_t_header) {
        this.header = tbl_t_header;
        List teamList = SugarRecord.find(tbl_team_inspector.class, "idtsmilokal = ?", tbl_t_header.id_tsmi_lokal);
        List glList = SugarRecord.find(tbl_gl_tsmi.class, "idtsmilokal = ?", tbl_t_header.id_tsmi_lokal);
        List detailList = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ?", tbl_t_header.id_tsmi_lokal);
        this.pending = new ClsPending();
        this.pending.id_lokasi = this.header.id_lokasi;
        this.pending.id_area = this.header.id_area;
        this.pending.detail_lokasi = this.header.detail_lokasi;
        this.pending.koordinat = this.header.koordinat;
        this.pending.team = new ArrayList<>();
        Iterator teamIterator = teamList.iterator();
        while (teamIterator.hasNext()) {
            this.pending.team.add(((tbl_team_inspector) teamIterator.next()).nrp);
        }
        this.pending.gl = new ArrayList<>();
        Iterator glIterator = glList.iterator();
        while (glIterator.hasNext()) {
            this.pending.gl.add(((tbl_gl_tsmi) glIterator.next()).nrp);
        }
        this.pending.detail = new ArrayList<>();
        Iterator detailIterator = detailList.iterator();
        while (detailIterator.hasNext()) {
            tsmi_tbl_t_detail tsmi_tbl_t_detail = (tsmi_tbl_t_detail) detailIterator.next();
            ClsInsertDetail clsInsertDetail = new ClsInsertDetail();
            clsInsertDetail.jenis = tsmi_tbl_t_detail.jenis;
            clsInsertDetail.id_pemeriksaan = tsmi_tbl_t_detail.id_pemeriksaan;
            clsInsertDetail.nilai = String.valueOf(tsmi_tbl_t_detail.nilai);
            clsInsertDetail.deskripsi_temuan = tsmi_tbl_t_detail.deskripsi_temuan;
            clsInsertDetail.image_1 = tsmi_tbl_t_detail.image_1;
            clsInsertDetail.image_2 = tsmi_tbl_t_detail.image_2;
            clsInsertDetail.kode_resiko = tsmi_tbl_t_detail.kode_resiko;
            clsInsertDetail.pic_perbaikan = tsmi_tbl_t_detail.pic_perbaikan;
            clsInsertDetail.perbaiki_sendiri = tsmi_tbl_t_detail.perbaiki_sendiri;
            this.pending.detail.add(clsInsertDetail);
        }
        // On success with images the dialog stays open, so uploadImage can reuse it by changing
        // its message.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload data...");
        ApiClient.getInstance().insertPending(this.securePreferences.getString("token"), this.pending).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable throwable) {
                // Any exception from dismissing the shared dialog is ignored, so the alert below
                // still shows.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception unused) {
                }
                ApiContainer.showAlertPlain(PendingUploadActivity.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // A failed HTTP status and a body whose status flag is false both count as a
                // rejection, and the server's remarks are shown when a body exists. This branch
                // does not call loadData, so the chain stops on this header.
                if (!response.isSuccessful() || !response.body().isStatus()) {
                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception unused) {
                    }
                    ApiContainer.showAlertPlain(PendingUploadActivity.this, "Info", response.body() != null ? response.body().getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
                } else if (PendingUploadActivity.this.hasImages()) {
                    PendingUploadActivity.this.loadImages("");
                    PendingUploadActivity.this.deleteLocalDetailData();
                } else {
                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception unused) {
                    }
                    // With no images the header is finished: its details, GL and team rows go
                    // first, then the header itself, before the list is reloaded.
                    PendingUploadActivity.this.deleteLocalDetailData();
                    PendingUploadActivity.this.deleteLocalHeader();
                    PendingUploadActivity.this.loadData();
                }
            }
        });
    }

    /**
     * Reads the pending headers again and refreshes the list. When none remain, it shows the
     * success alert and returns without notifying the adapter.
     */
    public final void loadData() {
        this.pendingHeaders.clear();
        this.pendingHeaders = SugarRecord.find(tbl_t_header.class, "submitstatus = ? or submitstatus = ? or submitstatus = ?", new String[]{"not", "pending detail", "pending image"});
        if (this.pendingHeaders.size() < 1) {
            ApiContainer.showOkAlert(this, "Info", "Data berhasil diupload", R.drawable.ic_info);
            return;
        }
        this.headerList.clear();
        this.headerList.addAll(this.pendingHeaders);
        this.adapter.notifyDataSetChanged();
        // Continue with the next pending header while an "upload all" run is active
        if (this.uploadRequested) {
            // Same routing as the upload-all button. With headers [A "pending image", B "not"],
            // A's images go first. Once uploadImage passes the last index, A is deleted, this
            // method runs again, and B goes through uploadHeader.
            if (this.pendingHeaders.get(0).submit_status.equalsIgnoreCase("not")) {
                uploadHeader(this.pendingHeaders.get(0));
            } else if (this.pendingHeaders.get(0).submit_status.equalsIgnoreCase("pending image")) {
                // header is set here because loadImages("") takes its id from it.
                this.header = this.pendingHeaders.get(0);
                loadImages("");
            } else {
                // Any other status from the query, namely "pending detail", goes to the detail
                // upload.
                uploadDetails(this.pendingHeaders.get(0));
            }
        }
    }

    /**
     * Wires the list to headerList and sets up the button, then loads once. No upload starts until
     * the button is pressed, because uploadRequested begins false.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.calnovik.onepama.general.R.layout.activity_pending_upload);
        setTitle("TSMI pending upload");
        this.securePreferences = new SecurePreferences(this);
        this.uploadAllButton = findViewById(com.calnovik.onepama.general.R.id.btn_upload_all);
        this.recyclerView = findViewById(com.calnovik.onepama.general.R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new TsmiPendingAdapter(this, this.headerList);
        this.recyclerView.setAdapter(this.adapter);
        ViewUtils.applyItemAnimator(this.recyclerView);
        this.uploadAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PendingUploadActivity.this.uploadRequested = true;
                // Routes the first pending header by its submit_status, comparing without regard
                // to case.
                if (PendingUploadActivity.this.pendingHeaders.get(0).submit_status.equalsIgnoreCase("not")) {
                    PendingUploadActivity pendingUploadActivity = PendingUploadActivity.this;
                    pendingUploadActivity.uploadHeader(pendingUploadActivity.pendingHeaders.get(0));
                } else if (PendingUploadActivity.this.pendingHeaders.get(0).submit_status.equalsIgnoreCase("pending image")) {
                    PendingUploadActivity pendingUploadActivity2 = PendingUploadActivity.this;
                    pendingUploadActivity2.loadImages(pendingUploadActivity2.pendingHeaders.get(0).id_tsmi_lokal);
                } else {
                    PendingUploadActivity pendingUploadActivity3 = PendingUploadActivity.this;
                    pendingUploadActivity3.uploadDetails(pendingUploadActivity3.pendingHeaders.get(0));
                }
            }
        });
        loadData();
    }

    /**
     * Sends only the detail rows of this header whose own submitstatus is "not". The previous
     * details list is cleared before the query replaces it.
     */
    public void uploadDetails(tbl_t_header tbl_t_header) {
        this.header = tbl_t_header;
        List<tsmi_tbl_t_detail> list = this.details;
        if (list != null) {
            list.clear();
        }
        this.details = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and submitstatus = ?", this.header.id_tsmi_lokal, "not");
        if (this.details.size() > 0) {
            ArrayList<ClsInsertDetail> insertDetails = new ArrayList<>();
            for (tsmi_tbl_t_detail tsmi_tbl_t_detail : this.details) {
                ClsInsertDetail clsInsertDetail = new ClsInsertDetail();
                clsInsertDetail.id_tsmi = tsmi_tbl_t_detail.id_tsmi;
                clsInsertDetail.deskripsi_temuan = tsmi_tbl_t_detail.deskripsi_temuan;
                clsInsertDetail.id_pemeriksaan = tsmi_tbl_t_detail.id_pemeriksaan;
                clsInsertDetail.image_1 = tsmi_tbl_t_detail.image_1;
                clsInsertDetail.image_2 = tsmi_tbl_t_detail.image_2;
                clsInsertDetail.jenis = tsmi_tbl_t_detail.jenis;
                clsInsertDetail.nilai = String.valueOf(tsmi_tbl_t_detail.nilai);
                // A null or empty kode_resiko is sent as an empty string.
                if (TextUtils.isEmpty(tsmi_tbl_t_detail.kode_resiko)) {
                    clsInsertDetail.kode_resiko = "";
                } else {
                    clsInsertDetail.kode_resiko = tsmi_tbl_t_detail.kode_resiko;
                }
                clsInsertDetail.perbaiki_sendiri = tsmi_tbl_t_detail.perbaiki_sendiri;
                clsInsertDetail.pic_perbaikan = tsmi_tbl_t_detail.pic_perbaikan;
                insertDetails.add(clsInsertDetail);
            }
            // The dialog is opened only if none is showing, so a dialog from an earlier step is
            // reused rather than stacked.
            if (!ApiContainer.secondaryProgress.isShowing()) {
                ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload data...");
            }
            ApiClient.getInstance().insertListDetail(this.securePreferences.getString("token"), insertDetails).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable throwable) {
                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception unused) {
                    }
                    ApiContainer.showAlertPlain(PendingUploadActivity.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
                }

                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    if (!response.isSuccessful() || !response.body().isStatus()) {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception unused) {
                        }
                        ApiContainer.showAlertPlain(PendingUploadActivity.this, "Info", response.body() != null ? response.body().getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
                        // On rejection the chain stops here, the only place uploadRequested is
                        // cleared, and the list is reloaded without continuing.
                        PendingUploadActivity.this.uploadRequested = false;
                        PendingUploadActivity.this.loadData();
                    } else if (PendingUploadActivity.this.hasImages()) {
                        PendingUploadActivity.this.loadImages("");
                        PendingUploadActivity.this.deleteLocalDetailData();
                    } else {
                        PendingUploadActivity.this.deleteLocalDetailData();
                        PendingUploadActivity.this.deleteLocalHeader();
                        PendingUploadActivity.this.loadData();
                    }
                }
            });
            return;
        }
        // With no unsent details nothing is posted; the dialog is closed and loadData is not
        // called.
        ApiContainer.secondaryProgress.dismiss();
    }

    public boolean hasImages() {
        return SugarRecord.find(tsmi_tbl_t_image.class, "idtsmilokal = ?", this.header.id_tsmi_lokal).size() > 0;
    }

    /**
     * Sends the image at index i of imageUploads. The response goes to PostImageCallback, which
     * receives this activity and the index.
     */
    public final void uploadImage(final int i) {
        List<ClsImageUpload> list = this.imageUploads;
        // An empty queue does nothing at all: no delete and no reload.
        if (list != null && list.size() > 0) {
            if (i < this.imageUploads.size()) {
                // The stored path gets today's date folder as a prefix, so "a.jpg" becomes
                // "<current date>/a.jpg". The entry itself is changed, so calling again with the
                // same index would add the prefix a second time.
                String dateFolder = DateFormatter.getCurrentDate() + File.separator;
                this.imageUploads.get(i).image = dateFolder + this.imageUploads.get(i).image;
                final ClsImageUpload clsImageUpload = this.imageUploads.get(i);
                try {
                    File file = new File(clsImageUpload.image);
                    // The file goes as a single "files" multipart part, and the token as a
                    // plain-text part.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                    parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
                    RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), this.securePreferences.getString("token"));
                    if (ApiContainer.secondaryProgress.isShowing()) {
                        ApiContainer.secondaryProgress.setMessage("Upload image ...");
                    } else {
                        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Upload image...");
                    }
                    ApiClient.getImageService().PostImageSAPNew(tokenBody, parts).enqueue(new PostImageCallback(this, i));
                } catch (Exception unused) {
                    // If building the request fails, the header is saved as "pending image" and
                    // its local rows are kept, so the status routing sends it to loadImages on a
                    // later run.
                    ApiContainer.showAlertPlain(this, "Info", "File tidak tersedia!", R.drawable.ic_info);
                    tbl_t_header tbl_t_header = this.header;
                    tbl_t_header.submit_status = "pending image";
                    tbl_t_header.save();
                }
            } else {
                // Every image has been handled: drop the local header and refresh
                deleteLocalHeader();
                loadData();
            }
        }
    }

    /**
     * Removes the detail, GL and team rows of the current header. Header and image rows are left
     * for deleteLocalHeader.
     */
    public void deleteLocalDetailData() {
        SugarRecord.deleteAll(tsmi_tbl_t_detail.class, "idtsmilokal = ?", this.header.id_tsmi_lokal);
        SugarRecord.deleteAll(tbl_gl_tsmi.class, "idtsmilokal = ?", this.header.id_tsmi_lokal);
        SugarRecord.deleteAll(tbl_team_inspector.class, "idtsmilokal = ?", this.header.id_tsmi_lokal);
    }

    /**
     * An empty argument falls back to the current header's id. The queue is rebuilt from the image
     * table and upload starts at index 0; with no image rows, uploadImage returns at once.
     */
    public void loadImages(String requestedIdLokal) {
        String idLokal = TextUtils.isEmpty(requestedIdLokal) ? this.header.id_tsmi_lokal : requestedIdLokal;
        this.imageUploads.clear();
        for (tsmi_tbl_t_image tsmi_tbl_t_image : SugarRecord.find(tsmi_tbl_t_image.class, "idtsmilokal = ?", idLokal)) {
            ClsImageUpload clsImageUpload = new ClsImageUpload();
            clsImageUpload.id_tsmi_lokal = tsmi_tbl_t_image.id_tsmi_lokal;
            clsImageUpload.image = tsmi_tbl_t_image.image;
            this.imageUploads.add(clsImageUpload);
        }
        uploadImage(0);
    }

    /**
     * Removes the current header row and its image rows.
     */
    public final void deleteLocalHeader() {
        SugarRecord.deleteAll(tbl_t_header.class, "idtsmilokal = ?", this.header.id_tsmi_lokal);
        SugarRecord.deleteAll(tsmi_tbl_t_image.class, "idtsmilokal = ?", this.header.id_tsmi_lokal);
    }

    /**
     * Only opens the dialog and enqueues the server delete; DeleteRecordCallback handles the
     * result and receives the same id.
     */
    public void deleteRemoteRecord(String idTsmi) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menghapus data...");
        ApiClient.getInstance().deleteTsmi(this.securePreferences.getString("token"), idTsmi).enqueue(new DeleteRecordCallback(this, idTsmi));
    }

    /**
     * Removes one local id's rows from all five tables, then repeats the loadData query without
     * starting any upload. When nothing remains, it shows the deleted alert instead of refreshing.
     */
    public void deleteLocalByLokal(String idLokal) {
        if (!ApiContainer.secondaryProgress.isShowing()) {
            ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menghapus data...");
        }
        SugarRecord.deleteAll(tbl_t_header.class, "idtsmilokal = ?", idLokal);
        SugarRecord.deleteAll(tsmi_tbl_t_detail.class, "idtsmilokal = ?", idLokal);
        SugarRecord.deleteAll(tsmi_tbl_t_image.class, "idtsmilokal = ?", idLokal);
        SugarRecord.deleteAll(tbl_gl_tsmi.class, "idtsmilokal = ?", idLokal);
        SugarRecord.deleteAll(tbl_team_inspector.class, "idtsmilokal = ?", idLokal);
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception unused) {
        }
        this.pendingHeaders.clear();
        this.pendingHeaders = SugarRecord.find(tbl_t_header.class, "submitstatus = ? or submitstatus = ? or submitstatus = ?", new String[]{"not", "pending detail", "pending image"});
        if (this.pendingHeaders.size() < 1) {
            ApiContainer.showOkAlert(this, "Info", "Data dihapus.", R.drawable.ic_info);
            return;
        }
        this.headerList.clear();
        this.headerList.addAll(this.pendingHeaders);
        this.adapter.notifyDataSetChanged();
    }
}
