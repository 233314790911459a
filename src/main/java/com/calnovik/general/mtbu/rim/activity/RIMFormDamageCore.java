/*
 * Lets the user attach a photo or a file to a damage-core form and upload it, then shows the name
 * the server returns in fileNameInput. A camera tap needs CAMERA and WRITE_EXTERNAL_STORAGE and
 * asks with request code 2; an attachment tap needs READ_EXTERNAL_STORAGE and asks with code 1.
 * onRequestPermissionsResult maps those codes back to openCamera or openFile. openCamera calls
 * createImageFile first so that imagePath names the file the camera writes; onActivityResult (code
 * 111) writes a scaled JPEG copy of it and sends the copy to doUpload. Picked files are not
 * compressed and go to doUpload only if they pass the 200 kb check.
 */
package com.calnovik.general.mtbu.rim.activity;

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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.util.UploadApi;
import app.text.ViewUtils;
import app.util.DateFormatter;

import rim.callbacks.FormDamageClickListener;
import rim.callbacks.FormDamageNullCheckListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RIMFormDamageCore extends AppCompatActivity {
    /**
     * Receives the file name from a successful upload response with status true; nothing else
     * writes to it here.
     */
    public EditText fileNameInput;
    public ImageView cameraView, attachmentView;
    /**
     * Set by createImageFile to the camera's target file. onActivityResult reads it and then
     * replaces it with the path of the compressed copy.
     */
    public String imagePath;
    /**
     * Last path picked in the chooser, also used as the start location of the next chooser; it is
     * null until the first pick.
     */
    public String headerTitle, filePath;
    /**
     * Private "opage" preferences; doUpload reads the "token" entry from them.
     */
    public SharedPreferences preferences;
    public Button submitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rimform_damage_core);

        // RIMMenu passes "IM-RIM" here; with no extra the title is null.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Must be loaded before any upload, because doUpload reads the token from it.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        EditText noSnInput = findViewById(R.id.edt_no_sn);
        submitButton = findViewById(R.id.btn_submit);
        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        fileNameInput = findViewById(R.id.nama_file);
        EditText noUnitInput = findViewById(R.id.edt_no_unit);
        EditText hmUnitInput = findViewById(R.id.edt_hm_unit);

        submitButton.setOnClickListener(new onClick_submitButton());

        //menentukan butuh request permission atau tidak
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must be granted. If either is missing, both are requested
                // together under code 2, which onRequestPermissionsResult routes to openCamera.
                if (!hasCameraPermissions(RIMFormDamageCore.this)) {
                    ActivityCompat.requestPermissions
                            (RIMFormDamageCore.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    openCamera();
                }
            }
        });

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is routed back to openFile once the user answers.
                if (!hasStoragePermission(RIMFormDamageCore.this)) {
                    ActivityCompat.requestPermissions
                            (RIMFormDamageCore.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    openFile();
                }
            }
        });
    }

    //kamera dan storage
    public static boolean hasCameraPermissions(RIMFormDamageCore context) {
        // Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(RIMFormDamageCore context) {
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked. For code 2 that is CAMERA. An empty array, as
                // when the request is interrupted, takes the denied branch.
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

    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to handle image capture, the tap does nothing.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            // An IOException leaves photoFile null, so the camera is not started.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // The content URI lets the camera app write into this app's storage. The authority
                // has to match the FileProvider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 111 is the code onActivityResult waits for.
                startActivityForResult(cameraIntent, 111);
            }
        }
    }

    public final void openFile() {
        ChooserDialog fileDialog = new ChooserDialog().with(RIMFormDamageCore.this);
        // Only files with these five extensions are listed.
        fileDialog.withFilter(false, false,
                "jpg", "jpeg", "pdf", "png", "zip"
        );
        // Reopens at the previous pick; null on the first use.
        fileDialog.withStartFile(filePath);
        fileDialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);

        fileDialog.withChosenListener(new ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File dirFile) {
                // Stored before the size check, so a rejected file still becomes the next start
                // location.
                filePath = dir;
                // The file is uploaded only when the length value for divisor 1024 is 200 or less,
                // matching the 200 kb warning. A larger value shows the warning and uploads
                // nothing.
                long length = ViewUtils.fileLengthDivided(filePath, 1024L);
                if (length <= 200L) {
                    doUpload(dir);
                } else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog
                            (RIMFormDamageCore.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    LovelyStandardDialog message = dialog.setTopColorRes(R.color.rejected);
                    LovelyStandardDialog message1= message.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    message1.setTitle("Warning");
                    message1.setMessage("Maximum file size 200 kb");
                    message1.setPositiveButton("Ok", null);
                    message1.show();
                }
            }
        });

        // Navigation up and into any folder is allowed.
        fileDialog.withNavigateUpTo(new ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File dir) {
                return true;
            }
        });

        fileDialog.withNavigateTo(new ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });

        // The dialog is built from the settings above before it is shown.
        fileDialog.build();
        fileDialog.show();

    }

    //ambil data path
    public final File createImageFile() throws IOException {
        // The timestamp plus "_" becomes the prefix. createTempFile then adds a unique part and
        // ".jpg", so two captures in the same second still get different files.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imageFileName = ViewUtils.concatTwo(ViewUtils.formatCurrentDate(dateFormat), "_");
        // getExternalFilesDir can return null when storage is unavailable; createTempFile then
        // falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The capture intent returns no path, so onActivityResult relies on this field to find the
        // photo.
        imagePath = image.getAbsolutePath();
        return image;
    }

    //upload
    public final void doUpload(String pathContent) {

        // The spinner cannot be cancelled; it is closed only by a Retrofit callback.
        final ProgressDialog progressDialog = new ProgressDialog(RIMFormDamageCore.this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // The File returned here is the one sent in the multipart body.
        File file = ViewUtils.setColorFilterAndFile(drawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, pathContent);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // createFilePart adds the file to parts under field name "files". The media type it
        // returns labels the token body.
        MediaType mediaType = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");
        // A missing token is sent as "".
        RequestBody description =
                RequestBody.create(mediaType,
                        preferences.getString("token", ""));

        UploadApi api = ApiClient.getUploadService();
        // enqueue runs the call in the background; Retrofit on Android delivers both callbacks on
        // the main thread, so they may update views.
        Call<ReturnValue> r = api.uploaddamagecore(description, parts);
        r.enqueue(new Callback<ReturnValue>() {

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Only a successful response with status true fills fileNameInput. A successful
                // response with status false just closes the spinner with no message.
                ReturnValue resp = response.body();
                if (response.isSuccessful()) {
                    if (resp.isStatus()) {
                        fileNameInput.setText(resp.getFilename());
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // Only the camera request (111) is handled; a cancelled capture (result not OK) does
        // nothing.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // mkdir creates only the last folder level; the mkdirs call below creates any
                // missing parents.
                File destC = new File(DateFormatter.getStorageDir());
                if (!destC.exists()) {
                    destC.mkdir();
                }
                try {
                    File actualImage = new File(imagePath);
                    final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    String filePath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String imageDir = destC.getAbsolutePath();
                    String imageName = actualImage.getName();

                    // The copy keeps the temporary file's name but is written into the storage
                    // directory.
                    String source = imageDir + File.separator + imageName;
                    File dest = new File(source);
                    File parent = dest.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(source);
                        // The photo is decoded with bounds 640 and 480, then saved as JPEG at
                        // quality 50 on a scale of 0 to 100.
                        DateFormatter.decodeScaledBitmap(actualImage, 640, 480)
                                .compress(compressFormat, 50, outputStream);
                    } finally {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    }

                    File file = new File(source);
                    // From here imagePath points to the compressed copy, and that copy is what
                    // gets uploaded.
                    imagePath = file.getAbsolutePath();
                    File pathContent = new File(imagePath);
                    doUpload(pathContent.toString());


                } catch (Exception e) {
                    Log.e("compressor", e.toString());
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }


            }
        }
    }

    /**
     * The confirmation dialog itself changes no data. Yes hands control to
     * FormDamageNullCheckListener and No to FormDamageClickListener, and both receive this
     * activity.
     */
    class onClick_submitButton implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LovelyStandardDialog dialog1 = new LovelyStandardDialog(RIMFormDamageCore.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            LovelyStandardDialog message = dialog1.setTopColorRes(R.color.approved);
            LovelyStandardDialog message1 = message.setIcon(R.drawable.temp_ic_sentiment_white);
            message1.setTitle("Validasi Data!!!");
            message1.setMessage("Sudah isi No. SN, Equip No, HM Unit dan Upload Foto ?");
            message1.setPositiveButton("Yes", new FormDamageNullCheckListener(RIMFormDamageCore.this));
            message1.setNegativeButton("No", new FormDamageClickListener(RIMFormDamageCore.this));
            message1.show();
        }
    }

    /**
     * Every error path in this activity uses this one-button dialog, with the same rejected colour
     * and icon as the file-size warning.
     */
    public void showDialogIfo(String text) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(RIMFormDamageCore.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        LovelyStandardDialog message = messageDialog.setTopColorRes(R.color.rejected);
        LovelyStandardDialog message1 = message.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        message1.setTitle("Info");
        message1.setMessage(text);
        message1.setPositiveButton("Ok", null);
        message1.show();
    }


}
