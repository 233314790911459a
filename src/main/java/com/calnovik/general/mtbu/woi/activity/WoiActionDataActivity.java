package com.calnovik.general.mtbu.woi.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.woi.adapter.AdapterPilihEgiUnitGL;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiFoto;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiLogProgress;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiMasterInputDataWH;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiOptionalFoto;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.IOException;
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
 * One WOI work order at the step its list stands for (MISH approval, PSSH assignment, GL action,
 * RE follow-up, validation, review): its data and log (ServiceWoi/ReadDataLogProgressWoi), the
 * EGI, units and group leader picked from the site's master data (AdapterPilihEgiUnitGL: a general
 * or maintenance work order takes one EGI and one unit, the others several), the units' IBS hours
 * (AdapterWoiMasterInputDataWH), the action photos and the closing report ("cr") photos, and a
 * remark. Submit or reject goes to ServiceWoi/InsertLogWOI after the photos are uploaded.
 */
public class WoiActionDataActivity extends AppCompatActivity {
    public static WoiActionDataActivity instance;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;

    public String header, menu, site, docid, title, woclass, woclassdesc, description, docstatusdesc,
            egi, unit, gl_nrp, gl_name, gl_over_nrp, gl_over_name, PhotoPathOri;
    public SharedPreferences pref;
    public TextView txt_title, txt_woclass, txt_description, txt_status, txt_egi, txt_unit, txt_gl, txt_gl_over,
            txt_no_foto, txt_no_foto_cr, txt_no_log;
    public RecyclerView rv_log, rv_unit, rv_foto, rv_foto_cr;
    public RelativeLayout rlt_add_foto, rlt_add_foto_cr;
    public EditText edt_remarks;
    public Button btn_reject, btn_submit;
    public PopupWindow popupWindow;
    public AdapterWoiFoto adapterWoiFoto, adapterWoiFoto_cr;
    public List<String> list_foto = new ArrayList<>();
    public List<String> list_foto_cr = new ArrayList<>();
    public List<String> listfleet = new ArrayList<>();
    public List<String> listunit = new ArrayList<>();
    public List<ClsWoi> listUnitData = new ArrayList<>();
    public ClsWoiMaster master;
    /** 2: a photo goes to the action photos, 3: to the closing report photos. */
    public int photo_target = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_action_data);
        instance = this;
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent in = getIntent();
        header = in.getStringExtra("header");
        menu = in.getStringExtra("menu");
        site = in.getStringExtra("site");
        docid = in.getStringExtra("docid");
        title = in.getStringExtra("title");
        woclass = in.getStringExtra("woclass");
        woclassdesc = in.getStringExtra("woclassdesc");
        description = in.getStringExtra("description");
        docstatusdesc = in.getStringExtra("docstatusdesc");
        egi = in.getStringExtra("egi");
        unit = in.getStringExtra("unit");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(header);
        }

        txt_title = findViewById(R.id.txt_title);
        txt_woclass = findViewById(R.id.txt_woclass);
        txt_description = findViewById(R.id.txt_description);
        txt_status = findViewById(R.id.txt_status);
        txt_egi = findViewById(R.id.txt_egi);
        txt_unit = findViewById(R.id.txt_unit);
        txt_gl = findViewById(R.id.txt_gl);
        txt_gl_over = findViewById(R.id.txt_gl_over);
        txt_no_foto = findViewById(R.id.txt_no_foto);
        txt_no_foto_cr = findViewById(R.id.txt_no_foto_cr);
        txt_no_log = findViewById(R.id.txt_no_log);
        rv_log = findViewById(R.id.rv_log);
        rv_unit = findViewById(R.id.rv_unit);
        rv_foto = findViewById(R.id.rv_foto);
        rv_foto_cr = findViewById(R.id.rv_foto_cr);
        rlt_add_foto = findViewById(R.id.rlt_add_foto);
        rlt_add_foto_cr = findViewById(R.id.rlt_add_foto_cr);
        edt_remarks = findViewById(R.id.edt_remarks);
        btn_reject = findViewById(R.id.btn_reject);
        btn_submit = findViewById(R.id.btn_submit);

        txt_title.setText(title);
        txt_woclass.setText(woclassdesc);
        txt_description.setText(description);
        txt_status.setText(docstatusdesc);
        if (egi != null && !egi.isEmpty()) {
            for (String e : egi.split(",")) {
                listfleet.add(e.trim());
            }
        }
        if (unit != null && !unit.isEmpty()) {
            for (String u : unit.split(",")) {
                listunit.add(u.trim());
            }
        }
        showPicks();

        rv_log.setLayoutManager(new LinearLayoutManager(this));
        rv_unit.setLayoutManager(new LinearLayoutManager(this));
        rv_foto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_foto_cr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterWoiFoto = new AdapterWoiFoto(this, list_foto, 2, 2);
        adapterWoiFoto_cr = new AdapterWoiFoto(this, list_foto_cr, 2, 3);
        rv_foto.setAdapter(adapterWoiFoto);
        rv_foto_cr.setAdapter(adapterWoiFoto_cr);
        no_data_foto();
        no_data_foto_cr();

        // Only the MISH approval and the validation may send a work order back.
        btn_reject.setVisibility("mish".equals(menu) || "validasi".equals(menu) ? View.VISIBLE : View.GONE);
        // The review lists only show the work order.
        boolean readOnly = "review".equals(menu) || "wo operator".equals(menu);
        btn_submit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        edt_remarks.setEnabled(!readOnly);

        txt_egi.setOnClickListener(v -> showPicker("egi"));
        txt_unit.setOnClickListener(v -> showPicker("unit"));
        txt_gl.setOnClickListener(v -> showPicker("gl"));
        txt_gl_over.setOnClickListener(v -> showPicker("gl_over"));
        rlt_add_foto.setOnClickListener(v -> showPhotoChoice(2));
        rlt_add_foto_cr.setOnClickListener(v -> showPhotoChoice(3));
        btn_submit.setOnClickListener(v -> confirm("submit"));
        btn_reject.setOnClickListener(v -> confirm("reject"));

        getDataMasterWOI();
        getLogProgress();
    }

    public void getDataMasterWOI() {
        ApiContainer.createAuthService().getDataMasterWOI(pref.getString("token", ""), site).enqueue(new Callback<ClsWoiMaster>() {
            @Override
            public void onResponse(Call<ClsWoiMaster> call, Response<ClsWoiMaster> response) {
                if (response.isSuccessful() && response.body() != null) {
                    master = response.body();
                    showUnits();
                }
            }

            @Override
            public void onFailure(Call<ClsWoiMaster> call, Throwable t) {
            }
        });
    }

    public void getLogProgress() {
        ApiContainer.createAuthService().getAcConditioningProgsres(pref.getString("token", ""), docid).enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(Call<List<ClsWoi>> call, Response<List<ClsWoi>> response) {
                List<ClsWoi> logs = response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>();
                rv_log.setAdapter(new AdapterWoiLogProgress(WoiActionDataActivity.this, logs, menu));
                txt_no_log.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsWoi>> call, Throwable t) {
                txt_no_log.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The master rows of a kategori: EGI, units, or the group leaders for both GL picks. */
    public List<ClsWoi> masterRows(String kategori) {
        List<ClsWoi> rows = null;
        if (master != null) {
            rows = kategori.equals("egi") ? master.getEgi() : kategori.equals("unit") ? master.getUnit() : master.getGl();
        }
        List<ClsWoi> copy = new ArrayList<>();
        if (rows != null) {
            for (ClsWoi row : rows) {
                String key = kategori.equals("egi") ? row.getEgi() : row.getUnitEqNum();
                boolean picked = kategori.equals("egi") ? listfleet.contains(key) : kategori.equals("unit") && listunit.contains(key);
                row.setStatus_loader(picked ? "1" : "0");
                copy.add(row);
            }
        }
        return copy;
    }

    public void showPicker(String kategori) {
        if (btn_submit.getVisibility() != View.VISIBLE) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.popup_woi_pilih, null);
        TextView txt_header = content.findViewById(R.id.txt_header);
        EditText edt_search = content.findViewById(R.id.edt_search);
        RecyclerView rv_pick = content.findViewById(R.id.rv_pick);
        Button btn_close = content.findViewById(R.id.btn_close);
        txt_header.setText("Pilih " + kategori.toUpperCase().replace("_", " "));
        rv_pick.setLayoutManager(new LinearLayoutManager(this));
        final AdapterPilihEgiUnitGL adapter = new AdapterPilihEgiUnitGL(this, masterRows(kategori), kategori,
                woclassdesc == null ? "" : woclassdesc);
        rv_pick.setAdapter(adapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btn_close.setOnClickListener(v -> {
            popupWindow.dismiss();
            showPicks();
        });
        popupWindow.showAtLocation((View) findViewById(R.id.scrl_master), android.view.Gravity.CENTER, 0, 0);
    }

    /** A single pick (general or maintenance work order) of an EGI or a unit. */
    public void setData(String value, String kategori) {
        if (kategori.equals("egi")) {
            listfleet.clear();
            listfleet.add(value);
        } else {
            listunit.clear();
            listunit.add(value);
        }
        closePicker();
    }

    /** The group leader (kategori "gl") or the overtime group leader ("gl_over"); the name ends in "-". */
    public void setDatagl(String nrp, String name, String kategori) {
        String plain = name == null ? "" : name.replace("-", "");
        if (kategori.equals("gl_over")) {
            gl_over_nrp = nrp;
            gl_over_name = plain;
        } else {
            gl_nrp = nrp;
            gl_name = plain;
        }
        closePicker();
    }

    /** One more EGI or unit of a multi pick. */
    public void setData2(ClsWoi item, String kategori) {
        if (kategori.equals("egi")) {
            if (!listfleet.contains(item.getEgi())) {
                listfleet.add(item.getEgi());
            }
        } else if (!listunit.contains(item.getUnitEqNum())) {
            listunit.add(item.getUnitEqNum());
        }
        showPicks();
    }

    /** An EGI or unit taken out of a multi pick. */
    public void delData2(ClsWoi item, String kategori) {
        if (kategori.equals("egi")) {
            listfleet.remove(item.getEgi());
        } else {
            listunit.remove(item.getUnitEqNum());
        }
        showPicks();
    }

    public void closePicker() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        showPicks();
    }

    public void showPicks() {
        txt_egi.setText(listfleet.isEmpty() ? "Pilih EGI" : TextUtils.join(", ", listfleet));
        txt_unit.setText(listunit.isEmpty() ? "Pilih Unit" : TextUtils.join(", ", listunit));
        txt_gl.setText(gl_nrp == null ? "Pilih GL" : gl_nrp + " - " + gl_name);
        txt_gl_over.setText(gl_over_nrp == null ? "Pilih GL Over Shift" : gl_over_nrp + " - " + gl_over_name);
        showUnits();
    }

    /** The picked units with their IBS hours from the master data. */
    public void showUnits() {
        if (rv_unit == null) {
            return;
        }
        listUnitData = new ArrayList<>();
        if (master != null && master.getUnit() != null) {
            for (ClsWoi row : master.getUnit()) {
                if (listunit.contains(row.getUnitEqNum())) {
                    listUnitData.add(row);
                }
            }
        }
        List<ClsWoi> header = new ArrayList<>();
        if (!listUnitData.isEmpty()) {
            header.add(new ClsWoi());
        }
        rv_unit.setAdapter(new AdapterWoiMasterInputDataWH(this, header, listUnitData, menu, docstatusdesc));
    }

    public void no_data_foto() {
        txt_no_foto.setVisibility(list_foto.isEmpty() ? View.VISIBLE : View.GONE);
        rv_foto.setVisibility(list_foto.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void no_data_foto_cr() {
        txt_no_foto_cr.setVisibility(list_foto_cr.isEmpty() ? View.VISIBLE : View.GONE);
        rv_foto_cr.setVisibility(list_foto_cr.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showPhotoChoice(int target) {
        if (btn_submit.getVisibility() != View.VISIBLE) {
            return;
        }
        photo_target = target;
        AdapterWoiOptionalFoto sheet = new AdapterWoiOptionalFoto();
        sheet.context = this;
        Bundle args = new Bundle();
        args.putInt("type_activity", 2);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "foto");
    }

    public void confirm(final String action) {
        if (action.equals("reject") && edt_remarks.getText().toString().trim().isEmpty()) {
            showDialog(R.color.rejected, "Isi remarks alasan reject!", false);
            return;
        }
        if (action.equals("submit") && "".equals(menu) && (listfleet.isEmpty() || listunit.isEmpty() || gl_nrp == null)) {
            showDialog(R.color.rejected, "Pastikan EGI, unit dan GL diisi!", false);
            return;
        }
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(action.equals("reject") ? "Apakah anda yakin ingin reject WO ini?" : "Apakah anda yakin ingin menyimpan data ini?")
                .setPositiveButton("Yes", v -> send(action))
                .setNegativeButton("No", null)
                .show();
    }

    public void send(String action) {
        final ClsWoiSync log = new ClsWoiSync();
        log.setDocid(docid);
        log.setTrans(menu);
        log.setAction(action);
        log.setDistrict(site);
        log.setTitle(title);
        log.setEgi(TextUtils.join(",", listfleet));
        log.setUnit(TextUtils.join(",", listunit));
        log.setNrpoperator(gl_nrp);
        log.setNamaoperator(gl_name);
        log.setShift2(gl_over_nrp);
        log.setShift2name(gl_over_name);
        log.setRemark(edt_remarks.getText().toString().trim());
        log.setUserNRP(pref.getString("username", ""));
        log.setModifieddate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        List<String> all = new ArrayList<>(list_foto);
        String[] photos = new String[10];
        for (int i = 0; i < list_foto.size() && i < 7; i++) {
            photos[i] = list_foto.get(i);
        }
        // The closing report photos take the last three places.
        for (int i = 0; i < list_foto_cr.size() && i < 3; i++) {
            photos[7 + i] = list_foto_cr.get(i);
            all.add(list_foto_cr.get(i));
        }
        log.setPhotourl1(photos[0]);
        log.setPhotourl2(photos[1]);
        log.setPhotourl3(photos[2]);
        log.setPhotourl4(photos[3]);
        log.setPhotourl5(photos[4]);
        log.setPhotourl6(photos[5]);
        log.setPhotourl7(photos[6]);
        log.setPhotourl8(photos[7]);
        log.setPhotourl9(photos[8]);
        log.setPhotourl10(photos[9]);

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        if (all.isEmpty()) {
            insertLog(log, progress);
            return;
        }
        ArrayList<MultipartBody.Part> images = new ArrayList<>();
        for (String name : all) {
            File f = new File(WoiPerlambatanDataActivity.getImagePath() + "/" + name);
            images.add(MultipartBody.Part.createFormData("files", f.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), f)));
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token", ""));
        ApiClient.getUploadService().UploadPRM(token, images).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    insertLog(log, progress);
                } else {
                    progress.dismiss();
                    showDialog(R.color.rejected, "Upload foto gagal", false);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialog(R.color.rejected, "Upload foto gagal", false);
            }
        });
    }

    public void insertLog(ClsWoiSync log, final ProgressDialog progress) {
        ApiContainer.createAuthService().updateWOIStatus(pref.getString("token", ""), log).enqueue(new Callback<ReturnValue>() {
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
        String name = source == null ? null : WoiCreateWOActivity.savePhoto(source);
        if (name == null) {
            if (source != null) {
                showDialog(R.color.rejected, "Foto gagal disimpan", false);
            }
            return;
        }
        if (photo_target == 3) {
            list_foto_cr.add(name);
            adapterWoiFoto_cr.notifyDataSetChanged();
            no_data_foto_cr();
        } else {
            list_foto.add(name);
            adapterWoiFoto.notifyDataSetChanged();
            no_data_foto();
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
