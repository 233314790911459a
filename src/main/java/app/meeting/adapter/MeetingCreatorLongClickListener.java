/*
 * Opens the meeting options bottom sheet when a creator long-presses a meeting card. It takes the
 * meeting at the stored index from the adapter's current meetingList and packs its fields into a
 * Bundle under the same keys the badge-tap listener uses. It shows a new MeetingOptionsDialog
 * through the FragmentActivity's support fragment manager and keeps the dialog in
 * adapter.optionsFragment. The long press is reported as handled whether or not a dialog opened.
 */
package app.meeting.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.meeting.dialog.MeetingOptionsDialog;

public class MeetingCreatorLongClickListener implements View.OnLongClickListener {
    public final MeetingAdapter adapter;
    public final int position;

    public MeetingCreatorLongClickListener(MeetingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only meetings the user created open the sheet; for others the press is still consumed
        // but nothing is shown.
        if (adapter.meetingList.get(position).getIs_creator() == 1){
            adapter.optionsFragment = new MeetingOptionsDialog();
            // The show transaction is committed asynchronously, so setting the arguments after
            // this call still takes effect before the dialog is created.
            adapter.optionsFragment.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Bundle bundle = new Bundle();
            // The key "activity" is fixed to "meeting_online"; the adapter's actual activity type
            // goes under "type_activity".
            bundle.putString("activity", "meeting_online");
            // The position is an index into the filtered list shown at bind time.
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
            // The radius is written as a float and the two flags as ints, so the dialog must read
            // them with matching getters.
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
            bundle.putString("meeting_kategori_div",adapter.meetingList.get(position).getMeeting_kategori_div());
            adapter.optionsFragment.setArguments(bundle);
        }
        // Returning true consumes the long press, so the card's plain click listener does not also
        // fire when the finger lifts.
        return true;
    }
}
