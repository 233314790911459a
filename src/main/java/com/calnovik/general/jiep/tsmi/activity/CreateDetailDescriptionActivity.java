package com.calnovik.general.jiep.tsmi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pic;
import com.calnovik.onepama.table.general.tsmi_tbl_m_resiko;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;
import com.calnovik.onepama.table.general.tsmi_tbl_t_image;
import com.orm.SugarRecord;

import app.util.DateFormatter;
import h.x.i.imagepager.ImagePagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One checklist item of a TSMI inspection (extra "id_tsmi_detail", the tsmi_tbl_t_detail row opened
 * from TsmiDetailAdapter): its score, the finding, the risk code and repair PIC from the master data
 * CreateTSMIActivity downloaded, whether the inspector repairs it himself, and two photos shown in a
 * pager (ImagePagerAdapter). Saving writes the row back, still "not" submitted, and records its
 * photos in tsmi_tbl_t_image for the pending upload.
 */
public class CreateDetailDescriptionActivity extends AppCompatActivity {

    public static final String NO_IMAGE = "No image";

    public tsmi_tbl_t_detail detail;
    /**
     * The 1-based photo slot the camera or gallery result is for.
     */
    public int captureMode;
    /**
     * The file the camera writes the photo being taken into.
     */
    public File cameraFile;

    public TextView descriptionText;
    public EditText scoreInput, findingInput;
    public Spinner riskSpinner, picSpinner;
    public CheckBox selfRepairCheck;
    public ViewPager imagePager;
    public Button saveButton;

