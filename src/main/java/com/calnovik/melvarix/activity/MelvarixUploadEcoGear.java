/*
 * Lets the user attach a file to the record named by the "pid" intent extra and then register it.
 * A file comes from the camera or from a storage chooser. On the camera path, openCamera has
 * createImageFile make an empty file for the camera app to write into, and onActivityResult
 * compresses that photo and passes it to doUpload. On the chooser path, openFile checks the file
 * size and then calls doUpload. doUpload puts the file name returned by the server into
 * fileNameField, and submitDocument later sends the pid and that name using the token stored in
 * preferences.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import app.melvarix.ui.EcoGearHistoryCallback;
import app.melvarix.ui.EcoGearUploadCallback;
import app.melvarix.ui.EcoGearUploadClickListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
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

/**
 * The public fields hold view references and state shared between callbacks. Static helpers that
 * take the activity as an argument read these fields directly, so they can be used only after
 * onCreate has assigned them.
 */
public class MelvarixUploadEcoGear  extends AppCompatActivity {

    /**
     * Opened in onCreate from the private "opage" file. doUpload, submitDocument and the history
     * request read its "token" entry and send an empty string when that entry is absent.
     */
    public SharedPreferences preferences;
    /**
     * Record id taken from the "pid" intent extra in onCreate and used by both the history request
     * and submitDocument. It is null if the extra was not supplied.
     */
    public String pid;
    public ImageView cameraView,attachmentView;
    public Button submitButton;
    public EditText titleField, descriptionField,linkField, unitField, locationField, dateField, fileNameField;
    public RelativeLayout pickDateLayout;
    public Calendar calendar;
    /**
     * selectedFilePath holds the last path picked in openFile and is null until the first pick.
     * fileDateStamp starts as today's date in the form yyyyMMdd, set by the constructor, and is
     * replaced whenever a date is picked.
     */
    public String selectedFilePath, fileDateStamp;
    /**
     * Path of the file the camera app writes into, replaced afterwards by the path of the
     * compressed copy. It is saved and restored with the instance state because the camera runs as
     * a separate activity.
     */
    public String capturedImagePath;

    /**
     * Returns true for any activity, so the submit button always opens the confirmation dialog.
     */
    public static boolean isValid(MelvarixUploadEcoGear activity) {
        return true;
    }

