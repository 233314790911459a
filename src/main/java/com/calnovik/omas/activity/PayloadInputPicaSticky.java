/*
 * Collects one PICA entry: date, unit and hour come prefilled from intent extras, the user adds a
 * description, and a single "before" photo is taken with the camera or picked from the gallery. A
 * picked or captured image is first copied into a file made by createImageFile. It is then resized
 * through ImageResizer and written as a quality-50 JPEG into GeneralSetting.getImagePath(), and
 * doUpload sends that copy. The fields captureMode, photoPath and uploadedPath are shared by these
 * steps and kept across recreation through the instance-state bundle. photoPath always falls back
 * to uploadedPath when a pick, capture or upload fails or is cancelled. Submitting takes the
 * category from PicaAdapter's items, asks for confirmation, and ends in submitPayload, which posts
 * a ClsPayload.
 */
package com.calnovik.omas.activity;

import android.Manifest;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.callbacks.ServerConfig;
import app.auth.account.ImageResizer;
import app.auth.account.PermissionRequester;
import com.squareup.picasso.Picasso;
import app.omas.ui.PayloadInputResponseCallback;
import app.omas.ui.PayloadPicaStickyListCallback;
import app.omas.ui.PicaAdapter;
import app.omas.ui.PicaStickyPrimaryClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

public class PayloadInputPicaSticky extends AppCompatActivity {

