/*
 * Keeps a local SugarRecord copy of master data and task rows in step with a remote service, and
 * shows a recap per equipment type for a chosen date range. onResume uses two stored sync
 * timestamps to decide two things: whether to download master data, and whether to run the task
 * path. The task path uploads pending photos in batches through doUpload, then exchanges task rows
 * through syncTask, and loadRecap then redraws the counts and pie charts. Each step records 1, 2
 * or 3 in its own status field. On a first-time sync (mode 0), finish_load combines those fields
 * to choose the progress, main or failure layout; later syncs (mode 1) use a progress dialog,
 * snackbars and retry prompts instead. Tapping a chart slice, a count tile, an insert or report
 * entry, or a recap tile opens another screen, with extras naming the equipment type and status.
 */
package com.calnovik.occ.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.orm.SugarRecord;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsOccDataMaster;
import com.calnovik.occ.model.ClsOccSubmit;
import com.calnovik.occ.model.ClsOccTask;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_cluster;
import com.calnovik.onepama.table.occ.tbl_gl;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_department;
import com.calnovik.onepama.table.occ.tbl_occ_distrik;
import com.calnovik.onepama.table.occ.tbl_occ_kategori_temuan;
import com.calnovik.onepama.table.occ.tbl_occ_kode_bahaya;
import com.calnovik.onepama.table.occ.tbl_occ_lokasi;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.occ.tbl_occ_problem;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_occposmap;
import com.calnovik.onepama.table.occ.tbl_operator;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.auth.account.SnackbarHelper;
import app.auth.account.BottomListDialog;
import app.auth.account.DateFormatter;
import app.listener.DialogDismissListener;
import app.listener.SwitchDistrictListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fields are public and shared with the Retrofit callbacks and listeners below. Most lists hold
 * the rows last read from, or last written to, the local tables.
 */
public class Occ extends AppCompatActivity {

    /**
     * Set to the activity in onCreate and cleared in onDestroy only while it still points at that
     * same activity, so destroying an older instance does not clear a newer one.
     */
    public static Occ instance;

    /**
     * Key-value store for the token, the nrp, the district-switch flag and the two sync
     * timestamps. onResume checks whether those timestamps are empty to decide if a first sync is
     * needed.
     */
    public SecurePreferences securePrefs;

    public Toolbar toolbar;
    /**
     * Toolbar title taken from the launching intent; it is null when the extra is absent.
     */
    public String header;
    /**
     * Full-screen progress and failure layouts from the shared module; during a first sync,
     * finish_load switches between them and masterLayout.
     */
    public LinearLayout progressLayout, failedLayout;
    /**
     * buttonAddLayout holds the insert and report buttons and is shown only when the user has at
     * least one position mapping; masterLayout is the main content.
     */
    public RelativeLayout buttonAddLayout, masterLayout;
    /**
     * Recap blocks for each equipment type, each with a no-data placeholder; loadRecap shows one
     * or the other depending on whether the range has any rows.
     */
    public LinearLayout hdLayout, exLayout, grLayout, ioLayout,
            noDataHd, noDataEx, noDataGr, noDataIo;
    public TextView syncTimeText, nameText, infoText1, infoText3;
    /**
     * Spinner shown in place of syncImage while a mode 1 master sync is running.
     */
    public AVLoadingIndicatorView dataMasterLoader;
    public ImageView syncImage, switchDistrictImage;
    /**
     * The two date labels are not only display: loadRecap parses them as the query range. The
     * other labels receive query sizes from loadRecap.
     */
    public TextView startDateText, endDateText, doneHdText, cutiHdText, notYetHdText, totalHdText,
            doneExText, cutiExText, notYetExText, totalExText,
            doneGrText, cutiGrText, notYetGrText, totalGrText,
            doneIoText, cutiIoText, notYetIoText, totalIoText;
    public PieChart hdChart, exChart, grChart, ioChart;

    /**
     * Mode 0 is a first sync that drives the full-screen layouts through finish_load. Mode 1 is a
     * later sync that shows a progress dialog, snackbars and retry dialogs.
     */
    public int masterSyncMode, taskSyncMode;
    /**
     * Step states read by finish_load and the try-again button: 0 not started, 1 running, 2
     * succeeded, 3 failed.
     */
    public int masterSyncStatus, uploadSyncStatus, taskSyncStatus;
    /**
     * Currently selected range. The date pickers keep start not after end by moving the other
     * calendar when needed.
     */
    public Calendar startCalendar, endCalendar;
    /**
     * Copy of the end label text, taken each time the end picker changes it.
     */
    public String endDateValue;
    /**
     * Employee row shown in the header; its district preselects the spinner in the switch-district
     * dialog.
     */
    public tbl_occ_data_emp dataEmp;
    /**
     * Server flag, also stored in preferences so the district switch icon can be shown on later
     * visits without a new master sync.
     */
    public boolean isShowSwitchDistrict;
    /**
     * pendingPhotos queues photo file names for doUpload. Each successful batch response removes
     * entries from the front of the queue.
     */
    public List<String> districts, pendingPhotos = new ArrayList<>();
    /**
     * Task lists as returned by the last successful syncTask, one per equipment table.
     */
    public List<tbl_occhd> hdData = new ArrayList<>();
    public List<tbl_occex> exData = new ArrayList<>();
    public List<tbl_occgr> grData = new ArrayList<>();
    public List<tbl_occdz> dozerData = new ArrayList<>();
    public List<tbl_occdr> drillingData = new ArrayList<>();
    public List<tbl_occio> ioData = new ArrayList<>();
    /**
     * posMapQuery holds this user's rows from the local position map; posMapResponse holds the
     * whole map received from syncTask.
     */
    public List<tbl_occposmap> posMapQuery = new ArrayList<>(), posMapResponse = new ArrayList<>();
    public List<tbl_operator> operatorList = new ArrayList<>();
    public List<tbl_occ_problem> problemList = new ArrayList<>();
    public List<tbl_occ_kode_bahaya> kodeBahayaList = new ArrayList<>();
    public List<tbl_occ_kategori_temuan> kategoriTemuanList = new ArrayList<>();
    public List<tbl_occ_lokasi> lokasiList = new ArrayList<>();
    public List<tbl_occ_department> departmentList = new ArrayList<>();
    public List<tbl_occ_parameter> parameterList = new ArrayList<>();
    /**
     * Position codes offered by the insert and report lists; loadRecap rebuilds this list when the
     * user has mappings.
     */
    public List<ClsBottomList> bottomItems = new ArrayList<>();
    public List<tbl_gl> glList = new ArrayList<>();
    public List<tbl_cluster> clusterList = new ArrayList<>();

