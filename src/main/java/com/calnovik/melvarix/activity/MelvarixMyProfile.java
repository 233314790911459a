/*
 * Lets the user view and edit their personal profile. onCreate binds the form, shows a loading
 * dialog and requests the stored profile, with the response and dialog going to
 * ProfileLoadCallback. Submit checks that the required fields are filled, then opens a
 * confirmation dialog whose Yes button is handled by ProfileClickListener. The static
 * loadReligionData and saveProfile take the activity and read its public fields. saveProfile
 * copies every form value into a ClsTcallUserMelvarix and sends it with the stored token, and
 * ProfileUpdateCallback gets the response and a loading dialog. Two date pickers write "dd MMM
 * yyyy" dates into the birth and join date fields, using Calendars that keep the last picked date.
 */
package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.melvarix.ui.ProfileClickListener;
import app.melvarix.ui.ProfileLoadCallback;
import app.melvarix.ui.ProfileSpinnerCallback;
import app.melvarix.ui.ProfileUpdateCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MelvarixMyProfile extends AppCompatActivity {

    public SharedPreferences preferences ;

    public EditText nrpField, idNumberField, emailField, phoneField, nameField;
    public EditText birthPlaceField, birthDateField, addressField, villageField, joinDateField;
    public EditText districtField, regencyField, provinceField, companyAndaField;
    public Spinner domicileSpinner,  familyStatusSpinner, genderSpinner, companySpinner,positionSpinner,departmentSpinner,messSpinner,educationSpinner,religionSpinner;
    public Spinner bloodTypeSpinner, employeeTypeSpinner;
    public Button submitButton;
    public LinearLayout nonMessLayout, messLayout,companyAndaLayout;
    public RelativeLayout birthDatePicker, joinDatePicker;
    /**
     * accommodationType is compared with "MESS" in saveProfile, so it must be non-null before a
     * save; this file never assigns it.
     */
    public String   accommodationType,position,department,status,joinDate;
    public String address,village,district,regency,province,domicile;
    // Set by ProfileLoadCallback from the record (its alamat and company_name), read by ProfileSpinnerCallback.
    public String lastSavedValue, companyName;

    /**
     * Created in onCreate at the current date and kept for the life of the activity, so reopening
     * a picker starts at the date picked last.
     */
    public Calendar birthCalendar, joinCalendar;

    public MelvarixMyProfile() {
        tbl_prm_task oldTask = new tbl_prm_task();
        List<tbl_prm_task> taskList = new ArrayList<>();
        List<tbl_prm_task> newTaskList = new ArrayList<>();
        List<tbl_prm_task> savedTaskList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvarix_my_profile);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle("My Profile");
        nrpField = findViewById(R.id.edt_nrp);
        nameField = findViewById(R.id.edt_nama);
        idNumberField = findViewById(R.id.edt_no_ktp);
        familyStatusSpinner = findViewById(R.id.spn_status_keluarga);
        emailField = findViewById(R.id.edt_email);
        phoneField = findViewById(R.id.edt_no_hp);
        genderSpinner = findViewById(R.id.spn_gender);
        birthPlaceField = findViewById(R.id.edt_tempat_lahir);
        birthDateField = findViewById(R.id.edt_tanggal_lahir);
        addressField = findViewById(R.id.edt_alamat);
        villageField = findViewById(R.id.edt_kelurahan);
        districtField = findViewById(R.id.edt_kecamatan);
        regencyField = findViewById(R.id.edt_kabupaten);
        provinceField = findViewById(R.id.edt_provinsi);
        positionSpinner = findViewById(R.id.spn_jabatan);
        domicileSpinner = findViewById(R.id.spn_domisili);
        messSpinner = findViewById(R.id.spn_mess);
        departmentSpinner = findViewById(R.id.spn_dept);
        companySpinner = findViewById(R.id.spn_company_name);
        educationSpinner = findViewById(R.id.spn_pendidikan);
        religionSpinner = findViewById(R.id.spn_agama);
        joinDateField = findViewById(R.id.edt_tanggal_masukkerja);
        bloodTypeSpinner = findViewById(R.id.spn_golongan_darah);
        employeeTypeSpinner = findViewById(R.id.spn_karyawan_type);
        nonMessLayout = findViewById(R.id.lnr_non_mess);
        messLayout = findViewById(R.id.lnr_mess);
        submitButton = findViewById(R.id.btn_submit);


        birthDatePicker = findViewById(R.id.pickTgl);
        joinDatePicker = findViewById(R.id.pickTgl2);
        companyAndaLayout = findViewById(R.id.lnr_company_anda);
        companyAndaField = findViewById(R.id.edt_company_anda);

        // Shown before the request is sent and handed to ProfileLoadCallback together with the
        // activity.
        ProgressDialog loading_Dialog = new ProgressDialog(this);
        loading_Dialog.setMessage("Loading....");
        loading_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading_Dialog.show();
        ServiceMtbu.getClientMtbu().getMyPersonalInfoAzure(preferences.getString("token", ""))
                .enqueue(new ProfileLoadCallback(this, loading_Dialog));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address fields are only required when no domicile is selected
                if (!ViewUtils.textEquals(nameField, "")
                        && !ViewUtils.textEquals(idNumberField, "")
                        && !ViewUtils.textEquals(emailField, "")
                        && !ViewUtils.textEquals(phoneField, "")
                        && !ViewUtils.textEquals(birthPlaceField, "")
                        && !ViewUtils.textEquals(birthDateField, "")
                        && (!ViewUtils.spinnerTextEquals(domicileSpinner, "")
                        || ( !ViewUtils.textEquals(addressField, "")
                        && !ViewUtils.textEquals(villageField, "")
                        && !ViewUtils.textEquals(districtField, "")
                        && !ViewUtils.textEquals(regencyField, "")
                        && !ViewUtils.textEquals(provinceField, "")))
                        && !ViewUtils.textEquals(joinDateField, "")
                        ){

                    // The outer instance, needed because `this` here refers to the anonymous click
                    // listener.
                    MelvarixMyProfile profile = MelvarixMyProfile.this;
                    // MessageDialog (in no file) is the lovely dialog library's LovelyStandardDialog, as in the sister screens.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(profile, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // Nothing is saved here; the Yes listener receives the activity and takes over
                    // from there.
                    dialog.setPositiveButton("Yes", new ProfileClickListener(profile));
                    // The negative button gets an empty label and no listener.
                    dialog.setNegativeButton("", null);
                    dialog.show();
                } else {
                    // Shown when any required field is empty; no request is made.
                    GeneralFunctionMelvarix.showDialog(MelvarixMyProfile.this, "Info", "Pastikan semua diisi!", (com.calnovik.onepama.R.drawable.ic_info));
                }
            }
        });

        birthCalendar = Calendar.getInstance();
        joinCalendar = Calendar.getInstance();
        birthDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are stored
                        // unchanged. For example, picking 5 March 1990 gives month 2, and the
                        // field shows "05 Mar 1990".
                        birthCalendar.set(Calendar.YEAR, year);
                        birthCalendar.set(Calendar.MONTH, month);
                        birthCalendar.set(Calendar.DAY_OF_MONTH, day);

                        // Locale.US keeps the month abbreviation in English whatever the device
                        // language.
                        SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        ViewUtils.setFormattedDate(birthCalendar, dateInputFormat, birthDateField);
                    }
                };
                new DatePickerDialog(MelvarixMyProfile.this, R.style.DatePickerTheme, date,
                        birthCalendar.get(Calendar.YEAR),
                        birthCalendar.get(Calendar.MONTH),
                        birthCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        joinDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Same zero-based month handling as the birth date picker, applied to the
                        // join date.
                        joinCalendar.set(Calendar.YEAR, year);
                        joinCalendar.set(Calendar.MONTH, month);
                        joinCalendar.set(Calendar.DAY_OF_MONTH, day);

                        SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        ViewUtils.setFormattedDate(joinCalendar, dateInputFormat, joinDateField);
                    }
                };


                new DatePickerDialog(MelvarixMyProfile.this, R.style.DatePickerTheme, date,
                        joinCalendar.get(Calendar.YEAR),
                        joinCalendar.get(Calendar.MONTH),
                        joinCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Static, so code that holds the activity can start the request; the response goes to
     * ProfileSpinnerCallback.
     */
    public static void loadReligionData(MelvarixMyProfile melvarixMyProfile) {
        ServiceMtbu.getClientMtbu().ReadDataAgamaAzure(melvarixMyProfile.preferences.getString("token", ""))
                .enqueue(new ProfileSpinnerCallback(melvarixMyProfile));
    }

    /**
     * Every spinner read here must have a selected item, and accommodationType must be set;
     * otherwise the toString or equals calls hit null.
     */
    public static void saveProfile(MelvarixMyProfile melvarixMyProfile) {
        ClsTcallUserMelvarix tcallUserMelvarix = new ClsTcallUserMelvarix();
        tcallUserMelvarix.setNrp(melvarixMyProfile.nrpField.getText().toString());
        tcallUserMelvarix.setKtp(melvarixMyProfile.idNumberField.getText().toString());
        tcallUserMelvarix.setNama(melvarixMyProfile.nameField.getText().toString());
        tcallUserMelvarix.setKtp(melvarixMyProfile.idNumberField.getText().toString());
        tcallUserMelvarix.setStatus_keluarga(melvarixMyProfile.familyStatusSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setEmail(melvarixMyProfile.emailField.getText().toString());
        tcallUserMelvarix.setNo_telepon(melvarixMyProfile.phoneField.getText().toString());
        tcallUserMelvarix.setGender(melvarixMyProfile.genderSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setTanggallahir(melvarixMyProfile.birthDateField.getText().toString());
        tcallUserMelvarix.setTempatlahir(melvarixMyProfile.birthPlaceField.getText().toString());
        // The mess branch stores the chosen mess as the address and sends "" for the four regional
        // fields. Any other value, including "mess" in lower case, sends the five typed address
        // fields.
        if(melvarixMyProfile.accommodationType.equals("MESS")) {
            tcallUserMelvarix.setAlamat(melvarixMyProfile.messSpinner.getSelectedItem().toString());
            tcallUserMelvarix.setKelurahan("");
            tcallUserMelvarix.setKecamatan("");
            tcallUserMelvarix.setKabupaten("");
            tcallUserMelvarix.setProvinsi("");
        } else {
            tcallUserMelvarix.setAlamat(melvarixMyProfile.addressField.getText().toString());
            tcallUserMelvarix.setKelurahan(melvarixMyProfile.villageField.getText().toString());
            tcallUserMelvarix.setKecamatan(melvarixMyProfile.districtField.getText().toString());
            tcallUserMelvarix.setKabupaten(melvarixMyProfile.regencyField.getText().toString());
            tcallUserMelvarix.setProvinsi(melvarixMyProfile.provinceField.getText().toString());
        }
        tcallUserMelvarix.setJabatan(melvarixMyProfile.positionSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setDept(melvarixMyProfile.departmentSpinner.getSelectedItem().toString());
        // When the company spinner shows "lain-lain" in any letter case, the typed company name is
        // sent instead of the spinner text.
        if(ViewUtils.spinnerLowerEquals(melvarixMyProfile.companySpinner, "lain-lain")){
            tcallUserMelvarix.setCompany_name(melvarixMyProfile.companyAndaField.getText().toString());
        }else{
            tcallUserMelvarix.setCompany_name(melvarixMyProfile.companySpinner.getSelectedItem().toString());
        }

        tcallUserMelvarix.setPendidikan(melvarixMyProfile.educationSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setAgama(melvarixMyProfile.religionSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setTanggal_masukkerja(melvarixMyProfile.joinDateField.getText().toString());
        tcallUserMelvarix.setGolongan_darah(melvarixMyProfile.bloodTypeSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setKaryawan_type(melvarixMyProfile.employeeTypeSpinner.getSelectedItem().toString());
        tcallUserMelvarix.setDomisili(melvarixMyProfile.domicileSpinner.getSelectedItem().toString());
        // Shown before the update request and passed to ProfileUpdateCallback along with the
        // activity.
        ProgressDialog loadingDialog = new ProgressDialog(melvarixMyProfile);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();

        // The token falls back to "" when none is stored, and the request is still sent.
        ServiceMtbu.getClientMtbu().updateDataPersonalAzure(melvarixMyProfile.preferences.getString("token", ""), tcallUserMelvarix)
                .enqueue(new ProfileUpdateCallback(melvarixMyProfile, loadingDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Only the action-bar home arrow is handled, and it closes the screen; other items
            // fall through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }




}
