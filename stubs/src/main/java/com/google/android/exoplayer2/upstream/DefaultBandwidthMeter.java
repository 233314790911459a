// Stand-in for ExoPlayer 2.7's DefaultBandwidthMeter (com.google.android.exoplayer2:exoplayer-core), not served in
// that version: the bandwidth estimate behind adaptive track selection. The stand-in player loads nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