    /**
     * Binds the layout and every view field, then sets the default range: end is today and start
     * is one month earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occ);

        securePrefs = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The home arrow is enabled here; onOptionsItemSelected finishes the activity when it is
        // pressed.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }

        instance = this;
        setSupportActionBar(toolbar);

        // Progress, failure and try-again views are resolved through the shared module's R class,
        // not this module's.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        TextView failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        TextView failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        buttonAddLayout = findViewById(R.id.rlt_button_add);
        masterLayout = findViewById(R.id.rlt_master);
        LinearLayout startDateLayout = findViewById(R.id.lnr_tgl_mulai);
        LinearLayout endDateLayout = findViewById(R.id.lnr_tgl_selesai);
        hdLayout = findViewById(R.id.lnr_hd);
        exLayout = findViewById(R.id.lnr_ex);
        grLayout = findViewById(R.id.lnr_gr);
        ioLayout = findViewById(R.id.lnr_io);
        LinearLayout doneHdLayout = findViewById(R.id.lnr_done_hd);
        LinearLayout cutiHdLayout = findViewById(R.id.lnr_cuti_hd);
        LinearLayout notYetHdLayout = findViewById(R.id.lnr_not_yet_hd);
        LinearLayout totalHdLayout = findViewById(R.id.lnr_total_hd);
        LinearLayout doneExLayout = findViewById(R.id.lnr_done_ex);
        LinearLayout cutiExLayout = findViewById(R.id.lnr_cuti_ex);
        LinearLayout notYetExLayout = findViewById(R.id.lnr_not_yet_ex);
        LinearLayout totalExLayout = findViewById(R.id.lnr_total_ex);
        LinearLayout doneGrLayout = findViewById(R.id.lnr_done_gr);
        LinearLayout cutiGrLayout = findViewById(R.id.lnr_cuti_gr);
        LinearLayout notYetGrLayout = findViewById(R.id.lnr_not_yet_gr);
        LinearLayout totalGrLayout = findViewById(R.id.lnr_total_gr);
        LinearLayout doneIoLayout = findViewById(R.id.lnr_done_io);
        LinearLayout cutiIoLayout = findViewById(R.id.lnr_cuti_io);
        LinearLayout notYetIoLayout = findViewById(R.id.lnr_not_yet_io);
        LinearLayout totalIoLayout = findViewById(R.id.lnr_total_io);
        noDataHd = findViewById(R.id.lnr_no_data_hd);
        noDataEx = findViewById(R.id.lnr_no_data_ex);
        noDataGr = findViewById(R.id.lnr_no_data_gr);
        noDataIo = findViewById(R.id.lnr_no_data_io);
        LinearLayout rekapInstrukturHdLayout = findViewById(R.id.lnr_rekap_instruktur_hd);
        LinearLayout rekapInstrukturExLayout = findViewById(R.id.lnr_rekap_instruktur_ex);
        LinearLayout rekapInstrukturGrLayout = findViewById(R.id.lnr_rekap_instruktur_gr);
        LinearLayout rekapInstrukturIoLayout = findViewById(R.id.lnr_rekap_instruktur_io);
        Button insertButton = findViewById(R.id.btn_insert);
        Button reportButton = findViewById(R.id.btn_report);
        syncTimeText = findViewById(R.id.tv_tgl_sync);
        nameText = findViewById(R.id.tv_nama);
        infoText1 = findViewById(R.id.tv_info1);
        TextView infoText2 = findViewById(R.id.tv_info2);
        infoText3 = findViewById(R.id.tv_info3);
        dataMasterLoader = findViewById(R.id.prgs_data_master);
        syncImage = findViewById(R.id.img_sync);
        switchDistrictImage = findViewById(R.id.img_switch_district);
        startDateText = findViewById(R.id.tv_tgl_mulai);
        endDateText = findViewById(R.id.tv_tgl_selesai);
        doneHdText = findViewById(R.id.tv_done_hd);
        cutiHdText = findViewById(R.id.tv_cuti_hd);
        notYetHdText = findViewById(R.id.tv_not_yet_hd);
        totalHdText = findViewById(R.id.tv_total_hd);
        doneExText = findViewById(R.id.tv_done_ex);
        cutiExText = findViewById(R.id.tv_cuti_ex);
        notYetExText = findViewById(R.id.tv_not_yet_ex);
        totalExText = findViewById(R.id.tv_total_ex);
        doneGrText = findViewById(R.id.tv_done_gr);
        cutiGrText = findViewById(R.id.tv_cuti_gr);
        notYetGrText = findViewById(R.id.tv_not_yet_gr);
        totalGrText = findViewById(R.id.tv_total_gr);
        doneIoText = findViewById(R.id.tv_done_io);
        cutiIoText = findViewById(R.id.tv_cuti_io);
        notYetIoText = findViewById(R.id.tv_not_yet_io);
        totalIoText = findViewById(R.id.tv_total_io);
        hdChart = findViewById(R.id.pc_hd);
        exChart = findViewById(R.id.pc_ex);
        grChart = findViewById(R.id.pc_gr);
        ioChart = findViewById(R.id.pc_io);

        // Both calendars start at the current moment, including the time of day. The picker
        // comparisons later compare full millisecond values.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR));
        // Moving the month back by one relies on the lenient Calendar. Month index 0 becomes -1,
        // which rolls into the last month of the previous year. A day number that does not exist
        // in the earlier month rolls forward into the following month.
        startCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH) - 1);
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH));

        // loadRecap strips hyphens from both labels and parses them as integers, so these texts
        // must be digits joined only by hyphens. The start label uses yyyy-MM-dd, which becomes a
        // yyyyMMdd number.
        endDateText.setText(DateFormatter.currentDate());
        startDateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime()));
    }

    /**
     * Clears the static reference before the activity goes away, but only if it still refers to
     * this activity.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Inflates the shared menu that carries the sync item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    /**
     * Home closes the screen. The sync item runs the task path, photo upload and then task
     * exchange; master data is refreshed from the sync image instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                break;

            case com.calnovik.onepama.R.id.sync:
                doUpload();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, so each resume either starts a sync or refreshes the
     * screen from local tables.
     */
    @Override
    public void onResume() {
        super.onResume();

        // This only turns the icon on; a stored false value does not hide an icon that is already
        // visible.
        if (securePrefs.getBoolean("isshow_occ_switch_district")) {
            switchDistrictImage.setVisibility(View.VISIBLE);
        }

        // An empty master timestamp means no master sync has completed yet, so the first download
        // runs in mode 0 with the full-screen progress. Otherwise the stored employee row is shown
        // at once, and masterSyncStatus keeps its initial 0, which finish_load accepts as loaded.
        if (TextUtils.isEmpty(securePrefs.getString("tgl_sync_data_master_occ"))) {
            masterSyncMode = 0;
            syncDataMaster();
        } else {
            masterSyncMode = 1;
            setDataMaster();
        }

        // The same rule applies to tasks. With no stored task timestamp, the whole upload and task
        // exchange runs in mode 0, and it may run at the same time as a mode 0 master sync; both
        // report to finish_load independently. Otherwise the last sync time is shown and the recap
        // is built from local rows.
        if (TextUtils.isEmpty(securePrefs.getString("tgl_sync_task_occ"))) {
            taskSyncMode = 0;
            doUpload();
        } else {
            taskSyncMode = 1;
            syncTimeText.setText(securePrefs.getString("tgl_sync_task_occ"));
            loadRecap();
        }
    }

    /**
     * Reads the first stored employee row, so the table must hold at least one row. syncDataMaster
     * saves one row before calling this, and onResume calls it only once a master timestamp
     * exists.
     */
    public void setDataMaster() {
        dataEmp = SugarRecord.listAll(tbl_occ_data_emp.class).get(0);

        nameText.setText(dataEmp.getName());
        infoText1.setText(dataEmp.getNrp() + " - " + dataEmp.getPosition());
        infoText3.setText(new StringBuilder(" - ").append(dataEmp.getDistrict()).toString());
    }

