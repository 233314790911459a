/*
 * Runs a form screen that builds a ClsPermohonanIzin from one of three radio-selected categories,
 * two dates, text fields and an uploaded supporting file, then sends it with InsertPermohonanIzin.
 * onCreate wires views and listeners, starts the GetSiteRule and getListRS calls, and finally
 * checks skdButton so that its listener sets the spinner adapter and resets both date pickers. A
 * photo (request 111) or picked file (request 102) is compressed or copied into imagePath and sent
 * by doUpload, whose success writes the file name into fileNameInput. That text is later sent as
 * the Skd value, deleted on the server when replaced by a new photo, and deleted when the user
 * leaves with back.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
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
import androidx.core.content.FileProvider;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsPermohonanIzin;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsRS;
import com.calnovik.onepama.model.ClsRsResult;
import com.calnovik.onepama.model.ClsUploadUCaseI;

import app.util.ApiContainer;
import app.talrevio.callback.PermissionDateCallback;
import app.talrevio.callback.PermissionUploadCallback;
import app.talrevio.callback.PermissionEmptyCallback;
import app.auth.account.DateFormatter;
import app.auth.account.ContentUriCopier;
import app.auth.account.FilePicker;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.play.core.splitcompat.SplitCompat;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class HrgaPermohonanIzin extends AppCompatActivity {

    public AutoCompleteTextView dokterInput;
    public Button submitButton, cancelButton, tryAgainButton;
    /**
     * Action bar title, read from the launching intent's "header" extra.
     */
    public String header;
    public LinearLayout progressLayout, failedConnectLayout, statusDokterLayout, masterLayout;
    public SecurePreferences prefs;
    public RadioGroup kategoriGroup, dokterStatusGroup;
    public RadioButton skdButton, cutiButton, kerjasamaButton, ijinPkbButton;
    /**
     * fileNameInput holds the name of the file accepted by the upload service, not user-typed
     * text; its being empty or not decides whether an old upload must be deleted.
     */
    public EditText diagnosaInput, keteranganInput, awalInput, akhirInput, fileNameInput;
    public Spinner pkbSpinner;
    public TextView nrpView, districtView;
    public ImageView attachmentView, cameraView;
    /**
     * Entries for pkbSpinner while ijinPkbButton is checked, filled from data_izin in loadRsData.
     */
    public List<String> izinOptions = new ArrayList<>();
    /**
     * Entries for pkbSpinner while skdButton is checked: a fixed first entry followed by each
     * hospital name. The adapter wraps this same list object, so items added later show up after
     * notifyDataSetChanged.
     */
    public List<String> rsOptions = new ArrayList<>();

    /**
     * Replaced on every SKD or Ijin PKB selection; loadRsData notifies whichever adapter is
     * current, so one must exist before that response arrives.
     */
    public ArrayAdapter<String> dropdownAdapter;
    /**
     * Rebuilt by setupStartDatePicker and setupEndDatePicker; the row click listeners read these
     * fields at click time, so they always show the most recently built dialog.
     */
    public DatePickerDialog startDatePicker, endDatePicker;

    /**
     * awalCalendar and akhirCalendar hold the picked dates and seed each rebuilt dialog's initial
     * date; todayCalendar is fixed at creation and is the base for the per-category minimum dates.
     */
    public Calendar awalCalendar, akhirCalendar, todayCalendar;
    public RelativeLayout startDateRow, endDateRow, keteranganPkbLayout;
    /**
     * Days added to todayCalendar to get a category's earliest selectable date, e.g. an offset of
     * 2 on the 10th makes the 12th the first allowed day. They are public and read only when a
     * category button becomes checked, so a value set later applies from the next selection.
     */
    public Integer skdDayOffset = 0;
    public Integer ijinPkbDayOffset = 0;
    public Integer cutiDayOffset = 0;
    public Integer skdEndDayOffset = 0;
    public Integer ijinPkbEndDayOffset = 0;
    public Integer cutiEndDayOffset = 0;
    public Integer skdSiteRule;
    public Integer ijinPkbSiteRule;
    public Integer cutiSiteRule;

    /**
     * Path of the latest local file: set by createImageFile before the camera runs, then replaced
     * by the compressed copy or by the cached copy of a picked file; doUpload uploads from it.
     */
    public String imagePath;

    public String  pendingText;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_permohonan_izin);

        header = getIntent().getStringExtra("header");
        DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

        prefs = new SecurePreferences(HrgaPermohonanIzin.this);
        awalCalendar = Calendar.getInstance();
        akhirCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();

        submitButton = this.findViewById(R.id.btn_submit);
        cancelButton = this.findViewById(R.id.btn_cancel);
        tryAgainButton = this.findViewById(R.id.btn_try_again);
        failedConnectLayout = this.findViewById(R.id.lnr_failed_connect);
        progressLayout = this.findViewById(R.id.lnr_prgs_master);
        keteranganPkbLayout = this.findViewById(R.id.rlt_keterangan_pkb);
        masterLayout = this.findViewById(R.id.lnr_master);
        dokterInput = this.findViewById(R.id.at_dokter);
        nrpView = this.findViewById(R.id.nrp);
        districtView = this.findViewById(R.id.district);
        kategoriGroup = this.findViewById(R.id.rgKategori);
        dokterStatusGroup = this.findViewById(R.id.rgDokter);
        skdButton = this.findViewById(R.id.rbSKD);
        cutiButton = this.findViewById(R.id.rbCuti);
        kerjasamaButton = this.findViewById(R.id.rbKerjasama);
        RadioButton bukanKerjasamaButton = this.findViewById(R.id.rbNonKerjasama);
        ijinPkbButton = this.findViewById(R.id.rbIjinPkb);
        statusDokterLayout = this.findViewById(R.id.lnr_status_dokter);
        diagnosaInput = this.findViewById(R.id.edt_diagnosa);
        keteranganInput = this.findViewById(R.id.edt_keterangan);
        awalInput = this.findViewById(R.id.edt_awal);
        akhirInput = this.findViewById(R.id.edt_akhir);
        fileNameInput = this.findViewById(R.id.nama_file);
        pkbSpinner = this.findViewById(R.id.spn_pkb);
        attachmentView = this.findViewById(R.id.attachment);
        cameraView = this.findViewById(R.id.camera);
        startDateRow = this.findViewById(R.id.datePickA);
        endDateRow = this.findViewById(R.id.datePickB);


        ActionBar action = getSupportActionBar();
        if (action!=null){
            action.setDisplayHomeAsUpEnabled(true);
            action.setHomeButtonEnabled(true);
            action.setTitle(header);
        }

        cancelButton.setOnClickListener(v -> finish());
        // Retry reuses loadRsData, which resets the three layouts to the loading state itself.
        tryAgainButton.setOnClickListener(v -> loadRsData());
        submitButton.setOnClickListener(v -> {
            // Rules are checked in order and only the first failure is shown; Status Dokter,
            // Dokter and Diagnosa are required only under SKD, while the supporting file,
            // Keterangan and both dates are required for every category.
            String error = "";
            if(kategoriGroup.getCheckedRadioButtonId() == -1){
                error = "Please select Kategori";
            } else if(skdButton.isChecked() && dokterStatusGroup.getCheckedRadioButtonId() == -1){
                error = "Please select Status Dokter";
            } else if(ViewUtils.isEmptyAutoComplete(dokterInput) && skdButton.isChecked()){
                error = "Please input Dokter";
            } else if(ViewUtils.isEmptyTextD(diagnosaInput) && skdButton.isChecked()){
                error = "Please input Diagnosa";
            } else if(ViewUtils.isEmptyTextD(fileNameInput)){
                error = "Please upload Bukti Pendukung";
            }else if(ViewUtils.isEmptyTextD(keteranganInput)){
                error = "Please input Keterangan";
            } else if(ViewUtils.isEmptyTextD(awalInput)){
                error = "Please input Awal Ijin";
            } else if(ViewUtils.isEmptyTextD(akhirInput)){
                error = "Please input Akhir Ijin";
            }

            if(!TextUtils.isEmpty(error)) {
                ApiContainer.showErrorDialog(HrgaPermohonanIzin.this, error);
            } else {
                // Only confirming this dialog sends the request, and submitIzin reads the fields
                // again at that moment.
                ApiContainer.showProblemBanner(HrgaPermohonanIzin.this, "Confirm",
                        "Are you sure the data is correct?",
                        "Yes", "No", (SweetAlertDialog.OnSweetClickListener) dialog -> submitIzin());
            }
        });
        // Each category listener acts only on becoming checked, since the group also reports the
        // button being unchecked. It resets both pickers' minimum to today plus that category's
        // offset and clears both dates, because dates chosen under another category's minimum may
        // fall before the new one.
        skdButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                statusDokterLayout.setVisibility(View.VISIBLE);
                keteranganPkbLayout.setVisibility(View.VISIBLE);
                // SKD points the spinner at rsOptions and Ijin PKB points it at izinOptions; Cuti
                // leaves the adapter as it was but hides the spinner's layout.
                dropdownAdapter = new ArrayAdapter<>(HrgaPermohonanIzin.this, R.layout.item_spinner, rsOptions);
                dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                pkbSpinner.setAdapter(dropdownAdapter);
                Calendar cal = Calendar.getInstance();
                // Copies todayCalendar into a fresh Calendar so adding the offset never shifts the
                // shared base date.
                cal.setTimeInMillis(todayCalendar.getTimeInMillis());
                cal.add(Calendar.DATE, skdDayOffset);
                setupStartDatePicker(cal.getTimeInMillis());
                setupEndDatePicker(cal.getTimeInMillis());
                awalInput.setText("");
                akhirInput.setText("");
            }
        });
        cutiButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                statusDokterLayout.setVisibility(View.GONE);
                keteranganPkbLayout.setVisibility(View.GONE);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(todayCalendar.getTimeInMillis());
                cal.add(Calendar.DATE, cutiDayOffset);
                setupStartDatePicker(cal.getTimeInMillis());
                setupEndDatePicker(cal.getTimeInMillis());
                awalInput.setText("");
                akhirInput.setText("");
            }
        });
        ijinPkbButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                statusDokterLayout.setVisibility(View.GONE);
                keteranganPkbLayout.setVisibility(View.VISIBLE);
                dropdownAdapter = new ArrayAdapter<>(HrgaPermohonanIzin.this, R.layout.item_spinner, izinOptions);
                dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                pkbSpinner.setAdapter(dropdownAdapter);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(todayCalendar.getTimeInMillis());
                cal.add(Calendar.DATE, ijinPkbDayOffset);
                setupStartDatePicker(cal.getTimeInMillis());
                setupEndDatePicker(cal.getTimeInMillis());
                awalInput.setText("");
                akhirInput.setText("");
            }
        });
        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing both are
        // requested with code 2, and onRequestPermissionsResult opens the camera once granted.
        cameraView.setOnClickListener(v -> {
            int Permission1 = ContextCompat.checkSelfPermission(HrgaPermohonanIzin.this, Manifest.permission.CAMERA);
            int Permission2 = ContextCompat.checkSelfPermission(HrgaPermohonanIzin.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean permissionGranted = (Permission1 == PackageManager.PERMISSION_GRANTED) && (Permission2 == PackageManager.PERMISSION_GRANTED);
            if (permissionGranted) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(
                        HrgaPermohonanIzin.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2
                );
            }
        });
        // Picking a file needs READ_EXTERNAL_STORAGE; the picker result comes back under code 102,
        // while a missing permission is requested under code 1.
        attachmentView.setOnClickListener(v -> {
            boolean permission = ContextCompat.checkSelfPermission(HrgaPermohonanIzin.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (permission) {
                FilePicker picker = new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Bukti Pendukung");
                picker.pick(HrgaPermohonanIzin.this, 102);
            } else {
                ActivityCompat.requestPermissions(HrgaPermohonanIzin.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
        // Initial pickers for the moment before any category is chosen; they are replaced when
        // skdButton is checked at the end of onCreate.
        setupStartDatePicker(System.currentTimeMillis());
        // Seven days in milliseconds is 1000*60*60*24*7 = 604,800,000, which still fits in int
        // arithmetic (limit about 2,147,000,000).
        setupEndDatePicker(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7));
        startDateRow.setOnClickListener(v -> startDatePicker.show());
        endDateRow.setOnClickListener(v -> endDatePicker.show());

        String site = prefs.getString("district");
        // Shows the loading layout before the site rule request is sent with
        // PermissionDateCallback; loadRsData below repeats this visibility reset and hides it
        // again when the list response arrives.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ServiceHrga.getClientHrga().GetSiteRule(prefs.getString("token"), site).enqueue(new PermissionDateCallback(HrgaPermohonanIzin.this));
        nrpView.setText(prefs.getString("nrp"));
        districtView.setText(prefs.getString("district"));
        // The list response is delivered later on the main thread, after
        // skdButton.setChecked(true) below has created dropdownAdapter, which the response handler
        // notifies.
        loadRsData();
        // Checking SKD fires its listener, which shows the doctor sections, sets the spinner
        // adapter and applies the SKD minimum dates.
        skdButton.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When an attachment name is present, a delete request for it is sent with the token
        // before finishing; the call is only enqueued, so finishing does not wait for it.
        super.onBackPressed();
        if(!ViewUtils.isEmptyTextD(fileNameInput)){
            // remove the attachment that was already uploaded
            String fileName = fileNameInput.getText().toString();
            ApiContainer.createFileService().deleteMobileFile(prefs.getString("token"), fileName).enqueue(new PermissionEmptyCallback(HrgaPermohonanIzin.this));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 is the camera result; the capture app wrote the photo to imagePath through the
        // FileProvider URI.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File dir = new File(DateFormatter.getImageDirectory());
            // The image directory is created if missing; parent.mkdirs below also creates any
            // missing ancestors of the output file.
            if (!dir.exists()) dir.mkdir();
            try {
                File file = new File(imagePath);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The compressed copy keeps the captured file's name but lives in the image
                // directory.
                String filename = dir.getAbsolutePath() + File.separator + file.getName();
                File npath = new File(filename);
                File parent = npath.getParentFile();
                if (!parent.exists()) parent.mkdirs();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(filename);
                    // Passes 640 and 480 to resizeBitmap and writes the result as JPEG at quality
                    // 50, so photos are shrunk before upload.
                    Bitmap bitmap = DateFormatter.resizeBitmap(file, 640, 480);
                    bitmap.compress(compressFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                imagePath = new File(filename).getAbsolutePath();
                // With no earlier upload the new file goes straight to doUpload; otherwise the old
                // server file is deleted first and PermissionUploadCallback receives the new path
                // to upload afterwards.
                boolean isEmpty = TextUtils.isEmpty(fileNameInput.getText().toString());
                if(isEmpty){
                    doUpload(imagePath);
                } else {
                    String oldFile = fileNameInput.getText().toString();
                    String newFile = imagePath;
                    DateFormatter.showProgress(HrgaPermohonanIzin.this, "Uploading file...");
                    ApiContainer.createFileService().deleteMobileFile(prefs.getString("token"), oldFile).enqueue(new PermissionUploadCallback(HrgaPermohonanIzin.this, newFile));
                }
            } catch (Exception e) {
                Log.e("compressor", e.toString());
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            Uri selectedUri = data.getData();
            String mFileExtension = ApiContainer.getFileExtension(this, selectedUri);
            // Builds a cache name of a yyyyMMddHHmmss timestamp, an underscore, eight random
            // digits and the source's extension, so repeated picks do not collide.
            String filename = DateFormatter.formatNow("yyyyMMddHHmmss") + "_" + ApiContainer.randomDigits(8) + "." + mFileExtension;
            this.imagePath = new ContentUriCopier().copyUriToCache(this, selectedUri, filename);
            // size in kilobytes, at most 2000
            boolean fileOK = ViewUtils.fileLengthDivided(imagePath, 1024L) <= 2000L;
            // A 2,100,000-byte file divides to about 2050, over 2000, so nothing is uploaded and
            // only the warning dialog below appears.
            if (fileOK) {doUpload(this.imagePath);}
            else {
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(HrgaPermohonanIzin.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.rejected);
                messageDialog.setTitle("Warning");
                messageDialog.setMessage("Maximum file size 2MB");
                messageDialog.setPositiveButton("Ok", null);
                messageDialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 follows the storage request from the attachment icon and code 2 the camera
        // request; only grantResults[0] is checked, which for code 2 is CAMERA, and other codes
        // are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FilePicker picker = new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Bukti Pendukung");
                    picker.pick(HrgaPermohonanIzin.this, 102);
                } else {
                    ApiContainer.showErrorDialog(HrgaPermohonanIzin.this, "Permission Denied");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ApiContainer.showErrorDialog(HrgaPermohonanIzin.this, "Permission Denied");
                }
                break;
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory
     * (createTempFile adds random characters after the timestamp prefix) and records its path in
     * imagePath, where the camera then writes the photo.
     */
    public final File createImageFile() throws IOException {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = ViewUtils.formatCurrentDate(sdf);
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        this.imagePath = image.getAbsolutePath();
        return image;
    }

    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles image capture, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
            }
            // A failure to create the file leaves photoFile null, so the camera is not launched.
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest that covers
                // this directory, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(HrgaPermohonanIzin.this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    /** After the former attachment is deleted, the new one at that path is uploaded. */
    public static void uploadFrom(HrgaPermohonanIzin activity, String path) {
        activity.doUpload(path);
    }

    /**
     * Sends the file as a multipart part named files with the token as a form field. Only a
     * response with status true sets fileNameInput to the local file name, which then serves as
     * the attachment name for submit, replacement and back.
     */
    public final void doUpload(String path) {
        DateFormatter.showProgress(HrgaPermohonanIzin.this, "Uploading file...");
        File image = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        ViewUtils.addFilePart(image, "files", requestBody, files);
        RequestBody user = RequestBody.create(MultipartBody.FORM, prefs.getString("token"));
        ApiContainer.createFileService().uploadMobile(user, files).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                // body() is read before isSuccessful is checked, but it is used only on the
                // success path.
                ClsUploadUCaseI result = response.body();
                if (response.isSuccessful()){
                    if (result.isStatus()){
                        HrgaPermohonanIzin.this.fileNameInput.setText(image.getName());
                    } else {
                        ApiContainer.showSuccessDialog(
                                HrgaPermohonanIzin.this,
                                result.getRemarks()
                        );
                    }
                    // The shared progress dialog is dismissed on every outcome; each try swallows
                    // an error from a dialog that is missing or already gone.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {}
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {}
                    ApiContainer.showSuccessDialog(
                            HrgaPermohonanIzin.this,
                            "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
                    );
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {}
                ApiContainer.showSuccessDialog(
                        HrgaPermohonanIzin.this,
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
                );
            }
        });
    }

    public final void submitIzin() {
        // Maps the category to a request code: Ijin PKB gives D, SKD gives H, and Cuti, the
        // remaining button, gives an empty string.
        String kode = ijinPkbButton.isChecked() ? "D" : skdButton.isChecked() ? "H" : "";
        ClsPermohonanIzin izin = new ClsPermohonanIzin();
        izin.setNrp(nrpView.getText().toString());
        izin.setDistrict(districtView.getText().toString());
        izin.setAwal(awalInput.getText().toString());
        izin.setAkhir(akhirInput.getText().toString());
        izin.setKeperluan(keteranganInput.getText().toString());
        izin.setKode(kode);

        // Doctor fields are sent only for H, and the spinner's text only for D with an item
        // selected; Cuti sends neither.
        if (kode.equals("H")) {
            izin.setIskerjasama(kerjasamaButton.isChecked());
            izin.setNama_dokter(dokterInput.getText().toString());
            izin.setDiagnosa(diagnosaInput.getText().toString());
        } else if (kode.equals("D") && pkbSpinner.getSelectedItem() != null) {
            izin.setIjin_pkb(pkbSpinner.getSelectedItem().toString());
        }

        // The uploaded file name goes in the Skd field for every category.
        izin.setSkd(fileNameInput.getText().toString());
        DateFormatter.showProgress(HrgaPermohonanIzin.this, "Loading...");
        ServiceHrga.getClientHrga().InsertPermohonanIzin(prefs.getString("token"), izin).enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
                if (response.isSuccessful()){
                    ClsReturnMessage result = response.body();
                    if (result.isStatus()) {
                        // After the user closes the success dialog the fields are cleared and
                        // recreate() rebuilds the activity, which reruns onCreate and reloads both
                        // lists.
                        ApiContainer.showSuccessWithCallback(HrgaPermohonanIzin.this, result.getRemarks(), dialog -> {
                            skdButton.setChecked(true);
                            dokterInput.setText("");
                            diagnosaInput.setText("");
                            keteranganInput.setText("");
                            awalInput.setText("");
                            akhirInput.setText("");
                            fileNameInput.setText("");
                            pkbSpinner.setSelection(0);
                            recreate();
                        });
                    } else {
                        ApiContainer.showErrorDialog(HrgaPermohonanIzin.this, result.getRemarks());
                    }
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    // HTTP errors and network failures both offer a retry that calls submitIzin
                    // again with whatever the fields hold at that time.
                    ApiContainer.showRetryDialog(HrgaPermohonanIzin.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitIzin();
                        }
                    });

                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
                ApiContainer.showRetryDialog(HrgaPermohonanIzin.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitIzin();
                    }
                });
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Builds a new start dialog on each call, opening on awalCalendar's date and forbidding days
     * before minDate; its listener stores the picked day in awalCalendar and passes it to
     * updateDateField.
     */
    public final void setupStartDatePicker(long minDate){

        DatePickerDialog.OnDateSetListener awalDate = (view, year, monthOfYear, dayOfMonth) -> {
            awalCalendar.set(Calendar.YEAR, year);
            awalCalendar.set(Calendar.MONTH, monthOfYear);
            awalCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField(awalInput, awalCalendar);
        };

        startDatePicker = new DatePickerDialog(this, R.style.DatePickerTheme, awalDate,
                awalCalendar.get(Calendar.YEAR),
                awalCalendar.get(Calendar.MONTH),
                awalCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker startPicker = startDatePicker.getDatePicker();
        startPicker.setMinDate(minDate);
    }

    /**
     * Same for the end date; updateDateField calls this with the start date as minDate, so the end
     * cannot be earlier than the start.
     */
    public final void setupEndDatePicker(long minDate){

        DatePickerDialog.OnDateSetListener akhirDate = (view, year, monthOfYear, dayOfMonth) -> {
            akhirCalendar.set(Calendar.YEAR, year);
            akhirCalendar.set(Calendar.MONTH, monthOfYear);
            akhirCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField(akhirInput, akhirCalendar);
        };

        endDatePicker = new DatePickerDialog(this, R.style.DatePickerTheme, akhirDate,
                akhirCalendar.get(Calendar.YEAR),
                akhirCalendar.get(Calendar.MONTH),
                akhirCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker endPicker = endDatePicker.getDatePicker();
        endPicker.setMinDate(minDate);
    }

    /**
     * Fetches the hospital and izin lists into rsOptions and izinOptions, switching from the
     * loading layout to the form on success, or to the retry layout on an HTTP error or network
     * failure.
     */
    public final void loadRsData(){
        this.progressLayout.setVisibility(View.VISIBLE);
        this.failedConnectLayout.setVisibility(View.GONE);
        this.masterLayout.setVisibility(View.GONE);
        ServiceHrga.getClientHrga().getListRS(this.prefs.getString("token")).enqueue(new Callback<ClsRsResult>() {
            @Override
            public void onResponse(Call<ClsRsResult> call, Response<ClsRsResult> response) {
                if (response.isSuccessful()){
                    ClsRsResult result = response.body();
                    // The fixed first entry is added only when at least one hospital comes back;
                    // e.g. three hospitals give four entries with the fixed one at index 0, which
                    // the reset after a submit selects.
                    if (result.data.size() > 0){
                        rsOptions.add("Belum/Tidak Terdaftar");
                        for (ClsRS item : result.data){
                            rsOptions.add(item.getNama_rs());
                        }
                    }
                    if (result.data_izin.size() > 0){
                        for (String item : result.data_izin){
                            izinOptions.add(item);
                        }
                    }
                    // Both lists were filled in place, so notifying the current adapter is enough
                    // and no new adapter is needed.
                    dropdownAdapter.notifyDataSetChanged();
                    HrgaPermohonanIzin.this.progressLayout.setVisibility(View.GONE);
                    HrgaPermohonanIzin.this.masterLayout.setVisibility(View.VISIBLE);
                } else {
                    HrgaPermohonanIzin.this.progressLayout.setVisibility(View.GONE);
                    HrgaPermohonanIzin.this.failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsRsResult> call, Throwable t) {
                HrgaPermohonanIzin.this.progressLayout.setVisibility(View.GONE);
                HrgaPermohonanIzin.this.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Picking a start date clears the end field and rebuilds the end picker with the new start as
     * its minimum, e.g. choosing the 15th forbids ending on the 14th; an end date only updates its
     * own field.
     */
    public void updateDateField(EditText field, Calendar calendar){

        if (field == awalInput) {
            //clear the end date
            akhirInput.setText("");
            //update the end picker
            setupEndDatePicker(calendar.getTimeInMillis());
        }

        // Dates are written as yyyy-MM-dd with Locale.US, so digits stay ASCII whatever the device
        // locale.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ViewUtils.setFormattedDate(calendar, sdf, field);
    }
}
