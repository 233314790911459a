/*
 * Main menu for the ReIDS area. onCreate reads the session token from the "opage" shared
 * preferences and shows the progress layout. It then sends two requests, for the user category and
 * for the menu access mapping, each with a callback that gets this activity. Card clicks launch
 * other screens, passing along userCategory and the per-feature Boolean flags as extras. Some
 * targets are opened by class literal, some by class-name string, and some through ModuleLauncher
 * with a URL or a '#'-separated module spec.
 */
package com.calnovik.reids.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.reids.R;
import com.calnovik.reids.api.ServiceAPI;
import com.calnovik.reids.model.ClsMappingUserAkses;

import app.callbacks.ServerConfig;
import app.auth.account.ModuleLauncher;
import app.reids.callback.MenuAccessCallback;
import app.reids.callback.UserCategoryCallback;

import java.util.ArrayList;

public class ReIDSHome extends AppCompatActivity implements View.OnClickListener {
    //Widget
    public CardView manualWaterLevelCard, manualFlowMeterCard, p2hCard, timesheetCard,
             dailyDrabeTraCard;

    //Layout
    public LinearLayout progressLayout;
    /**
     * Shown only once loading ends; nothing in this class switches it back to visible.
     */
    public RelativeLayout masterLayout;

    //Normal
    public String token, userCategory;
    /**
     * Access mappings for the user; starts empty and is not filled by any code in this class.
     */
    public ArrayList<ClsMappingUserAkses> userAccessList = new ArrayList<>();

    //Validation
    public Boolean manualWaterLevelInput, manualFlowMeterInput, p2hInput, timesheetInput,
            timesheetValidation;

    public static String sessionToken;

    //Life Cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_home);

        // The token is read once per onCreate, and both requests below use it.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token   = sharedPref.getString("token","");

        //Initiate
        CardView dashboardCard  = findViewById(R.id.btn_dashboard);
        CardView phMeterCard    = findViewById(R.id.btn_ph_meter);
        CardView closedLoopCard = findViewById(R.id.btn_closed_loop);
        manualWaterLevelCard    = findViewById(R.id.btn_manual_water_level);
        manualFlowMeterCard     = findViewById(R.id.btn_manual_flow_meter);
        p2hCard                 = findViewById(R.id.btn_p2h_pompa);
        timesheetCard           = findViewById(R.id.btn_timesheet_pompa);
        progressLayout          = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout            = findViewById(R.id.rlt_master);
        CardView weatherForecastCard = findViewById(R.id.btn_weather_forecast);
        dailyDrabeTraCard    = findViewById(R.id.btn_daily_setting_pond);

        //default bundle value
        userCategory           = "NA";

        //Load User Category
        progressLayout.setVisibility(View.VISIBLE);
        // Progress stays visible and master stays hidden until one of the callbacks below changes
        // them.
        masterLayout.setVisibility(View.GONE);
        // Both requests run at the same time and can finish in either order; each callback gets
        // this activity so it can set the fields and views.
        ServiceAPI.getClient().GetUserKategori(token).enqueue(new UserCategoryCallback(this));

        // Load User Access
        ServiceAPI.getClient().GetMappingUserAkses(token).enqueue(new MenuAccessCallback(this));

