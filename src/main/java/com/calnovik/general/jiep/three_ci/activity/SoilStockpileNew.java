/*
 * Drives a form that records one soil stockpile inspection, keeps it locally with SugarRecord and
 * sends it to a server. onCreate fills the spinners and eight radio grids from the first
 * tbl_SoilStockpile row. When opened with history=1, it reloads the row that matches the given
 * pid. The draft and submit buttons both go through validateForm and a confirm dialog into
 * saveData, which inserts or updates the row with sync status 0. On submit, uploadPendingData
 * queues the photo names of unsynced rows, uploadPhotos sends them in batches of up to five, and
 * only when that queue is empty does Submit post the unsynced rows, with pendingPhotoNames as the
 * state these steps share.
 */
package com.calnovik.general.jiep.three_ci.activity;

import static com.orm.SugarRecord.deleteAll;
import static com.orm.SugarRecord.executeQuery;
import static com.orm.SugarRecord.find;
import static com.orm.SugarRecord.listAll;
import static com.orm.SugarRecord.saveInTx;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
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
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_SoilStockpile;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;

import app.SessionChecker;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.SoilStockpileORadioListener;
import app.lanrenex.listener.impl.SoilStockpileP0RadioListener;
import app.lanrenex.listener.impl.SoilStockpileTinggiBenchRadioListener;
import app.lanrenex.listener.impl.SoilStockpileDrainaseRadioListener;
import app.lanrenex.listener.impl.SoilStockpileSafetyBermRadioListener;
import app.lanrenex.listener.impl.SoilStockpileShiftSpinnerListener;
import app.lanrenex.listener.impl.SoilStockpileTRadioListener;
import app.lanrenex.listener.impl.SoilStockpileURadioListener;
import app.lanrenex.listener.impl.SoilStockpileVRadioListener;
import app.util.ApiContainer;
import app.util.DateFormatter;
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
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static helpers below read the public fields through their act parameter, so they only work
 * on an instance whose onCreate has already found the views.
 */
public class SoilStockpileNew extends AppCompatActivity {

    public ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Holds the row loaded by pid when the screen is opened from history. It stays empty
     * otherwise, which makes onCreate take the insert branch.
     */
    public List<tbl_t_soil_stockpile> stockpile = new ArrayList<>();
    public SharedPreferences preferences;
    public SessionChecker activity;
    /**
     * mode picks the branch in saveData: "insert" adds a new row, and any other value updates the
     * row whose PID equals pid. onCreate forces pid to "" unless historyRecord is 1.
     */
    public String header, pid, mode, dateGet;
    public EditText tgl;
    public Button button_draft, button_submit;
    /**
     * One score per radio group; validateForm treats zero as not yet selected. saveData stores
     * them as strings, and onCreate parses them back with Integer.parseInt when a history row is
     * restored.
     */
    public int lebarJalanInt,permukaanAreaInt, tinggiBenchInt, drainaseInt, safetyBermInt, peneranganInt, jumlahFleetInt, jarakDumpingInt;
    /**
     * 1 when opened from history: the date, observer and dumping point are locked, the draft
     * button is not made visible and the history menu item is hidden.
     */
    public int historyRecord;
    public TextView nrp, namaKaryawan, distrik;
    public EditText edt_inspect_value, edt_remarks, edt_lokasi;

    public RecyclerView lebarJalan, permukaanArea, tinggiBench, drainase, safetyBerm, penerangan, jumlahFleet, jarakDumping;
    /**
     * Choices for the total-shift spinner; the chosen text is stored as total_shift and matched
     * back by text when a history row is restored.
     */
    public String[] totalShiftChar = {"2","3"};
    public String[] od = {
            "Shift 1",
            "Shift 2"
    };
    /**
     * Starting list for the shift spinner; onCreate copies it into items rather than using it
     * directly.
     */
    public String[] all = {
            "Shift 1",
            "Shift 2",
            "Shift 3"
    };
    public Spinner sTotal1, sShift1, sPengamatan1, sDumpingPoint1;
    public ArrayAdapter<String> spinnertotalShift;
    public ArrayAdapter<String> spinneradapshift;
    public ArrayAdapter<String> spinnerPengamatan;
    public ArrayAdapter<String> spinnerDumpingPoint;
    public List<String> items = new ArrayList<>();

    //foto
    public LinearLayout lnrPrePhoto, lnrTakePhoto;
    public Calendar cal;
    public TextView tv_namaPhoto;
    public String photoPath, photoName, photoUrl;
    /**
     * Sub-folder used in two places: showPhoto compresses photos into it, and uploadPhotos appends
     * it to the public Pictures directory to find queued files.
     */
    public String directoryName = "/1Pama/UFC/SoilStockpile/";
    public String localPhotoPath;
    public ImageView image_photo, image_cancel_photo;
    public PhotoSourceSheet dialog;
    /**
     * These codes let onActivityResult tell a camera result from a gallery result; any other code,
     * or a result that is not OK, is ignored.
     */
    public int requestCodeCamera = 101;
    public int requestCodeGallery = 102;

