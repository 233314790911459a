package com.calnovik.obsato.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.obsato.api.ServiceObsaTo;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.github.mikephil.charting.charts.BarChart;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import obsato.chart.AveragePassingTimeCallback;
import obsato.chart.MissOperationCallback;

/**
 * The ObsaTo summary of a period (two picked days): per loader its average passing time (chart) and
 * its miss operations (missOperationChart), drawn by obsato.chart's callbacks.
 */
public class ObsaToSummary extends AppCompatActivity {
    public BarChart chart, missOperationChart;
    public EditText startDateEdit, endDateEdit;
    public RelativeLayout pickStartDate, pickEndDate;
    public Button showButton;
    public SecurePreferences prefs;

    /** Shows a one-button info dialog that only dismisses, as ObsaToInputDate's. */
    public void RedDialog(String message) {
        LovelyStandardDialog redDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        redDialog.setTopColorRes(R.color.rejected).setIcon(R.drawable.ic_sentiment_dissatisfied);
        redDialog.setTitle("Info").setMessage(message);
        redDialog.setPositiveButton("Ok", null);
        redDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.obsato.R.layout.activity_obsato_summary);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "ObsaTo Summary");
        }
        prefs = new SecurePreferences(this);
        startDateEdit = findViewById(com.calnovik.onepama.obsato.R.id.edt_tgl_mulai);
        endDateEdit = findViewById(com.calnovik.onepama.obsato.R.id.edt_tgl_selesai);
        pickStartDate = findViewById(com.calnovik.onepama.obsato.R.id.pick_tgl_mulai);
        pickEndDate = findViewById(com.calnovik.onepama.obsato.R.id.pick_tgl_selesai);
        showButton = findViewById(com.calnovik.onepama.obsato.R.id.btn_create);
        chart = findViewById(com.calnovik.onepama.obsato.R.id.chart);
        missOperationChart = findViewById(com.calnovik.onepama.obsato.R.id.chart_miss_operation);

        pickStartDate.setOnClickListener(v -> pickDate(startDateEdit));
        pickEndDate.setOnClickListener(v -> pickDate(endDateEdit));
        showButton.setOnClickListener(v -> loadSummary());
    }

    /** A date dialog at today that writes the picked day into the field (dd/MM/yyyy). */
    public void pickDate(EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                field.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Asks for both days, then loads both charts of the period (yyyyMMdd), each closing its own progress dialog. */
    public void loadSummary() {
        if (startDateEdit.getText().toString().isEmpty()) {
            RedDialog("Please enter Tanggal Mulai");
            return;
        }
        if (endDateEdit.getText().toString().isEmpty()) {
            RedDialog("Please enter Tanggal Akhir");
            return;
        }
        String awal = DateFormatter.reformat("dd/MM/yyyy", "yyyyMMdd", startDateEdit.getText().toString());
        String akhir = DateFormatter.reformat("dd/MM/yyyy", "yyyyMMdd", endDateEdit.getText().toString());
        chart.clear();
        missOperationChart.clear();
        ServiceObsaTo.InterfaceObsaTo service = ServiceObsaTo.getClientObsaTo();
        service.GetSummaryPassing(prefs.getString("token"), awal, akhir)
                .enqueue(new AveragePassingTimeCallback(this, ProgressDialog.show(this, "", "Loading...")));
        service.GetSummaryMissOprt(prefs.getString("token"), awal, akhir)
                .enqueue(new MissOperationCallback(this, ProgressDialog.show(this, "", "Loading...")));
    }
}
