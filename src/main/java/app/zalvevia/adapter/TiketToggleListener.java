/*
 * Opens or closes the ticket section of a history card when its more area is tapped, reading the
 * item from the adapter at the captured position.
 */
package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.model.ClsHistoryZalveVia;

public class TiketToggleListener implements View.OnClickListener {

    public final ZalveViaHistoryAdapter adapter;
    public final int position;
    public final ZalveViaHistoryAdapter.HistoryViewHolder holder;

    public TiketToggleListener(ZalveViaHistoryAdapter adapter, int position,
                               ZalveViaHistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClsHistoryZalveVia item = adapter.items.get(position);
        // Cards without tickets ignore the tap; their ticket views are already hidden at bind
        // time.
        if (item.getList_tiket().size() > 0) {
            if (holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.collapse();
            } else {
                // Opening is animated, as is collapse.
                holder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
