package com.calnovik.general.mtbu.tcal.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.tcal.callback.InputKalibrasiAlatLoadCallback;
import app.tcal.callback.InputKalibrasiSaveCallback;
import app.tcal.callback.InputKalibrasiSubmitListener;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Written from its callbacks (InputKalibrasiAlatLoadCallback, InputKalibrasiSubmitListener,
 * InputKalibrasiSaveCallback, InputKalibrasiClearListener): one calibration of the tool whose serial
 * number arrives in the "sn" extra, a standard reading and four instrument readings with their
 * average, standard deviation and correction, saved as TcalInputKalibrasiOld saves its form.
 */
public class TcalInputKalibrasi extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public String serialNumber;
    public RelativeLayout failedConnectLayout, progressLayout;
    public TextView jenisToolsText, brandText, snText, averageText, standardDeviationText, correctionText;
    public EditText startDateInput, standardReadingInput, instrumentReading1Input, instrumentReading2Input,
            instrumentReading3Input, instrumentReading4Input;
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_input_kalibrasi);
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        serialNumber = getIntent().getStringExtra("sn");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        jenisToolsText = findViewById(R.id.txtjenistools);
        brandText = findViewById(R.id.txtbrand);
        snText = findViewById(R.id.txtsn);
        startDateInput = findViewById(R.id.edttglawal);
        standardReadingInput = findViewById(R.id.edtstandardreading);
        instrumentReading1Input = (EditText) findViewById(R.id.edtinstrumentreading1);
        instrumentReading2Input = (EditText) findViewById(R.id.edtinstrumentreading2);
        instrumentReading3Input = (EditText) findViewById(R.id.edtinstrumentreading3);
        instrumentReading4Input = findViewById(R.id.edtinstrumentreading4);
        averageText = findViewById(R.id.txtaverage);
        standardDeviationText = findViewById(R.id.txtstandarddeviation);
        correctionText = findViewById(R.id.txtcorrection);
        Button submitButton = findViewById(R.id.btn_submit);

        new SessionChecker(this).checkSessionExpired();

        startDateInput.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
        findViewById(R.id.datePick1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TcalInputKalibrasi.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
                        calendar.set(year, month, day);
                        startDateInput.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        TextWatcher readingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculateResults();
            }
        };
        standardReadingInput.addTextChangedListener(readingWatcher);
        instrumentReading1Input.addTextChangedListener(readingWatcher);
        instrumentReading2Input.addTextChangedListener(readingWatcher);
        instrumentReading3Input.addTextChangedListener(readingWatcher);
        instrumentReading4Input.addTextChangedListener(readingWatcher);
        submitButton.setOnClickListener(new InputKalibrasiSubmitListener(this));

        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getToolBySerial(sharedPreferences.getString("token", ""), serialNumber)
                .enqueue(new InputKalibrasiAlatLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The average of the four instrument readings, the sample standard deviation of all five readings
     * and the average less the standard reading, as TcalInputKalibrasiOld works them out; all three
     * are cleared while a reading is blank or no number.
     */
    public void calculateResults() {
        EditText[] inputs = {standardReadingInput, instrumentReading1Input, instrumentReading2Input,
                instrumentReading3Input, instrumentReading4Input};
        double[] readings = new double[inputs.length];
        try {
            for (int i = 0; i < inputs.length; i++) {
                readings[i] = Float.parseFloat(inputs[i].getText().toString());
            }
        } catch (NumberFormatException e) {
            averageText.setText("");
            standardDeviationText.setText("");
            correctionText.setText("");
            return;
        }
        float average = (float) ((readings[1] + readings[2] + readings[3] + readings[4]) / 4);
        averageText.setText(String.format(Locale.US, "%.4f", average));
        double mean = (readings[0] + readings[1] + readings[2] + readings[3] + readings[4]) / 5;
        double squares = 0.0;
        for (double reading : readings) {
            squares += Math.pow(reading - mean, 2);
        }
        standardDeviationText.setText(String.format(Locale.US, "%.4f", Math.sqrt(squares / 4)));
        float correction = Float.parseFloat(averageText.getText().toString()) - (float) readings[0];
        correctionText.setText(String.format(Locale.US, "%.4f", correction));
    }

    /** Sends the tool's readings and results as shown; the reply goes to InputKalibrasiSaveCallback. */
    public static void submitMeasurement(TcalInputKalibrasi activity) {
        ClsTcalListMeasurement input = new ClsTcalListMeasurement();
        input.setSn(activity.snText.getText().toString());
        input.setJenistools(activity.jenisToolsText.getText().toString());
        input.setTanggalkalibrasi(activity.startDateInput.getText().toString());
        input.setStandardreading(activity.standardReadingInput.getText().toString());
        input.setInstrumentreading1(activity.instrumentReading1Input.getText().toString());
        input.setInstrumentreading2(activity.instrumentReading2Input.getText().toString());
        input.setInstrumentreading3(activity.instrumentReading3Input.getText().toString());
        input.setInstrumentreading4(activity.instrumentReading4Input.getText().toString());
        input.setAverage(activity.averageText.getText().toString());
        input.setStandarddeviation(activity.standardDeviationText.getText().toString());
        input.setCorrection(activity.correctionText.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ApiContainer.createAuthService().onSumbitMeasurementold(activity.sharedPreferences.getString("token", ""), input)
                .enqueue(new InputKalibrasiSaveCallback(activity, progressDialog));
    }

    /** An info dialog that closes only through its "Ok" button. */
    public void showDialogIfo(String msg) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", null)
                .show();
    }
}
