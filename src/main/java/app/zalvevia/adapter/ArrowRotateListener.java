/*
 * Rotates a history card's arrow icon in step with its ExpandableLayout, which reports expansion
 * as a fraction from 0 (collapsed) to 1 (expanded).
 */
package app.zalvevia.adapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ArrowRotateListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final ZalveViaHistoryAdapter.HistoryViewHolder holder;

    public ArrowRotateListener(ZalveViaHistoryAdapter adapter,
                               ZalveViaHistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float expansion, int state) {
        // The fraction is scaled to degrees, so halfway open (0.5) gives 90.
        holder.arrowDown.setRotation(expansion * 180);
    }
}
