/*
 * Lists the videos of one division and opens the player for the entry that is tapped. onCreate
 * reads divCode and divAlias from the Intent, wires the retry, refresh and back actions, and calls
 * loadData. loadData fetches the list with the stored token and switches between the loading,
 * error, content and empty views in its callback. Tapping an entry starts VideoPlay with the
 * entry's pid, attachment pid and video URL as extras.
 */
package com.calnovik.general.jiep.garlefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.garlefen.adapter.VideoAdapter;
import garlefen.listener.VideoListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Videolearning extends AppCompatActivity {

    /* Layout */
    public Button retryButton;
    public ImageView backIcon;
    public TextView divisionText;
    public RecyclerView playlistView;
    /**
     * loadData keeps exactly one of loading, error and content visible. Inside the content view,
     * emptyLayout takes the list's place when the response has no videos.
     */
    public RelativeLayout loadingLayout, errorLayout, contentLayout, emptyLayout;
    public SwipeRefreshLayout swipeRefresh;

    /* General */
    public SecurePreferences preferences;
    /**
     * divCode selects the list on the server; divAlias is used only for the heading.
     */
    public String divCode, divAlias;

    /* Data */
    public VideoAdapter playlistAdapter;
    /**
     * Shared with playlistAdapter and refilled in place on every successful non-empty load.
     */
    public List<ClsGarlefen.ClsVideo> videoList = new ArrayList<>();

    /**
     * Retry and pull-to-refresh both call this method. Each call replaces the list contents when
     * its response arrives.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsGarlefen.Response> call = ApiClient.getService().getVideoByDiv(preferences.getString("token"), divCode);

        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                // The refresh spinner is stopped first so that it ends on every outcome; onFailure
                // does the same.
                swipeRefresh.setRefreshing(false);
                if(response.body() != null){
                    if (response.body().isStatus()) {
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);

                        // For example, a divAlias of "OPS" gives the heading "OPS DIVISION".
                        divisionText.setText(new StringBuilder().append(divAlias).append(" DIVISION").toString());
                        // An empty result hides the RecyclerView and shows the no-data layout
                        // without clearing videoList.
                        if (response.body().getListVideo().size() > 0) {
                            playlistView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // Clearing and then adding keeps the adapter's list reference, so
                            // notifyDataSetChanged is enough to redraw it.
                            videoList.clear();
                            videoList.addAll(response.body().getListVideo());
                            playlistAdapter.notifyDataSetChanged();
                        } else {
                            playlistView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                }else{
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Set content view and find all layout by id */
        setContentView(R.layout.activity_garlefen_learning_detail);
        preferences = new SecurePreferences(this);
        divCode = getIntent().getStringExtra("divCode");
        divAlias = getIntent().getStringExtra("divAlias");

        divisionText = findViewById(R.id.txt_divisi);
        backIcon = findViewById(R.id.img_back);
        playlistView = findViewById(R.id.rv_playlist);
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_content);
        emptyLayout = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        /* Set listener and optional for each layout component */
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial, R.color.human_resource, R.color.safety);
        // The distance is in pixels, so the drag needed to start a refresh is set to 600 pixels.
        swipeRefresh.setDistanceToTriggerSync(600);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        playlistView = findViewById(R.id.rv_playlist);
        playlistView.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        playlistAdapter = new VideoAdapter(Videolearning.this, videoList, new
                VideoListener() {
                    @Override
                    public void onVideoSelected(ClsGarlefen.ClsVideo video) {
                        // These extra keys must match the ones VideoPlay reads in onCreate; the
                        // video URL becomes the file that VideoPlay plays first.
                        Intent intent = new Intent(Videolearning.this, VideoPlay.class);
                        intent.putExtra("pid", video.getPID_MY_KNOWLEDGE());
                        intent.putExtra("pidAtt", video.getPID_ATTACHMENT());
                        intent.putExtra("file", video.getUrl_video());
                        startActivity(intent);
                    }
                }, true);

        playlistView.setAdapter(playlistAdapter);

        // The list loads once on creation; later loads come only from retry or refresh.
        loadData();
    }
}
