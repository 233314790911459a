/*
 * Opens the right screen when a meeting row is tapped, choosing by the meeting at the listener's
 * position in the owning adapter's meetingList. Meetings the user created open the detail screen
 * with the whole record passed as extras. For other meetings, an existing detail id opens the
 * preview screen and a missing one opens a no-data screen. The adapter's context starts each
 * activity, and the position used is the one captured when the row was bound.
 */
package app.meeting.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.DetailMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.NoData;
import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;

public class MeetingClickListener implements View.OnClickListener {

    public final MeetingAdapter owner;
    public final int position;

    public MeetingClickListener(MeetingAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only exactly 1 counts as creator; any other value takes the non-creator path.
        if(this.owner.meetingList.get(this.position).getIs_creator() == 1){
            // Each meeting field is copied into its own extra under a fixed key; the receiving
            // screen must read the same key strings.
            Intent creator = new Intent(this.owner.context, DetailMeetingOnline.class);
            creator.putExtra("pid_meeting", this.owner.meetingList.get(position).getPid_meeting());
            creator.putExtra("creator_nrp",this.owner.meetingList.get(position).getCreator_nrp());
            creator.putExtra("creator_name",this.owner.meetingList.get(position).getCreator_name());
            creator.putExtra("creator_dstrct_code",this.owner.meetingList.get(position).getCreator_dstrct_code());
            creator.putExtra("creator_div_code",this.owner.meetingList.get(position).getCreator_div_code());
            creator.putExtra("creator_pos_title", this.owner.meetingList.get(position).getCreator_pos_title());
            creator.putExtra("meeting_title", this.owner.meetingList.get(position).getMeeting_title());
            creator.putExtra("meeting_desc", this.owner.meetingList.get(position).getMeeting_desc());
            creator.putExtra("meeting_detail_location", this.owner.meetingList.get(position).getMeeting_detail_location());
            creator.putExtra("meeting_radius", this.owner.meetingList.get(position).getMeeting_radius());
            creator.putExtra("meeting_location", this.owner.meetingList.get(position).getMeeting_location());
            creator.putExtra("meeting_position", this.owner.meetingList.get(position).getMeeting_position());
            creator.putExtra("timezone", this.owner.meetingList.get(position).getTimezone());
            // Category, sub category and agenda fields go under short keys without the meeting_
            // prefix.
            creator.putExtra("kategori",this.owner.meetingList.get(position).getMeeting_kategori());
            creator.putExtra("sub_kategori",this.owner.meetingList.get(position).getMeeting_sub_kategori());
            creator.putExtra("agenda",this.owner.meetingList.get(position).getMeeting_agenda());
            creator.putExtra("agenda_master",this.owner.meetingList.get(position).getMeeting_agenda_master());
            creator.putExtra("editor",this.owner.meetingList.get(position).getNrp_editor());
            creator.putExtra("startdate",this.owner.meetingList.get(position).getStartdate());
            creator.putExtra("enddate",this.owner.meetingList.get(position).getEnddate());
            creator.putExtra("transaction",this.owner.meetingList.get(position).getTransaction());
            creator.putExtra("is_valid_position", this.owner.meetingList.get(position).getIs_valid_position());
            // The creator flag is passed as well, and on this path it is always 1.
            creator.putExtra("is_creator", this.owner.meetingList.get(position).getIs_creator());
            this.owner.context.startActivity(creator);
        }else{
            // TextUtils.isEmpty treats both null and an empty id as absent, so either leads to the
            // no-data screen.
            if(!TextUtils.isEmpty(this.owner.meetingList.get(position).getPid_detail())){
                // The preview receives only the meeting id, the detail id and the timezone.
                Intent previewMeeting = new Intent(this.owner.context, PreviewMeetingOnline.class);
                previewMeeting.putExtra("pid_meeting", this.owner.meetingList.get(position).getPid_meeting());
                previewMeeting.putExtra("pid_detail", this.owner.meetingList.get(position).getPid_detail());
                previewMeeting.putExtra("timezone", this.owner.meetingList.get(position).getTimezone());
                this.owner.context.startActivity(previewMeeting);
            }else{
                Intent ndf = new Intent(this.owner.context, NoData.class);
                // The header extra gives the no-data screen its title text.
                ndf.putExtra("header","Detail Persensi Meeting");
                this.owner.context.startActivity(ndf);
            }
        }
    }


}
