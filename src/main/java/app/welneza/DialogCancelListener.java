/*
 * Dismisses the dialog passed to its constructor whenever the view this listener is attached to is
 * clicked.
 */
package app.welneza;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;

public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(WelnezaUpload upload, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