    public GridLayoutManager mGridLayoutManager1;
    public GridLayoutManager mGridLayoutManager2;
    public GridLayoutManager mGridLayoutManager3;
    public GridLayoutManager mGridLayoutManager4;
    public GridLayoutManager mGridLayoutManager5;
    public GridLayoutManager mGridLayoutManager6;
    public GridLayoutManager mGridLayoutManager7;
    public GridLayoutManager mGridLayoutManager8;
    public RadioAdapter radioAdapter1;
    public RadioAdapter radioAdapter2;
    public RadioAdapter radioAdapter3;
    public RadioAdapter radioAdapter4;
    public RadioAdapter radioAdapter5;
    public RadioAdapter radioAdapter6;
    public RadioAdapter radioAdapter7;
    public RadioAdapter radioAdapter8;

    public RelativeLayout pickTgl;

    /**
     * Writes the form into tbl_t_soil_stockpile with sync_status 0, so the next Submit picks the
     * row up. With isSubmit true it then starts the photo-then-data upload chain; otherwise it
     * only shows a success banner.
     */
    public static void saveData(SoilStockpileNew act, boolean isSubmit) {
        if (act.mode.equals("insert")) {
            String date = act.tgl.getText().toString();
            String nama = act.sPengamatan1.getSelectedItem().toString();
            // The dumping point spinner shows text in the form "X - Y", and only the part before
            // the first " - " is kept, so "X - Y" becomes "X". onCreate relies on the same form
            // when it matches a stored value back to a spinner item.
            String dumpingpoint = act.sDumpingPoint1.getSelectedItem().toString().substring(0, act.sDumpingPoint1.getSelectedItem().toString().indexOf(" - "));

            // Date, observer and dumping point together act as a unique key for new rows. A match
            // stops the insert and sends the user to history, where these three fields are locked.
            String wherecond = "TANGGAL = ? AND PENGAMATAN = ? AND DUMPINGPOINT = ?";
            List<tbl_t_soil_stockpile> cekData = find(tbl_t_soil_stockpile.class, wherecond, date, nama, dumpingpoint);
            if (cekData.size()>0){
                ApiContainer.showInfoMessage(act, "Data already exists ! if you want to update please enter from history");
            }
            else {
                tbl_t_soil_stockpile dt = new tbl_t_soil_stockpile();
                // A random UUID becomes the row's pid, the column that Submit matches against the
                // failed ids in the server reply.
                String pids = UUID.randomUUID().toString();

                dt.setPid(pids);
                dt.setDistrik(act.distrik.getText().toString());
                dt.setNrp(act.nrp.getText().toString());
                dt.setTanggal(act.tgl.getText().toString());
                dt.setTotal_shift(act.sTotal1.getSelectedItem().toString());
                dt.setShift(act.sShift1.getSelectedItem().toString());
                dt.setDumping_point(act.sDumpingPoint1.getSelectedItem().toString().substring(0, act.sDumpingPoint1.getSelectedItem().toString().indexOf(" - ")));
                dt.setPengamatan(act.sPengamatan1.getSelectedItem().toString());
                dt.setLokasi(act.edt_lokasi.getText().toString());
                dt.setLebar_jalan(String.valueOf(act.lebarJalanInt));
                dt.setPermukaan_area(String.valueOf(act.permukaanAreaInt));
                dt.setTinggi_bench(String.valueOf(act.tinggiBenchInt));
                dt.setDrainase(String.valueOf(act.drainaseInt));
                dt.setSafety_berm(String.valueOf(act.safetyBermInt));
                dt.setPenerangan(String.valueOf(act.peneranganInt));
                dt.setJumlah_fleet(String.valueOf(act.jumlahFleetInt));
                dt.setJarak_dumping(String.valueOf(act.jarakDumpingInt));
                dt.setInspection_value(act.edt_inspect_value.getText().toString());
                dt.setRemarks(act.edt_remarks.getText().toString());
                // Only the file name is stored, not the full path; uploadPhotos rebuilds the path
                // from it, and onCreate derives photoName from it.
                dt.setPhotourl(act.photoName);
                // Created and modified stamps use the same format. The update branch changes only
                // the modified pair, so the original creator and creation time are kept.
                dt.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                dt.setCreated_by(act.nrp.getText().toString());
                dt.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                dt.setModified_by(act.nrp.getText().toString());
                dt.setSync_status(0);

                dt.save();
                if (isSubmit) act.uploadPendingData();
                else ApiContainer.showInfoBanner(act, "Info", "Save success !");
            }
        }
        else {
            // Update path: looks the row up by pid. If no row matches, nothing is saved and no
            // message is shown.
            List<tbl_t_soil_stockpile> dt = find(tbl_t_soil_stockpile.class,
                    "PID = ?",
                    act.pid);

            if (dt.size() > 0) {
                tbl_t_soil_stockpile stockpile = dt.get(0);
                stockpile.setDistrik(act.distrik.getText().toString());
                stockpile.setNrp(act.nrp.getText().toString());
                stockpile.setTanggal(act.tgl.getText().toString());
                stockpile.setTotal_shift(act.sTotal1.getSelectedItem().toString());
                stockpile.setShift(act.sShift1.getSelectedItem().toString());
                stockpile.setDumping_point(act.sDumpingPoint1.getSelectedItem().toString().substring(0, act.sDumpingPoint1.getSelectedItem().toString().indexOf(" - ")));
                stockpile.setPengamatan(act.sPengamatan1.getSelectedItem().toString());
                stockpile.setLokasi(act.edt_lokasi.getText().toString());
                stockpile.setLebar_jalan(String.valueOf(act.lebarJalanInt));
                stockpile.setPermukaan_area(String.valueOf(act.permukaanAreaInt));
                stockpile.setTinggi_bench(String.valueOf(act.tinggiBenchInt));
                stockpile.setDrainase(String.valueOf(act.drainaseInt));
                stockpile.setSafety_berm(String.valueOf(act.safetyBermInt));
                stockpile.setPenerangan(String.valueOf(act.peneranganInt));
                stockpile.setJumlah_fleet(String.valueOf(act.jumlahFleetInt));
                stockpile.setJarak_dumping(String.valueOf(act.jarakDumpingInt));
                stockpile.setInspection_value(act.edt_inspect_value.getText().toString());
                stockpile.setRemarks(act.edt_remarks.getText().toString());
                stockpile.setPhotourl(act.photoName);
                stockpile.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
                stockpile.setModified_by(act.nrp.getText().toString());
                // Resetting to 0 makes an edited row that was already synced eligible for the next
                // Submit again.
                stockpile.setSync_status(0);

                stockpile.save();
                if (isSubmit) act.uploadPendingData();
                else ApiContainer.showInfoBanner(act, "Info", "Save success !");
            }
        }
    }