        //Button onClickListener
        dashboardCard.setOnClickListener(this);
        closedLoopCard.setOnClickListener(this);
        phMeterCard.setOnClickListener(this);
        manualWaterLevelCard.setOnClickListener(this);
        manualFlowMeterCard.setOnClickListener(this);
        p2hCard.setOnClickListener(this);
        timesheetCard.setOnClickListener(this);
        weatherForecastCard.setOnClickListener(this);
        dailyDrabeTraCard.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Each case reads userCategory and the flags only when the click happens, so a click made
        // before the callbacks finish sends "NA" and null flags.
        switch (v.getId()) {
            //Link to Web IDS Dashboard
            case R.id.btn_dashboard:
                // Opens the web dashboard at reportUrl plus the RealtimeDistrict path, titled
                // "IDS: Dashboard".
                new ModuleLauncher(ReIDSHome.this, "IDS: Dashboard","",
                        ServerConfig.reportUrl + "DashboardIDS/RealtimeDistrict");
                break;
            //Open IDS Closed Loop
            case R.id.btn_closed_loop:
                // The closed-loop screen is in another package, referenced here by class literal,
                // and receives only a header.
                Intent counterNative = new Intent(ReIDSHome.this, CloseLoop.class);
                counterNative.putExtra("header", "IDS: Closed Loop");
                startActivity(counterNative);
                break;
            //Open IDS PH Meter module
            case R.id.btn_ph_meter:
                // The module spec is a '#'-separated string: a module key, the activity class
                // name, then key~value extras, here header~IDS: PH Meter.
                new ModuleLauncher(ReIDSHome.this, "module:ids#com.calnovik.ids.activity.PHMeter#header~"+"IDS: PH Meter");
                break;
            case R.id.btn_manual_water_level:
                //Open Input Manual Water Level Activity
                Intent mWaterLevelIntent = new Intent();
                // The target is named by string through setClassName within this app's package, so
                // no class import is needed and the name is resolved only when the activity
                // starts.
                mWaterLevelIntent.putExtra("strKategoriUser", userCategory);
                // A Boolean field is passed as a Serializable extra; if it is still null,
                // getBooleanExtra on the receiving side falls back to its default.
                mWaterLevelIntent.putExtra("blInputManualWaterLevel", manualWaterLevelInput);
                mWaterLevelIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ManualWaterLevelActivity");
                startActivity(mWaterLevelIntent);
                break;
            case R.id.btn_manual_flow_meter:
                //Open Input Manual Flow Meter Activity
                Intent mFlowMeterIntent = new Intent();
                mFlowMeterIntent.putExtra("strKategoriUser", userCategory);
                mFlowMeterIntent.putExtra("blInputManualFlowMeter", manualFlowMeterInput);
                mFlowMeterIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ManualFlowMeterActivity");
                startActivity(mFlowMeterIntent);
                break;
            case R.id.btn_p2h_pompa:
                // ReIDSHomeP2H reads this flag with a default of false, so a still-null flag hides
                // its input card.
                Intent p2hIntent = new Intent(ReIDSHome.this, ReIDSHomeP2H.class);
                p2hIntent.putExtra("strKategoriUser", userCategory);
                p2hIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(p2hIntent);
                break;
            case R.id.btn_timesheet_pompa:
                // Both timesheet flags are passed; ReIDSHomeTimesheet uses them to show the input
                // and validation cards.
                Intent timesheetIntent = new Intent(ReIDSHome.this, ReIDSHomeTimesheet.class);
                timesheetIntent.putExtra("strKategoriUser", userCategory);
                timesheetIntent.putExtra("blInputTimesheetPompa", timesheetInput);
                timesheetIntent.putExtra("blValidasiTimesheetPompa", timesheetValidation);
                startActivity(timesheetIntent);
                break;
            case R.id.btn_weather_forecast:
                // The category is joined into the spec at click time, for example
                // "…#header~Weather Forecast#strKategoriUser~NA" when the category has not arrived
                // yet.
                new ModuleLauncher(ReIDSHome.this, "module:weather_forecast#com.calnovik.weather_forecast.views.WebViewWeatherForecast#header~"+"Weather Forecast"+"#strKategoriUser~"+userCategory);
                break;
            case R.id.btn_daily_setting_pond:
                // Header text comes from a string resource rather than a literal, unlike the other
                // cases.
                Intent dailyDrabeTra = new Intent(ReIDSHome.this, ReIDSDailyDrabeTra.class);
                dailyDrabeTra.putExtra("header", getString(R.string.daily_settling_pond));
                dailyDrabeTra.putExtra("strKategoriUser", userCategory);
                startActivity(dailyDrabeTra);
                break;
            default:
                //nothing to do
                break;
        }
    }
}
