/*
 * An Android screen that creates or edits one tbl_oji record through a form of text fields,
 * fourteen three-choice radio groups and a two-item spinner. onCreate binds the views, then either
 * loads the row named by the "oji_pid" extra (action 2) or pre-fills today's date and the first
 * tbl_oji_data_emp row (any other action). Typing a score looks up a matching tbl_oji_predikat row
 * to fill the predikat field. Both buttons run isFormValid, then a confirm dialog, then saveOji,
 * which copies the form into ojiRecord. After that, saveOji either saves the record locally as a
 * draft or hands it to submitData, which sends it to the server and saves it locally only if the
 * server accepts it.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.lanrenex.listener.impl.OjiCreateRadioGroupListener;
import app.lanrenex.listener.impl.OjiCreateSpinnerListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsOji;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_oji_predikat;
import com.calnovik.onepama.table.evnetra.tbl_oji;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most members are public because the static helpers isFormValid, saveOji and retrySubmit, and the
 * listener classes built with this activity, read and write its fields directly.
 */
public class OjiCreate extends AppCompatActivity {

    public static OjiCreate currentInstance;

    public SecurePreferences prefs;
    public String headerTitle, dstrctCode, ojiPid;
    /**
     * 2 selects the update path, which loads an existing row; any other value, including the
     * default 0 when the extra is missing, creates a new record.
     */
    public int action;
    
    public RelativeLayout pickNrpGlLayout,pickInspectionDateLayout;
    public EditText picNrpField, picNameField, glNrpField, glNameField, glPositionField, inspectionDateField, nilaiOjiField, predikatOjiField;
    public EditText remarksPlanField, remarksDoField, remarksCheckField;
    public RadioGroup planGroup1, planGroup2, planGroup3, planGroup4, planGroup5;
    public RadioGroup doGroup1, doGroup2, doGroup3, doGroup4;
    public RadioGroup checkGroup1, checkGroup2, checkGroup3, checkGroup4, checkGroup5;
    public RadioButton planSelalu1, planJarang1, planTdkPernah1, planSelalu2, planJarang2, planTdkPernah2, planSelalu3, planJarang3, planTdkPernah3;
    public RadioButton planSelalu4, planJarang4, planTdkPernah4, planSelalu5, planJarang5, planTdkPernah5;
    public RadioButton doSelalu1, doJarang1, doTdkPernah1, doSelalu2, doJarang2, doTdkPernah2, doSelalu3, doJarang3, doTdkPernah3;
    public RadioButton doSelalu4, doJarang4, doTdkPernah4;
    public RadioButton checkSelalu1, checkJarang1, checkTdkPernah1, checkSelalu2, checkJarang2, checkTdkPernah2, checkSelalu3, checkJarang3, checkTdkPernah3;
    public RadioButton checkSelalu4, checkJarang4, checkTdkPernah4, checkSelalu5, checkJarang5, checkTdkPernah5;
    public Spinner tahapanSpinner;
    public Button saveDraftButton, submitButton;

    /**
     * Filled once in onCreate with exactly two entries; the update path finds the stored tahapan
     * by indexOf in this list to restore the spinner.
     */
    public List<String> tahapanOptions = new ArrayList<>();
    /**
     * Both are copied into the record by saveOji exactly as they stand, so whatever last assigned
     * them decides what is stored.
     */
    public String tahapan, positionPid;
    public ArrayAdapter<String> tahapanAdapter;
    /**
     * Starts as an unsaved instance and is replaced by the loaded row on the update path; saveOji
     * fills this same object, and submitData sends it.
     */
    public tbl_oji ojiRecord = new tbl_oji();
    /**
     * Stays an empty instance unless at least one tbl_oji_data_emp row exists, in which case the
     * first row replaces it.
     */
    public tbl_oji_data_emp employeeData = new tbl_oji_data_emp();
    /**
     * Created once per activity and updated by the date picker, so reopening the picker starts on
     * the last chosen date rather than today.
     */
    public Calendar inspectionCalendar;
    /**
     * isFormValid checks only what is in these two lists, so a new input becomes required only if
     * it is added to them in onCreate.
     */
    public List<EditText> textFields = new ArrayList<>();
    public List<RadioGroup> radioGroups = new ArrayList<>();

