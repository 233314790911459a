package app.zentanor;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Turns a problem card's arrow as its unit list opens (down when closed, up when open).
 */
public class ClusterClickListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final ProblemSummaryAdapter adapter;
    public final ProblemSummaryAdapter.ProblemViewHolder holder;

    public ClusterClickListener(ProblemSummaryAdapter adapter, ProblemSummaryAdapter.ProblemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float expansion, int state) {
        holder.arrowImage.setRotation(expansion * 180);
    }
}
