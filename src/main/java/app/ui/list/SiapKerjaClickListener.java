/*
 * Copies the ready-to-work checkbox state of a FatigueAdapter row into the record at the stored
 * position in the adapter's items. The answer is then kept in the list itself, not in the view, so
 * it survives when the row is recycled.
 */
package app.ui.list;

import android.view.View;

public class SiapKerjaClickListener implements View.OnClickListener {
    public final FatigueAdapter.FatigueViewHolder holder;
    public final FatigueAdapter adapter;
    public final int position;

    public SiapKerjaClickListener(FatigueAdapter adapter, FatigueAdapter.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onClick(View view) {
        if ( holder.siapBekerjaCheckBox.isChecked() ){
            adapter.items.get(position).setSiapbekerja(true);
        }else{
            adapter.items.get(position).setSiapbekerja(false);
        }
    }
}
