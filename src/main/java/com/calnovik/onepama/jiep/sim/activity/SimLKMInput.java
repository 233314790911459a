/*
 * Shows one work order's mechanic worksheet, lets the user edit it, and sends it back to the SIM
 * service. loadData fetches reference code lists, the order's details and its JDI rows, then fills
 * the form; until it succeeds, every code picker opens with an empty list. Picker listeners read
 * the shared lists and calendars, and callback objects built with this activity receive the chosen
 * values. Photos come from the camera or gallery, are scaled, recompressed and uploaded, and the
 * resulting imageUrl is sent with the save (submit 0) or submit (submit 1) request. imagePath
 * links createImageFile, the camera result and the upload, and it survives recreation through the
 * saved instance state.
 */
package com.calnovik.onepama.jiep.sim.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.sim.adapter.JdiAdapter;
import app.sim.callback.AttendanceStartDateTimeListener;
import app.sim.callback.DateOnlySetListener;
import app.sim.callback.FirstDateTimeSetListener;
import app.sim.callback.JdiAddCallback;
import app.sim.callback.LkmDeleteCallback;
import app.sim.callback.LkmFirstPairItemClickListener;
import app.sim.callback.LkmPartNumberCallback;
import app.sim.callback.LkmSecondPairItemClickListener;
import app.sim.callback.PhotoSourceCallback;
import app.sim.callback.PlanStartDateCallback;
import app.sim.callback.SecondDateTimeSetListener;
import app.sim.callback.StartDateTimeSetListener;
import app.sim.callback.StopDateTimeSetListener;
import app.sim.callback.ThirdDateTimeSetListener;
import app.sim.callback.WoJdiCallback;
import app.auth.account.BottomOptionDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ImageViewerDialog;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.text.ViewUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import cn.pedant.SweetAlert.SweetAlertDialog;
import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are public because the callback classes constructed with SimLKMInput.this, and the
 * static helpers at the bottom, work through an instance of this activity rather than through
 * accessors.
 */
public class SimLKMInput extends AppCompatActivity {
    public String actionBarTitle;
    public SecurePreferences securePreferences;
    /**
     * imagePath is first set by createImageFile and is then replaced by the compressed copy's path
     * before upload. imageUrl comes from the stored detail or from a finished upload, and it is
     * sent as "image" on save. createdDate and mechanicAbsentDateTime are parsed later as the
     * lower bounds of two date pickers.
     */
    public String lwoNumber, woNumber, district, imagePath, imageUrl, createdDate, mechanicAbsentDateTime;
    /**
     * Each calendar supplies the year, month and day its date picker opens on. planStartCalendar,
     * startCalendar and startInputCalendar also bound the minimum date of the plan-finish, stop
     * and stop-input pickers.
     */
    public Calendar planStartCalendar, planFinishCalendar, outOfServiceCalendar, jdiDateCalendar, startCalendar, startInputCalendar, stopCalendar, stopInputCalendar;
    /**
     * Decides the editing mode. It is passed to GetMasterLKM, to the JDI adapter and to the submit
     * map. When false, onCreate hides the code pickers and greys out the work order fields.
     */
    public boolean isKapten;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrMaster, lnrGeneral, lnrCompletionGroup, lnrCommentGl, lnrJobDuration, lnrPhoto, lnrJdiInput;
    public ImageView imgGeneral, imgCompletion, imgCommentGl, imgJobDuration, imgPhoto;
    public ExpandableLayout expGeneral, expCompletion, expCommentGl, expJobDuration;
    public Animation rotateForwardAnim, rotateBackwardAnim;
    public TextView tvFailedCode;
    public Button btnTryAgain;
    public EditText edtLwo, edtLwoDate, edtCnUnit, edtHmUnit, edtWoType, edtMaintType, edtDesc, edtCompCode, edtCompSct, edtSubComp, edtSymptomProb, edtPartNum, edtPlanStart, edtPlanFinish
            , edtDurationHrs, edtJobDesc, edtSafety, edtOutOfService, edtCompletionBy, edtCompletionInstr, edtFailure, edtDiagnose, edtFinding, edtReason, edtArea, edtActionCode, edtSpecialInstr
            , edtProblem, edtCause, edtAction, edtJdiDate, edtDelayCode, edtActivity, edtDetailAct, edtStart, edtStop, edtActivityInput, edtActivityDetail, edtStartInput, edtStopInput, edtDuration,
            edtWorkGroup;
    public RelativeLayout pickWoType, pickMaintType, pickCompCode, pickCompSct, pickSubComp, pickSympProb, pickPartNum, pickPlanStart, pickPlanFinish, pickJobDesc, pickSafety, pickOutOfService
            , pickCompletionInstr, pickFailureCode, pickDiagnose, pickFinding, pickReason, pickArea, pickActionCode, pickSpecialInstr, pickProblem, pickCause, pickAction, pickJdiDate, pickDelayCode,
            pickActivity, pickDetailAct, pickStart, pickStop, pickStartInput, pickStopInput, pickWorkGroup;
    public Button btnAdd, btnPhoto, btnSave, btnSubmit;
    public RecyclerView jdiRecyclerView;
    /**
     * Built over woJdiList itself, so loadData refills that list in place and only has to notify
     * the adapter.
     */
    public JdiAdapter jdiAdapter;

