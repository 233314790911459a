package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsSummaryFatigueCheck;

/**
 * Click listener for FatigueCheckSummary list item.
 */
public class FatigueSummaryClickListener implements View.OnClickListener {
    public final FatigueCheckListFragment.SummaryHolder holder;
    public final ClsSummaryFatigueCheck summary;

    public FatigueSummaryClickListener(FatigueCheckListFragment fatigueCheckListFragment, FatigueCheckListFragment.SummaryHolder holder, ClsSummaryFatigueCheck summary) {
        this.holder = holder;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        // A summary item has no click action.
    }
}
