/*
 * Fills the assignment form when a device row is tapped. The row's registered record supplies the
 * shown code and the target code, and then the form's popup is closed through the static
 * FormAssignOPA instance.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

public class AssignClickListener implements View.OnClickListener {
    final ClsDeviceIDRegistered registered;

    public AssignClickListener(DeviceAdapter a, ClsDeviceIDRegistered device) {
        registered = device;
    }

    public void onClick(View view) {
        // The field shows nrp and name joined by " - ", so nrp A1 and name X display as "A1 - X",
        // while targetCode keeps only A1.
        FormAssignOPA.instance.kodeEdit.setText(registered.getNrp() + " - " + registered.getNama());
        FormAssignOPA.instance.targetCode = registered.getNrp();
        FormAssignOPA.instance.glPopup.dismiss();
        FormAssignOPA.instance.popupOpenFlag = "0";
    }
}
