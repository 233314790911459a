package app.srgs.checklist;

import android.view.View;

/**
 * Click handler for a subcategory header row; it toggles that row's ExpandableLayout.
 */
public class SubKategoriHeaderToggleListener implements View.OnClickListener {
    public final SubKategoriAdapter.SubKategoriViewHolder holder;

    public SubKategoriHeaderToggleListener(SubKategoriAdapter adapter, SubKategoriAdapter.SubKategoriViewHolder holder) {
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
