package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;
import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.account.MessageDialogHelper;
import app.sap.adapter.SyncAdapter;
import app.sap.callback.SyncSAPCallback;
import app.sap.callback.SyncSAPImageCallback;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The SAP tickets kept on the phone that still wait for their upload ("Pending Upload", as SAPMobile opens it with
 * the extra "header"). A row's upload button (UploadClickListener) takes the ticket and its photos from the phone's
 * tables; the photos not uploaded yet go one after another to the file service (SAP/PostImage, SyncSAPImageCallback,
 * each flagged UPLOADED once it is taken), then the ticket goes with the names of its photos (SAP/SubmitTicketNew,
 * SyncSAPCallback, which removes the ticket and its photos from the phone once the server keeps it).
 */
public class SyncSAP extends AppCompatActivity {

    /** The rows the list shows: every ticket the phone keeps. */
    public final List<tbl_sap> pendingTickets = new ArrayList<>();
    /** The ticket a row's upload took (UploadClickListener fills it). */
    public final List<tbl_sap> syncTickets = new ArrayList<>();
    /** Its photos not sent with a ticket yet (SUBMIT 0). */
    public final List<tbl_sap_image> submitImages = new ArrayList<>();
    /** Its photos not uploaded yet (UPLOADED 0), uploaded one after another. */
    public final List<tbl_sap_image> uploadImages = new ArrayList<>();
    /** The tickets of the last submit, removed from the phone when the server keeps them (SyncSAPCallback). */
    public final List<tbl_sap> tickets = new ArrayList<>();

    public SecurePreferences securePreferences;
    /** One progress dialog: the row's upload shows it as loadingDialog, the callbacks close it as progressDialog. */
    public MessageDialogHelper loadingDialog;
    public MessageDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public SyncAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_sync);

        securePreferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        progressDialog = loadingDialog;
        recyclerView = findViewById(R.id.rv_sap_sync);
        emptyText = findViewById(R.id.tv_sap_sync_empty);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        adapter = new SyncAdapter(this, pendingTickets);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /** Reads the tickets kept on the phone again, the list shows them (or that none is left). */
    public void loadData() {
        pendingTickets.clear();
        pendingTickets.addAll(SugarRecord.listAll(tbl_sap.class));
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(pendingTickets.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(pendingTickets.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void uploadImage(SyncSAP sap, int index) {
        sap.uploadImage(index);
    }

    /**
     * Uploads the photo at index of uploadImages (the "files" part with the token as a text part); past the last one
     * the ticket is submitted. A photo whose file is gone from the phone stops the upload.
     */
    public void uploadImage(int index) {
        if (index >= uploadImages.size()) {
            submitTicket();
            return;
        }
        tbl_sap_image image = uploadImages.get(index);
        File file = new File(String.valueOf(image.getPATH_IMAGE()));
        if (!file.exists()) {
            progressDialog.dismiss();
            ApiContainer.showTitledDialog(this, "Info", "Foto tiket " + image.getID_TICKET() + " tidak ditemukan di perangkat. Upload dibatalkan !");
            loadData();
            return;
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(securePreferences.getString("token")));
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        ApiContainer.createFileService().PostImageSAPNew(token, parts)
                .enqueue(new SyncSAPImageCallback(this, image.getPID(), index));
    }

    /** Sends the taken ticket with the file names of its photos; SyncSAPCallback answers. */
    public void submitTicket() {
        tickets.clear();
        tickets.addAll(syncTickets);
        if (tickets.isEmpty()) {
            progressDialog.dismiss();
            loadData();
            return;
        }
        tbl_sap ticket = tickets.get(0);
        Map<String, Object> body = new HashMap<>();
        body.put("ID_TICKET", ticket.ID_TICKET);
        body.put("DSTRCT_CODE", ticket.DSTRCT_CODE);
        body.put("BULAN", ticket.BULAN);
        body.put("TAHUN", ticket.TAHUN);
        body.put("STATUS", ticket.STATUS);
        body.put("TEMUAN_TANGGAL", ticket.TEMUAN_TANGGAL);
        body.put("TEMUAN_JAM", ticket.TEMUAN_JAM);
        body.put("TEMUAN_JENIS", ticket.TEMUAN_JENIS);
        body.put("TEMUAN_KATEGORI", ticket.TEMUAN_KATEGORI);
        body.put("TEMUAN_KODE_BAHAYA", ticket.TEMUAN_KODE_BAHAYA);
        body.put("TEMUAN_DESKRIPSI", ticket.TEMUAN_DESKRIPSI);
        body.put("TEMUAN_LOKASI_ID", ticket.TEMUAN_LOKASI_ID);
        body.put("TEMUAN_KETERANGAN_LOKASI", ticket.TEMUAN_KETERANGAN_LOKASI);
        body.put("TEMUAN_KOORDINAT_GPS", ticket.TEMUAN_KOORDINAT_GPS);
        body.put("TEMUAN_PIC_DEPT", ticket.TEMUAN_PIC_DEPT);
        body.put("TEMUAN_PELAKU_NRP", ticket.TEMUAN_PELAKU_NRP);
        body.put("TEMUAN_DUE_DATE", ticket.TEMUAN_DUE_DATE);
        body.put("PIC_NRP", ticket.PIC_NRP);
        body.put("JENIS_AKTIFITAS", ticket.JENIS_AKTIFITAS);
        body.put("IS_PERBAIKAN_SENDIRI", ticket.IS_PERBAIKAN_SENDIRI);
        body.put("PERBAIKAN_TANGGAL", ticket.PERBAIKAN_TANGGAL);
        body.put("PERBAIKAN_JAM", ticket.PERBAIKAN_JAM);
        body.put("PERBAIKAN_DESKRIPSI", ticket.PERBAIKAN_DESKRIPSI);
        body.put("REKOMENDASI_SANKSI", ticket.REKOMENDASI_SANKSI);
        body.put("LUX_LIGHT", ticket.LUX_LIGHT);
        body.put("CREATED_BY", ticket.CREATED_BY);
        body.put("CREATED_DATE", ticket.CREATED_DATE);
        List<Map<String, Object>> images = new ArrayList<>();
        for (tbl_sap_image image : submitImages) {
            Map<String, Object> row = new HashMap<>();
            row.put("PID", image.getPID());
            row.put("KATEGORI", image.getKATEGORI());
            row.put("FILE_NAME", new File(String.valueOf(image.getPATH_IMAGE())).getName());
            images.add(row);
        }
        body.put("IMAGES", images);
        // The row's "Uploading image..." dialog stays up until SyncSAPCallback closes it.
        ServiceSAP.getClientSAP().SubmitTicket(securePreferences.getString("token"), body)
                .enqueue(new SyncSAPCallback(this));
    }

    /** After the ticket's answer: the list shows what the phone still keeps. */
    public static void onTicketUploadFinished(SyncSAP sap) {
        sap.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
