/*
 * Opens HaulingDetailActivity for one row of a ReviewAdapter when that row is clicked. The truck
 * name, date and shift of the item at the stored position are read from the adapter's list at
 * click time and passed as the "TruckName", "Tanggal" and "Shift" extras.
 */
package hauling.adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingDetailActivity;

public class DetailItemClickListener implements View.OnClickListener {
    public final ReviewAdapter adapter;
    public final int position;

    public DetailItemClickListener(ReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, HaulingDetailActivity.class);
        intent.putExtra("TruckName", adapter.items.get(position).truckName);
        intent.putExtra("Tanggal", adapter.items.get(position).date);
        intent.putExtra("Shift", adapter.items.get(position).shift);
        // The adapter's context is the application context supplied by ReviewFetchCallback, and
        // starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
