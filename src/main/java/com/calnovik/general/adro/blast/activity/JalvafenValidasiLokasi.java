/*
 * Collects a blast-location validation form and sends it to the server. The photo is taken by
 * camera or picked from the gallery. onActivityResult compresses it into the image directory, and
 * doUpload sends it as a multipart file. The uploaded name is written into fileNameEditText, and
 * submitData later sends that name as path_lokasi. The shared field imagePath carries the photo
 * path between createImageFile, onActivityResult and saveBitmapToFileCache. Saving is only allowed
 * once NRP, blastcode, note and that uploaded file name are all non-empty.
 */
package com.calnovik.general.adro.blast.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnovik.general.adro.blast.model.ClsJalvafenValidasiLokasi;
import com.calnovik.general.model.ClsUploadUCaseI;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import jalvafen.aksesoris.ui.LokasiFinishListener;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.util.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

/**
 * The activity is the click listener for the cancel, save and try-again buttons. The two image
 * views get their own anonymous listeners.
 */
public class JalvafenValidasiLokasi extends AppCompatActivity implements View.OnClickListener {

    /**
     * nrpText and districtText come from shared preferences, while blastcodeText and lokasiText
     * come from intent extras; all four are refreshed by getData.
     */
    public TextView nrpText,  districtText,lokasiText, blastcodeText;
    public EditText catatanEditText;
    /**
     * All seven spinners share one adapter over R.array.array_nilai, and submitData parses each
     * selection with Integer.parseInt.
     */
    public Spinner kebersihanSpinner, kerataanSpinner, barikadeSpinner,
            elevasiSpinner, demarkasiSpinner, aksesSpinner, parkiranSpinner;
    public Button cancelButton, saveButton, tryAgainButton;

    public ImageView cameraImage, attachmentImage;
    /**
     * This field is filled only by a successful upload in doUpload, and its text is both the save
     * precondition and the path_lokasi sent by submitData.
     */
    public EditText fileNameEditText;

