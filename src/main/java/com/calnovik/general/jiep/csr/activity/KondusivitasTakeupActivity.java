/*
 * Shows one CSR conducivity issue passed in through the intent, lets the user record how it is
 * taken up, and posts that record to the server. onCreate reads the issue and the group id, wires
 * the spinner, check boxes and buttons, then fills the display fields from the issue. The spinner
 * choice and group id decide which input section is visible and which validation rules apply on
 * submit. The submit handler builds a ClsSubmitTakeUp from the issue's identifiers and the form,
 * and sendTakeUp posts it. The handler must assign submitData before sendTakeUp runs; the retry
 * dialogs send the same object again.
 */
package com.calnovik.general.jiep.csr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.general.jiep.csr.model.ClsSubmitTakeUp;
import com.calnovik.general.jiep.csr.model.FilterHelper;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KondusivitasTakeupActivity extends CSRMainActivity {

    /**
     * Group id read from FilterHelper in onCreate; it selects the spinner default, the visible
     * section and the validation rules, and it must be non-null because equalsIgnoreCase is called
     * on it.
     */
    public String gpId;

    public SecurePreferences securePreferences;
    public FilterHelper filterHelper;

    public ClsSubmitTakeUp submitData;
    public ClsCSRReturn.ModelCsrDetail detail;

    /**
     * Support types currently checked, in the order they were checked; the submit handler joins
     * them into need_support.
     */
    public List<String> supportList = new ArrayList<>();

    public EditText budgetEdit, evidenceTakeupEdit;

    public Spinner takeUpBySpinner;
    public EditText actionDateEdit;
    public EditText problemRootEdit;
    public EditText actorEdit;
    public EditText alertCodeEdit;
    public EditText areaEdit;
    public EditText budgetSupportEdit;
    public EditText detailEdit;
    public EditText evidenceEdit;
    public EditText issueEdit;
    public EditText issueTypeEdit;
    public EditText lostHourEdit;
    public EditText lostMinuteEdit;
    public EditText noIssueEdit;
    public EditText planEdit;
    public EditText relatedIssueEdit;
    public EditText shResponseEdit;
    public EditText siteEdit;
    public EditText stakeHolderEdit;
    public EditText startIssueEdit;
    public EditText subIssueEdit;
    public EditText endDateEdit;
    public EditText resolutionEdit;
    public EditText budgetSupportPreviewEdit;
    public ImageView backImage;
    public LinearLayout needSupportLayout, takeUpOffDhLayout, buttonLayout, doneLayout;
    public RadioButton noRadio, yesRadio;
    public CheckBox budgetCheckBox, manPowerCheckBox, negotiatorCheckBox;
    public RelativeLayout endDateLayout, evidenceLayout, galleryLayout;
    public Button cancelButton, doneButton, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kondusivitas_takeup);

        securePreferences = new SecurePreferences(this);
        filterHelper = new FilterHelper(this);
        // The issue must be passed under the "data" extra, because almost every later step
        // dereferences detail without a null check.
        detail = (ClsCSRReturn.ModelCsrDetail) getIntent().getSerializableExtra("data");

        // findViewById
        cancelButton = findViewById(R.id.btn_cancel);
        doneButton = findViewById(R.id.btn_done);
        submitButton = findViewById(R.id.btn_submit);
        budgetCheckBox = findViewById(R.id.cb_budget);
        manPowerCheckBox = findViewById(R.id.cb_manpower);
        negotiatorCheckBox = findViewById(R.id.cb_negotiator);
        problemRootEdit = findViewById(R.id.edt_akar_permasalahan);
        actorEdit = findViewById(R.id.edt_aktor);
        alertCodeEdit = findViewById(R.id.edt_alert_code);
        areaEdit = findViewById(R.id.edt_area);
        budgetEdit = findViewById(R.id.edt_budget);
        budgetSupportEdit = findViewById(R.id.edt_budget_support);
        detailEdit = findViewById(R.id.edt_detail);
        evidenceEdit = findViewById(R.id.edt_evidence);
        evidenceTakeupEdit = findViewById(R.id.edt_evidence_takeup);
        issueEdit = findViewById(R.id.edt_issue);
        issueTypeEdit = findViewById(R.id.edt_jenis_issue);
        lostHourEdit = findViewById(R.id.edt_lost_jam);
        lostMinuteEdit = findViewById(R.id.edt_lost_menit);
        noIssueEdit = findViewById(R.id.edt_no_issue);
        planEdit = findViewById(R.id.edt_plan);
        relatedIssueEdit = findViewById(R.id.edt_related_issue);
        shResponseEdit = findViewById(R.id.edt_sh_response);
        siteEdit = findViewById(R.id.edt_site);
        stakeHolderEdit = findViewById(R.id.edt_stake_holder);
        startIssueEdit = findViewById(R.id.edt_start_issue);
        subIssueEdit = findViewById(R.id.edt_sub_issue);
        actionDateEdit = findViewById(R.id.edt_tgl_aksi);
        endDateEdit = findViewById(R.id.edt_tgl_selesai);
        resolutionEdit = findViewById(R.id.edt_tindakan_penyelesaian);
        budgetSupportPreviewEdit = findViewById(R.id.edt_budget_support_preview);
        backImage = findViewById(R.id.imv_back);
        takeUpOffDhLayout = findViewById(R.id.lnr_takeup_csr_off_dh);
        needSupportLayout = findViewById(R.id.lnr_need_support);
        buttonLayout = findViewById(R.id.lnr_parent_button);
        doneLayout = findViewById(R.id.lnr_parent_done);
        noRadio = findViewById(R.id.rdb_tidak);
        yesRadio = findViewById(R.id.rdb_ya);
        RelativeLayout fotoLayout = findViewById(R.id.rlt_foto);
        galleryLayout = findViewById(R.id.rlt_gallery);
        endDateLayout = findViewById(R.id.rlt_tanggal_selesai);
        takeUpBySpinner = findViewById(R.id.spn_takeup_by);
        TextView budgetLabel = findViewById(R.id.txv_lbl_budget);
        evidenceLayout = findViewById(R.id.rlt_evidence);


        gpId = filterHelper.getGpID();

        // The visibility listener and the setSelection calls below use positions, so position 0
        // must stay "HO" and position 1 must stay "SITE".
        List<String> arrayList = Arrays.asList("HO","SITE");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner, arrayList);
        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        takeUpBySpinner.setAdapter(dataAdapter);

        // The watchers format typed amounts, and the submit handler strips that formatting again
        // before parsing.
        budgetEdit.addTextChangedListener(new CurrencyTextWatcher(budgetEdit));
        budgetSupportEdit.addTextChangedListener(new CurrencyTextWatcher(budgetSupportEdit));

        takeUpBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With "HO" selected, group "1" gets the take-up section and every other group
                // gets the need-support section; "SITE" always gets the take-up section. The two
                // layouts are always switched together, so exactly one of them is visible.
                if (position == 0) {
                    if (gpId.equalsIgnoreCase("1")) {
                        needSupportLayout.setVisibility(View.GONE);
                        takeUpOffDhLayout.setVisibility(View.VISIBLE);
                    } else {
                        needSupportLayout.setVisibility(View.VISIBLE);
                        takeUpOffDhLayout.setVisibility(View.GONE);
                    }
                } else {
                    needSupportLayout.setVisibility(View.GONE);
                    takeUpOffDhLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This runs after the listener is attached, so setSelection also updates the visible
        // section. Group "1" is locked to "HO". Groups "2" and "3" are locked to "SITE" only when
        // the alert code is "Hijau", which requires a non-null alert_code; otherwise the spinner
        // stays editable.
        if (gpId.equalsIgnoreCase("1")) {
            takeUpBySpinner.setSelection(0);
            takeUpBySpinner.setEnabled(false);
        }
        else if (gpId.equalsIgnoreCase("2") || gpId.equalsIgnoreCase("3"))
        {
            if (detail.alert_code.equalsIgnoreCase("Hijau")) {
                takeUpBySpinner.setSelection(1);
                takeUpBySpinner.setEnabled(false);
            }
        }

        endDateLayout.setOnClickListener(v -> showDatePicker(KondusivitasTakeupActivity.this, endDateEdit, v));

        cancelButton.setOnClickListener(v -> finish());

        submitButton.setOnClickListener(v -> {
            // A fresh object is built on each tap, so values from an earlier tap never carry over,
            // and the retry path reuses this instance.
            submitData = new ClsSubmitTakeUp();
            submitData.pid_condusivity = detail.pid_condusivity;
            submitData.no_issue = detail.no_issue;
            submitData.status_doc = detail.status_doc;
            submitData.status_desc = detail.status_desc;

            submitData.take_up_by = takeUpBySpinner.getSelectedItem().toString();
            // Joins in check order, so checking Budget and then Negotiator gives "Budget,
            // Negotiator". With nothing checked, need_support is left as the new object holds it.
            if (supportList.size() > 0){
                String support = "";
                for (int i = 0; i < supportList.size(); i++){
                    support = support + supportList.get(i);
                    if (i < supportList.size() - 1)
                        support = support + ", ";
                }
                submitData.need_support = support;
            }
            submitData.end_issue_date = endDateEdit.getText().toString();
            submitData.tindakan_penyelesaian = resolutionEdit.getText().toString();
            // drop thousand separators and turn the decimal comma into a point
            submitData.budget_nominal = Integer.valueOf((TextUtils.isEmpty(budgetEdit.getText().toString()) ? "0" : budgetEdit.getText().toString()).replace(".", "").replace(",", "."));
            // Uses the same parsing as the line above, and an empty field becomes "0". For
            // example, "2.500.000" becomes "2500000" and then 2500000. Unchecking Budget clears
            // this field, so budget_support then parses to 0.
            submitData.budget_support = Integer.valueOf((TextUtils.isEmpty(budgetSupportEdit.getText().toString()) ? "0" : budgetSupportEdit.getText().toString()).replace(".", "").replace(",", "."));
            submitData.url_evidence_close = evidenceTakeupEdit.getText().toString();

            String validateMessage = "";

            // Only group "3" taking the issue up at "HO" needs support data, and a Budget support
            // then needs a non-zero amount. Every other combination needs an end date and a
            // resolution instead. Each branch keeps only the first failed rule.
            if (gpId.equalsIgnoreCase("3") && submitData.take_up_by.equalsIgnoreCase("HO")) {
                if (TextUtils.isEmpty(submitData.need_support)) {
                    validateMessage = "Data Support harus dilengkapi";
                } else if (submitData.need_support.contains("Budget")) {
                    if (submitData.budget_support == 0) {
                        validateMessage = "Data Budget harus diisi";
                    }
                }
            } else {
                if (TextUtils.isEmpty(submitData.end_issue_date)) {
                    validateMessage = "Tanggal Penyelesaian Issue harus diisi";
                } else if (TextUtils.isEmpty(submitData.tindakan_penyelesaian)) {
                    validateMessage = "Tindakan Penyelesaian harus diisi";
                }
            }

            // The request is sent only when no rule failed; otherwise the first message is shown
            // and nothing is sent.
            if (TextUtils.isEmpty(validateMessage)) {
                sendTakeUp();
            } else {
                ApiContainer.showErrorDialog(this, validateMessage);
            }
        });

        doneButton.setOnClickListener(v -> finish());

        backImage.setOnClickListener(v1 -> finish());

        // Budget is the only support with an amount, so its field is enabled only while the box is
        // checked. Unchecking also clears the field, so a stale amount cannot be submitted.
        budgetCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                supportList.add("Budget");
                budgetSupportEdit.setEnabled(true);
            } else {
                // Removes by value, which deletes one matching entry whatever its position.
                supportList.remove("Budget");
                budgetSupportEdit.setEnabled(false);
                budgetSupportEdit.setText("");
            }
        });

        manPowerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                supportList.add("Man Power");
            } else {
                supportList.remove("Man Power");
            }
        });

        negotiatorCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                supportList.add("Negotiator");
            } else {
                supportList.remove("Negotiator");
            }
        });

        galleryLayout.setOnClickListener(v -> {
            // The inherited context and evidenceField are assigned first, so they are in place
            // when openFile runs.
            context = this;
            evidenceField = evidenceTakeupEdit;
            openFile();
        });

        evidenceLayout.setOnClickListener(v -> {
            // The preview opens only when the issue has an evidence path; the viewer gets
            // ServerConfig.docsViewerUrl with that path appended.
            if(!TextUtils.isEmpty(detail.url_evidence_path)) {
                Intent previewIntent = new Intent(KondusivitasTakeupActivity.this, WebViewActivity.class);
                previewIntent.putExtra("header","Preview");
                previewIntent.putExtra("urls", ServerConfig.docsViewerUrl + detail.url_evidence_path);
                startActivity(previewIntent);
            }
        });

        // setTextOrEmpty turns a null or empty value into "" before it reaches the view.
        setTextOrEmpty(problemRootEdit, detail.akar_permasalahan);
        setTextOrEmpty(actorEdit, detail.aktor_nama);
        setTextOrEmpty(alertCodeEdit, detail.alert_code);
        setTextOrEmpty(areaEdit, detail.nama_ring);
        setTextOrEmpty(detailEdit, detail.detail_response);
        setTextOrEmpty(evidenceEdit, detail.url_evidence);
        // The flags are shown as text: "Related" or "New", and the lost-time hours and minutes
        // only when is_lost_time is set, otherwise "0".
        setTextOrEmpty(issueEdit, detail.is_related_issue ? "Related" : "New");
        setTextOrEmpty(issueTypeEdit, detail.jenis_issue);
        setTextOrEmpty(lostHourEdit, detail.is_lost_time ? String.valueOf(detail.jam_durasi_lost_time) : "0");
        setTextOrEmpty(lostMinuteEdit, detail.is_lost_time ? String.valueOf(detail.menit_durasi_lost_time) : "0");
        setTextOrEmpty(noIssueEdit, detail.no_issue);
        setTextOrEmpty(planEdit, detail.plan_strategi_mitigasi);
        setTextOrEmpty(relatedIssueEdit, detail.is_related_issue ? detail.related_issue_number : "");
        setTextOrEmpty(shResponseEdit, detail.stakeholder_response);
        setTextOrEmpty(siteEdit, detail.dstrct_code);
        setTextOrEmpty(stakeHolderEdit, detail.nama_stakeholder);
        // Keeps only the first ten characters of a non-empty value, so the stored value must be at
        // least that long.
        startIssueEdit.setText(TextUtils.isEmpty(detail.start_issue_date) ? "" : detail.start_issue_date.substring(0, 10));
        setTextOrEmpty(subIssueEdit, detail.sub_jenis_issue);
        actionDateEdit.setText(TextUtils.isEmpty(detail.action_date) ? "" : detail.action_date.substring(0, 10));

        // Shows the stored support amount with thousands grouping, unlike the editable budget
        // fields.
        budgetSupportPreviewEdit.setText(new NumberFormatter(String.valueOf(detail.budget_support)).formatThousands());

        // Both radios are set explicitly, so the shown state always matches is_lost_time and does
        // not depend on layout defaults.
        if (detail.is_lost_time) {
            yesRadio.setChecked(true);
            noRadio.setChecked(false);
        }
        else {
            noRadio.setChecked(true);
            yesRadio.setChecked(false);
        }
    }

    /**
     * Shared by the form-filling steps above so that null and empty values both display as an
     * empty field.
     */
    public final void setTextOrEmpty(EditText editText, String value) {
        editText.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * Reads submitData from the field, so it must have been built by the submit handler first; the
     * retry dialogs call this again with the same object.
     */
    public final void sendTakeUp(){

        ApiContainer.showProgress(this, getResources().getString(R.string.please_wait), "Sending data...");

        // Sends the token from secure preferences and the group id as read now from FilterHelper,
        // together with the built payload.
        ApiClient.getService().takeupCondusivity(securePreferences.getString("token"), filterHelper.getGpID(), submitData).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Exceptions from dismissing are swallowed, so a dialog problem cannot stop the
                // response from being handled.
                try {
                    ApiContainer.progressDialog.dismiss();
                }
                catch (Exception e){}

                if (response.isSuccessful()){
                    // A remark of "Success" in any letter case becomes a fixed message, and any
                    // other remark is shown as the server sent it. This assumes a successful
                    // response has a body with remarks.
                    String message = response.body().getRemarks().equalsIgnoreCase("Success") ? " Submitted Successfully" : response.body().getRemarks();
                    ApiContainer.showSuccessDialog(KondusivitasTakeupActivity.this, message);

                    // Hides the submit and cancel buttons and shows the done button, so the same
                    // take-up cannot be submitted again from this screen.
                    buttonLayout.setVisibility(View.GONE);
                    doneLayout.setVisibility(View.VISIBLE);

                }
                else {
                    // A non-2xx response offers a retry that resends the same submitData.
                    ApiContainer.showRetryDialog(KondusivitasTakeupActivity.this, v -> sendTakeUp());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                }
                catch (Exception e){}

                // A network or conversion failure is handled like a server error: the progress
                // dialog is dismissed and a retry is offered.
                ApiContainer.showRetryDialog(KondusivitasTakeupActivity.this, v -> sendTakeUp());
            }
        });
    }
}
