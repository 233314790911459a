/*
 * Screen for reviewing transport bookings for one date, narrowed step by step by vehicle type,
 * domicile and departure time. A vehicle choice or a newly picked date calls loadDomicileList; its
 * domicile spinner calls loadDepartureTimes, and that method's time spinner calls
 * loadTransportList. Each step fetches the same date's rows again from the authenticated API,
 * using the token stored in the opage preferences. The steps share date_list, the rute and
 * jamBerangkat lists behind the spinners, and the spinners' current selections, so a later step
 * depends on the earlier ones having filled its spinner. The progress, failure, no-data and list
 * views are toggled to show the state of the latest request.
 */
package com.calnovik.general.mtbu.bis.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.text.ViewUtils;
import app.transport.adapter2.TransportListAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class TransportDashboardReview extends AppCompatActivity {
    /**
     * Preferences file named opage. Only its token entry is read here; it is sent with every
     * transport request, and an empty string is sent when the entry is absent.
     */
    public SharedPreferences opage;
    public SessionChecker st;
    public EditText search;
    /**
     * Adapter from the last successful loadTransportList. It is null until then, and the search
     * watcher calls into it, so search depends on a list having loaded first.
     */
    public TransportListAdapter rekap_k3_adp;
    public RelativeLayout prepare_layout,failled_layout;
    public TextView txtTglAwal;
    public RelativeLayout no_data, btnTglPickAwal;
    public Calendar myCalendar;
    /**
     * Request date sent to getTransportTransByDate and compared with each row's getTanggal() in
     * loadDepartureTimes. It is written in onCreate and onDateSet with the second date pattern,
     * separately from the dd-MMM-yyyy text shown in txtTglAwal.
     */
    public String date_list;
    public RecyclerView mrecyle;
    public ImageView imgFilter;
    public View filterSeparator;
    public View searchSeparator;
    public Spinner spnDomicile;
    public Spinner spnVehicle, spnDepartTime;
    public ArrayAdapter<String> adapterDomicile, adapterDepartTime;
    /**
     * Origins shown in the domicile spinner, whose adapter is built over this same list.
     * loadDomicileList adds to it without clearing it, so origins from earlier loads stay, and All
     * is appended on every pass that finds rows.
     */
    public final List<String> rute = new ArrayList<>();
    /**
     * Departure times shown in the time spinner. loadDepartureTimes clears and refills it on each
     * successful, non-empty response.
     */
    public final List<String> jamBerangkat = new ArrayList<>();
    public LinearLayout pnlFilter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_dashboard_review);
        opage = getApplicationContext().getSharedPreferences("opage",
                Context.MODE_PRIVATE);

        String _pagetitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Review");
        }


        no_data = findViewById(R.id.no_data);
        txtTglAwal = findViewById(R.id.txttglawal);
        btnTglPickAwal = findViewById(R.id.pickStartDate);
        LinearLayout lnr_tunjangan_mandi = findViewById(R.id.lnr_tunjangan_n);
        LinearLayout lnr_bantuan_kacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_layout = findViewById(R.id.failled_connect);
        prepare_layout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);

        mrecyle = findViewById(R.id.rv_pkh);
        mrecyle.setLayoutManager(ViewUtils.configureLinearLayoutManager(mrecyle, true, LinearLayout.VERTICAL, false));
        mrecyle.setNestedScrollingEnabled(false);

        search = findViewById(R.id.edt_search);
        searchSeparator = findViewById(R.id.v_search);
        filterSeparator = findViewById(R.id.v_filter);
        pnlFilter = findViewById(R.id.lnr_filter);

        imgFilter = findViewById(R.id.img_expand);
        spnDomicile = findViewById(R.id.spn_domisili);
        spnVehicle = findViewById(R.id.spn_kendaraan);
        spnDepartTime = findViewById(R.id.spn_jam_berangkat);

        // The two fixed entries form the vehicle spinner. In every load step, the selected entry
        // decides which side of the getBis() text test a row must fall on.
        List<String> vTypes = ViewUtils.listOfTwo("", "");
        ArrayAdapter<String> aVehTypes = new ArrayAdapter<String>(TransportDashboardReview.this,
                R.layout.temp_item_spinner3, vTypes);
        aVehTypes.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnVehicle.setAdapter(aVehTypes);
        // Entry to the load chain: any vehicle selection, including the one the spinner reports
        // after it is first laid out, reloads the domicile list for the current date_list.
        spnVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadDomicileList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        st = new SessionChecker(TransportDashboardReview.this);
        st.checkSessionExpired();

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change builds a new filter from the adapter and filters on the full current
                // text; this needs rekap_k3_adp from a finished loadTransportList.
                rekap_k3_adp.new TransportFilter(rekap_k3_adp).filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the no-data view whenever the adapter reports zero items after the text
                // change.
                if (rekap_k3_adp.getItemCount() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the filter separator shows or hides the filter panel together with the search
        // separator and swaps the arrow icon to match. pnlFilter.isShown() decides the direction.
        filterSeparator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pnlFilter.isShown()) {
                    pnlFilter.setVisibility(View.GONE);
                    searchSeparator.setVisibility(View.GONE);
                    imgFilter.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    pnlFilter.setVisibility(View.VISIBLE);
                    searchSeparator.setVisibility(View.VISIBLE);
                    imgFilter.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // myCalendar starts at the current moment rather than at tomorrow, so the picker opens on
        // today until a date is picked.
        myCalendar = Calendar.getInstance();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The default date is the day after today. Adding 1 to Calendar.DATE rolls over the month
        // and year, so the last day of December becomes January 1 of the next year.
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();

        // The same day is formatted twice: date1 is for the label, and date2 becomes date_list for
        // the API.
        String date1 = DateFormatter.format(tomorrow, "dd-MMM-yyyy");
        String date2 = DateFormatter.format(tomorrow, "");

        txtTglAwal.setText(date1);
        date_list = date2.toString();

        final DatePickerDialog.OnDateSetListener tglAwal = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear from the picker is zero-based, like Calendar.MONTH, so it is stored
                // without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd-MMM-yyyy";
                // Locale.US keeps the MMM month abbreviation in English whatever the device
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                txtTglAwal.setText(sdf.format(myCalendar.getTime()));
                String myFormat2 = "";
                SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
                date_list = sdf2.format(myCalendar.getTime()).toString();
                // A new date restarts the chain at the domicile step; the later steps run again
                // through their spinner listeners.
                loadDomicileList();
            }
        };

        btnTglPickAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is seeded from myCalendar, so after a pick it reopens on the last
                // chosen date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TransportDashboardReview.this, R.style.DatePickerTheme, tglAwal, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * First step of the chain. It shows the progress view, fetches all transports for date_list
     * and keeps the rows that match the vehicle choice. It adds their distinct getDari() origins
     * to rute, followed by All, and installs the domicile spinner, whose selection runs
     * loadDepartureTimes.
     */
    public void loadDomicileList() {
        no_data.setVisibility(View.GONE);
        mrecyle.setVisibility(View.GONE);
        failled_layout.setVisibility(View.GONE);
        prepare_layout.setVisibility(View.VISIBLE);

        // Each call creates a new authenticated service and request. Retrofit delivers the
        // callback on the main thread, which is why it can change views directly.
        Call<List<ClsVwTransportTrans>> getTransports = ApiContainer.createAuthService().getTransportTransByDate(opage.getString("token", ""), date_list);
        getTransports.enqueue(new Callback<List<ClsVwTransportTrans>>() {
            @Override
            public void onResponse(Call<List<ClsVwTransportTrans>> call, Response<List<ClsVwTransportTrans>> response) {
                if (response.isSuccessful()) {
                    List<ClsVwTransportTrans> data = response.body();

                    List<ClsVwTransportTrans> filtered = new ArrayList<>();
                    // The vehicle spinner picks one of two complementary tests on getBis(): the
                    // first branch keeps rows whose bus text contains the given text, and the
                    // second keeps rows whose bus text does not.
                    if (ViewUtils.spinnerTextEquals(spnVehicle, "")) {
                        for (ClsVwTransportTrans row : data) {
                            if (row.getBis().toString().contains("")) {
                                filtered.add(row);
                            }
                        }
                    } else {
                        for (ClsVwTransportTrans row : data) {
                            if (!row.getBis().toString().contains("")) {
                                filtered.add(row);
                            }
                        }
                    }

                    // Origins are added in first-seen order and skipped when already present. For
                    // example, rows from X, Y, X add X and Y, then All. The progress view is not
                    // hidden in this branch.
                    if (filtered.size() > 0) {
                        for (ClsVwTransportTrans row : filtered) {
                            if (!rute.contains(row.getDari()) || rute == null) {
                                rute.add(row.getDari());
                            }
                        }
                        rute.add("All");
                        adapterDomicile = new ArrayAdapter<String>(TransportDashboardReview.this,
                                R.layout.temp_item_spinner3, rute);
                        adapterDomicile.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spnDomicile.setAdapter(adapterDomicile);
                        // Selecting a domicile reruns loadDepartureTimes; any exception thrown
                        // while starting it is caught and ignored.
                        spnDomicile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    loadDepartureTimes();
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // When no rows pass the vehicle test, the list is hidden and the no-data
                        // view is shown, and the domicile spinner keeps its previous adapter.
                        mrecyle.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success HTTP status shows the failure view and leaves the progress
                    // view as it was.
                    failled_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVwTransportTrans>> call, Throwable t) {
                // On a network or conversion failure, the progress view is swapped for the failure
                // view.
                failled_layout.setVisibility(View.VISIBLE);
                prepare_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step: refetches the date's rows and rebuilds jamBerangkat from the distinct departure
     * times of rows whose getTanggal() equals date_list. When a domicile is chosen, it keeps only
     * rows whose origin or destination matches the domicile spinner. The time spinner then runs
     * loadTransportList on selection.
     */
    public void loadDepartureTimes() {
        no_data.setVisibility(View.GONE);
        mrecyle.setVisibility(View.GONE);
        failled_layout.setVisibility(View.GONE);
        prepare_layout.setVisibility(View.VISIBLE);

        Call<List<ClsVwTransportTrans>> getTransports = ApiContainer.createAuthService().getTransportTransByDate(opage.getString("token", ""), date_list);
        getTransports.enqueue(new Callback<List<ClsVwTransportTrans>>() {
            @Override
            public void onResponse(Call<List<ClsVwTransportTrans>> call, Response<List<ClsVwTransportTrans>> response) {
                if (response.isSuccessful()) {
                    List<ClsVwTransportTrans> data = response.body();

                    if (data.size() > 0) {
                        // The list is cleared first so times from an earlier domicile or date do
                        // not linger; an empty response skips this and leaves the old list in
                        // place.
                        jamBerangkat.clear();

                        if (spnVehicle.equals("")) {
                            if (ViewUtils.spinnerTextEquals(spnDomicile, "")) {
                                for (ClsVwTransportTrans row : data) {
                                    // Each time is added once: the contains check drops repeats
                                    // and the date check drops rows from other days. For example,
                                    // times A, A, B on date_list give [A, B].
                                    if (!jamBerangkat.contains(row.getJamberangkat()) || (jamBerangkat == null && row.getBis().toString().contains(""))) {
                                        if (row.getTanggal().equals(date_list)) {
                                            jamBerangkat.add(row.getJamberangkat());
                                        }
                                    }
                                }
                            } else {
                                for (ClsVwTransportTrans row : data) {
                                    if (!jamBerangkat.contains(row.getJamberangkat()) || (jamBerangkat == null && row.getBis().toString().contains(""))) {
                                        if (row.getTanggal().equals(date_list)) {
                                            String filter = row.getDari();
                                            String filter2 = row.getTujuan();

                                            // A row counts for the chosen domicile when either its
                                            // origin or its destination matches, so both
                                            // directions of a route contribute their times.
                                            if (ViewUtils.spinnerEqualsReversed(spnDomicile, filter) || ViewUtils.spinnerEqualsReversed(spnDomicile, filter2)) {
                                                jamBerangkat.add(row.getJamberangkat());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same two loops as above, with the getBis() text test inverted.
                            if (ViewUtils.spinnerTextEquals(spnDomicile, "")) {
                                for (ClsVwTransportTrans row : data) {
                                    if (!jamBerangkat.contains(row.getJamberangkat()) || (jamBerangkat == null && !row.getBis().toString().contains(""))) {
                                        if (row.getTanggal().equals(date_list)) {
                                            jamBerangkat.add(row.getJamberangkat());
                                        }
                                    }
                                }
                            } else {
                                for (ClsVwTransportTrans row : data) {
                                    if (!jamBerangkat.contains(row.getJamberangkat()) || (jamBerangkat == null && !row.getBis().toString().contains(""))) {
                                        if (row.getTanggal().equals(date_list)) {
                                            String filter = row.getDari();
                                            String filter2 = row.getTujuan();

                                            if (ViewUtils.spinnerEqualsReversed(spnDomicile, filter) || ViewUtils.spinnerEqualsReversed(spnDomicile, filter2)) {
                                                jamBerangkat.add(row.getJamberangkat());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A new adapter is built over jamBerangkat each time, and its selection
                        // callback starts the final load.
                        adapterDepartTime = new ArrayAdapter<String>(TransportDashboardReview.this,
                                R.layout.temp_item_spinner3, jamBerangkat);
                        adapterDepartTime.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spnDepartTime.setAdapter(adapterDepartTime);
                        spnDepartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    loadTransportList();
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        mrecyle.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    failled_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVwTransportTrans>> call, Throwable t) {
                failled_layout.setVisibility(View.VISIBLE);
                prepare_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Final step: refetches the date's rows and keeps those that match the departure-time spinner
     * and the vehicle test on getBis(), plus an origin or destination match when a domicile is
     * chosen. Unlike loadDepartureTimes, it does not compare getTanggal() with date_list and
     * relies on the date in the request.
     */
    public void loadTransportList() {
        no_data.setVisibility(View.GONE);
        mrecyle.setVisibility(View.GONE);
        failled_layout.setVisibility(View.GONE);
        prepare_layout.setVisibility(View.VISIBLE);

        Call<List<ClsVwTransportTrans>> getTransports = ApiContainer.createAuthService().getTransportTransByDate(opage.getString("token", ""), date_list);
        getTransports.enqueue(new Callback<List<ClsVwTransportTrans>>() {
            @Override
            public void onResponse(Call<List<ClsVwTransportTrans>> call, Response<List<ClsVwTransportTrans>> response) {
                if (response.isSuccessful()) {
                    List<ClsVwTransportTrans> data = response.body();

                    List<ClsVwTransportTrans> filtered = new ArrayList<>();
                    if (ViewUtils.spinnerTextEquals(spnVehicle, "")) {
                            if (ViewUtils.spinnerTextEquals(spnDomicile, "")) {
                                for (ClsVwTransportTrans row : data) {
                                    String filter = row.getJamberangkat();
                                    if (ViewUtils.spinnerEqualsReversed(spnDepartTime, filter)) {
                                        if (row.getBis().toString().contains("")) {
                                            filtered.add(row);
                                        }
                                    }
                                }
                            } else {
                                for (ClsVwTransportTrans row : data) {
                                    String filter = row.getDari();
                                    String filter2 = row.getTujuan();

                                    // A row is kept only if all three hold: its origin or
                                    // destination matches the domicile, its time matches the time
                                    // spinner, and its bus text passes the vehicle test.
                                    if (ViewUtils.spinnerEqualsReversed(spnDomicile, filter) || ViewUtils.spinnerEqualsReversed(spnDomicile, filter2)) {
                                        String filter3 = row.getJamberangkat();
                                        if (ViewUtils.spinnerEqualsReversed(spnDepartTime, filter3)) {
                                            if (row.getBis().toString().contains("")) {
                                                filtered.add(row);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (ViewUtils.spinnerTextEquals(spnDomicile, "")) {
                                for (ClsVwTransportTrans row : data) {
                                    String filter = row.getJamberangkat();
                                    if (ViewUtils.spinnerEqualsReversed(spnDepartTime, filter)) {
                                        if (!row.getBis().toString().contains("")) {
                                            filtered.add(row);
                                        }
                                    }
                                }
                            } else {
                                for (ClsVwTransportTrans row : data) {
                                    String filter = row.getDari();
                                    String filter2 = row.getTujuan();

                                    if (ViewUtils.spinnerEqualsReversed(spnDomicile, filter) || ViewUtils.spinnerEqualsReversed(spnDomicile, filter2)) {
                                        String filter3 = row.getJamberangkat();
                                        if (ViewUtils.spinnerEqualsReversed(spnDepartTime, filter3)) {
                                            if (!row.getBis().toString().contains("")) {
                                                filtered.add(row);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    if (filtered.size() > 0) {
                        // A fresh adapter replaces the old one, so the search watcher now filters
                        // this list; text already typed in the search box is not applied to it
                        // again.
                        rekap_k3_adp = new TransportListAdapter(TransportDashboardReview.this, filtered);
                        mrecyle.setAdapter(rekap_k3_adp);
                        mrecyle.setVisibility(View.VISIBLE);
                        prepare_layout.setVisibility(View.GONE);
                    } else {
                        // When nothing matches, the no-data view is shown; the progress view is
                        // not hidden in this branch.
                        mrecyle.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    failled_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVwTransportTrans>> call, Throwable t) {
                failled_layout.setVisibility(View.VISIBLE);
                prepare_layout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The toolbar's home arrow closes the screen; every item, including home, is also passed to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
