/*
 * SweetAlert confirm handler that resets the shared PeriodEndTyreFragment instance's form, then
 * dismisses the dialog with its animation. The tasklist argument is not kept.
 */
package app.ixvobex.listener;

import com.calnovik.tca.activity.IxvoBexTasklist;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.tca.backlog.PeriodEndTyreFragment;

public class StartNewClickListener implements SweetAlertDialog.OnSweetClickListener {
    public StartNewClickListener(IxvoBexTasklist tasklist) {
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        PeriodEndTyreFragment.instance.resetForm();
        dialog.dismissWithAnimation();
    }
}
