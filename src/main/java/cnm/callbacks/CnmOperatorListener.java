/*
 * Implements OperatorAdapter.OperatorPickerCallback and keeps the CNCOperatorActivity passed to
 * its constructor in a public final field.
 */
package cnm.callbacks;

import com.calnovik.general.jiep.cnm.activity.CNCOperatorActivity;

import app.cnm.report.OperatorAdapter;

public class CnmOperatorListener implements OperatorAdapter.OperatorPickerCallback {

    public final CNCOperatorActivity activity;

    public CnmOperatorListener(CNCOperatorActivity activity) {
        this.activity = activity;
    }

}
