/*
 * Runs a form screen for filing a breakdown report. onCreate loads preferences and checks the
 * session, then binds the views, builds the damage list and prefills the current date and time. It
 * also wires the date and time pickers, the unit picker and the two buttons. Save checks the
 * fields in a fixed order and only then calls submit. submit builds a ClsSubmitReport and posts it
 * with the stored token. On success the form is cleared for another entry; on an HTTP error or
 * network failure a retry dialog calls submit again. A static reference to the live instance is
 * kept while the activity exists.
 */
package com.calnovik.general.jiep.cps.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.model.ClsSubmitReport;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.cps.adapter.DamageAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakdownReport extends AppCompatActivity {

    public EditText edtNoLambung;
    public EditText edtNoPolisi;
    public EditText edtUnit;
    public EditText edtTgl;
    public EditText edtJam;
    public EditText edtSupplier;
    public EditText edtOdometer;
    public EditText edtLocation;
    public RelativeLayout rltDataPick;
    public RelativeLayout rltTimePick;
    public RelativeLayout rltDatePick;
    public RecyclerView rvKerusakan;

    public Button btnSimpan;
    public Button btnBatal;

    /**
     * Shared by the date picker. The chosen date is written back into it, so reopening the picker
     * starts from the last chosen date.
     */
    public Calendar c;

    /**
     * cHour and cMinute are read once in onCreate, so the time picker always opens at the creation
     * time, not at the last time chosen.
     */
    public int cHour;
    public int cMinute;

    public String header;

    /**
     * Backs the damage adapter. Each reset seeds it with a single " " entry, so the list shows one
     * blank row.
     */
    public List<String> arrKerusakan = new ArrayList<>();
    public DamageAdapter kerusakanAdapter;
    /**
     * Must be non-empty to pass Save. submit drops its last character, so "A,B," is sent as "A,B".
     */
    public String kerusakanText;
    public SharedPreferences opage;
    public boolean isKerusakanSet = false;
    /**
     * Static handle to the running screen. It is cleared in onDestroy only while it still points
     * to the instance being destroyed.
     */
    public static BreakdownReport instans;
    public SessionChecker helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_report);
        setTitle("Breakdown Report");
        // The "token" entry of this store is sent with each submit.
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        // Set before the views are bound, so anything reaching the screen through instans during
        // onCreate may see fields that are still null.
        instans = this;
        // May be null when the launching intent carries no "header" extra.
        header = getIntent().getStringExtra("header");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, header);
        }

        edtNoLambung = findViewById(R.id.edt_no_lambung);
        edtNoPolisi = findViewById(R.id.edt_no_polisi);
        edtUnit = findViewById(R.id.edt_unit);
        edtTgl = findViewById(R.id.edt_tgl);
        edtJam = findViewById(R.id.edt_jam);
        edtSupplier = findViewById(R.id.edt_supplier);
        edtOdometer = findViewById(R.id.edt_odometer);
        edtLocation = findViewById(R.id.edt_location);
        rltDataPick = findViewById(R.id.rlt_dataPick);
        rltTimePick = findViewById(R.id.rlt_timePick);
        rltDatePick = findViewById(R.id.rlt_datePick);

        LinearLayout lnrContent = findViewById(R.id.lnr_content);
        LinearLayout lnrFailed = findViewById(R.id.lnr_failed_connect);
        LinearLayout lnrProgress = findViewById(R.id.lnr_prgs_master);
        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);

        btnBatal = findViewById(R.id.btn_batal);
        btnSimpan = findViewById(R.id.btn_simpan);
        rvKerusakan = findViewById(R.id.rv_kerusakan);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvKerusakan.setLayoutManager(layoutManager);
        rvKerusakan.setHasFixedSize(true);
        kerusakanAdapter = new DamageAdapter(this, arrKerusakan);
        rvKerusakan.setAdapter(kerusakanAdapter);
        kerusakanAdapter.notifyDataSetChanged();

        // Adds one blank entry and swaps in a new adapter over the same list, so the adapter built
        // just above is replaced. Each call appends another blank entry, because the list is not
        // cleared first.
        resetDamageList();

        // Captures the current moment. Both picker defaults are derived from it.
        c = Calendar.getInstance();
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);

        fillCurrentDateTime();
        //button action
        rltDataPick.setOnClickListener(v -> {
            Intent i = new Intent(this, PickUnit.class);
            startActivity(i);
        });

        // A new formatter and a new dialog are built on every tap, and the dialog opens at the
        // date currently held in c.
        rltDatePick.setOnClickListener(v -> {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(BreakdownReport.this, R.style.DatePickerTheme, (view, year, month, dayOfMonth) -> {
                c.set(Calendar.YEAR,year);
                c.set(Calendar.MONTH,month);
                c.set(Calendar.DAY_OF_MONTH,dayOfMonth);

                // sdf uses yyyy-MM-dd, the same shape fillCurrentDateTime writes, so both paths
                // leave edtTgl in one format.
                ViewUtils.setFormattedDate(c,sdf,edtTgl);
            }, mYear, mMonth, mDay);
            // Passes one day in milliseconds to ViewUtils along with the picker and dialog, which
            // then shows the dialog.
            ViewUtils.setMinDateAndShow(86400000L,datePickerDialog.getDatePicker(),datePickerDialog);
        });

        rltTimePick.setOnClickListener(v -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(BreakdownReport.this, R.style.TimePickerTheme,
                    (view12, hourOfDay, minute) -> edtJam.setText(String.format("%02d:%02d", hourOfDay, minute)), cHour, cMinute, true);
            timePickerDialog.show();

        });

        btnBatal.setOnClickListener(v -> finish());

        btnSimpan.setOnClickListener(v -> {
            // The checks run in this order, and only the first empty field triggers an alert. The
            // unit is validated through edtNoLambung.
            if(ViewUtils.isEditTextEmpty(edtNoLambung)){
                ApiContainer.showAlertPlain(this,"Info","Anda belum memilih unit!",com.calnovik.onepama.R.drawable.ic_info);
            }else if(ViewUtils.isEditTextEmpty(edtOdometer)){
                ApiContainer.showAlertPlain(this,"Info","Odometer harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if(ViewUtils.isEditTextEmpty(edtLocation)){
                ApiContainer.showAlertPlain(this,"Info","Lokasi harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if(ViewUtils.isEditTextEmpty(edtTgl)){
                ApiContainer.showAlertPlain(this,"Info","Tanggal harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if(ViewUtils.isEditTextEmpty(edtJam)){
                ApiContainer.showAlertPlain(this,"Info","Jam harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if(TextUtils.isEmpty(kerusakanText)){
                ApiContainer.showAlertPlain(this,"Info","Kerusakan harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else{
                submit();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference from being wiped when an older
        // instance is destroyed later.
        if (instans == this) {
            instans = null;
        }
        super.onDestroy();
    }

    public final void submit(){

        // The progress dialog is shown before any field is parsed, and each response path below
        // dismisses it.
        ApiContainer.showMainProgress(this,"Submit data..");

        // edtOdometer must hold text that Float.parseFloat accepts, such as "12500.5". The Save
        // handler only checks that it is non-empty.
        float odometer = Float.parseFloat(edtOdometer.getText().toString());

        ClsSubmitReport model = new ClsSubmitReport();
        model.setNomor_lambung(edtNoLambung.getText().toString());
        model.setNopol(edtNoPolisi.getText().toString());
        model.setJenis_unit(edtUnit.getText().toString());
        model.setSupplier(edtSupplier.getText().toString());
        model.setTanggal(edtTgl.getText().toString());
        model.setJam(edtJam.getText().toString());
        // Removes the final character. A one-character value therefore becomes an empty string.
        model.setKerusakan(kerusakanText.substring(0,kerusakanText.length() - 1));
        model.setOdo_meter(odometer);
        model.setLocations(edtLocation.getText().toString());

        // Sends an empty string as the token when none is stored.
        Call<ReturnValue> call = ApiContainer.createTransmanService().submitDamageReport(opage.getString("token",""),model);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Any exception from dismissing is swallowed so that response handling still
                    // runs.
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception e){
                }
                if(response.isSuccessful()){
                    ReturnValue data = response.body();
                    if (data.isStatus()) {
                        SnackbarHelper helper = new SnackbarHelper(BreakdownReport.this,data.getRemarks(),"hijau");
                        //habis submit blank semua
                        edtNoLambung.setText("");
                        edtNoPolisi.setText("");
                        edtUnit.setText("");
                        edtSupplier.setText("");
                        edtOdometer.setText("");
                        edtLocation.setText("");
                        fillCurrentDateTime();
                        //add kosong ke list kerusakan
                        arrKerusakan.clear();
                        arrKerusakan.add(" ");
                        kerusakanAdapter.notifyDataSetChanged();
                    }else{
                        SnackbarHelper helper = new SnackbarHelper(BreakdownReport.this,data.getRemarks(),"merah");
                    }
                }else{
                    // Shown for any non-2xx reply. Retrying calls submit again, which rereads
                    // whatever the fields hold at that moment.
                    ApiContainer.showRetryDialog(BreakdownReport.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception e){
                }
                // Network failures get the same retry path as HTTP errors.
                ApiContainer.showRetryDialog(BreakdownReport.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
            }
        });

    }

    public final void fillCurrentDateTime() {
        // Characters 0 to 9 of this pattern are the yyyy-MM-dd part, and characters 11 to 15 are
        // HH:mm, which the two substrings take.
        String nowDateTime = DateFormatter.convert("yyyy-MM-dd HH:mm:ss");
        edtTgl.setText(nowDateTime.substring(0, 10));
        edtJam.setText(nowDateTime.substring(11, 16));
    }

    public void resetDamageList() {
        // Only the flag and the list are reset here. kerusakanText is left as it is.
        isKerusakanSet = false;
        arrKerusakan.add(" ");
        kerusakanAdapter = null;
        kerusakanAdapter = new DamageAdapter(this, arrKerusakan);
        rvKerusakan.setAdapter(kerusakanAdapter);
        kerusakanAdapter.notifyDataSetChanged();
    }
}
