/*
 * Runs a health self-assessment form. onCreate binds the radio groups, the symptom check boxes and
 * an attachment row, and the submit button copies the chosen answers into a
 * phd_param_input_assesment that submitData posts with the stored token. A photo comes from the
 * camera (request 102) or the gallery (request 101). onActivityResult scales and recompresses it
 * into the image directory, and doUpload sends it; the upload callback stores its file name in
 * attachmentPath, which the next submit sends as Q4. imagePath is shared by capture, compression
 * and upload, and the saved instance state keeps it across recreation.
 */
package com.calnovik.general.baya.phd.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.orm.SugarRecord;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.general.baya.phd.model.phd_param_input_assesment;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.phd.phdUserInfo;

import app.util.ApiContainer;
import h.x.i.l6.d.assesment.AssesmentSubmitCallback;
import h.x.i.l6.d.assesment.CameraPermissionClick;
import h.x.i.l6.d.assesment.DismissClick;
import h.x.i.l6.d.assesment.StoragePermissionClick;
import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDSelfAssesment extends AppCompatActivity {
    /**
     * One group per single-choice question; Q4 is the photo and Q7 the check boxes, so neither has
     * a group.
     */
    public RadioGroup groupQ1, groupQ2, groupQ3, groupQ5, groupQ6, groupQ8, groupQ9;
    /**
     * Assigned only during submit, from each group's checked id, and only their label text is
     * read.
     */
    public RadioButton selectedQ1Radio, q2SudahRadio, q3Radio, q5Radio, q6Radio, q8Radio, q9Radio;
    /**
     * Their label texts, not any ids, become the Q7 string, so changing a label changes what is
     * sent.
     */
    public CheckBox feverCheck, soreThroatCheck, runnyNoseCheck, sneezeCheck, breathlessCheck, normalCheck;
    public LinearLayout attachmentLayout, historyLayout, buttonLayout;
    public ImageView removeAttachmentButton, historyButton;
    public TextView attachmentNameText, nameText, infoText;
    public EditText q1sInput;
    public phdUserInfo userInfo;
    public phd_param_input_assesment inputParams;

    /**
     * Absolute path of the photo in progress: set by createImageFile, replaced by the compressed
     * copy, cleared when a pick or capture is cancelled, and read again by the upload callback.
     */
    public String imagePath;

    /**
     * attachmentPath holds only a file name taken from imagePath by the upload callback, or null
     * when no photo is attached.
     */
    public String q1Answer, q1sAnswer, symptoms, attachmentPath, username;
    /**
     * Each is true only when the chosen button's text matches the expected word; any other label
     * gives false.
     */
    public boolean q2Answer, q3Answer, q5Answer, q6Answer, q8Answer, q9Answer;
    public Calendar calendar;
    public SecurePreferences securePrefs;
    /**
     * prefs is the private "opage" store and supplies the token for upload and submit, while the
     * dashboard links read pid_user and token from securePrefs.
     */
    public SharedPreferences prefs;

    /**
     * Taken from the launching intent's "header" extra and used as the action bar title; null
     * leaves no title text.
     */
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdself_assesment);
        // Restoring the path lets a camera result that arrives after the activity was recreated
        // still find the captured file.
        if (savedInstanceState != null)
            imagePath = savedInstanceState.getString("imagePath");

        securePrefs = new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent=getIntent();
        header=intent.getStringExtra("header");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        // Falls back to an empty string when no username was stored.
        username = prefs.getString("username", "");

        historyButton = findViewById(R.id.iv_history);

        // At least one phdUserInfo row must be stored; the first one supplies NRP and district for
        // every submit, and with none get(0) throws IndexOutOfBoundsException during onCreate.
        userInfo = SugarRecord.listAll(phdUserInfo.class).get(0);
        calendar = Calendar.getInstance();
        // This time is refreshed again right before each submit, so the value set here is not what
        // gets sent.
        calendar.setTime(new Date());

        groupQ1 = findViewById(R.id.q1);
        q1sInput = findViewById(R.id.edt_q1s);
        groupQ2 = findViewById(R.id.q2);
        groupQ3 = findViewById(R.id.q3);
        groupQ5 = findViewById(R.id.q5);
        groupQ6 = findViewById(R.id.q6);
        groupQ8 = findViewById(R.id.q8);
        groupQ9 = findViewById(R.id.q9);
        feverCheck = findViewById(R.id.chk_suhu);
        soreThroatCheck = findViewById(R.id.chk_radang);
        runnyNoseCheck = findViewById(R.id.chk_pilek);
        sneezeCheck = findViewById(R.id.chk_bersin);
        breathlessCheck = findViewById(R.id.chk_sesak);
        normalCheck = findViewById(R.id.chk_normal);
        attachmentLayout = findViewById(R.id.lnr_attachment);
        historyLayout = findViewById(R.id.lnr_history);
        buttonLayout = findViewById(R.id.lnr_button);
        removeAttachmentButton = findViewById(R.id.iv_remove_attachment);
        attachmentNameText = findViewById(R.id.tv_file_name_attachment);
        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);


        nameText.setText(getIntent().getStringExtra("nama"));
        infoText.setText(getIntent().getStringExtra("info_user"));

        // Opens the dashboard with the pid_user and token values appended as query parameters;
        // historyLayout builds the same URL and header.
        historyButton.setOnClickListener((view) -> {
            Intent webIntent = new Intent(PHDSelfAssesment.this, WebViewActivity.class);

            StringBuilder builder = new StringBuilder();
            builder.append(ApiUrls.reportUrl + "DashboardPHD?user=");
            builder.append(securePrefs.getString("pid_user"));
            builder.append("&token=");
            builder.append(securePrefs.getString("token"));

            webIntent.putExtra("urls", builder.toString());
            webIntent.putExtra("header","Log Assesment Pribadi");
            startActivity(webIntent);
        });

        // The label text doubles as state: the photo dialog opens only while it reads "Lampirkan",
        // so once refreshAttachmentLabel shows a file name, taps do nothing until the remove
        // button resets it.
        attachmentLayout.setOnClickListener((view) -> {
            if(attachmentNameText.getText().toString().equalsIgnoreCase("Lampirkan"))
                AttachmentPhoto();

        });

        removeAttachmentButton.setOnClickListener((view) -> {
            // Resetting the label to "Lampirkan" is what lets the picker open again, and
            // attachmentPath is cleared so no file name is sent as Q4.
            attachmentPath = null;
            attachmentNameText.setText("Lampirkan");
            removeAttachmentButton.setVisibility(View.GONE);
        });

        // Ticking normal clears the five symptom boxes. Ticking a symptom afterwards leaves normal
        // ticked, and the submit code then sends only the normal text.
        normalCheck.setOnClickListener((view) -> {
            if (normalCheck.isChecked()) {
                feverCheck.setChecked(false);
                soreThroatCheck.setChecked(false);
                runnyNoseCheck.setChecked(false);
                sneezeCheck.setChecked(false);
                breathlessCheck.setChecked(false);
            }
        });

        historyLayout.setOnClickListener((view) -> {
            Intent webIntent = new Intent(PHDSelfAssesment.this, WebViewActivity.class);

            StringBuilder builder = new StringBuilder();
            builder.append(ApiUrls.reportUrl + "DashboardPHD?user=");
            builder.append(securePrefs.getString("pid_user"));
            builder.append("&token=");
            builder.append(securePrefs.getString("token"));

            webIntent.putExtra("urls", builder.toString());
            webIntent.putExtra("header","Log Assesment Pribadi");
            startActivity(webIntent);
        });

        buttonLayout.setOnClickListener((view) -> {
            // Every radio group except those for Q4 and Q7 needs a choice, and at least one box
            // must be ticked; the Q1s text and the photo are optional.
            boolean isChecked = groupQ1.getCheckedRadioButtonId() != -1
                    && groupQ2.getCheckedRadioButtonId() != -1
                    && groupQ3.getCheckedRadioButtonId() != -1
                    && groupQ5.getCheckedRadioButtonId() != -1
                    && groupQ6.getCheckedRadioButtonId() != -1
                    && groupQ8.getCheckedRadioButtonId() != -1
                    && groupQ9.getCheckedRadioButtonId() != -1
                    && (feverCheck.isChecked()
                    || soreThroatCheck.isChecked()
                    || runnyNoseCheck.isChecked()
                    || sneezeCheck.isChecked()
                    || breathlessCheck.isChecked()
                    || normalCheck.isChecked());

            if (isChecked) {
                Log.i("TEST", "onClick: true");
                selectedQ1Radio = findViewById(groupQ1.getCheckedRadioButtonId());
                q1Answer = selectedQ1Radio.getText().toString();
                q1sAnswer = q1sInput.getText().toString();

                q2SudahRadio = findViewById(groupQ2.getCheckedRadioButtonId());
                // Q2 compares with "Sudah", ignoring case, while Q3, Q5, Q6, Q8 and Q9 compare
                // with "Ya".
                q2Answer = q2SudahRadio.getText().toString().equalsIgnoreCase("Sudah");

                q3Radio = findViewById(groupQ3.getCheckedRadioButtonId());
                q3Answer = q3Radio.getText().toString().equalsIgnoreCase("Ya");

                q5Radio = findViewById(groupQ5.getCheckedRadioButtonId());
                q5Answer = q5Radio.getText().toString().equalsIgnoreCase("Ya");

                q6Radio = findViewById(groupQ6.getCheckedRadioButtonId());
                q6Answer = q6Radio.getText().toString().equalsIgnoreCase("Ya");

                q8Radio = findViewById(groupQ8.getCheckedRadioButtonId());
                q8Answer = q8Radio.getText().toString().equalsIgnoreCase("Ya");

                q9Radio = findViewById(groupQ9.getCheckedRadioButtonId());
                q9Answer = q9Radio.getText().toString().equalsIgnoreCase("Ya");

                // the symptoms of this submit, joined by "|"
                symptoms = "";
                if (feverCheck.isChecked())
                    symptoms += "|" + feverCheck.getText().toString();
                if (soreThroatCheck.isChecked())
                    symptoms += "|" + soreThroatCheck.getText().toString();
                if (runnyNoseCheck.isChecked())
                    symptoms += "|" + runnyNoseCheck.getText().toString();
                if (sneezeCheck.isChecked())
                    symptoms += "|" + sneezeCheck.getText().toString();
                if (breathlessCheck.isChecked())
                    symptoms += "|" + breathlessCheck.getText().toString();
                // Worked example: with fever and sneeze ticked the string is "|A|B", and
                // substring(1) drops the leading bar to give "A|B". A ticked normal box replaces
                // the whole list with its own text. The validation above guarantees that, without
                // normal, at least one symptom was appended, so substring never runs on an empty
                // string.
                if (normalCheck.isChecked())
                    symptoms = normalCheck.getText().toString();
                else symptoms = symptoms.substring(1);

                inputParams = new phd_param_input_assesment();
                // A new random pid is made on every tap, so two taps send two payloads with
                // different pids.
                inputParams.setPid(UUID.randomUUID().toString());
                inputParams.setNrp(userInfo.getNrp());
                inputParams.setDistrict(userInfo.getDistrik());
                // Resetting the calendar here makes trans_date the day of the submit, as eight
                // digits year-month-day, rather than the day the screen was opened.
                calendar.setTime(new Date());
                inputParams.setTrans_date(ApiContainer.formatDateText(calendar.getTime(), "yyyyMMdd"));
                inputParams.setQ1(q1Answer);
                inputParams.setQ1s(q1sAnswer);
                inputParams.setQ2(q2Answer);
                inputParams.setQ3(q3Answer);
                // Null when nothing was uploaded or after the remove button cleared it.
                inputParams.setQ4(attachmentPath);
                inputParams.setQ5(q5Answer);
                inputParams.setQ6(q6Answer);
                inputParams.setQ7(symptoms);
                inputParams.setQ8(q8Answer);
                inputParams.setQ9(q9Answer);

                submitData(inputParams);
            } else {
                // Nothing is sent; the alert is the only feedback.
                ApiContainer.showAlertPlain(this, "Info", "Pastikan semua terisi!", com.calnovik.onepama.R.drawable.ic_info);
                Log.i("TEST", "onClick: false");
            }
        });

        attachmentNameText.setOnClickListener((view) -> {

        });
    }

    /**
     * Does nothing when no app can handle the capture intent. The target file is created first, so
     * imagePath already points at it before the camera writes there; if creating it fails, a toast
     * shows and no camera is launched.
     */
    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File file = null;
            try {
                file = this.createImageFile();
            } catch (IOException e) {
                Toast.makeText(this, "Gagal membuat file gambar", Toast.LENGTH_SHORT).show();
            }
            if (file != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", file));
                this.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * File.createTempFile puts a unique run of characters between "PHD" and ".jpg" inside the
     * app's external pictures directory. As a side effect the method overwrites imagePath, which
     * both the camera and the gallery flows rely on.
     */
    public final File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = sdf.format(new Date());
        String prefixName = "PHD" ;
        String suffix = ".jpg";

        File files = null;
        files = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(prefixName, suffix, files);

        imagePath = image.getAbsolutePath();

        return image;
    }

    public void pickFromGallery() {
        // The result comes back to onActivityResult under request code 101.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileOutputStream outputStream = null;

        // Gallery branch: resolves the picked item's file path from the DATA column, copies that
        // file into a fresh temp file, then writes a scaled JPEG copy into the image directory and
        // uploads it.
        if (requestCode == 101 && resultCode ==  this.RESULT_OK && data != null) {
            try {
                String path = "";

                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }

                // mkdir creates only the last level of the directory; the parent check further
                // down uses mkdirs for the full output path.
                File i = new File(DateFormatter.getImageDirectory());
                if (!i.exists()) {
                    i.mkdir();
                }
                path = picturePath;


                File source = new File(path);
                // Creating dst also moves imagePath to this temp copy until the compressed path
                // replaces it below.
                File dst = createImageFile();
                // When the resolved path does not exist, nothing is copied and dst stays an empty
                // file that is still passed to decoding.
                if (source.exists()) {
                    FileChannel src = new FileInputStream(source).getChannel();
                    FileChannel dest1 = null;
                    try {
                        dest1 = new FileOutputStream(dst).getChannel();
                        if (dest1 != null && src != null)
                            dest1.transferFrom(src, 0, src.size());
                    } finally {
                        if (src != null)
                            src.close();
                        if (dest1 != null)
                            dest1.close();
                    }
                }

                String tempPath = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat var = Bitmap.CompressFormat.JPEG;

                // The output keeps the temp file's name, so it lands in the image directory under
                // a name of the form PHD…jpg.
                String outputPath = i.getAbsolutePath() + File.separator + dst.getName();
                File file = new File(outputPath);
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                try {
                    outputStream = new FileOutputStream(outputPath);
                    // The image is decoded with bounds 640 and 480, then written as JPEG at
                    // quality 50 out of 100.
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(dst, 640, 480);

                    bitmap.compress(var, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                // The upload starts only after the compressed file has been flushed and closed.
                path = new File(outputPath).getAbsolutePath();
                imagePath = path;
                doUpload(path);


            } catch (Exception e) {
                // Any failure in the gallery branch is only printed; no upload runs and the
                // attachment label stays unchanged.
                e.printStackTrace();
            }
        } else {
            if (requestCode == 101) {
                if (resultCode == this.RESULT_CANCELED) {
                    // A cancelled pick drops the path, so a later upload callback cannot refer to
                    // it.
                    imagePath = null;
                }
            }
        }

        // Camera branch: imagePath was set by createImageFile in takePhoto, and restored from
        // saved state if the activity was recreated, and the camera wrote the full-size image
        // there.
        if (requestCode == 102 && resultCode ==  this.RESULT_OK) {
            String tempPath;
            File tempImage;
            File compressedImage = null;

            File i = new File(DateFormatter.getImageDirectory());
            if (!i.exists()) {
                i.mkdir();
            }
            tempImage = new File(imagePath);

            try {

                tempPath = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat var = Bitmap.CompressFormat.JPEG;

                // The compressed copy takes the same file name inside the image directory; the
                // full-size capture stays in the pictures directory.
                String outputPath = i.getAbsolutePath() + File.separator + tempImage.getName();
                File file = new File(outputPath);
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }


                try {
                    outputStream = new FileOutputStream(outputPath);
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(tempImage, 640, 480);

                    bitmap.compress(var, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                compressedImage = new File(outputPath);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException skips the upload and leaves imagePath pointing at the
                // uncompressed capture.
                return;
            }

            // If compression threw, the handler has already returned above.
            imagePath = compressedImage.getAbsolutePath();
            doUpload(imagePath);
        } else{
            if(requestCode==102){
                if (resultCode ==  this.RESULT_CANCELED){
                    imagePath=null;
                }
            }
        }
    }

    /**
     * Shows a progress dialog, then sends one multipart part named "files", carrying the file
     * under its own name, plus the token from prefs as a text/plain body. Retrofit delivers the
     * result on the main thread, so the callbacks can update views directly.
     */
    public final void doUpload(String filePath) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        RequestBody file = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                new File(filePath)
        );
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", new File(filePath).getName(), file));
        RequestBody fullName = RequestBody.create(
                MediaType.parse("text/plain"),
                prefs.getString("token", ""));

        Call<phdReturnValue> fileUploadResultCall = ApiClient.getUploadService()
                .uploadPhd(
                        fullName,
                        parts
                );

        fileUploadResultCall.enqueue(new Callback<phdReturnValue>() {
            @Override
            public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
                try {
                    // Dismissal is wrapped in try/catch so a missing or already closed progress
                    // dialog cannot stop the label update below.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // A response with an empty body takes the failure branch; attachmentPath is set on both
                // branches, so a failed upload still marks the file as attached, kept as draft.
                if (response.body() != null && response.body().isStatus()) {
                    // The name comes from imagePath as it stands when the response arrives, not
                    // from the filePath argument.
                    attachmentPath = ApiContainer.getFileName(imagePath);
                    refreshAttachmentLabel();
                } else {
                    attachmentPath = ApiContainer.getFileName(imagePath);
                    refreshAttachmentLabel();
                    ApiContainer.showAlertPlain(
                            PHDSelfAssesment.this,
                            "Info",
                            "Upload gagal. Gambar akan tersimpan di draft !",
                            com.calnovik.onepama.R.drawable.ic_info
                    );
                }
            }

            @Override
            public void onFailure(Call<phdReturnValue> call, Throwable throwable) {

                // A transport failure is handled like an unsuccessful status: the name is kept and
                // the label is updated before the alert shows.
                attachmentPath = ApiContainer.getFileName(imagePath);
                refreshAttachmentLabel();
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showAlertPlain(
                        PHDSelfAssesment.this,
                        "Info",
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Gambar akan tersimpan di draft !",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    /**
     * Showing the file name also stops the attachment row from opening the picker, and reveals the
     * remove button that undoes this.
     */
    public void refreshAttachmentLabel() {
        attachmentNameText.setText(attachmentPath);
        removeAttachmentButton.setVisibility(View.VISIBLE);
    }

    public void submitData(phd_param_input_assesment inputParams) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Submit Assesment...");

        // The token comes from the "opage" preferences. AssesmentSubmitCallback is built with this
        // activity and receives the response of the progress-backed call.
        Call<phdReturnValue> insertPhdReturnValueCall = ApiClient.getPhdService().submitAssessment(
                prefs.getString("token", ""),
                inputParams
        );

        insertPhdReturnValueCall.enqueue(new AssesmentSubmitCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result branch can still locate the captured file after recreation.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 are handled alike: a toast shows when the result array is empty or
        // the first permission was denied; a grant does nothing further here.
        switch (requestCode) {
            case 1:
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the photo source dialog, which cannot be dismissed by back press or outside touch.
     * The close, camera and gallery views each get a listener built from this activity and the
     * dialog, and the video row is hidden so only photo sources show.
     */
    private void AttachmentPhoto() {
        final Dialog dialog = new Dialog(this);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_sap2);

        ImageView dialogButton = dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new DismissClick(this, dialog));
        View cameraAttachment = dialog.findViewById(R.id.camera);
        cameraAttachment.setOnClickListener(new CameraPermissionClick(this, dialog));

        View videoView = dialog.findViewById(R.id.layoutVideo);

        videoView.setVisibility(View.GONE);

        View galeryAttachment = dialog.findViewById(R.id.galery);
        galeryAttachment.setOnClickListener(new StoragePermissionClick(this, dialog));

        dialog.show();
    }
}
