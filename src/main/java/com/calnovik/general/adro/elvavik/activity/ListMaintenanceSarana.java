/*
 * Displays the outstanding maintenance list fetched from the server, filtered by the text in
 * lambungInput, with typing in that field fetching suggestions. GetData drives one cycle. It shows
 * the progress panel, sends the saved token and the filter text, and on the reply shows the list,
 * the empty panel or the connection-failed panel. onCreate binds the views and then loads once.
 * onResume, pull-to-refresh, the try-again button and the filter button each call GetData again.
 * Suggestion lookups go through getLambung, whose reply is handled by
 * ListMaintenanceSaranaDriverListCallback with this activity passed in.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.util.ApiClient;
import app.elvavik.callback.ListMaintenanceSaranaDriverListCallback;
import app.zaldano.ui.OutstandingMaintenanceAdapter;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMaintenanceSarana extends AppCompatActivity {

    /**
     * GetData and its callback switch these four panels to show the list, the empty notice, the
     * spinner or the connection-failed notice for each stage of a load.
     */
    public LinearLayout masterLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout connectFailedLayout, emptyLayout;

    public String title;
    /**
     * Opened in onCreate from the "opage" file. Both requests in this class read its "token"
     * entry, with an empty string as the fallback.
     */
    public SharedPreferences preferences;
    public RecyclerView itemList;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Its text serves two roles: it is the filter sent with the list request and the prefix sent
     * with suggestion lookups.
     */
    public AutoCompleteTextView lambungInput;
    public ArrayAdapter<String> suggestionAdapter;
    public List<String> suggestions = new ArrayList<>();
    public Button filterButton, tryAgainButton;

    /**
     * Hides the list and both notices, shows the spinner, then enqueues the request with the token
     * and the current filter text. The reply arrives later and its callback picks the panel to
     * show. Every bound view is touched here, so this must not run before onCreate has found them.
     */
    public final void GetData() {
        emptyLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        connectFailedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        Call<List<ClsOutstandingMaintenanceSarana>> call = ApiClient.createService().getOutstandingMaintenance(
                preferences.getString("token",""),
                lambungInput.getText().toString()
        );
        call.enqueue(new Callback<List<ClsOutstandingMaintenanceSarana>>() {
            @Override
            public void onResponse(Call<List<ClsOutstandingMaintenanceSarana>> call, Response<List<ClsOutstandingMaintenanceSarana>> response) {
                // An unsuccessful status shows the same connection-failed panel as a network
                // error, so the try-again button can reissue the request.
                if (response.isSuccessful()) {
                    List<ClsOutstandingMaintenanceSarana> data = response.body();
                    // A non-empty list builds a fresh layout manager and adapter on every load
                    // instead of updating the old adapter. An empty list shows the empty panel and
                    // keeps the list hidden.
                    if(data.size()>0) {
                        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(
                                itemList,
                                true,
                                RecyclerView.VERTICAL,
                                false
                        );
                        itemList.setLayoutManager(layoutManager);
                        OutstandingMaintenanceAdapter adapter = new OutstandingMaintenanceAdapter(
                                ListMaintenanceSarana.this,
                                data
                        );
                        itemList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    connectFailedLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsOutstandingMaintenanceSarana>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_maintenance_sarana);
        title = "List Maintenance Sarana";
        // Loaded before GetData first runs, because GetData reads the token from it.
        preferences = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        emptyLayout = findViewById(R.id.relax);
        itemList = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        lambungInput = findViewById(R.id.at_lambung);
        filterButton = findViewById(R.id.btn_filter);
        // Suggestions drop down only once at least two characters have been typed.
        lambungInput.setThreshold(2);
        lambungInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the picked suggestion into the field. An empty entry leaves the typed
                // text unchanged.
                String category = parent.getItemAtPosition(position).toString();
                if (!TextUtils.isEmpty(category)) {
                    lambungInput.setText(category);
                }
            }
        });

        lambungInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Starts a lookup only when the field is non-empty and focused, so text that
                // changes while focus is elsewhere sends no request.
                if (!ViewUtils.isEmptyAutoComplete(lambungInput)){
                    if (lambungInput.hasFocus()) getLambung(lambungInput.getText().toString());
                }
            }
        });

        // Placed after all views are bound, since GetData uses them. onResume also calls GetData,
        // so a fresh launch enqueues the request from both places.
        GetData();

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and GetData's own progress panel shows the
                // load instead.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        // Reloads with whatever text lambungInput holds at the moment, whether typed or picked.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the activity comes back to the foreground.
     */
    public void onResume() {
        super.onResume();
        GetData();
    }

    /**
     * Sends the typed prefix with the token. The activity is handed to
     * ListMaintenanceSaranaDriverListCallback, which receives the reply.
     */
    private void getLambung(String filterLambung){
        Call<List<ClsRefDriverSarana>> call = ApiClient.createService().getNoLambung(
                preferences.getString("token",""),
                filterLambung
        );
        call.enqueue(new ListMaintenanceSaranaDriverListCallback(this));

    }

}
