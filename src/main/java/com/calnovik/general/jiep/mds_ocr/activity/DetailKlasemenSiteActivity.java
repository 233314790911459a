/*
 * Shows a site ranking list for filter values passed as intent extras. It fetches them with
 * getRankingSite and displays them through RankingSiteAdapter. attachBaseContext installs
 * SplitCompat so that resources of a dynamically delivered module can be reached. Layout and list
 * ids come from com.calnovik.onepama.general.R, and the progress and failure ids and strings come
 * from com.calnovik.onepama.R. getData moves the screen between the progress, content and failed
 * views, and the try-again button calls it again.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsRankingSite;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.google.android.play.core.splitcompat.SplitCompat;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.mapping.adapter.RankingSiteAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailKlasemenSiteActivity extends AppCompatActivity {

    public RecyclerView itemRecycler;
    public RankingSiteAdapter itemAdapter;
    /**
     * getData clears and refills this list in place, then notifies the adapter built over it.
     */
    public ArrayList<ClsRankingSite> items = new ArrayList<>();
    public SecurePreferences prefs;
    public LinearLayout progressLayout,failedLayout;
    public LinearLayout contentLayout;
    public Button tryAgainButton;
    public TextView failedDesc,failedCode;

    public String title;

    /**
     * Filter values read from the intent and forwarded as they are to getRankingSite. Each is null
     * when its extra is missing.
     */
    public String pi, unit,periode,egi,level,cluster,week;

    @Override
    public void attachBaseContext(Context newBase) {
        // SplitCompat is installed after the base context is attached, so this activity can load
        // the split module's layout and resources.
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_detail_klasemen_site);

        prefs = new SecurePreferences(this);
        //-- setup header title
        title = getIntent().getStringExtra("header");

        //-- action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(title);
        }

        //-- get extra params
        pi = getIntent().getStringExtra("pi");
        unit = getIntent().getStringExtra("unit");
        periode = getIntent().getStringExtra("periode");
        egi = getIntent().getStringExtra("egi");
        level = getIntent().getStringExtra("level");
        week = getIntent().getStringExtra("week");
        cluster = getIntent().getStringExtra("cluster");

        //-- element
        contentLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDesc = findViewById(R.id.tv_failed_desc);
        failedCode = findViewById(R.id.tv_failed_code);
        itemRecycler = findViewById(com.calnovik.onepama.general.R.id.rv_item);

        //-- button try again - load data
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        //-- setup recycler view
        itemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        itemRecycler.setHasFixedSize(true);
        itemAdapter = new RankingSiteAdapter(this, items);
        itemRecycler.setAdapter(itemAdapter);

        //-- load data
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Restores the default failure text before each request, because a status-false reply
        // overwrites it with the server's remarks.
        failedDesc.setText(getResources().getString(R.string.failed_desc));

        // Argument order is token, pi, unit, periode, egi, level, week, cluster. Note that week
        // comes before cluster here, unlike the order of the fields.
        Call<ClsRankingSite.ClsRankingSiteR> call = ApiClient.getMdsApi().getRankingSite(prefs.getString("token"), pi, unit, periode, egi, level, week, cluster);
        call.enqueue(new Callback<ClsRankingSite.ClsRankingSiteR>() {
            @Override
            public void onResponse(Call<ClsRankingSite.ClsRankingSiteR> call, Response<ClsRankingSite.ClsRankingSiteR> response) {
                if (response.isSuccessful()) {
                    ClsRankingSite.ClsRankingSiteR clsRankingSiteR = response.body();
                    // A true status replaces the list and shows the content. A false status shows
                    // the server remarks in a snackbar and in the failure text, with code 500
                    // passed to ApiContainer.
                    if (clsRankingSiteR.isStatus()) {
                        items.clear();
                        items.addAll(clsRankingSiteR.getData());
                        itemAdapter.notifyDataSetChanged();
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The style argument "merah" is passed to SnackbarHelper as it stands.
                        new SnackbarHelper(DetailKlasemenSiteActivity.this, clsRankingSiteR.getRemarks(), "merah");

                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        failedDesc.setText(ApiContainer.nullToBlank(clsRankingSiteR.getRemarks()));
                        ApiContainer.setErrorCode(DetailKlasemenSiteActivity.this, 500, failedCode);
                    }
                } else {
                    // For non-2xx replies, the HTTP status code goes to ApiContainer to fill the
                    // error code view.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(DetailKlasemenSiteActivity.this, response.raw().code(), failedCode);
                }
                // Hides progress on every response path, including success, where the branch above
                // does not hide it.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsRankingSite.ClsRankingSiteR> call, Throwable t) {
                // Network or conversion failures show the failed view with code 522.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(DetailKlasemenSiteActivity.this, 522, failedCode);
            }
        });
    }
}
