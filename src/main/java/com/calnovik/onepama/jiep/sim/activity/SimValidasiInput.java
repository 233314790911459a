/*
 * Validates an LWO (a work order record identified by the "lwo" extra) on one screen: onCreate
 * reads the "lwo", "wo" and "wo_distrik" extras, binds the views, wires every listener and finally
 * calls loadData. loadData fetches all reference lists, the WO detail, the JDI rows and the LKM
 * rows in one request, refills the shared lists in place and swaps between the progress, failure
 * and content panels. Pick rows turn a reference list into ClsItemGeneral items and write the
 * chosen code into an EditText, mostly through showSelectDialog, while date rows open
 * DatePickerDialogs whose listeners are built with this activity instance and can reach its public
 * fields. JDI rows are added or deleted through separate calls, and loadJdi is the static entry
 * for reloading them. Both the pending and the posting buttons end in submitValidasi, which
 * gathers the form into one map and, on success, finishes with RESULT_OK.
 */
package com.calnovik.onepama.jiep.sim.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.text.ViewUtils;
import app.core.feature.module.sim.activity.GlOprClickListener;
import app.core.feature.module.sim.activity.ValidasiActivityListener;
import app.sim.callback.ValidasiDateTimeSetListener;
import app.sim.callback.ValidasiInputCallback;
import app.core.feature.module.sim.activity.ValidasiJdiDateListener;
import app.core.feature.module.sim.activity.ValidasiOutServiceListener;
import app.core.feature.module.sim.activity.ValidasiPartNumberCallback;
import app.core.feature.module.sim.activity.ValidasiPlanFinishListener;
import app.core.feature.module.sim.activity.ValidasiProblemListener;
import app.core.feature.module.sim.activity.ValidasiStartListener;
import app.core.feature.module.sim.activity.ValidasiStopListener;
import app.sim.callback.ValidasiSubmitCallback;
import app.sim.adapter.JdiAdapter;
import app.sim.adapter.LkmActivityAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the whole form state in public fields because the listener and callback classes built in
 * onCreate, such as ValidasiStartListener or ValidasiSubmitCallback, receive the activity itself
 * rather than single values.
 */
public class SimValidasiInput extends AppCompatActivity {

    /**
     * Set in onCreate and used only as the action bar title.
     */
    public String title;
    /**
     * lwo, wo and woDistrik come from the launching Intent and are sent with the master request;
     * createdDate is filled from the WO detail and later bounds the earliest selectable start
     * date.
     */
    public String lwo, wo, woDistrik, createdDate;
    /**
     * Supplies the "token" value that every server call in this class sends first.
     */
    public SecurePreferences preferences;
    /**
     * lnrPrgsMaster, lnrFailedConnect and lnrMaster are the three state panels, of which loadData
     * leaves exactly one visible; the other rows are section headers that open and close their
     * ExpandableLayout.
     */
    public LinearLayout lnrPrgsMaster, lnrFailedConnect, lnrMaster, lnrGeneral, lnrCompletionGroup, lnrCommentGl, lnrJobDuration;
    public LinearLayout lnrMekanik;
    /**
     * Arrow icons beside the section headers; each is rotated forward when its section opens and
     * backward when it closes.
     */
    public ImageView imgGeneral, imgCompletion, imgCommentGl, imgJobDuration, imgMekanik;
    /**
     * Expandable sections toggled by the header rows; the header click checks isExpanded to pick
     * the direction.
     */
    public ExpandableLayout expGeneral, expCompletion, expCommentGl, expJobDuration, expMekanik;
    /**
     * Form fields: most are filled from the WO detail and read back by submitValidasi, while
     * edtJdiDate through edtStop feed only the add-JDI button.
     */
    public EditText edtLwo, edtLwoDate, edtCnUnit, edtHmUnit, edtWoType, edtMaintType, edtDesc,
            edtCompCode, edtCompSct, edtSubComp, edtSymptomProb, edtPartNum, edtPlanStart,
            edtPlanFinish, edtDurationHrs, edtWorkGroup, edtJobDesc, edtSafety,
            edtOutService, edtCompletionBy, edtCompletionInstr, edtFailure, edtDiagnose, edtFinding, edtReason, edtArea,
            edtActionCode, edtSpecialInstr, edtProblem, edtCause, edtAction, edtJdiDate, edtDelayCode, edtActivity,
            edtDetailAct, edtStart, edtStop;
    /**
     * Clickable rows that open a list dialog or a date picker for the matching EditText.
     */
    public RelativeLayout pickWoType, pickMaintType, pickCompCode, pickCompSct, pickSubComp,
            pickSymptomProb, pickPartNum, pickPlanStart, pickPlanFinish, pickJobDesc,
            pickSafety, pickOutService,
            pickCompletionInstr, pickFailureCode, pickDiagnose, pickFinding, pickReason,
            pickArea, pickActionCode, pickSpecialInstr, pickProblem,
            pickJdiDate, pickDelayCode, pickActivity, pickStart, pickStop, pickWorkGroup;
    /**
     * Receives the error code that ApiContainer.setErrorCode shows on the failure panel.
     */
    public TextView tvFailedCode;
    /**
     * btnAdd posts one JDI row, btnPending and btnPosting submit the form with submit 0 or 1,
     * btnTryAgain reruns loadData.
     */
    public Button btnAdd, btnPending, btnPosting, btnTryAgain;
    public RecyclerView rvJdi, rvMekanik;
    /**
     * Both adapters are handed the list objects woJdiList and lkmDetailList, so loadData must
     * clear and refill those same instances and then notify; assigning new lists would leave the
     * adapters showing old data.
     */
    public JdiAdapter jdiAdapter;
    public LkmActivityAdapter lkmActivityAdapter;
    /**
     * The checked button's tag is sent as "complete_code"; with nothing checked, submitValidasi
     * stops at an info dialog.
     */
    public RadioGroup rgCompleteCode;
    /**
     * Rows shown by jdiAdapter; refilled by loadData from getWoJDI.
     */
    public List<ClsSim.ClsWoJDI> woJdiList = new ArrayList<>();
    public Animation animRotateForward, animRotateBackward;
    /**
     * Seed the initial date of each date picker; all start at the current time. calendarPlanStart
     * is handed to ViewUtils when the plan finish picker is set up, and calendarStart when the
     * stop picker is set up.
     */
    public Calendar calendarPlanStart, calendarPlanFinish, calendarOutService, calendarJdiDate, calendarStart, calendarStop;
    /**
     * The reference lists below start empty and are refilled only by a successful loadData; each
     * pick click reads them again, so a pick opened before the load ends builds an empty item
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
    /**
     * jdiList is the activity reference list for the activity picker, unlike woJdiList, which
     * holds the JDI rows already saved for this WO.
     */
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
    /**
     * Shared with lkmActivityAdapter and sent unchanged under the "lkm" key by submitValidasi.
     */
    public List<ClsLKM.ClsDetailLKM> lkmDetailList = new ArrayList<>();
    /**
     * Set to true in onCreate; sent with GetMasterLKM, passed to JdiAdapter and submitted as
     * "is_kapten".
     */
    public boolean isKapten;


