package com.calnovik.digitalpump.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsP2HPompaAchMonthly;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.p2h.adapter.MonthlyAchAdapter;
import app.pompa.callback.ReviewDistrictCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the P2H achievement of each pump over one month (GetP2HPompaMonthly, periode yyyyMM) for a
 * district; JIEP and super users pick the district (ReviewDistrictCallback fills the spinner), others
 * see their own. A row opens the daily review of that district and month (MonthlyAchAdapter).
 */
public class ReviewP2HPompaMonthlyActivity extends AppCompatActivity implements TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView countView;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public Spinner districtSpinner, periodSpinner;
    public ArrayList<ClsP2HPompaAchMonthly> achievements = new ArrayList<>();
    public MonthlyAchAdapter achievementAdapter = new MonthlyAchAdapter(achievements);
    public ArrayList<ClsDistrict> districts = new ArrayList<>();
    public List<String> districtNames = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    public List<String> periods = new ArrayList<>();
    public String token, district, period, userCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_p2_hpompa_monthly);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.review_p2h_pompa_monthly);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        countView = findViewById(R.id.tv_count);
        searchInput = findViewById(R.id.edt_search);
        districtSpinner = findViewById(R.id.spn_district);
        periodSpinner = findViewById(R.id.spn_periode);
        recyclerView = findViewById(R.id.rv_ach_p2h);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(achievementAdapter);

        userCategory = getIntent().getStringExtra("strKategoriUser");
        district = new SecurePreferences(this).getString("district");

        // This month and the eleven before it, newest first.
        Calendar month = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
        for (int i = 0; i < 12; i++) {
            periods.add(format.format(month.getTime()));
            month.add(Calendar.MONTH, -1);
        }
        period = periods.get(0);
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);

        searchInput.addTextChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        tryAgainButton.setOnClickListener(v -> getData());
        periodSpinner.setOnItemSelectedListener(this);
        districtSpinner.setOnItemSelectedListener(this);

        getData();
    }

    /** JIEP and super users pick the district first; the others load their own district's month. */
    public final void getData() {
        if ("JIEP".equals(district) || "SUPER USER".equals(userCategory)) {
            districtSpinner.setVisibility(View.VISIBLE);
            ServiceAPI.getClient().GetDistrict(token).enqueue(new ReviewDistrictCallback(this));
        } else {
            districtSpinner.setVisibility(View.GONE);
            loadAchievements();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spn_periode) {
            period = periods.get(position);
        } else {
            district = districtNames.get(position);
        }
        loadAchievements();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public final void loadAchievements() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ServiceAPI.getClient().GetP2HPompaMonthly(token, period, district)
                .enqueue(new Callback<ClsP2HPompaAchMonthly.Return>() {
                    @Override
                    public void onResponse(Call<ClsP2HPompaAchMonthly.Return> call, Response<ClsP2HPompaAchMonthly.Return> response) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                            achievements = response.body().getData();
                            achievementAdapter = new MonthlyAchAdapter(achievements);
                            recyclerView.setAdapter(achievementAdapter);
                            String search = searchInput.getText().toString();
                            setEmptyState(achievements.size());
                            countView.setText(achievements.size() + "/" + achievements.size());
                            if (!search.isEmpty()) onTextChanged(search, 0, 0, 0);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsP2HPompaAchMonthly.Return> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    public final void setEmptyState(int count) {
        noDataLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        achievementAdapter.getFilter().filter(s, shown -> {
            setEmptyState(achievementAdapter.filteredItems.size());
            countView.setText(achievementAdapter.filteredItems.size() + "/" + achievements.size());
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRefresh() {
        loadAchievements();
    }
}
