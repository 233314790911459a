/*
 * Lets a user attach a document image, either a camera photo or a file picked from storage, upload
 * it to a file service, and then submit the returned file name against the pid from the launching
 * intent. A photo goes openCamera, createImageFile, then onActivityResult with request 111, where
 * it is recompressed to JPEG before doUpload. A picked file goes from openFile straight to
 * doUpload after a size check. doUpload writes the server's file name into fileNameInput, which
 * submitDocument later sends with pid and the stored token. imagePath carries the photo path
 * across these steps and survives activity recreation through the saved instance state.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.auth.account.DateFormatter;
import app.melvarix.ui.UploadSimaClickListener;
import app.melvarix.ui.UploadSimaHistoryCallback;
import app.melvarix.ui.UploadSimaResponseCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelvarixUploadSIMA extends AppCompatActivity {
    public ImageView cameraView, attachmentView;
    /**
     * Set to the empty temp file by createImageFile, then replaced by the compressed copy's path
     * in onActivityResult.
     */
    public String imagePath;
    public SharedPreferences prefs;
    public EditText fileNameInput, titleInput, descriptionInput, previousLinkInput;
    public TextView dateText;
    /**
     * Read from the intent's pid extra and null when that extra is absent. It is sent with both
     * the history request and submitDocument.
     */
    public String pid;
    public Button submitButton;

    /**
     * Last path picked in the chooser, reused as the chooser's start location on the next
     * openFile. It is null before the first pick.
     */
    public String selectedFilePath;

    public MelvarixUploadSIMA() {
        ViewUtils.emptyListsD();
    }


    /**
     * Returns true in every case, so the submit button always opens the confirmation dialog.
     */
    public static boolean isSimaValid(MelvarixUploadSIMA sima) {
        return true;
    }

    /**
     * Both permissions must be granted. If either is missing, the camera click asks for both with
     * request code 2.
     */
    public static boolean hasCameraAndStoragePermission(MelvarixUploadSIMA sima) {
        return (androidx.core.content.ContextCompat.checkSelfPermission(sima, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (androidx.core.content.ContextCompat.checkSelfPermission(sima, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasReadStoragePermission(MelvarixUploadSIMA sima) {
        return androidx.core.content.ContextCompat.checkSelfPermission(sima, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The file name is whatever fileNameInput holds now: the name written by the last successful
     * upload, the user's own edit, or an empty string. The spinner is shown here but not dismissed
     * here. It is passed with the activity to UploadSimaResponseCallback.
     */
    public static void submitDocument(MelvarixUploadSIMA sima) {
        ClsTcallUserMelvarix dataReq = new ClsTcallUserMelvarix();
        dataReq.setPID(sima.pid);
        dataReq.setFoto_sim_a(sima.fileNameInput.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(sima);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceMtbu.InterfaceSite service = ServiceMtbu.getClientMtbu();
        // The token comes from the "opage" preferences and is an empty string when none is stored.
        Call<ReturnValueMelvarix> call = service.updateTcalTambahDokumenDaftarTeknisi6Azure(sima.prefs.getString("token", ""), dataReq);
        call.enqueue(new UploadSimaResponseCallback(sima, progressDialog));
    }

    /**
     * The name is built from the current time at second resolution. createTempFile inserts
     * generated characters between prefix and ".jpg", so two captures in the same second still get
     * distinct files. The file lives in the app's external Pictures directory and exists, empty,
     * before the camera writes to it.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatTwo(timeStamp,"_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path of the captured photo
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends one file as a multipart part named "files", plus the stored token as a separate text
     * part. The dialog cannot be cancelled, so it blocks the screen until a callback dismisses it.
     */
    public final void doUpload(String selectedFilePath) {
        //UI Stuff
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);

        // i is the File built from selectedFilePath, and it backs the request body sent below.
        File i = ViewUtils.setColorFilterAndFile(progressBar.getIndeterminateDrawable(),Color.parseColor("#0065B3"),PorterDuff.Mode.SRC_IN,selectedFilePath);

        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), i);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // adds the file part to the list and yields the media type of the token part
        MediaType textType = ViewUtils.createFilePart(i,"files",reqFile,parts,"text/plain");
        RequestBody token = RequestBody.create(textType, prefs.getString("token",""));

        ServiceFile.InterfaceFile service = ServiceFile.getClientFile();
        // Every outcome dismisses the dialog. Only a successful response whose status is true
        // changes fileNameInput.
        Call<ReturnValueMelvarix> call = service.UploadFPT(token,parts);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                ReturnValueMelvarix result = response.body();
                // On a successful HTTP response the dialog closes either way, but the returned
                // file name is stored only when the server status is true. A false status shows
                // the info dialog.
                if (response.isSuccessful()) {
                    if (result.isStatus()) {
                        fileNameInput.setText(result.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }
            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                dialog.dismiss();
                // Network errors and request-building failures end here with the same info message
                // as a server-side failure.
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with request 111 is handled. A cancelled capture does nothing
        // and leaves the empty temp file in place.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {

            // mkdir creates only the last path level. The later mkdirs on the parent also covers
            // missing ancestor directories.
            File destinationDirectory = new File(GeneralSetting.getImagePath());
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdir();
            }

            try {
                // If imagePath is null, for example when no capture was started, new File throws a
                // NullPointerException, which the outer catch turns into the info dialog.
                File actualImage = new File(imagePath);

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                int quality = 70;
                Bitmap.CompressFormat compressFormat1 = Bitmap.CompressFormat.JPEG;
                // These bounds go to decodeSampledBitmap. The bitmap it returns is compressed as
                // JPEG at quality 70.
                int destinationWidth = 720;
                int destinationHeight = 640;

                FileOutputStream fileOutputStream = null;

                // The copy keeps the temp file's generated name, so it ends in ".jpg" in the
                // destination directory.
                String filePath = destinationDirectory.getAbsolutePath() + File.separator +
                        actualImage.getName();
                File newFile = new File(filePath);

                // make sure the parent directory exists
                File directory = newFile.getParentFile();
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                try {

                    fileOutputStream = new FileOutputStream(filePath);

                    // write the compressed bitmap at the destination specified by filePath.
                    DateFormatter.decodeSampledBitmap(actualImage, destinationWidth, destinationHeight).compress(compressFormat1, quality,
                            fileOutputStream);

                } finally {
                    // The stream is closed even if decoding or compression throws. The exception
                    // then reaches the outer catch.
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                File i = new File(filePath);
                imagePath = i.getAbsolutePath();
                // imagePath now names the compressed copy, so state saved after this point
                // restores that path rather than the original capture.
                doUpload(imagePath);
            } catch (Exception e) {
                // Any failure in copying or compressing, including a missing source photo, is
                // logged under "compressor" and shown to the user. No upload is attempted.
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app runs in another activity, so this one can be recreated meanwhile. Saving
        // imagePath lets onActivityResult still find the photo; it is read back at the start of
        // onCreate.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any view setup, so a result delivered after recreation sees the path
        // from createImageFile.
        if (savedInstanceState != null) imagePath = savedInstanceState.getString("imagePath");
        setContentView(R.layout.activity_upload_foto_melvarix);
        // Private preferences file holding the token used for every request and the nrp value
        // logged below.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Upload SIM A");
        }

        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);


        TextView jenisToolsText = findViewById(R.id.txtjenistools);
        TextView brandText = findViewById(R.id.txtbrand);
        TextView snText = findViewById(R.id.txtsn);
        TextView codeToolsText = findViewById(R.id.txtcodetools);
        dateText = findViewById(R.id.txttanggal);
        fileNameInput = findViewById(R.id.nama_files);
        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        titleInput = findViewById(R.id.edtjudulhistory);
        descriptionInput = findViewById(R.id.edtketeranganhistory);
        previousLinkInput = findViewById(R.id.edtlinksebelumnya);

        // The confirmation's Yes button hands this activity to UploadSimaClickListener. No passes
        // no listener.
        submitButton.setOnClickListener(view -> {
            if (isSimaValid(this)) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                dialog.setPositiveButton("Yes", new UploadSimaClickListener(this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        // The history request runs on every onCreate, including recreations, and its reply goes to
        // UploadSimaHistoryCallback with this activity.
        ServiceMtbu.InterfaceSite servicehistory = ServiceMtbu.getClientMtbu();
        Call<ClsTcalHistoryMelvarix> callhistory = servicehistory.getDataTcalHistoryAzure(prefs.getString("token", ""), pid);

        Log.d("", prefs.getString("nrp", ""));
        callhistory.enqueue(new UploadSimaHistoryCallback(this));

        Date date = new Date();
        // Shows today's date as day, abbreviated month and four-digit year, separated by dashes.
        String currentDate = GeneralSetting.formatDate(date, "dd-MMM-yyyy");
        dateText.setText(currentDate);

        cameraView.setOnClickListener(view -> {

            // If permission is already held, the camera opens at once. Otherwise the request's
            // answer arrives in onRequestPermissionsResult with code 2.
            if (hasCameraAndStoragePermission(this)) {
                openCamera();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(MelvarixUploadSIMA.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }

        });

        attachmentView.setOnClickListener(view -> {

            // Same pattern for picking a file, using request code 1.
            if (hasReadStoragePermission(this)) {
                openFile();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(MelvarixUploadSIMA.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the attachment click and code 2 from the camera click.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            }
            case 2: {
                // Only grantResults[0] is checked, which is the CAMERA entry because it comes
                // first in the array requested for code 2.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
            }
        }
    }

    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // If the file cannot be created, the info dialog is shown and the camera is not
                // opened.
                photoFile = createImageFile();
            } catch (IOException ignored) {
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException. The content URI lets the camera
                // app write into the app's private file.
                android.net.Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes full-size output to photoURI, so the result intent carries no
                // image. onActivityResult reads the photo from imagePath instead.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog aFileChooser = new com.obsez.android.lib.filechooser.ChooserDialog();
        aFileChooser.with(this);
        // Only files with these extensions are offered. A zip or pdf is uploaded as-is, without
        // the compression applied to camera photos.
        aFileChooser.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        aFileChooser.withStartFile(selectedFilePath);
        aFileChooser.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        aFileChooser.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File pathFile) {
                selectedFilePath = path;
                // The size value from fileLengthDivided with divisor 1024 must be at most 50000.
                // The warning describes that limit as 50 MB.
                boolean validate = ViewUtils.fileLengthDivided(path,1024L) <= 50000L;
                if (validate) {
                    doUpload(selectedFilePath);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadSIMA.this,com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.rejected);
                    messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    messageDialog.setTitle("Warning");
                    messageDialog.setMessage("Maximum file size 50 MB");
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();
                }
            }
        });
        // Navigation both up and into directories is allowed at every level, so any readable
        // location can be browsed.
        aFileChooser.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            public boolean canUpTo(File dir) {
                return true;
            }
        });
        aFileChooser.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        aFileChooser.build();
        aFileChooser.show();
    }

    /**
     * Shared by every failure path and the permission denials. The dialog is not cancelable, so
     * only the Ok button closes it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
