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

import app.cysavia.callback.ParameterIppaResponseCallback;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The FL SHE hub's IPPA district report picker (a profile without the GP 1/2 role): the period from the master
 * tables, and the sites and divisions that the caller's profile may see (GetListPosisi, ParameterIppaResponseCallback).
 * "Lanjut" opens IPPABawahanActivity's district mode for the chosen site and division.
 */
public class ParameterIPPAActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public Toolbar toolbar;
    public Spinner yearSpinner, monthSpinner, siteSpinner, positionSpinner;
    public Button nextButton;
    public List<String> monthCodes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_ippa_fl);
        prefs = new SecurePreferences(this);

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
        siteSpinner = findViewById(R.id.spinSite);
        positionSpinner = findViewById(R.id.spinDivisi);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yearSpinner.getSelectedItem() == null || monthSpinner.getSelectedItem() == null
                        || siteSpinner.getSelectedItem() == null || positionSpinner.getSelectedItem() == null) {
                    ApiContainer.showAlertPlain(ParameterIPPAActivity.this, "Info", "Masih ada data yang belum terisi !",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }
                Intent intent = new Intent(ParameterIPPAActivity.this, IPPABawahanActivity.class);
                ViewUtils.putSpinnerExtra(yearSpinner, intent, "tahun");
                ViewUtils.putSpinnerExtra(monthSpinner, intent, "bulan");
                intent.putExtra("bulanId", monthCodes.get(monthSpinner.getSelectedItemPosition()));
                ViewUtils.putSpinnerExtra(siteSpinner, intent, "district");
                ViewUtils.putSpinnerExtra(positionSpinner, intent, "divisi");
                startActivity(intent);
            }
        });

        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getListPosisi(prefs.getString("token"), prefs.getString("profile"))
                .enqueue(new ParameterIppaResponseCallback(this));
    }

    /** After the lists arrive: the caller's own district is chosen when the site list holds it. */
    public static void loadSpinners(ParameterIPPAActivity activity) {
        if (activity.siteSpinner.getAdapter() == null) return;
        for (int i = 0; i < activity.siteSpinner.getAdapter().getCount(); i++) {
            if (activity.siteSpinner.getAdapter().getItem(i).toString().equalsIgnoreCase(activity.prefs.getString("distrik"))) {
                activity.siteSpinner.setSelection(i);
            }
        }
    }
}
