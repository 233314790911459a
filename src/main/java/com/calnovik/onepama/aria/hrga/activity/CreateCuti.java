package com.calnovik.onepama.aria.hrga.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsCutiInsert;
import com.calnovik.onepama.aria.hrga.model.ClsCutiValidasi;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;
import com.calnovik.onepama.aria.hrga.model.ClsManifestBulk;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.talrevio.callback.AkhirCutiCallback;
import app.talrevio.callback.CutiManifestCallback;
import app.talrevio.callback.CutiSubmitCallback;
import app.talrevio.callback.CutiKaryawanDataCallback;
import app.talrevio.callback.ManifestInsertCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leave request form of HRGA. An employee without a current leave letter gets the form with his
 * balance and the defaults (14 days of field leave); one who has a letter is sent to it (HrgaCuti). The
 * start date is picked no earlier than the HC lead time; each pick checks the bus seats of the departure
 * (CutiManifestCallback) and has the server work out the leave's last day (AkhirCutiCallback). The
 * submit sends the departure's bus manifest (the employee, with his family on a family leave) and the
 * leave (CutiSubmitCallback).
 */
public class CreateCuti extends AppCompatActivity {
    public TextView tvPeriode, tvNama, tvNrp, tvDistrik, tvCutiTahunan, tvCutiBesar, tvReqHari;
    public EditText edtLapangan, edtTahunan, edtBesar, edtKompensasi, edtTujuan, edtTglPerjalanan,
            edtAlamat, edtKeterangan, edtHariPerjalanan, edtTglAkhirCuti;
    public Button btnSubmit, btnCancel, btnTryAgain, btnCheckData;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrMaster, lnrCutiKeluarga, lnrTiketMtbu;
    public RelativeLayout datePick;
    public CheckBox cbCutiKeluarga;
    public Calendar calendar;
    public SecurePreferences prefs;
    public String periodeDinas, ticketValue = "0";
    public int reqHariSebelumCuti;
    public boolean canValidate;
    public List<ClsDataKaryawan> dataKaryawan;
    public final List<ClsKeluarga> keluargaList = new ArrayList<>();
    public int kursiDefault = 1;
    public int kursiManifest = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cuti);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBar(actionBar, true, true, "Form Cuti");
        }
        calendar = Calendar.getInstance();

        tvPeriode = findViewById(R.id.periode);
        tvNama = findViewById(R.id.nama);
        tvNrp = findViewById(R.id.nrp);
        tvDistrik = findViewById(R.id.distrik);
        tvCutiTahunan = findViewById(R.id.cuti_tahunan);
        tvCutiBesar = findViewById(R.id.cuti_besar);
        tvReqHari = findViewById(R.id.tv_req_hari_sebelum_cuti);
        edtLapangan = findViewById(R.id.edtLapangan);
        edtTahunan = findViewById(R.id.edtTahunan);
        edtBesar = findViewById(R.id.edtBesar);
        edtKompensasi = findViewById(R.id.edtKompensasi);
        edtTujuan = findViewById(R.id.edtTujuan);
        edtTglPerjalanan = findViewById(R.id.edttglPerjalanan);
        edtAlamat = findViewById(R.id.edtAlamat);
        edtKeterangan = findViewById(R.id.edtKeterangan);
        edtHariPerjalanan = findViewById(R.id.edtHariPerjalalan);
        edtTglAkhirCuti = findViewById(R.id.edtglakhircuti);
        cbCutiKeluarga = findViewById(R.id.cb_cuti_keluarga);
        datePick = findViewById(R.id.datePick);
        lnrMaster = findViewById(R.id.lnr_master);
        lnrCutiKeluarga = findViewById(R.id.lnr_cuti_keluarga);
        lnrTiketMtbu = findViewById(R.id.lnr_tiket_mtbu);
        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnCheckData = findViewById(R.id.btn_check_kembali_data);
        btnSubmit = findViewById(R.id.btn_submit);
        btnCancel = findViewById(R.id.btn_cancel);

        btnTryAgain.setOnClickListener(v -> getData());
        btnCancel.setOnClickListener(v -> finish());
        datePick.setOnClickListener(v -> {
            DatePickerDialog picker = new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, day) -> {
                calendar.set(year, month, day);
                // a new start has its last day worked out again
                edtTglAkhirCuti.setText("");
                edtTglPerjalanan.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                checkData(this);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar dateMin = Calendar.getInstance();
            dateMin.add(Calendar.DAY_OF_MONTH, reqHariSebelumCuti);
            picker.getDatePicker().setMinDate(dateMin.getTimeInMillis());
            dateMin.add(Calendar.DAY_OF_MONTH, 100);
            ViewUtils.setMaxDateAndShow(dateMin, picker.getDatePicker(), picker);
        });
        btnCheckData.setOnClickListener(v -> {
            if (ViewUtils.isEditTextEmpty(edtTglPerjalanan)) {
                ApiContainer.showErrorDialog(this, "Mohon pilih tanggal cuti");
            } else {
                btnCheckData.setText("Proses check data cuti ...");
                checkData(this);
            }
        });
        cbCutiKeluarga.setOnCheckedChangeListener((button, checked) -> {
            // a family leave books a seat for each family member and a travel day
            kursiManifest = checked ? kursiDefault : 1;
            edtHariPerjalanan.setText(checked ? "1" : "0");
            // the seats and the last day are checked again for the changed leave
            canValidate = false;
            edtTglAkhirCuti.setText("");
            Toast.makeText(this, "Kursi manifest : " + kursiManifest, Toast.LENGTH_SHORT).show();
        });
        btnSubmit.setOnClickListener(v -> {
            String message = "";
            if (ViewUtils.isTextEmpty(tvNama)) message = "Please enter Nama";
            else if (ViewUtils.isEditTextEmpty(edtLapangan)) message = "Please enter Cuti Lapangan";
            else if (ViewUtils.isEditTextEmpty(edtTujuan)) message = "Please enter Tujuan";
            else if (ViewUtils.isEditTextEmpty(edtTglPerjalanan)) message = "Please enter Tanggal Perjalanan";
            else if (ViewUtils.isEditTextEmpty(edtAlamat)) message = "Please enter Alamat Cuti";
            else if (ViewUtils.isEditTextEmpty(edtTglAkhirCuti)) message = "Cek data akhir cuti terlebih dahulu";
            else if (ViewUtils.isEditTextEmpty(edtKeterangan)) message = "Please enter Keterangan";
            else if (!canValidate) message = "Kursi bus tanggal keberangkatan belum tersedia";
            if (!TextUtils.isEmpty(message)) {
                ApiContainer.showErrorDialog(this, message);
            } else {
                ApiContainer.showProblemBanner(this, "Confirm", "Anda yakin data sudah benar?", "Yes", "No",
                        (SweetAlertDialog dialog) -> {
                            dialog.dismissWithAnimation();
                            submitCuti(this);
                        });
            }
        });
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The leave balance; then the employee (CutiKaryawanDataCallback shows the form). */
    public final void getData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        ServiceHrga.getClientHrga().cutiValidasi(prefs.getString("token")).enqueue(new Callback<ClsCutiValidasi>() {
            @Override
            public void onResponse(Call<ClsCutiValidasi> call, Response<ClsCutiValidasi> response) {
                ClsCutiValidasi validasi = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                if (validasi == null || validasi.getStatus_sc() == null) {
                    lnrProgress.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                } else if (validasi.getStatus_sc().equalsIgnoreCase("Belum ada SC")) {
                    periodeDinas = validasi.getPeriodeDinas();
                    tvPeriode.setText(periodeDinas);
                    tvCutiTahunan.setText(String.valueOf(validasi.getSisa_cuti()));
                    tvCutiBesar.setText(String.valueOf(validasi.getSisa_cuti_besar()));
                    edtLapangan.setText("14");
                    edtTahunan.setText("0");
                    edtBesar.setText("0");
                    edtKompensasi.setText("0");
                    edtAlamat.setText(validasi.getAlamat());
                    reqHariSebelumCuti = validasi.getHari_req_sebelum_cuti();
                    tvReqHari.setText(ViewUtils.newBuilder("*Berdasarkan peraturan dari HC Dept, cuti hanya dapat diajukan minimal ")
                            .append(reqHariSebelumCuti).append(" hari sebelum tanggal keberangkatan").toString());
                    edtHariPerjalanan.setText(String.valueOf(validasi.getPerjalanan()));
                    ServiceHrga.getClientHrga().GetDataKaryawan(prefs.getString("token")).enqueue(new CutiKaryawanDataCallback(CreateCuti.this));
                } else if (validasi.getStatus_sc().equalsIgnoreCase("sudah ada sc")) {
                    lnrProgress.setVisibility(View.GONE);
                    ApiContainer.showInfoDialog(CreateCuti.this, validasi.getStatus_sc(), dialog -> {
                        Intent intent = new Intent(CreateCuti.this, HrgaCuti.class);
                        intent.putExtra("header", "Surat Cuti");
                        startActivity(intent);
                        finish();
                    });
                } else {
                    lnrProgress.setVisibility(View.GONE);
                    ApiContainer.showInfoDialog(CreateCuti.this, validasi.getStatus_sc(), dialog -> finish());
                }
            }

            @Override
            public void onFailure(Call<ClsCutiValidasi> call, Throwable t) {
                lnrProgress.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The departure's bus seats and the leave's last day for the picked start. */
    public static void checkData(CreateCuti activity) {
        try {
            checkKuotaBus(activity);
            checkValidasiAkhirCuti(activity);
        } catch (NumberFormatException x) {
            ApiContainer.showErrorDialog(activity, "Failed! " + x.getMessage());
        }
    }

    public static void checkKuotaBus(CreateCuti activity) {
        activity.canValidate = false;
        ClsHrgaKuotaBus kuota = new ClsHrgaKuotaBus();
        kuota.setSdate(activity.edtTglPerjalanan.getText().toString());
        kuota.setKeperluan("Berangkat");
        kuota.setJumlah_kursi(activity.kursiManifest);
        kuota.setDistrik(activity.tvDistrik.getText().toString());
        ServiceHrga.getClientHrga().CekKuotaBusHrga(activity.prefs.getString("token"), kuota).enqueue(new CutiManifestCallback(activity));
    }

    public static void checkValidasiAkhirCuti(CreateCuti activity) {
        ServiceHrga.getClientHrga().checkvalidasiakhircuti(activity.prefs.getString("token"), leave(activity))
                .enqueue(new AkhirCutiCallback(activity));
    }

    /** The leave as the form holds it; the day counts throw NumberFormatException when not numbers. */
    public static ClsCutiInsert leave(CreateCuti activity) {
        ClsCutiInsert data = new ClsCutiInsert();
        data.setNrp(activity.tvNrp.getText().toString());
        data.setDistrict(activity.tvDistrik.getText().toString());
        data.setTanggal_st(activity.edtTglPerjalanan.getText().toString());
        data.setAwal(activity.edtTglPerjalanan.getText().toString());
        data.setClapangan(Integer.parseInt(activity.edtLapangan.getText().toString()));
        data.setCtahunan(Integer.parseInt(activity.edtTahunan.getText().toString()));
        data.setCbesar(Integer.parseInt(activity.edtBesar.getText().toString()));
        data.setKompensasi(Integer.parseInt(activity.edtKompensasi.getText().toString()));
        data.setPerjalanan(Integer.parseInt(activity.edtHariPerjalanan.getText().toString()));
        data.setTujuan(activity.edtTujuan.getText().toString());
        data.setKeperluan(activity.cbCutiKeluarga.isChecked() ? "Cuti Keluarga" : "Cuti");
        data.setPeriode_tugas(activity.periodeDinas);
        data.setAlamat_cuti(activity.edtAlamat.getText().toString());
        data.setKeterangan(activity.edtKeterangan.getText().toString());
        return data;
    }

    /** The departure's bus manifest (the employee, and his family on a family leave), then the leave. */
    public static void submitCuti(CreateCuti activity) {
        ClsCutiInsert data;
        try {
            data = leave(activity);
        } catch (NumberFormatException x) {
            ApiContainer.showErrorDialog(activity, "Failed! " + x.getMessage());
            return;
        }
        DateFormatter.showProgress(activity, "Loading...");
        String token = activity.prefs.getString("token");
        List<ClsManifestBulk> manifest = new ArrayList<>();
        manifest.add(seat(activity, activity.tvNrp.getText().toString(), activity.tvNama.getText().toString()));
        if (activity.cbCutiKeluarga.isChecked()) {
            for (ClsKeluarga keluarga : activity.keluargaList) {
                manifest.add(seat(activity, activity.tvNrp.getText().toString(), keluarga.getNama_keluarga()));
            }
        }
        ServiceHrga.getClientHrga().saveManifest(token, manifest).enqueue(new ManifestInsertCallback(activity));
        ServiceHrga.getClientHrga().cutiInsert(token, data).enqueue(new CutiSubmitCallback(activity));
    }

    private static ClsManifestBulk seat(CreateCuti activity, String nrp, String nama) {
        ClsManifestBulk seat = new ClsManifestBulk();
        seat.setNrp(nrp);
        seat.setNama(nama);
        seat.setDistrict(activity.tvDistrik.getText().toString());
        seat.setTanggal(activity.edtTglPerjalanan.getText().toString());
        seat.setNomor_st("");
        seat.setKeperluan("Berangkat");
        seat.setKeterangan(activity.edtTujuan.getText().toString());
        return seat;
    }
}
