/*
 * A screen that edits the PA/UA plan of one unit. onCreate requests the unit list with
 * WosUnitSpinnerCallback. Each unit selection calls loadUnitPlan, which shows a blocking progress
 * dialog kept on the activity and reads that unit's plan with WosPlanPaUaCallback. The update
 * button asks for confirmation through UpdatePlanClickListener. submitPlan builds a
 * ClsWosUnitActLoc from the spinner and the three text fields and sends it with
 * PlanPaUaUpdateCallback. The public fields are the state shared between the activity, its static
 * helpers and the callbacks.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.util.ApiContainer;
import app.wos.callback.PlanPaUaUpdateCallback;
import app.wos.callback.UpdatePlanClickListener;
import app.wos.callback.WosPlanPaUaCallback;
import app.wos.callback.WosUnitSpinnerCallback;

import java.util.ArrayList;

public class WosUpdatePlanPaUa extends AppCompatActivity {

    public Spinner unitSpinner;
    public EditText planPaEdit, planUaEdit, keteranganEdit;

    public Button updateButton;
    public SessionChecker loader;

    public SharedPreferences prefs;
    /**
     * Holds the dialog from the latest loadUnitPlan call; each new selection replaces it with a
     * fresh one.
     */
    public ProgressDialog progressDialog;

    public ArrayAdapter<String> unitAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_plan_pa_ua);

        Intent intent = getIntent();
        // Read before the unit request below, since that request and both helpers take the token
        // from it, defaulting to an empty string.
        prefs =getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        String header = intent.getStringExtra("header");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Update Plan PA/UA");
        }

        RelativeLayout no_data = findViewById(R.id.no_data);
        RelativeLayout no_data_foto = findViewById(R.id.no_data_foto);
        RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        RelativeLayout prgs_master = findViewById(R.id.prgs_master);


        ArrayList<String> egiList = new ArrayList<String>();

        planPaEdit = findViewById(R.id.edt_plan_pa);
        planUaEdit = findViewById(R.id.edt_plan_ua);
        keteranganEdit = findViewById(R.id.edt_keterangan);
        updateButton = findViewById(R.id.btn_update);
        unitSpinner = findViewById(R.id.spn_unit);
        final RadioGroup rgSeverity = findViewById(R.id.rg_severity);
        final RadioButton rbLow = findViewById(R.id.rb_low);
        final RadioButton rbMedium = findViewById(R.id.rb_medium);
        final RadioButton rbHigh = findViewById(R.id.rb_high);

        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        // Requests the unit list with the fixed "MTBU" argument; the spinner is filled through
        // WosUnitSpinnerCallback.
        ApiContainer.createAuthService().WosGetUnitLocActual(prefs.getString("token",""),"MTBU").enqueue(new WosUnitSpinnerCallback(this));

        // Android also calls onItemSelected for the spinner's first selection once it has items,
        // so the first unit's plan loads without a tap.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadUnitPlan(WosUpdatePlanPaUa.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update is sent only through UpdatePlanClickListener after the user confirms;
                // No closes the dialog and sends nothing.
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(WosUpdatePlanPaUa.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.colorPrimary);
                messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                messageDialog.setTitle("Confirmation");
                messageDialog.setMessage("Are you sure want to send this order ?");
                messageDialog.setPositiveButton("Yes", new UpdatePlanClickListener(WosUpdatePlanPaUa.this));
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        });

    }


    /**
     * Loads the plan of the selected unit while a progress dialog is shown.
     */
    public static void loadUnitPlan(WosUpdatePlanPaUa activity) {
        // Kept in a field rather than a local, so the dialog stays reachable through the activity
        // after this method returns.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loadin g ...");
        // Not cancelable, so the form cannot be edited while a unit's plan is loading.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        ProgressBar progressBar = activity.progressDialog.findViewById(android.R.id.progress);
        // The progress view is looked up after show(), because the dialog's content is built when
        // it is first shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Expects a selected unit, since getSelectedItem() is dereferenced directly; the unit is
        // sent by its display string.
        ApiContainer.createAuthService().readPlanPaUaByUnit(activity.prefs.getString("token",""), activity.unitSpinner.getSelectedItem().toString())
                .enqueue(new WosPlanPaUaCallback(activity));
    }


    public static void submitPlan (WosUpdatePlanPaUa activity){
        // Returns without sending anything when no unit is selected, for example before the unit
        // list has arrived.
        if (activity.unitSpinner.getSelectedItem() == null) {
            return;
        }
        ClsWosUnitActLoc model = new ClsWosUnitActLoc();
        model.setUnit(activity.unitSpinner.getSelectedItem().toString());
        // The text fields are copied unvalidated: an empty PA field is sent as "".
        model.setPlanpa(activity.planPaEdit.getText().toString());
        model.setPlanua(activity.planUaEdit.getText().toString());
        model.setKeterangan(activity.keteranganEdit.getText().toString());

        // This dialog is cancelable, unlike the load dialog, and is handed to PlanPaUaUpdateCallback.
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Sends the whole model with the stored token; PlanPaUaUpdateCallback gets both the
        // activity and this dialog.
        ApiContainer.createAuthService().UpdatePlanPaUaByUnit(activity.prefs.getString("token",""),model)
                .enqueue(new PlanPaUaUpdateCallback(activity,progress));
    }


    /**
     * Shows a message in a dialog that cannot be cancelled by back press or an outside touch, so
     * the Ok button is the way to close it.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.ic_smile);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialog.show();
    }


}
