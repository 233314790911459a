/*
 * Click listener that makes a view behave like the system Back key by forwarding every click to
 * the held AbsenOnline activity's onBackPressed.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

public class BackButtonListener implements View.OnClickListener{

    public final AbsenOnline activity;

    public BackButtonListener(AbsenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
