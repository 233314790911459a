/*
 * Form for adding a schedule: the user picks a date from a picker, a shift from the spinner and a
 * unit, then submitSchedule posts them as a ClsAddSch with the stored token. The static instance
 * field points at the live form from onCreate until its own onDestroy, so other classes can reach
 * the open form and its public fields. The browse button opens the NewUnit screen.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.general.jiep.transport.model.ClsAddSch;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.transport.callback.FormAddSchCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FormAddSch extends AppCompatActivity {
    public EditText date;
    public Calendar myCalendar;
    public SecurePreferences prefs;
    public Spinner optsp_sch;
    public TextView showDataUnitTV;
    public ArrayAdapter<String> adapter_sp_sch;
    ClsAddSch clsAddSch = new ClsAddSch();

    public Button browseBtn, submitsch;

    public String dataUnit;
    private List<ClsAddSch> schData = new ArrayList<>();

    /**
     * The spinner's selected text is parsed as an int, so its items must be numeric strings such
     * as "1"; any other text throws NumberFormatException before the progress dialog or request.
     * dataUnit is never assigned in this class, so the unit sent is whatever other code has stored
     * there, or null.
     */
    public static void submitSchedule(FormAddSch activity){
        ClsAddSch bodyRequest = new ClsAddSch();
        String _date = activity.date.getText().toString();
        int _shift = Integer.parseInt(activity.optsp_sch.getSelectedItem().toString());
        String _unit = activity.dataUnit;
        bodyRequest.setTanggal(_date);
        bodyRequest.setShift(_shift);
        bodyRequest.setUnit(_unit);
        // The progress dialog is shown before the request is enqueued; FormAddSchCallback receives
        // the activity.
        ApiContainer.showTitledMainProgress(activity, "Mohon tunggu", "Submit data...");

        String token = activity.prefs.getString("token");
        ApiContainer.createTransmanService().submitSchedule(token, bodyRequest)
                .enqueue(new FormAddSchCallback(activity));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_add_sch);
        setTitle("Add New Schedule");

        instance = this;

        prefs = new SecurePreferences(getApplicationContext());

        LinearLayout progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        Button btn_try_again = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        submitsch = findViewById(R.id.btn_submitsch);
        myCalendar = Calendar.getInstance();
        date = findViewById(R.id.tv_calender);
        optsp_sch = findViewById(R.id.spinner_sch);
        showDataUnitTV = findViewById(R.id.tv_list_unit);
        browseBtn = findViewById(R.id.btn_browse);

        myCalendar = Calendar.getInstance();

        ClsAddSch data = (ClsAddSch) getIntent().getSerializableExtra("selectedALl");
        ClsAddSch state = (ClsAddSch) getIntent().getSerializableExtra("selected");

        adapter_sp_sch = new ArrayAdapter<>(this,R.layout.temp_item_spinner);
        adapter_sp_sch.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        myCalendar = Calendar.getInstance();

        // monthOfYear is zero-based, so day 5 with monthOfYear 2 becomes "05 March" followed by
        // the four-digit year; Locale.US keeps English month names.
        final DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                date.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(myCalendar.getTime()));
            }
        };

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on myCalendar, which holds the last chosen date, or today the
                // first time.
                new DatePickerDialog(FormAddSch.this, R.style.DatePickerTheme, myDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submitsch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSchedule(FormAddSch.this);
            }
        });

        browseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FormAddSch.this, NewUnit.class));

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this form, so a newer form that
        // has already set instance is not wiped when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static FormAddSch instance;

}
