/*
 * Shows the report list for one fleet and change shift passed in by the launching intent, loaded
 * once from the authenticated report endpoint as the screen opens. onCreate reads the extras and
 * the "opage" preferences, hides the filter rows, wires a search box to the list adapter and calls
 * getData. getData switches between the progress, list, empty and connection-failure views. On a
 * non-empty result it replaces the adapter field with one built from the response, so the search
 * watcher filters whichever adapter was set last.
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
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.ReportResultFtwAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportResultFTWHSCS extends AppCompatActivity {

    public RecyclerView rv_section;
    public ReportResultFtwAdapter adapter;
    public SharedPreferences pref;

    public RelativeLayout failled_connect, prgs_master, no_data;
    public LinearLayout lnr_tunjangan_n,lnr_fleet, lnr_button, lnr_spn_departemen, lnr_changeshift, lnr_status, lnr_section_n;
    public Button btn_tampilkan, btn_try_again;
    public EditText edt_search, edt_fleet;
    public Spinner spn_changeshift, spn_status, spn_bis;
    public TextView txttanggal;
    public ArrayAdapter<String> dataAdapterstatus, dataAdapterpit, dataAdapterjabatan, dataAdapterdepartemen, dataAdapterkodebahaya, dataAdapterdistrict;
    public LinearLayout lnr_cari;
    public RelativeLayout rlt_master;
    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();
    public List<String> departemenList = new ArrayList<>();
    public List<String> jabatanList = new ArrayList<>();
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    /**
     * Backs the adapter created in onCreate, which exists before any response so the search
     * watcher has something to filter right away.
     */
    public List<ClsReportResultFTWHSCS> iList = new ArrayList<>();
    /**
     * fleet and changeshift come from the intent extras and feed both the title and the request;
     * status_fatigues holds the status spinner's current text and is sent with each request;
     * district is read once from preferences in onCreate.
     */
    public String tanggal, pits, changeshift, district, status_fatigues, header, fleet;
    public SessionChecker getToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_result_ftw_hscs);

        // Both extras must be read before setupActionBar, which appends them to the title; a
        // missing extra leaves the field null.
        fleet = getIntent().getStringExtra("fleet");
        changeshift = getIntent().getStringExtra("changeshift");

        setupActionBar();

        Calendar c = Calendar.getInstance();
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        df.format(c.getTime());

        // The district is read from these private preferences here and the token on each request;
        // an absent key yields an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        this.district = pref.getString("district",  "");

        edt_fleet = findViewById(R.id.edt_fleet);
        // The row holding this box is hidden just below, along with the button, status and
        // change-shift rows, so the search box and the list are the visible controls.
        edt_fleet.setText(fleet);
        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        lnr_button = findViewById(R.id.lnr_button);
        lnr_button.setVisibility(View.GONE);

        lnr_fleet = findViewById(R.id.lnr_fleet);
        lnr_fleet.setVisibility(View.GONE);


        lnr_changeshift = findViewById(R.id.lnr_changeshift);
        lnr_status = findViewById(R.id.lnr_status);
        lnr_status.setVisibility(View.GONE);

        lnr_changeshift.setVisibility(View.GONE);

        btn_try_again = findViewById(R.id.btn_try_again);
        // Retry repeats getData with the same fleet, district and current status; getData clears
        // the failure view itself.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        btn_tampilkan = findViewById(R.id.btn_tampilkan);
        // This first instance is not attached to rv_section in onCreate; it only serves the search
        // watcher until a non-empty load replaces the field.
        adapter = new ReportResultFtwAdapter(ReportResultFTWHSCS.this, iList);
        rv_section = findViewById(R.id.rv_section);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not force a layout pass of the whole view.
        rv_section.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,  false);
        rv_section.setLayoutManager(mLayoutManager);
        lnr_section_n = findViewById(R.id.lnr_section_n);

        rv_section.setNestedScrollingEnabled(false);
        spn_changeshift = findViewById(R.id.spn_changeshift);
        spn_status = findViewById(R.id.spn_status);
        spn_bis = findViewById(R.id.spn_bis);
        lnr_spn_departemen = findViewById(R.id.lnr_spn_departemen);
        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The filter runs asynchronously in onTextChanged, so filteredItems may still hold
                // the previous result when this check runs. The listener in onTextChanged sets the
                // empty-state view again once filtering completes.
                if (adapter.filteredItems.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter runs its filtering off the main thread and calls this listener back on
                // it; the listener reads filteredItems rather than the passed count to choose
                // between the list and the empty-state view.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.filteredItems.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });


        getToken = new SessionChecker(ReportResultFTWHSCS.this);
        // The session check runs before the first request is sent; its handling of an expired
        // session lives inside SessionChecker.
        getToken.checkSessionExpired();
        spn_changeshift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen status text so the next getData sends it; choosing a status
                // does not itself reload.
                status_fatigues = spn_status.getSelectedItem().toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Data loads immediately. The spinners and the display button do not trigger a reload in
        // this screen; only the retry button after a failed load does.
        getData();

        btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Clears every result view and shows progress first, so that when the call ends one of list,
     * empty or failure replaces the progress indicator. Retrofit's enqueue runs the request
     * asynchronously and delivers callbacks on the Android main thread, which is why they change
     * views directly.
     */
    private void getData() {
        this.no_data.setVisibility(View.GONE);
        this.rv_section.setVisibility(View.GONE);
        this.failled_connect.setVisibility(View.GONE);
        this.prgs_master.setVisibility(View.VISIBLE);

        // Arguments in order: stored token, the status field as it stands, the fixed location "All
        // Lokasi", the district and the fleet.
        Call<List<ClsReportResultFTWHSCS>> call = ApiContainer.createAuthService().getFtwHscsReport(
                pref.getString("token", ""),
                status_fatigues, "All Lokasi", district, fleet );

        call.enqueue(new Callback<List<ClsReportResultFTWHSCS>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTWHSCS>> call, Response<List<ClsReportResultFTWHSCS>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsReportResultFTWHSCS> JasaRespon = response.body();

                        // Only a non-empty list replaces the adapter: three rows give a new
                        // adapter and a visible list, while zero rows show the empty-state view
                        // and leave the previous adapter in the field.
                        if (JasaRespon.size() > 0) {
                            // Built from the response list itself rather than iList, and assigned
                            // to the field the search watcher reads.
                            adapter = new ReportResultFtwAdapter(JasaRespon, new ReportResultFtwAdapter.ReportResultListener() {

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
                    } catch (Exception ex) {
                        Log.d("", ex.toString());
                    }
                } else {
                    // A non-2xx HTTP status is handled like a network failure: the retry view
                    // replaces the progress indicator.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTWHSCS>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }

        });
    }




    private void getSpinnerChangeshift() {



        Call<List<ClsReportResultFTWHSCS>> call = ApiContainer.createAuthService().getFTWChangeShift(
                pref.getString("token", ""), this.district);

        call.enqueue(new Callback<List<ClsReportResultFTWHSCS>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTWHSCS>> call, Response<List<ClsReportResultFTWHSCS>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTWHSCS> JasaRespon = response.body();


                    try {
                        List<String> list = new ArrayList<>();
                        if (JasaRespon.size() > 0) {
                            for (ClsReportResultFTWHSCS respon : JasaRespon) {
                                if (!list.contains(respon.getChangeshift())) {
                                    list.add(respon.getChangeshift());
                                }
                            }
                            dataAdapterdepartemen = new ArrayAdapter<>(ReportResultFTWHSCS.this, R.layout.temp_item_spinner, list);
                            dataAdapterdepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_changeshift.setAdapter(dataAdapterdepartemen);
                        }

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTWHSCS>>call, Throwable t) {

            }

        });


    }

    /**
     * Installs six status entries on the status spinner, the five from listOfFive followed by
     * "FATIGUE"; the add call depends on listOfFive returning a list that accepts additions.
     */
    public void getValid(){
        List<String> list = ViewUtils.listOfFive("All List", "BELUM FTW", "SELF MONITORING", "BEKERJA DI BAWAH PENGAWASAN KHUSUS",
                                                "PENGAWASAN DI JAM KERJA");

        list.add("FATIGUE");
         dataAdapterstatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner, list);
        dataAdapterstatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapterstatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the StringBuilder that configureActionBar returns for the "Fleet : " label: the fleet
     * and a " | " separator are appended, then appendToActionBar adds the change shift and applies
     * the text to the bar. For fleet "D10" and shift "1", "D10 | " is appended before "1".
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            StringBuilder changeshiftInfo = ViewUtils.configureActionBar(actionBar, true, true, "Fleet : ");
            changeshiftInfo.append(this.fleet).append(" | ");

            ViewUtils.appendToActionBar(changeshiftInfo, this.changeshift, actionBar);
        }
    }
}
