/*
 * Records a follow-up for the person passed in the intent extras (nrp, nama, dept, week, periode),
 * with two OK/not-OK choices, remarks and an optional camera photo. Tapping the photo area checks
 * permissions and calls launchCamera. launchCamera calls createImageFile, which sets
 * tempPhotoPath. onActivityResult (request 111) then compresses that capture into the public
 * Pictures/1Pama folder and sets photoPath and fotoFileName. Save checks the remarks and asks for
 * confirmation. saveFollowUp then inserts or updates the local row keyed by pid with SUBMIT 0.
 * Submit syncs the unsent rows; on success it marks them 1 and offers the photo upload.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsSyncInpro;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.inpro.summary.ImageUploadCallback;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class InproDoFollowUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ambilFotoLayout is the take-photo placeholder and preFotoLayout the photo preview;
     * onActivityResult hides the first and shows the second after a successful capture.
     */
    public LinearLayout ambilFotoLayout, progressLayout, preFotoLayout;
    public Button saveButton, cancelButton;
    public EditText nrpInput, namaInput, deptInput, weekInput, tanggalInput, remarksInput;
    public RadioButton pendampinganOkButton, pendampinganNotOkButton, simulatorOkButton, simulatorNotOkButton;
    public SecurePreferences preferences;
    /**
     * tempPhotoPath is the full-size camera output in the app's own Pictures folder, set by
     * createImageFile and read back in onActivityResult. photoPath is the compressed copy that is
     * previewed, stored by name in the row and uploaded. pid keys the local row across repeated
     * saves.
     */
    public String nrp, nama, dept, week, header, periode, submitDate, photoPath, tempPhotoPath, district, pid;
    /**
     * fotoFileName is photoPath with the getImagePath() folder and its slash stripped, so the
     * preview click can rebuild the same path from it.
     */
    public String fotoFileName;
    public ImageView photoView;
    public TextView photoNameText;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes code and resources from an installed split module available to this activity; Play
        // Core needs this done in attachBaseContext.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_do_follow_up);

        //get pref
        preferences = new SecurePreferences(this);

        //get data
        Intent callingIntent = getIntent();
        // Missing extras come back as null; setText shows null as empty text, and periode goes
        // into the saved row unchanged.
        header = callingIntent.getStringExtra("header");
        nrp = callingIntent.getStringExtra("nrp");
        nama = callingIntent.getStringExtra("nama");
        dept = callingIntent.getStringExtra("dept");
        week = callingIntent.getStringExtra("week");
        periode = callingIntent.getStringExtra("periode");

        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        Button retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        LinearLayout failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        deptInput = findViewById(R.id.edt_dept);
        weekInput = findViewById(R.id.edt_week);
        tanggalInput = findViewById(R.id.edt_tanggal);
        pendampinganOkButton = findViewById(R.id.rb_pendampingan_ok);
        pendampinganNotOkButton = findViewById(R.id.rb_pendampingan_not_ok);
        simulatorOkButton = findViewById(R.id.rb_simulator_ok);
        simulatorNotOkButton = findViewById(R.id.rb_simulator_not_ok);
        ambilFotoLayout = findViewById(R.id.lnr_ambil_foto);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        photoView = findViewById(R.id.hasilFoto);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        remarksInput = findViewById(R.id.edt_remarks);
        photoNameText = findViewById(R.id.tv_nama_foto);

        //get date now
        nrpInput.setText(nrp);
        namaInput.setText(nama);
        deptInput.setText(dept);
        weekInput.setText(week);
        // Stamped once when the screen opens. The saved row takes tanggalInput's text, so it keeps
        // this time even though saveFollowUp recomputes submitDate.
        submitDate = DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm");
        // district comes from secure preferences and becomes the start of every photo file name
        // built in createImageFile.
        district = preferences.getString("district");
        tanggalInput.setText(submitDate);

        //set header / title
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        // pid is drawn once per onCreate as "ID_IO" plus DateFormatter.randomString(10).
        // saveFollowUp and Submit both filter on it, so saving twice from one screen updates the
        // same row instead of inserting a second one.
        pid = ViewUtils.newBuilder("ID_IO").append(DateFormatter.randomString(10)).toString();

        //event onclick
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        ambilFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Through API 32 (S_V2) the photo flow asks for CAMERA and WRITE_EXTERNAL_STORAGE;
                // newer releases ask only for CAMERA. In both branches launchCamera runs only when
                // requestPermissions returns true.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                    // Sampai Android 12L (API 32), minta akses kamera dan media eksternal
                    PermissionRequester mPermissionRequester = new PermissionRequester(InproDoFollowUpActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    String[] permissions = new String[] {
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    if (mPermissionRequester.requestPermissions(permissions)) {
                        launchCamera();
                    }
                } else {
                    // Akses kamera saja untuk pengguna di atas API 32
                    PermissionRequester mPermissionRequester = new PermissionRequester(InproDoFollowUpActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                    String[] permissions = new String[] {
                            android.Manifest.permission.CAMERA
                    };
                    if (mPermissionRequester.requestPermissions(permissions)) {
                        launchCamera(); // fitur kamera
                    }
                }
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String namaFilePhoto;
                if (!TextUtils.isEmpty(fotoFileName))
                    namaFilePhoto = fotoFileName;
                else
                    namaFilePhoto = "";

                // A null or empty fotoFileName means no photo has been taken yet, so the tap does
                // nothing.
                if (!TextUtils.isEmpty(namaFilePhoto)) {
                    StringBuilder sbPath = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sbPath);
                    // Rebuilds the same Pictures/1Pama/<fotoFileName> path that onActivityResult
                    // wrote; if that file is gone, the preview is skipped silently.
                    String path = sbPath.append(File.separator).append("1Pama/").append(namaFilePhoto).toString();
                    File files = new File(path);
                    if (files.exists()) {
                        photoPath = files.getAbsolutePath();
                        final Intent intent = new Intent(InproDoFollowUpActivity.this, PreviewImage.class);
                        ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), photoPath, intent, "urls");
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // take picture dengan kamera
    private void launchCamera() {
        // When no installed app handles ACTION_IMAGE_CAPTURE, resolveActivity returns null and the
        // tap has no visible effect.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException is rethrown as a RuntimeException, so it is not handled in this
                // activity.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException. With EXTRA_OUTPUT the camera app
                // writes the full image into that file, which onActivityResult later reads through
                // tempPhotoPath.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 111 is the request code that onActivityResult checks for.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    // Create the File where the photo should go
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        // The prefix is district, "_INPRO_", a yyyyMMdd_HHmmss stamp and "_". createTempFile puts
        // a generated number between the prefix and ".jpg", so two shots in the same second still
        // get distinct files.
        String imageFileName = ViewUtils.appendFour(new StringBuilder(), district, "_INPRO_", timeStamp, "_");

        // getExternalFilesDir is app-specific storage, and the raw capture placed there is only an
        // intermediate that onActivityResult recompresses.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Simpan path file temporer untuk diproses di onActivityResult
        tempPhotoPath = image.getAbsolutePath();
        return image;
    }

    // get lokasi path file temporer
    public static String getImagePath() {
        // Builds the public Pictures directory path plus separator plus "1Pama"; onActivityResult
        // writes compressed photos there, and fotoFileName is stripped against it.
        StringBuilder sbImagePath = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sbImagePath);
        return ViewUtils.appendTwo(sbImagePath, File.separator, "1Pama");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for request 111 is processed; on cancel the placeholder stays
        // visible and the empty temp file made before launch stays on disk.
        if (requestCode == 111 && resultCode == RESULT_OK){
            File pathdir;
                pathdir = new File(getImagePath());
                // mkdir creates only the last level; the parent check below calls mkdirs on the
                // same folder, which also creates missing ancestors.
                if (!pathdir.exists()) {
                    pathdir.mkdir();
                }
                try {
                    // A null tempPhotoPath makes this throw NullPointerException, which the outer
                    // catch only logs, leaving the photo area unchanged.
                    File imageFile = new File(tempPhotoPath );

                    //compres the image
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                    String filePath = getCacheDir().getPath() + File.separator + "images";

                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    // The compressed copy keeps the temp file's name, so that name is what later
                    // ends up in fotoFileName.
                    String outputFilePath = pathdir.getAbsolutePath() + File.separator + imageFile.getName();

                    File file = new File(outputFilePath);
                    File parent = file.getParentFile();
                    if (!parent.exists())
                        parent.mkdirs();

                    // 640 by 480 is the size handed to DateFormatter.decodeScaledBitmap, and the
                    // resulting bitmap is written as JPEG at quality 50.
                    int width = 640, height = 480;

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(outputFilePath);

                        //write the compressed bitmap at the destination specified by outputFilePath
                        DateFormatter
                                .decodeScaledBitmap(imageFile, width, height)
                                .compress(outputFormat, 50, out);
                    } finally {
                        // The stream is flushed and closed even when decoding or compressing
                        // throws; an error from flush or close also reaches the outer catch and is
                        // logged.
                        if (null != out) {
                            out.flush();
                            out.close();
                        }
                    }
                    photoPath = new File(outputFilePath).getAbsolutePath();
                    preFotoLayout.setVisibility(View.VISIBLE);
                    ambilFotoLayout.setVisibility(View.GONE);

                    // Removing getImagePath() plus "/" leaves the bare name, e.g.
                    // ".../Pictures/1Pama/X.jpg" becomes "X.jpg". This works because
                    // outputFilePath was built from that same folder.
                    fotoFileName = photoPath.replace(getImagePath() + "/", "");
                    photoNameText.setText(fotoFileName);
                    Glide.with(getApplicationContext()).load("file://" + photoPath).into(photoView);

                } catch (Exception e) {
                    Log.e("compressor", e.toString());
                }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Remarks is the only required field; unchosen radio pairs are saved as empty strings by
        // getRadioValue.
        if (id == R.id.btn_save){
            String msg = "";
            if (ViewUtils.isEditTextEmpty(remarksInput))
                msg = "Please enter remarks";

            if(!TextUtils.isEmpty(msg)) {
                ApiContainer.showSuccessDialog(InproDoFollowUpActivity.this, msg);
            } else {
                // saveFollowUp runs only after the user confirms with Yes.
                ApiContainer.showPromptDialog(InproDoFollowUpActivity.this, "Confirm", "Are you sure the data is correct?", "Yes", "No",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                saveFollowUp();
                            }
                        });
            }
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    /**
     * Writes the form into tbl_inpro_followup_fault. It updates the first row whose PID matches
     * pid, or inserts a new one, and calls Submit in both cases.
     */
    private void saveFollowUp() {
        submitDate = ViewUtils.formatNowWithPattern("yyyy-MM-dd HH:mm");
        // 0 marks the row and its image as not yet sent. Submit selects rows with SUBMIT 0 and
        // sets them to 1 only when the server accepts them, so rows from failed syncs remain as
        // drafts.
        Integer submit = 0;

        List<tbl_inpro_followup_fault> followUpList = SugarRecord.find(tbl_inpro_followup_fault.class, "PID = ?", pid);
        if (followUpList.size() > 0){
        //update data
            Log.d("INPRO : ", "update");
            // The update branch skips setPid because the found row already carries pid.
            tbl_inpro_followup_fault item = followUpList.get(0);

            item.setTanggal(tanggalInput.getText().toString());
            item.setNrp(nrpInput.getText().toString());
            item.setNama(namaInput.getText().toString());
            item.setDept(deptInput.getText().toString());
            item.setPeriode(periode);
            item.setWeek(weekInput.getText().toString());
            item.setRemarks(remarksInput.getText().toString());
            item.setPendampingan(getRadioValue(pendampinganOkButton, pendampinganNotOkButton));
            item.setSimulator(getRadioValue(simulatorOkButton, simulatorNotOkButton));
            // Only the file name of photoPath is stored; photoPath is still null when no photo was
            // taken.
            item.setPhoto(ApiContainer.getFileNameFromPath(photoPath));
            item.setInstruktur(preferences.getString("username"));
            item.setDistrict(district);
            item.setSubmit(submit);
            item.setSubmit_image(submit);
            item.save();
            Submit();
        } else {
            Log.d("INPRO : ", "insert");

            tbl_inpro_followup_fault item = new tbl_inpro_followup_fault();

            item.setPid(pid);
            item.setTanggal(tanggalInput.getText().toString());
            item.setNrp(nrpInput.getText().toString());
            item.setNama(namaInput.getText().toString());
            item.setDept(deptInput.getText().toString());
            item.setPeriode(periode);
            item.setWeek(weekInput.getText().toString());
            item.setRemarks(remarksInput.getText().toString());
            item.setPendampingan(getRadioValue(pendampinganOkButton, pendampinganNotOkButton));
            item.setSimulator(getRadioValue(simulatorOkButton, simulatorNotOkButton));
            item.setPhoto(ApiContainer.getFileNameFromPath(photoPath));
            item.setInstruktur(preferences.getString("username"));
            item.setDistrict(district);
            item.setSubmit(submit);
            item.setSubmit_image(submit);
            item.save();
            Submit();
        }
    }

    /**
     * Sends every local row with this pid and SUBMIT 0 in one ClsSyncInpro request authenticated
     * with the stored token. The call is asynchronous: Retrofit runs the callbacks later on the
     * main thread while progressLayout stays visible.
     */
    public final void Submit() {
        progressLayout.setVisibility(View.VISIBLE);
        List<tbl_inpro_followup_fault> followUpList = SugarRecord.find(tbl_inpro_followup_fault.class, "PID = ? AND SUBMIT = ?", pid, "0");
        Log.d("INPRO : ", String.valueOf(followUpList.size()));
        ClsSyncInpro clsSyncFollowUpInpro = new ClsSyncInpro();
        clsSyncFollowUpInpro.setList_t_followup_fault(followUpList);
        ServiceInpro.getClientInpro().SyncInproFollowUp(preferences.getString("token"), clsSyncFollowUpInpro).enqueue(new Callback<ClsSyncInpro>() {
            @Override
            public void onResponse(Call<ClsSyncInpro> call, Response<ClsSyncInpro> response) {
                if (response.isSuccessful()) {
                    // Rows are marked sent only when the body's status is true; a 2xx reply with
                    // status false or no body just hides the progress view without any message.
                    if (response.body() != null && response.body().isStatus() != false) {
                        // Flips the rows just sent for this pid to SUBMIT 1, so a later Submit
                        // does not send them again.
                        SugarRecord.executeQuery("UPDATE TBLINPROFOLLOWUPFAULT SET SUBMIT='1' WHERE SUBMIT = '0' AND PID = ? ", pid);
                        ApiContainer.showTitledMessage(InproDoFollowUpActivity.this,"Info", "Data berhasil tersimpan.. !");

                        // Pressing Yes on this dialog starts the photo upload; without a photo it
                        // only closes the dialog.
                        ApiContainer.showPromptDialog(InproDoFollowUpActivity.this, "Info", "Data berhasil tersimpan.. !", "Yes", "No",
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        String pathFilepdf = photoPath;
                                        if (pathFilepdf == null) {
                                            dialog.dismissWithAnimation();
                                            return;
                                        }

                                        progressLayout.setVisibility(View.VISIBLE);
                                        File filesPDF = new File(pathFilepdf);
                                        // The compressed photo becomes a file body. createFilePart
                                        // receives it with the part name "files", the empty part
                                        // list and "text/plain", and its result types the token
                                        // body. UploadMCMT then sends the token body with that
                                        // list.
                                        RequestBody reqFilesPDF = RequestBody.create(MediaType.parse("multipart/form-data"), filesPDF);
                                        ArrayList<MultipartBody.Part> stringBodyArrayFilePDF = new ArrayList<>();
                                        RequestBody filesPDFBody = RequestBody.create(ViewUtils.createFilePart(filesPDF, "files", reqFilesPDF, stringBodyArrayFilePDF, "text/plain"), preferences.getString("token"));
                                        // The upload result is handled by ImageUploadCallback.
                                        ServiceInpro.getClientFileInpro().UploadMCMT(filesPDFBody, stringBodyArrayFilePDF).enqueue(new ImageUploadCallback(InproDoFollowUpActivity.this));
                                    }
                                });
                    }
                    // Runs right after the dialogs are shown, so the progress view is hidden while
                    // they wait for a tap; pressing Yes shows it again.
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // A non-2xx response hides the progress view, as onFailure does.
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.showMessageDialog(InproDoFollowUpActivity.this, "Upload data gagal. Data tersimpan di draft..");
                }
            }

            @Override
            public void onFailure(Call<ClsSyncInpro> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion errors; the rows stay at
                // SUBMIT 0 and remain as drafts.
                progressLayout.setVisibility(View.GONE);
                ApiContainer.showMessageDialog(InproDoFollowUpActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Gambar akan tersimpan di draft !");
            }
        });
    }

    /**
     * Maps a pair of radio buttons to "IYA" when the first is checked, "TIDAK" when only the
     * second is, and "" when neither is.
     */
    public String getRadioValue(RadioButton okButton, RadioButton notOkButton){
        String value = "";
        if (okButton.isChecked()) {
            value = "IYA";
        } else if(notOkButton.isChecked()) {
            value = "TIDAK";
        }
        return value;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes the screen; super still runs for every item.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
