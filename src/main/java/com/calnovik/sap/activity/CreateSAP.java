package com.calnovik.sap.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.api.ServiceSAP;
import com.orm.SugarRecord;
import com.orm.query.Select;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import app.caroline.listener.TextSelectListener;
import app.sap.callback.CameraPermissionClickListener;
import app.sap.callback.CreateSAPBawahanCallback;
import app.sap.callback.CreateSAPImageDeleteCallback;
import app.sap.callback.CreateSAPImageUploadCallback;
import app.sap.callback.CreateSapAktifitasCallback;
import app.sap.callback.CreateSapEmployeeCallback;
import app.sap.callback.CreateSapPicCallback;
import app.sap.callback.CreateSapSpinnerListener;
import app.sap.callback.CreateSapSubLokasiCallback;
import app.sap.callback.DismissClickListener;
import app.sap.callback.StoragePermissionClickListener;
import app.sap.callback.SubLocationCallback;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A new SAP ticket (a finding of the kind SAPMobile's option sheet hands over in the extra "jenis", e.g. "Tindakan
 * Tidak Aman"): the activity (SAP/GetJenisAktifitas, CreateSapAktifitasCallback; "ZORD" needs no location,
 * CreateSapSpinnerListener), the hazard code, the PIC department and the location from the phone's SAP tables
 * (CollectingData keeps them), the sub-location (typed with the server's suggestions, CreateSapSubLokasiCallback, or
 * picked from its list, SubLocationCallback), the description, the person whose unsafe act it is (checked with
 * SAP/CheckEmployee, CreateSapPicCallback; one not registered asks for a PIC NRP instead, picked among the caller's
 * subordinates, CreateSAPBawahanCallback), and the photos before and after (camera or gallery through the attachment
 * dialog; each photo is kept in tbl_sap_image and uploaded at once, CreateSAPImageUploadCallback). Saving keeps the
 * ticket on the phone (tbl_sap, SUBMIT 0) for SyncSAP's upload.
 */
public class CreateSAP extends AppCompatActivity {

    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 101;

    public SecurePreferences securePreferences;
    /** The dialog of the list and check calls. */
    public MessageDialogHelper loadingDialog;
    /** The dialog of the photo upload and the PIC list. */
    public MessageDialogHelper progressDialog;

    public TextView tvJenis, tvBeforeStatus, tvAfterStatus;
    public Spinner aktifitasSpinner, kodeBahayaSpinner, picDeptSpinner, lokasiInput;
    public AutoCompleteTextView subLokasiInput;
    /** The sub-location field as the picker fills it (the same field as subLokasiInput). */
    public EditText subLocationInput;
    public EditText etDeskripsi, etPelaku, etPic;
    public View picNrpLayout;
    public LinearLayout beforeList, afterList;
    public Button btnSubLokasi, btnPic, btnPelaku, btnBefore, btnAfter, btnSave;

    public final List<String> subLokasiItems = new ArrayList<>();
    public ArrayAdapter<String> subLokasiAdapter;
    public final List<tbl_sap_image> beforeImages = new ArrayList<>();
    public final List<tbl_sap_image> afterImages = new ArrayList<>();

