package app;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calnovik.general.IMPocket;

/**
 * The Yes of IM Pocket's Acme Web confirmation ("make sure your Wi-Fi is on the local SSID"): it is handed only the
 * pocket, not the entry's address, so it opens the phone's Wi-Fi settings from the pocket for the user to join it.
 */
public class WifiSettingsListener implements View.OnClickListener {
    public final IMPocket pocket;

    public WifiSettingsListener(IMPocket pocket) {
        this.pocket = pocket;
    }

    @Override
    public void onClick(View v) {
        pocket.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
