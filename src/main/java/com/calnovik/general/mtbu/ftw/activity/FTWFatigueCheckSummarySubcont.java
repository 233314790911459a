/*
 * Shows a fatigue-check summary list for one shift and one day, with a text search over the loaded
 * rows. The shift spinner is filled first from the server. After that, any change of shift or of
 * the date field, which is set through a date picker, calls GetData. GetData sends the token,
 * shift and yyyyMMdd date and shows the result through a new FatigueListAdapter. The shift and
 * stanggal fields also record the latest request, so callbacks from older requests are dropped.
 * Search text goes through the adapter's filter, both while it is typed and after each reload that
 * returns rows, and the filtered result decides whether the no-data view shows.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.FatigueListAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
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

public class FTWFatigueCheckSummarySubcont extends AppCompatActivity {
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

    public TextView txttanggal;
    public Spinner spn_shift;
    public LinearLayout lnr_tunjangan_n;
    public EditText edt_jamstart, edt_search;
    public View datePick1;
    /**
     * stanggal and shift hold the values of the most recent GetData request; the response
     * callbacks compare their own request values against these to spot outdated answers.
     */
    public String tanggal, stanggal;
    public String shift,pits,status_fatigues ;
    public Calendar  myCalendar;
    public SharedPreferences pref;
    public FatigueListAdapter adapter;
    public String header;
    public String company;
    public SessionChecker getToken;

    public List<String> status_1 = new ArrayList<String>();
    public List<String> pits_1 = new ArrayList<String>();
    /**
     * Backs the first adapter only, so the search box has an adapter to filter before any data
     * arrives.
     */
    public List<ClsSummaryFatigueCheck> iList = new ArrayList<>();
    public LinearLayout lnr_section_n;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_dashboard);
        setupActionBar();

        final Calendar c = Calendar.getInstance();
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        final String formattedDate = dateFormat.format(c.getTime());

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        no_data = findViewById(R.id.no_data);
        edt_jamstart = findViewById(R.id.edt_jamstart);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no shift selected, the shift list never loaded, so retry fetches it again.
                // Otherwise only the data load is repeated, and GetData hides the error view
                // itself.
                if (spn_shift.getSelectedItem() == null) {
                    failled_connect.setVisibility(View.GONE);
                    GetSpinnerFatigueCheck();
                } else {
                    GetData();
                }
            }
        });
        final Date date = new Date();
        String tglDatefrom = DateFormatter.format(date, "yyyyMMdd");
        myCalendar = Calendar.getInstance();

        // Ensures adapter is never null, since applySearchFilter dereferences it on the first
        // keystroke even before any load has finished.
        adapter = new FatigueListAdapter(this,  iList);
        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FTWFatigueCheckSummarySubcont.this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(layoutManager);
        rv_section.setNestedScrollingEnabled(false);

        datestart = findViewById(R.id.datestart);

        edt_search = findViewById(R.id.edt_search);
        spn_shift = findViewById(R.id.spn_shift);


        // Starts the chain: the shift list fills the spinner, and the spinner then supplies the
        // shift for GetData.
        GetSpinnerFatigueCheck();



        final Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date1 = sdf.format(dt);
        // The date text is set before its TextWatcher is attached, so this initial value does not
        // trigger a reload by itself.
        edt_jamstart.setText(date1);

        //date picker from edittext
        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, day);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        // Writing the field fires its TextWatcher, which reloads the data for the
                        // new day.
                        edt_jamstart.setText(sdf.format(myCalendar.getTime()));
                    }
                };

                new DatePickerDialog(FTWFatigueCheckSummarySubcont.this, R.style.DatePickerTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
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
                // The reload reads the spinner. If the field changes before the shift list has
                // loaded, getSelectedItem() returns null and the reload is skipped.
                GetData();
            }
        });

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each new shift selection reloads the data with the current date field.
                GetData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter acts on whichever adapter is current. Each reload replaces the
                // adapter and applies any search text already typed to the new list.
                applySearchFilter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // session checker
        getToken = new SessionChecker(FTWFatigueCheckSummarySubcont.this);
        getToken.checkSessionExpired();

    }

    private void GetData() {
        // The date watcher can fire before the shift list arrives; without a selection there is no
        // shift to send, so the reload is skipped.
        if (spn_shift.getSelectedItem() == null) {
            return;
        }


        // Switches the screen to its loading state until a callback shows the list, the no-data
        // view or the connection-error view.
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        shift = spn_shift.getSelectedItem().toString();
        // Converts the visible dd/MM/yyyy date into the yyyyMMdd form that the request and the
        // adapter use.
        stanggal = DateFormatter.convertFormat("dd/MM/yyyy", "yyyyMMdd", edt_jamstart.getText().toString());
        // Captures this request's values so each callback can compare them against the fields,
        // which any newer request overwrites.
        final String reqShift = shift;
        final String reqTanggal = stanggal;

        ApiContainer.createAuthService().getFatigueCheckSummary(pref.getString("token", ""), shift, stanggal).enqueue(new Callback<List<ClsSummaryFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSummaryFatigueCheck>> call, Response<List<ClsSummaryFatigueCheck>> response) {
                // Drops responses that no longer match the screen. For example, if shift A is
                // requested and then B, shift now holds B, so A's late answer returns here without
                // touching the views.
                if (!TextUtils.equals(reqShift, shift) || !TextUtils.equals(reqTanggal, stanggal)) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<ClsSummaryFatigueCheck> result = response.body();
                    if (result.size() > 0) {
                        if (result.size() > 0) {
                            // A new adapter is built per response from the rows and stanggal, and
                            // the anonymous holder overrides nothing.
                            adapter = new FatigueListAdapter(FTWFatigueCheckSummarySubcont.this, result, stanggal, new FatigueListAdapter.FatigueSummaryHolder() {

                            });
                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            rv_section.setVisibility(View.VISIBLE);
                            // The new adapter starts unfiltered, so any search text already typed
                            // is applied again to keep the list consistent with the search box.
                            if (edt_search.length() > 0) {
                                applySearchFilter(edt_search.getText().toString());
                            }



                        } else {
                            lnr_tunjangan_n.setVisibility(View.VISIBLE);
                            rv_section.setVisibility(View.GONE);
                        }



                    } else {
                        // An empty day shows the no-data view, and the list stays hidden from the
                        // loading step.
                        no_data.setVisibility(View.VISIBLE);
                    }

                    prgs_master.setVisibility(View.GONE);

                } else {
                    // A response that is not a success shows the retry view, whose button loads
                    // again.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSummaryFatigueCheck>> call, Throwable t) {
                // Failures use the same staleness check, so a late failure of an older request
                // cannot cover a newer result with the error view.
                if (!TextUtils.equals(reqShift, shift) || !TextUtils.equals(reqTanggal, stanggal)) {
                    return;
                }
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }



    private void applySearchFilter(CharSequence s) {
        // Keeps the adapter that was filtered, so the completion callback reads that adapter's
        // filteredList even if a reload has replaced the field meanwhile.
        final FatigueListAdapter target = adapter;
        // android.widget.Filter filters off the main thread and calls the listener once the
        // results have been published.
        target.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Runs after filtering has finished, so filteredList holds the current result.
                if (target.filteredList.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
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
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Fatigue Check");
        }
    }

    /**
     * Fills the shift spinner with the distinct shifts whose summary flag is true, in server
     * order, then loads the first one. If no shift is flagged, the no-data view is shown; a
     * failed call shows the connection-error view.
     */
    private void GetSpinnerFatigueCheck() {
        ApiContainer.createAuthService().getFTWSpinnerShiftFatigueCheck(pref.getString("token", "")).enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> result = response.body();


                    try {
                        ArrayList<String> shifts = new ArrayList<String>();
                        if (result.size() > 0) {

                            Iterator itr = result.iterator();
                            while (itr.hasNext()) {
                                ClsSpinnerShiftFatigueCheck s = (ClsSpinnerShiftFatigueCheck) itr.next();

                                // Boolean.TRUE.equals treats a null summary flag as false. For
                                // example, A (true), B (null), A (true) yields [A].
                                if (!shifts.contains(s.getShift()) && Boolean.TRUE.equals(s.getSummary())) {
                                    shifts.add(s.getShift());
                                }

                            }

                            // The adapter is replaced even when no shift qualifies, so the spinner
                            // is emptied and has no selection, and GetData then stops at its
                            // guard.
                            dataAdapterkodebahaya = new ArrayAdapter<String>(FTWFatigueCheckSummarySubcont.this,  R.layout.temp_item_spinner3, shifts);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            //Setting the ArrayAdapter data on the Spinner
                            spn_shift.setAdapter(dataAdapterkodebahaya);
                            if (shifts.isEmpty()) {
                                no_data.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The list is not empty here, so an item is selected.
                            shift = spn_shift.getSelectedItem().toString();

                            GetData();


                        }

                    }
                    catch (Exception e){


                        // An exception here is only logged, and the views keep whatever state they
                        // had.
                        ViewUtils.logDebugException(e , "error");

                    }



                } else {
                    // An unsuccessful status leaves the spinner without a selection, so the retry
                    // button repeats this shift request.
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
