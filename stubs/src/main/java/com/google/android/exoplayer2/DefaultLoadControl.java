// Stand-in for ExoPlayer 2.7's DefaultLoadControl (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: the buffering policy handed to the player. The stand-in player buffers nothing, so it has no
// settings.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
