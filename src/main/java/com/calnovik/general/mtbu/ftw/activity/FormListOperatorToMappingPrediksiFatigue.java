/*
 * Lists fatigue-prediction follow-ups for one site and today's date, keeps one half of them
 * depending on whether a follow-up date is set, and offers pull-to-refresh, retry and a text
 * filter. getListFollowupPrediksiFatigueByTanggal is the single loader. onCreate, onResume, the
 * retry button and the swipe gesture all call it, and it replaces
 * adapterListFollowUpPrediksiFatigue, which the search box then filters. onCreate sets tanggal,
 * site and status as the query inputs, and status "Open" keeps only entries without a follow-up
 * date. The no_data, failled_connect and prgs_master views are toggled by the loader and by the
 * filter listener.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.ui.list.FollowUpPrediksiAdapter;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormListOperatorToMappingPrediksiFatigue extends AppCompatActivity {

    public SessionChecker getToken;
    public LinearLayout lnr_tunjangan_n, lnr_bantuan_kacamata_n, lnr_kacamata_n;
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * no_data covers an empty or unsuccessful result, failled_connect covers a network failure,
     * and prgs_master is shown while loading.
     */
    public RelativeLayout rlt_master, no_data, failled_connect, prgs_master;
    public SharedPreferences pref;
    public Button btn_try_again;
    public TextView txt_status;
    /**
     * tanggal and site are sent with the request, and status decides which part of the reply is
     * kept.
     */
    public String district, tanggal, site, status, header;    public FollowUpPrediksiAdapter adapterListFollowUpPrediksiFatigue;
    public EditText edt_search;


    public void callToask(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Hides the list and error views and shows progress, then requests the follow-ups for tanggal
     * and site. A successful reply rebuilds the adapter from the filtered rows, and an
     * unsuccessful HTTP reply shows no_data. A network failure shows failled_connect. Every
     * outcome hides the progress view and stops the swipe spinner.
     */
    public void getListFollowupPrediksiFatigueByTanggal() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        district = "MTBU";
        Call<List<ClsFTWFollowUpPrediksiFatigue>> call = ApiContainer.createAuthService().GetListFollowupPrediksiFatigueByTanggal(pref.getString("token", ""), tanggal, site);
        call.enqueue(new Callback<List<ClsFTWFollowUpPrediksiFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWFollowUpPrediksiFatigue>> call, Response<List<ClsFTWFollowUpPrediksiFatigue>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWFollowUpPrediksiFatigue> list = response.body();
                    List<ClsFTWFollowUpPrediksiFatigue> list2 = new ArrayList<>();
                    // "Open" keeps the entries without a follow-up date, otherwise only the followed-up ones
                    if (status.equals("Open")) {
                        list2 = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiFatigue followUp : list) {
                            if (followUp.getFollowup_date()==null) list2.add(followUp);
                        }
                    } else {
                        list2 = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiFatigue followUp : list) {
                            if (followUp.getFollowup_date()!=null) list2.add(followUp);
                        }
                    }
                    // The adapter is replaced only when at least one row survives the filter. An
                    // empty result clears the adapter and shows no_data.
                    if (list2.size() > 0) {
                        if (list2.size() > 0) {
                            // A new adapter is built on each load with an empty callback object,
                            // and the search listener reads this field, so filtering acts on the
                            // most recent list.
                            adapterListFollowUpPrediksiFatigue = new FollowUpPrediksiAdapter(FormListOperatorToMappingPrediksiFatigue.this, list2, new FollowUpPrediksiAdapter.FollowUpCallback() {});
                            adapterListFollowUpPrediksiFatigue.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterListFollowUpPrediksiFatigue);
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    } else {
                        adapterListFollowUpPrediksiFatigue = null;
                        rv_tunjangan.setAdapter(null);
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An unsuccessful status shows no_data rather than the retry view;
                    // rv_tunjangan stays hidden from the start of this method.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWFollowUpPrediksiFatigue>> call, Throwable t) {
                // Only network failures show failled_connect, whose btn_try_again reruns this
                // loader.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_operator_follow_up_prediksi_fatigue);
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        // SimpleDateFormat prints the full year for any count of y other than two, so yyyMMdd
        // gives the same eight-digit stamp as yyyyMMdd.
        tanggal = new SimpleDateFormat("yyyMMdd").format(new Date());
        status = "Open";
        // site falls back to "MTBU" when the "district" preference is absent.
        site = pref.getString("district", "MTBU");
        txt_status = findViewById(R.id.txt_status);
        txt_status.setText("List Operator To Mapping");
        setupActionBar();
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListFollowupPrediksiFatigueByTanggal();
            }
        });
        // rv_tunjangan is bound to the R.id.rv_pkh view.
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(linearLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        // The first load is enqueued before swipeRefresh is looked up. Retrofit delivers callbacks
        // on the main thread after onCreate returns, so swipeRefresh is assigned by the time they
        // call setRefreshing. onResume then enqueues a second load, and the reply that arrives
        // last decides the list.
        getListFollowupPrediksiFatigueByTanggal();
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListFollowupPrediksiFatigueByTanggal();
            }
        });
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only after a load has produced an adapter; the listener then
                // reads the adapter's items and shows no_data when nothing matches the typed text.
                if (adapterListFollowUpPrediksiFatigue!=null) adapterListFollowUpPrediksiFatigue.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapterListFollowUpPrediksiFatigue!=null && adapterListFollowUpPrediksiFatigue.items.size()>0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no_data is shown whenever there is no adapter; otherwise the filter listener
                // sets it once the filtered items are published.
                if (adapterListFollowUpPrediksiFatigue==null) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // fall through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen becomes visible again, including the first time right
        // after onCreate, so the list reflects the server without a swipe.
        getListFollowupPrediksiFatigueByTanggal();
    }

    /**
     * The up arrow and title are set only when the theme provides an action bar, since
     * getSupportActionBar can return null.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Maping Operator to GL");
        }
    }
}
