/*
 * Shows a searchable list of Evvivia records fetched from the auxiliary API's close endpoint, with
 * pull-to-refresh and a retry button. getData switches the screen to a progress view, enqueues the
 * request with the stored token and, on success, refills the shared items list that the adapter
 * was built on. It then runs the current search text through the adapter's filter, whose
 * completion callback picks between the list and the no-data view and updates the count label.
 * Error statuses, transport failures and a successful response with no body all end in the failed
 * view.
 */
package com.calnovik.onepama.asmi.evvivia.activity;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.evvivia.list.EvviviaAdapter;
import app.evvivia.model.Evvivia;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvviviaClose extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    /**
     * Auth token read from private preferences in onCreate and sent with every list request.
     */
    public String token;

    public CustomSwipeToRefresh swipeRefresh;

    public SharedPreferences prefs;

    public RecyclerView recyclerView;


    /**
     * The adapter is built on this instance, and getData clears and refills it rather than
     * replacing it; its size is the total shown in the count label.
     */
    public ArrayList<Evvivia> items = new ArrayList<Evvivia>();
    public EvviviaAdapter adapter = new EvviviaAdapter(items);

    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public EditText searchEdit;
    public TextView countText;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_close);
        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        token = prefs.getString("token",  "");
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.history);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);

        swipeRefresh = findViewById(R.id.csr_master);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);


        recyclerView = findViewById(R.id.rv_evvivia_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        getData();

        searchEdit.addTextChangedListener(this);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);

        retryButton.setOnClickListener(retryClickListener);

    }

    /**
     * Resets the screen to the progress state; the list stays hidden until updateEmptyView runs
     * from the filter callback, so every failure path leaves it hidden behind the failed view.
     */
    public final void getData(){
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiContainer.createAuxService().getEvviviaClose(token).enqueue(new Callback<Evvivia.EvviviaResponse>() {
            @Override
            public void onResponse(Call<Evvivia.EvviviaResponse> call, Response<Evvivia.EvviviaResponse> response) {
                if(response.isSuccessful()){
                    Evvivia.EvviviaResponse evviviaResponse = response.body();
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    if(evviviaResponse != null){
                        items.clear();
                        items.addAll(evviviaResponse.getData());
                        // Points the adapter's filtered rows at the full list before re-filtering,
                        // so every row is shown until the filter result arrives.
                        adapter.filteredItems = items;
                        adapter.notifyDataSetChanged();
                        // Reapplies whatever is typed in the search box to the fresh data; this is
                        // the only path in a load that makes the list or the no-data view visible
                        // again.
                        afterTextChanged(searchEdit.getText());
                    }else{
                        // A successful status with no body is treated as a failed load; progress
                        // and spinner were already stopped above.
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<Evvivia.EvviviaResponse> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Takes a row count: any count above zero shows the list, zero or less shows the no-data view.
     */
    public final void updateEmptyView(int i) {
        if (i > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home ){
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the activity returns to the foreground, so the list reflects the server
        // state each time the user comes back.
        getData();
    }

    public final View.OnClickListener retryClickListener = v -> {
        // Reloads only when the click comes from the retry button.
        if(retryButton.equals(v)){
            getData();
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on each keystroke without a completion listener; the view and count updates come
        // from afterTextChanged.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filter.filter runs in the background, so the views are updated once filtering completes.
        adapter.getFilter().filter(s, resultCount -> {
            updateEmptyView(adapter.getItemCount());
            // Shows visible rows over loaded rows, e.g. 3 matches out of 10 loaded gives "3/10".
            countText.setText(adapter.getItemCount() + "/" + items.size());
        });
    }
}
