/*
 * Shows a daily fatigue-check dashboard: progress for one shift in a list, plus a day total across
 * shifts. onCreate wires the views, puts today in the date field and starts
 * GetSpinnerFatigueCheck, which loads the shift choices and then triggers GetData and GetDataAll.
 * Changing the date, picking a shift or tapping retry runs both loads again. Each load reads the
 * shift from spn_shift, reads the date from edt_jamstart and sends the token kept in shared
 * preferences. Both sum plan and actual quantities into a sentence and a whole-number percentage,
 * and the search box filters the list that GetData last installed.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.list.FatigueCheckListFragment;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.SessionChecker;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"ALL", "SameParameterValue"})
public class FTWFatigueCheckSummary extends AppCompatActivity {
    // State panels that GetData hides at the start of each load and then shows one by one,
    // depending on how its call ends.
    public RelativeLayout no_data, failled_connect, rlt_master;
    public Button btn_try_again;

    public ArrayAdapter<String> dataAdapterpit, dataAdapterJalan, dataAdapterkodebahaya, dataAdapterstatus;

    public SessionChecker getToken;
    public RelativeLayout datestart;
    public Calendar myCalendar;
    public List<String> statusList = new ArrayList<>();

    public List<String> pitlist = new ArrayList<>();
    public String shift, status_fatigues;
    public String company, pits, header;
    public String tanggal;

    public View datePick1;

    public EditText edttglawal, edt_jamstart;
    public TextView txttanggal, txt_presentase, txt_statistik,
            txt_presentasetotal, txt_statistiktotal;

    public RelativeLayout prgs_master;

    public LinearLayout lnr_section_n, lnr_tunjangan_n;

    public SharedPreferences pref;
    public Spinner spn_shift;
    // Sums over the latest rows: plan and actual for the chosen shift come from GetData, and
    // plantotal and actualtotal for the whole day come from GetDataAll. Each pair is reset to zero
    // before its loop.
    public int actual = 0, plan = 0, actualtotal = 0, plantotal = 0;
    public String stanggal;
    public int day;
    public Date date;
    public RecyclerView rv_section;
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    public List<ClsSummaryFatigueCheck> iList = new ArrayList<>();
    public FatigueCheckListFragment adapter;
    public EditText edt_search;
    // Counts GetData calls that get past the shift check. Both callbacks compare the value they
    // captured against this field.
    private int dataRequest;

    private void GetData(){
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // Before the shift list arrives, or when it is empty, there is no selected item. The
        // progress view is swapped for the empty-state view and no request is sent.
        if (spn_shift.getSelectedItem() == null) {
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            return;
        }
        shift = spn_shift.getSelectedItem().toString();
        stanggal = DateFormatter.convertDateFormat("dd/MM/yyyy","yyyyMMdd",edt_jamstart.getText().toString());

        // Runs asynchronously; the shift and date fields are read now, and only the answer to the
        // latest call is shown.
        final int request = ++dataRequest;
        // Copies are needed because shift and stanggal are fields that a later call overwrites.
        // The adapter is built with the values this request was actually sent with.
        final String requestShift = shift, requestTanggal = stanggal;
        ApiContainer.createAuthService().GetSummaryFatigueCheck(pref.getString("token",""),shift,stanggal).enqueue(
                new Callback<List<ClsSummaryFatigueCheck>>() {

                    @Override
                    public void onResponse(Call<List<ClsSummaryFatigueCheck>> call, Response<List<ClsSummaryFatigueCheck>> response) {
                        if (request != dataRequest) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            final List<ClsSummaryFatigueCheck> results = response.body();

                            // An empty body list shows no_data, and the list stays hidden as set
                            // at the start of GetData.
                            if (results.size() > 0) {
                                if (results.size() > 0) {

                                    // A new adapter is built for every non-empty response and
                                    // carries this request's date and shift. The listener passed
                                    // in overrides nothing.
                                    adapter = new FatigueCheckListFragment(FTWFatigueCheckSummary.this, results, requestTanggal, requestShift, new FatigueCheckListFragment.ItemListener() {
                                    });

                                    rv_section.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    rv_section.setVisibility(View.VISIBLE);
                                } else {
                                    //JIKA DATA KOSONG
                                    lnr_tunjangan_n.setVisibility(View.VISIBLE);
                                    rv_section.setVisibility(View.GONE);

                                }
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                            }

                            prgs_master.setVisibility(View.GONE);

                            // Example: rows with plan 30 and 30 and actual 20 and 25 give plan 60
                            // and actual 45, so the sentence reads 45 of 60 and the percentage
                            // shows 75.
                            plan=0;
                            actual=0;
                            for (int i = 0; i <  results.size(); i++) {
                                plan = plan + Integer.parseInt(results.get(i).getPlanqty());
                                actual = actual + Integer.parseInt(results.get(i).getActual());
                            }
                            ViewUtils.appendAndSetText(ViewUtils.newBuilder("Shift ").append(shift).append(" ada : ")
                                    .append(actual).append(" dari "), plan, " Operator sudah di fatigue check.", txt_statistik);

                            // The float ratio is scaled to percent and then cast to int, which
                            // truncates: 2 of 3 gives 66.66 and shows 66.
                            ViewUtils.setConcatText((int) ((float) actual / (float) plan * 100), "%", txt_presentase);


                        }
                        else
                        {
                            // A non-success HTTP status shows the retry panel. With a shift
                            // selected, its button calls GetData and GetDataAll again.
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

    // Fetches every row for the chosen date without a shift filter and writes the day total. It
    // needs a selected shift only as a sign that the shift list has loaded, because the shift
    // value itself is not sent.
    private void GetDataAll(){
        if (spn_shift.getSelectedItem() == null) {
            return;
        }
        shift = spn_shift.getSelectedItem().toString();
        // Cleared first so that totals from the previous date are not left on screen while this
        // request runs, or after it fails.
        txt_statistiktotal.setText("");
        txt_presentasetotal.setText("");
        stanggal = DateFormatter.convertDateFormat("dd/MM/yyyy","yyyyMMdd",edt_jamstart.getText().toString());

        ApiContainer.createAuthService().getSummaryFatigueCheckAll(pref.getString("token", ""),stanggal).enqueue(
                new Callback<List<ClsSummaryFatigueCheck>>() {
                    @Override
                    public void onResponse(Call<List<ClsSummaryFatigueCheck>> call, Response<List<ClsSummaryFatigueCheck>> response) {
                        if (response.isSuccessful()) {
                            final List<ClsSummaryFatigueCheck> results = response.body();
                            plantotal = 0;
                            actualtotal = 0;

                            // Same summing as GetData, but over all rows of the date. For example,
                            // plans of 60 and 40 with actuals of 45 and 30 give 75 of 100, shown
                            // as 75%.
                            for (int i = 0; i < results.size(); i++) {

                                plantotal = plantotal + Integer.parseInt(results.get(i).getPlanqty());
                                actualtotal = actualtotal + Integer.parseInt(results.get(i).getActual());
                            }


                            ViewUtils.appendAndSetText(ViewUtils.newBuilder("Total ada : ").append(actualtotal)
                                    .append(" dari "), plantotal, " sudah di cek fatigue check hari ini.", txt_statistiktotal);

                            ViewUtils.setConcatText((int) ((float) actualtotal / (float) plantotal * 100), "%", txt_presentasetotal);

                        }
                    }

                    // A failure here leaves the totals empty with no error shown.
                    @Override
                    public void onFailure(Call<List<ClsSummaryFatigueCheck>> call, Throwable t) {

                    }
                });


    }


    // Loads the shift choices and keeps each shift name once, taking only rows whose summary flag
    // is true and keeping response order. It then loads both summaries for the entry the spinner
    // selects.
    private void GetSpinnerFatigueCheck() {

        ApiContainer.createAuthService().getFTWSpinnerShiftFatigueCheck(pref.getString("token", "")).enqueue(
                new Callback<List<ClsSpinnerShiftFatigueCheck>>() {

                    @Override
                    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                        if (response.isSuccessful()) {
                            final List<ClsSpinnerShiftFatigueCheck> results = response.body();
                            // Anything thrown while building the spinner or starting the loads is
                            // caught and logged, and the remaining steps are skipped.
                            try {
                                List<String> categories = new ArrayList<>();

                                // An empty response list changes nothing on screen: the spinner
                                // keeps its previous adapter and no summary is requested.
                                if (results.size() > 0) {
                                    for (ClsSpinnerShiftFatigueCheck row : results) {
                                        // Once a name is in the list, later rows with the same
                                        // name are skipped. A false-flag row adds nothing, but a
                                        // later true-flag row with that name can still add it.
                                        if(!categories.contains(row.getShift())&& (row.getSummary())){
                                            categories.add(row.getShift());
                                        }

                                    }
                                    dataAdapterkodebahaya = new ArrayAdapter<>(FTWFatigueCheckSummary.this, R.layout.temp_item_spinner3, categories);
                                    dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    spn_shift.setAdapter(dataAdapterkodebahaya);
                                    // If every row has summary false the list is empty and
                                    // nothing is selected, so the empty-state view is shown.
                                    if (spn_shift.getSelectedItem() == null) {
                                        no_data.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    // Setting the adapter can also make the spinner report a
                                    // selection through onItemSelected, which starts its own
                                    // GetData and GetDataAll. The counter in GetData lets only the
                                    // last of those replies through.
                                    shift=spn_shift.getSelectedItem().toString();
                                    GetData();
                                    GetDataAll();
                                }

                            } catch (Exception e) {
                                ViewUtils.logDebugException(e, "error");
                            }
                        } else {
                            // A failed shift load leaves nothing selected, so the retry button
                            // takes its first branch and loads the shift list again.
                            failled_connect.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_dashboard);

        setupActionBar();

        Calendar calendar = Calendar.getInstance();
        DateFormat sdf = DateFormat.getDateInstance(DateFormat.FULL);
        String strDate = sdf.format(calendar.getTime());

        // The value stored under "token" in this file is sent with every request in this class. A
        // missing value is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        no_data = findViewById(R.id.no_data);
        edt_jamstart = findViewById(R.id.edt_jamstart);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection means the shift list never loaded or came back without usable rows,
                // so it is requested again instead of the summaries.
                if (spn_shift.getSelectedItem() == null) {
                    failled_connect.setVisibility(View.GONE);
                    GetSpinnerFatigueCheck();
                } else {
                    GetData();
                    GetDataAll();
                }
            }
        });
        String newstring = DateFormatter.format(new Date(), "yyyyMMdd");
        myCalendar = Calendar.getInstance();

        // This adapter is not attached to rv_section. It only gives the search listener something
        // to filter until GetData installs an adapter with results.
        adapter = new FatigueCheckListFragment(this, iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(layoutManager);
        rv_section.setNestedScrollingEnabled(false);

        datestart=findViewById(R.id.datestart);

        txt_presentase=findViewById(R.id.txt_presentase);
        txt_statistik=findViewById(R.id.txt_statistik);
        txt_presentasetotal=findViewById(R.id.txt_presentasetotal);
        txt_statistiktotal=findViewById(R.id.txt_statistiktotal);

        spn_shift=findViewById(R.id.spn_shift);

        Calendar cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_WEEK);

        GetSpinnerFatigueCheck();

        /*
        ===========================================================
        TGL AWAL
        ===========================================================
         */
        // Set current date into textview
        Date today = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String formattedDate = df.format(today);

        // Uses the same dd/MM/yyyy pattern that the date picker writes and GetData converts. The
        // text watcher is added further down, so this first text does not start any loads.
        edt_jamstart.setText(formattedDate);

        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on myCalendar, which holds the last picked date, or today
                // before any pick.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FTWFatigueCheckSummary.this,R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        final String stringDate = dft.format(myCalendar.getTime());
                        // Changing the text fires the watcher on edt_jamstart, which reloads both
                        // summaries for the new date. The parse below turns the text back into a
                        // Date only to compute day.
                        edt_jamstart.setText(stringDate);

                        try {
                            date = dft.parse(stringDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        day = cal.get(Calendar.DAY_OF_WEEK);

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        edt_jamstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, including the one made by the date picker. GetData's
                // request counter keeps only the reply for the newest date.
                GetData();
                GetDataAll();

            }
        });

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Fires when the user picks a shift, and can also fire after the spinner receives
                // a new adapter.
                GetData();
                GetDataAll();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering may finish asynchronously, so the empty-state view is decided once
                // the filter has completed.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // adapter.items is read as the list left after filtering. Zero matches
                        // shows the empty-state view, and any match hides it.
                        if (adapter.items.size() > 0) {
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

        getToken = new SessionChecker(FTWFatigueCheckSummary.this);
        getToken.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up button closes this screen. Every item, including this one, is still passed on to
        // the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar menu = getSupportActionBar();

        // getSupportActionBar returns null when the theme provides no action bar, and then the
        // title and buttons are left unset.
        if (menu != null) {
            ViewUtils.configureActionBar(menu, true, true, "Dashboard Fatigue Check");
        }
    }
}
