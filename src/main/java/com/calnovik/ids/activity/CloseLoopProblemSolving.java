/*
 * Collects an action and a result for one work order and posts them as a pump or a water-balance
 * problem-solving update. The mode is chosen once from the intent: a non-empty pump_name gives
 * pump mode 0, anything else gives sump mode 1, and the same test picks the name field's label. On
 * post, the text fields, work order, stored nrp value and validation go into a request model whose
 * STATUS depends on CloseLoop.posTitle. A callback given this activity handles the reply.
 * GreenDialog closes the screen with RESULT_OK, while RedDialog leaves it open.
 */
package com.calnovik.ids.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovik.ids.api.ServiceIDS;
import com.calnovik.ids.model.ClsCloseLoopPumpProblemSolving;
import com.calnovik.ids.model.ClsCloseLoopWBProblemSolving;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;

import androidx.appcompat.app.AppCompatActivity;

import app.closeloop.pump.SubmitProblemSolvingCallback;
import app.closeloop.pump.SubmitSolvingCallback;

public class CloseLoopProblemSolving extends AppCompatActivity {
    public SecurePreferences tokenPreferences, nrpPreferences;
    /**
     * Copied from the intent extras in onCreate; pumpName is set only in mode 0 and sumpName only
     * in mode 1.
     */
    public String token, woNumber, pumpName, sumpName, recommendation, validation;
    public Button cancelButton, postButton;
    public EditText woNumberField, pumpNameField, recommendationField, actionField, resultField, validationField;
    public ProgressBar progressBar;
    public TextView titleText;
    public int mode = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_loop_solving_problem);
        // finish() only schedules the close, so the rest of onCreate still runs after it.
        if (CloseLoop.posTitle == null){
            finish();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Problem Solving");
        }

        tokenPreferences = new SecurePreferences(this);
        token = tokenPreferences.getString("token");

        // A second SecurePreferences instance; the nrp value is read from it at post time, not
        // here.
        nrpPreferences = new SecurePreferences(this);

        woNumber = getIntent().getStringExtra("wo_number");
        // An extra that is null or empty counts as absent, so an empty pump_name falls through to
        // sump mode.
        if (getIntent().getStringExtra("pump_name") != null && !getIntent().getStringExtra("pump_name").isEmpty()) {
            pumpName = getIntent().getStringExtra("pump_name");
            mode = 0;
        } else{
            sumpName = getIntent().getStringExtra("sump_name");
            mode = 1;
        }
        recommendation = getIntent().getStringExtra("recommendation");
        validation = getIntent().getStringExtra("validation");

        cancelButton = findViewById(R.id.btn_cancel);
        postButton = findViewById(R.id.btn_posting);
        woNumberField = findViewById(R.id.edt_wo);
        pumpNameField = findViewById(R.id.edt_pump_name);
        recommendationField = findViewById(R.id.edt_recommendation);
        actionField = findViewById(R.id.edt_action);
        resultField = findViewById(R.id.edt_result);
        validationField = findViewById(R.id.edt_validation);
        progressBar = findViewById(R.id.progress_bar);
        titleText = findViewById(R.id.tv_title_sump_pump);
        // Tints the spinner with the primary colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    // The model is built at tap time, so it carries whatever the action and result
                    // fields hold at that moment.
                    final ClsCloseLoopPumpProblemSolving menu = new ClsCloseLoopPumpProblemSolving();
                    menu.setACTION(actionField.getText().toString());
                    menu.setRESULT(resultField.getText().toString());
                    menu.setWO_NUMBER(woNumber);
                    menu.setNRP(nrpPreferences.getString("nrp"));
                    // A missing or empty validation is sent as an empty string rather than null.
                    if (validation != null && !validation.isEmpty()) {
                        menu.setENGINEER_VALIDATION(validation);
                    } else {
                        menu.setENGINEER_VALIDATION("");
                    }

                    // Status from posTitle: a title containing "pit" in any case, or equal to "4",
                    // "1" or "5", gives pit service, even if it also contains "plant". Otherwise a
                    // title containing "plant" gives plant. Any other title, such as "2", leaves
                    // STATUS unset.
                    if (CloseLoop.posTitle.toLowerCase().contains("pit") || CloseLoop.posTitle.equalsIgnoreCase("4") || CloseLoop.posTitle.equalsIgnoreCase("1") || CloseLoop.posTitle.equalsIgnoreCase("5")) {
                        menu.setSTATUS("TAKE UP BY PIT SERVICE");
                    } else if (CloseLoop.posTitle.toLowerCase().contains("plant") || CloseLoop.posTitle.equalsIgnoreCase("1") || CloseLoop.posTitle.equalsIgnoreCase("5")) {
                        menu.setSTATUS("TAKE UP BY PLANT");
                    }
                    // Both buttons are hidden while the request is pending, so the form cannot be
                    // posted again; nothing in this class shows them again.
                    cancelButton.setVisibility(View.GONE);
                    postButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    ServiceIDS.getClientIDS().UpdateLogPumpPerformanceMtbu(token, menu).enqueue(new SubmitProblemSolvingCallback(CloseLoopProblemSolving.this));
                } else {
                    // Water-balance branch: fills the same fields on a different model and posts
                    // to the water-balance update, with SubmitSolvingCallback handling the reply.
                    final ClsCloseLoopWBProblemSolving menu = new ClsCloseLoopWBProblemSolving();
                    menu.setACTION(actionField.getText().toString());
                    menu.setRESULT(resultField.getText().toString());
                    menu.setWO_NUMBER(woNumber);
                    menu.setNRP(nrpPreferences.getString("nrp"));
                    if (validation != null && !validation.isEmpty()) {
                        menu.setENGINEER_VALIDATION(validation);
                    } else {
                        menu.setENGINEER_VALIDATION("");
                    }

                    if (CloseLoop.posTitle.toLowerCase().contains("pit") || CloseLoop.posTitle.equalsIgnoreCase("4") || CloseLoop.posTitle.equalsIgnoreCase("1") || CloseLoop.posTitle.equalsIgnoreCase("5")) {
                        menu.setSTATUS("TAKE UP BY PIT SERVICE");
                    } else if (CloseLoop.posTitle.toLowerCase().contains("plant") || CloseLoop.posTitle.equalsIgnoreCase("1") || CloseLoop.posTitle.equalsIgnoreCase("5")) {
                        menu.setSTATUS("TAKE UP BY PLANT");
                    }
                    cancelButton.setVisibility(View.GONE);
                    postButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    ServiceIDS.getClientIDS().UpdateLogWaterBalanceMtbu(token, menu).enqueue(new SubmitSolvingCallback(CloseLoopProblemSolving.this));
                }
            }
        });
        // The WO field is filled only from a non-empty extra; otherwise it keeps its layout
        // default.
        if (woNumber != null && !woNumber.isEmpty()) {
            woNumberField.setText(woNumber);
        }
        // The label follows the mode chosen above: pump_name is checked first, as a pump row sends
        // its sump name too.
        if (getIntent().getStringExtra("pump_name") != null && !getIntent().getStringExtra("pump_name").isEmpty()) {
            titleText.setText("Pump Name");
            pumpNameField.setText(pumpName);
        } else if (getIntent().getStringExtra("sump_name") != null && !getIntent().getStringExtra("sump_name").isEmpty()) {
            titleText.setText("Sump Name");
            pumpNameField.setText(sumpName);
        }

        // Recommendation and validation are shown only when present. Posting sends the validation
        // taken from the intent, not the text in validationField.
        if (recommendation != null && !recommendation.isEmpty()) {
            recommendationField.setText(recommendation);
        }
        if (validation != null && !validation.isEmpty()) {
            validationField.setText(validation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up closes the screen without setting a result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Success dialog: it cannot be cancelled, and its Ok sets RESULT_OK and finishes, so this is
     * the only path in this class that returns RESULT_OK to the caller.
     */
    public void GreenDialog(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Failure dialog: its Ok has no listener, so it only closes the dialog, and the activity stays
     * open with no result set.
     */
    public void RedDialog(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
