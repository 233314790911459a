package com.calnovik.blastmob.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsSubmitDPI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.blasting.BlastingDpiLoadCallback;
import app.blasting.DpiSearchTextWatcher;
import app.blasting.ui.SearchableAdapter;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DPI form (blasting area inspection): the blast code and its location picked from the district's blasting
 * records (GetMasterDPI blast_ref), the shift, the date, the seven rated items whose mean makes the inspection
 * value, remarks and a photo. New (action 1): kept on the phone as a draft, or the photo uploaded and the DPI
 * submitted (SubmitDPI). View (action 2, from DpiAdapter's rows, the DPI under "data"): the form filled by
 * BlastingDpiLoadCallback and locked.
 */
public class BlastingDpiForm extends AppCompatActivity {

    public static final int REQUEST_PHOTO = 1;
    public static final String PHOTO_DIR = "/1Site/Blasting/Actual";

    public SecurePreferences preferences;
    public int action;
    public String district;
    public tbl_blasting_dpi editingDpi = new tbl_blasting_dpi();

    public EditText nrpInput, namaInput, distrikInput, tglInput, blastcodeInput, locationInput, inspectionValueInput, catatanInput;
    public Spinner shiftSpinner, kebersihanSpinner, kerataanSpinner, barikadeSpinner, elevasiSpinner, demarkasiSpinner, aksesSpinner, parkiranSpinner;
    public LinearLayout pickBlastcodeLayout, pickTglLayout, ambilPhotoLayout, prePhotoLayout;
    public ImageView photoImage, cancelPhotoImage;
    public TextView tvNamaPhoto;
    public Button submitButton, saveDraftButton;
    public MessageDialogHelper progressDialog;
    public Dialog blastcodeDialog;

    public List<tbl_blasting_header> headers = new ArrayList<>();
    public List<String> spareStrings = new ArrayList<>();
    /** The rating of each item, lowest first. */
    public List<Integer> nilaiOptions = Arrays.asList(1, 2, 3, 4, 5);

    public String photoFilePath = "", photoName = "", photoPath = "", sourcePhotoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blasting_dpi_form);
        preferences = new SecurePreferences(this);
        progressDialog = new MessageDialogHelper(this);
        action = getIntent().getIntExtra("action", 1);
        district = getIntent().getStringExtra("distrik");
        if (getIntent().getSerializableExtra("data") != null) editingDpi = (tbl_blasting_dpi) getIntent().getSerializableExtra("data");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        distrikInput = findViewById(R.id.edt_distrik);
        tglInput = findViewById(R.id.edt_tgl);
        blastcodeInput = findViewById(R.id.edt_blastcode);
        locationInput = findViewById(R.id.edt_lokasi);
        inspectionValueInput = findViewById(R.id.edt_inspection_value);
        catatanInput = findViewById(R.id.edt_catatan);
        shiftSpinner = findViewById(R.id.spn_shift);
        kebersihanSpinner = findViewById(R.id.spn_kebersihan);
        kerataanSpinner = findViewById(R.id.spn_kerataan);
        barikadeSpinner = findViewById(R.id.spn_barikade);
        elevasiSpinner = findViewById(R.id.spn_elevasi);
        demarkasiSpinner = findViewById(R.id.spn_demarkasi);
        aksesSpinner = findViewById(R.id.spn_akses);
        parkiranSpinner = findViewById(R.id.spn_parkiran);
        pickBlastcodeLayout = findViewById(R.id.lnr_pick_blastcode);
        pickTglLayout = findViewById(R.id.lnr_pick_tgl);
        ambilPhotoLayout = findViewById(R.id.lnr_ambil_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoImage = findViewById(R.id.img_cancel_photo);
        tvNamaPhoto = findViewById(R.id.tv_nama_photo);
        submitButton = findViewById(R.id.btn_submit);
        saveDraftButton = findViewById(R.id.btn_save_draft);

        ArrayAdapter<Integer> nilaiAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, nilaiOptions);
        nilaiAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        for (Spinner item : itemSpinners()) {
            item.setAdapter(nilaiAdapter);
            item.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // a viewed DPI keeps the value it was stored with
                    if (action != 2) inspectionValueInput.setText(String.valueOf(inspectionValue()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (action != 2) {
            List<tbl_data_emp> employee = SugarRecord.listAll(tbl_data_emp.class);
            if (employee.size() > 0) {
                nrpInput.setText(employee.get(0).getNrp());
                namaInput.setText(employee.get(0).getName());
            }
            distrikInput.setText(district);
            tglInput.setText(DateFormatter.format(new Date(), "yyyy-MM-dd"));
            prePhotoLayout.setVisibility(View.GONE);
        }
        if (action != 2) inspectionValueInput.setText(String.valueOf(inspectionValue()));

        pickBlastcodeLayout.setOnClickListener(v -> showBlastcodeDialog());
        pickTglLayout.setOnClickListener(v -> pickDate());
        ambilPhotoLayout.setOnClickListener(v -> openCamera());
        cancelPhotoImage.setOnClickListener(v -> clearPhoto());
        saveDraftButton.setOnClickListener(v -> confirm(0));
        submitButton.setOnClickListener(v -> confirm(1));

        String code = action == 2 ? editingDpi.getDstrct_code() : district;
        ServiceBlastmob.getClientBlastmob().GetMasterDPI(preferences.getString("token"), code).enqueue(new BlastingDpiLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public String cek_null(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    public Spinner[] itemSpinners() {
        return new Spinner[]{kebersihanSpinner, kerataanSpinner, barikadeSpinner, elevasiSpinner, demarkasiSpinner, aksesSpinner, parkiranSpinner};
    }

    /** The rating of each item spinner, item 01 to 07. */
    public int[] itemValues() {
        Spinner[] items = itemSpinners();
        int[] values = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            int position = items[i].getSelectedItemPosition();
            values[i] = position < 0 ? 0 : nilaiOptions.get(position);
        }
        return values;
    }

    /** The mean rating of the seven items as a share of the highest rating, in percent (two decimals). */
    public double inspectionValue() {
        int sum = 0;
        for (int value : itemValues()) sum += value;
        double max = nilaiOptions.get(nilaiOptions.size() - 1) * itemSpinners().length;
        return Math.round(sum / max * 10000) / 100.0;
    }

    public void pickDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            tglInput.setText(DateFormatter.format(picked.getTime(), "yyyy-MM-dd"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The district's blasting records with a search box; a row fills the blast code and its location. */
    public void showBlastcodeDialog() {
        blastcodeDialog = new Dialog(this);
        blastcodeDialog.setContentView(R.layout.dialog_blasting_dpi_blastcode);
        EditText search = blastcodeDialog.findViewById(R.id.edt_search);
        RecyclerView list = blastcodeDialog.findViewById(R.id.rv_blastcode);
        list.setLayoutManager(new LinearLayoutManager(this));
        SearchableAdapter adapter = new SearchableAdapter(this, headers);
        list.setAdapter(adapter);
        search.addTextChangedListener(new DpiSearchTextWatcher(this, adapter));
        blastcodeDialog.show();
    }

    public void selectBlastRef(tbl_blasting_header header) {
        blastcodeInput.setText(header.getLocation_id());
        locationInput.setText(header.getLocation_ket());
        if (blastcodeDialog != null) blastcodeDialog.dismiss();
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "DPI_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg");
        photoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /** The camera's photo is scaled into the blasting picture folder and shown. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || TextUtils.isEmpty(photoPath)) return;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + PHOTO_DIR);
        if (!dir.exists()) dir.mkdirs();
        File source = new File(photoPath);
        File scaled = new File(dir, source.getName());
        try (FileOutputStream fos = new FileOutputStream(scaled)) {
            Bitmap bmp = DateFormatter.decodeScaledBitmap(source, 640, 480);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (Exception e) {
            new SnackbarHelper(this, "Take photo failed", "merah");
            return;
        }
        sourcePhotoPath = scaled.getAbsolutePath();
        photoName = scaled.getName();
        tvNamaPhoto.setText(photoName);
        Picasso.with(this).load(scaled).into(photoImage);
        prePhotoLayout.setVisibility(View.VISIBLE);
    }

    public void clearPhoto() {
        sourcePhotoPath = "";
        photoName = "";
        photoPath = "";
        tvNamaPhoto.setText("");
        photoImage.setImageDrawable(null);
        prePhotoLayout.setVisibility(View.GONE);
    }

    /** The first thing the form lacks, or "" when it can be saved. */
    public String validateForm() {
        if (TextUtils.isEmpty(blastcodeInput.getText())) return "Please select blast code";
        if (shiftSpinner.getSelectedItem() == null) return "Please select shift";
        if (TextUtils.isEmpty(tglInput.getText())) return "Please select date";
        return TextUtils.isEmpty(photoName) ? "Please take photo" : "";
    }

    public void confirm(int flag) {
        String error = validateForm();
        if (!TextUtils.isEmpty(error)) {
            new SnackbarHelper(this, error, "merah");
        } else {
            ApiContainer.showConfirmation(this, dialog -> {
                dialog.dismissWithAnimation();
                save(flag);
            });
        }
    }

    public tbl_blasting_dpi fillDpi() {
        tbl_blasting_dpi dpi = editingDpi;
        if (TextUtils.isEmpty(dpi.getDpi_pid())) dpi.setDpi_pid(UUID.randomUUID().toString());
        int[] values = itemValues();
        dpi.setShift_desc(String.valueOf(shiftSpinner.getSelectedItem()));
        dpi.setLocation_id(blastcodeInput.getText().toString());
        dpi.setLocation_ket(locationInput.getText().toString());
        dpi.setPic_nrp(nrpInput.getText().toString());
        dpi.setPic_name(namaInput.getText().toString());
        dpi.setPic_nrp_name(nrpInput.getText() + " - " + namaInput.getText());
        dpi.setDstrct_code(distrikInput.getText().toString());
        dpi.setInspection_date(tglInput.getText().toString());
        dpi.setItem_01_nilai(values[0]);
        dpi.setItem_02_nilai(values[1]);
        dpi.setItem_03_nilai(values[2]);
        dpi.setItem_04_nilai(values[3]);
        dpi.setItem_05_nilai(values[4]);
        dpi.setItem_06_nilai(values[5]);
        dpi.setItem_07_nilai(values[6]);
        dpi.setInspection_value(inspectionValue());
        dpi.setRemarks(catatanInput.getText().toString());
        dpi.setPhotourl(photoName);
        if (TextUtils.isEmpty(dpi.getCreated_by())) {
            dpi.setCreated_by(preferences.getString("nrp"));
            dpi.setCreated_date(DateFormatter.now());
        }
        dpi.setModified_by(preferences.getString("nrp"));
        dpi.setModified_date(DateFormatter.now());
        dpi.setIssubmitted(2);
        return dpi;
    }

    /** flag 1 uploads the photo and submits; any other value keeps a draft on the phone. */
    public void save(int flag) {
        tbl_blasting_dpi dpi = fillDpi();
        if (flag != 1) {
            dpi.save();
            new SnackbarHelper(this, "Save draft success", "hijau");
            new DelayedActivityFinisher(this, 1000);
            return;
        }
        progressDialog.showMessage("Uploading...", "Submit data...");
        File file = new File(sourcePhotoPath);
        if (!file.exists()) {
            submit(dpi);
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        ServiceBlastmob.getClientBlastmobFile().UploadBlasting(token, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                ClsReturnFoto result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    submit(dpi);
                } else {
                    progressDialog.dismiss();
                    new SnackbarHelper(BlastingDpiForm.this, result != null ? result.getRemarks() : "Upload photo failed", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                progressDialog.dismiss();
                new SnackbarHelper(BlastingDpiForm.this, "Upload photo failed", "merah");
            }
        });
    }

    public void submit(tbl_blasting_dpi dpi) {
        ServiceBlastmob.getClientBlastmob().SubmitBlastingDPI(preferences.getString("token"), dpi).enqueue(new Callback<ClsSubmitDPI>() {
            @Override
            public void onResponse(Call<ClsSubmitDPI> call, Response<ClsSubmitDPI> response) {
                progressDialog.dismiss();
                ClsSubmitDPI result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    SugarRecord.executeQuery("delete from tblblastingdpi where dpipid = ?", dpi.getDpi_pid());
                    if (result.getDpi() != null) {
                        tbl_blasting_dpi kept = result.getDpi();
                        kept.setId(null);
                        kept.save();
                    }
                    new SnackbarHelper(BlastingDpiForm.this, result.getRemarks(), "hijau");
                    new DelayedActivityFinisher(BlastingDpiForm.this, 1000);
                } else {
                    new SnackbarHelper(BlastingDpiForm.this, result != null ? result.getRemarks() : "Submit failed", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsSubmitDPI> call, Throwable t) {
                progressDialog.dismiss();
                new SnackbarHelper(BlastingDpiForm.this, "Submit failed", "merah");
            }
        });
    }
}
