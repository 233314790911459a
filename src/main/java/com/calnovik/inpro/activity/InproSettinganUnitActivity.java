/*
 * Lets the user pick a date and enter an NRP, then requests that unit's settings from the INPRO
 * service. dateParam holds the chosen date as yyyyMMdd and is sent with the request, while
 * dateText shows the same date as yyyy-MM-dd. The date picker updates both. Submit reads them at
 * click time, hides the list and empty views, shows loading and enqueues a Retrofit call. Its
 * result is handled by SettinganUnitCallback, which is given this activity.
 */
package com.calnovik.inpro.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.inpro.adapter.SettinganAdapter;
import app.inpro.summary.SettinganUnitCallback;

import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsSettingan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class InproSettinganUnitActivity extends AppCompatActivity {

    /**
     * Backs draratixAdapter, which is built in onCreate with this list.
     */
    public List<ClsSettingan> draratixItems = new ArrayList<>();
    public List<ClsSettingan> cachedSettings = new ArrayList<>();
    public SettinganAdapter draratixAdapter;
    public TextView dateText;
    public Calendar calendar;
    public EditText nrpEdit;
    public Button submitButton;
    /**
     * Always in yyyyMMdd form, because it is set either from today's date or from the picker's
     * conversion below.
     */
    public String dateParam;
    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public LinearLayout dateLayout;
    public RecyclerView draratixList;
    public String header;
    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_settingan_unit);

        preferences = new SecurePreferences(this);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        dateParam = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

        // Starts at the current date and keeps the last picked date, so the picker reopens on the
        // previous choice.
        calendar = Calendar.getInstance();

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        Button retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        draratixAdapter = new SettinganAdapter(this, draratixItems);
        draratixList = findViewById(R.id.rv_draratix);
        draratixList.setHasFixedSize(true);
        RecyclerView.LayoutManager gridLayout2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        draratixList.setLayoutManager(gridLayout2);
        draratixList.setNestedScrollingEnabled(false);

        RelativeLayout spinnerLayout = findViewById(R.id.rlt_spinner);

        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePickLayout = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);
        nrpEdit = findViewById(R.id.edt_nrp);
        submitButton = findViewById(R.id.btn_submit);

        // Converts the yyyyMMdd request value into the yyyy-MM-dd display format, so both start as
        // today.
        dateText.setText(DateFormatter.format("yyyyMMdd", "yyyy-MM-dd", dateParam));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so the request uses the most recently picked date.
                String datePram = dateParam;
                // Sent exactly as typed, including empty text.
                String nrpparam = nrpEdit.getText().toString();

                // Hides the result views and shows loading before the asynchronous call.
                // SettinganUnitCallback is then given the activity to update these views.
                failedLayout.setVisibility(View.GONE);
                draratixList.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // Authorised with the "token" stored in SecurePreferences, the same key the other
                // INPRO screens use.
                Call<List<ClsSettingan>> panggil = ServiceInpro.getClientInpro().GetSettingan(preferences.getString("token"), nrpparam, datePram);
                panggil.enqueue(new SettinganUnitCallback(InproSettinganUnitActivity.this));

            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on calendar's fields, which hold today's date or the last
                // picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(InproSettinganUnitActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is set
                        // unchanged. For example, month 2, day 5 formats as "-03-05".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps ASCII digits, so the text below converts cleanly back
                        // into yyyyMMdd.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        dateText.setText(sdf.format(calendar.getTime()));
                        // Converts the displayed yyyy-MM-dd text to yyyyMMdd, so dateParam and
                        // dateText always show the same day.
                        dateParam = DateFormatter.format("yyyy-MM-dd", "yyyyMMdd", sdf.format(calendar.getTime()));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        ActionBar actionBar = getSupportActionBar();

        //Set up action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes this screen instead of opening a parent activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
