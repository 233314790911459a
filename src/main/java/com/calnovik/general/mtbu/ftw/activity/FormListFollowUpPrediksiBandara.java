package com.calnovik.general.mtbu.ftw.activity;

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
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.FollowUpAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The airport follow-ups to be made today ("List" of FollowUpPrediksiBandaraMenu, which opens it without extras):
 * the fatigue predictions of the caller's district for today (FTW/GetListFollowupPrediksiBandaraByTanggal, the day as
 * yyyyMMdd), narrowed on the phone by the Status (Open: not followed up yet, Close: followed up) and Lokasi spinners and
 * the search field. A row opens the follow-up form FTWFollowupPrediksiBandara (FollowUpAdapter's own click listener
 * hands it the row's pid and day); coming back reads the list again, so a follow-up made moves to Close. Written from
 * its caller and its twin FormListFollowUpPrediksiBandaraReview, which lists a reviewer's day on the same layout.
 */
public class FormListFollowUpPrediksiBandara extends AppCompatActivity {
    public RecyclerView rv_followup;
    public RelativeLayout prgs_master, failled_connect, no_data;
    public EditText edt_search;
    public Button btn_try_again;
    public SwipeRefreshLayout swipeRefresh;
    public Spinner spn_status, spn_lokasi;
    public SessionChecker getToken;
    public SharedPreferences pref;
    public FollowUpAdapter adapter;
    public String tanggal;
    /** The rows of the last answer that pass the spinners. */
    public List<ClsFTWFollowUpPrediksiBandara> followups = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_follow_up_bandara);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        tanggal = ViewUtils.formatNowString("yyyyMMdd");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "List Follow Up Bandara");
        }

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_followup = findViewById(R.id.rv_pkh);
        rv_followup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_followup.setNestedScrollingEnabled(false);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFollowUps();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFollowUps();
            }
        });

        spn_status = findViewById(R.id.spn_status);
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, ViewUtils.listOfTwo("Open", "Close"));
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(statusAdapter);
        spn_lokasi = findViewById(R.id.spn_lokasi);
        ArrayAdapter<String> lokasiAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, ViewUtils.listOfThree("All", "MTBU", "NON MTBU"));
        lokasiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_lokasi.setAdapter(lokasiAdapter);
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadFollowUps();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spn_status.setOnItemSelectedListener(reload);
        spn_lokasi.setOnItemSelectedListener(reload);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data.setVisibility(adapter != null && adapter.visibleItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With an adapter, the filter listener sets no_data once the results are published.
                if (adapter == null) no_data.setVisibility(View.VISIBLE);
            }
        });

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFollowUps();
    }

    /** Reads today's follow-ups and shows those that pass the Status and Lokasi spinners. */
    public void loadFollowUps() {
        no_data.setVisibility(View.GONE);
        rv_followup.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getAirportFollowUpByDate(pref.getString("token", ""), tanggal)
                .enqueue(new Callback<List<ClsFTWFollowUpPrediksiBandara>>() {
                    @Override
                    public void onResponse(Call<List<ClsFTWFollowUpPrediksiBandara>> call, Response<List<ClsFTWFollowUpPrediksiBandara>> response) {
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        if (!response.isSuccessful() || response.body() == null) {
                            no_data.setVisibility(View.VISIBLE);
                            return;
                        }
                        boolean open = ViewUtils.spinnerTextEquals(spn_status, "Open");
                        String lokasi = spn_lokasi.getSelectedItem() == null ? "All" : spn_lokasi.getSelectedItem().toString();
                        List<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara row : response.body()) {
                            if ((row.getFollowup_at() == null) != open) continue;
                            boolean mtbu = "MTBU".equals(row.getLokasi());
                            if (lokasi.equals("MTBU") && !mtbu || lokasi.equals("NON MTBU") && mtbu) continue;
                            list.add(row);
                        }
                        followups = list;
                        if (list.isEmpty()) {
                            adapter = null;
                            no_data.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new FollowUpAdapter(FormListFollowUpPrediksiBandara.this, list, new FollowUpAdapter.FollowUpListener() {
                            @Override
                            public void onItemClick(ClsFTWFollowUpPrediksiBandara item) {
                                // the row's own FollowupClickListener opens the follow-up form
                            }
                        });
                        rv_followup.setAdapter(adapter);
                        rv_followup.setVisibility(View.VISIBLE);
                        if (edt_search.getText().length() > 0) adapter.getFilter().filter(edt_search.getText());
                    }

                    @Override
                    public void onFailure(Call<List<ClsFTWFollowUpPrediksiBandara>> call, Throwable t) {
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
