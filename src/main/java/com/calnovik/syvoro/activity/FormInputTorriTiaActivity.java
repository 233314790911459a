package com.calnovik.syvoro.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.syvoro.api.ServiceSyvoro;

import app.auth.account.DateFormatter;
import app.syvoro.adapter.OrderAdapter;
import app.torritia.callback.FormInputTorriTiaCallback;
import app.torritia.callback.FormInputTorriTiaOrderCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;

/**
 * The TorriTia pack meal form (written from its callers FormInputTorriTiaCallback and
 * FormInputTorriTiaOrderCallback): the breakfast, lunch and dinner menus of a day at the Mess and at
 * the office/mine (ServiceSyvoro getListMeal on the date field, today first, another day from its
 * date dialog), and the caller's orders (getListSyvoro) in OrderAdapter's rows.
 */
public class FormInputTorriTiaActivity extends AppCompatActivity {

    public TextView messBreakfastText, officeBreakfastText, messLunchText, officeLunchText, messDinnerText, officeDinnerText;
    public EditText dateInput;
    public RelativeLayout datePickLayout, progressListLayout, noDataLayout;
    public RecyclerView listRecyclerView;
    public OrderAdapter listAdapter;
    public SecurePreferences securePrefs;
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.syvoro.R.layout.activity_form_input_torritia);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form TorriTia");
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
        progressListLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_progres_list);
        noDataLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_no_data);
        listRecyclerView = findViewById(com.calnovik.onepama.syvoro.R.id.rcv_data);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        datePickLayout.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (DatePicker view, int year, int month, int day) -> {
            calendar.set(year, month, day);
            dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            loadMenu(this);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        loadMenu(this);
        loadOrders(this);
    }

    /** Every meal field shows that its menu is not set; the callback then writes the menus the day has. */
    public static void refreshMenuUnavailable(FormInputTorriTiaActivity activity) {
        for (TextView field : new TextView[]{activity.messBreakfastText, activity.officeBreakfastText, activity.messLunchText,
                activity.officeLunchText, activity.messDinnerText, activity.officeDinnerText}) {
            field.setText(MENU_UNAVAILABLE);
        }
    }

    static final String MENU_UNAVAILABLE = "Menu belum tersedia";

    /** The menus of the day in the date field. */
    public static void loadMenu(FormInputTorriTiaActivity activity) {
        DateFormatter.showLoading(activity, activity.getResources().getString(R.string.please_wait), activity.getResources().getString(R.string.LOADING));
        ServiceSyvoro.getClientSyvoro().getListMeal(activity.securePrefs.getString("token"), activity.dateInput.getText().toString())
                .enqueue(new FormInputTorriTiaCallback(activity));
    }

    /** The caller's orders; the list and the no-data view stay hidden until the answer. */
    public static void loadOrders(FormInputTorriTiaActivity activity) {
        activity.progressListLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.listRecyclerView.setVisibility(View.GONE);
        ServiceSyvoro.getClientSyvoro().getListSyvoro(activity.securePrefs.getString("token"))
                .enqueue(new FormInputTorriTiaOrderCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
