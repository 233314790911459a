package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsReportResultFTWHSCS;

/**
 * A row of ReportResultFtwAdapter tapped: the row's result goes to the adapter's listener, as HscsClickListener does
 * for ReportAdapter's rows.
 */
public class ReportResultRowClickListener implements View.OnClickListener {
    public final ReportResultFtwAdapter.ReportResultListener listener;
    public final ClsReportResultFTWHSCS result;

    public ReportResultRowClickListener(ReportResultFtwAdapter adapter, ReportResultFtwAdapter.ReportResultListener listener, ClsReportResultFTWHSCS result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(result);
    }
}
