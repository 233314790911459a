/*
 * Ties a row's hujan checkbox to its cek checkbox and to that row's item in
 * FatigueCheckSebelumAdapter.
 */
package app.ui.list;

import android.view.View;

public class RainCheckListener implements View.OnClickListener{
    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final int position;
    public RainCheckListener(FatigueCheckSebelumAdapter fatigueCheckSebelumAdapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = fatigueCheckSebelumAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A checked hujan box forces cek on, disables it, and sets both status and hujan to true.
        // Unchecking enables and clears cek and sets both to false, so the item's two flags always
        // change together.
        if(holder.hujanCheckBox.isChecked()) {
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
