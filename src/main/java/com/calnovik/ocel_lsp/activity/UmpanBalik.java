package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.UmpanBalikAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_need_feedbackReturn;
import com.calnovik.ocel_lsp.model.ClsUmpanBalik;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assessments whose feedback waits under the profile the LSP hub keeps (`get_need_feedback`), searched by NRP,
 * name, district or scheme, on the history's layout. The profile is the adapter's mode: the assessor's rows (1)
 * open their feedback form UmpanBalikAsesor, the candidate's (2) their feedback UmpanBalikAsesi, the Admin LSP's
 * are only listed. The list loads each time the screen shows, so a sent feedback leaves it.
 */
public class UmpanBalik extends AppCompatActivity {

    public RecyclerView feedbackList;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public TextView countText;
    public Button tryAgainButton;
    public String token;
    public SecurePreferences preferences;
    public UmpanBalikAdapter adapter;
    /** The whole list of the last load, which the search filters. */
    public List<ClsUmpanBalik> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_assesment);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getIntent().getStringExtra("header"));
        }

        feedbackList = findViewById(R.id.rv_list_history);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);
        feedbackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.items = filter(s.toString().toLowerCase());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFeedback();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFeedback();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFeedback();
    }

    /** Shows exactly one of the list, empty and failure views once the answer is handled. */
    public void showOnly(View shown) {
        progressLayout.setVisibility(View.GONE);
        for (View v : new View[] {failedConnectLayout, noDataLayout, swipeRefresh}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
        swipeRefresh.setRefreshing(false);
    }

    public void loadFeedback() {
        final String profile = preferences.getString("lsp_profile");
        if (profile == null || profile.isEmpty()) {
            countText.setText("0");
            showOnly(noDataLayout);
            new SnackbarHelper(this, "Pilih profile LSP di menu LSP", "merah");
            return;
        }
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceLSP.getClientLSP().get_need_feedback(token, Integer.parseInt(profile)).enqueue(new Callback<ClsGet_need_feedbackReturn>() {
            @Override
            public void onResponse(Call<ClsGet_need_feedbackReturn> call, Response<ClsGet_need_feedbackReturn> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    items = response.body().getData() == null ? new ArrayList<ClsUmpanBalik>() : response.body().getData();
                    adapter = new UmpanBalikAdapter(UmpanBalik.this, filter(searchField.getText().toString().toLowerCase()), Integer.parseInt(profile));
                    feedbackList.setAdapter(adapter);
                    countText.setText(String.valueOf(response.body().getCount()));
                    showOnly(items.isEmpty() ? noDataLayout : swipeRefresh);
                } else {
                    countText.setText("0");
                    showOnly(failedConnectLayout);
                    new SnackbarHelper(UmpanBalik.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Data Umpan Balik", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_need_feedbackReturn> call, Throwable t) {
                t.printStackTrace();
                countText.setText("0");
                showOnly(failedConnectLayout);
                new SnackbarHelper(UmpanBalik.this, "Gagal Get Data Umpan Balik", "merah");
            }
        });
    }

    /** The loaded rows whose NRP, name, district or scheme contains the query; all for an empty one. */
    public List<ClsUmpanBalik> filter(String query) {
        List<ClsUmpanBalik> found = new ArrayList<>();
        for (ClsUmpanBalik item : items) {
            if (query.isEmpty() || String.valueOf(item.getNrp()).toLowerCase().contains(query)
                    || String.valueOf(item.getNama()).toLowerCase().contains(query)
                    || String.valueOf(item.getDstrct_code()).toLowerCase().contains(query)
                    || String.valueOf(item.getJudul_skema()).toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        return found;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
