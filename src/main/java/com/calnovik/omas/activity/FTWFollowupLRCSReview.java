/*
 * Shows a follow-up review form whose fields come from the launching Intent, lets the user set a
 * time, and, when the Intent carries no evidence name, lets them attach one photo from the camera
 * (request 102) or the gallery (request 101). Each photo is copied or compressed to a JPEG in the
 * image folder and uploaded right away by doUpload. Submitting checks the inputs, asks for
 * confirmation and then hands off to FollowupReviewClickListener, while saveLrcs builds and sends
 * the record. beforePhotoPath and captureMode link createImageFile, launchCamera, onActivityResult
 * and doUpload. Both are saved and restored with the instance state, so a photo result can still
 * be handled after the activity is recreated.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.omas.ui.FollowupResultCallback;
import app.omas.ui.FollowupReviewClickListener;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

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
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The fields are public and launchCamera and saveLrcs are static taking the activity, so helpers
 * such as FollowupReviewClickListener can reach the form values and photo state from outside.
 */
public class FTWFollowupLRCSReview extends AppCompatActivity {


    /**
     * Holds the time shown in timeEdit; the time picker changes only its hour and minute, so the
     * date part stays at the moment the activity was created.
     */
    public Calendar calendar;
    public TextView  dateText, startText, stopText, glText;
    public RelativeLayout  timePickerLayout;
    public EditText activityEdit, deviationEdit, followupEdit, timeEdit;
    public LinearLayout buttonLayout, assigneeLayout;
    public Button submitButton;
    public ImageView beforeImage;

    public SecurePreferences securePreferences;
    //shared preference
    public SharedPreferences preferences;
    //photo
    public String beforePhotoPath;
    /**
     * The only value ever assigned is "before". createImageFile, doUpload and the result handlers
     * call equals on it, so it must be set before any of them runs.
     */
    public String captureMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(com.calnovik.onepama.omas.R.layout.activity_ftwfollowup_lrcs);

