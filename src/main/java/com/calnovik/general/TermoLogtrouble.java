/*
 * Screen that lists log-trouble entries for the user's district in a RecyclerView, with
 * pull-to-refresh. getData shows the progress layout and requests entries with the stored token
 * and district. It then refills the shared logList in place and notifies SolveAdapter, or shows
 * the empty layout when no entries come back. If the district pref is not "KIDE", a dialog appears
 * whose button closes the screen.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.SolveAdapter;

import com.calnovik.general.model.ClsLogtroubleOpen;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermoLogtrouble extends AppCompatActivity {

    public RelativeLayout progressLayout, emptyLayout;
    public SolveAdapter logAdapter;
    public RecyclerView listView;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * List owned by this activity and shared with logAdapter, which is built once over it. Change
     * it in place, then notify the adapter; assigning a new list would leave the adapter on the
     * old one.
     */
    public List<ClsLogtroubleOpen> logList = new ArrayList<>();
    public String header = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_logtrouble);

        emptyLayout = findViewById(R.id.relax);
        prefs = this.getApplicationContext().getSharedPreferences("opage",
                Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        listView = findViewById(R.id.listview);
        progressLayout = findViewById(R.id.prgs_master);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        // The adapter is built on the list while it is still empty; rows appear only after getData
        // fills it and notifies.
        logAdapter = new SolveAdapter(TermoLogtrouble.this, logList);
        listView.setAdapter(logAdapter);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture turns on the swipe spinner, and getData's callback turns it off
                // again.
                reload(TermoLogtrouble.this);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The data is requested before the district check, so the request is sent even when the
        // dialog will close the screen.
        getData();

        if(!prefs.getString("district", "").equals("KIDE")){
            showDialog("Menu ini belum tersedia untuk distrik anda");
        }

    }

    /**
     * Static helper used by the refresh listener to run getData on the given instance.
     */
    public static void reload(TermoLogtrouble instances) {
        instances.getData();
    }

    /**
     * Each call resets the screen to loading: the empty layout and list are hidden and the
     * progress layout is shown, whatever the previous state was.
     */
    public final void getData() {

        emptyLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();

        params.put("district", prefs.getString("district", ""));

        Call<List<ClsLogtroubleOpen>> call = ApiClient.getService().getLogTroubleData(prefs.getString("token", ""), params);
        call.enqueue(new Callback<List<ClsLogtroubleOpen>>() {
            @Override
            public void onResponse(Call<List<ClsLogtroubleOpen>> call, Response<List<ClsLogtroubleOpen>> response) {

                if (response.isSuccessful()) {

                    // An empty result shows the empty layout, while the list stays hidden from the
                    // start of this call.
                    if(response.body().size() > 0){
                        try{
                            emptyLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // Clearing and then adding everything keeps the same list object the
                            // adapter holds, and replaces old rows instead of duplicating them.
                            logList.clear();
                            logList.addAll(response.body());
                            logAdapter.notifyDataSetChanged();
                        } catch(Exception ex){
                            LovelyStandardDialog diall = new LovelyStandardDialog(TermoLogtrouble.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            diall.setTopColorRes(R.color.rejected);
                            diall.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                            diall.setTitle("Info");
                            diall.setMessage(ex.toString());
                            diall.setPositiveButton("", null);
                            diall.show();
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    // Stops the swipe spinner for both the filled and the empty case of a
                    // successful response.
                    swipeRefresh.setRefreshing(false);
                }

            }

            // A transport failure hides the progress layout, stops the spinner and shows the error
            // message in showDialog, whose button closes the screen.
            @Override public void onFailure(Call<List<ClsLogtroubleOpen>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                showDialog(t.getMessage().toString());
            }
        });
    }

    /**
     * Green info dialog whose single button finishes the activity. It is used both for the
     * district notice and for load failures.
     */
    public void showDialog(String message){
        LovelyStandardDialog diall = new LovelyStandardDialog(TermoLogtrouble.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        diall.setTopColorRes(R.color.approved);
        diall.setIcon(R.drawable.temp_ic_sentiment_white);
        diall.setTitle("Info");
        diall.setMessage(message);
        diall.setPositiveButton("", new View.OnClickListener() { @Override public void onClick(View v) { finish(); } });
        diall.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Up closes the screen; every item still goes on to the superclass handler.
        if (i == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
