/*
 * Forwards a detail tap to the adapter's listener with the district code, delay code and
 * description of the row at the holder's current position.
 */
package app.adapter2;

import android.view.View;

public class ProblemDelayClickListener implements View.OnClickListener {

    public final ProblemDelayAdapter adapter;
    public final ProblemDelayAdapter.ProblemDelayViewHolder viewHolder;

    public ProblemDelayClickListener(ProblemDelayAdapter adapter, ProblemDelayAdapter.ProblemDelayViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;

    }

    @Override
    public void onClick(View view) {

        // The position is read three times; the row must be bound and the adapter's listener set,
        // or this throws.
        adapter.listener.onProblemDetail(adapter.delays.get(viewHolder.getAdapterPosition()).getDstrct_code(), adapter.delays.get(viewHolder.getAdapterPosition()).getDelay_code(), adapter.delays.get(viewHolder.getAdapterPosition()).getDelay_desc());
    }
}
