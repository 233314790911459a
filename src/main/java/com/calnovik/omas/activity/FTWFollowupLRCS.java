/*
 * Shows a followup form for one LRCS record, filled from intent extras, where the user attaches a
 * single "before" photo and confirms before saving. A photo comes from the camera (request 102) or
 * the gallery (request 101). onActivityResult shrinks and recompresses it into the app image
 * folder, then doUpload sends it to the file service. The fields photoPath and captureMode are
 * shared by the capture, result, upload and submit steps. They are kept across activity recreation
 * through the saved instance state. submitLrcs reads the on-screen texts and the photo's file name
 * and sends them to the update service.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.RequestCreator;
import app.util.ApiContainer;
import app.omas.ui.FollowupClickListener;
import app.omas.ui.FollowupLrcsResponseCallback;
import com.squareup.picasso.Picasso;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWFollowupLRCS extends AppCompatActivity {
    public ImageView beforeImage;
    public SharedPreferences sharedPrefs;
    public SecurePreferences securePrefs;
    /**
     * captureMode is set to "before" just before the camera or gallery is launched, and the later
     * steps act only when it equals that value. photoPath holds the local path of the current
     * photo. It is cleared when an upload, a compression or a camera capture fails or is
     * cancelled. Its file name is what the form validates and submits as evidence.
     */
    public String captureMode, photoPath;
    public LinearLayout buttonLayout, assignLayout;
    public TextView picNameText, dateText, startText, stopText;
    public EditText activityInput, followupInput, deviationInput, timeFoundInput;
    public Button submitButton;
    public RelativeLayout pickTimeLayout;
    /**
     * Holds the chosen finding time. Only its hour and minute are changed by the picker, and it is
     * shown as HH:mm in timeFoundInput.
     */
    public Calendar calendar;

    /**
     * Uploads the compressed image at urlImage as multipart data together with the token from
     * securePrefs. On success the local file is shown in beforeImage; on a failed response or a
     * network failure photoPath is cleared and an alert is shown.
     */
    public final void doUpload(String urlImage) {
        ApiContainer.showProgress(FTWFollowupLRCS.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(urlImage);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The parts list is handed to the helper and then sent with the call. What the helper
        // returns is used as the media type of the token body, because okhttp's create takes a
        // MediaType and a String.
        RequestBody fileToUpload = RequestBody.create(ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain"), this.securePrefs.getString("token"));
        ServiceFile.getClientFile().PostImageSAPNew(fileToUpload, parts).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {

                // Any exception from dismissing the shared static progress dialog is swallowed, so
                // the response is still handled even if the dialog cannot be dismissed.
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }

                // Success needs both a non-null body and a true status. A 2xx reply with an empty
                // body still counts as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso.with(FTWFollowupLRCS.this).load("file://" + photoPath).placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas).error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas).into(beforeImage, null);
                    }
                } else {
                    // Clearing photoPath drops the failed file, so no evidence name from this
                    // attempt is kept for submit.
                    photoPath = null;
                    ApiContainer.showAlertQuiet(FTWFollowupLRCS.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {

                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }

                photoPath = null;
                ApiContainer.showAlertQuiet(FTWFollowupLRCS.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);

            }
        });
    }

    /**
     * Handles the two photo sources: 101 is a gallery pick and 102 is a camera capture. Both paths
     * end by writing a downscaled JPEG into the app image folder and uploading it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File folderImage;
        File file;

        // The gallery branch also needs a non-null data Intent, because the picked content Uri
        // comes from it.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();

                // mkdir creates only the last folder level. Missing parents are created further
                // down by mkdirs on the destination's parent.
                folderImage = new File(GeneralSetting.getImagePath());
                if (!folderImage.exists()) {
                    folderImage.mkdir();
                }

                // createImageFile makes an empty temp file in the external pictures folder. When
                // captureMode is "before" it also overwrites photoPath, so photoPath briefly
                // points at this uncompressed copy.
                File destinationFile = createImageFile();

                if (selectedImage != null) {
                    // The picked content is read through the content resolver and copied until
                    // its end in one channel transfer.
                    ReadableByteChannel src = Channels.newChannel(getContentResolver().openInputStream(selectedImage));
                    try {
                        FileChannel dst = new FileOutputStream(destinationFile).getChannel();
                        try {
                            // Long.MAX_VALUE as the count means copy until the source reports end
                            // of stream. Position 0 writes from the start of the new file.
                            dst.transferFrom(src, 0, Long.MAX_VALUE);
                        } finally {
                            dst.close();
                        }
                    } finally {
                        src.close();
                    }
                }

                // Perkecil dan kompres gambar ke folder gambar aplikasi
                String destinationPath = folderImage.getAbsolutePath() + File.separator + destinationFile.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(destinationPath);
                    // The copied original is the source, and a new file with the same name in the
                    // image folder is the target. The helper is called with 640 by 480, and the
                    // output is JPEG at quality 50. The finally block flushes and closes the
                    // stream even when decoding or compression throws.
                    DateFormatter.decodeSampledBitmap(destinationFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                file = new File(destinationPath);

                // photoPath is repointed from the temp copy to the compressed file, so that this
                // file is the one uploaded and whose name is later submitted.
                if (captureMode.equals("before")) {
                    photoPath = file.getAbsolutePath();
                    doUpload(photoPath);
                }

            } catch (Exception e) {
                // Any failure while opening, copying or compressing lands here. photoPath is
                // cleared so a half-processed file is never submitted.
                e.printStackTrace();
                photoPath = null;
                ApiContainer.showAlertQuiet(FTWFollowupLRCS.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
            }

        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled pick keeps the current photo path.
        } else if (requestCode == 102 && resultCode == RESULT_OK) {

            // The camera wrote straight into the file whose path createImageFile stored in
            // photoPath before launch. If the activity was recreated meanwhile, that path comes
            // back through onRestoreInstanceState.
            folderImage = new File(GeneralSetting.getImagePath());
            if (!folderImage.exists()) {
                folderImage.mkdir();
            }

            if (captureMode.equals("before")) {

                // Here photoPath is still the full-size camera file that the compressed copy is
                // made from.
                File destinationFile = new File(photoPath);
                try {
                    // Perkecil dan kompres gambar ke folder gambar aplikasi
                    String destinationPath = folderImage.getAbsolutePath() + File.separator + destinationFile.getName();
                    File parentFile = new File(destinationPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(destinationPath);
                        DateFormatter.decodeSampledBitmap(destinationFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    file = new File(destinationPath);

                    photoPath = file.getAbsolutePath();
                    doUpload(photoPath);

                } catch (Exception e) {
                    // Unlike the gallery branch, a failure here clears photoPath without showing
                    // an alert.
                    e.printStackTrace();
                    photoPath = null;
                }

            }

        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // photoPath was already replaced with the empty temp file when the capture started, so
            // it is cleared. Any photo attached before must be chosen again.
            photoPath = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the encrypted and the plain preference stores are opened here. The photo upload
        // reads its token from securePrefs, while submitLrcs reads "token" from the "opage" shared
        // preferences.
        setContentView(com.calnovik.onepama.omas.R.layout.activity_ftwfollowup_lrcs);
        securePrefs = new SecurePreferences(this);
        sharedPrefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        String key = getIntent().getStringExtra("notifKey");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, "Form Followup LRCS");
        }

        picNameText = findViewById(com.calnovik.onepama.omas.R.id.txt_gl);
        assignLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_assigl_gl);
        assignLayout.setVisibility(View.GONE);

        calendar = Calendar.getInstance();
        dateText = findViewById(com.calnovik.onepama.omas.R.id.txt_tanggal);
        pickTimeLayout = findViewById(com.calnovik.onepama.omas.R.id.pickWktTemuan);
        startText = findViewById(com.calnovik.onepama.omas.R.id.txt_start);
        stopText = findViewById(com.calnovik.onepama.omas.R.id.txt_stop);
        TextView durasiText = findViewById(com.calnovik.onepama.omas.R.id.txt_durasi);
        activityInput = findViewById(com.calnovik.onepama.omas.R.id.edt_aktivitas);
        followupInput = findViewById(com.calnovik.onepama.omas.R.id.edt_followup);
        deviationInput = findViewById(com.calnovik.onepama.omas.R.id.edt_deviasi);
        timeFoundInput = findViewById(com.calnovik.onepama.omas.R.id.wkt_temuan);
        submitButton = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);
        buttonLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_button);

        String districtCode = sharedPrefs.getString("district", "");

        // Every text field is filled from intent extras. A missing extra leaves its field empty,
        // except for the PIC line, where string concatenation turns a missing value into the text
        // null.
        dateText.setText(getIntent().getStringExtra("tanggal"));
        startText.setText(getIntent().getStringExtra("start"));
        stopText.setText(getIntent().getStringExtra("stop"));
        activityInput.setText(getIntent().getStringExtra("aktivitas"));
        deviationInput.setText(getIntent().getStringExtra("deviasi"));
        followupInput.setText(getIntent().getStringExtra("followup"));
        picNameText.setText(getIntent().getStringExtra("pic") + " - " + getIntent().getStringExtra("nama"));

        // The finding time starts as the current time, because the calendar was just created with
        // Calendar.getInstance().
        ViewUtils.setDateText(calendar, "HH:mm", timeFoundInput);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, fail stays true only when no check failed, and true means the
                // form may be saved. The checks run in order: followup, then deviation, then
                // photo. Only the first missing item is reported.
                boolean fail = true;
                if (ViewUtils.isEmptyText(followupInput)) {
                    fail = false;
                    showDialogIfo("Silakan isi followup terlebih dahulu !");
                } else if (ViewUtils.isEmptyText(deviationInput)) {
                    fail = false;
                    showDialogIfo("Silakan isi deviasi terlebih dahulu !");
                } else if (TextUtils.isEmpty(ApiContainer.getFileNameFromPath(photoPath))) {
                    fail = false;
                    showDialogIfo("Silakan upload foto terlebih dahulu!");
                }
                if (fail) {
                    // Konfirmasi sebelum data disimpan
                    LovelyStandardDialog dialog = new LovelyStandardDialog(FTWFollowupLRCS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary);
                    dialog.setIcon(R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menyimpan data ini ?");
                    // Yes hands control to FollowupClickListener with this activity, and No only
                    // closes the dialog.
                    dialog.setPositiveButton("Yes", new FollowupClickListener(FTWFollowupLRCS.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        pickTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the hour and minute are set; the calendar's date is left as it was. The
                // field is then reformatted as HH:mm.
                TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(calendar, "HH:mm", timeFoundInput);
                    }

                };

                // The picker opens at the currently stored time and follows the device's 12- or
                // 24-hour setting.
                new TimePickerDialog(FTWFollowupLRCS.this, com.calnovik.onepama.omas.R.style.DatePickerTheme, time,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(FTWFollowupLRCS.this)).show();
            }
        });

        beforeImage = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);

        // Without an "evidence" extra the record has no photo yet, so tapping the image opens the
        // camera/gallery chooser. With one, the stored image is shown read-only and the button row
        // is hidden.
        if (getIntent().getStringExtra("evidence") == null) {
            beforeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog photoDialog = new Dialog(FTWFollowupLRCS.this);

                    ImageView close = (ImageView) ViewUtils.setupDialog(photoDialog, false, com.calnovik.onepama.omas.R.layout.window_photo_omas, com.calnovik.onepama.omas.R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            photoDialog.dismiss();
                        }
                    });

                    photoDialog.findViewById(com.calnovik.onepama.omas.R.id.camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sebelum Android 13 (API 33)
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester =
                                        new PermissionRequester(
                                                FTWFollowupLRCS.this,
                                                R.drawable.ic_photo_camera_and_storage_permission,
                                                "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                                false);

                                // Jika kedua izin diterima
                                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    // Jalankan intent ambil gambar
                                    startImageCapture(FTWFollowupLRCS.this, "before");
                                    // The chooser is closed only when the permissions were
                                    // granted. Otherwise it stays open and the user can tap again
                                    // after the permission flow.
                                    photoDialog.dismiss();
                                }
                                // Jika TIDAK, dilarang menggunakan media
                            } else { // Jika Android 13 atau lebih baru
                                PermissionRequester permissionRequester =
                                        new PermissionRequester(
                                                FTWFollowupLRCS.this,
                                                R.drawable.ic_photo_camera_permission,
                                                "mengakses kamera untuk mengambil file Lampiran",
                                                false);

                                // Jika izin kamera diterima
                                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                    // Jalankan intent ambil gambar
                                    startImageCapture(FTWFollowupLRCS.this, "before");
                                    photoDialog.dismiss();
                                }
                            }
                        }
                    });

                    photoDialog.findViewById(com.calnovik.onepama.omas.R.id.galery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sebelum Android 13 (API 33)
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester =
                                        new PermissionRequester(FTWFollowupLRCS.this,
                                                R.drawable.ic_storage_permission,
                                                "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                                false);

                                // Jika kedua izin diterima
                                if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                    captureMode = "before";
                                    Intent intent = new Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    );
                                    startActivityForResult(intent, 101);
                                    photoDialog.dismiss();
                                }
                                // Jika tidak, dilarang menggunakan media
                            } else { // Jika Android 13 ke atas, media selalu diambil dari galeri
                                captureMode = "before";
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                );
                                startActivityForResult(intent, 101);
                                photoDialog.dismiss();
                            }
                        }
                    });

                    photoDialog.show();

                }
            });

        } else {
            try {
                // The stored image is fetched from the file server's ImageSAP path using the
                // evidence name. The gallery drawable is used as both the placeholder and the
                // error image.
                RequestCreator builder = Picasso.with(this).load(ApiUrls.fileBaseUrl + "ImageSAP/" + this.getIntent().getStringExtra("evidence"));
                builder.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_photo_galery_omas);
                builder.error(com.calnovik.onepama.omas.R.drawable.temp_ic_photo_galery_omas).into(beforeImage, null);
                buttonLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * captureMode must be set before createImageFile runs, because that method records photoPath
     * only in "before" mode. If no camera app resolves the Intent or the file cannot be created,
     * nothing is launched and the IOException is silently dropped.
     */
    public static void startImageCapture(final FTWFollowupLRCS context, String mode) {
        // Fungsi "Intent" digunakan untuk "berkomunikasi" dengan aplikasi 3rd party
        // Intent kali ini adalah aplikasi untuk ambil gambar IMAGE_CAPTURE
        context.captureMode = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Jika ada activity yang cocok menjadi "handler"
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = context.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared for the app. Otherwise
                // getUriForFile throws, because the camera app needs a content Uri to write into.
                Uri photoURI = FileProvider.getUriForFile(context,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // Jalankan intent ambil gambar
                // Dilanjutkan ke method onActivityResult
                context.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG file under the app's external pictures folder.
     * createTempFile adds random digits between the prefix and ".jpg", giving names of the form
     * FOLLOWUP_FATIGUE_yyyyMMdd_HHmmss_<digits>.jpg. If getExternalFilesDir returns null, Java
     * places the file in the default temp directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Simpan path file untuk mode capture "before"
        if (captureMode.equals("before")) {
            photoPath = image.getAbsolutePath();
        }

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request codes 1 and 2, a denial or an empty result array shows a toast. A grant does
        // nothing further, so the user has to tap the camera or gallery button again.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Shows a one-button warning dialog used by the form validation; its Ok button has no action
     * beyond closing.
     */
    public void showDialogIfo(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(FTWFollowupLRCS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.omas.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Restores the photo path and capture mode saved below, so a camera result delivered after the
     * activity was recreated still finds the file path that createImageFile stored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key names must match the ones read in onRestoreInstanceState, or the path is lost
        // when the activity is recreated during capture.
        outState.putString("PathBefore", photoPath);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * Builds the update payload from the pid extra and the currently displayed texts, so edits to
     * activity, deviation and followup are included. The evidence is the file name taken from
     * photoPath, not the full path.
     */
    public static void submitLrcs(final FTWFollowupLRCS cls) {
        ClsLRCS data = new ClsLRCS();
        data.setPid(cls.getIntent().getStringExtra("pid"));
        data.setTanggal(cls.dateText.getText().toString());
        data.setStart(cls.startText.getText().toString());
        data.setStop(cls.stopText.getText().toString());
        data.setAktivitas(cls.activityInput.getText().toString());
        data.setDeviasi(cls.deviationInput.getText().toString());
        data.setFollowup(cls.followupInput.getText().toString());
        data.setEvidence(ApiContainer.getFileNameFromPath(cls.photoPath));

        final ProgressDialog progress = new ProgressDialog(cls);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The spinner view is looked up after show(), since the dialog's views exist only once it
        // has been shown. Its indeterminate drawable is then tinted with a fixed color.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token here comes from the plain shared preferences, defaulting to an empty string.
        // The spinner dialog is passed to FollowupLrcsResponseCallback along with the activity.
        ServiceMtbu.getClientMtbu().UpdateLRCSTrans(cls.sharedPrefs.getString("token", ""), data).enqueue(new FollowupLrcsResponseCallback(cls, progress));
    }
}
