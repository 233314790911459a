/*
 * Opens the PreviewMeetingOnline screen for the tapped meeting card, passing the meeting and
 * session identifiers of that row as intent extras.
 */
package app.meeting.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;

public class MeetingPreviewClickListener implements View.OnClickListener {

    public final MeetingDetailAdapter adapter;
    public final int position;

    public MeetingPreviewClickListener(MeetingDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PreviewMeetingOnline.class);
        i.putExtra("pid_meeting", adapter.meetings.get(position).getPid_meeting());
        i.putExtra("pid_detail", adapter.meetings.get(position).getPid_detail());
        adapter.context.startActivity(i);
    }
}
