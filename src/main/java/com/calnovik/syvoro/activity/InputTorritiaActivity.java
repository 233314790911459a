package com.calnovik.syvoro.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.syvoro.api.ServiceSyvoro;

import app.auth.account.DateFormatter;
import app.torritia.callback.InputTorritiaCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;

/**
 * The TorriTia menu of a day (written from its caller InputTorritiaCallback): the breakfast, lunch
 * and dinner menus at the Mess and at the office/mine, from ServiceSyvoro getListMeal on the date
 * field (today first, another day from its date dialog).
 */
public class InputTorritiaActivity extends AppCompatActivity {

    public TextView messBreakfastText, officeBreakfastText, messLunchText, officeLunchText, messDinnerText, officeDinnerText;
    public EditText dateInput;
    public RelativeLayout datePickLayout;
    public SecurePreferences securePrefs;
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.syvoro.R.layout.activity_input_torritia);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Menu TorriTia");
        }
        securePrefs = new SecurePreferences(this);
        calendar = Calendar.getInstance();

        dateInput = findViewById(com.calnovik.onepama.syvoro.R.id.edt_tgl);
        datePickLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_pick_tgl);
        messBreakfastText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_mess_breakfast);
        officeBreakfastText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_office_breakfast);
        messLunchText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_mess_lunch);
        officeLunchText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_office_lunch);
        messDinnerText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_mess_dinner);
        officeDinnerText = findViewById(com.calnovik.onepama.syvoro.R.id.txv_office_dinner);

        datePickLayout.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (DatePicker view, int year, int month, int day) -> {
            calendar.set(year, month, day);
            dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            loadMenu(this);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        loadMenu(this);
    }

    /** Every meal field shows that its menu is not set; the callback then writes the menus the day has. */
    public static void showMenuUnavailable(InputTorritiaActivity activity) {
        for (TextView field : new TextView[]{activity.messBreakfastText, activity.officeBreakfastText, activity.messLunchText,
                activity.officeLunchText, activity.messDinnerText, activity.officeDinnerText}) {
            field.setText(FormInputTorriTiaActivity.MENU_UNAVAILABLE);
        }
    }

    /** The menus of the day in the date field. */
    public static void loadMenu(InputTorritiaActivity activity) {
        DateFormatter.showLoading(activity, activity.getResources().getString(R.string.please_wait), activity.getResources().getString(R.string.LOADING));
        ServiceSyvoro.getClientSyvoro().getListMeal(activity.securePrefs.getString("token"), activity.dateInput.getText().toString())
                .enqueue(new InputTorritiaCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
