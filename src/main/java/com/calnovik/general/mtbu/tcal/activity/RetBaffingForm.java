/*
 * Shows an inspection approval form: it fills a few numeric fields, lets the user attach one photo
 * from the camera or the gallery, and sends approval or measurement requests through ApiContainer
 * services. A photo goes to a temp file, is copied as a scaled JPEG into the DateFormatter photo
 * directory, and is uploaded as multipart; only after a successful upload is the local file shown
 * in imageBefore. captureMode and pathBefore carry the photo state between the chooser dialog,
 * createImageFile, onActivityResult and the upload callback, and both survive activity recreation
 * through the instance state. onResume zeroes fields on its first run and fetches measurements for
 * the inspection number on later runs.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.util.DateFormatter;
import app.tcal.callback.BaffingFormCallback;
import app.tcal.callback.LukaCallback;
import app.auth.account.PermissionRequester;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RetBaffingForm extends AppCompatActivity {
    /**
     * Absolute path of the current photo. createImageFile sets it to the new temp file,
     * onActivityResult then swaps in the resized copy that gets uploaded, and a cancelled picker
     * or camera sets it back to null.
     */
    public String pathBefore;
    /**
     * Only "before" is assigned in this class. It must be set before createImageFile runs, because
     * that method and both result branches call equals on it.
     */
    public String captureMode;
    /**
     * Picks the error drawable when the uploaded photo is shown: 0 selects temp_ic_error and any
     * other value selects temp_ic_add_photo.
     */
    public int placeholderMode;
    public EditText noInspeksiField, cbField, laField, axialField, radialField, depthField;
    public String noInspeksi;
    public Button btnSaveDraft, btnSendToServer;
    public ImageView imageBefore;
    /**
     * "0" until the first onResume, then "1". It is not saved in the instance state, so a
     * recreated activity zeroes the fields again on its next resume.
     */
    public String loadState;

    /**
     * The "token" from these preferences (empty string if absent) goes with the approval and
     * measurement calls. securePreferences supplies the token for the image upload.
     */
    public SharedPreferences preferences;
    public SecurePreferences securePreferences;

    public RetBaffingForm() {
        new ArrayList<>();
        loadState = "0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ret_baffing_form);

        preferences = getSharedPreferences("opage", MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);

        // Each value defaults to null when the extra is missing. Only noInspeksi is used after
        // this method, as the key for the measurement fetch in onResume.
        String cb = getIntent().getStringExtra("cb");
        String la = getIntent().getStringExtra("la");

        noInspeksi = getIntent().getStringExtra("noinspeksi");
        String axial = getIntent().getStringExtra("axial");
        String radial = getIntent().getStringExtra("radial");
        String depth = getIntent().getStringExtra("depth");
        String first = getIntent().getStringExtra("first");

        cbField = findViewById(R.id.edt_cb);
        laField = findViewById(R.id.edt_la);

        noInspeksiField = findViewById(R.id.edt_noinspeksi);
        axialField = findViewById(R.id.edt_axial);
        radialField = findViewById(R.id.edt_radial);
        depthField = findViewById(R.id.edt_depth);

        // la and cb start at "0" here. Axial, radial and depth are zeroed in the first onResume
        // instead.
        laField.setText("0");
        cbField.setText("0");
        noInspeksiField.setText(noInspeksi);

        btnSendToServer = findViewById(R.id.btn_send_to_server);
        Button btnDiscard = findViewById(R.id.btn_submit);
        btnSaveDraft = findViewById(R.id.btn_save_draft);
        imageBefore = findViewById(R.id.imgBefore);

        // Opens another installed app through its launch intent. getLaunchIntentForPackage returns
        // null when that package is not installed, and then the tap does nothing.
        btnSendToServer.setOnClickListener(v -> {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.google.tango.measure");
            if (launchIntent != null) {
                startActivity(launchIntent);//null pointer check in case package name was not found
            }
        });
        // Sends an approval of type "Reject". Any exception thrown while starting the request is
        // caught, so the tap cannot crash the activity.
        btnSaveDraft.setOnClickListener(v -> {
            try {
                sendApproval(RetBaffingForm.this, "Reject");
            } catch (Exception ex){

            }
        });

        LinearLayout btnFormValidation = findViewById(R.id.lnr_tombol);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Approval");
        }

        TextView txtTitle = findViewById(R.id.txt_judul);
        imageBefore = findViewById(R.id.imgBefore);

        // Each tap builds a new Dialog, so no state is carried over from a chooser that was
        // dismissed earlier.
        imageBefore.setOnClickListener(v -> {
            startImageDialog(new Dialog(this));
        });
    }

    /**
     * A dialog action dismisses the chooser only when PermissionRequester.request returns true. If
     * a permission is still missing, the dialog stays open so the user can tap again once it has
     * been granted.
     */
    private void startImageDialog(Dialog imageDialog) {
        View.OnClickListener camera = v -> {
            // On API levels up to S_V2, storage write permission is requested together with the
            // camera. Above that level only the camera is requested, because the photo goes to the
            // app-specific directory and is shared through FileProvider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester permissionRequester = new PermissionRequester(RetBaffingForm.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    startCamera(RetBaffingForm.this, "before");
                    imageDialog.dismiss();
                }
            } else {
                PermissionRequester permissionRequester = new PermissionRequester(RetBaffingForm.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                    startCamera(RetBaffingForm.this, "before");
                    imageDialog.dismiss();
                }
            }
        };

        View.OnClickListener galery = v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester permissionRequester = new PermissionRequester(RetBaffingForm.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    // captureMode is set before the picker opens because createImageFile and the
                    // result handler both read it. Request code 101 routes the picked image to the
                    // gallery branch of onActivityResult.
                    this.captureMode = "before";
                    Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 101);
                    imageDialog.dismiss();
                }
            } else {
                // On newer API levels the gallery opens with no permission request at all.
                this.captureMode = "before";
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 101);
                imageDialog.dismiss();
            }
        };

        // Because the dialog is not cancelable, only the close icon or a successful camera or
        // gallery action can dismiss it.
        imageDialog.setCancelable(false);
        imageDialog.setContentView(R.layout.window_photo_fl);
        ImageView btnClose = imageDialog.findViewById(R.id.close);
        btnClose.setOnClickListener(v -> imageDialog.dismiss());
        imageDialog.findViewById(R.id.camera).setOnClickListener(camera);
        imageDialog.findViewById(R.id.galery).setOnClickListener(galery);
        imageDialog.show();
    }

    /**
     * Shows a tinted spinner, then enqueues approveRet with the stored token, a null second
     * argument and the given type. The form and the progress dialog both go to
     * BaffingFormCallback, which handles the response.
     */
    public static void sendApproval(RetBaffingForm form, String type) {
        ProgressDialog progressDialog = new ProgressDialog(form);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view is looked up after show(), because ProgressDialog builds its layout
        // when it is first shown.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService()
                .approveRet(form.preferences.getString("token", ""), null, type)
                .enqueue(new BaffingFormCallback(form, progressDialog));
    }

    /**
     * captureMode is set first so that createImageFile records the temp file in pathBefore. The
     * camera app then writes the full image to that file through the EXTRA_OUTPUT content URI, and
     * the result arrives with code 102. If no camera app resolves the intent or the file cannot be
     * created, nothing is launched.
     */
    public static void startCamera(RetBaffingForm activity, String photoFor) {
        activity.captureMode = photoFor;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider requires this authority to match a provider declared in the
                // manifest, otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * The up arrow finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For request codes 1 and 2 a denial shows a toast and a grant does nothing further, so the
     * user has to repeat the action. Any other code is ignored. Case 2 needs no return because it
     * is the last case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Restoring these values matters when the activity is recreated while the camera app is in
     * front. The code 102 branch of onActivityResult reads pathBefore to find the full-size photo.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.pathBefore = savedInstanceState.getString("PathBefore");
            this.captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from the camera, the gallery or the other app, re-fetch
        // the measurements for noInspeksi and hand the result to LukaCallback.
        if (loadState.equals("0")) {
            axialField.setText("0");
            radialField.setText("0");
            depthField.setText("0");
            loadState = "1";
        } else {
            ApiContainer.createAuthService()
                    .getMeasurementByInspection(preferences.getString("token", ""), noInspeksi)
                    .enqueue(new LukaCallback(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", this.pathBefore);
        outState.putString("modeCapture", this.captureMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: looks up the file path through the DATA column, copies the file (or the
        // content URI when the path is missing or unreadable) into a new temp file, then writes a
        // resized copy into the dated folder.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Uri pilihanFoto = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(pilihanFoto, filePath,
                            null, null, null);
                    // If the query returns no row or a null cursor, an exception is thrown here
                    // and handled by the catch below, which shows the failure toast.
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    // mkdir creates only the last directory level; deeper parents of the resized
                    // path are created further down with mkdirs.
                    File destination = new File(DateFormatter.getPhotoDirectory());
                    if (!destination.exists()) {
                        destination.mkdir();
                    }
                    File sourcePicture = picturePath != null ? new File(picturePath) : null;
                    // When captureMode is "before", this call also points pathBefore at the new
                    // temp file. pathBefore is replaced by the resized copy once that copy is
                    // written.
                    File attachment = createImageFile();
                    if (sourcePicture != null && sourcePicture.canRead()) {
                        FileChannel src = new FileInputStream(sourcePicture).getChannel();
                        FileChannel dst = new FileOutputStream(attachment).getChannel();
                        if (dst != null && src != null) {
                            // transferFrom copies src.size() bytes into the destination starting
                            // at position 0.
                            dst.transferFrom(src, 0, src.size());
                        }
                        if (src != null) {
                            src.close();
                        }
                        if (dst != null) {
                            dst.close();
                        }
                    } else {
                        try (InputStream in = getContentResolver().openInputStream(pilihanFoto);
                             FileOutputStream out = new FileOutputStream(attachment)) {
                            // Copies in 8192-byte chunks until read returns -1 at the end of the
                            // stream.
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                        }
                    }
                    String cachePath = this.getCacheDir().getPath() + File.separator + "images";
                    // The resized copy keeps the temp file's name, for example
                    // FOLLOWUP_FATIGUE_yyyyMMdd_HHmmss_<digits>.jpg, but is written to the photo
                    // directory, so the full-size temp file stays where it was.
                    String resizedPath = destination.getAbsolutePath() + File.separator + attachment.getName();
                    File parentFile = new File(resizedPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(resizedPath);
                        // Decodes the image at a 640 by 480 target through
                        // DateFormatter.decodeScaledBitmap and writes it as a JPEG at quality 50.
                        DateFormatter.decodeScaledBitmap(attachment, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    } finally {
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    File imageResized = new File(resizedPath);
                    // Only the "before" mode uploads. In any other mode the resized file is
                    // written but not sent.
                    if (captureMode.equals("before")) {
                        this.pathBefore = imageResized.getAbsolutePath();
                        doUpload(pathBefore);
                    }
                } catch (Exception e0) {
                    e0.printStackTrace();
                    Toast.makeText(this, "Gagal memproses foto. Silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled picker clears pathBefore, so a stale path cannot be uploaded later.
            this.pathBefore = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The camera has already written to the temp file at pathBefore, which survives
            // recreation through onRestoreInstanceState. captureMode must also be non-null here.
            File destination = new File(DateFormatter.getPhotoDirectory());
            if (!destination.exists()) {
                destination.mkdir();
            }
            if (this.captureMode.equals("before")) {
                File sourcePicture = new File(pathBefore);
                File imageResized = null;
                try {
                    String cachePath = this.getCacheDir().getPath() + File.separator + "images";
                    // As in the gallery branch, the resized file keeps the temp file's name inside
                    // the photo directory.
                    String resizedPath = destination.getAbsolutePath() + File.separator + sourcePicture.getName();
                    File parentFile = new File(resizedPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(resizedPath);
                        DateFormatter.decodeScaledBitmap(sourcePicture, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    } finally {
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    imageResized = new File(resizedPath);
                } catch (IOException e0) {
                    e0.printStackTrace();
                    Toast.makeText(this, "Gagal memproses foto. Silahkan coba lagi", Toast.LENGTH_SHORT).show();
                    // After a failed resize the method returns, so pathBefore keeps the temp file
                    // path and nothing is uploaded.
                    return;
                }
                // Reached only when resizing succeeded, so imageResized is set.
                pathBefore = imageResized.getAbsolutePath();
                doUpload(pathBefore);
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            this.pathBefore = null;
        }
    }

    /**
     * Shows a progress dialog that both callbacks close through ApiContainer.secondaryProgress.
     * The request sends one "files" part with the image and a text part with the token to
     * PostImageSAPNew. Only a response body whose isStatus() is true displays the photo.
     */
    public final void doUpload(String imagePath) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File mediaFile = new File(imagePath);
        // The whole file becomes the part body, labelled with the multipart/form-data media type.
        RequestBody postBodyImage = RequestBody.create(MediaType.parse("multipart/form-data"),
                mediaFile);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("files", mediaFile.getName(), postBodyImage));
        // This text part carries the token from securePreferences.
        RequestBody partNoPo = RequestBody
                .create(MediaType.parse("text/plain"), securePreferences.getString("token"));
        Call<ReturnValue> apiCall = app.data.remote.api.ApiClient.getUploadService()
                .PostImageSAPNew(partNoPo, files);
        apiCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // The dismiss is wrapped so that a missing or already-closed progress dialog
                // cannot stop the failure alert.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(RetBaffingForm.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                // A null body, for example on an HTTP error, is treated as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        if (placeholderMode == 0) {
                            Picasso picasso = Picasso.with(RetBaffingForm.this);
                            picasso.load("file://" + pathBefore)
                                    .error(R.drawable.temp_ic_error)
                                    .placeholder(R.drawable.temp_progress)
                                    .into(imageBefore, null);
                        } else {
                            Picasso picasso = Picasso.with(RetBaffingForm.this);
                            picasso.load("file://" + pathBefore)
                                    .error(R.drawable.temp_ic_add_photo)
                                    .placeholder(R.drawable.temp_progress)
                                    .into(imageBefore, null);
                        }

                    }
                } else {
                    ApiContainer.showAlertPlain(RetBaffingForm.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Uses a prefix made of FOLLOWUP_FATIGUE_ plus a yyyyMMdd_HHmmss timestamp. createTempFile
     * adds random digits and ".jpg", so two calls in the same second still get different names.
     * The file is placed in the app-specific external Pictures directory, and pathBefore is
     * updated as a side effect when captureMode is "before".
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + dateStr + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if (captureMode.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Shows a non-cancelable info dialog. Its Ok button has a null listener, so the button only
     * closes the dialog.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
