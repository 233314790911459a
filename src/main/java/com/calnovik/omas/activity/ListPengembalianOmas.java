/*
 * Lists ClsOPAPengembalian records for the stored token in a RecyclerView and filters them as the
 * user types. loadPengembalianList runs from onResume and the retry button, builds a new
 * PengembalianAdapter for each successful reply and reapplies the current search text through a
 * new PengembalianFilter. The static instance field points at the live activity from onCreate to
 * onDestroy. The static updateReturnTime sends one record's update using a given activity's token
 * and a progress dialog.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.omas.ui.PengembalianAdapter;
import app.omas.ui.PengembalianAdapter.PengembalianFilter;
import app.omas.ui.PengembalianAdapter.PengembalianListener;
import app.omas.ui.PengembalianUpdateCallback;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.onepama.omas.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPengembalianOmas extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the activity being
     * destroyed, so a newer activity created before an older one is destroyed keeps its reference.
     */
    public static ListPengembalianOmas instance;

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;

    public SharedPreferences preferences;

    public LinearLayout listContainer;
    public EditText searchEditText;

    public Button addButton;

    public PengembalianAdapter adapter;
    public PengembalianFilter filter;
    /**
     * Read once in onCreate from the preferences and handed to each adapter the load builds.
     */
    public String username;

    /**
     * Builds a record carrying only pid and name, shows a spinner-style progress dialog on the
     * given activity and sends the update with that activity's token; the dialog goes to
     * PengembalianUpdateCallback with the reply. The activity must have passed onCreate, since its
     * preferences field is read here.
     */
    public static void updateReturnTime(ListPengembalianOmas activity, String pid, String name) {
        ClsOPAPengembalian objPengembalian = new ClsOPAPengembalian();
        objPengembalian.setPid(pid);
        objPengembalian.setNama(name);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ServiceMtbu.getClientMtbu().updateDataMengembalikanJamOpaMtbu(
                activity.preferences.getString("token", ""),
                objPengembalian).enqueue(new PengembalianUpdateCallback(activity, progressDialog));
    }

    /**
     * Switches to the progress view, then fetches the whole list for the stored token; each call
     * goes to the server and replaces both adapter and filter on success.
     */
    public void loadPengembalianList() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceMtbu.getClientMtbu().GetListPengembalianOPAMtbu(preferences.getString("token", "")).enqueue(new Callback<List<ClsOPAPengembalian>>() {
            @Override
            public void onResponse(Call<List<ClsOPAPengembalian>> call, Response<List<ClsOPAPengembalian>> response) {
                if (response.isSuccessful()) {
                    List<ClsOPAPengembalian> responseBody = response.body();
                    // response.body() can be null even on a successful response, so it is
                    // checked before the size call.
                    if (responseBody != null && responseBody.size() > 0) {
                        if (responseBody.size() > 0) {
                            // A new adapter is built on every load, and any search text already
                            // typed is reapplied to the new list.
                            adapter = new PengembalianAdapter(
                                    responseBody,
                                    username,
                                    new PengembalianListener() {});
                            recyclerView.setAdapter(adapter);
                            filter = new PengembalianFilter(adapter);
                            filter.filter(searchEditText.getText());
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            listContainer.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A null or empty body shows the no-data view; the list stays hidden from
                        // the start of the load.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    progressLayout.setVisibility(View.GONE);
                } else {
                    // An unsuccessful HTTP status shows the no-data view, not the failure view
                    // with its retry button, which appears only from onFailure.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsOPAPengembalian>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_pengembalian);

        addButton = findViewById(R.id.btn_add);
        addButton.setVisibility(View.GONE);

        instance = this;

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        username = preferences.getString("username", "");

        String header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Pengembalian Jam OPA");
        }

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the same load as onResume.
                loadPengembalianList();
            }
        });

        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView = findViewById(R.id.rv_pkh), true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence keyword, int start, int before, int count) {
                // The adapter exists only after a successful load
                if (adapter != null) {
                    // Captured so the callback checks the adapter this filter ran on, even if a
                    // reload replaces the adapter field before the filter publishes.
                    final PengembalianAdapter filtered = adapter;
                    // Once the filter has published, the no-data view shows when nothing matches.
                    if (filter == null || filter.adapter != filtered) filter = new PengembalianFilter(filtered);
                    // The callback reads filteredItems of that adapter rather than its own
                    // argument; with no matches it shows the no-data view.
                    filter.filter(keyword, found -> noDataLayout.setVisibility(
                            filtered.filteredItems.size() > 0 ? View.GONE : View.VISIBLE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The no-data view shows when no list has loaded.
                if (adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filterText = searchEditText.getText().toString();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate issues no request, so this is also the first load; it repeats on each return to
        // the screen.
        loadPengembalianList();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
