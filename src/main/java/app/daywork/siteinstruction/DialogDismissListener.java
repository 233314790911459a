/*
 * Dismisses the dialog given at construction when the view is clicked; of the constructor's
 * arguments, only the dialog is kept.
 */
package app.daywork.siteinstruction;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class DialogDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    public DialogDismissListener(DayworkCreate activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
