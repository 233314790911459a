/*
 * Shows one PHD task, loaded by the "pid" extra, and lets the user approve or reject it, in some
 * states with a note, an entry date or a follow-up photo. onCreate wires every listener, shows the
 * progress layout and enqueues the task-detail request, handing this activity to
 * TugasDetailCallback. The approve and cancel buttons both call submitApproval, which reads the
 * shared detail field and sends a phdParamApproval. A follow-up photo goes through
 * dialogPickImage, then openCamera or openGallery, then onActivityResult, which writes a scaled
 * JPEG copy. doUpload then sends that copy, and loadImage shows it. The photoPath field links
 * these steps and is kept in SecurePreferences across pause and resume.
 */
package com.calnovik.general.baya.phd.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.net.insecure.ApiUrls;
import app.core.common.helper.BitmapScaler;
import app.auth.account.PermissionRequester;
import h.x.i.l6.d.assesment.TugasDetailCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.baya.phd.model.phdDetailTugas;
import com.calnovik.general.baya.phd.model.phdParamApproval;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

public class PHDActionTugas extends AppCompatActivity {

    public ImageView removeImage;
    public RelativeLayout progressLayout, failedConnectLayout;

    public LinearLayout masterLayout, dateLayout, supervisorBarLayout, approvalBarLayout;

    public TextView nrpText, nameText, transDateText, districtText,
            domicileText, symptomText, predicateText, picNrpText,
            picNameText, deptCodeText, remarksText, scoreText, statusText;


    public EditText noteEdit, entryDateEdit;
    public ImageView attachmentImage, followUpImage, addFollowUpImage, addAttachmentImage;
    public CardView attachmentCard;

    /**
     * photoPath holds the absolute path of the current follow-up image. createImageFile sets it,
     * onActivityResult replaces it with the scaled copy, and the remove button clears it.
     */
    public String extraText, extraValue, headerTitle, pid, photoPath;
    /**
     * Holds the value photoPath had before the last createImageFile call, so a cancelled or failed
     * capture can restore it.
     */
    private String previousPhotoPath;

    /**
     * Must be non-null before either action button or image preview is tapped, because those
     * handlers read it without a check.
     */
    public phdDetailTugas detail;
    public SecurePreferences securePrefs;
    public SharedPreferences prefs;
    public Calendar calendar;
    public RelativeLayout datePickerLayout;