    /**
     * Requests the master data for the current WO and shows only the progress panel until a result
     * arrives; each of the four outcomes (transport failure, success, status false, empty body)
     * sets all three panels again, so a retry starts from a clean state. Needs jdiAdapter and
     * lkmActivityAdapter to exist, since the success path notifies both.
     */
    public final void loadData() {
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        // Sends token, wo, woDistrik, lwo, isKapten and a literal false, in that argument order.
        ServiceSim.getClientSIM().GetMasterLKM(preferences.getString("token"), wo, woDistrik, lwo, isKapten, false)
                .enqueue(new Callback<ClsLKM.ClsRes>() {
                    @Override
                    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
                        lnrPrgsMaster.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrMaster.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(SimValidasiInput.this, 522, tvFailedCode);
                    }

                    @Override
                    public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
                        // Retrofit leaves body() null for a non-2xx response or an empty body;
                        // that case falls to the last branch, which shows the raw HTTP code
                        // instead.
                        if (response.body() != null) {
                            // A body with status false is reported with the fixed code 500 and the
                            // content panel stays hidden.
                            if (response.body().isStatus()) {
                                // Every reference list is cleared before addAll, so pressing try
                                // again after an earlier success replaces entries instead of
                                // appending duplicates.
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

                                // The WO detail is optional: when it is null, the fields keep
                                // whatever text they had and createdDate keeps its old value,
                                // which is still null after a first load, and pickStart parses it
                                // from there.
                                ClsSim.ClsWoDetail detail = response.body().getWoDetail();
                                if (detail != null) {
                                    edtLwo.setText(detail.getLwo_number());
                                    // Reformats the timestamp pattern "yyyy-MM-dd'T'HH:mm:ss" to
                                    // "yyyy-MM-dd", keeping the date and dropping the time.
                                    edtLwoDate.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", detail.getLwo_date()));
                                    edtCnUnit.setText(detail.getWo_equipno());
                                    edtHmUnit.setText(String.valueOf(detail.getWo_hm()));
                                    edtWoType.setText(detail.getWo_type());
                                    edtMaintType.setText(detail.getWo_maint_type());
                                    edtDesc.setText(detail.getWo_desc());
                                    edtCompCode.setText(detail.getWo_comp_code());
                                    edtCompSct.setText(detail.getWo_comp_sct_code());
                                    edtSubComp.setText(detail.getWo_sub_comp());
                                    edtSymptomProb.setText(detail.getWo_symptom_prob_code());
                                    edtPartNum.setText(detail.getWo_partnum_causing_failure());
                                    // Plan start and finish go through ApiContainer.textOrEmpty
                                    // and are then reformatted to "yyyy-MM-dd HH:mm", keeping
                                    // hours and minutes but dropping seconds.
                                    edtPlanStart.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(detail.getWo_plan_start())));
                                    edtPlanFinish.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ApiContainer.textOrEmpty(detail.getWo_plan_finish())));
                                    edtDurationHrs.setText(String.valueOf(detail.getWo_estdur_hr()));
                                    edtJobDesc.setText(detail.getWo_jobdesc_code());
                                    edtSafety.setText(detail.getWo_safety_instr_code());
                                    edtOutService.setText(detail.getWo_outof_serv());
                                    // Shows the GL number and name joined by " - "; display only,
                                    // since submitValidasi never reads this field.
                                    edtCompletionBy.setText(detail.getGl_nrp() + " - " + detail.getGl_name());
                                    edtCompletionInstr.setText(detail.getWo_compl_instr_code());
                                    edtFailure.setText(detail.getWo_failure_code());
                                    edtDiagnose.setText(detail.getWo_diagonosa_code());
                                    edtFinding.setText(detail.getWo_finding_code());
                                    edtReason.setText(detail.getWo_reason_code());
                                    edtArea.setText(detail.getWo_area_code());
                                    edtActionCode.setText(detail.getWo_action_code());
                                    edtSpecialInstr.setText(detail.getWo_spesial_instr_code());
                                    edtProblem.setText(detail.getWo_problem());
                                    edtCause.setText(detail.getWo_cause());
                                    edtAction.setText(detail.getWo_action());
                                    edtWorkGroup.setText(detail.getWo_workgroup());
                                    // Kept for pickStart, which parses it with the same
                                    // "yyyy-MM-dd'T'HH:mm:ss" pattern to set the picker's minimum
                                    // date.
                                    createdDate = detail.getCreated_date();
                                }

