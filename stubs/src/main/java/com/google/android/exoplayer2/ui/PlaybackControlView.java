// Stand-in for ExoPlayer 2.7's PlaybackControlView (com.google.android.exoplayer2:exoplayer-ui), not served in
// that version: the controls laid over the video. Its children come from the app's layout; a tap on the control
// area toggles play and pause of the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackControlView extends FrameLayout {

    private SimpleExoPlayer player;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        });
    }

    void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
