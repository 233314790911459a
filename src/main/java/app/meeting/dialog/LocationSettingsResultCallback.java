package app.meeting.dialog;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

import h.k.a.c.f.l.f_2;
import h.k.a.c.f.l.g_2;
import h.k.a.c.k.i_2;

/**
 * Callback that asks the user to resolve location settings when needed.
 */
public class LocationSettingsResultCallback implements g_2 {

    public final AbsenOnline activity;

    public LocationSettingsResultCallback(AbsenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 result) {
        final Status status = ((i_2) result).a_19;
        final int statusCode = status.b;
        // 6: the location settings need a resolution by the user
        if (statusCode == 6) {
            try {
                // Request code 101 identifies this resolution in the activity's result handling.
                status.a(activity, 101);
            } catch (IntentSender.SendIntentException ignored) { }
        }
    }
}
