/*
 * Runs the DCI inspection form: a date, shift, observation and dumping point, eight graded
 * parameters picked from radio grids, remarks and one photo, all kept as a row of tbl_t_dci.
 * onCreate builds the spinners and grids from the first tbl_Dci row, and when opened from history
 * with a pid it refills them from the saved row. Draft and Submit both run validateInput, ask for
 * confirmation and call saveData, which inserts or updates the row with sync_status 0. Submit then
 * goes on through prepareUpload, which queues photo names of every pending row, uploadPhotos,
 * which sends them five at a time, and Submit, which posts all pending rows and marks the accepted
 * ones as sent. The radio and spinner listeners are handed the activity itself, and its public
 * fields are the state that these steps share.
 */
package com.calnovik.general.jiep.three_ci.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_Dci;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_dci;

import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.DciLRadioListener;
import app.lanrenex.listener.impl.DciItemSelectedListener;
import app.lanrenex.listener.impl.DciPRadioListener;
import app.lanrenex.listener.impl.DciORadioListener;
import app.lanrenex.listener.impl.DciIRadioListener;
import app.lanrenex.listener.impl.DciNRadioListener;
import app.lanrenex.listener.impl.DciJRadioListener;
import app.lanrenex.listener.impl.DciMRadioListener;
import app.lanrenex.listener.impl.DciSpinnerListener;
import app.lanrenex.listener.impl.DciKRadioListener;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Class Proses DCI
public class Dci extends AppCompatActivity {

    // Early Init
    public LinearLayout ambilLayout, preLayout;
    /**
     * Bottom sheet offering camera or gallery; both of its buttons dismiss it before opening their
     * picker.
     */
    public PhotoSourceSheet photoSourceSheet;
    /**
     * Opened in onCreate from the private "opage" preferences; the stored token is sent with both
     * the photo upload and the row sync, defaulting to an empty string.
     */
    public SharedPreferences prefs;
    /**
     * Holds the SessionChecker built at the end of onCreate, which calls checkSessionExpired once
     * per creation.
     */
    public SessionChecker photoHelper;

    // String
    public String header, pid, mode, dumpingPoint;

    // Shimmer Effect
    public ShimmerFrameLayout shimmerLayout;

    // Int
    public int history, drainase, tinggiBench, safetyBerm, penerangan, lebarJalan, permukaanArea, jumlahFleet, jarakDumping;

    // String
    public String date;

    // Spinner
    public List<String> dumpingValues;
    /**
     * Total shift, shift, observation and dumping point pickers; observation and dumping point are
     * locked in history mode because they form part of the duplicate key in saveData.
     */
    public Spinner spinnerTotalShift, spinnerShift, spinnerPengamatan, spinnerDumpingPoint;

    // ArrayAdapter
    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter, dumpingPointAdapter;

    // DB Container
    public List<tbl_t_dci> existingRecords = new ArrayList<>();
    /**
     * Backs shiftAdapter, so it is a fresh ArrayList copied from threeShiftOptions in onCreate
     * rather than the fixed-size list Arrays.asList returns, letting it be changed in place.
     */
    public List<String> shiftNames = new ArrayList<>();

    // String Array
    public String[] totalShiftOptions = {"2", "3"};
    /**
     * Shift names for a day split into two shifts.
     */
    public String[] twoShiftOptions = {"Shift 1", "Shift 2"};
    /**
     * Shift names for a day split into three shifts; these are loaded into shiftNames at start.
     */
    public String[] threeShiftOptions = {"Shift 1", "Shift 2", "Shift 3"};

    // Image
    public ImageView photoImage, cancelPhotoButton;
    /**
     * Shows the photo file name, and its text becomes the title of the full-screen preview.
     */
    public TextView photoNameText;
    /**
     * Holds the date as yyyy-MM-dd text; saveData stores it as entered and uses it in the
     * duplicate check, so its format must stay consistent.
     */
    public EditText tanggalInput;

    // Int
    public int cameraRequestCode = 101;

    // String
    public String photoUrl;
    /**
     * File name only, without folders; stored in the photourl column and queued for upload, and an
     * empty value makes validateInput ask for a photo.
     */
    public String photoName;
    /**
     * Path of the original image, either the camera's target file or the copy made from a gallery
     * URI, before compression.
     */
    public String photoFilePath;
    /**
     * Path of the compressed copy made by showPhoto or the file returned by PhotoDownloader; used
     * for the preview and deleted on cancel.
     */
    public String photoLocalPath;

    // Int
    public int galleryRequestCode = 102;
    /**
     * Upload queue of photo file names; prepareUpload refills it and uploadPhotos removes each
     * batch the server accepts.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Subfolder used when saving the compressed copy, when downloading a saved photo and when
     * building upload paths under the public Pictures directory.
     */
    public String photoDirectory = "/1Pama/UFC/DCI/";

    // Input
    public EditText rlInput, fleetMelintasInput, inspectionValueInput, remarksInput;
    /**
     * Draft saves without syncing; Submit saves and then starts the upload chain.
     */
    public Button draftButton, submitButton;

    // Karyawan
    public TextView nrpText, namaText, distrikText;

    // Layout
    public RelativeLayout datePickerLayout;
    /**
     * Keeps the last date picked so the date dialog reopens on it; starts at the current time.
     */
    public Calendar calendar;

