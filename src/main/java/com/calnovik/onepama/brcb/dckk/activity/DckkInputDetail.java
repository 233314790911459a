/*
 * Builds a checklist of blank detail rows, one per stored question of the chosen category, lets
 * the user fill them through DckkDetailAdapter, and on finish checks, saves and submits them
 * together with their header record. The title, category, unit and header id arrive as intent
 * extras, and every row built here carries that header id. Photos come from the gallery (request
 * 101) or the camera (request 102). Either way the photo is shrunk into a JPEG in the folder given
 * by DateFormatter.getFolderPath and passed to doUpload, whose result is written to the row at
 * selectedIndex.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_dckk_pertanyaan;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.zenvodex.adapter.DckkDetailAdapter;
import app.zenvodex.callbacks.DckkDetailSubmitCallback;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

public class DckkInputDetail extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Button btnFinish;
    public RelativeLayout lnrMaster;
    /**
     * Handed to the adapter at construction and filled only afterwards in onCreate, so the adapter
     * must be notified once the rows are added.
     */
    public List<tbl_dckk_detail> detailList = new ArrayList<>();
    public DckkDetailAdapter adapter;
    /**
     * Each is null when its intent extra is absent. pidHeader links every new row to its header
     * and selects both header and rows again at submit time.
     */
    public String category, header, unit, pidHeader;

    public SecurePreferences preferences;
    /**
     * Set by createImageFile to the new empty file, then replaced by the path of the compressed
     * copy. The camera branch of onActivityResult reads it to find the photo the camera wrote, and
     * a cancelled pick or capture clears it.
     */
    public String imagePath;
    /**
     * Starts at -1, which names no row. doUpload's callbacks update the row at this index as it
     * stands when the response arrives, not as it stood when the upload began.
     */
    public int selectedIndex =-1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_input_detail);

        preferences = new SecurePreferences(this);

        // Extra "jenis" becomes category, which picks the questions below. Extra "header" is shown
        // as the action bar title.
        header = getIntent().getStringExtra("header");
        category = getIntent().getStringExtra("jenis");
        unit = getIntent().getStringExtra("unit");
        pidHeader = getIntent().getStringExtra("pid_header");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }


        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list instance, so later changes must be made to detailList in
        // place rather than by assigning a new list.
        adapter = new DckkDetailAdapter(recyclerView, DckkInputDetail.this, detailList);


        lnrMaster = findViewById(R.id.lnr_master);
        recyclerView.setAdapter(adapter);

        btnFinish = findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result codes: 0 means all rows pass, -1 means a row has no condition, and -2
                // means a row marked "Tidak Baik" has no finding description.
                int nNullField = 0;
                // The first failing row decides the code. For example, rows [Baik, Tidak Baik with
                // empty description, empty] give -2, because the loop stops at the second row
                // before it reaches the empty one.
                for (tbl_dckk_detail dtl : adapter.details) {
                    if(TextUtils.isEmpty(dtl.getKondisi())){
                        nNullField = -1;
                        break;
                    }else if(dtl.getKondisi().equalsIgnoreCase("Tidak Baik") && TextUtils.isEmpty(dtl.getTemuan_deskripsi())){
                        nNullField = -2;
                        break;
                    }
                }
                if(nNullField==-1) {
                    ApiContainer.showAlertQuiet(DckkInputDetail.this, "Info", "Mohon isi semua pemeriksaan", R.drawable.ic_info);
                    return;
                }
                if(nNullField==-2) {
                    ApiContainer.showAlertQuiet(DckkInputDetail.this, "Info", "Mohon isi semua Temuan Deskripsi yang kondisi Tidak Baik", R.drawable.ic_info);
                    return;
                }
                // The rows are saved in one transaction before the queries below, so the rows read
                // back include the edits just made.
                com.orm.SugarRecord.saveInTx(adapter.details);

                com.orm.query.Select<tbl_input_p2h> headerQuery = new com.orm.query.Select<>(tbl_input_p2h.class);
                headerQuery.where("PIDP2H = ?", new String[]{pidHeader});
                // This local header is the stored header record, not the title string field.
                // first() takes the first match, or the first row if several share the id.
                tbl_input_p2h header = headerQuery.first();
                com.orm.query.Select<tbl_dckk_detail> detailQuery = new com.orm.query.Select<>(tbl_dckk_detail.class);
                detailQuery.where("PIDP2H = ?", new String[]{pidHeader});
                // Reads back every stored row with this header id, which includes rows saved
                // earlier under the same id as well as the ones on screen.
                List<tbl_dckk_detail> template = detailQuery.list();

                // The request body has two keys: "header" holds the header record and "detail"
                // holds the list of rows.
                HashMap<String, Object> posts = new HashMap<>();
                posts.put("header", header);
                posts.put("detail", template);

                ApiContainer.showWaitDialog(DckkInputDetail.this,"Submit data...");
                // The token comes from preferences. The callback is given this activity, so it can
                // reach its views and fields when the response arrives.
                ServiceBelneTra.getRetrofit().syncItem(preferences.getString("token"), posts).enqueue(new DckkDetailSubmitCallback(DckkInputDetail.this));
            }
        });

        androidx.appcompat.app.ActionBar myab = getSupportActionBar();
        if (myab != null) {
            myab.setDisplayHomeAsUpEnabled(true);
            myab.setDisplayShowHomeEnabled(true);
            myab.setTitle(header);
        }

        // Loads only the questions whose JENIS column equals the category extra. With no match the
        // checklist is empty and finish passes validation at once.
        com.orm.query.Select<tbl_dckk_pertanyaan> questionQuery = new com.orm.query.Select<>(tbl_dckk_pertanyaan.class);
        questionQuery.where("JENIS = ?", new String[]{category});
        List<tbl_dckk_pertanyaan> list = questionQuery.list();

        List<tbl_dckk_detail> detailItem = new ArrayList<>();
        // Each question becomes one blank row with a random UUID. Its empty condition makes finish
        // fail with -1 until the user fills it in.
        for (tbl_dckk_pertanyaan item : list) {
            tbl_dckk_detail detail = new tbl_dckk_detail();
            detail.setPid(UUID.randomUUID().toString());
            detail.setPid_p2h(pidHeader);
            detail.setPemeriksaan(item.getItem());
            detail.setPemeriksaan_detail("");
            detail.setKondisi("");
            detail.setTemuan_deskripsi("");
            detail.setJumlah(0);
            detail.setNrp(preferences.getString("nrp"));
            // Timestamp in the form yyyy-MM-dd HH:mm:ss, taken when the row is built rather than
            // when it is submitted.
            detail.setCreated_date(ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss"));
            detailItem.add(detail);
        }

        // The list is cleared and refilled instead of replaced, so the adapter keeps the same
        // instance. Each onCreate builds fresh rows with new UUIDs and reuses nothing from an
        // earlier instance.
        detailList.clear();
        detailList.addAll(detailItem);
        adapter.notifyDataSetChanged();

    }

    //FILE
    public void doUpload(final String path) {
        ApiContainer.showProgress(DckkInputDetail.this, "Mohon tunggu", "Mengupload dokumen...");

        // path is the compressed JPEG that onActivityResult produced.
        File file = new File(path);

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        // the file part is added to the list; the returned media type is used for the token part
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // The token is sent as its own text part, alongside the list of file parts filled by
        // createFilePart.
        RequestBody fileData = RequestBody.create(
                ViewUtils.createFilePart(file, "files", requestFile, files, "text/plain"),
                preferences.getString("token"));
        // finally, execute the request
        Call<ReturnValue> call = ServiceBelneTra.getRetrofitFile().uploadP2H(fileData, files);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // The dismiss is wrapped so that a missing or already closed progress dialog
                // cannot stop the row update below.
                try{ApiContainer.progressDialog.dismiss();}catch (Exception e){}
                // A successful response marks the row uploaded (1), an error status flags it 99
                // like a failure. The body is never checked.
                adapter.details.get(selectedIndex).setImage(ApiContainer.getFileNameFromPath(path));
                adapter.details.get(selectedIndex).setIsUploaded(response.isSuccessful() ? 1 : 99);
                adapter.notifyItemChanged(selectedIndex);
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try{ApiContainer.progressDialog.dismiss();}catch (Exception e){}

                ApiContainer.showAlertQuiet(DckkInputDetail.this, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);

                // After a connection failure the file name is still stored and the row is flagged
                // 99, the same flag an error status gets.
                adapter.details.get(selectedIndex).setImage(ApiContainer.getFileNameFromPath(path));
                adapter.details.get(selectedIndex).setIsUploaded(99);
                adapter.notifyItemChanged(selectedIndex);
            }
        });


    }

    /**
     * The dialog cannot be cancelled, so only OK closes it, which runs listener. Any exception
     * while building or showing it is swallowed and nothing is shown.
     */
    public static void showAlertDialog(Context context, String title, String msg, int icon, DialogInterface.OnClickListener listener) {
        try {
            // Callers pass the title first ("Info") and the message second.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(msg);

            builder.setPositiveButton("OK", listener);
            builder.show();

        } catch (Exception e) {

        }
    }

    // IMAGE

    public static void openCamera(DckkInputDetail activity) {

        // Nothing happens when no app can handle the capture intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile also stores the new file's path in imagePath, which the
                // request-102 result later depends on.
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(activity, "Gagal membuat file foto", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, otherwise
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full photo into photoFile, and the
                // result intent carries no image.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 sends the result to the camera branch of onActivityResult.
                activity.startActivityForResult(takePictureIntent, 102);
            }
        }

    }

    public static void openGallery(DckkInputDetail activity) {
        Intent takeFromGalleryIntent =new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 101 sends the result to the gallery branch, which reads the picked item's
        // Uri from the result intent.
        activity.startActivityForResult(takeFromGalleryIntent, 101);
    }

    // CAMERA

    public final File createImageFile() throws IOException {

        // The prefix is built from "P2H_BRCB_", the current time in yyyyMMdd_HHmmss form, and "_".
        String date = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String timeStamp = ViewUtils.concat("P2H_BRCB_", date, "_");
        String imageFileName = timeStamp;

        // An app-specific external pictures directory, which the FileProvider Uri above exposes to
        // the camera app.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds generated characters between the prefix and ".jpg", so two calls
        // within the same second still get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imagePath = image.getAbsolutePath();

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests 1 and 2 are handled the same way. An empty grantResults, as from an interrupted
        // request, counts as denied. Only a toast is shown and nothing is retried.
        switch (requestCode) {
            case 1:
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result without data falls through every branch and does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {

                Uri uri = data.getData();
                String filePath = null;
                String[] projection = {MediaStore.MediaColumns.DATA};
                // A null cursor, or one with no rows, throws here or in the block below, and the
                // outer catch ends with a toast.
                Cursor cursor = getContentResolver()
                        .query(uri, projection, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    // The file path comes from the DATA column. A null result here makes the File
                    // constructor throw, and the catch below ends the whole pick.
                    filePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // mkdir creates only the last folder level. The mkdirs call further down creates
                // any missing parent folders, because path's parent is this same folder.
                File targetDirector = new File(DateFormatter.getFolderPath());
                if (!targetDirector.exists())  // create folder if doesn't exist
                    targetDirector.mkdir();

                //load photo from intent
                File source = new File(filePath);
                // The picked image is first copied into a new file in the app's pictures folder,
                // which also resets imagePath to that copy.
                File destination = createImageFile();
                FileChannel src = null;
                FileChannel dst = null;
                // When the source file is missing, the copy is skipped and destination stays the
                // empty file that createImageFile created.
                if (source.exists()) {
                    try {
                        src = new FileInputStream(source).getChannel();
                        dst = new FileOutputStream(destination).getChannel();
                        if (dst != null && src != null) {
                            // transferFrom copies the whole source, from position 0 for src.size()
                            // bytes, in a single call.
                            dst.transferFrom(src, 0, src.size());
                        }
                    } finally {
                        if (src != null) {
                            src.close();
                        }
                        if (dst != null) {
                            dst.close();
                        }
                    }
                }

                String DIR_PATH = getCacheDir().getPath() + File.separator + "images";

                String imgName = destination.getName();
                // The output keeps the copy's file name but goes in the target folder, so the
                // folder ends up holding the compressed version.
                String path = targetDirector.getAbsolutePath() +
                        File.separator
                        + imgName;

                File pathFile = new File(path).getParentFile();
                if (!pathFile.exists()) {
                    pathFile.mkdirs();
                }
                FileOutputStream out = null;
                try {

                    out = new FileOutputStream(path);
                    // The copy is scaled with 640 and 480 as the size arguments, then written as
                    // JPEG at quality 50.
                    Bitmap scaledBitmap = DateFormatter.resizeBitmap(destination, 640, 480);
                    //change format if needed
                    //change quality if needed, in this code quality is set to 50%
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);

                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                File f = new File(path);
                // imagePath is moved from the uncompressed copy to the compressed file, and that
                // compressed file is the one uploaded.
                this.imagePath = f.getAbsolutePath();

                doUpload(this.imagePath);

            }catch (Exception e){e.printStackTrace();
                // Any failure in the gallery branch ends here, so no upload starts and no row
                // changes.
                Toast.makeText(this, "Gagal memproses foto", Toast.LENGTH_SHORT).show();}

        }else if (requestCode == 101 && resultCode == RESULT_CANCELED){
            // A cancelled pick clears the path so an old file is not mistaken for the new one.
            imagePath = null;

        }else if (requestCode == 102 && resultCode == RESULT_OK){

            // Here imagePath still points at the file the camera just wrote, as set by openCamera
            // through createImageFile.
            File targetDirector = new File(DateFormatter.getFolderPath());
            if (!targetDirector.exists())  // create folder if doesn't exist
                targetDirector.mkdir();

            // photo taken by the camera
            File destination = new File(imagePath);

            String DIR_PATH = getCacheDir().getPath() + File.separator + "images";

            // Same naming as the gallery branch: the compressed output takes the camera file's
            // name inside the target folder.
            String imgName = destination.getName();
            String path = targetDirector.getAbsolutePath() +
                    File.separator
                    + imgName;

            File pathFile = new File(path).getParentFile();
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            FileOutputStream out = null;
            File f = null;

            try {

                try {
                    out = new FileOutputStream(path);
                    // The camera file is read and scaled, then written as a JPEG at quality 50 to
                    // path. The original stays in the pictures folder.
                    Bitmap scaledBitmap = DateFormatter.resizeBitmap(destination, 640, 480);
                    //change format if needed
                    //change quality if needed, in this code quality is set to 50%
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);

                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // f is set only after the stream has been flushed and closed, so a non-null f
                // means the compressed file is complete.
                f = new File(path);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // If writing fails with an IOException, f stays null and nothing is uploaded.
            if (f == null) {
                Toast.makeText(this, "Gagal memproses foto", Toast.LENGTH_SHORT).show();
                return;
            }
            // The compressed file replaces the camera file as imagePath before the upload.
            this.imagePath = f.getAbsolutePath();
            doUpload(this.imagePath);
        }else if (requestCode == 102 && resultCode == RESULT_CANCELED){
            // Clearing the path keeps a later result from reading the file of a cancelled capture.
            imagePath = null;
            imagePath = null;
        }
    }

}
