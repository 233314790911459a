/*
 * Builds an Android form that collects a MOM header and a list of MOM detail entries, each with a
 * photo, and posts them to the server through ApiClient. onCreate wires the views and then takes
 * one of two paths. With action 2 it fills read-only header fields from a passed ClsMomHeader and
 * requests the existing details. Otherwise the user picks district, meeting code, department and
 * division through spinners whose lists load in a chain starting at loadMeetingCodes. Details are
 * edited in an expandable sub-form, validated, and stored into detailList through currentDetail.
 * Submitting runs collectPhotosAndSubmit, which uploads pending photos in rounds through
 * uploadPhotos and only then calls submitMom; picker screens, camera and gallery report back
 * through onActivityResult, routed by the request-code fields.
 */
package com.calnovik.general.jiep.strategic_management.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.strategic_management.model.ClsDataEmp;
import com.calnovik.general.jiep.strategic_management.model.ClsKodeMeeting;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetail;
import com.calnovik.general.jiep.strategic_management.model.ClsMomHeader;
import com.calnovik.general.jiep.strategic_management.model.ClsMomSubmit;
import com.calnovik.general.jiep.strategic_management.model.ClsPresensi;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.wang.avi.AVLoadingIndicatorView;

import app.SessionChecker;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.core.common.meeting.mom.adapter.DetailAdapter;
import app.core.common.meeting.mom.form.DeptCodeCallback;
import app.core.common.meeting.mom.form.DeptCodeReloadListener;
import app.core.common.meeting.mom.form.DetailLoadCallback;
import app.core.common.meeting.mom.form.DistrictSelectListener;
import app.core.common.meeting.mom.form.DivCodeCallback;
import app.core.common.meeting.mom.form.DivCodeReloadListener;
import app.core.common.meeting.mom.form.DueDatePickListener;
import app.core.common.meeting.mom.form.IssuedByPickListener;
import app.core.common.meeting.mom.form.IssuedDatePickListener;
import app.core.common.meeting.mom.form.MeetingCodeReloadListener;
import app.core.common.meeting.mom.form.MeetingTitlePickListener;
import app.core.common.meeting.mom.form.NrpPickListener;
import app.core.common.meeting.mom.form.PeriodPickListener;
import app.core.common.meeting.mom.form.PicPickListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomForm extends AppCompatActivity {
    /**
     * Values read from the launching intent in onCreate; district is later overwritten by the
     * header in action 2 and is also sent as the district argument of the department and setting
     * requests.
     */
    public String headerTitle, district, momHeaderPid;
    /**
     * Mode flag from the "action" extra, defaulting to 0; only the value 2 switches onCreate to
     * the prefilled, read-only header path, keeps the created fields untouched in submitMom, and
     * labels the button "Update".
     */
    public int action;
    public SecurePreferences preferences;
    /**
     * Starts as an empty header for new entries; in action 2 it is replaced by the serialized
     * header from the intent, and submitMom writes every form value back into this same object
     * before sending.
     */
    public ClsMomHeader header = new ClsMomHeader();
    public LinearLayout masterProgressLayout, failedConnectLayout, takePhotoLayout, photoPreviewLayout, meetingNumberLayout, addDetailLayout;
    public RelativeLayout masterLayout, districtLayout, periodLayout, meetingCodeLayout, deptCodeLayout, nrpLayout, meetingTitleLayout, issuedDateLayout, issuedByLayout, picLayout, dueDateLayout;
    public EditText meetingNumberInput, districtInput, periodInput, meetingCodeInput, meetingNameInput, meetingLevelInput, deptCodeInput, deptDescInput, divCodeInput, divDescInput,
    nrpInput, nameInput, deptInput, deptDescriptionInput, meetingTitleInput, dateInput, startTimeInput, endTimeInput, timeZoneInput, locationInput, locationDetailInput,
    categoryInput, subCategoryInput, agendaInput, reviewerNrpInput, reviewerNameInput, reviewerCutiInput, descriptionInput, issuedDateInput, issuedByNrpInput, issuedByNameInput,
    decisionInput, picNrpInput, picNameInput, dueDateInput;
    public TextView addDetailLabel, photoNameLabel;
    public Spinner districtSpinner, meetingCodeSpinner, deptCodeSpinner;
    public AVLoadingIndicatorView meetingCodeProgress, deptCodeProgress, divCodeProgress;
    public ExpandableLayout addDetailExpandable;
    public ImageView  reloadMeetingCodeIcon, reloadDeptCodeIcon, reloadDivCodeIcon, addDetailIcon, photoImage, cancelPhotoIcon;
    public ShimmerFrameLayout photoShimmer;
    public ArrayAdapter<String> districtAdapter, meetingCodeAdapter, deptCodeAdapter;
    public List<String> photoNames = new ArrayList<>(), meetingCodes = new ArrayList<>(), deptCodes = new ArrayList<>();
    /**
     * detailList backs the RecyclerView adapter and is the list sent on submit; pendingDetails is
     * only read here, and its entries are appended to detailList right before the request is
     * built.
     */
    public List<ClsMomDetail> detailList = new ArrayList<>(), pendingDetails = new ArrayList<>();
    /**
     * Detail being built or edited in the sub-form; resetDetailForm swaps in a fresh object after
     * each save so the instance already stored in detailList is not changed by the next edit.
     */
    public ClsMomDetail currentDetail = new ClsMomDetail();
    public View noDetailView;
    public DetailAdapter detailAdapter;
    public RecyclerView detailRecycler;

    public Button cancelDetailButton, addDetailButton, submitButton;
    public int levelCode, spareCounter;
    /**
     * photoFolder is the relative folder passed to ImageSaver and also appended to the public
     * Pictures directory in uploadPhotos, so both places must keep the same value for uploads to
     * find the saved files.
     */
    public String deptCode, meetingCode, period, photoPath, photoFilePath, photoFolder = "/DemoApp/StrategicManagement/", photoName,
            pidMeeting, pidDetail, detailFlag, notulenDeptHidden;
    /**
     * Distinct request codes let onActivityResult tell the camera, gallery and the four picker
     * results apart; detailEditIndex is the detailList position replaced when a detail is saved
     * with a non-empty detailFlag.
     */
    public int cameraRequest = 101, galleryRequest = 102, employeeRequest = 103, presenceRequest = 104, approverRequest = 105, picRequest = 106, detailEditIndex;
    /**
     * The order of inputs in these lists decides which missing field is reported first, since
     * validation stops at the first empty one.
     */
    public List<EditText> headerRequiredInputs = new ArrayList<>(), detailRequiredInputs = new ArrayList<>();
    public PhotoSourceSheet photoSourceDialog;
    public Calendar periodCalendar, issuedCalendar, dueCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mom_form);

        preferences = new SecurePreferences(MomForm.this);
        // The launching intent must carry "header" for the title, "distrik" for the district and
        // "action"; action 2 additionally needs "mom_header_pid" and a serialized ClsMomHeader
        // under "data".
        headerTitle = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("distrik");
        action = getIntent().getIntExtra("action", 0);
        if (action==2){
            momHeaderPid = getIntent().getStringExtra("mom_header_pid");
            header = (ClsMomHeader) getIntent().getSerializableExtra("data");
        }

        String title = headerTitle;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
        masterProgressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.rlt_master);
        districtLayout = findViewById(R.id.rlt_distrik);
        periodLayout = findViewById(R.id.pick_periode_meeting);
        meetingCodeLayout = findViewById(R.id.rlt_kode_meeting);
        deptCodeLayout = findViewById(R.id.rlt_dept_code);
        nrpLayout = findViewById(R.id.pick_nrp);
        meetingTitleLayout = findViewById(R.id.pick_meeting_title);
        issuedDateLayout = findViewById(R.id.pick_issued_date);
        issuedByLayout = findViewById(R.id.pick_issued_by_nrp);
        picLayout = findViewById(R.id.pick_pic_nrp);
        dueDateLayout = findViewById(R.id.pick_due_date);
        meetingNumberLayout = findViewById(R.id.lnr_nomor_meeting);
        addDetailLayout = findViewById(R.id.lnr_add_detail);
        photoPreviewLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        LinearLayout buttonLayout = findViewById(R.id.lnr_button);

        meetingNumberInput = findViewById(R.id.edt_nomor_meeting);
        districtInput = findViewById(R.id.edt_distrik);
        periodInput = findViewById(R.id.edt_periode_meeting);
        meetingCodeInput = findViewById(R.id.edt_kode_meeting);
        meetingNameInput = findViewById(R.id.edt_nama_meeting);
        meetingLevelInput = findViewById(R.id.edt_level_meeting);
        deptCodeInput = findViewById(R.id.edt_dept_code);
        deptDescInput = findViewById(R.id.edt_dept_desc_o);
        divCodeInput = findViewById(R.id.edt_div_code);
        divDescInput = findViewById(R.id.edt_div_desc);
        nrpInput = findViewById(R.id.edt_nrp);
        nameInput = findViewById(R.id.edt_nama);
        deptInput = findViewById(R.id.edt_dept);
        deptDescriptionInput = findViewById(R.id.edt_dept_desc);
        meetingTitleInput = findViewById(R.id.edt_meeting_title);
        dateInput = findViewById(R.id.edt_tanggal);
        startTimeInput = findViewById(R.id.edt_jam_awal);
        endTimeInput = findViewById(R.id.edt_jam_akhir);
        timeZoneInput = findViewById(R.id.edt_time_zone);
        locationInput = findViewById(R.id.edt_lokasi);
        locationDetailInput = findViewById(R.id.edt_lokasi_detail);
        categoryInput = findViewById(R.id.edt_kategori_meeting);
        subCategoryInput = findViewById(R.id.edt_sub_kategori_meeting);
        agendaInput = findViewById(R.id.edt_agenda_meeting);
        reviewerNrpInput = findViewById(R.id.edt_nrp_reviewer);
        reviewerNameInput = findViewById(R.id.edt_nama_reviewer);
        reviewerCutiInput = findViewById(R.id.edt_pjs);
        descriptionInput = findViewById(R.id.edt_deskripsi);
        issuedDateInput = findViewById(R.id.edt_issued_date);
        issuedByNrpInput = findViewById(R.id.edt_issued_by_nrp);
        issuedByNameInput = findViewById(R.id.edt_issued_by_name);
        decisionInput = findViewById(R.id.edt_keputusan);
        picNrpInput = findViewById(R.id.edt_pic_nrp);
        picNameInput = findViewById(R.id.edt_pic_name);
        dueDateInput = findViewById(R.id.edt_due_date);
        addDetailLabel = findViewById(R.id.tv_add_detail);
        photoNameLabel = findViewById(R.id.tv_nama_photo);

        districtSpinner = findViewById(R.id.spn_distrik);
        meetingCodeSpinner = findViewById(R.id.spn_kode_meeting);
        deptCodeSpinner = findViewById(R.id.spn_dept_code);
        meetingCodeProgress = findViewById(R.id.prgs_kode_meeting);
        deptCodeProgress = findViewById(R.id.prgs_dept_code);
        divCodeProgress = findViewById(R.id.prgs_div_code);
        addDetailExpandable = findViewById(R.id.exp_add_detail);
        reloadMeetingCodeIcon = findViewById(R.id.img_reload_kode_meeting);
        reloadDeptCodeIcon = findViewById(R.id.img_reload_dept_code);
        reloadDivCodeIcon = findViewById(R.id.img_reload_div_code);
        addDetailIcon = findViewById(R.id.img_add_detail);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoIcon = findViewById(R.id.img_cancel_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);
        cancelDetailButton = findViewById(R.id.btn_cancel_detail);
        addDetailButton = findViewById(R.id.btn_add_detail);
        submitButton = findViewById(R.id.btn_submit);

        noDetailView = findViewById(R.id.v_no_data_detail);
        detailRecycler = findViewById(R.id.rv_detail);
        // Fixed size and disabled nested scrolling let the detail list sit inside the surrounding
        // scrolling layout without scrolling on its own.
        detailRecycler.setHasFixedSize(true);
        detailRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
        detailRecycler.setLayoutManager(layoutManager);

        SessionChecker sessionChecker = new SessionChecker(MomForm.this);
        // The session check runs before any listeners or network calls are set up in this method.
        sessionChecker.checkSessionExpired();

        addDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the detail sub-form and keeps the label in step: collapsed shows "Add
                // Detail", expanded shows "Cancel".
                if (addDetailExpandable.isExpanded()){
                    addDetailExpandable.collapse();
                    addDetailLabel.setText("Add Detail");
                } else {
                    addDetailExpandable.setExpanded(true, true);
                    addDetailLabel.setText("Cancel");
                }
            }
        });
        addDetailExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The plus icon turns with the expansion fraction, from 0 degrees when closed to
                // 45 when fully open; halfway open gives 22.5 degrees.
                addDetailIcon.setRotation(expansionFraction * 45);
            }
        });
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet offers two actions; the camera one stores the path CameraPicker
                // returns in photoPath before the result arrives, and the gallery one leaves
                // photoPath to be set in onActivityResult.
                photoSourceDialog = new PhotoSourceSheet(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoSourceDialog.dismiss();
                                photoPath = new CameraPicker().takePhoto(MomForm.this, cameraRequest);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoSourceDialog.dismiss();
                                new GalleryHelper().openGallery(MomForm.this, galleryRequest);
                            }
                        }
                );
                photoSourceDialog.show(getSupportFragmentManager(), photoSourceDialog.getTag());
            }
        });
        cancelPhotoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes both the source file at photoPath and the compressed copy at
                // photoFilePath, then clears photoName so the detail cannot be added until a new
                // photo is chosen.
                if (!TextUtils.isEmpty(photoPath)){
                    File file = new File(photoPath);
                    file.delete();
                }
                if (!TextUtils.isEmpty(photoFilePath)){
                    File file = new File(photoFilePath);
                    file.delete();
                }
                takePhotoLayout.setVisibility(View.VISIBLE);
                photoPreviewLayout.setVisibility(View.GONE);
                photoNameLabel.setText("");
                photoName = "";
            }
        });
        photoPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(photoFilePath)){
                    Intent intent = new Intent(MomForm.this, ImageViewBanner.class);
                    intent.putExtra("urls", "file://" + photoFilePath);
                    intent.putExtra("header", photoNameLabel.getText().toString());
                    startActivity(intent);
                }
            }
        });
        headerRequiredInputs.add(periodInput);
        headerRequiredInputs.add(nrpInput);
        headerRequiredInputs.add(meetingTitleInput);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header check: the first empty required input produces a message built from its
                // hint and stops the loop, so only one missing field is reported per tap.
                boolean valid = true;
                if (headerRequiredInputs.size() > 0) {
                    for (int i = 0; i < headerRequiredInputs.size(); i++) {
                        if (TextUtils.isEmpty(headerRequiredInputs.get(i).getText().toString())) {
                            String message = "Please enter " + headerRequiredInputs.get(i).getHint();
                            new SnackbarHelper(MomForm.this, message, "merah");
                            valid = false;
                            break;
                        }
                    }
                }
                if (valid) {
                    // At least one detail entry is required; with an empty detailList the confirm
                    // dialog never appears and nothing is sent.
                    if (detailList.size() > 0) {
                        ApiContainer.showConfirmDialog(MomForm.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                collectPhotosAndSubmit();
                            }
                        });
                    } else {
                        new SnackbarHelper(MomForm.this, "Please add MOM Detail", "merah");
                    }
                }
            }
        });

        detailRequiredInputs.add(descriptionInput);
        detailRequiredInputs.add(issuedDateInput);
        detailRequiredInputs.add(issuedByNrpInput);
        detailRequiredInputs.add(decisionInput);
        detailRequiredInputs.add(picNrpInput);
        detailRequiredInputs.add(dueDateInput);
        addDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same first-empty-field check as the header, applied to the detail inputs; a
                // detail also needs a photo name before the confirm dialog is shown.
                boolean valid = true;
                if (detailRequiredInputs.size() > 0) {
                    for (int i = 0; i < detailRequiredInputs.size(); i++) {
                        if (TextUtils.isEmpty(detailRequiredInputs.get(i).getText().toString())) {
                            String message = "Please enter " + detailRequiredInputs.get(i).getHint();
                            new SnackbarHelper(MomForm.this, message, "merah");
                            valid = false;
                            break;
                        }
                    }
                }
                if (valid) {
                    if (TextUtils.isEmpty(photoName)){
                        new SnackbarHelper(MomForm.this, "Please upload Photo", "merah");
                    } else {
                        ApiContainer.showConfirmDialog(MomForm.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                currentDetail.setMOM_DESC(descriptionInput.getText().toString());
                                currentDetail.setISSUED_DATE(issuedDateInput.getText().toString());
                                currentDetail.setISSUED_NRP(issuedByNrpInput.getText().toString());
                                currentDetail.setISSUED_NAME(issuedByNameInput.getText().toString());
                                currentDetail.setMOM_DECISION(decisionInput.getText().toString());
                                currentDetail.setPIC_NRP(picNrpInput.getText().toString());
                                currentDetail.setPIC_NAME(picNameInput.getText().toString());
                                currentDetail.setDUE_DATE(dueDateInput.getText().toString());
                                currentDetail.setMOM_PICTURE(photoName);
                                // An empty detailFlag marks a new entry: it gets flag "I", edit
                                // and delete both set to 1, and is appended. A non-empty flag
                                // keeps its value and replaces the entry at detailEditIndex.
                                currentDetail.setFlag_trans((TextUtils.isEmpty(detailFlag) ? "I" : detailFlag));
                                if (TextUtils.isEmpty(detailFlag)) {
                                    currentDetail.setIS_EDIT_DETAIL(1);
                                    currentDetail.setIS_DELETE_DETAIL(1);
                                    detailList.add(currentDetail);
                                } else {
                                    detailList.set(detailEditIndex, currentDetail);
                                }
                                // Order matters: the adapter is refreshed and the empty-state view
                                // updated while the list holds the saved entry, then
                                // resetDetailForm clears inputs and swaps in a new currentDetail.
                                detailAdapter.notifyDataSetChanged();
                                updateDetailVisibility();
                                resetDetailForm();
                            }
                        });
                    }
                }
            }
        });
        cancelDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling discards whatever was typed and any edit in progress, because
                // resetDetailForm clears detailFlag and replaces currentDetail without touching
                // detailList.
                addDetailExpandable.collapse();
                addDetailLabel.setText("Add Detail");
                detailAdapter.notifyDataSetChanged();
                resetDetailForm();
            }
        });
        // Action 2: the selection widgets are hidden and plain text fields shown instead, and the
        // period, notulen and meeting title inputs are disabled, so the header stays as loaded.
        if (action==2){
            meetingNumberLayout.setVisibility(View.VISIBLE);
            districtLayout.setVisibility(View.GONE); districtInput.setVisibility(View.VISIBLE);
            ApiContainer.setEditTextEnabled(periodInput, false);
            periodLayout.setVisibility(View.GONE);
            meetingCodeLayout.setVisibility(View.GONE); meetingCodeInput.setVisibility(View.VISIBLE);
            deptCodeLayout.setVisibility(View.GONE); deptCodeInput.setVisibility(View.VISIBLE);
            ApiContainer.setEditTextEnabled(nrpInput, false);
            nrpLayout.setVisibility(View.GONE);
            ApiContainer.setEditTextEnabled(meetingTitleInput, false);
            meetingTitleLayout.setVisibility(View.GONE);

            meetingNumberInput.setText(ApiContainer.emptyToBlank(header.getMEETING_NO()));
            districtInput.setText(ApiContainer.emptyToBlank(header.getDSTRCT_CODE()));
            // Besides the displayed text, district, period, meetingCode, levelCode, deptCode,
            // notulenDeptHidden, pidMeeting and pidDetail are kept in fields because submitMom
            // reads them from there, not from the inputs.
            district = ApiContainer.emptyToBlank(header.getDSTRCT_CODE());
            // The stored period is in the six-digit year-month form; it is shown as month name and
            // year while the raw value stays in period for submission.
            periodInput.setText(DateFormatter.format("yyyyMM", "MMMM yyyy", ApiContainer.emptyToBlank(header.getPERIOD())));
            period = ApiContainer.emptyToBlank(header.getPERIOD());
            meetingCodeInput.setText(ApiContainer.emptyToBlank(header.getTYPE_CODE()));
            meetingCode = ApiContainer.emptyToBlank(header.getTYPE_CODE());
            meetingNameInput.setText(ApiContainer.emptyToBlank(header.getTYPE_DESC()));
            meetingLevelInput.setText(ApiContainer.emptyToBlank(String.valueOf(header.getLEVEL_CODE())));
            levelCode = header.getLEVEL_CODE();
            deptCodeInput.setText(ApiContainer.emptyToBlank(header.getDEPT_CODE()));
            deptCode = ApiContainer.emptyToBlank(header.getDEPT_CODE());
            deptDescInput.setText(ApiContainer.emptyToBlank(header.getDEPT_DESC()));
            divCodeInput.setText(ApiContainer.emptyToBlank(header.getDIV_FUNC_CODE()));
            divDescInput.setText(ApiContainer.emptyToBlank(header.getDIV_FUNC_DESC()));
            notulenDeptHidden = ApiContainer.emptyToBlank(header.getDEPT_NOTULEN_HIDDEN());
            nrpInput.setText(ApiContainer.emptyToBlank(header.getNOTULEN_NRP()));
            nameInput.setText(ApiContainer.emptyToBlank(header.getNOTULEN_NAME()));
            deptInput.setText(ApiContainer.emptyToBlank(header.getNOTULEN_DEPT()));
            deptDescriptionInput.setText(ApiContainer.emptyToBlank(header.getNOTULEN_DEPT_DESC()));
            pidMeeting = ApiContainer.emptyToBlank(header.getPID_MEETING());
            pidDetail = ApiContainer.emptyToBlank(header.getPID_DETAIL());
            meetingTitleInput.setText(ApiContainer.emptyToBlank(header.getMEETING_TITLE()));
            dateInput.setText(ApiContainer.emptyToBlank(header.getMEETING_DATE()));
            startTimeInput.setText(ApiContainer.emptyToBlank(header.getMEETING_START()));
            endTimeInput.setText(ApiContainer.emptyToBlank(header.getMEETING_END()));
            timeZoneInput.setText(ApiContainer.emptyToBlank(header.getTIMEZONE()));
            locationInput.setText(ApiContainer.emptyToBlank(header.getLOCATION_DESC()));
            locationDetailInput.setText(ApiContainer.emptyToBlank(header.getLOCATION_DETAIL()));
            categoryInput.setText(ApiContainer.emptyToBlank(header.getKATEGORY_DESC()));
            subCategoryInput.setText(ApiContainer.emptyToBlank(header.getSUB_KATEGORY_DESC()));
            agendaInput.setText(ApiContainer.emptyToBlank(header.getAGENDA_DESC()));
            reviewerNrpInput.setText(ApiContainer.emptyToBlank(header.getREVIEWER_NRP()));
            reviewerNameInput.setText(ApiContainer.emptyToBlank(header.getREVIEWER_NAME()));
            reviewerCutiInput.setText(ApiContainer.emptyToBlank(header.getIS_REVIEWER_CUTI()));

            // The whole form is hidden behind the progress layout while the existing details are
            // requested with the token and momHeaderPid; DetailLoadCallback receives the reply.
            masterProgressLayout.setVisibility(View.VISIBLE);
            failedConnectLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
            ApiClient.getService().GetMOMDetail(preferences.getString("token"), momHeaderPid).enqueue(new DetailLoadCallback(this));
            submitButton.setText("Update");
        } else {
            meetingNumberLayout.setVisibility(View.GONE);
            // The district list is read from StrategicManagement.instance, so that instance must
            // already hold dstrctCodes when this form opens in create mode.
            districtAdapter = new ArrayAdapter<>(MomForm.this, R.layout.temp_item_spinner,
                    StrategicManagement.instance.dstrctCodes);
            districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            districtSpinner.setAdapter(districtAdapter);
            districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

            periodCalendar = Calendar.getInstance();
            // The period starts at the current month: the input shows month name and year, while
            // period holds the year-month string that submitMom sends.
            periodInput.setText(DateFormatter.format(periodCalendar.getTime(), "MMMM yyyy"));
            period = DateFormatter.format(periodCalendar.getTime(), "yyyyMM");
            periodLayout.setOnClickListener(new PeriodPickListener(MomForm.this));
            reloadMeetingCodeIcon.setOnClickListener(new MeetingCodeReloadListener(this));
            reloadDeptCodeIcon.setOnClickListener(new DeptCodeReloadListener(this));
            reloadDivCodeIcon.setOnClickListener(new DivCodeReloadListener(this));
            nrpLayout.setOnClickListener(new NrpPickListener(this));
            meetingTitleLayout.setOnClickListener(new MeetingTitlePickListener(this));
            // Starts the selection chain: meeting codes load first, and choosing one triggers the
            // department or division load.
            loadMeetingCodes();
            submitButton.setText("Submit");
        }

        // These detail pickers and date listeners are set in both modes, since details can be
        // added or edited whether the header is new or loaded.
        issuedByLayout.setOnClickListener(new IssuedByPickListener(this));
        picLayout.setOnClickListener(new PicPickListener(this));

        issuedCalendar = Calendar.getInstance();
        issuedDateLayout.setOnClickListener(new IssuedDatePickListener(this));
        dueCalendar = Calendar.getInstance();
        dueDateLayout.setOnClickListener(new DueDatePickListener(this));

        // The adapter is attached after the mode branch; in action 2 the detail request is still
        // in flight, so the list may be empty here and the no-data view shows until it is filled.
        detailAdapter = new DetailAdapter(MomForm.this, detailList);
        detailRecycler.setAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();
        updateDetailVisibility();
    }

    /**
     * Shows the spinner progress, hides the reload icon and disables the spinner while the MOM
     * types load; every failure path shows the reload icon again so the user can retry.
     */
    public final void loadMeetingCodes() {
        meetingCodeProgress.setVisibility(View.VISIBLE);
        reloadMeetingCodeIcon.setVisibility(View.GONE);
        meetingCodeSpinner.setEnabled(false);
        ApiClient.getService().GetMOMType(preferences.getString("token")).enqueue(new Callback<ClsKodeMeeting.GetData>() {
            @Override
            public void onResponse(Call<ClsKodeMeeting.GetData> call, final Response<ClsKodeMeeting.GetData> response) {
                meetingCodeProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    final ClsKodeMeeting.GetData data = response.body();
                    if (data.isStatus()) {
                        // The list is cleared before refilling so a reload does not duplicate
                        // codes; it is built in server order, so a spinner position also indexes
                        // data.getKode_meeting().
                        meetingCodes.clear();
                        for (ClsKodeMeeting i : data.getKode_meeting()) {
                            meetingCodes.add(i.getTYPE_CODE());
                        }
                        meetingCodeAdapter = new ArrayAdapter<>(MomForm.this, R.layout.temp_item_spinner, meetingCodes);
                        meetingCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        meetingCodeSpinner.setAdapter(meetingCodeAdapter);
                        meetingCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                meetingCode = meetingCodes.get(position);
                                meetingNameInput.setText(ApiContainer.emptyToBlank(data.getKode_meeting().get(position).getTYPE_DESC()));
                                meetingLevelInput.setText(ApiContainer.emptyToBlank(String.valueOf(data.getKode_meeting().get(position).getLEVEL_CODE())));
                                levelCode = data.getKode_meeting().get(position).getLEVEL_CODE();
                                // A new meeting code invalidates everything chosen below it, so
                                // department, division and notulen selections are cleared before
                                // the next list loads.
                                clearDeptSelection();
                                clearDivSelection();
                                clearNotulenSelection();
                                // Level 1 hides the department spinner, shows the text field and
                                // loads the division setting with isDivLoad true; any other level
                                // shows the spinner and loads departments for the current
                                // district.
                                if (levelCode==1){
                                    deptCodeInput.setVisibility(View.VISIBLE);
                                    deptCodeLayout.setVisibility(View.GONE);
                                    loadDivCodes(true);
                                } else {
                                    deptCodeInput.setVisibility(View.GONE);
                                    deptCodeLayout.setVisibility(View.VISIBLE);
                                    loadDeptByDistrict();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        meetingCodeSpinner.setEnabled(true);
                    } else {
                        new SnackbarHelper(MomForm.this, data.getRemarks(), "merah");
                        reloadMeetingCodeIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    reloadMeetingCodeIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsKodeMeeting.GetData> call, Throwable t) {
                meetingCodeProgress.setVisibility(View.GONE);
                reloadMeetingCodeIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uses the district field as it stands, so it must be set before this runs; the spinner stays
     * disabled until DeptCodeCallback handles the reply.
     */
    public void loadDeptByDistrict(){
        deptCodeProgress.setVisibility(View.VISIBLE);
        reloadDeptCodeIcon.setVisibility(View.GONE);
        deptCodeSpinner.setEnabled(false);
        ApiClient.getService().GetDeptCode(preferences.getString("token"), district).enqueue(new DeptCodeCallback(this));
    }

    /**
     * isDivLoad true also puts the department spinner into its loading state, as used on the level
     * 1 path where department data comes with the setting.
     */
    public void loadDivCodes(boolean isDivLoad){
        divCodeProgress.setVisibility(View.VISIBLE);
        reloadDivCodeIcon.setVisibility(View.GONE);
        if (isDivLoad){
            deptCodeProgress.setVisibility(View.VISIBLE);
            reloadDeptCodeIcon.setVisibility(View.GONE);
            deptCodeSpinner.setEnabled(false);
        }

        // The request carries levelCode, meetingCode, deptCode and district as they are now; on
        // the level 1 path deptCode was just emptied by clearDeptSelection.
        ApiClient.getService().GetMOMSetting(preferences.getString("token"), levelCode, meetingCode, deptCode, district).enqueue(new DivCodeCallback(this, isDivLoad));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both end in handleCapturedPhoto; the picker branches also
        // require a non-null intent because they read a serialized "data" extra.
        if (requestCode == cameraRequest && resultCode == Activity.RESULT_OK) {
            handleCapturedPhoto();
        } else if (requestCode == galleryRequest && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // A gallery image is copied to a file named from the current time in yyyyMMddHHmmss
            // form plus ".jpg", and that copy becomes photoPath so it follows the same compression
            // path as a camera shot.
            String fileName = DateFormatter.format(Calendar.getInstance().getTime(), "yyyyMMddHHmmss") + ".jpg";
            photoPath = new UriFileCopier().copyUriToFile(MomForm.this, uri, fileName);
            handleCapturedPhoto();
        } else if (requestCode == employeeRequest && resultCode == Activity.RESULT_OK && data != null) {
            // The employee picker fills the notulen NRP, name, department code and description
            // inputs.
            ClsDataEmp emp = (ClsDataEmp) data.getSerializableExtra("data");
            nrpInput.setText(ApiContainer.emptyToBlank(emp.getNRP()));
            nameInput.setText(ApiContainer.emptyToBlank(emp.getNAME()));
            deptInput.setText(ApiContainer.emptyToBlank(emp.getDEPT_CODE()));
            deptDescriptionInput.setText(ApiContainer.emptyToBlank(emp.getDEPT_DESC()));
        } else if (requestCode == presenceRequest && resultCode == Activity.RESULT_OK && data != null) {
            // The presence result fills the meeting information and stores pidMeeting and
            // pidDetail, which submitMom sends with the header.
            ClsPresensi presensi = (ClsPresensi) data.getSerializableExtra("data");
            pidMeeting = ApiContainer.emptyToBlank(presensi.getPid_meeting());
            pidDetail = ApiContainer.emptyToBlank(presensi.getPid_detail());
            meetingTitleInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_title()));
            dateInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_date()));
            startTimeInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_start()));
            endTimeInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_end()));
            timeZoneInput.setText(ApiContainer.emptyToBlank(presensi.getTimezone()));
            locationInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_location()));
            locationDetailInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_location_detail()));
            categoryInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_kategori()));
            subCategoryInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_sub_kategori()));
            agendaInput.setText(ApiContainer.emptyToBlank(presensi.getMeeting_agenda()));
            reviewerNrpInput.setText(ApiContainer.emptyToBlank(presensi.getReviewer_nrp()));
            reviewerNameInput.setText(ApiContainer.emptyToBlank(presensi.getReviewer_name()));
            reviewerCutiInput.setText(ApiContainer.emptyToBlank(String.valueOf(presensi.getIs_reviewer_cuti())));
        } else if (requestCode == approverRequest && resultCode == Activity.RESULT_OK && data != null) {
            // The approver picker fills the issued-by pair of the detail sub-form, and the PIC
            // picker below fills the PIC pair.
            ClsDataEmp emp = (ClsDataEmp) data.getSerializableExtra("data");
            issuedByNrpInput.setText(ApiContainer.emptyToBlank(emp.getNRP()));
            issuedByNameInput.setText(ApiContainer.emptyToBlank(emp.getNAME()));
        } else if (requestCode == picRequest && resultCode == Activity.RESULT_OK && data != null) {
            ClsDataEmp emp = (ClsDataEmp) data.getSerializableExtra("data");
            picNrpInput.setText(ApiContainer.emptyToBlank(emp.getNRP()));
            picNameInput.setText(ApiContainer.emptyToBlank(emp.getNAME()));
        }
    }

    /**
     * Rebuilds the header from the current inputs and fields every time it runs, so a retry sends
     * whatever the form holds at that moment.
     */
    public final void submitMom(){
        ApiContainer.showMainProgress(MomForm.this, "Submitting data...");

        header.setDSTRCT_CODE(district);
        header.setPERIOD(period);
        header.setTYPE_CODE(meetingCode);
        header.setTYPE_DESC(meetingNameInput.getText().toString());
        header.setLEVEL_CODE(levelCode);
        header.setDEPT_CODE(deptCode);
        header.setDEPT_DESC(deptDescInput.getText().toString());
        header.setDIV_FUNC_CODE(divCodeInput.getText().toString());
        header.setDIV_FUNC_DESC(divDescInput.getText().toString());
        header.setDEPT_NOTULEN_HIDDEN(notulenDeptHidden);
        header.setNOTULEN_NRP(nrpInput.getText().toString());
        header.setNOTULEN_NAME(nameInput.getText().toString());
        header.setNOTULEN_DEPT(deptInput.getText().toString());
        header.setNOTULEN_DEPT_DESC(deptDescriptionInput.getText().toString());
        header.setPID_MEETING(pidMeeting);
        header.setPID_DETAIL(pidDetail);
        header.setMEETING_TITLE(meetingTitleInput.getText().toString());
        header.setKATEGORY_DESC(categoryInput.getText().toString());
        header.setSUB_KATEGORY_DESC(subCategoryInput.getText().toString());
        header.setAGENDA_DESC(agendaInput.getText().toString());
        header.setMEETING_DATE(dateInput.getText().toString());
        header.setMEETING_START(startTimeInput.getText().toString());
        header.setMEETING_END(endTimeInput.getText().toString());
        header.setTIMEZONE(timeZoneInput.getText().toString());
        header.setLOCATION_DESC(locationInput.getText().toString());
        header.setLOCATION_DETAIL(locationDetailInput.getText().toString());
        header.setREVIEWER_NRP(reviewerNrpInput.getText().toString());
        header.setREVIEWER_NAME(reviewerNameInput.getText().toString());
        header.setIS_REVIEWER_CUTI(reviewerCutiInput.getText().toString());
        // Created-by and created-date are set only for new headers; in action 2 the values that
        // came with the loaded header stay, while modified-by and modified-date are set in both
        // modes.
        if (action!=2){
            header.setCREATED_BY(preferences.getString("nrp"));
            header.setCREATED_DATE(DateFormatter.currentDate());
        }
        header.setMODIFIED_BY(preferences.getString("nrp"));
        header.setMODIFIED_DATE(DateFormatter.currentDate());

        ClsMomSubmit toSend = new ClsMomSubmit();
        toSend.setHeader(header);
        // pendingDetails are merged into detailList itself, and that same list object is what the
        // request carries as details.
        if (pendingDetails.size() > 0) {
            detailList.addAll(pendingDetails);
        }
        toSend.setDetail(detailList);

        ApiClient.getService().SubmitMOM(preferences.getString("token"), toSend).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // The dismiss is wrapped so a dialog that is missing or already closed does not
                // stop the response handling.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){

                }
                if (response.isSuccessful()){
                    ReturnValue data = response.body();
                    // On a true status the remark is shown and the activity is handed to
                    // DelayedActivityFinisher with 1000; a false status shows the remark and keeps
                    // the form open.
                    if (data.isStatus()){
                        new SnackbarHelper(MomForm.this, data.getRemarks(), "hijau");
                        new DelayedActivityFinisher(MomForm.this, 1000);
                    } else {
                        new SnackbarHelper(MomForm.this, data.getRemarks(), "merah");
                    }
                } else {
                    // A non-successful HTTP response or a network failure offers a retry that
                    // calls submitMom again, rebuilding the header.
                    ApiContainer.showRetryDialog(MomForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitMom();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){

                }
                ApiContainer.showRetryDialog(MomForm.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitMom();
                    }
                });
            }
        });
    }

    public final void handleCapturedPhoto() {
        // ImageSaver writes the compressed copy under photoFolder and returns its path; photoName
        // is the text after the last slash, so "a/b/c.jpg" gives "c.jpg", and a path without a
        // slash is used whole.
        photoFilePath = new ImageSaver().compressAndSaveImage(MomForm.this, photoPath, photoFolder);
        photoName = photoFilePath.substring(photoFilePath.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        photoPreviewLayout.setVisibility(View.VISIBLE);
        photoNameLabel.setText(photoName);
        // The view tag is cleared before loading because Glide keeps its own request in the view's
        // tag.
        photoImage.setTag(null);
        Glide.with(MomForm.this).load("file://" + photoFilePath).into(photoImage);
    }

    /**
     * Shows the list when detailList has entries and the empty-state view otherwise; callers run
     * it after every change to detailList.
     */
    public void updateDetailVisibility(){
        if (detailList.size() > 0){
            detailRecycler.setVisibility(View.VISIBLE);
            noDetailView.setVisibility(View.GONE);
        } else {
            detailRecycler.setVisibility(View.GONE);
            noDetailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the sub-form to add mode: new currentDetail, empty inputs and photo, empty
     * detailFlag, index 0, button text "Add" and the cancel button hidden.
     */
    public final void resetDetailForm(){
        currentDetail = new ClsMomDetail();
        descriptionInput.getText().clear();
        issuedDateInput.getText().clear();
        issuedByNrpInput.getText().clear();
        issuedByNameInput.getText().clear();
        decisionInput.getText().clear();
        picNrpInput.getText().clear();
        picNameInput.getText().clear();
        dueDateInput.getText().clear();
        takePhotoLayout.setVisibility(View.VISIBLE);
        photoPreviewLayout.setVisibility(View.GONE);
        photoNameLabel.setText("");
        photoName = "";
        detailFlag = "";
        detailEditIndex = 0;
        addDetailButton.setText("Add");
        cancelDetailButton.setVisibility(View.GONE);
    }

    /**
     * Clears only the meeting information that a presence result fills; district, period, codes
     * and notulen inputs are left as they are.
     */
    public void clearHeaderInputs(){
        meetingTitleInput.getText().clear();
        dateInput.getText().clear();
        startTimeInput.getText().clear();
        endTimeInput.getText().clear();
        timeZoneInput.getText().clear();
        locationInput.getText().clear();
        locationDetailInput.getText().clear();
        categoryInput.getText().clear();
        subCategoryInput.getText().clear();
        agendaInput.getText().clear();
        reviewerNrpInput.getText().clear();
        reviewerNameInput.getText().clear();
        reviewerCutiInput.getText().clear();
    }

    /**
     * Empties both the stored code and the spinner list; the adapter is notified only if a
     * department list was ever loaded and created it.
     */
    public void clearDeptSelection(){
        deptCode = "";
        deptCodeInput.getText().clear();
        deptDescInput.getText().clear();
        deptCodes.clear();
        if (deptCodeAdapter!=null) {
            deptCodeAdapter.notifyDataSetChanged();
        }
    }

    public void clearDivSelection(){
        divCodeInput.getText().clear();
        divDescInput.getText().clear();
        notulenDeptHidden = "";
    }

    /**
     * Also hides the notulen picker row, so it stays hidden until another step shows it again.
     */
    public void clearNotulenSelection(){
        nrpLayout.setVisibility(View.GONE);
        nrpInput.getText().clear();
        deptInput.getText().clear();
        deptDescriptionInput.getText().clear();
    }

    /**
     * photoNames is rebuilt from detailList on every submit, and only detail entries that have a
     * picture name are considered.
     */
    public void collectPhotosAndSubmit() {
        photoNames = new ArrayList<>();
        // Only photos of inserted or updated details still need to be uploaded
        if (detailList.size() > 0) {
            for (int i = 0; i < detailList.size(); i++) {
                if (!TextUtils.isEmpty(detailList.get(i).getMOM_PICTURE())) {
                    if (!TextUtils.isEmpty(detailList.get(i).getFlag_trans())
                            && (detailList.get(i).getFlag_trans().equals("I")
                                    || detailList.get(i).getFlag_trans().equals("U"))) {
                        photoNames.add(detailList.get(i).getMOM_PICTURE());
                    }
                }
            }
        }

        // With nothing to upload the request goes straight to submitMom; otherwise submitMom runs
        // only after uploadPhotos has emptied photoNames.
        if ((photoNames.size() > 0)) {
            uploadPhotos();
        } else {
            submitMom();
        }
    }

    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(MomForm.this, getResources().getString(R.string.please_wait), "Upload photo...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // At most five photos go up per request; the rest follow in the next round
        int count = photoNames.size() < 5 ? photoNames.size() : 5;
        for (int i = 0; i < count; i++) {
            StringBuilder builder = new StringBuilder();
            // Each file is looked up at the public Pictures directory plus photoFolder plus the
            // name; a name with no file there adds no part to the request.
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String imagePath = builder.append(photoFolder).append(photoNames.get(i)).toString();
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                parts.add(MultipartBody.Part.createFormData("files", imageFile.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)));
            }
        }
        // The token goes as a plain-text part next to the file parts, all posted through the
        // upload service.
        RequestBody sendToken = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        ApiClient.getUploadService().uploadMom(sendToken, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}
                if (response.isSuccessful()) {
                    ClsReturnFoto data = response.body();
                    if (data.isStatus()) {
                        // The names sent in this round, the first min(size, 5), are removed and
                        // any failed names from the server are appended for another try. Example:
                        // 7 names send 5, leaving 2; one failure makes 3, which go in the next
                        // round.
                        if (photoNames.size() < 5) {
                            photoNames.subList(0, photoNames.size()).clear();
                        } else {
                            photoNames.subList(0, 5).clear();
                        }
                        if (data.getFailed_filename().size() > 0) {
                            photoNames.addAll(data.getFailed_filename());
                        }
                        // An empty list means every photo has gone up, so the header and details
                        // are submitted; otherwise another round is started.
                        if (photoNames.size() <= 0) {
                            submitMom();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // A false status shows the server remark and stops; no retry is offered
                        // and submitMom is not called.
                        new SnackbarHelper(MomForm.this, data.getRemarks(),"merah");
                    }
                } else {
                    // HTTP errors and network failures both offer a retry that resends the current
                    // first five names.
                    ApiContainer.showRetryDialog(MomForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}
                ApiContainer.showRetryDialog(MomForm.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
