/*
 * Builds a summary report for a chosen date range. Two date pickers fill the start and end fields
 * with yyyy-MM-dd text, and the create button sends that range to two report endpoints. Each
 * request gets its own spinner that cannot be cancelled, and is handed with it to
 * SummaryBarakCallback or SummaryDeptCallback. Those callbacks receive this activity, whose two
 * bar chart fields are public and bound in onCreate.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import app.input.callback.SummaryBarakCallback;
import app.input.callback.SummaryDeptCallback;

import com.github.mikephil.charting.charts.BarChart;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.optrack.api.ServiceOptrack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SidameSummary extends AppCompatActivity {

    public EditText startDateInput, endDateInput;
    public Button createButton;
    public RelativeLayout startDateLayout, endDateLayout;
    /**
     * Each calendar starts at the current time and then keeps the last picked date, which its
     * picker reopens at.
     */
    public Calendar startCalendar, endCalendar;

    public SecurePreferences preferences;
    /**
     * Bound from the two chart ids in onCreate; nothing in this class draws on them.
     */
    public BarChart missBarChart, barChart;

    /**
     * Shows a red-topped dialog with the given text and an Ok button that has no listener of its
     * own; here it reports missing dates.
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
        // Layout and view ids come from the optrack R class, while colors, drawables and styles
        // come from com.calnovik.onepama.R, imported above.
        setContentView(com.calnovik.onepama.optrack.R.layout.activity_sidame_summary);
        missBarChart = findViewById(com.calnovik.onepama.optrack.R.id.barchart_miss);
        barChart = findViewById(com.calnovik.onepama.optrack.R.id.barchart);
        preferences = new SecurePreferences(this);
        getSupportActionBar().setTitle("Summary Sidak Mess");
        createButton = findViewById(com.calnovik.onepama.optrack.R.id.btn_create);
        startDateInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_tgl_mulai);
        startDateLayout = findViewById(com.calnovik.onepama.optrack.R.id.pick_tgl_mulai);
        endDateInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_tgl_selesai);
        endDateLayout = findViewById(com.calnovik.onepama.optrack.R.id.pick_tgl_selesai);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits ASCII; this text is sent as the range start exactly
                // as shown.
                startDateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startCalendar.getTime()));
            }

        };

        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at the last chosen start date, which is today at first.
                new DatePickerDialog(SidameSummary.this, R.style.DatePickerTheme, startDate, startCalendar
                        .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                endDateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endCalendar.getTime()));
            }

        };

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker opens only once the start field has text; otherwise the red
                // dialog asks for the start date first.
                if(!TextUtils.isEmpty(startDateInput.getText().toString()))
                    new DatePickerDialog(SidameSummary.this, R.style.DatePickerTheme, endDate, endCalendar
                        .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                else
                    RedDialog("Please enter Tanggal Mulai");
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = "";
                // Start is checked before end, so when both are empty only the start message
                // appears.
                if (TextUtils.isEmpty(startDateInput.getText().toString())) {
                    msg = "Please enter Tanggal Awal";
                } else if (TextUtils.isEmpty(endDateInput.getText().toString())) {
                    msg = "Please enter Tanggal Akhir";
                }
                if (!TextUtils.isEmpty(msg)) {
                    RedDialog(msg);
                } else {
                    // Both requests are queued back to back with the same two strings, so two
                    // spinners open together and the responses may arrive in either order.
                    SidameSummary.this.getSummaryBarak(SidameSummary.this.startDateInput.getText().toString(), SidameSummary.this.endDateInput.getText().toString());
                    SidameSummary.this.getSummaryDept(SidameSummary.this.startDateInput.getText().toString(), SidameSummary.this.endDateInput.getText().toString());
                }

            }
        });
    }

    /**
     * Sends the range as "awal" and "akhir" along with the stored token, and hands the spinner,
     * which cannot be cancelled, to SummaryBarakCallback with the request.
     */
    private void getSummaryBarak(String startDate, String endDate) {
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Getting Data Summary..");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The tint below must follow show(), because the progress view exists only once the dialog
        // is shown.
        loading.show();
        ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        HashMap<String, String> map = new HashMap<>();
        map.put("awal", startDate);
        map.put("akhir", endDate);
        ServiceOptrack.getClientOptrack().get_sidak_report_barak(preferences.getString("token"), map)
                .enqueue(new SummaryBarakCallback(this, loading));
    }

    /**
     * Same request shape as getSummaryBarak, sent to the department report endpoint and handled by
     * SummaryDeptCallback.
     */
    private void getSummaryDept(String startDate, String endDate) {
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Getting Data Summary..");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        HashMap<String, String> map = new HashMap<>();
        map.put("awal", startDate);
        map.put("akhir", endDate);
        ServiceOptrack.getClientOptrack().get_sidak_report_dept(preferences.getString("token"), map)
                .enqueue(new SummaryDeptCallback(this, loading));
    }
}
