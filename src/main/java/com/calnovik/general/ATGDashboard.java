/*
 * Shows a report screen built from two asynchronous service requests. onCreate inflates the
 * layout, titles the action bar from the "header" intent extra, looks up the views, and sets up a
 * vertical RecyclerView. It then enqueues a list request and a dashboard request, giving each
 * callback this activity, and finally starts a session check. The views and preferences are public
 * fields, so code holding the activity, such as those callbacks, can reach them after onCreate has
 * returned.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ATGDashboardCallback;
import app.ATGListCallback;
import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class ATGDashboard extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedConnectLayout;
    /**
     * The private "opage" store that supplies the token, pid_user, username and nrp strings. A
     * missing key reads as an empty string.
     */
    public SharedPreferences preferences;
    public RelativeLayout progressLayout;
    public TextView levelMmText;
    public TextView levelCmText;
    public TextView levelVcmText;
    public LinearLayout helpLayout;
    public RelativeLayout noDataLayout;
    public String header;
    public SessionChecker atgLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atg_dashboard);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(this.header);
        }
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The "header" extra is set by ATGHomeMenu to "ATG Report" when it opens this screen.
        header = getIntent().getStringExtra("header");
        final String fromActivity = getIntent().getStringExtra("from");
        // The action bar is fetched again and null-checked, because getSupportActionBar returns
        // null when the theme has no app bar. This block titles it with the header just read from
        // the intent.
        final ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            supportActionBar2.setDisplayShowHomeEnabled(true);
            supportActionBar2.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_atg);

        levelMmText = findViewById(R.id.tv_lvlmm);
        levelCmText = findViewById(R.id.tv_lvlcm);
        levelVcmText = findViewById(R.id.tv_lvlvcm);

        // The manager from ViewUtils is also assigned explicitly on the next line, so the list
        // uses it either way.
        final LinearLayoutManager rvAbsenLayoutManager = ViewUtils.configureLinearLayoutManager(this.recyclerView,
                true, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(rvAbsenLayoutManager);
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);

        // The list request sends token and pid_user from preferences, plus the unit code and date
        // literals written here. The response is handled by ATGListCallback.
        ApiContainer.createAuthService().getAtgDataByUnitDate(preferences.getString("token", ""), preferences.getString("pid_user", ""), "MT-16", "20190213")
        .enqueue(new ATGListCallback(this));
        // The dashboard request uses username instead of pid_user, together with a six-digit
        // period literal. The response is handled by ATGDashboardCallback.
        ApiContainer.createAuthService().getDahboardATG(preferences.getString("token", ""), preferences.getString("username", ""), "MT-16", "201902").enqueue(new ATGDashboardCallback(this));
        Log.d("", preferences.getString("nrp", ""));
        swipeRefresh=this.findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four colour resources.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        atgLoader = new SessionChecker(this);
        atgLoader.checkSessionExpired();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tapping the up arrow closes this screen and returns to the one that opened it, then the
        // event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
