/*
 * Opens the meeting options bottom sheet when a creator taps the status badge on a meeting card.
 * It reads the meeting at the stored index from the adapter's current meetingList and copies its
 * fields into a Bundle set as the dialog's arguments. The new dialog is kept in
 * adapter.optionsFragment. The context must be a FragmentActivity, because its support fragment
 * manager hosts the sheet.
 */
package app.meeting.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.meeting.dialog.MeetingOptionsDialog;

public class MeetingCreatorClickListener implements View.OnClickListener {
    public final MeetingAdapter adapter;
    public final int position;

    public MeetingCreatorClickListener(MeetingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The creator check is made again at tap time on the current list entry, so a non-creator
        // meeting never opens the options.
        if (adapter.meetingList.get(position).getIs_creator() == 1){
            adapter.optionsFragment = new MeetingOptionsDialog();
            // show() only commits a fragment transaction, which runs later on the main thread. The
            // arguments attached a few lines below are therefore in place before the dialog is
            // created.
            adapter.optionsFragment.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Bundle bundle = new Bundle();
            // "activity" is always the literal "meeting_online", while "type_activity" below
            // carries the adapter's own activityType.
            bundle.putString("activity", "meeting_online");
            // The index refers to the filtered meetingList, not to the unfiltered list.
            bundle.putInt("position",position);
            bundle.putString("pid_meeting",adapter.meetingList.get(position).getPid_meeting());
            bundle.putString("creator_nrp",adapter.meetingList.get(position).getCreator_nrp());
            bundle.putString("creator_name",adapter.meetingList.get(position).getCreator_name());
            bundle.putString("creator_dstrct_code",adapter.meetingList.get(position).getCreator_dstrct_code());
            bundle.putString("creator_div_code",adapter.meetingList.get(position).getCreator_div_code());
            bundle.putString("creator_pos_title",adapter.meetingList.get(position).getCreator_pos_title());
            bundle.putString("meeting_title",adapter.meetingList.get(position).getMeeting_title());
            bundle.putString("meeting_desc",adapter.meetingList.get(position).getMeeting_desc());
            bundle.putString("meeting_detail_location",adapter.meetingList.get(position).getMeeting_detail_location());
            // The radius is the only float field; "is_valid_position" and "is_creator" are ints,
            // and every other field is a string.
            bundle.putFloat("meeting_radius",adapter.meetingList.get(position).getMeeting_radius());
            bundle.putString("meeting_location",adapter.meetingList.get(position).getMeeting_location());
            bundle.putString("meeting_position",adapter.meetingList.get(position).getMeeting_position());
            bundle.putString("timezone",adapter.meetingList.get(position).getTimezone());
            bundle.putString("startdate",adapter.meetingList.get(position).getStartdate());
            bundle.putString("enddate",adapter.meetingList.get(position).getEnddate());
            bundle.putString("kategori",adapter.meetingList.get(position).getMeeting_kategori());
            bundle.putString("sub_kategori",adapter.meetingList.get(position).getMeeting_sub_kategori());
            bundle.putString("agenda",adapter.meetingList.get(position).getMeeting_agenda());
            bundle.putString("agenda_master",adapter.meetingList.get(position).getMeeting_agenda_master());
            bundle.putString("editor",adapter.meetingList.get(position).getNrp_editor());
            bundle.putString("transaction",adapter.meetingList.get(position).getTransaction());
            bundle.putInt("is_valid_position",adapter.meetingList.get(position).getIs_valid_position());
            bundle.putInt("is_creator",adapter.meetingList.get(position).getIs_creator());
            bundle.putString("type_activity",adapter.activityType);
            // The keys written here are the same as those in the long-press listener, so the
            // dialog receives the same arguments from either gesture.
            bundle.putString("meeting_kategori_div",adapter.meetingList.get(position).getMeeting_kategori_div());
            adapter.optionsFragment.setArguments(bundle);
        }
    }
}
