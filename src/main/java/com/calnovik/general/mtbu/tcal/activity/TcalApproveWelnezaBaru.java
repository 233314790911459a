/*
 * Android screen that shows a tool's calibration result read-only and lets the user approve it.
 * onCreate binds every view to a public field, disables all reading inputs, hides the button row,
 * and requests the tool by serial number, handing this activity to ApproveWelnezaBaruLoadCallback.
 * The approve button opens a confirmation dialog whose Yes button goes to
 * ApproveWelnezaBaruClickListener. The static helpers loadToolList and submitApproval take the
 * activity and read its public fields (prefs, txtSn, serialNumber, tanggalKalibrasi), so they only
 * work after onCreate has bound those fields. All requests read the same "token" preference and
 * are enqueued rather than awaited.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.tcal.callback.ApproveWelnezaBaruClickListener;
import app.tcal.callback.ApproveWelnezaBaruLoadCallback;
import app.tcal.callback.ApproveWelnezaCallback;
import app.tcal.callback.WelnezaMeasurementCallback;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class TcalApproveWelnezaBaru extends AppCompatActivity {
    /**
     * Opened in onCreate from the private "opage" file; every request in this class reads its
     * "token" key, with an empty string when the key is missing.
     */
    public SharedPreferences prefs;

    public RelativeLayout failedConnect;
    public RelativeLayout prgsMaster;

    /**
     * Taken from the "sn" intent extra, so it is null if the launching intent omits it; sent both
     * in the initial tool request and in submitApproval.
     */
    public String serialNumber;

    public TextView txtSn, txtNamaAlat, txtCodeNo, txtMerk, txtKapasitasMin, txtKapasitasMax, txtResolusi;
    public TextView unit, tolerance, district, tanggalKalibrasi, tekananUdara, suhuUdara, u95, uncertaintyMeasurement;
    public TextView kalibrasiSelanjutnya;

    public TextView standard, codeNoStandard, merkStandard, snStandard, kapasitasStandard, sertifikatNo, resolusiStandard;
    public TextView ketelurusanStandard, toleransiStandard, districtStandard, tanggalKalibrasiStandard;

    public TextView standardDeviation1, average1, correction1, standardDeviation2, average2, correction2;
    public TextView standardDeviation3, average3, correction3, standardDeviation4, average4, correction4;
    public TextView standardDeviation5, average5, correction5;

    public LinearLayout lnrPneumaticTorque,lnrOverInflator,lnrButtonLogic;

    public EditText standardReading1,instrumentReading1_1,instrumentReading2_1,instrumentReading3_1;
    public EditText standardReading2,instrumentReading1_2,instrumentReading2_2,instrumentReading3_2;
    public EditText standardReading3,instrumentReading1_3,instrumentReading2_3,instrumentReading3_3;
    public EditText standardReading4,instrumentReading1_4,instrumentReading2_4,instrumentReading3_4;
    public EditText standardReading5,instrumentReading1_5,instrumentReading2_5,instrumentReading3_5;

    public TextView statusWelneza, diajukanOleh, divalidasiOleh, diapprovedOleh;

    public Button btnLogic;

    public String tanggalPengukuranValue,tanggalValidasiValue,tanggalApproveValue;
    public TextView tanggalPengukuran,tanggalValidasi,tanggalApprove;

    public TcalApproveWelnezaBaru() {
        // Today's date is formatted here but the result is not kept.
        DateFormatter.format(new Date(), "dd-MMM-yyyy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_baru_hasil);
        // Uses the application context so the preferences object does not depend on this activity
        // instance.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("pid");
        getIntent().getStringExtra("header");
        serialNumber = getIntent().getStringExtra("sn");

        RelativeLayout noData = findViewById(R.id.no_data);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Hasil Kalibrasi");
        }

        failedConnect = findViewById(R.id.failled_connect);
        prgsMaster  = findViewById(R.id.prgs_master);

        btnLogic = findViewById(R.id.btn_logic);

        RelativeLayout datePick1 = findViewById(R.id.datePick1);

        txtSn               = findViewById(R.id.txt_sn);
        txtNamaAlat         = findViewById(R.id.txt_nama_alat);
        txtCodeNo           = findViewById(R.id.txt_code_no);
        txtMerk            = findViewById(R.id.txt_merk);
        txtKapasitasMin            = findViewById(R.id.txt_kapasitas_min);
        txtKapasitasMax     = findViewById(R.id.txt_kapasitas_max);
        txtResolusi       = findViewById(R.id.txt_resolusi);

        unit                 = findViewById(R.id.txt_satuan);
        tolerance            = findViewById(R.id.txt_toleransi);
        district            = findViewById(R.id.txt_district);
        tanggalKalibrasi   = findViewById(R.id.txt_tanggal_kalibrasi);
        tekananUdara        = findViewById(R.id.txt_tekanan_udara);
        suhuUdara           = findViewById(R.id.txt_suhu_udara);
        u95                 = findViewById(R.id.txt_u_95);
        uncertaintyMeasurement = findViewById(R.id.txt_uncertainty_measurement);
        kalibrasiSelanjutnya     = findViewById(R.id.txt_kalibrasi_selanjutnya);

        standard                = findViewById(R.id.txt_standard);
        codeNoStandard         = findViewById(R.id.txt_code_no_standard);
        merkStandard           = findViewById(R.id.txt_merk_standard);
        snStandard             = findViewById(R.id.txt_sn_standard);
        kapasitasStandard      = findViewById(R.id.txt_kapasitas_standard);
        sertifikatNo           = findViewById(R.id.txt_sertifikat_no);
        resolusiStandard       = findViewById(R.id.txt_resolusi_standard);
        ketelurusanStandard    = findViewById(R.id.txt_ketelurusan_standard);
        toleransiStandard      = findViewById(R.id.txt_toleransi_standard);
        districtStandard       = findViewById(R.id.txt_district_standard);
        tanggalKalibrasiStandard   = findViewById(R.id.txt_tanggal_kalibrasi_standard);

        standardDeviation1             = findViewById(R.id.txt_standard_deviation_1);
        average1                       = findViewById(R.id.edt_standard_reading_1);
        correction1                    = findViewById(R.id.edt_standard_reading_1);
        standardDeviation2             = findViewById(R.id.edt_standard_reading_1);

        standardDeviation1 = findViewById(R.id.txt_standard_deviation_1);
        average1 = findViewById(R.id.txt_average_1);
        correction1 = findViewById(R.id.txt_correction_1);
        standardDeviation2 = findViewById(R.id.txt_standard_deviation_2);
        average2 = findViewById(R.id.txt_average_2);
        correction2 = findViewById(R.id.txt_correction_2);
        standardDeviation3 = findViewById(R.id.txt_standard_deviation_3);
        average3 = findViewById(R.id.txt_average_3);
        correction3 = findViewById(R.id.txt_correction_3);
        standardDeviation4 = findViewById(R.id.txt_standard_deviation_4);
        average4 = findViewById(R.id.txt_average_4);
        correction4 = findViewById(R.id.txt_correction_4);
        standardDeviation5 = findViewById(R.id.txt_standard_deviation_5);
        average5 = findViewById(R.id.txt_average_5);
        correction5 = findViewById(R.id.txt_correction_5);

        LinearLayout lnrInfoUnit = findViewById(R.id.lnr_informasi_unit);
        LinearLayout lnrInputValue = findViewById(R.id.lnr_input_nilai_kalibrasi);
        LinearLayout lnrHasilKalibrasi = findViewById(R.id.lnr_hasil_kalibrasi);
        LinearLayout lnrStatusKalibrasi = findViewById(R.id.lnr_status_welneza);
        lnrButtonLogic = findViewById(R.id.lnr_button_logic);

        standardReading1 = findViewById(R.id.edt_standard_reading_1);
        instrumentReading1_1 = findViewById(R.id.edt_instrument_reading1_1);
        instrumentReading2_1 = findViewById(R.id.edt_instrument_reading2_1);
        instrumentReading3_1 = findViewById(R.id.edt_instrument_reading3_1);

        standardReading2 = findViewById(R.id.edt_standard_reading_2);
        instrumentReading1_2 = findViewById(R.id.edt_instrument_reading1_2);
        instrumentReading2_2 = findViewById(R.id.edt_instrument_reading2_2);
        instrumentReading3_2 = findViewById(R.id.edt_instrument_reading3_2);

        standardReading3 = findViewById(R.id.edt_standard_reading_3);
        instrumentReading1_3 = findViewById(R.id.edt_instrument_reading1_3);
        instrumentReading2_3 = findViewById(R.id.edt_instrument_reading2_3);
        instrumentReading3_3 = findViewById(R.id.edt_instrument_reading3_3);

        standardReading4 = findViewById(R.id.edt_standard_reading_4);
        instrumentReading1_4 = findViewById(R.id.edt_instrument_reading1_4);
        instrumentReading2_4 = findViewById(R.id.edt_instrument_reading2_4);
        instrumentReading3_4 = findViewById(R.id.edt_instrument_reading3_4);

        standardReading5 = findViewById(R.id.edt_standard_reading_5);
        instrumentReading1_5 = findViewById(R.id.edt_instrument_reading1_5);
        instrumentReading2_5 = findViewById(R.id.edt_instrument_reading2_5);
        instrumentReading3_5 = findViewById(R.id.edt_instrument_reading3_5);

        // All twenty reading fields are disabled so the values shown on this approval screen can
        // be read but not edited.
        standardReading1.setEnabled(false);
        instrumentReading1_1.setEnabled(false);
        instrumentReading2_1.setEnabled(false);
        instrumentReading3_1.setEnabled(false);
        standardReading2.setEnabled(false);
        instrumentReading1_2.setEnabled(false);
        instrumentReading2_2.setEnabled(false);
        instrumentReading3_2.setEnabled(false);
        standardReading3.setEnabled(false);
        instrumentReading1_3.setEnabled(false);
        instrumentReading2_3.setEnabled(false);
        instrumentReading3_3.setEnabled(false);
        standardReading4.setEnabled(false);
        instrumentReading1_4.setEnabled(false);
        instrumentReading2_4.setEnabled(false);
        instrumentReading3_4.setEnabled(false);
        standardReading5.setEnabled(false);
        instrumentReading1_5.setEnabled(false);
        instrumentReading2_5.setEnabled(false);
        instrumentReading3_5.setEnabled(false);

        statusWelneza = findViewById(R.id.txt_status_welneza);

        lnrPneumaticTorque = findViewById(R.id.lnr_pneumatic_torque);
        lnrOverInflator = findViewById(R.id.lnr_over_inflator);

        diajukanOleh = findViewById(R.id.txt_diajukan_oleh);
        divalidasiOleh = findViewById(R.id.txt_divalidasi_oleh);
        diapprovedOleh = findViewById(R.id.txt_diapprove_oleh);

        // Hidden before the request is sent; nothing in this class shows it again, so making it
        // visible is left to code holding the activity, which can reach this public field.
        lnrButtonLogic.setVisibility(LinearLayout.GONE);
        // The call is enqueued, so onCreate carries on without waiting; the response is handled by
        // ApproveWelnezaBaruLoadCallback, which receives this activity and therefore all its
        // public views.
        ApiContainer.createAuthService().getToolBySerial(prefs.getString("token", ""), serialNumber).enqueue(new ApproveWelnezaBaruLoadCallback(this));

        // Today's date in day, short month name, year form becomes the calibration date shown.
        // submitApproval later sends this field's text as the date argument, so unless something
        // overwrites the field, this format is what the server receives.
        String tanggal = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggalKalibrasi.setText(tanggal);

        btnLogic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkActivity throws for null and otherwise returns true; the outer instance
                // here is never null, so the dialog is always built.
                if(checkActivity(TcalApproveWelnezaBaru.this)) {
                    final TcalApproveWelnezaBaru activity = TcalApproveWelnezaBaru.this;
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirmation");
                    messageDialog.setMessage("Apakah anda yakin ingin mengapprove welneza alat ini?");
                    // Only Yes does work, through ApproveWelnezaBaruClickListener built with this
                    // activity; No is given no listener.
                    messageDialog.setPositiveButton("Yes", new ApproveWelnezaBaruClickListener(activity));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }

            }
        });

      // Any of these extras is null when the launching intent does not supply it.
      tanggalPengukuranValue = getIntent().getStringExtra("tanggalpengukuran");
      tanggalValidasiValue = getIntent().getStringExtra("tanggalvalidasi");
      tanggalApproveValue = getIntent().getStringExtra("tanggalapprove");

      tanggalPengukuran = findViewById(R.id.txt_tanggal_pengukuran);
      tanggalValidasi = findViewById(R.id.txt_tanggal_validasi);
      tanggalApprove = findViewById(R.id.txt_tanggal_approve);

        // Any exception while filling the three date fields is swallowed, so a failure leaves them
        // as they were without stopping the screen from opening.
        try {

            tanggalPengukuran.setText(tanggalPengukuranValue);
            tanggalValidasi.setText(tanggalValidasiValue);
            tanggalApprove.setText(tanggalApproveValue);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) action closes the screen, but the result returned is still whatever the
        // superclass reports for the item.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Public so code holding the activity can report a message. setCancelable(false) means it
     * cannot be dismissed by tapping outside or going back, only with Ok, which has no listener.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Never returns false: a null activity throws NullPointerException and any other value yields
     * true.
     */
    public static boolean checkActivity(TcalApproveWelnezaBaru activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Sends an approval request whose body carries only the serial number, read from the text
     * currently shown in txtSn rather than from the serialNumber field. A spinner dialog is shown
     * first and passed to ApproveWelnezaCallback; this method does not dismiss it, so closing it
     * depends on that callback.
     */
    public static void loadToolList(TcalApproveWelnezaBaru activity) {

        ClsTcalListAlat clsTcalListAlat = new ClsTcalListAlat();
        // If txtSn has not been filled yet, its current text is what gets sent as the serial
        // number.
        clsTcalListAlat.setSn((activity.txtSn.getText().toString()));

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up only after show(), because the dialog's internal views are created when it is
        // first shown; calling this earlier would return null and the next line would throw.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Recolours the indeterminate spinner with a fixed colour using SRC_IN, so only the
        // drawable's shape is kept and its own colours are replaced.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().approveCertification(activity.prefs.getString("token", ""), clsTcalListAlat).enqueue(new ApproveWelnezaCallback(activity, progressDialog));
    }

    /**
     * Swaps the failure view for the progress view before the request, so a previous failure
     * message is cleared while loading. The measurement request uses the serialNumber from the
     * intent and the date text in tanggalKalibrasi, and the response goes to
     * WelnezaMeasurementCallback with this activity.
     */
    public static void submitApproval(TcalApproveWelnezaBaru activity){
        activity.failedConnect.setVisibility(View.GONE);
        activity.prgsMaster.setVisibility(View.VISIBLE);
        // Same token source as every other request here; an empty string is sent when no token is
        // stored.
        String token = activity.prefs.getString("token", "");
        ApiContainer.createAuthService().getMeasurementbysn(token, activity.serialNumber, activity.tanggalKalibrasi.getText().toString()).enqueue(new WelnezaMeasurementCallback(activity));
    }

}
