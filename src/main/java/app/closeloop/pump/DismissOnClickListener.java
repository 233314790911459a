/*
 * Dialog button handler that closes its dialog and does nothing else, for any button index
 * received.
 */
package app.closeloop.pump;

import android.content.DialogInterface;

import com.calnovik.ids.activity.PHMeter;

public class DismissOnClickListener implements DialogInterface.OnClickListener {

    public DismissOnClickListener(PHMeter phMeter) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
