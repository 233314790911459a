/*
 * Shows a roster list of security staff for one district and one date, fetched from the auth
 * service. On creation it asks for the district list; only once that arrives does it fill the
 * spinner and request the roster for the first district and today's date. Every later reload goes
 * through filterByDistrictAndTanggal. A reload happens when a date is picked in the dialog or
 * another district is selected, and it always sends tglintent as the date key. Typing in the
 * search field filters only the adapter built from the most recent roster response. The token and
 * the user's district come from the private "opage" preferences.
 */
package com.calnovik.general.mtbu.aigis.activity;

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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.aigis.adapter.AdapterRosterPerTanggalAigis;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AigisRosterPerTanggal extends AppCompatActivity {
    public EditText edt_carimekanik, edt_tanggal;
    public SessionChecker getToken;
    public List<ClsListMekanikQuarotix> iList = new ArrayList<>();
    public RecyclerView rv_tunjangan;
    public RelativeLayout prgs_master, datestart, no_data,failled_connect;
    public AdapterRosterPerTanggalAigis adapterRosterPerTanggalAigis;
    public SwipeRefreshLayout swipeRefresh;

    public Spinner spnDistrict;
    public ArrayAdapter<String> dataAdapterdistrict;
    public SharedPreferences pref;
    public Button btn_try_again;
    public Calendar myCalendar;
    /**
     * tglintent is the selected date in yyyyMMdd form and the only date value sent with roster
     * requests; it starts as today and is rewritten by updateLabel after each pick.
     */
    public String tglintent,list,header;
    public Date date;
    public int day;
    public LinearLayout lnr_bantuan_kacamata_n,lnr_tunjangan_n;
    /**
     * Backs the district spinner's adapter. Names are appended only if not already present, so a
     * district repeated in the response appears once. The list is final and is never cleared here.
     */
    public final List<String> field_namejalan = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpertanggal);
        // Both the request token and the user's district key are read from these preferences; when
        // a key is missing, an empty string is used instead.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        list = getIntent().getStringExtra("list");
        setupActionBar();
        no_data  = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master  = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_tunjangan  = findViewById(R.id.rv_pkh);
        // The row size never depends on the adapter's contents, so adapter swaps do not force the
        // list to measure itself again.
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_carimekanik  = findViewById(R.id.edt_carimekanik);
        edt_carimekanik.setHint("Cari Security..");
        edt_tanggal  = findViewById(R.id.edt_tanggal);
        spnDistrict  = findViewById(R.id.spn_district);
        myCalendar  = Calendar.getInstance();
        // The same moment is formatted twice: dd-MMM-yyyy for the visible field and yyyyMMdd for
        // the request. Locale.US keeps the month abbreviation in English on any device.
        String tanggal = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        tglintent = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        edt_tanggal.setText(tanggal);
        datestart  = findViewById(R.id.datestart);
        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, the same as Calendar.MONTH, so it is
                        // stored without adjustment.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Writing the three fields first matters, because updateLabel reads
                        // myCalendar to build both date strings and then reloads.
                        updateLabel();
                    }
                };
                // The dialog opens on myCalendar's current value. That is today at first and
                // afterwards the last picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AigisRosterPerTanggal.this, R.style.DatePickerTheme,date,  myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // Starts the loading chain. The first roster request is made from this call's response,
        // not from onCreate.
        getSpinnerDistrict();

        edt_carimekanik.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is created only when a roster response arrives. Typing before then,
                // or after an empty or failed response, finds no adapter to filter.
                if (adapterRosterPerTanggalAigis == null) {
                    return;
                }
                adapterRosterPerTanggalAigis.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The filter works asynchronously, so the item count is read once it
                        // has completed.
                        if (adapterRosterPerTanggalAigis.items.size() > 0) {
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

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        // Runs the session check before the refresh listener is attached, so an expired session is
        // handled before any user interaction.
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The call still falls through to the
        // superclass for all other items.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Rebuilds both date strings from myCalendar and reloads the roster for the district currently
     * selected, keeping display and request in step.
     */
    private void updateLabel() {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        edt_tanggal.setText(myFormat.format(myCalendar.getTime()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        tglintent = dateFormat.format(myCalendar.getTime());
        filterByDistrictAndTanggal(tglintent);
    }
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Roster Per Tanggal");
        }
    }
    public void callToask(String text){
        Toast.makeText(this,text, Toast.LENGTH_LONG).show();
    }

    /**
     * Expects tanggal in yyyyMMdd form. It hides the list, empty and error views and shows the
     * progress view before any request. Each outcome then hides progress and shows one state: the
     * list for a non-empty body, no_data for an empty body or a non-2xx response, and
     * failled_connect for a network failure.
     */
    public void filterByDistrictAndTanggal(String tanggal) {

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The selected item is null when the spinner has no adapter or no entries. This happens
        // before districts arrive or when none matched the user's district, so the request is
        // skipped and the empty state shown.
        String txt_spn_district = (String)spnDistrict.getSelectedItem();
        if (txt_spn_district == null) {
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            return;
        }

        // Reads the selected district, which is known to be present at this point. An empty token
        // is sent when none is stored.
        Call<List<ClsListMekanikQuarotix>> call  = ApiContainer.createAuthService().GetListSecurityByDistrictTanggal(pref.getString("token",""), spnDistrict.getSelectedItem().toString(),tanggal);

        // Retrofit on Android delivers these callbacks on the main thread, so the views are
        // changed directly.
        call.enqueue(new Callback<List<ClsListMekanikQuarotix>>() {
            @Override
            public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
                if(response.isSuccessful()) {

                    List<ClsListMekanikQuarotix> clsUnit = response.body();
                    if(clsUnit.size() > 0){
                        if(clsUnit.size() > 0){
                            // A fresh adapter is built for every response, so the search filter
                            // afterwards works on the new list. Text already typed in the search
                            // field is not applied to it.
                            adapterRosterPerTanggalAigis = new AdapterRosterPerTanggalAigis(AigisRosterPerTanggal.this, clsUnit);
                            adapterRosterPerTanggalAigis.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterRosterPerTanggalAigis);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }

                    prgs_master.setVisibility(View.GONE);
                    // Stops the pull-to-refresh spinner if it was running; every branch of both
                    // callbacks does the same.
                    swipeRefresh.setRefreshing(false);

                }else{
                    // A non-2xx reply is shown as "no data" and not as a connection error, which
                    // is kept for transport failures in onFailure.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
                // The list stays hidden here because filterByDistrictAndTanggal hid it before
                // sending.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
    public void getSpinnerDistrict() {
        // Requests all districts with the stored token; the roster can only load after this
        // responds, because the spinner supplies the district.
        Call<List<ClsReportResultFTW>> call = ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    // This local list shadows the list field read from the intent extras.
                    List<ClsReportResultFTW> list = response.body();
                    try {
                        if (list.size() > 0) {
                            // For the "JIEP" district key, every district in the response is
                            // offered. Otherwise only the entry equal to the stored "district"
                            // value is added.
                            if (pref.getString("district", "").toString().equals("JIEP")) {
                                for (ClsReportResultFTW clsRequestTbl : list) {
                                    if (field_namejalan.contains(clsRequestTbl.getDistrict()) && field_namejalan != null) {

                                    } else {
                                        field_namejalan.add(clsRequestTbl.getDistrict());
                                    }
                                }

                            } else {
                                for (ClsReportResultFTW clsRequestTbl : list) {
                                    if (field_namejalan.contains(clsRequestTbl.getDistrict()) && field_namejalan != null) {

                                    } else {
                                        if (clsRequestTbl.getDistrict().equals(pref.getString("district","").toString())) {
                                            field_namejalan.add(clsRequestTbl.getDistrict());
                                        }
                                    }
                                }


                            }

                            // If nothing matched the stored district, the spinner is left empty.
                            // The roster request below then shows the empty state.
                            dataAdapterdistrict = new ArrayAdapter<String>(AigisRosterPerTanggal.this,
                                    R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnDistrict.setAdapter(dataAdapterdistrict);
                            // Settles the first selection now, so only the call below loads it.
                            spnDistrict.setSelection(0, false);
                            // The listener is attached after the initial selection has been
                            // settled. Later user choices reload the roster with whatever date
                            // tglintent holds at that moment.
                            spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    filterByDistrictAndTanggal(tglintent);
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // Loads the roster for the initial district explicitly. With an empty
                            // spinner this shows the empty state instead.
                            filterByDistrictAndTanggal(tglintent);
                        }
                    } catch (Exception e) {
                        // Any exception in building the spinner is only logged. No roster request
                        // follows, and the screen keeps its initial state.
                        Log.d("error", e.toString());
                    }

                }
            }

            // When the district list fails, no roster request is made and the connection error is
            // shown.
            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
}
