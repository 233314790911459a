/*
 * Handles a click on the fatigue box of a FatigueAdapter row. It copies the box's new checked
 * state into the record's isfatigue flag and sets the row's check box to match, so ticking fatigue
 * also ticks the row and clearing it clears both.
 */
package app.ui.list;

import android.view.View;

public class FatigueCheckboxClickListener implements View.OnClickListener {

    public final FatigueAdapter adapter;
    public final FatigueAdapter.FatigueViewHolder holder;
    public final int position;
    public FatigueCheckboxClickListener(final FatigueAdapter adapter, final FatigueAdapter.FatigueViewHolder holder, final int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v)
    {
        // CheckBox toggles its own state before calling the click listener, so isChecked here is
        // already the new value.
        if (holder.fatigueCheckBox.isChecked()) {
            adapter.items.get(position).setIsfatigue(true);
            holder.cekCheckBox.setChecked(true);
        }else {
            adapter.items.get(position).setIsfatigue(false);
            holder.cekCheckBox.setChecked(false);
        }

    }
}
