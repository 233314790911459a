/*
 * Shows a form for one validation entry and posts it to the server in two network phases. onCreate
 * and the try-again button hide the form behind a progress layout and send getEmpDetail with the
 * token and pid_user kept in the "opage" preferences, and ElvavikValidasiP2HCallback receives the
 * activity and picks the next layout. The submit button checks that the No Lambung and Catatan
 * inputs are filled and asks for confirmation. The static submit then copies the form into a
 * ClsTrnsValidasiP2H and sends insertValidasiP2H, handing a spinner dialog to
 * ElvavikValidasiP2HSubmitCallback. The views and preferences are public fields assigned in
 * onCreate, and both requests read them afterwards.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.remote.api.ApiClient;
import app.elvavik.callback.FinishClickListener;
import app.text.ViewUtils;
import app.elvavik.callback.ElvavikValidasiP2HCallback;
import app.elvavik.callback.ElvavikValidasiP2HSubmitCallback;
import app.auth.account.DateFormatter;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.adro.elvavik.model.ClsTrnsValidasiP2H;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ElvavikValidasiP2H extends AppCompatActivity implements View.OnClickListener {

    /**
     * Action bar title taken from the "header" intent extra; it is null when the caller sets no
     * such extra.
     */
    public String title;

    /**
     * The form, the connection-failure panel and the progress panel; before each load request the
     * code here makes the progress panel visible and hides the other two.
     */
    public LinearLayout masterLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;

    /**
     * dateText gets today's date in onCreate, and submit reads that text back as the date to send;
     * nrpText and districtText are not written anywhere in this class.
     */
    public TextView nrpText, districtText, dateText;
    public EditText noLambungInput, catatanInput;
    public CheckBox driverCheckBox, saranaCheckBox;

    /**
     * Private "opage" preferences; token and pid_user are read from it again for every request,
     * each falling back to an empty string when missing.
     */
    public SharedPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elvavik_validasi_p2h);
        title = getIntent().getStringExtra("header");
        // Must be assigned before the request at the end of onCreate, which reads token and
        // pid_user from it.
        preferences = getSharedPreferences("opage", MODE_PRIVATE);

        Button cancel = findViewById(R.id.btn_cancel);
        Button submit = findViewById(R.id.btn_submit);
        Button tryAgain = findViewById(R.id.btn_try_again);
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
        tryAgain.setOnClickListener(this);

        masterLayout = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.district);
        dateText = findViewById(R.id.tanggal);
        noLambungInput = findViewById(R.id.edt_no_sarana);
        catatanInput = findViewById(R.id.edt_catatan);
        driverCheckBox = findViewById(R.id.cb_driver);
        saranaCheckBox = findViewById(R.id.cb_sarana);

        // The date is taken only once here, and submit reads the text of dateText rather than the
        // clock, so a screen left open past midnight still sends the day it was opened.
        java.util.Calendar calendar1 = java.util.Calendar.getInstance();

        dateText.setText(DateFormatter.formatDate(calendar1.getTime(), "yyyy-MM-dd"));


        // Set Up Toolbar

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        // Only the progress layout is visible while the load request runs.
        // ElvavikValidasiP2HCallback decides which layout shows next.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // Missing preference keys are sent as empty strings rather than stopping the request; the
        // callback gets this activity so it can switch layouts when the reply or failure arrives.
        ApiClient.getApiService().getEmpDetail(
                preferences.getString("token", ""),
                preferences.getString("pid_user", "")

        ).enqueue(new ElvavikValidasiP2HCallback(ElvavikValidasiP2H.this));
    }

    /**
     * Static and given the activity explicitly, so both the Yes listener and ErrorDialog's Try
     * Again can call it; each call reads the current field values afresh, and text is sent as
     * typed, without trimming.
     */
    public static void submit(final ElvavikValidasiP2H elvavikValidasiP2H) {
        final ClsTrnsValidasiP2H item = new ClsTrnsValidasiP2H();
        item.setTanggal(elvavikValidasiP2H.dateText.getText().toString());
        item.setNo_lambung(elvavikValidasiP2H.noLambungInput.getText().toString());
        // Both checkbox states are sent as booleans whether or not they were touched, so an
        // unchecked box sends false.
        item.setIsdriver(elvavikValidasiP2H.driverCheckBox.isChecked());
        item.setIssarana(elvavikValidasiP2H.saranaCheckBox.isChecked());
        item.setCatatan(elvavikValidasiP2H.catatanInput.getText().toString());

        // A new dialog is made on every call, retries from ErrorDialog included, and is passed
        // along with the request to ElvavikValidasiP2HSubmitCallback.
        ProgressDialog progressDialog = new ProgressDialog(elvavikValidasiP2H);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);

        // Tints the indeterminate spinner drawable with the given hex color; the lookup above
        // comes after show, when the dialog's views exist.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Goes through app.util.ApiClient.createService, a different client entry point than the
        // getApiService used for the load request.
        app.util.ApiClient.createService().insertValidasiP2H(
                elvavikValidasiP2H.preferences.getString("token", ""),
                item
        ).enqueue(new ElvavikValidasiP2HSubmitCallback(elvavikValidasiP2H, progressDialog));
    }

    @Override
    public void onClick(View v) {
        // The cancel, submit and try-again buttons are given this activity as listener in onCreate.
        int id = v.getId();
        // Cancel closes the screen without sending anything.
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_try_again) {
            // Same layout reset and request as in onCreate, so a retry shows the progress panel
            // again until the callback answers.
            progressLayout.setVisibility(View.VISIBLE);
            failedConnectLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
            ApiClient.getApiService().getEmpDetail(
                    preferences.getString("token", ""),
                    preferences.getString("pid_user", "")
            ).enqueue(new ElvavikValidasiP2HCallback(ElvavikValidasiP2H.this));
        } else if (id == R.id.btn_submit) {

            String message = "";

            // Only the first empty field is reported: with both empty the message is "Please enter
            // No Lambung", and Catatan is checked only once No Lambung is filled. The checkboxes
            // are not validated.
            if (ViewUtils.isEditTextEmpty(noLambungInput))
                message = "Please enter No Lambung";
            else if (ViewUtils.isEditTextEmpty(catatanInput))
                message = "Please enter Catatan";


            // An empty message means both inputs passed, so the confirmation dialog is shown
            // instead of the info dialog.
            if (!TextUtils.isEmpty(message)) {
                showDialogIfo(message);
            } else {

                LovelyStandardDialog baseDialog = new LovelyStandardDialog(ElvavikValidasiP2H.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                baseDialog.setTopColorRes(R.color.colorPrimary);
                baseDialog.setButtonsColorRes(R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                baseDialog.setTitle("Confirm");
                baseDialog.setMessage("Are you sure the data is correct?");
                baseDialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sending happens only here, after Yes; No has no listener and leaves the
                        // form unchanged.
                        submit(ElvavikValidasiP2H.this);

                    }
                });
                baseDialog.setNegativeButton("No", null);
                baseDialog.show();

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like Cancel, yet the item is still passed to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation message dialog; Ok has no listener, so the form keeps its contents.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", null);
        baseDialog.show();
    }

    /**
     * Failure dialog for sending; Try Again runs submit again with whatever the form holds at that
     * moment, and Cancel has no listener.
     */
    public void ErrorDialog() {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(ElvavikValidasiP2H.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Failled connecting server");
        baseDialog.setMessage("Please check your internet connection!");
        baseDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(ElvavikValidasiP2H.this);
            }
        });
        baseDialog.setNegativeButton("Cancel", null);
        baseDialog.show();
    }

    /** The saved validation's remarks; Ok closes the screen. */
    public void showDialogSukses(String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", new FinishClickListener(this));
        baseDialog.show();
    }
}
