// Stand-in for ExoPlayer 2.7's MediaSource (com.google.android.exoplayer2:exoplayer-core), not served in that
// version: the media a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
