/*
 * Finishes the given Activity time milliseconds after construction through a Handler bound to the
 * constructing thread's Looper, so it must be built on a thread that has one.
 */
package app.auth.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

public class DelayedActivityFinisher {
    public DelayedActivityFinisher(final Context context, int time) {
        final Handler handler = new Handler();

        final Runnable finisher = new Runnable() {
            public void run() {
                ((Activity) context).finish();
            }
        };

        handler.postAtTime(finisher, SystemClock.uptimeMillis() + time);
        handler.postDelayed(finisher, time);
    }
}
