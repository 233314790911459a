/*
 * Shows one task loaded by its pid, lets the user attach a follow-up photo from the camera or the
 * gallery, and sends an approve or cancel action for the task. onCreate binds the views, wires the
 * click handlers and starts the detail request, whose callback is given this activity. A photo
 * path comes from createImageFile, is replaced by a compressed copy in the temp directory after
 * the camera or gallery result, and is then uploaded by doUpload and previewed by loadImage from
 * that same directory. photoPath is the state shared by these steps; onPause saves it and onResume
 * restores it. submitAction builds the request body from detailTugas and the form fields, choosing
 * fields by the task status.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.Manifest;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.mtbu.phd.model.phdDetailTugas;
import com.calnovik.general.mtbu.phd.model.phdParamApproval;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ImageResizer;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.phd.callback.PHDActionTugasCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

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
import java.util.Calendar;
import java.util.Date;

/**
 * Activity for acting on a single task. Most views and state are public fields so that outside
 * code, such as the detail callback, can fill them.
 */
public class PHDActionTugas extends AppCompatActivity {
    public String header;
    public SharedPreferences prefs;
    /**
     * Task detail read by submitAction and by the preview click handlers. No code in this class
     * assigns it, so it has to be set before those paths run.
     */
    public phdDetailTugas detailTugas;
    /**
     * Task id taken from the launching intent and sent with the detail request in onCreate.
     */
    public String pid;
    public LinearLayout masterLayout, dateLayout, atasanBarLayout, approvalBarLayout;
    public RelativeLayout loadingLayout, failedLayout,pickDateLayout;
    /**
     * Holds the date last picked in the date dialog, so reopening the picker starts from that date
     * instead of today.
     */
    public Calendar calendar;

    public TextView textNrp, textNama, textTglTrans, textDistrict, textDomisili, textGejala, textPredikat, textPicNrp, textPicNama, textDeptCode, textKeterangan, textScore, textStatus;
    public EditText editTglMasuk, editCatatan;
    public CardView cvAttachment;
    public ImageView ivAddAttachment, ivAddFollowUp, imageAttachment, imageFollowUp,ivRemove;

    /**
     * Request code for the storage permission request made from the gallery button;
     * onRequestPermissionsResult checks for it.
     */
    private static final int REQUEST_PERMISSION_READ_STORAGE = 2;
    /**
     * Request codes separate gallery results from camera results in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;
    /**
     * Permission name for image read access on API 33 and above, used in place of the older
     * storage permissions.
     */
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    /**
     * Path of the current follow-up photo. createImageFile sets it to the raw file,
     * onActivityResult replaces it with the compressed copy, a cancel sets it to null, and the
     * remove button sets it to an empty string.
     */
    public String photoPath=null;
    /**
     * Secure storage that keeps photoPath across pauses under the key phd_photopatch.
     */
    public SecurePreferences securePrefs;

    public String spareLabel, spareNote;
    public Button btnApprove, btnCancel;

    // Receives the follow-up file name after an upload attempt; nothing is stored.
    public static void keepFollowUpFileName(PHDActionTugas activity, String fileName) {
    }

