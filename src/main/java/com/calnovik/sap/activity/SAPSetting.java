package com.calnovik.sap.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_jenis_temuan;
import com.calnovik.sap.api.ServiceSAP;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth.account.MessageDialogHelper;
import app.sap.callback.EmployeeSearchCallbackPerbaikan;
import app.sap.callback.EmployeeSearchCallbackTrans;
import app.sap.callback.SaveUserSettingCallback;
import app.sap.callback.TicketRevisiCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The user's SAP settings, which SAPMobile's setting button opens (header "Setting"): the district of his transactions
 * (the WO-GL list's district, sap_district_trans) and of his reviews, his approvals handed to a secondary approver
 * (the PIC approval picked among the transaction district's employees, EmployeeSearchCallbackTrans), the ticket list's
 * filters (tickets taken, tickets made, high risk only, the kind of finding), a PIC of repair picked the same way
 * (EmployeeSearchCallbackPerbaikan), and the department's tickets sent back for revision with their approver
 * (TicketRevisiCallback). The screen opens on the stored settings; saving sends them to SAP/SaveUserSetting, and
 * SaveUserSettingCallback stores them once the server keeps them. The districts and kinds come from the phone's SAP
 * tables, which the SAP master sync fills.
 */
public class SAPSetting extends AppCompatActivity {

    public SecurePreferences prefs;
    public MessageDialogHelper progressDialog;
    public Spinner transDistrictSpinner, reviewDistrictSpinner, jenisTemuanSpinner;
    public Switch alihkanApprovalSwitch, reviewProfileSwitch;
    public CheckBox ticketDiambilCheck, ticketDibuatCheck;
    public RadioButton highRiskYes, highRiskNo;
    public AutoCompleteTextView picApprovalInput, picPerbaikanInput;
    /** The PIC approval's suggestions (EmployeeSearchCallbackTrans) and the PIC of repair's (EmployeeSearchCallbackPerbaikan). */
    public List<String> districtItems = new ArrayList<>(), jenisTemuanItems = new ArrayList<>();
    public ArrayAdapter<String> picApprovalAdapter, picPerbaikanAdapter;
    public EditText revisiTicketInput;
    public View revisiLayout, picApprovalLayout;
    public TextView approvalNrpText, approvalNamaText, approvalPosisiText;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_setting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(getIntent().getStringExtra("header"));

        prefs = new SecurePreferences(this);
        progressDialog = new MessageDialogHelper(this);
        transDistrictSpinner = findViewById(R.id.spn_distrik_trans);
        reviewDistrictSpinner = findViewById(R.id.spn_distrik_review);
        jenisTemuanSpinner = findViewById(R.id.spn_jenis_temuan);
        alihkanApprovalSwitch = findViewById(R.id.sw_alihkan_approval);
        reviewProfileSwitch = findViewById(R.id.sw_review_profile);
        ticketDiambilCheck = findViewById(R.id.cb_tiket_diambil);
        ticketDibuatCheck = findViewById(R.id.cb_tiket_dibuat);
        highRiskYes = findViewById(R.id.rb_highrisk_ya);
        highRiskNo = findViewById(R.id.rb_highrisk_tidak);
        picApprovalLayout = findViewById(R.id.lnr_pic_approval);
        picApprovalInput = findViewById(R.id.edt_pic_approval);
        picPerbaikanInput = findViewById(R.id.edt_pic_perbaikan);
        revisiTicketInput = findViewById(R.id.edt_revisi_ticket);
        revisiLayout = findViewById(R.id.lnr_revisi);
        approvalNrpText = findViewById(R.id.txt_approval_nrp);
        approvalNamaText = findViewById(R.id.txt_approval_nama);
        approvalPosisiText = findViewById(R.id.txt_approval_posisi);
        saveButton = findViewById(R.id.btn_simpan);

        List<String> districts = new ArrayList<>();
        for (tbl_sap_district district : SugarRecord.listAll(tbl_sap_district.class)) districts.add(district.getDSTRCT_CODE());
        transDistrictSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, districts));
        reviewDistrictSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, districts));
        List<String> kinds = new ArrayList<>();
        kinds.add("ALL");
        for (tbl_sap_jenis_temuan kind : SugarRecord.listAll(tbl_sap_jenis_temuan.class)) kinds.add(kind.getDESKRIPSI());
        jenisTemuanSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, kinds));

        // The stored settings; a district not set yet is the user's own.
        String trans = prefs.getString("sap_district_trans");
        select(transDistrictSpinner, districts, trans.isEmpty() ? prefs.getString("sap_district") : trans);
        String review = prefs.getString("sap_district_review");
        select(reviewDistrictSpinner, districts, review.isEmpty() ? prefs.getString("sap_district") : review);
        select(jenisTemuanSpinner, kinds, prefs.getString("sap_tiket_jenis"));
        alihkanApprovalSwitch.setChecked(prefs.getBoolean("sap_alihkan_approval"));
        picApprovalInput.setText(prefs.getString("sap_nrp_secondary"));
        picApprovalLayout.setVisibility(alihkanApprovalSwitch.isChecked() ? View.VISIBLE : View.GONE);
        reviewProfileSwitch.setChecked(prefs.getBoolean("sap_review_profile"));
        ticketDiambilCheck.setChecked(prefs.getBoolean("sap_tiket_diambil"));
        ticketDibuatCheck.setChecked(prefs.getBoolean("sap_tiket_dibuat"));
        highRiskYes.setChecked(prefs.getBoolean("sap_highrisk_only"));
        highRiskNo.setChecked(!prefs.getBoolean("sap_highrisk_only"));

        alihkanApprovalSwitch.setOnCheckedChangeListener((button, checked) -> picApprovalLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
        picApprovalInput.addTextChangedListener(new SearchWatcher(picApprovalInput, true));
        picPerbaikanInput.addTextChangedListener(new SearchWatcher(picPerbaikanInput, false));
        revisiTicketInput.setOnClickListener(v -> {
            progressDialog.showMessage("Mohon tunggu", "Mengambil tiket revisi...");
            ServiceSAP.getClientSAP().GetRevisiTicket(prefs.getString("token"), prefs.getString("sap_dept_code"), selected(transDistrictSpinner))
                    .enqueue(new TicketRevisiCallback(this));
        });
        saveButton.setOnClickListener(v -> save());
    }

    /** Sends the settings on screen (ClsUserSettingSAP's names); SaveUserSettingCallback stores them once kept. */
    public void save() {
        if (transDistrictSpinner.getSelectedItem() == null) {
            ApiContainer.showMessageDialog(this, "Info", "Data distrik belum tersedia. Lakukan sinkronisasi data SAP terlebih dahulu");
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("NRP", prefs.getString("nrp"));
        body.put("TRANS_DISTRICT", selected(transDistrictSpinner));
        body.put("REVIEW_DISTRICT", selected(reviewDistrictSpinner));
        body.put("ALIHKAN_APPROVAL", alihkanApprovalSwitch.isChecked());
        body.put("NRP_SECONDARY", ViewUtils.splitText(picApprovalInput, " - ")[0]);
        body.put("REVIEW_PROFILE", reviewProfileSwitch.isChecked());
        body.put("TICKET_DIAMBIL", ticketDiambilCheck.isChecked());
        body.put("TICKET_DIBUAT", ticketDibuatCheck.isChecked());
        body.put("HIGHRISK_ONLY", highRiskYes.isChecked());
        body.put("JENIS_TEMUAN", selected(jenisTemuanSpinner));
        body.put("NRP_PERBAIKAN", ViewUtils.splitText(picPerbaikanInput, " - ")[0]);
        body.put("ID_TICKET_REVISI", revisiTicketInput.getText().toString());
        progressDialog.showMessage("Mohon tunggu", "Menyimpan setting...");
        ServiceSAP.getClientSAP().SaveUserSetting(prefs.getString("token"), body).enqueue(new SaveUserSettingCallback(this));
    }

    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    private static void select(Spinner spinner, List<String> items, String value) {
        if (items.contains(value)) spinner.setSelection(items.indexOf(value));
    }

    /** Typing an NRP or name asks for the transaction district's employees who match (from two letters). */
    public class SearchWatcher implements TextWatcher {
        private final AutoCompleteTextView input;
        private final boolean approval;

        SearchWatcher(AutoCompleteTextView input, boolean approval) {
            this.input = input;
            this.approval = approval;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!input.hasFocus() || s.length() < 2 || s.toString().contains(" - ")) return;
            retrofit2.Call<com.calnovik.sap.models.ResponseSAP> call = ServiceSAP.getClientSAP()
                    .GetEmployeeDistrikSAP(prefs.getString("token"), s.toString(), selected(transDistrictSpinner));
            if (approval) call.enqueue(new EmployeeSearchCallbackTrans(SAPSetting.this));
            else call.enqueue(new EmployeeSearchCallbackPerbaikan(SAPSetting.this));
        }
    }
}
