// Stand-in for ExoPlayer 2.7's TrackSelectionArray (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: the selected tracks, reported to listeners. The app only receives it.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
