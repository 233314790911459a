/*
 * Negative-button handler for the remark dialog built in DocumentStatusCallback; it cancels the
 * dialog, so no approval request is sent.
 */
package app.melvinia.approval;

import android.content.DialogInterface;

import com.calnovik.melvinia.activity.MelviniaCommList;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MelviniaCommList melviniaCommList) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
