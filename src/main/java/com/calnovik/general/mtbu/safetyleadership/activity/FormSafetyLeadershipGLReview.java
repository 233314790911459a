/*
 * Read-only counterpart of the Safety Leadership GL form, reusing the same layout. It loads the
 * user's details and the module's guide header through two asynchronous requests and hides the
 * date and GL pickers. The submit button becomes a link to the observation results. observedPid
 * and tanggal come in through the starting intent and are passed on unchanged, together with
 * pidHeader and the nrpText text, when FormObservasiGLReview starts. Unlike the entry form, it
 * keeps no static instance and posts nothing.
 */
package com.calnovik.general.mtbu.safetyleadership.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.review.callback.ReviewAboutMeCallback;
import app.review.callback.ReviewQuestionCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormSafetyLeadershipGLReview extends AppCompatActivity {
    public TextView nrpText, namaText, posisiText, namaObsText, posisiObsText,
            districtText, panduanText, nrpObsText, districtObsText, tanggalAwalText;
    public View datePickView, nrpPickView;
    public Calendar calendar;
    public Button submitButton;
    /**
     * observedPid and tanggal are copied from the starting intent in onCreate and forwarded as
     * extras. pidHeader is not assigned in this class, so the value forwarded is whatever the
     * field holds at click time.
     */
    public String pidHeader, observedPid, tanggal;
    public SharedPreferences prefs;
    public ArrayAdapter<String> dangerCodeAdapter;
    public RelativeLayout failedConnectLayout, progressLayout;
    public SessionChecker alertHelper;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_maping_safety_leadership_gl);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Safety Leadership GL");
        }

        String extra_header = getIntent().getStringExtra("header");
        String extra_pid_form = getIntent().getStringExtra("pid");
        String activity_state = getIntent().getStringExtra("");
        // getStringExtra returns null for an absent key, and a null here is forwarded as is.
        observedPid = getIntent().getStringExtra("");
        // Kept only to forward. The displayed date below does not use it.
        tanggal = getIntent().getStringExtra("tanggal");
        RelativeLayout calldash = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        nrpText = findViewById(R.id.txt_nrp);
        namaText = findViewById(R.id.txt_nama);
        posisiText = findViewById(R.id.txt_posisi);
        districtText = findViewById(R.id.txt_district);
        panduanText = findViewById(R.id.txt_panduan);

        nrpObsText = findViewById(R.id.edt_nrp_obs);
        namaObsText = findViewById(R.id.txt_nama_obs);
        posisiObsText = findViewById(R.id.txt_posisi_obs);
        districtObsText = findViewById(R.id.txt_district_obs);
        tanggalAwalText = findViewById(R.id.edttglawal);

        datePickView = findViewById(R.id.datePick1);
        // Both pickers are hidden, so the click listeners set on them below cannot be reached
        // through these views, and the date and observed person cannot be changed here.
        datePickView.setVisibility(View.GONE);
        nrpPickView = findViewById(R.id.nrpPick1);
        nrpPickView.setVisibility(View.GONE);

        submitButton = findViewById(R.id.btn_submit);
        // Same button as in the entry form, relabelled. Its listener below navigates instead of
        // submitting.
        submitButton.setText("Lihat Hasil Observasi");
        calendar = Calendar.getInstance();

        // Each request shows the progress layout before queuing, and the Review callbacks receive
        // this activity. Both calls are asynchronous, so they may complete in either order.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getService().getAboutMe(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new ReviewAboutMeCallback(this));

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getPidHeaderPanduanByModul(
                prefs.getString("token", ""), "Observasi Safety Leadership GL")
                .enqueue(new ReviewQuestionCallback(this));


        List<String> dangerCodeList = new ArrayList<String>();
        dangerCodeList.add("- Pilih Kode Bahaya -");
        dangerCodeList.add("AA");
        dangerCodeList.add("");
        dangerCodeList.add("");
        dangerCodeList.add("");
        dangerCodeAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, dangerCodeList);
        dangerCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);


        alertHelper = new SessionChecker(FormSafetyLeadershipGLReview.this);
        alertHelper.checkSessionExpired();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReady always returns true and its result is not checked, so navigation happens
                // on every click.
                isReady(FormSafetyLeadershipGLReview.this);
                Intent intent = new Intent(FormSafetyLeadershipGLReview.this, FormObservasiGLReview.class);
                intent.putExtra("pidheader", pidHeader);
                // Copies the text nrpText holds at click time into the intent through ViewUtils.
                ViewUtils.putTextExtra(nrpText, intent, "");
                intent.putExtra("", observedPid);
                intent.putExtra("tanggal", tanggal);
                startActivity(intent);
            }
        });


        // Shows today's date. The picker that could change it is hidden.
        String formattedDate = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggalAwalText.setText(formattedDate);

        DatePickerDialog.OnDateSetListener taDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker gives a zero-based month, which matches Calendar.MONTH. With
                // Locale.US, a month value of 2 prints as Mar.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String format = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                tanggalAwalText.setText(sdf.format(calendar.getTime()));
            }
        };
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(FormSafetyLeadershipGLReview.this,
                        R.style.DatePickerTheme, taDate,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        nrpPickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FormSafetyLeadershipGLReview.this, FormPilihGLObserved.class);
                startActivity(intent);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the activity and then still falls through to the superclass handler.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns true for any argument, including null, because the argument is never read.
     */
    public static boolean isReady(FormSafetyLeadershipGLReview form) {
        boolean isReady = true;

        return isReady;
    }


}
