/*
 * Click handler that leaves the METInputKodeMeeting screen for METListMeeting. It passes a fixed
 * "header" value, the codeEdit text under "kode" and the screen's pid. It finishes the current
 * screen after starting the list.
 */
package app.meeting.callbacks;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.imeet.activity.METInputKodeMeeting;
import com.calnovik.general.mtbu.imeet.activity.METListMeeting;

public class KodeMeetingOpenListClick implements View.OnClickListener {
    public final METInputKodeMeeting meeting;

    public KodeMeetingOpenListClick(METInputKodeMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(meeting, METListMeeting.class);
        i.putExtra("header", "FTW");
        ViewUtils.putEditTextExtra(meeting.codeEdit, i, "kode");
        i.putExtra("pid", meeting.pid);
        meeting.startActivity(i);
        meeting.finish();
    }
}
