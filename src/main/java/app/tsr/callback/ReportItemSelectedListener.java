/*
 * Calls TsrReportActivity.refreshReport each time an item is selected in the attached adapter
 * view, ignoring position and id. Clearing the selection does nothing.
 */
package app.tsr.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tsrmobile.activity.TsrReportActivity;

public class ReportItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    private final TsrReportActivity activity;

    public ReportItemSelectedListener(TsrReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        TsrReportActivity.refreshReport(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
