// Stand-in for the Logger of MSAL's common library (com.microsoft.identity:common), not served here: writes
// MSAL-style tagged log lines to the Android log.
package com.microsoft.identity.common.java.logging;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
