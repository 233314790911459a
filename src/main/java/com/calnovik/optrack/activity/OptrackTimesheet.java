package com.calnovik.optrack.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TimesheetAdapter;
import app.input.callback.OptrackTimesheetCallback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.optrack.api.ServiceOptrack;
import com.calnovik.optrack.model.ClsOptracktimesheet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * An operator's timesheet over a date range (get_timesheet {nrp, awal, akhir}). The list stays
 * hidden until OptrackTimesheetCallback shows the rows, and the callback then sets the label.
 */
public class OptrackTimesheet extends AppCompatActivity {

    public EditText nrpInput, startDateInput, endDateInput;
    public RelativeLayout startDateLayout, endDateLayout;
    public Button createButton;
    public Calendar startCalendar, endCalendar;
    public TextView labelText;
    public RecyclerView recyclerView;
    public List<ClsOptracktimesheet> timesheetList;
    public TimesheetAdapter timesheetAdapter;
    public SecurePreferences preferences;

    /**
     * Red dismiss-only dialog used for validation messages.
     */
    public void RedDialog(String comment) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(comment);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.optrack.R.layout.activity_optrack_timesheet);
        preferences = new SecurePreferences(this);
        getSupportActionBar().setTitle("Timesheet Operator");
        nrpInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_list_oprt);
        startDateInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_tgl_mulai);
        startDateLayout = findViewById(com.calnovik.onepama.optrack.R.id.pick_tgl_mulai);
        endDateInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_tgl_selesai);
        endDateLayout = findViewById(com.calnovik.onepama.optrack.R.id.pick_tgl_selesai);
        createButton = findViewById(com.calnovik.onepama.optrack.R.id.btn_create);
        labelText = findViewById(com.calnovik.onepama.optrack.R.id.txt_label);
        recyclerView = findViewById(com.calnovik.onepama.optrack.R.id.rv_timesheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                startDateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startCalendar.getTime()));
            }
        };
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(OptrackTimesheet.this, R.style.DatePickerTheme, startDate, startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                endDateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endCalendar.getTime()));
            }
        };
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(OptrackTimesheet.this, R.style.DatePickerTheme, endDate, endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = "";
                if (TextUtils.isEmpty(nrpInput.getText().toString())) {
                    msg = "Please enter NRP";
                } else if (TextUtils.isEmpty(startDateInput.getText().toString())) {
                    msg = "Please enter Tanggal Awal";
                } else if (TextUtils.isEmpty(endDateInput.getText().toString())) {
                    msg = "Please enter Tanggal Akhir";
                }
                if (!TextUtils.isEmpty(msg)) {
                    RedDialog(msg);
                } else {
                    getTimesheet(nrpInput.getText().toString().toUpperCase(), startDateInput.getText().toString(), endDateInput.getText().toString());
                }
            }
        });
    }

    /**
     * Requests the operator's rows of the range; the label names the operator and the range.
     */
    public void getTimesheet(String nrp, String startDate, String endDate) {
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Getting Data Timesheet..");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        HashMap<String, String> map = new HashMap<>();
        map.put("nrp", nrp);
        map.put("awal", startDate);
        map.put("akhir", endDate);
        ServiceOptrack.getClientOptrack().get_timesheet(preferences.getString("token"), map)
                .enqueue(new OptrackTimesheetCallback(this, loading, "Timesheet " + nrp + " : " + startDate + " s/d " + endDate));
    }
}
