/*
 * Toggles one FuiParameterAdapter row when its header is tapped. An expanded row collapses. A
 * collapsed row expands with animation and then fills its nested list with the records matching
 * that row's parameter_fui and fui_number.
 */
package app.backlog.list;

import android.view.View;

public class FuiExpandClickListener implements View.OnClickListener {
    public final int position;
    public final FuiParameterAdapter.FuiParameterViewHolder holder;
    public final FuiParameterAdapter owner;

    public FuiExpandClickListener(FuiParameterAdapter adapter,
                                  FuiParameterAdapter.FuiParameterViewHolder holder,
                                  int position) {
        this.owner = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.expandable.isExpanded()) {
            holder.expandable.collapse();
        } else {
            // The nested list is queried again on every expand, so it shows the database as it is
            // at tap time rather than at bind time.
            holder.expandable.setExpanded(true, true);
            holder.addDataToList(owner.context,
                    owner.items.get(position).getParameter_fui(),
                    owner.items.get(position).getFui_number());
        }
    }
}