    // RV
    public RecyclerView rvLebarJalan, rvPermukaanArea, rvTinggiBench, rvDrainase, rvSafetyBerm, rvPenerangan, rvJumlahFleet, rvJarakDumping;
    /**
     * Each grid is built in onCreate with five columns, so options wrap every five items.
     */
    public GridLayoutManager lebarLayoutManager, permukaanLayoutManager, tinggiLayoutManager, drainaseLayoutManager, safetyLayoutManager, peneranganLayoutManager, jumlahLayoutManager, jarakLayoutManager;

    // Adapter
    public RadioAdapter lebarAdapter, permukaanAdapter, tinggiAdapter, drainaseAdapter, safetyAdapter, peneranganAdapter, jumlahAdapter, jarakAdapter;

    // Save data (draft or submit)
    public static void saveData(final Dci dci, boolean submit) {
        // mode comes from the intent; after a first insert it is set to "update", so a second save
        // on the same screen edits that row instead of inserting again.
        if (dci.mode.equals("insert")) {
            // A row is a duplicate when date, observation and dumping point all match an existing
            // one, whatever its sync status.
            List<tbl_t_dci> dciList = SugarRecord.find(tbl_t_dci.class, "TANGGAL = ? AND PENGAMATAN = ? AND DUMPINGPOINT = ?", dci.tanggalInput.getText().toString(), dci.spinnerPengamatan.getSelectedItem().toString(), dci.dumpingPoint);

            // Inserting is refused instead of overwriting; editing must go through history, which
            // passes the pid.
            if (dciList.size() > 0) {
                dci.showDialogIfo("Data already exists ! if you want to update please enter from history");
                return;
            }

            // All fields are copied from the current widgets and fields at the moment of saving.
            tbl_t_dci dciRecord = new tbl_t_dci();
            // A new random UUID becomes the row's key and is also stored on the activity, so a
            // later save in update mode finds this same row.
            dci.pid = UUID.randomUUID().toString();
            dciRecord.setPid(dci.pid);
            dciRecord.setDistrik(dci.distrikText.getText().toString());
            dciRecord.setNrp(dci.nrpText.getText().toString());
            dciRecord.setTanggal(dci.tanggalInput.getText().toString());
            dciRecord.setTotal_shift(dci.spinnerTotalShift.getSelectedItem().toString());
            dciRecord.setShift(dci.spinnerShift.getSelectedItem().toString());
            dciRecord.setPengamatan(dci.spinnerPengamatan.getSelectedItem().toString());
            dciRecord.setDumping_point(dci.dumpingPoint);
            dciRecord.setRl(dci.rlInput.getText().toString());
            dciRecord.setFleet_melintas(dci.fleetMelintasInput.getText().toString());
            // The eight grades are ints on the activity and are stored as text; onCreate parses
            // them back with Integer.parseInt when reopening from history.
            dciRecord.setLebar_jalan(String.valueOf(dci.lebarJalan));
            dciRecord.setPermukaan_area(String.valueOf(dci.permukaanArea));
            dciRecord.setTinggi_bench(String.valueOf(dci.tinggiBench));
            dciRecord.setDrainase(String.valueOf(dci.drainase));
            dciRecord.setSafety_berm(String.valueOf(dci.safetyBerm));
            dciRecord.setPenerangan(String.valueOf(dci.penerangan));
            dciRecord.setJumlah_fleet(String.valueOf(dci.jumlahFleet));
            dciRecord.setJarak_dumping(String.valueOf(dci.jarakDumping));
            dciRecord.setInspection_value(dci.inspectionValueInput.getText().toString());
            dciRecord.setRemarks(dci.remarksInput.getText().toString());
            // Only the file name is stored; the upload later rebuilds the full path from the
            // Pictures directory and photoDirectory.
            dciRecord.setPhotourl(dci.photoName);
            // Status 0 marks the row as pending, which is the condition prepareUpload and Submit
            // select on.
            dciRecord.setSync_status(0); // 0 nol belum terkirim, 1 sudah terkirim
            // Created and modified stamps get the same current time on insert, both formatted as
            // yyyy-MM-dd HH:mm:ss.
            dciRecord.setCreated_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            dciRecord.setCreated_by(dci.nrpText.getText().toString());
            dciRecord.setModified_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            dciRecord.setModified_by(dci.nrpText.getText().toString());
            // The row is written locally before any network step, so it is kept even if the upload
            // or sync later fails.
            dciRecord.save();
            dci.mode = "update";

            // Submit starts the upload chain for every pending row, not only this one; Draft just
            // confirms the save.
            if (submit) {
                dci.prepareUpload();
            } else {
                ApiContainer.showInfoBanner(dci, "Info", "Save success !");
            }

        } else {
            // Edit mode looks the record up by the pid handed in from history, or set by an
            // earlier insert on this screen; pid is blanked in onCreate unless history is 1.
            List<tbl_t_dci> existingRecords = SugarRecord.find(tbl_t_dci.class, "PID = ?", dci.pid);

            // Edits the first row with that pid; with an empty or unknown pid nothing matches and
            // an error dialog is shown.
            if (existingRecords.size() > 0) {
                tbl_t_dci existingRecord = existingRecords.get(0);
                // The record keeps the pid passed in, so the server sees the same record on
                // update.
                existingRecord.setPid(dci.pid);
                // Every form field is overwritten from the widgets, including date, observation
                // and dumping point.
                existingRecord.setDistrik(dci.distrikText.getText().toString());
                existingRecord.setNrp(dci.nrpText.getText().toString());
                existingRecord.setTanggal(dci.tanggalInput.getText().toString());
                existingRecord.setTotal_shift(dci.spinnerTotalShift.getSelectedItem().toString());
                existingRecord.setShift(dci.spinnerShift.getSelectedItem().toString());
                existingRecord.setPengamatan(dci.spinnerPengamatan.getSelectedItem().toString());
                existingRecord.setDumping_point(dci.dumpingPoint);
                existingRecord.setRl(dci.rlInput.getText().toString());
                existingRecord.setFleet_melintas(dci.fleetMelintasInput.getText().toString());
                existingRecord.setLebar_jalan(String.valueOf(dci.lebarJalan));
                existingRecord.setPermukaan_area(String.valueOf(dci.permukaanArea));
                existingRecord.setTinggi_bench(String.valueOf(dci.tinggiBench));
                existingRecord.setDrainase(String.valueOf(dci.drainase));
                existingRecord.setSafety_berm(String.valueOf(dci.safetyBerm));
                existingRecord.setPenerangan(String.valueOf(dci.penerangan));
                existingRecord.setJumlah_fleet(String.valueOf(dci.jumlahFleet));
                existingRecord.setJarak_dumping(String.valueOf(dci.jarakDumping));
                existingRecord.setInspection_value(dci.inspectionValueInput.getText().toString());
                existingRecord.setRemarks(dci.remarksInput.getText().toString());
                existingRecord.setPhotourl(dci.photoName);
                // An edited row goes back to pending, so even a row sent earlier is sent again on
                // the next submit.
                existingRecord.setSync_status(0); // 0 nol belum terkirim, 1 sudah terkirim
                // Modified date and editor are set to the current time and user on update;
                // created fields are left as first saved.
                existingRecord.setModified_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                existingRecord.setModified_by(dci.nrpText.getText().toString());
                // Saved before any upload, so the local edit stays even if the network step fails.
                existingRecord.save();

                // Same split as on insert: submit runs the upload chain, draft only shows a
                // banner.
                if (submit) {
                    dci.prepareUpload();
                } else {
                    ApiContainer.showInfoBanner(dci, "Info", "Update success !");
                }

            } else {
                // Reached when the pid matches no row, for example when mode is not "insert" but
                // no pid was passed in.
                dci.showDialogIfo("Data not found");
            }
        }
    }

