// Stand-in for ExoPlayer 2.7's DefaultRenderersFactory (com.google.android.exoplayer2:exoplayer-core), not served
// in that version: the source of the audio/video renderers handed to the player. The stand-in player renders
// nothing; the factory only keeps its context.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
