/*
 * Click handler that passes the METInputKodeMeeting screen it was built with to the static
 * submitMeeting call.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.imeet.activity.METInputKodeMeeting;

public class KodeMeetingSaveClick implements View.OnClickListener {
    public final METInputKodeMeeting meeting;

    public KodeMeetingSaveClick(METInputKodeMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        METInputKodeMeeting.submitMeeting(meeting);
    }
}
