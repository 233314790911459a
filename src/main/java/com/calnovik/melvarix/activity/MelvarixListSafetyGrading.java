/*
 * Shows a list of safety grading records for the company chosen in a spinner, and exposes a create
 * screen to users with the right access. onCreate binds the views and starts an asynchronous
 * request whose response goes to SafetyGradingSpinnerCallback. Every later load goes through
 * loadData: it first asks the server for an access value, sets the filter button's visibility from
 * it, and then calls loadList. loadList requests the list for the selected company and hands the
 * access value on to SafetyGradingListCallback. onResume, the try-again button and
 * swipe-to-refresh all re-enter loadData, and every request sends the "token" stored in the
 * "opage" preferences.
 */
package com.calnovik.melvarix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.melvarix.ui.SafetyGradingAdapter;
import app.melvarix.ui.SafetyGradingListCallback;
import app.melvarix.ui.SafetyGradingSpinnerCallback;
import app.text.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;

import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelvarixListSafetyGrading extends AppCompatActivity{

    public SharedPreferences preferences;
    public FloatingActionButton filterButton;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout,failedConnectLayout,progressLayout;
    public SafetyGradingAdapter adapter;
    public Spinner companySpinner;
    public LinearLayout listLayout;
    public  SwipeRefreshLayout swipeRefresh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_list_melvarix_safety_grading);
        // Private app-wide preferences; each request reads "token" from here at call time, and
        // sends "" when none is stored.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String username = preferences.getString("username", "");
        String header = getIntent().getStringExtra("header");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "List Safety Grading");
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noDataLayout = findViewById(R.id.no_data);
        companySpinner = findViewById(R.id.spn_company);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        recyclerView = findViewById(R.id.rv_pkh);
        filterButton = findViewById(R.id.fab_filter);
        // Starts hidden; only the access response in loadData can make it visible.
        filterButton.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        final EditText searchText = findViewById(R.id.edt_search);

        // Runs once per onCreate. The first onResume comes before this response, so the spinner
        // has no selection then and no list is loaded at that point.
        ServiceMtbu.getClientMtbu().ReadListDepartemenOlahraga(preferences.getString("token", ""))
                .enqueue(new SafetyGradingSpinnerCallback(this));
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button opens the create screen in "create" mode, even though the field is
                // named for filtering.
                Intent intent = new Intent(MelvarixListSafetyGrading.this, SafetyGradingCreate.class);
                intent.putExtra("mode", "create");
                startActivity(intent);

            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // Stops the pull indicator at once instead of when the data arrives. Loading
                // progress is shown by progressLayout, which loadList makes visible.
                swipeRefresh.setRefreshing(false);
            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar home arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Two chained requests: the access lookup must answer before the list is requested, because
     * the list callback needs the access value.
     */
    public void loadData() {
        ServiceMtbu.getClientMtbu().GetAksesMelvarix(preferences.getString("token", ""))
                .enqueue(new Callback<ClsMelvarixSafetyGrading>() {
            @Override
            public void onResponse(Call<ClsMelvarixSafetyGrading> call, Response<ClsMelvarixSafetyGrading> response) {
                if (response.isSuccessful()) {
                    ClsMelvarixSafetyGrading akses = response.body();
                    // Only the access value "other" hides the button; any other value, including
                    // "", shows it. For example, "admin" gives VISIBLE and "other" gives GONE.
                    if (akses.getAkses().equals("")) {
                        filterButton.setVisibility(View.VISIBLE);
                    }
                    if (akses.getAkses().equals("other")) {
                        filterButton.setVisibility(View.GONE);
                    }else{
                        filterButton.setVisibility(View.VISIBLE);
                    }
                    // The list is loaded whatever the access value was, so users with "other"
                    // still see records but cannot open the create screen.
                    loadList(akses.getAkses());
                }
            }

            @Override
            public void onFailure(Call<ClsMelvarixSafetyGrading> call, Throwable t) {


            }
        });
    }

    /**
     * Hides the empty, failure and list panels and shows the progress panel, leaving
     * SafetyGradingListCallback to pick what to show.
     */
    private void loadList(String akses) {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The spinner must already have a selected item here, or toString is called on null.
        String companyname = companySpinner.getSelectedItem().toString();
        ServiceMtbu.getClientMtbu().GetListSafetyGrading(preferences.getString("token", ""), companyname)
                .enqueue(new SafetyGradingListCallback(this,akses));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once the spinner has a selection, which keeps the first resume after
        // onCreate from reaching loadList too early.
        if (companySpinner.getSelectedItem() != null) {
            loadData();
        }
    }
}
