/*
 * Click listener that dismisses the dialog passed to its constructor; nothing else happens on
 * click.
 */
package app.p2h.inspection.listener;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;

public class DialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public DialogDismissListener(P2HInputDetail detail, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
