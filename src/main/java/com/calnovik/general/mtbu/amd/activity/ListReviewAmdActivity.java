/*
 * Lists AMD review items for the logged-in user, with a search field and a start-date picker.
 * onCreate binds the views, checks the session and wires the search, filter-toggle and date-picker
 * listeners, then calls loadReviewList. loadReviewList shows the progress view and requests the
 * list with the stored token. A non-empty result creates the AmdAdapter that the search field
 * filters; otherwise the empty, no-data or failed-connection views are shown. Picking a date
 * updates the shown date and selectedDate and reloads the list, but the request itself sends only
 * the token.
 */
package com.calnovik.general.mtbu.amd.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.amd.model.ClsAmd;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.amd.list.AmdAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListReviewAmdActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public SessionChecker helper;

    public ImageView expandIcon;

    public RecyclerView recyclerView;
    /**
     * Holds the single entry "All" added in onCreate, and nothing else in this class reads it.
     */
    public final List<String> filterData=new ArrayList<>();
    public EditText searchField;
    public RelativeLayout failedConnectLayout,noDataLayout,progressLayout;

    /**
     * Null until the first successful, non-empty load, and replaced by a new adapter on each later
     * one.
     */
    public AmdAdapter adapter;
    public View searchView,filterToggle;
    public LinearLayout filterLayout,emptyLayout;
    public TextView startDateText;
    public RelativeLayout startDatePicker;

    /**
     * The date the picker opens at. It starts as now and afterwards keeps the last picked date.
     */
    public Calendar calendar;
    /**
     * The picked date in yyyyMMdd form, which stays null until a date is picked.
     */
    public String selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amd);
        preferences = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if ( actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar,true, true, "Dashboard Review");
        noDataLayout = findViewById(R.id.no_data);

        startDateText = findViewById(R.id.txttglawal);
        startDatePicker = findViewById(R.id.pickStartDate);
        emptyLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_pkh);

        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView,true, RecyclerView.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);

        searchField = findViewById(R.id.edt_search);
        searchView = findViewById(R.id.v_search);
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        Spinner domicileSpinner = findViewById(R.id.spn_domisili);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        Log.d("AMD","Activity");
        filterData.add("All");

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is created only after a successful, non-empty response. Typing before
                // that, or after an empty or failed load, does nothing.
                // The item count is read once the filter has published its result.
                if (adapter != null) adapter.getFilter().filter(s, n -> {
                    if (adapter.getItemCount() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // isShown is true only when the panel and all its ancestors are visible. Each tap hides or
        // shows the filter panel and search view together and swaps the arrow icon to match.
        filterToggle.setOnClickListener(v -> {
            if(filterLayout.isShown()){
                filterLayout.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
                expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
            }else{
                filterLayout.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
            }
        });


        // Starts at now, so the first dialog opens on today even though the text shows tomorrow.
        calendar = Calendar.getInstance();

        Date tomorrow = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(tomorrow);
        // Calendar.add carries over into month and year, so the last day of a month becomes the
        // first day of the next.
        c.add(Calendar.DATE, 1);
        tomorrow = c.getTime();

        String formattedDate = DateFormatter.format(tomorrow, "dd-MMM-yyyy");
        String formattedDate2 = DateFormatter.format(tomorrow, "yyyyMMdd");
        // The text starts at tomorrow in dd-MMM-yyyy. selectedDate is not set from it and stays
        // null until a date is picked.
        startDateText.setText(formattedDate);
        formattedDate2.toString();

        // The dialog opens at calendar's year, month and day, and the chosen values are written
        // back into calendar.
        startDatePicker.setOnClickListener(v -> new DatePickerDialog(ListReviewAmdActivity.this, R.style.DatePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {

            calendar.set(Calendar.YEAR, year);
            // The picker's month is zero-based like Calendar.MONTH, so it is stored without
            // adjustment.
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Locale.US keeps the month abbreviations in English whatever the device language is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US); // Define the desired format

            String formattedDate1 = dateFormat.format(calendar.getTime()); // Format the date

            startDateText.setText(formattedDate1);

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            String formattedDate12 = dateFormat2.format(calendar.getTime());

            selectedDate = formattedDate12.toString();
            // Reloads the whole list with the same GetAmd request that runs at start-up.
            loadReviewList();

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());



        loadReviewList();

    }

    public void loadReviewList() {
        // Hides the no-data view, the list and the error view and shows progress before the
        // request, so a reload starts from a clean state.
        noDataLayout.setVisibility(View.GONE);
        Log.d("AMD","Activity1");
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().GetAmd(preferences.getString("token", "")).enqueue(new Callback<List<ClsAmd>>() {
            @Override
            public void onResponse(Call<List<ClsAmd>> call, Response<List<ClsAmd>> response) {
                // isSuccessful is true only for HTTP status 200 to 299. Any other status goes to
                // the failed-connection branch.
                if(response.isSuccessful()) {
                    List<ClsAmd> correctiveResponse = response.body();
                    if (correctiveResponse.size() > 0) {
                        // The new adapter starts unfiltered. Text already in the search field is
                        // applied again only when that text next changes.
                        adapter = new AmdAdapter(ListReviewAmdActivity.this, correctiveResponse, new AmdAdapter.AmdItemListener() {
                        });
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    } else {

                        // On an empty result the progress view is hidden and the empty and no-data
                        // views are shown.
                        progressLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On an unsuccessful HTTP response the progress view is hidden, as in
                    // onFailure below.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAmd>> call, Throwable t) {
                // Reached when no HTTP response was obtained, for example on a network error. It
                // shows the same failed-connection view as an error status.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity, and super is still called for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
