// Stand-in for ExoPlayer 2.7's DefaultHttpDataSourceFactory (com.google.android.exoplayer2:exoplayer-core), not
// served in that version: reads media over HTTP, identifying itself with a user agent.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
