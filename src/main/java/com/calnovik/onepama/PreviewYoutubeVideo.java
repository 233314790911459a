/*
 * Hosts a YouTube player view under a toolbar titled from the "header" extra, ties the view to the
 * activity lifecycle and switches its full-screen mode with device orientation.
 */
package com.calnovik.onepama;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.callbacks.YoutubeVideoPlayerListener;

public class PreviewYoutubeVideo extends AppCompatActivity {

    public YouTubePlayerView youTubePlayerView;
    public Toolbar toolbar;
    public String header, videoUrls;

    /**
     * Called only when the activity handles configuration changes itself; otherwise a rotation
     * recreates the activity and this method does not run.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // both orientations switch the player's full screen state
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A set, not a toggle, so a manual fullscreen switch before rotating keeps the state
            // in step.
            youTubePlayerView.enterFullScreen();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Any portrait configuration leaves full screen; other orientation values change
            // nothing.
            youTubePlayerView.exitFullScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_youtube_video);

        toolbar = findViewById(R.id.toolbar);
        header = getIntent().getStringExtra("header");
        videoUrls = getIntent().getStringExtra("urls");

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets it react to the activity's lifecycle
        // events without explicit calls here.
        getLifecycle().addObserver(youTubePlayerView);

        // Player events go to a listener built with this activity.
        youTubePlayerView.addYouTubePlayerListener(new YoutubeVideoPlayerListener(PreviewYoutubeVideo.this));

        // Keeps the screen on while the video page is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
