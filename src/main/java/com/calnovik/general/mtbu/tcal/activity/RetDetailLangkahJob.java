/*
 * Shows one job's detail screen, where the user can send a note for the job's pid, open a barcode
 * scanner with the job identifiers, and attach a "before" photo. A photo comes from the camera
 * (request 102) or the gallery (request 101). onActivityResult copies and recompresses it into the
 * image directory, and doUpload then sends it as a multipart request and shows it in
 * beforeImageView on success. captureMode and pathBefore are shared by these steps: each photo
 * path sets captureMode before createImageFile runs, and both values are kept in the saved
 * instance state so the result handler can still read them.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.tcal.callback.RetDetailJobSaveCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a single job step. Its static helpers take the activity as a parameter, so every
 * piece of state they touch lives in public fields.
 */
public class RetDetailLangkahJob extends AppCompatActivity {


    /**
     * Plain preferences opened in onCreate; submitInspection reads the "token" entry from here.
     */
    public SharedPreferences prefs;
    /**
     * Separate secure store; doUpload reads its upload token from here, not from prefs.
     */
    public SecurePreferences securePrefs;

    public EditText noteEdit, langkahEdit,pidEdit;
    public Button sendButton, saveDraftButton,scanButton;
    /**
     * captureMode is only ever set to "before" in this class. pathBefore first holds the raw
     * capture or copy file and is later replaced by the compressed file's path.
     */
    public String captureMode, pathBefore;

    public ImageView beforeImageView;
    /**
     * Chooses the placeholder in doUpload's image load: 0 uses the error drawable, any other value
     * uses the add-photo drawable.
     */
    public int photoMode;
    public String pid, noInspeksi, woRepair, noUrut, langkah;

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static RetDetailLangkahJob instance;

