// Stand-in for ExoPlayer 2.7's TrackSelection (com.google.android.exoplayer2:exoplayer-core), not served in that
// version: only its Factory type, which the app declares.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