                                // The saved JDI rows and the LKM detail rows are refilled in the
                                // lists the adapters hold, then each adapter is notified so the
                                // RecyclerViews redraw.
                                woJdiList.clear();
                                woJdiList.addAll(response.body().getWoJDI());
                                jdiAdapter.notifyDataSetChanged();

                                lkmDetailList.clear();
                                lkmDetailList.addAll(response.body().getLkmDetail());
                                lkmActivityAdapter.notifyDataSetChanged();

                                // The content panel appears only after all lists and fields have
                                // been filled, so the user never sees a partly loaded form.
                                lnrMaster.setVisibility(View.VISIBLE);
                                lnrPrgsMaster.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.GONE);
                            } else {
                                lnrPrgsMaster.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.VISIBLE);
                                lnrMaster.setVisibility(View.GONE);
                                ApiContainer.setErrorCode(SimValidasiInput.this, 500, tvFailedCode);
                            }
                        } else {
                            lnrPrgsMaster.setVisibility(View.GONE);
                            lnrFailedConnect.setVisibility(View.VISIBLE);
                            lnrMaster.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(SimValidasiInput.this, response.raw().code(), tvFailedCode);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_validasi_input);

        title = "Validasi LWO";
        preferences = new SecurePreferences(this);
        // getStringExtra gives null for any extra the caller did not put; these values go
        // unchanged into the master request.
        lwo = getIntent().getStringExtra("lwo");
        wo = getIntent().getStringExtra("wo");
        woDistrik = getIntent().getStringExtra("wo_distrik");
        isKapten = true;
        // Each calendar starts at the current moment, so every date picker opens on today until
        // something else changes its calendar.
        calendarPlanStart = Calendar.getInstance();
        calendarPlanFinish = Calendar.getInstance();
        calendarOutService = Calendar.getInstance();
        calendarJdiDate = Calendar.getInstance();
        calendarStart = Calendar.getInstance();
        Calendar.getInstance();
        calendarStop = Calendar.getInstance();
        Calendar.getInstance();

        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        lnrMaster = findViewById(R.id.lnr_master);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        lnrGeneral = findViewById(R.id.lnr_general);
        lnrCompletionGroup = findViewById(R.id.lnr_completion_group);
        lnrCommentGl = findViewById(R.id.lnr_comment_gl);
        lnrJobDuration = findViewById(R.id.lnr_job_duration);
        LinearLayout lnrJdiInput = findViewById(R.id.lnr_jdi_input);
        imgGeneral = findViewById(R.id.img_general);
        imgCompletion = findViewById(R.id.img_completion);
        imgCommentGl = findViewById(R.id.img_comment_gl);
        imgJobDuration = findViewById(R.id.img_job_duration);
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
        edtOutService = findViewById(R.id.edt_out_service);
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
        edtWorkGroup = findViewById(R.id.edt_work_group);
        pickWoType = findViewById(R.id.pick_wo_type);
        pickMaintType = findViewById(R.id.pick_maint_type);
        pickCompCode = findViewById(R.id.pick_comp_code);
        pickCompSct = findViewById(R.id.pick_comp_sct);
        pickSubComp = findViewById(R.id.pick_sub_comp);
        pickSymptomProb = findViewById(R.id.pick_symtom_prob);
        pickPartNum = findViewById(R.id.pick_part_num);
        pickPlanStart = findViewById(R.id.pick_plan_start);
        pickPlanFinish = findViewById(R.id.pick_plan_finish);
        pickJobDesc = findViewById(R.id.pick_job_desc);
        pickSafety = findViewById(R.id.pick_safety);
        pickOutService = findViewById(R.id.pick_out_service);
        pickCompletionInstr = findViewById(R.id.pick_completion_instr);
        pickFailureCode = findViewById(R.id.pick_failure_code);
        pickDiagnose = findViewById(R.id.pick_diagnose);
        pickFinding = findViewById(R.id.pick_finding);
        pickReason = findViewById(R.id.pick_reason);
        pickArea = findViewById(R.id.pick_area);
        pickActionCode = findViewById(R.id.pick_action_code);
        pickSpecialInstr = findViewById(R.id.pick_special_instr);
        pickProblem = findViewById(R.id.pick_problem);
        RelativeLayout pickCause = findViewById(R.id.pick_cause);
        RelativeLayout pickAction = findViewById(R.id.pick_action);
        pickJdiDate = findViewById(R.id.pick_jdi_date);
        pickDelayCode = findViewById(R.id.pick_delay_code);
        pickActivity = findViewById(R.id.pick_activity);
        RelativeLayout pickDetailAct = findViewById(R.id.pick_detail_act);
        pickStart = findViewById(R.id.pick_start);
        pickStop = findViewById(R.id.pick_stop);
        pickWorkGroup = findViewById(R.id.pick_work_group);
        btnAdd = findViewById(R.id.bnt_add);
        btnPending = findViewById(R.id.btn_pending);
        btnPosting = findViewById(R.id.btn_posting);
        rvJdi = findViewById(R.id.rv_jdi);
        rgCompleteCode = findViewById(R.id.rg_complete_code);
        lnrMekanik = findViewById(R.id.lnr_mekanik);
        expMekanik = findViewById(R.id.exp_mekanik);
        rvMekanik = findViewById(R.id.rv_mekanik);
        imgMekanik = findViewById(R.id.img_mekanik);

        // Retry simply reruns loadData, which resets the panels and refills every list.
        btnTryAgain.setOnClickListener(view -> loadData());
        // The two rotation animations are shared by all five section icons.
        animRotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate_forward);
        animRotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate_backward);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvJdi.setLayoutManager(layoutManager);
        // The JDI adapter shows woJdiList and calls back with the selected row; after the user
        // confirms, only its jdi_code is sent to DeleteJDI, and GlOprClickListener, built with
        // this activity, handles the response.
        jdiAdapter = new JdiAdapter(SimValidasiInput.this, woJdiList, isKapten, (sel, pos) -> {
            ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
                String jdiCode = sel.getJdi_code();
                HashMap<String, Object> map = new HashMap<>();
                map.put("jdi_code", jdiCode);

                // The progress dialog is opened right before the delete request is queued.
                DateFormatter.showProgress(this, "Menghapus data..");
                ServiceSim.getClientSIM().DeleteJDI(preferences.getString("token"), map)
                        .enqueue(new GlOprClickListener(this));
            });
        });
        rvJdi.setAdapter(jdiAdapter);

        // The LKM list uses its own layout manager, since a LinearLayoutManager can be attached to
        // just one RecyclerView.
        LinearLayoutManager layoutManagerLkm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMekanik.setLayoutManager(layoutManagerLkm);
        lkmActivityAdapter = new LkmActivityAdapter(this, lkmDetailList);
        rvMekanik.setAdapter(lkmActivityAdapter);

        // Header click toggles the section: collapse with a backward icon turn when open,
        // otherwise expand with animation (the second true) and a forward turn.
        lnrGeneral.setOnClickListener(view -> {
            if (expGeneral.isExpanded()) {
                expGeneral.collapse();
                imgGeneral.startAnimation(animRotateBackward);
            } else {
                expGeneral.setExpanded(true, true);
                imgGeneral.startAnimation(animRotateForward);
            }
        });

        lnrCompletionGroup.setOnClickListener(view -> {
            if (expCompletion.isExpanded()) {
                expCompletion.collapse();
                imgCompletion.startAnimation(animRotateBackward);
            } else {
                expCompletion.setExpanded(true, true);
                imgCompletion.startAnimation(animRotateForward);
            }
        });

        lnrCommentGl.setOnClickListener(view -> {
            if (expCommentGl.isExpanded()) {
                expCommentGl.collapse();
                imgCommentGl.startAnimation(animRotateBackward);
            } else {
                expCommentGl.setExpanded(true, true);
                imgCommentGl.startAnimation(animRotateForward);
            }
        });

        // Same toggle as the other headers, except the icon animation starts before the collapse
        // call.
        lnrJobDuration.setOnClickListener(view -> {
            if (expJobDuration.isExpanded()) {
                imgJobDuration.startAnimation(animRotateBackward);
                expJobDuration.collapse();
            } else {
                expJobDuration.setExpanded(true, true);
                imgJobDuration.startAnimation(animRotateForward);
            }
        });

        lnrMekanik.setOnClickListener(view -> {
            if (expMekanik.isExpanded()) {
                imgMekanik.startAnimation(animRotateBackward);
                expMekanik.collapse();
            } else {
                expMekanik.setExpanded(true, true);
                imgMekanik.startAnimation(animRotateForward);
            }
        });

        // Each pick click rebuilds its items from the current reference list: the text shows "code
        // - description" and the value holds only the code, so a WO type with code A and
        // description B is listed as "A - B" and writes just "A" into edtWoType.
        pickWoType.setOnClickListener(view -> {
            List<ClsItemGeneral> itemWoType = new ArrayList<>();
            for (ClsLKM.ClsWoType x : woTypeList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getWotype() + " - " + x.getWotype_desc());
                item.setValue(x.getWotype());
                itemWoType.add(item);
            }
            showSelectDialog("Select WO Type", itemWoType, edtWoType);
        });

        // Fills edtMaintType, which submitValidasi sends as "wo_maint_type".
        pickMaintType.setOnClickListener(view -> {
            List<ClsItemGeneral> itemMaintType = new ArrayList<>();
            for (ClsLKM.ClsMainType x : mainTypeList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getMainttype() + " - " + x.getMainttype_desc());
                item.setValue(x.getMainttype());
                itemMaintType.add(item);
            }
            showSelectDialog("Select Maint Type", itemMaintType, edtMaintType);
        });

        // Fills edtCompCode, sent as "wo_comp_code".
        pickCompCode.setOnClickListener(view -> {
            List<ClsItemGeneral> itemCompCode = new ArrayList<>();
            for (ClsLKM.ClsCompCode x : compCodeList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getComp_code() + " - " + x.getComp_desc());
                item.setValue(x.getComp_code());
                itemCompCode.add(item);
            }
            showSelectDialog("Select Comp Code", itemCompCode, edtCompCode);
        });

        // Fills edtCompSct, sent as "wo_comp_sct_code".
        pickCompSct.setOnClickListener(view -> {
            List<ClsItemGeneral> itemComSct = new ArrayList<>();
            for (ClsLKM.ClsCompSect x : compSectList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getCompsect() + " - " + x.getCompsect_desc());
                item.setValue(x.getCompsect());
                itemComSct.add(item);
            }
            showSelectDialog("Select Comp Sct Code", itemComSct, edtCompSct);
        });

        // Fills edtSubComp, sent as "wo_sub_comp".
        pickSubComp.setOnClickListener(view -> {
            List<ClsItemGeneral> itemSubComp = new ArrayList<>();
            for (ClsLKM.ClsSubComp x : subCompList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getSubcomp() + " - " + x.getSubcomp_desc());
                item.setValue(x.getSubcomp());
                itemSubComp.add(item);
            }
            showSelectDialog("Select Sub Comp", itemSubComp, edtSubComp);
        });

        // Fills edtSymptomProb, sent as "wo_symptom_prob_code".
        pickSymptomProb.setOnClickListener(view -> {
            List<ClsItemGeneral> itemSympProb = new ArrayList<>();
            for (ClsLKM.ClsSympProb x : sympProbList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getSympprob() + " - " + x.getSympprob_desc());
                item.setValue(x.getSympprob());
                itemSympProb.add(item);
            }
            showSelectDialog("Select Symptom Prob Code", itemSympProb, edtSymptomProb);
        });

        // Fills edtJobDesc, sent as "wo_jobdesc_code".
        pickJobDesc.setOnClickListener(view -> {
            List<ClsItemGeneral> itemJobDesc = new ArrayList<>();
            for (ClsLKM.ClsJobDesc x : jobDescList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getJobdesc() + " - " + x.getJobdesc_desc());
                item.setValue(x.getJobdesc());
                itemJobDesc.add(item);
            }
            showSelectDialog("Select Job Desc", itemJobDesc, edtJobDesc);
        });

        // Fills edtSafety, sent as "wo_safety_instr_code".
        pickSafety.setOnClickListener(view -> {
            List<ClsItemGeneral> itemSafety = new ArrayList<>();
            for (ClsLKM.ClsSafety x : safetyList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getSafetyinstr() + " - " + x.getSafetyinstr_desc());
                item.setValue(x.getSafetyinstr());
                itemSafety.add(item);
            }
            showSelectDialog("Select Safety Instr Code", itemSafety, edtSafety);
        });

        // Fills edtCompletionInstr, sent as "wo_compl_instr_code".
        pickCompletionInstr.setOnClickListener(view -> {
            List<ClsItemGeneral> itemComplInstr = new ArrayList<>();
            for (ClsLKM.ClsComplInstr x : complInstrList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getComplinstr() + " - " + x.getComplinstr_desc());
                item.setValue(x.getComplinstr());
                itemComplInstr.add(item);
            }
            showSelectDialog("Select Completion Instr Code", itemComplInstr, edtCompletionInstr);
        });

        // Fills edtFailure, sent as "wo_failure_code".
        pickFailureCode.setOnClickListener(view -> {
            List<ClsItemGeneral> itemFailure = new ArrayList<>();
            for (ClsLKM.ClsFailure x : failureList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getFailure() + " - " + x.getFailure_desc());
                item.setValue(x.getFailure());
                itemFailure.add(item);
            }
            showSelectDialog("Select Failure Code", itemFailure, edtFailure);
        });

        // Fills edtDiagnose, sent as "wo_diagonosa_code", the same key spelling loadData reads
        // back.
        pickDiagnose.setOnClickListener(view -> {
            List<ClsItemGeneral> itemDiagnose = new ArrayList<>();
            for (ClsLKM.ClsDiagnose x : diagnoseList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getDiagnosa() + " - " + x.getDiagnosa_desc());
                item.setValue(x.getDiagnosa());
                itemDiagnose.add(item);
            }
            showSelectDialog("Select Diagnose Code", itemDiagnose, edtDiagnose);
        });

        // Fills edtFinding, sent as "wo_finding_code".
        pickFinding.setOnClickListener(view -> {
            List<ClsItemGeneral> itemFinding = new ArrayList<>();
            for (ClsLKM.ClsFinding x : findingList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getFinding() + " - " + x.getFinding_desc());
                item.setValue(x.getFinding());
                itemFinding.add(item);
            }
            showSelectDialog("Select Finding Code", itemFinding, edtFinding);
        });

        // Fills edtReason, sent as "wo_reason_code".
        pickReason.setOnClickListener(view -> {
            List<ClsItemGeneral> itemReason = new ArrayList<>();
            for (ClsLKM.ClsReason x : reasonList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getReason() + " - " + x.getReason_desc());
                item.setValue(x.getReason());
                itemReason.add(item);
            }
            showSelectDialog("Select Reason Code", itemReason, edtReason);
        });

        // Fills edtArea, sent as "wo_area_code".
        pickArea.setOnClickListener(view -> {
            List<ClsItemGeneral> itemArea = new ArrayList<>();
            for (ClsLKM.ClsArea x : areaList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getArea() + " - " + x.getArea_desc());
                item.setValue(x.getArea());
                itemArea.add(item);
            }
            showSelectDialog("Select Area Code", itemArea, edtArea);
        });

        // Fills edtActionCode from actionList, sent as "wo_action_code"; this is separate from
        // edtAction, the free action text.
        pickActionCode.setOnClickListener(view -> {
            List<ClsItemGeneral> itemAction = new ArrayList<>();
            for (ClsLKM.ClsAction x : actionList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getAction() + " - " + x.getAction_desc());
                item.setValue(x.getAction());
                itemAction.add(item);
            }
            showSelectDialog("Select Action Code", itemAction, edtActionCode);
        });

        // Fills edtSpecialInstr, sent as "wo_spesial_instr_code".
        pickSpecialInstr.setOnClickListener(view -> {
            List<ClsItemGeneral> itemSpecial = new ArrayList<>();
            for (ClsLKM.ClsSpecial x : specialList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getSpecialinstr() + " - " + x.getSpecialinstr_desc());
                item.setValue(x.getSpecialinstr());
                itemSpecial.add(item);
            }
            showSelectDialog("Select Special Instr", itemSpecial, edtSpecialInstr);
        });

        // Problem, cause and action are picked together and joined with ';'
        pickProblem.setOnClickListener(view -> {
            // Each comment entry is shown on three lines (problem, cause, action), one per line,
            // while its value carries the same three parts separated by ';'.
            List<ClsItemGeneral> itemProblem = new ArrayList<>();
            for (ClsLKM.ClsComment x : commentList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getProblem() + "\n" + x.getCause() + "\n" + x.getAction());
                item.setValue(x.getProblem() + ";" + x.getCause() + ";" + x.getAction());
                itemProblem.add(item);
            }
            // Unlike the plain pickers, this dialog does not use showSelectDialog; the selection
            // goes to ValidasiProblemListener, which is given this activity.
            ListDialog listDialog = new ListDialog(this, itemProblem);
            listDialog.selectListener = new ValidasiProblemListener(this);
            listDialog.show("Select Problem Code", R.drawable.ic_check);
        });

        // Fills edtDelayCode, one of the fields btnAdd requires before it will add a JDI row.
        pickDelayCode.setOnClickListener(view -> {
            List<ClsItemGeneral> itemDelay = new ArrayList<>();
            for (ClsLKM.ClsDelay x : delayList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getDelay() + " - " + x.getDelay_desc());
                item.setValue(x.getDelay());
                itemDelay.add(item);
            }
            showSelectDialog("Select Delay Code", itemDelay, edtDelayCode);
        });

        pickActivity.setOnClickListener(view -> {
            List<ClsItemGeneral> itemActivity = new ArrayList<>();
            // Built from jdiList, the reference activities, not from woJdiList; the text shows
            // activity and detail on two lines and the value joins them with ';'.
            for (ClsLKM.ClsJDI x : jdiList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getActivity() + "\n" + x.getActivity_detail());
                item.setValue(x.getActivity() + ";" + x.getActivity_detail());
                itemActivity.add(item);
            }
            // The choice goes to ValidasiActivityListener, built with this activity, instead of
            // being written straight into one field.
            ListDialog listDialog = new ListDialog(this, itemActivity);
            listDialog.selectListener = new ValidasiActivityListener(this);
            listDialog.show("Select Activity Code", R.drawable.ic_check);
        });

        // Fills edtWorkGroup, sent as "wo_workgroup".
        pickWorkGroup.setOnClickListener(view -> {
            List<ClsItemGeneral> itemWorkGroup = new ArrayList<>();
            for (ClsLKM.ClsWorkGroup x : workGroupList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getWorkgroup() + " - " + x.getWorkgroup_desc());
                item.setValue(x.getWorkgroup());
                itemWorkGroup.add(item);
            }
            showSelectDialog("Select Work Group", itemWorkGroup, edtWorkGroup);
        });

        // Plan start picker opens on calendarPlanStart's date with no minimum or maximum; the
        // chosen date goes to ValidasiDateTimeSetListener, built with this activity.
        pickPlanStart.setOnClickListener(view -> new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                new ValidasiDateTimeSetListener(SimValidasiInput.this),
                calendarPlanStart.get(Calendar.YEAR), calendarPlanStart.get(Calendar.MONTH),
                calendarPlanStart.get(Calendar.DAY_OF_MONTH)).show());

        pickPlanFinish.setOnClickListener(view -> {
            // Plan finish picker opens on calendarPlanFinish's date; setup and display are left to
            // ViewUtils.setMinDateAndShowB, which also gets calendarPlanStart, so this dialog is
            // not shown here directly.
            DatePickerDialog dpd = new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                    new ValidasiPlanFinishListener(SimValidasiInput.this),
                    calendarPlanFinish.get(Calendar.YEAR), calendarPlanFinish.get(Calendar.MONTH),
                    calendarPlanFinish.get(Calendar.DAY_OF_MONTH));
            DatePicker dp = dpd.getDatePicker();
            ViewUtils.setMinDateAndShowB(calendarPlanStart, dp, dpd);
        });

        // Out-of-service picker has no date bounds; its value is submitted as "wo_outof_serv", or
        // null when the field is empty.
        pickOutService.setOnClickListener(view -> new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                new ValidasiOutServiceListener(SimValidasiInput.this), calendarOutService.get(Calendar.YEAR),
                calendarOutService.get(Calendar.MONTH), calendarOutService.get(Calendar.DAY_OF_MONTH)).show());

        pickJdiDate.setOnClickListener(view -> {
            // JDI date picker caps the range at the current moment, so a future date cannot be
            // picked, but it sets no minimum.
            DatePickerDialog pickerDialog = new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                    new ValidasiJdiDateListener(SimValidasiInput.this), calendarJdiDate.get(Calendar.YEAR),
                    calendarJdiDate.get(Calendar.MONTH), calendarJdiDate.get(Calendar.DAY_OF_MONTH));
            pickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            pickerDialog.show();
        });

        // The start date may not lie before the LWO creation date
        pickStart.setOnClickListener(view -> {
            // Relies on createdDate, which only a successful loadData with a WO detail sets; the
            // parsed date becomes the picker's minimum and the current moment its maximum.
            Date date = ApiContainer.parseDate2(createdDate, "yyyy-MM-dd'T'HH:mm:ss");
            DatePickerDialog dpd = new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                    new ValidasiStartListener(SimValidasiInput.this), calendarStart.get(Calendar.YEAR),
                    calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH));
            dpd.getDatePicker().setMinDate(date.getTime());
            dpd.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            dpd.show();
        });

        pickStop.setOnClickListener(view -> {
            // Stop picker takes its lower bound setup from ViewUtils with calendarStart and then
            // caps the returned DatePicker at the current moment, so the stop date is limited on
            // both ends.
            DatePickerDialog dpd = new DatePickerDialog(SimValidasiInput.this, R.style.DatePickerTheme,
                    new ValidasiStopListener(SimValidasiInput.this), calendarStop.get(Calendar.YEAR),
                    calendarStop.get(Calendar.MONTH), calendarStop.get(Calendar.DAY_OF_MONTH));
            DatePicker dp = dpd.getDatePicker();
            dp = ViewUtils.setMinDateReturnDatePicker(calendarStart, dp, dpd);
            dp.setMaxDate(Calendar.getInstance().getTimeInMillis());
            dpd.show();
        });

        // Part numbers can also be searched on the server
        pickPartNum.setOnClickListener(view -> {
            // The first list comes from partNumList, with the part number as both text and value.
            List<ClsItemGeneral> itemPartNum = new ArrayList<>();
            for (ClsLKM.ClsPartNum x : partNumList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(x.getPART_NO());
                item.setValue(x.getPART_NO());
                itemPartNum.add(item);
            }
            ListDialog listDialog = new ListDialog(this, itemPartNum);
            // Selecting closes the popup first and then writes the part number into edtPartNum.
            listDialog.selectListener = (listDialog1, sel) -> {
                listDialog1.popupWindow.dismiss();
                edtPartNum.setText(sel.getValue());
            };
            // Each search sends the typed text to GetPartNumber; ValidasiPartNumberCallback is
            // given both this activity and the open dialog, so the response handler can reach that
            // dialog.
            listDialog.searchListener = (listDialog2, search) -> ServiceSim.getClientSIM()
                    .GetPartNumber(preferences.getString("token"), search)
                    .enqueue(new ValidasiPartNumberCallback(SimValidasiInput.this, listDialog2));
            // The search box gets focus as soon as the dialog opens.
            listDialog.autoFocusSearch = true;
            listDialog.show("Select Part Number", R.drawable.ic_check);
        });

        btnAdd.setOnClickListener(view -> {
            // All six values are read when the button is clicked, so the confirm lambda sends
            // these strings even if the fields change while the banner is open.
            String jdiDate = edtJdiDate.getText().toString();
            String delayCode = edtDelayCode.getText().toString();
            String activity = edtActivity.getText().toString();
            String activityDetail = edtDetailAct.getText().toString();
            String start = edtStart.getText().toString();
            String stop = edtStop.getText().toString();

            // Date, delay code, activity, start and stop must be non-empty; activity detail is
            // optional, so a blank detail still passes and is sent as an empty string.
            if (!TextUtils.isEmpty(jdiDate) && !TextUtils.isEmpty(delayCode) && !TextUtils.isEmpty(activity)
                    && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(stop)) {
                ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
                    // The map starts with jdi_date and delay_code from ViewUtils.mapOfTwoPairs and
                    // gets the remaining four keys added afterwards.
                    HashMap<String, Object> map = ViewUtils.mapOfTwoPairs("jdi_date", jdiDate, "delay_code", delayCode);
                    map.put("activity", activity);
                    map.put("activity_detail", activityDetail);
                    map.put("start", start);
                    map.put("stop", stop);

                    DateFormatter.showProgress(this, "Menyimpan data..");
                    // The LWO number is read from edtLwo and passed as its own argument next to
                    // the map; ValidasiSubmitCallback, built with this activity, handles the
                    // reply.
                    ServiceSim.getClientSIM().AddJDI(preferences.getString("token"), map, edtLwo.getText().toString())
                            .enqueue(new ValidasiSubmitCallback(this));
                });
            } else {
                // Any missing required value shows the info dialog and nothing is sent.
                ApiContainer.showTitledDialog(this, "Info", "Mohon lengkapi semua isian");
            }
        });

        // Pending and posting differ only in the submit value (0 or 1); both confirm first, and
        // the complete code check runs inside submitValidasi after the user has confirmed.
        btnPending.setOnClickListener(view -> ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
            submitValidasi(0);
        }));

        btnPosting.setOnClickListener(view -> ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", (SweetAlertDialog dialog) -> {
            submitValidasi(1);
        }));

        // Enables the up arrow, which onOptionsItemSelected handles by finishing.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        // Runs last because its success path notifies both adapters created above.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without setResult, so the caller receives RESULT_CANCELED, unlike a
        // successful submit.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads only the saved JDI rows for the LWO number currently in edtLwo (not the lwo extra)
     * and woDistrik; it is static and takes the activity explicitly, and ValidasiInputCallback
     * receives that same instance.
     */
    public static void loadJdi(SimValidasiInput validasiInput) {
        DateFormatter.showProgress(validasiInput, "Load data JDI..");
        ServiceSim.getClientSIM().GetWoJDI(validasiInput.preferences.getString("token"),
                validasiInput.edtLwo.getText().toString(), validasiInput.woDistrik)
                .enqueue(new ValidasiInputCallback(validasiInput));
    }

    // x is sent as "submit": 0 keeps the LWO pending, 1 posts it
    public final void submitValidasi(int x) {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById then
        // returns null, which is the case caught below.
        RadioButton rb = findViewById(rgCompleteCode.getCheckedRadioButtonId());
        if (rb == null) {
            ApiContainer.showTitledDialog(this, "Info", "Mohon lengkapi semua isian");
        } else {
            // Builds the submit payload: identity and flags first, then the LKM rows as the list
            // object, then every editable WO field.
            HashMap<String, Object> map = new HashMap<>();
            map.put("lwo_number", edtLwo.getText().toString());
            map.put("submit", x);
            // The complete code is the checked button's tag, not its label, so the values come
            // from the layout's tags.
            map.put("complete_code", rb.getTag());
            map.put("is_kapten", isKapten);
            map.put("lkm", lkmDetailList);
            // Most fields go through ViewUtils.putEditTextMap under their server key; the three
            // date-like fields below are handled by hand instead.
            ViewUtils.putEditTextMap(edtHmUnit, map, "wo_hm");
            ViewUtils.putEditTextMap(edtWoType, map, "wo_type");
            ViewUtils.putEditTextMap(edtMaintType, map, "wo_maint_type");
            ViewUtils.putEditTextMap(edtDesc, map, "wo_desc");
            ViewUtils.putEditTextMap(edtCompCode, map, "wo_comp_code");
            ViewUtils.putEditTextMap(edtCompSct, map, "wo_comp_sct_code");
            ViewUtils.putEditTextMap(edtSubComp, map, "wo_sub_comp");
            ViewUtils.putEditTextMap(edtSymptomProb, map, "wo_symptom_prob_code");
            ViewUtils.putEditTextMap(edtPartNum, map, "wo_partnum_causing_failure");
            // Plan start, plan finish and out of service are sent as null when empty, or as their
            // text, for example "yyyy-MM-dd HH:mm" as loadData wrote it.
            map.put("wo_plan_start", ViewUtils.isEmptyText(edtPlanStart) ? null : edtPlanStart.getText().toString());
            map.put("wo_plan_finish", ViewUtils.isEmptyText(edtPlanFinish) ? null : edtPlanFinish.getText().toString());
            ViewUtils.putEditTextMap(edtDurationHrs, map, "wo_estdur_hr");
            ViewUtils.putEditTextMap(edtWorkGroup, map, "wo_workgroup");
            ViewUtils.putEditTextMap(edtJobDesc, map, "wo_jobdesc_code");
            ViewUtils.putEditTextMap(edtSafety, map, "wo_safety_instr_code");
            map.put("wo_outof_serv", ViewUtils.isEmptyText(edtOutService) ? null : edtOutService.getText().toString());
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
            // The action text is put as-is, so an empty field is sent as an empty string rather
            // than through the helper.
            map.put("wo_action", edtAction.getText().toString());

            // Opens the shared progress dialog that both callbacks below close through
            // DateFormatter.progressDialog.
            DateFormatter.showProgress(this, "Menyimpan data..");
            ServiceSim.getClientSIM().ProcessValidasi(preferences.getString("token"), map).enqueue(new Callback<ClsLKM.ClsRes>() {
                @Override
                public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
                    // Failure shows the error dialog with code 522 first and then closes the
                    // progress dialog; any exception from dismiss is ignored so the handler always
                    // completes.
                    ApiContainer.showErrorDialog(SimValidasiInput.this, "Gagal menyimpan data !\nError Code: 522");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
                    // The progress dialog is closed before the result is inspected, ignoring any
                    // exception from dismiss.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // On success the server remarks are shown, and only when the user
                            // closes that message does the activity set RESULT_OK with the boolean
                            // extra "success" set to true and finish.
                            ApiContainer.showMessageWithCallback(SimValidasiInput.this, "Info", response.body().getRemarks(), dialog -> {
                                Intent intent = ViewUtils.createBooleanIntent("success", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                        } else {
                            // Status false shows the server remarks followed by the fixed code 500
                            // and leaves the form open for another attempt.
                            ApiContainer.showErrorDialog(SimValidasiInput.this, response.body().getRemarks() + "\nError Code: 500");
                        }
                    } else {
                        // A null body (non-2xx or empty) shows the HTTP status code of the raw
                        // response.
                        ApiContainer.showErrorDialog(SimValidasiInput.this, "Gagal menyimpan data !\nError Code: " + response.raw().code());
                    }
                }
            });
        }
    }

    // Shows a pick list and writes the chosen value into the given field
    public final void showSelectDialog(String title, List<ClsItemGeneral> source, EditText edt) {
        // A new ListDialog is made on every call, so the items always match the list just built by
        // the caller.
        ListDialog listDialog = new ListDialog(this, source);
        listDialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog listDialog, ClsItemGeneral sel) {
                // Closes the popup, then writes the item's value (the bare code, not the "code -
                // description" text) into the target field.
                listDialog.popupWindow.dismiss();
                edt.setText(sel.getValue());
            }
        };
        // All pickers share the same check icon; only the title differs.
        listDialog.show(title, R.drawable.ic_check);
    }
}
