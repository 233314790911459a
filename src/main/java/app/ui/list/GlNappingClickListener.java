/*
 * Copies a napping checkbox's state into the matching item of a FatigueCheckAdapter when clicked,
 * using the adapter, holder and position fixed at construction.
 */
package app.ui.list;

import android.view.View;

public class GlNappingClickListener implements View.OnClickListener {
    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public GlNappingClickListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is fetched from visibleItems by the stored position at click time, so that list
        // must still hold that index then.
        if (holder.nappingCheck.isChecked()){
            adapter.visibleItems.get(position).setNapping(true);
        } else {
            adapter.visibleItems.get(position).setNapping(false);
        }
    }


}
