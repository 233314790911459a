package com.calnovik.general.baya.daywork.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.general.baya.daywork.model.ClsApproveDaywork;
import com.calnovik.general.baya.daywork.model.ClsSaveTimesheet;
import com.calnovik.general.baya.daywork.model.DWReturnValue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.model.cls_dw_pic;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_save_image;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_save_unit;
import com.orm.SugarRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.auth.account.SnackbarHelper;
import app.daywork.adapter.DayworkImagePagerAdapter;
import app.daywork.adapter.PicAdapter;
import app.daywork.siteinstruction.ClosePopupListener;
import app.daywork.siteinstruction.DetailCallback;
import app.daywork.siteinstruction.DialogDismissListener;
import app.daywork.siteinstruction.RemoveUnitListener;
import app.daywork.siteinstruction.SearchTextWatcher;
import app.daywork.siteinstruction.ToggleEditPopupAltListener;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The daywork timesheet form, in three modes (the "tag" extra):
 * <ul>
 * <li>CREATE, from a site instruction ("create timesheet" of the site instruction list): the instruction's number,
 * IUP, district and job come as extras; the user writes the work done, picks the date and shift, adds units
 * (DayworkAddUnit), photos (camera or gallery, DayworkImagePagerAdapter), the customer's checker and PIC (PicAdapter
 * in the PIC dialog, lists from DayworkService/GetListPic) and submits it (DayworkService/SaveTimesheet). The form is
 * first kept in the phone's tables (tbl_dw_save_timesheet, _unit, _image) as not submitted, so a timesheet that
 * cannot be sent stays in the task list's pending tab;</li>
 * <li>PENDING, a timesheet not yet sent (the pending tab, "no_daywork"): the kept form is read back and sent again;</li>
 * <li>VIEW, any other timesheet: DayworkService/getDetailTimesheet fills the form read-only (DetailCallback), whose
 * flags choose the action (reclaimState: approval_internal, check, approve, need_reclaim, approval_reclaim); Save
 * approves, Cancel rejects (DayworkService/AddApproval with the notes, and for approval_reclaim the next approver).</li>
 * </ul>
 */
public class DayworkCreate extends AppCompatActivity {
    public static final int REQUEST_UNIT = 301, REQUEST_CAMERA = 302, REQUEST_GALLERY = 303;
    public static final String NEW_IMAGE = "newimg", NO_IMAGE = "noimage";

    /** The form on top, which the PIC list's rows fill (PicSelectClickListener). */
    public static DayworkCreate instance;

    public SecurePreferences pref;
    public String header, mode, noDaywork, siNumber, iup, jobDesk, district, status, reclaimState = "";
    public int iupId;

    public View progressLayout, failedConnectLayout, masterLayout;
    public TextView dwIdText, districtText, assignedByText, iupText, jobDeskText, noUnitText;
    public EditText jobDescription, dateEdit, notesEdit;
    public View pickStartDateLayout, addUnitLayout, checkerCustomerLayout, glCustomerLayout, notesLayout, nextApprovalLayout;
    public Spinner shiftSpinner;
    public TextView checkerNrpText, checkerNameText, picCustomerNrpText, picCustomerNameText, nextApprovalNrpText, nextApprovalNameText;
    public Button saveButton, cancelButton;
    public ViewPager imagePager;

    /** The units of the timesheet, shown by unitAdapter. */
    public List<tbl_dw_save_unit> units = new ArrayList<>();
    public UnitAdapter unitAdapter;
    /** The photos the pager shows, followed (unless read-only) by the "add photo" entry. */
    public List<tbl_dw_save_image> imageList = new ArrayList<>();
    /** The timesheet's photos: the same list as imageList, which initImage ends with its marker. */
    public List<tbl_dw_save_image> images = imageList;

