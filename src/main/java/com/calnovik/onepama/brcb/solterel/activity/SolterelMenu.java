/*
 * Loads the Daily Check IT menu for the stored token and shows it in a RecyclerView through
 * MenuAdapter. onCreate binds the views and attaches swipe-to-refresh, then calls getMenu; each
 * swipe runs the same method through refresh. getMenu shows the progress layout. Its callback
 * either replaces the adapter with the returned list and shows the body, or shows the
 * failed-connect layout, and both paths stop the refresh indicator.
 */
package com.calnovik.onepama.brcb.solterel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.api.ServiceSolterel;
import com.calnovik.onepama.brcb.solterel.model.ClsSolterelMenu;
import com.calnovik.onepama.helper.SecurePreferences;

import app.solterel.menu.adapter.MenuAdapter;
import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolterelMenu extends AppCompatActivity {
    public RecyclerView menuList;
    public SecurePreferences prefs;
    public MenuAdapter menuAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout, failedConnectLayout, progressLayout;
    public RelativeLayout bodyLayout;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solterel_menu);

        prefs = new SecurePreferences(this);
        prefs.getString("token");
        prefs.getString("district");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    supportActionBar, true, true,
                    "Daily Check IT");
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);

        menuList = findViewById(R.id.rv_menu_solterel);
        LinearLayoutManager mLinearLayoutManager = ViewUtils.configureLinearLayoutManager(menuList, true, LinearLayoutManager.VERTICAL, false);
        menuList.setLayoutManager(mLinearLayoutManager);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh indicator cycles through the four listed colours.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    // A swipe reloads through the same path as the first load, so the list is
                    // rebuilt rather than appended to.
                    refresh(SolterelMenu.this);
            }
        });

        getMenu();
    }

    public final void getMenu() {
        // An earlier failure view is hidden before retrying, so only the progress layout shows
        // while loading.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The token is read from preferences on each call, so a refresh uses whatever is stored at
        // that moment.
        Call<ClsSolterelMenu> call = ServiceSolterel.getClientSolterel().getMenu(prefs.getString("token"));
        call.enqueue(new Callback<ClsSolterelMenu>() {
            @Override
            public void onResponse(Call<ClsSolterelMenu> call, Response<ClsSolterelMenu> response) {
                // Only 2xx responses count as success. Any other status takes the same
                // failed-connect path as a network failure.
                if (response.isSuccessful()) {
                    List<ClsSolterelMenu> listMenu = response.body().getListMenu();
                    // A new adapter is built for each load, so the list shows only the latest
                    // response.
                    menuAdapter = new MenuAdapter(SolterelMenu.this, listMenu);
                    menuList.setAdapter(menuAdapter);
                    menuAdapter.notifyDataSetChanged();

                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    menuList.setVisibility(View.VISIBLE);
                    // The progress layout stays hidden on success, so only the list ends up
                    // shown.
                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                    // Ends the swipe indicator that a pull started.
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<ClsSolterelMenu> call, Throwable t) {

                // Retrofit calls this on network errors or when the body cannot be converted. The
                // user can swipe to retry.
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);

            }
        });
    }



    /**
     * Runs getMenu on the given activity, letting the refresh listener reuse the normal load.
     */
    public static void refresh(SolterelMenu menu) {
        menu.getMenu();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this screen, and the item is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
