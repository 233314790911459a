/*
 * Closes the dialog when its button is pressed; the adapter argument is not kept.
 */
package app.distro.adapter;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(TyreWaybillAdapter adapter) {}

    @Override
    public void onClick(DialogInterface Dialog, int buttonId) {
        Dialog.cancel();
    }
}
