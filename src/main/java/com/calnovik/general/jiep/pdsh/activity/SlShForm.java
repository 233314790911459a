/*
 * Shows one stored record, found by the pid extra, as an inspection form with text fields, three
 * rated item lists in Plan, Do and Check groups, and one photo. The photo comes from the camera or
 * the gallery through onActivityResult. saveCompressedPhoto writes a downscaled copy into a public
 * Pictures subfolder, and its name becomes photoFileName. recalculateScores rebuilds the three
 * group scores, their average and the comply result from the items' current values. Both buttons
 * run isFormValid and a confirm dialog before saveForm copies the form into slRecord. A draft is
 * then saved locally, while submit chains uploadPhoto into submitData, and retryUpload reruns the
 * upload.
 */
package com.calnovik.general.jiep.pdsh.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.pdsh.model.ClsPdshSlPenilaian;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.documents.UriFileCopier;
import app.SessionChecker;
import app.inspection.adapter.SlPenilaianAdapter;
import app.family.dialog.PhotoSourceSheet;
import app.text.ViewUtils;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.SnackbarHelper;
import app.auth.account.DelayedActivityFinisher;
import com.squareup.picasso.Picasso;
import pdsh.listeners.SlShImageTarget;
import pdsh.listeners.SlShSubmitCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the views, the record being edited and the photo state in public fields, so the static
 * helpers below and the objects handed this activity can reach them.
 */
public class SlShForm extends AppCompatActivity {
    /**
     * Assigned in onCreate and never cleared in this class, so it keeps pointing at the last
     * created form.
     */
    public static SlShForm instance;

    /**
     * Action bar title and the key of the record to load, both read from the launching intent.
     */
    public String header, pid;

    /**
     * Filled from slRecord in onCreate. All thirteen fields are also registered in requiredFields,
     * so validation treats even the score and result fields as mandatory.
     */
    public EditText periodeField, nrpDhField, namaDhField, nrpShField,
            namaShField, posisiShField, inspectionDateField, nilaiPlanField,
            nilaiDoField, nilaiCheckField, nilaiAkhirField, resultField, remarksField;
    /**
     * Shows photoFileName. The full-screen viewer intent takes its text as the header extra.
     */
    public TextView photoNameView;
    public ImageView photoView, cancelPhotoButton;
    public Button saveDraftButton, submitButton;
    public RelativeLayout pickDateLayout;
    /**
     * The visibility of buttonLayout also acts as the edit flag, since onCreate reads it back to
     * pick which photo controls to show.
     */
    public LinearLayout buttonLayout, takePhotoLayout, prePhotoLayout;
    public RecyclerView planList, doList, checkList;
    /**
     * Each adapter gets the matching item list itself, so the ratings it changes are the ones
     * scoring, validation and saving read.
     */
    public SlPenilaianAdapter planAdapter, doAdapter, checkAdapter;

    public PhotoSourceSheet photoSheet;

    /**
     * photoUrl is the stored server value, and photoFilePath is the compressed copy in the public
     * folder. photoFileName is that copy's name and is what validation and saving use.
     * photoLocalPath is the uncompressed source, which is the camera output, the gallery copy or
     * the app's own Pictures file.
     */
    public String photoUrl, photoFilePath, photoFileName, photoLocalPath;
    /**
     * onActivityResult matches on these codes to tell camera results from gallery results. They
     * must differ from each other.
     */
    public int cameraRequestCode = 101, galleryRequestCode = 102;

    /**
     * Replaced in onCreate by the row matching pid. saveForm writes the form back into this same
     * object before saving or sending it.
     */
    public tbl_pdsh_sl slRecord = new tbl_pdsh_sl();
    /**
     * Stays an empty record when the employee table has no rows, so the dh fallbacks in onCreate
     * then read from that empty object.
     */
    public tbl_pdsh_data_emp empRecord = new tbl_pdsh_data_emp();
    /**
     * Set to the current time in onCreate and then holds the last picked date, so reopening the
     * picker starts from that date.
     */
    public Calendar inspectionCalendar;
    public List<ClsPdshSlPenilaian> planItems = new ArrayList<>();
    public List<ClsPdshSlPenilaian> doItems = new ArrayList<>();
    public List<ClsPdshSlPenilaian> checkItems = new ArrayList<>();

