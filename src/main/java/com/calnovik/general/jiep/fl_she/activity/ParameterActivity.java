package com.calnovik.general.jiep.fl_she.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.TBL_R_MONTHS;
import com.calnovik.onepama.table.general.TBL_R_YEARS;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.cysavia.callback.AbsensiNavCallback;
import app.cysavia.callback.ListCPEnvironmentCallback;
import app.cysavia.callback.ListCPSafetyCallback;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The FL SHE hub's period picker: the year and month from the master tables the hub saved (TBL_R_YEARS,
 * TBL_R_MONTHS; monthCodes holds the month numbers in the month spinner's order). "Lanjut" opens the screen of the
 * hub's menu ("idmenu"): 1 the inspections, 2 the CAOs, 3 the teaching hours and 8 the IPPA report directly; 5 CP
 * safety, 6 CP environment and 7 the attendance after the server's access check (their callbacks open the list).
 */
public class ParameterActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public Toolbar toolbar;
    public Spinner yearSpinner, monthSpinner;
    public Button nextButton;
    public List<String> monthCodes = new ArrayList<>();
    public String menu, idMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_fl);
        prefs = new SecurePreferences(this);
        menu = getIntent().getStringExtra("menu");
        idMenu = getIntent().getStringExtra("idmenu") == null ? "" : getIntent().getStringExtra("idmenu");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(menu);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        yearSpinner = findViewById(R.id.spinTahun);
        List<String> years = new ArrayList<>();
        for (TBL_R_YEARS year : SugarRecord.listAll(TBL_R_YEARS.class)) {
            years.add(year.getYEARS_DESC());
        }
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));

        monthSpinner = findViewById(R.id.spinBulan);
        List<String> months = new ArrayList<>();
        for (TBL_R_MONTHS month : SugarRecord.listAll(TBL_R_MONTHS.class)) {
            months.add(month.getMONTS_DESC());
            monthCodes.add(month.getMONTH_CODE());
        }
        monthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
    }

    public final void next() {
        if (yearSpinner.getSelectedItem() == null || monthSpinner.getSelectedItem() == null) {
            ApiContainer.showAlertPlain(this, "Info", "Tahun dan bulan belum dipilih !", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        String year = yearSpinner.getSelectedItem().toString();
        String monthId = monthCodes.get(monthSpinner.getSelectedItemPosition());
        String token = prefs.getString("token");
        switch (idMenu) {
            case "1":
                open(ListInspeksiActivity.class);
                break;
            case "2":
                open(ListCAOActivity.class);
                break;
            case "3":
                open(ListJamMengajarActivity.class);
                break;
            case "5":
                ApiContainer.showTitledProgress(this, "Mohon tunggu", "Memeriksa akses...");
                ApiClient.getService().validateCPSafety(token, year, monthId, prefs.getString("nrp"), prefs.getString("distrik"),
                        prefs.getString("posisi")).enqueue(new ListCPSafetyCallback(this));
                break;
            case "6":
                ApiContainer.showTitledProgress(this, "Mohon tunggu", "Memeriksa akses...");
                ApiClient.getService().validateCPEnvironment(token, year, monthId, prefs.getString("nrp"), prefs.getString("distrik"),
                        prefs.getString("posisi")).enqueue(new ListCPEnvironmentCallback(this));
                break;
            case "7":
                ApiContainer.showTitledProgress(this, "Mohon tunggu", "Memeriksa akses...");
                ApiClient.getService().processAbsensi(token, year, monthId, prefs.getString("nrp"))
                        .enqueue(new AbsensiNavCallback(this));
                break;
            case "8":
                open(IPPABawahanActivity.class);
                break;
            default:
                break;
        }
    }

    /** Opens the list with the chosen period, as the access callbacks do. */
    public final void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        ViewUtils.putSpinnerExtra(yearSpinner, intent, "tahun");
        ViewUtils.putSpinnerExtra(monthSpinner, intent, "bulan");
        intent.putExtra("bulanId", monthCodes.get(monthSpinner.getSelectedItemPosition()));
        startActivity(intent);
    }
}