    /**
     * Posts every pending row in one syncDci call and shows a spinner until the reply arrives;
     * every outcome except a false status ends in the success dialog, which closes the activity.
     */
    public final void Submit(){
        // Re-read here rather than passed in, so rows saved while photos were uploading are
        // included too.
        List<tbl_t_dci> dciList = SugarRecord.find(tbl_t_dci.class, "SYNCSTATUS = ?", new String[]{"0"});

        // Show progress dialog with message
        final ProgressDialog progressDialog1 = new ProgressDialog(Dci.this);
        progressDialog1.setMessage("Submitting data...");
        // Not cancelable, so the user cannot leave the screen while the request is in flight.
        progressDialog1.setCancelable(false);
        progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Show the progress dialog
        progressDialog1.show();

        // Find and set the color of the indeterminate drawable
        ProgressBar progressBar = progressDialog1.findViewById(android.R.id.progress);
        // Looked up after show(), when the dialog's layout has been built, then tinted with the
        // app's blue.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // An empty string is sent if no token was stored.
        String myToken = prefs.getString("token","");
        ApiClient.getService()
                .syncDci(myToken,dciList)
                .enqueue(new Callback<ClsReturnSubmit>() {
                    @Override
                    public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                        progressDialog1.dismiss();
                        // On a network failure the rows keep sync_status 0, so they are sent again
                        // on the next submit, yet the same success dialog is shown.
                        showDialog("Save Success");
                    }

                    @Override
                    public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                        // Hide progress dialog
                        progressDialog1.dismiss();

                        // A missing body is also treated as success, with rows left pending.
                        if (response.body() == null) {
                            showDialog("Save Success");
                            return;
                        }

                        // With a true status the remarks are shown and local statuses are updated;
                        // the dialog's OK closes the screen.
                        if (response.body().isStatus()) {
                            showDialog(response.body().getRemarks());
                            List<String> succ_pid = new ArrayList<>();
                            // succ_pid holds the server's failed_pid list, the rows that were not
                            // accepted.
                            succ_pid = response.body().getFailed_pid();
                            // Update ke SQLite
                            if (succ_pid.size() > 0) {
                                // One placeholder per failed pid; for example three pids give
                                // "?,?,?", and those pids are bound as the query arguments.
                                String placeholders = TextUtils.join(",", Collections.nCopies(succ_pid.size(), "?"));
                                // Every row still at 0 except the failed ones becomes 1. For
                                // pending A, B and C with failed [B], A and C are marked sent and
                                // B stays pending. This covers all pending rows at this moment,
                                // not only those in dciList.
                                SugarRecord.executeQuery("UPDATE TBLTDCI SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", succ_pid.toArray(new String[0]));
                            } else {
                                // With no failures, every pending row is marked sent.
                                SugarRecord.executeQuery("UPDATE TBLTDCI SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                            }
                        } else {
                            // A false status shows the server's remarks in the error dialog, which
                            // does not close the screen, and leaves all rows pending.
                            showDialogIfo(response.body().getRemarks());
                        }
                    }
                });
    }

