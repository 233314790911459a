/*
 * Shows the full details of one ticket. onCreate reads the ticket id, district and header from the
 * intent and uses the header as the action bar title. It binds one TextView per ticket field plus
 * an image slider, and writes the id and district at once. It then opens a loading dialog and
 * enqueues GetTicket with the stored token, handing this activity to TsrTicketCallback. The other
 * views are public fields that stay empty in this class, so the reply handler has them to work
 * with.
 */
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
import com.calnovik.tsrmobile.api.ServiceTSR.InterfaceTsr;
import com.smarteist.autoimageslider.SliderView;

import app.auth.account.MessageDialogHelper;
import app.ticket.ImageSliderAdapter;
import app.text.ViewUtils;
import app.tsr.callback.TsrTicketCallback;

public class TsrTicketDetailActivity extends AppCompatActivity {
    /**
     * Read from the intent in onCreate: ticketId comes from "id_ticket", district from "distrik"
     * and header from "header". Each is null if the launcher left that extra out.
     */
    public String ticketId, header, district;
    public SecurePreferences prefs;
    /**
     * Each view is bound in onCreate from its own R.id entry. Of these, only ticketIdView and
     * districtView get text in this class.
     */
    public TextView ticketIdView, districtView, creatorView, codeNumberView, machineMakerView, machineModelView,
            machineSnView, engineModelView, engineSnView, locationView, workApplicationView, enviroConditionView,
            groundCharacterView, operationView, componentCodeView, componentSectionView, subComponentView,
            symptomProblemView, troubleDateView, correctionDateView, hourMeterView,
            lifetimeSparepartView, partsNumberView, partsCausingFailureView, troubleView, analysisView,
            actionView, preventiveView, isControllableView, summaryFailureView, diagnosisView,
            reasonView, actionCodeView, specialInstructionView, failureView, findingView,
            supervisorView, partnerOneView, partnerTwoView, partnerThreeView, manHourView;
    public SliderView imageSlider;
    /**
     * Opened just before GetTicket is enqueued. Nothing in this class closes it.
     */
    public MessageDialogHelper loadingDialog;
    public ImageSliderAdapter detailAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_ticket_detail);

        ticketId = getIntent().getStringExtra("id_ticket");
        getIntent().getStringExtra("created_by");
        district = getIntent().getStringExtra("distrik");
        header = getIntent().getStringExtra("header");
        header = getIntent().getStringExtra("header");
        String heading = header;
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title is set
        // only when one exists.
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true,
                    true, heading);

        }

        prefs = new SecurePreferences(TsrTicketDetailActivity.this);

        imageSlider = findViewById(R.id.image_slider_analisa);
        // Created after setContentView, with this activity as its context.
        loadingDialog = new MessageDialogHelper(TsrTicketDetailActivity.this);


        ticketIdView = findViewById(R.id.ticket_id);
        districtView = findViewById(R.id.tDistrik);
        creatorView = findViewById(R.id.tCreator);
        codeNumberView = findViewById(R.id.tCodeNumber);
        machineMakerView = findViewById(R.id.tMachineMaker);
        machineModelView = findViewById(R.id.tMachineModel);
        machineSnView = findViewById(R.id.tMachineSn);
        engineModelView = findViewById(R.id.tEngineModel);
        engineSnView = findViewById(R.id.tEngineSn);
        locationView = findViewById(R.id.tLocation);
        workApplicationView = findViewById(R.id.tWorkApplication);
        enviroConditionView = findViewById(R.id.tEnviroCondition);
        groundCharacterView = findViewById(R.id.tGroundCharacter);
        operationView = findViewById(R.id.tOperation);
        componentCodeView = findViewById(R.id.tComponentCode);
        componentSectionView = findViewById(R.id.tComponentSection);
        subComponentView = findViewById(R.id.tSubComponent);
        symptomProblemView = findViewById(R.id.tSymptomProblem);
        troubleDateView = findViewById(R.id.tTroubleDate);
        correctionDateView = findViewById(R.id.tCorrectionDate);
        hourMeterView = findViewById(R.id.tHourMeter);
        partsNumberView = findViewById(R.id.tPartsNumber);
        partsCausingFailureView = findViewById(R.id.tPartsCausingFailure);
        lifetimeSparepartView = findViewById(R.id.tLifetimeSparepart);
        troubleView = findViewById(R.id.tTrouble);
        analysisView = findViewById(R.id.tAnalysis);
        actionView = findViewById(R.id.tAction);
        preventiveView = findViewById(R.id.tPreventive);
        isControllableView = findViewById(R.id.tIsControllable);
        summaryFailureView = findViewById(R.id.tSummaryFailure);
        diagnosisView = findViewById(R.id.tDiagnosis);
        reasonView = findViewById(R.id.tReason);
        actionCodeView = findViewById(R.id.tActionCode);
        specialInstructionView = findViewById(R.id.tSpecialInstruction);
        failureView = findViewById(R.id.tFailure);
        findingView = findViewById(R.id.tFinding);
        supervisorView = findViewById(R.id.tPengawas);
        partnerOneView = findViewById(R.id.tPartnerSatu);
        partnerTwoView = findViewById(R.id.tPartnerDua);
        partnerThreeView = findViewById(R.id.tPartnerTiga);
        manHourView = findViewById(R.id.tManHour);

        Button btn_reject = findViewById(R.id.btn_reject_ticket);
        Button btn_approve = findViewById(R.id.btn_approve_ticket);

        // ServiceTSR builds a new Retrofit client on each call, so this one serves only this
        // screen's request.
        InterfaceTsr clientTsr = ServiceTSR.getClientTsr();

        // These two values come straight from the intent, so they appear before any network reply
        // arrives.
        ticketIdView.setText(ticketId);
        districtView.setText(district);

        String id_ticket = ticketId;

        loadingDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        // The id goes as the id_ticket query value. If ticketId is null, Retrofit leaves the
        // parameter out of the URL instead of sending an empty value.
        clientTsr.GetTicket(prefs.getString("token"), id_ticket).enqueue(new TsrTicketCallback(TsrTicketDetailActivity.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        int id = item.getItemId();

        // The up arrow finishes the activity. Every item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
