/*
 * Runs a daily health self-assessment form and sends it, together with a monitoring record and an
 * optional photo, to remote services. onCreate binds the views, hides or shows sections depending
 * on the "status" extra, starts async map loading and wires every listener. The submit button
 * checks the answers, builds a phd_param_input_assesment and hands it to submitAssessment, then
 * calls submitMonitoring and starts a service, with no waiting between them. The photo path runs
 * from openCamera or the gallery picker through onActivityResult, which writes a scaled JPEG copy,
 * to doUpload. The fields photoStage and photoPath are set before a picker starts and read when
 * its result arrives, while latitude and longitude are written only by setLatLng as the map camera
 * settles.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.attendance_recording.model.ClsMonitoring;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_input_assesment;
import com.calnovik.general.mtbu.wos.adapter.AdapterWosTimerUpdateUnit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.phd.phdUserInfo;

import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;
import app.phd.callback.AdapterOwner;
import app.phd.callback.SubmitAssessmentCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onCreate can deliver the loaded map
 * to onMapReady.
 */
public class PHDSelfAssesment extends AppCompatActivity implements OnMapReadyCallback {

    public ImageView historyIcon, uploadImage;
    public LinearLayout historyLayout,buttonLayout;
    public TextView nameText, infoText;
    public RadioGroup questionOneGroup,householdGroup,temperatureGroup;
    /**
     * Holds the checked button of questionOneGroup at submit time; its text is what gets stored in
     * selectedTemperature and sent as P1.
     */
    public RadioButton selectedRadio;
    public CheckBox coughCheck, runnyNoseCheck, feverCheck, chillsCheck, bodyAchesCheck,soreThroatCheck,
            breathlessCheck,smellLossCheck,tasteLossCheck,diarrheaCheck,nauseaCheck,normalCheck;
    /**
     * symptoms is rebuilt on every submit and read again by submitMonitoring, so it must be
     * assigned before that method runs; username is the normalized login name sent as "nrp" in the
     * monitoring record.
     */
    public String selectedTemperature,symptoms,username;
    /**
     * First stored phdUserInfo row, read once in onCreate; it supplies the nrp and district for
     * each assessment.
     */
    public phdUserInfo userInfo;
    public Calendar calendar;
    public ArrayAdapter<String> conditionAdapter;
    public Spinner conditionSpinner;
    /**
     * Rebuilt from scratch on every valid submit, so no value from a previous attempt carries
     * over.
     */
    public phd_param_input_assesment assessmentInput;
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;

    //Lokasi
    public EditText coordinateField, addressField,addressNoteField;
    /**
     * Read by the OK button of showInfoDialog: when true, that button closes the activity.
     * onCreate sets it to false as its last step.
     */
    public Boolean finishOnDismiss;
    /**
     * Starts as the last known device fix when the map loads and is replaced by the camera target
     * each time the camera comes to rest.
     */
    public LatLng location;
    /**
     * Written only by setLatLng. They stay 0.0 until the camera first goes idle, and in that case
     * the record is sent with "0.0" for both.
     */
    public double latitude,longitude;
    /**
     * header is the action bar title and status comes from the intent; "onsite" hides the offsite
     * section, and only "offsite" makes the address note and phone number mandatory at submit.
     */
    public String address,header,status;
    public SupportMapFragment mapFragment;
    public ImageView transparentImage;
    public GoogleMap map;
    public ScrollView scrollView;
    /**
     * The p2s, p3s, p5s and p5r sections are hidden in onCreate; offsiteLayout follows status.
     */
    public LinearLayout p2sLayout,offsiteLayout,p3sLayout,p5sLayout,p5rLayout;

