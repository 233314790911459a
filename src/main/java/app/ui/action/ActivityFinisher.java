/*
 * Dialog click listener that closes the screen it was built with. Any button calls finish on the
 * stored context, so that context must be an Activity or the cast throws ClassCastException.
 */
package app.ui.action;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class ActivityFinisher implements DialogInterface.OnClickListener {

    public final Context context;

    public ActivityFinisher(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((Activity) this.context).finish();
    }
}
