/*
 * Runs an inspection form for a pump line's pipe and saves the result as a tbl_t_pipe row in the
 * local Sugar ORM database. It fills identity fields and five rating grids from the first rows of
 * local tables, and lets the user pick a date, a line and a photo. In history mode (intent extra
 * history = 1) it loads the row whose PID came in the intent, locks the date and line, and
 * restores the scores, text fields and photo. Saving runs validateForm, then saveInspection; when
 * a sync is asked for, syncPending queues photo names, uploadPhotos sends them in batches of at
 * most five, and Submit posts every unsynced row and reconciles the local table with the server's
 * reply. photoPath, savedPhotoPath and photoName carry the photo through the camera, gallery,
 * preview and save steps.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.calnovik.onepama.table.general.tbl_flor_line_pump;
import com.calnovik.onepama.table.general.tbl_flor_pipe;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_pipe;

import app.SessionChecker;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.PeciBelokanRadioHandler;
import app.lanrenex.listener.impl.PeciZRadioListener;
import app.lanrenex.listener.impl.PeciA0RadioListener;
import app.lanrenex.listener.impl.PeciD0RadioListener;
import app.lanrenex.listener.impl.PeciC0RadioListener;
import app.lanrenex.listener.impl.PeciReturnCallback;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class Peci extends AppCompatActivity {
    /**
     * Widgets and form state are public so the static helpers below and the listener classes that
     * receive this activity can read and change them directly.
     */
    public TextView nrpText,namaText,distrikText,photoNameText;
    public EditText dateEdit,weekEdit,weeklyValueEdit,monthlyValueEdit,remarksEdit;
    public Spinner lineSpinner;
    public RadioAdapter desainAdapter,kebocoranAdapter,belokanAdapter,penempatanAdapter,penampunganAdapter;
    public GridLayoutManager desainLayout,kebocoranLayout,belokanLayout,penempatanLayout,penampunganLayout;
    public RecyclerView desainList,kebocoranList,belokanList,penempatanList,penampunganList;
    /**
     * Holds the row being edited in history mode; it stays empty for a new inspection, which is
     * how onCreate decides whether to restore values or start fresh.
     */
    public List<tbl_t_pipe> pipeList = new ArrayList<>();
    public Button draftButton,submitButton;
    public SessionChecker helper;
    public SharedPreferences prefs;
    /**
     * photoPath is the raw camera or gallery copy, savedPhotoPath is the compressed file shown in
     * the preview, and photoName is the bare file name stored in the record and checked by
     * validateForm.
     */
    public String currentDate,inspectionPeriod,header,pid,mode,photoName,photoPath,photoUrl,savedPhotoPath;
    public Calendar calendar;
    /**
     * A score of 0 means no option was picked; validateForm rejects the form on the first rating
     * still at 0, and saveInspection stores each score as its decimal string.
     */
    public int desainScore,kebocoranScore,belokanScore,penempatanScore,penampunganScore,historyMode;
    public RelativeLayout pickDateLayout;
    public ArrayAdapter<String> lineAdapter;
    public LinearLayout prePhotoLayout,takePhotoLayout;
    public ImageView photoView,cancelPhotoView;
    public PhotoSourceSheet photoDialog;
    /**
     * Queue of photo file names still to upload; uploadPhotos takes up to five from the front per
     * request, and rejected names are appended to the back.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    public String photoFolder = "/1Pama/UFC/PECI/";
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    public int cameraRequest = 101, galleryRequest = 102;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flor_peci);
        if (savedInstanceState != null) {
            // The camera writes to photoPath while this activity may be destroyed and recreated,
            // so the path is restored here from onSaveInstanceState; without it showPhotoPreview
            // would have no file to compress.
            photoPath = savedInstanceState.getString("photoPath");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        // Defaults to 0, which means a new inspection; only 1 switches to history mode.
        historyMode = getIntent().getIntExtra("history",0);
        mode = getIntent().getStringExtra("mode");
        String name = header;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(name);
        }


        draftButton = findViewById(R.id.btn_draft);
        submitButton = findViewById(R.id.btn_submit);
        nrpText = findViewById(R.id.nrp);
        namaText = findViewById(R.id.nama_karyawan);
        distrikText = findViewById(R.id.distrik);
        weekEdit = findViewById(R.id.edt_week);
        weeklyValueEdit = findViewById(R.id.edt_inspect_value_weekly);
        monthlyValueEdit = findViewById(R.id.edt_inspect_value_monthly);
        remarksEdit = findViewById(R.id.edt_remarks);
        pickDateLayout = findViewById(R.id.pickTgl);
        lineSpinner = findViewById(R.id.spn_line_pump);
        dateEdit = findViewById(R.id.edt_tgl);
        // Default date is today in yyyy-MM-dd; for a new record updateLabel later overwrites it
        // from the calendar and also fills week and period.
        currentDate =  new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        dateEdit.setText(currentDate);
        desainList = findViewById(R.id.rv_desain);
        kebocoranList = findViewById(R.id.rv_kebocoran);
        belokanList = findViewById(R.id.rv_belokan_pipa);
        penempatanList = findViewById(R.id.rv_penempatan_ujung);
        penampunganList = findViewById(R.id.rv_penampungan_pipa);

        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoView = findViewById(R.id.img_cancel_photo);
        shimmerLayout = findViewById(R.id.shmrf_foto);

        desainList.setHasFixedSize(true);
        kebocoranList.setHasFixedSize(true);
        belokanList.setHasFixedSize(true);
        penempatanList.setHasFixedSize(true);
        penampunganList.setHasFixedSize(true);

        // Nested scrolling is turned off because the grids sit inside the screen's own scrolling
        // layout and should scroll with it.
        desainList.setNestedScrollingEnabled(false);
        kebocoranList.setNestedScrollingEnabled(false);
        belokanList.setNestedScrollingEnabled(false);
        penempatanList.setNestedScrollingEnabled(false);
        penampunganList.setNestedScrollingEnabled(false);

        // A history record keeps its date and line so that its line, period and week key stays
        // unchanged; the draft button is only made visible for a new inspection, so in history
        // mode its visibility comes from the layout.
        if(historyMode == 1){
            pickDateLayout.setEnabled(false);
            pickDateLayout.setClickable(false);
            lineSpinner.setEnabled(false);
            lineSpinner.setClickable(false);
        } else {
            pickDateLayout.setEnabled(true);
            pickDateLayout.setClickable(true);
            lineSpinner.setEnabled(true);
            lineSpinner.setClickable(true);
            draftButton.setVisibility(View.VISIBLE);
        }

        // The shared calendar seeds the picker and is read by updateLabel, so each new pick starts
        // from the last chosen date.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog pickerDialog = new DatePickerDialog(Peci.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value
                        // passes straight through.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
            }
        });

        // Submit and draft share the same validation and confirmation and differ only in the sync
        // flag given to saveInspection: true saves and then uploads, false only saves locally.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String validator = validateForm(Peci.this);
                if (!TextUtils.isEmpty(validator)) {
                    ApiContainer.showInfoMessage(Peci.this, validator);
                } else {
                    ApiContainer.showConfirmDialog(Peci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveInspection(Peci.this,true);
                        }
                    });
                }
            }
        });

        draftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String validator = validateForm(Peci.this);
                if (!TextUtils.isEmpty(validator)) {
                    ApiContainer.showInfoMessage(Peci.this, validator);
                } else {
                    ApiContainer.showConfirmDialog(Peci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveInspection(Peci.this,false);
                        }
                    });
                }
            }
        });

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet offers two sources; the camera branch keeps the file path returned by
                // openCamera in photoPath so that onActivityResult can compress it later, while
                // the gallery branch gets its file in onActivityResult.
                photoDialog = new PhotoSourceSheet(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                        CameraPicker picker = new CameraPicker();
                        photoPath =picker.openCamera(Peci.this,cameraRequest);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                        GalleryHelper galleryHelper = new GalleryHelper();
                        galleryHelper.openGallery(Peci.this,galleryRequest);
                    }
                });
                photoDialog.show(getSupportFragmentManager(),photoDialog.getTag());
            }
        });

        cancelPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes both the raw capture and the compressed copy, then clears photoName so
                // that validateForm asks for a photo again.
                if (!TextUtils.isEmpty(photoPath)) {
                    new File(photoPath).delete();
                }
                if (!TextUtils.isEmpty(savedPhotoPath)) {
                    new File(savedPhotoPath).delete();
                }
                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoName = "";
            }
        });

        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-size viewer only when a compressed or downloaded file path
                // exists; before that, taps on the preview do nothing.
                if (!TextUtils.isEmpty(savedPhotoPath)) {
                    Intent intent = new Intent(Peci.this, ImageViewBanner.class);
                    intent.putExtra("header", photoNameText.getText().toString());
                    intent.putExtra("urls", "file://" + savedPhotoPath);
                    startActivity(intent);
                }
            }
        });

        helper = new SessionChecker(this);
        // The session check runs before any local data is read.
        helper.checkSessionExpired();

        if (historyMode == 1) {
            pipeList = SugarRecord.find(tbl_t_pipe.class, "PID = ?", pid);
        } else {
            // A new inspection clears pid; saveInspection in insert mode then creates a fresh UUID
            // instead of using it.
            pid = "";
        }

        // Every grid and the employee fields depend on the first tbl_flor_pipe row; if that table
        // is empty, the whole setup below is skipped and the form stays without grids or line
        // list.
        List<tbl_flor_pipe> listFlorPipe = SugarRecord.listAll(tbl_flor_pipe.class);
        if (listFlorPipe.size() > 0) {
            tbl_flor_pipe entity = listFlorPipe.get(0);

            List<tbl_oji_data_emp> listDataEmp = SugarRecord.listAll(tbl_oji_data_emp.class);
            if (listDataEmp.size() > 0) {
                // Only the first employee row is used; without one, NRP, name and district stay
                // blank and the saved record's nrp and created_by fields become empty strings.
                tbl_oji_data_emp entityEmp = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
                nrpText.setText(entityEmp.getNRP());
                namaText.setText(entityEmp.getNAME());
                distrikText.setText(entityEmp.getDSTRCT_CODE());
            }

            // Each rating grid has five columns; its options come from a comma-separated string on
            // the config row, so for example "1,2,3,4,5" becomes five radios in a single row.
            desainLayout = new GridLayoutManager(this, 5);
            desainList.setLayoutManager(desainLayout);
            // Each grid gets its own listener class built with this activity, one for each of the
            // five ratings.
            desainAdapter = new RadioAdapter(this, buildRadios(entity.getDesain().split(",")), new PeciZRadioListener(this));
            desainList.setAdapter(desainAdapter);

            kebocoranLayout = new GridLayoutManager(this, 5);
            kebocoranList.setLayoutManager(kebocoranLayout);
            kebocoranAdapter = new RadioAdapter(this, buildRadios(entity.getKebocoran().split(",")), new PeciA0RadioListener(this));
            kebocoranList.setAdapter(kebocoranAdapter);

            belokanLayout = new GridLayoutManager(this, 5);
            belokanList.setLayoutManager(belokanLayout);
            belokanAdapter = new RadioAdapter(this, buildRadios(entity.getBelokan_pipa_horizontal().split(",")), new PeciBelokanRadioHandler(this));
            belokanList.setAdapter(belokanAdapter);

            penempatanLayout = new GridLayoutManager(this, 5);
            penempatanList.setLayoutManager(penempatanLayout);
            penempatanAdapter = new RadioAdapter(this, buildRadios(entity.getPenempatan_ujung_outlet().split(",")), new PeciC0RadioListener(this));
            penempatanList.setAdapter(penempatanAdapter);

            penampunganLayout = new GridLayoutManager(this, 5);
            penampunganList.setLayoutManager(penampunganLayout);
            penampunganAdapter = new RadioAdapter(this, buildRadios(entity.getPenampungan_pipa().split(",")), new PeciD0RadioListener(this));
            penampunganList.setAdapter(penampunganAdapter);

            if (pipeList.size() > 0) {
                tbl_t_pipe pipeEntity = pipeList.get(0);
                // The line list must be loaded before setSelection, because lineAdapter is created
                // inside loadLinePumps.
                loadLinePumps();
                dateEdit.setText(pipeEntity.getTanggal());
                lineSpinner.setSelection(lineAdapter.getPosition(pipeEntity.getCn()));
                weekEdit.setText(pipeEntity.getWeek());
                inspectionPeriod = pipeEntity.getInspection_period();
                // Stored ratings are strings; Integer.parseInt throws NumberFormatException if one
                // is not a whole number, and this runs before the grids show the restored
                // selection.
                desainScore = Integer.parseInt(pipeEntity.getDesain());
                kebocoranScore = Integer.parseInt(pipeEntity.getKebocoran());
                belokanScore = Integer.parseInt(pipeEntity.getBelokan_pipa_horizontal());
                penempatanScore = Integer.parseInt(pipeEntity.getPenempatan_ujung_outlet());
                penampunganScore = Integer.parseInt(pipeEntity.getPenampungan_pipa());
                desainAdapter.setSelectedValue(pipeEntity.getDesain());
                kebocoranAdapter.setSelectedValue(pipeEntity.getKebocoran());
                belokanAdapter.setSelectedValue(pipeEntity.getBelokan_pipa_horizontal());
                penempatanAdapter.setSelectedValue(pipeEntity.getPenempatan_ujung_outlet());
                penampunganAdapter.setSelectedValue(pipeEntity.getPenampungan_pipa());

                weeklyValueEdit.setText(pipeEntity.getInspection_value_weekly());
                monthlyValueEdit.setText(pipeEntity.getInspection_value_monthly());
                remarksEdit.setText(pipeEntity.getRemarks());

                photoUrl = pipeEntity.getPhotourl();
                if (!TextUtils.isEmpty(photoUrl)) {
                    // Keeps only the text after the last slash, so a stored value like
                    // "a/b/photo1.jpg" becomes "photo1.jpg"; a plain file name with no slash is
                    // kept whole because lastIndexOf returns -1.
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    photoNameText.setText(photoName);

                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName);
                    // photoPath points at an app-pictures copy only if one already exists on the
                    // device; otherwise it is empty, so a later cancel does not try to delete a
                    // missing file.
                    photoPath = file.exists() ? file.getAbsolutePath() : "";

                    PhotoDownloader downloader = new PhotoDownloader();
                    // The downloader writes the image under photoFolder and returns that local
                    // path, which the preview tap and the cancel action later use.
                    savedPhotoPath = downloader.download(Peci.this,photoUrl,photoName,photoFolder,photoView,shimmerLayout);
                }

                // With a stored photo the preview replaces the take-photo button; the cancel icon
                // is shown in both cases so the photo can be replaced.
                if (!TextUtils.isEmpty(photoUrl)) {
                    takePhotoLayout.setVisibility(View.GONE);
                    prePhotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoView.setVisibility(View.VISIBLE);
                } else {
                    takePhotoLayout.setVisibility(View.VISIBLE);
                    prePhotoLayout.setVisibility(View.GONE);
                    cancelPhotoView.setVisibility(View.VISIBLE);
                }
            } else {
                loadLinePumps();
                // A new inspection fills date, week and inspection period from the current
                // calendar; without this call inspectionPeriod would stay null for the duplicate
                // check in saveInspection.
                updateLabel();
            }
        }
    }

    /**
     * Turns each option string into one unselected radio whose text and value are the same, in
     * input order; an empty array gives an empty list.
     */
    public final List<ClsRadio> buildRadios(String[] options) {
        List<ClsRadio> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            ClsRadio entity = new ClsRadio();
            entity.setText(options[i]);
            entity.setValue(options[i]);
            entity.setSelected(false);
            list.add(entity);
        }
        return list;
    }

    /**
     * Fills the date field, the yyyyMM inspection period and the week of the month from the shared
     * calendar; these three values make up the key saveInspection checks for duplicates.
     */
    public final void updateLabel() {
        dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        inspectionPeriod = ApiContainer.formatDate(calendar.getTime(), "yyyyMM");
        // Example: a date on day 17 parses to 17 and falls in the 15 to 21 block, so the week is
        // "3"; day 30 falls through to "5".
        int day = Integer.parseInt(ApiContainer.formatDate(calendar.getTime(), "dd"));
        // week of the month in 7-day blocks, days 29-31 fall into week 5
        if (day >= 1 && day <= 7) {
            weekEdit.setText("1");
        } else if (day >= 8 && day <= 14) {
            weekEdit.setText("2");
        } else if (day >= 15 && day <= 21) {
            weekEdit.setText("3");
        } else if (day >= 22 && day <= 28) {
            weekEdit.setText("4");
        } else {
            weekEdit.setText("5");
        }
    }

    /**
     * The spinner shows each row's field_value, and that shown text is what saveInspection stores
     * as the line code (CN).
     */
    public final void loadLinePumps() {
        List<tbl_flor_line_pump> listLinePump = SugarRecord.listAll(tbl_flor_line_pump.class);
        List<String> listLine = new ArrayList<>();
        List<String> listCN = new ArrayList<>();
        for (tbl_flor_line_pump entity : listLinePump) {
            listLine.add(entity.getField_value());
            listCN.add(entity.getField_name());
        }
        lineAdapter = new ArrayAdapter<>(this,R.layout.temp_item_spinner, listLine);
        lineAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        lineSpinner.setAdapter(lineAdapter);
    }

    /**
     * Runs after a camera or gallery result: photoPath must already point at the raw image, and
     * the compressed copy becomes savedPhotoPath, from which photoName is taken as the part after
     * the last slash.
     */
    public final void showPhotoPreview() {
        ImageSaver saver = new ImageSaver();
        savedPhotoPath = saver.compressAndSaveImage(this,photoPath,photoFolder);
        photoName = savedPhotoPath.substring(savedPhotoPath.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(photoName);
        photoView.setTag(null);

        // The preview loads from the compressed local file rather than the raw capture.
        RequestManager imageLoader = Glide.with(this);
        imageLoader.load("file://" + savedPhotoPath).into(photoView);
    }

    /**
     * Sends every row with SYNCSTATUS 0 in one call; syncPending runs this once every queued photo
     * has uploaded, or directly when there are no unsynced rows.
     */
    public final void Submit() {
        ApiContainer.showMainProgress(this, "Submitting data...");
        String q = "0";
        List<tbl_t_pipe> listPipe = SugarRecord.find(tbl_t_pipe.class, "SYNCSTATUS = ?", q);
        String token = prefs.getString("token", "");
        ApiClient.getService().syncPipe(token, listPipe).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    // The loading dialog may already be gone; any error from dismissing it is
                    // ignored so the response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) { }
                // The record was saved with sync status 0 before this call, so on a network
                // failure it stays in the local table and is sent again on the next submit.
                ApiContainer.showInfoMessage(Peci.this, "Failed connecting to server. Data saved as draft !");
            }

            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) { }
                ClsReturnSubmit returnSubmit = response.body();
                // A non-2xx response has a null body, and the data stays as a draft.
                if (returnSubmit == null) {
                    ApiContainer.showInfoMessage(Peci.this, "Failed connecting to server. Data saved as draft !");
                    return;
                }
                if (returnSubmit.isStatus()) {
                    ApiContainer.showInfoBanner(Peci.this, "Info", returnSubmit.getRemarks());
                    List<String> pids = new ArrayList<>();
                    // Rows whose PIDs the server lists as failed keep SYNCSTATUS 0 so that they
                    // are retried; all others are marked synced and then deleted.
                    pids = returnSubmit.getFailed_pid();
                    if (pids.size() > 0) {
                        // one placeholder per failed pid so the ids are bound as arguments
                        String placeholders = TextUtils.join(",", Collections.nCopies(pids.size(), "?"));
                        String[] failedIds = pids.toArray(new String[0]);
                        String syncQuery = "UPDATE TBLTPIPE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")";
                        SugarRecord.executeQuery(syncQuery, failedIds);

                        String deleteQuery = "DELETE FROM TBLTPIPE WHERE SYNCSTATUS = 1 AND pid not in (" + placeholders + ")";
                        SugarRecord.executeQuery(deleteQuery, failedIds);
                    } else {
                        // With no failures, every pending row is marked synced and then the whole
                        // table is cleared, including rows that were already synced.
                        SugarRecord.executeQuery("UPDATE TBLTPIPE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        SugarRecord.deleteAll(tbl_t_pipe.class);
                    }
                    // The pipe list returned by the server is written back locally in one
                    // transaction after the cleanup, so the history screen reads the server's
                    // copy.
                    SugarRecord.saveInTx(returnSubmit.getPipe());
                } else {
                    // A status of false keeps the local rows unchanged and only shows the server's
                    // remarks.
                    ApiContainer.showInfoMessage(Peci.this, returnSubmit.getRemarks());
                }
            }
        });
    }

    /**
     * Starts the sync: it collects photo names from unsynced rows, uploads them, and only then
     * submits the records, so the server gets the photos before the rows that name them.
     */
    public final void syncPending() {
        String q = "0";
        List<tbl_t_pipe> listPipe = SugarRecord.find(tbl_t_pipe.class, "SYNCSTATUS = ?", q);
        if (listPipe.size() > 0) {
            for (int i = 0; i < listPipe.size(); i++) {
                if (!TextUtils.isEmpty(listPipe.get(i).getPhotourl())) {
                    // Names are appended to the shared queue without clearing it first, so
                    // anything already queued stays in front.
                    pendingPhotos.add(listPipe.get(i).getPhotourl());
                }
            }
            // If unsynced rows exist but none has a photo, the queue may be empty; uploadPhotos
            // then sends an empty batch and, on success, goes straight to Submit.
            uploadPhotos();
        } else {
            Submit();
        }
    }

    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this,getResources().getString(R.string.please_wait),"Upload photo...");

        List<MultipartBody.Part> fileParts = new ArrayList<>();
        // Takes at most five names from the front; with 12 queued, successful calls send 5, then
        // 5, then 2, and then Submit runs.
        int batchSize = pendingPhotos.size() < 5 ? pendingPhotos.size() : 5;
        for (int i = 0; i < batchSize; i++) {
            StringBuilder pathBuilder = new StringBuilder();
            // Each name is looked up in photoFolder under the public pictures directory; a name
            // with no file there is skipped, yet it is still removed from the queue after a
            // successful call.
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            pathBuilder.append(photoFolder).append(pendingPhotos.get(i));
            File file = new File(pathBuilder.toString());
            if (file.exists()) {
                // Each existing file becomes a multipart part under the form field "files", named
                // by its file name.
                RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                fileParts.add(MultipartBody.Part.createFormData("files", file.getName(), photoBody));
            }
        }

        // The token goes as a plain-text part next to the file parts.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().uploadPipe(tokenBody,fileParts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) { }
                // On a network failure nothing is dequeued, so a retry resends the same batch.
                ApiContainer.showRetryDialog(Peci.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) { }
                if (response.isSuccessful()) {

                    ClsReturnFoto returnFoto = response.body();
                    if (returnFoto.isStatus()) {
                        // Drops the batch just sent, which is the first five names, or all of them
                        // when fewer than five were queued, matching how batchSize was chosen.
                        if (pendingPhotos.size() < 5) {
                            pendingPhotos.subList(0, pendingPhotos.size()).clear();
                        } else {
                            pendingPhotos.subList(0, 5).clear(); // remove the 5 first index
                        }

                        if (returnFoto.getFailed_filename().size() > 0) {
                            // Names the server rejected go to the back of the queue, and the user
                            // is asked before they are sent again.
                            pendingPhotos.addAll(returnFoto.getFailed_filename());
                            ApiContainer.showRetryDialog(Peci.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadPhotos();
                                }
                            });
                            return;
                        }

                        // Uploading continues batch by batch until the queue is empty, and only
                        // then are the records submitted.
                        if (pendingPhotos.size() <= 0) {
                            Submit();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // When the server reports failure, the queue is left as it was and Submit
                        // is not called.
                        new SnackbarHelper(Peci.this, returnFoto.getRemarks(), "merah");
                    }
                } else {
                    // A non-2xx reply also keeps the queue and offers a retry.
                    ApiContainer.showRetryDialog(Peci.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhotos();
                        }
                    });
                }
            }
        });
    }

    /**
     * Static so that callers holding a Peci reference can run it; mode "insert" adds a new row,
     * and any other mode updates the row with the activity's pid. With sync set, the save goes
     * straight on to syncPending, otherwise it only confirms.
     */
    public static void saveInspection(final Peci activity, final boolean sync) {
        if (activity.mode.equals("insert")) {
            // Blocks a second record for the same line, yyyyMM period and week; editing an
            // existing one has to go through the history screen.
            List<tbl_t_pipe> existing = SugarRecord.find(tbl_t_pipe.class, "CN = ? AND INSPECTIONPERIOD = ? AND WEEK = ?", activity.lineSpinner.getSelectedItem().toString(), activity.inspectionPeriod, activity.weekEdit.getText().toString());
            if (existing.size() > 0) {
                ApiContainer.showInfoMessage(activity, "Data already exists ! if you want to update please enter from history");
            } else {
                tbl_t_pipe pipe = new tbl_t_pipe();
                // Each new record gets a random UUID as its PID, which Submit uses to match the
                // server's failed list.
                pipe.setPid(UUID.randomUUID().toString());
                pipe.setDistrik(activity.distrikText.getText().toString());
                pipe.setNrp(activity.nrpText.getText().toString());
                pipe.setTanggal(activity.dateEdit.getText().toString());
                pipe.setWeek(activity.weekEdit.getText().toString());
                pipe.setInspection_period(activity.inspectionPeriod);
                pipe.setCn(activity.lineSpinner.getSelectedItem().toString());
                pipe.setDesain(String.valueOf(activity.desainScore));
                pipe.setKebocoran(String.valueOf(activity.kebocoranScore));
                pipe.setBelokan_pipa_horizontal(String.valueOf(activity.belokanScore));
                pipe.setPenempatan_ujung_outlet(String.valueOf(activity.penempatanScore));
                pipe.setPenampungan_pipa(String.valueOf(activity.penampunganScore));
                pipe.setInspection_value_weekly(activity.weeklyValueEdit.getText().toString());
                // Unlike the update path below, this never sets a created date or creator again;
                // the update keeps the values first saved here.
                pipe.setRemarks(activity.remarksEdit.getText().toString());
                // Stores only the bare file name, which syncPending later queues for upload and
                // uploadPhotos resolves under photoFolder.
                pipe.setPhotourl(activity.photoName);
                pipe.setCreated_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                pipe.setCreated_by(activity.nrpText.getText().toString());
                pipe.setModified_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                pipe.setModified_by(activity.nrpText.getText().toString());
                // Status 0 marks the row as not yet sent; Submit picks up all such rows.
                pipe.setSync_status(0);

                pipe.save();
                if (sync) {
                    activity.syncPending();
                } else {
                    ApiContainer.showInfoBanner(activity, "Info", "Save success !");
                }
            }
        } else {
            // When no row has this PID, the update path saves nothing and shows no message.
            final List<tbl_t_pipe> existing = SugarRecord.find(tbl_t_pipe.class, "PID = ?", activity.pid);
            if (existing.size() > 0) {
                tbl_t_pipe updateEntity = existing.get(0);
                updateEntity.setDistrik(activity.distrikText.getText().toString());
                updateEntity.setNrp(activity.nrpText.getText().toString());
                updateEntity.setTanggal(activity.dateEdit.getText().toString());
                updateEntity.setWeek(activity.weekEdit.getText().toString());
                updateEntity.setInspection_period(activity.inspectionPeriod);
                updateEntity.setCn(activity.lineSpinner.getSelectedItem().toString());
                updateEntity.setDesain(String.valueOf(activity.desainScore));
                updateEntity.setKebocoran(String.valueOf(activity.kebocoranScore));
                updateEntity.setBelokan_pipa_horizontal(String.valueOf(activity.belokanScore));
                updateEntity.setPenempatan_ujung_outlet(String.valueOf(activity.penempatanScore));
                updateEntity.setPenampungan_pipa(String.valueOf(activity.penampunganScore));
                updateEntity.setInspection_value_weekly(activity.weeklyValueEdit.getText().toString());
                updateEntity.setRemarks(activity.remarksEdit.getText().toString());
                updateEntity.setPhotourl(activity.photoName);
                updateEntity.setModified_date(ApiContainer.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                updateEntity.setModified_by(activity.nrpText.getText().toString());
                // An edited record goes back to unsynced so the next Submit sends it again.
                updateEntity.setSync_status(0);

                updateEntity.save();
                if (sync) {
                    activity.syncPending();
                } else {
                    ApiContainer.showInfoBanner(activity, "Info", "Save success !");
                }
            }
        }
    }

    /**
     * Computes the weekly value, writes it into the weekly field, and posts a partial record to
     * ask the server for the monthly value; PeciReturnCallback handles the reply.
     */
    public static void uploadInspection(final Peci activity) {
        // The sum is held in a double so that the division below is not done in integers.
        double totalScore = activity.desainScore + activity.kebocoranScore + activity.belokanScore +
                activity.penempatanScore + activity.penampunganScore;
        // weekly value as a percentage of the maximum total of 25
        double finalScore = totalScore / 25 * 100;
        DecimalFormat df = new DecimalFormat("0.00");
        activity.weeklyValueEdit.setText(df.format(finalScore));

        tbl_t_pipe pipe = new tbl_t_pipe();
        pipe.setDistrik(activity.distrikText.getText().toString());
        pipe.setNrp(activity.nrpText.getText().toString());
        pipe.setTanggal(activity.dateEdit.getText().toString());
        pipe.setWeek(activity.weekEdit.getText().toString());
        pipe.setInspection_period(activity.inspectionPeriod);
        pipe.setCn(activity.lineSpinner.getSelectedItem().toString());
        pipe.setInspection_value_weekly(activity.weeklyValueEdit.getText().toString());

        String token = activity.prefs.getString("token", "");
        ApiClient.getService().getMonthlyValue(token,pipe).enqueue(new PeciReturnCallback(activity));
    }

    /**
     * Static entry point for callers outside this class to restart the photo upload with the
     * current queue.
     */
    public static void retryUpload(final Peci activity) {
        activity.uploadPhotos();
    }

    /**
     * Returns the first problem as a message, checked in screen order, or an empty string when
     * every check passes; callers treat a non-empty result as a block on saving.
     */
    public static String validateForm(final Peci activity) {
        if (TextUtils.isEmpty(activity.dateEdit.getText().toString())) {
            return "Please enter Tanggal";
        } else if (activity.lineSpinner.getSelectedItem() == null) {
            return "Please enter Line Code (CN Pompa)";
        } else if (activity.desainScore == 0) {
            return "Please select Desain";
        } else if (activity.kebocoranScore == 0) {
            return "Please select Kebocoran";
        } else if (activity.belokanScore == 0) {
            return "Please select Belokan Pipa Horizontal";
        } else if (activity.penempatanScore == 0) {
            return "Please select Penempatan Ujung Outlet Pipa";
        } else if (activity.penampunganScore == 0) {
            return "Please select Penampungan Pipa";
        } else if (TextUtils.isEmpty(activity.remarksEdit.getText().toString())) {
            return "Please enter Remarks";
        } else if (TextUtils.isEmpty(activity.photoName)) {
            return "Please upload Photo";
        }
        return "";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path so that onCreate can restore it if the activity is
        // recreated while the camera is open.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequest && resultCode == RESULT_OK) {
            // The camera has already written to photoPath, so the preview only needs to compress
            // it.
            showPhotoPreview();
        } else if (requestCode == galleryRequest && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();

            // A gallery URI is copied to a file named from the current time to the second, for
            // example a name of the form yyyyMMddHHmmss.jpg, and that copy becomes photoPath.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            UriFileCopier copier = new UriFileCopier();
            photoPath = copier.copyUriToFile(this,selectedImage,fileName);
            showPhotoPreview();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        // The history entry is offered only on a new inspection; a screen opened from history
        // hides it.
        if(historyMode == 0) {
            MenuItem his = menu.findItem(R.id.history);
            his.setVisible(true);
        }
        else {
            MenuItem his = menu.findItem(R.id.history);
            his.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.history) {
            // Opens the history list with the same header title.
            Intent his = new Intent(this, PeciHistory.class);
            his.putExtra("header", header);
            his.putExtra("mode",1);
            startActivity(his);
        }
        return super.onOptionsItemSelected(item);
    }
}
