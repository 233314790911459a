package com.calnovik.general.jiep.garlefen.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calnovik.onepama.general.R;

import app.garlefen.fragment.GarlefenHomeFragment;
import app.garlefen.fragment.GarlefenILearningFragment;
import app.garlefen.fragment.GarlefenKmFragment;
import app.garlefen.fragment.GarlefenProfileFragment;
import app.garlefen.fragment.GarlefenResourcesFragment;
import app.text.ViewUtils;

/**
 * Garlefen's home: a bottom bar of five tabs (home, KM database, iLearning, resources, profile)
 * over one content area. The selected tab is tinted with the accent colour; the home tab's
 * division shortcuts switch to the KM database tab themselves.
 */
public class GarlefenDashboard extends AppCompatActivity {

    public static final int TAB_HOME = 1, TAB_KM_DATABASE = 2, TAB_ILEARNING = 3, TAB_RESOURCES = 4, TAB_PROFILE = 5;

    public ImageView homeIcon, kmDatabaseIcon, ilearningIcon, resourcesIcon, profileIcon;
    public TextView homeLabel, kmDatabaseLabel, ilearningLabel, resourcesLabel, profileLabel;
    public int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garlefen_dashboard);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String header = getIntent().getStringExtra("header");
            actionBar.setTitle(header != null ? header : getString(R.string.garlefen));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        homeIcon = findViewById(R.id.img_home);
        homeLabel = findViewById(R.id.tv_home);
        kmDatabaseIcon = findViewById(R.id.img_km_database);
        kmDatabaseLabel = findViewById(R.id.tv_km_database);
        ilearningIcon = findViewById(R.id.img_ilearning);
        ilearningLabel = findViewById(R.id.tv_ilearning);
        resourcesIcon = findViewById(R.id.img_resources);
        resourcesLabel = findViewById(R.id.tv_resources);
        profileIcon = findViewById(R.id.img_profile);
        profileLabel = findViewById(R.id.tv_profile);

        findViewById(R.id.lnr_home).setOnClickListener(v -> selectTab(TAB_HOME));
        findViewById(R.id.lnr_km_database).setOnClickListener(v -> selectTab(TAB_KM_DATABASE));
        findViewById(R.id.lnr_ilearning).setOnClickListener(v -> selectTab(TAB_ILEARNING));
        findViewById(R.id.lnr_resources).setOnClickListener(v -> selectTab(TAB_RESOURCES));
        findViewById(R.id.lnr_profile).setOnClickListener(v -> selectTab(TAB_PROFILE));

        if (savedInstanceState == null) {
            selectTab(TAB_HOME);
        }
    }

    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        Fragment fragment;
        switch (tab) {
            case TAB_KM_DATABASE:
                // The whole KM database: no division filter.
                fragment = new GarlefenKmFragment();
                Bundle bundle = new Bundle();
                bundle.putString("div", "");
                bundle.putString("div_name", "");
                bundle.putInt("filter", 0);
                fragment.setArguments(bundle);
                break;
            case TAB_ILEARNING:
                fragment = new GarlefenILearningFragment();
                break;
            case TAB_RESOURCES:
                fragment = new GarlefenResourcesFragment();
                break;
            case TAB_PROFILE:
                fragment = new GarlefenProfileFragment();
                break;
            default:
                fragment = new GarlefenHomeFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

        tint(homeIcon, homeLabel, tab == TAB_HOME);
        tint(kmDatabaseIcon, kmDatabaseLabel, tab == TAB_KM_DATABASE);
        tint(ilearningIcon, ilearningLabel, tab == TAB_ILEARNING);
        tint(resourcesIcon, resourcesLabel, tab == TAB_RESOURCES);
        tint(profileIcon, profileLabel, tab == TAB_PROFILE);
        currentTab = tab;
    }

    public void tint(ImageView icon, TextView label, boolean selected) {
        int color = selected ? R.color.colorGarlefenAccent : R.color.colorGreyIcon;
        icon.setColorFilter(ContextCompat.getColor(this, color));
        ViewUtils.setDashboardTextColor(this, color, label);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
