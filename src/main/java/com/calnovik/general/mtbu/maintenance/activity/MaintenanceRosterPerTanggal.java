/*
 * Shows the mechanics listed for one district on one date, loaded from a remote service with the
 * token kept in shared preferences. onCreate sets today as the date and calls getSpinnerDistrict,
 * whose callback fills the district spinner and then calls filterByDistrictAndTanggal. That method
 * runs again whenever the spinner selection changes or updateLabel stores a date picked in the
 * dialog. The field tglintent carries the request date in yyyyMMdd form between these paths. Each
 * load switches among the progress, list, empty and connection-error panels, and text typed in the
 * search field is passed to the filter of whichever adapter the last load created.
 */
package com.calnovik.general.mtbu.maintenance.activity;

import android.annotation.SuppressLint;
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
import com.calnovik.general.mtbu.maintenance.adapter.AdapterRosterPerTanggalAigis;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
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

public class MaintenanceRosterPerTanggal extends AppCompatActivity {

    public String header, list;
    public Button btn_try_again;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker getToken;
    public SharedPreferences pref;
    public EditText edt_carimekanik, edt_tanggal;
    public RecyclerView rv_tunjangan;
    public RelativeLayout no_data, prgs_master, failled_connect, datestart;
    public AdapterRosterPerTanggalAigis adapterRosterPerTanggalAigis;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    public Spinner spnDistrict;
    public ArrayAdapter<String> dataAdapterdistrict;
    /**
     * Backing list of the district spinner. Nothing shown clears it, so the contains checks in
     * getSpinnerDistrict are what keep a district from appearing twice.
     */
    public final List<String> field_namejalan = new ArrayList<String>();
    public int day;
    /**
     * Request date as four-digit year, two-digit month and two-digit day with no separators. It is
     * set in onCreate and updateLabel and read by every list load.
     */
    public String tglintent;
    /**
     * Holds the date last chosen in the picker. The picker opens on this value, so it starts at
     * the moment the screen was created.
     */
    public Calendar myCalendar;
    public Date date;
    public List<ClsListMekanikQuarotix> iList = new ArrayList<>();
    /**
     * Formats myCalendar twice. The field shows dd-MMM-yyyy with US month abbreviations, and the
     * request uses yyyyMMdd. tglintent is assigned before the reload so the new request carries
     * the picked date.
     */
    @SuppressLint("SimpleDateFormat")
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edt_tanggal.setText(sdf.format(myCalendar.getTime()));
        String intentFormat = "yyyyMMdd";
        SimpleDateFormat intentDate = new SimpleDateFormat(intentFormat, Locale.US);
        tglintent = intentDate.format(myCalendar.getTime());
        filterByDistrictAndTanggal(tglintent);
    }

    public void callToask(String s) {
        Toast.makeText(MaintenanceRosterPerTanggal.this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the list, empty and error panels and shows progress before any request. Each outcome
     * then hides progress and stops the swipe indicator. A list with items shows the list, an
     * empty list or an unsuccessful HTTP status shows the empty panel, and only a transport
     * failure shows the connection panel.
     */
    @SuppressLint("SetTextI18n")
    public void filterByDistrictAndTanggal(String tanggal) {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The spinner adapter holds Strings from field_namejalan, so the cast holds. The result is
        // null while the spinner has no entries, and in that case no request is sent.
        String x = (String) spnDistrict.getSelectedItem();
        if (x == null) {
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            return;
        }

        // Sends the stored token, or an empty string if none is stored, together with the selected
        // district and the date passed in.
        ApiContainer.createAuthService().getMechanicListByDistrictDate(pref.getString("token", ""), x, tanggal).enqueue(new Callback<List<ClsListMekanikQuarotix>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsListMekanikQuarotix>> call, @NonNull Response<List<ClsListMekanikQuarotix>> response) {
                if(response.isSuccessful()){
                    List<ClsListMekanikQuarotix> iList = response.body();
                    if(iList.size() > 0){
                        if(iList.size() > 0){
                            rv_tunjangan.setVisibility(View.VISIBLE);
                            // A new adapter is built for every response and stored in the field
                            // that the search watcher reads. The search therefore always works on
                            // the latest list, but text already in the search box is not applied
                            // to it until the text changes again.
                            adapterRosterPerTanggalAigis = new AdapterRosterPerTanggalAigis(MaintenanceRosterPerTanggal.this, iList);
                            adapterRosterPerTanggalAigis.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterRosterPerTanggalAigis);
                        }else{
                            rv_tunjangan.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                        }
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }else{
                    // A non-success status counts as "no data" rather than a connection error, so
                    // the retry panel stays hidden.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<ClsListMekanikQuarotix>> call, @NonNull Throwable t) {
                // Reached when the request could not be completed or its body could not be read.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the districts and fills the spinner without duplicates. When the stored "district"
     * value is "JIEP", every district is listed. Otherwise only the entry equal to the stored
     * "district" value is listed.
     */
    public void getSpinnerDistrict(){
        ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token", "")).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if(response.isSuccessful()){
                    List<ClsReportResultFTW> iList = response.body();
                    String ls;
                    try {
                        if(iList.size() > 0){
                            // A missing stored district reads as an empty string and falls to the
                            // member branch below.
                            if (pref.getString("district", "").toString().equals("JIEP")){
                                for (ClsReportResultFTW cls : iList) {
                                    // Skips names already in the spinner list, so repeated
                                    // districts in the response add one entry only.
                                    if (field_namejalan.contains(cls.getDistrict())){
                                        continue;
                                    }
                                    field_namejalan.add(cls.getDistrict());
                                }
                            }else{
                                for (ClsReportResultFTW cls : iList) {
                                    if (field_namejalan.contains(cls.getDistrict())){
                                        continue;
                                    }

                                    //tambah jika member
                                    if (cls.getDistrict().equals(pref.getString("district", "").toString())){
                                        field_namejalan.add(cls.getDistrict());
                                    }
                                }

                            }

                            // The adapter is built over field_namejalan itself, so the spinner
                            // shows exactly the names collected above.
                            dataAdapterdistrict = new ArrayAdapter<String>(MaintenanceRosterPerTanggal.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnDistrict.setAdapter(dataAdapterdistrict);
                            // Settles the first selection now, so only the call below loads it.
                            spnDistrict.setSelection(0, false);
                            spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Every later selection reloads with the date currently held
                                    // in tglintent.
                                    filterByDistrictAndTanggal(tglintent);
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            // First load for the initial selection. If the response list is empty,
                            // this block is skipped and no list request is made from here.
                            filterByDistrictAndTanggal(tglintent);
                        }
                    }catch (Exception e){
                        ls = "error";
                        ViewUtils.logDebugException(e, ls);
                        prgs_master.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                }else{
                    prgs_master.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                prgs_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Order matters here. pref must be set before any request reads the token, and tglintent must
     * be set before getSpinnerDistrict, because its callback starts the first load. swipeRefresh
     * is looked up only after that call is queued. This still works because Retrofit delivers
     * callbacks on the main thread after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpertanggal);
        // The stored "token" and "district" entries that every request and the district filter
        // read come from this preference file.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        list = getIntent().getStringExtra("list");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(rv_tunjangan,true,RecyclerView.VERTICAL,false);
        rv_tunjangan.setLayoutManager(lm);
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_carimekanik = findViewById(R.id.edt_carimekanik);
        edt_carimekanik.setHint("Cari Security..");
        edt_tanggal = findViewById(R.id.edt_tanggal);
        spnDistrict = findViewById(R.id.spn_district);

        // Calendar.getInstance starts at the current moment, which the date dialog uses as its
        // initial date.
        myCalendar = Calendar.getInstance();

        String format = "dd-MMM-yyyy";
        SimpleDateFormat edt_tanggals = new SimpleDateFormat(format, Locale.getDefault());

        String tglintentsformat = "yyyyMMdd";
        SimpleDateFormat tglintents = new SimpleDateFormat(tglintentsformat, Locale.US);

        // The field and the request date both start at today. The field formatter uses the device
        // locale, unlike updateLabel, which uses Locale.US.
        String tglintentstoformat = edt_tanggals.format(new Date());
        tglintent = tglintents.format(new Date());

        edt_tanggal.setText(tglintentstoformat);

        datestart = findViewById(R.id.datestart);
        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based like Calendar.MONTH, so the month is stored
                // unchanged. updateLabel then reformats the date and reloads the list.
                DatePickerDialog datePickerDialog = new DatePickerDialog(MaintenanceRosterPerTanggal.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                }
                        , myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // Starts the chain that fills the spinner and makes the first list load.
        getSpinnerDistrict();

        edt_carimekanik.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first list response is ignored, because the adapter is still
                // null then.
                if (adapterRosterPerTanggalAigis == null) {
                    return;
                }
                // The filter runs off the main thread. Its listener is called on the main thread
                // once the adapter has published the filtered rows, so the empty panel follows the
                // actual result.
                adapterRosterPerTanggalAigis.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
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
                // The adapter's items reflect the filtered list only once the filter has
                // published. This check runs right after the filter is queued, so it may read the
                // previous result; the filter listener repeats it once the result is published.
                if (adapterRosterPerTanggalAigis == null) {
                    return;
                }
                if (adapterRosterPerTanggalAigis.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(MaintenanceRosterPerTanggal.this);
        // Checks the saved session when the screen is created.
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

    }

    /**
     * The home (up) button closes this screen. The call still passes to super for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The title is set only when the theme supplies an action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Roster Per Tanggal");
        }
    }


}
