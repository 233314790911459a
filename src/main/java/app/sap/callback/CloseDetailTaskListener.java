/*
 * Click handler that only dismisses the dialog it was built with; it does not finish the
 * DetailTaskWO screen.
 */
package app.sap.callback;

import android.app.Dialog;
import android.view.View;

import com.calnovik.sap.activity.DetailTaskWO;

public class CloseDetailTaskListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDetailTaskListener(DetailTaskWO task, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
