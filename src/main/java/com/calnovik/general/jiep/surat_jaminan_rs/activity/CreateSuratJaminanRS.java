package com.calnovik.general.jiep.surat_jaminan_rs.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsCreateGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataKaryawan;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsGetDataRS;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsHubungan;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListKeluarga;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsPicContact;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The create form of a hospital guarantee letter (surat jaminan RS), opened by CreateSuratJaminanRSAgreement once
 * its agreement box is ticked. Written from its callers: the agreement screen starts it with the "header" extra;
 * ApiService's getDataRS (MobileAppsServices/getDataKeluarga) gives the employee (data_kary), his family
 * (list_keluarga, the patient picker), the family statuses (list_status_keluarga), the hospitals (list_rs, the
 * hospital picker) and the HC contacts (pic); the cover letter goes up through UploadApi's UploadGLetter (its
 * server file name is what the letter sends); ApiService's CreateGLetter sends ClsCreateGLetter, whose fields are
 * those RevisiJaminanRS sends for a revised letter. The checks are RevisiJaminanRS's (the first missing field is
 * told), and so is the 200 KB limit of a picked file.
 */
public class CreateSuratJaminanRS extends AppCompatActivity {

    /** Request code of the document picker that brings the cover letter. */
    public static final int PICK_FILE = 1;

    public SharedPreferences prefs;
    public String header;
    public SessionChecker sessionChecker;

    public RelativeLayout prgsMaster, failedConnect, rltMaster, pickTglRencana, pickNamaRs;
    public Button btnTryAgain, btnSubmit, btnCancel;
    public TextView txtNrp, txtNamaKaryawan, txtDivisi, txtDistrik;
    public Spinner spnPasien, spnStatusKel;
    public EditText edtNamaPasien, edtTglRencana, edtRumahSakit, edtEmailRs, edtAlamatRs, edtDiagnosa, edtNamaFile;
    public ImageView attachment;
    public LinearLayout lnrPic;
    public Calendar calendar;

