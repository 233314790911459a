/*
 * A screen that updates the WH IBS plan for a chosen period and EGI. onCreate reads the token from
 * the "opage" preferences and requests the period list with PeriodeSpinnerCallback. The update
 * button asks for confirmation, and its Yes handler is WosUpdatePlanClickListener. The static
 * helpers take the activity and read its public prefs, spinners and plan field to build the EGI,
 * plan-read and plan-update requests. Each helper sends the selected spinner values as strings.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.util.ApiContainer;
import app.wos.callback.PeriodeSpinnerCallback;
import app.wos.callback.PlanWhCallback;
import app.wos.callback.UpdatePlanCallback;
import app.wos.callback.UpdatePlanUnitCallback;
import app.wos.callback.WosUpdatePlanClickListener;

import java.util.ArrayList;

public class WosUpdatePlanIBS extends AppCompatActivity {

    /**
     * Public so the static helpers, and the callbacks given this activity, can read the selections
     * and fill the spinners.
     */
    public Spinner periodSpinner, egiSpinner;
    public EditText planEdit;
    public Button updateButton;
    public SessionChecker loader;
    /**
     * Set in onCreate before any request is sent; each helper reads the token from it.
     */
    public SharedPreferences prefs;

    public ArrayAdapter<String> periodAdapter, egiAdapter;

    /**
     * Sends the plan WH IBS of the selected period and EGI while a progress dialog is shown.
     */
    public static void updatePlanWhIbs(WosUpdatePlanIBS activity) {
        // The dialog goes to UpdatePlanCallback along with the activity; nothing in this method
        // dismisses it.
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The progress view is looked up after show(), because the dialog's content is built when
        // it is first shown.
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Both spinners must have a selection here, since getSelectedItem() is dereferenced
        // directly. The plan text is sent exactly as typed.
        ApiContainer.createAuthService().updateplanwhibs(activity.prefs.getString("token",""),
                activity.periodSpinner.getSelectedItem().toString(), activity.egiSpinner.getSelectedItem().toString(),
                activity.planEdit.getText().toString()).enqueue(new UpdatePlanCallback(activity, progress));
    }

    /**
     * Reads the stored IBS data for the selected period and EGI and passes the reply to
     * PlanWhCallback; like the other helpers, it needs both spinners to have a selection.
     */
    public static void loadPlanWhIbs(WosUpdatePlanIBS activity) {
        ApiContainer.createAuthService().ReadDataIBSByPeriodeEgi(activity.prefs.getString("token",""),
                activity.periodSpinner.getSelectedItem().toString(), activity.egiSpinner.getSelectedItem().toString())
                .enqueue(new PlanWhCallback(activity));
    }

    /** The chosen period's EGIs (ServiceWos/ReadWosEgiUnit takes the period), into the EGI spinner. */
    public static void loadEgiOptions(WosUpdatePlanIBS activity) {
        ApiContainer.createAuthService().ReadWosEgiUnit(activity.prefs.getString("token",""),
                        activity.periodSpinner.getSelectedItem().toString())
                .enqueue(new UpdatePlanUnitCallback(activity));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_create_plan_ibs);

        Intent intent = getIntent();
        // Loaded before the period request below, which is the first call that reads the token.
        prefs =getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        String header = intent.getStringExtra("header");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Update Plan WH IBS");
        }

        RelativeLayout no_data = findViewById(R.id.no_data);
        RelativeLayout no_data_foto = findViewById(R.id.no_data_foto);
        RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        RelativeLayout prgs_master = findViewById(R.id.prgs_master);


        ArrayList<String> egiList = new ArrayList<String>();

        periodSpinner = findViewById(R.id.spn_periode);
        egiSpinner = findViewById(R.id.spn_egi);
        planEdit = findViewById(R.id.edt_plan_wh_ibs);
        updateButton = findViewById(R.id.btn_update);

        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        // Only the period list is requested at start; the EGI and plan data depend on the selected
        // period, which the helpers read from periodSpinner.
        ApiContainer.createAuthService().ReadWosPeriode(prefs.getString("token","")).enqueue(new PeriodeSpinnerCallback(this));


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(WosUpdatePlanIBS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.colorPrimary);
                messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                messageDialog.setTitle("Confirmation");
                messageDialog.setMessage("Are you sure?");
                // The request is only sent through WosUpdatePlanClickListener after the user
                // confirms; choosing No just closes the dialog.
                messageDialog.setPositiveButton("Yes", new WosUpdatePlanClickListener(WosUpdatePlanIBS.this));
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        });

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
