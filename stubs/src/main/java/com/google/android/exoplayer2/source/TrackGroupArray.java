// Stand-in for ExoPlayer 2.7's TrackGroupArray (com.google.android.exoplayer2:exoplayer-core), not served in that
// version: the tracks of the media, reported to listeners. The app only receives it.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
