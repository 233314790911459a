/*
 * Edits one weekly record, chosen by the "pid" intent extra, and fills the form from that row.
 * District, NRP and name fall back to the first stored employee row when the record has none. A
 * photo comes from the camera or gallery through pickImage and onActivityResult, is recompressed
 * into a public pictures folder, and only its file name is kept in photoName. Save draft writes
 * the row locally with status 2. Submit uploads the photo and then posts the record, and only
 * after both calls succeed does it mark the row status 1 and replace the stored achievement rows.
 * Themes and their details are stored as "#"-joined checkbox labels, which onCreate splits back
 * into checked boxes.
 */
package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.flds.model.ClsCnmWeekly;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_weekly_cnm_achievement;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.calnovik.onepama.table.general.tbl_weekly_cnm;

import app.text.ViewUtils;
import app.SessionChecker;
import app.documents.UriFileCopier;
import app.family.dialog.PhotoSourceSheet;
import app.flds.listeners.WeeklyCreateImageTarget;
import app.flds.listeners.WeeklyCreateSpinnerListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.AlertHelper;
import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.ImageCompressor;
import com.squareup.picasso.Picasso;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnmWeeklyCreate extends AppCompatActivity {
    /**
     * pid selects the record that onCreate queries, and header becomes the action bar title.
     */
    public String pid, header;

    public RelativeLayout datePickerLayout, dueDatePickerLayout;
    public EditText distrikInput, nrpInput, nameInput, prodtyInput, probInput, dateInput, outputInput, solInput, komitmenInput, dueDateInput;
    public Calendar calendar, dueCalendar;

    /**
     * Seeded from the stored record in onCreate and copied into the record by saveForm;
     * isFormValid rejects the form while this is empty.
     */
    public String cnm_status;
    /**
     * Bare file name of the current photo. uploadPhoto rebuilds the full path by putting this name
     * under the public pictures folder, so it must name a file that exists there. It is set to ""
     * when the photo is removed, and then isFormValid fails.
     */
    public String photoName;
    public String photoUrl;
    /**
     * img_path is the raw source image, either the camera target or the gallery copy, and
     * photo_path is the compressed copy; the remove icon deletes both files.
     */
    public String img_path;
    public String photo_path;

    /**
     * Request codes that onActivityResult compares against to tell a camera result from a gallery
     * result.
     */
    public int CAMERA_REQUEST_CODE = 101;
    public int GALLERY_REQUEST_CODE = 102;

    /**
     * The ten text inputs that isFormValid requires to be non-empty, filled in onCreate.
     */
    public List<EditText> idsEtInput = new ArrayList<>();
    public ExpandableLayout expTeknisA, expTeknisB, expTeknisC;

    public CheckBox cbTeknisA, cbTeknisB, cbTeknisC,
            cbDetailA1, cbDetailA2, cbDetailA3, cbDetailA4, cbDetailA5, cbDetailA6, cbDetailA7,
            cbDetailB1, cbDetailB2, cbDetailB3,
            cbDetailC1, cbDetailC2, cbDetailC3, cbDetailC4, cbDetailC5, cbDetailC6, cbDetailC7;
    /**
     * The three theme boxes, in the order saveForm joins their labels; the three lists below hold
     * the detail boxes of each theme.
     */
    public List<CheckBox> idsCbTeknis = new ArrayList<>();
    public List<CheckBox> idsCbA = new ArrayList<>();
    public List<CheckBox> idsCbB = new ArrayList<>();
    public List<CheckBox> idsCbC = new ArrayList<>();

    public Button saveDraftBtn, submitBtn;

    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;
    public List<String> listStatus = new ArrayList<String>();

    /**
     * Replaced in onCreate by the row matching pid; saveForm, submitData and the photo loading all
     * work on that same instance.
     */
    public tbl_weekly_cnm weeklyCnm = new tbl_weekly_cnm();
    public tbl_sl_data_emp dataEmp = new tbl_sl_data_emp();
    public SecurePreferences prefs;

    public LinearLayout lnrPrePhoto, lnrAmbilPhoto, lnrButton;
    public ImageView imgPrePhoto, imgCancelPhoto;
    public TextView tvNamePhoto;
    public ShimmerFrameLayout shimmerFotoLayout;

    /**
     * Set in onCreate and cleared in onDestroy, giving other classes access to the open instance.
     */
    public static CnmWeeklyCreate inst;

    public PhotoSourceSheet photoSheet;

    public SessionChecker syncHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: pickImage set img_path before the camera opened, so img_path already
        // points at the captured file.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            File photo_folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/FLDS/GoShCnm");

            if (!photo_folder.exists()) {
                // mkdir only creates the last folder level; the mkdirs call below also creates any
                // missing parent folders.
                photo_folder.mkdir();
            }

            try {
                File imgFile = new File(img_path);

                // Scaled-down JPEG copy of the picked image, stored in the photo folder
                String compressedPath = photo_folder.getAbsolutePath() + File.separator + imgFile.getName();
                File parentFolder = new File(compressedPath).getParentFile();
                if (!parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    // The image is decoded through ImageCompressor with 640 and 480 as the target
                    // size and written as JPEG at quality 50. The copy keeps the source file name,
                    // so a source ".../IMG_1.jpg" becomes ".../1Pama/FLDS/GoShCnm/IMG_1.jpg".
                    ImageCompressor.decodeScaledBitmap(imgFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    // Closing in finally releases the file even when compress throws; the
                    // exception still reaches the outer catch, which shows the failure alert.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                photo_path = new File(compressedPath).getAbsolutePath();
                // photoName is the text after the last '/', which is "IMG_1.jpg" for the path
                // above, and is the name uploadPhoto later looks for.
                this.photoName = photo_path.substring(photo_path.lastIndexOf('/') + 1);
                // Swaps the pick-photo area for the preview row that shows the name and thumbnail.
                lnrAmbilPhoto.setVisibility(View.GONE);
                lnrPrePhoto.setVisibility(View.VISIBLE);
                tvNamePhoto.setText(this.photoName);

                Glide.with(CnmWeeklyCreate.this).load("file://" + photo_path).into(imgPrePhoto);

            } catch (Exception e) {
                e.printStackTrace();
                new AlertHelper(CnmWeeklyCreate.this, "Failed to process photo, please try again!", "merah");
            }
        } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Gallery branch: data carries the URI of the picked content.
            Uri selected = data.getData();
            String path = data.getData().getPath();
            String[] part = path.split("\\.");
            String ext = part[part.length - 1];
            String fileExt = ViewUtils.appendConverted("yyyyMMddHHmmss", new StringBuilder(), ".jpg");

            UriFileCopier fileUtil = new UriFileCopier();
            // The picked content is copied to a local file, and img_path holds whatever path
            // copyUriToFile returns. The same compression steps as the camera branch then read
            // from that file.
            img_path = fileUtil.copyUriToFile(this, selected, fileExt);

            File photo_folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/FLDS/GoShCnm");

            if (!photo_folder.exists()) {
                photo_folder.mkdir();
            }

            try {
                File imgFile = new File(img_path);

                String compressedPath = photo_folder.getAbsolutePath() + File.separator + imgFile.getName();
                File parentFolder = new File(compressedPath).getParentFile();
                if (!parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    ImageCompressor.decodeScaledBitmap(imgFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                // Same naming as the camera branch, so photoName is the file name of the
                // compressed copy in the photo folder.
                photo_path = new File(compressedPath).getAbsolutePath();
                this.photoName = photo_path.substring(photo_path.lastIndexOf('/') + 1);

                lnrAmbilPhoto.setVisibility(View.GONE);
                lnrPrePhoto.setVisibility(View.VISIBLE);
                tvNamePhoto.setText(this.photoName);

                Glide.with(CnmWeeklyCreate.this).load("file://" + photo_path).into(imgPrePhoto);

            } catch (Exception e) {
                e.printStackTrace();
                new AlertHelper(CnmWeeklyCreate.this, "Failed to process photo, please try again!", "merah");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_weekly_create);
        prefs = new SecurePreferences(this);

        // Both extras are read before anything else, because pid is needed by the query further
        // down.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        inst = this;

        distrikInput = findViewById(R.id.edt_distrik);
        nrpInput = findViewById(R.id.edt_gl_nrp);
        nameInput = findViewById(R.id.edt_gl_name);
        prodtyInput = findViewById(R.id.edt_prodty);
        probInput = findViewById(R.id.edt_problem);
        dateInput = findViewById(R.id.edt_tgl);
        datePickerLayout = findViewById(R.id.pick_tgl);
        outputInput = findViewById(R.id.edt_output);
        solInput = findViewById(R.id.edt_solution);
        komitmenInput = findViewById(R.id.edt_komitmen);
        dueDatePickerLayout = findViewById(R.id.pick_tgl_komitmen);
        dueDateInput = findViewById(R.id.edt_tgl_komitmen);

        cbTeknisA = findViewById(R.id.cb_teknis_a);
        cbTeknisB = findViewById(R.id.cb_teknis_b);
        cbTeknisC = findViewById(R.id.cb_teknis_c);
        cbDetailA1 = findViewById(R.id.cb_teknis_a_detail_1);
        cbDetailA2 = findViewById(R.id.cb_teknis_a_detail_2);
        cbDetailA3 = findViewById(R.id.cb_teknis_a_detail_3);
        cbDetailA4 = findViewById(R.id.cb_teknis_a_detail_4);
        cbDetailA5 = findViewById(R.id.cb_teknis_a_detail_5);
        cbDetailA6 = findViewById(R.id.cb_teknis_a_detail_6);
        cbDetailA7 = findViewById(R.id.cb_teknis_a_detail_7);
        cbDetailB1 = findViewById(R.id.cb_teknis_b_detail_1);
        cbDetailB2 = findViewById(R.id.cb_teknis_b_detail_2);
        cbDetailB3 = findViewById(R.id.cb_teknis_b_detail_3);
        cbDetailC1 = findViewById(R.id.cb_teknis_c_detail_1);
        cbDetailC2 = findViewById(R.id.cb_teknis_c_detail_2);
        cbDetailC3 = findViewById(R.id.cb_teknis_c_detail_3);
        cbDetailC4 = findViewById(R.id.cb_teknis_c_detail_4);
        cbDetailC5 = findViewById(R.id.cb_teknis_c_detail_5);
        cbDetailC6 = findViewById(R.id.cb_teknis_c_detail_6);
        cbDetailC7 = findViewById(R.id.cb_teknis_c_detail_7);

        statusSpinner = findViewById(R.id.spn_status);

        lnrPrePhoto = findViewById(R.id.lnr_pre_photo);
        lnrAmbilPhoto = findViewById(R.id.lnr_ambil_photo);
        lnrButton = findViewById(R.id.lnr_button);
        imgPrePhoto = findViewById(R.id.img_photo);
        imgCancelPhoto = findViewById(R.id.img_cancel_photo);
        shimmerFotoLayout = findViewById(R.id.shmrf_foto);
        tvNamePhoto = findViewById(R.id.tv_nama_photo);

        saveDraftBtn = findViewById(R.id.btn_save_draft);
        submitBtn = findViewById(R.id.btn_submit);

        expTeknisA = findViewById(R.id.exp_teknis_a);
        expTeknisB = findViewById(R.id.exp_teknis_b);
        expTeknisC = findViewById(R.id.exp_teknis_c);

        calendar = Calendar.getInstance();

        // The dialog opens on the date held in calendar. That value starts as today and keeps the
        // last picked date, so reopening the picker shows the previous choice. DatePicker months
        // are zero-based like Calendar.MONTH, so they are stored without adjustment.
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog pickerDialog = new DatePickerDialog(CnmWeeklyCreate.this,
                        R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Writes the date into dateInput in yyyy-MM-dd form, which is the
                                // text saveForm copies into the record's date.
                                ViewUtils.setDateText(calendar, "yyyy-MM-dd", dateInput);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));

                ViewUtils.setBackgroundAndShow(pickerDialog, android.R.color.transparent);
            }
        });

        // A separate calendar keeps the commitment due date and the record date from overwriting
        // each other.
        dueCalendar = Calendar.getInstance();

        dueDatePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog pickerDialog = new DatePickerDialog(CnmWeeklyCreate.this,
                        R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                dueCalendar.set(Calendar.YEAR, year);
                                dueCalendar.set(Calendar.MONTH, month);
                                dueCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                ViewUtils.setDateText(dueCalendar, "yyyy-MM-dd", dueDateInput);
                            }
                        }, dueCalendar.get(Calendar.YEAR), dueCalendar.get(Calendar.MONTH), dueCalendar
                        .get(Calendar.DAY_OF_MONTH));

                ViewUtils.setBackgroundAndShow(pickerDialog, android.R.color.transparent);
            }
        });

        lnrAmbilPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new sheet, and the argument bundle is attached right after
                // show() is called.
                photoSheet = new PhotoSourceSheet();
                photoSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                bundle.putInt("type_activity", 9);
                photoSheet.setArguments(bundle);
            }
        });

        // Removing the photo deletes the raw and compressed files when their paths are set and
        // shows the pick area again. It also empties photoName, so the form fails isFormValid
        // until a new photo is picked.
        imgCancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(img_path)) {
                    new File(img_path).delete();
                }

                if (!TextUtils.isEmpty(photo_path)) {
                    new File(photo_path).delete();
                }

                lnrAmbilPhoto.setVisibility(View.VISIBLE);
                lnrPrePhoto.setVisibility(View.GONE);
                tvNamePhoto.setText("");
                photoName = "";
            }
        });

        // Opens the full-screen viewer only when a compressed local file path exists; the name
        // shown in tvNamePhoto goes along as the "header" extra.
        lnrPrePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoimage = null;
                if (!TextUtils.isEmpty(photo_path)) {
                    gotoimage = new Intent(CnmWeeklyCreate.this, ImageViewBanner.class);
                    gotoimage.putExtra("urls", ViewUtils.newBuilder("file://").append(photo_path).toString());
                    ViewUtils.putTextExtra(tvNamePhoto, gotoimage, "header");
                    startActivity(gotoimage);
                }
            }
        });

        imgCancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(img_path)) {
                    new File(img_path).delete();
                }

                if (!TextUtils.isEmpty(photo_path)) {
                    new File(photo_path).delete();
                }

                lnrAmbilPhoto.setVisibility(View.VISIBLE);
                lnrPrePhoto.setVisibility(View.GONE);
                tvNamePhoto.setText("");
                photoName = "";
            }
        });

        lnrPrePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoimage = null;
                if (!TextUtils.isEmpty(photo_path)) {
                    gotoimage = new Intent(CnmWeeklyCreate.this, ImageViewBanner.class);
                    gotoimage.putExtra("urls", ViewUtils.newBuilder("file://").append(photo_path).toString());
                    ViewUtils.putTextExtra(tvNamePhoto, gotoimage, "header");
                    startActivity(gotoimage);
                }
            }
        });

        // Both buttons validate first and then ask for confirmation. The second argument of
        // saveForm picks the path: 0 saves a local draft, and 1 starts the upload-then-submit
        // chain.
        saveDraftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid(CnmWeeklyCreate.this)) {
                    ApiContainer.showConfirmDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveForm(CnmWeeklyCreate.this, 0);
                        }
                    });
                } else {
                    new AlertHelper(CnmWeeklyCreate.this, "Please fill in all the fields!", "merah");
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid(CnmWeeklyCreate.this)) {
                    ApiContainer.showConfirmDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveForm(CnmWeeklyCreate.this, 1);
                        }
                    });
                } else {
                    new AlertHelper(CnmWeeklyCreate.this, "Please fill in all the fields!", "merah");
                }
            }
        });

        // The three theme boxes act as a single choice. Checking one unchecks the other two, and
        // each uncheck fires that box's own listener, which collapses its panel and clears its
        // details through clearTeknisChecks. For example, with A checked, checking B unchecks A,
        // so A's details are cleared and only B's panel stays open.
        cbTeknisA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbTeknisB.setChecked(false);
                    cbTeknisC.setChecked(false);

                    expTeknisA.setExpanded(true, true);
                } else {
                    expTeknisA.collapse();
                    clearTeknisChecks(CnmWeeklyCreate.this, "teknis_a");
                }
            }
        });

        cbTeknisB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbTeknisA.setChecked(false);
                    cbTeknisC.setChecked(false);

                    expTeknisB.setExpanded(true, true);
                } else {
                    expTeknisB.collapse();
                    clearTeknisChecks(CnmWeeklyCreate.this, "teknis_b");
                }
            }
        });

        cbTeknisC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbTeknisA.setChecked(false);
                    cbTeknisB.setChecked(false);

                    expTeknisC.setExpanded(true, true);
                } else {
                    expTeknisC.collapse();
                    clearTeknisChecks(CnmWeeklyCreate.this, "teknis_c");
                }
            }
        });

        // Kept in on-screen order; isFormValid only needs every entry in this list to be
        // non-empty.
        idsEtInput.add(distrikInput);
        idsEtInput.add(nrpInput);
        idsEtInput.add(nameInput);
        idsEtInput.add(prodtyInput);
        idsEtInput.add(probInput);
        idsEtInput.add(dateInput);
        idsEtInput.add(outputInput);
        idsEtInput.add(solInput);
        idsEtInput.add(komitmenInput);
        idsEtInput.add(dueDateInput);

        idsCbTeknis.add(cbTeknisA);
        idsCbTeknis.add(cbTeknisB);
        idsCbTeknis.add(cbTeknisC);

        idsCbA.add(cbDetailA1);
        idsCbA.add(cbDetailA2);
        idsCbA.add(cbDetailA3);
        idsCbA.add(cbDetailA4);
        idsCbA.add(cbDetailA5);
        idsCbA.add(cbDetailA6);
        idsCbA.add(cbDetailA7);
        idsCbB.add(cbDetailB1);
        idsCbB.add(cbDetailB2);
        idsCbB.add(cbDetailB3);
        idsCbC.add(cbDetailC1);
        idsCbC.add(cbDetailC2);
        idsCbC.add(cbDetailC3);
        idsCbC.add(cbDetailC4);
        idsCbC.add(cbDetailC5);
        idsCbC.add(cbDetailC6);
        idsCbC.add(cbDetailC7);

        String query = "select * from tblweeklycnm where pid = ?";
        // Only the first matching row is used, so the pid extra must match a stored row.
        weeklyCnm = SugarRecord.findWithQuery(tbl_weekly_cnm.class, query, pid).get(0);

        List<tbl_sl_data_emp> listDataEmp = SugarRecord.listAll(tbl_sl_data_emp.class);
        // With no employee rows, dataEmp stays the new, empty instance created at its declaration.
        if (listDataEmp.size() > 0) {
            dataEmp = listDataEmp.get(0);
        }

        // Stored record values win. An empty district, NRP or name falls back to the employee row,
        // and cek_null turns null into "".
        distrikInput.setText(cek_null(TextUtils.isEmpty(weeklyCnm.getDstrct_code()) ? dataEmp.getDSTRCT_CODE() : weeklyCnm.getDstrct_code()));
        nrpInput.setText(cek_null(TextUtils.isEmpty(weeklyCnm.getGl_nrp()) ? dataEmp.getNRP() : weeklyCnm.getGl_nrp()));
        nameInput.setText(cek_null(TextUtils.isEmpty(weeklyCnm.getGl_name()) ? dataEmp.getNAME() : weeklyCnm.getGl_name()));
        // The stored average is shown as a percentage; for example, 0.5 becomes "50.0%".
        prodtyInput.setText(cek_null(TextUtils.isEmpty(String.valueOf(weeklyCnm.getPdty_ach_avg())) ? "" : String.valueOf(weeklyCnm.getPdty_ach_avg() * 100.0) + "%"));
        // Problem code and description are shown together in one field as "code - description".
        probInput.setText(cek_null(weeklyCnm.getProblem_code()) + " - " + cek_null(weeklyCnm.getProblem_desc()));
        dateInput.setText(cek_null(weeklyCnm.getCnm_date()));
        outputInput.setText(cek_null(weeklyCnm.getOutcome()));
        solInput.setText(cek_null(weeklyCnm.getSolution()));
        komitmenInput.setText(cek_null(weeklyCnm.getCommitment()));
        dueDateInput.setText(cek_null(weeklyCnm.getDue_date_commitment()));

        listStatus.add("Open");
        listStatus.add("Progres");
        listStatus.add("Continue");
        listStatus.add("Close");

        statusAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, listStatus);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new WeeklyCreateSpinnerListener(CnmWeeklyCreate.this));
        // cnm_status is seeded from the record, so saveForm still gets the stored status even if
        // the spinner is never touched. setSelection uses the position of that text in listStatus.
        cnm_status = cek_null(weeklyCnm.getCnm_status());
        statusSpinner.setSelection(listStatus.indexOf(cek_null(weeklyCnm.getCnm_status())));

        // cek_null turns a missing value into "", which splits into a single empty entry that
        // matches no case. A stored theme looks like "A. Productivity", and details like "Working
        // Geometri#Kondisi Front"; that pair checks cbTeknisA, cbDetailA1 and cbDetailA4.
        List<String> arrTeknis = Arrays.asList(cek_null(weeklyCnm.getTema_teknis()).split("#"));
        ArrayList<String> listTeknis = new ArrayList<>(arrTeknis);

        List<String> arrTeknisDetail = Arrays.asList(cek_null(weeklyCnm.getTema_detail()).split("#"));
        ArrayList<String> listTeknisDetail = new ArrayList<>(arrTeknisDetail);

        if (listTeknis.size() > 0) {
            for (int i = 0; i < listTeknis.size(); i++) {
                switch (listTeknis.get(i)) {
                    case "A. Productivity":
                        // Checking the theme box fires its listener, which unchecks the other
                        // themes and expands this panel before the detail boxes are ticked.
                        cbTeknisA.setChecked(true);

                        if (listTeknisDetail.size() > 0) {
                            for (int y = 0; y < listTeknisDetail.size(); y++) {
                                switch (listTeknisDetail.get(y)) {
                                    case "Working Geometri":
                                        cbDetailA1.setChecked(true);
                                        break;
                                    case "Jalan Akses Front":
                                        cbDetailA2.setChecked(true);
                                        break;
                                    case "Metode Teknik Operasi Alat":
                                        cbDetailA3.setChecked(true);
                                        break;
                                    case "Kondisi Front":
                                        cbDetailA4.setChecked(true);
                                        break;
                                    case "Infrastruktur":
                                        cbDetailA5.setChecked(true);
                                        break;
                                    case "Kondisi Material":
                                        cbDetailA6.setChecked(true);
                                        break;
                                    // "Lain-lain" also appears in groups B and C. Only the switch
                                    // under the matched theme runs, so it ticks the box of this
                                    // group alone.
                                    case "Lain-lain":
                                        cbDetailA7.setChecked(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case "B. Safety":
                        cbTeknisB.setChecked(true);

                        if (listTeknisDetail.size() > 0) {
                            for (int y = 0; y < listTeknisDetail.size(); y++) {
                                switch (listTeknisDetail.get(y)) {
                                    case "Kondisi Tidak Aman":
                                        cbDetailB1.setChecked(true);
                                        break;
                                    case "Tindakan Tidak Aman":
                                        cbDetailB2.setChecked(true);
                                        break;
                                    case "Lain-lain":
                                        cbDetailB3.setChecked(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case "C. Delay":
                        cbTeknisC.setChecked(true);

                        if (listTeknisDetail.size() > 0) {
                            for (int y = 0; y < listTeknisDetail.size(); y++) {
                                switch (listTeknisDetail.get(y)) {
                                    case "Wait Equipment":
                                        cbDetailC1.setChecked(true);
                                        break;
                                    case "Move Equipment":
                                        cbDetailC2.setChecked(true);
                                        break;
                                    case "Change Shift":
                                        cbDetailC3.setChecked(true);
                                        break;
                                    case "Meal & Rest":
                                        cbDetailC4.setChecked(true);
                                        break;
                                    case "Pray":
                                        cbDetailC5.setChecked(true);
                                        break;
                                    case "Refueling & Daily Check":
                                        cbDetailC6.setChecked(true);
                                        break;
                                    case "Lain-lain":
                                        cbDetailC7.setChecked(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // When the record names a photo, the preview comes from the local public folder if the
        // file is there; otherwise it is downloaded from photoUrl.
        if (!TextUtils.isEmpty(weeklyCnm.getPhotourl())) {
            photoUrl = weeklyCnm.getPhotourl();
            photoName = ViewUtils.substringAfterLast(photoUrl, '/', 1);
            tvNamePhoto.setText(photoName);

            String gambar = "/1Pama/FLDS/GoShCnm/";
            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, pathBuilder, gambar);
            // This local variable shadows the photo_path field; the field itself is set only when
            // the local file exists.
            String photo_path = pathBuilder.append(photoName).toString();
            File fileHazardreportFrom = new File(photo_path);
            String cachedPhotoName = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName;
            File fileHazardreportFromCache = new File(cachedPhotoName);

            // img_path points at the app-specific copy only when that file exists, and is ""
            // otherwise, so the remove icon skips deleting it.
            if (fileHazardreportFromCache.exists()) {
                img_path = fileHazardreportFromCache.getAbsolutePath();
            } else {
                img_path = "";
            }

            if (fileHazardreportFrom.exists()) {
                this.photo_path = fileHazardreportFrom.getAbsolutePath();
                RequestBuilder imgReq = Glide.with(this).load(fileHazardreportFrom);
                imgReq.into(imgPrePhoto);
            } else {
                WeeklyCreateImageTarget target = new WeeklyCreateImageTarget(this);
                // Picasso keeps only a weak reference to its targets, so the target is stored in
                // the view's tag to stay reachable until the download finishes.
                Picasso.with(this).load(photoUrl).into(target);
                imgPrePhoto.setTag(target);
            }
        }

        // The form stays editable when the employee row allows editing or the record is at status
        // 2, the status saveForm writes. Otherwise the preview is shown read-only, and both the
        // remove icon and the button row are hidden.
        if (dataEmp.getIs_edit_cnm() == 1 || weeklyCnm.getStatus() == 2) {
            if (!TextUtils.isEmpty(weeklyCnm.getPhotourl())) {
                lnrAmbilPhoto.setVisibility(View.GONE);
                lnrPrePhoto.setVisibility(View.VISIBLE);
            }
            lnrButton.setVisibility(View.VISIBLE);
        } else {
            lnrAmbilPhoto.setVisibility(View.GONE);
            lnrPrePhoto.setVisibility(View.VISIBLE);
            imgCancelPhoto.setVisibility(View.GONE);
            lnrButton.setVisibility(View.GONE);
        }

        // The session check runs last, after the form has been filled.
        syncHelper = new SessionChecker(CnmWeeklyCreate.this);
        syncHelper.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow closes the screen; every item still goes on to the superclass.
        int sid = item.getItemId();
        if (sid == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer open
        // instance keeps its reference.
        if (inst == this) {
            inst = null;
        }
        super.onDestroy();
    }

    /**
     * Returns "" for null or empty input and the input itself otherwise, so setText and split
     * never receive null.
     */
    public final String cek_null(String msg) {
        String tmp = "";
        if (!TextUtils.isEmpty(msg)) {
            tmp = msg;
        }

        return tmp;
    }

    /**
     * Copies every form field into weeklyCnm and marks it status 2. Type 1 then runs uploadPhoto,
     * which leads on to submitData; any other type saves the row at once and closes the screen. In
     * the submit path the row is written to the database only after the server accepts it.
     */
    public static void saveForm(CnmWeeklyCreate create, int type) {
        create.weeklyCnm.setDstrct_code(create.distrikInput.getText().toString());
        create.weeklyCnm.setGl_nrp(create.nrpInput.getText().toString());
        create.weeklyCnm.setGl_name(create.nameInput.getText().toString());
        create.weeklyCnm.setCnm_date(create.dateInput.getText().toString());

        String stsTeknis = "";
        // Checked theme labels are joined with "#", the separator onCreate splits on. Because the
        // theme boxes exclude each other, at most one label is collected, for example "B. Safety".
        if (create.idsCbTeknis.size() > 0) {
            for (int i = 0; i < create.idsCbTeknis.size(); i++) {
                if (create.idsCbTeknis.get(i).isChecked()) {
                    if (TextUtils.isEmpty(stsTeknis)) {
                        stsTeknis = create.idsCbTeknis.get(i).getText().toString();
                    } else {
                        StringBuilder b = ViewUtils.buildTwo(stsTeknis, "#");
                        stsTeknis = ViewUtils.appendCheckBoxText(create.idsCbTeknis.get(i), b);
                    }
                }
            }
        }
        create.weeklyCnm.setTema_teknis(stsTeknis);

        String stsDetail = "";
        // The detail group is chosen by comparing the joined theme text with exact labels. These
        // strings must therefore match the checkbox texts and the cases in onCreate, and with no
        // theme checked stsDetail stays "".
        if (stsTeknis.equals("A. Productivity")) {
            if (create.idsCbA.size() > 0) {
                for (int i = 0; i < create.idsCbA.size(); i++) {
                    if (create.idsCbA.get(i).isChecked()) {
                        if (TextUtils.isEmpty(stsDetail)) {
                            stsDetail = create.idsCbA.get(i).getText().toString();
                        } else {
                            StringBuilder b1 = ViewUtils.buildTwo(stsDetail, "#");
                            stsDetail = ViewUtils.appendCheckBoxText(create.idsCbA.get(i), b1);
                        }
                    }
                }
            }
        } else if (stsTeknis.equals("B. Safety")) {
            if (create.idsCbB.size() > 0) {
                for (int i = 0; i < create.idsCbB.size(); i++) {
                    if (create.idsCbB.get(i).isChecked()) {
                        if (TextUtils.isEmpty(stsDetail)) {
                            stsDetail = create.idsCbB.get(i).getText().toString();
                        } else {
                            StringBuilder b2 = ViewUtils.buildTwo(stsDetail, "#");
                            stsDetail = ViewUtils.appendCheckBoxText(create.idsCbB.get(i), b2);
                        }
                    }
                }
            }
        } else if (stsTeknis.equals("C. Delay")) {
            if (create.idsCbC.size() > 0) {
                for (int i = 0; i < create.idsCbC.size(); i++) {
                    if (create.idsCbC.get(i).isChecked()) {
                        if (TextUtils.isEmpty(stsDetail)) {
                            stsDetail = create.idsCbC.get(i).getText().toString();
                        } else {
                            StringBuilder b3 = ViewUtils.buildTwo(stsDetail, "#");
                            stsDetail = ViewUtils.appendCheckBoxText(create.idsCbC.get(i), b3);
                        }
                    }
                }
            }
        }
        create.weeklyCnm.setTema_detail(stsDetail);

        create.weeklyCnm.setOutcome(create.outputInput.getText().toString());
        create.weeklyCnm.setSolution(create.solInput.getText().toString());
        create.weeklyCnm.setCommitment(create.komitmenInput.getText().toString());
        create.weeklyCnm.setDue_date_commitment(create.dueDateInput.getText().toString());
        create.weeklyCnm.setCnm_status(create.cnm_status);
        // Only the bare file name is stored in the record's photo url field.
        create.weeklyCnm.setPhotourl(create.photoName);

        // Each save is stamped with the current time and the nrp held in secure preferences.
        create.weeklyCnm.setModified_date_mobile(DateFormatter.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        create.weeklyCnm.setModified_by_mobile(create.prefs.getString("nrp"));
        // Status 2 is written for both paths; submitData changes it to 1 after a successful sync.
        create.weeklyCnm.setStatus(2);
        if (type == 1) {
            create.uploadPhoto();
        } else {
            create.weeklyCnm.save();

            new AlertHelper(create, "Save draft success", "hijau");
            // Shows the draft alert and closes the activity after a delay of 1000.
            new DelayedActivityFinisher(create, 1000);
        }
    }

    /**
     * Static entry point that the upload retry dialogs use to run uploadPhoto again.
     */
    public static void startUpload(CnmWeeklyCreate create) {
        create.uploadPhoto();
    }

    /**
     * Sends the single record, wrapped in a one-element list together with its district code, to
     * the sync endpoint using the stored token. It is reached from uploadPhoto once the photo has
     * been accepted, and again from its own retry dialog.
     */
    public void submitData() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        ClsCnmWeekly sendCnmWeekly = new ClsCnmWeekly();
        ClsCnmWeekly.syncData syncCnmWeekly = sendCnmWeekly.new syncData();
        ArrayList<tbl_weekly_cnm> listCnmWeekly = new ArrayList<>();
        listCnmWeekly.add(weeklyCnm);

        syncCnmWeekly.setDstrct_code(weeklyCnm.getDstrct_code());
        syncCnmWeekly.setCnm_weekly(listCnmWeekly);

        ApiClient.getService().syncCnMWeekly(prefs.getString("token"), syncCnmWeekly)
                .enqueue(new Callback<ClsCnmWeekly>() {
                    @Override
                    public void onResponse(Call<ClsCnmWeekly> call, Response<ClsCnmWeekly> response) {
                        // The shared loading dialog is dismissed inside a try block that ignores
                        // any exception it throws.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }

                        // The body is read only for successful HTTP responses; other responses go
                        // to the retry dialog.
                        if (response.isSuccessful()) {
                            ClsCnmWeekly dataResult = response.body();

                            if (dataResult.isStatus()) {
                                List<?> listFailed = new ArrayList<>();

                                listFailed = dataResult.getList_failed();
                                // A non-empty failed list means the server rejected the record.
                                // Its remarks are shown and nothing is written locally, so the
                                // stored row keeps its previous state.
                                if (listFailed.size() > 0) {
                                    new AlertHelper(CnmWeeklyCreate.this, dataResult.getRemarks(), "merah");
                                } else {
                                    // On full success the row is saved as status 1. All
                                    // achievement rows are then deleted and replaced, in one
                                    // transaction, by those in the response.
                                    weeklyCnm.setStatus(1);
                                    weeklyCnm.save();

                                    SugarRecord.deleteAll(tbl_weekly_cnm_achievement.class);
                                    SugarRecord.saveInTx(dataResult.getCnm_achievement());

                                    new AlertHelper(CnmWeeklyCreate.this, dataResult.getRemarks(), "hijau");
                                    new DelayedActivityFinisher(CnmWeeklyCreate.this, 1000);
                                }
                            } else {
                                new AlertHelper(CnmWeeklyCreate.this, dataResult.getRemarks(), "merah");
                            }

                        } else {
                            // Both HTTP errors and network failures offer a retry that repeats
                            // only submitData, because the photo upload has already succeeded.
                            ApiContainer.showRetryDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsCnmWeekly> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }

                        ApiContainer.showRetryDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitData();
                            }
                        });
                    }
                });
    }

    /**
     * Uploads the compressed photo as a multipart part named "files", with the token sent as a
     * plain-text body. The path is rebuilt from the public pictures folder, "/1Pama/FLDS/GoShCnm/"
     * and photoName, the same place onActivityResult writes the compressed file.
     */
    public final void uploadPhoto() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        ArrayList<MultipartBody.Part> photoParts = new ArrayList<>();

        String gambar = "/1Pama/FLDS/GoShCnm/";
        StringBuilder pathBuilder = new StringBuilder();
        ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, pathBuilder, gambar);
        String files = pathBuilder.append(photoName).toString();
        File file = new File(files);

        // The helper adds the file part to photoParts and returns the media type of the token body
        RequestBody bodyPart = RequestBody.create(ViewUtils.createFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), photoParts, "text/plain"), prefs.getString("token"));

        ApiClient.getUploadService().uploadCnmWeekly(bodyPart, photoParts)
                .enqueue(new Callback<ClsReturnFoto>() {
                    @Override
                    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }

                        if (response.isSuccessful()) {
                            ClsReturnFoto dataResult = response.body();

                            // A non-empty failed-file list stops the chain and shows the server
                            // remarks; only an empty list continues to submitData.
                            if (dataResult.isStatus()) {
                                if (dataResult.getFailed_filename().size() > 0) {
                                    new AlertHelper(CnmWeeklyCreate.this, dataResult.getRemarks(), "merah");
                                } else {
                                    submitData();
                                }

                            } else {
                                new AlertHelper(CnmWeeklyCreate.this, dataResult.getRemarks(), "merah");
                            }

                        } else {
                            // Retries restart the upload through startUpload, and a later success
                            // still continues into submitData.
                            ApiContainer.showRetryDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startUpload(CnmWeeklyCreate.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                        ApiContainer.showRetryDialog(CnmWeeklyCreate.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startUpload(CnmWeeklyCreate.this);
                            }
                        });
                    }

                });
    }

    /**
     * The form is valid when all ten text inputs are filled, a theme is checked, some detail box
     * is checked, cnm_status is non-empty and photoName is non-empty. sd1 records an empty input,
     * so it must stay false, while every other flag must be true.
     */
    public static boolean isFormValid(CnmWeeklyCreate create) {
        boolean sd1 = false, sd2 = false,
                sd3 = false, sd4 = false, sd5 = false;

        if (create.idsEtInput.size() > 0) {
            for (int i = 0; i < create.idsEtInput.size(); i++) {
                // Stops at the first empty input, because one empty input is enough to fail.
                if (ViewUtils.isTextEmpty(create.idsEtInput.get(i))) {
                    sd1 = true;
                    break;
                }
            }
        }

        if (create.hasCheckedItem(create.idsCbTeknis)) {
            sd2 = true;
        }

        // Any group counts. Unchecking a theme clears that group's details through its listener,
        // so checked details belong to the checked theme.
        if (create.hasCheckedItem(create.idsCbA)) {
            sd3 = true;
        }

        if (create.hasCheckedItem(create.idsCbB)) {
            sd3 = true;
        }

        if (create.hasCheckedItem(create.idsCbC)) {
            sd3 = true;
        }

        if (!TextUtils.isEmpty(create.cnm_status)) {
            sd4 = true;
        }

        if (!TextUtils.isEmpty(create.photoName)) {
            sd5 = true;
        }

        return !sd1 && sd2 && sd3 && sd4 && sd5;
    }

    /**
     * Returns true at the first checked box, and false when none is checked or the list is empty.
     */
    public boolean hasCheckedItem(List<CheckBox> listChecks) {
        boolean check = false;

        if (listChecks.size() > 0) {
            for (int i = 0; i < listChecks.size(); i++) {
                if (listChecks.get(i).isChecked()) {
                    check = true;
                    break;
                }
            }
        }

        return check;
    }

    /**
     * pickType 1 opens the camera and stores the path returned by openCamera in img_path, which
     * the camera branch of onActivityResult reads back. pickType 2 opens the gallery, and any
     * other value does nothing.
     */
    public void pickImage(int pickType) {
        if (pickType == 1) {
            CameraPicker cp = new CameraPicker();
            img_path = cp.openCamera(this, CAMERA_REQUEST_CODE, null);
        } else if (pickType == 2) {
            GalleryHelper gh = new GalleryHelper();
            gh.openGallery(this, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * Unchecks every detail box of the group named by teknisKey; any key other than the three
     * handled here does nothing. Each theme listener calls this when its box is unchecked.
     */
    public static void clearTeknisChecks(CnmWeeklyCreate create, String teknisKey) {
        if (teknisKey.equals("teknis_a")) {
            create.cbDetailA1.setChecked(false);
            create.cbDetailA2.setChecked(false);
            create.cbDetailA3.setChecked(false);
            create.cbDetailA4.setChecked(false);
            create.cbDetailA5.setChecked(false);
            create.cbDetailA6.setChecked(false);
            create.cbDetailA7.setChecked(false);
        } else if (teknisKey.equals("teknis_b")) {
            create.cbDetailB1.setChecked(false);
            create.cbDetailB2.setChecked(false);
            create.cbDetailB3.setChecked(false);
        } else if (teknisKey.equals("teknis_c")) {
            create.cbDetailC1.setChecked(false);
            create.cbDetailC2.setChecked(false);
            create.cbDetailC3.setChecked(false);
            create.cbDetailC4.setChecked(false);
            create.cbDetailC5.setChecked(false);
            create.cbDetailC6.setChecked(false);
            create.cbDetailC7.setChecked(false);
        }
    }
}
