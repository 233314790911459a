/*
 * Syncs one fatigue row with its fatigue check box: when the box is clicked, the item at the
 * stored position in adapter.visibleItems gets the box's new state as its fatigue flag, and
 * holder.checkBox is set to the same state.
 */
package app.ui.list;

import android.view.View;

public class GlFatigueCheckListener implements View.OnClickListener {

    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public GlFatigueCheckListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so isChecked already reports
        // the state after this click.
        if (holder.fatigueCheck.isChecked()) {
            adapter.visibleItems.get(position).setIsfatigue(true);
            holder.checkBox.setChecked(true);
        } else {
            adapter.visibleItems.get(position).setIsfatigue(false);
            holder.checkBox.setChecked(false);
        }
    }
}
