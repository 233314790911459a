/*
 * Lists the feedback entries the signed-in user has received and summarises them as an average
 * rating and one bar per star value. GetData fetches the list with the stored token. It fills the
 * adapter, works out each star count and the average in one pass, and then shows either the list,
 * an empty "relax" view, or the failed-connection view. Swipe-to-refresh and the try-again button
 * both run GetData again, and each run resets the counts before it tallies.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiClient;
import app.zaldano.ui.FeedbackUserAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.elvavik.model.ClsFeedbackUser;
import com.calnovik.onepama.general.R;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackUserSarana extends AppCompatActivity {

    public String header;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public RelativeLayout progressLayout, failedConnectLayout,relaxLayout;
    public LinearLayout masterLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public RatingBar feedbackRatingBar;
    public TextView averageRatingText;
    public ProgressBar starBar1,starBar2,starBar3,starBar4,starBar5;

    /**
     * Number of entries with 1 to 5 stars in the last loaded list, recomputed from zero on each
     * GetData.
     */
    public int starCount1, starCount2, starCount3, starCount4, starCount5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_user_sarana);

        // Initialize
        header = getIntent().getStringExtra("header");
        preferences = getApplication().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);
        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        averageRatingText = findViewById(R.id.avg_rating);
        feedbackRatingBar = findViewById(R.id.rb_feedback);
        starBar1 = findViewById(R.id.pb1);
        starBar2 = findViewById(R.id.pb2);
        starBar3 = findViewById(R.id.pb3);
        starBar4 = findViewById(R.id.pb4);
        starBar5 = findViewById(R.id.pb5);

        // Runs before the refresh and try-again listeners are set; the request is asynchronous, so
        // its callback arrives after onCreate finishes.
        GetData();
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because GetData shows its own progress
                // layout while loading.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            this.finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Resets all four state layouts before the request so that only the progress layout is
     * visible. The callbacks then reveal exactly one outcome.
     */
    public final void GetData(){
        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.createService().getFeedbackUser(
                preferences.getString("token","")
        ).enqueue(new Callback<List<ClsFeedbackUser>>() {
            @Override
            public void onResponse(Call<List<ClsFeedbackUser>> call, Response<List<ClsFeedbackUser>> response) {
                if (response.isSuccessful()) {
                    List<ClsFeedbackUser> dataList = response.body();
                    // An empty list shows the relax layout instead of the summary, which also
                    // keeps the average below from dividing by zero.
                    if(dataList.size()>0){
                        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true, LinearLayoutManager.VERTICAL,false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        FeedbackUserAdapter feedbackUserAdapter = new FeedbackUserAdapter(FeedbackUserSarana.this,dataList);
                        recyclerView.setAdapter(feedbackUserAdapter);
                        feedbackUserAdapter.notifyDataSetChanged();

                        // Each bar's maximum is the total number of entries, so its filled share
                        // is that star value's fraction. For example, 2 five-star entries out of 8
                        // fill a quarter of starBar5.
                        starBar1.setMax(dataList.size());
                        starBar2.setMax(dataList.size());
                        starBar3.setMax(dataList.size());
                        starBar4.setMax(dataList.size());
                        starBar5.setMax(dataList.size());

                        starCount1 = 0;
                        starCount2 = 0;
                        starCount3 = 0;
                        starCount4 = 0;
                        starCount5 = 0;
                        int sum = 0;
                        for (ClsFeedbackUser data : dataList) {
                            // Every value counts toward the sum, but only values 1 to 5 land in a
                            // bar, so other values change the average without appearing in the
                            // bars.
                            sum += data.getBintang();
                            if (data.getBintang() == 1) {
                                starCount1++;
                            }
                            if (data.getBintang() == 2) {
                                starCount2++;
                            }
                            if (data.getBintang() == 3) {
                                starCount3++;
                            }
                            if (data.getBintang() == 4) {
                                starCount4++;
                            }
                            if (data.getBintang() == 5) {
                                starCount5++;
                            }
                        }
                        starBar1.setProgress(starCount1);
                        starBar2.setProgress(starCount2);
                        starBar3.setProgress(starCount3);
                        starBar4.setProgress(starCount4);
                        starBar5.setProgress(starCount5);

                        // Cast before dividing to keep the fraction: ratings 5, 4 and 4 give 13/3
                        // = 4.333, shown as "4.3".
                        float average = (float) sum/dataList.size();
                        averageRatingText.setText(String.format(Locale.getDefault(),"%.1f",average));
                        // Formatting with Locale.US always gives a dot decimal separator that
                        // Float.parseFloat accepts. The displayed text uses the device locale,
                        // which may write a comma instead.
                        feedbackRatingBar.setRating(Float.parseFloat(String.format(Locale.US,"%.1f",average)));


                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        relaxLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                    }
                }
                else{
                    // A non-success status and a network failure both end in the failed layout,
                    // whose try-again button calls GetData.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsFeedbackUser>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

}
