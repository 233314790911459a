// Stand-in for ExoPlayer 2.7's PlaybackParameters (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: playback speed and pitch, reported to listeners. The app only receives it.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
