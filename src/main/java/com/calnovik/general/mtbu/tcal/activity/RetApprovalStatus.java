/*
 * An Android screen that approves or rejects an item identified by a serial number, and lets the
 * user attach one photo taken with the camera or picked from the gallery. Approving or rejecting
 * sends the serial number and a status string through the auth service, and RetApprovalCallback
 * handles the reply. The photo path runs from the picker dialog to launchCamera or ACTION_PICK,
 * then to onActivityResult, which writes a recompressed JPEG copy and calls doUpload. On a
 * successful upload, that local file is shown in beforeImage. The fields captureMode and imagePath
 * carry state across these steps, and both are saved and restored with the instance state so a
 * camera round trip survives recreation.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.tcal.callback.RetApprovalCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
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

public class RetApprovalStatus extends AppCompatActivity {

    public Button sendButton, saveDraftButton;
    public ImageView beforeImage;
    /**
     * Never assigned in this class, so it keeps its default of 0. It only chooses which error
     * drawable Picasso uses after an upload.
     */
    public int imageStatus;
    /**
     * captureMode must be set before createImageFile or onActivityResult run, because both call
     * equals on it; "before" is the only value the code acts on. imagePath first holds the
     * camera's temp file, then the path of the recompressed copy that gets uploaded, and becomes
     * null on cancel.
     */
    public String imagePath, serialNumber, laCode, cbCode, captureMode;
    public SharedPreferences prefs;
    List<String> listBefore = new ArrayList<>();
    public SecurePreferences securePrefs;
    public EditText snInput, laInput, cbInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ret_approval_status);
        // Two separate token stores are in use: this "opage" preferences file supplies the token
        // for submitApproval, while securePrefs supplies the token for doUpload.
        prefs = getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        // The extras "sn", "la" and "cb" only prefill the inputs. Only serialNumber is later sent
        // to the server, and edits to the text fields are not read back.
        serialNumber = getIntent().getStringExtra("sn");
        laCode = getIntent().getStringExtra("la");
        cbCode = getIntent().getStringExtra("cb");
        cbInput = findViewById(R.id.edt_cb);
        laInput = findViewById(R.id.edt_la);
        snInput = findViewById(R.id.edt_sn);
        snInput.setText(serialNumber);
        laInput.setText(laCode);
        cbInput.setText(cbCode);
        sendButton = (findViewById(R.id.btn_send_to_server));
        Button button = (findViewById(R.id.btn_submit));
        saveDraftButton = (findViewById(R.id.btn_save_draft));
        beforeImage = findViewById(R.id.imgBefore);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The status "Close" approves the item. Any exception thrown while starting
                    // the request is swallowed, so the user sees nothing.
                    submitApproval("Close");
                } catch (Exception e) {

                }
            }
        });
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Despite the button's name, this sends the status "Reject" rather than saving
                    // anything locally.
                    submitApproval("Reject");
                } catch (Exception e) {

                }

            }
        });
        LinearLayout lnear = findViewById(R.id.lnr_tombol);
        ActionBar sp = getSupportActionBar();
        if (sp != null) {
            sp.setDisplayHomeAsUpEnabled(true);
            sp.setDisplayShowHomeEnabled(true);
            sp.setTitle("Form Approval");
        }
        TextView title = findViewById(R.id.txt_judul);

        beforeImage = findViewById(R.id.imgBefore);
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog cannot be cancelled by back or outside taps. It closes only
                // through the close icon or after a camera or gallery action has been started.
                final Dialog camDialog = new Dialog(RetApprovalStatus.this);
                camDialog.setCancelable(false);
                camDialog.setContentView(R.layout.window_photo_fl);
                ImageView close = camDialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        camDialog.dismiss();
                    }
                });

                View camera = camDialog.findViewById(R.id.camera);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 32 and lower, storage write permission is requested alongside the
                        // camera. Newer versions ask only for the camera. When request returns
                        // false, nothing is launched and the dialog stays open.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (new PermissionRequester(RetApprovalStatus.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(permissions)) {
                                launchCamera("before");
                                camDialog.dismiss();
                            }
                        } else {
                            String[] permissions = {Manifest.permission.CAMERA};
                            if (new PermissionRequester(RetApprovalStatus.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(permissions)) {
                                launchCamera("before");
                                camDialog.dismiss();
                            }
                        }
                    }
                });
                View galery = camDialog.findViewById(R.id.galery);
                galery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (new PermissionRequester(RetApprovalStatus.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(permissions)) {
                                // captureMode is set here because the gallery result path calls
                                // createImageFile, which reads it.
                                captureMode = "before";
                                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO_GALERY);
                                camDialog.dismiss();
                            }
                        } else {
                            // On API 33 and above, the gallery is opened without any permission
                            // request.
                            captureMode = "before";
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO_GALERY);
                            camDialog.dismiss();
                        }


                    }
                });
                camDialog.show();

            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The action bar's up arrow closes the screen. The call still falls through to the
        // superclass, and its result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These codes route results in onActivityResult: 101 is the gallery, 102 is the camera.
     */
    static final int REQUEST_PHOTO_GALERY = 101, REQUEST_PHOTO_CAPTURE = 102;
    static private final String TXT_FILE_IMAGE_EXTENSION = ".jpg";
    static private final String TXT_FILE_IMAGE_DATETIME_FORMAT = "yyyyMMdd_HHmmss";

    static private final String TXT_FILE_IMAGE_NAME_SUFFIX = "_";


    //Image, Camera, Galery
    public final File createImageFile() throws IOException {
        // Builds a prefix such as FOLLOWUP_FATIGUE_ plus a yyyyMMdd_HHmmss timestamp and "_".
        // createTempFile then inserts unique digits before ".jpg", so repeated calls within the
        // same second still give distinct files in the app's private Pictures directory.
        @SuppressLint("SimpleDateFormat") File image;
        String IMAGE_TIME_STAMP = new SimpleDateFormat(TXT_FILE_IMAGE_DATETIME_FORMAT).format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + IMAGE_TIME_STAMP + TXT_FILE_IMAGE_NAME_SUFFIX;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = File.createTempFile(
                imageFileName,  /* prefix */
                TXT_FILE_IMAGE_EXTENSION,         /* suffix */
                storageDir      /* directory */
        );

        // Only in "before" mode does the new file become imagePath, which the camera result branch
        // later reads. A null captureMode would throw here.
        if (captureMode.equals("before")) {
            imagePath = image.getAbsolutePath();
        }
        return image;
    }

    public void launchCamera(String cap_mod) {
        captureMode = cap_mod;
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only if some app can handle the capture intent. If creating the file fails, the
        // IOException is ignored and the camera is not started.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws. The camera writes the full image straight into photoFile
                // through EXTRA_OUTPUT.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, REQUEST_PHOTO_CAPTURE);
            }
        }
    }

    /**
     * Sends the file at the given path as a multipart part named "files", together with the secure
     * token as a text/plain body. The server's status flag decides whether the image is displayed
     * or a retry alert is shown.
     */
    public final void doUpload(String imagePath) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(imagePath);
        RequestBody requestImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> listpart = new ArrayList<>();
        listpart.add(MultipartBody.Part.createFormData("files", file.getName(), requestImage));
        RequestBody requestMultipart = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        Call<ReturnValue> hasil = ApiClient.getUploadService().PostImageSAPNew(requestMultipart, listpart);
        hasil.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // The dismissal is wrapped in a try block so that a missing or already closed
                // progress dialog cannot stop the alert below.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showAlertPlain(RetApprovalStatus.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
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
                        if (imageStatus==0){
                            Picasso.with(RetApprovalStatus.this).load("file://" + RetApprovalStatus.this.imagePath).error(R.drawable.temp_ic_error).placeholder(R.drawable.temp_progress).into(beforeImage, null);
                        }else{
                            Picasso.with(RetApprovalStatus.this).load("file://" + RetApprovalStatus.this.imagePath).error(R.drawable.temp_ic_add_photo).placeholder(R.drawable.temp_progress).into(beforeImage, null);
                        }

                    }

                } else {
                    ApiContainer.showAlertPlain(RetApprovalStatus.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result goes through three steps. First, the picked image's real path is read
        // from MediaStore's DATA column. Next, its bytes are copied into a fresh temp file.
        // Finally, a scaled JPEG is written under the app image directory and uploaded. A null or
        // empty cursor throws, and the outer catch logs it.
        if (requestCode == REQUEST_PHOTO_GALERY && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor =
                        getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String selectedImage = cursor.getString(columnIndex);
                cursor.close();

                File dir = new File(DateFormatter.getImageDirectory());
                if (!dir.exists())
                    dir.mkdir();
                File sdir = new File(selectedImage);

                // In "before" mode, createImageFile also sets imagePath to this temp copy. The
                // path is replaced again further down with the recompressed file.
                File imageFile = createImageFile();

                // If the picked path does not exist on disk, no bytes are copied and the temp file
                // stays empty.
                if (sdir.exists()) {
                    FileChannel src = new FileInputStream(sdir).getChannel();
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

                // The recompressed file keeps the temp file's name but lives in the image
                // directory. Two files now exist: the raw temp copy and this output.
                String filePath = dir.getAbsolutePath() + File.separator + imageFile.getName();
                File file = new File(filePath);
                File parentDir = file.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }

                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(filePath);
                    // The decoded bitmap is written as JPEG at quality 50 out of 100. The finally
                    // block flushes and closes the stream even when decoding or compressing
                    // throws.
                    Bitmap bmp = DateFormatter.decodeScaledBitmap(imageFile, 640, 480);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }
                File ifile = new File(filePath);

                if (captureMode.equals("before")) {
                    imagePath = ifile.getAbsolutePath();
                    doUpload(imagePath);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_PHOTO_GALERY && resultCode == RESULT_CANCELED) {
            // A cancelled pick clears imagePath, so the cancel branch of a later camera result
            // would also find it null.
            imagePath = null;
        }
//capture
        else if (requestCode == REQUEST_PHOTO_CAPTURE && resultCode == RESULT_OK) {
            // The camera has already written its full image into the file at imagePath, created by
            // launchCamera. This branch recompresses that image into the image directory under the
            // same name and uploads the result.
            File dir = new File(DateFormatter.getImageDirectory());
            if (!dir.exists()) {
                dir.mkdir();
            }
            if (captureMode.equals("before")) {
                File file = new File(imagePath);
                File imageFile = null;
                try {
                    // For example, a temp file named FOLLOWUP_FATIGUE_<timestamp>_123.jpg in the
                    // private Pictures directory produces an output file with that exact name
                    // inside DateFormatter.getImageDirectory().
                    String filePath = dir.getAbsolutePath() + File.separator + file.getName();

                    File parentDir = new File(filePath).getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    OutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(filePath);
                        Bitmap bmp = DateFormatter.decodeScaledBitmap(file, 640, 480);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }

                    imageFile = new File(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // imagePath now points at the recompressed copy rather than the camera's original,
                // so the later Picasso load shows the uploaded version.
                imagePath = imageFile.getAbsolutePath();
                doUpload(imagePath);
            }
        } else if (requestCode == REQUEST_PHOTO_CAPTURE && resultCode == RESULT_CANCELED) {
            imagePath = null;

        }
    }

    //SubmitApproval
    public void submitApproval(String Stat) {
        // Shows a blocking spinner and hands it to RetApprovalCallback along with the activity.
        // The token defaults to "" when none is stored.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up only after show(), once the dialog's content view exists,
        // and then tinted with the color #0065B3.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().approveRet(prefs.getString("token", ""), serialNumber, Stat)
                .enqueue(new RetApprovalCallback(this, progressDialog));
    }


    //permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 behave the same way: only the first grant result is checked, and a
        // toast appears if it is missing or denied. Any other code is ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(RetApprovalStatus.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(RetApprovalStatus.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //Dialog
    public void showDialogIfo(String msg) {
        // Opens a non-cancellable info dialog with a sad-face icon and the rejected color. Its
        // single "Ok" button has no listener attached.
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        dialog.setTitle("Info");

        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed when the camera returns into a recreated activity. Without them,
        // the capture branch would call equals on a null captureMode and construct a File from a
        // null imagePath.
        outState.putString("PathBefore", imagePath);
        outState.putString("modeCapture", captureMode);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring puts back the path and mode saved above, including null values if nothing had
        // been picked yet.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");

        }
    }
}
