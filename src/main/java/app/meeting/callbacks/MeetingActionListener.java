package app.meeting.callbacks;

import app.ui.list.MeetingListAdapter;

/**
 * The meeting list's listener that PlanMeetingListCallback hands MeetingListAdapter: MeetingClickListener
 * reaches the plan screen through its owner. Written from its callers.
 */
public class MeetingActionListener implements MeetingListAdapter.MeetingListener {
    public final PlanMeetingListCallback owner;

    public MeetingActionListener(PlanMeetingListCallback owner) {
        this.owner = owner;
    }
}
