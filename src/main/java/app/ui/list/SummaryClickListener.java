/*
 * Sends a tap on a fatigue summary row to the ItemListener's onItemClick with the
 * ClsSummaryFatigueCheck captured when the listener was built; the adapter argument is not stored.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsSummaryFatigueCheck;

public class SummaryClickListener implements View.OnClickListener{
    public final FatigueSummaryAdapter.ItemListener holder;
    public final ClsSummaryFatigueCheck summary;

    public SummaryClickListener(FatigueSummaryAdapter adapter,
                                    FatigueSummaryAdapter.ItemListener holder, ClsSummaryFatigueCheck summary) {
        this.holder = holder;
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(summary);
    }
}
