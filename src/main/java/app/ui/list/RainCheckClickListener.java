/*
 * Couples the row's cek checkbox to its hujan checkbox and copies both states into the adapter's
 * item at the captured position.
 */
package app.ui.list;

import android.view.View;

/**
 * Checkbox listener for the rain check on a fatigue check item.
 */
public class RainCheckClickListener implements View.OnClickListener {
    public final FatigueAdapter adapter;
    public final FatigueAdapter.FatigueViewHolder holder;
    public final int position;

    public RainCheckClickListener(FatigueAdapter adapter, FatigueAdapter.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When checked, cek is forced on and locked, and the item gets status and hujan true. When
        // unchecked, cek is cleared and unlocked and both flags become false, even if cek had been
        // checked before hujan.
        if (holder.hujanCheckBox.isChecked()) {
            holder.cekCheckBox.setEnabled(false);
            holder.cekCheckBox.setChecked(true);
            adapter.items.get(position).setStatus(true);
            adapter.items.get(position).setHujan(true);
        } else {
            holder.cekCheckBox.setEnabled(true);
            holder.cekCheckBox.setChecked(false);
            adapter.items.get(position).setStatus(false);
            adapter.items.get(position).setHujan(false);
        }
    }
}
