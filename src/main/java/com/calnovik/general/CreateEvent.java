package com.calnovik.general;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.net.insecure.ApiUrls;
import app.ui.list.AdapterOwner;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsDataEvent;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.general.model.ClsEvent;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An event's header form. Action 1 (EventOnline's Add New): a new event with its schedule, whose rows are added by
 * CreateDetailEventHeader (opened with action 0, the event's dates as yyyy-MM-dd; it appends its row to detailList
 * here, the screen its code calls DetailEventHeader; AdapterOwner's rows, each with its delete) and sent with the header (ServicePica/CreateEvent). Action 2
 * (the options sheet's Update): the event's header, sent as ClsDataEvent with transaction U
 * (ServicePica/SubmitEventOnline). Dates are shown as dd/MM/yyyy and sent as yyyy-MM-dd, as the sheet's delete sends
 * them. Written from its callers.
 */
public class CreateEvent extends AppCompatActivity {

    public static CreateEvent instance;

    public SharedPreferences prefs;
    public int action;
    public String header, pidEvent, eventPosition;
    public EditText titleInput, descInput, locationInput, startInput, endInput;
    public Spinner timezoneSpinner;
    public View detailLayout, noDetailLayout;
    public TextView addDetailButton;
    public RecyclerView detailView;
    public Button submitButton, cancelButton;
    public List<String> timezones = new ArrayList<>(Arrays.asList("WIB", "WITA", "WIT"));
    public List<ClsDetailEvent> detailList = new ArrayList<>();
    public AdapterOwner detailAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        Intent intent = getIntent();
        action = intent.getIntExtra("action", 1);
        header = intent.getStringExtra("header");
        pidEvent = intent.getStringExtra("pid_event");
        eventPosition = intent.getStringExtra("event_position");
        if (TextUtils.isEmpty(eventPosition)) {
            eventPosition = ApiUrls.defaultLocation.latitude + ", " + ApiUrls.defaultLocation.longitude;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((action == 2 ? "Update " : "Add New ") + header);
        }

        titleInput = findViewById(R.id.edt_judul_acara);
        descInput = findViewById(R.id.edt_deskripsi);
        locationInput = findViewById(R.id.edt_lokasi_acara);
        startInput = findViewById(R.id.edt_tgl_mulai);
        endInput = findViewById(R.id.edt_tgl_selesai);
        timezoneSpinner = findViewById(R.id.spn_timezone);
        detailLayout = findViewById(R.id.lnr_detail);
        noDetailLayout = findViewById(R.id.no_data);
        addDetailButton = findViewById(R.id.tv_add_detail);
        detailView = findViewById(R.id.rv_detail_event);
        submitButton = findViewById(R.id.btn_add);
        cancelButton = findViewById(R.id.btn_cancel);

        ArrayAdapter<String> timezoneAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, timezones);
        timezoneAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        timezoneSpinner.setAdapter(timezoneAdapter);

        detailView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        detailAdapter = new AdapterOwner(this, detailList);
        detailView.setAdapter(detailAdapter);

        if (action == 2) {
            titleInput.setText(intent.getStringExtra("event_title"));
            descInput.setText(intent.getStringExtra("event_desc"));
            locationInput.setText(intent.getStringExtra("event_location"));
            startInput.setText(intent.getStringExtra("start_date"));
            endInput.setText(intent.getStringExtra("end_date"));
            timezoneSpinner.setSelection(Math.max(0, timezones.indexOf(intent.getStringExtra("timezone"))));
            detailLayout.setVisibility(View.GONE);
            submitButton.setText("Update");
        }
        toggleEmptyState();

        startInput.setOnClickListener(v -> pickDate(startInput));
        endInput.setOnClickListener(v -> pickDate(endInput));
        addDetailButton.setOnClickListener(v -> addDetail());
        cancelButton.setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> confirm());

        new SessionChecker(this).checkSessionExpired();
    }

    /** The schedule's rows, or its empty note. */
    public void toggleEmptyState() {
        detailView.setVisibility(detailList.size() > 0 ? View.VISIBLE : View.GONE);
        noDetailLayout.setVisibility(detailList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void pickDate(final EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
            field.setText(String.format("%02d/%02d/%04d", day, month + 1, year));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A schedule row for a day of the event's dates, at its place. */
    public void addDetail() {
        if (TextUtils.isEmpty(startInput.getText()) || TextUtils.isEmpty(endInput.getText())) {
            RedDialog("Please enter Tanggal Mulai and Tanggal Selesai");
            return;
        }
        Intent intent = new Intent(this, CreateDetailEventHeader.class);
        intent.putExtra("header", header);
        intent.putExtra("pid_event", pidEvent);
        intent.putExtra("start_date", DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", startInput.getText().toString()));
        intent.putExtra("end_date", DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", endInput.getText().toString()));
        intent.putExtra("event_location", locationInput.getText().toString());
        intent.putExtra("event_position", eventPosition);
        intent.putExtra("timezone", timezoneSpinner.getSelectedItem().toString());
        intent.putExtra("action", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }

    public void confirm() {
        String message = "";
        if (TextUtils.isEmpty(titleInput.getText())) {
            message = "Please enter Judul Acara";
        } else if (TextUtils.isEmpty(descInput.getText())) {
            message = "Please enter Deskripsi";
        } else if (TextUtils.isEmpty(locationInput.getText())) {
            message = "Please enter Lokasi Acara";
        } else if (TextUtils.isEmpty(startInput.getText())) {
            message = "Please enter Tanggal Mulai";
        } else if (TextUtils.isEmpty(endInput.getText())) {
            message = "Please enter Tanggal Selesai";
        }
        if (!message.isEmpty()) {
            RedDialog(message);
            return;
        }
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure the data is correct?");
        dialog.setPositiveButton("Yes", v -> submitData());
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void submitData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = prefs.getString("token", "");
        String start = DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", startInput.getText().toString());
        String end = DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", endInput.getText().toString());
        String timezone = timezoneSpinner.getSelectedItem().toString();
        Call<ReturnValue> call;
        if (action == 2) {
            ClsDataEvent event = new ClsDataEvent();
            event.setPid_event(pidEvent);
            event.setEvent_kategory_code(1);
            event.setEvent_title(titleInput.getText().toString());
            event.setEvent_desc(descInput.getText().toString());
            event.setEvent_location(locationInput.getText().toString());
            event.setEvent_position(eventPosition);
            event.setStartdate(start);
            event.setEnddate(end);
            event.setTimezone(timezone);
            event.setTransaction("U");
            call = ApiClient.getApiService().SubmitEventOnline(token, event);
        } else {
            ClsEvent event = new ClsEvent();
            event.setEvent_kategory_code(1);
            event.setEvent_title(titleInput.getText().toString());
            event.setEvent_desc(descInput.getText().toString());
            event.setEvent_location(locationInput.getText().toString());
            event.setEvent_position(eventPosition);
            event.setStartdate(start);
            event.setEnddate(end);
            event.setTimezone(timezone);
            event.setStbl_t_event_detail(detailList);
            call = ApiClient.getApiService().CreateEvent(token, event);
        }
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    ErrorDialog();
                } else if (response.body().isStatus()) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateEvent.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.approved);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                    dialog.setTitle("Info");
                    dialog.setMessage(response.body().getRemarks());
                    dialog.setPositiveButton("Ok", v -> finish());
                    dialog.show();
                } else {
                    RedDialog(response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }

    public void RedDialog(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", v -> submitData());
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }
}
