/*
 * Shows a form for one record that either creates a new entry or handles an existing one, based on
 * the "tampil" intent extra. If "tampil" is null, the form is for a new entry. The values "myjob",
 * "myjobdua" and "review" lock different fields, show different sections and load the server photo
 * named by the "foto" extra. Location, category and activity spinners are all filled from the same
 * spinner endpoint, and each category load or selection triggers a new activity load filtered by
 * that category. A camera shot or gallery pick is copied, scaled, saved as JPEG and uploaded right
 * away; its path lives in PhotoPathBefore, which survives activity recreation. Each button runs
 * checkValidate and then showConfirmDialog, which calls one of four network methods (submit,
 * update, updatedua, updatetiga) based on tampil and the dialog text.
 */
package com.calnovik.general.mtbu.sepele.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.data.remote.api.ApiClient;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.sepele.model.ClsSpinnerSepele;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is public and shared between onCreate, the Retrofit callbacks and the
 * activity-result handlers, so a value set in one place is read later by another.
 */
public class Sepele extends AppCompatActivity {

    /**
     * The single photo slot: it shows the local file at PhotoPathBefore after an upload, or the
     * server image at fileBaseUrl + "ImageSAP/" + foto in the existing-record modes.
     */
    public ImageView imgBefore;
    public LinearLayout lnrFoto, lnrJudulFoto, lnrClosed, lnrValidasi, lnr_button_approve_reject;

