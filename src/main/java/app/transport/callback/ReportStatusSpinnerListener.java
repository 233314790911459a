/*
 * Stores the chosen spinner position straight into the driver report's status, so position 0
 * becomes status 0. The order of the spinner items therefore fixes the status codes.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.FtwDriverReport;

public class ReportStatusSpinnerListener implements CustomSpinner.SelectionListener{

    private final FtwDriverReport report;

    public ReportStatusSpinnerListener(FtwDriverReport report){

        this.report = report;
    }

    @Override
    public void onItemSelected(int pos) {

        this.report.body.setStatus(pos);
    }
}
