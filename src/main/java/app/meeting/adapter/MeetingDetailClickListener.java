/*
 * When the more button of a meeting card is tapped and the adapter's isCreator is 1, opens a
 * MeetingOptionsDialog and gives it a bundle describing that session. The bundle mixes the row's
 * own fields with the adapter's shared category and date range.
 */
package app.meeting.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.meeting.dialog.MeetingOptionsDialog;

public class MeetingDetailClickListener implements View.OnClickListener {

    public final MeetingDetailAdapter adapter;
    public final int position;

    public MeetingDetailClickListener(MeetingDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isCreator == 1) {
            // A new dialog is created on every tap and stored on the adapter, replacing the
            // previous reference.
            adapter.bottomSheet = new MeetingOptionsDialog();
            adapter.bottomSheet.show(((FragmentActivity) adapter.context).getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");

            Bundle bundle = new Bundle();
            // Identifies this screen to the shared dialog, which AbsenAdapter also opens with a
            // different value.
            bundle.putString("activity","detail_meeting_online");
            bundle.putInt("position",position);
            bundle.putString("pid_detail", adapter.meetings.get(position).getPid_detail());
            bundle.putString("pid_meeting", adapter.meetings.get(position).getPid_meeting());
            bundle.putInt("is_meeting_key", adapter.meetings.get(position).getIs_meeting_key());
            bundle.putString("meeting_key", adapter.meetings.get(position).getMeeting_key());
            bundle.putString("nrp_reviewer", adapter.meetings.get(position).getReviewer_nrp());
            bundle.putString("nama_reviewer", adapter.meetings.get(position).getReviewer_name());
            bundle.putInt("is_reviewer_cuti", adapter.meetings.get(position).getIs_reviewer_cuti());
            bundle.putString("meeting_date", adapter.meetings.get(position).getMeeting_date());
            bundle.putString("meeting_start", adapter.meetings.get(position).getMeeting_start());
            bundle.putString("meeting_end", adapter.meetings.get(position).getMeeting_end());
            bundle.putString("timezone", adapter.meetings.get(position).getTimezone());
            bundle.putString("transaction", adapter.meetings.get(position).getTransaction());
            // kategori, startdate and enddate come from the adapter and are the same for every
            // row.
            bundle.putString("kategori", adapter.kategori);
            bundle.putInt("is_creator", adapter.meetings.get(position).getIs_creator());
            bundle.putInt("is_absen", adapter.meetings.get(position).getIs_absen());
            bundle.putString("startdate", adapter.startDate);
            bundle.putString("enddate", adapter.endDate);
            // Uses the same key as the row's is_creator put above; the later put replaces it, so
            // the dialog receives the adapter's value.
            bundle.putInt("is_creator", adapter.isCreator);
            bundle.putString("link_ms_teams",adapter.meetings.get(position).getLink());
            bundle.putString("tema",adapter.meetings.get(position).getTema_safety_talk());
            adapter.bottomSheet.setArguments(bundle);
        }
    }
}