    // Event Submit
    public final void prepareUpload() {
        // Gathers the photo names of every pending row, not only the row just saved.
        List<tbl_t_dci> dciList = SugarRecord.find(tbl_t_dci.class, "SYNCSTATUS = ?", new String[]{"0"});
        // Cleared first so names from an earlier run are not sent twice.
        photoPaths.clear();
        if (dciList.size() > 0) {
            for (int i = 0; i < dciList.size(); i++) {
                // Rows with no photo name are skipped, so the queue can be empty even when rows
                // are pending.
                if (!TextUtils.isEmpty(dciList.get(i).getPhotourl())) {
                    photoPaths.add(dciList.get(i).getPhotourl());
                }
            }

            // With pending rows but no photo names, uploadPhotos still sends a request with no
            // files, and a successful reply then leads straight to Submit.
            uploadPhotos();
        } else {
            // No pending rows: Submit is still called and sends an empty list.
            Submit();
        }
    }

    // Show selected photo
    public final void showPhoto() {
        // Compresses the image at photoFilePath into photoDirectory and takes the returned path as
        // the local copy; this copy is what the preview shows and what cancel deletes.
        String copy = new ImageSaver().compressAndSaveImage(this, photoFilePath, photoDirectory);
        photoLocalPath = copy;
        // lastIndexOf(47) finds the last '/' character, so "/a/b/photo.jpg" gives "photo.jpg".
        photoName = copy.substring(copy.lastIndexOf(47) + 1);

        // Swaps the take-photo area for the preview area.
        ambilLayout.setVisibility(View.GONE);
        preLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(photoName);
        photoImage.setTag(null);
        com.bumptech.glide.Glide.with(this).load("file://" + photoLocalPath).into(photoImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera wrote to the path that openCamera returned into photoFilePath, so showPhoto
        // can read it directly.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
             showPhoto();
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            // A gallery result is a content URI, so it is first copied to a real file before
            // compressing.
            Uri contentURI = data.getData();
            // The copy is named by the current time, for example 14 digits followed by ".jpg", so
            // two picks in the same second get the same name.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // The copied file's path replaces photoFilePath, then processing matches the camera
            // path.
            photoFilePath = new UriFileCopier().copyUriToFile(this, contentURI, fileName);
            showPhoto();
        }
    }

    // Activity Create
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All later findViewById calls depend on this layout being set first.
        setContentView(R.layout.activity_dci_new);

        // Same preferences file the token is read from during upload and sync.
        prefs  =  getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Initialize UI elements
        header = getIntent().getStringExtra("header");
        // Only kept when history is 1; otherwise it is blanked further down so a fresh form always
        // inserts.
        pid = getIntent().getStringExtra("pid");
        // Read as a string; saveData compares it with "insert" to choose between adding and
        // editing.
        mode = getIntent().getStringExtra("mode");
        // 1 means the screen was opened from history to edit a saved row; the default 0 means a
        // new entry.
        history = getIntent().getIntExtra("history",0);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        //Input
        rlInput = findViewById(R.id.rl);
        fleetMelintasInput = findViewById(R.id.fleet_melintas);
        draftButton = findViewById(R.id.btn_draft);
        submitButton = findViewById(R.id.btn_submit);

        //label Karyawan
        nrpText = findViewById(R.id.nrp);
        namaText = findViewById(R.id.nama_karyawan);
        distrikText = findViewById(R.id.distrik);

        // isi otomatis
        inspectionValueInput = findViewById(R.id.inspect_value);
        remarksInput = findViewById(R.id.remarks);

        // Spinner
        datePickerLayout = findViewById(R.id.pickTgl);
        spinnerTotalShift = findViewById(R.id.spn_total_shift);
        spinnerShift = findViewById(R.id.spn_shift);
        tanggalInput = findViewById(R.id.tgl);
        // The date defaults to today, formatted with Locale.US so the digits stay ASCII whatever
        // the device language.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        tanggalInput.setText(date);

        spinnerPengamatan = findViewById(R.id.spn_pengamatan);
        spinnerDumpingPoint = findViewById(R.id.spn_dumping_point);

        // Init Parameter
        rvLebarJalan = findViewById(R.id.rvlebar_jalan);
        rvPermukaanArea = findViewById(R.id.rvpermukaan_area);
        rvTinggiBench = findViewById(R.id.rvtinggi_bench);
        rvDrainase = findViewById(R.id.rvdrainase);
        rvSafetyBerm = findViewById(R.id.rvsafety_berm);
        rvPenerangan = findViewById(R.id.rvpenerangan);
        rvJumlahFleet = findViewById(R.id.rvjumlah_fleet);
        rvJarakDumping = findViewById(R.id.rvjarak_dumping);

        // INIT
        preLayout = findViewById(R.id.lnr_pre_photo);
        ambilLayout = findViewById(R.id.lnr_ambil_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);

        // Shimmer Effect
        shimmerLayout = findViewById(R.id.shmrf_foto);

        // RecyclerView setup
        rvLebarJalan.setHasFixedSize(true);
        rvPermukaanArea.setHasFixedSize(true);
        rvTinggiBench.setHasFixedSize(true);
        rvDrainase.setHasFixedSize(true);
        rvSafetyBerm.setHasFixedSize(true);
        rvPenerangan.setHasFixedSize(true);
        rvJumlahFleet.setHasFixedSize(true);
        rvJarakDumping.setHasFixedSize(true);

