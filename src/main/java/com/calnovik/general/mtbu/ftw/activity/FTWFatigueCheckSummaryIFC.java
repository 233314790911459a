/*
 * Shows a dashboard of fatigue-check counts for one date and one shift. On start it fetches the
 * shift list, keeps the shifts whose summary flag is set, and fills the shift spinner; that
 * completion then loads both summaries. After that, a spinner change, a newly picked date or the
 * retry button runs GetData and GetDataAll again. GetData fetches the rows for the selected shift
 * into the list and shows that shift's percentage, while GetDataAll fetches the rows for the whole
 * date and shows the overall total. Both methods read the selected shift and the date text from
 * the views, and every request sends the token stored in the "opage" preferences.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.ftw.adapter.AdapterFTWSummaryIFC;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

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

/**
 * All fields are public and are shared by the network callbacks and listeners below, which run on
 * the main thread, so each request reads the current view state rather than taking arguments.
 */
public class FTWFatigueCheckSummaryIFC extends AppCompatActivity {
    public String header;
    public String stanggal;

    public RelativeLayout no_data;
    public RelativeLayout failled_connect,rlt_master;
    public Button btn_try_again;
    public EditText edt_search,edt_jamstart,edttglawal;
    public RelativeLayout prgs_master;
    public RecyclerView rv_section;
    public AdapterFTWSummaryIFC adapter;
    public ArrayAdapter<String> dataAdapterpit;
    public ArrayAdapter<String> dataAdapterstatus;
    public RelativeLayout datestart;
    public TextView txt_presentase,txt_statistik,txt_presentasetotal,txt_statistiktotal,txttanggal;
    public LinearLayout lnr_tunjangan_n, lnr_section_n;
    public List<String> statusList = new ArrayList<String>();
    public List<String> pitlist = new ArrayList<String>();
    public String status_fatigues, shift, company, pits;
    public SharedPreferences pref;
    public SessionChecker getToken;
    /**
     * actual and plan hold the sums from the last per-shift response, and actualtotal and
     * plantotal hold the sums from the last whole-date response; each response resets its own pair
     * before summing.
     */
    public int actual = 0, plan= 0, actualtotal = 0, plantotal= 0;
    public View datePick1;
    public List<String> status_1 = new ArrayList<String>();
    public List<String> pits_1 = new ArrayList<String>();
    /**
     * Starts empty and backs the first adapter, so the search filter has a list to work on before
     * any data arrives.
     */
    public List<ClsFTWIFC> iList = new ArrayList<>();
    public ArrayAdapter<String> dataAdapterJalan;
    public Calendar myCalendar;
    /**
     * Holds the last date picked in the dialog, parsed back from the formatted text; it stays null
     * until a date is picked.
     */
    public Date date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_dashboard);
        setupActionBar();

        Calendar calender = Calendar.getInstance();
        DateFormat.getDateInstance(DateFormat.FULL).format(calender.getTime());

        // Every request reads the token from these preferences, passing an empty string when no
        // token is stored.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        no_data = findViewById(R.id.no_data);
        edt_jamstart = findViewById(R.id.edt_jamstart);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection means the shift list never loaded, so retrying must fetch the
                // shifts first; otherwise only the two summaries are requested again.
                if (spn_shift.getSelectedItem() == null) {
                    failled_connect.setVisibility(View.GONE);
                    GetSpinnerFatigueCheck();
                } else {
                    GetData();
                    GetDataAll();
                }
            }
        });
        DateFormatter.format(new Date(), "yyyyMMdd");

        // Keeps the last picked date so the dialog reopens on that date instead of today.
        myCalendar = Calendar.getInstance();

        // This first adapter is not attached to the list; it only gives the search filter a target
        // until GetData replaces it with a loaded one.
        adapter = new AdapterFTWSummaryIFC(this, iList);
        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(mLayoutManager);
        rv_section.setNestedScrollingEnabled(false);

        datestart = findViewById(R.id.datestart);

        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);
        txt_presentasetotal = findViewById(R.id.txt_presentasetotal);
        txt_statistiktotal = findViewById(R.id.txt_statistiktotal);
        spn_shift = findViewById(R.id.spn_shift);

        // DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7; the date dialog updates this value
        // for each date picked.
        day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        GetSpinnerFatigueCheck();

        // Today's date is written before the text watcher is attached further down, so this
        // setText does not start a load; the first load comes from the shift request instead.
        final Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String s = formatter.format(date);
        edt_jamstart.setText(s);

        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FTWFatigueCheckSummaryIFC.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The month from the picker is zero-based, the same as Calendar.MONTH, so
                        // it can be stored without adjustment.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String formattedDate = sdf.format(myCalendar.getTime());
                        // Changing this text fires the watcher below, and that watcher reloads
                        // both summaries for the new date.
                        edt_jamstart.setText(formattedDate);

                        try {
                            // The formatted text is parsed back with the same pattern, so the time
                            // of day comes out as midnight before the day of the week is read.
                            FTWFatigueCheckSummaryIFC.this.date = sdf.parse(formattedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar c = Calendar.getInstance();
                        c.setTime(FTWFatigueCheckSummaryIFC.this.date);
                        day = c.get(Calendar.DAY_OF_WEEK);
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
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
                // Any edit to the date text, including one made by the date dialog, reloads both
                // summaries; both calls return at once while the spinner has no selection.
                GetData();
                GetDataAll();
            }
        });

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This also fires for the initial selection after the adapter is set, so the first
                // load can run twice; GetData keeps only the response to its latest call.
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs asynchronously, so the empty-state view is updated in the
                // completion listener once the adapter holds the filtered items.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.items.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whether the empty-state view shows depends on the adapter's current items; the
                // filter listener above sets it again once the filter has run.
                if (adapter.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        getToken = new SessionChecker(this);
        // The session check runs after all views and listeners are set up.
        getToken.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes this screen and returns to the previous one.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public int day;
    public Spinner spn_shift;
    public String tanggal;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    private void GetSpinnerFatigueCheck(){
        // Fills the shift spinner. It is the only path that gives the spinner an adapter, and
        // GetData and GetDataAll do nothing until it succeeds.
        Call<List<ClsSpinnerShiftFatigueCheck>> call = ApiContainer.createAuthService().getFTWSpinnerShiftFatigueCheck(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> data = response.body();
                    try {
                        ArrayList<String> kode = new ArrayList<>();
                        // A null body throws on size() and is caught below, which shows the retry
                        // view just as an empty list does.
                        if (data.size()>0){
                            for (ClsSpinnerShiftFatigueCheck target: data){
                                // The duplicate check comes before the summary check, and only
                                // shifts with the summary flag are added. For example, rows
                                // A(true), A(true), B(false) and C(true) give the list A, C.
                                if (!kode.contains(target.getShift())){
                                    if (target.getSummary()){
                                        kode.add(target.getShift());
                                    }
                                }
                            }
                            dataAdapterkodebahaya = new ArrayAdapter<String>(FTWFatigueCheckSummaryIFC.this, R.layout.temp_item_spinner3, kode);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_shift.setAdapter(dataAdapterkodebahaya);
                            // If no shift has the summary flag, the spinner is empty,
                            // getSelectedItem is null, and toString throws into the catch, which
                            // shows the retry view.
                            shift = spn_shift.getSelectedItem().toString();

                            GetData();
                            GetDataAll();
                        } else {
                            showShiftLoadFailed();
                        }
                    } catch (Exception e){
                        ViewUtils.logDebugException(e, "error");
                        showShiftLoadFailed();
                    }
                } else {
                    showShiftLoadFailed();
                }
            }
            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                showShiftLoadFailed();
            }
        });
    }

    /**
     * Shows the retry view and hides the progress view; the retry button then fetches the shift
     * list again, because the spinner still has no selection.
     */
    private void showShiftLoadFailed() {
        failled_connect.setVisibility(View.VISIBLE);
        prgs_master.setVisibility(View.GONE);
    }

    /**
     * Holds the most recent per-shift request; callbacks for any older request compare against it
     * and do nothing.
     */
    private Call<List<ClsFTWIFC>> dataCall;

    private void GetData() {
        // Without a selected shift there is nothing to ask for, so this returns before hiding any
        // views.
        if (spn_shift.getSelectedItem() == null) {
            return;
        }
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Until the shift spinner has an adapter, getSelectedItem returns null, so this line
        // requires the shift list to have loaded. The date text watcher can call in here before
        // that happens, and such a call returns at the top.
        shift = spn_shift.getSelectedItem().toString();
        // Turns the day/month/year text in the date field into year-month-day digits for the
        // request.
        stanggal = DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", edt_jamstart.getText().toString());

        // These copies keep the shift and date of this particular request for the adapter, because
        // a later call can overwrite the shared fields before this response arrives.
        final String reqShift = shift, reqTanggal = stanggal;
        Call<List<ClsFTWIFC>> call = ApiContainer.createAuthService().GetSummaryFatigueCheckIFC(pref.getString("token", ""), shift, stanggal);
        dataCall = call;
        call.enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                // Rapid changes of shift or date start several requests; this check lets only the
                // newest one update the screen.
                if (call != dataCall) {
                    return;
                }
                if (response.isSuccessful()){
                    List<ClsFTWIFC> data = response.body();
                    // A new adapter is built for each non-empty response and stored in the shared
                    // field, so the search box filters the latest rows; an empty response leaves
                    // the list hidden and shows the empty-state view.
                    if (data.size() > 0){

                        if (data.size() > 0) {
                            adapter = new AdapterFTWSummaryIFC(FTWFatigueCheckSummaryIFC.this, data, reqTanggal,
                                    reqShift, new AdapterFTWSummaryIFC.OnItemClickListener() {
                                @Override
                                public void onItemClick(ClsFTWIFC item) {

                                }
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

                    // Resetting first stops totals from an earlier response being added to this
                    // one.
                    plan = 0; actual = 0;

                    for (ClsFTWIFC check: data){
                        plan += check.getPlan(); actual += check.getAct();
                    }

                    ViewUtils.appendToViewInt(
                            ViewUtils.newBuilder("Shift ")
                                    .append(shift)
                                    .append(" ada : ")
                                    .append(actual)
                                    .append(" dari "),
                            plan,
                            " Operator sudah di fatigue check.",
                            txt_statistik
                    );

                    // The percentage is computed in float and then truncated; for example, 3 done
                    // out of 4 planned gives 0.75 × 100 = 75, shown as "75%".
                    ViewUtils.setConcatText((int) ((float) actual / (float) plan * 100.f), "%", txt_presentase);

                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {
                if (call != dataCall) {
                    return;
                }
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests every row for the selected date, whatever the shift, and shows the combined count.
     * It has no stale-call check, so the response that arrives last sets the totals.
     */
    private void GetDataAll() {
        if (spn_shift.getSelectedItem() == null) {
            return;
        }
        // Clearing the texts first means that a failed or unsuccessful request leaves them blank
        // rather than showing the figures for an earlier date.
        txt_statistiktotal.setText("");
        txt_presentasetotal.setText("");
        shift = spn_shift.getSelectedItem().toString();
        stanggal = DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", edt_jamstart.getText().toString());

        // Only the date and the token are sent; the shift read just above updates the shared field
        // but is not part of this request.
        Call<List<ClsFTWIFC>> call = ApiContainer.createAuthService().GetSummaryFatigueCheckAllIFC(pref.getString("token", ""), stanggal);
        call.enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                if (response.isSuccessful()){
                    List<ClsFTWIFC> data = response.body();
                    // Both totals are reset before summing, because the fields keep their values
                    // between calls.
                    plantotal = 0; actualtotal = 0;
                    for (ClsFTWIFC check: data){
                        plantotal += check.getPlan(); actualtotal += check.getAct();
                    }

                    ViewUtils.appendToViewInt(
                            ViewUtils.newBuilder("Total ada : ")
                                    .append(actualtotal)
                                    .append(" dari "),
                            plantotal,
                            " sudah di cek fatigue check hari ini.",
                            txt_statistiktotal
                    );

                    // Uses the same float-then-truncate rule as the per-shift percentage, applied
                    // to the sums for the whole date.
                    ViewUtils.setConcatText((int) ((float) actualtotal / (float) plantotal * 100.f), "%", txt_presentasetotal);

                }
            }

            // On failure the total texts stay blank, because they were cleared before the request
            // was sent.
            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {

            }
        });
    }

    public void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the title and
        // Up arrow are set only when one exists.
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Dashboard IFC");
        }
    }
}
