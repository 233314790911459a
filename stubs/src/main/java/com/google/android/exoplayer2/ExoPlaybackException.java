// Stand-in for ExoPlayer 2.7's ExoPlaybackException (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: an error that stopped playback. The stand-in player raises none; the app only receives it.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
