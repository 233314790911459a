/*
 * Records a hardware repair for one work order. onCreate shows the order details from the intent
 * and uses the "category" extra both as the title and as the group for GetDataUnitBygroup. Tapping
 * the photo offers the camera (request 102) or the gallery (request 101). onActivityResult then
 * writes a compressed copy into the photo folder, and doUpload sends it at once and shows it on
 * success. pathBefore and modeCapture carry the photo through these steps and across instance
 * state. Submit checks the note, confirms through HardwareActionClickListener, and submitDaily
 * posts only the photo's file name with the form.
 */
package com.calnovik.general.mtbu.pac.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.pac.model.ClsPACWoDaily;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.pac.handler.HardwareActionClickListener;
import app.pac.handler.HardwareSubmitCallback;
import app.pac.handler.PacPerbaikanCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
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
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PACWoPerbaikanHardware extends AppCompatActivity {

    public SharedPreferences preferences;
    public Spinner perbaikanSpinner;
    public ArrayAdapter<String> perbaikanAdapter;
    /**
     * pathBefore holds the absolute path of the current photo: first the file the camera or
     * gallery copy was written to, then the compressed copy. A cancel or a failed gallery import
     * sets it to null. category both titles the screen and selects the repair options.
     */
    public String pathBefore, category;
    public ImageView beforeImage;
    public RelativeLayout pickTimeLayout;
    public TextView noWoText, problemText, lokasiText, teknisiText;
    public EditText keteranganEdit, wktTemuanEdit;
    public Calendar calendar;
    /**
     * modeCapture names the photo slot being filled, and only "before" is handled. It must be set
     * before createImageFile runs or a result arrives, since both call equals on it.
     */
    public String modeCapture;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_pacwo_perbaikan_hardware);
        new SecurePreferences(this);
        Context mContext = getApplicationContext();
        preferences = mContext.getSharedPreferences("opage", Context.MODE_PRIVATE);

        final String header = getIntent().getStringExtra("header");
        Intent intent = this.getIntent();
        perbaikanSpinner = findViewById(com.calnovik.onepama.general.R.id.spn_perbaikan);
        noWoText = findViewById(com.calnovik.onepama.general.R.id.txt_no_wo);
        problemText = findViewById(com.calnovik.onepama.general.R.id.txt_problem);
        lokasiText = findViewById(com.calnovik.onepama.general.R.id.txt_lokasi);
        teknisiText = findViewById(com.calnovik.onepama.general.R.id.txt_teknisi);
        keteranganEdit = findViewById(com.calnovik.onepama.general.R.id.edt_keterangan);
        beforeImage = findViewById(com.calnovik.onepama.general.R.id.imgBefore);
        pickTimeLayout = findViewById(com.calnovik.onepama.general.R.id.pickWktTemuan);
        calendar = Calendar.getInstance();
        wktTemuanEdit = findViewById(com.calnovik.onepama.general.R.id.wkt_temuan);
        submitButton = findViewById(com.calnovik.onepama.general.R.id.btn_submit);

        String nowo = getIntent().getStringExtra("nowo");
        String nounit = getIntent().getStringExtra("nounit");
        String lokasi = getIntent().getStringExtra("lokasi");
        category = getIntent().getStringExtra("category");
        String teknisi = getIntent().getStringExtra("pic");
        String problem = getIntent().getStringExtra("problem");

        // These header fields are filled straight from the extras, and submitDaily later reads the
        // work order number, location and technician back from these views.
        noWoText.setText(intent.getStringExtra("nowo"));
        problemText.setText(intent.getStringExtra("problem"));
        lokasiText.setText(intent.getStringExtra("lokasi"));
        teknisiText.setText(intent.getStringExtra("pic"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(category);
        }

        // Validation runs first, so the confirmation dialog only appears once the note is filled
        // in.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean valid = performValidation();
                if (valid){
                    showDialogConfirm();
                }
            }
        });

        // The chosen hour and minute are written into the shared calendar, so reopening the picker
        // starts from the last choice; the field shows them formatted with the pattern HH:mm.
        pickTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(PACWoPerbaikanHardware.this, com.calnovik.onepama.general.R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourDate, int minuteDate) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourDate);
                        calendar.set(Calendar.MINUTE, minuteDate);
                        wktTemuanEdit.setText(ApiContainer.formatDateText(calendar.getTime(), "HH:mm").toString());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(PACWoPerbaikanHardware.this));
                timePickerDialog.show();
            }
        });

        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog photoDialog = new Dialog(PACWoPerbaikanHardware.this);

                // Back presses do not close this dialog; it closes through its close icon or after
                // a capture or pick starts.
                photoDialog.setCancelable(false);
                photoDialog.setContentView(com.calnovik.onepama.general.R.layout.window_photo_fl);
                ImageView cancelButton = photoDialog.findViewById(com.calnovik.onepama.general.R.id.close);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                    }
                });

                photoDialog.findViewById(com.calnovik.onepama.general.R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API level 32 (S_V2) the camera flow also asks for write access to
                        // external storage, while newer levels ask for the camera alone. In both
                        // cases the dialog stays open when request returns false, so the user can
                        // tap again.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester requester = new PermissionRequester(PACWoPerbaikanHardware.this,
                                    R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);
                            boolean state = requester.request(new String[]{
                                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                            if(state) {
                                capturePhoto("before");
                                photoDialog.dismiss();
                            }
                        } else {
                            PermissionRequester requester = new PermissionRequester(PACWoPerbaikanHardware.this,
                                    R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false);
                            boolean state = requester.request(new String[]{Manifest.permission.CAMERA});

                            if(state) {
                                capturePhoto("before");
                                photoDialog.dismiss();
                            }
                        }
                    }
                });

                photoDialog.findViewById(com.calnovik.onepama.general.R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without read permission, this only asks for it with code 2, and the
                        // picker is not opened afterwards; the user has to tap the gallery again.
                        if (hasStoragePermission()) {
                            modeCapture = "before";
                            Intent gallery = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(gallery, 101);
                            photoDialog.dismiss();
                        } else {
                            ActivityCompat.requestPermissions(PACWoPerbaikanHardware.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 2);
                        }
                    }
                });

                photoDialog.show();

            }
        });

        // The repair options for this category are requested as the screen opens;
        // PacPerbaikanCallback receives the activity, so it can reach the public perbaikanSpinner
        // and perbaikanAdapter fields.
        ApiContainer.createAuthService()
                .GetDataUnitBygroup(preferences.getString("token", ""), category)
                .enqueue(new PacPerbaikanCallback(PACWoPerbaikanHardware.this));

    }

    /**
     * Shows a message in a dialog whose single Ok button just closes it; validation and submit
     * errors use it.
     */
    public void showDialogIfo(String text) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(PACWoPerbaikanHardware.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.general.R.color.rejected)
                .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(text)
                .setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Only the note is required here: an empty note shows a message and returns false. The repair
     * choice is checked later in submitDaily.
     */
    private boolean performValidation() {
        boolean valid = true;
        if (keteranganEdit.getText().toString().isEmpty()) {
            showDialogIfo("Please Keterangan Di Isi Dong !");
            valid = false;
        }
        return valid;
    }

    /**
     * Yes hands this activity to HardwareActionClickListener, and No only closes the dialog,
     * leaving the form as it is.
     */
    private void showDialogConfirm(){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(PACWoPerbaikanHardware.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary)
                .setIcon(R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage("Are you sure want to send this order ?")
                .setPositiveButton("Yes", new HardwareActionClickListener(this))
                .setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Static and public, taking the activity as its argument, so code outside this class can start
     * the submit. It builds the request model from the form views and the intent and sends it with
     * the stored token. The progress dialog is passed only to HardwareSubmitCallback, so closing
     * it is left to that callback.
     */
    public static void submitDaily(PACWoPerbaikanHardware inspectActivity) {
        // With no selected item the toString below would fail, so the submit stops with a message
        // instead.
        if (inspectActivity.perbaikanSpinner.getSelectedItem() == null) {
            inspectActivity.showDialogIfo("Pilihan perbaikan belum tersedia, silahkan coba lagi");
            return;
        }
        ClsPACWoDaily model = new ClsPACWoDaily();

        model.setKet(inspectActivity.keteranganEdit.getText().toString());
        // The spinner was checked above to hold a selected item.
        model.setPerbaikan(inspectActivity.perbaikanSpinner.getSelectedItem().toString());
        // Only the photo's file name is sent, because the file itself was already uploaded by
        // doUpload when it was taken or picked.
        model.setFoto(ApiContainer.getFileName(inspectActivity.pathBefore));
        model.setNowo(inspectActivity.noWoText.getText().toString());
        // The unit number comes from the intent that opened this screen.
        model.setNounit(inspectActivity.getIntent().getStringExtra("nounit"));
        model.setLokasi(inspectActivity.lokasiText.getText().toString());
        model.setNrpteknisi(inspectActivity.teknisiText.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(inspectActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // The spinner inside the progress dialog is tinted #0065B3.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"),
                android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService()
                .doInsertPersyaratanAnakKalimat(inspectActivity.preferences.getString("token", ""), model)
                .enqueue(new HardwareSubmitCallback(inspectActivity, progressDialog));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures directory. Its name is INSPEKSI_
     * plus a yyyyMMdd_HHmmss stamp, an underscore and a part generated by createTempFile. When
     * modeCapture is "before" the path is kept in pathBefore, which is how the camera branch of
     * onActivityResult later finds the photo.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "INSPEKSI_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if (modeCapture.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {

            try {
                // The picked image's path on disk is read from the MediaStore DATA column of the
                // first row.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                android.database.Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String fileName = cursor.getString(columnIndex);
                cursor.close();


                // mkdir only creates the last folder level; if the results directory is still
                // missing, it is created below with mkdirs.
                File path = new File(DateFormatter.getFolderPath());
                if(!path.exists()) {
                    path.mkdir();
                }

                File source = new File(fileName);
                // The picked image is first copied into a new file from createImageFile, which
                // also points pathBefore at that copy.
                File destinationFile = createImageFile();

                // If the source path does not exist, the copy is skipped and the new file stays
                // empty.
                if(source.exists()) {

                    FileChannel src = new FileInputStream(source).getChannel();
                    FileChannel dst = new FileOutputStream(destinationFile).getChannel();

                    if(dst != null && src != null) {
                        // transferFrom copies from position 0 up to the source size in one call.
                        dst.transferFrom( src, 0, src.size() );
                    }

                    if(src != null) {
                        src.close();
                    }

                    if(dst != null) {
                        dst.close();
                    }
                }

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheImagesPath = this.getCacheDir().getPath() + File.separator + "images";

                // The compressed copy keeps the same name but sits in the photo folder.
                File results = new File(String.valueOf(path.getAbsolutePath()
                        + File.separator + String.valueOf(destinationFile.getName())));
                File resultsDirectory = new File(results.getParentFile().getPath());
                String resultsPath = results.getPath();
                if (!resultsDirectory.exists()) {
                    resultsDirectory.mkdirs();
                }

                OutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(resultsPath);
                    // The stream is flushed and closed in finally even when decoding or
                    // compressing throws, and the exception still reaches the outer catch.
                    app.util.DateFormatter.decodeScaledBitmap(destinationFile, 640, 480)
                            .compress(compressFormat, 50, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                File result = new File(resultsPath);

                // pathBefore now points at the compressed copy, which is the file doUpload sends.
                if (modeCapture.equals("before")) {
                    pathBefore = result.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception e) {
                // Any failure in the steps above, including a null cursor, clears pathBefore and
                // shows a retry message.
                e.printStackTrace();
                pathBefore = null;
                ApiContainer.showAlertPlain(PACWoPerbaikanHardware.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
            }

        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) { // ini untuk camera
            // For the camera, pathBefore already names the file the camera wrote to through
            // EXTRA_OUTPUT in capturePhoto.
            File path = new File(DateFormatter.getFolderPath());
            if(!path.exists()) {
                path.mkdir();
            }

            if (modeCapture.equals("before")) {
                File fileCacheItem = new File(pathBefore);
                File result = null;

                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cacheImagesPath = this.getCacheDir().getPath() + File.separator + "images";

                    File results = new File(String.valueOf(path.getAbsolutePath()
                            + File.separator + String.valueOf(fileCacheItem.getName())));
                    File resultsDirectory = new File(results.getParentFile().getPath());
                    String resultsPath = results.getPath();
                    if (!resultsDirectory.exists()) {
                        resultsDirectory.mkdirs();
                    }

                    OutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(resultsPath);
                        app.util.DateFormatter.decodeScaledBitmap(fileCacheItem, 640, 480)
                                .compress(compressFormat, 50, fileOutputStream);
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }

                    result = new File(resultsPath);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // pathBefore moves to the compressed copy, and the upload starts right away.
                pathBefore = result.getAbsolutePath();
                doUpload(pathBefore);
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
        }

    }

    /**
     * Sets the photo slot, creates the target file and launches the camera with request code 102,
     * telling it to write into that file through the app's FileProvider URI. Nothing starts if no
     * camera app resolves the intent or the file cannot be created.
     */
    public void capturePhoto(String mode) {
        this.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Uploads the file at path as a multipart part named "files", with the token as a text/plain
     * part, while a titled progress dialog is shown. On a reply whose body reports success, the
     * image at pathBefore, which both callers here pass as path, is shown in beforeImage. An error
     * reply or a failed call shows an alert and leaves the old image.
     */
    public final void doUpload(String path) {
        ApiContainer.showTitledProgress(PACWoPerbaikanHardware.this,"Mohon tunggu","Mengupload gambar...");

        File file = new File(path);
        // The whole file is the part's body, and its name on disk becomes the uploaded file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageFL(tokenBody, parts);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Errors while dismissing are swallowed so that the reply is still handled.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                // A null body, such as on an error status, counts as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    // Only the "before" slot is displayed; any other modeCapture value leaves the
                    // image unchanged.
                    if (modeCapture.equals("before")) {
                        Picasso.with(PACWoPerbaikanHardware.this)
                                .load("file://" + pathBefore)
                                .placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo)
                                .error(com.calnovik.onepama.general.R.drawable.temp_progress)
                                .into(beforeImage, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(PACWoPerbaikanHardware.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(PACWoPerbaikanHardware.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

       /**
        * Checks READ_EXTERNAL_STORAGE only; the gallery button uses it to choose between opening
        * the picker and asking for permission.
        */
       private boolean hasStoragePermission() {
           return PermissionChecker.checkSelfPermission(PACWoPerbaikanHardware.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
       }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(PACWoPerbaikanHardware.this, PACListWo.class);
        intent.putExtra("header", "PAC List WO");
        startActivity(intent);
        finish();
    }
}
