/*
 * Searches maintenance records by date. onCreate binds the views, wraps maintenanceList in an
 * adapter, and opens a date picker when the date row is tapped. Picking a date writes its
 * yyyy-MM-dd form into the search field and keeps a compact form in formattedDate. The search
 * button sends the field's text with the stored token to the maintenance list request, and the
 * result goes to MaintenanceListCallback, which is given this activity. The shared calendar keeps
 * the last picked date and opens the next dialog on it.
 */
package com.calnovik.onepama.indo.vhms.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.torvalix.callback.MaintenanceListCallback;
import app.torvalix.recycler.MaintenanceAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VhmsListMaintenance extends AppCompatActivity implements View.OnClickListener {

    public SecurePreferences preferences;
    /**
     * searchDate holds the text sent by the last search; formattedDate holds the last picked date
     * with no separators.
     */
    public String searchDate, formattedDate;
    public RelativeLayout dateLayout;
    /**
     * Set to the current time in onCreate and changed by each pick.
     */
    public Calendar calendar;
    public LinearLayout noDataLayout, failedConnectLayout, loadingLayout;
    public EditText searchEdit;
    public RecyclerView unitRecycler;
    /**
     * Created when the field is declared so that the adapter gets a list that is never null.
     */
    public List<ClsVhmsMaintenance> maintenanceList = new ArrayList<>();
    public MaintenanceAdapter adapter;
    public Button searchButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                // Before the request, the list and both message panels are hidden and only the
                // loading panel is shown.
                unitRecycler.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                // Whatever is in the field is sent unchanged, whether it came from the picker or
                // was typed.
                searchDate = searchEdit.getText().toString();
                Log.d("Tanggal CAS = ", searchDate);
                DateFormatter.getRgdApi().maintenanceList(preferences.getString("token"), searchDate).enqueue(new MaintenanceListCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_list_maintenance);

        preferences = new SecurePreferences(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Maintenance");
        }

        Date date = new Date();
        DateFormatter.format(date, "yyyy-MM-dd");
        calendar = Calendar.getInstance();

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        dateLayout = findViewById(R.id.rlt_tgl);
        searchButton = findViewById(R.id.btn_search);

        adapter = new MaintenanceAdapter(this, maintenanceList);
        unitRecycler = findViewById(R.id.rv_unit);
        unitRecycler.setHasFixedSize(true);
        unitRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchEdit = findViewById(R.id.edt_search);

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(VhmsListMaintenance.this,R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker gives months from 0 to 11, the same as Calendar.MONTH, so no
                        // shift is needed; picking March gives i1 = 2.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        String dateFormat = "yyyy-MM-dd";
                        // Locale.US keeps the digits in ASCII whatever the device language is.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
                        searchEdit.setText(simpleDateFormat.format(calendar.getTime()));
                        // Turns the dashed date into the eight-digit form with no separators.
                        formattedDate = DateFormatter.convertDate("yyyy-MM-dd", "yyyyMMdd", simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // earliest selectable date lies 100 days back
                Calendar minDate = (Calendar) calendar.clone();
                // Because the calendar keeps the last pick, the bound moves with it: if a date 30
                // days back is picked and the dialog is opened again, dates down to 130 days back
                // can be chosen.
                minDate.add(Calendar.DAY_OF_YEAR, -100);

                DatePicker datePicker = datePickerDialog.getDatePicker();
                // The limit counts back from whatever date the shared calendar holds at the
                // moment; the calendar itself is not shifted.
                datePicker.setMinDate(minDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        searchButton.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes this screen; the event is still passed on to
            // super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
