package app.norvirio.listener;

import app.text.ViewUtils;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

import h.k.a.c.f.ConnectionResult;
import h.k.a.c.f.l.c.OnConnectionFailedListener;

/**
 * Logs a failed location connection with its result code; the activity argument is not kept.
 */
public class DetailConnectionFailedListener implements OnConnectionFailedListener {

    public DetailConnectionFailedListener(McmtDetailMTActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connection) {
        // connection.b is appended to the message as an int.
        ViewUtils.appendLogInt(new StringBuilder().append("Location error "), connection.b, "Location error");

    }
}