    /**
     * Rows shown in the JDI list. They are replaced wholesale on every successful loadData.
     */
    public List<ClsSim.ClsWoJDI> woJdiList = new ArrayList<>();
    /**
     * Each reference list below is cleared and refilled by loadData and read by its picker at
     * click time. Before the first successful load, every picker builds its dialog from an empty
     * list.
     */
    public List<ClsLKM.ClsAction> actionList = new ArrayList<>();
    public List<ClsLKM.ClsArea> areaList = new ArrayList<>();
    public List<ClsLKM.ClsComment> commentList = new ArrayList<>();
    public List<ClsLKM.ClsCompCode> compCodeList = new ArrayList<>();
    public List<ClsLKM.ClsComplInstr> complInstrList = new ArrayList<>();
    public List<ClsLKM.ClsCompSect> compSectList = new ArrayList<>();
    public List<ClsLKM.ClsDelay> delayList = new ArrayList<>();
    public List<ClsLKM.ClsDiagnose> diagnoseList = new ArrayList<>();
    public List<ClsLKM.ClsFailure> failureList = new ArrayList<>();
    public List<ClsLKM.ClsFinding> findingList = new ArrayList<>();
    public List<ClsLKM.ClsJDI> jdiList = new ArrayList<>();
    public List<ClsLKM.ClsJobDesc> jobDescList = new ArrayList<>();
    public List<ClsLKM.ClsMainType> mainTypeList = new ArrayList<>();
    public List<ClsLKM.ClsPartNum> partNumList = new ArrayList<>();
    public List<ClsLKM.ClsReason> reasonList = new ArrayList<>();
    public List<ClsLKM.ClsSafety> safetyList = new ArrayList<>();
    public List<ClsLKM.ClsSpecial> specialList = new ArrayList<>();
    public List<ClsLKM.ClsSubComp> subCompList = new ArrayList<>();
    public List<ClsLKM.ClsSympProb> sympProbList = new ArrayList<>();
    public List<ClsLKM.ClsWoType> woTypeList = new ArrayList<>();
    public List<ClsLKM.ClsWorkGroup> workGroupList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_lkm_input);
        actionBarTitle = "Lembar Kerja Mekanik";
        securePreferences = new SecurePreferences(this);

        // The extras identify which work order and LWO to load. isKapten defaults to true when the
        // caller does not pass it.
        lwoNumber = getIntent().getStringExtra("lwo");
        woNumber = getIntent().getStringExtra("wo");
        district = getIntent().getStringExtra("wo_distrik");
        isKapten = getIntent().getBooleanExtra("isKapten", true);

        // Every calendar starts at the current moment, so each date picker first opens on today.
        planStartCalendar = Calendar.getInstance();
        planFinishCalendar = Calendar.getInstance();
        outOfServiceCalendar = Calendar.getInstance();
        jdiDateCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        startInputCalendar = Calendar.getInstance();
        stopCalendar = Calendar.getInstance();
        stopInputCalendar = Calendar.getInstance();

        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        lnrMaster = findViewById(R.id.lnr_master);

        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);

        lnrGeneral = findViewById(R.id.lnr_general);
        lnrCompletionGroup = findViewById(R.id.lnr_completion_group);
        lnrCommentGl = findViewById(R.id.lnr_comment_gl);
        lnrJobDuration = findViewById(R.id.lnr_job_duration);
        lnrPhoto = findViewById(R.id.lnr_photo);
        lnrJdiInput = findViewById(R.id.lnr_jdi_input);

        imgGeneral = findViewById(R.id.img_general);
        imgCompletion = findViewById(R.id.img_completion);
        imgCommentGl = findViewById(R.id.img_comment_gl);
        imgJobDuration = findViewById(R.id.img_job_duration);
        imgPhoto = findViewById(R.id.img_photo);

        expGeneral = findViewById(R.id.exp_general);
        expCompletion = findViewById(R.id.exp_completion);
        expCommentGl = findViewById(R.id.exp_comment_gl);
        expJobDuration = findViewById(R.id.exp_job_duration);

        edtLwo = findViewById(R.id.edt_lwo);
        edtLwoDate = findViewById(R.id.edt_lwo_date);
        edtCnUnit = findViewById(R.id.edt_cn_unit);
        edtHmUnit = findViewById(R.id.edt_hm_unit);
        edtWoType = findViewById(R.id.edt_wo_type);
        edtMaintType = findViewById(R.id.edt_maint_type);
        edtDesc = findViewById(R.id.edt_desc);
        edtCompCode = findViewById(R.id.edt_comp_code);
        edtCompSct = findViewById(R.id.edt_comp_sct);
        edtSubComp = findViewById(R.id.edt_sub_comp);
        edtSymptomProb = findViewById(R.id.edt_symtom_prob);

        edtPartNum = findViewById(R.id.edt_part_num);
        edtPlanStart = findViewById(R.id.edt_plan_start);
        edtPlanFinish = findViewById(R.id.edt_plan_finish);
        edtDurationHrs = findViewById(R.id.edt_duration_hrs);
        edtJobDesc = findViewById(R.id.edt_job_desc);
        edtSafety = findViewById(R.id.edt_safety);
        edtOutOfService = findViewById(R.id.edt_out_service);
        edtCompletionBy = findViewById(R.id.edt_completion_by);
        edtCompletionInstr = findViewById(R.id.edt_completion_instr);
        edtFailure = findViewById(R.id.edt_failure);
        edtDiagnose = findViewById(R.id.edt_diagnose);
        edtFinding = findViewById(R.id.edt_finding);
        edtReason = findViewById(R.id.edt_reason);
        edtArea = findViewById(R.id.edt_area);
        edtActionCode = findViewById(R.id.edt_action_code);
        edtSpecialInstr = findViewById(R.id.edt_special_instr);
        edtProblem = findViewById(R.id.edt_problem);
        edtCause = findViewById(R.id.edt_cause);
        edtAction = findViewById(R.id.edt_action);
        EditText edtJdiCode = findViewById(R.id.edt_jdi_code);
        edtJdiDate = findViewById(R.id.edt_jdi_date);
        edtDelayCode = findViewById(R.id.edt_delay_code);
        edtActivity = findViewById(R.id.edt_activity);
        edtDetailAct = findViewById(R.id.edt_detail_act);
        edtStart = findViewById(R.id.edt_start);
        edtStop = findViewById(R.id.edt_stop);

        edtActivityInput = findViewById(R.id.edt_activity_input);
        edtActivityDetail = findViewById(R.id.edt_activity_detail);
        edtStartInput = findViewById(R.id.edt_start_input);
        edtStopInput = findViewById(R.id.edt_stop_input);
        edtDuration = findViewById(R.id.edt_duration);

        edtWorkGroup = findViewById(R.id.edt_work_group);

        pickWoType = findViewById(R.id.pick_wo_type);
        pickMaintType = findViewById(R.id.pick_maint_type);
        pickCompCode = findViewById(R.id.pick_comp_code);
        pickCompSct = findViewById(R.id.pick_comp_sct);
        pickSubComp = findViewById(R.id.pick_sub_comp);
        pickSympProb = findViewById(R.id.pick_symtom_prob);
        pickPartNum = findViewById(R.id.pick_part_num);
        pickPlanStart = findViewById(R.id.pick_plan_start);
        pickPlanFinish = findViewById(R.id.pick_plan_finish);
        pickJobDesc = findViewById(R.id.pick_job_desc);
        pickSafety = findViewById(R.id.pick_safety);
        pickOutOfService = findViewById(R.id.pick_out_service);
        pickCompletionInstr = findViewById(R.id.pick_completion_instr);
        pickFailureCode = findViewById(R.id.pick_failure_code);
        pickDiagnose = findViewById(R.id.pick_diagnose);
        pickFinding = findViewById(R.id.pick_finding);
        pickReason = findViewById(R.id.pick_reason);
        pickArea = findViewById(R.id.pick_area);
        pickActionCode = findViewById(R.id.pick_action_code);
        pickSpecialInstr = findViewById(R.id.pick_special_instr);
        pickProblem = findViewById(R.id.pick_problem);
        pickCause = findViewById(R.id.pick_cause);
        pickAction = findViewById(R.id.pick_action);
        pickJdiDate = findViewById(R.id.pick_jdi_date);
        pickDelayCode = findViewById(R.id.pick_delay_code);
        pickActivity = findViewById(R.id.pick_activity);
        pickDetailAct = findViewById(R.id.pick_detail_act);
        pickStart = findViewById(R.id.pick_start);
        pickStop = findViewById(R.id.pick_stop);
        pickStartInput = findViewById(R.id.pick_start_input);
        pickStopInput = findViewById(R.id.pick_stop_input);
        pickWorkGroup = findViewById(R.id.pick_work_group);

        btnAdd = findViewById(R.id.bnt_add);
        btnPhoto = findViewById(R.id.btn_photo);
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);

        jdiRecyclerView = findViewById(R.id.rv_jdi);

        // Retrying just reruns loadData, which resets the progress, failure and content panels
        // itself.
        btnTryAgain.setOnClickListener(v -> loadData());
        rotateForwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate_backward);

        jdiRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Deleting a row asks for confirmation first. It then sends only that row's jdi_code to
        // DeleteJDI, and LkmDeleteCallback, given this activity, handles the reply. The progress
        // message is shown before the call is queued.
        jdiAdapter = new JdiAdapter(this, woJdiList, isKapten, (clsWoJdi, position) -> ApiContainer.showProblemBanner(SimLKMInput.this, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
            String lkmCode = clsWoJdi.getJdi_code();

            HashMap<String, Object> map = new HashMap<>();
            map.put("jdi_code", lkmCode);

            DateFormatter.showProgressMessage(SimLKMInput.this, "Menghapus data..");
            ServiceSim.getClientSIM().DeleteJDI(securePreferences.getString("token"), map).enqueue(new LkmDeleteCallback(SimLKMInput.this));
        }));
        jdiRecyclerView.setAdapter(jdiAdapter);

        // The same toggle is used for each section: the arrow animation is chosen from whether the
        // section is expanded at click time, so the arrow stays in step with the section.
        lnrGeneral.setOnClickListener(v -> {
            if (expGeneral.isExpanded()) {
                expGeneral.collapse();
                imgGeneral.startAnimation(rotateBackwardAnim);
            } else {
                expGeneral.setExpanded(true, true);
                imgGeneral.startAnimation(rotateForwardAnim);
            }
        });
        lnrCompletionGroup.setOnClickListener(v -> {
            if (expCompletion.isExpanded()) {
                expCompletion.collapse();
                imgCompletion.startAnimation(rotateBackwardAnim);
            } else {
                expCompletion.setExpanded(true, true);
                imgCompletion.startAnimation(rotateForwardAnim);
            }
        });
        lnrCommentGl.setOnClickListener(v -> {
            if (expCommentGl.isExpanded()) {
                expCommentGl.collapse();
                imgCommentGl.startAnimation(rotateBackwardAnim);
            } else {
                expCommentGl.setExpanded(true, true);
                imgCommentGl.startAnimation(rotateForwardAnim);
            }
        });
        lnrJobDuration.setOnClickListener(v -> {
            if (expJobDuration.isExpanded()) {
                imgJobDuration.startAnimation(rotateBackwardAnim);
                expJobDuration.collapse();
            } else {
                expJobDuration.setExpanded(true, true);
                imgJobDuration.startAnimation(rotateForwardAnim);
            }
        });

        // The code pickers share one pattern. Each entry is shown as "code - description" but
        // carries only the code as its value, so a pick of "PM - Preventive" writes just "PM" into
        // the field through showSelectionDialog.
        pickWoType.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsWoType woType : woTypeList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(woType.getWotype() + " - " + woType.getWotype_desc());
                clsItemGeneral.setValue(woType.getWotype());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select WO Type", clsItemGeneralList, edtWoType);
        });
        pickMaintType.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsMainType maintType : mainTypeList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(maintType.getMainttype() + " - " + maintType.getMainttype_desc());
                clsItemGeneral.setValue(maintType.getMainttype());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Maint Type", clsItemGeneralList, edtMaintType);
        });
        pickCompCode.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsCompCode compCode : compCodeList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(compCode.getComp_code() + " - " + compCode.getComp_desc());
                clsItemGeneral.setValue(compCode.getComp_code());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Comp Code", clsItemGeneralList, edtCompCode);
        });
        // Sections are filtered against whatever edtCompCode holds at click time, so the comp code
        // must be chosen first. Changing the comp code later leaves an earlier section choice in
        // edtCompSct untouched.
        pickCompSct.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsCompSect compSect : compSectList) {
                String compSectCode = ApiContainer.textOrEmpty(compSect.getComp_code());
                if (ViewUtils.textEqualsReversed(edtCompCode, compSectCode)) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    clsItemGeneral.setText(compSect.getCompsect() + " - " + compSect.getCompsect_desc());
                    clsItemGeneral.setValue(compSect.getCompsect());
                    clsItemGeneralList.add(clsItemGeneral);
                }
            }
            showSelectionDialog("Select Comp Sct Code", clsItemGeneralList, edtCompSct);
        });
        // Keeps sub components whose getComp_code value passes the textEqualsReversed check
        // against the comp section field, not the comp code field. The sub component list
        // therefore follows the section picked above.
        pickSubComp.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsSubComp subComp : subCompList) {
                String subCompParent = ApiContainer.textOrEmpty(subComp.getComp_code());
                if (ViewUtils.textEqualsReversed(edtCompSct, subCompParent)) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    clsItemGeneral.setText(subComp.getSubcomp() + " - " + subComp.getSubcomp_desc());
                    clsItemGeneral.setValue(subComp.getSubcomp());
                    clsItemGeneralList.add(clsItemGeneral);
                }
            }
            showSelectionDialog("Select Sub Comp", clsItemGeneralList, edtSubComp);
        });

        // Symptom codes are filtered against the comp code field, the same filter used for
        // sections.
        pickSympProb.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsSympProb sympProb : sympProbList) {
                String sympProbCompCode = ApiContainer.textOrEmpty(sympProb.getComp_code());
                if (ViewUtils.textEqualsReversed(edtCompCode, sympProbCompCode)) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    clsItemGeneral.setText(sympProb.getSympprob() + " - " + sympProb.getSympprob_desc());
                    clsItemGeneral.setValue(sympProb.getSympprob());
                    clsItemGeneralList.add(clsItemGeneral);
                }
            }
            showSelectionDialog("Select Symptom Prob Code", clsItemGeneralList, edtSymptomProb);
        });
        pickJobDesc.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsJobDesc jobDesc : jobDescList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(jobDesc.getJobdesc() + " - " + jobDesc.getJobdesc_desc());
                clsItemGeneral.setValue(jobDesc.getJobdesc());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Job Desc", clsItemGeneralList, edtJobDesc);
        });
        pickSafety.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsSafety safety : safetyList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(safety.getSafetyinstr() + " - " + safety.getSafetyinstr_desc());
                clsItemGeneral.setValue(safety.getSafetyinstr());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Safety Instr Code", clsItemGeneralList, edtSafety);
        });
        pickCompletionInstr.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsComplInstr complInstr : complInstrList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(complInstr.getComplinstr() + " - " + complInstr.getComplinstr_desc());
                clsItemGeneral.setValue(complInstr.getComplinstr());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Completion Instr Code", clsItemGeneralList, edtCompletionInstr);
        });
        pickFailureCode.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsFailure failure : failureList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(failure.getFailure() + " - " + failure.getFailure_desc());
                clsItemGeneral.setValue(failure.getFailure());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Failure Code", clsItemGeneralList, edtFailure);
        });
        pickDiagnose.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsDiagnose diagnose : diagnoseList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(diagnose.getDiagnosa() + " - " + diagnose.getDiagnosa_desc());
                clsItemGeneral.setValue(diagnose.getDiagnosa());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Diagnose Code", clsItemGeneralList, edtDiagnose);
        });
        pickFinding.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsFinding finding : findingList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(finding.getFinding() + " - " + finding.getFinding_desc());
                clsItemGeneral.setValue(finding.getFinding());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Finding Code", clsItemGeneralList, edtFinding);
        });
        pickReason.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsReason reason : reasonList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(reason.getReason() + " - " + reason.getReason_desc());
                clsItemGeneral.setValue(reason.getReason());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Reason Code", clsItemGeneralList, edtReason);
        });
        pickArea.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsArea area : areaList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(area.getArea() + " - " + area.getArea_desc());
                clsItemGeneral.setValue(area.getArea());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Area Code", clsItemGeneralList, edtArea);
        });
        pickActionCode.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsAction action : actionList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(action.getAction() + " - " + action.getAction_desc());
                clsItemGeneral.setValue(action.getAction());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Action Code", clsItemGeneralList, edtActionCode);
        });
        pickSpecialInstr.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsSpecial special : specialList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(special.getSpecialinstr() + " - " + special.getSpecialinstr_desc());
                clsItemGeneral.setValue(special.getSpecialinstr());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Special Instr", clsItemGeneralList, edtSpecialInstr);
        });
        // Problem, cause and action all draw from commentList, each using one of its columns as
        // both label and value, so the field receives exactly the text shown.
        pickProblem.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsComment comment : commentList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(comment.getProblem());
                clsItemGeneral.setValue(comment.getProblem());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Problem Code", clsItemGeneralList, edtProblem);
        });
        pickCause.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsComment comment : commentList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(comment.getCause());
                clsItemGeneral.setValue(comment.getCause());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Cause Code", clsItemGeneralList, edtCause);
        });
        pickAction.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsComment comment : commentList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(comment.getAction());
                clsItemGeneral.setValue(comment.getAction());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Action Code", clsItemGeneralList, edtAction);
        });
        // The value packs code and description as "code;description", for example "D1;Waiting". It
        // goes to LkmSecondPairItemClickListener instead of showSelectionDialog, so that listener,
        // not this lambda, decides which fields receive the parts.
        pickDelayCode.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsDelay delay : delayList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(delay.getDelay() + " - " + delay.getDelay_desc());
                clsItemGeneral.setValue(delay.getDelay() + ";" + delay.getDelay_desc());
                clsItemGeneralList.add(clsItemGeneral);
            }
            ListDialog listDialog = new ListDialog(SimLKMInput.this, clsItemGeneralList);
            listDialog.selectListener = new LkmSecondPairItemClickListener(SimLKMInput.this);
            listDialog.show("Select Delay Code", R.drawable.ic_check);
        });
        // The label puts activity and detail on two lines for display. The value joins them with
        // ";" for LkmFirstPairItemClickListener, which gets this activity to fill the pair of
        // fields.
        pickActivity.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsJDI jdi : jdiList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(jdi.getActivity() + "\n" + jdi.getActivity_detail());
                clsItemGeneral.setValue(jdi.getActivity() + ";" + jdi.getActivity_detail());
                clsItemGeneralList.add(clsItemGeneral);
            }
            ListDialog listDialog = new ListDialog(SimLKMInput.this, clsItemGeneralList);
            listDialog.selectListener = new LkmFirstPairItemClickListener(SimLKMInput.this);
            listDialog.show("Select Activity Code", R.drawable.ic_check);
        });
        pickWorkGroup.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsWorkGroup clsWorkGroup : workGroupList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(clsWorkGroup.getWorkgroup() + " - " + clsWorkGroup.getWorkgroup_desc());
                clsItemGeneral.setValue(clsWorkGroup.getWorkgroup());
                clsItemGeneralList.add(clsItemGeneral);
            }
            showSelectionDialog("Select Work Group", clsItemGeneralList, edtWorkGroup);
        });

        // The minimum date comes from edtLwoDate, parsed with "yyyy-MM-dd HH:mm", the same format
        // loadData writes there. Plan start therefore cannot precede the LWO date, and it depends
        // on loadData having filled that field.
        pickPlanStart.setOnClickListener(v -> {
            Date lwoDate = ApiContainer.parseDate2(edtLwoDate.getText().toString(), "yyyy-MM-dd HH:mm");
            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new PlanStartDateCallback(SimLKMInput.this), planStartCalendar.get(Calendar.YEAR), planStartCalendar.get(Calendar.MONTH), planStartCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(lwoDate.getTime());
            datePickerDialog.show();
        });
        // No show() call appears here. The dialog and planStartCalendar are handed to
        // ViewUtils.setMinDateAndShowB, so plan finish is bounded by the plan start already
        // chosen.
        pickPlanFinish.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new FirstDateTimeSetListener(SimLKMInput.this), planFinishCalendar.get(Calendar.YEAR), planFinishCalendar.get(Calendar.MONTH), planFinishCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            ViewUtils.setMinDateAndShowB(planStartCalendar, datePicker, datePickerDialog);
        });
        // The latest selectable day is one day before now. This picker is hidden unconditionally
        // further down, so the listener only runs if that visibility changes.
        pickOutOfService.setOnClickListener(v -> {
            Calendar yesterdayCalendar = Calendar.getInstance();
            yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);

            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new SecondDateTimeSetListener(SimLKMInput.this), outOfServiceCalendar.get(Calendar.YEAR), outOfServiceCalendar.get(Calendar.MONTH), outOfServiceCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            ViewUtils.setMaxDateAndShow(yesterdayCalendar, datePicker, datePickerDialog);
        });
        // A JDI date cannot be in the future, because the maximum is the current time.
        pickJdiDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new DateOnlySetListener(SimLKMInput.this), jdiDateCalendar.get(Calendar.YEAR), jdiDateCalendar.get(Calendar.MONTH), jdiDateCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        });
        // Allowed range runs from the work order's createdDate, parsed in the server's
        // "yyyy-MM-dd'T'HH:mm:ss" form, up to now. createdDate is only set once loadData has
        // received a woDetail.
        pickStart.setOnClickListener(v -> {
            Date startDate = ApiContainer.parseDate2(createdDate, "yyyy-MM-dd'T'HH:mm:ss");

            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new StartDateTimeSetListener(SimLKMInput.this), startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(startDate.getTime());
            datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        });
        // The stop picker takes its minimum from startCalendar through the ViewUtils helper, which
        // returns the picker, then caps it at now before showing. A stop therefore lies between
        // the chosen start and the present.
        pickStop.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new StopDateTimeSetListener(SimLKMInput.this), stopCalendar.get(Calendar.YEAR), stopCalendar.get(Calendar.MONTH), stopCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker = ViewUtils.setMinDateReturnDatePicker(startCalendar, datePicker, datePickerDialog);
            datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        });
        // The start input cannot precede the mechanic's clock-in time. That time is built in
        // loadData only when an LKM detail exists, and it is also handed to the listener for its
        // own checks.
        pickStartInput.setOnClickListener(v -> {
            Date clockInDate = ApiContainer.parseDate2(mechanicAbsentDateTime, "yyyy-MM-dd HH:mm:ss");

            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new AttendanceStartDateTimeListener(SimLKMInput.this, clockInDate), startInputCalendar.get(Calendar.YEAR), startInputCalendar.get(Calendar.MONTH), startInputCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(clockInDate.getTime());
            datePickerDialog.show();
        });
        // Stop input is bounded below by startInputCalendar, mirroring the plan start and finish
        // pair.
        pickStopInput.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(SimLKMInput.this, R.style.DatePickerTheme, new ThirdDateTimeSetListener(SimLKMInput.this), stopInputCalendar.get(Calendar.YEAR), stopInputCalendar.get(Calendar.MONTH), stopInputCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            ViewUtils.setMinDateAndShowB(startInputCalendar, datePicker, datePickerDialog);
        });
        // The initial list comes from partNumList, but typing in the search box queries
        // GetPartNumber with the search text. LkmPartNumberCallback receives the open dialog to
        // refresh it. Picking an entry writes only the part number into edtPartNum.
        pickPartNum.setOnClickListener(v -> {
            List<ClsItemGeneral> clsItemGeneralList = new ArrayList<>();
            for (ClsLKM.ClsPartNum partNum : partNumList) {
                ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                clsItemGeneral.setText(partNum.getPART_NO() + " - " + partNum.getITEM_NAME());
                clsItemGeneral.setValue(partNum.getPART_NO());
                clsItemGeneralList.add(clsItemGeneral);
            }
            ListDialog listDialog = new ListDialog(SimLKMInput.this, clsItemGeneralList);
            listDialog.selectListener = (dialog, clsItemGeneral) -> {
                dialog.popupWindow.dismiss();
                edtPartNum.setText(clsItemGeneral.getValue());
            };
            listDialog.searchListener = (dialog, search) -> ServiceSim.getClientSIM().GetPartNumber(securePreferences.getString("token"), search).enqueue(new LkmPartNumberCallback(SimLKMInput.this, dialog));
            listDialog.autoFocusSearch = true;
            listDialog.show("Select Part Number", R.drawable.ic_check);
        });
        // Options are added in a fixed order, camera first and gallery second.
        // PhotoSourceCallback, given this activity, receives the user's choice.
        btnPhoto.setOnClickListener(v -> {

            ArrayList<ClsBottomOption> clsBottomOptions = new ArrayList<>();
            ClsBottomOption clsBottomOption1 = new ClsBottomOption();
            clsBottomOption1.setText("Camera");
            clsBottomOption1.setDrawableIcon(R.drawable.ic_camera_alt);
            clsBottomOptions.add(clsBottomOption1);

            ClsBottomOption clsBottomOption2 = new ClsBottomOption();
            clsBottomOption2.setText("Galery");
            clsBottomOption2.setDrawableIcon(R.drawable.ic_perm_media);
            clsBottomOptions.add(clsBottomOption2);

            BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
            bottomOptionDialog.title = "Select from";
            bottomOptionDialog.options = clsBottomOptions;
            bottomOptionDialog.listener = new PhotoSourceCallback(SimLKMInput.this);
            bottomOptionDialog.show(getSupportFragmentManager(), "Bottom Option");
        });
        // Activity detail is the only JDI field allowed to be blank; any other empty field shows
        // the fill-in message instead. The LWO number travels as a separate argument to AddJDI,
        // not inside the map.
        btnAdd.setOnClickListener(v -> {
            String jdiDate = edtJdiDate.getText().toString();
            String delayCode = edtDelayCode.getText().toString();
            String activity = edtActivity.getText().toString();
            String activityDetail = edtDetailAct.getText().toString();
            String start = edtStart.getText().toString();
            String stop = edtStop.getText().toString();

            if (!TextUtils.isEmpty(jdiDate) && !TextUtils.isEmpty(delayCode) && !TextUtils.isEmpty(activity) && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(stop)) {
                ApiContainer.showProblemBanner(SimLKMInput.this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
                    HashMap<String, Object> map = ViewUtils.mapOfTwoPairs("jdi_date", jdiDate, "delay_code", delayCode);
                    map.put("activity", activity);
                    map.put("activity_detail", activityDetail);
                    map.put("start", start);
                    map.put("stop", stop);

                    DateFormatter.showProgressMessage(SimLKMInput.this, "Menyimpan data..");
                    ServiceSim.getClientSIM().AddJDI(securePreferences.getString("token"), map, edtLwo.getText().toString()).enqueue(new JdiAddCallback(SimLKMInput.this));
                });
            } else ApiContainer.showTitledDialog(SimLKMInput.this, "Info", "Mohon lengkapi semua isian");
        });
        // Save and submit send the same map and differ only in the submit flag, 0 or 1, passed
        // after the user confirms.
        btnSave.setOnClickListener(v -> ApiContainer.showProblemBanner(SimLKMInput.this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> submitLkm(0)));
        btnSubmit.setOnClickListener(v -> ApiContainer.showProblemBanner(SimLKMInput.this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> submitLkm(1)));
        // Opens whatever imageUrl currently holds: the stored image from loadData or the most
        // recent upload.
        imgPhoto.setOnClickListener(v -> {
            ImageViewerDialog imageViewerDialog = new ImageViewerDialog(SimLKMInput.this);
            imageViewerDialog.setBackgroundColor(Color.parseColor("#B3000000"));
            imageViewerDialog.setFullScreen(true);
            imageViewerDialog.setHideCloseIcon(false);
            imageViewerDialog.setImageOnClickClose(true);
            imageViewerDialog.setImageUrl(imageUrl);
            imageViewerDialog.open();
        });

        // Out-of-service stays read-only for every user, whatever isKapten is.
        pickOutOfService.setVisibility(View.GONE);

        // For non-kapten users, every code and date picker and the JDI entry block disappear, but
        // the start and stop input pickers, the photo button and save and submit stay. Only HM and
        // description are actually disabled; the other fields just get the disabled background,
        // since their values are meant to be set through the now-hidden pickers.
        if (!isKapten) {
            pickWoType.setVisibility(View.GONE);
            pickMaintType.setVisibility(View.GONE);
            pickCompCode.setVisibility(View.GONE);
            pickCompSct.setVisibility(View.GONE);
            pickSubComp.setVisibility(View.GONE);
            pickSympProb.setVisibility(View.GONE);
            pickPartNum.setVisibility(View.GONE);
            pickPlanStart.setVisibility(View.GONE);
            pickPlanFinish.setVisibility(View.GONE);
            pickJobDesc.setVisibility(View.GONE);
            pickSafety.setVisibility(View.GONE);
            pickCompletionInstr.setVisibility(View.GONE);
            pickFailureCode.setVisibility(View.GONE);
            pickDiagnose.setVisibility(View.GONE);
            pickFinding.setVisibility(View.GONE);
            pickReason.setVisibility(View.GONE);
            pickArea.setVisibility(View.GONE);
            pickActionCode.setVisibility(View.GONE);
            pickSpecialInstr.setVisibility(View.GONE);
            pickProblem.setVisibility(View.GONE);
            pickCause.setVisibility(View.GONE);
            pickAction.setVisibility(View.GONE);
            pickJdiDate.setVisibility(View.GONE);
            pickDelayCode.setVisibility(View.GONE);
            pickActivity.setVisibility(View.GONE);
            pickDetailAct.setVisibility(View.GONE);
            pickStart.setVisibility(View.GONE);
            pickStop.setVisibility(View.GONE);
            pickWorkGroup.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            lnrJdiInput.setVisibility(View.GONE);

            edtHmUnit.setEnabled(false);
            edtDesc.setEnabled(false);

            edtHmUnit.setBackgroundResource(R.drawable.input_disable);
            edtWoType.setBackgroundResource(R.drawable.input_disable);
            edtMaintType.setBackgroundResource(R.drawable.input_disable);
            edtDesc.setBackgroundResource(R.drawable.input_disable);
            edtCompCode.setBackgroundResource(R.drawable.input_disable);
            edtCompSct.setBackgroundResource(R.drawable.input_disable);
            edtSubComp.setBackgroundResource(R.drawable.input_disable);
            edtSymptomProb.setBackgroundResource(R.drawable.input_disable);
            edtPartNum.setBackgroundResource(R.drawable.input_disable);
            edtPlanStart.setBackgroundResource(R.drawable.input_disable);
            edtPlanFinish.setBackgroundResource(R.drawable.input_disable);
            edtDurationHrs.setBackgroundResource(R.drawable.input_disable);
            edtJobDesc.setBackgroundResource(R.drawable.input_disable);
            edtSafety.setBackgroundResource(R.drawable.input_disable);
            edtOutOfService.setBackgroundResource(R.drawable.input_disable);
            edtCompletionBy.setBackgroundResource(R.drawable.input_disable);
            edtCompletionInstr.setBackgroundResource(R.drawable.input_disable);
            edtFailure.setBackgroundResource(R.drawable.input_disable);
            edtDiagnose.setBackgroundResource(R.drawable.input_disable);
            edtFinding.setBackgroundResource(R.drawable.input_disable);
            edtReason.setBackgroundResource(R.drawable.input_disable);
            edtArea.setBackgroundResource(R.drawable.input_disable);
            edtActionCode.setBackgroundResource(R.drawable.input_disable);
            edtSpecialInstr.setBackgroundResource(R.drawable.input_disable);
            edtProblem.setBackgroundResource(R.drawable.input_disable);
            edtCause.setBackgroundResource(R.drawable.input_disable);
            edtAction.setBackgroundResource(R.drawable.input_disable);
            edtWorkGroup.setBackgroundResource(R.drawable.input_disable);
        }

        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(actionBarTitle);
        }

        // Runs last so that all listeners and visibility rules are in place before any server data
        // arrives.
        loadData();
    }

    /**
     * Shared by every picker whose value goes straight into one field: the selection replaces the
     * field's text with the item's value, and the popup is dismissed.
     */
    public final void showSelectionDialog(String title, List<ClsItemGeneral> clsItemGeneralList, EditText editText) {
        ListDialog listDialog = new ListDialog(SimLKMInput.this, clsItemGeneralList);
        listDialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog dialog, ClsItemGeneral clsItemGeneral) {
                dialog.popupWindow.dismiss();
                editText.setText(clsItemGeneral.getValue());
            }
        };
        listDialog.show(title, R.drawable.ic_check);
    }

    /**
     * Only the progress panel is shown while the request is pending. Each outcome below shows
     * exactly one of the content or failure panels.
     */
    public final void loadData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);

        // The last argument is always true here. isKapten is sent so the server can answer for the
        // current role.
        ServiceSim.getClientSIM().GetMasterLKM(securePreferences.getString("token"), woNumber, district, lwoNumber, isKapten, true).enqueue(new Callback<ClsLKM.ClsRes>() {
            @Override
            public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
                // Three failure paths share the failure panel. A null body passes the HTTP status
                // code, a false status passes 500, and a transport failure passes 522 to
                // ApiContainer.setErrorCode.
                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        // Each list is cleared before refilling, so pressing try-again after a
                        // partial view never duplicates entries.
                        actionList.clear();
                        actionList.addAll(response.body().getRefAction());
                        areaList.clear();
                        areaList.addAll(response.body().getRefArea());
                        commentList.clear();
                        commentList.addAll(response.body().getRefComment());
                        compCodeList.clear();
                        compCodeList.addAll(response.body().getRefCompCode());
                        complInstrList.clear();
                        complInstrList.addAll(response.body().getRefComplInstr());
                        compSectList.clear();
                        compSectList.addAll(response.body().getRefCompSect());
                        delayList.clear();
                        delayList.addAll(response.body().getRefDelay());
                        diagnoseList.clear();
                        diagnoseList.addAll(response.body().getRefDiagnose());
                        failureList.clear();
                        failureList.addAll(response.body().getRefFailure());
                        findingList.clear();
                        findingList.addAll(response.body().getRefFinding());
                        jdiList.clear();
                        jdiList.addAll(response.body().getRefJDI());
                        jobDescList.clear();
                        jobDescList.addAll(response.body().getRefJobDesc());
                        mainTypeList.clear();
                        mainTypeList.addAll(response.body().getRefMainType());
                        reasonList.clear();
                        reasonList.addAll(response.body().getRefReason());
                        safetyList.clear();
                        safetyList.addAll(response.body().getRefSafety());
                        specialList.clear();
                        specialList.addAll(response.body().getRefSpecial());
                        subCompList.clear();
                        subCompList.addAll(response.body().getRefSubComp());
                        sympProbList.clear();
                        sympProbList.addAll(response.body().getRefSympProb());
                        woTypeList.clear();
                        woTypeList.addAll(response.body().getRefWoType());
                        partNumList.clear();
                        partNumList.addAll(response.body().getRefPartNum());
                        workGroupList.clear();
                        workGroupList.addAll(response.body().getRefWorkGroup());

                        // With no woDetail, the fields and createdDate keep their previous values.
                        ClsSim.ClsWoDetail woDetail = response.body().getWoDetail();
                        if (woDetail != null) {
                            edtLwo.setText(woDetail.getLwo_number());
                            // Server timestamps arrive as "yyyy-MM-dd'T'HH:mm:ss" and are shown as
                            // "yyyy-MM-dd HH:mm". The plan-start picker later parses this display
                            // form back.
                            edtLwoDate.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", woDetail.getLwo_date()));
                            edtCnUnit.setText(woDetail.getWo_equipno());
                            edtHmUnit.setText(String.valueOf(woDetail.getWo_hm()));
                            edtWoType.setText(woDetail.getWo_type());
                            edtMaintType.setText(woDetail.getWo_maint_type());
                            edtDesc.setText(woDetail.getWo_desc());
                            edtCompCode.setText(woDetail.getWo_comp_code());
                            edtCompSct.setText(woDetail.getWo_comp_sct_code());
                            edtSubComp.setText(woDetail.getWo_sub_comp());
                            edtSymptomProb.setText(woDetail.getWo_symptom_prob_code());
                            edtPartNum.setText(woDetail.getWo_partnum_causing_failure());
                            edtPlanStart.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(woDetail.getWo_plan_start())));
                            edtPlanFinish.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(woDetail.getWo_plan_finish())));
                            edtDurationHrs.setText(String.valueOf(woDetail.getWo_estdur_hr()));
                            edtJobDesc.setText(woDetail.getWo_jobdesc_code());
                            edtSafety.setText(woDetail.getWo_safety_instr_code());
                            edtOutOfService.setText(woDetail.getWo_outof_serv());
                            // Shows the group leader as "nrp - name".
                            edtCompletionBy.setText(woDetail.getGl_nrp()+" - "+woDetail.getGl_name());
                            edtCompletionInstr.setText(woDetail.getWo_compl_instr_code());
                            edtFailure.setText(woDetail.getWo_failure_code());
                            edtDiagnose.setText(woDetail.getWo_diagonosa_code());
                            edtFinding.setText(woDetail.getWo_finding_code());
                            edtReason.setText(woDetail.getWo_reason_code());
                            edtArea.setText(woDetail.getWo_area_code());
                            edtActionCode.setText(woDetail.getWo_action_code());
                            edtSpecialInstr.setText(woDetail.getWo_spesial_instr_code());
                            edtProblem.setText(woDetail.getWo_problem());
                            edtCause.setText(woDetail.getWo_cause());
                            edtAction.setText(woDetail.getWo_action());
                            edtWorkGroup.setText(woDetail.getWo_workgroup());
                            createdDate = woDetail.getCreated_date();
                            // For an "SC" work order, in any letter case, the maint type picker is
                            // hidden for every role.
                            if (woDetail.getWo_type().equalsIgnoreCase("SC")) pickMaintType.setVisibility(View.GONE);
                        }

                        // The list the adapter holds is modified in place, so notifyDataSetChanged
                        // is enough to redraw.
                        woJdiList.clear();
                        woJdiList.addAll(response.body().getWoJDI());
                        jdiAdapter.notifyDataSetChanged();

                        // Only the first LKM detail is used. When there is none, the activity
                        // inputs and mechanicAbsentDateTime stay as they were.
                        if (response.body().getLkmDetail().size() > 0) {
                            ClsLKM.ClsDetailLKM lkmDetail = response.body().getLkmDetail().get(0);
                            // The stored absent-in value is a time of day, joined to today's date.
                            // Because pickStartInput parses it with "yyyy-MM-dd HH:mm:ss", that
                            // time must carry seconds.
                            mechanicAbsentDateTime = ApiContainer.formatNow("yyyy-MM-dd") + " " + lkmDetail.getMekanik_absent_in();
                            edtActivityInput.setText(lkmDetail.getActivity());
                            edtActivityDetail.setText(lkmDetail.getActivity_detail());
                            edtStartInput.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(lkmDetail.getStart())));
                            edtStopInput.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(lkmDetail.getStop())));
                            edtDuration.setText(String.valueOf(lkmDetail.getDuration()));
                            imageUrl = lkmDetail.getImage();
                            // The photo section shows only for a non-empty image URL, loaded with
                            // a placeholder and a fade-in.
                            if (!TextUtils.isEmpty(lkmDetail.getImage())) {
                                lnrPhoto.setVisibility(View.VISIBLE);
                                RequestBuilder imageRequest = com.bumptech.glide.Glide.with(SimLKMInput.this).load(lkmDetail.getImage()).placeholder(R.drawable.img_placeholder);
                                imageRequest.transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in));
                                imageRequest.into(imgPhoto);
                            } else lnrPhoto.setVisibility(View.GONE);
                        }

                        // Content becomes visible only after every list and field has been filled.
                        lnrMaster.setVisibility(View.VISIBLE);
                        lnrProgress.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.GONE);
                    } else {
                        lnrProgress.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrMaster.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(SimLKMInput.this, 500, tvFailedCode);
                    }
                } else {
                    lnrProgress.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    lnrMaster.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(SimLKMInput.this, response.raw().code(), tvFailedCode);
                }

            }

            @Override
            public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
                lnrProgress.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                lnrMaster.setVisibility(View.GONE);
                ApiContainer.setErrorCode(SimLKMInput.this, 522, tvFailedCode);
            }
        });
    }

    /**
     * Builds a unique JPEG in the app's external pictures directory. The prefix is a timestamp
     * plus "_", and File.createTempFile adds a random part and the ".jpg" suffix. Setting
     * imagePath here is the side effect the camera branch of onActivityResult relies on.
     */
    public final File createImageFile() throws IOException {
        SimpleDateFormat dateTimeInstance = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = ViewUtils.formatCurrentDate(dateTimeInstance);
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        imagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    // 333: photo taken with the camera, 444: photo picked from the gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera has written its full-size image to imagePath, set by createImageFile in
        // openCamera. That file is decoded scaled to 640 by 480, saved as JPEG quality 50 under
        // the same name in the app image directory, and that copy is uploaded.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            File gallery = new File(DateFormatter.getImageDirectory());
            // mkdir makes one level only; the parent of the output file is created with mkdirs a
            // few lines below if it is still missing.
            if (!gallery.exists()) gallery.mkdir();
            try {
                File imageFile = new File(imagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cachedir = getCacheDir().getPath();
                String parent = cachedir + File.separator + "images";
                Bitmap.CompressFormat compressFormat1 = Bitmap.CompressFormat.JPEG;
                String outDir = gallery.getAbsolutePath();
                String fname = imageFile.getName();
                String afix = outDir + File.separator + fname;
                File outputFile = new File(afix);
                File outputFileParent = outputFile.getParentFile();
                if (!outputFileParent.exists()) outputFileParent.mkdirs();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(afix);
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(imageFile, 640, 480);
                    bitmap.compress(compressFormat1, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                File compImage = new File(afix);
                imagePath = compImage.getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                ApiContainer.showErrorDialog(SimLKMInput.this, "Gagal memproses foto. Silahkan coba kembali !");
            }
        } else if (requestCode == 444 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(uri, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();

                File gallery = new File(DateFormatter.getImageDirectory());
                if (!gallery.exists()) gallery.mkdir();
                FileChannel src;
                FileChannel dst;
                File imageFile = new File(picturePath);
                // createImageFile also overwrites imagePath here; the value is replaced again by
                // the compressed copy before doUpload.
                File imageFileFromCamera = createImageFile();
                if (imageFile.exists()) {
                    src = new FileInputStream(imageFile).getChannel();
                    dst = new FileOutputStream(imageFileFromCamera).getChannel();
                    // The channel copy moves the whole source, from position 0 for src.size()
                    // bytes, into the temp file.
                    if (dst != null && src != null) dst.transferFrom(src, 0, src.size());
                    if (src != null) src.close();
                    if (dst != null) dst.close();
                }

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cachedir = getCacheDir().getPath();
                String parent = cachedir + File.separator + "images";
                Bitmap.CompressFormat compressFormat1 = Bitmap.CompressFormat.JPEG;
                String outDir = gallery.getAbsolutePath();
                String fname = imageFileFromCamera.getName();
                String afix = outDir + File.separator + fname;
                File outputFile = new File(afix);
                File outputFileParent = outputFile.getParentFile();
                if (!outputFileParent.exists()) outputFileParent.mkdirs();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(afix);
                    Bitmap bitmap = DateFormatter.decodeScaledBitmap(imageFileFromCamera, 640, 480);
                    bitmap.compress(compressFormat1, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                File compImage = new File(afix);
                imagePath = compImage.getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showErrorDialog(SimLKMInput.this, "Gagal memproses foto. Silahkan coba kembali !");
            }
        }
    }

    /**
     * Shows a non-cancelable spinner, uploads the file under a random UUID name plus the extension
     * ApiContainer.fileExtensionOrEmpty finds on path, and points imageUrl at the uploaded copy on
     * success.
     */
    public final void doUpload(String path) {
        final ProgressDialog progressDialog = new ProgressDialog(SimLKMInput.this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        UUID uuid = UUID.randomUUID();
        final String randomStr = uuid + ApiContainer.fileExtensionOrEmpty(path);

        File file = new File(path);
        // The file travels as the single "files" part, with the generated name as its filename, so
        // the server stores it under that name.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", randomStr, photoRequestBody));

        // The folder name is sent as plain text. It must match the "UploadSIM/" segment used to
        // build imageUrl below, or the preview and saved URL point to the wrong place.
        String dirName = "UploadSIM";
        RequestBody dirNameBody = RequestBody.create(MediaType.parse("text/plain"), dirName);

        ApiContainer.createFileService().uploadMultiple(securePreferences.getString("token"), dirNameBody, parts).enqueue(new Callback<ClsResponse>() {
            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                // The spinner is dismissed first on every response, before any branch shows a
                // dialog.
                progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        lnrPhoto.setVisibility(View.VISIBLE);
                        // For example, a UUID name with ".jpg" becomes fileBaseUrl + "UploadSIM/"
                        // + that name. This URL is what submitLkm later sends as "image".
                        imageUrl = ServerConfig.fileBaseUrl + "UploadSIM/" + randomStr;
                        RequestBuilder imageRequest = com.bumptech.glide.Glide.with(SimLKMInput.this).load(imageUrl).placeholder(R.drawable.img_placeholder);
                        imageRequest.transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in));
                        imageRequest.into(imgPhoto);
                    } else ApiContainer.showErrorDialog(SimLKMInput.this, response.body().getRemarks() + "\nError Code: 500");
                } else
                    ApiContainer.showErrorDialog(SimLKMInput.this, "Upload Gagal. Silahkan coba kembali !\nError Code: " + response.raw().code());
            }

            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {
                progressDialog.dismiss();

                ApiContainer.showErrorDialog(SimLKMInput.this, "Upload Gagal. Silahkan coba kembali !\nError : " + t.getMessage());
            }
        });
    }

    /**
     * Does nothing unless some app can handle the capture intent. If createImageFile fails, the
     * IOException is swallowed and no camera is launched.
     */
    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException ignored) {
            }
            if (imageFile != null) {
                // The authority string has to match the FileProvider declared for the app,
                // otherwise getUriForFile throws. The camera writes into the file through this
                // content URI.
                Uri imageUri = FileProvider.getUriForFile(SimLKMInput.this, "com.calnovik.onepama.fileprovider", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, 333);
            }
        }
    }

    // 111: gallery permission request, 222: camera permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, case 111 opens the system image picker and case 222 goes through openCamera.
        // A denial, or an empty result array, shows "Permission Denied".
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, 444);
                } else
                    ApiContainer.showErrorDialog(SimLKMInput.this, "Permission Denied");
                break;
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) openCamera();
                else ApiContainer.showErrorDialog(SimLKMInput.this, "Permission Denied");
        }
    }

    /**
     * The camera app runs in the foreground, and if this activity is recreated meanwhile,
     * imagePath would be lost before onActivityResult reads it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Path", imagePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) imagePath = savedInstanceState.getString("Path");
    }

    /**
     * Sends the whole worksheet; the submit argument, 0 or 1, tells the server whether this is a
     * draft save or a final submit.
     */
    public final void submitLkm(int submit) {
        String activity = edtActivityInput.getText().toString();
        String activityDetail = edtActivityDetail.getText().toString();
        String startInput;
        // An empty start or stop becomes null. TextUtils.isEmpty treats null as empty, so such a
        // form fails the check below rather than sending a null time.
        if (ViewUtils.isEmptyTextD(edtStartInput)) startInput = null;
        else startInput = edtStartInput.getText().toString();
        String stopInput;
        if (ViewUtils.isEmptyTextD(edtStopInput)) stopInput = null;
        else stopInput = edtStopInput.getText().toString();
        String desc = edtDesc.getText().toString();

        // Activity, detail, start, stop and description are required; every code field may be
        // blank.
        if (!TextUtils.isEmpty(activity) && !TextUtils.isEmpty(activityDetail) && !TextUtils.isEmpty(startInput) && !TextUtils.isEmpty(stopInput) && !TextUtils.isEmpty(desc)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("lwo_number", edtLwo.getText().toString());
            map.put("submit", submit);
            map.put("is_kapten", isKapten);
            // The problem text is sent twice: as "trouble" here and again as "wo_problem" below.
            map.put("trouble", edtProblem.getText().toString());
            map.put("activity", activity);
            map.put("activity_detail", activityDetail);
            map.put("start", startInput);
            map.put("stop", stopInput);
            map.put("image", imageUrl);

            ViewUtils.putEditTextMap(edtHmUnit, map, "wo_hm");
            ViewUtils.putEditTextMap(edtWoType, map, "wo_type");
            ViewUtils.putEditTextMap(edtMaintType, map, "wo_maint_type");
            ViewUtils.putEditTextMap(edtDesc, map, "wo_desc");
            ViewUtils.putEditTextMap(edtCompCode, map, "wo_comp_code");
            ViewUtils.putEditTextMap(edtCompSct, map, "wo_comp_sct_code");
            ViewUtils.putEditTextMap(edtSubComp, map, "wo_sub_comp");
            ViewUtils.putEditTextMap(edtSymptomProb, map, "wo_symptom_prob_code");
            ViewUtils.putEditTextMap(edtPartNum, map, "wo_partnum_causing_failure");
            // Blank plan dates and the out-of-service date are sent as null rather than as empty
            // strings.
            map.put("wo_plan_start", ViewUtils.isEmptyTextD(edtPlanStart) ? null : edtPlanStart.getText().toString());
            map.put("wo_plan_finish", ViewUtils.isEmptyTextD(edtPlanFinish) ? null : edtPlanFinish.getText().toString());
            ViewUtils.putEditTextMap(edtDurationHrs, map, "wo_estdur_hr");
            ViewUtils.putEditTextMap(edtWorkGroup, map, "wo_workgroup");
            ViewUtils.putEditTextMap(edtJobDesc, map, "wo_jobdesc_code");
            ViewUtils.putEditTextMap(edtSafety, map, "wo_safety_instr_code");
            map.put("wo_outof_serv", (ViewUtils.isEmptyTextD(edtOutOfService)) ? null : edtOutOfService.getText().toString());
            ViewUtils.putEditTextMap(edtCompletionInstr, map, "wo_compl_instr_code");
            ViewUtils.putEditTextMap(edtFailure, map, "wo_failure_code");
            ViewUtils.putEditTextMap(edtDiagnose, map, "wo_diagonosa_code");
            ViewUtils.putEditTextMap(edtFinding, map, "wo_finding_code");
            ViewUtils.putEditTextMap(edtReason, map, "wo_reason_code");
            ViewUtils.putEditTextMap(edtArea, map, "wo_area_code");
            ViewUtils.putEditTextMap(edtActionCode, map, "wo_action_code");
            ViewUtils.putEditTextMap(edtSpecialInstr, map, "wo_spesial_instr_code");
            ViewUtils.putEditTextMap(edtProblem, map, "wo_problem");
            ViewUtils.putEditTextMap(edtCause, map, "wo_cause");
            map.put("wo_action", edtAction.getText().toString());

            DateFormatter.showProgressMessage(SimLKMInput.this, "Menyimpan data..");
            ServiceSim.getClientSIM().ProcessLKM(securePreferences.getString("token"), map).enqueue(new Callback<ClsLKM.ClsRes>() {
                @Override
                public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
                    // The progress dialog is the static one DateFormatter.showProgressMessage
                    // opened. Any error while dismissing it is ignored so the response is still
                    // handled.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // Only after the user closes the server's message does the activity
                            // return RESULT_OK with a "success" boolean extra and finish, so the
                            // caller sees the result only after that message.
                            ApiContainer.showMessageWithCallback(SimLKMInput.this, "Info", response.body().getRemarks(), dialog -> {
                                Intent resultIntent = ViewUtils.createBooleanIntent("success", true);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            });
                        } else ApiContainer.showErrorDialog(SimLKMInput.this, response.body().getRemarks() + "\nError Code: 500");
                    } else
                        ApiContainer.showErrorDialog(SimLKMInput.this, "Gagal submit data !\nError Code: " + response.raw().code());
                }

                @Override
                public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
                    ApiContainer.showErrorDialog(SimLKMInput.this, "Gagal submit data !\nError Code: 522");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
        } else ApiContainer.showTitledDialog(SimLKMInput.this, "Info", "Mohon lengkapi semua isian");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Also passes the item on to the superclass, so the return value is whatever the base
        // handler reports.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the JDI rows for the LWO number in the form and the current district. WoJdiCallback,
     * given the activity, handles the reply under a progress message.
     */
    public static void fetchWoJdi(SimLKMInput simLkmInput) {
        DateFormatter.showProgressMessage(simLkmInput, "Load data JDI..");
        ServiceSim.getClientSIM().GetWoJDI(simLkmInput.securePreferences.getString("token"), simLkmInput.edtLwo.getText().toString(), simLkmInput.district).enqueue(new WoJdiCallback(simLkmInput));
    }

    /**
     * Camera capture needs both camera and write-storage grants; a single missing grant returns
     * false.
     */
    public static boolean hasCameraPermission(SimLKMInput simLkmInput) {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(simLkmInput, Manifest.permission.CAMERA);
        int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(simLkmInput, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (cameraPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Gallery access checks read and write storage together, and returns true only when both are
     * granted.
     */
    public static boolean hasStoragePermission(SimLKMInput simLkmInput) {
        int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(simLkmInput, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(simLkmInput, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);
    }
}
