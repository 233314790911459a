/*
 * Raw Comparator that puts ClsMeeting objects in descending order of their meeting_start strings,
 * so the largest string sorts first.
 */
package app.meeting.dialog;

import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;

import java.util.Comparator;

public class MeetingStartDescComparator implements Comparator {

    public MeetingStartDescComparator(MeetingOnline mee) {}

    @Override
    public int compare(Object o, Object o1) {
        ClsMeeting a= ((ClsMeeting) o);
        ClsMeeting b= ((ClsMeeting) o1);

        String aa=a.getMeeting_start();
        String bb=b.getMeeting_start();

        // Inverts String.compareTo: for "10:00" against "09:00" it returns -1, putting "10:00"
        // first; equal starts return 0.
        return aa.compareTo(bb) >0?-1: aa.compareTo(bb)<0?1:0;
    }
}
