/*
 * Closes the given screen when any dialog button is pressed.
 */
package app.transport.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    public FinishOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The stored context must be an Activity, or this cast throws ClassCastException.
        Activity context1 = (Activity)context;
        context1.finish();
    }
}
