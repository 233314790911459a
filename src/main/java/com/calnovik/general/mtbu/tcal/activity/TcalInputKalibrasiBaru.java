/*
 * Runs a form screen for entering a new calibration of one tool, identified by the serial number
 * passed in the starting intent. onCreate binds the views, queues an asynchronous lookup of the
 * tool by that serial number and shows today's date. It attaches a TextWatcher to every input
 * field, so each of the five reading rows recomputes its average, standard deviation and
 * correction whenever any of its four fields changes. The submit button opens a confirmation
 * dialog, and the static submitCalibration copies the visible texts into a ClsTcalListMeasurement
 * and posts them with the stored token. Within a row the average must be written before the
 * correction, because the correction is parsed back from the average's displayed text.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.tcal.callback.InputKalibrasiBaruCallback;
import app.tcal.callback.InputKalibrasiBaruClickListener;
import app.tcal.callback.InputKalibrasiBaruLoadCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds both the entry form and the static submit routine; the callbacks in app.tcal.callback take
 * this activity as their constructor argument, and the public fields let any code holding the
 * activity read and write the same views.
 */
public class TcalInputKalibrasiBaru extends AppCompatActivity {
    /**
     * Opened in onCreate from the "opage" file in private mode; its "token" entry, defaulting to
     * an empty string, is sent with both the lookup and the submit request.
     */
    public SharedPreferences preferences;
    /**
     * Holds the date chosen in the picker. It is created in onCreate with the current time, so the
     * picker first opens on today, and each later opening starts from the last chosen date.
     */
    public Calendar calendar;

    public RelativeLayout datePick, progressLayout, failedLayout;
    public Button submitButton;

    /**
     * Read-only fields that describe the tool under calibration; of these, serialNumber, toolName
     * and calibrationDate are the ones copied into the submitted record.
     */
    public TextView serialNumber, toolName, codeNo, brand, calibrationDate, minCapacity, maxCapacity, resolution;
    public TextView unit, tolerance, district, airPressure, airTemperature, nextCalibration;
    public TextView standard, standardCodeNo, standardBrand, standardCapacity, standardSn, certificateNo;
    public TextView standardResolution, standardTolerance, standardStraightness, standardDistrict, standardCalibrationDate;

    /**
     * Five rows of input: standardReadingN is the reference value for row N, and
     * instrumentReadingK_N is the K-th instrument reading in that row, so row N uses the N-th
     * field of each instrument group.
     */
    public EditText standardReading1, standardReading2, standardReading3, standardReading4, standardReading5;
    public EditText instrumentReading1_1, instrumentReading1_2, instrumentReading1_3, instrumentReading1_4, instrumentReading1_5;
    public EditText instrumentReading2_1, instrumentReading2_2, instrumentReading2_3, instrumentReading2_4, instrumentReading2_5;
    public EditText instrumentReading3_1, instrumentReading3_2, instrumentReading3_3, instrumentReading3_4, instrumentReading3_5;

    /**
     * Computed outputs per row, written as text with four decimals and a dot separator; an empty
     * text means the row is currently incomplete or not numeric.
     */
    public TextView stdDev1, average1, correction1;
    public TextView stdDev2, average2, correction2;
    public TextView stdDev3, average3, correction3;
    public TextView stdDev4, average4, correction4;
    public TextView stdDev5, average5, correction5;

    /**
     * Serial number taken from the intent extra "sn"; it is the key passed to the tool lookup.
     */
    public String snExtra;
    /**
     * Sections of the layout kept as fields, unlike the other containers found in onCreate, so
     * they stay reachable after onCreate returns.
     */
    public LinearLayout resultLayout, statusLayout, overInflatorLayout, pneumaticTorqueLayout;

