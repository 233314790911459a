/*
 * Shows an editing form for one stored safety-leadership record, chosen by the "pid" intent extra,
 * where the user fills an inspection date, an observation value, remarks, a level choice, three
 * groups of rated items and one photo. onCreate loads the tbl_sl_data row and fills the form from
 * it. It builds the plan, do and check item lists from whichever description fields are non-empty,
 * and it decides from issubmitted and status whether the form can be edited. Both buttons run
 * validateForm, then a confirm dialog, then saveData, which copies the form back into SlDatas. A
 * draft is saved locally; a submit chains uploadPhoto into submitData, and only a successful
 * submitData saves the record with status 1 and replaces the rekap table. The camera result is
 * recompressed into a public pictures folder, and photoPath, capturedPath and photoName are shared
 * by the capture, cancel, preview and upload code.
 */
package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.flds.model.ClsSlData;
import com.calnovik.general.jiep.flds.model.ClsSlPenilaian;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_data;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.calnovik.onepama.table.general.tbl_sl_rekap;

import app.SessionChecker;
import app.safety.adapter.SlPenilaianAdapter;
import app.core.common.feature.safety.image.PhotoTarget;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import com.squareup.picasso.Picasso;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;


import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyLeadershipCreate extends AppCompatActivity {


    /**
     * header becomes the action bar title; pid is the key used to query the single tbl_sl_data row
     * this screen edits.
     */
    public String header, pid;
    public EditText edt_periode, edt_nrp_sh,edt_nama_sh,edt_nrp_gl,edt_nama_gl,edt_position_gl,edt_inspection_date,edt_obervation_val,edt_remarks;
    public RecyclerView rv_plan,rv_do,rv_check;
    public TextView tv_nama_photo;
    public RadioButton rb_level1,rb_level2,rb_level3;
    public RadioGroup rg_level;
    public RelativeLayout pick_inspection_date;
    public ImageView img_photo,img_cancel_photo;
    public ShimmerFrameLayout shmrf_photo;
    public LinearLayout lnr_pre_photo,lnr_ambil_photo,lnr_button;
    public Button btn_save_draft,btn_submit;
    public SecurePreferences preferences;
    public Calendar calendar;
    /**
     * Not assigned anywhere in this class, so it keeps Java's default of 0, which is both the code
     * handed to CameraPicker and the code onActivityResult accepts.
     */
    public int requestCode;
    /**
     * photoUrl holds the record's stored photourl value; photoPath is the absolute path of the
     * compressed copy in the public pictures SL folder, and the preview click does nothing while
     * it is empty.
     */
    public String  photoUrl, photoPath;
    /**
     * Holds the path CameraPicker returns, or in onCreate the app-specific pictures file with the
     * same name when it exists, otherwise "". onActivityResult reads the camera output from it and
     * the cancel button deletes it.
     */
    public String capturedPath;
    /**
     * Bare file name, without directories. validateForm rejects the form while it is empty,
     * saveData stores it as photourl, and uploadPhoto rebuilds the upload file path from it.
     */
    public String photoName;

    /**
     * Text fields that must be non-empty before validateForm can pass; they are filled near the
     * end of onCreate.
     */
    public List<EditText>requiredInputs = new ArrayList<>();


    public SessionChecker loader;



    public SlPenilaianAdapter pn_plan_adapter,pn_do_adapter,pn_check_adapter;
    /**
     * Replaced in onCreate by the row queried with pid; saveData writes the form into this same
     * object, and submitData sends it and then saves it.
     */
    public tbl_sl_data SlDatas = new tbl_sl_data();
    /**
     * Stays an empty new object when the employee table has no rows, so its getters then supply
     * the section head fallback values.
     */
    public tbl_sl_data_emp SlEmp = new tbl_sl_data_emp();

    /**
     * These same list objects are handed to the three adapters, and validateForm, saveData and
     * calculateObservationValue read getValue from them, so a value set on an item is what those
     * methods see.
     */
    public List<ClsSlPenilaian> pn_plan_list = new ArrayList<>(),pn_do_list = new ArrayList<>(),pn_check_list = new ArrayList<>();

    /**
     * Points at the live activity from onCreate until onDestroy clears it, so outside code can
     * reach the current form.
     */
    public static SafetyLeadershipCreate instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_leadership_create);

        preferences = new SecurePreferences(SafetyLeadershipCreate.this);
        header      = getIntent().getStringExtra("header");
        pid         = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        SafetyLeadershipCreate.instance = this;

        pick_inspection_date    = findViewById(R.id.pick_inspection_date);
        lnr_pre_photo           = findViewById(R.id.lnr_pre_photo);
        lnr_ambil_photo         = findViewById(R.id.lnr_ambil_photo);
        lnr_button              = findViewById(R.id.lnr_button);
        edt_periode             = findViewById(R.id.edt_periode);
        edt_nrp_sh              = findViewById(R.id.edt_nrp_sh);
        edt_nama_sh             = findViewById(R.id.edt_nama_sh);
        edt_nrp_gl              = findViewById(R.id.edt_nrp_gl);
        edt_nama_gl             = findViewById(R.id.edt_nama_gl);
        edt_position_gl         = findViewById(R.id.edt_posisi_gl);
        edt_inspection_date     = findViewById(R.id.edt_inspection_date);
        edt_obervation_val      = findViewById(R.id.edt_nilai_observasi);
        edt_remarks             = findViewById(R.id.edt_remarks);
        tv_nama_photo           = findViewById(R.id.tv_nama_photo);
        rv_plan                 = findViewById(R.id.rv_plan);
        rv_do                   = findViewById(R.id.rv_do);
        rv_check                = findViewById(R.id.rv_check);
        rg_level                = findViewById(R.id.rg_level);
        rb_level1               = findViewById(R.id.rb_level1);
        rb_level2               = findViewById(R.id.rb_level2);
        rb_level3               = findViewById(R.id.rb_level3);
        img_photo               = findViewById(R.id.img_photo);
        img_cancel_photo        = findViewById(R.id.img_cancel_photo);
        shmrf_photo             = findViewById(R.id.shmrf_foto);
        btn_save_draft          = findViewById(R.id.btn_save_draft);
        btn_submit              = findViewById(R.id.btn_submit);

        // Each list sits inside the page's own layout, so nested scrolling is turned off and all
        // three lists move with the outer page.
        rv_plan.setHasFixedSize(true);
        rv_plan.setNestedScrollingEnabled(false);
        LinearLayoutManager plan_manager = new LinearLayoutManager(rv_plan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_plan.setLayoutManager(plan_manager);

        rv_do.setHasFixedSize(true);
        rv_do.setNestedScrollingEnabled(false);
        LinearLayoutManager do_manager = new LinearLayoutManager(rv_do.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_do.setLayoutManager(do_manager);

        rv_check.setHasFixedSize(true);
        rv_check.setNestedScrollingEnabled(false);
        LinearLayoutManager check_manager = new LinearLayoutManager(rv_check.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_check.setLayoutManager(check_manager);

        // Shared by the date picker: it starts at the current time, and each chosen date is
        // written into it, so reopening the picker starts from the last pick.
        calendar = Calendar.getInstance();

        pick_inspection_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(SafetyLeadershipCreate.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, the same convention Calendar.MONTH uses, so
                        // it is stored unchanged; the formatter then renders it as a one-based
                        // two-digit month.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device
                        // locale, so the stored inspection_date keeps the same shape.
                        edt_inspection_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The theme's own background is used instead of the default dialog window frame.
                datePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePicker.show();
            }
        });

        lnr_ambil_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The returned path is kept so onActivityResult can find the raw image;
                // requestCode is 0 here, matching the check in onActivityResult.
                capturedPath = new CameraPicker().takePicture(SafetyLeadershipCreate.this,requestCode);
            }
        });

        img_cancel_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deletes both the raw capture and the compressed copy, skipping either path that
                // is null or empty, so a retake does not leave files behind.
                if (!TextUtils.isEmpty(capturedPath)) {
                    File capturedImg = new File(capturedPath);
                    capturedImg.delete();
                }

                if (!TextUtils.isEmpty(photoPath)) {
                    File photoPathLocaleImg = new File(photoPath);
                    photoPathLocaleImg.delete();
                }

                lnr_ambil_photo.setVisibility(View.VISIBLE);
                lnr_pre_photo.setVisibility(View.GONE);

                // Clearing photoName makes validateForm fail until a new photo is taken, because a
                // photo is required for both draft and submit.
                tv_nama_photo.setText("");
                photoName = "";
            }
        });

        lnr_pre_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!TextUtils.isEmpty(photoPath)) {
                    Intent intent = new Intent(SafetyLeadershipCreate.this, ImageViewBanner.class);

                    ArrayList<String> urlSlider = new ArrayList<>();
                    urlSlider.add("file://"+photoPath);
                    intent.putStringArrayListExtra("urls", urlSlider);

                    ArrayList<String> captionSlider = new ArrayList<>();
                    captionSlider.add(tv_nama_photo.getText().toString());
                    intent.putStringArrayListExtra("header", captionSlider);

                    startActivity(intent);
                }
            }
        });

        btn_save_draft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // A draft must pass the same validation as a submit, so every required field,
                // answer, photo and level must be present even to save locally.
                if (validateForm(SafetyLeadershipCreate.this)){
                    ApiContainer.showConfirmDialog(SafetyLeadershipCreate.this,new View.OnClickListener() {
                        public void onClick(View view){
                            // 0 selects the local-save path in saveData: the record is saved on
                            // the device and nothing is sent.
                            saveData(SafetyLeadershipCreate.this, 0);
                        }
                    });
                }else{
                    new SnackbarHelper(SafetyLeadershipCreate.this, "Please fill in all the fields!", "merah");
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (validateForm(SafetyLeadershipCreate.this)){
                    ApiContainer.showConfirmDialog(SafetyLeadershipCreate.this,new View.OnClickListener() {
                        public void onClick(View view){
                            // 1 selects the network path in saveData: the photo is uploaded first
                            // and then the record is sent.
                            saveData(SafetyLeadershipCreate.this, 1);
                        }
                    });
                }else{
                    new SnackbarHelper(SafetyLeadershipCreate.this, "Please fill in all the fields!", "merah");
                }

            }
        });

        // The listeners above read this list, but no click can run before onCreate finishes, so
        // filling it here is early enough.
        requiredInputs.add(edt_inspection_date);
        requiredInputs.add(edt_obervation_val);
        requiredInputs.add(edt_remarks);

        String whr= "select * from tblsldata where pid = ?";
        // get(0) requires that a row with this pid exists; an empty result throws
        // IndexOutOfBoundsException and the screen fails to open.
        SlDatas = SugarRecord.findWithQuery(tbl_sl_data.class,whr,pid).get(0);

        // Only the first employee row is used; if there is none, SlEmp stays the empty object
        // created with the field.
        if(SugarRecord.listAll(tbl_sl_data_emp.class).size() > 0){
            SlEmp = SugarRecord.listAll(tbl_sl_data_emp.class).get(0);
        }

        edt_periode.setText(cek_null(SlDatas.getId_period()));
        // The section head comes from the record when set and otherwise from the employee row, so
        // a fresh record shows the employee's NRP and name.
        edt_nrp_sh.setText(cek_null(TextUtils.isEmpty(SlDatas.getSect_head_nrp()) ? SlEmp.getNRP() :  SlDatas.getSect_head_nrp()));
        edt_nama_sh.setText(cek_null(TextUtils.isEmpty(SlDatas.getSect_head_name()) ? SlEmp.getNAME() : SlDatas.getSect_head_name()));
        edt_nrp_gl.setText(cek_null(SlDatas.getNrp()));
        edt_nama_gl.setText(cek_null(SlDatas.getName()));
        edt_position_gl.setText(cek_null(SlDatas.getPos_title()));
        edt_inspection_date.setText(cek_null(SlDatas.getInspection_date()));
        // Formats the numeric value to two decimals with a dot separator whatever the locale, for
        // example 66.666 becomes "66.67" and 0 becomes "0.00".
        edt_obervation_val.setText(cek_null(String.valueOf(String.format(Locale.ENGLISH,"%.2f",SlDatas.getInspection_value()))));
        edt_remarks.setText(cek_null(SlDatas.getRemarks()));


        // Each item's id names the record field that saveData's switch writes back. Slots with an
        // empty description are skipped, so the plan list holds between zero and five items.
        pn_plan_list.clear();
        if (!TextUtils.isEmpty(SlDatas.getP01_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("p01_value");
            pn.setDesc(SlDatas.getP01_desc());
            pn.setValue(SlDatas.getP01_value());
            pn_plan_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getP02_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("p02_value");
            pn.setDesc(SlDatas.getP02_desc());
            pn.setValue(SlDatas.getP02_value());
            pn_plan_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getP03_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("p03_value");
            pn.setDesc(SlDatas.getP03_desc());
            pn.setValue(SlDatas.getP03_value());
            pn_plan_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getP04_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("p04_value");
            pn.setDesc(SlDatas.getP04_desc());
            pn.setValue(SlDatas.getP04_value());
            pn_plan_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getP05_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("p05_value");
            pn.setDesc(SlDatas.getP05_desc());
            pn.setValue(SlDatas.getP05_value());
            pn_plan_list.add(pn);
        }

        // The adapter gets the list object itself, not a copy, which is how answers reach
        // validateForm and saveData.
        pn_plan_adapter = new SlPenilaianAdapter(this, pn_plan_list);
        rv_plan.setAdapter(pn_plan_adapter);
        pn_plan_adapter.notifyDataSetChanged();



        // The do group follows the same rule with four possible slots, d01 to d04.
        pn_do_list.clear();
        if (!TextUtils.isEmpty(SlDatas.getD01_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("d01_value");
            pn.setDesc(SlDatas.getD01_desc());
            pn.setValue(SlDatas.getD01_value());
            pn_do_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getD02_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("d02_value");
            pn.setDesc(SlDatas.getD02_desc());
            pn.setValue(SlDatas.getD02_value());
            pn_do_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getD03_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("d03_value");
            pn.setDesc(SlDatas.getD03_desc());
            pn.setValue(SlDatas.getD03_value());
            pn_do_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getD04_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("d04_value");
            pn.setDesc(SlDatas.getD04_desc());
            pn.setValue(SlDatas.getD04_value());
            pn_do_list.add(pn);
        }

        pn_do_adapter = new SlPenilaianAdapter(this, pn_do_list);
        rv_do.setAdapter(pn_do_adapter);
        pn_do_adapter.notifyDataSetChanged();



        // The check group follows the same rule with six possible slots, ca01 to ca06, so the
        // three groups together hold at most 5 + 4 + 6 = 15 items.
        pn_check_list.clear();
        if (!TextUtils.isEmpty(SlDatas.getCa01_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca01_value");
            pn.setDesc(SlDatas.getCa01_desc());
            pn.setValue(SlDatas.getCa01_value());
            pn_check_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getCa02_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca02_value");
            pn.setDesc(SlDatas.getCa02_desc());
            pn.setValue(SlDatas.getCa02_value());
            pn_check_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getCa03_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca03_value");
            pn.setDesc(SlDatas.getCa03_desc());
            pn.setValue(SlDatas.getCa03_value());
            pn_check_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getCa04_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca04_value");
            pn.setDesc(SlDatas.getCa04_desc());
            pn.setValue(SlDatas.getCa04_value());
            pn_check_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getCa05_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca05_value");
            pn.setDesc(SlDatas.getCa05_desc());
            pn.setValue(SlDatas.getCa05_value());
            pn_check_list.add(pn);
        }

        if (!TextUtils.isEmpty(SlDatas.getCa06_desc())){
            ClsSlPenilaian pn = new ClsSlPenilaian();
            pn.setId("ca06_value");
            pn.setDesc(SlDatas.getCa06_desc());
            pn.setValue(SlDatas.getCa06_value());
            pn_check_list.add(pn);
        }

        pn_check_adapter = new SlPenilaianAdapter(this, pn_check_list);
        rv_check.setAdapter(pn_check_adapter);
        pn_check_adapter.notifyDataSetChanged();


        //set up radio button according to the data
        if (!TextUtils.isEmpty(SlDatas.getSafety_recommendation())){
            // The comparison lowercases the stored value first, so the upper-cased text saveData
            // writes, as in "LEVEL 2", still checks the matching button.
            if (SlDatas.getSafety_recommendation().toLowerCase().equals("level 1")){
                rb_level1.setChecked(true);
            }else if (SlDatas.getSafety_recommendation().toLowerCase().equals("level 2")){
                rb_level2.setChecked(true);
            }else if (SlDatas.getSafety_recommendation().toLowerCase().equals("level 3")){
                rb_level3.setChecked(true);
            }
        }

        // Only reached for records that already hold a photo value; photoName is whatever follows
        // the last slash, so "a/b/c.jpg" gives "c.jpg" and a bare name stays unchanged.
        if (!TextUtils.isEmpty(SlDatas.getPhotourl())){
            photoUrl = SlDatas.getPhotourl();
            photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
            tv_nama_photo.setText(photoName);
            File identifyImage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/SL/" + photoName);

            // capturedPath points at the app-specific copy only when that file exists, otherwise
            // "", so the cancel button only deletes a file that is there.
            File localIdentifyImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+ File.separator+photoName);
            if(localIdentifyImage.exists()){
                capturedPath = localIdentifyImage.getAbsolutePath();
            }else{
                capturedPath = "";
            }

            // A compressed copy already in the public SL folder is shown directly and becomes
            // photoPath; otherwise the image is fetched from photoUrl through Picasso into a
            // PhotoTarget.
            if(identifyImage.exists()){
                photoPath = identifyImage.getAbsolutePath();
                com.bumptech.glide.Glide.with(this).load(identifyImage).into(img_photo);
            }else{
                PhotoTarget target = new PhotoTarget(this);
                Picasso.with(this).load(photoUrl).into(target);
                // Picasso keeps only a weak reference to a Target, so the view tag holds a strong
                // one until the load completes.
                img_photo.setTag(target);
            }

        }

        // Editable when the record was never submitted or has status 2; for example, issubmitted 1
        // with status 1 yields a read-only view.
        boolean edtble = (SlDatas.getIssubmitted() == 0 || SlDatas.getStatus() == 2) ? true : false;
        if (edtble){
            // An editable record that already has a photo shows the preview and hides the capture
            // row; the cancel icon stays available.
            if (!TextUtils.isEmpty(SlDatas.getPhotourl())){
                lnr_ambil_photo.setVisibility(View.GONE);
                lnr_pre_photo.setVisibility(View.VISIBLE);
            }
            lnr_button.setVisibility(View.VISIBLE);

        }else {
            // The read-only form hides capture, cancel and both buttons, leaving only the preview.
            lnr_ambil_photo.setVisibility(View.GONE);
            lnr_pre_photo.setVisibility(View.VISIBLE);
            img_cancel_photo.setVisibility(View.GONE);
            lnr_button.setVisibility(View.GONE);
        }

        // The session check runs only after the whole form is built.
        loader = new SessionChecker(SafetyLeadershipCreate.this);
        loader.checkSessionExpired();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this activity, so a newer
        // instance that has already replaced it is kept.
        if (SafetyLeadershipCreate.instance == this) {
            SafetyLeadershipCreate.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The action bar home arrow closes the form without saving anything.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {

            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/SL");
            if (!dir.exists()) {
                // mkdir creates only the last directory level; the mkdirs call below creates any
                // missing parents as well.
                dir.mkdir();
            }
            try {
                File temp = new File(capturedPath);
                String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The compressed copy keeps the raw file's name, so photoName and the name
                // uploadPhoto later looks for both match the captured file.
                String destinatoinFilePath = dir.getAbsolutePath() + File.separator + temp.getName();
                File newFile = new File(destinatoinFilePath);

                File parentFile = newFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(destinatoinFilePath);
                    // The image is decoded through DateFormatter.decodeSampledBitmap with 640 and
                    // 480, then written as JPEG at quality 50.
                    Bitmap myBitmap = DateFormatter.decodeSampledBitmap(temp, 640, 480);
                    myBitmap.compress(compressFormat, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                photoPath = new File(destinatoinFilePath).getAbsolutePath();
                // The name is the text after the last slash, matching the name the preview label
                // and the upload use.
                photoName = photoPath.substring(photoPath.lastIndexOf('/')+1);
                lnr_ambil_photo.setVisibility(View.GONE);
                lnr_pre_photo.setVisibility(View.VISIBLE);

                tv_nama_photo.setText(photoName);
                com.bumptech.glide.Glide.with(this).load("file://"+photoPath).into(img_photo);

            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(SafetyLeadershipCreate.this, "Failed to process the photo, please try again!", "merah");
            }
        }
    }


    /**
     * Sends SlDatas as a one-element list with its district code. A success with an empty failure
     * list sets status 1, saves the whole record including the form values saveData set, replaces
     * all tbl_sl_rekap rows with the returned ones and closes the screen after 1000 ms. A non-2xx
     * reply or a network failure offers a retry that calls submitData again.
     */
    public void submitData(){
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        ClsSlData object = new ClsSlData();
        ClsSlData.syncData send = object.new syncData();
        ArrayList<tbl_sl_data> SlDataList = new ArrayList<tbl_sl_data>();
        SlDataList.add(SlDatas);
        send.setDstrct_code(SlDatas.getDstrct_code());
        send.setSafety(SlDataList);

        ApiClient.getService().syncSafetyLeadership(preferences.getString("token"),send).enqueue(new Callback<ClsSlData>() {
            @Override
            public void onResponse(Call<ClsSlData> call, Response<ClsSlData> response) {
                // Any exception from dismissing the shared loading dialog is ignored so the reply
                // is still handled.
                try{ApiContainer.loadingDialog.dismiss();}catch (Exception e){}
                if (response.isSuccessful()){
                    final ClsSlData result = response.body();

                    if(result.isStatus()) {

                        List<List<String>> list_failed = new ArrayList<>();
                        //jika error
                        if(result.getList_failed().size() > 0){
                            new SnackbarHelper(SafetyLeadershipCreate.this, result.getRemarks(), "merah");
                        }else {
                            //jika berhasil
                            //update the data
                            SlDatas.setStatus(1);
                            SlDatas.save();
                            //save the rekap data
                            SugarRecord.deleteAll(tbl_sl_rekap.class);
                            SugarRecord.saveInTx(result.getRekap());

                            new SnackbarHelper(SafetyLeadershipCreate.this, result.getRemarks(), "hijau");
                            new DelayedActivityFinisher(SafetyLeadershipCreate.this, 1000);
                        }


                    }else{
                        // A false status from the server shows its remarks and leaves the local
                        // record unchanged.
                        new SnackbarHelper(SafetyLeadershipCreate.this, result.getRemarks(), "merah");
                    }
                }else{
                    ApiContainer.showRetryDialog(SafetyLeadershipCreate.this, new View.OnClickListener() {
                        public void onClick(View view){
                            submitData();
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<ClsSlData> call, Throwable t) {
                try{ApiContainer.loadingDialog.dismiss();}catch (Exception e){}
                ApiContainer.showRetryDialog(SafetyLeadershipCreate.this,new View.OnClickListener() {
                    public void onClick(View view){
                        submitData();
                    }
                });
            }
        });
    }

    /**
     * Returns "" for both null and the empty string, so setText never receives null.
     */
    public final String cek_null(String value){
        String str_value = "";
        if (!TextUtils.isEmpty(value)){
            str_value = value;
        }
        return str_value;
    }

    /**
     * Valid only when every required text field is non-empty, every item in all three groups has a
     * value, a photo name exists and a level is checked. Each group loop stops at its first
     * missing answer, so total_null_answer ranges from 0 to 3; any count above 0 fails. The photo
     * and level check runs whether or not the earlier checks passed.
     */
    public static boolean validateForm(SafetyLeadershipCreate context) {
        //cek inputan form
        boolean isNull = false, isValid = true;
        for (int i=0; i < context.requiredInputs.size(); i++) {
            if(TextUtils.isEmpty(context.requiredInputs.get(i).getText().toString())){
                isNull = true;
                break;
            }
        }

        if (!isNull){//cek kuesioner
            int total_null_answer = 0;

            for (int i=0; i < context.pn_plan_list.size(); i++){
                if (TextUtils.isEmpty(context.pn_plan_list.get(i).getValue())){
                    total_null_answer+=1;
                    break;
                }
            }

            for (int i=0; i < context.pn_do_list.size(); i++){
                if (TextUtils.isEmpty(context.pn_do_list.get(i).getValue())){
                    total_null_answer+=1;
                    break;
                }
            }

            for (int i=0; i < context.pn_check_list.size(); i++){
                if (TextUtils.isEmpty(context.pn_check_list.get(i).getValue())){
                    total_null_answer+=1;
                    break;
                }
            }

            if (total_null_answer > 0){
                isValid = false;
            }
        }else{
            isValid = false;
        }

        if (TextUtils.isEmpty(context.photoName) || context.rg_level.getCheckedRadioButtonId() == -1){
            isValid = false;
        }


        return isValid;
    }

    /**
     * Copies the form into SlDatas: the section head, date, each item value routed by its id, the
     * observation value, the upper-cased level text, remarks, photo name, modified time and
     * modifier. A draft (0) is then saved locally and the screen closes after 1000 ms; a submit
     * (1) instead starts uploadPhoto without saving first.
     */
    public static void saveData(SafetyLeadershipCreate context, int is_submitted) {

        context.SlDatas.setSect_head_nrp(context.edt_nrp_sh.getText().toString());
        context.SlDatas.setSect_head_name(context.edt_nama_sh.getText().toString());
        context.SlDatas.setInspection_date(context.edt_inspection_date.getText().toString());
        String value ="";

        // Only ids present in a list are written, so a slot that was skipped in onCreate for an
        // empty description keeps its stored value.
        for (int i=0; i < context.pn_plan_list.size(); i++) {
            switch (context.pn_plan_list.get(i).getId()) {
                case "p01_value":
                    value = context.pn_plan_list.get(i).getValue();
                    context.SlDatas.setP01_value(value);
                    break;
                case "p02_value":
                    value = context.pn_plan_list.get(i).getValue();
                    context.SlDatas.setP02_value(value);
                    break;
                case "p03_value":
                    value = context.pn_plan_list.get(i).getValue();
                    context.SlDatas.setP03_value(value);
                    break;
                case "p04_value":
                    value = context.pn_plan_list.get(i).getValue();
                    context.SlDatas.setP04_value(value);
                    break;
                case "p05_value":
                    value = context.pn_plan_list.get(i).getValue();
                    context.SlDatas.setP05_value(value);
                    break;
            }
        }

        for (int i=0; i < context.pn_do_list.size(); i++) {
            switch (context.pn_do_list.get(i).getId()) {
                case "d01_value":
                    value = context.pn_do_list.get(i).getValue();
                    context.SlDatas.setD01_value(value);
                    break;
                case "d02_value":
                    value = context.pn_do_list.get(i).getValue();
                    context.SlDatas.setD02_value(value);
                    break;
                case "d03_value":
                    value = context.pn_do_list.get(i).getValue();
                    context.SlDatas.setD03_value(value);
                    break;
                case "d04_value":
                    value = context.pn_do_list.get(i).getValue();
                    context.SlDatas.setD04_value(value);
                    break;
            }
        }

        for (int i=0; i < context.pn_check_list.size(); i++) {
            switch (context.pn_check_list.get(i).getId()) {
                case "ca01_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa01_value(value);
                    break;
                case "ca02_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa02_value(value);
                    break;
                case "ca03_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa03_value(value);
                    break;
                case "ca04_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa04_value(value);
                    break;
                case "ca05_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa05_value(value);
                    break;
                case "ca06_value":
                    value = context.pn_check_list.get(i).getValue();
                    context.SlDatas.setCa06_value(value);
                    break;
            }
        }


        // Double.valueOf needs numeric text, for example "73.33"; validateForm only guarantees the
        // field is non-empty, and text that is not a number makes this call throw
        // NumberFormatException.
        context.SlDatas.setInspection_value(Double.valueOf(context.edt_obervation_val.getText().toString()));
        // validateForm has already required a checked button, so this lookup finds one of the
        // level buttons.
        RadioButton rb_level = context.findViewById(context.rg_level.getCheckedRadioButtonId());
        String recommendation = rb_level.getText().toString();
        context.SlDatas.setSafety_recommendation(recommendation.toUpperCase());
        context.SlDatas.setRemarks(context.edt_remarks.getText().toString());
        // Only the bare file name is stored as photourl, so onCreate's last-slash split returns it
        // unchanged when the record is reopened.
        context.SlDatas.setPhotourl(context.photoName);
        context.SlDatas.setModified_date(DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        context.SlDatas.setModified_by(context.preferences.getString("nrp"));
        // Both paths store issubmitted 1 and status 2, which onCreate treats as editable; only a
        // successful submitData later changes status to 1.
        context.SlDatas.setIssubmitted(1);
        context.SlDatas.setStatus(2);


        if(is_submitted == 1){
            context.uploadPhoto();
        }else{
            context.SlDatas.save();
            new SnackbarHelper(context,"Save draft success", "hijau");
            new DelayedActivityFinisher(context, 1000);
        }

    }

    /**
     * Counts answers equal to "ok", ignoring case, across all three groups and divides by a fixed
     * 15, the largest possible item count. For example, 12 ok answers give 12 / 15 * 100 = 80.00
     * and 10 give 66.67; with fewer items shown, 100 cannot be reached.
     */
    public void calculateObservationValue() {

        //process add value
        int total_ok = 0;
        for (int i=0; i < pn_plan_list.size(); i++) {
            if (!TextUtils.isEmpty(pn_plan_list.get(i).getValue()) && pn_plan_list.get(i).getValue().toLowerCase().equals("ok")){
                total_ok+=1;
            }
        }

        for (int i=0; i < pn_do_list.size(); i++) {
            if (!TextUtils.isEmpty(pn_do_list.get(i).getValue()) && pn_do_list.get(i).getValue().toLowerCase().equals("ok")){
                total_ok+=1;
            }
        }

        for (int i=0; i < pn_check_list.size(); i++) {
            if (!TextUtils.isEmpty(pn_check_list.get(i).getValue()) && pn_check_list.get(i).getValue().toLowerCase().equals("ok")){
                total_ok+=1;
            }
        }

        DecimalFormat round = new DecimalFormat("#.##");
        double total_percent = ((double) total_ok/15)*100;
        edt_obervation_val.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f",total_percent)));
    }

    /**
     * Uploads the compressed copy named photoName from the public SL folder as the "files" part,
     * with the token sent as a plain-text part. When the server reports no failed file names,
     * submitData runs next; a non-2xx reply or a network failure offers a retry of the upload
     * alone, and a false status or a failed file name shows the server's remarks.
     */
    public final void uploadPhoto() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> filePart = new ArrayList<>();
        // The path is rebuilt from photoName alone, so it expects a file with that name to exist
        // in the public SL folder, where onActivityResult writes its compressed copies.
        File i_photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/SL/" + photoName);
        RequestBody photo_body = RequestBody.create(MediaType.parse("multipart/form-data"), i_photo);
        filePart.add(MultipartBody.Part.createFormData("files", i_photo.getName(), photo_body));

        RequestBody file_part = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));


        ApiClient.getUploadService().uploadSafetyLeadership(file_part, filePart).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try{ApiContainer.loadingDialog.dismiss();}catch (Exception e){}
                if (response.isSuccessful()){
                    final ClsReturnFoto result = response.body();
                    if(result.isStatus()) {
                        if (result.getFailed_filename().size()>0){
                            new SnackbarHelper(SafetyLeadershipCreate.this, result.getRemarks(), "merah");
                        }else{
                            submitData();
                        }
                    }else{
                        new SnackbarHelper(SafetyLeadershipCreate.this, result.getRemarks(), "merah");
                    }
                }else{
                    ApiContainer.showRetryDialog(SafetyLeadershipCreate.this, new View.OnClickListener() {
                        public void onClick(View view){
                            uploadPhoto();
                        }
                    });
                }
            }


            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try{ApiContainer.loadingDialog.dismiss();}catch (Exception e){}
                ApiContainer.showRetryDialog(SafetyLeadershipCreate.this,new View.OnClickListener() {
                    public void onClick(View view){
                        uploadPhoto();
                    }
                });
            }
        });

    }
}
