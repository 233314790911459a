/*
 * Drives one mechanic's review screen for a work order, from loading its details through starting
 * work, logging progress with a photo, declaring the unit ready and exiting. onCreate binds the
 * views and wires four confirmation buttons, then loadWoDetail fetches the record and decides
 * which buttons and inputs are live from which timestamps are filled. The photo path runs from the
 * picker dialog through onActivityResult, which compresses the image and hands it to doUpload, and
 * photoPath later names the uploaded file in saveProgress. The static helpers read the activity's
 * public view fields to build the request body, post it with the token from prefs, and pass a
 * progress dialog to the matching callback.
 */
package com.calnovik.general.mtbu.quarotix.activity;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.quarotix.callback.ReviewBackClickListener;
import app.quarotix.callback.ReviewClickListener;
import app.quarotix.callback.WoExitCallback;
import app.quarotix.callback.WoMechanicApprovalCallback;
import app.quarotix.callback.WoMechanicCloseCallback;
import app.quarotix.callback.WoMechanicReviewClick;
import app.quarotix.callback.WoMechanicStartCallback;
import app.quarotix.callback.WoReviewClickListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.callbacks.ServerConfig;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An activity whose public view and state fields are read directly by its own static request
 * helpers, so those helpers can only run after onCreate has bound the views.
 */
public class QuarotixWOMechanicReview extends AppCompatActivity {
    public LinearLayout actionLayout;

    //Hubungan antar Layout
    public RelativeLayout progressLayout;
    public RelativeLayout failedLayout;

    //Content
    public TextView woNumberText;
    public TextView woDescText;
    public TextView unitNoText;
    public TextView estText;
    public TextView picText;
    public TextView locationText;
    public TextView statusText;
    public TextView loginText;
    public TextView startText;
    public TextView rfuText;
    public TextView actionText;
    public TextView exitText;
    public TextView hmText;

    //netral & safety
    public Button exitButton;
    public Button startButton;
    public Button actionButton;
    public Button readyButton;
    public CheckBox glassCheck;
    public CheckBox dangerTagCheck;
    public CheckBox lotoCheck;
    public CheckBox jsaCheck;
    public CheckBox gloveCheck;

    public ArrayAdapter<String> hazardAdapter;

    /**
     * Work-order key taken from the "pid" intent extra; loadWoDetail sends it when fetching the
     * record, and saveProgress sends it as the pid.
     */
    public String logWorkID;
    /**
     * Mechanic identifier from the "pic" extra, sent with logWorkID when loadWoDetail fetches the
     * record.
     */
    public String picName;

    //Keterangan
    public EditText progressInput;
    /**
     * Shows the server copy of the photo after loading, or the local copy after a successful
     * upload; tapping it opens the camera or gallery chooser.
     */
    public ImageView imageBefore;

    //Before
    public String photoPath;
    /**
     * Set to "before" just before the camera or gallery is launched; createImageFile, doUpload and
     * onActivityResult only act on the photo when it holds that value.
     */
    public String captureMode;

    public SessionChecker presenter;
    /**
     * Private "opage" preferences; the "token" read from here is sent with every work-order API
     * call in this class, while doUpload takes its token from securePreferences.
     */
    public SharedPreferences prefs;

    public SecurePreferences securePreferences;

