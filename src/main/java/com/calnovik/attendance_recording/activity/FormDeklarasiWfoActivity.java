/*
 * Shows a health declaration form for checking in or out, checks that the needed answers are
 * filled, and sends them to the attendance service. onCreate reads the header title and the in/out
 * mode from the launching intent, binds every view, hides the personal-data and questionnaire
 * cards in "out" mode, and requests the form-site data, whose result goes to FormSiteCallback. The
 * submit button validates the fields for the mode, disables itself and calls submitData, which
 * builds the request body and posts it. The submit callbacks re-enable the button; a true status
 * closes the activity with RESULT_OK.
 */
package com.calnovik.attendance_recording.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.cardview.widget.CardView;

import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsSubmitFormDeklarasiWFO;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;

import app.core.attendance.callback.FormSiteCallback;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Views and mode are public fields because onCreate's listeners, submitData and its callbacks all
 * read the same references; they are only valid after onCreate has bound them.
 */
public class FormDeklarasiWfoActivity extends AppCompatActivity {

    /**
     * Holds the "token" and "pid_user" values that both the form-site request and the submit
     * request read.
     */
    public SecurePreferences preferences;
    public LinearLayout progressLayout;
    public RelativeLayout masterLayout;
    public LinearLayout failedConnectLayout;
    public String headerTitle;
    /**
     * Comes from the "inout" extra and selects which cards are hidden, which fields are required
     * and which request body submitData builds.
     */
    public String inOutMode;
    public CardView genderCard, birthDateCard, companyCard, addressCard, phoneCard, idNumberCard;
    public CardView question1Card, question2Card, question3Card, question4Card, question5Card, question6Card,
            question7Card, question8Card, complaintCard;
    public TextView namaText, divisiText, deptText, distrikText, posisiText, nrpText;
    public RelativeLayout birthDatePicker;
    /**
     * The spinner starts on the first entry, so a gender is always selected and the validation
     * never checks it.
     */
    public String[] genderOptions = {
            "Laki-laki",
            "Perempuan"
    };
    public Spinner genderSpinner;
    public EditText birthDateEdit, companyEdit, addressEdit, phoneEdit, idNumberEdit;
    public RadioGroup question1Group, question2Group, question3Group, question4Group, question5Group,
            question6Group, question7Group, question8Group;
    public EditText complaintEdit, contactEdit;
    public TextView contactQuestionText;
    public RadioGroup temperatureGroup, statementGroup;
    public Button submitButton;
    /**
     * Replaced with a fresh instance on each date-picker click, so the dialog always opens on the
     * current date and not on the last pick.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.attendance_recording.R.layout.activity_form_deklarasi_wfo);
        preferences = new SecurePreferences(this);

        Intent intent = getIntent();
        // The header extra becomes the action bar title; an absent extra gives a null title.
        headerTitle = intent.getStringExtra("header");
        inOutMode = intent.getStringExtra("inout");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(com.calnovik.onepama.attendance_recording.R.id.rlt_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        nrpText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_nrp);
        namaText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_nama);
        divisiText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_divisi);
        deptText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_dept);
        posisiText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_posisi);
        distrikText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_distrik);
        birthDatePicker = findViewById(com.calnovik.onepama.attendance_recording.R.id.pic_tanggal_Lahir);
        genderCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_jenis_kelamin);
        birthDateCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_tanggal_lahir);
        companyCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_perusahaan);
        addressCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_alamat);
        phoneCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_no_hp);
        idNumberCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_no_ktp);
        question1Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan1);
        question2Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan2);
        question3Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan3);
        question4Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan4);
        question5Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan5);
        question6Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan6);
        question7Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan7);
        question8Card = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pertanyaan8);
        complaintCard = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_keluhan);
        CardView cvKontakErat = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_kontak_erat);
        CardView cvSuhu = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_suhu_badan);
        CardView cvPernyataan = findViewById(com.calnovik.onepama.attendance_recording.R.id.cv_pernyataan);
        genderSpinner = findViewById(com.calnovik.onepama.attendance_recording.R.id.spn_jenis_kelamin);
        birthDateEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_tgl_lahir);
        companyEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_perusahaan);
        addressEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_alamat);
        phoneEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_no_hp);
        idNumberEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_no_ktp);
        question1Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan1);
        question2Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan2);
        question3Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan3);
        question4Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan4);
        question5Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan5);
        question6Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan6);
        question7Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan7);
        question8Group = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pertanyaan8);
        contactQuestionText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_kontak_erat_pertanyaan);
        complaintEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_keluhan);
        contactEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_kontak_erat);
        temperatureGroup = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_suhu_badan);
        statementGroup = findViewById(com.calnovik.onepama.attendance_recording.R.id.rb_pernyataan);
        submitButton = findViewById(com.calnovik.onepama.attendance_recording.R.id.btn_submit);

        // Check-out only asks for the contact, temperature and statement answers
        if (inOutMode.equalsIgnoreCase("out")) {
            genderCard.setVisibility(View.GONE);
            birthDateCard.setVisibility(View.GONE);
            companyCard.setVisibility(View.GONE);
            addressCard.setVisibility(View.GONE);
            phoneCard.setVisibility(View.GONE);
            idNumberCard.setVisibility(View.GONE);
            question1Card.setVisibility(View.GONE);
            question2Card.setVisibility(View.GONE);
            question3Card.setVisibility(View.GONE);
            question4Card.setVisibility(View.GONE);
            question5Card.setVisibility(View.GONE);
            question6Card.setVisibility(View.GONE);
            question7Card.setVisibility(View.GONE);
            question8Card.setVisibility(View.GONE);
            complaintCard.setVisibility(View.GONE);
        }

        // Spinner rows use the app's item_spinner3 layout, while the open list uses the platform's
        // standard dropdown row.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, genderOptions);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check treats empty text and a RadioGroup with no checked button (id -1) as
                // missing. Text is not trimmed, so a single space counts as filled.
                boolean isInvalid;
                // In "IN" mode, compared case-insensitively, every text field, all eight
                // questions, the contact text, the temperature and the statement must be answered.
                // The same rule covers the complaint field, so it cannot be left empty either.
                if (inOutMode.equalsIgnoreCase("IN")) {
                    isInvalid = companyEdit.getText().toString().isEmpty() || birthDateEdit.getText().toString().isEmpty()
                            || addressEdit.getText().toString().isEmpty() || phoneEdit.getText().toString().isEmpty()
                            || idNumberEdit.getText().toString().isEmpty() || question1Group.getCheckedRadioButtonId() == -1
                            || question2Group.getCheckedRadioButtonId() == -1 || question3Group.getCheckedRadioButtonId() == -1
                            || question4Group.getCheckedRadioButtonId() == -1 || question5Group.getCheckedRadioButtonId() == -1
                            || question6Group.getCheckedRadioButtonId() == -1 || question7Group.getCheckedRadioButtonId() == -1
                            || question8Group.getCheckedRadioButtonId() == -1 || complaintEdit.getText().toString().isEmpty()
                            || contactEdit.getText().toString().isEmpty() || temperatureGroup.getCheckedRadioButtonId() == -1
                            || statementGroup.getCheckedRadioButtonId() == -1;
                } else {
                    // Any mode other than "in" requires only the contact text and the temperature
                    // and statement choices, the same three sections that stay visible in "out"
                    // mode.
                    isInvalid = contactEdit.getText().toString().isEmpty() || temperatureGroup.getCheckedRadioButtonId() == -1
                            || statementGroup.getCheckedRadioButtonId() == -1;
                }

                if (!isInvalid) {
                    // Disabling before the request stops a second tap from sending the form twice;
                    // both submit callbacks turn the button back on.
                    submitButton.setEnabled(false);
                    submitData();
                } else {
                    // Nothing is sent in this case, and the button stays enabled so the user can
                    // correct the form and try again.
                    new SnackbarHelper(FormDeklarasiWfoActivity.this, "Mohon isi semua isian !", "merah");
                }
            }
        });

        birthDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        FormDeklarasiWfoActivity.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                // DatePicker reports months from zero, as Calendar does, so the
                                // value is stored without adjusting it: picking March gives 2.
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // For example, 5 March 1990 is written as "05/03/1990"; submitData
                                // later asks ApiContainer to turn this dd/MM/yyyy text into the
                                // yyyy-MM-dd pattern.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                birthDateEdit.setText(dateFormat.format(calendar.getTime()));
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.show();
            }
        });

        // The form stays hidden behind the progress layout while the form-site request runs; only
        // FormSiteCallback, which receives this activity, handles what follows.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The request passes the stored token, the user's pid and the current mode, so the server
        // can return data for check-in or check-out.
        ServiceAttRecording.getClientAttRecording()
                .getFormSite(preferences.getString("token"), preferences.getString("pid_user"), inOutMode)
                .enqueue(new FormSiteCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without calling setResult, so the caller gets no success
        // extra.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads each selected RadioButton through findViewById with its group's checked id. It relies
     * on the click handler's check that every required group has a selection, since id -1 would
     * find no view. It is called from the submit click and from the retry dialog; the retry path
     * does not validate again.
     */
    public void submitData() {
        // The dialog is shown here and is dismissed in both callbacks through DateFormatter's
        // shared progressDialog field.
        DateFormatter.showProgressDialog(this, "Please wait...");

        ClsSubmitFormDeklarasiWFO requestBody = new ClsSubmitFormDeklarasiWFO();
        // The mode test matches the validation exactly, so "IN" in any letter case fills the full
        // body and any other mode fills the short one.
        if (inOutMode.equalsIgnoreCase("IN")) {
            requestBody.setNrp(nrpText.getText().toString());
            requestBody.setNama(namaText.getText().toString());
            requestBody.setPerusahaan(companyEdit.getText().toString());
            requestBody.setDiv_desc(divisiText.getText().toString());
            requestBody.setDept_desc(deptText.getText().toString());
            requestBody.setPosisi(posisiText.getText().toString());
            requestBody.setKelamin(genderSpinner.getSelectedItem().toString());
            // The body gets the date in yyyy-MM-dd form, converted from the dd/MM/yyyy text that
            // the date picker writes.
            requestBody.setTgl_lahir(ApiContainer.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", birthDateEdit.getText().toString()));
            requestBody.setAlamat(addressEdit.getText().toString());
            requestBody.setNo_hp(phoneEdit.getText().toString());
            requestBody.setNo_ktp(idNumberEdit.getText().toString());
            // Each yes/no question becomes a boolean by comparing the chosen button's label with
            // "YA" while ignoring case. Any other label, such as a "Tidak" button, gives false.
            requestBody.setIs_travel_14(((RadioButton) findViewById(question1Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_zonamerah(((RadioButton) findViewById(question2Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_demam_14(((RadioButton) findViewById(question3Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_gejala_14(((RadioButton) findViewById(question4Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_sesak_14(((RadioButton) findViewById(question5Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_riwayatpositif(((RadioButton) findViewById(question6Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_riwayatsuspect(((RadioButton) findViewById(question7Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setIs_perlumedis_14(((RadioButton) findViewById(question8Group.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("YA"));
            requestBody.setKeluhan_lain(complaintEdit.getText().toString());
            requestBody.setKontak_erat(contactEdit.getText().toString());
            requestBody.setDistrik(distrikText.getText().toString());
            // The temperature is sent as the chosen button's label text unchanged, not as a number
            // or a boolean.
            requestBody.setSuhu_tubuh(((RadioButton) findViewById(temperatureGroup.getCheckedRadioButtonId())).getText().toString());
            // Agreement is true only when the chosen statement button's label equals "Setuju",
            // ignoring case.
            requestBody.setIs_agree(((RadioButton) findViewById(statementGroup.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("Setuju"));
        } else {
            // The short body still copies the personal fields, including the texts of the hidden
            // cards and the spinner's current item, so whatever those views hold is sent. The
            // questionnaire booleans are never set.
            requestBody.setNrp(nrpText.getText().toString());
            requestBody.setNama(namaText.getText().toString());
            requestBody.setPerusahaan(companyEdit.getText().toString());
            requestBody.setDiv_desc(divisiText.getText().toString());
            requestBody.setDept_desc(deptText.getText().toString());
            requestBody.setPosisi(posisiText.getText().toString());
            requestBody.setKelamin(genderSpinner.getSelectedItem().toString());
            requestBody.setTgl_lahir(ApiContainer.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", birthDateEdit.getText().toString()));
            requestBody.setAlamat(addressEdit.getText().toString());
            requestBody.setNo_hp(phoneEdit.getText().toString());
            requestBody.setNo_ktp(idNumberEdit.getText().toString());
            requestBody.setKontak_erat(contactEdit.getText().toString());
            requestBody.setDistrik(distrikText.getText().toString());
            requestBody.setSuhu_tubuh(((RadioButton) findViewById(temperatureGroup.getCheckedRadioButtonId())).getText().toString());
            requestBody.setIs_agree(((RadioButton) findViewById(statementGroup.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("Setuju"));
            // The complaint is sent as an empty string, not as the hidden field's text.
            requestBody.setKeluhan_lain("");
        }

        // The submit call sends only the token and the body; the result comes back through the
        // anonymous Callback below.
        ServiceAttRecording.getClientAttRecording()
                .SubmitFormSite(preferences.getString("token"), requestBody)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // Any exception from dismissing the shared dialog is ignored, so the
                        // button is still re-enabled and the retry dialog still appears.
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        // The button is re-enabled before the retry dialog opens, so the user can
                        // also submit again from the form instead of using the dialog.
                        submitButton.setEnabled(true);
                        ApiContainer.showRetryDialog(FormDeklarasiWfoActivity.this, "Info", "Gagal terhubung ke server !", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Retrying disables the button again and rebuilds the body from
                                // the views' current values, not from the body that failed.
                                submitButton.setEnabled(false);
                                submitData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        // The button is re-enabled on every response; on success this has no
                        // visible effect because the activity finishes right after.
                        submitButton.setEnabled(true);
                        // The activity finishes with RESULT_OK and a "success" extra only when the
                        // server returns a body whose status is true. A null body or a false
                        // status leaves the user on the form with the button enabled and a
                        // message shown.
                        if (response.body() != null && response.body().isStatus()) {
                            Intent intent = new Intent();
                            intent.putExtra("success", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            new SnackbarHelper(FormDeklarasiWfoActivity.this, "Gagal mengirim data !", "merah");
                        }
                    }
                });
    }
}
