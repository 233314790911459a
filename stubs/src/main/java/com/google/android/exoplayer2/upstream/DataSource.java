// Stand-in for ExoPlayer 2.7's DataSource (com.google.android.exoplayer2:exoplayer-core), not served in that
// version: only the Factory type that media sources take.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
