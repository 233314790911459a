/*
 * Toggles a backlog row's detail section: an expanded row collapses, and a collapsed row expands
 * with animation. When the row is the last one in displayedItems, expanding also schedules a
 * scroll of the fragment's list five seconds later.
 */
package app.backlog.list;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.maintenance.ui.BacklogFragment;

public class ExpandToggleClick implements View.OnClickListener {
    public final BacklogAdapter adapter;
    public final BacklogAdapter.BacklogViewHolder holder;
    /**
     * Bind-time position, compared with the displayed count to detect the last row.
     */
    public final int i;

    public ExpandToggleClick(BacklogAdapter adapter, BacklogAdapter.BacklogViewHolder holder, int i) {
        this.adapter = adapter;
        this.holder = holder;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.collapse();
        } else {
            if (i + 1 == adapter.displayedItems.size()) {
                // The delay is 5000 ms. The fragment is reached through its static instance, which
                // must still be set when the delay ends.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                BacklogFragment.instance.recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecyclerView recyclerView = BacklogFragment.instance.recyclerView;
                                        // Scrolls vertically to the y value given by the list's
                                        // bottom coordinate.
                                        recyclerView.scrollTo(0, recyclerView.getBottom());
                                    }
                                });
                            }
                        }, 5000);

            }
            // The second argument animates the expansion, and ExpandRotateListener turns the icon
            // as it runs.
            holder.expandLayout.setExpanded(true, true);
        }
    }
}
