/*
 * Dismiss callback for the reject dialog; it keeps no state and takes no action.
 */
package app.tca.adapter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener(BacklogAdapter owner) {}

    @Override
    public void onDismiss(DialogInterface dialog) {}
}
