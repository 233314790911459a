/*
 * Lets the user pick a date and opens a web dashboard report for it. The date starts at today and
 * is kept as a yyyyMMdd key; the date picker overwrites both the shown text and the key. The shift
 * spinner is filled from the locally stored tbl_times_r_shift rows, and its selection goes to
 * MyTimesheetSpinnerListener. Submit builds a report URL from the configured base, the stored
 * token and the date key, then opens it in WebViewActivity.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_shift;

import app.callbacks.ServerConfig;
import app.times.listener.MyTimesheetSpinnerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimesInputMyTimesheet extends AppCompatActivity {

    public View datePickView;
    public EditText dateEdit;

    public Calendar calendar;
    /**
     * yyyyMMdd key used in the report URL; the picker keeps it in step with dateEdit.
     */
    public String date;

    public Button submitButton;
    public SharedPreferences prefs;

    public List<tbl_times_r_shift> shiftList = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public Spinner shiftSpinner;

    public TimesInputMyTimesheet() {
        new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_input_data_timesheet);

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Data IM Times");
        }

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);

        datePickView = findViewById(R.id.datePick1);
        dateEdit = findViewById(R.id.edttglawal);
        submitButton = findViewById(R.id.btn_submit);
        shiftSpinner = findViewById(R.id.spn_shift);
        calendar = Calendar.getInstance();

        // Today is formatted with the device's default locale here, while the picker formats in
        // Locale.US, so the month text can differ between the two paths.
        final String currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        String currentDateKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());

        dateEdit.setText(currentDate);

        date = currentDateKey.toString();
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts on calendar's value: today at first, then the last picked day.
                new DatePickerDialog(TimesInputMyTimesheet.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DATE, dayOfMonth);
                                SimpleDateFormat formatDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                dateEdit.setText(formatDisplay.format(calendar.getTime()));
                                SimpleDateFormat formatNormal = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                date = formatNormal.format(calendar.getTime());
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)).show();
            }
        });


        // Rows come from the local Sugar ORM table in whatever order listAll returns them. With no
        // rows, the spinner gets no adapter and no selection listener.
        shiftList = SugarRecord.listAll(tbl_times_r_shift.class);
        if(shiftList.size() > 0) {
            List<String> list = new ArrayList<String>();

            for (final tbl_times_r_shift rShift:shiftList) {
                list.add(rShift.getShift());
            }

            // The spinner lists one entry per stored row, using each row's shift text.
            adapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, list);
            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            shiftSpinner.setAdapter(adapter);
            shiftSpinner.setOnItemSelectedListener(new MyTimesheetSpinnerListener(this));
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL carries only the token and the date key, with no shift. For example, key
                // 20240105 ends the query with "&tanggal=20240105". An absent token produces
                // "token=" with an empty value.
                String dashboardBandaraUrl = ServerConfig.ApiUrls.reportUrl
                        + "DashboardFTWSite/FollowupBandara?" +
                        "token=" + prefs.getString("token", "") +
                        "&tanggal=" + date;

                // WebViewActivity receives the address under the "urls" extra and the title under
                // the "header" extra.
                Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("urls",dashboardBandaraUrl);
                intent.putExtra("header","Dashboard FU Bandara");
                startActivity(intent);
            }
        });
    }
}
