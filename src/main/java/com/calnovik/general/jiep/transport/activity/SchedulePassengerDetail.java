package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.transport.model.ClsSchedulePassenger;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.transport.callback.SchedulePassengerCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A passenger observation scheduled on one unit (in no file; written from its callback SchedulePassengerCallback and
 * TransportApi's ServiceTransmanAzz calls answering ClsSchedulePassenger): the units and the schedules already made
 * come from getBaseObservReturn; the unit, day and shift picked are sent as an Outstanding by
 * submitOutstandingSchedule, whose callback closes the screen after its snackbar or offers submitSchedule again.
 */
public class SchedulePassengerDetail extends AppCompatActivity {
    public SecurePreferences prefs;
    public TextView totalText;
    public EditText dateInput;
    public Spinner unitSpinner, shiftSpinner;
    public LinearLayout outstandingLayout, progressLayout;
    public Button submitButton;
    public List<ClsSchedulePassenger.Unit> units = new ArrayList<>();
    public Calendar calendar = Calendar.getInstance();

    /** Sends the unit picked (none while the units are not loaded), the day shown and the shift picked. */
    public static void submitSchedule(SchedulePassengerDetail detail) {
        ClsSchedulePassenger.Outstanding body = new ClsSchedulePassenger.Outstanding();
        int picked = detail.unitSpinner.getSelectedItemPosition();
        if (picked >= 0 && picked < detail.units.size()) {
            body.setUnit(detail.units.get(picked).getNomor_lambung());
            body.setDstrct_code(detail.units.get(picked).getDstrct_code());
        }
        body.setTanggal(detail.dateInput.getText().toString());
        body.setShift(Integer.parseInt(detail.shiftSpinner.getSelectedItem().toString()));
        DateFormatter.showProgress(detail, "Mohon tunggu", "Submit data...");
        ApiContainer.createTransmanService().submitOutstandingSchedule(detail.prefs.getString("token"), body)
                .enqueue(new SchedulePassengerCallback(detail));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_passenger_detail);
        setTitle("Schedule Passenger Observation");
        prefs = new SecurePreferences(getApplicationContext());

        totalText = findViewById(R.id.txv_sch_total);
        dateInput = findViewById(R.id.edt_sch_tanggal);
        unitSpinner = findViewById(R.id.spinner_sch_unit);
        shiftSpinner = findViewById(R.id.spinner_sch_shift);
        outstandingLayout = findViewById(R.id.lnr_sch_outstanding);
        progressLayout = findViewById(R.id.lnr_sch_progress);
        submitButton = findViewById(R.id.btn_sch_submit);

        dateInput.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, day) -> {
            calendar.set(year, month, day);
            dateInput.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        submitButton.setOnClickListener(v -> submitSchedule(this));
        loadBase();
    }

    /** The units to pick from, their count and the schedules made (day, shift, unit, district). */
    public void loadBase() {
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createTransmanService().getBaseObservReturn(prefs.getString("token")).enqueue(new Callback<ClsSchedulePassenger.Return>() {
            @Override
            public void onResponse(Call<ClsSchedulePassenger.Return> call, Response<ClsSchedulePassenger.Return> response) {
                progressLayout.setVisibility(View.GONE);
                ClsSchedulePassenger.Return base = response.body();
                if (!response.isSuccessful() || base == null) {
                    ApiContainer.showLostDialog(SchedulePassengerDetail.this, dialog -> { dialog.dismissWithAnimation(); loadBase(); });
                    return;
                }
                if (!base.isStatus()) {
                    new SnackbarHelper(SchedulePassengerDetail.this, base.getRemarks(), "merah");
                    return;
                }
                units = base.getUnit() == null ? new ArrayList<>() : base.getUnit();
                List<String> names = new ArrayList<>();
                for (ClsSchedulePassenger.Unit unit : units) names.add(unit.getNomor_lambung() + " - " + unit.getMerek() + " " + unit.getJenis());
                ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(SchedulePassengerDetail.this, R.layout.temp_item_spinner, names);
                unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                unitSpinner.setAdapter(unitAdapter);
                totalText.setText("Unit: " + base.getTotal_unit() + "   Outstanding: " + base.getTotal_oustanding());
                outstandingLayout.removeAllViews();
                if (base.getOutstanding() != null) {
                    for (ClsSchedulePassenger.Outstanding made : base.getOutstanding()) {
                        TextView row = new TextView(SchedulePassengerDetail.this);
                        row.setText(made.getTanggal() + "  Shift " + made.getShift() + "  " + made.getUnit() + " (" + made.getDstrct_code() + ")");
                        outstandingLayout.addView(row);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsSchedulePassenger.Return> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                ApiContainer.showLostDialog(SchedulePassengerDetail.this, dialog -> { dialog.dismissWithAnimation(); loadBase(); });
            }
        });
    }
}
