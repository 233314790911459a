/*
 * Plays a video from the "urls" extra with ExoPlayer, through a local data source or over HTTP
 * according to the "local" extra, and can move the player view into a full-screen dialog. The
 * media source is built once in onCreate, while a new player is created in each onResume and
 * released in each onPause, with the window index and position carried across in fields. Those
 * fields and the fullscreen flag are also saved in onSaveInstanceState and read back in onCreate,
 * so onResume can seek to the saved point and reopen the dialog after the activity is recreated.
 */
package com.calnovik.onepama;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import app.callbacks.VideoPreviewDialog;

public class PreviewVideo extends AppCompatActivity {

    public String videoUrls, header;
    public boolean localSource;
    public Toolbar toolbar;
    public PlaybackControlView controlView;
    public SimpleExoPlayer player;
    public SimpleExoPlayerView playerView;
    public ProgressBar progressBar;
    public MediaSource mediaSource;

    /**
     * Playback point captured in onPause and applied to the next player in onResume.
     */
    public long resumePosition;
    public int resumeWindow;

    public Dialog fullscreenDialog;
    public FrameLayout mediaFrame, fullscreenButton;
    public ImageView fullscreenIcon;
    /**
     * True while the player view belongs to fullscreenDialog; it survives onPause, which dismisses
     * the dialog, so onResume knows to move the view back into it.
     */
    public boolean fullscreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        toolbar = findViewById(R.id.toolbar);
        header = getIntent().getStringExtra("header");
        videoUrls = getIntent().getStringExtra("urls");
        localSource = getIntent().getBooleanExtra("local", false);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        playerView = findViewById(R.id.exoplayer);
        progressBar = findViewById(R.id.progress);
        mediaFrame = findViewById(R.id.main_media_frame);
        controlView = playerView.findViewById(R.id.exo_controller);

        fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton = controlView.findViewById(R.id.exo_fullscreen_button);

        // Keeps the display on while this window is visible, so playback is not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Restored before onResume runs, so the next player picks up where the previous instance
        // stopped.
        if (savedInstanceState != null) {
            resumeWindow = savedInstanceState.getInt("resumeWindow");
            resumePosition = savedInstanceState.getLong("resumePosition");
            fullscreen = savedInstanceState.getBoolean("playerFullscreen");
        }

        fullscreenDialog = new VideoPreviewDialog(PreviewVideo.this, PreviewVideo.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Uri uri = Uri.parse(videoUrls);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // DefaultDataSourceFactory handles local file and content URIs as well as HTTP, while the
        // other branch reads only over HTTP; both send "exoplayer_video" as the user agent.
        if (localSource) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(PreviewVideo.this,
                    "exoplayer_video");
            // One media source is kept for the activity's lifetime and handed to each new player
            // in onResume.
            mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        } else {
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        }

        fullscreenButton.setOnClickListener((View view) -> {
            if (!fullscreen) {
                // Forcing landscape may recreate the activity unless it handles orientation
                // changes itself; the saved fullscreen flag then lets onResume rebuild the dialog.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                // A view can have only one parent, so the player view is detached from its layout
                // first; adding it to the dialog while still attached would throw.
                fullscreenDialog.addContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(PreviewVideo.this, R.drawable.ic_fullscreen_exit));

                fullscreen = true;
                fullscreenDialog.show();

            } else {
                exitFullscreen();
            }
        });
    }

    /**
     * Reverses the fullscreen move: portrait orientation, view detached from the dialog and put
     * back into mediaFrame, then the dialog closed and the icon reset.
     */
    public void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        // addView appends, so the player view ends up as the last child of mediaFrame.
        mediaFrame.addView(playerView);
        fullscreen = false;
        fullscreenDialog.dismiss();
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(PreviewVideo.this, R.drawable.ic_fullscreen));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("resumeWindow", resumeWindow);
        outState.putLong("resumePosition", resumePosition);
        outState.putBoolean("playerFullscreen", fullscreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null && playerView.getPlayer() != null) {
            // Window and position are read before release, and the position is clamped so a
            // negative value is stored as 0.
            resumeWindow = playerView.getPlayer().getCurrentWindowIndex();
            resumePosition = Math.max(0, playerView.getPlayer().getCurrentPosition());
            // Releasing here and building a new player in onResume means no player is held while
            // the activity is in the background.
            playerView.getPlayer().release();
        }

        if (fullscreenDialog != null) {
            // Only the dialog is closed; the fullscreen flag stays true and the view stays in the
            // dialog for onResume to re-attach.
            fullscreenDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(PreviewVideo.this);

        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        playerView.setPlayer(player);

        // The seek is skipped only if resumeWindow equals C.INDEX_UNSET; with the field's default
        // of 0, a first start seeks to window 0 at position 0.
        boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {
            playerView.getPlayer().seekTo(resumeWindow, resumePosition);
        }

        // The same mediaSource from onCreate is prepared on each new player, and playback starts
        // as soon as it is ready.
        playerView.getPlayer().prepare(mediaSource);
        playerView.getPlayer().setPlayWhenReady(true);

        player.addListener(eventListener);

        // Re-attaches the view to the dialog after a pause or recreation in fullscreen; unlike the
        // button handler it does not request landscape again.
        if (fullscreen) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            fullscreenDialog.addContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(PreviewVideo.this, R.drawable.ic_fullscreen_exit));
            fullscreenDialog.show();
        }
    }

    /**
     * Created with the activity, so it exists before the first onResume registers it on each new
     * player.
     */
    public Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only the buffering state shows the progress bar; idle, ready and ended all hide it.
            if (playbackState == Player.STATE_BUFFERING) {
                progressBar.setVisibility(View.VISIBLE);

            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };
}
