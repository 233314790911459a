package app.zentanor;

import android.view.View;

/**
 * A problem card's tap: shows or hides the card's unit list when the problem has units.
 */
public class CardClickListener implements View.OnClickListener {

    public final ProblemSummaryAdapter adapter;
    public final ProblemSummaryAdapter.ProblemViewHolder holder;

    public CardClickListener(ProblemSummaryAdapter adapter, ProblemSummaryAdapter.ProblemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.unitAdapter != null && holder.unitAdapter.getItemCount() > 0) {
            if (holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.collapse();
            } else {
                holder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
