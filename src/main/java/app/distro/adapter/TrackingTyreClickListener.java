/*
 * Opens DetailTrackingTyreActivity for a clicked tracking row, passing the header "Detail Tracking
 * Tyre" and the tyre's serial number, read from filteredDetails at the position captured when the
 * row was bound, so it names the tyre shown in that filtered row.
 */
package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;

public class TrackingTyreClickListener implements View.OnClickListener {
    public final TrackingTyreAdapter parent;
    public final int position;

    public TrackingTyreClickListener(TrackingTyreAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.context, DetailTrackingTyreActivity.class);
        intent.putExtra("header", "Detail Tracking Tyre");
        intent.putExtra("serial_number", parent.filteredDetails.get(position).getSerial_number());
        parent.context.startActivity(intent);
    }
}
