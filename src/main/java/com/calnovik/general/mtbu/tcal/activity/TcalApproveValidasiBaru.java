/*
 * Shows a calibration result form for one tool, named by the "sn" intent extra, so a reviewer can
 * approve or reject its validation. onCreate binds the views and makes the twenty reading fields
 * read-only. It also reveals the reject controls, puts today's date in the calibration date field
 * and asks the server for the tool by serial number. Each button opens a confirmation dialog whose
 * Yes listener gets this activity, and the static helpers approveAlat, rejectAlat and
 * loadMeasurement build requests from that activity's public fields and stored token. Responses
 * arrive in callback classes that get the same instance, and the two info dialogs at the end let
 * them report failure or success.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.tcal.callback.ApproveValidasiCallback;
import app.tcal.callback.MeasurementCallback;
import app.tcal.callback.ApproveValidasiFinishCallback;
import app.tcal.callback.ValidasiAlatCallback;
import app.tcal.callback.ValidasiClickListener;
import app.tcal.callback.ValidasiSecondClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.Date;

/**
 * Fields are public because the outside callback and listener classes read and fill them through
 * the instance they are handed.
 */
public class TcalApproveValidasiBaru extends AppCompatActivity {

    /**
     * serialNumber comes from the "sn" extra and is sent in the tool lookup and in the measurement
     * request. The three dates come from their own extras and are only displayed.
     */
    public String serialNumber, tanggalPengukuran, tanggalValidasi, tanggalApprove;
    /**
     * loadMeasurement hides the failure layout and shows the progress layout before each
     * measurement request.
     */
    public RelativeLayout failedConnectLayout, progressMasterLayout;
    /**
     * tvTanggalKalibrasi is filled with today's date in onCreate, and loadMeasurement sends its
     * text as the date. The text of tvSn, not serialNumber, is the serial sent on approve and
     * reject.
     */
    public TextView tvSn, tvNamaAlat, tvCodeNo, tvMerk, tvKapasitasMin, tvKapasitasMax, tvResolusi,
            tvSatuan, tvToleransi, tvDistrict, tvTanggalKalibrasi, tvTekananUdara, tvSuhuUdara,
            tvU95, tvUncertaintyMeasurement, tvKalibrasiSelanjutnya, tvStandard, tvCodeNoStandard, tvMerkStandard,
            tvSnStandard, tvKapasitasStandard, tvSertifikatNo, tvResolusiStandard, tvKetelurusanStandard,tvToleransiStandard, tvDistrictStandard,
            tvTanggalKalibrasiStandard, tvStandardDeviation1, tvAverage1, tvCorrection1, tvStandardDeviation2, tvAverage2, tvCorrection2,
            tvStandardDeviation3, tvAverage3, tvCorrection3, tvStandardDeviation4, tvAverage4, tvCorrection4, tvStandardDeviation5,
            tvAverage5, tvCorrection5, tvTanggalPengukuran, tvTanggalValidasi, tvTanggalApprove,
            tvStatusWelneza, tvDiajukanOleh, tvDivalidasiOleh, tvDiapproveOleh;
    /**
     * Five rows, each with one standard reading and three instrument readings, give twenty fields,
     * and onCreate disables all of them. etRejectRemark is left editable because rejectAlat sends
     * its text.
     */
    public EditText etStandardReading1, etInstrumentReading1_1, etInstrumentReading2_1, etInstrumentReading3_1,
            etStandardReading2, etInstrumentReading1_2, etInstrumentReading2_2, etInstrumentReading3_2,
            etStandardReading3, etInstrumentReading1_3, etInstrumentReading2_3, etInstrumentReading3_3,
            etStandardReading4, etInstrumentReading1_4, etInstrumentReading2_4, etInstrumentReading3_4,
            etStandardReading5, etInstrumentReading1_5, etInstrumentReading2_5, etInstrumentReading3_5,
            etRejectRemark;
    /**
     * btnLogic leads to the approval confirmation and btnReject to the rejection confirmation.
     */
    public Button btnLogic, btnReject;
    public LinearLayout buttonLogicLayout, rejectButtonLayout, rejectRemarkLayout, pneumaticTorqueLayout,
            overInflatorLayout;
    /**
     * Opened in onCreate from the "opage" file. Every request in this class reads its "token"
     * entry, falling back to an empty string when the entry is absent.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_baru_hasil);

        // Must be assigned before the tool lookup below, which reads the token from it.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        String pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");
        RelativeLayout no_data = findViewById(R.id.no_data);

        //region toolbar
        ActionBar actionBar = getSupportActionBar();
        // Skipped when the theme supplies no action bar, so the title is only set when one exists.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Form Hasil Kalibrasi");
        }
        //endregion
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressMasterLayout = findViewById(R.id.prgs_master);
        btnLogic = findViewById(R.id.btn_logic);
        btnReject = findViewById(R.id.btn_reject);

        RelativeLayout datePickLayout = findViewById(R.id.datePick1);
        tvSn = findViewById(R.id.txt_sn);
        tvNamaAlat = findViewById(R.id.txt_nama_alat);
        tvCodeNo = findViewById(R.id.txt_code_no);
        tvMerk = findViewById(R.id.txt_merk);
        tvKapasitasMin = findViewById(R.id.txt_kapasitas_min);
        tvKapasitasMax = findViewById(R.id.txt_kapasitas_max);
        tvResolusi = findViewById(R.id.txt_resolusi);
        tvSatuan = findViewById(R.id.txt_satuan);
        tvToleransi = findViewById(R.id.txt_toleransi);
        tvDistrict = findViewById(R.id.txt_district);
        tvTanggalKalibrasi = findViewById(R.id.txt_tanggal_kalibrasi);
        tvTekananUdara = findViewById(R.id.txt_tekanan_udara);
        tvSuhuUdara = findViewById(R.id.txt_suhu_udara);
        tvU95 = findViewById(R.id.txt_u_95);
        tvUncertaintyMeasurement = findViewById(R.id.txt_uncertainty_measurement);
        tvKalibrasiSelanjutnya = findViewById(R.id.txt_kalibrasi_selanjutnya);
        tvStandard = findViewById(R.id.txt_standard);
        tvCodeNoStandard = findViewById(R.id.txt_code_no_standard);
        tvMerkStandard = findViewById(R.id.txt_merk_standard);
        tvSnStandard = findViewById(R.id.txt_sn_standard);
        tvKapasitasStandard = findViewById(R.id.txt_kapasitas_standard);
        tvSertifikatNo = findViewById(R.id.txt_sertifikat_no);
        tvResolusiStandard = findViewById(R.id.txt_resolusi_standard);
        tvKetelurusanStandard = findViewById(R.id.txt_ketelurusan_standard);
        tvToleransiStandard = findViewById(R.id.txt_toleransi_standard);
        tvDistrictStandard = findViewById(R.id.txt_district_standard);
        tvTanggalKalibrasiStandard = findViewById(R.id.txt_tanggal_kalibrasi_standard);
        tvStandardDeviation1 = findViewById(R.id.txt_standard_deviation_1);
        tvAverage1 = findViewById(R.id.edt_standard_reading_1);
        tvCorrection1 = findViewById(R.id.edt_standard_reading_1);
        tvStandardDeviation2 = findViewById(R.id.edt_standard_reading_1);
        tvStandardDeviation1 = findViewById(R.id.txt_standard_deviation_1);
        tvAverage1 = findViewById(R.id.txt_average_1);
        tvCorrection1 = findViewById(R.id.txt_correction_1);
        tvStandardDeviation2 = findViewById(R.id.txt_standard_deviation_2);
        tvAverage2 = findViewById(R.id.txt_average_2);
        tvCorrection2 = findViewById(R.id.txt_correction_2);
        tvStandardDeviation3 = findViewById(R.id.txt_standard_deviation_3);
        tvAverage3 = findViewById(R.id.txt_average_3);
        tvCorrection3 = findViewById(R.id.txt_correction_3);
        tvStandardDeviation4 = findViewById(R.id.txt_standard_deviation_4);
        tvAverage4 = findViewById(R.id.txt_average_4);
        tvCorrection4 = findViewById(R.id.txt_correction_4);
        tvStandardDeviation5 = findViewById(R.id.txt_standard_deviation_5);
        tvAverage5 = findViewById(R.id.txt_average_5);
        tvCorrection5 = findViewById(R.id.txt_correction_5);
        LinearLayout informasiUnitLayout = findViewById(R.id.lnr_informasi_unit);
        LinearLayout inputNilaiKalibrasi = findViewById(R.id.lnr_input_nilai_kalibrasi);
        LinearLayout hasilKalibrasi = findViewById(R.id.lnr_hasil_kalibrasi);
        LinearLayout statusWelneza = findViewById(R.id.lnr_status_welneza);
        buttonLogicLayout = findViewById(R.id.lnr_button_logic);

        // Bound before they are disabled below. Each findViewById must resolve to an existing
        // view, or the setEnabled calls fail.
        etStandardReading1 = findViewById(R.id.edt_standard_reading_1);
        etInstrumentReading1_1 = findViewById(R.id.edt_instrument_reading1_1);
        etInstrumentReading2_1 = findViewById(R.id.edt_instrument_reading2_1);
        etInstrumentReading3_1 = findViewById(R.id.edt_instrument_reading3_1);
        etStandardReading2 = findViewById(R.id.edt_standard_reading_2);
        etInstrumentReading1_2 = findViewById(R.id.edt_instrument_reading1_2);
        etInstrumentReading2_2 = findViewById(R.id.edt_instrument_reading2_2);
        etInstrumentReading3_2 = findViewById(R.id.edt_instrument_reading3_2);
        etStandardReading3 = findViewById(R.id.edt_standard_reading_3);
        etInstrumentReading1_3 = findViewById(R.id.edt_instrument_reading1_3);
        etInstrumentReading2_3 = findViewById(R.id.edt_instrument_reading2_3);
        etInstrumentReading3_3 = findViewById(R.id.edt_instrument_reading3_3);
        etStandardReading4 = findViewById(R.id.edt_standard_reading_4);
        etInstrumentReading1_4 = findViewById(R.id.edt_instrument_reading1_4);
        etInstrumentReading2_4 = findViewById(R.id.edt_instrument_reading2_4);
        etInstrumentReading3_4 = findViewById(R.id.edt_instrument_reading3_4);
        etStandardReading5 = findViewById(R.id.edt_standard_reading_5);
        etInstrumentReading1_5 = findViewById(R.id.edt_instrument_reading1_5);
        etInstrumentReading2_5 = findViewById(R.id.edt_instrument_reading2_5);
        etInstrumentReading3_5 = findViewById(R.id.edt_instrument_reading3_5);

        // The readings are shown for review only, so all twenty are locked against editing on this
        // approval screen.
        etStandardReading1.setEnabled(false);
        etInstrumentReading1_1.setEnabled(false);
        etInstrumentReading2_1.setEnabled(false);
        etInstrumentReading3_1.setEnabled(false);
        etStandardReading2.setEnabled(false);
        etInstrumentReading1_2.setEnabled(false);
        etInstrumentReading2_2.setEnabled(false);
        etInstrumentReading3_2.setEnabled(false);
        etStandardReading3.setEnabled(false);
        etInstrumentReading1_3.setEnabled(false);
        etInstrumentReading2_3.setEnabled(false);
        etInstrumentReading3_3.setEnabled(false);
        etStandardReading4.setEnabled(false);
        etInstrumentReading1_4.setEnabled(false);
        etInstrumentReading2_4.setEnabled(false);
        etInstrumentReading3_4.setEnabled(false);
        etStandardReading5.setEnabled(false);
        etInstrumentReading1_5.setEnabled(false);
        etInstrumentReading2_5.setEnabled(false);
        etInstrumentReading3_5.setEnabled(false);

        tvStatusWelneza = findViewById(R.id.txt_status_welneza);
        pneumaticTorqueLayout = findViewById(R.id.lnr_pneumatic_torque);
        overInflatorLayout = findViewById(R.id.lnr_over_inflator);
        rejectButtonLayout = findViewById(R.id.lnr_button_reject);
        // The reject button and the remark field are forced visible, so the reviewer can type a
        // reason before confirming a rejection.
        rejectButtonLayout.setVisibility(View.VISIBLE);
        etRejectRemark = findViewById(R.id.edt_reject_remark);
        rejectRemarkLayout = findViewById(R.id.lnr_reject_remark);
        rejectRemarkLayout.setVisibility(View.VISIBLE);

        tvDiajukanOleh = findViewById(R.id.txt_diajukan_oleh);
        tvDivalidasiOleh = findViewById(R.id.txt_divalidasi_oleh);
        tvDiapproveOleh = findViewById(R.id.txt_diapprove_oleh);

        // Hidden at start, and this class never makes it visible again.
        buttonLogicLayout.setVisibility(View.GONE);
        // Sends the stored token and the serial from the intent. ValidasiAlatCallback is given
        // this activity so it can reach the public view fields when the reply is handled.
        ApiContainer.createAuthService().getToolBySerial(prefs.getString("token", ""),
                serialNumber).enqueue(new ValidasiAlatCallback(TcalApproveValidasiBaru.this));

        // Today's date, formatted as day, abbreviated month and four-digit year, becomes the
        // calibration date. loadMeasurement later sends this exact text, so changing the pattern
        // changes what the server receives.
        String tanggal = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tvTanggalKalibrasi.setText(tanggal);

        btnLogic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid accepts every state, so this check never blocks the dialog. Yes hands
                // the activity to ValidasiClickListener, and No has no listener of its own.
                if (isValid(TcalApproveValidasiBaru.this)){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalApproveValidasiBaru.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin memvalidasi alat ini?");
                    // The listener gets the activity rather than a request, so the work done on
                    // Yes is decided by that class.
                    dialog.setPositiveButton("Yes",new ValidasiClickListener(TcalApproveValidasiBaru.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();

                }

            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the approval button. The only differences are the message and the
                // ValidasiSecondClickListener attached to Yes.
                if (isValid(TcalApproveValidasiBaru.this)){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalApproveValidasiBaru.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin mereject welneza alat ini?");
                    dialog.setPositiveButton("Yes",new ValidasiSecondClickListener(TcalApproveValidasiBaru.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();

                }

            }
        });

        // Read after the listeners are attached. These values only feed the three date labels
        // below and are never sent anywhere.
        tanggalPengukuran = getIntent().getStringExtra("tanggalpengukuran");
        tanggalValidasi = getIntent().getStringExtra("tanggalvalidasi");
        tanggalApprove = getIntent().getStringExtra("tanggalapprove");

        tvTanggalPengukuran = findViewById(R.id.txt_tanggal_pengukuran);
        tvTanggalValidasi = findViewById(R.id.txt_tanggal_validasi);
        tvTanggalApprove = findViewById(R.id.txt_tanggal_approve);
        // Any exception while filling the three date labels is swallowed, so the screen still
        // opens with whatever the labels held.
        try {
            tvTanggalPengukuran.setText(tanggalPengukuran);
            tvTanggalValidasi.setText(tanggalValidasi);
            tvTanggalApprove.setText(tanggalApprove);
        }catch (Exception e){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes the screen. Every item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true for any argument, including null, and never looks at the activity's fields.
     * Both button handlers rely on it before showing their dialogs.
     */
    public static boolean isValid(TcalApproveValidasiBaru baru){
        return true;
    }

