// Stand-in for ExoPlayer 2.7's Timeline (com.google.android.exoplayer2:exoplayer-core), not served in that
// version: the structure of the media being played, reported to listeners. The app only receives it.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
