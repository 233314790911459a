/*
 * Collects a start date, an end date and one of four fixed types, checks that both dates are
 * filled, and passes them to ObsaToView along with the loader extra it received. Picking a start
 * date writes into startCalendar and seeds endCalendar with the same day, so the end picker opens
 * on the start date. Picking a new start also clears the end field. The end picker will not open
 * until a start date exists. Dates are shown as dd/MM/yyyy and converted with
 * DateFormatter.reformat only when launching.
 */
package com.calnovik.obsato.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a date range and a type, then opens ObsaToView with dates in yyyyMMdd
 * form.
 */
public class ObsaToInputDate extends AppCompatActivity {
    /**
     * loader comes from the launching Intent and is forwarded unchanged. selectedJenis is set only
     * by the spinner listener.
     */
    public String loader,selectedJenis;
    public List<String> jenisList;
    public EditText startDateEdit;
    public EditText endDateEdit;
    public RelativeLayout pickStartDate;
    public RelativeLayout pickEndDate;
    public Button createButton;
    //date picked
    public int startYear,startMonth,startDay;
    //calendar
    public Calendar startCalendar ;
    public Calendar endCalendar;
    //text
    public TextView loaderTextView;
    //spinner
    public Spinner jenisSpinner;
    public ArrayAdapter<String> spinnerAdapter;




    /**
     * Shows a one-button info dialog with the given message. No action is attached to Ok.
     */
    public void RedDialog(String message){
        LovelyStandardDialog redDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        redDialog.setTopColorRes(R.color.rejected).setIcon(R.drawable.ic_sentiment_dissatisfied);
        redDialog.setTitle("Info")
                .setMessage(message);
        redDialog.setPositiveButton("Ok", null);
        redDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.obsato.R.layout.activity_mob_pocsys_input_date);
        new SecurePreferences(this);
        loader = getIntent().getStringExtra("loader");
        getIntent().getStringExtra("min");
        getIntent().getStringExtra("max");

        //set the value of spinner
        jenisList = new ArrayList<>();
        jenisList.add("CARRYBACK");
        jenisList.add("STANDARTLOAD");
        jenisList.add("UNDERLOAD");
        jenisList.add("OVERLOAD");

        //layout
        RelativeLayout viewMaster = findViewById(com.calnovik.onepama.obsato.R.id.rlt_master);
        RelativeLayout prgsMaster = findViewById(com.calnovik.onepama.obsato.R.id.prgs_master);
        RelativeLayout failledConnect = findViewById(com.calnovik.onepama.obsato.R.id.failled_connect);

        //edit text
        startDateEdit = findViewById(com.calnovik.onepama.obsato.R.id.edt_tgl_mulai);
        pickStartDate = findViewById(com.calnovik.onepama.obsato.R.id.pick_tgl_mulai);
        endDateEdit = findViewById(com.calnovik.onepama.obsato.R.id.edt_tgl_selesai);
        pickEndDate = findViewById(com.calnovik.onepama.obsato.R.id.pick_tgl_selesai);
        Button tryAgain = findViewById(com.calnovik.onepama.obsato.R.id.btn_try_again);

            loaderTextView = findViewById(com.calnovik.onepama.obsato.R.id.txt_loader);

            jenisSpinner = findViewById(com.calnovik.onepama.obsato.R.id.spn_jenis);
            createButton = findViewById(com.calnovik.onepama.obsato.R.id.btn_create);


            loaderTextView.setText(loader);

            //set calendar
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();




            //pick date
            pickStartDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DatePickerDialog months are 0-based, like Calendar.MONTH, so the picked
                    // values go straight into startCalendar without adjustment.
                    DatePickerDialog pickStartDateDialog = new DatePickerDialog(
                            ObsaToInputDate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            startCalendar.set(Calendar.YEAR, year);
                            startCalendar.set(Calendar.MONTH, month);
                            startCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

                            //set the date
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                            startDateEdit.setText(simpleDateFormat.format(startCalendar.getTime()));
                            //get the date for next calendar
                            startYear = Integer.valueOf(DateFormatter.reformat("dd/MM/yyyy", "yyyy", startDateEdit.getText().toString()));
                            startMonth = Integer.valueOf(DateFormatter.reformat("dd/MM/yyyy", "MM", startDateEdit.getText().toString()));
                            startDay = Integer.valueOf(DateFormatter.reformat("dd/MM/yyyy", "dd", startDateEdit.getText().toString()));
                            //change next calendar date
                            endCalendar.set(Calendar.YEAR, startYear);
                            // The minus one converts the 1-based text month back to Calendar's
                            // 0-based month.
                            endCalendar.set(Calendar.MONTH, startMonth-1);
                            endCalendar.set(Calendar.DAY_OF_MONTH,startDay);
                            //clear enddate
                            endDateEdit.getText().clear();

                        }
                    },startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH));
                    pickStartDateDialog.show();
                }
            });

            pickEndDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The end picker depends on endCalendar having been seeded from the start
                    // pick, so it only opens once start text exists.
                    if (!startDateEdit.getText().toString().isEmpty()) {
                        DatePickerDialog pickStartDateDialog = new DatePickerDialog(
                                ObsaToInputDate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                endCalendar.set(Calendar.YEAR, year);
                                endCalendar.set(Calendar.MONTH, month);
                                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                //set the date
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                                endDateEdit.setText(simpleDateFormat.format(endCalendar.getTime()));

                            }
                        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                        pickStartDateDialog.show();
                    }else{
                        RedDialog("Please enter Tanggal Mulai");
                    }
                }
            });



            //spinner
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, jenisList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        jenisSpinner.setAdapter(spinnerAdapter);
        // The spinner normally reports position 0 on its first layout, which sets selectedJenis
        // before any tap.
        jenisSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedJenis = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //set button create
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty msg means the input is valid. Start is checked before end, so only the
                // first missing field is reported.
                String msg = "";
                if (startDateEdit.getText().toString().isEmpty()) {
                    msg = "Please enter Tanggal Awal";
                } else if (endDateEdit.getText().toString().isEmpty()) {
                    msg = "Please enter Tanggal Akhir";
                }

                if (!TextUtils.isEmpty(msg)) {

                    RedDialog(msg);

                } else {


                    // Launching happens only for a selected type other than SUMMARY. Otherwise the
                    // click does nothing.
                    if(!selectedJenis.equals("SUMMARY")){

                        // The extra keys loader, awal, akhir and jenis are the names ObsaToView
                        // must read.
                        Intent hauling = new Intent(getApplicationContext(),ObsaToView.class);
                        hauling.putExtra("loader",loader);
                        // The dd/MM/yyyy text is reordered to yyyyMMdd, so day 05, month 03 of
                        // year Y becomes "Y0305".
                        hauling.putExtra("awal", DateFormatter.reformat("dd/MM/yyyy","yyyyMMdd",startDateEdit.getText().toString()));
                        hauling.putExtra("akhir",DateFormatter.reformat("dd/MM/yyyy","yyyyMMdd",endDateEdit.getText().toString()));
                        hauling.putExtra("jenis",selectedJenis);
                        startActivity(hauling);

                    }



                }
            }
        });


    }
}
