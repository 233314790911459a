/*
 * Fetches detail items for one detail code and group code from the PPM API and shows them as tabs
 * over a ViewPager2, with each tab labelled by its item's getItem. onCreate reads the intent
 * extras, binds the views and the toolbar, then calls loadData once; the retry button calls it
 * again. On success, the pager adapter and TabLayoutMediator are built only when at least one item
 * arrived. The static totalData holds the total_data extra of the most recently created instance,
 * so anything reading the class field shares that value.
 */
package com.calnovik.onepama.jiep.measurement.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailItemMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.measurement.list.PhysicalConditionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDetailMeasurementActivity extends AppCompatActivity {
    public List<ClsDetailItemMeasurement> items = new ArrayList<>();
    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public Button tryAgainButton;
    public SecurePreferences preferences;
    public TextView failedCodeText, titleText;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public TabLayout tabLayout;
    public ViewPager2 pager;
    public PhysicalConditionPagerAdapter pagerAdapter;

    public String header, detailCode, groupCode, title;

    /**
     * Static, so every instance and any other class see one value, overwritten each time this
     * screen is created.
     */
    public static int totalData;

    /**
     * Swaps to the progress layout, then lets the callback choose the list or the failed layout.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        DateFormatter.getPpmApi().getDetailActivity(
                preferences.getString("token"),
                detailCode,
                groupCode
        ).enqueue(new Callback<ClsResponseMeasurement>() {
            @Override
            public void onResponse(
                    Call<ClsResponseMeasurement> call,
                    Response<ClsResponseMeasurement> response
            ) {
                // A null body comes from an unsuccessful HTTP response, so its real status code is
                // reported below.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedConnectLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        // Appends without clearing, so the list holds every item from each
                        // successful call made by this instance.
                        items.addAll(response.body().getDetailItem());
                        // With no items, the list layout is shown empty: no pager adapter is set
                        // and no tabs are made.
                        if (items.size() > 0) {
                            pagerAdapter = new PhysicalConditionPagerAdapter(getSupportFragmentManager(), getLifecycle(), items);
                            pager.setAdapter(pagerAdapter);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            // TabLayoutMediator needs the pager's adapter set before attach, which
                            // is why setAdapter comes first. Each tab label indexes items by
                            // position, so the pager's page count must not run past the end of
                            // items.
                            new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(items.get(position).getItem())).attach();
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        // A parsed body with status false is shown as a fixed 500.
                        ApiContainer.setErrorCode(
                                FormDetailMeasurementActivity.this,
                                500,
                                failedCodeText
                        );
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(
                            FormDetailMeasurementActivity.this,
                            response.code(),
                            failedCodeText
                    );
                }
            }

            @Override
            public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                masterLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                // Failures before any response, such as no connection, report the fixed code 522.
                ApiContainer.setErrorCode(
                        FormDetailMeasurementActivity.this,
                        522,
                        failedCodeText
                );
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_detail_measurement);

        header = getIntent().getStringExtra("header");
        detailCode = getIntent().getStringExtra("");
        groupCode = getIntent().getStringExtra("group_code");
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is missing, and is written before loadData so it is set as
        // soon as the screen exists.
        totalData = getIntent().getIntExtra("total_data", 0);
        getIntent().getIntExtra("filled_data", 0);

        preferences = new SecurePreferences(this);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadData());
        failedCodeText = findViewById(R.id.tv_failed_code);
        titleText = findViewById(R.id.tv_title);
        titleText.setText(title);
        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The header extra becomes the toolbar title, while titleText above shows the title
            // extra instead.
            actionBar.setTitle(header);
        }

        // Called last, after every view the callback touches has been bound.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