    // Shows the progress view and requests the measurement data for the calibration date
    public static void loadMeasurement(TcalApproveValidasiBaru baru) {
        baru.failedConnectLayout.setVisibility(View.GONE);
        baru.progressMasterLayout.setVisibility(View.VISIBLE);
        // Sends the token, the intent's serial and the current calibration date text.
        // MeasurementCallback gets the activity so it can update the views when the reply is
        // handled.
        ApiContainer.createAuthService().getMeasurementbysn(baru.prefs.getString("token", ""), baru.serialNumber,
                baru.tvTanggalKalibrasi.getText().toString()).enqueue(new MeasurementCallback(baru));
    }

    /**
     * Sends an approval carrying only the serial shown on screen. A spinner stays up while the
     * request is in flight.
     */
    public static void approveAlat(TcalApproveValidasiBaru baru) {
        // Only the serial is set on the request object. No readings or remarks are sent with an
        // approval.
        ClsTcalListAlat alat = new ClsTcalListAlat();
        alat.setSn(baru.tvSn.getText().toString());
        ProgressDialog dialog = new ProgressDialog(baru);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner's views exist only after show(), so the color tint is applied afterwards.
        // Looking up the progress bar earlier could return null and make the cast fail.
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The dialog is passed to ApproveValidasiCallback together with the activity, so the
        // response handler can reach both.
        ApiContainer.createAuthService().TcalApproveValidasi(baru.prefs.getString("token", ""), alat)
                .enqueue(new ApproveValidasiCallback(baru, dialog));
    }

