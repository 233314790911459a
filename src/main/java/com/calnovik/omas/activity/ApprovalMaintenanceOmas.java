/*
 * Shows one maintenance record, passed in through intent extras, as a read-only form in which an
 * approver can rate it, add a remark and mark it COMPLETE. onCreate fills the fields and spinners
 * from the extras and loads the problem and repair photos from the file server. The submit button
 * checks the remark and asks for confirmation; the Yes handler is given this activity, and
 * updateMaintenance sends the pid, rating and remark to the maintenance service. A separate photo
 * path runs through onActivityResult, which copies or takes an image, scales it to a JPEG in the
 * image directory and passes it to doUpload. imagePath and captureMode carry that state between
 * these steps and, through the saved instance state, across recreation of the activity.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.callbacks.ServerConfig;
import app.omas.ui.MaintenanceApprovalCallback;
import app.omas.ui.ApprovalMaintenanceClickListener;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public, and updateMaintenance reads pid, ratingBar, remarkField and sharedPreferences
 * through the instance passed to it, so onCreate must have set them before that call runs.
 */
public class ApprovalMaintenanceOmas extends AppCompatActivity {

    /**
     * Record values copied from intent extras in onCreate; each is null when its extra is absent.
     * problemPhoto and photoMany are file names appended to fileBaseUrl plus "ImageSAP/" to build
     * image URLs.
     */
    public String pid,date, shift,startTime, location, core, category, activity, unit, description, repairAction, obstacle, photoMany, stopTime, personInCharge, problemPhoto, createBy, department;

    public LinearLayout closedLayout,photoTitleLayout, photoLayout, ratingLayout;

    public ImageView beforeImage, beforeProblemImage;
    /**
     * Absolute path of the current photo. createImageFile sets it in "before" mode, it is replaced
     * by the scaled copy's path before upload, it is cleared when a result is cancelled, and it is
     * kept in saved state under "PathBefore".
     */
    public String imagePath;
    public EditText reporterField, startTimeField, stopTimeField, dateStartField;
    public View timePickView1, timePickView2, datePickView;
    public EditText obstacleField, descriptionField, closedField;
    public TextView ratingText ;
    public RatingBar ratingBar;

    public EditText picField, picReviewField;
    public EditText remarkField;

    public Spinner departmentSpinner, locationSpinner, categorySpinner, activitySpinner, unitSpinner, shiftSpinner, coreSpinner;

    public Button submitButton;

    /**
     * Opened in onCreate from the "opage" preferences. updateMaintenance takes its auth token from
     * here, while doUpload reads its token from securePreferences.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Selects which photo the capture flow updates, and only the value "before" triggers path
     * tracking, upload and preview. It is restored from saved state under "modeCapture" and
     * compared with equals, so it must be non-null when those steps run.
     */
    public String captureMode;
    public SecurePreferences securePreferences;

