/*
 * Shows a searchable list of assessment history entries fetched from a remote service for the
 * "lsp_profile" value kept in SecurePreferences. onCreate wires the views, the search watcher,
 * swipe-to-refresh and the retry button, then calls loadHistory. loadHistory shows the progress
 * layout and enqueues an asynchronous request. Its callback either stores the returned list in
 * items and builds a new adapter, or shows the empty or failure layout. The search watcher shares
 * items and adapter with that callback and does nothing until a load has created the adapter.
 */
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

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_historyReturn;
import com.calnovik.ocel_lsp.model.ClsHistoryAssesment;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.HistoryAssesmentAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryAssesment extends AppCompatActivity {

    public RecyclerView historyList;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public TextView countText;
    public Button tryAgainButton;
    public String token, header;
    public SecurePreferences preferences;
    public HistoryAssesmentAdapter adapter;
    /**
     * Starts empty rather than null, so the search watcher has a list to read before any load; a
     * successful load with a positive count replaces it with the service's list.
     */
    public List<ClsHistoryAssesment> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_assesment);

        preferences = new SecurePreferences(this);
        // Read once here and reused by every loadHistory call, including refreshes and retries.
        token = preferences.getString("token");
        header = getIntent().getStringExtra("header");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        historyList = findViewById(R.id.rv_list_history);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        historyList.setHasFixedSize(true);

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(adapter != null){
                    String searchTxt = s.toString();
                    if (items != null){
                        if(searchTxt.length() > 0){
                            adapter.items = filter(items, searchTxt);
                            adapter.notifyDataSetChanged();
                        }else{
                            adapter.items = items;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh reads "lsp_profile" from preferences again and parses it with
                // Integer.valueOf, which throws NumberFormatException if the stored string is not
                // an integer.
                loadHistory(Integer.valueOf(preferences.getString("lsp_profile")));
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory(Integer.valueOf(preferences.getString("lsp_profile")));
            }
        });

        loadHistory(Integer.valueOf(preferences.getString("lsp_profile")));
    }

    /**
     * Hides the failure and no-data layouts and the whole list container while the request runs,
     * so only the progress layout is visible until the callback picks the final state.
     */
    public void loadHistory(int lsp_profile){
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);

        ServiceLSP.getClientLSP()
                .get_list_history(token, lsp_profile)
                .enqueue(new Callback<ClsGet_list_historyReturn>() {
                    @Override
                    public void onResponse(Call<ClsGet_list_historyReturn> call, Response<ClsGet_list_historyReturn> response) {
                        if(response.isSuccessful()){
                            if(response.body() != null){
                                if(response.body().isStatus()){
                                    // The server's count, not the size of the returned list,
                                    // decides between showing the list and the no-data layout.
                                    if(response.body().getCount() > 0){
                                        items = response.body().getData();
                                        // A new adapter is built on each load, and the search
                                        // text is applied to it again.
                                        adapter = new HistoryAssesmentAdapter(HistoryAssesment.this, items, 0);
                                        historyList.setAdapter(adapter);
                                        // Setting the field to its own text fires
                                        // afterTextChanged, so the current query is applied again
                                        // to the new adapter. For example, with "ab" typed, the
                                        // new adapter's list becomes filter(items, "ab").
                                        // setSelection then puts the cursor back at the end,
                                        // because setText moves it.
                                        searchField.setText(searchField.getText());
                                        searchField.setSelection(searchField.length());
                                        adapter.notifyDataSetChanged();

                                        failedConnectLayout.setVisibility(View.GONE);
                                        progressLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.GONE);
                                        swipeRefresh.setVisibility(View.VISIBLE);
                                    }else{
                                        failedConnectLayout.setVisibility(View.GONE);
                                        progressLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        swipeRefresh.setVisibility(View.GONE);
                                    }

                                    // Shows the server's total count in both the list and the
                                    // no-data branches; search filtering never updates this
                                    // number.
                                    countText.setText(String.valueOf(response.body().getCount()));
                                } else {
                                    failedConnectLayout.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.GONE);
                                    countText.setText("0");
                                    // A well-formed reply with a false status shows the failure
                                    // layout and the server's own remarks text, while the two
                                    // other error branches use a fixed message.
                                    new SnackbarHelper(HistoryAssesment.this, response.body().getRemarks(), "merah");
                                }
                            } else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.GONE);
                                countText.setText("0");
                                new SnackbarHelper(HistoryAssesment.this, "Gagal Get Data List Riwayat Assesment", "merah");
                            }
                        } else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);
                            countText.setText("0");
                            new SnackbarHelper(HistoryAssesment.this, "Gagal Get Data List Riwayat Assesment", "merah");
                        }

                        // Runs after every onResponse branch, so the pull-to-refresh spinner stops
                        // whatever the outcome; onFailure stops it itself.
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ClsGet_list_historyReturn> call, Throwable t) {
                        t.printStackTrace();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        countText.setText("0");
                        new SnackbarHelper(HistoryAssesment.this, "Gagal Get Data List Riwayat Assesment", "merah");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The action bar's up arrow closes this screen, and super is still called for any other
        // item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Keeps entries whose NRP, name, district code or scheme title contains the query
    private List<ClsHistoryAssesment> filter(List<ClsHistoryAssesment> items, String query) {
        // The query is lowercased once here, and each field is lowercased per item, so matching
        // ignores case. For example, the query "Ab" becomes "ab" and matches a name containing
        // "AB". Each of the four getters must return a non-null string, because toLowerCase is
        // called on it directly. Matches keep their order from items, and the result is a new
        // list, so items itself is never changed.
        query = query.toLowerCase();
        List<ClsHistoryAssesment> filteredList = new ArrayList<>();

        for (ClsHistoryAssesment item : items) {

            if (item.getNrp().toLowerCase().contains(query)
                    || item.getNama().toLowerCase().contains(query)
                    || item.getDstrct_code().toLowerCase().contains(query)
                    || item.getJudul_skema().toLowerCase().contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }
}
