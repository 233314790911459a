/*
 * Click listener that only dismisses the dialog it was given; the DckkInputDetail argument is
 * accepted but never stored.
 */
package app.zenvodex.callbacks;

import android.app.Dialog;
import android.view.View;

import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(DckkInputDetail context, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
