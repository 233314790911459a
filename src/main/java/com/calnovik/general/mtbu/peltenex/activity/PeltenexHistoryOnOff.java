/*
 * Shows the siren on/off history for one day chosen by the user. onCreate sets the date field to
 * today, sets queryDate in the "yyyyMMdd" pattern and loads the list. Tapping the date area opens
 * a picker; the chosen day updates the calendar, the shown text and queryDate, then reloads.
 * loadHistory shows the loading view and asks the server for that date, and the reply picks either
 * the list or the empty view. Each request remembers the date it asked for, so only the reply for
 * the current choice changes the screen.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.peltenex.list.HistoryAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeltenexHistoryOnOff extends AppCompatActivity {

    public HistoryAdapter historyAdapter;
    public RecyclerView historyList;
    /**
     * emptyLayout and loadingLayout are the two status views; loadHistory shows the loading one
     * while a request is pending and the empty one when there is nothing to list.
     */
    public RelativeLayout emptyLayout, loadingLayout;
    public EditText searchEdit;

    // akun user online
    public SharedPreferences prefs;

    public String savedPath;
    public String captureMode;
    /**
     * The date sent to the server, in "yyyyMMdd" form. Each reply compares the date it was
     * requested for against this field.
     */
    public String queryDate;
    public String displayDate;
    /**
     * Holds the last picked day so the picker reopens on it. It starts at the current moment.
     */
    public Calendar calendar;
    public RelativeLayout datePickLayout;
    public EditText dateEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // inisialisasi
        super.onCreate(savedInstanceState);

        // panggil layout xml
        setContentView(R.layout.activity_peltenex_history_onoff);

        // custom actionbar
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "History On Off");
        }

        // field on layout
        SecurePreferences securePrefs = new SecurePreferences(this);
        emptyLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        LinearLayout lnr_closed = findViewById(R.id.lnr_closed);
        LinearLayout lnr_judul_foto = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnr_foto = findViewById(R.id.lnr_foto);
        Spinner spn_pit = findViewById(R.id.spn_pit);
        EditText txt_area = findViewById(R.id.txt_area);
        TextView statusText = findViewById(R.id.statussaatini);
        TextView infoText = findViewById(R.id.informasi);
        ImageView sirenOnIcon = findViewById(R.id.sirineon);
        ImageView sirenOffIcon = findViewById(R.id.sirineoff);

        // passing parameter dari activity sebelumnya
        String areaPid = this.getIntent().getStringExtra("pid"); // pid
        String pitName = this.getIntent().getStringExtra("pit");
        String areaName = this.getIntent().getStringExtra("area");
        String remarkText = this.getIntent().getStringExtra("remark");
        String imageName = this.getIntent().getStringExtra("foto");
        String areaStatus = this.getIntent().getStringExtra("status");

        // akun user online
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        searchEdit = findViewById(R.id.edt_desk);

        // configure area list
        historyList = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(historyList, true, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        historyList.setNestedScrollingEnabled(false);

        // tanggal
        displayDate = DateFormatter.format(new Date(), "dd-MMM-yyyy");

        // input tanggal
        dateEdit = findViewById(R.id.tgl);
        // The first text and a picked date both show "dd-MMM-yyyy", for example 05-Mar-2024.
        displayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        // The same "yyyyMMdd" pattern is used for the picker's api format, so the first load and
        // later loads send dates in the same form.
        queryDate = ViewUtils.formatNowWithPattern("yyyyMMdd");
        dateEdit.setText(displayDate);
        datePickLayout = findViewById(R.id.pickTgl);
        calendar = Calendar.getInstance();

        // tanggal
        datePickLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's current day, which is today until a date has
                // been picked.
                new DatePickerDialog(
                        PeltenexHistoryOnOff.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // set calendar
                                calendar.set(Calendar.YEAR,year);
                                calendar.set(Calendar.MONTH,month);
                                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                                // display format
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                // The field shows the "dd-MMM-yyyy" form with English month names
                                // because of Locale.US, while the server gets the numeric
                                // "yyyyMMdd" form below.
                                dateEdit.setText(sdf.format(calendar.getTime()));
                                // api format
                                SimpleDateFormat qdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                // queryDate changes before loadHistory runs, so any reply still
                                // pending for the previous date fails the check in the callbacks
                                // and is ignored.
                                queryDate = qdf.format(calendar.getTime());
                                // mulai loading ui
                                loadHistory();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });

        // deskripsi
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // load history
        loadHistory();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", savedPath);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * Resets the screen to loading before each request: empty view and list hidden, loading view
     * shown. One of the callbacks must hide the loading view again.
     */
    public void loadHistory() {
        // siap memanggil http request
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // sembunyikan area
        historyList.setVisibility(View.GONE);

        // ambil http request
        final String requestedDate = queryDate;
        // The date is kept in a final local so that each callback can tell whether another day has
        // been picked since this request was sent. If so, the reply returns early and the screen
        // is left to the newer request. Picking the same day twice sends two requests, and both
        // replies are applied.
        ApiContainer.createAuthService().ReadListPeltenexSirineHistoryByDateAzure(prefs.getString("token","") ,queryDate).enqueue(new Callback<List<ClsAreaHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsAreaHighrisk>> call, Response<List<ClsAreaHighrisk>> response) {
                // Ignore a reply for a date that is no longer selected.
                if (!requestedDate.equals(queryDate)) {
                    return;
                }
                // A successful reply with items shows the list. An empty list or an error status
                // shows the empty view. Every path that passes the date check hides the loading
                // view.
                if (response.isSuccessful()) {
                    // response
                    List<ClsAreaHighrisk> items = response.body();
                    if (items.size() > 0) {
                        if (items.size() > 0) {
                            // set inisialisasi adapter
                            historyAdapter = new HistoryAdapter(PeltenexHistoryOnOff.this, items);
                            // terapkan ke layout
                            historyList.setAdapter(historyAdapter);
                            // tampilkan area
                            historyList.setVisibility(View.VISIBLE);
                            // sembunyikan info
                            emptyLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // sembunyikan area
                            historyList.setVisibility(View.GONE);
                            // tampilkan info
                            emptyLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // sembunyikan area
                        historyList.setVisibility(View.GONE);
                        // tampilkan info
                        emptyLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    historyList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAreaHighrisk>> call, Throwable t) {
                // A failure goes through the same stale-date check. If it is still current, it
                // shows the empty view just as an empty result does.
                if (!requestedDate.equals(queryDate)) {
                    return;
                }
                historyList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
