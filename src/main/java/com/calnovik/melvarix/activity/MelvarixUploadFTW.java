/*
 * Screen for attaching a photo or file to the record identified by the "pid" intent extra and then
 * submitting the uploaded file's name. A camera tap goes through a permission check to openCamera,
 * where createImageFile sets imagePath; onActivityResult then compresses that photo into the
 * GeneralSetting image folder and passes the copy to doUpload. An attachment tap goes through a
 * read-storage check to openFile, which sends any picked file within the size limit to doUpload.
 * doUpload posts the file with the stored token and writes the returned filename into
 * fileNameEdit. The submit button shows a confirmation dialog whose Yes handler receives this
 * activity, and submitDocument sends pid plus that field's text.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import app.melvarix.ui.FtwHistoryCallback;
import app.melvarix.ui.FtwSubmitClickListener;
import app.melvarix.ui.FtwUploadCallback;
import app.auth.account.DateFormatter;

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

public class MelvarixUploadFTW extends AppCompatActivity {
    /**
     * The values 1 and 2 are permission request codes, matched in onRequestPermissionsResult. The
     * value 111 is the startActivityForResult code, matched in onActivityResult. Codes only need
     * to be distinct within the callback that receives them.
     */
    private static final int CHOOSE_FILE_REQUESTCODE = 1;
    private static final int CAMERA_PERMISSION_REQUEST = 2;
    private static final int CAMERA_REQUEST = 111;

    /**
     * These fields are public, and the methods are static, so code that holds only the activity,
     * such as submitDocument and the callbacks given this activity, can reach the views, pid and
     * prefs.
     */
    public EditText fileNameEdit, judulEdit, keteranganEdit, linkEdit;
    public Button submitButton;
    public ImageView cameraView, attachmentView;
    public TextView dateView;
    /**
     * imagePath first holds the camera's temporary target, then the compressed copy. filePath
     * keeps the last picked path, which becomes the chooser's start location on the next openFile.
     */
    public String pid, filePath, imagePath;
    /**
     * The preferences named "opage" supply "token", and every request here reads it with an
     * empty-string default when it is absent.
     */
    public SharedPreferences prefs;

    /**
     * Returns true for every activity, so each tap on submit goes straight to the confirmation
     * dialog.
     */
    public static boolean validateForm(MelvarixUploadFTW activity) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch the bundle is null and imagePath stays null until createImageFile
        // assigns it.
        if (savedInstanceState != null) imagePath = savedInstanceState.getString("imagePath");
        setContentView(R.layout.activity_upload_foto_melvarix);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String fullname = getIntent().getStringExtra("header");
        // pid is used twice: for the history request below and in the submitted user object. It is
        // null if the starting intent lacks the extra.
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Upload FTW");
        }

        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        TextView jenisToolsTxt = findViewById(R.id.txtjenistools);
        TextView brandTxt = findViewById(R.id.txtbrand);
        TextView snTxt = findViewById(R.id.txtsn);
        TextView notxt = findViewById(R.id.txtcodetools);
        dateView = findViewById(R.id.txttanggal);

        fileNameEdit = findViewById(R.id.nama_files);
        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        judulEdit = findViewById(R.id.edtjudulhistory);
        keteranganEdit = findViewById(R.id.edtketeranganhistory);
        linkEdit = findViewById(R.id.edtlinksebelumnya);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateForm(MelvarixUploadFTW.this)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFTW.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                    // Yes hands control to FtwSubmitClickListener, which is given this activity.
                    // No has no listener and only closes the dialog.
                    dialog.setPositiveButton("Yes", new FtwSubmitClickListener(MelvarixUploadFTW.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // Enqueued asynchronously, so the screen appears before the history data arrives.
        // FtwHistoryCallback receives this activity to handle the response.
        Call<ClsTcalHistoryMelvarix> call01 = ServiceMtbu.getClientMtbu().getDataTcalHistoryAzure(prefs.getString("token", ""), pid);
        Log.d("", new StringBuilder().append(prefs.getString("nrp", "")).toString());
        call01.enqueue(new FtwHistoryCallback(this));
        Date currentDate = new Date();
        // Shows today's device date at creation as a two-digit day, short month name and
        // four-digit year. It is not refreshed later.
        String getTime = GeneralSetting.formatDate(currentDate, "dd-MMM-yyyy");
        dateView.setText(getTime);

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to open the
                // camera directly. Otherwise both are requested, and the flow resumes in
                // onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST.
                if(hasCameraPermissions(MelvarixUploadFTW.this)){
                    openCamera();
                }else{
                    requestCameraPermissions();
                }

            }

        });

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without READ_EXTERNAL_STORAGE the request uses CHOOSE_FILE_REQUESTCODE, and a
                // grant reopens the chooser from onRequestPermissionsResult.
                if(hasReadStoragePermission(MelvarixUploadFTW.this)){
                    openFile();
                }else{
                    requestReadStoragePermission();
                }

            }
        });

    }

    /**
     * True only when both checks return PERMISSION_GRANTED. A denial of either one sends the
     * caller to requestCameraPermissions.
     */
    public static boolean hasCameraPermissions(MelvarixUploadFTW activity){
        int a = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int b = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return  a == PackageManager.PERMISSION_GRANTED &&
                b == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReadStoragePermission(MelvarixUploadFTW activity){
        int a = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return a == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends whatever text fileNameEdit holds at call time, normally the filename written by a
     * successful doUpload. The spinner dialog is handed to FtwUploadCallback together with the
     * activity.
     */
    public static void submitDocument(MelvarixUploadFTW activity) {
        ClsTcallUserMelvarix user = new ClsTcallUserMelvarix();
        user.setPID(activity.pid);
        user.setFoto_ftw(activity.fileNameEdit.getText().toString());
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Uses the same token source as the history request, with an empty string when none is
        // stored.
        ServiceMtbu.getClientMtbu().updateTcalTambahDokumenDaftarTeknisi9Azure(activity.prefs.getString("token", ""), user)
                .enqueue(new FtwUploadCallback(activity, progressDialog));
    }

    private void requestReadStoragePermission(){
        ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},CHOOSE_FILE_REQUESTCODE);
    }

    private void requestCameraPermissions(){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
    }

    /**
     * Builds a new chooser on each call. On the first call filePath is still null, so the start
     * location is whatever the library uses for a null start file.
     */
    public final void openFile(){
        com.obsez.android.lib.filechooser.ChooserDialog chooser = new com.obsez.android.lib.filechooser.ChooserDialog();
        chooser.with(this);
        // Restricts the listing to jpg, jpeg, pdf, png and zip files. The two false flags are the
        // library's directory-only and hidden-file options.
        chooser.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        chooser.withStartFile(filePath);
        chooser.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        chooser.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File pathFile) {
                filePath = path;
                // size in KB, at most 50 MB is accepted
                if (new File(path).length() / 1024L <= 50000L) {
                    doUpload(path);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFTW.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 50 MB");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }
        });
        // Both navigation checks return true for every directory, so the user can browse up and
        // into any folder the chooser can list.
        chooser.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File dir) {
                return true;
            }
        });
        chooser.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        chooser.build();
        chooser.show();

    }

    /**
     * The name is built from a second-precision timestamp prefix, the random part that
     * createTempFile adds, and a .jpg suffix. This keeps repeated shots in the same second
     * distinct. If getExternalFilesDir returns null, createTempFile falls back to the default
     * temporary directory.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // This side effect is the only way the photo's location reaches onActivityResult, which
        // reads imagePath after the camera returns.
        imagePath = image.getAbsolutePath();
        return image;
    }

    public final void openCamera(){
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // If the file cannot be created, the info dialog is shown and the camera is not
            // started.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app cannot write to a plain file path in app storage, so it gets a
                // content URI. The authority string must match a FileProvider declared for this
                // app.
                Uri photoURI = FileProvider.getUriForFile(this,"com.calnovik.onepama.fileprovider", photoFile);

                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes the full photo to photoURI. The result then arrives in
                // onActivityResult under CAMERA_REQUEST.
                startActivityForResult(captureIntent, CAMERA_REQUEST);
            }
        }
    }

    public final void doUpload(String path){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        // The dialog cannot be cancelled, so the user waits until one of the callbacks dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        File file = new File(path);


        // The file part always uses the multipart/form-data type, whatever the extension. It is
        // sent under the form field "files" with the file's own name.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), filePart));
        // The text part carries the stored token, not a user name. It is the first argument to
        // UploadFPT.
        RequestBody nrpx = RequestBody.create(MediaType.parse("text/plain"),
                prefs.getString("token", "") );

        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(
                nrpx, parts
        );

        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                ReturnValueMelvarix returnValue = response.body();
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // the views and dialogs can be touched here directly.
                if(response.isSuccessful()){
                    // Only a successful body with status true fills the filename. A body with
                    // status false shows the info dialog, and the field keeps its previous value.
                    // A null body on a successful response would throw here before dismiss.
                    if(returnValue.isStatus()){
                        fileNameEdit.setText(returnValue.getFilename());
                    }else{
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    progressDialog.dismiss();

                }else{
                    // For a non-2xx response the spinner is dismissed first and the error dialog
                    // shown after it, so the error is not hidden behind the spinner.
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                // A transport failure, such as no network or a timeout, ends the same way as a
                // failed response.
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture, or any other request code, falls through with no action. The
        // temporary file from createImageFile is then left as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // imagePath was set by createImageFile before the camera started. If the activity is
        // recreated while the camera app is open, the field is restored from the saved instance
        // state in onCreate.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // mkdir creates only the last directory level. If parents are missing, the mkdirs call
            // below creates the full path.
            File file = new File(GeneralSetting.getImagePath());
            if (!file.exists()) {
                file.mkdir();
            }

            try {
                // scale the photo down and store it as JPEG in the image folder
                File sourceFile = new File(imagePath);
                Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;
                String defaultCachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The copy keeps the temporary file's generated name inside the image folder, so
                // distinct captures do not overwrite each other.
                String destinationPath = file.getAbsolutePath() + File.separator + sourceFile.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(destinationPath);
                    // Decodes the photo with target bounds of 720 and 640 and writes it as JPEG at
                    // quality 70. The finally block flushes and closes the stream even when
                    // decoding or compressing throws.
                    DateFormatter.decodeSampledBitmap(sourceFile, 720, 640).compress(compressFormat, 70, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                // imagePath now points at the compressed copy, so doUpload sends the smaller file
                // instead of the camera original.
                imagePath = new File(destinationPath).getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e){
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CHOOSE_FILE_REQUESTCODE:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied. The return stops control from reaching the camera switch below.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
        }
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // Only the first result, the CAMERA grant, decides whether openCamera runs. The
                // result at index 1 is not checked here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves imagePath, possibly null, so that a camera result arriving after the activity is
        // recreated can still find the photo.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, enabled in onCreate, closes this screen instead of navigating
        // to a parent.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every error path and permission denial uses this dialog. It cannot be cancelled by tapping
     * outside, so only Ok closes it.
     */
    public void showDialogIfo(String x){

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadFTW.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(x);
        dialog.setPositiveButton("Ok",null);
        dialog.show();
    }
}
