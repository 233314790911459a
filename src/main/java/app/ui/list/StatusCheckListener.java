/*
 * Keeps a fatigue-check row's data in step with its checkbox. Ticking enables rainCheck and sets
 * the row's status true. Unticking sets status and isfatigue false, unticks rainCheck and empties
 * the NRP and remark fields.
 */
package app.ui.list;

import android.view.View;

public class StatusCheckListener implements View.OnClickListener {
    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public StatusCheckListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(holder.checkBox.isChecked()){
            holder.rainCheck.setEnabled(true);
            // The row object is read from visibleItems at the bind-time position.
            adapter.visibleItems.get(position).setStatus(true);
        }else {
            adapter.visibleItems.get(position).setStatus(false);
            holder.rainCheck.setChecked(false);
            adapter.visibleItems.get(position).setIsfatigue(false);
            holder.nrpEdit.setText("");
            holder.remarkEdit.setText("");
        }
    }
}
