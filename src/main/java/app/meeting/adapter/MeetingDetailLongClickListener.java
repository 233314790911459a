/*
 * Handles a long press on a meeting card the same way the more button does: when the adapter's
 * isCreator is 1 it opens a MeetingOptionsDialog with the session's details. The bundle holds the
 * same keys as MeetingDetailClickListener's, except tema.
 */
package app.meeting.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.meeting.dialog.MeetingOptionsDialog;

public class MeetingDetailLongClickListener implements View.OnLongClickListener {

    public final MeetingDetailAdapter adapter;
    public final int position;

    public MeetingDetailLongClickListener(MeetingDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.isCreator == 1) {
            // A new dialog is created on every long press and stored on the adapter, replacing the
            // previous reference.
            adapter.bottomSheet = new MeetingOptionsDialog();
            adapter.bottomSheet.show(((FragmentActivity) adapter.context).getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");

            Bundle bundle = new Bundle();
            bundle.putString("activity","detail_meeting_online");
            bundle.putInt("position", position);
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
            // kategori, startdate and enddate are the adapter's shared values, not fields of this
            // row.
            bundle.putString("kategori", adapter.kategori);
            bundle.putInt("is_creator", adapter.meetings.get(position).getIs_creator());
            bundle.putInt("is_absen", adapter.meetings.get(position).getIs_absen());
            bundle.putString("startdate", adapter.startDate);
            bundle.putString("enddate", adapter.endDate);
            // Reuses the is_creator key, so this later put replaces the row's value with the
            // adapter's isCreator.
            bundle.putInt("is_creator", adapter.isCreator);
            bundle.putString("link_ms_teams",adapter.meetings.get(position).getLink());
            adapter.bottomSheet.setArguments(bundle);
        }
        // Returns true even when no dialog is shown, so the long press is always reported as
        // consumed.
        return true;
    }
}
