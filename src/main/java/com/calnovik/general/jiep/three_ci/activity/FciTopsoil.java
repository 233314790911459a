/*
 * Runs a topsoil inspection form. The user rates six items with radio groups, picks a date,
 * shifts, an observation and a loading point, and adds location, remarks and one photo. save
 * writes the form to a local Sugar ORM table with sync status 0 and, for a submit, calls
 * sendUnsynced. sendUnsynced queues the photo names of every unsynced row and hands off to
 * uploadPhotos, which sends five photos per request and calls itself until the queue is empty,
 * then calls Submit. Submit posts all unsynced rows in one request and marks the accepted ones as
 * synced. When opened with history 1, onCreate reloads one stored row by its PID and locks the
 * fields that save uses as its duplicate key.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_FciTopsoil;
import com.calnovik.onepama.table.general.tbl_loading_point_coal;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.lanrenex.listener.impl.TopsoilDrainaseRadioHandler;
import app.lanrenex.listener.impl.TopsoilLebarJenjangRadioListener;
import app.lanrenex.listener.impl.TopsoilMaterialRadioHandler;
import app.lanrenex.listener.impl.TopsoilPeneranganRadioHandler;
import app.lanrenex.listener.impl.TopsoilPermukaanFrontRadioHandler;
import app.lanrenex.listener.impl.TopsoilTinggiJenjangRadioListener;
import app.lanrenex.listener.impl.TopsoilShiftSelectedListener;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.util.DateFormatter;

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

/**
 * Holds the form state that the static helpers save, calculateScore and validateForm read through
 * the activity reference they are passed, so those helpers see exactly what the widgets and rating
 * fields hold at call time.
 */
public class FciTopsoil extends AppCompatActivity {
    /**
     * Private preferences named "opage"; only the "token" entry is read here, by both the photo
     * upload and the data submit, and an absent token is sent as an empty string.
     */
    public SharedPreferences prefs;
    public LinearLayout prePhotoLayout, takePhotoLayout;
    public TextView photoNameView;
    public ImageView photoImage, cancelPhotoButton;
    /**
     * pid identifies the stored row being edited: it comes from the intent in history mode, is
     * blanked otherwise, and is set to a fresh UUID by the first insert.
     */
    public String header, pid, photoUrl;
    /**
     * Read from the intent with default 0; 1 means an existing record is being edited, which locks
     * date, observation and loading point and hides the history menu item.
     */
    public int history;
    public TextView nrpView, namaKaryawanView, distrikView;
    public EditText dateField,locationField,inspectionValueField, remarksField;

    /**
     * Each rating holds the value chosen in its radio group and starts at 0, which validateForm
     * treats as "not selected"; save stores each as String.valueOf, so onCreate can parse it back
     * with Integer.parseInt.
     */
    public int permukaanFront, lebarJenjang, tinggiJenjang, drainase, penerangan, material;
    public RelativeLayout dateLayout;
    public Spinner totalShiftSpinner, shiftSpinner, pengamatanSpinner, loadingPointSpinner;
    public RecyclerView permukaanFrontList,lebarJenjangList,tinggiJenjangList,drainaseList,peneranganList,materialList;
    public GridLayoutManager permukaanFrontLayout,lebarJenjangLayout,tinggiJenjangLayout,drainaseLayout,peneranganLayout,materialLayout;
    public RadioAdapter permukaanFrontAdapter,lebarJenjangAdapter,tinggiJenjangAdapter,drainaseAdapter,peneranganAdapter,materialAdapter;

    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter, loadingPointAdapter;
    /**
     * mode is "insert" for a new form; save switches it to "update" after the first insert so
     * later taps rewrite the same row by pid instead of inserting again.
     */
    public String mode, todayDate;
    public Button draftButton, submitButton;
    public String[] totalShiftOptions = {"2", "3"};
    /**
     * Backing list of shiftAdapter; onCreate replaces it with an ArrayList copy of
     * shiftOptionsThree, so its size can change, which a fixed Arrays.asList view would not allow.
     */
    public List<String> shiftItems = new ArrayList<>();
    public String[] shiftOptions = {"Shift 1", "Shift 2"};
    public String[] shiftOptionsThree = {"Shift 1", "Shift 2", "Shift 3"};
    public Calendar calendar;
    public SessionChecker sessionChecker;
    /**
     * Filled only when history is 1, with the rows whose PID matches the intent's pid; onCreate
     * uses its first element to refill the form.
     */
    public List<tbl_t_fci_topsoil> historyList = new ArrayList<>();

