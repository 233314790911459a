/*
 * A history screen that lists entries in a LegacyTableView. onCreate binds the views, loads the
 * history using whatever text the date field holds, and requests the origin list for the spinner.
 * Choosing a date writes it as yyyy-MM-dd into the date field, and the field's TextWatcher reloads
 * the history on every change. The Filter button sends the date and the selected origin to a
 * separate request handled by HistoryTableCallback. The Clear button empties the date, resets the
 * spinner and reloads.
 */
package com.calnovik.general.aria.mesio.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.levitnudi.legacytableview.LegacyTableView;
import com.calnovik.general.aria.mesio.model.ClsMesioHistory;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.attendance.qr.AreaSpinnerCallback;
import app.attendance.qr.HistoryTableCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MesioHistory extends AppCompatActivity {

    /**
     * Filled by AreaSpinnerCallback once the area request returns.
     */
    public Spinner originSpinner;
    public LegacyTableView tableView;
    public EditText dateInput;
    public RelativeLayout datePickLayout;
    /**
     * Holds the last chosen date, starting at the current time, and seeds the picker so that
     * reopening it shows the previous choice.
     */
    public Calendar calendar;

    public Button filterButton, clearButton;

    public String header;

    public SharedPreferences prefs;

    /**
     * Sends token, pid_user and the raw date text ("" when no date is set), then rebuilds the
     * table from the response; it is called on start, on each date change and on clear.
     */
    public final void loadHistory() {
        Call<ClsMesioHistory> send = ApiClient.getMesioApi().getHistoryMessOut(prefs.getString("token",""), prefs.getString("pid_user","") , dateInput.getText().toString());
        send.enqueue(new Callback<ClsMesioHistory>() {
            @Override
            public void onResponse(Call<ClsMesioHistory> call, Response<ClsMesioHistory> response) {
                if(response.isSuccessful()) {
                    final List<ClsMesioHistory> data = response.body().getHistory_mess_out();
                    if (data.size() > 0) {
                        // The title and content lists live in static LegacyTableView state, so
                        // they must be cleared first or rows from the previous load would remain.
                        LegacyTableView.resetVariables();
                        if (data.size() > 0) {
                            LegacyTableView.insertLegacyTitle("Tanggal", "Dari", "Total Out");
                        }
                        // Two records give one title row and two content rows, each with three
                        // columns.
                        for (int i = 0; i < data.size(); i++) {
                            // insertLegacyContent takes strings, so total_out is converted; a
                            // count of 3 becomes "3".
                            LegacyTableView.insertLegacyContent(data.get(i).tanggal, data.get(i).dari, String.valueOf(data.get(i).total_out));
                        }

                        tableView.setTitle(LegacyTableView.readLegacyTitle());
                        tableView.setContent(LegacyTableView.readLegacyContent());
                        tableView.setTablePadding(7);
                        tableView.setZoomEnabled(true);
                        tableView.setShowZoomControls(true);
                        tableView.setHighlight(1);
                        tableView.build();
                    } else {
                        // An empty list removes the table instead of building one with only the
                        // title row.
                        tableView.destroy();
                    }
                } else {
                    // A failed HTTP status and a network failure both show the same toast and
                    // leave the table as it was.
                    Toast.makeText(MesioHistory.this, "Gagal memuat riwayat", Toast.LENGTH_SHORT).show();
                }
            } @Override
            public void onFailure(Call<ClsMesioHistory> call, Throwable t) {
                Toast.makeText(MesioHistory.this, "Gagal memuat riwayat", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesio_history);

        // Stays null when the caller passes no "header" extra.
        header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        tableView = (LegacyTableView) findViewById(R.id.legacy_table_view);

        dateInput = findViewById(R.id.edt_tgl);
        datePickLayout = findViewById(R.id.datePick);
        originSpinner = findViewById(R.id.spn_dari);

        filterButton = findViewById(R.id.btn_filter);
        clearButton = findViewById(R.id.btn_clear);

        calendar = Calendar.getInstance();

        loadHistory();

        // Runs alongside the history request started just above; the two responses may arrive in
        // either order.
        ApiClient.getMesioApi().getMesioAreaFromDetail(prefs.getString("token",""), prefs.getString("pid_user","")).enqueue(new AreaSpinnerCallback(MesioHistory.this));

        //MASTER Calender,DATEPICKER
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(MesioHistory.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                        // as given; month 0 is later printed as 01 by the MM pattern.
                        calendar.set(Calendar.YEAR, selectedyear);
                        calendar.set(Calendar.MONTH, selectedmonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        setDate(calendar);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                Calendar now = Calendar.getInstance();

                now.add(Calendar.DAY_OF_MONTH, 3);
                mDatePicker.show();
            }
        });
        dateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the date field reloads the history without an origin, including
                // setDate and the clear button's setText(null); an origin filter then applies
                // again only after Filter is pressed.
                refreshHistory();

            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters by both the date and the origin label currently selected. The callback
                // refills the table. With no origin selected, "ALL" (every origin) is sent.
                Object origin = originSpinner.getSelectedItem();
                ApiClient.getMesioApi().getMesioHistoryDetail(prefs.getString("token",""), prefs.getString("pid_user","") , dateInput.getText().toString(), origin == null ? "ALL" : origin.toString()).enqueue(new HistoryTableCallback(MesioHistory.this));
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the date field and selects the spinner's first entry, then reloads.
                dateInput.setText(null);
                originSpinner.setSelection(0);
                loadHistory();
            }
        });
    }

    private void setDate(Calendar calendar) {
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateInput.setText(simpleDateFormat.format(calendar.getTime()));
    }
    /**
     * Only delegates to loadHistory.
     */
    private void refreshHistory() {
        loadHistory();
    }
}
