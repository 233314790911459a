/*
 * Copies the fatigue check box state into the isfatigue flag of the item at the stored position in
 * the adapter's displayedList, so the model follows the box after each tap.
 */
package app.ui.list;

import android.view.View;

public class FatigueFlagListener implements View.OnClickListener {
    public final FatigueCheckAdapter2 adapter;
    public final FatigueCheckAdapter2.FatigueViewHolder holder;
    public final int position;

    public FatigueFlagListener(FatigueCheckAdapter2 adapter, FatigueCheckAdapter2.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The box has already toggled when onClick runs, so this reads its new state.
        if (holder.fatigueCheckBox.isChecked()) {
            adapter.displayedList.get(this.position).setIsfatigue(true);
        } else {
            adapter.displayedList.get(this.position).setIsfatigue(false);
        }
    }
}
