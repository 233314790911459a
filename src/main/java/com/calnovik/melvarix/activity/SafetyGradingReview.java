/*
 * Shows a safety grading entry passed in through intent extras as a read-only form, and lets the
 * user enter and submit a score when the entry has none yet and the access extra is "she".
 * onCreate fills the period, the three spinners and three evidence images from the extras. Tapping
 * an image opens its server URL in WebViewActivity_melvarix. For photos, createImageFile sets
 * capturePath, onActivityResult shrinks the picked or captured image and calls doUpload, and the
 * upload callback shows the local file in the view chosen by captureMode. Both fields survive
 * recreation through the saved-state methods.
 */
package com.calnovik.melvarix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import app.melvarix.ui.FilterAdapter;
import app.melvarix.ui.SafetyGradingReviewConfirmListener;
import app.melvarix.ui.SafetyGradingReviewItemListener;
import app.melvarix.ui.SafetyGradingSpinnerListener;
import app.melvarix.ui.SafetyGradingSubmitCallback;
import app.text.ViewUtils;

import java.io.File;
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

public class SafetyGradingReview extends AppCompatActivity {

    // Variable Local
    public EditText scoreInput;
    public LinearLayout scoreLayout;
    public Spinner modulSpinner, departmentSpinner, weekSpinner;
    public Button submitButton;
    public EditText periodInput;
    public Calendar calendar;
    public RelativeLayout datePickerLayout;
    public SecurePreferences prefs;
    /**
     * Local paths of the photos that uploaded successfully; doUpload's success callback is the
     * only place in this class that sets them.
     */
    public String absenPhotoPath, beforePhotoPath,hiraPhotoPath;
    public ImageView beforeImage, absenImage,hiraImage;
    public LinearLayout hiraLayout;
    /**
     * Written by createImageFile, then replaced by the compressed copy's path in onActivityResult
     * before upload; cleared when the picker or camera is cancelled.
     */
    public String capturePath; // will hold the path to the photo taken
    /**
     * Compared against "before", "absen" and "hirapm" to choose which image and path field a photo
     * belongs to; within this class it is assigned only in onRestoreInstanceState.
     */
    public String captureMode; // hold mode capture photo
    public TextView photoLabel, absenLabel,hiraLabel;
    /**
     * Codes 1 and 2 are only checked in onRequestPermissionsResult, and codes 101 and 102 only in
     * onActivityResult, so the two pairs must stay distinct.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS  = 1;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_f  = 2;
    public static final int REQUEST_CODE_CAMERA = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The create-form layout is reused for review; fields that don't apply are hidden or
        // disabled below.
        setContentView(com.calnovik.onepama.melvarix.R.layout.activity_safety_grading_create);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Safety Grading");
        }
        prefs  = new SecurePreferences(this);

        calendar = Calendar.getInstance();

        LinearLayout fotoLayout = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_foto);
        hiraLayout = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_hira);
        // The "modul" extra is required here; matching is case-insensitive, so "Hira" shows the
        // HIRA evidence row, while "K3LH LV2" hides it.
        if (getIntent().getStringExtra("modul").toLowerCase().contains("hira")){
            hiraLayout.setVisibility(View.VISIBLE);
        }
        else {
            hiraLayout.setVisibility(View.GONE);
        }

        departmentSpinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_departemen);
        periodInput = findViewById(com.calnovik.onepama.melvarix.R.id.edttglawal);
        scoreInput = findViewById(com.calnovik.onepama.melvarix.R.id.edt_score);
        photoLabel = findViewById(com.calnovik.onepama.melvarix.R.id.txt_foto);
        hiraLabel = findViewById(com.calnovik.onepama.melvarix.R.id.txt_bukti_hira);
        absenLabel = findViewById(com.calnovik.onepama.melvarix.R.id.txt_bukti_absen);
        photoLabel.setText("Bukti Foto");
        absenLabel.setText("Bukti Absen");
        hiraLabel.setText("Bukti Hira");

        scoreLayout = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_score);
        // Hidden at first, then made visible again by both branches of the score check further
        // down, with only its editability differing.
        scoreLayout.setVisibility(View.GONE);

        // The period defaults to the current year and month as six digits, the same yyyyMM pattern
        // the month picker writes back.
        String today = DateFormatter.formatDate(new Date(), "yyyyMM");
        periodInput.setText(today);
        submitButton = findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit);

        datePickerLayout = findViewById(com.calnovik.onepama.melvarix.R.id.datePick1);
        // With the layout gone, its month-picker click listener set later cannot be reached by the
        // user.
        datePickerLayout.setVisibility(View.GONE);

        modulSpinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_modul);
        weekSpinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_week);

        // Load image
        beforeImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgBefore);
        absenImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgAbsen);
        hiraImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgHiraPM);

        // Each of the three images is loaded in its own try, so a failure building one request
        // doesn't stop the other two; the placeholder shows while loading and the error drawable
        // if the download fails.
        try {
            RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                    .load(ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("foto"));
            imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
            imgReq.into(beforeImage, null);
        } catch (Exception ex) { ex.printStackTrace();}

        try {
            RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                    .load(ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("absensi"));
            imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
            imgReq.into(absenImage, null);
        } catch (Exception ex) { ex.printStackTrace();}

        try {
            RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                    .load(ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("hirapm"));
            imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
            imgReq.into(hiraImage, null);
        } catch (Exception ex) { ex.printStackTrace();}

        // Tapping opens the same server URL in a web view for full-size viewing; a failing
        // startActivity is silently ignored.
        beforeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                try {
                    i.putExtra("urls", ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("foto"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        // Same as the before image, but for the URL built from the "absensi" extra.
        absenImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                try {
                    i.putExtra("urls", ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("absensi"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        // Same again, for the "hirapm" extra.
        hiraImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                try {
                    i.putExtra("urls", ServerConfig.ApiUrls.fileBaseUrl + "ImageSAP/" +getIntent().getStringExtra("hirapm"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        // The score becomes editable only when the "score" extra is exactly "-" and "akses" is
        // exactly "she"; any other pair shows the stored score read-only with no submit button.
        // Both extras must be present, because equals is called on them.
        if(getIntent().getStringExtra("score").equals("-") && getIntent().getStringExtra("akses").equals("she")){
            scoreLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText("Input Score");
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty score only shows an info dialog. Otherwise a Yes/No confirmation
                    // appears, and Yes hands this activity to SafetyGradingReviewConfirmListener;
                    // No closes with no action.
                    if(ViewUtils.textEquals(scoreInput, "")){
                        GeneralFunctionMelvarix.showDialog(SafetyGradingReview.this, "Info", "Pastikan score diisi!!!", R.drawable.ic_info);
                    }else {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SafetyGradingReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        confirmDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.colorPrimary);
                        confirmDialog.setIcon(R.drawable.ic_problem);
                        confirmDialog.setTitle("Confirmation");
                        confirmDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                        confirmDialog.setPositiveButton("Yes", new SafetyGradingReviewConfirmListener(SafetyGradingReview.this));
                        confirmDialog.setNegativeButton("No", null);
                        confirmDialog.show();
                    }
                }
            });
        }else{
            // Review-only branch: the existing score is shown as text and cannot be edited.
            scoreLayout.setVisibility(View.VISIBLE);
            scoreInput.setText(getIntent().getStringExtra("score"));
            scoreInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
        }

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(SafetyGradingReview.this, new com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int month, int year) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        ViewUtils.setFormattedDate(calendar, new SimpleDateFormat("yyyyMM", Locale.US), periodInput);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)).build().show();
            }
        });

        /* Modul */
        try {
            // The selection below uses indexOf, so the "modul" extra must equal one of these
            // entries exactly, including case: "Hira" selects index 1, but "HIRA" matches none.
            List<String> modulList = new ArrayList<>();
            modulList.add("K3LH LV2");
            modulList.add("Hira");
            modulList.add("Inspeksi/Observasi Mgmt");
            modulList.add("Pelaporan Sampah Plastik");

            ArrayAdapter<String> modulAdapter = new ArrayAdapter<>(SafetyGradingReview.this, com.calnovik.onepama.melvarix.R.layout.temp_item_spinner_melvarix, modulList);
            modulAdapter.setDropDownViewResource(com.calnovik.onepama.melvarix.R.layout.temp_spinner_dropdown_item_melvarix);
            modulSpinner.setAdapter(modulAdapter);
            /* Selection */
            modulSpinner.setSelection(modulList.indexOf(getIntent().getStringExtra("modul")));
            // Disabled so the spinner only displays the module; the listener still receives the
            // programmatic selection.
            modulSpinner.setEnabled(false);
            modulSpinner.setOnItemSelectedListener(new SafetyGradingReviewItemListener(SafetyGradingReview.this));
        } catch (Exception ex) {
            ViewUtils.logDebugException(ex,"error");
        }
        /* Week */
        try {
            // The "week" extra has to match "Week 1" to "Week 3" exactly to be preselected.
            List<String> weekList = new ArrayList<>();
            weekList.add("Week 1");
            weekList.add("Week 2");
            weekList.add("Week 3");

            ArrayAdapter<String> weekAdapter = new ArrayAdapter<>(SafetyGradingReview.this, com.calnovik.onepama.melvarix.R.layout.temp_item_spinner_melvarix, weekList);
            weekAdapter.setDropDownViewResource(com.calnovik.onepama.melvarix.R.layout.temp_spinner_dropdown_item_melvarix);
            weekSpinner.setAdapter(weekAdapter);
            /* Selection */
            weekSpinner.setSelection(weekList.indexOf(getIntent().getStringExtra("week")));
            weekSpinner.setEnabled(false);
            weekSpinner.setOnItemSelectedListener(new SafetyGradingSpinnerListener(SafetyGradingReview.this));
        } catch (Exception ex) {
            ViewUtils.logDebugException(ex,"error");
        }
        /* Department */
        try {
            // Department codes shown in this order; the "departemen" extra is matched against them
            // exactly, as with the other spinners.
            List<String> deptList = new ArrayList<>();
            deptList.add("SPR2");
            deptList.add("SOPT");
            deptList.add("SPRO");
            deptList.add("SMIO");
            deptList.add("SSHE");
            deptList.add("SINS");
            deptList.add("STYR");
            deptList.add("SPIT");
            deptList.add("SLOG");
            deptList.add("SFIN");
            deptList.add("SGSD");
            deptList.add("SCSR");
            deptList.add("SPR1");
            deptList.add("SPMG");
            deptList.add("SENG");
            deptList.add("SPL1");
            deptList.add("SMHR");
            deptList.add("SHCA");
            deptList.add("SPL2");

            ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(SafetyGradingReview.this, com.calnovik.onepama.melvarix.R.layout.temp_item_spinner_melvarix, deptList);
            departmentAdapter.setDropDownViewResource(com.calnovik.onepama.melvarix.R.layout.temp_spinner_dropdown_item_melvarix);
            departmentSpinner.setAdapter(departmentAdapter);
            /* Selection */
            departmentSpinner.setSelection(deptList.indexOf(getIntent().getStringExtra("departemen")));
            departmentSpinner.setEnabled(false);
            // The department's own empty listener is the piece FilterAdapter (the module's is SafetyGradingReviewItemListener).
            departmentSpinner.setOnItemSelectedListener(new FilterAdapter(SafetyGradingReview.this));
        } catch (Exception ex) {
            ViewUtils.logDebugException(ex,"error");
        }
    }

    /**
     * Builds a name from "SEGAR_BUGAR_", a yyyyMMdd_HHmmss timestamp and "_". createTempFile then
     * adds a unique suffix and ".jpg", creating an empty file in the app's external Pictures
     * directory. All three known modes store the same absolute path. If captureMode is null or
     * unknown, capturePath stays unchanged because the exception is swallowed, but the file is
     * still created and returned.
     */
    public final File createImageFile() throws IOException {
        String imageFileName =
                ViewUtils.concatThree("SEGAR_BUGAR_", ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        try {
            if(captureMode.equals("before")){
                capturePath = image.getAbsolutePath();
            }else if(captureMode.equals("absen")){
                capturePath = image.getAbsolutePath();
            }else if(captureMode.equals("hirapm")){
                capturePath = image.getAbsolutePath();
            }
        } catch (Exception e) {
        }

        return image;
    }

    /**
     * Uploads one file as multipart field "files" together with the stored token. The token part
     * uses the MediaType returned by ViewUtils.createFilePart, which is given "text/plain". The
     * progress dialog shown here is closed in both callbacks, so every path out of the request
     * must dismiss it.
     */
    public final void doUpload(String sourcePath){
        /* Progress dialog */
        ApiContainer.showProgress(SafetyGradingReview.this, "Mohon tunggu", "Mengupload gambar...");

        File sourceFile = new File(sourcePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);

        // MultipartBody.Part
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = ViewUtils.createFilePart(sourceFile, "files", requestFile, parts, "text/plain");

        final RequestBody token = RequestBody.create(textType, prefs.getString("token"));

        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().PostImageSAPNew(token, parts);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                /* Progress dismiss */
                try{ApiContainer.progressDialog.dismiss();}catch (Exception ex){}

                // Success needs a non-null body whose status is true; an HTTP error or a false
                // status both show the retry alert.
                boolean success = response.body() != null && response.body().isStatus();
                if (success) {
                    try {
                            if (captureMode.equals("before")) {
                                beforePhotoPath = capturePath;
                                RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                                        .load("file://" + capturePath);
                                imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                                imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                                imgReq.into(beforeImage, null);
                            } else if (captureMode.equals("absen")) {
                                absenPhotoPath = capturePath;
                                RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                                        .load("file://" + capturePath);
                                imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                                imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                                imgReq.into(absenImage, null);
                            }else if (captureMode.equals("hirapm")) {
                                hiraPhotoPath = capturePath;
                                RequestCreator imgReq = Picasso.with(SafetyGradingReview.this)
                                        .load("file://" + capturePath);
                                imgReq.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                                imgReq.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                                imgReq.into(hiraImage, null);
                            }

                    } catch (Exception e) {
                    }
                } else {
                    ApiContainer.showAlertQuiet(SafetyGradingReview.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                /* Progress dismiss */
                try{ApiContainer.progressDialog.dismiss();}catch (Exception ex){}
                // Network or parsing failures end here; no path field changes, so the earlier
                // image stays in place.
                ApiContainer.showAlertQuiet(SafetyGradingReview.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: the picked URI is resolved to a file path through the MediaStore DATA
        // column. That path gives the copy's file name check, but the bytes are read through the
        // content resolver.
        if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgPath = cursor.getString(columnIndex);
                cursor.close();
                File f = new File(DateFormatter.getImageDirectory());
                if (!f.exists())
                    f.mkdir();
                File source = new File(imgPath);
                File destination = createImageFile();

                // Copy the picked image into the new file, read through the content resolver, which
                // the picker grants access to
                FileChannel src = null;
                FileChannel dst = null;
                // On API levels above S_V2 (33 and up) the copy runs even when the DATA path
                // doesn't exist as a file. On lower levels a missing path skips the copy and
                // leaves destination as the empty temp file, which then goes into decoding.
                if (source.exists() || Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    src = new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(selectedImage, "r")).getChannel();
                    dst = new FileOutputStream(destination).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null)
                        src.close();
                    if (dst != null)
                        dst.close();
                }

                // Resize image
                FileOutputStream out = null;
                String cacheImagesDir = getCacheDir().getPath() + File.separator + "images";
                // The compressed copy keeps the temp file's name but lives in
                // DateFormatter.getImageDirectory(), so the original in external Pictures stays
                // alongside it.
                String filecompresseddir = f.getAbsolutePath() + File.separator + destination.getName();
                File test = new File(filecompresseddir).getParentFile();
                if (!test.exists()) {
                    test.mkdirs();
                }
                try {
                    out = new FileOutputStream(filecompresseddir);
                    // Decoded through DateFormatter.decodeScaledBitmap with 640 and 480 as bounds,
                    // then written as JPEG at quality 50 to keep the upload small.
                    DateFormatter.decodeScaledBitmap(destination, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                // capturePath is replaced with the compressed file before upload, so the upload
                // callback previews exactly what was sent. An unknown captureMode compresses the
                // image but uploads nothing.
                File fullPath = new File(filecompresseddir);
                if(captureMode.equals("before")) {
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);
                }
                else if (captureMode.equals("absen")) {
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);
                }
                else if (captureMode.equals("hirapm")) {
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);
                }

            } catch (Exception e) {
                // Any failure from the cursor, the copy or the compression shows the retry alert
                // instead of uploading.
                e.printStackTrace();
                ApiContainer.showAlertQuiet(SafetyGradingReview.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED) {
            // A cancelled picker drops the pending path, so later steps don't reuse a stale file.
            capturePath = null;
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Camera result: the photo is expected at capturePath, the file from createImageFile,
            // since data is not read here.
            File f = new File(DateFormatter.getImageDirectory());
            if (!f.exists())
                f.mkdir();

            FileOutputStream out;
            String filecompresseddir;
            File fullPath = null;
            try {
                // The three branches are identical apart from the mode string: resize into the
                // image directory under the same name, point capturePath at the result, then
                // upload.
                if(captureMode.equals("before")) {
                    File source1 = new File(capturePath);
                    try {
                        // Resize image
                        String cacheImagesDir = getCacheDir().getPath() + File.separator + "images";
                        filecompresseddir = f.getAbsolutePath() + File.separator + source1.getName();
                        File test = new File(filecompresseddir).getParentFile();
                        if (!test.exists()) {
                            test.mkdirs();
                        }
                        out = null;
                        try {
                            out = new FileOutputStream(filecompresseddir);
                            DateFormatter.decodeScaledBitmap(source1, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                        } finally {
                            if (out != null) {
                                out.flush();
                                out.close();
                            }
                        }
                        fullPath = new File(filecompresseddir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);

                } else if (captureMode.equals("absen")) {
                    File source2 = new File(capturePath);
                    try {
                        // Resize image
                        String cacheImagesDir = getCacheDir().getPath() + File.separator + "images";
                        filecompresseddir = f.getAbsolutePath() + File.separator + source2.getName();
                        File test = new File(filecompresseddir).getParentFile();
                        if (!test.exists()) {
                            test.mkdirs();
                        }
                        out = null;
                        try {
                            out = new FileOutputStream(filecompresseddir);
                            DateFormatter.decodeScaledBitmap(source2, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                        } finally {
                            if (out != null) {
                                out.flush();
                                out.close();
                            }
                        }
                        fullPath = new File(filecompresseddir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);

                }else if (captureMode.equals("hirapm")) {
                    File source2 = new File(capturePath);
                    try {
                        // Resize image
                        String cacheImagesDir = getCacheDir().getPath() + File.separator + "images";
                        filecompresseddir = f.getAbsolutePath() + File.separator + source2.getName();
                        File test = new File(filecompresseddir).getParentFile();
                        if (!test.exists()) {
                            test.mkdirs();
                        }
                        out = null;
                        try {
                            out = new FileOutputStream(filecompresseddir);
                            DateFormatter.decodeScaledBitmap(source2, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                        } finally {
                            if (out != null) {
                                out.flush();
                                out.close();
                            }
                        }
                        fullPath = new File(filecompresseddir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    capturePath = fullPath.getAbsolutePath();
                    doUpload(capturePath);

                }

            } catch (Exception ex) { }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED) {
            // A cancelled camera clears the path; the empty temp file from createImageFile is left
            // where it is.
            capturePath = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both request codes only show a toast when the first result is missing or denied; a grant
        // needs no action here.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(SafetyGradingReview.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_f: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(SafetyGradingReview.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the in-flight capture state, so a camera result that arrives after the activity
        // is recreated still knows its file and target image.
        if(savedInstanceState != null) {
            capturePath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onRestoreInstanceState; the photo path is stored under
        // "PathBefore" for every mode.
        outState.putString("PathBefore", capturePath);
        outState.putString("modeCapture", captureMode);
    }

    // Sends the entered score to the server
    public static void saveScore(SafetyGradingReview review) {
        // Static and given the activity, so it can be called from outside. It sends the "pid"
        // extra and the raw score text, which is not checked here beyond the non-empty check made
        // before the confirmation dialog.
        ClsMelvarixSafetyGrading score = new ClsMelvarixSafetyGrading();
        score.setPid(review.getIntent().getStringExtra("pid"));
        score.setScore(review.scoreInput.getText().toString());

        // Created here and handed to SafetyGradingSubmitCallback along with the activity, so that
        // callback owns what happens after the response.
        final ProgressDialog pDialog = new ProgressDialog(review);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();

        // Authenticated with the token kept in SecurePreferences, the same one doUpload sends.
        ServiceMtbu.getClientMtbu().UpdateSafetyGrading(review.prefs.getString("token"),score)
                .enqueue(new SafetyGradingSubmitCallback(review, pDialog));
    }

}
