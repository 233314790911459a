/*
 * Loads a list of ClsPengantaran records from ServiceCaroline using the stored "token" and shows
 * it in a searchable RecyclerView. Four views take turns on screen: progress, list, no-data and
 * failed-connect. onCreate binds the views, attaches the search watcher and calls GetData, and
 * onRestart calls GetData again so the list is fetched anew each time the screen returns from the
 * background. GetData shows only the progress view and enqueues the request, and its callback
 * decides which view ends up visible. The search watcher filters whatever adapter the field holds
 * at that moment.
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
import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import app.auth.account.DateFormatter;
import app.caroline.adapter.PengantaranAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CarolineHistoryPengantaranActivity extends AppCompatActivity {
    /**
     * Created in onCreate before GetData runs, because GetData reads the "token" string from it
     * for every request.
     */
    public SecurePreferences securePreferences;
    public LinearLayout noDataLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public LinearLayout failedConnectLayout;
    public LinearLayout progressLayout;

    public List<ClsPengantaran> pengantaranList = new ArrayList<>();
    /**
     * Starts as an adapter over the empty pengantaranList so the search watcher has something to
     * filter. Each non-empty successful response replaces it, and the watcher reads this field on
     * every keystroke.
     */
    public PengantaranAdapter adapter;
    /**
     * Resets the screen to progress only and returns at once. Because the request is enqueued, the
     * list, no-data and failed-connect views change only inside the callback.
     */
    public void GetData(){
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsPengantaran>> call = ServiceCaroline.getClientCaroline().GetPengantaran(securePreferences.getString("token"));
        call.enqueue(new retrofit2.Callback<List<ClsPengantaran>>() {
            @Override
            public void onResponse(Call<List<ClsPengantaran>> call, Response<List<ClsPengantaran>> response) {
                // A non-2xx response shows failed-connect, the same as a network failure in
                // onFailure.
                if(response.isSuccessful()){
                    try{
                        // A null body throws inside the try and is then shown the same way
                        // as a failed response.
                        List<ClsPengantaran> pengantaranClsList = response.body();
                        List<ClsPengantaran> newList = new ArrayList<>();
                        // With 3 items, a new adapter over those 3 is attached, the list becomes
                        // visible and no-data stays hidden.
                        if(pengantaranClsList.size()>0){
                            if(pengantaranClsList.size()>0){
                                adapter = new PengantaranAdapter(CarolineHistoryPengantaranActivity.this,pengantaranClsList);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else{
                            // With 0 items only no-data is shown; recyclerView is already GONE
                            // from the reset at the top of GetData.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Both size branches reach this point, so progress is cleared whether or
                        // not data came back.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }catch(Exception e){
                        // Any exception while handling the body, such as a null body, ends here
                        // and looks to the user like a connection failure.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPengantaran>> call, Throwable t) {
                // Retrofit calls this when the request could not be completed, for example when
                // there is no network, so no response was handled.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caroline_history_pengantaran);
        // Set before GetData is called at the end of onCreate, since GetData depends on it and on
        // the layouts found below.
        securePreferences = new SecurePreferences(CarolineHistoryPengantaranActivity.this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Repair Order");
        String date = DateFormatter.format(new Date(), "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        adapter = new PengantaranAdapter(CarolineHistoryPengantaranActivity.this,pengantaranList);
        recyclerView = findViewById(R.id.rv_unit);
        LinearLayoutManager installerLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(installerLayoutManager);
        // Nested scrolling is turned off, so the RecyclerView does not pass scroll events on to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter may publish its results later, so filteredList is read only once
                // the filter has completed.
                final PengantaranAdapter filteringAdapter = adapter;
                // Filter runs its work off the calling thread and then calls the listener, which
                // is why the result is checked in onFilterComplete rather than straight after
                // filter().
                filteringAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Only no-data is toggled here, and the RecyclerView's visibility is left
                        // as GetData set it.
                        if(filteringAdapter.filteredList.size()>0){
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
        // The action bar's up button closes the screen, and the item is still passed on to super.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // Runs when the stopped activity comes back to the foreground; the first load comes from
        // onCreate, not from here.
        super.onRestart();
        Log.d("INPRO ", "onRestart");
        GetData();
    }
}
