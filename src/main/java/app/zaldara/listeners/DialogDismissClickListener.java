/*
 * Click handler that closes the Dialog passed to its constructor when the view it is attached to
 * is tapped.
 */
package app.zaldara.listeners;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(ValidasiPengambilanSparepartActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