    /**
     * Selects which image slot a pick or capture fills; "before" is the only case the switches
     * handle. It must be set before createImageFile or onActivityResult runs, because switching on
     * a null String throws NullPointerException.
     */
    public String captureMode;
    public Button submitButton;
    public SharedPreferences preferences;
    public String category;
    public String picaCategory;
    public EditText dateInput;
    public EditText unitInput;
    public EditText hourInput;
    public EditText picaInput;
    public ImageView beforeImage;
    /**
     * Path of the current candidate photo. On every failure or cancel it is rolled back to
     * uploadedPath, and submitPayload sends its file name as link_foto.
     */
    public String photoPath;
    /**
     * Path of the last photo the server accepted; this is the value photoPath falls back to.
     */
    private String uploadedPath;
    /**
     * The same list instance is passed by reference to PicaAdapter in onCreate.
     */
    public List<ClsPayload> payloads = new ArrayList<>();
    public Spinner categorySpinner;
    public PicaAdapter adapter;
    /**
     * Fixed labels for the spinner, added once in onCreate.
     */
    public final List<String> categories = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.omas.R.layout.activity_payload_input_pica);

        // Every server request in this class reads the "token" entry from this "opage" preference
        // file.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input PICA Sticky Material");
        }
        // The token is read once here for the list request; doUpload and submitPayload read it
        // again when they run.
        String currentToken = preferences.getString("token", "");

        submitButton = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);
        picaCategory = "";
        dateInput = findViewById(com.calnovik.onepama.omas.R.id.edt_tanggal);
        unitInput = findViewById(com.calnovik.onepama.omas.R.id.edt_unit);
        hourInput = findViewById(com.calnovik.onepama.omas.R.id.edt_jam);
        picaInput = findViewById(com.calnovik.onepama.omas.R.id.edt_pica);

        beforeImage = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);


        dateInput.setText(getIntent().getStringExtra("tanggal"));
        unitInput.setText(getIntent().getStringExtra("unit"));
        hourInput.setText(getIntent().getStringExtra("jam"));
        // A "deskripsi_problem" extra makes the entry read-only: the description is shown but
        // disabled and the submit button is hidden, so only the photo can still be changed.
        if (getIntent().getStringExtra("deskripsi_problem")!=null){
            picaInput.setText(getIntent().getStringExtra("deskripsi_problem"));
            picaInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
        }
        // The category extra, or "KATEGORI" when it is absent, is given to PicaAdapter; the
        // spinner below does not use it.
        if (getIntent().getStringExtra("category")!=null){
            category=getIntent().getStringExtra("category");
        } else category="KATEGORI";
        categorySpinner = findViewById(com.calnovik.onepama.omas.R.id.spn_kategori);

        Calendar currentDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        adapter = new PicaAdapter(PayloadInputPicaSticky.this, payloads,category);

        recyclerView = findViewById(com.calnovik.onepama.omas.R.id.rv_pkh);
        // Fixed size lets the list skip re-measuring itself when items change. Disabling nested
        // scrolling makes it scroll together with the enclosing layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // The spinner's selection is not read anywhere in this class; the submitted category comes
        // from the adapter items.
        categories.add("Delay");
        categories.add("Productivity");
        categories.add("Material");

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(PayloadInputPicaSticky.this, com.calnovik.onepama.omas.R.layout.temp_item_spinner3_omas, categories);
        categoryAdapter.setDropDownViewResource(com.calnovik.onepama.omas.R.layout.temp_spinner_dropdown_item_omas);
        categorySpinner.setAdapter(categoryAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every item with a non-null payload overwrites picaCategory, so the last such
                // item wins. Example: for items [A no payload, B "Delay", C "Material"] the result
                // is "material". Locale.ROOT keeps the lower-casing the same on every device
                // locale.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).getPayload() != null)
                        picaCategory = adapter.items.get(i).getPica().toLowerCase(Locale.ROOT);
                }
                // The description is checked before the category, and only when both checks pass
                // does the confirmation appear. The positive button's listener gets this activity,
                // and the actual send happens there.
                if (picaInput.getText().toString().equals("")) {
                    GeneralFunctionOmas.showDialog(PayloadInputPicaSticky.this, "Info", "Pastikan input pica terlebih dahulu!", R.drawable.ic_info);
                } else if (picaCategory == "") {
                    GeneralFunctionOmas.showDialog(PayloadInputPicaSticky.this, "Info", "Pastikan kategori dipilih terlebih dahulu!", R.drawable.ic_info);
                } else {
                    final LovelyStandardDialog aler = new LovelyStandardDialog(PayloadInputPicaSticky.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    aler.setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary);
                    aler.setIcon(R.drawable.ic_problem);
                    aler.setTitle("Confirmation");
                    aler.setMessage("Apakah anda yakin ingin menginput data ini?");
                    aler.setPositiveButton("Yes", new PicaStickyPrimaryClickListener(PayloadInputPicaSticky.this));
                    aler.setNegativeButton("No", null);
                    aler.show();
                }
            }
        });


        try {
            // The request is asynchronous; PayloadPicaStickyListCallback receives this activity and handles
            // the response after onCreate has returned. Exceptions thrown while building the call
            // are swallowed here.
            ServiceMtbu.getClientMtbu().getPayloadrPICASticky(currentToken).enqueue(new PayloadPicaStickyListCallback(PayloadInputPicaSticky.this));
        } catch (Exception ex) {
            ex.toString();
        }

        // The photo-source dialog is not cancelable, so it closes only through the close icon or
        // after a successful camera or gallery launch.
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(PayloadInputPicaSticky.this);

                dialog.setCancelable(false);
                dialog.setContentView(com.calnovik.onepama.omas.R.layout.window_photo_omas);
                ImageView btnillust = dialog.findViewById(com.calnovik.onepama.omas.R.id.close);
                btnillust.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                View camera = dialog.findViewById(com.calnovik.onepama.omas.R.id.camera);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Up to Android 12L (S_V2, API 32) the camera path also asks for
                        // WRITE_EXTERNAL_STORAGE; newer versions ask only for CAMERA. If request
                        // returns false the dialog stays open and nothing is launched.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPicaSticky.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                startCapture(PayloadInputPicaSticky.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPicaSticky.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                startCapture(PayloadInputPicaSticky.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                View galery = dialog.findViewById(com.calnovik.onepama.omas.R.id.galery);
                galery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On versions after S_V2 the gallery is opened with no permission request
                        // at all. Either way the pick comes back to onActivityResult with request
                        // code 101.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPicaSticky.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                // The mode is set before launching because onActivityResult and
                                // createImageFile both switch on it when the picker returns.
                                captureMode = "before";
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(photoPickerIntent, 101);
                                dialog.dismiss();
                            }
                        } else {
                            captureMode = "before";
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, 101);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });

        // An existing photo is loaded from the server's "ImageSAP/" folder under
        // ServerConfig.fileBaseUrl. The add-photo drawable is both the placeholder and the error
        // image, so a failed load looks the same as having no photo.
        if (getIntent().getStringExtra("link_foto") != null) {
            try {
                Picasso.with(PayloadInputPicaSticky.this)
                        .load(ServerConfig.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"))
                        .placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                        .error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                        .into(beforeImage, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the mode, then launches the camera only if some app can handle ACTION_IMAGE_CAPTURE. It
     * passes a FileProvider URI as EXTRA_OUTPUT so the camera writes the full image into the file
     * createImageFile just made and recorded in photoPath. If no camera app exists or the file
     * cannot be created, the method returns silently. The result comes back with request code 102.
     */
    public static void startCapture(PayloadInputPicaSticky aThis, String before) {
        aThis.captureMode = before;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(aThis.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = aThis.createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the app manifest; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(aThis,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                aThis.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Creates an empty JPEG file in the app-specific external Pictures directory. The name is the
     * prefix, a yyyyMMdd_HHmmss timestamp and random digits added by createTempFile, so two calls
     * in the same second still get different files. In "before" mode it also records the file in
     * photoPath; both the camera and the gallery copy depend on this.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String category = "FOLLOWUP_FATIGUE_";
        String timeStamp = category + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                timeStamp, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        switch (captureMode) {
            case "before":
                photoPath = image.getAbsolutePath();
                break;
        }
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked image's file path is looked up through the MediaStore DATA
        // column and copied into a fresh file. It is then re-encoded, and the re-encoded file is
        // uploaded. Any exception in these steps is caught below and rolls photoPath back.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // mkdir creates only the last folder level; the mkdirs call on the output file's
                // parent further down also creates any missing parents.
                File folder = new File(GeneralSetting.getImagePath());

                if (!folder.exists()) {
                    folder.mkdir();
                }
                File source = new File(picturePath);
                // createImageFile also points photoPath at this unprocessed copy; photoPath is
                // replaced with the compressed file's path before the upload.
                File destination = createImageFile();
                // When the file path is readable, the bytes are copied channel to channel;
                // otherwise the stream branch reads the same image through its content URI.
                if (source.canRead()) {
                    FileChannel src = new FileInputStream(source).getChannel();
                    FileChannel dst = new FileOutputStream(destination).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }

                    if (src != null) {
                        src.close();
                    }

                    if (dst != null) {
                        dst.close();
                    }
                } else {
                    // Without storage access the picked item is read through its content URI.
                    InputStream in = getContentResolver().openInputStream(selectedImage);
                    OutputStream out = new FileOutputStream(destination);
                    try {
                        // Copies in 8192-byte chunks until read returns -1 at end of stream; the
                        // finally block closes both streams even if a write throws.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                }
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                String cachePath = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat2 = compressFormat;

                File resultf = null;
                // The compressed output keeps the copy's file name but goes into the image folder.
                // Two files remain: the full copy in external Pictures and the quality-50 JPEG
                // that gets uploaded.
                String dstPath = folder.getAbsolutePath() + File.separator + destination.getName();
                File file = new File(dstPath);
                file.getParentFile().mkdirs();

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(dstPath);
                    // The copy is passed to ImageResizer.resize with 640 and 480, and the returned
                    // bitmap is written as JPEG at quality 50.
                    Bitmap resized = ImageResizer.resize(destination, 640, 480);
                    resized.compress(compressFormat, quality, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                resultf = new File(dstPath);

                switch (captureMode) {
                    case "before":
                        // photoPath now names the compressed file. uploadedPath changes only if
                        // doUpload's response reports success.
                        photoPath = resultf.getAbsolutePath();
                        doUpload(photoPath);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                photoPath = uploadedPath;
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED)
            photoPath = uploadedPath;

        // Camera result: photoPath already names the file the camera wrote into, set by
        // createImageFile in startCapture. It is restored from the saved bundle if the activity
        // was recreated while the camera was open.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            int quality = 50;
            String cachePath = this.getCacheDir().getPath() + File.separator + "images";
            Bitmap.CompressFormat compressFormat2 = compressFormat;

            File folder = new File(GeneralSetting.getImagePath());

            if (!folder.exists()) {
                folder.mkdir();
            }

            switch (captureMode) {
                case "before":
                    File f = new File(photoPath);
                    File resultf = null;
                    try {

                        // The compressed JPEG gets the same file name as the camera file but lives
                        // in the image folder.
                        String dstPath = folder.getAbsolutePath() + File.separator + f.getName();
                        File file = new File(dstPath);
                        file.getParentFile().mkdirs();

                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(dstPath);
                            Bitmap resized = ImageResizer.resize(f, 640, 480);
                            resized.compress(compressFormat, quality, out);
                        } finally {
                            if (out != null) {
                                out.flush();
                                out.close();
                            }
                        }

                        resultf = new File(dstPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        photoPath = uploadedPath;
                        GeneralFunctionOmas.showDialog(PayloadInputPicaSticky.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                        break;
                    }

                    photoPath = resultf.getAbsolutePath();
                    doUpload(photoPath);
                    break;
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED)
            photoPath = uploadedPath;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the three shared fields under the same keys onSaveInstanceState writes, so a
        // result that arrives after recreation still finds its file, mode and rollback path.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("PathBefore");
            uploadedPath = savedInstanceState.getString("UploadedPath");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", photoPath);
        outState.putString("UploadedPath", uploadedPath);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
            this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                return;
            }
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable info dialog with the given text; its Ok listener has an empty body.
     */
    public void showDialogIfo(String text) {
        final LovelyStandardDialog aler = new LovelyStandardDialog(PayloadInputPicaSticky.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        aler.setTopColorRes(com.calnovik.onepama.omas.R.color.rejected);
        aler.setCancelable(false);
        aler.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
        aler.setTitle("Info");
        aler.setMessage(text);
        aler.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        aler.show();
    }

    /**
     * Shows a progress dialog, then posts the file as a multipart part named "files", with the
     * token as a text/plain part. Both callbacks dismiss the progress. A success commits photoPath
     * as uploadedPath and shows the local file in the image view. A network failure, a missing
     * body or a false status restores photoPath and shows a dialog.
     */
    public final void doUpload(String filepath) {
        GeneralFunctionOmas.showProgress(PayloadInputPicaSticky.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(filepath);

        // Retrofit reads the file when the request is sent, so the file at filepath must still
        // exist at that time.
        RequestBody serverPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), serverPhoto));
        MediaType textType = MediaType.parse("text/plain");

        String access_token = preferences.getString("token", "");
        RequestBody tokenPart = RequestBody.create(textType, access_token);

        ServiceFile.getClientFile().PostImageSAPNew(tokenPart, parts).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                GeneralFunctionOmas.dismissProgress();
                photoPath = uploadedPath;
                GeneralFunctionOmas.showDialog(PayloadInputPicaSticky.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                GeneralFunctionOmas.dismissProgress();
                // Success needs both a non-null body and isStatus() true. An HTTP error or an
                // unparseable response has a null body, so it is treated as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    uploadedPath = photoPath;
                    switch (captureMode) {
                        case "before":
                            Picasso.with(PayloadInputPicaSticky.this)
                                    .load("file://" + photoPath)
                                    .placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                                    .error(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas)
                                    .into(beforeImage, null);
                            break;
                    }
                } else {
                    photoPath = uploadedPath;
                    GeneralFunctionOmas.showDialog(PayloadInputPicaSticky.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });

    }

    /**
     * Builds the payload from the "pid" intent extra, the three prefilled fields, picaCategory and
     * the description. link_foto is the file name taken from photoPath, not the full path.
     */
    public static void submitPayload(PayloadInputPicaSticky aThis) {
        ClsPayload payload = new ClsPayload();

        payload.setPid_trans(aThis.getIntent().getStringExtra("pid"));
        payload.setTanggal(aThis.dateInput.getText().toString());
        payload.setUnit(aThis.unitInput.getText().toString());
        payload.setJam(aThis.hourInput.getText().toString());
        payload.setCategory(aThis.picaCategory);
        payload.setDeskripsi_problem(aThis.picaInput.getText().toString());
        payload.setLink_foto(GeneralFunctionOmas.getFileName(aThis.photoPath));

        // A spinner-style progress dialog is shown, and its bar is tinted afterwards with #0065B3
        // using SRC_IN.
        ProgressDialog progress = new ProgressDialog(aThis);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        int primaryColor = Color.parseColor("#0065B3");
        // The progress view is looked up only after show(), because the dialog builds its content
        // view when it is first shown.
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        // The progress dialog and this activity are both handed to PayloadInputResponseCallback,
        // which receives the insert response.
        ServiceMtbu.getClientMtbu().InsertPayloadPica(aThis.preferences.getString("token", ""), payload).enqueue(new PayloadInputResponseCallback(aThis, progress));
    }
}
