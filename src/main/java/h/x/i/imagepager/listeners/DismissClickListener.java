/*
 * Click listener that only dismisses the dialog it was given. The activity argument is accepted
 * but not stored.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;

public class DismissClickListener implements View.OnClickListener {
    final public Dialog dialog;
    public DismissClickListener(CreateDetailDescriptionActivity activity, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any view can carry this listener; the clicked view is ignored.
        dialog.dismiss();
    }
}