    /**
     * Relative folder appended to the Pictures directory when compressing, downloading and
     * uploading photos, so all three paths point at the same place.
     */
    public String photoFolder = "/1Pama/UFC/FCITOPSOIL/";
    /**
     * Bare file name of the current photo, taken after the last '/'; it is what save stores as
     * photourl and what uploadPhotos later joins to the folder path, and the cancel button resets
     * it to empty.
     */
    public String photoName;
    /**
     * cameraPhotoPath is the raw capture or the gallery copy; localPhotoPath is the compressed or
     * downloaded file that is previewed and opened full screen.
     */
    public String cameraPhotoPath, localPhotoPath;
    public PhotoSourceSheet photoDialog;
    public ShimmerFrameLayout photoShimmer;
    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result.
     */
    public int cameraRequestCode = 101;
    public int galleryRequestCode = 102;


    /**
     * Queue of photo file names waiting for upload; uploadPhotos consumes it from the front, five
     * at a time, and appends names the server reports as failed.
     */
    public List<String> pendingPhotoNames = new ArrayList<>();

    /**
     * Validation has already passed when this runs from the buttons. An insert first rejects a
     * duplicate, then writes a new row; an update overwrites the row found by pid. Both leave sync
     * status 0, then either start the upload chain (isSubmit) or only show a banner.
     */
    public static void save(FciTopsoil homeActivity, boolean isSubmit) {
        if (homeActivity.mode.equals("insert")) {
            // A row counts as a duplicate when date, observation and loading point all match,
            // whatever its shift or ratings.
            List<tbl_t_fci_topsoil> list = SugarRecord.find(tbl_t_fci_topsoil.class,
                    "TANGGAL = ? AND PENGAMATAN = ? AND LOADINGPOINT = ?", homeActivity.dateField.getText().toString(),
                    homeActivity.pengamatanSpinner.getSelectedItem().toString(),homeActivity.loadingPointSpinner.getSelectedItem().toString());
            if (list.size() > 0) {
                homeActivity.showDialogIfo("Data already exists ! if you want to update please enter from history");
            } else {

                tbl_t_fci_topsoil home = new tbl_t_fci_topsoil();
                // The new UUID is stored on the activity as well as the row, so the mode switch
                // below can find this row again on the next save.
                homeActivity.pid = UUID.randomUUID().toString();
                home.setPid(homeActivity.pid);
                home.setDistrik(homeActivity.distrikView.getText().toString());
                home.setNrp(homeActivity.nrpView.getText().toString());
                home.setTanggal(homeActivity.dateField.getText().toString());
                home.setTotal_shift(homeActivity.totalShiftSpinner.getSelectedItem().toString());
                home.setShift(homeActivity.shiftSpinner.getSelectedItem().toString());
                home.setPengamatan(homeActivity.pengamatanSpinner.getSelectedItem().toString());
                home.setLoading_point(homeActivity.loadingPointSpinner.getSelectedItem().toString());
                home.setLokasi(homeActivity.locationField.getText().toString());
                home.setPermukaan_front(String.valueOf(homeActivity.permukaanFront));
                home.setLebar_jenjang(String.valueOf(homeActivity.lebarJenjang));
                home.setTinggi_jenjang(String.valueOf(homeActivity.tinggiJenjang));
                home.setDrainase(String.valueOf(homeActivity.drainase));
                home.setPenerangan(String.valueOf(homeActivity.penerangan));
                home.setMaterial(String.valueOf(homeActivity.material));
                home.setInspection_value(homeActivity.inspectionValueField.getText().toString());
                home.setRemarks(homeActivity.remarksField.getText().toString());
                // Only the file name is stored; uploadPhotos rebuilds the full path from the
                // Pictures directory and photoFolder.
                home.setPhotourl(homeActivity.photoName);
                // Status 0 marks the row as pending; sendUnsynced and Submit select rows by
                // SYNCSTATUS = 0.
                home.setSync_status(0);
                // Created and modified stamps use the same "yyyy-MM-dd HH:mm:ss" text format.
                home.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                home.setCreated_by(homeActivity.nrpView.getText().toString());
                home.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                home.setModified_by(homeActivity.nrpView.getText().toString());
                home.save();
                homeActivity.mode = "update";

                if(isSubmit){
                    // A submit sends every unsynced row, including drafts saved earlier, not just
                    // this one.
                    homeActivity.sendUnsynced();
                } else {
                    ApiContainer.showInfoBanner(homeActivity, "Info","Save success !");
                }
            }
        } else {
            // Update path: the PID comes from the intent when history is 1, or from an earlier
            // insert in this session. Otherwise onCreate blanks it, so the lookup finds nothing.
            List<tbl_t_fci_topsoil> list = SugarRecord.find(tbl_t_fci_topsoil.class,
                    "PID = ?", homeActivity.pid);
            if (list.size() > 0) {
                // Only the first match is updated; PIDs are UUIDs, so one match is expected.
                tbl_t_fci_topsoil home = list.get(0);
                home.setDistrik(homeActivity.distrikView.getText().toString());
                home.setNrp(homeActivity.nrpView.getText().toString());
                home.setTanggal(homeActivity.dateField.getText().toString());
                home.setTotal_shift(homeActivity.totalShiftSpinner.getSelectedItem().toString());
                home.setShift(homeActivity.shiftSpinner.getSelectedItem().toString());
                home.setPengamatan(homeActivity.pengamatanSpinner.getSelectedItem().toString());
                home.setLoading_point(homeActivity.loadingPointSpinner.getSelectedItem().toString());
                home.setLokasi(homeActivity.locationField.getText().toString());
                home.setPermukaan_front(String.valueOf(homeActivity.permukaanFront));
                home.setLebar_jenjang(String.valueOf(homeActivity.lebarJenjang));
                home.setTinggi_jenjang(String.valueOf(homeActivity.tinggiJenjang));
                home.setDrainase(String.valueOf(homeActivity.drainase));
                home.setPenerangan(String.valueOf(homeActivity.penerangan));
                home.setMaterial(String.valueOf(homeActivity.material));
                home.setInspection_value(homeActivity.inspectionValueField.getText().toString());
                home.setRemarks(homeActivity.remarksField.getText().toString());
                home.setPhotourl(homeActivity.photoName);
                home.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                home.setModified_by(homeActivity.nrpView.getText().toString());
                // Resetting to 0 makes an already synced row pending again after an edit.
                home.setSync_status(0);
                home.save();

                if(isSubmit){
                    homeActivity.sendUnsynced();
                } else {
                    ApiContainer.showInfoBanner(homeActivity, "Info","Save success !");
                }
            } else {
                homeActivity.showDialogIfo("Data not found");
            }
        }
    }

