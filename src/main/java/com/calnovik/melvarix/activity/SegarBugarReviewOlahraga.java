/*
 * Shows one exercise record as a read-only review form, filled from the launching Intent's extras:
 * NRP, name, date, start and stop times, sport type and a photo file name. onCreate fills and
 * disables the inputs and hides the pickers and the submit button. It loads the stored photo from
 * the file server with Picasso and shows exactly one sport icon matching the spinner's single
 * entry. onActivityResult handles request codes 101 (picked image) and 102 (camera result): each
 * rescales the image to a JPEG in the directory from DateFormatter.getImageDirectory and then
 * calls doUpload, which posts the file with the stored token. beforePhotoPath and captureMode are
 * state shared by createImageFile, onActivityResult, doUpload and insertSegarBugar, and they are
 * carried across recreation through the saved instance state.
 */
package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import app.melvarix.ui.SegarBugarReviewCallback;
import app.melvarix.ui.SegarBugarReviewClickListener;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SegarBugarReviewOlahraga extends AppCompatActivity {

    public EditText dateEdit, stopTimeEdit;
    public RelativeLayout datePickerLayout, startTimeLayout, stopTimeLayout;
    public EditText startTimeEdit;
    public Spinner sportSpinner;
    /**
     * Only the value "before" makes createImageFile, onActivityResult and doUpload record or show
     * a photo. It is saved and restored under the key "modeCapture".
     */
    public String captureMode;
    public ImageView pingPongIcon, runningIcon, gymIcon, golfIcon, badmintonIcon, tennisIcon, defaultSportIcon, treadmillIcon;
    public ImageView beforeImageView;
    /**
     * Absolute path of the current photo file. It is set by createImageFile, replaced by the
     * compressed copy in onActivityResult, shown by doUpload on success, reduced to a file name by
     * insertSegarBugar, and cleared when the camera result is cancelled.
     */
    public String beforePhotoPath;
    public TextView photoLabel;

    public TextView nrpText, namaText;


    /**
     * One instance is shared by the date picker and both time pickers. Each dialog writes its
     * fields into it, so the hour and minute last chosen in either time picker seed the next time
     * dialog.
     */
    public Calendar calendar;

    public Button submitButton;
    /**
     * Supplies the "token" value sent with both the image upload and the record insert.
     */
    public SecurePreferences securePreferences;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segar_bugar_olahraga_create);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Review Olahraga");
        }

        securePreferences = new SecurePreferences(this);


        // Starts at the current date and time, which the picker dialogs show as their initial
        // values.
        calendar = Calendar.getInstance();
        LinearLayout lnrFotoSegar = findViewById(R.id.lnr_foto);


        nrpText = findViewById(R.id.txt_nrp);
        photoLabel = findViewById(R.id.txt_foto);

        photoLabel.setText("Foto Olahraga");
        // Missing extras come back as null, and TextView.setText shows null as empty text.
        nrpText.setText(getIntent().getStringExtra("nrp"));
        namaText = findViewById(R.id.txt_nama);
        namaText.setText(getIntent().getStringExtra("nama"));
        dateEdit = findViewById(R.id.edttglawal);
        dateEdit.setText(getIntent().getStringExtra("tanggal"));
        submitButton = findViewById(R.id.btn_submit);
        // The submit button and the date picker row start hidden. Their listeners below only take
        // effect if the views are made visible again.
        submitButton.setVisibility(View.GONE);
        datePickerLayout = findViewById(R.id.datePick1);
        datePickerLayout.setVisibility(View.GONE);
        startTimeLayout = findViewById(R.id.clockPickawal);
        stopTimeLayout = findViewById(R.id.clockPickakhir);
        sportSpinner = findViewById(R.id.spn_jenis_olahraga);
        startTimeEdit = findViewById(R.id.edt_waktu_start);
        startTimeEdit.setText(getIntent().getStringExtra("waktustart"));
        // Both time fields are disabled and their picker rows are hidden further down, so the
        // times from the extras cannot be edited.
        startTimeEdit.setEnabled(false);
        stopTimeEdit = findViewById(R.id.edt_waktu_stop);
        stopTimeEdit.setText(getIntent().getStringExtra("waktustop"));
        stopTimeEdit.setEnabled(false);

        tennisIcon = findViewById(R.id.tenis);
        badmintonIcon = findViewById(R.id.bultang);
        pingPongIcon = findViewById(R.id.pingpong);
        runningIcon = findViewById(R.id.lari);
        treadmillIcon = findViewById(R.id.treadmill);
        gymIcon = findViewById(R.id.gym);
        golfIcon = findViewById(R.id.golf);
        defaultSportIcon = findViewById(R.id.defaultolga);


        beforeImageView = findViewById(R.id.imgBefore);

        // Tapping the photo opens the full server URL (fileBaseUrl + "ImageSAP/" + the "link_foto"
        // extra) in WebViewActivity_melvarix through the "urls" extra. Any exception while
        // building or starting the Intent is swallowed.
        beforeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                try {
                    String baseUrlHistory = ApiUrls.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto");
                    i.putExtra("urls", baseUrlHistory);
                    startActivity(i);
                } catch (Exception e) {

                }

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any of the three text fields being empty shows an info dialog instead. Otherwise
                // a confirmation dialog appears whose "Yes" button is handled by
                // SegarBugarReviewClickListener, which is given this activity.
                if (dateEdit.getText().toString().equals("") || startTimeEdit.getText().toString().equals("") || stopTimeEdit.getText().toString().equals("")) {
                    GeneralFunctionMelvarix.showDialog(SegarBugarReviewOlahraga.this, "Info", "Pastikan semua kolom diisi!", R.drawable.ic_info);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog quitDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SegarBugarReviewOlahraga.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    quitDialog.setTopColorRes(R.color.colorPrimary);
                    quitDialog.setIcon(R.drawable.ic_problem);
                    quitDialog.setTitle("Confirmation");
                    quitDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    quitDialog.setPositiveButton("Yes", new SegarBugarReviewClickListener(SegarBugarReviewOlahraga.this));
                    quitDialog.setNegativeButton("No", null);
                    quitDialog.show();
                }


            }
        });

        try {
            String baseUrl = ApiUrls.fileBaseUrl;
            String filename = getIntent().getStringExtra("link_foto");
            // Loads the same URL the tap handler opens. The add-photo drawable shows while loading
            // and the progress drawable replaces it if the load fails. A null callback means no
            // completion hook runs.
            RequestCreator request = Picasso.with(SegarBugarReviewOlahraga.this).load(ApiUrls.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"));
            request.placeholder(R.drawable.ic_add_a_photo_melvarix);
            request.error(R.drawable.loading_progress_melvarix);
            request.into(beforeImageView, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the chosen day into the shared calendar and formats it as "dd MMM yyyy"
                // with Locale.US. For example, day 5 with month index 2 (zero-based, so March)
                // gives "05 Mar" followed by the four-digit year.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SegarBugarReviewOlahraga.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd MMM yyyy";

                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        dateEdit.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // Both time picker rows are hidden, so their click handlers below only run if the rows are
        // shown again.
        stopTimeLayout.setVisibility(View.GONE);
        startTimeLayout.setVisibility(View.GONE);

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//start
                // The dialog starts at the calendar's current hour and minute, and its 24-hour
                // mode follows the device setting. The result goes into the calendar and is
                // formatted "HH:mm", so hour 7 and minute 5 become "07:05".
                new TimePickerDialog(SegarBugarReviewOlahraga.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                startTimeEdit.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(SegarBugarReviewOlahraga.this)).show();//pagi atau siang buat yg 24 jam
            }
        });
        stopTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(SegarBugarReviewOlahraga.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                stopTimeEdit.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(SegarBugarReviewOlahraga.this)).show();//pagi atau siang buat yg 24 jam
            }
        });



        // The spinner holds a single item, the "jenis_olga" extra, so its selected item is always
        // that value.
        List<String> lstSpinner = new ArrayList<>();
        lstSpinner.add(getIntent().getStringExtra("jenis_olga"));

        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, R.layout.temp_item_spinner_melvarix, lstSpinner);
        adapterSpinner.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
        sportSpinner.setAdapter(adapterSpinner);

        // Exactly one of the eight icons ends up visible. An exact, case-sensitive match shows
        // that sport's icon, so "Lari" shows runningIcon while "lari" or any unlisted text falls
        // through to defaultSportIcon.
        if (sportSpinner.getSelectedItem().toString().equals("Tenis")) {
            tennisIcon.setVisibility(View.VISIBLE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Bulu Tangkis")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.VISIBLE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Ping Pong")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.VISIBLE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Lari")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.VISIBLE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Treadmill")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.VISIBLE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Gym")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.VISIBLE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.GONE);
        } else if (sportSpinner.getSelectedItem().toString().equals("Golf")) {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.VISIBLE);
            defaultSportIcon.setVisibility(View.GONE);
        } else {
            tennisIcon.setVisibility(View.GONE);
            badmintonIcon.setVisibility(View.GONE);
            pingPongIcon.setVisibility(View.GONE);
            runningIcon.setVisibility(View.GONE);
            treadmillIcon.setVisibility(View.GONE);
            gymIcon.setVisibility(View.GONE);
            golfIcon.setVisibility(View.GONE);
            defaultSportIcon.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds an empty, uniquely named JPEG in the app-specific external pictures directory. The
     * prefix is "SEGAR_BUGAR_" plus a second-resolution timestamp, and File.createTempFile adds
     * random characters, so two calls within the same second still give different files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "SEGAR_BUGAR_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The path is recorded only in "before" mode. onActivityResult's 102 branch later reads
        // beforePhotoPath as the captured file.
        if (captureMode.equals("before")) {
            beforePhotoPath = image.getAbsolutePath();
        }

        return image;
    }


    /**
     * Callers pass beforePhotoPath, so on success the preview shows the same file that was
     * uploaded.
     */
    public final void doUpload(final String filePath) {

        // The progress dialog is held statically by ApiContainer, and both callbacks below dismiss
        // it through ApiContainer.progressDialog.
        ApiContainer.showProgress(SegarBugarReviewOlahraga.this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(filePath);

        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The image goes in a multipart part named "files" that keeps the local file name.
        // insertSegarBugar later sends that same name as link_foto.
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileReqBody));
        RequestBody RFToken = RequestBody.create(MediaType.parse("text/plain"), this.securePreferences.getString("token"));

        // Runs asynchronously, and Retrofit delivers the callbacks on Android's main thread, so
        // the views can be updated directly inside them.
        ServiceFile.getClientFile().PostImageSAPNew(RFToken, parts).enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                try {
                    // Dismissal errors are ignored so the response is still handled.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                // Success requires both a parsed body and a true status flag. A missing body or a
                // false status shows the retry alert instead.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso imageLoader = Picasso.with(SegarBugarReviewOlahraga.this);
                        String uri = beforePhotoPath;
                        RequestCreator request = imageLoader.load("file://" + uri);
                        request.placeholder(R.drawable.ic_add_a_photo_melvarix);
                        request.error(R.drawable.loading_progress_melvarix);
                        request.into(beforeImageView, null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(SegarBugarReviewOlahraga.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }


            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {

                }
                // Reached on network or conversion failure, where no response body exists.
                ApiContainer.showAlertQuiet(SegarBugarReviewOlahraga.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FileOutputStream fos = null;
        // Request 101 returns a picked image URI. Its image is copied into a new file from
        // createImageFile(), then compressed into the image directory.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // Kept because createImageFile below overwrites beforePhotoPath; the catch block
            // restores this value if any step fails.
            String previousPath = beforePhotoPath;
            try {
                Uri selectedImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Looks up the MediaStore DATA column to get a file-system path for the picked
                // URI. The cursor is closed in the finally block even if reading it throws.
                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);

                String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // mkdir creates only the last directory level; it does not create missing parents.
                File files = new File(DateFormatter.getImageDirectory());
                if (!files.exists()) {
                    files.mkdir();
                }

                File file = new File(picturePath);
                // In "before" mode this also points beforePhotoPath at the new temp file.
                File destFile = createImageFile();

                // The copy runs when the MediaStore path names an existing file, or on any SDK
                // newer than S_V2 regardless of that path.
                if (file.exists() || Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    // The whole source is read through the content resolver, which the picker
                    // grants access to, and copied through file channels, from position 0 for
                    // src.size() bytes. Both channels are closed whether or not the copy succeeds.
                    FileChannel src = new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(selectedImageUri, "r")).getChannel();
                    FileChannel dst = null;
                    try {
                        dst = new FileOutputStream(destFile).getChannel();
                        if (dst != null && src != null)
                            dst.transferFrom(src, 0, src.size());
                    } finally {
                        try {
                            if (src != null)
                                src.close();
                        } finally {
                            if (dst != null)
                                dst.close();
                        }
                    }
                }
                // The copy is decoded at a scaled size bounded by 640 by 480, then written as a
                // JPEG at quality 50. The output goes into the image directory under the temp
                // file's name, so the temp copy itself is left as it was.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String filename = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String imageNames = destFile.getName();
                File dir = new File(files.getAbsolutePath());
                String FINAL_IMAGE_PATHS = dir + File.separator + imageNames;
                File imagePathFile = new File(FINAL_IMAGE_PATHS);
                File parent = imagePathFile.getParentFile();
                // Creates any missing parent directories of the output path before the stream is
                // opened.
                if (!parent.exists()) parent.mkdirs();
                try {
                    fos = new FileOutputStream(FINAL_IMAGE_PATHS);
                    final Bitmap computedBitmap = DateFormatter.decodeScaledBitmap(destFile, 640, 480);
                    computedBitmap.compress(compressFormat, 50, fos);
                } finally {
                    // The stream is flushed and closed even when decoding or compression throws;
                    // the exception then reaches the outer catch.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                // Switches the path to the compressed copy, and only that copy is uploaded.
                destFile = new File(FINAL_IMAGE_PATHS);
                if (captureMode.equals("before")) {
                    beforePhotoPath = destFile.getAbsolutePath();
                    doUpload(beforePhotoPath);

                }


            } catch (Exception e) {
                // Any failure, whether in the query, copy, decode or write, restores the earlier
                // path and shows the retry alert without uploading.
                e.printStackTrace();
                beforePhotoPath = previousPath;
                ApiContainer.showAlertQuiet(SegarBugarReviewOlahraga.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {

            File files = new File(DateFormatter.getImageDirectory());
            if (!files.exists()) {
                files.mkdir();
            }

            if (captureMode.equals("before")) {
                File file = new File(beforePhotoPath);
                File resultFile = null;
                try {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    String filename = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String imageNames = file.getName();
                    File dir = new File(files.getAbsolutePath());
                    String FINAL_IMAGE_PATHS = dir + File.separator + imageNames;
                    File imagePathFile = new File(FINAL_IMAGE_PATHS);
                    File parent = imagePathFile.getParentFile();
                    if (!parent.exists()) parent.mkdirs();
                    try {
                        fos = new FileOutputStream(FINAL_IMAGE_PATHS);
                        // The same rescale as the 101 branch, here applied directly to the
                        // captured file.
                        final Bitmap computedBitmap = DateFormatter.decodeScaledBitmap(file, 640, 480);
                        computedBitmap.compress(compressFormat, 50, fos);
                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    resultFile = new File(FINAL_IMAGE_PATHS);
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
                // Upload starts only when the compressed copy was written.
                if (resultFile != null) {
                    beforePhotoPath = resultFile.getAbsolutePath();
                    doUpload(beforePhotoPath);
                }

            }

        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // A cancelled capture clears the path so no stale file is sent with the record.
            beforePhotoPath = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 behave the same way. An empty grantResults array, as delivered
        // when the request is interrupted, counts as a denial and shows the toast, while a grant
        // does nothing further.
        switch (requestCode) {
            case 1: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }


    /**
     * Static entry point that reads the current form values from the given activity and sends them
     * as a ClsSegarBugarOlahraga through ServiceMtbu.
     */
    public static void insertSegarBugar(SegarBugarReviewOlahraga olahraga) {
        ClsSegarBugarOlahraga mdl = new ClsSegarBugarOlahraga();

        mdl.setNrp(olahraga.nrpText.getText().toString());
        mdl.setNama(olahraga.namaText.getText().toString());
        mdl.setJenis_olahraga(olahraga.sportSpinner.getSelectedItem().toString());
        mdl.setTanggal(olahraga.dateEdit.getText().toString());
        mdl.setJam_start(olahraga.startTimeEdit.getText().toString());
        mdl.setJam_stop(olahraga.stopTimeEdit.getText().toString());
        // Only the file name taken from beforePhotoPath is sent, the same name doUpload gave the
        // uploaded part.
        mdl.setLink_foto(ApiContainer.getFileNameFromPath(olahraga.beforePhotoPath));

        // This dialog is separate from ApiContainer's static one and is handed to
        // SegarBugarReviewCallback together with the activity.
        ProgressDialog progressDialog = new ProgressDialog(olahraga);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();


        // Here the token is passed as a plain string, whereas doUpload wraps it in a text/plain
        // request body.
        Call<ReturnValueMelvarix> call = ServiceMtbu.getClientMtbu().InsertSegarBugarTrans(olahraga.securePreferences.getString("token"), mdl);
        call.enqueue(new SegarBugarReviewCallback(olahraga, progressDialog));


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed when a result arrives after the activity has been recreated,
        // since the 102 branch reads them.
        outState.putString("PathBefore", beforePhotoPath);
        outState.putString("modeCapture", captureMode);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        if (savedState != null) {
            // An absent key yields null, the same as a fresh start.
            beforePhotoPath = savedState.getString("PathBefore", null);
            captureMode = savedState.getString("modeCapture", null);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate. The super implementation is still
        // called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
