package app.srgs.checklist;

import android.view.View;

/**
 * Click handler for a category header row; it toggles that row's ExpandableLayout through the
 * holder it was built with.
 */
public class KategoriHeaderToggleListener implements View.OnClickListener {
    public final KategoriAdapter.KategoriViewHolder holder;

    public KategoriHeaderToggleListener(KategoriAdapter adapter, KategoriAdapter.KategoriViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The branch depends only on whether the layout is expanded; the adapter argument is not kept.
        if (holder.expandableLayout.isExpanded()) {
            holder.expandableLayout.collapse();
        } else {
            holder.expandableLayout.setExpanded(true, true);
        }
    }
}
