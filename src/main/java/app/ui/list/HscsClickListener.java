/*
 * Hands the HSCS report object captured at construction to the ReportAdapter listener's
 * onItemClick when its row view is tapped.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsReportResultFTWHSCS;

public class HscsClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportListener callback;
    public final ClsReportResultFTWHSCS hscs;

    public HscsClickListener(ReportAdapter adapter, ReportAdapter.ReportListener callback, ClsReportResultFTWHSCS hscs) {
        this.callback = callback;
        this.hscs = hscs;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(hscs);
    }
}
