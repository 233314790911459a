package app.sap.callback;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The close icon of a window that its screen shows (ParameterAdapter's parameter standard): closes the window. */
public class CloseDialogClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public CloseDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
