/*
 * Dismisses the dialog it was built with whenever the attached view is clicked, and does nothing
 * else.
 */
package app.sap.callback;

import android.app.Dialog;
import android.view.View;

import com.calnovik.sap.activity.SAPDetailPerbaikan;

public class CloseDetailPerbaikanListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDetailPerbaikanListener(SAPDetailPerbaikan perbaikan, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
