/*
 * Loads one follow-up record chosen by the pid extra, shows its details, lets the user attach a
 * photo from the camera or gallery, and submits the follow-up. onCreate wires the views and then
 * starts two independent Retrofit calls: one fills the detail text views and one fills the action
 * spinner. A photo choice first sets modeCapture and then launches the camera or picker.
 * onActivityResult writes a resized JPEG copy, stores its path in PhotoPathBefore and uploads it
 * at once through doUpload, which shows the image if the server accepts it. Submit runs only after
 * checkValidate passes and the user confirms, and it sends the two texts, the spinner choice and
 * the file name derived from PhotoPathBefore. PhotoPathBefore and modeCapture are shared by all
 * these steps and are kept in the instance state, so a camera result can still find its file after
 * the activity is recreated.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.model.ClsSpinnerTindakanFollowUpBandara;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.ImageResizer;
import app.auth.account.PermissionRequester;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWFollowupPrediksiBandara extends AppCompatActivity {
    /**
     * Request codes given to startActivityForResult; onActivityResult uses them to tell a gallery
     * pick from a camera capture, together with the result code.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Permission request codes matched in onRequestPermissionsResult, where both cases show the
     * same denial toast.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    //Views
    public ImageView imgBefore;

    public Calendar calendarJam;
    public TextView txt_tanggal, txt_shift, txt_unit, txt_fleet, txt_lokasi, txt_nrp, txt_nama, txt_jam_fatigue;

    public EditText edt_alasan_fatigue, edt_rekomendasi;
    public Spinner spn_tindakan;
    public Button btn_submit;

    // keperluan modeCapture
    public String modeCapture, PhotoPathBefore;

    /**
     * Built only after the action list arrives and holds the action names with duplicates removed;
     * until then the spinner has no adapter.
     */
    public ArrayAdapter<String> dataAdaptertindakan;

    /**
     * Tokens come from two stores. SecurePreferences supplies the token for the photo upload,
     * while the private "opage" SharedPreferences supplies the token for the detail, spinner and
     * submit calls.
     */
    public SecurePreferences preferences;
    public SharedPreferences pref;
    public String header;
    public String pid;


    public SessionChecker getToken;
    /**
     * Returns true only when read access to external storage is currently granted.
     */
    private boolean checkPermissionGalery(){
        int readEx = ContextCompat.checkSelfPermission(FTWFollowupPrediksiBandara.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readEx == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for read access to external storage; the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * True only when both camera and write-storage permissions are granted, so either one missing
     * makes it false.
     */
    private boolean checkPermissionCameraStorage() {
        int camera = ContextCompat.checkSelfPermission(FTWFollowupPrediksiBandara.this, Manifest.permission.CAMERA);
        int writeEx = ContextCompat.checkSelfPermission(FTWFollowupPrediksiBandara.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED && writeEx == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for camera and write storage together in one system request; the answer is handled in
     * onRequestPermissionsResult under the camera code.
     */
    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_CAMERA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwfollowup_prediksi_bandara);

        // Preferences and the pid extra must be read before getDetail and getSpinnerTindakan run
        // at the end of onCreate, because both calls read the token and getDetail reads pid.
        // getStringExtra yields null when the caller did not put the extra.
        preferences = new SecurePreferences(this);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        setupActionBar();

        calendarJam = Calendar.getInstance();

        txt_tanggal = findViewById(R.id.txt_tanggal);
        txt_shift = findViewById(R.id.txt_shift);
        txt_unit = findViewById(R.id.txt_unit);
        txt_fleet = findViewById(R.id.txt_fleet);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        txt_jam_fatigue = findViewById(R.id.txt_jam_fatigue);
        edt_alasan_fatigue = findViewById(R.id.edt_alasan_fatigue);
        edt_rekomendasi = findViewById(R.id.edt_rekomendasi);
        spn_tindakan = findViewById(R.id.spn_tindakan);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkValidate shows its own message when it fails, so the confirmation dialog
                // appears only when both text fields are non-empty.
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        imgBefore =findViewById(R.id.imgBefore);
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser dialog cannot be cancelled by back or outside taps. It closes only
                // through the close icon or after a camera or gallery action has started.
                final Dialog dialog = new Dialog(FTWFollowupPrediksiBandara.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                final ImageView close = dialog.findViewById(R.id.close);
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
                        // up to API 32 the storage permission is requested as well
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            // The dialog is dismissed only when request returns true. Otherwise it
                            // stays open and no camera is started.
                            if (new PermissionRequester(FTWFollowupPrediksiBandara.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                            {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        } else {
                            // On API 33 and above only CAMERA is requested. The capture target
                            // from createImageFile lies in the app-specific external files
                            // directory.
                            if (new PermissionRequester(FTWFollowupPrediksiBandara.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{android.Manifest.permission.CAMERA}))
                            {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                View galery = dialog.findViewById(R.id.galery);
                galery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // up to API 32 the storage permission is needed to read the gallery
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(FTWFollowupPrediksiBandara.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                            {
                                openGalery("before");
                                dialog.dismiss();
                            }
                        } else {
                            // On API 33 and above the picker opens with no permission request at
                            // all.
                            openGalery("before");
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });

        // Both calls are asynchronous and independent, so their responses may arrive in either
        // order.
        getDetail();
        getSpinnerTindakan();
    }

    /**
     * Setup the action bar
     */
    public void setupActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, which is why the
        // setup is guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Follow Up Bandara");
        }
    }


    public void getDetail() {
        // Fetches the record for pid and copies its fields into the read-only text views. A
        // non-successful HTTP response is ignored without any message; only a transport failure
        // shows the info dialog.
        ApiContainer.createAuthService().getFollowupPrediksiBandaraByPid(pref.getString("token", ""), pid).enqueue(new Callback<ClsFTWFollowUpPrediksiBandara>() {
            @Override
            public void onResponse(Call<ClsFTWFollowUpPrediksiBandara> call, Response<ClsFTWFollowUpPrediksiBandara> response) {
                if (response.isSuccessful()){
                    ClsFTWFollowUpPrediksiBandara detail = response.body();

                    try {


                        // Fields are filled in order. A null field throws on toString, the catch
                        // below absorbs it, and that field and all later ones keep their previous
                        // text.
                        txt_tanggal.setText(detail.getTanggal().toString());
                        txt_shift.setText(detail.getShift().toString());
                        txt_unit.setText(detail.getUnit().toString());
                        txt_fleet.setText(detail.getFleet().toString());
                        txt_lokasi.setText(detail.getLokasi().toString());
                        Log.d("wewe", detail.getFleet().toString() );

                        txt_nrp.setText(detail.getNrp().toString());
                        txt_nama.setText(detail.getNama().toString());

                    }catch (Exception e){

                    }
                }

            }

            @Override
            public void onFailure(Call<ClsFTWFollowUpPrediksiBandara> call, Throwable t) {
                showDialogIfo("Gagal terhubung ke server");
            }
        });

    }


    private void getSpinnerTindakan() {
        // Loads the action names and binds them to spn_tindakan. If the call fails or returns
        // nothing, the spinner stays without an adapter, getSelectedItem stays null, and submit
        // refuses to send.
        ApiContainer.createAuthService().getSpinnerTindakanFollowupBandara(pref.getString("token", "")).
                enqueue(new Callback<List<ClsSpinnerTindakanFollowUpBandara>>() {
                    @Override
                    public void onResponse(Call<List<ClsSpinnerTindakanFollowUpBandara>> call, Response<List<ClsSpinnerTindakanFollowUpBandara>> response) {
                        if (response.isSuccessful()) {
                            List<ClsSpinnerTindakanFollowUpBandara> data = response.body();

                            try {
                                ArrayList<String> list = new ArrayList<>();
                                // An empty list skips adapter creation, so the spinner keeps no
                                // items.
                                if (data.size() > 0) {

                                    for (ClsSpinnerTindakanFollowUpBandara item : data) {

                                        // Removes duplicate names while keeping first-seen order.
                                        // For example, A, B, A from the server becomes the list A,
                                        // B.
                                        if (!list.contains(item.getTindakan()) ) {
                                            list.add(item.getTindakan());
                                        }
                                    }
                                    dataAdaptertindakan = new ArrayAdapter<>(FTWFollowupPrediksiBandara.this, R.layout.temp_item_spinner, list);
                                    dataAdaptertindakan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                                    spn_tindakan.setAdapter(dataAdaptertindakan);
                                }
                            } catch (Exception e) {
                                Log.d("error", e.toString());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsSpinnerTindakanFollowUpBandara>> call, Throwable t) {

                    }
                });
    }


    public void SuccesDialog(String message) {
        // Success dialog that cannot be cancelled; its Ok button calls finish, which closes this
        // screen after a successful submit.
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setCancelable(false);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDialog.show();
    }

    private boolean checkValidate() {
        // Only emptiness is checked, so a field holding just a space passes. The spinner selection
        // is checked later, in submit.
        if (edt_rekomendasi.getText().toString().isEmpty() || edt_alasan_fatigue.getText().toString().isEmpty()) {
            showDialogIfo("Pastikan semua kolom terisi !");
            return false;
        } else {
            return true;
        }
    }

    public void showConfirmDialog(String msgText) {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(msgText);
        // Yes calls submit. No has no listener, so nothing is sent.
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    public void showDialogIfo(String msgText) {
        // Error-styled info dialog with a single Ok button that performs no action; the screen
        // stays open.
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msgText);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    private void submit() {
        // There is no selection when the action list never loaded. The same "fill all fields"
        // message is shown as in checkValidate.
        if (spn_tindakan.getSelectedItem() == null) {
            showDialogIfo("Pastikan semua kolom terisi !");
            return;
        }
        ClsFTWFollowUpPrediksiBandara data = new ClsFTWFollowUpPrediksiBandara();
        data.setFollowup_alasan(edt_alasan_fatigue.getText().toString());
        data.setFollowup_rekomendasi(edt_rekomendasi.getText().toString());
        data.setFollowup_tindakan(spn_tindakan.getSelectedItem().toString());
        // Only the file name derived from PhotoPathBefore goes into the record. The image itself
        // was sent earlier by doUpload, so the submission refers to a file that was already
        // uploaded.
        data.setFollowup_url(ApiContainer.getFileName(PhotoPathBefore));
        data.setPid(pid);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog must be shown before its progress bar can be looked up, because its views are
        // created on show. The spinner is then tinted blue with SRC_IN.
        progressDialog.show();
        ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().submitFollowUpBandara(pref.getString("token", ""), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                // Retrofit leaves the body null for non-2xx responses, so those fall into the same
                // generic error message as a missing body.
                ReturnValue data = response.body();
                if (data == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // The server's status flag chooses the path. True shows the remarks in the success
                // dialog, which closes the screen on Ok; false shows the remarks as an error and
                // keeps the form.
                if (data.isStatus()) {
                    SuccesDialog(data.getRemarks());
                } else {
                    showDialogIfo(data.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }


    /**
     * Creates an empty .jpg in the app's external Pictures directory, named FOLLOWUP_FATIGUE_ plus
     * a second-resolution timestamp. createTempFile adds a unique part before the suffix, so two
     * captures within the same second still get different files. modeCapture must already be set,
     * because it is compared here; PhotoPathBefore is updated only for the mode "before".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the new photo file
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }


        return image;
    }

    private void openCamera(String modeCapture) {
        // The mode is stored before createImageFile runs, because that method reads it to decide
        // whether to record the path.
        this.modeCapture = modeCapture;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Toast.makeText(this, "Gagal membuat file gambar", Toast.LENGTH_SHORT).show();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The FileProvider content URI lets the camera app write into this app's private
                // file. The authority string must match a provider declared for the app. The photo
                // lands at the path recorded in PhotoPathBefore, which the camera branch of
                // onActivityResult reads back.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    private void openGalery(String modeCapture) {
        // Unlike openCamera, no file is created here. createImageFile runs later, in
        // onActivityResult, once a picture has been picked.
        this.modeCapture = modeCapture;
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickImageIntent, REQUEST_CODE_GALERY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileOutputStream fos = null;
        File compressedFile = null;
        // REQUEST CODE GALLERY
        if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // get Galery path directory
                Uri selectedImage = data.getData();
                // The MediaStore DATA column gives the filesystem path of the picked image. Only
                // the first row of the cursor is read, and the cursor is closed in finally even if
                // reading fails.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // Make path directory

                File fldImageSource = new File(DateFormatter.getFolderPath());
                if (!fldImageSource.exists()) {
                    // mkdir creates only the last folder level. The parent check below uses
                    // mkdirs, which also creates any missing parents.
                    fldImageSource.mkdir();
                }
                File file = new File(picturePath);
                // createImageFile also points PhotoPathBefore at this uncompressed copy. The path
                // is replaced further down by the compressed file's path.
                File photoFile = createImageFile();
                copyFile(file, photoFile);
                // Compress the copied photo into the image folder
                String tempFile = fldImageSource.getAbsolutePath() + File.separator + photoFile.getName();

                File tempF = new File(tempFile);
                File parentFile = tempF.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    // Target size 640 by 480 is passed to ImageResizer.resize, and the resulting
                    // bitmap is written as JPEG at quality 50.
                    final int width = 640;
                    final int height = 480;
                    fos = new FileOutputStream(tempF);
                    ImageResizer.resize(photoFile, width, height).compress(Bitmap.CompressFormat.JPEG, 50, fos);
                } finally {
                    // The stream is flushed and closed in finally, so the file handle is released
                    // even when compress throws.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                photoFile = new File(tempFile);
                // Only the mode "before" updates the path and starts the upload.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = photoFile.getAbsolutePath();
                    doUpload(photoFile.getAbsolutePath());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in this branch clears the path, so a later submit carries no file
                // name from this attempt.
                PhotoPathBefore = null;
                showDialogIfo("Gagal memproses gambar. Silahkan coba lagi");
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled pick clears the path, so the file name of an earlier picture is no
            // longer sent with the submission.
            PhotoPathBefore = null;

        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Camera result: the returned Intent is not read, because the camera wrote to the
            // EXTRA_OUTPUT file. Its path is taken from PhotoPathBefore, which was set by
            // createImageFile or restored from the instance state.
            File fldImageSource = new File(DateFormatter.getFolderPath());
            if (!fldImageSource.exists()) {
                fldImageSource.mkdir();
            }


            if (modeCapture.equals("before")) {
                File photoFile = new File(PhotoPathBefore);
                try {
                    final int width = 640;
                    final int height = 480;
                    // Same 640 by 480, quality 50 compression as the gallery branch. The output
                    // keeps the captured file's name inside the folder from DateFormatter.
                    String tempFile = fldImageSource.getAbsolutePath() + File.separator + photoFile.getName();
                    File tempF = new File(tempFile);
                    File parentFile = tempF.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        fos = new FileOutputStream(tempF);
                        ImageResizer.resize(photoFile, width, height).compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    compressedFile = new File(tempFile);

                } catch (IOException e) {
                    e.printStackTrace();
                    PhotoPathBefore = null;
                    showDialogIfo("Gagal memproses gambar. Silahkan coba lagi");
                    // Returns so that no upload starts after a failed compression.
                    return;
                }
                // PhotoPathBefore switches from the raw capture to the compressed copy, and that
                // compressed file is what gets uploaded and later named in submit.
                PhotoPathBefore = compressedFile.getAbsolutePath();
                doUpload(PhotoPathBefore);

            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled capture clears the path, so the empty file made by createImageFile is
            // not referenced afterwards.
            PhotoPathBefore = null;

        }
    }


    /**
     * Copies the whole source into the destination through FileChannel.transferFrom, starting at
     * position 0 for source.size() bytes. If the source does not exist, it returns without
     * writing, and the destination is left as it was.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            if (destination != null && source != null) {
                destination.transferFrom(source, 0, source.size());
            }
        } finally {
            // The nested finally closes the destination even when closing the source throws.
            try {
                if (source != null) {
                    source.close();
                }
            } finally {
                if (destination != null) {
                    destination.close();
                }
            }
        }
    }


    /**
     * Uploads one image as a multipart request with a progress dialog. On success it shows the
     * file in imgBefore; otherwise it shows an alert, and PhotoPathBefore keeps the local path
     * either way.
     */
    private void doUpload(final String imageFilePath) {
        // The progress dialog is shown here and dismissed in both callbacks through
        // ApiContainer.secondaryProgress. Each dismiss is wrapped in try so an exception from it
        // does not stop the rest of the callback.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(imageFilePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The part uses the form field name "files" and the file's own name, which is the same
        // name that submit later sends through ApiContainer.getFileName.
        MultipartBody.Part requestAttachment = MultipartBody.Part.createFormData(
                "files",
                file.getName(),
                requestFile
        );
        parts.add(requestAttachment);

        // The token is sent as a plain-text part and read from SecurePreferences, not from the
        // "opage" preferences used by the other calls.
        RequestBody requestParam = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        ApiClient.getUploadService().PostImageSAPNew(requestParam, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // A null body, for example from a non-2xx response, or a false status both count
                // as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (modeCapture.equals("before")) {
                        Picasso imageLoader = Picasso.with(FTWFollowupPrediksiBandara.this);
                        imageLoader.load("file://" + PhotoPathBefore)
                                .placeholder(R.drawable.temp_ic_add_photo)
                                .error(R.drawable.temp_progress)
                                .into(imgBefore, null);

                    }
                } else {
                    ApiContainer.showAlertPlain(FTWFollowupPrediksiBandara.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(FTWFollowupPrediksiBandara.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSION_REQUEST_CODE_GALERY:
                // Only the first result is checked. For a combined camera and storage request,
                // granting the camera but denying storage shows no toast.
                if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the photo path and mode so that a camera result delivered after the activity is
        // recreated can still find its file and compress it.
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onStart and before a pending onActivityResult is delivered, so the camera
        // branch sees the restored path and mode.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString(("PathBefore"));
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }
}
