package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_Stockpile;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_stockpile;

import app.SessionChecker;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.StockpileK0RadioListener;
import app.lanrenex.listener.impl.StockpileL0RadioListener;
import app.lanrenex.listener.impl.StockpileM0RadioListener;
import app.lanrenex.listener.impl.StockpileN0RadioListener;
import app.lanrenex.listener.impl.StockpileO0RadioListener;
import app.lanrenex.listener.impl.StockpileP0RadioListener;
import app.lanrenex.listener.impl.StockpileQ0RadioListener;
import app.lanrenex.listener.impl.StockpileSpinnerListener;
import app.util.ApiContainer;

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

/**
 * The stockpile inspection (in no file of the first commit: written from its callers, the history
 * StockpileHistory that reopens a record with header, pid, mode "update" and history 1, the listeners
 * Stockpile*0RadioListener and StockpileSpinnerListener that set its scores and shifts, the tables
 * tbl_Stockpile (options) and tbl_t_stockpile (records), and its sister form SoilStockpileNew): a
 * dumping point's stockpile is scored 1-5 on seven items, the value is their sum over 35 in percent;
 * the record is kept on the phone and, on submit, its photo and then every unsynced record go to the
 * server (UploadStockpile, SyncStockpile).
 */
public class StockpileNew extends AppCompatActivity {

    public SharedPreferences prefs;
    public String header, pid, mode, photoName, photoUrl, cameraPhotoPath, localPhotoPath;
    public int history;
    // the safety berm's score is kept as lebarJalan, the name its listener (StockpileO0RadioListener) writes
    public int lebarJalanValue, permukaanAreaValue, tinggiBenchValue, drainaseValue, lebarJalan, penerangianValue, jumlahFleetValue;

    public TextView nrpView, namaView, distrikView, photoNameView;
    public EditText dateField, inspectionValueField, remarksField;
    public RelativeLayout dateLayout;
    public Spinner totalShiftSpinner, shiftSpinner, pengamatanSpinner, dumpingPointSpinner;
    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter, dumpingPointAdapter;
    /** The dumping points' codes, in the order of the spinner's names. */
    public List<String> dumpingPointValues = new ArrayList<>();
    public String[] totalShiftOptions = {"2", "3"};
    public String[] shiftOptions2 = {"Shift 1", "Shift 2"};
    public String[] shiftOptions3 = {"Shift 1", "Shift 2", "Shift 3"};
    public List<String> shiftList = new ArrayList<>();

    public RecyclerView lebarJalanList, permukaanAreaList, tinggiBenchList, drainaseList, safetyBermList, peneranganList, jumlahFleetList;
    public RadioAdapter lebarJalanAdapter, permukaanAreaAdapter, tinggiBenchAdapter, drainaseAdapter, safetyBermAdapter, peneranganAdapter, jumlahFleetAdapter;

