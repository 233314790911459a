/*
 * Searches McmtDeviceAdapter's full device list for a case-insensitive substring of the location
 * or the id, and hands the matches back to the adapter. performFiltering builds the result from
 * adapter.devices. publishResults then swaps adapter.filtered and redraws every row.
 */
package mcmt.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_mtcheck_device;

import java.util.ArrayList;

public class DeviceFilter extends Filter {

    public final McmtDeviceAdapter adapter;

    public DeviceFilter(McmtDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();

        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // An empty query puts back the full list object itself, so filtered and devices become
            // the same list again.
            filterResults.values = adapter.devices;
        } else {
            ArrayList<tbl_mtcheck_device> filtered = new ArrayList<>();
            for (tbl_mtcheck_device c :adapter. devices) {
                if (TextUtils.isEmpty(c.getLOKASI())){
                    // no location: match on the device id only
                    if (c.getID_MTCH().toLowerCase().contains(charString.toLowerCase())){
                        filtered.add(c);
                    }
                }else {
                    // Both sides are lower-cased before the contains test. For example, the query
                    // "a1" matches a device whose id is "A12", whatever its location.
                    if (c.getLOKASI().toLowerCase().contains(charString.toLowerCase()) || c.getID_MTCH().toLowerCase().contains(charString.toLowerCase())){
                        filtered.add(c);
                    }
                }
            }
            // The adapter's list is replaced only in publishResults, which runs on the main
            // thread.
            filterResults.values = filtered;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the whole list, so positions handed to earlier listeners may no longer match
        // the rows now shown.
        adapter.filtered = (ArrayList<tbl_mtcheck_device>) results.values;
        adapter.notifyDataSetChanged();
    }

}
