/*
 * Toggles the scanner camera's flash between "torch" and "off", and keeps ScanQRCode's
 * flashlightOn flag and the button label in step with the mode just set.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.ScanQRCode;

public class FlashlightToggleListener implements View.OnClickListener
{
    private final ScanQRCode code;

    public FlashlightToggleListener(ScanQRCode code)
    {
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The stored flag, not the camera, decides which way to switch, so it must start out
        // matching the real flash state.
        if(!this.code.flashlightOn)
        {
            this.code.camera.setFlashMode("torch");
            this.code.flashlightOn = true;
            this.code.flashlightButton.setText("Disable Flashlight");
        }
        else
        {
            this.code.camera.setFlashMode("off");
            this.code.flashlightOn = false;
            this.code.flashlightButton.setText("Enable Flashlight");
        }
    }
}
