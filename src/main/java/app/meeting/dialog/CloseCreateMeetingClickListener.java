/*
 * Click listener that closes the CreateMeetingOnline activity it was built with by calling finish
 * on every click, with no check or confirmation first.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;

public class CloseCreateMeetingClickListener implements View.OnClickListener {

    public final CreateMeetingOnline activity;

    public CloseCreateMeetingClickListener(CreateMeetingOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
