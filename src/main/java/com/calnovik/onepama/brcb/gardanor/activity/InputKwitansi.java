package com.calnovik.onepama.brcb.gardanor.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.api.ServiceCmol;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetJenisBantuan;
import com.calnovik.onepama.brcb.gardanor.model.ClsInputKwitansi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.auth.account.MessageDialogHelper;
import app.gardanor.kwitansi.callback.FileNavigateFilter;
import app.gardanor.kwitansi.callback.FileUpToFilter;
import app.gardanor.kwitansi.callback.JenisBantuanCallback;
import app.gardanor.kwitansi.callback.PathChooseListener;
import app.gardanor.kwitansi.callback.RelasiCallback;
import app.gardanor.kwitansi.callback.RumahSakitCallback;
import app.gardanor.kwitansi.callback.SaveKwitansiCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receipt (kwitansi) form of a declaration, written from its callers: InputPengajuanDeklarasi
 * opens it with the form number under "noform"; RelasiCallback fills the patient spinner with the
 * employee's relations (and the relation field), JenisBantuanCallback the category spinner with
 * the help types, RumahSakitCallback offers the hospitals for the clinic and location fields, and
 * PathChooseListener hands a chosen file of at most 200 KB to doUpload, whose answer names the
 * uploaded file. Save sends the receipt (CreateDetailBantuan) after a confirmation; the
 * SaveKwitansiCallback tells the outcome and the form stays open for the next receipt.
 */
public class InputKwitansi extends AppCompatActivity implements View.OnClickListener {

    public String noForm, jenisBantuanKode, relasi, isoDate, dialogTitle, uploadedFile;
    public List<String> jenisBantuanItems = new ArrayList<>();
    public List<String> rsList = new ArrayList<>();
    /** Cleared by RumahSakitCallback; nothing fills it. */
    public List<ClsGetJenisBantuan> jenisBantuanList = new ArrayList<>();
    public ArrayAdapter<String> pasienAdapter, kategoriAdapter;

    public Spinner pasienSpinner, kategoriSpinner;
    public EditText noFormEdit, relasiEdit, tanggalEdit, diagnosaEdit, nominalEdit, klinikEdit, lokasiEdit, fileEdit;
    public RelativeLayout masterLayout, tglLayout, pickRsLayout;
    public LinearLayout progressLayout;
    public Button saveButton, cancelButton, uploadButton;

