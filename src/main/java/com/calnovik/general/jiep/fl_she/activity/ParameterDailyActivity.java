package com.calnovik.general.jiep.fl_she.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.Calendar;

import app.cysavia.callback.ParameterDailyDateListener;
import app.cysavia.callback.SettingDailyNavCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

/**
 * The FL SHE hub's date picker for the daily activity: the calendar (today at first) is picked with
 * ParameterDailyDateListener and shown as yyyy-MM-dd. "Lanjut" opens the user's (GP 1) daily plan of the date; a
 * superior (GP 2) gets the server's daily processing of the date first (ProcessDaily), whose callback opens the
 * daily activity setting.
 */
public class ParameterDailyActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public Toolbar toolbar;
    public Calendar calendar;
    public EditText dateText;
    public ImageView pickDateButton;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_daily_fl);
        prefs = new SecurePreferences(this);
        calendar = Calendar.getInstance();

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

        dateText = findViewById(R.id.edtTanggal);
        dateText.setText(ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd"));
        pickDateButton = findViewById(R.id.pickTanggal);
        pickDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(ParameterDailyActivity.this, R.style.DatePickerTheme, new ParameterDailyDateListener(ParameterDailyActivity.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = ApiContainer.formatDateText(calendar.getTime(), "yyyy-MM-dd");
                if (prefs.getString("gp").equals("2")) {
                    ApiContainer.showTitledProgress(ParameterDailyActivity.this, "Mohon tunggu", "Memproses data...");
                    ApiClient.getService().processDaily(prefs.getString("token"), prefs.getString("distrik"), prefs.getString("nrp"),
                            prefs.getString("gp"), date).enqueue(new SettingDailyNavCallback(ParameterDailyActivity.this));
                } else {
                    Intent intent = new Intent(ParameterDailyActivity.this, PengisianDailyActivity.class);
                    intent.putExtra("date", date);
                    startActivity(intent);
                }
            }
        });
    }
}