    public Button draftButton, submitButton;
    public LinearLayout takePhotoLayout, prePhotoLayout;
    public ImageView photoImage, cancelPhotoButton;
    public ShimmerFrameLayout photoShimmer;
    public PhotoSourceSheet photoDialog;
    public int cameraRequestCode = 101, galleryRequestCode = 102;
    /** The folder under the public Pictures directory that StockpileHistory uploads from. */
    public String photoFolder = "/1Pama/UFC/Stockpile/";
    public List<String> pendingPhotoNames = new ArrayList<>();
    public List<tbl_t_stockpile> drafts = new ArrayList<>();
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockpile_new);
        if (savedInstanceState != null) {
            cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        mode = getIntent().getStringExtra("mode");
        history = getIntent().getIntExtra("history", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        nrpView = findViewById(R.id.nrp);
        namaView = findViewById(R.id.nama_karyawan);
        distrikView = findViewById(R.id.distrik);
        dateLayout = findViewById(R.id.pickTgl);
        dateField = findViewById(R.id.tgl);
        totalShiftSpinner = findViewById(R.id.spn_total_shift);
        shiftSpinner = findViewById(R.id.spn_shift);
        pengamatanSpinner = findViewById(R.id.spn_pengamatan);
        dumpingPointSpinner = findViewById(R.id.spn_dumping_point);
        lebarJalanList = findViewById(R.id.rvlebar_jalan);
        permukaanAreaList = findViewById(R.id.rvpermukaan_area);
        tinggiBenchList = findViewById(R.id.rvtinggi_bench);
        drainaseList = findViewById(R.id.rvdrainase);
        safetyBermList = findViewById(R.id.rvsafety_berm);
        peneranganList = findViewById(R.id.rvpenerangan);
        jumlahFleetList = findViewById(R.id.rvjumlah_fleet);
        inspectionValueField = findViewById(R.id.inspect_value);
        remarksField = findViewById(R.id.remarks);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        photoImage = findViewById(R.id.img_photo);
        photoNameView = findViewById(R.id.tv_nama_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);
        draftButton = findViewById(R.id.btn_draft);
        submitButton = findViewById(R.id.btn_submit);

        dateField.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // A reopened record keeps its date and observation: with the dumping point they make it one inspection.
        if (history == 1) {
            dateLayout.setEnabled(false);
            pengamatanSpinner.setEnabled(false);
            dumpingPointSpinner.setEnabled(false);
        } else {
            draftButton.setVisibility(View.VISIBLE);
        }
        dateLayout.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
                calendar.set(year, month, day);
                dateField.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        submitButton.setOnClickListener(view -> confirmSave(true));
        draftButton.setOnClickListener(view -> confirmSave(false));
        takePhotoLayout.setOnClickListener(view -> {
            photoDialog = new PhotoSourceSheet(v -> {
                photoDialog.dismiss();
                cameraPhotoPath = new CameraPicker().openCamera(StockpileNew.this, cameraRequestCode);
            }, v -> {
                photoDialog.dismiss();
                new GalleryHelper().openGallery(StockpileNew.this, galleryRequestCode);
            });
            photoDialog.show(getSupportFragmentManager(), photoDialog.getTag());
        });
        cancelPhotoButton.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cameraPhotoPath)) new File(cameraPhotoPath).delete();
            if (!TextUtils.isEmpty(localPhotoPath)) new File(localPhotoPath).delete();
            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
            photoNameView.setText("");
            photoName = "";
        });

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        if (history == 1) drafts = SugarRecord.find(tbl_t_stockpile.class, "PID = ?", pid);
        else pid = "";

        List<tbl_Stockpile> options = SugarRecord.listAll(tbl_Stockpile.class);
        if (options.isEmpty()) return;
        tbl_Stockpile option = options.get(0);
        List<tbl_oji_data_emp> employees = SugarRecord.listAll(tbl_oji_data_emp.class);
        if (!employees.isEmpty()) {
            nrpView.setText(employees.get(0).getNRP());
            namaView.setText(employees.get(0).getNAME());
            distrikView.setText(employees.get(0).getDSTRCT_CODE());
        }
        totalShiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, totalShiftOptions);
        totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        totalShiftSpinner.setAdapter(totalShiftAdapter);
        shiftList = new ArrayList<>(Arrays.asList(shiftOptions3));
        shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, shiftList);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        totalShiftSpinner.setOnItemSelectedListener(new StockpileSpinnerListener(this));
        pengamatanAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, option.getPengamatan().split(","));
        pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        pengamatanSpinner.setAdapter(pengamatanAdapter);
        List<String> dumpingPointNames = new ArrayList<>();
        for (tbl_DumpingPoint point : SugarRecord.listAll(tbl_DumpingPoint.class)) {
            dumpingPointNames.add(point.getField_name());
            dumpingPointValues.add(point.getField_value());
        }
        dumpingPointAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, dumpingPointNames);
        dumpingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        dumpingPointSpinner.setAdapter(dumpingPointAdapter);

        lebarJalanAdapter = radios(lebarJalanList, option.getLebar_jalan_stockpile(), new StockpileK0RadioListener(this));
        permukaanAreaAdapter = radios(permukaanAreaList, option.getPermukaan_area_dumping(), new StockpileL0RadioListener(this));
        tinggiBenchAdapter = radios(tinggiBenchList, option.getTinggi_bench(), new StockpileM0RadioListener(this));
        drainaseAdapter = radios(drainaseList, option.getDrainase(), new StockpileN0RadioListener(this));
        safetyBermAdapter = radios(safetyBermList, option.getSafety_berm(), new StockpileO0RadioListener(this));
        peneranganAdapter = radios(peneranganList, option.getPenerangan(), new StockpileP0RadioListener(this));
        jumlahFleetAdapter = radios(jumlahFleetList, option.getJumlah_fleet_dumping(), new StockpileQ0RadioListener(this));

        if (drafts.isEmpty()) return;
        tbl_t_stockpile record = drafts.get(0);
        dateField.setText(record.getTanggal());
        totalShiftSpinner.setSelection(totalShiftAdapter.getPosition(record.getTotal_shift()));
        pengamatanSpinner.setSelection(pengamatanAdapter.getPosition(record.getPengamatan()));
        dumpingPointSpinner.setSelection(dumpingPointValues.indexOf(record.getDumping_point()));
        lebarJalanValue = Integer.parseInt(record.getLebar_jalan());
        permukaanAreaValue = Integer.parseInt(record.getPermukaan_area());
        tinggiBenchValue = Integer.parseInt(record.getTinggi_bench());
        drainaseValue = Integer.parseInt(record.getDrainase());
        lebarJalan = Integer.parseInt(record.getSafety_berm());
        penerangianValue = Integer.parseInt(record.getPenerangan());
        jumlahFleetValue = Integer.parseInt(record.getJumlah_fleet());
        lebarJalanAdapter.setSelectedValue(record.getLebar_jalan());
        permukaanAreaAdapter.setSelectedValue(record.getPermukaan_area());
        tinggiBenchAdapter.setSelectedValue(record.getTinggi_bench());
        drainaseAdapter.setSelectedValue(record.getDrainase());
        safetyBermAdapter.setSelectedValue(record.getSafety_berm());
        peneranganAdapter.setSelectedValue(record.getPenerangan());
        jumlahFleetAdapter.setSelectedValue(record.getJumlah_fleet());
        inspectionValueField.setText(record.getInspection_value());
        remarksField.setText(record.getRemarks());
        photoUrl = record.getPhotourl();
        if (!TextUtils.isEmpty(photoUrl)) {
            photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
            photoNameView.setText(photoName);
            localPhotoPath = new PhotoDownloader().download(this, photoUrl, photoName, photoFolder, photoImage, photoShimmer);
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    /** One item's options (comma separated in the master), five a row. */
    private RadioAdapter radios(RecyclerView list, String options, app.lanrenex.listener.RadioListener listener) {
        List<ClsRadio> items = new ArrayList<>();
        for (String value : options.split(",")) {
            ClsRadio radio = new ClsRadio();
            radio.setText(value);
            radio.setValue(value);
            radio.setSelected(false);
            items.add(radio);
        }
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new GridLayoutManager(this, 5));
        RadioAdapter adapter = new RadioAdapter(this, items, listener);
        list.setAdapter(adapter);
        return adapter;
    }

    /** The seven scores over their maximum of 35, in percent with two decimals. */
    public static void recalcPercentage(StockpileNew stockpile) {
        double total = stockpile.lebarJalanValue + stockpile.permukaanAreaValue + stockpile.tinggiBenchValue + stockpile.drainaseValue
                + stockpile.lebarJalan + stockpile.penerangianValue + stockpile.jumlahFleetValue;
        stockpile.inspectionValueField.setText(new DecimalFormat("0.00").format(total / 35 * 100));
    }

    public String validate() {
        if (dumpingPointSpinner.getSelectedItem() == null) return "Please enter Dumping Point";
        if (lebarJalanValue == 0) return "Please select Lebar Jalan";
        if (permukaanAreaValue == 0) return "Please select Permukaan Area";
        if (tinggiBenchValue == 0) return "Please select Tinggi Bench";
        if (drainaseValue == 0) return "Please select Drainase";
        if (lebarJalan == 0) return "Please select Safety Berm";
        if (penerangianValue == 0) return "Please select Penerangan";
        if (jumlahFleetValue == 0) return "Please select Jumlah Fleet";
        if (TextUtils.isEmpty(remarksField.getText().toString())) return "Please enter Remarks";
        if (TextUtils.isEmpty(photoName)) return "Please upload Photo";
        return "";
    }

    private void confirmSave(boolean submit) {
        String error = validate();
        if (!TextUtils.isEmpty(error)) ApiContainer.showInfoMessage(this, error);
        else ApiContainer.showConfirmDialog(this, view -> save(submit));
    }

    /**
     * A new inspection is refused when one of the same date, observation and dumping point is kept;
     * a reopened one is rewritten. Either is unsynced (0) until the server takes it.
     */
    public void save(boolean submit) {
        tbl_t_stockpile record;
        if ("insert".equals(mode)) {
            if (!SugarRecord.find(tbl_t_stockpile.class, "TANGGAL = ? AND PENGAMATAN = ? AND DUMPINGPOINT = ?", dateField.getText().toString(),
                    pengamatanSpinner.getSelectedItem().toString(), dumpingPointValues.get(dumpingPointSpinner.getSelectedItemPosition())).isEmpty()) {
                ApiContainer.showInfoMessage(this, "Data already exists ! if you want to update please enter from history");
                return;
            }
            record = new tbl_t_stockpile();
            record.setPid(UUID.randomUUID().toString());
            record.setCreated_by(nrpView.getText().toString());
            record.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            List<tbl_t_stockpile> found = SugarRecord.find(tbl_t_stockpile.class, "PID = ?", pid);
            if (found.isEmpty()) {
                ApiContainer.showInfoMessage(this, "Data not found");
                return;
            }
            record = found.get(0);
        }
        record.setDistrik(distrikView.getText().toString());
        record.setNrp(nrpView.getText().toString());
        record.setTanggal(dateField.getText().toString());
        record.setTotal_shift(totalShiftSpinner.getSelectedItem().toString());
        record.setShift(shiftSpinner.getSelectedItem().toString());
        record.setPengamatan(pengamatanSpinner.getSelectedItem().toString());
        record.setDumping_point(dumpingPointValues.get(dumpingPointSpinner.getSelectedItemPosition()));
        record.setLebar_jalan(String.valueOf(lebarJalanValue));
        record.setPermukaan_area(String.valueOf(permukaanAreaValue));
        record.setTinggi_bench(String.valueOf(tinggiBenchValue));
        record.setDrainase(String.valueOf(drainaseValue));
        record.setSafety_berm(String.valueOf(lebarJalan));
        record.setPenerangan(String.valueOf(penerangianValue));
        record.setJumlah_fleet(String.valueOf(jumlahFleetValue));
        record.setInspection_value(inspectionValueField.getText().toString());
        record.setRemarks(remarksField.getText().toString());
        record.setPhotourl(photoName);
        record.setModified_by(nrpView.getText().toString());
        record.setModified_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
        record.setSync_status(0);
        record.save();
        if (!submit) {
            ApiContainer.showInfoBanner(this, "Info", "Save success !");
            return;
        }
        for (tbl_t_stockpile pending : SugarRecord.find(tbl_t_stockpile.class, "SYNCSTATUS = ?", "0")) {
            if (!TextUtils.isEmpty(pending.getPhotourl())) pendingPhotoNames.add(pending.getPhotourl());
        }
        if (pendingPhotoNames.isEmpty()) submit();
        else uploadPhotos();
    }

    /** At most five queued photos a request; the server's refused names are queued again. */
    public void uploadPhotos() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        final int batch = Math.min(5, pendingPhotoNames.size());
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < batch; i++) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + photoFolder + pendingPhotoNames.get(i));
            if (file.exists()) {
                files.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));
        ApiClient.getUploadService().uploadStockpile(token, files).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(StockpileNew.this, view -> uploadPhotos());
                    return;
                }
                ClsReturnFoto result = response.body();
                if (!result.isStatus()) {
                    new SnackbarHelper(StockpileNew.this, result.getRemarks(), "merah");
                    return;
                }
                pendingPhotoNames.subList(0, batch).clear();
                pendingPhotoNames.addAll(result.getFailed_filename());
                if (!result.getFailed_filename().isEmpty()) {
                    ApiContainer.showRetryDialog(StockpileNew.this, view -> uploadPhotos());
                    return;
                }
                if (pendingPhotoNames.isEmpty()) submit();
                else uploadPhotos();
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(StockpileNew.this, view -> uploadPhotos());
            }
        });
    }

    /** Every unsynced inspection in one request; those the server refuses stay unsynced. */
    public void submit() {
        ApiContainer.showMainProgress(this, "Submitting data...");
        List<tbl_t_stockpile> pending = SugarRecord.find(tbl_t_stockpile.class, "SYNCSTATUS = ?", "0");
        ApiClient.getService().syncStockpile(prefs.getString("token", ""), pending).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.body() == null) {
                    ApiContainer.showInfoMessage(StockpileNew.this, "Failed connecting to server. Data saved as draft !");
                    return;
                }
                if (!response.body().isStatus()) {
                    ApiContainer.showInfoMessage(StockpileNew.this, response.body().getRemarks());
                    return;
                }
                ApiContainer.showInfoBanner(StockpileNew.this, "Info", response.body().getRemarks());
                List<String> failed = response.body().getFailed_pid();
                if (failed.isEmpty()) {
                    SugarRecord.executeQuery("UPDATE TBLTSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                } else {
                    String placeholders = TextUtils.join(",", Collections.nCopies(failed.size(), "?"));
                    SugarRecord.executeQuery("UPDATE TBLTSTOCKPILE SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", failed.toArray(new String[0]));
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoMessage(StockpileNew.this, "Failed connecting to server. Data saved as draft !");
            }
        });
    }

    /** The picked or captured photo is kept as a compressed copy in the form's folder, by its name. */
    public void showPhoto() {
        localPhotoPath = new ImageSaver().compressAndSaveImage(this, cameraPhotoPath, photoFolder);
        photoName = localPhotoPath.substring(localPhotoPath.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameView.setText(photoName);
        Glide.with(this).load("file://" + localPhotoPath).into(photoImage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            showPhoto();
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            cameraPhotoPath = new UriFileCopier().copyUriToFile(this, data.getData(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
            showPhoto();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        menu.findItem(R.id.history).setVisible(history == 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.history) {
            Intent intent = new Intent(this, StockpileHistory.class);
            intent.putExtra("header", header);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
