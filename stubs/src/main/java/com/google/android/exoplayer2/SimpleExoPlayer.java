// Stand-in for ExoPlayer 2.7's SimpleExoPlayer (com.google.android.exoplayer2:exoplayer-core), not served in that
// version. It decodes nothing; it keeps a player's state and tells its listeners as a real one would: prepare()
// goes to buffering and then ready, the position runs on the clock while ready and playing, seekTo() moves it,
// release() ends the player.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    /** Position at the moment the clock last started or stopped. */
    private long basePositionMs;
    private long clockStartMs;
    private boolean released;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (!released) {
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        basePositionMs = positionMs;
        clockStartMs = SystemClock.elapsedRealtime();
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onSeekProcessed();
        }
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return basePositionMs + (SystemClock.elapsedRealtime() - clockStartMs);
        }
        return basePositionMs;
    }

    /** Stops playback and goes back to the idle state; the position is kept. */
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        basePositionMs = getCurrentPosition();
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void setState(int state) {
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