    List<String> list= new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_ret_detail_langkah_job);
        // Publishes this instance through the static field before any views are wired.
        instance = this;
        prefs = getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);;
        // All five identifiers come from the launching intent. Any that are missing stay null and
        // are passed on as null.
        pid = getIntent().getStringExtra("pid");
        noInspeksi = getIntent().getStringExtra("noinspeksi");
        woRepair = getIntent().getStringExtra("worepair");
        noUrut = getIntent().getStringExtra("nourut");
        langkah = getIntent().getStringExtra("langkah");

        noteEdit = findViewById(com.calnovik.onepama.general.R.id.edt_note);
        langkahEdit = findViewById(com.calnovik.onepama.general.R.id.edt_la);
        pidEdit = findViewById(com.calnovik.onepama.general.R.id.edt_pid);

        scanButton = findViewById(com.calnovik.onepama.general.R.id.btn_scan);
        // Opens the barcode screen with inspection, repair, sequence and step values. The pid is
        // not forwarded.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returningIntent = new Intent(RetDetailLangkahJob.this, RetBarcode.class);
                returningIntent.putExtra("noinspeksi", noInspeksi);
                returningIntent.putExtra("worepair", woRepair);
                returningIntent.putExtra("nourut", noUrut);
                returningIntent.putExtra("langkah", langkah);
                RetDetailLangkahJob.this.startActivity(returningIntent);
            }
        });

        pidEdit.setText(pid);
        // The step field always starts empty, even though a step value arrived in the intent.
        langkahEdit.setText(null);

        sendButton = findViewById(com.calnovik.onepama.general.R.id.btn_send_to_server);
        Button submitButton = findViewById(com.calnovik.onepama.general.R.id.btn_submit);
        saveDraftButton = findViewById(com.calnovik.onepama.general.R.id.btn_save_draft);

        beforeImageView = findViewById(com.calnovik.onepama.general.R.id.imgBefore);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends whatever the user typed as the note. Any exception thrown while
                    // building the request is swallowed, so the user sees nothing in that case.
                    submitInspection(RetDetailLangkahJob.this, noteEdit.getText().toString());
                } catch (Exception e) {

                }
            }
        });

        // Hidden at start-up. If it is shown, it submits the fixed note "Reject" through the same
        // path as the send button.
        saveDraftButton.setVisibility(View.GONE);
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    submitInspection(RetDetailLangkahJob.this, "Reject");
                } catch (Exception e) {

                }
            }
        });

        LinearLayout tombol_for_before_after = findViewById(com.calnovik.onepama.general.R.id.lnr_tombol);


        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Ret Detail Job");
        }

        TextView tvJudul = findViewById(com.calnovik.onepama.general.R.id.txt_judul);

        // Looks up the same view a second time; the listener below is attached to this reference.
        beforeImageView = findViewById(com.calnovik.onepama.general.R.id.imgBefore);

        // Tapping the photo opens a chooser dialog with close, camera and gallery actions.
        beforeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogExt = new Dialog(RetDetailLangkahJob.this);
                ImageView imgClose = (ImageView) ViewUtils.setupDialog(dialogExt, false, com.calnovik.onepama.general.R.layout.window_photo_fl, com.calnovik.onepama.general.R.id.close);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogExt.dismiss();
                    }
                });
                View imgCam = dialogExt.findViewById(com.calnovik.onepama.general.R.id.camera);
                imgCam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On API 32 (S_V2) and below, storage write permission is requested
                        // together with the camera. On newer releases only the camera is
                        // requested.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(RetDetailLangkahJob.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);// ini panggil saat diklik atau mau mereques
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {//ini panggil pada requester agar lgsg request
                                // The camera opens and the dialog closes only when request reports
                                // the permissions as available. Otherwise the user has to tap
                                // again once permission is granted.
                                openCamera(RetDetailLangkahJob.this, "before");
                                dialogExt.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(RetDetailLangkahJob.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);// ini panggil saat diklik atau mau mereques
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {//ini panggil pada requester agar lgsg request
                                openCamera(RetDetailLangkahJob.this, "before");
                                dialogExt.dismiss();
                            }
                        }
                    }
                });
                View imgGalery = dialogExt.findViewById(com.calnovik.onepama.general.R.id.galery);
                imgGalery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On API 32 and below, read and write storage permissions gate the picker.
                        // On newer releases the picker opens with no permission request.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(RetDetailLangkahJob.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);// ini panggil saat diklik atau mau mereques
                            if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {//ini panggil pada requester agar lgsg request
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // Must be set before the picker returns, because onActivityResult
                                // and createImageFile both branch on it.
                                captureMode = "before";
                                startActivityForResult(galleryIntent, 101);
                                dialogExt.dismiss();
                            }
                        } else {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            captureMode = "before";
                            startActivityForResult(galleryIntent, 101);
                            dialogExt.dismiss();
                        }
                    }
                });
                dialogExt.show();
            }
        });

    }


    /**
     * Non-cancellable info dialog in the rejected colour. Its OK button has a null listener.
     */
    public void showDialogIfo(String message) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();

    }
    /**
     * Same dialog with the approved colour and icon. Its OK listener adds no action of its own.
     */
    public void showDialogIfoSuccess(String message) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();

    }



    /**
     * Shows a spinner, then sends the token, the activity's pid and the note. The callback object
     * receives the progress dialog so it can close it when the call completes.
     */
    public static void submitInspection(RetDetailLangkahJob activity, String note) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Recolours the spinner that the platform dialog exposes under the standard progress id.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // A missing token is sent as an empty string rather than failing locally.
        ApiContainer.getApi().saveRetDetailJob(activity.prefs.getString("token", ""),activity.pid, note)
                .enqueue(new RetDetailJobSaveCallback(activity, progressDialog));
    }

    /**
     * Stores the mode first, because createImageFile reads captureMode to decide whether to record
     * pathBefore.
     */
    public static void openCamera(RetDetailLangkahJob activity, String strCaptureMode) {
        activity.captureMode = strCaptureMode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, the method returns without any feedback.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException here leaves photoFile null, so the camera is silently not
                // launched.
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes through a content URI from the FileProvider authority, not a
                // raw file path.
                Uri photoURI = FileProvider.getUriForFile(activity,
                            "com.calnovik.onepama.fileprovider",
                            photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external pictures directory.
     * createTempFile puts random characters between the timestamped prefix and ".jpg", so two
     * calls in the same second still differ.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.concat("FOLLOWUP_FATIGUE_", ViewUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Throws NullPointerException if captureMode was never set. When the mode is "before", it
        // also overwrites pathBefore with this new file.
        if (captureMode.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Uploads the file at path and, on a successful status, shows the local file in
     * beforeImageView.
     */
    public final void doUpload(String path) {
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // The progress dialog shown here is closed in both callbacks through
        // ApiContainer.secondaryProgress.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(path);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // adds the file as a multipart part to files and sends the token as plain text
        RequestBody formData = RequestBody.create(ViewUtils.addFilePart(file, "files", requestFile, files, "text/plain"), securePrefs.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(formData, files);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Dismissal is wrapped in try because the shared progress reference may
                    // already be closed or missing.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showInfoDialog(RetDetailLangkahJob.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                // Success needs both a non-null body and a true status. A server error or an empty
                // body both fall through to the retry message.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        if (photoMode == 0) {
                            Picasso loader = Picasso.with(RetDetailLangkahJob.this);
                            ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore, loader, com.calnovik.onepama.general.R.drawable.temp_ic_error, com.calnovik.onepama.general.R.drawable.temp_progress)
                                    .into(beforeImageView, null);
                        } else {
                            Picasso loader = Picasso.with(RetDetailLangkahJob.this);
                            ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore, loader, com.calnovik.onepama.general.R.drawable.temp_ic_add_photo, com.calnovik.onepama.general.R.drawable.temp_progress)
                                    .into(beforeImageView, null);
                        }
                    }
                } else {
                    ApiContainer.showInfoDialog(RetDetailLangkahJob.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes the screen; super still runs afterwards.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this instance, so destroying an
        // older screen cannot null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Brings back the photo path and mode, so a camera result that arrives after the activity
        // is recreated still finds the file it wrote.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values may be null; Bundle stores nulls and they are restored as null.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 1 and 2 are handled. A grant does nothing by itself, and the user repeats the
        // action.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // A cancelled request gives empty arrays, which are treated like a denial.
                    Toast.makeText(RetDetailLangkahJob.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // Same handling as code 1.
                    Toast.makeText(RetDetailLangkahJob.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: resolve, copy, compress and upload. Any exception in this block ends in
        // the "processing failed" dialog.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getContentResolver();

                // The picked URI is resolved to a file path through the MediaStore DATA column.
                // The code assumes the cursor is non-null and has a row, and any failure is caught
                // by the outer catch, logged and reported to the user.
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null,
                        null, null);
                // The cursor is assumed non-null with one row. If it is not, the exception is
                // caught below and the user is told the image failed.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // The image directory is created one level deep with mkdir. The compressed file's
                // parent is created fully further down.
                File destFolder = new File(DateFormatter.getImageDirectoryPath());
                if (!destFolder.exists()) {
                    destFolder.mkdir();
                }
                File fileOrig = picturePath != null ? new File(picturePath) : null;
                // Because captureMode is "before", this also points pathBefore at the empty copy
                // target, until it is replaced by the compressed path.
                File fileDest = createImageFile();
                // If the source path cannot be read directly, the picked image is read through
                // the content resolver instead.
                FileChannel src = null;
                FileChannel dst = null;
                try {
                    src = (fileOrig != null && fileOrig.canRead() ? new FileInputStream(fileOrig)
                            : new ParcelFileDescriptor.AutoCloseInputStream(contentResolver.openFileDescriptor(selectedImage, "r"))).getChannel();
                    dst = new FileOutputStream(fileDest).getChannel();
                    if (dst != null && src != null) {
                        // Copies the whole source from position 0 in one transfer, for example a
                        // 2,000,000-byte picture into the empty temp file.
                        dst.transferFrom(src, 0, src.size());
                    }
                } finally {
                    if (src != null) {
                        // Both channels are closed even if the transfer throws; the exception
                        // still reaches the outer catch.
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG; // default set JPEG, valid is .JPG .PNG

                String compressImagePath = getCacheDir().getPath() + File.separator + "images";

                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;

                // The compressed copy keeps the temp file's name but is placed in the image
                // directory, so the two files are separate.
                String compressImageFilePath = destFolder.getAbsolutePath() + File.separator
                        + fileDest.getName();
                File imageFile = new File(compressImageFilePath);
                File parentFile = imageFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                OutputStream out = null;
                try {
                    out = new FileOutputStream(compressImageFilePath);
                    // The picture is decoded with 640 and 480 as targets and written as JPEG at
                    // quality 50, half of the 0 to 100 scale.
                    DateFormatter.decodeSampledBitmap(fileDest, 640, 480).compress(compressFormat2, 50, out);
                } finally {
                    if (out != null) {
                        // Flushed and closed in finally, so a compression failure still releases
                        // the file handle.
                        out.flush();
                        out.close();
                    }
                }
                File compressedFile = new File(compressImageFilePath);

                // Only the "before" mode leads to an upload. Any other mode would leave the
                // compressed file unused.
                if (captureMode.equals("before")) {
                    pathBefore = compressedFile.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showInfoDialog(RetDetailLangkahJob.this, "Info", "Gambar gagal diproses. Silahkan coba lagi", R.drawable.ic_info);
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Cancelling the picker forgets any earlier photo path.
            pathBefore = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File destFolder = new File(DateFormatter.getImageDirectoryPath());
            if (!destFolder.exists()) {
                destFolder.mkdir();
            }
            if (captureMode.equals("before")) {
                // Relies on pathBefore surviving recreation through the saved instance state. A
                // null value here would throw.
                File file = new File(pathBefore);
                File compressedFile = null;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG; // default set JPEG, valid is .JPG .PNG

                    String compressImagePath = getCacheDir().getPath() + File.separator + "images";

                    Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;

                    // The output gets the same file name as the capture but sits in the image
                    // directory, so the original is not overwritten unless both directories are
                    // the same.
                    String compressImageFilePath = destFolder.getAbsolutePath() + File.separator
                            + file.getName();
                    File imageFile = new File(compressImageFilePath);
                    File parentFile = imageFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(compressImageFilePath);
                        // Same 640 by 480 targets and quality 50 as the gallery path.
                        DateFormatter.decodeSampledBitmap(file, 640, 480).compress(compressFormat2, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    compressedFile = new File(compressImageFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    ApiContainer.showInfoDialog(RetDetailLangkahJob.this, "Info", "Gambar gagal diproses. Silahkan coba lagi", R.drawable.ic_info);
                }
                // If compressing throws an IOException, compressedFile is still null here and
                // nothing is uploaded.
                if (compressedFile != null) {
                    pathBefore = compressedFile.getAbsolutePath();
                    // The upload sends the compressed copy, not the full-size capture.
                    doUpload(pathBefore);
                }
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // Cancelling the camera forgets the path, although the empty file created for it stays
            // on disk.
            pathBefore = null;
        }
    }

}
