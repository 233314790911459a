package com.calnovik.weather_forecast.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.api.ApiWeather;
import com.calnovik.weather_forecast.model.ClsDistrict;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.insecure.ApiUrls;
import app.weather.forecast.DistrictComparator;
import app.weather.forecast.ForecastWebViewClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The weather forecast page (ApiUrls.weatherUrl) in a web view; its menu reloads the page and lists
 * the districts (ServiceDigitalPump/GetDistrict, by name), each opening that district's forecast.
 */
public class WebViewWeatherForecast extends AppCompatActivity {
    public WebView webView;
    public LinearLayout loadingLayout, failedLayout;
    public TextView failedDescText, errorCodeText;
    public Button tryAgainButton;
    public String errorDescription = null;
    public String header, userCategory;
    public SharedPreferences prefs;
    public List<ClsDistrict> districts = new ArrayList<>();

    /** The answer given in place of a blocked request. */
    public static WebResourceResponse emptyResponse(WebViewWeatherForecast forecastView, InputStream data) {
        return new WebResourceResponse("text/plain", "utf-8", data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_weather_forecast);

        header = getIntent().getStringExtra("header");
        userCategory = getIntent().getStringExtra("strKategoriUser");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        webView         = findViewById(R.id.webView);
        loadingLayout   = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout    = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedDescText  = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        errorCodeText   = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tryAgainButton  = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ForecastWebViewClient(this));
        failedLayout.setVisibility(View.GONE);
        webView.loadUrl(ApiUrls.weatherUrl);

        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        ApiWeather.getClientSite().GetDistrict(prefs.getString("token", "")).enqueue(new Callback<ClsDistrict.Return>() {
            @Override
            public void onResponse(Call<ClsDistrict.Return> call, Response<ClsDistrict.Return> response) {
                if (response.body() != null && Boolean.TRUE.equals(response.body().getStatus()) && response.body().getData() != null) {
                    districts.clear();
                    districts.addAll(response.body().getData());
                    Collections.sort(districts, new DistrictComparator(WebViewWeatherForecast.this));
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onFailure(Call<ClsDistrict.Return> call, Throwable throwable) {
            }
        });
    }

    /** Loads the page again after a failure or on the menu's reload. */
    public void reload() {
        errorDescription = null;
        failedLayout.setVisibility(View.GONE);
        webView.loadUrl(ApiUrls.weatherUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt on each invalidateOptionsMenu: reload while no page is loading, then the districts.
        menu.add(Menu.NONE, R.id.menu_weather_reload, Menu.NONE, R.string.weather_forecast_reload)
                .setVisible(loadingLayout.getVisibility() != View.VISIBLE);
        for (int i = 0; i < districts.size(); i++) {
            menu.add(Menu.NONE, i, i + 1, districts.get(i).getDistrict());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_weather_reload) {
            reload();
            return true;
        }
        if (item.getItemId() >= 0 && item.getItemId() < districts.size()) {
            Intent intent = new Intent(this, ForecastActivityNew.class);
            intent.putExtra("distrik", districts.get(item.getItemId()).getDistrict());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
