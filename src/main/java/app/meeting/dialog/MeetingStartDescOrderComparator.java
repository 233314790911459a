/*
 * Raw Comparator with the same rule as MeetingStartDescComparator: ClsMeeting objects are ordered
 * by meeting_start string, largest first.
 */
package app.meeting.dialog;

import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;

import java.util.Comparator;

public class MeetingStartDescOrderComparator implements Comparator {

    public MeetingStartDescOrderComparator(MeetingOnline mee) {

    }

    @Override
    public int compare(Object o, Object o1) {
        ClsMeeting a= ((ClsMeeting) o);
        ClsMeeting b= ((ClsMeeting) o1);

        String aa=a.getMeeting_start();
        String bb=b.getMeeting_start();

        // Plain lexicographic order reversed, so "2020-05-01" sorts before "2020-04-30"; this is
        // chronological only when the strings share one fixed-width format.
        return aa.compareTo(bb) >0?-1: aa.compareTo(bb)<0?1:0;

    }
}
