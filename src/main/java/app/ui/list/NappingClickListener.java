/*
 * Copies a row's napping checkbox state into FatigueCheckSebelumAdapter.items on click. Once
 * checked, the box is disabled and kept checked, and the item's napping flag is set to true, so
 * another tap cannot uncheck it. In the unchecked case the box stays enabled and the flag is set
 * to false.
 */
package app.ui.list;

import android.view.View;

public class NappingClickListener implements View.OnClickListener {

    public final int position;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final FatigueCheckSebelumAdapter adapter;

    public NappingClickListener(FatigueCheckSebelumAdapter fatigueCheckSebelumAdapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder fatigueCheckViewHolder, int i) {
        this.adapter = fatigueCheckSebelumAdapter;
        this.holder = fatigueCheckViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (holder.nappingCheckBox.isChecked()) {
            // Disabling is what locks the value; the setChecked call just restates the state the
            // click already produced.
            holder.nappingCheckBox.setEnabled(false);
            holder.nappingCheckBox.setChecked(true);
            adapter.items.get(this.position).setNapping(true);
        } else {
            holder.nappingCheckBox.setEnabled(true);
            holder.nappingCheckBox.setChecked(false);
            adapter.items.get(this.position).setNapping(false);
        }

    }

}
