package com.calnovik.general.mtbu.tcal.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.TcalHistoryAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tools whose history can be read (in no file; written from its callers QuarotixMenu, which starts it, and
 * TcalHistoryClickListener, which names its nested LoadCallback.ItemListener as the listener of TcalHistoryAdapter's
 * rows): the calibration tools (ServiceTcal/GetListAlat, as the sibling tool lists read them) in TcalHistoryAdapter's
 * rows (the tool, its district, position, next calibration in red or green, and who changed its history last and
 * when), searched by TcalHistoryFilter; a row opens the tool's history TcalHistoryAlat (HistoryAlatClickListener).
 * Read again on return, on a swipe and by the try-again button.
 */
public class TcalListHistoryAlat extends AppCompatActivity {
    public SharedPreferences preferences;
    public String header;
    public List<ClsTcalListAlat> items = new ArrayList<>();
    public TcalHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public EditText searchEdit;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_list_alat);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        // this list has no type filter
        LinearLayout filterLayout = findViewById(R.id.lnr_filter);
        filterLayout.setVisibility(View.GONE);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());

        adapter = new TcalHistoryAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(this::loadData);

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getAlat(preferences.getString("token", "")).enqueue(new LoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The tools read: the rows, the search typed so far applied again; an empty list shows the no-data view. */
    public static class LoadCallback implements Callback<List<ClsTcalListAlat>> {

        /** The rows' listener (TcalHistoryClickListener checks it is set; a row's own tap opens the history). */
        public interface ItemListener extends TcalHistoryAdapter.TcalHistoryListener {
        }

        public final TcalListHistoryAlat activity;

        public LoadCallback(TcalListHistoryAlat activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
            if (!response.isSuccessful() || response.body() == null) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                return;
            }
            activity.items = new ArrayList<>(response.body());
            if (activity.items.isEmpty()) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            activity.adapter = new TcalHistoryAdapter(activity, activity.items, new ItemListener() {
            });
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
            if (activity.searchEdit.getText().length() > 0) {
                activity.adapter.getFilter().filter(activity.searchEdit.getText());
            }
        }

        @Override
        public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
