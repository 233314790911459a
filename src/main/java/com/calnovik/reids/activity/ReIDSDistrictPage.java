/*
 * Shows the weather forecast for one district and acts as the hub that opens that district's other
 * screens. onCreate reads the header and district extras, binds the views and calls loadForecast,
 * which asks the ReIDS service for the forecast and builds one row per entry. The layouts take
 * turns on screen: progress while the request runs, then master, master plus a no-data message, or
 * the failure panel with an error code. The retry button, the options menu and the four cards each
 * either reload or start another activity, passing the same district along.
 */
package com.calnovik.reids.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ClsForecastData;
import com.calnovik.reids.model.ResponseForecast;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSDistrictPage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the session token; loadForecast reads it each time it sends a request.
     */
    public SecurePreferences preferences;
    /**
     * Set to 1 at the start of every forecast load; the retry handler checks it.
     */
    public int loadState;

    //View
    public LinearLayout progressLayout, failedLayout, masterLayout;
    /**
     * failedCodeText receives the error code that ApiContainer.setErrorCode writes in each failure
     * branch of loadForecast.
     */
    public TextView failedCodeText, noDataText;
    public Button retryButton;

    //Widget
    public CardView dashboardCard, deviceMonitorCard, outletMonitorCard, populationCard;
    /**
     * Container that receives one inflated forecast row per entry in the response, in the order
     * the server returns them.
     */
    public LinearLayout subviewContainer;

    //String
    public String header, district;


    // loadForecast()
    public final void loadForecast(){
        // Marks that a forecast load is in progress or was the last one attempted.
        loadState = 1; //loadForecast

        //Hide all except progressLayout
        noDataText.setVisibility(View.GONE);
        // Only the progress layout is visible while the request is pending, so a half-built list
        // or a stale error panel never shows at the same time.
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);

        // Sends the stored token and the district from the intent; Retrofit on Android runs these
        // callbacks on the main thread, which is why they can change views directly.
        ServiceReIds.getClientReIDS().
                getForecast(preferences.getString("token"),district).
                enqueue(new Callback<ResponseForecast>() {
            @Override
            public void onResponse(@NonNull Call<ResponseForecast> call, @NonNull Response<ResponseForecast> response) {
                // Three outcomes follow: a successful call whose status is true builds the list,
                // status false gives code 500, and a non-2xx reply or an empty body gives the HTTP
                // code.
                if (response.isSuccessful() && response.body() != null){
                    ResponseForecast data = response.body();
                    if (data.isStatus()){
                        // With an empty data list, master is still shown, but with noDataText
                        // visible in place of rows.
                        if (data.getData().size() > 0){
                            List<ClsForecastData> forecastDataList = data.getData();
                            for (ClsForecastData forecastData : forecastDataList){
                                // Inflated with no parent so that the row's own views can be
                                // filled in before it is attached with addView below.
                                LinearLayout linearLayout = (LinearLayout)View.
                                        inflate(ReIDSDistrictPage.this,R.layout.subview_act_reids_district_page,null);
                                TextView tvWaktu    = linearLayout.findViewById(R.id.tvWaktu);
                                TextView tvJam      = linearLayout.findViewById(R.id.tvJam);
                                TextView tvCuaca    = linearLayout.findViewById(R.id.tvCuaca);
                                TextView tvCuacaVal = linearLayout.findViewById(R.id.tvCuacaVal);
                                ImageView imgCuaca  = linearLayout.findViewById(R.id.imgCuaca);
                                LinearLayout l_waktu  = linearLayout.findViewById(R.id.lnr_waktu);

                                tvWaktu.setText(forecastData.getWaktu());
                                tvJam.setText(forecastData.getTime_desc());
                                tvCuaca.setText(forecastData.getWeather_desc());
                                // Rainfall is formatted with %s, so a value of 12.5 is shown as
                                // "12.5 mm" whatever the getter's type.
                                tvCuacaVal.setText(String.format("%s mm", forecastData.getRainfall()));

                                //get Icon
                                String url = ServerConfig.reportUrl + forecastData.getImage_weather();
                                // The icon path from the response is appended to
                                // ServerConfig.reportUrl, so the server sends a relative path.
                                Glide.with(ReIDSDistrictPage.this).
                                        load(url).
                                        centerCrop().dontAnimate().
                                        transition(DrawableTransitionOptions.withCrossFade()).into(imgCuaca);

                                // The colour name from the response is looked up as a color
                                // resource of this package; getIdentifier returns 0 for an unknown
                                // name, and setBackgroundResource(0) leaves the row with no
                                // background.
                                l_waktu.setBackgroundResource(getResources().
                                        getIdentifier(forecastData.getColor(),"color",getPackageName()));

                                // Appends after whatever rows the container already holds.
                                subviewContainer.addView(linearLayout);
                            }

                            // Progress is hidden only after the loop, so the list appears all at
                            // once.
                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // The server answered but flagged failure, so the fixed code 500 is shown
                        // rather than the HTTP status.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSDistrictPage.this,
                                500, failedCodeText);
                    }
                } else {
                    // Covers non-2xx responses and 2xx responses with no body; the real HTTP
                    // status is shown.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ReIDSDistrictPage.this,
                            response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseForecast> call, @NonNull Throwable t) {
                // Network or parsing failures never reach onResponse; they show the fixed code
                // 522.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(ReIDSDistrictPage.this,
                        522, failedCodeText);
            }
        });
    }

    // Life Cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view has to be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_district_page);
        // header becomes the action bar title; district is sent to the forecast request and passed
        // on to every child screen.
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        // Created before loadForecast runs at the end of onCreate, since the request reads the
        // token from it.
        preferences = new SecurePreferences(this);

        //init
        dashboardCard        = findViewById(R.id.btn_dashboard);
        deviceMonitorCard    = findViewById(R.id.btn_device_mon);
        outletMonitorCard    = findViewById(R.id.btn_outlet_mon);
        populationCard       = findViewById(R.id.btn_populasi);
        subviewContainer     = findViewById(R.id.lnr_subview);

        // The title and up arrow are set only when the theme provides an action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        //onClickListener
        populationCard.setOnClickListener(this);
        deviceMonitorCard.setOnClickListener(this);
        dashboardCard.setOnClickListener(this);
        outletMonitorCard.setOnClickListener(this);

        //View
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        // The progress and failure views come from the com.calnovik.onepama resource class, not
        // from this module's R.
        failedLayout   = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton    = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        masterLayout   = findViewById(R.id.lnr_master);
        TextView failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        noDataText     = findViewById(R.id.no_data);
        // Both branches reload the forecast, whatever loadState holds.
        retryButton.setOnClickListener((View v) -> {
            if (loadState == 1){
                loadForecast();
            } else {
                loadForecast();
            }
        });

        //Load Forecast
        loadForecast();
    }

    /**
     * Adds the alert menu, whose action_alert item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_alert_ids,menu);
        return true;
    }

    /**
     * Pressing up deletes every tbl_t_smart_answer row through SugarRecord before closing; the
     * alert item opens alert monitoring for this district.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        } else if (id == R.id.action_alert){
            Intent intent = new Intent(ReIDSDistrictPage.this, ReIDSAlertMonitoring.class);
            intent.putExtra("header", "IDS: Alert Monitoring");
            intent.putExtra("district", district);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each card opens its own monitoring screen with a fixed header and this page's district; an
     * id that matches no case does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn_device_mon:
                intent = new Intent(ReIDSDistrictPage.this, ReIDSDeviceMonitoring.class);
                intent.putExtra("header", "IDS: Device Monitoring");
                intent.putExtra("district", district);
                startActivity(intent);
                break;
            case R.id.btn_dashboard:
                intent = new Intent(ReIDSDistrictPage.this, ReIDSDashSump.class);
                intent.putExtra("header", "IDS: Dashboard Sump");
                intent.putExtra("district", district);
                startActivity(intent);
                break;
            case R.id.btn_outlet_mon:
                intent = new Intent(ReIDSDistrictPage.this, ReIDSOutletMonitoring.class);
                intent.putExtra("header", "IDS: Outlet Monitoring");
                intent.putExtra("district", district);
                startActivity(intent);
                break;
            case R.id.btn_populasi:
                intent = new Intent(ReIDSDistrictPage.this, ReIDSPumpPopulation.class);
                intent.putExtra("header", "IDS: Pump Population");
                intent.putExtra("district", district);
                startActivity(intent);
                break;
        }
    }
}
