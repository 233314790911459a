/*
 * Collects the details of a new calibration tool and the reference standard it was checked
 * against, and sends them to a remote service. onCreate reads the login token and district from
 * the "opage" preferences and the asset number and name from the intent. It then fills the fixed
 * spinners, sets both date fields to today and starts an asynchronous district request. Button
 * presses start more asynchronous requests whose callbacks are handed this activity, and the Yes
 * button of showConfirmDialog runs submitAlat, which copies the form fields into a ClsTcalListAlat
 * and posts it through insertAlat. Most views are public fields so that code holding the activity
 * can read or change them.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.tcal.callback.AssetNoCallback;
import app.tcal.callback.DistrictSpinnerCallback;
import app.tcal.callback.InputAlatCallback;
import app.tcal.callback.InputAlatSaveCallback;
import app.tcal.callback.InputAlatSearchWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TcalInputAlatBaru extends AppCompatActivity {

    /**
     * Opened in onCreate on the application context under "opage" in private mode. The "token"
     * sent with every request and the "district" value are read from it.
     */
    public SharedPreferences sharedPreferences;
    public TextView namaAssetText, nomorAssetText;
    /**
     * namaAlatSpinner and departemenSpinner get fixed lists in onCreate. district and
     * districtStandard stay empty until the asynchronous district request completes, which is why
     * submitAlat checks them for a null selection.
     */
    public Spinner namaAlatSpinner, departemenSpinner, district, districtStandard;
    public EditText sn, codeNo, merk, kapasitasMin, kapasitasMax,
            resolusi, satuan, toleransi, tanggalKalibrasi, tekananUdara,
            suhuUdara, codeNoStandard, merkStandard, snStandard, kapasitasStandard,
            sertifikatNo, resolusiStandard, ketelusuranStandard, toleransiStandard,
            tanggalKalibrasiStandard;
    public RelativeLayout tanggalKalibrasiLayout, tanggalKalibrasiStandardLayout,
            failedConnectLayout, loadingLayout;
    public ArrayAdapter<String> spinnerAdapter;
    public Button insertButton,  btnUpdate;
    /**
     * Shared by both date pickers. A date picked in either dialog becomes the starting date of the
     * next dialog opened from either field.
     */
    public Calendar calendar;
    /**
     * assetNo and namaAsset are copied from the intent extras "asset_no" and "nama_asset".
     * userDistrict holds the stored "district" preference, or an empty string when none is saved.
     */
    public String userDistrict, assetNo, namaAsset;
    public LinearLayout inputNilaiKalibrasiLayout, hasilKalibrasiLayout, statusWelnezaLayout,
            rejectRemarkLayout;
    public AutoCompleteTextView standard;

    public TcalInputAlatBaru(){
        DateFormatter.format(new Date(), "dd-MMM-yyyy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_input_alat_baru);
        // Preferences must be opened before anything below, because the district and the request
        // token are both read from them.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        userDistrict = sharedPreferences.getString("district", "");

        Intent intent = getIntent();
        String header = intent.getStringExtra("header");
        assetNo = intent.getStringExtra("asset_no");
        namaAsset = intent.getStringExtra("nama_asset");

        RelativeLayout nodata = findViewById(R.id.no_data);
        btnUpdate = findViewById(R.id.btn_update);

        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Form Input Alat");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        insertButton = findViewById(R.id.btn_logic);
        insertButton.setText("INSERT ALAT");
        tanggalKalibrasiLayout = findViewById(R.id.datePick1);
        tanggalKalibrasiStandardLayout = findViewById(R.id.datePick2);
        sn = findViewById(R.id.edt_sn);
        namaAlatSpinner = findViewById(R.id.spn_nama_alat);
        // The order of these four names sets the spinner positions. The selection logic below
        // looks a name up with indexOf, so each label it assigns must match an entry here exactly.
        List<String> spinnerArrayGroup = ViewUtils.listOfFour("MASTER GAUGE", "TORQUE WRENCH", "MANUAL TORQUE WRENCH", "OVER INFLATOR");
        ArrayAdapter<String> dataAdapterGroup = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, spinnerArrayGroup);
        dataAdapterGroup.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        namaAlatSpinner.setAdapter(dataAdapterGroup);

        // This default is kept when the asset name contains none of the keywords below. For
        // example, "Pressure Gauge" stays MASTER GAUGE.
        String selection = "MASTER GAUGE";

        // The checks run in this order and the first match wins. A name containing both "master"
        // and "torque" maps to MASTER GAUGE, and one containing both "manual" and "torque" maps to
        // MANUAL TORQUE WRENCH. namaAsset comes straight from the intent extra, so the activity must be
        // started with "nama_asset" set or this line throws.
        if (namaAsset.toLowerCase().contains("master")) {
            selection = "MASTER GAUGE";
        } else if (namaAsset.toLowerCase().contains("manual")) {
            selection = "MANUAL TORQUE WRENCH";
        } else if (namaAsset.toLowerCase().contains("torque")) {
            selection = "TORQUE WRENCH";
        } else if (namaAsset.toLowerCase().contains("inflator")) {
            selection = "OVER INFLATOR";
        }

        // Example: a namaAsset of "Pneumatic Torque Wrench" lowercases to a string containing
        // "torque" but not "master" or "manual", so TORQUE WRENCH is preselected.
        namaAlatSpinner.setSelection(spinnerArrayGroup.indexOf(selection));

        departemenSpinner = findViewById(R.id.spn_departemen);
        // No selection is set here, so the spinner opens on its first entry, PLANT.
        List<String> listDepartemen = ViewUtils.listOfTwo("PLANT","TYRE");
        ArrayAdapter<String> dataAdapterDepartemen = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, listDepartemen);
        dataAdapterDepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        departemenSpinner.setAdapter(dataAdapterDepartemen);

        codeNo = findViewById(R.id.edt_code_no);
        merk = findViewById(R.id.edt_merk);
        kapasitasMin = findViewById(R.id.edt_kapasitas_min);
        kapasitasMax = findViewById(R.id.edt_kapasitas_max);
        resolusi = findViewById(R.id.edt_resolusi);
        satuan = findViewById(R.id.edt_satuan);
        toleransi = findViewById(R.id.edt_toleransi);
        district = findViewById(R.id.spn_district);
        tanggalKalibrasi = findViewById(R.id.edt_tanggal_kalibrasi);
        tekananUdara = findViewById(R.id.edt_tekanan_udara);
        suhuUdara = findViewById(R.id.edt_suhu_udara);

        nomorAssetText = findViewById(R.id.edt_nomor_asset);
        // The insert button later reads the asset number back from this view rather than from the
        // assetNo field, so the lookup uses whatever text the view holds at click time.
        nomorAssetText.setText(assetNo);

        standard = findViewById(R.id.edt_standard);
        // Completion suggestions appear only after at least two characters are typed. The watcher
        // added next is given the whole activity, so it can reach the public views.
        standard.setThreshold(2);
        standard.addTextChangedListener(new app.tcal.callback.InputAlatSearchWatcher(this));

        codeNoStandard = findViewById(R.id.edt_code_no_standard);
        merkStandard = findViewById(R.id.edt_merk_standard);
        snStandard = findViewById(R.id.edt_sn_standard);
        kapasitasStandard = findViewById(R.id.edt_kapasitas_standard);
        sertifikatNo = findViewById(R.id.edt_sertifikat_no);
        resolusiStandard = findViewById(R.id.edt_resolusi_standard);
        ketelusuranStandard = findViewById(R.id.edt_ketelurusan_standard);
        toleransiStandard = findViewById(R.id.edt_toleransi_standard);
        districtStandard = findViewById(R.id.spn_district_standard);
        tanggalKalibrasiStandard = findViewById(R.id.edt_tanggal_kalibrasi_standard);
        
        final TextView stdDev1 = findViewById(R.id.txt_standard_deviation_1);
        final TextView average1 = findViewById(R.id.edt_standard_reading_1);
        final TextView correction1 = findViewById(R.id.edt_standard_reading_1);
        final TextView repeatability1 = findViewById(R.id.edt_standard_reading_1);
        final EditText position1Point1 = findViewById(R.id.edt_standard_reading_1);
        final EditText position1Point2 = findViewById(R.id.edt_instrument_reading1_1);
        final EditText position1Point3 = findViewById(R.id.edt_instrument_reading2_1);
        final EditText position1Point4 = findViewById(R.id.edt_instrument_reading3_1);
        final TextView stdDev11 = findViewById(R.id.txt_standard_deviation_1);
        final TextView average11 = findViewById(R.id.txt_average_1);
        final TextView correction11 = findViewById(R.id.txt_correction_1);

        // Rows 2 to 5 follow one pattern: a standard-reading field, three instrument-reading
        // fields, and standard-deviation, average and correction text views, all distinguished by
        // the row suffix in their IDs.
        final EditText position2Point1 = findViewById(R.id.edt_standard_reading_2);
        final EditText position2Point2 = findViewById(R.id.edt_instrument_reading1_2);
        final EditText position2Point3 = findViewById(R.id.edt_instrument_reading2_2);
        final EditText position2Point4 = findViewById(R.id.edt_instrument_reading3_2);
        final TextView stdDev12 = findViewById(R.id.txt_standard_deviation_2);
        final TextView average12 = findViewById(R.id.txt_average_2);
        final TextView correction12 = findViewById(R.id.txt_correction_2);

        final EditText position3Point1 = findViewById(R.id.edt_standard_reading_3);
        final EditText position3Point2 = findViewById(R.id.edt_instrument_reading1_3);
        final EditText position3Point3 = findViewById(R.id.edt_instrument_reading2_3);
        final EditText position3Point4 = findViewById(R.id.edt_instrument_reading3_3);
        final TextView stdDev13 = findViewById(R.id.txt_standard_deviation_3);
        final TextView average13 = findViewById(R.id.txt_average_3);
        final TextView correction13 = findViewById(R.id.txt_correction_3);

        final EditText position4Point1 = findViewById(R.id.edt_standard_reading_4);
        final EditText position4Point2 = findViewById(R.id.edt_instrument_reading1_4);
        final EditText position4Point3 = findViewById(R.id.edt_instrument_reading2_4);
        final EditText position4Point4 = findViewById(R.id.edt_instrument_reading3_4);
        final TextView stdDev14 = findViewById(R.id.txt_standard_deviation_4);
        final TextView average14 = findViewById(R.id.txt_average_4);
        final TextView correction14 = findViewById(R.id.txt_correction_4);

        final EditText position5Point1 = findViewById(R.id.edt_standard_reading_5);
        final EditText position5Point2 = findViewById(R.id.edt_instrument_reading1_5);
        final EditText position5Point3 = findViewById(R.id.edt_instrument_reading2_5);
        final EditText position5Point4 = findViewById(R.id.edt_instrument_reading3_5);
        final TextView stdDev15 = findViewById(R.id.txt_standard_deviation_5);
        final TextView average15 = findViewById(R.id.txt_average_5);
        final TextView correction15 = findViewById(R.id.txt_correction_5);

        final LinearLayout informasiUnitLayout = findViewById(R.id.lnr_informasi_unit);
        inputNilaiKalibrasiLayout = findViewById(R.id.lnr_input_nilai_kalibrasi);
        hasilKalibrasiLayout = findViewById(R.id.lnr_hasil_kalibrasi);
        statusWelnezaLayout = findViewById(R.id.lnr_status_welneza);
        rejectRemarkLayout = findViewById(R.id.lnr_reject_remark);


        final LinearLayout buttonLogicLayout = findViewById(R.id.lnr_button_logic);
        final LinearLayout overInflatorLayout = findViewById(R.id.lnr_over_inflator);
        final LinearLayout pneumaticTorqueLayout = findViewById(R.id.lnr_pneumatic_torque);


        // config calendar
        calendar = Calendar.getInstance();

        // The calibration value, result, status and reject sections start hidden, so the screen
        // opens with only the unit and standard inputs. These layouts are public fields, so code
        // holding the activity can show them later.
        hasilKalibrasiLayout.setVisibility(View.GONE);
        statusWelnezaLayout.setVisibility(View.GONE);
        inputNilaiKalibrasiLayout.setVisibility(View.GONE);
        rejectRemarkLayout.setVisibility(View.GONE);

        namaAssetText = findViewById(R.id.edt_nama_asset);
        namaAssetText.setText(namaAsset);

        // inisialisasi tanggal
        String tanggalNow = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggalKalibrasi.setText(tanggalNow);
        tanggalKalibrasiStandard.setText(tanggalNow);

        tanggalKalibrasiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the shared calendar's current values: today on the first
                // open, and afterwards the last date picked in either field.
                new DatePickerDialog(TcalInputAlatBaru.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // DatePicker months are zero-based like Calendar.MONTH, so m is stored
                        // without adjustment.
                        calendar.set(Calendar.YEAR, y);
                        calendar.set(Calendar.MONTH, m);
                        calendar.set(Calendar.DAY_OF_MONTH, d);

                        // Locale.US keeps the month abbreviation in English whatever the device
                        // language, giving a two-digit day, a three-letter month and a four-digit
                        // year.
                        SimpleDateFormat toFormatDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        String asd = toFormatDate.format(calendar.getTime());

                        tanggalKalibrasi.setText(asd);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        tanggalKalibrasiStandardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TcalInputAlatBaru.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // Writes into the same calendar as the first picker, so picking a standard
                        // date also moves the first field's next starting date.
                        calendar.set(Calendar.YEAR, y);
                        calendar.set(Calendar.MONTH, m);
                        calendar.set(Calendar.DAY_OF_MONTH, d);

                        SimpleDateFormat toFormatDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        String asd = toFormatDate.format(calendar.getTime());

                        tanggalKalibrasiStandard.setText(asd);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean proceeding = isInputValid(TcalInputAlatBaru.this);
                // The catch covers only exceptions thrown while building or enqueuing the call.
                // Replies and failures that arrive later go to the callback.
                try {
                    // Looks up the asset number currently shown in nomorAssetText, authenticated
                    // with the stored token. The request runs asynchronously and AssetNoCallback
                    // receives this activity to act on the reply.
                    ApiContainer.createAuthService().GetAlatNoAssetEllipse(
                            sharedPreferences.getString("token", ""),
                            nomorAssetText.getText().toString()
                    ).enqueue(new AssetNoCallback(TcalInputAlatBaru.this));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made while the standard field is empty. Otherwise the typed text
                // is sent to GetAlatBySNNoDist, and InputAlatCallback receives this activity to
                // handle the result.
                if (!standard.getText().toString().equals("")) {
                    ApiContainer.createAuthService().GetAlatBySNNoDist(
                            sharedPreferences.getString("token", ""),
                            standard.getText().toString()
                    ).enqueue(new InputAlatCallback(TcalInputAlatBaru.this));
                }
            }
        });

        // Districts load asynchronously and DistrictSpinnerCallback fills the district spinners.
        // Until it does, getSelectedItem() on those spinners can be null, and submitAlat then
        // shows an info dialog instead of saving.
        ApiContainer.createAuthService().getListFTWDistrict(
                sharedPreferences.getString("token", "")
        ).enqueue(new DistrictSpinnerCallback(this));
    }

  @SuppressLint("WrongConstant")
  public void showConfirmDialog(String message) {
    // The Yes button is the only path in this class that reaches submitAlat. No has no listener of
    // its own, so choosing it leaves the form unchanged and sends nothing.
    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    confirmDialog.setTopColorRes(R.color.colorPrimary);
    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
    confirmDialog.setTitle("Confirmation");
    confirmDialog.setMessage(message);
    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          submitAlat(TcalInputAlatBaru.this);
      }
    }).setNegativeButton("No", null)
            .show();
  }

    /**
     * Builds the payload from the current form fields and sends it with insertAlat. It runs only
     * from the "Yes" button of showConfirmDialog. It stops with an info dialog while the district
     * spinners have no selected item.
     */
    public static void submitAlat(final TcalInputAlatBaru activity) {
        if (activity.district.getSelectedItem() == null
                || activity.districtStandard.getSelectedItem() == null) {
            activity.showDialogIfo("Data district belum termuat. Silahkan coba lagi");
            return;
        }
        ClsTcalListAlat listAlat = new ClsTcalListAlat();
        // Unlike the district spinners, the tool-name and department spinners are filled
        // synchronously in onCreate from fixed lists, so they already have a selected item by the
        // time this runs.
        listAlat.setNama_alat(activity.namaAlatSpinner.getSelectedItem().toString());
        listAlat.setCode_no(activity.codeNo.getText().toString());
        listAlat.setMerk(activity.merk.getText().toString());
        listAlat.setSn(activity.sn.getText().toString());
        listAlat.setSn_standard(activity.snStandard.getText().toString());
        // The certificate number field feeds two payload properties, setNosertifikat here and
        // setSertifikat_no further down, so both carry the same text.
        listAlat.setNosertifikat(activity.sertifikatNo.getText().toString());
        listAlat.setKapasitas_min(activity.kapasitasMin.getText().toString());
        listAlat.setKapasitas_max(activity.kapasitasMax.getText().toString());
        listAlat.setResolusi(activity.resolusi.getText().toString());
        listAlat.setSatuan(activity.satuan.getText().toString());
        listAlat.setToleransi(activity.toleransi.getText().toString());
        // These two dereferences are guarded by the null check at the top of the method. Removing
        // that check would let a tap made before the districts load throw here.
        listAlat.setDistrict(activity.district.getSelectedItem().toString());
        listAlat.setDistrict_standard(activity.districtStandard.getSelectedItem().toString());
        listAlat.setTanggal_kalibrasi(activity.tanggalKalibrasi.getText().toString());
        listAlat.setTekanan_udara(activity.tekananUdara.getText().toString());
        listAlat.setSuhu_udara(activity.suhuUdara.getText().toString());
        listAlat.setStandard(activity.standard.getText().toString());
        listAlat.setCode_no_standard(activity.codeNoStandard.getText().toString());
        listAlat.setMerk_standard(activity.merk.getText().toString());
        listAlat.setMerk_standard(activity.merkStandard.getText().toString());
        listAlat.setKapasitas_standard(activity.kapasitasStandard.getText().toString());
        listAlat.setSertifikat_no(activity.sertifikatNo.getText().toString());
        listAlat.setResolusi_standard(activity.resolusiStandard.getText().toString());
        listAlat.setKetelusuran_standard(activity.ketelusuranStandard.getText().toString());
        listAlat.setToleransi_standard(activity.toleransiStandard.getText().toString());
        listAlat.setTanggal_kalibrasi_standard(activity.tanggalKalibrasiStandard.getText().toString());
        listAlat.setDepartemen(activity.departemenSpinner.getSelectedItem().toString());

        // The progress dialog is shown before the request is enqueued and handed to
        // InputAlatSaveCallback. Nothing in this method dismisses it, so the callback is what must
        // close it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view is looked up only after show(), because the dialog builds its content
        // when shown and the lookup could find nothing before that.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The payload is posted with the same stored token as the other requests, and the callback
        // receives both the activity and the progress dialog.
        ApiContainer.createAuthService().insertAlat(
            activity.sharedPreferences.getString("token", ""),
            listAlat
        ).enqueue(new InputAlatSaveCallback(activity, progressDialog));
    }

    @SuppressLint("WrongConstant")
    public static boolean isInputValid(TcalInputAlatBaru activity){
        boolean result = true;

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item closes this screen. The call still falls through to super so
        // the default handling runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used by submitAlat when the district data has not loaded yet. The dialog cannot be cancelled
     * by tapping outside or pressing back, so the user must press Ok. Ok has no listener, so
     * closing it triggers nothing else.
     */
    @SuppressLint("WrongConstant")
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirmDialog.setTopColorRes(R.color.rejected);
        confirmDialog.setCancelable(false);
        confirmDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        confirmDialog.setTitle("Info");
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveButton("Ok", null);
        confirmDialog.show();

    }
}
