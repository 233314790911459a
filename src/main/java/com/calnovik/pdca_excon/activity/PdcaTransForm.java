/*
 * Drives a form that records one inspection for a PDCA transaction, working on the tbl_pdca_trans
 * object passed in the "data" extra. setData reads lookup tables and parameter rows from the local
 * Sugar ORM database. It builds the checked problem groups and the three P17 sections (front,
 * road, disposal), and in modes 2 and 3 fills them from the stored record. While values and
 * checkboxes change, the adapters' listeners and refreshResults rewrite the section, P17 and
 * overall results as two-decimal text, and calculateRatio and calculateAverage read those numbers
 * back from that text. On Next, the click listener checks for empty checked fields, writes the
 * whole form into the same trans object and starts PdcaTransResult. onActivityResult closes this
 * form when that screen returns RESULT_OK. onCreate must find every view, fill the helper lists
 * and create calendar before it calls setData.
 */
package com.calnovik.pdca_excon.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_ach_detail;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_data_emp;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;
import com.calnovik.pdca_excon.model.ClsPdcaTransProblem;

import app.pririro.problem.ProblemCheckAdapter;
import app.pririro.problem.ProblemGroupAdapter;
import app.auth.account.BottomListDialog;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PdcaTransForm extends AppCompatActivity {
    public String headerTitle;
    /**
     * Read from the "action" extra, with 0 when the extra is absent. Mode 1 gets a fresh pid_pdca
     * and a created stamp on Next. Modes 2 and 3 load the passed trans into every field. Mode 0
     * loads like a new form, but on Next it gets neither the UUID nor the created stamp and skips
     * the empty-field check.
     */
    public int mode;
    /**
     * Tag for the PdcaTransResult launch. onActivityResult closes this form only when a result
     * comes back with this code and RESULT_OK; any other result leaves the form open with its
     * current entries.
     */
    public int requestCode = 101;
    /**
     * Lower bound for the inspection-date picker only. setData sets it to the stored inspection
     * date, or to now, minus two days. The date dialogs build their own local Calendar for the
     * initial selection, so this field never holds the date the user picks.
     */
    public Calendar calendar;

    public SecurePreferences prefs;
    /**
     * onCreate replaces both with the "data_object" and "data" extras, or keeps fresh instances
     * when an extra is missing. On Next, trans is changed in place: it takes the identity and
     * period fields from detail plus everything on screen, and both objects are then sent on to
     * the result screen.
     */
    public tbl_pdca_ach_detail detail = new tbl_pdca_ach_detail();
    public tbl_pdca_trans trans = new tbl_pdca_trans();

    public LinearLayout dateLayout, fleetLayout;
    public Button nextButton;
    public TextView dateText, fleetText, instrukturText;
    public RecyclerView problemList;
    public ProblemGroupAdapter groupAdapter;
    public List<ClsPdcaTransProblem.Group> groups = new ArrayList<>();

    /**
     * The three section boxes are enabled only while p17CheckBox is checked. Unchecking
     * p17CheckBox also unchecks them, so a section can only count while P17 itself counts.
     */
    public CheckBox p17CheckBox, frontCheckBox, roadCheckBox, disposalCheckBox;
    public RecyclerView frontProblemList, roadProblemList, disposalProblemList;
    public ProblemCheckAdapter frontAdapter, roadAdapter, disposalAdapter;
    public List<ClsPdcaTransProblem> frontProblems = new ArrayList<>(),
            roadProblems = new ArrayList<>(), disposalProblems = new ArrayList<>();

    /**
     * The three section result fields show the per-section totals that the check adapters report.
     * calculateRatio and the Next handler parse these texts back into numbers, so the text is the
     * only store of those totals. p17ResultEdit and pdcaResultEdit show the P17 mean and the
     * overall result, and Next saves those texts too.
     */
    public EditText frontResultEdit, frontRemarksEdit, roadDateEdit, roadNrpEdit, roadNameEdit,
            roadSegmentEdit, roadResultEdit, roadRemarksEdit,
            disposalDateEdit, disposalNrpEdit, disposalNameEdit, disposalNameDetailEdit,
            disposalResultEdit, disposalRemarksEdit,
            p17ResultEdit, pdcaResultEdit;
    public RelativeLayout roadDatePicker, roadNrpPicker, roadSegmentPicker,
            disposalDatePicker, disposalNrpPicker, disposalNamePicker;
    /**
     * The clear lists hold the fields emptied when a section is unchecked: remarks for front, and
     * date, NRP, name, segment or disposal name and remarks for road and disposal. The toggle
     * lists hold only each remarks field, which setupProblemList enables or disables. Result
     * fields are in neither list, so an unchecked section keeps its last result text;
     * calculateRatio ignores it.
     */
    public List<EditText> frontClearList = new ArrayList<>(), roadClearList = new ArrayList<>(),
            disposalClearList = new ArrayList<>(), frontToggleList = new ArrayList<>(),
            roadToggleList = new ArrayList<>(), disposalToggleList = new ArrayList<>();
    /**
     * Picker rows that setupProblemList shows only while their section is checked. The front
     * section has no pickers and passes null instead of a list.
     */
    public List<RelativeLayout> roadPickers = new ArrayList<>(), disposalPickers = new ArrayList<>();
    public ExpandableLayout p17Expand, frontExpand, roadExpand, disposalExpand;

    /**
     * Bottom-sheet choices rebuilt from the local tables each time setData runs. The multi-select
     * segment and disposal lists are later replaced by the list the dialog hands back, so
     * reopening a dialog shows the earlier selection.
     */
    public List<ClsBottomList> equipOptions = new ArrayList<>(), segmentOptions = new ArrayList<>(),
            disposalOptions = new ArrayList<>(), roadOptions = new ArrayList<>(),
            disposalGlOptions = new ArrayList<>();
    /**
     * Set by setData from the stored record or from the first rows of the equipment and employee
     * tables. equipNo also follows the fleet dialog choice. All three are written into trans on
     * Next.
     */
    public String equipNo, instrukturNrp, instrukturName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_trans_form);
        prefs = new SecurePreferences(this);

        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set. On API 23 and above the call below
        // therefore leaves only the light-status-bar flag, which asks for dark status icons on the
        // white bar set further down.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour set below takes effect only while the window draws the system bar
        // backgrounds and the translucent status flag is cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().setStatusBarColor(getResources().getColor(com.calnovik.onepama.R.color.white));

        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // getSerializableExtra returns null when the extra is missing, and the cast of null
        // succeeds. The next line swaps null for an empty record, so later getters never run on a
        // null reference.
        detail = (tbl_pdca_ach_detail) getIntent().getSerializableExtra("data_object");
        detail = detail == null ? new tbl_pdca_ach_detail() : detail;

        trans = (tbl_pdca_trans) getIntent().getSerializableExtra("data");
        trans = trans == null ? new tbl_pdca_trans() : trans;

        // The default of 0 matters: the mode checks below treat 0 as neither new (1) nor stored (2
        // or 3).
        mode = getIntent().getIntExtra("action", 0);

        dateLayout = findViewById(R.id.lnr_tgl);
        fleetLayout = findViewById(R.id.lnr_fleet);
        LinearLayout btnLayout = findViewById(R.id.lnr_btn);
        nextButton = findViewById(R.id.btn_next);

        dateText = findViewById(R.id.tv_tgl);
        fleetText = findViewById(R.id.tv_fleet);
        instrukturText = findViewById(R.id.tv_instruktur);
        problemList = findViewById(R.id.rv_pdca_problem);
        p17CheckBox = findViewById(R.id.cb_ph_p17);
        frontCheckBox = findViewById(R.id.cb_psh_p17_front);
        roadCheckBox = findViewById(R.id.cb_psh_p17_road);
        disposalCheckBox = findViewById(R.id.cb_psh_p17_disposal);

        frontProblemList = findViewById(R.id.rv_psh_p17_front);
        roadProblemList = findViewById(R.id.rv_psh_p17_road);
        disposalProblemList = findViewById(R.id.rv_psh_p17_disposal);

        frontResultEdit = findViewById(R.id.edt_result_psh_p17_front);
        frontRemarksEdit = findViewById(R.id.edt_remarks_psh_p17_front);
        roadDateEdit = findViewById(R.id.edt_tgl_psh_p17_road);
        roadNrpEdit = findViewById(R.id.edt_nrp_psh_p17_road);
        roadNameEdit = findViewById(R.id.edt_nama_psh_p17_road);
        roadSegmentEdit = findViewById(R.id.edt_nama_segmen_psh_p17_road);
        roadResultEdit = findViewById(R.id.edt_result_psh_p17_road);
        roadRemarksEdit = findViewById(R.id.edt_remarks_psh_p17_road);
        disposalDateEdit = findViewById(R.id.edt_tgl_psh_p17_disposal);
        disposalNrpEdit = findViewById(R.id.edt_nrp_psh_p17_disposal);
        disposalNameEdit = findViewById(R.id.edt_nama_psh_p17_disposal);
        disposalNameDetailEdit = findViewById(R.id.edt_nama_disposal_psh_p17_disposal);
        disposalResultEdit = findViewById(R.id.edt_result_psh_p17_disposal);
        disposalRemarksEdit = findViewById(R.id.edt_remarks_psh_p17_disposal);
        p17ResultEdit = findViewById(R.id.edt_result_ph_17);
        pdcaResultEdit = findViewById(R.id.edt_result_ph_pdca);

        roadDatePicker = findViewById(R.id.rlt_pick_tgl_psh_p17_road);
        roadNrpPicker = findViewById(R.id.rlt_pick_nrp_psh_p17_road);
        roadSegmentPicker = findViewById(R.id.rlt_pick_nama_segmen_psh_p17_road);
        disposalDatePicker = findViewById(R.id.rlt_pick_tgl_psh_p17_disposal);
        disposalNrpPicker = findViewById(R.id.rlt_pick_nrp_psh_p17_disposal);
        disposalNamePicker = findViewById(R.id.rlt_pick_nama_disposal_psh_p17_disposal);
        p17Expand = findViewById(R.id.exp_p17);
        frontExpand = findViewById(R.id.exp_p17_front);
        roadExpand = findViewById(R.id.exp_p17_road);
        disposalExpand = findViewById(R.id.exp_p17_disposal);

        // Each list has nested scrolling turned off so it does not scroll on its own inside the
        // form. Each list also gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager that is already attached to another list.
        problemList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager problemManager = new LinearLayoutManager(problemList.getContext(), RecyclerView.VERTICAL, false);
        problemList.setLayoutManager(problemManager);
        frontProblemList.setNestedScrollingEnabled(false);
        problemManager = new LinearLayoutManager(frontProblemList.getContext(), RecyclerView.VERTICAL, false);
        frontProblemList.setLayoutManager(problemManager);
        roadProblemList.setNestedScrollingEnabled(false);
        problemManager = new LinearLayoutManager(roadProblemList.getContext(), RecyclerView.VERTICAL, false);
        roadProblemList.setLayoutManager(problemManager);
        disposalProblemList.setNestedScrollingEnabled(false);
        problemManager = new LinearLayoutManager(disposalProblemList.getContext(), RecyclerView.VERTICAL, false);
        disposalProblemList.setLayoutManager(problemManager);

        // These fields are emptied when their section is unchecked. Road and disposal list their
        // four header fields as well as remarks, matching the fields that the Next check requires
        // for a checked section.
        frontClearList.add(frontRemarksEdit);
        roadClearList.add(roadDateEdit);
        roadClearList.add(roadNrpEdit);
        roadClearList.add(roadNameEdit);
        roadClearList.add(roadSegmentEdit);
        roadClearList.add(roadRemarksEdit);
        disposalClearList.add(disposalDateEdit);
        disposalClearList.add(disposalNrpEdit);
        disposalClearList.add(disposalNameEdit);
        disposalClearList.add(disposalNameDetailEdit);
        disposalClearList.add(disposalRemarksEdit);

        frontToggleList.add(frontRemarksEdit);
        roadToggleList.add(roadRemarksEdit);
        disposalToggleList.add(disposalRemarksEdit);

        // Visibility of these rows follows the section checkbox, so a picker cannot be opened for
        // an unchecked road or disposal section.
        roadPickers.add(roadDatePicker);
        roadPickers.add(roadNrpPicker);
        roadPickers.add(roadSegmentPicker);
        disposalPickers.add(disposalDatePicker);
        disposalPickers.add(disposalNrpPicker);
        disposalPickers.add(disposalNamePicker);

        // One listener serves every clickable view and tells them apart by object identity. Any
        // new clickable view must be registered here and given a branch in clickListener.
        nextButton.setOnClickListener(clickListener);
        dateLayout.setOnClickListener(clickListener);
        fleetLayout.setOnClickListener(clickListener);
        p17CheckBox.setOnClickListener(clickListener);
        frontCheckBox.setOnClickListener(clickListener);
        roadCheckBox.setOnClickListener(clickListener);
        disposalCheckBox.setOnClickListener(clickListener);
        roadDatePicker.setOnClickListener(clickListener);
        roadNrpPicker.setOnClickListener(clickListener);
        roadSegmentPicker.setOnClickListener(clickListener);
        disposalDatePicker.setOnClickListener(clickListener);
        disposalNrpPicker.setOnClickListener(clickListener);
        disposalNamePicker.setOnClickListener(clickListener);

        // calendar must exist before setData runs, because setData calls calendar.setTime. setData
        // also needs every view and helper list found above.
        calendar = Calendar.getInstance();

        setData();
    }

    // Average result of the checked P17 sections (front, road, disposal)
    public final double calculateRatio() {
        // Each section counts only while its checkbox is checked. An unchecked section contributes
        // neither a count nor a result, whatever its result field still shows.
        int p17front = frontCheckBox.isChecked() ? 1 : 0;
        int p17road = roadCheckBox.isChecked() ? 1 : 0;
        int p17disposal = disposalCheckBox.isChecked() ? 1 : 0;
        // Each checked section's text goes through ApiContainer.valueOrNotAvailable with "0" as
        // the second argument and is then given to Double.parseDouble, which throws on text that
        // is not a number. The adapters write results with an English locale, so the decimal
        // separator is always a dot.
        double p17FrontResult = p17front == 1 ? Double.parseDouble(ApiContainer.valueOrNotAvailable(frontResultEdit.getText().toString(), "0")) : 0,
                p17RoadResult = p17road == 1 ? Double.parseDouble(ApiContainer.valueOrNotAvailable(roadResultEdit.getText().toString(), "0")) : 0,
                p17DisposalResult = p17disposal == 1 ? Double.parseDouble(ApiContainer.valueOrNotAvailable(disposalResultEdit.getText().toString(), "0")) : 0,
                lengthOfList = p17front + p17road + p17disposal;

        // Unchecked results are forced to 0, so the sum can only be above zero when at least one
        // section is counted, and the division runs only with a divisor of at least 1. Example:
        // front 80 and road 60 checked, disposal unchecked: (80 + 60 + 0) / 2 = 70. With nothing
        // checked the result is 0.
        double ratio = lengthOfList > 0.0 || (p17FrontResult + p17RoadResult + p17DisposalResult) > 0.0 ?
                (p17FrontResult + p17RoadResult + p17DisposalResult) / lengthOfList : 0;

        return ratio;
    }

    // Average result over the checked problem groups, P17 included when it is checked
    public static double calculateAverage(PdcaTransForm transForm) {
        // Static and takes the form as a parameter, so group listeners created in other anonymous
        // classes can call it with PdcaTransForm.this. It reads groupAdapter, which setData sets
        // on both of its branches.
        double activeCount = 0, totalPercent = 0;
        // groupAdapter is assigned in setData; with no non-P17 parameter rows it holds an empty group list.
        for (ClsPdcaTransProblem.Group group : transForm.groupAdapter.groups) {
            // getIs_check is added as a number, so a checked group (1) adds one to the count.
            // Every group's result is added to the total, whether or not that group is checked.
            activeCount = activeCount + group.getIs_check();
            totalPercent = totalPercent + group.getResult();
        }
        // P17 counts as one more entry when it is checked, weighted the same as any single group,
        // with its section mean from calculateRatio as the value.
        if (transForm.p17CheckBox.isChecked()) {
            activeCount = activeCount + 1;
            totalPercent = totalPercent + transForm.calculateRatio();
        }

        // Example: p5 checked at 90, p8 checked at 70 and P17 checked with a mean of 70 gives (90
        // + 70 + 70) / 3 = 76.67 after the two-decimal formatting. With nothing checked and every
        // result at 0, the method returns 0.
        double result = activeCount > 0.0 || totalPercent > 0.0 ? totalPercent / activeCount : 0;

        return result;
    }

    public final void setupProblemList(ProblemCheckAdapter listAdapter, RecyclerView recyclerView, List<ClsPdcaTransProblem> problems, boolean enabled, EditText resultEdit, List<EditText> enabledList, List<EditText> clearList, List<RelativeLayout> pickerList) {
        // The new adapter is assigned only to the parameter. The frontAdapter, roadAdapter and
        // disposalAdapter fields keep whatever instance they held before, while the RecyclerView
        // shows this new one.
        listAdapter = new ProblemCheckAdapter(this, problems, enabled);
        recyclerView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // Each call attaches a new listener to the new adapter. This listener keeps all three
        // displayed results current whenever a value in this section changes.
        listAdapter.listener = new ProblemCheckAdapter.ProblemListener() {
            @Override
            public void onPercentageChanged(double total) {
                // The section total must be written first, because calculateRatio reads it back
                // from resultEdit. The overall average is computed last because it reads the P17
                // mean through calculateRatio. The English locale keeps a dot separator that
                // Double.parseDouble can read.
                resultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", total)));
                p17ResultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", calculateRatio())));
                pdcaResultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", calculateAverage(PdcaTransForm.this))));
            }
        };

        // Only the remarks field is switched on or off here. The section's date, NRP and name
        // fields are set through the pickers below, which are hidden when the section is off.
        if (enabled) {
            for (EditText editText : enabledList) {
                ApiContainer.setEditTextState(editText, true);
            }
        } else {
            for (EditText editText : enabledList) {
                ApiContainer.setEditTextState(editText, false);
            }

            // Emptying these fields on uncheck means no stale header data from a turned-off
            // section reaches trans on Next, unless text is set again afterwards, as setData does
            // in modes 2 and 3.
            for (EditText editText : clearList) {
                editText.getText().clear();
                editText.clearFocus();
            }
        }

        // A null or empty picker list, as for the front section, skips this step.
        if (pickerList != null && pickerList.size() > 0) {
            for (RelativeLayout picker : pickerList) {
                picker.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PdcaTransResult is launched with this code from the Next branch. Closing on RESULT_OK
        // means returning to the form is only possible when that screen ends some other way.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Next first counts missing items into emptyForm. emptyForm is only ever compared with
            // zero, so the exact count does not matter, only whether anything is missing.
            if (nextButton.equals(v)) {
                int emptyForm = 0;
                // Only checked groups are scanned. The first checked group that has any empty
                // value adds its empty count, and the break then leaves the loop over groups, so
                // later groups are not inspected.
                for (ClsPdcaTransProblem.Group group : groupAdapter.groups) {
                    if (group.getIs_check() == 1) {
                        int emptySize = 0;
                        for (ClsPdcaTransProblem problem : group.getPdca_trans_problem()) {
                            if (TextUtils.isEmpty(problem.getValue())) {
                                emptySize++;
                            }
                        }

                        if (emptySize > 0) {
                            emptyForm = emptyForm + emptySize;
                            break;
                        }
                    }
                }

                // With P17 checked, at least one of front, road or disposal must be checked;
                // otherwise the else branch counts one missing item. Each checked section adds at
                // most one for empty problem values, because its loop stops at the first empty
                // one. Road and disposal add one more when any of their four header fields is
                // empty.
                if (p17CheckBox.isChecked()) {
                    if (frontCheckBox.isChecked() || roadCheckBox.isChecked() || disposalCheckBox.isChecked()) {
                        if (frontCheckBox.isChecked()) {
                            int emptySize = 0;
                            for (ClsPdcaTransProblem problem : frontProblems) {
                                if (TextUtils.isEmpty(problem.getValue())) {
                                    emptySize++;
                                    break;
                                }
                            }

                            if (emptySize > 0) {
                                emptyForm = emptyForm + emptySize;
                            }
                        }

                        if (roadCheckBox.isChecked()) {
                            int emptySize = 0;
                            for (ClsPdcaTransProblem problem : roadProblems) {
                                if (TextUtils.isEmpty(problem.getValue())) {
                                    emptySize++;
                                    break;
                                }
                            }

                            if (emptySize > 0) {
                                emptyForm = emptyForm + emptySize;
                            }

                            emptySize = 0;
                            if (TextUtils.isEmpty(roadDateEdit.getText().toString()) ||
                                    TextUtils.isEmpty(roadNrpEdit.getText().toString()) ||
                                    TextUtils.isEmpty(roadNameEdit.getText().toString()) ||
                                    TextUtils.isEmpty(roadSegmentEdit.getText().toString())) {
                                emptySize++;
                            }

                            if (emptySize > 0) {
                                emptyForm = emptyForm + emptySize;
                            }
                        }

                        if (disposalCheckBox.isChecked()) {
                            int emptySize = 0;
                            for (ClsPdcaTransProblem problem : disposalProblems) {
                                if (TextUtils.isEmpty(problem.getValue())) {
                                    emptySize++;
                                    break;
                                }
                            }

                            if (emptySize > 0) {
                                emptyForm = emptyForm + emptySize;
                            }

                            emptySize = 0;
                            if (TextUtils.isEmpty(disposalDateEdit.getText().toString()) ||
                                    TextUtils.isEmpty(disposalNrpEdit.getText().toString()) ||
                                    TextUtils.isEmpty(disposalNameEdit.getText().toString()) ||
                                    TextUtils.isEmpty(disposalNameDetailEdit.getText().toString())) {
                                emptySize++;
                            }

                            if (emptySize > 0) {
                                emptyForm = emptyForm + emptySize;
                            }
                        }
                    } else {
                        emptyForm++;
                    }
                }

                // Empty checked fields only block modes 1 and 2
                if (emptyForm == 0 || (mode != 1 && mode != 2)) {
                    // Each Next press in mode 1 draws a new UUID. Coming back from the result
                    // screen without RESULT_OK and pressing Next again therefore gives the same
                    // trans object a different pid_pdca.
                    if (mode == 1) {
                        trans.setPid_pdca(UUID.randomUUID().toString());
                    }

                    // The identity, period and recommendation fields always come from detail and
                    // overwrite what trans held. In edit mode the record is therefore re-tied to
                    // the detail passed in "data_object".
                    trans.setPid_oji(detail.getPid_oji());
                    trans.setNrp(detail.getNrp());
                    trans.setName(detail.getName());
                    trans.setDstrct_code_gl(detail.getDstrct_code_gl());
                    trans.setDept_code_gl(detail.getDept_code_gl());
                    trans.setPeriod(detail.getPeriod());
                    trans.setRecommendation_date(detail.getRecommendation_date());
                    trans.setRecommendation_week(detail.getRecommendation_week());
                    trans.setInstruktur_nrp(instrukturNrp);
                    trans.setInstruktur_name(instrukturName);
                    // dateText shows the "dd MMM yyyy" form written by setData or the date picker,
                    // and it is stored here as yyyyMMdd. Any change to the display pattern must
                    // change this first pattern too.
                    trans.setInspection_date(DateFormatter.convertDate("dd MMM yyyy", "yyyyMMdd", dateText.getText().toString()));
                    trans.setEquipno(equipNo);

                    // Groups are matched by their lower-cased problem code. Codes other than p5,
                    // p8, p9 and p16 are skipped. Within a group only the listed pids are copied:
                    // six for p5 and eight each for p8, p9 and p16. Checked state, remarks and
                    // result are written for every matched group, checked or not.
                    for (ClsPdcaTransProblem.Group activeGroup : groupAdapter.groups) {
                        switch (activeGroup.getProblem_code().toLowerCase()) {
                            case "p5":
                                trans.setIs_p5(activeGroup.getIs_check());
                                trans.setP5_remarks(activeGroup.getRemarks());
                                trans.setP5_result(activeGroup.getResult());

                                for (ClsPdcaTransProblem problem : activeGroup.getPdca_trans_problem()) {
                                    switch (problem.getPid().toLowerCase()) {
                                        case "p5_01":
                                            trans.setP5_01_value(problem.getValue());
                                            break;
                                        case "p5_02":
                                            trans.setP5_02_value(problem.getValue());
                                            break;
                                        case "p5_03":
                                            trans.setP5_03_value(problem.getValue());
                                            break;
                                        case "p5_04":
                                            trans.setP5_04_value(problem.getValue());
                                            break;
                                        case "p5_05":
                                            trans.setP5_05_value(problem.getValue());
                                            break;
                                        case "p5_06":
                                            trans.setP5_06_value(problem.getValue());
                                            break;
                                    }
                                }
                                break;
                            case "p8":
                                trans.setIs_p8(activeGroup.getIs_check());
                                trans.setP8_remarks(activeGroup.getRemarks());
                                trans.setP8_result(activeGroup.getResult());

                                for (ClsPdcaTransProblem problem : activeGroup.getPdca_trans_problem()) {
                                    switch (problem.getPid().toLowerCase()) {
                                        case "p8_01":
                                            trans.setP8_01_value(problem.getValue());
                                            break;
                                        case "p8_02":
                                            trans.setP8_02_value(problem.getValue());
                                            break;
                                        case "p8_03":
                                            trans.setP8_03_value(problem.getValue());
                                            break;
                                        case "p8_04":
                                            trans.setP8_04_value(problem.getValue());
                                            break;
                                        case "p8_05":
                                            trans.setP8_05_value(problem.getValue());
                                            break;
                                        case "p8_06":
                                            trans.setP8_06_value(problem.getValue());
                                            break;
                                        case "p8_07":
                                            trans.setP8_07_value(problem.getValue());
                                            break;
                                        case "p8_08":
                                            trans.setP8_08_value(problem.getValue());
                                            break;
                                    }
                                }
                                break;
                            case "p9":
                                trans.setIs_p9(activeGroup.getIs_check());
                                trans.setP9_remarks(activeGroup.getRemarks());
                                trans.setP9_result(activeGroup.getResult());

                                for (ClsPdcaTransProblem problem : activeGroup.getPdca_trans_problem()) {
                                    switch (problem.getPid().toLowerCase()) {
                                        case "p9_01":
                                            trans.setP9_01_value(problem.getValue());
                                            break;
                                        case "p9_02":
                                            trans.setP9_02_value(problem.getValue());
                                            break;
                                        case "p9_03":
                                            trans.setP9_03_value(problem.getValue());
                                            break;
                                        case "p9_04":
                                            trans.setP9_04_value(problem.getValue());
                                            break;
                                        case "p9_05":
                                            trans.setP9_05_value(problem.getValue());
                                            break;
                                        case "p9_06":
                                            trans.setP9_06_value(problem.getValue());
                                            break;
                                        case "p9_07":
                                            trans.setP9_07_value(problem.getValue());
                                            break;
                                        case "p9_08":
                                            trans.setP9_08_value(problem.getValue());
                                            break;
                                    }
                                }
                                break;
                            case "p16":
                                trans.setIs_p16(activeGroup.getIs_check());
                                trans.setP16_remarks(activeGroup.getRemarks());
                                trans.setP16_result(activeGroup.getResult());

                                for (ClsPdcaTransProblem problem : activeGroup.getPdca_trans_problem()) {
                                    switch (problem.getPid().toLowerCase()) {
                                        case "p16_01":
                                            trans.setP16_01_value(problem.getValue());
                                            break;
                                        case "p16_02":
                                            trans.setP16_02_value(problem.getValue());
                                            break;
                                        case "p16_03":
                                            trans.setP16_03_value(problem.getValue());
                                            break;
                                        case "p16_04":
                                            trans.setP16_04_value(problem.getValue());
                                            break;
                                        case "p16_05":
                                            trans.setP16_05_value(problem.getValue());
                                            break;
                                        case "p16_06":
                                            trans.setP16_06_value(problem.getValue());
                                            break;
                                        case "p16_07":
                                            trans.setP16_07_value(problem.getValue());
                                            break;
                                        case "p16_08":
                                            trans.setP16_08_value(problem.getValue());
                                            break;
                                    }
                                }
                                break;
                        }
                    }

                    // Section flags come straight from the checkboxes. Remarks, results and header
                    // fields are saved for every section, so whatever text an unchecked section
                    // still shows is stored as well.
                    trans.setIs_p17(p17CheckBox.isChecked() ? 1 : 0);
                    trans.setIs_p17_front(frontCheckBox.isChecked() ? 1 : 0);
                    trans.setIs_p17_road(roadCheckBox.isChecked() ? 1 : 0);
                    trans.setIs_p17_disposal(disposalCheckBox.isChecked() ? 1 : 0);
                    trans.setP17_front_remarks(frontRemarksEdit.getText().toString());
                    trans.setP17_front_result(Double.parseDouble(ApiContainer.valueOrNotAvailable(frontResultEdit.getText().toString(), "0")));
                    trans.setP17_road_remarks(roadRemarksEdit.getText().toString());
                    trans.setP17_road_result(Double.parseDouble(ApiContainer.valueOrNotAvailable(roadResultEdit.getText().toString(), "0")));
                    // The road and disposal dates are shown as "dd-MM-yyyy", the pattern their
                    // pickers write and setData restores, and are stored as yyyyMMdd.
                    trans.setP17_road_tanggal(DateFormatter.convertDate("dd-MM-yyyy", "yyyyMMdd", roadDateEdit.getText().toString()));
                    trans.setP17_road_nrp(roadNrpEdit.getText().toString());
                    trans.setP17_road_name(roadNameEdit.getText().toString());
                    trans.setP17_road_segment(roadSegmentEdit.getText().toString());
                    trans.setP17_disposal_remarks(disposalRemarksEdit.getText().toString());
                    trans.setP17_disposal_result(Double.parseDouble(ApiContainer.valueOrNotAvailable(disposalResultEdit.getText().toString(), "0")));
                    trans.setP17_disposal_tanggal(DateFormatter.convertDate("dd-MM-yyyy", "yyyyMMdd", disposalDateEdit.getText().toString()));
                    trans.setP17_disposal_nrp(disposalNrpEdit.getText().toString());
                    trans.setP17_disposal_name(disposalNameEdit.getText().toString());
                    trans.setP17_disposal_disp(disposalNameDetailEdit.getText().toString());

                    // The three section lists are merged in front, road, disposal order and
                    // matched by pid. A pid present in two lists would keep the value from the
                    // later list. Values are copied whether or not their section is checked.
                    List<ClsPdcaTransProblem> p17Problems = new ArrayList<>();
                    p17Problems.addAll(frontProblems);
                    p17Problems.addAll(roadProblems);
                    p17Problems.addAll(disposalProblems);
                    for (ClsPdcaTransProblem problem : p17Problems) {
                        switch (problem.getPid().toLowerCase()) {
                            case "p17_01":
                                trans.setP17_01_value(problem.getValue());
                                break;
                            case "p17_02":
                                trans.setP17_02_value(problem.getValue());
                                break;
                            case "p17_03":
                                trans.setP17_03_value(problem.getValue());
                                break;
                            case "p17_04":
                                trans.setP17_04_value(problem.getValue());
                                break;
                            case "p17_05":
                                trans.setP17_05_value(problem.getValue());
                                break;
                            case "p17_06":
                                trans.setP17_06_value(problem.getValue());
                                break;
                            case "p17_07":
                                trans.setP17_07_value(problem.getValue());
                                break;
                            case "p17_08":
                                trans.setP17_08_value(problem.getValue());
                                break;
                            case "p17_09":
                                trans.setP17_09_value(problem.getValue());
                                break;
                            case "p17_10":
                                trans.setP17_10_value(problem.getValue());
                                break;
                            case "p17_11":
                                trans.setP17_11_value(problem.getValue());
                                break;
                            case "p17_12":
                                trans.setP17_12_value(problem.getValue());
                                break;
                            case "p17_13":
                                trans.setP17_13_value(problem.getValue());
                                break;
                            case "p17_14":
                                trans.setP17_14_value(problem.getValue());
                                break;
                            case "p17_15":
                                trans.setP17_15_value(problem.getValue());
                                break;
                            case "p17_16":
                                trans.setP17_16_value(problem.getValue());
                                break;
                            case "p17_17":
                                trans.setP17_17_value(problem.getValue());
                                break;
                            case "p17_18":
                                trans.setP17_18_value(problem.getValue());
                                break;
                            case "p17_19":
                                trans.setP17_19_value(problem.getValue());
                                break;
                            case "p17_20":
                                trans.setP17_20_value(problem.getValue());
                                break;
                        }
                    }
                    // The stored P17 and overall results are parsed from the text on screen rather
                    // than recomputed. They carry whatever precision that text has: two decimals
                    // after any recalculation, or the raw stored number that setData showed in
                    // edit mode.
                    trans.setP17_result(Double.parseDouble(ApiContainer.valueOrNotAvailable(p17ResultEdit.getText().toString(), "0")));
                    trans.setPdca_result(Double.parseDouble(ApiContainer.valueOrNotAvailable(pdcaResultEdit.getText().toString(), "0")));

                    // Creation fields are set only for mode 1. The modified stamp is refreshed on
                    // every pass. Both take the user from the "nrp" entry in SecurePreferences.
                    if (mode == 1) {
                        trans.setCreated_date(DateFormatter.now());
                        trans.setCreated_by(prefs.getString("nrp"));
                    }
                    trans.setModified_date(DateFormatter.now());
                    trans.setModified_by(prefs.getString("nrp"));
                    // Status is set to 2 on every pass, in every mode, before the hand-off.
                    trans.setStatus(2);

                    // The result screen gets the updated trans, the original detail, the live
                    // group list and the same mode. The title comes from detail rather than from
                    // this screen's header.
                    Intent intent = new Intent(PdcaTransForm.this, PdcaTransResult.class);
                    intent.putExtra("header", detail.getGl_nrp_name());
                    intent.putExtra("data_object", detail);
                    intent.putExtra("data", trans);
                    // The group list is sent as a Serializable extra, so the list the adapter
                    // holds and every group and problem in it must serialize.
                    intent.putExtra("list_problem", (Serializable) groupAdapter.groups);
                    intent.putExtra("action", mode);
                    startActivityForResult(intent, requestCode);

                } else {
                    new SnackbarHelper(PdcaTransForm.this, "Please fill in all the fields that are checked", "merah");
                }
            } else {
                if (dateLayout.equals(v)) {
                    // This local Calendar, seeded with today, shadows the field of the same name.
                    // It sets the dialog's starting date and receives the picked date. The field
                    // serves only as the lower limit below.
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            PdcaTransForm.this,
                            com.calnovik.onepama.R.style.DatePickerTheme2,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    dateText.setText(DateFormatter.format(calendar.getTime(), "dd MMM yyyy"));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    // The earliest selectable date is the calendar field: two days before the
                    // stored inspection date in modes 2 and 3, or two days before now otherwise.
                    // No upper limit is set.
                    datePickerDialog.getDatePicker().setMinDate(PdcaTransForm.this.calendar.getTimeInMillis());
                    datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    datePickerDialog.show();
                } else if (roadDatePicker.equals(v)) {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            PdcaTransForm.this,
                            com.calnovik.onepama.R.style.DatePickerTheme2,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // The road and disposal pickers set no minimum date. They
                                    // write "dd-MM-yyyy", which the Next handler converts back to
                                    // yyyyMMdd.
                                    roadDateEdit.setText(DateFormatter.format(calendar.getTime(), "dd-MM-yyyy"));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    datePickerDialog.show();
                } else if (disposalDatePicker.equals(v)) {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            PdcaTransForm.this,
                            com.calnovik.onepama.R.style.DatePickerTheme2,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    disposalDateEdit.setText(DateFormatter.format(calendar.getTime(), "dd-MM-yyyy"));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    datePickerDialog.show();
                } else if (fleetLayout.equals(v)) {
                    // In setData, equipment options carry the equipment number as both header and
                    // value, so taking the header here yields the number.
                    BottomListDialog listDialog = new BottomListDialog(PdcaTransForm.this);
                    listDialog.title = "No. Excavator";
                    listDialog.showSearch = true;
                    listDialog.items = equipOptions;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onList(List<ClsBottomList> bottomList) {

                        }

                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            fleetText.setText(ApiContainer.valueOrNotAvailable(item.getHeader(), ""));
                            // The header goes through nullToEmpty so that equipNo is stored as
                            // text even when an option has no header.
                            equipNo = ApiContainer.nullToEmpty(item.getHeader());
                        }
                    };
                    listDialog.openList();
                } else if (roadNrpPicker.equals(v)) {
                    BottomListDialog listDialog = new BottomListDialog(PdcaTransForm.this);
                    listDialog.title = "GL Road";
                    listDialog.showSearch = true;
                    listDialog.items = roadOptions;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onList(List<ClsBottomList> bottomList) {

                        }

                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            // setData maps GL options with the NRP as value and the person's name
                            // as header, so one choice fills both fields. The sub-header with NRP
                            // and position is only shown in the list.
                            roadNrpEdit.setText(ApiContainer.nullToEmpty(item.getValue()));
                            roadNameEdit.setText(ApiContainer.nullToEmpty(item.getHeader()));
                        }
                    };
                    listDialog.openList();
                } else if (roadSegmentPicker.equals(v)) {
                    BottomListDialog listDialog = new BottomListDialog(PdcaTransForm.this);
                    listDialog.title = "Segmen";
                    listDialog.showSearch = true;
                    // Multi-select dialogs report through onList rather than onItemSelect, which
                    // is left empty here.
                    listDialog.multiSelect = true;
                    listDialog.items = segmentOptions;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onList(List<ClsBottomList> bottomList) {
                            // Storing the returned list means the next open starts from the same
                            // items with their selection flags, because items is read from this
                            // field each time the dialog opens.
                            segmentOptions = bottomList;

                            String text = "";
                            // Selected headers are joined with ", ". Example: with "A" and "C"
                            // selected out of A, B and C, the field reads "A, C". With nothing
                            // selected the field ends up empty.
                            for (ClsBottomList item : bottomList) {
                                if (item.isSelect()) {
                                    if (TextUtils.isEmpty(text)) {
                                        text = item.getHeader();
                                    } else {
                                        text = new StringBuilder().append(text).append(", ")
                                                .append(item.getHeader())
                                                .toString();
                                    }
                                }
                            }
                            roadSegmentEdit.setText(ApiContainer.nullToEmpty(text));
                        }

                        @Override
                        public void onItemSelect(ClsBottomList item) {

                        }
                    };
                    listDialog.openList();
                } else if (disposalNrpPicker.equals(v)) {
                    BottomListDialog listDialog = new BottomListDialog(PdcaTransForm.this);
                    listDialog.title = "GL Disposal";
                    listDialog.showSearch = true;
                    listDialog.items = disposalGlOptions;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onList(List<ClsBottomList> bottomList) {

                        }

                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            disposalNrpEdit.setText(ApiContainer.nullToEmpty(item.getValue()));
                            disposalNameEdit.setText(ApiContainer.nullToEmpty(item.getHeader()));
                        }
                    };
                    listDialog.openList();
                } else if (disposalNamePicker.equals(v)) {
                    BottomListDialog listDialog = new BottomListDialog(PdcaTransForm.this);
                    listDialog.title = "Disposal";
                    listDialog.showSearch = true;
                    listDialog.multiSelect = true;
                    listDialog.items = disposalOptions;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onList(List<ClsBottomList> bottomList) {
                            disposalOptions = bottomList;

                            String text = "";
                            for (ClsBottomList item : bottomList) {
                                if (item.isSelect()) {
                                    if (TextUtils.isEmpty(text)) {
                                        text = item.getHeader();
                                    } else {
                                        text = new StringBuilder().append(text).append(", ")
                                                .append(item.getHeader())
                                                .toString();
                                    }
                                }
                            }
                            disposalNameDetailEdit.setText(ApiContainer.nullToEmpty(text));
                        }

                        @Override
                        public void onItemSelect(ClsBottomList item) {

                        }
                    };
                    listDialog.openList();
                } else if (p17CheckBox.equals(v)) {
                    // The sections can only be toggled while P17 is checked. Unchecking P17 also
                    // unchecks all three, so a hidden section never stays counted.
                    frontCheckBox.setEnabled(p17CheckBox.isChecked());
                    roadCheckBox.setEnabled(p17CheckBox.isChecked());
                    disposalCheckBox.setEnabled(p17CheckBox.isChecked());

                    // Changing checked state from code does not fire the OnClickListener. The
                    // three sections are therefore set up again explicitly below instead of
                    // through their own branches.
                    if (!p17CheckBox.isChecked()) {
                        frontCheckBox.setChecked(false);
                        roadCheckBox.setChecked(false);
                        disposalCheckBox.setChecked(false);
                    }

                    // Re-running setup rebuilds each section's adapter with its current checked
                    // state. For an unchecked section this disables its remarks, clears its header
                    // fields and hides its pickers.
                    setupProblemList(frontAdapter, frontProblemList, frontProblems, frontCheckBox.isChecked(), frontResultEdit, frontToggleList, frontClearList, null);
                    setupProblemList(roadAdapter, roadProblemList, roadProblems, roadCheckBox.isChecked(), roadResultEdit, roadToggleList, roadClearList, roadPickers);
                    setupProblemList(disposalAdapter, disposalProblemList, disposalProblems, disposalCheckBox.isChecked(), disposalResultEdit, disposalToggleList, disposalClearList, disposalPickers);

                    // Unchecking collapses the inner sections before the outer one, so none of
                    // them stays expanded inside a collapsed P17 block.
                    if (p17CheckBox.isChecked()) {
                        p17Expand.setExpanded(true, true);
                    } else {
                        frontExpand.collapse();
                        roadExpand.collapse();
                        disposalExpand.collapse();
                        p17Expand.collapse();
                    }
                    refreshResults();
                } else if (frontCheckBox.equals(v)) {
                    // A section toggle changes which results count without changing any value, so
                    // the adapter listener does not fire. refreshResults below recomputes the P17
                    // mean and the overall result instead.
                    setupProblemList(frontAdapter, frontProblemList, frontProblems, frontCheckBox.isChecked(), frontResultEdit, frontToggleList, frontClearList, null);

                    if (frontCheckBox.isChecked()) {
                        frontExpand.setExpanded(true, true);
                    } else {
                        frontExpand.collapse();
                    }
                    refreshResults();
                } else if (roadCheckBox.equals(v)) {
                    setupProblemList(roadAdapter, roadProblemList, roadProblems, roadCheckBox.isChecked(), roadResultEdit, roadToggleList, roadClearList, roadPickers);

                    if (roadCheckBox.isChecked()) {
                        roadExpand.setExpanded(true, true);
                    } else {
                        roadExpand.collapse();
                    }
                    refreshResults();
                } else if (disposalCheckBox.equals(v)) {
                    setupProblemList(disposalAdapter, disposalProblemList, disposalProblems, disposalCheckBox.isChecked(), disposalResultEdit, disposalToggleList, disposalClearList, disposalPickers);

                    if (disposalCheckBox.isChecked()) {
                        disposalExpand.setExpanded(true, true);
                    } else {
                        disposalExpand.collapse();
                    }
                    refreshResults();
                }
            }
        }
    };

    /**
     * The group list's listener: a group's result changed (ProblemResultListener and
     * GroupCheckClickListener call it).
     */
    public interface GroupResultListener extends ProblemGroupAdapter.GroupListener {
        /**
         * Part of the group list's listener contract. In setData this rewrites only the overall
         * result text, because group values do not feed the P17 mean.
         */
        void onGroupResultChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving. The superclass is still called and its
        // return value is passed back.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    // Recomputes the P17 mean and then the overall result from the current checked state.
    private void refreshResults() {
        // Writes the same two fields as the section listener in setupProblemList, but leaves every
        // section total as it is. It is used after checkbox changes, where no section value has
        // changed.
        p17ResultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", calculateRatio())));
        pdcaResultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", calculateAverage(PdcaTransForm.this))));
    }

    public final void setData() {
        // Loaded before the branch because the new-record branch takes its first row as the
        // default fleet, and the equipment options below use the whole list.
        List<tbl_pdca_equipno> equipnoList = SugarRecord.listAll(tbl_pdca_equipno.class);
        // Modes 2 and 3 show the stored inspection date, instructor and fleet instead of defaults.
        // The date is parsed from its stored yyyyMMdd form for both the display text and the
        // picker's lower limit.
        if (mode == 2 || mode == 3) {
            dateText.setText(DateFormatter.convertDate("yyyyMMdd", "dd MMM yyyy", trans.getInspection_date()));
            calendar.setTime(DateFormatter.parseDate(trans.getInspection_date(), "yyyyMMdd"));
            // Earliest selectable inspection date is two days back
            calendar.add(Calendar.DAY_OF_MONTH, -2);

            instrukturNrp = trans.getInstruktur_nrp();
            instrukturName = trans.getInstruktur_name();
            fleetText.setText(ApiContainer.valueOrNotAvailable(trans.getEquipno(), ""));
            equipNo = ApiContainer.nullToEmpty(trans.getEquipno());
        } else {
            dateText.setText(DateFormatter.formatNow("dd MMM yyyy"));
            calendar.setTime(ApiContainer.currentDateTime());
            // Same two-day window as edit mode, counted back from the current date and time
            // instead of a stored date.
            calendar.add(Calendar.DAY_OF_MONTH, -2);

            List<tbl_pdca_data_emp> dataEmpList = SugarRecord.listAll(tbl_pdca_data_emp.class);
            // The first employee row supplies the instructor. An empty table falls back to a new
            // record instead of failing on get(0).
            tbl_pdca_data_emp dataEmp = dataEmpList.size() > 0 ? dataEmpList.get(0) : new tbl_pdca_data_emp();

            instrukturNrp = dataEmp.getNrp();
            instrukturName = dataEmp.getName();
            tbl_pdca_equipno dbEquip = equipnoList.size() > 0 ? equipnoList.get(0) : new tbl_pdca_equipno();
            fleetText.setText(ApiContainer.valueOrNotAvailable(dbEquip.getEquipno(), ""));
            equipNo = ApiContainer.nullToEmpty(dbEquip.getEquipno());
        }
        // Shows "Instruktur: " followed by the NRP and name joined by " - ", each passed through
        // valueOrNotAvailable with an empty second argument.
        instrukturText.setText(new StringBuilder("Instruktur: ")
                .append(ApiContainer.valueOrNotAvailable(instrukturNrp, ""))
                .append(" - ")
                .append(ApiContainer.valueOrNotAvailable(instrukturName, ""))
                .toString());

        // Each options list is rebuilt from scratch, so calling setData again would also reset any
        // multi-select choices that onList stored.
        equipOptions = new ArrayList<>();
        for (tbl_pdca_equipno equipno : equipnoList) {
            ClsBottomList bottomList = new ClsBottomList();
            bottomList.setHeader(equipno.getEquipno());
            bottomList.setValue(equipno.getEquipno());
            equipOptions.add(bottomList);
        }

        // Segment and disposal-area options show the area description and carry the area pid as
        // value. Only the joined descriptions reach the text fields, not the pids.
        List<tbl_pdca_area_road> areaRoadList = SugarRecord.listAll(tbl_pdca_area_road.class);
        segmentOptions = new ArrayList<>();
        for (tbl_pdca_area_road areaRoad : areaRoadList) {
            ClsBottomList bottomList = new ClsBottomList();
            bottomList.setHeader(areaRoad.getArea_desc());
            bottomList.setValue(areaRoad.getArea_pid());
            segmentOptions.add(bottomList);
        }

        List<tbl_pdca_area_disposal> disposalAreaList = SugarRecord.listAll(tbl_pdca_area_disposal.class);
        disposalOptions = new ArrayList<>();
        for (tbl_pdca_area_disposal areaDisp : disposalAreaList) {
            ClsBottomList bottomList = new ClsBottomList();
            bottomList.setHeader(areaDisp.getArea_desc());
            bottomList.setValue(areaDisp.getArea_pid());
            disposalOptions.add(bottomList);
        }

        List<tbl_pdca_gl_road> glRoadList = SugarRecord.listAll(tbl_pdca_gl_road.class);
        roadOptions = new ArrayList<>();
        for (tbl_pdca_gl_road glRoad : glRoadList) {
            ClsBottomList bottomList = new ClsBottomList();
            bottomList.setHeader(glRoad.getName());
            // The sub-header joins NRP and position title with " - " through string concatenation.
            // The value is the NRP, which the pickers copy into the NRP field.
            bottomList.setSub_header(glRoad.getNrp() + " - " + glRoad.getPos_title());
            bottomList.setValue(glRoad.getNrp());
            roadOptions.add(bottomList);
        }

        List<tbl_pdca_gl_disposal> glDisposalList = SugarRecord.listAll(tbl_pdca_gl_disposal.class);
        disposalGlOptions = new ArrayList<>();
        for (tbl_pdca_gl_disposal glDisposal : glDisposalList) {
            ClsBottomList bottomList = new ClsBottomList();
            bottomList.setHeader(glDisposal.getName());
            bottomList.setSub_header(glDisposal.getNrp() + " - " + glDisposal.getPos_title());
            bottomList.setValue(glDisposal.getNrp());
            disposalGlOptions.add(bottomList);
        }

        groups = new ArrayList<>();
        // GROUP BY returns one row per problem code other than P17. Only the code and description
        // are read from that row, and the code then drives a second query for the group's full
        // parameter list.
        String query = "Select * from tblpdcaparameter where problemcode <> 'P17' group by problemcode";
        List<tbl_pdca_parameter> parameterList = SugarRecord.findWithQuery(tbl_pdca_parameter.class, query);
        // Everything up to the matching else depends on there being at least one non-P17 code.
        // That includes the whole P17 setup, so with no such rows the P17 lists stay empty and no
        // check adapters are attached.
        if (parameterList.size() > 0) {
            for (tbl_pdca_parameter problemDb : parameterList) {
                ClsPdcaTransProblem.Group item = new ClsPdcaTransProblem.Group();
                item.setProblem_code(problemDb.getProblem_code());
                item.setProblem_desc(problemDb.getProblem_desc());

                // In modes 2 and 3, a group's checked flag, result and remarks come from the
                // stored record by its lower-cased code. Unlisted codes keep the defaults of a new
                // Group.
                if (mode == 2 || mode == 3) {
                    switch (item.getProblem_code().toLowerCase()) {
                        case "p5":
                            item.setIs_check(trans.getIs_p5());
                            item.setResult(trans.getP5_result());
                            item.setRemarks(trans.getP5_remarks());
                            break;
                        case "p8":
                            item.setIs_check(trans.getIs_p8());
                            item.setResult(trans.getP8_result());
                            item.setRemarks(trans.getP8_remarks());
                            break;
                        case "p9":
                            item.setIs_check(trans.getIs_p9());
                            item.setResult(trans.getP9_result());
                            item.setRemarks(trans.getP9_remarks());
                            break;
                        case "p16":
                            item.setIs_check(trans.getIs_p16());
                            item.setResult(trans.getP16_result());
                            item.setRemarks(trans.getP16_remarks());
                            break;
                    }
                }

                // The code is passed as a bound argument, and the rows come back in their sort
                // order, which becomes the display order of the group's problems.
                String groupQuery = "Select * from tblpdcaparameter where problemcode = ? order by sort asc";
                List<tbl_pdca_parameter> groupList = SugarRecord.findWithQuery(tbl_pdca_parameter.class, groupQuery,
                        String.valueOf(problemDb.getProblem_code()));
                List<ClsPdcaTransProblem> problems = new ArrayList<>();
                for (tbl_pdca_parameter group : groupList) {
                    ClsPdcaTransProblem pdcaTransProblem = new ClsPdcaTransProblem();
                    pdcaTransProblem.setPid(group.getParam_pid());
                    pdcaTransProblem.setParam_category(group.getParam_category());
                    pdcaTransProblem.setParam_desc(group.getParam_desc());

                    // Stored values are matched to problems by lower-cased pid, using the same set
                    // of pids the Next handler writes back, so a load followed by a save keeps
                    // every listed value.
                    if (mode == 2 || mode == 3) {
                        switch (pdcaTransProblem.getPid().toLowerCase()) {
                            case "p5_01":
                                pdcaTransProblem.setValue(trans.getP5_01_value());
                                break;
                            case "p5_02":
                                pdcaTransProblem.setValue(trans.getP5_02_value());
                                break;
                            case "p5_03":
                                pdcaTransProblem.setValue(trans.getP5_03_value());
                                break;
                            case "p5_04":
                                pdcaTransProblem.setValue(trans.getP5_04_value());
                                break;
                            case "p5_05":
                                pdcaTransProblem.setValue(trans.getP5_05_value());
                                break;
                            case "p5_06":
                                pdcaTransProblem.setValue(trans.getP5_06_value());
                                break;
                            case "p8_01":
                                pdcaTransProblem.setValue(trans.getP8_01_value());
                                break;
                            case "p8_02":
                                pdcaTransProblem.setValue(trans.getP8_02_value());
                                break;
                            case "p8_03":
                                pdcaTransProblem.setValue(trans.getP8_03_value());
                                break;
                            case "p8_04":
                                pdcaTransProblem.setValue(trans.getP8_04_value());
                                break;
                            case "p8_05":
                                pdcaTransProblem.setValue(trans.getP8_05_value());
                                break;
                            case "p8_06":
                                pdcaTransProblem.setValue(trans.getP8_06_value());
                                break;
                            case "p8_07":
                                pdcaTransProblem.setValue(trans.getP8_07_value());
                                break;
                            case "p8_08":
                                pdcaTransProblem.setValue(trans.getP8_08_value());
                                break;
                            case "p9_01":
                                pdcaTransProblem.setValue(trans.getP9_01_value());
                                break;
                            case "p9_02":
                                pdcaTransProblem.setValue(trans.getP9_02_value());
                                break;
                            case "p9_03":
                                pdcaTransProblem.setValue(trans.getP9_03_value());
                                break;
                            case "p9_04":
                                pdcaTransProblem.setValue(trans.getP9_04_value());
                                break;
                            case "p9_05":
                                pdcaTransProblem.setValue(trans.getP9_05_value());
                                break;
                            case "p9_06":
                                pdcaTransProblem.setValue(trans.getP9_06_value());
                                break;
                            case "p9_07":
                                pdcaTransProblem.setValue(trans.getP9_07_value());
                                break;
                            case "p9_08":
                                pdcaTransProblem.setValue(trans.getP9_08_value());
                                break;
                            case "p16_01":
                                pdcaTransProblem.setValue(trans.getP16_01_value());
                                break;
                            case "p16_02":
                                pdcaTransProblem.setValue(trans.getP16_02_value());
                                break;
                            case "p16_03":
                                pdcaTransProblem.setValue(trans.getP16_03_value());
                                break;
                            case "p16_04":
                                pdcaTransProblem.setValue(trans.getP16_04_value());
                                break;
                            case "p16_05":
                                pdcaTransProblem.setValue(trans.getP16_05_value());
                                break;
                            case "p16_06":
                                pdcaTransProblem.setValue(trans.getP16_06_value());
                                break;
                            case "p16_07":
                                pdcaTransProblem.setValue(trans.getP16_07_value());
                                break;
                            case "p16_08":
                                pdcaTransProblem.setValue(trans.getP16_08_value());
                                break;
                        }
                    }

                    problems.add(pdcaTransProblem);
                }

                item.setPdca_trans_problem(problems);
                groups.add(item);
            }

            // The group adapter gets the list built above. Its listener only rewrites the overall
            // result, since calculateAverage reads group results through groupAdapter.
            groupAdapter = new ProblemGroupAdapter(PdcaTransForm.this, groups);
            problemList.setAdapter(groupAdapter);
            groupAdapter.notifyDataSetChanged();
            groupAdapter.setListener(new GroupResultListener() {
                @Override
                public void onGroupResultChanged() {
                    pdcaResultEdit.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", calculateAverage(PdcaTransForm.this))));
                }
            });

            if (mode == 2 || mode == 3) {
                // The stored checkbox states are set from code, so no click handler runs. Enabling
                // and expanding the sections follows explicitly below.
                p17CheckBox.setChecked(trans.getIs_p17() == 1);
                frontCheckBox.setChecked(trans.getIs_p17_front() == 1);
                roadCheckBox.setChecked(trans.getIs_p17_road() == 1);
                disposalCheckBox.setChecked(trans.getIs_p17_disposal() == 1);
            }
            // The sections are enabled in every mode from P17's state alone. For a new form P17
            // starts unchecked, so all three sections start disabled.
            frontCheckBox.setEnabled(p17CheckBox.isChecked());
            roadCheckBox.setEnabled(p17CheckBox.isChecked());
            disposalCheckBox.setEnabled(p17CheckBox.isChecked());

            if (p17CheckBox.isChecked())
                p17Expand.expand();
            else
                p17Expand.collapse();

            if (frontCheckBox.isChecked())
                frontExpand.expand();
            else
                frontExpand.collapse();

            if (roadCheckBox.isChecked())
                roadExpand.expand();
            else
                roadExpand.collapse();

            if (disposalCheckBox.isChecked())
                disposalExpand.expand();
            else
                disposalExpand.collapse();

            // These adapters wrap the P17 lists as they are before the queries below replace them.
            // setupProblemList later puts fresh adapters over the loaded lists on the views, and
            // these fields keep the instances created here.
            frontAdapter = new ProblemCheckAdapter(PdcaTransForm.this, frontProblems, frontCheckBox.isChecked());
            frontProblemList.setAdapter(frontAdapter);
            frontAdapter.notifyDataSetChanged();

            roadAdapter = new ProblemCheckAdapter(PdcaTransForm.this, roadProblems, roadCheckBox.isChecked());
            roadProblemList.setAdapter(roadAdapter);
            roadAdapter.notifyDataSetChanged();

            disposalAdapter = new ProblemCheckAdapter(PdcaTransForm.this, disposalProblems, disposalCheckBox.isChecked());
            disposalProblemList.setAdapter(disposalAdapter);
            disposalAdapter.notifyDataSetChanged();

            // Front, road and disposal rows all share problem code P17 and are split by parameter
            // category, each section in its own sort order.
            String frontQuery = "Select * from tblpdcaparameter where problemcode = 'P17' and paramcategory = 'P17_FRONT' order by sort asc";
            List<tbl_pdca_parameter> frontList = SugarRecord.findWithQuery(tbl_pdca_parameter.class, frontQuery);
            frontProblems = new ArrayList<>();
            for (tbl_pdca_parameter group : frontList) {
                ClsPdcaTransProblem pdcaTransProblem = new ClsPdcaTransProblem();
                pdcaTransProblem.setPid(group.getParam_pid());
                pdcaTransProblem.setParam_category(group.getParam_category());
                pdcaTransProblem.setParam_desc(group.getParam_desc());

                // All three sections fill values from the same twenty P17 value fields by pid, so
                // the pid identifies a problem's stored slot whichever section shows it.
                if (mode == 2 || mode == 3) {
                    switch (pdcaTransProblem.getPid().toLowerCase()) {
                        case "p17_01":
                            pdcaTransProblem.setValue(trans.getP17_01_value());
                            break;
                        case "p17_02":
                            pdcaTransProblem.setValue(trans.getP17_02_value());
                            break;
                        case "p17_03":
                            pdcaTransProblem.setValue(trans.getP17_03_value());
                            break;
                        case "p17_04":
                            pdcaTransProblem.setValue(trans.getP17_04_value());
                            break;
                        case "p17_05":
                            pdcaTransProblem.setValue(trans.getP17_05_value());
                            break;
                        case "p17_06":
                            pdcaTransProblem.setValue(trans.getP17_06_value());
                            break;
                        case "p17_07":
                            pdcaTransProblem.setValue(trans.getP17_07_value());
                            break;
                        case "p17_08":
                            pdcaTransProblem.setValue(trans.getP17_08_value());
                            break;
                        case "p17_09":
                            pdcaTransProblem.setValue(trans.getP17_09_value());
                            break;
                        case "p17_10":
                            pdcaTransProblem.setValue(trans.getP17_10_value());
                            break;
                        case "p17_11":
                            pdcaTransProblem.setValue(trans.getP17_11_value());
                            break;
                        case "p17_12":
                            pdcaTransProblem.setValue(trans.getP17_12_value());
                            break;
                        case "p17_13":
                            pdcaTransProblem.setValue(trans.getP17_13_value());
                            break;
                        case "p17_14":
                            pdcaTransProblem.setValue(trans.getP17_14_value());
                            break;
                        case "p17_15":
                            pdcaTransProblem.setValue(trans.getP17_15_value());
                            break;
                        case "p17_16":
                            pdcaTransProblem.setValue(trans.getP17_16_value());
                            break;
                        case "p17_17":
                            pdcaTransProblem.setValue(trans.getP17_17_value());
                            break;
                        case "p17_18":
                            pdcaTransProblem.setValue(trans.getP17_18_value());
                            break;
                        case "p17_19":
                            pdcaTransProblem.setValue(trans.getP17_19_value());
                            break;
                        case "p17_20":
                            pdcaTransProblem.setValue(trans.getP17_20_value());
                            break;
                    }
                }

                frontProblems.add(pdcaTransProblem);
            }
            // Attaches the adapter and result listener for the loaded front list and applies its
            // checked state. When the section is unchecked, this clears its remarks.
            setupProblemList(frontAdapter, frontProblemList, frontProblems, frontCheckBox.isChecked(), frontResultEdit, frontToggleList, frontClearList, null);

            // The road section is built the same way as front, and its setup also passes the road
            // pickers so their visibility follows the road checkbox.
            String roadQuery = "Select * from tblpdcaparameter where problemcode = 'P17' and paramcategory = 'P17_ROAD' order by sort asc";
            List<tbl_pdca_parameter> roadList = SugarRecord.findWithQuery(tbl_pdca_parameter.class, roadQuery);
            roadProblems = new ArrayList<>();
            for (tbl_pdca_parameter group : roadList) {
                ClsPdcaTransProblem pdcaTransProblem = new ClsPdcaTransProblem();
                pdcaTransProblem.setPid(group.getParam_pid());
                pdcaTransProblem.setParam_category(group.getParam_category());
                pdcaTransProblem.setParam_desc(group.getParam_desc());

                if (mode == 2 || mode == 3) {
                    switch (pdcaTransProblem.getPid().toLowerCase()) {
                        case "p17_01":
                            pdcaTransProblem.setValue(trans.getP17_01_value());
                            break;
                        case "p17_02":
                            pdcaTransProblem.setValue(trans.getP17_02_value());
                            break;
                        case "p17_03":
                            pdcaTransProblem.setValue(trans.getP17_03_value());
                            break;
                        case "p17_04":
                            pdcaTransProblem.setValue(trans.getP17_04_value());
                            break;
                        case "p17_05":
                            pdcaTransProblem.setValue(trans.getP17_05_value());
                            break;
                        case "p17_06":
                            pdcaTransProblem.setValue(trans.getP17_06_value());
                            break;
                        case "p17_07":
                            pdcaTransProblem.setValue(trans.getP17_07_value());
                            break;
                        case "p17_08":
                            pdcaTransProblem.setValue(trans.getP17_08_value());
                            break;
                        case "p17_09":
                            pdcaTransProblem.setValue(trans.getP17_09_value());
                            break;
                        case "p17_10":
                            pdcaTransProblem.setValue(trans.getP17_10_value());
                            break;
                        case "p17_11":
                            pdcaTransProblem.setValue(trans.getP17_11_value());
                            break;
                        case "p17_12":
                            pdcaTransProblem.setValue(trans.getP17_12_value());
                            break;
                        case "p17_13":
                            pdcaTransProblem.setValue(trans.getP17_13_value());
                            break;
                        case "p17_14":
                            pdcaTransProblem.setValue(trans.getP17_14_value());
                            break;
                        case "p17_15":
                            pdcaTransProblem.setValue(trans.getP17_15_value());
                            break;
                        case "p17_16":
                            pdcaTransProblem.setValue(trans.getP17_16_value());
                            break;
                        case "p17_17":
                            pdcaTransProblem.setValue(trans.getP17_17_value());
                            break;
                        case "p17_18":
                            pdcaTransProblem.setValue(trans.getP17_18_value());
                            break;
                        case "p17_19":
                            pdcaTransProblem.setValue(trans.getP17_19_value());
                            break;
                        case "p17_20":
                            pdcaTransProblem.setValue(trans.getP17_20_value());
                            break;
                    }
                }

                roadProblems.add(pdcaTransProblem);
            }
            setupProblemList(roadAdapter, roadProblemList, roadProblems, roadCheckBox.isChecked(), roadResultEdit, roadToggleList, roadClearList, roadPickers);

            // The disposal section is built the same way, with its own category filter and picker
            // list.
            String disposalQuery = "Select * from tblpdcaparameter where problemcode = 'P17' and paramcategory = 'P17_DISPOSAL' order by sort asc";
            List<tbl_pdca_parameter> disposalList = SugarRecord.findWithQuery(tbl_pdca_parameter.class, disposalQuery);
            disposalProblems = new ArrayList<>();
            for (tbl_pdca_parameter group : disposalList) {
                ClsPdcaTransProblem pdcaTransProblem = new ClsPdcaTransProblem();
                pdcaTransProblem.setPid(group.getParam_pid());
                pdcaTransProblem.setParam_category(group.getParam_category());
                pdcaTransProblem.setParam_desc(group.getParam_desc());

                if (mode == 2 || mode == 3) {
                    switch (pdcaTransProblem.getPid().toLowerCase()) {
                        case "p17_01":
                            pdcaTransProblem.setValue(trans.getP17_01_value());
                            break;
                        case "p17_02":
                            pdcaTransProblem.setValue(trans.getP17_02_value());
                            break;
                        case "p17_03":
                            pdcaTransProblem.setValue(trans.getP17_03_value());
                            break;
                        case "p17_04":
                            pdcaTransProblem.setValue(trans.getP17_04_value());
                            break;
                        case "p17_05":
                            pdcaTransProblem.setValue(trans.getP17_05_value());
                            break;
                        case "p17_06":
                            pdcaTransProblem.setValue(trans.getP17_06_value());
                            break;
                        case "p17_07":
                            pdcaTransProblem.setValue(trans.getP17_07_value());
                            break;
                        case "p17_08":
                            pdcaTransProblem.setValue(trans.getP17_08_value());
                            break;
                        case "p17_09":
                            pdcaTransProblem.setValue(trans.getP17_09_value());
                            break;
                        case "p17_10":
                            pdcaTransProblem.setValue(trans.getP17_10_value());
                            break;
                        case "p17_11":
                            pdcaTransProblem.setValue(trans.getP17_11_value());
                            break;
                        case "p17_12":
                            pdcaTransProblem.setValue(trans.getP17_12_value());
                            break;
                        case "p17_13":
                            pdcaTransProblem.setValue(trans.getP17_13_value());
                            break;
                        case "p17_14":
                            pdcaTransProblem.setValue(trans.getP17_14_value());
                            break;
                        case "p17_15":
                            pdcaTransProblem.setValue(trans.getP17_15_value());
                            break;
                        case "p17_16":
                            pdcaTransProblem.setValue(trans.getP17_16_value());
                            break;
                        case "p17_17":
                            pdcaTransProblem.setValue(trans.getP17_17_value());
                            break;
                        case "p17_18":
                            pdcaTransProblem.setValue(trans.getP17_18_value());
                            break;
                        case "p17_19":
                            pdcaTransProblem.setValue(trans.getP17_19_value());
                            break;
                        case "p17_20":
                            pdcaTransProblem.setValue(trans.getP17_20_value());
                            break;
                    }
                }

                disposalProblems.add(pdcaTransProblem);
            }
            setupProblemList(disposalAdapter, disposalProblemList, disposalProblems, disposalCheckBox.isChecked(), disposalResultEdit, disposalToggleList, disposalClearList, disposalPickers);
        } else {
            // Created so that code reading groupAdapter.groups still finds an adapter when there
            // are no non-P17 rows. It is not set on problemList and has no listener.
            groupAdapter = new ProblemGroupAdapter(PdcaTransForm.this, groups);
        }

        // This restore runs after every setupProblemList call above. Its text therefore stays even
        // in fields that setup cleared for an unchecked section.
        if (mode == 2 || mode == 3) {
            frontRemarksEdit.setText(ApiContainer.nullToEmpty(trans.getP17_front_remarks()));
            // String.valueOf on a double shows values such as "75.0" rather than the two-decimal
            // text that the listeners write. Double.parseDouble reads either form.
            frontResultEdit.setText(String.valueOf(trans.getP17_front_result()));
            roadRemarksEdit.setText(ApiContainer.nullToEmpty(trans.getP17_road_remarks()));
            roadResultEdit.setText(String.valueOf(trans.getP17_road_result()));
            // The stored yyyyMMdd dates are shown in the "dd-MM-yyyy" form that the road and
            // disposal pickers write and that Next converts back.
            roadDateEdit.setText(DateFormatter.convertDate("yyyyMMdd", "dd-MM-yyyy", trans.getP17_road_tanggal()));
            roadNrpEdit.setText(ApiContainer.nullToEmpty(trans.getP17_road_nrp()));
            roadNameEdit.setText(ApiContainer.nullToEmpty(trans.getP17_road_name()));
            roadSegmentEdit.setText(ApiContainer.nullToEmpty(trans.getP17_road_segment()));
            disposalRemarksEdit.setText(ApiContainer.nullToEmpty(trans.getP17_disposal_remarks()));
            disposalResultEdit.setText(String.valueOf(trans.getP17_disposal_result()));
            disposalDateEdit.setText(DateFormatter.convertDate("yyyyMMdd", "dd-MM-yyyy", trans.getP17_disposal_tanggal()));
            disposalNrpEdit.setText(ApiContainer.nullToEmpty(trans.getP17_disposal_nrp()));
            disposalNameEdit.setText(ApiContainer.nullToEmpty(trans.getP17_disposal_name()));
            disposalNameDetailEdit.setText(ApiContainer.nullToEmpty(trans.getP17_disposal_disp()));
            // The stored P17 and overall results are shown as saved and are not recomputed until a
            // value or checkbox changes.
            p17ResultEdit.setText(String.valueOf(trans.getP17_result()));
            pdcaResultEdit.setText(String.valueOf(trans.getPdca_result()));
        }
    }
}
