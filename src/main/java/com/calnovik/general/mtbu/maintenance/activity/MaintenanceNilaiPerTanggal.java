/*
 * Shows the list for one district and one date, and lets the user narrow it with a search box.
 * Startup first asks the server for the district list. Once the district spinner is filled, the
 * list for the selected district and the current date is loaded. Changing the date or the district
 * reloads it with the same request. Both loads send the "token" value kept in the "opage"
 * preferences. The search box only filters the adapter that the last successful load built.
 */
package com.calnovik.general.mtbu.maintenance.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.maintenance.adapter.AdapterNilaiPerTanggalAigis;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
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

public class MaintenanceNilaiPerTanggal extends AppCompatActivity {
    public RecyclerView rv_tunjangan;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    public RelativeLayout no_data;
    public EditText edt_carimekanik;
    public Button btn_try_again;
    public RelativeLayout failled_connect, prgs_master;
    public AdapterNilaiPerTanggalAigis adapterNilaiPerTanggalAigis;
    public SwipeRefreshLayout swipeRefresh;
    public int day;
    public EditText edt_tanggal;
    public SessionChecker getToken;
    public SharedPreferences pref;
    /**
     * header and list are read from the launching Intent. tglintent is the yyyyMMdd date sent with
     * every list request. It starts as today and is rewritten only by updateLabel.
     */
    public String header, list, tglintent;
    public Date date;
    public RelativeLayout datestart;
    /**
     * Holds the date picked last. It starts as the current time, so the picker opens on today
     * until the user picks another day.
     */
    public Calendar myCalendar;
    public Spinner spnDistrict;
    public ArrayAdapter<String> dataAdapterdistrict;
    public List<ClsListMekanikQuarotix> iList = new ArrayList<ClsListMekanikQuarotix>();
    /**
     * Backing list of the district spinner. It is final and never cleared, so a retry of
     * getSpinnerDistrict adds only the names that are not yet in it.
     */
    public final List<String> field_namejalan = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_formrosterpertanggal);

        // The same "opage" preferences supply "token" for every request and "district", which
        // decides which districts the spinner offers.
        pref = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        list = getIntent().getStringExtra("list");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, RecyclerView.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

       edt_carimekanik = findViewById(R.id.edt_carimekanik);
       edt_carimekanik.setHint("Cari Security..");
       edt_tanggal = findViewById(R.id.edt_tanggal);
        spnDistrict = findViewById(R.id.spn_district);
        myCalendar = Calendar.getInstance();
        // The field shows a readable day, while tglintent keeps the compact yyyyMMdd form the
        // server request takes. Both are set from the current time so that they agree before any
        // date is picked.
        String getDateFormat = ViewUtils.formatNowWithPattern("dd-MMM-yyyy");
        tglintent = ViewUtils.formatNowWithPattern("yyyyMMdd");
        edt_tanggal.setText(getDateFormat);

        // monthOfYear is zero-based, as Calendar.MONTH is, so it can be stored without adjustment.
        // updateLabel then refreshes both date strings and reloads the list.
        DatePickerDialog.OnDateSetListener datepickerdialog = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

        datestart = findViewById(R.id.datestart);

        datestart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog opens on the date in myCalendar, so a second visit starts from the last
            // picked day rather than today.
            new DatePickerDialog(MaintenanceNilaiPerTanggal.this, R.style.DatePickerTheme, datepickerdialog,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();}});

    // Starts the load chain. No list request is made here, because filterByDistrictAndTanggal
    // needs a selected district and the spinner is still empty at this point.
    getSpinnerDistrict();

    edt_carimekanik.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter exists only after the list has been loaded
            if (adapterNilaiPerTanggalAigis == null) {
                return;
            }
            adapterNilaiPerTanggalAigis.getFilter().filter(s);
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Shows no_data when the adapter's items are empty and hides it otherwise. Before the
            // first non-empty load there is no adapter, so the empty state is left unchanged.
            if (adapterNilaiPerTanggalAigis == null) {
                return;
            }

            if(adapterNilaiPerTanggalAigis.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
            }else {
                    no_data.setVisibility(View.VISIBLE);
            }
        }
    });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(MaintenanceNilaiPerTanggal.this);
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
        }
    });
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action closes the screen, and the item is still passed on to the superclass.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats the picked day twice with Locale.US, so month names stay in English whatever the
     * device language is. dd-MMM-yyyy gives a two-digit day, a three-letter month and the year for
     * display. yyyyMMdd gives the eight digits that are sent.
     */
    private void updateLabel(){
        String format = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        edt_tanggal.setText(sdf.format(myCalendar.getTime()));
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyyMMdd", Locale.US);
        tglintent = sdfs.format(myCalendar.getTime());
        filterByDistrictAndTanggal(tglintent);
    }

    public void callToask(String text) {
        Toast toast =
                Toast.makeText(MaintenanceNilaiPerTanggal.this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the list for the spinner's current district and the given yyyyMMdd date. It hides the
     * list, empty and error views and shows progress until a callback settles the views.
     */
    public void filterByDistrictAndTanggal(String tgl){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        Call<List<ClsListMekanikQuarotix>> masterTunjGaj;
        // This is null when the spinner has no items. That happens when the user's stored district
        // is not among the districts the server returned.
        String selectedItem = (String) spnDistrict.getSelectedItem();
        if (selectedItem == null) {
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            return;
        }
        // Sends the session token, the selected district and the yyyyMMdd date. With no selection
        // the list is not requested and no_data is shown.
        masterTunjGaj = ApiContainer.createAuthService().GetListNilaiByDistrictTanggal(pref.getString("token", ""), selectedItem, tgl);
        masterTunjGaj.enqueue(new Callback<List<ClsListMekanikQuarotix>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsListMekanikQuarotix>> call, @NonNull Response<List<ClsListMekanikQuarotix>> response) {
                // A non-empty body replaces the adapter with a new one each time, so the search
                // box then filters only the latest result.
                if (response.isSuccessful()) {
                    List<ClsListMekanikQuarotix> mList = response.body();
                    if (mList.size() > 0) {
                        if (mList.size() > 0) {
                            adapterNilaiPerTanggalAigis = new AdapterNilaiPerTanggalAigis(MaintenanceNilaiPerTanggal.this, mList);
                            adapterNilaiPerTanggalAigis.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterNilaiPerTanggalAigis);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    // Progress and the pull-to-refresh indicator are both cleared whether the list
                    // came back empty or not.
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An error status is shown as an empty list, not as a connection failure.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
                // Only a network failure shows the connection error view; an error status from the
                // server does not.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the district spinner from the server. The user's district is stored under "district"
     * and is compared with "JIEP"; in that case every district is listed. For any other value,
     * only the district stored under "district" is kept. Duplicates are skipped, so repeated names
     * in the response appear once.
     */
    public void getSpinnerDistrict() {
        Call<List<ClsReportResultFTW>> districtCall;
        // Asks for the list of districts with the stored token; an empty token is sent if none is
        // stored.
        districtCall = ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token", ""));
        districtCall.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {

                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> mList = response.body();
                    try {
                        if (mList.size() > 0) {
                            String usr = pref.getString("district", "");
                            if (usr.toString().equals("JIEP")) {
                                for (ClsReportResultFTW ftw : mList) {
                                    // The contains check drops repeated districts. For example, a
                                    // response naming the same district three times adds it once.
                                    if (!field_namejalan.contains(ftw.getDistrict()) || field_namejalan == null) {
                                        field_namejalan.add(ftw.getDistrict());
                                    }
                                }
                            } else {
                                for (ClsReportResultFTW ftw : mList) {
                                    if ((!field_namejalan.contains(ftw.getDistrict()) || field_namejalan == null) &&
                                            ftw.getDistrict().equals(pref.getString("district", "").toString())) {
                                        field_namejalan.add(ftw.getDistrict());
                                    }
                                }
                            }
                            // The adapter is built over field_namejalan itself, so the spinner
                            // shows exactly what the loops kept.
                            dataAdapterdistrict = new ArrayAdapter<>(MaintenanceNilaiPerTanggal.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnDistrict.setAdapter(dataAdapterdistrict);
                            // Settles the first selection now, so only the call below loads it.
                            spnDistrict.setSelection(0, false);
                            spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Each later change of district reloads the list using the
                                    // date last chosen.
                                    filterByDistrictAndTanggal(tglintent);
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            // Loads the list right away for position 0, which is the first
                            // district kept.
                            filterByDistrictAndTanggal(tglintent);
                        }
                    } catch (Exception ex) {
                        ViewUtils.logDebugException(ex, "error");
                    }
                }
            }

            // A network failure for the district list shows the error view with a retry button.
            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                prgs_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
                btn_try_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        failled_connect.setVisibility(View.GONE);
                        // The retry runs the whole chain again: the districts first, then the
                        // list.
                        getSpinnerDistrict();
                    }
                });
            }
        });
    }

    public void setupActionBar() {
        // The title is set only when the theme provides an action bar.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Nilai Per Tanggal");
    }
}
