/*
 * Handles a click on a meeting room row. It treats the stored listener as a
 * RoomListCallback.MeetingActivityHolder and uses its owner's roomMeeting activity to start
 * METPlanMeeting with the room pid and description. It then shows that description in a toast,
 * logs it, and finishes the room list.
 */
package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.meeting.callbacks.RoomListCallback;

import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.general.mtbu.imeet.activity.METPlanMeeting;

public class MeetingRoomClickListener implements View.OnClickListener {
    public final RoomMeetingAdapter.RoomListener holder;
    public final ClsMETRuangMeeting meeting;

    public MeetingRoomClickListener(RoomMeetingAdapter parent, RoomMeetingAdapter.RoomListener holder, ClsMETRuangMeeting meeting) {
        this.holder = holder;
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the holder passed in is any other RoomListener
        // type.
        RoomListCallback.MeetingActivityHolder holders = (RoomListCallback.MeetingActivityHolder)holder;

        Intent intent = new Intent(holders.owner.roomMeeting, METPlanMeeting.class);
        intent.putExtra("pid", meeting.getPid());
        intent.putExtra("descruang", meeting.getDescruang());
        Toast.makeText(holders.owner.roomMeeting, meeting.getDescruang().toString(), Toast.LENGTH_LONG).show();
        holders.owner.roomMeeting.startActivity(intent);
        // Finishing after startActivity takes the room list off the back stack, so Back from the
        // plan screen skips it.
        holders.owner.roomMeeting.finish();

        Log.d("Berhasil", meeting.getDescruang().toString());

    }
}
