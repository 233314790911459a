/*
 * Runnable that finishes the Activity passed as its context when run; any other Context fails the
 * cast.
 */
package app.auth.account;

import android.app.Activity;
import android.content.Context;

public class ActivityFinisher implements Runnable {
    public final Context context;

    public ActivityFinisher(Context context) {
        this.context = context;
    }
    @Override
    public void run() {
        ((Activity) context).finish();
    }

}
