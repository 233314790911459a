/*
 * Edits a cluster grader entry. The entry holds a comma-separated list of roads (jalan) collected
 * from a spinner into jalanText, a typed description (keterangan), and a region and unit picked
 * from spinners. onCreate pre-fills jalan and keterangan from intent extras and fires four
 * asynchronous requests whose callbacks receive this activity. Each region selection triggers
 * another request through loadGraderData. Saving checks the two text fields, then asks for
 * confirmation, and its Yes button goes to SettingClickListener. submitGrader builds a
 * ClsClusterGrader from the current view state and posts it.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.GraderDataCallback;
import app.GraderSettingDataCallback;
import app.RegionSelectedCallback;
import app.SettingClickListener;
import app.ClusterGraderSaveCallback;
import app.SpinnerJalanCallback;
import app.GraderAreaCallback;
import app.SessionChecker;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ClusterGraderSetting extends AppCompatActivity {
    public TextView  jalanText;
    public RelativeLayout failedConnectLayout, progressLayout;
    public SessionChecker loader;
    public ArrayAdapter<String> jalanAdapter,regionAdapter, unitAdapter ;
    public Spinner jalanSpinner;
    public Spinner regionSpinner, unitSpinner;
    public String unit, area;
    public EditText keteranganInput;
    public Button addJalanButton, saveButton, deleteButton;
    public SharedPreferences preferences;

    /**
     * When this screen was opened from ClusterGraderReview, that screen has already finished, so
     * going back leaves the flow instead of returning to it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_grader_setting);

        Intent intent = getIntent();
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String title = getIntent().getStringExtra("header");
        final RelativeLayout noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        List<String> spinnerJalan = new ArrayList<>();
        jalanText= findViewById(R.id.txtjalan);
        regionSpinner= findViewById(R.id.spn_region);
        unitSpinner= findViewById(R.id.spn_unit);

        // unit and area extras are kept in fields; jalan, keterangan and the other locals come
        // from the same extras.
        String jalan = getIntent().getStringExtra("jalan");
        unit = getIntent().getStringExtra("unit");
        area = getIntent().getStringExtra("area");
        String operator = getIntent().getStringExtra("operator");

        addJalanButton = findViewById(R.id.btn_tambah_jalan);
       saveButton = findViewById(R.id.btn_simpan);
       deleteButton = findViewById(R.id.btn_delete);
       keteranganInput = findViewById(R.id.txtket);
      jalanSpinner = findViewById(R.id.spn_tambah_jalan);

        // Extras are read again to pre-fill the form; a missing extra makes setText receive null,
        // which TextView shows as empty text.
        String u = intent.getStringExtra("unit");
        String a = intent.getStringExtra("area");
        String j = intent.getStringExtra("jalan");
        String k = intent.getStringExtra("keterangan");

        jalanText.setText(j);
        keteranganInput.setText(k);


        addJalanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When ViewUtils.textEquals reports the text equals the empty literal, the
                // selected road is appended straight onto the current text.
                if (ViewUtils.textEquals(jalanText, "")) {
                    StringBuilder text = new StringBuilder(jalanText.getText().toString());
                    ViewUtils.appendSpinnerToView(jalanSpinner, text, jalanText);
                } else {
                    // With text already present, the selection is added only if the text does not
                    // contain it. This is a substring test, so with "A, B" shown, selecting "B"
                    // again changes nothing.
                    if (!jalanText.getText().toString().contains(jalanSpinner.getSelectedItem().toString())) {
                        StringBuilder text = new StringBuilder();
                        // The builder is filled from the current text through
                        // ViewUtils.appendTextValue before the new selection is appended and
                        // written back.
                        ViewUtils.appendTextValue(jalanText, text, "");
                        ViewUtils.appendSpinnerToView(jalanSpinner, text, jalanText);
                    }
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every collected road at once; there is no way to remove a single entry.
                jalanText.setText("");
            }
        });

        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // isComplete turns true only when jalan is non-empty and keterangan is filled. The
                // checks run in order, so with both empty only the jalan message appears.
                boolean isComplete = false;

                if (ViewUtils.isTextEmpty(jalanText)) {
                    showDialogIfo("Please enter Jalan !");
                } else if (!ViewUtils.isEditTextEmpty(keteranganInput)) {
                    isComplete = true;
                }  else {
                    showDialogIfo("Silakan isi Keterangan !");
                }


                if (isComplete) {
                    // Nothing is sent here; submission is left to the Yes button's
                    // SettingClickListener, which receives this activity.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ClusterGraderSetting.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    builder.setTopColorRes(R.color.colorPrimary);
                    builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    builder.setTitle("Confirmation");
                    builder.setMessage("Are you sure want to send this order ?");
                    builder.setPositiveButton("Yes", new SettingClickListener(ClusterGraderSetting.this));
                    builder.setNegativeButton("", null);
                    builder.show();
                }
            }
        });

        failedConnectLayout.setVisibility(View.GONE);
        // Progress is shown before the four requests below; their replies arrive in no fixed
        // order.
        progressLayout.setVisibility(View.VISIBLE);

        // One request loads the road list; the next three call the same grader-data endpoint, each
        // with a different callback.
        ApiContainer.createAuthService()
                .getClusterGraderJalan(preferences.getString("token", ""), preferences.getString("pid_user", ""))
                .enqueue(new SpinnerJalanCallback(this));

        ApiContainer.createAuthService()
                .getClusterGraderData(preferences.getString("token",""), preferences.getString("pid_user", ""))
                .enqueue(new GraderAreaCallback(this));

        ApiContainer.createAuthService()
                .getClusterGraderData(preferences.getString("token",""), preferences.getString("pid_user", ""))
                .enqueue(new GraderDataCallback(this));

        ApiContainer.createAuthService()
                .getClusterGraderData(preferences.getString("token",""), preferences.getString("pid_user", ""))
                .enqueue(new GraderSettingDataCallback(this));


        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every region selection sends a fresh grader-data request handled by
                // RegionSelectedCallback.
                loadGraderData(ClusterGraderSetting.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unit selection triggers nothing; the chosen unit is only read when submitGrader runs.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Error-styled dialog used for validation messages; it is non-cancelable, so only its button
     * closes it.
     */
    public void showDialogIfo(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("", null);
        dialog.show();

    }

    /**
     * Success-styled counterpart; unlike showDialogIfo it does not call setCancelable(false).
     */
    public void showInfoDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    /**
     * Static and given the activity, so code outside this class can trigger the reload. It needs
     * preferences to be set, which happens in onCreate.
     */
    public static void loadGraderData(ClusterGraderSetting context) {
        ApiContainer.createAuthService()
                .getClusterGraderData(context.preferences.getString("token", ""), context.preferences.getString("pid_user", ""))
                .enqueue(new RegionSelectedCallback(context));
    }

    /**
     * Reads the live view state: both spinners must have a selection, because getSelectedItem
     * returns null on an empty spinner and the toString calls would throw.
     */
    public static void submitGrader(ClusterGraderSetting context) {
        ClsClusterGrader clusterGrader = new ClsClusterGrader() ;

        String[] lists = context.jalanText.getText().toString().split(", ");
        ClsClusterGrader model = new ClsClusterGrader();

        model.setUnit(context.unitSpinner.getSelectedItem().toString());
        // The full comma-separated road text is sent as one string.
        model.setJalan(context.jalanText.getText().toString());
        model.setArea(context.regionSpinner.getSelectedItem().toString());
        model.setKeterangan(context.keteranganInput.getText().toString());
        model.setOperator("");

        // The progress dialog is created here and handed to ClusterGraderSaveCallback together
        // with the activity.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading...");
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialog(progress, ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), android.graphics.PorterDuff.Mode.SRC_IN);

        // Unlike the read requests, the save sends only the token and the model, with no pid_user.
        ApiContainer.createAuthService()
                .addFormClusterGrade(context.preferences.getString("token", ""), model)
                .enqueue(new ClusterGraderSaveCallback(context,progress));
    }
}
