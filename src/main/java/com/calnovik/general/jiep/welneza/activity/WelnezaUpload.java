/*
 * Screen for adding or editing a personal document record. The user picks a category, enters a
 * name, number, issue date and expiry date, attaches up to two files, and submits everything in
 * one request. Each attachment comes from the camera or a file picker and is uploaded at once
 * under a random UUID name, which then fills slot 1 or 2. That name is also sent in the submit
 * body. The fields uploadedFiles and pendingFileSlot tie together the upload buttons, the upload
 * callback and the submit check, while attached PDFs are downloaded locally and opened in an
 * outside viewer.
 */
package com.calnovik.general.jiep.welneza.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.callbacks.ServerConfig;
import app.auth.account.ImageCompressor;
import app.auth.account.PermissionRequester;
import app.welneza.CameraPermissionListener;
import app.welneza.CategoryCallback;
import app.welneza.DialogCancelListener;
import app.welneza.StoragePermissionListener;
import app.welneza.UploadCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public and read or written across the click listeners, the upload callback and the
 * download task, so a field's meaning is shared by all of them rather than owned by one method.
 */
public class WelnezaUpload extends AppCompatActivity {

    public SecurePreferences prefs;
    public Spinner categorySpinner;
    public TextView docNameView, docNumberView, issueDateView, expiryDateView, file1NameView, file2NameView;
    public ImageView editFile1, editFile2, icFile1, icFile2;
    /**
     * Absolute path of the camera photo. createImageFile sets it before capture, and
     * onActivityResult repoints it to the downscaled copy that is actually uploaded.
     */
    public String tempImagePath;
    /**
     * Which row (1 or 2) the next successful upload fills. It is set before every attachment
     * dialog; any other value makes the upload callback hide both rows.
     */
    public int pendingFileSlot;
    /**
     * uploadedFiles is keyed by file name, and its size decides the next free slot, whether submit
     * is allowed and when the upload button hides. In mode "U" the entries map a name to itself;
     * after an upload, a UUID name maps to the local path.
     */
    public HashMap<String, String> categoryIds = new HashMap<>(), uploadedFiles = new HashMap<>();
    public String docId, categoryName, docName, docNumber, issueDateText, expiryDateText, file1Pid, file2Pid, file1Name, file2Name;
    public Calendar issueCalendar, expiryCalendar;
    public LinearLayout file1Layout, file2Layout;
    /**
     * previousFileName is non-empty only while a file is being replaced from an edit icon; the
     * chooser and camera paths drop that entry before uploading. selectedFilePath remembers the
     * last chosen path so the chooser reopens there. mode is read from the intent and also passed
     * to the submit call.
     */
    public String previousFileName = "", selectedFilePath, mode;
    public RelativeLayout issueDateLayout, expiryDateLayout;
    public Button submitButton, uploadButton;
    public String title;
    public ProgressDialog downloadProgress;
    /**
     * Cleared by the download dialog's Cancel button; the copy loop in FileDownloadTask checks it
     * before each read.
     */
    public boolean downloading = true;
    public String fileName;
    /**
     * URL waiting for a storage permission result. When null, a granted storage request opens the
     * file picker instead of downloading.
     */
    private String pendingPdfUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welneza_upload);

        prefs = new SecurePreferences(this);
        title = "Tambah Data Pribadi";
        // Only the value "U" is checked below; the same string is forwarded unchanged to
        // uploadSertifikat.
        mode = getIntent().getStringExtra("mode");
        // Both calendars start at today, so the pickers open on today until a date is chosen or
        // mode "U" loads saved dates.
        issueCalendar = Calendar.getInstance();
        expiryCalendar = Calendar.getInstance();

        categorySpinner = findViewById(R.id.spn_kategori);
        docNameView = findViewById(R.id.tv_nama_dokumen);
        docNumberView = findViewById(R.id.tv_no_dokumen);
        issueDateView = findViewById(R.id.tv_tgl_diterbitkan);
        expiryDateView = findViewById(R.id.tv_tgl_berakhir);
        file1Layout = findViewById(R.id.file_1);
        file2Layout = findViewById(R.id.file_2);
        editFile1 = findViewById(R.id.edit_file_1);
        editFile2 = findViewById(R.id.edit_file_2);
        file1NameView = findViewById(R.id.tv_file_1);
        file2NameView = findViewById(R.id.tv_file_2);
        icFile1 = findViewById(R.id.ic_file_1);
        icFile2 = findViewById(R.id.ic_file_2);
        submitButton = findViewById(R.id.btn_submit);
        uploadButton = findViewById(R.id.btn_upload);
        issueDateLayout = findViewById(R.id.pickTglTerbit);
        expiryDateLayout = findViewById(R.id.pickTglBerakhir);

        // Writes the picked date into issueCalendar, which is the value later sent as TGL_TERBIT.
        // The text view only shows it in "dd MMMM yyyy" form for the submit checks.
        final DatePickerDialog.OnDateSetListener dateSetIssueListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                issueCalendar.set(Calendar.YEAR, year);
                issueCalendar.set(Calendar.MONTH, monthOfYear);
                issueCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd MMMM yyyy";
                String dateText = ApiContainer.formatDateText(issueCalendar.getTime(), myFormat);

                issueDateView.setText(dateText);
            }
        };

        final DatePickerDialog.OnDateSetListener dateSetExpiryListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                expiryCalendar.set(Calendar.YEAR, year);
                expiryCalendar.set(Calendar.MONTH, monthOfYear);
                expiryCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd MMMM yyyy";
                String dateText = ApiContainer.formatDateText(expiryCalendar.getTime(), myFormat);

                expiryDateView.setText(dateText);
            }
        };

        // Each picker opens on the date its calendar currently holds, so reopening shows the last
        // choice.
        issueDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog d = new DatePickerDialog(WelnezaUpload.this, R.style.DatePickerTheme, dateSetIssueListener, issueCalendar
                        .get(Calendar.YEAR), issueCalendar.get(Calendar.MONTH),
                        issueCalendar.get(Calendar.DAY_OF_MONTH));
                d.show();
            }
        });
        expiryDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog d = new DatePickerDialog(WelnezaUpload.this, R.style.DatePickerTheme, dateSetExpiryListener, expiryCalendar
                        .get(Calendar.YEAR), expiryCalendar.get(Calendar.MONTH),
                        expiryCalendar.get(Calendar.DAY_OF_MONTH));
                d.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and only the first failure is reported: category,
                // name, number, issue date, expiry date, then at least one uploaded file.
                if (categorySpinner.getSelectedItem() == null) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon pilih kategori !", com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.isTextEmpty(docNameView)) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon isi nama dokumen !", com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.isTextEmpty(docNumberView)) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon isi nomor dokumen !", com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.isTextEmpty(issueDateView)) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon isi tanggal diterbitkan !", com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.isTextEmpty(expiryDateView)) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon isi tanggal berakhir !", com.calnovik.onepama.R.drawable.ic_info);
                } else if (uploadedFiles.size() == 0) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Mohon upload minimal 1 dokumen !", com.calnovik.onepama.R.drawable.ic_info);
                } else {

                    // The dates are re-parsed from the text views at day precision. Today is also
                    // formatted and re-parsed so that all three compare without a time of day.
                    Date dateTerbit = ApiContainer.parseDate(issueDateView.getText().toString(), "dd MMMM yyyy");
                    Date dateBerakhir = ApiContainer.parseDate(expiryDateView.getText().toString(), "dd MMMM yyyy");
                    Date dateNow = ApiContainer.parseDate(ApiContainer.formatWithPattern("dd MMMM yyyy"), "dd MMMM yyyy");
                    // Expiry must be strictly later than issue. For example, issue and expiry on
                    // the same day hit the equals branch and are rejected just like an earlier
                    // expiry. The issue date itself may not be later than today.
                    if (dateBerakhir.before(dateTerbit)) {
                        ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Tanggal Berakhir harus lebih dari tanggal Diterbitkan !", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (dateBerakhir.equals(dateTerbit)) {
                        ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Tanggal Berakhir harus lebih dari tanggal Diterbitkan !", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (dateTerbit.after(dateNow)) {
                        ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Tanggal Diterbitkan tidak boleh lebih dari tanggal sekarang !", com.calnovik.onepama.R.drawable.ic_info);
                    } else {

                        ApiContainer.showTitledProgress(WelnezaUpload.this, "Mohon tunggu", "Submit dokumen...");
                        HashMap<String, Object> body = new HashMap<>();
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ID_DOK", docId);
                        map1.put("NRP", prefs.getString("nrp"));
                        map1.put("IS_SERTIFIKAT", "No");
                        ViewUtils.putTextMap(docNumberView, map1, "DOKUMEN_NOMOR");
                        ViewUtils.putTextMap(docNameView, map1, "DOKUMEN_NAMA");
                        // The dates sent come from the calendars, not the text views, formatted as
                        // yyyy-MM-dd.
                        map1.put("TGL_TERBIT", ApiContainer.formatDateText(issueCalendar.getTime(), "yyyy-MM-dd"));
                        map1.put("TGL_BERAKHIR", ApiContainer.formatDateText(expiryCalendar.getTime(), "yyyy-MM-dd"));
                        // The spinner's display text is the key into categoryIds; text with no
                        // entry there sends a null KATEGORI_ID.
                        map1.put("KATEGORI_ID", categoryIds.get(categorySpinner.getSelectedItem().toString()));
                        ViewUtils.putSpinnerMap(categorySpinner, map1, "KATEGORI_DESC");
                        map1.put("CREATED_BY", prefs.getString("nrp"));

                        // Builds one entry per uploaded file, numbered 1 and 2. PATH_FILE is the
                        // name shown in the row, which after an upload is the UUID name sent to
                        // the server. With one file only slot 1's data is used, matching the
                        // upload button's fill order.
                        List<HashMap<String, Object>> lis = new ArrayList<>();
                        if (uploadedFiles.size() == 1) {
                            HashMap<String, Object> map2 = new HashMap<>();
                            map2.put("PID", file1Pid);
                            map2.put("ID_DOK", docId);
                            map2.put("PATH_FILE", file1NameView.getText().toString());
                            map2.put("NUMBER_OF_FILE", 1);
                            map2.put("CREATED_BY", prefs.getString("nrp"));
                            map2.put("DESKRIPSI", "");
                            lis.add(map2);
                        } else if (uploadedFiles.size() == 2) {
                            HashMap<String, Object> map2 = new HashMap<>();
                            map2.put("PID", file1Pid);
                            map2.put("ID_DOK", docId);
                            map2.put("PATH_FILE", file1NameView.getText().toString());
                            map2.put("NUMBER_OF_FILE", 1);
                            map2.put("CREATED_BY", prefs.getString("nrp"));
                            map2.put("DESKRIPSI", "");
                            HashMap<String, Object> map3 = new HashMap<>();
                            map3.put("PID", file2Pid);
                            map3.put("ID_DOK", docId);
                            map3.put("PATH_FILE", file2NameView.getText().toString());
                            map3.put("NUMBER_OF_FILE", 2);
                            map3.put("CREATED_BY", prefs.getString("nrp"));
                            map3.put("DESKRIPSI", "");

                            lis.add(map2);
                            lis.add(map3);
                        }

                        body.put("sertifikat", map1);
                        body.put("dokumen", lis);

                        // The body holds the header map under "sertifikat" and the file list under
                        // "dokumen"; UploadCallback handles the reply.
                        ApiClient.getService().uploadSertifikat(prefs.getString("token"), body, mode)
                                .enqueue(new UploadCallback(WelnezaUpload.this));
                    }
                }
            }
        });

        // Replacing a file: the row's current name is remembered so it can be removed from
        // uploadedFiles before the new upload, which keeps the count from growing past 2.
        editFile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingFileSlot = 1;
                previousFileName = file1NameView.getText().toString();
                showAttachmentDialog(WelnezaUpload.this);
            }
        });

        editFile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingFileSlot = 2;
                previousFileName = file2NameView.getText().toString();
                showAttachmentDialog(WelnezaUpload.this);
            }
        });

        // Picks the first free slot from the count: 0 files fills slot 1, 1 file fills slot 2, and
        // 2 files shows a limit toast instead.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadedFiles.size() == 0) {
                    pendingFileSlot = 1;
                    showAttachmentDialog(WelnezaUpload.this);
                } else if (uploadedFiles.size() == 1) {
                    pendingFileSlot = 2;
                    showAttachmentDialog(WelnezaUpload.this);
                } else {
                    Toast.makeText(WelnezaUpload.this, "Maksimal upload 2 file !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A row whose name ends in ".pdf" is downloaded and opened as a PDF. Any other name is
        // shown as an image from the same server URL built from ServerConfig.fileBaseUrl plus
        // "Welneza/" plus the file name.
        file1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApiContainer.fileExtension(file1NameView.getText().toString()).equals(".pdf")) {
                    openPdf(ServerConfig.fileBaseUrl + "Welneza/" + file1NameView.getText().toString());
                } else {
                    Intent i = new Intent(WelnezaUpload.this, ImageViewBanner.class);
                    i.putExtra("urls", ServerConfig.fileBaseUrl + "Welneza/" + file1NameView.getText().toString());
                    ViewUtils.putTextExtra(file1NameView, i, "header");
                    startActivity(i);
                }
            }
        });

        file2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApiContainer.fileExtension(file2NameView.getText().toString()).equals(".pdf")) {
                    openPdf(ServerConfig.fileBaseUrl + "Welneza/" + file2NameView.getText().toString());
                } else {
                    Intent i = new Intent(WelnezaUpload.this, ImageViewBanner.class);
                    i.putExtra("urls", ServerConfig.fileBaseUrl + "Welneza/" + file2NameView.getText().toString());
                    ViewUtils.putTextExtra(file2NameView, i, "header");
                    startActivity(i);
                }
            }
        });

        // Edit mode fills the form from intent extras. The saved dates must be in "dd MMMM yyyy"
        // form, since they are parsed back into the calendars that submit reads.
        if (mode.equals("U")) {
            docId = getIntent().getStringExtra("id_dok");
            categoryName = getIntent().getStringExtra("kategori");
            docName = getIntent().getStringExtra("nama_dok");
            docNumber = getIntent().getStringExtra("no_dok");
            issueDateText = getIntent().getStringExtra("tgl_terbit");
            expiryDateText = getIntent().getStringExtra("tgl_berakhir");
            file1Pid = getIntent().getStringExtra("pid_file_1");
            file1Name = getIntent().getStringExtra("filename_1");
            file2Pid = getIntent().getStringExtra("pid_file_2");
            file2Name = getIntent().getStringExtra("filename_2");

            docNameView.setText(docName);
            docNumberView.setText(docNumber);
            issueDateView.setText(issueDateText);
            expiryDateView.setText(expiryDateText);

            Date issueDate = ApiContainer.parseDate(issueDateText, "dd MMMM yyyy");
            Date expiryDate = ApiContainer.parseDate(expiryDateText, "dd MMMM yyyy");
            issueCalendar.setTime(issueDate);
            expiryCalendar.setTime(expiryDate);

            // A slot counts as present only when its PID extra is non-empty. Its name is then
            // added to uploadedFiles so the submit check and the file count see it.
            if (!TextUtils.isEmpty(file1Pid)) {
                file1Layout.setVisibility(View.VISIBLE);
                file1NameView.setText(file1Name);
                uploadedFiles.put(file1Name, file1Name);

                if (ApiContainer.fileExtension(file1Name).equals(".pdf")) {
                    icFile1.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf));
                } else {
                    icFile1.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
                }
            } else {
                file1Layout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(file2Pid)) {
                file2Layout.setVisibility(View.VISIBLE);
                file2NameView.setText(file2Name);
                uploadedFiles.put(file2Name, file2Name);

                if (ApiContainer.fileExtension(file2Name).equals(".pdf")) {
                    icFile2.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf));
                } else {
                    icFile2.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
                }
            } else {
                file2Layout.setVisibility(View.GONE);
            }

            // In edit mode no new files can be added; existing ones are only replaced through the
            // edit icons.
            uploadButton.setVisibility(View.GONE);
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        // The category list request goes out last, after any prefill, and CategoryCallback
        // receives it.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Get list kategori...");
        ApiClient.getService().getKategoriSert(prefs.getString("token")).enqueue(new CategoryCallback(this));
    }

    /**
     * Static so the dialog's listener classes can work with the activity passed in. Clearing
     * pendingPdfUrl here makes a later storage permission result open the file picker rather than
     * resume an old PDF download.
     */
    public static void showAttachmentDialog(WelnezaUpload activity) {
        activity.pendingPdfUrl = null;
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_attachment);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new DialogCancelListener(activity, dialog));

        LinearLayout camera = dialog.findViewById(R.id.lnr_camera);
        camera.setOnClickListener(new CameraPermissionListener(activity, dialog));

        LinearLayout file = dialog.findViewById(R.id.lnr_file);
        file.setOnClickListener(new StoragePermissionListener(activity, dialog));

        dialog.show();
    }

    /**
     * Entry points for the attachment dialog's listeners; each forwards to the instance method.
     */
    public static void openCameraOption(WelnezaUpload activity) {
        activity.openCamera();
    }

    public static void openFileOption(WelnezaUpload activity) {
        activity.openFile();
    }

    /**
     * The photo goes in the app's external pictures folder. File.createTempFile adds a unique part
     * between the timestamp prefix and ".jpg", so two shots in the same second get different
     * names.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Kept in a field because a capture that uses EXTRA_OUTPUT returns no image data;
        // onActivityResult finds the photo only through this path.
        tempImagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code openCamera uses, and only a RESULT_OK capture is processed.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File file = new File(DateFormatter.getTempDirectory());
            if (!file.exists()) {
                file.mkdir();
            }

            try {
                File compressedImage = new File(tempImagePath);
                // The copy keeps the photo's file name but lives in the folder from
                // DateFormatter.getTempDirectory; its parent is created when missing.
                String destinationPath = file.getAbsolutePath() + File.separator + compressedImage.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                // Write a downscaled JPEG copy of the camera picture into the compressed image folder
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(destinationPath);
                    // Decodes a scaled bitmap using the 640 and 480 bounds, then writes it as JPEG
                    // at quality 50. The stream is flushed and closed in finally even if encoding
                    // throws.
                    Bitmap bitmap = ImageCompressor.decodeScaledBitmap(compressedImage, 640, 480);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                tempImagePath = new File(destinationPath).getAbsolutePath();

                // The replaced entry is removed before the upload starts, so the count already
                // excludes it while the request is running.
                if (!TextUtils.isEmpty(previousFileName)) {
                    uploadedFiles.remove(previousFileName);
                    previousFileName = "";
                }

                // The server name is a random UUID plus the local extension, for example
                // "<uuid>.jpg" for a camera shot.
                String filename = UUID.randomUUID().toString() + ApiContainer.fileExtension(tempImagePath);
                uploadFile(tempImagePath, filename);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
            }
        }
    }

    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no camera app can handle the intent.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                // A failure to create the photo file leaves this method as an unchecked exception.
                throw new RuntimeException(e);
            }
            // Hands the camera app a FileProvider content URI under the app's provider authority,
            // so it can write into the app-private file.
            Uri imageUri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, 111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays, which Android delivers when a request is interrupted, are ignored.
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester checker = new PermissionRequester(this);
            // The pending URL is taken and cleared before branching, so a later, unrelated result
            // cannot restart this download.
            String pdfUrl = pendingPdfUrl;
            pendingPdfUrl = null;
            // Only the first permission is checked to decide which action to resume. Anything
            // other than CAMERA is the storage request for a pending PDF download, or else for
            // the file picker.
            if (checker.isAllGranted(permissions, grantResults)) {
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    openCamera();
                } else if (pdfUrl != null) {
                    new FileDownloadTask().execute(pdfUrl);
                } else {
                    openFile();
                }
            }
        }
    }

    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog fileChooserDialog = new com.obsez.android.lib.filechooser.ChooserDialog();

        fileChooserDialog.with(this);
        // Only jpg, jpeg, pdf and png files are offered in the chooser.
        fileChooserDialog.withFilter(false, false, "jpg", "jpeg", "pdf", "png");
        fileChooserDialog.withStartFile(selectedFilePath);
        fileChooserDialog.withStringResources(R.string.title_file, R.string.ok, R.string.cancel);

        fileChooserDialog.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File fileDir) {
                selectedFilePath = dir;
                // Size in KB; at most 500 KB is accepted
                if (ViewUtils.getFileSize(dir, 1024L) <= 500L) {
                    if (!TextUtils.isEmpty(previousFileName)) {
                        uploadedFiles.remove(previousFileName);
                        previousFileName = "";
                    }

                    String filename = UUID.randomUUID().toString() + ApiContainer.fileExtension(dir);
                    uploadFile(dir, filename);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WelnezaUpload.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 500 kb");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }
        });

        // Both navigation hooks return true, so the chooser may move up or into any folder.
        fileChooserDialog.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File f) {
                return true;
            }
        });
        fileChooserDialog.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });

        fileChooserDialog.build();
        fileChooserDialog.show();
    }

    public void openPdf(String url) {
        // fileName is a field shared with FileDownloadTask and its onPostExecute, so it must be
        // set here before any download starts.
        fileName = ViewUtils.substringAfterLast(url, '/', 1);
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf") + "/" + fileName);
        // A PDF already in the local Pdf folder is opened directly without downloading again.
        if (pdfFile.exists()) {
            openPdfFile(fileName);
        } else {
            downloading = true;
            // Storage permission is requested only up to API 32 (S_V2). When request returns true,
            // the download starts now and the pending URL is cleared. Otherwise the URL waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester permissionRequester = new PermissionRequester(this,
                        com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengunduh file dokumen", false);
                pendingPdfUrl = url;
                if (permissionRequester.request(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                })) {
                    pendingPdfUrl = null;
                    new FileDownloadTask().execute(url);
                }
            } else {
                new FileDownloadTask().execute(url);
            }
        }
    }

    /**
     * Streams the URL into the local Pdf folder under fileName. It returns null on success or
     * "error" on failure, and onPostExecute reads that value to decide whether to open the viewer.
     */
    public class FileDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... aurl) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            File pdfFile = null;
            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // The content length can be -1 when the server does not send it; progress is then
                // not published.
                int lenghtOfFile = conexion.getContentLength();

                input = new BufferedInputStream(url.openStream(), 8192);
                File folder = new File(Environment
                        .getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf").getAbsolutePath()
                );
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                pdfFile = new File(folder, fileName);
                output = new FileOutputStream(pdfFile);

                byte data[] = new byte[4096];
                long total = 0;

                // The loop ends at end of stream or when Cancel clears downloading; a cancelled
                // run deletes the partial file just below.
                while (downloading) {
                    if ((count = input.read(data)) == -1) {
                        break;
                    }

                    total += count;

                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                if (!downloading) {
                    if (pdfFile.exists()) {
                        try {
                            pdfFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                output.flush();

                output.close();
                input.close();
            } catch (Exception e) {
                ViewUtils.logException(e, "Error: ");
                if (pdfFile != null && pdfFile.exists()) {
                    pdfFile.delete();
                }
                return "error";
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Values are whole-percent strings from 0 to 100 produced by doInBackground.
            downloadProgress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            // After Cancel calls cancel(true), AsyncTask skips this method, so the Cancel button
            // dismisses the dialog itself.
            downloadProgress.setProgress(0);
            downloadProgress.dismiss();
            // The viewer is opened only when the download completed.
            if (unused == null) {
                openPdfFile(fileName);
            } else {
                Toast.makeText(WelnezaUpload.this, "Gagal mengunduh file !", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created per download and stored in the outer field, where
            // onProgressUpdate and onPostExecute reach it. It is not cancelable, so only its
            // Cancel button stops the download.
            downloadProgress = new ProgressDialog(WelnezaUpload.this, R.style.AppCompatAlertDialogStyle);
            downloadProgress.setMessage("File is Downloading. Please wait...");
            downloadProgress.setIndeterminate(false);
            downloadProgress.setMax(100);

            downloadProgress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    downloading = false;
                    cancel(true);
                    dialogInterface.dismiss();
                }
            });

            downloadProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadProgress.setCancelable(false);
            downloadProgress.show();
        }
    }

    public final void openPdfFile(String filename) {
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf") + "/" + filename);
        Uri uri2 = null;
        // Before API 24 a plain file URI is used. From API 24 a FileProvider content URI with a
        // read grant is used, since passing file URIs to other apps is rejected there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri2 = Uri.fromFile(pdfFile);
        } else {
            uri2 = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", pdfFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri2, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    public final void uploadFile(String filepath, final String filename) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload dokumen...");
        File file = new File(filepath);
        // Sends the file as a multipart part named "files" under the generated name, with the
        // token as a separate text/plain part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> fileP = new ArrayList<>();
        fileP.add(
                MultipartBody.Part.createFormData("files", filename, requestFile));

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        Call<ClsWelneza.ResponseWelneza> call = ApiClient.getUploadService().uploadWelneza(token, fileP);
        call.enqueue(new Callback<ClsWelneza.ResponseWelneza>() {
            @Override
            public void onResponse(Call<ClsWelneza.ResponseWelneza> call, Response<ClsWelneza.ResponseWelneza> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ClsWelneza.ResponseWelneza body = response.body();
                // A non-2xx reply or an empty body counts as failure; nothing is recorded and the
                // slot keeps its old display.
                if (!response.isSuccessful() || body == null) {
                    ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Gagal mengupload dokumen !", com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }
                // This runs only for a successful response, so the slot shows the file the
                // server accepted.
                uploadedFiles.put(filename, filepath);

                // pendingFileSlot was fixed when the dialog opened, so the reply fills that row
                // even if the user has done something else since.
                if (pendingFileSlot == 1) {
                    file1Layout.setVisibility(View.VISIBLE);
                    file1NameView.setText(filename);

                    if (ApiContainer.fileExtension(filename).equals(".pdf")) {
                        icFile1.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf));
                    } else {
                        icFile1.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
                    }
                } else if (pendingFileSlot == 2) {
                    file2Layout.setVisibility(View.VISIBLE);
                    file2NameView.setText(filename);

                    if (ApiContainer.fileExtension(filename).equals(".pdf")) {
                        icFile2.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf));
                    } else {
                        icFile2.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
                    }
                } else {
                    file1Layout.setVisibility(View.GONE);
                    file2Layout.setVisibility(View.GONE);
                }
                // Two files is the limit, so the add button is hidden once the second upload
                // succeeds.
                if (uploadedFiles.size() == 2) {
                    uploadButton.setVisibility(View.GONE);
                }

                Toast.makeText(WelnezaUpload.this, body.getRemarks(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ClsWelneza.ResponseWelneza> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(WelnezaUpload.this, "Info", "Gagal terhubung ke server !", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
