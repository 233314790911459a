// Stand-in for ExoPlayer 2.7's DefaultExtractorsFactory (com.google.android.exoplayer2:exoplayer-core), not served
// in that version: the container parsers handed to a media source. The stand-in player parses nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