    /**
     * Formatted once when the activity object is constructed, using the same pattern as the date
     * first shown on screen.
     */
    String todayDate = DateFormatter.format(new Date(), "dd-MMM-yyyy");

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_baru);
        // The token read from these preferences is attached to both API calls, so a missing entry
        // produces requests with an empty token string rather than an error here.
        preferences = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        String header=getIntent().getStringExtra("header");
        String pid=getIntent().getStringExtra("pid");

        // May be null if the caller did not supply the extra; it is passed unchanged to the lookup
        // request.
        snExtra=getIntent().getStringExtra("sn");

        RelativeLayout no_data=findViewById(R.id.no_data);

        // The action bar may be absent with some themes, hence the null check before enabling the
        // up arrow that onOptionsItemSelected handles.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Input Kalibrasi");
        }

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        submitButton = findViewById(R.id.btn_logic);
        submitButton.setText("SUBMIT HASIL KALIBRASI");

        datePick = findViewById(R.id.datePick1);
        serialNumber = findViewById(R.id.txt_sn);
        toolName = findViewById(R.id.txt_nama_alat);
        codeNo = findViewById(R.id.txt_code_no);
        brand = findViewById(R.id.txt_merk);
        minCapacity = findViewById(R.id.txt_kapasitas_min);
        maxCapacity = findViewById(R.id.txt_kapasitas_max);
        resolution = findViewById(R.id.txt_resolusi);
        unit = findViewById(R.id.txt_satuan);
        tolerance = findViewById(R.id.txt_toleransi);
        district = findViewById(R.id.txt_district);
        calibrationDate = findViewById(R.id.txt_tanggal_kalibrasi);
        airPressure = findViewById(R.id.txt_tekanan_udara);
        airTemperature = findViewById(R.id.txt_suhu_udara);
        TextView uof95 = findViewById(R.id.txt_u_95);
        TextView uoM = findViewById(R.id.txt_uncertainty_measurement);
        nextCalibration = findViewById(R.id.txt_kalibrasi_selanjutnya);
        standard = findViewById(R.id.txt_standard);
        standardCodeNo = findViewById(R.id.txt_code_no_standard);
        standardBrand = findViewById(R.id.txt_merk_standard);
        standardSn = findViewById(R.id.txt_sn_standard);
        standardCapacity = findViewById(R.id.txt_kapasitas_standard);
        certificateNo = findViewById(R.id.txt_sertifikat_no);
        standardResolution = findViewById(R.id.txt_resolusi_standard);
        standardStraightness = findViewById(R.id.txt_ketelurusan_standard);
        standardTolerance = findViewById(R.id.txt_toleransi_standard);
        standardDistrict = findViewById(R.id.txt_district_standard);
        standardCalibrationDate = findViewById(R.id.txt_tanggal_kalibrasi_standard);

        stdDev1 = findViewById(R.id.txt_standard_deviation_1);
        average1 = findViewById(R.id.edt_standard_reading_1);
        correction1 = findViewById(R.id.edt_standard_reading_1);
        stdDev2 = findViewById(R.id.edt_standard_reading_1);

        standardReading1 = findViewById(R.id.edt_standard_reading_1);
        instrumentReading1_1 = findViewById(R.id.edt_instrument_reading1_1);
        instrumentReading2_1 = findViewById(R.id.edt_instrument_reading2_1);
        instrumentReading3_1 = findViewById(R.id.edt_instrument_reading3_1);

        stdDev1 = findViewById(R.id.txt_standard_deviation_1);
        average1 = findViewById(R.id.txt_average_1);
        correction1 = findViewById(R.id.txt_correction_1);

        standardReading2 = findViewById(R.id.edt_standard_reading_2);
        instrumentReading1_2 = findViewById(R.id.edt_instrument_reading1_2);
        instrumentReading2_2 = findViewById(R.id.edt_instrument_reading2_2);
        instrumentReading3_2 = findViewById(R.id.edt_instrument_reading3_2);

        stdDev2 = findViewById(R.id.txt_standard_deviation_2);
        average2 = findViewById(R.id.txt_average_2);
        correction2 = findViewById(R.id.txt_correction_2);

        standardReading3 = findViewById(R.id.edt_standard_reading_3);
        instrumentReading1_3 = findViewById(R.id.edt_instrument_reading1_3);
        instrumentReading2_3 = findViewById(R.id.edt_instrument_reading2_3);
        instrumentReading3_3 = findViewById(R.id.edt_instrument_reading3_3);

        stdDev3 = findViewById(R.id.txt_standard_deviation_3);
        average3 = findViewById(R.id.txt_average_3);
        correction3 = findViewById(R.id.txt_correction_3);

        standardReading4 = findViewById(R.id.edt_standard_reading_4);
        instrumentReading1_4 = findViewById(R.id.edt_instrument_reading1_4);
        instrumentReading2_4 = findViewById(R.id.edt_instrument_reading2_4);
        instrumentReading3_4 = findViewById(R.id.edt_instrument_reading3_4);

        stdDev4 = findViewById(R.id.txt_standard_deviation_4);
        average4 = findViewById(R.id.txt_average_4);
        correction4 = findViewById(R.id.txt_correction_4);

        standardReading5 = findViewById(R.id.edt_standard_reading_5);
        instrumentReading1_5 = findViewById(R.id.edt_instrument_reading1_5);
        instrumentReading2_5 = findViewById(R.id.edt_instrument_reading2_5);
        instrumentReading3_5 = findViewById(R.id.edt_instrument_reading3_5);

        stdDev5 = findViewById(R.id.txt_standard_deviation_5);
        average5 = findViewById(R.id.txt_average_5);
        correction5 = findViewById(R.id.txt_correction_5);

        LinearLayout informasiUnit = findViewById(R.id.lnr_informasi_unit);
        LinearLayout inputNilaiKalibrai = findViewById(R.id.lnr_input_nilai_kalibrasi);
        resultLayout = findViewById(R.id.lnr_hasil_kalibrasi);
        statusLayout = findViewById(R.id.lnr_status_welneza);
        LinearLayout submitDiv = findViewById(R.id.lnr_button_logic);
        overInflatorLayout = findViewById(R.id.lnr_over_inflator);
        pneumaticTorqueLayout = findViewById(R.id.lnr_pneumatic_torque);


        calendar = Calendar.getInstance();

        // The result and status sections start hidden while the tool lookup is still running.
        resultLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);

        // Queues the lookup without blocking. The response reaches InputKalibrasiBaruLoadCallback,
        // which is given this activity, so it can arrive after the user has already begun typing
        // readings.
        getCalibrationDetailBySN(snExtra);


        // Today's date is the default calibration date until the user picks another one; the
        // picker later rewrites the same view through updateLabel.
        String currentDate = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        calibrationDate.setText(currentDate);

        // Every field of a row gets an identical watcher that checks all four fields of that row,
        // so the row's results follow any edit, whichever field changed. Only afterTextChanged
        // does any work; the other two callbacks are required by the interface.
        instrumentReading1_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order matters: updateCorrection1 parses the text that updateAverage1 has just
                // written. Swapped, it would compute from the previous average, or throw
                // NumberFormatException when that text is empty.
                if (validateForm(instrumentReading1_1,instrumentReading2_1,instrumentReading3_1,standardReading1)) {
                    updateAverage1();
                    updateStdDev1();
                    updateCorrection1();
                } else {
                    // Clearing all three outputs stops results from an earlier valid input from
                    // being shown or submitted once any field of the row is emptied or made
                    // non-numeric.
                    average1.setText("");
                    stdDev1.setText("");
                    correction1.setText("");
                }
            }
        });
        instrumentReading2_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_1,instrumentReading2_1,instrumentReading3_1,standardReading1)) {
                    updateAverage1();
                    updateStdDev1();
                    updateCorrection1();
                } else {
                    average1.setText("");
                    stdDev1.setText("");
                    correction1.setText("");
                }
            }
        });
        instrumentReading3_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_1,instrumentReading2_1,instrumentReading3_1,standardReading1)) {
                    updateAverage1();
                    updateStdDev1();
                    updateCorrection1();
                } else {
                    average1.setText("");
                    stdDev1.setText("");
                    correction1.setText("");
                }
            }
        });
        standardReading1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_1,instrumentReading2_1,instrumentReading3_1,standardReading1)) {
                    updateAverage1();
                    updateStdDev1();
                    updateCorrection1();
                } else {
                    average1.setText("");
                    stdDev1.setText("");
                    correction1.setText("");
                }
            }
        });
        // Row 2 watchers: an edit to any of its four fields reruns validateForm on that row's
        // fields only, so rows never affect one another's results.
        instrumentReading1_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_2,instrumentReading2_2,instrumentReading3_2,standardReading2)) {
                    updateAverage2();
                    updateStdDev2();
                    updateCorrection2();
                } else {
                    average2.setText("");
                    stdDev2.setText("");
                    correction2.setText("");
                }
            }
        });
        instrumentReading2_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_2,instrumentReading2_2,instrumentReading3_2,standardReading2)) {
                    updateAverage2();
                    updateStdDev2();
                    updateCorrection2();
                } else {
                    average2.setText("");
                    stdDev2.setText("");
                    correction2.setText("");
                }
            }
        });
        instrumentReading3_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_2,instrumentReading2_2,instrumentReading3_2,standardReading2)) {
                    updateAverage2();
                    updateStdDev2();
                    updateCorrection2();
                } else {
                    average2.setText("");
                    stdDev2.setText("");
                    correction2.setText("");
                }
            }
        });
        standardReading2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_2,instrumentReading2_2,instrumentReading3_2,standardReading2)) {
                    updateAverage2();
                    updateStdDev2();
                    updateCorrection2();
                } else {
                    average2.setText("");
                    stdDev2.setText("");
                    correction2.setText("");
                }
            }
        });
        // Row 3 registers its standard field first. Registration order has no effect, since each
        // watcher evaluates the whole row.
        standardReading3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_3,instrumentReading2_3,instrumentReading3_3,standardReading3)) {
                    updateAverage3();
                    updateStdDev3();
                    updateCorrection3();
                } else {
                    average3.setText("");
                    stdDev3.setText("");
                    correction3.setText("");
                }
            }
        });
        instrumentReading1_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_3,instrumentReading2_3,instrumentReading3_3,standardReading3)) {
                    updateAverage3();
                    updateStdDev3();
                    updateCorrection3();
                } else {
                    average3.setText("");
                    stdDev3.setText("");
                    correction3.setText("");
                }
            }
        });
        instrumentReading2_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_3,instrumentReading2_3,instrumentReading3_3,standardReading3)) {
                    updateAverage3();
                    updateStdDev3();
                    updateCorrection3();
                } else {
                    average3.setText("");
                    stdDev3.setText("");
                    correction3.setText("");
                }
            }
        });
        instrumentReading3_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_3,instrumentReading2_3,instrumentReading3_3,standardReading3)) {
                    updateAverage3();
                    updateStdDev3();
                    updateCorrection3();
                } else {
                    average3.setText("");
                    stdDev3.setText("");
                    correction3.setText("");
                }
            }
        });
        // Row 4 follows the same pattern. For example, with standard 10.0 and readings 10.1, 10.2
        // and 10.3, it shows average 10.2000, correction 0.2000 and standard deviation 0.1291.
        standardReading4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_4,instrumentReading2_4,instrumentReading3_4,standardReading4)) {
                    updateAverage4();
                    updateStdDev4();
                    updateCorrection4();
                } else {
                    average4.setText("");
                    stdDev4.setText("");
                    correction4.setText("");
                }
            }
        });
        instrumentReading1_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_4,instrumentReading2_4,instrumentReading3_4,standardReading4)) {
                    updateAverage4();
                    updateStdDev4();
                    updateCorrection4();
                } else {
                    average4.setText("");
                    stdDev4.setText("");
                    correction4.setText("");
                }
            }
        });
        instrumentReading2_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_4,instrumentReading2_4,instrumentReading3_4,standardReading4)) {
                    updateAverage4();
                    updateStdDev4();
                    updateCorrection4();
                } else {
                    average4.setText("");
                    stdDev4.setText("");
                    correction4.setText("");
                }
            }
        });
        instrumentReading3_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_4,instrumentReading2_4,instrumentReading3_4,standardReading4)) {
                    updateAverage4();
                    updateStdDev4();
                    updateCorrection4();
                } else {
                    average4.setText("");
                    stdDev4.setText("");
                    correction4.setText("");
                }
            }
        });
        // Row 5: clearing any one field, even the standard, blanks all three of its results.
        standardReading5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_5,instrumentReading2_5,instrumentReading3_5,standardReading5)) {
                    updateAverage5();
                    updateStdDev5();
                    updateCorrection5();
                } else {
                    average5.setText("");
                    stdDev5.setText("");
                    correction5.setText("");
                }
            }
        });
        instrumentReading1_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_5,instrumentReading2_5,instrumentReading3_5,standardReading5)) {
                    updateAverage5();
                    updateStdDev5();
                    updateCorrection5();
                } else {
                    average5.setText("");
                    stdDev5.setText("");
                    correction5.setText("");
                }
            }
        });
        instrumentReading2_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_5,instrumentReading2_5,instrumentReading3_5,standardReading5)) {
                    updateAverage5();
                    updateStdDev5();
                    updateCorrection5();
                } else {
                    average5.setText("");
                    stdDev5.setText("");
                    correction5.setText("");
                }
            }
        });
        instrumentReading3_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(instrumentReading1_5,instrumentReading2_5,instrumentReading3_5,standardReading5)) {
                    updateAverage5();
                    updateStdDev5();
                    updateCorrection5();
                } else {
                    average5.setText("");
                    stdDev5.setText("");
                    correction5.setText("");
                }
            }
        });


        // The date row is made visible and clickable here; picking a date is the only way the user
        // changes the calibration date from its default.
        datePick.setVisibility(View.VISIBLE);
        datePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date currently held in calendar and is styled with
                // DatePickerTheme.
                new DatePickerDialog(TcalInputKalibrasiBaru.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored without adjustment. Time-of-day fields keep the values they had
                        // when calendar was created, but only the date is displayed.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();

                    }

                }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Submission takes two steps, validateSubmission and then a confirmation dialog; nothing
        // is sent from this click handler itself.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validateSubmission();
                // The Yes button is wired to InputKalibrasiBaruClickListener, which receives this
                // activity; No has no listener attached.
                LovelyStandardDialog dialog = new LovelyStandardDialog(TcalInputKalibrasiBaru.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Input hasil kalibrasi?");
                dialog.setPositiveButton("Yes", new InputKalibrasiBaruClickListener(TcalInputKalibrasiBaru.this));
                dialog.setNegativeButton("No",null);
                dialog.show();


            }
        });
    }

    /**
     * Handles the action bar up arrow by finishing; execution then still reaches the default
     * handling and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {

                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Formats with Locale.US, so month abbreviations are English whatever the device language.
     * This text is what submitCalibration sends as the calibration date.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        calibrationDate.setText(sdf.format(calendar.getTime()));
    }

    // no further checks are made before the confirmation dialog
    private boolean validateSubmission() {
        return true;
    }

    /**
     * Returns true only when all four fields of one row are non-empty and parse as floats, which
     * is the precondition for the update methods, since they parse without catching errors.
     * Float.parseFloat also accepts forms such as " 2.5 ", "1e3", "2f" and "NaN", so those pass as
     * well.
     */
    private boolean validateForm(EditText instrumentReading1, EditText instrumentReading2, EditText instrumentReading3, EditText standardReading) {
        //mengecek kelengkapan data
        return !instrumentReading1.getText().toString().equals(null)
                && !instrumentReading1.getText().toString().equals("")
                && !instrumentReading2.getText().toString().equals(null)
                && !instrumentReading2.getText().toString().equals("")
                && !instrumentReading3.getText().toString().equals(null)
                && !instrumentReading3.getText().toString().equals("")
                && !standardReading.getText().toString().equals(null)
                && !standardReading.getText().toString().equals("")
                && isFloatText(instrumentReading1) && isFloatText(instrumentReading2)
                && isFloatText(instrumentReading3) && isFloatText(standardReading);
    }

    /**
     * Empty text makes Float.parseFloat throw NumberFormatException, so an empty field also
     * returns false here; getText().toString() never yields null.
     */
    private boolean isFloatText(EditText editText) {
        try {
            Float.parseFloat(editText.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Assumes validateForm has already passed for this field; otherwise Float.parseFloat throws
     * NumberFormatException out of the calling watcher.
     */
    private float parseFloatText(EditText editText) {
        return Float.parseFloat(editText.getText().toString());
    }

    /**
     * Sample standard deviation: the mean of the values, then the square root of the summed
     * squared deviations divided by n - 1. For 10.0, 10.1, 10.2 and 10.3 the mean is 10.15, the
     * squared deviations sum to 0.05, and sqrt(0.05 / 3) is about 0.1291. With a single value the
     * division is 0 by 0 and the result is NaN.
     */
    public static double stdDev(double[] values){
        double sum = 0.0;
        double stdev = 0.0;
        int length = values.length;

        for (double v : values) {
            sum = sum + v;
        }

        double mean = sum/length;
        for (double v : values) {
            stdev = stdev + Math.pow(v - mean, 2);
        }
        // Dividing by length - 1 rather than length gives the sample estimate; with the four
        // values the callers pass, the divisor is 3.
        stdev = Math.sqrt(stdev / (length-1));

        return stdev;
    }

    /**
     * The spread is taken over four values, the standard reading together with the three
     * instrument readings, not over the instrument readings alone.
     */
    private void updateStdDev1() {
        String value = String.format("%.4f",stdDev(new double[]{parseFloatText(standardReading1), parseFloatText(instrumentReading1_1), parseFloatText(instrumentReading2_1), parseFloatText(instrumentReading3_1)}));
        // String.format uses the default locale, which may write a comma as the decimal separator.
        // Replacing it with a dot keeps the text parseable by Float.parseFloat and gives the same
        // form in every locale when the text is submitted.
        stdDev1.setText(value.replace(",", "."));
    }
    private void updateStdDev2() {
        String value = String.format("%.4f",stdDev(new double[]{parseFloatText(standardReading2), parseFloatText(instrumentReading1_2), parseFloatText(instrumentReading2_2), parseFloatText(instrumentReading3_2)}));
        stdDev2.setText(value.replace(",", "."));
    }
    private void updateStdDev3() {
        String value = String.format("%.4f",stdDev(new double[]{parseFloatText(standardReading3), parseFloatText(instrumentReading1_3), parseFloatText(instrumentReading2_3), parseFloatText(instrumentReading3_3)}));
        stdDev3.setText(value.replace(",", "."));
    }
    private void updateStdDev4() {
        String value = String.format("%.4f",stdDev(new double[]{parseFloatText(standardReading4), parseFloatText(instrumentReading1_4), parseFloatText(instrumentReading2_4), parseFloatText(instrumentReading3_4)}));
        stdDev4.setText(value.replace(",", "."));
    }
    private void updateStdDev5() {
        String value = String.format("%.4f",stdDev(new double[]{parseFloatText(standardReading5), parseFloatText(instrumentReading1_5), parseFloatText(instrumentReading2_5), parseFloatText(instrumentReading3_5)}));
        stdDev5.setText(value.replace(",", "."));
    }

    /**
     * Mean of the three instrument readings of row 1, leaving out the standard. For 10.1, 10.2 and
     * 10.3, the float sum divided by 3 is shown as 10.2000. This text is the input for
     * updateCorrection1.
     */
    private void updateAverage1() {
        float data1 = parseFloatText(instrumentReading1_1);
        float data2 = Float.parseFloat(instrumentReading2_1.getText().toString());
        float data3 = Float.parseFloat(instrumentReading3_1.getText().toString());
        // The sum and division are float arithmetic, so only about seven significant digits exist
        // before formatting to four decimals; with large readings, the trailing decimals shown are
        // not exact.
        String value = String.format("%.4f",(data1+data2+data3)/3);
        average1.setText(value.replace(",", "."));
    }

    private void updateAverage2() {
        float data1 = parseFloatText(instrumentReading1_2);
        float data2 = Float.parseFloat(instrumentReading2_2.getText().toString());
        float data3 = Float.parseFloat(instrumentReading3_2.getText().toString());
        String value = String.format("%.4f",(data1+data2+data3)/3);
        average2.setText(value.replace(",", "."));
    }

    private void updateAverage3() {
        float data1 = parseFloatText(instrumentReading1_3);
        float data2 = Float.parseFloat(instrumentReading2_3.getText().toString());
        float data3 = Float.parseFloat(instrumentReading3_3.getText().toString());
        String value = String.format("%.4f",(data1+data2+data3)/3);
        average3.setText(value.replace(",", "."));
    }

    private void updateAverage4() {
        float data1 = parseFloatText(instrumentReading1_4);
        float data2 = Float.parseFloat(instrumentReading2_4.getText().toString());
        float data3 = Float.parseFloat(instrumentReading3_4.getText().toString());
        String value = String.format("%.4f",(data1+data2+data3)/3);
        average4.setText(value.replace(",", "."));
    }

    /**
     * Each row's average method differs only in which three fields and which output view it uses.
     * The first field is read through parseFloatText and the other two are parsed directly, which
     * gives the same result.
     */
    private void updateAverage5() {
        float data1 = parseFloatText(instrumentReading1_5);
        float data2 = Float.parseFloat(instrumentReading2_5.getText().toString());
        float data3 = Float.parseFloat(instrumentReading3_5.getText().toString());
        String value = String.format("%.4f",(data1+data2+data3)/3);
        average5.setText(value.replace(",", "."));
    }

    /**
     * Correction is average minus standard, read back from average1's displayed text, so it uses
     * the average rounded to four decimals. Example: an average text of 10.2000 and a standard of
     * 10.0 give 0.2000; a standard of 10.25 gives -0.0500.
     */
    private void updateCorrection1() {
        String value = String.format("%.4f",Float.parseFloat(average1.getText().toString()) - Float.parseFloat(standardReading1.getText().toString()));
        correction1.setText(value.replace(",", "."));
    }
    private void updateCorrection2() {
        String value = String.format("%.4f",Float.parseFloat(average2.getText().toString()) - Float.parseFloat(standardReading2.getText().toString()));
        correction2.setText(value.replace(",", "."));
    }
    private void updateCorrection3() {
        String value = String.format("%.4f",Float.parseFloat(average3.getText().toString()) - Float.parseFloat(standardReading3.getText().toString()));
        correction3.setText(value.replace(",", "."));
    }
    private void updateCorrection4() {
        String value = String.format("%.4f",Float.parseFloat(average4.getText().toString()) - Float.parseFloat(standardReading4.getText().toString()));
        correction4.setText(value.replace(",", "."));
    }
    /**
     * Row 5 uses the same formula. If average5 were empty here, Float.parseFloat would throw; the
     * watcher avoids that by calling updateAverage5 just before.
     */
    private void updateCorrection5() {
        String value = String.format("%.4f",Float.parseFloat(average5.getText().toString()) - Float.parseFloat(standardReading5.getText().toString()));
        correction5.setText(value.replace(",", "."));
    }

    /**
     * Shows an information dialog with the given message, marked non-cancelable and with Ok as its
     * only button. It is public, so code outside this class that holds the activity can report
     * messages through it.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog dialog = new LovelyStandardDialog(TcalInputKalibrasiBaru.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok",null);
        dialog.show();
    }

    /**
     * Builds an authenticated service and queues getToolBySerial with the stored token and the
     * given serial number. The method returns at once, and the result is handled by
     * InputKalibrasiBaruLoadCallback with this activity as its target.
     */
    private void getCalibrationDetailBySN(String sn){

        ApiContainer.createAuthService()
                .getToolBySerial(preferences.getString("token",""), sn)
                .enqueue(new InputKalibrasiBaruLoadCallback(TcalInputKalibrasiBaru.this));

    }

    /**
     * Static and given the activity explicitly, so a listener or callback that holds the activity
     * can trigger submission. It copies the current text of the identity fields, the five standard
     * readings, the fifteen instrument readings and the fifteen computed values into one
     * ClsTcalListMeasurement, then sends it. A row left incomplete is sent with empty computed
     * values, since nothing here checks them.
     */
    public static void submitCalibration (TcalInputKalibrasiBaru inputKalibrasi){
        ClsTcalListMeasurement param = new ClsTcalListMeasurement();

        // Serial number and tool name are sent exactly as displayed at the moment of submission.
        param.setSn(inputKalibrasi.serialNumber.getText().toString());
        param.setJenistools(inputKalibrasi.toolName.getText().toString());
        param.setTanggalkalibrasi(inputKalibrasi.calibrationDate.getText().toString());

        // Each setter receives the field with the matching name pattern, and the computed values
        // are sent as displayed: four decimals with a dot.
        param.setStandard_reading_1(inputKalibrasi.standardReading1.getText().toString());
        param.setInstrument_reading1_1(inputKalibrasi.instrumentReading1_1.getText().toString());
        param.setInstrument_reading1_2(inputKalibrasi.instrumentReading1_2.getText().toString());
        param.setInstrument_reading1_3(inputKalibrasi.instrumentReading1_3.getText().toString());
        param.setStandard_deviation_1(inputKalibrasi.stdDev1.getText().toString());
        param.setAverage_1(inputKalibrasi.average1.getText().toString());
        param.setCorrection_1(inputKalibrasi.correction1.getText().toString());

        param.setStandard_reading_2(inputKalibrasi.standardReading2.getText().toString());
        param.setInstrument_reading2_1(inputKalibrasi.instrumentReading2_1.getText().toString());
        param.setInstrument_reading2_2(inputKalibrasi.instrumentReading2_2.getText().toString());
        param.setInstrument_reading2_3(inputKalibrasi.instrumentReading2_3.getText().toString());
        param.setStandard_deviation_2(inputKalibrasi.stdDev2.getText().toString());
        param.setAverage_2(inputKalibrasi.average2.getText().toString());
        param.setCorrection_2(inputKalibrasi.correction2.getText().toString());

        param.setStandard_reading_3(inputKalibrasi.standardReading3.getText().toString());
        param.setInstrument_reading3_1(inputKalibrasi.instrumentReading3_1.getText().toString());
        param.setInstrument_reading3_2(inputKalibrasi.instrumentReading3_2.getText().toString());
        param.setInstrument_reading3_3(inputKalibrasi.instrumentReading3_3.getText().toString());
        param.setStandard_deviation_3(inputKalibrasi.stdDev3.getText().toString());
        param.setAverage_3(inputKalibrasi.average3.getText().toString());
        param.setCorrection_3(inputKalibrasi.correction3.getText().toString());

        param.setStandard_reading_4(inputKalibrasi.standardReading4.getText().toString());
        param.setInstrument_reading1_4(inputKalibrasi.instrumentReading1_4.getText().toString());
        param.setInstrument_reading2_4(inputKalibrasi.instrumentReading2_4.getText().toString());
        param.setInstrument_reading3_4(inputKalibrasi.instrumentReading3_4.getText().toString());
        param.setStandard_deviation_4(inputKalibrasi.stdDev4.getText().toString());
        param.setAverage_4(inputKalibrasi.average4.getText().toString());
        param.setCorrection_4(inputKalibrasi.correction4.getText().toString());

        param.setStandard_reading_5(inputKalibrasi.standardReading5.getText().toString());
        param.setInstrument_reading1_5(inputKalibrasi.instrumentReading1_5.getText().toString());
        param.setInstrument_reading2_5(inputKalibrasi.instrumentReading2_5.getText().toString());
        param.setInstrument_reading3_5(inputKalibrasi.instrumentReading3_5.getText().toString());
        param.setStandard_deviation_5(inputKalibrasi.stdDev5.getText().toString());
        param.setAverage_5(inputKalibrasi.average5.getText().toString());
        param.setCorrection_5(inputKalibrasi.correction5.getText().toString());

        // A spinner dialog is shown before the request is queued, and it is handed to
        // InputKalibrasiBaruCallback together with the activity.
        ProgressDialog progress = new ProgressDialog(inputKalibrasi);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The progress bar is looked up after show() because the dialog's content views are
        // created when it is first shown. It is then tinted with a fixed color in SRC_IN mode,
        // which recolors the spinner without changing its shape.
        ProgressBar pb = progress.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // Queued asynchronously with the same stored token as the lookup; this method returns
        // before the server answers.
        ApiContainer.createAuthService()
                .insertMeasurement(inputKalibrasi.preferences.getString("token",""),param)
                .enqueue(new InputKalibrasiBaruCallback(inputKalibrasi,progress));
    }
}
