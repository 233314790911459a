/*
 * Shows a leave request form, fills it, checks it against the server and submits it. onCreate
 * reads the intent extras and binds the views. When the extra "intent" is "1", populateForm fills
 * the form from those extras; otherwise getData asks the cutiValidasi endpoint for the employee's
 * leave status and balances. Choosing a departure date or pressing the check button runs
 * checkKuotaBus and, while autoCheckEnabled is true, checkValidasiAkhirCuti. Submitting checks the
 * required fields, asks for confirmation and calls submitCuti. The Retrofit callback classes take
 * this activity as their argument, so its fields are public and shared with them.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.listeners.BusQuotaCallback;
import app.listeners.CreateCutiCallback;
import app.listeners.CutiValidationCallback;
import app.listeners.EmployeeDataCallback;
import app.listeners.LastLeaveCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsCutiInsert;
import com.calnovik.onepama.aria.hrga.model.ClsCutiValidasi;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImPageCreateCuti extends AppCompatActivity {
    /**
     * Read-only display views for the employee's name, NRP, district, period and remaining leave
     * balances, plus a hint line whose text changes with the loading path.
     */
    public TextView periodeText, namaText, nrpText, distrikText,cutiTahunanText,cutiBesarText,reqHariText ;
    /**
     * checkValidasiAkhirCuti parses the day-count inputs (field, annual, long leave, compensation,
     * travel days) with Integer.parseInt. Empty or non-numeric text there throws
     * NumberFormatException, which the date-set and check-data handlers catch and show as a
     * "Failed!" dialog.
     */
    public EditText cutiLapanganInput,cutiTahunanInput
            ,cutiBesarInput,kompensasiInput,tujuanInput,tanggalPerjalananInput
            ,alamatCutiInput,keteranganInput,hariPerjalananInput,tglAkhirCutiInput ;
    /**
     * Holds the chosen departure date. The date picker opens on it and writes the picked day back
     * into it, so a reopened picker starts on the previous choice.
     */
    public Calendar calendar;
    /**
     * Form state copied from intent extras in onCreate, or from the validation response in
     * getData. awalStr and akhirStr must arrive as eight-character yyyyMMdd strings, because
     * populateForm cuts them by fixed positions.
     */
    public String lapanganStr, tahunanStr,nilaiCutiBesar,kompensasiStr,periodeStr
                , districtStr,namaStr,perjalananStr,tujuanStr,akhirTugas
                ,statusAction,sisaCutiTahunanStr,scutiBesarStr,pidSutu,alamatCutiStr
                ,keteranganStr,nrpUpdate,awalStr,akhirStr,periodeDinas,jumlahPerjalananStr;
    public List<ClsDataKaryawan> dataKaryawanList;
    /**
     * Minimum number of days between today and departure. getData sets it from the validation
     * response, and the date picker adds it to today to get the earliest selectable day.
     */
    public Integer reqHariSebelumCuti;
    public Button submitButton,cancelButton,tryAgainButton,checkDataButton;
    public SecurePreferences prefs;
    public LinearLayout layoutProgress,layoutFailed,layoutCutiKeluarga,layoutMaster;
    public CheckBox cbCutiKeluarga,cbPerjalananDarat;
    public RelativeLayout layoutDatePick;
    /**
     * SplitCompat.installActivity runs after super.attachBaseContext so this activity can reach
     * code and resources from on-demand feature modules.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
    public List<ClsKeluarga> keluargaList = new ArrayList<>();
    /**
     * bawaKeluarga is compared case-insensitively with "ya" in populateForm and is sent unchanged
     * on submit. intentAction set to "1" selects populateForm instead of getData.
     */
    public String bawaKeluarga,intentAction = "0";
    /**
     * Number of seats requested in the bus quota check. It is 1 until the family-leave box is
     * checked, which replaces it with kursiDefault.
     */
    public Integer kursiManifest = 1;
    /**
     * Seat count copied into kursiManifest when the family-leave box is checked; it starts at 0.
     */
    public Integer kursiDefault = 0;
    public Integer kursiSisa,jalurDarat;
    /**
     * Gates the end-date validation that follows each quota check. checkKuotaBus also returns this
     * flag as it stands when that method is called.
     */
    public boolean autoCheckEnabled = true;


    /**
     * Fills the form from the stored extras, for requests opened with intent action "1". The
     * cutiValidasi request is enqueued to CutiValidationCallback and runs asynchronously, so every
     * field below is set before any response arrives. Destination, remarks and address are
     * disabled, so the user cannot edit them on this path.
     */
    public final void populateForm() {
        final Call<ClsCutiValidasi> requestLastCuti = ServiceHrga.getClientHrga().cutiValidasi(prefs.getString("token"));
        requestLastCuti.enqueue(new CutiValidationCallback(this));
        namaText.setText(namaStr);
        nrpText.setText(nrpUpdate);
        distrikText.setText(districtStr);
        periodeText.setText(periodeStr);
        cutiTahunanText.setText(String.valueOf(sisaCutiTahunanStr));
        cutiBesarText. setText(String.valueOf(scutiBesarStr));
        cutiLapanganInput.setText(lapanganStr);
        cutiTahunanInput.setText(tahunanStr);
        cutiBesarInput.setText(nilaiCutiBesar);
        kompensasiInput.setText(kompensasiStr);
        kompensasiInput.setText(kompensasiStr);
        reqHariText.setText("*Pastikan Kuota berangkat dan Pulang sesuai dengan MEMO HC");
        jumlahPerjalananStr = String.valueOf(perjalananStr);
        tujuanInput.setText(tujuanStr);
        keteranganInput.setText(keteranganStr);
        alamatCutiInput.setText(alamatCutiStr);
        tujuanInput.setEnabled(false);
        keteranganInput.setEnabled(false);
        alamatCutiInput.setEnabled(false);

        // A null bawaKeluarga throws NullPointerException here; the catch around the populateForm
        // call in onCreate then falls back to getData. setChecked(true) runs after the checkbox
        // listener is registered, so it also fires that listener, which sets kursiManifest to
        // kursiDefault and the travel days to "1".
        if (bawaKeluarga.toLowerCase().equals("ya")){
            layoutCutiKeluarga.setVisibility(View.VISIBLE);
            cbCutiKeluarga.setChecked(true);
            cbCutiKeluarga.setEnabled(false);
        }
        else {
            layoutCutiKeluarga.setVisibility(View.GONE);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat s = new SimpleDateFormat ("dd-MM-yyyy");

        tanggalPerjalananInput.setText(awalStr);
        tglAkhirCutiInput.setText(akhirStr);

        // dates arrive as yyyyMMdd
        tanggalPerjalananInput.setText(awalStr.substring(0,4)+"-"+awalStr.substring(4,6)+"-"+awalStr.substring(6,8));
        // Rewrites the raw values set just above into yyyy-MM-dd. Characters 0–3 become the year,
        // 4–5 the month and 6–7 the day. A string shorter than eight characters throws
        // StringIndexOutOfBoundsException, and the NullPointerException catch in onCreate does not
        // cover that.
        tglAkhirCutiInput.setText(akhirStr.substring(0,4)+"-"+akhirStr.substring(4,6)+"-"+akhirStr.substring(6,8));

        String simpleDateFormatData = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

    }

    /**
     * Order matters here: the extras are read and the views bound before any listener is attached,
     * and the listeners are attached before populateForm or getData can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impage_create_cuti);
        Date current = new Date();
        String currentDate = DateFormatter.format(current,"yyyy-MM-dd");
        prefs = new SecurePreferences(this);

        //Intent Get Stuff
        String headerTitle = getIntent().getStringExtra("header");
        // A missing "statuta" extra means a new request, so the action defaults to "Create".
        statusAction = getIntent().getStringExtra("statuta");
        if (statusAction==null){
            statusAction = "Create";
        }

        String idPid = getIntent().getStringExtra("pid");
        nrpUpdate = getIntent().getStringExtra("nrpUpdate");
        nrpUpdate = getIntent().getStringExtra("nrpUpdate");
        awalStr = getIntent().getStringExtra("awal");
        lapanganStr = getIntent().getStringExtra("cl");
        tahunanStr = getIntent().getStringExtra("ct");
        nilaiCutiBesar = getIntent().getStringExtra("cb");
        pidSutu = getIntent().getStringExtra("pidsutu");
        akhirStr = getIntent().getStringExtra("akhir");
        tujuanStr = getIntent().getStringExtra("tujuan");

        String no_hp = getIntent().getStringExtra("nohp");
        keteranganStr = getIntent().getStringExtra("keterangan");

        String idAtasan = getIntent().getStringExtra("atasan");

        String idHrga = getIntent().getStringExtra("hc");
        String leaveStatusHrgaReject = getIntent().getStringExtra("reject");
        akhirTugas = getIntent().getStringExtra("akhirtugas");

        periodeStr = getIntent().getStringExtra("periode");
        scutiBesarStr = getIntent().getStringExtra("scutibesar");
        String spenggantiHarioff = getIntent().getStringExtra("spenggantiharioff");


        String mundurCuti = getIntent().getStringExtra("mundurcuti");
        sisaCutiTahunanStr = getIntent().getStringExtra("SisaCuti_Tahunan");
        // These keys assign lapanganStr, tahunanStr and nilaiCutiBesar a second time, so the
        // values from "lapangan", "tahunan" and "besar" are the ones used. Each is null when its
        // key is absent.
        lapanganStr = getIntent().getStringExtra("lapangan");
        tahunanStr = getIntent().getStringExtra("tahunan");
        nilaiCutiBesar = getIntent().getStringExtra("besar");
        kompensasiStr = getIntent().getStringExtra("komp");

        perjalananStr = getIntent().getStringExtra("perjalanan");
        namaStr = getIntent().getStringExtra("name");
        districtStr = getIntent().getStringExtra("district");
        alamatCutiStr = getIntent().getStringExtra("AlamatCuti");
        bawaKeluarga = getIntent().getStringExtra("bawa_keluarga");
        // This replaces the "0" default with the extra, which is null when the key is absent. The
        // try block near the end of onCreate handles that null.
        intentAction = getIntent().getStringExtra("intent");

        //Toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBar(actionBar, true,true,"Form Cuti");

        // The calendar starts at the current moment, so the first picker opens on today.
        calendar = Calendar.getInstance();

        periodeText = findViewById(R.id.periode);
        namaText = findViewById(R.id.nama);
        keteranganInput = findViewById(R.id.edtKeterangan);
        nrpText = findViewById(R.id.nrp);
        distrikText = findViewById(R.id.distrik);
        cutiTahunanText = findViewById(R.id.cuti_tahunan);
        cutiBesarText = findViewById(R.id.cuti_besar);
        cbCutiKeluarga = findViewById(R.id.cb_cuti_keluarga);
        cbPerjalananDarat = findViewById(R.id.cb_perjalanan_darat);
        reqHariText = findViewById(R.id.tv_req_hari_sebelum_cuti);
        cutiLapanganInput = findViewById(R.id.edtLapangan);
        cutiTahunanInput = findViewById(R.id.edtTahunan);
        cutiBesarInput = findViewById(R.id.edtBesar);
        kompensasiInput = findViewById(R.id.edtKompensasi);
        tujuanInput = findViewById(R.id.edtTujuan);
        tanggalPerjalananInput = findViewById(R.id.edttglPerjalanan);
        alamatCutiInput = findViewById(R.id.edtAlamat);
        layoutDatePick = findViewById(R.id.datePick);
        layoutMaster = findViewById(R.id.lnr_master);
        layoutCutiKeluarga = findViewById(R.id.lnr_cuti_keluarga);
        layoutProgress = findViewById(R.id.lnr_prgs_master);
        layoutFailed = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        hariPerjalananInput = findViewById(R.id.edtHariPerjalalan);
        tglAkhirCutiInput = findViewById(R.id.edtglakhircuti);
        checkDataButton = findViewById(R.id.btn_check_kembali_data);

        String intent = getIntent().getStringExtra("pidsutu");
        Log.i("PID SUTU", intent );

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a failed load, this reruns the full getData flow.
                reloadData(ImPageCreateCuti.this);
            }
        });

        layoutDatePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerDialog datePickerDialog = new DatePickerDialog(ImPageCreateCuti.this
                        , com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The end date is cleared because it was derived from the previous
                        // departure date; the user must run the check again before submit accepts
                        // the form. The departure date uses Locale.US so its digits stay ASCII for
                        // the fixed-position substring conversion in submitCuti.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        tglAkhirCutiInput.setText("");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        tanggalPerjalananInput.setText(simpleDateFormat.format(calendar.getTime()));
                        SimpleDateFormat s = new SimpleDateFormat ("yyyy-MM-dd");
                        String tanggalPerjalanan = s.format(calendar.getTime());
                        try {
                            // The quota check always runs. The end-date validation runs only when
                            // autoCheckEnabled is true. Both requests are enqueued without waiting
                            // for each other.
                            checkKuotaBus(ImPageCreateCuti.this);
                            if (autoCheckEnabled){
                                checkValidasiAkhirCuti(ImPageCreateCuti.this);
                            }
                        }catch (Exception x) {
                            ApiContainer.showErrorDialog(ImPageCreateCuti.this, "Failed! "+x.getMessage());
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // The selectable range runs from today plus reqHariSebelumCuti days to 100 days
                // after that. For example, with a requirement of 7, the earliest day is today+7
                // and the latest is today+107, because the same calendar object is advanced a
                // second time.
                Calendar dateMin = Calendar.getInstance();
                dateMin.add(Calendar.DAY_OF_MONTH, reqHariSebelumCuti);
                datePickerDialog.getDatePicker().setMinDate(dateMin.getTimeInMillis());
                dateMin.add(Calendar.DAY_OF_MONTH,100);
                ViewUtils.setMaxDateAndShow(dateMin ,datePickerDialog.getDatePicker(),datePickerDialog);

            }
        });

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first empty field in this order produces a message. An empty end date
                // means the user has not run the data check since choosing a departure date.
                String errorMessage = "";
                if (ViewUtils.isTextEmpty(namaText))
                    errorMessage = "Please enter Nama";
                else if (ViewUtils.isEditTextEmpty(cutiLapanganInput))
                    errorMessage = "Please enter Cuti Lapangan";
                else if (ViewUtils.isEditTextEmpty(tujuanInput))
                    errorMessage = "Please enter Tujuan";
                else if (ViewUtils.isEditTextEmpty(tanggalPerjalananInput))
                    errorMessage = "Please enter Tanggal Perjalanan";
                else if (ViewUtils.isEditTextEmpty(alamatCutiInput))
                    errorMessage = "Please enter Alamat Cuti";
                else if (ViewUtils.isEditTextEmpty(tglAkhirCutiInput))
                    errorMessage = "Cek data akhir cuti terlebih dahulu";
                else if (ViewUtils.isEditTextEmpty(keteranganInput))
                    errorMessage = "Please enter Keterangan";

                if(!TextUtils.isEmpty(errorMessage)){
                    ApiContainer.showErrorDialog(ImPageCreateCuti.this, errorMessage);
                }else{
                    // Nothing is sent until the user confirms in the SweetAlert dialog.
                    ApiContainer.showProblemBanner(ImPageCreateCuti.this, "Confirm",
                            "Anda yakin data sudah benar?", "Yes", "No",  new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    try {
                                        // submitCuti only enqueues the request, so the loading
                                        // dialog is dismissed as soon as it returns, not when the
                                        // server answers. The response is tracked by the separate
                                        // ProgressDialog that submitCuti hands to
                                        // CreateCutiCallback. Exceptions from dismissing are
                                        // swallowed, in both the error path and the normal path.
                                        ApiContainer.showMainProgress(ImPageCreateCuti.this, "Loading.....");
                                        submitCuti(ImPageCreateCuti.this);
                                    } catch (Exception x) {
                                        try {
                                            ApiContainer.loadingDialog.dismiss();
                                        } catch (Exception x2) {
                                        }
                                        ApiContainer.showErrorDialog(ImPageCreateCuti.this, "Create Cuti failed");
                                        Log.i("error", x.toString());
                                        x.printStackTrace();
                                        return;
                                    }
                                    try {
                                        ApiContainer.loadingDialog.dismiss();
                                    }catch (Exception x){}
                                }
                            });
                }


            }
        });

        checkDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty departure date, no request is sent.
                if (tanggalPerjalananInput.getText().toString().equalsIgnoreCase("") || tanggalPerjalananInput.getText()==null){
                    ApiContainer.showErrorDialog(ImPageCreateCuti.this,"Mohon pilih tanggal cuti");
                }
                else {
                    // checkKuotaBus replaces this label right away with "Cek data manifest".
                    checkDataButton.setText("Proses check data cuti ...");
                    try {
                        checkKuotaBus(ImPageCreateCuti.this);
                        if (autoCheckEnabled){
                            checkValidasiAkhirCuti(ImPageCreateCuti.this);
                        }
                    }catch (Exception x) {
                        ApiContainer.showErrorDialog(ImPageCreateCuti.this, "Failed! "+x.getMessage());
                    }
                }

            }
        });

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checked means a family trip: the seat count becomes kursiDefault and travel days become
        // "1". Unchecked restores one seat and "0" travel days. The toast shows the resulting seat
        // count each time the state changes.
        cbCutiKeluarga.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbCutiKeluarga.isChecked()) {
                    kursiManifest = kursiDefault;
                    hariPerjalananInput.setText("1");
                } else {
                    kursiManifest = 1;
                    hariPerjalananInput.setText("0");
                }
                Toast.makeText(ImPageCreateCuti.this, "Kursi manifest : " + kursiManifest, Toast.LENGTH_SHORT).show();
            }
        });
        cbPerjalananDarat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // jalurDarat stays null until this box is toggled at least once. The toast
                // appears on check only.
                if (cbPerjalananDarat.isChecked()) {
                    jalurDarat = 1;
                    Toast.makeText(ImPageCreateCuti.this, "Anda Memilih jalur Darat tanpa tiket pesawat", Toast.LENGTH_SHORT).show();
                } else {
                    jalurDarat = 0;
                }
            }
        });

        // The catch covers a null intentAction and any NullPointerException raised inside
        // populateForm. In both cases the form is loaded from the server instead.
        try {
            if (intentAction.equals("1")) {
                populateForm();
            } else {
                getData();
            }
        }catch (NullPointerException nx){
            getData();
        }

    }

    /**
     * Static entry point that lets the try-again button reload through a reference to this
     * activity.
     */
    public static void reloadData(ImPageCreateCuti f){
        f.getData();
    }

    /**
     * The progress layout is shown, and the form and failure layouts are hidden, before the
     * request. Each branch of the response then decides what becomes visible. The status_sc text
     * picks one of three outcomes; any missing data, HTTP error or network failure shows the
     * failure layout with its try-again button.
     */
    public final void getData(){
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        layoutMaster.setVisibility(View.GONE);
        Call<ClsCutiValidasi> requestLastCuti = ServiceHrga.getClientHrga().cutiValidasi(prefs.getString("token"));

        requestLastCuti.enqueue(new Callback<ClsCutiValidasi>() {
            @Override
            public void onResponse(Call<ClsCutiValidasi> call, Response<ClsCutiValidasi> response) {
                if (response.isSuccessful()) {
                    ClsCutiValidasi hrgaChecklistTahunan = response.body().getData();
                    if (hrgaChecklistTahunan != null) {
                        if (hrgaChecklistTahunan.getStatus_sc() != null) {
                            // No leave letter exists yet, so the form gets defaults: 14 field days
                            // and 0 for annual, long and compensation leave. The progress layout
                            // stays visible here, and the employee-data request is chained to
                            // EmployeeDataCallback.
                            if (hrgaChecklistTahunan.getStatus_sc().equalsIgnoreCase("Belum ada SC")) {
                                periodeText.setText(hrgaChecklistTahunan.getPeriodeDinas());
                                cutiTahunanText.setText(String.valueOf(hrgaChecklistTahunan.getSisa_cuti()));
                                cutiBesarText.setText(String.valueOf(hrgaChecklistTahunan.getSisa_cuti_besar()));
                                periodeDinas = hrgaChecklistTahunan.getPeriodeDinas();
                                cutiLapanganInput.setText("14");
                                cutiTahunanInput.setText("0");
                                cutiBesarInput.setText("0");
                                kompensasiInput.setText("0");
                                reqHariSebelumCuti = hrgaChecklistTahunan.getHari_req_sebelum_cuti();
                                reqHariText.setText(ViewUtils.newBuilder("*Berdasarkan peraturan dari HC Dept, cuti hanya dapat diajukan minimal ").append(String.valueOf(reqHariSebelumCuti)).append(" hari sebelum tanggal keberangkatan").toString());
                                jumlahPerjalananStr = String.valueOf(hrgaChecklistTahunan.getPerjalanan());
                                hariPerjalananInput.setText(jumlahPerjalananStr);
                                ServiceHrga.getClientHrga().GetDataKaryawan(prefs.getString("token"))
                                        .enqueue(new EmployeeDataCallback(ImPageCreateCuti.this));
                            } else if (hrgaChecklistTahunan.getStatus_sc().equalsIgnoreCase("sudah ada sc")) {
                                layoutProgress.setVisibility(View.GONE);
                                ApiContainer.showInfoDialog(ImPageCreateCuti.this, hrgaChecklistTahunan.getStatus_sc(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        Intent intent = new Intent(ImPageCreateCuti.this, HrgaCuti.class);
                                        intent.putExtra("header", "Surat Cuti");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                // Any other status is shown as the dialog text, and confirming
                                // closes the form. The progress layout is not hidden on this path.
                                ApiContainer.showInfoDialog(ImPageCreateCuti.this, hrgaChecklistTahunan.getStatus_sc(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            layoutProgress.setVisibility(View.GONE);
                            layoutFailed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layoutProgress.setVisibility(View.GONE);
                        layoutFailed.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutProgress.setVisibility(View.GONE);
                    layoutFailed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsCutiValidasi> call, Throwable t) {
                layoutProgress.setVisibility(View.GONE);
                layoutFailed.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The departure date fills both tanggal_st and awal. The five counts are parsed before
     * anything is sent, so a bad number throws to the caller and no request is made. The answer
     * goes to LastLeaveCallback.
     */
    public static void checkValidasiAkhirCuti(final ImPageCreateCuti f){
        ClsCutiInsert data = new ClsCutiInsert();
        data.setTanggal_st(f.tanggalPerjalananInput.getText().toString());
        data.setAwal(f.tanggalPerjalananInput.getText().toString());
        data.setClapangan(Integer.parseInt(f.cutiLapanganInput.getText().toString()));
        data.setCtahunan(Integer.parseInt(f.cutiTahunanInput.getText().toString()));
        data.setCbesar(Integer.parseInt(f.cutiBesarInput.getText().toString()));
        data.setKompensasi(Integer.parseInt(f.kompensasiInput.getText().toString()));
        data.setPerjalanan(Integer.parseInt(f.hariPerjalananInput.getText().toString()));

        ServiceHrga.getClientHrga().checkvalidasiakhircuti(f.prefs.getString("token"),data)
                .enqueue(new LastLeaveCallback(f));
    }

    /**
     * The purpose is always "Berangkat", and the seat count is kursiManifest, so the family
     * checkbox changes the request. The district comes from the displayed text, not from
     * districtStr. The return value is read before the response arrives, so it cannot reflect
     * anything BusQuotaCallback changes.
     */
    public static boolean checkKuotaBus(final ImPageCreateCuti f){
        f.checkDataButton.setText("Cek data manifest");

        ClsHrgaKuotaBus hrgaKuotaBus = new ClsHrgaKuotaBus();
        hrgaKuotaBus.setSdate(f.tanggalPerjalananInput.getText().toString());
        hrgaKuotaBus.setKeperluan("Berangkat");
        hrgaKuotaBus.setJumlah_kursi(f.kursiManifest);
        hrgaKuotaBus.setDistrik(f.distrikText.getText().toString());
        ServiceHrga.getClientHrga().CekKuotaBusHrga(f.prefs.getString("token"), hrgaKuotaBus)
                .enqueue(new BusQuotaCallback(f));

        return f.autoCheckEnabled;
    }

    /**
     * The spinner is shown before any field is read. If building the request throws, control
     * returns to the submit handler's catch, which shows "Create Cuti failed".
     */
    public static void submitCuti(final ImPageCreateCuti f) {
        ProgressDialog progress = new ProgressDialog(f);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        String tglMulaiStr = f.tanggalPerjalananInput.getText().toString();
        String tglAkhirStr = f.tglAkhirCutiInput.getText().toString();

        ClsPage hrgaCutiModel = new ClsPage();
        hrgaCutiModel.setNrp(f.nrpText.getText().toString());
        hrgaCutiModel.setNama(f.namaText.getText().toString());
        hrgaCutiModel.setLast_st(f.tanggalPerjalananInput.getText().toString());
        hrgaCutiModel.setLast_st(f.tanggalPerjalananInput.getText().toString());

        // yyyy-MM-dd to yyyyMMdd
        hrgaCutiModel.setAwal(tglMulaiStr.substring(0,4)+tglMulaiStr.substring(5,7)+tglMulaiStr.substring(8,10));
        hrgaCutiModel.setAkhir(tglAkhirStr.substring(0,4)+tglAkhirStr.substring(5,7)+tglAkhirStr.substring(8,10));
        hrgaCutiModel.setBawa_keluarga(f.bawaKeluarga);

        hrgaCutiModel.setCuti_lapangan(f.cutiLapanganInput.getText().toString());
        hrgaCutiModel.setCuti_besar(f.cutiBesarInput.getText().toString());
        hrgaCutiModel.setCuti_tahunan(f.cutiTahunanInput.getText().toString());
        hrgaCutiModel.setPerjalanan(f.hariPerjalananInput.getText().toString());
        hrgaCutiModel.setTujuan(f.tujuanInput.getText().toString());
        hrgaCutiModel.setPidhrgamobile(f.tujuanInput.getText().toString());
        hrgaCutiModel.setNo_hp("00");
        hrgaCutiModel.setKeterangan(f.keteranganInput.getText().toString());
        hrgaCutiModel.setPidhrgamobile(f.pidSutu.toString());


        // The submission uses the client from ApiContainer.createAuthService rather than
        // ServiceHrga. The ProgressDialog is passed to CreateCutiCallback along with this
        // activity.
        ApiContainer.createAuthService().doSubmitCutiMobile(f.prefs.getString("token"),hrgaCutiModel)
                .enqueue(new CreateCutiCallback(f,progress));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without saving; super is still called for every
        // item.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

}
