package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsAlterSummaryBusLV;
import com.calnovik.general.mtbu.alter.activity.AlterSummary;

/**
 * Click handler for an alter summary row. It keeps the callback and the summary, but not the
 * adapter.
 */
public class AlterSummaryClickListener implements View.OnClickListener {
    public final AlterSummaryAdapter.AlterSummaryItemListener callback;
    public final ClsAlterSummaryBusLV summary;

    public AlterSummaryClickListener(AlterSummaryAdapter adapter, AlterSummaryAdapter.AlterSummaryItemListener callback, ClsAlterSummaryBusLV summary) {
        this.callback = callback;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        // Only checks that the callback is the summary screen's listener
        if ((AlterSummary.SummaryLoader.ItemListener) callback == null) {
            // Throws a NullPointerException when callback is null. Otherwise the click has no
            // effect.
            throw null;
        }
    }
}
