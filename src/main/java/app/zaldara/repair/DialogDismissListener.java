/*
 * Click handler whose only action is to dismiss the Dialog given to its constructor.
 */
package app.zaldara.repair;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(BreakdownFragment ownerInstance, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
