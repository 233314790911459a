/*
 * Shows a list of subcontractor fatigue records, loaded from an authenticated service and filtered
 * by date, company and status. Startup chains three calls. getValid fetches the status options and
 * fills the status spinner. getPerusahaan then fetches company names, fills the company spinner
 * and attaches the spinner listeners. Finally getFirst stamps today's date and runs the first
 * GetData. After that, picking a date, changing either spinner or pressing retry calls GetData
 * again with the current filter values, and the search box filters the rows already loaded.
 */
package com.calnovik.general.mtbu.ftw.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.FatigueReportAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.general.model.ClsFilterResultFTW;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FTWSubconListStatusFTW extends AppCompatActivity {
    /**
     * Status labels from the filter service; getValid replaces this list whole and binds it to
     * spn_status.
     */
    public List<String> statusList = new ArrayList<>();
    /**
     * Only the placeholder adapter built in onCreate uses this list; loaded results go into a
     * fresh adapter instead.
     */
    public List<ClsFTWSubconListStatusFTW> iList = new ArrayList<>();
    public SessionChecker getToken;
    public SharedPreferences pref;
    public RecyclerView rv_section;
    /**
     * Holds the chosen day: seeded with the current time, changed by the date dialog, and read by
     * the company spinner listener to build its date string.
     */
    public Calendar myCalendar;
    public LinearLayout lnr_section_n, lnr_master;
    public View datePick1;
    /**
     * Replaced on every non-empty load, so the search watcher filters whichever result set was
     * loaded last.
     */
    public FatigueReportAdapter adapter;
    public ArrayAdapter<String> dataAdapterstatus,dataAdapterkodebahaya,dataAdapterJalan;
    public Spinner spn_status,spn_company;
    public Button btn_try_again;
    public EditText edt_search, edttglawal;
    /**
     * district is read once from preferences in onCreate and sent with the status request; company
     * is set by the company spinner listener.
     */
    public String header, district, company;
    /**
     * failled_connect is the error panel holding the retry button; prgs_master is the loading
     * indicator.
     */
    public RelativeLayout failled_connect, prgs_master;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwsubcon_list_status_ftw);
        // Every request here reads its token from this "opage" file, and getValid also reads
        // pid_user from it.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        // Read before setupActionBar, which uses it as the action bar title.
        header = getIntent().getStringExtra("header");

        district = pref.getString("district","");

        setupActionBar();

        lnr_master = findViewById(R.id.lnr_master);

        lnr_section_n = findViewById(R.id.lnr_section_n);

        failled_connect = findViewById(R.id.failled_connect);

        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);

        myCalendar = Calendar.getInstance();

        datePick1 = findViewById(R.id.datePick1);

        edttglawal = findViewById(R.id.edttglawal);

        spn_company = findViewById(R.id.spn_company);

        // Placeholder over the empty list, so the search watcher has an adapter before the first
        // load finishes; it is never attached to rv_section.
        adapter = new FatigueReportAdapter(this,iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(layoutManager);

        rv_section.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        spn_status = findViewById(R.id.spn_status);

        // Starts the getValid, getPerusahaan, getFirst chain, so every view it touches must
        // already be looked up above this call.
        getValid();

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters the rows of whatever adapter the field holds at the time of typing.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The "no data" panel is shown exactly when the adapter's shownItems list is
                // empty.
                if (adapter.shownItems.size() > 0){
                    lnr_section_n.setVisibility(View.GONE);
                }else {
                    lnr_section_n.setVisibility(View.VISIBLE);
                }
            }
        });

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored as
                // given.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        datePick1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on the day already held in myCalendar, so it reflects the last
                // pick.
                new DatePickerDialog(FTWSubconListStatusFTW.this,R.style.DatePickerTheme ,date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden filter area means a filter request failed, so retry restarts at the
                // company request; otherwise the filters exist and only the list is reloaded with
                // the current date, company and status.
                if (lnr_master.getVisibility() == View.GONE){
                    getPerusahaan();
                }else {
                    GetData(edttglawal.getText().toString(),spn_company.getSelectedItem().toString(),
                            spn_status.getSelectedItem().toString());
                }
            }
        });

    }

    /**
     * Loads records for one date, company and status and leaves one of three outcomes visible: the
     * list when the result is non-empty, lnr_section_n when it is empty, or failed_connect on a
     * null body, HTTP error or network failure.
     */
    private void GetData(String string_date, String company, String status_ftw){
        lnr_section_n.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        // the service expects the date as yyyyMMdd
        String getDefaultTglawal = DateFormatter.convert("dd/MM/yyyy","yyyyMMdd",string_date);

        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        Call<List<ClsFTWSubconListStatusFTW>> call = ApiContainer.createAuthService().getSubconFtwList(
                pref.getString("token", ""), company, getDefaultTglawal,status_ftw);
        call.enqueue(new Callback<List<ClsFTWSubconListStatusFTW>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListStatusFTW>> call, Response<List<ClsFTWSubconListStatusFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListStatusFTW> itemSend = response.body();
                    if (itemSend != null){
                        if (itemSend.size() > 0) {
                            // Builds a new adapter per load instead of updating the old one; the
                            // click listener overrides nothing.
                            adapter = new FatigueReportAdapter(FTWSubconListStatusFTW.this, itemSend, new FatigueReportAdapter.FatigueReportClickListener() {
                            });

                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            rv_section.setVisibility(View.VISIBLE);
                        } else {
                            lnr_section_n.setVisibility(View.VISIBLE);
                            rv_section.setVisibility(View.GONE);
                        }
                    }else {
                        // A successful status with no body is treated as a failure, not as an
                        // empty result.
                        lnr_section_n.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                    // Progress is hidden on both success branches, and on the error paths below.
                    prgs_master.setVisibility(View.GONE);
                } else {
                    lnr_section_n.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListStatusFTW>> call, Throwable t) {
                lnr_section_n.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
    }

    private void getFirst(){
        // Today in the same dd/MM/yyyy form that updateLabel writes, so GetData's conversion
        // accepts it.
        String sDefaultDate = ViewUtils.formatNow(new SimpleDateFormat("dd/MM/yyyy", Locale.US));
        edttglawal.setText(sDefaultDate);
        GetData(sDefaultDate,spn_company.getSelectedItem().toString(),
                spn_status.getSelectedItem().toString());
    }

    /**
     * Fetches the fatigue status options for this user and district. It hides the filter area
     * while loading, and on success hands over to getPerusahaan.
     */
    private void getValid(){
        lnr_master.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        Call<ClsFilterResultFTW> call = ApiContainer.createAuthService().getStatusFatigue(pref.getString("token", ""),
                pref.getString("pid_user",""), district);
        call.enqueue(new Callback<ClsFilterResultFTW>() {
            @Override
            public void onResponse(Call<ClsFilterResultFTW> call, Response<ClsFilterResultFTW> response) {
                // An unsuccessful HTTP status changes no views.
                if (response.isSuccessful()) {
                    try {
                        ClsFilterResultFTW clsFilterResult = response.body();
                        if (clsFilterResult != null) {
                            // When the body is null, statusList keeps its earlier contents, and
                            // the spinner is still built from it.
                            statusList = clsFilterResult.getdataKritFatigue();
                        }
                        dataAdapterstatus = new ArrayAdapter<>(FTWSubconListStatusFTW.this,
                                R.layout.temp_item_spinner, statusList);
                        dataAdapterstatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_status.setAdapter(dataAdapterstatus);
                        // Companies are fetched only after the status spinner has its adapter,
                        // because the spinner listeners and getFirst read the status selection.
                        getPerusahaan();
                    }catch (Exception e){
                        // The exception is only printed, and the chain stops before getPerusahaan.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsFilterResultFTW> call, Throwable t) {
                lnr_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Writes the dialog's pick into the date field and reloads the list straight away with it.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String selectday = sdf.format(myCalendar.getTime());
        edttglawal.setText(selectday);
        GetData(selectday,spn_company.getSelectedItem().toString(),
                spn_status.getSelectedItem().toString());
    }

    /**
     * Fetches the company names, reveals the filter area, wires both spinners and then triggers
     * the first load through getFirst.
     */
    public void getPerusahaan(){
        Call<List<ClsFTWSubconListPerusahaan>> call = ApiContainer.createAuthService().getSubconCompanies(pref.getString("token","")
        );
        call.enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call,
                                   Response<List<ClsFTWSubconListPerusahaan>> response) {
                // Runs before the success check, so the filter area appears even after an HTTP
                // error.
                prgs_master.setVisibility(View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListPerusahaan> list = response.body();
                    List<String> companyList = new ArrayList<>();
                    if (list != null) {
                        if (list.size() > 0){
                            for (ClsFTWSubconListPerusahaan data : list) {
                                // Only the COMPANY value of each entry is kept, so a spinner
                                // position indexes companyList directly.
                                companyList.add(data.getCOMPANY());
                            }

                            dataAdapterJalan = new ArrayAdapter<>(FTWSubconListStatusFTW.this,
                                    R.layout.temp_item_spinner3, companyList);
                            dataAdapterJalan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_company.setAdapter(dataAdapterJalan);

                            // The spinner listeners are attached only when at least one company
                            // came back.
                            spn_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                                    company = companyList.get(pos);
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                    // Takes the date from myCalendar rather than the field text;
                                    // getFirst and updateLabel keep both on the same day.
                                    String selectday = sdf.format(myCalendar.getTime());
                                    GetData(selectday, company, spn_status.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                                    GetData(edttglawal.getText().toString(),
                                            spn_company.getSelectedItem().toString(),
                                            spn_status.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    }
                    // Runs for any successful response, even an empty company list, loading
                    // today's records.
                    getFirst();
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                // Hides the filter area, so the retry button takes the getPerusahaan path.
                lnr_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the activity; the event is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on header having been read from the intent first, since it becomes the title.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
