/*
 * Keeps a fleet row's check boxes and its model item in step. Android toggles the box before
 * calling onClick, so isChecked gives the new state. Checking enables the fatigue and hujan boxes
 * and sets status. Unchecking clears status and isfatigue, unchecks both boxes and empties nrpEdit
 * and remarkEdit.
 */
package app.ui.list;

import android.view.View;

public class FleetToggleListener implements View.OnClickListener {
    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public FleetToggleListener(FatigueCheckSebelumAdapter adapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.cekCheckBox.isChecked()) {
            holder.fatigueCheckBox.setEnabled(true);
            holder.hujanCheckBox.setEnabled(true);


            adapter.items.get(position).setStatus(true);


        } else {
            holder.fatigueCheckBox.setEnabled(false);


            adapter.items.get(position).setStatus(false);
            holder.fatigueCheckBox.setChecked(false);
            holder.hujanCheckBox.setChecked(false);


            adapter.items.get(position).setIsfatigue(false);
            holder.nrpEdit.setText("");
            holder.remarkEdit.setText("");


        }
    }
}
