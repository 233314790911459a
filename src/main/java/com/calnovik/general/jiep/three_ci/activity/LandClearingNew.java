/*
 * Android screen for creating or editing one land clearing inspection, storing it in the local
 * Sugar ORM table tbl_t_land_clearing and, on submit, syncing every unsynced row to the server.
 * onCreate builds the form from the first tbl_LandClearing row, which supplies comma-separated
 * option lists for the observation spinner and the three radio grids. In history mode it then
 * refills the form from the saved row whose pid came in the intent. The scores patokCount,
 * penangananCount and hasilCount feed calculatePercentage, validateForm and saveData. A submit
 * runs saveData, then syncPendingData, then uploadPhotos in batches of up to five, and finally
 * Submit, which posts the pending rows and reconciles the local table with the response.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_LandClearing;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;

import app.SessionChecker;
import app.util.ApiContainer;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.LandClearingARadioListener;
import app.lanrenex.listener.impl.LandClearingYRadioListener;
import app.lanrenex.listener.impl.LandClearingZRadioListener;
import app.lanrenex.listener.impl.LandClearingShiftSpinnerListener;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandClearingNew extends AppCompatActivity {

    /**
     * Built in onCreate, which checks at once whether the login session has expired.
     */
    public SessionChecker dataHelper;
    public TextView nrpText, namaText, distrikText;
    public EditText tanggalEdit, lokasiEdit, areaPitEdit, inspectValueEdit, remarksEdit;

    public Button submitButton, draftButton;
    public RecyclerView patokRecycler, penangananRecycler, hasilRecycler;
    public GridLayoutManager patokLayoutManager, penangananLayoutManager, hasilLayoutManager;
    public RadioAdapter patokAdapter, penangananAdapter, hasilAdapter;

    public RelativeLayout datePickLayout;
    public Spinner totalShiftSpinner, shiftSpinner, pengamatanSpinner;
    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter;
    public Calendar calendar;
    /**
     * tanggalDate is today's date as yyyy-MM-dd, taken at creation. pid identifies the row being
     * edited and is reset to empty outside history mode. mode picks insert or update in saveData
     * and must not be null, since equals is called on it. header becomes the action bar title and
     * is passed on to the history screen.
     */
    public String tanggalDate, pid, mode, header;
    public SharedPreferences prefs;
    public LinearLayout prePhotoLayout, takePhotoLayout;
    public ImageView photoImage, cancelPhotoButton;
    public ShimmerFrameLayout photoShimmer;

    public TextView photoNameText;
    /**
     * Compared against the request code in onActivityResult to tell a camera result from a gallery
     * result.
     */
    public int cameraRequestCode = 101, galleryRequestCode = 102;
    public PhotoSourceSheet photoSourceDialog;
    /**
     * localPhotoPath is the raw file from the camera or a gallery copy, and localPhotoUri is the
     * compressed copy returned by ImageSaver. photoFolder is the subfolder handed to ImageSaver
     * and PhotoDownloader and appended to the public Pictures directory in uploadPhotos. photoName
     * is the last path segment, stored in the row's photourl.
     */
    public String localPhotoPath, localPhotoUri, photoUrl, photoFolder = "/1Site/UFC/LandClearing/", photoName;
    /**
     * Backs shiftAdapter. onCreate copies the Arrays.asList result into an ArrayList, which,
     * unlike the fixed-size list from Arrays.asList, allows items to be added and removed.
     */
    public List<String> shiftOptions = new ArrayList<>();

    /**
     * historyMode 1 means the screen was opened for an existing pid. Each count holds the value
     * chosen in one radio grid, and 0 means nothing is chosen, which validateForm rejects.
     */
    public int historyMode, patokCount, penangananCount, hasilCount;
    /**
     * Filled only in history mode with the rows matching pid; the form uses the first one.
     */
    public List<tbl_t_land_clearing> savedRecords = new ArrayList<>();

    /**
     * Options for the total-shift spinner.
     */
    public String[] totalShiftValues = {"2", "3"};
    /**
     * Shift labels for a two-shift and a three-shift day; shiftOptions starts from the three-shift
     * set.
     */
    public String[] twoShiftValues = {"Shift 1", "Shift 2"};
    public String[] shiftValues = {"Shift 1", "Shift 2", "Shift 3"};

    /**
     * Queue of photo file names waiting for upload. syncPendingData appends to it, and
     * uploadPhotos sends it from the front and removes what it sent.
     */
    public List<String> pendingPhotoNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_clearing_new);
        // Restores the camera target path when the activity is recreated, so that showPhoto, run
        // after a camera result, still knows which file the camera wrote.
        if (savedInstanceState != null) {
            localPhotoPath = savedInstanceState.getString("localPhotoPath");
        }

        // Holds the auth token that uploadPhotos and Submit read under the key "token".
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        pid = intent.getStringExtra("pid");
        // A missing history extra defaults to 0, which is new-entry mode.
        historyMode = intent.getIntExtra("history", 0);
        mode = intent.getStringExtra("mode");

        String headerTitle = header;

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(headerTitle);
        }

        draftButton = findViewById(R.id.btn_draft);
        submitButton = findViewById(R.id.btn_submit);

        nrpText = findViewById(R.id.nrp);
        namaText = findViewById(R.id.nama_karyawan);
        distrikText = findViewById(R.id.distrik);

        inspectValueEdit = findViewById(R.id.edt_inspect_value);
        remarksEdit = findViewById(R.id.edt_remarks);
        lokasiEdit = findViewById(R.id.edt_lokasi);
        areaPitEdit = findViewById(R.id.edt_area_pit);

        datePickLayout = findViewById(R.id.pickTgl);
        totalShiftSpinner = findViewById(R.id.spn_total_shift);
        shiftSpinner = findViewById(R.id.spn_shift);
        tanggalEdit = findViewById(R.id.edt_tgl);
        // A new entry defaults to today; history mode overwrites this with the saved date further
        // down.
        tanggalDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tanggalEdit.setText(tanggalDate);
        pengamatanSpinner = findViewById(R.id.spn_pengamatan);

        patokRecycler = findViewById(R.id.rv_patok_boundary_clearing);
        penangananRecycler = findViewById(R.id.rv_penanganan_log);
        hasilRecycler = findViewById(R.id.rv_hasil_clearing);

        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);

        photoNameText = findViewById(R.id.tv_nama_photo);

        photoImage = findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);

        photoShimmer = findViewById(R.id.shmrf_foto);

        // The grids sit inside the page layout, so turning off nested scrolling makes them move
        // with the page instead of scrolling on their own.
        patokRecycler.setHasFixedSize(true);
        penangananRecycler.setHasFixedSize(true);
        hasilRecycler.setHasFixedSize(true);

        patokRecycler.setNestedScrollingEnabled(false);
        penangananRecycler.setNestedScrollingEnabled(false);
        hasilRecycler.setNestedScrollingEnabled(false);

        // In history mode the date and observation fields are locked. On insert, saveData uses
        // these two fields as the duplicate key. The draft button is made visible only in
        // new-entry mode; otherwise its visibility comes from the layout.
        if (historyMode == 1) {

            datePickLayout.setEnabled(false);
            datePickLayout.setClickable(false);

            pengamatanSpinner.setEnabled(false);
            pengamatanSpinner.setClickable(false);

        } else {

            datePickLayout.setEnabled(true);
            datePickLayout.setClickable(true);

            pengamatanSpinner.setEnabled(true);
            pengamatanSpinner.setClickable(true);

            draftButton.setVisibility(View.VISIBLE);

        }

        // Kept as a field so the date dialog reopens on the last chosen date.
        calendar = Calendar.getInstance();

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(LandClearingNew.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, as Calendar.MONTH is, so the values
                        // pass straight through. For example, picking 5 March gives i1 = 2, and
                        // the text becomes yyyy-03-05.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        EditText dateEdit = tanggalEdit;
                        dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

                datePickerDialog.show();
            }
        });

        // Submit and draft both validate and ask for confirmation. Submit then calls saveData with
        // is4Submit true, which saves and syncs; draft passes false, which only saves locally and
        // shows a banner.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String val = validateForm(LandClearingNew.this);
                String TextNullMessage = val;

                if (!TextUtils.isEmpty(TextNullMessage)) {
                    ApiContainer.showInfoMessage(LandClearingNew.this, TextNullMessage);
                } else {
                    ApiContainer.showConfirmDialog(
                            LandClearingNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    saveData(LandClearingNew.this, true);
                                }
                            }
                    );
                }
            }
        });

        draftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = validateForm(LandClearingNew.this);
                String TextNullMessage = val;

                if (!TextUtils.isEmpty(TextNullMessage)) {
                    ApiContainer.showInfoMessage(LandClearingNew.this, TextNullMessage);
                } else {
                    ApiContainer.showConfirmDialog(
                            LandClearingNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    saveData(LandClearingNew.this, false);
                                }
                            }
                    );
                }
            }
        });

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera branch records the path returned by CameraPicker before the result
                // arrives, because onActivityResult reads localPhotoPath for camera results. The
                // gallery branch gets its file only later, in onActivityResult.
                photoSourceDialog = new PhotoSourceSheet(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoSourceDialog.dismiss();
                                localPhotoPath = new CameraPicker().takePicture(
                                        LandClearingNew.this,
                                        cameraRequestCode
                                );
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoSourceDialog.dismiss();
                                GalleryHelper galleryHelper = new GalleryHelper();
                                galleryHelper.openGallery(LandClearingNew.this, galleryRequestCode);
                            }
                        }
                );
                photoSourceDialog.show(getSupportFragmentManager(), photoSourceDialog.getTag());
            }
        });

        cancelPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes both the raw and the compressed file. Clearing photoName makes
                // validateForm ask for a photo again and makes saveData store an empty photourl.
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    new File(localPhotoPath).delete();
                }

                if (!TextUtils.isEmpty(localPhotoUri)) {
                    new File(localPhotoUri).delete();
                }

                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoName = "";
            }
        });

        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-screen viewer opens only when a compressed local file path exists.
                if (!TextUtils.isEmpty(localPhotoUri)) {

                    Intent intent = new Intent(LandClearingNew.this, ImageViewBanner.class);

                    intent.putExtra("urls", "file://" + localPhotoUri);
                    intent.putExtra("header", photoNameText.getText().toString());

                    startActivity(intent);
                }
            }
        });

        dataHelper = new SessionChecker(this);
        dataHelper.checkSessionExpired();

        // Outside history mode pid is blanked, so a new entry never points at an old row.
        if (historyMode == 1) {
            savedRecords = SugarRecord.find(tbl_t_land_clearing.class,
                    "PID = ?",
                    pid);
        } else {
            pid = "";
        }

        // The form is built only when at least one tbl_LandClearing row exists, and only the first
        // row is used. Without any row, the spinners and grids stay empty.
        List<tbl_LandClearing> landClearing = SugarRecord.listAll(tbl_LandClearing.class);

        if (landClearing.size() > 0) {

            tbl_LandClearing headerSelected = landClearing.get(0);

            List<tbl_oji_data_emp> empList = SugarRecord.listAll(tbl_oji_data_emp.class);

            // The first employee row supplies NRP, name and district. saveData copies these text
            // values into nrp, distrik, created_by and modified_by.
            if (empList.size() > 0) {
                tbl_oji_data_emp tblOjiDataEmp = empList.get(0);

                nrpText.setText(tblOjiDataEmp.getNRP());
                namaText.setText(tblOjiDataEmp.getNAME());
                distrikText.setText(tblOjiDataEmp.getDSTRCT_CODE());
            }

            // Tints the spinner background with the primary colour.
            totalShiftSpinner.getBackground().
                    setColorFilter(getResources().
                                    getColor(R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP);

            totalShiftAdapter = new ArrayAdapter<String>(
                    this,
                    R.layout.temp_item_spinner,
                    totalShiftValues
            );

            totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

            totalShiftSpinner.setAdapter(totalShiftAdapter);

            shiftOptions = new ArrayList<String>(Arrays.asList(shiftValues));

            shiftSpinner.getBackground().
                    setColorFilter(getResources().
                                    getColor(R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP);

            shiftAdapter = new ArrayAdapter<String>(
                    this,
                    R.layout.temp_item_spinner,
                    shiftOptions
            );

            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

            shiftSpinner.setAdapter(shiftAdapter);

            // The listener receives the whole activity and is attached after both shift spinners
            // have adapters.
            totalShiftSpinner.setOnItemSelectedListener(new LandClearingShiftSpinnerListener(LandClearingNew.this));

            String getPengamatanValue = headerSelected.getPengamatan();
            // Each comma-separated piece becomes one spinner item. For example, "x,y" gives two
            // items. split does not trim, so a space after a comma stays in the item text.
            String[] pengamatanArr = getPengamatanValue.split(",");

            pengamatanAdapter = new ArrayAdapter<String>(
                    this,
                    R.layout.temp_item_spinner,
                    pengamatanArr
            );

            pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

            pengamatanSpinner.setAdapter(pengamatanAdapter);

            // Each grid lays out its options five per row. Every grid gets its own listener class
            // constructed with this activity.
            patokLayoutManager = new GridLayoutManager(LandClearingNew.this, 5);
            patokRecycler.setLayoutManager(patokLayoutManager);

            patokAdapter = new RadioAdapter(
                            LandClearingNew.this,
                            toRadioList(headerSelected.getPatok_boundary_clearing().split(",")),
                            new LandClearingYRadioListener(LandClearingNew.this)
                    );

            patokRecycler.setAdapter(patokAdapter);

            penangananLayoutManager = new GridLayoutManager(LandClearingNew.this, 5);
            penangananRecycler.setLayoutManager(penangananLayoutManager);

            penangananAdapter = new RadioAdapter(
                            LandClearingNew.this,
                            toRadioList(headerSelected.getPenanganan_log().split(",")),
                            new LandClearingZRadioListener(LandClearingNew.this)
                    );

            penangananRecycler.setAdapter(penangananAdapter);

            hasilLayoutManager = new GridLayoutManager(LandClearingNew.this, 5);
            hasilRecycler.setLayoutManager(hasilLayoutManager);

            hasilAdapter = new RadioAdapter(
                            LandClearingNew.this,
                            toRadioList(headerSelected.getHasil_clearing().split(",")),
                            new LandClearingARadioListener(LandClearingNew.this)
                    );

            hasilRecycler.setAdapter(hasilAdapter);

            // Restores a saved row. Spinner positions are looked up by value through getPosition.
            // The three scores are stored as text by saveData using String.valueOf, so parseInt
            // reverses that, for example "3" becomes 3. A non-numeric stored value throws
            // NumberFormatException.
            if(savedRecords.size() > 0){

                tbl_t_land_clearing headerData = savedRecords.get(0);

                tanggalEdit.setText(headerData.getTanggal());
                totalShiftSpinner.setSelection(totalShiftAdapter.getPosition(headerData.getTotal_shift()));
                shiftSpinner.setSelection(shiftAdapter.getPosition(headerData.getShift()));
                pengamatanSpinner.setSelection(pengamatanAdapter.getPosition(headerData.getPengamatan()));
                lokasiEdit.setText(headerData.getLokasi());
                areaPitEdit.setText(headerData.getArea_pit());
                patokCount = Integer.parseInt(headerData.getPatok_boundary_clearing());
                penangananCount = Integer.parseInt(headerData.getPenanganan_log());
                hasilCount = Integer.parseInt(headerData.getHasil_clearing());

                patokAdapter.setSelectedValue(headerData.getPatok_boundary_clearing());
                penangananAdapter.setSelectedValue(headerData.getPenanganan_log());
                hasilAdapter.setSelectedValue(headerData.getHasil_clearing());

                inspectValueEdit.setText(headerData.getInspection_value());
                remarksEdit.setText(headerData.getRemarks());

                // The text after the last slash is the file name, whether photourl holds a bare
                // name or a path; for example, "dir/photo1.jpg" gives "photo1.jpg".
                photoUrl = headerData.getPhotourl();
                if(!TextUtils.isEmpty(photoUrl)){
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    photoNameText.setText(photoName);

                    // localPhotoPath points to the app-specific Pictures copy only if that file
                    // already exists; otherwise it is empty.
                    String localPhotoFolder = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    String targetFile = localPhotoFolder + File.separator + photoName;

                    File target = new File(targetFile);
                    if(target.exists()){
                        localPhotoPath = target.getAbsolutePath();
                    }else{
                        localPhotoPath = "";
                    }

                    PhotoDownloader dw = new PhotoDownloader();
                    // The downloader's returned path becomes localPhotoUri, which the preview
                    // viewer and later saves rely on. The ImageView and shimmer are passed to it
                    // for display.
                    localPhotoUri = dw.download(LandClearingNew.this,
                            photoUrl,
                            photoName,
                            photoFolder,
                            photoImage,
                            photoShimmer);
                }

                // A saved photo shows the preview block instead of the take-photo block.
                if(!TextUtils.isEmpty(photoUrl)){

                    takePhotoLayout.setVisibility(View.GONE);
                    prePhotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);

                }else{

                    takePhotoLayout.setVisibility(View.VISIBLE);
                    prePhotoLayout.setVisibility(View.GONE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    // Inspection value as a percentage of the maximum total score of 15
    public static void calculatePercentage(LandClearingNew landClearingNew){

        // Example: scores 3, 4 and 5 sum to 12, and 12 / 15.0 * 100 gives "80.00". The double
        // literal 15d forces floating-point division; integer division would give 0 for any sum
        // under 15.
        int sum = landClearingNew.patokCount + landClearingNew.penangananCount + landClearingNew.hasilCount;
        double result = (sum / 15d) * 100;
        DecimalFormat df = new DecimalFormat("0.00");
        landClearingNew.inspectValueEdit.setText(df.format(result));
    }

    /**
     * Writes the form into tbl_t_land_clearing with sync_status 0, which marks the row as pending.
     * Insert mode creates a new row with a random UUID pid. Any other mode updates the row found
     * by pid. After saving, is4Submit true starts syncPendingData, and false only shows a success
     * banner.
     */
    public static void saveData(LandClearingNew landClearingNew, boolean is4Submit){

        if(landClearingNew.mode.equals("insert")){

            // On insert, an existing row with the same date and observation blocks saving, and the
            // user is sent to history to edit it instead.
            List<tbl_t_land_clearing> header = SugarRecord.find(
                    tbl_t_land_clearing.class,
                    "TANGGAL = ? AND PENGAMATAN = ?",
                    new String[]{
                            landClearingNew.tanggalEdit.getText().toString(),
                            landClearingNew.pengamatanSpinner.getSelectedItem().toString()
                    }
            );

            if(header.size() > 0){

                ApiContainer.showInfoMessage(landClearingNew,"Data already exists ! if you want to update please enter from history");

            }else {

                tbl_t_land_clearing saveResult = new tbl_t_land_clearing();
                saveResult.setPid(UUID.randomUUID().toString());
                saveResult.setDistrik(landClearingNew.distrikText.getText().toString());
                saveResult.setNrp(landClearingNew.nrpText.getText().toString());
                saveResult.setTanggal(landClearingNew.tanggalEdit.getText().toString());
                saveResult.setTotal_shift(landClearingNew.totalShiftSpinner.getSelectedItem().toString());
                saveResult.setShift(landClearingNew.shiftSpinner.getSelectedItem().toString());
                saveResult.setPengamatan(landClearingNew.pengamatanSpinner.getSelectedItem().toString());
                saveResult.setLokasi(landClearingNew.lokasiEdit.getText().toString());
                saveResult.setArea_pit(landClearingNew.areaPitEdit.getText().toString());
                // The scores are stored as text; onCreate parses them back with Integer.parseInt.
                saveResult.setPatok_boundary_clearing(String.valueOf(landClearingNew.patokCount));
                saveResult.setPenanganan_log(String.valueOf(landClearingNew.penangananCount));
                saveResult.setHasil_clearing(String.valueOf(landClearingNew.hasilCount));
                saveResult.setInspection_value(landClearingNew.inspectValueEdit.getText().toString());
                saveResult.setRemarks(landClearingNew.remarksEdit.getText().toString());
                saveResult.setPhotourl(landClearingNew.photoName);
                saveResult.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                saveResult.setCreated_by(landClearingNew.nrpText.getText().toString());
                saveResult.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                saveResult.setModified_by(landClearingNew.nrpText.getText().toString());
                // Status 0 makes syncPendingData and Submit pick this row up.
                saveResult.setSync_status(0);
                saveResult.save();

                if (is4Submit) {

                    landClearingNew.syncPendingData();

                } else {

                    ApiContainer.showInfoBanner(landClearingNew, "Info", "Save success !");

                }
            }

        }else{

            List<tbl_t_land_clearing> header = SugarRecord.find(
                    tbl_t_land_clearing.class,
                    "PID = ?",
                    landClearingNew.pid
            );

            // If no row matches pid, nothing is saved and no message is shown.
            if(header.size() > 0){

                tbl_t_land_clearing saveResult = header.get(0);
                saveResult.setDistrik(landClearingNew.distrikText.getText().toString());
                saveResult.setNrp(landClearingNew.nrpText.getText().toString());
                saveResult.setTanggal(landClearingNew.tanggalEdit.getText().toString());
                saveResult.setTotal_shift(landClearingNew.totalShiftSpinner.getSelectedItem().toString());
                saveResult.setShift(landClearingNew.shiftSpinner.getSelectedItem().toString());
                saveResult.setPengamatan(landClearingNew.pengamatanSpinner.getSelectedItem().toString());
                saveResult.setLokasi(landClearingNew.lokasiEdit.getText().toString());
                saveResult.setArea_pit(landClearingNew.areaPitEdit.getText().toString());
                saveResult.setPatok_boundary_clearing(String.valueOf(landClearingNew.patokCount));
                saveResult.setPenanganan_log(String.valueOf(landClearingNew.penangananCount));
                saveResult.setHasil_clearing(String.valueOf(landClearingNew.hasilCount));
                saveResult.setInspection_value(landClearingNew.inspectValueEdit.getText().toString());
                saveResult.setRemarks(landClearingNew.remarksEdit.getText().toString());
                saveResult.setPhotourl(landClearingNew.photoName);
                saveResult.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                saveResult.setModified_by(landClearingNew.nrpText.getText().toString());
                // An edited row goes back to pending, even if it was synced before.
                saveResult.setSync_status(0);
                saveResult.save();

                if (is4Submit) {

                    landClearingNew.syncPendingData();

                } else {

                    ApiContainer.showInfoBanner(landClearingNew, "Info", "Save success !");

                }
            }
        }

    }

    /**
     * Returns the message for the first failed check, in the order the checks appear, or an empty
     * string when all checks pass; callers treat an empty result as valid. The photo check uses
     * photoName, so a photo restored from history also passes.
     */
    public static String validateForm(LandClearingNew landClearingNew){
        String err = "";

        if(TextUtils.isEmpty(landClearingNew.tanggalEdit.getText().toString())){
            err = "Please enter Tanggal";
        }else if(TextUtils.isEmpty(landClearingNew.lokasiEdit.getText().toString())){
            err = "Please enter Lokasi";
        }else if(TextUtils.isEmpty(landClearingNew.areaPitEdit.getText().toString())){
            err = "Please enter Area / Pit";
        }else if(landClearingNew.patokCount == 0){
            err = "Please select Patok Boundary Clearing";
        }else if(landClearingNew.penangananCount == 0){
            err = "Please select Penanganan Log";
        }else if(landClearingNew.hasilCount == 0){
            err = "Please select Hasil Clearing";
        }else if(TextUtils.isEmpty(landClearingNew.remarksEdit.getText().toString())){
            err = "Please enter Remarks";
        }else if(TextUtils.isEmpty(landClearingNew.photoName)){
            err = "Please upload Photo";
        }

        return err;
    }

    /**
     * Turns each option string into an unselected ClsRadio whose text and value are the same. For
     * example, {"1","2","3"} gives three items, with values used later by setSelectedValue.
     */
    public final List<ClsRadio> toRadioList(String[] from) {
        ArrayList<ClsRadio> outList = new ArrayList<ClsRadio>();

        for (int i = 0; i < from.length; i++) {

            ClsRadio addList = new ClsRadio();
            addList.setText(from[i]);
            addList.setValue(from[i]);
            addList.setSelected(false);
            outList.add(addList);
        }

        return outList;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the raw photo path is kept across recreation; onCreate reads it back under the same
        // key.
        outState.putString("localPhotoPath", localPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. A camera result already has its file at
        // localPhotoPath, while a gallery result is first copied from its content URI into a local
        // file.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            showPhoto();
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Names the copy from the current time to the second, so two picks within the same
            // second get the same name.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";

            UriFileCopier copier = new UriFileCopier();
            localPhotoPath = copier.copyUriToFile(this, uri, fileName);

            showPhoto();
        }
    }

    /**
     * Compresses localPhotoPath into photoFolder, then shows the result. It must run after
     * localPhotoPath is set; both branches of onActivityResult set it first.
     */
    public final void showPhoto() {
        ImageSaver saver = new ImageSaver();
        localPhotoUri = saver.compressAndSaveImage(this, localPhotoPath, photoFolder);

        photoName = localPhotoUri.substring(localPhotoUri.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(photoName);
        // Glide keeps its own request in the view's tag, so the tag is cleared before a new load.
        photoImage.setTag(null);
        RequestManager requestManager = Glide.with(this);
        requestManager.load("file://" + localPhotoUri).into(photoImage);
    }

    /**
     * Sends at most five queued photos in one multipart request, together with the token as a text
     * part. On success it drops the sent names and calls itself until the queue is empty, then
     * calls Submit. For example, 12 names go out as requests of 5, 5 and 2, followed by Submit.
     * Errors keep the queue and offer a retry.
     */
    public final void uploadPhotos() {

        ApiContainer.showTitledMainProgress(LandClearingNew.this,
                getResources().getString(R.string.please_wait),
                "Upload photo...");

        List<MultipartBody.Part> Files = new ArrayList<MultipartBody.Part>();

        // Upload at most five pending photos per request
        int sz = 0;
        if(pendingPhotoNames.size() < 5){
            sz = pendingPhotoNames.size();
        }else{
            sz = 5;
        }

        for (int i = 0; i < sz; i++) {

            // Files are looked up under the public Pictures directory plus photoFolder. A name
            // with no file there is skipped, but it still leaves the queue when the request
            // succeeds.
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            ).toString() + photoFolder + pendingPhotoNames.get(i);
            File filePath = new File(path);
            if (filePath.exists()) {

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filePath);
                Files.add(MultipartBody.Part.createFormData("files", filePath.getName(), requestFile));

            }
        }

        RequestBody tokenPart = RequestBody.create(
                MediaType.parse("text/plain"),
                prefs.getString("token", "")
        );

        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadLandClearing(
                tokenPart,
                Files
        );

        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try{
                    // Errors from dismissing the progress dialog are swallowed so that the
                    // response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                if (response.isSuccessful()) {
                    ClsReturnFoto ret = response.body();
                    // When the status is false, a red snackbar shows the server remarks; the queue
                    // stays unchanged and Submit is not reached.
                    if (ret.isStatus()) {
                        // Removes the same count that was sent. For example, with 7 queued, 5 are
                        // removed and the remaining 2 go in the next request.
                        if(pendingPhotoNames.size() < 5) {
                            pendingPhotoNames.subList(0, pendingPhotoNames.size()).clear();
                        }else {
                            pendingPhotoNames.subList(0, 5).clear();
                        }

                        // Names the server could not store go to the end of the list, and the user
                        // is asked before they are sent again.
                        if(ret.getFailed_filename().size() > 0){
                            pendingPhotoNames.addAll(ret.getFailed_filename());
                            ApiContainer.showRetryDialog(LandClearingNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadPhotos();
                                }
                            });
                            return;
                        }

                        if(pendingPhotoNames.size() > 0){
                            uploadPhotos();
                        }else{
                            Submit();
                        }
                    } else {
                        new SnackbarHelper(LandClearingNew.this, ret.getRemarks(), "merah");
                    }
                }else{
                    // An HTTP error keeps the queue, so a retry resends the same batch.
                    ApiContainer.showRetryDialog(
                            LandClearingNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    uploadPhotos();
                                }
                            }
                    );
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                // A network failure likewise leaves the queue intact for the retry.
                ApiContainer.showRetryDialog(
                        LandClearingNew.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                uploadPhotos();
                            }
                        }
                );
            }
        });
    }

    /**
     * Collects photo names from every pending row, not just the one just saved, skipping rows
     * without a photo. With no pending rows it goes straight to Submit; otherwise the upload chain
     * ends in Submit.
     */
    public final void syncPendingData(){

        List<tbl_t_land_clearing> listPendingData = SugarRecord.find(
                tbl_t_land_clearing.class,
                "SYNCSTATUS = ?",
                new String[]{
                        "0"
                }
        );

        if(listPendingData.size() > 0){
            for(int i=0; i < listPendingData.size(); i++){
                String photoName = listPendingData.get(i).getPhotourl();

                if(!TextUtils.isEmpty(photoName)){
                    pendingPhotoNames.add(listPendingData.get(i).getPhotourl());
                }
            }

            uploadPhotos();

        }else{

            Submit();

        }
    }

    /**
     * Posts every row with sync_status 0 together with the token. On any failure the rows keep
     * status 0 and go out again on the next submit.
     */
    public final void Submit(){

        ApiContainer.showMainProgress(LandClearingNew.this, "Submitting data...");

        String token = prefs.getString("token", "");

        List<tbl_t_land_clearing> listPendingData = SugarRecord.find(
                tbl_t_land_clearing.class,
                "SYNCSTATUS = ?",
                new String[]{
                        "0"
                }
        );

        Call<ClsReturnSubmit> call = ApiClient.getService().syncLandClearing(
                token,
                listPendingData
        );

        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try{
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                // A failed HTTP response or an empty body is reported as saved-as-draft; the local
                // rows stay pending.
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showInfoMessage(LandClearingNew.this, "Failed connecting to server. Data saved as draft !");
                } else if (response.body().isStatus()) {

                    ApiContainer.showInfoBanner(
                            LandClearingNew.this,
                            "Info",
                            response.body().getRemarks()
                    );
                    List<String> Failed = new ArrayList<>();
                    Failed = response.body().getFailed_pid();

                    // When the server lists failed pids, all other pending rows are marked 1, and
                    // every status-1 row outside that list is deleted. The failed rows stay at 0
                    // for the next sync.
                    if (Failed.size() > 0) {
                        // One bound parameter per failed pid
                        String placeholders = TextUtils.join(",", Collections.nCopies(Failed.size(), "?"));
                        String[] failedArgs = Failed.toArray(new String[0]);

                        SugarRecord.executeQuery("UPDATE TBLTLANDCLEARING SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", failedArgs);
                        SugarRecord.executeQuery("DELETE FROM TBLTLANDCLEARING WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")", failedArgs);

                    } else {
                        // With no failures, every pending row is marked synced and then the whole
                        // local table is cleared.
                        SugarRecord.executeQuery("UPDATE TBLTLANDCLEARING SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        SugarRecord.deleteAll(tbl_t_land_clearing.class);
                    }

                    // The server's land_clearing list is saved locally in one transaction after
                    // the cleanup above.
                    SugarRecord.saveInTx(response.body().getLand_clearing());

                } else {
                    // A false status shows the server remarks and changes nothing locally.
                    ApiContainer.showInfoMessage(LandClearingNew.this, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                ApiContainer.showInfoMessage(LandClearingNew.this, "Failed connecting to server. Data saved as draft !");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        // The history item is shown only in new-entry mode, so an edit opened from history cannot
        // open history again.
        if (historyMode == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Home closes the screen. History opens LandClearingHistory, passing the header and the
        // int extra mode = 1.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.history) {
            Intent historyIntent = new Intent(LandClearingNew.this,
                    LandClearingHistory.class);
            historyIntent.putExtra("header", header);
            historyIntent.putExtra("mode", 1);
            startActivity(historyIntent);
        }
        return super.onOptionsItemSelected(item);
    }
}
