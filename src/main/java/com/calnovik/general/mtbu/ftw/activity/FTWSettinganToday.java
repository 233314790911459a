/*
 * Shows one row per loader from the FTW unit settings for a chosen district and location, loaded
 * through a chain of asynchronous Retrofit calls. onCreate requests the district list. Selecting a
 * district in spn_district runs getSpinnerChangeshift, which fetches that district's rows into
 * dataall and fills spn_changeshift with "ALL" plus each distinct location. Selecting a location
 * runs getData, which filters and de-duplicates dataall into a new SettinganAdapter. The search
 * box filters whichever adapter is current, and the progress, empty and connection-failed views
 * are switched at each step.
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.ui.list.SettinganAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSettinganToday extends AppCompatActivity {

    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();
    public List<String> departemenList = new ArrayList<>();
    public List<String> jabatanList = new ArrayList<>();
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    public ArrayAdapter<String>
            dataAdapterstatus,
            dataAdapterpit,
            dataAdapterdepartemen,
            dataAdapterjabatan, dataAdapterkodebahaya, dataAdapterdistrict;

    public EditText edt_search;

    public TextView txttanggal;
    public String district, header, tanggal, pits, status_fatigues;
    public SharedPreferences pref;
    /**
     * The local iList inside getSpinnerChangeshift's callback shadows this field, so the field
     * stays the empty list given to the placeholder adapter in onCreate.
     */
    public List<ClsFTWSettinganToday> iList = new ArrayList<>();
    /**
     * Holds all rows of the last accepted response for the selected district. getData reads it on
     * every location selection or button press. A new response replaces the reference instead of
     * copying into it.
     */
    public List<ClsFTWSettinganToday> dataall = new ArrayList<>();
    public RecyclerView rv_section;
    /**
     * getData replaces this with a new instance whenever it finds rows, so the search watcher has
     * to reach the adapter through this field to filter the list on screen.
     */
    public SettinganAdapter adapter;

    public SessionChecker getToken;

    public LinearLayout lnr_section_n, lnr_tunjangan_n, lnr_spn_departemen, lnr_status;

    public LinearLayout lnr_button, lnr_changeshift, lnr_fleet, lnr_cari;

    public Spinner spn_changeshift, spn_status, spn_bis, spn_district;

    public Button btn_try_again, btn_tampilkan;
    public RelativeLayout rlt_master, no_data, failled_connect, prgs_master;

    /**
     * Holds the location choices for spn_changeshift: "ALL" plus each distinct location_desc in
     * dataall, rebuilt from each accepted response.
     */
    public List<String> listpit = new ArrayList<>();

    private void getData() {
        // Every state view is reset first, so after the branches below only one of list, empty
        // state or progress stays visible.
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        try {
            // one entry per loader, limited to the selected location unless "ALL" is chosen
            List<ClsFTWSettinganToday> listWithoutDuplicates = new ArrayList<>();
            List<String> loader = new ArrayList<>();
            // Example: rows (PIT1, L1), (PIT1, L1), (PIT2, L1), (PIT2, L2) give one row (PIT1, L1)
            // for PIT1, and (PIT1, L1), (PIT2, L2) for ALL. With ALL, a loader already seen at one
            // location is skipped at every later one.
            for (ClsFTWSettinganToday x : dataall) {
                // If spn_changeshift has no items yet, getSelectedItem() returns null and toString
                // throws. A null location_desc also throws. In both cases the catch below shows
                // the empty state.
                if (x.getLocation_desc().equals(spn_changeshift.getSelectedItem().toString()) || spn_changeshift.getSelectedItem().toString().equals("ALL")) {
                    // The first row for each loader in response order is the one kept.
                    // List.contains scans the list, so the check grows with the number of loaders.
                    if (!loader.contains(x.getLoader())){
                        listWithoutDuplicates.add(x);
                        loader.add(x.getLoader());
                    }
                }
            }
            if (listWithoutDuplicates.size() > 0) {
                // A fresh adapter is built on each call, so text already in the search box is
                // applied only when it next changes. The anonymous listener overrides nothing.
                adapter = new SettinganAdapter(FTWSettinganToday.this, listWithoutDuplicates, new SettinganAdapter.ItemListener() {
                });
                rv_section.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                rv_section.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            } else {
                rv_section.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Failures are logged and the empty state is shown in place of the list.
            Log.d("", e.toString());
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }

    }

    private void getSpinnerChangeshift() {
        // Clearing both adapters first keeps the previous district's locations and rows off screen
        // while the new request is in flight.
        spn_changeshift.setAdapter(null);
        rv_section.setAdapter(null);
        rv_section.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        String token = pref.getString("token", "");
        // The district is captured at request time so the callback can tell whether the user
        // picked another district before the response arrived.
        final String requestedDistrict = spn_district.getSelectedItem().toString();
        ApiContainer.createAuthService().getSettingDistrict(token, requestedDistrict).enqueue(new Callback<List<ClsFTWSettinganToday>>() {

            @Override
            public void onResponse(@NonNull Call<List<ClsFTWSettinganToday>> call, @NonNull Response<List<ClsFTWSettinganToday>> response) {
                // A response for a district that is no longer selected is dropped, so a slow
                // earlier request cannot overwrite the rows of a later one. String.valueOf keeps a
                // null selection from throwing; it then simply fails to match.
                if (!requestedDistrict.equals(String.valueOf(spn_district.getSelectedItem()))) return;

                if (response.isSuccessful()) {
                    List<ClsFTWSettinganToday> objects = response.body();

                    // An empty list hides the progress view and shows the empty state, and
                    // spn_changeshift stays without an adapter.
                    if (objects.size() > 0) {
                        List<ClsFTWSettinganToday> iList = objects;
                        dataall.clear();
                        // dataall now points at the response list itself. The clear() above
                        // empties the previous response's list object, not this one.
                        dataall = iList;

                        listpit.clear();
                        listpit.add("ALL");
                        try {
                            if (dataall.size() > 0) {
                                for (ClsFTWSettinganToday item : dataall) {
                                    if (!listpit.contains(item.getLocation_desc()))
                                        listpit.add(item.getLocation_desc());
                                }
                                // "ALL" is sorted together with the location names, so where it
                                // appears depends on String.compareTo, not on the order it was
                                // added.
                                Collections.sort(listpit);

                                dataAdapterdepartemen = new ArrayAdapter<>(FTWSettinganToday.this, R.layout.temp_item_spinner, listpit);
                                dataAdapterdepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                // Setting the adapter makes the spinner report its first item as
                                // selected, which runs getData and fills the list. Later
                                // selections refilter the same dataall without a new request.
                                spn_changeshift.setAdapter(dataAdapterdepartemen);
                                spn_changeshift
                                        .setOnItemSelectedListener(new OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> arg0,
                                                                       View arg1, int arg2, long arg3) {
                                                try {
                                                    getData();
                                                } catch (Exception ignored) {
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(
                                                    AdapterView<?> arg0) {
                                            }
                                        });
                            }

                        } catch (Exception e) {
                            ViewUtils.logDebugException(e, "error");
                        }
                    } else {
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An unsuccessful status shows both the empty and the failure views. The
                    // try-again button then repeats this request for the district still selected.
                    prgs_master.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsFTWSettinganToday>> call, @NonNull Throwable t) {
                prgs_master.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
                failled_connect.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * Loads the district list. Each selection re-runs getSpinnerChangeshift, so setting this
     * adapter starts the whole load chain. On failure the connection-failed view is shown; when
     * the response is unsuccessful, nothing becomes visible.
     */
    private void getSpinnerDistrict() {

        String token = pref.getString("token", "");
        ApiContainer.createAuthService().getListFTWDistrict(token).enqueue(new Callback<List<ClsReportResultFTW>>() {

            @Override
            public void onResponse(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Response<List<ClsReportResultFTW>> response) {

                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> objects = response.body();


                    try {
                        // Districts are de-duplicated in response order and no "ALL" entry is
                        // added, so the chain always works on exactly one district.
                        List<String> dept = new ArrayList<>();
                        // An empty list leaves spn_district without an adapter, so its selection
                        // stays null and the try-again button restarts from the district request.
                        if (objects.size() > 0) {
                            for (ClsReportResultFTW i : objects) {
                                if (!dept.contains(i.getDistrict()))
                                    dept.add(i.getDistrict());
                            }
                            dataAdapterdistrict = new ArrayAdapter<>(FTWSettinganToday.this, R.layout.temp_item_spinner, dept);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(dataAdapterdistrict);
                            spn_district
                                    .setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> arg0,
                                                                   View arg1, int arg2, long arg3) {
                                            getSpinnerChangeshift();
                                        }

                                        @Override
                                        public void onNothingSelected(
                                                AdapterView<?> arg0) {
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsReportResultFTW>> call, @NonNull Throwable t) {
                prgs_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fills the status spinner with six fixed labels. The listener set in onCreate only stores the
     * choice in status_fatigues, and getData does not read it.
     */
    public void getValid() {
        List<String> dept = ViewUtils.listOfFive("All List", "BELUM FTW", "SELF MONITORING", "BEKERJA DI BAWAH PENGAWASAN KHUSUS", "PENGAWASAN DI JAM KERJA");
        dept.add("FATIGUE");
        dataAdapterstatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner, dept);
        dataAdapterstatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapterstatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_settingan_today);

        setupActionBar();

        Calendar cal = Calendar.getInstance();
        DateFormat date = DateFormat.getDateInstance(DateFormat.FULL);
        String time = date.format(cal.getTime());

        // These private "opage" preferences supply the token that every request here sends.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        district = pref.getString("district", "");

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);
        btn_tampilkan = findViewById(R.id.btn_tampilkan);

        /* RECYCLER VIEW*/
        adapter = new SettinganAdapter(FTWSettinganToday.this, iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(llm);

        lnr_section_n = findViewById(R.id.lnr_section_n);
        lnr_changeshift = findViewById(R.id.lnr_changeshift);
        rv_section.setNestedScrollingEnabled(false);

        spn_changeshift = findViewById(R.id.spn_changeshift);
        spn_status = findViewById(R.id.spn_status);
        spn_bis = findViewById(R.id.spn_bis);
        spn_district = findViewById(R.id.spn_district);

        lnr_spn_departemen = findViewById(R.id.lnr_spn_departemen);
        lnr_button = findViewById(R.id.lnr_button);
        // The button, fleet and status rows of the layout are hidden on this screen.
        lnr_button.setVisibility(View.GONE);
        lnr_fleet = findViewById(R.id.lnr_fleet);
        lnr_fleet.setVisibility(View.GONE);
        lnr_status = findViewById(R.id.lnr_status);
        lnr_status.setVisibility(View.GONE);
        lnr_cari = findViewById(R.id.lnr_cari);

        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is asynchronous, so the empty state is updated once the filter completes.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.filteredList.size() > 0) {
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

        getToken = new SessionChecker(FTWSettinganToday.this);
        getToken.checkSessionExpired();
        try {
            // Only the district request starts here; every later request follows from spinner
            // selections. Exceptions thrown while queuing are ignored, leaving the views as the
            // layout defines them.
            getSpinnerDistrict();
            getValid();
        } catch (Exception ignored) {
        }

        spn_status
                .setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0,
                                               View arg1, int arg2, long arg3) {
                        status_fatigues = spn_status.getSelectedItem().toString();
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> arg0) {
                    }
                });

        // Re-runs the location filter on the already loaded dataall without sending a new request.
        btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failled_connect.setVisibility(View.GONE);
                // A null district selection means the district list never loaded, so the chain
                // restarts from the top. Otherwise only the selected district's rows are requested
                // again.
                if (spn_district.getSelectedItem() == null) {
                    getSpinnerDistrict();
                } else {
                    getSpinnerChangeshift();
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the action bar finishes this activity, which returns to the previous
        // screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Set up the {@link androidx.appcompat.app.ActionBar}, if one is present.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBar(actionBar, true, true, "Dashboard Settingan Unit");
        }
    }


}
