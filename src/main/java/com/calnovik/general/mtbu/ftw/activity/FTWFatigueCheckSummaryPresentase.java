/*
 * Shows a percentage dashboard. It first fetches the shift list and fills the shift spinner with
 * the distinct shifts flagged for summary. It then loads the summary rows into a RecyclerView
 * through a FormAdapter. Each load sends two requests to the same endpoint, both carrying the
 * token from the "opage" preferences and the stanggal value. GetData drives the progress, empty
 * and connection-error views and sums plan and actual, while GetDataAll only sums into plantotal
 * and actualtotal. Choosing a shift repeats both loads, and the retry button starts again from the
 * shift list.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.FormAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsFTWFatigueCheckSummaryPresentase;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class FTWFatigueCheckSummaryPresentase extends AppCompatActivity {
    public List<String> statusList = new ArrayList<String>();
    public List<String> pitlist = new ArrayList<String>();

    public RelativeLayout rlt_master, no_data, datestart, failled_connect, prgs_master;
    public RecyclerView rv_section;

    public EditText edttglawal;
    public Button btn_try_again;
    public ArrayAdapter<String> dataAdapterstatus;
    public ArrayAdapter<String> dataAdapterpit;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public ArrayAdapter<String> dataAdapterJalan;

    public TextView  txt_presentasetotal;
    public TextView txttanggal;
    public Spinner spn_shift;
    public LinearLayout lnr_tunjangan_n;
    public int day;
    public LinearLayout lnr_shift;
    public View datePick1;
    public String tanggal, stanggal;
    public String shift,pits,status_fatigues ;
    public Calendar  myCalendar;
    public SharedPreferences pref;
    public String header;
    public String company;
    public SessionChecker getToken;

    public Date date;
    /**
     * Totals summed from the string quantities of the last loaded rows. GetData fills plan and
     * actual, and GetDataAll fills plantotal and actualtotal, each resetting its pair to zero
     * before summing.
     */
    public int actual =0, plan =0, actualtotal=0, plantotal=0;

    public FormAdapter adapter;

    public List<String> status_1 = new ArrayList<String>();
    public List<String> pits_1 = new ArrayList<String>();
    /**
     * Starts empty and only feeds the first adapter; each successful load builds a new adapter
     * straight from the response list instead of filling this one.
     */
    public List<ClsFTWFatigueCheckSummaryPresentase> iList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_summary_presentase);
        setupActionBar();

        final Calendar c = Calendar.getInstance();
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        final String formattedDate = dateFormat.format(c.getTime());

        // Holds the "token" entry that every request reads; a missing entry falls back to an empty
        // token string rather than null.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // Retry goes back to the shift list rather than straight to the data loads, because both
        // loads need a selected shift in the spinner.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failled_connect.setVisibility(View.GONE);
                GetSpinnerFatigueCheck();
            }
        });
        final Date date = new Date();
        String tglDatefrom = DateFormatter.format(date, "yyyyMMdd");
        myCalendar = Calendar.getInstance();

        // GetData later builds a new adapter from each non-empty response and attaches that one to
        // rv_section.
        adapter = new FormAdapter(this, iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FTWFatigueCheckSummaryPresentase.this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(layoutManager);
        rv_section.setNestedScrollingEnabled(false);

        datestart = findViewById(R.id.datestart);

        txt_presentasetotal = findViewById(R.id.txt_presentasetotal);
        spn_shift = findViewById(R.id.spn_shift);
        lnr_shift = findViewById(R.id.lnr_shift);

        Calendar calen = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
        day = calen.get(Calendar.DAY_OF_WEEK);


        // Starts the load chain: the shift list must reach the spinner before GetData and
        // GetDataAll can read a selected shift.
        GetSpinnerFatigueCheck();


        final Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date1 = sdf.format(dt);

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Both loads read the spinner's current item, so each new selection refreshes the
                // list and both sets of totals.
                GetData();
                GetDataAll();

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });


        // session checker
        getToken = new SessionChecker(FTWFatigueCheckSummaryPresentase.this);
        // Checks for an expired session after the first request has already been enqueued.
        getToken.checkSessionExpired();

    }

    private void GetData() {


        // Switches the screen to its loading state until a callback shows the list, the no-data
        // view or the connection-error view.
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Needs a selected item. On an empty spinner getSelectedItem() returns null and calling
        // toString() on it throws.
        shift = spn_shift.getSelectedItem().toString();
        // The converted value is both sent with the request and handed to the adapter, so the rows
        // and the request use the same stanggal.
        stanggal = DateFormatter.convertFormat("dd/MM/yyyy", "yyyyMMdd", "");

        // Only the token and stanggal go to the server; the shift reaches the adapter below but is
        // not part of the request.
        ApiContainer.createAuthService().getSummaryFatigueCheckAllPresentase(pref.getString("token", ""), stanggal).enqueue(new Callback<List<ClsFTWFatigueCheckSummaryPresentase>>() {
            @Override
            public void onResponse(Call<List<ClsFTWFatigueCheckSummaryPresentase>> call, Response<List<ClsFTWFatigueCheckSummaryPresentase>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWFatigueCheckSummaryPresentase> result = response.body();
                    if (result.size() > 0) {
                        if (result.size() > 0) {
                            // A fresh adapter per response carries the rows, stanggal and the
                            // selected shift, and the anonymous FormListener overrides nothing.
                            adapter = new FormAdapter(FTWFatigueCheckSummaryPresentase.this, result, stanggal,spn_shift.getSelectedItem().toString(), new FormAdapter.FormListener() {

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

                    // Resets the totals so that a repeated load does not add onto the previous
                    // sums.
                    plan = 0;
                    actual = 0;


                    // Sums plan and actual over every row. For example, rows with plan "4" and "6"
                    // and actual "3" and "5" give plan 10 and actual 8. Integer.parseInt throws
                    // NumberFormatException on text that is not a whole number.
                    Iterator iter = result.iterator();
                    while (iter.hasNext()) {
                        ClsFTWFatigueCheckSummaryPresentase val = (ClsFTWFatigueCheckSummaryPresentase) iter.next();


                        plan = plan + Integer.parseInt(val.getPlanqty());
                        actual = actual + Integer.parseInt(val.getActual());
                    }
                    int len = actual;
                    int len1 = plan;



                } else {
                    // An unsuccessful HTTP status is treated like a network failure: the
                    // connection-error view appears and its button starts again from the shift
                    // list.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWFatigueCheckSummaryPresentase>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set up the action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Presentase");
        }
    }


    private void GetDataAll() {


        // Sends the same request as GetData but touches no views. It only refreshes plantotal and
        // actualtotal, and a failed or unsuccessful call leaves the old totals as they were.
        shift = spn_shift.getSelectedItem().toString();
        stanggal = DateFormatter.convertFormat("dd/MM/yyyy", "yyyyMMdd", "");

        ApiContainer.createAuthService().getSummaryFatigueCheckAllPresentase(pref.getString("token", ""), stanggal).enqueue(new Callback<List<ClsFTWFatigueCheckSummaryPresentase>>() {
            @Override
            public void onResponse(Call<List<ClsFTWFatigueCheckSummaryPresentase>> call, Response<List<ClsFTWFatigueCheckSummaryPresentase>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWFatigueCheckSummaryPresentase> result = response.body();


                    // Cleared before summing so that each call reflects only this response, e.g.
                    // plan "2" and "7" give plantotal 9.
                    plantotal = 0;
                    actualtotal = 0;

                    Iterator iter = result.iterator();
                    while (iter.hasNext()) {
                        ClsFTWFatigueCheckSummaryPresentase val = (ClsFTWFatigueCheckSummaryPresentase) iter.next();


                        plantotal = plantotal + Integer.parseInt(val.getPlanqty());
                        actualtotal = actualtotal + Integer.parseInt(val.getActual());


                    }

                    int len = actualtotal;
                    int len1 = plantotal;



                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWFatigueCheckSummaryPresentase>> call, Throwable t) {

            }
        });
    }


    private void GetSpinnerFatigueCheck() {
        // The shift list request needs only the token.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(pref.getString("token", "")).enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> result = response.body();


                    try {
                        ArrayList<String> shiftNames = new ArrayList<String>();
                        // An empty server list leaves the spinner as it was, and no load is
                        // started.
                        if (result.size() > 0) {

                            Iterator itr = result.iterator();
                            while (itr.hasNext()) {
                                ClsSpinnerShiftFatigueCheck s = (ClsSpinnerShiftFatigueCheck) itr.next();

                                // Keeps the first occurrence of each shift whose summary flag is
                                // true, in server order. For example, A (true), B (false), A
                                // (true) yields [A].
                                if (!shiftNames.contains(s.getShift()) && s.getSummary()==true) {
                                    shiftNames.add(s.getShift());
                                }

                            }

                            // If every item is filtered out, the adapter is empty.
                            // getSelectedItem() then returns null, and toString() throws, which
                            // the catch below handles by showing the no-data view.
                            dataAdapterkodebahaya = new ArrayAdapter<String>(FTWFatigueCheckSummaryPresentase.this,  R.layout.temp_item_spinner3, shiftNames);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            //Setting the ArrayAdapter data on the Spinner
                            spn_shift.setAdapter(dataAdapterkodebahaya);
                            // Reads the first shift, which the spinner selects by default once a
                            // non-empty adapter is set.
                            shift = spn_shift.getSelectedItem().toString();

                            // Starts both loads for the first shift; later changes come through
                            // the spinner's selection listener.
                            GetData();
                            GetDataAll();


                        }

                    }
                    catch (Exception e){


                        // Any exception in building the spinner or starting the loads shows the
                        // no-data view and clears the progress indicator.
                        ViewUtils.logDebugException(e , "error");
                        no_data.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);

                    }



                } else {
                    // A failed shift request shows the connection-error view, whose button repeats
                    // this call.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }


}
