/*
 * Clears a row's fleet on tap: it empties the holder's other text, sets the item at the captured
 * position in GlDisposalAdapter.items to an empty fleet, and asks the adapter to rebind that row.
 */
package app.ui.list;

import android.view.View;

public class FleetClearClickListener implements View.OnClickListener
{
    public final GlDisposalAdapter owner;
    public final int position;
    public final GlDisposalAdapter.GlDisposalViewHolder holder;

    public FleetClearClickListener(GlDisposalAdapter owner, GlDisposalAdapter.GlDisposalViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        holder.otherText.setText("");
        owner.items.get(position).setFleet("");
        owner.notifyItemChanged(position);
    }
}
