/*
 * Copies a napping checkbox's state into the napping flag of one FatigueAdapter item each time the
 * box is clicked.
 */
package app.ui.list;

import android.view.View;

public class NappingCheckListener implements View.OnClickListener{
    public final FatigueAdapter adapter;
    public final FatigueAdapter.FatigueViewHolder holder;
    public final int position;
    public NappingCheckListener(FatigueAdapter fatigueAdapter, FatigueAdapter.FatigueViewHolder holder, int position) {
        this.adapter = fatigueAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, so it must still index the same item in
        // adapter.items.
        if(holder.nappingCheckBox.isChecked()) {
            adapter.items.get(position).setNapping(true);
        } else {
            adapter.items.get(position).setNapping(false);
        }
    }
}
