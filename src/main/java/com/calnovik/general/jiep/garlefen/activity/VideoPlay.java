/*
 * Plays a knowledge item's video with ExoPlayer and shows the item's details with a playlist of
 * its attachments. onCreate binds views, reads the item pid and file name from the launching
 * Intent, restores any saved resume point and fullscreen flag, then calls loadData. The loadData
 * callback fills the detail text, rebuilds videoList, builds videoUrl from the file name and calls
 * prepareVideo and startTimer. prepareVideo builds mediaSource and calls startPlayer, which
 * creates a new player each time; choosing a playlist entry releases the current player and runs
 * that path again. onPause saves the position and releases the player, and onResume rebuilds it
 * from the same mediaSource, so player, mediaSource, the resume fields and isFullscreen are state
 * shared across all these calls.
 */
package com.calnovik.general.jiep.garlefen.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import app.data.remote.api.ApiClient;
import app.callbacks.ServerConfig;
import app.garlefen.adapter.VideoAdapter;
import garlefen.listener.VideoListener;
import garlefen.callback.VideoPlayFullscreenListener;
import garlefen.callback.VideoPlayCountDownTimer;
import garlefen.callback.VideoPlayDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlay extends AppCompatActivity {

    /* Layout */
    public Button retryButton;
    /**
     * loadData and its callbacks make exactly one of these visible at a time: loading while the
     * request runs, error on failure, a null body or a false status, and content on success.
     */
    public RelativeLayout loadingLayout, errorLayout, contentLayout;
    public ImageView backIcon, downIcon, fullscreenIcon;
    /**
     * Created anew by every prepareVideo call; the player view is moved into it while fullscreen
     * and moved back into mediaFrame by exitFullscreen.
     */
    public Dialog fullscreenDialog;
    public TextView titleText, titleView, divisionView, criticalKnowledgeView, subCriticalView, subjectView, articleView;
    public RecyclerView playlistView;
    public FrameLayout fullscreenButton, mediaFrame;
    public ExpandableLayout expandableList;
    public LinearLayout expandHeader;
    public ProgressBar progressBar;
    public SimpleExoPlayerView playerView;

    /* General */
    public SecurePreferences preferences;
    /**
     * Position in milliseconds within the window to seek to whenever startPlayer builds a player.
     * onPause writes it, a playlist selection resets it to 0, and it survives recreation through
     * the instance state bundle.
     */
    public long resumePosition;
    public int resumeWindow;
    /**
     * isPaused lets onResume tell a return from onPause apart from the first resume after
     * onCreate, so the player is rebuilt only after onPause has released it.
     */
    public boolean isFullscreen = false, isPaused = false;
    /**
     * videoUrl is rebuilt from fileBaseUrl plus the URL-encoded file name before every
     * prepareVideo call, which parses it into the media source.
     */
    public String knowledgePid, attachmentPid, fileName, videoUrl;

    /* Data */
    public VideoAdapter playlistAdapter;
    /**
     * Backing list passed to playlistAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list instance.
     */
    public List<ClsGarlefen.ClsVideo> videoList = new ArrayList<>();

    /* ExoPlayer */
    public SimpleExoPlayer player;
    public com.google.android.exoplayer2.source.MediaSource mediaSource;
    /**
     * At most one timer is kept here: startTimer cancels the previous one before starting another,
     * and onDestroy cancels the last.
     */
    public CountDownTimer hideTimer = null;

    /**
     * Only the state callback does any work; it drives the buffering spinner. This listener is
     * added to every new player in prepareVideo and onResume, because each call to startPlayer
     * creates a fresh player instance.
     */
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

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
            // 2 is the library's buffering state (Player.STATE_BUFFERING), so the spinner shows
            // only while buffering; in every other state it is hidden but keeps its space in the
            // layout.
            if(playbackState == 2)
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onSeekProcessed() {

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
    };

    /**
     * Shows the loading view and requests the detail of knowledgePid with the stored token. The
     * result arrives later on the callback, so nothing run right after enqueue can rely on the
     * data being there.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsGarlefen.Response> call = ApiClient.getService().getDetailKnowledge(preferences.getString("token"), knowledgePid);

        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                // Retrofit gives a null body for non-2xx responses; that case and a false status
                // both end in the error view.
                if(response.body() != null){
                    if (response.body().isStatus()) {
                        ClsGarlefen.ClsDetailKnowledge detail = response.body().getDetailKnowledge();
                        titleView.setText(detail.getTITLE());
                        divisionView.setText(detail.getDIV_CODE_DESC_INITCAP());
                        criticalKnowledgeView.setText(detail.getCRITICAL_KNOWLEDGE());
                        subCriticalView.setText(detail.getSUB_CRITICAL_KNOWLEDGE());
                        subjectView.setText(detail.getSUBJECT());
                        // The article text is HTML, so it is converted into styled text instead of
                        // being shown raw.
                        articleView.setText(Html.fromHtml(detail.getTACIT_ARTICLE()));

                        // The playlist is rebuilt before the video starts so that it lists this
                        // response's attachments.
                        prepareVideoList(response.body().getAttachment());

                        try {
                            // The file name goes into the query string, so it is URL-encoded. The
                            // title drops its last four characters, so "intro.mp4" is shown as
                            // "intro".
                            String encodedUrlParam = URLEncoder.encode(fileName, "utf-8");
                            titleText.setText(fileName.substring(0, fileName.length() - 4));
                            videoUrl = ServerConfig.ApiUrls.fileBaseUrl + "api/Garlefen/GetVideo?file=" + encodedUrlParam;
                            // prepareVideo must run after videoUrl is set because it parses
                            // videoUrl into the media source.
                            prepareVideo();
                            startTimer();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Log.d("VIDEO", "onResponse: " + e.getMessage());
                        }

                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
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
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns each attachment into a ClsVideo that carries the knowledge pid, an empty division code
     * and the document path as its video URL. It then swaps the whole list into the adapter's list
     * and notifies the adapter; an empty attachment list leaves an empty playlist.
     */
    private void prepareVideoList(List<ClsGarlefen.ClsAttachment> videoList) {
        List<ClsGarlefen.ClsVideo> videos = new ArrayList<ClsGarlefen.ClsVideo>();

        for (ClsGarlefen.ClsAttachment d : videoList) {
            // ClsVideo is an inner class, so each one is created through a new ClsGarlefen
            // instance.
            ClsGarlefen.ClsVideo video = new ClsGarlefen().new ClsVideo();
            video.setPID_MY_KNOWLEDGE(d.getPID_MY_KNOWLEDGE());
            video.setDIV_CODE("");
            video.setUrl_video(d.getPATH_DOCUMENT());
            videos.add(video);
        }

        // The parameter shadows the field, so "this." is needed to reach the list the adapter
        // holds.
        this.videoList.clear();
        this.videoList.addAll(videos);
        playlistAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new fullscreen dialog, wires the fullscreen button, creates mediaSource from
     * videoUrl and starts a fresh player. If isFullscreen is already set, from restored state or a
     * playlist change made while fullscreen, the player view is moved into the new dialog at once.
     */
    private void prepareVideo() {
        fullscreenDialog = new VideoPlayDialog(VideoPlay.this, this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The fullscreen button is part of the player's controller layout, so it is looked up
        // inside playerView rather than in the activity layout.
        PlaybackControlView controlView = playerView.findViewById(com.calnovik.onepama.R.id.exo_controller);
        fullscreenIcon = controlView.findViewById(com.calnovik.onepama.R.id.exo_fullscreen_icon);
        fullscreenButton = controlView.findViewById(com.calnovik.onepama.R.id.exo_fullscreen_button);
        fullscreenButton.setOnClickListener(new VideoPlayFullscreenListener(VideoPlay.this));

        Uri pathUri = Uri.parse(videoUrl);
        // The extractors factory stored in bandwidthMeter lets ExtractorMediaSource detect the
        // container format. The handler and listener are passed as null, so no load events are
        // reported.
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory bandwidthMeter = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        // The string is the HTTP user agent sent with each media request.
        DefaultHttpDataSourceFactory mediaDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");

        mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(pathUri, mediaDataSourceFactory,
                bandwidthMeter, null, null);

        // startPlayer must run after mediaSource is set because it prepares the player with it.
        // The listener can only be added afterwards because player is assigned there.
        startPlayer();

        player.addListener(playerListener);

        if (isFullscreen) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            fullscreenDialog.addContentView(playerView,
                    new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, com.calnovik.onepama.R.drawable.ic_fullscreen_exit));
            fullscreenDialog.show();
        }
    }

    /**
     * Starts a one-minute countdown with one-second ticks
     */
    private void startTimer() {
        // Cancelling first stops an earlier countdown from running on after a new video starts.
        if (hideTimer != null)
            hideTimer.cancel();
        hideTimer = new VideoPlayCountDownTimer(this, 60000 * 1, 1000);
        hideTimer.start();
    }

    /**
     * Leaves fullscreen from outside the activity. It forces portrait, moves the player view from
     * the dialog back into mediaFrame, clears isFullscreen, dismisses the dialog and restores the
     * enter-fullscreen icon. It relies on fullscreenDialog and fullscreenIcon having been set by
     * prepareVideo.
     */
    public static void exitFullscreen(VideoPlay activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) activity.playerView.getParent()).removeView(activity.playerView);
        activity.mediaFrame.addView(activity.playerView);
        activity.isFullscreen = false;
        activity.fullscreenDialog.dismiss();
        activity.fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, com.calnovik.onepama.R.drawable.ic_fullscreen));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Set content view and find all layout by id */
        setContentView(R.layout.activity_garlefen_video_play);
        preferences = new SecurePreferences(this);
        // The "pid", "pidAtt" and "file" extras are the keys Videolearning puts in the Intent;
        // "file" names the first video to play.
        knowledgePid = getIntent().getStringExtra("pid");
        attachmentPid = getIntent().getStringExtra("pidAtt");
        fileName = getIntent().getStringExtra("file");

        playerView = findViewById(R.id.exoplayer);
        mediaFrame = findViewById(R.id.main_media_frame);
        progressBar = findViewById(R.id.progress);

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_content);

        playlistView = findViewById(R.id.rv_playlist);
        expandableList = findViewById(R.id.exp_list);

        titleText = findViewById(R.id.tv_title);
        downIcon = findViewById(R.id.img_down);
        expandHeader = findViewById(R.id.exp_header);
        titleView = findViewById(R.id.txt_title);
        divisionView = findViewById(R.id.txt_division);
        criticalKnowledgeView = findViewById(R.id.txt_ck);
        subCriticalView = findViewById(R.id.txt_sck);
        subjectView = findViewById(R.id.txt_subject);
        articleView = findViewById(R.id.txt_article);
        backIcon = findViewById(R.id.img_back);
        retryButton = findViewById(R.id.btn_try_again);

        /* Set listener for each layout component */
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        playlistView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        // The adapter is given the same videoList instance that prepareVideoList later refills in
        // place.
        playlistAdapter = new VideoAdapter(VideoPlay.this, videoList, new
                VideoListener() {
                    @Override
                    public void onVideoSelected(ClsGarlefen.ClsVideo video) {
                        try {
                            String encodedUrlParam = URLEncoder.encode(video.getUrl_video(), "utf-8");
                            // As in loadData, the title is the URL with its last four characters
                            // removed, for example "a/clip.mp4" becomes "a/clip".
                            String title = video.getUrl_video().substring(0, video.getUrl_video().length() - 4);
                            titleText.setText(title);
                            videoUrl = ServerConfig.ApiUrls.fileBaseUrl + "api/Garlefen/GetVideo?file=" + encodedUrlParam;

                            // Switching videos releases the current player and resets the resume
                            // point to window 0 at 0 ms, so the new video starts from its
                            // beginning. prepareVideo then builds a new dialog and player.
                            player.release();
                            resumeWindow = 0;
                            resumePosition = 0;
                            prepareVideo();
                            startTimer();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }, true);

        playlistView.setAdapter(playlistAdapter);

        expandHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the header toggles the list between collapsed and expanded, with
                // animation.
                if (expandableList.isExpanded()) {
                    expandableList.collapse();
                } else {
                    expandableList.setExpanded(true, true);
                }
            }
        });

        expandableList.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The arrow rotates with the animation: a fraction of 0 gives 0°, 0.5 gives 90°
                // and full expansion gives 180°.
                downIcon.setRotation(expansionFraction * 180f);
            }
        });

        // These values are restored before loadData so that the first prepareVideo seeks to them
        // and reopens fullscreen when needed.
        if (savedInstanceState != null) {
            resumeWindow = savedInstanceState.getInt("resumeWindow");
            resumePosition = savedInstanceState.getLong("resumePosition");
            isFullscreen = savedInstanceState.getBoolean("playerFullscreen");
        }

        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hideTimer != null)
            hideTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current window and position, clamping a negative position to 0, and releases
        // the player so it holds no resources while the activity is in the background. The dialog
        // is dismissed so that it is not left showing.
        isPaused = true;

        if (playerView != null && playerView.getPlayer() != null) {
            resumeWindow = playerView.getPlayer().getCurrentWindowIndex();
            resumePosition = Math.max(0, playerView.getPlayer().getCurrentPosition());
            playerView.getPlayer().release();
        }

        if (fullscreenDialog != null)
            fullscreenDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is rebuilt only after onPause has run. mediaSource stays null until the first
        // successful load, and then there is nothing to play.
        if (isPaused) {
            isPaused = false;

            if (mediaSource == null)
                return;
            startPlayer();

            player.addListener(playerListener);

            // This repeats the fullscreen move from prepareVideo, but it reuses the dialog that
            // already exists.
            if (isFullscreen) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                fullscreenDialog.addContentView(playerView,
                        new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));

                fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, com.calnovik.onepama.R.drawable.ic_fullscreen_exit));
                fullscreenDialog.show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads back.
        outState.putInt("resumeWindow", resumeWindow);
        outState.putLong("resumePosition", resumePosition);
        outState.putBoolean("playerFullscreen", isFullscreen);

        super.onSaveInstanceState(outState);
    }

    /**
     * Creates a new SimpleExoPlayer with an adaptive track selector and the default load control,
     * attaches it to playerView and seeks to the saved point. It then prepares mediaSource and
     * plays as soon as it is ready. Callers must set mediaSource first and must release any
     * previous player themselves.
     */
    public final void startPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();

        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);

        playerView.setPlayer(player);

        // With resumeWindow 0 and resumePosition 0, as after a playlist selection, the seek goes
        // to the start of the first window.
        boolean haveResumePosition = resumeWindow != -1;
        if (haveResumePosition) {
            playerView.getPlayer()
                    .seekTo(resumeWindow, resumePosition);
        }

        playerView.getPlayer().prepare(mediaSource);
        playerView.getPlayer().setPlayWhenReady(true);
    }

}
