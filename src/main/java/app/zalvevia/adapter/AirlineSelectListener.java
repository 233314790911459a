/*
 * Handles a tap on an airline row by returning that airline's name and the adapter's berangkatFlag
 * to the Activity that started this screen for a result, then closing the screen.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class AirlineSelectListener implements View.OnClickListener {

    public final AirlineAdapter adapter;
    public final AirlineAdapter.AirlineViewHolder holder;

    public AirlineSelectListener(AirlineAdapter _adapter, AirlineAdapter.AirlineViewHolder _holder) {
        adapter = _adapter;
        holder = _holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The row is looked up at click time through the holder's current adapter position in the
        // filtered list.
        intent.putExtra("maskapai", adapter.filteredItems.get(holder.getAdapterPosition()).getNama_airlines());
        intent.putExtra("isBerangkat", adapter.berangkatFlag);
        ((Activity) adapter.context).setResult(Activity.RESULT_OK, intent);
        ((Activity) adapter.context).finish();
    }
}
