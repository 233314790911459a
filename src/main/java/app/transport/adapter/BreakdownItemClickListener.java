/*
 * On a row tap, hands the tapped Datum of a BreakdownSaranaAdapter to the adapter's
 * BreakdownAdapterListener.
 */
package app.transport.adapter;

import android.view.View;

import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;

public class BreakdownItemClickListener implements View.OnClickListener {
    private final BreakdownSaranaAdapter adapter;
    private final BreakdownSaranaAdapter.BreakdownViewHolder viewHolder;

    public BreakdownItemClickListener(BreakdownSaranaAdapter adapter, BreakdownSaranaAdapter.BreakdownViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        BreakdownSaranaAdapter.BreakdownAdapterListener listener = adapter.listener;
        // Read at click time, so the holder's current row index is used rather than the index it
        // had when bound.
        int position = viewHolder.getAdapterPosition();
        // -1 means the holder has no adapter position at the moment, so nothing is reported.
        if (position == -1) {
            return;
        }
        listener.breakdownList(adapter.items.get(position));
    }
}
