/*
 * Lists hauling records filtered by date and shift, starting from today's date and shift "1".
 * onCreate checks the session, binds the filter panel, list and status layouts, issues the first
 * loadHaulingData call, and only then attaches listener objects that each receive this activity.
 * loadHaulingData reads the public date and shift fields at the moment it runs and enqueues an
 * authorised getAllFiltered request, so the filter sent is whatever those fields hold then. The
 * reply settles the screen into one of three states: the list, a no-data layout or a
 * failed-connection layout.
 */
package com.calnovik.general.smms.NextHaul.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import hauling.adapters.ReviewAdapter;
import hauling.listeners.HidePanelClickListener;
import hauling.listeners.ResetSearchClickListener;
import hauling.listeners.ReviewBackClickListener;
import hauling.listeners.ReviewDateSetListener;
import hauling.listeners.ReviewSpinnerSelectionListener;
import hauling.listeners.SearchTextWatcher;
import hauling.listeners.ShowPanelClickListener;

import app.nexthaul.remote.model.HaulingItem;
import app.nexthaul.remote.model.HaulingResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaulingReviewActivity extends AppCompatActivity {

    public LinearLayout filterLayout;
    public EditText searchField;
    public Spinner shiftSpinner;
    public DatePickerDialog datePicker;
    public SimpleDateFormat dateFormat;
    public TextView tvDate;
    public ImageView dateIcon, closeFilterButton, openFilterButton;
    public Button searchButton;
    public String date, shift;
    /**
     * Spinner position 0 is "1" and position 1 is "2"; the default shift of "1" matches the
     * spinner's initial first entry, so the first request and the displayed selection agree.
     */
    public String[] shiftOptions = {"1", "2"};
    public ArrayAdapter<String> shiftAdapter;

    public SessionChecker helper;
    public SharedPreferences prefs;

    public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public HaulingReviewActivity() {
        Color.parseColor("#EA5164");
        Color.parseColor("#46C490");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hauling_review);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("NextHaul");
        }

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        Date tanggal = Calendar.getInstance().getTime();
        // The pattern gives a four-digit year, then a two-digit month and day separated by
        // hyphens; the same text is shown in tvDate and sent as the date filter.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = dateFormat.format(tanggal);
        shift = "1";

        filterLayout = findViewById(R.id.layoutFilter);
        searchField = findViewById(R.id.edtSearch);
        shiftSpinner = findViewById(R.id.spinShift);

        dateIcon = findViewById(R.id.iTgl);

        closeFilterButton = findViewById(R.id.closeFilter);
        openFilterButton = findViewById(R.id.openFilter);
        searchButton = findViewById(R.id.btnSearch);

        tvDate = findViewById(R.id.tTanggal);
        tvDate.setText(date);

        recyclerView = findViewById(R.id.recyclerHauling);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // No separate drop-down layout is set, so ArrayAdapter uses this same item layout for the
        // open list.
        shiftAdapter = new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1, shiftOptions);
        shiftSpinner.setAdapter(shiftAdapter);

        // Set the SwipeRefreshLayout
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setEnabled(false);

        // RelativeLayout untuk keterangan progress, gagal, dan no data
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);

        // The first load runs before any listener is attached; Android spinners usually report
        // their initial selection once laid out, so the spinner listener may still be called once
        // without user action.
        loadHaulingData();

        // Listener
        openFilterButton.setOnClickListener(new ShowPanelClickListener(this));
        closeFilterButton.setOnClickListener(new HidePanelClickListener(this));
        searchButton.setOnClickListener(new ResetSearchClickListener(this));
        shiftSpinner.setOnItemSelectedListener(new ReviewSpinnerSelectionListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        dateIcon.setOnClickListener(new ReviewBackClickListener(this));
    }

    public final void loadHaulingData() {
        // Each load starts from the progress state with every other status view hidden;
        // swipeRefresh is left as it was until a reply arrives.
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ApiContainer.createAuthorizedService()
                .getAllFiltered(prefs.getString("token", ""), date, shift)
                .enqueue(new Callback<HaulingResponse>() {
                    @Override
                    public void onResponse(Call<HaulingResponse> call, Response<HaulingResponse> response) {
                        // A non-successful response, or one with a null body or items, is handed
                        // to onFailure so the failed-connection layout is shown.
                        if (!response.isSuccessful() || response.body() == null || response.body().items == null) {
                            // Sending these cases through onFailure reuses its logging and failed
                            // layout; for example, a 500 reply is logged as an exception with the
                            // message "HTTP 500".
                            onFailure(call, new Exception("HTTP " + response.code()));
                            return;
                        }
                        List<HaulingItem> contents = response.body().items;
                        // Items were already checked for null above, so only an empty list reaches
                        // the no-data branch.
                        if (contents.size() != 0) {
                            // A fresh ReviewAdapter, built with the application context, replaces
                            // any adapter from an earlier load.
                            adapter = new ReviewAdapter(getApplicationContext(), contents);
                            recyclerView.setAdapter(adapter);

                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // swipeRefresh is made visible only on this path and is hidden on the
                            // empty and failure paths.
                            swipeRefresh.setVisibility(View.VISIBLE);
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<HaulingResponse> call, Throwable t) {
                        Log.e("Retrofit Get", t.toString());
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Static and given the activity explicitly, so callers outside the class can open the picker.
     * It opens on today's date from a new Calendar rather than the current date field, and the
     * chosen value goes to ReviewDateSetListener.
     */
    public static void showDatePicker(HaulingReviewActivity instance) {
        // Get current date and time
        Calendar calendar = Calendar.getInstance();
        // The new dialog replaces any earlier one in the datePicker field.
        instance.datePicker = new DatePickerDialog(
                instance, new ReviewDateSetListener(instance), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        instance.datePicker.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
