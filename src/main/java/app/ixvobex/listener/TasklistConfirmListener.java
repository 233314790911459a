/*
 * SweetAlert confirm handler that holds the unit number, equipment number and position to save. A
 * click dismisses the dialog, smoothly moves the task list's pager to page index 2, then calls
 * savePeriodEnd with the stored values.
 */
package app.ixvobex.listener;

import com.calnovik.tca.activity.IxvoBexTasklist;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class TasklistConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    private final IxvoBexTasklist tasklist;
    private final String unitNumber, equipNumber, position;

    public TasklistConfirmListener(IxvoBexTasklist tasklist, String unitNumber, String equipNumber, String position) {
        this.tasklist = tasklist;
        this.unitNumber = unitNumber;
        this.equipNumber = equipNumber;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        tasklist.viewPager.setCurrentItem(2, true);
        tasklist.savePeriodEnd(unitNumber, equipNumber, position);
    }
}