    /**
     * Sends the approve (true) or cancel (false) action for the loaded task. The fields set depend
     * on the status: for S1 only the follow-up file name is added, for S2 only the note, and for
     * S3 both the note and the entry date.
     */
    public void submitAction(final boolean isApprove){
        ApiContainer.showSecondaryProgress(this, "Submitting Action Task");

        phdParamApproval paramApproval = new phdParamApproval();
        // The user id comes from the shared preferences as "username"; an empty string is sent
        // when it is missing.
        paramApproval.setNrp(prefs.getString("username", ""));

        if(detailTugas.getStatus().equalsIgnoreCase("S1")){
            // The follow-up file name is taken from the current photoPath, so this sends whatever
            // the last pick, upload or remove left in that field.
            paramApproval.setFile_follow_up(ApiContainer.getFileName(photoPath));
        }
        paramApproval.setPid(detailTugas.getPid());
        paramApproval.setStatus(detailTugas.getStatus());

        // Substring test on one string: "S2" and "S3" both match. Unlike the equalsIgnoreCase
        // checks around it, this test is case-sensitive.
        if("S2 S3".contains(detailTugas.getStatus())){
            paramApproval.setPesan(editCatatan.getText().toString());
        }

        if(detailTugas.getStatus().equalsIgnoreCase("S3")){
            // Parsed with the same yyyy-MM-dd pattern that the date picker uses to write the
            // field, so a picked date always parses in the same form.
            paramApproval.setTgl_masuk(ApiContainer.parseDate(editTglMasuk.getText().toString(), "yyyy-MM-dd"));
        }

        paramApproval.setApprove(isApprove);
        paramApproval.setTrans_date(detailTugas.getTrans_date());
        // The approval timestamp is the device clock at the moment of submission, not a date
        // chosen in the form.
        paramApproval.setDate_approve(new Date());

        String token = prefs.getString("token", "");
        Call<phd_mtbu_ReturnValue> call = ApiContainer.createAuthService().onActionPenggantian(token, paramApproval);

        call.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                try {
                    // Any exception from dismissing the progress dialog is swallowed, so the
                    // result alert is still shown.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }

                // Counts as success only when a body was returned and its status flag is true.
                // Otherwise the message shows the body's error text, or the HTTP code when there
                // is no body; for example a 500 with no body gives "Terjadi kesalahan. 500".
                if (response.body() != null && response.body().isStatus()) {
                    ApiContainer.showOkAlert(PHDActionTugas.this, "Sukses", response.body().getRemarks(), com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    ApiContainer.showAlertPlain(PHDActionTugas.this, "Problem", new StringBuilder("Terjadi kesalahan. ").append(response.body() != null ? response.body().getError() : String.valueOf(response.code())).toString(), R.drawable.temp_ic_warning);
                }
            }

            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }

                // A network failure shows a fixed message without details from the Throwable.
                ApiContainer.showAlertPlain(PHDActionTugas.this, "Problem", "Terjadi kesalahan.", R.drawable.temp_ic_warning);
            }
        });
    }

    /**
     * Creates an empty uniquely named .jpg in the app's external Pictures directory and records
     * its path in photoPath as a side effect. launchCamera depends on that side effect so that
     * onActivityResult can find the image the camera wrote.
     */
    public final File createImageFile() throws IOException {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String imageFileName = "PHD";

            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile adds a generated number between the "PHD" prefix and the ".jpg"
            // suffix, so repeated calls never reuse a name.
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            photoPath = imageFile.getAbsolutePath();

            return imageFile;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Opens the source chooser for the follow-up photo. The dialog cannot be cancelled by touching
     * outside it; it closes only through the close icon or after the camera or gallery is actually
     * started.
     */
    public void dialogPickImage(final View v) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_sap2);

        ImageView back = dialog.findViewById(R.id.close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to API 32 the camera path also asks for external storage write access; from
                // API 33 on, only camera permission is requested.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                    String[] perm = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    PermissionRequester requester = new PermissionRequester(PHDActionTugas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                    // The camera starts and the dialog closes only when request(...) returns true.
                    // Otherwise the dialog stays open so the user can tap again after granting.
                    if (requester.request(perm)) {
                        launchCamera(PHDActionTugas.this);
                        dialog.dismiss();
                    }
                } else {
                    String[] perm = {Manifest.permission.CAMERA};

                    PermissionRequester requester = new PermissionRequester(PHDActionTugas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                    if (requester.request(perm)) {
                        launchCamera(PHDActionTugas.this);
                        dialog.dismiss();
                    }
                }
            }
        });

        // Only photo sources are offered; the video option in the shared layout is hidden.
        dialog.findViewById(R.id.layoutVideo).setVisibility(View.GONE);
        dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage access (image read access from API 33 on) must already be granted before
                // the gallery opens.
                if (hasStoragePermission(PHDActionTugas.this)) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
                    dialog.dismiss();
                } else {
                    String[] perm = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                            ? new String[]{READ_MEDIA_IMAGES}
                            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The gallery is not opened after the permission is granted. The result
                    // handler does nothing on a grant, so the user has to tap the gallery button
                    // again.
                    ActivityCompat.requestPermissions(PHDActionTugas.this, perm, REQUEST_PERMISSION_READ_STORAGE);
                }
            }
        });

        dialog.show();
    }

    /**
     * Uploads the file at path as one multipart part named "files", with the session token sent as
     * a separate text part. The result controls which follow-up icons are visible.
     */
    public final void doUpload(String path) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
        // The token comes from shared preferences and defaults to an empty string when none is
        // stored.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));

        Call<phd_mtbu_ReturnValue> call = ApiClient.getUploadService().uploadPhdMtbu(token, parts);
        call.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }

                phd_mtbu_ReturnValue result = response.body();
                if (result != null && result.isStatus()) {
                    keepFollowUpFileName(PHDActionTugas.this, ApiContainer.getFileName(photoPath));
                    // The preview is loaded from the local temp directory (isTemp true), which is
                    // where onActivityResult wrote the compressed file, so it shows the local copy
                    // and not the server's.
                    loadImage(PHDActionTugas.this,imageFollowUp, ApiContainer.getFileName(photoPath),true);

                    ivAddFollowUp.setVisibility(View.GONE);
                    ivRemove.setVisibility(View.VISIBLE);
                } else {
                    keepFollowUpFileName(PHDActionTugas.this, ApiContainer.getFileName(photoPath));
                    loadImage(PHDActionTugas.this,imageFollowUp, ApiContainer.getFileName(photoPath),true);
                    // On a server-side failure the local preview is still shown, but the add icon
                    // stays visible so the user can pick again.
                    ivAddFollowUp.setVisibility(View.VISIBLE);
                    ApiContainer.showAlertPlain(PHDActionTugas.this, "Info", "Upload gagal.", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                // On a transport failure the preview is not reloaded. Only the add icon is shown
                // again, and the message says the image is kept as a draft.
                keepFollowUpFileName(PHDActionTugas.this, ApiContainer.getFileName(photoPath));

                ivAddFollowUp.setVisibility(View.VISIBLE);

                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {}

                ApiContainer.showAlertPlain(PHDActionTugas.this, "Info", "Gagal terhubung ke server. Gambar akan tersimpan di draft !", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    /**
     * True only when both the read and the write storage permission are granted; one of them alone
     * is not enough. From API 33 on, the image read permission is checked instead.
     */
    public static boolean hasStoragePermission(PHDActionTugas c) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return ContextCompat.checkSelfPermission(c, READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        int hasStoragePerm1 = ContextCompat.checkSelfPermission(c, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasStoragePerm2 = ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return hasStoragePerm1 == PackageManager.PERMISSION_GRANTED && hasStoragePerm2 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                // The gallery result is a content Uri, so its DATA column is queried to get a file
                // path that can be copied.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                // Any exception in this block, for example a missing column or a null cursor, is
                // caught below, and then no upload happens.
                String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();

                File tempdir = new File(DateFormatter.getTempDirectory());
                if (!tempdir.exists()) {
                    tempdir.mkdir();
                }
                File from = new File(picturePath);
                // createImageFile also sets photoPath, but that value is replaced with the
                // compressed path further down.
                File to = createImageFile();

                if (from.exists()) {
                    FileChannel src = new FileInputStream(from).getChannel();
                    FileChannel dst = new FileOutputStream(to).getChannel();
                    if (dst != null && src != null) {
                        // Copies the whole picked image into the new file so that resizing works
                        // on the app's own copy.
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                // The compressed copy uses the temp file's name, for example PHD123.jpg, so the
                // name given to doUpload and loadImage matches the file that was stored.
                String destinationPath = tempdir.getAbsolutePath() + File.separator + to.getName();
                File file = new File(destinationPath);
                // mkdirs on the parent creates the full temp path even when the earlier
                // single-level mkdir could not.
                file.getParentFile().mkdirs();

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    // Resized to 640x480 and written as JPEG at quality 50. The finally block
                    // flushes and closes the stream even when compress throws.
                    ImageResizer.resize(to, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                photoPath = new File(destinationPath).getAbsolutePath();
                doUpload(photoPath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_CANCELED) {
            // Clearing photoPath on cancel lets onResume, which runs after this, restore the path
            // last saved in onPause.
            photoPath = null;
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            //ambil gambar yg baru diambil dari camera

            File tempdir = new File(DateFormatter.getTempDirectory());
            if (!tempdir.exists()) {
                tempdir.mkdir();
            }

            // photoPath here is the file createImageFile made before launchCamera started the
            // camera, and the camera wrote its image into it.
            File to = new File(photoPath);
            File compressedFile = null;

            try {
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";

                String destinationPath = tempdir.getAbsolutePath() + File.separator + to.getName();

                File file = new File(destinationPath);
                file.getParentFile().mkdirs();

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    ImageResizer.resize(to, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                compressedFile = new File(destinationPath);
            } catch (IOException e) {
                e.printStackTrace();
                // If compression fails, nothing is uploaded and photoPath keeps the path of the
                // uncompressed camera file.
                return;
            }

            photoPath = compressedFile.getAbsolutePath();
            doUpload(photoPath);
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_action_tugas);

        header = getIntent().getStringExtra("header");
        // Preferences named "opage" supply the token and username used by every request in this
        // activity.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs= new SecurePreferences(PHDActionTugas.this);
        pid= getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        calendar= Calendar.getInstance();
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnCancel = findViewById(R.id.btn_cancel);
        btnApprove = findViewById(R.id.btn_setujui);
        masterLayout = findViewById(R.id.lnr_master);
        dateLayout = findViewById(R.id.lnr_tanggal);
        atasanBarLayout = findViewById(R.id.lnr_bar_atasan);
        approvalBarLayout = findViewById(R.id.lnr_bar_approval);

        textNrp = findViewById(R.id.txt_nrp);
        textNama = findViewById(R.id.txt_nama);
        textTglTrans = findViewById(R.id.txt_tgl_trans);
        textDistrict = findViewById(R.id.txt_district);
        textDomisili = findViewById(R.id.txt_domisili);
        textGejala = findViewById(R.id.txt_gejala);
        textPredikat = findViewById(R.id.txt_predikat);
        TextView txt_tgl_approve = findViewById(R.id.txt_tgl_approve);
        textPicNrp = findViewById(R.id.txt_pic_nrp);
        textPicNama = findViewById(R.id.txt_pic_nama);
        textDeptCode = findViewById(R.id.txt_dept_code);
        textKeterangan = findViewById(R.id.txt_keterangan);
        textScore = findViewById(R.id.txt_score);
        textStatus = findViewById(R.id.txt_status);

        TextView textNrpAtasan = findViewById(R.id.txt_nrp_atasan);
        TextView textNamaAtasan = findViewById(R.id.txt_nama_atasan);
        TextView textDepartemenAtasan = findViewById(R.id.txt_departemen_atasan);
        TextView textJabatanAtasan = findViewById(R.id.txt_jabatan_atasan);

        editTglMasuk =  findViewById(R.id.tgl_masuk);
        editCatatan =  findViewById(R.id.et_catatan);

        ivAddAttachment = findViewById(R.id.iv_add_attachment);
        imageAttachment = findViewById(R.id.imageAttachment);
        ivAddFollowUp = findViewById(R.id.iv_add_followUp);
        imageFollowUp = findViewById(R.id.imageFollowUp);
        ivRemove = findViewById(R.id.remove);
        pickDateLayout = findViewById(R.id.pickTglMulai);
        cvAttachment = findViewById(R.id.cv_attchment);
        CardView cvFollowUp = findViewById(R.id.cv_followUpfile);

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        editTglMasuk.setText(ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd"));
                    }

                };

                new DatePickerDialog(PHDActionTugas.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        ivAddFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPickImage(view);
            }
        });
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string, not null, marks the photo as removed. onResume only restores
                // when photoPath is null, so the removal survives a pause, and onPause saves the
                // empty value.
                photoPath = "";
                loadImage(PHDActionTugas.this, imageFollowUp, ApiContainer.getFileName(photoPath),true);
                ivAddFollowUp.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.GONE);
            }
        });

        imageFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iv = new Intent(PHDActionTugas.this, ImageViewBanner.class);
                iv.putExtra("header", "Preview");
                // The preview uses the follow-up file name stored on the server detail, not the
                // local photoPath, so a newly uploaded photo shows here only after the detail
                // holds its name.
                iv.putExtra("urls", new StringBuilder()
                        .append(ApiUrls.baseUrl)
                        .append("Mobile/PHD/")
                        .append(detailTugas.getFile_follow_up().trim()).toString());
                startActivity(iv);
            }
        });

        imageAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iv = new Intent(PHDActionTugas.this, ImageViewBanner.class);
                iv.putExtra("header", "Preview");
                iv.putExtra("urls", new StringBuilder()
                        .append(ApiUrls.baseUrl)
                        .append("Mobile/PHD/")
                        .append(detailTugas.getAssesment_attachment().trim()).toString());
                startActivity(iv);
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAction(true);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAction(false);
            }
        });



        // Only the loading layout is visible until the detail callback changes the layouts.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getDetailPHD(token, pid)
                .enqueue(new PHDActionTugasCallback(PHDActionTugas.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow just closes the activity. Other items are passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is not one of this class's constants. For it and for the storage code, only
            // the first result is checked, and a denial only shows a toast.
            case 1:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PERMISSION_READ_STORAGE:
                // A grant needs no action here because the gallery button checks permissions again
                // on the next tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Starts the camera only if some activity can handle the capture intent and the target file
     * could be created. In any other case nothing happens and no result arrives.
     */
    public static void launchCamera(PHDActionTugas demoSapMainActivity2) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(demoSapMainActivity2.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = demoSapMainActivity2.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority has to match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(demoSapMainActivity2, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result comes back under REQUEST_TAKE_PHOTO, with the image already written
                // to the file whose path createImageFile stored in photoPath.
                demoSapMainActivity2.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores only when there is no current value, so a path set during this session is not
        // overwritten by the saved one.
        if (photoPath == null) {
            photoPath = securePrefs.getString("phd_photopatch");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A null path is not saved, so a cancel does not erase the last stored path.
        if (photoPath != null) {
            securePrefs.putString2("phd_photopatch", photoPath);
        }
    }

    /**
     * Loads fileName into imageView as a bitmap. With isTemp false it loads from the server's PHD
     * folder; with isTemp true it loads from the local temp directory where compressed photos are
     * written. Both branches use the same placeholder, error image, fade-in and 20% thumbnail.
     */
    public static void loadImage(PHDActionTugas context, final ImageView imageView, String fileName, boolean isTemp) {
        if(!isTemp){
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap();

            request.load(ApiUrls.baseUrl + "Mobile/PHD/" + fileName);
            request.format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.temp_placeholder_image)
                    .error(R.drawable.temp_picture_error)
                    .transition(GenericTransitionOptions.with(R.anim.temp_fade_in))
                    .thumbnail(0.2f)
                    .into(imageView);

        }else{
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap();

            // Builds a file Uri in the temp directory from the bare name, so fileName has to be
            // the name of a file written there by onActivityResult.
            request.load(Uri.fromFile(new File(DateFormatter.getTempDirectory() + File.separator + fileName)));

            request.format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.temp_placeholder_image)
                    .error(R.drawable.temp_picture_error)
                    .transition(GenericTransitionOptions.with(R.anim.temp_fade_in))
                    .thumbnail(0.2f)
                    .into(imageView);
        }

    }
}
