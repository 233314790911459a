package app.presensi.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

/**
 * Response wrapper for presensi data (MobileAppService.getMeetingList, the meeting list
 * ServiceMeeting/GetListMeetingNew): the meetings the user sees, each a PresensiEntry.
 */
public class PresensiResult extends ClsReturnValue {

    public List<PresensiEntry> data;

    /**
     * One meeting of the list: the fields its row and the search read, and is_creator, which
     * puts it on the user's own tab.
     */
    public static class PresensiEntry {
        public String meeting_title;
        public String meeting_start;
        public String startdate;
        public String enddate;
        public String creator_name;
        public String meeting_location;
        public int is_creator;
    }

}
