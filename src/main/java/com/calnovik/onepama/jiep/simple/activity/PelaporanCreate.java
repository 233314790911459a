package com.calnovik.onepama.jiep.simple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.simple.model.ClsHistory;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;
import com.calnovik.onepama.jiep.simple.model.ClsPelaporan;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.karyawan.callback.MasterDataCallback;
import app.karyawan.callback.PelaporanPhotoUploadCallback;
import app.karyawan.callback.PelaporanSubmitCallback;
import app.reporting.adapter.EvidenceAdapter;
import app.reporting.adapter.HistoryAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple report (pelaporan): with action 1 a new report of a violation by an employee, the
 * reporter's data and the three pick lists from GetMasterSimple, the reported employee picked in
 * KaryawanList, photos taken as evidence (uploaded five at a time before the report is sent);
 * with action 2 the report in "data" shown read-only with its evidences and status history.
 */
public class PelaporanCreate extends AppCompatActivity {

    /** The screen on show; the evidence rows' delete listener reaches the photo list through it. */
    public static PelaporanCreate instance;

    public static final int REQUEST_CAMERA = 1122;
    public static final int REQUEST_TERLAPOR = 1123;

    public SecurePreferences securePreferences;
    public int action;
    public ClsPelaporan data;
    public String cameraPath;

    public LinearLayout progressLayout, failedConnectLayout, formLayout, historyLayout;
    public Button tryAgainButton, addEvidenceButton, submitButton;
    public TextView registerText, noEvidenceText;
    public EditText pelaporNrpInput, pelaporNamaInput, pelaporDeptInput, terlaporNrpInput, terlaporNamaInput,
            terlaporDistrikInput, pelanggaranInput, detailInput;
    public Spinner pelaporDeptSpinner, terlaporDistrikSpinner, pelanggaranSpinner;
    public ProgressBar pelaporDeptProgress, terlaporDistrikProgress, pelanggaranProgress;
    public RecyclerView evidenceList, historyList;

    public List<String> pelaporDeptOptions = new ArrayList<>();
    public List<String> terlaporDistrikOptions = new ArrayList<>();
    public List<String> pelanggaranOptions = new ArrayList<>();
    public ArrayAdapter<String> pelaporDeptAdapter, terlaporDistrikAdapter, pelanggaranAdapter;
    public String pelaporDeptCode, pelaporDeptDesc, terlaporDistrikCode, pelanggaranCode, pelanggaranDesc;

