/*
 * Calls TsrReportActivity.refreshReport each time an item is selected in the attached adapter
 * view, whatever the position or id. Clearing the selection does nothing.
 */
package app.tsr.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tsrmobile.activity.TsrReportActivity;

public class ReportItemSelectedAltListener implements AdapterView.OnItemSelectedListener
{
    private final TsrReportActivity activity;

    public ReportItemSelectedAltListener(TsrReportActivity activity)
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
