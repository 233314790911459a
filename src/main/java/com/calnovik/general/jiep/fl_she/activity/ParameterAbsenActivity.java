package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.TBL_R_YEARS;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.cysavia.callback.AbsenParameterCallback;
import app.cysavia.callback.DistrictSelectListener;
import app.cysavia.callback.EmployeeListCallback;
import app.cysavia.callback.MonthSelectListener;
import app.cysavia.callback.ParameterRefreshListener;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

/**
 * The FL SHE hub's subordinate picker (attendance, special assignment): a year (its selection fills the month
 * spinner, MonthSelectListener), a month (its selection loads the superior's subordinates of the period into the
 * name spinner, ParameterRefreshListener and EmployeeListCallback) and a subordinate (DistrictSelectListener keeps his
 * district in menuId). "Lanjut" asks the server to process the subordinate's month (ProcessAbsensi); its callback
 * opens the screen named by the "activity" extra with the period and the subordinate.
 */
public class ParameterAbsenActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public Toolbar toolbar;
    public Spinner yearSpinner, monthSpinner, nameSpinner;
    public Button nextButton;
    public List<String> monthIds = new ArrayList<>();
    public List<ClsFlProfile> profiles = new ArrayList<>();
    /** The name spinner's entries ("NRP-EMP_NAME"), in the order of profiles. */
    public List<String> monthNames = new ArrayList<>();
    /** The chosen subordinate's district. */
    public String menuId = "";
    public String activityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_absen_fl);
        prefs = new SecurePreferences(this);
        activityName = getIntent().getStringExtra("activity");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("menu"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        yearSpinner = findViewById(R.id.spinTahun);
        monthSpinner = findViewById(R.id.spinBulan);
        nameSpinner = findViewById(R.id.spinNama);
        List<String> years = new ArrayList<>();
        for (TBL_R_YEARS year : SugarRecord.listAll(TBL_R_YEARS.class)) {
            years.add(year.getYEARS_DESC());
        }
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        yearSpinner.setOnItemSelectedListener(new MonthSelectListener(this));
        monthSpinner.setOnItemSelectedListener(new ParameterRefreshListener(this));
        nameSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yearSpinner.getSelectedItem() == null || monthSpinner.getSelectedItem() == null
                        || nameSpinner.getSelectedItem() == null) {
                    ApiContainer.showAlertPlain(ParameterAbsenActivity.this, "Info", "Masih ada data yang belum terisi !",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }
                ClsFlProfile employee = profiles.get(nameSpinner.getSelectedItemPosition());
                String year = yearSpinner.getSelectedItem().toString();
                String month = monthSpinner.getSelectedItem().toString();
                ApiContainer.showTitledProgress(ParameterAbsenActivity.this, "Mohon tunggu", "Memproses data...");
                ApiClient.getService().processAbsensi(prefs.getString("token"), year,
                        monthIds.get(monthSpinner.getSelectedItemPosition()), employee.getNRP())
                        .enqueue(new AbsenParameterCallback(ParameterAbsenActivity.this, year, month, employee.getNRP(), employee.getEMP_NAME()));
            }
        });
    }

    /** Loads the caller's subordinates of the chosen period into the name spinner. */
    public static void submitReport(ParameterAbsenActivity activity) {
        if (activity.yearSpinner.getSelectedItem() == null || activity.monthSpinner.getSelectedItem() == null) return;
        ApiContainer.showTitledProgress(activity, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getEmployeeBawahan(activity.prefs.getString("token"), activity.yearSpinner.getSelectedItem().toString(),
                activity.monthIds.get(activity.monthSpinner.getSelectedItemPosition()), activity.prefs.getString("nrp"),
                activity.prefs.getString("distrik")).enqueue(new EmployeeListCallback(activity));
    }
}