    public MessageDialogHelper loadingDialog;
    public Calendar calendar;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_kwitansi);
        prefs = new SecurePreferences(this);
        noForm = getIntent().getStringExtra("noform");
        calendar = Calendar.getInstance();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tambah Kwitansi");
        }

        pasienSpinner = findViewById(R.id.spn_pasien);
        kategoriSpinner = findViewById(R.id.spn_kategori);
        noFormEdit = findViewById(R.id.edt_noform);
        relasiEdit = findViewById(R.id.edt_relasi);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        diagnosaEdit = findViewById(R.id.edt_diagnosa);
        nominalEdit = findViewById(R.id.edt_nominal);
        klinikEdit = findViewById(R.id.edt_klinik);
        lokasiEdit = findViewById(R.id.edt_lokasi);
        fileEdit = findViewById(R.id.edt_file);
        masterLayout = findViewById(R.id.rlt_master);
        tglLayout = findViewById(R.id.rlt_tgl);
        pickRsLayout = findViewById(R.id.pickNamaRs);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        uploadButton = findViewById(R.id.btn_upload);
        loadingDialog = new MessageDialogHelper(this);

        noFormEdit.setText(noForm);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        tglLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog picker = new DatePickerDialog(InputKwitansi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(year, month, day);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        tanggalEdit.setText(format.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
                picker.show();
            }
        });

        pickRsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showMessage("Mohon Tunggu", "Mengambil data rumah sakit...");
                ServiceCmol.getRetrofit().getRS(prefs.getString("token")).enqueue(new RumahSakitCallback(InputKwitansi.this));
            }
        });

        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceCmol.getRetrofit().getDataRelasi(prefs.getString("token")).enqueue(new RelasiCallback(this));
        ServiceCmol.getRetrofit().getDataJenisBantuan(prefs.getString("token")).enqueue(new JenisBantuanCallback(this));
    }

    /** Opens the file chooser on the last chosen path; the chosen file goes to PathChooseListener. */
    public void chooseFile() {
        new ChooserDialog().with(this)
                .withFilter(false, false, "jpg", "jpeg", "png", "pdf")
                .withStartFile(dialogTitle)
                .withChosenListener(new PathChooseListener(this))
                .withNavigateUpTo(new FileUpToFilter(this))
                .withNavigateTo(new FileNavigateFilter(this))
                .build()
                .show();
    }

    /** Uploads the file at path (UploadFAFile on the file host); the answer's file name fills the file field. */
    public void doUpload(String path) {
        File file = new File(path);
        progressLayout.setVisibility(View.VISIBLE);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), content));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        ServiceCmol.getRetrofitFile().UploadFAFile(token, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressLayout.setVisibility(View.GONE);
                ReturnValue value = response.body();
                if (response.isSuccessful() && value != null && value.isStatus()) {
                    uploadedFile = value.getFilename();
                    fileEdit.setText(uploadedFile);
                } else {
                    ApiContainer.showErrorDialog(InputKwitansi.this, "Upload file gagal");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                ApiContainer.showErrorDialog(InputKwitansi.this, "Gagal terhubung ke server. Silahkan coba lagi !");
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_upload) {
            chooseFile();
        } else if (id == R.id.btn_save) {
            String message = "";
            if (TextUtils.isEmpty(jenisBantuanKode)) {
                message = "Please choose jenis bantuan";
            } else if (ViewUtils.isEmptyText(tanggalEdit)) {
                message = "Please input tanggal";
            } else if (ViewUtils.isEmptyText(diagnosaEdit)) {
                message = "Please input diagnosa";
                diagnosaEdit.requestFocus();
            } else if (ViewUtils.isEmptyText(nominalEdit)) {
                message = "Please input nominal";
                nominalEdit.requestFocus();
            } else if (ViewUtils.isEmptyText(klinikEdit)) {
                message = "Please input nama klinik";
                klinikEdit.requestFocus();
            }
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return;
            }
            ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismissWithAnimation();
                    save();
                }
            });
        }
    }

    /** The receipt as CreateDetailBantuan takes it; the description joins clinic, date, diagnosis, amount, relation and patient. */
    public void save() {
        progressLayout.setVisibility(View.VISIBLE);
        String day = tanggalEdit.getText().toString();
        isoDate = day.replace("-", "");
        StringBuilder description = new StringBuilder();
        ViewUtils.appendEditTextValue(klinikEdit, description, "_");
        ViewUtils.appendEditTextValue(tanggalEdit, description, "_");
        ViewUtils.appendEditTextValue(diagnosaEdit, description, "_");
        ViewUtils.appendEditTextValue(nominalEdit, description, "_");
        ViewUtils.appendEditTextValue(relasiEdit, description, "_");
        description.append(pasienSpinner.getSelectedItem() == null ? "" : pasienSpinner.getSelectedItem().toString());

        ClsInputKwitansi kwitansi = new ClsInputKwitansi();
        kwitansi.setPid(UUID.randomUUID().toString());
        kwitansi.setBantuan_no_form(noFormEdit.getText().toString());
        kwitansi.setJnsbantu_kode(jenisBantuanKode);
        kwitansi.setBantu_desc(kategoriSpinner.getSelectedItem().toString());
        kwitansi.setBantuan_relasi(relasi);
        kwitansi.setBantuan_keterangan(description.toString());
        kwitansi.setBantuan_tgl_awal(isoDate);
        kwitansi.setBantuan_tgl_akhir(isoDate);
        kwitansi.setFile(uploadedFile);
        kwitansi.setSync_flag(0);
        kwitansi.setNilai_bantuan(ViewUtils.parseFloatText(nominalEdit));
        ServiceCmol.getRetrofit().CreateDetailBantuan(prefs.getString("token"), kwitansi).enqueue(new SaveKwitansiCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