    /**
     * Static entry for the retry dialogs; it resumes with whatever is still in pendingPhotoNames,
     * so a retry sends the same front batch again.
     */
    public static void retryUpload(FciTopsoil bctActivity) {
        bctActivity.uploadPhotos();
    }

    /**
     * Posts every row with SYNCSTATUS 0 in one request. On an accepted response it marks them as
     * 1, except the PIDs the server lists as failed, which stay 0 and are sent again on the next
     * submit.
     */
    public final void Submit() {
        String ws = "0";
        List<tbl_t_fci_topsoil> ls = SugarRecord.find(tbl_t_fci_topsoil.class,"SYNCSTATUS = ?", ws);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar witelbar = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner of the progress dialog; this finds the platform progress view inside
        // the dialog, so it must run after show().
        witelbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = prefs.getString("token", "");
        ApiClient.getService().syncFciTopsoil(token, ls).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {

                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    // showDialog finishes the activity when its button is pressed, so a successful
                    // submit closes the form.
                    showDialog(response.body().getRemarks());

                    List<String> failedPid = new ArrayList<>();
                        failedPid = response.body().getFailed_pid();
                        if(failedPid.size() > 0) {
                            // Mark everything as synced except the records the server rejected
                            String query = "UPDATE TBLTFCITOPSOIL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (";
                            // One placeholder per failed PID; for two failures the clause becomes
                            // "pid not in (?,?)", bound to the two PID strings.
                            query += TextUtils.join(",", Collections.nCopies(failedPid.size(), "?"));
                            query += ")";
                            SugarRecord.executeQuery(query, failedPid.toArray(new String[0]));
                        } else {
                            // With no failures every pending row is marked synced.
                            SugarRecord.executeQuery("UPDATE TBLTFCITOPSOIL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        }
                } else {
                    // Uses the server's remarks when a body exists, otherwise the HTTP status
                    // message; nothing is marked synced on this path.
                    showDialogIfo(response.body() != null ? response.body().getRemarks() : response.message());
                }

            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {

                progressDialog.dismiss();
                // Network failure dismisses the progress and shows the same closing dialog as
                // success; no UPDATE runs here, so the rows stay at status 0.
                showDialog("Save Success");

            }
        });
    }

