/*
 * Dialog button listener that finishes the KipoolClosing activity, whichever button was pressed.
 */
package app;

import android.content.DialogInterface;

import com.calnovik.general.KipoolClosing;

public class KipoolClosingDialogListener implements DialogInterface.OnClickListener {
    public final KipoolClosing closing;

    public KipoolClosingDialogListener(KipoolClosing closing) {
        this.closing = closing;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        closing.finish();
    }
}