    public String jenis, ticketId;
    /** The kind of photo being taken or picked ("before" / "after"). */
    public String selectedFileKind;
    /** Where the camera writes the photo being taken. */
    public String capturedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_create);

        securePreferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        progressDialog = new MessageDialogHelper(this);
        jenis = getIntent().getStringExtra("jenis");
        ticketId = savedInstanceState == null ? newTicketId() : savedInstanceState.getString("ticketId", newTicketId());
        if (savedInstanceState != null) {
            capturedPath = savedInstanceState.getString("capturedPath");
            selectedFileKind = savedInstanceState.getString("selectedFileKind");
        }

        tvJenis = findViewById(R.id.tv_sap_create_jenis);
        aktifitasSpinner = findViewById(R.id.spn_sap_create_aktifitas);
        kodeBahayaSpinner = findViewById(R.id.spn_sap_create_kode_bahaya);
        picDeptSpinner = findViewById(R.id.spn_sap_create_pic_dept);
        lokasiInput = findViewById(R.id.spn_sap_create_lokasi);
        subLokasiInput = findViewById(R.id.et_sap_create_sub_lokasi);
        subLocationInput = subLokasiInput;
        btnSubLokasi = findViewById(R.id.btn_sap_create_sub_lokasi);
        etDeskripsi = findViewById(R.id.et_sap_create_deskripsi);
        etPelaku = findViewById(R.id.et_sap_create_pelaku);
        picNrpLayout = findViewById(R.id.lnr_sap_create_pic_nrp);
        etPic = findViewById(R.id.et_sap_create_pic);
        btnPic = findViewById(R.id.btn_sap_create_pic);
        btnPelaku = findViewById(R.id.btn_sap_create_pelaku);
        btnBefore = findViewById(R.id.btn_sap_create_before);
        btnAfter = findViewById(R.id.btn_sap_create_after);
        tvBeforeStatus = findViewById(R.id.tv_sap_create_before);
        tvAfterStatus = findViewById(R.id.tv_sap_create_after);
        beforeList = findViewById(R.id.lnr_sap_create_before);
        afterList = findViewById(R.id.lnr_sap_create_after);
        btnSave = findViewById(R.id.btn_sap_create_save);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Buat Tiket SAP");
        }
        tvJenis.setText(jenis);

        List<String> codes = new ArrayList<>();
        for (tbl_sap_kode_bahaya code : SugarRecord.listAll(tbl_sap_kode_bahaya.class)) {
            codes.add(code.getKODE_BAHAYA() + " - " + code.getTIPE_BAHAYA());
        }
        kodeBahayaSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, codes));
        List<String> depts = new ArrayList<>();
        for (tbl_sap_pic_dep dept : SugarRecord.listAll(tbl_sap_pic_dep.class)) {
            depts.add(dept.getDEPT_CODE() + " - " + dept.getDEPT_DESC());
        }
        picDeptSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, depts));
        List<String> locations = new ArrayList<>();
        for (tbl_sap_lokasi lokasi : SugarRecord.listAll(tbl_sap_lokasi.class)) {
            locations.add(lokasi.getDESKRIPSI());
        }
        lokasiInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, locations));

        subLokasiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, subLokasiItems);
        subLokasiInput.setAdapter(subLokasiAdapter);
        subLokasiInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && selectedLokasi() != null) loadSubLokasiSuggestions();
        });
        btnSubLokasi.setOnClickListener(v -> loadSubLokasiList());
        aktifitasSpinner.setOnItemSelectedListener(new CreateSapSpinnerListener(this));
        btnPic.setOnClickListener(v -> loadBawahan());
        btnPelaku.setOnClickListener(v -> searchPelaku());
        btnBefore.setOnClickListener(v -> showAttachmentDialog("before"));
        btnAfter.setOnClickListener(v -> showAttachmentDialog("after"));
        btnSave.setOnClickListener(v -> save());

        refreshBeforeImages();
        refreshAfterImages();
        loadAktifitas();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ticketId", ticketId);
        outState.putString("capturedPath", capturedPath);
        outState.putString("selectedFileKind", selectedFileKind);
    }

    /** District, year-month and time, as the SAP tickets' ids are made: e.g. JIEPSAP2612141530123. */
    public String newTicketId() {
        String district = district();
        return (district == null ? "" : district) + "SAP" + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.ROOT).format(new Date());
    }

    /** The district of the ticket: the user's. */
    public String district() {
        return securePreferences.getString("district");
    }

    public String selectedLokasi() {
        return lokasiInput.isEnabled() && lokasiInput.getSelectedItem() != null ? lokasiInput.getSelectedItem().toString() : null;
    }

    public void loadAktifitas() {
        loadingDialog.show("Mohon tunggu", "Mengambil data aktifitas...");
        ServiceSAP.getClientSAP().GetJenisAktifitas(securePreferences.getString("token"))
                .enqueue(new CreateSapAktifitasCallback(this));
    }

    public Map<String, Object> subLokasiQuery() {
        Map<String, Object> param = new HashMap<>();
        param.put("lokasi", selectedLokasi());
        param.put("distrik", district());
        param.put("keyword", subLokasiInput.getText().toString().trim());
        return param;
    }

    /** The sub-locations of the location as suggestions for the typed text. */
    public void loadSubLokasiSuggestions() {
        ServiceSAP.getClientSAP().GetDataSubLokasi(securePreferences.getString("token"), subLokasiQuery())
                .enqueue(new CreateSapSubLokasiCallback(this));
    }

    /** The sub-locations of the location in a picker (or manual entry when it has none). */
    public void loadSubLokasiList() {
        if (selectedLokasi() == null) {
            ApiContainer.showTitledDialog(this, "Info", "Silahkan pilih lokasi terlebih dahulu !");
            return;
        }
        loadingDialog.show("Mohon tunggu", "Mengambil data sub lokasi...");
        ServiceSAP.getClientSAP().GetSubLokasi(securePreferences.getString("token"), subLokasiQuery())
                .enqueue(new SubLocationCallback(this));
    }

    /** The caller's subordinates, one of whom becomes the PIC. */
    public void loadBawahan() {
        progressDialog.show("Mohon tunggu", "Mengambil data bawahan...");
        ServiceSAP.getClientSAP().GetInfoBawahan(securePreferences.getString("token"), securePreferences.getString("nrp"))
                .enqueue(new CreateSAPBawahanCallback(this));
    }

    /** The unsafe act's person picked among the transaction district's employees found by NRP or name; the pick's NRP fills the field. */
    public void searchPelaku() {
        ListDialog dialog = new ListDialog(this);
        dialog.selectListener = (picker, item) -> {
            picker.popupWindow.dismiss();
            etPelaku.setText(item.getValue().split(" - ")[0]);
        };
        dialog.searchListener = new EmployeeSearch();
        dialog.autoFocusSearch = true;
        dialog.show("Cari Pelaku", R.drawable.ic_person_outline);
    }

    /** The person picker's search (SAP/GetEmployeeDistrik); CreateSapEmployeeCallback lists what it finds. */
    public class EmployeeSearch implements TextSelectListener {
        /** The form the picker belongs to. */
        public final CreateSAP activity = CreateSAP.this;

        @Override
        public void onTextSelected(ListDialog dialog, String text) {
            ServiceSAP.getClientSAP().GetEmployeeDistrikSAP(securePreferences.getString("token"), text, securePreferences.getString("sap_district_trans"))
                    .enqueue(new CreateSapEmployeeCallback(this, dialog));
        }
    }

    /** Camera, gallery or cancel for a photo of that kind. */
    public void showAttachmentDialog(String kind) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sap_attachment);
        dialog.findViewById(R.id.btn_sap_attachment_camera).setOnClickListener(new CameraPermissionClickListener(this, kind, dialog));
        dialog.findViewById(R.id.btn_sap_attachment_gallery).setOnClickListener(new StoragePermissionClickListener(this, kind, dialog));
        dialog.findViewById(R.id.btn_sap_attachment_cancel).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    /** Starts the camera for a photo of that kind, written to a new file of the app's pictures. */
    public static void openCamera(CreateSAP activity, String fileKind) {
        activity.selectedFileKind = fileKind;
        try {
            File file = activity.newImageFile();
            activity.capturedPath = file.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException | IllegalArgumentException e) {
            ApiContainer.showTitledDialog(activity, "Info", "File foto tidak dapat dibuat !");
        }
    }

    public File newImageFile() throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) dir = getFilesDir();
        return File.createTempFile("SAP_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + "_", ".jpg", dir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA && capturedPath != null && new File(capturedPath).length() > 0) {
            addImage(capturedPath);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                File file = newImageFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (in != null && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                addImage(file.getAbsolutePath());
            } catch (IOException e) {
                ApiContainer.showTitledDialog(this, "Info", "Foto tidak dapat dibaca !");
            }
        }
    }

    /** Keeps the photo with the ticket and uploads it at once; it counts as uploaded when the file service takes it. */
    public void addImage(String path) {
        String kind = selectedFileKind == null ? "before" : selectedFileKind;
        tbl_sap_image image = new tbl_sap_image();
        image.ID_TICKET = ticketId;
        image.KATEGORI = kind;
        image.PATH_IMAGE = path;
        image.PID = ticketId + "-" + new File(path).getName();
        image.CREATED_BY = securePreferences.getString("nrp");
        image.CREATED_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        image.SUBMIT = 0;
        image.UPLOADED = 0;
        image.save();
        if (kind.equals("before")) refreshBeforeImages(); else refreshAfterImages();

        File file = new File(path);
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(securePreferences.getString("token")));
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        progressDialog.show("Mohon tunggu", "Uploading image...");
        ApiContainer.createFileService().PostImageSAPNew(token, parts).enqueue(new CreateSAPImageUploadCallback(this, kind, image.PID));
    }

    private void refresh(String kind, List<tbl_sap_image> list, LinearLayout view, TextView status) {
        list.clear();
        list.addAll(Select.from(tbl_sap_image.class).where("IDTICKET = ? AND KATEGORI = ?", new String[]{ticketId, kind}).list());
        view.removeAllViews();
        int uploaded = 0;
        for (tbl_sap_image image : list) {
            TextView row = new TextView(this);
            row.setText(new File(String.valueOf(image.PATH_IMAGE)).getName() + (image.UPLOADED == 1 ? " - Terupload" : " - Belum terupload"));
            row.setOnLongClickListener(v -> {
                confirmDeleteImage(image, kind);
                return true;
            });
            view.addView(row);
            if (image.UPLOADED == 1) uploaded++;
        }
        status.setText("Foto : " + list.size() + " (" + uploaded + " terupload)");
    }

    /** A photo's long press: once confirmed, it is deleted from the file service, then from the phone (CreateSAPImageDeleteCallback). */
    public void confirmDeleteImage(tbl_sap_image image, String kind) {
        ApiContainer.showConfirmDialog(this, "Konfirmasi", "Hapus foto ini?", "YA", "TIDAK", dialog -> {
            dialog.dismissWithAnimation();
            progressDialog.show("Mohon tunggu", "Menghapus foto...");
            ServiceSAP.getClientSAP().DeleteFileNew(securePreferences.getString("token"), new File(String.valueOf(image.PATH_IMAGE)).getName())
                    .enqueue(new CreateSAPImageDeleteCallback(this, image.PID, kind.equals("before") ? "Before" : "After"));
        });
    }

    public void refreshBeforeImages() {
        refresh("before", beforeImages, beforeList, tvBeforeStatus);
    }

    public void refreshAfterImages() {
        refresh("after", afterImages, afterList, tvAfterStatus);
    }

    /**
     * The form's checks, then the person of the unsafe act (when given and no PIC NRP is asked for) is checked by
     * the server before the ticket is kept.
     */
    public void save() {
        String message = null;
        if (aktifitasSpinner.getSelectedItem() == null) message = "Jenis aktifitas belum dipilih !";
        else if (kodeBahayaSpinner.getSelectedItem() == null) message = "Kode bahaya belum dipilih !";
        else if (picDeptSpinner.getSelectedItem() == null) message = "PIC departemen belum dipilih !";
        else if (lokasiInput.isEnabled() && lokasiInput.getSelectedItem() == null) message = "Lokasi belum dipilih !";
        else if (etDeskripsi.getText().toString().trim().isEmpty()) message = "Deskripsi temuan belum diisi !";
        else if (beforeImages.isEmpty()) message = "Foto before belum diambil !";
        else if (picNrpLayout.getVisibility() == View.VISIBLE && etPic.getText().toString().trim().isEmpty()) message = "PIC NRP belum diisi !";
        if (message != null) {
            ApiContainer.showTitledDialog(this, "Info", message);
            return;
        }
        String pelaku = etPelaku.getText().toString().trim();
        if (!pelaku.isEmpty() && picNrpLayout.getVisibility() != View.VISIBLE) {
            checkPelaku(pelaku);
        } else {
            keepTicket();
        }
    }

    /** The server checks that the person of the unsafe act is registered (SAP/CheckEmployee). */
    public void checkPelaku(String pelaku) {
        loadingDialog.show("Mohon tunggu", "Cek pelaku...");
        ServiceSAP.getClientSAP().CheckEmployee(securePreferences.getString("token"), pelaku)
                .enqueue(new CreateSapPicCallback(this));
    }

    /** The person of the unsafe act is registered: the ticket is kept. */
    public static void onPicVerified(CreateSAP activity) {
        activity.keepTicket();
    }

    /** Keeps the ticket on the phone for SyncSAP's upload, then closes. */
    public void keepTicket() {
        Date now = new Date();
        tbl_sap ticket = new tbl_sap();
        ticket.ID_TICKET = ticketId;
        ticket.DSTRCT_CODE = district();
        ticket.BULAN = new SimpleDateFormat("MM", Locale.ROOT).format(now);
        ticket.TAHUN = new SimpleDateFormat("yyyy", Locale.ROOT).format(now);
        ticket.STATUS = "OPEN";
        ticket.TEMUAN_JENIS = jenis;
        ticket.JENIS_AKTIFITAS = aktifitasSpinner.getSelectedItem().toString();
        ticket.TEMUAN_KODE_BAHAYA = kodeBahayaSpinner.getSelectedItem().toString();
        ticket.TEMUAN_PIC_DEPT = picDeptSpinner.getSelectedItem().toString().split(" - ")[0];
        ticket.TEMUAN_LOKASI_ID = selectedLokasi();
        ticket.TEMUAN_KETERANGAN_LOKASI = subLokasiInput.getText().toString().trim();
        ticket.TEMUAN_DESKRIPSI = etDeskripsi.getText().toString().trim();
        ticket.TEMUAN_PELAKU_NRP = etPelaku.getText().toString().trim();
        String pic = etPic.getText().toString().trim();
        ticket.PIC_NRP = pic.isEmpty() ? null : pic.split(" - ")[0];
        ticket.TEMUAN_TANGGAL = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now);
        ticket.TEMUAN_JAM = new SimpleDateFormat("HH:mm", Locale.ROOT).format(now);
        ticket.CREATED_BY = securePreferences.getString("nrp");
        ticket.CREATED_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now);
        ticket.SUBMIT = 0;
        ticket.save();
        ApiContainer.showSuccessWithCallback(this, "Tiket " + ticketId + " tersimpan. Upload tiket melalui menu Pending Upload.",
                dialog -> {
                    dialog.dismissWithAnimation();
                    finish();
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
