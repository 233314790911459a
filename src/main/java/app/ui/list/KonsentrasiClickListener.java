/*
 * Keeps a row's concentration checkbox and its item in step on each tap. When the box is checked
 * after the tap, it is disabled and the item's konsentrasi becomes true; because a disabled view
 * gets no clicks, the tick can then no longer be removed by tapping. An unchecked box stays
 * enabled and sets the item to false.
 */
package app.ui.list;

import android.view.View;

public class KonsentrasiClickListener implements View.OnClickListener {

    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public KonsentrasiClickListener(FatigueCheckSebelumAdapter adapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder,
                                    int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.konsentrasiCheckBox.isChecked()) {
            holder.konsentrasiCheckBox.setEnabled(false);
            holder.konsentrasiCheckBox.setChecked(true);
            adapter.items.get(position).setKonsentrasi(true);
        }
        else {
            holder.konsentrasiCheckBox.setEnabled(true);
            holder.konsentrasiCheckBox.setChecked(false);
            adapter.items.get(position).setKonsentrasi(false);
        }
    }
}
