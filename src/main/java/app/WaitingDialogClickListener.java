/*
 * Dialog button listener that dismisses the clicked dialog and then finishes the KipoolWaiting
 * screen. The button index is ignored, so every button it is set on does the same.
 */
package app;

import android.content.DialogInterface;

import com.calnovik.general.KipoolWaiting;

public class WaitingDialogClickListener implements DialogInterface.OnClickListener {
    public final KipoolWaiting waiting;

    public WaitingDialogClickListener(KipoolWaiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        waiting.finish();
    }
}
