// Stand-in for ExoPlayer 2.7's DefaultDataSourceFactory (com.google.android.exoplayer2:exoplayer-core), not served
// in that version: reads local and remote media, identifying itself with a user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    final Context context;
    final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
