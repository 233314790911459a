/*
 * Lets the user search maintenance records on the server by a typed or picked value. Tapping the
 * date row opens a picker that writes the chosen date into the search field. The search button
 * sends that field's text, with the stored token, through getMaintenance, and the response goes to
 * ListMaintenanceCallback, which is handed this activity. The list, adapter and layout fields that
 * hold the screen's state are public members of the activity.
 */
package com.calnovik.onepama.indo.mcmt.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;

import app.text.ViewUtils;
import mcmt.adapter.McmtMaintenanceAdapter;
import app.norvirio.listener.ListMaintenanceCallback;
import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class McmtListMaintenanceActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText searchEditText;
    public LinearLayout noDataLayout, progressLayout, failedConnectLayout;
    public RelativeLayout dateLayout;
    public RecyclerView recyclerView;
    public Button searchButton;
    public SecurePreferences preferences;
    /**
     * Holds the last picked date in compact yyyyMMdd form; the search sends the text field, not
     * this value.
     */
    public String selectedDate;
    public String searchKeyword;
    /**
     * One calendar serves the whole activity: each picked date is written back into it, and the
     * next picker opens from it.
     */
    public Calendar calendar;

    /**
     * The adapter is built on this same list object, so replacing the field with a new list would
     * leave the adapter holding the old one.
     */
    public List<ClsMcmtMaintenance> maintenanceList = new ArrayList<>();
    public McmtMaintenanceAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing SplitCompat after super lets this activity use code and resources from split
        // APKs that were installed on demand.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search :
            // Before the request, every result layout is hidden and only progress shows; this
            // class never switches them back after the request.
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            // The keyword is sent as typed, with no check for empty text.
            searchKeyword = searchEditText.getText().toString();
            Log.d("Tanggal CAS = ", searchKeyword);
                DateFormatter.getUploadService().getMaintenance(preferences.getString("token"),searchKeyword)
                        .enqueue(new ListMaintenanceCallback(McmtListMaintenanceActivity.this));
                break;
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_list_maintenance);
        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Maintenance");
        }

        String currentDate = DateFormatter.format(new Date(),"yyyy-MM-dd");

        calendar = Calendar.getInstance();

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);

        dateLayout = findViewById(R.id.rlt_tgl);

        searchButton = findViewById(R.id.btn_search);

        adapter = new McmtMaintenanceAdapter(this,maintenanceList);
        recyclerView = findViewById(R.id.rv_unit);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL ,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        searchEditText = findViewById(R.id.edt_search);

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog datePickerDialog = new DatePickerDialog(McmtListMaintenanceActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, as Calendar.MONTH does, so the value is
                        // stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device language, so the
                        // text matches the pattern the next line converts from.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar, sdf, searchEditText);
                        // Reformats the same date from yyyy-MM-dd to yyyyMMdd, so the dashes are
                        // dropped and the eight digits remain.
                        selectedDate = DateFormatter.convert("yyyy-MM-dd","yyyyMMdd",sdf.format(calendar.getTime()));
                    }
                }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The picker opens on the calendar's date. A copy moved back 100 days gives the
                // minimum date, so each later tap opens on the same date.
                Calendar minDate = (Calendar) calendar.clone();
                minDate.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB(minDate,datePicker,datePickerDialog);
            }
        });

        searchButton.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen, and super is still called afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
