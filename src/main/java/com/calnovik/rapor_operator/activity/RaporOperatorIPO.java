/*
 * Loads the operator-report master data once and presents it as a three-tab pager plus a summary
 * menu action. onCreate wires the views, the pager with its tabs, the retry button and a swipe
 * handler, then calls loadData. loadData requests the master record with the stored token. On a
 * successful body it stores the access info, district list, operator list and chart data in public
 * fields, sets loaded so the summary item appears, adds the three fragments to the pager and
 * highlights the first tab. The summary item opens RankingOperator with the district list and the
 * chart data.
 */
package com.calnovik.rapor_operator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsIPOMaster;
import com.calnovik.rapor_operator.model.ClsIPOOperator;
import com.calnovik.rapor_operator.model.ClsIPOUser;

import app.util.ApiContainer;
import app.inpro.adapter.TabPagerAdapter;
import app.rapor.vhms.ui.MorFragment;
import app.rapor.vhms.ui.PageChangeListener;
import app.rapor.vhms.ui.RaporOperatorFragment;
import app.rapor.vhms.ui.VhmsHourlyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaporOperatorIPO extends AppCompatActivity {

    public List<String> districts;
    public List<ClsIPOOperator> operators;

    public LinearLayout progressLayout, failedLayout, masterLayout;
    public TextView failedDesc, failedCode;
    public Button tryAgainButton;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Stays 0 until the first successful response with a body; onCreateOptionsMenu shows the
     * summary item only when it is 1.
     */
    public int loaded = 0;

    public ClsIPOUser user;
    public String header;
    public SecurePreferences prefs;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * The three fragments are created with the activity, but they reach the pager only after
     * loadData succeeds.
     */
    public RaporOperatorFragment prodtyFragment = new RaporOperatorFragment();
    public VhmsHourlyFragment detailFragment = new VhmsHourlyFragment();
    public MorFragment rankingFragment = new MorFragment();

    public String profileAccess;
    /**
     * Starts empty and is replaced by the server's chart list; it is later passed on as an extra.
     */
    public List<ClsIPOMaster.DataChart> chartData = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity gives this activity access to the code and resources of a
        // split install module, and it has to run here in attachBaseContext.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.calnovik.onepama.rapor_operator.R.layout.activity_rapor);

        header = getIntent().getStringExtra("header");

        prefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(com.calnovik.onepama.rapor_operator.R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDesc = findViewById(R.id.tv_failed_desc);
        failedCode = findViewById(R.id.tv_failed_code);

        tabLayout = findViewById(com.calnovik.onepama.rapor_operator.R.id.tabLayout);
        viewPager = findViewById(com.calnovik.onepama.rapor_operator.R.id.viewPager);
        refreshLayout = findViewById(com.calnovik.onepama.rapor_operator.R.id.swipeRefresh);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // With three tabs, a limit of 3 keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        tryAgainButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                }
        );

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The refresh view is hidden and the progress layout shown. The timer below
                // restores both after 2000 ms regardless of loadData's callbacks, which also
                // restore them.
                progressLayout.setVisibility(View.VISIBLE);

                refreshLayout.setVisibility(View.GONE);

                refreshLayout.setRefreshing(true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                }, 2000);

                loadData();
            }
        });

        // The swipe gesture starts disabled, so the listener above stays idle unless
        // setEnabled(true) is called.
        refreshLayout.setEnabled(false);

        loadData();

    }

    public void loadData() {

        progressLayout.setVisibility(View.VISIBLE);

        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        failedDesc.setText(getResources().getString(R.string.failed_desc));

        // The callbacks below always end by hiding progress and stopping the refresh spinner; the
        // failure panel is shown only for non-2xx responses and transport failures.
        ServiceIPO.getClientIPO().getListIPOMaster(prefs.getString("token")).enqueue(new Callback<ClsIPOMaster>() {
            @Override
            public void onResponse(Call<ClsIPOMaster> call, Response<ClsIPOMaster> response) {

                if (response.isSuccessful()) {

                    ClsIPOMaster data = response.body();

                    if (data != null) {
                        user = data.getAkses();

                        districts = data.getDistrict();

                        operators = data.getOpr();

                        chartData = data.getChart();

                        // The profile access value is stored lowercased, using the default locale.
                        profileAccess = user.getProfile_access().toLowerCase();

                        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which now
                        // shows the summary item.
                        loaded = 1;
                        invalidateOptionsMenu();

                        // The fragments are added after the data is stored; the last two tabs get
                        // empty titles.
                        pagerAdapter.addFragment(prodtyFragment, "Prodty");
                        pagerAdapter.addFragment(rankingFragment, "");
                        pagerAdapter.addFragment(detailFragment, "");
                        pagerAdapter.notifyDataSetChanged();
                        // This runs after notifyDataSetChanged so that setupWithViewPager has
                        // already created the three tabs that it restyles.
                        highLightCurrentTab(0);

                        viewPager.addOnPageChangeListener(new PageChangeListener(RaporOperatorIPO.this));

                    }

                    // Shown for any 2xx response, including one with no body.
                    masterLayout.setVisibility(View.VISIBLE);

                } else {

                    failedLayout.setVisibility(View.VISIBLE);

                    ApiContainer.showErrorCode(RaporOperatorIPO.this, response.code(), failedCode);

                }

                progressLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<ClsIPOMaster> call, Throwable t) {
                t.printStackTrace();

                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);

                progressLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                // A transport failure with no response is reported with a fixed code of 522, and
                // the refresh view stays hidden.
                ApiContainer.showErrorCode(RaporOperatorIPO.this, 522, failedCode);
            }
        });

    }

    // re-inflate every tab's custom view, then colour the selected one
    public final void highLightCurrentTab(int position) {
        // Every tab gets a freshly inflated, uncoloured view titled from the adapter's titles, so
        // titles must hold an entry for every tab index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            View customView = LayoutInflater.from(pagerAdapter.context)
                    .inflate(com.calnovik.onepama.rapor_operator.R.layout.tab_rapor, null);
            ((TextView) customView.findViewById(com.calnovik.onepama.rapor_operator.R.id.tabTextView)).setText(pagerAdapter.titles.get(i));
            tab.setCustomView(customView);
        }

        // The selected tab is rebuilt once more, this time with its title passed through
        // formatText and coloured with the primary colour. position must be a valid tab index,
        // since getTabAt returns null otherwise.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        View customView = LayoutInflater.from(pagerAdapter.context)
                .inflate(com.calnovik.onepama.rapor_operator.R.layout.tab_rapor, null);
        TextView tabText = customView.findViewById(com.calnovik.onepama.rapor_operator.R.id.tabTextView);
        tabText.setText(ApiContainer.formatText(pagerAdapter.titles.get(position)));
        tabText.setTextColor(ContextCompat.getColor(pagerAdapter.context, R.color.colorPrimary));
        tab.setCustomView(customView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_list, menu);
        // The summary item is hidden until a load succeeds, so it cannot open RankingOperator with
        // null districts.
        if (loaded == 1) {
            menu.findItem(R.id.summary).setVisible(true);
        } else {
            menu.findItem(R.id.summary).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        else if (id == R.id.summary) {
            Intent intent = new Intent(this, RankingOperator.class);
            intent.putExtra("header", "Ranking Operator");
            // The cast requires districts to actually be an ArrayList; the extra is sent under the
            // "list_distrik" key.
            intent.putStringArrayListExtra("list_distrik", (ArrayList<String>) districts);
            // Sent as a Serializable, so the list and its DataChart elements must be serializable.
            intent.putExtra("list_chart", (Serializable) chartData);
            startActivity(intent);
        }
        // Every item, including home and summary, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

}
