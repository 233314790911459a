/*
 * Shows a PHD follow-up form for one person (nrp and nama come from intent extras), lets the user
 * attach one photo by camera or gallery, uploads that photo as soon as it is chosen, and later
 * submits the follow-up record that carries only the uploaded file's name. When the "update_at"
 * extra is absent the form is editable; when present it is view-only, with the stored photo loaded
 * from the server and the submit button hidden. The photoPath and captureMode fields are shared by
 * captureImage, createImageFile, onActivityResult, doUpload and submitFollowup, and they are saved
 * and restored across activity recreation. captureMode must be set before createImageFile runs,
 * because that method and the result handler call equals on it.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.melvarix.ui.FollowupCreateClickListener;
import app.melvarix.ui.FollowupCreateCallback;
import app.util.ApiContainer;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsFTWFollowup;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MTBUPHDFollowupCreate extends AppCompatActivity {
    public TextView nrp,nama;
    public ImageView imageView;
    public EditText edtKeterangan, edtTanggal;
    public Button btnSubmit;
    /**
     * photoPath first names the raw temp file, then the compressed copy that doUpload sends and
     * submitFollowup reduces to a file name; captureMode is only ever set to "before" here, and
     * every mode check in this class compares against that value.
     */
    public String photoPath,captureMode;
    /**
     * The two image codes tell onActivityResult which result arrived; PERMISSION_ALL and
     * PERMISSION_READ_STORAGE are the codes onRequestPermissionsResult handles.
     */
    public static final int REQUEST_IMAGE_GALLERY = 101;
    public static final int REQUEST_IMAGE_CAPTURE = 102;
    public static final int PERMISSION_ALL = 1;

    private static final int PERMISSION_READ_STORAGE = 2;
    /**
     * Supplies the "token" string sent with both the image upload and the follow-up insert.
     */
    public SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.melvarix.R.layout.activity_mtbu_phd_followup_action);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Form Followup PHD");
        }
        preferences = new SecurePreferences(this);
        Calendar.getInstance();
        LinearLayout lnrFoto = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_foto);
        nrp = findViewById(com.calnovik.onepama.melvarix.R.id.txt_nrp);
        imageView = findViewById(com.calnovik.onepama.melvarix.R.id.imgBefore);
        nrp.setText(getIntent().getStringExtra("nrp"));
        nama = findViewById(com.calnovik.onepama.melvarix.R.id.txt_nama);
        nama.setText(getIntent().getStringExtra("nama"));
        edtTanggal = findViewById(com.calnovik.onepama.melvarix.R.id.edt_tanggal);
        try {
            edtTanggal.setText(getIntent().getStringExtra("tanggal"));

        } catch (Exception e) {

        }

        btnSubmit = findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit);
        edtKeterangan = findViewById(com.calnovik.onepama.melvarix.R.id.edt_keterangan);
        try {
            edtKeterangan.setText(getIntent().getStringExtra("keterangan"));

        } catch (Exception e) {

        }
        // A missing "update_at" extra marks a new entry, which gets the editable form and the
        // photo picker.
        if (getIntent().getStringExtra("update_at") == null) {
            try {
                // The add-photo icon is both placeholder and error image, so it stays visible
                // unless the fixed "ImageSAP/foto" address returns an image.
                Picasso.with(this)
                        .load(ApiUrls.fileBaseUrl + "ImageSAP/foto")
                        .placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix)
                        .error(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix)
                        .into(imageView, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker dialog cannot be cancelled by tapping outside; it closes only
                    // through the close icon or after a camera or gallery action has started.
                    final Dialog dialog = new Dialog(MTBUPHDFollowupCreate.this);
                    ImageView cbtn;
                    dialog.setCancelable(false);
                    dialog.setContentView(com.calnovik.onepama.melvarix.R.layout.window_photo_sheestem);
                    cbtn = dialog.findViewById(com.calnovik.onepama.melvarix.R.id.close);
                    cbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(com.calnovik.onepama.melvarix.R.id.camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // From API 33 only the camera permission is requested; older versions
                            // also ask for storage writing. Capture starts only when request()
                            // returns true; otherwise the dialog stays open so the user can tap
                            // again.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (new PermissionRequester(MTBUPHDFollowupCreate.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengambil file Lampiran",false)
                                        .request(new String[]{Manifest.permission.CAMERA})){
                                    captureImage(MTBUPHDFollowupCreate.this, "before");
                                    dialog.dismiss();
                                }
                            } else {
                                if (new PermissionRequester(MTBUPHDFollowupCreate.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",false)
                                        .request(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                                    captureImage(MTBUPHDFollowupCreate.this, "before");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    dialog.findViewById(com.calnovik.onepama.melvarix.R.id.galery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On API 33 and later the gallery opens without asking for any
                            // permission, while older versions must first get read and write
                            // storage access. captureMode is set before the picker starts so that
                            // the result handler and createImageFile find it set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                captureMode = "before";
                                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
                                dialog.dismiss();
                            } else {
                                if (new PermissionRequester(MTBUPHDFollowupCreate.this,
                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",false)
                                        .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                                    captureMode = "before";
                                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            // View-only mode: the description is locked, the stored photo comes from the server
            // path in "link_foto", and tapping it opens that address in a web view.
            edtKeterangan.setEnabled(false);
            //image before
            try {
                Picasso.with(this)
                        .load(ApiUrls.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"))
                        .placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix)
                        .error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix)
                        .into(imageView, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    try {
                        i.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"));
                        startActivity(i);
                    } catch (Exception e) {

                    }
                }
            });
            // With the button hidden, submitFollowup can only be reached in new-entry mode.
            btnSubmit.setVisibility(View.GONE);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description and date are checked; if either is empty an info dialog
                // appears and nothing is sent.
                if ((edtKeterangan.getText().toString().equals(""))
                        || edtTanggal.getText().toString().equals("")) {
                    GeneralFunctionMelvarix.showDialog(MTBUPHDFollowupCreate.this, "Info", "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // Sending happens only after the user confirms; "No" just closes the dialog.
                    LovelyStandardDialog dialogSubmit = new LovelyStandardDialog(MTBUPHDFollowupCreate.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialogSubmit.setTopColorRes(com.calnovik.onepama.melvarix.R.color.colorPrimary);
                    dialogSubmit.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialogSubmit.setTitle("Confirmation");
                    dialogSubmit.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // Yes submits the follow-up: the piece FollowupCreateClickListener holds this listener.
                    dialogSubmit.setPositiveButton("Yes", new FollowupCreateClickListener(MTBUPHDFollowupCreate.this));
                    dialogSubmit.setNegativeButton("No", null);
                    dialogSubmit.show();
                }
            }
        });

    }

    /**
     * Builds the follow-up record from the "pid" extra and the current field texts, shows a
     * spinner, and sends it asynchronously with the stored token. The spinner is handed to
     * FollowupCreateCallback together with the activity. The image itself was uploaded earlier by
     * doUpload, so only its file name travels with the record.
     */
    public static void submitFollowup(MTBUPHDFollowupCreate create) {
        ClsFTWFollowup followup = new ClsFTWFollowup();
        followup.setPid(create.getIntent().getStringExtra("pid"));
        followup.setNrp(create.nrp.getText().toString());
        followup.setNama(create.nama.getText().toString());
        followup.setTanggal(create.edtTanggal.getText().toString());
        followup.setKeterangan(create.edtKeterangan.getText().toString());
        // Only the file name of the compressed image is sent, not the full local path.
        followup.setLink_foto(ApiContainer.getFileNameFromPath(create.photoPath));
        ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(create);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        Call<ReturnValueMelvarix> call = ServiceMtbu.getClientMtbu().InsertPHDFollowup(create.preferences.getString("token"), followup);
        call.enqueue(new FollowupCreateCallback(create,progressDoalog));
    }

    /**
     * Both handled codes only show a toast on denial, and an empty grantResults (an interrupted
     * request) counts as denied; a grant starts nothing, so the user taps camera or gallery again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_READ_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * If the activity is recreated while the camera or gallery is open, these restore the path and
     * mode that onActivityResult needs to locate and tag the new image.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", photoPath);
        outState.putString("modeCapture",captureMode);
    }

    /**
     * Handles three cases: a gallery pick, a successful capture, and a cancelled capture; a
     * cancelled gallery pick changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_IMAGE_GALLERY && resultCode == Activity.RESULT_OK){
            if (data != null) {
                // createImageFile overwrites photoPath, so the old value is kept and restored if
                // processing fails, leaving the earlier uploaded image in place for submit.
                String previousPath = photoPath;
                try {
                    Uri originalUri = data.getData();
                    String filePath = null;

                    // MediaStore DATA gives a direct file path; if no readable file exists at
                    // that path, the image is read from the content URI instead.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // The cursor may be null, or the DATA column absent or empty; filePath then
                    // stays null and the copy falls back to reading the content URI.
                    Cursor cursor = getContentResolver().query(originalUri,filePathColumn,null,null,null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) filePath = cursor.getString(columnIndex);
                        cursor.close();
                    }

                    File fileFolder = new File(DateFormatter.getImageDirectory());
                    if(!fileFolder.exists()){
                        fileFolder.mkdir();
                    }

                    // Copy the picked image into a new file of the app
                    File selectedFile = filePath != null ? new File(filePath) : null;
                    // Creates an empty temp .jpg in the app's Pictures folder and, in "before"
                    // mode, points photoPath at it.
                    File photoFile = createImageFile();
                    if (selectedFile != null && selectedFile.canRead()) {
                        FileChannel src = new FileInputStream(selectedFile).getChannel();
                        FileChannel dst = new FileOutputStream(photoFile).getChannel();
                        // Copies the whole source, from position 0 up to its size, into the temp
                        // file through file channels.
                        if (dst != null && src != null) dst.transferFrom(src, 0, src.size());
                        if(src != null) src.close();
                        if(dst != null) dst.close();
                    } else {
                        copyFromUri(originalUri, photoFile);
                    }
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                    // The compressed copy keeps the temp file's name but is written into the
                    // DateFormatter image directory, so the two files never share a path.
                    String compressedImageName = fileFolder.getAbsolutePath()  + File.separator + photoFile.getName();

                    File compressedFile = new File(compressedImageName);
                    File parentFile = new File(compressedFile.getParentFile().getPath());

                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(compressedImageName);
                        // The image is decoded through DateFormatter.decodeSampledBitmap with a
                        // 640 by 480 target, then written as JPEG at quality 50 out of 100. A
                        // failure here, including a null bitmap, is caught by the outer catch,
                        // which restores the previous path.
                        Bitmap reducedBitmap = DateFormatter.decodeSampledBitmap(photoFile, 640, 480);
                        reducedBitmap.compress(compressFormat, 50, out);
                    } finally {
                        if(out != null){
                            out.flush();
                            out.close();
                        }
                    }

                    File file = new File(compressedImageName);
                    // photoPath now points at the compressed file, and that file is uploaded
                    // immediately.
                    if(captureMode.equals("before")) {
                        photoPath = file.getAbsolutePath();
                        doUpload(photoPath);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    photoPath = previousPath;
                    ApiContainer.showAlertQuiet(MTBUPHDFollowupCreate.this,"Info","Gagal memproses gambar. Silahkan coba lagi",R.drawable.ic_info);
                }
            }
        }else if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK){
            // For a capture, photoPath already names the temp file the camera wrote into through
            // EXTRA_OUTPUT, set by createImageFile inside captureImage.
            File fileFolder = new File(DateFormatter.getImageDirectory());
            if(!fileFolder.exists()){
                fileFolder.mkdir();
            }
            if (captureMode.equals("before")) {
                File photoFile = new File(photoPath);
                File file = null;

                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                    String compressedImageName = fileFolder.getAbsolutePath()  + File.separator + photoFile.getName();

                    File compressedFile = new File(compressedImageName);
                    File parentFile = new File(compressedFile.getParentFile().getPath());

                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(compressedImageName);
                        Bitmap reducedBitmap = DateFormatter.decodeSampledBitmap(photoFile, 640, 480);
                        reducedBitmap.compress(compressFormat, 50, out);
                    } finally {
                        if(out != null){
                            out.flush();
                            out.close();
                        }
                    }
                    file = new File(compressedImageName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If compression threw an IOException, file is still null here and nothing is
                // uploaded.
                if (file != null) {
                    photoPath = file.getAbsolutePath();
                    doUpload(photoPath);
                } else {
                    ApiContainer.showAlertQuiet(MTBUPHDFollowupCreate.this,"Info","Gagal memproses gambar. Silahkan coba lagi",R.drawable.ic_info);
                }
            }
        } else if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_CANCELED){
            // Clearing the path also drops any image uploaded earlier, so a later submit no longer
            // carries that file name.
            photoPath = null;
        }

    }

    /**
     * Sets the mode first, because createImageFile reads it. If no camera app resolves the intent
     * or the temp file cannot be created, the method returns without any message.
     */
    public static void captureImage(MTBUPHDFollowupCreate act, String mode) {
        act.captureMode = mode;
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePhotoIntent.resolveActivity(act.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = act.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {
                // The camera app receives a FileProvider content URI rather than a raw path; the
                // authority string must match the provider declared for the app.
                Uri photoUri = FileProvider.getUriForFile(act, "com.calnovik.onepama.fileprovider",photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoUri);
                act.startActivityForResult(takePhotoIntent, act.REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Streams the content URI into target in 8 KB chunks and closes both streams in finally
     * blocks. A null input stream becomes an IOException, which the gallery handler turns into an
     * alert.
     */
    private void copyFromUri(Uri uri, File target) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try {
            FileOutputStream os = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * The prefix joins a fixed word with a second-resolution timestamp, and createTempFile adds
     * random digits before ".jpg", so two files made in the same second still get different names.
     * If getExternalFilesDir returns null, createTempFile falls back to the system temp directory.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SEGAR_BUGAR_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if(captureMode.equals("before")){
            photoPath = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Shows the shared progress dialog, then posts the file as a multipart part named "files"
     * under its own name, with the token as a text/plain body. Either callback dismisses that
     * dialog and ignores any error in doing so. On a successful status the preview is reloaded
     * from the local compressed file; any other outcome shows an alert.
     */
    public final void doUpload(String capturedImagePath){

        ApiContainer.showProgress(this,"Mohon tunggu","Mengupload gambar...");
        File file  = new File(capturedImagePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);


        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        // Reusing the variable is harmless because the file part built just above already holds
        // the file body.
        requestFile = RequestBody.create(MediaType.parse("text/plain"),preferences.getString("token"));
        Call<ReturnValueMelvarix> call = ServiceFile.getClientFile().PostImageSAPNew(requestFile,files);
        call.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e){}
                ApiContainer.showAlertQuiet(MTBUPHDFollowupCreate.this,"Info",
                        "Gagal terhubung ke server",
                        R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e){}
                // A null body, for example from an HTTP error, is treated as a failed upload.
                if(response.body() != null && response.body().isStatus()){

                    if(captureMode.equals("before")) {
                        Picasso req = Picasso.with(MTBUPHDFollowupCreate.this);
                        // photoPath is read when the response arrives, not taken from the method
                        // argument.
                        req.load("file://" + photoPath)
                                .placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix)
                                .error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix)
                                .into(imageView,null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(MTBUPHDFollowupCreate.this,"Info","Upload gagal. Silahkan coba lagi",R.drawable.ic_info);

                }
            }
        });

    }

}
