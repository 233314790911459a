// Stand-in for android-youtube-player's YouTubePlayerView (com.pierfrancescosoffritti.androidyoutubeplayer:core),
// whose served version needs newer resources than this build can compile. The real view plays through YouTube's
// web player; this one cannot reach YouTube, so it shows the chosen video's id on a black frame and keeps the
// player's state: it reports ready to its listeners once attached, loadVideo/cueVideo/play/pause move the state
// (PLAYING, VIDEO_CUED, PAUSED) and tell the listeners, the lifecycle it observes pauses it on stop and ends it on
// destroy, a custom UI view is laid over the frame, and toggleFullScreen grows the view to its parent's size and back
// (enterFullScreen and exitFullScreen only into or out of it).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
    private final TextView videoLabel;
    private final Player player = new Player();
    private View customPlayerUi;
    private boolean ready;
    private boolean released;
    private boolean fullScreen;
    private int windowedWidth, windowedHeight;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoLabel = new TextView(context);
        videoLabel.setTextColor(Color.WHITE);
        videoLabel.setGravity(Gravity.CENTER);
        addView(videoLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        boolean added = listeners.add(listener);
        if (added && ready) {
            listener.onReady(player);
        }
        return added;
    }

    public void setCustomPlayerUi(View view) {
        if (customPlayerUi != null) {
            removeView(customPlayerUi);
        }
        customPlayerUi = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Grows the view to fill its parent, or gives it back its own size. */
    public void toggleFullScreen() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        if (fullScreen) {
            lp.width = windowedWidth;
            lp.height = windowedHeight;
        } else {
            windowedWidth = lp.width;
            windowedHeight = lp.height;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        fullScreen = !fullScreen;
        setLayoutParams(lp);
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            toggleFullScreen();
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            toggleFullScreen();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!ready && !released) {
            post(() -> {
                ready = true;
                for (YouTubePlayerListener l : listeners.toArray(new YouTubePlayerListener[0])) {
                    l.onReady(player);
                }
            });
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            released = true;
            listeners.clear();
        }
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            show(videoId, startSeconds);
            setState(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            show(videoId, startSeconds);
            setState(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            if (videoId != null) {
                setState(PlayerConstants.PlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == PlayerConstants.PlayerState.PLAYING) {
                setState(PlayerConstants.PlayerState.PAUSED);
            }
        }

        private void show(String id, float startSeconds) {
            videoId = id;
            videoLabel.setText("YouTube video " + id + (startSeconds > 0 ? " from " + startSeconds + " s" : ""));
        }

        private void setState(PlayerConstants.PlayerState newState) {
            state = newState;
            for (YouTubePlayerListener l : listeners.toArray(new YouTubePlayerListener[0])) {
                l.onStateChange(this, newState);
            }
        }
    }
}
