/*
 * Handles location-providers-changed broadcasts: it reads whether the GPS provider is enabled and
 * passes that flag to the single static ProviderChangeListener, if one is set. Other actions are
 * ignored, and any exception, including one from the listener, is logged at debug level and
 * dropped.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

public class LocationReceiver extends BroadcastReceiver {
    public interface ProviderChangeListener {
        void onProviderStateChanged(boolean providerEnabled);
    }

    /**
     * One shared static slot, so assigning a new listener replaces the previous one and null stops
     * forwarding.
     */
    public static ProviderChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager locationManager =
                        (LocationManager) context.getSystemService(
                                Context.LOCATION_SERVICE);
                boolean isGPSEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (listener != null) {
                    listener.onProviderStateChanged(isGPSEnabled);
                }
            }
        } catch (Exception e) {
            Log.d("LocationReceiver", String.valueOf(e));
        }
    }

}
