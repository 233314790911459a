/*
 * Dialog button listener that closes the dialog reporting the click, whichever button was pressed.
 */
package app.p2h.inspection.listener;

import android.content.DialogInterface;

import com.calnovik.general.jiep.p2h.activity.P2HInputHeader;

public class HeaderDialogDismissListener implements DialogInterface.OnClickListener{
    public HeaderDialogDismissListener(P2HInputHeader header) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
