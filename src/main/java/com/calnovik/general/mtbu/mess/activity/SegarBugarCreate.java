/*
 * Lets the user choose or take one "before" photo, stores a 640x480 JPEG copy of it, and uploads
 * that copy as multipart form data. When the server reports success, it shows the local file in
 * the image view. Tapping the image opens a dialog. Its camera and gallery buttons check
 * permissions (one set above API level S_V2, another below) and start an activity for a result.
 * onActivityResult copies and compresses the chosen file, then calls doUpload. modeCapture and
 * pathBefore carry state between these steps, and both are written to the saved instance state so
 * a recreated activity can still finish a capture that was in progress.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;

import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.util.DateFormatter;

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
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SegarBugarCreate extends AppCompatActivity {
    /**
     * Request codes let onActivityResult tell a gallery pick from a camera capture; each branch
     * there tests both the code and the result.
     */
    private static final int SELECT_PICTURE_REQUEST_CODE = 101;
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 102;

    /**
     * Created in onCreate; doUpload reads the "token" entry from it, so it must exist before any
     * upload starts.
     */
    public SecurePreferences securePrefs;

    public ImageView imageBefore;

    /**
     * Path of the current "before" image. createImageFile first sets it to the empty temp file,
     * and the result handling then replaces it with the compressed copy's path. A cancelled pick
     * or capture sets it back to null.
     */
    public String pathBefore;

    public SharedPreferences opagePrefs;


    /**
     * The only value ever assigned is "before". It gates createImageFile, both result branches and
     * the upload callback through equals(), so it must be set before any of them runs.
     */
    public String modeCapture;

    /**
     * Static, so the activity is passed in explicitly. Nothing starts, and no message is shown, if
     * no app can handle the capture intent or the temp file can't be created.
     */
    public static void launchCamera(SegarBugarCreate cpt, String mode) {
        cpt.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(cpt.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Besides creating the file, this sets pathBefore. Because EXTRA_OUTPUT points at
                // the same file, pathBefore is where the camera writes the photo.
                photoFile = cpt.createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // The camera app receives a content URI rather than a raw file path; the authority
                // string must match a FileProvider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(cpt,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The photo lands in the file behind photoURI, so the CAPTURE branch of
                // onActivityResult reads it from pathBefore and needs nothing from the returned
                // intent.
                cpt.startActivityForResult(takePictureIntent, CAPTURE_IMAGE_REQUEST_CODE);
            }
        }
    }

    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        // If this returns null, createTempFile falls back to the system temp directory.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if (modeCapture.equals("before")){
            pathBefore = image.getAbsolutePath();
        }


        return image;
    }

    /**
     * Sends one file under the form field "files" and the token as a text/plain part,
     * asynchronously. Retrofit delivers the callbacks on the main thread, which is why they can
     * touch views and dialogs directly.
     */
    public void doUpload(String path) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File imageFile = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        fileList.add(MultipartBody.Part.createFormData("files", imageFile.getName(), requestFile));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        Call<ReturnValue> Upload = ApiClient.getUploadService().PostImageSAPNew(token, fileList);
        Upload.enqueue(new Callback<ReturnValue>() {
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Any exception from closing the progress dialog is ignored, so the info
                    // dialog below still appears.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showInfoDialog(SegarBugarCreate.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }

                // body() is null for non-2xx responses, which is treated as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (modeCapture.equals("before")) {
                        Picasso imageLoader = Picasso.with(SegarBugarCreate.this);
                        imageLoader.load("file://" + pathBefore)
                                .placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo)
                                .error(com.calnovik.onepama.general.R.drawable.temp_progress)
                                .into(imageBefore, null);
                    }

                } else {
                    ApiContainer.showInfoDialog(SegarBugarCreate.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });
    }

    // Writes a 640x480-scaled JPEG copy of the source into the given directory and returns its path.
    private String saveCompressedImage(File source, String fileName, String directoryPath) throws IOException {
        // JPEG at quality 50. The bitmap is decoded with 640 and 480 as its bounds, and the output
        // file name is kept, only the directory changes.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Resolved but not used further.
        String cachePath = getCacheDir().getPath() + File.separator + "images";
        String filePath = directoryPath + File.separator + fileName;
        // Missing parent directories are created so opening the stream doesn't fail on a fresh
        // install.
        File parentDir = new File(filePath).getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            DateFormatter.decodeScaledBitmap(source, 640, 480).compress(format, 50, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return filePath;
    }

    /**
     * A pick or capture that succeeds ends in doUpload with the compressed copy's path. A cancel
     * clears pathBefore. Other result codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PICTURE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImageUri = data.getData();
                String imgDecodableString;

                // The picked URI is resolved to a file path through the DATA column of its first
                // row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                // mkdir creates only the last directory level, so the directory above it must
                // already exist.
                File direct = new File(app.auth.account.DateFormatter.getImageDirectory());

                if (!direct.exists()) {
                    direct.mkdir();
                }

                File sourceFile = new File(imgDecodableString);
                // createImageFile gives a fresh destination and also points pathBefore at it;
                // pathBefore is overwritten again after compression.
                File imageFile = createImageFile();
                // The bytes are copied channel to channel. If the resolved source path doesn't
                // exist, the new file stays empty and is still passed on to compression.
                if (sourceFile.exists()) {
                    FileChannel src = new FileInputStream(sourceFile).getChannel();
                    FileChannel dst = new FileOutputStream(imageFile).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                File originalFile = imageFile;
                // Only the name is taken from here. For example, a temp file
                // .../Pictures/FOLLOWUP_FATIGUE_<time>_<random>.jpg gives a copy of the same name
                // inside direct.
                File compressedFile = new File(originalFile.getAbsolutePath());
                String filePath = saveCompressedImage(originalFile,
                        compressedFile.getName(), direct.getAbsolutePath());
                File compressedFinalFile = new File(filePath);

                if (modeCapture.equals("before")) {
                    pathBefore = compressedFinalFile.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SELECT_PICTURE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            pathBefore = null ;

        } else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            File direct = new File(app.auth.account.DateFormatter.getImageDirectory());

            if (!direct.exists()) {
                direct.mkdir();
            }

            if (modeCapture.equals("before")) {
                // pathBefore is still the camera output file recorded by createImageFile, or the
                // value restored from instance state if the activity was recreated meanwhile.
                File originalFile = new File(pathBefore);
                File compressedFinalFile = null;

                try {
                    File compressedFile = new File(originalFile.getAbsolutePath());
                    String filePath = saveCompressedImage(originalFile,
                            compressedFile.getName(), direct.getAbsolutePath());
                    compressedFinalFile = new File(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The compressed copy's path replaces the raw capture's path before the upload.
                pathBefore = compressedFinalFile.getAbsolutePath();
                doUpload(pathBefore);
            }
        } else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            pathBefore = null ;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_segar_bugar_create);
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Create AIGIS");
        }

        securePrefs = new SecurePreferences(SegarBugarCreate.this);

        LinearLayout linearClosed = findViewById(com.calnovik.onepama.general.R.id.lnr_closed);
        LinearLayout lnrFoto1 = findViewById(com.calnovik.onepama.general.R.id.lnr_judul_foto);
        LinearLayout lnr_foto = findViewById(com.calnovik.onepama.general.R.id.lnr_foto);

        opagePrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final EditText edttglawal = (EditText) findViewById(com.calnovik.onepama.general.R.id.edttglawal);
        RelativeLayout datepick = (RelativeLayout) findViewById(com.calnovik.onepama.general.R.id.datePick1);

        imageBefore = (ImageView) findViewById(com.calnovik.onepama.general.R.id.imgBefore);
        // The dialog can't be dismissed by back or an outside tap. It closes through the close
        // button, or after the camera or picker is started.
        imageBefore.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Dialog dialog = new Dialog(SegarBugarCreate.this);
                dialog.setCancelable(false);
                dialog.setContentView(com.calnovik.onepama.general.R.layout.window_photo_fl);
                final ImageView dismissButton = (ImageView) dialog.findViewById(
                        com.calnovik.onepama.general.R.id.close);
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ((View) dialog.findViewById(com.calnovik.onepama.general.R.id.camera)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Above S_V2 (API 32) only CAMERA is requested; below it,
                        // WRITE_EXTERNAL_STORAGE is added. The camera starts only when request()
                        // returns true; otherwise the dialog stays open.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            String[] Permissions = new String[1];
                            Permissions[0] = Manifest.permission.CAMERA;

                            if (new PermissionRequester(SegarBugarCreate.this,
                                    R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran", false)
                                    .request(Permissions)) {
                                launchCamera(SegarBugarCreate.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            String[] Permissions = new String[2];
                            Permissions[0] = Manifest.permission.CAMERA;
                            Permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                            if (new PermissionRequester(SegarBugarCreate.this,
                                    R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                    .request(Permissions)) {
                                launchCamera(SegarBugarCreate.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                ((View) dialog.findViewById(com.calnovik.onepama.general.R.id.galery)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Above S_V2 the picker opens with no permission request. Below it, both
                        // storage permissions must be granted through the requester first.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            // Set before starting the picker, because the SELECT branch of
                            // onActivityResult checks it.
                            modeCapture = "before";
                            Intent selectPictureIntent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(selectPictureIntent, SELECT_PICTURE_REQUEST_CODE);
                            dialog.dismiss();
                        } else {
                            String[] Permissions = new String[2];
                            Permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                            Permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                            if (new PermissionRequester(SegarBugarCreate.this,
                                    R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                    .request(Permissions)) {
                                modeCapture = "before";
                                Intent selectPictureIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(selectPictureIntent, SELECT_PICTURE_REQUEST_CODE);
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * For codes 1 and 2 only the first result is checked, and a toast appears on denial. A grant
     * triggers nothing here, so the user taps the button again to continue.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Keys must match those written in onSaveInstanceState.
            pathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", modeCapture);
    }
}
