/*
 * Lists daily P2H pump achievements for one date and one district, with a search filter, a date
 * picker, swipe refresh and a try-again button. onCreate sets the starting date and district from
 * the intent's period and district, or from today and the user's stored district, then calls
 * getData. JIEP and super users get a district spinner filled through P2HDistrictCallback; others
 * go straight to loadAchievements. Each load sends GetP2HPompaDaily with the stored token,
 * selectedDate and district, swaps in a new P2hAchAdapter and re-applies any search text. The date
 * picker's OK button and spinner choices change selectedDate or district and reload.
 */
package com.calnovik.digitalpump.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsP2HPompaAchDaily;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.pompa.callback.P2HDistrictCallback;
import app.p2h.adapter.P2hAchAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewP2HPompaDailyActivity extends AppCompatActivity implements TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    public SharedPreferences sharedPreferences;
    public SecurePreferences securePreferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView dateView, countView;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public RelativeLayout datePickerLayout;
    public ArrayList<ClsP2HPompaAchDaily> achievements = new ArrayList<>();
    /**
     * Built over the empty list at construction; loadAchievements replaces it after each
     * successful response with one built from the userCategory read in onCreate.
     */
    public P2hAchAdapter achievementAdapter = new P2hAchAdapter(achievements, this.userCategory);
    public EditText searchInput;
    /**
     * Keeps the last picked date between dialogs, so the picker reopens on it; it starts at the
     * time onCreate ran.
     */
    public Calendar calendar;
    /**
     * selectedDate is the yyyy-MM-dd string sent with each request; token is read once in onCreate
     * and reused for every call.
     */
    public String selectedDate, period, district, userCategory,token;
    public Spinner districtSpinner;
    public ArrayList<ClsDistrict> districts = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    /**
     * Must stay in the same order as the spinner's entries, since onItemSelected picks the
     * district by position.
     */
    public List<String> districtNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_p2_hpompa_daily);

        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        token = sharedPreferences.getString("token","");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.review_p2h_pompa_daily);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        datePickerLayout = findViewById(R.id.rlt_pick_tanggal);
        swipeRefresh = findViewById(R.id.csr_master);
        countView = findViewById(R.id.tv_count);
        searchInput = findViewById(R.id.edt_search);
        dateView = findViewById(R.id.tv_tanggal);
        districtSpinner = findViewById(R.id.spn_district);
        calendar = Calendar.getInstance();
        userCategory = getIntent().getStringExtra("strKategoriUser");

        this.recyclerView = findViewById(R.id.rv_ach_p2h);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(achievementAdapter);
        period = getIntent().getStringExtra("strPeriode");
        district = getIntent().getStringExtra("strDistrict");

        // Without a given period and district, use today and the user's own district
        if (TextUtils.isEmpty(period) && TextUtils.isEmpty(district)) {
            district = securePreferences.getString("district");
            // Uses Locale.US, like the picker, so the digits stay ASCII. Both use the same
            // yyyy-MM-dd pattern.
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            dateView.setText(selectedDate);
        } else {
            // With a period, the first four characters become the year and the next two the month,
            // and the day is fixed at 01; whenever either extra is set, period must have at least
            // six characters for these substrings.
            selectedDate = period.substring(0, 4) + "-" + period.substring(4, 6) + "-01";
            dateView.setText(selectedDate);
        }

        // getData runs only after selectedDate and district are set, since both go into the first
        // request.
        getData();
        searchInput.addTextChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        datePickerLayout.setOnClickListener(this);
        dateView.setOnClickListener(this);
        tryAgainButton.setOnClickListener(tryAgainListener);

        districtSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Changing district keeps selectedDate, so the list reloads for the same date in the new
        // district.
        district = districtNames.get(position);
        loadAchievements();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View v) {
        // The date row and the date text both open the same picker.
        if (v.getId() == R.id.rlt_pick_tanggal) {
            showDatePicker();
        }
        if (v.getId() == R.id.tv_tanggal) {
            showDatePicker();
        }
    }

    // JIEP and super users pick the district from the spinner first
    public final void getData() {

        // A monthly review row sends no user category.
        if(district.equals("JIEP")||"SUPER USER".equals(userCategory)){
            districtSpinner.setVisibility(View.VISIBLE);
            ServiceAPI.getClient().GetDistrict(token)
                    .enqueue(new P2HDistrictCallback(this));
        }else{
            // Users outside JIEP who are not super users load straight away with the district
            // resolved in onCreate.
            loadAchievements();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        // The filter runs off the main thread and the listener then updates the views; e.g. 4 of
        // 12 rows matching shows 4/12, and 0 matches shows the no-data layout.
        achievementAdapter.getFilter().filter(s, shown -> {
            setEmptyState(achievementAdapter.filteredItems.size());
            countView.setText(achievementAdapter.filteredItems.size() + "/" + achievements.size());
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    public final void loadAchievements() {
        // Clears the previous state first, so old rows or errors are hidden while the request
        // runs.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ServiceAPI.getClient().GetP2HPompaDaily(token, selectedDate, district)
                .enqueue(new Callback<ClsP2HPompaAchDaily.Return>() {
                    @Override
                    public void onResponse(Call<ClsP2HPompaAchDaily.Return> call, Response<ClsP2HPompaAchDaily.Return> response) {
                        if (response.isSuccessful()) {
                            ClsP2HPompaAchDaily.Return ret = response.body();
                            // A 2xx response whose status flag is false shows the failed layout,
                            // like a non-2xx response.
                            if (ret.isStatus()) {
                                // The list and the adapter are both replaced, so the search filter
                                // and the count always refer to the newest data.
                                achievements = ret.getData();
                                achievementAdapter = new P2hAchAdapter(achievements, userCategory);
                                recyclerView.setAdapter(achievementAdapter);
                                achievementAdapter.notifyDataSetChanged();

                                setEmptyState(achievements.size());

                                countView.setText(String.valueOf(achievements.size() + "/" + achievements.size()));
                                // Non-empty search text is passed through onTextChanged, so the
                                // new adapter shows only matching rows and the count becomes
                                // filtered/total.
                                if (searchInput.getText().length() > 0) onTextChanged(searchInput.getText(), 0, 0, 0);
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                        // These run for every response, so the loading layout and the refresh
                        // indicator always stop.
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ClsP2HPompaAchDaily.Return> call, Throwable t) {
                        // Network or parsing failures show the failed layout, whose try-again
                        // button calls getData.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    public final void showDatePicker() {
        // Uses the same pattern and locale as the default date in onCreate, so selectedDate keeps
        // one format.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            // DatePicker and Calendar both count months from 0, so month passes through unchanged;
            // e.g. March arrives as 2 and is stored as 2.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            dateView.setText(formatter.format(calendar.getTime()));
            // This listener only updates the text, calendar and selectedDate; reloading happens in
            // the OK button handler.
            selectedDate = formatter.format(calendar.getTime());
        };
        // The dialog opens on calendar's date, which is the last picked date or, the first time,
        // the time onCreate ran.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                R.style.DatePickerTheme, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // OK applies the picked date and reloads the list
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            DatePicker picker = datePickerDialog.getDatePicker();
            picker.clearFocus();
            // The picker's values are read on OK and passed to the same listener, so the view,
            // calendar and selectedDate are updated before loadAchievements sends the new date.
            date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            loadAchievements();
        });

        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }


    /**
     * Used with the full size after a load and with the filtered size after a search, so an empty
     * search result also shows the no-data layout.
     */
    public final void setEmptyState(int count) {
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final View.OnClickListener tryAgainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only tryAgainButton gets this listener; retrying through getData also re-fetches
            // districts for spinner users.
            if (tryAgainButton.equals(v)) {
                getData();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through getData, so spinner users reload the district list too, not
        // only the rows.
        getData();
    }
}
