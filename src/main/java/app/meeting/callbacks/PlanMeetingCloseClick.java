/*
 * Click handler that finishes its METInputPlanMeeting screen. PlanMeetingSubmitCallback sets it as
 * the Ok button of its success dialog.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;

public class PlanMeetingCloseClick implements View.OnClickListener {
    public final METInputPlanMeeting meeting;

    public PlanMeetingCloseClick(METInputPlanMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        meeting.finish();
    }
}
