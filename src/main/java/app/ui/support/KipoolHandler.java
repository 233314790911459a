package app.ui.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovik.general.KipoolAvailability;

/**
 * KipoolAvailability's progress: each message of its KipoolProgressRunnable moves the screen's loading bar on, on the
 * main thread.
 */
public class KipoolHandler extends Handler {
    public final KipoolAvailability availability;

    public KipoolHandler(KipoolAvailability availability) {
        super(Looper.getMainLooper());
        this.availability = availability;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        availability.pDialog.incrementProgressBy(2);
    }
}
