/*
 * Lets a user attach a document to one piece of equipment and submit it, after loading that
 * equipment's history. onCreate reads the "pid" extra into equipmentId, starts the history request
 * and wires three buttons. The camera button (permission request code 2) captures a photo into
 * createImageFile's temp file; onActivityResult (code 111) rescales it and passes it to doUpload.
 * The attachment button (permission request code 1) opens a file chooser, which also ends in
 * doUpload. A successful upload writes the server's file name into fileNameInput, and
 * submitDocument later sends that text with equipmentId, using the token saved in the "opage"
 * preferences.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.SessionChecker;
import app.tcal.callback.DaftarTeknisiDocCallback;
import app.tcal.callback.DaftarTeknisiSubmitListener;
import app.tcal.callback.TeknisiDokumenHistoryCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.onepama.general.R;


import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalTambahDokumenDaftarTeknisi extends AppCompatActivity {
    /**
     * Opened in onCreate from the app-wide "opage" file; its "token" entry authorizes every
     * request here, and a missing token is sent as an empty string.
     */
    public SharedPreferences preferences;
    public TextView dateText;
    /**
     * Holds the "pid" intent extra; it is the key for the history request and is sent as PID by
     * submitDocument, so it is null if the extra was not supplied.
     */
    public String equipmentId;
    public ImageView cameraButton, attachmentButton;
    public EditText historyTitleInput, historyNoteInput, fileNameInput, previousLinkInput;
    public RelativeLayout failedConnectLayout, progressLayout;
    public Button submitButton;
    /**
     * selectedFilePath is the last path picked in the chooser and its next start point;
     * capturedImagePath first names the camera's temp file, then the compressed copy after
     * onActivityResult.
     */
    public String selectedFilePath,capturedImagePath;
    public ArrayAdapter<String> spinnerAdapter;
    public SessionChecker helper;
    /**
     * Returns true in every case, so each tap on the submit button opens the confirmation dialog.
     */
    public static boolean canSubmit(TcalTambahDokumenDaftarTeknisi activity) {
        return true;
    }

    /**
     * Both grants are needed; if either is missing the camera button requests both together under
     * code 2.
     */
    public static boolean hasCameraPermissions(TcalTambahDokumenDaftarTeknisi activity) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int writeExternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                writeExternal == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasReadStoragePermission(TcalTambahDokumenDaftarTeknisi activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds the update body from two fields only: equipmentId as PID and the current text of
     * fileNameInput as FILE_DOWNLOAD. If no upload has succeeded, that text is whatever the field
     * already holds. The spinner dialog and this activity are handed to DaftarTeknisiDocCallback,
     * which receives the reply.
     */
    public static void submitDocument(TcalTambahDokumenDaftarTeknisi activity) {
        ClsTcallUser response = new ClsTcallUser();
        response.setPID(activity.equipmentId);
        response.setFILE_DOWNLOAD(activity.fileNameInput.getText().toString());
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        // Tints the dialog's built-in spinner, found by the platform id android.R.id.progress
        // after show() has created the view.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().doUpdateTcalTambahDokumenDaftarTeknisi(activity.preferences.getString("token", ""),response).enqueue(new DaftarTeknisiDocCallback(activity,progress));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        // Only the app bar's up arrow is handled; it closes the screen, and super still runs for
        // every item.
        switch (menu.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menu);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_dokumen_daftar_teknisi);
         /*Shared reference*/
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
         /*initialize intent extras*/
        final String brand = getIntent().getStringExtra("header");
        // Read before any view wiring, because the history call below and submitDocument both
        // depend on it.
        equipmentId = getIntent().getStringExtra("pid");
         /*find view*/
        RelativeLayout no_data = findViewById(R.id.no_data);
        /*initialize app bar*/
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tambah Dokumen Alat");
        }
        /*find view*/
        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        TextView jenisToolsText = findViewById(R.id.txtjenistools);
        TextView brandText = findViewById(R.id.txtbrand);
        TextView serialNumberText = findViewById(R.id.txtsn);
        TextView codeToolsText = findViewById(R.id.txtcodetools);
        dateText = findViewById(R.id.txttanggal);
        fileNameInput = findViewById(R.id.nama_files);
        TextView standardDeviationText = findViewById(R.id.txtstandarddeviation);
        TextView correctionText = findViewById(R.id.txtcorrection);
        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        TextView averageText = findViewById(R.id.txtaverage);
        submitButton = findViewById(R.id.btn_submit);
        historyTitleInput = findViewById(R.id.edtjudulhistory);
        historyNoteInput = findViewById(R.id.edtketeranganhistory);
        previousLinkInput = findViewById(R.id.edtlinksebelumnya);
         /*set option to spinner*/
        ArrayList<String> options = new ArrayList<>();
        options.add("- Pilih Kode Bahaya -");
        options.add("AA");
        options.add("A");
        options.add("B");
        options.add("C");
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, options);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

         /*session checker*/
        helper = new SessionChecker(this);
        // Runs before the listeners and the history request are set up.
        helper.checkSessionExpired();

        /*submit button listener, post data*/
        submitButton.setOnClickListener(view -> {
            // The dialog's Yes button goes to DaftarTeknisiSubmitListener and No does nothing, so
            // nothing is sent without confirmation.
            if (canSubmit(TcalTambahDokumenDaftarTeknisi.this)){
                com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalTambahDokumenDaftarTeknisi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                builder.setTopColorRes(R.color.colorPrimary);
                builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                builder.setTitle("Confirmation");
                builder.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                builder.setPositiveButton("Yes",new DaftarTeknisiSubmitListener(TcalTambahDokumenDaftarTeknisi.this));
                builder.setNegativeButton("No",null);
                builder.show();
            }
        });
        // Loads this equipment's history with the pid extra; TeknisiDokumenHistoryCallback fills the views from
        // the response.
        Call<ClsTcalHistory> call = ApiContainer.createAuthService().getDataTcalHistory(preferences.getString("token", ""), equipmentId);
        Log.d("", preferences.getString("nrp", ""));
        call.enqueue(new TeknisiDokumenHistoryCallback(this));
        // The date label shows today's date as day, short month name and four-digit year, joined
        // by dashes.
        String currentDate = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
        dateText.setText(currentDate);
        cameraButton.setOnClickListener(view -> {
            if (hasCameraPermissions(TcalTambahDokumenDaftarTeknisi.this)) {
                openCamera();
            } else {
                // Request code 2 is matched in onRequestPermissionsResult, which opens the camera
                // once it is granted.
                ActivityCompat.requestPermissions(TcalTambahDokumenDaftarTeknisi.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 2);}
        });
        attachmentButton.setOnClickListener(view -> {
            if (hasReadStoragePermission(TcalTambahDokumenDaftarTeknisi.this)) {
                openFile();
            } else {
                // Request code 1 is matched in onRequestPermissionsResult, which opens the file
                // chooser once it is granted.
                ActivityCompat.requestPermissions(TcalTambahDokumenDaftarTeknisi.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
            }
            case 2: {
                // Only the first result is checked, and CAMERA is first in the array requested
                // under code 2.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
            }
        }
    }

    public final void openCamera() {
        Intent imageTakeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the tap does nothing and shows no message.
        if (imageTakeIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                // When the file cannot be created the exception is dropped, imageFile stays null
                // and the camera is not started.
                imageFile = createImageFile();
            } catch (IOException ex) {
            }
            if (imageFile != null) {
                // The camera app cannot write to a raw file path, so a content Uri from the app's
                // FileProvider authority is passed as EXTRA_OUTPUT. Code 111 is the value
                // onActivityResult checks.
                Uri imageUri = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        imageFile);
                imageTakeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(imageTakeIntent, 111);
            }
        }
    }

    public final File createImageFile() throws IOException { //create image with file name DateTime
        // The prefix is the time to the second plus an underscore; createTempFile adds random
        // characters before ".jpg", so two photos taken in the same second still get distinct
        // names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        String imageFileName = timeStamp;
        // Uses the app's own external Pictures folder.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Kept in a field because the camera result carries no path; onActivityResult reads it
        // back when code 111 returns.
        capturedImagePath = image.getAbsolutePath();
        return image;
    }

    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog filePicker = new com.obsez.android.lib.filechooser.ChooserDialog();
        filePicker.with(this);
        // Filter
        filePicker.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        // Path
        filePicker.withStartFile(selectedFilePath);
        // Title
        filePicker.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        filePicker.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File file) {
                selectedFilePath = path;
                // size in KB, limit 50 MB
                boolean fileIsLessThanMax = (new File(path).length() / 1024L <= 50000L);
                if (fileIsLessThanMax){
                    doUpload(path);
                }else{
                    com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalTambahDokumenDaftarTeknisi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    alertDialog.setTopColorRes(R.color.rejected);
                    alertDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    alertDialog.setTitle("Warning");
                    alertDialog.setMessage("Maximum file size 50 MB");
                    alertDialog.setPositiveButton("Ok", null);
                    alertDialog.show();
                }
            }
        });

        filePicker.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File file) {
                // Returning true lets the user browse above the start folder with no limit.
                return true;
            }
        });

        filePicker.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File file) {
                // Returning true lets the user open any folder.
                return true;
            }
        });
        filePicker.build();
        filePicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File compressedImageFile;
        // Results for other codes, and a cancelled capture, are ignored, so the temp file from
        // createImageFile stays behind unused.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File mediaStorageDir = new File(DateFormatter.getImageDirectory());
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            try {
                // scale the captured photo down and store it as JPEG
                File sourceImageFile = new File(capturedImagePath);
                // The copy keeps the temp file's name but goes into the directory from
                // DateFormatter.getImageDirectory(), created above if it is missing.
                String destinationPath = mediaStorageDir.getAbsolutePath() + File.separator + sourceImageFile.getName();
                File destinationDir = new File(destinationPath).getParentFile();
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    // The image is decoded through DateFormatter.decodeSampledBitmap with 720 and
                    // 640 and written as JPEG at quality 70. If decoding yields null, compress
                    // throws and the catch below shows the error dialog.
                    DateFormatter.decodeSampledBitmap(sourceImageFile, 720, 640)
                            .compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                } finally {
                    // The stream is flushed and closed even when compress throws, so the partly
                    // written file is closed before the error dialog.
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                compressedImageFile = new File(destinationPath);
                // Pointing the field at the copy means the upload sends the smaller file, not the
                // original capture.
                capturedImagePath = compressedImageFile.getAbsolutePath();
                doUpload(capturedImagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }
    }

    public final void doUpload(String path) {
        // setCancelable(false) keeps the dialog up until the request answers, so the user cannot
        // start a second upload or change fields meanwhile.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        File file = new File(path);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> data = new ArrayList<>();
        // The file goes in one multipart part named "files", using the file's own name. The token
        // goes separately as a text/plain part.
        data.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        RequestBody reqBody = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));
        Call<ReturnValue> call = ApiClient.getUploadService().UploadFPT(reqBody,data);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // The body is null on non-2xx replies, so it is read only inside the isSuccessful
                // branch; a 2xx reply with no body takes the error branch.
                ReturnValue returnValue = response.body();
                if (response.isSuccessful() && returnValue != null) {
                    // A reply with status false leaves the file name unchanged and tells the user.
                    if (returnValue.isStatus()) {
                        // The name the server returns, not the local file name, becomes the field
                        // text that submitDocument later sends as FILE_DOWNLOAD.
                        fileNameInput.setText(returnValue.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }


            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network errors and failures to build the request land here; the dialog is
                // dismissed before the message so the two do not overlap.
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }
    /**
     * Shows the given message in a dialog that can only be closed with Ok. It is used both for
     * permission denials and for upload or compression errors.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.rejected);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        alertDialog.setTitle("Info");
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("Ok", null);
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // finish() after super has no further effect, because the default back handling already
        // closes the activity.
        super.onBackPressed();
        this.finish();
    }
}
