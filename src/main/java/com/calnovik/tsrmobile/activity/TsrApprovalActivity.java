package com.calnovik.tsrmobile.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.smarteist.autoimageslider.SliderView;

import java.util.HashMap;

import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;
import app.ticket.ImageSliderAdapter;
import app.tsr.callback.ApprovalResultCallback;
import app.tsr.callback.ApproveClickListener;
import app.tsr.callback.RejectClickListener;
import app.tsr.callback.TicketDetailCallback;

/**
 * The validation of one ticket waiting for the user (opened from the TSR task list): the ticket in
 * its sections (TicketDetailCallback fills them from GetTicket) with its images, and the Approve and
 * Reject buttons, which send the decision (ApproveTicket) and close the screen on its answer.
 */
public class TsrApprovalActivity extends AppCompatActivity {
    public String ticketId, header, district;
    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;
    public SliderView imageSlider;
    public ImageSliderAdapter sliderAdapter;
    public TextView codeNumber, machineMaker, machineModel, machineSn, engineModel, engineSn, location,
            workApplication, enviroCondition, groundCharacter, operationCode, componentCode, componentSection,
            subComponent, symptomProblem, troubleDate, correctionDate, hoursMeter, partNumber, partsCausingFailure,
            lifetimeSparepart, trouble, analysis, action, preventive, isControlable, summaryFailure, diagnosisCode,
            reasonCode, actionCode, specialInstruction, failureCode, findingCode, pengawas, partnerSatu, partnerDua,
            partnerTiga, manHour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_ticket_detail);

        ticketId = getIntent().getStringExtra("id_ticket");
        district = getIntent().getStringExtra("distrik");
        header = getIntent().getStringExtra("header");
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, header);
        }

        prefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        imageSlider = findViewById(R.id.image_slider_analisa);

        codeNumber = findViewById(R.id.tCodeNumber);
        machineMaker = findViewById(R.id.tMachineMaker);
        machineModel = findViewById(R.id.tMachineModel);
        machineSn = findViewById(R.id.tMachineSn);
        engineModel = findViewById(R.id.tEngineModel);
        engineSn = findViewById(R.id.tEngineSn);
        location = findViewById(R.id.tLocation);
        workApplication = findViewById(R.id.tWorkApplication);
        enviroCondition = findViewById(R.id.tEnviroCondition);
        groundCharacter = findViewById(R.id.tGroundCharacter);
        operationCode = findViewById(R.id.tOperation);
        componentCode = findViewById(R.id.tComponentCode);
        componentSection = findViewById(R.id.tComponentSection);
        subComponent = findViewById(R.id.tSubComponent);
        symptomProblem = findViewById(R.id.tSymptomProblem);
        troubleDate = findViewById(R.id.tTroubleDate);
        correctionDate = findViewById(R.id.tCorrectionDate);
        hoursMeter = findViewById(R.id.tHourMeter);
        partNumber = findViewById(R.id.tPartsNumber);
        partsCausingFailure = findViewById(R.id.tPartsCausingFailure);
        lifetimeSparepart = findViewById(R.id.tLifetimeSparepart);
        trouble = findViewById(R.id.tTrouble);
        analysis = findViewById(R.id.tAnalysis);
        action = findViewById(R.id.tAction);
        preventive = findViewById(R.id.tPreventive);
        isControlable = findViewById(R.id.tIsControllable);
        summaryFailure = findViewById(R.id.tSummaryFailure);
        diagnosisCode = findViewById(R.id.tDiagnosis);
        reasonCode = findViewById(R.id.tReason);
        actionCode = findViewById(R.id.tActionCode);
        specialInstruction = findViewById(R.id.tSpecialInstruction);
        failureCode = findViewById(R.id.tFailure);
        findingCode = findViewById(R.id.tFinding);
        pengawas = findViewById(R.id.tPengawas);
        partnerSatu = findViewById(R.id.tPartnerSatu);
        partnerDua = findViewById(R.id.tPartnerDua);
        partnerTiga = findViewById(R.id.tPartnerTiga);
        manHour = findViewById(R.id.tManHour);

        ((TextView) findViewById(R.id.ticket_id)).setText(ticketId);
        ((TextView) findViewById(R.id.tDistrik)).setText(district);
        ((TextView) findViewById(R.id.tCreator)).setText(getIntent().getStringExtra("created_by"));

        Button btnReject = findViewById(R.id.btn_reject_ticket);
        Button btnApprove = findViewById(R.id.btn_approve_ticket);
        btnApprove.setOnClickListener(new ApproveClickListener(this));
        btnReject.setOnClickListener(new RejectClickListener(this));

        loadingDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr().GetTicket(prefs.getString("token"), ticketId).enqueue(new TicketDetailCallback(this));
    }

    /**
     * Sends the user's decision on the ticket: reject 0 approves it, 1 rejects it. The answer
     * (ApprovalResultCallback) closes the screen.
     */
    public static void submitApproval(TsrApprovalActivity activity, String ticketId, int reject) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("id_ticket", ticketId);
        data.put("nrp", activity.prefs.getString("nrp"));
        data.put("is_reject", reject);
        activity.loadingDialog.showMessage("Mohon Tunggu", "Mengirim Data...");
        ServiceTSR.getClientTsr().ApproveTicket(activity.prefs.getString("token"), data)
                .enqueue(new ApprovalResultCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