    /**
     * Works like approveAlat, but also sends the reject remark and uses the rejection endpoint.
     */
    public static void rejectAlat(TcalApproveValidasiBaru baru) {
        ClsTcalListAlat alat = new ClsTcalListAlat();
        alat.setSn(baru.tvSn.getText().toString());
        // The remark is sent as typed. An empty field produces an empty remark, since nothing here
        // checks it.
        alat.setRejectremark(baru.etRejectRemark.getText().toString());
        ProgressDialog dialog = new ProgressDialog(baru);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The response goes to ApproveValidasiFinishCallback rather than the approval callback,
        // with the same activity and dialog.
        ApiContainer.createAuthService().rejectValidasi(baru.prefs.getString("token", ""), alat)
                .enqueue(new ApproveValidasiFinishCallback(baru, dialog));
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then calls finish on the same activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass, and no data is reloaded on resume.
        super.onResume();
    }

    /**
     * Failure notice with the rejected color. It cannot be cancelled, and Ok has no listener of
     * its own, so the screen stays open afterwards.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalApproveValidasiBaru.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Success notice with the approved color. It cannot be cancelled, so the user must press Ok.
     */
    public void showDialogIfoSuccess(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalApproveValidasiBaru.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        // Pressing Ok finishes the activity, so a reported success always leaves this screen.
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

}
