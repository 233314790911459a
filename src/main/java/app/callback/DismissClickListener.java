/*
 * Dialog button handler that only closes the dialog it belongs to, whichever button index was
 * clicked.
 */
package app.callback;

import android.content.DialogInterface;

import com.calnovik.tma.activity.TyreLocInfoActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(TyreLocInfoActivity tyreLocInfoActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
