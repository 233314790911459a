/*
 * Lists the ClsFTWBelumInput records from the subcontractor endpoint whose isinputftw flag is "1",
 * with a search box and two spinners for district and period. onCreate wires the views, builds an
 * empty placeholder adapter and the search watcher, then starts three independent requests:
 * getSpinnerDistrict, getSpinnerPeriod and getData. Each request sends the token kept in the
 * "opage" preferences, and each callback runs on the main thread in whatever order the responses
 * arrive. getData toggles between the progress, list, no-data and failure panels, while the
 * spinner loaders fill shared name lists and attach adapters.
 */
package com.calnovik.general.mtbu.ftw.activity;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.BelumFtwAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWBelumInput;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFTWBelumLengkap extends AppCompatActivity  {

    public Spinner spn_district,spn_period;
    public RelativeLayout no_data,failled_connect,rlt_master, prgs_master ;
    public RecyclerView rv_section;
    public Button btn_try_again;
    public SharedPreferences pref;
    public String header,district,status_fatigues,pits;
    public BelumFtwAdapter adapter;
    public ArrayAdapter<String> dataAdapterdistrict;
    public EditText edt_search;
    /**
     * These lists live as long as the activity, so each loader call appends to them and relies on
     * contains checks to avoid duplicates.
     */
    public final List<String> field_namejalan = new ArrayList<>();
    public final List<String> field_namePeriod = new ArrayList<>();
    /**
     * Starts empty; the placeholder adapter in onCreate is built on it, while getData collects its
     * result in a separate local list.
     */
    public List<ClsFTWBelumInput> iList = new ArrayList<>();

    /**
     * Shows only the progress panel, then queues the request; the retry button calls this again to
     * reload.
     */
    private void getData() {
        no_data.setVisibility(View.GONE);
            rv_section.setVisibility(View.GONE);
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            // A missing token falls back to an empty string, which is still sent.
            Call<List<ClsFTWBelumInput>> call = ApiContainer.createAuthService().GetTidakInputFTWSubcont(pref.getString("token", ""));
            call.enqueue(new Callback<List<ClsFTWBelumInput>>() {
                @Override
                public void onResponse(Call<List<ClsFTWBelumInput>> call, Response<List<ClsFTWBelumInput>> response) {
                    if (response.isSuccessful()) {
                        try {
                            List<ClsFTWBelumInput> iL= response.body();
                            // This local list shadows the field iList, so the field stays empty
                            // and the loaded rows are held only by the new adapter.
                            List<ClsFTWBelumInput> iList=new ArrayList<>();
                            // A null body makes this loop throw, and the catch below then shows
                            // the failure panel.
                            for (ClsFTWBelumInput rl: iL){
                                // Only rows whose flag is exactly "1" are kept; for flags "1",
                                // "0", "1" two rows are shown. A null flag makes equals throw,
                                // which also ends in the failure panel.
                                if (rl.getIsinputftw().equals("1")){
                                    iList.add(rl);
                                }
                            }
                            if (iList.size() > 0) {
                                // Replacing the adapter field also redirects the search watcher,
                                // which reads the adapter field on every keystroke.
                                adapter = new BelumFtwAdapter(iList, new BelumFtwAdapter.ItemClickListener() {
                                });
                                rv_section.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                rv_section.setVisibility(View.VISIBLE);
                                prgs_master.setVisibility(View.GONE);
                            }else{
                                rv_section.setVisibility(View.GONE);
                                prgs_master.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);

                            }
                        }catch (Exception e){
                            Log.d("", e.toString());
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                        }
                    }else {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsFTWBelumInput>> call, Throwable t) {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            });
    }

    public void getSpinnerDistrict(){
        // Fills spn_district from the district list endpoint.
        Call<List<ClsReportResultFTW>> getData = ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token", ""));
        getData.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()){
                    List<ClsReportResultFTW> Jalan;
                    Jalan = response.body();
                    try {
                        // A null body throws here and is only logged by the catch; an empty list
                        // leaves the spinner unchanged.
                        if(Jalan.size() > 0) {
                            // This check reads the key "district". When that value
                            // is "JIEP", every district from the response is offered. Otherwise,
                            // only the district saved under "district" is added.
                            if (pref.getString("district", "").toString().equals("JIEP")){
                                for (ClsReportResultFTW pp : Jalan) {
                                    // Names already present are skipped, so duplicate rows or a
                                    // repeated call add each district once; the districts A, A, B
                                    // yield [A, B].
                                    if(field_namejalan.contains(pp.getDistrict()) && field_namejalan!=null){
                                        continue;
                                    }else {
                                        field_namejalan.add(pp.getDistrict());
                                    }

                                }
                            }else {
                                for (ClsReportResultFTW pp : Jalan) {
                                    if(field_namejalan.contains(pp.getDistrict()) && field_namejalan!=null){
                                        continue;
                                    }else if (pp.getDistrict().equals(pref.getString("district", "").toString())){
                                        field_namejalan.add(pp.getDistrict());
                                    }

                                }
                            }

                            // dataAdapterdistrict is also assigned by the period loader, so the
                            // field ends up holding whichever adapter was created last.
                            dataAdapterdistrict = new ArrayAdapter<>(DashboardFTWBelumLengkap.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(dataAdapterdistrict);
                            kirimSpinnerDistrict();

                        }
                    }catch (Exception e){
                        ViewUtils.logDebugException(e,"error");
                    }
                }
            }

            // A failed request leaves the district spinner empty and shows no message.
            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills spn_period the same way as the district loader, but keeps every period name without
     * comparing it to a saved value.
     */
    public void getSpinnerPeriod(){
        Call<List<ClsDashboardRedoFilterPeriod>> getData = ApiContainer.createAuthService().getQuarotixPeriodSpinner(pref.getString("token", ""));
        getData.enqueue(new Callback<List<ClsDashboardRedoFilterPeriod>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
                if (response.isSuccessful()){
                    List<ClsDashboardRedoFilterPeriod> Jalan;
                    Jalan = response.body();
                    try {
                        if(Jalan.size() > 0) {
                            for (ClsDashboardRedoFilterPeriod pp : Jalan){
                                // The same duplicate rule applies: each period name appears once,
                                // even if the response repeats it or this method runs again.
                                if(field_namePeriod.contains(pp.getPeriode()) && field_namePeriod!=null){
                                    continue;
                                }else {
                                    field_namePeriod.add(pp.getPeriode());
                                }

                            }
                            dataAdapterdistrict = new ArrayAdapter<>(DashboardFTWBelumLengkap.this, R.layout.temp_item_spinner3, field_namePeriod);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_period.setAdapter(dataAdapterdistrict);
                            kirimSpinnerPeriod();

                        }
                    }catch (Exception e){
                        ViewUtils.logDebugException(e,"error");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the selected district text, or null while the spinner has no selection, for example
     * before getSpinnerDistrict has filled it.
     */
    public String kirimSpinnerDistrict(){
        String hasil=null;
        hasil = (String) spn_district.getSelectedItem();
        return hasil;
    }
    /**
     * Returns the selected period text, or null while spn_period has no selection.
     */
    public String kirimSpinnerPeriod(){
        String hasil=null;
        hasil = (String) spn_period.getSelectedItem();
        return hasil;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_ftw_belum_lengkap);
        setupActionBar();
        // inisialisasi komponen spinner
        final Calendar cal = Calendar.getInstance();
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        String currentDateTimeString = df.format(cal.getTime());

        spn_district = findViewById(R.id.spn_district);
        spn_period =findViewById(R.id.spn_period);

        // The same preferences file supplies the token for all three requests.
        pref= getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        header= getIntent().getStringExtra("header");
        district=pref.getString("district", "");
        no_data =findViewById(R.id.no_data);
        failled_connect=findViewById(R.id.failled_connect);
        prgs_master =findViewById(R.id.prgs_master);
        btn_try_again =findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // A placeholder adapter on the empty field list, so the search watcher has an adapter to
        // filter before getData replaces it.
        adapter = new BelumFtwAdapter(DashboardFTWBelumLengkap.this, iList);

        rv_section=findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        rv_section.setLayoutManager(new LinearLayoutManager(DashboardFTWBelumLengkap.this, LinearLayoutManager.VERTICAL, false));
        rv_section.setNestedScrollingEnabled(false);

        edt_search=findViewById(R.id.edt_search);
        // Filtering starts in onTextChanged, and afterTextChanged then sets the no-data panel from
        // the current adapter's originalList.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter.originalList.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }
        });

        spn_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The three requests are queued one after another and run independently; the list does not
        // wait for either spinner to be filled.
        getSpinnerDistrict();
        getSpinnerPeriod();
        getData();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The title is a fixed string regardless of the "header" extra read in onCreate.
            ViewUtils.configureActionBarWithTitle(ab,true,true,"Belum Input FTW");
        }
    }
}
