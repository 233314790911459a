/*
 * A form screen for a special assignment that records a target value and an actual value, shows
 * the achievement percentage, and saves the result to the remote API as a ClsSpecialAssignment.
 * Two text watchers keep the percentage field in step whenever either number changes. The save
 * handler first checks that the fields are filled. It then parses the target, actual and
 * percentage back into floats before posting. In add mode the district, NRP and name come from
 * intent extras and a UUID is generated. In edit mode the record named by the "pid" extra is
 * fetched and handed to EditSpecialAssignmentCallback along with this activity.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.cysavia.callback.EditSpecialAssignmentCallback;
import app.cysavia.callback.SpecialAssignmentSaveCallback;

import java.util.Calendar;
import java.util.UUID;

public class PengisianSpecialAssignment extends AppCompatActivity {
    public Toolbar toolbar;

    public TextView distrikView, nrpView, namaView;
    public EditText assignmentField, targetYearField, targetValueField, actualValueField,
        persentasiField, targetFinishField;
    public Button saveButton;
    public ImageView pickDateIcon;

    public SecurePreferences prefs;
    public Calendar calendar;

    /**
     * nrp, nama and distrik are read from the intent, unlike the teaching-hours screen, which
     * takes them from preferences. They are shown only in add mode.
     */
    public String recordId, years, months, mode, nrp, nama, distrik;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_special_assignment);

        mode = getIntent().getStringExtra("mode");
        years = getIntent().getStringExtra("tahun");
        months = getIntent().getStringExtra("bulanId");

        // CREATE_BY is still taken from preferences at save time, so the shown NRP and the creator
        // can differ.
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        distrik = getIntent().getStringExtra("distrik");

        prefs = new SecurePreferences(this);
        calendar = Calendar.getInstance();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pengisian Special Assignment");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        distrikView = findViewById(R.id.txtDistrik);
        nrpView = findViewById(R.id.txtNRP);
        namaView = findViewById(R.id.txtNama);
        assignmentField = findViewById(R.id.edtAssignment);
        targetYearField = findViewById(R.id.edtTargetTahun);
        targetFinishField = findViewById(R.id.edtTargetSelesai);
        targetValueField = findViewById(R.id.edtTargetMonth);
        // The two watchers are mirror images. Each one reads its own new text from charSequence
        // and the other value from its field. This means the percentage is recomputed whichever
        // field the user edits.
        targetValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing is computed until both values are present. If one side is empty, the
                // percentage field keeps whatever it last showed.
                if(!ViewUtils.isEditTextEmpty(actualValueField)) {
                    if(!TextUtils.isEmpty(charSequence)) {
                        final float actual;
                        final float target;
                        // Text that is not a number, such as a lone "." or "-", ends the update
                        // quietly and leaves the percentage unchanged.
                        try {
                            actual = ViewUtils.parseFloatText(actualValueField);
                            target = Float.parseFloat(charSequence.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Float division by zero gives Infinity or NaN rather than throwing. The
                        // percentage is cleared instead, which later makes the save parse fail and
                        // show the incomplete-data alert.
                        if (target == 0) {
                            persentasiField.setText("");
                            return;
                        }

                        // For example, actual 30 and target 40 give 0.75 × 100 = 75.0, which is
                        // shown as "75.0%".
                        float result = (actual / target) * 100;
                        persentasiField.setText(String.valueOf(result) + "%");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // Both watchers write to persentasiField, which is assigned only further down. This works
        // because the watchers run only on later text changes. No text may be set on these fields
        // before that assignment.
        actualValueField = findViewById(R.id.edtActualMonth);
        actualValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!ViewUtils.isEditTextEmpty(targetValueField)) {
                    if(!TextUtils.isEmpty(charSequence)) {
                        final float actual;
                        final float target;
                        try {
                            actual = Float.parseFloat(charSequence.toString());
                            target = ViewUtils.parseFloatText(targetValueField);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (target == 0) {
                            persentasiField.setText("");
                            return;
                        }

                        float result = (actual / target) * 100;
                        persentasiField.setText(String.valueOf(result) + "%");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // This field is filled only by the watchers, and it is deliberately not part of the
        // empty-field check.
        persentasiField = findViewById(R.id.edtPersentasi);

        pickDateIcon = findViewById(R.id.pickTglPelaksanaan);
        pickDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen date goes to the target-finish field. The shared calendar makes the
                // next pick start from it.
                final DatePickerDialog dialog = new DatePickerDialog(PengisianSpecialAssignment.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateText  = ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd");
                        targetFinishField.setText(dateText);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Case 0 is the only branch. It requires assignment, year target, finish date,
                // target value and actual value, but not the percentage.
                boolean proceed = determineIsAllFormFilled(0);

                if(proceed) {
                    final ClsSpecialAssignment model = new ClsSpecialAssignment();

                    model.setPID(recordId);
                    model.setDISTRIK(distrikView.getText().toString());
                    model.setYEARS(years);
                    model.setMONTHS(months);
                    model.setNRP(nrpView.getText().toString());
                    model.setNAME(namaView.getText().toString());
                    // The position comes from stored preferences, not from the intent extras used
                    // for the identity fields.
                    model.setPOSISI(prefs.getString("jabatan"));
                    model.setSPECIAL_ASSIGNMENT(assignmentField.getText().toString());
                    model.setTARGET_AKHIR_TAHUN(targetYearField.getText().toString());
                    model.setTARGET_SELESAI(targetFinishField.getText().toString());
                    // Parsing can still fail after the empty check, for example on "." or on an
                    // empty percentage. Any such failure shows the incomplete-data alert and
                    // nothing is sent.
                    try {
                        model.setTARGET_VALUE(Float.parseFloat(targetValueField.getText().toString()));
                        model.setTARGET_ACTUAL(Float.parseFloat(actualValueField.getText().toString()));
                        // The "%" suffix added by the watchers is removed first, so "75.0%" is
                        // stored as 75.0.
                        model.setTARGET_PERSENTASI(Float.parseFloat(persentasiField.getText().toString().replace("%", "")));
                    } catch (NumberFormatException e) {
                        ApiContainer.showAlertPlain(PengisianSpecialAssignment.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                        return;
                    }
                    model.setCREATE_BY(prefs.getString("nrp"));
                    model.setCREATE_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));

                    ApiContainer.showTitledProgress(PengisianSpecialAssignment.this, "Mohon tunggu", "Menyimpan data...");
                    // The result of the save is handled by SpecialAssignmentSaveCallback, which
                    // receives this activity along with the progress dialog that was opened just
                    // above.
                    ApiClient.getService().SaveSpecialAssignment(prefs.getString("token"), model).enqueue(new SpecialAssignmentSaveCallback(PengisianSpecialAssignment.this));
                } else {
                    ApiContainer.showAlertPlain(PengisianSpecialAssignment.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        // Only the exact value "add" creates a new record. Any other mode loads an existing record
        // by its "pid" extra.
        if(mode.equals("add")) {
            recordId = UUID.randomUUID().toString();
            distrikView.setText(distrik);
            nrpView.setText(nrp);
            namaView.setText(nama);
        } else {
            recordId = getIntent().getStringExtra("pid");

            ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
            ApiClient.getService().getEditSA(prefs.getString("token"), recordId).enqueue(new EditSpecialAssignmentCallback(this));
        }
    }

    private boolean determineIsAllFormFilled(int determineBy) {
        boolean proceed = false;
        switch (determineBy) {
            case 0:
                proceed = !ViewUtils.isEditTextEmpty(assignmentField) && !ViewUtils.isEditTextEmpty(targetYearField) && !ViewUtils.isEditTextEmpty(targetFinishField)
                        && !ViewUtils.isEditTextEmpty(targetValueField) && !ViewUtils.isEditTextEmpty(actualValueField);
                break;
        }

        return proceed;
    }
}
