/*
 * Runs a form screen that records a blasting validation and posts it to a server. It shows the
 * user's number and district from shared preferences and the blast code and location from the
 * launching intent. It collects a date and four clock times through pickers, and GL and blaster
 * entries through server-backed autocomplete fields. It takes three photos (drillplan, location,
 * blast design) by camera or gallery, and compresses and uploads each one as soon as it is taken.
 * After an upload reports success, the file name is written into one of three name fields. The
 * uploadTarget and imagePath fields carry state from the click handler, through onActivityResult,
 * to the upload callback, so a photo goes to the field whose button started it. Save checks every
 * field in a fixed order, asks for confirmation, then calls submitData.
 */
package com.calnovik.general.adro.blast.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnovik.general.adro.blast.model.ClsJalvafenValidasiAfter;
import com.calnovik.general.model.ClsUploadUCaseI;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import jalvafen.aksesoris.ui.MbaListAdapter;
import jalvafen.aksesoris.ui.BlastingSubmitCallback;
import jalvafen.aksesoris.ui.GlListCallback;
import app.util.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

/**
 * The view fields are public, and the static helpers (submitData, pickImage, the permission
 * methods) take the activity as a parameter and read or act on it from there. One onClick method,
 * dispatched by view id, serves the buttons and picker layouts.
 */
