/*
 * Sets up a screen with the Covid-19 dashboard layout and an action-bar title reading "Dashboard
 * Covid-19".
 */
package com.calnovik.tangrat.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;

public class DashboardCovid extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_covid);

        SecurePreferences sp = new SecurePreferences(this);

        final ActionBar abars = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title is set
        // only when one exists.
        if (abars != null) {
           ViewUtils.configureActionBarWithTitle(abars, true, true, "Dashboard Covid-19");
        }
    }
}
