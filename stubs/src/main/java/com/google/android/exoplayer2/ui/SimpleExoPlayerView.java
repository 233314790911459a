// Stand-in for ExoPlayer 2.7's SimpleExoPlayerView (com.google.android.exoplayer2:exoplayer-ui), not served in
// that version: the player's view, a black frame holding the controls (a PlaybackControlView child from the app's
// layout), which it connects to the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PlaybackControlView) {
                ((PlaybackControlView) child).setPlayer(player);
            }
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
