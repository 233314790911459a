package com.calnovik.syvoro.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.syvoro.api.ServiceSyvoro;
import com.calnovik.syvoro.model.ClsSyvoroByArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.auth.account.DateFormatter;
import app.syvoro.adapter.SyvoroAreaAdapter;
import app.syvoro.adapter.TorritiaAdapter;
import app.text.ViewUtils;
import app.torritia.callback.ReportTorritiaOrderCallback;
import app.torritia.callback.ReportTorritiaOrderClickListener;
import app.torritia.callback.ReportTorritiaSpinnerListener;
import app.torritia.callback.ReportTorritiaUserCallback;
import app.util.ApiContainer;

/**
 * The pack meal counts of one day at one location: the canteens' meals (Kantin) or the pack meals per
 * shift period (Mess). The locations are the caller's canteens or work locations, as the service
 * gives them.
 */
public class ReportTorritiaOrderActivity extends AppCompatActivity {

    public RelativeLayout progressLayout, failedLayout, contentLayout, noDataLayout, datePickLayout;
    public Spinner mealSpinner, locationSpinner;
    public EditText dateInput;
    public Button filterButton;
    public RecyclerView dataRecycler;
    public List<String> kantins, workLocations;
    public Calendar calendar;
    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.syvoro.R.layout.activity_report_torritia_order);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Report order");
        }
        securePrefs = new SecurePreferences(this);
        calendar = Calendar.getInstance();

        progressLayout = findViewById(com.calnovik.onepama.syvoro.R.id.prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.syvoro.R.id.failled_connect);
        contentLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_content);
        noDataLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_no_data);
        datePickLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_pick_tgl);
        dateInput = findViewById(com.calnovik.onepama.syvoro.R.id.edt_tgl);
        mealSpinner = findViewById(com.calnovik.onepama.syvoro.R.id.spn_jenis);
        locationSpinner = findViewById(com.calnovik.onepama.syvoro.R.id.spn_lokasi);
        filterButton = findViewById(com.calnovik.onepama.syvoro.R.id.btn_filter);
        dataRecycler = findViewById(com.calnovik.onepama.syvoro.R.id.rcv_data);
        Button tryAgain = findViewById(com.calnovik.onepama.syvoro.R.id.btn_try_again);

        dataRecycler.setLayoutManager(new LinearLayoutManager(this));
        dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ReportTorritiaOrderActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        dateInput.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ArrayAdapter<String> meals = new ArrayAdapter<>(this, R.layout.item_spinner,
                new ArrayList<>(Arrays.asList("Pilih Jenis", "Mess", "Kantin")));
        meals.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mealSpinner.setAdapter(meals);
        mealSpinner.setOnItemSelectedListener(new ReportTorritiaSpinnerListener(this));
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(ReportTorritiaOrderActivity.this);
            }
        });
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUser(ReportTorritiaOrderActivity.this);
            }
        });
        loadUser(this);
    }

    /** The caller's canteens and work locations; the callback shows the form with the Mess locations. */
    public static void loadUser(ReportTorritiaOrderActivity activity) {
        activity.failedLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        ServiceSyvoro.getClientSyvoro().getDataKaryawanAmodi(activity.securePrefs.getString("token"))
                .enqueue(new ReportTorritiaUserCallback(activity));
    }

    /** The locations of the category: the canteens for Kantin, the work locations otherwise. */
    public static void loadLocations(ReportTorritiaOrderActivity activity, String category) {
        List<String> locations = category.equalsIgnoreCase("Kantin") ? activity.kantins : activity.workLocations;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner,
                locations == null ? new ArrayList<String>() : locations);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        activity.locationSpinner.setAdapter(adapter);
    }

    /** Asks for the chosen day, location and category; a category and a location must be chosen. */
    public static void applyFilter(ReportTorritiaOrderActivity activity) {
        String category = activity.mealSpinner.getSelectedItem().toString();
        if (category.equalsIgnoreCase("Pilih Jenis") || activity.locationSpinner.getSelectedItem() == null) {
            ApiContainer.showTitledDialogWithCallback(activity, "Info", "Pilih jenis dan lokasi",
                    new ReportTorritiaOrderClickListener(activity));
            return;
        }
        DateFormatter.showLoading(activity, activity.getResources().getString(R.string.please_wait),
                activity.getResources().getString(R.string.LOADING));
        activity.noDataLayout.setVisibility(View.GONE);
        ServiceSyvoro.getClientSyvoro().getSyvoroByArea(activity.securePrefs.getString("token"),
                activity.dateInput.getText().toString(), activity.locationSpinner.getSelectedItem().toString(), category)
                .enqueue(new ReportTorritiaOrderCallback(activity, category));
    }

    /** The canteens' breakfast, lunch and dinner counts; null shows the no-data view. */
    public static void showKantinList(ReportTorritiaOrderActivity activity, List<ClsSyvoroByArea.SyvoroAreaDetail> data) {
        activity.noDataLayout.setVisibility(data == null ? View.VISIBLE : View.GONE);
        activity.dataRecycler.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data != null) activity.dataRecycler.setAdapter(new SyvoroAreaAdapter(data));
    }

    /** The pack meal counts per shift period; null shows the no-data view. */
    public static void showTorritiaList(ReportTorritiaOrderActivity activity, List<ClsSyvoroByArea.SyvoroAreaDetail> data) {
        activity.noDataLayout.setVisibility(data == null ? View.VISIBLE : View.GONE);
        activity.dataRecycler.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data != null) activity.dataRecycler.setAdapter(new TorritiaAdapter(data));
    }
}
