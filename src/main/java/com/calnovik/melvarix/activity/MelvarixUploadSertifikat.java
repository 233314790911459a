/*
 * Lets a user attach a certificate file to the record named by the "pid" intent extra and then
 * submit it. The file comes from the file chooser, or from a camera photo that is first shrunk and
 * re-encoded as JPEG. Either way doUpload sends it to the file service, and the file name the
 * server returns is written into fileNameInput. On confirmation, submitDocument sends the pid and
 * that field's text through the MTBU service. The token in the "opage" preferences goes with every
 * request, and photoPath must last from openCamera to onActivityResult, so it is saved and
 * restored with the instance state.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.auth.account.DateFormatter;
import app.melvarix.ui.SertifikatHistoryCallback;
import app.melvarix.ui.SertifikatUploadCallback;
import app.melvarix.ui.SertifikatUploadClickListener;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelvarixUploadSertifikat extends AppCompatActivity {
    /**
     * preferences holds the "opage" store; its "token" entry is read for every request made from
     * this screen.
     */
    public SharedPreferences preferences;
    public ImageView cameraButton, attachmentButton;
    public EditText titleInput, descriptionInput, previousLinkInput, fileNameInput;
    /**
     * pid names the record and is sent with both the history request and the final submit.
     * photoPath points at the camera file and later at its compressed copy. selectedFilePath keeps
     * the last chosen path so the chooser reopens there.
     */
    public String pid, photoPath, selectedFilePath;
    public Button submitButton;
    public TextView dateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_foto_melvarix);
        preferences = MelvarixUploadSertifikat.this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        // Restores the camera file path when the activity is recreated while the camera app was
        // open; without it onActivityResult would hit a null path and end in the error dialog.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String collapsingToolbarTitle = "Upload Sertifikat";
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(collapsingToolbarTitle);
        }
        final TextView jenis_tools = findViewById(R.id.txtjenistools);
        TextView brand = findViewById(R.id.txtbrand);
        TextView namaasset = findViewById(R.id.txtsn);
        TextView lokasi = findViewById(R.id.txtcodetools);



        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        dateText = findViewById(R.id.txttanggal);

        fileNameInput = findViewById(R.id.nama_files);

        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        titleInput = findViewById(R.id.edtjudulhistory);
        descriptionInput = findViewById(R.id.edtketeranganhistory);
        previousLinkInput = findViewById(R.id.edtlinksebelumnya);
        // The submit button only opens a confirmation dialog; the "Yes" action is handed to
        // SertifikatUploadClickListener, which receives this activity.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate(MelvarixUploadSertifikat.this)) {
                    new LovelyStandardDialog(MelvarixUploadSertifikat.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirmation")
                            .setMessage("Apakah anda yakin ingin menambahkan dokumen ini?")
                            .setPositiveButton("Yes", new SertifikatUploadClickListener(MelvarixUploadSertifikat.this))
                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

        // Requests the history for this pid as soon as the screen opens, using the default token
        // when none is stored; SertifikatHistoryCallback, given this activity, handles the reply.
        Call<ClsTcalHistoryMelvarix> vCall = ServiceMtbu.getClientMtbu().getDataTcalHistoryAzure(preferences.getString("token", ""),pid);
        Log.d("", preferences.getString("nrp",""));

        vCall.enqueue(new SertifikatHistoryCallback(MelvarixUploadSertifikat.this));


        // The date is shown as day, abbreviated month name and four-digit year.
        String mydate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");

        dateText.setText(mydate);

        // If either the CAMERA or the WRITE_EXTERNAL_STORAGE grant is missing, both are requested
        // under code 2, and onRequestPermissionsResult opens the camera once the grant arrives.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasCameraPermissions(MelvarixUploadSertifikat.this))
                    openCamera();
                else
                    ActivityCompat.requestPermissions(MelvarixUploadSertifikat.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        });

        // A missing READ_EXTERNAL_STORAGE grant is requested under code 1, which leads back to
        // openFile when granted.
        attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasStoragePermission(MelvarixUploadSertifikat.this))
                    openFile();
                else
                    ActivityCompat.requestPermissions(MelvarixUploadSertifikat.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
    }

    public static boolean validate(MelvarixUploadSertifikat activity) {
        return true;
    }

    /**
     * Builds the submit payload from pid and the current text of fileNameInput, so whatever name
     * that field holds is what gets sent, whether the user typed it or a successful upload set it.
     * The progress dialog is passed with the activity to SertifikatUploadCallback; this method
     * never dismisses it itself.
     */
    public static void submitDocument(MelvarixUploadSertifikat activity) {
        ClsTcallUserMelvarix param = new ClsTcallUserMelvarix();
        param.setPID(activity.pid);
        param.setFoto_sertifikat(activity.fileNameInput.getText().toString());
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar spinner;
        // The dialog's built-in progress bar is looked up after show(), once its content view
        // exists, and its spinner is tinted.
        spinner = progress.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu()
                .updateTcalTambahDokumenDaftarTeknisi8Azure(activity.preferences.getString("token", ""),param)
                .enqueue(new SertifikatUploadCallback(activity,progress));
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; a single missing grant
     * sends the click handler to the permission request.
     */
    public static boolean hasCameraPermissions(MelvarixUploadSertifikat activity) {
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a chooser limited to jpg, jpeg, pdf, png and zip files, starting at the last chosen
     * path. A chosen file goes straight to doUpload if it is within the size limit.
     */
    public final void openFile() {
        ChooserDialog properties = new ChooserDialog();
        properties.with(this);
        properties.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        properties.withStartFile(selectedFilePath);
        properties.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        properties.withChosenListener(new ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File file) {
                selectedFilePath = path;
                // size in KB
                if (new File(selectedFilePath).length() / 1024 <= 50000) {
                    doUpload(path);
                } else {
                    new LovelyStandardDialog(MelvarixUploadSertifikat.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.rejected)
                            .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix)
                            .setTitle("Warning")
                            .setMessage("Maximum file size 50 MB")
                            .setPositiveButton("Ok", null)
                            .show();
                }
            }
        });
        // Both navigation callbacks return true, so the user may move up from any directory and
        // into any directory.
        properties.withNavigateUpTo(new ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File file) {
                return true;
            }
        });
        properties.withNavigateTo(new ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File file) {
                return true;
            }
        });

        properties.build();
        properties.show();
    }

    public static boolean hasStoragePermission(MelvarixUploadSertifikat activity) {
        int permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return permissionStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the camera only if some app can handle the capture intent; otherwise the click does
     * nothing. The photo is written through a FileProvider URI to the file from createImageFile,
     * and the result comes back to onActivityResult under request code 111.
     */
    public final void openCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 111);
            }
        }

    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory. Its name starts with
     * the current time down to the second and an underscore, and createTempFile adds random
     * characters so two photos in the same second don't collide. The path is kept in photoPath for
     * onActivityResult to read.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match the requests made by the click handlers: 1 for storage reads, 2 for the
        // camera. Only the first result is read, which for code 2 is the CAMERA grant. An empty
        // result array counts as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
            }

            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
            }
        }
    }

    /**
     * Shows a spinner the user can't cancel, then sends the file as one multipart part named
     * "files", with the token as a plain-text part. A successful response with a true status
     * writes the returned name into fileNameInput. Every path dismisses the spinner, and every
     * path but that one shows the generic error dialog.
     */
    public final void doUpload(String filenamePath) {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Uploading file...");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar spinner;
        spinner = progress.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        File file = new File(filenamePath);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);

        List<MultipartBody.Part> list = new ArrayList<>();

        // file.getName() sends only the last path segment as the part's file name, not the full
        // local path.
        list.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));

        RequestBody idHeader = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));

        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(idHeader, list);


        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                ReturnValueMelvarix ret = response.body();


                if (response.isSuccessful()) {
                    if (ret.isStatus()) {
                        // The name the server returns is put in fileNameInput, and submitDocument
                        // later sends that text as the certificate file. If status is false, the
                        // field keeps its previous value and the info dialog is shown.
                        fileNameInput.setText(ret.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    progress.dismiss();
                } else {
                    progress.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }

            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                progress.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }


    /**
     * Shows an info dialog that can't be cancelled with the given message; its Ok button has no
     * listener of its own.
     */
    public void showDialogIfo(String msgIf) {
        new LovelyStandardDialog(MelvarixUploadSertifikat.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix)
                .setTitle("Info")
                .setMessage(msgIf)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Saves photoPath so a recreated activity still knows where the camera wrote the photo.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the code openCamera uses; any result other than RESULT_OK, such as a cancelled
        // capture, is ignored.
        if (requestCode == 111 && resultCode == MelvarixUploadSertifikat.RESULT_OK) {
            // Makes sure the folder from GeneralSetting.getImagePath() exists; mkdir creates only
            // the last level, so the parent check below uses mkdirs to build the whole chain.
            File imgFile = new File(GeneralSetting.getImagePath());
            if (!imgFile.exists()) {
                imgFile.mkdir();
            }
            try {
                File file = new File(photoPath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                // The compressed copy keeps the camera file's name but is placed in that image
                // folder rather than next to the original.
                String filePath = imgFile.getAbsolutePath() + File.separator + file.getName();
                File newFile = new File(filePath);
                // make sure the parent exists
                File parent = newFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filePath);
                    // Writes the bitmap returned for the 720 and 640 arguments as a JPEG at
                    // quality 70. The finally block flushes and closes the stream even if decoding
                    // or compressing throws.
                    DateFormatter.decodeSampledBitmap(file, 720, 640).compress(compressFormat, 70, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                File compressedImage = new File(filePath);
                // photoPath now points at the compressed copy, and that copy, not the original
                // photo, is what gets uploaded.
                photoPath = compressedImage.getAbsolutePath();

                doUpload(photoPath);

            } catch (Exception e) {
                // Any failure on the way, including a null photoPath, is logged and reported
                // through the generic dialog, and nothing is uploaded.
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

        }
    }
}