        // Nested scrolling is turned off so the grids scroll with the page rather than on their
        // own.
        rvLebarJalan.setNestedScrollingEnabled(false);
        rvPermukaanArea.setNestedScrollingEnabled(false);
        rvTinggiBench.setNestedScrollingEnabled(false);
        rvDrainase.setNestedScrollingEnabled(false);
        rvSafetyBerm.setNestedScrollingEnabled(false);
        rvPenerangan.setNestedScrollingEnabled(false);
        rvJumlahFleet.setNestedScrollingEnabled(false);
        rvJarakDumping.setNestedScrollingEnabled(false);

        // DatePicker
        calendar = Calendar.getInstance();
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens on the calendar's current year, month and day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Dci.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar's, so it is set without
                        // adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Written back as yyyy-MM-dd, the same format used for the default date
                        // and the duplicate check.
                        tanggalInput.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // Validates first and shows the first error; only valid input gets the confirm dialog,
        // whose OK saves with submit set.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errStr = validateInput(Dci.this);
                if (!TextUtils.isEmpty(errStr)) {
                    ApiContainer.showInfoMessage(Dci.this, errStr);
                } else {
                    ApiContainer.showConfirmDialog(Dci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveData(Dci.this, true);
                        }
                    });
                }
            }
        });

        // Event Draft
        draftButton.setOnClickListener(new View.OnClickListener() {
            // Same checks as Submit, but the save only writes locally.
            @Override
            public void onClick(View v) {
                String errStr = validateInput(Dci.this);
                if (!TextUtils.isEmpty(errStr)) {
                    ApiContainer.showInfoMessage(Dci.this, errStr);
                } else {
                    ApiContainer.showConfirmDialog(Dci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveData(Dci.this, false);
                        }
                    });
                }
            }
        });

        // In history mode the date, observation and dumping point are locked, since saveData uses
        // these three as the duplicate key. The draft button is made visible only for a new entry.
        if (history == 1) {
            datePickerLayout.setEnabled(false);
            datePickerLayout.setClickable(false);
            spinnerPengamatan.setEnabled(false);
            spinnerPengamatan.setClickable(false);
            spinnerDumpingPoint.setEnabled(false);
            spinnerDumpingPoint.setClickable(false);
        } else {
            datePickerLayout.setEnabled(true);
            datePickerLayout.setClickable(true);
            spinnerPengamatan.setEnabled(true);
            spinnerPengamatan.setClickable(true);
            spinnerDumpingPoint.setEnabled(true);
            spinnerDumpingPoint.setClickable(true);
            draftButton.setVisibility(View.VISIBLE);
        }

        // Upload Foto
        ambilLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The first listener opens the camera and the second the gallery; both results
                // come back through onActivityResult.
                photoSourceSheet = new PhotoSourceSheet(new View.OnClickListener() {
                    public void onClick(View v) {
                        photoSourceSheet.dismiss();
                        CameraPicker cameraPicker = new CameraPicker();
                        // openCamera returns the target file path, which showPhoto later reads
                        // after the camera result arrives.
                        photoFilePath = cameraPicker.openCamera(Dci.this, cameraRequestCode);
                    }
                }, new View.OnClickListener() {
                    public void onClick(View v) {
                        photoSourceSheet.dismiss();
                        GalleryHelper galleryHelper = new GalleryHelper();
                        // The gallery result carries a URI, which onActivityResult copies before
                        // use.
                        galleryHelper.openGallery(Dci.this, galleryRequestCode);
                    }
                });
                // Shown through the fragment manager as a bottom sheet.
                photoSourceSheet.show(getSupportFragmentManager(), photoSourceSheet.getTag());
            }
        });

        cancelPhotoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deletes both the source image and the compressed copy when their paths are set,
                // then restores the take-photo area.
                if (!TextUtils.isEmpty(photoFilePath)) {
                    File photoFile = new File(photoFilePath);
                    photoFile.delete();
                }
                if (!TextUtils.isEmpty(photoLocalPath)) {
                    File photoFile = new File(photoLocalPath);
                    photoFile.delete();
                }

                ambilLayout.setVisibility(View.VISIBLE);
                preLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                // Blanking the name makes validateInput require a new photo before saving.
                photoName = "";
            }
        });

        // Event Preview image
        preLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Preview opens only when a local copy path is known, passing it as a file URI
                // with the file name as title.
                if (!TextUtils.isEmpty(photoLocalPath)) {
                        Intent intent = new Intent(Dci.this, ImageViewBanner.class);
                        intent.putExtra("urls", "file://" + photoLocalPath);
                        intent.putExtra("header", photoNameText.getText().toString());
                        startActivity(intent);
                    }
            }
        });

        // Load existing data when opened from history
        if (history == 1) {
            // Loads the row to edit by pid; the form is filled from it further down.
            existingRecords = SugarRecord.find(tbl_t_dci.class, "PID = ?", pid);
        } else {
            // Blanked so an update cannot be aimed at a pid left over from the intent.
            pid = "";
        }

        // Master options for the form; only the first tbl_Dci row is used.
        List<tbl_Dci> createdatabase = SugarRecord.listAll(tbl_Dci.class);
        List<tbl_DumpingPoint> tempDumpingPoint = SugarRecord.listAll(tbl_DumpingPoint.class);
        dumpingValues = new ArrayList<>();
        List<String> dumpingText = new ArrayList<>();
        // Values and labels are kept at the same index, so a label's position in the spinner maps
        // to its stored value.
        for (tbl_DumpingPoint dp : tempDumpingPoint) {
            dumpingValues.add(dp.getField_value());
            dumpingText.add(dp.getField_name());
        }

        // If no master row exists, the spinners, grids and saved-row refill are all skipped.
        if (createdatabase.size() > 0) {

            // Variable
            tbl_Dci value = createdatabase.get(0);

            // Tampilkan Karyawan
            List<tbl_oji_data_emp> tempEmp = SugarRecord.listAll(tbl_oji_data_emp.class);
            // Employee info comes from the first stored employee row and is shown read-only;
            // saveData stores it with the record.
            if (tempEmp.size() > 0) {
                tbl_oji_data_emp oji_value = tempEmp.get(0);
                nrpText.setText(oji_value.getNRP());
                namaText.setText(oji_value.getNAME());
                distrikText.setText(oji_value.getDSTRCT_CODE());
            }

            // Tints the spinner underline with the primary color.
            spinnerTotalShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            totalShiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, totalShiftOptions);
            totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerTotalShift.setAdapter(totalShiftAdapter);

            // Starts with three shift names; the listener on the total shift spinner gets the
            // activity and can reach this list.
            shiftNames = new ArrayList<>(Arrays.asList(threeShiftOptions));

            spinnerShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, shiftNames);
            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinnerShift.setAdapter(shiftAdapter);

            // Set after both adapters exist, since the listener is handed the whole activity.
            spinnerTotalShift.setOnItemSelectedListener(new DciSpinnerListener(this));

            // Pengamatan Dump Point
            dumpingPointAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, dumpingText);
            // The spinner shows labels; the listener set below can map the chosen position to
            // dumpingValues.
            spinnerDumpingPoint.setAdapter(dumpingPointAdapter);
            dumpingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

            spinnerDumpingPoint.setOnItemSelectedListener(new DciItemSelectedListener(this));

            // Pengamatan Fleet Melintas
            pengamatanAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, value.getPengamatan().split(","));
            // Options come from the comma-separated pengamatan text of the master row.
            spinnerPengamatan.setAdapter(pengamatanAdapter);
            pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

            // Each grid's options come from a comma-separated master field, turned into radio
            // items by toRadioList; "1,2,3" gives three items. Each grid has its own listener, all
            // handed this activity.
            lebarLayoutManager = new GridLayoutManager(this, 5);
            rvLebarJalan.setLayoutManager(lebarLayoutManager);
            lebarAdapter = new RadioAdapter(this, toRadioList(value.getLebar_jalan_disposal().split(",")), new DciIRadioListener(this));
            rvLebarJalan.setAdapter(lebarAdapter);

            permukaanLayoutManager = new GridLayoutManager(this, 5);
            rvPermukaanArea.setLayoutManager(permukaanLayoutManager);
            permukaanAdapter = new RadioAdapter(this, toRadioList(value.getPermukaan_area_dumping().split(",")), new DciJRadioListener(this));
            rvPermukaanArea.setAdapter(permukaanAdapter);

            tinggiLayoutManager = new GridLayoutManager(this, 5);
            rvTinggiBench.setLayoutManager(tinggiLayoutManager);
            tinggiAdapter = new RadioAdapter(this, toRadioList(value.getTinggi_bench().split(",")), new DciKRadioListener(this));
            rvTinggiBench.setAdapter(tinggiAdapter);

            drainaseLayoutManager = new GridLayoutManager(this, 5);
            rvDrainase.setLayoutManager(drainaseLayoutManager);
            drainaseAdapter = new RadioAdapter(this, toRadioList(value.getDrainase().split(",")), new DciLRadioListener(this));
            rvDrainase.setAdapter(drainaseAdapter);

            safetyLayoutManager = new GridLayoutManager(this, 5);
            rvSafetyBerm.setLayoutManager(safetyLayoutManager);
            safetyAdapter = new RadioAdapter(this, toRadioList(value.getSafety_berm().split(",")), new DciMRadioListener(this));
            rvSafetyBerm.setAdapter(safetyAdapter);

            peneranganLayoutManager = new GridLayoutManager(this, 5);
            rvPenerangan.setLayoutManager(peneranganLayoutManager);
            peneranganAdapter = new RadioAdapter(this, toRadioList(value.getPenerangan().split(",")), new DciNRadioListener(this));
            rvPenerangan.setAdapter(peneranganAdapter);

            jumlahLayoutManager = new GridLayoutManager(this, 5);
            rvJumlahFleet.setLayoutManager(jumlahLayoutManager);
            jumlahAdapter = new RadioAdapter(this, toRadioList(value.getJumlah_fleet_dumping().split(",")), new DciORadioListener(this));
            rvJumlahFleet.setAdapter(jumlahAdapter);

            jarakLayoutManager = new GridLayoutManager(this, 5);
            rvJarakDumping.setLayoutManager(jarakLayoutManager);
            jarakAdapter = new RadioAdapter(this, toRadioList(value.getJarak_dumping().split(",")), new DciPRadioListener(this));
            rvJarakDumping.setAdapter(jarakAdapter);

            // Runs only when a saved row was found for the pid in history mode.
            if (existingRecords.size() > 0) {
                // Fill form with existing record
                tbl_t_dci existingRecord = existingRecords.get(0);

                // Index of the stored dumping value in the value list, which matches the spinner's
                // label order; -1 if the value is not there.
                int dumpposition = dumpingValues.indexOf(existingRecord.getDumping_point());

                //Textinput
                tanggalInput.setText(existingRecord.getTanggal());
                // Spinner selections are found by matching the stored text against each adapter's
                // items.
                spinnerTotalShift.setSelection(totalShiftAdapter.getPosition(existingRecord.getTotal_shift()));
                spinnerShift.setSelection(shiftAdapter.getPosition(existingRecord.getShift()));
                spinnerPengamatan.setSelection(pengamatanAdapter.getPosition(existingRecord.getPengamatan()));
                spinnerDumpingPoint.setSelection(dumpposition);
                rlInput.setText(existingRecord.getRl());
                fleetMelintasInput.setText(existingRecord.getFleet_melintas());
                inspectionValueInput.setText(existingRecord.getInspection_value());
                remarksInput.setText(existingRecord.getRemarks());

                //Recycleview
                lebarJalan = Integer.parseInt(existingRecord.getLebar_jalan());
                permukaanArea = Integer.parseInt(existingRecord.getPermukaan_area());
                tinggiBench = Integer.parseInt(existingRecord.getTinggi_bench());
                drainase = Integer.parseInt(existingRecord.getDrainase());
                safetyBerm = Integer.parseInt(existingRecord.getSafety_berm());
                penerangan = Integer.parseInt(existingRecord.getPenerangan());
                jumlahFleet = Integer.parseInt(existingRecord.getJumlah_fleet());
                jarakDumping = Integer.parseInt(existingRecord.getJarak_dumping());

                // Highlights the saved choice in each grid using the stored text value.
                lebarAdapter.setSelectedValue(existingRecord.getLebar_jalan());
                permukaanAdapter.setSelectedValue(existingRecord.getPermukaan_area());
                tinggiAdapter.setSelectedValue(existingRecord.getTinggi_bench());
                drainaseAdapter.setSelectedValue(existingRecord.getDrainase());
                safetyAdapter.setSelectedValue(existingRecord.getSafety_berm());
                peneranganAdapter.setSelectedValue(existingRecord.getPenerangan());
                jumlahAdapter.setSelectedValue(existingRecord.getJumlah_fleet());
                jarakAdapter.setSelectedValue(existingRecord.getJarak_dumping());

                // The stored value may be a URL or a path; the name after the last '/' becomes
                // photoName.
                if (!TextUtils.isEmpty(photoUrl = existingRecord.getPhotourl())) {
                    String substringAfterLast = photoUrl.substring(photoUrl.lastIndexOf(47) + 1);
                    photoName = substringAfterLast;
                    photoNameText.setText(substringAfterLast);

                    // Looks for the file in the app's own Pictures folder; photoFilePath is set
                    // only if it exists there, otherwise it is blank.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName);

                    photoFilePath = file.exists() ? file.getAbsolutePath() : "";
                    // PhotoDownloader is given the stored value, the name and the folder, along
                    // with the image view and shimmer layout, and its result becomes the local
                    // path for preview and delete.
                    String dp = new PhotoDownloader().download(this, photoUrl, photoName, photoDirectory, photoImage, shimmerLayout);
                    photoLocalPath = dp;
                }

                // A saved photo shows the preview area; otherwise the take-photo area is shown.
                // The cancel button is visible in both cases.
                if (!TextUtils.isEmpty(photoUrl)) {
                        ambilLayout.setVisibility(View.GONE);
                        preLayout.setVisibility(View.VISIBLE);
                        cancelPhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        ambilLayout.setVisibility(View.VISIBLE);
                        preLayout.setVisibility(View.GONE);
                        cancelPhotoButton.setVisibility(View.VISIBLE);
                    }
            }
        }

        // Runs last, after the whole form is set up.
        photoHelper = new SessionChecker(this);
        photoHelper.checkSessionExpired();
    }

    // Button SubMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The history item is shown only on a new entry, so an edit opened from history cannot
        // open history again.
        getMenuInflater().inflate(R.menu.history_only, menu);
        if (history == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }

    // Click Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The Up arrow just closes the screen without saving.
            finish();
        } else if (itemId == R.id.history) {
            // Opens the history list with the same header, passing mode as the int 3.
            Intent intent = new Intent(this, DciHistory.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 3);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    // Dialog Succes
    public void showDialog(String message) {
        // Success dialog whose OK closes the activity, so it ends the submit flow.
        com.yarolegovich.lovelydialog.LovelyStandardDialog baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        baseDialog.show();
    }

    // tampilkan dialog Error
    public void showDialogIfo(String message) {
        // Error dialog with no action on OK, so the form stays open for correction.
        com.yarolegovich.lovelydialog.LovelyStandardDialog baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", null);
        baseDialog.show();
    }

    // Upload Foto
    public final void uploadPhotos(){
        // Shared progress dialog, which the callbacks close through ApiContainer.loadingDialog.
        ApiContainer.showTitledMainProgress(Dci.this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> files = new ArrayList<>();

        // At most five files per request: seven queued names send the first five, three send all
        // three.
        int k = photoPaths.size() < 5 ? photoPaths.size() : 5;

        // Attach file to request body
        for (int a = 0; a < k; a++) {
            StringBuilder sb = new StringBuilder();
            // Path is public Pictures, then photoDirectory, then the file name; a missing file is
            // skipped silently, so a batch may carry fewer than k parts.
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            String photoFullPath = sb.append(photoDirectory).append(photoPaths.get(a)).toString();
            File file = new File(photoFullPath);
            if (file.exists()) {
                files.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }

        // Token
        RequestBody parameter2 = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token",""));

        // Sends the token and the file parts in one multipart call.
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadDci(parameter2, files);

        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                // Hide progress dialog
                try{
                    // Dismissing is wrapped so a missing or already closed dialog does not throw.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}

                // Upload failed, offer retry
                ApiContainer.showRetryDialog(Dci.this, new View.OnClickListener() {
                    // The retry dialog resends from the current head of the queue.
                    @Override
                    public void onClick(View view) {
                        retryUpload(Dci.this);
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                // Hide progress dialog
                try{
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}

                // An HTTP error also offers a retry, leaving the queue untouched.
                if (!response.isSuccessful()) {
                    // Upload failed, offer retry
                    ApiContainer.showRetryDialog(Dci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryUpload(Dci.this);
                        }
                    });

                    return;
                }

                ClsReturnFoto result = response.body();
                // Remove uploaded photos from the queue, re-queue failed ones

                if (result.isStatus()) {
                    // Removes the same count that was sent, min(size, 5): seven names lose five
                    // and keep two for the next round.
                    if (photoPaths.size() < 5) {
                        photoPaths.subList(0, photoPaths.size()).clear();
                    } else {
                        photoPaths.subList(0, 5).clear();
                    }
                    // Filenames the server rejected go back on the tail of the queue, and the user
                    // is offered a retry instead of sending again at once.
                    if (result.getFailed_filename().size() > 0) {
                        // Filenames the server rejected are appended after any names still
                        // waiting.
                        photoPaths.addAll(result.getFailed_filename());
                        ApiContainer.showRetryDialog(Dci.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                retryUpload(Dci.this);
                            }
                        });
                        return;
                    }
                    // An empty queue moves on to syncing the rows; otherwise the next batch is
                    // sent through a recursive call.
                    if (photoPaths.size() <= 0) {
                        Submit();
                    } else {
                        uploadPhotos();
                    }
                } else {
                    // A false status shows the server's remarks in a red snackbar and stops the
                    // chain, so the rows stay pending.
                    SnackbarHelper SnackBar = new SnackbarHelper(Dci.this, result.getRemarks(), "merah");
                }

            }
        });
    }

    /**
     * Static helper used by the retry buttons; it resends from the current queue.
     */
    public static void retryUpload(Dci dci) {
        dci.uploadPhotos();
    }

    // Calculate
    public static void calculateScore(Dci dci) {
        // Sums the eight grades, divides by 40 and scales to a percentage: all eight at 5 give 40,
        // which is 100.00; all at 3 give 24, which is 60.00.
        double totalValue = dci.lebarJalan + dci.permukaanArea + dci.tinggiBench + dci.drainase + dci.safetyBerm + dci.penerangan + dci.jumlahFleet + dci.jarakDumping;
        double maxPossibleValue = 40.0;
        double Result = (totalValue / maxPossibleValue) * 100;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Two decimals using the default locale's separator, written into the inspection value
        // field that saveData stores.
        dci.inspectionValueInput.setText(decimalFormat.format(Result));
    }

    // Validate Input
    public static String validateInput(Dci dci) {
        // Returns the first failing check's message, or an empty string when all pass.
        String tvTitleStr = "";

        // Checks run in order and only the first failure's message is returned; an empty result
        // means every check passed.
        if (TextUtils.isEmpty(dci.rlInput.getText().toString())) {
            tvTitleStr = "Please enter RL";

        } else if (TextUtils.isEmpty(dci.fleetMelintasInput.getText().toString())) {
            tvTitleStr = "Please enter FleetMelintas";

        } else if (TextUtils.isEmpty(dci.remarksInput.getText().toString())) {
            tvTitleStr = "Please enter Remarks";

        } else if (TextUtils.isEmpty(dci.tanggalInput.getText().toString())) {
            tvTitleStr = "Please enter Tanggal";

        } else if (dci.lebarJalan == 0) {
            // A grade of zero counts as nothing selected, as the int fields start at zero.
            tvTitleStr = "Please select lebar jalan";

        } else if (dci.permukaanArea == 0) {
            tvTitleStr = "Please select permukaan area";

        } else if (dci.tinggiBench == 0) {
            tvTitleStr = "Please select tinggi bench";

        } else if (dci.drainase == 0) {
            tvTitleStr = "Please select Drainase";

        } else if (dci.safetyBerm == 0) {
            tvTitleStr = "Please select safety berm";

        } else if (dci.penerangan == 0) {
            tvTitleStr = "Please select Penerangan";

        } else if (dci.jumlahFleet == 0) {
            tvTitleStr = "Please select jumlah fleet";

        } else if (dci.jarakDumping == 0) {
            tvTitleStr = "Please select jarak dupming";

        } else if (TextUtils.isEmpty(dci.remarksInput.getText().toString())) {
            tvTitleStr = "Please enter Remarks";

        } else if (TextUtils.isEmpty(dci.photoName)) {
            // Requires a photo name, set by showPhoto or by the history refill and blanked by
            // cancel.
            tvTitleStr = "Please upload Photo";

        }

        // Callers test this with TextUtils.isEmpty before saving.
        return tvTitleStr;
    }

    /**
     * Makes one unselected radio item per option, with the same text and value, so the stored
     * value is the text shown. An empty master field split on commas still yields one item with
     * empty text.
     */
    public final List<ClsRadio> toRadioList(String[] options) {
        List<ClsRadio> lumpuhList = new ArrayList<ClsRadio>();
        for (int i = 0; i < options.length; i++){
            ClsRadio dto = new ClsRadio();
            dto.setText(options[i]);
            dto.setValue(options[i]);
            dto.setSelected(false);
            lumpuhList.add(dto);
        }
        return lumpuhList;
    }
}