    /**
     * The permission codes are matched in onRequestPermissionsResult; the REQUEST_CODE_ values are
     * matched in onActivityResult to tell a gallery pick from a camera shot.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    public SecurePreferences preferences;
    /**
     * Absolute path of the current local photo. createImageFile sets it before a capture, the
     * compressed copy replaces it after a result, and a cancelled pick or shot sets it to null. It
     * is saved in onSaveInstanceState, and submit sends its file name as the link.
     */
    public String PhotoPathBefore;
    /**
     * modeCapture is set by openCamera and openGalery and only ever holds "before" here; every
     * result and upload branch checks it against that value. The other strings hold intent extras
     * read once in onCreate.
     */
    public String modeCapture, category, activity, deskripsi, closeddesc, validasidesc, tampil, pid, foto;
    public EditText edtDeskripsi, edtCloseStatement, edtValidasi;
    public ArrayAdapter<String> dataActivity, dataLokasi, dataCatagory;
    public EditText edttglawal;
    public Spinner spn_activity, spn_category, spn_lokasi;
    public SharedPreferences pref;
    public Button btn_submit, btn_approve, btn_reject;
    public View datePick1;
    public Calendar myCalendar;
    /**
     * Date sent with a new entry in yyyyMMdd form. onCreate sets it to today and updateLabel
     * replaces it after a date is picked.
     */
    public String tanggalFormat;
    public RelativeLayout rel_pilih_unit;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele);
        preferences = new SecurePreferences(this);

        lnrClosed = findViewById(R.id.lnr_closed);
        lnrValidasi = findViewById(R.id.lnr_validasi);
        lnrJudulFoto = findViewById(R.id.lnr_judul_foto);
        lnrFoto = findViewById(R.id.lnr_foto);
        lnr_button_approve_reject = findViewById(R.id.lnr_button_approve_reject);

        // Each getStringExtra returns null for a missing key. A new entry is opened without these
        // extras, which is why tampil being null marks that mode throughout the class.
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        category = intent.getStringExtra("category");

        try {
            activity = intent.getStringExtra("activity");
        } catch (Exception ex) {

        }

        deskripsi = "";
        deskripsi = intent.getStringExtra("deskripsi");

        tampil = "";
        foto = "";
        tampil = intent.getStringExtra("tampil");

        // setupActionBar picks its title from tampil, so it has to run after tampil has been read
        // from the intent.
        setupActionBar();


        foto = intent.getStringExtra("foto");
        closeddesc = intent.getStringExtra("closeddesc");
        validasidesc = intent.getStringExtra("validasidesc");

        // The "opage" preferences supply the "token" sent with the spinner, submit and update
        // calls. An empty string is sent if no token is stored. doUpload instead reads its token
        // from the SecurePreferences instance.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        spn_lokasi = findViewById(R.id.spn_lokasi);
        spn_activity = findViewById(R.id.spn_activity);
        spn_category = findViewById(R.id.spn_category);
        edtDeskripsi = findViewById(R.id.edt_desk);
        edtCloseStatement = findViewById(R.id.edt_closed);
        edtValidasi = findViewById(R.id.edtValidasi);
        // Today's date is the default, so a new entry submitted without touching the date picker
        // is sent with the current day.
        tanggalFormat = ViewUtils.formatNowString("yyyyMMdd");

        edttglawal = findViewById(R.id.edttglawal);
        // The first text uses a numeric month, as in 05-03 style. After a pick, updateLabel writes
        // a three-letter month instead, so the field's format changes once the user chooses a
        // date.
        String dateFormat = "dd-MM-yyyy";
        String date = ViewUtils.formatNowString(dateFormat);
        edttglawal.setText(date);
        datePick1 = findViewById(R.id.datePick1);
        // In the three existing-record modes the date trigger is hidden, so the stored date cannot
        // be changed from this screen.
        if (tampil != null && (tampil.equals("myjob") || (tampil.equals("myjobdua") || (tampil.equals("review"))))){
            datePick1.setVisibility(View.GONE);
        }
        // myCalendar holds the picked date between dialog openings: it seeds the dialog's starting
        // values and is what updateLabel formats.
        myCalendar = Calendar.getInstance();
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on myCalendar's current year, month and day. The listener
                // writes the chosen values back and then refreshes both the label and
                // tanggalFormat through updateLabel.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        Sepele.this, R.style.DatePickerTheme,  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel();
                    }

                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });

        edtDeskripsi.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtCloseStatement.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // onRestoreInstanceState runs after onCreate in the Android lifecycle, so PhotoPathBefore
        // is still null here even after recreation. This first request therefore depends on how
        // buildRequest handles a null path with the add-photo and progress drawables.
        imgBefore = findViewById(R.id.imgBefore);

        Picasso loader = Picasso.with(this);
        ViewUtils.buildRequest(
                ViewUtils.newBuilder("file://"),
                PhotoPathBefore,
                loader,
                R.drawable.temp_ic_add_photo,
                R.drawable.temp_progress)
                .into(imgBefore, null);

        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In the existing-record modes the photo cannot be replaced; tapping it opens the
                // server copy in WebViewActivity using the same URL form that the image loads use.
                if(tampil != null && (tampil.equals("myjob") || (tampil.equals("myjobdua") || (tampil.equals("review"))))){
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    try {
                        intent.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" + foto);
                        startActivity(intent);

                    } catch (Exception ii) {

                    }


                } else {
                    // In new-entry mode a tap opens a chooser dialog; its close view dismisses it,
                    // and its camera and gallery views start a capture.
                    Dialog dialog = new Dialog(Sepele.this);
                    ImageView imageView = (ImageView) ViewUtils.setupDialog(
                            dialog,
                            false,
                            R.layout.window_photo_fl,
                            R.id.close);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Up to API level 32 (S_V2), camera and external-storage write access
                            // are requested together; on newer levels only the camera is
                            // requested. In both cases the camera opens and the dialog closes only
                            // when request returns true, otherwise the chooser stays open.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(
                                        Sepele.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                if (requester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    openCamera("before");
                                    dialog.dismiss();
                                }
                            } else {
                                PermissionRequester requester = new PermissionRequester(
                                        Sepele.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengambil file Lampiran",
                                        false);
                                if (requester.request(new String[]{Manifest.permission.CAMERA})) {
                                    openCamera("before");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });

                    dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(
                                        Sepele.this,
                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                if (requester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    openGalery("before");
                                    dialog.dismiss();
                                }

                            } else {
                                // On API levels above S_V2 the gallery is opened without any
                                // permission request.
                                openGalery("before");
                                dialog.dismiss();
                            }
                        }
                    });

                    dialog.show();

                }
            }
        });


        // Review mode fills all three text fields from the extras and loads the server photo. For
        // a new entry tampil is null, so the first equals throws a NullPointerException, the outer
        // catch absorbs it, and the whole block is skipped.
        try{
            if (tampil.equals("review")) {
                try {
                    edtDeskripsi.setText(deskripsi);
                } catch (Exception u){
                }
            }

            if (tampil.equals("review")) {
                try {
                    edtCloseStatement.setText(closeddesc);
                } catch (Exception u){
                }
            }

            if (tampil.equals("review")) {
                try {
                    edtValidasi.setText(validasidesc);
                } catch (Exception u){

                }
            }

            if (tampil.equals("review")) {
                try {
                    String url = "";
                    url = ApiUrls.fileBaseUrl + "ImageSAP/" + foto;
                    // The error drawable is shown if the server image cannot be loaded, and the
                    // progress drawable is shown while it loads.
                    Picasso imageLoader = Picasso.with(this);
                    RequestCreator
                            request =
                            imageLoader.load(ApiUrls.fileBaseUrl +"ImageSAP/"+ foto);
                    request.error(R.drawable.temp_ic_error);
                    request.placeholder(R.drawable.temp_progress);
                    request.into(imgBefore, null);
                } catch (Exception ii) {
                    ii.printStackTrace();
                }
            }

        }catch (Exception u) {
        }

        btn_submit = findViewById(R.id.btn_submit);
        btn_approve = findViewById(R.id.btn_approve);
        btn_reject = findViewById(R.id.btn_reject);
        // All three buttons go through checkValidate first, so no dialog or request happens while
        // a required field is empty.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }

            }
        });

        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }

            }
        });

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidate()) {
                    // This message contains "reject", and showConfirmDialog uses that substring to
                    // send the reject path to updatetiga. Rewording the text without it would
                    // route a reject to update or updatedua instead.
                    showConfirmDialog("Apakah anda yakin ingin me reject data ini?");
                }

            }
        });

        // The photo title and photo sections are visible in every existing-record mode and hidden
        // for a new entry.
        if(tampil != null){
            lnrJudulFoto.setVisibility(View.VISIBLE);
            lnrFoto.setVisibility(View.VISIBLE);
            // In "myjob" the close statement section appears and stays editable, while the
            // description is locked.
            if (tampil.equals("myjob")) {
                lnrClosed.setVisibility(View.VISIBLE);
                datePick1.setClickable(false);
                edtDeskripsi.setClickable(false);
                edtDeskripsi.setEnabled(false);

            } else if (tampil.equals("myjobdua")) {
                lnrValidasi.setVisibility(View.VISIBLE);
                lnrClosed.setVisibility(View.VISIBLE);
                datePick1.setClickable(false);
                edtDeskripsi.setClickable(false);
                edtDeskripsi.setEnabled(false);
                edtCloseStatement.setClickable(false);
                edtCloseStatement.setEnabled(false);
            } else if (tampil.equals("review")) {
                lnrValidasi.setVisibility(View.VISIBLE);
                lnrClosed.setVisibility(View.VISIBLE);
                datePick1.setClickable(false);
                edtDeskripsi.setClickable(false);
                edtDeskripsi.setEnabled(false);
                edtValidasi.setClickable(false);
                edtValidasi.setEnabled(false);
                edtCloseStatement.setClickable(false);
                edtCloseStatement.setEnabled(false);
                btn_submit.setVisibility(View.GONE);
            }
        } else{
            lnrClosed.setVisibility(View.GONE);
            lnrJudulFoto.setVisibility(View.GONE);
            lnrFoto.setVisibility(View.GONE);
        }
        // Both calls are asynchronous and can finish in either order. getSpinnerCatagory also
        // starts getSpinnerActivity, because activity rows are filtered by the selected category.
        getSpinnerLokasi();
        getSpinnerCatagory();

    }

    /**
     * The label uses Locale.US so the three-letter month is always English. Calendar months are
     * zero-based, so a dialog month of 2 formats as "Mar" in the label and "03" in tanggalFormat.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edttglawal.setText(sdf.format(myCalendar.getTime()));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd",
                Locale.US);
        tanggalFormat = sdf2.format(myCalendar.getTime());
    }

    /**
     * Checks description, then location, then activity, and returns the message for the first
     * check that fails. It returns "" when all pass.
     */
    private String checkMandatory() {
        String message = "";
        if (ViewUtils.isEditTextEmpty(edtDeskripsi)) {
            message = "Please enter Deskripsi";
            return message;
        } else if (spn_lokasi.getSelectedItem().equals("- Pilih Pit -")) {
            message = "Please What?";
            return message;
        } else if (spn_activity.getSelectedItem().equals("- Pilih Pit -")) {
            message = "Please tahw?";
            return message;
        }


        return "";
    }

    /**
     * Checks fields by mode. Any existing-record mode, review included, needs a non-empty close
     * statement, and "myjobdua" also needs a validation text. A new entry needs a description and
     * a selected item in all three spinners; a spinner has no selection while its list is empty or
     * has not loaded yet. Each failure shows its message and returns false.
     */
    private boolean checkValidate() {
        if(tampil != null){
            if (ViewUtils.isEditTextEmpty(edtCloseStatement)) {
                showDialogIfo("Silakan isi Close Statement terlebih dahulu !");
                return false;

            } else if (tampil.equals("myjobdua") && ViewUtils.isEditTextEmpty(edtValidasi)) {
                showDialogIfo("Silakan isi Validasi terlebih dahulu !");
                return false;

            } else {
                return true;
            }
        } else{
            if (ViewUtils.isEditTextEmpty(edtDeskripsi)) {
                showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;

            } else if (spn_activity.getSelectedItem() == null || spn_category.getSelectedItem() == null || spn_lokasi.getSelectedItem() == null) {
                showDialogIfo("Silakan pilih Lokasi, Kategori dan Aktivitas terlebih dahulu !");
                return false;

            } else {
                return true;
            }
        }

    }

    /**
     * Builds the location list from each row's district, keeping the first occurrence of each
     * value in server order without sorting. For example, districts A, B, A give [A, B]. An empty
     * list leaves the spinner without an adapter, so checkValidate then blocks a new entry. A null
     * body makes size throw, and the catch logs it.
     */
    private void getSpinnerLokasi() {
        Call<List<ClsSpinnerSepele>> call2 =  ApiContainer
                .createAuthService()
                .getSepeleSpinner(pref.getString("token",""));
        call2.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call,
                                   Response<List<ClsSpinnerSepele>> response) {
                if(response.isSuccessful()){
                    List<ClsSpinnerSepele> archiveList = response.body();
                    try {
                        List<String> categories = new ArrayList<String>();
                        // Non-success responses and network failures leave the spinner unchanged,
                        // with no message shown to the user.
                        if (archiveList.size() > 0) {
                            for (ClsSpinnerSepele pr : archiveList) {
                                if (!categories.contains(pr.getDistrict())) {
                                    categories.add(pr.getDistrict());
                                }
                            }
                            dataLokasi = new ArrayAdapter<String>(
                                    Sepele.this,
                                    R.layout.temp_item_spinner3,
                                    categories);
                            dataLokasi.setDropDownViewResource(
                                    R.layout.temp_spinner_dropdown_item);
                            spn_lokasi.setAdapter(dataLokasi);
                            spn_lokasi.setOnItemSelectedListener(
                                    new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView,
                                                                   View view, int i, long l) {

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                        }

                    } catch (Exception t) {

                        ViewUtils.logDebugException(t, "error");

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {


            }
        });
    }

    /**
     * Builds a sorted list of distinct categories from the same endpoint. It then either locks the
     * spinners and preselects the category extra for an existing record, or loads activities
     * directly for a new entry. Finally it registers the listener that reloads activities on every
     * later selection.
     */
    private void getSpinnerCatagory() {
        Call<List<ClsSpinnerSepele>> call2 =  ApiContainer
                .createAuthService()
                .getSepeleSpinner(pref.getString("token",""));
        call2.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call,
                                   Response<List<ClsSpinnerSepele>> response) {
                if(response.isSuccessful()){
                    List<ClsSpinnerSepele> archiveList = response.body();

                    try {

                        List<String> categories = new ArrayList<String>();
                        if (archiveList.size() > 0) {
                            for (ClsSpinnerSepele pr : archiveList) {
                                if (!categories.contains(pr.getCatagory())) {
                                    categories.add(pr.getCatagory());
                                }
                            }
                            Collections.sort(categories);
                            dataCatagory = new ArrayAdapter<String>(
                                    Sepele.this,
                                    R.layout.temp_item_spinner3,
                                    categories);
                            dataCatagory.setDropDownViewResource(
                                    R.layout.temp_spinner_dropdown_item);
                            spn_category.setAdapter(dataCatagory);

                            // The three existing-record branches apply the same locking and
                            // selection. They differ only in which text they fill: "myjob" fills
                            // the description, "myjobdua" fills the description and the close
                            // statement, and "review" fills neither here because onCreate already
                            // did.
                            if(tampil != null) {
                                if (tampil.equals("myjob")) {
                                    edtDeskripsi.setText(deskripsi);
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);
                                    // The category is selected by its position in the sorted list,
                                    // so the activity filter in getSpinnerActivity sees it. Only
                                    // "SECURITY", "LAUNDRY" and "MESS" are matched; for any other
                                    // value this branch neither selects nor loads activities.
                                    if(category.equals("SECURITY")){
                                        spn_category.setSelection(categories.indexOf("SECURITY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("LAUNDRY")){
                                        spn_category.setSelection(categories.indexOf("LAUNDRY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("MESS")){
                                        spn_category.setSelection(categories.indexOf("MESS"));
                                        getSpinnerActivity();
                                    }
                                    // The server photo is loaded again here, after the spinners
                                    // are populated, with the same error and placeholder drawables
                                    // as in onCreate.
                                    try {
                                        String url = "";
                                        url = ApiUrls.fileBaseUrl + "ImageSAP/" + foto;
                                        Picasso imageLoader = Picasso.with(Sepele.this);
                                        RequestCreator request =
                                                imageLoader.load(
                                                        ApiUrls.fileBaseUrl +"ImageSAP/"+ foto);
                                        request.error(R.drawable.temp_ic_error);
                                        request.placeholder(R.drawable.temp_progress);
                                        request.into(imgBefore, null);
                                    } catch (Exception ii) {
                                        ii.printStackTrace();
                                    }
                                } else if (tampil.equals("myjobdua")) {
                                    edtDeskripsi.setText(deskripsi);
                                    edtCloseStatement.setText(closeddesc);
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    if(category.equals("SECURITY")){
                                        spn_category.setSelection(categories.indexOf("SECURITY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("LAUNDRY")){
                                        spn_category.setSelection(categories.indexOf("LAUNDRY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("MESS")){
                                        spn_category.setSelection(categories.indexOf("MESS"));
                                        getSpinnerActivity();
                                    }
                                    try {
                                        String url = "";
                                        url = ApiUrls.fileBaseUrl + "ImageSAP/" + foto;
                                        Picasso imageLoader = Picasso.with(Sepele.this);
                                        RequestCreator request =
                                                imageLoader.load(
                                                        ApiUrls.fileBaseUrl +"ImageSAP/"+ foto);
                                        request.error(R.drawable.temp_ic_error);
                                        request.placeholder(R.drawable.temp_progress);
                                        request.into(imgBefore, null);
                                    } catch (Exception ii) {
                                        ii.printStackTrace();
                                    }

                                }else if (tampil.equals("review")) {
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    if(category.equals("SECURITY")){
                                        spn_category.setSelection(categories.indexOf("SECURITY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("LAUNDRY")){
                                        spn_category.setSelection(categories.indexOf("LAUNDRY"));
                                        getSpinnerActivity();
                                    } else if (category.equals("MESS")){
                                        spn_category.setSelection(categories.indexOf("MESS"));
                                        getSpinnerActivity();
                                    }
                                    try {
                                        String url = "";
                                        url = ApiUrls.fileBaseUrl + "ImageSAP/" + foto;
                                        Picasso imageLoader = Picasso.with(Sepele.this);
                                        RequestCreator request =
                                                imageLoader.load(
                                                        ApiUrls.fileBaseUrl +"ImageSAP/"+ foto);
                                        request.error(R.drawable.temp_ic_error);
                                        request.placeholder(R.drawable.temp_progress);
                                        request.into(imgBefore, null);
                                    } catch (Exception ii) {
                                        ii.printStackTrace();
                                    }
                                }
                            } else {
                                // A new entry loads activities for whichever category the spinner
                                // shows first after setAdapter.
                                getSpinnerActivity();
                            }


                            // Each selection change fetches the full list again and rebuilds the
                            // activity spinner for the newly selected category.
                            spn_category.setOnItemSelectedListener(
                                    new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView,
                                                                   View view, int i, long l) {

                                            getSpinnerActivity();

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                        }

                    } catch (Exception t) {

                        ViewUtils.logDebugException(t, "error");

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {


            }
        });
    }


    /**
     * Re-fetches all rows and keeps the distinct activities whose category equals the current
     * category text, then sorts them. For example, rows (SECURITY, X), (SECURITY, X), (MESS, Y)
     * with SECURITY selected give [X]. If no category is selected yet, getSelectedItem returns
     * null, the call on it throws, and the catch logs it.
     */
    private void getSpinnerActivity() {
        Call<List<ClsSpinnerSepele>> call2 =  ApiContainer
                .createAuthService()
                .getSepeleSpinner(pref.getString("token",""));
        call2.enqueue(new Callback<List<ClsSpinnerSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerSepele>> call,
                                   Response<List<ClsSpinnerSepele>> response) {
                if(response.isSuccessful()){
                    List<ClsSpinnerSepele> archiveList = response.body();

                    try {

                        List<String> categories = new ArrayList<String>();
                        if (archiveList.size() > 0) {
                            for (ClsSpinnerSepele pr : archiveList) {
                                if (!categories.contains(pr.getActivity()) && pr.getCatagory().equals(spn_category.getSelectedItem().toString())) {
                                    categories.add(pr.getActivity());
                                }
                            }
                            Collections.sort(categories);
                            dataActivity = new ArrayAdapter<String>(
                                    Sepele.this,
                                    R.layout.temp_item_spinner3,
                                    categories);
                            dataActivity.setDropDownViewResource(
                                    R.layout.temp_spinner_dropdown_item);
                            spn_activity.setAdapter(dataActivity);

                            try {
                                // indexOf returns -1 when the activity extra is null (a new entry)
                                // or not in the filtered list. The surrounding try absorbs
                                // anything setSelection throws for that value.
                                spn_activity.setSelection(categories.indexOf(activity));
                            } catch (Exception kl) {

                            }
                            spn_lokasi.setOnItemSelectedListener(
                                    new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView,
                                                                   View view, int i, long l) {

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                        }

                    } catch (Exception t) {

                        ViewUtils.logDebugException(t, "error");

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerSepele>> call, Throwable t) {


            }
        });
    }

    /**
     * modeCapture must be stored before createImageFile runs, because that method reads it to
     * decide whether to record PhotoPathBefore. Nothing happens if no camera app can handle the
     * intent or if the file cannot be created.
     */
    private void openCamera(String modeCapture) {
        this.modeCapture = modeCapture;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The FileProvider authority must match a provider declared in the app manifest,
                // or getUriForFile throws. The camera app writes the full image into this URI
                // rather than returning it in the result intent, which is why onActivityResult
                // reads PhotoPathBefore instead of the result data.
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * The picked image comes back as a content URI in data.getData(), which onActivityResult
     * resolves to a file path or copies directly.
     */
    private void openGalery(String modeCapture) {
        this.modeCapture = modeCapture;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }

    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(
                this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA
        );
    }

    /**
     * Reports whether external-storage read access is currently granted.
     */
    private boolean checkPermissionGalery() {
        int result = ContextCompat.checkSelfPermission
                (this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA
        );
    }

    /**
     * Returns true only when both camera and external-storage write access are granted.
     */
    private boolean checkPermissionCameraStorage() {
        int result = ContextCompat.checkSelfPermission
                (this, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result2 ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns without creating dst if src does not exist. Otherwise it copies the whole source in
     * one transferFrom call starting at position 0. If either channel is null, nothing is copied
     * but both are still closed. The nested finally closes the output even if closing the input
     * throws.
     */
    private void copyFile(File src, File dst) throws IOException {

        if(!src.exists()) {
            return;
        }
        FileChannel inChannel = ViewUtils.openInputChannel(src);
        FileChannel outChannel = null;
        try {
            outChannel = ViewUtils.openOutputChannel(dst);
            if(outChannel != null && inChannel != null)
                outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            try {
                if(inChannel != null)
                    inChannel.close();
            } finally {
                if(outChannel != null)
                    outChannel.close();
            }
        }
    }

    /**
     * Streams the content in 8192-byte chunks until read returns -1. If the resolver gives no
     * stream, it returns early, and dst keeps whatever it already held; from onActivityResult that
     * is the empty file made by createTempFile.
     */
    private void copyUri(Uri src, File dst) throws IOException {
        InputStream in = getContentResolver().openInputStream(src);
        if (in == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * The name is "FOLLOWUP_FATIGUE_" plus a yyyyMMdd_HHmmss timestamp plus "_". createTempFile
     * then appends its own unique digits and ".jpg", so two captures in the same second still get
     * separate files. If getExternalFilesDir returns null, createTempFile falls back to the system
     * temporary directory.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String imageFileName = ViewUtils.concatThree(
                "FOLLOWUP_FATIGUE_",
                ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")),
                "_");

        File storageDir = null;
        storageDir = Sepele.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember where the captured photo is written
        if (this.modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * There are four cases: a successful gallery pick, a cancelled pick, a successful camera shot,
     * and a cancelled shot. Both successful cases end with a scaled JPEG in the photo directory
     * being uploaded, and both cancel cases clear PhotoPathBefore.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_GALERY &&
                resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                // The DATA column gives a filesystem path when the provider exposes one. When it
                // is null, the URI is copied through the content resolver instead.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // mkdir creates only the last directory level. The parent.mkdirs call further down
                // creates any missing levels before the output file is opened.
                File tFile = new File(app.util.DateFormatter.getPhotoDirectory());
                if (!tFile.exists()) {
                    tFile.mkdir();
                }

                // createImageFile also points PhotoPathBefore at this unscaled copy in the app
                // pictures directory. The path of the scaled file replaces it further down.
                File target = createImageFile();
                if (picturePath != null) {
                    File sFile = new File(picturePath);
                    copyFile(sFile, target);
                } else {
                    copyUri(selectedImage, target);
                }
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String fileName = getCacheDir().getPath() + File.separator + "images";
                compressFormat = Bitmap.CompressFormat.JPEG;
                // The output keeps the target's generated name but is placed in the photo
                // directory, so the unscaled copy and the scaled file share a name in different
                // folders.
                fileName = tFile.getAbsolutePath() + File.separator + target.getName();
                File file = new File(fileName);
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                OutputStream out = null;
                try {
                    out = new FileOutputStream(fileName);
                    // The file and 640 by 480 are passed to resizeBitmap, and the result is
                    // written as JPEG at quality 50 on Bitmap.compress's 0 to 100 scale.
                    int width = 640;
                    int height = 480;
                    int quality = 50;
                    Bitmap imageScaled = app.auth.account.DateFormatter.resizeBitmap(target, width, height);
                    imageScaled.compress(compressFormat, quality, out);
                } finally {
                    // Flush and close run in finally, so the stream is released even if scaling or
                    // compression throws. The outer catch then prints the error and skips the
                    // upload.
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                File newResult = new File(fileName);
                // Only the "before" mode uploads. The uploaded file is the scaled one, and submit
                // later sends its name.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = newResult.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY &&
                resultCode == RESULT_CANCELED) {
            PhotoPathBefore = null;
        } else if (requestCode == REQUEST_CODE_CAMERA &&
                resultCode == RESULT_OK){
            // For a camera result, PhotoPathBefore already names the file the camera wrote, set by
            // createImageFile before launch or restored from saved state if the activity was
            // recreated.
            File appDir = new File(app.util.DateFormatter.getPhotoDirectory());
            if(!appDir.exists()) {
                appDir.mkdir();
            }
            if (modeCapture.equals("before")) {
                File original = new File(PhotoPathBefore);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File compressed = null;
                try {
                    String fileName = getCacheDir().getPath() + File.separator + "images";
                    compressFormat = Bitmap.CompressFormat.JPEG;
                    // The compressed copy goes into the photo directory under the original file's
                    // name, using the same 640, 480 and quality 50 values as the gallery path.
                    fileName = appDir.getAbsolutePath() + File.separator + original.getName();
                    File file = new File(fileName);
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(fileName);
                        int width = 640;
                        int height = 480;
                        int quality = 50;
                        Bitmap imageScaled = app.auth.account.DateFormatter.resizeBitmap(original, width, height);
                        imageScaled.compress(compressFormat, quality, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    compressed = new File(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the method returns before any upload, and PhotoPathBefore
                    // still points at the uncompressed camera file.
                    return;
                }

                PhotoPathBefore = compressed.getAbsolutePath();
                doUpload(PhotoPathBefore);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA &&
                resultCode == RESULT_CANCELED) {
            PhotoPathBefore = null;
        }
    }

    /**
     * A denial only shows a toast, and a grant does nothing further. The user has to tap camera or
     * gallery again after granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The camera app can cause this activity to be destroyed while it runs. Saving the path and
     * mode lets the camera branch of onActivityResult find the file the camera wrote.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture",modeCapture);
    }

    /**
     * This runs after onCreate, so the restored values replace the null field state before any
     * pending activity result is delivered.
     */
    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Sends the file as a multipart part named "files" plus the SecurePreferences token as a
     * plain-text body, showing a titled progress dialog meanwhile. Both callbacks dismiss it
     * through secondaryProgress inside a try, so a missing dialog does not stop the rest of the
     * callback.
     */
    private void doUpload(String path) {
        ApiContainer.showTitledProgress(
                this,
                "Mohon tunggu",
                "Mengupload gambar...");

        File file = new File(path);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");

        RequestBody descriptionBody = RequestBody.create(textType, preferences.getString("token"));

        Call<ReturnValue> call =
                ApiClient
                        .getUploadService()
                        .PostImageSAPNew(descriptionBody, parts);
        call.enqueue(new Callback<ReturnValue>() {

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                ReturnValue rv = response.body();
                // Only a body whose status is true refreshes imgBefore from the local file. A null
                // body or a false status shows the upload-failed alert instead.
                if (rv != null && rv.isStatus()) {
                    if (modeCapture.equals("before")) {
                        Picasso loader = Picasso.with(Sepele.this);
                        ViewUtils.buildRequest(
                                ViewUtils.newBuilder("file://"),
                                PhotoPathBefore,
                                loader,
                                R.drawable.temp_ic_add_photo,
                                R.drawable.temp_progress)
                                .into(imgBefore, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(
                            Sepele.this,
                            "Info",
                            "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                ApiContainer.showAlertPlain(
                        Sepele.this,
                        "Info",
                        "Gagal terhubung ke server",
                        com.calnovik.onepama.R.drawable.ic_info);
            }


        });
    }

    /**
     * Creates a new record with status "OPEN" and fresh random UUIDs for both pid and wo_number.
     * Activity, category and location come from the spinners, which checkValidate has already
     * checked for null. The date comes from tanggalFormat, and the photo link is the file name
     * taken from PhotoPathBefore.
     */
    private void submit() {
        ClsSepele hv = new ClsSepele();
        hv.setStatus("OPEN");
        hv.setPid(java.util.UUID.randomUUID().toString());
        hv.setWo_number(java.util.UUID.randomUUID().toString());

        hv.setActivity(spn_activity.getSelectedItem().toString());
        hv.setCatagory(spn_category.getSelectedItem().toString());
        hv.setLokasi(spn_lokasi.getSelectedItem().toString());
        hv.setDeskripsi(edtDeskripsi.getText().toString());
        hv.setTanggal(tanggalFormat);
        hv.setClosedesc(edtCloseStatement.getText().toString());
      
        hv.setLink(ApiContainer.getFileName(PhotoPathBefore));

        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The progress bar is looked up after show, because the dialog's views are only created
        // once it is shown.
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer
                .createAuthService()
                .doSubmitDataForSepele(pref.getString("token",""),hv);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    ReturnValue
                            rv =
                            response.body();
                    // A null body, which includes non-success HTTP responses, gets the generic
                    // system-error message. Otherwise status decides between the success dialog,
                    // which closes the screen, and an info dialog showing the server's remarks.
                    if (rv == null) {
                        showDialogIfo(
                                "Maaf ada kendala pada sistem."
                                        +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (rv.isStatus()) {
                        SuccesDialog(rv.getRemarks());
                    } else {
                        showDialogIfo(rv.getRemarks());
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo(
                            "Maaf ada kendala pada sistem."
                                    +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            });
        } catch (Exception ex) {

        }

    }

    /**
     * Used for "myjob" approval: sends the existing pid and the close statement, with pid also
     * passed as a separate argument to UpdateDataForSepele. Responses are handled the same way as
     * in submit.
     */
    private void update() {
        ClsSepele hv = new ClsSepele();
        hv.setPid(pid);
        hv.setClosedesc(edtCloseStatement.getText().toString());

        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer
                .createAuthService()
                .UpdateDataForSepele(pref.getString("token",""),hv,pid);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    ReturnValue
                            rv =
                            response.body();
                    if (rv == null) {
                        showDialogIfo(
                                "Maaf ada kendala pada sistem."
                                        +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (rv.isStatus()) {
                        SuccesDialog(rv.getRemarks());
                    } else {
                        showDialogIfo(rv.getRemarks());
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo(
                            "Maaf ada kendala pada sistem."
                                    +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            });
        } catch (Exception ex) {

        }

    }


    /**
     * Used when approving in any existing-record mode other than "myjob", so for both "myjobdua"
     * and "review". It sends only the pid and the validation text.
     */
    private void updatedua() {
        ClsSepele hv = new ClsSepele();
        hv.setPid(pid);
        hv.setValidasidesc(edtValidasi.getText().toString());

        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer
                .createAuthService()
                .updateSepeleDua(pref.getString("token",""),hv,pid);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    ReturnValue
                            rv =
                            response.body();
                    if (rv == null) {
                        showDialogIfo(
                                "Maaf ada kendala pada sistem."
                                        +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (rv.isStatus()) {
                        SuccesDialog(rv.getRemarks());
                    } else {
                        showDialogIfo(rv.getRemarks());
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo(
                            "Maaf ada kendala pada sistem."
                                    +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            });
        } catch (Exception ex) {

        }

    }


    /**
     * The reject path for every existing-record mode: it sends the pid with both the close
     * statement and the validation text to doUpdateDataForSepele.
     */
    private void updatetiga() {
        ClsSepele hv = new ClsSepele();
        hv.setPid(pid);
        hv.setClosedesc(edtCloseStatement.getText().toString());
        hv.setValidasidesc(edtValidasi.getText().toString());

        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer
                .createAuthService()
                .doUpdateDataForSepele(pref.getString("token",""),hv,pid);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    ReturnValue
                            rv =
                            response.body();
                    if (rv == null) {
                        showDialogIfo(
                                "Maaf ada kendala pada sistem."
                                        +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (rv.isStatus()) {
                        SuccesDialog(rv.getRemarks());
                    } else {
                        showDialogIfo(rv.getRemarks());
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo(
                            "Maaf ada kendala pada sistem."
                                    +" Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            });
        } catch (Exception ex) {

        }

    }

    /**
     * The dialog cannot be cancelled, and its Ok button finishes the activity, so a successful
     * call always returns the user to the previous screen.
     */
    public void SuccesDialog(String a){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(
                Sepele.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(a);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Ok only dismisses the dialog, leaving the form as it was so the user can correct it and
     * retry.
     */
    public void showDialogIfo(String a) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(
                Sepele.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(a);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * On Yes, the request depends on the mode and the message. A null tampil calls submit.
     * Otherwise a message containing "reject" calls updatetiga, "myjob" calls update, and any
     * other mode calls updatedua. No does nothing.
     */
    public void showConfirmDialog(String a) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(
                Sepele.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(a);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ClsSepele hv = new ClsSepele();
                 if(tampil != null) {
                     if(a.contains("reject")) {
                         updatetiga();
                     } else {
                         if (tampil.equals("myjob")) {
                             update();
                         } else  {
                             updatedua();
                         }
                     }
                } else {
                    submit();
                 }
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }


    /**
     * The title follows the mode: "myjob", "myjobdua", any other non-null value, and null each get
     * their own title. The up arrow enabled here is handled in onOptionsItemSelected.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            if(tampil != null) {
                if (tampil.equals("myjob")) {
                    actionBar.setTitle("Approval SP");
                } else if (tampil.equals("myjobdua")){
                    actionBar.setTitle("Approval HCGS");
                } else {
                    actionBar.setTitle("Review Usulan");
                }

            } else {
                actionBar.setTitle("Buat Usulan");
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without confirmation, so any unsent input is lost.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