    /** The evidence photos on show (local copies, or the report's addresses in action 2). */
    public List<String> photoPaths = new ArrayList<>();
    /** The photos still to upload; each uploaded batch of five leaves it. */
    public List<String> selectedPhotoPaths = new ArrayList<>();
    public EvidenceAdapter evidenceAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelaporan_create);
        instance = this;
        if (savedInstanceState != null) cameraPath = savedInstanceState.getString("cameraPath");
        securePreferences = new SecurePreferences(this);
        action = getIntent().getIntExtra("action", 1);
        data = (ClsPelaporan) getIntent().getSerializableExtra("data");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        formLayout = findViewById(R.id.lnr_form);
        historyLayout = findViewById(R.id.lnr_history);
        tryAgainButton = findViewById(R.id.btn_try_again);
        addEvidenceButton = findViewById(R.id.btn_add_evidence);
        submitButton = findViewById(R.id.btn_submit);
        registerText = findViewById(R.id.tv_register);
        noEvidenceText = findViewById(R.id.tv_no_evidence);
        pelaporNrpInput = findViewById(R.id.edt_pelapor_nrp);
        pelaporNamaInput = findViewById(R.id.edt_pelapor_nama);
        pelaporDeptInput = findViewById(R.id.edt_pelapor_dept);
        terlaporNrpInput = findViewById(R.id.edt_terlapor_nrp);
        terlaporNamaInput = findViewById(R.id.edt_terlapor_nama);
        terlaporDistrikInput = findViewById(R.id.edt_terlapor_distrik);
        pelanggaranInput = findViewById(R.id.edt_pelanggaran);
        detailInput = findViewById(R.id.edt_laporan_detail);
        pelaporDeptSpinner = findViewById(R.id.spn_pelapor_dept);
        terlaporDistrikSpinner = findViewById(R.id.spn_terlapor_distrik);
        pelanggaranSpinner = findViewById(R.id.spn_pelanggaran);
        pelaporDeptProgress = findViewById(R.id.pb_pelapor_dept);
        terlaporDistrikProgress = findViewById(R.id.pb_terlapor_distrik);
        pelanggaranProgress = findViewById(R.id.pb_pelanggaran);
        evidenceList = findViewById(R.id.rv_evidence);
        historyList = findViewById(R.id.rv_history);

        evidenceList.setLayoutManager(ViewUtils.configureNestedLinearLayout(evidenceList, false, LinearLayoutManager.VERTICAL, false));
        historyList.setLayoutManager(ViewUtils.configureNestedLinearLayout(historyList, false, LinearLayoutManager.VERTICAL, false));

        if (action == 2 && data != null) {
            showReport();
        } else {
            pelaporDeptInput.setVisibility(View.GONE);
            terlaporDistrikInput.setVisibility(View.GONE);
            pelanggaranInput.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            evidenceAdapter = new EvidenceAdapter(this, photoPaths, 1);
            evidenceList.setAdapter(evidenceAdapter);
            updateEvidenceVisibility();
            tryAgainButton.setOnClickListener(v -> loadMaster());
            terlaporNrpInput.setOnClickListener(v -> pickTerlapor());
            terlaporNamaInput.setOnClickListener(v -> pickTerlapor());
            addEvidenceButton.setOnClickListener(v -> takePhoto());
            submitButton.setOnClickListener(v -> send());
            loadMaster();
        }
    }

    /** The reporter's data and the pick lists; MasterDataCallback fills them. */
    public void loadMaster() {
        failedConnectLayout.setVisibility(View.GONE);
        pelaporDeptProgress.setVisibility(View.VISIBLE);
        terlaporDistrikProgress.setVisibility(View.VISIBLE);
        pelanggaranProgress.setVisibility(View.VISIBLE);
        DateFormatter.getInstance().getMasterSimple(securePreferences.getString("token")).enqueue(new MasterDataCallback(this));
    }

    public void pickTerlapor() {
        Intent intent = new Intent(this, KaryawanList.class);
        intent.putExtra("header", "Pilih Terlapor");
        intent.putExtra("type", "terlapor");
        startActivityForResult(intent, REQUEST_TERLAPOR);
    }

    /**
     * The camera writes the photo under Pictures plus the evidence adapter's folder, where the
     * evidence rows and their delete look for it.
     */
    public void takePhoto() {
        StringBuilder path = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
        File folder = new File(path.append(evidenceAdapter.folderPath).toString());
        folder.mkdirs();
        File photo = new File(folder, "SIMPLE_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())
                + "_" + (photoPaths.size() + 1) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraPath = photo.getAbsolutePath();
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void updateEvidenceVisibility() {
        evidenceList.setVisibility(photoPaths.isEmpty() ? View.GONE : View.VISIBLE);
        noEvidenceText.setVisibility(photoPaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_TERLAPOR && intent != null) {
            ClsKaryawan.Data karyawan = (ClsKaryawan.Data) intent.getSerializableExtra("data");
            terlaporNrpInput.setText(ApiContainer.nullToBlank(karyawan.getNRP()));
            terlaporNamaInput.setText(ApiContainer.nullToBlank(karyawan.getNAME()));
            int district = terlaporDistrikOptions.indexOf(karyawan.getDSTRCT_CODE());
            if (district >= 0) terlaporDistrikSpinner.setSelection(district);
        } else if (requestCode == REQUEST_CAMERA && cameraPath != null && new File(cameraPath).length() > 0) {
            photoPaths.add(cameraPath);
            evidenceAdapter.notifyDataSetChanged();
            updateEvidenceVisibility();
        }
    }

    /** The report is refused on the phone without a reported employee, violation or detail. */
    public void send() {
        if (ViewUtils.isEmptyText(terlaporNrpInput)) {
            new AlertHelper(this, "Pilih terlapor terlebih dahulu", "merah");
        } else if (pelanggaranCode == null || pelanggaranCode.isEmpty()) {
            new AlertHelper(this, "Pilih jenis pelanggaran terlebih dahulu", "merah");
        } else if (ViewUtils.isEmptyText(detailInput)) {
            new AlertHelper(this, "Isi detail laporan terlebih dahulu", "merah");
        } else if (photoPaths.isEmpty()) {
            submitLaporan(this);
        } else {
            selectedPhotoPaths.clear();
            selectedPhotoPaths.addAll(photoPaths);
            uploadPhotos(this);
        }
    }

    /** Uploads the first five photos still to send; PelaporanPhotoUploadCallback goes on. */
    public static void uploadPhotos(PelaporanCreate pelaporanCreate) {
        DateFormatter.showProgressDialog(pelaporanCreate, "Upload evidence...");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : pelaporanCreate.selectedPhotoPaths.subList(0, Math.min(5, pelaporanCreate.selectedPhotoPaths.size()))) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        }
        DateFormatter.getInstance().uploadEvidence(pelaporanCreate.securePreferences.getString("token"), parts)
                .enqueue(new PelaporanPhotoUploadCallback(pelaporanCreate));
    }

    /** Sends the report with its evidences' file names; PelaporanSubmitCallback closes the screen. */
    public static void submitLaporan(PelaporanCreate pelaporanCreate) {
        DateFormatter.showProgressDialog(pelaporanCreate, "Kirim laporan...");
        ClsPelaporan body = new ClsPelaporan();
        body.setPelapor_nrp(pelaporanCreate.pelaporNrpInput.getText().toString());
        body.setPelapor_nama(pelaporanCreate.pelaporNamaInput.getText().toString());
        body.setPelapor_dept(pelaporanCreate.pelaporDeptCode);
        body.setPelapor_dept_desc(pelaporanCreate.pelaporDeptDesc);
        body.setTerlapor_nrp(pelaporanCreate.terlaporNrpInput.getText().toString());
        body.setTerlapor_nama(pelaporanCreate.terlaporNamaInput.getText().toString());
        body.setTerlapor_distrik(pelaporanCreate.terlaporDistrikCode);
        body.setPelanggaran_code(pelaporanCreate.pelanggaranCode);
        body.setPelanggaran_desc(pelaporanCreate.pelanggaranDesc);
        body.setLaporan_detail(pelaporanCreate.detailInput.getText().toString());
        List<String> evidences = new ArrayList<>();
        for (String path : pelaporanCreate.photoPaths) evidences.add(new File(path).getName());
        body.setEvidences(evidences);
        DateFormatter.getInstance().submitPelaporan(pelaporanCreate.securePreferences.getString("token"), body)
                .enqueue(new PelaporanSubmitCallback(pelaporanCreate));
    }

    /** Action 2: the report read-only, its evidences by address and its status history. */
    public void showReport() {
        for (View view : new View[]{pelaporDeptSpinner, terlaporDistrikSpinner, pelanggaranSpinner, pelaporDeptProgress,
                terlaporDistrikProgress, pelanggaranProgress, addEvidenceButton, submitButton}) {
            view.setVisibility(View.GONE);
        }
        for (EditText input : new EditText[]{pelaporNrpInput, pelaporNamaInput, pelaporDeptInput, terlaporNrpInput,
                terlaporNamaInput, terlaporDistrikInput, pelanggaranInput, detailInput}) {
            input.setEnabled(false);
        }
        registerText.setVisibility(View.VISIBLE);
        registerText.setText(ApiContainer.nullToBlank(data.getLaporan_nomer_register()) + " - " + ApiContainer.nullToBlank(data.getStatus_desc()));
        pelaporNrpInput.setText(ApiContainer.nullToBlank(data.getPelapor_nrp()));
        pelaporNamaInput.setText(ApiContainer.nullToBlank(data.getPelapor_nama()));
        pelaporDeptInput.setText(ApiContainer.nullToBlank(data.getPelapor_dept_desc()));
        terlaporNrpInput.setText(ApiContainer.nullToBlank(data.getTerlapor_nrp()));
        terlaporNamaInput.setText(ApiContainer.nullToBlank(data.getTerlapor_nama()));
        terlaporDistrikInput.setText(ApiContainer.nullToBlank(data.getTerlapor_distrik()));
        pelanggaranInput.setText(ApiContainer.nullToBlank(data.getPelanggaran_desc()));
        detailInput.setText(ApiContainer.nullToBlank(data.getLaporan_detail()));
        if (data.getEvidences() != null) photoPaths.addAll(data.getEvidences());
        evidenceAdapter = new EvidenceAdapter(this, photoPaths, 2);
        evidenceList.setAdapter(evidenceAdapter);
        updateEvidenceVisibility();
        tryAgainButton.setOnClickListener(v -> loadHistory());
        loadHistory();
    }

    public void loadHistory() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        DateFormatter.getInstance().getHistoryPelaporan(securePreferences.getString("token"), data.getPid_laporan())
                .enqueue(new Callback<ClsHistory.GetHistory>() {
                    @Override
                    public void onResponse(Call<ClsHistory.GetHistory> call, Response<ClsHistory.GetHistory> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        } else if (!response.body().isStatus()) {
                            new AlertHelper(PelaporanCreate.this, response.body().getRemarks(), "merah");
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyList.setAdapter(new HistoryAdapter(PelaporanCreate.this, response.body().getData_history()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsHistory.GetHistory> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
