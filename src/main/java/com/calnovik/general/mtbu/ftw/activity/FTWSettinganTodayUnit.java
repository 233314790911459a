/*
 * Lists the units set under one loader at one location, both taken from the intent extras "loader"
 * and "lokasi", for the district stored in the "opage" preferences. onCreate hides the district
 * and location pickers and queues getSpinnerChangeshift. Each successful response replaces dataall
 * and calls getData, which filters the rows into a new FtwSettingAdapter. The search box filters
 * that adapter. The try-again button repeats the request, and the show button reruns the filter.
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
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.ui.list.FtwSettingAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSettinganTodayUnit extends AppCompatActivity {

    /** The row listener that SettingTodayClickListener takes a row's tap to. */
    public interface SettingListener extends FtwSettingAdapter.FtwSettingListener {
    }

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
    /**
     * loader and lokasi come from the intent and choose the rows getData keeps. district comes
     * from preferences and chooses what the request returns.
     */
    public String district, header, tanggal, pits, status_fatigues, loader,lokasi;
    public SharedPreferences pref;
    /**
     * The local iList in the response callback shadows this field, so the field only backs the
     * placeholder adapter made in onCreate.
     */
    public List<ClsFTWSettinganToday> iList = new ArrayList<>();
    /**
     * Holds all rows of the last successful response. Each new response replaces the reference
     * instead of copying into it.
     */
    public List<ClsFTWSettinganToday> dataall = new ArrayList<>();
    public RecyclerView rv_section;
    /**
     * getData replaces this with a new instance whenever rows match, and the search watcher always
     * filters the one in this field.
     */
    public FtwSettingAdapter adapter;

    public SessionChecker getToken;

    public LinearLayout lnr_section_n, lnr_tunjangan_n, lnr_spn_departemen, lnr_status,lnr_spn_district;

    public LinearLayout lnr_button, lnr_changeshift, lnr_fleet, lnr_cari;

    public Spinner spn_changeshift, spn_status, spn_bis;

    public Button btn_try_again, btn_tampilkan;
    public RelativeLayout rlt_master, no_data, failled_connect, prgs_master;

    public List<String> listpit = new ArrayList<>();

    private void getData() {
        // Every state view is reset first, so after the branches below only one of list, empty
        // state or progress stays visible.
        no_data.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        try {
            // units of the given location and loader, excavators excluded
            List<ClsFTWSettinganToday> listWithoutDuplicates = new ArrayList<>();
            // Example: with lokasi PIT1 and loader L1, rows (PIT1, L1, DT01), (PIT1, L1, EX02) and
            // (PIT2, L1, DT03) leave only DT01. Every matching row is kept, so a unit listed twice
            // in the response shows twice.
            for (ClsFTWSettinganToday x : dataall) {
                // The filter calls methods on each row's fields, so a row with a null
                // location_desc, loader or equip_no throws, and the catch below logs it and shows
                // the empty state. Null
                // lokasi or loader extras simply match nothing.
                if (x.getLocation_desc().equals(lokasi)&& x.getLoader().equals(loader)) {
                    // The test is a case-sensitive substring match anywhere in equip_no, not only
                    // at its start.
                    if(!x.getEquip_no().contains("EX"))
                        listWithoutDuplicates.add(x);
                }
            }
            if (listWithoutDuplicates.size() > 0) {
                // A fresh adapter is built on each call, so text already in the search box is
                // applied only when it next changes. The anonymous listener overrides nothing.
                adapter = new FtwSettingAdapter(FTWSettinganTodayUnit.this, listWithoutDuplicates, new SettingListener() {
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
            Log.d("", e.toString());
            prgs_master.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The request uses the district from preferences, not a spinner selection, and calls getData()
     * directly on success. A failed request, or an unsuccessful status, hides the progress view and
     * shows the failure view.
     */
    private void getSpinnerChangeshift() {

        String token = pref.getString("token", "");
        ApiContainer.createAuthService().getSettingDistrict(token, district).enqueue(new Callback<List<ClsFTWSettinganToday>>() {

            @Override
            public void onResponse(@NonNull Call<List<ClsFTWSettinganToday>> call, @NonNull Response<List<ClsFTWSettinganToday>> response) {

                if (response.isSuccessful()) {
                    // A null body on success makes dataall null, and getData() then throws inside
                    // its try, which logs it and shows the empty state.
                    List<ClsFTWSettinganToday> objects = response.body();

                        List<ClsFTWSettinganToday> iList = objects;
                        dataall.clear();
                        // dataall now points at the response list itself. The clear() above
                        // empties the previous response's list object.
                        dataall = iList;
                        try{
                            // getData is called straight from the callback, so every successful
                            // response refreshes the list with no spinner step in between.
                            getData();
                        } catch (Exception e) {
                            ViewUtils.logDebugException(e, "error");
                        }
                } else {
                    prgs_master.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsFTWSettinganToday>> call, @NonNull Throwable t) {
                prgs_master.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Fills the status spinner with six fixed labels. Its row, lnr_status, is hidden in onCreate,
     * and getData does not read status_fatigues.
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

        Calendar cal = Calendar.getInstance();
        DateFormat date = DateFormat.getDateInstance(DateFormat.FULL);
        String time = date.format(cal.getTime());

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        district = pref.getString("district", "");
        // The loader extra must be read before setupActionBar runs below, because the title is
        // built from it.
        loader = getIntent().getStringExtra("loader");
        lokasi = getIntent().getStringExtra("lokasi");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);
        btn_tampilkan = findViewById(R.id.btn_tampilkan);
        // The progress view is shown here because getSpinnerChangeshift does not show it itself.
        // The single request is then repeated, and on success getData refilters the rows.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failled_connect.setVisibility(View.GONE);
                prgs_master.setVisibility(View.VISIBLE);
                getSpinnerChangeshift();
            }
        });

        /* RECYCLER VIEW*/
        adapter = new FtwSettingAdapter(FTWSettinganTodayUnit.this, iList);

        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(llm);

        lnr_spn_district = findViewById(R.id.lnr_spn_district);
        // The district picker is hidden because the district comes from preferences.
        lnr_spn_district.setVisibility(View.GONE);
        lnr_section_n = findViewById(R.id.lnr_section_n);
        lnr_changeshift = findViewById(R.id.lnr_changeshift);
        rv_section.setNestedScrollingEnabled(false);

        spn_changeshift = findViewById(R.id.spn_changeshift);
        // The location picker is hidden because the location comes from the lokasi extra.
        lnr_changeshift.setVisibility(View.GONE);
        spn_status = findViewById(R.id.spn_status);
        spn_bis = findViewById(R.id.spn_bis);


        lnr_spn_departemen = findViewById(R.id.lnr_spn_departemen);
        lnr_button = findViewById(R.id.lnr_button);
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
                // Filtering is asynchronous, so the empty state is updated once the filter
                // completes, from displayItems, the field this adapter exposes for the filtered rows.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data.setVisibility(adapter.displayItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        getToken = new SessionChecker(FTWSettinganTodayUnit.this);
        getToken.checkSessionExpired();
        try {
            // This queues the only request on this screen. Exceptions thrown while queuing are
            // ignored.
            getSpinnerChangeshift();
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

        // Re-runs the loader and location filter on the current dataall without sending a new
        // request.
        btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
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
     * Set up the {@link androidx.appcompat.app.ActionBar}, if one is present,
     * with the loader appended to the title.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = "Settingan Unit ";
            ViewUtils.appendToActionBar(ViewUtils.startActionBarTitle(actionBar, true, true, title), loader, actionBar);
        }
    }


}
