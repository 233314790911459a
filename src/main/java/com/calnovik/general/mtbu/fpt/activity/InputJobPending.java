/*
 * Shows one pending job (fleet, shift, date, pit, activity and hazard details taken from intent
 * extras), lets the user attach a photo or file, and submits a plan and remark for it. onCreate
 * reads the extras, binds the views, chooses between plain submit mode and PKH mode, and starts a
 * form-load request handled by FormLoadCallback. The camera and gallery paths both end in
 * onActivityResult, which recompresses the image into the photo directory and calls doUpload;
 * doUpload puts the server's file name into fileNameInput, which submit later sends. captureMode
 * and photoPath carry state between createImageFile, the activity result and the saved instance
 * state, and downloadFileName links the download button, DownloadTask and showBottomSheet.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.FileDownloadDialog;
import app.util.ApiContainer;
import app.fleet.AcceptAllFileFilter;
import app.common.ui.fpt.job.pending.FormLoadCallback;
import app.fleet.InputJobCallback;
import app.fleet.InputJobPathListener;
import app.fleet.InputJobSubmitListener;
import app.common.ui.fpt.job.pending.PickerCancelListener;
import app.callbacks.ServerConfig;
import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;
import app.util.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are public, and the static helpers launchCamera, hasStoragePermission and submit
 * take the activity as a parameter and read or set its fields directly.
 */
public class InputJobPending extends AppCompatActivity {
    List<String> activityList=new ArrayList<>();
    List<String> dataViewString=new ArrayList<>();
    public String unusedString;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public LinearLayout afterProgressLayout;
    public LinearLayout uploadLayout;

    /**
     * fileNameInput receives the file name returned by the upload endpoint; submit sends its text
     * as the job's link, and PKH mode refuses to confirm while it is empty.
     */
    public EditText fileNameInput, planInput,remarkInput;
    public ProgressDialog downloadDialog;
    public Button saveButton, viewUploadButton,detailButton,pkhButton;
    public TextView cluster, fleet,activity,section,shift,pit,hazardCode,controlMeasure,glLabel,date,uploadLabel;
    /**
     * photoPath is the absolute path of the latest image, first the raw capture file and then its
     * compressed copy; downloadFileName is the local name used by DownloadTask and the bottom
     * sheet; gl, remark and plan come from the intent and decide which controls are shown.
     */
    public String photoPath, downloadFileName,gl,remark,plan;
    /**
     * Request codes that tell a gallery pick apart from a camera capture in onActivityResult.
     */
    private static final int ATTACHMENT_CAPTURE = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;
    /**
     * captureMode is set to "before" by both image paths, and createImageFile and onActivityResult
     * act only when it equals that value.
     */
    public String captureMode,filePath;
    public ImageView cameraButton,attachmentButton;

