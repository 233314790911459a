// Stand-in for android-youtube-player's PlayerConstants (com.pierfrancescosoffritti.androidyoutubeplayer:core),
// whose served version needs newer resources than this build can compile: the player states.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }
}
