/*
 * Keeps a fatigue row's controls and its model in step with the row's main check box. When the box
 * is checked, it enables the fatigue and rain boxes and sets the item's status to true. When it is
 * unchecked, it disables the fatigue box, clears both boxes and the two text fields, and sets
 * status and the fatigue flag to false on the item in displayedList.
 */
package app.ui.list;

import android.view.View;

public class FatigueCheckListener implements View.OnClickListener {
    public final FatigueCheckAdapter2 adapter;
    public final FatigueCheckAdapter2.FatigueViewHolder holder;
    public final int position;

    public FatigueCheckListener(FatigueCheckAdapter2 adapter, FatigueCheckAdapter2.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A CompoundButton toggles before its click listener runs, so isChecked already gives the
        // new state.
        if (holder.cekCheckBox.isChecked()) {
            holder.fatigueCheckBox.setEnabled(true);
            holder.rainCheckBox.setEnabled(true);
            adapter.displayedList.get(this.position).setStatus(true);
        } else {
            holder.fatigueCheckBox.setEnabled(false);
            adapter.displayedList.get(this.position).setStatus(false);
            holder.fatigueCheckBox.setChecked(false);
            holder.rainCheckBox.setChecked(false);
            adapter.displayedList.get(this.position).setIsfatigue(false);
            holder.nrpEdit.setText("");
            holder.remarkEdit.setText("");
        }
    }
}
