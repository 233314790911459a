/*
 * Orders person headers by name, for use when sorting a list of them.
 */
package evaluation.listeners;

import com.calnovik.general.jiep.penilaian_presentasi.activity.ListPenilaianActivity;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;

import java.util.Comparator;

public class HeaderNameComparator implements Comparator
{
    public HeaderNameComparator(ListPenilaianActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        ClsPenilaianHeader p1 = (ClsPenilaianHeader) o1;
        ClsPenilaianHeader p2 = (ClsPenilaianHeader) o2;
        // Ordering is case-sensitive by char value, so "Zaki" sorts before "andi". An argument
        // that is not a ClsPenilaianHeader throws ClassCastException.
        return p1.getNama().compareTo(p2.getNama());
    }
}
