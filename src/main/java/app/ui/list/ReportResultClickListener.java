/*
 * A click listener whose only effect is to throw NullPointerException when it was built with a
 * null holder; the adapter argument is not kept, and the result is stored without being read.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsReportResultFTW;

public class ReportResultClickListener implements View.OnClickListener {

    public final ReportResultAdapter.ReportResultHolder holder;
    public final ClsReportResultFTW result;

    public ReportResultClickListener(ReportResultAdapter adapter, ReportResultAdapter.ReportResultHolder holder, ClsReportResultFTW result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        if (holder == null) {
            throw new NullPointerException();
        }
    }
}
