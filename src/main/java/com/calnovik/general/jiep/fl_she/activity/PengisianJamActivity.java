/*
 * A form screen for entering or editing teaching hours, which validates the inputs and sends them
 * to the remote API as a ClsJamMengajar record. The work is set up in onCreate: the intent extras
 * choose add or edit mode, the date icon fills the implementation date, and the save button checks
 * the form before posting. In add mode the identity fields come from stored preferences and a new
 * record id is generated. In edit mode the record is fetched with the "pid" extra, and the fetch
 * callback receives this activity instance. Both network calls show a progress dialog and hand
 * their result to a separate callback class.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.cysavia.callback.TeachingHourCallback;
import app.cysavia.callback.TeachingHourSaveCallback;

import java.util.Calendar;
import java.util.UUID;

/**
 * The view and state fields are public, and this instance is passed to TeachingHourCallback and
 * TeachingHourSaveCallback, so those callbacks can reach them.
 */
public class PengisianJamActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public TextView distrikView, nrpView, namaView;
    public EditText implementationDateField, trainingNameField, durationField, trainingMateriField;
    public Button saveButton;
    public ImageView pickDateIcon;

    public SecurePreferences prefs;
    public Calendar calendar;

    /**
     * recordId becomes the PID of the saved model. It is a fresh UUID in add mode and the "pid"
     * extra in edit mode, so a save in edit mode targets the record that was fetched.
     */
    public String recordId, years, months, mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_jam);

        // Any mode value other than "add" takes the edit branch at the end of onCreate.
        mode = getIntent().getStringExtra("mode");
        years = getIntent().getStringExtra("tahun");
        months = getIntent().getStringExtra("bulanId");

        prefs = new SecurePreferences(this);
        // The same Calendar is shared by every date pick, so the picker reopens on the last chosen
        // day. Before any pick it opens on the current day.
        calendar = Calendar.getInstance();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pengisian Jam Mengajar");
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
        implementationDateField = findViewById(R.id.edtTglPelaksanaan);
        trainingNameField = findViewById(R.id.edtNamaTraining);
        trainingMateriField = findViewById(R.id.edtMateri);
        durationField = findViewById(R.id.edtDurasi);
        pickDateIcon = findViewById(R.id.pickTglPelaksanaan);
        pickDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog dialog = new DatePickerDialog(PengisianJamActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker reports the month zero-based, the same as Calendar.MONTH, so
                        // the value is stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The text is formatted as yyyy-MM-dd, and this text is what the save
                        // handler copies into IMPLEMENTATION_DATE.
                        String dateText  = ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd");
                        implementationDateField.setText(dateText);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Case 0 is the only check defined. Any other argument would leave proceed false
                // and block saving.
                boolean proceed = determineIsAllFormFilled(0);

                if(proceed) {
                    int duration = ViewUtils.parseIntText(durationField);
                    // Durations under 15 minutes are refused. For example, 10 shows the alert
                    // below, while 15 and above continue to the save.
                    if(duration >= 15) {
                        final ClsJamMengajar model = new ClsJamMengajar();

                        model.setPID(recordId);
                        model.setDISTRIK(distrikView.getText().toString());
                        model.setYEARS(years);
                        model.setMONTHS(months);
                        model.setNRP(nrpView.getText().toString());
                        model.setNAME(namaView.getText().toString());
                        model.setIMPLEMENTATION_DATE(implementationDateField.getText().toString());
                        model.setTRAINING_NAME(trainingNameField.getText().toString());
                        model.setTRAINING_MATERI(trainingMateriField.getText().toString());
                        // The duration is sent as the raw field text, not as the parsed int used
                        // for the check.
                        model.setTEACHING_HOURS_IN_MINUTE(durationField.getText().toString());
                        // CREATE_BY is the NRP stored in preferences, and CREATE_DATE is built
                        // from a pattern without a date argument.
                        model.setCREATE_BY(prefs.getString("nrp"));
                        model.setCREATE_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));

                        ApiContainer.showTitledProgress(PengisianJamActivity.this, "Mohon tunggu", "Menyimpan data...");
                        // The progress dialog opened just above is left open here, and the result
                        // is handled by TeachingHourSaveCallback.
                        ApiClient.getService().saveJamMengajar(prefs.getString("token"), model).enqueue(new TeachingHourSaveCallback(PengisianJamActivity.this));
                    } else {
                        ApiContainer.showAlertPlain(PengisianJamActivity.this, "Info", "Durasi tidak boleh kurang dari 15 menit", com.calnovik.onepama.R.drawable.ic_info);
                    }
                } else {
                    ApiContainer.showAlertPlain(PengisianJamActivity.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        if(mode.equals("add")) {
            recordId = UUID.randomUUID().toString();
            distrikView.setText(prefs.getString("distrik"));
            nrpView.setText(prefs.getString("nrp"));
            namaView.setText(prefs.getString("nama"));
        } else {
            // In edit mode the identity TextViews are not filled here. Only the fetch callback,
            // which is given this activity, can populate them.
            recordId = getIntent().getStringExtra("pid");

            ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
            ApiClient.getService().getEditJamMengajar(prefs.getString("token"), recordId).enqueue(new TeachingHourCallback(this));
        }
    }

    /**
     * Returns true only when all four input fields are non-empty. The identity TextViews are not
     * checked.
     */
    private boolean determineIsAllFormFilled(int determineBy) {
        boolean proceed = false;
        switch (determineBy) {
            case 0:
                proceed = !ViewUtils.isEditTextEmpty(implementationDateField) && !ViewUtils.isEditTextEmpty(trainingNameField) && !ViewUtils.isEditTextEmpty(trainingMateriField)
                        && !ViewUtils.isEditTextEmpty(durationField);
                break;
        }

        return proceed;
    }
}
