/*
 * Click listener that ends the AbsenOnline activity with finish on any click; the fake-GPS warning
 * in GeofenceLocationListener uses it as its Ok button.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

public class FinishAbsenClickListener implements View.OnClickListener{

    public final AbsenOnline activity;

    public FinishAbsenClickListener(AbsenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
