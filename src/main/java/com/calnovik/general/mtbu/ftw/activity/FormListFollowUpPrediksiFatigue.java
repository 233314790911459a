/*
 * Shows a searchable list of fatigue-prediction follow-ups for one date and site, read from intent
 * extras along with a header and an Open/Close status. getListFollowupPrediksiFatigueByTanggal
 * fetches the rows and keeps those with no follow-up date for Open, or with one otherwise. It then
 * installs them in a new PrediksiFollowUpAdapter, which applySearch narrows by the search box
 * while setting the no-data view. Loads start from onCreate, onResume, the retry button and
 * pull-to-refresh, so opening the screen issues two requests. The status is fixed for the screen's
 * life; no widget changes it.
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

import app.SessionChecker;
import app.ui.list.PrediksiFollowUpAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FormListFollowUpPrediksiFatigue extends AppCompatActivity {
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public RelativeLayout prgs_master, failled_connect, rlt_master,no_data;
    public EditText edt_search;
    public Button btn_try_again;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker getToken;
    public String district;
    /**
     * Adapter from the last non-empty load, or null after an empty one; the search watcher tests
     * it before filtering.
     */
    public PrediksiFollowUpAdapter adapterListFollowUpPrediksiFatigue;
    public SharedPreferences pref;
    /**
     * Intent extras: tanggal and site go with every request, and status fixes which rows are kept
     * and which heading is shown.
     */
    public String status,tanggal,site;
    public String header;
    public TextView txt_status;

    /**
     * Copies the current adapter into a local, so the callback reads visibleItems from the adapter
     * that was actually filtered even if a reload swaps the field meanwhile. The field must be
     * non-null when this is called.
     */
    private void applySearch(CharSequence s) {
        final PrediksiFollowUpAdapter adapter = adapterListFollowUpPrediksiFatigue;
        adapter.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                no_data.setVisibility(adapter.visibleItems.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void callToask(String s) {
        Toast.makeText(FormListFollowUpPrediksiFatigue.this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Moves the views to the loading state, then queries by tanggal and site with the stored
     * token; the callbacks below run when the response or failure arrives.
     */
    public void getListFollowupPrediksiFatigueByTanggal(){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        district = "MTBU";
        Call<List<ClsFTWFollowUpPrediksiFatigue>> request = ApiContainer.createAuthService().GetListFollowupPrediksiFatigueByTanggal(pref.getString("token",""), tanggal, site);
        request.enqueue(new Callback<List<ClsFTWFollowUpPrediksiFatigue>>() {
            @Override
            public void onFailure(Call<List<ClsFTWFollowUpPrediksiFatigue>> call, Throwable t) {
                // A transport or conversion failure shows the retry view, and the list stays
                // hidden from the reset above.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsFTWFollowUpPrediksiFatigue>> call, Response<List<ClsFTWFollowUpPrediksiFatigue>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWFollowUpPrediksiFatigue> data = response.body();

                    ArrayList<ClsFTWFollowUpPrediksiFatigue> datas = new ArrayList<>();
                    // The test uses the status extra, not a widget. For three rows with follow-up
                    // dates null, set and null, Open keeps two rows and any other status keeps
                    // one.
                    if(status.equals("Open")){
                        for (ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue : data) {
                            if(clsFTWFollowUpPrediksiFatigue.getFollowup_date() == null){
                                datas.add(clsFTWFollowUpPrediksiFatigue);
                            }
                        }

                    }else{
                        for (ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue : data) {
                            if(clsFTWFollowUpPrediksiFatigue.getFollowup_date() != null) {
                                datas.add(clsFTWFollowUpPrediksiFatigue);
                            }
                        }
                    }

                    if (datas.size() > 0) {
                        if (datas.size() > 0) {
                            // A new adapter replaces the old one on each load, so the search text
                            // is applied again to the fresh rows below.
                            adapterListFollowUpPrediksiFatigue = new PrediksiFollowUpAdapter(FormListFollowUpPrediksiFatigue.this, datas, new PrediksiFollowUpAdapter.FatigueListener() {
                            });
                            adapterListFollowUpPrediksiFatigue.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterListFollowUpPrediksiFatigue);

                            rv_tunjangan.setVisibility(View.VISIBLE);
                            // Filtering runs after the list is made visible, so applySearch's
                            // callback then decides whether "no data" shows.
                            if (edt_search.getText().length() > 0) {
                                applySearch(edt_search.getText());
                            }

                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    } else {
                        // When nothing matches, the old adapter is dropped and only "no data" is
                        // shown.
                        adapterListFollowUpPrediksiFatigue = null;
                        rv_tunjangan.setAdapter(null);
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-success HTTP status is shown as "no data" with the retry view hidden.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_follow_up_prediksi_fatigue);

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");

        txt_status = findViewById(R.id.txt_status);
        // Any status other than "Open" gets the followed-up heading, matching the else branch of
        // the load.
        if(status.equals("Open")){
            txt_status.setText("List Operator Belum Di Follow Up");
        }else{
            txt_status.setText("List Operator Sudah Di Follow Up");
        }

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
        rv_tunjangan = findViewById(R.id.rv_pkh);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying itself out when items change.
        rv_tunjangan.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rv_tunjangan.setLayoutManager(linearLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        // First request; onResume, which runs right after onCreate, sends a second one.
        getListFollowupPrediksiFatigueByTanggal();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(FormListFollowUpPrediksiFatigue.this);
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
                if (adapterListFollowUpPrediksiFatigue != null) {
                    applySearch(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks visibleItems right after filter(), which may not yet reflect the latest
                // query; the filter listener sets the final state once results are published.
                if (adapterListFollowUpPrediksiFatigue != null && adapterListFollowUpPrediksiFatigue.visibleItems.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            //finishing the activity
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, so the list reflects the
        // server's current rows.
        getListFollowupPrediksiFatigueByTanggal();
    }

    public void setupActionBar(){
        ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // The title comes from the header extra read in onCreate, which runs before this
            // method.
            ab.setTitle(header);
        }
    }

}