    public List<cls_dw_pic> checkers = new ArrayList<>(), picCustomers = new ArrayList<>(), superiors = new ArrayList<>();
    public cls_dw_pic nextApproval;
    /** Whether the last load of the PIC lists failed to reach the server. */
    private boolean picListFailed;
    public Dialog picDialog;
    public PopupWindow popupWindow;
    /** The photo the camera writes into. */
    public File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_create);
        instance = this;
        pref = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        mode = intent.getStringExtra("tag") == null ? "CREATE" : intent.getStringExtra("tag").toUpperCase(Locale.ROOT);
        noDaywork = intent.getStringExtra("no_daywork");
        siNumber = intent.getStringExtra("si_number");
        iupId = intent.getIntExtra("iup_id", 0);
        Object iupExtra = intent.getExtras() == null ? null : intent.getExtras().get("iup");
        iup = iupExtra == null ? "" : String.valueOf(iupExtra);
        jobDesk = intent.getStringExtra("job_desk");
        district = intent.getStringExtra("district");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        dwIdText = findViewById(R.id.tv_dw_id);
        districtText = findViewById(R.id.tv_district);
        assignedByText = findViewById(R.id.tv_assigned_by);
        iupText = findViewById(R.id.tv_iup);
        jobDeskText = findViewById(R.id.tv_job_desk);
        jobDescription = findViewById(R.id.edt_job_description);
        dateEdit = findViewById(R.id.edt_date);
        pickStartDateLayout = findViewById(R.id.lnr_pick_date);
        shiftSpinner = findViewById(R.id.spn_shift);
        addUnitLayout = findViewById(R.id.lnr_add_unit);
        noUnitText = findViewById(R.id.tv_no_unit);
        checkerCustomerLayout = findViewById(R.id.lnr_checker_customer);
        checkerNrpText = findViewById(R.id.tv_checker_nrp);
        checkerNameText = findViewById(R.id.tv_checker_name);
        glCustomerLayout = findViewById(R.id.lnr_gl_customer);
        picCustomerNrpText = findViewById(R.id.tv_pic_customer_nrp);
        picCustomerNameText = findViewById(R.id.tv_pic_customer_name);
        notesLayout = findViewById(R.id.lnr_notes);
        notesEdit = findViewById(R.id.edt_notes);
        nextApprovalLayout = findViewById(R.id.lnr_next_approval);
        nextApprovalNrpText = findViewById(R.id.tv_next_approval_nrp);
        nextApprovalNameText = findViewById(R.id.tv_next_approval_name);
        imagePager = findViewById(R.id.vp_image);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        shiftSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Shift 1", "Shift 2"}));
        RecyclerView unitView = findViewById(R.id.rv_unit);
        unitAdapter = new UnitAdapter();
        unitView.setLayoutManager(new LinearLayoutManager(this));
        unitView.setAdapter(unitAdapter);

        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        addUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DayworkCreate.this, DayworkAddUnit.class);
                i.putExtra("header", "Add Unit");
                startActivityForResult(i, REQUEST_UNIT);
            }
        });
        checkerCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicDialog("checker", "Checker Customer", checkers);
            }
        });
        glCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicDialog("picCustomer", "PIC Customer", picCustomers);
            }
        });
        nextApprovalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicDialog("nextApproval", "Next Approval", superiors);
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("VIEW")) {
                    sendApproval(true);
                } else {
                    submit();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("VIEW")) {
                    sendApproval(false);
                } else {
                    finish();
                }
            }
        });
        load();
    }

    /** Fills the form for its mode: a new or kept timesheet at once, one to view from the server. */
    public void load() {
        failedConnectLayout.setVisibility(View.GONE);
        nextApprovalLayout.setVisibility(View.GONE);
        if (mode.equals("VIEW")) {
            progressLayout.setVisibility(View.VISIBLE);
            masterLayout.setVisibility(View.GONE);
            units.clear();
            images.clear();
            ApiClient.getPhdService().getTimesheetDetail(pref.getString("token"), noDaywork).enqueue(new DetailCallback(this));
            return;
        }
        dwIdText.setText(noDaywork == null ? "-" : noDaywork);
        districtText.setText(district);
        assignedByText.setText(pref.getString("name"));
        iupText.setText(iup);
        jobDeskText.setText(jobDesk);
        notesLayout.setVisibility(View.GONE);
        saveButton.setText("Submit");
        cancelButton.setText("Batal");
        if (mode.equals("PENDING") && noDaywork != null) {
            readKept();
        }
        initImage();
        updateUnitVisibility();
        loadNextApproval();
        progressLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.VISIBLE);
    }

    /** Reads back the kept form of a timesheet not yet sent. */
    private void readKept() {
        List<tbl_dw_save_timesheet> kept = SugarRecord.find(tbl_dw_save_timesheet.class, "IDDW = ?", noDaywork);
        if (kept.isEmpty()) {
            return;
        }
        tbl_dw_save_timesheet t = kept.get(0);
        jobDescription.setText(t.getDesk_pekerjaan());
        dateEdit.setText(t.getTanggal_dw());
        if (t.getShift_dw() >= 1 && t.getShift_dw() <= 2) {
            shiftSpinner.setSelection(t.getShift_dw() - 1);
        }
        if (t.getSi_jobdesk() != null) {
            jobDesk = t.getSi_jobdesk();
            jobDeskText.setText(jobDesk);
        }
        if (t.getIup() != null) {
            iup = t.getIup();
            iupText.setText(iup);
        }
        checkerNrpText.setText(t.getChecked_by());
        picCustomerNrpText.setText(t.getApproved_by());
        units.clear();
        units.addAll(SugarRecord.find(tbl_dw_save_unit.class, "DWREFF = ?", noDaywork));
        unitAdapter.notifyDataSetChanged();
        images.clear();
        images.addAll(SugarRecord.find(tbl_dw_save_image.class, "IDDW = ?", noDaywork));
    }

    /**
     * The PIC lists of the user's profile (DayworkService/GetListPic): the customer's checkers and PICs for a new
     * timesheet, the superiors for the next approval.
     */
    public void loadNextApproval() {
        ApiClient.getPhdService().getPicList(pref.getString("token"), pref.getString("nrp")).enqueue(new Callback<DWReturnValue>() {
            @Override
            public void onResponse(Call<DWReturnValue> call, Response<DWReturnValue> response) {
                DWReturnValue data = response.body();
                picListFailed = false;
                if (data == null || !data.isStatus()) {
                    return;
                }
                checkers.clear();
                picCustomers.clear();
                superiors.clear();
                if (data.getListchecker() != null) checkers.addAll(data.getListchecker());
                if (data.getListPicCustomer() != null) picCustomers.addAll(data.getListPicCustomer());
                if (data.getListAtasan() != null) superiors.addAll(data.getListAtasan());
            }

            @Override
            public void onFailure(Call<DWReturnValue> call, Throwable t) {
                picListFailed = true;
            }
        });
    }

    /** The PIC dialog: the list of tag's people, searchable; a row fills its field (PicSelectClickListener). */
    public void showPicDialog(String tag, String title, List<cls_dw_pic> people) {
        if (people.isEmpty()) {
            new SnackbarHelper(this, picListFailed ? "Gagal memuat daftar " + title : "Daftar " + title + " kosong", "merah");
            return;
        }
        picDialog = new Dialog(this);
        picDialog.setContentView(R.layout.dialog_dw_pic);
        ((TextView) picDialog.findViewById(R.id.tv_title)).setText(title);
        RecyclerView list = picDialog.findViewById(R.id.rv_pic);
        PicAdapter adapter = new PicAdapter(new ArrayList<>(people), this, tag);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) picDialog.findViewById(R.id.edt_search)).addTextChangedListener(new SearchTextWatcher(this, adapter));
        picDialog.findViewById(R.id.img_close).setOnClickListener(new DialogDismissListener(this, picDialog));
        picDialog.show();
    }

    public void pickDate() {
        if (!pickStartDateLayout.isEnabled()) {
            return;
        }
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                dateEdit.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Shows the unit list, or the "no unit" line when there is none. */
    public void updateUnitVisibility() {
        noUnitText.setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Rebuilds the photo pager: the photos, then the "add photo" entry, or the "no photo" entry when read-only. */
    public void initImage() {
        for (int i = imageList.size() - 1; i >= 0; i--) {
            String id = imageList.get(i).getId_dw();
            if (NEW_IMAGE.equals(id) || NO_IMAGE.equals(id)) {
                imageList.remove(i);
            }
        }
        boolean readOnly = mode.equals("VIEW");
        if (!readOnly) {
            imageList.add(marker(NEW_IMAGE));
        } else if (imageList.isEmpty()) {
            imageList.add(marker(NO_IMAGE));
        }
        imagePager.setAdapter(new DayworkImagePagerAdapter(this, imageList, readOnly ? "VIEW" : "CREATE"));
    }

    private static tbl_dw_save_image marker(String kind) {
        tbl_dw_save_image m = new tbl_dw_save_image();
        m.setId_dw(kind);
        return m;
    }

    /** The camera, writing into a new photo of the daywork folder. */
    public static void openCamera(DayworkCreate activity, String attachmentType) {
        File dir = new File(DateFormatter.getPhotoDirectory());
        dir.mkdirs();
        activity.photoFile = new File(dir, "DW_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", activity.photoFile));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(camera, REQUEST_CAMERA);
    }

    /** The gallery; the chosen picture is copied into the daywork folder. */
    public static void pickImageFromGallery(DayworkCreate activity, String attachmentType) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_UNIT && data != null) {
            tbl_dw_save_unit unit = new tbl_dw_save_unit();
            unit.setUnit_number(data.getStringExtra(DayworkAddUnit.UNIT_NUMBER));
            unit.setEgi(data.getStringExtra(DayworkAddUnit.EGI));
            unit.setLoader_number(data.getStringExtra(DayworkAddUnit.LOADER_NUMBER));
            unit.setLoader_egi(data.getStringExtra(DayworkAddUnit.LOADER_EGI));
            unit.setWh_start(data.getStringExtra(DayworkAddUnit.WH_START));
            unit.setWh_end(data.getStringExtra(DayworkAddUnit.WH_END));
            unit.setHm_start(data.getDoubleExtra(DayworkAddUnit.HM_START, 0));
            unit.setHm_end(data.getDoubleExtra(DayworkAddUnit.HM_END, 0));
            unit.setDowntime(data.getDoubleExtra(DayworkAddUnit.DOWNTIME, 0));
            unit.setRemark(data.getStringExtra(DayworkAddUnit.REMARK));
            units.add(unit);
            unitAdapter.notifyDataSetChanged();
            updateUnitVisibility();
        } else if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.exists()) {
            addPhoto(photoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            File dir = new File(DateFormatter.getPhotoDirectory());
            dir.mkdirs();
            File copy = new File(dir, "DW_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                addPhoto(copy);
            } catch (Exception e) {
                new SnackbarHelper(this, "Gambar tidak dapat dibaca", "merah");
            }
        }
    }

    /** Adds a photo before the pager's "add photo" entry. */
    public void addPhoto(File file) {
        tbl_dw_save_image image = new tbl_dw_save_image();
        image.setName_image(file.getName());
        image.setPath_image(file.getName());
        image.setCreated_date(now());
        image.setPid(UUID.randomUUID().toString());
        images.add(image);
        initImage();
    }

    /**
     * Sends the timesheet once its work, date, a unit, the checker and the PIC of the customer are given. It is kept
     * first as not submitted, and marked submitted when the server took it.
     */
    public void submit() {
        String work = jobDescription.getText().toString().trim();
        String date = dateEdit.getText().toString().trim();
        if (work.isEmpty()) {
            new SnackbarHelper(this, "Isi uraian pekerjaan!", "merah");
            return;
        }
        if (date.isEmpty()) {
            new SnackbarHelper(this, "Pilih tanggal daywork!", "merah");
            return;
        }
        if (units.isEmpty()) {
            new SnackbarHelper(this, "Tambahkan unit!", "merah");
            return;
        }
        if (checkerNrpText.getText().toString().isEmpty() || picCustomerNrpText.getText().toString().isEmpty()) {
            new SnackbarHelper(this, "Pilih checker dan PIC customer!", "merah");
            return;
        }
        if (noDaywork == null) {
            noDaywork = "DW-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        }
        final tbl_dw_save_timesheet timesheet = keep(work, date);

        final ClsSaveTimesheet param = new ClsSaveTimesheet();
        param.setTimesheet(timesheet);
        param.setUnits(new ArrayList<>(units));
        List<tbl_dw_save_image> photos = new ArrayList<>();
        for (tbl_dw_save_image i : images) {
            if (!NEW_IMAGE.equals(i.getId_dw()) && !NO_IMAGE.equals(i.getId_dw())) photos.add(i);
        }
        param.setImages(photos);

        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Mengirim timesheet...");
        ApiClient.getPhdService().saveTimesheet(pref.getString("token"), param).enqueue(new Callback<DWReturnValue>() {
            @Override
            public void onResponse(Call<DWReturnValue> call, Response<DWReturnValue> response) {
                dismissLoading();
                DWReturnValue res = response.body();
                if (res == null) {
                    offerRetry();
                } else if (res.isStatus()) {
                    timesheet.setSubmitted(true);
                    SugarRecord.save(timesheet);
                    ApiContainer.showInfoBanner(DayworkCreate.this, "Success", "Timesheet " + res.getDw_number() + " terkirim");
                    finish();
                } else {
                    new SnackbarHelper(DayworkCreate.this, res.getError(), "merah");
                }
            }

            @Override
            public void onFailure(Call<DWReturnValue> call, Throwable t) {
                dismissLoading();
                offerRetry();
            }
        });
    }

    private void offerRetry() {
        ApiContainer.showRetryDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Keeps the form in the phone's tables under its daywork number (replacing an earlier copy), not submitted. */
    private tbl_dw_save_timesheet keep(String work, String date) {
        SugarRecord.deleteAll(tbl_dw_save_timesheet.class, "IDDW = ?", noDaywork);
        SugarRecord.deleteAll(tbl_dw_save_unit.class, "DWREFF = ?", noDaywork);
        SugarRecord.deleteAll(tbl_dw_save_image.class, "IDDW = ?", noDaywork);
        tbl_dw_save_timesheet t = new tbl_dw_save_timesheet();
        t.setPid(UUID.randomUUID().toString());
        t.setId_dw(noDaywork);
        t.setDesk_pekerjaan(work);
        t.setTanggal_dw(date);
        t.setShift_dw(shiftSpinner.getSelectedItemPosition() + 1);
        t.setDistrict(district);
        t.setIup(iup);
        t.setIup_id(iupId);
        t.setSi_number(siNumber);
        t.setSi_jobdesk(jobDesk);
        t.setCreated_by(pref.getString("nrp"));
        t.setCreated_date(now());
        t.setChecked_by(checkerNrpText.getText().toString());
        t.setApproved_by(picCustomerNrpText.getText().toString());
        t.setNeed_check(true);
        t.setSubmitted(false);
        SugarRecord.save(t);
        for (tbl_dw_save_unit u : units) {
            u.setId(null);
            u.setDw_reff(noDaywork);
            if (u.getPid() == null) u.setPid(UUID.randomUUID().toString());
            SugarRecord.save(u);
        }
        for (tbl_dw_save_image i : images) {
            if (NEW_IMAGE.equals(i.getId_dw()) || NO_IMAGE.equals(i.getId_dw())) continue;
            i.setId(null);
            i.setId_dw(noDaywork);
            SugarRecord.save(i);
        }
        return t;
    }

    /**
     * The action of a timesheet to act on (reclaimState, from DetailCallback): approve (Save) or reject (Cancel). A
     * rejection needs the notes, a reclaim approval the next approver.
     */
    public void sendApproval(final boolean approve) {
        String notes = notesEdit.getText().toString().trim();
        if (!approve && notes.isEmpty()) {
            new SnackbarHelper(this, "Isi catatan penolakan!", "merah");
            return;
        }
        if (approve && reclaimState.equals("approval_reclaim") && nextApproval == null) {
            new SnackbarHelper(this, "Pilih next approval!", "merah");
            return;
        }
        ClsApproveDaywork param = new ClsApproveDaywork();
        param.setId_dw(noDaywork);
        param.setUsername(pref.getString("nrp"));
        param.setStatus(reclaimState);
        param.setApprove(approve);
        param.setNotes(notes);
        param.setTarget_next_approval(nextApproval == null ? null : nextApproval.getNrp());
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Loading...");
        ApiClient.getPhdService().addApproval(pref.getString("token"), param).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dismissLoading();
                ReturnValue res = response.body();
                if (res == null) {
                    retryApproval(approve);
                } else if (res.isStatus()) {
                    ApiContainer.showInfoBanner(DayworkCreate.this, "Success", approve ? "Timesheet disetujui" : "Timesheet ditolak");
                    finish();
                } else {
                    new SnackbarHelper(DayworkCreate.this, res.getMessage(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dismissLoading();
                retryApproval(approve);
            }
        });
    }

    private void retryApproval(final boolean approve) {
        ApiContainer.showRetryDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendApproval(approve);
            }
        });
    }

    /** A unit's detail in a popup; its remark label turns into the editor, and what is written stays with the unit. */
    public void showUnitPopup(View anchor, final tbl_dw_save_unit unit) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_dw_unit_detail, null);
        ((TextView) content.findViewById(R.id.tv_unit)).setText(unit.getUnit_number() + " - " + unit.getEgi());
        ((TextView) content.findViewById(R.id.tv_hours)).setText(unit.getWh_start() + " - " + unit.getWh_end());
        ((TextView) content.findViewById(R.id.tv_hm)).setText("HM " + unit.getHm_start() + " - " + unit.getHm_end() + ", downtime " + unit.getDowntime());
        ((TextView) content.findViewById(R.id.tv_loader)).setText(unit.getLoader_number() + " - " + unit.getLoader_egi());
        final TextView remarkText = content.findViewById(R.id.tv_remark);
        final EditText remarkEdit = content.findViewById(R.id.edt_remark);
        remarkText.setText(unit.getRemark());
        remarkEdit.setText(unit.getRemark());
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (!mode.equals("VIEW")) {
            remarkText.setOnClickListener(new ToggleEditPopupAltListener(this, remarkText, remarkEdit));
        }
        content.findViewById(R.id.img_close).setOnClickListener(new ClosePopupListener(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (remarkEdit.getVisibility() == View.VISIBLE) {
                    unit.setRemark(remarkEdit.getText().toString().trim());
                    unitAdapter.notifyDataSetChanged();
                }
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private static void dismissLoading() {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        if (picDialog != null && picDialog.isShowing()) picDialog.dismiss();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The timesheet's units: unit and EGI, working hours, hour meters, remark; the cross removes one (asked first). */
    public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitHolder> {
        @Override
        public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UnitHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_dw_save_unit, parent, false));
        }

        @Override
        public void onBindViewHolder(UnitHolder h, final int position) {
            final tbl_dw_save_unit u = units.get(position);
            h.unitText.setText(u.getUnit_number() + " - " + u.getEgi());
            h.hoursText.setText(u.getWh_start() + " - " + u.getWh_end());
            h.hmText.setText("HM " + u.getHm_start() + " - " + u.getHm_end());
            h.remarkText.setText(u.getRemark());
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnitPopup(v, u);
                }
            });
            h.removeView.setVisibility(mode.equals("VIEW") ? View.GONE : View.VISIBLE);
            h.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(DayworkCreate.this)
                            .setMessage("Hapus unit " + u.getUnit_number() + "?")
                            .setPositiveButton("Ya", new RemoveUnitListener(DayworkCreate.this, position))
                            .setNegativeButton("Tidak", null)
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return units.size();
        }

        public class UnitHolder extends RecyclerView.ViewHolder {
            public final TextView unitText, hoursText, hmText, remarkText;
            public final ImageView removeView;

            public UnitHolder(View v) {
                super(v);
                unitText = v.findViewById(R.id.tv_unit);
                hoursText = v.findViewById(R.id.tv_hours);
                hmText = v.findViewById(R.id.tv_hm);
                remarkText = v.findViewById(R.id.tv_remark);
                removeView = v.findViewById(R.id.img_remove);
            }
        }
    }
}
