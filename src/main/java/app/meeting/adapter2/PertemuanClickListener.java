package app.meeting.adapter2;

import android.view.View;

/**
 * A plan row's delete mark: hands the tapped row's id to the adapter's delete listener.
 */
public class PertemuanClickListener implements View.OnClickListener {
    public final PertemuanAdapter adapter;
    public final PertemuanAdapter.PertemuanViewHolder holder;

    public PertemuanClickListener(PertemuanAdapter adapter, PertemuanAdapter.PertemuanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.deleteListener.onPertemuanSelected(adapter.items.get(position).getId());
    }
}