    /**
     * Builds the screen, wires each button to a confirmation dialog or guard check, and ends by
     * starting the asynchronous detail load that sets which controls are visible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_wo_mekanik_review);
        securePreferences = new SecurePreferences(this);
        // Uses the application context, so every activity reading "opage" gets the same store.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        // Only this extra and "pic" are kept in fields, and both are needed before loadWoDetail
        // runs at the end of onCreate.
        logWorkID = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("sn");
        getIntent().getStringExtra("wo_number");
        getIntent().getStringExtra("wodesc");
        getIntent().getStringExtra("unitnomor");
        getIntent().getStringExtra("estplanwh");
        picName = getIntent().getStringExtra("pic");
        getIntent().getStringExtra("lokasiunit");
        getIntent().getStringExtra("statusunit");
        getIntent().getStringExtra("start");
        getIntent().getStringExtra("rfu");
        getIntent().getStringExtra("glass");
        getIntent().getStringExtra("dangertag");
        getIntent().getStringExtra("loto");
        getIntent().getStringExtra("jsa");
        getIntent().getStringExtra("glove");

        RelativeLayout no_data = findViewById(R.id.no_data);
        // The title comes from the "gantijudul" extra; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("gantijudul"));
        }
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        //Find ID Detail
        woNumberText = findViewById(R.id.txtwonumber);
        woDescText = findViewById(R.id.txtwodesc);
        unitNoText = findViewById(R.id.txtunitno);
        estText = findViewById(R.id.txtest);
        picText = findViewById(R.id.txtpic);
        locationText = findViewById(R.id.txtlocunit);
        statusText = findViewById(R.id.txtstsunit);
        loginText = findViewById(R.id.txtlogin);
        startText = findViewById(R.id.txtstart);
        rfuText = findViewById(R.id.txtrfu);
        actionText = findViewById(R.id.txtaction);
        exitText = findViewById(R.id.txtexit);
        hmText = findViewById(R.id.txthm);

        exitButton = findViewById(R.id.btn_exit);
        startButton = findViewById(R.id.btn_start);
        actionButton = findViewById(R.id.btn_action);
        readyButton = findViewById(R.id.btn_readyforuse);

        glassCheck = findViewById(R.id.checkboxceksafetyglass);
        dangerTagCheck = findViewById(R.id.checkboxdangertag);
        lotoCheck = findViewById(R.id.checkboxloto);
        jsaCheck = findViewById(R.id.checkboxjsa);
        gloveCheck = findViewById(R.id.checkboxglove);

        //Deklarasi Keterangan
        final EditText keteranganKondisiAwal = findViewById(R.id.edtKeterangan);
        final EditText keteranganSebelumKetInput = findViewById(R.id.edtKeterangansebelum);
        progressInput = findViewById(R.id.edtprogress);
        actionLayout = findViewById(R.id.lnr_action);

        imageBefore = findViewById(R.id.imgBefore);

        // The chooser dialog is built anew on each tap, so its listeners always close over a fresh
        // dialog instance.
        imageBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialogKamera = new Dialog(QuarotixWOMechanicReview.this);

                // The dialog cannot be dismissed by a back press or an outside tap, only by the
                // close icon or a successful launch.
                dialogKamera.setCancelable(false);
                dialogKamera.setContentView(R.layout.window_photo_fl);
                ImageView dismiss = dialogKamera.findViewById(R.id.close);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogKamera.dismiss();
                    }
                });

                dialogKamera.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; when
                        // either is missing the dialog stays open and a permission request is made
                        // instead.
                        if (checkCameraPermissions(QuarotixWOMechanicReview.this)) {
                            // Must be set before createImageFile runs, because that method
                            // compares captureMode and would throw on null.
                            captureMode = "before";

                            // Nothing is launched if no camera app can handle the intent, but the
                            // dialog is still dismissed below.
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Ensure that there's a camera activity to handle the intent
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    Toast.makeText(QuarotixWOMechanicReview.this, "Gagal membuat file gambar", Toast.LENGTH_SHORT).show();

                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // The camera app writes straight into photoFile through this
                                    // content URI, and photoPath already points at that file,
                                    // which the result code 102 branch then reads.
                                    Uri photoURI = FileProvider.getUriForFile(QuarotixWOMechanicReview.this,
                                            "com.calnovik.onepama.fileprovider",
                                            photoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    // Request code 102 marks a camera result in onActivityResult;
                                    // 101 marks a gallery pick.
                                    startActivityForResult(takePictureIntent, 102);
                                }
                            }
                            dialogKamera.dismiss();
                        } else {
                            // Permission results only show a toast on denial, so the user has to
                            // tap the camera option again after granting.
                            requestCameraPermissions(QuarotixWOMechanicReview.this);
                        }
                    }
                });

                dialogKamera.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery path needs only READ_EXTERNAL_STORAGE; the result arrives in
                        // onActivityResult under request code 101.
                        if (hasStoragePermission(QuarotixWOMechanicReview.this)) {
                            captureMode = "before";
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(intent, 101);
                            dialogKamera.dismiss();
                        } else {
                            requestStoragePermission(QuarotixWOMechanicReview.this);
                        }
                    }
                });

                dialogKamera.show();
            }
        });


        List<String> list1 = new ArrayList<String>();
        list1.add("- Pilih Kode Bahaya -");
        list1.add("AA");
        list1.add("A");
        list1.add("B");
        list1.add("C");
        hazardAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list1);
        hazardAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        // The session check runs once per creation of this activity, before any button can be
        // pressed.
        presenter = new SessionChecker(QuarotixWOMechanicReview.this);
        presenter.checkSessionExpired();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Work can only be started when all five safety checkboxes are ticked; clearing
                // any one shows the warning dialog instead.
                if ((glassCheck.isChecked() && dangerTagCheck.isChecked() && gloveCheck.isChecked() &&
                        jsaCheck.isChecked() && lotoCheck.isChecked())) {
                    confirmAction(QuarotixWOMechanicReview.this);
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(QuarotixWOMechanicReview.this,
                            LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin memulai pekerjaan ini?");
                    // The "Yes" handler is given this activity, so it can reach the static request
                    // helpers below; "No" only closes the dialog.
                    confirmDialog.setPositiveButton("Yes", new WoMechanicReviewClick(QuarotixWOMechanicReview.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                } else {
                    ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Warning", "Pastikan semua APD digunakan!", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress can only be saved with non-empty progress text and a photo; the text is
                // checked first, so an empty field hides the photo warning.
                if (progressInput.getText().toString().equals("")) {
                    ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Warning", "Pastikan keterangan progress diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // photoPath is set by createImageFile and replaced by the compressed copy in
                    // onActivityResult, so this check passes once a photo has been taken or
                    // picked.
                    if (ApiContainer.getFileName(photoPath).equals("")) {
                        ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Warning", "Pastikan Foto diisi!", com.calnovik.onepama.R.drawable.ic_info);
                    } else {
                        LovelyStandardDialog confirmDialog = new LovelyStandardDialog(QuarotixWOMechanicReview.this,
                                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        confirmDialog.setTopColorRes(R.color.colorPrimary);
                        confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                        confirmDialog.setTitle("Confirmation");
                        confirmDialog.setMessage("Apakah anda yakin ingin menyimpan progress pekerjaan ini?");
                        confirmDialog.setPositiveButton("Yes", new WoReviewClickListener(QuarotixWOMechanicReview.this));
                        confirmDialog.setNegativeButton("No", null);
                        confirmDialog.show();
                    }
                }
            }
        });

        readyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declaring the unit ready has no precondition here beyond the confirmation
                // dialog.
                confirmAction(QuarotixWOMechanicReview.this);
                LovelyStandardDialog confirmDialog = new LovelyStandardDialog(QuarotixWOMechanicReview.this,
                        LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                confirmDialog.setTitle("Confirmation");
                confirmDialog.setMessage("Apakah anda yakin ingin menyatakan bahwa unit ready for use?");
                confirmDialog.setPositiveButton("Yes", new ReviewClickListener(QuarotixWOMechanicReview.this));
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();
            }
        });

        // Exiting the work order likewise only asks for confirmation before handing off to its
        // "Yes" handler.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAction(QuarotixWOMechanicReview.this);
                LovelyStandardDialog confirmDialog = new LovelyStandardDialog(QuarotixWOMechanicReview.this,
                        LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                confirmDialog.setTitle("Confirmation");
                confirmDialog.setMessage("Apakah anda yakin ingin keluar dari wo ini?");
                confirmDialog.setPositiveButton("Yes", new ReviewBackClickListener(QuarotixWOMechanicReview.this));
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();
            }
        });


        // Runs after every listener is set, so the visibility choices made in the response
        // override the layout's defaults.
        loadWoDetail();

        DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
    }

    /**
     * Returns true whatever activity is passed.
     */
    public static boolean confirmAction(QuarotixWOMechanicReview activity) {
        return true;
    }