        securePreferences = new SecurePreferences(this);
        //shared preference initialization
        Context context = getApplicationContext();
        // This plain preferences file supplies the token that saveLrcs sends, while doUpload reads
        // its token from securePreferences instead.
        preferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        getIntent().getStringExtra("notifKey");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Followup LRCS");
        }

        glText = findViewById(com.calnovik.onepama.omas.R.id.txt_gl);
        assigneeLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_assigl_gl);
        // The assignee row is hidden, yet glText is still filled in below.
        assigneeLayout.setVisibility(View.GONE);

        //calendar
        calendar = Calendar.getInstance();

        dateText = findViewById(com.calnovik.onepama.omas.R.id.txt_tanggal);

        timePickerLayout = findViewById(com.calnovik.onepama.omas.R.id.pickWktTemuan);

        startText = findViewById(com.calnovik.onepama.omas.R.id.txt_start);
        stopText = findViewById(com.calnovik.onepama.omas.R.id.txt_stop);
        TextView durasiText = findViewById(com.calnovik.onepama.omas.R.id.txt_durasi);

        activityEdit = findViewById(com.calnovik.onepama.omas.R.id.edt_aktivitas);
        followupEdit = findViewById(com.calnovik.onepama.omas.R.id.edt_followup);
        deviationEdit = findViewById(com.calnovik.onepama.omas.R.id.edt_deviasi);

        timeEdit = findViewById(com.calnovik.onepama.omas.R.id.wkt_temuan);
        submitButton = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);

        buttonLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_button);

        preferences.getString("district", "");

        dateText.setText(getIntent().getStringExtra("tanggal"));
        startText.setText(getIntent().getStringExtra("start"));
        stopText.setText(getIntent().getStringExtra("stop"));

        activityEdit.setText(getIntent().getStringExtra("aktivitas"));
        deviationEdit.setText(getIntent().getStringExtra("deviasi"));
        followupEdit.setText(getIntent().getStringExtra("followup"));

        // Java string concatenation turns a missing extra into the text "null". For example, pic
        // "A1" and nama "X" show as "A1 - X".
        glText.setText(getIntent().getStringExtra("pic")+" - "+getIntent().getStringExtra("nama"));


        // The finding time starts as the current clock time, formatted as 24-hour "HH:mm".
        timeEdit.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));


        // The checks run in a fixed order (followup, then deviation, then photo), and only the
        // first failing message is shown. The confirmation dialog opens only when all three pass.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean dataValidationFlag;

                if (followupEdit.getText().toString().isEmpty()) {
                    showDialogIfo("Silakan isi followup terlebih dahulu !");
                    dataValidationFlag = false;
                } else if (deviationEdit.getText().toString().isEmpty()) {
                    showDialogIfo("Silakan isi deviasi terlebih dahulu !");
                    dataValidationFlag = false;
                }  else if (TextUtils.isEmpty(ApiContainer.getFileNameFromPath(beforePhotoPath))) {
                    showDialogIfo("Silakan upload foto terlebih dahulu!");
                    dataValidationFlag = false;
                } else
                    dataValidationFlag = true;

                if(dataValidationFlag) {
                    FTWFollowupLRCSReview.this.showDialog();
                }

            }
        });
        timePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at calendar's current hour and minute and follows the device's
                // 12- or 24-hour setting.
                new TimePickerDialog(FTWFollowupLRCSReview.this, com.calnovik.onepama.omas.R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only hour and minute are replaced, so the value read back below stays
                        // consistent with what timeEdit shows.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        timeEdit.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(FTWFollowupLRCSReview.this)).show();
            }
        });

        beforeImage = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);

        // With no evidence extra, tapping the image offers camera or gallery. With one, the
        // existing server image is only displayed and no click listener is attached, so it cannot
        // be replaced.
        if (getIntent().getStringExtra("evidence" )== null) {
            beforeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog photoDialog = new Dialog (FTWFollowupLRCSReview.this);
                    photoDialog.setCancelable(false);
                    photoDialog.setContentView(com.calnovik.onepama.omas.R.layout.window_photo_omas);
                    ImageView closeButton = photoDialog.findViewById(com.calnovik.onepama.omas.R.id.close);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            photoDialog.dismiss();
                        }
                    });

                    photoDialog.findViewById(com.calnovik.onepama.omas.R.id.camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On API 32 (S_V2) and below, the camera flow also asks for external
                            // storage write permission. Newer levels ask only for the camera.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester = new PermissionRequester(FTWFollowupLRCSReview.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                String[] permissionNeed = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                // The camera starts and the chooser closes only when request
                                // returns true; otherwise the chooser stays open so the user can
                                // tap again.
                                if (permissionRequester.request(permissionNeed)) {
                                    launchCamera(FTWFollowupLRCSReview.this, "before");
                                    photoDialog.dismiss();
                                }
                            } else {
                                PermissionRequester permissionRequester = new PermissionRequester(FTWFollowupLRCSReview.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                String[] permissionNeed = new String[]{Manifest.permission.CAMERA};
                                if (permissionRequester.request(permissionNeed)) {
                                    launchCamera(FTWFollowupLRCSReview.this, "before");
                                    photoDialog.dismiss();
                                }
                            }
                        }
                    });

                    photoDialog.findViewById(com.calnovik.onepama.omas.R.id.galery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester = new PermissionRequester(FTWFollowupLRCSReview.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                String[] permissionNeed = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (permissionRequester.request(permissionNeed)) {
                                    captureMode = "before";
                                    // Request code 101 routes the picked image to the gallery
                                    // branch of onActivityResult. captureMode is set first because
                                    // that branch reads it.
                                    startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                    photoDialog.dismiss();
                                }
                            } else {
                                // On levels above S_V2 the gallery is opened without asking for
                                // any permission.
                                captureMode = "before";
                                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                photoDialog.dismiss();
                            }
                        }
                    });

                    photoDialog.show();
                }
            });
        } else {
            try {
                // The image URL is the file base URL, then "ImageSAP/", then the evidence name.
                // The same drawable is shown while loading and if loading fails.
                RequestCreator imageRequest =  Picasso.with(this)
                        .load(ServerConfig.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("evidence"));
                imageRequest.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_photo_galery_omas);
                imageRequest.error(com.calnovik.onepama.omas.R.drawable.temp_ic_photo_galery_omas);
                imageRequest.into(beforeImage, null);

                buttonLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The button row ends up hidden whichever branch ran above.
        buttonLayout.setVisibility(View.GONE);
    }

    /**
     * Sends the file as a multipart part named "files" plus a plain-text token part, with a
     * progress dialog shown while it runs. On a network failure, or a response whose body is null
     * or whose status is false, it clears beforePhotoPath and shows an alert, so submit validation
     * fails until a new photo is added. On success it shows the local file as the preview.
     */
    public final void doUpload(String filePath){
        ApiContainer.showProgress(FTWFollowupLRCSReview.this, "Mohon tunggu", "Mengupload gambar...");

        File filebody = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filebody);

        ArrayList<MultipartBody.Part> multipartParts = new ArrayList<MultipartBody.Part>();
        multipartParts.add(MultipartBody.Part.createFormData("files", filebody.getName(), requestFile));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));

        ServiceFile.getClientFile().PostImageSAPNew(token, multipartParts).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                // Any exception from dismissing the shared progress dialog is ignored, so the
                // result handling below still runs.
                try {ApiContainer.progressDialog.dismiss();} catch (Exception ignored) {}
                beforePhotoPath = null;
                ApiContainer.showAlertQuiet(FTWFollowupLRCSReview.this, "Info","Gagal terhubung ke server", R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {ApiContainer.progressDialog.dismiss();} catch (Exception ignored) {}
                // Retrofit gives a null body for non-2xx HTTP responses, so those also take the
                // failure branch.
                if (response.body() != null && response.body().isStatus()){
                    if (captureMode.equals("before")){
                        Picasso.with(FTWFollowupLRCSReview.this).
                                load("file://" + beforePhotoPath)
                                .placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                                .error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                                .into(beforeImage, null);
                    }
                } else {
                    beforePhotoPath = null;
                    ApiContainer.showAlertQuiet(FTWFollowupLRCSReview.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });


    }

    /**
     * Shows a warning-styled info dialog whose only button, "Ok", has no listener.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(FTWFollowupLRCSReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(com.calnovik.onepama.omas.R.color.rejected);
        infoDialog.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(message);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }
    /**
     * Asks for confirmation before saving. "Yes" is handled by FollowupReviewClickListener with
     * this activity, and "No" has no listener.
     */
    private void showDialog() {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(FTWFollowupLRCSReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary);
        infoDialog.setIcon(R.drawable.ic_problem);
        infoDialog.setTitle("Confirmation");
        infoDialog.setMessage("Apakah anda yakin ingin menyimpan data ini ?");
        infoDialog.setPositiveButton("Yes", new FollowupReviewClickListener(FTWFollowupLRCSReview.this));
        infoDialog.setNegativeButton("No", null);
        infoDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: the picked content is copied into a new temp file, a compressed copy
        // with the same name is written to the image folder, and beforePhotoPath is pointed at
        // that copy before uploading.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                // The chosen image's content is read through the content resolver.

                File directory = new File(GeneralSetting.getImagePath());
                //create directory if directory not exist
                if (!directory.exists()) {
                    // mkdir creates only the last folder level; the mkdirs call on the parent
                    // below also creates any missing ancestors.
                    directory.mkdir();
                }

                // createImageFile also sets beforePhotoPath to this temp file, and the path is
                // replaced by the compressed copy further down.
                File fileto = createImageFile();
                ReadableByteChannel src;
                FileChannel dest;
                //copy file to application folder
                if (uri != null) {
                    src = Channels.newChannel(getContentResolver().openInputStream(uri));
                    dest = new FileOutputStream(fileto).getChannel();
                    if (dest != null && src != null) {
                        // Passing Long.MAX_VALUE as the count copies from position 0 until the
                        // source stream runs out.
                        dest.transferFrom(src, 0, Long.MAX_VALUE);
                    }
                    if (src != null)
                        src.close();
                    if (dest != null)
                        dest.close();
                }
                //compressing the image file
                File fCompressed = null;
                FileOutputStream out = null;
                try {
                    // The compressed file keeps the temp file's name (the prefix, a generated
                    // part, then ".jpg") but is placed in the image folder.
                    fCompressed = new File(directory.getAbsolutePath(), new File(fileto.getName()).getName());

                    if (!fCompressed.getParentFile().exists()) {
                        fCompressed.getParentFile().mkdirs();
                    }
                    out = new FileOutputStream(fCompressed.getAbsolutePath());

                    // The picture is scaled with the 640 and 480 bounds and written as JPEG at
                    // quality 50. Any exception here reaches the outer catch, which clears the
                    // path and shows an alert.
                    Bitmap bmpStream = DateFormatter.decodeScaledBitmap(fileto, 640, 480);
                    bmpStream.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File targetFile = new File(fCompressed.getAbsolutePath());

                // Upload happens only in "before" mode; any other mode leaves the compressed file
                // unused.
                if (captureMode.equals("before")) {
                    beforePhotoPath = targetFile.getAbsolutePath();
                    doUpload(beforePhotoPath);
                }

            } catch (Exception e) {
                e.printStackTrace();
                beforePhotoPath = null;
                ApiContainer.showAlertQuiet(FTWFollowupLRCSReview.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
            }

        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled pick keeps the current photo path.

        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Camera result: the camera wrote to the file whose path createImageFile stored in
            // beforePhotoPath before launch. onRestoreInstanceState brings that path back if the
            // activity was recreated while the camera was open.
            File directory = new File(GeneralSetting.getImagePath());

            //create directory if directory not exist
            if (!directory.exists()) {
                directory.mkdir();
            }

            if (captureMode.equals("before")) {
                File filefrom = new File(beforePhotoPath);
                File fileto = null;
                //image compressing
                File fCompressed = null;
                FileOutputStream out = null;
                try {
                    // The compressed copy takes the captured file's name inside the image folder.
                    fCompressed = new File(directory.getAbsolutePath(), new File(filefrom.getName()).getName());

                    if (!fCompressed.getParentFile().exists()) {
                        fCompressed.getParentFile().mkdirs();
                    }
                    try {
                        out = new FileOutputStream(fCompressed.getAbsolutePath());

                        Bitmap bmpStream = DateFormatter.decodeScaledBitmap(filefrom, 640, 480);
                        bmpStream.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    fileto = new File(fCompressed.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    beforePhotoPath = null;
                    ApiContainer.showAlertQuiet(FTWFollowupLRCSReview.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
                    return;
                }
                beforePhotoPath = fileto.getAbsolutePath();
                doUpload(beforePhotoPath);
            }

        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // Cancelling the camera clears the path, so a photo attached earlier no longer passes
            // submit validation. A cancelled gallery pick leaves the path as it was.
            beforePhotoPath = null;
        }
    }

    /**
     * Creates an empty JPEG in the app's external pictures folder, named with a yyyyMMdd_HHmmss
     * timestamp plus the unique part that createTempFile adds. In "before" mode it also records
     * the path, which is how the camera result finds the photo.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  //prefix
                ".jpg",         //suffix
                storageDir      //directory
        );
        //remember the path of the photo being captured
        if (captureMode.equals("before")) {
            beforePhotoPath = image.getAbsolutePath();
        }
        return image;
    }
    /**
     * captureMode is set before createImageFile so that the new file's path gets recorded. Nothing
     * happens if no camera app resolves the intent, or if the file cannot be created, because that
     * IOException is swallowed.
     */
    public static void launchCamera(FTWFollowupLRCSReview activity, String state) {
        //capture mode state for image distribution after being taken
        activity.captureMode = state;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created

            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
                // EXTRA_OUTPUT makes the camera write the full image into the file behind this
                // URI, which the 102 branch then compresses.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, 102);
            }
        }
    }
    /**
     * For request codes 1 and 2, a denial (including empty result arrays from a cancelled request)
     * shows a toast. A grant does nothing more, so the user has to tap the action again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Restores the photo path and mode saved below, so a camera or gallery result delivered after
     * recreation still finds them. Restoration runs after onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            beforePhotoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Stores the photo path and mode under the keys that onRestoreInstanceState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putString("PathBefore",beforePhotoPath);
        savedInstanceState.putString("modeCapture",captureMode);
    }

    /**
     * Builds the ClsLRCS record from the pid extra, the current field texts and the photo's file
     * name, shows a spinner and sends it with the token from preferences (empty if missing).
     * FollowupResultCallback receives the result together with the spinner dialog.
     */
    public static void saveLrcs(FTWFollowupLRCSReview activity) {
        ClsLRCS mv = new ClsLRCS();

        mv.setPid(activity.getIntent().getStringExtra("pid"));
        mv.setTanggal(activity.dateText.getText().toString());
        mv.setStart(activity.startText.getText().toString());
        mv.setStop(activity.stopText.getText().toString());
        mv.setAktivitas(activity.activityEdit.getText().toString());
        mv.setDeviasi(activity.deviationEdit.getText().toString());
        mv.setFollowup(activity.followupEdit.getText().toString());
        mv.setEvidence(ApiContainer.getFileNameFromPath(activity.beforePhotoPath));

        //progress dialog
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The progress view is looked up only after show(), because the dialog's content view
        // exists only once it has been shown.
        ProgressBar pBar  = dialog.findViewById(android.R.id.progress);
        // Tints the spinner with a fixed colour using SRC_IN, so only the drawn parts take the
        // colour.
        pBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().UpdateLRCSTrans(activity.preferences.getString("token", ""), mv)
                .enqueue(new FollowupResultCallback(activity, dialog));
    }
}