    /**
     * Entry point of the submit chain. It rebuilds the photo queue from all pending rows, skipping
     * rows without a photo name, then starts uploadPhotos, which ends in Submit. With no pending
     * rows it goes straight to Submit.
     */
    public final void sendUnsynced() {
        String ws = "0";
        List<tbl_t_fci_topsoil> ls = SugarRecord.find(tbl_t_fci_topsoil.class, "SYNCSTATUS = ?", ws);
        // The queue is rebuilt, so a name left from an earlier attempt is not queued twice.
        pendingPhotoNames.clear();
        if (ls.size() > 0){
            for (int i = 0; i < ls.size(); i++) {
                if (!TextUtils.isEmpty(ls.get(i).getPhotourl())) {
                    pendingPhotoNames.add(ls.get(i).getPhotourl());
                }
            }
            // This runs even when the queue stayed empty; uploadPhotos then sends a request with
            // no file parts, and on success moves on to Submit.
            uploadPhotos();
        } else {
            Submit();
        }
    }

    /**
     * Shared by both photo sources: cameraPhotoPath must already point at the captured or copied
     * file. It compresses that file into photoFolder and switches the form from the take-photo
     * view to the preview.
     */
    public final void showPhotoPreview() {
        ImageSaver saver = new ImageSaver();
        localPhotoPath = saver.compressAndSaveImage(this, cameraPhotoPath, photoFolder);
        // Keeps only the part after the last '/', for example "a/b/c.jpg" becomes "c.jpg"; this
        // name is what gets stored and uploaded.
        photoName = localPhotoPath.substring(localPhotoPath.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameView.setText(photoName);
        // Clears any tag left on the image view before Glide targets it again, since Glide keeps
        // its request reference in the view tag.
        photoImage.setTag(null);

        RequestManager glide = Glide.with(this);
        glide.load("file://" + localPhotoPath).into(photoImage);
    }

    /**
     * Fills the loading point spinner with the field_value of every row in the local loading point
     * table. The query has no filter, so the list does not depend on the chosen date, although it
     * is rebuilt after each date pick.
     */
    public final void loadLoadingPointSpinner() {
        List<tbl_loading_point_coal> lists = SugarRecord.findWithQuery(tbl_loading_point_coal.class,
                "SELECT * FROM tblloadingpointcoal");
        ArrayList<String> layDate = new ArrayList<>();
        for (tbl_loading_point_coal records : lists) {
            layDate.add(records.getField_value());
        }
        // loadingPointAdapter exists only after this runs, which is why the history restore calls
        // this before looking up the stored loading point's position.
        loadingPointAdapter = new ArrayAdapter<String>(FciTopsoil.this, R.layout.temp_item_spinner, layDate);
        loadingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        loadingPointSpinner.setAdapter(loadingPointAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera writes to the path that CameraPicker returned when it was opened, so no data
        // from the intent is needed here.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            showPhotoPreview();
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {

            // The gallery copy gets a name made of a 14-digit timestamp plus ".jpg", formatted
            // with the default locale.
            String format = "yyyyMMddHHmmss";
            StringBuilder builder = new StringBuilder();
            builder.append(new SimpleDateFormat(format).format(new Date())).append(".jpg");
            String galleryName = builder.toString();

            UriFileCopier copier = new UriFileCopier();
            // The copy becomes cameraPhotoPath so showPhotoPreview can treat a gallery pick
            // exactly like a camera capture.
            cameraPhotoPath = copier.copyUriToFile(this, data.getData(), galleryName);

            showPhotoPreview();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fci_topsoil_new);
        // Intent extras decide the mode: pid and mode come as strings, and history defaults to 0
        // when absent.
        prefs  = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        history = getIntent().getIntExtra("history", 0);
        mode = getIntent().getStringExtra("mode");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        locationField = findViewById(R.id.lokasi);
        draftButton = findViewById(R.id.btn_draft);
        submitButton = findViewById(R.id.btn_submit);
        nrpView = findViewById(R.id.nrp);
        namaKaryawanView = findViewById(R.id.nama_karyawan);
        distrikView = findViewById(R.id.distrik);
        inspectionValueField = findViewById(R.id.inspect_value);
        remarksField = findViewById(R.id.remarks);

        dateLayout = findViewById(R.id.pickTgl);
        totalShiftSpinner = findViewById(R.id.spn_total_shift);
        shiftSpinner = findViewById(R.id.spn_shift);
        dateField = findViewById(R.id.tgl);
        // Defaults the date to today; Locale.US keeps the digits and format stable, which matters
        // because the date string is part of the duplicate check in save.
        todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        dateField.setText(todayDate);
        pengamatanSpinner = findViewById(R.id.spn_pengamatan);
        loadingPointSpinner = findViewById(R.id.spn_loading_point);

        permukaanFrontList = findViewById(R.id.rvpermukaan_front);
        lebarJenjangList = findViewById(R.id.rvlebar_jenjang);
        tinggiJenjangList = findViewById(R.id.rvtinggi_jenjang);
        drainaseList = findViewById(R.id.rvdrainase);
        peneranganList = findViewById(R.id.rvpenerangan);
        materialList = findViewById(R.id.rvmaterial);

        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        photoNameView = findViewById(R.id.tv_nama_photo);
        photoImage = (ImageView) findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);

        // Each rating grid keeps a fixed size and has nested scrolling turned off, so the grids
        // scroll with the enclosing page rather than on their own.
        permukaanFrontList.setHasFixedSize(true);
        lebarJenjangList.setHasFixedSize(true);
        tinggiJenjangList.setHasFixedSize(true);
        drainaseList.setHasFixedSize(true);
        peneranganList.setHasFixedSize(true);
        materialList.setHasFixedSize(true);

        permukaanFrontList.setNestedScrollingEnabled(false);
        lebarJenjangList.setNestedScrollingEnabled(false);
        tinggiJenjangList.setNestedScrollingEnabled(false);
        drainaseList.setNestedScrollingEnabled(false);
        peneranganList.setNestedScrollingEnabled(false);
        materialList.setNestedScrollingEnabled(false);

        // One Calendar is shared by every date pick, so the picker reopens at the last chosen date
        // rather than at today.
        calendar = Calendar.getInstance();

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(FciTopsoil.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                        // unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateMyFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(dateMyFormat, Locale.US);
                        dateField.setText(sdf.format(calendar.getTime()));
                        DateFormatter.format(calendar.getTime(),"yyyyMMdd");
                        // The loading point list is reloaded after every date change.
                        loadLoadingPointSpinner();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message means every check passed; otherwise the first failing check's
                // message is shown and nothing is saved.
                final String msg = FciTopsoil.validateForm(FciTopsoil.this);
                if (!TextUtils.isEmpty(msg)) {
                    ApiContainer.showInfoMessage(FciTopsoil.this, msg);
                } else {
                    ApiContainer.showConfirmDialog(FciTopsoil.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After confirmation, save with isSubmit true writes the row and then
                            // starts the upload and submit chain.
                            FciTopsoil.save(FciTopsoil.this, true);
                        }
                    });
                }
            }
        });

        draftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String msg = FciTopsoil.validateForm(FciTopsoil.this);
                if (!TextUtils.isEmpty(msg)) {
                    ApiContainer.showInfoMessage(FciTopsoil.this, msg);
                } else {
                    ApiContainer.showConfirmDialog(FciTopsoil.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The draft path saves locally only and shows a banner; the row stays
                            // pending until a later submit.
                            FciTopsoil.save(FciTopsoil.this, false);
                        }
                    });
                }
            }
        });

        // In history mode date, observation and loading point are locked because save uses them as
        // the duplicate key. The draft button is only made visible in the other branch, so here
        // its visibility comes from the layout.
        if (history == 1) {
            dateLayout.setEnabled(false);
            dateLayout.setClickable(false);
            pengamatanSpinner.setEnabled(false);
            pengamatanSpinner.setClickable(false);
            loadingPointSpinner.setEnabled(false);
            loadingPointSpinner.setClickable(false);
        } else {
            dateLayout.setEnabled(true);
            dateLayout.setClickable(true);
            pengamatanSpinner.setEnabled(true);
            pengamatanSpinner.setClickable(true);
            loadingPointSpinner.setEnabled(true);
            loadingPointSpinner.setClickable(true);
            draftButton.setVisibility(View.VISIBLE);
        }

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet takes two listeners: the first opens the camera, the second the
                // gallery; both dismiss the sheet first.
                photoDialog = new PhotoSourceSheet(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoDialog.dismiss();

                        CameraPicker picker = new CameraPicker();
                        // The returned path is kept so onActivityResult can compress the file the
                        // camera writes there.
                        cameraPhotoPath = picker.openCamera(FciTopsoil.this, cameraRequestCode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoDialog.dismiss();
                        GalleryHelper galleryHelper = new GalleryHelper();
                        galleryHelper.openGallery(FciTopsoil.this, galleryRequestCode);
                    }
                });
                photoDialog.show(getSupportFragmentManager(), photoDialog.getTag());
            }
        });

        cancelPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes whichever of the two photo files exist, then empties photoName so
                // validateForm asks for a photo again.
                if (!TextUtils.isEmpty(cameraPhotoPath)) {
                    File cameraFile = new File(cameraPhotoPath);
                    cameraFile.delete();
                }

                if (!TextUtils.isEmpty(localPhotoPath)) {
                    File localFile = new File(localPhotoPath);
                    localFile.delete();
                }

                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameView.setText("");
                photoName = "";
            }
        });

        // Opens the compressed or downloaded photo full screen; it does nothing while no local
        // path is known.
        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    Intent intent = new Intent(FciTopsoil.this, ImageViewBanner.class);
                    intent.putExtra("urls", "file://" + localPhotoPath);
                    intent.putExtra("header", photoNameView.getText().toString());
                    startActivity(intent);
                }
            }
        });


        // Only history mode loads a stored row; new forms blank pid so the first save inserts.
        if (history == 1) {
            historyList = SugarRecord.find(tbl_t_fci_topsoil.class,
                    "PID = ?", pid);
        } else {
            pid = "";
        }

        // The first row of this table holds the comma-separated option lists for the observation
        // spinner and the six rating groups. All spinner, grid and history setup below runs only
        // when such a row exists.
        List<tbl_FciTopsoil> list = SugarRecord.listAll(tbl_FciTopsoil.class);
        if (list.size() > 0){
            tbl_FciTopsoil record = list.get(0);

            // The first employee row supplies NRP, name and district; save copies NRP into nrp,
            // created_by and modified_by.
            List<tbl_oji_data_emp> lsEmp = SugarRecord.listAll(tbl_oji_data_emp.class);
            if (lsEmp.size() > 0){
                tbl_oji_data_emp rc = lsEmp.get(0);
                nrpView.setText(rc.getNRP());
                namaKaryawanView.setText(rc.getNAME());
                distrikView.setText(rc.getDSTRCT_CODE());
            }

        totalShiftSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        totalShiftAdapter = new ArrayAdapter<String>(FciTopsoil.this, R.layout.temp_item_spinner, totalShiftOptions);
        totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        totalShiftSpinner.setAdapter(totalShiftAdapter);

        shiftItems = new ArrayList<>(Arrays.asList(shiftOptionsThree));
        shiftSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        shiftAdapter = new ArrayAdapter<String>(FciTopsoil.this, R.layout.temp_item_spinner, shiftItems);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);

        // The total-shift listener gets the activity itself, so it can act on the shift spinner
        // and its list.
        totalShiftSpinner.setOnItemSelectedListener(new TopsoilShiftSelectedListener(this));
            pengamatanAdapter = new ArrayAdapter<String>(FciTopsoil.this, R.layout.temp_item_spinner,
                    record.getPengamatan().split(","));
            pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            pengamatanSpinner.setAdapter(pengamatanAdapter);


            // Each rating group is a five-column grid of radio items built from the matching
            // comma-separated list, and each has its own listener that receives the activity.
            tinggiJenjangLayout = new GridLayoutManager(FciTopsoil.this, 5);
            tinggiJenjangList.setLayoutManager( tinggiJenjangLayout );
            tinggiJenjangAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getTinggi_jenjang().split(",")), new TopsoilTinggiJenjangRadioListener(this));
            tinggiJenjangList.setAdapter(tinggiJenjangAdapter);

            lebarJenjangLayout = new GridLayoutManager(FciTopsoil.this, 5);
            lebarJenjangList.setLayoutManager( lebarJenjangLayout );
            lebarJenjangAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getLebar_jenjang().split(",")), new TopsoilLebarJenjangRadioListener(this));
            lebarJenjangList.setAdapter(lebarJenjangAdapter);

            permukaanFrontLayout = new GridLayoutManager(FciTopsoil.this, 5);
            permukaanFrontList.setLayoutManager( permukaanFrontLayout );
            permukaanFrontAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getPermukaan_front().split(",")), new TopsoilPermukaanFrontRadioHandler(this));
            permukaanFrontList.setAdapter(permukaanFrontAdapter);

            drainaseLayout = new GridLayoutManager(FciTopsoil.this, 5);
            drainaseList.setLayoutManager( drainaseLayout );
            drainaseAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getDrainase().split(",")), new TopsoilDrainaseRadioHandler(this));
            drainaseList.setAdapter(drainaseAdapter);

            peneranganLayout = new GridLayoutManager(FciTopsoil.this, 5);
            peneranganList.setLayoutManager( peneranganLayout );
            peneranganAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getPenerangan().split(",")), new TopsoilPeneranganRadioHandler(this));
            peneranganList.setAdapter(peneranganAdapter);

            materialLayout = new GridLayoutManager(FciTopsoil.this, 5);
            materialList.setLayoutManager( materialLayout );
            materialAdapter = new RadioAdapter(FciTopsoil.this, toRadioItems(record.getMaterial().split(",")), new TopsoilMaterialRadioHandler(this));
            materialList.setAdapter(materialAdapter);

            // Restores the stored row into the form when one was found for the intent's pid.
            if (historyList.size() > 0) {
                tbl_t_fci_topsoil recorda = historyList.get(0);

                dateField.setText(recorda.getTanggal());
                DateFormatter.convert("yyyy-MM-dd","yyyyMMdd",recorda.getTanggal());
                // Loads the loading point list before selecting the stored value in it.
                loadLoadingPointSpinner();
                // ArrayAdapter.getPosition returns -1 when the stored text is not among the
                // current options.
                totalShiftSpinner.setSelection(totalShiftAdapter.getPosition(recorda.getTotal_shift()));
                shiftSpinner.setSelection(shiftAdapter.getPosition(recorda.getShift()));
                pengamatanSpinner.setSelection(pengamatanAdapter.getPosition(recorda.getPengamatan()));
                loadingPointSpinner.setSelection(loadingPointAdapter.getPosition(recorda.getLoading_point()));

                // The ratings are parsed back from the strings save wrote with String.valueOf, so
                // they round-trip as integers.
                permukaanFront = Integer.parseInt(recorda.getPermukaan_front());
                lebarJenjang = Integer.parseInt(recorda.getLebar_jenjang());
                tinggiJenjang = Integer.parseInt(recorda.getTinggi_jenjang());
                drainase = Integer.parseInt(recorda.getDrainase());
                penerangan = Integer.parseInt(recorda.getPenerangan());
                material = Integer.parseInt(recorda.getMaterial());

                // The adapters mark the stored choice by its string value, which is the same text
                // toRadioItems used as each item's value.
                permukaanFrontAdapter.setSelectedValue(recorda.getPermukaan_front());
                tinggiJenjangAdapter.setSelectedValue(recorda.getTinggi_jenjang());
                lebarJenjangAdapter.setSelectedValue(recorda.getLebar_jenjang());
                drainaseAdapter.setSelectedValue(recorda.getDrainase());
                peneranganAdapter.setSelectedValue(recorda.getPenerangan());
                materialAdapter.setSelectedValue(recorda.getMaterial());

                locationField.setText(recorda.getLokasi());
                inspectionValueField.setText(recorda.getInspection_value());
                remarksField.setText(recorda.getRemarks());

                // photourl may hold a bare name or a path; taking the part after the last '/'
                // yields the file name in both cases.
                photoUrl = recorda.getPhotourl();

                if (!TextUtils.isEmpty(photoUrl)) {
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    photoNameView.setText(photoName);

                    // When the photo already exists in the app's own Pictures directory,
                    // cameraPhotoPath points at it; otherwise it is left empty.
                    File localFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName);
                    cameraPhotoPath = localFile.exists() ? localFile.getAbsolutePath() : "";

                    PhotoDownloader downloadTask = new PhotoDownloader();
                    // PhotoDownloader gets the image view and shimmer and returns the local path,
                    // which the preview click and the cancel button use.
                    localPhotoPath = downloadTask.download(this, photoUrl, photoName, photoFolder, photoImage, photoShimmer);
                }

                // The cancel button is made visible in both branches; only the take-photo and
                // preview layouts swap.
                if (!TextUtils.isEmpty(photoUrl)) {
                    takePhotoLayout.setVisibility(View.GONE);
                    prePhotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);
                } else {
                    takePhotoLayout.setVisibility(View.VISIBLE);
                    prePhotoLayout.setVisibility(View.GONE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);
                }
            } else {
                // A new form with no stored row just loads the loading point list.
                DateFormatter.convert("yyyyMMdd");
                loadLoadingPointSpinner();
            }
        }

        // The session check runs last, after the form has been set up.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        // The history item is shown only on a new form, so a record opened from history cannot
        // open another history screen.
        if (history == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.history) {
            // Opens the history list with the same header and an integer mode of 4.
            Intent intent = new Intent(this, FciTopsoilHistory.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 4);
            startActivity(intent);
        }
        // Both handled items still fall through to the superclass and return its result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Approved-style message whose Ok button finishes the activity; it is used after a successful
     * submit and after a submit network failure.
     */
    public void showDialog(String res) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(res);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Rejected-style message with no button action, so the form stays open for corrections.
     */
    public void showDialogIfo(String res) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(res);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Uploads the first five queued photos, or fewer if the queue is shorter. On an accepted
     * response it drops that batch, requeues names the server lists as failed, and then either
     * offers a retry, uploads the next batch, or calls Submit once the queue is empty.
     */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> photoParts = new ArrayList<>();

        // Photos are uploaded in batches of at most five per request
        int loopCount = pendingPhotoNames.size() < 5 ? pendingPhotoNames.size() : 5;
        for (int i = 0; i < loopCount; i++) {
            StringBuilder pathBuilder = new StringBuilder();
            // The full path is the public Pictures directory, then photoFolder, then the stored
            // name.
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            pathBuilder.append(photoFolder).append(pendingPhotoNames.get(i));
            File photoFile = new File(pathBuilder.toString());

            // Names whose file is missing are left out of the request, but they are still removed
            // from the queue when the batch is accepted.
            if (photoFile.exists()) {
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        photoFile
                );

                photoParts.add(MultipartBody.Part.createFormData("files", photoFile.getName(), fileBody));
            }
        }

        // The token goes as a text/plain part next to the file parts.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().uploadFciTopsoil(token, photoParts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    // The dismiss is wrapped so an exception from it does not stop the response
                    // handling.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {}

                if (response.isSuccessful()) {
                    ClsReturnFoto res = response.body();

                    if (res.isStatus()) {

                        // Removes as many names from the front as the request took; with 7 queued,
                        // 5 are removed and 2 remain.
                        if (pendingPhotoNames.size() < 5) {
                            pendingPhotoNames.subList(0, pendingPhotoNames.size()).clear();
                        } else {
                            pendingPhotoNames.subList(0, 5).clear();
                        }

                        // Names the server reports as failed are appended to the end of the queue,
                        // and the user is offered a retry instead of sending again at once.
                        if (res.getFailed_filename().size() > 0) {
                            pendingPhotoNames.addAll(res.getFailed_filename());
                            ApiContainer.showRetryDialog(FciTopsoil.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FciTopsoil.retryUpload(FciTopsoil.this);
                                }
                            });
                            // Returning here stops the chain; only the retry button, through
                            // retryUpload, continues it, so Submit is not reached while failed
                            // names are queued.
                            return;
                        }


                        // Recurses for the next batch, so all queued photos upload before Submit
                        // sends the rows.
                        if (pendingPhotoNames.size() > 0) {
                            uploadPhotos();
                        } else {
                            Submit();
                        }

                    } else {
                        // A rejected upload shows the server's remarks in a snackbar and leaves
                        // the queue unchanged; neither the next batch nor Submit runs.
                        new SnackbarHelper(FciTopsoil.this, res.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error leaves the queue untouched, so a retry resends the same front
                    // batch.
                    ApiContainer.showRetryDialog(FciTopsoil.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FciTopsoil.retryUpload(FciTopsoil.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {}
                ApiContainer.showRetryDialog(FciTopsoil.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FciTopsoil.retryUpload(FciTopsoil.this);
                    }
                });
            }
        });
    }

    /**
     * Adds the six ratings, divides by 30 and scales to a percentage with two decimals. For
     * ratings 3, 4, 5, 2, 4 and 3 the sum is 21, and 21 / 30 × 100 shows as 70.00. The default
     * locale's decimal separator is used.
     */
    public static void calculateScore(FciTopsoil homeActivity) {
        double mathLikeGoogle = homeActivity.permukaanFront + homeActivity.lebarJenjang + homeActivity.tinggiJenjang + homeActivity.drainase + homeActivity.penerangan + homeActivity.material;
        mathLikeGoogle = mathLikeGoogle / 30.00 * 100.00;

        DecimalFormat format = new DecimalFormat("0.00");
        homeActivity.inspectionValueField.setText(format.format(mathLikeGoogle));
    }

    /**
     * Checks in a fixed order and returns the message of the first failure: remarks, location,
     * each rating (0 means unselected), then the photo name. It returns an empty string when every
     * check passes; the inspection value is not checked.
     */
    public static String validateForm(FciTopsoil homeActivity) {
        if (TextUtils.isEmpty(homeActivity.remarksField.getText().toString())) {
            return "Please enter Remarks";
        } else if (TextUtils.isEmpty(homeActivity.locationField.getText().toString())) {
            return "Please enter Area / Pit";
        } else if (homeActivity.permukaanFront == 0) {
            return "Please select permukaan front";
        } else if (homeActivity.lebarJenjang == 0) {
            return "Please select lebar jenjang";
        } else if (homeActivity.tinggiJenjang == 0) {
            return "Please select tinggi jenjang";
        } else if (homeActivity.drainase == 0) {
            return "Please select drainase";
        } else if (homeActivity.penerangan == 0) {
            return "Please select penerangan";
        } else if (homeActivity.material == 0) {
            return "Please select material";
        } else if (TextUtils.isEmpty(homeActivity.photoName)) {
            return "Please upload Photo";
        }

        return "";
    }

    /**
     * Builds one unselected radio item per string, with the same text as both label and value; an
     * empty array gives an empty list, while an empty source string split on commas still gives
     * one empty item.
     */
    public final List<ClsRadio> toRadioItems(String[] strings) {
        ArrayList<ClsRadio> items = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            ClsRadio item = new ClsRadio();
            item.setText(strings[i]);
            item.setValue(strings[i]);
            item.setSelected(false);
            items.add(item);
        }
        return items;
    }
}
