/*
 * Shows the monthly HM dashboard for the signed-in user. onCreate wires the views, writes the
 * stored nrp and name into the header line, and enqueues getHmBulanan with the token from
 * SecurePreferences. The response goes to BulananPeriodeCallback, and the retry button sends the
 * same request again. The search box filters the ProduksiHeaderAdapter built over headers and
 * shows the no-data panel when the filter leaves nothing.
 */
package com.calnovik.general.mtbu.times.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.ProduksiHeaderAdapter;
import app.times.listener.BulananPeriodeCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimesDashboardReviewHMBulanan extends AppCompatActivity {

    public TextView nameText, totalOvgText, percentageText;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public LinearLayout helpLayout, totalLayout;

    /**
     * headers is passed to ProduksiHeaderAdapter at creation, so the adapter and this activity
     * share the same list instance.
     */
    public List<ClsTimesVwProduksiHeader> headers=new ArrayList<>();
    public ProduksiHeaderAdapter adapter;
    public RecyclerView recyclerView;

    public SessionChecker refreshHelper;
    public String searchText;
    public SecurePreferences securePreferences;
    public EditText searchInput;

    public Spinner spinnerPeriode;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_hm_bulanan);
        // securePreferences supplies the token for both requests and the nrp and name shown at the
        // top.
        securePreferences=new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard HM Bulanan");
        }

        noDataLayout = findViewById(R.id.no_data);
        String loader = getIntent().getStringExtra("loader");
        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry hides the failure panel, shows progress and sends the same getHmBulanan request as
        // onCreate, with a new BulananPeriodeCallback bound to this activity.
        btnTryAgain.setOnClickListener(view -> {
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            ApiContainer.createAuthService().getHmBulanan(securePreferences.getString("token"))
                    .enqueue(new BulananPeriodeCallback(this));
        });
        totalLayout = findViewById(R.id.lnr_total);
        adapter = new ProduksiHeaderAdapter(this,headers);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        spinnerPeriode=findViewById(R.id.spn_periode);
        totalOvgText=findViewById(R.id.totalovg);
        percentageText=findViewById(R.id.presentase);
        DateFormatter.format(new Date(), "dd-MMM-yyyy");
        TextView textStatistik = findViewById(R.id.txt_statistik);
        searchInput = findViewById(R.id.edt_search);

        // The header line is filled as nrp, a dash, then name. Any exception here is swallowed, so
        // the rest of onCreate still runs.
        try {
            nameText=findViewById(R.id.keterangannama);
            nameText.setText(securePreferences.getString("nrp") + " - " + securePreferences.getString("name"));
        }catch (Exception E){}

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //filtering the item
                adapter.getFilter().filter(charSequence, count -> {
                    // The no-data panel follows the adapter's displayedItems after each filter pass, so an
                    // empty search result shows it and a match hides it again.
                    if (adapter.displayedItems.size()>0){
                        noDataLayout.setVisibility(View.GONE);
                    }
                    else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        refreshHelper = new SessionChecker(this);
        refreshHelper.checkSessionExpired();

        // Pull-to-refresh only dismisses the indicator; it does not send a new request.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
        });

        // The initial request is enqueued last, after every view field this screen uses has been
        // looked up.
        ApiContainer.createAuthService().getHmBulanan(securePreferences.getString("token"))
                .enqueue(new BulananPeriodeCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up button closes this screen; the item is still passed on to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
