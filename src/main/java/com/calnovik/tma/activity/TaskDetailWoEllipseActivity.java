/*
 * Shows one Ellipse work order, found by the work order number and district code passed in the
 * launching intent, and lets the user fill in and submit its job codes. onCreate loads the
 * matching task row and ten reference lists, one per codex from 1 to 10. It binds each list to a
 * spinner behind a placeholder entry. For a task with a closed date it restores the saved
 * selections and hides the submit button. The submit handler relies on shared fields: each
 * ellipsesN list must keep the same order as its spinner's entries, because a selected position is
 * mapped back to a pid by index. A bottom sheet lists part numbers for the part-causing-failure
 * entry, and a valid form is sent as a ClsWoEllipse using the token and user values from
 * preferences.
 */
package com.calnovik.tma.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.table.tma.tbl_r_part_causing_failure;
import com.calnovik.onepama.table.tma.tbl_r_ref_ellipse;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsWoEllipse;

import bottomsheet.options.BottomOptionDialog;
import app.callback.ShowOptionsClickListener;
import app.callback.WoEllipseOptionListener;
import app.callback.WoEllipseSubmitCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailWoEllipseActivity extends AppCompatActivity {

    /**
     * Runs as a field initializer, so the query executes when the activity object is constructed,
     * before onCreate. Its row order decides the order of options in the part bottom sheet.
     */
    public List<tbl_r_part_causing_failure> part_causing_failures = SugarRecord.findWithQuery(tbl_r_part_causing_failure.class, "select*from TBLRPARTCAUSINGFAILURE");
    public vw_task_wo_ellipse task = new vw_task_wo_ellipse();
    public TextView tv_unit, tv_info_unit;
    public EditText edt_wo_desc, edt_causing_failure, edt_closed_date, edt_out_of_service_date;
    public Spinner spn_job_desc_code, spn_failure_code, spn_diagnosis, spn_reason, spn_findings, spn_area_of_work, spn_action, spn_special_instruction, spn_component, spn_subcomp, spn_symptom;
    public RelativeLayout rl_pick_causing_failure;
    public Button btn_simpan;
    public SecurePreferences pref;
    public String wo_ellipse, wo_desc, dstrct_code, equip_id;

    public ArrayAdapter<String> failure_code_adapter;
    public ArrayAdapter<String> diagnosis_adapter;
    public ArrayAdapter<String> reason_adapter;
    public ArrayAdapter<String> finding_adapter;
    public ArrayAdapter<String> area_of_work_adapter;
    public ArrayAdapter<String> action_adapter;
    public ArrayAdapter<String> special_instructions_adapter;
    public ArrayAdapter<String> component_adapter;
    public ArrayAdapter<String> sub_comp_adapter;
    public ArrayAdapter<String> symptom_problem_adapter;
    public List<String> failure_code_global;
    public List<String> diagnosis_global;
    public List<String> reason_global;
    public List<String> finding_global;
    public List<String> area_of_work_global;
    public List<String> action_global;
    public List<String> special_instructions_global;
    public List<String> component_global;
    public List<String> sub_comp_global;
    public List<String> symptom_problem_global;
    public ArrayAdapter<String> job_desc_adapter;

    /**
     * Builds the spinner entries for one codex: the placeholder first, then one description per
     * reference row in list order. Reference row i therefore sits at spinner position i + 1. For
     * example, three rows give four entries, and position 2 shows ell.get(1). An empty list yields
     * only the placeholder, so that spinner can never pass the submit check.
     */
    public List<String> toDescriptions(List<tbl_r_ref_ellipse> ell) {
        List<String> ret = new ArrayList<>();
        ret.add(" - Pilih Opsi - ");
        for (int i = 0; i < ell.size(); i++) {
            ret.add(ell.get(i).getDescription());
        }
        return ret;
    }

    /**
     * Reference rows per codex, kept after setup because the submit handler looks up pids by
     * spinner position in these exact lists. ellipses1 pairs with the failure code spinner and
     * ellipses10 with the symptom spinner, following the order of the toDescriptions calls in
     * onCreate.
     */
    public List<tbl_r_ref_ellipse> ellipses1;
    public List<tbl_r_ref_ellipse> ellipses2;
    public List<tbl_r_ref_ellipse> ellipses3;
    public List<tbl_r_ref_ellipse> ellipses4;
    public List<tbl_r_ref_ellipse> ellipses5;
    public List<tbl_r_ref_ellipse> ellipses6;
    public List<tbl_r_ref_ellipse> ellipses7;
    public List<tbl_r_ref_ellipse> ellipses8;
    public List<tbl_r_ref_ellipse> ellipses9;
    public List<tbl_r_ref_ellipse> ellipses10;

    /**
     * Appends the integer to the SQL text, so codex 3 gives "select*from TBLRREFELLIPSE WHERE
     * CODEX = 3". There is no ORDER BY, so row order is whatever the query returns. Display and
     * submit stay consistent because both use the one list returned here.
     */
    public List<tbl_r_ref_ellipse> loadRefEllipses( int codex ) {
        String query = "select*from TBLRREFELLIPSE WHERE CODEX = ";
        String command = query + codex;
        return SugarRecord.findWithQuery(tbl_r_ref_ellipse.class,command);
    }

    /**
     * Wires the whole screen in a fixed order: views, intent extras, the task row, the reference
     * lists and adapters, the restored selections, the part picker, and finally the submit
     * handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_wo_ellipse);
        // The preferences named "tma" supply the district, token and nrp values that the submit
        // handler reads.
        pref = new SecurePreferences(this, "tma");

        tv_unit = findViewById(R.id.tv_unit);
        tv_info_unit = findViewById(R.id.tv_info_unit);
        edt_wo_desc = findViewById(R.id.edt_wo_desc);
        edt_causing_failure = findViewById(R.id.edt_causing_failure);
        edt_closed_date = findViewById(R.id.edt_closed_date);
        edt_out_of_service_date = findViewById(R.id.edt_out_of_service_date);
        spn_job_desc_code = findViewById(R.id.spn_job_desc_code);
        spn_failure_code = findViewById(R.id.spn_failure_code);
        spn_diagnosis = findViewById(R.id.spn_diagnosis);
        spn_reason = findViewById(R.id.spn_reason);
        spn_findings = findViewById(R.id.spn_findings);
        spn_area_of_work = findViewById(R.id.spn_area_of_work);
        spn_action = findViewById(R.id.spn_action);
        spn_special_instruction = findViewById(R.id.spn_special_instructions);
        spn_component = findViewById(R.id.spn_component_section);
        spn_subcomp = findViewById(R.id.spn_sub_comp);
        spn_symptom = findViewById(R.id.spn_symptom_of_problem);
        rl_pick_causing_failure = findViewById(R.id.pick_causing_failure);
        btn_simpan = findViewById(R.id.btn_simpan);

        // The "wo_desc" extra is required, because trim() is called on it directly.
        wo_desc = getIntent().getStringExtra("wo_desc").trim();
        wo_ellipse = getIntent().getStringExtra("wo_ellipse");
        dstrct_code = getIntent().getStringExtra("dstrct_code");
        // The equipment value arrives under the extra key "equip_no".
        equip_id = getIntent().getStringExtra("equip_no");

        String help = "SELECT * FROM VWTASKWOELLIPSE WHERE woellipse=? and dstrctcode = ?";
        // Both values are bound as query parameters. String.valueOf turns a missing extra into the
        // text "null" rather than passing null.
        List<vw_task_wo_ellipse> list = SugarRecord.findWithQuery(vw_task_wo_ellipse.class,help,String.valueOf(wo_ellipse),String.valueOf(dstrct_code));

        // At least one row must match the work order and district, because the first row is taken
        // without a size check.
        task = list.get(0);

        tv_unit.setText(equip_id);
        // Renders the label as "<district> - <work order>".
        tv_info_unit.setText(new StringBuilder().append(dstrct_code).append(" - ").append(wo_ellipse).toString());
        if(task.getClosed_date_ellipse() != null && !TextUtils.isEmpty(task.getClosed_date_ellipse())) {
            // The arguments are an input pattern with a literal T between date and time and an
            // output pattern with a space there.
            edt_closed_date.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm:ss",task.getClosed_date_ellipse()));
            // A task that already has a closed date cannot be submitted again from this screen.
            btn_simpan.setVisibility(View.GONE);
        }

        // Uses the same target display pattern as the closed date.
        if(task.getOut_of_service_date() != null || !TextUtils.isEmpty(task.getOut_of_service_date())) edt_out_of_service_date.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss","yyyy-MM-dd HH:mm:ss",task.getOut_of_service_date()));

        edt_wo_desc.setText(wo_desc);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("WO Ellipse");
        }

        // Codex numbers 1 to 10 select the reference set for each of the ten job-code spinners, in
        // the order the lists are converted below.
        ellipses1 = loadRefEllipses(1);
        ellipses2 = loadRefEllipses(2);
        ellipses3 = loadRefEllipses(3);
        ellipses4 = loadRefEllipses(4);
        ellipses5 = loadRefEllipses(5);
        ellipses6 = loadRefEllipses(6);
        ellipses7 = loadRefEllipses(7);
        ellipses8 = loadRefEllipses(8);
        ellipses9= loadRefEllipses(9);
        ellipses10= loadRefEllipses(10);

        failure_code_global = toDescriptions(ellipses1);
        diagnosis_global = toDescriptions(ellipses2);
        reason_global = toDescriptions(ellipses3);
        finding_global = toDescriptions(ellipses4);
        area_of_work_global = toDescriptions(ellipses5);
        action_global = toDescriptions(ellipses6);
        special_instructions_global = toDescriptions(ellipses7);
        component_global = toDescriptions(ellipses8);
        sub_comp_global = toDescriptions(ellipses9);
        symptom_problem_global = toDescriptions(ellipses10);

        // Every adapter uses the same two layouts from the onepama library, one for the collapsed
        // spinner and one for its dropdown rows.
        failure_code_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner,failure_code_global);
        failure_code_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_failure_code.setAdapter(failure_code_adapter);

        diagnosis_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, diagnosis_global);
        diagnosis_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_diagnosis.setAdapter(diagnosis_adapter);

        reason_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, reason_global);
        reason_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_reason.setAdapter(reason_adapter);

        finding_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, finding_global);
        finding_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_findings.setAdapter(finding_adapter);

        area_of_work_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, area_of_work_global);
        area_of_work_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_area_of_work.setAdapter(area_of_work_adapter);

        action_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, action_global);
        action_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_action.setAdapter(action_adapter);

        special_instructions_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, special_instructions_global);
        special_instructions_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_special_instruction.setAdapter(special_instructions_adapter);

        component_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, component_global);
        component_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_component.setAdapter(component_adapter);

        sub_comp_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, sub_comp_global);
        sub_comp_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_subcomp.setAdapter(sub_comp_adapter);

        symptom_problem_adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, symptom_problem_global);
        symptom_problem_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_symptom.setAdapter(symptom_problem_adapter);

        // A closed work order shows the job codes it was saved with
        if(task.getClosed_date_ellipse() != null || !TextUtils.isEmpty(task.getClosed_date_ellipse())) {
            // Each restore step works in three parts. It looks up the reference row by codex and
            // stored pid, takes that row's description, and selects the description's index in the
            // spinner list. If a codex has duplicate descriptions, indexOf selects the first one.
            if(task.getWo_job_codex1() != null && !TextUtils.isEmpty(task.getWo_job_codex1())) {
                spn_failure_code.setSelection(failure_code_global.indexOf(findRefEllipse(1, task.getWo_job_codex1()).getDescription()));
            }
            if(task.getWo_job_codex2() != null && !TextUtils.isEmpty(task.getWo_job_codex2())) {
                spn_diagnosis.setSelection(diagnosis_global.indexOf(findRefEllipse(2, task.getWo_job_codex2()).getDescription()));
            }
            if(task.getWo_job_codex3() != null && !TextUtils.isEmpty(task.getWo_job_codex3())) {
                spn_reason.setSelection(reason_global.indexOf(findRefEllipse(3, task.getWo_job_codex3()).getDescription()));
            }
            if(task.getWo_job_codex4() != null && !TextUtils.isEmpty(task.getWo_job_codex4())) {
                spn_findings.setSelection(finding_global.indexOf(findRefEllipse(4, task.getWo_job_codex4()).getDescription()));
            }
            if(task.getWo_job_codex5() != null && !TextUtils.isEmpty(task.getWo_job_codex5())) {
                spn_area_of_work.setSelection(area_of_work_global.indexOf(findRefEllipse(5, task.getWo_job_codex5()).getDescription()));
            }
            if(task.getWo_job_codex6() != null && !TextUtils.isEmpty(task.getWo_job_codex6())) {
                spn_action.setSelection(action_global.indexOf(findRefEllipse(6, task.getWo_job_codex6()).getDescription()));
            }
            if(task.getWo_job_codex7() != null && !TextUtils.isEmpty(task.getWo_job_codex7())) {
                spn_special_instruction.setSelection(special_instructions_global.indexOf(findRefEllipse(7, task.getWo_job_codex7()).getDescription()));
            }
            if(task.getWo_job_codex8() != null && !TextUtils.isEmpty(task.getWo_job_codex8())) {
                spn_component.setSelection(component_global.indexOf(findRefEllipse(8, task.getWo_job_codex8()).getDescription()));
            }
            if(task.getWo_job_codex9() != null && !TextUtils.isEmpty(task.getWo_job_codex9())) {
                spn_subcomp.setSelection(sub_comp_global.indexOf(findRefEllipse(9, task.getWo_job_codex9()).getDescription()));
            }
            if(task.getWo_job_codex10() != null && !TextUtils.isEmpty(task.getWo_job_codex10())) {
                spn_symptom.setSelection(symptom_problem_global.indexOf(findRefEllipse(10, task.getWo_job_codex10()).getDescription()));
            }
        }

        // The job description spinner has fixed entries instead of reference rows. Position 0 is
        // the placeholder, and positions 1 and 2 are the two real choices.
        ArrayList<String> job_desc_code = new ArrayList<>();
        job_desc_code.add(" - Pilih Opsi - ");
        job_desc_code.add("Remove & Install");
        job_desc_code.add("Repair");
        job_desc_adapter = new ArrayAdapter<>(this,com.calnovik.onepama.R.layout.item_spinner,job_desc_code);
        job_desc_adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spn_job_desc_code.setAdapter(job_desc_adapter);

        // Position 0 is the placeholder; B2 is the first real option, C6 the second
        if(task.getClosed_date_ellipse() != null || !TextUtils.isEmpty(task.getClosed_date_ellipse())) {
            if(task.getJob_desc_code() != null || !TextUtils.isEmpty(task.getJob_desc_code())) {
                String bahan = task.getJob_desc_code();
                // Any stored code other than "B2" selects position 2.
                if(bahan.equals("B2")) spn_job_desc_code.setSelection(1);
                else {
                    spn_job_desc_code.setSelection(2);
                }
            }
        }

        // Makes one bottom-sheet option per part row, showing its part number with icon 1, in the
        // same order as part_causing_failures.
        ArrayList<ClsBottomOption> options = new ArrayList<>();
        for (int i = 0; i < part_causing_failures.size(); i++) {
            ClsBottomOption option = new ClsBottomOption();
            option.setText(part_causing_failures.get(i).getPart_no());
            option.setDrawableIcon(1);
            options.add(option);
        }

        final BottomOptionDialog dialog = new BottomOptionDialog();
        dialog.title = "Select Part Causing Failure";
        dialog.options = options;
        // The option listener receives this activity and the dialog it belongs to.
        dialog.listener = new WoEllipseOptionListener(this, dialog);

        // Tapping the picker row is handled by ShowOptionsClickListener, which receives the
        // prepared dialog.
        rl_pick_causing_failure.setOnClickListener(new ShowOptionsClickListener(this, dialog));

        if(task.getClosed_date_ellipse() != null || !TextUtils.isEmpty(task.getClosed_date_ellipse())) {
            if(task.getFailure_part() != null || !TextUtils.isEmpty(task.getFailure_part())) {
                // The stored failure part is copied as text, so it fills the same field that
                // submit validation reads.
                edt_causing_failure.setText(task.getFailure_part());
            }
        }

        btn_simpan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks form an else-if chain, so only the first failing check shows its
                // dialog. That check sets ok to false and nothing is sent.
                boolean ok = true;

                // The text is trimmed before its length is checked, so input made only of spaces
                // counts as empty.
                if(edt_wo_desc.getText().toString().trim().length() < 1) {
                    ok = false;
                    ApiContainer.showTitledDialog(TaskDetailWoEllipseActivity.this, "Submit WO Ellipse", "Work Order Desc belum diisi. ");
                }
                else if(spn_job_desc_code.getSelectedItemPosition() == 0) {
                    ok = false;
                    ApiContainer.showTitledDialog(TaskDetailWoEllipseActivity.this, "Submit WO Ellipse", "Job Description Desc belum diisi. ");
                }
                else if(edt_causing_failure.getText().toString().trim().length() < 1) {
                    ok = false;
                    ApiContainer.showTitledDialog(TaskDetailWoEllipseActivity.this, "Submit WO Ellipse", "Part Causing Failure belum diisi. ");
                }
                else if(spn_failure_code.getSelectedItemPosition() == 0 || spn_diagnosis.getSelectedItemPosition() == 0 || spn_reason.getSelectedItemPosition() == 0 || spn_findings.getSelectedItemPosition() == 0 || spn_area_of_work.getSelectedItemPosition() == 0 || spn_action.getSelectedItemPosition() == 0 || spn_special_instruction.getSelectedItemPosition() == 0 || spn_component.getSelectedItemPosition() == 0 || spn_subcomp.getSelectedItemPosition() == 0 || spn_symptom.getSelectedItemPosition() == 0 ) {
                    ok = false;
                    ApiContainer.showTitledDialog(TaskDetailWoEllipseActivity.this, "Submit WO Ellipse", "Ada Job Codes yang belum diisi. ");
                }


                if(ok) {
                    // The progress indicator is shown before the request is built and queued.
                    DateFormatter.showProgress(TaskDetailWoEllipseActivity.this,"Submit Wo Ellipse");

                    String distrik = pref.getString("distrik");
                    ServiceTMA.InterfaceTMA service = ServiceTMA.getClientTMA();
                    String token = pref.getString("token");

                    ClsWoEllipse eLLIPSAKITwoElLiPSNYA = new ClsWoEllipse();
                    eLLIPSAKITwoElLiPSNYA.setDstrct_code(dstrct_code);
                    eLLIPSAKITwoElLiPSNYA.setWork_order(wo_ellipse);
                    // The description is sent untrimmed. Trimming above is used only for
                    // validation.
                    eLLIPSAKITwoElLiPSNYA.setWo_desc(edt_wo_desc.getText().toString());
                    {
                        // Position 1 maps to "B2". Because validation rejected position 0, the
                        // only other possible position is 2, which maps to "C6".
                        String help = spn_job_desc_code.getSelectedItemPosition() == 1 ? "B2" : "C6";
                        eLLIPSAKITwoElLiPSNYA.setJob_desc_code(help);
                    }
                    eLLIPSAKITwoElLiPSNYA.setFailure_part(edt_causing_failure.getText().toString());

                    // Spinner position 0 is the placeholder, so entries are shifted by one
                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex1(ellipses1.get(spn_failure_code.getSelectedItemPosition() - 1).getPid());

                    // Each line follows the same mapping. For example, diagnosis position 3 sends
                    // ellipses2.get(2).getPid(), the third reference row for codex 2.
                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex2(ellipses2.get(spn_diagnosis.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex3(ellipses3.get(spn_reason.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex4(ellipses4.get(spn_findings.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex5(ellipses5.get(spn_area_of_work.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex6(ellipses6.get(spn_action.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex7(ellipses7.get(spn_special_instruction.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex8(ellipses8.get(spn_component.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex9(ellipses9.get(spn_subcomp.getSelectedItemPosition() - 1).getPid());

                    eLLIPSAKITwoElLiPSNYA.setWo_job_codex10(ellipses10.get(spn_symptom.getSelectedItemPosition() - 1).getPid());

                    // Logs the full payload as JSON under the tag "TaskDetail" before sending.
                    Log.d("TaskDetail",new Gson().toJson(eLLIPSAKITwoElLiPSNYA));

                    // The request carries the stored token, the payload, the stored nrp and the
                    // district from preferences. It is queued with enqueue, and its outcome is
                    // handled by a WoEllipseSubmitCallback bound to this activity.
                    service.SyncWoEllipse(token,eLLIPSAKITwoElLiPSNYA,pref.getString("nrp"),distrik).enqueue(new WoEllipseSubmitCallback(TaskDetailWoEllipseActivity.this));
                }
            }
        });
    }

    /**
     * Finds the reference row for one codex and stored pid. The codex is written into the SQL as a
     * quoted literal, while the pid is trimmed and bound as a parameter. For example, codax 4 with
     * pid " X " runs CODEX = '4' and PID = "X". The pid must be non-null and must match at least
     * one row, because the first result is returned without a check.
     */
    public tbl_r_ref_ellipse findRefEllipse(int codax, String pid) {
        String query = "select*from TBLRREFELLIPSE WHERE CODEX = '" + codax + "' and PID = ?";
        return SugarRecord.findWithQuery(tbl_r_ref_ellipse.class,query,pid.trim()).get(0);
    }

}
