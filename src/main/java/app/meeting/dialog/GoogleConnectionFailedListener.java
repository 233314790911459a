package app.meeting.dialog;

import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

import app.text.ViewUtils;
import h.k.a.c.f.b;
import h.k.a.c.f.l.c;

/**
 * Listener that only logs the failure code, with no recovery.
 */
public class GoogleConnectionFailedListener implements c.c_2 {

    public GoogleConnectionFailedListener(AbsenOnline online) {}

    @Override
    public void onConnectionFailed(b result) {
        ViewUtils.appendLogInt(ViewUtils.newBuilder("Location error ")
                , result.b
                , "Location error");
    }
}
