/*
 * Opens a web view of the excavator-control report page and then closes itself. It builds the page
 * URL from the report base address plus the stored session token, and hands that URL to
 * WebViewActivity together with a fixed header.
 */
package com.calnovik.general.mtbu.sensitivityindex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.net.insecure.ApiUrls;

import com.calnovik.general.WebViewActivity;

public class ExconAchievementRedirect extends AppCompatActivity {

    public SharedPreferences preferences;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        Intent redirectIntent = new Intent(ExconAchievementRedirect.this, WebViewActivity.class);
        redirectIntent.putExtra("header","Dashboard Excavator Control");
        redirectIntent.putExtra("urls",ApiUrls.reportUrl+"DashboardPocketApproval/BigdataExconAch?token="+preferences.getString("token",""));
        startActivity(redirectIntent);
        // Finishing at once keeps this screen, which has no content of its own, out of the back
        // stack.
        finish();
    }
}
