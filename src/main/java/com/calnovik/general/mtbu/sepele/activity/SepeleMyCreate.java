/*
 * Runs a form screen that either creates a new record or, when the intent carries a tampil extra,
 * closes an existing record identified by pid with a close statement and a photo. onCreate reads
 * the intent extras, wires the date picker and the photo source dialog, and starts two requests
 * that fill the location and category spinners; the category result in turn requests the activity
 * spinner. A photo from the camera or gallery is copied, scaled, compressed to JPEG and uploaded
 * at once, and PhotoPathBefore keeps its path only while that chain succeeds. The submit button
 * validates, asks for confirmation, then calls update or submit.
 */
package com.calnovik.general.mtbu.sepele.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.sepele.model.ClsSpinnerSepele;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SepeleMyCreate extends AppCompatActivity {

    /**
     * Request codes for runtime permission prompts; onRequestPermissionsResult switches on them,
     * so the two values must differ for it to tell them apart.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera result from a gallery pick.
     */
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int REQUEST_CODE_GALERY = 101;
    /**
     * PhotoPathBefore is the absolute path of the current photo. It is set when a file is created
     * and then replaced by the compressed copy. It is reset to null on cancel, on copy or resize
     * failure and on a failed upload, so once an upload has finished, a non-null value means the
     * server accepted the file. modeCapture records which photo slot a pending camera or gallery
     * request fills; only "before" is used here.
     */
    public String PhotoPathBefore, modeCapture;

    public Spinner spn_lokasi,spn_activity,spn_category;
    public Button btn_submit;
    public ArrayAdapter<String> dataLokasi,dataActivity,dataCatagory;
    public SecurePreferences preferences;
    public EditText edtDeskripsi,edtCloseStatement;
    /**
     * tanggalFormat holds the chosen date as yyyyMMdd digits for the request body; pid, category,
     * deskripsi, closeddesc, tampil and foto are filled from intent extras in onCreate.
     */
    public String tanggalFormat,pid,category,deskripsi,closeddesc,tampil,foto;
    public EditText edttglawal;
    public View datePick1;
    /**
     * Keeps the last picked date so the picker reopens on it.
     */
    public Calendar myCalendar;
    public ImageView imgBefore;
    /**
     * Plain shared preferences named opage, whose token is sent with the spinner, submit and
     * update calls; the photo upload reads its token from SecurePreferences instead.
     */
    public SharedPreferences pref;
    public RelativeLayout rel_pilih_unit;
    public LinearLayout lnrClosed,lnrJudulFoto,lnrFoto,lnr_button_approve_reject;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele);
        setupActionBar();
        preferences = new SecurePreferences(this);
        lnrClosed = (LinearLayout) findViewById(R.id.lnr_closed);
        lnrJudulFoto = (LinearLayout) findViewById(R.id.lnr_judul_foto);
        lnrFoto = (LinearLayout) findViewById(R.id.lnr_foto);
        lnr_button_approve_reject=(LinearLayout)findViewById(R.id.lnr_button_approve_reject);
        lnr_button_approve_reject.setVisibility(View.GONE);

        // pid names the record being closed; category picks which category position is preselected
        // in myjob and review modes.
        pid = this.getIntent().getStringExtra("pid");
        category = this.getIntent().getStringExtra("category");
        deskripsi ="";
        deskripsi = this.getIntent().getStringExtra("deskripsi");
        // getStringExtra returns null for an absent extra, so these empty defaults are
        // overwritten. In create mode tampil therefore ends up null, which is what checkValidate,
        // getSpinnerCatagory and showConfirmDialog test to choose between create and close
        // behaviour.
        tampil = "";
        foto = "";
        tampil = this.getIntent().getStringExtra("tampil");
        foto = this.getIntent().getStringExtra("foto");
        closeddesc =this.getIntent().getStringExtra("closeddesc");

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        spn_lokasi = (Spinner) findViewById(R.id.spn_lokasi);
        spn_activity = (Spinner) findViewById(R.id.spn_activity);
        spn_category = (Spinner) findViewById(R.id.spn_category);
        edtDeskripsi = (EditText) findViewById(R.id.edt_desk);
        edtCloseStatement = (EditText) findViewById(R.id.edt_closed);
        // The stored date defaults to today as yyyyMMdd while the field shows today as dd-MM-yyyy;
        // updateLabel later switches the shown format to dd-MMM-yyyy.
        tanggalFormat = new SimpleDateFormat("yyyyMMdd").format(new Date());
        edttglawal = findViewById(R.id.edttglawal);
        edttglawal.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        datePick1 = findViewById(R.id.datePick1);
        myCalendar = Calendar.getInstance();
        // The picker is seeded from myCalendar, which starts at the current time and keeps each
        // later pick.
        datePick1.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, as is Calendar.MONTH, so it is stored without
                        // adjustment.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                };

                new DatePickerDialog(SepeleMyCreate.this, R.style.DatePickerTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        edtDeskripsi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtCloseStatement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgBefore = findViewById(R.id.imgBefore);
        // Tapping the photo opens a non-cancelable chooser that closes only through its close
        // button or after a source has been launched.
        imgBefore.setOnClickListener(v -> {
            Dialog dialog = new Dialog(SepeleMyCreate.this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.window_photo_fl);
            ImageView btnclose = (ImageView) dialog.findViewById(R.id.close);

            btnclose.setOnClickListener(v1 -> dialog.dismiss());
            dialog.findViewById(R.id.camera).setOnClickListener(position -> {
                // S_V2 is API level 32; up to it the camera path also checks
                // WRITE_EXTERNAL_STORAGE, above it only CAMERA is checked.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester cameraAndStoragePermissionRequester =
                            new PermissionRequester(SepeleMyCreate.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);

                    // The camera opens and the dialog closes only when checkPermissions returns
                    // true; otherwise the dialog stays open so the user can tap again after
                    // answering the prompt.
                    if (cameraAndStoragePermissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        openCamera("before");
                        dialog.dismiss();
                    }
                } else {
                    PermissionRequester cameraPermissionRequester =
                            new PermissionRequester(SepeleMyCreate.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);

                    if (cameraPermissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                        openCamera("before");
                        dialog.dismiss();
                    }
                }
            });

            dialog.findViewById(R.id.galery).setOnClickListener(position -> {
                // On API 32 and below, picking from the gallery checks read and write storage
                // permission; on newer levels the picker opens without any check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester requestStoragePermission =
                            new PermissionRequester(SepeleMyCreate.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);

                    if (requestStoragePermission.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        openGalery("before");
                        dialog.dismiss();
                    }
                } else {
                    openGalery("before");
                    dialog.dismiss();
                }
            });
            dialog.show();
        });

        try{
            // With tampil null the equals call throws NullPointerException, which the outer catch
            // swallows, so these review-only steps are skipped in create mode. In review mode the
            // stored description is shown.
            if(tampil.equals("review")){
                try {
                    edtDeskripsi.setText(deskripsi);

                }catch (Exception e){}
            }
        }catch (Exception e){

        }

        try{
            if(tampil.equals("review")){
                try {
                    edtCloseStatement.setText(closeddesc);

                }catch (Exception e){}
            }
        }catch (Exception e){

        }
        try {
            if (tampil.equals("review")) {
                try {
                    // Review mode loads the stored photo from the file server under ImageSAP/
                    // using the foto extra, showing a progress placeholder while loading and an
                    // error drawable on failure.
                    Picasso.with(SepeleMyCreate.this).load(ApiUrls.fileBaseUrl + "ImageSAP/" + foto)
                            .error(R.drawable.temp_ic_error)
                            .placeholder(R.drawable.temp_progress)
                            .into(imgBefore, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch(Exception e){

        }

        lnr_button_approve_reject.setVisibility(View.GONE);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setVisibility(View.VISIBLE);

        {
            // Shows the local photo at PhotoPathBefore in imgBefore; when that path cannot be
            // loaded, as while it is still null during onCreate, the add-photo icon appears
            // instead.
            RequestCreator request = Picasso.with(SepeleMyCreate.this)
                    .load("file://" + PhotoPathBefore);

            request.error(R.drawable.temp_ic_add_photo);
            request.placeholder(R.drawable.temp_progress);

            request.into(imgBefore, null);
        }

        // checkValidate shows its own message when it fails, so nothing more is done here; on
        // success the confirmation dialog chooses between update and submit.
        btn_submit.setOnClickListener(view -> {
            if (!checkValidate()) {

            } else {
                showConfirmDialog("Are you sure want to send this order ?");
            }
        });
        // Both calls fetch the same list independently, so their responses may arrive in either
        // order; the category response then requests the activity list.
        getSpinnerLokasi();
        getSpinnerCatagory();
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder. createTempFile
     * adds random digits after the FOLLOWUP_FATIGUE_ and timestamp prefix, so two calls within one
     * second still get different names. modeCapture must already be set, as openCamera and
     * openGalery do, because a null value makes the equals check throw.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        // getExternalFilesDir is app-specific storage that needs no storage permission and is
        // removed with the app.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if(modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }


    /**
     * Stores the slot and opens the system image picker; the chosen image arrives in
     * onActivityResult under REQUEST_CODE_GALERY.
     */
    private void openGalery(String modeCapture){
        this.modeCapture = modeCapture;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }


    /**
     * Creates the target file first, so PhotoPathBefore is known before the camera starts, and the
     * camera writes the full-size photo there. If no camera app resolves, or the file cannot be
     * created, the method returns without launching anything or telling the user.
     */
    private void openCamera(String modeCapture) {
        this.modeCapture = modeCapture;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            }catch (IOException ex){
            }
            if (photoFile != null){
                // The authority must match the FileProvider declared for the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }


    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted.
     */
    private boolean checkPermissionGalery() {
        int storage = ContextCompat.checkSelfPermission(this
                , Manifest.permission.READ_EXTERNAL_STORAGE);

        return storage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult with the request code passed here.
     */
    private void requestPermissionGalery() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    private boolean checkPermissionCameraStorage() {
        int cameras = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return storage == PackageManager.PERMISSION_GRANTED && cameras == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCameraStorage() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALERY && resultCode == AppCompatActivity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri contentUri = data.getData();

                    // Resolves the content URI to a filesystem path through the DATA column. When
                    // that path is missing or unreadable, the content is read from the URI instead.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The query may return null or a cursor without rows; part then stays null and
                    // the copy falls back to reading the URI.
                    Cursor cursor = getContentResolver().query(contentUri, filePathColumn, null, null, null);
                    String part = null;
                    if (cursor != null) {
                        int idx = cursor.getColumnIndex(filePathColumn[0]);
                        if (idx >= 0 && cursor.moveToFirst()) part = cursor.getString(idx);
                        cursor.close();
                    }

                    File folderImg = new File(DateFormatter.getFolderPath());
                    // mkdir creates only the last folder; the output folder is checked again below
                    // with mkdirs, which also creates missing parents.
                    if (!folderImg.exists()) folderImg.mkdir();

                    File fileLama = part != null ? new File(part) : null;
                    // createImageFile also sets PhotoPathBefore to this copy. It is replaced by
                    // the compressed path below, or cleared when the copy or resize fails.
                    File fileBaru = createImageFile();

                    // A readable filesystem path is copied by channel; otherwise the bytes are
                    // streamed from the content URI, which also covers paths this app may not open
                    // directly.
                    if (fileLama != null && fileLama.canRead()) {
                        copyFile(fileLama, fileBaru);
                    } else {
                        copyFromUri(contentUri, fileBaru);
                    }

                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    String cacheDirectory = getCacheDir().getPath() + File.separator + "images";

                    // The compressed copy keeps the temp file's name but lives in the folder path,
                    // so the upload sends that name.
                    File f = new File(folderImg.getAbsolutePath() + File.separator + fileBaru.getName());

                    File tmpImageFile = f.getParentFile();
                    if (!(tmpImageFile.exists())) {
                        tmpImageFile.mkdirs();
                    }

                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(f.getAbsolutePath());
                        // The bitmap is scaled from the copied file with 640 and 480 as arguments;
                        // quality 50 applies because the format is JPEG.
                        Bitmap myBitmap = DateFormatter.resizeBitmap(fileBaru, 640, 480);
                        myBitmap.compress(outputFormat, 50 /*ignored for PNG*/, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    f = new File(f.getAbsolutePath());
                    if(modeCapture.equals("before")) {
                        PhotoPathBefore = f.getAbsolutePath();

                        // The upload starts as soon as the file is ready; PhotoPathBefore keeps
                        // this path only if the server confirms.
                        doUpload(PhotoPathBefore);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    PhotoPathBefore = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == AppCompatActivity.RESULT_CANCELED) {
            // The picker was cancelled, so the photo is dropped; close mode then asks for a new
            // one.
            PhotoPathBefore = null;
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == AppCompatActivity.RESULT_OK) {

            File folderImg = new File(DateFormatter.getFolderPath());
            if (!folderImg.exists()) folderImg.mkdir();

            // PhotoPathBefore here is the file created before the camera launched, restored from
            // saved state if the activity was recreated.
            if(modeCapture.equals("before")){
                File file = new File(PhotoPathBefore);
                File compressedFile = null;
                try {
                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    String cacheDirectory = getCacheDir().getPath() + File.separator + "images";

                    // As in the gallery path, the compressed file keeps the captured file's name
                    // inside the folder path.
                    File f = new File(folderImg.getAbsolutePath() + File.separator + file.getName());

                    File tmpImageFile = f.getParentFile();
                    if (!(tmpImageFile.exists())) {
                        tmpImageFile.mkdirs();
                    }

                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(f.getAbsolutePath());
                        Bitmap myBitmap = DateFormatter.resizeBitmap(file, 640, 480);
                        myBitmap.compress(outputFormat, 50 /*ignored for PNG*/, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    compressedFile = new File(f.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If compression threw IOException, compressedFile is still null and the photo is
                // cleared.
                if (compressedFile != null) {
                    PhotoPathBefore = compressedFile.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                } else {
                    PhotoPathBefore = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == AppCompatActivity.RESULT_CANCELED) {
            // The empty file created before launch stays on disk; only the path is dropped.
            PhotoPathBefore = null;
        }
    }

    /**
     * Copies src to dst with one transferFrom over the full source size; a missing source returns
     * quietly, leaving dst as the empty file createImageFile made.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) return;
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        if(inChannel != null && outChannel != null) outChannel.transferFrom(inChannel, 0, inChannel.size());

        if(inChannel != null) inChannel.close();
        if(outChannel != null) outChannel.close();
    }

    /**
     * Streams the content URI into dst through an 8 KB buffer until read reports no more bytes;
     * try-with-resources closes both streams, also on error.
     */
    private void copyFromUri(Uri src, File dst) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /**
     * Sends the file as a multipart part named files together with a text/plain token part, and
     * shows a titled progress until a callback runs. Retrofit delivers these callbacks on the
     * Android main thread, so they update the view directly.
     */
    private void doUpload(String absolutePath) {
        ApiContainer.showTitledProgress(SepeleMyCreate.this,"Mohon tunggu", "Mengupload gambar...");

        File fileSource = new File(absolutePath);

        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileSource);
        ArrayList<MultipartBody.Part> multipartBody = new ArrayList<>();
        multipartBody.add(MultipartBody.Part.createFormData("files", fileSource.getName(), fileReqBody));

        // The token comes from SecurePreferences, unlike the other calls, which read it from the
        // opage preferences.
        RequestBody typeFile = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        Call<ReturnValue> uploadImage = ApiClient.getUploadService().PostImageSAPNew(
                typeFile,
                multipartBody
        );

        uploadImage.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Any exception from dismissing is ignored, so the path is still cleared and
                    // the alert still shown.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {}

                // Clearing the path makes close-mode validation ask for a new photo.
                PhotoPathBefore = null;
                ApiContainer.showAlertPlain(SepeleMyCreate.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {}

                // body() is null on a non-2xx response, which is treated as a failed upload.
                ReturnValue respon = response.body();

                if (respon != null && respon.isStatus()) {
                    // On success the compressed local file is shown in imgBefore, not a copy
                    // fetched from the server.
                    if (modeCapture.equals("before")) {
                        RequestCreator request = Picasso.with(SepeleMyCreate.this)
                                .load("file://" + PhotoPathBefore);

                        request.error(R.drawable.temp_ic_add_photo);
                        request.placeholder(R.drawable.temp_progress);

                        request.into(imgBefore, null);
                    }
                } else {
                    PhotoPathBefore = null;
                    ApiContainer.showAlertPlain(SepeleMyCreate.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });
    }


    /**
     * Shows the picked date with an English three-letter month and keeps the same date as yyyyMMdd
     * digits in tanggalFormat, which submit sends. For day 5 with month index 2, the label starts
     * 05-Mar and the digits end in 0305.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String sDate = sdf.format(myCalendar.getTime());

        edttglawal.setText(sDate);

        tanggalFormat = new SimpleDateFormat("yyyyMMdd", Locale.US).format(myCalendar.getTime());
    }
    /**
     * Fills the location spinner with the distinct district values from the shared list endpoint,
     * in the order they first appear; districts A, B, A give a spinner with A and B. An empty list
     * leaves the spinner without an adapter, a null body throws inside the try and is only logged,
     * and a network failure is ignored.
     */
    private void getSpinnerLokasi(){
        Call<List<ClsSpinnerSepele>> call = ApiContainer.createAuthService().getSepeleSpinner(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call, Response<List<ClsSpinnerSepele>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerSepele> responses = response.body();

                    try {
                        ArrayList<String> listSpinner = new ArrayList<String>();
                        if (responses.size() > 0) {
                            for (ClsSpinnerSepele ci : responses) {
                                if (!listSpinner.contains(ci.getDistrict()))
                                    listSpinner.add(ci.getDistrict());
                            }

                            dataLokasi = new ArrayAdapter<String>(SepeleMyCreate.this, R.layout.temp_item_spinner3, listSpinner);
                            dataLokasi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            spn_lokasi.setAdapter(dataLokasi);

                            spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the category spinner with distinct category values in first-seen order, then applies
     * the mode: myjob and review lock all three spinners and preselect by the category extra,
     * while create mode loads activities for the default selection.
     */
    private void getSpinnerCatagory(){
        Call<List<ClsSpinnerSepele>> call = ApiContainer.createAuthService().getSepeleSpinner(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call, Response<List<ClsSpinnerSepele>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerSepele> responses = response.body();

                    try {
                        ArrayList<String> listSpinner = new ArrayList<String>();
                        if (responses.size() > 0) {
                            for (ClsSpinnerSepele ci : responses) {
                                if (!listSpinner.contains(ci.getCatagory()))
                                    listSpinner.add(ci.getCatagory());
                            }

                            dataCatagory = new ArrayAdapter<String>(SepeleMyCreate.this, R.layout.temp_item_spinner3, listSpinner);
                            dataCatagory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            spn_category.setAdapter(dataCatagory);

                            // Only myjob and review change the spinners here; any other non-null
                            // tampil skips straight to attaching the listener.
                            if (tampil != null) {
                                if (tampil.equals("myjob")) {
                                    edtDeskripsi.setText(deskripsi);
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);
                                    // Positions 0, 1 and 2 are used for SECURITY, LAUNDRY and
                                    // MESS, which match only when those are the first three
                                    // distinct categories in that order; any other category value
                                    // keeps position 0 and makes no activity request in this
                                    // branch.
                                    if (category.equals("SECURITY")) {
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    } else if (category.equals("LAUNDRY")) {
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    } else if (category.equals("MESS")) {
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }
                                } else if (tampil.equals("review")) {
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);
                                    if (category.equals("SECURITY")) {
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    } else if (category.equals("LAUNDRY")) {
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    } else if (category.equals("MESS")) {
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }
                                }
                            } else {
                                getSpinnerActivity();
                            }

                            // Every category change reloads the activity list filtered by the new
                            // selection. A Spinner usually also reports its initial selection, so
                            // the list can be requested more than once, and each response replaces
                            // the adapter.
                            spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    getSpinnerActivity();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {

            }
        });
    }

    /**
     * Refetches the whole list and keeps the distinct activity values whose category equals the
     * current category selection, in first-seen order. Rows (X, a), (Y, b), (X, a) with X selected
     * give a spinner showing only a. If the category spinner has no selected item, the lookup
     * throws and is only logged.
     */
    private void getSpinnerActivity(){
        Call<List<ClsSpinnerSepele>> call = ApiContainer.createAuthService().getSepeleSpinner(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call, Response<List<ClsSpinnerSepele>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerSepele> responses = response.body();

                    try {
                        ArrayList<String> listSpinner = new ArrayList<String>();
                        if (responses.size() > 0) {
                            for (ClsSpinnerSepele ci : responses) {
                                if (!listSpinner.contains(ci.getActivity())){
                                    if (ci.getCatagory().equals(spn_category.getSelectedItem().toString()))
                                        listSpinner.add(ci.getActivity());
                                }
                            }

                            dataActivity = new ArrayAdapter<String>(SepeleMyCreate.this, R.layout.temp_item_spinner3, listSpinner);
                            dataActivity.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            spn_activity.setAdapter(dataActivity);

                            spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the first message for a missing description or a spinner still on its placeholder
     * item, or an empty string when none applies.
     */
    private String checkMandatory() {
        if (edtDeskripsi.getText().toString().isEmpty()) {
            return "Please enter Deskripsi";
        } else if (spn_lokasi.getSelectedItem().equals("- Pilih Pit -")){
            return "Please What?";
        } else if (spn_activity.getSelectedItem().equals("- Pilih Pit -")){
            return "Please tahw?";
        } else {
            return "";
        }
    }
    /**
     * In close mode, with tampil set, a close statement and an uploaded photo are required. In
     * create mode the description and the three spinner selections are checked.
     */
    private boolean checkValidate() {
        // Any non-null tampil, myjob or review alike, means close mode.
        if (tampil != null){
            if (edtCloseStatement.getText().toString().isEmpty()) {
                showDialogIfo("Silakan isi Close Statement terlebih dahulu !");
                return false;
            } else if (TextUtils.isEmpty(ApiContainer.getFileName(PhotoPathBefore)) || PhotoPathBefore.equals("")) {
                showDialogIfo("Silakan upload foto terlebih dahulu!");
                return false;
            } else {
                return true;
            }
        } else {
            if (edtDeskripsi.getText().toString().isEmpty()) {
                showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;
            } else if (spn_activity.getSelectedItem() == null || spn_category.getSelectedItem() == null || spn_lokasi.getSelectedItem() == null) {
                showDialogIfo("Silakan pilih Lokasi, Kategori dan Aktivitas terlebih dahulu !");
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Closes the record named by pid by sending the close statement and the uploaded photo's file
     * name, with pid both inside the body and as a separate argument. Success shows the server
     * remarks and finishes the screen; otherwise the remarks or a generic message appear and the
     * form stays open for another try.
     */
    private void update(){

        ClsSepele ci = new ClsSepele();

        ci.setPid(pid);
        ci.setClosedesc(edtCloseStatement.getText().toString());
        ci.setLink(ApiContainer.getFileName(PhotoPathBefore));

        final ProgressDialog progressDialog = new ProgressDialog(SepeleMyCreate.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // The dialog's progress view exists only after show has built its layout, so the tint is
        // applied after show.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().UpdateDataForSepele(pref.getString("token",""),ci, pid);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    // body() is null for a non-2xx response, so the null check routes that case to
                    // the generic message.
                    ReturnValue returnValue = response.body();
                    if (returnValue != null && returnValue.isStatus()) {
                        SuccesDialog(returnValue.getRemarks());
                    } else {
                        showDialogIfo(returnValue != null ? returnValue.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    String message = t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new OPEN record with random UUIDs as pid and work order number, so each confirmed
     * tap creates a distinct record; the date is today unless the picker changed tanggalFormat.
     */
    private void submit(){
        ClsSepele ci = new ClsSepele();

        ci.setStatus("OPEN");
        ci.setPid(UUID.randomUUID().toString());
        ci.setWo_number(UUID.randomUUID().toString());
        // checkValidate has already ensured each spinner has a selected item.
        ci.setActivity(spn_activity.getSelectedItem().toString());
        ci.setCatagory(spn_category.getSelectedItem().toString());
        ci.setLokasi(spn_lokasi.getSelectedItem().toString());
        ci.setDeskripsi(edtDeskripsi.getText().toString());
        ci.setTanggal(tanggalFormat);
        // The close statement and photo name are sent too, although create-mode validation does
        // not require them.
        ci.setClosedesc(edtCloseStatement.getText().toString());
        ci.setLink(ApiContainer.getFileName(PhotoPathBefore));

        final ProgressDialog progressDialog = new ProgressDialog(SepeleMyCreate.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().doSubmitDataForSepele(pref.getString("token",""),ci);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    ReturnValue returnValue = response.body();
                    if (returnValue != null && returnValue.isStatus()) {
                        SuccesDialog(returnValue.getRemarks());
                    } else {
                        showDialogIfo(returnValue != null ? returnValue.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    String message = t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The Yes handler chooses by tampil alone: any non-null value updates the existing record,
     * while null creates a new one. No just closes the dialog.
     */
    public void showConfirmDialog(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(SepeleMyCreate.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(R.drawable.ic_problem);

        messageDialog.setTitle("Confirmation");

        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Yes", v -> {
            ClsSepele ci = new ClsSepele();

            if (tampil != null) {
                update();
            } else {
                submit();
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Not cancelable, so the only way out is Ok, which finishes the activity after a successful
     * save.
     */
    public void SuccesDialog(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(SepeleMyCreate.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");

        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", v -> {
            SepeleMyCreate.this.finish();

        });
        messageDialog.show();

    }

    /**
     * Shows an error or notice whose Ok only dismisses, leaving the form as it was.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(SepeleMyCreate.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        messageDialog.setTitle("Info");

        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Enables the up arrow handled in onOptionsItemSelected; the null check covers a theme without
     * an action bar.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Buat Usulan");
        }
    }

}
