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
        // The branch depends only on the result of c(); the adapter argument is not kept.
        if (holder.expandableLayout.c()) {
            holder.expandableLayout.a();
        } else {
            holder.expandableLayout.a(true, true);
        }
    }
}