    /**
     * link and linkGl are file names relative to the server's UploadFPT/ folder; pid identifies
     * the job in submit.
     */
    public String pid,header,link,linkGl;
    public SharedPreferences preferences;
    /**
     * True when a non-empty plan arrived in the intent; the save button validates and asks for
     * confirmation only in this mode.
     */
    public Boolean pkhMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_job_pending);

        header = getIntent().getStringExtra("header");
        linkGl =  getIntent().getStringExtra("linkgl");
        gl =  getIntent().getStringExtra("gl");
        remark =  getIntent().getStringExtra("remark");
        plan =  getIntent().getStringExtra("plan");

        // The private "opage" preferences supply the auth token, username and district used by the
        // requests below.
        preferences = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }
        final Intent intent = getIntent();

        cameraButton = findViewById(R.id.camera);
        attachmentButton = findViewById(R.id.attachment);
        remarkInput = findViewById(R.id.edtket);
        planInput = findViewById(R.id.edtplan);
        fleet = findViewById(R.id.txtfleet);
        section = findViewById(R.id.txtsection);
        cluster = findViewById(R.id.txtcluster);
        shift = findViewById(R.id.txtshift);
        hazardCode = findViewById(R.id.txtkodebahaya);
        controlMeasure = findViewById(R.id.txtpengendalian);
        header="Form Rencana Kerja GL";
        glLabel = findViewById(R.id.txtgl);
        date = findViewById(R.id.txttanggal);
        pit = findViewById(R.id.txtpit);
        cluster = findViewById(R.id.txtcluster);
        activity = (TextView)findViewById(R.id.txtactivity);
        fileNameInput = findViewById(R.id.nama_file);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        RelativeLayout masterViewLayout = findViewById(R.id.rlt_master);
        saveButton = findViewById(R.id.btn_simpan);
        viewUploadButton = findViewById(R.id.btn_viewuploadgl);
        detailButton = findViewById(R.id.btn_viewdetail2);
        afterProgressLayout = findViewById(R.id.lnr_afterprogress);

        // The fleet, shift and date extras are written into labels here, and later code reads
        // those label texts back as request parameters.
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("equip_no");
        getIntent().getStringExtra("tanggal");
        getIntent().getStringExtra("shift");
        fleet.setText(intent.getStringExtra("equip_no"));
        shift.setText(intent.getStringExtra("shift"));
        date.setText(intent.getStringExtra("tanggal"));
        pit.setText(intent.getStringExtra("pit"));
        activity.setText(intent.getStringExtra("activity"));
        cluster.setText(intent.getStringExtra("cluster"));
        hazardCode.setText(intent.getStringExtra("kodebahaya"));
        controlMeasure.setText(intent.getStringExtra("pengendalian"));
        intent.getStringExtra("wo");
        link = getIntent().getStringExtra("link");

        // Defaults the GL label to the logged-in username; it is replaced by the gl extra when an
        // earlier remark exists.
        glLabel.setText(preferences.getString("username", ""));

        preferences.getString("nama", "");

        pkhButton = findViewById(R.id.btn_pkh);

        // An empty or missing plan means plain mode: the after-progress section is hidden and save
        // submits at once; otherwise the section is shown and the plan input is locked.
        if (plan == null || plan.equals("") ){
            afterProgressLayout.setVisibility(View.GONE);
            pkhMode = false;
        }else{
            afterProgressLayout.setVisibility(View.VISIBLE);
            planInput.setEnabled(false);
            pkhMode = true;
        }

        // When a remark was already recorded, it is shown with its author and the save button is
        // hidden; for example gl "A" and remark "ok" give "By:A > ok".
        if (remark != null && gl != null && !remark.equals("")){
            remarkInput.setText("By:"+gl+" > "+remark);
            saveButton.setVisibility(View.GONE);
            glLabel.setText(gl);
        }

        // The plan is prefilled only when the gl extra is also present.
        if (plan != null && gl != null){
            planInput.setText(plan);
        }

        uploadLayout = findViewById(R.id.rlt_upload);
        uploadLabel = findViewById(R.id.label_upload);

        // When a GL upload already exists, the upload controls are hidden and only the button that
        // views it remains.
        if (linkGl != null && !linkGl.equals("")){
            uploadLayout.setVisibility(View.GONE);
            uploadLabel.setVisibility(View.GONE);
            viewUploadButton.setVisibility(View.VISIBLE);
        }


        // Must run after the labels are filled, because the fleet, date and shift sent come from
        // their text; FormLoadCallback receives this activity to act on the response.
        ApiContainer.createAuthService().getJobPendingGLByFTS(preferences.getString("token", ""), fleet.getText().toString(), date.getText().toString(), shift.getText().toString()).enqueue(new FormLoadCallback(this));

        // Files whose name contains an office or PDF extension are opened through the document
        // viewer prefix, other files directly; for example "a.PDF" lowercases to "a.pdf" and takes
        // the viewer path. Any exception while building or starting the intent is swallowed.
        viewUploadButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                        try {
                            if ( linkGl.toLowerCase().contains(".doc") ||linkGl.toLowerCase().contains(".pdf") || linkGl.toLowerCase().contains(".ppt")
                                    || linkGl.toLowerCase().contains(".xls") || linkGl.toLowerCase().contains(".odt") || linkGl.toLowerCase().contains(".odp")
                                    || linkGl.toLowerCase().contains(".ods")){
                                intent.putExtra("urls", ServerConfig.docsViewerUrl+ServerConfig.fileBaseUrl+"UploadFPT/"+linkGl);
                            }else {
                                intent.putExtra("urls", ServerConfig.fileBaseUrl+"UploadFPT/"+linkGl);
                            }
                            startActivity(intent);
                        }catch (Exception e){

                        }
                    }
                }
        );

        // Builds the achievement review URL from the stored district, the date and fleet label
        // texts and the token as query parameters, and opens it in the web view.
        pkhButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String district = preferences.getString("district", "");
                        Intent intent = new Intent(InputJobPending.this, WebViewActivity.class);
                        intent.putExtra("header", "Review Achievement Produksi");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(ServerConfig.reportUrl);
                        stringBuilder.append("dashboardfpt/reviewachievement?district=");
                        stringBuilder.append(district);
                        stringBuilder.append("&tanggal=");
                        stringBuilder.append(date.getText());
                        stringBuilder.append("&fleet=");
                        stringBuilder.append(fleet.getText());
                        stringBuilder.append("&token=");
                        stringBuilder.append(preferences.getString("token", ""));

                        intent.putExtra("urls", stringBuilder.toString());

                        startActivity(intent);
                    }
                }
        );

        // Plain mode submits with no checks; PKH mode first requires a remark, then an uploaded
        // file name, in that order, and only then shows a confirmation whose Yes button is handled
        // by InputJobSubmitListener.
        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!pkhMode){
                            submit(InputJobPending.this);
                        }else {
                            if (ViewUtils.isEmptyE(remarkInput)) {
                                InputJobPending.this.showDialogIfo("Isi Kolom Keterangan!");

                            } else {
                                if (ViewUtils.isEmptyE(fileNameInput)) {
                                    InputJobPending.this.showDialogIfo("Upload Bukti Foto!");
                                } else {
                                    LovelyStandardDialog iosDialog = new LovelyStandardDialog(InputJobPending.this,LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                    iosDialog.setTopColorRes(R.color.colorPrimary);
                                    iosDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                    iosDialog.setTitle("Confirmation");
                                    iosDialog.setMessage("Apakah anda yakin ingin menginput PKH ini?");
                                    iosDialog.setPositiveButton("Yes", new InputJobSubmitListener(InputJobPending.this));
                                    iosDialog.setNegativeButton("No", null);
                                    iosDialog.show();
                                }


                            }
                        }
                    }
                }
        );

        // Opens a small dialog offering camera capture or a gallery pick; each choice closes the
        // dialog only after it starts its intent.
        cameraButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        final Dialog dialog = new Dialog(InputJobPending.this);
                        ImageView close = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_fl, R.id.close);

                        close.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                        View conCamera = dialog.findViewById(R.id.camera);

                        conCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Up to Android 12L (API 32) camera and external write permissions
                                // are both required; from API 33 only camera. If ensurePermissions
                                // returns false nothing starts here and the user has to tap again.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                    PermissionRequester permission = new PermissionRequester(InputJobPending.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                    if (permission.ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        launchCamera(InputJobPending.this, "before");
                                        dialog.dismiss();
                                    }
                                } else {
                                    PermissionRequester permission = new PermissionRequester(InputJobPending.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                    if (permission.ensurePermissions(new String[]{Manifest.permission.CAMERA})) {
                                        launchCamera(InputJobPending.this, "before");
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });

                        View conGalerry = dialog.findViewById(R.id.galery);
                        conGalerry.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // captureMode is set before the picker starts because the result
                                // path calls createImageFile, which reads it. From API 33 the
                                // picker is started with no permission check.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                    PermissionRequester permission = new PermissionRequester(InputJobPending.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                    if (permission.ensurePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        captureMode = "before";
                                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, ATTACHMENT_CAPTURE);
                                        dialog.dismiss();
                                    }
                                } else {
                                    captureMode = "before";
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, ATTACHMENT_CAPTURE);
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.show();
                    }
                });
        // Opens a file chooser limited to five extensions, whose chosen path is handled by
        // InputJobPathListener. Without read permission it only requests it with code 1, and since
        // onRequestPermissionsResult does nothing on a grant, the user must tap again.
        attachmentButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hasStoragePermission(InputJobPending.this)) {

                            String[] types = {"jpg", "jpeg", "pdf", "png", "zip"};
                            ChooserDialog filePickerDialog = new ChooserDialog();
                            filePickerDialog.with(InputJobPending.this);
                            filePickerDialog.withFilter(false, false, types);
                            filePickerDialog.withStartFile(filePath);
                            filePickerDialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);
                            filePickerDialog.withChosenListener(new InputJobPathListener(InputJobPending.this));
                            filePickerDialog.withNavigateUpTo(new AcceptAllFileFilter(InputJobPending.this));
                            filePickerDialog.withNavigateTo(new PickerCancelListener(InputJobPending.this));
                            filePickerDialog.build();
                            filePickerDialog.show();

                        } else {
                            ActivityCompat.requestPermissions(InputJobPending.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    }
                }
        );

        // Offers the WO document either as a download to the device or opened in the web view.
        detailButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder build = new AlertDialog.Builder(InputJobPending.this, R.style.AppCompatAlertDialogStyle);

                        build.setTitle("Perhatian !");
                        build.setMessage("Pilih Dokumen WO Daily");

                        build.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The download URL uses reportUrl, while "Open Here" uses
                                // fileBaseUrl; downloadFileName is derived from this URL by
                                // ViewUtils.substringAfterLast and must be set before the task
                                // runs, since doInBackground and showBottomSheet read it.
                                String downloadUrl = ServerConfig.reportUrl+"UploadFPT/"+link;
                                downloadFileName = ViewUtils.substringAfterLast(downloadUrl, '/', 1);
                                // Write permission is checked only on API 23 to 32; below that it
                                // is granted at install and above it the check is skipped. When it
                                // is missing the download does not start.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                                    {
                                        DownloadTask downloadTask = new DownloadTask();
                                        downloadTask.execute(downloadUrl);
                                    } else {
                                        ActivityCompat.requestPermissions(InputJobPending.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    }
                                } else {
                                    DownloadTask downloadTask = new DownloadTask();
                                    downloadTask.execute(downloadUrl);
                                }
                            }
                        });

                        // Same viewer choice as the view-upload button, applied to the job's WO
                        // link.
                        build.setNegativeButton("Open Here", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                try {
                                    if ( link.toLowerCase().contains(".doc") ||link.toLowerCase().contains(".pdf") || link.toLowerCase().contains(".ppt")
                                            || link.toLowerCase().contains(".xls") || link.toLowerCase().contains(".odt") || link.toLowerCase().contains(".odp")
                                            || link.toLowerCase().contains(".ods")){
                                        intent.putExtra("urls", ServerConfig.docsViewerUrl+ServerConfig.fileBaseUrl+"UploadFPT/"+link);
                                    }else {
                                        intent.putExtra("urls", ServerConfig.fileBaseUrl+"UploadFPT/"+link);
                                    }
                                    startActivity(intent);
                                }catch (Exception e){

                                }
                            }
                        });

                        build.show();

                    }
                }
        );


    }

    /**
     * Sets captureMode before createImageFile, which reads it. Starts only if some app handles
     * ACTION_IMAGE_CAPTURE; the camera writes the full image into the file shared through the
     * FileProvider authority, whose string must match the app's provider declaration. If the file
     * cannot be created nothing happens and no message is shown.
     */
    public static void launchCamera(InputJobPending activity, String captureMode){
        activity.captureMode = captureMode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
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
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * The name is a fixed prefix plus a yyyyMMdd_HHmmss timestamp; createTempFile adds a unique
     * number before ".jpg", so two captures in the same second still get distinct files. Files go
     * to the app's external Pictures directory.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));

        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_",timeStamp,"_");

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if (captureMode.equals("before")) {
            photoPath = image.getAbsolutePath();

        }

        return image;

    }

    /**
     * Always true from API 33; on older versions it reports whether external read permission is
     * granted.
     */
    public static boolean hasStoragePermission(InputJobPending activity) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 || androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        FileOutputStream out=null;

        // Gallery result: the picked image is copied into a new capture file, recompressed into
        // the photo directory and uploaded.
        if (requestCode == ATTACHMENT_CAPTURE && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                // mkdir creates only the last folder level; the parentDir check below uses mkdirs
                // for the compressed file's folder.
                File folder = new File(DateFormatter.getPhotoDirectory());

                if (!folder.exists()) {
                    folder.mkdir();
                }

                // copy the picked picture, read through its uri, into a new capture file
                // createImageFile() dereferences captureMode, which the gallery handler sets to
                // "before" before it starts the picker.
                File destination = createImageFile();
                InputStream src = getContentResolver().openInputStream(uri);
                FileOutputStream dst = null;
                try {
                    dst = new FileOutputStream(destination);
                    // Copies in 8 KB chunks until read returns -1; both streams are closed in the
                    // finally block even if the copy fails.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = src.read(buffer)) != -1) {
                        dst.write(buffer, 0, read);
                    }
                } finally {
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }
                // The copy in the Pictures directory is the source for recompression; the output
                // keeps the same file name but lives in the photo directory.
                File file = destination;
                Bitmap.CompressFormat mformat = Bitmap.CompressFormat.JPEG;

                    File tempDir= this.getCacheDir();
                    tempDir=new File(tempDir.getPath()+File.separator+"images");

                    Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
                    // For example a copy named FOLLOWUP_FATIGUE_x_123.jpg is written as that same
                    // name inside the photo directory.
                    String filePath = folder.getAbsolutePath() + File.separator + file.getName();
                    File imageFile = new File(filePath);
                    File parentDir = imageFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // The image is decoded with the 640 and 480 limits passed to
                    // DateFormatter.decodeScaledBitmap and written as JPEG at quality 50; the
                    // stream is flushed and closed even if compression throws.
                    try{
                        out = new FileOutputStream(filePath);

                        //write the compressed bitmap to filePath.
                        DateFormatter.decodeScaledBitmap(file, 640, 480).compress(mFormat, 50, out);
                    }finally {
                        if(out!=null){
                            out.flush();
                            out.close();
                        }
                    }


                File finalFile = new File(filePath);
                // photoPath now points at the compressed copy, which is the file that gets
                // uploaded.
                if (captureMode.equals("before")) {
                    photoPath = finalFile.getAbsolutePath();
                    doUpload(photoPath);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }
          else if (requestCode == ATTACHMENT_CAPTURE && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }
        else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {

            File folder = new File(DateFormatter.getPhotoDirectory());
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Relies on photoPath and captureMode surviving recreation of the activity while the
            // camera app was open; onRestoreInstanceState restores both.
            if (captureMode.equals("before")) {
                File file = new File(photoPath);
                FileOutputStream  photoOut =null;
                try {

                        Bitmap.CompressFormat mformat= Bitmap.CompressFormat.JPEG;

                        File tempDir= this.getCacheDir();
                        tempDir=new File(tempDir.getPath()+File.separator+"images");

                        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
                        String filePath = folder.getAbsolutePath() + File.separator + file.getName();
                        File imageFile = new File(filePath);
                        File parentDir = imageFile.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }

                        try{
                            photoOut = new FileOutputStream(filePath);

                            //write the compressed bitmap to filePath.
                            DateFormatter.decodeScaledBitmap(file, 640, 480).compress(mFormat, 50, photoOut);
                        }finally {
                            if(photoOut!=null){
                                photoOut.flush();
                                photoOut.close();
                            }
                        }


                    File finalFile = new File(filePath);
                    photoPath = finalFile.getAbsolutePath();
                    doUpload(photoPath);
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }
    }

    /**
     * The parameter is a local file path. Shows a non-cancellable spinner, posts the file and the
     * token as a multipart request, and on success with a true status writes the returned file
     * name into fileNameInput. A successful response with false status only closes the spinner;
     * HTTP errors and network failures also show the error dialog.
     */
    public final void doUpload(String url) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The spinner's ProgressBar is looked up after show(), since the dialog creates its views
        // when shown.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        Drawable progresDrawable = progressBar.getIndeterminateDrawable();

        // ViewUtils.setColorFilterAndFile receives the spinner drawable, the colour and the path,
        // and returns the File that is uploaded.
        File file = ViewUtils.setColorFilterAndFile(progresDrawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, url);

        RequestBody inputFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> bodyPart = new ArrayList<>();

        // bodyPart is passed to ViewUtils.createFilePart with the file and field name "files"; the
        // MediaType it returns types the token part below.
        MediaType partType = ViewUtils.createFilePart(file, "files", inputFile,bodyPart,"text/plain");

        final RequestBody inputValue = RequestBody.create(partType, preferences.getString("token",""));

        Call<ReturnValue> call = ApiClient.getUploadService().UploadFPT(inputValue,bodyPart);
        call.enqueue(new Callback<ReturnValue>() {
                   @Override
                   public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                       // The body is read before the success check, and on success it is used
                       // without a null check.
                       ReturnValue returnValue = response.body();
                       if (response.isSuccessful()) {
                           if (returnValue.isStatus()) {
                               fileNameInput.setText(returnValue.getFilename());
                           }
                           dialog.dismiss();
                       } else {
                           dialog.dismiss();
                           showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                       }
                   }

                   @Override
                   public void onFailure(Call<ReturnValue> call, Throwable throwable) {
                       dialog.dismiss();
                       showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                   }
               }
        );
    }

    /**
     * For both codes a grant does nothing, so the action that asked must be repeated by the user;
     * a denial shows a toast. This activity's own requests use code 1.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(InputJobPending.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(InputJobPending.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Restores the capture path and mode saved in onSaveInstanceState; the keys must match those
     * used there.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState!=null){
            photoPath=savedInstanceState.getString("PathBefore");
            captureMode=savedInstanceState.getString("modeCapture");
        }

    }

    /**
     * Saves the capture state so a camera result delivered after the activity is recreated can
     * still find its file.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore",photoPath);
        outState.putString("modeCapture",captureMode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The action bar's up button closes this screen instead of navigating to a parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the submission from the job id, the uploaded file name, the remark and the plan, with
     * gl set to the constant "d", and posts it with the stored token. InputJobCallback receives
     * the activity and the progress dialog for handling the response.
     */
    public static void submit(InputJobPending pending){

        ClsInputJobPending Model = new ClsInputJobPending();
        Model.setPid(pending.pid);
        Model.setLink(pending.fileNameInput.getText().toString());
        Model.setRemark(pending.remarkInput.getText().toString());
        Model.setPlan_activity(pending.planInput.getText().toString());
        Model.setGl("d");

        final ProgressDialog dialog = new ProgressDialog(pending);

        dialog.setMessage("Loading...");

        // ViewUtils.showProgressDialog returns the spinner's ProgressBar, whose drawable is then
        // tinted to match the upload dialog.
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialog(dialog, ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        Drawable progresDrawable = progressBar.getIndeterminateDrawable();

        progresDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().submitJobPendingGL(pending.preferences.getString("token",""),Model).enqueue(new InputJobCallback(pending,dialog));

    }

    /**
     * Downloads one URL into the public Downloads folder under downloadFileName while showing
     * percent progress; a null result means success and leads to the bottom sheet.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // A horizontal bar from 0 to 100; its Cancel button cancels the task with interruption
            // and closes the dialog.
            downloadDialog = new ProgressDialog(InputJobPending.this,R.style.AppCompatAlertDialogStyle);
            downloadDialog.setMessage("File is Downloading. Please wait...");
            downloadDialog.setIndeterminate(false);
            downloadDialog.setMax(100);
            downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DownloadTask.this.cancel(true);
                    dialog.dismiss();
                }
            });
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }

        @Override
        public String doInBackground(String... sUrl) {

            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // The first connection is used only to read the content length; openStream then
                // opens a second connection that supplies the data.
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileSize = connection.getContentLength();

                inputStream = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File dir = new File(sdCard.getAbsolutePath());

                // FileOutputStream truncates an existing file with the same name, so a repeated
                // download overwrites the earlier copy.
                File file = new File(dir, downloadFileName);
                outputStream = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;
                int count = 0;

                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 does not overflow for large files; for
                    // example 512000 bytes read of 1024000 gives 50.
                    int progress = (int) ((total * 100) / fileSize);
                    publishProgress("" + progress);
                    outputStream.write(data, 0, count);
                }

                // Flushing output
                outputStream.flush();
                // Closing streams
                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
                // Any failure, including a cancel, is logged and reported to onPostExecute, which
                // then shows an error instead of the bottom sheet.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return e.toString();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            // Reached only when the download completed without an exception.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {

            // Progress values travel as strings and are parsed back into the integer percentage.
            downloadDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * Resets and closes the progress dialog, then shows the bottom sheet on success or the
         * error dialog otherwise; any exception raised while doing so is swallowed.
         */
        @Override
        public void onPostExecute(String result) {
            try {

                downloadDialog.setProgress(0);
                downloadDialog.dismiss();
                if (result == null) {
                    showBottomSheet();
                } else {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }

            } catch (Exception e) {

            }

        }

    }

    /**
     * Shared dialog for validation and error messages, with a single Ok button that only closes
     * it.
     */
    public void showDialogIfo(String content){

        LovelyStandardDialog iosDialog = new LovelyStandardDialog(this,LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        iosDialog.setTopColorRes(R.color.rejected);
        iosDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        iosDialog.setTitle("Info");
        iosDialog.setMessage(content);
        iosDialog.setPositiveButton("Ok", null);
        iosDialog.show();
    }

    /**
     * Passes the downloaded file name to FileDownloadDialog with the type fixed to
     * "application/pdf", whatever the file's extension.
     */
    public void showBottomSheet()
    {
        FileDownloadDialog bottomSheetFragment = new FileDownloadDialog();
        bottomSheetFragment.show(getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");

        Bundle bundle = new Bundle();
        bundle.putString("file_name", downloadFileName);
        bundle.putString("type_file", "application/pdf");
        bottomSheetFragment.setArguments(bundle);
    }

}