    /**
     * Filled in onCreate in a fixed order, which is the order isFormValid checks them.
     */
    public List<EditText> requiredFields = new ArrayList<>();
    /**
     * Supplies the token for both API calls and the nrp value stored as modified_by.
     */
    public SecurePreferences prefs;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Works in a fixed order: it reads the extras, binds the views, configures the lists and
        // decides edit mode from the first employee row. It then loads the record by pid, fills
        // the fields and item lists, resolves the photo and wires the listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_sh_form);

        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    header
            );
        }

        // Published before any data is loaded, so anything reading SlShForm.instance reaches this
        // form.
        SlShForm.instance = this;

        pickDateLayout = findViewById(R.id.pick_inspection_date);
        buttonLayout = findViewById(R.id.lnr_button);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        periodeField = findViewById(R.id.edt_periode);
        nrpDhField = findViewById(R.id.edt_nrp_dh);
        namaDhField = findViewById(R.id.edt_nama_dh);
        nrpShField = findViewById(R.id.edt_nrp_sh);
        namaShField = findViewById(R.id.edt_nama_sh);
        posisiShField = findViewById(R.id.edt_posisi_sh);
        inspectionDateField = findViewById(R.id.edt_inspection_date);
        nilaiPlanField = findViewById(R.id.edt_nilai_plan);
        nilaiDoField = findViewById(R.id.edt_nilai_do);
        nilaiCheckField = findViewById(R.id.edt_nilai_check);
        nilaiAkhirField = findViewById(R.id.edt_nilai_akhir);
        resultField = findViewById(R.id.edt_result);
        remarksField = findViewById(R.id.edt_remarks);
        photoNameView = findViewById(R.id.tv_nama_photo);
        planList = findViewById(R.id.rv_plan);
        doList = findViewById(R.id.rv_do);
        checkList = findViewById(R.id.rv_check);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        shimmerLayout = findViewById(R.id.shmrf_foto);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        requiredFields.add(periodeField);
        requiredFields.add(nrpDhField);
        requiredFields.add(namaDhField);
        requiredFields.add(nrpShField);
        requiredFields.add(namaShField);
        requiredFields.add(posisiShField);
        requiredFields.add(inspectionDateField);
        requiredFields.add(nilaiPlanField);
        requiredFields.add(nilaiDoField);
        requiredFields.add(nilaiCheckField);
        requiredFields.add(nilaiAkhirField);
        requiredFields.add(resultField);
        requiredFields.add(remarksField);

        // setHasFixedSize tells each RecyclerView that adapter changes do not change its own size.
        // Each list gets its own layout manager from the helper.
        planList.setHasFixedSize(true);
        LinearLayoutManager planLayoutManager = ViewUtils.configureNestedLinearLayout(planList, false, RecyclerView.VERTICAL, false);
        planList.setLayoutManager(planLayoutManager);

        doList.setHasFixedSize(true);
        LinearLayoutManager doLayoutManager = ViewUtils.configureNestedLinearLayout(doList, false, RecyclerView.VERTICAL, false);
        doList.setLayoutManager(doLayoutManager);

        checkList.setHasFixedSize(true);
        LinearLayoutManager checkLayoutManager = ViewUtils.configureNestedLinearLayout(checkList, false, RecyclerView.VERTICAL, false);
        checkList.setLayoutManager(checkLayoutManager);

        new SessionChecker(this).checkSessionExpired();

        // Only the first employee row counts. An is_edit_sl of exactly 1 shows the save and submit
        // buttons, and any other value or an empty table hides them, which leaves no way to save.
        if (SugarRecord.listAll(tbl_pdsh_data_emp.class).size() > 0) {
            empRecord = SugarRecord.listAll(tbl_pdsh_data_emp.class).get(0);

            if (empRecord.getIs_edit_sl() == 1) {
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        // Takes the first row whose pid matches. pid is bound as a query argument rather than
        // concatenated into the SQL.
        slRecord = tbl_pdsh_sl.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where pid = ?", pid).get(0);

        // The stored period is reformatted from the yyyyMM pattern to yyyy-MM, and cek_null turns
        // a missing result into empty text.
        periodeField.setText(cek_null(DateFormatter.reformatDate(
                "yyyyMM",
                "yyyy-MM",
                slRecord.getId_period()
        )));

        // The record's own value wins. Only an empty one falls back to the first employee row's
        // NRP, and the name field below works the same way with NAME.
        nrpDhField.setText(cek_null((TextUtils.isEmpty(slRecord.getDh_nrp()) ? empRecord.getNRP(): slRecord.getDh_nrp())));

        namaDhField.setText(cek_null((TextUtils.isEmpty(slRecord.getDh_name()) ? empRecord.getNAME() : slRecord.getDh_name())));

        nrpShField.setText(cek_null(slRecord.getSh_nrp()));

        namaShField.setText(cek_null(slRecord.getSh_name()));

        posisiShField.setText(cek_null(slRecord.getSh_pos_title()));

        inspectionDateField.setText(cek_null(slRecord.getInspection_date()));

        // String.valueOf never returns empty text, so cek_null leaves these score strings
        // unchanged.
        nilaiPlanField.setText(cek_null(String.valueOf(slRecord.getNilai_plan())));

        nilaiDoField.setText(cek_null(String.valueOf(slRecord.getNilai_do())));

        nilaiCheckField.setText(cek_null(String.valueOf(slRecord.getNilai_ca())));

        nilaiAkhirField.setText(cek_null(String.valueOf(slRecord.getInspection_value())));

        resultField.setText(cek_null(slRecord.getSl_result()));

        remarksField.setText(cek_null(slRecord.getRemarks()));

        // Each group is rebuilt from fixed numbered columns. A slot enters the list only when its
        // description is non-empty, and its id is the key saveForm switches on to write the value
        // back. With descriptions only in p01 and p03, planItems holds two items with ids
        // p01_value and p03_value.
        planItems.clear();
        if (!TextUtils.isEmpty(slRecord.getP01_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("p01_value");
            slPenilaian.setDesc(slRecord.getP01_desc());
            slPenilaian.setValue(slRecord.getP01_value());
            slPenilaian.setKodebahaya(slRecord.getP01_kodebahaya());
            planItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getP02_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("p02_value");
            slPenilaian.setDesc(slRecord.getP02_desc());
            slPenilaian.setValue(slRecord.getP02_value());
            slPenilaian.setKodebahaya(slRecord.getP02_kodebahaya());
            planItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getP03_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("p03_value");
            slPenilaian.setDesc(slRecord.getP03_desc());
            slPenilaian.setValue(slRecord.getP03_value());
            slPenilaian.setKodebahaya(slRecord.getP03_kodebahaya());
            planItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getP04_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("p04_value");
            slPenilaian.setDesc(slRecord.getP04_desc());
            slPenilaian.setValue(slRecord.getP04_value());
            slPenilaian.setKodebahaya(slRecord.getP04_kodebahaya());
            planItems.add(slPenilaian);
        }
        // The adapter is built over planItems after the list is filled, and the notify call makes
        // it draw the current contents.
        planAdapter = new SlPenilaianAdapter(this, planItems);
        planList.setAdapter(planAdapter);
        planAdapter.notifyDataSetChanged();

        // Same pattern over seven do slots, d01 to d07. Gaps are skipped, so list positions do not
        // match slot numbers.
        doItems.clear();
        if (!TextUtils.isEmpty(slRecord.getD01_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d01_value");
            slPenilaian.setDesc(slRecord.getD01_desc());
            slPenilaian.setValue(slRecord.getD01_value());
            slPenilaian.setKodebahaya(slRecord.getD01_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD02_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d02_value");
            slPenilaian.setDesc(slRecord.getD02_desc());
            slPenilaian.setValue(slRecord.getD02_value());
            slPenilaian.setKodebahaya(slRecord.getD02_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD03_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d03_value");
            slPenilaian.setDesc(slRecord.getD03_desc());
            slPenilaian.setValue(slRecord.getD03_value());
            slPenilaian.setKodebahaya(slRecord.getD03_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD04_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d04_value");
            slPenilaian.setDesc(slRecord.getD04_desc());
            slPenilaian.setValue(slRecord.getD04_value());
            slPenilaian.setKodebahaya(slRecord.getD04_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD05_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d05_value");
            slPenilaian.setDesc(slRecord.getD05_desc());
            slPenilaian.setValue(slRecord.getD05_value());
            slPenilaian.setKodebahaya(slRecord.getD05_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD06_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d06_value");
            slPenilaian.setDesc(slRecord.getD06_desc());
            slPenilaian.setValue(slRecord.getD06_value());
            slPenilaian.setKodebahaya(slRecord.getD06_kodebahaya());
            doItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getD07_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("d07_value");
            slPenilaian.setDesc(slRecord.getD07_desc());
            slPenilaian.setValue(slRecord.getD07_value());
            slPenilaian.setKodebahaya(slRecord.getD07_kodebahaya());
            doItems.add(slPenilaian);
        }
        doAdapter = new SlPenilaianAdapter(this, doItems);
        doList.setAdapter(doAdapter);
        doAdapter.notifyDataSetChanged();

        // Same pattern over three check slots, ca01 to ca03.
        checkItems.clear();
        if (!TextUtils.isEmpty(slRecord.getCa01_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("ca01_value");
            slPenilaian.setDesc(slRecord.getCa01_desc());
            slPenilaian.setValue(slRecord.getCa01_value());
            slPenilaian.setKodebahaya(slRecord.getCa01_kodebahaya());
            checkItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getCa02_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("ca02_value");
            slPenilaian.setDesc(slRecord.getCa02_desc());
            slPenilaian.setValue(slRecord.getCa02_value());
            slPenilaian.setKodebahaya(slRecord.getCa02_kodebahaya());
            checkItems.add(slPenilaian);
        }
        if (!TextUtils.isEmpty(slRecord.getCa03_desc())) {
            ClsPdshSlPenilaian slPenilaian = ViewUtils.createPdshPenilaian("ca03_value");
            slPenilaian.setDesc(slRecord.getCa03_desc());
            slPenilaian.setValue(slRecord.getCa03_value());
            slPenilaian.setKodebahaya(slRecord.getCa03_kodebahaya());
            checkItems.add(slPenilaian);
        }
        checkAdapter = new SlPenilaianAdapter(this, checkItems);
        checkList.setAdapter(checkAdapter);
        checkAdapter.notifyDataSetChanged();

        // Photo handling runs only when the record stores a photo. photoFileName is taken from the
        // stored URL here, so isFormValid can pass without a new pick.
        if (!TextUtils.isEmpty(slRecord.getPhotourl())) {
            photoUrl = slRecord.getPhotourl();

            photoFileName = ViewUtils.substringAfterLast(photoUrl, '/', 1);
            photoNameView.setText(photoFileName);

            // Looks for the compressed copy under the same public Pictures subfolder that
            // saveCompressedPhoto writes to. Separately, an uncompressed file of that name in the
            // app's own Pictures folder becomes photoLocalPath, so cancel can delete it.
            StringBuilder sb = new StringBuilder();
            ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, sb, "/1Pama/PDSH/SlSh/");
            String picturePath = sb.append(photoFileName).toString();
            File pictureFile = new File(picturePath);

            File cachedPic = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + photoFileName);
            photoLocalPath = (cachedPic.exists()) ? cachedPic.getAbsolutePath() : "";

            // A local compressed copy is shown directly and becomes photoFilePath. Otherwise the
            // image is fetched from photoUrl and photoFilePath stays unset, so tapping the preview
            // opens nothing.
            if (pictureFile.exists()) {
                photoFilePath = pictureFile.getAbsolutePath();

                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this).load(pictureFile);
                request.into(photoView);
            } else {
                SlShImageTarget target = new SlShImageTarget(this);

                Picasso.with(this).load(photoUrl).into(target);

                // Storing the target as the view's tag keeps a strong reference to it while the
                // download runs, because Picasso holds targets only weakly.
                photoView.setTag(target);
            }
        }

        // There are three states. An editable form with a stored photo shows the preview and
        // cancel, and one without a photo shows the take-photo control. A read-only form shows the
        // preview without cancel.
        if (buttonLayout.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(slRecord.getPhotourl())) {
                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);
                cancelPhotoButton.setVisibility(View.VISIBLE);
            } else {
                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                cancelPhotoButton.setVisibility(View.VISIBLE);
            }
        } else {
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            cancelPhotoButton.setVisibility(View.GONE);
        }

        inspectionCalendar = Calendar.getInstance();

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at the last picked date, or today before any pick, and writes the chosen
                // date as yyyy-MM-dd. Months are zero-based in both the callback and Calendar, so
                // monthOfYear passes through unchanged.
                DatePickerDialog dialog = new DatePickerDialog(
                        SlShForm.this,
                        R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                inspectionCalendar.set(Calendar.YEAR, year);
                                inspectionCalendar.set(Calendar.MONTH, monthOfYear);
                                inspectionCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                ViewUtils.setDateText(inspectionCalendar, "yyyy-MM-dd", inspectionDateField);
                            }
                        },
                        inspectionCalendar.get(Calendar.YEAR),
                        inspectionCalendar.get(Calendar.MONTH),
                        inspectionCalendar.get(Calendar.DAY_OF_MONTH)
                );
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets type_activity 6 in its arguments. The camera and gallery choices
                // reach the activity through openPicker.
                photoSheet = new PhotoSourceSheet();
                photoSheet.show(getSupportFragmentManager(),
                        "Bottom Sheet Dialog Fragment");
                Bundle bundle = new Bundle();
                bundle.putInt("type_activity", 6);
                photoSheet.setArguments(bundle);
            }
        });

        // Deletes the uncompressed source and the compressed copy when their paths are known, and
        // a missing file only makes delete return false. It then returns to the take-photo state,
        // and the cleared photoFileName makes isFormValid fail until a new photo is picked.
        cancelPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(photoLocalPath)) {
                    // delete from local photo
                    File itemFile = new File(photoLocalPath);
                    itemFile.delete();
                }

                if (!TextUtils.isEmpty(photoFilePath)) {
                    File itemFile = new File(photoFilePath);
                    itemFile.delete();
                }

                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameView.setText("");
                photoFileName = "";
            }
        });

        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(photoFilePath)) {
                    Intent intent = new Intent(SlShForm.this, ImageViewBanner.class);
                    ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), photoFilePath, intent, "urls");
                    ViewUtils.putTextExtra(photoNameView, intent, "header");
                    startActivity(intent);
                }
            }
        });

        // Draft and submit share the same validation and confirmation. They differ only in the
        // flag passed to saveForm.
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFormValid(SlShForm.this)) {
                    ApiContainer.showConfirmDialog(SlShForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SlShForm.saveForm(SlShForm.this, false);
                        }
                    });
                } else {
                    // One generic message covers every failure, whether a text field, an unrated
                    // item or the photo, without marking which one.
                    new SnackbarHelper(SlShForm.this, "Please fill in all the fields!", "merah");
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFormValid(SlShForm.this)) {
                    ApiContainer.showConfirmDialog(SlShForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SlShForm.saveForm(SlShForm.this, true);
                        }
                    });
                } else {
                    new SnackbarHelper(SlShForm.this, "Please fill in all the fields!", "merah");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving. Every item, including home, still goes on
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps null and empty input alike to an empty string and returns any other input unchanged.
     */
    public final String cek_null(String a){
        String res = "";
        if (!TextUtils.isEmpty(a)){
            res = a;
        }
        return res;
    }

    /**
     * This is the first half of submitting. Only a successful response with status true and an
     * empty failed_filename list goes on to submitData. HTTP errors and network failures both
     * offer a retry dialog, while a rejected upload shows the server's remarks.
     */
    public final void uploadPhoto() {
        ApiContainer.showTitledMainProgress(SlShForm.this,
                getResources().getString(R.string.please_wait),"Upload photo...");

        ArrayList<MultipartBody.Part> fileToUpload = new ArrayList<>();

        // Rebuilds the path from photoFileName in the public folder, the location
        // saveCompressedPhoto writes to, rather than reading photoFilePath.
        StringBuilder sb = new StringBuilder();
        ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, sb, "/1Pama/PDSH/SlSh/");
        String filePdshFile = sb.append(photoFileName).toString();

        File file = new File(filePdshFile);

        // The media type returned here is the one the token part below is created with.
        // fileToUpload is the list passed to the upload call.
        MediaType textType = ViewUtils.createFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), fileToUpload, "text/plain");

        RequestBody body = RequestBody.create(textType, prefs.getString("token"));
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadSlsh(body, fileToUpload);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                // A failed dismiss is swallowed, so it can never stop the response handling that
                // follows.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }

                if (response.isSuccessful()) {
                    ClsReturnFoto returnFoto = response.body();
                    if (returnFoto.isStatus()) {
                        // Even with status true, any name in failed_filename counts as a failure,
                        // and the record is not submitted.
                        if (!(returnFoto.getFailed_filename().size() > 0)) {
                            submitData(SlShForm.this);
                        } else {
                            new SnackbarHelper(SlShForm.this, returnFoto.getRemarks(), "merah");
                        }
                    } else {
                        new SnackbarHelper(SlShForm.this, returnFoto.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(SlShForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryUpload(SlShForm.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }

                ApiContainer.showRetryDialog(SlShForm.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryUpload(SlShForm.this);
                    }
                });
            }
        });
    }

    public void openPicker(int pickFrom) {
        // Takes 1 for the camera and 2 for the gallery, and any other value does nothing. The
        // camera path is stored now because the camera branch of onActivityResult reads
        // photoLocalPath rather than the result intent.
        if (pickFrom == 1) {
            CameraPicker cameraPicker = new CameraPicker();
            photoLocalPath = cameraPicker.openCamera(this, cameraRequestCode, null);
        } else if (pickFrom == 2) {
            new GalleryHelper().openGallery(SlShForm.this, galleryRequestCode);
        }
    }

    /**
     * Writes a downscaled JPEG of photoLocalPath into the public Pictures subfolder under the same
     * file name, makes it the current photo and shows it. Failures are only printed, and the photo
     * fields change only after the file has been written.
     */
    public final void saveCompressedPhoto() {
        String folder_main = "1Pama";
        // mkdir creates only the last folder level, so it fails when a parent is missing. The
        // mkdirs call below creates the full path.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + folder_main + "/PDSH/SlSh");
        if (!f.exists()) {
            f.mkdir();
        }

        try {
            File fileItem = new File(photoLocalPath);

            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
            Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
            // Keeps the source file's name, so the camera or gallery name carries into the public
            // folder and later into photourl.
            String compressPath = f.getAbsolutePath() + File.separator + fileItem.getName();
            File compressedFile = new File(compressPath);
            if (!compressedFile.getParentFile().exists()) {
                compressedFile.getParentFile().mkdirs();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(compressPath);

                // Decodes the source through the helper with bounds 640 and 480, then writes it at
                // JPEG quality 50 out of 100.
                DateFormatter.decodeScaledBitmap(fileItem, 640, 480).compress(compressFormat2, 50, fos);
            } finally {
                // Flush and close run even when decoding or compressing throws, so the stream is
                // released. An exception from close still reaches the outer catch.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }

            photoFilePath = new File(compressPath).getAbsolutePath();
            // The name is the text after the last slash, so a path ending in /SlSh/img.jpg gives
            // img.jpg.
            photoFileName = photoFilePath.substring(photoFilePath.lastIndexOf('/') + 1);

            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            photoNameView.setText(photoFileName);

            com.bumptech.glide.Glide.with(this)
                    .load("file://" + photoFilePath)
                    .into(photoView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code, and a cancelled pick does nothing. The gallery branch
        // first copies the picked content into a file, because saveCompressedPhoto works only from
        // a file path.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode) {
            if(resultCode == RESULT_OK) {
                saveCompressedPhoto();
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();

                StringBuilder sb = new StringBuilder();
                // Builds the copy's file name from the time pattern and the .jpg suffix.
                String photoname = ViewUtils.appendConverted("yyyyMMddHHmmss", sb, ".jpg");

                photoLocalPath = new UriFileCopier().copyUriToFile(this, uri, photoname);

                saveCompressedPhoto();
            }
        }
    }

    public void recalculateScores() {
        // okRp, okRd and okRa count ok ratings within one group each. notokA and notokAA run
        // across all three groups.
        int okRp = 0, notokA = 0, notokAA = 0;
        for(int i = 0; i < planItems.size(); i++){
            // Blank values are skipped here but stay in the divisor, so they lower the group
            // score. Example: 3 ok out of 4 plan items gives 75.00 whether the fourth item is
            // blank or not ok.
            if (!TextUtils.isEmpty(planItems.get(i).getValue())) {

                // The comparison ignores case, so OK and ok both count. A value other than ok or
                // not ok only adds to the divisor.
                if (planItems.get(i).getValue().toLowerCase().equals("ok")) {
                    okRp++;
                } else if (planItems.get(i).getValue().toLowerCase().equals("not ok")) {

                    if (planItems.get(i).getKodebahaya().toLowerCase().equals("a")) {
                        notokA++;
                    } else if (planItems.get(i).getKodebahaya().toLowerCase().equals("aa")) {
                        notokAA++;
                    }
                }
            }
        }

        double nilai_plan = ((double) okRp / planItems.size()) * 100;
        // Locale.ENGLISH forces a dot as decimal separator, which the Double.parseDouble calls in
        // saveForm need in order to read these fields back.
        nilaiPlanField.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", nilai_plan)));

        int okRd = 0;
        for(int i = 0; i < doItems.size(); i++){
            if (!TextUtils.isEmpty(doItems.get(i).getValue())) {

                if (doItems.get(i).getValue().toLowerCase().equals("ok")) {
                    okRd++;
                } else if (doItems.get(i).getValue().toLowerCase().equals("not ok")) {

                    if (doItems.get(i).getKodebahaya().toLowerCase().equals("a")) {
                        notokA++;
                    } else if (doItems.get(i).getKodebahaya().toLowerCase().equals("aa")) {
                        notokAA++;
                    }
                }
            }
        }

        double nilai_do = ((double) okRd / doItems.size()) * 100;
        nilaiDoField.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", nilai_do)));

        int okRa = 0;
        for(int i = 0; i < checkItems.size(); i++){
            if (!TextUtils.isEmpty(checkItems.get(i).getValue())) {

                if (checkItems.get(i).getValue().toLowerCase().equals("ok")) {
                    okRa++;
                } else if (checkItems.get(i).getValue().toLowerCase().equals("not ok")) {

                    if (checkItems.get(i).getKodebahaya().toLowerCase().equals("a")) {
                        notokA++;
                    } else if (checkItems.get(i).getKodebahaya().toLowerCase().equals("aa")) {
                        notokAA++;
                    }
                }
            }
        }

        double nilai_check = ((double) okRa / checkItems.size()) * 100;
        nilaiCheckField.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", nilai_check)));

        // The final score is the plain mean of the three group scores, not weighted by item
        // counts. For 3 of 4 plan, 7 of 7 do and 2 of 3 check, it is (75 + 100 + 66.67) / 3, shown
        // as 80.56.
        double total = ((nilai_plan + nilai_do + nilai_check) / 3);
        nilaiAkhirField.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", total)));

        // Comply needs fewer than three not ok items coded a and none coded aa across all groups.
        // Two a items with no aa gives Comply, while a single aa gives Not Comply.
        resultField.setText(cek_null(notokA < 3 && notokAA < 1 ? "Comply" : "Not Comply"));
    }

    /**
     * Second half of submitting, reached from uploadPhoto. It sends the in-memory slRecord with
     * the token, and SlShSubmitCallback handles the response. The record is not saved locally on
     * this path.
     */
    public static void submitData(SlShForm context) {
        ApiContainer.showTitledMainProgress(context, context.getResources().getString(R.string.please_wait),
                "Submit data...");

        ApiClient.getService().submitSafetyLeadershipSh(context.prefs.getString("token"), context.slRecord)
                .enqueue(new SlShSubmitCallback(context));
    }

    /**
     * Returns true only when every required text field is filled, every item in all three groups
     * has a value, and photoFileName is set. Checking stops at the first empty text field.
     */
    public static boolean isFormValid(SlShForm context){
        boolean res = false;

        boolean textFieldError = false;
        if (context.requiredFields.size() > 0) {
            for (int i=0; i<context.requiredFields.size(); i++) {
                if (ViewUtils.isEditTextEmpty(context.requiredFields.get(i))) {
                    textFieldError = true;
                    break;
                }
            }
        }

        if (!textFieldError) {
            // listError is shared, and each loop breaks only itself. Later loops still run after
            // an earlier gap, but none can clear the flag.
            boolean listError = false;
            for (int i=0; i<context.planItems.size(); i++) {
                if (TextUtils.isEmpty(context.planItems.get(i).getValue())) {
                    listError = true;
                    break;
                }
            }

            for (int i=0; i<context.doItems.size(); i++) {
                if (TextUtils.isEmpty(context.doItems.get(i).getValue())) {
                    listError = true;
                    break;
                }
            }

            for (int i=0; i<context.checkItems.size(); i++) {
                if (TextUtils.isEmpty(context.checkItems.get(i).getValue())) {
                    listError = true;
                    break;
                }
            }

            // The photo is checked last and only by name, so a stored photo name loaded in
            // onCreate satisfies it.
            if (!listError) {
                if (!TextUtils.isEmpty(context.photoFileName)) {
                    res = true;
                }
            }
        }

        return res;
    }

    public static void saveForm(SlShForm context, boolean submit) {
        // Only these three text fields are copied. The sh fields and the period are shown but
        // never written back.
        context.slRecord.setDh_nrp(context.nrpDhField.getText().toString());
        context.slRecord.setDh_name(context.namaDhField.getText().toString());
        context.slRecord.setInspection_date(context.inspectionDateField.getText().toString());

        // The id set in onCreate selects the column for each item. Ids outside the listed cases
        // fall to the default branch and are skipped.
        for(int i = 0; i < context.planItems.size(); i++){
            switch (context.planItems.get(i).getId()) {
                case "p01_value":
                    context.slRecord.setP01_value(context.planItems.get(i).getValue());
                    break;
                case "p02_value":
                    context.slRecord.setP02_value(context.planItems.get(i).getValue());
                    break;
                case "p03_value":
                    context.slRecord.setP03_value(context.planItems.get(i).getValue());
                    break;
                case "p04_value":
                    context.slRecord.setP04_value(context.planItems.get(i).getValue());
                    break;
                default:
                    break;
            }
        }
        // Relies on the non-empty check in isFormValid. The text must also be a number, as
        // recalculateScores writes it.
        context.slRecord.setNilai_plan(Double.parseDouble(context.nilaiPlanField.getText().toString()));

        for(int i = 0; i < context.doItems.size(); i++){
            switch (context.doItems.get(i).getId()) {
                case "d01_value":
                    context.slRecord.setD01_value(context.doItems.get(i).getValue());
                    break;
                case "d02_value":
                    context.slRecord.setD02_value(context.doItems.get(i).getValue());
                    break;
                case "d03_value":
                    context.slRecord.setD03_value(context.doItems.get(i).getValue());
                    break;
                case "d04_value":
                    context.slRecord.setD04_value(context.doItems.get(i).getValue());
                    break;
                case "d05_value":
                    context.slRecord.setD05_value(context.doItems.get(i).getValue());
                    break;
                case "d06_value":
                    context.slRecord.setD06_value(context.doItems.get(i).getValue());
                    break;
                case "d07_value":
                    context.slRecord.setD07_value(context.doItems.get(i).getValue());
                    break;
                default:
                    break;
            }
        }
        context.slRecord.setNilai_do(Double.parseDouble(context.nilaiDoField.getText().toString()));

        for(int i = 0; i < context.checkItems.size(); i++){
            switch (context.checkItems.get(i).getId()) {
                case "ca01_value":
                    context.slRecord.setCa01_value(context.checkItems.get(i).getValue());
                    break;
                case "ca02_value":
                    context.slRecord.setCa02_value(context.checkItems.get(i).getValue());
                    break;
                case "ca03_value":
                    context.slRecord.setCa03_value(context.checkItems.get(i).getValue());
                    break;
                default:
                    break;
            }
        }
        context.slRecord.setNilai_ca(Double.parseDouble(context.nilaiCheckField.getText().toString()));
        context.slRecord.setInspection_value(Double.parseDouble(context.nilaiAkhirField.getText().toString()));
        context.slRecord.setSl_result(context.resultField.getText().toString());
        context.slRecord.setRemarks(context.remarksField.getText().toString());
        // Stores only the file name as photourl, not the full URL loaded in onCreate.
        context.slRecord.setPhotourl(context.photoFileName);

        // Both paths set the modification stamp, issubmitted 1 and status 2 before branching, the
        // draft included.
        context.slRecord.setModified_date(DateFormatter.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        context.slRecord.setModified_by(context.prefs.getString("nrp"));
        context.slRecord.setIssubmitted(1);
        context.slRecord.setStatus(2);

        // Submit defers everything to uploadPhoto and then submitData. A draft is saved through
        // Sugar ORM, a success snackbar is shown, and the form is handed to
        // DelayedActivityFinisher with 1000.
        if (submit) {
            // call upload photo function
            context.uploadPhoto();
        } else {
            context.slRecord.save();

            new SnackbarHelper(context, "Save draft success", "hijau");

            new DelayedActivityFinisher(context, 1000);
        }
    }

    /**
     * Reruns the whole upload from the current photoFileName. submitData follows only if that
     * upload succeeds.
     */
    public static void retryUpload(SlShForm context){
        context.uploadPhoto();
    }
}
