package app.ui.list;

import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ClsMETAttendance;

/**
 * An attendance row's click: shows the attendee's NRP and arrival time, as the meeting and room rows show
 * theirs (the adapter's listener has no members). Written from its caller MeetingAttendanceAdapter.
 */
public class MeetingAttendanceClickListener implements View.OnClickListener {
    public final MeetingAttendanceAdapter.MeetingAttendanceListener listener;
    public final ClsMETAttendance attendance;

    public MeetingAttendanceClickListener(MeetingAttendanceAdapter parent, MeetingAttendanceAdapter.MeetingAttendanceListener listener, ClsMETAttendance attendance) {
        this.listener = listener;
        this.attendance = attendance;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(v.getContext(), attendance.getNrp() + " - " + attendance.getJamhadir(), Toast.LENGTH_LONG).show();
    }
}
