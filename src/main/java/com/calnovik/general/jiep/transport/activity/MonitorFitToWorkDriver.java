/*
 * Requests a fit-to-work monitoring report for a chosen status and date. The screen keeps one
 * request body, ClsBodyFtw, as shared state: its status is set from the spinner's first position
 * at creation and handed to a FitToWorkSpinnerListener, and its period is set from the date field
 * on submit. requestReport shows the progress layout, hides the form and sends the body with the
 * stored token, and FtwReportCallback handles the result.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.transport.callback.FitToWorkSpinnerListener;
import app.transport.callback.FtwReportCallback;
import app.util.ApiContainer;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsBodyFtw;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MonitorFitToWorkDriver extends AppCompatActivity {

    public SecurePreferences prefs;

    public RelativeLayout dateLayout;
    public EditText dateField;
    public LinearLayout progressLayout, masterLayout;
    public Button submitButton;
    public CustomSpinner statusSpinner;

    public Calendar calendar;
    public String header;
    public ClsBodyFtw body;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_fit_to_work_driver);

        prefs = new SecurePreferences(MonitorFitToWorkDriver.this);
        // The "header" extra becomes the action bar title. If the extra is absent, the title is
        // null.
        header = getIntent().getStringExtra("header");
        body = new ClsBodyFtw();


        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        dateLayout = findViewById(R.id.rl_tanggal);
        submitButton = findViewById(R.id.btn_submit);
        dateField = findViewById(R.id.edt_date);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.ll_master);

        // Holds the last picked date, so reopening the picker starts on that day. It starts at the
        // current date.
        calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();

        statusSpinner = findViewById(R.id.sp_pengisian);
        ArrayList<String> list = new ArrayList<>();
        list.add("Belum FTW");
        list.add("Sudah FTW");

        // The spinner holds exactly two entries, so its selected position is always 0 or 1.
        ArrayAdapter adapter = new ArrayAdapter(MonitorFitToWorkDriver.this, R.layout.temp_item_spinner3, list);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        statusSpinner.setAdapter(adapter);

        // Gives the body a status before any user interaction. With nothing selected yet, this is
        // position 0.
        body.setStatus(statusSpinner.getSelectedItemPosition());
        statusSpinner.setOnClickListener(new FitToWorkSpinnerListener(this));


        dateLayout.setOnClickListener(v -> {
            // Locale.US keeps the digits ASCII in the period string. Month index 2 from the
            // zero-based picker formats as "03".
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            android.app.DatePickerDialog datePickerDialog = new DatePickerDialog(MonitorFitToWorkDriver.this, R.style.DatePickerTheme, new android.app.DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    dateField.setText(sdf.format(calendar.getTime()));
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Dates can be picked from two months before now up to one day after now. The limits
            // are recomputed each time the picker opens.
            Calendar minDate = Calendar.getInstance(), maxDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -2);
            maxDate.add(Calendar.DATE,1);

            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.show();
        });

        submitButton.setOnClickListener(v -> {
            // Only emptiness is checked. Whatever text the field holds becomes the period
            // unchanged.
            if(dateField.getText().toString().isEmpty()){
                ApiContainer.showErrorDialog(MonitorFitToWorkDriver.this,"Date Tidak Boleh Kosong");
            }else{
                body.setPeriod(dateField.getText().toString());
                requestReport(MonitorFitToWorkDriver.this);
            }
        });
    }

    /**
     * Static so that the callback or the listener can resend with the same activity. Whatever the
     * body holds at that moment is sent.
     */
    public static void requestReport(MonitorFitToWorkDriver driver){
        driver.progressLayout.setVisibility(View.VISIBLE);
        driver.masterLayout.setVisibility(View.GONE);

        ApiContainer.createTransmanService().getFtwMonitoring(driver.prefs.getString("token"), driver.body).enqueue(new FtwReportCallback(driver));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemIndex = item.getItemId();
        // The home arrow closes the screen, and the item is still passed to the superclass.
        if (menuItemIndex == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
