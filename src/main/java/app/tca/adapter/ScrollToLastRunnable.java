package app.tca.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the backlog list to the index equal to the child adapter's item count.
 */
public class ScrollToLastRunnable implements Runnable {
    public final IxvoBexAdapter owner;
    public final RecyclerView recycler;

    public ScrollToLastRunnable(IxvoBexAdapter owner, RecyclerView recycler) {
        this.owner = owner;
        this.recycler = recycler;
    }

    @Override
    public void run() {
        // This index is one past the last row, so the scroll must accept or clamp it.
        recycler.smoothScrollToPosition(owner.adapter.getItemCount());
    }
}
