/*
 * Runs one inspection form: it loads the check master for the category named in the intent, lets
 * the user set a condition and finding per check and attach a photo, then submits everything.
 * onCreate starts the master request, and fillDetails turns the stored tbl_p2h_pemeriksaan rows
 * for that category into fresh detail rows tied to pidHeader. Photos start in openGallery or
 * openCamera and come back in onActivityResult. There they are shrunk to a JPEG and sent by
 * doUpload, which marks the row at selectedPosition as uploaded or failed. The finish button
 * validates every row, saves the rows locally and sends the header with its details in one
 * request.
 */
package com.calnovik.general.jiep.p2h.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;
import com.calnovik.onepama.table.general.tbl_p2h_pemeriksaan;

import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;
import csr.p2h.adapter.InspectionDetailAdapter;
import app.p2h.inspection.listener.P2HUploadCallback;
import app.p2h.inspection.listener.P2HDetailCallback;
import app.p2h.inspection.listener.TransportMonitoringCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HInputDetail extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Button finishButton;
    public List<tbl_p2h_detail> details=new ArrayList<>();
    public SharedPreferences prefs;
    public RelativeLayout masterLayout;

    public InspectionDetailAdapter adapter;
    /**
     * category filters the master checks and goes with the master request; pidHeader links detail
     * rows to their header; imagePath first holds the file the camera writes to, then the resized
     * file sent for upload.
     */
    public String category, headerName, pidHeader, imagePath;
    /**
     * Index of the row whose photo is being attached. doUpload's callbacks update that row, so it
     * must point at a valid row before an upload finishes; it starts at -1.
     */
    public int selectedPosition=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(com.calnovik.onepama.general.R.layout.activity_p2h_input_detail);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Intent extras: header gives the action bar title, jenis the category, and pid_header the
        // header id that every new detail row gets.
        headerName=getIntent().getStringExtra("header");
        category=getIntent().getStringExtra("jenis");
        pidHeader=getIntent().getStringExtra("pid_header");

        recyclerView=findViewById(com.calnovik.onepama.general.R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts over the empty details list; rows appear only once fillDetails fills
        // that list.
        adapter=new InspectionDetailAdapter(recyclerView, P2HInputDetail.this, details);
        masterLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        recyclerView.setAdapter(adapter);

        finishButton = findViewById(com.calnovik.onepama.general.R.id.btn_finish);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1: a check has no condition, -2: a "Tidak Baik" check has no finding description
                int code=0;
                // Stops at the first row that fails, so row order decides the message. If row 1
                // has no condition and row 3 is Tidak Baik without a description, the result is
                // -1. The Tidak Baik match ignores case.
                for (tbl_p2h_detail data: adapter.items){
                    if (TextUtils.isEmpty(data.getKONDISI())) {
                        code=-1;
                        break;
                    }else if (data.getKONDISI().equalsIgnoreCase("Tidak Baik") &&
                            TextUtils.isEmpty(data.getTEMUAN_DESKRIPSI())) {
                        code=-2;
                        break;
                    }
                }
                if (code == -1){
                    ApiContainer.showAlertPlain(P2HInputDetail.this, "Info",
                            "Mohon isi semua pemeriksaan", R.drawable.ic_info);
                }else if (code == -2){
                    ApiContainer.showAlertPlain(P2HInputDetail.this, "Info",
                            "Mohon isi semua Temuan Deskripsi yang kondisi Tidak Baik", R.drawable.ic_info);
                }else {
                    // The rows are saved in one transaction before the queries below. The payload
                    // therefore holds exactly what is now stored for this pidHeader.
                    SugarRecord.saveInTx(adapter.items);
                    Select<tbl_p2h_header> headerQuery = new Select<>(tbl_p2h_header.class);
                    headerQuery.where("PIDP2H = ?", new String[]{pidHeader});
                    tbl_p2h_header header=headerQuery.first();
                    Select<tbl_p2h_detail> detailQuery = new Select<>(tbl_p2h_detail.class);
                    detailQuery.where("PIDP2H = ?", new String[]{pidHeader});
                    List<tbl_p2h_detail> detailList=detailQuery.list();
                    // The request body is a map: the header key holds the single header row and
                    // the detail key holds all of its stored details.
                    HashMap<String, Object> transport=new HashMap<>();
                    transport.put("header", header);
                    transport.put("detail", detailList);
                    ApiContainer.showSecondaryProgress(P2HInputDetail.this, "Submit data...");
                    ApiClient.getService()
                            .syncItem(prefs.getString("token", ""), transport)
                            .enqueue(new P2HUploadCallback(P2HInputDetail.this));
                }
            }
        });

        ActionBar actionBar=getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerName);
        }

        // The master for this category is requested as soon as the screen opens, behind a titled
        // progress dialog.
        ApiContainer.showTitledProgress(this,"Mohon tunggu","Menyiapkan data...");
        ApiClient.getService()
                .getP2HMaster(prefs.getString("token", ""), category)
                .enqueue(new P2HDetailCallback(P2HInputDetail.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through up deletes the header rows for this pidHeader before closing; detail
            // rows are not deleted here.
            SugarRecord.deleteAll(tbl_p2h_header.class, "PIDP2H = ?", pidHeader);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform can deliver empty arrays when a permission request is interrupted, so only
        // non-empty results are passed to PermissionRequester.
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester permissionRequester = new PermissionRequester(P2HInputDetail.this);
            permissionRequester.handleResult(permissions, grantResults);
        }
    }

    /**
     * Builds one detail row per check stored for activity.category. Each row gets its own random
     * UUID, the header id, an empty condition and description, and a count of 0, so the
     * finish-button check fails until every row is filled. The contents of details are replaced in
     * place, which keeps the same list object that was given to the adapter.
     */
    public static void fillDetails(P2HInputDetail activity){
        Select<tbl_p2h_pemeriksaan> builder = new Select<>(tbl_p2h_pemeriksaan.class);
        builder.where("KATEGORI = ?", new String[]{activity.category});
        List<tbl_p2h_pemeriksaan> pemeriksaanList = builder.list();
        List<tbl_p2h_detail> newDetails = new ArrayList<>();
        for (tbl_p2h_pemeriksaan pemeriksaan : pemeriksaanList){
            tbl_p2h_detail detail = new tbl_p2h_detail();
            detail.setPID_P2H_DETAIL(UUID.randomUUID().toString());
            detail.setPID_P2H(activity.pidHeader);
            detail.setPEMERIKSAAN(pemeriksaan.getPEMERIKSAAN());
            detail.setPEMERIKSAAN_DETAIL(pemeriksaan.getPEMERIKSAAN_DETAIL());
            detail.setKONDISI("");
            detail.setTEMUAN_DESKRIPSI("");
            detail.setJUMLAH(0);
            // The creator comes from the p2h_nrp preference, and the timestamp uses the yyyy-MM-dd
            // HH:mm:ss pattern.
            detail.setCREATED_BY(activity.prefs.getString("p2h_nrp", ""));
            detail.setCREATED_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
            detail.setCHECKBOX(pemeriksaan.getCHECKBOX());
            newDetails.add(detail);
        }
        activity.details.clear();
        activity.details.addAll(newDetails);
        activity.adapter.notifyDataSetChanged();
    }

    public static void openGallery(P2HInputDetail activity){
        // Request code 101 sends the picked image to the gallery branch of onActivityResult.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
    }

    public static void openCamera(P2HInputDetail activity){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can capture an image, nothing happens and no file is created.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File imageFile=null;
            try {
                // createImageFile also stores the file's path in imagePath. The 102 branch of
                // onActivityResult reads that path back after the camera has written to the URI
                // below.
                imageFile=activity.createImageFile();
            } catch (IOException e) {
                // An IO failure while creating the file is rethrown as an unchecked exception.
                throw new RuntimeException(e);
            }
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            Uri uriImg = FileProvider.getUriForFile(activity,
                    "com.calnovik.onepama.fileprovider",
                    imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriImg);
            activity.startActivityForResult(intent, 102);
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from the P2H_ prefix
     * and a yyyyMMdd_HHmmss timestamp. createTempFile inserts generated characters before the
     * suffix, so two calls in the same second still get different files. It also overwrites
     * imagePath.
     */
    public final File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatThree("P2H_",timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null){
            // copy the picked image, write a scaled-down JPEG of it and upload that
            try {
                // The gallery returns a content URI, and its DATA column is read to get a file
                // path on disk.
                Uri selectedImageUri = data.getData();
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null,
                        null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(projection[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                File dir = new File(DateFormatter.getStorageDir());
                if (!dir.exists())
                    dir.mkdir();
                File file = new File(picturePath);
                File imgFile=createImageFile();
                // If that path does not exist, the copy is skipped and the new file stays empty.
                if (file.exists()) {
                    FileInputStream inStream = new FileInputStream(file);
                    FileOutputStream outStream = new FileOutputStream(imgFile);
                    FileChannel inChannel = inStream.getChannel();
                    FileChannel outChannel = outStream.getChannel();
                    if (outChannel != null && inChannel != null) {
                        // Copies the whole source, inChannel.size() bytes from position 0, into
                        // the new file, so the picked file itself is only read.
                        outChannel.transferFrom(inChannel, 0, inChannel.size());
                    }
                    if (inChannel != null)
                        inChannel.close();
                    if (outChannel != null)
                        outChannel.close();
                }
                Bitmap.CompressFormat compressType = Bitmap.CompressFormat.JPEG;
                String mCacheImagePattern = this.getCacheDir().getPath() + File.separator + "images";
                // The resized copy keeps imgFile's name but is written under the DateFormatter
                // storage directory, not next to the copy.
                String mCacheImagePath = dir.getAbsolutePath() + File.separator + imgFile.getName();
                File f = new File(mCacheImagePath);
                File parent = f.getParentFile();
                if (!parent.exists())
                    parent.mkdirs();
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(mCacheImagePath);
                    // The image is decoded with 640 and 480 as the size arguments and written as
                    // JPEG at quality 50 out of 100.
                    Bitmap bitmap= DateFormatter.decodeScaledBitmap(imgFile, 640,480);

                    bitmap.compress(compressType, 50, outputStream);
                } finally {
                    if (outputStream!=null){
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                // imagePath now points at the resized file, and that file is the one uploaded.
                imagePath=new File(mCacheImagePath).getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showAlertPlain(P2HInputDetail.this, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
            }
        }else if (requestCode == 101 && resultCode == RESULT_CANCELED){
            // Cancelling clears imagePath.
            imagePath = null;
        }else if (requestCode == 102 && resultCode == RESULT_OK){
            // write a scaled-down JPEG of the captured photo and upload that
            File dir = new File(DateFormatter.getStorageDir());
            if (!dir.exists())
                dir.mkdir();
            // imagePath must still hold the file that createImageFile made in openCamera, because
            // the camera wrote the photo there.
            File mediaStorageDir = new File(imagePath);
            File file=null;
            try {
                Bitmap.CompressFormat compressType = Bitmap.CompressFormat.JPEG;
                String mCacheImagePattern = this.getCacheDir().getPath() + File.separator + "images";
                // This is the same resize as in the gallery branch: the name is kept, the file
                // goes under the storage directory, the size arguments are 640 and 480, and the
                // JPEG quality is 50.
                String mCacheImagePath = dir.getAbsolutePath() + File.separator + mediaStorageDir.getName();
                File f = new File(mCacheImagePath);
                File parent = f.getParentFile();
                if (!parent.exists())
                    parent.mkdirs();
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(mCacheImagePath);
                    Bitmap bitmap= DateFormatter.decodeScaledBitmap(mediaStorageDir, 640,480);
                    bitmap.compress(compressType, 50, outputStream);
                } finally {
                    if (outputStream!=null){
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                file=new File(mCacheImagePath);
            } catch (IOException e) {
                e.printStackTrace();
                ApiContainer.showAlertPlain(P2HInputDetail.this, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
                // On failure nothing is uploaded, and imagePath keeps the camera file that was
                // never resized.
                return;
            }
            // Reached only when the resize succeeded, so file is set here.
            imagePath = file.getAbsolutePath();
            doUpload(imagePath);
        }else if (requestCode == 102 && resultCode == RESULT_CANCELED){
            imagePath = null;
        }
    }

    /**
     * Sends the file as a multipart request built by createFilePart, with the token as a
     * plain-text body. A true status sets isUploaded to 1 on the row at selectedPosition. A
     * network failure, a false status or a missing body each set 99 and show an alert. Every
     * outcome stores the file's name as IMAGE_PATH and redraws only that row.
     */
    public void doUpload(final String path){
        ApiContainer.showTitledProgress(P2HInputDetail.this,"Mohon tunggu", "Mengupload dokumen...");
        File file=new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts=new ArrayList<>();
        MediaType plainType= ViewUtils.createFilePart(file,"files", requestFile, parts, "text/plain");
        RequestBody tokenBody = RequestBody.create(plainType, prefs.getString("token", ""));
        Call<ResponseP2H> call= ApiClient.getUploadService().uploadP2H(tokenBody, parts);
        call.enqueue(new Callback<ResponseP2H>() {
            @Override
            public void onFailure(Call<ResponseP2H> call, Throwable t) {
                try {
                    // Any error while dismissing the progress dialog is ignored, so the row update
                    // below still runs.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                    // dialog may already be gone
                }
                ApiContainer.showAlertPlain(P2HInputDetail.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut!", R.drawable.ic_info);
                adapter.items.get(selectedPosition).setIMAGE_PATH(ApiContainer.getFileName(path));
                adapter.items.get(selectedPosition).setIsUploaded(99);
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
                ResponseP2H result=response.body();
                // Retrofit leaves the body null for a non-success HTTP status or an empty reply,
                // and that case is treated like a failed upload.
                if (result != null) {
                    if (result.isStatus()) {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception e) {
                            // dialog may already be gone
                        }
                        adapter.items.get(selectedPosition).setIMAGE_PATH(ApiContainer.getFileName(path));
                        adapter.items.get(selectedPosition).setIsUploaded(1);
                        adapter.notifyItemChanged(selectedPosition);
                    } else {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception e) {
                            // dialog may already be gone
                        }
                        ApiContainer.showAlertPlain(P2HInputDetail.this, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
                        adapter.items.get(selectedPosition).setIMAGE_PATH(ApiContainer.getFileName(path));
                        adapter.items.get(selectedPosition).setIsUploaded(99);
                        adapter.notifyItemChanged(selectedPosition);
                    }
                }else {
                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception e) {
                        // dialog may already be gone
                    }
                    ApiContainer.showAlertPlain(P2HInputDetail.this, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
                    adapter.items.get(selectedPosition).setIMAGE_PATH(ApiContainer.getFileName(path));
                    adapter.items.get(selectedPosition).setIsUploaded(99);
                    adapter.notifyItemChanged(selectedPosition);
                }
            }
        });
    }

    /**
     * Posts the token and the trayek_code preference, each sent as an empty string if unset,
     * behind a progress dialog. TransportMonitoringCallback receives the activity for the reply.
     */
    public static void submitTrayek(P2HInputDetail activity) {
        ApiContainer.showSecondaryProgress(activity, "Submit trayek ..");
        ApiClient.getService()
                .postDepartureBus(activity.prefs.getString("token", ""), activity.prefs.getString("trayek_code", ""))
                .enqueue(new TransportMonitoringCallback(activity));
    }
}
