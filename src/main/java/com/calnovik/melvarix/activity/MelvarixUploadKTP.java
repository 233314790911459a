/*
 * Lets the user attach a file to the record named by the intent's "pid", either by taking a photo
 * or by picking a file from storage, uploads it, and then submits the server's file name for that
 * record. onCreate loads the token from the "opage" preferences, binds the views, starts a history
 * fetch handled by KtpHistoryCallback, and routes camera and attachment taps through permission
 * checks to openCamera or openFile. A photo goes createImageFile, openCamera, then
 * onActivityResult, which rescales and re-encodes it before doUpload; a picked file goes straight
 * to doUpload. doUpload puts the returned file name into NamaFile, and submitDocumentToAzure later
 * reads it from there. cameraImagePath is saved across recreation so a camera result can still
 * find its file.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.auth.account.DateFormatter;
import app.melvarix.ui.KtpHistoryCallback;
import app.melvarix.ui.UploadKtpDeleteListener;
import app.melvarix.ui.UploadKtpResultCallback;
import app.text.ViewUtils;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.obsez.android.lib.filechooser.ChooserDialog;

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

public class MelvarixUploadKTP extends AppCompatActivity {


    public MelvarixUploadKTP() {
    }

    /**
     * Where the photo lives. createImageFile sets it to the temp capture file, onActivityResult
     * replaces it with the re-encoded copy, and onCreate restores it from saved state.
     */
    public String cameraImagePath;
    /**
     * Taken from the intent extra "pid". It is sent with the history fetch in onCreate and becomes
     * the submitted record's PID.
     */
    public String pid;
    /**
     * After an upload the server accepts, this holds the returned file name. Whatever text it
     * holds is what submitDocumentToAzure sends.
     */
    public EditText NamaFile;
    public ImageView liCamera;
    public ImageView liAttach;
    public TextView DateTV;
    public Button btnSubmit;

    // The history record's title, remark and previous link, as KtpHistoryCallback fills them.
    public EditText titleInput;

    public EditText linkInput;
    public EditText descriptionInput;
    /**
     * Private "opage" preferences. Its "token" value goes with every request, and an empty string
     * is sent when none is stored.
     */
    public SharedPreferences prefs;
    /**
     * Last path picked in the chooser, reused as the chooser's start file on the next open. It is
     * null the first time.
     */
    public String selectedFilePath;
    private boolean validate() {
        return true;
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, the camera tap
     * requests both under code 2.
     */
    private boolean hasCameraPermissions()
    {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checked before the chooser opens. If it is not granted, the attachment tap requests it under
     * code 1.
     */
    private boolean hasReadStoragePermission()
    {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //create file image
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // App-specific external Pictures folder. createTempFile adds a unique part between the
        // timestamp prefix and ".jpg", so two captures in the same second still get different
        // names.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        // The camera writes to the file given as EXTRA_OUTPUT and returns no path, so
        // onActivityResult relies on this field to find the photo.
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    //membuka kamera dari Smartphone
    public final void openCamera() {
        Intent takePictureintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the tap does nothing and shows no message.
        if (takePictureintent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            // If the temp file cannot be created, the info dialog is shown and the camera does
            // not open.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app gets a content URI instead of a raw path. The authority string
                // must match the FileProvider the app declares, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureintent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // onActivityResult matches request code 111 to handle the photo.
                startActivityForResult(takePictureintent, 111);
            }
        }
    }

    public final void openFile() {
        ChooserDialog dialog1 = new ChooserDialog();
        dialog1.with(this);
        dialog1.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        dialog1.withStartFile(selectedFilePath);
        dialog1.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        dialog1.withChosenListener(new ChooserDialog.Result() {
            public void onChoosePath(String dir, File dirFile) {
                selectedFilePath = dir;
                // The limit is in KiB with integer division. 51,201,023 bytes gives 50,000 and
                // uploads, while 51,201,024 bytes gives 50,001 and shows the warning. A path with
                // no file has length 0 and passes.
                if (new File(dir).length() / 1024L <= 50000L) doUpload(dir);
                else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(MelvarixUploadKTP.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 50 MB");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }
        });
        // Both hooks return true, so the user may browse above and into any directory.
        dialog1.withNavigateUpTo(new ChooserDialog.CanNavigateUp() {
            public boolean canUpTo(File dir) {
                return true;
            }
        });
        dialog1.withNavigateTo(new ChooserDialog.CanNavigateTo() {
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        dialog1.build();
        dialog1.show();

    }

    public final void doUpload(String original_fileUri) {

        // A spinner the user cannot cancel blocks the screen until the upload ends. Every branch
        // of both callbacks dismisses it.
        ProgressDialog dialog = new ProgressDialog(MelvarixUploadKTP.this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.show();

        // The progress view is looked up after show, because the dialog builds its views when
        // first shown. The spinner is then tinted to the fixed colour.
        Drawable progressDrawable = ((ProgressBar) dialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable();
        progressDrawable.setColorFilter(
                Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The path comes either from the chooser or from the re-encoded camera copy.
        File file = new File(original_fileUri);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);

        ArrayList<MultipartBody.Part> file_upload = new ArrayList<>();
        // The file goes into file_upload under the field name "files"; the token part is plain text.
        MediaType body = ViewUtils.createFilePart(file, "files", requestFile, file_upload, "text/plain");
        // The token part uses the media type that createFilePart returns.
        RequestBody _body_ = RequestBody.create(body, prefs.getString("token", ""));

        // Runs asynchronously. Retrofit on Android delivers the callbacks on the main thread, so
        // they can touch the views and dialogs directly.
        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(_body_, file_upload);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                // The body is read before the status check. On a non-2xx response it goes unused
                // and only the info dialog appears.
                ReturnValueMelvarix res = response.body();
                if (response.isSuccessful()) {
                    // A rejected upload with a successful HTTP status shows the info dialog and
                    // leaves the file name field unchanged.
                    if (res.isStatus()) {
                        NamaFile.setText(res.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    // Dismissed only after the file name or the error dialog has been set, so the
                    // spinner covers the whole result handling.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }

    /** UploadKtpDeleteListener's Yes: the uploaded file's name, as the record's FILE_DOWNLOAD, with the intent's pid. */
    public static void submitDocumentToAzure(MelvarixUploadKTP activity) {
        // The record takes the field's text as it is at the moment of submission, including empty
        // text if no upload has filled it.
        ClsTcallUserMelvarix dokumen = new ClsTcallUserMelvarix();
        dokumen.setPID(activity.pid);
        dokumen.setFILE_DOWNLOAD(activity.NamaFile.getText().toString());

        // Unlike the upload spinner, this dialog keeps its default cancel behaviour.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        Drawable progressDrawable = ((ProgressBar) dialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable();
        progressDrawable.setColorFilter(
                Color.parseColor("#0065B3"),
                android.graphics.PorterDuff.Mode.SRC_IN);

        Call<ReturnValueMelvarix> call = ServiceMtbu.getClientMtbu().updateTcalTambahDokumenDaftarTeknisi2Azure(
                activity.prefs.getString("token", ""),
                dokumen
        );
        // UploadKtpResultCallback receives both the activity and this dialog, so it handles the
        // response and the spinner.
        call.enqueue(new UploadKtpResultCallback(activity, dialog));
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera result that arrives after the activity is
        // recreated still points at the captured file.
        if (savedInstanceState != null) cameraImagePath = savedInstanceState.getString("cameraImagePath");
        setContentView(R.layout.activity_upload_foto_melvarix);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String jenistools = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Upload KTP");

        liCamera = findViewById(R.id.camera);
        liAttach = findViewById(R.id.attachment);

        TextView jenis_tools = findViewById(R.id.txtjenistools);
        TextView brand = findViewById(R.id.txtbrand);
        TextView serialnumber = findViewById(R.id.txtsn);
        TextView code_tools = findViewById(R.id.txtcodetools);
        DateTV = findViewById(R.id.txttanggal);
        NamaFile = findViewById(R.id.nama_files);
        liCamera = findViewById(R.id.camera);
        liAttach = findViewById(R.id.attachment);
        btnSubmit = findViewById(R.id.btn_submit);

        titleInput = findViewById(R.id.edtjudulhistory);
        descriptionInput = findViewById(R.id.edtketeranganhistory);
        linkInput = findViewById(R.id.edtlinksebelumnya);

        // validate returns true, so every tap opens the confirmation dialog. The record is sent
        // only through the dialog's Yes listener.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    LovelyStandardDialog dialog2 = new LovelyStandardDialog(MelvarixUploadKTP.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog2.setTopColorRes(R.color.colorPrimary);
                    dialog2.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog2.setTitle("Confirmation");
                    dialog2.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                    dialog2.setPositiveButton("Yes", new UploadKtpDeleteListener(MelvarixUploadKTP.this));
                    dialog2.setNegativeButton("No", null);
                    dialog2.show();

                }

            }
        });


        //RECIEVE DATA AZURE
        Call<ClsTcalHistoryMelvarix> updateCall =
                ServiceMtbu.getClientMtbu().getDataTcalHistoryAzure(
                        prefs.getString("token", ""),
                        pid
                );
        StringBuilder builder = new StringBuilder();
        Log.d("", builder.append(prefs.getString("nrp", "")).toString());
        // The fetch starts on every onCreate, including after recreation. Its result goes to
        // KtpHistoryCallback together with this activity.
        updateCall.enqueue(new KtpHistoryCallback(this));

        //get currentdate
        String currentDate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
        DateTV.setText(currentDate);

        liCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCameraPermissions()) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(MelvarixUploadKTP.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        liAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasReadStoragePermission()) {
                    openFile();
                } else {
                    ActivityCompat.requestPermissions(MelvarixUploadKTP.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });


    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture path, which is not kept on its own, so a recreated activity can still
        // process the camera result.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity. The super call still runs and supplies the return
        // value.
        if (item.getItemId() == android.R.id.home ){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog cannot be cancelled, so the user must tap Ok. Every failure path and permission
     * denial in this activity goes through it.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture under code 111 is handled. A cancelled capture leaves the temp
        // file in place and cameraImagePath pointing at it.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // mkdir creates only the last folder level. The mkdirs on the parent below creates any
            // missing ancestors.
            File folder = new File(GeneralSetting.getImagePath());
            if (!folder.exists()) {
                folder.mkdir();
            }

            try {
                File file = new File(cameraImagePath);

                // The copy keeps the temp file's name but goes into the image folder. The original
                // capture is left where it is.
                File f = new File(folder.getAbsolutePath()
                        + File.separator + file.getName());
                File parentFile = f.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                //write the bytes in file
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(f.getPath());

                    // The photo is decoded scaled through decodeScaledBitmap with 720 and 640,
                    // then re-encoded as JPEG at quality 70.
                    Bitmap original = DateFormatter.decodeScaledBitmap(file, 720, 640);
                    original.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                // The path is switched to the re-encoded copy, so the upload sends that copy and
                // not the full capture.
                cameraImagePath = f.getAbsolutePath();
                doUpload(cameraImagePath);


            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 1 and 2 match the requestPermissions calls in onCreate. Only grantResults[0] is
        // read, so for code 2 only the CAMERA result decides whether openCamera runs.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
            }

        }
    }


}
