/*
 * Click listener for PendingUploadActivity dialogs that only dismisses its dialog. The activity
 * argument is accepted but never kept.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;

public class DismissPendingListener implements View.OnClickListener {
    final public Dialog dialog;
    public DismissPendingListener(PendingUploadActivity activity, Dialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the stored dialog is closed.
        dialog.dismiss();
    }
}
