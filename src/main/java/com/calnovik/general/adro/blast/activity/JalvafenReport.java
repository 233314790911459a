/*
 * Shows the report rows for one blastcode and a pager of that blastcode's images. The blastcode
 * arrives as a parcelable Intent extra, and the stored token is sent with the request. onCreate
 * reads the extras, wires the views and listeners, then calls GetData. The retry button and the
 * swipe gesture call GetData again. GetData hides every state layout, shows the loading view, and
 * lets the Retrofit callback reveal a content, empty or failed layout. Only a non-empty result
 * fills the list and calls setImageAdapter, which builds its pages from the blastcode extra rather
 * than from the response.
 */
package com.calnovik.general.adro.blast.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jalvafen.adapter.ImageReviewPagerAdapter;
import app.jalvafen.adapter.ReportAdapter;
import app.util.ApiClient;
import app.text.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.general.adro.blast.model.ClsJalvafenImage;
import com.calnovik.general.adro.blast.model.ClsJalvafenReport;
import com.calnovik.general.jiep.sap.WrapContentViewPager;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JalvafenReport extends AppCompatActivity {
    public SharedPreferences prefs;

    public RecyclerView itemList;
    public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout noDataLayout, loadingLayout, failedConnectLayout;
    public WrapContentViewPager imagePager;
    public TabLayout imageIndicator;

    public Button retryButton;

    public String header;
    /**
     * Set once in onCreate from the "clsBlastcode" extra. GetData and setImageAdapter both
     * dereference it, so it must be non-null before the first fetch.
     */
    public ClsJalvafenBlastcode blastcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_report);

        // These preferences supply the token sent with every report request.
        prefs = getApplicationContext()
                .getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        blastcode = getIntent().getParcelableExtra("clsBlastcode");

        ActionBar actBar = getSupportActionBar();
        if (actBar != null) {
            actBar.setDisplayHomeAsUpEnabled(true);
            actBar.setDisplayShowHomeEnabled(true);

            actBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        itemList = findViewById(R.id.rvItem);

        loadingLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the whole fetch, which resets all state layouts before calling
                // the server.
                GetData();
            }
        });

        imagePager = findViewById(R.id.pager_image);
        imageIndicator = findViewById(R.id.indicator_image);

        swipeRefresh = findViewById(R.id.srl);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once, because GetData shows its own loading layout
                // while the request runs.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        // First load. The same call serves retry and refresh.
        GetData();
    }

    public void GetData(){
        // Start from a known state: everything is hidden except the loading view, and each
        // callback branch below reveals exactly one outcome.
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        Call<List<ClsJalvafenReport>> call
                = ApiClient.createService().getBlastReport(
                prefs.getString("token", ""),
                blastcode.getBlastcode()
        );
        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread, so they can touch views directly.
        call.enqueue(new Callback<List<ClsJalvafenReport>>() {
            @Override
            public void onResponse(Call<List<ClsJalvafenReport>> call, Response<List<ClsJalvafenReport>> response) {
                // Only 2xx responses are treated as success. Any other status shows the same
                // failed layout as a network error in onFailure, and the retry button there calls
                // GetData.
                if (response.isSuccessful()) {
                    List<ClsJalvafenReport> items = response.body();

                    // An empty list shows noDataLayout and keeps the swipe container hidden.
                    if (items.size() > 0) {
                        LinearLayoutManager layoutManager
                                = ViewUtils.configureLinearLayoutManager(
                                itemList,
                                true,
                                LinearLayoutManager.VERTICAL,
                                false);

                        itemList.setLayoutManager(layoutManager);

                        // A new adapter is built on every fetch, so a refresh replaces the
                        // previous rows instead of appending to them.
                        ReportAdapter adapter = new ReportAdapter(
                                JalvafenReport.this,
                                items
                        );
                        itemList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        loadingLayout.setVisibility(View.GONE);
                        itemList.setVisibility(View.VISIBLE);


                        // The image pager is rebuilt only when report rows exist. Its pages come
                        // from the blastcode extra, so they do not change between refreshes.
                        setImageAdapter();
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsJalvafenReport>> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted; the retry button
                // is the way back.
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds up to four pages in a fixed order: Before, After, Drillplan, Blast Design. A page is
     * skipped when its path is null or empty, because TextUtils.isEmpty is true for both. For
     * example, with only the location and drill plan paths set, the pager holds two pages, Before
     * then Drillplan, and the indicator is shown.
     */
    public void setImageAdapter() {
        ArrayList<ClsJalvafenImage> images = new ArrayList<>();
        if (!TextUtils.isEmpty(blastcode.getPath_lokasi())) {
            ClsJalvafenImage imageBefore = new ClsJalvafenImage();
            imageBefore.setBlastcode(blastcode.getBlastcode());
            imageBefore.setDistrict(blastcode.getDistrict());
            imageBefore.setPath_image(blastcode.getPath_lokasi());
            imageBefore.setImage_name("Before");
            images.add(imageBefore);
        }

        if (!TextUtils.isEmpty(blastcode.getPath_lokasiafter())) {
            ClsJalvafenImage imageAfter = new ClsJalvafenImage();
            imageAfter.setBlastcode(blastcode.getBlastcode());
            imageAfter.setDistrict(blastcode.getDistrict());
            imageAfter.setPath_image(blastcode.getPath_lokasiafter());
            imageAfter.setImage_name("After");
            images.add(imageAfter);
        }

        if (!TextUtils.isEmpty(blastcode.getPath_drillplan())) {
            ClsJalvafenImage imageDrillPlan = new ClsJalvafenImage();
            imageDrillPlan.setBlastcode(blastcode.getBlastcode());
            imageDrillPlan.setDistrict(blastcode.getDistrict());
            imageDrillPlan.setPath_image(blastcode.getPath_drillplan());
            imageDrillPlan.setImage_name("Drillplan");
            images.add(imageDrillPlan);
        }

        if (!TextUtils.isEmpty(blastcode.getPath_blastdesign())) {
            ClsJalvafenImage imageBlastDesign = new ClsJalvafenImage();
            imageBlastDesign.setBlastcode(blastcode.getBlastcode());
            imageBlastDesign.setDistrict(blastcode.getDistrict());
            imageBlastDesign.setPath_image(blastcode.getPath_blastdesign());
            imageBlastDesign.setImage_name("Blast Design");
            images.add(imageBlastDesign);
        }

        ImageReviewPagerAdapter imageReviewPagerAdapter
                = new ImageReviewPagerAdapter(
                this,
                images);
        imagePager.setAdapter(imageReviewPagerAdapter);
        // A limit of four covers the maximum page count, so every page stays loaded while swiping.
        imagePager.setOffscreenPageLimit(4);

        // With zero or one page there is nothing to switch between, so the indicator is hidden.
        // Passing false means the tabs are not rebuilt automatically when the adapter changes.
        if (images.size() > 1) {
            imageIndicator.setVisibility(View.VISIBLE);
            imageIndicator.setupWithViewPager(imagePager, false);
        } else {
            imageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen and returns to the previous one in the back
        // stack.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
