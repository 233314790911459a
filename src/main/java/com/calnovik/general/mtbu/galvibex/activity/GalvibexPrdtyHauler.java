/*
 * Lets the user pick a day, then a cluster and a loader, and requests draratix data for that
 * loader. loadClusters starts the chain: ClusterCallback fills clusterSpinner, and its
 * ClusterSelectListener requests the cluster's loaders through PrdtyHaulerFilterCallback. The
 * submit button then sends the date and the selected loader to DraratixCallback. The callbacks
 * receive this activity and read or write its public views, lists and adapters directly, so those
 * fields must be found in onCreate before loadClusters is first called. The search box filters
 * draratixAdapter and shows the no-data view when nothing matches.
 */
package com.calnovik.general.mtbu.galvibex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.galvibex.hauler.adapter.DraratixAdapter;
import app.galvibex.callback.DraratixCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Draratix / payload / speed review per hauler.
 */
public class GalvibexPrdtyHauler extends AppCompatActivity {

    public SharedPreferences prefs;
    public Spinner typeSpinner, loaderSpinner, clusterSpinner;
    public EditText searchEdit;
    public RecyclerView draratixRecycler;
    public Button retryButton, submitButton;
    public TextView dateText;
    public RelativeLayout failedLayout, loadingLayout, noDataLayout;
    public LinearLayout dateLayout;
    public DraratixAdapter draratixAdapter;
    public ArrayAdapter<String> clusterAdapter, loaderAdapter, typeAdapter;
    /**
     * dateKey is always in yyyyMMdd form and is what every request of this screen sends. header
     * becomes the action bar title.
     */
    public String header, dateKey;
    /**
     * Replaced by ClusterCallback with the server's list; ClusterSelectListener reads the chosen
     * cluster from it by position.
     */
    public List<String> clusterList = new ArrayList<>();
    public List<String> loaderList = new ArrayList<>();
    /**
     * Handed to draratixAdapter in onCreate.
     */
    public List<ClsGalvibexDraratix> draratixList = new ArrayList<>();
    public List<ClsGalvibexDraratix> draratixCache = new ArrayList<>();
    public Calendar calendar;
    public SessionChecker pageLoader;

    /**
     * Shows the loading state and requests the clusters for a date. ClusterCallback keeps that
     * date so the loader request uses the same day. The previous date's clusters and loaders are
     * cleared first, so submit never sends a loader that does not belong to this date.
     */
    public void loadClusters(String dateKey) {
        // All four status views are reset so only the loading view shows until ClusterCallback
        // answers. The token comes from the "opage" preferences and is empty if none is stored.
        failedLayout.setVisibility(View.GONE);
        draratixRecycler.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        clusterSpinner.setAdapter(null);
        loaderSpinner.setAdapter(null);
        ApiContainer.createAuthService().GetVhmsClusterTgl(prefs.getString("token", ""), dateKey).enqueue(new ClusterCallback(this, dateKey));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_draratix_payload);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        // Starts on today's date, so the first cluster request in this method is for today.
        dateKey = ViewUtils.formatNowWithPattern("yyyyMMdd");
        calendar = Calendar.getInstance();

        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        failedLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        loadingLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        retryButton = (Button) findViewById(R.id.btn_try_again);

        // The adapter is never attached to draratixRecycler here, so the list shows nothing until a
        // callback sets it.
        draratixAdapter = new DraratixAdapter(GalvibexPrdtyHauler.this, draratixList, null);
        draratixRecycler = (RecyclerView) findViewById(R.id.rv_draratix);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(draratixRecycler, true, LinearLayoutManager.VERTICAL, false);
        draratixRecycler.setLayoutManager(layoutManager);
        draratixRecycler.setNestedScrollingEnabled(false);

        RelativeLayout spinnerLayout = (RelativeLayout) findViewById(R.id.rlt_spinner);
        typeSpinner = (Spinner) findViewById(R.id.spn_type);
        loaderSpinner = (Spinner) findViewById(R.id.spn_loader);
        clusterSpinner = (Spinner) findViewById(R.id.spn_cluster);
        dateLayout = (LinearLayout) findViewById(R.id.lnr_tgl);
        RelativeLayout datePickLayout = (RelativeLayout) findViewById(R.id.datePick);
        dateText = (TextView) findViewById(R.id.txt_tgl);
        submitButton = (Button) findViewById(R.id.btn_submit);
        searchEdit = (EditText) findViewById(R.id.edt_search);

        // Four fixed type labels with "-" first, so "-" is the initial selection.
        List<String> typeList = ViewUtils.listOfFour("-", "DRARATIX", "PAYLOAD", "SPEED");
        typeAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, typeList);
        typeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        // Shows the yyyyMMdd dateKey as yyyy-MM-dd.
        dateText.setText(DateFormatter.convertFormat("yyyyMMdd", "yyyy-MM-dd", dateKey));

        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering finishes asynchronously, so the no-data check waits for
                // onFilterComplete and then reads the adapter's filtered visibleItems.
                draratixAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    public void onFilterComplete(int filteredCount) {
                        if (draratixAdapter.visibleItems.size() > 0) noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            public void afterTextChanged(Editable s) {}
        });

        // Requests draratix data for the current dateKey and the selected loader. Nothing is sent if
        // loaderSpinner has no adapter or selection yet.
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dateKey is read at click time, so the last picked date is sent.
                String date = dateKey;
                Object selectedLoader = loaderSpinner.getSelectedItem();
                if (selectedLoader == null) return;
                String loader = selectedLoader.toString();
                // Hides the list and shows only the loading view until DraratixCallback answers.
                draratixRecycler.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                ApiContainer.createAuthService().getDataDraratix(prefs.getString("token", ""), date, loader)
                        .enqueue(new DraratixCallback(GalvibexPrdtyHauler.this));
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        // DatePicker months start at 0 like Calendar.MONTH, so the values are
                        // stored unchanged.
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, sdf, dateText);
                        // The picked day is formatted as yyyy-MM-dd and converted back to
                        // yyyyMMdd, the form that loadClusters and every request expect.
                        dateKey = DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", sdf.format(calendar.getTime()));
                        // Choosing a date starts the cluster and loader chain again from the
                        // beginning.
                        loadClusters(dateKey);
                    }
                };
                // The dialog opens on calendar's fields: today at first, then the last picked day.
                DatePickerDialog datePickerDialogSp = new DatePickerDialog(GalvibexPrdtyHauler.this, R.style.DatePickerTheme, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialogSp.show();
            }
        });

        pageLoader = new SessionChecker(GalvibexPrdtyHauler.this);
        // The session check runs once per onCreate, after the views and listeners are set.
        pageLoader.checkSessionExpired();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title comes from the "header" intent extra read earlier in onCreate.
            actionBar.setTitle(header);
        }

        // The first request must come after every view above is found, since loadClusters and its
        // callbacks use them.
        loadClusters(dateKey);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry refetches clusters for the current dateKey, which is the last picked date
                // rather than always today.
                loadClusters(dateKey);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes the screen; super still receives the event.
        if (menuItem.getItemId() == (android.R.id.home)) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
