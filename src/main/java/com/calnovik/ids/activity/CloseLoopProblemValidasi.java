/*
 * Lets a user record an engineer validation for a close-loop problem, either on a pump or on a
 * sump water balance, and post it to the remote service from ServiceIDS. onCreate reads the record
 * from intent extras and picks the source type from whether a pump name is present. It then fills
 * the form and wires the buttons. The post handler builds one of two request models from
 * sourceType, the spinner position and the scan switch, then hands it to submitPumpValidation or
 * submitWaterBalanceValidation. Those methods hide both buttons while the Retrofit call runs and
 * restore them in every callback. Success shows GreenDialog, whose Ok closes the screen with
 * RESULT_OK; errors show RedDialog and leave the form open for another try.
 */
package com.calnovik.ids.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.auth.account.DateFormatter;
import com.calnovik.ids.api.ServiceIDS;
import com.calnovik.ids.model.ClsCloseLoopPumpProblemValidation;
import com.calnovik.ids.model.ClsCloseLoopWBProblemValidation;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.model.ReturnValue;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in public fields shared by onCreate, the anonymous listeners and the submit
 * callbacks, so token, pid, pumpName and sumpName must be assigned in onCreate before any submit
 * runs.
 */
public class CloseLoopProblemValidasi extends AppCompatActivity {
    public SecurePreferences securePreferences, preferences;
    public LinearLayout problemHandlerLayout;
    public EditText woInput, recommendationInput, validationInput, pumpNameInput;
    public Button postButton, cancelButton;
    public Spinner problemHandlerSpinner;
    public SwitchCompat scanSwitch;
    /**
     * Values copied from intent extras in onCreate; validation is the earlier validation text, and
     * the click handler shadows it with a local request object of the same name.
     */
    public String pid, woNumber, recommendation, validation, token, pumpName, sumpName;
    public TextView titleText;
    /**
     * Handler code from the intent, 0 when the extra is absent; the close path maps 1, 2 and 3 to
     * pit service, plant and all, the same meaning as spinner positions 1 to 3.
     */
    public int problemHandler;
    public ProgressBar progressBar;
    public int sourceType = 0; //0 = pump_problem, 1 = wb_problem

