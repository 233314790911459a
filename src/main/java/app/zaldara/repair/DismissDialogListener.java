/*
 * Closes the dialog it was given when the view is tapped; the fragment argument is accepted but
 * not stored.
 */
package app.zaldara.repair;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(BreakdownFragment breakdownFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