    /**
     * Returns the message for the first missing field, in the order checked, or an empty string
     * when the form is complete. Callers treat any non-empty result as a block. The inspection
     * value is not checked.
     */
    public static String validateForm(SoilStockpileNew act) {
        String message = "";
        // A null dumping point selection, which is what the spinner gives when it has no items, is
        // reported as missing.
        if (TextUtils.isEmpty(act.tgl.getText().toString())) message = "Please enter Tanggal";
        else if (act.sDumpingPoint1.getSelectedItem() == null) message = "Please enter Dumping Point";
        else if (TextUtils.isEmpty(act.edt_lokasi.getText().toString()))
            message = "Please enter Area / Pit";
        else if (act.lebarJalanInt == 0) message = "Please select Lebar Jalan";
        else if (act.permukaanAreaInt == 0) message = "Please select Permukaan Area";
        else if (act.tinggiBenchInt == 0) message = "Please select Tinggi Bench";
        else if (act.drainaseInt == 0) message = "Please select Drainase";
        else if (act.safetyBermInt == 0) message = "Please select Safety Berm";
        else if (act.peneranganInt == 0) message = "Please select Penerangan";
        else if (act.jumlahFleetInt == 0) message = "Please select Jumlah Fleet";
        else if (act.jarakDumpingInt == 0) message = "Please select Jarak Dumping";
        else if (TextUtils.isEmpty(act.edt_remarks.getText().toString()))
            message = "Please enter Remarks";
        else if (TextUtils.isEmpty(act.photoName)) message = "Please upload Photo";
        // The photo is checked through photoName, which the cancel button clears, so removing a
        // photo makes the form invalid again.
        return message;
    }

    /**
     * Sums the eight scores, divides by 40, multiplies by 100 and shows the result with two
     * decimals. Example: scores adding up to 30 give 30 / 40 = 0.75, shown as 75.00; scores adding
     * up to 40 give 100.00.
     */
    public static void calculateInspectValue(SoilStockpileNew act) {
        // The int sum is widened to double, so the next line is not integer division; in int
        // arithmetic 30 / 40 would give 0.
        double total = (act.lebarJalanInt + act.permukaanAreaInt + act.tinggiBenchInt + act.drainaseInt + act.safetyBermInt + act.peneranganInt + act.jumlahFleetInt + act.jarakDumpingInt);
        double value = total / 40;
        double answer = value * 100;
        DecimalFormat df = new DecimalFormat("0.00");
        act.edt_inspect_value.setText(df.format(answer));
    }

    /**
     * Called from the retry dialogs; it restarts uploadPhotos with whatever is still queued in
     * pendingPhotoNames.
     */
    public static void retryUpload(SoilStockpileNew act) {
        act.uploadPhotos();
    }