    /**
     * photoStage is set to "before" by the gallery button and by openCamera; createImageFile and
     * onActivityResult record photoPath only for that stage. extraUrl, when non-empty, is handed
     * to a ModuleLauncher by the info dialog's OK button.
     */
    public String photoStage,photoPath,extraUrl;
    public String pendingValue;
    public EditText phoneField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdself_assesment_mtbu);

        securePrefs = new SecurePreferences(this);
        // The "opage" preferences hold the username and the token that is passed to every API call
        // made here.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        status = getIntent().getStringExtra("status");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        // Normalizes the stored login name, e.g. "ab 12" becomes "AB12"; an absent value yields an
        // empty string.
        username = prefs.getString("username", "")
                .toUpperCase().replace(" ", "");
        historyIcon = findViewById(R.id.iv_history);
        // Requires at least one saved phdUserInfo row; with an empty table get(0) throws and the
        // activity fails to start.
        userInfo = com.orm.SugarRecord.listAll(phdUserInfo.class).get(0);
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        coordinateField = findViewById(R.id.edt_koordinat);
        addressField = findViewById(R.id.edt_alamat);
        phoneField = findViewById(R.id.edt_no_telp);
        addressNoteField = findViewById(R.id.edt_ket_alamat);
        transparentImage  = findViewById(R.id.img_transparent);
        scrollView  = findViewById(R.id.scrl_master);
        p2sLayout  = findViewById(R.id.lnr_p2s);
        p3sLayout  = findViewById(R.id.lnr_p3s);
        p5sLayout  = findViewById(R.id.lnr_p5s);
        p5rLayout   = findViewById(R.id.lnr_p5r);
        LinearLayout photoLayout   = findViewById(R.id.lnr_foto);

        // These four sections start hidden and stay hidden for the rest of onCreate.
        p2sLayout.setVisibility(View.GONE);
        p3sLayout.setVisibility(View.GONE);
        p5sLayout.setVisibility(View.GONE);
        p5rLayout.setVisibility(View.GONE);

        offsiteLayout   = findViewById(R.id.lnr_offsite);

        // status must be present in the intent. Any value other than "onsite" shows the offsite
        // section, but only the exact value "offsite" triggers the address and phone check at
        // submit.
        if(status.equals("onsite")) {
            offsiteLayout.setVisibility(View.GONE);
        }else {
            offsiteLayout.setVisibility(View.VISIBLE);
        }

        questionOneGroup = findViewById(R.id.p1);
        coughCheck = findViewById(R.id.chk_batuk);
        bodyAchesCheck = findViewById(R.id.chk_tenakbadan);
        chillsCheck = findViewById(R.id.chk_meriang);
        runnyNoseCheck = findViewById(R.id.chk_pilek);
        feverCheck = findViewById(R.id.chk_demam);
        soreThroatCheck = findViewById(R.id.chk_nyeri_tenggorokan);
        breathlessCheck = findViewById(R.id.chk_sesak_nafas);
        smellLossCheck = findViewById(R.id.chk_gangguan_penciuman);
        tasteLossCheck = findViewById(R.id.chk_gangguan_merasakan_makan);
        diarrheaCheck = findViewById(R.id.chk_mencret);
        nauseaCheck = findViewById(R.id.chk_mual_muntah);
        normalCheck = findViewById(R.id.chk_normal);
        historyLayout = findViewById(R.id.lnr_history);
        buttonLayout = findViewById(R.id.lnr_button);
        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);
        nameText.setText(getIntent().getStringExtra("nama"));
        infoText.setText(getIntent().getStringExtra("info_user"));
        uploadImage = findViewById(R.id.imgUpload);
        conditionSpinner = findViewById(R.id.spn_kondisi);
        temperatureGroup = findViewById(R.id.rg_suhu);
        householdGroup = findViewById(R.id.rg_serumah_gejala);
        // The first entry is a placeholder; the submit handler treats any selection containing
        // "Pilih" as no choice made.
        List<String> conditions = ViewUtils.listOfThree("-Pilih-", "Fit", "Tidak Fit");

        conditionAdapter = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner3,
                conditions);
        conditionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        conditionSpinner.setAdapter(conditionAdapter);

        // The transparent image lies over the map inside the ScrollView. On down and move it stops
        // the ScrollView from taking the gesture and returns false so the map underneath still
        // gets the events and can pan; on up it hands scrolling back to the ScrollView.
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }
        });
        // The cast requires sm_map to be a SupportMapFragment in the layout; getMapAsync later
        // calls onMapReady with the loaded map.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        mapFragment.getMapAsync(this);

        // The history icon and historyLayout open the same page: a URL starting with reportUrl and
        // "DashboardPHD?user=", completed by the ViewUtils helpers from the stored "pid_user" and
        // "token" values and passed to WebViewActivity under the "urls" extra.
        historyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(PHDSelfAssesment.this, WebViewActivity.class);

                StringBuilder sb = new StringBuilder();
                sb.append(ApiUrls.reportUrl);
                sb.append("DashboardPHD?user=");
                ViewUtils.appendSecureValue(securePrefs, "pid_user", sb, "&token=");
                ViewUtils.putSecureExtra(securePrefs, "token", sb, myIntent, "urls");
                myIntent.putExtra("header", "Log Assesment Pribadi");
                startActivity(myIntent);

            }
        });

        // photoPath is still null at this point, so the first preview request carries no file
        // path; the add-photo and progress drawables are passed with it.
        Picasso imageLoader = Picasso.with(this);
        ViewUtils.buildRequest(
                ViewUtils.newBuilder("file://"),
                photoPath,
                imageLoader,
                R.drawable.temp_ic_add_photo,
                R.drawable.temp_progress
        ).into(uploadImage,null);

        // Opens a small dialog with close, camera and gallery buttons; each source button closes
        // the dialog only once its picker has actually been started.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog affirmationDialog = new Dialog(PHDSelfAssesment.this);
                ImageView close = (ImageView)ViewUtils
                        .setupDialog(affirmationDialog,
                                false,
                                R.layout.window_photo_fl,
                                R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        affirmationDialog.dismiss();
                    }
                });

                affirmationDialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // S_V2 is API 32, so from API 33 on only CAMERA is requested; older
                        // versions also ask for WRITE_EXTERNAL_STORAGE. The camera opens and the
                        // dialog closes only when request(...) returns true.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(PHDSelfAssesment.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false).request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera(PHDSelfAssesment.this, "before");
                                affirmationDialog.dismiss();
                            }
                        } else {
                            if (new PermissionRequester(PHDSelfAssesment.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera(PHDSelfAssesment.this, "before");
                                affirmationDialog.dismiss();
                            }
                        }
                    }
                });

                affirmationDialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery needs both storage permissions. Without them it asks with
                        // request code 2 and leaves the dialog open, so the user taps again after
                        // granting; the picker result comes back under code 101.
                        if (hasStoragePermissions(PHDSelfAssesment.this)) {

                            photoStage = "before";
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 101);
                            affirmationDialog.dismiss();
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(PHDSelfAssesment.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        }

                    }
                });
                affirmationDialog.show();

            }
        });

        // Makes "normal" exclusive: checking it clears all eleven symptom boxes. Unchecking it
        // changes nothing else.
        normalCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(normalCheck.isChecked()){
                    coughCheck.setChecked(false);
                    chillsCheck.setChecked(false);
                    bodyAchesCheck.setChecked(false);
                    runnyNoseCheck.setChecked(false);
                    feverCheck.setChecked(false);
                    soreThroatCheck.setChecked(false);
                    breathlessCheck.setChecked(false);
                    smellLossCheck.setChecked(false);
                    tasteLossCheck.setChecked(false);
                    diarrheaCheck.setChecked(false);
                    nauseaCheck.setChecked(false);
                }
            }
        });

        // Each symptom box clears "normal" on any click, including a click that unchecks it, so
        // unchecking the last symptom leaves no box checked and submit is then refused.
        nauseaCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        diarrheaCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        tasteLossCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        smellLossCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        breathlessCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        soreThroatCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        feverCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        runnyNoseCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        bodyAchesCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        chillsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });


        coughCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalCheck.setChecked(false);
            }
        });

        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(PHDSelfAssesment.this, WebViewActivity.class);

                StringBuilder sb = new StringBuilder();
                sb.append(ApiUrls.reportUrl);
                sb.append("DashboardPHD?user=");
                ViewUtils.appendSecureValue(securePrefs, "pid_user", sb, "&token=");
                ViewUtils.putSecureExtra(securePrefs, "token", sb, myIntent, "urls");
                myIntent.putExtra("header", "Log Assesment Pribadi");
                startActivity(myIntent);
            }
        });

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get selected radio button from radioGroup
                boolean statusChk = questionOneGroup.getCheckedRadioButtonId() != -1 &&
                        (coughCheck.isChecked() ||
                                runnyNoseCheck.isChecked() ||
                                feverCheck.isChecked() ||
                                soreThroatCheck.isChecked() ||
                                breathlessCheck.isChecked() ||
                                smellLossCheck.isChecked() ||
                                tasteLossCheck.isChecked() ||
                                bodyAchesCheck.isChecked() ||
                                chillsCheck.isChecked() ||
                                diarrheaCheck.isChecked() ||
                                nauseaCheck.isChecked() || normalCheck.isChecked());
                // statusChk is true only when questionOneGroup has a selection and at least one of
                // the twelve boxes, normal included, is checked; otherwise the combined reminder
                // below is shown.
                if (statusChk) {
               // Checks run in order: physical condition chosen, then for "offsite" a non-empty
               // address note and phone; the first failure shows its alert and nothing is sent.
               if (conditionSpinner.getSelectedItem().toString().contains("Pilih")) {
                    ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Mohon pilih kondisi fisik anda ! ", com.calnovik.onepama.R.drawable.ic_info);
                } else if (status.equals("offsite")  && (ViewUtils.textEquals(addressNoteField,"") || ViewUtils.textEquals(phoneField,""))) {
                    ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Pastikan alamat dan nomor telepon diisi ! ", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    Log.i("TEST", "onClick: true");
                    // find the radiobutton by returned id
                    selectedRadio = findViewById(questionOneGroup.getCheckedRadioButtonId());

                    // Cannot be null here, because statusChk already confirmed that
                    // questionOneGroup has a checked button.
                    selectedTemperature = selectedRadio.getText().toString();
                    // Reset first so repeated submits do not accumulate. Each checked box adds a
                    // "|" to the previous string before the helper adds to it, so a non-empty
                    // result starts with "|".
                    symptoms = "";

                    if (coughCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(coughCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (runnyNoseCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(runnyNoseCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (feverCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(feverCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (chillsCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(chillsCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (bodyAchesCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(bodyAchesCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (soreThroatCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(soreThroatCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (breathlessCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(breathlessCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (smellLossCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(smellLossCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (tasteLossCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(tasteLossCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (diarrheaCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(diarrheaCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    if (nauseaCheck.isChecked()) {
                        symptoms = ViewUtils.appendCheckBoxText(nauseaCheck, new StringBuilder().append(symptoms).append("|"));
                    }
                    // "normal" overrides everything built above, leaving only that box's text;
                    // submitMonitoring looks for exactly this case.
                    if(normalCheck.isChecked()){
                        symptoms = normalCheck.getText().toString();
                    }

                    // A random UUID per submit, so two taps produce two distinct records.
                    assessmentInput = new phd_param_input_assesment();
                    assessmentInput.setPid(UUID.randomUUID().toString());
                    assessmentInput.setNrp(userInfo.getNrp());
                    assessmentInput.setDistrict(userInfo.getDistrik());
                    calendar.setTime(new Date());
                    // trans_date is eight digits, year then month then day, taken from the moment
                    // of submit rather than from the activity's start.
                    assessmentInput.setTrans_date(ApiContainer.formatDateText(calendar.getTime(), "yyyyMMdd"));
                    assessmentInput.setP1(selectedTemperature);
                    // These answers are always sent as null from this screen.
                    assessmentInput.setP2(null);
                    assessmentInput.setP2s(null);
                    assessmentInput.setP3(null);
                    assessmentInput.setP3o(null);
                    assessmentInput.setP3os(null);
                    assessmentInput.setP4(symptoms);
                    // findViewById with -1 (no checked button) returns null, which is how the next
                    // check detects an unanswered group.
                    RadioButton temperature = findViewById(temperatureGroup.getCheckedRadioButtonId());
                    RadioButton household = findViewById(householdGroup.getCheckedRadioButtonId());

                    // Both groups must have a selection. assessmentInput is already partly filled
                    // here, but on this path it is simply dropped and nothing is sent.
                    if (temperature == null || household == null) {
                        ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Pastikan semua pertanyaan diisi ! ", com.calnovik.onepama.R.drawable.ic_info);
                    } else {
                        String selectedAnswer = temperature.getText().toString();
                        // P5 takes the temperatureGroup answer and P7 the spinner text, which by
                        // now is "Fit" or "Tidak Fit".
                        assessmentInput.setP5(selectedAnswer);
                        assessmentInput.setP7(conditionSpinner.getSelectedItem().toString());
                        assessmentInput.setP9(null);
                        assessmentInput.setP9(null);
                        assessmentInput.setFoto(null);
                        assessmentInput.setTipe_tes(null);
                        assessmentInput.setHasil_tes(null);
                        // Uses the last values from setLatLng; if the map camera never settled,
                        // both are "0.0".
                        assessmentInput.setLat(Double.toString(latitude));
                        assessmentInput.setLon(Double.toString(longitude));
                        assessmentInput.setKet_alamat(addressNoteField.getText().toString());
                        assessmentInput.setNo_tlp(phoneField.getText().toString());

                        //submit input to server
                        submitAssessment(assessmentInput);
                        // submitAssessment and submitMonitoring each enqueue an async call with
                        // its own progress dialog, so their responses can arrive in either order;
                        // the service is started right away without waiting for either.
                        submitMonitoring();
                        startService(new Intent(PHDSelfAssesment.this, AdapterWosTimerUpdateUnit.class));
                    }
                        }
                    } else {
                        // Shown when questionOneGroup has no selection or no checkbox is checked.
                        ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Pastikan semua terisi! , Jika mengunjungi faskes mohon melampirkan dokumen rapid/swab, serta pilih hasil rapid/swab!", com.calnovik.onepama.R.drawable.ic_info);
                        Log.i("TEST", "onClick: false");
                 }
            }
        });
        // Runs after all listeners are set; readPocketTask is enqueued with the token and its
        // response goes to AdapterOwner.
        this.finishOnDismiss = false;
        ApiContainer.createAuthService().readPocketTask(prefs.getString("token","")).enqueue(new AdapterOwner(this));

    }

    /**
     * Shows the progress dialog, then enqueues the version-three submit with the stored token;
     * SubmitAssessmentCallback receives the outcome.
     */
    private void submitAssessment(phd_param_input_assesment input) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Submit Assesment...");
        ApiContainer.createAuthService().phdDoSubmitAssessmentVersiTiga(prefs.getString("token",""),input).enqueue(new SubmitAssessmentCallback(this));
    }

    /**
     * Requires a checked temperatureGroup button and a non-null symptoms value, both ensured by
     * the submit handler; also called again by retrySubmit, which re-reads the current form.
     */
    public final void submitMonitoring() {
        String company = getIntent().getStringExtra("company");
        ApiContainer.showMainProgress(this, "Please wait...");
        // Looked up again rather than passed in, so a retry sends whatever is checked at that
        // moment.
        RadioButton temperature = findViewById(temperatureGroup.getCheckedRadioButtonId());
        String finalTemperature = temperature.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("nrp", username);
        params.put("nama", nameText.getText().toString());
        params.put("area_kerja", "MTBU");
        params.put("suhu_tubuh", finalTemperature);
        // Spelled-out month name in the default locale, e.g. day "07" with the full month name and
        // four-digit year.
        params.put("hari_tanggal", ApiContainer.formatDateText(new Date(), "dd MMMM yyyy"));
        params.put("perusahaan", company);
        // When symptoms lower-cases to "normal" the server gets "Tidak Ada Gejala"; otherwise the
        // pipe-joined text is sent as it is.
        if (symptoms.toString().toLowerCase().equals("normal")) {
            params.put("gejala", "Tidak Ada Gejala");
        } else {
            params.put("gejala", symptoms);
        }
        params.put("kondisi_fisik", conditionSpinner.getSelectedItem().toString());
        params.put("source", "ACME MOBILE");
        params.put("kendaraan", "UMUM");
        params.put("wfo_wfh", "WFO");

        // Goes through ApiClient.getService(), a different service from the ApiContainer one used
        // by submitAssessment.
        Call<ClsMonitoring.ResponseSubmit> call = ApiClient.getService().SubmitDailyMonitoring(prefs.getString("token",""), params);
        call.enqueue(new Callback<ClsMonitoring.ResponseSubmit>() {
            @Override
            public void onResponse(Call<ClsMonitoring.ResponseSubmit> call, Response<ClsMonitoring.ResponseSubmit> response) {
                try {
                    // Any exception while dismissing the shared loading dialog is ignored so the
                    // response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // response.body() is the parsed body. A non-2xx response can leave it null, which
                // is handled as a failed submit.
                ClsMonitoring.ResponseSubmit rs = response.body();
                // Success only sets RESULT_OK with a "success" flag; the activity is not finished
                // here, so the caller sees the result whenever it does finish.
                if (rs != null && rs.isStatus()) {
                    Intent intent = ViewUtils.createBooleanIntent("success", true);
                    setResult(RESULT_OK, intent);
                } else {
                    ApiContainer.showRetryDialog(PHDSelfAssesment.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsMonitoring.ResponseSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                // On a network failure the retry button runs retrySubmit, which calls
                // submitMonitoring again with the current form state.
                ApiContainer.showRetryDialog(PHDSelfAssesment.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retrySubmit(PHDSelfAssesment.this);
                    }
                });
            }
        });
    }

    /**
     * Static entry point used by the retry listener to rerun submitMonitoring on the given
     * activity.
     */
    public static void retrySubmit(PHDSelfAssesment act) { act.submitMonitoring(); }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            if (androidx.core.content.ContextCompat.checkSelfPermission(PHDSelfAssesment.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    androidx.core.content.ContextCompat.checkSelfPermission(PHDSelfAssesment.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) return;
            com.google.android.gms.maps.MapsInitializer.initialize(this);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Allowed here because the permission check above already passed.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            Criteria criteria = new Criteria();
            LocationManager mlocManager =
                    (LocationManager) PHDSelfAssesment.this.getSystemService(Context.LOCATION_SERVICE);
            // With true, getBestProvider returns only an enabled provider, or null when none is,
            // in which case there is no last known fix.
            String bestProvider = mlocManager.getBestProvider(criteria, true);
            Location lastKnownLocation = bestProvider == null ? null :
                    mlocManager.getLastKnownLocation(bestProvider);

            // A missing fix makes getLatitude throw on null; the catch sets location to null
            // instead of failing.
            try {
                double latitude = lastKnownLocation.getLatitude();
                double longitude = lastKnownLocation.getLongitude();

                this.location = new LatLng(latitude, longitude);
                String lat = String.valueOf(latitude);
                String lng = String.valueOf(longitude);

            }catch (Exception e){
                LatLng loc = null;
                this.location = loc;
            }
            // With a null location moveCamera throws; the error is printed and the camera keeps
            // its default position, while the listeners below are still registered.
            try {
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(this.location, 17.0f));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Marks the address as pending while the user drags; the idle listener replaces it.
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    addressField.setText("loading...");
                }
            });
            // When the camera stops, its target becomes the picked point: setLatLng stores it,
            // then a Geocoder lookup for at most one result runs on this thread. No match shows
            // "Waiting for Location"; a failing lookup leaves "loading..." in the field.
            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    location = googleMap.getCameraPosition().target;
                    address = googleMap.getCameraPosition().target.latitude+", "+googleMap.getCameraPosition().target.longitude;
                    setLatLng(location);
                    try {
                        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                        List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
                        if (addresses.isEmpty()) {
                            addressField.setText("Waiting for Location");
                        }else if (addresses.size() > 0)  {
                            addressField.setText(addresses.get(0).getAddressLine(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();// getFromLocation() may sometimes fail
                    }
                }
            });

        } catch (Exception e) { }
    }
    /**
     * The only writer of latitude and longitude; it also shows them as "lat, lng", e.g. 1.5 and
     * 2.25 become "1.5, 2.25".
     */
    public void setLatLng(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        coordinateField.setText(String.valueOf(latLng.latitude) +", "+String.valueOf(latLng.longitude));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory; createTempFile adds a unique
     * part between the prefix and the suffix, so names never collide. photoStage must already be
     * set, and only "before" records the path.
     */
    public final File createImageFile() throws IOException {
        // Second-level timestamp, e.g. eight date digits, an underscore and six time digits.
        String date = ViewUtils.formatCurrentDate(
                new SimpleDateFormat("yyyyMMdd_HHmmss")
        );

        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_", date, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if (photoStage.equals("before")) {
            photoPath = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Both read and write storage must be granted; one alone returns false.
     */
    public static boolean hasStoragePermissions(PHDSelfAssesment act) {
        int permission1 = androidx.core.content.ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = androidx.core.content.ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes only show a toast on denial; a grant does not resume the action, so
        // the user has to tap the source button again.
        switch (requestCode) {
            case 1: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                            this,
                            "Permission Denied",
                            Toast.LENGTH_SHORT
                    ).show();
                }

                break;
            }
            case 2: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                            this,
                            "Permission Denied",
                            Toast.LENGTH_SHORT
                    ).show();
                }

                break;
            }
        }
    }

    /**
     * Stores the stage first so createImageFile records photoPath. Nothing happens when no app can
     * handle the capture intent.
     */
    public static void openCamera(PHDSelfAssesment act, String stage) {
        act.photoStage = stage;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            File photoFile = null;
            // A failure to create the file is swallowed; photoFile stays null and the camera is
            // not opened.
            try {
                photoFile = act.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app;
                // EXTRA_OUTPUT makes the camera write the full image to this file, and the result
                // returns under code 102.
                Uri photoURI = FileProvider.getUriForFile(act,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                act.startActivityForResult(intent, 102);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileOutputStream out = null;
        File generatedImageFile = null;
        // Gallery result: reads the picked image's file path from the DATA column, copies the file
        // into a new temp file, writes a scaled JPEG of it into the DateFormatter folder under the
        // same name, then uploads that copy.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String fileLoc;
                try {
                    // A null cursor, a missing column or an unreadable path throws here, and the
                    // outer catch turns it into the "Gambar gagal diproses" alert.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    fileLoc = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // mkdir creates only the last directory level; the parentFile.mkdirs() call below
                // covers a missing parent chain.
                File split = new File(DateFormatter.getFolderPath());
                if (!split.exists()) {
                    split.mkdir();
                }
                File fileFrom = new File(fileLoc);
                File fileTo = createImageFile();
                // The copy is made only when the source exists; both channels are closed in
                // finally even if the transfer fails.
                if (fileFrom.exists()) {
                    FileChannel sourceChannel = new FileInputStream(fileFrom).getChannel();
                    FileChannel targetChannel = null;
                    try {
                        targetChannel = new FileOutputStream(fileTo).getChannel();
                        if (targetChannel != null && sourceChannel != null) {
                            // Copies the whole source, from position 0 for sourceChannel.size()
                            // bytes.
                            targetChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
                        }
                    } finally {
                        if (sourceChannel != null) {
                            sourceChannel.close();
                        }
                        if (targetChannel != null) {
                            targetChannel.close();
                        }
                    }
                }
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                String folderStr = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The scaled copy goes into the DateFormatter folder with the temp file's name, so
                // each pick yields a matching pair of files.
                String absolutePath = split.getAbsolutePath() + File.separator + fileTo.getName();
                File file = new File(absolutePath);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    out = new FileOutputStream(absolutePath);
                    // The temp copy is decoded through decodeScaledBitmap with 640 and 480, then
                    // compressed as JPEG at quality 50.
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(fileTo, 640, 480);
                    bitmap.compress(compressFormat, 50, out);
                }finally {
                    if (out != null) {
                        // Runs even if decoding or compression throws, so the stream is always
                        // flushed and closed once opened.
                        out.flush();
                        out.close();
                    }
                }
                generatedImageFile = new File(absolutePath);
                // Only the "before" stage points photoPath at the scaled copy and uploads it.
                if (photoStage.equals("before")) {
                    photoPath = generatedImageFile.getAbsolutePath();
                    doUpload(photoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Gambar gagal diproses. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
            }
        }
        else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Cancelling the picker clears photoPath, so no stale path is shown or uploaded later.
            photoPath = null;
        }

        else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Camera result: photoPath already names the file the camera wrote through
            // EXTRA_OUTPUT, which is scaled into the DateFormatter folder the same way as a
            // gallery pick.
            File split = new File(DateFormatter.getFolderPath());
            if (!split.exists()) {
                split.mkdir();
            }
            File fileTo = null;
            if (photoStage.equals("before")) {
                fileTo = new File(photoPath);
                try {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    int quality = 50;
                    String folderStr = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String absolutePath = split.getAbsolutePath() + File.separator + fileTo.getName();
                    File file = new File(absolutePath);
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        out = new FileOutputStream(absolutePath);
                        Bitmap bitmap = DateFormatter.decodeScaledBitmap(fileTo, 640, 480);
                        bitmap.compress(compressFormat, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    generatedImageFile = new File(absolutePath);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // Only reached when the scaled copy was written, so generatedImageFile is set.
                photoPath = generatedImageFile.getAbsolutePath();
                doUpload(photoPath);
            }
        }
        else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // As with the gallery, cancelling the camera clears photoPath.
            photoPath = null;
        }
    }

    /**
     * Uploads the file at path as a multipart request together with the stored token, then on
     * success reloads the preview from photoPath as it stands when the response arrives.
     */
    public final void doUpload(String path) {
        ApiContainer.showTitledProgress(PHDSelfAssesment.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);

        // The file body is sent with the multipart/form-data media type; the helper below adds it
        // to parts under the "files" field.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        // adds the file part to the list and returns the media type of the token part
        MediaType textType = ViewUtils.addFilePart(file, "files", requestFile,parts,"text/plain");

        // The token part comes from SecurePreferences, unlike the API calls above that read it
        // from the "opage" preferences.
        RequestBody name = RequestBody.create(textType, securePrefs.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(name,parts);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Any exception while dismissing the upload progress dialog is ignored so the
                    // result is still shown.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }

                // A non-2xx response can leave the body null, which is handled as a failed upload.
                ReturnValue rs = response.body();
                // A null body, from a non-2xx response, counts as a failed upload just like a
                // false status.
                if (rs != null && rs.isStatus()) {
                    if (photoStage.equals("before")) {
                        Picasso imageLoader = Picasso.with(PHDSelfAssesment.this);
                        ViewUtils.buildRequest(
                                ViewUtils.newBuilder("file://"),
                                photoPath,
                                imageLoader,
                                R.drawable.temp_ic_add_photo,
                                R.drawable.temp_progress
                        ).into(uploadImage, null);
                    }
                }
                else {
                    ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }

                ApiContainer.showAlertPlain(PHDSelfAssesment.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a non-cancelable info dialog whose OK button first hands a non-empty extraUrl to a new
     * ModuleLauncher and then, when finishOnDismiss is true, closes the activity.
     */
    public void showInfoDialog(final String message) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PHDSelfAssesment.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (extraUrl != null && !extraUrl.equals("")) {
                    ModuleLauncher launcher = new ModuleLauncher(PHDSelfAssesment.this, extraUrl);
                }
                // finishOnDismiss is unboxed here; onCreate sets it to false, so it is non-null
                // once the activity has been created.
                if (finishOnDismiss) {
                    finish();
                }
            }
        });
        dialog.show();
    }

}