    public SessionChecker screenInitializer;
    /**
     * Resends the current ojiRecord without reading the form again, so the retry reuses the same
     * oji_pid and field values that saveOji set before the failed attempt.
     */
    public static void retrySubmit(OjiCreate activity) {
        activity.submitData();
    }

    // Maps the checked answer to a score: selalu = 2, jarang = 1, anything else = 0.
    public final int getFrequencyValue(RadioGroup group) {
        // -1 means no button in the group is checked, in which case value keeps its initial 0.
        int id = group.getCheckedRadioButtonId();
        int value = 0;
        if (id != -1) {
            // The checked id is resolved against the whole activity layout, and the button's
            // visible label is what decides the score.
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            String valueText = radioButton.getText().toString();
            if (!TextUtils.isEmpty(valueText)) {
                // The label is lower-cased before comparing, so a button labelled "Selalu" still
                // scores 2 and one labelled "Jarang" scores 1.
                if (valueText.toLowerCase().equals("selalu")) {
                    value = 2;
                } else if (valueText.toLowerCase().equals("jarang")) {
                    value = 1;
                } else if (valueText.toLowerCase().equals("tidak pernah")) {
                    value = 0;
                }
            }
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oji_create);

        prefs = new SecurePreferences(this);
        // Extras read here decide the whole flow: "header" becomes the action-bar title, "oji_pid"
        // is used only on the update path.
        headerTitle = getIntent().getStringExtra("header");
        ojiPid = getIntent().getStringExtra("oji_pid");
        action = getIntent().getIntExtra("action",0);

        // The action bar can be null depending on the theme, so the up button and title are set
        // only when it exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Other classes can reach the open screen through this static field. It points to the most
        // recently created instance until that instance is destroyed.
        currentInstance = this;

        // Every view must be bound here before the listeners and the textFields and radioGroups
        // lists below refer to them.
        pickNrpGlLayout = findViewById(R.id.pick_nrp_gl);
        pickInspectionDateLayout = findViewById(R.id.pick_inspection_date);
        picNrpField = findViewById(R.id.edt_nrp_instruktur);
        picNameField = findViewById(R.id.edt_nama_instruktur);
        glNrpField = findViewById(R.id.edt_nrp_gl);
        glNameField = findViewById(R.id.edt_nama_gl);
        glPositionField = findViewById(R.id.edt_posisi_gl);
        inspectionDateField = findViewById(R.id.edt_inspection_date);
        nilaiOjiField = findViewById(R.id.edt_nilai_oji);
        predikatOjiField = findViewById(R.id.edt_predikat_oji);
        remarksPlanField = findViewById(R.id.edt_remarks_plan);
        remarksDoField = findViewById(R.id.edt_remarks_do);
        remarksCheckField = findViewById(R.id.edt_remarks_check);
        tahapanSpinner = findViewById(R.id.spn_tahapan);
        planGroup1 = findViewById(R.id.rg_plan1);
        planGroup2 = findViewById(R.id.rg_plan2);
        planGroup3 = findViewById(R.id.rg_plan3);
        planGroup4 = findViewById(R.id.rg_plan4);
        planGroup5 = findViewById(R.id.rg_plan5);
        doGroup1 = findViewById(R.id.rg_do1);
        doGroup2 = findViewById(R.id.rg_do2);
        doGroup3 = findViewById(R.id.rg_do3);
        doGroup4 = findViewById(R.id.rg_do4);
        checkGroup1 = findViewById(R.id.rg_check1);
        checkGroup2 = findViewById(R.id.rg_check2);
        checkGroup3 = findViewById(R.id.rg_check3);
        checkGroup4 = findViewById(R.id.rg_check4);
        checkGroup5 = findViewById(R.id.rg_check5);
        planSelalu1 = findViewById(R.id.rb_plan_selalu1);
        planJarang1 = findViewById(R.id.rb_plan_jarang1);
        planTdkPernah1 = findViewById(R.id.rb_plan_tdk_pernah1);
        planSelalu2 = findViewById(R.id.rb_plan_selalu2);
        planJarang2 = findViewById(R.id.rb_plan_jarang2);
        planTdkPernah2 = findViewById(R.id.rb_plan_tdk_pernah2);
        planSelalu3 = findViewById(R.id.rb_plan_selalu3);
        planJarang3 = findViewById(R.id.rb_plan_jarang3);
        planTdkPernah3 = findViewById(R.id.rb_plan_tdk_pernah3);
        planSelalu4 = findViewById(R.id.rb_plan_selalu4);
        planJarang4 = findViewById(R.id.rb_plan_jarang4);
        planTdkPernah4 = findViewById(R.id.rb_plan_tdk_pernah4);
        planSelalu5 = findViewById(R.id.rb_plan_selalu5);
        planJarang5 = findViewById(R.id.rb_plan_jarang5);
        planTdkPernah5 = findViewById(R.id.rb_plan_tdk_pernah5);
        doSelalu1 = findViewById(R.id.rb_do_selalu1);
        doJarang1 = findViewById(R.id.rb_do_jarang1);
        doTdkPernah1 = findViewById(R.id.rb_do_tdk_pernah1);
        doSelalu2 = findViewById(R.id.rb_do_selalu2);
        doJarang2 = findViewById(R.id.rb_do_jarang2);
        doTdkPernah2 = findViewById(R.id.rb_do_tdk_pernah2);
        doSelalu3 = findViewById(R.id.rb_do_selalu3);
        doJarang3 = findViewById(R.id.rb_do_jarang3);
        doTdkPernah3 = findViewById(R.id.rb_do_tdk_pernah3);
        doSelalu4 = findViewById(R.id.rb_do_selalu4);
        doJarang4 = findViewById(R.id.rb_do_jarang4);
        doTdkPernah4 = findViewById(R.id.rb_do_tdk_pernah4);
        checkSelalu1 = findViewById(R.id.rb_check_selalu1);
        checkJarang1 = findViewById(R.id.rb_check_jarang1);
        checkTdkPernah1 = findViewById(R.id.rb_check_tdk_pernah1);
        checkSelalu2 = findViewById(R.id.rb_check_selalu2);
        checkJarang2 = findViewById(R.id.rb_check_jarang2);
        checkTdkPernah2 = findViewById(R.id.rb_check_tdk_pernah2);
        checkSelalu3 = findViewById(R.id.rb_check_selalu3);
        checkJarang3 = findViewById(R.id.rb_check_jarang3);
        checkTdkPernah3 = findViewById(R.id.rb_check_tdk_pernah3);
        checkSelalu4 = findViewById(R.id.rb_check_selalu4);
        checkJarang4 = findViewById(R.id.rb_check_jarang4);
        checkTdkPernah4 = findViewById(R.id.rb_check_tdk_pernah4);
        checkSelalu5 = findViewById(R.id.rb_check_selalu5);
        checkJarang5 = findViewById(R.id.rb_check_jarang5);
        checkTdkPernah5 = findViewById(R.id.rb_check_tdk_pernah5);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        // OjiGlList is started with plain startActivity, so this activity receives no result from
        // it through its own callbacks.
        pickNrpGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OjiCreate.this, OjiGlList.class);
                intent.putExtra("header","Group Leader");
                startActivity(intent);
            }
        });

        // The dialog opens on the date currently held in inspectionCalendar.
        inspectionCalendar = Calendar.getInstance();
        pickInspectionDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setBackgroundAndShow(new DatePickerDialog(OjiCreate.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar.MONTH, so it is stored
                        // unchanged; a picker month of 2 is March and prints as "03" in the
                        // yyyy-MM-dd text.
                        inspectionCalendar.set(Calendar.YEAR, year);
                        inspectionCalendar.set(Calendar.MONTH, month);
                        inspectionCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        ViewUtils.setDateText(inspectionCalendar, "yyyy-MM-dd", inspectionDateField);
                    }
                }, inspectionCalendar.get(Calendar.YEAR), inspectionCalendar.get(Calendar.MONTH), inspectionCalendar.get(Calendar.DAY_OF_MONTH)), android.R.color.transparent);
            }
        });

        // Runs on every edit of the score field, including the setText calls made while loading a
        // record.
        nilaiOjiField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bounds are inclusive on both ends: a score of 85 matches a row with NILAIMIN
                // 80 and NILAIMAX 90, and also one with NILAIMIN 85.
                if (!ViewUtils.isTextEmpty(nilaiOjiField)) {
                    StringBuilder builder = ViewUtils.newBuilder("select * from tblojipredikat where NILAIMIN <= ");
                    builder.append(Double.valueOf(nilaiOjiField.getText().toString()))
                            .append(" and NILAIMAX >= ")
                            .append(Double.valueOf(nilaiOjiField.getText().toString()));
                    List<tbl_oji_predikat> predikatList = SugarRecord.findWithQuery(tbl_oji_predikat.class, builder.toString());
                    // When ranges overlap, the first row returned by the query wins; with no
                    // matching row the predikat is cleared.
                    if (predikatList.size() > 0) {
                        predikatOjiField.setText(predikatList.get(0).getPREDIKAT_OJI());
                    } else {
                        predikatOjiField.setText("");
                    }
                } else {
                    predikatOjiField.setText("");
                }
            }
        });

        // A draft goes through saveOji with status 2, which saves locally and never calls the
        // server.
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid(OjiCreate.this)) {
                    ApiContainer.showConfirmDialog(OjiCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveOji(OjiCreate.this,2);
                        }
                    });
                } else {
                    new SnackbarHelper(OjiCreate.this, "Please fill in all the fields!", "merah");
                }
            }
        });

        // Status 1 makes saveOji call submitData instead of saving locally first.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid(OjiCreate.this)) {
                    ApiContainer.showConfirmDialog(OjiCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveOji(OjiCreate.this,1);
                        }
                    });
                } else {
                    new SnackbarHelper(OjiCreate.this, "Please fill in all the fields!", "merah");
                }
            }
        });

        // Insertion order decides which field is checked first; validation stops at the first
        // empty one.
        textFields.add(picNrpField);
        textFields.add(picNameField);
        textFields.add(glNrpField);
        textFields.add(glNameField);
        textFields.add(glPositionField);
        textFields.add(inspectionDateField);
        textFields.add(nilaiOjiField);
        textFields.add(predikatOjiField);
        textFields.add(remarksPlanField);
        textFields.add(remarksDoField);
        textFields.add(remarksCheckField);

        radioGroups.add(planGroup1);
        radioGroups.add(planGroup2);
        radioGroups.add(planGroup3);
        radioGroups.add(planGroup4);
        radioGroups.add(planGroup5);
        radioGroups.add(doGroup1);
        radioGroups.add(doGroup2);
        radioGroups.add(doGroup3);
        radioGroups.add(doGroup4);
        radioGroups.add(checkGroup1);
        radioGroups.add(checkGroup2);
        radioGroups.add(checkGroup3);
        radioGroups.add(checkGroup4);
        radioGroups.add(checkGroup5);

        // The count is kept and reused in the insert branch, so PIC fields and dstrctCode are
        // pre-filled only when at least one employee row exists; otherwise dstrctCode stays null.
        int employeeCount = SugarRecord.listAll(tbl_oji_data_emp.class).size();
        if (employeeCount > 0) {
            employeeData = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
        }

        tahapanOptions.add("OBSERVASI");
        tahapanOptions.add("FOLLOWUP");
        tahapanAdapter = new ArrayAdapter<>(OjiCreate.this, R.layout.temp_item_spinner, tahapanOptions);
        tahapanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        tahapanSpinner.setAdapter(tahapanAdapter);
        // The spinner listener receives this activity so it can act on its public fields.
        tahapanSpinner.setOnItemSelectedListener(new OjiCreateSpinnerListener(OjiCreate.this));
        if (action == 2) { //update
            // A row with this ojipid is required: an empty result makes get(0) throw before the
            // screen is filled.
            ojiRecord = SugarRecord.findWithQuery(tbl_oji.class, "select * from tbloji where ojipid = ?", ojiPid).get(0);
            dstrctCode = ojiRecord.getDstrct_code();
            inspectionDateField.setText(TextUtils.isEmpty(ojiRecord.getInspection_date()) ? "" : ojiRecord.getInspection_date());
            picNrpField.setText(TextUtils.isEmpty(ojiRecord.getPic_nrp()) ? "" : ojiRecord.getPic_nrp());
            picNameField.setText(TextUtils.isEmpty(ojiRecord.getPic_name()) ? "" : ojiRecord.getPic_name());
            glNrpField.setText(TextUtils.isEmpty(ojiRecord.getGl_nrp()) ? "" : ojiRecord.getGl_nrp());
            glNameField.setText(TextUtils.isEmpty(ojiRecord.getGl_name()) ? "" : ojiRecord.getGl_name());
            positionPid = ojiRecord.getPosition_pid();
            glPositionField.setText(TextUtils.isEmpty(ojiRecord.getPosition_desc()) ? "" : ojiRecord.getPosition_desc());
            if (!TextUtils.isEmpty(ojiRecord.getTahapan())) {
                // The stored tahapan must be one of the two options; indexOf returns -1 for any
                // other value.
                tahapanSpinner.setSelection(tahapanOptions.indexOf(ojiRecord.getTahapan()));
            }
            nilaiOjiField.setText(ojiRecord.getNilai_oji() == 0 ? "" : String.valueOf(ojiRecord.getNilai_oji()));
            predikatOjiField.setText(TextUtils.isEmpty(ojiRecord.getPredikat_oji()) ? "" : ojiRecord.getPredikat_oji());
            // Stored scores 2, 1 and 0 check the matching button; any other stored value leaves
            // the group unchecked, and validation then blocks saving until an answer is picked.
            setFrequencyChecked(ojiRecord.getPlan_01(), planSelalu1, planJarang1, planTdkPernah1);
            setFrequencyChecked(ojiRecord.getPlan_02(), planSelalu2, planJarang2, planTdkPernah2);
            setFrequencyChecked(ojiRecord.getPlan_03(), planSelalu3, planJarang3, planTdkPernah3);
            setFrequencyChecked(ojiRecord.getPlan_04(), planSelalu4, planJarang4, planTdkPernah4);
            setFrequencyChecked(ojiRecord.getPlan_05(), planSelalu5, planJarang5, planTdkPernah5);
            remarksPlanField.setText(TextUtils.isEmpty(ojiRecord.getRemarks_plan()) ? "" : ojiRecord.getRemarks_plan());
            setFrequencyChecked(ojiRecord.getDo_01(), doSelalu1, doJarang1, doTdkPernah1);
            setFrequencyChecked(ojiRecord.getDo_02(), doSelalu2, doJarang2, doTdkPernah2);
            setFrequencyChecked(ojiRecord.getDo_03(), doSelalu3, doJarang3, doTdkPernah3);
            setFrequencyChecked(ojiRecord.getDo_04(), doSelalu4, doJarang4, doTdkPernah4);
            remarksDoField.setText(TextUtils.isEmpty(ojiRecord.getRemarks_do()) ? "" : ojiRecord.getRemarks_do());
            setFrequencyChecked(ojiRecord.getCheck_do_01(), checkSelalu1, checkJarang1, checkTdkPernah1);
            setFrequencyChecked(ojiRecord.getCheck_do_02(), checkSelalu2, checkJarang2, checkTdkPernah2);
            setFrequencyChecked(ojiRecord.getCheck_do_03(), checkSelalu3, checkJarang3, checkTdkPernah3);
            setFrequencyChecked(ojiRecord.getCheck_do_04(), checkSelalu4, checkJarang4, checkTdkPernah4);
            setFrequencyChecked(ojiRecord.getCheck_do_05(), checkSelalu5, checkJarang5, checkTdkPernah5);
            remarksCheckField.setText(TextUtils.isEmpty(ojiRecord.getRemarks_check_do()) ? "" : ojiRecord.getRemarks_check_do());
        } else { //insert
            // New records start with today's date and the PIC taken from the first employee row.
            inspectionDateField.setText(DateFormatter.getCurrentDate("yyyy-MM-dd"));
            if (employeeCount > 0) {
                picNrpField.setText(employeeData.getNRP());
                picNameField.setText(employeeData.getNAME());
                dstrctCode = employeeData.getDSTRCT_CODE();
            }
        }

        // Listeners are attached only after the stored answers are checked, so restoring a record
        // does not trigger OjiCreateRadioGroupListener.
        for (int i=0; i<radioGroups.size(); i++) {
            RadioGroup radioGroup = radioGroups.get(i);
            radioGroup.setOnCheckedChangeListener(new OjiCreateRadioGroupListener(OjiCreate.this));
        }

        // The session check runs last, after the form is fully set up.
        screenInitializer = new SessionChecker(this);
        screenInitializer.checkSessionExpired();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the field still points to this instance, so destroying an older screen
        // does not clear a newer one.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen directly; super is still called so the default handling
        // also runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The record is sent as a one-element list with the stored "token" preference. Retrofit
     * delivers the callbacks asynchronously, so the progress dialog stays up until one of them
     * dismisses it.
     */
    public final void submitData() {
        ArrayList<tbl_oji> listData = new ArrayList<>();
        listData.add(ojiRecord);
        ApiContainer.showTitledMainProgress(OjiCreate.this, getResources().getString(R.string.please_wait), "Submit data...");
        ApiClient.getService().syncOji(prefs.getString("token"), listData).enqueue(new Callback<ClsOji>() {
            @Override
            public void onResponse(Call<ClsOji> call, Response<ClsOji> response) {
                if (response.isSuccessful()) {
                    ClsOji clsOji = response.body();
                    // Success needs both a true status and an empty failed_pid list. Only then is
                    // status set to 1, the record saved locally and the screen closed after 1000
                    // ms; in every other outcome nothing is written locally on this path.
                    if (clsOji.isStatus()) {
                        if (clsOji.getFailed_pid().size() > 0) {
                            new SnackbarHelper(OjiCreate.this, clsOji.getRemarks(), "merah");
                        } else {
                            ojiRecord.setStatus(1);
                            ojiRecord.save();
                            new SnackbarHelper(OjiCreate.this, clsOji.getRemarks(), "hijau");
                            new DelayedActivityFinisher(OjiCreate.this, 1000);
                        }
                    } else {
                        new SnackbarHelper(OjiCreate.this, clsOji.getRemarks(), "merah");
                    }
                    // Exceptions from dismissing the shared dialog are swallowed so the callback
                    // always finishes.
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    // A non-2xx response is handled like a network failure: the dialog is closed
                    // and a retry dialog calls retrySubmit.
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e2) {
                    }
                    ApiContainer.showRetryDialog(OjiCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retrySubmit(OjiCreate.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsOji> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showRetryDialog(OjiCreate.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retrySubmit(OjiCreate.this);
                    }
                });
            }
        });
    }

    /**
     * Each call checks at most one button, and RadioGroup unchecks the other buttons in the same
     * group.
     */
    public final void setFrequencyChecked(int value, RadioButton selalu, RadioButton jarang, RadioButton tdkPernah) {
        if (value == 2) {
            selalu.setChecked(true);
        } else if (value == 1) {
            jarang.setChecked(true);
        } else if (value == 0) {
            tdkPernah.setChecked(true);
        }
    }

    /**
     * Text fields are checked first, and the radio groups are checked only when every text field
     * has text. Both loops stop at the first problem, so errorCount is only ever 0 or 1. Empty
     * lists count as valid.
     */
    public static boolean isFormValid(OjiCreate activity) {
        boolean isValid = true;
        int errorCount = 0;

        if (activity.textFields.size() > 0) {
            for (int i=0; i<activity.textFields.size(); i++) {
                EditText text = activity.textFields.get(i);
                if (ViewUtils.isTextEmpty(text)) {
                    errorCount++;
                    break;
                }
            }
        }
        isValid = !(errorCount > 0);

        if (isValid) {
            if (activity.radioGroups.size() > 0) {
                for (int i=0; i<activity.radioGroups.size(); i++) {
                    RadioGroup radioGroup = activity.radioGroups.get(i);
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        errorCount++;
                        break;
                    }
                }
            }
            isValid = !(errorCount > 0);
        }

        return isValid;
    }
    
    public static void saveOji(OjiCreate activity, int status) {
        // A new record gets a fresh random UUID each time this runs; the update path keeps the pid
        // loaded from the row.
        if (activity.action != 2) {
            activity.ojiRecord.setOji_pid(UUID.randomUUID().toString());
        }
        activity.ojiRecord.setDstrct_code(activity.dstrctCode);
        activity.ojiRecord.setInspection_date(activity.inspectionDateField.getText().toString());
        activity.ojiRecord.setPic_nrp(activity.picNrpField.getText().toString());
        activity.ojiRecord.setPic_name(activity.picNameField.getText().toString());
        activity.ojiRecord.setGl_nrp(activity.glNrpField.getText().toString());
        activity.ojiRecord.setGl_name(activity.glNameField.getText().toString());
        activity.ojiRecord.setPosition_pid(activity.positionPid);
        activity.ojiRecord.setPosition_desc(activity.glPositionField.getText().toString());
        activity.ojiRecord.setTahapan(activity.tahapan);
        // isFormValid has already made sure this field is not empty before saveOji is reached from
        // the buttons.
        activity.ojiRecord.setNilai_oji(Double.valueOf(activity.nilaiOjiField.getText().toString()));
        activity.ojiRecord.setPredikat_oji(activity.predikatOjiField.getText().toString());
        activity.ojiRecord.setPlan_01(activity.getFrequencyValue(activity.planGroup1));
        activity.ojiRecord.setPlan_02(activity.getFrequencyValue(activity.planGroup2));
        activity.ojiRecord.setPlan_03(activity.getFrequencyValue(activity.planGroup3));
        activity.ojiRecord.setPlan_04(activity.getFrequencyValue(activity.planGroup4));
        activity.ojiRecord.setPlan_05(activity.getFrequencyValue(activity.planGroup5));
        activity.ojiRecord.setRemarks_plan(activity.remarksPlanField.getText().toString());
        activity.ojiRecord.setDo_01(activity.getFrequencyValue(activity.doGroup1));
        activity.ojiRecord.setDo_02(activity.getFrequencyValue(activity.doGroup2));
        activity.ojiRecord.setDo_03(activity.getFrequencyValue(activity.doGroup3));
        activity.ojiRecord.setDo_04(activity.getFrequencyValue(activity.doGroup4));
        activity.ojiRecord.setRemarks_do(activity.remarksDoField.getText().toString());
        activity.ojiRecord.setCheck_do_01(activity.getFrequencyValue(activity.checkGroup1));
        activity.ojiRecord.setCheck_do_02(activity.getFrequencyValue(activity.checkGroup2));
        activity.ojiRecord.setCheck_do_03(activity.getFrequencyValue(activity.checkGroup3));
        activity.ojiRecord.setCheck_do_04(activity.getFrequencyValue(activity.checkGroup4));
        activity.ojiRecord.setCheck_do_05(activity.getFrequencyValue(activity.checkGroup5));
        activity.ojiRecord.setRemarks_check_do(activity.remarksCheckField.getText().toString());
        // Input time and user are overwritten on every save, including updates of an existing row.
        activity.ojiRecord.setInput_date(DateFormatter.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        activity.ojiRecord.setInput_by(activity.prefs.getString("nrp"));
        // Both flags start at 2 for drafts and submissions alike; a submission changes status to 1
        // only after the server accepts it.
        activity.ojiRecord.setFlow_status(2);
        activity.ojiRecord.setStatus(2);
        // Only 1 means submit; any other status value takes the draft path.
        if (status == 1) {
            activity.submitData();
        } else {
            // The draft is written locally, a message is shown, and the screen closes after 1000
            // ms.
            activity.ojiRecord.save();
            new SnackbarHelper(activity, "Save draft success", "hijau");
            new DelayedActivityFinisher(activity, 1000);
        }
    }
}
