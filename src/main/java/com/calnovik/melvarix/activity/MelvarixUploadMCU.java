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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import app.auth.account.DateFormatter;
import app.melvarix.ui.McuUploadClickListener;
import app.melvarix.ui.UploadMcuHistoryCallback;
import app.melvarix.ui.McuUploadCallback;
import app.text.ViewUtils;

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

/**
 * MainMelvarix's "Upload MCU" card: the caller's medical check-up (MCU) document. In no file of the first commit;
 * written from its callers (MainMelvarix opens it by class; McuUploadClickListener calls submitDocument,
 * UploadMcuHistoryCallback fills titleEdit / descriptionEdit / linkEdit, McuUploadCallback shows the answer through
 * showDialogIfo and closes it through UploadMcuFinishListener) and from its sister screens (MelvarixUploadVaksin,
 * MelvarixUploadSertifikat ...): a photo or file uploaded on UploadFile/UploadFPT, its file name sent as the
 * record's foto_mcu (which MainMelvarix reads back) on the one document call the sisters leave free,
 * UpdateTcalTambahDokumenDaftarTeknisi4Azure.
 */
public class MelvarixUploadMCU extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 111;
    private static final int APP_PERMISSION_REQUEST_CODE_READ_STORAGE = 1;
    private static final int PERMISSION_TAKE_PHOTO = 2;
    public String pid;
    public TextView dateText;
    public EditText fileNameEdit,titleEdit,descriptionEdit,linkEdit;

    public SharedPreferences prefs;
    public String imagePath;
    public ImageView cameraButton, attachmentButton;
    public Button submitButton;
    public String selectedFilePath;

    public MelvarixUploadMCU() {
        ViewUtils.emptyListsD();
    }

    public static boolean checkActivity(MelvarixUploadMCU mcu) {
        return true;
    }

    public static boolean hasCameraPermissions(MelvarixUploadMCU mcu) {
        int result = ContextCompat.checkSelfPermission(mcu, Manifest.permission.CAMERA);
        var permissionHasWrite = false;
        int resultWrite = ContextCompat.checkSelfPermission(mcu, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A result of 0 is PackageManager.PERMISSION_GRANTED; both camera and write storage must
        // be granted before the camera opens.
        if (resultWrite == 0){
            permissionHasWrite = true;
        }
        return (result == 0 && permissionHasWrite);
    }

    public static boolean hasReadStoragePermission(MelvarixUploadMCU mcu) {
        int result = ContextCompat.checkSelfPermission(mcu, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == 0;
    }

    /**
     * Sends the file name returned by the upload step, together with the pid from the intent, to
     * the server. If nothing was uploaded, the field holds whatever the user left there.
     */
    public static void submitDocument(MelvarixUploadMCU mcu) {
        ClsTcallUserMelvarix userMelvarix = new ClsTcallUserMelvarix();
        userMelvarix.setPID(mcu.pid);
        userMelvarix.setFoto_mcu(mcu.fileNameEdit.getText().toString());

        ProgressDialog dialog = new ProgressDialog(mcu);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progress = dialog.findViewById(android.R.id.progress);
        Drawable drawable = progress.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // An empty token is sent when none is stored, and the server call is still made.
        String token = mcu.prefs.getString("token", "");
        Call<ReturnValueMelvarix> callDocument = ServiceMtbu.getClientMtbu().updateTcalTambahDokumenDaftarTeknisi4Azure(token, userMelvarix);
        callDocument.enqueue(new McuUploadCallback(mcu, dialog));
    }

    /**
     * The file lives in the app-specific pictures directory, which needs a FileProvider URI to be
     * shared with the camera app. createTempFile appends a random part to the timestamp prefix, so
     * two shots in the same second do not collide.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File f = File.createTempFile(
                imageFileName,  /* name */
                ".jpg",         /* FILE extension */
                storageDir      /* directory */
        );

        // Remember the path of the new file
        imagePath = f.getAbsolutePath();
        return f;
    }


    public final void doUpload(final String filePathName) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Uploading file...");
        // The upload dialog cannot be dismissed by the user; it closes only from the response or
        // failure callback.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progress = dialog.findViewById(android.R.id.progress);
        Drawable drawable = progress.getIndeterminateDrawable();
        File file = ViewUtils.setColorFilterAndFile(drawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, filePathName);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> toSend = new ArrayList<>();
        // The returned "text/plain" media type is used for the token part below, while the file
        // itself goes into toSend under the field name "files".
        MediaType file1 = ViewUtils.createFilePart(file, "files", fileBody, toSend, "text/plain");

        // The token is sent as a separate form part in the multipart body, not as a header.
        RequestBody part = RequestBody.create(file1, prefs.getString("token", ""));
        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().UploadFPT(part, toSend);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                // The body is read before checking isSuccessful(); for error responses Retrofit
                // returns null here, and it is only dereferenced on the success branch.
                ReturnValueMelvarix myResult = response.body();
                var isConnectionFailure=false;
                if (response.isSuccessful()) {
                    // A successful HTTP response whose body reports a false status leaves the file
                    // name field unchanged and shows the info dialog.
                    if (myResult.isStatus()) {
                        fileNameEdit.setText(myResult.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                }else {
                    isConnectionFailure=true;
                }
                if(isConnectionFailure) {
                    dialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        var isRequestSuccess=false;
        // Only a completed camera capture is handled; other request codes and cancelled captures
        // do nothing.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                isRequestSuccess=true;
            }
        }


        if (isRequestSuccess) {
            File direct = new File(GeneralSetting.getImagePath());

            if (!direct.exists()) {
                direct.mkdir();
            }

            try {
                // imagePath was set by createImageFile() before the camera was launched; if the
                // activity is recreated while the camera is open, it is restored from the saved
                // instance state in onCreate.
                File sourceFile = new File(imagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                String tempPath = direct.getAbsolutePath();
                File outputFile = new File(tempPath + File.separator + sourceFile.getName());
                File parentFile = outputFile.getParentFile();

                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(outputFile.getPath());
                    // The photo is scaled against a 720 by 640 bound and re-encoded as JPEG at
                    // quality 70 before upload, so the uploaded file is the copy under
                    // GeneralSetting.getImagePath(), not the original camera file.
                    DateFormatter.decodeScaledBitmap(sourceFile, 720, 640).compress(compressFormat, 70, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }

                // imagePath is repointed at the compressed copy, so it names the file that was
                // actually uploaded.
                imagePath = outputFile.getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogError("Gagal memproses foto. Silahkan coba kembali.");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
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
        setContentView(R.layout.activity_upload_foto_melvarix);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }

        final Context context = this.getApplicationContext();
        // "opage" preferences hold the "token" and "nrp" values read throughout this screen.
        prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        // pid may be null if the launching intent did not supply it; it is passed unchecked to the
        // history call and to submitDocument.
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Showing the back button in action bar
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Upload MCU");
        }

        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);

        TextView dateText1 = findViewById(R.id.txtjenistools);
        TextView dateText2 = findViewById(R.id.txtbrand);
        TextView dateText3 = findViewById(R.id.txtsn);
        TextView dateText4 = findViewById(R.id.txtcodetools);
        dateText = findViewById(R.id.txttanggal);
        fileNameEdit = findViewById(R.id.nama_files);
        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);


        titleEdit = findViewById(R.id.edtjudulhistory);
        descriptionEdit = findViewById(R.id.edtketeranganhistory);
        linkEdit = findViewById(R.id.edtlinksebelumnya);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                var isClicked = false;

                if (MelvarixUploadMCU.checkActivity(MelvarixUploadMCU.this)) {
                    isClicked = true;
                }

                if (isClicked) {
                    var logoutDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadMCU.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    logoutDialog.setTopColorRes(R.color.colorPrimary);
                    logoutDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    logoutDialog.setTitle("Confirmation");
                    logoutDialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                    logoutDialog.setPositiveButton("Yes", new McuUploadClickListener(MelvarixUploadMCU.this));
                    logoutDialog.setNegativeButton("No", null);
                    logoutDialog.show();
                }
            }
        });

        //---history---
        Call<ClsTcalHistoryMelvarix> callHistory = ServiceMtbu.getClientMtbu().getDataTcalHistoryAzure(prefs.getString("token", ""), pid);
        // The history request is started on every onCreate, including after a configuration
        // change.
        Log.d("", prefs.getString("nrp", ""));
        callHistory.enqueue(new UploadMcuHistoryCallback(MelvarixUploadMCU.this));

        String formattedDate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
        dateText.setText(formattedDate);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MelvarixUploadMCU.hasCameraPermissions(MelvarixUploadMCU.this)) {
                    openCamera();

                } else {
                    ActivityCompat.requestPermissions(MelvarixUploadMCU.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_TAKE_PHOTO);
                }
            }
        });

        attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog callback delivers the chosen path as "dir" and it is both remembered
                // and uploaded, so a later openFile() starts the browser from the last picked
                // location.
                if (MelvarixUploadMCU.hasReadStoragePermission(MelvarixUploadMCU.this)) {
                    openFile();
                } else {
                    ActivityCompat.requestPermissions(MelvarixUploadMCU.this,
                            new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                            APP_PERMISSION_REQUEST_CODE_READ_STORAGE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case APP_PERMISSION_REQUEST_CODE_READ_STORAGE:
                var isReadStoragePermissionGranted=true;
                // Only the first grant result is checked. A request cancelled by the system gives
                // an empty array and is treated as denied.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    isReadStoragePermissionGranted=false;
                }
                if(isReadStoragePermissionGranted) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }

                break;

            case PERMISSION_TAKE_PHOTO:
                var isCameraGranted=true;
                // Only grantResults[0], the camera permission, is checked here, so the photo flow
                // proceeds even if write storage was denied.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    isCameraGranted=false;

                }
                if (isCameraGranted) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }

                break;
        }

    }

    public final void openCamera(){
        final Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no camera app can handle the intent; the button then
        // silently does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                showDialogError("Gagal membuat file foto. Silahkan coba kembali.");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    public final void openFile(){
        com.obsez.android.lib.filechooser.ChooserDialog dialog = new com.obsez.android.lib.filechooser.ChooserDialog();
        dialog.with(MelvarixUploadMCU.this);
        // The file browser accepts only these extensions.
        dialog.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        dialog.withStartFile(selectedFilePath);
        dialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);

        dialog.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File selectedFile) {
                selectedFilePath = dir;

                // size in KB, limit is 50 MB
                final var isLessMaxFile = ViewUtils.fileLengthDivided(dir, 1024L) <= 50000L;

                if (isLessMaxFile) {
                    doUpload(dir);
                    return;
                }else {
                    showDialogError("Maximum file size 50 MB");
                }
            }
        });

        dialog.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File file) {
                return true;
            }
        });

        dialog.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File file) {
                return true;
            }
        });

        dialog.build();
        dialog.show();
    }

    private void showDialogError(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadMCU.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        mDialog.setTitle("Warning");
        mDialog.setMessage(msg);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }

    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadMCU.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        // Unlike showDialogError, this info dialog cannot be cancelled with back or an outside
        // touch; the user must press Ok.
        mDialog.setCancelable(false);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        mDialog.setTitle("Info");
        mDialog.setMessage(msg);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }
}
