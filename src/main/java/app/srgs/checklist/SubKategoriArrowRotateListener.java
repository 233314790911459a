/*
 * Turns a subcategory row's arrow as its ExpandableLayout moves: the first callback value times
 * 180 is the angle, so 0 leaves it level, 0.5 gives 90 degrees and 1 gives 180.
 */
package app.srgs.checklist;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SubKategoriArrowRotateListener implements ExpandableLayout.OnExpansionUpdateListener {
    public final SubKategoriAdapter.SubKategoriViewHolder holder;

    public SubKategoriArrowRotateListener(SubKategoriAdapter adapter, SubKategoriAdapter.SubKategoriViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float v, int i) {
        holder.arrowImage.setRotation(v * 180);
    }
}
