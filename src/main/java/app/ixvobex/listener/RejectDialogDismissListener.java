/*
 * Dismiss callback for the reject dialog. Its constructor takes the approval screen but stores
 * nothing, and onDismiss changes no state.
 */
package app.ixvobex.listener;

import android.content.DialogInterface;

import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

public class RejectDialogDismissListener implements DialogInterface.OnDismissListener {
    public RejectDialogDismissListener(IxvoBexOpenBacklogApproval approval) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
