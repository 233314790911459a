package com.calnovik.general.jiep.p2h.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_menu;

import java.util.ArrayList;
import java.util.List;

import app.data.remote.api.ApiClient;
import app.p2h.inspection.listener.P2HMainLoadCallback;
import app.util.ApiContainer;
import csr.p2h.adapter.MenuAdapter;

/**
 * The P2H main screen: the inspector's profile and the grid of unit types the server maps to them
 * (getMappingVersa, P2HMainLoadCallback); a tile opens the header form (MenuClickListener). The page
 * shows only once the server grants access.
 */
public class P2HMain extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout mainLayout;
    public TextView nrpText, nameText, districtText, positionText;
    public RecyclerView menuRecycler;
    public final List<tbl_p2h_menu> menuItems = new ArrayList<>();
    public MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_main);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        mainLayout = findViewById(R.id.lnr_main);
        nrpText = findViewById(R.id.txt_nrp);
        nameText = findViewById(R.id.txt_nama);
        districtText = findViewById(R.id.txt_distrik);
        positionText = findViewById(R.id.txt_posisi);
        menuRecycler = findViewById(R.id.recyclerView);
        menuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new MenuAdapter(this, menuItems);
        menuRecycler.setAdapter(menuAdapter);
        mainLayout.setVisibility(View.GONE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        ApiContainer.showSecondaryProgress(this, "Mohon tunggu...");
        ApiClient.getService()
                .getMappingVersa(prefs.getString("token", ""), prefs.getString("username", ""), prefs.getString("username", ""))
                .enqueue(new P2HMainLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
