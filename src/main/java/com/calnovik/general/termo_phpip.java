/*
 * Shows a pull-to-refresh list of network menu entries fetched with the stored token and rendered
 * by NetMenuAdapter. onCreate sets up the action bar, the RecyclerView and the refresh listener,
 * then calls loadData. The same method runs on swipe refresh and through the failure dialog's
 * retry listener. loadData switches between the loading panel and the list, and on a successful
 * reply it clears and refills the menus list in place before notifying the adapter.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import app.TermoPhpipClickListener;
import app.api.ApiClient;
import app.ui.list.NetMenuAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsTermoNetMenu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class termo_phpip extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView menuList;

    public RelativeLayout loadingLayout;
    public SharedPreferences preferences;

    public NetMenuAdapter menuAdapter;

    /**
     * Backing list handed to NetMenuAdapter in onCreate; loadData only changes its contents, never
     * the reference.
     */
    public List<ClsTermoNetMenu> menus = new ArrayList<>();

    public String header = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_phpip);

        loadingLayout = findViewById(R.id.prgs_master);
        menuList = findViewById(R.id.listview);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        menuAdapter = new NetMenuAdapter(termo_phpip.this, menus);

        // Action bar title; null when the intent has no "header" extra.
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(termo_phpip.this, RecyclerView.VERTICAL, false);
        menuList.setLayoutManager(mLayoutManager);
        menuList.setHasFixedSize(true);
        menuList.setAdapter(menuAdapter);

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(termo_phpip.this);
            }
        });

        loadData();
    }

    /**
     * Static wrapper so code holding the activity can start a reload.
     */
    public static void reload(final termo_phpip context){
        context.loadData();
    }

    /**
     * Hides the list and shows the loading panel before the request. There is no empty-state view
     * here, so an empty reply shows an empty list.
     */
    public final void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);
        menuList.setVisibility(View.GONE);

        // The request carries only the token, with no district or other parameters.
        Call<List<ClsTermoNetMenu>> dataApi = ApiClient.getService().getNetMenu(preferences.getString("token", ""));
        dataApi.enqueue(new Callback<List<ClsTermoNetMenu>>(){
            @Override
            public void onResponse(Call<List<ClsTermoNetMenu>> call, Response<List<ClsTermoNetMenu>> response) {
                try {
                    menus.clear();
                    // A null body, as on a non-2xx reply, makes addAll throw. That lands in the
                    // catch block below, which shows the API error dialog instead of the list.
                    menus.addAll(response.body());
                    menuAdapter.notifyDataSetChanged();

                    swipeRefresh.setRefreshing(false);
                    loadingLayout.setVisibility(View.GONE);
                    menuList.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    // The list view stays hidden after this error until a later load succeeds.
                    swipeRefresh.setRefreshing(false);
                    loadingLayout.setVisibility(View.GONE);

                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(termo_phpip.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");
                    dialog.setMessage("Error get data from API Server");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<List<ClsTermoNetMenu>> call, Throwable t) {
                // The list stays hidden here as well; the retry button passes the activity to
                // TermoPhpipClickListener.
                loadingLayout.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);

                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(termo_phpip.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                dialog.setPositiveButton("Try Again", new TermoPhpipClickListener(termo_phpip.this));
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
