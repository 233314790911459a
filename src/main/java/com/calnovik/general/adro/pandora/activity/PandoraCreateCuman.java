/*
 * Form for creating a leave request. onCreate binds the views, wires the buttons and starts
 * getData, which fetches the leave-validation data, fills the period and remaining-leave labels,
 * prefills the day counts and then chains into getClusterData. The user picks a start date from a
 * date picker, can compute the end date with the check button by adding all day counts to the
 * start, and submits through a required-field check and a confirmation dialog. submitCuti builds a
 * ClsPandoraCreateCuman payload from the form and posts it, handing the progress dialog to
 * SubmitCutiCallback. Loading, failure and content layouts are switched as the requests run, and
 * the retry button restarts the chain from getData.
 */
package com.calnovik.general.adro.pandora.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.ViewUtils;
import app.main.core.feature.pandora.medicine.ClusterClickListener;
import app.main.core.feature.pandora.medicine.SubmitCutiCallback;
import app.util.ApiClient;
import app.auth.account.DateFormatter;

import com.calnovik.general.adro.pandora.model.ClsPandoraCreateCuman;
import com.calnovik.general.model.ClsCutiValidasi;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PandoraCreateCuman extends AppCompatActivity {
    /**
     * Read from the application context's private "opage" store; "token" and "pid_user" come from
     * here with empty-string defaults.
     */
    public SharedPreferences preferences;
    public TextView periodeText, namaText, nrpText,distrikText,cutiTahunanText, cutiBesarText;
    public EditText keteranganInput, lapanganInput, tahunanInput, besarInput, tujuanInput, tglAwalInput, alamatInput, penggantiOffInput, akhirCutiInput;
    public LinearLayout contentLayout;
    public RelativeLayout loadingLayout,failedLayout, datePickLayout;
    public Button submitButton, cancelButton, tryAgainButton, checkBackButton;
    /**
     * periodeEnd keeps the last ten characters of the period text returned by the validation call.
     */
    public String headerTitle, periodeEnd;
    /**
     * Holds the chosen start date; the date picker opens on its value, which starts as the current
     * date and time.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pandora_create_cuman);

        DateFormatter.getStrDate(new Date(),"yyyy-MM-dd");

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        calendar = Calendar.getInstance();
        periodeText = findViewById(R.id.periode);
        namaText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);
        distrikText = findViewById(R.id.distrik);
        cutiTahunanText = findViewById(R.id.cuti_tahunan);
        cutiBesarText = findViewById(R.id.cuti_besar);
        TextView penggantiOffText = findViewById(R.id.pengganti_off);
        keteranganInput = findViewById(R.id.edtKeterangan);
        lapanganInput = findViewById(R.id.edtLapangan);
        tahunanInput = findViewById(R.id.edtTahunan);
        besarInput = findViewById(R.id.edtBesar);
        tujuanInput = findViewById(R.id.edtTujuan);
        tglAwalInput = findViewById(R.id.edttglawal);
        alamatInput = findViewById(R.id.edtAlamat);
        datePickLayout = findViewById(R.id.datePick);

        contentLayout = findViewById(R.id.lnr_master);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        penggantiOffInput = findViewById(R.id.edtpenggantioff);
        akhirCutiInput = findViewById(R.id.edtglakhircuti);

        checkBackButton = findViewById(R.id.btn_check_kembali_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        // Retry reruns getData, which resets the three layouts before requesting again.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // Safe to start before the listeners below are set, because the response is delivered on
        // the main thread only after onCreate has returned.
        getData();
        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored without
        // adjustment.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The end date was computed from the old start date, so it is cleared and must be
                // recomputed with the check button.
                akhirCutiInput.setText("");
                showDate(calendar);
            }
        };

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the calendar's current value, so reopening the picker shows the last
                // date chosen.
                new DatePickerDialog(PandoraCreateCuman.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failing one is reported; with both Nama
                // and Tujuan empty the user sees only "Please enter Nama". The Tahunan, Besar and
                // pengganti-off fields are not checked here.
                String errorText = "", titleText="Confirm", bodyText="Are you sure the data is correct?";
                if(ViewUtils.isTextEmpty(namaText))
                    errorText = "Please enter Nama";
                else if(ViewUtils.isEditTextEmpty(lapanganInput))
                    errorText = "Please enter Cuti Lapangan";
                else if(ViewUtils.isEditTextEmpty(keteranganInput))
                    errorText = "Please enter Keterangan";
                else if(ViewUtils.isEditTextEmpty(tujuanInput))
                    errorText = "Please enter Tujuan";
                else if(ViewUtils.isEditTextEmpty(tglAwalInput))
                    errorText = "Please enter Tanggal Perjalanan";
                else if(ViewUtils.isEditTextEmpty(alamatInput))
                    errorText = "Please enter Alamat Cuti";
                if(!TextUtils.isEmpty(errorText))
                    showDialogIfo(errorText);
                else{
                    // Submission happens only after the user confirms with "Yes"; "No" just closes
                    // the dialog.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PandoraCreateCuman.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle(titleText);
                    dialog.setMessage(bodyText);
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Catches only exceptions thrown while building and sending
                                    // the request, such as a NumberFormatException from an empty
                                    // or non-numeric day count; network errors arrive later
                                    // through the callback.
                                    try{
                                        submitCuti();
                                    }catch (Exception e){
                                        showDialogIfo("Create Cuti failed");
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("No",null)
                            .show();
                }
            }
        });
        checkBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBackButton.setText("Proses check data cuti ...");
                int cutiTahunan = ViewUtils.parseIntText(tahunanInput);
                int cutiLapangan = ViewUtils.parseIntText(lapanganInput);
                int cutiPenggantiOff = ViewUtils.parseIntText(penggantiOffInput);
                int cutiBesar = ViewUtils.parseIntText(besarInput);

                String myFormat ="yyyy-MM-dd";
                String dateString = tglAwalInput.getText().toString();
                // Parses with the device's default locale and the lenient default mode, so the
                // text must follow yyyy-MM-dd as written by showDate.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                Calendar c = Calendar.getInstance();
                try{
                    // If the start date does not parse, the end date is cleared and the user is
                    // asked to enter a start date.
                    c.setTime(sdf.parse(dateString));
                } catch (ParseException e) {
                    e.printStackTrace();
                    akhirCutiInput.setText("");
                    checkBackButton.setText("Cek data akhir cuti");
                    showDialogIfo("Please enter Tanggal Perjalanan");
                    return;
                }
                // the leave ends after all requested leave days counted from the start date
                int dayToAdd = cutiTahunan+cutiLapangan+cutiPenggantiOff+cutiBesar;
                // With the prefilled counts of 14 field days and 0 for the rest, dayToAdd is 14
                // and the end date falls 14 days after the start; Calendar.add carries over month
                // and year boundaries.
                c.add(Calendar.DATE, dayToAdd);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

                akhirCutiInput.setText(sdf2.format(c.getTime()));
                // The button label is restored on both the success and the parse-failure path.
                checkBackButton.setText("Cek data akhir cuti");
            }
        });

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so the text can be parsed back
     * by the check button and sent to the server.
     */
    private void showDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormatSend = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        tglAwalInput.setText(simpleDateFormatSend.format(calendar.getTime()));
        SimpleDateFormat simpleDateFormatSend2 = new SimpleDateFormat("yyyy-MM-dd");
        String linkStartDate = simpleDateFormatSend2.format(calendar.getTime());
    }

    /**
     * The "Try Again" button resubmits through submitCuti, which rebuilds the payload from the
     * current field values.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitCuti();
                    }
                });
        dialog.setNegativeButton("Cancel",null);
        dialog.show();

    }

    /**
     * Shows only the loading layout, then fills the form from the validation response or shows the
     * failure layout with its retry button.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsCutiValidasi> call = ApiClient.createService().cutiValidasi(preferences.getString("token",""));
        call.enqueue(new Callback<ClsCutiValidasi>() {

            @Override
            public void onFailure(Call<ClsCutiValidasi> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsCutiValidasi> call, Response<ClsCutiValidasi> response) {
                if (response.isSuccessful()) {
                    ClsCutiValidasi data = response.body();
                    // A response without status_sc is treated like a failed request and shows the
                    // failure layout.
                    if (data.getStatus_sc() != null) {
                        periodeText.setText(data.getPeriodeDinas());
                        cutiTahunanText.setText(String.valueOf(data.getSisa_cuti()));
                        cutiBesarText.setText(String.valueOf(data.getSisa_cuti_besar()));
                        // Keeps the last ten characters of the period text.
                        periodeEnd = data.getPeriodeDinas().substring(data.getPeriodeDinas().length() - 10);
                        // Default day counts: 14 field-leave days and 0 for annual, long and
                        // replacement-off leave.
                        lapanganInput.setText("14");
                        tahunanInput.setText("0");
                        besarInput.setText("0");
                        penggantiOffInput.setText("0");

                        // The content layout stays hidden here; getClusterData takes over the
                        // loading state next.
                        loadingLayout.setVisibility(View.GONE);
                        // Chained so the cluster request is made only after the validation data
                        // has loaded successfully.
                        getClusterData();
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Uses a different ApiClient class and its getService factory; the request carries the token
     * and the stored "pid_user", and its response is handled by ClusterClickListener with this
     * activity.
     */
    private void getClusterData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        app.data.remote.api.ApiClient.getService().getCluster(preferences.getString("token",""),preferences.getString("pid_user",""))
                .enqueue(new ClusterClickListener(this));
    }


    /**
     * Both tanggal_st and awal are filled from the same start-date field.
     */
    private void submitCuti() {
        ClsPandoraCreateCuman payload = new ClsPandoraCreateCuman();
        payload.setTanggal_st(tglAwalInput.getText().toString());
        payload.setTujuan(tujuanInput.getText().toString());
        payload.setAwal(tglAwalInput.getText().toString());
        // Integer.parseInt throws on empty or non-numeric text; from the "Yes" button that
        // exception is caught and reported as "Create Cuti failed".
        payload.setCuti_lapangan(Integer.parseInt(lapanganInput.getText().toString()));
        payload.setCuti_tahunan(Integer.parseInt(tahunanInput.getText().toString()));
        payload.setCuti_besar(Integer.parseInt(besarInput.getText().toString()));
        payload.setPengganti_off(Integer.parseInt(penggantiOffInput.getText().toString()));
        payload.setAlamat_cuti(alamatInput.getText().toString());
        payload.setKeterangan(keteranganInput.getText().toString());

        // The dialog is handed to SubmitCutiCallback and is not dismissed in this method.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createService().createCuman(preferences.getString("token",""), payload)
                .enqueue(new SubmitCutiCallback(this,progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Plain info dialog with a single "Ok" button that only closes it; used for validation and
     * error messages.
     */
    public void showDialogIfo(String errorText){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(errorText);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
