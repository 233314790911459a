/*
 * Click handler that keeps a summary item and a callback; a click only tests the callback, and
 * does nothing when the callback is set.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsAlterSummaryBusLV;

public class AlterSummaryClickListener implements View.OnClickListener {
    public final SummaryAdapter.OnSummaryClickListener callback;
    public final ClsAlterSummaryBusLV summary;

    public AlterSummaryClickListener(SummaryAdapter adapter, SummaryAdapter.OnSummaryClickListener callback, ClsAlterSummaryBusLV summary) {
        this.callback = callback;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        // Only checks that the callback is the summary screen's listener
        if (callback == null) {
            // Throwing null raises a NullPointerException, so a click with no callback crashes.
            throw null;
        }
    }
}
