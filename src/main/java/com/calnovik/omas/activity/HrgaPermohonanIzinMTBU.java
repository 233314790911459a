package com.calnovik.omas.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPermohonanIzinOmas;
import com.calnovik.omas.model.ClsReturnMessageOmas;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsUploadUCaseI;
import com.calnovik.onepama.omas.R;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.FilePicker;
import app.omas.ui.AboutMeCallback;
import app.omas.ui.DoctorListCallback;
import app.omas.ui.FinishClickListener;
import app.omas.ui.LeaveQuotaCallback;
import app.omas.ui.LeaveRuleCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MTBU permit request (header from the permit lists' (+)): the employee (AboutMeCallback), his
 * leave balance (LeaveQuotaCallback), the site's date rule (LeaveRuleCallback: the earliest start and
 * end, and the longest permit of each category) and the site's doctors (DoctorListCallback). A sick
 * permit (SKD) names its doctor and diagnosis; a leave permit is cut from the leave balance and may
 * not be longer than it. The supporting file is uploaded when picked; the request goes out with
 * ServiceMtbu's InsertPermohonanIzin.
 */
public class HrgaPermohonanIzinMTBU extends AppCompatActivity {
    public TextView fullNameText, positionText, unitText, leaveInfoText;
    public LinearLayout progressLayout, contentLayout;
    public RadioGroup kategoriGroup;
    public RadioButton skdButton, cutiButton;
    public LinearLayout doctorLayout;
    public Spinner doctorSpinner;
    public EditText doctorField, diagnosaEdit, keperluanEdit, awalEdit, akhirEdit, fileNameEdit;
    public RelativeLayout startDateRow, endDateRow;
    public ImageView attachmentView;
    public Button submitButton, cancelButton;
    public SecurePreferences prefs;
    public String header, ruleDate, imagePath;
    public Calendar calendar = Calendar.getInstance();
    public Calendar awalCalendar = Calendar.getInstance();
    public Calendar akhirCalendar = Calendar.getInstance();
    public DatePickerDialog startPicker, endPicker;
    /** Days from the rule date to the earliest start and end: SKD, then the leave permit (Alt). */
    public int startDays, endDays, startDaysAlt, endDaysAlt;
    /** The longest permit in days: SKD, then the leave permit (Alt). */
    public int maxDays, maxDaysAlt;
    /** The leave balance in days (annual plus long leave plus three). */
    public int totalLeave = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_permohonan_izin_mtbu);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        fullNameText = findViewById(R.id.nama);
        positionText = findViewById(R.id.jabatan);
        unitText = findViewById(R.id.unit);
        leaveInfoText = findViewById(R.id.tv_sisa_cuti);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        contentLayout = findViewById(R.id.lnr_master);
        kategoriGroup = findViewById(R.id.rgKategori);
        skdButton = findViewById(R.id.rbSKD);
        cutiButton = findViewById(R.id.rbCuti);
        doctorLayout = findViewById(R.id.lnr_status_dokter);
        doctorSpinner = findViewById(R.id.spn_dokter);
        doctorField = findViewById(R.id.edt_dokter);
        diagnosaEdit = findViewById(R.id.edt_diagnosa);
        keperluanEdit = findViewById(R.id.edt_keterangan);
        awalEdit = findViewById(R.id.edt_awal);
        akhirEdit = findViewById(R.id.edt_akhir);
        fileNameEdit = findViewById(R.id.nama_file);
        startDateRow = findViewById(R.id.datePickA);
        endDateRow = findViewById(R.id.datePickB);
        attachmentView = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new FinishClickListener(this));
        startDateRow.setOnClickListener(v -> startPicker.show());
        endDateRow.setOnClickListener(v -> endPicker.show());
        // a category has its own earliest days: the pickers are set up again and the dates cleared
        kategoriGroup.setOnCheckedChangeListener((group, checkedId) -> {
            doctorLayout.setVisibility(checkedId == R.id.rbSKD ? View.VISIBLE : View.GONE);
            applyRule();
        });
        attachmentView.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Bukti Pendukung").pick(this, 102);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
        submitButton.setOnClickListener(v -> {
            String error = "";
            if (kategoriGroup.getCheckedRadioButtonId() == -1) error = "Please select Kategori";
            else if (skdButton.isChecked() && ViewUtils.isEditTextEmpty(doctorField)) error = "Please input Dokter";
            else if (skdButton.isChecked() && ViewUtils.isEditTextEmpty(diagnosaEdit)) error = "Please input Diagnosa";
            else if (ViewUtils.isEditTextEmpty(fileNameEdit)) error = "Please upload Bukti Pendukung";
            else if (ViewUtils.isEditTextEmpty(keperluanEdit)) error = "Please input Keterangan";
            else if (ViewUtils.isEditTextEmpty(awalEdit)) error = "Please input Awal Ijin";
            else if (ViewUtils.isEditTextEmpty(akhirEdit)) error = "Please input Akhir Ijin";
            else if (cutiButton.isChecked() && days() > totalLeave) error = "Lama izin melebihi sisa cuti (" + totalLeave + " hari)";
            if (!TextUtils.isEmpty(error)) {
                ApiContainer.showErrorDialog(this, error);
            } else {
                ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes", "No",
                        (SweetAlertDialog dialog) -> {
                            dialog.dismissWithAnimation();
                            submitIzin();
                        });
            }
        });

        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        String token = prefs.getString("token");
        ServiceMtbu.getClientHrga().getAboutMe(token, prefs.getString("pid_user")).enqueue(new AboutMeCallback(this));
        ServiceHrga.getClientHrga().CheckProfileHrga(token).enqueue(new LeaveQuotaCallback(this));
        ServiceHrga.getClientHrga().GetSiteRule(token, prefs.getString("district")).enqueue(new LeaveRuleCallback(this));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ServiceMtbu.getClientHrga().ReadListDokterMtbu(token).enqueue(new DoctorListCallback(this, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The start picker from its earliest day (the rule date plus the category's start days). */
    public void setMinDate(long minDate) {
        progressLayout.setVisibility(View.GONE);
        startPicker = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, month, day) -> {
            awalCalendar.set(year, month, day);
            updateDateField(awalEdit, awalCalendar);
        }, awalCalendar.get(Calendar.YEAR), awalCalendar.get(Calendar.MONTH), awalCalendar.get(Calendar.DAY_OF_MONTH));
        startPicker.getDatePicker().setMinDate(minDate);
    }

    /** The end picker from its earliest day; once a start is picked it ends the category's longest permit later. */
    public void setMaxDate(long minDate) {
        endPicker = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, month, day) -> {
            akhirCalendar.set(year, month, day);
            updateDateField(akhirEdit, akhirCalendar);
        }, akhirCalendar.get(Calendar.YEAR), akhirCalendar.get(Calendar.MONTH), akhirCalendar.get(Calendar.DAY_OF_MONTH));
        endPicker.getDatePicker().setMinDate(minDate);
        if (!ViewUtils.isEditTextEmpty(awalEdit)) {
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(awalCalendar.getTimeInMillis());
            last.add(Calendar.DATE, (skdButton.isChecked() ? maxDays : maxDaysAlt) - 1);
            endPicker.getDatePicker().setMaxDate(last.getTimeInMillis());
        }
    }

    /** The pickers of the checked category from the rule date; the chosen dates are cleared. */
    public final void applyRule() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(calendar.getTimeInMillis());
        start.add(Calendar.DATE, skdButton.isChecked() ? startDays : startDaysAlt);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(calendar.getTimeInMillis());
        end.add(Calendar.DATE, skdButton.isChecked() ? endDays : endDaysAlt);
        awalEdit.setText("");
        akhirEdit.setText("");
        setMinDate(start.getTimeInMillis());
        setMaxDate(end.getTimeInMillis());
    }

    /** A picked start clears the end, whose picker then runs from that start. */
    public void updateDateField(EditText field, Calendar picked) {
        ViewUtils.setFormattedDate(picked, new SimpleDateFormat("yyyy-MM-dd", Locale.US), field);
        if (field == awalEdit) {
            akhirEdit.setText("");
            setMaxDate(picked.getTimeInMillis());
        }
    }

    /** The permit's days, its first and last day counted. */
    public final int days() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long span = format.parse(akhirEdit.getText().toString()).getTime() - format.parse(awalEdit.getText().toString()).getTime();
            return (int) (span / (24L * 60 * 60 * 1000)) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Uri selectedUri = data.getData();
            String filename = DateFormatter.formatNow("yyyyMMddHHmmss") + "_" + ApiContainer.randomDigits(8) + "."
                    + ApiContainer.getFileExtension(this, selectedUri);
            imagePath = new ContentUriCopier().copyUriToCache(this, selectedUri, filename);
            if (ViewUtils.fileLengthDivided(imagePath, 1024L) <= 2000L) {
                doUpload(imagePath);
            } else {
                ApiContainer.showErrorDialog(this, "Maximum file size 2MB");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Bukti Pendukung").pick(this, 102);
        } else if (requestCode == 1) {
            ApiContainer.showErrorDialog(this, "Permission Denied");
        }
    }

    /** The supporting file goes to the file service; its name is kept once the upload succeeds. */
    public final void doUpload(String path) {
        DateFormatter.showProgress(this, "Uploading file...");
        File file = new File(path);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        ViewUtils.addFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), files);
        RequestBody user = RequestBody.create(MultipartBody.FORM, prefs.getString("token"));
        ApiContainer.createFileService().uploadMobile(user, files).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    fileNameEdit.setText(file.getName());
                } else {
                    ApiContainer.showErrorDialog(HrgaPermohonanIzinMTBU.this,
                            "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                dismissProgress();
                ApiContainer.showErrorDialog(HrgaPermohonanIzinMTBU.this,
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /** "H" marks a sick permit (with its doctor), a leave permit goes with an empty code and is cut from the leave. */
    public final void submitIzin() {
        ClsPermohonanIzinOmas izin = new ClsPermohonanIzinOmas();
        izin.nrp = prefs.getString("nrp");
        izin.district = prefs.getString("district");
        izin.kode = skdButton.isChecked() ? "H" : "";
        izin.awal = awalEdit.getText().toString();
        izin.akhir = akhirEdit.getText().toString();
        izin.keperluan = keperluanEdit.getText().toString();
        izin.skd = fileNameEdit.getText().toString();
        if (skdButton.isChecked()) {
            izin.nama_dokter = doctorField.getText().toString();
            izin.diagnosa = diagnosaEdit.getText().toString();
        } else {
            izin.potong_cuti = true;
        }
        DateFormatter.showProgress(this, "Loading...");
        ServiceMtbu.getClientHrga().InsertPermohonanIzin(prefs.getString("token"), izin).enqueue(new Callback<ClsReturnMessageOmas>() {
            @Override
            public void onResponse(Call<ClsReturnMessageOmas> call, Response<ClsReturnMessageOmas> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().status) {
                    ApiContainer.showSuccessWithCallback(HrgaPermohonanIzinMTBU.this, response.body().remarks, dialog -> finish());
                } else if (response.isSuccessful() && response.body() != null) {
                    ApiContainer.showErrorDialog(HrgaPermohonanIzinMTBU.this, response.body().remarks);
                } else {
                    ApiContainer.showRetryDialog(HrgaPermohonanIzinMTBU.this, v -> submitIzin());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessageOmas> call, Throwable t) {
                dismissProgress();
                ApiContainer.showRetryDialog(HrgaPermohonanIzinMTBU.this, v -> submitIzin());
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
