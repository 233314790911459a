/*
 * Turns a category row's arrow as its ExpandableLayout moves: the first callback value times 180
 * is the angle, so 0.5 gives 90 degrees and 1 gives 180.
 */
package app.srgs.checklist;

import net.cachapa.expandablelayout.ExpandableLayout;

public class KategoriArrowRotateListener implements ExpandableLayout.OnExpansionUpdateListener {
    public final KategoriAdapter.KategoriViewHolder holder;

    public KategoriArrowRotateListener(KategoriAdapter adapter, KategoriAdapter.KategoriViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float v, int i) {
        holder.arrowImage.setRotation(v * 180);
    }
}
