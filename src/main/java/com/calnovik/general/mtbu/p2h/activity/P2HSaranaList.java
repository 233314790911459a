/*
 * Lists P2H Sarana entries for one day: today at start, then whichever day the user picks.
 * onCreate sets up the views, shows today's date in the field and calls loadList. The date area
 * opens a picker, and the chosen day goes through setDateText, which updates the field and
 * selectedDate and then reloads. Each loadList call stores its Retrofit call in currentCall, and
 * the callbacks compare against it, so a reply to an older request is dropped. The retry button
 * reloads selectedDate.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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

import app.SessionChecker;
import app.ui.list.P2hSaranaAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsP2HSaranaInput;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HSaranaList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout, datePickLayout;
    public LinearLayout listEmptyLayout;
    public SessionChecker netHelper;
    public SharedPreferences prefs;
    /**
     * todayDate and selectedDate are yyyyMMdd strings, and selectedDate is the key the retry
     * button reuses.
     */
    public String todayDate,selectedDate,header;
    public EditText dateEdit;
    public Calendar calendar;
    /**
     * Holds the newest request started by loadList; replies arriving on any other call are
     * ignored.
     */
    private Call<List<ClsP2HSaranaInput>> currentCall;

    /**
     * Fetches the list for the given key, which onCreate and setDateText supply as a yyyyMMdd date
     * string. Only the most recent request updates the list.
     */
    public void loadList(String pidsarana){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsP2HSaranaInput>> call = ApiContainer.createAuthService()
                .GetStatusCekTerakhir(prefs.getString("token", ""),pidsarana.toString());
        // Stored before enqueue so the callbacks can tell this request from later ones. If the
        // user picks one day and then another before the first reply arrives, the first reply's
        // call no longer equals currentCall and is dropped.
        currentCall = call;

        call.enqueue(new Callback<List<ClsP2HSaranaInput>>() {
            @Override
            public void onFailure(Call<List<ClsP2HSaranaInput>> call, Throwable t) {
                // A stale request leaves the screen to the newer one.
                if (call != currentCall) return;
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Call<List<ClsP2HSaranaInput>> call, Response<List<ClsP2HSaranaInput>> response) {
                if (call != currentCall) return;
                if (response.isSuccessful()) {
                    List<ClsP2HSaranaInput> arr = response.body();
                    // A non-empty 2xx list gets a fresh adapter and is shown, while an empty one
                    // shows the no-data layout. The spinner is hidden either way, and a non-2xx
                    // reply shows the failure layout.
                    if (arr.size() > 0) {
                        if(arr.size() > 0) {
                            P2hSaranaAdapter adapter = new P2hSaranaAdapter(arr, new P2hSaranaAdapter.P2hSaranaClickListener() {
                            });
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            listEmptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p2_hsarana_list);
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Locale.US keeps the digits ASCII whatever the device locale, which matters because this
        // string is sent as the request key.
        todayDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

        header = getIntent().getStringExtra("header");
        // Starts at the current time and then keeps the last picked day, so the picker reopens on
        // that day.
        calendar = Calendar.getInstance();

        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        LinearLayout bantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries whatever day is selected, which is today until the user picks another.
                loadList(selectedDate);
            }
        });
        progressLayout = findViewById(R.id.prgs_master);

        datePickLayout = findViewById(R.id.datePick1);
        recyclerView = findViewById(R.id.rv_pkh);
        noDataLayout = findViewById(R.id.no_data);
        dateEdit = findViewById(R.id.edttgl);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);

        // The field shows dd/MM/yyyy, both on first load and after the user picks a date.
        dateEdit.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        // Set before the first load so retry has a key even if no date was ever picked.
        selectedDate = todayDate;
        this.loadList(selectedDate);

        netHelper = new SessionChecker(this);
        netHelper.checkSessionExpired();

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the calendar's current year, month and day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(P2HSaranaList.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value
                        // passes straight through: month index 2 is formatted as 03. The
                        // calendar's time of day is left unchanged and does not appear in either
                        // formatted string.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        setDateText(calendar);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * Formats one instant two ways, dd/MM/yyyy for the field and yyyyMMdd for selectedDate and the
     * request, so the day shown and the day fetched match.
     */
    private void setDateText(Calendar calendar) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dateEdit.setText(displayFormat.format(calendar.getTime()));
        selectedDate = serverFormat.format(calendar.getTime());
        // Reloads with the same yyyyMMdd string just stored in selectedDate.
        loadList(serverFormat.format(calendar.getTime()).toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the screen and then falls through to the superclass, whose result
        // is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows text under the title Perhatian with the approved colour. The Ok listener adds no
     * action of its own.
     */
    public void showDialog(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Perhatian");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();
    }
}
