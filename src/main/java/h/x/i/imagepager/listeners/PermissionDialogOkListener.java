/*
 * Dialog button listener that only dismisses the dialog. The activity argument is ignored and not
 * stored.
 */
package h.x.i.imagepager.listeners;

import android.content.DialogInterface;

import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;

public class PermissionDialogOkListener implements DialogInterface.OnClickListener {

    public PermissionDialogOkListener(CreateTSMIActivity activity) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button using this listener just closes the dialog.
        dialog.dismiss();
    }
}
