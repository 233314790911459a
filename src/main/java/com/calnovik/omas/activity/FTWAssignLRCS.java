/*
 * Activity that shows a record passed in through the launching intent, lets the user choose a GL
 * for up to three shifts through a full-screen popup, attach an evidence photo from the camera or
 * the gallery, and submit the record after a confirmation dialog. A chosen photo is copied, scaled
 * down, compressed to JPEG and uploaded at once. The result is previewed in the evidence image
 * only if the server reports success. The fields captureMode and portraitPath carry the photo
 * state from the source dialog through createImageFile, onActivityResult and doUpload to
 * insertTransaction. They are saved and restored with the instance state, so a recreated activity
 * can still find the camera's output file.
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
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.main.ui.listener.GlSearchWatcher;
import app.main.ui.listener.MasterDataCallback;
import app.omas.ui.ApprovalCallback;
import app.omas.ui.EditToggleClickListener;
import app.omas.ui.FTWDismissListener;
import app.omas.ui.LrcsClickListener;
import app.omas.ui.LrcsCheckNoOpListener;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.callbacks.ServerConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWAssignLRCS extends AppCompatActivity {

    public Button submit;
    public TextView startText;
    public TextView stopText;
    public RelativeLayout pickWktTemuan;
    public EditText timeInput;
    public TextView dateText;
    public EditText activityInput;
    public EditText followupInput;
    public EditText deviationInput;
    public Calendar calendar;
    public EditText glShift1Input;
    public EditText glShift2Input;
    public EditText glShift3Input;
    public RelativeLayout glShift1Picker;
    public RelativeLayout glShift2Picker;
    public RelativeLayout glShift3Picker;
    /**
     * Replaced by a new PopupWindow on every showGlPicker call, and public so helper listeners
     * built with this activity can reach it.
     */
    public PopupWindow glPopup;
    public LinearLayout linearLayout_button;
    public RelativeLayout rltMaster;
    public LinearLayout lnrFollowup;
    /**
     * captureMode is set to "before" just before the camera or gallery is launched, and each later
     * step acts only in that mode. portraitPath first holds the camera's target file, then the
     * compressed copy that was uploaded. Its file name becomes the evidence value in
     * insertTransaction.
     */
    public String imageToStore, captureMode, portraitPath;
    public ImageView evidenceImage;
    public String pendingText;

    /**
     * Supplies the token that doUpload sends with the image, while preferencesRest (the "opage"
     * store) supplies the token for the master-data and insert requests.
     */
    public SecurePreferences preferences;
    public SharedPreferences preferencesRest;

    public FTWAssignLRCS() {
        new ArrayList<>();
    }

    /**
     * Binds the views and fills the record fields from intent extras. It then starts loading GL
     * master data and attaches the submit, time, photo and GL picker handlers. When an "evidence"
     * extra is present the form turns read-only, with the photo loaded from the server and the
     * button row hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwfollowup_lrcs);

        preferences = new SecurePreferences(this);
        preferencesRest = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        getIntent().getStringExtra("notifKey");

        ActionBar getActionToolbar = getSupportActionBar();
        if (getActionToolbar != null) {
            getActionToolbar.setDisplayHomeAsUpEnabled(true);
            getActionToolbar.setDisplayShowHomeEnabled(true);
            getActionToolbar.setTitle("Form Assign GL LRCS");
        }

        glShift1Input = findViewById(R.id.edt_gl_shift1);
        glShift2Input = findViewById(R.id.edt_gl_shift2);
        glShift3Input = findViewById(R.id.edt_gl_shift3);
        glShift1Picker = findViewById(R.id.pickGLshift1);
        glShift2Picker = findViewById(R.id.pickGLshift2);
        glShift3Picker = findViewById(R.id.pickGLshift3);

        lnrFollowup = findViewById(R.id.lnr_followup);
        // The follow-up section is always hidden on this assign form, even though followupInput is
        // still filled and submitted.
        lnrFollowup.setVisibility(View.GONE);

        calendar = Calendar.getInstance();
        dateText = findViewById(R.id.txt_tanggal);
        pickWktTemuan = findViewById(R.id.pickWktTemuan);
        startText = findViewById(R.id.txt_start);
        stopText = findViewById(R.id.txt_stop);
        TextView durasiText = findViewById(R.id.txt_durasi);
        activityInput = findViewById(R.id.edt_aktivitas);
        followupInput = findViewById(R.id.edt_followup);
        deviationInput = findViewById(R.id.edt_deviasi);

        timeInput = findViewById(R.id.wkt_temuan);
        submit = findViewById(R.id.btn_submit);
        linearLayout_button = findViewById(R.id.lnr_button);
        rltMaster = findViewById(R.id.rlt_master);

        String department = preferencesRest.getString("district", "");

        dateText.setText(getIntent().getStringExtra("tanggal"));
        startText.setText(getIntent().getStringExtra("start"));
        stopText.setText(getIntent().getStringExtra("stop"));
        activityInput.setText(getIntent().getStringExtra("aktivitas"));
        deviationInput.setText(getIntent().getStringExtra("deviasi"));
        followupInput.setText(getIntent().getStringExtra("followup"));

        // The loading indicator is shown before the request is queued. The request runs
        // asynchronously, so the listeners below are attached while it is still pending.
        DateFormatter.showLoading(this, getResources().getString(R.string.please_wait), "Loading...");

        ServiceMtbu.getClientMtbu().getDataMasterWOI(preferencesRest.getString("token", ""), "MTBU")
                .enqueue(new MasterDataCallback(this));

        // Defaults the finding time to the current time. For example, 14:05 shows as "14:05"
        // whatever the device's 12/24-hour setting.
        timeInput.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // At least one of the three GL fields must be non-empty; a single filled shift,
                // such as shift 2 only, passes. On failure an info dialog is shown and no
                // confirmation appears.
                boolean valid = true;
                if (glShift1Input.getText().toString().equals("") && glShift2Input.getText().toString().equals("") && glShift3Input.getText().toString().equals("")) {
                    showDialogIfo("Silakan pilih minimal 1 GL !");
                    valid = false;
                }

                if (valid) {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(FTWAssignLRCS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menyimpan data ini ?");
                    // The Yes action is handed to LrcsClickListener with this activity; No has no
                    // listener and only closes the dialog.
                    dialog.setPositiveButton("Yes", new LrcsClickListener(FTWAssignLRCS.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        pickWktTemuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the hour and minute stored in the shared calendar, so
                // reopening it starts from the last chosen time. onTimeSet changes only hour and
                // minute, leaving the date part as it was.
                TimePickerDialog timePicker = new TimePickerDialog(FTWAssignLRCS.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        // The text always uses the 24-hour "HH:mm" pattern even when the picker
                        // runs in 12-hour mode. For example, 2:30 PM is shown as "14:30".
                        timeInput.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(FTWAssignLRCS.this));
                timePicker.show();
            }
        });

        evidenceImage = findViewById(R.id.imgBefore);

        // No evidence extra means a new entry, so tapping the image opens the photo source dialog.
        // Otherwise the existing photo is only displayed.
        if (getIntent().getStringExtra("evidence") == null) {
            evidenceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(FTWAssignLRCS.this);
                    // The dialog cannot be cancelled by back or outside taps. It closes only
                    // through the close icon or after a source has been launched.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.window_photo_omas);
                    ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Up to API 32 (S_V2) the camera also needs write access to external
                            // storage; newer versions ask for the camera alone. When
                            // checkPermissions returns false, the dialog stays open so the user
                            // can tap again after granting.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionHelper = new PermissionRequester(
                                        FTWAssignLRCS.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (permissionHelper.checkPermissions(permissions)) {
                                    launchCamera(FTWAssignLRCS.this, "before");
                                    dialog.dismiss();
                                }
                            } else {
                                PermissionRequester permissionHelper = new PermissionRequester(
                                        FTWAssignLRCS.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = {Manifest.permission.CAMERA};
                                if (permissionHelper.checkPermissions(permissions)) {
                                    launchCamera(FTWAssignLRCS.this, "before");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });

                    dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // captureMode must be set before the picker starts, because
                            // onActivityResult and createImageFile check it for request code 101.
                            // On versions above S_V2 the gallery is launched without any
                            // permission check.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionHelper = new PermissionRequester(
                                        FTWAssignLRCS.this,
                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (permissionHelper.checkPermissions(permissions)) {
                                    captureMode = "before";
                                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 101);
                                    dialog.dismiss();
                                }
                            } else {
                                captureMode = "before";
                                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 101);
                                dialog.dismiss();
                            }
                        }
                    });

                    dialog.show();
                }
            });
        } else {
                try {
                    // The server image URL is ServerConfig.baseUrl followed by "ImageSAP/" and the
                    // evidence file name. The same placeholder serves while loading and on error,
                    // and hiding the button row removes submit for an existing record.
                    Picasso.with(this)
                            .load((ServerConfig.baseUrl + "ImageSAP/" + getIntent().getStringExtra("evidence")))
                            .placeholder(R.drawable.temp_ic_photo_galery_omas)
                            .error(R.drawable.temp_ic_photo_galery_omas)
                            .into(evidenceImage, null);
                    linearLayout_button.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        // Each shift's picker opens the same popup layout, passing the shift number as text; it
        // appears only in the popup title.
        glShift1Picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlPicker(FTWAssignLRCS.this, "1");
            }
        });

        glShift2Picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlPicker(FTWAssignLRCS.this, "2");
            }
        });

        glShift3Picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlPicker(FTWAssignLRCS.this, "3");
            }
        });
    }

    /**
     * Error-styled info dialog whose single Ok button has no listener, so it only closes.
     */
    public void showDialogIfo(String body) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(body);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    // Submit
    public static void insertTransaction(FTWAssignLRCS activity) {
        ClsLRCS options = new ClsLRCS();
        options.setPid(activity.getIntent().getStringExtra("pid"));
        options.setTanggal(activity.dateText.getText().toString());
        options.setStart(activity.startText.getText().toString());
        options.setStop(activity.stopText.getText().toString());
        options.setAktivitas(activity.activityInput.getText().toString());
        options.setDeviasi(activity.deviationInput.getText().toString());
        options.setFollowup(activity.followupInput.getText().toString());
        options.setEvidence(ApiContainer.getFileNameFromPath(activity.portraitPath));

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        //Here the code for modifing dialog protperties
        final ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        // The progress view can only be found after show(), because the ProgressDialog creates its
        // content then. Its spinner is tinted with SRC_IN so only the drawable's shape keeps the
        // new color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The three trailing arguments of InsertGLLRCSTrans are passed as null; only the token and
        // the built options carry data.
        ServiceMtbu.getClientMtbu().InsertGLLRCSTrans(activity.preferencesRest.getString("token", ""), options, null, null, null)
                .enqueue(new ApprovalCallback(activity, dialog));
    }

    /* pick image from capture and saving */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (captureMode.equals("before")) {
            portraitPath = image.getAbsolutePath();
        }
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                // Resolves the picked content URI to a filesystem path by reading the DATA column
                // of the first row returned.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                final String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                // mkdir creates only the last path segment; the mkdirs call further down also
                // creates any missing parents.
                File f = new File(GeneralSetting.getImagePath());
                if (!f.exists()) {
                    f.mkdir();
                }

                File originalFile = new File(imgDecodableString);
                // The gallery file is first copied into a fresh temp file so both sources go
                // through the same compression step. This call also points portraitPath at that
                // copy.
                File imageFile = createImageFile();
                FileInputStream inStream;
                FileOutputStream outStream;
                FileChannel inChannel;
                FileChannel outChannel;

                // When the resolved path does not exist, no bytes are copied and imageFile stays
                // as created.
                if (originalFile.exists()) {
                    inStream = new FileInputStream(originalFile);
                    outStream = new FileOutputStream(imageFile);
                    inChannel = inStream.getChannel();
                    outChannel = outStream.getChannel();
                    if (outChannel != null && inChannel != null)
                        outChannel.transferFrom(inChannel, 0, inChannel.size());
                    if (inChannel != null)
                        inChannel.close();
                    if (outChannel != null)
                        outChannel.close();
                }

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                final String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";

                int dstWidth = 640;
                int dstHeight = 480;

                Bitmap.CompressFormat mCompressFormat = compressFormat;
                int mQuality = 50;

                //write the bytes in file
                String filename = f.getAbsolutePath() + File.separator + imageFile.getName();
                File parent = new File(filename).getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filename);
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(imageFile, dstWidth, dstHeight);
                    bitmap.compress(mCompressFormat, mQuality, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                File file = new File(filename);
                // portraitPath now names the compressed copy, and the upload starts straight away.
                // Any exception in this block is only printed, so portraitPath may still point at
                // the uncompressed temp copy.
                if (captureMode.equals("before")) {
                    portraitPath = file.getAbsolutePath();
                    doUpload(portraitPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Cancelling the picker clears the path, so insertTransaction has no evidence file to
            // name.
            portraitPath = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File f = new File(GeneralSetting.getImagePath());
            if (!f.exists()) {
                f.mkdir();
            }
            if (captureMode.equals("before")) {
                File originalPortrait = new File(portraitPath);
                File file = null;

                // compress
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    final String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";

                    int dstWidth = 640;
                    int dstHeight = 480;

                    Bitmap.CompressFormat mCompressFormat = compressFormat;
                    int mQuality = 50;

                    //write the bytes in file
                    String filename = f.getAbsolutePath() + File.separator + originalPortrait.getName();
                    File parent = new File(filename).getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(filename);
                        Bitmap bitmap = DateFormatter.decodeScaledBitmap(originalPortrait, dstWidth, dstHeight);
                        bitmap.compress(mCompressFormat, mQuality, fos);
                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    file = new File(filename);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // file stays null when an IOException occurred. In that case nothing is uploaded
                // and portraitPath keeps the camera's original path.
                if (file != null) {
                    portraitPath = file.getAbsolutePath();
                    doUpload(portraitPath);
                }
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            portraitPath = null;
        }
    }

    // permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Sends the file as a multipart part named "files" under its own name, together with the
     * SecurePreferences token as a text/plain body. Both callbacks first dismiss the shared
     * progress dialog and ignore any error from that, so the result alert is still shown.
     */
    public final void doUpload(String filePath) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(filePath);
        RequestBody requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> listMultiPart = new ArrayList<>();

        listMultiPart.add(MultipartBody.Part.createFormData("files", file.getName(), requestBodyImg));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        ServiceFile.getClientFile().PostImageSAPNew(filename, listMultiPart).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showAlertQuiet(FTWAssignLRCS.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // A response with no body, as on an error status, is told as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        // Loads from the portraitPath field as it stands when the response
                        // arrives, not from the filePath argument. In the normal flow both hold
                        // the same compressed file.
                        Picasso.with(FTWAssignLRCS.this)
                                .load("file://" + portraitPath)
                                .placeholder(R.drawable.temp_ic_add_photo_omas)
                                .error(R.drawable.temp_ic_add_photo_omas)
                                .into(evidenceImage, null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(FTWAssignLRCS.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            portraitPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", portraitPath);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * captureMode is assigned first because createImageFile reads it. Nothing happens when no
     * camera app can handle the intent or the file cannot be created. Otherwise the file is shared
     * through a FileProvider URI so the camera app can write to it, and the result returns under
     * request code 102.
     */
    public static void launchCamera(FTWAssignLRCS activity, String s) {
        activity.captureMode = s;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ignored) {
            }
            if (photoFile != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile));
                activity.startActivityForResult(cameraIntent, 102);
            }
        }
    }

    /**
     * Inflates a new full-screen popup on every call, so each opening starts with fresh views and
     * listeners. The title reads "Pilih GL Shift " plus the given number; for example, "2" gives
     * "Pilih GL Shift 2".
     */
    public static void showGlPicker(FTWAssignLRCS activity, String glShift) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl_omas, null);

        activity.glPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView closePopupBtn = customView.findViewById(R.id.close);

        closePopupBtn.setOnClickListener(new FTWDismissListener(activity));

        ImageView btnSearch = customView.findViewById(R.id.search);
        EditText searchText = customView.findViewById(R.id.searchText);
        ImageView btnCheck = customView.findViewById(R.id.check);
        TextView txtTitle = customView.findViewById(R.id.txtTitle);

        txtTitle.setText("Pilih GL Shift " + glShift);

        RecyclerView rvGl = customView.findViewById(R.id.rv_gl);
        // Only a vertical linear layout manager is set on the list here. The search, toggle and
        // check listeners are each constructed with the activity.
        rvGl.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        searchText.addTextChangedListener(new GlSearchWatcher(activity));

        btnSearch.setOnClickListener(new EditToggleClickListener(activity, txtTitle, searchText));

        btnCheck.setOnClickListener(new LrcsCheckNoOpListener(activity));

        // The popup is anchored to rltMaster only so it can be placed in the window;
        // Gravity.CENTER with zero offsets centres it.
        activity.glPopup.showAtLocation(activity.rltMaster, Gravity.CENTER, 0, 0);
    }

}
