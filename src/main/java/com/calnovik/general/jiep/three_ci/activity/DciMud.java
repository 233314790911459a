/*
 * Collects one inspection form for a dumping point, stores it as a tbl_t_dci_mud row through Sugar
 * ORM and sends unsynced rows to a server. onCreate builds the inputs from the first tbl_DciMud
 * row, whose comma-separated strings become spinner entries and five-column radio grids, and in
 * history mode it refills them from the row matching the passed PID. Photo picks pass through
 * onActivityResult and showPickedPhoto, which leave the chosen file's name in photoName. Submit
 * and Draft both go through validateInput and a confirm dialog into saveRecord. A submit then runs
 * prepareUpload, which queues the photo names of all unsynced rows; uploadPhotos sends them five
 * at a time, and Submit posts the rows and marks the accepted ones as synced. The eight score
 * fields, the photo paths and the upload queue are public fields, and the listener objects built
 * here are given the activity itself.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_DciMud;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.util.ApiContainer;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.lanrenex.listener.impl.DciMudIRadioListener;
import app.lanrenex.listener.impl.DciMudJRadioListener;
import app.lanrenex.listener.impl.DciMudKRadioListener;
import app.lanrenex.listener.impl.MudSafetyBermRadioHandler;
import app.lanrenex.listener.impl.MudPeneranganRadioHandler;
import app.lanrenex.listener.impl.MudInspeksiObservasiRadioHandler;
import app.lanrenex.listener.impl.MudJarakDumpingRadioHandler;
import app.lanrenex.listener.impl.MudShiftSelectedListener;
import app.lanrenex.listener.impl.MudSelectedListener;
import app.lanrenex.listener.impl.MudLebarDisposalRadioHandler;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.auth.account.SnackbarHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DciMud extends AppCompatActivity {

    /**
     * Title from the launching intent, shown in the action bar and passed on to the history
     * screen.
     */
    public String header;
    /**
     * Identifies the tbl_t_dci_mud row being edited: it is read from the intent, cleared to empty
     * in onCreate unless historyMode is 1, and replaced by a random UUID when saveRecord inserts a
     * new row.
     */
    public String pid;
    /**
     * saveRecord inserts when this equals "insert" and otherwise updates the row matching pid.
     * After an insert it becomes "update", so pressing Submit or Draft again rewrites the same row
     * instead of tripping the duplicate check on the row just saved.
     */
    public String mode;

    /**
     * Request codes handed to the camera and gallery helpers; onActivityResult compares the
     * returned code against them to tell which kind of pick came back.
     */
    public int requestCamera = 101;
    public int requestGallery = 102;

    /**
     * 1 opens an existing record: onCreate loads it by pid, locks the date, observation and
     * dumping point inputs, and the menu hides the history entry. Any other value gives a new,
     * editable form.
     */
    public int historyMode;

    /**
     * Rows matching pid in history mode, of which only the first refills the form. For a new form
     * it stays empty, so the restore block is skipped.
     */
    public List<tbl_t_dci_mud> savedRecords = new ArrayList<>();

    /**
     * Read for the "token" entry sent with both the photo upload and the data sync; a missing
     * entry sends an empty string.
     */
    public SharedPreferences prefs;
    public TextView tvNrp, tvNamaKaryawan, tvDistrik;
    public EditText etLocation, etInspectionValue, etRemarks, etDate;
    public Spinner spinnerTotalShift, spinnerDumpingPoint, spinnerPengamatan, spinnerShift;
    public RelativeLayout layoutPickDate;
    public Button btnSubmit, btnDraft;

    public SessionChecker setupHelper;

    /**
     * Choices for the total shift spinner; a saved total_shift is matched back against these
     * strings with ArrayAdapter.getPosition.
     */
    public String[] totalShiftValues = {"2", "3"};
    public String[] shiftNames2 = {"Shift 1", "Shift 2"};
    public String[] shiftNames3 = {"Shift 1", "Shift 2", "Shift 3"};
    /**
     * Backing list of shiftAdapter. It starts as a copy of shiftNames3 inside an ArrayList so it
     * can be changed in place; a list from Arrays.asList alone has a fixed size.
     */
    public List<String> shiftItems = new ArrayList<>();

    /**
     * Queue of photo file names still to upload. prepareUpload fills it, uploadPhotos sends from
     * its front and removes what it sent, and names the server reports as failed are appended to
     * its end.
     */
    public List<String> photoFileNames = new ArrayList<>();

    public RecyclerView rvLebarJalan, rvPermukaanArea, rvTinggiBench, rvDrainase, rvSafetyBerm, rvPenerangan, rvInspeksiObservasi, rvJarakDumping;

    public RadioAdapter lebarJalanAdapter, permukaanAreaAdapter, tinggiBenchAdapter, drainaseAdapter, safetyBermAdapter, peneranganAdapter, inspeksiObservasiAdapter, jarakDumpingAdapter;
    public GridLayoutManager lebarJalanLayoutManager, permukaanAreaLayoutManager, tinggiBenchLayoutManager, drainaseLayoutManager, safetyBermLayoutManager, peneranganLayoutManager, inspeksiObservasiLayoutManager, jarakDumpingLayoutManager;

    /**
     * Source image file: the camera target, a local copy of a gallery pick, or an existing copy of
     * a restored photo. downloadedPhotoPath is the compressed or downloaded file shown in the
     * preview, and photoName is its last path segment, which saveRecord stores as photourl.
     */
    public String capturedPhotoPath;
    public String downloadedPhotoPath;
    public String photoName;
    /**
     * Photo URL from a restored record; the part after its last slash becomes photoName.
     */
    public String photoUrl;
    public LinearLayout layoutTakePhoto, layoutPrePhoto;
    public TextView tvPhotoName;
    public ImageView imgPhoto, imgCancelPhoto;

    public ShimmerFrameLayout shimmerPhoto;

    public PhotoSourceSheet photoPickerDialog;

    /**
     * Scores from the eight radio grids. 0 means nothing is chosen yet and makes validateInput
     * fail. saveRecord stores each score as a decimal string, and the restore block parses it
     * back.
     */
    public int lebarDisposal, permukaanArea, tinggiBench, drainase, safetyBerm, penerangan, inspeksiObservasi, jarakDumping;


    public ArrayAdapter<String> totalShiftAdapter;
    public ArrayAdapter<String> shiftAdapter;
    public ArrayAdapter<String> dumpingPointAdapter;
    public ArrayAdapter<String> pengamatanAdapter;

    /**
     * Stored values of the dumping points, in the same order as the labels in the spinner, so
     * spinner position i maps to element i here.
     */
    public List<String> dumpingPointValues;
    /**
     * Value written to the dumping_point column and used in saveRecord's duplicate check. This
     * class only reads it; the spinner's MudSelectedListener is given the activity.
     */
    public String dumpingPoint;

    /**
     * Holds the last picked date and seeds the picker's initial year, month and day; it starts at
     * the current time.
     */
    public Calendar calendar;
    /**
     * Today's date in yyyy-MM-dd form, put into etDate as the default.
     */
    public String date;


    /**
     * Subfolder passed to ImageSaver and PhotoDownloader and appended to the public Pictures
     * directory when uploadPhotos looks up a file. It begins and ends with a slash, so it joins a
     * directory and a file name without another separator.
     */
    public String photoFolder = "/1Pama/UFC/DCIMUD/";


    /**
     * Only RESULT_OK results are handled, and a cancelled pick leaves the form unchanged. For a
     * camera result, capturedPhotoPath already names the shot because it was set when the camera
     * was opened. A gallery result arrives as a content Uri, so it is first copied to a local file
     * named from the current time to the second plus .jpg, and that copy becomes
     * capturedPhotoPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCamera && resultCode == Activity.RESULT_OK) {
            showPickedPhoto();
        } else if (requestCode == requestGallery && resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri = data.getData();
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            capturedPhotoPath = new UriFileCopier().copyUriToFile(DciMud.this, selectedImageUri, timeStamp);
            showPickedPhoto();
        }
    }

    /**
     * Builds the form in a fixed order. Views are bound, listeners attached and history mode
     * applied; then the stored record is looked up by pid and the options are loaded from the
     * config tables. For a found record the inputs are refilled, and the session check runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dci_mud_new);

        // SharedPreferences file holding the session token that the upload and sync calls read.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        mode = getIntent().getStringExtra("mode");
        // history defaults to 0 when the extra is absent, which gives a new, editable form.
        historyMode = getIntent().getIntExtra("history", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        etLocation = findViewById(R.id.lokasi);

        btnDraft = findViewById(R.id.btn_draft);
        btnSubmit = findViewById(R.id.btn_submit);

        tvNrp = findViewById(R.id.nrp);
        tvNamaKaryawan = findViewById(R.id.nama_karyawan);
        tvDistrik = findViewById(R.id.distrik);
        etInspectionValue = findViewById(R.id.inspect_value);
        etRemarks = findViewById(R.id.remarks);

        layoutPickDate = findViewById(R.id.pickTgl);

        spinnerTotalShift = findViewById(R.id.spn_total_shift);
        spinnerShift = findViewById(R.id.spn_shift);
        etDate = findViewById(R.id.tgl);
        // Locale.US keeps digits and separators fixed. This text is the TANGGAL value compared in
        // the duplicate check, so it must match the format the date picker writes.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        etDate.setText(date);

        spinnerPengamatan = findViewById(R.id.spn_pengamatan);
        spinnerDumpingPoint = findViewById(R.id.spn_dumping_point);

        rvLebarJalan = findViewById(R.id.rvlebar_jalan);
        rvPermukaanArea = findViewById(R.id.rvpermukaan_area);
        rvTinggiBench = findViewById(R.id.rvtinggi_bench);
        rvDrainase = findViewById(R.id.rvdrainase);
        rvSafetyBerm = findViewById(R.id.rvsafety_berm);
        rvPenerangan = findViewById(R.id.rvpenerangan);
        rvInspeksiObservasi = findViewById(R.id.rvinspeksi_observasi);
        rvJarakDumping = findViewById(R.id.rvjarak_dumping);

        layoutPrePhoto = findViewById(R.id.lnr_pre_photo);
        layoutTakePhoto = findViewById(R.id.lnr_ambil_photo);
        tvPhotoName = findViewById(R.id.tv_nama_photo);
        imgPhoto = findViewById(R.id.img_photo);
        imgCancelPhoto = findViewById(R.id.img_cancel_photo);

        shimmerPhoto = findViewById(R.id.shmrf_foto);


        // The eight grids get a fixed size and no nested scrolling. The size flag tells
        // RecyclerView that adapter changes do not alter the grid's own size, and turning nested
        // scrolling off keeps each grid from joining its parent's scrolling.
        rvLebarJalan.setHasFixedSize(true);
        rvPermukaanArea.setHasFixedSize(true);
        rvTinggiBench.setHasFixedSize(true);
        rvDrainase.setHasFixedSize(true);
        rvSafetyBerm.setHasFixedSize(true);
        rvPenerangan.setHasFixedSize(true);
        rvInspeksiObservasi.setHasFixedSize(true);
        rvJarakDumping.setHasFixedSize(true);

        rvLebarJalan.setNestedScrollingEnabled(false);
        rvPermukaanArea.setNestedScrollingEnabled(false);
        rvTinggiBench.setNestedScrollingEnabled(false);
        rvDrainase.setNestedScrollingEnabled(false);
        rvSafetyBerm.setNestedScrollingEnabled(false);
        rvPenerangan.setNestedScrollingEnabled(false);
        rvInspeksiObservasi.setNestedScrollingEnabled(false);
        rvJarakDumping.setNestedScrollingEnabled(false);


        calendar = Calendar.getInstance();

        layoutPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // monthOfYear from the picker and Calendar.MONTH are both zero-based, so the value
                // passes straight through: picking the third month gives 2, which formats as 03.
                new DatePickerDialog(DciMud.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        // Uses the same pattern and locale as the default date, so saved and
                        // searched TANGGAL values keep one format.
                        etDate.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput returns an empty string when every check passes and otherwise the
                // first failing message, which is shown instead of saving.
                String errorMessage = validateInput(DciMud.this);
                if (TextUtils.isEmpty(errorMessage)) {
                    // saveRecord runs only after the user confirms; true makes it upload
                    // afterwards.
                    ApiContainer.showConfirmDialog(DciMud.this, v1 -> saveRecord(DciMud.this, true));
                } else {
                    ApiContainer.showInfoMessage(DciMud.this, errorMessage);
                }
            }
        });

        btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errorMessage = validateInput(DciMud.this);
                if (TextUtils.isEmpty(errorMessage)) {
                    // false saves locally and shows a banner without any network call.
                    ApiContainer.showConfirmDialog(DciMud.this, v1 -> saveRecord(DciMud.this, false));
                } else {
                    ApiContainer.showInfoMessage(DciMud.this, errorMessage);
                }
            }
        });

        // A history record keeps date, observation type and dumping point fixed; these three
        // inputs form the key that saveRecord checks for duplicates when inserting.
        if (historyMode == 1) {
            layoutPickDate.setEnabled(false);
            layoutPickDate.setClickable(false);

            spinnerPengamatan.setEnabled(false);
            spinnerPengamatan.setClickable(false);

            spinnerDumpingPoint.setEnabled(false);
            spinnerDumpingPoint.setClickable(false);

        } else {
            layoutPickDate.setEnabled(true);
            layoutPickDate.setClickable(true);

            spinnerPengamatan.setEnabled(true);
            spinnerPengamatan.setClickable(true);

            spinnerDumpingPoint.setEnabled(true);
            spinnerDumpingPoint.setClickable(true);

            // The draft button is made visible only on this branch, for a new form.
            btnDraft.setVisibility(View.VISIBLE);
        }

        layoutTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet offers two actions. For the camera, capturedPhotoPath is set to the
                // path CameraPicker returns before any result arrives, and onActivityResult relies
                // on that. For the gallery, the path is known only after the result, when the Uri
                // is copied.
                photoPickerDialog = new PhotoSourceSheet(
                        v1 -> {
                            photoPickerDialog.dismiss();
                            capturedPhotoPath = new CameraPicker().openCamera(DciMud.this, requestCamera);
                        },
                        v12 -> {
                            photoPickerDialog.dismiss();
                            GalleryHelper gallery = new GalleryHelper();
                            gallery.openGallery(DciMud.this, requestGallery);
                        }
                );
                photoPickerDialog.show(getSupportFragmentManager(), photoPickerDialog.getTag());
            }
        });

        imgCancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the source file and the compressed or downloaded copy whenever their
                // paths are set. Clearing photoName makes validateInput ask for a photo again, and
                // a save made now would write an empty photourl.
                if (!TextUtils.isEmpty(capturedPhotoPath)) {
                    File fileTmp = new File(capturedPhotoPath);
                    fileTmp.delete();
                }
                if (!TextUtils.isEmpty(downloadedPhotoPath)) {
                    File fileTmp = new File(downloadedPhotoPath);
                    fileTmp.delete();
                }

                layoutTakePhoto.setVisibility(View.VISIBLE);
                layoutPrePhoto.setVisibility(View.GONE);
                tvPhotoName.setText("");
                photoName = "";
            }
        });

        layoutPrePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(downloadedPhotoPath)) {

                    Intent intent = new Intent(DciMud.this, ImageViewBanner.class);
                    intent.putExtra("urls", "file://" + downloadedPhotoPath);
                    intent.putExtra("header", tvPhotoName.getText().toString());
                    startActivity(intent);
                }
            }
        });

        // In history mode the stored row is found by its PID column. A new form clears pid, so an
        // insert creates its own.
        if (historyMode == 1) {
            savedRecords = SugarRecord.find(tbl_t_dci_mud.class, "PID = ?", pid);
        } else {
            pid = "";
        }


        // The first tbl_DciMud row supplies every option list, and tbl_DumpingPoint gives the name
        // and value pairs for the dumping point spinner.
        List<tbl_DciMud> listData = SugarRecord.listAll(tbl_DciMud.class);
        List<tbl_DumpingPoint> listDumping = SugarRecord.listAll(tbl_DumpingPoint.class);

        dumpingPointValues = new ArrayList<>();

        List<String> labels = new ArrayList<>();
        // Values and labels are added in the same pass so their indexes stay aligned.
        for (tbl_DumpingPoint dp : listDumping) {
            dumpingPointValues.add(dp.getField_value());
            labels.add(dp.getField_name());
        }

        // All spinners, grids and the restore of a saved record sit inside this check, so with no
        // tbl_DciMud row the form offers no choices.
        if (listData.size() > 0) {
            tbl_DciMud data = listData.get(0);

            // The first employee row supplies NRP, name and district; saveRecord copies these
            // texts into nrp, distrik, created_by and modified_by.
            if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0) {
                tbl_oji_data_emp emp = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);

                tvNrp.setText(emp.getNRP());
                tvNamaKaryawan.setText(emp.getNAME());
                tvDistrik.setText(emp.getDSTRCT_CODE());
            }

            spinnerTotalShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            totalShiftAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, totalShiftValues);
            totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerTotalShift.setAdapter(totalShiftAdapter);

            shiftItems = new ArrayList<>(Arrays.asList(shiftNames3));

            spinnerShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            shiftAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, shiftItems);
            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerShift.setAdapter(shiftAdapter);

            // MudShiftSelectedListener receives the activity, so it can reach spinnerShift,
            // shiftItems and shiftAdapter through their public fields.
            spinnerTotalShift.setOnItemSelectedListener(new MudShiftSelectedListener(this));

            dumpingPointAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, labels);
            dumpingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerDumpingPoint.setAdapter(dumpingPointAdapter);

            spinnerDumpingPoint.setOnItemSelectedListener(new MudSelectedListener(this));

            // The observation choices are the comma-separated parts of the config string, so "A,B"
            // gives two entries. split does no trimming, so a space after a comma stays in the
            // item.
            pengamatanAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, data.getPengamatan().split(","));
            pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerPengamatan.setAdapter(pengamatanAdapter);

            // Each grid places five options per row; seven options, for example, fill one row of
            // five and a second row of two. Each grid gets its own handler object built with this
            // activity.
            lebarJalanLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvLebarJalan.setLayoutManager(lebarJalanLayoutManager);
            // toRadioList turns the comma-separated options into unselected items whose text and
            // value are the same string.
            lebarJalanAdapter = new RadioAdapter(this, toRadioList(data.getLebar_jalan_disposal().split(",")), new MudLebarDisposalRadioHandler(this));
            rvLebarJalan.setAdapter(lebarJalanAdapter);

            permukaanAreaLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvPermukaanArea.setLayoutManager(permukaanAreaLayoutManager);
            permukaanAreaAdapter = new RadioAdapter(this, toRadioList(data.getPermukaan_area_dumping().split(",")), new DciMudIRadioListener(this));
            rvPermukaanArea.setAdapter(permukaanAreaAdapter);

            tinggiBenchLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvTinggiBench.setLayoutManager(tinggiBenchLayoutManager);
            tinggiBenchAdapter = new RadioAdapter(this, toRadioList(data.getTinggi_bench().split(",")), new DciMudJRadioListener(this));
            rvTinggiBench.setAdapter(tinggiBenchAdapter);

            drainaseLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvDrainase.setLayoutManager(drainaseLayoutManager);
            drainaseAdapter = new RadioAdapter(this, toRadioList(data.getDrainase().split(",")), new DciMudKRadioListener(this));
            rvDrainase.setAdapter(drainaseAdapter);

            safetyBermLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvSafetyBerm.setLayoutManager(safetyBermLayoutManager);
            safetyBermAdapter = new RadioAdapter(this, toRadioList(data.getSafety_berm().split(",")), new MudSafetyBermRadioHandler(this));
            rvSafetyBerm.setAdapter(safetyBermAdapter);

            peneranganLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvPenerangan.setLayoutManager(peneranganLayoutManager);
            peneranganAdapter = new RadioAdapter(this, toRadioList(data.getPenerangan().split(",")), new MudPeneranganRadioHandler(this));
            rvPenerangan.setAdapter(peneranganAdapter);

            inspeksiObservasiLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvInspeksiObservasi.setLayoutManager(inspeksiObservasiLayoutManager);
            inspeksiObservasiAdapter = new RadioAdapter(this, toRadioList(data.getInspeksi_observasi().split(",")), new MudInspeksiObservasiRadioHandler(this));
            rvInspeksiObservasi.setAdapter(inspeksiObservasiAdapter);

            jarakDumpingLayoutManager = new GridLayoutManager(DciMud.this, 5);
            rvJarakDumping.setLayoutManager(jarakDumpingLayoutManager);
            jarakDumpingAdapter = new RadioAdapter(this, toRadioList(data.getJarak_dumping().split(",")), new MudJarakDumpingRadioHandler(this));
            rvJarakDumping.setAdapter(jarakDumpingAdapter);


            // The restore runs only when a history row was found; a new form leaves savedRecords
            // empty.
            if (savedRecords.size() > 0) {
                tbl_t_dci_mud savedRecord = savedRecords.get(0);

                // Position of the stored value in dumpingPointValues, which follows the spinner's
                // label order; it is -1 if the value is no longer among the points.
                int selectedIndex = dumpingPointValues.indexOf(savedRecord.getDumping_point());

                etDate.setText(savedRecord.getTanggal());
                // getPosition matches the stored text against the adapter items and gives -1 when
                // it is absent.
                spinnerTotalShift.setSelection(totalShiftAdapter.getPosition(savedRecord.getTotal_shift()));
                spinnerShift.setSelection(shiftAdapter.getPosition(savedRecord.getShift()));
                spinnerPengamatan.setSelection(pengamatanAdapter.getPosition(savedRecord.getPengamatan()));
                spinnerDumpingPoint.setSelection(selectedIndex);
                etLocation.setText(savedRecord.getLokasi());
                etInspectionValue.setText(savedRecord.getInspection_value());
                etRemarks.setText(savedRecord.getRemarks());

                // The stored scores are decimal strings written by String.valueOf in saveRecord,
                // so parseInt gives back the same ints. A non-numeric value would throw
                // NumberFormatException.
                lebarDisposal = Integer.parseInt(savedRecord.getLebar_disposal());
                permukaanArea = Integer.parseInt(savedRecord.getPermukaan_area());
                tinggiBench = Integer.parseInt(savedRecord.getTinggi_bench());
                drainase = Integer.parseInt(savedRecord.getDrainase());
                safetyBerm = Integer.parseInt(savedRecord.getSafety_berm());
                penerangan = Integer.parseInt(savedRecord.getPenerangan());
                inspeksiObservasi = Integer.parseInt(savedRecord.getInspeksi_observasi());
                jarakDumping = Integer.parseInt(savedRecord.getJarak_dumping());

                // Marks the matching option in each grid so the display agrees with the restored
                // score fields.
                lebarJalanAdapter.setSelectedValue(savedRecord.getLebar_disposal());
                permukaanAreaAdapter.setSelectedValue(savedRecord.getPermukaan_area());
                tinggiBenchAdapter.setSelectedValue(savedRecord.getTinggi_bench());
                drainaseAdapter.setSelectedValue(savedRecord.getDrainase());
                safetyBermAdapter.setSelectedValue(savedRecord.getSafety_berm());
                peneranganAdapter.setSelectedValue(savedRecord.getPenerangan());
                inspeksiObservasiAdapter.setSelectedValue(savedRecord.getInspeksi_observasi());
                jarakDumpingAdapter.setSelectedValue(savedRecord.getJarak_dumping());


                photoUrl = savedRecord.getPhotourl();
                if (!TextUtils.isEmpty(photoUrl)) {
                    // The file name is the text after the last slash, so a URL ending in /abc.jpg
                    // gives abc.jpg. A value with no slash is used whole, because lastIndexOf
                    // gives -1 and the substring then starts at 0.
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    tvPhotoName.setText(photoName);

                    // A copy in the app's own Pictures directory becomes the source path when it
                    // exists; otherwise capturedPhotoPath is empty.
                    File photoPath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                            + File.separator + photoName);
                    capturedPhotoPath = photoPath.exists() ? photoPath.getAbsolutePath() : "";
                    PhotoDownloader photoDownloader = new PhotoDownloader();
                    // PhotoDownloader is given the URL, name, folder, image view and shimmer view.
                    // The path it returns is the one the preview tap opens and the cancel button
                    // deletes.
                    downloadedPhotoPath = photoDownloader.download(this, photoUrl, photoName, photoFolder, imgPhoto, shimmerPhoto);
                }

                // The preview layout replaces the take-photo layout when the record has a photo
                // URL.
                if (!TextUtils.isEmpty(photoUrl)) {
                    layoutTakePhoto.setVisibility(View.GONE);
                    layoutPrePhoto.setVisibility(View.VISIBLE);
                    imgCancelPhoto.setVisibility(View.VISIBLE);
                } else {
                    layoutTakePhoto.setVisibility(View.VISIBLE);
                    layoutPrePhoto.setVisibility(View.GONE);
                    imgCancelPhoto.setVisibility(View.VISIBLE);
                }
            }
        }

        setupHelper = new SessionChecker(DciMud.this);
        setupHelper.checkSessionExpired();
    }

    /**
     * Needs capturedPhotoPath to name a readable file. ImageSaver writes a compressed copy under
     * photoFolder; that copy's path feeds the preview, and its file name becomes the photo saved
     * with the record.
     */
    public final void showPickedPhoto() {
        ImageSaver imageSaver = new ImageSaver();
        downloadedPhotoPath = imageSaver.compressAndSaveImage(DciMud.this, capturedPhotoPath, photoFolder);
        photoName = downloadedPhotoPath.substring(downloadedPhotoPath.lastIndexOf('/') + 1);
        layoutTakePhoto.setVisibility(View.GONE);
        layoutPrePhoto.setVisibility(View.VISIBLE);
        tvPhotoName.setText(photoName);

        // Clears the view's tag before Glide loads into it, since Glide keeps its own request in
        // that tag.
        imgPhoto.setTag(null);
        Glide.with(DciMud.this).load("file://" + downloadedPhotoPath).into(imgPhoto);
    }

    /**
     * Writes the form into the local table. Mode "insert" creates a new row and switches to
     * "update"; any other mode updates the row whose PID was passed in from history or set by
     * that insert. Submitting then uploads all unsynced work, while a draft only shows a banner.
     * Every save resets SYNCSTATUS to 0, so an edited record is sent again.
     */
    public static void saveRecord(DciMud activity, boolean isSubmit) {

        // The duplicate check uses the three values that history mode locks: the date text, the
        // selected observation and dumpingPoint. Any match stops the insert with a message
        // pointing to history.
        if (activity.mode.equals("insert")) {
            List<tbl_t_dci_mud> span = SugarRecord.find(tbl_t_dci_mud.class, "TANGGAL = ? AND PENGAMATAN = ? AND DUMPINGPOINT = ?",
                    activity.etDate.getText().toString(), activity.spinnerPengamatan.getSelectedItem().toString(), activity.dumpingPoint);
            if (span.size() > 0) {
                activity.showDialogIfo("Data already exists ! if you want to update please enter from history");
                return;
            }

            tbl_t_dci_mud model = new tbl_t_dci_mud();
            // A random UUID becomes the PID; keeping it on the activity lets later saves in this
            // screen find the row.
            activity.pid = UUID.randomUUID().toString();
            model.setPid(activity.pid);
            model.setDistrik(activity.tvDistrik.getText().toString());
            model.setNrp(activity.tvNrp.getText().toString());
            model.setTanggal(activity.etDate.getText().toString());
            model.setTotal_shift(activity.spinnerTotalShift.getSelectedItem().toString());
            model.setShift(activity.spinnerShift.getSelectedItem().toString());
            model.setPengamatan(activity.spinnerPengamatan.getSelectedItem().toString());
            model.setDumping_point(activity.dumpingPoint);
            model.setLokasi(activity.etLocation.getText().toString());
            model.setLebar_disposal(String.valueOf(activity.lebarDisposal));
            model.setPermukaan_area(String.valueOf(activity.permukaanArea));
            model.setTinggi_bench(String.valueOf(activity.tinggiBench));
            model.setDrainase(String.valueOf(activity.drainase));
            model.setSafety_berm(String.valueOf(activity.safetyBerm));
            model.setPenerangan(String.valueOf(activity.penerangan));
            model.setInspeksi_observasi(String.valueOf(activity.inspeksiObservasi));
            model.setJarak_dumping(String.valueOf(activity.jarakDumping));
            model.setInspection_value(activity.etInspectionValue.getText().toString());
            model.setRemarks(activity.etRemarks.getText().toString());
            model.setPhotourl(activity.photoName);
            model.setSync_status(0);
            // Created and modified times share one pattern and are formatted at save time; the
            // creator is the NRP shown on screen.
            model.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
            model.setCreated_by(activity.tvNrp.getText().toString());
            model.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
            model.setModified_by(activity.tvNrp.getText().toString());
            model.save();
            activity.mode = "update";

            if (isSubmit) {
                activity.prepareUpload();
            } else {
                ApiContainer.showInfoBanner(activity, "Info", "Save success !");
            }
        } else {
            // pid is either the UUID from an earlier insert in this screen or the one passed from
            // history; when no row matches, nothing is written.
            List<tbl_t_dci_mud> data = SugarRecord.find(tbl_t_dci_mud.class, "PID = ?", activity.pid);
            if (data.size() > 0) {
                tbl_t_dci_mud model = data.get(0);
                // The row found by the PID keeps that PID when it is saved, so the PID held in
                // this activity still matches the row.
                model.setPid(activity.pid);
                model.setDistrik(activity.tvDistrik.getText().toString());
                model.setNrp(activity.tvNrp.getText().toString());
                model.setTanggal(activity.etDate.getText().toString());
                model.setTotal_shift(activity.spinnerTotalShift.getSelectedItem().toString());
                model.setShift(activity.spinnerShift.getSelectedItem().toString());
                model.setPengamatan(activity.spinnerPengamatan.getSelectedItem().toString());
                model.setDumping_point(activity.dumpingPoint);
                model.setLokasi(activity.etLocation.getText().toString());
                model.setLebar_disposal(String.valueOf(activity.lebarDisposal));
                model.setPermukaan_area(String.valueOf(activity.permukaanArea));
                model.setTinggi_bench(String.valueOf(activity.tinggiBench));
                model.setDrainase(String.valueOf(activity.drainase));
                model.setSafety_berm(String.valueOf(activity.safetyBerm));
                model.setPenerangan(String.valueOf(activity.penerangan));
                model.setInspeksi_observasi(String.valueOf(activity.inspeksiObservasi));
                model.setJarak_dumping(String.valueOf(activity.jarakDumping));
                model.setInspection_value(activity.etInspectionValue.getText().toString());
                model.setRemarks(activity.etRemarks.getText().toString());
                model.setPhotourl(activity.photoName);
                model.setSync_status(0);
                // created_date and created_by keep their first values; only the modified fields
                // are moved forward.
                model.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                model.setModified_by(activity.tvNrp.getText().toString());
                model.save();

                if (isSubmit) {
                    activity.prepareUpload();
                } else {
                    ApiContainer.showInfoBanner(activity, "Info", "Save success !");
                }
            } else {
                activity.showDialogIfo("Data not found");
            }
        }
    }

    /**
     * Serves as the retry dialog's action. It resends from the current front of photoFileNames,
     * which already holds any names the server reported as failed.
     */
    public static void retryUpload(DciMud activity) {
        activity.uploadPhotos();
    }


    /**
     * Collects the photourl values of every row with SYNCSTATUS 0, not only the row just saved, so
     * photos of earlier failed submissions are sent again. The queue is cleared first so names are
     * not doubled.
     */
    public final void prepareUpload() {
        String[] status = {"0"};
        List<tbl_t_dci_mud> newData = SugarRecord.find(tbl_t_dci_mud.class, "SYNCSTATUS = ?", status);
        photoFileNames.clear();

        if (newData.size() > 0) {
            for (int i = 0; i < newData.size(); i++) {
                if (!TextUtils.isEmpty(newData.get(i).getPhotourl())) {
                    photoFileNames.add(newData.get(i).getPhotourl());
                }
            }

            // uploadPhotos runs whenever an unsynced row exists, even if no row has a photo. It
            // then sends a request holding only the token and, on success, goes on to Submit.
            uploadPhotos();
        } else {
            // With no unsynced rows, Submit still runs and posts an empty list.
            Submit();
        }

    }

    /**
     * Posts every row with SYNCSTATUS 0 together with the stored token. A non-cancellable spinner
     * dialog is shown meanwhile, and each callback path dismisses it.
     */
    public final void Submit() {

        String[] status = {"0"};
        List<tbl_t_dci_mud> newData = SugarRecord.find(tbl_t_dci_mud.class, "SYNCSTATUS = ?", status);

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Submitting data...");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progress_view = progress.findViewById(android.R.id.progress);
        // The dialog's progress bar is found and tinted after show(), because the dialog builds
        // its views when it is shown.
        progress_view.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        Call<ClsReturnSubmit> call = ApiClient.getService().syncDciMud(prefs.getString("token", ""), newData);
        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                progress.dismiss();
                // An unsuccessful HTTP response, an empty body and a network failure all end with
                // the dialog whose OK closes the screen. No row is marked, so those rows stay at 0
                // and are sent again on the next submit.
                if (!response.isSuccessful() || response.body() == null) {
                    showDialog("Save Success");
                    return;
                }
                // Only a body with status true changes the database.
                if (response.body().isStatus()) {
                    showDialog(response.body().getRemarks());

                    List<String> failedId = new ArrayList<>();
                    failedId = response.body().getFailed_pid();
                    if (failedId.size() > 0) {
                        // Marks everything as synced except the records the server rejected
                        String placeholders = TextUtils.join(",", Collections.nCopies(failedId.size(), "?"));
                        SugarRecord.executeQuery("UPDATE TBLTDCIMUD SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ("
                                + placeholders + ")", failedId.toArray(new String[0]));
                    } else {
                        SugarRecord.executeQuery("UPDATE TBLTDCIMUD SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                    }

                } else {

                    // A false status shows the server remarks in the dialog that only dismisses,
                    // leaving the screen open and the rows unsynced.
                    showDialogIfo(response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                progress.dismiss();
                showDialog("Save Success");
            }
        });
    }

    /**
     * The history entry is shown only when historyMode is 0, so a record opened from history
     * offers no way into another history list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        if (historyMode == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes this screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.history) {
            // Opens DciMudHistory with the same title.
            Intent intent = new Intent(DciMud.this, DciMudHistory.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 6);
            startActivity(intent);

        }

        // Every item still goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Info dialog with the approved colour and icon. Its OK button finishes the activity, so it
     * follows results after which the form is done.
     */
    public void showDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .show();
    }

    /**
     * Same layout with the rejected colour and icon. The null OK listener only closes the dialog,
     * leaving the form open for correction.
     */
    public void showDialogIfo(String msg) {

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Sends the first min(size, 5) names of photoFileNames in one multipart request, with the
     * token as a text part. Each name is resolved against the public Pictures directory plus
     * photoFolder. A missing file is skipped, yet it still counts in the slice removed after a
     * successful reply.
     */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(DciMud.this, getResources().getString(R.string.please_wait), "Upload photo...");

        List<MultipartBody.Part> parts = new ArrayList<>();
        // At most five photos go in one request; the rest follow in later calls
        int limit = photoFileNames.size() < 5 ? photoFileNames.size() : 5;
        for (int i = 0; i < limit; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String destPath = stringBuilder.append(photoFolder).append(photoFileNames.get(i)).toString();
            File file = new File(destPath);
            // Only existing files become "files" parts, each named after its file.
            if (file.exists()) {
                MediaType mediaType = MediaType.parse("multipart/form-data");

                RequestBody requestBody = RequestBody.create(mediaType, file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }

        MediaType plainMediaType = MediaType.parse("text/plain");
        RequestBody tokenBody = RequestBody.create(plainMediaType, prefs.getString("token", ""));

        ApiClient.getUploadService().uploadDciMud(tokenBody, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    // The shared loading dialog may already be gone, so any error while closing it
                    // is ignored and the response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Removes exactly the slice that was sent. With 7 queued names, the first
                        // call sends and removes 5, and the next sends the remaining 2 and empties
                        // the queue.
                        if (photoFileNames.size() < 5) {
                            photoFileNames.subList(0, photoFileNames.size()).clear();
                        } else {
                            photoFileNames.subList(0, 5).clear();
                        }

                        // Names the server could not store go back at the end of the queue, and
                        // the retry dialog resumes from there instead of the upload continuing on
                        // its own.
                        if (response.body().getFailed_filename().size() > 0) {
                            photoFileNames.addAll(response.body().getFailed_filename());
                            ApiContainer.showRetryDialog(DciMud.this, v -> retryUpload(DciMud.this));
                            return;
                        }

                        // The recursion ends when the queue is empty; names the server rejects
                        // stop it with a retry offer.
                        if (photoFileNames.size() > 0) {
                            uploadPhotos();
                        } else {
                            Submit();
                        }
                    } else {
                        // A false status shows the remarks in a snackbar; the queue is left as it
                        // is, and neither a retry nor Submit follows.
                        new SnackbarHelper(DciMud.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error leaves the queue unchanged, so a retry resends the same first
                    // five names.
                    ApiContainer.showRetryDialog(DciMud.this, v -> retryUpload(DciMud.this));
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                // A network failure is handled like an HTTP error: nothing is removed, and a retry
                // resends the same names.
                ApiContainer.showRetryDialog(DciMud.this, v -> retryUpload(DciMud.this));
            }
        });
    }

    /**
     * Sums the eight scores and scales them by 40: a total of 30 gives 30 / 40 × 100 = 75.00, and
     * a total of 40 gives 100.00. The 40d keeps the division in floating point, since with an int
     * divisor 30 / 40 would be 0. DecimalFormat follows the default locale, so the decimal mark
     * can be a comma.
     */
    public static void calculateInspectionValue(DciMud activity) {

        int totalValue = activity.lebarDisposal + activity.permukaanArea + activity.tinggiBench + activity.drainase
                + activity.safetyBerm + activity.penerangan + activity.inspeksiObservasi + activity.jarakDumping;

        double inspectionValue = (totalValue / 40d) * 100d;

        DecimalFormat df = new DecimalFormat("0.00");

        activity.etInspectionValue.setText(df.format(inspectionValue));
    }

    /**
     * Every item starts unselected. An empty array gives an empty list, and the parts of "1,2,3"
     * give three items whose text and value are 1, 2 and 3.
     */
    public final List<ClsRadio> toRadioList(String[] value) {
        List<ClsRadio> model = new ArrayList<>();
        for (int i = 0; i < value.length; i++) {
            ClsRadio item = new ClsRadio();
            item.setText(value[i]);
            item.setValue(value[i]);
            item.setSelected(false);
            model.add(item);
        }

        return model;
    }

    /**
     * Checks in a fixed order and returns only the first problem: location, remarks, then the
     * eight scores (where 0 means unset), then photoName. An empty return means the form may be
     * saved. Date, shift, observation and dumping point are not checked here.
     */
    public static String validateInput(DciMud activity) {
        return TextUtils.isEmpty(activity.etLocation.getText().toString()) ? "Please enter Area / Pit" :
                TextUtils.isEmpty(activity.etRemarks.getText().toString()) ? "Please enter Remarks" :
                        activity.lebarDisposal == 0 ? "Please select lebar jalan" :
                                activity.permukaanArea == 0 ? "Please select permukaan area" :
                                        activity.tinggiBench == 0 ? "Please select tinggi bench" :
                                                activity.drainase == 0 ? "Please select Drainase" :
                                                activity.safetyBerm == 0 ? "Please select safety berm" :
                                                        activity.penerangan == 0 ? "Please select Penerangan" :
                                                                activity.inspeksiObservasi == 0 ? "Please select inspeksi observasi" :
                                                                        activity.jarakDumping == 0 ? "Please select jarak dupming" :
                                                                                TextUtils.isEmpty(activity.photoName) ? "Please upload Photo" : "";
    }
}
