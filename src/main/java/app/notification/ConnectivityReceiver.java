/*
 * Forwards every broadcast it receives to one static NetworkChangeListener, if one is set. It does
 * not check the intent's action, and any exception the listener throws is logged at debug level
 * and swallowed.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ConnectivityReceiver extends BroadcastReceiver {
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public static NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (listener != null) {
                listener.onNetworkChanged();
            }
        } catch (Exception e) {
            Log.d("ConnectivityReceiver", String.valueOf(e));
        }
    }

}
