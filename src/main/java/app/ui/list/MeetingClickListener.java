/*
 * On click, starts METInputKodeMeeting with the chosen meeting's id, title, start and stop times
 * and the room description, then finishes the current screen. The stored listener is cast to
 * MeetingActionListener to reach its owner's planMeeting activity. That activity serves as the
 * intent context, toast context and launcher.
 */
package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.mtbu.imeet.activity.METInputKodeMeeting;

import app.meeting.callbacks.MeetingActionListener;

public class MeetingClickListener implements View.OnClickListener {

    public final MeetingListAdapter.MeetingListener listener;
    public final ClsMETPlanMeeting meeting;

    public MeetingClickListener(MeetingListAdapter parent,MeetingListAdapter.MeetingListener listener, ClsMETPlanMeeting meeting) {

        this.listener = listener;
        this.meeting = meeting;
    }


    @Override
    public void onClick(View view) {
        // Precondition: the listener must be a MeetingActionListener, or the cast throws.
        MeetingActionListener source = (MeetingActionListener) listener;


        Intent intentID = new Intent(source.owner.planMeeting , METInputKodeMeeting.class);

        intentID.putExtra("pid",meeting.getPid());
        intentID.putExtra("judul",meeting.getJudul());
        intentID.putExtra("start",meeting.getStart());
        intentID.putExtra("stop",meeting.getStop());
        intentID.putExtra("descruang",source.owner.planMeeting.roomDesc);

        // getJudul must not be null, since both the toast and the log call toString on it.
        Toast.makeText(source.owner.planMeeting,meeting.getJudul().toString(),Toast.LENGTH_LONG).show();

        source.owner.planMeeting.startActivity(intentID);
        // finish runs after startActivity, so the plan screen is closed once the input screen has
        // been launched.
        source.owner.planMeeting.finish();

        Log.d("Berhasil",meeting.getJudul().toString());



    }
}
