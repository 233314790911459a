/*
 * Forwards a click on the scan trigger view to the static ScanQRCode.onTriggerClick for the
 * scanner screen given at construction.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.ScanQRCode;

public class ScanQRCodeTriggerListener implements View.OnClickListener
{
    private final ScanQRCode code;

    public ScanQRCodeTriggerListener(ScanQRCode code)
    {
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        ScanQRCode.onTriggerClick(code);
    }
}