    /**
     * Rebuilds the dumping point adapter from every stored tbl_DumpingPoint row, showing
     * field_name. Setting a new adapter moves the spinner back to its first item, so onCreate
     * applies the history selection only after this call.
     */
    public final void loadDumpingPoints() {
        List<tbl_DumpingPoint> dumpingPoint = listAll(tbl_DumpingPoint.class);
        List<String> lstVal = new ArrayList<>();
        List<String> lstTxt = new ArrayList<>();
        for (tbl_DumpingPoint d : dumpingPoint) {
            lstVal.add(d.getField_value());
            lstTxt.add(d.getField_name());
        }
        spinnerDumpingPoint = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, lstTxt);
        spinnerDumpingPoint.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        sDumpingPoint1.setAdapter(spinnerDumpingPoint);
    }

    /**
     * Posts every row with SYNCSTATUS 0, together with the saved token. On a positive reply it
     * marks rows synced, deletes them locally except for the pids the server reports as failed,
     * and stores the rows the reply returns. A connection failure, an empty body or a negative
     * status leaves the rows at 0, which is why the messages say the data stays as a draft.
     */
    public final void Submit() {
        ApiContainer.showMainProgress(this, "Submitting data...");
        List<tbl_t_soil_stockpile> list = find(tbl_t_soil_stockpile.class, "SYNCSTATUS = ?", "0");
        Call<ClsReturnSubmit> call = ApiClient.getService().syncSoilStockpile(preferences.getString("token", ""), list);

        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    // The progress dialog is dismissed first; any exception from dismissing is
                    // swallowed so that the result message still shows.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoMessage(SoilStockpileNew.this, "Failed connecting to server. Data saved as draft !");
            }

            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ClsReturnSubmit result = response.body();
                // Retrofit gives a null body for a non-2xx reply, and that case is handled like a
                // connection failure.
                if (result == null) {
                    ApiContainer.showInfoMessage(SoilStockpileNew.this, "Failed connecting to server. Data saved as draft !");
                    return;
                }
                if (result.isStatus()) {
                    ApiContainer.showInfoBanner(SoilStockpileNew.this, "Info", result.getRemarks());

                    List<String> failList = new ArrayList<>();
                    // Ids the server could not save. Those rows keep SYNCSTATUS 0 and stay local
                    // for the next try.
                    failList = result.getFailed_pid();

                    if (failList.size()>0) {
                        // Quotes are doubled so the server's ids stay inside the SQL literals
                        List<String> escapedList = new ArrayList<>();
                        for (String failedPid : failList) {
                            escapedList.add(String.valueOf(failedPid).replace("'", "''"));
                        }
                        String join = TextUtils.join(",", escapedList);
                        // Turns the joined list into quoted SQL items: ids a and b join to "a,b",
                        // which becomes "a','b" here and "('a','b')" inside the brackets below.
                        join = join.replace(",", "','");

                        // The update marks every other pending row as synced, and the delete then
                        // removes every synced row whose pid is not in the failed list.
                        executeQuery("UPDATE TBLTSOILSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ('"+ join + "')");
                        executeQuery("DELETE FROM TBLTSOILSTOCKPILE WHERE SYNCSTATUS = 1 AND pid not in ('"+ join + "')");
                    }
                    else{
                        // With no failures, all pending rows are marked synced and then the whole
                        // table is cleared, including rows that were synced earlier.
                        executeQuery("UPDATE TBLTSOILSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        deleteAll(tbl_t_soil_stockpile.class);

                    }
                    // Stores the rows returned in the reply in one SugarRecord transaction. This
                    // runs after the clean-up above, so those rows are not removed by it.
                    saveInTx(result.getSoil_stockpile());

                } else {
                    ApiContainer.showInfoMessage(SoilStockpileNew.this, result.getRemarks());
                }
            }
        });
    }

    /**
     * Wraps each option string as an unselected ClsRadio whose text and value are the same string.
     * A value later passed to setSelectedValue therefore has to match the option text exactly.
     */
    public final List<ClsRadio> toRadioList(String[] string) {
        List<ClsRadio> lsr = new ArrayList<>();
        for (int i = 0; i < string.length; i++) {
            ClsRadio r = new ClsRadio();
            r.setText(string[i]);
            r.setValue(string[i]);
            r.setSelected(false);
            lsr.add(r);
        }
        return lsr;
    }

    /**
     * Needs photoPath set beforehand. It compresses that file into directoryName and switches the
     * photo area to preview mode.
     */
    public final void showPhoto() {
        ImageSaver saver = new ImageSaver();
        localPhotoPath = saver.compressAndSaveImage(this, photoPath, directoryName);
        // photoName is the part after the last '/', so ".../a/b.jpg" gives "b.jpg"; saveData
        // stores this name and validateForm checks it.
        photoName = localPhotoPath.substring(localPhotoPath.lastIndexOf('/') + 1);

        lnrTakePhoto.setVisibility(View.GONE);
        lnrPrePhoto.setVisibility(View.VISIBLE);
        tv_namaPhoto.setText(photoName);

        image_photo.setTag(null);
        RequestManager requestManager = Glide.with(this);
        requestManager.load("file://" + localPhotoPath).into(image_photo);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For the camera, CameraPicker already chose the photo path when the capture started, so
        // the result Intent is not read.
        if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {
            showPhoto();

        } else if (requestCode == requestCodeGallery && resultCode == RESULT_OK) {
            // A gallery pick is first copied into a file named from the current time in
            // yyyyMMddHHmmss form plus ".jpg", and that copy becomes photoPath.
            Uri uri = intent.getData();
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            UriFileCopier saver = new UriFileCopier();
            photoPath = saver.copyUriToFile(this, uri, timestamp);
            showPhoto();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_stockpile_new);
        // Restores the path saved in onSaveInstanceState, so a camera result that arrives after
        // the activity was recreated still finds its file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        Intent gm = getIntent();
        header = gm.getStringExtra("header");
        pid = gm.getStringExtra("pid");
        // A missing history extra defaults to 0, which gives the new-entry layout.
        historyRecord = gm.getIntExtra("history", 0);
        mode = gm.getStringExtra("mode");
        String title = header;

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle(title);
        }
        // Find ids
        button_draft = findViewById(R.id.btn_draft);
        button_submit = findViewById(R.id.btn_submit);
        nrp = findViewById(R.id.nrp);
        namaKaryawan = findViewById(R.id.nama_karyawan);
        distrik = findViewById(R.id.distrik);
        edt_inspect_value = findViewById(R.id.edt_inspect_value);
        edt_remarks = findViewById(R.id.edt_remarks);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        pickTgl = findViewById(R.id.pickTgl);
        sTotal1 = findViewById(R.id.spn_total_shift);
        sShift1 = findViewById(R.id.spn_shift);
        tgl = findViewById(R.id.edt_tgl);
        // The date field starts at today in yyyy-MM-dd form, the same form the date picker writes
        // and the duplicate check in saveData compares.
        dateGet = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tgl.setText(dateGet);
        sPengamatan1 = findViewById(R.id.spn_pengamatan);
        sDumpingPoint1 = findViewById(R.id.spn_dumping_point);
        lebarJalan = findViewById(R.id.rv_lebar_jalan);
        permukaanArea = findViewById(R.id.rv_permukaan_area);
        tinggiBench = findViewById(R.id.rv_tinggi_bench);
        drainase = findViewById(R.id.rv_drainase);
        safetyBerm = findViewById(R.id.rv_safety_berm);
        penerangan = findViewById(R.id.rv_penerangan);
        jumlahFleet = findViewById(R.id.rv_jumlah_fleet);
        jarakDumping = findViewById(R.id.rv_jarak_dumping);

        //foto
        lnrPrePhoto = findViewById(R.id.lnr_pre_photo);
        lnrTakePhoto = findViewById(R.id.lnr_ambil_photo);
        tv_namaPhoto = findViewById(R.id.tv_nama_photo);
        image_photo = (ImageView) findViewById(R.id.img_photo);
        image_cancel_photo = findViewById(R.id.img_cancel_photo);
        shimmerFrameLayout = findViewById(R.id.shmrf_foto);
        // Set has fixed size for Recycler view
        lebarJalan.setHasFixedSize(true);
        permukaanArea.setHasFixedSize(true);
        tinggiBench.setHasFixedSize(true);
        drainase.setHasFixedSize(true);
        safetyBerm.setHasFixedSize(true);
        penerangan.setHasFixedSize(true);
        jumlahFleet.setHasFixedSize(true);
        jarakDumping.setHasFixedSize(true);

        // Nested scrolling is turned off so each grid does not scroll separately from its parent.
        lebarJalan.setNestedScrollingEnabled(false);
        permukaanArea.setNestedScrollingEnabled(false);
        tinggiBench.setNestedScrollingEnabled(false);
        drainase.setNestedScrollingEnabled(false);
        safetyBerm.setNestedScrollingEnabled(false);
        penerangan.setNestedScrollingEnabled(false);
        jumlahFleet.setNestedScrollingEnabled(false);
        jarakDumping.setNestedScrollingEnabled(false);

        // In history mode the three fields of the duplicate key used by saveData are locked, so an
        // edit cannot move the row onto another key.
        if (historyRecord == 1) {
            pickTgl.setEnabled(false);
            pickTgl.setClickable(false);
            sPengamatan1.setEnabled(false);
            sPengamatan1.setClickable(false);
            sDumpingPoint1.setEnabled(false);
            sDumpingPoint1.setClickable(false);
        } else {
            pickTgl.setEnabled(true);
            pickTgl.setClickable(true);
            sPengamatan1.setEnabled(true);
            sPengamatan1.setClickable(true);
            sDumpingPoint1.setEnabled(true);
            sDumpingPoint1.setClickable(true);
            button_draft.setVisibility(View.VISIBLE);
        }

        // cal keeps the last picked date, so reopening the picker starts from it; until the first
        // pick it holds the current time.
        cal = Calendar.getInstance();
        pickTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(SoilStockpileNew.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DAY_OF_MONTH, day);
                        // After a new date the dumping point list is reloaded, which also resets
                        // its selection to the first item.
                        tgl.setText(DateFormatter.format(cal.getTime(), "yyyy-MM-dd"));
                        loadDumpingPoints();
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share this validation and confirm step; they differ only in the
                // isSubmit flag passed to saveData.
                String msg = validateForm(SoilStockpileNew.this);
                if (!TextUtils.isEmpty(msg))
                    ApiContainer.showInfoMessage(SoilStockpileNew.this, msg);
                else
                    ApiContainer.showConfirmDialog(SoilStockpileNew.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveData(SoilStockpileNew.this, true);
                        }
                    });
            }
        });

        button_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = validateForm(SoilStockpileNew.this);
                if (!TextUtils.isEmpty(msg))
                    ApiContainer.showInfoMessage(SoilStockpileNew.this, msg);
                else
                    ApiContainer.showConfirmDialog(SoilStockpileNew.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveData(SoilStockpileNew.this, false);
                        }
                    });
            }
        });

        lnrTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet offers two sources. The camera option stores the path from
                // CameraPicker in photoPath before the result comes back, while the gallery option
                // sets photoPath only in onActivityResult.
                dialog = new PhotoSourceSheet(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        CameraPicker picker = new CameraPicker();
                        photoPath = picker.takePhoto(SoilStockpileNew.this, requestCodeCamera);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        GalleryHelper gallery = new GalleryHelper();
                        gallery.openGallery(SoilStockpileNew.this, requestCodeGallery);
                    }
                });
                dialog.show(getSupportFragmentManager(), dialog.getTag());

            }
        });

        image_cancel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes both the source file and the compressed copy when their paths are known,
                // then clears photoName so validateForm asks for a photo again.
                if (!TextUtils.isEmpty(photoPath)) {
                    new File(photoPath).delete();
                }
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    new File(localPhotoPath).delete();
                }
                lnrTakePhoto.setVisibility(View.VISIBLE);
                lnrPrePhoto.setVisibility(View.GONE);
                tv_namaPhoto.setText("");
                photoName = "";
            }
        });

        lnrPrePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen viewer opens only when a local copy of the photo exists.
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    Intent intk = new Intent(SoilStockpileNew.this, ImageViewBanner.class);
                    intk.putExtra("urls", "file://" + localPhotoPath);
                    intk.putExtra("header", tv_namaPhoto.getText().toString());
                    startActivity(intk);
                }
            }
        });

        activity = new SessionChecker(SoilStockpileNew.this);
        activity.checkSessionExpired();

        // Only a history open loads a row by pid; otherwise pid is cleared.
        if (historyRecord == 1) {
            stockpile = find(tbl_t_soil_stockpile.class, "PID = ?", pid);
        } else {
            pid = "";
        }

        // Form options come from the first tbl_SoilStockpile row, and each option field is a
        // comma-separated list, so "1,2,3" gives three radio items. With no row, none of the
        // spinners, grids or employee fields are filled.
        List<tbl_SoilStockpile> data = listAll(tbl_SoilStockpile.class);
        if (data.size() > 0) {
            tbl_SoilStockpile soilStockPile = data.get(0);

            // Employee number, name and district come from the first tbl_oji_data_emp row. The
            // number shown in nrp also becomes created_by and modified_by when saving.
            if (listAll(tbl_oji_data_emp.class).size() > 0) {
                tbl_oji_data_emp oji = listAll(tbl_oji_data_emp.class).get(0);
                nrp.setText(oji.getNRP());
                namaKaryawan.setText(oji.getNAME());
                distrik.setText(oji.getDSTRCT_CODE());
            }

            sTotal1.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            spinnertotalShift = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, totalShiftChar);
            spinnertotalShift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            sTotal1.setAdapter(spinnertotalShift);

            // A new ArrayList is built because Arrays.asList returns a fixed-size list that cannot
            // grow or shrink.
            items = new ArrayList<>(Arrays.asList(all));
            sShift1.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            spinneradapshift = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, items);
            spinneradapshift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            sShift1.setAdapter(spinneradapshift);
            sTotal1.setOnItemSelectedListener(new SoilStockpileShiftSpinnerListener(this));


            spinnerPengamatan = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, soilStockPile.getPengamatan().split(","));
            spinnerPengamatan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            sPengamatan1.setAdapter(spinnerPengamatan);


            // Each of the eight groups uses a five-column grid; the groups differ only in their
            // option field and their listener.
            mGridLayoutManager1 = new GridLayoutManager(this, 5);
            lebarJalan.setLayoutManager(mGridLayoutManager1);
            radioAdapter1 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getLebar_jalan_stockpile().split(",")), new SoilStockpileORadioListener(this));
            lebarJalan.setAdapter(radioAdapter1);

            mGridLayoutManager2 = new GridLayoutManager(this, 5);
            permukaanArea.setLayoutManager(mGridLayoutManager2);
            radioAdapter2 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getPermukaan_area_dumping().split(",")), new SoilStockpileP0RadioListener(this));
            permukaanArea.setAdapter(radioAdapter2);

            mGridLayoutManager3 = new GridLayoutManager(this, 5);
            tinggiBench.setLayoutManager(mGridLayoutManager3);
            radioAdapter3 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getTinggi_bench().split(",")), new SoilStockpileTinggiBenchRadioListener(this));
            tinggiBench.setAdapter(radioAdapter3);

            mGridLayoutManager4 = new GridLayoutManager(this, 5);
            drainase.setLayoutManager(mGridLayoutManager4);
            radioAdapter4 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getDrainase().split(",")), new SoilStockpileDrainaseRadioListener(this));
            drainase.setAdapter(radioAdapter4);

            mGridLayoutManager5 = new GridLayoutManager(this, 5);
            safetyBerm.setLayoutManager(mGridLayoutManager5);
            radioAdapter5 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getSafety_berm().split(",")), new SoilStockpileSafetyBermRadioListener(this));
            safetyBerm.setAdapter(radioAdapter5);

            mGridLayoutManager6 = new GridLayoutManager(this, 5);
            penerangan.setLayoutManager(mGridLayoutManager6);
            radioAdapter6 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getPenerangan().split(",")), new SoilStockpileTRadioListener(this));
            penerangan.setAdapter(radioAdapter6);

            mGridLayoutManager7 = new GridLayoutManager(this, 5);
            jumlahFleet.setLayoutManager(mGridLayoutManager7);
            radioAdapter7 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getJumlah_fleet_dumping().split(",")), new SoilStockpileURadioListener(this));
            jumlahFleet.setAdapter(radioAdapter7);

            mGridLayoutManager8 = new GridLayoutManager(this, 5);
            jarakDumping.setLayoutManager(mGridLayoutManager8);
            radioAdapter8 = new RadioAdapter(SoilStockpileNew.this, toRadioList(data.get(0).getJarak_dumping().split(",")), new SoilStockpileVRadioListener(this));
            jarakDumping.setAdapter(radioAdapter8);



            // History branch: the dumping point list has to be loaded before the stored value can
            // be matched to one of its items.
            if (stockpile.size() > 0) {
                // Update
                tbl_t_soil_stockpile dtHis = stockpile.get(0);

                loadDumpingPoints();

                tgl.setText(dtHis.getTanggal());
                // Selections are restored by exact text match against each adapter's items.
                sTotal1.setSelection(spinnertotalShift.getPosition(dtHis.getTotal_shift()));
                sShift1.setSelection(spinneradapshift.getPosition(dtHis.getShift()));
                sPengamatan1.setSelection(spinnerPengamatan.getPosition(dtHis.getPengamatan()));

                // Looks for the item whose text starts with the stored value plus " - ", the
                // reverse of the cut in saveData. With no match, the first item stays selected.
                int index = 0;
                for (int i = 0; i < sDumpingPoint1.getCount(); i++) {
                    if (sDumpingPoint1.getItemAtPosition(i).toString().startsWith(dtHis.getDumping_point() + " - ")) {
                        index = i;
                        break;
                    }
                }
                sDumpingPoint1.setSelection(index);

                edt_lokasi.setText(dtHis.getLokasi());
                // saveData stored the scores as strings made by String.valueOf, so they parse back
                // to the same ints, and validateForm passes without new taps.
                lebarJalanInt = Integer.parseInt(dtHis.getLebar_jalan());
                permukaanAreaInt = Integer.parseInt(dtHis.getPermukaan_area());
                tinggiBenchInt = Integer.parseInt(dtHis.getTinggi_bench());
                drainaseInt = Integer.parseInt(dtHis.getDrainase());
                safetyBermInt = Integer.parseInt(dtHis.getSafety_berm());
                peneranganInt = Integer.parseInt(dtHis.getPenerangan());
                jumlahFleetInt = Integer.parseInt(dtHis.getJumlah_fleet());
                jarakDumpingInt = Integer.parseInt(dtHis.getJarak_dumping());

                // The same strings go to each adapter's setSelectedValue. Because toRadioList made
                // each value equal to its option text, they have to match that text.
                radioAdapter1.setSelectedValue(dtHis.getLebar_jalan());
                radioAdapter2.setSelectedValue(dtHis.getPermukaan_area());
                radioAdapter3.setSelectedValue(dtHis.getTinggi_bench());
                radioAdapter4.setSelectedValue(dtHis.getDrainase());
                radioAdapter5.setSelectedValue(dtHis.getSafety_berm());
                radioAdapter6.setSelectedValue(dtHis.getPenerangan());
                radioAdapter7.setSelectedValue(dtHis.getJumlah_fleet());
                radioAdapter8.setSelectedValue(dtHis.getJarak_dumping());

                // The stored inspection value is shown as saved, not recomputed.
                edt_inspect_value.setText(dtHis.getInspection_value());
                edt_remarks.setText(dtHis.getRemarks());

                photoUrl = dtHis.getPhotourl();

                // photoName is the part of the stored photourl after the last '/', so a bare file
                // name stays as it is; validateForm needs it to pass.
                if (!TextUtils.isEmpty(photoUrl)) {
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    tv_namaPhoto.setText(photoName);

                    // photoPath points to the app-specific Pictures copy only if that file exists;
                    // otherwise it is emptied.
                    File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName);
                    if (f.exists()) photoPath = f.getAbsolutePath();
                    else photoPath = "";

                    PhotoDownloader downloader = new PhotoDownloader();
                    // localPhotoPath takes whatever the downloader returns; both the preview tap
                    // and the cancel button use it.
                    localPhotoPath = downloader.download(this, photoUrl, photoName, directoryName, image_photo, shimmerFrameLayout);
                }

                if (!TextUtils.isEmpty(photoUrl)) {
                    lnrTakePhoto.setVisibility(View.GONE);
                    lnrPrePhoto.setVisibility(View.VISIBLE);
                } else {
                    lnrTakePhoto.setVisibility(View.VISIBLE);
                    lnrPrePhoto.setVisibility(View.GONE);
                }
                image_cancel_photo.setVisibility(View.VISIBLE);
            } else {
                // Insert
                loadDumpingPoints();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.history_only, menu);
        // The history entry is shown only for a new entry, so history cannot be opened again from
        // a history record.
        if (historyRecord == 0) {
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
            Intent intent = new Intent(this, SoilStockpileHistory.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 1);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends at most five queued photo files in one multipart request, with the token as a text
     * part. On success it removes the sent slice and calls itself until the queue is empty, then
     * calls Submit to send the rows. A failed request, a non-2xx reply or names the server reports
     * as failed open a retry dialog that runs this again.
     */
    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // At most five pending photos are sent per request
        int total = (pendingPhotoNames.size() < 5) ? pendingPhotoNames.size() : 5;
        for (int i = 0; i < total; i++) {
            StringBuilder pathBuilder = new StringBuilder();
            // Each file is read from the public Pictures directory plus directoryName plus the
            // stored name. A missing file is left out of the request but is still removed from the
            // queue on success.
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            pathBuilder.append(directoryName).append(pendingPhotoNames.get(i));
            File file = new File(pathBuilder.toString());
            if (file.exists()) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
            }
        }

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadSoilStockpile(token, parts);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showRetryDialog(SoilStockpileNew.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryUpload(SoilStockpileNew.this);
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    ClsReturnFoto result = response.body();

                    if (result.isStatus()) {
                        // Removes the first min(size, 5) names, the same count that was sent. With
                        // 7 queued, 5 go now and 2 on the next call, and then Submit runs.
                        if (pendingPhotoNames.size() < 5)
                            pendingPhotoNames.subList(0, pendingPhotoNames.size()).clear();
                        else
                            pendingPhotoNames.subList(0, 5).clear();

                        // Failed names go back to the end of the queue, and the user is asked to
                        // retry instead of the chain continuing.
                        if (result.getFailed_filename().size() > 0) {
                            pendingPhotoNames.addAll(result.getFailed_filename());
                            ApiContainer.showRetryDialog(SoilStockpileNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    retryUpload(SoilStockpileNew.this);
                                }
                            });
                        }
                        else if (pendingPhotoNames.size() <= 0) Submit();
                        else
                            uploadPhotos();

                    } else {
                        // A reply with status false shows its remarks and stops the chain, so
                        // Submit is not called.
                        new SnackbarHelper(SoilStockpileNew.this, result.getRemarks(), "merah");
                    }


                } else {
                    ApiContainer.showRetryDialog(SoilStockpileNew.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryUpload(SoilStockpileNew.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * Queue of photo file names shared by uploadPendingData, uploadPhotos and the retry path.
     * Names are removed from the front as batches succeed.
     */
    public List<String> pendingPhotoNames = new ArrayList<>();

    /**
     * Starts the upload chain: queues the photo names of every unsynced row and uploads them
     * first, so Submit runs only once the queue is empty. With unsynced rows but no photos, an
     * empty request is sent and its success leads straight to Submit; with no unsynced rows,
     * Submit is called directly.
     */
    public final void uploadPendingData() {
        List<tbl_t_soil_stockpile> lst = find(tbl_t_soil_stockpile.class, "SYNCSTATUS = ?", "0");
        if (lst.size() > 0) {
            for (int i = 0; i < lst.size(); i++) {
                if (!TextUtils.isEmpty(lst.get(i).getPhotourl())) {
                    pendingPhotoNames.add(lst.get(i).getPhotourl());
                }
            }
            uploadPhotos();
        } else {
            Submit();
        }
    }


}
