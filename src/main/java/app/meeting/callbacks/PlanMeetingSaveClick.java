/*
 * Click handler that passes its METInputPlanMeeting screen to the static sendMeeting call when
 * clicked.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;

public class PlanMeetingSaveClick implements View.OnClickListener {
    public final METInputPlanMeeting meeting;

    public PlanMeetingSaveClick(METInputPlanMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        METInputPlanMeeting.sendMeeting(meeting);
    }
}
