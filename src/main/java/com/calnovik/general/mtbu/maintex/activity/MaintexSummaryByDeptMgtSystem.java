package com.calnovik.general.mtbu.maintex.activity;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.maintex.adapter.AdapterSummary;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The maintenance dashboard of MaintexMenu: the district's documents (ReadListMasterByDeptMGSAzure) that have a
 * maintenance of the chosen status, narrowed to one dept or management system; a document opens its maintenance
 * by date (AdapterSummary's "dept" rows open MaintexSummaryByNodok).
 */
public class MaintexSummaryByDeptMgtSystem extends AppCompatActivity {

    public static final String ALL = "ALL";

    public SharedPreferences pref;
    public Spinner spn_status;
    public Spinner spn_filter;
    public ArrayAdapter<String> statusAdapter;
    public ArrayAdapter<String> filterAdapter;
    public EditText edt_search;
    public RecyclerView rv_summary;
    public AdapterSummary adapter;
    public List<ClsMaintex> iList = new ArrayList<>();
    public RelativeLayout no_data;
    public RelativeLayout prgs_master;
    public RelativeLayout failled_connect;
    public Button btn_try_again;
    public SessionChecker getToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_summary);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Maintenance");
        }

        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(v -> readSummary());

        adapter = new AdapterSummary(this, iList, "dept", null);
        rv_summary = findViewById(R.id.rv_summary);
        rv_summary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                readSummary();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spn_status = findViewById(R.id.spn_status);
        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, new String[]{ALL,
                getString(R.string.maintex_status_open), getString(R.string.maintex_status_need_approval),
                getString(R.string.maintex_status_complete)});
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(statusAdapter);
        spn_status.setOnItemSelectedListener(reload);

        spn_filter = findViewById(R.id.spn_filter);
        List<String> filters = new ArrayList<>();
        filters.add(ALL);
        filterAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, filters);
        filterAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_filter.setAdapter(filterAdapter);
        spn_filter.setOnItemSelectedListener(reload);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
    }

    /** The documents of the chosen status and dept / management system. */
    public void readSummary() {
        no_data.setVisibility(View.GONE);
        rv_summary.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        String status = spn_status.getSelectedItem().toString();
        String filter = spn_filter.getSelectedItem().toString();
        ApiContainer.createAuthService().ReadListMasterByDeptMGSAzure(pref.getString("token", ""), status, filter)
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                        prgs_master.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failled_connect.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<ClsMaintex> list = response.body();
                        if (ALL.equals(status) && ALL.equals(filter)) fillFilter(list);
                        adapter = new AdapterSummary(MaintexSummaryByDeptMgtSystem.this, list, "dept", null);
                        rv_summary.setAdapter(adapter);
                        if (edt_search.length() > 0) adapter.getFilter().filter(edt_search.getText());
                        rv_summary.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                        prgs_master.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The depts and management systems of all the documents, to narrow the list to one. */
    private void fillFilter(List<ClsMaintex> list) {
        for (ClsMaintex m : list) {
            for (String value : new String[]{m.getDept(), m.getMgt_system()}) {
                if (value != null && !value.isEmpty() && filterAdapter.getPosition(value) < 0) filterAdapter.add(value);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
