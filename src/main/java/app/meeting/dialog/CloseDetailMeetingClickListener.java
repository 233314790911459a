/*
 * Click listener that closes the CreateDetailMeeting activity it was built with by calling finish
 * on every click, with no check or confirmation first.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateDetailMeeting;

public class CloseDetailMeetingClickListener implements View.OnClickListener {

    public final CreateDetailMeeting activity;

    public CloseDetailMeetingClickListener(CreateDetailMeeting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
