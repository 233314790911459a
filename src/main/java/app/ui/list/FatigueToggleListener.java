package app.ui.list;

import android.view.View;

/**
 * Keeps a row's fatigue box on its item (it can be set and cleared while the row is checked), as GlFatigueCheckListener
 * does on FTWCheckFatigue's rows. Written from FatigueCheckSebelumAdapter, its one caller.
 */
public class FatigueToggleListener implements View.OnClickListener {
    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public FatigueToggleListener(FatigueCheckSebelumAdapter adapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.items.get(position).setIsfatigue(holder.fatigueCheckBox.isChecked());
    }
}
