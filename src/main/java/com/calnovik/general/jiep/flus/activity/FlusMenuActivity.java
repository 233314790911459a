/*
 * Shows the Flus menu screen. It loads a banner image into the header, sets up a vertical list
 * bound to the menus field, and shows only the progress view. It then requests the menu from the
 * Flus API with the stored token. The response goes to FlusMenuCallback, which is given this
 * activity.
 */
package com.calnovik.general.jiep.flus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.general.jiep.flus.model.Menu;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.main.feature.flus.deviation.adapter.MenuAdapter;
import app.flus.callback.FlusMenuCallback;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class FlusMenuActivity extends AppCompatActivity {

    public List<Menu> menus = new ArrayList<>();
    public RecyclerView recyclerView;
    public MenuAdapter menuAdapter;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public RelativeLayout contentLayout;
    public ImageView bannerImage;

    public SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flus_menu);

        preferences = new SecurePreferences(this);
        recyclerView = findViewById(R.id.rvMenu);
        // The adapter is built on the menus field before any data arrives, so the list is empty
        // until that list is filled.
        menuAdapter = new MenuAdapter(FlusMenuActivity.this, menus);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lnrView);
        bannerImage = findViewById(R.id.imgTop);

        // loads the banner picture into the header image
        Glide.with(this).load("https://files.example/Flus/AppIcon/flus_banner.jpg").centerCrop().into(bannerImage);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(menuAdapter);

        // The initial state while the menu loads shows the progress view and hides the content,
        // no-data and failed views.
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // The token comes from SecurePreferences under "token". Once the request is queued,
        // nothing in this class changes the layouts again.
        String token = preferences.getString("token");
        ApiClient.getFlusApi().getMenu(token).enqueue(new FlusMenuCallback(FlusMenuActivity.this));
    }
}