    /**
     * Downloads every master list and replaces each local table with it. masterSyncStatus goes
     * from 1 to 2 on success, or to 3 on an unsuccessful response or a failed call; the mode
     * decides how the result is shown.
     */
    public void syncDataMaster() {
        masterSyncStatus = 1;

        // Mode 0 hides everything except the full-screen progress. Mode 1 keeps the screen, shows
        // a progress dialog, and swaps the sync image for the spinner.
        if (masterSyncMode == 0) {
            progressLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
        } else {
            DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Sync Data Master...");

            dataMasterLoader.setVisibility(View.VISIBLE);
            syncImage.setVisibility(View.GONE);
        }

        // The stored token is passed as the request argument. On Android, Retrofit's enqueue
        // delivers the callback on the main thread, so views can be updated inside it.
        ServiceOcc.getClient().GetDataMasterOCC(securePrefs.getString("token")).enqueue(new Callback<ClsOccDataMaster>() {
            @Override
            public void onResponse(Call<ClsOccDataMaster> call, Response<ClsOccDataMaster> response) {
                if (response.isSuccessful()) {
                    // Each block below deletes the whole table and then saves the server list in
                    // one transaction. After a success, each local table holds only the latest
                    // response and no older rows.
                    ClsOccDataMaster result = response.body();

                    //save data_emp
                    SugarRecord.deleteAll(tbl_occ_data_emp.class);
                    dataEmp = result.getData_emp();
                    dataEmp.save();

                    //save data_operator
                    SugarRecord.deleteAll(tbl_operator.class);
                    operatorList = result.getData_operator();
                    SugarRecord.saveInTx(operatorList);

                    //save problem
                    SugarRecord.deleteAll(tbl_occ_problem.class);
                    problemList = result.getProblem();
                    SugarRecord.saveInTx(problemList);

                    //save kode_bahaya
                    SugarRecord.deleteAll(tbl_occ_kode_bahaya.class);
                    kodeBahayaList = result.getKode_bahaya();
                    SugarRecord.saveInTx(kodeBahayaList);

                    //save kategori_temuan
                    SugarRecord.deleteAll(tbl_occ_kategori_temuan.class);
                    kategoriTemuanList = result.getKategori_temuan();
                    SugarRecord.saveInTx(kategoriTemuanList);

                    //save lokasi
                    SugarRecord.deleteAll(tbl_occ_lokasi.class);
                    lokasiList = result.getLokasi();
                    SugarRecord.saveInTx(lokasiList);

                    //save gl
                    SugarRecord.deleteAll(tbl_gl.class);
                    glList = result.getGl();
                    SugarRecord.saveInTx(glList);

                    //save cluster
                    SugarRecord.deleteAll(tbl_cluster.class);
                    clusterList = result.getCluster();
                    SugarRecord.saveInTx(clusterList);

                    //save department
                    SugarRecord.deleteAll(tbl_occ_department.class);
                    departmentList = result.getDepartment();
                    SugarRecord.saveInTx(departmentList);

                    //save parameter
                    SugarRecord.deleteAll(tbl_occ_parameter.class);
                    parameterList = result.getParameter();
                    SugarRecord.saveInTx(parameterList);

                    //save distrik
                    districts = result.getDistrict();
                    // Districts arrive as plain strings and are stored one row per string; the
                    // switch-district dialog reads them back into its spinner.
                    SugarRecord.deleteAll(tbl_occ_distrik.class);
                    for (String district : districts) {
                        tbl_occ_distrik distrik = new tbl_occ_distrik();
                        distrik.setDistrict(district);
                        distrik.save();
                    }

                    // The flag also goes to preferences so onResume can show the icon without
                    // another download. A false value here does not hide an icon already shown.
                    isShowSwitchDistrict = result.isIs_show();
                    if (isShowSwitchDistrict) {
                        switchDistrictImage.setVisibility(View.VISIBLE);
                    }
                    securePrefs.putBoolean2("isshow_occ_switch_district", isShowSwitchDistrict);

                    // Storing this timestamp is what onResume checks, so after the first success,
                    // later resumes skip the master download.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    String dateSyncMaster = dateFormat.format(new Date());
                    securePrefs.putString2("tgl_sync_data_master_occ", dateSyncMaster);

                    // Refreshes the header from the employee row just saved.
                    setDataMaster();

                    masterSyncStatus = 2;

                    // In mode 0, finish_load decides which layout to show. In mode 1, the dialog
                    // is closed, a success snackbar appears and the sync image returns.
                    if (masterSyncMode == 0) {
                        finish_load();
                    } else {
                        // Any exception from dismissing the shared progress dialog is swallowed so
                        // the rest of the handling still runs.
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        new SnackbarHelper(Occ.this, "Sync Data Master success", "hijau");

                        dataMasterLoader.setVisibility(View.GONE);
                        syncImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unsuccessful HTTP status is handled like a failed call: state 3, and in
                    // mode 1 a dialog whose confirm button runs this method again.
                    masterSyncStatus = 3;

                    if (masterSyncMode == 0) {
                        finish_load();
                    } else {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }

                        dataMasterLoader.setVisibility(View.GONE);
                        syncImage.setVisibility(View.VISIBLE);

                        ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                syncDataMaster();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsOccDataMaster> call, Throwable t) {
                // Called when no response arrives or the response cannot be processed; handled the
                // same way as an unsuccessful status.
                masterSyncStatus = 3;

                if (masterSyncMode == 0) {
                    finish_load();
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    dataMasterLoader.setVisibility(View.GONE);
                    syncImage.setVisibility(View.VISIBLE);

                    ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            syncDataMaster();
                        }
                    });
                }
            }
        });
    }

    /**
     * First half of the task path. It collects photo names from submitted rows, uploads them in
     * batches, and starts syncTask once the queue has been emptied by successful responses. With
     * no such rows, it goes straight to syncTask.
     */
    public final void doUpload() {
        uploadSyncStatus = 1;

        //get data task
        List<tbl_occhd> occHd = SugarRecord.findWithQuery(tbl_occhd.class
                , "SELECT * FROM TBLOCCHD WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");
        List<tbl_occex> occEx = SugarRecord.findWithQuery(tbl_occex.class
                , "SELECT * FROM TBLOCCEX WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");
        List<tbl_occgr> occGr = SugarRecord.findWithQuery(tbl_occgr.class
                , "SELECT * FROM TBLOCCGR WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");
        List<tbl_occdz> occDz = SugarRecord.findWithQuery(tbl_occdz.class
                , "SELECT * FROM TBLOCCDZ WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");
        List<tbl_occdr> occDr = SugarRecord.findWithQuery(tbl_occdr.class
                , "SELECT * FROM TBLOCCDR WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");
        List<tbl_occio> occIo = SugarRecord.findWithQuery(tbl_occio.class
                , "SELECT * FROM TBLOCCIO WHERE issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>''");

        // Progress is shown here only when there is something to upload; the else branch leaves
        // that to syncTask.
        if (occHd.size() > 0 || occEx.size() > 0 || occGr.size() > 0 || occDz.size() > 0 || occDr.size() > 0 || occIo.size() > 0) {
            if (taskSyncMode == 0) {
                progressLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
                syncTimeText.setVisibility(View.GONE);
            } else {
                DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Sync Task...");
            }

            // Names are appended in table order: hd, ex, gr, dz, dr, io. The queue is a field and
            // is not cleared here, so names still queued from an earlier call stay at the front.
            if (occHd.size() > 0) {
                for (int i = 0; i < occHd.size(); i++) {
                    pendingPhotos.add(occHd.get(i).getPhotourl());
                }
            }

            if (occEx.size() > 0) {
                for (int i = 0; i < occEx.size(); i++) {
                    pendingPhotos.add(occEx.get(i).getPhotourl());
                }
            }

            if (occGr.size() > 0) {
                for (int i = 0; i < occGr.size(); i++) {
                    pendingPhotos.add(occGr.get(i).getPhotourl());
                }
            }

            if (occDz.size() > 0) {
                for (int i = 0; i < occDz.size(); i++) {
                    pendingPhotos.add(occDz.get(i).getPhotourl());
                }
            }

            if (occDr.size() > 0) {
                for (int i = 0; i < occDr.size(); i++) {
                    pendingPhotos.add(occDr.get(i).getPhotourl());
                }
            }

            if (occIo.size() > 0) {
                for (int i = 0; i < occIo.size(); i++) {
                    pendingPhotos.add(occIo.get(i).getPhotourl());
                }
            }

            // photos are uploaded in batches of five
            float max = 5;
            // The batch count rounds up. For example, 12 queued names give ceil(12 / 5.0) = 3
            // batches; max is a float so the division is not truncated first.
            int loop = (int) Math.ceil(pendingPhotos.size() / max);
            for (int a = 0; a < loop; a++) {
                ArrayList<MultipartBody.Part> partList = new ArrayList<>();
                // Batch a covers indexes start to start + length - 1. With 12 names, the starts
                // are 0, 5 and 10 and the lengths are 5, 5 and 2.
                int start = a * (int) max;
                int length = pendingPhotos.size() - start < max ? pendingPhotos.size() - start : (int) max;

                for (int i = 0; i < length; i++) {
                    // Names are resolved under the public Pictures directory, inside the 1Pama/Occ
                    // folder. A file that does not exist is skipped, so a batch may carry fewer
                    // than five parts, or none, and is still sent.
                    String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/Occ/" + pendingPhotos.get(start + i);
                    File file = new File(fileName);

                    if (file.exists()) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Every file is added under the part name files, with its own file name.
                        partList.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
                    }
                }

                // The token travels as a plain-text part of the same multipart request.
                RequestBody reqToken = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
                // All batches are enqueued in this loop without waiting, so their responses can
                // arrive in any order. Each success removes whatever names are at the front of the
                // queue, which may not be that batch's own names.
                ServiceOcc.getClientFile().UploadOCC(reqToken, partList).enqueue(new Callback<ClsReturnFoto>() {
                    @Override
                    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                        ClsReturnFoto result = response.body();

                        if (response.isSuccessful()) {
                            if (result.isStatus()) {
                                // A success removes five names from the front, or all of them when
                                // fewer than five remain. With 12 queued, three successes leave 7,
                                // then 2, then 0.
                                if (pendingPhotos.size() < max) {
                                    pendingPhotos.subList(0, pendingPhotos.size()).clear();
                                } else {
                                    pendingPhotos.subList(0, (int) max).clear();
                                }

                                // Only the response that leaves the queue empty closes the dialog
                                // and moves on to syncTask.
                                if (pendingPhotos.size() <= 0) {
                                    try {
                                        DateFormatter.progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                    uploadSyncStatus = 2;
                                    syncTask();
                                }
                            } else {
                                // The server answered but reported failure. In mode 1, its remarks
                                // are shown in a snackbar and no retry dialog is offered, unlike
                                // the HTTP and network failure branches.
                                uploadSyncStatus = 3;

                                if (taskSyncMode == 0) {
                                    finish_load();
                                } else {
                                    try {
                                        DateFormatter.progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }

                                    new SnackbarHelper(Occ.this, result.getRemarks(), "merah");
                                }
                            }
                        } else {
                            // Unsuccessful HTTP status. Mode 1 offers a dialog whose confirm
                            // button restarts the whole upload, not just this batch.
                            uploadSyncStatus = 3;

                            if (taskSyncMode == 0) {
                                finish_load();
                            } else {
                                try {
                                    DateFormatter.progressDialog.dismiss();
                                } catch (Exception e) {
                                }

                                ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog confirmDialog) {
                                        doUpload();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                        // One batch failed to get a response. Batches already enqueued keep
                        // running and can still shorten the queue.
                        uploadSyncStatus = 3;

                        if (taskSyncMode == 0) {
                            finish_load();
                        } else {
                            try {
                                DateFormatter.progressDialog.dismiss();
                            } catch (Exception e) {
                            }

                            ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    doUpload();
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // Nothing to upload, so uploadSyncStatus stays at 1 here. syncTask sets it to 2 when
            // its own exchange succeeds.
            syncTask();
        }
    }

    /**
     * Second half of the task path. It sends the submitted rows to the server, then replaces the
     * local task tables with the server's copy while keeping local rows that were not sent.
     */
    public void syncTask() {
        taskSyncStatus = 1;

        // Progress is shown again because this method can also be started on its own, from a retry
        // dialog or the try-again button.
        if (taskSyncMode == 0) {
            syncTimeText.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
        } else {
            DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Sync Task...");
        }

        //get data task
        List<tbl_occhd> occHd = SugarRecord.findWithQuery(tbl_occhd.class
                , "SELECT * FROM TBLOCCHD WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");
        List<tbl_occex> occEx = SugarRecord.findWithQuery(tbl_occex.class
                , "SELECT * FROM TBLOCCEX WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");
        List<tbl_occgr> occGr = SugarRecord.findWithQuery(tbl_occgr.class
                , "SELECT * FROM TBLOCCGR WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");
        List<tbl_occdz> occDz = SugarRecord.findWithQuery(tbl_occdz.class
                , "SELECT * FROM TBLOCCDZ WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");
        List<tbl_occdr> occDr = SugarRecord.findWithQuery(tbl_occdr.class
                , "SELECT * FROM TBLOCCDR WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");
        List<tbl_occio> occIo = SugarRecord.findWithQuery(tbl_occio.class
                , "SELECT * FROM TBLOCCIO WHERE (issubmitted=2 AND statuscuti=0 AND IFNULL(photourl,'')<>'') OR (issubmitted=2 AND statuscuti=1)");

        // One request object carries the six table lists, including dozer and drilling.
        ClsOccSubmit occSubmit = new ClsOccSubmit();

        occSubmit.setOcchd(occHd);
        occSubmit.setOccex(occEx);
        occSubmit.setOccgr(occGr);
        occSubmit.setOccdozer(occDz);
        occSubmit.setOccdrilling(occDr);
        occSubmit.setOccio(occIo);

        ServiceOcc.getClient().SyncOCCNew(securePrefs.getString("token"), occSubmit).enqueue(new Callback<ClsOccTask>() {
            @Override
            public void onResponse(Call<ClsOccTask> call, Response<ClsOccTask> response) {
                if (response.isSuccessful()) {
                    // Each of the six blocks follows the same order. First read the submitted,
                    // non-cuti rows with no photo, which were not sent, and do this before
                    // deleting the table. Then delete the table and save the server list. Finally,
                    // for each kept row, remove any server row with the same pid and save the kept
                    // row again, so it is neither lost nor stored twice.
                    ClsOccTask result = response.body();

                    //save OCCHD
                    hdData = result.getData_hd();
                    // SQLite accepts == as equality, so this matches the same rows as
                    // issubmitted=2.
                    List<tbl_occhd> oocHdNotSended = SugarRecord.findWithQuery(tbl_occhd.class, "SELECT * FROM TBLOCCHD where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occhd.class);
                    SugarRecord.saveInTx(hdData);
                    for (int i = 0; i < oocHdNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCHD where pid = ?", String.valueOf(oocHdNotSended.get(i).getPid()));
                        oocHdNotSended.get(i).save();
                    }

                    //save OCCEX
                    exData = result.getData_ex();
                    // Same read, delete, save and restore order as the hd block; moving the read
                    // after deleteAll would drop the unsent rows.
                    List<tbl_occex> occExNotSended = SugarRecord.findWithQuery(tbl_occex.class, "SELECT * FROM TBLOCCEX where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occex.class);
                    SugarRecord.saveInTx(exData);
                    for (int i = 0; i < occExNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCEX where pid = ?", String.valueOf(occExNotSended.get(i).getPid()));
                        occExNotSended.get(i).save();
                    }

                    //save OCCGR
                    grData = result.getData_gr();
                    List<tbl_occgr> occGrNotSended = SugarRecord.findWithQuery(tbl_occgr.class, "SELECT * FROM TBLOCCGR where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occgr.class);
                    SugarRecord.saveInTx(grData);
                    for (int i = 0; i < occGrNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCGR where pid = ?", String.valueOf(occGrNotSended.get(i).getPid()));
                        occGrNotSended.get(i).save();
                    }

                    //save OCCDZ
                    dozerData = result.getData_dozer();
                    List<tbl_occdz> occDzNotSended = SugarRecord.findWithQuery(tbl_occdz.class, "SELECT * FROM TBLOCCDZ where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occdz.class);
                    SugarRecord.saveInTx(dozerData);
                    for (int i = 0; i < occDzNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCDZ where pid = ?", String.valueOf(occDzNotSended.get(i).getPid()));
                        occDzNotSended.get(i).save();
                    }

                    //save OCCDR
                    drillingData = result.getData_drilling();
                    List<tbl_occdr> occDrNotSended = SugarRecord.findWithQuery(tbl_occdr.class, "SELECT * FROM TBLOCCDR where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occdr.class);
                    SugarRecord.saveInTx(drillingData);
                    for (int i = 0; i < occDrNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCDR where pid = ?", String.valueOf(occDrNotSended.get(i).getPid()));
                        occDrNotSended.get(i).save();
                    }

                    //save OCCIO
                    ioData = result.getData_io();
                    List<tbl_occio> occIoNotSended = SugarRecord.findWithQuery(tbl_occio.class, "SELECT * FROM TBLOCCIO where issubmitted == 2 AND (statuscuti=0 AND IFNULL(photourl,'')='')");
                    SugarRecord.deleteAll(tbl_occio.class);
                    SugarRecord.saveInTx(ioData);
                    for (int i = 0; i < occIoNotSended.size(); i++) {
                        SugarRecord.executeQuery("DELETE FROM TBLOCCIO where pid = ?", String.valueOf(occIoNotSended.get(i).getPid()));
                        occIoNotSended.get(i).save();
                    }

                    //save OCCPOSMAP
                    posMapResponse = result.getPosmap();

                    // The position map has no local-only rows to keep, so it is simply replaced.
                    SugarRecord.deleteAll(tbl_occposmap.class);
                    SugarRecord.saveInTx(posMapResponse);

                    // The recap is rebuilt from the tables just written, before the new timestamp
                    // is stored.
                    loadRecap();

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);

                    String dateSyncMaster = dateFormat.format(new Date());
                    // Once stored, onResume takes the local path for tasks on later visits.
                    securePrefs.putString2("tgl_sync_task_occ", dateSyncMaster);
                    syncTimeText.setText(securePrefs.getString("tgl_sync_task_occ"));

                    taskSyncStatus = 2;
                    // Also marks the upload step as done. This matters when doUpload found nothing
                    // to upload and came straight here without setting it.
                    uploadSyncStatus = 2;

                    // In mode 0, finish_load chooses the layout. In mode 1, the dialog is closed
                    // and a success snackbar appears.
                    if (taskSyncMode == 0) {
                        finish_load();
                    } else {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        new SnackbarHelper(Occ.this, "Sync Task success", "hijau");
                    }
                } else {
                    // Local tables are left untouched on this path, since nothing is deleted
                    // before a successful response. Mode 1 offers a retry that reruns only this
                    // step, not the upload.
                    taskSyncStatus = 3;

                    if (taskSyncMode == 0) {
                        finish_load();
                    } else {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }

                        ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                syncTask();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsOccTask> call, Throwable t) {
                // Called when no response arrives or the response cannot be processed; handled
                // like an unsuccessful status.
                taskSyncStatus = 3;

                if (taskSyncMode == 0) {
                    finish_load();
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    ApiContainer.showLostDialog(Occ.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            syncTask();
                        }
                    });
                }
            }
        });
    }

    /**
     * While any step is still running, or the task sync has not started, the full-screen progress
     * stays visible. Once nothing is pending, the main layout appears only if upload and task sync
     * reached 2 and master reached 2 or was read from local data (0); any other combination shows
     * the failure layout.
     */
    public void finish_load() {
        // Example: master 2, upload 2 and task 3. No step is at 1 and task is not 0, so the outer
        // else runs, the inner test fails, and the failure layout is shown.
        if (masterSyncStatus == 1 || uploadSyncStatus == 1 || taskSyncStatus == 1 || taskSyncStatus == 0) {
            progressLayout.setVisibility(View.VISIBLE);
            masterLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
        } else {
            // Example: master left at 0 by the local path in onResume, with upload 2 and task 2,
            // passes this test and shows the main layout.
            if ((masterSyncStatus == 2 || masterSyncStatus == 0) && uploadSyncStatus == 2 && taskSyncStatus == 2) {
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.VISIBLE);
            } else {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the position list and the four recap blocks from local tables, for the range in the
     * date labels. It runs after each successful task sync, on resume when tasks were synced
     * before, and whenever a date changes.
     */
    public void loadRecap() {
        // SQLite compares text case-sensitively here, so only NRP values stored in upper case
        // match the uppercased stored nrp.
        posMapQuery = SugarRecord.findWithQuery(tbl_occposmap.class, "SELECT * FROM TBLOCCPOSMAP WHERE NRP = ?",
                securePrefs.getString("nrp").toUpperCase());
        // Header and value are both the position code, and the insert and report handlers switch
        // on the header. With no mapped positions, the add area is hidden and bottomItems keeps
        // its previous contents.
        if (posMapQuery.size() > 0) {
            bottomItems = new ArrayList<>();
            for (tbl_occposmap posmap : posMapQuery) {
                ClsBottomList bottomList = new ClsBottomList();
                bottomList.setHeader(posmap.getPos());
                bottomList.setValue(posmap.getPos());
                bottomItems.add(bottomList);
            }
            buttonAddLayout.setVisibility(View.VISIBLE);
        } else {
            buttonAddLayout.setVisibility(View.GONE);
        }

        // Removing hyphens turns yyyy-MM-dd labels into yyyyMMdd numbers, so the range compares as
        // plain integers with both ends inclusive. A label with any other character makes
        // Integer.parseInt throw NumberFormatException.
        String paramStartDate = startDateText.getText().toString().replace("-", "");
        String paramEndDate = endDateText.getText().toString().replace("-", "");

        //get data from DB
        List<tbl_occhd> hdDone = SugarRecord.findWithQuery(tbl_occhd.class
                , "SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and picnrp IS NOT NULL AND taskstatus=2 AND statuscuti=0 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occex> exDone = SugarRecord.findWithQuery(tbl_occex.class
                , "SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and picnrp IS NOT NULL AND taskstatus=2 AND statuscuti=0 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occgr> grDone = SugarRecord.findWithQuery(tbl_occgr.class
                , "SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and picnrp IS NOT NULL AND taskstatus=2 AND statuscuti=0 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occio> ioDone = SugarRecord.findWithQuery(tbl_occio.class
                , "SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and picnrp IS NOT NULL AND taskstatus=2 AND statuscuti=0 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));

        // Cuti counts recommended rows with statuscuti 1, whatever their taskstatus.
        List<tbl_occhd> hdCuti = SugarRecord.findWithQuery(tbl_occhd.class
                , "SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and statuscuti=1 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occex> exCuti = SugarRecord.findWithQuery(tbl_occex.class
                , "SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and statuscuti=1 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occgr> grCuti = SugarRecord.findWithQuery(tbl_occgr.class
                , "SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and statuscuti=1 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occio> ioCuti = SugarRecord.findWithQuery(tbl_occio.class
                , "SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and statuscuti=1 AND cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));

        // Total counts every recommended row in the range; the dozer and drilling tables take no
        // part in the recap.
        List<tbl_occhd> hdTotal = SugarRecord.findWithQuery(tbl_occhd.class
                , "SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occex> exTotal = SugarRecord.findWithQuery(tbl_occex.class
                , "SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occgr> grTotal = SugarRecord.findWithQuery(tbl_occgr.class
                , "SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));
        List<tbl_occio> ioTotal = SugarRecord.findWithQuery(tbl_occio.class
                , "SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= "
                + Integer.parseInt(paramStartDate) + " AND cast(hiveperiod as integer) <= " + Integer.parseInt(paramEndDate));

        //display data on TextView
        if (hdTotal.size() > 0) {
            doneHdText.setText(String.valueOf(hdDone.size()));
            cutiHdText.setText(String.valueOf(hdCuti.size()));
            notYetHdText.setText(String.valueOf(hdTotal.size() - hdDone.size() - hdCuti.size()));
            totalHdText.setText(String.valueOf(hdTotal.size()));

            setupPieChart(hdChart, hdDone.size(), hdCuti.size(), hdTotal.size());

            hdLayout.setVisibility(View.VISIBLE);
            noDataHd.setVisibility(View.GONE);
        } else {
            hdLayout.setVisibility(View.GONE);
            noDataHd.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the block is hidden, and each call replaces the
        // previous one.
        hdChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A pie highlight's x is the slice index, 0 to 2, in the order setupPieChart adds
                // the slices. Adding one gives the task_status codes used by taskStatus: 1 done, 2
                // cuti, 3 not yet.
                int index = (int) h.getX() + 1;
                Intent intent = new Intent(Occ.this, OccTask.class);

                switch (index) {
                    case 1:
                        intent.putExtra("header", "Opr List - Hauler (Done)");
                        intent.putExtra("task_status", 1);
                        break;

                    case 2:
                        intent.putExtra("header", "Opr List - Hauler (Cuti)");
                        intent.putExtra("task_status", 2);
                        break;

                    case 3:
                        intent.putExtra("header", "Opr List - Hauler (Not Yet)");
                        intent.putExtra("task_status", 3);
                        break;

                    case 4:
                        intent.putExtra("header", "Opr List - Hauler");
                        intent.putExtra("task_status", 4);
                        break;

                    default:

                        break;
                }

                // Only the hauler chart adds ismanual=1; the other charts and the count tiles do
                // not send it.
                intent.putExtra("type_activity", "hd");
                intent.putExtra("ismanual", 1);
                startActivity(intent);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        if (exTotal.size() > 0) {
            doneExText.setText(String.valueOf(exDone.size()));
            cutiExText.setText(String.valueOf(exCuti.size()));
            notYetExText.setText(String.valueOf(exTotal.size() - exDone.size() - exCuti.size()));
            totalExText.setText(String.valueOf(exTotal.size()));

            setupPieChart(exChart, exDone.size(), exCuti.size(), exTotal.size());

            exLayout.setVisibility(View.VISIBLE);
            noDataEx.setVisibility(View.GONE);
        } else {
            exLayout.setVisibility(View.GONE);
            noDataEx.setVisibility(View.VISIBLE);
        }

        exChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) h.getX() + 1;
                Intent intent = new Intent(Occ.this, OccTask.class);

                switch (index) {
                    case 1:
                        intent.putExtra("header", "Opr List - Loader (Done)");
                        intent.putExtra("task_status", 1);
                        break;

                    case 2:
                        intent.putExtra("header", "Opr List - Loader (Cuti)");
                        intent.putExtra("task_status", 2);
                        break;

                    case 3:
                        intent.putExtra("header", "Opr List - Loader (Not Yet)");
                        intent.putExtra("task_status", 3);
                        break;

                    case 4:
                        intent.putExtra("header", "Opr List - Loader");
                        intent.putExtra("task_status", 4);
                        break;

                    default:

                        break;
                }

                intent.putExtra("type_activity", "ex");
                startActivity(intent);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        if (grTotal.size() > 0) {
            doneGrText.setText(String.valueOf(grDone.size()));
            cutiGrText.setText(String.valueOf(grCuti.size()));
            notYetGrText.setText(String.valueOf(grTotal.size() - grDone.size() - grCuti.size()));
            totalGrText.setText(String.valueOf(grTotal.size()));

            setupPieChart(grChart, grDone.size(), grCuti.size(), grTotal.size());

            grLayout.setVisibility(View.VISIBLE);
            noDataGr.setVisibility(View.GONE);
        } else {
            grLayout.setVisibility(View.GONE);
            noDataGr.setVisibility(View.VISIBLE);
        }

        grChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) h.getX() + 1;
                Intent intent = new Intent(Occ.this, OccTask.class);

                switch (index) {
                    case 1:
                        intent.putExtra("header", "Opr List - Grader (Done)");
                        intent.putExtra("task_status", 1);
                        break;

                    case 2:
                        intent.putExtra("header", "Opr List - Grader (Cuti)");
                        intent.putExtra("task_status", 2);
                        break;

                    case 3:
                        intent.putExtra("header", "Opr List - Grader (Not Yet)");
                        intent.putExtra("task_status", 3);
                        break;

                    case 4:
                        intent.putExtra("header", "Opr List - Grader");
                        intent.putExtra("task_status", 4);
                        break;

                    default:

                        break;
                }

                intent.putExtra("type_activity", "gr");
                startActivity(intent);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        if (ioTotal.size() > 0) {
            doneIoText.setText(String.valueOf(ioDone.size()));
            cutiIoText.setText(String.valueOf(ioCuti.size()));
            notYetIoText.setText(String.valueOf(ioTotal.size() - ioDone.size() - ioCuti.size()));
            totalIoText.setText(String.valueOf(ioTotal.size()));

            setupPieChart(ioChart, ioDone.size(), ioCuti.size(), ioTotal.size());

            ioLayout.setVisibility(View.VISIBLE);
            noDataIo.setVisibility(View.GONE);
        } else {
            ioLayout.setVisibility(View.GONE);
            noDataIo.setVisibility(View.VISIBLE);
        }

        ioChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) h.getX() + 1;
                Intent intent = new Intent(Occ.this, OccTask.class);

                switch (index) {
                    case 1:
                        intent.putExtra("header", "Opr List - Fuel (Done)");
                        intent.putExtra("task_status", 1);
                        break;

                    case 2:
                        intent.putExtra("header", "Opr List - Fuel (Cuti)");
                        intent.putExtra("task_status", 2);
                        break;

                    case 3:
                        intent.putExtra("header", "Opr List - Fuel (Not Yet)");
                        intent.putExtra("task_status", 3);
                        break;

                    case 4:
                        intent.putExtra("header", "Opr List - Fuel");
                        intent.putExtra("task_status", 4);
                        break;

                    default:

                        break;
                }

                // The io block sends type_activity fuel and uses Fuel headers, matching its count
                // tiles.
                intent.putExtra("type_activity", "fuel");
                startActivity(intent);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Click handler for the count tiles, matched by view id. Status codes are the same as the
     * chart slices, plus 4 for the total tile. An unlisted id still opens OccTask, just with no
     * extras.
     */
    public void taskStatus(View view) {
        Intent intent = new Intent(this, OccTask.class);

        switch (view.getId()) {
            case R.id.lnr_done_hd:
                intent.putExtra("header", "Opr List - Hauler (Done)");
                intent.putExtra("task_status", 1);
                intent.putExtra("type_activity", "hd");

                break;

            case R.id.lnr_cuti_hd:
                intent.putExtra("header", "Opr List - Hauler (Cuti)");
                intent.putExtra("task_status", 2);
                intent.putExtra("type_activity", "hd");

                break;

            case R.id.lnr_not_yet_hd:
                intent.putExtra("header", "Opr List - Hauler (Not Yet)");
                intent.putExtra("task_status", 3);
                intent.putExtra("type_activity", "hd");

                break;

            case R.id.lnr_total_hd:
                intent.putExtra("header", "Opr List - Hauler");
                intent.putExtra("task_status", 4);
                intent.putExtra("type_activity", "hd");

                break;

            case R.id.lnr_done_ex:
                intent.putExtra("header", "Opr List - Loader (Done)");
                intent.putExtra("task_status", 1);
                intent.putExtra("type_activity", "ex");

                break;

            case R.id.lnr_cuti_ex:
                intent.putExtra("header", "Opr List - Loader (Cuti)");
                intent.putExtra("task_status", 2);
                intent.putExtra("type_activity", "ex");

                break;

            case R.id.lnr_not_yet_ex:
                intent.putExtra("header", "Opr List - Loader (Not Yet)");
                intent.putExtra("task_status", 3);
                intent.putExtra("type_activity", "ex");

                break;

            case R.id.lnr_total_ex:
                intent.putExtra("header", "Opr List - Loader");
                intent.putExtra("task_status", 4);
                intent.putExtra("type_activity", "ex");

                break;

            case R.id.lnr_done_gr:
                intent.putExtra("header", "Opr List - Grader (Done)");
                intent.putExtra("task_status", 1);
                intent.putExtra("type_activity", "gr");

                break;

            case R.id.lnr_cuti_gr:
                intent.putExtra("header", "Opr List - Grader (Cuti)");
                intent.putExtra("task_status", 2);
                intent.putExtra("type_activity", "gr");

                break;

            case R.id.lnr_not_yet_gr:
                intent.putExtra("header", "Opr List - Grader (Not Yet)");
                intent.putExtra("task_status", 3);
                intent.putExtra("type_activity", "gr");

                break;

            case R.id.lnr_total_gr:
                intent.putExtra("header", "Opr List - Grader");
                intent.putExtra("task_status", 4);
                intent.putExtra("type_activity", "gr");

                break;

            case R.id.lnr_done_io:
                intent.putExtra("header", "Opr List - Fuel (Done)");
                intent.putExtra("task_status", 1);
                intent.putExtra("type_activity", "fuel");

                break;

            case R.id.lnr_cuti_io:
                intent.putExtra("header", "Opr List - Fuel (Cuti)");
                intent.putExtra("task_status", 2);
                intent.putExtra("type_activity", "fuel");

                break;

            case R.id.lnr_not_yet_io:
                intent.putExtra("header", "Opr List - Fuel (Not Yet)");
                intent.putExtra("task_status", 3);
                intent.putExtra("type_activity", "fuel");

                break;

            case R.id.lnr_total_io:
                intent.putExtra("header", "Opr List - Fuel");
                intent.putExtra("task_status", 4);
                intent.putExtra("type_activity", "fuel");

                break;

            default:
                break;
        }

        startActivity(intent);
    }

    /**
     * Single click handler, dispatched on view id, for the header icons, buttons, date rows,
     * try-again button and recap tiles.
     */
    public void userTap(View v) {
        // Both date pickers reject dates more than 60 days before now; later dates stay
        // selectable.
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.DAY_OF_MONTH, -60);

        Intent intent;

        int id = v.getId();
        switch (id) {
            case R.id.img_switch_district:
                Dialog dialog = new Dialog(Occ.this);
                dialog.setContentView(R.layout.dialog_occ_switch_profile);

                ImageView cancelButton = dialog.findViewById(R.id.cancel_button);
                TextView okButton = dialog.findViewById(R.id.tv_ok);
                FrameLayout frameButton = dialog.findViewById(R.id.frame_button);
                LinearLayout positionLayout = dialog.findViewById(R.id.lnr_position);
                Spinner spinner = dialog.findViewById(R.id.spinner_district);
                ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);

                // The dialog's position section is hidden, so only the district spinner is used.
                positionLayout.setVisibility(View.GONE);

                // Districts come from the table filled by the last master sync, in stored order.
                List<tbl_occ_distrik> tempDistricts = SugarRecord.listAll(tbl_occ_distrik.class);

                List<String> tempTempDistricts = new ArrayList<>();
                for (tbl_occ_distrik in : tempDistricts) {
                    tempTempDistricts.add(in.getDistrict());
                }

                ArrayAdapter dAdapter = new ArrayAdapter(this, com.calnovik.onepama.R.layout.item_spinner3, tempTempDistricts);
                dAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner.setAdapter(dAdapter);
                // Preselects the spinner by matching the employee's district string against the
                // list.
                spinner.setSelection(tempTempDistricts.indexOf(dataEmp.getDistrict()));

                cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
                // Confirm and cancel behaviour lives in the listener classes, which receive the
                // dialog so they can close it.
                frameButton.setOnClickListener(new SwitchDistrictListener(this, okButton, progressBar, spinner, dialog));
                dialog.show();

                break;

            case R.id.img_sync:
                // The sync image refreshes master data only, in whatever mode the last onResume
                // chose; it does not touch tasks.
                syncDataMaster();
                break;

            case R.id.btn_insert:
                BottomListDialog bottomList = new BottomListDialog(this);
                bottomList.title = "Insert";
                bottomList.showSearch = true;
                // The list offers the user's position codes as last built by loadRecap.
                bottomList.items = bottomItems;
                bottomList.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onItemSelect(ClsBottomList data) {
                        Intent intent = new Intent();
                        // Position codes from the mapping table choose the insert screen. GD opens
                        // the grader screen (OccInsert) and FUEL opens the io screen.
                        switch (data.getHeader()) {
                            case "GD":
                                intent = new Intent(Occ.this, OccInsert.class);

                                break;

                            case "EX":
                                intent = new Intent(Occ.this, OccexInsert.class);

                                break;

                            case "HD":
                                intent = new Intent(Occ.this, OcchdInsert.class);

                                break;

                            case "DZ":
                                intent = new Intent(Occ.this, Occdz.class);

                                break;

                            case "DR":
                                intent = new Intent(Occ.this, Occdr.class);

                                break;

                            case "FUEL":
                                intent = new Intent(Occ.this, Occio.class);

                                break;

                            default:
                                break;
                        }

                        // Every insert screen receives action 1, flag 1 and a header naming the
                        // chosen code.
                        intent.putExtra("action", 1);
                        intent.putExtra("header", "OCC Insert " + data.getHeader());
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onList(List<ClsBottomList> items) {

                    }
                };
                bottomList.openList();

                break;

            case R.id.btn_report:
                BottomListDialog bottomList2 = new BottomListDialog(this);
                bottomList2.title = "Report";
                bottomList2.showSearch = true;
                bottomList2.items = bottomItems;
                bottomList2.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onItemSelect(ClsBottomList data) {
                        // The report screen is always OccTask; the code only chooses
                        // type_activity.
                        Intent intent = new Intent(Occ.this, OccTask.class);
                        intent.putExtra("header", new StringBuilder("Manual Report ").append(data.getHeader()).toString());

                        switch (data.getHeader()) {
                            case "GD":
                                intent.putExtra("type_activity", "gr_manual");

                                break;

                            case "EX":
                                intent.putExtra("type_activity", "ex_manual_insert");

                                break;

                            case "HD":
                                intent.putExtra("type_activity", "hd_manual_insert");

                                break;

                            case "DZ":
                                intent.putExtra("type_activity", "dz_manual");

                                break;

                            case "DR":
                                intent.putExtra("type_activity", "dr_manual");

                                break;

                            case "FUEL":
                                intent.putExtra("type_activity", "fuel_manual");

                                break;

                            default:
                                break;
                        }

                        startActivity(intent);
                    }

                    @Override
                    public void onList(List<ClsBottomList> items) {

                    }
                };
                bottomList2.openList();

                break;

            case R.id.lnr_tgl_mulai:
                DatePickerDialog pickerDialog = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // If the new start is after the end, the end is moved up to the start, so
                        // the range stays valid before the recap reloads.
                        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                            endDateText.setText(DateFormatter.format(startCalendar.getTime()));
                        }

                        // loadRecap parses this label after stripping hyphens, so
                        // DateFormatter.format must produce only digits and hyphens.
                        startDateText.setText(DateFormatter.format(startCalendar.getTime()));
                        loadRecap();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.getDatePicker().setMinDate(lastDate.getTimeInMillis());
                pickerDialog.show();

                break;

            case R.id.lnr_tgl_selesai:
                DatePickerDialog pickerDialogs = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // If the new end is before the start, the start is moved back to it,
                        // keeping start not after end.
                        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                            startCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
                            startDateText.setText(DateFormatter.format(endCalendar.getTime()));
                        }

                        endDateText.setText(DateFormatter.format(endCalendar.getTime()));
                        endDateValue = endDateText.getText().toString();
                        loadRecap();
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                pickerDialogs.getDatePicker().setMinDate(lastDate.getTimeInMillis());
                pickerDialogs.show();

                break;

            case com.calnovik.onepama.R.id.btn_try_again:
                // Only steps that ended in state 3 rerun. After an upload retry the method stops,
                // because a successful upload leads into syncTask anyway; a master retry runs
                // alongside either.
                if (masterSyncStatus == 3) syncDataMaster();
                if (uploadSyncStatus == 3) {
                    doUpload();
                    break;
                }
                if (taskSyncStatus == 3) syncTask();

                break;

            // Recap tiles open OccInstruktur with a type_task code. The grader tile sends GD and
            // the io tile sends FUEL, matching the position codes.
            case R.id.lnr_rekap_instruktur_hd:
                intent = new Intent(Occ.this, OccInstruktur.class);
                intent.putExtra("header", "Recap Instruktur HD");
                intent.putExtra("type_task", "HD");
                startActivity(intent);

                break;

            case R.id.lnr_rekap_instruktur_ex:
                intent = new Intent(Occ.this, OccInstruktur.class);
                intent.putExtra("header", "Recap Instruktur EX");
                intent.putExtra("type_task", "EX");
                startActivity(intent);

                break;

            case R.id.lnr_rekap_instruktur_gr:
                intent = new Intent(Occ.this, OccInstruktur.class);
                intent.putExtra("header", "Recap Instruktur GD");
                intent.putExtra("type_task", "GD");
                startActivity(intent);

                break;

            case R.id.lnr_rekap_instruktur_io:
                intent = new Intent(Occ.this, OccInstruktur.class);
                intent.putExtra("header", "Recap Instruktur IO");
                intent.putExtra("type_task", "FUEL");
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    /**
     * Draws three slices as percentages of total: done, cuti, and the rest. Callers pass a total
     * above zero. Example: done 4, cuti 1 and total 10 give 40, 10 and 50.
     */
    public void setupPieChart(PieChart chart, float done, float cuti, float total) {
        // The colours apply in list order to the done, cuti and not-yet slices.
        int[] chartsColor = new int[]{
                Color.parseColor("#46C490"),
                Color.parseColor("#FFC53E"),
                Color.parseColor("#EA5164")
        };

        ArrayList<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(done / total * 100, 0));
        yValues.add(new PieEntry(cuti / total * 100, 1));
        yValues.add(new PieEntry((total - cuti - done) / total * 100, 2));
        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : chartsColor) {
            colors.add(color);
        }
        pieDataSet.setColors(colors);

        // Values are drawn outside their slices, on two-part leader lines.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLinePart1Length(0.5f);
        pieDataSet.setValueLinePart2Length(0.4f);
        PieData pieData = new PieData(pieDataSet);
        // PercentFormatter is given the chart so it can append a percent sign when the chart uses
        // percent values.
        pieData.setValueFormatter(new PercentFormatter(chart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(getResources().getColor(com.calnovik.onepama.R.color.black));
        chart.setData(pieData);

        chart.invalidate();
        chart.setExtraOffsets(20, 5f, 20, 5f);
        // With percent values on, the chart computes each slice's share of the sum. The entries
        // already sum to 100, so the numbers shown equal the values passed in.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        // Tap highlighting must stay enabled, because the value-selected listeners in loadRecap
        // rely on it to open the task lists.
        chart.setHighlightPerTapEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);

        // Animates both axes over 1400 milliseconds.
        chart.animateXY(1400, 1400);
    }
}
