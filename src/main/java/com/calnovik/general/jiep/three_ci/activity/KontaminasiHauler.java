/*
 * Lists hauler contamination entries fetched from the server for one date, shift and district, and
 * opens the input screen for a tapped entry. The date starts as today and the shift as 1, and the
 * district comes from secure preferences. GetList does every fetch. It runs on creation, on the
 * submit and retry buttons, and on each resume after the first. The search box filters whatever
 * list the current adapter holds.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.lanrenex.listener.KontaminasiLoaderListener;
import app.lanrenex.listener.adapter.ContaminationAdapter;
import app.lanrenex.listener.impl.KontaminasiHaulerItemListener;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KontaminasiHauler extends AppCompatActivity {

    /**
     * date is kept as yyyy-MM-dd and shift as a string that GetList parses to an int. Changing
     * them has no effect until the next GetList.
     */
    public String header, district, date, shift;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public Spinner shiftSpinner;
    public LinearLayout dateLayout, progressLayout, failedLayout, noDataLayout;
    public SecurePreferences prefs;
    public TextView dateText, districtText;
    public Button submitButton, retryButton;
    public List<String> shifts = new ArrayList<>();
    public ArrayAdapter<String> shiftAdapter;
    /**
     * Replaced as a whole by each successful response.
     */
    public List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> items = new ArrayList<>();
    public ContaminationAdapter adapter;
    public Calendar calendar;
    /**
     * Counts onResume calls, so the first one, which directly follows onCreate's own fetch, does
     * not fetch again.
     */
    public int resumeCount;

    /**
     * Shows only the progress view and asks the server for entries that match date, shift and
     * district. It then shows the list, the no-data view or the failed view, and hides the
     * progress view in every outcome.
     */
    public void GetList() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // The token and district both come from SecurePreferences.
        ApiClient.getInstance().getKontaminasiHauler(prefs.getString("token"), date, Integer.parseInt(shift), district).enqueue(new Callback<ClsResponseKontaminasi>() {
            @Override
            public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
                if (response.isSuccessful()) {
                    ClsResponseKontaminasi body = response.body();
                    items = body.getKontaminasi();
                    if (items.size() > 0) {
                        // A new adapter is built for each successful response, and the search box
                        // filters that adapter.
                        adapter = new ContaminationAdapter(KontaminasiHauler.this, items, new KontaminasiLoaderListener() {
                            @Override
                            public void onLoaderList(ClsKontaminasiLoader.ClsKontaminasiLoaderList item) {
                                // The entry's cn is used both as the title and as the cn extra,
                                // and shift is passed as a string. The district passed is the one
                                // this screen queried with.
                                Intent i = new Intent(KontaminasiHauler.this, KontaminasiHaulerInput.class);
                                i.putExtra("header", item.getCn());
                                i.putExtra("tanggal", item.getTanggal());
                                i.putExtra("shift", String.valueOf(item.getShift()));
                                i.putExtra("dstrct_code", district);
                                i.putExtra("cn", item.getCn());
                                i.putExtra("status_kontaminasi", item.getStatus_kontaminasi());
                                startActivity(i);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error reply shows the failed view, whose retry button calls GetList
                    // again.
                    failedLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kontaminasi_loader);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        district = prefs.getString("district");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Starting query values: today's date, in the same yyyy-MM-dd format the picker produces,
        // and shift 1.
        date = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        shift = "1";
        // The calendar starts at now and keeps the last picked date, so the picker reopens on it.
        calendar = Calendar.getInstance();

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        LinearLayout filterLayout = findViewById(R.id.lnr_filter);
        ImageView filterIcon = findViewById(R.id.img_expand);
        View v2 = findViewById(R.id.v_search);

        recyclerView = findViewById(R.id.rv_loader);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false));

        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePick = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);
        districtText = findViewById(R.id.tv_dstrct_code);

        Spinner hauler = findViewById(R.id.spn_site);

        submitButton = findViewById(R.id.btn_submit);
        shiftSpinner = findViewById(R.id.spn_shift);

        dateText.setText(date);

        // Shifts 1 and 2 are offered. Selection is handled by KontaminasiHaulerItemListener, which
        // is given this activity.
        shifts.add("1");
        shifts.add("2");
        shiftAdapter = new ArrayAdapter(this, com.calnovik.onepama.R.layout.item_spinner, shifts);
        shiftAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        KontaminasiHaulerItemListener KH = new KontaminasiHaulerItemListener(this);
        shiftSpinner.setOnItemSelectedListener(KH);

        districtText.setText(district);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so there is nothing to filter.
                if (adapter == null) {
                    return;
                }
                // Each keystroke runs the adapter's filter, and the listener is called when
                // filtering finishes.
                adapter.new ItemFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the filtered list once the latest filter has finished.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(KontaminasiHauler.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date is written into the calendar, formatted into the text
                        // view by the helper, then read back from it, so date matches what is
                        // shown. Nothing is fetched until submit is pressed.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, sdf, dateText);
                        date = dateText.getText().toString();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Retry and submit both refetch with the current date, shift and district.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetList();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetList();
            }
        });

        GetList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Example: onCreate fetches, and the first onResume makes resumeCount 1 and skips.
        // Returning from the input screen makes it 2, so the list is refetched and shows any
        // changes.
        resumeCount  ++;
        if (resumeCount>1){
            GetList();
        }
    }
}
