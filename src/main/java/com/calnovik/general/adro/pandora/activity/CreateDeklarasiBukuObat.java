package com.calnovik.general.adro.pandora.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.adro.pandora.model.ClsBukuObat;
import com.calnovik.general.model.ClsUploadUCaseI;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.auth.account.ContentUriCopier;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.pandora.medicine.DrugBookSubmitCallback;
import app.pandora.medicine.FilePickClickListener;
import app.pandora.medicine.ImagePickClickListener;
import app.pandora.medicine.PdfPickClickListener;
import app.pandora.medicine.SaldoLoadCallback;
import app.util.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new drug book declaration (BukuObat's "Deklarasi Baru" card): the medicine money left is shown on top
 * ("Sisa Uang Obat" of GetPersonaliaAzure, SaldoLoadCallback; its reload image asks again); the day of
 * treatment (date picker), the category, the clinic, the patient and the relation, the diagnosis, the amount
 * and the evidence. The evidence comes from the attach sheet (camera 113, gallery 3, PDF 2: FilePick-,
 * ImagePick- and PdfPickClickListener) and is uploaded at once to the file service (Mobile/Upload); Save sends
 * the declaration with the uploaded name (InsertBukuObatAzure, DrugBookSubmitCallback), an empty field or a
 * missing evidence being refused here.
 */
public class CreateDeklarasiBukuObat extends AppCompatActivity {
    public SharedPreferences prefs;
    public String saldoStatus;
    public ProgressBar saldoProgress;
    public ImageView imgLoadSaldo;
    public TextView saldoText, dateText, attachmentText;
    public Spinner categorySpinner, relationSpinner;
    public EditText clinicEdit, patientEdit, diagnosisEdit, nominalEdit;
    public Button attachButton, saveButton;
    public PhotoSourceSheet attachDialog;
    /** The camera's photo file, kept while the camera runs. */
    public String photoUri;
    /** The evidence as the file service keeps it, and its own name. */
    public String attachmentName = "", attachmentOrigName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_deklarasi_buku_obat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        saldoProgress = findViewById(R.id.prgs_saldo);
        imgLoadSaldo = findViewById(R.id.img_load_saldo);
        saldoText = findViewById(R.id.txt_saldo);
        dateText = findViewById(R.id.txt_tgl_berobat);
        categorySpinner = findViewById(R.id.spn_kategori);
        clinicEdit = findViewById(R.id.edt_klinik);
        patientEdit = findViewById(R.id.edt_pasien);
        relationSpinner = findViewById(R.id.spn_hubungan);
        diagnosisEdit = findViewById(R.id.edt_diagnosa);
        nominalEdit = findViewById(R.id.edt_nominal);
        attachmentText = findViewById(R.id.txt_attachment);
        attachButton = findViewById(R.id.btn_attachment);
        saveButton = findViewById(R.id.btn_save);

        attachDialog = new PhotoSourceSheet(new FilePickClickListener(this), new ImagePickClickListener(this), new PdfPickClickListener(this));
        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachDialog.show(getSupportFragmentManager(), "attach");
            }
        });
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog picker = new DatePickerDialog(CreateDeklarasiBukuObat.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        dateText.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // a treatment already had
                picker.getDatePicker().setMaxDate(now.getTimeInMillis());
                picker.show();
            }
        });
        imgLoadSaldo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSaldo();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadSaldo();
    }

    public void loadSaldo() {
        saldoProgress.setVisibility(View.VISIBLE);
        imgLoadSaldo.setVisibility(View.GONE);
        ApiClient.createService().getPersonaliaAzure(prefs.getString("token", "")).enqueue(new SaldoLoadCallback(this));
    }

    public void save() {
        String nominal = nominalEdit.getText().toString().trim();
        if (TextUtils.isEmpty(dateText.getText()) || TextUtils.isEmpty(clinicEdit.getText().toString().trim())
                || TextUtils.isEmpty(patientEdit.getText().toString().trim()) || TextUtils.isEmpty(diagnosisEdit.getText().toString().trim())
                || nominal.isEmpty()) {
            showDialogIfo("Semua field harus diisi");
            return;
        }
        if (attachmentName.isEmpty()) {
            showDialogIfo("Upload bukti pengobatan terlebih dahulu");
            return;
        }
        ClsBukuObat declaration = new ClsBukuObat();
        declaration.setNrp(prefs.getString("username", ""));
        declaration.setDistrict(prefs.getString("district", ""));
        declaration.setTgl_berobat(dateText.getText().toString());
        declaration.setKategori(categorySpinner.getSelectedItem().toString());
        declaration.setNama_klinik(clinicEdit.getText().toString().trim());
        declaration.setPasien(patientEdit.getText().toString().trim());
        declaration.setHubungan(relationSpinner.getSelectedItem().toString());
        declaration.setDiagnosa(diagnosisEdit.getText().toString().trim());
        declaration.setNominal(Integer.parseInt(nominal));
        declaration.setAttc_url(attachmentName);
        declaration.setAttc_orig_filename(attachmentOrigName);
        declaration.setIsfix(0);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiClient.createService().insertBukuObatAzure(prefs.getString("token", ""), declaration)
                .enqueue(new DrugBookSubmitCallback(this, progressDialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 113 && photoUri != null) {
            upload(new File(photoUri));
        } else if ((requestCode == 3 || requestCode == 2) && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String name = uri.getLastPathSegment() == null ? "evidence" : new File(uri.getLastPathSegment()).getName();
            if (requestCode == 2 && !name.toLowerCase(Locale.ROOT).endsWith(".pdf")) name = name + ".pdf";
            String copy = new ContentUriCopier().copyUriToCache(this, uri, name);
            if (copy == null) {
                new SnackbarHelper(this, "File tidak dapat dibaca", "merah");
                return;
            }
            upload(new File(copy));
        }
    }

    /** Sends the evidence to the file service; its kept name goes with the declaration. */
    public void upload(final File file) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Upload....");
        progressDialog.show();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        RequestBody token = RequestBody.create(MultipartBody.FORM, prefs.getString("token", ""));
        ApiClient.createBackupService().uploadFile(token, parts).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                progressDialog.dismiss();
                ClsUploadUCaseI result = response.body();
                if (!response.isSuccessful() || result == null || !result.isStatus() || result.getFilename() == null || result.getFilename().isEmpty()) {
                    new SnackbarHelper(CreateDeklarasiBukuObat.this, "Upload bukti gagal", "merah");
                    return;
                }
                attachmentName = result.getFilename().get(0);
                attachmentOrigName = file.getName();
                attachmentText.setText(attachmentOrigName);
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }

    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
