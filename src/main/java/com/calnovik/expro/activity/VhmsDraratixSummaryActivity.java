/*
 * Lets the user pick a day, loads the clusters for that day into a spinner, and on submit requests
 * the draratix summary for the chosen day and cluster. The yyyyMMdd string in the date field is
 * shared by the date picker, the first load in onCreate, the retry button and the submit button,
 * so each request uses the last picked day. Each request first hides the list, failure and no-data
 * panels and shows the loading panel. The cluster callback then shows the failure or no-data
 * panel, while the summary response goes to a DraratixSummaryCallback built with this activity.
 */
package com.calnovik.expro.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.expro.api.ServiceExpro;
import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import callback.DraratixSummaryCallback;
import vhms.adapter.DraratixSummaryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that picks a date and a cluster, then asks for a draratix summary for that pair. The date
 * field is always held as "yyyyMMdd", for example "20240315", and only converted to "yyyy-MM-dd"
 * for display.
 */
public class VhmsDraratixSummaryActivity extends AppCompatActivity {
    /**
     * Backing list handed to draratixAdapter in onCreate.
     */
    public List<ClsVhmsDraratixSum> draratixRows = new ArrayList<>();
    public List<ClsVhmsDraratixSum> draratixSums = new ArrayList<>();
    /**
     * Replaced, not appended to, by each cluster response, so the spinner only ever holds the
     * latest day's clusters.
     */
    public List<String> clusters = new ArrayList<>();
    public ArrayAdapter<String> clusterAdapter;
    /**
     * Starts at the current time in onCreate and keeps the last picked day, so the picker reopens
     * on it.
     */
    public Calendar calendar;
    public LinearLayout dateLayout;
    public TextView dateText;
    public Button submitButton;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;
    public LinearLayout loadingLayout;
    public Button retryButton;
    public RecyclerView recyclerView;
    public DraratixSummaryAdapter draratixAdapter;
    public SecurePreferences prefs;
    public Spinner clusterSpinner;
    public String headerTitle;
    /**
     * Request date as yyyyMMdd; starts as today and is replaced on each pick.
     */
    public String date;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Play Core's installActivity makes code and resources from installed split modules
        // reachable through this activity's context; it runs after super so the base context is
        // already attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Fetches the clusters for the given yyyyMMdd date with the stored token and rebuilds the
     * spinner from them. The loading panel is hidden on every outcome, and the summary list stays
     * hidden here.
     */
    public void loadClusters(String date){
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        ServiceExpro.getClientExpro().GetVhmsClusterTgl(prefs.getString("token"), date).enqueue(new Callback<ClsVhmsFilter>() {
            @Override
            public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body, or a null cluster list, throws inside this try, and the
                        // catch below turns that into the failure panel.
                        ClsVhmsFilter responseData = response.body();
                        clusters = responseData.getDataCluster();
                        // An empty list clears the spinner, so no cluster left over from an earlier
                        // date can be sent.
                        if (clusters.size() > 0) {
                            // A fresh adapter on each success also moves the spinner's selection
                            // to the first cluster.
                            clusterAdapter = new ArrayAdapter<>(VhmsDraratixSummaryActivity.this, R.layout.item_spinner, clusters);
                            clusterAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            clusterSpinner.setAdapter(clusterAdapter);
                        }else {
                            clusterSpinner.setAdapter(null);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    // Placed after the try and catch so loading ends even when reading the body
                    // throws.
                    loadingLayout.setVisibility(View.GONE);
                }else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
                // Network or conversion failure; the spinner is left as it was.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(com.calnovik.onepama.expro.R.layout.activity_vhms_draratix_summary);
        prefs = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        // Today as yyyyMMdd, e.g. 20240315, so the first cluster load can run before any pick.
        date = ViewUtils.formatNowDefault("yyyyMMdd");
        calendar = Calendar.getInstance();
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        // The adapter is built on draratixRows but never attached to the list in this method.
        // Showing results is left to the callback given to GetDraratixSummary.
        draratixAdapter = new DraratixSummaryAdapter(this,draratixRows);
        recyclerView = findViewById(com.calnovik.onepama.expro.R.id.rv_draratix);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        RelativeLayout slcCluster = findViewById(com.calnovik.onepama.expro.R.id.rlt_spinner);
        clusterSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_cluster);
        dateLayout = findViewById(com.calnovik.onepama.expro.R.id.lnr_tgl);
        RelativeLayout datePick = findViewById(com.calnovik.onepama.expro.R.id.datePick);
        dateText = findViewById(com.calnovik.onepama.expro.R.id.txt_tgl);
        submitButton = findViewById(com.calnovik.onepama.expro.R.id.btn_submit);

        // Shows the stored form in display form: 20240315 becomes 2024-03-15.
        dateText.setText(DateFormatter.convert("yyyyMMdd","yyyy-MM-dd",date));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedItem() returns null while the spinner has no adapter or no items,
                // so submit does nothing then.
                if (clusterSpinner.getSelectedItem() == null) {
                    return;
                }
                failedLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                // Sends the stored date and the selected cluster's text; no cluster reload happens
                // here, so the list matches the last loaded day.
                ServiceExpro.getClientExpro().GetDraratixSummary(prefs.getString("token"),date,clusterSpinner.getSelectedItem().toString()).enqueue(new DraratixSummaryCallback(VhmsDraratixSummaryActivity.this));
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the calendar's current day; its month argument is
                // zero-based, like Calendar.MONTH.
                new DatePickerDialog(VhmsDraratixSummaryActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Picking 15 March 2024 gives year 2024, monthOfYear 2, dayOfMonth 15; the
                        // calendar keeps its time of day.
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, sdf, dateText);
                        // The calendar formats to 2024-03-15, which is converted back to 20240315
                        // for requests.
                        date = DateFormatter.convert("yyyy-MM-dd","yyyyMMdd",sdf.format(calendar.getTime()));
                        // A new day reloads the clusters, since the cluster list depends on the
                        // date; the summary waits for submit.
                        loadClusters(date);
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            // Title comes from the "header" intent extra and may be null.
            actionbar.setTitle(headerTitle);
        }

        // First cluster load, for today.
        loadClusters(date);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats only the cluster load for the stored date, not the summary
                // request.
                loadClusters(date);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow closes the screen; the item is still passed to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        // Nothing is reloaded on resume; loads happen in onCreate and on user actions.
        super.onResume();
    }
}
