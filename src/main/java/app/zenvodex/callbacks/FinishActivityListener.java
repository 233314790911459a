/*
 * Dialog button listener that finishes the activity it was built with; the Context passed in must
 * be an Activity, or the cast throws ClassCastException.
 */
package app.zenvodex.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Context context;

    public FinishActivityListener(Context inputContext) {
        this.context = inputContext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) this.context).finish();
    }
}
