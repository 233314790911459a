/*
 * Shows the workshop IN/OUT records for one chosen day, fetched from a remote service. onCreate
 * wires up the views, fills the date field with today's date in dd-MMM-yyyy form and starts the
 * first load. Picking a day in the dialog updates the shared calendar and the date field, then
 * loads again. loadWorkshopData sends the saved token and the date field's text as a Retrofit
 * call, then shows the progress, list, no-data or failed-connection panel depending on the
 * outcome. The date field must hold the wanted day before each load, because the request reads the
 * day from its text.
 */
package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsWorkshopINOUT;

import app.melvarix.ui.WorkshopInOutAdapter;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListWorkshopINOUT extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText dateEditText;
    /**
     * Holds the selected day; the picker opens on it and onDateSet writes into it, so reopening
     * the dialog starts from the last chosen day.
     */
    public Calendar calendar;
    public RelativeLayout datePickerLayout, progressLayout, noDataLayout, failedConnectLayout;
    public LinearLayout listContainerLayout;
    public WorkshopInOutAdapter adapter;
    /**
     * Read once in onCreate and handed to each new list adapter.
     */
    public String username;
    /**
     * App-private "opage" store that supplies both the username and the request token.
     */
    public SharedPreferences preferences;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            // The action bar's up arrow closes this screen.
            case android.R.id.home:

                finish();
                break;

        }

        // The superclass result is returned even after the up arrow has been handled.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_workshop_in_out);

        // An empty string is used when no username has been saved.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        username = preferences.getString("username","");

        String headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){

            ViewUtils.configureActionBarWithTitle(actionBar, true,true, "List Workshop IN" +
                    " / OUT");

        }

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        // Retry runs the same load again with whatever day is in the date field.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWorkshopData();
            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, an enclosing scroll container handles the scrolling instead
        // of the list.
        recyclerView.setNestedScrollingEnabled(false);

        calendar = Calendar.getInstance();

        datePickerLayout = findViewById(R.id.pickTglAwal);

        dateEditText = findViewById(R.id.edt_tgl_awal);

        String dateFormat = "dd-MMM-yyyy";
        // Locale.US keeps month abbreviations such as "Mar" in English whatever the device
        // language, matching the text sent to the service.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

        dateEditText.setText(sdf.format(calendar.getTime()));

        // The first load runs only after the date field is filled, because the request takes its
        // day from that text.
        loadWorkshopData();

        EditText searchEdt = findViewById(R.id.edt_search);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the calendar's current year, month and day.
                final DatePickerDialog picker =  new DatePickerDialog(ListWorkshopINOUT.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // Setting each field separately leaves the time of day unchanged;
                        // monthOfYear is zero-based, which is what Calendar.MONTH also expects.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String dateFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

                        ViewUtils.setFormattedDate(calendar, sdf, dateEditText);

                        // This reload runs after the field is updated, so the request carries the
                        // newly picked day.
                        loadWorkshopData();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                picker.show();

            }
        });


    }

    /**
     * Hides every result panel and shows the progress panel before the call, so no earlier result
     * stays visible while the request is in flight.
     */
    public void loadWorkshopData(){

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // enqueue returns at once, and the callbacks run later; the token falls back to an empty
        // string if none is stored.
        ServiceMtbu.getClientMtbu()
                .GetWorkshopINOUT(preferences.getString("token",""), dateEditText.getText().toString())
                .enqueue(new Callback<List<ClsWorkshopINOUT>>() {
                    @Override
                    public void onResponse(Call<List<ClsWorkshopINOUT>> call, Response<List<ClsWorkshopINOUT>> response) {

                        // isSuccessful is true only for HTTP 2xx codes.
                        if (response.isSuccessful()){

                            List<ClsWorkshopINOUT> list = response.body();

                            if (list.size() > 0){

                                if(list.size() > 0){

                                    // Each successful, non-empty load builds a new adapter that
                                    // replaces the previous one; item clicks are handed to a
                                    // listener that does nothing.
                                    adapter = new WorkshopInOutAdapter(ListWorkshopINOUT.this, list, username, new WorkshopInOutAdapter.WorkshopListener() {
                                        @Override
                                        public void onWorkshopClicked(String date, String equipment) {

                                            // Item clicks need no action on this screen.

                                        }

                                    });

                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);

                                } else {

                                    noDataLayout.setVisibility(View.VISIBLE);
                                    listContainerLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);

                                }

                            } else {

                                // A successful response with an empty list shows the no-data
                                // panel.
                                noDataLayout.setVisibility(View.VISIBLE);

                            }

                            // The progress panel is hidden in both the list and the empty case.
                            progressLayout.setVisibility(View.GONE);

                        } else {

                            // A non-2xx reply shows the no-data panel rather than the connection
                            // error, and the failed-connection panel stays hidden.
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onFailure(Call<List<ClsWorkshopINOUT>> call, Throwable t) {

                        // A network error or exception shows the failed-connection panel, whose
                        // button retries the load; the list stays hidden from the start of the
                        // load.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    }
                });

    }

    /**
     * Does nothing beyond the superclass call; loads happen only in onCreate, after a date pick
     * and on retry.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