    public Button btnApprove, cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_action_tugas);

        headerTitle = getIntent().getStringExtra("header");

        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        securePrefs = new SecurePreferences(this);
        // The stored path is cleared only on a fresh start. A recreated activity, for example
        // after the camera app ran, keeps the path that onResume restores.
        if (savedInstanceState == null) {
            securePrefs.putString2("phd_photopatch", "");
        }
        pid = getIntent().getStringExtra("pid");
        ActionBar ab = getSupportActionBar();
        if (ab != null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(headerTitle);
        }

        calendar = Calendar.getInstance();

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        cancelButton = findViewById(R.id.btn_cancel);
        btnApprove = findViewById(R.id.btn_setujui);
        masterLayout = findViewById(R.id.lnr_master);
        dateLayout = findViewById(R.id.lnr_tanggal);
        supervisorBarLayout = findViewById(R.id.lnr_bar_atasan);
        approvalBarLayout = findViewById(R.id.lnr_bar_approval);

        nrpText = findViewById(R.id.txt_nrp);
        nameText = findViewById(R.id.txt_nama);
        transDateText = findViewById(R.id.txt_tgl_trans);
        districtText = findViewById(R.id.txt_district);
        domicileText = findViewById(R.id.txt_domisili);
        symptomText = findViewById(R.id.txt_gejala);
        predicateText = findViewById(R.id.txt_predikat);
        TextView approveDateText = findViewById(R.id.txt_tgl_approve);
        picNrpText = findViewById(R.id.txt_pic_nrp);
        picNameText = findViewById(R.id.txt_pic_nama);
        deptCodeText = findViewById(R.id.txt_dept_code);
        remarksText = findViewById(R.id.txt_keterangan);
        scoreText = findViewById(R.id.txt_score);
        statusText = findViewById(R.id.txt_status);

        TextView supervisorNrpText = findViewById(R.id.txt_nrp_atasan);
        TextView supervisorNameText = findViewById(R.id.txt_nama_atasan);
        TextView supervisorDeptText = findViewById(R.id.txt_departemen_atasan);
        TextView supervisorPositionText = findViewById(R.id.txt_jabatan_atasan);

        entryDateEdit = findViewById(R.id.tgl_masuk);
        noteEdit = findViewById(R.id.et_catatan);

        addAttachmentImage = findViewById(R.id.iv_add_attachment);
        attachmentImage = findViewById(R.id.imageAttachment);

        addFollowUpImage = findViewById(R.id.iv_add_followUp);
        followUpImage = findViewById(R.id.imageFollowUp);
        removeImage = findViewById(R.id.remove);

        datePickerLayout = findViewById(R.id.pickTglMulai);
        attachmentCard = findViewById(R.id.cv_attchment);
        CardView cv_followUpcard = findViewById(R.id.cv_followUpfile);



        // The dialog opens on the calendar's current value, and onDateSet writes back into the
        // same Calendar, so reopening starts at the last picked day.
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PHDActionTugas.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker and Calendar both number months from zero, so the value
                        // passes straight through. Day 5 of month index 2 formats as "03-05" in
                        // the MM-dd part.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        // This pattern matches the one submitApproval uses to parse the entry date
                        // back for status S3.
                        String dateString = ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd");
                        entryDateEdit.setText(dateString);

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        addFollowUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PHDActionTugas.this.dialogPickImage(view);
            }
        });


        // Clearing photoPath means a later S1 submission sends the file name derived from an empty
        // path instead of the uploaded image.
        removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPath = "";
                PHDActionTugas.loadImage(PHDActionTugas.this, followUpImage, ApiContainer.getFileName(""), true);
                addFollowUpImage.setVisibility(View.VISIBLE);
                removeImage.setVisibility(View.GONE);
            }
        });

        // The preview URL is built from the same base and "Mobile/PHD/" prefix that loadImage uses
        // for remote images, with the server file name trimmed of surrounding spaces.
        followUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent imageViewIntent = new Intent(PHDActionTugas.this, ImageViewBanner.class);
                imageViewIntent.putExtra("header", "Preview");
                String extraBuild =
                        new StringBuilder()
                                .append(ApiUrls.fileUrl).append("Mobile/PHD/")
                                .append(detail.getFile_follow_up().trim()).toString();
                imageViewIntent.putExtra("urls", extraBuild);
                startActivity(imageViewIntent);
            }
        });

        attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent imageViewIntent = new Intent(PHDActionTugas.this, ImageViewBanner.class);
                imageViewIntent.putExtra("header", "Preview");
                String extraBuild =
                        new StringBuilder()
                                .append(ApiUrls.fileUrl).append("Mobile/PHD/")
                                .append(detail.getAssesment_attachment().trim()).toString();
                imageViewIntent.putExtra("urls", extraBuild);
                startActivity(imageViewIntent);

            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(true);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(false);
            }
        });

        // Only the progress layout shows while the detail request is pending. Showing the other
        // layouts is left to the request's callback.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getPhdService().getPhdTaskDetail(prefs.getString("token", ""), pid)
                .enqueue(new TugasDetailCallback(PHDActionTugas.this));
    }


    /**
     * isApprove comes from the button, true for approve and false for cancel. Every other field is
     * taken from the loaded detail and the form, and the fields included depend on the task
     * status.
     */
    public void submitApproval(boolean isApprove) {
        ApiContainer.showSecondaryProgress(PHDActionTugas.this, "Submitting Action Task");

        phdParamApproval phdApproval = new phdParamApproval();
        phdApproval.setNrp(prefs.getString("username", ""));

        // Only status S1 (any case) carries the follow-up file name, taken from whatever photoPath
        // holds at submit time.
        if (detail.getStatus().equalsIgnoreCase("S1")){
            phdApproval.setFile_follow_up(ApiContainer.getFileName(this.photoPath));
        }
        phdApproval.setPid(detail.getPid());
        phdApproval.setStatus(detail.getStatus());

        // contains matches on a substring and is case-sensitive. "S2" and "S3" match, "S1" does
        // not, and lower-case "s2" does not, unlike the equalsIgnoreCase checks around it.
        if ("S2 S3".contains(detail.getStatus())){
            phdApproval.setPesan(noteEdit.getText().toString());
        }

        if (detail.getStatus().equalsIgnoreCase("S3")){
            // Parsed with the same "yyyy-MM-dd" pattern the date picker writes, so a typed date in
            // another layout may not parse.
            phdApproval.setTgl_masuk(ApiContainer.parseDate(entryDateEdit.getText().toString(), "yyyy-MM-dd"));
        }
        phdApproval.setApprove(isApprove);
        phdApproval.setTrans_date(detail.getTrans_date());
        // The approval time is the device's current clock, not a server time.
        phdApproval.setDate_approve(new Date());

        ApiClient.getPhdService().submitPhdApproval(prefs.getString("token", ""), phdApproval)
                .enqueue(new Callback<phdReturnValue>() {

                    @Override
                    public void onFailure(Call<phdReturnValue> call, Throwable t) {
                        // Any exception from dismissing the progress is ignored so the alert below
                        // still shows.
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception e){}
                        ApiContainer.showAlertPlain(PHDActionTugas.this, "Problem", "Terjadi kesalahan.", R.drawable.temp_ic_warning);
                    }

                    @Override
                    public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception e){}

                        // response.body() is null on a non-2xx reply, so that case gets a plain error.
                        if (response.body() == null) {
                            ApiContainer.showAlertPlain(PHDActionTugas.this, "Problem", "Terjadi kesalahan.", R.drawable.temp_ic_warning);
                        } else if (response.body().isStatus()){
                            ApiContainer.showOkAlert(PHDActionTugas.this, "Sukses", response.body().getRemarks(), com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            ApiContainer.showAlertPlain(PHDActionTugas.this,
                                    "Problem",
                                    new StringBuilder("Terjadi kesalahan. ").append(response.body().getError()).toString(),
                                    R.drawable.temp_ic_warning);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen, and the event is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null photoPath is not saved, so the last stored value stays in SecurePreferences.
        if (photoPath != null) {
            securePrefs.putString2("phd_photopatch", photoPath);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // photoPath is restored only when it is null, as after recreation or a cancelled gallery
        // pick. A non-null value, including an empty one, is kept as it is.
        if (photoPath == null) {
            photoPath = securePrefs.getString("phd_photopatch");
        }

    }

    /**
     * Builds a non-cancelable chooser with camera and gallery entries and hides the video entry.
     * The dialog closes only through the close icon or after a source has actually been launched.
     */
    public void dialogPickImage(View view){

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_sap2);

        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        View camera = dialog.findViewById(R.id.camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 33 the camera needs storage write permission as well. From API 33 on
                // only the camera permission is requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester permissionRequester = new PermissionRequester(
                            PHDActionTugas.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                            false);

                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // If request returns false, the camera does not open and the dialog stays
                    // open, so the user has to tap again after granting.
                    if (permissionRequester.request(permissions)) {
                        PHDActionTugas.openCamera(PHDActionTugas.this);
                        dialog.dismiss();
                    }
                } else {
                    PermissionRequester permissionRequester = new PermissionRequester(
                            PHDActionTugas.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengambil file Lampiran",
                            false);

                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA
                    };
                    if (permissionRequester.request(permissions)) {
                        PHDActionTugas.openCamera(PHDActionTugas.this);
                        dialog.dismiss();
                    }
                }


            }
        });

        View layoutVideo = dialog.findViewById(R.id.layoutVideo);
        layoutVideo.setVisibility(View.GONE);

        View galery = dialog.findViewById(R.id.galery);
        galery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 33 on the gallery opens at once with no permission request. Below that,
                // read and write storage permissions must be granted first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester permissionRequester = new PermissionRequester(
                            PHDActionTugas.this,
                            com.calnovik.onepama.R.drawable.ic_storage_permission,
                            "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                            false);

                    String[] permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    if (permissionRequester.request(permissions)) {
                        PHDActionTugas.openGallery(PHDActionTugas.this);
                        dialog.dismiss();
                    }
                } else {
                    PHDActionTugas.openGallery(PHDActionTugas.this);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    /**
     * Does nothing if no app can handle the capture intent or the target file cannot be created.
     * The IOException is swallowed, so photoFile stays null and the camera is not launched.
     */
    public static void openCamera(PHDActionTugas activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(
                            activity,
                            "com.calnovik.onepama.fileprovider",
                            photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes the full-size image to photoFile. Only this request code,
                // later matched in onActivityResult, says the result came from the camera.
                activity.startActivityForResult(cameraIntent, 0x66);
            }
        }
    }

    public static void openGallery(PHDActionTugas activity) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery returns a content URI in the result intent's data. onActivityResult resolves
        // it to a file path.
        activity.startActivityForResult(galleryIntent, 0x65);
    }



    /**
     * Creates an empty uniquely named file starting with "PHD" and ending in ".jpg" in the app's
     * external pictures directory. As a side effect it moves photoPath into previousPhotoPath and
     * points photoPath at the new file, which both result branches depend on.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "PHD";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        previousPhotoPath = photoPath;
        photoPath = image.getAbsolutePath();
        return image;
    }

    public static void setPhotoName(PHDActionTugas activity, String photoName) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: resolve the picked item to a file path, copy it into a new temp file,
        // then write a scaled JPEG copy into the image directory and upload that.
        if ((requestCode == 0x65) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            File f = null;
            try {
                Uri irii = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                // Reads the MediaStore DATA column for the picked URI. A null cursor or a missing
                // column throws, and the outer catch only prints the error.
                Cursor c = getContentResolver().query(irii, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                File imageFolder = new File(DateFormatter.getImageDirectory());
                if (!imageFolder.exists()) {
                    imageFolder.mkdir();
                }
                f = new File(picturePath);
                FileChannel src = null;
                FileChannel dst = null;

                // createImageFile already sets photoPath to the temp copy, so if a later step
                // throws, photoPath is left pointing at that unscaled copy.
                File mypathfile2 = createImageFile();

                // If the path from MediaStore does not exist, nothing is copied and the empty temp
                // file is scaled below.
                if (f.exists()) {
                    src = new FileInputStream(f).getChannel();
                    dst = new FileOutputStream(mypathfile2).getChannel();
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
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File f3 = new File(getCacheDir().getPath() + File.separator + "images");

                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps the temp file's name but lives in the image directory.
                // loadImage looks for local images in that same directory.
                String destinationPath = imageFolder.getAbsolutePath() + File.separator + mypathfile2.getName();
                File destinationFile = new File(destinationPath);
                if (!destinationFile.getParentFile().exists())
                    destinationFile.getParentFile().mkdirs();
                OutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(destinationPath);
                    // Passes 640 and 480 as the target size, and compress writes the result as
                    // JPEG at quality 50, trading image detail for a smaller upload.
                    Bitmap bm1 = BitmapScaler.decodeScaledBitmap(mypathfile2, 640, 480);
                    bm1.compress(compressFormat2, 50, outStream);
                } finally {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                }
                File mypathfile = new File(destinationPath);

                photoPath = mypathfile.getAbsolutePath();
                doUpload(photoPath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((requestCode == 0x65) && (resultCode == Activity.RESULT_CANCELED)) {
            // A cancelled gallery pick sets photoPath to null, so the next onResume reloads the
            // path last saved in SecurePreferences.
            photoPath = null;
        } else if ((requestCode == 0x66) && (resultCode == Activity.RESULT_OK)) {
            File f = null;
            File imageFolder = new File(DateFormatter.getImageDirectory());
            if (!imageFolder.exists()) {
                imageFolder.mkdir();
            }
            // photoPath here is the file createImageFile made before launching the camera, or the
            // value onResume restored if the activity was recreated.
            File capturedFile = new File(photoPath);
            try {
                OutputStream outStream = null;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File f3 = new File(getCacheDir().getPath() + File.separator + "images");

                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                // Same scaling step as the gallery branch. The output keeps the captured file's
                // name inside the image directory.
                String destinationPath = imageFolder.getAbsolutePath() + File.separator + capturedFile.getName();
                File destinationFile = new File(destinationPath);
                if (!destinationFile.getParentFile().exists())
                    destinationFile.getParentFile().mkdirs();
                try {
                    outStream = new FileOutputStream(destinationPath);
                    Bitmap bm1 = BitmapScaler.decodeScaledBitmap(capturedFile, 640, 480);
                    bm1.compress(compressFormat2, 50, outStream);
                } finally {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                }
                f = new File(destinationPath);

            } catch (IOException e) {
                e.printStackTrace();
                // On failure the path before this capture is restored, falling back to an empty
                // string when there was none, and nothing is uploaded.
                photoPath = previousPhotoPath != null ? previousPhotoPath : "";
                return;
            }

            // Scaling succeeded here, so f points at the scaled copy.
            photoPath = f.getAbsolutePath();

            doUpload(photoPath);
        } else if ((requestCode == 0x66) && (resultCode == Activity.RESULT_CANCELED)) {
            // A cancelled capture leaves an empty temp file behind but restores photoPath to the
            // value before the capture.
            photoPath = previousPhotoPath != null ? previousPhotoPath : "";
        }
    }

    /**
     * Sends the file as a multipart part named "files" under its own file name, together with the
     * stored token as a text/plain part. The callbacks read the photoPath field rather than this
     * parameter, and the two hold the same value when called from onActivityResult.
     */
    public final void doUpload(String photoPath) {
        ApiContainer.showTitledProgress(PHDActionTugas.this, "Mohon tunggu", "Mengupload gambar...");

        File photo = new File(photoPath);

        // The part's content type is multipart/form-data, not an image type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("files", photo.getName(), requestFile));
        RequestBody authToken = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));

        ApiClient.getUploadService().uploadPhd(authToken, list).enqueue(new Callback<phdReturnValue>() {

            @Override
            public void onFailure(Call<phdReturnValue> call, Throwable t) {
                // On a network failure the add button stays visible so the user can retry. The
                // alert tells the user the image is kept as a draft.
                setPhotoName(PHDActionTugas.this, ApiContainer.getFileName(PHDActionTugas.this.photoPath));
                addFollowUpImage.setVisibility(View.VISIBLE);
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(PHDActionTugas.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Gambar akan tersimpan di draft !", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }

                // The local copy is shown whether or not the server accepted it. Only success
                // hides the add button and shows the remove button.
                if (response.body() != null && response.body().isStatus()) {
                    //show image
                    setPhotoName(PHDActionTugas.this, ApiContainer.getFileName(PHDActionTugas.this.photoPath));
                    loadImage(PHDActionTugas.this, followUpImage, ApiContainer.getFileName(PHDActionTugas.this.photoPath), true);
                    addFollowUpImage.setVisibility(View.GONE);
                    removeImage.setVisibility(View.VISIBLE);
                } else {

                    setPhotoName(PHDActionTugas.this, ApiContainer.getFileName(PHDActionTugas.this.photoPath));
                    loadImage(PHDActionTugas.this, followUpImage, ApiContainer.getFileName(PHDActionTugas.this.photoPath), true);
                    addFollowUpImage.setVisibility(View.VISIBLE);
                    ApiContainer.showAlertPlain(PHDActionTugas.this, "Info", "Upload gagal.", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request codes 1 and 2 a denial only shows a toast, and a grant does nothing further,
        // so the user must tap the camera or gallery entry again.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(PHDActionTugas.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(PHDActionTugas.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * With isLocalFile true, url is a bare file name resolved against the image directory where
     * onActivityResult writes scaled copies. Otherwise it is resolved against the server's
     * "Mobile/PHD/" path. Both branches decode ARGB_8888, show a 20% thumbnail first, fade in, and
     * fall back to the placeholder and error drawables.
     */
    public static void loadImage(PHDActionTugas activity, ImageView image, String url, boolean isLocalFile) {

        // if this image is local file (from camera or gallery)
        if (isLocalFile) {
            Glide.with(activity).asBitmap()
                    .load(Uri.fromFile(new File(
                            new StringBuilder().append(DateFormatter.getImageDirectory()).append(File.separator).append(url).toString())))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.temp_placeholder_image)
                    .error(R.drawable.temp_picture_error)
                    .transition(GenericTransitionOptions.with(R.anim.temp_fade_in))
                    .thumbnail(0.2f)
                    .into(image);
        } else {
            Glide.with(activity).asBitmap()
                    .load(ApiUrls.fileUrl + "Mobile/PHD/" + url)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.temp_placeholder_image)
                    .error(R.drawable.temp_picture_error)
                    .transition(GenericTransitionOptions.with(R.anim.temp_fade_in))
                    .thumbnail(0.2f)
                    .into(image);

        }
    }

}
