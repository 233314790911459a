/*
 * On click it throws NullPointerException if the holder given at construction was null and
 * otherwise does nothing; the adapter is not stored, and the summary data is kept but not read
 * here.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsSummaryFatigueCheck;

public class SummaryFatigueClickListener implements View.OnClickListener {

    public final FatigueListAdapter.FatigueSummaryHolder holder;
    public final ClsSummaryFatigueCheck summaryCheck;

    public SummaryFatigueClickListener(FatigueListAdapter adapter, FatigueListAdapter.FatigueSummaryHolder holder, ClsSummaryFatigueCheck summaryData) {
        this.holder = holder;
        this.summaryCheck = summaryData;
    }

    @Override
    public void onClick(View v) {
        if (holder == null) {
            throw new NullPointerException();
        }
    }
}
