/*
 * Dialog button handler whose only effect on a click is to cancel the dialog that raised it.
 */
package app.distro.adapter2;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(WaybillAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
