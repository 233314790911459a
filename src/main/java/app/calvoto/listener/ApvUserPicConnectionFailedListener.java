package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import h.k.a.c.f.ConnectionResult;
import h.k.a.c.f.l.c.OnConnectionFailedListener;

/**
 * Logs failed connections for the user PIC screen. The screen argument is not kept.
 */
public class ApvUserPicConnectionFailedListener implements OnConnectionFailedListener {

    public ApvUserPicConnectionFailedListener(CalvotoApvUserPIC calvotoApvUserPIC) {
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        StringBuilder msg = new StringBuilder();
        msg.append("Location error ");
        // Adds the ConnectionResult's b field to the message.
        msg.append(connectionResult.b);
        Log.e("Location error", msg.toString());
    }
}
