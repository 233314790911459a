/*
 * Displays the calibration result form for one instrument, identified by the serial number passed
 * in the "sn" intent extra. onCreate binds every view, disables the twenty reading fields, puts
 * today's date in the calibration date view and starts an asynchronous tool lookup whose
 * HasilKalibrasiLoadCallback is given this activity. The action button opens a Yes/No
 * confirmation, and "Yes" hands control to CalibrationSubmitClickListener. The static
 * submitValidation and submitCalibrationData take the activity as an argument, read its public
 * fields and send requests. Their callbacks, MeasurementLoadCallback and
 * HasilKalibrasiSubmitCallback, also receive the activity, so these public fields are the state
 * that all these classes share.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.tcal.callback.CalibrationSubmitClickListener;
import app.tcal.callback.HasilKalibrasiLoadCallback;
import app.tcal.callback.HasilKalibrasiSubmitCallback;
import app.tcal.callback.MeasurementLoadCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class TcalHasilKalibrasiBaru extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * These are public so code holding this activity instance can reach them directly. Of the
     * methods here, submitValidation reads calibrationDateView and submitCalibrationData reads
     * serialNumberView, so both views must be bound before either method runs.
     */
    public TextView serialNumberView, equipmentNameView, codeNoView, brandView, minCapacityView, maxCapacityView,
            resolutionView, unitView, toleranceView, districtView, calibrationDateView, airPressureView, airTemperatureView,
            u95View, uncertaintyView, nextCalibrationView, standardView, standardCodeNoView, standardBrandView,
            standardSerialNumberView, standardCapacityView, certificateNoView, standardResolutionView,
            standardStraightnessView, standardToleranceView, standardDistrictView, standardCalibrationDateView,
            standardDeviation1View, average1View, correction1View, standardDeviation2View, average2View,
            correction2View, standardDeviation3View, average3View, correction3View, standardDeviation4View,
            average4View, correction4View, standardDeviation5View, average5View, correction5View, measurementDateView,
            validationDateView, approvalDateView, certificateNumberView, submittedByView, validatedByView, approvedByView,
            statusCertificationView;
    /**
     * submitValidation hides failedConnectLayout and shows progressLayout before it sends its
     * request. Nothing in this class hides progressLayout again.
     */
    public RelativeLayout failedConnectLayout, progressLayout;
    public Button logicButton;
    /**
     * onCreate hides logicButtonLayout and validatorLayout, and nothing in onCreate shows them
     * again. Whatever code makes them visible has to set that itself.
     */
    public LinearLayout logicButtonLayout, pneumaticTorqueLayout, overInflatorLayout, rejectRemarkLayout, validatorLayout,
            calibrationResultLayout, certificateNumberLayout;
    /**
     * Read once from the "sn" extra in onCreate. The same value keys both the initial tool lookup
     * and the measurement request in submitValidation.
     */
    public String serialNumber;
    /**
     * Copied from the intent extras and shown unchanged in the three date views. Each one is null
     * when its extra is absent.
     */
    public String measurementDate, validationDate, approvalDate;
    /**
     * There are five measurement points, each with one standard reading and three instrument
     * readings, which makes twenty fields. onCreate disables all twenty, so on this screen they
     * only display values and the user cannot type into them.
     */
    public EditText standardReading1, instrumentReading11, instrumentReading21, instrumentReading31,
            standardReading2, instrumentReading12, instrumentReading22, instrumentReading32, standardReading3,
            instrumentReading13, instrumentReading23, instrumentReading33, standardReading4, instrumentReading14,
            instrumentReading24, instrumentReading34, standardReading5, instrumentReading15, instrumentReading25,
            instrumentReading35, rejectRemarkEdit;
    /**
     * submitCalibrationData sends the selected item's text as the validator. If there is no
     * selection, the empty string is sent instead.
     */
    public Spinner validatorSpinner;

    public TcalHasilKalibrasiBaru() {
        DateFormatter.format(new Date(), "dd-MMM-yyyy");
    }

    /**
     * onCreate runs in a fixed order: preferences are opened, the extras are read and every view
     * is bound before the load request is enqueued. This matters because the callback receives
     * this activity and may touch its fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_baru_hasil);
        // This has to be opened before the request below, because the auth token is read from it.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        final String headerData = getIntent().getStringExtra("header");
        final String pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");

        RelativeLayout nodata = findViewById(R.id.no_data);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) { // the action bar is not disabled
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Hasil Kalibrasi");
        }
        TextView textView = findViewById(R.id.txt_result);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        logicButton = findViewById(R.id.btn_logic);
        RelativeLayout datePicker = findViewById(R.id.datePick1);
        serialNumberView = findViewById(R.id.txt_sn);
        equipmentNameView = findViewById(R.id.txt_nama_alat);
        codeNoView = findViewById(R.id.txt_code_no);
        brandView = findViewById(R.id.txt_merk);
        minCapacityView = findViewById(R.id.txt_kapasitas_min);
        maxCapacityView = findViewById(R.id.txt_kapasitas_max);
        resolutionView = findViewById(R.id.txt_resolusi);
        unitView = findViewById(R.id.txt_satuan);
        toleranceView = findViewById(R.id.txt_toleransi);
        districtView = findViewById(R.id.txt_district);
        calibrationDateView = findViewById(R.id.txt_tanggal_kalibrasi);
        airPressureView = findViewById(R.id.txt_tekanan_udara);
        airTemperatureView = findViewById(R.id.txt_suhu_udara);
        u95View = findViewById(R.id.txt_u_95);
        uncertaintyView = findViewById(R.id.txt_uncertainty_measurement);
        nextCalibrationView = findViewById(R.id.txt_kalibrasi_selanjutnya);
        standardView = findViewById(R.id.txt_standard);
        standardCodeNoView = findViewById(R.id.txt_code_no_standard);
        standardBrandView = findViewById(R.id.txt_merk_standard);
        standardSerialNumberView = findViewById(R.id.txt_sn_standard);
        standardCapacityView = findViewById(R.id.txt_kapasitas_standard);
        certificateNoView = findViewById(R.id.txt_sertifikat_no);
        standardResolutionView = findViewById(R.id.txt_resolusi_standard);
        standardStraightnessView = findViewById(R.id.txt_ketelurusan_standard);
        standardToleranceView = findViewById(R.id.txt_toleransi_standard);
        standardDistrictView = findViewById(R.id.txt_district_standard);
        standardCalibrationDateView = findViewById(R.id.txt_tanggal_kalibrasi_standard);
        standardDeviation1View = findViewById(R.id.txt_standard_deviation_1);
        average1View = findViewById(R.id.edt_standard_reading_1);
        correction1View = findViewById(R.id.edt_standard_reading_1);
        standardDeviation2View = findViewById(R.id.edt_standard_reading_1);
        standardDeviation1View = findViewById(R.id.txt_standard_deviation_1);
        average1View = findViewById(R.id.txt_average_1);
        correction1View = findViewById(R.id.txt_correction_1);
        standardDeviation2View = findViewById(R.id.txt_standard_deviation_2);
        average2View = findViewById(R.id.txt_average_2);
        correction2View = findViewById(R.id.txt_correction_2);
        standardDeviation3View = findViewById(R.id.txt_standard_deviation_3);
        average3View = findViewById(R.id.txt_average_3);
        correction3View = findViewById(R.id.txt_correction_3);
        standardDeviation4View = findViewById(R.id.txt_standard_deviation_4);
        average4View = findViewById(R.id.txt_average_4);
        correction4View = findViewById(R.id.txt_correction_4);
        standardDeviation5View = findViewById(R.id.txt_standard_deviation_5);
        average5View = findViewById(R.id.txt_average_5);
        correction5View = findViewById(R.id.txt_correction_5);

        LinearLayout unitInformationLayout = findViewById(R.id.lnr_informasi_unit);
        LinearLayout calibrationDataLayout = findViewById(R.id.lnr_input_nilai_kalibrasi);
        calibrationResultLayout = findViewById(R.id.lnr_hasil_kalibrasi);
        LinearLayout certificationLayout = findViewById(R.id.lnr_status_welneza);
        logicButtonLayout = findViewById(R.id.lnr_button_logic);
        standardReading1 = findViewById(R.id.edt_standard_reading_1);
        instrumentReading11 = findViewById(R.id.edt_instrument_reading1_1);
        instrumentReading21 = findViewById(R.id.edt_instrument_reading2_1);
        instrumentReading31 = findViewById(R.id.edt_instrument_reading3_1);
        standardReading2 = findViewById(R.id.edt_standard_reading_2);
        instrumentReading12 = findViewById(R.id.edt_instrument_reading1_2);
        instrumentReading22 = findViewById(R.id.edt_instrument_reading2_2);
        instrumentReading32 = findViewById(R.id.edt_instrument_reading3_2);
        standardReading3 = findViewById(R.id.edt_standard_reading_3);
        instrumentReading13 = findViewById(R.id.edt_instrument_reading1_3);
        instrumentReading23 = findViewById(R.id.edt_instrument_reading2_3);
        instrumentReading33 = findViewById(R.id.edt_instrument_reading3_3);
        standardReading4 = findViewById(R.id.edt_standard_reading_4);
        instrumentReading14 = findViewById(R.id.edt_instrument_reading1_4);
        instrumentReading24 = findViewById(R.id.edt_instrument_reading2_4);
        instrumentReading34 = findViewById(R.id.edt_instrument_reading3_4);
        standardReading5 = findViewById(R.id.edt_standard_reading_5);
        instrumentReading15 = findViewById(R.id.edt_instrument_reading1_5);
        instrumentReading25 = findViewById(R.id.edt_instrument_reading2_5);
        instrumentReading35 = findViewById(R.id.edt_instrument_reading3_5);
        // Disabling the fields means the readings can't be edited here, even though they are
        // EditText widgets.
        standardReading1.setEnabled(false);
        instrumentReading11.setEnabled(false);
        instrumentReading21.setEnabled(false);
        instrumentReading31.setEnabled(false);
        standardReading2.setEnabled(false);
        instrumentReading12.setEnabled(false);
        instrumentReading22.setEnabled(false);
        instrumentReading32.setEnabled(false);
        standardReading3.setEnabled(false);
        instrumentReading13.setEnabled(false);
        instrumentReading23.setEnabled(false);
        instrumentReading33.setEnabled(false);
        standardReading4.setEnabled(false);
        instrumentReading14.setEnabled(false);
        instrumentReading24.setEnabled(false);
        instrumentReading34.setEnabled(false);
        standardReading5.setEnabled(false);
        instrumentReading15.setEnabled(false);
        instrumentReading25.setEnabled(false);
        instrumentReading35.setEnabled(false);
        statusCertificationView = findViewById(R.id.txt_status_welneza);
        pneumaticTorqueLayout = findViewById(R.id.lnr_pneumatic_torque);
        overInflatorLayout = findViewById(R.id.lnr_over_inflator);
        rejectRemarkEdit = findViewById(R.id.edt_reject_remark);
        rejectRemarkLayout = findViewById(R.id.lnr_reject_remark);
        certificateNumberLayout = findViewById(R.id.lnr_nosertifikat);
        certificateNumberView = findViewById(R.id.txt_nosertifikat);
        submittedByView = findViewById(R.id.txt_diajukan_oleh);
        validatedByView = findViewById(R.id.txt_divalidasi_oleh);
        approvedByView = findViewById(R.id.txt_diapprove_oleh);
        validatorLayout = findViewById(R.id.lnr_validator);
        validatorSpinner = findViewById(R.id.spn_validator);
        // Both layouts start out hidden, which keeps the submit button out of sight when the form
        // is first shown.
        validatorLayout.setVisibility(View.GONE);
        logicButtonLayout.setVisibility(View.GONE);
        // enqueue returns at once, so the rest of onCreate runs without waiting. On Android,
        // Retrofit delivers the response on the main thread, so the callback only runs after
        // onCreate has returned.
        ApiContainer.createAuthService()
                .getToolBySerial(preferences.getString("token", ""), serialNumber)
                .enqueue(new HasilKalibrasiLoadCallback(this));
        // The date is formatted as day, abbreviated month name and year, joined with dashes.
        // submitValidation later sends this exact text as the measurement date, so changing the
        // pattern changes the request.
        String dateNow = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        calibrationDateView.setText(dateNow);
        logicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ensureActivity always returns true, so every click shows the dialog.
                if (ensureActivity(TcalHasilKalibrasiBaru.this)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalHasilKalibrasiBaru.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin mengajukan validasi hasil kalibrasi alat ini?");
                    // Only "Yes" continues to the submit flow, through
                    // CalibrationSubmitClickListener. "No" just closes the dialog.
                    dialog.setPositiveButton("Yes", new CalibrationSubmitClickListener(TcalHasilKalibrasiBaru.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });
        // These can be null. That only leaves the matching date view empty.
        measurementDate = getIntent().getStringExtra("tanggalpengukuran");
        validationDate = getIntent().getStringExtra("tanggalvalidasi");
        approvalDate = getIntent().getStringExtra("tanggalapprove");
        measurementDateView = findViewById(R.id.txt_tanggal_pengukuran);
        validationDateView = findViewById(R.id.txt_tanggal_validasi);
        approvalDateView = findViewById(R.id.txt_tanggal_approve);
        // Any exception thrown while filling the three date views is swallowed, so the screen
        // still opens.
        try {
            measurementDateView.setText(measurementDate);
            validationDateView.setText(validationDate);
            approvalDateView.setText(approvalDate);
        } catch (Exception e) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * The up arrow closes the screen. Every item, including home, is still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true whatever argument it gets, so the check in the click handler never blocks
     * anything.
     */
    public static boolean ensureActivity(TcalHasilKalibrasiBaru tcalHasilKalibrasiBaru) {
        return true;
    }


    /**
     * The activity is passed in explicitly because the method is static. It shows the progress
     * state and asks for measurements by serial number and by the text currently in
     * calibrationDateView, which onCreate set to today. The result is handled by
     * MeasurementLoadCallback, which is given the same activity.
     */
    public static void submitValidation(TcalHasilKalibrasiBaru submitCalibrationData1) {
        submitCalibrationData1.failedConnectLayout.setVisibility(View.GONE);
        submitCalibrationData1.progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService()
                .getMeasurementbysn(submitCalibrationData1.preferences.getString("token", ""), submitCalibrationData1.serialNumber, submitCalibrationData1.calibrationDateView.getText().toString())
                .enqueue(new MeasurementLoadCallback(submitCalibrationData1));
    }

    /**
     * The request body holds two values: the serial number taken from the text of serialNumberView
     * (not the serialNumber field) and the chosen validator. A spinner progress dialog is shown
     * first, and then both the activity and that dialog go to HasilKalibrasiSubmitCallback.
     */
    public static void submitCalibrationData(TcalHasilKalibrasiBaru tcalHasilKalibrasiBaru) {
        ClsTcalListAlat dataInputInstrumen = new ClsTcalListAlat();
        dataInputInstrumen.setSn(tcalHasilKalibrasiBaru.serialNumberView.getText().toString());
        // getSelectedItem returns null when the spinner has no selection, and toString then
        // throws. The catch turns that case into an empty validator.
        try {
            dataInputInstrumen.setPicvalidasi(tcalHasilKalibrasiBaru.validatorSpinner.getSelectedItem().toString());
        }catch (Exception e){
            dataInputInstrumen.setPicvalidasi("");
        }

        final ProgressDialog progdialog = new ProgressDialog(tcalHasilKalibrasiBaru);
        progdialog.setMessage("Loading...");
        progdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progdialog.show();
        // The progress bar is looked up only after show(), because ProgressDialog builds its views
        // when it is shown. Its indeterminate drawable is then tinted with the given hex colour.
        ProgressBar progressBar = progdialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService()
                .ajukanValidasi(tcalHasilKalibrasiBaru.preferences.getString("token", ""), dataInputInstrumen)
                .enqueue(new HasilKalibrasiSubmitCallback(tcalHasilKalibrasiBaru, progdialog));
    }

    /**
     * Shows a non-cancelable info dialog with the given message. Its only button, "Ok", just
     * closes it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
