/*
 * Shows passenger validation work as two lists, outstanding and finished, fetched in one request.
 * The two tab fragments can read them through getOutstandingList and getFinishedList. onCreate
 * only binds views and listeners; getData runs in onResume, so the data reloads each time the
 * screen comes back to the front, and it also runs on retry and on swipe-to-refresh. On success
 * getData stores both lists, builds a new tab adapter holding the Tasklist and Validated
 * fragments, and restores the tab that was selected before. On failure it shows an error code and
 * a description.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.model.PassengerTaskFragment;
import app.transport.model.PassengerValidatedFragment;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiPassenger extends AppCompatActivity {

    public LinearLayout progressLayout, failedConnectLayout, contentLayout;
    public TextView failedCodeView, failedDescView;
    public Button retryButton;
    public CustomSwipeToRefresh swipeRefresh;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdapterTabIndicator tabAdapter;
    /**
     * The two fragments are made once and added to each new tab adapter built on every successful
     * load.
     */
    public PassengerTaskFragment tasklistFragment = new PassengerTaskFragment();
    public PassengerValidatedFragment validatedFragment = new PassengerValidatedFragment();

    /**
     * Both lists start empty and are replaced as a whole by the server's lists on each successful
     * load with a true status.
     */
    public List<ClsValidasiPassenger.Data> finishedList = new ArrayList<>();
    public List<ClsValidasiPassenger.Data> outstandingList = new ArrayList<>();

    public SecurePreferences preferences;
    public String header;
    /**
     * Updated on each page change and used to reselect the same tab after a reload rebuilds the
     * adapter.
     */
    public int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_validasi_passenger);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        failedCodeView = findViewById(R.id.tv_failed_code);
        failedDescView = findViewById(R.id.tv_failed_desc);
        swipeRefresh = findViewById(com.calnovik.onepama.general.R.id.csr_master);
        tabLayout = findViewById(com.calnovik.onepama.general.R.id.tabl_master);
        viewPager = findViewById(com.calnovik.onepama.general.R.id.vp_master);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The highlight is drawn for the new position before currentTab is updated.
                highLightCurrentTab(position);
                currentTab = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Retry runs the same getData used by onResume and swipe-to-refresh.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // Only the spinner colours are set here; each getData callback stops the spinner with
        // setRefreshing(false).
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means the lists are fetched again each time the
        // activity returns to the foreground.
        getData();
    }

    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The description is reset to the default text, so remarks from an earlier server-reported
        // failure do not stay on screen.
        failedDescView.setText(getResources().getString(R.string.failed_desc));

        ApiContainer.createTransmanService().getProcessedObservation(preferences.getString("token")).enqueue(new Callback<ClsValidasiPassenger.ReturnData>() {
            @Override
            public void onResponse(Call<ClsValidasiPassenger.ReturnData> call, Response<ClsValidasiPassenger.ReturnData> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                ClsValidasiPassenger.ReturnData result = response.body();
                // The success path needs both a 2xx status and a non-null body; anything else
                // falls to the HTTP-code branch.
                if (response.isSuccessful() && result != null) {
                    if (result.isStatus()) {
                        finishedList = result.getFinish();
                        outstandingList = result.getOutstanding();
                        contentLayout.setVisibility(View.VISIBLE);
                        // A new adapter replaces the old one on each successful load; the
                        // fragments are added in the order Tasklist, then Validated, which gives
                        // positions 0 and 1.
                        tabAdapter = new AdapterTabIndicator(getSupportFragmentManager(), ValidasiPassenger.this);
                        // With two pages, a limit of 2 keeps both fragments alive while switching
                        // tabs.
                        viewPager.setOffscreenPageLimit(2);
                        tabAdapter.addFragment(tasklistFragment, "Tasklist");
                        tabAdapter.addFragment(validatedFragment, "Validated");
                        viewPager.setAdapter(tabAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        // This runs after setupWithViewPager because the tabs exist only once the
                        // adapter is linked. It brings back the tab the user had open before the
                        // reload.
                        highLightCurrentTab(currentTab);
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        failedDescView.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        // A false status in a successful HTTP response is shown with the fixed
                        // code 500, and the server's remarks become the description.
                        ApiContainer.setErrorCode(ValidasiPassenger.this, 500, failedCodeView);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    // The real HTTP status from the raw response is shown. For example, a 404
                    // reply passes 404.
                    ApiContainer.setErrorCode(ValidasiPassenger.this, response.raw().code(), failedCodeView);
                }
            }

            @Override
            public void onFailure(Call<ClsValidasiPassenger.ReturnData> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
                // A network or conversion failure has no HTTP status, so the fixed code 522 is
                // shown.
                ApiContainer.setErrorCode(ValidasiPassenger.this, 522, failedCodeView);
            }
        });
    }

    /**
     * Reads tabAdapter, so it works only after a successful load has built the adapter. Every tab
     * gets its plain view, then the tab at position gets the selected view and is selected.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(tabAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(tabAdapter.getSelectedTabView(position));
        tab.select();
    }

    /**
     * Returns the field's current list. Each successful load replaces the field, so a caller that
     * kept an older reference does not see the new data.
     */
    public List<ClsValidasiPassenger.Data> getOutstandingList() {
        return outstandingList;
    }

    /**
     * Returns the finished list as stored by the last successful load, or the starting empty list
     * before any load.
     */
    public List<ClsValidasiPassenger.Data> getFinishedList() {
        return finishedList;
    }

}
