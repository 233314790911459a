/*
 * Closes the given dialog when a view is clicked; the reject dialog's cancel button uses it, and
 * the owner argument is not kept.
 */
package app.tca.adapter;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(BacklogAdapter owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