    /**
     * Both permissions must be granted. This is the same pair the camera click listener requests
     * with code 2.
     */
    public static boolean hasCameraPermissions(MelvarixUploadEcoGear activity) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED
                && storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReadStoragePermission(MelvarixUploadEcoGear activity) {
        int filePermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return filePermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Runs before onCreate, so fileDateStamp holds today's date as yyyyMMdd from the start, even
     * if the date picker is never used.
     */
    public MelvarixUploadEcoGear() {
        List<String> listHist = new ArrayList<String>();
        List<String> listNrp = new ArrayList<String>();
        Date currentDate = new Date();
        fileDateStamp = GeneralSetting.formatDate(currentDate, "yyyyMMdd");
    }


    /**
     * Builds the request from the activity's pid and the current text of fileNameField. doUpload
     * fills that field from the server reply, so the request carries the name from the last
     * successful upload, or whatever the field held if no upload has succeeded. The spinner is
     * handed to EcoGearUploadCallback together with the activity so the reply handler has access
     * to it.
     */
    public static void submitDocument(final MelvarixUploadEcoGear activity) {
        ClsTcallUserMelvarix melvarix = new ClsTcallUserMelvarix();
        melvarix.setPID(activity.pid);
        melvarix.setFILE_DOWNLOAD(activity.fileNameField.getText().toString());

        final ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The progress bar is looked up after show(), once the dialog has built its layout, and is
        // then tinted with a fixed color.
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceMtbu.getClientMtbu().updateTcalTambahDokumenDaftarTeknisi2Azure(activity.preferences.getString("token",""),melvarix)
                .enqueue(new EcoGearUploadCallback(activity,loading));
    }

    /**
     * Creates an empty .jpg in the app-specific Pictures directory. createTempFile adds a random
     * part after the JPEG_ timestamp prefix, so two photos taken in the same second still get
     * different names. The path is kept in capturedImagePath because a camera that writes to
     * EXTRA_OUTPUT does not return the path in its result.
     */
    public final File createImageFile() throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        capturedImagePath = image.getAbsolutePath();
        return image;
    }
    /**
     * Sends one file as a multipart request. The file goes in a part named "files" under its own
     * name, and the token travels as a separate text/plain body rather than as a header. The
     * spinner cannot be cancelled, so it stays up until one of the callbacks dismisses it.
     */
    public final void doUpload(final String filepath){
        final ProgressDialog loading = new ProgressDialog(MelvarixUploadEcoGear.this);
        loading.setMessage("Uploading file...");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        int colorFilter = Color.parseColor("#0065B3");

        progressDrawable.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
        File fileUpload = new File(filepath);

        String mediaType = "multipart/form-data";
        final RequestBody fileHelper = RequestBody.create(MediaType.parse(mediaType), fileUpload);
        RequestBody imageBodyPart;
        List<MultipartBody.Part> parts = new ArrayList<>();
        String tipeimagepath = "text/plain";
        parts.add(MultipartBody.Part.createFormData("files", fileUpload.getName(), fileHelper));
        String token     = preferences.getString("token", "");
        imageBodyPart =   RequestBody.create(MediaType.parse(tipeimagepath), token);
        Call<ReturnValueMelvarix> callUpload = ServiceFile.getClientFile().UploadFPTEcogear(imageBodyPart, parts);
        callUpload.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                // The body is read before the success check, but its status and filename are used
                // only when the response is successful.
                ReturnValueMelvarix result = response.body();
                // A success response whose status is false shows the info dialog and leaves
                // fileNameField as it was.
                if (response.isSuccessful()) {
                    boolean comp = result.isStatus();
                    if (comp) {
                        // This name is what submitDocument later sends as FILE_DOWNLOAD.
                        fileNameField.setText(result.getFilename());
                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    loading.dismiss();
                } else {
                    loading.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                // Network errors and failures while processing the response end here. The spinner
                // is closed and the same message is shown as for an unsuccessful response.
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code that openCamera starts the camera with. A cancelled capture
        // returns a different result code and is ignored here.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File destination = new File(GeneralSetting.getImagePath());
            // mkdir creates only the last level of the path, so the parent directory must already
            // exist for the compressed copy to be written.
            if (!destination.exists()) {
                destination.mkdir();
            }
            File file = null;
            try {
                file = new File(capturedImagePath);
                File compressedImageFile = new Compressor(this)
                        .setMaxWidth(720)
                        .setMaxHeight(640)
                        .setQuality(70)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destination.getAbsolutePath())
                        .compressToFile(file);
                // From here on, the compressed copy is the file that gets uploaded. The original
                // photo stays where createImageFile put it.
                capturedImagePath = compressedImageFile.getAbsolutePath();
                doUpload(capturedImagePath);
            } catch (Exception e) {
                // A failed compression is logged and shown to the user; no upload starts.
                Log.e("compressor", e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads when it restores the path.
        outState.putString("capturedImagePath", capturedImagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is restored first so that a camera result arriving after the activity was
        // recreated can still find the photo.
        if (savedInstanceState != null) capturedImagePath = savedInstanceState.getString("capturedImagePath");
        setContentView(R.layout.activity_upload_foto_melvarix_dua);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        String jenis = getIntent().getStringExtra("header");
        pid= getIntent().getStringExtra("pid");
        ActionBar actionbar = getSupportActionBar();
        if(actionbar!= null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle("Upload Ecogear File");
        }

        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        TextView jenistools = findViewById(R.id.txtjenistools);
        TextView brand = findViewById(R.id.txtbrand);
        TextView sn = findViewById(R.id.txtsn);
        TextView codetools = findViewById(R.id.txtcodetools);
        fileNameField = findViewById(R.id.nama_files);

        cameraView = findViewById(R.id.camera);
        attachmentView = findViewById(R.id.attachment);
        submitButton = findViewById(R.id.btn_submit);
        titleField = findViewById(R.id.edtjudulhistory);
        descriptionField = findViewById(R.id.edtketeranganhistory);
        linkField = findViewById(R.id.edtlinksebelumnya);
        unitField = findViewById(R.id.edt_unit);
        locationField = findViewById(R.id.edt_lokasi);
        dateField = findViewById(R.id.edt_tanggal);
        pickDateLayout = findViewById(R.id.pickTgl);

        // The Yes button hands control to EcoGearUploadClickListener with this activity. The No
        // button has no listener attached.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean valid = isValid(MelvarixUploadEcoGear.this);
                if (valid) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadEcoGear.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                    dialog.setPositiveButton("Yes", new EcoGearUploadClickListener(MelvarixUploadEcoGear.this));
                    dialog.setNegativeButton("No",null);
                    dialog.show();
                }
            }
        });

        // Requests the history for pid as soon as the screen opens. EcoGearHistoryCallback
        // receives this activity to handle the reply.
        String token = preferences.getString("token", "");
        Call<ClsTcalHistoryMelvarix> callDaftarTeknisiList = ServiceMtbu.getClientMtbu().getDataTcalHistoryAzure(token, pid);

        Log.d("", preferences.getString("nrp", ""));
        callDaftarTeknisiList.enqueue(new EcoGearHistoryCallback(MelvarixUploadEcoGear.this));

        Date currentDate = new Date();
        String display = GeneralSetting.formatDate(currentDate, "dd-MMM-yyyy");

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without both permissions, the listener requests them with code 2.
                // onRequestPermissionsResult then opens the camera if the first result, CAMERA, is
                // granted.
                if (hasCameraPermissions(MelvarixUploadEcoGear.this)) {
                    openCamera();
                } else {

                    ActivityCompat.requestPermissions(MelvarixUploadEcoGear.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request uses code 1, so a grant lets onRequestPermissionsResult open the
                // chooser directly.
                if (hasReadStoragePermission(MelvarixUploadEcoGear.this)) {
                    openFile();
                } else {
                    ActivityCompat.requestPermissions(MelvarixUploadEcoGear.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        // One Calendar is shared by every opening of the picker. The picker starts on today's date
        // and afterwards reopens on the last date chosen.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(MelvarixUploadEcoGear.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, like Calendar.MONTH, so the value is
                        // stored unchanged; picking the third month gives 2 here.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        // Both formats use Locale.US so month abbreviations and digits do not
                        // change with the device language. The display form goes to dateField and
                        // the yyyyMMdd form goes to fileDateStamp.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        dateField.setText(simpleDateFormat.format(calendar.getTime()));
                        fileDateStamp = new SimpleDateFormat("yyyyMMdd", Locale.US).
                                format(calendar.getTime());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen in the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request codes pair with the click listeners: 1 comes from the attachment icon and 2
        // from the camera icon. Only the first grant result is checked, and for code 2 that result
        // is CAMERA.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
            }
        }
    }

    /**
     * If no camera app can handle the intent, nothing happens and the user gets no message. If the
     * file cannot be created, an info dialog is shown.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Intent resolution is checked first, so startActivityForResult is called only when some
        // activity can take the capture.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("camera", ex.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider turns the app-private file into a content URI the camera app can
                // write to. The authority string must match the provider the app declares, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 111 ties the result to the compression and upload steps in
                // onActivityResult.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    /**
     * Opens a chooser limited to the listed extensions, starting at the last picked path. On a
     * pick, the path is remembered for next time and the file is uploaded only if it passes the
     * size check.
     */
    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog dialog = new com.obsez.android.lib.filechooser.ChooserDialog();
        dialog.with(this);

        dialog.withFilter(false,false,"jpg","jpeg","pdf","png","zip","csv");

        dialog.withStartFile(selectedFilePath);

        dialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);

        dialog.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File pathFile) {
                selectedFilePath = path;
                // size in KB, limit is 50 MB
                boolean fileCheck = new File(path).length() / 1024L <= 50000L;
                // The division rounds down. A file of 51,200,000 bytes is exactly 50000 KB and is
                // uploaded, while one of 52,000,000 bytes is 50781 KB and gets the warning dialog
                // instead.
                if (fileCheck) {
                    doUpload(selectedFilePath);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MelvarixUploadEcoGear.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 50 MB");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }
        });
        // Both navigation checks return true for every folder, so the user can move up and into
        // any directory the chooser lists.
        dialog.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File pathFile) {
                return true;
            }
        });
        dialog.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File pathFile) {
                return true;
            }
        });

        dialog.build();
        dialog.show();
    }

    /**
     * Shared message dialog for the upload, camera, compression and permission paths. Because it
     * is not cancelable, pressing back or tapping outside does not close it.
     */
    public void showDialogIfo(String x) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        // The dialog is declared with its base type, so it is cast back to LovelyStandardDialog to
        // reach setPositiveButton.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog);
        dialog.setTitle("Info");
        dialog.setMessage(x);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
