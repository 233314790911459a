package app.ui.list;

import android.view.View;

/**
 * Keeps a row's ready-to-work box on its item; once checked, the box is locked. Written from FatigueCheckSebelumAdapter, its one caller, as its sisters KonsentrasiClickListener and
 * NappingClickListener keep theirs.
 */
public class SiapBekerjaClickListener implements View.OnClickListener {
    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public SiapBekerjaClickListener(FatigueCheckSebelumAdapter adapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.siapBekerjaCheckBox.setEnabled(!holder.siapBekerjaCheckBox.isChecked());
        adapter.items.get(position).setSiapbekerja(holder.siapBekerjaCheckBox.isChecked());
    }
}
