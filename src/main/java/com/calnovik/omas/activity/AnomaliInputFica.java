package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import java.util.Arrays;
import java.util.List;

import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;
import app.omas.ui.AnomaliSubmitCallback;
import app.omas.ui.FicaClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PICA of one OPA anomaly (written from its callers: AnomaliItemClickListener opens it from a row of
 * ListOmasObservasiAnomaliDetail with the anomaly's pid, tanggal, nrp, nama, jam_tidur, category, link_foto,
 * deskripsi_problem and status). The anomaly is shown; its category (the list's red for an anomaly, green else), the
 * problem's description and an optional photo (SAP/PostImage) go to InsertDetailAnomaliPica (AnomaliSubmitCallback,
 * whose Ok closes the form). An anomaly with its PICA (a description given) opens read only.
 */
public class AnomaliInputFica extends AppCompatActivity {
    public SharedPreferences preferences;
    public SecurePreferences securePrefs;
    public TextView namaText, tanggalText, jamTidurText, statusText;
    public Spinner categorySpinner;
    public EditText deskripsiInput;
    public ImageView fotoImage;
    public LinearLayout buttonLayout;
    public Button submitButton;
    public String linkFoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anomali_input_pica);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle("PICA Anomali OPA");
        }
        Intent intent = getIntent();
        namaText = findViewById(R.id.txt_nama);
        tanggalText = findViewById(R.id.txt_tanggal);
        jamTidurText = findViewById(R.id.txt_jam_tidur);
        statusText = findViewById(R.id.txt_status);
        categorySpinner = findViewById(R.id.spn_kategori);
        deskripsiInput = findViewById(R.id.edt_deskripsi);
        fotoImage = findViewById(R.id.img_foto);
        buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);

        namaText.setText(intent.getStringExtra("nrp") + " - " + intent.getStringExtra("nama"));
        tanggalText.setText(DateFormatter.reformatDate("yyyyMMdd", "dd-MMM-yyyy", intent.getStringExtra("tanggal")));
        jamTidurText.setText(intent.getStringExtra("jam_tidur"));
        statusText.setText(intent.getStringExtra("status"));
        List<String> categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.omas_anomali_categories)));
        String category = intent.getStringExtra("category");
        if (category != null && !categories.contains(category)) categories.add(0, category);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, categories);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        categorySpinner.setAdapter(adapter);
        if (category != null) categorySpinner.setSelection(categories.indexOf(category));

        if (TextUtils.isEmpty(intent.getStringExtra("deskripsi_problem"))) {
            fotoImage.setOnClickListener(v -> startActivityForResult(
                    new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101));
            submitButton.setOnClickListener(new FicaClickListener(this));
        } else {
            deskripsiInput.setText(intent.getStringExtra("deskripsi_problem"));
            deskripsiInput.setEnabled(false);
            categorySpinner.setEnabled(false);
            buttonLayout.setVisibility(View.GONE);
            linkFoto = intent.getStringExtra("link_foto");
            if (!TextUtils.isEmpty(linkFoto)) {
                Picasso.with(this).load(ApiUrls.fileBaseUrl + "ImageSAP/" + linkFoto).placeholder(R.drawable.temp_ic_photo_galery_omas)
                        .error(R.drawable.temp_ic_photo_galery_omas).into(fotoImage, null);
            }
        }
    }

    public void submit() {
        if (ViewUtils.isEmptyText(deskripsiInput)) {
            showDialogIfo("Silakan isi deskripsi problem terlebih dahulu !");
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

    /** FicaClickListener's submit: the form's check and confirmation. */
    public static void submitAnomali(AnomaliInputFica activity) {
        activity.submit();
    }

    public void send() {
        ClsOPAAnomali data = new ClsOPAAnomali();
        data.setPid(getIntent().getStringExtra("pid"));
        data.setNrp(getIntent().getStringExtra("nrp"));
        data.setTanggal(getIntent().getStringExtra("tanggal"));
        data.setCategory(categorySpinner.getSelectedItem().toString());
        data.setDeskripsi_problem(deskripsiInput.getText().toString().trim());
        data.setLink_foto(linkFoto);
        ProgressDialog progress = ProgressDialog.show(this, "", "Loading...");
        ServiceMtbu.getClientMtbu().InsertDetailAnomaliPica(preferences.getString("token", ""), data)
                .enqueue(new AnomaliSubmitCallback(this, progress));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            // the picked image copied, then shrunk and compressed into the app's image folder
            File folder = new File(GeneralSetting.getImagePath());
            folder.mkdirs();
            File copy = File.createTempFile("PICA_ANOMALI_", ".jpg", getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File file = new File(folder, copy.getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                DateFormatter.decodeSampledBitmap(copy, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
            } finally {
                copy.delete();
            }
            upload(file.getAbsolutePath());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
            showDialogIfo("Gambar gagal diproses. Silahkan coba lagi");
        }
    }

    /** Uploads the photo; once the server keeps it, its file name is the PICA's link_foto. */
    public void upload(String path) {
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
                    linkFoto = file.getName();
                    Picasso.with(AnomaliInputFica.this).load(file).placeholder(R.drawable.temp_ic_add_photo_omas).into(fotoImage, null);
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