    public List<String> riskNames = new ArrayList<>();
    public List<String> picNames = new ArrayList<>();
    /**
     * The photos the row had when the screen opened, so a photo removed here also leaves the
     * upload list.
     */
    public List<String> savedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_detail_description);
        if (savedInstanceState != null) {
            captureMode = savedInstanceState.getInt("captureMode");
            String cameraPath = savedInstanceState.getString("cameraFile");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        String idDetail = getIntent().getStringExtra("id_tsmi_detail");
        List<tsmi_tbl_t_detail> rows = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmidetail = ?", idDetail);
        if (rows.isEmpty()) {
            finish();
            return;
        }
        detail = rows.get(0);
        if (actionBar != null) {
            actionBar.setTitle(detail.jenis);
        }
        savedImages.add(detail.image_1);
        savedImages.add(detail.image_2);

        descriptionText = findViewById(R.id.tv_deskripsi);
        scoreInput = findViewById(R.id.edt_nilai);
        findingInput = findViewById(R.id.edt_deskripsi_temuan);
        riskSpinner = findViewById(R.id.spn_kode_resiko);
        picSpinner = findViewById(R.id.spn_pic_perbaikan);
        selfRepairCheck = findViewById(R.id.chk_perbaiki_sendiri);
        imagePager = findViewById(R.id.vp_image);
        saveButton = findViewById(R.id.btn_simpan);

        descriptionText.setText(detail.deskripsi);
        scoreInput.setText(String.valueOf(detail.nilai));
        findingInput.setText(detail.deskripsi_temuan);
        selfRepairCheck.setChecked("Ya".equalsIgnoreCase(detail.perbaiki_sendiri));

        // Position 0 is "no choice", so a row without a risk code or PIC keeps an empty value.
        riskNames.add("-Pilih-");
        for (tsmi_tbl_m_resiko risk : SugarRecord.listAll(tsmi_tbl_m_resiko.class)) {
            riskNames.add(risk.deskripsi);
        }
        picNames.add("-Pilih-");
        for (tsmi_tbl_m_pic pic : SugarRecord.listAll(tsmi_tbl_m_pic.class)) {
            picNames.add(pic.nama);
        }
        riskSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, riskNames));
        picSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, picNames));
        riskSpinner.setSelection(Math.max(0, riskNames.indexOf(detail.kode_resiko)));
        picSpinner.setSelection(Math.max(0, picNames.indexOf(detail.pic_perbaikan)));

        saveButton.setOnClickListener(v -> save());

        initImage();
    }

    /**
     * Rebuilds the photo pager from the row: one page per slot, "No image" where the slot is
     * empty (the page then offers the camera and the gallery).
     */
    public void initImage() {
        List<String> images = new ArrayList<>();
        images.add(TextUtils.isEmpty(detail.image_1) ? NO_IMAGE : detail.image_1);
        images.add(TextUtils.isEmpty(detail.image_2) ? NO_IMAGE : detail.image_2);
        imagePager.setAdapter(new ImagePagerAdapter(this, images));
    }

    /**
     * Opens the camera for a photo slot (1 or 2); the photo is written into the app's photo folder.
     */
    public static void launchCamera(CreateDetailDescriptionActivity activity, int position) {
        activity.captureMode = position;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        try {
            activity.cameraFile = activity.createImageFile();
        } catch (IOException e) {
            Toast.makeText(activity, "File foto tidak dapat dibuat", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", activity.cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * A new, time-stamped photo file of this item and slot in the app's photo folder.
     */
    public final File createImageFile() throws IOException {
        File folder = new File(DateFormatter.getPhotoDirectory());
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        String name = "TSMI_" + detail.id_tsmi_detail + "_" + captureMode + "_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        return new File(folder, name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("captureMode", captureMode);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 102 && cameraFile != null && cameraFile.exists()) {
            setImage(cameraFile.getName());
        } else if (requestCode == 101 && data != null && data.getData() != null) {
            // The picked image is copied into the photo folder, where the pager and the upload
            // look for it.
            try {
                File copy = createImageFile();
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                setImage(copy.getName());
            } catch (IOException | NullPointerException e) {
                Toast.makeText(this, "Foto tidak dapat dibaca", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts a photo file name into the current slot and shows it.
     */
    public void setImage(String fileName) {
        if (captureMode == 1) {
            detail.image_1 = fileName;
        } else {
            detail.image_2 = fileName;
        }
        detail.save();
        initImage();
    }

    /**
     * Writes the entered values into the row and lists its photos for the upload.
     */
    public void save() {
        String score = scoreInput.getText().toString().trim();
        try {
            detail.nilai = TextUtils.isEmpty(score) ? 0 : Integer.parseInt(score);
        } catch (NumberFormatException e) {
            scoreInput.setError("Nilai harus angka");
            return;
        }
        detail.deskripsi_temuan = findingInput.getText().toString();
        detail.kode_resiko = riskSpinner.getSelectedItemPosition() > 0 ? riskNames.get(riskSpinner.getSelectedItemPosition()) : "";
        detail.pic_perbaikan = picSpinner.getSelectedItemPosition() > 0 ? picNames.get(picSpinner.getSelectedItemPosition()) : "";
        detail.perbaiki_sendiri = selfRepairCheck.isChecked() ? "Ya" : "Tidak";
        detail.save();

        List<String> current = new ArrayList<>();
        if (!TextUtils.isEmpty(detail.image_1)) current.add(detail.image_1);
        if (!TextUtils.isEmpty(detail.image_2)) current.add(detail.image_2);
        for (String old : savedImages) {
            if (!TextUtils.isEmpty(old) && !current.contains(old)) {
                SugarRecord.deleteAll(tsmi_tbl_t_image.class, "idtsmilokal = ? and image = ?", detail.id_tsmi_lokal, old);
            }
        }
        for (int i = 0; i < current.size(); i++) {
            String image = current.get(i);
            if (SugarRecord.find(tsmi_tbl_t_image.class, "idtsmilokal = ? and image = ?", detail.id_tsmi_lokal, image).isEmpty()) {
                tsmi_tbl_t_image row = new tsmi_tbl_t_image();
                row.id_tsmi_lokal = detail.id_tsmi_lokal;
                row.image = image;
                row.position = image.equals(detail.image_1) ? "1" : "2";
                row.save();
            }
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
