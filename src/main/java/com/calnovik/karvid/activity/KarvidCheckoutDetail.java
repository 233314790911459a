/*
 * Shows one employee's quarantine record, read from the launching intent, as read-only fields and
 * lets the user record a checkout status and date. GetData fetches the status categories for the
 * logged-in user into the spinner, switching between the progress, content and failed-connection
 * layouts; onCreate, onResume and the retry button all call it. The update button checks the
 * spinner and date, asks for confirmation, then submitCheckout posts the form, and
 * UpdateCheckoutCallback receives the reply. The calendar field keeps the picker's last choice
 * between openings.
 */
package com.calnovik.karvid.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.karvid.api.ServiceKarvid;
import com.calnovik.karvid.model.ClsStatusRapid;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.karvid.R;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.core.karvid.callback.UpdateCheckoutCallback;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class KarvidCheckoutDetail extends AppCompatActivity {

    /**
     * Starts at the current time and then holds the last date chosen in the picker; each new
     * picker opens on it.
     */
    public Calendar calendar;

    /**
     * Record values copied from the intent extras in onCreate, plus token and distrik from
     * preferences; of these only pid and nrp reach submitCheckout.
     */
    public String header,currentDate,token,distrik,pid,nrp,nama,phone,company,departemen,kategoriRapid,jabatan,pidLokasi,noKamar,checkinDate,keterangan;
    public TextView pidText;
    public EditText nrpInput,namaInput,companyInput,departemenInput,distrikInput,jabatanInput,checkinDateInput,kamarInput,
            checkoutDateInput,lokasiInput,statusCheckinInput;
    public Button updateButton, tryAgainButton;

    public Spinner statusCheckoutSpinner;
    public RelativeLayout progressLayout,failedConnectLayout,contentLayout,pickDateLayout;
    public SecurePreferences prefs;
    /**
     * Set by the update button's checks to the message shown when a check fails, and kept until
     * the next check overwrites it.
     */
    public String errorMessage;

    /**
     * Builds the form map from the activity's fields and views and enqueues the update with the
     * token read afresh from preferences. checkout_by is the logged-in user's nrp from
     * preferences, while nrp is the employee's from the intent, so the two can differ. The spinner
     * text is sent as chosen, so callers must first make sure it is not the placeholder, as the
     * update button does.
     */
    public static void submitCheckout(KarvidCheckoutDetail karvidCheckoutDetail) {

        String checkoutBy = karvidCheckoutDetail.prefs.getString("nrp");
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", karvidCheckoutDetail.pid);
        param.put("nrp",karvidCheckoutDetail.nrp);
        param.put("status_checl_out", karvidCheckoutDetail.statusCheckoutSpinner.getSelectedItem().toString());
        param.put("checkout_date",karvidCheckoutDetail.checkoutDateInput.getText().toString());
        param.put("checkout_by", checkoutBy);
        // A fixed value is sent here; the keterangan field read from the intent is not used.
        param.put("keterangan", "KARANTINA");


        Log.d("TAG", "updatedata" +karvidCheckoutDetail.pid);
        Log.d("TAG", "updatedata" +karvidCheckoutDetail.nrp);

        // The reply goes to UpdateCheckoutCallback, which is given the activity.
        ServiceKarvid.getRetrofit().UpdateDataCO(karvidCheckoutDetail.prefs.getString("token"),param)
                .enqueue(new UpdateCheckoutCallback(karvidCheckoutDetail));
    }

    /**
     * Static entry used by the retry button; it only delegates to GetData.
     */
    public static void reloadData(KarvidCheckoutDetail karvidCheckoutDetail) {
        karvidCheckoutDetail.GetData();
    }
    /**
     * Shows only the progress layout, then requests the status categories for the stored pid_user.
     * The call is asynchronous, so this returns before the spinner is filled, and each reply sets
     * a new adapter, which puts the spinner back on its first entry, the placeholder.
     */
    public final void GetData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ServiceKarvid.getRetrofit().getStatusRapid(token, prefs.getString("pid_user"))
                .enqueue(new Callback<List<ClsStatusRapid>>() {
                    @Override
                    public void onResponse(Call<List<ClsStatusRapid>> call, Response<List<ClsStatusRapid>> response) {
                        if(response.isSuccessful()){
                            List<ClsStatusRapid> respon = response.body();
                            if(respon.size() > 0){
                                respon.get(0).getKategori_rapid();
                                // The placeholder at index 0 is the value the update button
                                // rejects; with two categories returned the spinner holds three
                                // entries and only indexes 1 and 2 pass the check.
                                List<String> listspinner = new ArrayList<>();
                                listspinner.add("--Pilih Salah Satu--");
                                for(ClsStatusRapid perusahaan : respon){
                                    listspinner.add(perusahaan.getKategori_rapid());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(KarvidCheckoutDetail.this,
                                        com.calnovik.onepama.R.layout.item_spinner,listspinner);
                                dataAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                                statusCheckoutSpinner.setAdapter(dataAdapter);
                                contentLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);

                            }else{
                                // An empty list is treated like a failed request: the retry layout
                                // appears and the content stays hidden.
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-2xx HTTP status shows the same retry layout.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsStatusRapid>> call, Throwable throwable) {
                        // Transport errors also leave the content hidden and offer retry.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installed right after the base context is attached so that layouts and resources from
        // split modules resolve when onCreate inflates them.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karvid_checkout_detail);
        prefs = new SecurePreferences(this);
        setTitle("Data Karyawan Checkout");
        header = getIntent().getStringExtra("header");

        token = prefs.getString("token");
        distrik = prefs.getString("distrik");
        // Today's date in the same yyyy-MM-dd form the picker writes, used as the default checkout
        // date.
        currentDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
        pid = getIntent().getStringExtra("pid");
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        phone = getIntent().getStringExtra("phone");
        company = getIntent().getStringExtra("company");
        // The intent value overwrites the distrik just read from preferences, so the district
        // shown is the record's own.
        distrik = getIntent().getStringExtra("distrik");
        departemen = getIntent().getStringExtra("departemen");
        jabatan = getIntent().getStringExtra("jabatan");
        noKamar = getIntent().getStringExtra("no_kamar");
        pidLokasi = getIntent().getStringExtra("pid_lokasi");
        kategoriRapid = getIntent().getStringExtra("kategori_rapid");
        checkinDate = getIntent().getStringExtra("checkin_date");
        keterangan = getIntent().getStringExtra("keterangan");

        calendar = Calendar.getInstance();

        pidText =  findViewById(R.id.txt_pid);
        nrpInput = findViewById(R.id.txt_nrp);
        namaInput = findViewById(R.id.txt_nama);
        departemenInput = findViewById(R.id.txt_departemen);
        distrikInput = findViewById(R.id.txt_distrik);
        jabatanInput = findViewById(R.id.txt_jabatan);
        checkinDateInput = findViewById(R.id.txt_tgl_ci);
        kamarInput = findViewById(R.id.txt_nokamar);
        companyInput = findViewById(R.id.txt_company);
        statusCheckinInput = findViewById(R.id.txt_status_ci);
        lokasiInput = findViewById(R.id.txt_lokasi);
        checkoutDateInput = findViewById(R.id.txt_tgl_co);
        Button cancelButton = findViewById(R.id.btn_cancel);
        tryAgainButton = findViewById(R.id.btn_try_again);
        updateButton = findViewById(R.id.btn_update);
        statusCheckoutSpinner = findViewById(R.id.spn_status_co);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        LinearLayout nodata = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        pickDateLayout = findViewById(R.id.pick_tgl_checkout);
        // Opening the picker seeds it from calendar, so it shows the previous choice or today.
        pickDateLayout.setOnClickListener(v -> {

            final DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                    (view, year, month, dayOfMonth) -> {
                // Calendar and the picker both use zero-based months, so the value passes straight
                // through; month index 2 is written as 03 by the pattern.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);

                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                checkoutDateInput.setText(format.format(calendar.getTime()));
            },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();

        });

        // A placeholder status is reported before an empty date, so only one message appears even
        // when both are missing.
        updateButton.setOnClickListener(v1 -> {
            Boolean valid = false;
            if (statusCheckoutSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                errorMessage = "Pilih Status Checkout !";
            } else if (checkoutDateInput.getText().toString().isEmpty()) {
                errorMessage = "Pilih Tanggal Checkout !";
            }  else {
                valid = true;
            }
            if (Boolean.valueOf(valid)) {


                try {
                    // The listener calls submitCheckout when the dialog reports a click;
                    // exceptions thrown while building or sending the request are shown in an
                    // error dialog instead of ending the activity.
                    ApiContainer.showProblemBanner(KarvidCheckoutDetail.this, "Confirm", "Apakah anda yakin menyimpan data Karantina ini ?",
                            "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    try {
                                        submitCheckout(KarvidCheckoutDetail.this);
                                    } catch (Exception e) {
                                        ApiContainer.showErrorDialog(KarvidCheckoutDetail.this, e.toString());
                                        e.printStackTrace();
                                    }


                                }
                            });

                } catch (Exception e) {
                    ApiContainer.showErrorDialog(this, e.toString());
                }

            } else {
                ApiContainer.showErrorDialog(this, errorMessage);
            }

        });

        // Started before the fields are filled; because the request is asynchronous, the intent
        // values below appear while the categories are still loading.
        GetData();

        // Defaulting to today means the date check in the update button passes unless the field is
        // cleared.
        checkoutDateInput.setText(currentDate);
        pidText.setText(pid);
        nrpInput.setText(nrp);
        namaInput.setText(nama);
        departemenInput.setText(departemen);
        distrikInput.setText(distrik);
        jabatanInput.setText(jabatan);
        checkinDateInput.setText(checkinDate);
        companyInput.setText(company);
        statusCheckinInput.setText(kategoriRapid);
        lokasiInput.setText(pidLokasi);
        kamarInput.setText(noKamar);
        // Fields copied from the intent are disabled, leaving the checkout date and status as the
        // values the user changes.
        nrpInput.setEnabled(false);
        namaInput.setEnabled(false);
        departemenInput.setEnabled(false);
        distrikInput.setEnabled(false);
        jabatanInput.setEnabled(false);
        checkinDateInput.setEnabled(false);
        kamarInput.setEnabled(false);
        companyInput.setEnabled(false);
        statusCheckinInput.setEnabled(false);
        lokasiInput.setEnabled(false);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> reloadData(this));

    }


    @Override
    public void onResume() {
        super.onResume();
       // Also runs right after onCreate on first start, so opening the screen issues two category
       // requests, and each reply resets the spinner.
       GetData();
    }
}
