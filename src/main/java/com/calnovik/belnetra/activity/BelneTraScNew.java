/*
 * Shows a safety culture survey form for one operator and sends the answers to the BelneTra
 * service. onCreate takes the survey header (pid, operator and GL identity, district) from intent
 * extras. It starts an asynchronous fetch of question data through getParamSc with
 * ScNewQuestionCallback, builds the egi and location spinners, and wires the date picker and the
 * incident radio buttons. The submit button checks the form and asks for confirmation before
 * calling submitData. submitData turns the widget state into a flat string map and posts it
 * through UpdateIsianSc. On success it opens TaskListSc with a success flag and closes this
 * screen.
 */
package com.calnovik.belnetra.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.belnetra.callback.OtherOptionSelectListener;
import app.belnetra.callback.ScNewQuestionCallback;
import app.belnetra.callback.ScNewSpinnerListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BelneTraScNew extends AppCompatActivity {
    /**
     * Several of these text views are bound in onCreate but not written to anywhere in this class.
     * The activity itself is passed to the question callback and the spinner listeners.
     */
    public TextView dateText, operatorNrpText, operatorNameText, nrpText, nameText, districtText, pidText;
    public RelativeLayout masterLayout,progressLayout, failedLayout, datePickerLayout;
    /**
     * Groups 1 to 14 each hold one Ya/Tidak question. potensiGroup holds the incident choice. The
     * submit check refuses to proceed while any of these fifteen reports -1, meaning nothing is
     * checked.
     */
    public RadioGroup paramGroup1, paramGroup2, paramGroup3, paramGroup4, paramGroup5,paramGroup6, paramGroup7, paramGroup8,
            paramGroup9, paramGroup10, paramGroup11,paramGroup12, paramGroup13, paramGroup14, potensiGroup;
    /**
     * These seven buttons are read in a fixed order by submitData. The first one found checked
     * decides the potensi_insiden value, and radioOther also controls whether otherIncidentLayout
     * is shown.
     */
    public RadioButton radioTraffic, radioTailgating, radioLongsor, radioTerguling, radioSenggolan, radioAmblas,
            radioOther;
    /**
     * Each field is read only when its matching OTHER choice is active: the egi spinner, the
     * location spinner or radioOther.
     */
    public EditText otherEgiEditText, otherLocationEditText, otherPotensiEditText;
    /**
     * egiSelection and locationSelection are read by submitData to fill egi and lokasi, but
     * nothing in this class assigns them. The other strings come from intent extras, and token
     * comes from secure preferences.
     */
    public String egiSelection, locationSelection, token, pid, operatorNrp, operatorName, glNrp, glName,
            district;
    public RecyclerView itemRecycler;
    /**
     * Holds the most recently picked date and seeds the picker's initial year, month and day. It
     * starts at the current time, so the first picker opens on today.
     */
    public Calendar calendar;
    /**
     * Today's date as yyyy-MM-dd, shown in dateText until the user picks another date.
     */
    public String currentDate;
    public Spinner egiSpinner, locationSpinner;
    public SecurePreferences preferences;
    public Button btnSubmit, btnCancel;
    /**
     * Only the Ya buttons are kept as fields, because submitData maps each question to "Ya" when
     * its Ya button is checked and to "Tidak" otherwise. The Tidak buttons are only locals in
     * onCreate.
     */
    public RadioButton  radioYa1, radioYa2, radioYa3,radioYa4, radioYa5, radioYa6,radioYa7, radioYa8, radioYa9, radioYa10,
            radioYa11, radioYa12, radioYa13,radioYa14;
    public LinearLayout otherIncidentLayout ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_sc_new);
        currentDate = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        preferences = new SecurePreferences(this);
        token=preferences.getString("token");

        preferences.getString("district");
        preferences.getString("pid_user");

        preferences.getString("nrp");
        preferences.getString("name");


        getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        operatorNrp = getIntent().getStringExtra("nrp_operator");
        operatorName = getIntent().getStringExtra("nama_operator");
        glNrp = getIntent().getStringExtra("nrp_gl");
        glName = getIntent().getStringExtra("nama_gl");
        district = getIntent().getStringExtra("distrik");
        getIntent().getStringExtra("gl_dept_code");
        getIntent().getStringExtra("dept_code");
        getIntent().getStringExtra("status");
        calendar = Calendar.getInstance();


        nrpText = findViewById(R.id.txt_nrp);
        nameText = findViewById(R.id.txt_nama);
        districtText = findViewById(R.id.txt_distrik);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        pidText = findViewById(R.id.txt_pid);
        btnSubmit = findViewById(R.id.btn_submit);
        btnCancel = findViewById(R.id.btn_cancel);
        dateText = findViewById(R.id.txt_tanggal);
        datePickerLayout = findViewById(R.id.pick_tanggal);
        operatorNrpText = findViewById(R.id.txt_nrp_operator);
        operatorNameText = findViewById(R.id.txt_nama_operator);
        egiSpinner = findViewById(R.id.spn_egi_operator);
        locationSpinner = findViewById(R.id.spn_lokasi_kerja);
        otherEgiEditText = findViewById(R.id.other_egi_operator);
        otherLocationEditText = findViewById(R.id.other_egi_lokasi);
        otherPotensiEditText = findViewById(R.id.other_potensi);
        radioTraffic = findViewById(R.id.rb_traffic);
        radioTailgating = findViewById(R.id.rb_tailgating);
        radioLongsor = findViewById(R.id.rb_longsor);
        radioTerguling = findViewById(R.id.rb_terguling);
        radioSenggolan = findViewById(R.id.rb_senggolan);
        radioAmblas = findViewById(R.id.rb_amblas);
        radioOther = findViewById(R.id.rb_other);


        paramGroup1 = findViewById(R.id.rg_param_1);
        paramGroup2 = findViewById(R.id.rg_param_2);
        paramGroup3 = findViewById(R.id.rg_param_3);
        paramGroup4 = findViewById(R.id.rg_param_4);
        paramGroup5 = findViewById(R.id.rg_param_5);
        paramGroup6 = findViewById(R.id.rg_param_6);
        paramGroup7 = findViewById(R.id.rg_param_7);
        paramGroup8 = findViewById(R.id.rg_param_8);
        paramGroup9 = findViewById(R.id.rg_param_9);
        paramGroup10 = findViewById(R.id.rg_param_10);
        paramGroup11 = findViewById(R.id.rg_param_11);
        paramGroup12 = findViewById(R.id.rg_param_12);
        paramGroup13 = findViewById(R.id.rg_param_13);
        paramGroup14 = findViewById(R.id.rg_param_14);

        RadioButton radioTidak1 = findViewById(R.id.rb_tidak_1);
        RadioButton radioTidak2 = findViewById(R.id.rb_tidak_2);
        RadioButton radioTidak3 = findViewById(R.id.rb_tidak_3);
        RadioButton radioTidak4 = findViewById(R.id.rb_tidak_4);
        RadioButton radioTidak5 = findViewById(R.id.rb_tidak_5);
        RadioButton radioTidak6 = findViewById(R.id.rb_tidak_6);
        RadioButton radioTidak7 = findViewById(R.id.rb_tidak_7);
        RadioButton radioTidak8 = findViewById(R.id.rb_tidak_8);
        RadioButton radioTidak9 = findViewById(R.id.rb_tidak_9);
        RadioButton radioTidak10 = findViewById(R.id.rb_tidak_10);
        RadioButton radioTidak11 = findViewById(R.id.rb_tidak_11);
        RadioButton radioTidak12 = findViewById(R.id.rb_tidak_12);
        RadioButton radioTidak13 = findViewById(R.id.rb_tidak_13);
        RadioButton radioTidak14 = findViewById(R.id.rb_tidak_14);

        radioYa1 = findViewById(R.id.rb_ya_1);
        radioYa2 = findViewById(R.id.rb_ya_2);
        radioYa3 = findViewById(R.id.rb_ya_3);
        radioYa4 = findViewById(R.id.rb_ya_4);
        radioYa5 = findViewById(R.id.rb_ya_5);
        radioYa6 = findViewById(R.id.rb_ya_6);
        radioYa7 = findViewById(R.id.rb_ya_7);
        radioYa8 = findViewById(R.id.rb_ya_8);
        radioYa9 = findViewById(R.id.rb_ya_9);
        radioYa10 = findViewById(R.id.rb_ya_10);
        radioYa11 = findViewById(R.id.rb_ya_11);
        radioYa12 = findViewById(R.id.rb_ya_12);
        radioYa13 = findViewById(R.id.rb_ya_13);
        radioYa14 = findViewById(R.id.rb_ya_14);
        potensiGroup = findViewById(R.id.rg_potensi_inseden);
        otherIncidentLayout =findViewById(R.id.lnr_other_insiden);
        itemRecycler = findViewById(R.id.rvItem);

        // Each of the six fixed incident listeners acts only when its button becomes checked, and
        // then hides the free-text incident layout. Unchecking does nothing, so the button checked
        // most recently decides the layout's visibility.
        radioTraffic.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
            }
        });
        radioTailgating.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
            }
        });
        radioLongsor.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
            }
        });
        radioTerguling.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
            }
        });
        radioSenggolan.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
            }
        });
        radioAmblas.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.GONE);
                }
                            }
        });
        // Checking Other reveals the layout that holds otherPotensiEditText. Submit then requires
        // that field to be non-empty while Other stays checked.
        radioOther.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    otherIncidentLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Safety Culture");
        }

        // Before the question fetch returns, only the progress view is visible. The form, the
        // failure view and the item list all start hidden.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        itemRecycler.setVisibility(View.GONE);
        // Retrofit's enqueue runs the request off the main thread and returns at once. The rest of
        // onCreate therefore sets up spinners and listeners before any response arrives.
        ServiceBelneTra.getRetrofit().getParamSc(token).enqueue(new ScNewQuestionCallback(this));


        otherEgiEditText = findViewById(R.id.other_egi_operator);
        otherLocationEditText = findViewById(R.id.other_egi_lokasi);
        otherPotensiEditText = findViewById(R.id.other_potensi);

        // The list holds the placeholder, eight fixed unit types and OTHER, ten entries in all.
        // Submit rejects the placeholder and requires otherEgiEditText when OTHER is selected. The
        // comparisons use these exact strings, so renaming an entry here also changes validation.
        List<String> egiList = new ArrayList<>(Arrays.asList("--Pilih Salah Satu--", "LOADER OB", "HAULER OB", "LOADER COAL", "HAULER COAL"));
        Collections.addAll(egiList, "DOZZER", "DRILLING", "GRADER", "UNIT GENERAL SUPPORT");
        egiList.add("OTHER");
        ArrayAdapter<String> dataAdapterEgi = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, egiList);
        dataAdapterEgi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        egiSpinner.setAdapter(dataAdapterEgi);
        egiSpinner.setOnItemSelectedListener(new ScNewSpinnerListener(this));

        // Built the same way as the egi list, with a placeholder first and OTHER last. That gives
        // ten entries, and the submit check matches against both strings by equality.
        List<String> locationList = new ArrayList<>();
        locationList.add("--Pilih Salah Satu--");
        locationList.add("FRONT (OB / COAL)");
        locationList.add("DISPOSAL");
        Collections.addAll(locationList, "MINING ROAD", "DRILLING AREA", "SUMP / POND", "HAULING ROAD");
        locationList.add("ROOM / STOCKPILE");
        locationList.add("PIT STOP / CHANGE SHIFT");
        locationList.add("OTHER");
        ArrayAdapter<String> dataAdapterLocation = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, locationList);
        dataAdapterLocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(dataAdapterLocation);
        locationSpinner.setOnItemSelectedListener(new OtherOptionSelectListener(this));


        dateText.setText(currentDate);

        // DatePicker and Calendar both count months from zero, so the month is copied across
        // unchanged. For example, picking 5 March arrives as month 2 and is set as Calendar month
        // 2, which formats as 03. Locale.US keeps the digits ASCII regardless of device locale.
        final DatePickerDialog.OnDateSetListener mDateResult = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                dateText.setText(sdf.format(calendar.getTime()));
            }
        };

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the calendar's current fields. After a pick, reopening it
                // starts from the last chosen date rather than from today.
                DatePickerDialog datePicker =  new DatePickerDialog(BelneTraScNew.this, R.style.DatePickerTheme, mDateResult,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order, and only the first failing one sets the
                // message. For example, an OTHER egi with an empty text field reports "Isian egi
                // belum dipilih !" even if the location and questions are also incomplete. An
                // empty message means every check passed.
                String message = "";
                if (dateText.getText().toString().isEmpty()) {
                    message = "Tanggal Belum Dipilih";
                } else if (egiSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Egi belum dipilih !";
                } else if (egiSpinner.getSelectedItem().equals("OTHER") && otherEgiEditText.getText().toString().isEmpty()) {
                    message = "Isian egi belum dipilih !";
                } else if (locationSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Lokasi belum dipilih !";

                } else if (locationSpinner.getSelectedItem().equals("OTHER") && otherLocationEditText.getText().toString().isEmpty()) {
                    message = "Isian lokasi belum dipilih !";
                } else if (paramGroup1.getCheckedRadioButtonId() == -1 || paramGroup2.getCheckedRadioButtonId() == -1 ||
                        paramGroup3.getCheckedRadioButtonId() == -1 || paramGroup4.getCheckedRadioButtonId() == -1 ||
                        paramGroup5.getCheckedRadioButtonId() == -1 || paramGroup6.getCheckedRadioButtonId() == -1 ||
                        paramGroup7.getCheckedRadioButtonId() == -1 || paramGroup8.getCheckedRadioButtonId() == -1 ||
                        paramGroup9.getCheckedRadioButtonId() == -1 || paramGroup10.getCheckedRadioButtonId() == -1 ||
                        paramGroup11.getCheckedRadioButtonId() == -1 || paramGroup12.getCheckedRadioButtonId() == -1 ||
                        paramGroup13.getCheckedRadioButtonId() == -1 || paramGroup14.getCheckedRadioButtonId() == -1 ||

                        potensiGroup.getCheckedRadioButtonId() == -1) {
                    message = "Data belum lengkap, pilih salah satu !";
                } else if (otherPotensiEditText.getText().toString().isEmpty() && radioOther.isChecked()) {
                    message = "Other materi harus diisi!";
                }

                // The red info dialog shows the single message from the first failed check. Its Ok
                // button has no listener, so the form stays open for correction.
                if (!TextUtils.isEmpty(message)) {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraScNew.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    infoDialog.setTopColorRes(R.color.rejected);
                    infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    infoDialog.setTitle("Info");
                    infoDialog.setMessage(message);
                    infoDialog.setPositiveButton("Ok", null);
                    infoDialog.show();
                } else {
                    // Passing every check only opens a confirmation. Nothing is sent until the
                    // user presses Yes, and No dismisses the dialog with the form unchanged.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog questionDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraScNew.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    questionDialog.setTopColorRes(R.color.colorPrimary);
                    questionDialog.setButtonsColorRes(R.color.colorPrimary);
                    questionDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    questionDialog.setTitle("Confirm");
                    questionDialog.setTitle("Confirm");
                    questionDialog.setMessage("Apakah Data Yang Anda Input Sudah Sesuai?");
                    questionDialog.setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                  submitData();

                                }
                            });
                    questionDialog.setNegativeButton("No", null);
                    questionDialog.show();

                }

            }
        });

        // Cancel closes the screen without sending anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen the same way Cancel does. The item is still
        // passed on to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the whole request from the current widget state on every call. A retry after a
     * failed response therefore sends whatever the form shows at that moment. The spinner and
     * question checks run only in the submit button handler, not here.
     */
    public void submitData() {

        // An unanswered question would also map to "Tidak" here. The submit check makes sure every
        // group is answered before this first call.
        String paramChc1 = radioYa1.isChecked() ? "Ya" : "Tidak";
        String paramChc2 = radioYa2.isChecked() ? "Ya" : "Tidak";
        String paramChc3 = radioYa3.isChecked() ? "Ya" : "Tidak";
        String paramChc4 = radioYa4.isChecked() ? "Ya" : "Tidak";
        String paramChc5 = radioYa5.isChecked() ? "Ya" : "Tidak";
        String paramChc6 = radioYa6.isChecked() ? "Ya" : "Tidak";
        String paramChc7 = radioYa7.isChecked() ? "Ya" : "Tidak";
        String paramChc8 = radioYa8.isChecked() ? "Ya" : "Tidak";
        String paramChc9 = radioYa9.isChecked() ? "Ya" : "Tidak";
        String paramChc10 = radioYa10.isChecked() ? "Ya" : "Tidak";
        String paramChc11 = radioYa11.isChecked() ? "Ya" : "Tidak";
        String paramChc12 = radioYa12.isChecked() ? "Ya" : "Tidak";
        String paramChc13 = radioYa13.isChecked() ? "Ya" : "Tidak";
        String paramChc14 = radioYa14.isChecked() ? "Ya" : "Tidak";
        // potensi stays empty if none of the seven buttons is checked. The six fixed choices send
        // the literal labels below, while Other sends the text typed by the user.
        String potensi = "";
        if (radioTraffic.isChecked()) {
            potensi = "Traffice";
        } else if (radioTailgating.isChecked()) {
            potensi = "Tailgating";
        } else if (radioLongsor.isChecked()) {
            potensi = "Longsor";
        } else if (radioTerguling.isChecked()) {
            potensi = "Terguling A2B";
        } else if (radioSenggolan.isChecked()) {
            potensi = "Senggolan Antar Unit A2B";
        } else if (radioAmblas.isChecked()) {
            potensi = "Amblas";
        }else if (radioOther.isChecked()) {
            potensi = otherPotensiEditText.getText().toString();
        }



        // The progress view is shown before the request. It is hidden again only on a successful
        // HTTP response.
        progressLayout.setVisibility(View.VISIBLE);


        // The header values come unchanged from the intent extras read in onCreate. Any extra that
        // was absent is put in as null.
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("nrp_gl", glNrp);
        params.put("nama_gl", glName);
        params.put("distrik", district);
        params.put("tanggal", dateText.getText().toString());
        params.put("nrp_operator", operatorNrp);
        params.put("nama_operator", operatorName);

        // an "OTHER" selection is sent as the text typed in the matching field
        String egi = egiSelection;
        String location = locationSelection;
        if(egi == "OTHER"){
            egi = otherEgiEditText.getText().toString();
        }

        if(location == "OTHER"){
            location = otherLocationEditText.getText().toString();
        }
        params.put("egi", egi);
        params.put("lokasi", location);
        params.put("param_01", paramChc1);
        params.put("param_02", paramChc2);
        params.put("param_03", paramChc3);
        params.put("param_04", paramChc4);
        params.put("param_05", paramChc5);
        params.put("param_06", paramChc6);
        params.put("param_07", paramChc7);
        params.put("param_08", paramChc8);
        params.put("param_09", paramChc9);
        params.put("param_10", paramChc10);
        params.put("param_11", paramChc11);
        params.put("param_12", paramChc12);
        params.put("param_13", paramChc13);
        params.put("param_14", paramChc14);
        // status is always sent as "1" from this form.
        params.put("status", "1");
        params.put("potensi_insiden", potensi);

        // The token is read again from preferences here instead of using the token field. Both
        // come from the same "token" key.
        ServiceBelneTra.getRetrofit().UpdateIsianSc(preferences.getString("token"), params).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // A non-2xx HTTP response offers a retry dialog whose confirm action calls
                    // submitData again. That call rebuilds and resends the full request.
                    if (!response.isSuccessful()) {
                        ApiContainer.showRetryDialog(BelneTraScNew.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View confirmView) {
                                submitData();
                            }
                        });
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        // The remarks text from the response body is shown to the user. Closing
                        // that message is what triggers navigation away from this screen.
                        ReturnValue retValue = response.body();
                        ApiContainer.showMessageWithCallback(BelneTraScNew.this, "Info", retValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                              // Opens the task list with success set to true, then finishes this
                              // activity, so Back does not return to the submitted form.
                              Intent newnya = new Intent(BelneTraScNew.this, TaskListSc.class);
                              newnya.putExtra("success", true);
                              startActivity(newnya);
                              finish();
                            }
                        });

                    }

                } catch (Exception ex) {
                    ApiContainer.showErrorDialog(BelneTraScNew.this, ex.getMessage() != null ? ex.getMessage() : ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ApiContainer.showErrorDialog(BelneTraScNew.this, t.getMessage().toString());

            }
        });
        // This runs right after enqueue, before the response arrives. Any exception from
        // dismissing the shared progress dialog is ignored, so submitData always returns normally.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {
        }

    }

}
