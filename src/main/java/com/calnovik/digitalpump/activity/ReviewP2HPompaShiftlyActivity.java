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
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;
import app.p2h.adapter.ShiftlyAchAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the P2H achievement of each pump for one date, district and shift (GetP2HPompaShiftly). Opened
 * from the P2H review menu, or from a row of the daily review with that row's date, district and unit,
 * in which case the list starts filtered to the unit. A row opens the P2H detail (ShiftlyAchAdapter).
 */
public class ReviewP2HPompaShiftlyActivity extends AppCompatActivity implements TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView dateView, countView;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public RelativeLayout datePickerLayout;
    public EditText searchInput;
    public Spinner districtSpinner, shiftSpinner;
    public ArrayList<ClsP2HPompaShiftly> achievements = new ArrayList<>();
    public ShiftlyAchAdapter achievementAdapter = new ShiftlyAchAdapter(achievements);
    public List<ClsGalritoShift> districtShifts = new ArrayList<>();
    public List<String> districtNames = new ArrayList<>();
    public List<Integer> shiftIds = new ArrayList<>();
    public Calendar calendar;
    public String token, selectedDate, district, userCategory, cnUnit;
    public int shiftId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_p2_hpompa_shiftly);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.review_p2h_pompa_shiftly);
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
        shiftSpinner = findViewById(R.id.spn_shift);
        recyclerView = findViewById(R.id.rv_ach_p2h);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(achievementAdapter);
        calendar = Calendar.getInstance();

        userCategory = getIntent().getStringExtra("strKategoriUser");
        cnUnit = getIntent().getStringExtra("strCnUnit");
        selectedDate = getIntent().getStringExtra("strTanggal");
        district = getIntent().getStringExtra("strDistrict");
        // A row of the daily review gives its date and district; from the menu it is today and the
        // user's own district.
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        }
        dateView.setText(selectedDate);
        boolean fixedDistrict = !TextUtils.isEmpty(district);
        if (!fixedDistrict) {
            district = new SecurePreferences(this).getString("district");
        }
        // Only JIEP and super users choose among all districts.
        boolean allDistricts = !fixedDistrict && ("JIEP".equals(district) || "SUPER USER".equals(userCategory));

        searchInput.addTextChangedListener(this);
        if (!TextUtils.isEmpty(cnUnit)) searchInput.setText(cnUnit);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        datePickerLayout.setOnClickListener(this);
        dateView.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);
        districtSpinner.setOnItemSelectedListener(this);
        shiftSpinner.setOnItemSelectedListener(this);

        loadShifts(allDistricts);
    }

    /** The districts' shifts (GetShiftByDistrict) fill the district spinner, whose pick fills the shift spinner. */
    public final void loadShifts(final boolean allDistricts) {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ServiceAPI.getClient().GetShiftByDistrict(token).enqueue(new Callback<ClsGalritoShift.Return>() {
            @Override
            public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus() && response.body().getData() != null) {
                    districtShifts = response.body().getData();
                    districtNames = new ArrayList<>();
                    for (ClsGalritoShift s : districtShifts) {
                        if (allDistricts || s.getDistrik().equalsIgnoreCase(district)) districtNames.add(s.getDistrik());
                    }
                    if (districtNames.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(ReviewP2HPompaShiftlyActivity.this, "Data shift belum tersedia.", "kuning");
                        return;
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(ReviewP2HPompaShiftlyActivity.this, com.calnovik.onepama.R.layout.item_spinner3, districtNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    districtSpinner.setAdapter(adapter);
                    districtSpinner.setVisibility(allDistricts ? View.VISIBLE : View.GONE);
                    showShifts(0);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(ReviewP2HPompaShiftlyActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
    }

    /** Fills the shift spinner with the shifts of the district at that spinner position. */
    public final void showShifts(int position) {
        district = districtNames.get(position);
        shiftIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ClsGalritoShift s : districtShifts) {
            if (!s.getDistrik().equalsIgnoreCase(district)) continue;
            for (Integer id : s.getShift()) {
                shiftIds.add(id);
                names.add("Shift " + id);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shiftSpinner.setAdapter(adapter);
        if (!shiftIds.isEmpty()) {
            shiftId = shiftIds.get(0);
            loadAchievements();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spn_district) {
            if (!districtNames.get(position).equals(district)) showShifts(position);
        } else if (shiftIds.get(position) != shiftId) {
            shiftId = shiftIds.get(position);
            loadAchievements();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public final void loadAchievements() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ServiceAPI.getClient().GetP2HPompaShiftly(token, selectedDate, shiftId, district)
                .enqueue(new Callback<ClsP2HPompaShiftly.Return>() {
                    @Override
                    public void onResponse(Call<ClsP2HPompaShiftly.Return> call, Response<ClsP2HPompaShiftly.Return> response) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                            achievements = response.body().getData();
                            achievementAdapter = new ShiftlyAchAdapter(achievements);
                            recyclerView.setAdapter(achievementAdapter);
                            // The unit picked in the daily review, or the search typed, stays applied.
                            String search = searchInput.getText().toString();
                            setEmptyState(achievements.size());
                            countView.setText(achievements.size() + "/" + achievements.size());
                            if (!search.isEmpty()) onTextChanged(search, 0, 0, 0);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsP2HPompaShiftly.Return> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlt_pick_tanggal || v.getId() == R.id.tv_tanggal) {
            showDatePicker();
        } else if (v.getId() == com.calnovik.onepama.R.id.btn_try_again) {
            if (shiftIds.isEmpty()) loadShifts(districtSpinner.getVisibility() == View.VISIBLE);
            else loadAchievements();
        }
    }

    /** A day up to today; OK reloads the list. */
    public final void showDatePicker() {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            calendar.set(year, month, day);
            selectedDate = formatter.format(calendar.getTime());
            dateView.setText(selectedDate);
        };
        final DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme, date,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (d, which) -> {
            DatePicker picker = dialog.getDatePicker();
            picker.clearFocus();
            date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            loadAchievements();
        });
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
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
