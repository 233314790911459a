package com.calnovik.general.mtbu.woi.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ImageResizer;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiFleet;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiFoto;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiMasterIFCFleet;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiOptionalFoto;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Creates a WOI work order: its class and road damage from the site's master data, a title, a
 * description, a due date, the fleet units picked for it (AdapterWoiFleet, shown with their plan
 * hours through AdapterWoiMasterIFCFleet) and up to ten photos. The photos are uploaded first
 * (UploadFile/UploadPRM), then the work order goes to ServiceWoi/InsertWO.
 */
public class WoiCreateWOActivity extends AppCompatActivity {
    public static WoiCreateWOActivity instance;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;

    public String header, status, site, position, PhotoPathOri;
    public SharedPreferences pref;
    public Spinner spn_woclass, spn_kerusakan;
    public EditText edt_title, edt_description, edt_duedate, edt_search_unit;
    public RecyclerView rv_unit, rv_fleet, rv_foto;
    public RelativeLayout rlt_add_foto;
    public TextView txt_no_foto;
    public Button btn_submit;
    public AdapterWoiFleet adapterWoiFleet;
    public AdapterWoiFoto adapterWoiFoto;
    public List<String> list_foto = new ArrayList<>();
    public List<ClsWoi> listFleet = new ArrayList<>();
    public List<ClsWoi> kategoriwo = new ArrayList<>();
    public List<ClsWoi> kerusakan = new ArrayList<>();
    public Calendar dueDate = Calendar.getInstance();
    /** The class to select once the master data is in (a perlambatan work order brings its own). */
    public String presetWoclass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_create_wo);
        instance = this;
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");
        position = getIntent().getStringExtra("position");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(header);
        }

        spn_woclass = findViewById(R.id.spn_woclass);
        spn_kerusakan = findViewById(R.id.spn_kerusakan);
        edt_title = findViewById(R.id.edt_title);
        edt_description = findViewById(R.id.edt_description);
        edt_duedate = findViewById(R.id.edt_duedate);
        edt_search_unit = findViewById(R.id.edt_search_unit);
        rv_unit = findViewById(R.id.rv_unit);
        rv_fleet = findViewById(R.id.rv_fleet);
        rv_foto = findViewById(R.id.rv_foto);
        rlt_add_foto = findViewById(R.id.rlt_add_foto);
        txt_no_foto = findViewById(R.id.txt_no_foto);
        btn_submit = findViewById(R.id.btn_submit);

        rv_unit.setLayoutManager(new LinearLayoutManager(this));
        rv_fleet.setLayoutManager(new LinearLayoutManager(this));
        rv_foto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterWoiFoto = new AdapterWoiFoto(this, list_foto, 1, 1);
        rv_foto.setAdapter(adapterWoiFoto);
        no_data_foto();

        edt_duedate.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(dueDate.getTime()));
        edt_duedate.setOnClickListener(v -> {
            DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> {
                dueDate.set(year, month, day);
                edt_duedate.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(dueDate.getTime()));
            }, dueDate.get(Calendar.YEAR), dueDate.get(Calendar.MONTH), dueDate.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            picker.show();
        });

        edt_search_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapterWoiFleet != null) {
                    adapterWoiFleet.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rlt_add_foto.setOnClickListener(v -> {
            if (list_foto.size() >= 10) {
                showDialog(R.color.rejected, "Maksimal 10 foto!", false);
                return;
            }
            showPhotoChoice();
        });

        btn_submit.setOnClickListener(v -> submit());
        getDataMasterWOI();
    }

    /** The camera or gallery choice; type 1 hands the photo to this form. */
    public void showPhotoChoice() {
        AdapterWoiOptionalFoto sheet = new AdapterWoiOptionalFoto();
        sheet.context = this;
        Bundle args = new Bundle();
        args.putInt("type_activity", 1);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "foto");
    }

    public void getDataMasterWOI() {
        ApiContainer.createAuthService().getDataMasterWOI(pref.getString("token", ""), site).enqueue(new Callback<ClsWoiMaster>() {
            @Override
            public void onResponse(Call<ClsWoiMaster> call, Response<ClsWoiMaster> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showDialog(R.color.rejected, "Data master gagal dimuat", false);
                    return;
                }
                ClsWoiMaster master = response.body();
                kategoriwo = master.getKategoriwo() == null ? new ArrayList<>() : master.getKategoriwo();
                kerusakan = master.getJeniskerusakanjalan() == null ? new ArrayList<>() : master.getJeniskerusakanjalan();
                List<String> classes = new ArrayList<>();
                int selected = 0;
                for (ClsWoi k : kategoriwo) {
                    if (presetWoclass != null && presetWoclass.equals(k.getWoclass())) {
                        selected = classes.size();
                    }
                    classes.add(k.getWoclassdesc());
                }
                ArrayAdapter<String> classAdapter = new ArrayAdapter<>(WoiCreateWOActivity.this, R.layout.temp_item_spinner3, classes);
                classAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                spn_woclass.setAdapter(classAdapter);
                if (!classes.isEmpty()) {
                    spn_woclass.setSelection(selected);
                }
                List<String> damages = new ArrayList<>();
                for (ClsWoi k : kerusakan) {
                    damages.add(k.getKerusakan_desc());
                }
                ArrayAdapter<String> damageAdapter = new ArrayAdapter<>(WoiCreateWOActivity.this, R.layout.temp_item_spinner3, damages);
                damageAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                spn_kerusakan.setAdapter(damageAdapter);
                ArrayList<ClsWoi> units = new ArrayList<>();
                if (master.getUnit() != null) {
                    units.addAll(master.getUnit());
                }
                adapterWoiFleet = new AdapterWoiFleet(WoiCreateWOActivity.this, units);
                rv_unit.setAdapter(adapterWoiFleet);
            }

            @Override
            public void onFailure(Call<ClsWoiMaster> call, Throwable t) {
                showDialog(R.color.rejected, "Data master gagal dimuat", false);
            }
        });
    }

    /** A unit picked in the fleet list joins the work order. */
    public void setGlOpr(ClsWoi clsWoi) {
        for (ClsWoi row : listFleet) {
            if (row.getUnitEqNum().equals(clsWoi.getUnitEqNum())) {
                return;
            }
        }
        listFleet.add(clsWoi);
        showFleet();
    }

    /** A unit picked again leaves the work order. */
    public void delGlOpr(ClsWoi clsWoi) {
        for (int i = listFleet.size() - 1; i >= 0; i--) {
            if (listFleet.get(i).getUnitEqNum().equals(clsWoi.getUnitEqNum())) {
                listFleet.remove(i);
            }
        }
        showFleet();
    }

    public void showFleet() {
        List<ClsWoi> header = new ArrayList<>();
        if (!listFleet.isEmpty()) {
            header.add(new ClsWoi());
        }
        rv_fleet.setAdapter(new AdapterWoiMasterIFCFleet(this, header, listFleet));
    }

    public void no_data_foto() {
        txt_no_foto.setVisibility(list_foto.isEmpty() ? View.VISIBLE : View.GONE);
        rv_foto.setVisibility(list_foto.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Fills what this form adds to the work order beyond the common fields. */
    public void fillWorkOrder(ClsWoiSync wo) {
        wo.setIs_perlambatan(0);
    }

    public void submit() {
        if (spn_woclass.getSelectedItem() == null || edt_title.getText().toString().trim().isEmpty()
                || edt_description.getText().toString().trim().isEmpty()) {
            showDialog(R.color.rejected, "Pastikan semua diisi!", false);
            return;
        }
        if (listFleet.isEmpty()) {
            showDialog(R.color.rejected, "Pilih minimal satu unit!", false);
            return;
        }
        final ClsWoiSync wo = new ClsWoiSync();
        ClsWoi woclass = kategoriwo.get(spn_woclass.getSelectedItemPosition());
        try {
            wo.setWoclass(Integer.valueOf(woclass.getWoclass()));
        } catch (Exception e) {
            wo.setWoclass(null);
        }
        wo.setWoclassdesc(woclass.getWoclassdesc());
        if (spn_kerusakan.getSelectedItem() != null) {
            ClsWoi damage = kerusakan.get(spn_kerusakan.getSelectedItemPosition());
            wo.setKerusakan_pid(damage.getKerusakan_pid());
            wo.setKerusakan_desc(damage.getKerusakan_desc());
        }
        wo.setTitle(edt_title.getText().toString().trim());
        wo.setDescription(edt_description.getText().toString().trim());
        wo.setDuedate(dueDate.getTime());
        wo.setDistrict(site);
        wo.setSumber(status);
        wo.setUserNRP(pref.getString("username", ""));
        wo.setCreateddate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        List<String> units = new ArrayList<>();
        double plan = 0;
        for (ClsWoi unit : listFleet) {
            units.add(unit.getUnitEqNum());
            plan += unit.getPlanwh() == null ? 0 : unit.getPlanwh();
        }
        wo.setUnit(android.text.TextUtils.join(",", units));
        wo.setEstwh(plan);
        String[] photos = new String[10];
        for (int i = 0; i < list_foto.size() && i < 10; i++) {
            photos[i] = list_foto.get(i);
        }
        wo.setPhotourl1(photos[0]);
        wo.setPhotourl2(photos[1]);
        wo.setPhotourl3(photos[2]);
        wo.setPhotourl4(photos[3]);
        wo.setPhotourl5(photos[4]);
        wo.setPhotourl6(photos[5]);
        wo.setPhotourl7(photos[6]);
        wo.setPhotourl8(photos[7]);
        wo.setPhotourl9(photos[8]);
        wo.setPhotourl10(photos[9]);
        fillWorkOrder(wo);

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        if (list_foto.isEmpty()) {
            insert(wo, progress);
            return;
        }
        ArrayList<MultipartBody.Part> images = new ArrayList<>();
        for (String name : list_foto) {
            File f = new File(WoiPerlambatanDataActivity.getImagePath() + "/" + name);
            images.add(MultipartBody.Part.createFormData("files", f.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), f)));
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token", ""));
        ApiClient.getUploadService().UploadPRM(token, images).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    insert(wo, progress);
                } else {
                    progress.dismiss();
                    showDialog(R.color.rejected, response.body() == null ? "Upload foto gagal" : response.body().getRemarks(), false);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialog(R.color.rejected, "Upload foto gagal", false);
            }
        });
    }

    public void insert(ClsWoiSync wo, final ProgressDialog progress) {
        ApiContainer.createAuthService().insertWoi(pref.getString("token", ""), wo).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    showDialog(R.color.approved, response.body().getRemarks(), true);
                } else {
                    showDialog(R.color.rejected, response.body() == null
                            ? "Maaf ada kendala pada sistem. Silahkan coba kembali nanti." : response.body().getRemarks(), false);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialog(R.color.rejected, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti.", false);
            }
        });
    }

    public void showDialog(int color, String message, boolean close) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(color)
                .setCancelable(false)
                .setIcon(close ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", close ? v -> finish() : null)
                .show();
    }

    public boolean checkPermissionGalery() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_GALERY);
    }

    public void openGalery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALERY);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File image = File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()),
                    ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            PhotoPathOri = image.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String source = null;
        if (requestCode == REQUEST_CODE_CAMERA) {
            source = PhotoPathOri;
        } else if (requestCode == REQUEST_CODE_GALERY && data != null && data.getData() != null) {
            String[] column = {MediaStore.Images.Media.DATA};
            try (Cursor c = getContentResolver().query(data.getData(), column, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    source = c.getString(c.getColumnIndex(column[0]));
                }
            }
        }
        if (source == null) {
            return;
        }
        String name = savePhoto(source);
        if (name != null) {
            list_foto.add(name);
            adapterWoiFoto.notifyDataSetChanged();
            no_data_foto();
        } else {
            showDialog(R.color.rejected, "Foto gagal disimpan", false);
        }
    }

    /** Saves a 640 x 480 JPEG copy in the PRM photo folder; returns its file name. */
    public static String savePhoto(String source) {
        File dir = new File(WoiPerlambatanDataActivity.getImagePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_" + new File(source).getName();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap bitmap = ImageResizer.resize(new File(source), 640, 480);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            return name;
        } catch (Exception e) {
            new File(dir, name).delete();
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
