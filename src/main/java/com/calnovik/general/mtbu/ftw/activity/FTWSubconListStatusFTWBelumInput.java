/*
 * Shows the subcontractor employees for the company passed in the intent as a searchable list,
 * loaded from the auth service. getValid runs first, from onCreate, onResume and the retry button:
 * it fetches the company list, and only a non-empty result loads the list and attaches the
 * listeners to both status spinners. GetData and GetDataFatigue share the progress, retry and
 * no-data views and each replaces the shared adapter field. The search box filters whichever
 * adapter that field holds at the moment of typing.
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
import app.text.ViewUtils;
import app.ui.list.KaryawanAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubconListStatusFTWBelumInput extends AppCompatActivity {

    /**
     * The spinners, views and adapters below are filled in onCreate; the network callbacks and the
     * search watcher use them later.
     */
    public TextView txtcompanyname;
    public EditText edttglawal;
    public Spinner spn_company,spn_status,spn_status_ftw;
    public Calendar myCalendar;
    public View datePick1;
    public RelativeLayout failled_connect;
    public RecyclerView rv_section;
    public RelativeLayout no_data;
    public RelativeLayout prgs_master;
    public EditText edt_search;
    public LinearLayout lnr_tunjangan_n, lnr_section_n, lnr_status_ftw;
    public ArrayAdapter<String> dataAdapterstatus;
    public ArrayAdapter<String> dataAdapterpit;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public ArrayAdapter<String> dataAdapterJalan;
    /**
     * Only iList is read in the code shown: it is the empty list behind the placeholder adapter
     * that onCreate builds.
     */
    public List<String> statusList = new ArrayList<String>();
    public List<String> pitlist = new ArrayList<String>();
    public List<String> status_1 = new ArrayList<String>();
    public List<String> pits_1 = new ArrayList<String>();
    public List<ClsFTWSubconListKaryawan> iList = new ArrayList<>();
    public Button btn_try_again;
    /**
     * companyname comes from the intent's COMPANY extra and is the company value sent by every
     * list request; header becomes the action bar title.
     */
    public String header, company, tanggal, companyname, status_fatigues, pits;

    public SessionChecker getToken;
    public SharedPreferences pref;

    /**
     * Replaced by each successful load, so the search watcher always filters the most recently
     * loaded list.
     */
    public KaryawanAdapter adapter;


    /**
     * Loads the employees for the status chosen on the first spinner, using the token stored in
     * the opage preferences, or an empty string if none is stored. The visibility calls switch the
     * screen to the loading state before the request is queued.
     */
    private void GetData(String company,String tanggal,String status_ftw) {

        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);

        // The dd/MM/yyyy date from the calendar is rewritten as yyyyMMdd, with year, month and day
        // in one digit run; the request itself does not take the date.
        String date= DateFormatter.convertDateFormat("dd/MM/yyyy","yyyyMMdd",tanggal);

        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsFTWSubconListKaryawan>> call = ApiContainer.createAuthService().getSubcontPendingFtwList(pref.getString("token",""),company,status_ftw);
        Log.d("Data Subcont", company + "  " + date);
        call.enqueue(new Callback<List<ClsFTWSubconListKaryawan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListKaryawan>> call, Response<List<ClsFTWSubconListKaryawan>> response) {
                // A successful response with at least one row builds a new adapter and shows the
                // list. An empty list shows no_data instead.
                if(response.isSuccessful()){
                    List<ClsFTWSubconListKaryawan> lstJD = (List) response.body();
                    if(lstJD.size()>0){

                        final int jumlahdata = lstJD.size();

                        if(jumlahdata>0) {
                            adapter = new KaryawanAdapter(FTWSubconListStatusFTWBelumInput.this, lstJD,new KaryawanAdapter.KaryawanClickListener() {
                                @Override
                                public void onItemClick(ClsFTWSubconListKaryawan item) {
                                    if(item.getStatus_input().equals("0")){
                                    }
                                }
                            });
                            // A new adapter is attached on each load rather than updating the old
                            // one, so the search box's filter state starts fresh.
                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            rv_section.setVisibility(View.VISIBLE);
                        }
                        else{
                            lnr_tunjangan_n.setVisibility(View.VISIBLE);
                            rv_section.setVisibility(View.GONE);
                        }
                        }else{
                        no_data.setVisibility(View.VISIBLE);
                    }

                    // Progress is hidden on both the data and the empty outcome of a successful
                    // response.
                    prgs_master.setVisibility(View.GONE);
                }else{
                    // An unsuccessful HTTP status is treated like a network failure: the retry
                    // view is shown.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListKaryawan>> call, Throwable t) {

                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Has the same flow and view handling as GetData but calls getSubconEmployeesDone. It passes
     * the fatigue category chosen on the second spinner, one of the five labels set in onCreate.
     */
    private void GetDataFatigue(String company,String tanggal,String status_fatigue) {

        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);

        String date= DateFormatter.convertDateFormat("dd/MM/yyyy","yyyyMMdd",tanggal);

        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsFTWSubconListKaryawan>> call = ApiContainer.createAuthService().getSubconEmployeesDone(pref.getString("token",""),company,status_fatigue);
        Log.d("Data Subcont", company + "  " + date);
        call.enqueue(new Callback<List<ClsFTWSubconListKaryawan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListKaryawan>> call, Response<List<ClsFTWSubconListKaryawan>> response) {
                if(response.isSuccessful()){
                    List<ClsFTWSubconListKaryawan> lstJD = (List) response.body();
                    if(lstJD.size()>0){

                        final int jumlahdata = lstJD.size();

                        if(jumlahdata>0) {
                            adapter = new KaryawanAdapter(FTWSubconListStatusFTWBelumInput.this, lstJD,new KaryawanAdapter.KaryawanClickListener() {
                                @Override
                                public void onItemClick(ClsFTWSubconListKaryawan item) {
                                    if(item.getStatus_input().equals("0")){
                                    }
                                }
                            });
                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            rv_section.setVisibility(View.VISIBLE);
                        }
                        else{
                            lnr_tunjangan_n.setVisibility(View.VISIBLE);
                            rv_section.setVisibility(View.GONE);
                        }
                        }else{
                        no_data.setVisibility(View.VISIBLE);
                    }

                    prgs_master.setVisibility(View.GONE);
                }else{
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListKaryawan>> call, Throwable t) {

                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Fetches the company list. Only a non-empty result moves on to the employee list and the
     * spinner listeners, so an empty or failed company fetch leaves both spinners inert.
     */
    public void getValid() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsFTWSubconListPerusahaan>> call = ApiContainer.createAuthService().getSubconCompanies(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListPerusahaan> model = response.body();
                    ArrayList<String> itemspit = new ArrayList<String>();
                    if (model.size() > 0) {


                        // The request for the list does not use these fetched company names: it
                        // always uses companyname from the intent.
                        ClsFTWSubconListPerusahaan App = model.get(0);

                        for (ClsFTWSubconListPerusahaan item : model) {
                            itemspit.add(item.getCOMPANY());
                        }

                        SimpleDateFormat sdfv = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        // The list is requested with the first spinner's current selection. After
                        // onCreate this is BELUM FTW, the first entry, because Retrofit delivers
                        // this callback on the main thread after onCreate has returned and set the
                        // spinner adapters.
                        String tanggal = sdfv.format(myCalendar.getTime());

                        GetData(companyname,tanggal,spn_status.getSelectedItem().toString());

                        // The listeners are attached again on each successful getValid, and each
                        // call replaces the previous listener. A BELUM FTW selection reloads the
                        // pending list and hides the second spinner. Any other selection only
                        // reveals the second spinner and does not load data itself.
                        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                SimpleDateFormat sdfv = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                String tanggal = sdfv.format(myCalendar.getTime());

                                if(ViewUtils.spinnerTextEquals(spn_status, "BELUM FTW")) {
                                    GetData(companyname, tanggal, spn_status.getSelectedItem().toString());
                                    lnr_status_ftw.setVisibility(View.GONE);
                                }else{
                                    lnr_status_ftw.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // Each selection on the second spinner loads the list for that category
                        // through GetDataFatigue, whichever status the first spinner shows.
                        spn_status_ftw.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                SimpleDateFormat sdfv = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                String tanggal = sdfv.format(myCalendar.getTime());

                                GetDataFatigue(companyname,tanggal,spn_status_ftw.getSelectedItem().toString());

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    } else {
                        // No companies returned counts as no data, not as a failure.
                        no_data.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }

                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }


            }

            // An unsuccessful response shows the retry view and hides the progress view, as a
            // failure does.
            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets up the views and spinners and starts the first load. header must be read before
     * setupActionBar runs, because the action bar title is taken from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwsubcon_list_status_ftw_belum_input);
        myCalendar = Calendar.getInstance();

        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        String today = df.format(myCalendar.getTime());


        // The token for every request is read from these preferences at request time, so a token
        // stored later is picked up on the next load.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header= getIntent().getStringExtra("header");
        companyname = getIntent().getStringExtra("COMPANY");


        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        prgs_master.setGravity(RelativeLayout.CENTER_IN_PARENT);
        btn_try_again = findViewById(R.id.btn_try_again);
        // A retry runs the whole chain again from the company fetch.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValid();
            }
        });

        DateFormatter.format(new Date(),"yyyyMMdd");
        setupActionBar();
        myCalendar = Calendar.getInstance();
        datePick1 = findViewById(R.id.datePick1);
        edttglawal = findViewById(R.id.edttglawal);
        spn_company = findViewById(R.id.spn_company);
        // This placeholder adapter over the empty iList lets the search watcher filter before any
        // data has arrived.
        adapter = new KaryawanAdapter(FTWSubconListStatusFTWBelumInput.this, iList);
        rv_section = findViewById(R.id.rv_section);
        // The list scrolls vertically, and nested scrolling is turned off.
        rv_section.setHasFixedSize(true);
        rv_section.setLayoutManager(new LinearLayoutManager(FTWSubconListStatusFTWBelumInput.this, LinearLayoutManager.VERTICAL, false));
        rv_section.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        lnr_status_ftw = findViewById(R.id.lnr_status_ftw);
        spn_status = findViewById(R.id.spn_status);
        spn_status_ftw = findViewById(R.id.spn_status_ftw);
        txtcompanyname= findViewById(R.id.txt_companyname);

        txtcompanyname.setText(companyname);

        // getValid is queued before the spinner adapters below are set. The response can only
        // arrive after onCreate ends, so the spinners are filled by the time it is read.
        getValid();


        List<String> status = new ArrayList<String>();

        // The first entry is the default selection, which the first load uses. Any other entry
        // only shows the second spinner.
        status.add("BELUM FTW");
        status.add("SUDAH FTW");


        dataAdapterkodebahaya = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3,status);
        dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapterkodebahaya);

        List<String> foto = new ArrayList<String>();

        // These labels are passed verbatim as the category parameter of GetDataFatigue.
        foto.add("ALL LIST");
        foto.add("SELF MONITORING");
        foto.add("BEKERJA DI BAWAH PENGAWASAN KHUSUS");
        foto.add("FATIGUE");
        foto.add("PENGAWASAN DIJAM KERJA");


        // The same field is reused, so after this line it holds only the second spinner's adapter.
        dataAdapterkodebahaya = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3,foto);
        dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status_ftw.setAdapter(dataAdapterkodebahaya);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is captured at each keystroke, so a query typed after a reload
                // filters the new list, not the one that existed when the watcher was added.
                final KaryawanAdapter filtering = adapter;
                filtering.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs once filtering has finished, so it reflects the current query.
                        if (filtering.filteredKaryawan.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The second spinner starts hidden and is revealed only when the first spinner moves off
        // BELUM FTW.
        lnr_status_ftw.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home closes the screen and still passes the item on to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * onResume also runs straight after onCreate, so the first start issues getValid twice. Each
     * later return to the screen refreshes the companies and the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getValid();
    }

    /**
     * The null check keeps the screen working under a theme without an action bar. The title is
     * the header extra read in onCreate.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

}
