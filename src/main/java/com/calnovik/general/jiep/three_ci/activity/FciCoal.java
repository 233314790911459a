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
import com.calnovik.onepama.table.general.tbl_FciCoal;
import com.calnovik.onepama.table.general.tbl_loading_point_coal;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;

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
import app.lanrenex.listener.impl.CoalDrainaseRadioListener;
import app.lanrenex.listener.impl.CoalMaterialRadioListener;
import app.lanrenex.listener.impl.CoalPeneranganRadioListener;
import app.lanrenex.listener.impl.CoalPermukaanFrontRadioListener;
import app.lanrenex.listener.impl.CoalShiftSpinnerListener;
import app.lanrenex.listener.impl.CoalSpontaneousRadioListener;
import app.lanrenex.listener.impl.FciCoalDRadioListener;
import app.lanrenex.listener.impl.FciCoalERadioListener;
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
 * The FCI coal front inspection (in no file of the first commit: written from its callers, the
 * history FciCoalHistory that reopens a record with header, pid, mode "update" and history 1, the
 * listeners Coal*RadioListener, FciCoalD/ERadioListener and CoalShiftSpinnerListener that set its
 * scores and shifts, the tables tbl_FciCoal (options) and tbl_t_fci_coal (records), and its sister
 * form FciTopsoil): a coal loading point's front is scored 1-5 on seven items, the value is their
 * sum over 35 in percent; the record is kept on the phone and, on submit, its photo and then every
 * unsynced record go to the server (UploadFciCoal, SyncFciCoal).
 */
public class FciCoal extends AppCompatActivity {

    public SharedPreferences prefs;
    public String header, pid, mode, photoName, photoUrl, cameraPhotoPath, localPhotoPath;
    public int history;
    public int permukaanFrontScore, lebarJenjangScore, drainaseScore, peneranganScore, materialScore, kontaminasiScore, spontaneousScore;

    public TextView nrpView, namaView, distrikView, photoNameView;
    public EditText dateField, locationField, inspectionValueField, remarksField;
    public RelativeLayout dateLayout;
    public Spinner totalShiftSpinner, shiftSpinner, pengamatanSpinner, loadingPointSpinner;
    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter, loadingPointAdapter;
    public String[] totalShiftOptions = {"2", "3"};
    public String[] twoShiftOptions = {"Shift 1", "Shift 2"};
    public String[] threeShiftOptions = {"Shift 1", "Shift 2", "Shift 3"};
    public List<String> shiftOptions = new ArrayList<>();

    public RecyclerView permukaanFrontList, lebarJenjangList, drainaseList, peneranganList, materialList, kontaminasiList, spontaneousList;
    public RadioAdapter permukaanFrontAdapter, lebarJenjangAdapter, drainaseAdapter, peneranganAdapter, materialAdapter, kontaminasiAdapter, spontaneousAdapter;

