/*
 * Adds a new MT device or edits an existing one, with an optional photo that is compressed,
 * uploaded and recorded locally. In update mode the form is filled from intent extras; otherwise a
 * generated device id and the current time are filled in. The text of edt_device is the key
 * (IDMTCH) that links the device row to its image row, so both local saves and the server sync
 * look rows up by it. A photo goes camera → onActivityResult (compress into the public pictures
 * subfolder) → doUpload → saveImage. Saving goes confirm dialog → saveDevice → Submit →
 * showDialog, while location updates start once the Google API client connects.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.norvirio.listener.TambahLocationListener;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.google.android.gms.location.LocationRequest;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.ClsSyncDevice;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the click listener for the save and cancel buttons and receives the GoogleApiClient
 * connection callbacks, so onConnected runs asynchronously some time after connect() is called in
 * onCreate.
 */
public class McmtTambahMTActivity extends AppCompatActivity implements View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Holds the TYPE_MT value of every tbl_mtcheck_type row, in table order; it backs the type
     * spinner, and update mode looks up the incoming type in it by position.
     */
    public List<String> typeList;
    public SharedPreferences opage;
    public SecurePreferences spref;
    public Spinner spn_type;
    public ImageView hasilFoto, cancelFoto;
    /**
     * currentPhotoPath is the camera's output file in the app-specific pictures dir, imagePath is
     * its compressed copy in the public folder, and fileName is that copy's name relative to
     * getImagePath(); district prefixes photo names and is saved on the device row.
     */
    public String currentPhotoPath, imagePath, fileName, district;
    public EditText edt_device, tgl_install, edt_long, edt_lat, edt_lokasi, edt_remarks;
    public TextView tv_nama_foto;
    public Button btn_save, btn_cancel;

    public com.google.android.gms.common.api.GoogleApiClient locationClient;

    public LinearLayout lnr_ambil_foto, lnr_pre_foto;

    public ArrayAdapter<String> typeAdapter;

    /**
     * Except for createdDate, these hold the raw intent extras; createdDate is overwritten with
     * the current time by every saveDevice and saveImage call.
     */
    public String title, createdDate, deviceId, type, lokasi, tanggal, remarks, latitude, longitude;
    /**
     * Read from the "history" extra with a default of 0; onCreateOptionsMenu shows the history
     * menu item only when it is 0.
     */
    public int historyMode;
    /**
     * The "status" extra; only the value "update" makes onCreate fill the form from the other
     * extras.
     */
    public String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_tambah_mt);
        // Restores the camera output path so that, if the activity is recreated while the camera
        // app is open, onActivityResult can still find the file it must compress.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }

        spref = new SecurePreferences(this);
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        title = getIntent().getStringExtra("header");
        historyMode = getIntent().getIntExtra("history", 0);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        deviceId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        lokasi = getIntent().getStringExtra("lokasi");
        tanggal = getIntent().getStringExtra("tanggal");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // The photo URL extra is read, but its value is not stored anywhere.
        getIntent().getStringExtra("url_photo");
        status = getIntent().getStringExtra("status");

        spn_type = findViewById(R.id.spn_type);
        edt_device = findViewById(R.id.edt_device);
        tgl_install = findViewById(R.id.tgl_install);
        edt_long = findViewById(R.id.edt_long);
        edt_lat = findViewById(R.id.edt_lat);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        edt_remarks = findViewById(R.id.edt_remarks);
        RelativeLayout prgs_master = findViewById(R.id.prgs_master);
        RelativeLayout rl_body = findViewById(R.id.rlt_body);
        tv_nama_foto = findViewById(R.id.tv_nama_foto);

        lnr_ambil_foto = findViewById(R.id.lnr_ambil_foto);
        lnr_pre_foto = findViewById(R.id.lnr_pre_foto);

        hasilFoto = findViewById(R.id.hasilFoto);
        cancelFoto = findViewById(R.id.cancelFoto);


        // Builds a client with only the LocationServices API; connect() returns at once, and
        // location requests are made later in onConnected.
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this);
        locationClient = builder.build();
        locationClient.connect();

        // Asks for both location permissions, with request code 101, only when neither has been
        // granted. onRequestPermissionsResult then calls onConnected again so updates can start
        // without reopening the screen.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        // Loads every type row from the local Sugar ORM table to fill the spinner; the log line
        // records how many were found.
        List<tbl_mtcheck_type> data_type = SugarRecord.listAll(tbl_mtcheck_type.class);
        Log.d("Mcmt Data Type ; ", String.valueOf(data_type.size()));
        typeList = new ArrayList<>();

        for (tbl_mtcheck_type dataType : data_type) {
            typeList.add(dataType.getTYPE_MT());
        }

        typeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner3, typeList);

        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spn_type.setAdapter(typeAdapter);

        btn_save = findViewById(R.id.btn_save);
        btn_cancel = findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // Falls back to an empty string, in which case photo file names start with "_".
        district = opage.getString("district", "");

        spn_type = findViewById(R.id.spn_type);
        edt_device = findViewById(R.id.edt_device);
        tgl_install = findViewById(R.id.tgl_install);
        edt_long = findViewById(R.id.edt_long);
        edt_lat = findViewById(R.id.edt_lat);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        edt_remarks = findViewById(R.id.edt_remarks);

        // Update mode puts the extras back into the fields and selects the spinner entry whose
        // text equals the incoming type.
        if (status.equals("update")) {
            edt_device.setText(deviceId);
            spn_type.setSelection(typeAdapter.getPosition(type));
            edt_lokasi.setText(lokasi);
            tgl_install.setText(tanggal);
            edt_remarks.setText(remarks);
            edt_lat.setText(latitude);
            edt_long.setText(longitude);
        } else {
            // A new record gets a "yyyy-MM-dd HH:mm" timestamp and a device id made of "MT"
            // followed by ten characters from DateFormatter.randomString.
            String TimeStamp = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");
            String id_device = "MT" + DateFormatter.randomString(10);
            edt_device.setText(id_device);
            tgl_install.setText(TimeStamp);
        }

        lnr_ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the camera only when both camera and storage permissions are held;
                // otherwise it requests them with code 2, which onRequestPermissionsResult does
                // not handle, so the user must tap again after granting.
                if (hasCameraAndStoragePermission(McmtTambahMTActivity.this)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // resolveActivity is null when no app can handle ACTION_IMAGE_CAPTURE, and in
                    // that case nothing happens.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            // If the empty temp file cannot be created, the IOException is dropped
                            // and photoFile stays null, so the camera is not started.
                            photoFile = createImageFile();
                        } catch (IOException ex) {
                        }
                        if (photoFile != null) {
                            // The camera app writes into this app's private directory through a
                            // content URI issued by the FileProvider authority; the matching file
                            // path is kept in currentPhotoPath.
                            Uri photoURI = FileProvider.getUriForFile(McmtTambahMTActivity.this,
                                    "com.calnovik.onepama.fileprovider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            // Request code 102 is the only code that onActivityResult processes.
                            startActivityForResult(intent, 102);
                        }
                    }

                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(McmtTambahMTActivity.this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                }
            }
        });

        hasilFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full-screen preview only after a photo has been processed, so fileName
                // is set, and only if the compressed copy still exists in the public folder;
                // imagePath is refreshed from that file.
                if (!TextUtils.isEmpty(fileName)) {
                    String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fileName;
                    File file = new File(newPath);
                    if (file.exists()) {
                        imagePath = file.getAbsolutePath();
                        Intent intent = new Intent(McmtTambahMTActivity.this, PreviewImage.class);
                        intent.putExtra("urls", "file://" + imagePath);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        cancelFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoing a photo deletes both the camera original (same name, app-specific dir)
                // and the compressed copy (public folder). It also removes the local image rows
                // for the current device id, then shows the capture button again.
                if (!TextUtils.isEmpty(fileName)) {
                    ViewUtils.deleteFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
                    String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fileName;
                    ViewUtils.deleteFile(newPath);
                    SugarRecord.deleteAll(tbl_mtcheck_image.class, "IDMTCH = ?", edt_device.getText().toString());
                    lnr_pre_foto.setVisibility(View.GONE);
                    lnr_ambil_foto.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Builds the public pictures path plus the app's subfolder; onActivityResult uses it both as
     * the target directory and as the prefix it strips off to get fileName.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        builder.append(File.separator).append("1Pama");
        return builder.toString();
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    public static boolean hasCameraAndStoragePermission(McmtTambahMTActivity act) {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
        int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates an empty .jpg named "<district>_<yyyyMMdd_HHmmss>_" plus random digits from
     * createTempFile in the app-specific pictures dir. For district "ABC" that gives a name like
     * "ABC_yyyyMMdd_HHmmss_1234.jpg", and the path is recorded in currentPhotoPath for
     * onActivityResult.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.appendFour(new StringBuilder(), district, "_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends the compressed photo as a multipart upload authenticated with the stored token, then
     * records the outcome through saveImage. The UPLOADED flag is 1 only when the HTTP call
     * succeeds and the response body reports status true; otherwise it is 0 and the image stays a
     * draft.
     */
    public final void doUpload(String sourceImageFile) {
        DateFormatter.showProgressDialog(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(sourceImageFile);

        // The whole file becomes the request body under a multipart/form-data media type.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> photoParts = new ArrayList<>();

        // adds the image part to photoParts and yields the media type for the token body
        RequestBody idUser = RequestBody.create(ViewUtils.createFilePart(file, "files", imageBody, photoParts, "text/plain"), spref.getString("token"));
        // Retrofit's enqueue runs the call in the background and delivers onResponse or onFailure
        // on the main thread, so saveImage runs after the server replies, not before doUpload
        // returns.
        Call<McmtReturnValue> callImg = DateFormatter.getUploadService().UploadMCMT(idUser, photoParts);
        callImg.enqueue(new Callback<McmtReturnValue>() {
            @Override
            public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
                try {
                    // The progress dialog is a shared static in DateFormatter; dismissing it is
                    // wrapped so that an exception here does not stop the image row from being
                    // saved.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }
                if (response.isSuccessful() && response.body().isStatus()) {
                    // The callbacks read the imagePath field rather than the method argument; the
                    // two match because onActivityResult passes imagePath in.
                    saveImage(McmtTambahMTActivity.this, "MT", DateFormatter.formatImagePath(imagePath), 1);
                } else {
                    saveImage(McmtTambahMTActivity.this, "MT", DateFormatter.formatImagePath(imagePath), 0);
                    DateFormatter.showInfoDialog(McmtTambahMTActivity.this, "Info", "Upload gagal. Gambar akan tersimpan di draft !", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<McmtReturnValue> call, Throwable t) {
                // On a network failure the image row is still saved with UPLOADED 0, before the
                // dialog is dismissed.
                saveImage(McmtTambahMTActivity.this, "MT", DateFormatter.formatImagePath(imagePath), 0);
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }
                DateFormatter.showInfoDialog(McmtTambahMTActivity.this, "Info", "Gagal terhubung ke server. Gambar akan tersimpan di draft !", R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled capture, leaves the form untouched and the empty
        // temp file in place.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            File newDir = new File(getImagePath());
            // mkdir creates only the last path level; the mkdirs call on the parent below covers
            // any missing ancestors.
            if (!newDir.exists()) {
                newDir.mkdir();
            }
            try {
                File tempFile = new File(currentPhotoPath);
                String filePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // scale the photo to 640x480 and store it as a JPEG in the 1Pama folder
                String filename = newDir.getAbsolutePath() + File.separator + tempFile.getName();
                File parentFile = new File(filename).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(filename);
                    // The sampled bitmap is written at JPEG quality 50 (range 0–100), which trades
                    // image detail for a smaller upload.
                    DateFormatter.decodeSampledBitmap(tempFile, 640, 480).compress(compressFormat, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                imagePath = new File(filename).getAbsolutePath();

                lnr_ambil_foto.setVisibility(View.GONE);
                lnr_pre_foto.setVisibility(View.VISIBLE);

                // Strips the folder prefix, so ".../Pictures/<folder>/ABC_..._1234.jpg" becomes
                // "ABC_..._1234.jpg". That name is shown in the form and reused by the preview and
                // cancel handlers.
                fileName = imagePath.replace(getImagePath() + "/", "");

                tv_nama_foto.setText(fileName);

                com.bumptech.glide.Glide.with(getApplicationContext()).load("file://" + imagePath).into(hasilFoto);

                // The upload starts as soon as the photo is processed, independent of the save
                // button, so the image row can exist before the device row does.
                doUpload(imagePath);
            } catch (Exception ex) {
                Log.e("compressor", ex.toString());
                DateFormatter.showInfoDialog(McmtTambahMTActivity.this, "Info", "Gagal memproses foto. Silakan ambil ulang foto.", R.drawable.ic_info);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Cancel just closes the screen; anything already saved, such as an uploaded image row,
        // stays in the local tables.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                String msg = "";
                // Checks the type, then the device id, then the location, and keeps only the first
                // failing message; coordinates and remarks are optional.
                if (ViewUtils.isSpinnerEmpty(spn_type)) {
                    msg = "Please choose jenis MT";
                } else if (ViewUtils.isEmptyTextD(edt_device)) {
                    msg = "Please enter device ID";
                } else if (ViewUtils.isEmptyTextD(edt_lokasi)) {
                    msg = "Please enter lokasi";
                }
                if (!TextUtils.isEmpty(msg)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");
                    dialog.setMessage(msg).setPositiveButton("Ok", null).show();
                } else {
                    // The save and sync work happens only after the user confirms with Yes; No
                    // just closes the dialog.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveDevice(McmtTambahMTActivity.this);
                        }
                    });
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for high-accuracy fixes about every 2000 ms and accepts them as often as every 1000
        // ms; a TambahLocationListener built with this activity receives them.
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000L);
        request.setFastestInterval(1000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Without a granted location permission the request throws SecurityException, which is
        // ignored; the permission callback retries this method once the user answers.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, request, new TambahLocationListener(this));
        } catch (SecurityException s) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request (101) is handled, and grantResults is not checked: a denied
        // request simply ends in another ignored SecurityException.
        if (requestCode == 101 && locationClient != null && locationClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path so the restore step in onCreate can find it after
        // recreation.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    public void onDestroy() {
        // Disconnects the API client before the activity is torn down.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        // Hides the history entry when the screen was opened with a nonzero history extra.
        if (historyMode == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                break;
            case R.id.history:
                // Opens the history list with mode 1 and a fixed header.
                Intent intent = new Intent(this, McmtHistoryActivity.class);
                intent.putExtra("header", "Add Device MT");
                intent.putExtra("mode", 1);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Upserts the device row keyed by the current device id text. If at least one row matches,
     * only the first one is overwritten; otherwise a new row gets a random UUID as PID. Both paths
     * reset SUBMIT and UPLOADED to 0, so Submit's "SUBMIT = 0" query always picks the row up.
     * CREATED_BY and CREATED_DATE are overwritten even on update, and Submit runs right after the
     * save.
     */
    public static void saveDevice(McmtTambahMTActivity activity) {
        activity.createdDate =
                ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");
        // update the existing mtcheck_device record or create a new one
        List<tbl_mtcheck_device> data_device = SugarRecord.find(tbl_mtcheck_device.class,
                "IDMTCH = ?", activity.edt_device.getText().toString());
        if (data_device.size() > 0) {
            data_device.get(0).setLOKASI(activity.edt_lokasi.getText().toString());
            data_device.get(0).setJENIS_MT(activity.spn_type.getSelectedItem().toString());
            data_device.get(0).setTANGGAL(activity.tgl_install.getText().toString());
            data_device.get(0).setLONGITUDE(activity.edt_long.getText().toString());
            data_device.get(0).setLATITUDE(activity.edt_lat.getText().toString());
            data_device.get(0).setREMARKS(activity.edt_remarks.getText().toString());
            data_device.get(0).setDISTRICT(activity.district);
            data_device.get(0).setCREATED_BY(activity.opage.getString("username", ""));
            data_device.get(0).setCREATED_DATE(activity.createdDate);
            data_device.get(0).setMODIFIED_BY("");
            data_device.get(0).setMODIFIED_DATE("");
            data_device.get(0).setSUBMIT(0);
            data_device.get(0).setUPLOADED(0);
            data_device.get(0).save();
            activity.Submit();
        } else {
            String pid = UUID.randomUUID().toString();
            tbl_mtcheck_device mtcheck_device = new tbl_mtcheck_device();
            mtcheck_device.setPID(pid);
            mtcheck_device.setID_MTCH(activity.edt_device.getText().toString());
            mtcheck_device.setLOKASI(activity.edt_lokasi.getText().toString());
            mtcheck_device.setJENIS_MT(activity.spn_type.getSelectedItem().toString());
            mtcheck_device.setTANGGAL(activity.tgl_install.getText().toString());
            mtcheck_device.setLONGITUDE(activity.edt_long.getText().toString());
            mtcheck_device.setLATITUDE(activity.edt_lat.getText().toString());
            mtcheck_device.setREMARKS(activity.edt_remarks.getText().toString());
            mtcheck_device.setDISTRICT(activity.district);
            mtcheck_device.setCREATED_BY(activity.opage.getString("username", ""));
            mtcheck_device.setCREATED_DATE(activity.createdDate);
            mtcheck_device.setMODIFIED_BY("");
            mtcheck_device.setMODIFIED_DATE("");
            mtcheck_device.setSUBMIT(0);
            mtcheck_device.setUPLOADED(0);
            mtcheck_device.save();
            activity.Submit();
        }
    }

    /**
     * Collects the unsent (SUBMIT 0) device and image rows for the current device id into one
     * ClsSyncDevice payload and posts it with the stored token. Rows are marked SUBMIT 1 only when
     * the HTTP call succeeds and the body reports status true; every other outcome leaves them at
     * 0, so a later save resends them.
     */
    public final void Submit() {
        DateFormatter.showProgressDialog(this, "Mohon tunggu", "Prosses menyimpan data...");

        // SUBMIT is compared against the string "0"; SQLite's column affinity lets this match the
        // stored integer 0.
        List<tbl_mtcheck_device> data_mt_check = SugarRecord.find(tbl_mtcheck_device.class, "IDMTCH = ? AND SUBMIT = ?", edt_device.getText().toString(), "0");
        List<tbl_mtcheck_image> data_image = SugarRecord.find(tbl_mtcheck_image.class, "IDMTCH = ? AND SUBMIT = ?", edt_device.getText().toString(), "0");

        ClsSyncDevice cls_brd = new ClsSyncDevice();
        cls_brd.setList_mt_device(data_mt_check);
        cls_brd.setList_t_images(data_image);

        Call<ClsSyncDevice> call = DateFormatter.getUploadService().syncDevice(spref.getString("token"), cls_brd);
        call.enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                // A non-successful HTTP response closes the progress dialog, shows the info
                // dialog, and keeps the rows as a draft.
                if (response.isSuccessful()) {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {

                    }

                    if (response.body().isStatus()) {
                        // Raw SQL uses the table names Sugar ORM derives from the entity classes;
                        // both updates are limited to rows still at SUBMIT 0 for this device id.
                        SugarRecord.executeQuery("UPDATE TBLMTCHECKDEVICE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDMTCH = ? ",
                                edt_device.getText().toString());
                        SugarRecord.executeQuery("UPDATE TBLMTCHECKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDMTCH = ? ",
                                edt_device.getText().toString());

                        // The success dialog closes the activity when the user taps Ok.
                        showDialog("Data berhasil tersimpan..");
                    } else {
                        // The server rejected the data, so the rows stay at SUBMIT 0 and the
                        // screen stays open.
                        DateFormatter.showInfoDialog(McmtTambahMTActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    DateFormatter.showInfoDialog(McmtTambahMTActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }
                // A network failure goes through showDialog, so Ok also closes the activity here;
                // the rows remain unsent locally.
                showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
            }
        });
    }

    /**
     * Shows an info dialog whose Ok button finishes the activity; Submit uses it for both the
     * success path and the network-failure path.
     */
    public void showDialog(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Upserts the single image row for the current device id, updating the first match or
     * inserting one with a UUID PID. The uploaded argument (1 or 0 from doUpload's callbacks)
     * becomes UPLOADED, and SUBMIT is reset to 0 so the next Submit includes the row. The device
     * id is read when the upload reply arrives, so the row is keyed to whatever edt_device holds
     * at that moment.
     */
    public static void saveImage(McmtTambahMTActivity activity, String kategori, String path, int uploaded) {
        activity.createdDate =
                ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");
        List<tbl_mtcheck_image> data = SugarRecord.find(tbl_mtcheck_image.class, "IDMTCH = ?",
                activity.edt_device.getText().toString());
        if (data.size() > 0) {
            data.get(0).setKATEGORI(kategori);
            data.get(0).setPATH_IMAGE(path);
            data.get(0).setSUBMIT(0);
            data.get(0).setUPLOADED(uploaded);
            data.get(0).setCREATED_DATE(activity.createdDate);
            data.get(0).setCREATED_BY(activity.opage.getString("username", ""));
            data.get(0).setMODIFIED_DATE(activity.createdDate);
            data.get(0).setMODIFIED_BY(activity.opage.getString("username", ""));
            data.get(0).save();

        } else {
            String pid = UUID.randomUUID().toString();
            tbl_mtcheck_image image = new tbl_mtcheck_image();
            image.setPID(pid);
            image.setID_MTCH(activity.edt_device.getText().toString());
            image.setKATEGORI(kategori);
            image.setPATH_IMAGE(path);
            image.setSUBMIT(0);
            image.setUPLOADED(uploaded);
            image.setCREATED_DATE(activity.createdDate);
            image.setCREATED_BY(activity.opage.getString("username", ""));
            image.setMODIFIED_DATE(activity.createdDate);
            image.setMODIFIED_BY(activity.opage.getString("username", ""));
            image.save();
        }
    }
}