public class JalvafenValidasiBlasting extends AppCompatActivity implements View.OnClickListener {
    /**
     * header becomes the action bar title. imagePath holds the newest photo file and is
     * overwritten at each step: first the temp file, then the compressed copy. uploadTarget
     * decides which name field receives an upload result: "Drillplan" and "Blast" have their own
     * fields, and any other value falls back to the location field.
     */
    public String header, imagePath, uploadTarget;
    public Button btnSave, btnCancel, btnAddGl, btnDelGl, btnAddBlaster, btnDelBlaster, btnTryAgain;
    public EditText edtFiring, edtLuas, edtClearBlocker, edtClearBlast, edtRelease, edtResume, edtTanggal;
    public AutoCompleteTextView actvGl, actvBlaster;
    /**
     * One Calendar is shared by the date picker and all four time pickers. Each picker writes into
     * it, so the next dialog opens on the last value chosen. For example, after firing is set to
     * 14:30, the release dialog also opens at 14:30.
     */
    public Calendar calendar;
    public SharedPreferences prefs;
    public TextView tvNrp, tvDistrict, tvBlastcode, tvLokasi, tvGl, tvBlaster;
    public RelativeLayout layoutDate, layoutTimeSeal, layoutTimeFiring, layoutTimeClearBlast, layoutTimeRelease;
    public List<String> glSuggestions = new ArrayList<>(), blasterSuggestions = new ArrayList<>();
    public ArrayAdapter<String> adapterGl, adapterBlaster;
    public ImageView ivAttachmentBlast, ivCameraBlast, ivAttachmentLokasi, ivCameraLokasi, ivAttachmentDrillplan, ivCameraDrillplan;
    /**
     * These hold the names of uploaded files, not paths. Save refuses to continue while any of the
     * three is empty, and submitData sends them as the three path values.
     */
    public EditText edtNamaFile, edtNamaFileDrillplan, edtNamaFileblast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_jalvafen_validasi_blasting);

        header = getIntent().getStringExtra("header");
        // The token, username and district used across this screen come from this preferences
        // file. A missing key reads as "", so requests then carry an empty token.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Calendar.getInstance starts at the current time in the default time zone, so the first
        // picker opens on now.
        calendar = Calendar.getInstance();

        tvNrp = findViewById(R.id.nrp);
        tvDistrict = findViewById(R.id.district);
        tvBlastcode = findViewById(R.id.blastcode);
        tvLokasi = findViewById(R.id.lokasi);
        actvGl = findViewById(R.id.at_gl);
        actvBlaster = findViewById(R.id.at_blaster);

        LinearLayout lnrMaster = findViewById(R.id.lnr_master);
        RelativeLayout fail = findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        edtTanggal = findViewById(R.id.edt_tanggal);

        edtClearBlocker = findViewById(R.id.edt_clearblocker);
        edtFiring = findViewById(R.id.edt_firing);
        edtClearBlast = findViewById(R.id.edt_clearblast);
        edtRelease = findViewById(R.id.edt_release);
        tvGl = findViewById(R.id.gl_blasting);
        tvBlaster = findViewById(R.id.blaster);
        edtLuas = findViewById(R.id.edt_luas);
        edtResume = findViewById(R.id.edt_resume);

        btnSave = findViewById(R.id.btn_save);
        // Every view registered with this activity as its listener ends up in the single onClick
        // switch below.
        btnSave.setOnClickListener(JalvafenValidasiBlasting.this);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(JalvafenValidasiBlasting.this);

        btnAddGl = findViewById(R.id.btn_addGL);
        btnAddGl.setOnClickListener(JalvafenValidasiBlasting.this);

        btnDelGl = findViewById(R.id.btn_delGL);
        btnDelGl.setOnClickListener(JalvafenValidasiBlasting.this);

        btnAddBlaster = findViewById(R.id.btn_addBlaster);
        btnAddBlaster.setOnClickListener(JalvafenValidasiBlasting.this);

        btnDelBlaster = findViewById(R.id.btn_delBlaster);
        btnDelBlaster.setOnClickListener(JalvafenValidasiBlasting.this);

        layoutDate = findViewById(R.id.datePick);
        layoutDate.setOnClickListener(JalvafenValidasiBlasting.this);

        layoutTimeSeal = findViewById(R.id.timePick_clearblocker);
        layoutTimeSeal.setOnClickListener(JalvafenValidasiBlasting.this);

        layoutTimeFiring = findViewById(R.id.timePick_firing);
        layoutTimeFiring.setOnClickListener(JalvafenValidasiBlasting.this);

        layoutTimeClearBlast = findViewById(R.id.timePick_clearblast);
        layoutTimeClearBlast.setOnClickListener(JalvafenValidasiBlasting.this);

        layoutTimeRelease = findViewById(R.id.timePick_release);
        layoutTimeRelease.setOnClickListener(JalvafenValidasiBlasting.this);


        //drillplan
        ivAttachmentDrillplan = findViewById(R.id.attachment_drillplan);
        ivCameraDrillplan = findViewById(R.id.camera_drillplan);
        edtNamaFileDrillplan = findViewById(R.id.nama_file_drillplan);
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. uploadTarget is set before
        // that check, so a camera opened after the permission grant uploads to this field.
        ivCameraDrillplan.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadTarget = "Drillplan";
                        if (hasCameraPermissions(JalvafenValidasiBlasting.this)) {
                            openCamera();
                        } else requestCameraPermissions(JalvafenValidasiBlasting.this);
                    }
                });

        // On API 32 (S_V2) and below, storage access is requested through PermissionRequester, and
        // the gallery opens only when requestPermissions returns true. On newer releases the
        // picker opens with no storage check. Unlike the camera path, uploadTarget is set only
        // when the picker is actually opened.
        ivAttachmentDrillplan.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester requester = new PermissionRequester(
                        JalvafenValidasiBlasting.this,
                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                        false
                );

                if (requester.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
                    uploadTarget = "Drillplan";
                    pickImage(JalvafenValidasiBlasting.this);
                }

            } else {
                uploadTarget = "Drillplan";
                pickImage(JalvafenValidasiBlasting.this);
            }
        });


        //lokasi
        edtNamaFile = findViewById(R.id.nama_file);
        ivCameraLokasi = findViewById(R.id.camera);
        // Same camera flow as for the drillplan, with target "Lokasi". That value also lands in
        // doUpload's fallback branch, which fills edtNamaFile.
        ivCameraLokasi.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadTarget = "Lokasi";
                        if (hasCameraPermissions(JalvafenValidasiBlasting.this)) {
                            openCamera();
                        } else
                            requestCameraPermissions(JalvafenValidasiBlasting.this);
                    }
                });

        ivAttachmentLokasi = findViewById(R.id.attachment);
        // Same storage-gated gallery flow as the drillplan attachment, marking the result for the
        // location field.
        ivAttachmentLokasi.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester requester = new PermissionRequester(
                        JalvafenValidasiBlasting.this,
                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                        false
                );

                if (requester.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
                    uploadTarget = "Lokasi";
                    pickImage(JalvafenValidasiBlasting.this);
                }

            } else {
                uploadTarget = "Lokasi";
                pickImage(JalvafenValidasiBlasting.this);
            }
        });

        //blast
        edtNamaFileblast = findViewById(R.id.nama_file_blast);
        ivCameraBlast = findViewById(R.id.camera_blast);
        // Camera flow for the blast design photo. Its target "Blast" selects edtNamaFileblast when
        // the upload succeeds.
        ivCameraBlast.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadTarget = "Blast";
                        if (hasCameraPermissions(JalvafenValidasiBlasting.this)) {
                            openCamera();
                        } else
                            requestCameraPermissions(JalvafenValidasiBlasting.this);
                    }
                });

        ivAttachmentBlast = findViewById(R.id.attachment_blast);
        // Same storage-gated gallery flow, marking the result for the blast design field.
        ivAttachmentBlast.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester requester = new PermissionRequester(
                        JalvafenValidasiBlasting.this,
                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                        false
                );

                if (requester.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
                    uploadTarget = "Blast";
                    pickImage(JalvafenValidasiBlasting.this);
                }

            } else {
                uploadTarget = "Blast";
                pickImage(JalvafenValidasiBlasting.this);
            }
        });


        //Suggest Autocomplete
        actvGl.setThreshold(2);
        actvGl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // The chosen suggestion's text is written back into the field. That setText fires
                // the text watcher again, so while the field keeps focus one more lookup is sent.
                String text = parent.getItemAtPosition(position).toString();
                if (!TextUtils.isEmpty(text)) {
                    actvGl.setText(text);
                }
            }
        });

        // Same threshold and selection handling for the blaster field as for GL.
        actvBlaster.setThreshold(2);
        actvBlaster.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                String text = parent.getItemAtPosition(position).toString();
                if (!TextUtils.isEmpty(text)) {
                    actvBlaster.setText(text);
                }
            }
        });

        actvGl.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is sent on every edit, but only when the field is non-empty and
                // focused. Clearing the field after an add therefore sends nothing. Each keystroke
                // enqueues its own request, with the district taken from the text view that
                // getData fills.
                if (!TextUtils.isEmpty(actvGl.getText().toString()) && actvGl.hasFocus()) {
                    String _district = tvDistrict.getText().toString();
                    String _nik = actvGl.getText().toString();
                    // The asynchronous response is handed to GlListCallback, which is given this
                    // activity. Any list it fills is not touched in this class.
                    ApiClient.createService().getObject(prefs.getString("token", ""), _district, _nik).enqueue(new GlListCallback(JalvafenValidasiBlasting.this));
                }
            }
        });

        actvBlaster.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the GL watcher: non-empty and focused. The same getObject endpoint
                // is queried with the blaster text.
                if (!TextUtils.isEmpty(actvBlaster.getText().toString()) && actvBlaster.hasFocus()) {
                    String _district = tvDistrict.getText().toString();
                    String _nik = actvBlaster.getText().toString();
                    // Here the response goes to MbaListAdapter, which is given this activity,
                    // instead of GlListCallback.
                    ApiClient.createService().getObject(prefs.getString("token", ""), _district, _nik).enqueue(new MbaListAdapter(JalvafenValidasiBlasting.this));
                }
            }
        });


        prgsMaster = findViewById(R.id.prgs_master);
        fail = findViewById(R.id.failled_connect);

        btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(JalvafenValidasiBlasting.this);

        // getData fills the header text views. It must run after they are found, and before any
        // lookup, which reads the district from tvDistrict.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen. super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 comes from requestCameraPermissions. Only grantResults[0], the CAMERA
        // result, decides whether the camera opens. The storage result at index 1 is not examined,
        // so a camera grant with a storage denial still calls openCamera.
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showDialogIfo("Permission Denied");
                }
                // falls through to the camera check
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
        }
    }

    /**
     * The camera opens only when some app can handle ACTION_IMAGE_CAPTURE and createImageFile
     * succeeds. Otherwise nothing happens and no message is shown. createImageFile sets imagePath,
     * which the result handler later reads, and the photo is written through a FileProvider URI so
     * the camera app can write to the app's private pictures folder.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = androidx.core.content.FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result comes back to onActivityResult under request code 111.
                startActivityForResult(takePictureIntent, DIGITS_CAMERA_REQUEST);
            }
        }
    }

    /**
     * 111 (camera) and 101 (gallery) tell onActivityResult which source a result came from.
     */
    private static final int DIGITS_CAMERA_REQUEST = 111;

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted. Either one
     * missing sends the click to requestCameraPermissions.
     */
    public static boolean hasCameraPermissions(JalvafenValidasiBlasting activity) {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int storagePermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 2 routes the answer to the case 2 branch of onRequestPermissionsResult, which
     * opens the camera when the first permission is granted.
     */
    public static void requestCameraPermissions(JalvafenValidasiBlasting activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 2);
    }

    /**
     * ACTION_PICK on the external images collection. This method checks no permission itself; the
     * click handlers do that before calling it.
     */
    public static void pickImage(JalvafenValidasiBlasting activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, DIGITS_IMAGE_GALLERY_REQUEST);
    }

    /**
     * The prefix is the current time as yyyyMMdd_HHmmss plus "_". createTempFile adds random
     * characters before ".jpg", so two calls in the same second still get distinct files. The
     * directory is the app's external Pictures folder. As a side effect, imagePath is set to the
     * new file, and the camera result handler relies on that.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imagePath = image.getAbsolutePath();
        return image;
    }

    private static final int DIGITS_IMAGE_GALLERY_REQUEST = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only on RESULT_OK. A cancelled capture leaves the empty temp file in place and
        // imagePath pointing at it.
        if (requestCode == DIGITS_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The compressed copy goes to a "TMA" folder under the public Pictures directory.
            // mkdir creates only the last level of that path.
            String folder_main = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator
                    + "TMA";

            File folder = new File(folder_main);
            if (!folder.exists()) {
                folder.mkdir();
            }

            try {
                File imgFile = new File(imagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                String sep = File.separator;
                // The output keeps the temp file's name but lives in the public folder, so the
                // uploaded name matches the temp file's name.
                String sPath = folder.getAbsolutePath() + sep + imgFile.getName();
                File f = new File(sPath);
                File parentFile = f.getParentFile();
                FileOutputStream fos = null;
                if (!parentFile.exists()) {
                    f.getParentFile().mkdirs();
                }
                try {
                    fos = new FileOutputStream(sPath);
                    // The camera photo is decoded with bounds 720 by 640 and saved as JPEG at
                    // quality 70. Gallery images get 640 by 480 at quality 50 further down.
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(imgFile, 720, 640);
                    bitmap.compress(outputFormat, 70, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                // From here on, imagePath points at the compressed copy, and that copy is what
                // gets uploaded. The original temp file stays where it was.
                imgFile = new File(sPath);
                imagePath = imgFile.getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception ex) {
                // Any failure in this branch is logged under "compressor" and reported to the
                // user, and no upload starts.
                Log.e("compressor", ex.toString());
                showDialogIfo("Foto gagal diproses. Silahkan coba kembali.");
            }
        } else if (requestCode == DIGITS_IMAGE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                // The DATA column of the media row holds the image's file path on disk. That path
                // is then copied with plain file I/O.
                String[] filePath = {MediaStore.Images.Media.DATA};
                // A null cursor, an empty result or a missing DATA column throws here. The outer
                // catch prints the stack trace and tells the user that the photo failed.
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                String picturePath;
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    picturePath = c.getString(columnIndex);
                } finally {
                    c.close();
                }
                // Gallery copies are compressed into the folder given by
                // DateFormatter.getImageDirectory, not into the camera's folder. mkdir makes only
                // the last level; the mkdirs below covers deeper paths.
                File images_folder = new File(DateFormatter.getImageDirectory());
                if (!images_folder.exists()) {
                    images_folder.mkdir();
                }
                File from = new File(picturePath);
                // createImageFile makes a fresh temp file and also points imagePath at it, before
                // compression replaces it with the final path.
                File to = createImageFile();
                // The byte copy runs only when the source path exists. Otherwise the temp file
                // stays empty and goes on to decoding as is.
                if (from.exists()) {
                    @SuppressWarnings("resource") FileChannel src = new FileInputStream(from).getChannel();
                    @SuppressWarnings("resource") FileChannel dst = new FileOutputStream(to).getChannel();
                    if (dst != null && src != null) {
                        // transferFrom copies from position 0 for up to src.size() bytes, so the
                        // whole source file lands in the temp file.
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }
                File imgFile = new File(to.getAbsolutePath());
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                String sep = File.separator;
                String sPath = images_folder.getAbsolutePath() + sep + imgFile.getName();
                File f = new File(sPath);
                File parentFile = f.getParentFile();
                FileOutputStream fos = null;
                if (!parentFile.exists()) {
                    f.getParentFile().mkdirs();
                }
                try {
                    fos = new FileOutputStream(sPath);
                    // Gallery images are decoded with bounds 640 by 480 and saved as JPEG at
                    // quality 50.
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(imgFile, 640, 480);
                    bitmap.compress(outputFormat, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                imgFile = new File(sPath);
                imagePath = imgFile.getAbsolutePath();
                // The compressed gallery copy is uploaded exactly the way the camera branch
                // uploads its copy.
                doUpload(imagePath);
            } catch (Exception ex) {
                ex.printStackTrace();
                showDialogIfo("Foto gagal diproses. Silahkan coba kembali.");
            }
        } else if(requestCode == DIGITS_IMAGE_GALLERY_REQUEST && resultCode == Activity.RESULT_CANCELED){
            // Only a cancelled gallery pick clears imagePath. A cancelled camera capture leaves it
            // unchanged.
            imagePath = null;
        }
    }

    /**
     * Shows a modal spinner that the user cannot cancel, then uploads the file as one multipart
     * part named "files" together with the token as a form part, through the backup service. The
     * dialog is dismissed on every path: success, HTTP error and network failure. uploadTarget is
     * read when the response arrives, not when the upload starts.
     */
    public final void doUpload(String filePath) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = pb.getIndeterminateDrawable();
        // Tints the spinner of the built-in progress dialog with the app's blue.
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        File file = new File(filePath);

        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
        // The part's file name is the local file name, and the same name is written into the form
        // field on success.
        fileParts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));

        String token = prefs.getString("token", "");
        RequestBody tokenRequestBody = RequestBody.create(MultipartBody.FORM, token);

        ApiClient.createBackupService().uploadMobileFile(tokenRequestBody, fileParts).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                // body() is read before the success check but used only inside it. On success with
                // a false status, the dialog closes with no message and the name field stays
                // unchanged, so Save will still report the photo as missing.
                ClsUploadUCaseI uCasei = response.body();
                if (response.isSuccessful()) {

                    if (uCasei.isStatus()) {
                        if (uploadTarget.equals("Drillplan")) {
                            edtNamaFileDrillplan.setText(file.getName());
                        } else if (uploadTarget.equals("Blast")){
                            edtNamaFileblast.setText(file.getName());
                        } else {
                            edtNamaFile.setText(file.getName());
                        }
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    // HTTP errors and network failures show the same message.
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Builds the request model from the current view contents, shows a loading spinner, and posts
     * it with the stored token. The spinner is passed to BlastingSubmitCallback together with the
     * activity, and the response is handled there. Static, so the confirm dialog and ErrorDialog
     * can both call it with this activity.
     */
    public static void submitData(JalvafenValidasiBlasting activity) {
        ClsJalvafenValidasiAfter dtBlasting = new ClsJalvafenValidasiAfter();

        dtBlasting.setNrp(activity.tvNrp.getText().toString());
        dtBlasting.setDistrict(activity.tvDistrict.getText().toString());
        dtBlasting.setBlastcode(activity.tvBlastcode.getText().toString());
        // The date and times are sent as text, in the formats the pickers write: yyyy-MM-dd and
        // HH:mm.
        dtBlasting.setTanggal(activity.edtTanggal.getText().toString());
        dtBlasting.setJam_clearblocker(activity.edtClearBlocker.getText().toString());
        dtBlasting.setJam_firing(activity.edtFiring.getText().toString());
        dtBlasting.setJam_clearblast(activity.edtClearBlast.getText().toString());
        dtBlasting.setJam_release(activity.edtRelease.getText().toString());
        // The GL and blaster values are the comma-joined lists built by the add buttons, for
        // example "123, 456".
        dtBlasting.setGl_blasting(activity.tvGl.getText().toString());
        dtBlasting.setBlaster(activity.tvBlaster.getText().toString());
        // Luas is checked for emptiness by the save validation. A non-numeric value throws
        // NumberFormatException here, before any dialog appears.
        dtBlasting.setLuas_area(Integer.parseInt(activity.edtLuas.getText().toString()));
        dtBlasting.setCatatan(activity.edtResume.getText().toString());
        // The drillplan, location and blast design values are the file names written by doUpload
        // after each successful upload.
        dtBlasting.setPath_drillplan(activity.edtNamaFileDrillplan.getText().toString());
        dtBlasting.setPath_lokasi(activity.edtNamaFile.getText().toString());
        dtBlasting.setPath_blastdesign(activity.edtNamaFileblast.getText().toString());

        //Progress Dialog Data
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Unlike the upload dialog, this one is left cancelable.
        progressDialog.show();

        // Changing ProgressBar color
        ProgressBar progressBarReminder = progressDialog.findViewById(android.R.id.progress);
        progressBarReminder.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiClient.createService().insertJalvafenValidasiAfter(activity.prefs.getString("token", ""), dtBlasting).enqueue(new BlastingSubmitCallback(activity, progressDialog));
    }

    /**
     * The user number and district come from preferences, and the blast code and location from the
     * intent. A missing intent extra leaves the view empty. An empty blast code then stops Save
     * with "Please enter Blastcode".
     */
    public void getData() {
        tvNrp.setText(prefs.getString("username", ""));
        tvDistrict.setText(prefs.getString("district", ""));
        tvBlastcode.setText(getIntent().getStringExtra("blastcode"));
        tvLokasi.setText(getIntent().getStringExtra("lokasi"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addGL:
                if (TextUtils.isEmpty(tvGl.getText().toString())) {
                    // Only the text before the first hyphen is kept. A suggestion "123-Name" adds
                    // "123", and text with no hyphen is taken whole. The first entry is set as is,
                    // and later ones are appended after ", ".
                    tvGl.setText(actvGl.getText().toString().split("-")[0]);
                } else {
                    tvGl.setText(tvGl.getText().toString() + ", "
                            + actvGl.getText().toString().split("-")[0]);
                }
                // Clearing the input leaves it empty, so the text watcher sends no lookup.
                actvGl.setText("");
                break;
            case R.id.btn_delGL:
                // Delete clears the whole GL list, not only the last entry.
                actvGl.setText("");
                tvGl.setText("");
                break;
            case R.id.btn_addBlaster:
                if (TextUtils.isEmpty(tvBlaster.getText().toString())) {
                    // Same hyphen split and comma joining as for GL. For example, "456-Name" after
                    // "123" gives "123, 456".
                    tvBlaster.setText(actvBlaster.getText().toString().split("-")[0]);
                } else {
                    tvBlaster.setText(tvBlaster.getText().toString() + ", "
                            + actvBlaster.getText().toString().split("-")[0]);
                }
                actvBlaster.setText("");
                break;
            case R.id.btn_delBlaster:
                actvBlaster.setText("");
                // Delete clears the whole blaster list.
                tvBlaster.setText("");
                break;
            case R.id.btn_save:

                String warn = "";

                // Checks run in a fixed order, and only the first empty field is reported. If the
                // date and firing time are both empty, only "Please enter Tanggal" appears. Luas
                // is checked only for emptiness; parsing it happens in submitData.
                if (TextUtils.isEmpty(edtTanggal.getText().toString())) {
                    warn = "Please enter Tanggal";
                } else if (TextUtils.isEmpty(edtClearBlocker.getText().toString())) {
                    warn = "Please enter Jam Clear Blocker";
                } else if (TextUtils.isEmpty(edtFiring.getText().toString())) {
                    warn = "Please enter Jam Firing";
                } else if (TextUtils.isEmpty(edtClearBlast.getText().toString())) {
                    warn = "Please enter Jam Clear Blast";
                } else if (TextUtils.isEmpty(edtRelease.getText().toString())) {
                    warn = "Please enter Jam Release";
                } else if (TextUtils.isEmpty(tvBlastcode.getText().toString())) {
                    warn = "Please enter Blastcode";
                } else if (TextUtils.isEmpty(tvGl.getText().toString())) {
                    warn = "Please enter GL";
                } else if (TextUtils.isEmpty(tvBlaster.getText().toString())) {
                    warn = "Please enter Blaster";
                } else if (TextUtils.isEmpty(edtLuas.getText().toString())) {
                    warn = "Please enter Luas";
                } else if (TextUtils.isEmpty(edtResume.getText().toString())) {
                    warn = "Please enter Resume";
                } else if (TextUtils.isEmpty(edtNamaFileDrillplan.getText())) {
                    warn = "Please enter Foto Drillplan";
                } else if (TextUtils.isEmpty(edtNamaFile.getText().toString())) {
                    warn = "Please enter Foto Lokasi";
                } else if (TextUtils.isEmpty(edtNamaFileblast.getText().toString())) {
                    warn = "Please enter Foto Blast Design";
                }

                if (!TextUtils.isEmpty(warn)) {
                    showDialogIfo(warn);
                } else {
                    // Nothing is sent until the user taps Yes. No only closes the dialog.
                    com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setButtonsColorRes(R.color.colorPrimary);
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Confirm");
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage("Are you sure the data is correct?");
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData(JalvafenValidasiBlasting.this);
                        }
                    });
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("No", null);
                    ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
                }
                break;
            case R.id.btn_cancel:
                // Opens BlastBoom with a fixed header. This screen is not finished, so it stays on
                // the back stack.
                Intent intent = new Intent(JalvafenValidasiBlasting.this, BlastBoom.class);
                intent.putExtra("header", "Ai-Blast");
                startActivity(intent);
                break;
            case R.id.datePick:
                // The picker's month is zero-based, and Calendar.MONTH uses the same base. Month
                // index 2 with day 5 formats as "-03-05". Locale.US keeps the digits ASCII
                // whatever the device language.
                new DatePickerDialog(JalvafenValidasiBlasting.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        calendar.set(Calendar.YEAR, y);
                        calendar.set(Calendar.MONTH, m);
                        calendar.set(Calendar.DATE, d);
                        edtTanggal.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                break;
            case R.id.timePick_clearblocker:
                // Sets hour and minute on the shared calendar and formats them as 24-hour HH:mm,
                // whatever the dialog's own 12 or 24-hour display. Choosing 2:05 PM writes
                // "14:05".
                new TimePickerDialog(JalvafenValidasiBlasting.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        calendar.set(Calendar.HOUR_OF_DAY, h);
                        calendar.set(Calendar.MINUTE, m);
                        edtClearBlocker.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
                break;
            case R.id.timePick_firing:
                // Same as the clear-blocker picker, writing the firing time. It opens on whatever
                // time the last picker left in the calendar.
                new TimePickerDialog(JalvafenValidasiBlasting.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        calendar.set(Calendar.HOUR_OF_DAY, h);
                        calendar.set(Calendar.MINUTE, m);
                        edtFiring.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
                break;
            case R.id.timePick_clearblast:
                // Same time-picker flow, writing the clear-blast time.
                new TimePickerDialog(JalvafenValidasiBlasting.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        calendar.set(Calendar.HOUR_OF_DAY, h);
                        calendar.set(Calendar.MINUTE, m);
                        edtClearBlast.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
                break;
            case R.id.timePick_release:
                // Same time-picker flow, writing the release time.
                new TimePickerDialog(JalvafenValidasiBlasting.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        calendar.set(Calendar.HOUR_OF_DAY, h);
                        calendar.set(Calendar.MINUTE, m);
                        edtRelease.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
                break;
            case R.id.btn_try_again:
                // Retry only re-runs getData, re-reading preferences and intent extras. It sends
                // no request.
                getData();
                break;
        }
    }

    /**
     * A single-button info dialog, used for validation warnings, permission denials, photo
     * failures and upload errors. The null listener on Ok just closes it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(JalvafenValidasiBlasting.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }

    /**
     * The "Try Again" button calls submitData again, which rebuilds the request from whatever the
     * fields hold at that moment.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Failled connecting server");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage("Please check your internet connection!");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData(JalvafenValidasiBlasting.this);
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("Cancel", null);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }
}