    /**
     * Marks the maintenance record with this pid as COMPLETE, sending the current star rating and
     * the approver's remark. The progress dialog is handed to MaintenanceApprovalCallback and is not
     * dismissed here.
     */
    public static void updateMaintenance(ApprovalMaintenanceOmas maintenance) {
        ClsMaintenanceOmas updateClass = new ClsMaintenanceOmas();

        updateClass.setPid(maintenance.pid);
        // The rating is sent as the float's text, so three stars go out as "3.0".
        updateClass.setRating(String.valueOf(maintenance.ratingBar.getRating()));
        updateClass.setApproveremark(maintenance.remarkField.getText().toString());
        updateClass.setStatus("COMPLETE");


        // The dialog cannot be cancelled by the user, so it stays up until the callback closes it.
        ProgressDialog progressDialog = new ProgressDialog(maintenance);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The built-in progress view is looked up after show(), once the dialog's views exist, and
        // is tinted with the app color.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                        PorterDuff.Mode.SRC_IN);

        // The token falls back to an empty string when it is missing. pid is sent both inside the
        // body object and as a separate argument.
        Call<ReturnValueOmas> updateStatus = ServiceMtbu.getClientMtbu().updateDataForMaintenance(
                maintenance.sharedPreferences.getString("token" , "") ,
                updateClass,
                maintenance.pid);


        // Exceptions from enqueue are ignored. Once the call is queued, the response and the open
        // dialog are handled by MaintenanceApprovalCallback.
        try{
            updateStatus.enqueue(new MaintenanceApprovalCallback(maintenance, progressDialog));
        }
        catch (Exception e){

        }
        return;
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures directory, named from a fixed
     * prefix and the current time to the second. createTempFile adds a unique part to the name, so
     * two calls in the same second still get different files. In "before" mode the new path
     * becomes imagePath, which the capture-result branch of onActivityResult reads later.
     */
    public final File createImageFile() throws IOException{

        String millis = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        String imageFileName = "FOLLOWUP_FATIGUE_" + millis + "_";

        File albumF = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", albumF);

        if(captureMode.equals("before"))
            imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends the file at path as a multipart part named "files", together with the token as a
     * plain-text part, and shows ApiContainer's progress dialog until a response or a failure
     * arrives. If the body reports status true, it previews the local file in beforeImage when in
     * "before" mode. A missing body or a false status shows a retry alert instead.
     */
    public final void doUpload(String path){

        ApiContainer.showProgress(ApprovalMaintenanceOmas.this,
                "Mohon tunggu", "Mengupload gambar...");

        File file = new File(path);
        // The whole file is sent with the generic multipart/form-data type under its own file
        // name.
        RequestBody requestBv = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> listP = new ArrayList<>();
        listP.add(MultipartBody.Part.createFormData("files", file.getName(), requestBv));

        // This token is read from secure preferences, not from the "opage" preferences that
        // updateMaintenance uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),
                securePreferences.getString("token"));

        Call<ReturnValueOmas> pushRequest = ServiceFile.getClientFile().PostImageSAPNew(requestBody, listP);
        pushRequest.enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                try {
                    // Errors while dismissing are ignored, so the failure alert below is still
                    // shown.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {

                }

                ApiContainer.showAlertQuiet(ApprovalMaintenanceOmas.this,
                        "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    // Dismissal errors are ignored here too, so the result handling below always
                    // runs.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {

                }

                ReturnValueOmas body = response.body();
                if (body != null && body.isStatus()) {

                    if(captureMode.equals("before")) {
                        com.squareup.picasso.RequestCreator request = Picasso.with(ApprovalMaintenanceOmas.this)
                                .load("file://" + imagePath);
                        request.placeholder(R.drawable.temp_ic_add_photo_omas);
                        request.error(R.drawable.temp_ic_add_photo_omas);
                        request.into(beforeImage, null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(ApprovalMaintenanceOmas.this,
                            "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File finalFile = null; File imgFile = null;
        File finalFile2 = null;
        // data must be non-null, because the picked image's URI comes from data.getData().
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectImage = data.getData();
                // The content URI is resolved to a file path through the MediaStore DATA column,
                // reading only the first row.
                String[] filePathC = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(selectImage, filePathC, null, null, null);
                cursor.moveToFirst();
                int columnI = cursor.getColumnIndex(filePathC[0]);
                String imgDecode = cursor.getString(columnI);
                cursor.close();

                File dir = new File(GeneralSetting.getImagePath());

                // mkdir creates only the last directory level, unlike the mkdirs call on the
                // target's parent below.
                if (!dir.exists())
                    dir.mkdir();

                File imgComps = new File(imgDecode);
                // In "before" mode this also points imagePath at the new empty file; the path is
                // replaced by the scaled copy's path further down.
                finalFile = createImageFile();

                // copy the picked image into the new temp file
                if (imgComps.exists()) {
                    FileChannel src = new FileInputStream(imgComps).getChannel();
                    FileChannel dst = new FileOutputStream(finalFile).getChannel();
                    if (dst != null && src != null) {
                        // The picked file's full length, src.size(), is transferred from offset 0
                        // into the temp file.
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null)
                        src.close();
                    if (dst != null)
                        dst.close();
                }

                Bitmap.CompressFormat cacheFormat = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath()  + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps the temp file's name but is placed in the image directory,
                // so the picked image ends up as two files: a full-size copy and a scaled one.
                String toPath = dir.getAbsolutePath() + File.separator + finalFile.getName();
                File parentFile = new File(toPath).getParentFile();
                if (!parentFile.exists())
                    parentFile.mkdirs();

                // scale the copy down and save it as JPEG in the image directory
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(toPath);
                    DateFormatter.decodeScaledBitmap(finalFile, 640, 480).compress(format, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                imgFile = new File(toPath);

                if(captureMode.equals("before")) {
                    imagePath = imgFile.getAbsolutePath();
                    doUpload(imagePath);
                }

            } catch (Exception e) {
                // Any failure in this branch is only printed, and nothing is uploaded or shown to
                // the user.
                e.printStackTrace();
            }
        } else if(requestCode == 101 && resultCode == RESULT_CANCELED){
            // A cancelled pick clears imagePath so that no stale path is kept.
            imagePath = null;
        }
        else if(requestCode == 102 && resultCode == RESULT_OK) {
            File dirP = new File((GeneralSetting.getImagePath()));

            if (!dirP.exists())
                dirP.mkdir();

            // Only "before" mode goes further, because imagePath is only set in that mode.
            if(captureMode.equals("before")) {
                // imagePath here is the file that createImageFile made before the capture started;
                // it may have been restored from saved state.
                imgFile = new File(imagePath);

                try {
                    Bitmap.CompressFormat cacheFormat = Bitmap.CompressFormat.JPEG;
                    String cachePath = getCacheDir().getPath()  + File.separator + "images";
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    String toPath = dirP.getAbsolutePath() + File.separator + imgFile.getName();
                    File parentFile = new File(toPath).getParentFile();
                    if (!parentFile.exists())
                        parentFile.mkdirs();

                    // scale the captured photo down and save it as JPEG in the image directory
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(toPath);
                        DateFormatter.decodeScaledBitmap(imgFile, 640, 480).compress(format, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    finalFile2 = new File(toPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // imagePath moves from the raw capture to its scaled copy, and that copy is what
                // gets uploaded.
                imagePath = finalFile2.getAbsolutePath();
                doUpload(imagePath);
            }

        }
        else if(requestCode == 102 && resultCode == RESULT_CANCELED){
            imagePath = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_maintenance_omas);

        // Must be created before the nrp and name lookups below.
        securePreferences = new SecurePreferences(this);

        // Every extra is read as a string. "pelapor" and "tampil" are read without being stored.
        pid  = getIntent().getStringExtra("pid");
        date = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        startTime = getIntent().getStringExtra("jam_start");
        location = getIntent().getStringExtra("lokasi");
        core  = getIntent().getStringExtra("core");
        category = getIntent().getStringExtra("category");
        activity = getIntent().getStringExtra("activity");
        unit = getIntent().getStringExtra("unit");
        description = getIntent().getStringExtra("desc");
        problemPhoto = getIntent().getStringExtra("fotoproblem");
        getIntent().getStringExtra("pelapor");
        department = getIntent().getStringExtra("departemen");
        getIntent().getStringExtra("tampil");
        repairAction = getIntent().getStringExtra("tindakanperbaikan");
        obstacle = getIntent().getStringExtra("kendala");
        photoMany = getIntent().getStringExtra("fotobanyak");
        stopTime = getIntent().getStringExtra("jam_stop");
        personInCharge = getIntent().getStringExtra("pic");
        createBy = getIntent().getStringExtra("createby");

        departmentSpinner = findViewById(R.id.spn_dept);
        locationSpinner = findViewById(R.id.spn_1);
        shiftSpinner = findViewById(R.id.spn_2);
        coreSpinner = findViewById(R.id.spn_3);
        categorySpinner = findViewById(R.id.spn_4);
        activitySpinner = findViewById(R.id.spn_5);
        unitSpinner = findViewById(R.id.spn_6);
        picField = findViewById(R.id.edt_pic);
        picReviewField = findViewById(R.id.edt_pic_ulasan);

        // The reviewer field shows the signed-in user as nrp, then " - ", then name, all from
        // secure preferences.
        StringBuilder s = new StringBuilder();
        s.append(securePreferences.getString("nrp"));
        s.append(" - ");
        s.append(securePreferences.getString("name"));
        picReviewField.setText(s.toString());

        obstacleField = findViewById(R.id.edt_kendala);
        remarkField = findViewById(R.id.edt_keterangan);

        //spinner location
        ArrayList<String> locationArray = new ArrayList<>();
        // Each spinner gets a one-item adapter holding the record's value, so it shows that value
        // and offers no other choice.
        locationArray.add(location);
        ArrayAdapter<String> locationSpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, locationArray);
        locationSpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        locationSpinner.setAdapter(locationSpinnerArrayAdapter);

        //Spinner shift
        ArrayList<String> shiftArray = new ArrayList<>();
        shiftArray.add(shift);
        ArrayAdapter<String> shiftSpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, shiftArray);
        shiftSpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        shiftSpinner.setAdapter(shiftSpinnerArrayAdapter);

        //spinner core
        ArrayList<String> coreArray = new ArrayList<>();
        coreArray.add(core);
        ArrayAdapter<String> coreSpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, coreArray);
        coreSpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        coreSpinner.setAdapter(coreSpinnerArrayAdapter);

        //spinner category
        ArrayList<String> categoryArray = new ArrayList<>();
        categoryArray.add(category);
        ArrayAdapter<String> categorySpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, categoryArray);
        categorySpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        categorySpinner.setAdapter(categorySpinnerArrayAdapter);

        //spinner activity
        ArrayList<String> activityArray = new ArrayList<>();
        activityArray.add(activity);
        ArrayAdapter<String> activitySpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, activityArray);
        activitySpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        activitySpinner.setAdapter(activitySpinnerArrayAdapter);

        //spinner unit
        ArrayList<String> unitArray = new ArrayList<>();
        unitArray.add(unit);
        ArrayAdapter<String> unitSpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, unitArray);
        unitSpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        unitSpinner.setAdapter(unitSpinnerArrayAdapter);

        //Department Spinner
        ArrayList<String> deptArray = new ArrayList<>();
        deptArray.add(department);
        ArrayAdapter<String> deptSpinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3_omas, deptArray);
        deptSpinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        departmentSpinner.setAdapter(deptSpinnerArrayAdapter);

        ActionBar bar = getSupportActionBar();

        // The action bar can be null depending on the theme, so the up button and title are only
        // set when it exists.
        if(bar != null)
        {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle("Approval Maintenance");
        }


        // The closed, photo and rating sections of the layout are all made visible, here and near
        // the end of onCreate.
        closedLayout = findViewById(R.id.lnr_closed);
        photoTitleLayout = findViewById(R.id.lnr_judul_foto);
        photoLayout = findViewById(R.id.lnr_foto);
        ratingLayout = findViewById(R.id.lnr_rating);

        ratingLayout.setVisibility(View.VISIBLE);

        sharedPreferences = this.getApplicationContext()
                .getSharedPreferences("opage", MODE_PRIVATE);



        startTimeField = findViewById(R.id.edt_jam_mulai);
        stopTimeField = findViewById(R.id.edt_jam_stop);
        reporterField = findViewById(R.id.edt_pelapor);
        descriptionField = findViewById(R.id.edt_desk);
        closedField = findViewById(R.id.edt_closed);
        GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        dateStartField = findViewById(R.id.edttglawal);

        GeneralSetting.formatDate(new Date(), "dd-MM-yyyy");
        GeneralSetting.formatDate(new Date(), "HH:mm");
        String time1 = GeneralSetting.formatDate(new Date(), "HH:mm");

        // The stop time is first filled with the current HH:mm and is then replaced by the
        // record's stopTime near the end of onCreate.
        stopTimeField.setText(time1);
        // The reporter field shows the record's creator from the "createby" extra.
        reporterField.setText(createBy);
        startTimeField.setText(startTime);
        dateStartField.setText(date);
        descriptionField.setText(description);

        datePickView = findViewById(R.id.datePick1);
        // The date and time pickers are hidden, so the date and times stay as shown from the
        // record.
        datePickView.setVisibility(View.GONE);
        timePickView1 = findViewById(R.id.timePick1);
        timePickView1.setVisibility(View.GONE);
        timePickView2 = findViewById(R.id.timePick2);
        timePickView2.setVisibility(View.GONE);

        Calendar.getInstance();
        Calendar.getInstance();
        Calendar.getInstance();


        // Image handler
        beforeImage = findViewById(R.id.imgBefore);
        beforeProblemImage = findViewById(R.id.imgBeforeProblem);

        // Tapping the problem photo opens WebViewActivity_omas on the full server URL of the same
        // file, passed as the "urls" extra. Errors while starting it are ignored.
        beforeProblemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent web = new Intent(getApplicationContext(),
                        WebViewActivity_omas.class);
                try {
                    web.putExtra("urls", ServerConfig.fileBaseUrl + "ImageSAP/"+problemPhoto);
                    startActivity(web);
                } catch(Exception e) {

                }
            }
        });

        // Tapping the repair photo does the same with the photoMany file.
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent web = new Intent(getApplicationContext(),
                        WebViewActivity_omas.class);
                try {
                    web.putExtra("urls", ServerConfig.fileBaseUrl + "ImageSAP/"+photoMany);
                    startActivity(web);
                } catch(Exception e) {

                }
            }
        });



        try {
            String imgUrl = ServerConfig.fileBaseUrl;
            // Picasso shows the dissatisfied icon while loading and the add-photo icon if the
            // image cannot be loaded. Exceptions thrown while setting up the request are only
            // printed.
            com.squareup.picasso.RequestCreator uri2 =  Picasso.with(
                    ApprovalMaintenanceOmas.this).load(ServerConfig.fileBaseUrl+"ImageSAP/"+problemPhoto);

            uri2.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
            uri2.error(R.drawable.temp_ic_add_photo_omas);
            uri2.into(beforeProblemImage, null);
        }catch (Exception e){
            e.printStackTrace();
        }

        // load repair photo
        try {
            String imgUrl = ServerConfig.fileBaseUrl;
            com.squareup.picasso.RequestCreator uri2 =  Picasso.with(
                    ApprovalMaintenanceOmas.this).load(ServerConfig.fileBaseUrl+"ImageSAP/"+photoMany);

            uri2.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
            uri2.error(R.drawable.temp_ic_add_photo_omas);
            uri2.into(beforeImage, null);
        }catch (Exception e){
            e.printStackTrace();
        }

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {boolean cancel = false;

                if(remarkField.getText().toString().isEmpty()){
                    showDialogIfo("Silakan isi Keterangan terlebih dahulu!");
                    cancel = true;
                }

                if (!cancel){

                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                                    ApprovalMaintenanceOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                    messageDialog.setTitle("Confirmation");

                    messageDialog.setMessage("Apakah anda yakin ingin mengupdate data ini ?");

                    messageDialog.setPositiveButton("Yes", new ApprovalMaintenanceClickListener(ApprovalMaintenanceOmas.this));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();

                }

            }
        });

        // Description, repair action and obstacle are disabled and not clickable, so the approver
        // sees the record's entries but cannot change them.
        descriptionField.setClickable(false);
        descriptionField.setEnabled(false);
        closedField.setClickable(false);
        closedField.setEnabled(false);
        obstacleField.setClickable(false);
        obstacleField.setEnabled(false);

        closedField.setText(repairAction);
        obstacleField.setText(obstacle);
        stopTimeField.setText(stopTime);
        picField.setText(personInCharge);

        closedLayout.setVisibility(View.VISIBLE);
        photoTitleLayout.setVisibility(View.VISIBLE);
        photoLayout.setVisibility(View.VISIBLE);

        ratingBar = findViewById(R.id.rb_feedback);
        // The rating starts at 3.0. The listener is attached afterwards, so ratingText is only set
        // once the rating changes.
        ratingBar.setRating(3.0F);
        ratingText = findViewById(R.id.txt_ratting);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBarView, float rating, boolean fromUser) {
                // The listener reads the bar's rating, not the rating argument. The thresholds are
                // strict: 4.5 gives "SANGAT BAGUS", 4.0 gives "BAGUS", 3.0 gives "CUKUP", 2.0
                // gives "KURANG", and 1.0 or 0 gives "SANGAT KURANG".
                if (ratingBar.getRating() > 4.0F) {
                    ratingText.setText("SANGAT BAGUS");
                } else if (ratingBar.getRating() > 3.0F) {
                    ratingText.setText("BAGUS");
                } else if (ratingBar.getRating() > 2.0F) {
                    ratingText.setText("CUKUP");
                } else if (ratingBar.getRating() > 1.0F) {
                    ratingText.setText("KURANG");
                } else if (ratingBar.getRating() >= 0.0F) {
                    ratingText.setText("SANGAT KURANG");
                }
            }
        });

    }

    /**
     * Shows a one-button info dialog with the rejected color and the dissatisfied icon, and Ok
     * only closes it. Submit uses it for the missing-remark warning.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog =
                new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);

        messageDialog.setTitle("Info");

        messageDialog.setMessage(message);

        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 1 and 2 are handled the same way. A grant does nothing more, while a
        // denial, or an empty result array from a cancelled request, shows a "Permission Denied"
        // toast.
        switch (requestCode){
            case 1:{
                // if request is cancelled result array is empty
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                }
                else
                {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2:{
                // if request is cancelled result array is empty
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                }
                else
                {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores imagePath and captureMode stored by onSaveInstanceState, so the photo flow
        // keeps its file and mode after the activity is recreated.
        if(savedInstanceState != null) {
            imagePath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("PathBefore", imagePath);
        outState.putString("modeCapture", captureMode);
    }


}