    public Button draftButton, submitButton;
    public LinearLayout takePhotoLayout, prePhotoLayout;
    public ImageView photoImage, cancelPhotoButton;
    public ShimmerFrameLayout photoShimmer;
    public PhotoSourceSheet photoDialog;
    public int cameraRequestCode = 101, galleryRequestCode = 102;
    /** The folder under the public Pictures directory that FciCoalHistory uploads from. */
    public String photoFolder = "/1Pama/UFC/FCICOAL/";
    public List<String> pendingPhotoNames = new ArrayList<>();
    public List<tbl_t_fci_coal> savedRecords = new ArrayList<>();
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fci_coal_new);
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
        loadingPointSpinner = findViewById(R.id.spn_loading_point);
        locationField = findViewById(R.id.lokasi);
        permukaanFrontList = findViewById(R.id.rvpermukaan_front);
        lebarJenjangList = findViewById(R.id.rvlebar_jenjang);
        drainaseList = findViewById(R.id.rvdrainase);
        peneranganList = findViewById(R.id.rvpenerangan);
        materialList = findViewById(R.id.rvmaterial);
        kontaminasiList = findViewById(R.id.rvkontaminasi);
        spontaneousList = findViewById(R.id.rvspontaneous_combustion);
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
        // A reopened record keeps its date and observation: with the loading point they make it one inspection.
        if (history == 1) {
            dateLayout.setEnabled(false);
            pengamatanSpinner.setEnabled(false);
            loadingPointSpinner.setEnabled(false);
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
                cameraPhotoPath = new CameraPicker().openCamera(FciCoal.this, cameraRequestCode);
            }, v -> {
                photoDialog.dismiss();
                new GalleryHelper().openGallery(FciCoal.this, galleryRequestCode);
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

        if (history == 1) savedRecords = SugarRecord.find(tbl_t_fci_coal.class, "PID = ?", pid);
        else pid = "";

        List<tbl_FciCoal> options = SugarRecord.listAll(tbl_FciCoal.class);
        if (options.isEmpty()) return;
        tbl_FciCoal option = options.get(0);
        List<tbl_oji_data_emp> employees = SugarRecord.listAll(tbl_oji_data_emp.class);
        if (!employees.isEmpty()) {
            nrpView.setText(employees.get(0).getNRP());
            namaView.setText(employees.get(0).getNAME());
            distrikView.setText(employees.get(0).getDSTRCT_CODE());
        }
        totalShiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, totalShiftOptions);
        totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        totalShiftSpinner.setAdapter(totalShiftAdapter);
        shiftOptions = new ArrayList<>(Arrays.asList(threeShiftOptions));
        shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, shiftOptions);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        totalShiftSpinner.setOnItemSelectedListener(new CoalShiftSpinnerListener(this));
        pengamatanAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, option.getPengamatan().split(","));
        pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        pengamatanSpinner.setAdapter(pengamatanAdapter);
        List<String> loadingPoints = new ArrayList<>();
        for (tbl_loading_point_coal point : SugarRecord.listAll(tbl_loading_point_coal.class)) loadingPoints.add(point.getField_value());
        loadingPointAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, loadingPoints);
        loadingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        loadingPointSpinner.setAdapter(loadingPointAdapter);

        permukaanFrontAdapter = radios(permukaanFrontList, option.getPermukaan_front(), new CoalPermukaanFrontRadioListener(this));
        lebarJenjangAdapter = radios(lebarJenjangList, option.getLebar_jenjang(), new FciCoalDRadioListener(this));
        drainaseAdapter = radios(drainaseList, option.getDrainase(), new CoalDrainaseRadioListener(this));
        peneranganAdapter = radios(peneranganList, option.getPenerangan(), new CoalPeneranganRadioListener(this));
        materialAdapter = radios(materialList, option.getMaterial(), new CoalMaterialRadioListener(this));
        kontaminasiAdapter = radios(kontaminasiList, option.getKontaminasi(), new FciCoalERadioListener(this));
        spontaneousAdapter = radios(spontaneousList, option.getSpontaneous_combustion(), new CoalSpontaneousRadioListener(this));

        if (savedRecords.isEmpty()) return;
        tbl_t_fci_coal record = savedRecords.get(0);
        dateField.setText(record.getTanggal());
        totalShiftSpinner.setSelection(totalShiftAdapter.getPosition(record.getTotal_shift()));
        pengamatanSpinner.setSelection(pengamatanAdapter.getPosition(record.getPengamatan()));
        loadingPointSpinner.setSelection(loadingPointAdapter.getPosition(record.getLoading_point()));
        locationField.setText(record.getLokasi());
        permukaanFrontScore = Integer.parseInt(record.getPermukaan_front());
        lebarJenjangScore = Integer.parseInt(record.getLebar_jenjang());
        drainaseScore = Integer.parseInt(record.getDrainase());
        peneranganScore = Integer.parseInt(record.getPenerangan());
        materialScore = Integer.parseInt(record.getMaterial());
        kontaminasiScore = Integer.parseInt(record.getKontaminasi());
        spontaneousScore = Integer.parseInt(record.getSpontanenous_combustion());
        permukaanFrontAdapter.setSelectedValue(record.getPermukaan_front());
        lebarJenjangAdapter.setSelectedValue(record.getLebar_jenjang());
        drainaseAdapter.setSelectedValue(record.getDrainase());
        peneranganAdapter.setSelectedValue(record.getPenerangan());
        materialAdapter.setSelectedValue(record.getMaterial());
        kontaminasiAdapter.setSelectedValue(record.getKontaminasi());
        spontaneousAdapter.setSelectedValue(record.getSpontanenous_combustion());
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
    public static void calculateScore(FciCoal coal) {
        double total = coal.permukaanFrontScore + coal.lebarJenjangScore + coal.drainaseScore + coal.peneranganScore
                + coal.materialScore + coal.kontaminasiScore + coal.spontaneousScore;
        coal.inspectionValueField.setText(new DecimalFormat("0.00").format(total / 35 * 100));
    }

    public String validate() {
        if (loadingPointSpinner.getSelectedItem() == null) return "Please enter Loading Point";
        if (TextUtils.isEmpty(locationField.getText().toString())) return "Please enter Area / Pit";
        if (permukaanFrontScore == 0) return "Please select Permukaan Front";
        if (lebarJenjangScore == 0) return "Please select Lebar Jenjang";
        if (drainaseScore == 0) return "Please select Drainase";
        if (peneranganScore == 0) return "Please select Penerangan";
        if (materialScore == 0) return "Please select Material";
        if (kontaminasiScore == 0) return "Please select Kontaminasi";
        if (spontaneousScore == 0) return "Please select Spontaneous Combustion";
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
     * A new inspection is refused when one of the same date, observation and loading point is kept;
     * a reopened or already saved one is rewritten. Either is unsynced (0) until the server takes it.
     */
    public void save(boolean submit) {
        tbl_t_fci_coal record;
        if ("insert".equals(mode)) {
            if (!SugarRecord.find(tbl_t_fci_coal.class, "TANGGAL = ? AND PENGAMATAN = ? AND LOADINGPOINT = ?", dateField.getText().toString(),
                    pengamatanSpinner.getSelectedItem().toString(), loadingPointSpinner.getSelectedItem().toString()).isEmpty()) {
                ApiContainer.showInfoMessage(this, "Data already exists ! if you want to update please enter from history");
                return;
            }
            record = new tbl_t_fci_coal();
            pid = UUID.randomUUID().toString();
            record.setPid(pid);
            mode = "update";
            record.setCreated_by(nrpView.getText().toString());
            record.setCreated_date(ApiContainer.formatDateText(new Date(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            List<tbl_t_fci_coal> found = SugarRecord.find(tbl_t_fci_coal.class, "PID = ?", pid);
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
        record.setLoading_point(loadingPointSpinner.getSelectedItem().toString());
        record.setLokasi(locationField.getText().toString());
        record.setPermukaan_front(String.valueOf(permukaanFrontScore));
        record.setLebar_jenjang(String.valueOf(lebarJenjangScore));
        record.setDrainase(String.valueOf(drainaseScore));
        record.setPenerangan(String.valueOf(peneranganScore));
        record.setMaterial(String.valueOf(materialScore));
        record.setKontaminasi(String.valueOf(kontaminasiScore));
        record.setSpontanenous_combustion(String.valueOf(spontaneousScore));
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
        pendingPhotoNames.clear();
        for (tbl_t_fci_coal pending : SugarRecord.find(tbl_t_fci_coal.class, "SYNCSTATUS = ?", "0")) {
            if (!TextUtils.isEmpty(pending.getPhotourl())) pendingPhotoNames.add(pending.getPhotourl());
        }
        if (pendingPhotoNames.isEmpty()) submit();
        else uploadPhotos();
    }

    /** At most five queued photos a request; the server's refused names are queued again for a retry. */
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
        ApiClient.getUploadService().uploadFciCoal(token, files).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(FciCoal.this, view -> uploadPhotos());
                    return;
                }
                ClsReturnFoto result = response.body();
                if (!result.isStatus()) {
                    new SnackbarHelper(FciCoal.this, result.getRemarks(), "merah");
                    return;
                }
                pendingPhotoNames.subList(0, batch).clear();
                pendingPhotoNames.addAll(result.getFailed_filename());
                if (!result.getFailed_filename().isEmpty()) {
                    ApiContainer.showRetryDialog(FciCoal.this, view -> uploadPhotos());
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
                ApiContainer.showRetryDialog(FciCoal.this, view -> uploadPhotos());
            }
        });
    }

    /** Every unsynced inspection in one request; those the server refuses stay unsynced. */
    public void submit() {
        ApiContainer.showMainProgress(this, "Submitting data...");
        List<tbl_t_fci_coal> pending = SugarRecord.find(tbl_t_fci_coal.class, "SYNCSTATUS = ?", "0");
        ApiClient.getService().syncFciCoal(prefs.getString("token", ""), pending).enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showInfoMessage(FciCoal.this, "Failed submitting data. Data saved as draft !");
                    return;
                }
                if (!response.body().isStatus()) {
                    ApiContainer.showInfoMessage(FciCoal.this, response.body().getRemarks());
                    return;
                }
                ApiContainer.showInfoBanner(FciCoal.this, "Info", response.body().getRemarks());
                List<String> failed = response.body().getFailed_pid();
                if (failed.isEmpty()) {
                    SugarRecord.executeQuery("UPDATE TBLTFCICOAL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                } else {
                    String placeholders = TextUtils.join(",", Collections.nCopies(failed.size(), "?"));
                    SugarRecord.executeQuery("UPDATE TBLTFCICOAL SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", failed.toArray(new String[0]));
                }
            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoMessage(FciCoal.this, "Failed connecting to server. Data saved as draft !");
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
            Intent intent = new Intent(this, FciCoalHistory.class);
            intent.putExtra("header", header);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
