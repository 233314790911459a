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

import app.common.image.util.ImageUtil;

import app.text.GeneratedOutlineSupport;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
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
        GeneratedOutlineSupport.d();
    }

    public String cameraImagePath;
    public String pid;
    public EditText NamaFile;
    public ImageView liCamera;
    public ImageView liAttach;
    public TextView DateTV;
    public Button btnSubmit;

    public EditText edtJudulHistory;

    public EditText edtlinksebelumnya;
    public EditText edtketeranganhistory;
    public SharedPreferences prefs;
    public String selectedFilePath;
    private boolean validate() {
        return true;
    }

    private boolean hasCameraPermissions()
    {
        return androidx.core.content.ContextCompat.a(this, Manifest.permission.CAMERA) == 0
                && androidx.core.content.ContextCompat.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
    }

    private boolean hasReadStoragePermission()
    {
        return androidx.core.content.ContextCompat.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
    }

    //Simpan Data ke database lokal
    private static class KtpHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {
        //Declare Activity Reference
        private final WeakReference<Activity> activityReference;


        KtpHistoryCallback(Activity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
            // The activity is held weakly so a slow reply does not keep a closed screen alive; the
            // instanceof checks also skip the dialog when the reference has already been cleared.
            Activity activity = activityReference.get();
            ClsTcalHistoryMelvarix InfoDetail = response.body();
            if (response.isSuccessful()) {
                // A successful HTTP reply can still report failure through its status field; a
                // status below 1 shows the error dialog, and only a status of 1 or more stores the
                // history locally.
                if ((Integer.parseInt(InfoDetail.getStatus()) < 1)) {
                    if (activity instanceof MelvarixUploadKTP) ((MelvarixUploadKTP) activity).showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else {
                    InfoDetail.saveOrUpdateData();
                }

            } else {
                if (activity instanceof MelvarixUploadKTP) ((MelvarixUploadKTP) activity).showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }

        @Override
        public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
            Activity activity = activityReference.get();

            if (activity instanceof MelvarixUploadKTP) ((MelvarixUploadKTP) activity).showDialogIfo(t.getMessage());
        }
    }

    private static class UploadKtpDeleteListener implements View.OnClickListener {
        private final WeakReference<MelvarixUploadKTP> activityReference;

        private UploadKtpDeleteListener(MelvarixUploadKTP context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        public void onClick(View v) {
            // The confirmation dialog can outlive the screen, so the submit is skipped when the
            // activity is gone or finishing.
            MelvarixUploadKTP activity = activityReference.get();
            if (activity == null || activity.isFinishing()) return;

            // Despite the listener's name, pressing Yes submits the uploaded file name together
            // with the pid.
            activity.submitDocumentToAzure();
        }
    }

    //create file image
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String imageFileName = GeneratedOutlineSupport.c(
                GeneratedOutlineSupport.b(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile appends a unique number to the timestamp prefix, so two captures within
        // the same second still get different files.
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        // The path is kept in a field because the camera app writes to the file and only the
        // result code comes back in onActivityResult.
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    //membuka kamera dari Smartphone
    public final void openCamera() {
        Intent takePictureintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureintent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            // If the temp file cannot be created, the exception is dropped and the camera simply
            // does not open.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, otherwise
                // getUriForFile throws and the camera never starts.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureintent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 111 is the request code that onActivityResult checks for a finished capture.
                startActivityForResult(takePictureintent, 111);
            }
        }
    }

    public final void openFile() {
        ChooserDialog dialog1 = new ChooserDialog();
        dialog1.c = this;
        // Only these extensions can be picked from the chooser.
        dialog1.a(false, false, new String[]{"jpg", "jpeg", "pdf", "png", "zip"});
        // The chooser opens at the last chosen path, which is null on first use.
        dialog1.a(selectedFilePath);
        dialog1.a(R.string.title, R.string.ok, R.string.cancel);
        dialog1.i = new ChooserDialog.Result() {
            public void onChoosePath(String dir, File dirFile) {
                selectedFilePath = dir;
                // Files are only accepted when the size computed from the path in 1024-byte units
                // is at most 50000, which is about 50 MB; a larger file is never uploaded and only
                // a warning dialog is shown.
                if ((GeneratedOutlineSupport.a(dir, 1024L)) <= 50000L) doUpload(dir);
                else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(MelvarixUploadKTP.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.e(R.color.rejected);

                    dialog.b(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    LovelyStandardDialog messageDialog = dialog;
                    messageDialog.d.setVisibility(View.VISIBLE);
                    messageDialog.d.setText("Warning");
                    messageDialog.e.setVisibility(View.VISIBLE);
                    messageDialog.e.setText(
                            "Maximum file size 50 MB"
                    );
                    messageDialog.c("Ok", null);
                    messageDialog.a();
                }
            }
        };
        dialog1.F = new ChooserDialog.CanNavigateUp() {
            public boolean canUpTo(File dir) {
                return true;
            }
        };
        dialog1.G = new ChooserDialog.CanNavigateTo() {
            public boolean canNavigate(File dir) {
                return true;
            }
        };
        dialog1.a();
        dialog1.c();

    }

    public final void doUpload(String original_fileUri) {

        ProgressDialog dialog = new ProgressDialog(MelvarixUploadKTP.this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.show();

        Drawable progressDrawable = ((ProgressBar) dialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable();
        progressDrawable.setColorFilter(
                Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        File file = new File(original_fileUri);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.a("multipart/form-data"),
                        file);

        ArrayList<MultipartBody.Part> file_upload = new ArrayList<>();
        MediaType body =
                GeneratedOutlineSupport.a(file, "files", requestFile, file_upload, "text/plain");
        // The session token from preferences goes in as a plain-text part next to the file parts;
        // an empty string is sent when no token is stored.
        RequestBody _body_ = RequestBody.create(body, prefs.getString("token", ""));

        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(_body_, file_upload);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                ReturnValueMelvarix res = response.body();
                if (response.isSuccessful()) {
                    // A rejected upload with a successful HTTP status dismisses the spinner
                    // without any message and leaves the file name field unchanged.
                    if (res.isStatus()) {
                        // The server-side name is what submitDocumentToAzure later sends, so
                        // submitting before an upload finishes sends whatever text the field
                        // holds.
                        NamaFile.setText(res.getFilename());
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
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }

    private static class UploadKtpResultCallback implements Callback<ReturnValueMelvarix> {
        private final WeakReference<MelvarixUploadKTP> activityReference;
        private final ProgressDialog dialog;

        UploadKtpResultCallback(MelvarixUploadKTP context, ProgressDialog dialog) {
            activityReference = new WeakReference<>(context);
            this.dialog = dialog;
        }

        @Override
        public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
            MelvarixUploadKTP activity = activityReference.get();
            // If the activity is already gone, only the spinner is closed and no dialog is shown.
            if (activity == null) {
                dialog.dismiss();
                return;
            }
            ReturnValueMelvarix res = response.body();
            String msg;
            if (response.isSuccessful()) {
                msg = res.getDesc();
                if (res.isStatus()) {
                    // On success the screen finishes, and the later isFinishing check then
                    // suppresses the server message.
                    activity.finish();
                }
            } else {
                msg = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!";
            }
            dialog.dismiss();
            // On a rejected request the server's description is shown and the screen stays open so
            // the user can retry.
            if (!activity.isFinishing()) activity.showDialogIfo(msg);
        }

        @Override
        public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
            MelvarixUploadKTP activity = activityReference.get();
            if (activity == null) {
                dialog.dismiss();
                return;
            }
            dialog.dismiss();
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

    private void submitDocumentToAzure() {
            ClsTcallUserMelvarix dokumen;
            dokumen = new ClsTcallUserMelvarix();
            dokumen.setPID(pid);
            dokumen.setFILE_DOWNLOAD(NamaFile.getText().toString());

            // This spinner stays cancelable, unlike the upload one, so the user can dismiss it
            // while the request is still running.
            ProgressDialog dialog = new ProgressDialog(MelvarixUploadKTP.this);
            dialog.setMessage("Loading...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();

            Drawable progressDrawable = ((ProgressBar) dialog.findViewById(android.R.id.progress))
                    .getIndeterminateDrawable();
            progressDrawable.setColorFilter(
                    Color.parseColor("#0065B3"),
                    android.graphics.PorterDuff.Mode.SRC_IN);

            Call<ReturnValueMelvarix> call = ServiceMtbu.getClientMtbu().updateTcalTambahDokumenDaftarTeknisi2Azure(
                    prefs.getString("token", ""),
                    dokumen
            );
            call.enqueue(new UploadKtpResultCallback(MelvarixUploadKTP.this, dialog));
        }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_foto_melvarix);

        // Token and nrp are read from the "opage" preferences, which are shared with other screens
        // through the application context.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String jenistools = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) GeneratedOutlineSupport.b(actionbar, true, true, "Upload KTP");

        liCamera = findViewById(R.id.camera);
        liAttach = findViewById(R.id.attachment);

        TextView jenis_tools = findViewById(R.id.txtjenistools);
        TextView brand = findViewById(R.id.txtbrand);
        TextView serialnumber = findViewById(R.id.txtsn);
        TextView code_tools = findViewById(R.id.txtcodetools);
        DateTV = findViewById(R.id.txttanggal);
        NamaFile = findViewById(R.id.nama_files);
        // These two views were already looked up above; finding them again gives the same views.
        liCamera = findViewById(R.id.camera);
        liAttach = findViewById(R.id.attachment);
        btnSubmit = findViewById(R.id.btn_submit);

        edtJudulHistory = findViewById(R.id.edtjudulhistory);
        edtketeranganhistory = findViewById(R.id.edtketeranganhistory);
        edtlinksebelumnya = findViewById(R.id.edtlinksebelumnya);

        // validate always returns true, so every press goes straight to the confirmation dialog.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    LovelyStandardDialog dialog2 = new LovelyStandardDialog(MelvarixUploadKTP.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog2.e(R.color.colorPrimary);

                    dialog2.b(com.calnovik.onepama.R.drawable.ic_problem);
                    LovelyStandardDialog messageDialog = dialog2;
                    messageDialog.d.setVisibility(View.VISIBLE);
                    messageDialog.d.setText("Confirmation");
                    messageDialog.e.setVisibility(View.VISIBLE);
                    messageDialog.e.setText("Apakah anda yakin ingin menambahkan dokumen ini?");

                    messageDialog.c("Yes", new UploadKtpDeleteListener(MelvarixUploadKTP.this));
                    messageDialog.a("No", null);
                    messageDialog.a();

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
                    // 2 is the request code handled in onRequestPermissionsResult to open the
                    // camera once the permission is granted.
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
                    // 1 is the request code handled in onRequestPermissionsResult to open the file
                    // chooser once the permission is granted.
                    ActivityCompat.requestPermissions(MelvarixUploadKTP.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });


    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home ){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDialogIfo(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.e(R.color.rejected);

        AbsLovelyDialog<LovelyStandardDialog> baseDialog = dialog;
        // The info dialog cannot be dismissed by tapping outside it; the Ok button is the only way
        // to close it.
        baseDialog.a_19.setCancelable(false);

        baseDialog.b(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        LovelyStandardDialog messageDialog = (LovelyStandardDialog) baseDialog;
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(message);
        messageDialog.c("Ok", null);
        messageDialog.a();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 111, the one used by openCamera, is handled here, and only when the
        // camera returned RESULT_OK; a cancelled capture leaves cameraImagePath pointing at the
        // empty temp file and nothing is uploaded.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            File folder = new File(GeneralSetting.getImagePath());
            // mkdir creates only the last folder level; the parent check below uses mkdirs to
            // cover the whole path.
            if (!folder.exists()) {
                folder.mkdir();
            }

            try {
                File file = new File(cameraImagePath);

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

                    // The captured photo is scaled down with 720 and 640 as the target bounds and
                    // re-encoded as JPEG at quality 70, so the uploaded file is a smaller copy and
                    // the full-size capture stays where the camera wrote it.
                    Bitmap original = ImageUtil.decodeScaledBitmap(file, 720, 640);
                    original.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                } finally {
                    // The stream is flushed and closed even when decoding or compressing throws,
                    // and the exception still reaches the outer catch.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                // cameraImagePath is moved to the compressed copy before the upload, so later
                // reads of the field refer to the file actually sent.
                cameraImagePath = f.getAbsolutePath();
                doUpload(cameraImagePath);


            } catch (Exception e) {
                Log.e("compressor", e.toString());
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                // Only the first result is checked; for request 1 that is READ_EXTERNAL_STORAGE,
                // matching the single permission asked for in the attachment click handler.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            }
            // This is the last case, so no break is needed after it.
            case 2: {
                // Request 2 asks for CAMERA and WRITE_EXTERNAL_STORAGE, but only the first result,
                // CAMERA, decides whether the camera opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
            }

        }
    }


}
