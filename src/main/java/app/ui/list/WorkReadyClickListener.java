/*
 * Copies a row's ready checkbox state into the matching item.
 */
package app.ui.list;

import android.view.View;

public class WorkReadyClickListener implements View.OnClickListener {

    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public WorkReadyClickListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onClick(View view) {
        // The checked state is read when the click is handled. The item is taken from visibleItems
        // at the position captured when the listener was built.
        if (holder.readyCheck.isChecked()){
            adapter.visibleItems.get(position).setSiapbekerja(true);
        }else{
            adapter.visibleItems.get(position).setSiapbekerja(false);
        }
    }

}
