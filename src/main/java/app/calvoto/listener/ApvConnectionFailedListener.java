package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import h.k.a.c.f.ConnectionResult;
import h.k.a.c.f.l.c.OnConnectionFailedListener;

/**
 * Logs failed connections for the asset-out approval screen. The activity argument is not kept.
 */
public class ApvConnectionFailedListener implements OnConnectionFailedListener {
    public ApvConnectionFailedListener(final CalvotoApvAssetOutActivity calvotoApvAssetOutActivity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        final StringBuilder message = new StringBuilder();

        message.append("Location error ");
        // Adds the ConnectionResult's b field to the log text.
        message.append(connectionResult.b);
        Log.e("Location error", message.toString());

    }
}
