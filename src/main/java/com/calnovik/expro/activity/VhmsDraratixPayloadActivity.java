/*
 * Holds the state and views that the draratix request chain shares through public fields. The date
 * field always holds yyyyMMdd for requests, while the screen shows yyyy-MM-dd. loadClustersByDate
 * starts the chain: DraratixClusterCallback fills clusterSpinner, DraratixClusterSelectListener
 * then requests loaders, and submit sends date and loader to DraratixListCallback. The search box
 * filters the records already in the adapter. Views must be found in onCreate before
 * loadClustersByDate runs, because it and the callbacks change their visibility.
 */
package com.calnovik.expro.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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

import com.calnovik.expro.api.ServiceExpro;
import com.calnovik.expro.model.ClsVhmsDraratix;
import com.calnovik.onepama.expro.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import vhms.adapter.VhmsDraratixAdapter;
import callback.DraratixListCallback;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen that lists draratix records for a date and a loader. Choosing a date loads clusters for it;
 * choosing a cluster loads loaders for it; submit loads records for the chosen date and loader.
 */
public class VhmsDraratixPayloadActivity extends AppCompatActivity {
    public EditText searchEditText;
    /**
     * date is the compact yyyyMMdd form used in requests. It starts as today and changes only when
     * a date is picked.
     */
    public String title, date;
    /**
     * Given to the adapter when it is built, so the list passed in is the one the adapter starts
     * with.
     */
    public List<ClsVhmsDraratix> ritases = new ArrayList<>();
    /**
     * Replaced as a whole by DraratixClusterCallback. The select listener reads from it by spinner
     * position.
     */
    public List<String> clusters = new ArrayList<>();
    public List<String> loaders = new ArrayList<>();
    public List<ClsVhmsDraratix> filteredRitases = new ArrayList<>();
    public SecurePreferences preferences;
    public Spinner typeSpinner, loaderSpinner, clusterSpinner;
    public ArrayAdapter<String> typeAdapter, loaderAdapter, clusterAdapter;
    public LinearLayout noDataLayout, dateLayout, failedConnectLayout, progressLayout;
    public TextView dateTextView;
    public Button submitButton, tryAgainButton;
    /**
     * Holds the last picked day, so the picker reopens on that day instead of today.
     */
    public Calendar calendar;
    public RecyclerView draratixList;
    public VhmsDraratixAdapter draratixAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        // SplitCompat is installed after super.attachBaseContext, so this activity can reach code
        // and resources delivered in a dynamic feature module.
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and its own ids come from the expro R class. The shared status views and the
        // try-again button use ids from the onepama R class.
        setContentView(R.layout.activity_vhms_draratix_payload);

        preferences = new SecurePreferences(this);

        title = getIntent().getStringExtra("header");
        date = ViewUtils.formatNowDefault("yyyyMMdd");

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        calendar = Calendar.getInstance();

        // The record adapter exists before any data arrives, so the search filter below always has
        // an adapter to call.
        draratixAdapter = new VhmsDraratixAdapter(this, ritases, null);

        draratixList = findViewById(R.id.rv_draratix);
        LinearLayoutManager draratixLayoutManager = ViewUtils.configureLinearLayoutManager(
                draratixList, true, RecyclerView.VERTICAL, false
        );
        draratixList.setLayoutManager(draratixLayoutManager);
        draratixList.setNestedScrollingEnabled(false);

        RelativeLayout spinnerLayout = findViewById(R.id.rlt_spinner);
        typeSpinner = findViewById(R.id.spn_type);
        loaderSpinner = findViewById(R.id.spn_loader);
        clusterSpinner = findViewById(R.id.spn_cluster);

        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePickLayout = findViewById(R.id.datePick);

        dateTextView = findViewById(R.id.txt_tgl);
        submitButton = findViewById(R.id.btn_submit);

        // The type spinner gets a fixed four-item list with "-" first, and uses its own item
        // layout, item_spinner3.
        List<String> typeList = ViewUtils.listOfFour(
                "-",
                "DRARATIX",
                "PAYLOAD",
                "SPEED"
        );

        typeAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, typeList);
        typeAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        // Shows the initial date converted from yyyyMMdd to the yyyy-MM-dd display form.
        dateTextView.setText(
                DateFormatter.format(
                        "yyyyMMdd",
                        "yyyy-MM-dd",
                        date
                )
        );

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new filter is made on every keystroke and works on the adapter's own lists.
                // When filtering completes, the adapter's filtered list decides whether to
                // show the empty view.
                draratixAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The check uses the adapter's filtered list rather than the count passed
                        // in.
                        if (draratixAdapter.filtered.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so submit uses the most recently picked date
                // and not the one set in onCreate.
                String date = VhmsDraratixPayloadActivity.this.date;
                // The loader spinner is filled only after a cluster is picked. Until then
                // getSelectedItem() is null and there is nothing to submit.
                Object selectedLoader = loaderSpinner.getSelectedItem();
                if (selectedLoader == null) {
                    return;
                }
                String loader = selectedLoader.toString();

                // The list, error and empty views are hidden and progress is shown until
                // DraratixListCallback handles the result.
                draratixList.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // Records are requested by date and loader only. The chosen cluster is not part of
                // this request.
                ServiceExpro.getClientExpro().getDataDraratix(
                        preferences.getString("token"),
                        date,
                        loader
                ).enqueue(new DraratixListCallback(VhmsDraratixPayloadActivity.this));
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's current year, month and day, which is the
                // last date chosen or today.
                DatePickerDialog dialog = new DatePickerDialog(
                        VhmsDraratixPayloadActivity.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based like Calendar.MONTH, so the
                                // month is stored unchanged. March arrives as 2 and is set as 2.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Locale.US keeps the digits ASCII, so DateFormatter can parse the
                                // text it is given.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                ViewUtils.setFormattedDateView(
                                        calendar,
                                        simpleDateFormat,
                                        dateTextView
                                );

                                // The picked day is formatted to yyyy-MM-dd and then converted
                                // back to yyyyMMdd for the date field, which submit and try-again
                                // read later.
                                date = DateFormatter.format(
                                        "yyyy-MM-dd",
                                        "yyyyMMdd",
                                        simpleDateFormat.format(calendar.getTime())
                                );
                                // A new date restarts the chain from the cluster step, so the
                                // cluster and loader choices are built again for that day.
                                loadClustersByDate(date);
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                );
                dialog.show();

            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        // The first cluster load uses today's date.
        loadClustersByDate(date);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try-again restarts from the cluster step with the current date field, not from
                // the last submit.
                loadClustersByDate(date);
            }
        });

    }

    /**
     * Resets the status views to loading and requests clusters for the given yyyyMMdd date. The
     * date is also stored in the callback, so a later pick does not change which date the loader
     * request uses for this cluster list.
     */
    public void loadClustersByDate(final String clusterDate) {

        failedConnectLayout.setVisibility(View.GONE);
        draratixList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        ServiceExpro.getClientExpro().GetVhmsClusterTgl(
                preferences.getString("token"),
                clusterDate
        ).enqueue(new DraratixClusterCallback(VhmsDraratixPayloadActivity.this, clusterDate));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
