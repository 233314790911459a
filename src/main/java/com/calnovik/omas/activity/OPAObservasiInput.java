package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;

import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;
import app.omas.ui.OPAObservasiResponseCallback;
import app.omas.ui.ObservasiResponseCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OPA anomaly observation form (written from its callers: ListOmasObservasiAnomali's button opens it in mode
 * "create", a row through OpenObservasiClickListener in "followup" or "review" with the observation's pid, nrp, nama,
 * tanggal_observasi/selesai, keterangan_observasi/selesai and foto_observasi/selesai). Create: the worker by NRP
 * (ReadDataWearableByNRP fills namaInput through ObservasiResponseCallback), today's observation with its note and
 * photo; followup: the observation shown, today's finish with its note and photo; review: all read only. The photos go
 * to SAP/PostImage; the observation to InsertPocketOPAObservasiAnomali (OPAObservasiResponseCallback).
 */
public class OPAObservasiInput extends AppCompatActivity {
    public String mode, pid, photoSlot;
    public String fotoObservasi, fotoSelesai;
    public SharedPreferences preferences;
    public SecurePreferences securePrefs;
    public EditText nrpInput, namaInput, keteranganObservasiInput, keteranganSelesaiInput;
    public TextView tanggalObservasiText, tanggalSelesaiText;
    public ImageView fotoObservasiImage, fotoSelesaiImage;
    public LinearLayout selesaiLayout, buttonLayout;
    public Button searchButton, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_observasi_input);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        Intent intent = getIntent();
        mode = intent.getStringExtra("mode");
        pid = intent.getStringExtra("pid");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle("Observasi Anomali OPA");
        }
        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        searchButton = findViewById(R.id.btn_cari);
        tanggalObservasiText = findViewById(R.id.txt_tanggal_observasi);
        keteranganObservasiInput = findViewById(R.id.edt_keterangan_observasi);
        fotoObservasiImage = findViewById(R.id.img_foto_observasi);
        selesaiLayout = findViewById(R.id.lnr_selesai);
        tanggalSelesaiText = findViewById(R.id.txt_tanggal_selesai);
        keteranganSelesaiInput = findViewById(R.id.edt_keterangan_selesai);
        fotoSelesaiImage = findViewById(R.id.img_foto_selesai);
        buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);
        String today = DateFormatter.formatDate(new Date(), "yyyyMMdd");

        if ("create".equals(mode)) {
            tanggalObservasiText.setText(today);
            selesaiLayout.setVisibility(View.GONE);
            searchButton.setOnClickListener(v -> findWorker());
            fotoObservasiImage.setOnClickListener(v -> pickPhoto("observasi"));
        } else {
            nrpInput.setText(intent.getStringExtra("nrp"));
            namaInput.setText(intent.getStringExtra("nama"));
            tanggalObservasiText.setText(intent.getStringExtra("tanggal_observasi"));
            keteranganObservasiInput.setText(intent.getStringExtra("keterangan_observasi"));
            fotoObservasi = intent.getStringExtra("foto_observasi");
            showPhoto(fotoObservasi, fotoObservasiImage);
            for (View v : new View[]{nrpInput, namaInput, keteranganObservasiInput}) v.setEnabled(false);
            searchButton.setVisibility(View.GONE);
            if ("review".equals(mode)) {
                tanggalSelesaiText.setText(intent.getStringExtra("tanggal_selesai"));
                keteranganSelesaiInput.setText(intent.getStringExtra("keterangan_selesai"));
                keteranganSelesaiInput.setEnabled(false);
                fotoSelesai = intent.getStringExtra("foto_selesai");
                showPhoto(fotoSelesai, fotoSelesaiImage);
                buttonLayout.setVisibility(View.GONE);
            } else {
                tanggalSelesaiText.setText(today);
                fotoSelesaiImage.setOnClickListener(v -> pickPhoto("selesai"));
            }
        }
        submitButton.setOnClickListener(v -> submit());
    }

    /** The worker's OPA wearable by the NRP typed; its name fills namaInput. */
    public void findWorker() {
        if (ViewUtils.isEmptyText(nrpInput)) {
            showDialogIfo("Silakan isi NRP terlebih dahulu !");
            return;
        }
        namaInput.setText("");
        ProgressDialog progress = ProgressDialog.show(this, "", "Loading...");
        ServiceMtbu.getClientMtbu().readDataWearableByNRP(preferences.getString("token", ""), nrpInput.getText().toString().trim())
                .enqueue(new ObservasiResponseCallback(this, progress));
    }

    /** Checks the fields of the mode, then asks before the observation is sent. */
    public void submit() {
        boolean create = "create".equals(mode);
        String missing = null;
        if (create && ViewUtils.isEmptyText(namaInput)) missing = "Silakan cari NRP terlebih dahulu !";
        else if (create && ViewUtils.isEmptyText(keteranganObservasiInput)) missing = "Silakan isi keterangan observasi terlebih dahulu !";
        else if (create && TextUtils.isEmpty(fotoObservasi)) missing = "Silakan upload foto observasi terlebih dahulu!";
        else if (!create && ViewUtils.isEmptyText(keteranganSelesaiInput)) missing = "Silakan isi keterangan selesai terlebih dahulu !";
        else if (!create && TextUtils.isEmpty(fotoSelesai)) missing = "Silakan upload foto selesai terlebih dahulu!";
        if (missing != null) {
            showDialogIfo(missing);
            return;
        }
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menyimpan data ini ?");
        dialog.setPositiveButton("Yes", v -> send());
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void send() {
        ClsOPAAnomali data = new ClsOPAAnomali();
        data.setPid(pid);
        data.setNrp(nrpInput.getText().toString().trim());
        data.setNama(namaInput.getText().toString());
        data.setTanggal_observasi(tanggalObservasiText.getText().toString());
        data.setKeterangan_observasi(keteranganObservasiInput.getText().toString());
        data.setFoto_observasi(fotoObservasi);
        if (!"create".equals(mode)) {
            data.setTanggal_selesai(tanggalSelesaiText.getText().toString());
            data.setKeterangan_selesai(keteranganSelesaiInput.getText().toString());
            data.setFoto_selesai(fotoSelesai);
        }
        ProgressDialog progress = ProgressDialog.show(this, "", "Loading...");
        ServiceMtbu.getClientMtbu().InsertPocketOPAObservasiAnomali(preferences.getString("token", ""), data)
                .enqueue(new OPAObservasiResponseCallback(this, progress));
    }

    public void pickPhoto(String slot) {
        photoSlot = slot;
        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            // the picked image copied, then shrunk and compressed into the app's image folder
            File folder = new File(GeneralSetting.getImagePath());
            folder.mkdirs();
            File copy = File.createTempFile("OBSERVASI_" + photoSlot + "_", ".jpg", getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File file = new File(folder, copy.getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                DateFormatter.decodeSampledBitmap(copy, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
            } finally {
                copy.delete();
            }
            upload(photoSlot, file.getAbsolutePath());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
            showDialogIfo("Gagal memproses gambar. Silahkan coba lagi");
        }
    }

    /** Uploads the photo of the slot; once the server keeps it, its file name is the slot's photo. */
    public void upload(final String slot, final String path) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody token = RequestBody.create(ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain"), securePrefs.getString("token"));
        ServiceFile.getClientFile().PostImageSAPNew(token, parts).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                ApiContainer.progressDialog.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    ImageView image = "selesai".equals(slot) ? fotoSelesaiImage : fotoObservasiImage;
                    if ("selesai".equals(slot)) fotoSelesai = file.getName();
                    else fotoObservasi = file.getName();
                    Picasso.with(OPAObservasiInput.this).load(file).placeholder(R.drawable.temp_ic_add_photo_omas).into(image, null);
                } else {
                    showDialogIfo("Upload gagal. Silahkan coba lagi");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                ApiContainer.progressDialog.dismiss();
                showDialogIfo("Gagal terhubung ke server");
            }
        });
    }

    private void showPhoto(String name, ImageView image) {
        if (TextUtils.isEmpty(name)) return;
        Picasso.with(this).load(ApiUrls.fileBaseUrl + "ImageSAP/" + name).placeholder(R.drawable.temp_ic_photo_galery_omas)
                .error(R.drawable.temp_ic_photo_galery_omas).into(image, null);
    }

    public void showDialogIfo(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
