package app.ixvobex.listener;

import android.content.DialogInterface;

import com.calnovik.tca.activity.IxvoBexTasklist;

/**
 * When the unit header dialog closes, its HM and KM choices are forgotten, so the next dialog starts
 * with neither checked, as its radio buttons do.
 */
public class HeaderDialogDismissListener implements DialogInterface.OnDismissListener {
    private final IxvoBexTasklist tasklist;

    public HeaderDialogDismissListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        tasklist.hmChecked = false;
        tasklist.kmChecked = false;
    }
}
