package app.torritia.callback;

import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;

import app.slider.ConfirmDialog;

/**
 * Dialog listener whose constructor ignores the activity and whose click does nothing.
 */
public class ReportTorritiaOrderClickListener implements ConfirmDialog.DialogClickListener {
    public ReportTorritiaOrderClickListener(ReportTorritiaOrderActivity activity) {
    }

    @Override
    public void onClick(ConfirmDialog something) {

    }
}