    /**
     * Compares against 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasStoragePermission(QuarotixWOMechanicReview activity) {
        int readExt = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readExt == 0;
    }

    /**
     * Both permissions must be granted for the camera option to proceed; one grant alone returns
     * false.
     */
    public static boolean checkCameraPermissions(QuarotixWOMechanicReview activity) {
        int flash = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int writeExt = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return flash == 0 && writeExt == 0;
    }

    /**
     * Both permission request helpers use request code 2, so their answers land in the same case
     * of onRequestPermissionsResult.
     */
    void requestCameraPermissions(QuarotixWOMechanicReview view) {
        ActivityCompat.requestPermissions(view,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);
    }

    /**
     * Only reacts to denial with a toast; a grant starts nothing, so the user must retry the
     * action. Only the first permission in the result is checked.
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
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//do nothing
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    void requestStoragePermission(QuarotixWOMechanicReview view) {
        ActivityCompat.requestPermissions(view,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                2);
    }

    /**
     * finish() follows super, which ends the activity on a back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Subtracts the millisecond timestamps and converts with truncation toward zero, e.g. 90
     * minutes in HOURS gives 1 and 59 seconds in MINUTES gives 0; if endDate is earlier the result
     * is negative.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diff = endDate.getTime() - startDate.getTime();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Home (the up arrow) finishes the activity, and the event is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the work-order record and fills the screen, then picks the visible buttons from the
     * first of startwoat, progresswoat, rfuat and exitwoat that is still null. Also called through
     * reloadData after a successful action.
     */
    public final void loadWoDetail() {


        // The token comes from prefs, with an empty string when none is stored, and the record is
        // looked up by logWorkID and picName.
        Call<ClsVwQuarotixWODetail> call = ApiContainer.createAuthService().GetViewDetailForReview(prefs.getString("token", ""), logWorkID, picName);
        Log.d("", prefs.getString("nrp", ""));

        // Retrofit delivers the response on the main thread, so the views can be updated directly
        // in the callbacks.
        call.enqueue(new Callback<ClsVwQuarotixWODetail>() {
            @Override
            public void onResponse(Call<ClsVwQuarotixWODetail> call, Response<ClsVwQuarotixWODetail> response) {
                // A response that is not successful leaves the screen as it is, with no message
                // shown.
                if (response.isSuccessful()) {
                    final ClsVwQuarotixWODetail result = response.body();
                    try {
                        woNumberText.setText(result.getPid());
                        woDescText.setText(result.getWodesc());
                        unitNoText.setText(result.getEquipno());
                        estText.setText(result.getEstwoat());
                        picText.setText(result.getNrpmek());
                        locationText.setText(result.getLokasi());
                        statusText.setText(result.getStatus());
                        // Server timestamps in ISO form such as 2xxx-xx-xxT14:05:00 are shown as
                        // day, short month, year and time; formatElapsed below parses this same
                        // display pattern back.
                        String lgIn = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy HH:mm:ss", result.getLogeproat());
                        loginText.setText(lgIn);

                        String startTime = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy HH:mm:ss", result.getStartwoat());
                        startText.setText(startTime);

                        String rfus = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy HH:mm:ss", result.getRfuat());
                        rfuText.setText(rfus);

                        String ac = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy HH:mm:ss", result.getProgresswoat());
                        actionText.setText(ac);

                        String exw = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy HH:mm:ss", result.getExitwoat());
                        exitText.setText(exw);

                        // Hours between start and ready-for-use, computed from the already
                        // formatted texts, so the two patterns must stay in step with
                        // formatElapsed.
                        String hm = formatElapsed(startText.getText().toString(), rfuText.getText().toString());
                        hmText.setText(hm);

                        try {
                            Picasso picasso = Picasso.with(QuarotixWOMechanicReview.this);
                            // The photo URL is the file base URL plus "ImageSAP/" plus the stored
                            // link; a null link throws and is caught here, so the rest of the
                            // screen still loads.
                            RequestCreator imageRequest = picasso.load(ServerConfig.fileBaseUrl + "ImageSAP/" + result.getLink().toString());
                            imageRequest.error(R.drawable.temp_ic_error);
                            imageRequest.placeholder(R.drawable.temp_progress);
                            imageRequest.into(imageBefore, null);
                        } catch (Exception es) {
                            es.printStackTrace();
                        }

                        // Once progress has been recorded but its text is missing or empty, "-" is
                        // shown so the field is not blank; otherwise the server text is shown as
                        // it is.
                        if ((result.getProgresswoat() != null) && ((result.getProgress() == null) || (result.getProgress().toString().equals("")))) {
                            progressInput.setText("-");
                        } else {
                            progressInput.setText(result.getProgress());
                        }

                        // Each checkbox mirrors a "Use" value and is disabled in both branches; a
                        // null field throws into the empty catch, leaving that checkbox and the
                        // ones after it unchanged and still editable.
                        try {
                            if (result.getSftyglass().toString().equals("Use")) {
                                glassCheck.setChecked(true);
                                glassCheck.setEnabled(false);
                            } else {
                                glassCheck.setChecked(false);
                                glassCheck.setEnabled(false);
                            }

                            if (result.getSftydtag().toString().equals("Use")) {
                                dangerTagCheck.setChecked(true);
                                dangerTagCheck.setEnabled(false);
                            } else {
                                dangerTagCheck.setChecked(false);
                                dangerTagCheck.setEnabled(false);
                            }

                            if (result.getSftyloto().toString().equals("Use")) {
                                lotoCheck.setChecked(true);
                                lotoCheck.setEnabled(false);
                            } else {
                                lotoCheck.setChecked(false);
                                lotoCheck.setEnabled(false);
                            }

                            if (result.getSftyjsa().toString().equals("Use")) {
                                jsaCheck.setChecked(true);
                                jsaCheck.setEnabled(false);
                            } else {
                                jsaCheck.setChecked(false);
                                jsaCheck.setEnabled(false);
                            }

                            if (result.getSftyglove().toString().equals("Use")) {
                                gloveCheck.setChecked(true);
                                gloveCheck.setEnabled(false);
                            } else {
                                gloveCheck.setChecked(false);
                                gloveCheck.setEnabled(false);
                            }
                        } catch (Exception ex) {

                        }

                        // Nothing started yet: only the start path stays visible, and the photo
                        // and progress text stay editable for later.
                        if (result.getStartwoat() == null) {
                            actionLayout.setVisibility(View.GONE);
                            actionButton.setVisibility(View.GONE);
                            readyButton.setVisibility(View.GONE);
                            imageBefore.setEnabled(true);
                            progressInput.setEnabled(true);
                        } else if (result.getProgresswoat() == null) {
                            // Started but no progress saved: the start button is hidden and the
                            // action section is shown, with the photo and progress inputs still
                            // editable.
                            startButton.setVisibility(View.GONE);
                            actionLayout.setVisibility(View.VISIBLE);
                            readyButton.setVisibility(View.GONE);
                            imageBefore.setEnabled(true);
                            progressInput.setEnabled(true);
                        } else if (result.getRfuat() == null) {
                            // Progress saved but not yet ready for use: the ready and exit buttons
                            // are shown, and the photo and text are locked.
                            startButton.setVisibility(View.GONE);
                            exitButton.setVisibility(View.VISIBLE);
                            actionLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            readyButton.setVisibility(View.VISIBLE);
                            imageBefore.setEnabled(false);
                            progressInput.setEnabled(false);
                        } else if (result.getExitwoat() == null) {
                            // Ready for use but not exited: only the exit button remains as an
                            // action.
                            startButton.setVisibility(View.GONE);
                            exitButton.setVisibility(View.VISIBLE);
                            actionLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            readyButton.setVisibility(View.GONE);
                            imageBefore.setEnabled(false);
                            progressInput.setEnabled(false);
                        } else {
                            // Every stage done: all action buttons are hidden and the section is
                            // read-only.
                            startButton.setVisibility(View.GONE);
                            exitButton.setVisibility(View.GONE);
                            actionLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            readyButton.setVisibility(View.GONE);
                            imageBefore.setEnabled(false);
                            progressInput.setEnabled(false);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Any exception while filling the screen, including a null body, ends here
                        // with a retry message.
                        showDialogIfo("Gagal memuat detail WO. Silahkan coba lagi");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsVwQuarotixWODetail> call, Throwable t) {
                // A network failure swaps the progress view for the failed-connection view.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the absolute gap between two "dd MMM yyyy HH:mm:ss" times as decimal hours in text.
     * An empty start gives "", and gaps over 30 days also leave the result as "", since no branch
     * past the 30-day check assigns it.
     */
    public static String formatElapsed(String sd, String ed) {
        String result = "";
        if (!TextUtils.isEmpty(sd)) {
            String endDate = ed;
            // Locale.ENGLISH keeps month abbreviations parseable whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            // If the end text fails to parse, this stays as the current time, so an empty
            // ready-for-use time measures from start until now.
            Date endDateConvert = new Date();

            try {
                // Only ParseException is caught here, while a bad start time is caught by the
                // broader try below and returns "".
                endDateConvert = sdf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                String startDate = sd;
                Date startDateConvert = sdf.parse(startDate);

                // Each unit is truncated separately; e.g. 08:00:00 to 10:30:00 gives 9000 seconds,
                // 150 minutes, 2 hours and 0 days.
                double dateSec = DateDiff(startDateConvert, endDateConvert, TimeUnit.SECONDS);
                double dateMin = DateDiff(startDateConvert, endDateConvert, TimeUnit.MINUTES);
                double dateHour = DateDiff(startDateConvert, endDateConvert, TimeUnit.HOURS);
                double dateDay = DateDiff(startDateConvert, endDateConvert, TimeUnit.DAYS);

                // Flipping signs makes the order of start and end irrelevant.
                if (dateSec < 0)
                    dateSec = dateSec * -1;
                if (dateMin < 0)
                    dateMin = dateMin * -1;
                if (dateHour < 0)
                    dateHour = dateHour * -1;
                if (dateDay < 0)
                    dateDay = dateDay * -1;

                // Every branch that assigns uses seconds divided by 3600, so the thresholds only
                // decide whether a value is produced; in the example 9000 / 3600 gives "2.5", and
                // 30 seconds gives "0.008333333333333333".
                if (dateSec < 60) {
                    result = String.valueOf((dateSec / 3600));
                } else if (dateMin < 60) {
                    result = String.valueOf((dateSec / 3600));
                } else if (dateHour <= 24) {
                    result = String.valueOf((dateSec / 3600));
                } else if (dateDay <= 30) {
                    result = String.valueOf((dateSec / 3600));
                } else if (dateDay >= 365) {
                    if (dateDay == 365.00) {
                    } else {
                    }
                } else if (dateDay < 365) {
                } else if (dateDay > 365) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
        }

        // "" is returned on empty input, on a parse failure of the start, or for gaps past 30
        // days.
        return result;
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder; File.createTempFile adds a
     * unique part after the timestamped prefix, so two calls within one second still get different
     * files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "QUAROTIX_WO_MECH" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // This folder is app-specific external storage, so files here are readable by the
        // FileProvider URI handed to the camera.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Records the new file as the photo only in "before" mode; with captureMode null this line
        // throws, so callers set the mode first.
        if (captureMode.equals("before"))
            photoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Uploads one image as multipart form data and, when the server reports success, shows the
     * local file in imageBefore. The server gets the file under its own name, which saveProgress
     * later sends as the link.
     */
    public final void doUpload(String image) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file2 = new File(image);

        // The file part is sent with a multipart/form-data media type rather than an image type.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        ArrayList<MultipartBody.Part> multiPartList = new ArrayList<>();

        // The part is named "files" and carries the local file name, so the uploaded name matches
        // the last path element of photoPath.
        multiPartList.add(MultipartBody.Part.createFormData("files", file2.getName(), fileRequestBody));

        // This upload takes the token from securePreferences, unlike the other requests, which
        // read it from prefs.
        RequestBody namePart = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));

        // ApiClient's upload service is used here, while the work-order actions go through
        // ApiContainer.createAuthService().
        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(namePart, multiPartList);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                try {
                    // The shared progress dialog opened by showTitledProgress is closed first; any
                    // error while dismissing it is ignored so the result handling still runs.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {/* Do Nothing */}

                ReturnValue returnValue = response.body();

                // A null body or a false status counts as failure and shows the retry message.
                if (returnValue != null && returnValue.isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso picasso = Picasso.with(QuarotixWOMechanicReview.this);
                        picasso.load("file://" + photoPath)
                                .error(R.drawable.temp_ic_add_photo)
                                .placeholder(R.drawable.temp_progress)
                                .into(imageBefore, null);
                    }
                } else {
                    // On failure photoPath still points at the local file, so the action button's
                    // photo check would still pass.
                    ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Info", "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Network failure also closes the shared progress dialog before showing the
                    // connection message.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {/* Do Nothing */}

                ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Info", "Gagal terhubung ke server",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the gallery (101) and camera (102) results: both produce a 640x480-bounded JPEG
        // at quality 50 in the image directory, point photoPath at it and upload it. A cancel on
        // either code clears photoPath.
        super.onActivityResult(requestCode, resultCode, data);

        // The null check on data only guards the gallery path; the camera result is read from the
        // file given in EXTRA_OUTPUT, not from data.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                // The DATA column gives the picked image's file path, which the copy step below
                // needs.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // A null cursor or a missing path throws here and lands in the catch at the end,
                // which shows the processing error.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                // mkdir creates only the last folder level; the parent of the final file gets
                // mkdirs below.
                File directory = new File(DateFormatter.getImageDirectory());
                if (!directory.exists()) {
                    directory.mkdir();
                }

                File f = new File(picturePath);
                // This also sets photoPath to the new temporary file, which the compressed copy
                // replaces further down.
                File imageFile = createImageFile();

                // When the picked path does not exist, the temporary file stays empty and the
                // decode below works on that empty file.
                if (f.exists()) {
                    FileInputStream inStream = new FileInputStream(f);
                    FileOutputStream outStream = new FileOutputStream(imageFile);
                    FileChannel inChannel = inStream.getChannel();
                    FileChannel outChannel = outStream.getChannel();
                    // transferFrom copies the whole file starting at offset 0; the streams'
                    // channels are closed, which also closes the underlying streams.
                    if (outChannel != null && inChannel != null)
                        outChannel.transferFrom(inChannel, 0, inChannel.size());
                    if (inChannel != null)
                        inChannel.close();
                    if (outChannel != null)
                        outChannel.close();
                }

                // Scale the picture down to 640x480 and store it as JPEG in the image directory
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat destinationFormat = Bitmap.CompressFormat.JPEG;
                // The output keeps the temporary file's name but lives in the shared image
                // directory, so the uploaded name and the later link are this name.
                String laPath = directory.getAbsolutePath() + File.separator + imageFile.getName();
                File parentFile = new File(laPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream compressStream = null;
                try {
                    compressStream = new FileOutputStream(laPath);
                    // The decoded bitmap is scaled to fit 640x480 before compressing at quality
                    // 50; the finally block flushes and closes the stream even when compression
                    // throws.
                    DateFormatter.decodeScaledBitmap(imageFile, 640, 480).compress(destinationFormat, 50, compressStream);
                } finally {
                    if (compressStream != null) {
                        compressStream.flush();
                        compressStream.close();
                    }
                }

                File gambar = new File(laPath);

                // photoPath switches to the compressed copy before upload, so the file that is
                // uploaded and the name that is later saved are the same.
                if (captureMode.equals("before")) {
                    photoPath = gambar.getAbsolutePath();
                    doUpload(photoPath);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Info", "Gagal memproses gambar. Silahkan coba lagi",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled pick clears photoPath, which the action button checks before it allows a
            // progress save.
            photoPath = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The camera path builds the same target folder, because the photo is saved outside it
            // and is copied in compressed form.
            File directory = new File(DateFormatter.getImageDirectory());
            if (!directory.exists()) {
                directory.mkdir();
            }

            File gambar = null;
            //gambar custom
            if (captureMode.equals("before")) {
                // photoPath here is the file createImageFile gave the camera; if the activity was
                // recreated meanwhile, it comes back from onRestoreInstanceState.
                File imageFile = new File(photoPath);
                try {
                    // Scale the photo down to 640x480 and store it as JPEG in the image directory
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cachePath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat destinationFormat = Bitmap.CompressFormat.JPEG;
                    // Keeps the camera file's name for the compressed copy in the image directory.
                    String laPath = directory.getAbsolutePath() + File.separator + imageFile.getName();
                    File parentFile = new File(laPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream compressStream = null;
                    try {
                        compressStream = new FileOutputStream(laPath);
                        // Same scaling and quality as the gallery path, so both sources upload
                        // comparable images.
                        DateFormatter.decodeScaledBitmap(imageFile, 640, 480).compress(destinationFormat, 50, compressStream);
                    } finally {
                        if (compressStream != null) {
                            compressStream.flush();
                            compressStream.close();
                        }
                    }
                    gambar = new File(laPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    ApiContainer.showInfoDialog(QuarotixWOMechanicReview.this, "Info", "Gagal menyimpan foto. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                    // Returning here leaves photoPath on the raw camera file and skips the upload.
                    return;
                }

                // Only reached on success, so gambar is set, and the compressed copy becomes the
                // photo that is uploaded.
                photoPath = gambar.getAbsolutePath();
                doUpload(photoPath);
            }


        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // A cancelled capture clears photoPath, so the camera's empty output file is never
            // used.
            photoPath = null;
        }
    }

    /**
     * Keeps the photo path and mode across recreation, which can happen while the camera app is in
     * front; without them the result code 102 branch would find captureMode null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", photoPath);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * Restores the two values saved above; photoPath and captureMode stay null when no state was
     * saved.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }

    }

    /**
     * Sends the five safety choices with the mechanic and work-order number to the rfuWoMekanik
     * endpoint and passes a spinner dialog to WoMechanicStartCallback.
     */
    public static void saveSafety(QuarotixWOMechanicReview activity){
        ClsQuarotixWODetail clsQuarotixWODetail = new ClsQuarotixWODetail();
        clsQuarotixWODetail.setNrpmek(activity.picText.getText().toString());
        clsQuarotixWODetail.setWonumber(activity.woNumberText.getText().toString());

        // Each box maps to "Use" or "NoUse"; loadWoDetail ticks a box only for "Use", so these
        // strings must match.
        if (activity.glassCheck.isChecked()) {
            clsQuarotixWODetail.setSftyglass("Use");
        } else {
            clsQuarotixWODetail.setSftyglass("NoUse");
        }

        if (activity.dangerTagCheck.isChecked()) {
            clsQuarotixWODetail.setSftydtag("Use");
        } else {
            clsQuarotixWODetail.setSftydtag("NoUse");
        }

        if (activity.lotoCheck.isChecked()) {
            clsQuarotixWODetail.setSftyloto("Use");
        } else {
            clsQuarotixWODetail.setSftyloto("NoUse");
        }

        if (activity.jsaCheck.isChecked()) {
            clsQuarotixWODetail.setSftyjsa("Use");
        } else {
            clsQuarotixWODetail.setSftyjsa("NoUse");
        }

        if (activity.gloveCheck.isChecked()) {
            clsQuarotixWODetail.setSftglove("Use");
        } else {
            clsQuarotixWODetail.setSftglove("NoUse");
        }

        // The dialog is handed to the callback, which is the only place that can close it once the
        // request ends.
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(activity);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        // The spinner view is looked up after show(), once the dialog has built its content.
        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // An empty string is sent as the token when none is stored.
        String token = activity.prefs.getString("token", "");

        // Every other request helper below follows this same order: build the body, show the
        // dialog, then enqueue with the dialog.
        ApiContainer.createAuthService().rfuWoMekanik(token, clsQuarotixWODetail)
                .enqueue(new WoMechanicStartCallback(activity, progressDoalog));
    }

    /**
     * Sends the mechanic and work-order number taken from the displayed texts to the
     * startWoMekanik endpoint, handled by WoMechanicCloseCallback.
     */
    public static void fetchDetail(QuarotixWOMechanicReview activity){
        ClsQuarotixWODetail clsQuarotixWODetail = new ClsQuarotixWODetail();
        clsQuarotixWODetail.setNrpmek(activity.picText.getText().toString());
        clsQuarotixWODetail.setWonumber(activity.woNumberText.getText().toString());

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(activity);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        String token = activity.prefs.getString("token", "");

        // Both identifiers come from the views, so this must run after loadWoDetail has filled
        // them.
        ApiContainer.createAuthService().startWoMekanik(token, clsQuarotixWODetail)
                .enqueue(new WoMechanicCloseCallback(activity, progressDoalog));
    }

    /**
     * Posts the progress text, the photo's file name and the pid to progressWOMekanik; the result
     * goes to WoMechanicApprovalCallback.
     */
    public static void saveProgress(QuarotixWOMechanicReview activity){
        ClsQuarotixWODetail clsQuarotixWODetail = new ClsQuarotixWODetail();
        clsQuarotixWODetail.setNrpmek(activity.picText.getText().toString());
        clsQuarotixWODetail.setWonumber(activity.woNumberText.getText().toString());
        clsQuarotixWODetail.setProgress(activity.progressInput.getText().toString());
        // The link is the file name taken from photoPath, which matches the name doUpload sent, so
        // the server can match this record to the uploaded image.
        clsQuarotixWODetail.setLink(ApiContainer.getFileName(activity.photoPath));
        // The pid comes from the intent extra rather than the displayed texts used for the other
        // two identifiers.
        clsQuarotixWODetail.setPid(activity.logWorkID);

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(activity);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        String token = activity.prefs.getString("token", "");

        // Sent with the token from prefs, whereas the photo itself was uploaded with the token
        // from securePreferences.
        ApiContainer.createAuthService().progressWOMekanik(token, clsQuarotixWODetail)
                .enqueue(new WoMechanicApprovalCallback(activity, progressDoalog));
    }

    /**
     * Posts the mechanic and work-order number to ExitWOMekanik and hands the spinner dialog to
     * WoExitCallback.
     */
    public static void refreshDetail(QuarotixWOMechanicReview activity){
        ClsQuarotixWODetail clsQuarotixWODetail = new ClsQuarotixWODetail();
        clsQuarotixWODetail.setNrpmek(activity.picText.getText().toString());
        clsQuarotixWODetail.setWonumber(activity.woNumberText.getText().toString());

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(activity);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        String token = activity.prefs.getString("token", "");

        // Same body as fetchDetail; only the endpoint and the callback differ.
        ApiContainer.createAuthService().ExitWOMekanik(token, clsQuarotixWODetail)
                .enqueue(new WoExitCallback(activity, progressDoalog));
    }

    /**
     * Re-runs the detail load so button visibility is derived again from the server's timestamps.
     */
    public static void reloadData(QuarotixWOMechanicReview activity){
        activity.loadWoDetail();
    }

    /**
     * Shows a non-cancelable error dialog whose Ok only closes it; used when the detail response
     * cannot be shown.
     */
    public void showDialogIfo(String message) {
        final LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", null);
        baseDialog.show();
    }

    /**
     * Success dialog whose Ok reloads the work order, so the screen moves to its next stage only
     * after the user confirms.
     */
    public void showDialogIfoSuccess(String message) {
        final LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        // Reloading on Ok reads the new timestamps, and loadWoDetail then shows the buttons for
        // the next stage.
        baseDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(QuarotixWOMechanicReview.this);
            }
        });
        baseDialog.show();
    }
}
