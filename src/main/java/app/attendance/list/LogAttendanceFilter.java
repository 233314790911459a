/*
 * Free-text search over attendance log records for LogAttendanceAdapter. performFiltering scans
 * the adapter's filteredlogList, which keeps the full list given at construction. It collects
 * records where any of seven text fields contains the query, ignoring case. publishResults stores
 * the result in logList, the list the rows are drawn from, and redraws. getGejala is displayed but
 * not checked, so text found only in that field does not match.
 */
package app.attendance.list;

import android.widget.Filter;

import com.calnovik.attendance_recording.model.ClsLogAttendanceRecording;

import java.util.ArrayList;

public class LogAttendanceFilter extends Filter {
    public final LogAttendanceAdapter adapter;

    public LogAttendanceFilter(LogAttendanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        Object result;
        if (query.isEmpty()) {
            // An empty query hands back the original list itself, so logList and filteredlogList
            // become the same object again.
            result = adapter.filteredlogList;
        } else {
            ArrayList<ClsLogAttendanceRecording> filteredList = new ArrayList<>();
            for (ClsLogAttendanceRecording log : adapter.filteredlogList) {
                // Each field is null-checked before lowercasing, so a record with missing fields
                // can still match on the others, and the OR stops at the first match. For example,
                // the query "07" matches a record whose date or hour contains "07".
                if ((log.getNrp() != null && log.getNrp().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getAttendance_date() != null && log.getAttendance_date().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getAttendance_hour() != null && log.getAttendance_hour().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getTrans() != null && log.getTrans().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getCp_location() != null && log.getCp_location().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getSuhu_tubuh() != null && log.getSuhu_tubuh().toLowerCase().contains(query.toLowerCase())) ||
                        (log.getKondisi_fisik() != null && log.getKondisi_fisik().toLowerCase().contains(query.toLowerCase()))) {
                    filteredList.add(log);
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Called on the UI thread, where replacing logList and notifying the adapter is allowed.
        adapter.logList = (ArrayList<ClsLogAttendanceRecording>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
