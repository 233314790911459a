/*
 * Shows a list of per-date scores for one district. Search, district and date controls sit above
 * the list. On create it fills the date field with today and starts fetching districts. When the
 * districts arrive, they fill the spinner and the first list load runs. After that, each date
 * picked updates the calendar, both date strings and the list. The search box filters the current
 * adapter in place and switches the empty panel from the filtered size. tglintent, myCalendar,
 * field_namejalan and the adapter are shared state between these callbacks.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.sepele.adapter.AdapterNilaiPerTanggalSepele;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SepeleNilaiPerTanggal extends AppCompatActivity {

    public RelativeLayout no_data, datestart, prgs_master, failled_connect;
    public SessionChecker getToken;
    public Button btn_try_again;
    public Calendar myCalendar;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    public EditText edt_carimekanik,edt_tanggal;
    /**
     * tglintent holds the chosen date as yyyyMMdd, eight digits of year, month and day, for the
     * list request. edt_tanggal shows the same date as dd-MMM-yyyy, so both must be updated
     * together.
     */
    public String header,list,tglintent;
    public List<ClsListMekanikQuarotix> iList = new ArrayList<>();
    /**
     * Stays null until the first non-empty list response, and is replaced by a new instance on
     * every later non-empty load.
     */
    public AdapterNilaiPerTanggalSepele adapterNilaiPerTanggalSepele;
    public Spinner spnDistrict;
    public ArrayAdapter<String> dataAdapterdistrict;
    public SharedPreferences pref;
    public RecyclerView rv_tunjangan;
    public SwipeRefreshLayout swipeRefresh;
    public Date date;
    public int day = 0;
    /**
     * Names backing the district spinner. The list is final and only appended to, with duplicates
     * skipped, so the single fetch in onCreate defines its contents.
     */
    public final List<String> field_namejalan = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpertanggal);
        // The "opage" preferences supply "token" for every request and "district" for the spinner
        // filter.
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


        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);

        rv_tunjangan.setLayoutManager(linearLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_carimekanik = findViewById(R.id.edt_carimekanik);
        edt_carimekanik.setHint("Cari Security..");
        edt_tanggal = findViewById(R.id.edt_tanggal);
        spnDistrict = findViewById(R.id.spn_district);
        // Starts at the current time and then holds the last picked date, so the picker reopens on
        // it.
        myCalendar = Calendar.getInstance();
        String cTanggal = ViewUtils.formatNowString("dd-MMM-yyyy");
        // Both strings come from the current time, so the first load after the districts arrive
        // asks for today.
        tglintent = ViewUtils.formatNowString("yyyyMMdd");
        edt_tanggal.setText(cTanggal);

        datestart = findViewById(R.id.datestart);
        datestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker gives a zero-based month, the same scale Calendar.MONTH uses, so the
                // values are stored unchanged.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();


                    }

                };

                new DatePickerDialog(SepeleNilaiPerTanggal.this, R.style.DatePickerTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Only starts the asynchronous district request. The first list load is chained from its
        // response, not run here.
        getSpinnerDistrict();
        edt_carimekanik.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text typed before any data has loaded is ignored, since there is nothing to
                // filter.
                if (adapterNilaiPerTanggalSepele == null) {
                    return;
                }
                adapterNilaiPerTanggalSepele.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The count is read once the filter has published its results.
                        int countData = adapterNilaiPerTanggalSepele.items.size();
                        if(countData >0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
    }
    /**
     * Formats the picked calendar date both ways, then reloads with the new yyyyMMdd value for the
     * selected district.
     */
    private void updateLabel() {
        String myFormatList = "dd-MMM-yyyy";
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormatList, Locale.US);
        edt_tanggal.setText(sdf.format(myCalendar.getTime()));
        SimpleDateFormat formatlist = new SimpleDateFormat("yyyyMMdd", Locale.US);
        tglintent = formatlist.format(myCalendar.getTime());
        filterByDistrictAndTanggal(tglintent);

    }

    public void callToask(String x){
        Toast.makeText(this, x, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides every result panel and shows progress. It then requests the list for the selected
     * district and tgl in yyyyMMdd form. A non-empty body builds a fresh adapter, an empty body or
     * non-success status shows "no data", and a network failure shows the connection panel. Each
     * path that reaches a response hides progress and stops the refresh spinner.
     */
    public void filterByDistrictAndTanggal(String tgl){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        String spnDist = (String) spnDistrict.getSelectedItem();

        // getSelectedItem() is null when the spinner has no items. That happens when the district
        // filter below matched nothing, and then "no data" is shown instead.
        if (spnDist == null) {
            no_data.setVisibility(View.VISIBLE);
            prgs_master.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            return;
        }
        // A missing token is sent as an empty string rather than skipping the call.
        Call<List<ClsListMekanikQuarotix>> call = ApiContainer.createAuthService().GetListNilaiByDistrictTanggal(pref.getString("token",""),spnDist,tgl);
        call.enqueue(new Callback<List<ClsListMekanikQuarotix>>() {
            @Override
            public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
                if (response.isSuccessful()){
                    // This local list shadows the field, so the field iList is not changed by a
                    // load.
                    List<ClsListMekanikQuarotix> iList = response.body();
                    int sizeList = iList.size();
                    if (sizeList>0){
                        if (iList.size() > 0) {
                            // A new adapter replaces the previous one, so later search filtering
                            // works on this response's rows.
                            adapterNilaiPerTanggalSepele = new AdapterNilaiPerTanggalSepele(SepeleNilaiPerTanggal.this, iList);
                            adapterNilaiPerTanggalSepele.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterNilaiPerTanggalSepele);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    }else{
                        no_data.setVisibility(View.VISIBLE);

                    }

                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }else{

                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }


            }

            @Override
            public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
                // Only a transport failure shows the retry panel. Progress and the refresh
                // indicator are cleared here as well.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches report rows, reduces them to distinct district names in first-seen order, and binds
     * them to the spinner. On success it then triggers the first list load. An empty response
     * leaves the spinner empty and starts no load.
     */
    public void getSpinnerDistrict(){
        Call<List<ClsReportResultFTW>> call = ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()){
                    List<ClsReportResultFTW> iList = response.body();
                    int sizeList = iList.size();

                    try {
                        if (sizeList>0){


                            // Users whose "district" preference is "JIEP" see every district.
                            // Everyone else sees only their own district, so at most one entry is added.
                            if(pref.getString("district","").toString().equals("JIEP")){
                                // contains() keeps each district once. For example, rows A, B, A
                                // give spinner entries A and B.
                                for(ClsReportResultFTW reportResultFTW: iList){
                                    if(field_namejalan.contains(reportResultFTW.getDistrict()) && field_namejalan != null){

                                    }else{
                                        field_namejalan.add(reportResultFTW.getDistrict());
                                    }

                                }
                            }else{
                                for(ClsReportResultFTW reportResultFTW: iList){

                                    if(field_namejalan.contains(reportResultFTW.getDistrict()) && field_namejalan != null){

                                    }else{
                                        // An exact, case-sensitive match against the stored
                                        // district, so a user outside "JIEP" gets at most their
                                        // own district.
                                        if(reportResultFTW.getDistrict().equals(pref.getString("district","").toString())){
                                            field_namejalan.add(reportResultFTW.getDistrict());
                                        }
                                    }

                                }
                            }

                            // The adapter wraps field_namejalan directly, so the spinner shows the
                            // list as filled above.
                            dataAdapterdistrict = new ArrayAdapter<String>(SepeleNilaiPerTanggal.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnDistrict.setAdapter(dataAdapterdistrict);
                            // The first list load happens here because the spinner now has its
                            // items. If the filtered list is empty, the setup is still done, the
                            // load then shows "no data".
                            filterByDistrictAndTanggal(tglintent);
                        }
                    }catch (Exception e){
                        // Errors from building the spinner or from the synchronous part of the
                        // first load are logged and swallowed, and the views keep their current
                        // state.
                        ViewUtils.logDebugException(e,"error");
                    }


                }else{
                    // A non-success status while fetching districts shows the connection panel,
                    // because without districts no list can be requested.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            // The Up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Sets the fixed title and enables the Up arrow when an action bar exists.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Nilai Per Tanggal");

        }
    }


}
