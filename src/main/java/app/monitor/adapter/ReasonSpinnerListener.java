/*
 * Writes the no-activity reason picked in a spinner to one pond row, using "-" for the first
 * entry.
 */
package app.monitor.adapter;

import com.calnovik.onepama.helper.CustomSpinnerData;

import java.util.List;

public class ReasonSpinnerListener implements CustomSpinnerData.OnSelectionListener {

    public final DrabeTraAdapter pondAdapter;
    public final int position;
    public final List reasons;

    public ReasonSpinnerListener(DrabeTraAdapter pondAdapter, int position, List reasons) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.reasons = reasons;
    }

    @Override
    public void onSelected(int position) {
        boolean isFirst = position == 0;
        // The spinner index is used directly on reasons, so the list must be in spinner order; the
        // parameter position shadows the row index field.
        this.pondAdapter.items.get(this.position).setReason_no_activity(isFirst ? "-" : (String) this.reasons.get(position));
    }
}
