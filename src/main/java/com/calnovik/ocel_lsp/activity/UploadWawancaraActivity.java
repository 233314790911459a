/*
 * Shows the interview evidence photos for one proposal and lets the user add a new one with the
 * camera. loadDocuments fetches the list and switches between the progress, list, empty and
 * failure layouts. Tapping the upload area checks permissions, then launchCamera has the camera
 * write into a temporary file whose path is kept in imagePath and saved across recreation. When
 * the camera returns, the photo is scaled, recompressed into the image directory, and imagePath is
 * pointed at that copy before uploadEvidence posts it. A successful upload ends in a dialog that
 * reloads the list, which also decides whether the upload area stays enabled.
 */
package com.calnovik.ocel_lsp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.lsp.adapter.PhotoAdapter;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsDocumentWawancara;
import com.calnovik.ocel_lsp.model.ClsUploadDokument;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadWawancaraActivity extends AppCompatActivity {


    public LinearLayout uploadLayout;

    public RecyclerView documentList;

    public PhotoAdapter documentAdapter;

    /**
     * Replaced wholesale by each successful load; its size controls whether more uploads are
     * allowed.
     */
    public List<ClsDocumentWawancara.Datum> documents = new ArrayList<>();

    public SecurePreferences prefs;

    /**
     * imagePath first holds the camera's temporary file and is then switched to the compressed
     * copy; it is saved in onSaveInstanceState so it survives recreation while the camera app is
     * open.
     */
    public String pidUsulan, header, imagePath = "";

    public LinearLayout progressLayout, failedLayout, noDataLayout;

    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.ocel_lsp.R.layout.activity_upload_wawancara);

        prefs = new SecurePreferences(this);
        if (savedInstanceState != null) {
            // Restores the photo path so onActivityResult can still find the camera output after
            // the activity was recreated.
            imagePath = savedInstanceState.getString("imagePath", "");
        }

        Intent i = getIntent();
        pidUsulan = i.getStringExtra("pid_usulan");
        header = i.getStringExtra("header");

        uploadLayout = findViewById(com.calnovik.onepama.ocel_lsp.R.id.ll_upload);
        documentList = findViewById(com.calnovik.onepama.ocel_lsp.R.id.rv_list_wawancara);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        documentList.setLayoutManager(new LinearLayoutManager(UploadWawancaraActivity.this, LinearLayoutManager.VERTICAL, false  ));

        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On API 32 (S_V2) and below both camera and external-storage write permission
                // must be granted before the camera opens; newer versions only need the camera
                // permission.
                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    PermissionRequester requester = new PermissionRequester(UploadWawancaraActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file evidence wawancara", false);
                    if (requester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        launchCamera(UploadWawancaraActivity.this);
                    }
                }else {
                    PermissionRequester requester = new PermissionRequester(UploadWawancaraActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file evidence wawancara", false);
                    if (requester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                        launchCamera(UploadWawancaraActivity.this);
                    }
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDocuments(pidUsulan);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Upload Dokumentasi Wawancara");
        }

        loadDocuments(pidUsulan);

    }

    /**
     * Does nothing when no app handles image capture; request code 100 is the one onActivityResult
     * checks.
     */
    public static void launchCamera(UploadWawancaraActivity pContext){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(pContext.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // createImageFile also sets imagePath as a side effect; if it throws, the error is
                // logged and the camera is not started.
                photoFile = pContext.createImageFile();
            } catch (IOException e) {
                Log.d("error", e.toString());
            }

            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile fails.
                Uri photoURI = FileProvider.getUriForFile(pContext, "com.calnovik.onepama.fileprovider", photoFile);
                // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full
                // picture into photoFile instead of returning a thumbnail.
                takePictureIntent.putExtra("output", photoURI);
                pContext.startActivityForResult(takePictureIntent, 100);
            }
        }
    }

    public final void loadDocuments(String pid_usulan_request) {

        // Each load hides the list and failure layout first; noDataLayout is only changed after a
        // successful response.
        progressLayout.setVisibility(View.VISIBLE);
        documentList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().getListDocument(prefs.getString("token"), pid_usulan_request).enqueue(new Callback<ClsDocumentWawancara>() {
            @Override
            public void onResponse(Call<ClsDocumentWawancara> call, Response<ClsDocumentWawancara> response) {

                progressLayout.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    ClsDocumentWawancara responseBody = response.body();
                    if (responseBody != null) {

                        // An empty data list shows the no-data layout instead of the list.
                        if(!responseBody.getData().isEmpty()){
                            documentList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                            documents = response.body().getData();

                            // Uploads stay enabled while there are at most three documents; a
                            // fourth one disables the upload area with the disabled background.
                            if (documents.size()>3){
                                uploadLayout.setEnabled(false);
                                uploadLayout.setBackgroundResource(R.drawable.back_edt_disable);
                            }else {
                                uploadLayout.setEnabled(true);
                                uploadLayout.setBackgroundResource(R.drawable.back_edt);
                            }

                            documentAdapter = new PhotoAdapter(UploadWawancaraActivity.this, documents);
                            documentList.setAdapter(documentAdapter);
                            documentAdapter.notifyDataSetChanged();
                        }else {
                            documentList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // The error layout stays shown until the next load starts.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsDocumentWawancara> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final File createImageFile() throws IOException {
        String imageFileName = prefs.getString("nrp") +"_"+ pidUsulan +"_"+ header;
        // createTempFile inserts a generated number between the prefix and ".jpg", so repeated
        // shots get different files.
        File image = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Compressed copies go to the directory given by
            // DateFormatter.getImageDirectoryPath(); mkdirs on the parent below also creates any
            // missing levels.
            File directory = new File(DateFormatter.getImageDirectoryPath());
            if (!directory.exists()) {
                directory.mkdir();
            }
            try {
                File file = new File(imagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // Target size 640 by 480 and JPEG quality 50 are passed to decodeScaledBitmap and
                // compress.
                int destWidth = 640;
                int destHeight = 480;
                int imageQuality = 50;

                String mImagePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

                String selectedFolder = directory.getAbsolutePath();
                // The compressed copy keeps the camera file's name but sits in the image
                // directory.
                String compressedFileName = selectedFolder + File.separator + file.getName();
                File fCompressed = new File(compressedFileName);
                File dirImage = fCompressed.getParentFile();
                if (!dirImage.exists()) { dirImage.mkdirs(); }

                OutputStream os = null;
                try {
                    os = new FileOutputStream(compressedFileName);
                    Bitmap mBitmap = DateFormatter.decodeScaledBitmap(file, destWidth, destHeight);
                    mBitmap.compress(compressFormat, imageQuality, os);
                } finally {
                    if(os != null) {
                        os.flush();
                        os.close();
                    }
                }
                File fileMoved = new File(compressedFileName);
                // From here on imagePath points at the compressed copy, which is the file
                // uploadEvidence sends.
                imagePath = fileMoved.getAbsolutePath();

                uploadEvidence();

            } catch (Exception e) {
                e.printStackTrace();
                showFailure(UploadWawancaraActivity.this);
            }
        }
    }

    /**
     * Sends the file at imagePath in the multipart field "files", the token as a text/plain part,
     * and the proposal id and nrp as plain arguments.
     */
    public final void uploadEvidence() {
        progressLayout.setVisibility(View.VISIBLE);
        documentList.setVisibility(View.GONE);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(imagePath);
        String documentNameReq = file.getName();

        RequestBody documentName = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("files", documentNameReq, documentName));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));


        ServiceLSP.getClientFileLSP().UploadEvidenceWawancara(token, parts, pidUsulan, prefs.getString("nrp")).enqueue(new Callback<ClsUploadDokument>() {
            @Override
            public void onResponse(Call<ClsUploadDokument> call, Response<ClsUploadDokument> response) {
                if (response.isSuccessful() && response.body()!=null){

                    // Only this branch hides the progress layout itself; the other paths rely on
                    // showFailure to do it.
                    progressLayout.setVisibility(View.GONE);

                    ClsUploadDokument modData = new ClsUploadDokument();
                    modData = response.body();

                    // The server's verdict lives in status_update; on success the dialog's action
                    // reloads the list, which also re-applies the three-document limit.
                    if(modData.getStatus_update().getStatus()){
                        ApiContainer.showInfoDialogWithAction(UploadWawancaraActivity.this, "INFO", modData.getStatus_update().getRemarks(), c -> {
                            loadDocuments(pidUsulan);
                        });

                    }else {
                        showFailure(UploadWawancaraActivity.this);
                    }

                }else {
                    showFailure(UploadWawancaraActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ClsUploadDokument> call, Throwable t) {
                showFailure(UploadWawancaraActivity.this);
            }
        });
    }

    /**
     * Static so it can be called with the activity from the camera and upload paths; the try-again
     * button then reloads the list rather than repeating the upload.
     */
    public static void showFailure(UploadWawancaraActivity pContext){

        pContext.progressLayout.setVisibility(View.GONE);
        pContext.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
