/*
 * Edits one treatment plan: it loads the plan's detail for the notif_key passed in the intent,
 * checks that an implementation status and a remark are filled in, asks for confirmation, and
 * sends the updated record. onCreate binds the views, puts the status control into its loading
 * state and sends the detail request, with TreatmentPlanCallback receiving this activity. submit
 * copies inputDate and the two inputs into riskDetail and sends that object, with FenriRexCallback
 * also receiving the activity. Validation always comes before confirmation, and confirmation
 * before submit.
 */
package com.calnovik.onepama.jiep.fenrirex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.fenrirex.model.ClsFenriRex;
import com.wang.avi.AVLoadingIndicatorView;

import app.fenrirex.callback.FenriRexCallback;
import app.fenrirex.callback.TreatmentPlanCallback;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class TreatmentPlanUpdate extends AppCompatActivity {

    public LinearLayout progressLayout, failedConnectLayout;
    public Button submitButton;
    public Spinner implStatusSpinner;
    public EditText riskNoInput, riskDescInput, treatmentPlanInput, implStatusInput, remarkInput;
    public SecurePreferences preferences;
    public String notifKey, headerTitle, inputDate;
    public String pendingText;

    public AVLoadingIndicatorView implStatusLoader;
    public ImageView implStatusReload;

    public ArrayAdapter<String> implStatusAdapter;

    /**
     * Starts as an empty record; submit writes only input date, status and remark onto it, so all
     * other fields keep whatever values the object holds when the user submits.
     */
    public ClsFenriRex.ClsRegisterDistrik riskDetail = new ClsFenriRex.ClsRegisterDistrik();

    public String[] implStatusItems = new String[] {
            "Partially Implemented",
            "Fully Implemented",
            "Not Applicable"
    };

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_plan_update);

        preferences = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notif_key");
        getIntent().getIntExtra("action", 0);

        String header = headerTitle;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        LinearLayout masterLayout = findViewById(R.id.lnr_master);
        LinearLayout buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);

        RelativeLayout implStatusLayout = findViewById(R.id.rlt_impl_status);
        implStatusSpinner = findViewById(R.id.spn_impl_status);
        implStatusLoader = findViewById(R.id.prgs_impl_status);
        implStatusReload = findViewById(R.id.img_reload_impl_status);


        riskNoInput = findViewById(R.id.edt_risk_no);
        riskDescInput = findViewById(R.id.edt_risk_desc);
        treatmentPlanInput = findViewById(R.id.edt_treatment_plan);
        implStatusInput = findViewById(R.id.edt_impl_status);
        remarkInput = findViewById(R.id.edt_remark);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means the form is valid. The checks run in order, so when both
                // fields are empty only the status message is shown.
                String required = "";
                if (ViewUtils.isEditTextEmpty(implStatusInput)) {
                    required = "Implementation Status harus dipilih!";
                } else if (ViewUtils.isEditTextEmpty(remarkInput)) {
                    required = "Remark harus diisi!";
                }

                // TextUtils.isEmpty treats null and "" alike; any non-empty message blocks
                // submission.
                if (!TextUtils.isEmpty(required)) {
                    ApiContainer.showMessage(TreatmentPlanUpdate.this, required);
                } else {
                    // submit runs only when the user accepts the confirmation dialog, never
                    // straight from the button press.
                    ApiContainer.showConfirmation(TreatmentPlanUpdate.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            submit(TreatmentPlanUpdate.this);
                        }
                    });
                }
            }
        });

        // Shows the loader, hides the reload icon and disables the spinner before the detail
        // request is sent, so the user cannot pick a status yet.
        implStatusLoader.setVisibility(View.VISIBLE);
        implStatusReload.setVisibility(View.GONE);
        implStatusSpinner.setEnabled(false);

        // Load the treatment plan detail for the notification key
        String token = preferences.getString("token");
        // notifKey comes straight from the intent and is passed on unchanged, even if the extra
        // was missing and it is null.
        DateFormatter.getApiService().getTreatmentPlanDetail(token, notifKey).enqueue(new TreatmentPlanCallback(this));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static and given the activity explicitly; it reads the input text at the moment of
     * submission, not when the dialog was opened.
     */
    public static void submit(TreatmentPlanUpdate activity) {
        // The progress dialog opens before the request is built, so it is already visible while
        // the request is sent.
        DateFormatter.showProgress(activity, "Submitting data...");

        // inputDate is whatever the field holds when submit runs; nothing in onCreate assigns it.
        activity.riskDetail.setInput_date(activity.inputDate);
        activity.riskDetail.setImpl_status(activity.implStatusInput.getText().toString());
        activity.riskDetail.setRemark(activity.remarkInput.getText().toString());

        String token = activity.preferences.getString("token");
        // Handling of the server's reply is left to FenriRexCallback, which receives the activity.
        DateFormatter.getApiService().submitTreatmentPlan(token, activity.riskDetail).enqueue(new FenriRexCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without submitting anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Unlike the list screen, nothing is reloaded on resume; the detail is requested once, in
        // onCreate.
        super.onResume();
    }
}