    /**
     * Success dialog: it is not cancelable, so it can only be left through Ok, which sets
     * RESULT_OK and finishes the activity.
     */
    public void GreenDialog(String msg){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog =new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * Error dialog: Ok has no listener, so the activity is not finished and the user can correct
     * the input or submit again.
     */
    public void RedDialog(String msg){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog =new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", null);

        messageDialog.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.install gives this activity access to code and resources from split feature
        // modules; it needs the base context, so it comes after super.attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_loop_problem_validasi);
        // finish() only schedules the activity to close, so onCreate still runs to its end when
        // the static CloseLoop.posTitle is null.
        if (CloseLoop.posTitle == null) finish();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Problem Validasi");
        }

        securePreferences = new SecurePreferences(this);
        // Both names refer to the same object; preferences is used for the NRP lookups in the
        // click handler.
        preferences = securePreferences;
        token = securePreferences.getString("token");
        getIntent().getStringExtra("pid_pump_performance");
        // An absent or empty pump_name marks a sump water balance record (sourceType 1), otherwise
        // a pump record (sourceType 0); sump_name is read in both cases because both request
        // models carry it.
        if(getIntent().getStringExtra("pump_name") == null || getIntent().getStringExtra("pump_name").isEmpty()){
            sourceType = 1;
            sumpName = getIntent().getStringExtra("sump_name");
        } else {
            sourceType = 0;
            pumpName = getIntent().getStringExtra("pump_name");
            sumpName = getIntent().getStringExtra("sump_name");
        }
        woNumber = getIntent().getStringExtra("wo_number");
        recommendation = getIntent().getStringExtra("recommendation");
        validation = getIntent().getStringExtra("validation");
        // Defaults to 0 when the extra is missing, which the close path treats as no job
        // assignment.
        problemHandler = getIntent().getIntExtra("problem_handler",0);
        pid = getIntent().getStringExtra("pid");
        Log.d("pid", pid);
        // Stores pumpName under pump_name; for a water balance record pumpName has not been
        // assigned here and is null.
        securePreferences.putString2("pump_name", pumpName);
        pumpNameInput = findViewById(R.id.edt_pump_name);
        recommendationInput = findViewById(R.id.edt_recommendation);
        validationInput = findViewById(R.id.edt_validation);
        woInput = findViewById(R.id.edt_wo);
        cancelButton = findViewById(R.id.btn_cancel);
        postButton = findViewById(R.id.btn_posting);
        problemHandlerSpinner = findViewById(R.id.spinner_problem_handler);
        scanSwitch = findViewById(R.id.sw_scan);
        progressBar = findViewById(R.id.progress_bar);
        problemHandlerLayout = findViewById(R.id.lnr_problem_handler);
        titleText = findViewById(R.id.tv_title_sump_pump);

        // SRC_IN keeps the progress drawable's shape and replaces its colour with the primary
        // colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

        // Position matters: index 0 is the prompt meaning no handler chosen, and indexes 1 to 3
        // are read by position in the click handler.
        List<String> listSpinner = new ArrayList<>();
        listSpinner.add("--Pilih Problem Handler--");
        listSpinner.add("Send to Pit Service");
        listSpinner.add("Send to Plant");
        listSpinner.add("Send to All");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, listSpinner);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        problemHandlerSpinner.setAdapter(dataAdapter);
        problemHandlerSpinner.getBackground().setColorFilter(getResources().getColor(com.calnovik.onepama.R.color.text1), PorterDuff.Mode.SRC_ATOP);
        // Turning scan on resets the spinner to the prompt and hides it, which is what steers the
        // click handler into the close path; turning it off only shows the spinner again and keeps
        // position 0.
        scanSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    problemHandlerSpinner.setSelection(0);
                    problemHandlerLayout.setVisibility(View.GONE);
                } else {
                    problemHandlerLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns RESULT_OK, the same code a successful submit returns.
                setResult(RESULT_OK);
                finish();
            }
        });

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches use one decision table. Empty validation text only sets a field
                // error. Spinner at 0 with scan on closes the record with STATUS CLOSE and job
                // flags taken from the incoming problemHandler. Spinner at 0 with scan off shows
                // an error dialog. Spinner 1 to 3 reassigns, taking flags and status from the
                // spinner.
                if(sourceType == 0){ // pump problem validation
                    if(validationInput.getText().toString().isEmpty()){
                        validationInput.setError("Isikan terlebih dahulu kolom validation");
                    } else {
                        if(problemHandlerSpinner.getSelectedItemPosition() == 0){
                            if(scanSwitch.isChecked()){
                                // NRP is read from preferences when the button is pressed, and
                                // TANGGAL is the current date from DateFormatter at that moment.
                                ClsCloseLoopPumpProblemValidation validation = new ClsCloseLoopPumpProblemValidation();
                                validation.setPID_PUMP_PERFORMANCE(pid);
                                validation.setTANGGAL(DateFormatter.getCurrentDate());
                                validation.setNRP(preferences.getString("nrp"));
                                validation.setNAMA_POMPA(pumpName);
                                validation.setNAMA_SUMP(sumpName);
                                validation.setENGINEER_VALIDATION(validationInput.getText().toString());
                                validation.setSTATUS("CLOSE");
                                // Job flags keep the handler the record already had. Example:
                                // problemHandler 2 sets JOB_PLANT TRUE and JOB_PSV FALSE; 0 or any
                                // value above 3 leaves both flags unset on the request.
                                switch (problemHandler){
                                    case 0: break;
                                    case 1:
                                        //Assign To Pit Service
                                        validation.setJOB_PLANT("FALSE");
                                        validation.setJOB_PSV("TRUE");
                                        break;
                                    case 2:
                                        //Assign To Plant
                                        validation.setJOB_PLANT("TRUE");
                                        validation.setJOB_PSV("FALSE");
                                        break;
                                    case 3:
                                        //Assign To All
                                        validation.setJOB_PLANT("TRUE");
                                        validation.setJOB_PSV("TRUE");
                                        break;
                                }
                                submitPumpValidation(validation);
                            }else {
                                RedDialog("Pilih terlebih dahulu Problem Handler.");
                            }
                        } else {
                            // Reassign path: STATUS and flags come from the chosen position, and
                            // the submit call sits inside each branch. Example: position 3 sends
                            // JOB_PLANT TRUE, JOB_PSV TRUE and STATUS ASSIGN TO ALL.
                            ClsCloseLoopPumpProblemValidation validation = new ClsCloseLoopPumpProblemValidation();
                            validation.setPID_PUMP_PERFORMANCE(pid);
                            validation.setTANGGAL(DateFormatter.getCurrentDate());
                            validation.setNRP(preferences.getString("nrp"));
                            validation.setNAMA_POMPA(pumpName);
                            validation.setNAMA_SUMP(sumpName);
                            validation.setENGINEER_VALIDATION(validationInput.getText().toString());
                            if(problemHandlerSpinner.getSelectedItemPosition() == 1) {
                                //Assign To Pit Service
                                validation.setJOB_PLANT("FALSE");
                                validation.setJOB_PSV("TRUE");
                                validation.setSTATUS("ASSIGN TO PSV");
                                submitPumpValidation(validation);
                            } else if(problemHandlerSpinner.getSelectedItemPosition() == 2) {
                                //Assign To Plant
                                validation.setJOB_PLANT("TRUE");
                                validation.setJOB_PSV("FALSE");
                                validation.setSTATUS("ASSIGN TO PLANT");
                                submitPumpValidation(validation);
                            } else if(problemHandlerSpinner.getSelectedItemPosition() == 3) {
                                //Assign To All
                                validation.setJOB_PLANT("TRUE");
                                validation.setJOB_PSV("TRUE");
                                validation.setSTATUS("ASSIGN TO ALL");
                                submitPumpValidation(validation);
                            }
                        }
                    }
                } else { //water balance problem validation
                    // Mirrors the pump branch but fills ClsCloseLoopWBProblemValidation, keyed by
                    // PID_SUMP_WATER_BALANCE and carrying no pump name.
                    if(validationInput.getText().toString().isEmpty()){
                        validationInput.setError("Isikan terlebih dahulu kolom validation");
                    } else {
                        if(problemHandlerSpinner.getSelectedItemPosition() == 0){
                            if(scanSwitch.isChecked()){
                                ClsCloseLoopWBProblemValidation validation = new ClsCloseLoopWBProblemValidation();
                                validation.setPID_SUMP_WATER_BALANCE(pid);
                                validation.setTANGGAL(DateFormatter.getCurrentDate());
                                validation.setNRP(preferences.getString("nrp"));
                                validation.setNAMA_SUMP(sumpName);
                                // ACTION and RESULT are sent as empty strings from this screen.
                                validation.setACTION("");
                                validation.setRESULT("");
                                validation.setENGINEER_VALIDATION(validationInput.getText().toString());
                                validation.setSTATUS("CLOSE");
                                // Same mapping as the pump close path, for example problemHandler
                                // 1 gives JOB_PLANT FALSE and JOB_PSV TRUE.
                                switch (problemHandler){
                                    case 0: break;
                                    case 1:
                                        //Assign To Pit Service
                                        validation.setJOB_PLANT("FALSE");
                                        validation.setJOB_PSV("TRUE");
                                        break;
                                    case 2:
                                        //Assign To Plant
                                        validation.setJOB_PLANT("TRUE");
                                        validation.setJOB_PSV("FALSE");
                                        break;
                                    case 3:
                                        //Assign To All
                                        validation.setJOB_PLANT("TRUE");
                                        validation.setJOB_PSV("TRUE");
                                        break;
                                }
                                submitWaterBalanceValidation(validation);
                            }else {
                                RedDialog("Pilih terlebih dahulu Problem Handler.");
                            }
                        } else {
                            // Like the pump reassign path, the status string and flags come from
                            // the spinner, for example position 1 sends ASSIGN TO PSV with JOB_PSV
                            // TRUE.
                            ClsCloseLoopWBProblemValidation validation = new ClsCloseLoopWBProblemValidation();
                            validation.setPID_SUMP_WATER_BALANCE(pid);
                            validation.setTANGGAL(DateFormatter.getCurrentDate());
                            validation.setNRP(preferences.getString("nrp"));
                            validation.setNAMA_SUMP(sumpName);
                            validation.setACTION("");
                            validation.setRESULT("");
                            validation.setENGINEER_VALIDATION(validationInput.getText().toString());
                            if(problemHandlerSpinner.getSelectedItemPosition() == 1) {
                                //Assign To Pit Service
                                validation.setJOB_PLANT("FALSE");
                                validation.setJOB_PSV("TRUE");
                                validation.setSTATUS("ASSIGN TO PSV");
                                submitWaterBalanceValidation(validation);
                            } else if(problemHandlerSpinner.getSelectedItemPosition() == 2) {
                                //Assign To Plant
                                validation.setJOB_PLANT("TRUE");
                                validation.setJOB_PSV("FALSE");
                                validation.setSTATUS("ASSIGN TO PLANT");
                                submitWaterBalanceValidation(validation);
                            } else if(problemHandlerSpinner.getSelectedItemPosition() == 3) {
                                //Assign To All
                                validation.setJOB_PLANT("TRUE");
                                validation.setJOB_PSV("TRUE");
                                validation.setSTATUS("ASSIGN TO ALL");
                                submitWaterBalanceValidation(validation);
                            }
                        }
                    }
                }
            }
        });

        // Repeats the pump_name test to decide what the shared name field and its label show: the
        // pump name for pump records, otherwise the sump name.
        if(getIntent().getStringExtra("pump_name") != null && !getIntent().getStringExtra("pump_name").isEmpty()){
            pumpName = getIntent().getStringExtra("pump_name");
            sumpName = getIntent().getStringExtra("sump_name");
            pumpNameInput.setText(pumpName);
            titleText.setText("Pump Name");
        } else {
            sumpName = getIntent().getStringExtra("sump_name");
            pumpNameInput.setText(sumpName);
            titleText.setText("Sump Name");
        }

        recommendationInput.setText(recommendation);
        woInput.setText(woNumber);
        // Prefills the validation field only when the intent held non-empty text; otherwise the
        // field keeps its layout default.
        if(validation != null && !validation.isEmpty()){
            validationInput.setText(validation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes without setting a result, so the caller gets the default
        // RESULT_CANCELED, unlike Cancel.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts a pump validation. Hiding both buttons while the call is in flight stops a second
     * submit; every callback path shows them again and hides the progress bar.
     */
    public void submitPumpValidation(ClsCloseLoopPumpProblemValidation request){
        cancelButton.setVisibility(View.GONE);
        postButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // The stored token goes in as the first argument. enqueue runs the request off the main
        // thread, and Retrofit on Android delivers the callbacks on the main thread, so the views
        // can be changed directly.
        Call<ReturnValue> call1 = ServiceIDS.getClientIDS().InsertLogPumpPerformanceMtbu(token,request);
        call1.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Any 2xx status counts as success; the ReturnValue body is not inspected.
                if(response.isSuccessful()){
                    GreenDialog("Submit Data Berhasil");
                    cancelButton.setVisibility(View.VISIBLE);
                    postButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    return;
                }else{
                    RedDialog("Submit Data Gagal");
                    cancelButton.setVisibility(View.VISIBLE);
                    postButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Reached on network or conversion errors, where there is no HTTP response; the
                // user sees the same message as for an error status.
                RedDialog("Submit Data Gagal");
                t.printStackTrace();
                cancelButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Same flow as submitPumpValidation but sends the water balance model through
     * InsertLogWaterBalanceMtbu.
     */
    public void submitWaterBalanceValidation(ClsCloseLoopWBProblemValidation request){
        cancelButton.setVisibility(View.GONE);
        postButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Call<ReturnValue> call1 = ServiceIDS.getClientIDS().InsertLogWaterBalanceMtbu(token,request);
        call1.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Logs the raw HTTP response, including its status, before the success check.
                Log.d("waterbalancerespon", String.valueOf(response.raw()));
                if(response.isSuccessful()){
                    GreenDialog("Submit Data Berhasil");
                    cancelButton.setVisibility(View.VISIBLE);
                    postButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    return;
                }else{
                    RedDialog("Submit Data Gagal");
                    cancelButton.setVisibility(View.VISIBLE);
                    postButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Buttons come back here too, so after a failure the user can press post again
                // with the same form contents.
                RedDialog("Submit Data Gagal");
                t.printStackTrace();
                cancelButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }
        });
    }
}
