// Stand-in for android-youtube-player's DefaultPlayerUiController (com.pierfrancescosoffritti.androidyoutubeplayer:
// core), whose served version needs newer resources than this build can compile: the player's controls, here a
// play/pause button at the bottom that follows the player's state and sends play/pause to it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DefaultPlayerUiController {

    private final FrameLayout rootView;
    private boolean playing;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, final YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(youTubePlayerView.getContext());
        final Button playPause = new Button(youTubePlayerView.getContext());
        playPause.setText("Play");
        rootView.addView(playPause, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        playPause.setOnClickListener(v -> {
            if (playing) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING;
                playPause.setText(playing ? "Pause" : "Play");
            }
        });
    }

    public View getRootView() {
        return rootView;
    }
}
