/*
 * Opens DetailTrackingTyreActivity for a tapped tyre row and sends a fixed header and the row's
 * serial number.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;

public class TrackingTyreClickListener implements View.OnClickListener {

    public final TrackingTyreAdapter adapter;
    public final int position;

    public TrackingTyreClickListener(TrackingTyreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailTrackingTyreActivity.class);
        intent.putExtra("header", "Detail Tracking Tyre");
        // Reads filteredItems, not items, because the position comes from the filtered list that
        // TrackingTyreAdapter binds. Example: if a search shows only the third tyre at position 0,
        // items.get(0) would give the first tyre instead.
        intent.putExtra("serial_number", adapter.filteredItems.get(position).getSERIAL_NUMBER());
        adapter.context.startActivity(intent);
    }
}
