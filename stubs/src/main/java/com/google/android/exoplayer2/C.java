// Stand-in for ExoPlayer 2.7's C (com.google.android.exoplayer2:exoplayer-core); the served ExoPlayer versions no
// longer have the 2.7-era API the app uses. Only the constant the app reads.
package com.google.android.exoplayer2;

public final class C {
    /** An unset index, e.g. no window to resume. */
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
