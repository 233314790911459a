/*
 * Shows the roster for one district and one day, fetched from the server, with a text box that
 * narrows the list by NRP. onCreate sets today as the default day and starts the district request.
 * Only after getSpinnerDistrict has filled the spinner does it call filterByDistrictAndTanggal,
 * and each later date pick reaches the same method through updateLabel. filterByDistrictAndTanggal
 * switches between the progress, empty, failure and list views and installs a new
 * AdapterRosterPerTanggalSepele for each non-empty result. The search watcher works only on that
 * adapter, so before the first roster arrives typing can do no more than show the empty view.
 */
package com.calnovik.general.mtbu.sepele.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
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

import app.SessionChecker;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.sepele.adapter.AdapterRosterPerTanggalSepele;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SepeleRosterPerTanggal extends AppCompatActivity {
    public SharedPreferences pref;
    public List<ClsListMekanikQuarotix> iList = new ArrayList<>();
    public RecyclerView rv_tunjangan;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout no_data, failled_connect, prgs_master,datestart;
    public Button btn_try_again;
    public SessionChecker getToken;
    public AdapterRosterPerTanggalSepele adapterRosterPerTanggalSepele;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    /**
     * header and list are read from the launching intent. tglintent holds the chosen day as
     * yyyyMMdd, the form sent with the roster request, and starts as today.
     */
    public String header, list,tglintent;
    public Date date;
    public Spinner spnDistrict;
    /**
     * Backing list of the district spinner; the ArrayAdapter wraps this list itself, so what is
     * added here is what the spinner offers. It is only appended to, and a contains check keeps
     * duplicates out.
     */
    public final List<String> field_namejalan = new ArrayList<String>();
    public ArrayAdapter<String> dataAdapterdistrict;
    /**
     * Holds the last picked day so the date dialog reopens on it; it starts at the current time.
     */
    public Calendar myCalendar;
    public EditText edt_carimekanik, edt_tanggal;
    public int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpertanggal);
        // Both requests read the session token from this preferences file, and the district filter
        // also reads the user's district from it.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        list = getIntent().getStringExtra("list");
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager =
                ViewUtils.configureLinearLayoutManager(rv_tunjangan,
                        true, RecyclerView.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_carimekanik = findViewById(R.id.edt_carimekanik);
        edt_carimekanik.setHint("Cari Security..");
        edt_tanggal =  findViewById(R.id.edt_tanggal);
        // The selected district is read only when filterByDistrictAndTanggal runs. That happens
        // once after the district list loads and again after each date pick.
        spnDistrict =  findViewById(R.id.spn_district);
        myCalendar = Calendar.getInstance();
        // The label uses dd-MMM-yyyy while the request key uses yyyyMMdd. Both start at today, so
        // the first load, fired from getSpinnerDistrict, has a date without the user opening the
        // picker.
        String myFormat = ViewUtils.formatNowString("dd-MMM-yyyy");
        tglintent = ViewUtils.formatNowString("yyyyMMdd");
        edt_tanggal.setText(myFormat);
        datestart = findViewById(R.id.datestart);
        datestart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on the day held in myCalendar. DatePicker months are
                // zero-based, like Calendar.MONTH, so monthOfYear is stored without adjustment.
                DatePickerDialog dialog = new DatePickerDialog(SepeleRosterPerTanggal.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateLabel redraws the label and also reloads the roster, so each
                        // confirmed pick sends one request.
                        updateLabel();
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                dialog.show();
            }
        });


        // The request is asynchronous. The first roster load is started from its response, because
        // filterByDistrictAndTanggal needs a selected district.
        getSpinnerDistrict();


        // onTextChanged does the filtering. afterTextChanged follows it for the same edit and only
        // handles the case where no adapter exists yet.
        edt_carimekanik.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // the adapter only exists once roster data has been loaded
                if (adapterRosterPerTanggalSepele != null) {
                    // Each keystroke builds a fresh Filter from the adapter. Android runs the
                    // matching off the UI thread and calls this listener back on it.
                    adapterRosterPerTanggalSepele.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // The count is read once the filter has published its results.
                            if (adapterRosterPerTanggalSepele.items.size() > 0) {
                                no_data.setVisibility(View.GONE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before any roster has loaded, typing just shows the empty view.
                if (adapterRosterPerTanggalSepele == null) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The action bar's up arrow closes the screen. Every item, handled or not, still falls
        // through to the default handling for the return value.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * getSupportActionBar returns null when the theme has no action bar, so the title is set only
     * when a bar exists.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Form Roster Per Tanggal");
        }
    }
    /**
     * Writes the picked day into the label using Locale.US, so month abbreviations stay English
     * whatever the device language. It then stores the yyyyMMdd key and reloads the roster for
     * that day.
     */
    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);

        edt_tanggal.setText(dateFormat.format(myCalendar.getTime()));
        String myFormat3 = "yyyyMMdd";
        SimpleDateFormat dateFormat3 = new SimpleDateFormat(myFormat3, Locale.US);
        tglintent = dateFormat3.format(myCalendar.getTime());
        filterByDistrictAndTanggal(tglintent);
    }
    public void callToask(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Requests the roster for the selected district and the given yyyyMMdd day. It ends by hiding
     * the progress view and showing the list, the empty view or the failure view.
     */
    public void filterByDistrictAndTanggal(String tanggal) {
        // Clears whatever the previous load left visible and shows progress while the request is
        // in flight.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // getSelectedItem is null while the spinner has no adapter or no entries, so no request
        // is made until the spinner is filled.
        String ftwDistrict = (String) spnDistrict.getSelectedItem();
        if (ftwDistrict == null) {
            // Without a district the screen settles on the empty view and stops any
            // pull-to-refresh indicator.
            no_data.setVisibility(View.VISIBLE);
            prgs_master.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            return;
        }
        // The token is sent as an empty string when none is stored. The district is the spinner's
        // selected text, and tanggal is the yyyyMMdd key.
        ApiContainer.createAuthService().GetListSecurityByDistrictTanggal(pref.getString("token", ""), spnDistrict.getSelectedItem().toString(),tanggal).enqueue(new Callback<List<ClsListMekanikQuarotix>>() {
            @Override
            public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
                if (response.isSuccessful()) {
                    List<ClsListMekanikQuarotix> roster = response.body();
                    // A non-empty body replaces the adapter outright. The new list starts
                    // unfiltered even if the search box still holds text, and stays that way until
                    // the text changes.
                    if (roster.size() > 0) {

                        if (roster.size() > 0) {
                            adapterRosterPerTanggalSepele = new AdapterRosterPerTanggalSepele(SepeleRosterPerTanggal.this, roster);
                            adapterRosterPerTanggalSepele.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterRosterPerTanggalSepele);
                            rv_tunjangan.setVisibility(View.VISIBLE);


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);


                        }
                        prgs_master.setVisibility(View.GONE);
                        // The progress and refresh indicators are cleared on each outcome path
                        // below.
                        swipeRefresh.setRefreshing(false);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    }
                } else {
                    // An HTTP error status is shown as the empty view, not the failure view. The
                    // failure view is left to onFailure, which runs when the call itself fails.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the district spinner from the server, then triggers the first roster load. With the
     * "district" preference equal to JIEP, every district is listed once; otherwise only the entry
     * matching the "district" preference is kept. An empty response leaves the spinner empty and
     * loads no roster; a failed one shows the connection-failure view.
     */
    public void getSpinnerDistrict() {
        ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token", "")).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> district = response.body();
                    try {
                        if (district.size() > 0) {
                            // In the JIEP case every row's district is added, and the contains
                            // check collapses repeats. Rows with districts A, B, A give the
                            // entries A and B.
                            if (pref.getString("district", "").toString().equals("JIEP")) {
                                for (ClsReportResultFTW mklh_spn_device : district) {
                                    if (!field_namejalan.contains(mklh_spn_device.getDistrict()) || field_namejalan == null) {
                                        field_namejalan.add(mklh_spn_device.getDistrict());
                                    }

                                }
                            } else {
                                for (ClsReportResultFTW mklh_spn_device : district) {
                                    // The empty branch means skip. A row is dropped when its
                                    // district is already listed or differs from the stored one. A
                                    // stored district X with rows X, Y, X gives the single entry
                                    // X.
                                    if ((field_namejalan.contains(mklh_spn_device.getDistrict()) && field_namejalan != null)||!mklh_spn_device.getDistrict().equals(pref.getString("district", "").toString())) {

                                    } else {
                                        field_namejalan.add(mklh_spn_device.getDistrict());
                                    }

                                }
                            }


                            // Setting a non-empty adapter selects its first entry. That entry is
                            // the district filterByDistrictAndTanggal reads for the first roster
                            // load.
                            dataAdapterdistrict = new ArrayAdapter<String>(SepeleRosterPerTanggal.this,
                                    R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnDistrict.setAdapter(dataAdapterdistrict);
                            filterByDistrictAndTanggal(tglintent);
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }

                } else {
                    // No roster request is made on this path or in onFailure, since the first load
                    // only starts after a filled spinner.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
}
