/*
 * Click handler that closes the dialog it was built with; the activity argument is taken but not
 * kept.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.calnovik.occ.activity.Occ;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Occ activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
