/*
 * Lets the user attach a profile photo, either taken with the camera or picked from storage,
 * upload it, and send the resulting server filename as the user's photo. On create it reads the
 * pid from the launching intent and asks the server for that pid's history, which
 * ProfileHistoryCallback receives. A camera shot goes through createImageFile, the capture intent
 * and onActivityResult, which shrinks the picture before handing it to doUpload; a picked file
 * goes to doUpload directly. doUpload writes the returned filename into fileNameField, and
 * submitProfileUpdate later reads that field together with pid to build the update request. The
 * camera file path lives in cameraImagePath, which is kept in the saved instance state so it
 * outlives recreation of the activity.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import app.text.ViewUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.melvarix.ui.ProfileHistoryCallback;
import app.melvarix.ui.FotoClickListener;
import app.melvarix.ui.FotoUploadCallback;
import app.auth.account.DateFormatter;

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

public class MelvarixUploadFotoProfile extends AppCompatActivity {
    public ImageView cameraView, attachmentView;

    public EditText judulField;
    public EditText keteranganField;
    public EditText linkSebelumnyaField;

    public Button submitButton;
    /**
     * Path of the temporary capture file while the camera runs; after onActivityResult it points
     * to the compressed copy that is uploaded.
     */
    public String cameraImagePath;
    public SharedPreferences prefs;
    /**
     * Last path chosen in the file chooser, reused as the chooser's start file next time; it is
     * null until a first choice is made.
     */
    public String selectedFilePath;
    public EditText fileNameField;
    /**
     * Set from the "pid" intent extra in onCreate; used both for the history request and as the
     * PID in submitProfileUpdate.
     */
    public String pid;

    public MelvarixUploadFotoProfile() {
        // Runs ViewUtils.emptyListsD once per instance, before onCreate.
        ViewUtils.emptyListsD();
    }

    /**
     * Builds the update from the activity's pid and the current text of fileNameField, so the
     * field must already hold the filename returned by doUpload. A spinner is shown before the
     * request is queued, and the progress dialog is handed to FotoUploadCallback together with the
     * activity.
     */
    public static void submitProfileUpdate(MelvarixUploadFotoProfile profile) {
        ClsTcallUserMelvarix dataUser = new ClsTcallUserMelvarix();
        dataUser.setPID(profile.pid);
        dataUser.setFoto_profile(profile.fileNameField.getText().toString());

        final ProgressDialog progress = new ProgressDialog(profile);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The spinner's indeterminate drawable is tinted with #0065B3; the progress bar is looked
        // up only after show(), once the dialog's view exists.
        android.widget.ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token comes from the "token" key of the "opage" preferences.
        ServiceMtbu.getClientMtbu()
                .updateTcalTambahDokumenDaftarTeknisi5Azure(profile.prefs.getString("token", ""), dataUser)
                .enqueue(new FotoUploadCallback(profile, progress));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path written by onSaveInstanceState, so a result arriving after the
        // activity was recreated can still find the photo file.
        if (savedInstanceState != null) cameraImagePath = savedInstanceState.getString("cameraImagePath");
        setContentView(R.layout.activity_upload_foto_melvarix);
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Upload Foto Tanpa Masker");
        }

        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        TextView txtjenis = findViewById(R.id.txtjenistools);
        TextView txtbrand = findViewById(R.id.txtbrand);
        TextView txtsn = findViewById(R.id.txtsn);
        TextView txtcodetools = findViewById(R.id.txtcodetools);
        fileNameField = findViewById(R.id.nama_files);
        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        judulField = findViewById(R.id.edtjudulhistory);
        keteranganField = findViewById(R.id.edtketeranganhistory);
        linkSebelumnyaField = findViewById(R.id.edtlinksebelumnya);

        // Pressing submit always opens a confirmation dialog; the value of isValidProfile is not
        // used. Only the Yes button has an action, a FotoClickListener bound to this activity, and
        // No just closes the dialog.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isValidProfile(MelvarixUploadFotoProfile.this);
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFotoProfile.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                dialog.setPositiveButton("Yes", new FotoClickListener(MelvarixUploadFotoProfile.this));
                dialog.setNegativeButton("No", null);
                dialog.show();

            }
        });

        // Queued on every create, so a recreated activity fetches the history again.
        Call<ClsTcalHistoryMelvarix> call = ServiceMtbu.getClientMtbu()
                .getDataTcalHistoryAzure(prefs.getString("token", ""), pid);
        Log.d("", "" + " . " + prefs.getString("nrp", ""));
        call.enqueue(new ProfileHistoryCallback(this));

        Date date = new Date();
        GeneralSetting.formatDate(date, "dd-MMM-yyyy");
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera use needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing
                // both are requested with code 2, and onRequestPermissionsResult opens the camera
                // once that grant arrives.
                if (hasCameraPermissions(MelvarixUploadFotoProfile.this)) {
                    openCamera();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(MelvarixUploadFotoProfile.this, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2
                    );
                }
            }
        });

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a file needs READ_EXTERNAL_STORAGE; it is requested with code 1 when
                // missing.
                if (hasReadStoragePermission(MelvarixUploadFotoProfile.this)) {
                    openFile();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(MelvarixUploadFotoProfile.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    public static boolean isValidProfile(MelvarixUploadFotoProfile profile) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true only when both permissions are granted.
     */
    public static boolean hasCameraPermissions(MelvarixUploadFotoProfile profile) {
        int camera = androidx.core.content.ContextCompat.checkSelfPermission(profile, Manifest.permission.CAMERA);
        int storage = androidx.core.content.ContextCompat.checkSelfPermission(profile, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED && storage == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean hasReadStoragePermission(MelvarixUploadFotoProfile profile) {
        return androidx.core.content.ContextCompat.checkSelfPermission(profile, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture path so onCreate can restore it.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Shows a file chooser limited to jpg, jpeg, pdf, png and zip that starts at the last chosen
     * path.
     */
    public final void openFile() {

        com.obsez.android.lib.filechooser.ChooserDialog fileDialog = new com.obsez.android.lib.filechooser.ChooserDialog();

        fileDialog.with(this);
        fileDialog.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        fileDialog.withStartFile(selectedFilePath);
        fileDialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);

        fileDialog.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File dirFile) {
                selectedFilePath = dir;
                // The chosen file is uploaded only when ViewUtils.fileLengthDivided, given the
                // path and 1024, returns at most 50000; for any larger value a warning about the
                // 50 MB limit is shown and nothing is uploaded.
                boolean isFileSizeAcceptable = ViewUtils.fileLengthDivided(selectedFilePath, 1024L) <= 50000L;
                if (isFileSizeAcceptable) {
                    doUpload(dir);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFotoProfile.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 50 MB");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }
        });


        // Both navigation callbacks return true, so any folder may be opened or left.
        fileDialog.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File folder) {
                return true;
            }
        });
        fileDialog.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File folder) {
                return true;
            }
        });
        fileDialog.build();
        fileDialog.show();
    }

    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the capture intent; the user is not told. If the
        // temporary file cannot be created, an info dialog is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 111 is the one onActivityResult checks for before it compresses and
                // uploads the photo.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")) + "_";
        // The timestamp only prefixes the name; createTempFile adds a unique part, so two shots in
        // the same second still get different files.
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for compressing the photo once the camera returns
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Uploads the file at path as multipart data and shows a spinner that cannot be cancelled
     * while the request runs. Every outcome dismisses the spinner, and every one except success
     * with a true status shows the info dialog instead of filling fileNameField.
     */
    public final void doUpload(String path) {
        final ProgressDialog progressUpload = new ProgressDialog(MelvarixUploadFotoProfile.this);
        progressUpload.setMessage("Uploading file...");
        progressUpload.setCancelable(false);
        progressUpload.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressUpload.show();
        android.widget.ProgressBar progressBar = progressUpload.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // The File returned here for path is the one that gets sent; the same call also tints the
        // spinner.
        File file = ViewUtils.setColorFilterAndFile(drawable,
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Adds the file as a part named "files" to parts; the returned media type is used for the
        // token body below.
        MediaType textType = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");
        RequestBody token = RequestBody.create(textType, prefs.getString("token", ""));
        // The token is sent as its own request body next to the file parts.
        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(token, parts);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                // response.isSuccessful() is checked before the body is used; when the server answers
                // successfully but with a false status, the info dialog is shown and the filename
                // field stays unchanged.
                final ReturnValueMelvarix result = response.body();
                if (response.isSuccessful()) {
                    if (result.isStatus()) {
                        String strPath = result.getFilename();
                        fileNameField.setText(strPath);
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    progressUpload.dismiss();

                } else {
                    progressUpload.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                progressUpload.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the attachment click and code 2 from the camera click. Only
        // grantResults[0] is checked, which for code 2 is the camera permission, the first one
        // requested.
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
        }
    }

    /**
     * Shows message text in a dialog that cannot be dismissed by back or outside touch; only its
     * Ok button closes it.
     */
    public void showDialogIfo(String intext) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFotoProfile.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(intext);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored, so a cancelled camera leaves the
        // temporary file unused.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File output = new File(GeneralSetting.getImagePath());
            if (!output.exists()) {
                // mkdir makes only the last folder level; the mkdirs below makes any missing
                // parents of the destination.
                output.mkdir();
            }
            try {
                // A null cameraImagePath makes the File constructor throw a NullPointerException,
                // which the catch below turns into the info dialog.
                File image = new File(cameraImagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 70;
                String dirPath = getCacheDir().getPath() + File.separator + "images";
                String destinationDirectoryPath = output.getAbsolutePath();
                compressFormat = Bitmap.CompressFormat.JPEG;
                quality = 70;
                String filename = image.getName();
                // The compressed copy keeps the capture file's name but is placed in the folder
                // returned by GeneralSetting.getImagePath. For example a capture named
                // 20240101_120000_123.jpg is written there under the same name.
                String destinationPath = destinationDirectoryPath + File.separator + filename;
                File dest = new File(destinationPath);
                File parentFile = dest.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(destinationPath);
                    // The photo is decoded through DateFormatter.decodeSampledBitmap with 720 and
                    // 640, then written as JPEG at quality 70.
                    DateFormatter.decodeSampledBitmap(image, 720, 640).compress(compressFormat, quality, out);
                } finally {
                    // The stream is flushed and closed even when decoding or compressing throws,
                    // and that exception still reaches the outer catch.
                    if (null != out) {
                        out.flush();
                        out.close();
                    }
                }
                image = new File(destinationPath);
                // From here on cameraImagePath refers to the compressed copy, and only that copy
                // is uploaded.
                cameraImagePath = image.getAbsolutePath();
                doUpload(cameraImagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }
    }
}
