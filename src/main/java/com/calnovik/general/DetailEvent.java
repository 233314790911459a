package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.general.model.ClsEventDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One schedule of an event (opened from DetailEventOnline's row with pid_event and pid_detail): the event's title
 * and description, the schedule's day, hours, time zone and place (ServicePica/GetDataEvent), its attendance code for
 * the event's creator, and its minutes (MOM), which the creator writes and saves (ServicePica/UpdateEventMOM, the
 * schedule with its notes, transaction U). Written from its caller and the calls ApiService holds for it.
 */
public class DetailEvent extends AppCompatActivity {

    public SharedPreferences prefs;
    public String header, pidEvent, pidDetail;
    public ClsEventDetail detail;
    public View progressLayout, failedLayout, contentLayout, codeLayout;
    public TextView titleText, descText, dateText, timeText, locationText, codeText;
    public EditText notesInput;
    public Button saveButton, tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pidEvent = getIntent().getStringExtra("pid_event");
        pidDetail = getIntent().getStringExtra("pid_detail");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.lnr_master);
        codeLayout = findViewById(R.id.lnr_code);
        titleText = findViewById(R.id.tv_judul_acara);
        descText = findViewById(R.id.tv_deskripsi);
        dateText = findViewById(R.id.tv_tgl);
        timeText = findViewById(R.id.tv_jam);
        locationText = findViewById(R.id.tv_lokasi);
        codeText = findViewById(R.id.tv_code);
        notesInput = findViewById(R.id.edt_notes);
        saveButton = findViewById(R.id.btn_save);
        tryAgainButton = findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(v -> getData());
        saveButton.setOnClickListener(v -> saveNotes());
        new SessionChecker(this).checkSessionExpired();
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiClient.getApiService().getEvent(prefs.getString("token", ""), pidEvent, pidDetail).enqueue(new Callback<ClsEventDetail>() {
            @Override
            public void onResponse(Call<ClsEventDetail> call, Response<ClsEventDetail> response) {
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                detail = response.body();
                titleText.setText(detail.getEvent_title());
                descText.setText(detail.getEvent_desc());
                dateText.setText(detail.getEvent_date());
                timeText.setText(detail.getEvent_start() + " - " + detail.getEvent_end() + " " + detail.getTimezone());
                locationText.setText(detail.getEvent_location());
                codeText.setText(detail.getEvent_key());
                notesInput.setText(detail.getEvent_notes());
                boolean creator = detail.getIs_creator() == 1;
                codeLayout.setVisibility(creator ? View.VISIBLE : View.GONE);
                notesInput.setEnabled(creator);
                saveButton.setVisibility(creator ? View.VISIBLE : View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsEventDetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The schedule's minutes, sent with the schedule they belong to. */
    public void saveNotes() {
        if (TextUtils.isEmpty(notesInput.getText().toString().trim())) {
            showInfo(false, "Please enter MOM");
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ClsDetailEvent mom = new ClsDetailEvent();
        mom.setPid_event(detail.getPid_event());
        mom.setPid_detail(detail.getPid_detail());
        mom.setEvent_date(detail.getEvent_date());
        mom.setEvent_start(detail.getEvent_start());
        mom.setEvent_end(detail.getEvent_end());
        mom.setEvent_location(detail.getEvent_location());
        mom.setEvent_position(detail.getEvent_position());
        mom.setEvent_key(detail.getEvent_key());
        mom.setTimezone(detail.getTimezone());
        mom.setEvent_notes(notesInput.getText().toString());
        mom.setTransaction("U");
        ApiClient.getApiService().UpdateEventMOM(prefs.getString("token", ""), mom).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    showInfo(response.body().isStatus(), response.body().getRemarks());
                } else {
                    showInfo(false, "Please check your internet connection!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showInfo(false, "Please check your internet connection!");
            }
        });
    }

    public void showInfo(boolean ok, String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(ok ? R.color.approved : R.color.rejected);
        dialog.setIcon(ok ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
