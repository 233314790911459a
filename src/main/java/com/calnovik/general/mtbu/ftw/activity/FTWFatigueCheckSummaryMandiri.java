/*
 * Shows how many operators have finished a fatigue check, both for one chosen shift and for the
 * whole chosen day, and lists the shift's rows. onCreate reads an optional mode, wires the views
 * and requests the shift list. Once GetSpinnerFatigueCheck fills the spinner, it calls GetData for
 * the selected shift's rows and percentage and GetDataAll for the day's totals. Picking a date
 * writes it into edt_jamstart, whose text watcher reloads both, and choosing a shift does the
 * same. Every load reads the shift from the spinner and the date from edt_jamstart, so the spinner
 * must hold a selection before either runs.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.FatigueMandiriAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWFatigueCheckSummaryMandiri extends AppCompatActivity {

    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();
    public String stanggal;
    public SharedPreferences pref;
    public String header;
    /**
     * Plan and actual sum the selected shift's rows in GetData, and the two totals below sum the
     * whole day's rows in GetDataAll; each pair is reset to zero before summing.
     */
    public int actual = 0;
    public int plan = 0;
    public int actualtotal = 0;
    public int plantotal = 0;

    public RecyclerView rv_section;
    public TextView txttanggal;
    public Spinner spn_shift;
    public EditText edttglawal, edt_search, edt_jamstart;
    public View datePick1;

    public String tanggal;
    public FatigueMandiriAdapter adapter;
    public TextView txt_presentase, txt_statistik, txt_presentasetotal, txt_statistiktotal;
    public ArrayAdapter<String> dataAdapterkodebahaya, dataAdapterstatus, dataAdapterpit, dataAdapterJalan;
    public RelativeLayout no_data, datestart, failled_connect, prgs_master, rlt_master;
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    public Date date;
    public Calendar myCalendar;
    public Button btn_try_again;
    public SessionChecker getToken;
    public int day;
    public String status_fatigues;

    public LinearLayout lnr_section_n, lnr_tunjangan_n;

    /**
     * Empty list given only to the first adapter, which is never attached to rv_section; GetData
     * replaces that adapter with one built on the fetched rows.
     */
    public List<ClsSummaryFatigueCheck> iList = new ArrayList<>();
    public String company, mode;
    public String shift;
    public String pits;
    /**
     * Counts GetData calls; each call captures its own number and its callbacks return early
     * unless it is still the latest, so a slow earlier response cannot overwrite the views for a
     * newer shift or date.
     */
    private int dataRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ftw_fatigue_check_dashboard);

        // Defaults to the dashboard mode, and any non-null "mode" extra replaces it; the value
        // picks the title in setupActionBar and is passed to each list adapter, so it must be set
        // before setupActionBar runs.
        mode="summary";

        try {
            String modeExtra = getIntent().getStringExtra("mode");
            if (modeExtra != null) {
                mode = modeExtra;
            }

        } catch (Exception e) {

        }

        setupActionBar();

        Calendar c = Calendar.getInstance();
        String todays = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());

        // Every request reads its auth token from this store under "token", sending an empty
        // string when none is saved.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        no_data = findViewById(R.id.no_data);
        edt_jamstart = findViewById(R.id.edt_jamstart);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection means the shift list never loaded, and GetData would throw
                // reading that null item, so the retry starts over from the shifts; otherwise it
                // repeats both data loads.
                if (spn_shift.getSelectedItem() == null) {
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.VISIBLE);
                    GetSpinnerFatigueCheck();
                } else {
                    GetData();
                    GetDataAll();
                }
            }
        });

        String stanggal = DateFormatter.format(new Date(), "yyyyMMdd");
        myCalendar = Calendar.getInstance();
        adapter = new FatigueMandiriAdapter(this, iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        RecyclerView.LayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(mManager);
        rv_section.setNestedScrollingEnabled(false);

        datestart = findViewById(R.id.datestart);

        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);
        txt_presentasetotal = findViewById(R.id.txt_presentasetotal);
        txt_statistiktotal = findViewById(R.id.txt_statistiktotal);
        spn_shift = findViewById(R.id.spn_shift);

        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_WEEK);

        // Queued before the default date is written, but the date watcher is attached only
        // afterwards, so the setText below triggers no load; the first loads come from the shift
        // callback.
        GetSpinnerFatigueCheck();

        Date date = new Date();
        // Today's date in the dd/MM/yyyy form that GetData and GetDataAll later convert, with
        // Locale.US fixing the digits.
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
        edt_jamstart.setText(formattedDate);

        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // create an OnDateSetListener
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Storing the picked day in myCalendar makes the next dialog open on it
                        // instead of on today.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        String  dateName = sdf.format(myCalendar.getTime());

                        // Setting the text fires the edt_jamstart watcher, which is what reloads
                        // the data for the new date.
                        edt_jamstart.setText(dateName);
                        try {
                            // The formatted text is parsed back into date so that day can be
                            // recomputed as the picked date's day of week, in Calendar numbering
                            // from Sunday 1 to Saturday 7.
                            FTWFatigueCheckSummaryMandiri.this.date = sdf.parse(dateName);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(FTWFatigueCheckSummaryMandiri.this.date);
                        FTWFatigueCheckSummaryMandiri.this.day = calendar1.get(Calendar.DAY_OF_WEEK);

                    }

                };

                // create a new DatePickerDialog starting at the currently selected date
                DatePickerDialog datePickerDialog = new DatePickerDialog(FTWFatigueCheckSummaryMandiri.this, R.style.DatePickerTheme, dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)

                );

                datePickerDialog.show();


            }
        });

        edt_jamstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the date text, picked or typed, reloads both the shift view and
                // the day total once the shifts have loaded.
                if (spn_shift.getSelectedItem() == null) {
                    return;
                }
                GetData();
                GetDataAll();
            }
        });

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Also fires when the spinner first selects an item after GetSpinnerFatigueCheck
                // installs its adapter, so a load may be issued twice; the dataRequest check keeps
                // only the latest GetData result.
                GetData();
                GetDataAll();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter GetData last installed; when filtering finishes, no_data
                // shows only if no row matched.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.filteredList.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

    }

    private void GetData() {

        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        shift = spn_shift.getSelectedItem().toString();


        // Turns the dd/MM/yyyy text into the compact yyyyMMdd form sent to the server, kept in the
        // shared stanggal field.
        stanggal = DateFormatter.convertFormat("dd/MM/yyyy", "yyyyMMdd", edt_jamstart.getText().toString());

        Call<List<ClsSummaryFatigueCheck>>call = ApiContainer
                .createAuthService()
                .getFTWSummaryFatigueCheckMandiri(pref.getString("token", ""), shift,stanggal);
        // The request number, shift and date are captured now because later calls overwrite the
        // fields before this response arrives.
        final int request = ++dataRequest;
        final String requestShift = shift, requestTanggal = stanggal;
        call.enqueue(new Callback<List<ClsSummaryFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSummaryFatigueCheck>> call, Response<List<ClsSummaryFatigueCheck>> response) {
                // A newer GetData has started, so this response is dropped and the views are left
                // to the newer request.
                if (request != dataRequest) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<ClsSummaryFatigueCheck> data = response.body();
                    if (data.size() > 0){
                        if (data.size() > 0) {

                            // The adapter gets this request's date and shift rather than the
                            // current fields, so its rows match what was fetched; it also becomes
                            // the adapter the search box filters.
                            adapter = new FatigueMandiriAdapter(FTWFatigueCheckSummaryMandiri.this, data, mode, requestTanggal, requestShift, new FatigueMandiriAdapter.OnItemClickListener() {

                            });
                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            rv_section.setVisibility(View.VISIBLE);
                        } else {
                            lnr_tunjangan_n.setVisibility(View.VISIBLE);
                            rv_section.setVisibility(View.GONE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);

                    plan = 0;
                    actual = 0;

            // Plan and actual arrive as strings and are parsed with Integer.parseInt, so each row
            // needs plain integer text; an empty list sums to zero.
            for (ClsSummaryFatigueCheck data1 : data) {
                plan += Integer.parseInt(data1.getPlanqty());
                actual += Integer.parseInt(data1.getActual());
            }

            txt_statistik.setText("Shift " + shift + " ada : " + actual + " dari " + plan + " Operator sudah di fatigue check.");
            // The percentage truncates toward zero: actual 7 of plan 9 gives 0.777, times 100 is
            // 77.7, shown as 77%. With both at 0 the float division yields NaN, which casts to 0.
            txt_presentase.setText((int) (((float) actual / plan) * 100) + "%");

                } else {
                    // An error status shows the retry view; its button then repeats both loads,
                    // because the spinner already has a selection.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSummaryFatigueCheck>> call, Throwable t) {
                if (request != dataRequest) {
                    return;
                }
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }

        });

    }

    private void GetDataAll() {

        // Stored in shift but not sent here; this request carries only the token and the date.
        shift = spn_shift.getSelectedItem().toString();
        // Totals are cleared first, so a pending or failed request shows blank totals rather than
        // those of the previous date.
        txt_statistiktotal.setText("");
        txt_presentasetotal.setText("");

        stanggal = DateFormatter.convertFormat("dd/MM/yyyy", "yyyyMMdd", edt_jamstart.getText().toString());

        Call<List<ClsSummaryFatigueCheck>>call = ApiContainer
                .createAuthService()
                .getFTWSummaryFatigueCheckAllMandiri(pref.getString("token", ""), stanggal);
        call.enqueue(new Callback<List<ClsSummaryFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSummaryFatigueCheck>> call, Response<List<ClsSummaryFatigueCheck>> response) {
                // Only a successful response fills the totals; on failure or an error status they
                // stay blank.
                if (response.isSuccessful()) {
                    List<ClsSummaryFatigueCheck> data = response.body();

                    plantotal = 0;
                    actualtotal = 0;

                    for (ClsSummaryFatigueCheck data1 : data) {
                        plantotal += Integer.parseInt(data1.getPlanqty());
                        actualtotal += Integer.parseInt(data1.getActual());
                    }

                    txt_statistiktotal.setText("Total ada : " + actualtotal + " dari " + plantotal + " sudah di cek fatigue check hari ini.");
                    // Same truncating percentage as the shift view, taken over the day's summed
                    // rows.
                    txt_presentasetotal.setText((int) (((float) actualtotal / plantotal) * 100) + "%");

                }
            }

            @Override
            public void onFailure(Call<List<ClsSummaryFatigueCheck>> call, Throwable t) {

            }
        });

    }

    private void GetSpinnerFatigueCheck() {
        Call<List<ClsSpinnerShiftFatigueCheck>> call = ApiContainer
                .createAuthService()
                .getFTWSpinnerShiftFatigueCheck(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> data = response.body();
                    try {
                        List<String> jabatans = new ArrayList<>();
                        if (data.size() > 0) {
                            for (ClsSpinnerShiftFatigueCheck add : data) {
                                // Keeps each shift once, in server order, and only from rows whose
                                // summary flag is true; for example, rows A(true), A(true),
                                // B(false), C(true) give A, C.
                                if (!jabatans.contains(add.getShift()) && add.getSummary()) {
                                    jabatans.add(add.getShift());
                                }

                            }

                            // The adapter shows jabatans, and setting a non-empty adapter selects
                            // its first entry.
                            dataAdapterkodebahaya = new ArrayAdapter<>(FTWFatigueCheckSummaryMandiri.this, R.layout.temp_item_spinner3, jabatans);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            spn_shift.setAdapter(dataAdapterkodebahaya);

                            // The first shift is read at once and both loads start. If every row
                            // was filtered out, the list is empty and the selection is null, so
                            // the thrown exception lands in the catch below.
                            shift = spn_shift.getSelectedItem().toString();
                            GetData();
                            GetDataAll();

                        }

                    } catch (Exception e) {
                        // Also reached on a null body; the error is logged and the empty-data view
                        // is shown.
                        Log.e("error", e.toString());
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                // On a network failure the retry view is shown; if this was the first load, the
                // spinner still has no selection, so retry requests the shifts again.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupActionBar closes this screen, and the item is still passed
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Any mode other than "summary" gets the approval title.
            if (mode.equals("summary")) {
                actionBar.setTitle("Dashboard FC Mandiri");
            } else {

                actionBar.setTitle("Approval FC Mandiri");
            }
        }
    }

}
