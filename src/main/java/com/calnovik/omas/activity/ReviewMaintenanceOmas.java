/*
 * Displays one maintenance record, passed in entirely through intent extras, as a read-only review
 * form and lets the user confirm an update that marks the record COMPLETE with its rating and
 * remark. onCreate copies the extras into fields, fills single-item spinners and disabled text
 * fields, loads the problem and before photos from the file server, and wires the submit button to
 * a confirmation dialog whose Yes button receives this activity. submitMaintenanceUpdate is static
 * and reads everything it sends from the activity instance it is given. A separate image path
 * shares beforePath and captureMode across createImageFile, onActivityResult and doUpload: a
 * returned picture is copied, compressed into the image folder, uploaded, and then shown in the
 * before image. onSaveInstanceState and onRestoreInstanceState carry those two fields across
 * activity recreation.
 */
package com.calnovik.omas.activity;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.omas.ui.ReviewMaintenanceCallback;
import app.omas.ui.ReviewMaintenanceClickListener;
import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewMaintenanceOmas extends AppCompatActivity {
    /**
     * Layout sections whose visibility onCreate switches depending on which data is present, such
     * as the rating and closed sections.
     */
    public LinearLayout ratingLayout, closedLayout, photoTitleLayout, photoLayout, buttonLayout;
    public EditText deskField, closedField;
    public ImageView beforeImage, problemImage;

    /**
     * Preferences file named "opage", used only for the "token" value sent with the update
     * request; the photo upload reads its token from securePrefs instead.
     */
    public SharedPreferences prefs;

    public RatingBar ratingBar;
    public EditText remarkField, reviewPicField, obstacleField, stopTimeField, startTimeField, reporterField, startDateField;
    /**
     * Record values copied from the launching intent in onCreate; any extra that is absent stays
     * null.
     */
    public String pid,shift,core,category, activity,department,date, unit, location, description, problemPhoto, repairAction, obstacle, stopTime,  approvedBy, approveRemark, multiPhoto, createdBy;
    /**
     * Absolute path of the current photo file; it first points to the temp file and is then
     * replaced by the compressed copy that gets uploaded.
     */
    public String beforePath;
    /**
     * Only the value "before" triggers path tracking and upload; it is set outside the shown code
     * and survives recreation through the saved-state bundle.
     */
    public String captureMode;

    public TextView ratingText;
    public EditText picField;
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, deptSpinner;
    public String startTime, pic;

    public SecurePreferences securePrefs;
    public View timePickView1, timePickView2, datePickView;
    public Button btnSubmit;

    /**
     * Builds the whole screen from intent extras, so nothing is fetched for the record itself
     * except the two photos. The method fills fields, spinners and images, wires the submit
     * button, and then locks most inputs so the form is a read-only review.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_maintenance_omas);

        securePrefs = new SecurePreferences(this);

        // Every record field is read from the launching intent, and missing extras give null,
        // which the later visibility checks rely on (for example, repairAction == null hides the
        // closed section).
        this.pid = getIntent().getStringExtra("pid");
        this.date = getIntent().getStringExtra("tanggal");
        this.shift = getIntent().getStringExtra("shift");
        this.startTime = getIntent().getStringExtra("jam_start");
        this.location = getIntent().getStringExtra("lokasi");
        this.core = getIntent().getStringExtra("core");
        this.category = getIntent().getStringExtra("category");
        this.activity = getIntent().getStringExtra("activity");
        this.unit = getIntent().getStringExtra("unit");
        this.description = getIntent().getStringExtra("desc");
        this.problemPhoto = getIntent().getStringExtra("fotoproblem");
        String pelapor = getIntent().getStringExtra("pelapor");
        String tampil = getIntent().getStringExtra("tampil");
        this.repairAction = getIntent().getStringExtra("tindakanperbaikan");
        this.obstacle = getIntent().getStringExtra("kendala");
        this.multiPhoto = getIntent().getStringExtra("fotobanyak");
        this.stopTime = getIntent().getStringExtra("jam_stop");
        this.pic = getIntent().getStringExtra("pic");
        this.approvedBy = getIntent().getStringExtra("approveby");
        this.approveRemark = getIntent().getStringExtra("approveremark");
        this.createdBy = getIntent().getStringExtra("createby");
        this.department = getIntent().getStringExtra("departemen");



        // The button row starts hidden; the submit button is wired further down but sits inside
        // this row.
        buttonLayout = findViewById(R.id.lnr_button);
        buttonLayout.setVisibility(View.GONE);

        spinner1 = findViewById(R.id.spn_1);
        spinner2 = findViewById(R.id.spn_2);
        spinner3 = findViewById(R.id.spn_3);
        spinner4 = findViewById(R.id.spn_4);
        spinner5 = findViewById(R.id.spn_5);
        spinner6 = findViewById(R.id.spn_6);
        deptSpinner = findViewById(R.id.spn_dept);

        picField = findViewById(R.id.edt_pic);
        reviewPicField = findViewById(R.id.edt_pic_ulasan);
        obstacleField = findViewById(R.id.edt_kendala);
        remarkField = findViewById(R.id.edt_keterangan);

        deptSpinner = findViewById(R.id.spn_dept);

        // Each spinner is given a one-element list holding the value from the intent, so it only
        // displays that value and offers no other choice. The same pattern repeats for shift,
        // core, category, activity, unit and department.
        final ArrayList<String> lokasi = new ArrayList<>();
        lokasi.add(location);
        final ArrayAdapter<String> lokasiAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, lokasi);
        lokasiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner1.setAdapter(lokasiAdapter);
        final ArrayList<String> shiftlist = new ArrayList<>();
        shiftlist.add(shift);
        final ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, shiftlist);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner2.setAdapter(shiftAdapter);
        final ArrayList<String> coreList = new ArrayList<>();
        coreList.add(core);
        final ArrayAdapter<String> coreAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, coreList);
        coreAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner3.setAdapter(coreAdapter);
        final ArrayList<String> categoryList = new ArrayList<>();
        categoryList.add(category);
        final ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, categoryList);
        categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner4.setAdapter(categoryAdapter);
        final ArrayList<String> activityList = new ArrayList<>();
        activityList.add(activity);
        final ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, activityList);
        activityAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner5.setAdapter(activityAdapter);
        final ArrayList<String> unitList = new ArrayList<>();
        unitList.add(unit);
        final ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, unitList);
        unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinner6.setAdapter(unitAdapter);

        final ArrayList<String> deptList = new ArrayList<>();
        deptList.add(department);
        final ArrayAdapter<String> deptAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, deptList);
        deptAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        deptSpinner.setAdapter(deptAdapter);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Review Maintenance");
        }

        closedLayout = findViewById(R.id.lnr_closed);
        photoTitleLayout = findViewById(R.id.lnr_judul_foto);
        photoLayout = findViewById(R.id.lnr_foto);
        ratingLayout = findViewById(R.id.lnr_rating);
        // Made visible here, but hidden again further down if the rating extra cannot be parsed.
        ratingLayout.setVisibility(View.VISIBLE);


        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        startTimeField = findViewById(R.id.edt_jam_mulai);
        stopTimeField = findViewById(R.id.edt_jam_stop);
        reporterField = findViewById(R.id.edt_pelapor);
        deskField = findViewById(R.id.edt_desk);
        closedField = findViewById(R.id.edt_closed);
        String currenttime = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        startDateField = findViewById(R.id.edttglawal);
        String currendate = GeneralSetting.formatDate(new Date(), "dd-MM-yyyy");
        String currentTime = GeneralSetting.formatDate(new Date(), "HH:mm");
        String timeNow = GeneralSetting.formatDate(new Date(), "HH:mm");

        // The current HH:mm is shown first, but it is overwritten further down by the stop time
        // from the intent; if that extra is absent, the field ends up empty.
        stopTimeField.setText(timeNow);
        reporterField.setText(createdBy);
        startTimeField.setText(startTime);
        startDateField.setText(date);
        deskField.setText(description);


        // The date and time picker views stay hidden because the start date and times are shown as
        // fixed text, not edited.
        datePickView = findViewById(R.id.datePick1);
        datePickView.setVisibility(View.GONE);

        timePickView1 = findViewById(R.id.timePick1);
        timePickView1.setVisibility(View.GONE);

        timePickView2 = findViewById(R.id.timePick2);
        timePickView2.setVisibility(View.GONE);

        final Calendar calendar = Calendar.getInstance();

        final Calendar date = Calendar.getInstance();

        final Calendar end_time = Calendar.getInstance();

        beforeImage = findViewById(R.id.imgBefore);
        problemImage = findViewById(R.id.imgBeforeProblem);

        // Opens the full problem photo in WebViewActivity_omas using the file server base URL plus
        // "ImageSAP/" and the photo name; any exception while starting the activity is swallowed,
        // so a failed tap does nothing.
        problemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inp = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                try {
                    inp.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" + problemPhoto);
                    startActivity(inp);
                } catch (Exception e) {

                }

            }
        });

        // Does the same for the multi-photo name, so the before image opens its own file on the
        // server.
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inp = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                try {
                    inp.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" + multiPhoto);
                    startActivity(inp);
                } catch (Exception e) {

                }

            }
        });


        // Picasso shows the placeholder while loading and the error drawable if the URL fails.
        // With a null photo name, the URL ends in "null" and the request ends on the error
        // drawable instead of throwing.
        try {
            RequestCreator glideloader = Picasso.with(this)
                    .load(ApiUrls.fileBaseUrl + "ImageSAP/" + problemPhoto);

            glideloader.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
            glideloader.error(R.drawable.temp_ic_add_photo_omas);

            glideloader.into(problemImage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            RequestCreator glideloader = Picasso.with(this)
                    .load(ApiUrls.fileBaseUrl + "ImageSAP/" + multiPhoto);

            glideloader.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
            glideloader.error(R.drawable.temp_ic_add_photo_omas);

            glideloader.into(beforeImage);
        } catch (Exception e) {
            e.printStackTrace();
        }




        // Submission needs a non-empty remark. If the remark is empty, an info dialog is shown and
        // no confirmation appears; otherwise a Yes/No dialog hands Yes to
        // ReviewMaintenanceClickListener with this activity, and No just closes it.
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOk = true;

                if (remarkField.getText().toString().isEmpty()) {
                    showDialogIfo("Silakan isi Keterangan terlebih dahulu!");
                    isOk = false;
                }

                if (isOk) {
                    new LovelyStandardDialog(ReviewMaintenanceOmas.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirmation")
                            .setMessage("Apakah anda yakin ingin mengupdate data ini ?")
                            .setPositiveButton("Yes", new ReviewMaintenanceClickListener(ReviewMaintenanceOmas.this))
                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

        // These fields are filled with the stored repair, obstacle and approval values and then
        // disabled, so the record cannot be edited from this screen.
        deskField.setClickable(false);
        deskField.setEnabled(false);
        closedField.setClickable(false);
        closedField.setEnabled(false);
        obstacleField.setClickable(false);
        obstacleField.setEnabled(false);
        remarkField.setText(approveRemark);
        remarkField.setClickable(false);
        remarkField.setEnabled(false);
        reviewPicField.setText(approvedBy);
        reviewPicField.setClickable(false);
        reviewPicField.setEnabled(false);

        closedField.setText(repairAction);
        obstacleField.setText(obstacle);

        stopTimeField.setText(stopTime);
        picField.setText(pic);
        // These sections are forced visible here; the closed section is re-evaluated just below
        // from repairAction.
        closedLayout.setVisibility(View.VISIBLE);
        photoTitleLayout.setVisibility(View.VISIBLE);
        photoLayout.setVisibility(View.VISIBLE);




        ratingText = findViewById(R.id.txt_ratting);
        ratingBar = findViewById(R.id.rb_feedback);

        // If the rating extra is missing or not numeric, the parse throws, the bar keeps its
        // default value, and the whole rating section is hidden.
        try{
            ratingBar.setRating(Float.valueOf(getIntent().getStringExtra("rating")));
        }catch (Exception e){
            ratingLayout.setVisibility(View.GONE);
        }


        // Runs after the unconditional VISIBLE above, so a null repair action always ends with the
        // closed section hidden.
        if (repairAction == null) {
            closedLayout.setVisibility(View.GONE);
        } else {
            closedLayout.setVisibility(View.VISIBLE);
        }

        // Maps the rating to one of five labels by strict thresholds. For example, 4.5 passes >4
        // and gets the first label, while exactly 3.0 fails >3 but passes >2 and gets the third.
        // Anything from 0 up to and including 1 falls to the last branch.
        if (ratingBar.getRating() > 4) {
            ratingText.setText("SANGAT BAGUS");
        } else if (ratingBar.getRating() > 3) {
            ratingText.setText("BAGUS");
        } else if (ratingBar.getRating() > 2) {
            ratingText.setText("CUKUP");
        } else if (ratingBar.getRating() > 1) {
            ratingText.setText("KURANG");
        } else if (ratingBar.getRating() >= 0) {
            ratingText.setText("SANGAT KURANG");
        }

        // The bar is disabled so the user cannot change the rating; the listener repeats the same
        // threshold mapping so the label still follows any rating set in code later.
        ratingBar.setEnabled(false);
        ratingBar.setClickable(false);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (ratingBar.getRating() > 4) {
                    ratingText.setText("SANGAT BAGUS");
                } else if (ratingBar.getRating() > 3) {
                    ratingText.setText("BAGUS");
                } else if (ratingBar.getRating() > 2) {
                    ratingText.setText("CUKUP");
                } else if (ratingBar.getRating() > 1) {
                    ratingText.setText("KURANG");
                } else if (ratingBar.getRating() >= 0) {
                    ratingText.setText("SANGAT KURANG");
                }
            }
        });

    }

    /**
     * Static so it can be invoked with the activity as an argument. It builds the update body from
     * the activity's pid, the current bar rating (as a float string such as "4.0"), the remark
     * text and the fixed status "COMPLETE", then sends it asynchronously.
     */
    public static void submitMaintenanceUpdate(ReviewMaintenanceOmas context) {
        ClsMaintenanceOmas clsMaintenanceOmas = new ClsMaintenanceOmas();
        clsMaintenanceOmas.setPid(context.pid);
        clsMaintenanceOmas.setRating(String.valueOf(context.ratingBar.getRating()));
        clsMaintenanceOmas.setApproveremark(String.valueOf(context.remarkField.getText()));
        clsMaintenanceOmas.setStatus("COMPLETE");

        // The progress view is looked up only after show(), once the dialog's layout exists, and
        // its spinner is tinted with the given colour.
        final ProgressDialog progressDialog     = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The pid is passed both inside the body and as a separate argument. The token comes from
        // the "opage" preferences and falls back to an empty string when absent.
        Call<ReturnValueOmas> c = ServiceMtbu.getClientMtbu().updateDataForMaintenance(context.prefs.getString("token", ""), clsMaintenanceOmas, context.pid);

        try {
            // ReviewMaintenanceCallback receives the progress dialog, so the response handling
            // there is responsible for it; an exception thrown by enqueue itself is swallowed and
            // leaves the dialog showing.
            c.enqueue(new ReviewMaintenanceCallback(context, progressDialog));
        }catch (Exception e){
        }
    }

    /**
     * Shows a single-button info dialog with the given message; used for validation and image
     * errors.
     */
    public void showDialogIfo(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }






    /**
     * Creates an empty .jpg in the app's external Pictures directory. The name starts with the
     * fixed prefix plus a yyyyMMdd_HHmmss timestamp and an underscore, and createTempFile appends
     * a unique suffix, so two calls in the same second still get different files. In "before"
     * mode, the new path is remembered so later steps know which file to use.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if (captureMode.equals("before")) {
            beforePath = image.getAbsolutePath();
        }

        return image;
    }


    /**
     * Restores the photo path and mode saved below, so a result delivered after the activity was
     * recreated still finds the file it refers to.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            beforePath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }

    }

    /**
     * Stores the same two keys read on restore; the key strings must match on both sides.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", beforePath);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * Uploads one image file as a multipart part named "files", together with the token from
     * securePrefs as a text/plain part. A progress dialog is shown first and dismissed on both the
     * response and failure paths.
     */
    public final void doUpload(String fname) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(fname);
        MediaType MEDIA_TYPE_JPEG = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPEG, file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(
                MultipartBody.Part.createFormData("files", file.getName(), fileBody)
        );
        RequestBody tk = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        Call<ReturnValueOmas> call = ServiceFile.getClientFile().PostImageSAPNew(tk, parts);
        // Only a response with a body whose status is true counts as success. In "before" mode,
        // success reloads the uploaded local file into the before image; every other outcome shows
        // an alert.
        call.enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    // The dismiss is wrapped so that a failure to dismiss does not prevent the
                    // result from being handled.
                    ApiContainer.progressDialog.dismiss();
                }catch (Exception e){}
                // A response with no body, such as a server error, makes body() null and is
                // treated as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso.with(ReviewMaintenanceOmas.this).load("file://" + beforePath).placeholder(R.drawable.temp_ic_add_photo_omas).error(R.drawable.temp_ic_add_photo_omas).into(beforeImage);
                    }
                } else {
                    ApiContainer.showAlertQuiet(ReviewMaintenanceOmas.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                }catch (Exception e){}
                ApiContainer.showAlertQuiet(ReviewMaintenanceOmas.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    /**
     * Both handled request codes end the same way: a compressed JPEG is placed in
     * GeneralSetting.getImagePath() under the same file name and then uploaded. Code 101 first
     * copies the picked item into a new temp file, while code 102 starts from the file already at
     * beforePath. A cancelled result for either code clears beforePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File imgFile;
        // A null data Intent skips this branch entirely. Any exception inside it, including a
        // failed cursor query or copy, is caught below and reported with an info dialog.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && null != data) {
            try {
                Uri pickedImage = data.getData();
                // Let's read picked image path using content resolver
                String[] filePath = {MediaStore.Images.Media.DATA};
                // Resolves the returned URI to a filesystem path through the MediaStore DATA
                // column; the cursor is closed even if reading the row fails.
                Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
                String mediaPath;
                try {
                    cursor.moveToFirst();
                    mediaPath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                File dire = new File(GeneralSetting.getImagePath());
                // mkdir creates only the last directory level; the compressed copy's parent is
                // created again with mkdirs further down.
                if (!dire.exists()) dire.mkdir();
                File sourceFile = new File(mediaPath);
                // Creating the destination also sets beforePath in "before" mode, but the
                // compressed copy below replaces that path before upload.
                File destFile = createImageFile();
                // If the source path cannot be read, the picked item is copied through its
                // content URI instead.
                if (sourceFile.canRead()) {
                    // A readable source is copied channel to channel in one transferFrom of its
                    // full size; the nested finally blocks close the destination even if closing
                    // the source throws.
                    FileChannel src = null;
                    FileChannel dst = null;
                    try {
                        src = new FileInputStream(sourceFile).getChannel();
                        dst = new FileOutputStream(destFile).getChannel();
                        if (dst != null && src != null) {
                            dst.transferFrom(src, 0, src.size());
                        }
                    } finally {
                        try {
                            if (src != null) {
                                src.close();
                            }
                        } finally {
                            if (dst != null) {
                                dst.close();
                            }
                        }
                    }
                } else {
                    // Fallback path: the content is streamed from the URI in 8192-byte chunks
                    // until read returns -1, and both streams are closed afterwards.
                    InputStream in = getContentResolver().openInputStream(pickedImage);
                    OutputStream out = new FileOutputStream(destFile);
                    try {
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
                String imgpath = destFile.getAbsolutePath();
                String imagePathFolder = getCacheDir().getPath() + File.separator + "images";

                // The compressed copy is written into the image folder
                FileOutputStream out;
                File file;
                // The compressed file keeps the temp file's name but lives in the image folder, so
                // the temp copy itself is never uploaded.
                file = new File(dire.getAbsolutePath() + File.separator + new File(imgpath).getName());
                File fpath = file.getParentFile();
                if (!fpath.exists()) fpath.mkdirs();
                File fsource = new File(imgpath);
                out = null;
                try {
                    out = new FileOutputStream(file.getAbsolutePath());
                    // The bitmap decoded with target sizes 640 and 480 is written as JPEG at
                    // quality 50; the stream is flushed and closed even if compression throws.
                    Bitmap imgs = DateFormatter.decodeSampledBitmap(fsource, 640, 480);
                    imgs.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                imgFile = new File(file.getAbsolutePath());

                // Upload happens only in "before" mode; in any other mode, the compressed file is
                // written but not sent.
                if (captureMode.equals("before")) {
                    beforePath = imgFile.getAbsolutePath();
                    doUpload(beforePath);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showDialogIfo("Gagal memuat gambar. Silahkan coba lagi");
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_CANCELED) {
            beforePath = null;
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            File dire = new File(GeneralSetting.getImagePath());
            if (!dire.exists()) dire.mkdir();

            imgFile = null;
            // This branch assumes beforePath already names the file that was filled for this
            // request; outside "before" mode nothing is processed.
            if (captureMode.equals("before")) {
                File sourceFile = new File(beforePath);

                try {
                    String imagePathFolder = getCacheDir().getPath() + File.separator + "images";

                    // The compressed copy is written into the image folder
                    FileOutputStream out;
                    File file;
                    file = new File(dire.getAbsolutePath() + File.separator + sourceFile.getName());
                    File fpath = file.getParentFile();
                    if (!fpath.exists()) fpath.mkdirs();
                    File origin = new File(sourceFile.getAbsolutePath());
                    out = null;
                    try {
                        out = new FileOutputStream(file.getAbsolutePath());
                        // Same compression as the other branch: the source at beforePath is
                        // decoded with 640 and 480, then saved as JPEG at quality 50 under the
                        // same name in the image folder.
                        Bitmap imgs = DateFormatter.decodeSampledBitmap(origin, 640, 480);
                        imgs.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    imgFile = new File(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If compression failed with an IOException, imgFile is still null here and the
                // upload is skipped.
                if (imgFile != null) {
                    beforePath = imgFile.getAbsolutePath();
                    doUpload(beforePath);
                }

            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_CANCELED) {
            beforePath = null;
        }
    }

    /**
     * Request codes 1 and 2 behave the same way: a grant does nothing further, while a denial or
     * an empty result array shows a short "Permission Denied" toast. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
