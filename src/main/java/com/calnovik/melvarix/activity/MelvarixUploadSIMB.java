/*
 * Lets the user attach a photo or file of a SIM B document for the record whose pid arrives in the
 * intent, then submit it. A camera photo goes to a temp file whose path survives activity
 * recreation through currentPhotoPath. That photo is then downscaled and re-encoded into the app
 * image folder. A chosen file is filtered by extension and size instead. Either source goes
 * through doUpload, which posts the file with the stored token; a reported success puts the
 * server's file name into nama_files. submitDocument later reads that field and pid, so an upload
 * has to finish before a real name is sent.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.auth.account.DateFormatter;
import app.melvarix.ui.SimbActionClickListener;
import app.melvarix.ui.SimbHistoryCallback;
import app.melvarix.ui.SimbUploadCallback;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.GeneralSetting;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelvarixUploadSIMB extends AppCompatActivity {

    /**
     * Opened in onCreate from the "opage" store; its "token" entry is sent on the history, upload
     * and submit calls, and an empty string is sent when it is missing.
     */
    public SharedPreferences preferences;

    public ImageView camera,attachment;

    /**
     * Request codes that let onRequestPermissionsResult tell the camera request from the
     * storage-read request and reopen the matching action.
     */
    private static final int PERMISSION_REQUEST_PHOTO = 2;
    private static final int PERMISSION_REQUEST_READ = 1;
    /**
     * Last path picked in the chooser, reused as the chooser's start location on the next open; it
     * is null until the first pick.
     */
    public String selectedFilePath;
    /**
     * Matched in onActivityResult so only the result of the camera intent started in openCamera
     * triggers compression and upload.
     */
    static final int REQUEST_TAKE_PHOTO = 111;

    public TextView txt_jenistools,txt_brand,txt_sn,txt_codetools,txt_tanggal;
    /**
     * currentPhotoPath first holds the camera temp file, then the compressed copy after
     * onActivityResult; pid comes from the intent and identifies the record for history and
     * submit.
     */
    public String currentPhotoPath,pid;
    /**
     * Used as the content type of every uploaded file part, whatever the file's real type (jpg,
     * pdf, zip and so on).
     */
    final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
    /**
     * Receives the server-side file name after a successful upload; submitDocument sends its text
     * as the SIM B photo value.
     */
    public EditText nama_files;
    public Button btn_submit;

    public EditText edtjudul,edtketerangan,edtlinksebelumnya;

    /**
     * Only proceeds when some app can handle the capture intent; otherwise the tap does nothing.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared for the app, or
                // getUriForFile throws instead of returning a content URI.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama"+".fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full image to this URI, so
                // onActivityResult reads the file through currentPhotoPath rather than from the
                // returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    public final void openFile() {
        ChooserDialog fileChooser = new ChooserDialog();
        fileChooser.with(this);
        // Only files with these extensions are offered for picking.
        fileChooser.withFilter(false,false,"jpg","jpeg","pdf","png",
                "zip");
        fileChooser.withStartFile(selectedFilePath);
        fileChooser.withStringResources(R.string.title,R.string.ok,R.string.cancel);
        fileChooser.withChosenListener(new ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File dirFile) {
                // The chooser passes the full file path in dir, and it is remembered here as the
                // next start location.
                selectedFilePath = dir;
                // Size in whole kilobytes with truncation: a 51,200,000-byte file gives 50000 and
                // is accepted, while 51,201,024 bytes gives 50001 and shows the warning instead of
                // uploading.
                String size= String.valueOf(new File(dir).length() / 1024l);
                long longsize = Long.parseLong(size);
                if(longsize <= 50000l){
                    doUpload(dir);
                }else{
                    LovelyStandardDialog dialog =new LovelyStandardDialog(MelvarixUploadSIMB.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
                    dialog.setTitle("Warning");
                    dialog.setMessage("Maximum file size 50 MB");
                    dialog.setPositiveButton("Ok",null);
                    dialog.show();
                }
            }
        });

        // Both navigation callbacks return true, so the user may browse up and into any directory.
        fileChooser.withNavigateUpTo(new ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File dir) {
                return true;
            }
        });

        fileChooser.withNavigateTo(new ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        fileChooser.build();
        fileChooser.show();
    }

    /**
     * The name becomes the timestamp pattern plus an underscore, then random characters that
     * createTempFile adds, then ".jpg". This keeps names unique within the app's external Pictures
     * folder.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        timeStamp+="_";
        File image = File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        // Stored so onActivityResult can find the photo, since the camera result carries no path.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes fall through with no upload, and the temp
        // file is left as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK){
            // mkdir creates only the last level; the mkdirs call below covers missing parent
            // folders on the same path.
            File folder = new File(GeneralSetting.getImagePath());
            if(!folder.exists())
                folder.mkdir();
            try {
                File fphotoFile = new File(currentPhotoPath);
                String finalLocation = getCacheDir()+ File.separator+"images";
                Bitmap.CompressFormat compressFormat= Bitmap.CompressFormat.JPEG;
                // Scale the photo down and re-encode it into the image folder
                String destinationPath = folder.getAbsolutePath() + File.separator + fphotoFile.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(destinationPath);
                    // The photo is decoded with a size bound of 720 by 640 and re-encoded as JPEG
                    // at quality 70 to shrink the upload; an exception here is logged and shown by
                    // the outer catch and nothing is uploaded.
                    DateFormatter.decodeSampledBitmap(fphotoFile, 720, 640).compress(compressFormat, 70, stream);
                } finally {
                    // Flushing and closing in finally releases the stream even when decoding or
                    // compressing throws.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                // From here currentPhotoPath points to the compressed copy, and that copy is what
                // gets uploaded.
                currentPhotoPath = new File(destinationPath).getAbsolutePath();
                doUpload(currentPhotoPath);
            } catch (Exception e) {
                Log.e("compressor",e.toString());
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        }

    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; if either is missing the click
     * handler asks for both.
     */
    public static boolean hasCameraPermissions(MelvarixUploadSIMB melvarixUploadSIMB) {
        return ContextCompat.checkSelfPermission(melvarixUploadSIMB, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(melvarixUploadSIMB, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReadStoragePermission(MelvarixUploadSIMB melvarixUploadSIMB) {
        return ContextCompat.checkSelfPermission(melvarixUploadSIMB, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A non-cancellable spinner blocks the screen until one of the two callbacks dismisses it,
     * whether the upload succeeds or fails.
     */
    public final void doUpload(final String path){

        final ProgressDialog dialogCustom= new ProgressDialog(this);
        dialogCustom.setMessage("Uploading file...");
        dialogCustom.setCancelable(false);
        dialogCustom.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogCustom.show();

        ProgressBar progressBar = dialogCustom.findViewById(android.R.id.progress);
        // Tints the spinner's indeterminate drawable with the given colour; SRC_IN keeps the
        // drawable's shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        File compressed = new File(path);

        RequestBody requestBodyPath = RequestBody.create(MEDIA_TYPE, compressed);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The server receives the file under the form field "files" with its local file name, and
        // the token travels as a separate text/plain part.
        parts.add(MultipartBody.Part.createFormData("files", compressed.getName(), requestBodyPath));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"),preferences.getString("token", ""));

        Call<ReturnValueMelvarix> returnValueCall = ServiceFile.getClientFile().UploadFPT(body,parts);

        returnValueCall.enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                // body() is read before the success check, but it is only used inside the
                // successful branch.
                ReturnValueMelvarix returnValue = response.body();
                // A successful HTTP response whose body reports a false status closes the dialog
                // with the info dialog, and nama_files stays unchanged.
                if(response.isSuccessful()){
                    if(returnValue.isStatus()){
                        nama_files.setText(returnValue.getFilename());
                    }else{
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    dialogCustom.dismiss();
                }else{
                    dialogCustom.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                // Network errors or conversion failures land here: the spinner is closed and the
                // generic error message is shown.
                dialogCustom.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    public static boolean ensureReady(MelvarixUploadSIMB melvarixUploadSIMB){
        return true;
    }

    /**
     * Sends pid and whatever text nama_files holds at that moment; if no upload succeeded, that is
     * the field's current content. The response is handled by SimbUploadCallback, which receives
     * the activity and this dialog.
     */
    public static void submitDocument(MelvarixUploadSIMB melvarixUploadSIMB) {

        ClsTcallUserMelvarix clsTcallUserMelvarix = new ClsTcallUserMelvarix();
        clsTcallUserMelvarix.setPID(melvarixUploadSIMB.pid);
        clsTcallUserMelvarix.setFoto_sim_b(melvarixUploadSIMB.nama_files.getText().toString());

        // Unlike the upload spinner, this dialog is not set to non-cancellable.
        final ProgressDialog dialogCustom= new ProgressDialog(melvarixUploadSIMB);
        dialogCustom.setMessage("Loading...");
        dialogCustom.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogCustom.show();

        ProgressBar progressBar = dialogCustom.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);


        Call<ReturnValueMelvarix> returnValueCall = ServiceMtbu.getClientMtbu()
                .updateTcalTambahDokumenDaftarTeknisi7Azure(melvarixUploadSIMB.preferences.getString("token", ""),
                        clsTcallUserMelvarix);

        returnValueCall.enqueue(new SimbUploadCallback(melvarixUploadSIMB, dialogCustom));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera temp path saved in onSaveInstanceState, so a result that arrives
        // after recreation can still find the photo.
        if (savedInstanceState != null) currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        setContentView(R.layout.activity_upload_foto_melvarix);
        Context context = getApplicationContext();
        // Uses the application context, so the same "opage" preferences are read no matter which
        // activity opens them.
        preferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Upload SIM B");
        }

        camera=  (findViewById(R.id.camera));
        attachment=findViewById(R.id.attachment);

        txt_jenistools=findViewById(R.id.txtjenistools);
        txt_brand=findViewById(R.id.txtbrand);
        txt_sn=findViewById(R.id.txtsn);
        txt_codetools=findViewById(R.id.txtcodetools);
        txt_tanggal=findViewById(R.id.txttanggal);
        nama_files=findViewById(R.id.nama_files);

        camera=  (findViewById(R.id.camera));
        attachment=findViewById(R.id.attachment);
        btn_submit=findViewById(R.id.btn_submit);

        edtjudul=findViewById(R.id.edtjudulhistory);
        edtketerangan=findViewById(R.id.edtketeranganhistory);
        edtlinksebelumnya=findViewById(R.id.edtlinksebelumnya);

        /* detail history */
        Call<ClsTcalHistoryMelvarix> melvarixCall = ServiceMtbu.getClientMtbu()
                .getDataTcalHistoryAzure(preferences.getString("token", ""),pid);

        // The history request for this pid is sent as soon as the screen is created; its response
        // goes to SimbHistoryCallback together with this activity.
        Log.d("",preferences.getString("nrp", ""));
        melvarixCall.enqueue(new SimbHistoryCallback(this));

        // The date field always shows the current day in dd-MMM-yyyy form, not a value from the
        // history response.
        String dateNow = GeneralSetting.formatDate(new Date(),"dd-MMM-yyyy");
        txt_tanggal.setText(dateNow);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission already held, the camera opens at once; otherwise the request
                // result reopens it through onRequestPermissionsResult.
                if(hasCameraPermissions(MelvarixUploadSIMB.this)) {
                    openCamera();
                }else {
                    ActivityCompat.requestPermissions(MelvarixUploadSIMB.this, new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_PHOTO);
                }
            }
        });
        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasReadStoragePermission(MelvarixUploadSIMB.this)) {
                    openFile();
                }else {
                    ActivityCompat.requestPermissions(MelvarixUploadSIMB.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_READ);
                }
            }
        });

        /*Submit*/
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A confirmation dialog appears first; what Yes does is left to
                // SimbActionClickListener, which gets this activity, while No just closes the
                // dialog.
                if(ensureReady(MelvarixUploadSIMB.this)) {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(MelvarixUploadSIMB.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                    dialog.setPositiveButton("Yes",new SimbActionClickListener(MelvarixUploadSIMB.this));
                    dialog.setNegativeButton("No",null);
                    dialog.show();
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the temp photo path across recreation while the external camera app is in front.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case PERMISSION_REQUEST_PHOTO:
                // Only the first grant result is checked; for the camera request that is the
                // CAMERA entry, so it alone decides whether openCamera runs.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                   showDialogIfo("Permission Denied");
                }
                break;
            case PERMISSION_REQUEST_READ:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
        }
    }

    /**
     * Every error path in this screen ends here; the dialog cannot be cancelled, so the user has
     * to press Ok to close it.
     */
    public void showDialogIfo(String msg){
        LovelyStandardDialog dialog =new LovelyStandardDialog(MelvarixUploadSIMB.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok",null);
        dialog.show();
    }

}
