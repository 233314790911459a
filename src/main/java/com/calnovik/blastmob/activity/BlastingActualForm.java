package com.calnovik.blastmob.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsSubmitBlasting;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_cancel_reason;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.blasting.BlastingActualDualSelectListener;
import app.blasting.BlastingActualItemSpinnerListener;
import app.blasting.BlastingActualPairSelectListener;
import app.blasting.BlastingActualPhotoTarget;
import app.blasting.BlastingActualSecondPhotoTarget;
import app.blasting.BlastingActualSpinnerListener;
import app.blasting.BlastingActualVariableCostListener;
import app.blasting.BlastingActualVendorSelectListener;
import app.blasting.BlastingDetailDeleteListener;
import app.blasting.ui.BlastingDetailAdapter;
import app.blasting.ui.CancelReasonAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The actual of one blasting plan (opened from BlastingActual's list with header_pid, distrik, action 2): the
 * firing and clearance times, the actual area and volume, the explosives used (details), the blast photo and
 * the drill-pattern photo, or the plan's cancellation with its reason. Saved as a local draft, or the photos
 * uploaded and the actual submitted (SubmitBlastingActual).
 */
public class BlastingActualForm extends AppCompatActivity {

    public static BlastingActualForm instance;

    public static final int REQUEST_PHOTO = 1, REQUEST_PHOTO_DP = 2;
    public static final String PHOTO_DIR = "/1Corp/Blasting/Actual";

    public SecurePreferences preferences;
    public String headerPid, district;
    public int action;
    public tbl_blasting_header header = new tbl_blasting_header();
    public tbl_blasting_data_emp dataEmp = new tbl_blasting_data_emp();

    public EditText locationIdEdit, districtEdit, dateEdit, iupEdit, pitEdit;
    public EditText nrpBlasterEdit, namaBlasterEdit, nrpGlEdit, namaGlEdit;
    public EditText jamFiringEdit, jamClearBlockerEdit, jamClearBlastEdit, jamReleaseEdit;
    public EditText actualLuasAreaEdit, actualVolumeEdit, cancelRemarksEdit;
    public EditText variableCostEdit, unitEdit, qtyEdit;
    public Spinner iupSpinner, pitSpinner, blasterSpinner, glSpinner, vendorSpinner, itemSpinner;
    public CheckBox cancelCheck;
    public LinearLayout actualLayout, cancelLayout, noDataLayout, buttonLayout, addItemLayout;
    public RecyclerView itemRecycler, reasonRecycler;
    public Button addButton, saveDraftButton, submitButton;
    public ImageView photoImage, photoDpImage;
    public ShimmerFrameLayout shimmerFoto, shimmerFotoDp;

    public List<String> iupCodes = new ArrayList<>(), iupNames = new ArrayList<>();
    public List<String> pitCodes = new ArrayList<>(), pitNames = new ArrayList<>();
    public List<String> blasterNrps = new ArrayList<>(), blasterNames = new ArrayList<>();
    public List<String> glNrps = new ArrayList<>(), glNames = new ArrayList<>();
    public List<String> vendorCodes = new ArrayList<>(), vendorNames = new ArrayList<>();
    // the item spinner's parallel lists: item pid, item, variable cost pid, variable cost, unit, cost
    public List<Integer> intList = new ArrayList<>(), intList2 = new ArrayList<>();
    public List<String> stringList = new ArrayList<>(), stringList2 = new ArrayList<>(), stringList3 = new ArrayList<>();
    public List<Double> doubleList = new ArrayList<>();

    public String iupCode = "", iupName, mppitKode, mppitKeterangan;
    public String blasterNrp, blasterName, glNrp, glName;
    public String vendorCode = "", vendorName;
    public int itemPid, variableCostPid;
    public String itemDesc, variableCostDesc, itemUnit;
    public double itemCost;

    public List<tbl_blasting_detail> blastDetails = new ArrayList<>();
    public List<tbl_blasting_detail> deletedDetails = new ArrayList<>();
    public BlastingDetailAdapter itemAdapter;
    public List<tbl_blasting_cancel_reason> reasons = new ArrayList<>();
    public CancelReasonAdapter reasonAdapter;
    public String cancelReason = "";

    public String photoFileName, photoFilePath, photoDpFileName, photoDpFilePath;
    public String cameraPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blasting_actual_form);
        instance = this;
        preferences = new SecurePreferences(this);
        headerPid = getIntent().getStringExtra("header_pid");
        district = getIntent().getStringExtra("distrik");
        action = getIntent().getIntExtra("action", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        locationIdEdit = findViewById(R.id.edt_location_id);
        districtEdit = findViewById(R.id.edt_distrik);
        dateEdit = findViewById(R.id.edt_tgl);
        iupEdit = findViewById(R.id.edt_iup);
        pitEdit = findViewById(R.id.edt_pit);
        nrpBlasterEdit = findViewById(R.id.edt_nrp_blaster);
        namaBlasterEdit = findViewById(R.id.edt_nama_blaster);
        nrpGlEdit = findViewById(R.id.edt_nrp_gl);
        namaGlEdit = findViewById(R.id.edt_nama_gl);
        jamFiringEdit = findViewById(R.id.edt_jam_firing);
        jamClearBlockerEdit = findViewById(R.id.edt_jam_clear_blocker);
        jamClearBlastEdit = findViewById(R.id.edt_jam_clear_blast);
        jamReleaseEdit = findViewById(R.id.edt_jam_release);
        actualLuasAreaEdit = findViewById(R.id.edt_actual_luas_area);
        actualVolumeEdit = findViewById(R.id.edt_actual_volume);
        cancelRemarksEdit = findViewById(R.id.edt_cancel_remarks);
        variableCostEdit = findViewById(R.id.edt_variable_cost);
        unitEdit = findViewById(R.id.edt_unit);
        qtyEdit = findViewById(R.id.edt_qty);
        iupSpinner = findViewById(R.id.spn_iup);
        pitSpinner = findViewById(R.id.spn_pit);
        blasterSpinner = findViewById(R.id.spn_blaster);
        glSpinner = findViewById(R.id.spn_gl);
        vendorSpinner = findViewById(R.id.spn_vendor);
        itemSpinner = findViewById(R.id.spn_item);
        cancelCheck = findViewById(R.id.cb_cancel);
        actualLayout = findViewById(R.id.lnr_actual);
        cancelLayout = findViewById(R.id.lnr_cancel);
        noDataLayout = findViewById(R.id.no_data_item);
        buttonLayout = findViewById(R.id.lnr_button);
        addItemLayout = findViewById(R.id.lnr_tambah_item);
        itemRecycler = findViewById(R.id.rv_item);
        reasonRecycler = findViewById(R.id.rv_reason);
        addButton = findViewById(R.id.btn_add);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);
        photoImage = findViewById(R.id.img_photo);
        photoDpImage = findViewById(R.id.img_photo_dp);
        shimmerFoto = findViewById(R.id.shmrf_foto);
        shimmerFotoDp = findViewById(R.id.shmrf_foto_dp);

        itemRecycler.setLayoutManager(new LinearLayoutManager(this));
        reasonRecycler.setLayoutManager(new LinearLayoutManager(this));

        dataEmp = SugarRecord.listAll(tbl_blasting_data_emp.class).size() > 0
                ? SugarRecord.listAll(tbl_blasting_data_emp.class).get(0) : new tbl_blasting_data_emp();
        List<tbl_blasting_header> found = SugarRecord.findWithQuery(tbl_blasting_header.class,
                "select * from tblblastingheader where bheaderpid = ?", String.valueOf(headerPid));
        if (found.size() > 0) header = found.get(0);
        boolean editable = header.getIseditable() == 1;

        locationIdEdit.setText(header.getLocation_id());
        districtEdit.setText(TextUtils.isEmpty(header.getDstrct_code()) ? district : header.getDstrct_code());
        dateEdit.setText(TextUtils.isEmpty(header.getTrans_date()) ? "" : DateFormatter.reformat("yyyyMMdd", "yyyy-MM-dd", header.getTrans_date()));
        iupCode = TextUtils.isEmpty(header.getIup_code()) ? "" : header.getIup_code();
        iupName = header.getIup_name();
        iupEdit.setText(iupName);
        mppitKode = header.getMppitkode();
        mppitKeterangan = header.getMppitketerangan();
        pitEdit.setText(mppitKeterangan);
        blasterNrp = header.getBlaster_nrp();
        blasterName = header.getBlaster_name();
        nrpBlasterEdit.setText(blasterNrp);
        namaBlasterEdit.setText(blasterName);
        glNrp = header.getGl_nrp();
        glName = header.getGl_name();
        nrpGlEdit.setText(glNrp);
        namaGlEdit.setText(glName);
        jamFiringEdit.setText(header.getJam_firing());
        jamClearBlockerEdit.setText(header.getJam_clear_blocker());
        jamClearBlastEdit.setText(header.getJam_clear_blast());
        jamReleaseEdit.setText(header.getJam_release());
        if (header.getActual_luas_area() > 0) actualLuasAreaEdit.setText(String.valueOf(header.getActual_luas_area()));
        if (header.getActual_volume() > 0) actualVolumeEdit.setText(String.valueOf(header.getActual_volume()));
        cancelRemarksEdit.setText(header.getCancel_remarks());
        cancelReason = TextUtils.isEmpty(header.getCancel_reason()) ? "" : header.getCancel_reason();
        cancelCheck.setChecked(header.getIs_cancelled() == 1);
        cancelCheck.setEnabled(editable);
        showCancelled(cancelCheck.isChecked());
        cancelCheck.setOnCheckedChangeListener((button, checked) -> showCancelled(checked));

        for (tbl_blasting_cancel_reason reason : SugarRecord.listAll(tbl_blasting_cancel_reason.class)) {
            reason.setIs_chekbox(reason.getCancel_reason() != null && reason.getCancel_reason().equals(cancelReason) ? 1 : 0);
            reasons.add(reason);
        }
        reasonAdapter = new CancelReasonAdapter(this, reasons, editable);
        reasonRecycler.setAdapter(reasonAdapter);

        blastDetails = SugarRecord.findWithQuery(tbl_blasting_detail.class,
                "select * from tblblastingdetail where bheaderpid = ? and ( flagtrans <> 'D' or flagtrans isnull )", String.valueOf(headerPid));
        itemAdapter = new BlastingDetailAdapter(this, blastDetails, 2);
        itemRecycler.setAdapter(itemAdapter);
        updateItemVisibility(blastDetails.size());

        photoFileName = fileName(header.getPhotourl());
        photoDpFileName = fileName(header.getPhotourldrill());
        showPhoto(header.getPhotourl(), photoFileName, photoImage, true);
        showPhoto(header.getPhotourldrill(), photoDpFileName, photoDpImage, false);

        if (editable) {
            setupSpinners();
        } else {
            for (View v : new View[]{iupSpinner, pitSpinner, blasterSpinner, glSpinner}) v.setVisibility(View.GONE);
        }
        for (EditText e : new EditText[]{jamFiringEdit, jamClearBlockerEdit, jamClearBlastEdit, jamReleaseEdit,
                actualLuasAreaEdit, actualVolumeEdit, cancelRemarksEdit}) e.setEnabled(editable);
        addItemLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        buttonLayout.setVisibility(editable ? View.VISIBLE : View.GONE);

        addButton.setOnClickListener(v -> addItem());
        photoImage.setOnClickListener(v -> { if (editable) openCamera(REQUEST_PHOTO); });
        photoDpImage.setOnClickListener(v -> { if (editable) openCamera(REQUEST_PHOTO_DP); });
        saveDraftButton.setOnClickListener(v -> confirm(0));
        submitButton.setOnClickListener(v -> confirm(1));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public void showCancelled(boolean cancelled) {
        cancelLayout.setVisibility(cancelled ? View.VISIBLE : View.GONE);
        actualLayout.setVisibility(cancelled ? View.GONE : View.VISIBLE);
    }

    public static String fileName(String url) {
        return TextUtils.isEmpty(url) ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    /** A photo kept on the device is shown from its file; one only on the server is fetched and kept by its target. */
    public void showPhoto(String url, String name, ImageView view, boolean first) {
        if (TextUtils.isEmpty(name)) return;
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + PHOTO_DIR, name);
        if (local.exists()) {
            if (first) photoFilePath = local.getAbsolutePath(); else photoDpFilePath = local.getAbsolutePath();
            Picasso.with(this).load(local).into(view);
        } else if (url.startsWith("http")) {
            Object target = first ? new BlastingActualPhotoTarget(this) : new BlastingActualSecondPhotoTarget(this);
            view.setTag(target);
            Picasso.with(this).load(url).into((com.squareup.picasso.Target) target);
        }
    }

    public void setupSpinners() {
        iupCodes = new ArrayList<>();
        iupNames = new ArrayList<>();
        for (tbl_blasting_iup iup : SugarRecord.listAll(tbl_blasting_iup.class)) {
            iupCodes.add(iup.getIup_code());
            iupNames.add(iup.getIup_name());
        }
        iupSpinner.setAdapter(spinnerAdapter(iupNames));
        if (iupNames.indexOf(iupName) >= 0) iupSpinner.setSelection(iupNames.indexOf(iupName));
        iupSpinner.setOnItemSelectedListener(new BlastingActualSpinnerListener(this));

        pitCodes = new ArrayList<>();
        pitNames = new ArrayList<>();
        for (tbl_blasting_location_pit pit : SugarRecord.listAll(tbl_blasting_location_pit.class)) {
            pitCodes.add(pit.getMPPITKODE());
            pitNames.add(pit.getMPPITKETERANGAN());
        }
        pitSpinner.setAdapter(spinnerAdapter(pitNames));
        if (pitNames.indexOf(mppitKeterangan) >= 0) pitSpinner.setSelection(pitNames.indexOf(mppitKeterangan));
        pitSpinner.setOnItemSelectedListener(new BlastingActualVendorSelectListener(this));

        // As on the explosive form: a GL picks the blaster, anyone else picks the GL.
        List<String> labels = new ArrayList<>();
        if ("GL".equals(dataEmp.getPosition())) {
            for (tbl_blasting_blaster b : SugarRecord.listAll(tbl_blasting_blaster.class)) {
                blasterNrps.add(b.getNRP());
                blasterNames.add(b.getNAME());
                labels.add(b.getNRP() + " - " + b.getNAME());
            }
            blasterSpinner.setAdapter(spinnerAdapter(labels));
            if (labels.indexOf(blasterNrp + " - " + blasterName) >= 0) blasterSpinner.setSelection(labels.indexOf(blasterNrp + " - " + blasterName));
            blasterSpinner.setOnItemSelectedListener(new BlastingActualPairSelectListener(this));
            glSpinner.setVisibility(View.GONE);
        } else {
            for (tbl_blasting_gl g : SugarRecord.listAll(tbl_blasting_gl.class)) {
                glNrps.add(g.getNRP());
                glNames.add(g.getNAME());
                labels.add(g.getNRP() + " - " + g.getNAME());
            }
            glSpinner.setAdapter(spinnerAdapter(labels));
            if (labels.indexOf(glNrp + " - " + glName) >= 0) glSpinner.setSelection(labels.indexOf(glNrp + " - " + glName));
            glSpinner.setOnItemSelectedListener(new BlastingActualDualSelectListener(this));
            blasterSpinner.setVisibility(View.GONE);
        }
        loadVendors(this);
    }

    public ArrayAdapter<String> spinnerAdapter(List<String> entries) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, entries);
        adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        return adapter;
    }

    /** The vendors of the form's IUP items; position 0 is the placeholder. */
    public static void loadVendors(BlastingActualForm form) {
        form.vendorCodes = new ArrayList<>();
        form.vendorNames = new ArrayList<>();
        form.vendorCodes.add("0");
        form.vendorNames.add("--Pilih Vendor--");
        for (tbl_blasting_item item : SugarRecord.findWithQuery(tbl_blasting_item.class,
                "select * from tblblastingitem where iupcode = ? group by vendorcode", form.iupCode)) {
            form.vendorCodes.add(item.getVendor_code());
            form.vendorNames.add(item.getVendor_name());
        }
        form.vendorSpinner.setAdapter(form.spinnerAdapter(form.vendorNames));
        form.vendorSpinner.setOnItemSelectedListener(new BlastingActualItemSpinnerListener(form));
    }

    /** The items of the IUP and vendor; index 0 of each parallel list is the placeholder. */
    public void loadItemSpinner(String location, String vendor) {
        intList = new ArrayList<>();
        stringList = new ArrayList<>();
        intList2 = new ArrayList<>();
        stringList2 = new ArrayList<>();
        stringList3 = new ArrayList<>();
        doubleList = new ArrayList<>();
        intList.add(0);
        stringList.add("--Pilih Item--");
        intList2.add(0);
        stringList2.add("");
        stringList3.add("");
        doubleList.add(0.0d);
        for (tbl_blasting_item item : SugarRecord.findWithQuery(tbl_blasting_item.class,
                "select * from tblblastingitem where iupcode = ? and vendorcode = ?", location, vendor)) {
            intList.add(item.getItem_pid());
            stringList.add(item.getItem_desc());
            intList2.add(item.getVariable_cost_pid());
            stringList2.add(item.getVariable_cost_desc());
            stringList3.add(item.getItem_unit());
            doubleList.add(item.getItem_cost());
        }
        itemSpinner.setAdapter(spinnerAdapter(stringList));
        itemSpinner.setOnItemSelectedListener(new BlastingActualVariableCostListener(this));
    }

    public void addItem() {
        if (vendorSpinner.getSelectedItemPosition() <= 0) {
            new SnackbarHelper(this, "Please select vendor", "merah");
        } else if (itemSpinner.getSelectedItemPosition() <= 0) {
            new SnackbarHelper(this, "Please select Item", "merah");
        } else if (TextUtils.isEmpty(qtyEdit.getText().toString())) {
            new SnackbarHelper(this, "Please enter " + qtyEdit.getHint(), "merah");
        } else {
            double qty = Double.parseDouble(qtyEdit.getText().toString());
            tbl_blasting_detail detail = new tbl_blasting_detail();
            detail.setBdetail_pid(UUID.randomUUID().toString());
            detail.setBheader_pid(headerPid);
            detail.setDstrct_code(districtEdit.getText().toString());
            detail.setVendor_code(vendorCode);
            detail.setVendor_name(vendorName);
            detail.setItem_pid(itemPid);
            detail.setItem_desc(itemDesc);
            detail.setVariable_cost_pid(variableCostPid);
            detail.setVariable_cost_desc(variableCostDesc);
            detail.setItem_unit(itemUnit);
            detail.setItem_cost(itemCost);
            detail.setItem_qty(qty);
            detail.setItem_qty_cost(qty * itemCost);
            detail.setIssubmitted(2);
            detail.setCreated_date(DateFormatter.now());
            detail.setCreated_by(preferences.getString("nrp"));
            detail.setModified_date(DateFormatter.now());
            detail.setModified_by(preferences.getString("nrp"));
            detail.setIseditable(1);
            detail.setFlag_trans("I");
            blastDetails.add(detail);
            itemAdapter.notifyDataSetChanged();
            updateItemVisibility(blastDetails.size());
            vendorSpinner.setSelection(0);
            qtyEdit.getText().clear();
        }
    }

    public void updateItemVisibility(int size) {
        itemRecycler.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    public void showDialogConfirmationDeleteItem(String blastDetailPid, int position) {
        ApiContainer.showConfirmation(this, new BlastingDetailDeleteListener(this, blastDetailPid, position));
    }

    /** The first thing the form lacks, or "" when it can be saved. */
    public String validateForm() {
        if (cancelCheck.isChecked()) {
            return TextUtils.isEmpty(cancelReason) ? "Please select cancel reason" : "";
        }
        for (EditText e : new EditText[]{jamFiringEdit, jamClearBlockerEdit, jamClearBlastEdit, jamReleaseEdit, actualLuasAreaEdit, actualVolumeEdit}) {
            if (TextUtils.isEmpty(e.getText().toString())) return "Please enter " + e.getHint();
        }
        if (TextUtils.isEmpty(photoFileName)) return "Please upload photo";
        return blastDetails.size() == 0 ? "Please add item" : "";
    }

    public void confirm(int flag) {
        String error = validateForm();
        if (!TextUtils.isEmpty(error)) {
            new SnackbarHelper(this, error, "merah");
        } else {
            ApiContainer.showConfirmation(this, dialog -> saveActual(flag));
        }
    }

    public void fillHeader() {
        double totalCost = 0;
        for (tbl_blasting_detail detail : blastDetails) totalCost += detail.getItem_qty_cost();
        boolean cancelled = cancelCheck.isChecked();
        header.setIup_code(iupCode);
        header.setIup_name(iupName);
        header.setMppitkode(mppitKode);
        header.setMppitketerangan(mppitKeterangan);
        header.setBlaster_nrp(blasterNrp);
        header.setBlaster_name(blasterName);
        header.setBlaster_nrp_name(blasterNrp + " - " + blasterName);
        header.setGl_nrp(glNrp);
        header.setGl_name(glName);
        header.setGl_nrp_name(glNrp + " - " + glName);
        header.setIs_cancelled(cancelled ? 1 : 0);
        header.setCancel_reason(cancelled ? cancelReason : "");
        header.setCancel_remarks(cancelled ? cancelRemarksEdit.getText().toString() : "");
        header.setJam_firing(jamFiringEdit.getText().toString());
        header.setJam_clear_blocker(jamClearBlockerEdit.getText().toString());
        header.setJam_clear_blast(jamClearBlastEdit.getText().toString());
        header.setJam_release(jamReleaseEdit.getText().toString());
        header.setActual_luas_area(cancelled || TextUtils.isEmpty(actualLuasAreaEdit.getText()) ? 0 : Double.parseDouble(actualLuasAreaEdit.getText().toString()));
        header.setActual_volume(cancelled || TextUtils.isEmpty(actualVolumeEdit.getText()) ? 0 : Double.parseDouble(actualVolumeEdit.getText().toString()));
        header.setPhotourl(photoFileName);
        header.setPhotourldrill(photoDpFileName);
        header.setTotal_cost(totalCost);
        header.setIssubmitted(2);
        header.setModified_date(DateFormatter.now());
        header.setModified_by(preferences.getString("nrp"));
    }

    /** flag 1 uploads the photos and submits; any other value keeps a local draft for BlastingActual's sync. */
    public void saveActual(int flag) {
        fillHeader();
        if (flag == 1) {
            uploadPhotos();
        } else {
            header.save();
            SugarRecord.saveInTx(deletedDetails);
            SugarRecord.saveInTx(blastDetails);
            new SnackbarHelper(this, "Save draft success", "hijau");
            new DelayedActivityFinisher(this, 1000);
        }
    }

    public void uploadPhotos() {
        DateFormatter.showProgress(this, getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : new String[]{photoFilePath, photoDpFilePath}) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                File file = new File(path);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        if (parts.isEmpty()) {
            submitData();
            return;
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        ServiceBlastmob.getClientBlastmobFile().UploadBlasting(token, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                ClsReturnFoto result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    submitData();
                } else {
                    dismissProgress();
                    new SnackbarHelper(BlastingActualForm.this, result != null ? result.getRemarks() : "Upload photo failed", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                dismissProgress();
                new SnackbarHelper(BlastingActualForm.this, "Upload photo failed", "merah");
            }
        });
    }

    public void submitData() {
        ClsSubmitBlasting data = new ClsSubmitBlasting();
        data.setDstrct_code(districtEdit.getText().toString());
        data.setHeader(header);
        List<tbl_blasting_detail> details = new ArrayList<>();
        for (tbl_blasting_detail detail : blastDetails) if (detail.getIssubmitted() == 2) details.add(detail);
        details.addAll(deletedDetails);
        data.setDetail(details);
        ServiceBlastmob.getClientBlastmob().SubmitBlastingActual(preferences.getString("token"), data).enqueue(new Callback<ClsSubmitBlasting>() {
            @Override
            public void onResponse(Call<ClsSubmitBlasting> call, Response<ClsSubmitBlasting> response) {
                dismissProgress();
                ClsSubmitBlasting result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()
                        && (result.getHeader_pid() == null || result.getHeader_pid().isEmpty())) {
                    SugarRecord.executeQuery("delete from tblblastingheader where bheaderpid = ?", headerPid);
                    SugarRecord.executeQuery("delete from tblblastingdetail where bheaderpid = ?", headerPid);
                    header = result.getHeader();
                    header.save();
                    SugarRecord.saveInTx(result.getDetail());
                    new SnackbarHelper(BlastingActualForm.this, result.getRemarks(), "hijau");
                    new DelayedActivityFinisher(BlastingActualForm.this, 1000);
                } else {
                    new SnackbarHelper(BlastingActualForm.this, result != null ? result.getRemarks() : "Submit failed", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsSubmitBlasting> call, Throwable t) {
                dismissProgress();
                new SnackbarHelper(BlastingActualForm.this, "Submit failed", "merah");
            }
        });
    }

    public static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // no progress dialog shown
        }
    }

    public void openCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (requestCode == REQUEST_PHOTO_DP ? "_dp" : "") + ".jpg");
        cameraPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(cameraPath)) return;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + PHOTO_DIR);
        if (!dir.exists()) dir.mkdirs();
        File source = new File(cameraPath);
        File scaled = new File(dir, source.getName());
        try (FileOutputStream fos = new FileOutputStream(scaled)) {
            Bitmap bmp = DateFormatter.decodeScaledBitmap(source, 640, 480);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (Exception e) {
            new SnackbarHelper(this, "Take photo failed", "merah");
            return;
        }
        if (requestCode == REQUEST_PHOTO_DP) {
            photoDpFilePath = scaled.getAbsolutePath();
            photoDpFileName = scaled.getName();
            Picasso.with(this).load(scaled).into(photoDpImage);
        } else {
            photoFilePath = scaled.getAbsolutePath();
            photoFileName = scaled.getName();
            Picasso.with(this).load(scaled).into(photoImage);
        }
    }
}
