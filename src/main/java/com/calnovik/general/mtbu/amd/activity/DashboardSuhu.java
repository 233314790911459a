/*
 * Shows the current state of one unit. The screen has a text view for each measured item and, for
 * each item, a caution, normal and critical image, all bound in onCreate. The unit comes from the
 * "unit" intent extra. The status is fetched with getAmdByUnit using the token from the "opage"
 * preferences, and SuhuStatusCallback receives this activity to fill those public views.
 * Swipe-to-refresh repeats the same request, and a SessionChecker checks for an expired session
 * after the first request. Both Back and the action-bar home button close the screen.
 */
package com.calnovik.general.mtbu.amd.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import app.SessionChecker;
import app.amd.chart.SuhuStatusCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

public class DashboardSuhu extends AppCompatActivity {
    public String unit;

    public TextView dateText,txtMesin,txtCulan,txtHdr,txtBlowby,txtEoil,suhuCulan,suhuMesin,suhuHdr,suhuBl,suhuEo;
    /**
     * Five groups of images, numbered 1 to 5, each bound to the caution, normal and critical ids
     * of the same number.
     */
    public ImageView caution1,normal1,critical1,caution2,normal2,critical2,caution4,normal4,critical5,caution5,normal5,caution3,normal3,critical3,critical4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_dashboard_amd);

        // There is no fallback here. If the extra is missing, unit is null and is sent as null
        // with every request.
        unit = getIntent().getStringExtra("unit");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true,true, "Dashboard Actual IM-AMD");
        dateText = findViewById(com.calnovik.onepama.general.R.id.tgl);
        txtMesin = findViewById(com.calnovik.onepama.general.R.id.txt_mesin);
        txtCulan = findViewById(com.calnovik.onepama.general.R.id.txt_culan);
        txtHdr = findViewById(com.calnovik.onepama.general.R.id.txt_hdr);
        txtBlowby = findViewById(com.calnovik.onepama.general.R.id.txt_blowby);
        txtEoil = findViewById(com.calnovik.onepama.general.R.id.txt_eoil);
        caution1 = findViewById(com.calnovik.onepama.general.R.id.caution1);
        normal1 = findViewById(com.calnovik.onepama.general.R.id.normal1);
        critical1 = findViewById(com.calnovik.onepama.general.R.id.critical1);

        caution2 = findViewById(com.calnovik.onepama.general.R.id.caution2);
        normal2 = findViewById(com.calnovik.onepama.general.R.id.normal2);
        critical2 = findViewById(com.calnovik.onepama.general.R.id.critical2);

        caution4 = findViewById(com.calnovik.onepama.general.R.id.caution4);
        normal4 = findViewById(com.calnovik.onepama.general.R.id.normal4);
        critical4 = findViewById(com.calnovik.onepama.general.R.id.critical4);

        caution5 = findViewById(com.calnovik.onepama.general.R.id.caution5);
        normal5 = findViewById(com.calnovik.onepama.general.R.id.normal5);
        critical5 = findViewById(com.calnovik.onepama.general.R.id.critical5);

        suhuCulan = findViewById(com.calnovik.onepama.general.R.id.suhuculan);
        suhuMesin = findViewById(com.calnovik.onepama.general.R.id.suhumesin);
        suhuHdr = findViewById(com.calnovik.onepama.general.R.id.suhuhdr);
        suhuBl = findViewById(com.calnovik.onepama.general.R.id.suhubl);
        suhuEo = findViewById(com.calnovik.onepama.general.R.id.suhueo);

        caution3 = findViewById(com.calnovik.onepama.general.R.id.caution3);
        normal3 = findViewById(com.calnovik.onepama.general.R.id.normal3);
        critical3 = findViewById(com.calnovik.onepama.general.R.id.critical3);
        swipeRefresh = findViewById(com.calnovik.onepama.general.R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.general.R.color.operation,com.calnovik.onepama.general.R.color.financial,com.calnovik.onepama.general.R.color.human_resource,com.calnovik.onepama.general.R.color.safety);
        // The refresh listener requests the status again and then stops the indicator.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ApiContainer.createAuthService().getAmdByUnit(preferences.getString("token",""),unit).enqueue(new SuhuStatusCallback(DashboardSuhu.this));
                // The indicator is stopped right after enqueueing. It therefore disappears before
                // the response arrives, not when the new status is shown.
                swipeRefresh.setRefreshing(false);
            }
        });

        // This must stay before the request below, which reads the token from it.
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        ApiContainer.createAuthService().getAmdByUnit(preferences.getString("token",""),unit).enqueue(new SuhuStatusCallback(DashboardSuhu.this));
        sessionChecker = new SessionChecker(this);
        // The session check runs after the status request has been enqueued. The request therefore
        // goes out even if the session turns out to be expired.
        sessionChecker.checkSessionExpired();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity. super is still called for every item,
        // including home.
        if (item.getItemId()== android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public CustomSwipeToRefresh swipeRefresh;

    public SessionChecker sessionChecker;

    public SharedPreferences preferences;

}
