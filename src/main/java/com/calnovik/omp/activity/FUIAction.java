/*
 * Records the follow-up action for one inspection item, starting from values passed in the
 * launching intent. The user picks an action code, a reason and remarks, and can attach photos
 * from the camera or the gallery. Each photo is shrunk by DateFormatter.resizeBitmap with 640 and
 * 480, re-encoded as JPEG at quality 50 into the folder from getImagePath, and only its file name
 * is added to photoPaths. On submit, any photos are uploaded as multipart parts and the reply goes
 * to FuiSubmitCallback, which receives this activity; with no photos, saveFuiData stores a local
 * row and submitFui posts it. MaintenanceDetail.instance must exist before this screen is created,
 * because its status and JSA flag are read here to decide whether the form can be edited.
 */
package com.calnovik.omp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsReturnFUI;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import app.maintenance.ui.CameraClickListener;
import app.maintenance.ui.FuiSubmitCallback;
import app.maintenance.ui.ReasonSpinnerListener;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.feature.maintenance.adapter.MbaListAdapter;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FUIAction extends AppCompatActivity {

    /**
     * Set to the most recently created screen in onCreate, so code without a reference, such as
     * the listeners built with this activity, can reach it.
     */
    public static FUIAction instance;

    public Button submitButton;
    public RelativeLayout loadingLayout, dataLayout, noDataLayout, photoLayout;
    public TextView parameterText, descText;
    public EditText remarksEdit;
    public LinearLayout reasonLayout, remarksLayout;
    public Spinner reasonSpinner, actionSpinner;
    public ArrayAdapter<String> reasonAdapter, actionAdapter;

    /**
     * Absolute path of the temp file given to the camera app. It is saved in onSaveInstanceState
     * and restored in onCreate, so the camera result can still be found if the activity is
     * recreated while the camera is open.
     */
    public String cameraPhotoPath;

    /**
     * actionTaken is matched against actionCodes to preselect the action spinner, and is written
     * into the saved record as the execution code.
     */
    public String masterId, fuiCode, fuiDesc, remarks, actionTaken, cancelCode, resultText, header, cancelRemark, photoName;
    public String photo1Link, photo2Link;
    /**
     * Copied from MaintenanceDetail.instance.issubmit; the form stays editable only when it equals
     * 3.
     */
    public int maintenanceStatus;
    public boolean accessAllowed;

    public SecurePreferences securePreferences;

    public String maintenanceKey;

    public ImageView addPhotoButton;
    public RecyclerView photoList;
    public MbaListAdapter photoAdapter;
    /**
     * Photo entries shown by photoAdapter: links from the intent first, then file names of
     * captured or picked images. On submit every entry is uploaded, but only the first two become
     * photo1Link and photo2Link.
     */
    public List<String> photoPaths = new ArrayList<>();
    public String currentPhotoPath;
    public List<String> reasonList = new ArrayList<>();
    /**
     * actionCodes and actionLabels are parallel lists: position 0 is code "2" and position 1 is
     * code "3".
     */
    public List<String> actionCodes = new ArrayList<>();
    public List<String> actionLabels = new ArrayList<>();

    public tbl_t_plant_fui_dta fuiData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuiaction);
        // Restored before anything else so a camera result that arrives after recreation still has
        // its file path.
        if (savedInstanceState != null) cameraPhotoPath = savedInstanceState.getString("camera_photo_path");

        instance = this;

        masterId = getIntent().getStringExtra("pid");
        header = getIntent().getStringExtra("header");
        fuiCode = getIntent().getStringExtra("fui");
        fuiDesc = getIntent().getStringExtra("fui_desc");
        photo1Link = getIntent().getStringExtra("photo1");
        photo2Link = getIntent().getStringExtra("photo2");
        actionTaken = getIntent().getStringExtra("actiontaken");
        remarks = getIntent().getStringExtra("remarksgl");
        String editor = getIntent().getStringExtra("modifiedby");
        cancelCode = getIntent().getStringExtra("cancel");
        // Defaults to true when the launcher passes no "access" extra.
        accessAllowed =  getIntent().getBooleanExtra("access", true);

        // Throws if MaintenanceDetail has no live instance, so this screen must be opened from it.
        maintenanceStatus = MaintenanceDetail.instance.issubmit;
        maintenanceKey = MaintenanceDetail.instance.egi;

        securePreferences = new SecurePreferences(this);

        loadingLayout = findViewById(R.id.prgs_master);
        dataLayout = findViewById(R.id.rln_data);
        photoLayout = findViewById(R.id.rlt_photo);
        photoLayout = findViewById(R.id.rln_photo);
        parameterText = findViewById(R.id.txtparameter);
        descText = findViewById(R.id.txtdescfui);

        remarksEdit = findViewById(R.id.edt_remarks);

        // Only non-empty remarks are prefilled, and the cursor is placed after the last character.
        if(!TextUtils.isEmpty(remarks)){
            remarksEdit.setText(remarks);
            remarksEdit.setSelection(remarks.length());
        }

        parameterText.setText(fuiCode);
        descText.setText(fuiDesc);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        reasonLayout = findViewById(R.id.lnr_reason);
        remarksLayout = findViewById(R.id.lnr_remarks);
        submitButton = findViewById(R.id.btn_kirim);
        noDataLayout = findViewById(R.id.no_data_foto);
        addPhotoButton = findViewById(R.id.img_add_photo);
        actionSpinner = findViewById(R.id.spn_action_taken);
        reasonSpinner = findViewById(R.id.spn_reason);
        loadingLayout = findViewById(R.id.prgs_master);

        addPhotoButton.setOnClickListener(new CameraClickListener(this));

        actionCodes.add("2");
        actionCodes.add("3");

        actionLabels.add("Need Verification");
        actionLabels.add("Pending");

        actionAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, actionLabels);
        actionAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        actionSpinner.setAdapter(actionAdapter);

        // ReasonSpinnerListener receives this activity so it can work on its fields.
        actionSpinner.setOnItemSelectedListener(new ReasonSpinnerListener(this));

        // String.valueOf turns a null actionTaken into "null", so indexOf gives -1 for a missing
        // code or any code other than "2" or "3"; for example "3" gives 1, which selects
        // "Pending".
        int index = actionCodes.indexOf(String.valueOf(actionTaken));

        actionSpinner.setSelection(index);

        //rv foto
        photoList = findViewById(R.id.rv_foto);
        photoList.setHasFixedSize(true);
        RecyclerView.LayoutManager fotoLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photoList.setLayoutManager(fotoLayoutManager);

        // Intent links are added before any new photo, so an existing first photo keeps position 0
        // and stays photo1Link on submit.
        if(!TextUtils.isEmpty(photo1Link)){
            photoPaths.add(photo1Link);
        }
        if(!TextUtils.isEmpty(photo2Link)){
            photoPaths.add(photo2Link);
        }
        photoAdapter = new MbaListAdapter(this, photoPaths, "fui_action");
        photoList.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        // Shows the list or the empty view to match the starting photo count.
        no_data_foto();


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // a reason is required for any action other than the first one
                if(actionSpinner.getSelectedItemPosition() != 0 && reasonSpinner.getSelectedItemPosition() == 0){

                    // Position 0 of the reason spinner counts as no reason chosen, so nothing is
                    // sent and the form stays visible.
                    new SnackbarHelper(FUIAction.this, "Reason masih belum dipilih", "merah");

                } else {

                    // The form is hidden while the request runs; submitFui's callbacks show it
                    // again.
                    loadingLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);


                    List<MultipartBody.Part> files = new ArrayList<>();
                    File file = null;
                    if (photoPaths.size() > 0) {
                        int count = 0;
                        while (count < photoPaths.size()) {
                            // Only the part after the last '/' is kept and resolved in the shared
                            // pictures folder, so intent links and bare file names both map to a
                            // local file; for example "a/b.jpg" becomes getImagePath() + "/b.jpg".
                            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/OMP/" + photoPaths.get(count).substring(photoPaths.get(count).lastIndexOf('/') + 1);
                            file = new File(filePath);


                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // Every photo is sent under the same form field name, "files".
                            files.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
                            count++;

                        }
                        // A third or later photo is uploaded but is not stored as a link.
                        if (photoPaths.size() > 1) {
                            photo2Link = photoPaths.get(1);
                        } else {
                            photo2Link = null;
                        }

                        photo1Link = photoPaths.get(0);

                        // The stored token goes as a plain-text part next to the file parts.
                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));
                        ApiContainer.createFileService().uploadMaintenance(token, files).enqueue(new FuiSubmitCallback(FUIAction.this));
                    } else {
                        photo1Link = null;
                        photo2Link = null;
                        // With no photos, both links are cleared first so the saved record carries
                        // none, then the record is stored and sent.
                        submitFui(saveFuiData());
                    }
                }
            }
        });


        // Without access, or with a status other than 3, the whole photo area and the submit
        // button are hidden and the inputs are locked.
        if(!accessAllowed || maintenanceStatus != 3){
            submitButton.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
            actionSpinner.setEnabled(false);
            reasonSpinner.setEnabled(false);
            remarksEdit.setEnabled(false);
        }

        // Until the JSA is submitted, the same inputs are locked, but only the add-photo button is
        // hidden, so existing photos stay visible.
        if(!MaintenanceDetail.instance.jsaSubmitted){
            submitButton.setVisibility(View.GONE);
            addPhotoButton.setVisibility(View.GONE);
            actionSpinner.setEnabled(false);
            reasonSpinner.setEnabled(false);
            remarksEdit.setEnabled(false);
        }
        
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_photo_path", cameraPhotoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no app able to handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                // The temp file goes in the app's own pictures folder; createTempFile adds
                // characters to the timestamp prefix, so two shots in the same second still get
                // separate files.
                photoFile = File.createTempFile(fileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                cameraPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 is the one onActivityResult handles as a camera result.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the full-size shot at cameraPhotoPath is compressed into the shared
        // folder under the same file name.
        if (requestCode == 102 && resultCode == RESULT_OK) {

            File storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/OMP");
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }


            try {
                File imgFile = new File(cameraPhotoPath);
                File destRoot = imgFile;
                FileOutputStream out = null;

                destRoot = new File(getCacheDir() + File.separator + "images");

                File lcl = new File(storageDir.getAbsolutePath() + File.separator + imgFile.getName());
                try {
                    // make sure the target folder exists
                    if (!lcl.exists()) {
                        File parent = lcl.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                    }
                    out = new FileOutputStream(lcl.getAbsolutePath());
                    // Use the compress method on the BitMap object to write image to the OutputStream
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // The resized bitmap is written as JPEG at quality 50 into lcl.
                    DateFormatter.resizeBitmap(imgFile, 640, 480).compress(compressFormat, 50, out);
                } finally {
                    if (null != out) {
                        out.flush();
                        out.close();
                    }
                }


                currentPhotoPath = new File(lcl.getAbsolutePath()).getAbsolutePath();

                // Strips the folder prefix so only the file name is kept; for example
                // getImagePath() + "/x.jpg" becomes "x.jpg", which the submit code maps back to
                // the same file.
                photoName = currentPhotoPath.replace(getImagePath() + "/", "");

                photoPaths.add(photoName);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(FUIAction.this, "Foto gagal disimpan", "merah");
            }


        } else if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                File storageDir = new File(getImagePath());
                if (!storageDir.exists()) {
                    storageDir.mkdir();
                }

                File imgFile = new File(picturePath);

                try {
                    File destRoot = imgFile;
                    FileOutputStream out = null;

                    destRoot = new File(getCacheDir() + File.separator + "images");

                    // The compressed copy first keeps the source file's name.
                    File lcl = new File(storageDir.getAbsolutePath() + File.separator + imgFile.getName());
                    try {
                        // make sure the target folder exists
                        if (!lcl.exists()) {
                            File parent = lcl.getParentFile();
                            if (!parent.exists()) {
                                parent.mkdirs();
                            }
                        }
                        Bitmap scaled = DateFormatter.resizeBitmap(imgFile, 640, 480);
                        out = new FileOutputStream(lcl.getAbsolutePath());
                        // Use the compress method on the BitMap object to write image to the OutputStream
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        scaled.compress(compressFormat, 50, out);
                    } finally {
                        if (null != out) {
                            out.flush();
                            out.close();
                        }
                    }
                    File absoluteTargetFileFolder = new File(lcl.getAbsolutePath());
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    String sourceFolder = absoluteTargetFileFolder.getAbsolutePath();
                    String targetFolder = getImagePath() + File.separator;
                    // The copy is renamed to a timestamp name, so gallery images get names in the
                    // same pattern as camera shots.
                    String fileName = timeStamp + '.' + "jpg";

                    File sourceFile = new File(sourceFolder);
                    File targetFile = new File(targetFolder, fileName);

                    boolean success = sourceFile.renameTo(targetFile);

                    currentPhotoPath = targetFile.getAbsolutePath();

                    // If the rename fails, the compressed copy stays under its source name and no
                    // photo is added.
                    if (success) {
                        photoName = currentPhotoPath.replace(getImagePath() + "/", "");

                        photoPaths.add(photoName);
                        photoAdapter.notifyDataSetChanged();
                        no_data_foto();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled gallery pick clears the last photo path.
            currentPhotoPath = null;
        }
    }

    /**
     * The list shows when at least one photo exists; otherwise the empty-photo view shows.
     */
    public void no_data_foto(){
        if(photoPaths.size() > 0){
            photoList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    public final tbl_t_plant_fui_dta saveFuiData(){
        // Any existing local rows for this master id are deleted first, so only the newest record
        // for it remains after save.
        SugarRecord.executeQuery("delete from tbltplantfuidta where docidfuimaster = ?", masterId);
        resultText = remarksEdit.getText().toString();
        Date todayDate = new Date();
        // Executed time uses the default locale, for example "2020-01-31, 14:05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd, HH:mm");
        String gatherTime = formatter.format(todayDate);

        fuiData = new tbl_t_plant_fui_dta();
        fuiData.setDoc_id_fui_master(masterId);
        fuiData.setExecution_code(actionTaken);
        fuiData.setResult(resultText);
        fuiData.setCancellation_remark(cancelRemark);
        // The remarks text fills both the result and the cancellation remark detail.
        fuiData.setCancellation_remark_detail(resultText);
        fuiData.setParameter_fui(header);
        fuiData.setAction(fuiDesc);
        fuiData.setExecuted_time(gatherTime);
        // The photo links were set by the submit handler just before this call.
        fuiData.setLink_photo1(photo1Link);
        fuiData.setLink_photo2(photo2Link);
        fuiData.save();

        return fuiData;
    }

    /**
     * Sends the record with the stored token. The loading view is hidden when the call ends, and a
     * message shows the result.
     */
    public final void submitFui(tbl_t_plant_fui_dta dataFui){
        ServiceOMP.getClientOMP().submitFUI(securePreferences.getString("token"), dataFui).enqueue(new Callback<ClsReturnFUI>() {
            @Override
            public void onResponse(Call<ClsReturnFUI> call, Response<ClsReturnFUI> response) {
                // A null body, for example from a non-success HTTP status, is handled like a
                // network failure; otherwise the server's remarks are shown, and the status only
                // picks between the two message styles.
                if(response.body() != null){
                    ClsReturnFUI result = response.body();
                    if(result.isStatus()){
                        loadingLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(FUIAction.this, result.getRemarks(), "hijau");
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(FUIAction.this, result.getRemarks(), "merah");
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(FUIAction.this, "Gagal mengirim data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFUI> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(FUIAction.this, "Gagal mengirim data", "merah");
            }
        });
    }

    /**
     * Lets code that holds the activity store and get back the current record.
     */
    public static tbl_t_plant_fui_dta saveAndGetFui(FUIAction activity){
        return activity.saveFuiData();
    }

    /**
     * The single shared folder where photos are written and where stored file names are resolved
     * for upload.
     */
    public static String getImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/OMP";
    }
}
