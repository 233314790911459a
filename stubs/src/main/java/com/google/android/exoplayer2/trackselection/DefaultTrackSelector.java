// Stand-in for ExoPlayer 2.7's DefaultTrackSelector (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: chooses tracks through a TrackSelection.Factory. The stand-in player has no tracks to choose.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
