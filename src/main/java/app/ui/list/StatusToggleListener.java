/*
 * Syncs a row's checkbox and model with its rain check. When rainCheck is checked, checkBox is
 * checked and locked and the item's status and hujan become true; otherwise checkBox is unlocked
 * and cleared and both become false.
 */
package app.ui.list;

import android.view.View;

public class StatusToggleListener implements View.OnClickListener {

    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    /**
     * Index into adapter.visibleItems, fixed when the listener is made.
     */
    public final int position;

    public StatusToggleListener(FatigueCheckAdapter adapter,
                                FatigueCheckAdapter.FatigueCheckViewHolder holder,
                                int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.rainCheck.isChecked()) {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setChecked(true);
            adapter.visibleItems.get(position).setStatus(true);
            adapter.visibleItems.get(position).setHujan(true);
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setChecked(false);
            adapter.visibleItems.get(position).setStatus(false);
            adapter.visibleItems.get(position).setHujan(false);
        }
    }

}
