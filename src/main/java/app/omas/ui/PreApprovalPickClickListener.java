/*
 * Click handler for a pick row. It sends the stored item's nrp and name to
 * PreApprovalMaintenanceOmas.current through applyPicSelection, with a slot code chosen from the
 * adapter's mode.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.omas.model.ClsPocketPageIjin;

public class PreApprovalPickClickListener implements View.OnClickListener {
    public final ClsPocketPageIjin ijin;
    public final PreApprovalPickAdapter adapter;

    public PreApprovalPickClickListener(PreApprovalPickAdapter adapter, ClsPocketPageIjin ijin) {
        this.adapter = adapter;
        this.ijin = ijin;
    }

    @Override
    public void onClick(View v) {
        // Substring tests run in order. A mode containing "1" gives "1", one containing "2" gives
        // "2", and anything else gives "3". A mode with both digits, such as "12", gives "1".
        // PreApprovalMaintenanceOmas.current must be set before any tap.
        if(adapter.mode.contains("1"))
            PreApprovalMaintenanceOmas.current.applyPicSelection(
                    ijin.getNrp(), ijin.getName(), "1"
            );
        else if(adapter.mode.contains("2"))
            PreApprovalMaintenanceOmas.current.applyPicSelection(
                    ijin.getNrp(), ijin.getName(), "2"
            );
        else
            PreApprovalMaintenanceOmas.current.applyPicSelection(
                    ijin.getNrp(), ijin.getName(), "3"
            );
    }
}
