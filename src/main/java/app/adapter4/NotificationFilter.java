/*
 * Search filter for NotificationAdapter: performFiltering keeps the notifications whose title or
 * message contains the query, ignoring case, and publishResults installs the result as
 * shownNotifications and refreshes the list. allNotifications is only read, so each new search
 * starts from the full set.
 */
package app.adapter4;

import android.widget.Filter;

import com.calnovik.tma.model.ClsNotificationTMA;

import java.util.ArrayList;

public class NotificationFilter extends Filter {

    public final NotificationAdapter adapter;

    public NotificationFilter(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String input = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (input.isEmpty()) {
            // An empty query returns the full list itself, so the shown list and the full list
            // become the same object again.
            filterResults.values = adapter.allNotifications;
        } else {
            ArrayList<ClsNotificationTMA> resultList = new ArrayList<>();
            for (ClsNotificationTMA item : adapter.allNotifications) {
                // For example, "meet" keeps a notification titled "Meeting moved".
                if (item.getTitle().toLowerCase().contains(input.toLowerCase())
                        || item.getMessage().toLowerCase().contains(input.toLowerCase())) {
                    resultList.add(item);
                }
            }
            filterResults.values = resultList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.shownNotifications = (ArrayList<ClsNotificationTMA>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
