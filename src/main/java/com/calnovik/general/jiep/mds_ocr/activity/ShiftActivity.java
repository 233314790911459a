/*
 * Shows a searchable list of shift records for the district passed in the intent, with a count of
 * the visible rows. onCreate sets up the list and search field, shows the progress panel, and
 * sends the shift request with the stored token. The response goes to ShiftFilterCallback, which
 * is given this activity. no_data switches between the list and the no-data panel and writes the
 * row count. The search watcher calls no_data after each filter pass.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.mapping.adapter.ShiftAdapter;
import app.mapping.listener.ShiftFilterCallback;

import java.util.ArrayList;
import java.util.List;

public class ShiftActivity extends AppCompatActivity {

    public RecyclerView recyclerList;
    public EditText edtSearch;
    public LinearLayout layoutProgress,layoutFailed,layoutNoData;
    public TextView tvCount;
    /**
     * Starts empty. This class never fills it itself.
     */
    public List<ClsShiftFilterMappingGlLoader> items = new ArrayList<>();
    public SessionChecker sessionHelper;
    public SecurePreferences preferences;
    public String header, district,position;
    public ShiftAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift);

        // Supplies the token sent with the shift request.
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        position = getIntent().getStringExtra("position");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        layoutProgress = findViewById(R.id.lnr_prgs_master);
        layoutFailed = findViewById(R.id.lnr_failed_connect);
        layoutNoData = findViewById(R.id.lnr_no_data);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        edtSearch = findViewById(R.id.edt_search);
        tvCount = findViewById(R.id.tv_count);

        recyclerList = findViewById(R.id.rv_list_data);
        recyclerList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerList.setLayoutManager(layoutManager);

        // Filters the adapter on each keystroke, then refreshes the panels and count from the
        // filtered size.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is only assigned outside this class. Typing before that happens is not
                // filtered.
                if (adapter == null) return;
                // The count is read once the filter has published its results.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The adapter's items list is read after filtering, so the count shown is
                        // the number of matches rather than the full list size.
                        no_data(adapter.items.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the progress panel is visible while the request is in flight.
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        recyclerList.setVisibility(View.GONE);

        // Requests the shifts for the intent's district using the stored token.
        ApiClient.getMdsApi().getShift(preferences.getString("token"),district).enqueue(new ShiftFilterCallback(ShiftActivity.this));

        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * A size of 0 hides the list and shows the no-data panel. Any positive size does the opposite.
     * The number is shown in tvCount either way.
     */
    public void no_data(int size) {
        if (size > 0) {
            layoutNoData.setVisibility(View.GONE);
            recyclerList.setVisibility(View.VISIBLE);
        }else {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerList.setVisibility(View.GONE);
        }

        tvCount.setText(String.valueOf(size));
    }
}
