/*
 * Displays a read-only review of one fatigue follow-up record and lets a photo be taken or picked
 * and uploaded. onCreate binds the views, disables the edit fields, hides the submit button and
 * calls getDetail. getDetail fetches the record by the pid and tanggal intent extras and fills the
 * views, and it keeps the image name in st so that onResume can reload the server image. For
 * photos, openCamera or openGalery sets modeCapture, and onActivityResult makes a compressed JPEG
 * and passes it to doUpload, which shows the local file once the server accepts it. modeCapture
 * and PhotoPathBefore carry the capture state between these calls and are saved and restored with
 * the instance state.
 */
package com.calnovik.general.mtbu.ftw.activity;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.DetailTask;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.callbacks.ServerConfig;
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

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class FTWFollowupPrediksiBandaraReview extends AppCompatActivity {
    /**
     * Private "opage" preferences; only its "token" entry is read here, as the credential for the
     * detail request.
     */
    public SharedPreferences pref;
    /**
     * pid and tanggal come from the launching intent and go unchecked into the detail request. st
     * holds the follow-up image name from the last detail response and stays null until that
     * response arrives.
     */
    public String pid , tanggal , st;
    /**
     * Supplies the token sent as a text part with each image upload, which is a different store
     * from pref.
     */
    public SecurePreferences preferences;
    public TextView txt_tanggal, txt_shift, txt_unit, txt_fleet, txt_lokasi, txt_nrp, txt_nama, txt_jam_fatigue, txt_jam_followup, txt_tindakan;
    /**
     * All three fields only display values: the first two are disabled in onCreate, and wkt_temuan
     * shows the follow-up time.
     */
    public EditText edt_alasan_fatigue, edt_rekomendasi, wkt_temuan;

    public Calendar calendarJam;
    public Button btn_submit;

    /**
     * Gallery and camera request codes let onActivityResult tell the two pick flows apart.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Permission request codes, matched by the switch in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    /**
     * modeCapture records which image slot a capture is for; "before" is the only value any branch
     * acts on.
     */
    public String status, modeCapture;

    public ImageView imgBefore;
    /**
     * Absolute path of the current photo: first the empty temp file, then the compressed copy. It
     * is null after a cancel and survives recreation through the saved instance state.
     */
    public String PhotoPathBefore;

    public String header;
    public SessionChecker getToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_ftwfollowup_prediksi_bandara_review);

        preferences = new SecurePreferences(this);

        Intent intent = getIntent();
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        pid = intent.getStringExtra("pid");
        tanggal = intent.getStringExtra("tanggal");


        setupActionBar();

        calendarJam = Calendar.getInstance();

        txt_tanggal = findViewById(com.calnovik.onepama.general.R.id.txt_tanggal);
        txt_shift = findViewById(com.calnovik.onepama.general.R.id.txt_shift);
        txt_unit = findViewById(com.calnovik.onepama.general.R.id.txt_unit);
        txt_fleet = findViewById(com.calnovik.onepama.general.R.id.txt_fleet);
        txt_lokasi = findViewById(com.calnovik.onepama.general.R.id.txt_lokasi);
        txt_nrp = findViewById(com.calnovik.onepama.general.R.id.txt_nrp);
        txt_nama = findViewById(com.calnovik.onepama.general.R.id.txt_nama);
        txt_jam_fatigue = findViewById(com.calnovik.onepama.general.R.id.txt_jam_fatigue);
        txt_jam_followup = findViewById(com.calnovik.onepama.general.R.id.txt_jam_followup);
        wkt_temuan = findViewById(com.calnovik.onepama.general.R.id.wkt_temuan);
        edt_alasan_fatigue = findViewById(com.calnovik.onepama.general.R.id.edt_alasan_fatigue);
        // The alasan, rekomendasi and tindakan fields are disabled and the submit button is hidden
        // below, so the screen can only be viewed.
        edt_alasan_fatigue.setEnabled(false);
        edt_rekomendasi = findViewById(com.calnovik.onepama.general.R.id.edt_rekomendasi);
        edt_rekomendasi.setEnabled(false);
        txt_tindakan = findViewById(com.calnovik.onepama.general.R.id.txt_tindakan);
        txt_tindakan.setEnabled(false);

        btn_submit = findViewById(com.calnovik.onepama.general.R.id.btn_submit);

        btn_submit.setVisibility(View.GONE);

        imgBefore = findViewById(com.calnovik.onepama.general.R.id.imgBefore);



        // Called last because its callback writes into every view bound above.
        getDetail();
    }

    /**
     * Builds a name such as FOLLOWUP_FATIGUE_ followed by yyyyMMdd_HHmmss and an underscore.
     * createTempFile then adds unique digits and ".jpg" inside the app's external Pictures
     * directory, so names can't collide even within the same second.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat ("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // modeCapture must already be set, because equals is called on it; both openCamera and the
        // gallery branch of onActivityResult set it or rely on it before getting here.
        if(modeCapture.equals("before"))
            PhotoPathBefore = image.getAbsolutePath();

        return image;
    }

    /**
     * Copies src into dst byte for byte. If src is missing it returns quietly and dst keeps
     * whatever it held before.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) {

            return;
        }

        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();

        if (outChannel != null && inChannel != null) {
            // Transfers inChannel.size() bytes into dst starting at position 0, so the whole
            // source file is copied in one call.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }

        if (inChannel != null) {
            inChannel.close();
        }
        if (outChannel != null) {
            outChannel.close();
        }
    }

    private boolean checkPermissionGalery(){
        // The gallery flow needs only read access to shared storage.
        int result1 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionGalery(){
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }


    private boolean checkPermissionCameraStorage(){
        int result1 = ContextCompat.checkSelfPermission(this, CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted for this to return true.
        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCameraStorage(){
        ActivityCompat.requestPermissions(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant does nothing further, so the user has to
        // start the capture again, while a denial shows a toast. Request codes that match neither
        // case are ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void openCamera(String from){
        modeCapture = from;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE the method returns silently and nothing is
        // launched.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile also points PhotoPathBefore at this empty file. The camera fills
                // the file through EXTRA_OUTPUT, and onActivityResult later reads it from that
                // path.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider turns the private file into a content URI that the camera app can
                // write to. The authority string has to name a provider that the app declares.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    private void openGalery(String from){
        // No temp file is made here; the picked image is copied into one when the result comes
        // back.
        modeCapture = from;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        // Gallery result: the content URI is resolved to a filesystem path through the DATA
        // column, copied into a fresh temp file, compressed into the image directory and then
        // uploaded. Any exception along the way is only printed, and no upload starts.
        if(requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                File storageDir = new File(DateFormatter.getImageDirectoryPath());
                if (!storageDir.exists()){
                    // mkdir creates only the last directory level; handleCompressing still runs
                    // mkdirs on the output's parent.
                    storageDir.mkdir();
                }

                File src = new File(picturePath);
                // createImageFile sets PhotoPathBefore to this copy, and the path is replaced by
                // the compressed file below.
                File dst = createImageFile();

                copyFile(src, dst);


                // The compressed output keeps dst's file name but lives in storageDir, so the
                // full-size copy stays in the app Pictures directory.
                String imgDecodableBefore = handleCompressing(storageDir, dst).getAbsolutePath();


                file = new File(imgDecodableBefore);

                if(modeCapture.equals("before")){
                    PhotoPathBefore = file.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED){
            // Clearing the path on cancel keeps a stale path out of the saved instance state.
            PhotoPathBefore = null;

        }else if(requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK){

            // Camera result: the image was written straight to PhotoPathBefore through
            // EXTRA_OUTPUT. That path must therefore have survived any recreation through
            // onSaveInstanceState and onRestoreInstanceState.
            File storageDir = new File(DateFormatter.getImageDirectoryPath());
            if (!storageDir.exists()){
                storageDir.mkdir();
            }

            if(modeCapture.equals("before")){
                File src = new File(PhotoPathBefore);
                try {
                    String imgDecodableBefore = handleCompressing(storageDir, src).getAbsolutePath();
                    file = new File(imgDecodableBefore);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Swaps the raw camera path for the compressed copy, so the upload and the preview
                // both use the smaller file.
                PhotoPathBefore = file.getAbsolutePath();
                doUpload(PhotoPathBefore);
            }



        }else if(requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED){
            PhotoPathBefore = null;
        }
    }

    /**
     * Shows a progress dialog, then posts one multipart part named "files" with the file's own
     * name, plus the SecurePreferences token as a text/plain part. The request runs
     * asynchronously, and its callbacks close the dialog and report the outcome.
     */
    private void doUpload(String path) {

        ApiContainer.showTitledProgress(FTWFollowupPrediksiBandaraReview.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> mparts = new ArrayList<>();
        mparts.add(MultipartBody.Part.createFormData("files", file.getName(), mFile));

        RequestBody mName = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        ApiClient.getUploadService().PostImageSAPNew(mName,mparts).enqueue(new Callback<ReturnValue>() {

            @Override

            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                try{
                    // Any exception from dismissing the progress dialog is swallowed so that the
                    // result handling below still runs.
                    ApiContainer.secondaryProgress.dismiss();
                }catch (Exception er){

                }

                ReturnValue rv = response.body();
                // The status flag in ReturnValue decides between the local preview and the failure
                // alert. st is not changed here, so a later onResume loads the server image from
                // st into imgBefore again.
                if(rv.isStatus()){
                    if(modeCapture.equals("before")) {
                        Picasso imgLoader = Picasso.with(FTWFollowupPrediksiBandaraReview.this);
                        imgLoader.load("file://" + PhotoPathBefore)
                                .error(com.calnovik.onepama.general.R.drawable.temp_ic_error)
                                .placeholder(com.calnovik.onepama.general.R.drawable.temp_progress)
                                .into(imgBefore, null);
                    }

                }else{
                    ApiContainer.showAlertPlain(FTWFollowupPrediksiBandaraReview.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);

                }

            }



            @Override

            public void onFailure(Call<ReturnValue> call, Throwable t) {

                try{
                    // The progress dialog is closed on the failure path as well, so it never stays
                    // on screen after a network error.
                    ApiContainer.secondaryProgress.dismiss();
                }catch (Exception er){

                }
                ApiContainer.showAlertPlain(FTWFollowupPrediksiBandaraReview.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);

            }

        });
    }



    // Writes a JPEG copy of src, scaled down to at most 640x480, into storageDir
    private File handleCompressing(File storageDir, File src) throws IOException {
        Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
        File f = new File(getCacheDir()+ File.separator+"images");
        Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG;
        // The output file takes src's name inside storageDir, and its parent directories are
        // created if they are missing.
        File file = new File(storageDir.getAbsolutePath() + File.separator +src.getName());
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        FileOutputStream mFileOutputStream = null;

        try{
            mFileOutputStream = new FileOutputStream(file);
            Bitmap compressedImage = DateFormatter.decodeSampledBitmap(src,640,480);
            // JPEG at quality 50; the size limits come from the decode step above.
            compressedImage.compress(mOutputFormat, 50, mFileOutputStream);
        }finally{
            // The finally block flushes and closes the stream even when decoding or compressing
            // throws, and that exception still reaches the caller.
            if (mFileOutputStream != null) {
                mFileOutputStream.flush();
                mFileOutputStream.close();
            }
        }

        return file;
    }

    public void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Turns on the up affordance and the screen title; when no action bar is present the
            // method does nothing.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Follow Up Operator");
        }
    }

    /**
     * The dialog is not cancelable, so only Ok closes it. Ok finishes this screen and opens
     * DetailTask with CLEAR_TOP, passing the appID and taskList extras that pick the task list to
     * show.
     */
    public void SuccesDialog(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(FTWFollowupPrediksiBandaraReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        ((LovelyStandardDialog) dialog)
                .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        final Intent i = new Intent(FTWFollowupPrediksiBandaraReview.this, DetailTask.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("appID", "ca08");
                        i.putExtra("taskList", "Followup Prediksi Fatigue");
                        startActivity(i);
                    }
                })
                .show();
    }

    public void getDetail(){
        // The token comes from the "opage" preferences, with an empty string when it is missing;
        // pid and tanggal are sent exactly as the intent gave them.
        Call<ClsFTWFollowUpPrediksiBandara> v = ApiContainer.createAuthService().getFollowupPrediksiBandara(pref.getString("token", ""), pid, tanggal);

        v.enqueue(new Callback<ClsFTWFollowUpPrediksiBandara>() {
            @Override
            public void onResponse(Call<ClsFTWFollowUpPrediksiBandara> call, Response<ClsFTWFollowUpPrediksiBandara> response) {
                if(response.isSuccessful()){
                    ClsFTWFollowUpPrediksiBandara dt = response.body();
                    // Most getters are followed by toString(), so a null field throws and lands in
                    // the outer catch. Views filled before that field keep their values, and the
                    // "Data tidak lengkap" alert is shown.
                    try{
                        txt_tanggal.setText(dt.getTanggal().toString());
                        txt_shift.setText(dt.getShift().toString());
                        txt_unit.setText(dt.getUnit().toString());
                        txt_fleet.setText(dt.getFleet().toString());
                        txt_lokasi.setText(dt.getLokasi().toString());
                        Log.d("wewe", dt.getFleet().toString());
                        txt_nrp.setText(dt.getNrp().toString());
                        txt_nama.setText(dt.getNama().toString());
                        txt_jam_fatigue.setText(dt.getFatigue().toString());
                        txt_jam_followup.setText(dt.getFollowup_at().toString());
                        edt_alasan_fatigue.setText(dt.getFollowup_alasan());
                        edt_rekomendasi.setText(dt.getFollowup_rekomendasi());

                        // wkt_temuan and txt_jam_followup show the same followup_at value.
                        wkt_temuan.setText(dt.getFollowup_at().toString());

                        // Stored so that onResume can rebuild the same image URL later.
                        st = dt.getFollowup_url().toString();

                        // Image loading has its own try, so a failure here does not trigger the
                        // incomplete-data alert.
                        try{
                            Picasso imgLoader = Picasso.with(FTWFollowupPrediksiBandaraReview.this);
                            // The image URL is fileBaseUrl, then "ImageSAP/", then the follow-up
                            // file name.
                            RequestCreator request = imgLoader.load(ServerConfig.fileBaseUrl+"ImageSAP/"+dt.getFollowup_url().toString());
                            request.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
                            request.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
                            request.into(imgBefore, null);
                        }catch (Exception d){
                            d.printStackTrace();
                        }



                    }catch(Exception ef){
                        ef.printStackTrace();
                        ApiContainer.showAlertPlain(FTWFollowupPrediksiBandaraReview.this, "Info", "Data tidak lengkap", R.drawable.ic_info);
                    }
                }else{
                    // A non-2xx response only shows an alert and leaves every view empty.
                    ApiContainer.showAlertPlain(FTWFollowupPrediksiBandaraReview.this, "Info", "Gagal memuat data. Silahkan coba lagi", R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ClsFTWFollowUpPrediksiBandara> call, Throwable t) {
                ApiContainer.showAlertPlain(FTWFollowupPrediksiBandaraReview.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }
        });
    }


    /**
     * Yes/No confirmation styled with colorPrimary; it shows the message given by the caller.
     */
    public void showConfirmDialog(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(FTWFollowupPrediksiBandaraReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
        ((LovelyStandardDialog) dialog)
                .setIcon(R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(msg)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Single-button info dialog with the rejected colour and a dissatisfied icon.
     */
    public void showDialogIfo(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(FTWFollowupPrediksiBandaraReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        ((LovelyStandardDialog) dialog)
                .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Runs after onStart and before a pending onActivityResult is delivered, so the camera branch
     * sees the restored PhotoPathBefore and modeCapture. The keys must match those written in
     * onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            PhotoPathBefore = savedInstanceState.getString("PathBefore");

            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }



    /**
     * Reloads the server image on every resume. On the first resume st is still null, so the
     * concatenation puts the text "null" in the URL until getDetail's own load replaces it.
     */
    @Override
    public void onResume() {
        super.onResume();

        try{
            Picasso imgLoader = Picasso.with(this);
            RequestCreator request = imgLoader.load(ServerConfig.fileBaseUrl+"ImageSAP/"+st);
            request.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
            request.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
            request.into(imgBefore, null);
        }catch (Exception d){
            d.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the capture state so that a result arriving after process death can still find its
        // file and slot.
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);

        outState.putString("modeCapture", modeCapture);
    }



}