    public ClsGetDataRS dataRS;
    public ClsDataKaryawan employee;
    public List<ClsListKeluarga> family = new ArrayList<>();
    public List<ClsHubungan> statusList = new ArrayList<>();
    public List<ClsListRS> hospitals = new ArrayList<>();
    public String statusKeluarga;
    public ClsListRS selectedHospital;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_surat_jaminan_rs);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        prgsMaster = findViewById(R.id.prgs_master);
        failedConnect = findViewById(R.id.failled_connect);
        rltMaster = findViewById(R.id.rlt_master);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);
        btnCancel = findViewById(R.id.btn_cancel);
        txtNrp = findViewById(R.id.nrp);
        txtNamaKaryawan = findViewById(R.id.nama_karyawan);
        txtDivisi = findViewById(R.id.divisi);
        txtDistrik = findViewById(R.id.distrik);
        spnPasien = findViewById(R.id.spn_pasien);
        spnStatusKel = findViewById(R.id.spn_status_kel);
        edtNamaPasien = findViewById(R.id.nama_pasien);
        edtTglRencana = findViewById(R.id.tgl_rencana);
        pickTglRencana = findViewById(R.id.pickTglRencana);
        edtRumahSakit = findViewById(R.id.rumah_sakit);
        pickNamaRs = findViewById(R.id.pickNamaRs);
        edtEmailRs = findViewById(R.id.email_rs);
        edtAlamatRs = findViewById(R.id.alamat_rs);
        edtDiagnosa = findViewById(R.id.diagnosa);
        edtNamaFile = findViewById(R.id.nama_file);
        attachment = findViewById(R.id.attachment);
        lnrPic = findViewById(R.id.lnr_pic);

        calendar = Calendar.getInstance();
        edtTglRencana.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));

        btnTryAgain.setOnClickListener(v -> getData());
        btnCancel.setOnClickListener(v -> finish());
        pickTglRencana.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        edtTglRencana.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        edtTglRencana.setOnClickListener(v -> pickTglRencana.performClick());
        pickNamaRs.setOnClickListener(v -> showHospitalPicker());
        edtRumahSakit.setOnClickListener(v -> showHospitalPicker());
        attachment.setOnClickListener(v -> openFile());
        btnSubmit.setOnClickListener(v -> confirmSubmit());

        getData();
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    /** Loads the employee, his family, the statuses, the hospitals and the HC contacts. */
    public final void getData() {
        prgsMaster.setVisibility(View.VISIBLE);
        rltMaster.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        ApiClient.getInstance().getDataRS(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new Callback<ClsGetDataRS>() {
                    @Override
                    public void onResponse(Call<ClsGetDataRS> call, Response<ClsGetDataRS> response) {
                        prgsMaster.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null || response.body().getData_kary() == null) {
                            failedConnect.setVisibility(View.VISIBLE);
                            return;
                        }
                        showData(response.body());
                        rltMaster.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ClsGetDataRS> call, Throwable t) {
                        prgsMaster.setVisibility(View.GONE);
                        failedConnect.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void showData(ClsGetDataRS data) {
        dataRS = data;
        employee = data.getData_kary();
        family = data.getList_keluarga() != null ? data.getList_keluarga() : new ArrayList<>();
        statusList = data.getList_status_keluarga() != null ? data.getList_status_keluarga() : new ArrayList<>();
        hospitals = new ArrayList<>();
        if (data.getList_rs() != null) {
            for (ClsListRS rs : data.getList_rs()) if (rs.isActive()) hospitals.add(rs);
        }

        txtNrp.setText(employee.getNrp());
        txtNamaKaryawan.setText(employee.getName());
        txtDivisi.setText(employee.getDiv_code());
        txtDistrik.setText(employee.getDstrct_code());

        final List<String> statusLabels = new ArrayList<>();
        for (ClsHubungan s : statusList) statusLabels.add(s.getField_value());
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, statusLabels);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnStatusKel.setAdapter(statusAdapter);
        spnStatusKel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                statusKeluarga = statusLabels.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The patient picker: the first entry asks for a pick; a family member fills the patient's name and
        // selects his family status.
        List<String> familyLabels = new ArrayList<>();
        familyLabels.add(getString(R.string.gletter_pick_patient));
        for (ClsListKeluarga k : family) familyLabels.add(k.getNAME() + " (" + k.getDESKRIPSI() + ")");
        ArrayAdapter<String> familyAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, familyLabels);
        familyAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnPasien.setAdapter(familyAdapter);
        spnPasien.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pickPatient(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lnrPic.removeAllViews();
        List<ClsPicContact> pics = data.getPic() != null ? data.getPic() : new ArrayList<>();
        for (ClsPicContact pic : pics) {
            TextView row = new TextView(this);
            row.setTextColor(0xDE000000);
            row.setPadding(0, 4, 0, 4);
            String ext = TextUtils.isEmpty(pic.getContact_ext()) ? "" : " ext. " + pic.getContact_ext();
            row.setText(pic.getContact_name() + "\n" + pic.getContact_mail() + " / " + pic.getContact_phone() + ext);
            lnrPic.addView(row);
        }
    }

    /** A family member (index in list_keluarga) as the patient; -1 clears the pick. */
    public void pickPatient(int index) {
        if (index < 0 || index >= family.size()) {
            edtNamaPasien.setText("");
            return;
        }
        ClsListKeluarga member = family.get(index);
        edtNamaPasien.setText(member.getNAME());
        for (int i = 0; i < statusList.size(); i++) {
            ClsHubungan s = statusList.get(i);
            if (s.getField_name().equalsIgnoreCase(member.getRELASI()) || s.getField_value().equalsIgnoreCase(member.getDESKRIPSI())) {
                spnStatusKel.setSelection(i);
                statusKeluarga = s.getField_value();
                break;
            }
        }
    }

    /** The hospital picker: the active hospitals; a pick fills the name, email and address of the hospital. */
    public void showHospitalPicker() {
        String[] names = new String[hospitals.size()];
        for (int i = 0; i < names.length; i++) names[i] = hospitals.get(i).getNama_rs() + "\n" + hospitals.get(i).getAlamat_rs();
        new AlertDialog.Builder(this)
                .setTitle(R.string.gletter_hospital_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickHospital(hospitals.get(which));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void pickHospital(ClsListRS rs) {
        selectedHospital = rs;
        edtRumahSakit.setText(rs.getNama_rs());
        edtEmailRs.setText(rs.getEmail_rs());
        edtAlamatRs.setText(rs.getAlamat_rs());
    }

    /** The document picker for the cover letter (a picture, a PDF or a zip, as RevisiJaminanRS allows). */
    public void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "application/pdf", "application/zip"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.gletter_pick_file)), PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        if (name == null) name = "surat_pengantar";
        name = name.substring(name.lastIndexOf('/') + 1);
        File copy = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            showDialogInfo(getString(R.string.gletter_upload_failed));
            return;
        }
        uploadFile(copy.getAbsolutePath());
    }

    /** Sends the cover letter; a file over 200 KB is refused here, as RevisiJaminanRS refuses it. */
    public void uploadFile(String path) {
        File file = new File(path);
        if (file.length() / 1024L > 200L) {
            showDialogInfo(getString(R.string.gletter_max_file));
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.gletter_uploading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().UploadGLetter(token, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    edtNamaFile.setText(result.getFilename());
                } else {
                    showDialogInfo(getString(R.string.gletter_upload_failed));
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogInfo(getString(R.string.gletter_upload_failed));
            }
        });
    }

    /** The first missing field, in the form's order (RevisiJaminanRS's checks); null when all are given. */
    public String missingField() {
        if (TextUtils.isEmpty(edtNamaPasien.getText().toString().trim())) return "Please enter Nama Pasien";
        if (TextUtils.isEmpty(statusKeluarga)) return "Please choose Status Keluarga";
        if (TextUtils.isEmpty(edtTglRencana.getText().toString().trim())) return "Please enter Tanggal Rencana";
        if (TextUtils.isEmpty(edtRumahSakit.getText().toString().trim())) return "Please enter Rumah Sakit";
        if (TextUtils.isEmpty(edtEmailRs.getText().toString().trim())) return "Please enter Email Rumah Sakit";
        if (TextUtils.isEmpty(edtAlamatRs.getText().toString().trim())) return "Please enter Alamat Rumah Sakit";
        if (TextUtils.isEmpty(edtDiagnosa.getText().toString().trim())) return "Please enter Diagnosa Awal";
        if (TextUtils.isEmpty(edtNamaFile.getText().toString().trim())) return "Please upload Surat Pengantar";
        return null;
    }

    public void confirmSubmit() {
        String missing = missingField();
        if (missing != null) {
            showDialogInfo(missing);
            return;
        }
        LovelyStandardDialog confirm = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirm.setTopColorRes(R.color.colorPrimary);
        confirm.setButtonsColorRes(R.color.colorPrimary);
        confirm.setTitle("Confirm");
        confirm.setMessage("Are you sure the data is correct?");
        confirm.setPositiveButton("Yes", v -> submitLetter());
        confirm.setNegativeButton("No", null);
        confirm.show();
    }

    /** Sends the letter (CreateGLetter) from what the form shows. */
    public void submitLetter() {
        ClsCreateGLetter model = new ClsCreateGLetter();
        model.setNrp(txtNrp.getText().toString());
        model.setNama_kary(txtNamaKaryawan.getText().toString());
        model.setEmail_kary(employee.getEmail_internet());
        model.setDivisi(txtDivisi.getText().toString());
        model.setDistrik(txtDistrik.getText().toString());
        model.setNama_pasien(edtNamaPasien.getText().toString());
        model.setStatus_keluarga(statusKeluarga);
        model.setTgl_rencana(edtTglRencana.getText().toString());
        model.setNama_rs(edtRumahSakit.getText().toString());
        model.setEmail_rs(edtEmailRs.getText().toString());
        model.setAlamat_rs(edtAlamatRs.getText().toString());
        model.setDiagnosa(edtDiagnosa.getText().toString());
        model.setFile_surat_pengantar(edtNamaFile.getText().toString());

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiClient.getInstance().CreateGLetter(prefs.getString("token", ""), model).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue result = response.body();
                if (!response.isSuccessful() || result == null) {
                    showErrorDialog();
                } else if (result.isStatus()) {
                    LovelyStandardDialog done = new LovelyStandardDialog(CreateSuratJaminanRS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    done.setTopColorRes(R.color.approved);
                    done.setTitle("Info");
                    done.setMessage(result.getRemarks());
                    done.setCancelable(false);
                    done.setPositiveButton("Ok", v -> finish());
                    done.show();
                } else {
                    showDialogInfo(result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showErrorDialog();
            }
        });
    }

    public void showErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", v -> submitLetter());
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    public void showDialogInfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
