/*
 * Loads a list of ClsListKantin records with the stored "token" and shows them in a searchable
 * RecyclerView. Every adapter built here is given the "sesi" extra. onCreate reads that extra,
 * binds the views, attaches the search watcher and calls GetData, and onRestart calls GetData
 * again each time the screen comes back from the background. GetData shows only the progress view
 * and enqueues the request; the callback then shows the list, no-data or failed-connect view. The
 * search watcher filters the adapter the field holds at each keystroke.
 */
package com.calnovik.onepama.indo.caroline.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.caroline.api.ServiceCaroline;
import com.calnovik.onepama.indo.caroline.model.ClsListKantin;

import app.auth.account.DateFormatter;
import app.caroline.adapter.KantinAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CarolineListkantinActivity extends AppCompatActivity {
    public SecurePreferences securePreferences;
    public LinearLayout noDataLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public LinearLayout failedConnectLayout;
    public LinearLayout progressLayout;

    public List<ClsListKantin> items = new ArrayList<>();
    /**
     * A new adapter is built on each non-empty successful response, and the search watcher always
     * filters the current one.
     */
    public KantinAdapter adapter;

    /**
     * Read from the "sesi" extra in onCreate before any adapter is built, then passed unchanged to
     * every KantinAdapter; it is null if the extra is missing.
     */
    public String session;
    /**
     * Resets the screen to progress only and returns right away; the final state is chosen in the
     * callback.
     */
    public void GetData(){
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsListKantin>> call = ServiceCaroline.getClientCaroline().GetListKantin(securePreferences.getString("token"));
        call.enqueue(new retrofit2.Callback<List<ClsListKantin>>() {
            @Override
            public void onResponse(Call<List<ClsListKantin>> call, Response<List<ClsListKantin>> response) {
                // A non-2xx status goes to the else branch below and shows failed-connect.
                if(response.isSuccessful()){
                    try{
                        // A null body makes size() throw inside the try; the catch then shows
                        // the failed layout.
                        List<ClsListKantin> itemsId = response.body();
                        List<ClsListKantin> newList = new ArrayList<>();
                        // With 2 items, a KantinAdapter over them and session is attached, the
                        // list is shown and no-data is hidden.
                        if(itemsId.size()>0){
                            if(itemsId.size()>0){
                                adapter = new KantinAdapter(CarolineListkantinActivity.this,itemsId,session);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else{
                            // With no items only no-data appears, because recyclerView stays GONE
                            // from the reset at the top of GetData.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Reached after both size branches, so progress is cleared on any
                        // successful parse.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }catch(Exception e){
                        // Any exception while handling the body shows failed-connect in place of
                        // the list.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListKantin>> call, Throwable t) {
                // Retrofit calls this when no response was received, so only failed-connect is
                // shown.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs split-module access for this activity, and must come after
        // super.attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caroline_listkantin);
        securePreferences = new SecurePreferences(CarolineListkantinActivity.this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Kantin");
        String date = DateFormatter.format(new Date(), "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        // Read before the adapter below is built, so the placeholder adapter gets the same session
        // value as later ones.
        session = getIntent().getStringExtra("sesi");

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        // Placeholder over the empty items list so filtering works before the first response.
        adapter = new KantinAdapter(CarolineListkantinActivity.this, items,session);
        recyclerView = findViewById(R.id.rv_unit);
        LinearLayoutManager installerLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(installerLayoutManager);
        // The RecyclerView does not take part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener runs after filtering has published its results, so filteredList
                // reflects the text s.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The no-data layout follows the filtered count once filtering finishes.
                        if(adapter.filteredList.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button finishes the activity, and the item is still passed on to super.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // Runs when the activity restarts after being stopped, so the list is fetched again; the
        // first fetch comes from onCreate.
        super.onRestart();
        Log.d("INPRO ", "onRestart");
        GetData();
    }
}
