/*
 * Drives a form for entering calibration readings of one tool, identified by the serial number and
 * process id passed in the launching intent. On creation it checks the session, asks the auth
 * service for the tool by serial (with the stored token), and fills the date field with today's
 * date. Text watchers on the standard reading and four instrument readings recompute average,
 * sample standard deviation and correction whenever all five are filled, and clear them otherwise.
 * The submit button asks for confirmation through a dialog whose positive button is handled by
 * InputKalibrasiOldClickListener. submitMeasurement packs the form and the computed values into a
 * ClsTcalListMeasurement and posts it with a progress dialog.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.tcal.callback.InputKalibrasiOldClickListener;
import app.tcal.callback.InputKalibrasiOldSaveCallback;
import app.tcal.callback.InputKalibrasiOldSnCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class TcalInputKalibrasiOld extends AppCompatActivity  {
    /**
     * Built with this activity in onCreate, and its session-expiry check runs there before the
     * tool lookup is queued.
     */
    public SessionChecker pageLoader;

    public ArrayAdapter<String> spinnerAdapter;

    /**
     * serialNumber and processId come from the "sn" and "pid" intent extras; startDateText and
     * formattedDate are only written by submitMeasurement.
     */
    public String serialNumber,
            processId,
            startDateText,
            formattedDate;

    public TextView standardDeviationText,
                jenisToolsText,
                snText,
                averageText,
                correctionText;
    /**
     * The standard reading and the four instrument readings are the five inputs to the calculation
     * methods; their raw text is also sent as typed.
     */
    public EditText startDateEdit,
            standardReadingEdit,
            instrumentReading1Edit,
            instrumentReading2Edit,
            instrumentReading3Edit,
            instrumentReading4Edit;

    public SharedPreferences sharedPreferences;
    public RelativeLayout failedConnectLayout, progressLayout;

    /**
     * Holds the last date picked in the dialog and seeds the picker's initial year, month and day,
     * so reopening the picker starts on the previous choice rather than today.
     */
    public Calendar calendar;

    public View datePickerView, woIndicatorView, glIndicatorView;

    public RelativeLayout tabWoLayout, tabGlLayout;

    public TextView woTabText, glTabText;
    public Button submitButton;

    /**
     * Calls finish after the default back handling so the activity is closed explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_2);
        // The "opage" preferences supply the "token" sent with both service calls and the "nrp"
        // value logged below.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String mTitle = getIntent().getStringExtra("header");
        processId = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");

        RelativeLayout no_data = findViewById(R.id.no_data);
        // The action bar shows this fixed caption; the "header" extra read above is not used for
        // the title.
        String caption = "Input Untuk Tanggal";
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(caption);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        jenisToolsText = findViewById(R.id.txtjenistools);
        TextView brandText = findViewById(R.id.txtbrand);
        snText = findViewById(R.id.txtsn);
        TextView codeToolsText = findViewById(R.id.txtcodetools);

        standardDeviationText = findViewById(R.id.txtstandarddeviation);
        correctionText = findViewById(R.id.txtcorrection);
        datePickerView = findViewById(R.id.datePick1);
        startDateEdit = findViewById(R.id.edttglawal);
        averageText = findViewById(R.id.txtaverage);
        EditText edtpengendalian = findViewById(R.id.edtpengendalian);
        EditText edtshift1 = findViewById(R.id.edtShift1);
        EditText edtshift2 = findViewById(R.id.edtShift2);
        EditText edtshift3 = findViewById(R.id.edtShift3);

        standardReadingEdit = findViewById(R.id.edtstandardreading);
        instrumentReading1Edit = findViewById(R.id.edtinstrumentreading1);
        instrumentReading2Edit = findViewById(R.id.edtinstrumentreading2);
        instrumentReading3Edit = findViewById(R.id.edtinstrumentreading3);
        instrumentReading4Edit = findViewById(R.id.edtinstrumentreading4);

        tabWoLayout = findViewById(R.id.tabWO);
        tabGlLayout = findViewById(R.id.tabGL);
        woTabText = findViewById(R.id.txtWO);
        glTabText = findViewById(R.id.txtGL);
        woIndicatorView = findViewById(R.id.v_wo);
        glIndicatorView = findViewById(R.id.v_gl);

        submitButton = findViewById(R.id.btn_submit);

        calendar = Calendar.getInstance();

        // The first entry is a prompt, followed by the four codes AA, A, B and C in that order.
        ArrayList<String> listData = new ArrayList<>();
        listData.add("- Pilih Kode Bahaya -");
        listData.add("AA");
        listData.add("A");
        listData.add("B");
        listData.add("C");

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, listData);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        pageLoader = new SessionChecker(TcalInputKalibrasiOld.this);
        pageLoader.checkSessionExpired();

        // isOldPresent currently returns true, so every tap opens the Yes/No confirmation; nothing
        // is sent until the Yes handler acts.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isOldPresent()) {
                    new LovelyStandardDialog(TcalInputKalibrasiOld.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirmation")
                            .setMessage("Input hasil kalibrasi?")
                            .setPositiveButton("Yes",new InputKalibrasiOldClickListener(TcalInputKalibrasiOld.this))
                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

        // The tool lookup runs asynchronously; its result is handled by
        // InputKalibrasiOldSnCallback, which receives this activity.
        Call<ClsTcalListAlat> call = ApiContainer.createAuthService().getToolBySerial(sharedPreferences.getString("token", "")
                , serialNumber);

        // Logs the stored "nrp" value under an empty tag, or an empty string when none is stored.
        Log.d("", sharedPreferences.getString("nrp", ""));
        call.enqueue(new InputKalibrasiOldSnCallback(TcalInputKalibrasiOld.this));

        Date date = new Date();
        // Pre-fills the date with today in the same dd-MMM-yyyy pattern that the picker and
        // submitMeasurement use.
        String currentDate = DateFormatter.format(date, "dd-MMM-yyyy");
        startDateEdit.setText(currentDate);

        // The same rule is used by all five watchers: any edit to any reading field re-evaluates
        // whether all five are filled.
        standardReadingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is screened here; the calculation methods then call
                // Float.parseFloat, which throws NumberFormatException on text it cannot read,
                // such as a lone "-".
                if (!instrumentReading1Edit.getText().toString().equals(null) &&
                        !instrumentReading1Edit.getText().toString().equals("") &&
                        !instrumentReading2Edit.getText().toString().equals(null) &&
                        !instrumentReading2Edit.getText().toString().equals("") &&
                        !instrumentReading3Edit.getText().toString().equals(null) &&
                        !instrumentReading3Edit.getText().toString().equals("") &&
                        !instrumentReading4Edit.getText().toString().equals(null) &&
                        !instrumentReading4Edit.getText().toString().equals("") &&
                        !standardReadingEdit.getText().toString().equals(null) &&
                        !standardReadingEdit.getText().toString().equals("")) {
                    // Order matters: calculateCorrection parses averageText, so calculateAverage
                    // must have written it first in this pass.
                    calculateAverage();
                    calculateStandardDeviation();
                    calculateCorrection();
                }
                else {
                    // Clearing all three outputs keeps stale results from showing once any reading
                    // is emptied.
                    averageText.setText("");
                    standardDeviationText.setText("");
                    correctionText.setText("");
                }
            }
        });

        // Same recalculation as the standard reading watcher, fired by edits to the first
        // instrument reading.
        instrumentReading1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!instrumentReading1Edit.getText().toString().equals(null) &&
                        !instrumentReading1Edit.getText().toString().equals("") &&
                        !instrumentReading2Edit.getText().toString().equals(null) &&
                        !instrumentReading2Edit.getText().toString().equals("") &&
                        !instrumentReading3Edit.getText().toString().equals(null) &&
                        !instrumentReading3Edit.getText().toString().equals("") &&
                        !instrumentReading4Edit.getText().toString().equals(null) &&
                        !instrumentReading4Edit.getText().toString().equals("") &&
                        !standardReadingEdit.getText().toString().equals(null) &&
                        !standardReadingEdit.getText().toString().equals("")) {
                    calculateAverage();
                    calculateStandardDeviation();
                    calculateCorrection();
                }
                else {
                    averageText.setText("");
                    standardDeviationText.setText("");
                    correctionText.setText("");
                }
            }
        });
        // Same recalculation, fired by edits to the second instrument reading.
        instrumentReading2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!instrumentReading1Edit.getText().toString().equals(null) &&
                        !instrumentReading1Edit.getText().toString().equals("") &&
                        !instrumentReading2Edit.getText().toString().equals(null) &&
                        !instrumentReading2Edit.getText().toString().equals("") &&
                        !instrumentReading3Edit.getText().toString().equals(null) &&
                        !instrumentReading3Edit.getText().toString().equals("") &&
                        !instrumentReading4Edit.getText().toString().equals(null) &&
                        !instrumentReading4Edit.getText().toString().equals("") &&
                        !standardReadingEdit.getText().toString().equals(null) &&
                        !standardReadingEdit.getText().toString().equals("")) {
                    calculateAverage();
                    calculateStandardDeviation();
                    calculateCorrection();
                }
                else {
                    averageText.setText("");
                    standardDeviationText.setText("");
                    correctionText.setText("");
                }
            }
        });
        // Same recalculation, fired by edits to the third instrument reading.
        instrumentReading3Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!instrumentReading1Edit.getText().toString().equals(null) &&
                        !instrumentReading1Edit.getText().toString().equals("") &&
                        !instrumentReading2Edit.getText().toString().equals(null) &&
                        !instrumentReading2Edit.getText().toString().equals("") &&
                        !instrumentReading3Edit.getText().toString().equals(null) &&
                        !instrumentReading3Edit.getText().toString().equals("") &&
                        !instrumentReading4Edit.getText().toString().equals(null) &&
                        !instrumentReading4Edit.getText().toString().equals("") &&
                        !standardReadingEdit.getText().toString().equals(null) &&
                        !standardReadingEdit.getText().toString().equals("")) {
                    calculateAverage();
                    calculateStandardDeviation();
                    calculateCorrection();
                }
                else {
                    averageText.setText("");
                    standardDeviationText.setText("");
                    correctionText.setText("");
                }
            }
        });
        // Same recalculation, fired by edits to the fourth instrument reading.
        instrumentReading4Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!instrumentReading1Edit.getText().toString().equals(null) &&
                        !instrumentReading1Edit.getText().toString().equals("") &&
                        !instrumentReading2Edit.getText().toString().equals(null) &&
                        !instrumentReading2Edit.getText().toString().equals("") &&
                        !instrumentReading3Edit.getText().toString().equals(null) &&
                        !instrumentReading3Edit.getText().toString().equals("") &&
                        !instrumentReading4Edit.getText().toString().equals(null) &&
                        !instrumentReading4Edit.getText().toString().equals("") &&
                        !standardReadingEdit.getText().toString().equals(null) &&
                        !standardReadingEdit.getText().toString().equals("")) {
                    calculateAverage();
                    calculateStandardDeviation();
                    calculateCorrection();
                }
                else {
                    averageText.setText("");
                    standardDeviationText.setText("");
                    correctionText.setText("");
                }
            }
        });

        // Selecting WO only switches the highlight: the indicator under WO shows, the GL indicator
        // hides and GL text returns to the plain colour.
        tabWoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                woIndicatorView.setVisibility(View.VISIBLE);
                woTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                glIndicatorView.setVisibility(View.GONE);
                glTabText.setTextColor(Color.parseColor("#2D415B"));
            }
        });

        // Selecting GL highlights it and then opens the results screen; onResume puts the
        // highlight back on WO when this screen returns.
        tabGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glIndicatorView.setVisibility(View.VISIBLE);
                glTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                woIndicatorView.setVisibility(View.GONE);
                woTabText.setTextColor(Color.parseColor("#2D415B"));
                // Passes the same pid and sn this screen received, plus the date text currently in
                // the field as "tanggal".
                Intent it = new Intent(TcalInputKalibrasiOld.this, TcalHasilKalibrasi.class);
                it.putExtra("pid", processId);
                it.putExtra("sn", serialNumber);
                it.putExtra("tanggal", startDateEdit.getText().toString());
                startActivity(it);
            }
        });

        datePickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog date = new DatePickerDialog(TcalInputKalibrasiOld.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the values are
                        // stored directly; picking 5 March 2024 gives month 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        // Locale.US keeps the month abbreviation in English, e.g. 05-Mar-2024,
                        // regardless of the device language.
                        String myFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        startDateEdit.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                date.show();
            }
        });
    }

    /**
     * The home arrow closes the activity; every item still falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs on first display and after returning from the results screen, restoring the WO tab
     * highlight each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        woIndicatorView.setVisibility(View.VISIBLE);
        woTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
        glIndicatorView.setVisibility(View.GONE);
        glTabText.setTextColor(Color.parseColor("#2D415B"));
    }

    /**
     * Gate for the submit confirmation; with no checks inside, it always returns true.
     */
    public boolean isOldPresent(){
        boolean hasChecked=true;

        return hasChecked;
    }

    /**
     * Takes the tool serial from the label filled by the lookup, not from the intent extra.
     */
    public void submitMeasurement() {
        ClsTcalListMeasurement input = new ClsTcalListMeasurement();
        input.setSn(snText.getText().toString());

        startDateText = startDateEdit.getText().toString();

        // Parses and re-formats the date text with the same pattern, using the default locale for
        // both steps.
        try {
            SimpleDateFormat fromUser = new SimpleDateFormat("dd-MMM-yyyy");

            Date myDate = fromUser.parse(startDateText);
            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy");

            formattedDate = myFormat.format(myDate);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and formattedDate keeps its previous
            // value, which is null if no earlier submit succeeded.
            e.printStackTrace();
        }

        input.setTanggalkalibrasi(formattedDate);
        input.setJenistools(jenisToolsText.getText().toString());
        input.setStandardreading(standardReadingEdit.getText().toString());
        input.setInstrumentreading1(instrumentReading1Edit.getText().toString());
        input.setInstrumentreading2(instrumentReading2Edit.getText().toString());
        input.setInstrumentreading3(instrumentReading3Edit.getText().toString());
        input.setInstrumentreading4(instrumentReading4Edit.getText().toString());
        // The computed values are sent as the text currently shown, so they are empty if the
        // readings were incomplete.
        input.setStandarddeviation(standardDeviationText.getText().toString());
        input.setAverage(averageText.getText().toString());
        input.setCorrection(correctionText.getText().toString());

        // The dialog is shown before the request and handed to the save callback together with
        // this activity.
        final ProgressDialog progressDialog = new ProgressDialog(TcalInputKalibrasiOld.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view is looked up after show because the dialog builds its layout only
        // then; the tint colours the spinner.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // The request is asynchronous; its result is handled by InputKalibrasiOldSaveCallback with
        // the stored token sent alongside the payload.
        ApiContainer.createAuthService().onSumbitMeasurementold(
                sharedPreferences.getString("token", ""), input)
                .enqueue(new InputKalibrasiOldSaveCallback(TcalInputKalibrasiOld.this, progressDialog));
    }

    /**
     * Shows msg in a dialog that cannot be cancelled by tapping outside; the Ok button has no
     * listener and only dismisses it.
     */
    public void showDialogIfo(String msg) {
        new LovelyStandardDialog(TcalInputKalibrasiOld.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Arithmetic mean of the four instrument readings only; the standard reading is not included.
     */
    public void calculateAverage() {
        float instrumentReading1 = Float.parseFloat(instrumentReading1Edit.getText().toString());
        float instrumentReading2 = Float.parseFloat(instrumentReading2Edit.getText().toString());
        float instrumentReading3 = Float.parseFloat(instrumentReading3Edit.getText().toString());
        float instrumentReading4 = Float.parseFloat(instrumentReading4Edit.getText().toString());

        // Example: readings 10, 10.2, 9.8 and 10 sum to 40, so the average is 10 and the text
        // becomes 10.0000.
        float average = (instrumentReading1 + instrumentReading2 + instrumentReading4 + instrumentReading3)/4;
        // Locale.US guarantees a dot as decimal separator, which calculateCorrection relies on
        // when it parses this text back.
        averageText.setText(String.format(Locale.US, "%.4f", average));
    }

    // Sample standard deviation over the standard reading and the four instrument readings.
    public void calculateStandardDeviation() {
        double sum = 0.0;
        double standardDeviation = 0.0;

        // Number of degrees of freedom: five values minus one, used as the divisor; the mean
        // divides by array + 1.
        final int array = 4;
        float standardReading = Float.parseFloat(standardReadingEdit.getText().toString());
        float instrumentReading1 = Float.parseFloat(instrumentReading1Edit.getText().toString());
        float instrumentReading2 = Float.parseFloat(instrumentReading2Edit.getText().toString());
        float instrumentReading3 = Float.parseFloat(instrumentReading3Edit.getText().toString());
        float instrumentReading4 = Float.parseFloat(instrumentReading4Edit.getText().toString());

        double[] numbers = {standardReading,instrumentReading1,instrumentReading2,instrumentReading3,instrumentReading4};

        for(double num: numbers) {
            sum += num;
        }

        // Example: 10, 10, 10.2, 9.8 and 10 sum to 50, giving a mean of 10.
        double mean = sum/(array+1);
        for(double num: numbers) {
            standardDeviation += Math.pow(num - mean, 2);
        }

        // Continuing the example, the squared deviations 0, 0, 0.04, 0.04 and 0 total 0.08; 0.08 /
        // 4 = 0.02 and its square root is about 0.1414.
        double result = Math.sqrt(standardDeviation/array);
        // Formatted with the default locale, so the decimal separator may be a comma on some
        // devices, unlike the average.
        standardDeviationText.setText(String.format("%.4f", result));
    }

    /**
     * Offset between the instrument average and the reference, positive when the instrument reads
     * high.
     */
    public void calculateCorrection() {
        // Reads the average back from its label, so it depends on calculateAverage having run
        // first in the same pass.
        float average = Float.parseFloat(averageText.getText().toString());
        float standardReading = Float.parseFloat(standardReadingEdit.getText().toString());

        // Example: an average of 10.0000 against a standard reading of 9.9 gives about 0.1000.
        float correction = average - standardReading;
        correctionText.setText(String.format("%.4f", correction));
    }
}