    /**
     * imagePath is set by createImageFile and then replaced by the compressed file path; header is
     * the intent title shown in the action bar.
     */
    public String imagePath, header;
    /**
     * This is the "opage" preferences file, which supplies username, district and the token used
     * by both network calls.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_validasi_lokasi);

        header = getIntent().getStringExtra("header");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.distrik);
        lokasiText = findViewById(R.id.lokasi);
        blastcodeText = findViewById(R.id.blastcode);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        tryAgainButton = findViewById(R.id.btn_try_again);
        catatanEditText = findViewById(R.id.edtCatatan);
        kebersihanSpinner = findViewById(R.id.spn_kebersihan);
        kerataanSpinner = findViewById(R.id.spn_kerataan);
        barikadeSpinner = findViewById(R.id.spn_barikade);
        elevasiSpinner = findViewById(R.id.spn_elevasi);
        demarkasiSpinner = findViewById(R.id.spn_demarkasi);
        aksesSpinner = findViewById(R.id.spn_akses);
        parkiranSpinner = findViewById(R.id.spn_parkiran);
        attachmentImage = findViewById(R.id.attachment_lokasi);
        cameraImage = findViewById(R.id.camera_lokasi);
        fileNameEditText = findViewById(R.id.nama_file_lokasi);

        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing, both are
        // requested under code 2, which onRequestPermissionsResult answers by opening the camera.
        cameraImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasCameraPermissions(JalvafenValidasiLokasi.this)) {
                    openCamera();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(JalvafenValidasiLokasi.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 2);
                }
            }
        });
        attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up to API 32 (S_V2) the gallery opens only when PermissionRequester reports the
                // storage permissions as held; on newer versions it opens with no check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                    if (new PermissionRequester(JalvafenValidasiLokasi.this, com.calnovik.onepama.R.drawable.ic_storage_permission,
                            "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",false)
                            .checkPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                        openGallery(JalvafenValidasiLokasi.this);
                } else
                    openGallery(JalvafenValidasiLokasi.this);

            }
        });
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);
        // The labels and spinners are filled only after all views and listeners are bound, because
        // getData writes into those views.
        getData();

    }

    /**
     * Builds one adapter from the string array and attaches it to every spinner, then copies the
     * user's NRP and district from preferences and the blastcode and location from the intent. The
     * try-again button calls it again to reload these values.
     */
    public void getData() {

        final String[] spinItems = getResources().getStringArray(R.array.array_nilai);
        List<String> spinList = new ArrayList<>();
        for (int i = 0; i < spinItems.length; i++) {
            spinList.add(spinItems[i]);
        }

        //adapter untuk spinner
        ArrayAdapter<String> adapterArr = new ArrayAdapter<>(this, R.layout.temp_item_spinner, spinList);
        adapterArr.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        kebersihanSpinner.setAdapter(adapterArr);
        kerataanSpinner.setAdapter(adapterArr);
        barikadeSpinner.setAdapter(adapterArr);
        elevasiSpinner.setAdapter(adapterArr);
        demarkasiSpinner.setAdapter(adapterArr);
        aksesSpinner.setAdapter(adapterArr);
        parkiranSpinner.setAdapter(adapterArr);




        // An empty default is used when a key is missing, so the save check then rejects an empty
        // NRP.
        nrpText.setText(preferences.getString("username",""));
        districtText.setText(preferences.getString("district",""));
        blastcodeText.setText(getIntent().getStringExtra("blastcode"));
        lokasiText.setText(getIntent().getStringExtra("lokasi"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
            {
                // This opens BlastBoom with a fixed header and does not call finish on this
                // activity.
                Intent intent = new Intent(JalvafenValidasiLokasi.this, BlastBoom.class);
                intent.putExtra("header", "Ai-Blast");
                startActivity(intent);
                break;
            }
            case R.id.btn_save:
            {
                String error = "";
                // Only the first empty field is reported. For example, with NRP set but blastcode
                // empty, only "Please enter Blastcode" is shown. The file-name check is what
                // forces a successful photo upload before saving.
                if(TextUtils.isEmpty(nrpText.getText().toString())){
                    error = "Please enter NRP";
                } else if (TextUtils.isEmpty(blastcodeText.getText().toString())) {
                    error = "Please enter Blastcode";
                } else if (TextUtils.isEmpty(catatanEditText.getText().toString())) {
                    error = "Please enter Catatan";
                } else if (TextUtils.isEmpty(fileNameEditText.getText())) {
                    error = "Please enter Foto Lokasi Blasting";
                }
                if (!TextUtils.isEmpty(error)){
                    showDialogIfo(error);
                    return;
                }
                // Nothing is sent until the user confirms. Choosing No just closes the dialog.
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitData();
                    }
                });
                dialog.setNegativeButton("No",null);
                dialog.show();
                break;
            }
            case R.id.btn_try_again:
            {
                getData();
                break;
            }
        }
    }

    /**
     * Shown for HTTP failures and network errors from submitData. Its Try Again button calls
     * submitData again, which rebuilds the record from the current view contents.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Reads every view into a ClsJalvafenValidasiLokasi, shows a spinner dialog, and posts the
     * record with the stored token. The outcome is then shown in one of three ways: a success info
     * dialog, the server's remarks, or ErrorDialog.
     */
    public void submitData()
    {
        ClsJalvafenValidasiLokasi clsJalvafenValidasiLokasi = new ClsJalvafenValidasiLokasi();
        clsJalvafenValidasiLokasi.setNrp(nrpText.getText().toString());
        clsJalvafenValidasiLokasi.setDistrict(districtText.getText().toString());
        clsJalvafenValidasiLokasi.setBlastcode(blastcodeText.getText().toString());
        // Each spinner's selected text must parse as an integer, so every entry of array_nilai has
        // to be a number.
        clsJalvafenValidasiLokasi.setKebersihan(Integer.parseInt(kebersihanSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setKerataan(Integer.parseInt(kerataanSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setBarikade(Integer.parseInt(barikadeSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setElevasi(Integer.parseInt(elevasiSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setDemarkasi(Integer.parseInt(demarkasiSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setAkses(Integer.parseInt(aksesSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setParkiran(Integer.parseInt(parkiranSpinner.getSelectedItem().toString()));
        clsJalvafenValidasiLokasi.setCatatan(catatanEditText.getText().toString());
        // The location path sent is the file name set by doUpload, not the local imagePath.
        clsJalvafenValidasiLokasi.setPath_lokasi(fileNameEditText.getText().toString());
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        String token = preferences.getString("token","");
        ApiClient.createService().insertJalvafenValidasiLokasi(token, clsJalvafenValidasiLokasi).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue rv = response.body();
                    // A successful HTTP reply can still carry a false status, in which case the
                    // server's remarks appear in the error-style info dialog.
                    if(rv.isStatus()){
                        String remarks = rv.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(JalvafenValidasiLokasi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setMessage(remarks);
                        // The OK button is handled by a LokasiFinishListener built around this
                        // activity.
                        dialog.setPositiveButton("Ok", new LokasiFinishListener(JalvafenValidasiLokasi.this));
                        dialog.show();
                    } else
                        showDialogIfo(rv.getRemarks());
                    progressDialog.dismiss();
                } else {
                    // Non-2xx replies are handled the same way as network failures, with the retry
                    // dialog.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; one missing
     * permission is enough to make it false.
     */
    public static boolean hasCameraPermissions(JalvafenValidasiLokasi activity) {
        int permissionCamera = androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        int permissionExternalStorage = androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCamera == PackageManager.PERMISSION_GRANTED
                && permissionExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Code 2 comes from the camera click listener. For that code, only the first result, which is
     * CAMERA, decides whether the camera opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:{
                if(! (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED))
                    showDialogIfo("Permission Denied");
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            }
            default:
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory and remembers
     * its path in imagePath. For example, the prefix is the yyyyMMdd_HHmmss timestamp plus "_",
     * and createTempFile adds its own digits before ".jpg".
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * The camera is started only if some app can handle the capture intent and the output file was
     * created. Otherwise nothing happens and no message is shown.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {}

            // The file is shared through a FileProvider content URI, so the camera app writes the
            // full-size photo into the file that imagePath points to.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Code 111 sends the result to the camera branch of onActivityResult.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    /**
     * Code 101 sends the picked image to the gallery branch of onActivityResult.
     */
    public static void openGallery(JalvafenValidasiLokasi activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
    }


    /**
     * Handles both photo sources in the same way: the image is made into a compressed JPEG in
     * DateFormatter's image directory, and then doUpload is called. The gallery uses bounds of
     * 640x480 at quality 50, and the camera uses 720x640 at quality 70.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Select Photo from gallery
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            // Any failure while resolving, copying, compressing or starting the upload is caught
            // here and reported with one dialog suggesting the camera instead.
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The picked content URI is turned into a file-system path by reading the
                // MediaStore DATA column of the first row.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                } finally {
                    cursor.close();
                }

                File destFolder = new File(DateFormatter.getImageDirectory());
                if (!destFolder.exists()) {
                    destFolder.mkdir();
                }
                File fileOrigin = new File(picturePath);
                // createImageFile also resets imagePath to this new file, so saveBitmapToFileCache
                // names the compressed output after it.
                File filePost = createImageFile();
                if (fileOrigin.exists()) {
                    // Copy the picked image into a new file of the app
                    FileInputStream fis = new FileInputStream(fileOrigin);
                    FileOutputStream fos = new FileOutputStream(filePost);
                    FileChannel src = fis.getChannel();
                    FileChannel dest = fos.getChannel();
                    if (dest != null && src != null) {
                        // The whole source is copied in one channel transfer, starting at position
                        // 0 and covering src.size() bytes.
                        dest.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dest != null) {
                        dest.close();
                    }
                }

                // Compress Image
                String compressedPath = saveBitmapToFileCache(destFolder, filePost, 640, 480,
                        Bitmap.CompressFormat.JPEG,
                        50);

                // From here on, imagePath points at the compressed copy in the image directory,
                // and that file is the one uploaded.
                imagePath = new File(compressedPath).getAbsolutePath();

                doUpload(imagePath);

            } catch (Exception e) {
                e.printStackTrace();
                showDialogIfo("Failed to attach the selected image. Please try again or use the camera.");
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_CANCELED) {
            // Cancelling the picker clears imagePath; the file name field from any earlier upload
            // stays as it was.
            imagePath = null;
        }

        // Capture Camera
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // mkdir creates only the last level of the path; saveBitmapToFileCache makes any
            // missing parents later.
            File destFolder = new File(DateFormatter.getImageDirectory());
            if (!destFolder.exists()) {
                destFolder.mkdir();
            }

            try {
                // imagePath still holds the file that createImageFile made in openCamera, which
                // the camera app has just written.
                File fileOrigin = new File(imagePath);
                // Compress Image
                String compressedPath = saveBitmapToFileCache(destFolder, fileOrigin, 720, 640,
                        Bitmap.CompressFormat.JPEG,
                        70);

                // The compressed file keeps the original name but sits in the image directory, so
                // the full-size photo in the Pictures directory is left in place.
                imagePath = new File(compressedPath).getAbsolutePath();

                doUpload(imagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogIfo("Failed to process the photo. Please try again.");
            }
        }
    }

    // Writes a scaled copy of the source image into destFolder and returns its path
    private String saveBitmapToFileCache(File destFolder, File source, int width, int height,
                                         Bitmap.CompressFormat bitmapCompressFormat, int quality) throws IOException {
        // Writes the image with the given format and quality to destFolder/<name of imagePath>,
        // decoding the source through DateFormatter.decodeScaledBitmap with the given width and
        // height. Callers must set imagePath first, because the output name comes from it and not
        // from source.
        File pathCacheFileDir = new File(this.getCacheDir().getPath() + File.separator + "images");

        Bitmap.CompressFormat mBitmapFormat = bitmapCompressFormat;
        String mDestinationDirectoryPath = destFolder.getAbsolutePath();
        FileOutputStream fileOutputStream = null;
        String fileName = new File(imagePath).getName();
        String filePath = mDestinationDirectoryPath + File.separator + fileName;
        File resultFile = new File(filePath);
        // mkdirs creates any missing parent directories, which covers paths that the callers'
        // single-level mkdir could not create.
        if (!resultFile.getParentFile().exists()) resultFile.getParentFile().mkdirs();
        try {
            fileOutputStream = new FileOutputStream(filePath);
            DateFormatter.decodeScaledBitmap(source, width, height).compress(mBitmapFormat, quality, fileOutputStream);
        } finally {
            // The stream is flushed and closed even when decoding or compressing throws, and the
            // exception still reaches the caller.
            if (fileOutputStream !=null){
                fileOutputStream.flush();
                fileOutputStream.close();
            }

        }
        return filePath;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow just finishes this activity, so the user returns to whatever
        // started it.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * A shared error-styled info dialog with a single OK button that only closes it.
     */
    public void showDialogIfo(String info) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Uploads one file as a multipart part named "files", sending the token as a separate form
     * body. The dialog cannot be cancelled while the upload runs. It closes on every outcome, and
     * only a successful status changes the form.
     */
    public final void doUpload(String fileUri) {
        final ProgressDialog progressDialog = new ProgressDialog(JalvafenValidasiLokasi.this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> myFiles = new ArrayList<>();
        myFiles.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

        final String token = preferences.getString("token","");
        RequestBody token_1 = RequestBody.create(MultipartBody.FORM, token);
        // This call goes through ApiClient.createBackupService, while submitData goes through
        // createService.
        ApiClient.createBackupService().uploadMobileFile(token_1, myFiles).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                ClsUploadUCaseI uploadUCaseC = response.body();
                if (response.isSuccessful()) {
                    // When the HTTP call succeeds but the status is false, the dialog just closes;
                    // no message is shown and the file name field keeps its previous value.
                    if (uploadUCaseC.isStatus()) {
                        // Only the bare file name is stored, for example
                        // "<timestamp>_<digits>.jpg". This is what later passes the save check and
                        // is sent as path_lokasi.
                        fileNameEditText.setText(file.getName());
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    showDialogIfo("Unsuccess, Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                progressDialog.dismiss();
                // The exception message is added to the end of the fixed text, so the user sees
                // the network error's own wording.
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.! "+t.getMessage());
            }
        });
    }
}
