package com.calnovik.weather_forecast.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.api.ApiWeather;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.weather.adapter.ForecastPagerAdapter;
import app.weather.forecast.ForecastActivityCallback;

/**
 * One district's forecast (extra "distrik"): today's summary with its advice, and the daily, weekly
 * and monthly tabs below it.
 */
public class ForecastActivityNew extends AppCompatActivity {
    public TextView
            districtText,
            temperatureText,
            volumeText,
            statusText,
            durationText,
            eventText,
            dateText,
            messageText;
    public LinearLayout
            contentLayout,
            loadingLayout,
            noDataLayout,
            failedLayout;
    public ImageView weatherImage;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public SharedPreferences prefs;
    public String district = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast_new);

        district = getIntent().getStringExtra("distrik");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(district);
        }

        districtText    = findViewById(R.id.tvDistrik);
        temperatureText = findViewById(R.id.tvSuhu);
        eventText       = findViewById(R.id.tvKejadian);
        volumeText      = findViewById(R.id.tvVolume);
        statusText      = findViewById(R.id.tvStatus);
        durationText    = findViewById(R.id.tvDurasi);
        weatherImage    = findViewById(R.id.imgCuaca);
        dateText        = findViewById(R.id.tvTanggal);
        messageText     = findViewById(R.id.tvMessage);
        contentLayout   = findViewById(R.id.rShow);
        loadingLayout   = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout    = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout    = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tabLayout       = findViewById(R.id.tabForecast);
        viewPager       = findViewById(R.id.vpForecast);

        Bundle arguments = new Bundle();
        arguments.putString("distrik", district);
        viewPager.setAdapter(new ForecastPagerAdapter(getSupportFragmentManager(), getLifecycle(), arguments));
        final String[] titles = getResources().getStringArray(R.array.weather_forecast_tabs);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();

        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiWeather.getClientWeather().getWeather(prefs.getString("token", ""), district).enqueue(new ForecastActivityCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
