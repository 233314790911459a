/*
 * Fetches a list from the PPM API's getEgi call with the stored token and shows it in a vertical
 * RecyclerView. onCreate binds the views, sets up the adapter over the items list and then calls
 * loadData once. The retry button is the only other caller, since nothing reloads when the user
 * returns to the screen. loadData switches among the progress, list and failed layouts, and on
 * success refills items in place and notifies the adapter.
 */
package com.calnovik.onepama.jiep.measurement.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsListEgi;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.measurement.list.EgiAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EGIPPMActivity extends AppCompatActivity {

    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public Button tryAgainButton;
    public SecurePreferences preferences;
    public TextView failedCodeText;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public EgiAdapter adapter;

    public ArrayList<ClsListEgi> items = new ArrayList<>();

    /**
     * Shows only the progress layout while waiting; each callback branch then hides it and shows
     * either the list or the failed layout.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        DateFormatter.getPpmApi().getEgi(
                preferences.getString("token")
        ).enqueue(new Callback<ClsResponseMeasurement>() {
            @Override
            public void onResponse(
                    Call<ClsResponseMeasurement> call,
                    Response<ClsResponseMeasurement> response
            ) {
                // A null body means Retrofit saw an unsuccessful HTTP response, so that response's
                // status code is shown.
                if (response.body() != null){
                    if (response.body().isStatus()){
                        failedConnectLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                        // Rows are replaced only when the result is non-empty. An empty success
                        // shows the list layout with whatever rows it already had, which on the
                        // first load is none.
                        if(response.body().getEgi().size() > 0) {
                            // Cleared and refilled rather than reassigned, since this instance is
                            // the list given to the adapter.
                            items.clear();
                            items.addAll(response.body().getEgi());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        // A body reporting status false is shown as a fixed 500 regardless of the
                        // HTTP code.
                        ApiContainer.setErrorCode(EGIPPMActivity.this, 500, failedCodeText);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(EGIPPMActivity.this, response.raw().code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                masterLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                // Network or parsing failures get the fixed code 522.
                ApiContainer.setErrorCode(EGIPPMActivity.this, 522, failedCodeText);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egippmactivity);

        preferences = new SecurePreferences(this);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadData());
        failedCodeText = findViewById(R.id.tv_failed_code);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_egi_ppm);

        // The adapter and layout manager are attached before loadData at the end of onCreate, so
        // the callback's notifyDataSetChanged always has an adapter to reach.
        adapter = new EgiAdapter(EGIPPMActivity.this, items);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
        }
        // Loads once per creation; unlike a screen driven by onStart, coming back here keeps the
        // list as it was.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
