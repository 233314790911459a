/*
 * Keeps a row's visual check box and its record in step: on each tap it writes the box's checked
 * state to the record's visualtubuh flag.
 */
package app.ui.list;

import android.view.View;

public class VisualCheckClickListener implements View.OnClickListener {
    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public VisualCheckClickListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles before its click listener runs, so this reads the new state.
        if (holder.visualCheck.isChecked()) {
            adapter.visibleItems.get(position).setVisualtubuh(true);
        } else {
            adapter.visibleItems.get(position).setVisualtubuh(false);
        }
    }
}
